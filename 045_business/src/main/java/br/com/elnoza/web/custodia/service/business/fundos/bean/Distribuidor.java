package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import java.io.Serializable;
import java.util.List;

/**
 * Distribuidor de fundos: pessoa juridica (ou agente autonomo) com seus codigos interno e
 * externo e os operadores ligados a ele.
 */
public class Distribuidor extends PessoaJuridica implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 5820054095612304629L;

	/** Codigo interno do distribuidor */
	private Integer codigo;

	/** Codigo do distribuidor no sistema de fundos */
	private String codigoExterno;

	/** Distribuidor e agente autonomo */
	private boolean agenteAutonomo;

	/** CPF do agente autonomo */
	private Cpf cpfAgenteAutonomo;

	/** Fundo distribuido */
	private Fundo fundo;

	/** Operadores do distribuidor */
	private List<Operador> operadores;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
		// PessoaJuridica fields are serialized only if PessoaJuridica itself implements
		// Serializable. Otherwise it needs an accessible no-argument constructor, and those fields
		// come back at their defaults.
		return codigo;
	}

	/**
	 * Configura o atributo codigo.
	 *
	 * @param pCodigo codigo
	 */
	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * Retorna o atributo codigoExterno.
	 *
	 * @return codigoExterno
	 */
	public String getCodigoExterno() {
		// The external code is a String kept apart from the Integer codigo. Do not use one as a
		// lookup key for the other.
		return codigoExterno;
	}

	/**
	 * Configura o atributo codigoExterno.
	 *
	 * @param pCodigoExterno codigoExterno
	 */
	public void setCodigoExterno(String pCodigoExterno) {
		this.codigoExterno = pCodigoExterno;
	}

	/**
	 * Retorna o atributo agenteAutonomo.
	 *
	 * @return agenteAutonomo
	 */
	public boolean isAgenteAutonomo() {
		// agenteAutonomo is a primitive boolean, so it defaults to false and is never null, unlike
		// the Boolean flags in Cotista.
		return agenteAutonomo;
	}

	/**
	 * Configura o atributo agenteAutonomo.
	 *
	 * @param pAgenteAutonomo agenteAutonomo
	 */
	public void setAgenteAutonomo(boolean pAgenteAutonomo) {
		this.agenteAutonomo = pAgenteAutonomo;
	}

	/**
	 * Retorna o atributo cpfAgenteAutonomo.
	 *
	 * @return cpfAgenteAutonomo
	 */
	public Cpf getCpfAgenteAutonomo() {
		// The CPF is not checked against agenteAutonomo, so either one can be set without the
		// other.
		return cpfAgenteAutonomo;
	}

	/**
	 * Configura o atributo cpfAgenteAutonomo.
	 *
	 * @param pCpfAgenteAutonomo cpfAgenteAutonomo
	 */
	public void setCpfAgenteAutonomo(Cpf pCpfAgenteAutonomo) {
		this.cpfAgenteAutonomo = pCpfAgenteAutonomo;
	}

	/**
	 * Retorna o atributo fundo.
	 *
	 * @return fundo
	 */
	public Fundo getFundo() {
		return fundo;
	}

	/**
	 * Configura o atributo fundo.
	 *
	 * @param pFundo fundo
	 */
	public void setFundo(Fundo pFundo) {
		this.fundo = pFundo;
	}

	/**
	 * Retorna o atributo operadores.
	 *
	 * @return operadores
	 */
	public List<Operador> getOperadores() {
		// Operador points back to a Distribuidor, so the object graph can be cyclic. Java
		// serialization keeps shared references, but any code that walks both links must stop on
		// revisits.
		return operadores;
	}

	/**
	 * Configura o atributo operadores.
	 *
	 * @param pOperadores operadores
	 */
	public void setOperadores(List<Operador> pOperadores) {
		this.operadores = pOperadores;
	}

}
