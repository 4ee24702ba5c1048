/*
 * Describes each PDF setting as an enum constant that holds an ordered list of known values, whose
 * first entry is the default, plus a freeText flag exposed through isFreeText.
 */
package br.com.elnoza.web.aq.application.sei.converter.settings;

import java.util.ArrayList;
import java.util.List;

public enum Settings {

	type("pdf", false),
	encoding("UTF-8", true),
	pageOrientation("landscape", false, "portrait"),
	pageNumberPosition("bottom-right", false, "bottom-left", "bottom-center", "top-left", "top-center", "top-right"),
	pageNumberPadding("0px", true),
	pageNumberLabel("Página", true),
	showPageNumber(Boolean.TRUE.toString(), false, Boolean.FALSE.toString()),
	;
	
	private final ArrayList<String> values = new ArrayList<String>();
	private boolean freeText = false;
	
	Settings(String defaultValue, boolean freeText) {
		// Index 0 always holds the default, and the varargs constructor appends alternatives after
		// it, so pageOrientation yields [landscape, portrait].
		this.values.add(0, defaultValue);
		this.freeText = freeText;
	}
	
	Settings(String defaultValue, boolean freeText, String... alternatives) {
		this(defaultValue, freeText);
				
		for(String value: alternatives) {
			this.values.add(value);
		}
	}
	
	public String getDefaultValue() {
		return values.get(0);
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getValues() {
		return (List<String>) values.clone();
	} 
		
	public boolean isFreeText() {
		return freeText;
	}
}
