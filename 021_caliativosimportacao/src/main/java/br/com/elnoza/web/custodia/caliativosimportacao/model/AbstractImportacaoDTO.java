package br.com.elnoza.web.custodia.caliativosimportacao.model;

/**
 * Classe abstrata para todas as importações.
 * 
 * 
 */
public abstract class AbstractImportacaoDTO {

    /**
     * Construtor
     */
    public AbstractImportacaoDTO() {
    }

    /**
     * 
     * Getter Descrição do Status da Importação
     * 
     * @return (String) - Descrição do Status da Importação
     */
    public abstract String getDsStatusImportacao();

}
