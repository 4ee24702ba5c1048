package br.com.elnoza.web.custodia.service.webservices.dadoscotista;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;

import java.util.Calendar;
import java.util.List;

/**
 * Interface interface dos web services do cotista.
 * 
 */
public interface ICotistaWebServices {
	
	/**
	 * Obtem o detalhe do cotista.
	 * 
	 * @param cotista - cotista
	 * 
	 * @return o cotista com o detalhamento
	 * 
	 * @throws DadosCotistaServiceException dados cotista service exception
	 */
	Cotista obterDetalheCotista(Cotista cotista) throws DadosCotistaServiceException;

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
	Cotista obterPendenciasDocumentacao(Cotista cotista, Fundo fundo, Calendar dataMovimento, TipoMovimento tipoMovimento);
	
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
	List<Conta> obterContasCotista(Cotista cotista, TipoLiquidacao tipoLiquidacao);
	
}
