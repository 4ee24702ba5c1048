<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI qif (Quicken): a statement table of the page as bank transactions. A transaction is a table
     row of three or more cells: date (dd/mm/yyyy), description, ..., amount (last cell, 1.234,56 or
     -1.234,56). Other rows (headers, totals without a date) are left out. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:text>!Type:Bank&#10;</xsl:text>
    <xsl:for-each select="//*[local-name()='tr'][count(*[local-name()='td']) &gt;= 3]">
      <xsl:variable name="data" select="normalize-space(*[local-name()='td'][1])"/>
      <xsl:if test="string-length($data) = 10 and substring($data, 3, 1) = '/'">
        <xsl:text>D</xsl:text><xsl:value-of select="$data"/><xsl:text>&#10;</xsl:text>
        <xsl:text>T</xsl:text><xsl:call-template name="valor"><xsl:with-param name="v" select="normalize-space(*[local-name()='td'][last()])"/></xsl:call-template><xsl:text>&#10;</xsl:text>
        <xsl:text>P</xsl:text><xsl:value-of select="normalize-space(*[local-name()='td'][2])"/><xsl:text>&#10;^&#10;</xsl:text>
      </xsl:if>
    </xsl:for-each>
  </xsl:template>
  <!-- "1.234,56" or "R$ -1.234,56" to "1234.56" / "-1234.56" -->
  <xsl:template name="valor">
    <xsl:param name="v"/>
    <xsl:variable name="n" select="translate(translate($v, '.', ''), ',', '.')"/>
    <xsl:value-of select="translate($n, translate($n, '-0123456789.', ''), '')"/>
  </xsl:template>
  <!-- "dd/mm/yyyy" to "yyyymmdd" -->
  <xsl:template name="data">
    <xsl:param name="d"/>
    <xsl:value-of select="concat(substring($d, 7, 4), substring($d, 4, 2), substring($d, 1, 2))"/>
  </xsl:template>
</xsl:stylesheet>
