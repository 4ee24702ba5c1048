/*
 * Gives each processing state of an import (in progress, done, failed) a fixed Portuguese label,
 * read through getValue.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.enums;

public class PropConstants {

    public static enum StatusProcessamento {
        PROCESSANDO("Em Processamento"), CONCLUIDO("Processamento Concluído"), ERRO("Erro ao Processar Importação");

        private String status;

        private StatusProcessamento(final String parametro) {
            this.status = parametro;
        }

        public String getValue() {
            return this.status;
        }
    }

}
