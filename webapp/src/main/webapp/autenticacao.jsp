<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- Login, step 2: the holder of the identified account (session attribute IDENTIFICATION_BACKING)
     and the credentials that holder needs, posted to the authentication filter of
     springSecurityFilterChain (009_security); on success it redirects to /app/home.jsf, else, the
     holders dropped, to /identificacao.jsf with login_error=1 (WEB-INF/cfg/app.properties). --%>
<html>
<head><title>Custódia - autenticação</title></head>
<body>
<f:view>
  <h1><h:outputText value="Autenticação"/></h1>
  <h:outputText value="#{IDENTIFICATION_BACKING.principal}" rendered="#{IDENTIFICATION_BACKING != null}"/>
  <h:outputText value="Dados de acesso não conferem." rendered="#{param.login_error != null}"/>
  <form id="authenticationForm" method="post" action="<%= request.getContextPath() %>/j_spring_security_check">
    <label>Titular
      <select name="authenticationForm:j_titular">
        <c:forEach var="titular" items="${sessionScope.IDENTIFICATION_BACKING.titulares}">
          <option value="<c:out value='${titular.value}'/>"<c:if test="${titular.value == sessionScope.IDENTIFICATION_BACKING.selectedTitularID}"> selected="selected"</c:if>><c:out value="${titular.label}"/></option>
        </c:forEach>
      </select>
    </label>
    <label>Senha <input type="password" name="authenticationForm:j_senha4" size="4" maxlength="4"/></label>
    <c:if test="${sessionScope.IDENTIFICATION_BACKING.tokenRequired}">
      <label>Token <input type="text" name="authenticationForm:j_token" size="6"/></label>
    </c:if>
    <input type="submit" value="Entrar"/>
  </form>
</f:view>
</body>
</html>
