package br.com.elnoza.web.aq.application.object.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

/**
 * Interface para quantificação de estatísticas do ObjectManager.
 */
public interface IObjectManagerStatistics extends Monitor {

    /**
     * Recuperar a quantidade de DataContext's bem sucedidos.
     * @return long .
     */
    public long getAmountDataContextSuccessfully();

    /**
     * Recuperar a quantidade de IDataContext's com erro.
     * @return long .
     */
    public long getAmountFailureIDataContext();

    /**
     * Recuperar a quantidade de contextos da aplicação bem sucedidos.
     * @return long .
     */
    public long getAmountContextSuccessfully();

    /**
     * Recuperar a quantidade de contextos da aplicação com erro.
     * @return long .
     */
    public long getAmountFailureContext();

    /**
     * Recuperar a quantidade de contextos de execução da aplicação bem sucedidos.
     * 
     * @return long .
     */
    public long getAmountContextRunningSuccessfully();

    /**
     * Recuperar a quantidade de contextos de execução da aplicação com falha.
     * 
     * @return long .
     */
    public long getAmountContextRunningFailure();

    /**
     * Recuperar a quantidade de IDataContext's que possuem identificadores bem sucedidos.
     * 
     * @return long .
     */
    public long getAmountIdentifiersIDataContextSuccessfully();

    /**
     * Recuperar a quantidade de IDataContext's que possuem identificadores com falha.
     * 
     * @return long .
     */
    public long getAmountIdentifiersIDataContextWithFailed();

    /**
     * Recuperar a quantidade de DataContext's que foram criados com sucesso.
     * 
     * @return long .
     */
    public long getAmountDataContextSuccessfullyCreated();

    /**
     * Recuperar a quantidade de DataContext's que foram destruídos com sucesso.
     * 
     * @return long .
     */
    public long getAmountDataContextSuccessfullyDestroyed();

    /**
     * Recuperar a quantidade de DataContext's que foram criados com falha.
     * 
     * @return long .
     */
    public long getAmountDataContextFailsCreated();

    /**
     * Incrementar a quantidade de DataContext's bem sucedidos.
     * 
     */
    public void addAmountDataContextSuccessfully();

    /**
     * Incrementar a quantidade de IDataContext's com erro.
     * 
     */
    public void addAmountFailureIDataContext();

    /**
     * Incrementar a quantidade de contextos da aplicação bem sucedidos.
     * 
     */
    public void addAmountContextSuccessfully();

    /**
     * Incrementar a quantidade de contextos da aplicação com erro.
     * 
     */
    public void addAmountFailureContext();

    /**
     * Incrementar a quantidade de contextos de execução da aplicação bem sucedidos.
     * 
     */
    public void addAmountContextRunningSuccessfully();

    /**
     * Incrementar a quantidade de contextos de execução da aplicação com falha.
     * 
     */
    public void addAmountContextRunningFailure();

    /**
     * Incrementar a quantidade de IDataContext's que possuem identificadores bem sucedidos.
     * 
     */
    public void addAmountIdentifiersIDataContextSuccessfully();

    /**
     * Incrementar a quantidade de IDataContext's que possuem identificadores com falha.
     * 
     */
    public void addAmountIdentifiersIDataContextWithFailed();

    /**
     * Incrementar a quantidade de DataContext's que foram criados com sucesso.
     * 
     */
    public void addAmountDataContextSuccessfullyCreated();

    /**
     * Incrementar a quantidade de DataContext's que foram destruídos com sucesso.
     * 
     */
    public void addAmountDataContextSuccessfullyDestroyed();

    /**
     * Incrementar a quantidade de DataContext's que foram criados com falha.
     * 
     */
    public void addAmountDataContextFailsCreated();
    
}
