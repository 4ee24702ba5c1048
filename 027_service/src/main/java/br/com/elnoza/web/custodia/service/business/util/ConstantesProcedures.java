package br.com.elnoza.web.custodia.service.business.util;

/**
 * Nome: ConstantesProcedures
 * 
 * Descricao: Este classe sera responsavel por armazenar as constantes referentes
 * as Procedures Componentes <<CBLC>>, <<SELIC>>, <<CETIP>>, <<Upload>> e <<Download>> 
 * 
 * 
 */
public class ConstantesProcedures 
{	
	//SCHEMA
	public final static String PROC_SCHEMA = "dbo";
	
	
	/*
	 * Incluir procedures a partir deste ponto.
	 */
	
	//BUSCAR GRUPO CARTEIRA BY USER
	public final static String PROC_LISTAR_GRUPO_CARTEIRA_BY_USER = "pSeltGrpExtrtClerg";
	
	//CRIAR, ALTERAR, EXCLUIR GRUPO DE CARTEIRA
	public final static String PROC_CRUD_GRUPO_CARTEIRA = "pMlttGrpExtrtClerg";
	
	//CRIAR, ALTERAR, EXCLUIR CARTEIRA PERTENCENTE AO GRUPO
	public final static String PROC_CRUD_CARTEIRA_GRUPO_CARTEIRA = "pMlttGrpExtrtCartClerg";
	
	//LISTAR CARTEIRAS DO GRUPO
	public final static String PROC_LISTAR_CARTEIRAS_DO_GRUPO = "pSeltGrpExtrtCartClerg";
	
	//GERAR NUMERO REMESSA
	public final static String PROC_GERAR_NUMERO_REMESSA = "pMlttExtrtClerg";
	
	/*
	 * Procedimentos Armazenados
	 */
	 
	public final static String PROC_CONSULTA_SOCIEDADES_CORRETORAS = "pSeltSocCrretClerg";
	
	public final static String PROC_SALVAR_SOCIEDADE_CORRETORA = "pMlttSocCrretClerg";
	
	public final static String PROC_CONSULTA_CARTEIRA_CBLC = "pSeltCartCblcClerg";
	
	public final static String PROC_SALVAR_CARTEIRA_CBLC = "pMlttCartCblcClerg";
	
	/**
	 * The procedures that obtain a movement number return the sequence number that the matching
	 * save procedure for CBLC, SELIC or CETIP then uses, so the number procedure runs first.
	 */
	public final static String PROC_OBTER_NUMERO_MOVIMENTO_CBLC = "PMLTTMOVTOCBLCNROCLERG";
	
	public final static String PROC_SALVAR_MOVIMENTO_CBLC = "pMlttMovtoCblcClerg";
	
	public final static String PROC_SALVAR_LANCAMENTOS_PREVISTOS_CBLC = "pMlttLctoPrevtCblc";
	
	public final static String PROC_SALVAR_MOVIMENTO_SELIC = "pMlttMovtoSelicClerg01";
	
	public final static String PROC_OBTER_NUMERO_MOVIMENTO_SELIC = "PMLTTMOVTOSELICNROCLERG";	
	
	public final static String PROC_SALVAR_MOVIMENTO_CETIP = "PMLTTMOVTOCETIPVINTEUMCLERG";
	
	public final static String PROC_OBTER_NUMERO_MOVIMENTO_CETIP = "PMLTTMOVTOCETIPVINTEUMNROCLERG";	
	
	
	/*
	 * Procedures da aplicacao
	 */
		
	//REGISTRAR EXECUCAO UPLOAD
	public final static String PROC_REGISTRAR_EXECUCAO_UPLOAD = "pMlttRegExecClerg";
	
	//CONSULTAR REGISTRO DE EXECUCAO UPLOAD
	public final static String PROC_CONSULTAR_REGISTRO_DE_EXECUCAO_UPLOAD = "pSeltRegExecClerg";
	
	//ATUALIZAR CARTEIRA
	public final static String PROC_ATUALIZAR_CARTEIRA = "pMlttCartInvesClerg";
	
	
	/**
	 * Its name does not follow the Clerg naming used by the other procedures, so a search by that
	 * pattern will not find it.
	 */
	public final static String PROC_CONSULTA_CARTEIRA_REMESSA = "PSELTCTRLLOG";
	
	public final static String PROC_CONSULTA_TIPO_EXTRATO = "pSeltTpoExtrtClerg";

	//Consulta Relatórios
	public final static String PROC_CONSULTA_RELATORIO_EXTRATO_CBLC = "pSeltMovtoCblcClerg";
	
	public final static String PROC_CONSULTA_RELATORIO_EXTRATO_SELIC = "PSELTMOVTOSELIC01";
	
	public final static String PROC_CONSULTA_RELATORIO_EXTRATO_CETIP = "PSELTMOVTOCETIPVINTEUM";
}
