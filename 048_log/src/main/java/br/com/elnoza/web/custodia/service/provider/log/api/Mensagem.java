package br.com.elnoza.web.custodia.service.provider.log.api;

/** Interface pai para todas as mensagens a serem gravadas pelo
 *  componente
 *
 */
public interface Mensagem {

    /**
     * @return retorna mensagem
     */
    @Override
    public String toString();
}
