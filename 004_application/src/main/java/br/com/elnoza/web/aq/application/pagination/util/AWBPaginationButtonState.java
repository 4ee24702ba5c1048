/*
 * Names which pagination buttons should be disabled: all, left, right or none.
 */
package br.com.elnoza.web.aq.application.pagination.util;

public enum AWBPaginationButtonState {
    
    DISABLE_ALL,
	
    DISABLE_LEFT,
	
    DISABLE_RIGHT,
	
    DISABLE_NONE 
}
