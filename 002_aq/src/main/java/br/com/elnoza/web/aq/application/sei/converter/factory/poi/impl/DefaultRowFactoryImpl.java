/*
 * Digester object factory that appends a row directly below the last row of the workbook's last
 * sheet. It takes the workbook from the Digester root, which setDigester must supply first.
 */
package br.com.elnoza.web.aq.application.sei.converter.factory.poi.impl;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.ObjectCreationFactory;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.Attributes;

/**
 * Digester Row Factory
 */
public class DefaultRowFactoryImpl implements ObjectCreationFactory {
	
	Digester digester;

	/**
	 * Cria uma linha
	 */
	public Object createObject( Attributes attributes ) throws Exception {
		Workbook wb = ( Workbook ) digester.getRoot();
		Sheet sheet = wb.getSheetAt( wb.getNumberOfSheets() - 1 );
		// The sheet factory leaves row 4 as the last row, so the first row created here lands at
		// index 5 and the next at 6.
		Row row = sheet.createRow(sheet.getLastRowNum() + 1 );
		return row;
	}

	public Digester getDigester() {
		return digester;
	}

	public void setDigester(Digester digester) {
		this.digester = digester;
	}
}
