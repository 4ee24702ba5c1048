<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI odt: content.xml of the OpenDocument text (the rest comes from ../templates/odtTemplate.jar):
     titles as headings, paragraphs, and the page's tables as tables. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:office="urn:oasis:names:tc:opendocument:xmlns:office:1.0"
    xmlns:table="urn:oasis:names:tc:opendocument:xmlns:table:1.0"
    xmlns:text="urn:oasis:names:tc:opendocument:xmlns:text:1.0">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <office:document-content office:version="1.0">
      <office:body>
        <office:text>
          <xsl:apply-templates select="//*[local-name()='body']"/>
        </office:text>
      </office:body>
    </office:document-content>
  </xsl:template>
  <xsl:template match="*[local-name()='h1' or local-name()='h2' or local-name()='h3' or local-name()='h4']">
    <text:h text:outline-level="{substring(local-name(), 2)}"><xsl:value-of select="normalize-space(.)"/></text:h>
  </xsl:template>
  <xsl:template match="*[local-name()='p' or local-name()='caption']">
    <xsl:if test="normalize-space(.) != ''"><text:p><xsl:value-of select="normalize-space(.)"/></text:p></xsl:if>
  </xsl:template>
  <xsl:template match="*[local-name()='table']">
    <table:table>
      <table:table-column table:number-columns-repeated="{count((.//*[local-name()='tr'])[1]/*[local-name()='td' or local-name()='th'])}"/>
      <xsl:for-each select=".//*[local-name()='tr']">
        <table:table-row>
          <xsl:for-each select="*[local-name()='td' or local-name()='th']">
            <table:table-cell><text:p><xsl:value-of select="normalize-space(.)"/></text:p></table:table-cell>
          </xsl:for-each>
        </table:table-row>
      </xsl:for-each>
    </table:table>
  </xsl:template>
  <xsl:template match="*[local-name()='script' or local-name()='style' or local-name()='select' or local-name()='textarea']"/>
  <xsl:template match="text()"/>
</xsl:stylesheet>
