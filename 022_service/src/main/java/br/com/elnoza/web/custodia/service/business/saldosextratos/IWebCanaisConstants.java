package br.com.elnoza.web.custodia.service.business.saldosextratos;

/**
 * Interface - WebCanais Constants de Personalização.
 * 
 */
public interface IWebCanaisConstants {

    /** Retorno do comando da funcao - RT-EXTRATO-NAO-ENCONTRADO. */
    char RT_EXTRATO_NAO_ENCONTRADO = 'I';

    /** Retorno do comando da funcao - RT-EXTRATO-FINALIZADO. */
    char RT_EXTRATO_FINALIZADO = 'F';

    /** Retorno do comando da funcao - RT-EXTRATO-ERRO. */
    char RT_EXTRATO_ERRO = 'E';

    /** Key Restart para re-execucao em caso de erro. */
    String KEY_RESTART_LANC_FUTUROS = "SE_LANC_FUT_RESTART";

    /** Key Status Consulta. */
    String KEY_STATUS_CONSULTA = "STATUS_CONSULTA_EXTRATO";

    /** Key Status Consulta Lancamentos Futuros. */
    String KEY_STATUS_CONSULTA_LANCAMENTOS_FUTUROS = "STATUS_CONSULTA_EXTRATO_LANCAMENTOS_FUTUROS";

    /** Inicio da Linha em branco - 0977. */
    int LINHA_BRANCO = 977;

}
