/*
 * Stand-in for the SQL Server stored procedures of schema "fundos" that keep a user's fund groups
 * (FundosDAOImpl of part 036_service): H2 aliases (db/045_fundos_detalhe.sql) backed by these methods,
 * on the groups (fundos.tGrpFundoInvesWebCtdia) and their funds (fundos.tGrpFundoInvesFundoWebCtdia),
 * both made by db/045_fundos_detalhe.sql, and the custody funds (fundos.tFundoInvesWebCtdia, db/034).
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Fund groups; parameters in alphabetical order of their names (ignoring case).
 */
public final class GrupoFundoProcedures {

	/** An id attribute of the list items (fundo id="12" or idFundo="FUNDO1"). */
	private static final Pattern ID = Pattern.compile("\\bid[A-Za-z]*\\s*=\\s*[\"']([^\"']*)[\"']");

	private GrupoFundoProcedures() {
	}

	/** fundos.pSeltGrpFundoInvesWebCtdia01: the user's groups. */
	public static ResultSet pSeltGrpFundoInvesWebCtdia01(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT cGrpFundoInvesWebCtdia, iGrpFundoInvesWebCtdia "
				+ "FROM fundos.tGrpFundoInvesWebCtdia WHERE nUsuarWebCtdia = ? ORDER BY iGrpFundoInvesWebCtdia");
		ps.setObject(1, nUsuarWebCtdia);
		return Resultado.de(ps);
	}

	/** fundos.pInstGrpFundoInvesWebCtdia01: a new group of the user; its code (codigoGrupo). */
	public static ResultSet pInstGrpFundoInvesWebCtdia01(Connection conexao, String iGrpFundoInvesWebCtdia,
			Integer nUsuarWebCtdia) throws SQLException {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("codigoGrupo", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return linhas;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO fundos.tGrpFundoInvesWebCtdia "
				+ "(iGrpFundoInvesWebCtdia, nUsuarWebCtdia) VALUES (?, ?)", Statement.RETURN_GENERATED_KEYS);
		int codigo;
		try {
			ps.setString(1, iGrpFundoInvesWebCtdia);
			ps.setObject(2, nUsuarWebCtdia);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			codigo = chave.getInt(1);
		} finally {
			ps.close();
		}
		linhas.addRow(Integer.valueOf(codigo));
		return linhas;
	}

	/** fundos.pUpdtGrpFundoInvesWebCtdia01: renames the group; retorno 0, or -1 when there is no such group. */
	public static ResultSet pUpdtGrpFundoInvesWebCtdia01(Connection conexao, Integer cGrpFundoInvesWebCtdia,
			String iGrpFundoInvesWebCtdia) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno(null);
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE fundos.tGrpFundoInvesWebCtdia SET iGrpFundoInvesWebCtdia = ? "
				+ "WHERE cGrpFundoInvesWebCtdia = ?");
		return retorno(executar(ps, iGrpFundoInvesWebCtdia, cGrpFundoInvesWebCtdia) > 0 ? 0 : -1);
	}

	/**
	 * fundos.pMltAssociarFundosGrupo01: the group's funds become those of the list (id attributes: the
	 * fund's web number or external code); retorno 0, or -1 when there is no such group.
	 */
	public static ResultSet pMltAssociarFundosGrupo01(Connection conexao, Integer cGrpFundoInvesWebCtdia,
			String ParametrosAdicionais) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno(null);
		}
		if (executar(conexao.prepareStatement("SELECT 1 FROM fundos.tGrpFundoInvesWebCtdia WHERE cGrpFundoInvesWebCtdia = ?"),
				cGrpFundoInvesWebCtdia) == 0) {
			return retorno(-1);
		}
		executar(conexao.prepareStatement("DELETE FROM fundos.tGrpFundoInvesFundoWebCtdia WHERE cGrpFundoInvesWebCtdia = ?"),
				cGrpFundoInvesWebCtdia);
		Matcher m = ID.matcher(ParametrosAdicionais == null ? "" : ParametrosAdicionais);
		while (m.find()) {
			String id = m.group(1).trim();
			executar(conexao.prepareStatement("INSERT INTO fundos.tGrpFundoInvesFundoWebCtdia (cGrpFundoInvesWebCtdia, "
					+ "cFundoInvesWebCtdia) SELECT ?, f.cFundoInvesWebCtdia FROM fundos.tFundoInvesWebCtdia f "
					+ "WHERE (CAST(f.cFundoInvesWebCtdia AS VARCHAR) = ? OR TRIM(f.cFundoInvesSistExter) = ?) "
					+ "AND NOT EXISTS (SELECT 1 FROM fundos.tGrpFundoInvesFundoWebCtdia g WHERE g.cGrpFundoInvesWebCtdia = ? "
					+ "AND g.cFundoInvesWebCtdia = f.cFundoInvesWebCtdia)"), cGrpFundoInvesWebCtdia, id, id,
					cGrpFundoInvesWebCtdia);
		}
		return retorno(0);
	}

	/** fundos.pSelFundosGrupo01: the group's funds. */
	public static ResultSet pSelFundosGrupo01(Connection conexao, Integer cGrpFundoInvesWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT f.cFundoInvesWebCtdia, f.cFundoInvesSistExter, f.iFundoInvesWebCtdia "
				+ "FROM fundos.tGrpFundoInvesFundoWebCtdia g JOIN fundos.tFundoInvesWebCtdia f "
				+ "ON f.cFundoInvesWebCtdia = g.cFundoInvesWebCtdia WHERE g.cGrpFundoInvesWebCtdia = ? ORDER BY f.cFundoInvesSistExter");
		ps.setObject(1, cGrpFundoInvesWebCtdia);
		return Resultado.de(ps);
	}

	/** fundos.pDelRemoverGrupoFundos01: removes the group and its funds; retorno 0, or -1 when there is no such group. */
	public static ResultSet pDelRemoverGrupoFundos01(Connection conexao, Integer cGrpFundoInvesWebCtdia) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno(null);
		}
		executar(conexao.prepareStatement("DELETE FROM fundos.tGrpFundoInvesFundoWebCtdia WHERE cGrpFundoInvesWebCtdia = ?"),
				cGrpFundoInvesWebCtdia);
		return retorno(executar(conexao.prepareStatement("DELETE FROM fundos.tGrpFundoInvesWebCtdia WHERE cGrpFundoInvesWebCtdia = ?"),
				cGrpFundoInvesWebCtdia) > 0 ? 0 : -1);
	}

	/** Runs the statement with the values; the rows changed, or for a query 1 when it has a row. */
	static int executar(PreparedStatement ps, Object... valores) throws SQLException {
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			if (ps.execute()) {
				return ps.getResultSet().next() ? 1 : 0;
			}
			return ps.getUpdateCount();
		} finally {
			ps.close();
		}
	}

	/** One row with column retorno (none: the columns only). */
	static ResultSet retorno(Integer retorno) {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("retorno", Types.INTEGER, 10, 0);
		if (retorno != null) {
			linhas.addRow(retorno);
		}
		return linhas;
	}
}
