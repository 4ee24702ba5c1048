package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Provento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Extrato de CO.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IExtratoCotistaService {

	/**
	 * Obter extrato cotista.
	 * 
	 * @param cotista
	 *            cotista
	 * @param dataInicio
	 *            data inicio
	 * @param dataFim
	 *            data fim
	 * @return extrato cotista
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<PosicaoCotistaFundo> obterExtratoCotista(Cotista cotista, Date dataInicio, Date dataFim)
			throws RelatorioCustodiaServiceException;

	/**
	 * Obter rentabilidade de fundo.
	 * 
	 * @param empresa
	 *            empresa
	 * @param cotista
	 *            cotista
	 * @param dataInicio
	 *            data de inicio
	 * @param dataFim
	 *            data fim
	 * @param codigoFundo
	 *            codigo fundo
	 * @return rentabilidade
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Fundo> obterRentabilidadeFundos(Cotista cotista, Empresa empresa, Date dataInicio, Date dataFim,
			String codigoFundo) throws RelatorioCustodiaServiceException;

	/**
	 * Obter rentabilidade de fundo.
	 * 
	 * @param dataInicio
	 *            data de inicio
	 * @param dataFim
	 *            data fim
	 * @param codigoFundo
	 *            codigo fundo
	 * @return a rentabilidade fundo cliente
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Fundo> obterRentabilidadeFundosCliente(Date dataInicio, Date dataFim, String codigoFundo)
			throws RelatorioCustodiaServiceException;

	/**
	 * Obter extrato cotista por fundo.
	 * 
	 * @param cotista
	 *            cotista
	 * @param codigoFundo
	 *            codigo do fundo
	 * @param dataInicio
	 *            data de inicio
	 * @param dataFim
	 *            data fim
	 * @return lista posicao cotista fundo
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<PosicaoCotistaFundo> obterExtratoCotistaPorFundo(Cotista cotista, String codigoFundo, Date dataInicio,
			Date dataFim) throws RelatorioCustodiaServiceException;

	/**
	 * Obter cotista fundo.
	 * 
	 * @param fundo fundo
	 * @return cotista fundo
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Cotista> obterCotistaFundo(Fundo fundo) throws RelatorioCustodiaServiceException;

	/**
	 * Obter extrato cliente.
	 * 
	 * @param codigoCliente
	 *            codigo do cliente
	 * @param dataInicio
	 *            data de inicio
	 * @param dataFim
	 *            data fim
	 * 
	 * @return the list< posicao cotista fundo>
	 */
	List<PosicaoCotistaFundo> obterExtratoCliente(String codigoCliente, Date dataInicio, Date dataFim);

	/**
	 * Obter provento extrato cliente.
	 * 
	 * @param cliente
	 *            cliente
	 * @param codigoFundo
	 *            codigo fundo
	 * @param dataInicio
	 *            data de inicio
	 * @param dataFim
	 *            data fim
	 * 
	 * @return the list< provento>
	 */
	List<Provento> obterProventoExtratoCliente(Cliente cliente, String codigoFundo, Date dataInicio, Date dataFim);

	/**
	 * RecuperaSac.
	 * @param empresa empresa
	 * @return String
	 */
	String obterMensagemSAC(Empresa empresa);
	
	/**
	 * Recupera mensagem Sac.
	 * @param codEmpresa codEmpresa
	 * @return String
	 */
	String obterMensagemSAC(String codEmpresa);

	/**
	 * obterMensagemFundo.
	 * @param fundo fundo
	 * @return String
	 */
	String obterMensagemFundo(Fundo fundo);

	/**
	 * Realiza consulta de lista de empresa de acordo com o perfil.
	 * @param perfil perfil
	 * @return List Empresa
	 */
	List<Empresa> obterListaEmpresa(Perfil perfil);
	
}
