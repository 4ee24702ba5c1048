/*
 * Declares a converter that writes a spreadsheet to an output stream, either from an XML table
 * stream read in a named encoding or from a data string, and that carries a file type and group
 * name.
 */
package br.com.elnoza.web.aq.application.sei.converter;

import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;

import java.io.InputStream;
import java.io.OutputStream;

public interface ISeiConverter {
	
	public void convert(InputStream xmlTableAsStream, OutputStream spreadsheetAsStream, String encodingName) throws BradescoSeiException;
	public void convert(String spreadsheetDataAsJSon, OutputStream spreadsheetAsStream)  throws BradescoSeiException;
	public String getFileType();
	public void setFileType(String fileType);
	public String getGroupName();
	public void setGroupName(String groupName);

}
