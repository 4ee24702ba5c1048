package br.com.elnoza.web.aq.application.alert.config;

import br.com.elnoza.web.aq.application.alert.bean.types.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vo com informações dos parâmetros necessários para construir e enviar uma mensagem ao monitorador do sistema.
 *
 */
public class AlertConfig
    implements Serializable {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = -3460141925349973886L;

    /**
     * Lista de <i>channelEmitter</i> que irão tratar deste alerta.
     */
    private List channelEmitterList;

    /**
     * <i>Id</i> deste alerta na estrutura mapa.
     */
    private String alertId;

    /**
     * Mensagem a ser montada.
     */
    private String message;

    /**
     * A gravidade do alerta.
     */
    private String type;

    /**
     * Parametros do alerta.
     */
    private Map parameterList = new HashMap();

    /**
     * Construtor vazio.
     */
    public AlertConfig() {
        super();
        // The channel list starts empty rather than null, but setChannelEmitterList may replace it
        // with null.
        this.channelEmitterList = new ArrayList();
    }

    /**
     * Método para adicionar parâmetros para serem usados pelo wrapper class.
     * @param key
     *            <code>String</code>.
     * @param value
     *            <code>String</code>.
     */
    public void addParameter(String key, String value) {
        this.parameterList.put(key, value);
    }

    /**
     * Obter parâmetros.
     * @param key
     *            <code>String</code>.
     * @return <code>String</code>.
     */
    public String getParameter(String key) {
        // Returns null for an absent key. Values not inserted through addParameter, for example
        // through the map from getParameterList, may fail this String cast.
        return (String) this.parameterList.get(key);
    }

    /**
     * Obter o id do alerta.
     * @return <code>String</code>.
     */
    public String getAlertId() {
        return alertId;
    }

    /**
     * Seta uma referencia de alerta.
     * @param pAlertId
     *            <code>String</code>.
     */
    public void setAlertId(String pAlertId) {
        alertId = pAlertId;
    }

    /**
     * Obter a mensagem.
     * @return <code>String</code>.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Seta ou atualiza a mensagem.
     * @param pMessage
     *            <code>String</code>.
     */
    public void setMessage(String pMessage) {
        message = pMessage;
    }

    /**
     * Obter o tipo de mensagem.
     * @return <code>String</code>.
     */
    public String getType() {
        return type;
    }

    /**
     * Seta ou atualiza o tipo de alerta.
     * @param pType
     *            <code>Type</code>.
     */
    public void setType(Type pType) {
        // The type is stored as its text form, so a null Type throws NullPointerException here.
        type = pType.toString();
    }

    /**
     * Obter o canal emissor.
     * @return <code>List</code>.
     */
    public List getChannelEmitterList() {
        return channelEmitterList;
    }

    /**
     * Seta o canal emissor.
     * @param pChannelEmitterList
     *            <code>List</code>.
     */
    public void setChannelEmitterList(List pChannelEmitterList) {
        channelEmitterList = pChannelEmitterList;
    }

    /**
     * Obter a lista de parâmetros.
     * @return Map.
     */
    public Map getParameterList() {
        // This is the live map, not a copy; changes made through it affect this config.
        return parameterList;
    }
}
