/*
 * Stand-in for the SQL Server stored procedures of schema "perfil" (custody access profiles and
 * their permissions, called by PerfilCustodiaDAOImpl and PermissaoCustodiaDAOImpl of part
 * 043_service): H2 aliases (db/043_service.sql) backed by these methods, which keep the profiles,
 * their permissions and fund scope in the perfil tables and read them back.
 */
package br.com.elnoza.stubs.db.perfil;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.usuario.ResultadoSqlServer;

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
 * Procedures of schema perfil. H2 reports no parameter names, so SpringJDBCBase declares the names
 * the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class PerfilProcedures {

	/** An element of mapaPermissoes: {@code <perfil cPrfilAcssoWebCtdia="1" cFunclWebCtdia="2" cOperWebCtdia="3"/>}. */
	private static final Pattern PERMISSAO = Pattern.compile("cFunclWebCtdia=\"(\\d+)\"\\s+cOperWebCtdia=\"(\\d+)\"");

	/** An element of listaPerfilExclusao: {@code <perfil cPrfilAcssoWebCtdia="1"/>}. */
	private static final Pattern PERFIL = Pattern.compile("<perfil\\s+cPrfilAcssoWebCtdia=\"(\\d+)\"");

	/** An element of listaPerfilFundos: {@code <perfil idEmpresa="1" idFundo="0" idDistribudor="0" idOperador="0" />}. */
	private static final Pattern FUNDO = Pattern.compile(
			"idEmpresa=\"(\\d+)\"\\s+idFundo=\"(\\d+)\"\\s+idDistribudor=\"(\\d+)\"\\s+idOperador=\"(\\d+)\"");

	/** The profile's columns. */
	private static final String COLUNAS_PERFIL = "p.cPrfilAcssoWebCtdia, p.cEmprWebCtdia, p.iPrfilAcssoWebCtdia, p.rPrfilAcsso, "
			+ "p.nMduloComplWebCtdia, p.cIndcdSitPrfilWebCtdia, p.cIndcdAutrzConfeMovtc, p.cIndcdPrfilExcvdAdm, "
			+ "p.cIndcdAcssoTotFundo, p.cIndcdAcssoTotDtdor, p.cIndcdAcssoTotOperd ";

	/** The permissions' columns, with the catalogue's names. */
	private static final String PERMISSOES = "SELECT g.cGrpFunclWebCtdia, g.iGrpFunclWebCtdia, f.cFunclWebCtdia, f.iFunclWebCtdia, "
			+ "o.cOperWebCtdia, o.iOperWebCtdia FROM perfil.tPrfilFunclOperWebCtdia x "
			+ "JOIN perfil.tFunclWebCtdia f ON f.cFunclWebCtdia = x.cFunclWebCtdia "
			+ "JOIN perfil.tGrpFunclWebCtdia g ON g.cGrpFunclWebCtdia = f.cGrpFunclWebCtdia "
			+ "JOIN perfil.tOperWebCtdia o ON o.cOperWebCtdia = x.cOperWebCtdia WHERE x.cPrfilAcssoWebCtdia = ? ";

	private PerfilProcedures() {
	}

	/**
	 * perfil.pMltCriaPerfilEmpresa01: stores an active profile of the company in the module.
	 * cdRetorno 0 (cPrfilAcssoWebCtdia: the new profile), 1 when the company has a profile with
	 * that name.
	 */
	public static ResultSet pMltCriaPerfilEmpresa01(Connection conexao, Integer cEmprWebCtdia, Boolean cIndcdAcssoTotDtdor,
			Boolean cIndcdAcssoTotFundo, Boolean cIndcdAcssoTotOperd, Boolean cIndcdAutrzConfeMovtc,
			Boolean cIndcdPrfilExcvdAdm, String iPrfilAcssoWebCtdia, Integer nMduloComplWebCtdia, String rPrfilAcsso)
			throws SQLException {
		SimpleResultSet retorno = retorno();
		retorno.addColumn("cPrfilAcssoWebCtdia", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT 1 FROM perfil.tPrfilAcssoWebCtdia WHERE cEmprWebCtdia = ? "
				+ "AND UPPER(TRIM(iPrfilAcssoWebCtdia)) = UPPER(TRIM(?))");
		try {
			ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
			ps.setString(2, iPrfilAcssoWebCtdia);
			if (ps.executeQuery().next()) {
				retorno.addRow(Integer.valueOf(1), "Nome de perfil já existe na empresa.", null);
				return retorno;
			}
		} finally {
			ps.close();
		}
		ps = conexao.prepareStatement("INSERT INTO perfil.tPrfilAcssoWebCtdia (cEmprWebCtdia, iPrfilAcssoWebCtdia, rPrfilAcsso, "
				+ "nMduloComplWebCtdia, cIndcdAutrzConfeMovtc, cIndcdPrfilExcvdAdm, cIndcdAcssoTotFundo, cIndcdAcssoTotDtdor, "
				+ "cIndcdAcssoTotOperd) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
			ps.setString(2, iPrfilAcssoWebCtdia);
			ps.setString(3, rPrfilAcsso);
			ps.setObject(4, nMduloComplWebCtdia, Types.SMALLINT);
			ps.setBoolean(5, Boolean.TRUE.equals(cIndcdAutrzConfeMovtc));
			ps.setBoolean(6, Boolean.TRUE.equals(cIndcdPrfilExcvdAdm));
			ps.setBoolean(7, Boolean.TRUE.equals(cIndcdAcssoTotFundo));
			ps.setBoolean(8, Boolean.TRUE.equals(cIndcdAcssoTotDtdor));
			ps.setBoolean(9, Boolean.TRUE.equals(cIndcdAcssoTotOperd));
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			retorno.addRow(Integer.valueOf(0), null, Integer.valueOf(chave.getInt(1)));
		} finally {
			ps.close();
		}
		return retorno;
	}

	/**
	 * perfil.pmltAtualizaPerfilCliente01: the profile's permissions become those of mapaPermissoes.
	 * cdRetorno 1 when done, 2 when there is no such profile.
	 */
	public static ResultSet pmltAtualizaPerfilCliente01(Connection conexao, Integer cPrfilAcssoWebCtdia, String mapaPermissoes)
			throws SQLException {
		SimpleResultSet retorno = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (!existePerfil(conexao, cPrfilAcssoWebCtdia)) {
			retorno.addRow(Integer.valueOf(2), "Perfil inexistente.");
			return retorno;
		}
		executar(conexao, "DELETE FROM perfil.tPrfilFunclOperWebCtdia WHERE cPrfilAcssoWebCtdia = ?", cPrfilAcssoWebCtdia);
		Matcher m = PERMISSAO.matcher(mapaPermissoes == null ? "" : mapaPermissoes);
		while (m.find()) {
			executar(conexao, "MERGE INTO perfil.tPrfilFunclOperWebCtdia KEY (cPrfilAcssoWebCtdia, cFunclWebCtdia, cOperWebCtdia) "
					+ "VALUES (?, ?, ?)", cPrfilAcssoWebCtdia, Integer.valueOf(m.group(1)), Integer.valueOf(m.group(2)));
		}
		retorno.addRow(Integer.valueOf(1), null);
		return retorno;
	}

	/**
	 * perfil.pMltAssociaFundosDistribuidorOperador01: the profile's fund/distributor/operator scope
	 * becomes that of listaPerfilFundos. cdRetorno 0 when done, 2 when there is no such profile.
	 */
	public static ResultSet pMltAssociaFundosDistribuidorOperador01(Connection conexao, Boolean cIndcdAcssoTotFundo,
			Integer cPrfilAcssoWebCtdia, String listaPerfilFundos) throws SQLException {
		SimpleResultSet retorno = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (!existePerfil(conexao, cPrfilAcssoWebCtdia)) {
			retorno.addRow(Integer.valueOf(2), "Perfil inexistente.");
			return retorno;
		}
		executar(conexao, "UPDATE perfil.tPrfilAcssoWebCtdia SET cIndcdAcssoTotFundo = ? WHERE cPrfilAcssoWebCtdia = ?",
				Boolean.valueOf(Boolean.TRUE.equals(cIndcdAcssoTotFundo)), cPrfilAcssoWebCtdia);
		executar(conexao, "DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia = ?", cPrfilAcssoWebCtdia);
		Matcher m = FUNDO.matcher(listaPerfilFundos == null ? "" : listaPerfilFundos);
		while (m.find()) {
			executar(conexao, "INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
					+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (?, ?, ?, ?, ?)", cPrfilAcssoWebCtdia,
					Integer.valueOf(m.group(1)), Integer.valueOf(m.group(2)), Integer.valueOf(m.group(3)),
					Integer.valueOf(m.group(4)));
		}
		retorno.addRow(Integer.valueOf(0), null);
		return retorno;
	}

	/**
	 * perfil.pUpdPerfilAcesso01: the profile's name, description and movement-check flag.
	 */
	public static void pUpdPerfilAcesso01(Connection conexao, Boolean cIndcdAutrzConfeMovtc, Integer cPrfilAcssoWebCtdia,
			String iPrfilAcssoWebCtdia, String rPrfilAcsso) throws SQLException {
		executar(conexao, "UPDATE perfil.tPrfilAcssoWebCtdia SET iPrfilAcssoWebCtdia = ?, rPrfilAcsso = ?, "
				+ "cIndcdAutrzConfeMovtc = ? WHERE cPrfilAcssoWebCtdia = ?", iPrfilAcssoWebCtdia, rPrfilAcsso,
				Boolean.valueOf(Boolean.TRUE.equals(cIndcdAutrzConfeMovtc)), cPrfilAcssoWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfil01: the profile with this code.
	 */
	public static ResultSet pSelDadosPerfil01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p WHERE p.cPrfilAcssoWebCtdia = ?",
				cPrfilAcssoWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfilUsuario01: the user's active profiles in the module.
	 */
	public static ResultSet pSelDadosPerfilUsuario01(Connection conexao, Integer nMduloComplWebCtdia, Integer nUsuarWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p "
				+ "JOIN usuario.tUsuarPrfilWebCtdia up ON up.cPrfilAcssoWebCtdia = p.cPrfilAcssoWebCtdia "
				+ "WHERE up.nUsuarWebCtdia = ? AND p.nMduloComplWebCtdia = ? AND p.cIndcdSitPrfilWebCtdia "
				+ "ORDER BY p.cPrfilAcssoWebCtdia", nUsuarWebCtdia, nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfilEmpresa01: the company's profiles in the module.
	 */
	public static ResultSet pSelDadosPerfilEmpresa01(Connection conexao, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p "
				+ "WHERE p.cEmprWebCtdia = ? AND p.nMduloComplWebCtdia = ? ORDER BY p.iPrfilAcssoWebCtdia", cEmprWebCtdia,
				nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelFuncionalidadePerfil01: the profile's permissions (functionality and operation).
	 */
	public static ResultSet pSelFuncionalidadePerfil01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		return consultar(conexao, PERMISSOES + "ORDER BY f.cFunclWebCtdia, o.cOperWebCtdia", cPrfilAcssoWebCtdia);
	}

	/**
	 * perfil.pSelGrupoFuncionalidadeOperacao01: the profile's permissions in the module, with their
	 * functionality groups.
	 */
	public static ResultSet pSelGrupoFuncionalidadeOperacao01(Connection conexao, Integer cPrfilAcssoWebCtdia,
			Integer nMduloComplWebCtdia) throws SQLException {
		return consultar(conexao, PERMISSOES + "AND f.nMduloComplWebCtdia = ? "
				+ "ORDER BY g.cGrpFunclWebCtdia, f.cFunclWebCtdia, o.cOperWebCtdia", cPrfilAcssoWebCtdia, nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelGrupoOperacao01: the operations of the catalogue.
	 */
	public static ResultSet pSelGrupoOperacao01(Connection conexao) throws SQLException {
		return consultar(conexao, "SELECT cOperWebCtdia, iOperWebCtdia FROM perfil.tOperWebCtdia ORDER BY cOperWebCtdia");
	}

	/**
	 * perfil.pSelValidaPermissaoPerfil01: possuiPermissao S when the profile is active and may run
	 * the operation in the functionality, N otherwise.
	 */
	public static ResultSet pSelValidaPermissaoPerfil01(Connection conexao, Integer cFunclWebCtdia, Integer cOperWebCtdia,
			Integer cPrfilAcssoWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT CASE WHEN EXISTS (SELECT 1 FROM perfil.tPrfilFunclOperWebCtdia x "
				+ "JOIN perfil.tPrfilAcssoWebCtdia p ON p.cPrfilAcssoWebCtdia = x.cPrfilAcssoWebCtdia "
				+ "WHERE x.cPrfilAcssoWebCtdia = ? AND x.cFunclWebCtdia = ? AND x.cOperWebCtdia = ? "
				+ "AND p.cIndcdSitPrfilWebCtdia) THEN 'S' ELSE 'N' END AS possuiPermissao", cPrfilAcssoWebCtdia,
				cFunclWebCtdia, cOperWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfilEmpresa02: the company's profiles in the module that are not the access
	 * manager's.
	 */
	public static ResultSet pSelDadosPerfilEmpresa02(Connection conexao, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p "
				+ "WHERE p.cEmprWebCtdia = ? AND p.nMduloComplWebCtdia = ? AND NOT p.cIndcdPrfilExcvdAdm "
				+ "ORDER BY p.iPrfilAcssoWebCtdia", cEmprWebCtdia, nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfilGestorAcesso01: the access manager's profile of the company and module of
	 * this profile.
	 */
	public static ResultSet pSelDadosPerfilGestorAcesso01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p "
				+ "JOIN perfil.tPrfilAcssoWebCtdia x ON x.cEmprWebCtdia = p.cEmprWebCtdia "
				+ "AND x.nMduloComplWebCtdia = p.nMduloComplWebCtdia WHERE x.cPrfilAcssoWebCtdia = ? AND p.cIndcdPrfilExcvdAdm "
				+ "ORDER BY p.cPrfilAcssoWebCtdia", cPrfilAcssoWebCtdia);
	}

	/**
	 * perfil.pSelDadosPerfilGestorAcesso02: the company's access manager profile in the module.
	 */
	public static ResultSet pSelDadosPerfilGestorAcesso02(Connection conexao, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT " + COLUNAS_PERFIL + "FROM perfil.tPrfilAcssoWebCtdia p "
				+ "WHERE p.cEmprWebCtdia = ? AND p.nMduloComplWebCtdia = ? AND p.cIndcdPrfilExcvdAdm "
				+ "ORDER BY p.cPrfilAcssoWebCtdia", cEmprWebCtdia, nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelValidaPerfilGestAcess01: existePerfilGestorAcesso S when the company has an access
	 * manager profile, N otherwise.
	 */
	public static ResultSet pSelValidaPerfilGestAcess01(Connection conexao, Integer cEmprWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT CASE WHEN EXISTS (SELECT 1 FROM perfil.tPrfilAcssoWebCtdia WHERE cEmprWebCtdia = ? "
				+ "AND cIndcdPrfilExcvdAdm) THEN 'S' ELSE 'N' END AS existePerfilGestorAcesso", cEmprWebCtdia);
	}

	/**
	 * perfil.pSelValidaNomePerfil01: existeNomePerfil S when the company has a profile with the name
	 * (case and blanks around ignored), N otherwise.
	 */
	public static ResultSet pSelValidaNomePerfil01(Connection conexao, Integer cEmprWebCtdia, String iPrfilAcssoWebCtdia)
			throws SQLException {
		return consultar(conexao, "SELECT CASE WHEN EXISTS (SELECT 1 FROM perfil.tPrfilAcssoWebCtdia WHERE cEmprWebCtdia = ? "
				+ "AND UPPER(TRIM(iPrfilAcssoWebCtdia)) = UPPER(TRIM(?))) THEN 'S' ELSE 'N' END AS existeNomePerfil",
				cEmprWebCtdia, iPrfilAcssoWebCtdia);
	}

	/**
	 * perfil.pDelPerfilEmpresa01: deletes the listed profiles with their permissions (retorno 1);
	 * when one of them still has users none is deleted (retorno -1).
	 */
	public static ResultSet pDelPerfilEmpresa01(Connection conexao, String listaPerfilExclusao) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("retorno", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		java.util.List<Integer> perfis = new java.util.ArrayList<Integer>();
		Matcher m = PERFIL.matcher(listaPerfilExclusao == null ? "" : listaPerfilExclusao);
		while (m.find()) {
			perfis.add(Integer.valueOf(m.group(1)));
		}
		for (Integer perfil : perfis) {
			PreparedStatement ps = conexao.prepareStatement("SELECT 1 FROM usuario.tUsuarPrfilWebCtdia WHERE cPrfilAcssoWebCtdia = ?");
			try {
				ps.setObject(1, perfil, Types.INTEGER);
				if (ps.executeQuery().next()) {
					retorno.addRow(Integer.valueOf(-1));
					return retorno;
				}
			} finally {
				ps.close();
			}
		}
		for (Integer perfil : perfis) {
			executar(conexao, "DELETE FROM perfil.tPrfilFunclOperWebCtdia WHERE cPrfilAcssoWebCtdia = ?", perfil);
			executar(conexao, "DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia = ?", perfil);
			executar(conexao, "DELETE FROM perfil.tPrfilAcssoWebCtdia WHERE cPrfilAcssoWebCtdia = ?", perfil);
		}
		retorno.addRow(Integer.valueOf(1));
		return retorno;
	}

	/**
	 * perfil.pSelFuncionalidade01: the functionalities of the catalogue.
	 */
	public static ResultSet pSelFuncionalidade01(Connection conexao) throws SQLException {
		return consultar(conexao, "SELECT cFunclWebCtdia, iFunclWebCtdia, nMduloComplWebCtdia FROM perfil.tFunclWebCtdia "
				+ "ORDER BY cFunclWebCtdia");
	}

	/**
	 * perfil.pSelFuncionalidade02: the functionalities of the module.
	 */
	public static ResultSet pSelFuncionalidade02(Connection conexao, Integer nMduloComplWebCtdia) throws SQLException {
		return consultar(conexao, "SELECT cFunclWebCtdia, iFunclWebCtdia, nMduloComplWebCtdia FROM perfil.tFunclWebCtdia "
				+ "WHERE nMduloComplWebCtdia = ? ORDER BY cFunclWebCtdia", nMduloComplWebCtdia);
	}

	/**
	 * perfil.pSelPerfilFuncionalidade01: the profiles in the module (of the company, or of all when
	 * null) allowed in the functionality, a row per operation, with their company.
	 */
	public static ResultSet pSelPerfilFuncionalidade01(Connection conexao, Integer cEmprWebCtdia, Integer cFunclWebCtdia,
			Integer nMduloComplWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT p.cPrfilAcssoWebCtdia, p.iPrfilAcssoWebCtdia, "
				+ "p.nMduloComplWebCtdia, e.cCpfCnpj, e.cCtrlCpfCnpj, e.cFlialCpfCnpj, e.cEmprWebCtdia, e.cEmprCtdiaExter, "
				+ "e.iRzScial, CAST(o.cOperWebCtdia AS SMALLINT) AS cOperWebCtdia, o.iOperWebCtdia "
				+ "FROM perfil.tPrfilFunclOperWebCtdia x "
				+ "JOIN perfil.tPrfilAcssoWebCtdia p ON p.cPrfilAcssoWebCtdia = x.cPrfilAcssoWebCtdia "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = p.cEmprWebCtdia "
				+ "JOIN perfil.tOperWebCtdia o ON o.cOperWebCtdia = x.cOperWebCtdia "
				+ "WHERE x.cFunclWebCtdia = ? AND p.nMduloComplWebCtdia = ? AND (CAST(? AS INT) IS NULL OR p.cEmprWebCtdia = ?) "
				+ "ORDER BY p.cPrfilAcssoWebCtdia, o.cOperWebCtdia");
		ps.setObject(1, cFunclWebCtdia, Types.INTEGER);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		ps.setObject(3, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(4, cEmprWebCtdia, Types.INTEGER);
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia", "cOperWebCtdia");
	}

	private static SimpleResultSet retorno() {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("cdRetorno", Types.INTEGER, 10, 0);
		retorno.addColumn("msgRetorno", Types.VARCHAR, 255, 0);
		return retorno;
	}

	private static boolean existePerfil(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT 1 FROM perfil.tPrfilAcssoWebCtdia WHERE cPrfilAcssoWebCtdia = ?");
		try {
			ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
			return ps.executeQuery().next();
		} finally {
			ps.close();
		}
	}

	private static ResultSet consultar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			ps.setObject(i + 1, valores[i]);
		}
		return ResultadoSqlServer.comSmallint(ps.executeQuery(), "nMduloComplWebCtdia");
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
