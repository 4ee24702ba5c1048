package br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl;

/**
 * Disponibliza um repositorio de dados compartilhavel para sistemas cliente do projeto SSO PDC.
 *
 */
public interface ISharePDCData {

    /**
     * Salva um objeto no repositorio de dados compartilhados.
     *
     * @param pdcShareDataKey - Chave utilizada para recuperar o objeto no repositorio de dados compartilhados
     * @param pdcDataObject - Objeto que sera salvo no repositorio de dados compartilhados
     *
     */
    public void savePDCData(Object pdcShareDataKey, Object pdcDataObject);

    /**
     * Recupera um objeto do repositorio de dados compartilhados.
     *
     * @param pdcShareDataKey - Chave utilizada para recuperar o objeto no repositorio de dados compartilhados
     *
     * @return Object O objeto criado usando {@link ISharePDCData#savePDCData(Object, Object)}
     */
    public Object readPDCData(Object pdcShareDataKey);

    /**
     * Remove um objeto do repositorio de dados compartilhados.
     *
     * @param pdcShareDataKey - Chave utilizada para recuperar o objeto no repositorio de dados compartilhados
     */
    public void deletePDCData(Object pdcShareDataKey);

    /**
     * Define o TTL do repositorio de dados compartilhados
     *
     * @param ttlValue - Tempo utilizado para definir a expiracao do repositorio de dados compartilhados.
     */
    public void setTTL(Long ttlValue);

}
