<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- Login, step 1: agency, account and check digit, posted to the identification filter of
     springSecurityFilterChain (009_security), which forwards to /autenticacao.jsf with the holders of
     the account, or back here with the request attribute identification_error; a wrong password on
     /autenticacao.jsf also comes back here, with login_error=1 (WEB-INF/cfg/app.properties). --%>
<html>
<head><title>Custódia - identificação</title></head>
<body>
<f:view>
  <h1><h:outputText value="Identificação"/></h1>
  <h:outputText value="Agência e conta não identificadas." rendered="#{identification_error != null}"/>
  <h:outputText value="Dados de acesso não conferem. Identifique-se novamente." rendered="#{param.login_error != null}"/>
  <form id="identificationForm" method="post" action="<%= request.getContextPath() %>/j_spring_security_identification">
    <label>Agência <input type="text" name="identificationForm:agenciaConta.agencia" size="4" maxlength="4"/></label>
    <label>Conta <input type="text" name="identificationForm:agenciaConta.conta" size="7" maxlength="7"/></label>
    <label>- <input type="text" name="identificationForm:agenciaConta.dc" size="1" maxlength="1"/></label>
    <input type="submit" value="Continuar"/>
  </form>
</f:view>
</body>
</html>
