<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://br.com.elnoza.web/aq/view/customcomponents" prefix="cc" %>
<%-- Example page of the 016_customcomponents styled tags (/exemplos/custom.jsf): the standard h: tags
     with the preset CSS classes of StylesConstants (plain, Color, Bold, Title variants). --%>
<html>
<head><title>Componentes estilizados</title></head>
<body>
<f:view>
  <cc:outputTextTitle id="titulo" value="Componentes estilizados"/>
  <h:form id="form">
    <cc:messages id="mensagens"/>
    <cc:panelGrid id="grade" columns="2">
      <cc:outputLabel id="rotuloNome" for="nome" value="Nome"/>
      <cc:inputText id="nome" value="Maria" forceId="true"/>
      <cc:outputLabelBold id="rotuloSenha" for="senha" value="Senha"/>
      <cc:inputSecret id="senha"/>
      <cc:outputLabelColor id="rotuloObs" for="obs" value="Observação"/>
      <cc:inputTextareaColor id="obs" value="Texto"/>
      <cc:outputText id="rotuloTipo" value="Tipo"/>
      <cc:selectOneMenu id="tipo" value="1">
        <f:selectItem itemValue="1" itemLabel="Pessoa física"/>
        <f:selectItem itemValue="2" itemLabel="Pessoa jurídica"/>
      </cc:selectOneMenu>
      <cc:outputTextBold id="rotuloAceite" value="Aceite"/>
      <cc:selectBooleanCheckboxColor id="aceite"/>
    </cc:panelGrid>
    <cc:panelGroup id="acoes">
      <cc:commandButton id="enviar" value="Enviar"/>
      <cc:commandLinkColor id="limpar" value="Limpar"/>
      <cc:outputLink id="ajuda" value="../index.jsp"><cc:outputText id="textoAjuda" value="Ajuda"/></cc:outputLink>
    </cc:panelGroup>
  </h:form>
</f:view>
</body>
</html>
