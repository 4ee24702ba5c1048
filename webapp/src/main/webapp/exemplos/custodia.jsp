<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="javax.faces.context.FacesContext" %>
<%@ page import="br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil" %>
<%@ page import="br.com.elnoza.web.custodia.view.modal.ModalCotistaBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://br.com.elnoza.web/custodia/view" prefix="c" %>
<%-- Example page of the 050_view custody components (/exemplos/custodia.jsf?perfil=N): the form layout
     tags (field, input, error message, legend, tooltip, button group, list), the investor selection
     modal (session bean modalCotistaBean) filled through its service from the stand-in database for
     the profile N, its live search and a selection read back, and a lot exported by the SEI batch
     export buttons (hidden INFRA_SEI_* fields of the lot panel, posted through the lot form). --%>
<html>
<head><title>Componentes de custódia</title>
<script type="text/javascript" src="<%= request.getContextPath() %>/faces/js/defaultScriptSeiLote.js"></script></head>
<body>
<f:view>
<%
  // The screens open a modal by calling its init with the user's profile.
  if (request.getParameter("perfil") != null) {
    FacesContext contexto = FacesContext.getCurrentInstance();
    ModalCotistaBean modal = (ModalCotistaBean) contexto.getApplication().createValueBinding("#{modalCotistaBean}").getValue(contexto);
    Perfil perfil = new Perfil();
    perfil.setCodigo(Integer.valueOf(request.getParameter("perfil")));
    modal.init(perfil, false);
    modal.setFiltroNome(Boolean.TRUE);
    modal.setFiltroCPFCNPJ(Boolean.TRUE);
  }
%>
  <h:form id="form">
    <c:grupoCampos id="grupo" value="Cotistas" espacoAcima="true">
      <c:campoFormulario id="campoBusca" tipo="entrada">
        <c:campoFormularioNome id="rotuloBusca" for="busca"><h:outputText value="Buscar"/></c:campoFormularioNome>
        <c:campoFormularioInput id="entradaBusca"><h:inputText id="busca" value="#{modalCotistaBean.campoBusca}"/></c:campoFormularioInput>
        <c:campoFormularioMensagemErro id="erroBusca" for="busca"/>
        <c:campoFormularioLegenda id="legendaBusca"><h:outputText value="Código, nome ou CPF/CNPJ"/></c:campoFormularioLegenda>
        <c:campoFormularioTooltip id="ajudaBusca" texto="A busca filtra a lista sem nova consulta"/>
      </c:campoFormulario>
      <c:grupoBotoes id="acoes" espacoAcima="true">
        <h:commandButton id="buscar" value="Buscar" actionListener="#{modalCotistaBean.buscaVivaModalCotista}"/>
      </c:grupoBotoes>
      <c:lista id="dicas">
        <c:item id="dicaCodigo" value="Código do cotista"/>
        <c:item id="dicaNome" value="Nome ou CPF/CNPJ do cotista"/>
      </c:lista>
      <c:paragrafo id="excesso" value="Lista acima do limite de registros" rendered="#{modalCotistaBean.listaExcessoRegistros == true}"/>
      <c:seiLoteAjax id="lote" name="lote1">
        <h:dataTable id="cotistas" var="linha" value="#{modalCotistaBean.listaCotistas}">
          <h:column>
            <h:commandLink id="selecionar" actionListener="#{modalCotistaBean.marcarRegistroSelecionado}" rendered="#{linha.visible}">
              <h:outputText value="#{linha.data.idCotistaExterno}"/>
            </h:commandLink>
          </h:column>
          <h:column><h:outputText id="selecionado" value="selecionado" rendered="#{linha.selected}"/></h:column>
        </h:dataTable>
      </c:seiLoteAjax>
      <c:seiBotoes id="botoes" name="lote1"/>
    </c:grupoCampos>
  </h:form>
  <%-- The form the lot's export buttons post: SEI addresses (propConfig) and the lot's settings. --%>
  <c:seiFormLote id="seiForm" grupo="COTISTAS" formatos="pdf,xls"/>
</f:view>
</body>
</html>
