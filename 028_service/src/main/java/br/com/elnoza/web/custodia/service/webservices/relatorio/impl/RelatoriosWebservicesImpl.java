/*
 * Calls three remote SOAP services, one for IOF rate, one for benchmark return and one for holder
 * positions, and maps their replies into the report beans. Each public method follows the same
 * path: build a fresh service stub, attach the header handler resolver, get the SOAP 1.1 port,
 * point it at the endpoint URL held in a field, fill binding data and the message-control header,
 * set a filter, invoke, and check the first response message code. Only the code "EJCOT-0000" lets
 * the method map data; any other code ends in a RelatorioCustodiaServiceException carrying that
 * code. The three URL fields are the only state shared between calls and must be set through the
 * setters before the matching methods run.
 */
package br.com.elnoza.web.custodia.service.webservices.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosBenchmark;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosIOF;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.relatorio.IRelatoriosWebservices;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.aliquotaiofnota.AliquotaIofNotaPort;
import webservices.cot.totvs.aliquotaiofnota.AliquotaIofNotaPortService;
import webservices.cot.totvs.aliquotaiofnota.ConsultaAliquotaIofNotaRequest;
import webservices.cot.totvs.aliquotaiofnota.ConsultaAliquotaIofNotaResponse;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaFundoRequest;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaFundoResponse;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaNotaDetailRequest;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaNotaDetailResponse;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaNotaRequest;
import webservices.cot.totvs.posicaocotista.ConsultarPosicaoCotistaNotaResponse;
import webservices.cot.totvs.posicaocotista.PosicaoCotistaServicePort;
import webservices.cot.totvs.posicaocotista.PosicaoCotistaServicePortService;
import webservices.cot.totvs.rentabilidadebenchmarknota.ConsultarRentabilidadeNotaRequest;
import webservices.cot.totvs.rentabilidadebenchmarknota.ConsultarRentabilidadeNotaResponse;
import webservices.cot.totvs.rentabilidadebenchmarknota.RentabilidadeBenchmarkNotaPort;
import webservices.cot.totvs.rentabilidadebenchmarknota.RentabilidadeBenchmarkNotaPortService;

/**
 * Classe responsável por consumir os serviços da TOTVS para obter os dados necessários para relatórios.
 */
public class RelatoriosWebservicesImpl implements IRelatoriosWebservices {

	/**
	 * Endpoint address for the IOF rate query; read on every call to obterAliquotaIOF, so a change
	 * through its setter takes effect on the next call.
	 */
	private String urlWebServiceConsultarIOF;

	/**
	 * Endpoint address for the benchmark return query, read on every call to
	 * consultarRentabilidadeBenchmark.
	 */
	private String urlWebServiceBenchmark;

	/**
	 * Endpoint address shared by the three position queries: holder by fund, notes of a fund, and
	 * note detail.
	 */
	private String urlWebServicePosicaoCotistaFundo;


	/**
	 * Queries the IOF rate and day count for one note of a holder, identified by the holder's
	 * external id plus the note and application-note ids; returns a filled DadosIOF or throws, so
	 * the null it starts with never reaches the caller.
	 */
	@Override
    public DadosIOF obterAliquotaIOF(Cotista cotista, Long idNota, Long idNotaAplicacao) {
		DadosIOF dadosIOF = null;

		//preenchendo objeto de requisição
		AliquotaIofNotaPortService service = new AliquotaIofNotaPortService();
    	// The handler resolver is set before the port is requested, because a JAX-WS service
    	// applies its resolver only to ports created after it is set.
    	service.setHandlerResolver(new HeaderHandlerResolver());

		// The endpoint address put just below replaces the address the stub would otherwise use,
		// so the configured field decides which server is called.
		AliquotaIofNotaPort port = service.getAliquotaIofNotaPortSoap11();

        ((BindingProvider) port).getRequestContext().put(
		      BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
		      urlWebServiceConsultarIOF
		);

        //Preenchendo elementos do Binding
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

		// Every request carries a message-control block built by the shared header factory,
		// alongside the binding data filled on the port just above.
		ConsultaAliquotaIofNotaRequest request = new ConsultaAliquotaIofNotaRequest();
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

		ConsultaAliquotaIofNotaRequest.Filtro filtro = new ConsultaAliquotaIofNotaRequest.Filtro();
		// The service is keyed by the holder's external id, not by any internal id of the Cotista
		// bean.
		filtro.setCdCotista(cotista.getIdCotistaExterno());
		filtro.setIdNota(idNota);
		filtro.setIdNotaAplicacao(idNotaAplicacao);

		request.setFiltro(filtro);
		//invocando serviço
		ConsultaAliquotaIofNotaResponse response = port.consultaAliquotaIofNota(request);

		// Only the first response message is inspected; its code alone decides success or failure.
		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();

		if("EJCOT-0000".equals(codigoRetorno)){
			// Both the rate and the day count come from the same iof element of the response.
			dadosIOF = new DadosIOF();
			dadosIOF.setValorIOF(response.getIof().getVlAliquotaIof());
			dadosIOF.setQtdDiasIOF(response.getIof().getQtdDiasIof());
		} else {
			// The service's return code is passed into the exception so callers can tell which
			// failure the remote side reported.
			throw new RelatorioCustodiaServiceException("Erro na obten\ufffd\ufffdo da al\ufffdquota do IOF.", codigoRetorno);
		}

		return dadosIOF;
	}

	/**
	 * Queries the benchmark return for an index between the application date and the position
	 * date, stores the value back into the given DadosBenchmark and also returns it.
	 */
	@Override
	public BigDecimal consultarRentabilidadeBenchmark(DadosBenchmark dadosBenchmark){

		BigDecimal valorRentabilidade = null;

		//preenchendo objeto de requisição
		RentabilidadeBenchmarkNotaPortService service = new RentabilidadeBenchmarkNotaPortService();
    	// As in the IOF query, the resolver has to be in place before the port is obtained.
    	service.setHandlerResolver(new HeaderHandlerResolver());

    	RentabilidadeBenchmarkNotaPort port = service.getRentabilidadeBenchmarkNotaPortSoap11();

        ((BindingProvider) port).getRequestContext().put(
		      BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
		      urlWebServiceBenchmark
		);

        //Preenchendo elementos do Binding
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ConsultarRentabilidadeNotaRequest request = new ConsultarRentabilidadeNotaRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        // The filter is filled in steps: index code, then the three dates inside the try block,
        // then the day-count mode and local id after it.
        ConsultarRentabilidadeNotaRequest.Filtro filtro = new ConsultarRentabilidadeNotaRequest.Filtro();

        filtro.setCdIndexador(dadosBenchmark.getCdIndexador());

		try {

			// The calendar uses the default time zone, so the day taken from each Date is the
			// local calendar day.
			Calendar calendar = GregorianCalendar.getInstance();

			calendar.setTime(dadosBenchmark.getDataPosicao()); //setando a data de referência da posição
			// Calendar.MONTH is zero-based, hence the +1; for a position date of 15 March it
			// returns 2, sent as month 3. Hour, minute, second, millisecond and the time-zone
			// offset are all passed as 0, so only the day matters.
			XMLGregorianCalendar xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
																											  calendar.get(Calendar.MONTH)+1,
																											  calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);

			filtro.setDtAtual(xmlGregorianCalendar);
			// The end date is the same object as the current date, so both carry the position
			// date.
			filtro.setDtFim(filtro.getDtAtual());

			// The same calendar is reused; setting the application date overwrites the position
			// date, which has already been copied into the filter.
			calendar.setTime(dadosBenchmark.getDataAplicacao());
			xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
			  										  											 calendar.get(Calendar.MONTH)+1,
			  										  											 calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);

			filtro.setDtInicio(xmlGregorianCalendar);

		} catch (DatatypeConfigurationException exception) {
			// A failure to create the XML datatype factory is wrapped so callers only see the
			// service's own exception type.
			throw new RelatorioCustodiaServiceException("Erro na processamento das datas para o benchmark.", exception);
		}

        // The day-count mode is sent by its code, so dadosBenchmark must have a non-null mode
        // here.
        filtro.setIcUcCalcDias(dadosBenchmark.getModoContagemDias().getCodigo());
        filtro.setIdLocal(dadosBenchmark.getIdLocal());

		request.setFiltro(filtro);
		//invocando serviço
		ConsultarRentabilidadeNotaResponse response = port.consultarRentabilidadeNota(request);

		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();

		if("EJCOT-0000".equals(codigoRetorno)){
			valorRentabilidade = response.getRentabilidade().getVlRentBenchmark();

			// The benchmark bean is updated in place as a side effect, in addition to the return
			// value.
			dadosBenchmark.setValorRentabilidade(valorRentabilidade);

		} else {
			throw new RelatorioCustodiaServiceException("Erro na obten\ufffd\ufffdo da rentabilidade do benchmark.", codigoRetorno);
		}

		// Reached only on success, so the value returned is the one read from the response.
		return valorRentabilidade;
	}


	/**
	 * Fetches every fund position of a holder at a date and turns each response row into a
	 * PosicaoCotistaFundo holding a PosicaoFundo, a Fundo with its Administrador, and a single
	 * PosicaoNota.
	 */
	@Override
    public List<PosicaoCotistaFundo> obterPosicaoCotista(Cotista pCotista,
			Date pDataPosicao, String posicaoOnline) {

		// preenchendo objeto de requisição
		PosicaoCotistaServicePortService service = new PosicaoCotistaServicePortService();
		// Same set-up order as the other queries: resolver first, then port, endpoint, binding
		// data and header.
		service.setHandlerResolver(new HeaderHandlerResolver());

		PosicaoCotistaServicePort port = service.getPosicaoCotistaServicePortSoap11();

		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServicePosicaoCotistaFundo);

		// Preenchendo elementos do Binding
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

		ConsultarPosicaoCotistaFundoRequest request = new ConsultarPosicaoCotistaFundoRequest();
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

		ConsultarPosicaoCotistaFundoRequest.Filtro filtro = new ConsultarPosicaoCotistaFundoRequest.Filtro();
		// The filter holds the holder's external id, the position date and the posicaoOnline flag
		// as given.
		filtro.setCdCotista(pCotista.getIdCotistaExterno());

		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(pDataPosicao); //setando a data de referência da posição
		XMLGregorianCalendar xmlGregorianCalendar;
		try {
			// Same date conversion as the benchmark query: month +1, time and offset zero.
			xmlGregorianCalendar = DatatypeFactory.newInstance()
					.newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH) + 1,
							calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);
		} catch (DatatypeConfigurationException exception) {
			throw new RelatorioCustodiaServiceException(
					"Erro na processamento das datas para obter a posi\ufffd\ufffdo cotista.",
					exception);
		}

		filtro.setDtPosicao(xmlGregorianCalendar);
		filtro.setIcSnUltimaPosicao(posicaoOnline);

		request.setFiltro(filtro);
		// invocando serviço
		ConsultarPosicaoCotistaFundoResponse response = port.consultarPosicaoCotistaFundo(request);

		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
		// The description of the first message is kept because it becomes the exception message on
		// failure, unlike the other methods, which use a fixed text.
		String descRetorno = response.getResponseMessages().getMessage().get(0).getDesc();

		// On success an empty list is returned when the response has no rows.
		List<PosicaoCotistaFundo> listaPosicaoCotistaFundo = new ArrayList<PosicaoCotistaFundo>();
		if ("EJCOT-0000".equals(codigoRetorno)) {
			// Each row yields new bean objects; nothing is shared between rows.
			for (ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo cotistaFundo : response.getListCotistaFundo().getCotistaFundo()) {
				PosicaoCotistaFundo posicaoCotistaFundo = new PosicaoCotistaFundo();
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();

				if (cotistaFundo.getCdFundo() != null) {
					fundo.setIdFundoExterno(cotistaFundo.getCdFundo());
				}
				fundo.setRazaoSocial(cotistaFundo.getNmCliente());
				if (Double.valueOf(cotistaFundo.getNoCnpjFundo()) != null) {
					// The fund CNPJ arrives as a number, is cut to a long and padded with zeros to
					// 14 digits; a value of 123 becomes "00000000000123" before Cnpj.valueOf
					// parses it.
					Cnpj cnpj = Cnpj.valueOf(String.format("%014d", Double.valueOf(cotistaFundo.getNoCnpjFundo()).longValue()));
					fundo.setCnpj(cnpj);
				}

				// An Administrador is always attached to the fund, even when the response brings
				// neither its code nor its name.
				Administrador administrador = new Administrador();
				if (cotistaFundo.getCdAdministrador() != null) {
					administrador.setCodigoAdministrador(cotistaFundo.getCdAdministrador());
				}
				if (cotistaFundo.getNmAdministrador() != null) {
					administrador.setRazaoSocial(cotistaFundo.getNmAdministrador());
				}

				fundo.setAdministrador(administrador);

				posicaoFundo.setFundo(fundo);

				// The XML date is converted through GregorianCalendar to a plain Date.
				if (cotistaFundo.getDtPosicao() != null) {
					posicaoFundo.setDataPosicao(cotistaFundo.getDtPosicao().toGregorianCalendar().getTime());
				}
				if (cotistaFundo.getVlCota() != null) {
					posicaoFundo.setValorCotaFechamento(cotistaFundo.getVlCota());
				}
				// "A" marks the position as open and "F" as closed; any other value leaves the
				// aberto flag untouched.
				if (cotistaFundo.getIcAfPosicao().equals("A")) {
					posicaoFundo.setAberto(true);
				}
				else if (cotistaFundo.getIcAfPosicao().equals("F")) {
					posicaoFundo.setAberto(false);
				}

				// The holder totals are filled from the blocked figures of the row: blocked
				// quantity, blocked gross value and blocked net value.
				if (cotistaFundo.getQtCotasBloqueadas() != null) {
					posicaoCotistaFundo.setQuantidadeTotalCotasCotistaFundo(cotistaFundo.getQtCotasBloqueadas());
				}
				if (cotistaFundo.getVlBrutoBloqueado() != null) {
					posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(cotistaFundo.getVlBrutoBloqueado());
				}
				if (cotistaFundo.getVlLiquidoBloqueado() != null) {
					posicaoCotistaFundo.setValorTotalLiquidoCotistaFundo(cotistaFundo.getVlLiquidoBloqueado());
				}

				posicaoCotistaFundo.setPosicaoFundo(posicaoFundo);

				// Each fund position gets a list with exactly one note, built from the row's own
				// values, not from a separate note query.
				List<PosicaoNota> listaPosicaoNota = new ArrayList<PosicaoNota>();
				PosicaoNota posicaoNota = new PosicaoNota();

				if (cotistaFundo.getVlAplicacao() != null) {
					posicaoNota.setValorAplicacao(cotistaFundo.getVlAplicacao());
				}
				if (cotistaFundo.getVlCorrigido() != null) {
					posicaoNota.setValorCorrigidoCota(cotistaFundo.getVlCorrigido());
				}
				if (cotistaFundo.getVlIr() != null) {
					posicaoNota.setValorIR(cotistaFundo.getVlIr());
				}
				if (cotistaFundo.getVlIof() != null) {
					posicaoNota.setValorIOF(cotistaFundo.getVlIof());
				}
				if (cotistaFundo.getVlLiquidoResg() != null) {
					posicaoNota.setValorLiquido(cotistaFundo.getVlLiquidoResg());
				}

				// The row's share quantity is stored on a Movimento attached to that single note.
				Movimento movimento = new Movimento();

				if (cotistaFundo.getQtdCotas() != null) {
					movimento.setQuantidadeDeCotasDigitada(cotistaFundo.getQtdCotas());
				}

				posicaoNota.setMovimento(movimento);

				listaPosicaoNota.add(posicaoNota);

				posicaoFundo.setPosicaoNota(listaPosicaoNota);

				listaPosicaoCotistaFundo.add(posicaoCotistaFundo);
			}

			return listaPosicaoCotistaFundo;
		} else {
			// Failure uses the service's own description as message together with its code.
			throw new RelatorioCustodiaServiceException(descRetorno, codigoRetorno);
		}
	}



	/**
	 * Lists the notes a holder has in one fund at a date, one PosicaoNota with its Movimento per
	 * response row; the fund is matched by its external id.
	 */
	@Override
    public List<PosicaoNota> obterPosicaoNota(Cotista pCotista, Date pDataPosicao, Fundo fundo, String posicaoOnline) {

		// preenchendo objeto de requisição
		PosicaoCotistaServicePortService service = new PosicaoCotistaServicePortService();
    	service.setHandlerResolver(new HeaderHandlerResolver());

    	PosicaoCotistaServicePort port = service.getPosicaoCotistaServicePortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,	urlWebServicePosicaoCotistaFundo);

        //Preenchendo elementos do Binding
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ConsultarPosicaoCotistaNotaRequest request = new ConsultarPosicaoCotistaNotaRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
        
        ConsultarPosicaoCotistaNotaRequest.Filtro filtro = new ConsultarPosicaoCotistaNotaRequest.Filtro();
        filtro.setCdCotista(pCotista.getIdCotistaExterno());

        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(pDataPosicao); //setando a data de referência da posição
        XMLGregorianCalendar xmlGregorianCalendar;
		try {
			xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR), 
																						   calendar.get(Calendar.MONTH)+1, 
																						   calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);
		} catch (DatatypeConfigurationException exception) {
			throw new RelatorioCustodiaServiceException("Erro na processamento das datas para obter a posi\ufffd\ufffdo cotista.", exception);
		}
        
        filtro.setDtPosicao(xmlGregorianCalendar);
        filtro.setIcSnUltimaPosicao(posicaoOnline);        
        // Narrows the query to one fund, so fundo and its external id must be supplied.
        filtro.setCdFundo(fundo.getIdFundoExterno());
        
        request.setFiltro(filtro);
 		//invocando serviço
        ConsultarPosicaoCotistaNotaResponse response = port.consultarPosicaoCotistaNota(request);
 		
		// Only the first message's code is checked; no description is kept here.
		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
 		
		List<PosicaoNota> listaPosicaoNota = new ArrayList<PosicaoNota>();
 	 	if("EJCOT-0000".equals(codigoRetorno)){
 	 		
			// Rows are mapped in the order the service returns them.
			for (ConsultarPosicaoCotistaNotaResponse.ListCotistaNota.CotistaNota cotistaNota : response.getListCotistaNota().getCotistaNota()){
				
				PosicaoNota posicaoNota = new PosicaoNota();

				// The note id and physical settlement date go onto the Movimento, which is what
				// obterDetalhePosicaoNota later reads to query the note detail.
				Movimento movimento = new Movimento();
				if (Long.valueOf(cotistaNota.getIdNota()) != null) {
					movimento.setIdNota(cotistaNota.getIdNota());
				}
				
				if(cotistaNota.getDtLiquidacaoFisica() !=  null){
					movimento.setDataLiquidacaoFisica(cotistaNota.getDtLiquidacaoFisica().toGregorianCalendar().getTime());
				}									

				if (cotistaNota.getQtdCotas() != null) {
					movimento.setQuantidadeDeCotasDigitada(cotistaNota.getQtdCotas());
				}
				
				// The note's return percentage is stored in the Movimento's valorRendimento field.
				if (cotistaNota.getPcRentabNota() != null) {
					movimento.setValorRendimento(cotistaNota.getPcRentabNota());
				}
				
				if (cotistaNota.getVlCorrigido() != null) {
					posicaoNota.setValorCorrigidoCota(cotistaNota.getVlCorrigido());
				}
				
				if (cotistaNota.getVlIr() != null) {
					posicaoNota.setValorIR(cotistaNota.getVlIr());
				}
				
				if (cotistaNota.getVlIof() != null) {
					posicaoNota.setValorIOF(cotistaNota.getVlIof());
				}
				
				if (cotistaNota.getVlLiquidoResg() != null) {
					posicaoNota.setValorLiquido(cotistaNota.getVlLiquidoResg());
				}
				
				if (cotistaNota.getVlAplicacao() != null) {
					posicaoNota.setValorAplicacao(cotistaNota.getVlAplicacao());
				}
				
				posicaoNota.setMovimento(movimento);

				listaPosicaoNota.add(posicaoNota);
			}
 	 	} else {
 			// A fixed message is used on failure, with the service's code.
 			throw new RelatorioCustodiaServiceException("Erro na obten\ufffd\ufffdo das posi\ufffd\ufffdes notas do fundo.", codigoRetorno);
 		}		
		return listaPosicaoNota;
    }
	
	/**
	 * Enriches the given PosicaoNota with the note detail at a date and returns the same object;
	 * it needs posicaoNota and its Movimento non-null because the note id is read from it.
	 */
	@Override
    public PosicaoNota obterDetalhePosicaoNota(PosicaoNota posicaoNota, Date pDataPosicao, String posicaoOnline) {

		// preenchendo objeto de requisição
		PosicaoCotistaServicePortService service = new PosicaoCotistaServicePortService();
    	service.setHandlerResolver(new HeaderHandlerResolver());

    	PosicaoCotistaServicePort port = service.getPosicaoCotistaServicePortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,	urlWebServicePosicaoCotistaFundo);

        //Preenchendo elementos do Binding
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ConsultarPosicaoCotistaNotaDetailRequest request = new ConsultarPosicaoCotistaNotaDetailRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
        
        ConsultarPosicaoCotistaNotaDetailRequest.Filtro filtro = new ConsultarPosicaoCotistaNotaDetailRequest.Filtro();

        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(pDataPosicao); //setando a data de referência da posição
        XMLGregorianCalendar xmlGregorianCalendar;
		try {
			xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR), 
																							calendar.get(Calendar.MONTH)+1, 
																							calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0);
		} catch (DatatypeConfigurationException exception) {
			throw new RelatorioCustodiaServiceException("Erro na processamento das datas para obter o detalhe da nota.", exception);
		}
        
        filtro.setDtPosicao(xmlGregorianCalendar);
        filtro.setIcSnUltimaPosicao(posicaoOnline);        
        // The note is identified only by the id on its Movimento, typically set by
        // obterPosicaoNota.
        filtro.setIdNota(posicaoNota.getMovimento().getIdNota());
        
        request.setFiltro(filtro);
 		//invocando serviço
		ConsultarPosicaoCotistaNotaDetailResponse response = port.consultarPosicaoCotistaNotaDetail(request);
 		
		String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
 	 	if("EJCOT-0000".equals(codigoRetorno)){
 	 		
			// Every detail row writes into the same posicaoNota, so with several rows the values
			// of the last row win for each field it carries.
			for (ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail.CotistaNotaDetail cotistaNotaDetail : response.getListCotistaNotaDetail().getCotistaNotaDetail()){
				
				if(cotistaNotaDetail.getDtAplicacao() != null){
					// The application date is converted from the XML date to a plain Date.
					posicaoNota.setDataAplicacao(cotistaNotaDetail.getDtAplicacao().toGregorianCalendar().getTime());
				}
				if(cotistaNotaDetail.getVlCotaAplicacao() != null){
					// valorAplicacao is first set from the application share value and later
					// replaced by the original value when the row has one.
					posicaoNota.setValorAplicacao(cotistaNotaDetail.getVlCotaAplicacao());
				}
				// The existing Movimento is reused so fields set earlier, such as the note id, are
				// kept.
				Movimento movimento = posicaoNota.getMovimento();
				if(movimento == null){
					movimento = new Movimento();
				}
				// A new Conta is built on every row and replaces the previous one, even when
				// agency, account and bank are all absent.
				Conta conta = new Conta();
				if (cotistaNotaDetail.getCdAgencia() != null){
					conta.setAgencia(cotistaNotaDetail.getCdAgencia());
				}
				if (cotistaNotaDetail.getNmContaCorrente() != null){
					conta.setConta(cotistaNotaDetail.getNmContaCorrente());
				}
				if (cotistaNotaDetail.getCdBanco() != null){
					conta.setNomeBanco(cotistaNotaDetail.getCdBanco());
				}	
				movimento.setConta(conta);
				
				if (cotistaNotaDetail.getDtUltAniversario() != null){
					posicaoNota.setDataUltimoAniversario(cotistaNotaDetail.getDtUltAniversario().toGregorianCalendar().getTime());
				}
				if (cotistaNotaDetail.getPcRentabNota() != null){
					movimento.setValorRendimento(cotistaNotaDetail.getPcRentabNota());
				}
				if (cotistaNotaDetail.getDtProxAniversario() != null){
					posicaoNota.setDataProximoAniversario(cotistaNotaDetail.getDtProxAniversario().toGregorianCalendar().getTime());
				}
				if (cotistaNotaDetail.getVlOriginal() != null){
					posicaoNota.setValorAplicacao(cotistaNotaDetail.getVlOriginal()); 
				}
				if (cotistaNotaDetail.getPcRentabBenchmark() != null){
					posicaoNota.setPcBenchmark(cotistaNotaDetail.getPcRentabBenchmark()); 
				}
				if (cotistaNotaDetail.getCdCustodia() != null){
					posicaoNota.setDescricaoCustodia(cotistaNotaDetail.getCdCustodia());
				}
				if (cotistaNotaDetail.getVlIr() != null){
					posicaoNota.setValorIR(cotistaNotaDetail.getVlIr());
				}
				if (cotistaNotaDetail.getVlIof() != null){
					posicaoNota.setValorIOF(cotistaNotaDetail.getVlIof()); 
				}
				if (cotistaNotaDetail.getVlCotaAplicacao() != null){
					// The application share value is stored on the Movimento as well, next to its
					// use on the note above.
					movimento.setValorCota(cotistaNotaDetail.getVlCotaAplicacao());
				}
				// A TipoClearing is always attached, with its code filled only when the row has
				// one.
				TipoClearing tipoClearing = new TipoClearing();
				if(cotistaNotaDetail.getCdClearing() != null){
					tipoClearing.setCodigo(cotistaNotaDetail.getCdClearing());
				}
				movimento.setCodigoClearing(tipoClearing);
				if (cotistaNotaDetail.getVlCotaAplicacaoOriginal() != null){
					movimento.setValorCotaOriginal(cotistaNotaDetail.getVlCotaAplicacaoOriginal());
				}
				// A new PosicaoFundo and Fundo are built each row to carry the IOF and income-tax
				// data, replacing any PosicaoFundo the note held before.
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();
				FundoIOF fundoIOF = new FundoIOF();
				if(cotistaNotaDetail.getQtdDiasIof() != null){
					// Day counts arrive as numeric objects and are narrowed to int.
					fundoIOF.setQuantDiasDecorridoIOF(cotistaNotaDetail.getQtdDiasIof().intValue());	
				}
				if(cotistaNotaDetail.getPcAliquotaIof() != null){
					fundoIOF.setAliquotaResgate(cotistaNotaDetail.getPcAliquotaIof());	
				}
				fundo.setFundoIOF(fundoIOF);
				FundoIR fundoIR = new FundoIR();
				if (cotistaNotaDetail.getDtProxResgateIr() != null){
					fundoIR.setDataFimIR(cotistaNotaDetail.getDtProxResgateIr().toGregorianCalendar().getTime());
				}
				if (cotistaNotaDetail.getDtProxAliquota() != null){
					fundoIR.setDataProximaAliquotaIR(cotistaNotaDetail.getDtProxAliquota().toGregorianCalendar().getTime());
				}
				if (cotistaNotaDetail.getPcAliquotaIr() != null){
					fundoIR.setPercentualAliquota(cotistaNotaDetail.getPcAliquotaIr());
				}
				if (cotistaNotaDetail.getPrazoDecorridoIR() != null){
					fundoIR.setQuantDiasDecorridoIR(cotistaNotaDetail.getPrazoDecorridoIR().intValue());
				}
				fundo.setFundoIR(fundoIR);
				posicaoFundo.setFundo(fundo);
				// The Movimento is set back on the note so a newly created one is attached.
				posicaoNota.setMovimento(movimento);
				posicaoNota.setPosicaoFundo(posicaoFundo);
				
				// A PerformanceFee is always attached, with its value filled only when present.
				PerformanceFee performanceFee = new PerformanceFee();
				if (cotistaNotaDetail.getVlPerformanceFee() != null){
					performanceFee.setValorPerformanceFee(cotistaNotaDetail.getVlPerformanceFee());
				}
				posicaoNota.setPerformanceFee(performanceFee);
			}
			
			// Returns the same object that was passed in, now updated; with no detail rows it
			// comes back unchanged.
			return posicaoNota;
 	 	} else {
 			// Same fixed message as the note list query, with the service's code.
 			throw new RelatorioCustodiaServiceException("Erro na obten\ufffd\ufffdo das posi\ufffd\ufffdes notas do fundo.", codigoRetorno);
 		}
    }	

	/**
	 * @param urlWebServiceConsultarIOF the urlWebServiceConsultarIOF to set
	 */
	public void setUrlWebServiceConsultarIOF(final String urlWebServiceConsultarIOF) {
		// Stored as given; the value is only used when obterAliquotaIOF builds its port.
		this.urlWebServiceConsultarIOF = urlWebServiceConsultarIOF;
	}

	/**
	 * @param urlWebServiceBenchmark the urlWebServiceBenchmark to set
	 */
	public void setUrlWebServiceBenchmark(String urlWebServiceBenchmark) {
		// Stored as given and used on the next benchmark query.
		this.urlWebServiceBenchmark = urlWebServiceBenchmark;
	}

	/**
	 * @return the urlWebServicePosicaoCotistaFundo
	 */
	public String getUrlWebServicePosicaoCotistaFundo() {
		// Only the position endpoint has a getter; the other two URLs are write-only here.
		return urlWebServicePosicaoCotistaFundo;
	}

	/**
	 * @param urlWebServicePosicaoCotistaFundo the urlWebServicePosicaoCotistaFundo to set
	 */
	public void setUrlWebServicePosicaoCotistaFundo(
			String urlWebServicePosicaoCotistaFundo) {
		// Shared by obterPosicaoCotista, obterPosicaoNota and obterDetalhePosicaoNota.
		this.urlWebServicePosicaoCotistaFundo = urlWebServicePosicaoCotistaFundo;
	}
}
