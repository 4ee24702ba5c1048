<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://br.com.elnoza.web/aq/view/app" prefix="app" %>
<%-- Example page of the 014_app components (/exemplos/app.jsf). The menu, the list and the tables
     show the application menu (#{themeBean.menuItems}, read from 014_app's META-INF/app/menu-aplicativo.xml); the dual list
     starts with them on the left (exemploDisponiveis, WEB-INF/faces-config.xml). --%>
<html>
<head><title>Componentes app</title></head>
<body>
<f:view>
  <app:menu id="menu" list="#{themeBean.menuItems}"/>
  <app:p id="titulo" value="Componentes app" styleClass="titulo"/>
  <h:form id="form">
    <h:messages/>
    <app:agencia id="agencia" labelAgencia="Agência" renderDc="true"/>
    <app:conta id="conta" labelConta="Conta" renderDc="true"/>
    <app:agenciaConta id="agenciaConta" labelAgencia="Agência" labelConta="Conta"/>
    <app:boletoCobranca id="boletoCobranca"/>
    <app:boletoPagamento id="boletoPagamento"/>
    <app:numeroIdentificacao id="numeroIdentificacao"/>
    <app:calendar id="data" styleClass="data"/>
    <app:secretPhrase id="frase"/>
    <app:virtualKey id="senha" label="Senha"/>
    <app:declaracaoConcordancia id="declaracao" areaMessageValue="Termos de uso."/>
    <app:alcada id="alcada"/>
    <app:dualList id="lista" leftList="#{exemploDisponiveis}" rightList="#{exemploEscolhidos}"
                  valueItem="title" idItem="id" leftTitle="Disponíveis" rightTitle="Escolhidos"/>
    <app:ul id="itens" styleClass="itens">
      <app:li id="item" value="Item da lista"/>
    </app:ul>
    <app:scrollableDataTable id="tabela" value="#{themeBean.menuItems}" var="item" height="120px" width="400px">
      <app:scrollableColumn id="colTitulo" width="300px">
        <f:facet name="header"><h:outputText value="Título"/></f:facet>
        <h:outputText value="#{item.title}"/>
      </app:scrollableColumn>
    </app:scrollableDataTable>
    <app:editableDataTable id="editavel" value="#{themeBean.menuItems}" var="linha" height="120px">
      <app:editableColumn id="colAcao" width="300px">
        <f:facet name="header"><h:outputText value="Ação"/></f:facet>
        <h:outputText value="#{linha.action}"/>
      </app:editableColumn>
    </app:editableDataTable>
    <app:commandLinkAjax id="link" value="Página inicial" action="home"/>
    <app:modal id="modal" title="Aviso" message="Mensagem do modal." openButtonId="form:link"/>
    <app:modalMessages id="mensagens"/>
    <app:scrollAnchor id="ancora" rememberScroll="true"/>
    <app:cacheHTML id="cache" url="/app/home.jsf"/>
  </h:form>
</f:view>
</body>
</html>
