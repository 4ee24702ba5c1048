/*
 * Holds an IModeloTokenPDCAdapter that must be supplied from outside through its setter.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken;

public class ModeloTokenFactoryAdapter {
    private IModeloTokenPDCAdapter modeloTokenPDCAdapter;

    public IModeloTokenPDCAdapter getModeloTokenPDCAdapter() {
        return modeloTokenPDCAdapter;
    }

    public void setModeloTokenPDCAdapter(IModeloTokenPDCAdapter modeloTokenPDCAdapter) {
        this.modeloTokenPDCAdapter = modeloTokenPDCAdapter;
    }
    
    private ModeloTokenFactoryAdapter() {
        super();
    }

    /**
     * Returns a new holder on each call, so its adapter is null until setModeloTokenPDCAdapter
     * runs and is not shared with other instances.
     */
    public static ModeloTokenFactoryAdapter getInstance() {
        return new ModeloTokenFactoryAdapter();
    }
}
