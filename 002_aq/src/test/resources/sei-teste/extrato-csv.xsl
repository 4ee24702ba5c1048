<?xml version="1.0" encoding="UTF-8"?>
<!-- Group "extrato" of the tests: its own csv layout (the values of the last column only). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:for-each select="//*[local-name()='tr']"><xsl:value-of select="normalize-space(*[last()])"/><xsl:text>&#10;</xsl:text></xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
