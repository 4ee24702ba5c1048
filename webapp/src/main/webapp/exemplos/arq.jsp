<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://br.com.elnoza.web/aq/view/arq" prefix="arq" %>
<%-- Example of the arq components of 012_view (/exemplos/arq.jsf): layout, form helpers, the CNPJ
     converter, the CNPJ/CPF/ConditionalRequired/EqualValue/commons validators and the encryption of
     the form's fields on submit (cryptography, decrypted by 013_view's CryptoFilter). --%>
<html>
<f:view>
<head>
  <title>Componentes arq</title>
  <arq:stylesheet id="estilo" href="/exemplos/arq.css" media="screen"/>
  <arq:javascript id="script" src="/exemplos/arq.js"/>
  <arq:jsValueSet id="limite" name="limiteCaracteres" value="14"/>
</head>
<body>
  <arq:div id="cabecalho" styleClass="cabecalho">
    <h:outputText value="Componentes arq"/>
  </arq:div>
  <arq:dataUser id="usuario" valueLabel="Usuário:" param="user"/>
  <arq:objectManager id="sessao" valueLabel="Sessão:" param="ultimaConsulta" scope="session"/>

  <h:form id="cadastro">
    <arq:submitCheck id="token"/>
    <h:messages id="mensagens" showDetail="false"/>

    <h:outputLabel for="cnpj" value="CNPJ"/>
    <h:inputText id="cnpj" maxlength="20">
      <f:converter converterId="CNPJConverter"/>
      <arq:validateCNPJ/>
    </h:inputText>

    <h:outputLabel for="cpf" value="CPF"/>
    <h:inputText id="cpf" maxlength="14">
      <arq:validateCPF/>
      <arq:nextFocus forId="agencia"/>
    </h:inputText>

    <h:outputLabel for="agencia" value="Agência"/>
    <h:inputText id="agencia" maxlength="4" required="true">
      <arq:leftZeros quantCasas="4"/>
    </h:inputText>

    <h:outputLabel for="cep" value="CEP"/>
    <h:inputText id="cep">
      <arq:commonsValidator type="mask" mask="^\d{5}-\d{3}$" arg="CEP" server="true"/>
    </h:inputText>

    <h:outputLabel for="tipo" value="Tipo de contato"/>
    <h:inputText id="tipo"/>
    <h:outputLabel for="contato" value="Contato"/>
    <h:inputText id="contato">
      <arq:conditionalRequired for="tipo" arg="Tipo de contato"/>
    </h:inputText>

    <h:outputLabel for="senha" value="Senha"/>
    <h:inputSecret id="senha" redisplay="true"/>
    <h:outputLabel for="confirmacao" value="Confirmação"/>
    <h:inputSecret id="confirmacao" redisplay="true">
      <arq:equalValue for="senha" fieldLabel="Senha" fieldCheckLabel="Confirmação"/>
    </h:inputSecret>

    <arq:commandButton id="enviar" value="Enviar">
      <f:param name="origem" value="exemplo"/>
      <arq:submitCheckClient id="umaVez"/>
      <arq:cryptography id="cripto"/>
    </arq:commandButton>
  </h:form>

  <arq:applet id="relogio" code="Relogio.class" codebase="." width="120" height="40">
    <arq:param id="cor" name="cor" value="azul"/>
  </arq:applet>
  <arq:object id="video" type="video/mp4" width="320" height="240">
    <arq:param id="autoplay" name="autoplay" value="false"/>
    <arq:embed id="videoEmbed" src="video.mp4" width="320" height="240"/>
  </arq:object>
  <arq:keepAlive id="manter" operator="server" timer="30"/>
</body>
</f:view>
</html>
