/*
 * Digester object factory that adds a sheet to the workbook held as the Digester root and fills
 * its top rows with a fixed bold header. For the first sheet only, it also stores a logo image in
 * the workbook. The row and cell factories then add to this sheet, since it is the workbook's
 * last.
 */
package br.com.elnoza.web.aq.application.sei.converter.factory.poi.impl;

import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.ObjectCreationFactory;
import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.Attributes;

/**
 * Digester Sheet Factory
 */
public class DefaultSheetFactoryImpl implements ObjectCreationFactory {

	private Digester digester;

	public Object createObject( Attributes attributes ) throws Exception {
		Workbook workbook = ( Workbook ) digester.getRoot();
		// Runs only when the workbook has no sheets yet, so the picture is added once. Any failure
		// loading or adding it is swallowed, and conversion goes on without the image.
		if( workbook.getNumberOfSheets() == 0 ){
			//adicionandos logo em todos os arquivos convertidos, se existir
			InputStream imageInputStream = null;
			try {
				imageInputStream = DefaultCellFactoryImpl.class.getResourceAsStream( "/br/com/elnoza/web/aq/view/sei/xsl/images/logo_comprovante.png" );								
				
				byte[] imageByteArray = IOUtils.toByteArray(imageInputStream);
				workbook.addPicture(imageByteArray, Workbook.PICTURE_TYPE_PNG);				
			} catch (Exception exception) {
			}
		}

		Sheet sheet = null;

		sheet = workbook.createSheet();
        CreationHelper helper = workbook.getCreationHelper();
		sheet.createDrawingPatriarch(); 

		ClientAnchor anchor = helper.createClientAnchor();
		anchor.setCol1(0); 
		anchor.setCol2(2); 
		anchor.setRow1(0); 
		anchor.setRow2(5); 

		Row row = sheet.createRow( 1 );

		CellStyle boldStyle = workbook.createCellStyle();
		Font font = workbook.createFont();

		font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		boldStyle.setFont(font);

		Cell cell = row.createCell( 2 );
		cell.setCellStyle( boldStyle );
		cell.setCellValue( "Acme Internet Banking" );

		// Creating an empty row 4 makes it the last row number, so rows added by the row factory
		// start at 5, below the header.
		sheet.createRow( 4 );

		return sheet;
	}

	public Digester getDigester() {
		return digester;
	}

	public void setDigester(Digester digester) {
		this.digester = digester;
	}
}
