/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.listener;

import java.util.List;
import java.util.Map;

/**
 * How to read a legacy transaction's answer: the restart fields, the return code and message
 * fields with the success codes and, for IMS, the page restart fields.
 */
public class LegacyInfoBean {

	private final String inputRestartField;
	private final String outputRestartField;
	private final boolean restart;
	private final String returnCodeField;
	private final String messageField;
	private final List sucessCodes;
	private String pageInputFieldName;
	private String pageOutputFieldName;
	private int maxRestartForPage;
	private Map mapFieldsForPageRestart;
	private String amountFieldName;

	public LegacyInfoBean(String inputRestartField, String outputRestartField, boolean restart,
			String returnCodeField, String messageField, List sucessCodes) {
		this.inputRestartField = inputRestartField;
		this.outputRestartField = outputRestartField;
		this.restart = restart;
		this.returnCodeField = returnCodeField;
		this.messageField = messageField;
		this.sucessCodes = sucessCodes;
	}

	public String getInputRestartField() { return inputRestartField; }
	public String getOutputRestartField() { return outputRestartField; }
	public boolean hasRestart() { return restart; }
	public String getReturnCodeField() { return returnCodeField; }
	public String getMessageField() { return messageField; }
	public List getSucessCodes() { return sucessCodes; }
	public String getPageInputFieldName() { return pageInputFieldName; }
	public void setPageInputFieldName(String pageInputFieldName) { this.pageInputFieldName = pageInputFieldName; }
	public String getPageOutputFieldName() { return pageOutputFieldName; }
	public void setPageOutputFieldName(String pageOutputFieldName) { this.pageOutputFieldName = pageOutputFieldName; }
	public int getMaxRestartForPage() { return maxRestartForPage; }
	public void setMaxRestartForPage(int maxRestartForPage) { this.maxRestartForPage = maxRestartForPage; }
	public Map getMapFieldsForPageRestart() { return mapFieldsForPageRestart; }
	public void setMapFieldsForPageRestart(Map mapFieldsForPageRestart) { this.mapFieldsForPageRestart = mapFieldsForPageRestart; }
	public String getAmountFieldName() { return amountFieldName; }
	public void setAmountFieldName(String amountFieldName) { this.amountFieldName = amountFieldName; }
}
