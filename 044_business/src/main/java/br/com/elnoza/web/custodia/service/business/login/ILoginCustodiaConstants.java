package br.com.elnoza.web.custodia.service.business.login;

import java.math.BigDecimal;

/**
 * Arquivo      : ILoginCustodiaConstants.java
 * Encoding     : UTF-8
 *
 *
 */
public interface ILoginCustodiaConstants {
    /** TEMPO_MINUTOS_DURACAO_SESSAO. */
    int TEMPO_MINUTOS_DURACAO_SESSAO = 360;

    /** CODIGO_CANAL_LOGIN. */
    BigDecimal CODIGO_CANAL_LOGIN = BigDecimal.ONE;

}
