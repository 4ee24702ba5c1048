<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI csv: one line per table row of the page (tidied XHTML), cells in double quotes separated by ';'. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:for-each select="//*[local-name()='tr']">
      <xsl:for-each select="*[local-name()='td' or local-name()='th']">
        <xsl:if test="position() &gt; 1">;</xsl:if>
        <xsl:text>"</xsl:text>
        <xsl:call-template name="aspas"><xsl:with-param name="s" select="normalize-space(.)"/></xsl:call-template>
        <xsl:text>"</xsl:text>
      </xsl:for-each>
      <xsl:text>&#13;&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>
  <!-- doubles the quotes inside a cell -->
  <xsl:template name="aspas">
    <xsl:param name="s"/>
    <xsl:choose>
      <xsl:when test="contains($s, '&quot;')">
        <xsl:value-of select="substring-before($s, '&quot;')"/><xsl:text>""</xsl:text>
        <xsl:call-template name="aspas"><xsl:with-param name="s" select="substring-after($s, '&quot;')"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
