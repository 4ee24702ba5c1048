/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" (back-office database, the
 * "Legado" DataSource) that read a fund's registration (FundosDAOImpl of part 036_service): H2 aliases
 * (db/045_fundos_detalhe.sql) backed by these methods, which read the funds (COT_FUNDO, COT_FUNDO_PARAMETRO,
 * COT_POSICAO_FUNDO: db/028_service.sql; COT_FUNDO_PERFORMANCE: db/045), the clients behind a fund, its manager, custodian and
 * administrator (COT_CLIENTE, COT_ADMINISTRADOR: db/024_service.sql), the companies (COT_EMPRESA: db/025),
 * the investors' movements (COT_MOVIMENTO), the funds' limits (COT_FUNDO_LIMITE, db/045) and, in schema
 * "fundos", the funds' adhesion-term files (fundos.tTermoFundoInvesWebCtdia, db/045; files: fileserv.tArqProcm).
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A fund's registration; parameters in alphabetical order of their names (ignoring case).
 */
public final class DetalheFundoProcedures {

	/** The fund's own client (fc), manager (g), custodian (cu), administrator (ad: its client). */
	private static final String PESSOAS = " FROM webproprietaria.COT_FUNDO f "
			+ "JOIN webproprietaria.COT_CLIENTE fc ON fc.CD_CLIENTE = f.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE g ON g.CD_CLIENTE = f.CD_GESTOR "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cu ON cu.CD_CLIENTE = f.CD_CUSTODIANTE "
			+ "LEFT JOIN webproprietaria.COT_ADMINISTRADOR a ON a.CD_ADMINISTRADOR = f.CD_ADMINISTRADOR "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE ad ON ad.CD_CLIENTE = a.CD_CLIENTE ";

	private static final String BASICOS = "cu.IC_FJ_PESSOA AS tipoCustodiante, cu.NM_CLIENTE AS nomeCustodiante, "
			+ "cu.NO_CGC AS cgcCustodiante, f.CD_GESTOR AS cdGestor, g.IC_FJ_PESSOA AS tipoGestor, g.NM_CLIENTE AS nomeGestor, "
			+ "g.NO_CGC AS cgcGestor, g.NO_CPF AS cpfGestor, ad.IC_FJ_PESSOA AS tipoAdministrador, "
			+ "ad.NM_CLIENTE AS nomeAdministrador, ad.NO_CGC AS cgcAdministrador, f.DS_LOCALIDADE AS localidade, "
			+ "f.DS_OBSERVACAO AS observacao, fc.NM_CLIENTE AS NM_FUNDO, fc.NM_ABREVIADO AS NM_FUNDO_ABREVIADO, "
			+ "fc.NO_CGC AS NO_CGC_FUNDO, f.CD_EMPRESA";

	private static final String DO_FUNDO = " WHERE TRIM(f.CD_FUNDO) = TRIM(?)";

	private DetalheFundoProcedures() {
	}

	/** webproprietaria.pSelObterDadosFundo01: the fund's constitution, ISIN, dates and codes. */
	public static ResultSet pSelObterDadosFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT fc.DT_CONSTITUICAO, fc.CD_ISIN, f.DT_INCLUSAO, fc.DT_ALTERACAO, f.CD_STI, "
				+ "fc.NM_ABREVIADO, f.CD_INTERFACE_9" + PESSOAS + DO_FUNDO, cCodigoFundo);
	}

	/** webproprietaria.pSelObterDadosBasicosFundo01: custodian, manager, administrator, name, company. */
	public static ResultSet pSelObterDadosBasicosFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT " + BASICOS + PESSOAS + DO_FUNDO, cCodigoFundo);
	}

	/** webproprietaria.pSelObterDadosBasicosFundo02: as 01, with the custodian's code and the company. */
	public static ResultSet pSelObterDadosBasicosFundo02(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT " + BASICOS + ", f.CD_CUSTODIANTE AS cdCustodiante, "
				+ "CASE WHEN e.CD_EMPRESA IS NULL THEN NULL ELSE 'J' END AS tipoEmpresa, e.NM_EMPRESA AS nomeEmpresa, "
				+ "e.NO_CGC_EMPRESA AS cgcEmpresa" + PESSOAS
				+ "LEFT JOIN webproprietaria.COT_EMPRESA e ON e.CD_EMPRESA = f.CD_EMPRESA" + DO_FUNDO, cCodigoFundo);
	}

	/**
	 * webproprietaria.pSelObterDadosPosicaoFundo01: the fund's last position: open (A) or closed (F), its
	 * opening quota (the closing quota of the position before, or its own) and its closing quota.
	 */
	public static ResultSet pSelObterDadosPosicaoFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT p.IC_AF_POSICAO, "
				+ "CAST(COALESCE((SELECT a.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO a WHERE a.CD_FUNDO = p.CD_FUNDO "
				+ "AND a.DT_POSICAO < p.DT_POSICAO ORDER BY a.DT_POSICAO DESC FETCH FIRST 1 ROW ONLY), p.VL_COTA_FECHAMENTO) AS DOUBLE PRECISION) "
				+ "AS VL_COTA_ABERTURA, CAST(p.VL_COTA_FECHAMENTO AS DOUBLE PRECISION) AS VL_COTA_FECHAMENTO, "
				+ "CAST(COALESCE(p.VL_COTA_PRE_PFEE, p.VL_COTA_FECHAMENTO) AS DOUBLE PRECISION) AS VL_COTA_PRE_PFEE "
				+ "FROM webproprietaria.COT_POSICAO_FUNDO p WHERE TRIM(p.CD_FUNDO) = TRIM(?) "
				+ "ORDER BY p.DT_POSICAO DESC FETCH FIRST 1 ROW ONLY", cCodigoFundo);
	}

	/** webproprietaria.pSelObterIRFundo01: the fund's income-tax parameters. */
	public static ResultSet pSelObterIRFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT CAST(p.PC_ALIQUOTA_IR AS DOUBLE PRECISION) AS PC_ALIQUOTA_IR, p.IC_SN_CUSTO_MEDIO, "
				+ "f.CD_COMPENSACAO_IR, f.IC_LC_CARTEIRA_FUNDO, p.IC_FC_ALIQUOTA, p.IC_AC_CALCULO_IR "
				+ "FROM webproprietaria.COT_FUNDO f JOIN webproprietaria.COT_FUNDO_PARAMETRO p ON p.CD_FUNDO = f.CD_FUNDO"
				+ DO_FUNDO, cCodigoFundo);
	}

	/** webproprietaria.pSelObterIOFFundo01: the fund's IOF parameters. */
	public static ResultSet pSelObterIOFFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT p.IC_AC_CALCULO_IOF, CAST(p.PC_IOF_RESGATE AS DOUBLE PRECISION) AS PC_IOF_RESGATE, "
				+ "p.DT_INICIO_IOF, p.DT_FIM_IOF FROM webproprietaria.COT_FUNDO_PARAMETRO p WHERE TRIM(p.CD_FUNDO) = TRIM(?)",
				cCodigoFundo);
	}

	/** webproprietaria.pSelObterDadosLimitesFundo01: the fund's movement limits in force today. */
	public static ResultSet pSelObterDadosLimitesFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT l.DT_INICIO_LIMITE, l.DT_FIM_LIMITE, "
				+ "CAST(l.VL_APLICACAO_MINIMO AS DOUBLE PRECISION) AS VL_APLICACAO_MINIMO, "
				+ "CAST(l.VL_APLICACAO_MAXIMO AS DOUBLE PRECISION) AS VL_APLICACAO_MAXIMO, "
				+ "CAST(l.VL_APLICACAO_INICIAL AS DOUBLE PRECISION) AS VL_APLICACAO_INICIAL, "
				+ "CAST(l.VL_RESGATE_MINIMO AS DOUBLE PRECISION) AS VL_RESGATE_MINIMO, "
				+ "CAST(l.VL_RESGATE_MAXIMO AS DOUBLE PRECISION) AS VL_RESGATE_MAXIMO, "
				+ "CAST(l.VL_SALDO_MINIMO AS DOUBLE PRECISION) AS VL_SALDO_MINIMO FROM webproprietaria.COT_FUNDO_LIMITE l "
				+ "WHERE TRIM(l.CD_FUNDO) = TRIM(?) AND l.DT_INICIO_LIMITE <= CURRENT_DATE "
				+ "AND (l.DT_FIM_LIMITE IS NULL OR l.DT_FIM_LIMITE >= CURRENT_DATE) ORDER BY l.DT_INICIO_LIMITE DESC", cCodigoFundo);
	}

	/** webproprietaria.pSelObterParametrosFundo01: the fund's parameters. */
	public static ResultSet pSelObterParametrosFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT p.IC_UC_CALC_DIAS_FINAN_ENT, p.IC_UC_CALC_DIAS_FINAN_SAI, p.IC_UC_CALC_DIAS_FIS_ENT, "
				+ "p.IC_UC_CALC_DIAS_FIS_SAI, p.IC_SN_FEITO_CONFERIDO, p.QT_DIAS_LIQ_FINAN_ENTRADA, "
				+ "p.QT_DIAS_LIQ_FINAN_SAIDA, p.QT_DIAS_LIQ_FIS_ENTRADA, p.QT_DIAS_LIQ_FIS_SAIDA, p.IC_SN_PENALTY, "
				+ "p.DT_INICIO_VALIDADE, p.DT_FIM_VALIDADE, p.HR_INICIO_MOVIMENTO, p.HR_FIM_MOVIMENTO, "
				+ "p.IC_SN_APLICACAO, p.IC_SN_RESGATE, p.IC_SN_BACENJUD, p.CD_CRITERIO_RESGATE, "
				+ "p.IC_SN_INV_QUALIFICADO, p.IC_SN_ENCERRA_TERMO, p.DT_ULTIMO_REGULAMENTO, p.CD_PERFIL_INVEST, "
				+ "p.CD_TIPO_FUNDO, f.DS_TIPO_FUNDO, p.IC_AC_CALCULO_ANIVER, f.IC_AF_CALCULO_COTA, "
				+ "p.QT_DIAS_ANIVERSARIO, p.IC_UP_CALCULO_RENTAB, p.QT_DIAS_CARENCIA, p.QT_DECIMAL_QTDE_COTAS, "
				+ "p.IC_AT_QUANTIDADE_COTAS, p.QT_DECIMAL_VALOR_COTA, p.IC_AT_VALOR_COTA, p.QT_DECIMAL_FINANCEIRO, "
				+ "p.IC_AT_FINANCEIRO, p.IC_SN_PERFORMANCE, p.IC_SN_LIMITE_MOVIMENTO, p.IC_SN_FUNDO_TERCEIRO, "
				+ "p.IC_SN_FMP_FGTS, p.IC_SN_COMPENSACAO_IR, p.IC_SN_DISTRIBUIDO, p.IC_SN_IR_AUTOMATICO, "
				+ "p.IC_SN_FERIADO_BOLSA, p.IC_SN_DUPLA_LIQ_FISICA, p.IC_SN_EXCLUSIVO, p.IC_SN_FERIADO_BANCARIO, "
				+ "p.IC_MF_PARAM_CALC_DT_LIQ_FIN, p.IC_BL_CALCULO_REND_COMPENSACAO, p.IC_SN_INV_PROFISSIONAL, "
				+ "p.ID_BANCO_FUNDO, p.CD_AGENCIA_FUNDO, p.CD_CONTA_FUNDO, p.CD_COMPL_CONTA_FUNDO, "
				+ "p.ID_BANCO_CCI_FUNDO, p.CD_AGENCIA_CCI_FUNDO, p.CD_CONTA_CCI_FUNDO, p.CD_COMPL_CONTA_CCI_FUNDO, "
				+ "p.CD_INDEXADOR, p.QT_ENQUADR_MAXIMA_COTISTA "
				+ "FROM webproprietaria.COT_FUNDO f JOIN webproprietaria.COT_FUNDO_PARAMETRO p ON p.CD_FUNDO = f.CD_FUNDO" + DO_FUNDO,
				cCodigoFundo);
	}

	/** webproprietaria.pSelObterDadosPerformaceFundo01: the fund's performance fee. */
	public static ResultSet pSelObterDadosPerformaceFundo01(Connection conexao, String cCodigoFundo) throws SQLException {
		return consulta(conexao, "SELECT * FROM webproprietaria.COT_FUNDO_PERFORMANCE WHERE TRIM(CD_FUNDO) = TRIM(?)", cCodigoFundo);
	}

	/** webproprietaria.pSelFundosCotista03: the funds the investor holds quotas of (movements). */
	public static ResultSet pSelFundosCotista03(Connection conexao, String cd_cotista) throws SQLException {
		return consulta(conexao, "SELECT f.CD_FUNDO AS cd_fundo, fc.NM_CLIENTE AS nm_fundo, fc.NO_CGC AS NO_CGC_FUNDO"
				+ PESSOAS + "WHERE f.CD_FUNDO IN (SELECT m.CD_FUNDO FROM webproprietaria.COT_MOVIMENTO m "
				+ "WHERE TRIM(m.CD_COTISTA) = TRIM(?)) ORDER BY f.CD_FUNDO", cd_cotista);
	}

	/**
	 * webproprietaria.pInsCOT_COTISTA_EXTRATO_FUNDO01: the investor gets the fund's statement; retorno 0
	 * (already so: 0 too), -1 when the investor or the fund is unknown.
	 */
	public static ResultSet pInsCOT_COTISTA_EXTRATO_FUNDO01(Connection conexao, String CD_COTISTA, String CD_FUNDO)
			throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return GrupoFundoProcedures.retorno(null);
		}
		if (GrupoFundoProcedures.executar(conexao.prepareStatement("SELECT 1 FROM webproprietaria.COT_COTISTA c, "
				+ "webproprietaria.COT_FUNDO f WHERE c.CD_COTISTA = ? AND f.CD_FUNDO = ?"), CD_COTISTA, CD_FUNDO) == 0) {
			return GrupoFundoProcedures.retorno(-1);
		}
		GrupoFundoProcedures.executar(conexao.prepareStatement("MERGE INTO webproprietaria.COT_COTISTA_EXTRATO_FUNDO "
				+ "(CD_COTISTA, CD_FUNDO) KEY (CD_COTISTA, CD_FUNDO) VALUES (?, ?)"), CD_COTISTA, CD_FUNDO);
		return GrupoFundoProcedures.retorno(0);
	}

	/** fundos.pSelObterTermoFundo02: the file protocol of the fund's latest adhesion term. */
	public static ResultSet pSelObterTermoFundo02(Connection conexao, String cFundoInvesSistExter) throws SQLException {
		return consulta(conexao, "SELECT t.nProtLocArq FROM fundos.tTermoFundoInvesWebCtdia t JOIN fundos.tFundoInvesWebCtdia f "
				+ "ON f.cFundoInvesWebCtdia = t.cFundoInvesWebCtdia WHERE TRIM(f.cFundoInvesSistExter) = TRIM(?) "
				+ "ORDER BY t.hInclTermoFundo DESC", cFundoInvesSistExter);
	}

	private static ResultSet consulta(Connection conexao, String sql, String valor) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		ps.setString(1, valor);
		return Resultado.de(ps);
	}
}
