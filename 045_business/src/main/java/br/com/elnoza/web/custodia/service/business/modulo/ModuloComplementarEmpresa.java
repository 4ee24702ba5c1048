package br.com.elnoza.web.custodia.service.business.modulo;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.util.Date;

/**
 * Adds the membership status, membership and last-maintenance timestamps, and the external company
 * to ModuloComplementar. All fields start as null.
 */
public class ModuloComplementarEmpresa extends ModuloComplementar {
	
	private static final long serialVersionUID = 5985022225352750733L;
	/** Status Adesão Módulo */
	private StatusAdesaoModulo statusAdesaoModulo;
	/** Hora Adesão */
	private Date horaAdesao;
	/** Hora Última Manutenção */
	private Date horaUltimaManutencao;
	/** Empresa Externa */
	private Empresa empresaExterna;
	
	/**
	 * Retorna o atributo statusAdesaoModulo.
	 *
	 * @return statusAdesaoModulo
	 */
	public StatusAdesaoModulo getStatusAdesaoModulo() {
		return statusAdesaoModulo;
	}
	
	/**
	 * Configura o atributo statusAdesaoModulo.
	 *
	 * @param pStatusAdesaoModulo statusAdesaoModulo
	 */
	public void setStatusAdesaoModulo(StatusAdesaoModulo pStatusAdesaoModulo) {
		this.statusAdesaoModulo = pStatusAdesaoModulo;
	}
	
	/**
	 * Retorna o atributo horaAdesao.
	 *
	 * @return horaAdesao
	 */
	public Date getHoraAdesao() {
		return horaAdesao;
	}
	
	/**
	 * Configura o atributo horaAdesao.
	 *
	 * @param pHoraAdesao horaAdesao
	 */
	public void setHoraAdesao(Date pHoraAdesao) {
		// The Date is stored as given, so later changes to it by the caller show up here.
		this.horaAdesao = pHoraAdesao;
	}
	
	/**
	 * Retorna o atributo horaUltimaManutencao.
	 *
	 * @return horaUltimaManutencao
	 */
	public Date getHoraUltimaManutencao() {
		return horaUltimaManutencao;
	}
	
	/**
	 * Configura o atributo horaUltimaManutencao.
	 *
	 * @param pHoraUltimaManutencao horaUltimaManutencao
	 */
	public void setHoraUltimaManutencao(Date pHoraUltimaManutencao) {
		// The stored Date is the caller's own object, so mutating it afterwards changes this bean.
		this.horaUltimaManutencao = pHoraUltimaManutencao;
	}
	
	/**
	 * Retorna o atributo empresaExterna.
	 *
	 * @return the empresaExterna
	 */
	public Empresa getEmpresaExterna() {
		return empresaExterna;
	}
	
	/**
	 * Configura o atributo empresaExterna.
	 *
	 * @param pEmpresaExterna empresaExterna
	 */
	public void setEmpresaExterna(Empresa pEmpresaExterna) {
		this.empresaExterna = pEmpresaExterna;
	}
}
