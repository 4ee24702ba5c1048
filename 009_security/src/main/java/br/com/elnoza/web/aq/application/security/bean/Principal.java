package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * O usuario identificado: a lista dos seus detalhes ({@link PrincipalDetail}).
 */
public class Principal implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Detalhes do principal, na ordem em que foram adicionados. */
	private List<PrincipalDetail> principalDetailList = new ArrayList<PrincipalDetail>();

	public void addPrincipalDetail(PrincipalDetail principalDetail) {
		this.principalDetailList.add(principalDetail);
	}

	/**
	 * Index 0 to count-1, in the order added; out of range throws IndexOutOfBoundsException.
	 */
	public PrincipalDetail getPrincipalDetail(int index) {
		return this.principalDetailList.get(index);
	}

	public PrincipalDetail[] getPrincipalDetail() {
		return this.principalDetailList.toArray(new PrincipalDetail[this.principalDetailList.size()]);
	}

	/**
	 * Substitui o detalhe na posicao informada.
	 */
	public void setPrincipalDetail(int index, PrincipalDetail principalDetail) {
		// Replaces only: the index must already exist, so this cannot append; addPrincipalDetail
		// does that.
		this.principalDetailList.set(index, principalDetail);
	}

	public int getPrincipalDetailCount() {
		return this.principalDetailList.size();
	}
}
