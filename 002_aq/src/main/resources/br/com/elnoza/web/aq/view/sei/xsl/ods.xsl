<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI ods: content.xml of the OpenDocument spreadsheet (the rest comes from
     ../templates/odsTemplate.jar): one sheet a table, one row a table row, header cells bold. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:office="urn:oasis:names:tc:opendocument:xmlns:office:1.0"
    xmlns:table="urn:oasis:names:tc:opendocument:xmlns:table:1.0"
    xmlns:text="urn:oasis:names:tc:opendocument:xmlns:text:1.0"
    xmlns:style="urn:oasis:names:tc:opendocument:xmlns:style:1.0"
    xmlns:fo="urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <office:document-content office:version="1.0">
      <office:automatic-styles>
        <style:style style:name="bold" style:family="table-cell"><style:text-properties fo:font-weight="bold"/></style:style>
      </office:automatic-styles>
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
