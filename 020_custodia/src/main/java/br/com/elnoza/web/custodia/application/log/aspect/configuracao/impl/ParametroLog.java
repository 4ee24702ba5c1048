package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.util.Collection;

/**
 * Representa um parametro de log
 */
public class ParametroLog {

    /**
     * Tells the aspect where each parameter's value is read from or written to.
     */
    public enum TipoLog {
        /** Entrada do Servico */
        ENTRADA,
        /** Saida do servico */
        SAIDA,
        /** Entrada de valor fixo */
        FIXO,
        /** Representa um vetor como final do fluxo */
        VETOR,
        /** Buscar dados da memoria */
        LER_MEMORIA, 
        
        /** Gravar dados na memoria como parametro de saida */
        GRAVAR_MEMORIA_SAIDA, 
        
        /** Gravar dados na memoria como parametro de entrada */
        GRAVAR_MEMORIA_ENTRADA;
    }

    private String nomeParametro;

    /**
     * Formatador para o tipo de dado.
     * Deve implementar a interface ILogFormatter
     */
    private String formatador;

    /**
     * Mascara aplicada ao valor
     */
    private String mascara;

    /**
     * Define de qual objeto será extraído o valor para o parâmetro
     */
    private TipoLog tipoLog;

    /**
     * A byte, so the order ranges from -128 to 127.
     */
    private byte ordem;

    /**
     * Conteudo fixo que vai ser logado
     */
    private String conteudo;

    /**
     * O nome do campo utilizado no log
     */
    private String campoLog;

    /**
     * Informa se esta logando um parametro de navegacao
     */
    private boolean navegacao = false;

    /**
     * Child parameters, used when the value is a vector (see TipoLog.VETOR).
     */
    private Collection<ParametroLog> vetor;

    /**
     * @return the vetor
     */
    public Collection<ParametroLog> getVetor() {
        return vetor;
    }

    /**
     * @param vetor
     *            the vetor to set
     */
    public void setVetor(Collection<ParametroLog> vetor) {
        this.vetor = vetor;
    }

    public TipoLog getTipoLog() {
        return tipoLog;
    }

    public void setTipoLog(TipoLog tipoLog) {
        this.tipoLog = tipoLog;
    }

    public String getNomeParametro() {
        return nomeParametro;
    }

    public void setNomeParametro(String nomeParametro) {
        this.nomeParametro = nomeParametro;
    }

    public void setFormatador(String formatador) {
        this.formatador = formatador;
    }

    public String getFormatador() {
        return formatador;
    }

    public void setMascara(String marcara) {
        this.mascara = marcara;
    }

    public String getMascara() {
        return mascara;
    }

    public void setOrdem(byte ordem) {
        this.ordem = ordem;
    }

    public byte getOrdem() {
        return ordem;
    }

    /**
     * Nao faz nada
     */
    public void checaConfiguracao() throws Exception {

    }

    /**
     * @param conteudo the conteudo to set
     */
    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    /**
     * @return the conteudo
     */
    public String getConteudo() {
        return conteudo;
    }

    /**
     * @param campoLog the campoLog to set
     */
    public void setCampoLog(String campoLog) {
        this.campoLog = campoLog;
    }

    /**
     * @return the campoLog
     */
    public String getCampoLog() {
        return campoLog;
    }

    /**
     * Metodo para determinar se configurou como logando informacao de navegacao
     * 
     * @return the navegacao
     */
    public boolean isNavegacao() {
        return navegacao;
    }

    /**
     * @param navegacao
     *            the navegacao to set
     */
    public void setNavegacao(boolean navegacao) {
        this.navegacao = navegacao;
    }

}
