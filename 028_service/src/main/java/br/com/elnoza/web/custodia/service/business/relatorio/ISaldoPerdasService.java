package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoTributaria;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.RendimentoCompensar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de negócio para Saldo de Perdas.
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface ISaldoPerdasService {

	/**
	 * Obter saldo perdas cotista fundo.
	 * 
	 * @param empr empresa
	 * @param dataImd data imd
	 * @param codiFundo codigo fundo
	 * @param classTrib classf tributaria
	 * @param pessoTipo pessoa juridica
	 * @return lista saldo perdas
	 */
	List<RendimentoCompensar> obterSaldoPerdasCotistaFundo(Empresa empr, Date dataImd, String codiFundo, PessoaJuridica classTrib,
			String pessoTipo);

	/**
	 * Método que lista o Controles Acionarios.
	 * @return List Administrador
	 */
	List<Administrador> listarControleAcionario();
	
	/**
	 * Método que lista as Classificações Tributarias.
	 * @return List ClassificacaoTributaria
	 */
	List<ClassificacaoTributaria> listarClassificacaoTributaria();

	/**
	 * Método que lista os Administradores.
	 * @param perfil perfil
	 * @return List Administrador
	 */
	List<Administrador> listarAdministradores(Perfil perfil);
	
}
