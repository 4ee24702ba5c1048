<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI xmld: the page's data as XML: each table with its rows and cells (header cells marked). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/">
    <dados titulo="{normalize-space(//*[local-name()='title'])}">
      <xsl:for-each select="//*[local-name()='table'][not(ancestor::*[local-name()='table'])]">
        <tabela>
          <xsl:if test="@id"><xsl:attribute name="id"><xsl:value-of select="@id"/></xsl:attribute></xsl:if>
          <xsl:for-each select=".//*[local-name()='tr']">
            <linha>
              <xsl:for-each select="*[local-name()='td' or local-name()='th']">
                <celula>
                  <xsl:if test="local-name()='th'"><xsl:attribute name="cabecalho">true</xsl:attribute></xsl:if>
                  <xsl:value-of select="normalize-space(.)"/>
                </celula>
              </xsl:for-each>
            </linha>
          </xsl:for-each>
        </tabela>
      </xsl:for-each>
    </dados>
  </xsl:template>
</xsl:stylesheet>
