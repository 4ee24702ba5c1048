<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI ofc (Open Financial Connectivity, SGML): a statement table of the page as an account statement.
     Transaction rows as in qif.xsl: date, description, ..., amount. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:text>&lt;OFC&gt;&#10;&lt;DTD&gt;2&#10;&lt;CPAGE&gt;1252&#10;&lt;ACCTSTMT&gt;&#10;&lt;STMTRS&gt;&#10;</xsl:text>
    <xsl:for-each select="//*[local-name()='tr'][count(*[local-name()='td']) &gt;= 3]">
      <xsl:variable name="data" select="normalize-space(*[local-name()='td'][1])"/>
      <xsl:if test="string-length($data) = 10 and substring($data, 3, 1) = '/'">
        <xsl:variable name="valor"><xsl:call-template name="valor"><xsl:with-param name="v" select="normalize-space(*[local-name()='td'][last()])"/></xsl:call-template></xsl:variable>
        <xsl:text>&lt;STMTTRN&gt;&#10;&lt;TRNTYPE&gt;</xsl:text>
        <xsl:choose><xsl:when test="starts-with($valor, '-')">1</xsl:when><xsl:otherwise>0</xsl:otherwise></xsl:choose>
        <xsl:text>&#10;&lt;DTPOSTED&gt;</xsl:text><xsl:call-template name="data"><xsl:with-param name="d" select="$data"/></xsl:call-template>
        <xsl:text>&#10;&lt;TRNAMT&gt;</xsl:text><xsl:value-of select="$valor"/>
        <xsl:text>&#10;&lt;FITID&gt;</xsl:text><xsl:value-of select="position()"/>
        <xsl:text>&#10;&lt;NAME&gt;</xsl:text><xsl:value-of select="normalize-space(*[local-name()='td'][2])"/>
        <xsl:text>&#10;&lt;/STMTTRN&gt;&#10;</xsl:text>
      </xsl:if>
    </xsl:for-each>
    <xsl:text>&lt;/STMTRS&gt;&#10;&lt;/ACCTSTMT&gt;&#10;&lt;/OFC&gt;&#10;</xsl:text>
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
