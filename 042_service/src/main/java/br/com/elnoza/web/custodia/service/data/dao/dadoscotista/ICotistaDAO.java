package br.com.elnoza.web.custodia.service.data.dao.dadoscotista;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl.CotistaListaTask;

import java.util.List;

/**
 * Interface do DAO responsável pelo acesso à base de cotistas.
 * 
 */
public interface ICotistaDAO {

	/**
	 * Método para obter a lista de cotistas correspondente à empresa.
	 */
	public List<Cotista> obterListaCotista(Empresa empresa);	
	
	/**
	 * Método para obter a lista de cotistas correspondente à empresa e ao perfil.
	 */
	public List<Cotista> obterListaCotista(Perfil perfil ,Empresa empresa) throws DadosCotistaServiceException;
	
	/**
	 * Obtém uma lista de cotistas de forma assíncrona. A lista será obtida em uma nova thread e o resultado retornado dentro de um objeto tipo CotistaListaTask.
	 */
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil ,Empresa empresa) throws DadosCotistaServiceException;	
	
	/**
	 * Método para obter a lista de cotistas do perfil.
	 */
	public List<Cotista> obterListaCotista(Perfil perfil);	
	
	/**
	 * Obtém uma lista de cotistas de forma assíncrona. A lista será obtida em uma nova thread e o resultado retornado dentro de um objeto tipo CotistaListaTask.
	 */
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil);	
	
	/**
	 * Método para obter o detalhe de um cotista.
	 */
	public Cotista obterDetalheCotista(Cotista pCotista);
	
	/**
	 * Método para obter o detalhe de um cotista.
	 */
	public Cotista obterDetalheCotista(Empresa empresa, Cotista cotista, Perfil perfil);
	
	/**
	 * Obtém a lista de cotistas do sistema passando XML como parâmetro.
	 */
	public List<Cotista> obterListaCotista(Perfil pPerfil, String xmlEmpressas);

	/**
	 * Obtém de forma assíncrona a lista de cotistas do sistema passando XML como parâmetro.
	 */
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil, String xmlEmpresas);
	
	/**
	 * Obtém a lista de cotistas DAC do sistema passando XML como parâmetro.
	 */
	public List<Cotista> obterListaCotistaDAC(Perfil pPerfil, String xmlEmpressas);

	/**
	 * Obtém de forma assíncrona a lista de cotistas DAC do sistema passando XML como parâmetro.
	 */
	public CotistaListaTask obterListaCotistaDACAssinc(Perfil perfil, String xmlEmpresas);
}
