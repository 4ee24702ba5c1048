<?xml version="1.0" encoding="UTF-8"?>
<!-- SEI pdf: an XHTML document for the PDF renderer (Flying Saucer): the page's body without scripts
     and form controls, tables with borders, A4 pages. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:template match="/">
    <html>
      <head>
        <title><xsl:value-of select="//*[local-name()='title']"/></title>
        <style type="text/css">
          @page { size: A4; margin: 1.5cm; }
          body { font-family: Helvetica, Arial, sans-serif; font-size: 10pt; }
          table { border-collapse: collapse; width: 100%; }
          th, td { border: 1px solid #999999; padding: 2px 4px; }
          th { background-color: #eeeeee; font-weight: bold; }
        </style>
      </head>
      <body>
        <xsl:apply-templates select="//*[local-name()='body']/node()"/>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="*">
    <xsl:element name="{local-name()}"><xsl:apply-templates select="@*[local-name()!='style' and local-name()!='onclick']|node()"/></xsl:element>
  </xsl:template>
  <xsl:template match="@*|text()"><xsl:copy/></xsl:template>
  <xsl:template match="*[local-name()='script' or local-name()='noscript' or local-name()='input' or local-name()='button' or local-name()='select' or local-name()='textarea' or local-name()='img']"/>
  <xsl:template match="*[contains(concat(' ', @class, ' '), '-seiModal') or contains(concat(' ', @class, ' '), ' sei-controles ')]"/>
</xsl:stylesheet>
