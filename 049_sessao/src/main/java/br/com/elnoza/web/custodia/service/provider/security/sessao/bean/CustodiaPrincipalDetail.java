package br.com.elnoza.web.custodia.service.provider.security.sessao.bean;

import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;

/**
 * PrincipalDetail da custodia: guarda como conteudo um objeto (objContent) em vez de texto.
 */
public class CustodiaPrincipalDetail extends PrincipalDetail {

	private static final long serialVersionUID = 1L;

	/** Conteudo do detalhe. */
	private Object objContent;

	public Object getObjContent() {
		return this.objContent;
	}

	/**
	 * Any object is kept as given, null included.
	 */
	public void setObjContent(Object pObjContent) {
		this.objContent = pObjContent;
	}
}
