/*
 * Accepts names whose text after the first dot equals the extension in all-upper or all-lower case
 * and that start with the trimmed category. When the control id is non-empty, the name must also
 * end with "-<id>.etx" or "-<id>.ETX". The two-argument constructor leaves the id empty, which
 * skips that check. With "log" and "app", "app1.log" passes while "app1.Log" and "app.tar.log"
 * fail.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.io.File;
import java.io.FilenameFilter;

public class FiltroExtensao implements FilenameFilter {
	private String argUpperCase = "";
	private String argLowerCase = "";
	private String categoria = "";
	private String controlId = "";

	public FiltroExtensao(String arg, String categoria, String controlId) {
		argUpperCase = arg.toUpperCase();
		argLowerCase = arg.toLowerCase();
		this.categoria = categoria.trim();
		this.controlId = controlId;
	}

	public FiltroExtensao(String arg, String categoria) {
			argUpperCase = arg.toUpperCase();
			argLowerCase = arg.toLowerCase();
			this.categoria = categoria.trim();
		}

	public boolean accept(File dir, String name) {
		int index = name.indexOf(".");
		if (index == -1)
			return false;
		String ext = name.substring(index+1);
		if ( ext.equals(argUpperCase.toString()) || ext.equals(argLowerCase.toString()) ) {
			if (name.startsWith(this.categoria)) {
				if (this.controlId.length() > 0)  {
					if (name.endsWith("-"+this.controlId+".etx") || name.endsWith("-"+this.controlId+".ETX")) {
						return true;
					} else {
						return false;
					}
				} else {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
