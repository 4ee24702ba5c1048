/*
 * Declares the contract for log statistics on top of Monitor: per-level counts, a total, per-day
 * counts, the accumulated message size and a map from logger name to level.
 */
package br.com.elnoza.web.aq.application.log.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Level;

public interface ILogManagerStatistics extends Monitor {

	int getOccurrencesByAllLevel();

	int getOccurrencesByDebugLevel();

	int getOccurrencesByErrorLevel();

	int getOccurrencesByFatalLevel();

	int getOccurrencesByInfoLevel();

	int getOccurrencesByWarningLevel();

	int getTotalOfOccurrences();

	Map<Date, Integer> getOccurrencesByDay();

	long getLogSizeInBytes();

	Map<String, String> getLevelByCategory();

	/**
	 * Records one log event at the given level and adds its message size to the running size
	 * total.
	 */
	void incOccurrence(Level level, int logMsgSize);

	void loadCategoryByLevelConfiguration();

}
