<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI txt: XSL-FO that FOP renders as plain text: titles and paragraphs as blocks, each table row a
     line with its cells separated by " | ". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="pagina" page-width="297mm" page-height="210mm" margin="10mm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="pagina">
        <fo:flow flow-name="xsl-region-body" font-family="Courier" font-size="10pt">
          <fo:block/>
          <xsl:apply-templates select="//*[local-name()='body']"/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
  <xsl:template match="*[local-name()='h1' or local-name()='h2' or local-name()='h3' or local-name()='h4' or local-name()='p' or local-name()='caption' or local-name()='label']">
    <xsl:if test="normalize-space(.) != ''"><fo:block><xsl:value-of select="normalize-space(.)"/></fo:block></xsl:if>
  </xsl:template>
  <xsl:template match="*[local-name()='tr']">
    <fo:block>
      <xsl:for-each select="*[local-name()='td' or local-name()='th']">
        <xsl:if test="position() &gt; 1"> | </xsl:if>
        <xsl:value-of select="normalize-space(.)"/>
      </xsl:for-each>
    </fo:block>
  </xsl:template>
  <xsl:template match="*[local-name()='script' or local-name()='style' or local-name()='select' or local-name()='textarea']"/>
  <xsl:template match="text()"/>
</xsl:stylesheet>
