/*
 * Mutable bean carrying the per-event data of one log record. Each field has a plain getter and
 * setter with no validation, and every field stays null until it is set.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

public class LogDados {
    private String servicoOperacao;
    
	/**
	 * Integer wrappers here and below allow null as the unset value; unboxing such a null into an
	 * int throws NullPointerException.
	 */
	private Integer flagIndicador;
	
	private Integer localExcecucao;
	
	private String transacaoMainframe;
	
	/**
	 * The technical error flag and return code are Integers, while the business pair below are
	 * Strings, so callers must convert types when comparing across the two.
	 */
	private Integer flagErroTecnico;
	
	private Integer codigoRetornoTecnico;
	
	private String flagErroNegocio;
	
	private String codigoRetornoNegocio;
	
	private String paginaAtual;
	
	private String modulo;

	private String codigoProduto;

	private Integer numeroPasso;
	
	private Integer numeroLigacao;

	private String codigoRotinaAssociada;

	private String mensagemCliente;

	private String mensagemInterna;

	/**
	 * Stored as free text; this class does not check it against any layout pattern.
	 */
	private String layoutEvento;

	private String paginaAnterior;

	/**
	 * Held as a single string; how several parameters are joined is up to whoever calls the
	 * setter.
	 */
	private String parametrosRequisicao;

	private String mensagemNavegacao;
		
	public String getCodigoRetornoNegocio() {
		return codigoRetornoNegocio;
	}

	public void setCodigoRetornoNegocio(String pCodigoRetornoNegocio) {
		this.codigoRetornoNegocio = pCodigoRetornoNegocio;
	}

	public Integer getCodigoRetornoTecnico() {
		return codigoRetornoTecnico;
	}

	public void setCodigoRetornoTecnico(Integer pCodigoRetornoTecnico) {
		this.codigoRetornoTecnico = pCodigoRetornoTecnico;
	}

	public String getFlagErroNegocio() {
		return flagErroNegocio;
	}

	public void setFlagErroNegocio(String pFlagErroNegocio) {
		this.flagErroNegocio = pFlagErroNegocio;
	}

	/**
	 * Returns null if never set; assigning the result to an int would throw.
	 */
	public Integer getFlagErroTecnico() {
		return flagErroTecnico;
	}

	public void setFlagErroTecnico(Integer pFlagErroTecnico) {
		this.flagErroTecnico = pFlagErroTecnico;
	}

	/**
	 * Returns null if never set; callers that need a number must check before unboxing.
	 */
	public Integer getFlagIndicador() {
		return flagIndicador;
	}

	public void setFlagIndicador(Integer pFlagIndicador) {
		this.flagIndicador = pFlagIndicador;
	}

	/**
	 * Returns null if never set, like the other Integer getters.
	 */
	public Integer getLocalExcecucao() {
		return localExcecucao;
	}

	public void setLocalExcecucao(Integer pLocalExcecucao) {
		this.localExcecucao = pLocalExcecucao;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String pModulo) {
		this.modulo = pModulo;
	}

	public String getPaginaAtual() {
		return paginaAtual;
	}

	public void setPaginaAtual(String pPaginaAtual) {
		this.paginaAtual = pPaginaAtual;
	}

	public String getServicoOperacao() {
		return servicoOperacao;
	}

	public void setServicoOperacao(String pServicoOperacao) {
		this.servicoOperacao = pServicoOperacao;
	}

	public String getTransacaoMainframe() {
		return transacaoMainframe;
	}

	public void setTransacaoMainframe(String pTransacaoMainframe) {
		this.transacaoMainframe = pTransacaoMainframe;
	}

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String pCodigoProduto) {
		this.codigoProduto = pCodigoProduto;
	}

	public String getCodigoRotinaAssociada() {
		return codigoRotinaAssociada;
	}

	public void setCodigoRotinaAssociada(String pCodigoRotinaAssociada) {
		this.codigoRotinaAssociada = pCodigoRotinaAssociada;
	}

	public String getLayoutEvento() {
		return layoutEvento;
	}

	public void setLayoutEvento(String pLayoutEvento) {
		this.layoutEvento = pLayoutEvento;
	}

	public String getMensagemCliente() {
		return mensagemCliente;
	}

	public void setMensagemCliente(String pMensagemCliente) {
		this.mensagemCliente = pMensagemCliente;
	}

	public String getMensagemInterna() {
		return mensagemInterna;
	}

	public void setMensagemInterna(String pMensagemInterna) {
		this.mensagemInterna = pMensagemInterna;
	}

	public String getMensagemNavegacao() {
		return mensagemNavegacao;
	}

	public void setMensagemNavegacao(String pMensagemNavegacao) {
		this.mensagemNavegacao = pMensagemNavegacao;
	}

	/**
	 * Returns null before setNumeroLigacao, or after passing it null.
	 */
	public Integer getNumeroLigacao() {
		return numeroLigacao;
	}

	/**
	 * Accepts null, which getNumeroLigacao then returns.
	 */
	public void setNumeroLigacao(Integer pNumeroLigacao) {
		this.numeroLigacao = pNumeroLigacao;
	}

	/**
	 * Returns null before setNumeroPasso is called or after it is passed null.
	 */
	public Integer getNumeroPasso() {
		return numeroPasso;
	}

	public void setNumeroPasso(Integer pNumeroPasso) {
		this.numeroPasso = pNumeroPasso;
	}

	public String getPaginaAnterior() {
		return paginaAnterior;
	}

	public void setPaginaAnterior(String pPaginaAnterior) {
		this.paginaAnterior = pPaginaAnterior;
	}

	public String getParametrosRequisicao() {
		return parametrosRequisicao;
	}

	public void setParametrosRequisicao(String pParametrosRequisicao) {
		this.parametrosRequisicao = pParametrosRequisicao;
	}

}
