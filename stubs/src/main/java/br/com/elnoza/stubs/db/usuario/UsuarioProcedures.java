/*
 * Stand-in for the SQL Server stored procedures of schema "usuario" (custody users, called by
 * UsuarioCustodiaDAOImpl of part 023_service): H2 aliases (db/023_service.sql) backed by these
 * methods, which store the users, their modules and profiles in the usuario tables and read them
 * back with their company, access key and profiles.
 */
package br.com.elnoza.stubs.db.usuario;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema usuario. H2 reports no parameter names, so SpringJDBCBase declares the names
 * the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class UsuarioProcedures {

	/** An element of listaModulosUsuario: {@code <moduloUsuario modulo="1" gestorAcesso="0"/>}. */
	private static final Pattern MODULO = Pattern.compile("<moduloUsuario\\s+modulo=\"(\\d+)\"\\s+gestorAcesso=\"(\\d)\"");

	/** An element of listaPerfisUsuario: {@code <PerfilUsuario perfil="3"/>}. */
	private static final Pattern PERFIL = Pattern.compile("<PerfilUsuario\\s+perfil=\"(\\d+)\"");

	/** An element of listaUsuario: {@code <usuario id="7"/>}. */
	private static final Pattern USUARIO = Pattern.compile("<usuario\\s+id=\"(\\d+)\"");

	/** The user's, key's and company's columns of view usuario.vUsuarChaveEmpr. */
	private static final String VISAO = "v.nUsuarWebCtdia, v.cUsuarManut, v.cUsuarSenha, v.cIndcdTpoUsuarCtdia, v.cIndcdSitUsuar, "
			+ "v.nChaveAcssoCli, v.iChaveAcssoCli, v.cIndcdTpoAcssoCli, v.nTpoDoctoIdtfdUsuar, v.cDoctoPssoa, v.cCpfCli, "
			+ "v.cCtrlCpfCli, v.cEmprWebCtdia, v.iRzScial, v.cCpfCnpj, v.cFlialCpfCnpj, v.cCtrlCpfCnpj ";

	/** The module's columns (m: usuario.tUsuarMduloWebCtdia, d: empresa.tMduloComplWebCtdia). */
	private static final String MODULO_COLUNAS = "m.nMduloComplWebCtdia, d.iMduloComplWebCtdia, m.cIndcdGstorAcsso, "
			+ "m.cIndcdAutrzMovtoAutom, m.cIndcdAceitTermoAutrzMovto ";

	/** Columns the user selects return (joined with key, company and module). */
	private static final String COLUNAS_USUARIO = "u.nUsuarWebCtdia, u.cUsuarManut, u.cUsuarSenha, u.cIndcdTpoUsuarCtdia, "
			+ "u.cIndcdSitUsuar, u.cIndcdTrnsmCriptHablt, u.hInicPerAcssoPermUsuar, u.hFimPerAcssoPermUsuar, "
			+ "CAST(u.nChaveAcssoCli AS DECIMAL(9, 0)) AS nChaveAcssoCli, c.cIndcdTpoAcssoCli, "
			+ "m.nMduloComplWebCtdia, m.cIndcdGstorAcsso, m.cIndcdAutrzMovtoAutom, m.cIndcdAceitTermoAutrzMovto, "
			+ "p.cPrfilAcssoWebCtdia, p.iPrfilAcssoWebCtdia, p.cIndcdAcssoTotFundo, p.cIndcdSitPrfilWebCtdia ";

	private UsuarioProcedures() {
	}

	/**
	 * usuario.pMltCadastraUsuarioEmpresa01: stores an active user of the company on the access key,
	 * with his modules and profiles. RETORNO/MSG stay null on success (nUsuarWebCtdia: the new
	 * user); 1: no such key, 2: no such company, 3: the key already has a user in the company.
	 */
	public static ResultSet pMltCadastraUsuarioEmpresa01(Connection conexao, Integer cEmprWebCtdia, String cIdiom,
			Integer cIndcdAcssoTotFundo, Boolean cIndcdPssuiDspvoSegrc, String cIndcdPublArq,
			String cIndcdTpoUsuarCtdia, String cIndcdTrnsmCriptHablt, BigDecimal cSerieToken, String cUsuarManut,
			String cUsuarSenha, Timestamp hFimPerAcssoPermUsuar, Timestamp hInicPerAcssoPermUsuar,
			String listaModulosUsuario, String listaPerfisUsuario, Integer nChaveAcssoCli) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.INTEGER, 10, 0);
		retorno.addColumn("MSG", Types.VARCHAR, 255, 0);
		retorno.addColumn("nUsuarWebCtdia", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (!existe(conexao, "SELECT 1 FROM suporteautenticacao.tChaveAcssoCliWebCtdia WHERE nChaveAcssoCli = ?", nChaveAcssoCli)) {
			retorno.addRow(Integer.valueOf(1), "Chave de acesso inexistente.", null);
			return retorno;
		}
		if (!existe(conexao, "SELECT 1 FROM empresa.tEmprWebCtdia WHERE cEmprWebCtdia = ?", cEmprWebCtdia)) {
			retorno.addRow(Integer.valueOf(2), "Empresa inexistente.", null);
			return retorno;
		}
		if (existe(conexao, "SELECT 1 FROM usuario.tUsuarWebCtdia WHERE nChaveAcssoCli = ? AND cEmprWebCtdia = ?",
				nChaveAcssoCli, cEmprWebCtdia)) {
			retorno.addRow(Integer.valueOf(3), "Chave de acesso já possui usuário nesta empresa.", null);
			return retorno;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO usuario.tUsuarWebCtdia (nChaveAcssoCli, cEmprWebCtdia, "
				+ "cIndcdTpoUsuarCtdia, cIndcdSitUsuar, cUsuarManut, cUsuarSenha, cIdiom, cIndcdTrnsmCriptHablt, "
				+ "cIndcdPublArq, cIndcdPssuiDspvoSegrc, cSerieToken, hInicPerAcssoPermUsuar, hFimPerAcssoPermUsuar) "
				+ "VALUES (?, ?, ?, 'A', ?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
		Integer numero;
		try {
			ps.setObject(1, nChaveAcssoCli, Types.INTEGER);
			ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
			ps.setString(3, cIndcdTpoUsuarCtdia);
			ps.setString(4, cUsuarManut);
			ps.setString(5, cUsuarSenha);
			ps.setString(6, cIdiom);
			ps.setString(7, cIndcdTrnsmCriptHablt);
			ps.setString(8, cIndcdPublArq);
			ps.setBoolean(9, Boolean.TRUE.equals(cIndcdPssuiDspvoSegrc));
			ps.setBigDecimal(10, cSerieToken);
			ps.setTimestamp(11, hInicPerAcssoPermUsuar);
			ps.setTimestamp(12, hFimPerAcssoPermUsuar);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			numero = Integer.valueOf(chave.getInt(1));
		} finally {
			ps.close();
		}
		if (listaModulosUsuario != null) {
			Matcher m = MODULO.matcher(listaModulosUsuario);
			while (m.find()) {
				executar(conexao, "INSERT INTO usuario.tUsuarMduloWebCtdia (nUsuarWebCtdia, nMduloComplWebCtdia, cIndcdGstorAcsso) "
						+ "VALUES (?, ?, ?)", numero, Integer.valueOf(m.group(1)), Boolean.valueOf("1".equals(m.group(2))));
			}
		}
		if (listaPerfisUsuario != null) {
			Matcher m = PERFIL.matcher(listaPerfisUsuario);
			while (m.find()) {
				executar(conexao, "INSERT INTO usuario.tUsuarPrfilWebCtdia (nUsuarWebCtdia, cPrfilAcssoWebCtdia) VALUES (?, ?)",
						numero, Integer.valueOf(m.group(1)));
			}
		}
		retorno.addRow(null, null, numero);
		return retorno;
	}

	/**
	 * usuario.pSelDadosUsuario01: the user in the module, with his company and key, a row per
	 * profile of his in that module (only the given profile when one is given; one row with no
	 * profile when he has none).
	 */
	public static ResultSet pSelDadosUsuario01(Connection conexao, Integer cPrfilAcssoWebCtdia, Integer nMduloComplWebCtdia,
			Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS_USUARIO + ", e.cEmprWebCtdia, e.iRzScial, "
				+ "e.cIndcdEmprAdm, e.cIndcdClasfEmpr, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj "
				+ "FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia c ON c.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = u.cEmprWebCtdia "
				+ "JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = u.nUsuarWebCtdia AND m.nMduloComplWebCtdia = ? "
				+ "LEFT JOIN (usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "  ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia AND p.nMduloComplWebCtdia = ? "
				+ "  AND (CAST(? AS INT) IS NULL OR p.cPrfilAcssoWebCtdia = ?)) ON up.nUsuarWebCtdia = u.nUsuarWebCtdia "
				+ "WHERE u.nUsuarWebCtdia = ? ORDER BY p.cPrfilAcssoWebCtdia");
		ps.setObject(1, nMduloComplWebCtdia, Types.SMALLINT);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		ps.setObject(3, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(4, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(5, nUsuarWebCtdia, Types.INTEGER);
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
	}

	/**
	 * usuario.pSelDadosUsuario02: the users of the access key, a row per module and profile.
	 */
	public static ResultSet pSelDadosUsuario02(Connection conexao, Integer nChaveAcssoCli) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS_USUARIO
				+ "FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia c ON c.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "LEFT JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = u.nUsuarWebCtdia "
				+ "LEFT JOIN (usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "  ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia) "
				+ "  ON up.nUsuarWebCtdia = u.nUsuarWebCtdia AND p.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE u.nChaveAcssoCli = ? ORDER BY u.nUsuarWebCtdia, m.nMduloComplWebCtdia, p.cPrfilAcssoWebCtdia");
		ps.setObject(1, nChaveAcssoCli, Types.INTEGER);
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
	}

	/**
	 * usuario.pSelDadosUsuario03: the user with his key (login, document, device serial) and
	 * company, a row per profile of his (any module; one row with no profile when he has none).
	 */
	public static ResultSet pSelDadosUsuario03(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT u.nUsuarWebCtdia, u.cUsuarManut AS codFuncional, "
				+ "u.cIndcdTpoUsuarCtdia, u.cIndcdSitUsuar, u.cUsuarSenha, u.cIndcdTrnsmCriptHablt, u.hInicPerAcssoPermUsuar, "
				+ "u.hFimPerAcssoPermUsuar, u.cIndcdPssuiDspvoSegrc, u.cIndcdPublArq, u.cSerieToken, c.cIndcdTpoAcssoCli, "
				+ "CAST(c.nChaveAcssoCli AS DECIMAL(9, 0)) AS nChaveAcssoCli, c.iChaveAcssoCli, c.cUsuarManut, "
				+ "c.hInclChaveAcssoCli, c.hUltAcssoCli, c.nTpoDoctoIdtfdUsuar, c.cDoctoPssoa, c.iDoctoAltrnUsuar, "
				+ "e.iRzScial, e.cEmprWebCtdia, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj, "
				+ "p.cPrfilAcssoWebCtdia, p.iPrfilAcssoWebCtdia, p.nMduloComplWebCtdia "
				+ "FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia c ON c.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = u.cEmprWebCtdia "
				+ "LEFT JOIN (usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "  ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia) ON up.nUsuarWebCtdia = u.nUsuarWebCtdia "
				+ "WHERE u.nUsuarWebCtdia = ? ORDER BY p.nMduloComplWebCtdia, p.cPrfilAcssoWebCtdia");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
	}

	/**
	 * usuario.pSelModuloHabilitadoUsuario01: the modules the user may use, with his flags in each.
	 */
	public static ResultSet pSelModuloHabilitadoUsuario01(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT m.nUsuarWebCtdia, m.nMduloComplWebCtdia, "
				+ "d.iMduloComplWebCtdia, m.cIndcdGstorAcsso, m.cIndcdAutrzMovtoAutom, m.cIndcdAceitTermoAutrzMovto "
				+ "FROM usuario.tUsuarMduloWebCtdia m "
				+ "LEFT JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE m.nUsuarWebCtdia = ? ORDER BY m.nMduloComplWebCtdia");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
	}

	/**
	 * usuario.pSelDadosUsuario04: the company's users on keys of the CPF, a row per module.
	 */
	public static ResultSet pSelDadosUsuario04(Connection conexao, Integer cCpfCli, Integer cCtrlCpfCli, Integer cEmprWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + ", " + MODULO_COLUNAS + "FROM usuario.vUsuarChaveEmpr v "
				+ "JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = v.nUsuarWebCtdia "
				+ "LEFT JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE v.cEmprWebCtdia = ? AND v.cCpfCli = ? AND v.cCtrlCpfCli = ? "
				+ "ORDER BY v.nUsuarWebCtdia, m.nMduloComplWebCtdia", cEmprWebCtdia, cCpfCli, cCtrlCpfCli);
	}

	/**
	 * usuario.pSelDadosUsuarioChaveAcesso01: the key's users with their company, a row per profile.
	 */
	public static ResultSet pSelDadosUsuarioChaveAcesso01(Connection conexao, Integer nChaveAcssoCli) throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + ", p.cPrfilAcssoWebCtdia, p.rPrfilAcsso, p.iPrfilAcssoWebCtdia, "
				+ "p.cIndcdSitPrfilWebCtdia FROM usuario.vUsuarChaveEmpr v "
				+ "LEFT JOIN (usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "  ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia) ON up.nUsuarWebCtdia = v.nUsuarWebCtdia "
				+ "WHERE v.nChaveAcssoCli = ? ORDER BY v.nUsuarWebCtdia, p.cPrfilAcssoWebCtdia", nChaveAcssoCli);
	}

	/**
	 * usuario.pSelDadosUsuarioChaveAcesso02: the key's users in that status, with their company.
	 */
	public static ResultSet pSelDadosUsuarioChaveAcesso02(Connection conexao, String cIndcdSitUsuar, Integer nChaveAcssoCli)
			throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + "FROM usuario.vUsuarChaveEmpr v WHERE v.nChaveAcssoCli = ? "
				+ "AND v.cIndcdSitUsuar = ? ORDER BY v.nUsuarWebCtdia", nChaveAcssoCli, cIndcdSitUsuar);
	}

	/**
	 * usuario.pSelListaUsuarioPerfil01: the users with the profile, with their flags in the module
	 * (cUsuarManut: the key's login).
	 */
	public static ResultSet pSelListaUsuarioPerfil01(Connection conexao, Integer cPrfilAcssoWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT v.nUsuarWebCtdia, v.cIndcdSitUsuar, v.cIndcdTpoAcssoCli, v.nChaveAcssoCli, "
				+ "v.iChaveAcssoCli, v.cLoginChave AS cUsuarManut, " + MODULO_COLUNAS + "FROM usuario.vUsuarChaveEmpr v "
				+ "JOIN usuario.tUsuarPrfilWebCtdia up ON up.nUsuarWebCtdia = v.nUsuarWebCtdia "
				+ "JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = v.nUsuarWebCtdia AND m.nMduloComplWebCtdia = ? "
				+ "LEFT JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE up.cPrfilAcssoWebCtdia = ? ORDER BY v.nUsuarWebCtdia", nMduloComplWebCtdia, cPrfilAcssoWebCtdia);
	}

	/**
	 * usuario.pSelListaUsuarioEmpresa: the company's users in the module, a row per profile of
	 * theirs in it.
	 */
	public static ResultSet pSelListaUsuarioEmpresa(Connection conexao, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + ", v.iRzScial AS iRzScialEmpr, " + MODULO_COLUNAS
				+ ", p.cPrfilAcssoWebCtdia, p.iPrfilAcssoWebCtdia, p.cIndcdAcssoTotFundo FROM usuario.vUsuarChaveEmpr v "
				+ "JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = v.nUsuarWebCtdia AND m.nMduloComplWebCtdia = ? "
				+ "LEFT JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "LEFT JOIN (usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "  ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia) "
				+ "  ON up.nUsuarWebCtdia = v.nUsuarWebCtdia AND p.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE v.cEmprWebCtdia = ? ORDER BY v.nUsuarWebCtdia, p.cPrfilAcssoWebCtdia", nMduloComplWebCtdia, cEmprWebCtdia);
	}

	/**
	 * usuario.pSelListaUsuarioEmpresaSituacao02: the company's users in that status; with a
	 * document, only those on keys of that document.
	 */
	public static ResultSet pSelListaUsuarioEmpresaSituacao02(Connection conexao, String cDoctoPssoa, String cIndcdSitUsuar,
			Integer iEmprWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + "FROM usuario.vUsuarChaveEmpr v WHERE v.cEmprWebCtdia = ? "
				+ "AND v.cIndcdSitUsuar = ? AND (CAST(? AS VARCHAR) IS NULL OR v.cDoctoPssoa = ?) ORDER BY v.nUsuarWebCtdia",
				iEmprWebCtdia, cIndcdSitUsuar, cDoctoPssoa, cDoctoPssoa);
	}

	/**
	 * usuario.pSelListaUsuarioFundo01: the users whose profiles reach the fund (0: all funds), a row
	 * per profile and module (cUsuarManut: the key's login).
	 */
	public static ResultSet pSelListaUsuarioFundo01(Connection conexao, Integer cFundo) throws SQLException {
		return pSelListaUsuarioFundo02(conexao, null, cFundo);
	}

	/**
	 * usuario.pSelListaUsuarioFundo02: as pSelListaUsuarioFundo01, within the company (all when
	 * null).
	 */
	public static ResultSet pSelListaUsuarioFundo02(Connection conexao, Integer cEmpresaAcesso, Integer cFundo)
			throws SQLException {
		return consultar(conexao, "SELECT DISTINCT p.cPrfilAcssoWebCtdia, p.iPrfilAcssoWebCtdia, v.nUsuarWebCtdia, "
				+ "v.cIndcdSitUsuar, v.nChaveAcssoCli, v.iChaveAcssoCli, v.cLoginChave AS cUsuarManut, " + MODULO_COLUNAS
				+ ", v.cEmprWebCtdia, v.iRzScial, v.cCpfCnpj, v.cFlialCpfCnpj, v.cCtrlCpfCnpj FROM usuario.vUsuarChaveEmpr v "
				+ "JOIN usuario.tUsuarPrfilWebCtdia up ON up.nUsuarWebCtdia = v.nUsuarWebCtdia "
				+ "JOIN perfil.tPrfilAcssoWebCtdia p ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia "
				+ "JOIN perfil.tPrfilFundoWebCtdia f ON f.cPrfilAcssoWebCtdia = p.cPrfilAcssoWebCtdia "
				+ "  AND f.cFundoInvesWebCtdia IN (0, ?) "
				+ "JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = v.nUsuarWebCtdia "
				+ "  AND m.nMduloComplWebCtdia = p.nMduloComplWebCtdia "
				+ "LEFT JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE (CAST(? AS INT) IS NULL OR v.cEmprWebCtdia = ?) ORDER BY p.cPrfilAcssoWebCtdia, v.nUsuarWebCtdia",
				cFundo, cEmpresaAcesso, cEmpresaAcesso);
	}

	/**
	 * usuario.pSelObterLoginSenhas01: cUsuarSenha of the company's (CNPJ) user on a key of the CPF
	 * (cCnpjCli: the CPF's number).
	 */
	public static ResultSet pSelObterLoginSenhas01(Connection conexao, Integer cCnpjCli, Integer cCpfCnpj, Integer cCtrlCpfCli,
			Integer cCtrlCpfCnpj, Integer cFlialCpfCnpj) throws SQLException {
		return consultar(conexao, "SELECT v.cUsuarSenha FROM usuario.vUsuarChaveEmpr v WHERE v.cCpfCnpj = ? "
				+ "AND v.cFlialCpfCnpj = ? AND v.cCtrlCpfCnpj = ? AND v.cCpfCli = ? AND v.cCtrlCpfCli = ? "
				+ "ORDER BY v.nUsuarWebCtdia", cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, cCnpjCli, cCtrlCpfCli);
	}

	/**
	 * usuario.pSelObterUsuarioSenhas01: the user with this code of the passwords system, with his
	 * company's CNPJ and his CPF.
	 */
	public static ResultSet pSelObterUsuarioSenhas01(Connection conexao, String cUsuarSenha) throws SQLException {
		return consultar(conexao, "SELECT " + VISAO + "FROM usuario.vUsuarChaveEmpr v WHERE v.cUsuarSenha = ? "
				+ "ORDER BY v.nUsuarWebCtdia", cUsuarSenha);
	}

	/**
	 * usuario.pVerificarUsuarioAtivo01: retorno, how many active users the company has on keys of
	 * the document.
	 */
	public static ResultSet pVerificarUsuarioAtivo01(Connection conexao, String cDoctoPssoa, Integer cEmprWebCtdia,
			Integer nTpoDoctoIdtfdUsuar) throws SQLException {
		return consultar(conexao, "SELECT CAST(COUNT(*) AS INT) AS retorno FROM usuario.vUsuarChaveEmpr v "
				+ "WHERE v.cEmprWebCtdia = ? AND v.nTpoDoctoIdtfdUsuar = ? AND v.cDoctoPssoa = ? AND v.cIndcdSitUsuar = 'A'",
				cEmprWebCtdia, nTpoDoctoIdtfdUsuar, cDoctoPssoa);
	}

	/**
	 * usuario.pMltAlterarUsuarioEmpresa01: the user's data, key, company, modules (flags of modules
	 * he keeps stay) and profiles. RETORNO/MSG stay null on success; 1: no such user, 2: no such key,
	 * 3: no such company.
	 */
	public static ResultSet pMltAlterarUsuarioEmpresa01(Connection conexao, String cCodigoFuncional, Integer cEmprWebCtdia,
			Boolean cIndcdPssuiDspvoSegrc, String cIndcdPublArq, String cIndcdTpoUsuarCtdia, String cIndcdTrnsmCriptHablt,
			BigDecimal cSerieToken, String cUsuarSenha, Timestamp hFimPerAcssoPermUsuar, Timestamp hInicPerAcssoPermUsuar,
			String listaModulosUsuario, String listaPerfisUsuario, Integer nChaveAcssoCli, Integer nUsuarWebCtdia)
			throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.INTEGER, 10, 0);
		retorno.addColumn("MSG", Types.VARCHAR, 255, 0);
		retorno.addColumn("nUsuarWebCtdia", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (!existe(conexao, "SELECT 1 FROM usuario.tUsuarWebCtdia WHERE nUsuarWebCtdia = ?", nUsuarWebCtdia)) {
			retorno.addRow(Integer.valueOf(1), "Usuário inexistente.", null);
			return retorno;
		}
		if (!existe(conexao, "SELECT 1 FROM suporteautenticacao.tChaveAcssoCliWebCtdia WHERE nChaveAcssoCli = ?", nChaveAcssoCli)) {
			retorno.addRow(Integer.valueOf(2), "Chave de acesso inexistente.", null);
			return retorno;
		}
		if (!existe(conexao, "SELECT 1 FROM empresa.tEmprWebCtdia WHERE cEmprWebCtdia = ?", cEmprWebCtdia)) {
			retorno.addRow(Integer.valueOf(3), "Empresa inexistente.", null);
			return retorno;
		}
		executar(conexao, "UPDATE usuario.tUsuarWebCtdia SET nChaveAcssoCli = ?, cEmprWebCtdia = ?, cIndcdTpoUsuarCtdia = ?, "
				+ "cUsuarManut = ?, cUsuarSenha = ?, cIndcdTrnsmCriptHablt = ?, cIndcdPublArq = ?, cIndcdPssuiDspvoSegrc = ?, "
				+ "cSerieToken = ?, hInicPerAcssoPermUsuar = ?, hFimPerAcssoPermUsuar = ? WHERE nUsuarWebCtdia = ?",
				nChaveAcssoCli, cEmprWebCtdia, cIndcdTpoUsuarCtdia, cCodigoFuncional, cUsuarSenha, cIndcdTrnsmCriptHablt,
				cIndcdPublArq, Boolean.valueOf(Boolean.TRUE.equals(cIndcdPssuiDspvoSegrc)), cSerieToken,
				hInicPerAcssoPermUsuar, hFimPerAcssoPermUsuar, nUsuarWebCtdia);
		executar(conexao, "UPDATE usuario.tUsuarMduloWebCtdia SET cIndcdGstorAcsso = NULL WHERE nUsuarWebCtdia = ?",
				nUsuarWebCtdia);
		Matcher m = MODULO.matcher(listaModulosUsuario == null ? "" : listaModulosUsuario);
		while (m.find()) {
			executar(conexao, "MERGE INTO usuario.tUsuarMduloWebCtdia (nUsuarWebCtdia, nMduloComplWebCtdia, cIndcdGstorAcsso) "
					+ "KEY (nUsuarWebCtdia, nMduloComplWebCtdia) VALUES (?, ?, ?)", nUsuarWebCtdia, Integer.valueOf(m.group(1)),
					Boolean.valueOf("1".equals(m.group(2))));
		}
		// Modules left out of the list (still without their manager flag) are taken away.
		executar(conexao, "DELETE FROM usuario.tUsuarMduloWebCtdia WHERE nUsuarWebCtdia = ? AND cIndcdGstorAcsso IS NULL",
				nUsuarWebCtdia);
		executar(conexao, "DELETE FROM usuario.tUsuarPrfilWebCtdia WHERE nUsuarWebCtdia = ?", nUsuarWebCtdia);
		m = PERFIL.matcher(listaPerfisUsuario == null ? "" : listaPerfisUsuario);
		while (m.find()) {
			executar(conexao, "MERGE INTO usuario.tUsuarPrfilWebCtdia KEY (nUsuarWebCtdia, cPrfilAcssoWebCtdia) VALUES (?, ?)",
					nUsuarWebCtdia, Integer.valueOf(m.group(1)));
		}
		retorno.addRow(null, null, nUsuarWebCtdia);
		return retorno;
	}

	/**
	 * usuario.pMltAlterarStatusUsuario01: the listed users get the status. RETORNO 0 when done.
	 */
	public static ResultSet pMltAlterarStatusUsuario01(Connection conexao, String cIndcdSitUsuar, String listaUsuario)
			throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.INTEGER, 10, 0);
		retorno.addColumn("MSG", Types.VARCHAR, 255, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		Matcher m = USUARIO.matcher(listaUsuario == null ? "" : listaUsuario);
		while (m.find()) {
			executar(conexao, "UPDATE usuario.tUsuarWebCtdia SET cIndcdSitUsuar = ? WHERE nUsuarWebCtdia = ?", cIndcdSitUsuar,
					Integer.valueOf(m.group(1)));
		}
		retorno.addRow(Integer.valueOf(0), null);
		return retorno;
	}

	/**
	 * usuario.pUpdParametrosUsuario01: the user's automatic-movement flags in the module. RETORNO 0
	 * when done, 1 when the user does not have the module.
	 */
	public static ResultSet pUpdParametrosUsuario01(Connection conexao, Boolean cIndcdAceitTermoAutrzMovto,
			Boolean cIndcdAutrzMovtoAutom, Integer nMduloComplWebCtdia, Integer nUsuarWebCtdia) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("RETORNO", Types.INTEGER, 10, 0);
		retorno.addColumn("MSG", Types.VARCHAR, 255, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE usuario.tUsuarMduloWebCtdia SET cIndcdAceitTermoAutrzMovto = ?, "
				+ "cIndcdAutrzMovtoAutom = ? WHERE nUsuarWebCtdia = ? AND nMduloComplWebCtdia = ?");
		try {
			ps.setBoolean(1, Boolean.TRUE.equals(cIndcdAceitTermoAutrzMovto));
			ps.setBoolean(2, Boolean.TRUE.equals(cIndcdAutrzMovtoAutom));
			ps.setObject(3, nUsuarWebCtdia, Types.INTEGER);
			ps.setObject(4, nMduloComplWebCtdia, Types.SMALLINT);
			if (ps.executeUpdate() == 0) {
				retorno.addRow(Integer.valueOf(1), "Usuário sem o módulo.");
				return retorno;
			}
		} finally {
			ps.close();
		}
		retorno.addRow(Integer.valueOf(0), null);
		return retorno;
	}

	private static ResultSet consultar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			ps.setObject(i + 1, valores[i]);
		}
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
	}

	private static boolean existe(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next();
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
