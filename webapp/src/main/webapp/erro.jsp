<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Custódia - erro</title></head>
<body>
<f:view>
  <h1><h:outputText value="Não foi possível concluir a operação."/></h1>
  <h:panelGroup rendered="#{not empty param.erro}">
    <h:outputText value="Código do erro: "/><h:outputText value="#{param.erro}"/>
  </h:panelGroup>
</f:view>
</body>
</html>
