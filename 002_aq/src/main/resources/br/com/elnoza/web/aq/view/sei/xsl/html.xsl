<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI html (save as html and print): the page as it is, without scripts, form controls and the SEI
     controls (elements whose class names contain "sei"). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="*[local-name()='script' or local-name()='noscript' or local-name()='input' or local-name()='button' or local-name()='select' or local-name()='textarea']"/>
  <xsl:template match="*[contains(concat(' ', @class, ' '), '-seiModal') or contains(concat(' ', @class, ' '), ' sei-controles ')]"/>
</xsl:stylesheet>
