/*
 * Keeps log statistics in static maps and fields shared by every instance, so a reset through any
 * instance clears them for all. incOccurrence raises the per-level count, adds the message size,
 * then raises today's entry in the per-day map, and the getters read these fields directly. The
 * static initializer gives each of six levels a zero count before any instance exists. The
 * constructor and reset rebuild the map from logger name to level from the log4j logger
 * repository.
 */
package br.com.elnoza.web.aq.application.log.jmx;

import br.com.elnoza.web.aq.application.util.CollectionUtils;
import br.com.elnoza.web.aq.application.util.DateUtils;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class LogManagerStatisticsImplService implements ILogManagerStatistics {

	/**
	 * Seeded by staticReset with a zero for each of ALL, DEBUG, INFO, WARN, ERROR and FATAL.
	 */
	private static Map<Level, Integer> occurrencesByLevel = new HashMap<Level, Integer>();

	/**
	 * Maps each logger name to its level as text, as rebuilt by loadCategoryByLevelConfiguration.
	 */
	private static Map<String, String> occurrencesByPackage = new HashMap<String, String>();

	private static Date lastResetAt = null;

	private static Map<Date, Integer> occurrencesByDay = new HashMap<Date, Integer>();

	private static long logSize = 0;

	static {
		// Runs once at class load, so the level counts exist before any constructor or getter
		// reads them.
		staticReset();
	}

	public LogManagerStatisticsImplService() {
		this.loadCategoryByLevelConfiguration();
	}

	/**
	 * A day's first event stores 1 and each later one adds 1, so three events today leave today
	 * mapped to 3.
	 */
	public void incOcurrenceByDay() {
		Date today = DateUtils.getDay();
		if (LogManagerStatisticsImplService.occurrencesByDay.containsKey(today)) {
			synchronized (this) {
				LogManagerStatisticsImplService.occurrencesByDay.put(today,
						LogManagerStatisticsImplService.occurrencesByDay.get(today)
								+ 1);
			}
		} else {
			synchronized (this) {
				LogManagerStatisticsImplService.occurrencesByDay.put(today, 1);
			}
		}
	}

	/**
	 * Because the state is static, this zeroes the counters, clears the per-day map and size, and
	 * stamps the reset time for every instance, then reloads the logger levels.
	 */
	public void reset() {
		LogManagerStatisticsImplService.staticReset();
		this.loadCategoryByLevelConfiguration();
	}

	private static void staticReset() {
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.ALL, 0);
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.DEBUG, 0);
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.INFO, 0);
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.WARN, 0);
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.ERROR, 0);
		LogManagerStatisticsImplService.occurrencesByLevel.put(
				Level.FATAL, 0);
		LogManagerStatisticsImplService.occurrencesByDay.clear();
		LogManagerStatisticsImplService.logSize = 0;
		LogManagerStatisticsImplService.lastResetAt = new Date();
	}

	public void incOccurrence(Level level, int logMsgSize) {
		// A null level leaves the size and all counts unchanged.
		if (level == null) {
			return;
		}
		// The size total is the sum of logMsgSize over every event recorded since the last reset.
		LogManagerStatisticsImplService.logSize += logMsgSize;
		synchronized (this) {
			// Requires a level seeded in staticReset, because the stored count is read and then
			// incremented by 1.
			LogManagerStatisticsImplService.occurrencesByLevel.put(
					level, LogManagerStatisticsImplService.occurrencesByLevel
							.get(level) + 1);
		}
		this.incOcurrenceByDay();
	}

	public Date getLastResetAt() {
		return LogManagerStatisticsImplService.lastResetAt;
	}

	/**
	 * Counts only events recorded with Level.ALL itself; it is not the sum over levels, which
	 * getTotalOfOccurrences gives.
	 */
	public int getOccurrencesByAllLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.ALL);
	}

	public int getOccurrencesByDebugLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.DEBUG);
	}

	public int getOccurrencesByErrorLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.ERROR);
	}

	public int getOccurrencesByFatalLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.FATAL);
	}

	public int getOccurrencesByInfoLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.INFO);
	}

	public int getOccurrencesByWarningLevel() {
		return LogManagerStatisticsImplService.occurrencesByLevel
				.get(Level.WARN);
	}

	public Map<String, String> getLevelByCategory() {
		// Returns the live field, so a later reload clears and refills the same map the caller
		// holds.
		return LogManagerStatisticsImplService.occurrencesByPackage;
	}

	public void loadCategoryByLevelConfiguration() {

		Category root = null;

		// Cleared first, so loggers that are no longer in the repository drop out.
		LogManagerStatisticsImplService.occurrencesByPackage.clear();
		Enumeration<Logger> e = LogManager.getCurrentLoggers();
		while (e.hasMoreElements()) {
			Logger logger = e.nextElement();
			String level = "";
			// A logger with no level of its own is listed with the root logger's level, not an
			// ancestor's; under a WARN root it is stored as "WARN".
			if (logger.getLevel() == null) {
				level = LogManager.getRootLogger().getLevel().toString();
			} else {
				level = logger.getLevel().toString();
			}
			LogManagerStatisticsImplService.occurrencesByPackage.put(logger
					.getName(), level);
		}
		// getCurrentLoggers does not include the root logger, so it is added here under its own
		// name.
		root = Logger.getRootLogger();

		LogManagerStatisticsImplService.occurrencesByPackage.put(root.getName(),
				root.getLevel().toString());

	}

	public int getTotalOfOccurrences() {
		// Sums all six per-level counts, ALL included; 2 INFO events and 1 ERROR event give 3.
		return CollectionUtils.sum(LogManagerStatisticsImplService.occurrencesByLevel
				.values());
	}

	public Map<Date, Integer> getOccurrencesByDay() {
		return LogManagerStatisticsImplService.occurrencesByDay;
	}

	public long getLogSizeInBytes() {
		return LogManagerStatisticsImplService.logSize;
	}

}
