package br.com.elnoza.web.custodia.service.webservices.dadoscotista.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoLimite;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.dadoscotista.ICotistaWebServices;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang.StringUtils;

import webservices.cot.totvs.contaexterna.ConsultarContaPorLiquidacaoRequest;
import webservices.cot.totvs.contaexterna.ConsultarContaPorLiquidacaoResponse;
import webservices.cot.totvs.contaexterna.ContaPorLiquidacao;
import webservices.cot.totvs.contaexterna.ManContaExternaPort;
import webservices.cot.totvs.contaexterna.ManContaExternaPortService;
import webservices.cot.totvs.prevalidarcotista.PreValidarCotistaMovPort;
import webservices.cot.totvs.prevalidarcotista.PreValidarCotistaMovPortService;
import webservices.cot.totvs.prevalidarcotista.PreValidarCotistaMovRequest;
import webservices.cot.totvs.prevalidarcotista.PreValidarCotistaMovResponse;
import webservices.cot.totvs.prevalidarfundoxcotista.PreValidarFundoxCotistaPort;
import webservices.cot.totvs.prevalidarfundoxcotista.PreValidarFundoxCotistaPortService;
import webservices.cot.totvs.prevalidarfundoxcotista.PreValidarFundoxCotistaRequest;
import webservices.cot.totvs.prevalidarfundoxcotista.PreValidarFundoxCotistaResponse;

/**
 * Classe de implementacao dos web services do cotista.
 * 
 */
public class CotistaWebServicesImpl implements ICotistaWebServices {
	
	/** constante sim. */
	private static final String SIM = "S";
	
	/** log manager. */
	private ILogManager logManager;
	
	/** url web service validar cotista. */
	private String urlWebServiceValidarCotista;
	
	/** url web service validar cotista fundo. */
	private String urlWebServiceValidarCotistaFundo;
	
	/** url web service contas externas. */
	private String urlWebServiceContasExternas;
	
	/**
	 * Obtem o detalhe do cotista.
	 * 
	 * @param cotista - cotista
	 * 
	 * @return o cotista com o detalhamento
	 * 
	 * @throws DadosCotistaServiceException dados cotista service exception
	 */
	@Override
	public Cotista obterDetalheCotista(Cotista cotista) throws DadosCotistaServiceException {
	
		// The returned object is the argument itself, changed in place, so the caller's instance
		// gets the person, distributor and flags.
		Cotista cotistaRetorno = cotista;
				
		//preenche as informacoes do webservice (nome da operacao, servico, operation etc)
		PreValidarCotistaMovPortService service = new PreValidarCotistaMovPortService();
		
		// The header handler must be set on the service before the port is created, or the port is
		// built without it.
		service.setHandlerResolver(new HeaderHandlerResolver());
		
		PreValidarCotistaMovPort port = service.getPreValidarCotistaMovPortSoap11();
	
		//define o endereco externo do webservice e o preenche o usuario e senha do header
		Map<String, Object> requestContext = ((BindingProvider)port).getRequestContext();
		
		//endereco do webservice
		requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServiceValidarCotista);
		
		//preenche na port o usuario e senha que sera que sera enviado no cabecario
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);
		
		// Only the setup is logged; the result of the call is not.
		logManager.info(this, "Dados preenchidos para a chamada.");
		
		PreValidarCotistaMovRequest preValidarCotistaRequest = new PreValidarCotistaMovRequest();
		
		//dados do cabecalho da requisicao
		preValidarCotistaRequest.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		
		//dados de filtro da requisicao
		PreValidarCotistaMovRequest.Filtro filtro = new PreValidarCotistaMovRequest.Filtro();
		filtro.setCdCotista(cotista.getIdCotistaExterno());
		preValidarCotistaRequest.setFiltro(filtro);
		
		// Both catches wrap into DadosCotistaServiceException; the RemoteException branch comes
		// first so it is not taken by the generic Exception branch.
		try {
			//execucao da chamada e obtencao da resposta
			PreValidarCotistaMovResponse response = port.preValidarCotistaMov(preValidarCotistaRequest);
			
			// Only the first response message decides the outcome; an empty message list throws
			// and is wrapped by the generic catch.
			String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
			
			// "EJCOT-0000" fills the given cotista in place and returns it; "EJCOT-0001" returns
			// null; any other code is raised and wrapped.
			if ("EJCOT-0000".equals(codigoRetorno)) {
			
				PreValidarCotistaMovResponse.Cotista dadosCotista = response.getCotista();
				
				// A null CNPJ alone decides the person type; if the CPF is also null, the next
				// lines throw and the call ends in DadosCotistaServiceException.
				if (dadosCotista.getNoCnpj() == null) {
					PessoaFisica pessoa = new PessoaFisica();
					
					// The CPF is built from the number's double value in plain notation, so no
					// exponent reaches Cpf.valueOf; digits beyond what a double holds exactly
					// would be altered, and leading zeros are not kept.
					pessoa.setTipoPessoa(TipoPessoa.FISICA);
					//converte o numero do cpf para texto sem notacao cientifica
					pessoa.setCpf(Cpf.valueOf(new BigDecimal(dadosCotista.getNoCpf().doubleValue()).toPlainString()));
					pessoa.setNome(dadosCotista.getNmCotista());
					
					cotistaRetorno.setPessoa(pessoa);
					
				} else {
					
					PessoaJuridica pessoa = new PessoaJuridica();
					
					// As with the CPF, the CNPJ goes through a double and toPlainString, so the
					// text has no exponent and no leading zeros.
					pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
					//converte o numero do cnpj para texto sem notacao cientifica
					pessoa.setCnpj(Cnpj.valueOf(new BigDecimal(dadosCotista.getNoCnpj().doubleValue()).toPlainString()));
					pessoa.setRazaoSocial(dadosCotista.getNmCotista());
					
					cotistaRetorno.setPessoa(pessoa);
				}
				
				String codigoDistribuidor = response.getCotista().getCdDistribuidor();
				
				//preenche o distribuidor somente quando informado no retorno
				if (!StringUtils.isEmpty(codigoDistribuidor)) {
					Distribuidor distribuidor = new Distribuidor();
					distribuidor.setCodigoExterno(codigoDistribuidor.trim());
					// The distributor name is trimmed without a null check, so a code sent without
					// a name fails the whole call.
					distribuidor.setNomeFantasia(dadosCotista.getNmDistribuidor().trim());
					cotistaRetorno.setDistribuidor(distribuidor);
				}
				
				//preenche informacoes do cotista
				cotistaRetorno.setAtivo(SIM.equals(dadosCotista.getIcSnAtivo()));
				// The flags are true only for an exact "S"; any other value, or null, gives false.
				cotistaRetorno.setInvestidorQualificado(SIM.equals(dadosCotista.getIcSnInvQualificado()));
				cotistaRetorno.setInvestidorProfissional(SIM.equals(dadosCotista.getIcSnInvProfissional()));
			
			} else if ("EJCOT-0001".equals(codigoRetorno)) {
				//registro nao encontrado
				//retorno nulo
				cotistaRetorno = null;
			} else {
				//erro desconhecido ou outro retorno
				throw new Exception("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno);
			}
			
		} catch (RemoteException exception) {
		
			//erro no webservice
			throw new DadosCotistaServiceException("Não foi possível obter os dados do cotista (webservices).", exception);
			
		} catch (Exception exception) {
			
			//qualquer outro erro (retorno ou processamento)			
			throw new DadosCotistaServiceException("Erro na obtenção dos dados do cotista (webservices).", exception);
		}
		
		return cotistaRetorno;
	}

	/**
	 * Obtem o objeto com o status de pedencias.
	 * 
	 * @param cotista - cotista
	 * @param fundo - fundo
	 * @param dataMovimento - data movimento
	 * @param tipoMovimento - tipo movimento
	 * 
	 * @return o detalhamento de cotista , cujo status de pendencias ja foi carregado
	 * 
	 * @throws DadosCotistaServiceException dados cotista service exception
	 */
	@Override
	public Cotista obterPendenciasDocumentacao(Cotista cotista, Fundo fundo, Calendar dataMovimento,
			TipoMovimento tipoMovimento) {

		//preenche as informacoes do webservice (nome da operacao, servico, operation etc)
		PreValidarFundoxCotistaPortService service = new PreValidarFundoxCotistaPortService();
		
		service.setHandlerResolver(new HeaderHandlerResolver());
		
		PreValidarFundoxCotistaPort port = service.getPreValidarFundoxCotistaPortSoap11();
		
		Map<String, Object> requestContext = ((BindingProvider)port).getRequestContext();
		
		//endereco do webservice
		requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServiceValidarCotistaFundo);
		
		//preenche na port o usuario e senha que sera que sera enviado no cabecario
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);
		
		PreValidarFundoxCotistaRequest preValidarFundoCotistaRequest = new PreValidarFundoxCotistaRequest();
		
		//dados do cabecalho da requisicao
		preValidarFundoCotistaRequest.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		
		//dados de filtro da requisicao
		PreValidarFundoxCotistaRequest.Filtro filtro = new PreValidarFundoxCotistaRequest.Filtro();
		filtro.setCdCotista(cotista.getIdCotistaExterno());
		filtro.setCdFundo(fundo.getIdFundoExterno());
		filtro.setCdTipoMov(tipoMovimento.getCodigo());

		try {
			// The cast requires dataMovimento to be a GregorianCalendar; any other Calendar throws
			// ClassCastException, which is not caught here.
			filtro.setDtMov(DatatypeFactory.newInstance().newXMLGregorianCalendar((GregorianCalendar)dataMovimento));
		} catch (DatatypeConfigurationException exception) {
			// The cause is not passed on, so the configuration error is lost from the chain.
			throw new DadosCotistaServiceException("Erro no processamento da data do movimento.");
		}
		
		preValidarFundoCotistaRequest.setFiltro(filtro);
		
		try {

			//execucao da chamada e obtencao da resposta
			PreValidarFundoxCotistaResponse response = port.preValidarFundoxCotista(preValidarFundoCotistaRequest);
			
			String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
			
			// This call has no "not found" branch: every code but "EJCOT-0000" becomes an
			// exception.
			if ("EJCOT-0000".equals(codigoRetorno)) {
				
				PreValidarFundoxCotistaResponse.Cotista dadosCotista = response.getCotista();
				
				//preenche informacoes do cotista
				cotista.setPendenteDocumentacao(SIM.equals(dadosCotista.getIcSnPendDoc()));
				
				// The cotista's term list is replaced with a single term for this fund, dropping
				// terms for other funds.
				List<TermoCotista> listaTermoCotista = new ArrayList<TermoCotista>();
				TermoCotista termoCotista = new TermoCotista();
				termoCotista.setCotista(cotista);
				termoCotista.setFundo(fundo);
				termoCotista.setPendenteAdesaoTermoFundo(SIM.equals(dadosCotista.getIcSnPendTermo()));
				listaTermoCotista.add(termoCotista);
				cotista.setTermoCotista(listaTermoCotista);
				
				//limites do fundo preenchidos a partir do retorno do servico
				FundoLimite fundoLimite = fundo.getFundoLimite();
				
				//cria o limite do fundo caso ainda nao exista
				if (fundoLimite == null) {
					fundoLimite = new FundoLimite();
					fundo.setFundoLimite(fundoLimite);
				}
				
				// Minimums are always overwritten, even with null, while maximums keep their
				// earlier value when the service sends null or zero.
				fundoLimite.setAplicacaoValorMinimo(dadosCotista.getVlAplicacaoMin());
				
				// compareTo ignores scale, so 0.00 counts as zero; for example a maximum of 0.00
				// leaves the current maximum as it was.
				if (dadosCotista.getVlAplicacaoMax() != null && BigDecimal.ZERO.compareTo(dadosCotista.getVlAplicacaoMax()) != 0) {
					fundoLimite.setAplicacaoValorMaximo(dadosCotista.getVlAplicacaoMax());
				}
				
				fundoLimite.setResgateValorMinimo(dadosCotista.getVlResgateMin());
				
				if (dadosCotista.getVlResgateMax() != null && BigDecimal.ZERO.compareTo(dadosCotista.getVlResgateMax()) != 0) {
					fundoLimite.setResgateValorMaximo(dadosCotista.getVlResgateMax());
				}
			} else {
				//erro desconhecido ou outro retorno
				throw new Exception("Código de retorno diferente de sucesso. Code:" + codigoRetorno);
			}
			
		} catch (RemoteException exception) {
			
			//erro no webservice			
			throw new DadosCotistaServiceException("Não foi possível obter os dados das pendências de documentação (cotista/fundo) (webservices).", exception);
			
		} catch (Exception exception) {
		
			//qualquer outro erro (retorno ou processamento)			
			throw new DadosCotistaServiceException("Erro na obtenção dos dados das pendências de documentação (cotista/fundo) (webservices).", exception);
		}

		// Returns the same cotista that came in, now holding the documentation and term flags.
		return cotista;
	}

	/**
	 * Obter contas cotista.
	 * 
	 * @param cotista - cotista
	 * @param tipoLiquidacao - tipo liquidacao
	 * 
	 * @return a lista de contas 
	 * 
	 * @throws DadosCotistaServiceException dados cotista service exception
	 */
	@Override
	public List<Conta> obterContasCotista(Cotista cotista, TipoLiquidacao tipoLiquidacao) {
		
		// Stays null only on the paths that throw, so callers get a list, possibly empty, whenever
		// the method returns.
		List<Conta> listaConta = null;
		
		//preenche as informacoes do webservice (nome da operacao, servico, operation etc)
		ManContaExternaPortService service = new ManContaExternaPortService();
		
		service.setHandlerResolver(new HeaderHandlerResolver());
		
		ManContaExternaPort port = service.getManContaExternaPortSoap11();
	
		//define o endereco externo do webservice e o preenche o usuario e senha do header
		Map<String, Object> requestContext = ((BindingProvider)port).getRequestContext();
		
		//endereco do webservice
		requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServiceContasExternas);
		
		//preenche na port o usuario e senha que sera que sera enviado no cabecario
		WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider)port);
		
		ConsultarContaPorLiquidacaoRequest request = new ConsultarContaPorLiquidacaoRequest();
						
		//dados do cabecalho da requisicao
		request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());
		
		//dados de filtro da requisicao
		ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao contaLiquidacao = new ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao();
		contaLiquidacao.setCdCotista(cotista.getIdCotistaExterno());
		// tipoLiquidacao is used without a null check; null fails before the try and is not
		// wrapped.
		contaLiquidacao.setCdLiquidacao(tipoLiquidacao.getCodigoExterno());
		request.setContaPorLiquidacao(contaLiquidacao);
		
		try {
			
			ConsultarContaPorLiquidacaoResponse response = port.consultarContaPorLiquidacao(request);
			
			String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
			
			//sucesso
			if ("EJCOT-0000".equals(codigoRetorno)) {
				
				listaConta = new ArrayList<Conta>();
				
				for (ContaPorLiquidacao contaPorLiquidacao : response.getContaPorLiquidacao()) {
					Conta conta = new Conta();
					
					// The bank id goes through its text form into an Integer; a value outside int
					// range or a non-numeric string throws and the call fails.
					conta.setBanco(Integer.valueOf(String.valueOf(contaPorLiquidacao.getIdBanco())));
					// Agency, account and check digit are trimmed with no null check; a missing
					// field fails the whole list.
					conta.setAgencia(contaPorLiquidacao.getCdAgencia().trim());
					conta.setConta(contaPorLiquidacao.getCdConta().trim());
					conta.setDigitoConta(contaPorLiquidacao.getDvConta().trim());
					// Unlike the cotista flags, these compare "S" ignoring case, so "s" also
					// counts as yes.
					conta.setPrivada(SIM.equalsIgnoreCase(contaPorLiquidacao.getIcSnPrivate()));
					conta.setPadrao(SIM.equalsIgnoreCase(contaPorLiquidacao.getIcSnDefault()));
										
					listaConta.add(conta);
				}
			
			} else if ("EJCOT-0001".equals(codigoRetorno)) {//nao encontrado
				// "Not found" is returned as an empty list rather than null, unlike
				// obterDetalheCotista.
				listaConta = new ArrayList<Conta>();
			} else {
				//erro desconhecido ou outro retorno
				throw new Exception("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno);
			}
			
		} catch (RemoteException exception) {
		
			//erro no webservice
			throw new DadosCotistaServiceException("Não foi possível obter os dados das contas do cotista (webservices).", exception);
			
		} catch (Exception exception) {
			
			//qualquer outro erro (retorno ou processamento)			
			throw new DadosCotistaServiceException("Erro na obtenção dos dados das contas do cotista (webservices).", exception);
		}
		
		return listaConta; 
	}

	/**
	 * Atribui url web service validar cotista.
	 *
	 * @param pUrlWebServiceValidarCotista the url web service validar cotista
	 */
	public void setUrlWebServiceValidarCotista(String pUrlWebServiceValidarCotista) {
		this.urlWebServiceValidarCotista = pUrlWebServiceValidarCotista;
	}

	/**
	 * Atribui log manager.
	 * 
	 * @param pLogManager - log manager
	 */
	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

	/**
	 * Atribui url web service validar cotista fundo.
	 *
	 * @param pUrlWebServiceValidarCotistaFundo the url web service validar cotista fundo
	 */
	public void setUrlWebServiceValidarCotistaFundo(String pUrlWebServiceValidarCotistaFundo) {
		this.urlWebServiceValidarCotistaFundo = pUrlWebServiceValidarCotistaFundo;				
	}

	/**
	 * Atribui url web service contas externas.
	 *
	 * @param pUrlWebServiceContasExternas the url web service contas externas
	 */
	public void setUrlWebServiceContasExternas(String pUrlWebServiceContasExternas) {
		this.urlWebServiceContasExternas = pUrlWebServiceContasExternas;		
	}
}
