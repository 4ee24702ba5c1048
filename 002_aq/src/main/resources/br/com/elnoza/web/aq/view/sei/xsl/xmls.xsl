<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI xmls: the page's tables as an XML spreadsheet (SpreadsheetML 2003): one worksheet a table. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="urn:schemas-microsoft-com:office:spreadsheet"
    xmlns:ss="urn:schemas-microsoft-com:office:spreadsheet">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/">
    <xsl:processing-instruction name="mso-application">progid="Excel.Sheet"</xsl:processing-instruction>
    <Workbook>
      <Styles><Style ss:ID="bold"><Font ss:Bold="1"/></Style></Styles>
      <xsl:for-each select="//*[local-name()='table'][not(ancestor::*[local-name()='table'])]">
        <Worksheet ss:Name="Planilha{position()}">
          <Table>
            <xsl:for-each select=".//*[local-name()='tr']">
              <Row>
                <xsl:for-each select="*[local-name()='td' or local-name()='th']">
                  <Cell>
                    <xsl:if test="local-name()='th'"><xsl:attribute name="ss:StyleID">bold</xsl:attribute></xsl:if>
                    <Data ss:Type="String"><xsl:value-of select="normalize-space(.)"/></Data>
                  </Cell>
                </xsl:for-each>
              </Row>
            </xsl:for-each>
          </Table>
        </Worksheet>
      </xsl:for-each>
    </Workbook>
  </xsl:template>
</xsl:stylesheet>
