package br.com.elnoza.web.custodia.service.business.modulo;

/**
 * Adds three flags to ModuloComplementar. Each is a Boolean, so null means not set, and code that
 * unboxes one must check for null first.
 */
public class ModuloComplementarUsuario extends ModuloComplementar {
	
	private static final long serialVersionUID = 131173031116985092L;
	
	/** Gestor de Acesso */
	private Boolean gestorAcesso;
	/** Autorizacao Movimento Automatico */
	private Boolean autorizacaoMovimentoAutomatico;
	/** Termo de Aceite de Movimento Automatico */
	private Boolean termoAceiteMovimentoAutomatico;
	
	/**
	 * Retorna o atributo gestorAcesso.
	 * @return the gestorAcesso
	 */
	public Boolean getGestorAcesso() {
		// A null result is possible and is neither true nor false.
		return gestorAcesso;
	}
	
	/**
	 * Configura atributo gestorAcesso.
	 * @param pGestorAcesso the gestorAcesso to set
	 */
	public void setGestorAcesso(Boolean pGestorAcesso) {
		this.gestorAcesso = pGestorAcesso;
	}
	
	/**
	 * Retorna o atributo autorizacaoMovimentoAutomatico.
	 * @return the autorizacaoMovimentoAutomatico
	 */
	public Boolean getAutorizacaoMovimentoAutomatico() {
		return autorizacaoMovimentoAutomatico;
	}
	
	/**
	 * Configura o atributo autorizacaoMovimentoAutomatico.
	 * @param pAutorizacaoMovimentoAutomatico the autorizacaoMovimentoAutomatico to set
	 */
	public void setAutorizacaoMovimentoAutomatico(Boolean pAutorizacaoMovimentoAutomatico) {
		this.autorizacaoMovimentoAutomatico = pAutorizacaoMovimentoAutomatico;
	}
	
	/**
	 * Retorna o atributo termoAceiteMovimentoAutomatico.
	 * @return the termoAceiteMovimentoAutomatico
	 */
	public Boolean getTermoAceiteMovimentoAutomatico() {
		// May be null if the term-acceptance flag was never set.
		return termoAceiteMovimentoAutomatico;
	}
	
	/**
	 * Configura o atributo termoAceiteMovimentoAutomatico.
	 * @param pTermoAceiteMovimentoAutomatico the termoAceiteMovimentoAutomatico to set
	 */
	public void setTermoAceiteMovimentoAutomatico(Boolean pTermoAceiteMovimentoAutomatico) {
		this.termoAceiteMovimentoAutomatico = pTermoAceiteMovimentoAutomatico;
	}

}
