/*
 * Empty interface with no methods, so implementing it requires no code.
 */
package br.com.elnoza.web.aq.application.log.jmx;

public interface ILogManagerStatisticsAccepter {

}
