package br.com.elnoza.web.aq.application.pdc.adapter.controller;

import br.com.elnoza.web.aq.application.pdc.connector.IController;

/**
 * <p>
 * Classe para representar os parametros da requisicao do adaptador PDC.
 *
 */
public class PDCAdapterParameters {

    /**
     * Plain holder of the request settings for one adapter call. Every field starts out null or
     * false until it is set.
     */
    private String processName = null;
    private String processVersion = null;
    private String stateID = null;
    private boolean keepState = false;
    /**
     * These two counts are boxed. Passing them to the int parameters of
     * MultipagePagStateSwitch.defineProcess unboxes them and throws NullPointerException if either
     * is still null.
     */
    private Integer numItensWeb = null;
    private Integer numItensMF = null;

    private IController pdcConnector = null;

    /**
     * Method processName.
     * @return processName
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * Method processName.
     * @param processName - processName
     */
    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Method processVersion.
     * @return processVersion
     */
    public String getProcessVersion() {
        return processVersion;
    }

    /**
     * Method processVersion.
     * @param processVersion - processVersion
     */
    public void setProcessVersion(String processVersion) {
        this.processVersion = processVersion;
    }

    /**
     * Method stateID.
     * @return stateID
     */
    public String getStateID() {
        return stateID;
    }

    /**
     * Method stateID.
     * @param stateID - stateID
     */
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    /**
     * Method keepState.
     * @return keepState
     */
    public boolean isKeepState() {
        return keepState;
    }

    /**
     * Method keepState.
     * @param keepState - keepState
     */
    public void setKeepState(boolean keepState) {
        this.keepState = keepState;
    }

    /**
     * Method pdcConnector.
     * @return pdcConnector
     */
    public IController getPdcConnector() {
        return pdcConnector;
    }

    /**
     * Method pdcConnector.
     * @param pdcConnector - pdcConnector
     */
    public void setPdcConnector(IController pdcConnector) {
        this.pdcConnector = pdcConnector;
    }

    /**
     * Method numItensWeb.
     * @return numItensWeb
     */
    public Integer getNumItensWeb() {
        return numItensWeb;
    }

    /**
     * Method numItensWeb.
     * @param numItensWeb - numItensWeb
     */
    public void setNumItensWeb(Integer numItensWeb) {
        this.numItensWeb = numItensWeb;
    }

    /**
     * Method numItensMF.
     * @return numItensMF
     */
    public Integer getNumItensMF() {
        return numItensMF;
    }

    /**
     * Method numItensMF.
     * @param numItensMF - numItensMF
     */
    public void setNumItensMF(Integer numItensMF) {
        this.numItensMF = numItensMF;
    }

}
