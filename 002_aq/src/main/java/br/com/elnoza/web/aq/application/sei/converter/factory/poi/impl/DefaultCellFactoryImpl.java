/*
 * Digester object factory that adds a cell to a row of the last sheet in the workbook held as the
 * Digester root. When the element's table:style-name attribute is bold, it gives the cell a new
 * bold style.
 */
package br.com.elnoza.web.aq.application.sei.converter.factory.poi.impl;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.ObjectCreationFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.Attributes;

/**
 * Digester Cell Factory
 */
public class DefaultCellFactoryImpl implements ObjectCreationFactory {
	
	/**
	 * Must be set before createObject runs, because the workbook is read from its root.
	 */
	Digester digester;

	/**
	 * Cria uma celula
	 */
	public Object createObject(Attributes attributes) throws Exception {
		Workbook workBook = (Workbook) digester.getRoot();
		Sheet sheet = workBook.getSheetAt(workBook.getNumberOfSheets() - 1);
		Row row = sheet.getRow(sheet.getLastRowNum() - 1);
		Cell cell = null;
		CellStyle boldStyle = null;
		Font boldFont = null;

		// POI returns -1 from getLastCellNum for a row with no cells, and otherwise the last index
		// plus one. So a row holding cells 0 to 2 yields 3, and the new cell is appended at column
		// 3.
		if (row != null && (row.getLastCellNum() >= 0)) {
			cell = row.createCell(row.getLastCellNum());
		} else {
			cell = row.createCell(0);
		}

		// Each bold cell gets its own new style and font.
		if ("bold".equals(attributes.getValue("table:style-name"))) {
			boldStyle = workBook.createCellStyle();
			boldFont = workBook.createFont();

			boldFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
			boldStyle.setFont(boldFont);
			cell.setCellStyle(boldStyle);
		}

		return cell;
	}

	public Digester getDigester() {
		return digester;
	}

	public void setDigester(Digester digester) {
		this.digester = digester;
	}
}
