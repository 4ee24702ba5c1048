/*
 * Fetches the list of clearing types from a remote SOAP service and turns each returned item into
 * a TipoClearing with its code and description. obterListaTipoClearing builds a fresh JAX-WS
 * service and port on each call, points it at the URL given to
 * setUrlWebServiceListarTipoClearings, fills binding data and message control, and sends a request
 * with an empty filter.
 */
package br.com.elnoza.web.custodia.service.webservices.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IInfoMovimentacaoWebServices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.commons.v1.ListItem;
import webservices.cot.totvs.commons.v1.ListarRequestType;
import webservices.cot.totvs.listarclearings.ClearingsPort;
import webservices.cot.totvs.listarclearings.ClearingsPortService;
import webservices.cot.totvs.listarclearings.ListarClearingsRequest;
import webservices.cot.totvs.listarclearings.ListarClearingsResponse;

/**
 * A Class InfoMovimentacaoWebServicesImpl.
 */
public class InfoMovimentacaoWebServicesImpl implements IInfoMovimentacaoWebServices{

	/** The log manager. */
	private ILogManager logManager;

	/** A url web service listar tipo clearings. */
	private String urlWebServiceListarTipoClearings;

	/**
	 * Obtem a lista de tipos de clearing de acordo com parametros de pesquisa
	 * @return List<TipoClearing>
	 */
	public List<TipoClearing> obterListaTipoClearing() {
		
		List<TipoClearing> listaTiposClearing = new ArrayList<TipoClearing>();
		
		ClearingsPortService service = new ClearingsPortService();
		// The handler resolver is set before the port is obtained because JAX-WS applies it only
		// to proxies created after it is set.
		service.setHandlerResolver(new HeaderHandlerResolver());
		ClearingsPort port = service.getClearingsPortSoap11();

		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY , this.urlWebServiceListarTipoClearings); 

		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);
		
		ListarClearingsRequest listar = new ListarClearingsRequest();
		listar.setMessageControl( WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		// A new, empty ListarRequestType is sent as the filter, so the request sets no search
		// criteria.
		listar.setFiltro( new ListarRequestType());
		
		ListarClearingsResponse clearings = port.listarClearings(listar);
		
		ListItem lista = clearings.getLista().getListItem();

		// Items are copied in reply order, one TipoClearing each; an empty item list returns an
		// empty result list.
		for (int i = 0; i< lista.getItem().size(); i++){
			TipoClearing tipoClearing = new TipoClearing();
			tipoClearing.setCodigo(lista.getItem().get(i).getCode());
			tipoClearing.setDescricao(lista.getItem().get(i).getDescription());
			listaTiposClearing.add(tipoClearing);
		}
		
		return listaTiposClearing;
	}

	/**
	 * Seta o  url web service listar tipo clearings.
	 *
	 * @param pUrlWebServiceListarTipoClearings the urlWebServiceListarTipoClearings to set
	 */
	public void setUrlWebServiceListarTipoClearings(
			String pUrlWebServiceListarTipoClearings) {
		// Must be called before obterListaTipoClearing, which writes this value as the endpoint
		// address of each port it creates.
		this.urlWebServiceListarTipoClearings = pUrlWebServiceListarTipoClearings;
	}

	/**
	 * Seta o  log manager.
	 *
	 * @param pLogManager the logManager to set
	 */
	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}
}
