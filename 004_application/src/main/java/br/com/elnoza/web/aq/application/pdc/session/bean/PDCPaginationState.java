/*
 * Maps each pagination operation to a one-letter code and back, so that setCode(s.getCode())
 * returns s for every state.
 */
package br.com.elnoza.web.aq.application.pdc.session.bean;

public enum PDCPaginationState {
 
	INITIALIZED_PDC_OPERATION, FIRST_PDC_OPERATION, NEXT_PDC_OPERATION, PREVIOUS_PDC_OPERATION, LAST_PDC_OPERATION;

	/**
	 * Method to get the paging code of the respective enumerable state
	 */
	public String getCode() {
		String code = null;
		switch (this) {
			case INITIALIZED_PDC_OPERATION:
				code = "I";
				break;
			case FIRST_PDC_OPERATION:
				code = "P";
				break;
			case NEXT_PDC_OPERATION:
				code = "S";
				break;
			case PREVIOUS_PDC_OPERATION:
				code = "A";
				break;
			case LAST_PDC_OPERATION:
				code = "U";
				break;
		}
		return code;
	}

	/**
	 * Method to get the Enumerable State relative to the paging code.
	 */
	public static PDCPaginationState setCode(String stateCode) {

		PDCPaginationState pdcState = null;

		// A null stateCode throws NullPointerException here; an unknown code, or one in the wrong
		// case such as "s", matches no test and yields null.
		if (stateCode.equals("I")) {
			pdcState = PDCPaginationState.INITIALIZED_PDC_OPERATION;
		}

		// The tests have no else, but the five codes differ, so at most one matches: "A" sets only
		// PREVIOUS_PDC_OPERATION.
		if (stateCode.equals("P")) {
			pdcState = PDCPaginationState.FIRST_PDC_OPERATION;
		}

		if (stateCode.equals("S")) {
			pdcState = PDCPaginationState.NEXT_PDC_OPERATION;
		}

		if (stateCode.equals("A")) {
			pdcState = PDCPaginationState.PREVIOUS_PDC_OPERATION;
		}

		if (stateCode.equals("U")) {
			pdcState = PDCPaginationState.LAST_PDC_OPERATION;
		}

		return pdcState;
	}
}
