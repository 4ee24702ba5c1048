package br.com.elnoza.web.aq.application.object.exception;

import br.com.elnoza.web.aq.application.object.ObjectManagerConstants;

/**
 * Indica que não exista um <i>DataContext</i> associado a <i>Thread</i>
 * atual.
 */
public class DataContextNotFoundException extends ObjectManagerException {

    /**
     * Define o Id de serialização desta Exception.
     */
    private static final long serialVersionUID = 576474235260539874L;

    /**
     * Construtor padrão.
     */
    public DataContextNotFoundException() {
        // Fixed message for the usual case where no DataContext is bound to the running thread.
        this("Não existe uma instância DataContext associada a atual Thread em execução.");
    }

    /**
     * Construtor.
     * @param message mensagem de detalhes
     */
    public DataContextNotFoundException(String message) {
        // No cause is attached, and the code lets handlers tell this failure apart from other
        // ObjectManager exceptions.
        super( message, null, ObjectManagerConstants.DATA_CONTEXT_NOT_FOUND_EXCEPTION_CODE );
    }

}
