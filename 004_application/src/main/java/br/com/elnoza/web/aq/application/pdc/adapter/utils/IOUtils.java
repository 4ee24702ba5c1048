package br.com.elnoza.web.aq.application.pdc.adapter.utils;

/**
 * Stream helpers of the PDC mock connector (toString of a Reader), as in commons-io.
 */
public class IOUtils extends org.apache.commons.io.IOUtils {
}
