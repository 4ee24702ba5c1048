/*
 * Checks the padding, truncation and lenient integer parsing of StringUtils through fixed
 * examples.
 */
package br.com.elnoza.web.aq.application.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void padsOnTheSideAskedAndTruncatesToLength() {
		// lpad accepts a number or null: 7 becomes "007" and null becomes three pad characters;
		// lpadTrunc keeps the leftmost 4 characters of "abcdef".
		assertEquals("007", StringUtils.lpad(7, 3, '0'));
		assertEquals("000", StringUtils.lpad(null, 3, '0'));
		assertEquals("ab  ", StringUtils.rpad("ab", 4, ' '));
		assertEquals("abcd", StringUtils.lpadTrunc("abcdef", 4, '0'));
		assertEquals("ab", StringUtils.truncAt("abcdef", 2));
		assertEquals("abc", StringUtils.truncAt("abc", 10));
	}

	@Test
	public void nonNumericTextCountsAsZero() {
		assertEquals(Integer.valueOf(12), StringUtils.toInt("12"));
		// Text that is not a number, and null, parse to 0 instead of throwing.
		assertEquals(Integer.valueOf(0), StringUtils.toInt("x1"));
		assertEquals(Integer.valueOf(0), StringUtils.toInt(null));
	}
}
