/*
 * Stand-in for the SQL Server stored procedures of schema "dbo" (clearings CBLC, CETIP, SELIC) that
 * the portfolio and portfolio-group DAOs of part 027_service call (CarteiraDAOImpl,
 * GrupoCarteiraDAOImpl): H2 aliases (db/027_service.sql) backed by these methods, which keep the
 * portfolios and the users' statement groups of portfolios in tables dbo.tCartInvesClerg,
 * dbo.tGrpExtrtClerg and dbo.tGrpExtrtCartClerg.
 */
package br.com.elnoza.stubs.db.clearings;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of the portfolios and portfolio groups; parameters in alphabetical order of their
 * names (ignoring case). par_tipoAcao: 1 include, 3 delete the group, 4 delete the group's portfolios.
 */
public final class GrupoCarteiraProcedures {

	private static final int INCLUIR = 1;

	private static final int EXCLUIR_GRUPO = 3;

	private static final int EXCLUIR_CARTEIRAS = 4;

	private GrupoCarteiraProcedures() {
	}

	/** dbo.pMlttCartInvesClerg: stores the portfolio (its codes at each clearing), new or changed. */
	public static void pMlttCartInvesClerg(Connection conexao, String par_cFuncBdscoManut, String par_cFundoCblc,
			String par_cFundoCetip, String par_cFundoSelic, String par_cFundoSelicBmf, String par_cFundoSelicBovespa,
			String par_cProdExterFundo, String par_iGnrcoFundoInves, String par_nCartInves) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("MERGE INTO dbo.tCartInvesClerg (nCartInves, iGnrcoFundoInves, "
				+ "cFundoCblc, cFundoCetip, cFundoSelic, cProdExterFundo, cFundoSelicBmf, cFundoSelicBovespa, cFuncBdscoManut, "
				+ "hManut) KEY (nCartInves) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)");
		try {
			ps.setBigDecimal(1, new BigDecimal(par_nCartInves.trim()));
			ps.setString(2, par_iGnrcoFundoInves);
			ps.setString(3, par_cFundoCblc);
			ps.setString(4, par_cFundoCetip);
			ps.setString(5, par_cFundoSelic);
			ps.setString(6, par_cProdExterFundo);
			ps.setBigDecimal(7, new BigDecimal(par_cFundoSelicBmf.trim()));
			ps.setBigDecimal(8, new BigDecimal(par_cFundoSelicBovespa.trim()));
			ps.setString(9, par_cFuncBdscoManut);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * dbo.pMlttGrpExtrtClerg without a group number: includes the user's group; returns the error
	 * message (empty) and the new group's number.
	 */
	public static ResultSet pMlttGrpExtrtClerg(Connection conexao, Long par_cFuncBdscoManut, String par_cUsuar,
			String par_rGrpExtrtCart, Integer par_tipoAcao) throws SQLException {
		return pMlttGrpExtrtClerg(conexao, par_cFuncBdscoManut, par_cUsuar, null, par_rGrpExtrtCart, par_tipoAcao);
	}

	/**
	 * dbo.pMlttGrpExtrtClerg: includes (1) or deletes (3, with its portfolios) the user's group;
	 * returns par_MensagemDeErro (empty when done) and par_nGrpExtrt.
	 */
	public static ResultSet pMlttGrpExtrtClerg(Connection conexao, Long par_cFuncBdscoManut, String par_cUsuar,
			Long par_nGrpExtrt, String par_rGrpExtrtCart, Integer par_tipoAcao) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("par_MensagemDeErro", Types.VARCHAR, 200, 0);
		resultado.addColumn("par_nGrpExtrt", Types.DECIMAL, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		String mensagem = "";
		Long grupo = par_nGrpExtrt;
		if (par_tipoAcao != null && par_tipoAcao.intValue() == INCLUIR) {
			PreparedStatement ps = conexao.prepareStatement("INSERT INTO dbo.tGrpExtrtClerg (rGrpExtrtCart, cUsuar, "
					+ "cFuncBdscoManut, hManut) VALUES (?, ?, ?, CURRENT_TIMESTAMP)", Statement.RETURN_GENERATED_KEYS);
			try {
				ps.setString(1, par_rGrpExtrtCart);
				ps.setBigDecimal(2, new BigDecimal(par_cUsuar.trim()));
				ps.setObject(3, par_cFuncBdscoManut, Types.BIGINT);
				ps.executeUpdate();
				ResultSet chave = ps.getGeneratedKeys();
				chave.next();
				grupo = Long.valueOf(chave.getLong(1));
			} finally {
				ps.close();
			}
		} else if (par_tipoAcao != null && par_tipoAcao.intValue() == EXCLUIR_GRUPO) {
			excluirCarteiras(conexao, par_nGrpExtrt);
			PreparedStatement ps = conexao.prepareStatement("DELETE FROM dbo.tGrpExtrtClerg WHERE nGrpExtrt = ?");
			try {
				ps.setObject(1, par_nGrpExtrt, Types.BIGINT);
				if (ps.executeUpdate() == 0) {
					mensagem = "Grupo de carteiras nao encontrado.";
				}
			} finally {
				ps.close();
			}
		}
		resultado.addRow(mensagem, grupo == null ? null : BigDecimal.valueOf(grupo.longValue()));
		return resultado;
	}

	/** dbo.pMlttGrpExtrtCartClerg: puts the portfolio in the group (1) or empties the group (4). */
	public static void pMlttGrpExtrtCartClerg(Connection conexao, String par_cFuncBdscoManut, String par_cFundoCblc,
			String par_cFundoCetip, String par_cFundoSelic, String par_cFundoSelicBmf, String par_cFundoSelicBovespa,
			String par_cProdExterFundo, String par_iGnrcoFundoInves, String par_nCartInves, Long par_nGrpExtrt,
			Integer par_tipoAcao) throws SQLException {
		if (par_tipoAcao != null && par_tipoAcao.intValue() == EXCLUIR_CARTEIRAS) {
			excluirCarteiras(conexao, par_nGrpExtrt);
			return;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO dbo.tGrpExtrtCartClerg (nGrpExtrt, nCartInves, "
				+ "iGnrcoFundoInves, cFundoCblc, cFundoCetip, cFundoSelic, cProdExterFundo, cFundoSelicBmf, cFundoSelicBovespa, "
				+ "cFuncBdscoManut) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			ps.setObject(1, par_nGrpExtrt, Types.BIGINT);
			ps.setBigDecimal(2, new BigDecimal(par_nCartInves.trim()));
			ps.setString(3, par_iGnrcoFundoInves);
			ps.setString(4, par_cFundoCblc);
			ps.setString(5, par_cFundoCetip);
			ps.setString(6, par_cFundoSelic);
			ps.setString(7, par_cProdExterFundo);
			ps.setBigDecimal(8, new BigDecimal(par_cFundoSelicBmf.trim()));
			ps.setBigDecimal(9, new BigDecimal(par_cFundoSelicBovespa.trim()));
			ps.setString(10, par_cFuncBdscoManut);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static void excluirCarteiras(Connection conexao, Long grupo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("DELETE FROM dbo.tGrpExtrtCartClerg WHERE nGrpExtrt = ?");
		try {
			ps.setObject(1, grupo, Types.BIGINT);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** dbo.pSeltGrpExtrtClerg: the groups of the user (par_Filtro), by description (par_Ordem A) or number. */
	public static ResultSet pSeltGrpExtrtClerg(Connection conexao, Long par_Filtro, String par_Ordem, Integer par_tipoAcao)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(nGrpExtrt AS DECIMAL(10, 0)) AS nGrpExtrt, rGrpExtrtCart, "
				+ "cUsuar FROM dbo.tGrpExtrtClerg WHERE cUsuar = ? ORDER BY "
				+ ("A".equals(par_Ordem) ? "rGrpExtrtCart" : "nGrpExtrt"));
		ps.setObject(1, par_Filtro, Types.BIGINT);
		return ps.executeQuery();
	}

	/** dbo.pSeltGrpExtrtCartClerg: the portfolios of the group (par_Filtro), by description (par_Ordem A) or code. */
	public static ResultSet pSeltGrpExtrtCartClerg(Connection conexao, String par_Filtro, String par_Ordem,
			Integer par_tipoAcao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT nCartInves, cFundoCblc, cFundoCetip, cFundoSelic, "
				+ "cProdExterFundo, cFundoSelicBmf, cFundoSelicBovespa, iGnrcoFundoInves FROM dbo.tGrpExtrtCartClerg "
				+ "WHERE nGrpExtrt = CAST(? AS BIGINT) ORDER BY " + ("A".equals(par_Ordem) ? "iGnrcoFundoInves" : "nCartInves"));
		ps.setString(1, par_Filtro);
		return ps.executeQuery();
	}
}
