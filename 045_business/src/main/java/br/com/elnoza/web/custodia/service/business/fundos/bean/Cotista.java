package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import java.io.Serializable;
import java.util.List;

/**
 * Cotista de fundo: a pessoa (fisica ou juridica) com seus codigos interno e externo, o
 * distribuidor e o operador que o atendem e os indicadores do cadastro.
 */
public class Cotista implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 8638241020434101833L;

	/** Codigo interno do cotista */
	private Integer idCotista;

	/** Codigo do cotista no sistema de fundos */
	private String idCotistaExterno;

	/** Codigo da empresa do cotista */
	private String idEmpresa;

	/** Pessoa fisica ou juridica do cotista */
	private Pessoa pessoa;

	/** Tipo de cotista */
	private TipoCotista tipoCotista;

	/** Segmento ANBIMA do cotista */
	private SegmentoCotista segmentoCotista;

	/** Distribuidor do cotista */
	private Distribuidor distribuidor;

	/** Operador do cotista */
	private Operador operador;

	/** Observacao do cadastro */
	private String observacao;

	/** Investidor qualificado */
	private Boolean investidorQualificado;

	/** Investidor profissional */
	private Boolean investidorProfissional;

	/** Autoriza representante */
	private Boolean autorizaRepresentante;

	/** Conta de terceiros */
	private Boolean contaTerceiros;

	/** Codigo do perfil de investidor */
	private String codigoPerfil;

	/** Existe procurador */
	private Boolean existeProcurador;

	/** Sujeito ao FATCA */
	private Boolean existeFatca;

	/** Codigo BACEN do pais */
	private Integer paisBacen;

	/** Classificacao institucional */
	private Integer classInstitucional;

	/** Setor financeiro */
	private Integer setorFinanceiro;

	/** Proposito especifico */
	private Boolean propositoEspecifico;

	/** Nome do administrador (INR) */
	private String nomeAdministradorInr;

	/** Nome do custodiante (INR) */
	private String nomeCustodianteInr;

	/** Recebe extrato */
	private Boolean existeExtrato;

	/** Recebe informe */
	private Boolean existeInforme;

	/** Codigo de interface quatro */
	private String codigoInterfaceQuatro;

	/** Descricao da titularidade */
	private String descricaoTitularidade;

	/** Indicador de contagem em dias uteis ou corridos */
	private String icUtilCorrido;

	/** Coinvestidores do cotista */
	private List<Coinvestidor> listaCoinvestores;

	/** Cotitulares do cotista */
	private List<CoTitular> listaCotitulares;

	/** Termos do cotista */
	private List<TermoCotista> termoCotista;

	/** Cotista ativo */
	private Boolean ativo;

	/** Cotista com documentacao pendente */
	private Boolean pendenteDocumentacao;

	/**
	 * Retorna o atributo idCotista.
	 *
	 * @return idCotista
	 */
	public Integer getIdCotista() {
		// idCotista is an Integer that may be null. idCotistaExterno is a separate String code and
		// is not derived from it.
		return idCotista;
	}

	/**
	 * Configura o atributo idCotista.
	 *
	 * @param pIdCotista idCotista
	 */
	public void setIdCotista(Integer pIdCotista) {
		this.idCotista = pIdCotista;
	}

	/**
	 * Retorna o atributo idCotistaExterno.
	 *
	 * @return idCotistaExterno
	 */
	public String getIdCotistaExterno() {
		// The external code is a String, so it is compared with equals and kept as given,
		// including any leading characters.
		return idCotistaExterno;
	}

	/**
	 * Configura o atributo idCotistaExterno.
	 *
	 * @param pIdCotistaExterno idCotistaExterno
	 */
	public void setIdCotistaExterno(String pIdCotistaExterno) {
		this.idCotistaExterno = pIdCotistaExterno;
	}

	/**
	 * Retorna o atributo idEmpresa.
	 *
	 * @return idEmpresa
	 */
	public String getIdEmpresa() {
		return idEmpresa;
	}

	/**
	 * Configura o atributo idEmpresa.
	 *
	 * @param pIdEmpresa idEmpresa
	 */
	public void setIdEmpresa(String pIdEmpresa) {
		this.idEmpresa = pIdEmpresa;
	}

	/**
	 * Retorna o atributo pessoa.
	 *
	 * @return pessoa
	 */
	public Pessoa getPessoa() {
		// Serializing a Cotista also writes the Pessoa, distribuidor, operador and lists. Each of
		// those types must be Serializable, or writeObject throws NotSerializableException.
		return pessoa;
	}

	/**
	 * Configura o atributo pessoa.
	 *
	 * @param pPessoa pessoa
	 */
	public void setPessoa(Pessoa pPessoa) {
		this.pessoa = pPessoa;
	}

	/**
	 * Retorna o atributo tipoCotista.
	 *
	 * @return tipoCotista
	 */
	public TipoCotista getTipoCotista() {
		return tipoCotista;
	}

	/**
	 * Configura o atributo tipoCotista.
	 *
	 * @param pTipoCotista tipoCotista
	 */
	public void setTipoCotista(TipoCotista pTipoCotista) {
		this.tipoCotista = pTipoCotista;
	}

	/**
	 * Retorna o atributo segmentoCotista.
	 *
	 * @return segmentoCotista
	 */
	public SegmentoCotista getSegmentoCotista() {
		return segmentoCotista;
	}

	/**
	 * Configura o atributo segmentoCotista.
	 *
	 * @param pSegmentoCotista segmentoCotista
	 */
	public void setSegmentoCotista(SegmentoCotista pSegmentoCotista) {
		this.segmentoCotista = pSegmentoCotista;
	}

	/**
	 * Retorna o atributo distribuidor.
	 *
	 * @return distribuidor
	 */
	public Distribuidor getDistribuidor() {
		// The distribuidor and the operador are set independently. Nothing here checks that the
		// operador belongs to this distribuidor, although Operador has its own distribuidor field.
		return distribuidor;
	}

	/**
	 * Configura o atributo distribuidor.
	 *
	 * @param pDistribuidor distribuidor
	 */
	public void setDistribuidor(Distribuidor pDistribuidor) {
		this.distribuidor = pDistribuidor;
	}

	/**
	 * Retorna o atributo operador.
	 *
	 * @return operador
	 */
	public Operador getOperador() {
		// The operador is stored by reference, so changes made through the distribuidor's operador
		// list show here too.
		return operador;
	}

	/**
	 * Configura o atributo operador.
	 *
	 * @param pOperador operador
	 */
	public void setOperador(Operador pOperador) {
		this.operador = pOperador;
	}

	/**
	 * Retorna o atributo observacao.
	 *
	 * @return observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * Configura o atributo observacao.
	 *
	 * @param pObservacao observacao
	 */
	public void setObservacao(String pObservacao) {
		this.observacao = pObservacao;
	}

	/**
	 * Retorna o atributo investidorQualificado.
	 *
	 * @return investidorQualificado
	 */
	public Boolean getInvestidorQualificado() {
		// The Boolean flags are tri-state, and null means not informed. Test them with
		// Boolean.TRUE.equals(...), because unboxing a null into boolean throws
		// NullPointerException.
		return investidorQualificado;
	}

	/**
	 * Configura o atributo investidorQualificado.
	 *
	 * @param pInvestidorQualificado investidorQualificado
	 */
	public void setInvestidorQualificado(Boolean pInvestidorQualificado) {
		this.investidorQualificado = pInvestidorQualificado;
	}

	/**
	 * Retorna o atributo investidorProfissional.
	 *
	 * @return investidorProfissional
	 */
	public Boolean getInvestidorProfissional() {
		// The professional and qualified flags are set separately. No consistency between the two
		// is enforced in this class.
		return investidorProfissional;
	}

	/**
	 * Configura o atributo investidorProfissional.
	 *
	 * @param pInvestidorProfissional investidorProfissional
	 */
	public void setInvestidorProfissional(Boolean pInvestidorProfissional) {
		this.investidorProfissional = pInvestidorProfissional;
	}

	/**
	 * Retorna o atributo autorizaRepresentante.
	 *
	 * @return autorizaRepresentante
	 */
	public Boolean getAutorizaRepresentante() {
		return autorizaRepresentante;
	}

	/**
	 * Configura o atributo autorizaRepresentante.
	 *
	 * @param pAutorizaRepresentante autorizaRepresentante
	 */
	public void setAutorizaRepresentante(Boolean pAutorizaRepresentante) {
		this.autorizaRepresentante = pAutorizaRepresentante;
	}

	/**
	 * Retorna o atributo contaTerceiros.
	 *
	 * @return contaTerceiros
	 */
	public Boolean getContaTerceiros() {
		return contaTerceiros;
	}

	/**
	 * Configura o atributo contaTerceiros.
	 *
	 * @param pContaTerceiros contaTerceiros
	 */
	public void setContaTerceiros(Boolean pContaTerceiros) {
		this.contaTerceiros = pContaTerceiros;
	}

	/**
	 * Retorna o atributo codigoPerfil.
	 *
	 * @return codigoPerfil
	 */
	public String getCodigoPerfil() {
		// The profile code is stored as given, with no check against a list of profiles.
		return codigoPerfil;
	}

	/**
	 * Configura o atributo codigoPerfil.
	 *
	 * @param pCodigoPerfil codigoPerfil
	 */
	public void setCodigoPerfil(String pCodigoPerfil) {
		this.codigoPerfil = pCodigoPerfil;
	}

	/**
	 * Retorna o atributo existeProcurador.
	 *
	 * @return existeProcurador
	 */
	public Boolean getExisteProcurador() {
		return existeProcurador;
	}

	/**
	 * Configura o atributo existeProcurador.
	 *
	 * @param pExisteProcurador existeProcurador
	 */
	public void setExisteProcurador(Boolean pExisteProcurador) {
		this.existeProcurador = pExisteProcurador;
	}

	/**
	 * Retorna o atributo existeFatca.
	 *
	 * @return existeFatca
	 */
	public Boolean getExisteFatca() {
		return existeFatca;
	}

	/**
	 * Configura o atributo existeFatca.
	 *
	 * @param pExisteFatca existeFatca
	 */
	public void setExisteFatca(Boolean pExisteFatca) {
		this.existeFatca = pExisteFatca;
	}

	/**
	 * Retorna o atributo paisBacen.
	 *
	 * @return paisBacen
	 */
	public Integer getPaisBacen() {
		// paisBacen, classInstitucional and setorFinanceiro are Integer values that may be null.
		// No range is checked here.
		return paisBacen;
	}

	/**
	 * Configura o atributo paisBacen.
	 *
	 * @param pPaisBacen paisBacen
	 */
	public void setPaisBacen(Integer pPaisBacen) {
		this.paisBacen = pPaisBacen;
	}

	/**
	 * Retorna o atributo classInstitucional.
	 *
	 * @return classInstitucional
	 */
	public Integer getClassInstitucional() {
		return classInstitucional;
	}

	/**
	 * Configura o atributo classInstitucional.
	 *
	 * @param pClassInstitucional classInstitucional
	 */
	public void setClassInstitucional(Integer pClassInstitucional) {
		this.classInstitucional = pClassInstitucional;
	}

	/**
	 * Retorna o atributo setorFinanceiro.
	 *
	 * @return setorFinanceiro
	 */
	public Integer getSetorFinanceiro() {
		return setorFinanceiro;
	}

	/**
	 * Configura o atributo setorFinanceiro.
	 *
	 * @param pSetorFinanceiro setorFinanceiro
	 */
	public void setSetorFinanceiro(Integer pSetorFinanceiro) {
		this.setorFinanceiro = pSetorFinanceiro;
	}

	/**
	 * Retorna o atributo propositoEspecifico.
	 *
	 * @return propositoEspecifico
	 */
	public Boolean getPropositoEspecifico() {
		return propositoEspecifico;
	}

	/**
	 * Configura o atributo propositoEspecifico.
	 *
	 * @param pPropositoEspecifico propositoEspecifico
	 */
	public void setPropositoEspecifico(Boolean pPropositoEspecifico) {
		this.propositoEspecifico = pPropositoEspecifico;
	}

	/**
	 * Retorna o atributo nomeAdministradorInr.
	 *
	 * @return nomeAdministradorInr
	 */
	public String getNomeAdministradorInr() {
		return nomeAdministradorInr;
	}

	/**
	 * Configura o atributo nomeAdministradorInr.
	 *
	 * @param pNomeAdministradorInr nomeAdministradorInr
	 */
	public void setNomeAdministradorInr(String pNomeAdministradorInr) {
		this.nomeAdministradorInr = pNomeAdministradorInr;
	}

	/**
	 * Retorna o atributo nomeCustodianteInr.
	 *
	 * @return nomeCustodianteInr
	 */
	public String getNomeCustodianteInr() {
		return nomeCustodianteInr;
	}

	/**
	 * Configura o atributo nomeCustodianteInr.
	 *
	 * @param pNomeCustodianteInr nomeCustodianteInr
	 */
	public void setNomeCustodianteInr(String pNomeCustodianteInr) {
		this.nomeCustodianteInr = pNomeCustodianteInr;
	}

	/**
	 * Retorna o atributo existeExtrato.
	 *
	 * @return existeExtrato
	 */
	public Boolean getExisteExtrato() {
		return existeExtrato;
	}

	/**
	 * Configura o atributo existeExtrato.
	 *
	 * @param pExisteExtrato existeExtrato
	 */
	public void setExisteExtrato(Boolean pExisteExtrato) {
		this.existeExtrato = pExisteExtrato;
	}

	/**
	 * Retorna o atributo existeInforme.
	 *
	 * @return existeInforme
	 */
	public Boolean getExisteInforme() {
		return existeInforme;
	}

	/**
	 * Configura o atributo existeInforme.
	 *
	 * @param pExisteInforme existeInforme
	 */
	public void setExisteInforme(Boolean pExisteInforme) {
		this.existeInforme = pExisteInforme;
	}

	/**
	 * Retorna o atributo codigoInterfaceQuatro.
	 *
	 * @return codigoInterfaceQuatro
	 */
	public String getCodigoInterfaceQuatro() {
		return codigoInterfaceQuatro;
	}

	/**
	 * Configura o atributo codigoInterfaceQuatro.
	 *
	 * @param pCodigoInterfaceQuatro codigoInterfaceQuatro
	 */
	public void setCodigoInterfaceQuatro(String pCodigoInterfaceQuatro) {
		this.codigoInterfaceQuatro = pCodigoInterfaceQuatro;
	}

	/**
	 * Retorna o atributo descricaoTitularidade.
	 *
	 * @return descricaoTitularidade
	 */
	public String getDescricaoTitularidade() {
		return descricaoTitularidade;
	}

	/**
	 * Configura o atributo descricaoTitularidade.
	 *
	 * @param pDescricaoTitularidade descricaoTitularidade
	 */
	public void setDescricaoTitularidade(String pDescricaoTitularidade) {
		this.descricaoTitularidade = pDescricaoTitularidade;
	}

	/**
	 * Retorna o atributo icUtilCorrido.
	 *
	 * @return icUtilCorrido
	 */
	public String getIcUtilCorrido() {
		// The indicator is a free String. The allowed values are not restricted in this class.
		return icUtilCorrido;
	}

	/**
	 * Configura o atributo icUtilCorrido.
	 *
	 * @param pIcUtilCorrido icUtilCorrido
	 */
	public void setIcUtilCorrido(String pIcUtilCorrido) {
		this.icUtilCorrido = pIcUtilCorrido;
	}

	/**
	 * Retorna o atributo listaCoinvestores.
	 *
	 * @return listaCoinvestores
	 */
	public List<Coinvestidor> getListaCoinvestores() {
		// The getter returns the stored list itself, so changes by a caller affect this cotista.
		// The list is null, not empty, until set.
		return listaCoinvestores;
	}

	/**
	 * Configura o atributo listaCoinvestores.
	 *
	 * @param pListaCoinvestores listaCoinvestores
	 */
	public void setListaCoinvestores(List<Coinvestidor> pListaCoinvestores) {
		// The list is stored by reference, not copied, so later changes to the caller's list show
		// here.
		this.listaCoinvestores = pListaCoinvestores;
	}

	/**
	 * Retorna o atributo listaCotitulares.
	 *
	 * @return listaCotitulares
	 */
	public List<CoTitular> getListaCotitulares() {
		return listaCotitulares;
	}

	/**
	 * Configura o atributo listaCotitulares.
	 *
	 * @param pListaCotitulares listaCotitulares
	 */
	public void setListaCotitulares(List<CoTitular> pListaCotitulares) {
		this.listaCotitulares = pListaCotitulares;
	}

	/**
	 * Retorna o atributo termoCotista.
	 *
	 * @return termoCotista
	 */
	public List<TermoCotista> getTermoCotista() {
		// The list of terms follows the same rule: it is returned by reference and is null until
		// set.
		return termoCotista;
	}

	/**
	 * Configura o atributo termoCotista.
	 *
	 * @param pTermoCotista termoCotista
	 */
	public void setTermoCotista(List<TermoCotista> pTermoCotista) {
		this.termoCotista = pTermoCotista;
	}

	/**
	 * Retorna o atributo ativo.
	 *
	 * @return ativo
	 */
	public Boolean getAtivo() {
		// A null ativo is neither active nor inactive. Callers must decide how to treat it.
		return ativo;
	}

	/**
	 * Configura o atributo ativo.
	 *
	 * @param pAtivo ativo
	 */
	public void setAtivo(Boolean pAtivo) {
		this.ativo = pAtivo;
	}

	/**
	 * Retorna o atributo pendenteDocumentacao.
	 *
	 * @return pendenteDocumentacao
	 */
	public Boolean getPendenteDocumentacao() {
		// pendenteDocumentacao follows the same tri-state rule as the other Boolean flags.
		return pendenteDocumentacao;
	}

	/**
	 * Configura o atributo pendenteDocumentacao.
	 *
	 * @param pPendenteDocumentacao pendenteDocumentacao
	 */
	public void setPendenteDocumentacao(Boolean pPendenteDocumentacao) {
		this.pendenteDocumentacao = pPendenteDocumentacao;
	}

}
