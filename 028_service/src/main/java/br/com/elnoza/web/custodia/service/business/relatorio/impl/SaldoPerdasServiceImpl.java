package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoTributaria;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.RendimentoCompensar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.ISaldoPerdasService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoPerdasDAO;

import java.util.Date;
import java.util.List;

/**
 * Nome: SaldoPerdasServiceImpl
 * 
 * Finalidade: Implementar as regras de negocio para popular os objetos RendimentoCompensar
 *
 */
public class SaldoPerdasServiceImpl implements ISaldoPerdasService{

	
	/**
	 * Instancia do atributo saldoPerdasDAO
	 */
	private ISaldoPerdasDAO saldoPerdasDAO;	
	
	/**
	 * Metodo get recuperando o atributo saldoPerdasDAO
	 * @return saldoPerdasDAO
	 */
	public ISaldoPerdasDAO getSaldoPerdasDAO() {
		return saldoPerdasDAO;
	}
	/**
	 * Metodo set para alterar o atributo saldoPerdasDAO
	 * @param pSaldoPerdasDAO
	 */
	public void setSaldoPerdasDAO(ISaldoPerdasDAO pSaldoPerdasDAO) {
		this.saldoPerdasDAO = pSaldoPerdasDAO;
	}
			
	/**
	 * Obter saldo perdas cotista fundo.
	 *
	 * @param pEmpresa the empresa
	 * @param pDataLimite the data limite
	 * @param pXmlConsulta the xml consulta
	 * @param pControladorAcionario the controlador acionario
	 * @param pClassificacaoTributaria the classificacao tributaria
	 * @return the list
	 */
	@Override
	public List<RendimentoCompensar> obterSaldoPerdasCotistaFundo(Empresa pEmpresa, Date pDataLimite, String pXmlConsulta, PessoaJuridica pControladorAcionario, String pClassificacaoTributaria){
		// Tax classification arrives as a String and the controlling shareholder as a
		// PessoaJuridica; both go to the DAO unchanged, including null.
		return saldoPerdasDAO.obterSaldoPerdasCotistaFundo(pEmpresa, pDataLimite, pXmlConsulta, pControladorAcionario, pClassificacaoTributaria);
	}	

	/**
	 * Listar controle acionario
	 * @return
	 */
	@Override
	public List<Administrador> listarControleAcionario() {
		// Controlling shareholders come back typed as Administrador, the same element type used by
		// listarAdministradores.
		return saldoPerdasDAO.listarControleAcionario();
	}
	
	/**
	 * Listar clasificacao tributaria
	 * @return
	 */
	@Override
	public List<ClassificacaoTributaria> listarClassificacaoTributaria() {
		// Supplies the ClassificacaoTributaria list whose values feed the String filter of
		// obterSaldoPerdasCotistaFundo.
		return saldoPerdasDAO.listarClassificacaoTributaria();
	}
	
	/**
	 * Listar administradores
	 * @param perfil
	 * @return
	 */
	@Override
	public List<Administrador> listarAdministradores(Perfil perfil) {
		// The administrators listed depend on the given perfil; the filtering itself is done by
		// the DAO.
		return saldoPerdasDAO.listarAdministradores(perfil);
	}
}
