/*
 * Empty abstract base over log4j Filter; subclasses supply decide, returning ACCEPT, DENY or
 * NEUTRAL.
 */
package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.spi.Filter;

public abstract class BradescoAbstractLogFilter extends Filter  {

}
