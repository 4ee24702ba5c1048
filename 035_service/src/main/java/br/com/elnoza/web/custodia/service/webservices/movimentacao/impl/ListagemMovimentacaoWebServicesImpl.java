/*
 * Queries two SOAP web services for fund movements and maps their replies into the application's
 * Movimento and MovimentoConferencia beans. The scheduled and normal period searches each build a
 * ConsultaMovimentoPeriodoRequest filter from a DadosPesquisaMovimento, using a different pattern
 * code and set of dates. Both then hand the filter to a shared private method, which adds the
 * common criteria, calls the period service and converts each returned movement. The
 * feito/conferido search follows the same steps against its own service. Endpoint addresses come
 * from fields filled by setters, so those setters must run before any query. Each reply is judged
 * by the code of its first message: one code yields a filled list, another an empty list, and any
 * other raises MovimentacaoException.
 */
package br.com.elnoza.web.custodia.service.webservices.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.StringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CodigoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IListagemMovimentacaoWebServices;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.consultamovimentoperiodo.ConsultaMovimentoPeriodoPort;
import webservices.cot.totvs.consultamovimentoperiodo.ConsultaMovimentoPeriodoPortService;
import webservices.cot.totvs.consultamovimentoperiodo.ConsultaMovimentoPeriodoRequest;
import webservices.cot.totvs.consultamovimentoperiodo.ConsultaMovimentoPeriodoResponse;
import webservices.cot.totvs.movimentofeitoconferido.ConsultaMovimentoFeitoRequest;
import webservices.cot.totvs.movimentofeitoconferido.ConsultaMovimentoFeitoResponse;
import webservices.cot.totvs.movimentofeitoconferido.MovimentoFeitoConferidoPort;
import webservices.cot.totvs.movimentofeitoconferido.MovimentoFeitoConferidoPortService;

/**
 * Classe usada para consultar dados refentes a
 * listagem de movimentação
 */

public class ListagemMovimentacaoWebServicesImpl implements IListagemMovimentacaoWebServices{


	/**
	 * Searches scheduled movements using pattern code "A" plus a typing date range and a
	 * scheduling date range, each cut down to a calendar day, and then delegates to
	 * listarMovimentosPeriodo. All four dates must be non-null, because Calendar.setTime
	 * dereferences its argument.
	 */
	@Override
	public List<Movimento> consultarMovimentosAgendadosPeriodo(
			DadosPesquisaMovimento pDadosPesquisaMovimento) {

		ConsultaMovimentoPeriodoRequest.Filtro parametros = new ConsultaMovimentoPeriodoRequest.Filtro();

		// The pattern code is what separates this query from consultarMovimentosPeriodo, which
		// sends "N" to the same service.
		parametros.setCdPadraoMov("A");

		try {
			//Data de digitação
			Calendar cal = GregorianCalendar.getInstance();
			// One Calendar is reused for all four dates, and each setTime replaces the previous
			// value, so each date must be read out before the next setTime.
			cal.setTime(pDadosPesquisaMovimento.getDataDigitacao());
			// Only year, month and day are kept; hour, minute, second, millisecond and zone offset
			// are all passed as zero. Calendar.MONTH counts from 0, hence the +1: a day in March
			// gives MONTH 2 and is sent as month 3, at midnight with zero offset.
			XMLGregorianCalendar xmlCal =
				DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH),
					0,
					0,
					0,
					0,
					0);
			parametros.setDtDigitacaoInicial(xmlCal);

			cal.setTime(pDadosPesquisaMovimento.getDataDigitacaoAte());
			xmlCal =
				DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH),
					0,
					0,
					0,
					0,
					0);
			// The upper typing bound is truncated to midnight the same way as the lower one.
			parametros.setDtDigitacaoFinal(xmlCal);

			//Data de Agendamento
			cal.setTime(pDadosPesquisaMovimento.getDataAgendamento());
			// Scheduling dates fill the movement-date fields DtMovInicial and DtMovFinal, which
			// the normal search fills from its movement dates instead.
			xmlCal =
				DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH),
					0,
					0,
					0,
					0,
					0);
			parametros.setDtMovInicial(xmlCal);

			cal.setTime(pDadosPesquisaMovimento.getDataAgendamentoAte());
			xmlCal =
				DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH),
					0,
					0,
					0,
					0,
					0);
			parametros.setDtMovFinal(xmlCal);
		} catch (DatatypeConfigurationException e) {
			// DatatypeFactory.newInstance throws this checked exception when no implementation can
			// be created. It is wrapped in the unchecked MovimentacaoException so the method
			// signature stays free of it.
			throw new MovimentacaoException(e);
		}

		// The shared method adds the movement type, fund, note and cotista criteria to this filter
		// before sending it.
		return this.listarMovimentosPeriodo(pDadosPesquisaMovimento, parametros);
	}

	/**
	 * Searches normal movements using pattern code "N", an optional value range, user, settlement
	 * and clearing criteria, and a required movement-date range, and then delegates. Every
	 * optional criterion is sent only when its object is non-null.
	 */
	@Override
	public List<Movimento> consultarMovimentosPeriodo(
			DadosPesquisaMovimento pDadosPesquisaMovimento) {

		ConsultaMovimentoPeriodoRequest.Filtro filtro = new ConsultaMovimentoPeriodoRequest.Filtro();

		filtro.setCdPadraoMov("N");

		// The minimum value decides whether a range is sent. The maximum is sent only when it
		// is filled.
		if (pDadosPesquisaMovimento.getValorMovimento() != null) {
			// The filter takes double here, so the BigDecimal bounds are narrowed with
			// doubleValue.
			filtro.setVlMin(pDadosPesquisaMovimento.getValorMovimento().doubleValue());
			if (pDadosPesquisaMovimento.getValorMovimentoAte() != null) {
				filtro.setVlMax(pDadosPesquisaMovimento.getValorMovimentoAte().doubleValue());
			}
		}
		if (pDadosPesquisaMovimento.getUsuarioConferente() != null) {
			filtro.setCdUsuarioConferente(pDadosPesquisaMovimento
					.getUsuarioConferente().getCodigoExterno());
		}

		// Users and the settlement type are sent by their external code; the clearing is sent by
		// its code.
		if (pDadosPesquisaMovimento.getUsuarioDigitador() != null) {
			filtro.setCdUsuarioDigitacao(pDadosPesquisaMovimento
					.getUsuarioDigitador().getCodigoExterno());
		}

		if (pDadosPesquisaMovimento.getUsuarioConferente() != null) {
			filtro.setCdUsuarioConferente(pDadosPesquisaMovimento
					.getUsuarioConferente().getCodigoExterno());
		}

		if (pDadosPesquisaMovimento.getTipoLiquidacao() != null) {
			filtro.setCdFormaLiquidacao(pDadosPesquisaMovimento
					.getTipoLiquidacao().getCodigoExterno());
		}
		if(pDadosPesquisaMovimento.getCodigoClearing() != null){
			filtro.setCdClearing(pDadosPesquisaMovimento.getCodigoClearing().getCodigo());
		}

		try {
			Calendar cal = GregorianCalendar.getInstance();
			// Movement dates are truncated to midnight at zero offset, exactly as in the scheduled
			// search.
			cal.setTime(pDadosPesquisaMovimento.getDataMovimento());

			XMLGregorianCalendar xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);
			filtro.setDtMovInicial(xmlCal);

			cal.setTime(pDadosPesquisaMovimento.getDataMovimentoAte());

			xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);
			filtro.setDtMovFinal(xmlCal);

		} catch (DatatypeConfigurationException e) {
			throw new MovimentacaoException(e);
		}


		return this.listarMovimentosPeriodo(pDadosPesquisaMovimento, filtro);
	}

	/**
	 * Completes the filter with the criteria shared by both period searches, calls the period
	 * service once and maps each returned movement. getTipoMovimento must be non-null, while fund,
	 * note and cotista are optional. A new service, port and handler resolver are built on every
	 * call.
	 */
	private List<Movimento> listarMovimentosPeriodo(
			DadosPesquisaMovimento pDadosPesquisaMovimento, ConsultaMovimentoPeriodoRequest.Filtro filtro) {

		List<Movimento> listaMovimentos = null;

		ConsultaMovimentoPeriodoPortService service = new ConsultaMovimentoPeriodoPortService();
		// The resolver is set before the port is obtained, because JAX-WS applies a service's
		// handler resolver only to proxies created after it is set.
		service.setHandlerResolver(new HeaderHandlerResolver());
		ConsultaMovimentoPeriodoPort port = service.getConsultaMovimentoPeriodoPortSoap11();

		BindingProvider bindingProvider = (BindingProvider) port;
		Map<String, Object> context = bindingProvider.getRequestContext();
		// The request context replaces the WSDL's endpoint with the URL stored by
		// setUrlWebServiceConsultarMovimentosPeriodo.
		context.put(
				BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
				this.urlWebServiceConsultarMovimentosPeriodo);

		// Header data goes in two places: the binding here and the MessageControl of the request
		// object below.
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding(bindingProvider);

		ConsultaMovimentoPeriodoRequest request = new ConsultaMovimentoPeriodoRequest();
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

		// These criteria are written after the caller's own fields, so both period searches share
		// them. A movement type is required, because getCodigo is called on it directly.
		filtro.setCdTipoMov(pDadosPesquisaMovimento.getTipoMovimento()
				.getCodigo());
		filtro
			.setCdFundo(pDadosPesquisaMovimento.getFundo() != null ? pDadosPesquisaMovimento
					.getFundo().getIdFundoExterno() : null);

		// The note id is narrowed with longValue. When it is absent, the filter field is left
		// untouched.
		if (pDadosPesquisaMovimento.getIdNota() != null) {
			filtro.setIdNota(pDadosPesquisaMovimento.getIdNota().longValue());
		}

		// A missing cotista is written explicitly as a null code.
		if (pDadosPesquisaMovimento.getCotista() == null) {
			filtro.setCdCotista(null);
		} else {
			filtro.setCdCotista(pDadosPesquisaMovimento.getCotista()
					.getIdCotistaExterno());
		}

		request.setFiltro(filtro);

		ConsultaMovimentoPeriodoResponse response = port
				.consultaMovimentoPeriodo(request);

		// Only the first response message decides the outcome. "EJCOT-0000" builds the list,
		// "EJCOT-0001" gives an empty list, and any other code throws with that code and its
		// description.
		if ("EJCOT-0000".equals(response.getResponseMessages().getMessage()
				.get(0).getCode())) {
			listaMovimentos = new ArrayList<Movimento>();
			for (ConsultaMovimentoPeriodoResponse.ListMovimento.Movimento movTot : response
					.getListMovimento().getMovimento()) {

				Movimento movimento = new Movimento();
				movimento.setIdNota(movTot.getIdNota());

				movimento.setDataMovimento(movTot.getDtMov()
						.toGregorianCalendar().getTime());

				Cotista cotista = new Cotista();
				// Cotista and fund codes are trimmed with no null check, so each returned movement
				// must carry both.
				cotista.setIdCotistaExterno(movTot.getCdCotista().trim());
				movimento.setCotista(cotista);

				Fundo fundo = new Fundo();

				fundo.setIdFundoExterno(movTot.getCdFundo().trim());
				movimento.setFundo(fundo);

				// The typed value depends on the pattern and type descriptions, matched by
				// substring after upper-casing. For NORMAL, any type not containing RESGATE uses
				// vlDigitado when present; a RESGATE type or a missing vlDigitado uses vlLiquido.
				// For AGENDAMENTO, types containing APLIC or VALOR use vlDigitado when present,
				// and all others use vlLiquido. Example: pattern "Normal" with type "Resgate
				// Parcial" takes vlLiquido. A pattern that matches neither leaves valorDigitado
				// unset.
				if (movTot.getDsPadraoMov().toUpperCase().contains("NORMAL")) {
					if (!movTot.getDsTipoMov().toUpperCase().contains(
							"RESGATE")
							&& (movTot.getVlDigitado() != null)) {
						movimento.setValorDigitado(BigDecimal
								.valueOf(movTot.getVlDigitado().doubleValue()));
					} else {
						movimento.setValorDigitado(BigDecimal
								.valueOf(movTot.getVlLiquido()));
					}
				} else if (movTot.getDsPadraoMov().toUpperCase().contains(
						"AGENDAMENTO")) {
					if (((movTot.getDsTipoMov().toUpperCase().contains("APLIC")) || (movTot
							.getDsTipoMov().toUpperCase().contains("VALOR")))
							&& movTot.getVlDigitado() != null) {
						movimento.setValorDigitado(BigDecimal
								.valueOf(movTot.getVlDigitado().doubleValue()));
					} else {
						movimento.setValorDigitado(BigDecimal
								.valueOf(movTot.getVlLiquido()));
					}
				}
				TipoMovimento tipoMovimento = new TipoMovimento();
				tipoMovimento.setDescricao(movTot.getDsTipoMov());
				tipoMovimento.setCodigo(movTot.getCdTipoMov());

				movimento.setTipoMovimento(tipoMovimento);
				// The movement is added to the list before its remaining fields are set. Later
				// setters still change the same object held in the list.
				listaMovimentos.add(movimento);

				// The redemption criterion is resolved from its code only when the code is
				// non-null and not empty per StringUtils.isEmpty; otherwise it stays unset.
				if (movTot.getCdCriterioResgate() != null) {
					String criterioResgate = movTot.getCdCriterioResgate();

					if (!StringUtils.isEmpty(criterioResgate)) {
						movimento.setCriterioResgate(CriterioResgate.getCriterioResgate(criterioResgate));
					}
				}

				TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();

				// The settlement type's code and description are copied as they come, without
				// trimming.
				tipoLiquidacao.setCodigoExterno(movTot.getCdFormaLiquidacao());
				tipoLiquidacao.setDescricao(movTot.getDsFormaLiquidacao());
				movimento.setTipoLiquidacao(tipoLiquidacao);

				Conta conta = new Conta();

				conta.setAgencia(movTot.getCdAgencia());
				conta.setBanco(movTot.getIdBanco());

				// The account number and check digit are trimmed when present, while agency and
				// bank are copied untouched.
				if(movTot.getCdConta() != null){
					conta.setConta(movTot.getCdConta().trim());
				}
				if(movTot.getDvConta() != null){
					conta.setDigitoConta(movTot.getDvConta().trim());
				}

				movimento.setConta(conta);

				TipoClearing tipoClearing = new TipoClearing();


				tipoClearing.setCodigo(movTot.getCdClearing());
				tipoClearing.setDescricao(movTot.getDsClearing());

				movimento.setCodigoClearing(tipoClearing);

				if(movTot.getIdNotaDigitada() != null){
					movimento.setIdNotaDigitada(movTot.getIdNotaDigitada());
				}

				// The quantity follows the same pattern split. NORMAL always takes qtCotas,
				// AGENDAMENTO takes qtCotasDigitada only when present, and any other pattern
				// leaves the quantity unset.
				if (movTot.getDsPadraoMov().toUpperCase().contains("NORMAL")) {
					movimento.setQuantidadeDeCotasDigitada(BigDecimal
							.valueOf(movTot.getQtCotas()));

				}
				else if (movTot.getDsPadraoMov().toUpperCase().contains("AGENDAMENTO") &&
						movTot.getQtCotasDigitada() != null) {
					movimento.setQuantidadeDeCotasDigitada(BigDecimal
							.valueOf(movTot.getQtCotasDigitada().doubleValue()));

				}
				movimento.setIdNota(movTot.getIdNota());

				// Both Usuario objects are always created, so callers get a user whose external
				// code may be null when the reply omits it.
				Usuario usuarioDigitador = new Usuario();
				usuarioDigitador.setCodigoExterno(movTot.getCdUsuarioDigitacao());
				movimento.setUsuarioDigitador(usuarioDigitador);

				Usuario usuarioConferente = new Usuario();
				usuarioConferente.setCodigoExterno(movTot.getCdUsuarioConferente());
				movimento.setUsuarioConferente(usuarioConferente);

				// Each settlement date is copied only when present, as in the feito/conferido
				// mapping below.
				if (movTot.getDtLiqFinanceira() != null) {
					movimento.setDataLiquidacaoFinanceira(movTot.getDtLiqFinanceira().toGregorianCalendar().getTime());
				}
				if (movTot.getDtLiqFisica() != null) {
					movimento.setDataLiquidacaoFisica(movTot.getDtLiqFisica().toGregorianCalendar().getTime());
				}





			}

		} else if (!"EJCOT-0001".equals(response.getResponseMessages()
				.getMessage().get(0).getCode())) {
			// The message is fixed wording followed by the code, and the service's description
			// goes as the second argument.
			throw new MovimentacaoException(
				"Código de retorno diferente de sucesso/registro não encontrado. Code:"
					+ response.getResponseMessages().getMessage().get(0).getCode(),
						response.getResponseMessages().getMessage().get(0).getDesc());
		} else {
			// The not-found code returns an empty list, so this method returns either a list or an
			// exception, never null.
			listaMovimentos = new ArrayList<Movimento>();
		}
		return listaMovimentos;
	}

	/**
	 * Método setter da Url Web Service consultarMovimentosPeriodo
	 *
	 * @param pUrlWebServiceConsultarMovimentosPeriodo Url do Web Service de Consulta de Movimentos no Período
	 */
	public void setUrlWebServiceConsultarMovimentosPeriodo(
			String pUrlWebServiceConsultarMovimentosPeriodo) {
		this.urlWebServiceConsultarMovimentosPeriodo = pUrlWebServiceConsultarMovimentosPeriodo;
	}


	/**
	 * Método setter do objeto de log.
	 *
	 * @param pLogManager com o objeto de log a ser associado a este objeto.
	 */
	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}


	private ILogManager logManager;
	/**
	 * Endpoint addresses for the two services, applied to a fresh port's request context on every
	 * call. Both stay null until their setters run.
	 */
	private String urlWebServiceConsultarMovimentosPeriodo;
	private String urlWebServiceMovimentoFeitoConferido;

	/**
	 * Searches movements together with their checking status on the feito/conferido service and
	 * maps each reply into a MovimentoConferencia. It builds its own filter from these criteria:
	 * optional note, company, fund, cotista, status, value range, settlement, clearing and typing
	 * user, plus a required movement type and movement-date range. The success, not-found and
	 * error codes work as in the period search.
	 */
	@Override
	public List<MovimentoConferencia> consultarMovimentosFeitoConferido(DadosPesquisaMovimento pDadosPesquisaMovimento) {

		List<MovimentoConferencia> listaMovimentosConferencia = null;

		// Service, resolver, endpoint and headers are prepared in the same order as in
		// listarMovimentosPeriodo, but against the feito/conferido port and URL.
		MovimentoFeitoConferidoPortService service = new MovimentoFeitoConferidoPortService();
		service.setHandlerResolver(new HeaderHandlerResolver());

		MovimentoFeitoConferidoPort port = service.getMovimentoFeitoConferidoPortSoap11();

		BindingProvider bindingProvider = (BindingProvider) port;
		Map<String, Object> context = bindingProvider.getRequestContext();
		context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,this.urlWebServiceMovimentoFeitoConferido);


		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding(bindingProvider);

		ConsultaMovimentoFeitoRequest request = new ConsultaMovimentoFeitoRequest();
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

		ConsultaMovimentoFeitoRequest.Filtro filtro =  new ConsultaMovimentoFeitoRequest.Filtro();

		// Here the note id is passed without conversion, and company and status criteria are
		// available that the period search lacks.
		if(pDadosPesquisaMovimento.getIdNota() != null){
			filtro.setIdNota(pDadosPesquisaMovimento.getIdNota());
		}

		if(pDadosPesquisaMovimento.getEmpresa() != null){
			filtro.setCdEmpresa(pDadosPesquisaMovimento.getEmpresa().getCodigoExterno());
		}

		if(pDadosPesquisaMovimento.getFundo() != null){
			filtro.setCdFundo(pDadosPesquisaMovimento.getFundo().getIdFundoExterno());
		}

		if(pDadosPesquisaMovimento.getCotista() != null){
			filtro.setCdCotista(pDadosPesquisaMovimento.getCotista().getIdCotistaExterno());
		}

		// Both movement dates must be non-null. Only the DatatypeFactory calls need the catch,
		// because setTime throws no checked exception.
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(pDadosPesquisaMovimento.getDataMovimento());

		try {
			XMLGregorianCalendar xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);

			filtro.setDtMovInicial(xmlCal);
			cal.setTime(pDadosPesquisaMovimento.getDataMovimentoAte());
			xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(
					cal.get(GregorianCalendar.YEAR),
					(cal.get(GregorianCalendar.MONTH) + 1),
					cal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);

			filtro.setDtMovFinal(xmlCal);


		} catch (DatatypeConfigurationException e) {
			throw new MovimentacaoException(e);
		}

		// A movement type is required here too, because getCodigo is called on it directly.
		filtro.setCdTipoMov(pDadosPesquisaMovimento.getTipoMovimento().getCodigo());

		if(pDadosPesquisaMovimento.getStatus() != null){
			filtro.setCdStatus(pDadosPesquisaMovimento.getStatus().getCodigo());
		}

		// A null range is still sent. A bound with value zero, however it was built, skips the
		// range.
		if((pDadosPesquisaMovimento.getValorMovimento() == null
				|| pDadosPesquisaMovimento.getValorMovimento().signum() != 0) &&
				(pDadosPesquisaMovimento.getValorMovimentoAte() == null
				|| pDadosPesquisaMovimento.getValorMovimentoAte().signum() != 0)){
			// Example: a minimum of 100 with a null maximum sends 100 and null; a minimum of 0.00
			// has signum 0, so neither bound is sent even when the maximum is 500. Unlike the
			// period search, the bounds go as BigDecimal.
			filtro.setVlMin(pDadosPesquisaMovimento.getValorMovimento());
			filtro.setVlMax(pDadosPesquisaMovimento.getValorMovimentoAte());
		}

		if(pDadosPesquisaMovimento.getTipoLiquidacao() != null){
			filtro.setCdFormaLiquidacao(pDadosPesquisaMovimento.getTipoLiquidacao().getCodigoExterno());
		}

		if(pDadosPesquisaMovimento.getCodigoClearing() != null){
			filtro.setCdClearing(pDadosPesquisaMovimento.getCodigoClearing().getCodigo());
		}

		// Only the typing user is sent, under CdUsuario; a checking user in the search data is not
		// part of this filter.
		if(pDadosPesquisaMovimento.getUsuarioDigitador() != null){
			filtro.setCdUsuario(pDadosPesquisaMovimento.getUsuarioDigitador().getCodigoExterno());
		}

		request.setFiltro(filtro);

		ConsultaMovimentoFeitoResponse response = port.consultaMovimentoFeito(request);

		// Same outcome rule as the period search: the first message's code selects a filled list,
		// an empty list or an exception.
		if ("EJCOT-0000".equals(response.getResponseMessages().getMessage()
				.get(0).getCode())) {
			listaMovimentosConferencia = new ArrayList<MovimentoConferencia>();
			// Declared outside the loop and reassigned on each pass; it only carries the current
			// movement's typing-user code.
			String cdUsuarioDigitador;
			for (ConsultaMovimentoFeitoResponse.MovimentoFeito movTot : response.getMovimentoFeito()) {

				MovimentoConferencia movimento = new MovimentoConferencia();
				movimento.setIdNota(movTot.getIdNota());
				if(movTot.getIdNotaDigitada() != null){
					movimento.setIdNotaDigitada(movTot.getIdNotaDigitada());
				}
				// The movement date is required in every reply item, because toGregorianCalendar
				// is called on it directly.
				movimento.setDataMovimento(movTot.getDtMov().toGregorianCalendar().getTime());

				TipoMovimento tipoMovimento = new TipoMovimento();

				// Unlike the period mapping, the type code is trimmed here, so it must be
				// non-null.
				tipoMovimento.setCodigo(movTot.getCdTipoMov().trim());
				tipoMovimento.setDescricao(movTot.getDsTipoMov());

				movimento.setTipoMovimento(tipoMovimento);

				TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
				tipoLiquidacao.setCodigoExterno(movTot.getCdFormaLiquidacao());
				tipoLiquidacao.setDescricao(movTot.getDsFormaLiquidacao());

				movimento.setTipoLiquidacao(tipoLiquidacao);

				Conta conta = new Conta();

				// Every account field is copied only when present, and here the agency is trimmed
				// as well.
				if(movTot.getIdBanco() != null){
					conta.setBanco(movTot.getIdBanco());
				}
				if(movTot.getCdAgencia() != null){
					conta.setAgencia(movTot.getCdAgencia().trim());
				}
				if(movTot.getCdConta() != null){
					conta.setConta(movTot.getCdConta().trim());
				}
				if(movTot.getDvConta() != null){
					conta.setDigitoConta(movTot.getDvConta().trim());
				}

				movimento.setConta(conta);

				TipoClearing tipoClearing = new TipoClearing();
				tipoClearing.setCodigo(movTot.getCdClearing());
				tipoClearing.setDescricao(movTot.getDsClearing());

				movimento.setCodigoClearing(tipoClearing);

				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(movTot.getCdCotista().trim());


				movimento.setCotista(cotista);

				// The checking status is resolved from the raw status code through
				// CodigoConferencia.
				movimento.setCodigoConferencia(CodigoConferencia.getCodigoConferencia(movTot.getCdStatus()));

				// Typed value and quantity come straight from the reply, with no pattern rules,
				// and stay unset when absent.
				if(movTot.getVlDigitado() != null){
					movimento.setValorDigitado(movTot.getVlDigitado());
				}

				if(movTot.getQtCotasDigitada() != null){
					movimento.setQuantidadeDeCotasDigitada(movTot.getQtCotasDigitada());
				}

				if(movTot.getDtLiqFisica() != null){
					movimento.setDataLiquidacaoFisica(movTot.getDtLiqFisica().toGregorianCalendar().getTime());

				}
				if(movTot.getDtLiqFinanceira() != null){
					movimento.setDataLiquidacaoFinanceira(movTot.getDtLiqFinanceira().toGregorianCalendar().getTime());
				}


				// The checking user comes from CdUsuarioConferencia and is always created, even
				// with a null code.
				Usuario usuarioConferente = new Usuario();
				usuarioConferente.setCodigoExterno(movTot.getCdUsuarioConferencia());
				movimento.setUsuarioConferente(usuarioConferente);

				 cdUsuarioDigitador = movTot.getCdUsuarioDigitacao();
				Usuario usuarioDigitador = new Usuario();
				usuarioDigitador.setCodigoExterno(cdUsuarioDigitador);
				movimento.setUsuarioDigitador(usuarioDigitador);

				Fundo fundo = new Fundo();

				// The fund code is trimmed with no null check, so every reply item must carry one,
				// as with the cotista code above.
				fundo.setIdFundoExterno(movTot.getCdFundo().trim());
				movimento.setFundo(fundo);

				listaMovimentosConferencia.add(movimento);

			}

		} else if (!"EJCOT-0001".equals(response.getResponseMessages()
				.getMessage().get(0).getCode())) {
			throw new MovimentacaoException(
				"Código de retorno diferente de sucesso/registro não encontrado. Code:"
					+ response.getResponseMessages().getMessage().get(0).getCode(),
					response.getResponseMessages().getMessage().get(0).getDesc());
		} else {
			// Not-found yields an empty list, so this method never returns null.
			listaMovimentosConferencia = new ArrayList<MovimentoConferencia>();
		}


		return listaMovimentosConferencia;
	}

	/**
	 * Método setter da Url Web Service movimentoFeitoConferido
	 *
	 * @param pUrlWebServiceMovimentoFeitoConferido Url do Web Service de Movimentos Feitos/Conferidos
	 */
	public void setUrlWebServiceMovimentoFeitoConferido(
			String pUrlWebServiceMovimentoFeitoConferido) {
		this.urlWebServiceMovimentoFeitoConferido = pUrlWebServiceMovimentoFeitoConferido;
	}




}
