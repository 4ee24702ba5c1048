<?xml version="1.0" encoding="UTF-8"?>
<#-- SEI pdf settings (TemplateSettings): an XSLT that copies the page's XHTML and adds the page rules
     the user chose: orientation, page number (position, padding, label, shown or not). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="${encoding}"/>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="*[local-name()='head']">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <style type="text/css">
        @page {
          size: A4 ${pageOrientation};
<#if showPageNumber == "true">
          @${pageNumberPosition} {
            content: "${pageNumberLabel?js_string} " counter(page);
            padding: ${pageNumberPadding};
          }
</#if>
        }
      </style>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
