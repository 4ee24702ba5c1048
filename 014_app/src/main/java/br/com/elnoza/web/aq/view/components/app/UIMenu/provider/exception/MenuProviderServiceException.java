package br.com.elnoza.web.aq.view.components.app.UIMenu.provider.exception;

/**
 * Classe de exceção da configuração padrão de Menu de Aplicativo <b>obrigatória</b> para
 * o funcionamento do componente UIMenu.
 * 
 */
public class MenuProviderServiceException extends RuntimeException {

    /**
     * Fixed serial version so serialized exceptions stay compatible while the class shape is
     * unchanged; the class is unchecked, so callers of getMenuItems need not declare it.
     */
    private static final long serialVersionUID = 3878244605817040527L;

    public MenuProviderServiceException() {
        super();
    }

    public MenuProviderServiceException(String message) {
        super(message);
    }

    public MenuProviderServiceException(Throwable cause) {
        super(cause);
    }

    public MenuProviderServiceException(String message, Throwable cause) {
        super(message, cause);
    }

}
