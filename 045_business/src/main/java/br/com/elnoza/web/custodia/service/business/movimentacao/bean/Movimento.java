package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ComeCota;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Movimento (aplicacao ou resgate) de um cotista em um fundo: a nota, as datas de movimento e
 * de liquidacao, os valores digitados e os dados de liquidacao.
 */
public class Movimento implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 370096833012003451L;

	/** Numero da nota */
	private Long idNota;

	/** Numero da nota digitada */
	private Long idNotaDigitada;

	/** Cotista do movimento */
	private Cotista cotista;

	/** Fundo do movimento */
	private Fundo fundo;

	/** Conta de liquidacao */
	private Conta conta;

	/** Tipo de movimento */
	private TipoMovimento tipoMovimento;

	/** Padrao do movimento (agendado ou nao) */
	private MovimentoPadrao movimentoPadrao;

	/** Forma de liquidacao */
	private TipoLiquidacao tipoLiquidacao;

	/** Clearing de liquidacao */
	private TipoClearing codigoClearing;

	/** Situacao de conferencia */
	private CodigoConferencia codigoConferencia;

	/** Codigo do tipo de transferencia */
	private String codigoTipoTransferencia;

	/** Criterio de resgate */
	private CriterioResgate criterioResgate;

	/** Criterio de resgate enviado ao sistema de fundos */
	private CriterioResgateFundo criterioResgateFundo;

	/** Valores de come-cotas */
	private ComeCota comeCota;

	/** CPF do autorizante */
	private String cpfAutorizante;

	/** Data do movimento */
	private Date dataMovimento;

	/** Data de digitacao */
	private Date dataDigitacao;

	/** Data de liquidacao fisica */
	private Date dataLiquidacaoFisica;

	/** Data de liquidacao financeira */
	private Date dataLiquidacaoFinanceira;

	/** Data da posicao do fundo */
	private Date dataPosicaoFundo;

	/** Data do proximo movimento */
	private Date dataProximoMovimento;

	/** Data da ultima tributacao */
	private Date dataUltimaTributacao;

	/** Descricao da custodia */
	private String descricaoCustodia;

	/** Mensagem (descricao) do movimento */
	private String mensagem;

	/** Posicoes da nota */
	private List<PosicaoNota> posicaoNota;

	/** Aplicacoes consumidas pelo resgate */
	private List<Resgate> resgate;

	/** Quantidade de cotas digitada */
	private BigDecimal quantidadeDeCotasDigitada;

	/** Valor digitado */
	private BigDecimal valorDigitado;

	/** Valor da cota */
	private BigDecimal valorCota;

	/** Valor original da cota da aplicacao */
	private BigDecimal valorCotaOriginal;

	/** Valor do rendimento */
	private BigDecimal valorRendimento;

	/** Valor do rendimento compensado */
	private BigDecimal valorRendimentoCompensado;

	/** Valor da variacao */
	private BigDecimal valorVariacao;

	/** Usuario que digitou o movimento */
	private Usuario usuarioDigitador;

	/** Usuario que conferiu o movimento */
	private Usuario usuarioConferente;

	/** Movimento sujeito a conferencia (feito/conferido) */
	private boolean feitoConferido;

	/**
	 * Retorna o atributo idNota.
	 *
	 * @return idNota
	 */
	public Long getIdNota() {
		// idNota and idNotaDigitada are Long, so either may be null. Unboxing a null into long
		// throws NullPointerException.
		return idNota;
	}

	/**
	 * Configura o atributo idNota.
	 *
	 * @param pIdNota idNota
	 */
	public void setIdNota(Long pIdNota) {
		this.idNota = pIdNota;
	}

	/**
	 * Retorna o atributo idNotaDigitada.
	 *
	 * @return idNotaDigitada
	 */
	public Long getIdNotaDigitada() {
		return idNotaDigitada;
	}

	/**
	 * Configura o atributo idNotaDigitada.
	 *
	 * @param pIdNotaDigitada idNotaDigitada
	 */
	public void setIdNotaDigitada(Long pIdNotaDigitada) {
		this.idNotaDigitada = pIdNotaDigitada;
	}

	/**
	 * Retorna o atributo cotista.
	 *
	 * @return cotista
	 */
	public Cotista getCotista() {
		// Serializing a Movimento also writes the cotista, fundo, conta, users and lists. Each of
		// those types must be Serializable, or writeObject throws NotSerializableException.
		return cotista;
	}

	/**
	 * Configura o atributo cotista.
	 *
	 * @param pCotista cotista
	 */
	public void setCotista(Cotista pCotista) {
		this.cotista = pCotista;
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
	 * Retorna o atributo conta.
	 *
	 * @return conta
	 */
	public Conta getConta() {
		return conta;
	}

	/**
	 * Configura o atributo conta.
	 *
	 * @param pConta conta
	 */
	public void setConta(Conta pConta) {
		this.conta = pConta;
	}

	/**
	 * Retorna o atributo tipoMovimento.
	 *
	 * @return tipoMovimento
	 */
	public TipoMovimento getTipoMovimento() {
		return tipoMovimento;
	}

	/**
	 * Configura o atributo tipoMovimento.
	 *
	 * @param pTipoMovimento tipoMovimento
	 */
	public void setTipoMovimento(TipoMovimento pTipoMovimento) {
		this.tipoMovimento = pTipoMovimento;
	}

	/**
	 * Retorna o atributo movimentoPadrao.
	 *
	 * @return movimentoPadrao
	 */
	public MovimentoPadrao getMovimentoPadrao() {
		return movimentoPadrao;
	}

	/**
	 * Configura o atributo movimentoPadrao.
	 *
	 * @param pMovimentoPadrao movimentoPadrao
	 */
	public void setMovimentoPadrao(MovimentoPadrao pMovimentoPadrao) {
		this.movimentoPadrao = pMovimentoPadrao;
	}

	/**
	 * Retorna o atributo tipoLiquidacao.
	 *
	 * @return tipoLiquidacao
	 */
	public TipoLiquidacao getTipoLiquidacao() {
		return tipoLiquidacao;
	}

	/**
	 * Configura o atributo tipoLiquidacao.
	 *
	 * @param pTipoLiquidacao tipoLiquidacao
	 */
	public void setTipoLiquidacao(TipoLiquidacao pTipoLiquidacao) {
		this.tipoLiquidacao = pTipoLiquidacao;
	}

	/**
	 * Retorna o atributo codigoClearing.
	 *
	 * @return codigoClearing
	 */
	public TipoClearing getCodigoClearing() {
		return codigoClearing;
	}

	/**
	 * Configura o atributo codigoClearing.
	 *
	 * @param pCodigoClearing codigoClearing
	 */
	public void setCodigoClearing(TipoClearing pCodigoClearing) {
		this.codigoClearing = pCodigoClearing;
	}

	/**
	 * Retorna o atributo codigoConferencia.
	 *
	 * @return codigoConferencia
	 */
	public CodigoConferencia getCodigoConferencia() {
		return codigoConferencia;
	}

	/**
	 * Configura o atributo codigoConferencia.
	 *
	 * @param pCodigoConferencia codigoConferencia
	 */
	public void setCodigoConferencia(CodigoConferencia pCodigoConferencia) {
		this.codigoConferencia = pCodigoConferencia;
	}

	/**
	 * Retorna o atributo codigoTipoTransferencia.
	 *
	 * @return codigoTipoTransferencia
	 */
	public String getCodigoTipoTransferencia() {
		return codigoTipoTransferencia;
	}

	/**
	 * Configura o atributo codigoTipoTransferencia.
	 *
	 * @param pCodigoTipoTransferencia codigoTipoTransferencia
	 */
	public void setCodigoTipoTransferencia(String pCodigoTipoTransferencia) {
		this.codigoTipoTransferencia = pCodigoTipoTransferencia;
	}

	/**
	 * Retorna o atributo criterioResgate.
	 *
	 * @return criterioResgate
	 */
	public CriterioResgate getCriterioResgate() {
		// criterioResgate and criterioResgateFundo are independent fields. Setting one does not
		// fill or check the other.
		return criterioResgate;
	}

	/**
	 * Configura o atributo criterioResgate.
	 *
	 * @param pCriterioResgate criterioResgate
	 */
	public void setCriterioResgate(CriterioResgate pCriterioResgate) {
		this.criterioResgate = pCriterioResgate;
	}

	/**
	 * Retorna o atributo criterioResgateFundo.
	 *
	 * @return criterioResgateFundo
	 */
	public CriterioResgateFundo getCriterioResgateFundo() {
		return criterioResgateFundo;
	}

	/**
	 * Configura o atributo criterioResgateFundo.
	 *
	 * @param pCriterioResgateFundo criterioResgateFundo
	 */
	public void setCriterioResgateFundo(CriterioResgateFundo pCriterioResgateFundo) {
		this.criterioResgateFundo = pCriterioResgateFundo;
	}

	/**
	 * Retorna o atributo comeCota.
	 *
	 * @return comeCota
	 */
	public ComeCota getComeCota() {
		// comeCota may be null when the movimento carries no come-cotas values. The object is
		// shared by reference.
		return comeCota;
	}

	/**
	 * Configura o atributo comeCota.
	 *
	 * @param pComeCota comeCota
	 */
	public void setComeCota(ComeCota pComeCota) {
		this.comeCota = pComeCota;
	}

	/**
	 * Retorna o atributo cpfAutorizante.
	 *
	 * @return cpfAutorizante
	 */
	public String getCpfAutorizante() {
		// The authorizing CPF is a plain String, unlike the Cpf type used in Coinvestidor and
		// Distribuidor. No format or check digit is validated here.
		return cpfAutorizante;
	}

	/**
	 * Configura o atributo cpfAutorizante.
	 *
	 * @param pCpfAutorizante cpfAutorizante
	 */
	public void setCpfAutorizante(String pCpfAutorizante) {
		this.cpfAutorizante = pCpfAutorizante;
	}

	/**
	 * Retorna o atributo dataMovimento.
	 *
	 * @return dataMovimento
	 */
	public Date getDataMovimento() {
		// java.util.Date is mutable, and this getter returns the stored instance. A caller that
		// changes it changes this movimento, so copy it before modifying.
		return dataMovimento;
	}

	/**
	 * Configura o atributo dataMovimento.
	 *
	 * @param pDataMovimento dataMovimento
	 */
	public void setDataMovimento(Date pDataMovimento) {
		// The Date is stored by reference without a copy. Later changes to the caller's object
		// show up here.
		this.dataMovimento = pDataMovimento;
	}

	/**
	 * Retorna o atributo dataDigitacao.
	 *
	 * @return dataDigitacao
	 */
	public Date getDataDigitacao() {
		// dataDigitacao is independent of dataMovimento. No relation between the two is enforced
		// here.
		return dataDigitacao;
	}

	/**
	 * Configura o atributo dataDigitacao.
	 *
	 * @param pDataDigitacao dataDigitacao
	 */
	public void setDataDigitacao(Date pDataDigitacao) {
		this.dataDigitacao = pDataDigitacao;
	}

	/**
	 * Retorna o atributo dataLiquidacaoFisica.
	 *
	 * @return dataLiquidacaoFisica
	 */
	public Date getDataLiquidacaoFisica() {
		// The physical and financial settlement dates are set separately. Nothing here orders them
		// against dataMovimento or against each other.
		return dataLiquidacaoFisica;
	}

	/**
	 * Configura o atributo dataLiquidacaoFisica.
	 *
	 * @param pDataLiquidacaoFisica dataLiquidacaoFisica
	 */
	public void setDataLiquidacaoFisica(Date pDataLiquidacaoFisica) {
		this.dataLiquidacaoFisica = pDataLiquidacaoFisica;
	}

	/**
	 * Retorna o atributo dataLiquidacaoFinanceira.
	 *
	 * @return dataLiquidacaoFinanceira
	 */
	public Date getDataLiquidacaoFinanceira() {
		return dataLiquidacaoFinanceira;
	}

	/**
	 * Configura o atributo dataLiquidacaoFinanceira.
	 *
	 * @param pDataLiquidacaoFinanceira dataLiquidacaoFinanceira
	 */
	public void setDataLiquidacaoFinanceira(Date pDataLiquidacaoFinanceira) {
		this.dataLiquidacaoFinanceira = pDataLiquidacaoFinanceira;
	}

	/**
	 * Retorna o atributo dataPosicaoFundo.
	 *
	 * @return dataPosicaoFundo
	 */
	public Date getDataPosicaoFundo() {
		return dataPosicaoFundo;
	}

	/**
	 * Configura o atributo dataPosicaoFundo.
	 *
	 * @param pDataPosicaoFundo dataPosicaoFundo
	 */
	public void setDataPosicaoFundo(Date pDataPosicaoFundo) {
		this.dataPosicaoFundo = pDataPosicaoFundo;
	}

	/**
	 * Retorna o atributo dataProximoMovimento.
	 *
	 * @return dataProximoMovimento
	 */
	public Date getDataProximoMovimento() {
		return dataProximoMovimento;
	}

	/**
	 * Configura o atributo dataProximoMovimento.
	 *
	 * @param pDataProximoMovimento dataProximoMovimento
	 */
	public void setDataProximoMovimento(Date pDataProximoMovimento) {
		this.dataProximoMovimento = pDataProximoMovimento;
	}

	/**
	 * Retorna o atributo dataUltimaTributacao.
	 *
	 * @return dataUltimaTributacao
	 */
	public Date getDataUltimaTributacao() {
		return dataUltimaTributacao;
	}

	/**
	 * Configura o atributo dataUltimaTributacao.
	 *
	 * @param pDataUltimaTributacao dataUltimaTributacao
	 */
	public void setDataUltimaTributacao(Date pDataUltimaTributacao) {
		this.dataUltimaTributacao = pDataUltimaTributacao;
	}

	/**
	 * Retorna o atributo descricaoCustodia.
	 *
	 * @return descricaoCustodia
	 */
	public String getDescricaoCustodia() {
		return descricaoCustodia;
	}

	/**
	 * Configura o atributo descricaoCustodia.
	 *
	 * @param pDescricaoCustodia descricaoCustodia
	 */
	public void setDescricaoCustodia(String pDescricaoCustodia) {
		this.descricaoCustodia = pDescricaoCustodia;
	}

	/**
	 * Retorna o atributo mensagem.
	 *
	 * @return mensagem
	 */
	public String getMensagem() {
		// The message is stored as given, and null or empty text is accepted.
		return mensagem;
	}

	/**
	 * Configura o atributo mensagem.
	 *
	 * @param pMensagem mensagem
	 */
	public void setMensagem(String pMensagem) {
		this.mensagem = pMensagem;
	}

	/**
	 * Retorna o atributo posicaoNota.
	 *
	 * @return posicaoNota
	 */
	public List<PosicaoNota> getPosicaoNota() {
		// The getter returns the stored list itself, so adding to it changes this movimento. The
		// list is null, not empty, until a setter is called.
		return posicaoNota;
	}

	/**
	 * Configura o atributo posicaoNota.
	 *
	 * @param pPosicaoNota posicaoNota
	 */
	public void setPosicaoNota(List<PosicaoNota> pPosicaoNota) {
		this.posicaoNota = pPosicaoNota;
	}

	/**
	 * Retorna o atributo resgate.
	 *
	 * @return resgate
	 */
	public List<Resgate> getResgate() {
		// The resgate list follows the same rule: it is returned and stored by reference, and it
		// is null until set.
		return resgate;
	}

	/**
	 * Configura o atributo resgate.
	 *
	 * @param pResgate resgate
	 */
	public void setResgate(List<Resgate> pResgate) {
		this.resgate = pResgate;
	}

	/**
	 * Retorna o atributo quantidadeDeCotasDigitada.
	 *
	 * @return quantidadeDeCotasDigitada
	 */
	public BigDecimal getQuantidadeDeCotasDigitada() {
		// A quantity of quotas and an amount can both be filled. Nothing in this class chooses
		// between them or rejects a movimento with both or neither.
		return quantidadeDeCotasDigitada;
	}

	/**
	 * Configura o atributo quantidadeDeCotasDigitada.
	 *
	 * @param pQuantidadeDeCotasDigitada quantidadeDeCotasDigitada
	 */
	public void setQuantidadeDeCotasDigitada(BigDecimal pQuantidadeDeCotasDigitada) {
		this.quantidadeDeCotasDigitada = pQuantidadeDeCotasDigitada;
	}

	/**
	 * Retorna o atributo valorDigitado.
	 *
	 * @return valorDigitado
	 */
	public BigDecimal getValorDigitado() {
		return valorDigitado;
	}

	/**
	 * Configura o atributo valorDigitado.
	 *
	 * @param pValorDigitado valorDigitado
	 */
	public void setValorDigitado(BigDecimal pValorDigitado) {
		this.valorDigitado = pValorDigitado;
	}

	/**
	 * Retorna o atributo valorCota.
	 *
	 * @return valorCota
	 */
	public BigDecimal getValorCota() {
		// valorCota is a BigDecimal, where equals also compares scale, so 1.50 and 1.5 differ; use
		// compareTo for value checks. If an amount is derived as quantity times quota, multiply
		// adds the scales: 100.5 times 1.234567 gives 124.0739835, with scale 7.
		return valorCota;
	}

	/**
	 * Configura o atributo valorCota.
	 *
	 * @param pValorCota valorCota
	 */
	public void setValorCota(BigDecimal pValorCota) {
		this.valorCota = pValorCota;
	}

	/**
	 * Retorna o atributo valorCotaOriginal.
	 *
	 * @return valorCotaOriginal
	 */
	public BigDecimal getValorCotaOriginal() {
		// valorCotaOriginal is kept apart from valorCota. Neither one is derived from the other
		// here.
		return valorCotaOriginal;
	}

	/**
	 * Configura o atributo valorCotaOriginal.
	 *
	 * @param pValorCotaOriginal valorCotaOriginal
	 */
	public void setValorCotaOriginal(BigDecimal pValorCotaOriginal) {
		this.valorCotaOriginal = pValorCotaOriginal;
	}

	/**
	 * Retorna o atributo valorRendimento.
	 *
	 * @return valorRendimento
	 */
	public BigDecimal getValorRendimento() {
		return valorRendimento;
	}

	/**
	 * Configura o atributo valorRendimento.
	 *
	 * @param pValorRendimento valorRendimento
	 */
	public void setValorRendimento(BigDecimal pValorRendimento) {
		this.valorRendimento = pValorRendimento;
	}

	/**
	 * Retorna o atributo valorRendimentoCompensado.
	 *
	 * @return valorRendimentoCompensado
	 */
	public BigDecimal getValorRendimentoCompensado() {
		return valorRendimentoCompensado;
	}

	/**
	 * Configura o atributo valorRendimentoCompensado.
	 *
	 * @param pValorRendimentoCompensado valorRendimentoCompensado
	 */
	public void setValorRendimentoCompensado(BigDecimal pValorRendimentoCompensado) {
		this.valorRendimentoCompensado = pValorRendimentoCompensado;
	}

	/**
	 * Retorna o atributo valorVariacao.
	 *
	 * @return valorVariacao
	 */
	public BigDecimal getValorVariacao() {
		return valorVariacao;
	}

	/**
	 * Configura o atributo valorVariacao.
	 *
	 * @param pValorVariacao valorVariacao
	 */
	public void setValorVariacao(BigDecimal pValorVariacao) {
		this.valorVariacao = pValorVariacao;
	}

	/**
	 * Retorna o atributo usuarioDigitador.
	 *
	 * @return usuarioDigitador
	 */
	public Usuario getUsuarioDigitador() {
		// Nothing here requires the typing user and the checking user to be different people.
		return usuarioDigitador;
	}

	/**
	 * Configura o atributo usuarioDigitador.
	 *
	 * @param pUsuarioDigitador usuarioDigitador
	 */
	public void setUsuarioDigitador(Usuario pUsuarioDigitador) {
		this.usuarioDigitador = pUsuarioDigitador;
	}

	/**
	 * Retorna o atributo usuarioConferente.
	 *
	 * @return usuarioConferente
	 */
	public Usuario getUsuarioConferente() {
		return usuarioConferente;
	}

	/**
	 * Configura o atributo usuarioConferente.
	 *
	 * @param pUsuarioConferente usuarioConferente
	 */
	public void setUsuarioConferente(Usuario pUsuarioConferente) {
		this.usuarioConferente = pUsuarioConferente;
	}

	/**
	 * Retorna o atributo feitoConferido.
	 *
	 * @return feitoConferido
	 */
	public boolean getFeitoConferido() {
		// A primitive boolean defaults to false and can never be null, unlike the wrapper fields
		// of Cotista.
		return feitoConferido;
	}

	/**
	 * Configura o atributo feitoConferido.
	 *
	 * @param pFeitoConferido feitoConferido
	 */
	public void setFeitoConferido(boolean pFeitoConferido) {
		this.feitoConferido = pFeitoConferido;
	}

	/**
	 * Configura o atributo idNota a partir de um numero primitivo (as procedures devolvem a nota
	 * como int ou long).
	 *
	 * @param pIdNota idNota
	 */
	public void setIdNota(long pIdNota) {
		// This primitive overload is what an int or long argument binds to, because widening is
		// chosen before boxing. A null argument can only reach the Long setter above.
		this.idNota = Long.valueOf(pIdNota);
	}

	/**
	 * Configura o atributo idNotaDigitada a partir de um numero primitivo.
	 *
	 * @param pIdNotaDigitada idNotaDigitada
	 */
	public void setIdNotaDigitada(long pIdNotaDigitada) {
		// The same overload rule applies: an int or long argument lands here, and null only fits
		// the Long version.
		this.idNotaDigitada = Long.valueOf(pIdNotaDigitada);
	}

	/**
	 * Indica se o movimento e agendado: o movimento padrao tem o codigo "A" (agendado); os demais
	 * padroes, e um movimento sem padrao, nao sao agendados.
	 *
	 * @return <code>true</code> para movimento agendado
	 */
	public boolean getAgendado() {
		// movimentoPadrao is checked for null first. The constant is the receiver of equals, so a
		// padrao whose code is null gives false instead of throwing.
		return movimentoPadrao != null && MovimentoPadrao.AGENDADO.equals(movimentoPadrao.getCodigo());
	}

}
