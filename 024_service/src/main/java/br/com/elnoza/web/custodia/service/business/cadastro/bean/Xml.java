package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * <b>Programa:</b><br /> br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml.java
 * </p>
 * <p>
 * <b>Objetivo:</b> Classe com rotinas e entidades para persistência e validação de mensagens XML.
 * </p>
 */
public class Xml implements Serializable {

    private static final long serialVersionUID = -2573247950637469812L;
    /**
     * Request number of this record. All fields start null; the class does no validation on set.
     */
    private Integer nuSolicitacao;
    private Cnpj cnpj;
    private Cpf cpf;
    private Empresa empresa;
    private Usuario usuario;
    /**
     * Raw XML text; parseTagXml reads single tag values from it.
     */
    private String dadosXml;
    private StatusCadastro status;
    private TipoOperacaoCadastro tipoOperacao;
    private TipoSolicitacaoCadastro tipoSolicitacao;
    private Timestamp dataInclusao;
    private Timestamp dataManutencao;
    /**
     * Rejection count, stored as given; no increment or bound is applied here.
     */
    private Integer qtdRejeicao;
    private Cotista cotista;

    /**
     * Construtor padrão.
     */
    public Xml() {
        super();
    }

    /**
     * Getter.
     *
     * @return the nuSolicitacao
     */
    public Integer getNuSolicitacao() {
        return nuSolicitacao;
    }

    /**
     * Setter.
     *
     * @param pNuSolicitacao the nuSolicitacao to set
     */
    public void setNuSolicitacao(Integer pNuSolicitacao) {
        nuSolicitacao = pNuSolicitacao;
    }

    /**
     * Getter.
     *
     * @return the dadosXml
     */
    public String getDadosXml() {
        return dadosXml;
    }

    /**
     * Setter.
     *
     * @param pDadosXml the dadosXml to set
     */
    public void setDadosXml(String pDadosXml) {
        dadosXml = pDadosXml;
    }

    /**
     * Getter.
     *
     * @return the status
     */
    public StatusCadastro getStatus() {
        return status;
    }

    /**
     * Setter.
     *
     * @param pStatus the status to set
     */
    public void setStatus(StatusCadastro pStatus) {
        status = pStatus;
    }

    /**
     * Getter.
     *
     * @return the tipoOperacao
     */
    public TipoOperacaoCadastro getTipoOperacao() {
        return tipoOperacao;
    }

    /**
     * Setter.
     *
     * @param pTipoOperacao the tipoOperacao to set
     */
    public void setTipoOperacao(TipoOperacaoCadastro pTipoOperacao) {
        tipoOperacao = pTipoOperacao;
    }

    /**
     * Getter.
     *
     * @return the tipoSolicitacao
     */
    public TipoSolicitacaoCadastro getTipoSolicitacao() {
        return tipoSolicitacao;
    }

    /**
     * Setter.
     *
     * @param pTipoSolicitacao the tipoSolicitacao to set
     */
    public void setTipoSolicitacao(TipoSolicitacaoCadastro pTipoSolicitacao) {
        tipoSolicitacao = pTipoSolicitacao;
    }

    /**
     * Getter.
     *
     * @return the cnpj
     */
    public Cnpj getCnpj() {
        return cnpj;
    }

    /**
     * Setter.
     *
     * @param pCnpj the cnpj to set
     */
    public void setCnpj(Cnpj pCnpj) {
        cnpj = pCnpj;
    }

    /**
     * Getter.
     *
     * @return the empresa
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Setter.
     *
     * @param pEmpresa the empresa to set
     */
    public void setEmpresa(Empresa pEmpresa) {
        empresa = pEmpresa;
    }

    /**
     * Getter.
     *
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Setter.
     *
     * @param pUsuario the usuario to set
     */
    public void setUsuario(Usuario pUsuario) {
        usuario = pUsuario;
    }

	public Cpf getCpf() {
		return cpf;
	}

	public void setCpf(Cpf cpf) {
		this.cpf = cpf;
	}

    /**
     * Método getDataInclusao.
     *
     * @return Timestamp
     */
    public Timestamp getDataInclusao() {
        return this.dataInclusao;
    }

    /**
     * Método setDataInclusao.
     *
     * @param pDataInclusao Objeto do tipo Timestamp
     */
    public void setDataInclusao(Timestamp pDataInclusao) {
        this.dataInclusao = pDataInclusao;
    }
    
    /**
     * Método getDataInclusaoFormatada.
     *
     * @return String
     */
    public String getDataInclusaoFormatada() {
        // New formatters on each call because SimpleDateFormat is not thread-safe.
        // Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.fffffffff"; parse stops after the
        // seconds, so fractional digits are ignored. Example: 2020-03-05 14:07:09.0 becomes
        // "05/03/2020".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy");
        // Empty string is returned for a null date and also when parsing fails, so callers cannot
        // tell the two cases apart.
        String retorno = "";
        //data de saida
        if(this.dataInclusao != null){
            Date data;
            try {
                data = format.parse(this.dataInclusao.toString());
                retorno = out.format(data);
            } catch (ParseException e) {
                BradescoCommonServiceFactory.getLogManager().error(this, "Erro de parse da data.", e);
            }
        }
        return retorno;
    }

    /**
     * Método getDataManutencao.
     *
     * @return Timestamp
     */
    public Timestamp getDataManutencao() {
        return this.dataManutencao;
    }

    /**
     * Método setDataManutencao.
     *
     * @param pDataManutencao Objeto do tipo Timestamp
     */
    public void setDataManutencao(Timestamp pDataManutencao) {
        this.dataManutencao = pDataManutencao;
    }
    
    /**
     * Método getDataManutencaoFormatada.
     *
     * @return String
     */
    public String getDataManutencaoFormatada() {
        // Same conversion as getDataInclusaoFormatada, applied to dataManutencao; returns "" for
        // null or an unparseable value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy");
        String retorno = "";
        //data de saida
        if(this.dataManutencao != null){
            Date data;
            try {
                data = format.parse(this.dataManutencao.toString());
                retorno = out.format(data);
            } catch (ParseException e) {
                BradescoCommonServiceFactory.getLogManager().error(this, "Erro de parse da data.", e);
            }
        }
        return retorno;
    }

    /**
     * Método getQtdRejeicao.
     *
     * @return Integer
     */
    public Integer getQtdRejeicao() {
        return this.qtdRejeicao;
    }

    /**
     * Método setQtdRejeicao.
     *
     * @param qtdRejeicao Objeto do tipo Integer
     */
    public void setQtdRejeicao(Integer qtdRejeicao) {
        this.qtdRejeicao = qtdRejeicao;
    }

    /**
     * Método getCotista.
     *
     * @return Cotista
     */
    public Cotista getCotista() {
        return this.cotista;
    }

    /**
     * Método setCotista.
     *
     * @param pCotista Objeto do tipo Cotista
     */
    public void setCotista(Cotista pCotista) {
        this.cotista = pCotista;
    }

    /**
     * Método estático parseTagXml.
     *
     * @param dadosXml Objeto do tipo String
     * @param tag Objeto do tipo String
     * @return String
     */
    public static String parseTagXml(String dadosXml, String tag) {
        // Returns "" when either argument is null, the tag is missing, or the value is the literal
        // text "null".
        String retorno = "";

        if (tag != null && dadosXml != null) {
            // Strips angle brackets and slashes, so "tag", "<tag>" and "</tag>" all search for the
            // same element.
            tag = tag.replaceAll("<", "").replaceAll(">", "").replaceAll("/", "");

            String tagInicial = "<" + tag + ">";
            String tagFinal = "</" + tag + ">";

            try {
                // Takes the text between the first opening tag and the first closing tag. A
                // missing tag gives a -1 index, and a closing tag before the opening tag gives
                // begin greater than end; both throw and fall through to the catch. Attributes on
                // the tag are not matched, since the exact text "<tag>" is searched.
                retorno = dadosXml.substring(dadosXml.indexOf(tagInicial) + tagInicial.length(), dadosXml.indexOf(tagFinal));

                // substring never returns null, so only the literal "null" check has an effect
                // here.
                if ("null".equals(retorno) || retorno == null) {
                    retorno = "";
                }
            } catch (Exception e) {
                retorno = "";
            }
        }

        return retorno;
    }
}
