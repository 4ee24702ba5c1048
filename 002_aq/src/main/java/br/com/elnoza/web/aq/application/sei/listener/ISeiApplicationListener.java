/*
 * Declares hooks that get a SeiEvent before and after an SEI execution, plus the execution id the
 * implementer reports.
 */
package br.com.elnoza.web.aq.application.sei.listener;

import br.com.elnoza.web.aq.application.sei.core.event.SeiEvent;

public interface ISeiApplicationListener {

	public String getSeiExecutionId();

	public void beforeSeiExecution(SeiEvent event);

	public void afterSeiExecution(SeiEvent event);

}
