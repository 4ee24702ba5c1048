package br.com.elnoza.web.aq.application.pdc.adapter.utils;

/**
 * String helpers of the PDC adapters and the adapter generator (isEmpty, isBlank, capitalize,
 * uncapitalize, chomp), as in commons-lang.
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {
}
