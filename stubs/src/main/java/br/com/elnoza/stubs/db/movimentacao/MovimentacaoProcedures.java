/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" that part 035_service
 * reads for fund movements (InfoMovimentacaoDAOImpl: movement types, settlement accounts of an
 * investor; FeriadoDAOImpl: holidays of a date): H2 aliases (db/035_service.sql) backed by these
 * methods, which read tables COT_TIPO_MOVIMENTO, COT_CONTA_EXTERNA (024_service.sql) and TBL_BA_FERIADOS.
 */
package br.com.elnoza.stubs.db.movimentacao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Procedures of the movements. H2 reports no parameter names, so SpringJDBCBase declares the names
 * the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class MovimentacaoProcedures {

	private MovimentacaoProcedures() {
	}

	/**
	 * webproprietaria.pSelListarTiposMovimento01: the movement types.
	 */
	public static ResultSet pSelListarTiposMovimento01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT CD_TIPO, DS_TIPO FROM webproprietaria.COT_TIPO_MOVIMENTO ORDER BY CD_TIPO")
				.executeQuery();
	}

	/**
	 * webproprietaria.pSelListaDadosLiquidacaoFinanceira01: the investor's active accounts of an account
	 * type (N normal, I investment), internal or external (I/E).
	 */
	public static ResultSet pSelListaDadosLiquidacaoFinanceira01(Connection conexao, String cdCotista, String cdIEConta,
			String cdTipoConta) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT IC_IE_CONTA, IC_SN_PRIVATE, CD_TIPO_CONTA, ID_BANCO, "
				+ "CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, DV_CONTA_EXTERNA FROM webproprietaria.COT_CONTA_EXTERNA "
				+ "WHERE TRIM(CD_COTISTA) = TRIM(?) AND IC_IE_CONTA = ? AND CD_TIPO_CONTA = ? AND COALESCE(IC_SN_ATIVA, 'S') = 'S'");
		ps.setString(1, cdCotista);
		ps.setString(2, cdIEConta);
		ps.setString(3, cdTipoConta);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelTBL_BA_FERIADOS01: the holidays on the day of the given date.
	 */
	public static ResultSet pSelTBL_BA_FERIADOS01(Connection conexao, Timestamp data) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT DT_FERIADO, ID_LOCAL, DS_MOTIVO, ID_TIPO "
				+ "FROM webproprietaria.TBL_BA_FERIADOS WHERE DT_FERIADO = CAST(? AS DATE)");
		ps.setTimestamp(1, data);
		return ps.executeQuery();
	}
}
