package br.com.elnoza.web.aq.application.sei.utils;

import java.io.Serializable;

/**
 * Castor-bound file-name pattern of a MimeType entry (for example "*.pdf").
 */
public class Glob implements Serializable {

	/**
	 * Null until Castor sets it from the mapping; there is no default pattern.
	 */
	private String _pattern;

	public Glob() {
		super();
	}

	public String getPattern() {
		return _pattern;
	}

	public void setPattern(String pattern) {
		_pattern = pattern;
	}

}
