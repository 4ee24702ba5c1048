/*
 * Sends movement import records to a remote SOAP service, asks it to process a whole import
 * protocol, and reads back the records filed under a protocol. Each public call builds a fresh
 * JAX-WS service and port, points it at an endpoint URL held in a field, fills binding data, sends
 * one request and copies the reply onto the caller's beans. The two inclusion overloads build the
 * same payload and differ only in how message control is filled. Inclusion and processing store
 * the first reply message on the passed-in object without checking it, while the query throws
 * MovimentacaoException unless the first code matches one fixed value.
 */
package br.com.elnoza.web.custodia.service.webservices.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusRegistroImportacao;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IImportacaoWebServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang3.StringUtils;

import webservices.cot.totvs.global.ResponseMessages;
import webservices.cot.totvs.movimportacaolegado.ConsultarMovImportacaoLegadoRequest;
import webservices.cot.totvs.movimportacaolegado.ConsultarMovImportacaoLegadoRequest.Filtro;
import webservices.cot.totvs.movimportacaolegado.ConsultarMovImportacaoLegadoRequest.Filtro.ListaIdProtocolo;
import webservices.cot.totvs.movimportacaolegado.ConsultarMovImportacaoLegadoResponse;
import webservices.cot.totvs.movimportacaolegado.ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos.Movimento;
import webservices.cot.totvs.movimportacaolegado.IncluirMovImportacaoLegadoRequest;
import webservices.cot.totvs.movimportacaolegado.IncluirMovImportacaoLegadoRequest.MovImportacaoLegado;
import webservices.cot.totvs.movimportacaolegado.IncluirMovImportacaoLegadoResponse;
import webservices.cot.totvs.movimportacaolegado.MovImportacaoLegadoPort;
import webservices.cot.totvs.movimportacaolegado.MovImportacaoLegadoPortService;
import webservices.cot.totvs.movimportacaolegadoprocessar.MovImportacaoLegadoProcessarPort;
import webservices.cot.totvs.movimportacaolegadoprocessar.MovImportacaoLegadoProcessarPortService;
import webservices.cot.totvs.movimportacaolegadoprocessar.MovImportacaoLegadoProcessarRequest;
import webservices.cot.totvs.movimportacaolegadoprocessar.MovImportacaoLegadoProcessarRequest.MovImportacaoLegadoProcessar;
import webservices.cot.totvs.movimportacaolegadoprocessar.MovImportacaoLegadoProcessarResponse;

/**
 * A Class ImportacaoWebServicesImpl.
 */
public class  ImportacaoWebServicesImpl implements IImportacaoWebServices /* NOPMD */ {

	/** A url web service mov importacao. */
	private String urlWebServiceMovImportacao;

	/** A url web service mov importacao processar. */
	private String urlWebServiceMovImportacaoProcessar;

	/**
	 * Incluir movimento importacao.
	 *
	 * @param registro the registro
	 * @param idImportacao the id importacao
	 */
	public void incluirMovimentoImportacao(RegistroImportacao registro, Long idImportacao) {

		// A new service and port are built on every call and none of them is kept in a field, so
		// calls do not share a port through this object.
		MovImportacaoLegadoPortService service = new MovImportacaoLegadoPortService();
		// The handler resolver is set before the port is obtained because JAX-WS applies a
		// service's resolver only to proxies created after it is set.
		service.setHandlerResolver(new HeaderHandlerResolver());
		MovImportacaoLegadoPort port = service.getMovImportacaoLegadoPortSoap11();

		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY , this.urlWebServiceMovImportacao); 

		// Binding data is filled on this port's request context only, so a port built by another
		// call does not carry it.
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);

		IncluirMovImportacaoLegadoRequest request = new IncluirMovImportacaoLegadoRequest();
		// This overload fills message control without a user; the three-argument overload passes
		// its usuario instead.
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		
		MovImportacaoLegado movImportacaoLegado = new MovImportacaoLegado();

		// Marks the operation as an inclusion and files the record under idImportacao, the same
		// protocol id that consultarRegistrosProcessoImportacao later filters on.
		movImportacaoLegado.setOpcao("INCLUIR");
		movImportacaoLegado.setIdProtocolo(idImportacao);

		// The calendar uses the JVM default time zone, so the day sent is the day of dataMovimento
		// in that zone; a null dataMovimento makes setTime throw NullPointerException.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(registro.getDataMovimento());

		try {
			// Only the date part is sent: hour, minute, second and millisecond are zero and the
			// last argument is a zero-minute zone offset. Calendar months start at 0, so March,
			// held as 2, is sent as 3. A DatatypeFactory lookup failure is rethrown as the
			// unchecked MovimentacaoException.
			movImportacaoLegado.setDtMov(DatatypeFactory.newInstance().newXMLGregorianCalendar(
					calendar.get(GregorianCalendar.YEAR),
					calendar.get(GregorianCalendar.MONTH) + 1, //Janeiro e representado como 0
					calendar.get(GregorianCalendar.DAY_OF_MONTH),
					0, 0, 0, 0, 0));
		} catch (DatatypeConfigurationException exception) { //NOPMD
			throw new MovimentacaoException(exception);
		}

		// Movement type, cotista, fundo, clearing and forma de liquidacao are dereferenced with no
		// null check, so each must be present or a NullPointerException is thrown before anything
		// is sent; cotista and fundo go out by their external ids.
		movImportacaoLegado.setCdTipoMov(registro.getTipoMovimento().getCodigo());
		movImportacaoLegado.setCdPadraoMov(registro.getPadrao());
		movImportacaoLegado.setCdCotista(registro.getCotista().getIdCotistaExterno());
		movImportacaoLegado.setCdFundo(registro.getFundo().getIdFundoExterno());
		// Value, quota quantity, note number and redemption criterion are optional: when one is
		// null its field is simply left unset on the request.
		if (registro.getValorMovimento() != null) {
			movImportacaoLegado.setVlDigitado(registro.getValorMovimento());
		}

		if (registro.getQuantidadeCotas() != null) {
			movImportacaoLegado.setQtCotasDigitada(registro.getQuantidadeCotas());
		}
		
		if (registro.getNumeroNota() != null) {
			movImportacaoLegado.setIdNotaDigitada(registro.getNumeroNota());
		}
		
		if (registro.getCriterioResgate() != null) {
			movImportacaoLegado.setCdCriterioResgate(registro.getCriterioResgate().getCodigo());
		}
		
		// This flag and the other two single-letter flags below are fixed literals, set the same
		// way for every record whatever its content.
		movImportacaoLegado.setIcArLiquidacao("R");
		movImportacaoLegado.setCdClearing(registro.getClearing().getCodigo());
		movImportacaoLegado.setIcSnMovRestaurado("N");
		movImportacaoLegado.setCdFormaLiquidacao(registro.getFormaLiquidacao().getCodigoExterno());
		// Bank, agency and account travel together: a null conta leaves all three unset, and a
		// present one sends each of its values as it stands.
		if (registro.getConta() != null) {
			movImportacaoLegado.setIdBanco(registro.getConta().getBanco());
			movImportacaoLegado.setCdAgencia(registro.getConta().getAgencia());
			movImportacaoLegado.setCdConta(registro.getConta().getConta());	
		}

		movImportacaoLegado.setIcSnCpmf("N");

		request.setMovImportacaoLegado(movImportacaoLegado);

		// The call is synchronous and nothing here catches, so any exception thrown by the port
		// reaches the caller before registro is touched.
		IncluirMovImportacaoLegadoResponse response = port.incluirMovImportacaoLegado(request);

		// Only the first response message is kept, and an empty message list makes get(0) throw
		// IndexOutOfBoundsException. The code is stored, not checked, so the caller decides
		// whether the inclusion succeeded.
		registro.setCodigoRetorno(response.getResponseMessages().getMessage().get(0).getCode());
		registro.setDescricaoRetorno(response.getResponseMessages().getMessage().get(0).getDesc());
	}

	
	/** 
	 * Incluir registro de importacao de movimento para um determinado usuario.  
	 * 
	 * @param registro the registro
	 * @param idImportacao the id importacao
	 * @param usuario usuario usado no controle da mensagem
	 */
	public void incluirMovimentoImportacao(RegistroImportacao registro, Long idImportacao, Usuario usuario) {

		MovImportacaoLegadoPortService service = new MovImportacaoLegadoPortService();
		service.setHandlerResolver(new HeaderHandlerResolver());
		MovImportacaoLegadoPort port = service.getMovImportacaoLegadoPortSoap11();

		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY , this.urlWebServiceMovImportacao); 

		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);

		IncluirMovImportacaoLegadoRequest request = new IncluirMovImportacaoLegadoRequest();
		// Message control is filled for the given usuario; everything else in this method mirrors
		// the two-argument overload step for step, so a change to the payload belongs in both.
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl(usuario));
		
		MovImportacaoLegado movImportacaoLegado = new MovImportacaoLegado();

		movImportacaoLegado.setOpcao("INCLUIR");
		movImportacaoLegado.setIdProtocolo(idImportacao);

		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(registro.getDataMovimento());

		try {
			movImportacaoLegado.setDtMov(DatatypeFactory.newInstance().newXMLGregorianCalendar(
					calendar.get(GregorianCalendar.YEAR),
					calendar.get(GregorianCalendar.MONTH) + 1, //Janeiro e representado como 0
					calendar.get(GregorianCalendar.DAY_OF_MONTH),
					0, 0, 0, 0, 0));
		} catch (DatatypeConfigurationException exception) { //NOPMD
			// As in the other overload, the checked configuration exception becomes an unchecked
			// MovimentacaoException.
			throw new MovimentacaoException(exception);
		}

		movImportacaoLegado.setCdTipoMov(registro.getTipoMovimento().getCodigo());
		movImportacaoLegado.setCdPadraoMov(registro.getPadrao());
		movImportacaoLegado.setCdCotista(registro.getCotista().getIdCotistaExterno());
		movImportacaoLegado.setCdFundo(registro.getFundo().getIdFundoExterno());
		if (registro.getValorMovimento() != null) {
			movImportacaoLegado.setVlDigitado(registro.getValorMovimento());
		}

		if (registro.getQuantidadeCotas() != null) {
			movImportacaoLegado.setQtCotasDigitada(registro.getQuantidadeCotas());
		}
		
		if (registro.getNumeroNota() != null) {
			movImportacaoLegado.setIdNotaDigitada(registro.getNumeroNota());
		}
		
		if (registro.getCriterioResgate() != null) {
			movImportacaoLegado.setCdCriterioResgate(registro.getCriterioResgate().getCodigo());
		}
		
		movImportacaoLegado.setIcArLiquidacao("R");
		movImportacaoLegado.setCdClearing(registro.getClearing().getCodigo());
		movImportacaoLegado.setIcSnMovRestaurado("N");
		movImportacaoLegado.setCdFormaLiquidacao(registro.getFormaLiquidacao().getCodigoExterno());
		if (registro.getConta() != null) {
			movImportacaoLegado.setIdBanco(registro.getConta().getBanco());
			movImportacaoLegado.setCdAgencia(registro.getConta().getAgencia());
			movImportacaoLegado.setCdConta(registro.getConta().getConta());	
		}

		movImportacaoLegado.setIcSnCpmf("N");

		request.setMovImportacaoLegado(movImportacaoLegado);

		// The response is read the same way as in the other overload: the first message's code and
		// description land on registro unchecked.
		IncluirMovImportacaoLegadoResponse response = port.incluirMovImportacaoLegado(request);

		registro.setCodigoRetorno(response.getResponseMessages().getMessage().get(0).getCode());
		registro.setDescricaoRetorno(response.getResponseMessages().getMessage().get(0).getDesc());
	}
	
	/**
	 * Processar protocolo importacao.
	 *
	 * @param processoImportacao the processo importacao
	 */
	public void processarProtocoloImportacao(ProcessoImportacao processoImportacao) {

		// This call uses the separate processing service and its own endpoint field, not
		// urlWebServiceMovImportacao.
		MovImportacaoLegadoProcessarPortService service = new MovImportacaoLegadoProcessarPortService();
		service.setHandlerResolver(new HeaderHandlerResolver());
		MovImportacaoLegadoProcessarPort port = service.getMovImportacaoLegadoProcessarPortSoap11();
		
		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY , this.urlWebServiceMovImportacaoProcessar); 

		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);

		// The request carries only the protocol id; unlike the other calls, no message control is
		// set on it.
		MovImportacaoLegadoProcessarRequest request = new MovImportacaoLegadoProcessarRequest();

		MovImportacaoLegadoProcessar movImportacao = new MovImportacaoLegadoProcessar();
		movImportacao.setIdProtocolo(processoImportacao.getIdProtocolo());

		request.setMovImportacaoLegadoProcessar(movImportacao);

		MovImportacaoLegadoProcessarResponse response = port.movImportacaoLegadoProcessar(request);

		// Code and description are written back onto processoImportacao from the first response
		// message without checking them; an empty message list throws IndexOutOfBoundsException.
		processoImportacao.setCodigoRetornoImportacao(response.getResponseMessages()
				.getMessage().get(0).getCode());
		processoImportacao.setDescricaoRetornoImportacao(response
				.getResponseMessages().getMessage().get(0).getDesc());
	}

	/**
	 * Consulta os registros de um processo de importacao baseado no identificador
	 * do protocolo de importacao
	 * @param protocolo - long: identificador do protocolo de importacao
	 * @return List<RegistroImportacao>: lista de registros de importacao
	 */
	@SuppressWarnings("unchecked")
    public List<RegistroImportacao> consultarRegistrosProcessoImportacao(Long protocolo) {

		// The list is created before the call and returned as built, so a reply whose movement
		// list is empty yields an empty list.
		List<RegistroImportacao> listaRegistroImportacao = new ArrayList<RegistroImportacao>();
		
		MovImportacaoLegadoPortService service = new MovImportacaoLegadoPortService();
		service.setHandlerResolver(new HeaderHandlerResolver());
		MovImportacaoLegadoPort port = service.getMovImportacaoLegadoPortSoap11();

		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY , this.urlWebServiceMovImportacao); 

		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);

		ConsultarMovImportacaoLegadoRequest request = new ConsultarMovImportacaoLegadoRequest();
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		
		Filtro filtro = new Filtro();
		ListaIdProtocolo listaIdProtocolo = new ListaIdProtocolo();
		// The filter holds a single protocol id, though the request type accepts a list of them.
		listaIdProtocolo.getIdProtocolo().add(protocolo);
		filtro.setListaIdProtocolo(listaIdProtocolo);
		
		request.setFiltro(filtro);
		
		ConsultarMovImportacaoLegadoResponse response = port.consultarMovImportacaoLegado(request);
		
		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
		// Only this return code lets the method continue; any other code throws
		// MovimentacaoException carrying the first message's description, so no partial list is
		// returned from a rejected query.
		if (!"EJCOT-0000".equals(codigoRetorno)) {
			throw new MovimentacaoException(response.getResponseMessages().getMessage().get(0).getDesc());
		}
		
		// Each remote movement becomes one new RegistroImportacao in reply order; the nested beans
		// are new objects holding only what the reply provides, not records loaded elsewhere.
		for (Movimento movimentoW : response.getMovImportacaoLegado().getMovimentos().getMovimento()) {
			
			RegistroImportacao registro = new RegistroImportacao();
			
			registro.setDataMovimento(movimentoW.getDtMov().toGregorianCalendar().getTime());
			
			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno(movimentoW.getCdCotista()); 
			registro.setCotista(cotista);
			
			Fundo fundo = new Fundo(); 
			fundo.setIdFundoExterno(movimentoW.getCdFundo());
			fundo.setRazaoSocial(movimentoW.getNmFundo());
			registro.setFundo(fundo);
			
			TipoMovimento tipoMovimento = new TipoMovimento();
			tipoMovimento.setDescricao(movimentoW.getDsTipoMov());
			tipoMovimento.setCodigo(movimentoW.getCdTipoMov());
			registro.setTipoMovimento(tipoMovimento);
			registro.setValorMovimento(movimentoW.getVlDigitado());
			registro.setQuantidadeCotas(movimentoW.getQtCotasDigitada());
			registro.setPadrao(movimentoW.getDsPadraoMov());
			
			if (movimentoW.getIdNotaDigitada() != null) {
				// The note id is converted through its text form, so its printed value must be a
				// whole number in long range or Long.valueOf throws NumberFormatException; a null
				// note leaves numeroNota unset.
				registro.setNumeroNota(Long.valueOf(String.valueOf(movimentoW.getIdNotaDigitada())));
			}	
			
			FormaLiquidacao formaLiquidacao = new FormaLiquidacao();
			formaLiquidacao.setCodigoExterno(movimentoW.getDsFormaLiquidacao());
			registro.setFormaLiquidacao(formaLiquidacao);
			
			// StringUtils.isEmpty counts both null and an empty string as absent, leaving
			// criterioResgate unset; otherwise the code is mapped through
			// CriterioResgate.getCriterioResgate.
			if (!StringUtils.isEmpty(movimentoW.getCdCriterioResgate())) {
				registro.setCriterioResgate(CriterioResgate.getCriterioResgate(movimentoW.getCdCriterioResgate()));
			}
			
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			tipoLiquidacao.setCodigoExterno(movimentoW.getIcArLiquidacao());
			tipoLiquidacao.setCodigoExterno(movimentoW.getDsArLiquidacao());
			registro.setTipoLiquidacao(tipoLiquidacao);
			
			// A Conta is attached to every record, even when the reply has no bank data for it.
			Conta conta = new Conta();
			conta.setBanco(movimentoW.getIdBanco());
			conta.setAgencia(movimentoW.getCdAgencia());
			conta.setConta(movimentoW.getCdConta());
			registro.setConta(conta);
			
			TipoClearing clearing = new TipoClearing();
			clearing.setCodigo(movimentoW.getDsClearing());
			registro.setClearing(clearing);
			
			// The record's status is mapped from the reply's status code by
			// StatusRegistroImportacao.
			registro.setStatusRegistroImportacao(StatusRegistroImportacao.getStatusProcessoImportacao(movimentoW.getCdStatus()));
			
			// The import run's return description and note id are copied onto each record
			// alongside its movement data.
			registro.setDescricaoRetorno(movimentoW.getDsRetornoImp());
			registro.setIdentificadorRetorno(movimentoW.getIdNota());
			
			listaRegistroImportacao.add(registro);
		}
		
		return listaRegistroImportacao;
	}
	
	/**
	 * Seta o  url web service mov importacao.
	 *
	 * @param pUrlWebServiceMovImportacao the urlWebServiceMovImportacao to set
	 */
	public void setUrlWebServiceMovImportacao(String pUrlWebServiceMovImportacao) {
		// Must be set before incluirMovimentoImportacao or consultarRegistrosProcessoImportacao,
		// which write this value as the endpoint address of every port they create.
		this.urlWebServiceMovImportacao = pUrlWebServiceMovImportacao;
	}

	/**
	 * Seta o  url web service mov importacao processar.
	 *
	 * @param pUrlWebServiceMovImportacaoProcessar the urlWebServiceMovImportacaoProcessar to set
	 */
	public void setUrlWebServiceMovImportacaoProcessar(
			String pUrlWebServiceMovImportacaoProcessar) {
		// Must be set before processarProtocoloImportacao, the only method that reads this value
		// as its endpoint address.
		this.urlWebServiceMovImportacaoProcessar = pUrlWebServiceMovImportacaoProcessar;
	}
}
