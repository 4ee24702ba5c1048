<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- Example of the page export of 002_aq (/exemplos/sei.jsf): a page with a table; posted with the SEI
     parameters (SEIFilter), it comes back saved as csv, xls, pdf, html..., e-mailed or for print. --%>
<html>
<head><title>Extrato - Custódia</title></head>
<body>
<f:view>
  <h1><h:outputText value="Extrato da conta"/></h1>
  <table id="extrato">
    <tr><th>Data</th><th>Histórico</th><th>Valor</th></tr>
    <tr><td><h:outputText value="01/12/2026"/></td><td><h:outputText value="Deposito"/></td><td><h:outputText value="1.500,00"/></td></tr>
    <tr><td><h:outputText value="02/12/2026"/></td><td><h:outputText value="Tarifa"/></td><td><h:outputText value="-12,50"/></td></tr>
  </table>
</f:view>
</body>
</html>
