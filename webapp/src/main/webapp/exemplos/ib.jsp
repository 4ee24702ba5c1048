<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://br.com.elnoza.web/aq/view/ib" prefix="ib" %>
<%@ page import="java.util.Arrays,
                 br.com.elnoza.web.aq.view.components.app.ib.UICombo.*,
                 br.com.elnoza.web.aq.view.components.app.ib.UICalculator.*" %>
<%-- Example page of the ib components (015_ib): /exemplos/ib.jsf. The data the bound components
     show is put in request scope here. --%>
<%
  RootComboItemDataType opcoes = new RootComboItemDataType();
  ParentComboItemDataType fundos = new ParentComboItemDataType("Fundos", "Fundos de investimento");
  fundos.addChild(new LeafComboItemDataType("rf", "Renda fixa", "Fundo de renda fixa", "Baixo risco"));
  fundos.addChild(new LeafComboItemDataType("acoes", "Ações", "Fundo de ações", "Risco alto"));
  opcoes.addChild(fundos);
  opcoes.addChild(new LeafComboItemDataType("poup", "Poupança", "Conta poupança", "Liquidez diária"));
  request.setAttribute("opcoes", opcoes);

  UICalculatorDataType saldos = new UICalculatorDataType();
  saldos.setSaldoContaCorrente(Double.valueOf(1500.25));
  saldos.setSaldoContaPoupanca(Double.valueOf(320.0));
  saldos.setInvestimentos(Arrays.asList(new ItemSaldo("CDB", Double.valueOf(10000.0))));
  saldos.setCreditos(Arrays.asList(new ItemSaldo("Limite", Double.valueOf(2000.0))));
  request.setAttribute("saldos", saldos);

  request.setAttribute("fundos", Arrays.asList("Fundo Renda Fixa", "Fundo Multimercado"));
%>
<html>
<head><title>Componentes ib</title></head>
<body>
<f:view>
  <ib:breadCrumb id="trilha" nivel="exemplos.ib"/>
  <ib:sequenciaPasso id="passos" servico="exemplo" passo="1"/>
  <ib:sessionTimeout id="sessao" timeLeft="10" timeToLive="20"/>
  <ib:fontSize id="fonte"/>

  <h:form id="form">
    <h:messages id="mensagens"/>
    <h:panelGroup id="conteudo">
      <ib:cpf id="cpf" labelCpf="CPF" required="true"/>
      <ib:cnpj id="cnpj" labelCnpj="CNPJ"/>
      <ib:cep id="cep" labelCodigo="CEP"/>
      <ib:telefone id="telefone" labelTelefone="Telefone"/>
      <ib:agencia id="agencia" labelAgencia="Agência"/>
      <ib:conta id="conta" labelConta="Conta"/>
      <ib:valueInterval id="valores" required="false"/>
      <ib:uf id="uf"/>
      <h:inputTextarea id="observacao"/>
      <ib:charCounter id="contador" forId="observacao" maxlength="200"/>
      <ib:combo id="combo" comboOptions="#{opcoes}"/>
      <ib:calendar id="data"/>
      <ib:calendarPeriod id="periodo"/>
      <ib:calendarSchedule id="agenda"/>
      <ib:calculator id="calculadora" btnIds="abrirCalculadora" valores="#{saldos}"/>

      <ib:tabs id="abas">
        <ib:tab id="abaDados" selected="true">
          <f:facet name="header"><h:outputText value="Dados"/></f:facet>
          <h:outputText value="Conteúdo da aba Dados"/>
        </ib:tab>
        <ib:tab id="abaExtrato">
          <f:facet name="header"><h:outputText value="Extrato"/></f:facet>
          <h:outputText value="Conteúdo da aba Extrato"/>
        </ib:tab>
      </ib:tabs>

      <ib:collapsible id="recolher" triggerIDs="botaoDetalhes" collapsibleIDs="detalhes"/>
      <ib:collapsibleArea id="area" collapsed="false"><h:outputText value="Área recolhível"/></ib:collapsibleArea>
      <ib:collapsibleBox id="caixa"><h:outputText value="Caixa recolhível"/></ib:collapsibleBox>
      <ib:help id="ajuda"><h:outputText value="Texto de ajuda"/></ib:help>

      <ib:grid id="grade" value="#{fundos}" var="fundo">
        <ib:gridColumn id="nome">
          <f:facet name="header"><h:outputText value="Fundo"/></f:facet>
          <h:outputText value="#{fundo}"/>
        </ib:gridColumn>
      </ib:grid>

      <ib:saveAs id="salvar" btnIDs="btnSalvar" title="Salvar como" desc="Escolha o formato.">
        <ib:saveAsGroup id="grupo" nomeGrupo="Esta página">
          <ib:saveAsItem id="html" type="html" url="ib.jsf"/>
        </ib:saveAsGroup>
      </ib:saveAs>
      <ib:skin id="skin" skin="IB"/>
    </h:panelGroup>

    <h:commandButton id="enviar" value="Enviar"/>
    <%-- save-as: the action listener marks the request; 013's SaveAsPhaseListener answers with the
         part named by "root" as an attachment --%>
    <h:commandLink id="btnSalvar" value="Salvar esta página">
      <f:actionListener type="br.com.elnoza.web.aq.view.phaselistener.CatchSaveAsActionListener"/>
      <f:param name="fileName" value="exemplo-ib.html"/>
      <f:param name="root" value="form:conteudo"/>
    </h:commandLink>
  </h:form>
</f:view>
</body>
</html>
