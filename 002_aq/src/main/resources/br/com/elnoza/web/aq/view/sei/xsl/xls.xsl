<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI xls: the page's tables as an OpenDocument spreadsheet body; the rules of
     ../rules/odstoxlsrules.xml build the Excel workbook from it (one sheet a table, one row a table
     row, header cells bold). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:office="urn:oasis:names:tc:opendocument:xmlns:office:1.0"
    xmlns:table="urn:oasis:names:tc:opendocument:xmlns:table:1.0"
    xmlns:text="urn:oasis:names:tc:opendocument:xmlns:text:1.0">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <office:document-content office:version="1.0">
      <office:body>
        <office:spreadsheet>
          <xsl:for-each select="//*[local-name()='table'][not(ancestor::*[local-name()='table'])]">
            <table:table table:name="Planilha{position()}">
              <xsl:for-each select=".//*[local-name()='tr']">
                <table:table-row>
                  <xsl:for-each select="*[local-name()='td' or local-name()='th']">
                    <table:table-cell>
                      <xsl:if test="local-name()='th'"><xsl:attribute name="table:style-name">bold</xsl:attribute></xsl:if>
                      <text:p><xsl:value-of select="normalize-space(.)"/></text:p>
                    </table:table-cell>
                  </xsl:for-each>
                </table:table-row>
              </xsl:for-each>
            </table:table>
          </xsl:for-each>
        </office:spreadsheet>
      </office:body>
    </office:document-content>
  </xsl:template>
</xsl:stylesheet>
