/*
 * Stand-in for the SQL Server stored procedures of schema "suporteautenticacao" (access keys:
 * login, password hash, attempts, revocation; called by ChaveAcessoDAOImpl of part 031_service):
 * H2 aliases (db/031_service.sql) backed by these methods, which keep the keys in table
 * suporteautenticacao.tChaveAcssoCliWebCtdia (db/023_service.sql) and read them with their users.
 */
package br.com.elnoza.stubs.db.suporteautenticacao;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.usuario.ResultadoSqlServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema suporteautenticacao. H2 reports no parameter names, so SpringJDBCBase
 * declares the names the DAO passes in alphabetical order (ignoring case): each method takes them in
 * that order.
 */
public final class ChaveAcessoProcedures {

	/** Key status: valid (StatusSituacaoChaveAcesso.VALIDA). */
	private static final int VALIDA = 1;

	/** Key status: revoked (StatusSituacaoChaveAcesso.REVOGADA). */
	private static final int REVOGADA = 2;

	/** Document type CPF (TipoDocumento.CPF): its number is 9 digits and 2 control digits. */
	private static final int CPF = 1;

	/** An element of mapaUsuarios: {@code <usuario id="7"/>}. */
	private static final Pattern USUARIO = Pattern.compile("<usuario\\s+id=\"(\\d+)\"");

	/** The key's columns. */
	private static final String COLUNAS_CHAVE = "CAST(c.nChaveAcssoCli AS DECIMAL(9, 0)) AS nChaveAcssoCli, c.cUsuarManut, "
			+ "c.iChaveAcssoCli, c.nTpoDoctoIdtfdUsuar, c.iDoctoAltrnUsuar, c.cDoctoPssoa, c.eEmailUsuar, "
			+ "c.cIndcdAutrzRecebEmail, c.cIndcdSitChaveAcsso, c.cIndcdTpoAcssoCli, c.hInclChaveAcssoCli, "
			+ "c.hExclChaveAcssoCli, c.hUltAcssoCli, c.hUltTrocaSenhaChaveAcsso, c.qTentvSenhaInvld, "
			+ "c.qAcssoChaveCliWebCtdia, c.wSenhaAcssoUsuarWebCtdia ";

	/** The key's columns with its (first) user's. */
	private static final String CHAVE_USUARIO = "SELECT " + COLUNAS_CHAVE + ", u.nUsuarWebCtdia, u.cIndcdSitUsuar, "
			+ "u.cIndcdTpoUsuarCtdia, u.cIndcdPssuiDspvoSegrc, "
			+ "CASE WHEN c.nTpoDoctoIdtfdUsuar = " + CPF + " THEN CAST(LEFT(c.cDoctoPssoa, 9) AS DECIMAL(9, 0)) END AS cCpfCli, "
			+ "CASE WHEN c.nTpoDoctoIdtfdUsuar = " + CPF + " THEN CAST(SUBSTRING(c.cDoctoPssoa, 10, 2) AS DECIMAL(2, 0)) END AS cCtrlCpfCli "
			+ "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c LEFT JOIN usuario.tUsuarWebCtdia u "
			+ "ON u.nUsuarWebCtdia = (SELECT MIN(nUsuarWebCtdia) FROM usuario.tUsuarWebCtdia WHERE nChaveAcssoCli = c.nChaveAcssoCli) ";

	private ChaveAcessoProcedures() {
	}

	/**
	 * suporteautenticacao.pInsChaveAcessoUsuarioCtdia01: stores a new valid key (login and
	 * password) of the person. RETORNO 0 on success, -1 when the login exists.
	 */
	public static ResultSet pInsChaveAcessoUsuarioCtdia01(Connection conexao, String cDocT, Boolean cIndcdAutrzRecebEmail,
			Integer cIndcdPssuiDspvoSegrc, String eEmailUsuarNe, String iDocT, String iUsuarCust, String iUsuarLogin,
			Integer nSeqDocT, String wSenhaAcssoUsuar) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.INTEGER, 10, 0);
		retorno.addColumn("MSG", Types.VARCHAR, 255, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (contar(conexao, "SELECT COUNT(*) FROM suporteautenticacao.tChaveAcssoCliWebCtdia WHERE cUsuarManut = ?",
				iUsuarLogin) > 0) {
			retorno.addRow(Integer.valueOf(-1), "Login já cadastrado: " + iUsuarLogin);
			return retorno;
		}
		executar(conexao, "INSERT INTO suporteautenticacao.tChaveAcssoCliWebCtdia (cUsuarManut, iChaveAcssoCli, "
				+ "nTpoDoctoIdtfdUsuar, iDoctoAltrnUsuar, cDoctoPssoa, wSenhaAcssoUsuarWebCtdia, eEmailUsuar, "
				+ "cIndcdAutrzRecebEmail, cIndcdPssuiDspvoSegrc, cIndcdSitChaveAcsso, hInclChaveAcssoCli) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + VALIDA + ", CURRENT_TIMESTAMP)", iUsuarLogin, iUsuarCust, nSeqDocT,
				iDocT, cDocT, wSenhaAcssoUsuar, eEmailUsuarNe, Integer.valueOf(Boolean.TRUE.equals(cIndcdAutrzRecebEmail) ? 1 : 0),
				Boolean.valueOf(cIndcdPssuiDspvoSegrc != null && cIndcdPssuiDspvoSegrc.intValue() != 0));
		retorno.addRow(Integer.valueOf(0), null);
		return retorno;
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuarCli01: the key of the user.
	 */
	public static ResultSet pSelChaveAcssoUsuarCli01(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_CHAVE + "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c "
				+ "JOIN usuario.tUsuarWebCtdia u ON u.nChaveAcssoCli = c.nChaveAcssoCli WHERE u.nUsuarWebCtdia = ?", nUsuarWebCtdia);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuarCli02: the key with this number, with its user.
	 */
	public static ResultSet pSelChaveAcssoUsuarCli02(Connection conexao, Integer nChaveAcssoCli) throws SQLException {
		return consultar(conexao, CHAVE_USUARIO + "WHERE c.nChaveAcssoCli = ?", nChaveAcssoCli);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuarCli03: the key with this login, with its user.
	 */
	public static ResultSet pSelChaveAcssoUsuarCli03(Connection conexao, String cUsuarManut) throws SQLException {
		return consultar(conexao, CHAVE_USUARIO + "WHERE c.cUsuarManut = ?", cUsuarManut);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuar04: the key of the person's document with this e-mail.
	 */
	public static ResultSet pSelChaveAcssoUsuar04(Connection conexao, String cDoctoPssoa, String cEmail,
			Integer nTpoDoctoIdtfdUsuar) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_CHAVE + "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c "
				+ "WHERE c.nTpoDoctoIdtfdUsuar = ? AND c.cDoctoPssoa = ? AND UPPER(c.eEmailUsuar) = UPPER(?) "
				+ "ORDER BY c.nChaveAcssoCli", nTpoDoctoIdtfdUsuar, cDoctoPssoa, cEmail);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuar05: the valid key of the person's document that has a
	 * user in the company.
	 */
	public static ResultSet pSelChaveAcssoUsuar05(Connection conexao, String cDoctoPssoa, Integer cEmprAcesso,
			Integer nTpoDoctoIdtfdUsuar) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_CHAVE + "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c "
				+ "WHERE c.nTpoDoctoIdtfdUsuar = ? AND c.cDoctoPssoa = ? AND c.cIndcdSitChaveAcsso = " + VALIDA
				+ " AND EXISTS (SELECT 1 FROM usuario.tUsuarWebCtdia u WHERE u.nChaveAcssoCli = c.nChaveAcssoCli "
				+ "AND u.cEmprWebCtdia = ?) ORDER BY c.nChaveAcssoCli", nTpoDoctoIdtfdUsuar, cDoctoPssoa, cEmprAcesso);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuar06: the valid keys of the person's document that have
	 * no user in the company.
	 */
	public static ResultSet pSelChaveAcssoUsuar06(Connection conexao, String cDoctoPssoa, Integer cEmpresa,
			Integer nTpoDoctoIdtfdUsuar) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_CHAVE + "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c "
				+ "WHERE c.nTpoDoctoIdtfdUsuar = ? AND c.cDoctoPssoa = ? AND c.cIndcdSitChaveAcsso = " + VALIDA
				+ " AND NOT EXISTS (SELECT 1 FROM usuario.tUsuarWebCtdia u WHERE u.nChaveAcssoCli = c.nChaveAcssoCli "
				+ "AND u.cEmprWebCtdia = ?) ORDER BY c.nChaveAcssoCli", nTpoDoctoIdtfdUsuar, cDoctoPssoa, cEmpresa);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuarByDocto01: the keys of the person's document.
	 */
	public static ResultSet pSelChaveAcssoUsuarByDocto01(Connection conexao, String cDoctoPssoa, Integer nTpoDoctoIdtfdUsuar)
			throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_CHAVE + "FROM suporteautenticacao.tChaveAcssoCliWebCtdia c "
				+ "WHERE c.nTpoDoctoIdtfdUsuar = ? AND c.cDoctoPssoa = ? ORDER BY c.nChaveAcssoCli", nTpoDoctoIdtfdUsuar,
				cDoctoPssoa);
	}

	/**
	 * suporteautenticacao.pSelChaveAcssoUsuar07: RETORNO, how many valid keys the document has.
	 */
	public static ResultSet pSelChaveAcssoUsuar07(Connection conexao, String cDoctoPssoa, Integer nTpoDoctoIdtfdUsuar)
			throws SQLException {
		return consultar(conexao, "SELECT CAST(COUNT(*) AS INT) AS RETORNO FROM suporteautenticacao.tChaveAcssoCliWebCtdia "
				+ "WHERE nTpoDoctoIdtfdUsuar = ? AND cDoctoPssoa = ? AND cIndcdSitChaveAcsso = " + VALIDA, nTpoDoctoIdtfdUsuar,
				cDoctoPssoa);
	}

	/**
	 * suporteautenticacao.pSelNovoLogin01: RETORNO, the first free login made of the initials and a
	 * sequence number (1, 2, ...).
	 */
	public static ResultSet pSelNovoLogin01(Connection conexao, String iUsuarLogin) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.VARCHAR, 20, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		String prefixo = iUsuarLogin == null ? "" : iUsuarLogin.trim();
		int sequencia = 1;
		while (contar(conexao, "SELECT COUNT(*) FROM suporteautenticacao.tChaveAcssoCliWebCtdia WHERE cUsuarManut = ?",
				prefixo + sequencia) > 0) {
			sequencia++;
		}
		retorno.addRow(prefixo + sequencia);
		return retorno;
	}

	/**
	 * suporteautenticacao.pUpdTentativaAcessoInvalida01: tpAcao 1 counts a wrong password, 0 (a
	 * right one) clears the count.
	 */
	public static void pUpdTentativaAcessoInvalida01(Connection conexao, Integer nChaveAcssoCli, Integer tpAcao)
			throws SQLException {
		executar(conexao, "UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET qTentvSenhaInvld = "
				+ "CASE WHEN ? = 1 THEN qTentvSenhaInvld + 1 ELSE 0 END WHERE nChaveAcssoCli = ?", tpAcao, nChaveAcssoCli);
	}

	/**
	 * suporteautenticacao.pUpdUltimoAcessoChaveCliente: records an access now.
	 */
	public static void pUpdUltimoAcessoChaveCliente(Connection conexao, Integer nChaveAcssoCli) throws SQLException {
		executar(conexao, "UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET hUltAcssoCli = CURRENT_TIMESTAMP, "
				+ "qAcssoChaveCliWebCtdia = qAcssoChaveCliWebCtdia + 1 WHERE nChaveAcssoCli = ?", nChaveAcssoCli);
	}

	/**
	 * suporteautenticacao.pUpdAtualizaSenhaChaveAcesso01: the new password (hash), changed now; the
	 * wrong attempts start again.
	 */
	public static void pUpdAtualizaSenhaChaveAcesso01(Connection conexao, Integer nChaveAcssoCli, String wSenhaAcssoUsuar)
			throws SQLException {
		executar(conexao, "UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET wSenhaAcssoUsuarWebCtdia = ?, "
				+ "hUltTrocaSenhaChaveAcsso = CURRENT_TIMESTAMP, qTentvSenhaInvld = 0 WHERE nChaveAcssoCli = ?",
				wSenhaAcssoUsuar, nChaveAcssoCli);
	}

	/**
	 * suporteautenticacao.pUpdRevogaChaveAcesso01: the key is revoked now.
	 */
	public static void pUpdRevogaChaveAcesso01(Connection conexao, Integer nChaveAcssoCli) throws SQLException {
		executar(conexao, "UPDATE suporteautenticacao.tChaveAcssoCliWebCtdia SET cIndcdSitChaveAcsso = " + REVOGADA
				+ ", hExclChaveAcssoCli = CURRENT_TIMESTAMP WHERE nChaveAcssoCli = ?", nChaveAcssoCli);
	}

	/**
	 * suporteautenticacao.pMltAlterarChaveAcessoUsuarios01: the users listed in mapaUsuarios move to
	 * this key.
	 */
	public static void pMltAlterarChaveAcessoUsuarios01(Connection conexao, String mapaUsuarios, Integer nChaveAcssoCli)
			throws SQLException {
		Matcher m = USUARIO.matcher(mapaUsuarios == null ? "" : mapaUsuarios);
		while (m.find()) {
			executar(conexao, "UPDATE usuario.tUsuarWebCtdia SET nChaveAcssoCli = ? WHERE nUsuarWebCtdia = ?", nChaveAcssoCli,
					Integer.valueOf(m.group(1)));
		}
	}

	private static ResultSet consultar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			ps.setObject(i + 1, valores[i]);
		}
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "qAcssoChaveCliWebCtdia");
	}

	private static int contar(Connection conexao, String sql, Object valor) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			ps.setObject(1, valor);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1);
		} finally {
			ps.close();
		}
	}

	private static void executar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
