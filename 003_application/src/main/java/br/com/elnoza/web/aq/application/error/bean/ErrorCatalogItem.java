/*
 * Wraps one Error per catalog entry; ExceptionCatalogImpl reaches each Error through getError,
 * which returns null until set.
 */
package br.com.elnoza.web.aq.application.error.bean;

public class ErrorCatalogItem implements java.io.Serializable {
    private Error _error;
    
    public ErrorCatalogItem() {
        super();
    }
 
    public Error getError() {
        return this._error;
    }

    public void setError(Error error) {
        this._error = error;
    }
}
