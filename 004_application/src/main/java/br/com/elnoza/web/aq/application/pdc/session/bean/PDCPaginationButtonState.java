/*
 * Lists the four ways the left and right pagination buttons can be disabled: both, left only,
 * right only, or neither.
 */
package br.com.elnoza.web.aq.application.pdc.session.bean;

public enum PDCPaginationButtonState {
	DISABLE_ALL, DISABLE_LEFT, DISABLE_RIGHT, DISABLE_NONE
}
