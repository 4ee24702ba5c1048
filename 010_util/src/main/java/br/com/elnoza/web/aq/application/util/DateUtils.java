package br.com.elnoza.web.aq.application.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilit&aacute;rios de data: o dia (data sem hora), a diferen&ccedil;a entre dois instantes e a
 * formata&ccedil;&atilde;o leg&iacute;vel de um timestamp.
 */
public final class DateUtils {

	/** Formato leg&iacute;vel de um timestamp. */
	public static final String PRETTY_TIMESTAMP_FORMAT = "dd/MM/yyyy HH:mm:ss";

	private DateUtils() {
	}

	/**
	 * @return o dia de hoje, &agrave; meia-noite.
	 */
	public static Date getDay() {
		return getDay(new Date());
	}

	/**
	 * @return o dia da data dada, &agrave; meia-noite; dois instantes do mesmo dia d&atilde;o datas iguais.
	 */
	public static Date getDay(Date date) {
		// Uses the default time zone, so "midnight" is local midnight; for 14:35:10.250 it gives
		// 00:00:00.000 of the same day.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * @return os milissegundos de <code>start</code> at&eacute; <code>end</code>.
	 */
	public static long diffTime(Date end, Date start) {
		// Negative when end is before start; for example, start at 10:00:00 and end at
		// 10:00:01.500 give 1500.
		return end.getTime() - start.getTime();
	}

	/**
	 * @return o timestamp (milissegundos) no formato {@link #PRETTY_TIMESTAMP_FORMAT}.
	 */
	public static String getPrettyTimestampFormat(long timestamp) {
		// A new formatter is built on every call because SimpleDateFormat is not thread-safe; it
		// uses the default time zone.
		return new SimpleDateFormat(PRETTY_TIMESTAMP_FORMAT).format(new Date(timestamp));
	}
}
