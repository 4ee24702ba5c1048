<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Custódia</title></head>
<body>
<f:view>
  <h1><h:outputText value="Custódia"/></h1>
  <p><h:outputText value="Página inicial"/></p>
  <p><h:outputText value="#{view.locale}"/></p>
</f:view>
</body>
</html>
