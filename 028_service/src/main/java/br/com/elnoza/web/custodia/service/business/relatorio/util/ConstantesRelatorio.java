/*
 * Holds the report layer's shared constants as static finals: message keys, holiday location ids,
 * day-step directions, settlement and break-type codes, report type and output format codes, and
 * resource paths. DiaUtil reads the holiday ids and the day-step values from here. The private
 * constructor keeps the class from being instantiated.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.util;

public final class ConstantesRelatorio {

    public static final String MSG_LISTA_VAZIA = "msg_lista_vazia";

    public static final int PERIODO_INICIO_CALENDARIO = -20;

    public static final int PERIODO_FIM_CALENDARIO = 20;

    public static final int TAMANHO_VINTE = 20;

    public static final int POSICAO_ZERO = 0;

    public static final int VALOR_INICIALIZACAO = 0;

    public static final int POSICAO_DEZ = 10;

    public static final int TAMANHO_UM = 1;

    public static final String STR_NUMERO_0 = "0";

    /**
     * Holiday location ids compared with Feriado.getIdLocal(). DiaUtil drops international
     * entries, then moves past a date that holds a national or São Paulo holiday.
     */
    public static final int FERIADO_NACIONAL = 1;

    public static final int FERIADO_INTERNACIONAL = 2;

    public static final int FERIADO_SAO_PAULO = 3;

    /**
     * Direction steps passed to DiaUtil.obterDataUtil. The value is added to the date on each
     * pass, and it also decides how far a weekend is jumped.
     */
    public static final int DIA_ANTERIOR = -1;

    public static final int DIA_POSTERIOR = 1;

    public static final int TIPO_QUEBRA_FUNDO = 1;

    public static final int TIPO_QUEBRA_COTISTA = 2;

    public static final int FORMA_LIQUIDACAO_TODOS = 1;

    public static final int FORMA_LIQUIDACAO_CETIP = 2;

    public static final int FORMA_LIQUIDACAO_CC = 3;

    public static final int FORMA_LIQUIDACAO_LI = 4;

    public static final int FORMA_LIQUIDACAO_TED = 5;

    public static final long NUMERO_60_L = 60L;

    public static final int NUMERO_60 = 60;

    public static final int NUMERO_100 = 100;

    public static final long NUMERO_24_L = 24L;

    public static final int NUMERO_1000 = 1000;

    public static final int NUMERO_1 = 1;

    /**
     * TIPO_ANALITICO and TIPO_SINTETICO reuse the strings "1" and "2" that other code groups below
     * also use, so a code means something only next to the field it is compared with.
     */
    public static final String TIPO_ANALITICO = "2";

    public static final String TIPO_SINTETICO = "1";

    public static final String TIPO_ANALITICO_FUNDO = "1";

    public static final String TIPO_ANALITICO_COTISTA = "2";

    public static final String TIPO_ANALITICO_FUNDO_COTISTA = "3";

    public static final String CAMINHO_PACOTE_RELATORIO = "br/com/elnoza/web/custodia/calirelatorios/view/relatorio/";

    public static final int MESES_DO_ANO = 13;

    public static final String CONSULTA_EXTRATO_CLIENTE = "consultaExtratoCliente";
    public static final String BARRA = "/";

    public static final String RENDIMENTO_COMPLEMENTAR = "RC";

    public static final String RENDIMENTO_ATUAL = "RA";

    public static final String RELATORIO_PDF = "1";

    public static final String RELATORIO_XLS = "2";

    public static final String CAMINHO_RESOURCE_BUNDLE = "br/com/elnoza/web/custodia/calirelatorios/view/bundle/";
    
    /**
     * Resolves to the bundle folder path followed by Messages.
     */
    public static final String CAMINHO_RESOURCE_BUNDLE_APLICACAO = CAMINHO_RESOURCE_BUNDLE + "Messages";
    
    public static final String BUNDLE_MESSAGES_POSICAO_FUNDO_COTISTA = "MessagesPosicaoFundoCotista";

    private ConstantesRelatorio() {
	    super();
    }
}
