package br.com.elnoza.web.custodia.service.business.dadoscotista;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;

import java.util.Calendar;
import java.util.List;

/**
 * Interface para assinaturas de metodos relativas ao c00.<br>
 * 
 */
public interface ICotistaService  {
	
	
	/**
	 * Metodo que retorna a lista de cotistas.
	 * 
	 * @deprecated Substituido pelo {@link #obterListaCotista(Perfil, Empresa)} 
	 * 
	 * @param empresa the Empresa
	 * @return {@code List<Cotista>} Lista de cotistas a partir de uma empresa
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	@Deprecated
	List<Cotista> obterListaCotista(Empresa empresa) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que retorna a lista de cotistas.
	 *
	 * @param perfil o perfil
	 * @param empresa the Empresa
	 * 
	 * @return {@code List<Cotista>} Lista de cotistas por perfil e empresa
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	List<Cotista> obterListaCotista(Perfil perfil, Empresa empresa) throws DadosCotistaServiceException;
	
	/**
	 * Metodo que chama obterListaCotista de forma assincrona.
	 *
	 * @param chaveSolicitacao the chaveSolicitacao
	 * @param perfil the perfil
	 * @param empresa the empresa
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	void callObterListaCotistaAssinc(String chaveSolicitacao, Perfil perfil, Empresa empresa) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que retorna a lista de cotistas. 
	 *
	 * @param perfil o perfil
	 * 
	 * @return {@code List<Cotista>} lista de cotistas completa
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	List<Cotista> obterListaCotista(Perfil perfil) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que chama obterListaCotista de forma assincrona.
	 *
	 * @param chaveSolicitacao the chaveSolicitacao
	 * @param perfil o perfil
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	void callObterListaCotistaAssinc(String chaveSolicitacao, Perfil perfil) throws DadosCotistaServiceException;
	
	/**
	 * Metodo que retorna a lista de cotistas em {@link CotistaRaw}. 
	 * Metodo sincronizado com o método {@link #callObterListaCotistaAssinc(String, Perfil, Empresa)} ou 
	 * com o método {@link #callObterListaCotistaAssinc(String, Perfil)} 
	 *
	 * @param chave the chave
	 * 
	 * @return {@code List<CotistaRaw>} lista de cotistas completa
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	List<CotistaRaw> waitObterListaCotistaAssinc(String chave) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que retorna detalhe completo de um cotista.
	 * 
	 * @param cotista objeto {@link Cotista} a ser verificado.

	 * @return {@link Cotista} objeto preenchido com detalhes
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	@Deprecated
	Cotista obterDetalheCotista(Cotista cotista) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que retorna detalhe completo de um cotista.
	 * 
	 * @param empresa the empresa
	 * @param cotista objeto {@link Cotista} a ser verificado.
	 * @param perfil the perfil
	 * @return {@link Cotista} objeto preenchido com detalhes
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	Cotista obterDetalheCotista(Empresa empresa, Cotista cotista, Perfil perfil) throws DadosCotistaServiceException;
	
	/**
	 * Metodo que retorna detalhe completo de um cotista.
	 * 
	 * @param cotista objeto {@link Cotista} a ser verificado.
	 * @return the cotista 	 
	 * @throws DadosCotistaServiceException caso não possa retornar o cotistas
	 */  
	Cotista obterDetalheCotistaWebService(Cotista cotista) throws DadosCotistaServiceException;


	/**
	 * Metodo que retorna a lista de cotistas.
	 * 
	 * @param perfil perfil ao qual o cotista eh pertencente
	 * @param textoPesquisa texto live search a ser pesquisado.
	 * 
	 * @return {@code List<Cotista>} lista de cotistas pertencentes ao perfil fornecido
	 * @throws DadosCotistaServiceException caso não possa retornar a lista de cotistas
	 */
	List<Cotista> obterListaCotista(Perfil perfil, String textoPesquisa) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que chama o obterListaCotista de forma assincrona.
	 *
	 * @param chaveSolicitacao the chave solicitacao
	 * @param perfil the perfil
	 * @param textoPesquisa the texto pesquisa
	 * @throws DadosCotistaServiceException caso nao possa executar de forma assincrona obterListaCotista
	 */
	void callObterListaCotistaAssinc(String chaveSolicitacao, Perfil perfil, String textoPesquisa) throws DadosCotistaServiceException;	
	
	
	/**
	 * Metodo que retorna a lista de cotistas a partir de fundos BD/CT.<br>
	 * 
	 * @param perfil objeto {@link Perfil}
	 * @param textoPesquisa objeto {@link String}
	 * 
	 * @return {@code List<Cotista>} cotistas previamente carregados em lista de {@link Fundo}
	 * @throws DadosCotistaServiceException Disparará uma exceção do tipo {@link DadosCotistaServiceException}
	 */
	List<Cotista> obterListaCotistaDAC(Perfil perfil, String textoPesquisa) throws DadosCotistaServiceException;
	
	
	/**
	 * Metodo que chama o obterListaCotistaDAC de forma assincrona.
	 *
	 * @param chaveSolicitacao the chave solicitacao
	 * @param perfil the perfil
	 * @param textoPesquisa the texto pesquisa
	 * @throws DadosCotistaServiceException disparará uma exceção do tipo {@link DadosCotistaServiceException}
	 */
	void callObterListaCotistaDACAssinc(String chaveSolicitacao, Perfil perfil, String textoPesquisa)
			throws DadosCotistaServiceException;

	/**
	 * Metodo que retorna o cotista com as pendencias de documentacao.<br> 
	 * 
	 * @param cotista objeto {@link Cotista} a ser verificado com demais atributos
	 * @param fundo objeto {@link Fundo}
	 * @param dataApuracao dataApuracao
	 * @param tipoMovimento tipo do movimento
	 * 
	 * @return {@link Cotista} objeto do cotista verificado
	 */
	Cotista obterPendenciasDocumentacao(Cotista cotista, Fundo fundo, Calendar dataApuracao, TipoMovimento tipoMovimento);
	
	
	/**
	 * Metodo que retorna a lista de dados de contas do cotista.<br> 
	 * 
	 * @param cotista objeto {@link Cotista} ja definido.
	 * @param tipoLiquidacao Tipo de liquidacao (Resgate ou Amortizacao)
	 * 
	 * @return {@code List<Conta>} contas previamente carregados em lista de {@link Conta}
	 */
	List<Conta> obterContasCotista(Cotista cotista, TipoLiquidacao tipoLiquidacao);
	
}
