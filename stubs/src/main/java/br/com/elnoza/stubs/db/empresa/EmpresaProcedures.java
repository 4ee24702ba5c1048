/*
 * Stand-in for the SQL Server stored procedures of schema "empresa" (custody companies, their
 * complementary modules and access managers, called by EmpresaDAOImpl of part 025_service) and for
 * webproprietaria.pSelObterFeitoConferidoEmpresa01: H2 aliases (db/025_service.sql) backed by these
 * methods, which read the tables of db/025_service.sql.
 */
package br.com.elnoza.stubs.db.empresa;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of schema empresa. Parameters in alphabetical order of the names the DAO passes. Codes
 * are compared as SQL Server compares them, trailing spaces aside.
 */
public final class EmpresaProcedures {

	/** The company columns EmpresaDAOImpl maps (mapearEmpresa). */
	private static final String COLUNAS_EMPRESA = "e.cEmprWebCtdia, e.qMsterEmpr, e.cIndcdEmprAdm, e.cIndcdClasfEmpr, "
			+ "e.cEmprCtdiaExter, e.iRzScial AS iRzScialEmpr, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj";

	private EmpresaProcedures() {
	}

	/**
	 * empresa.pSelEmpresa01: the company with this code, when it has joined the module.
	 */
	public static ResultSet pSelEmpresa01(Connection c, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS_EMPRESA + " FROM empresa.tEmprWebCtdia e "
				+ "JOIN empresa.tEmprMduloCompl m ON m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "WHERE e.cEmprWebCtdia = ? AND m.nMduloComplWebCtdia = ?");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelEmpresa02: the company with this external code, when it has joined the module.
	 */
	public static ResultSet pSelEmpresa02(Connection c, String cEmprCtdiaExter, Integer nMduloComplWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS_EMPRESA + " FROM empresa.tEmprWebCtdia e "
				+ "JOIN empresa.tEmprMduloCompl m ON m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "WHERE RTRIM(e.cEmprCtdiaExter) = RTRIM(?) AND m.nMduloComplWebCtdia = ?");
		ps.setString(1, cEmprCtdiaExter);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelEmpresa03: the company with this external code, one row a module it has joined.
	 */
	public static ResultSet pSelEmpresa03(Connection c, String cEmprCtdiaExter) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT e.cEmprWebCtdia, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj, "
				+ "e.iRzScial, m.nMduloComplWebCtdia FROM empresa.tEmprWebCtdia e "
				+ "LEFT JOIN empresa.tEmprMduloCompl m ON m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "WHERE RTRIM(e.cEmprCtdiaExter) = RTRIM(?) ORDER BY m.nMduloComplWebCtdia");
		ps.setString(1, cEmprCtdiaExter == null ? null : cEmprCtdiaExter.trim());
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelEmpresa04: the company with this CNPJ, one row a module it has joined.
	 */
	public static ResultSet pSelEmpresa04(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj, BigDecimal cFlialCpfCnpj)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT e.cEmprWebCtdia, e.cEmprCtdiaExter, e.cCpfCnpj, e.cFlialCpfCnpj, "
				+ "e.cCtrlCpfCnpj, e.iRzScial, m.nMduloComplWebCtdia FROM empresa.tEmprWebCtdia e "
				+ "LEFT JOIN empresa.tEmprMduloCompl m ON m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "WHERE e.cCpfCnpj = ? AND e.cFlialCpfCnpj = ? AND e.cCtrlCpfCnpj = ? ORDER BY m.nMduloComplWebCtdia");
		ps.setBigDecimal(1, cCpfCnpj);
		ps.setBigDecimal(2, cFlialCpfCnpj);
		ps.setBigDecimal(3, cCtrlCpfCnpj);
		return Resultado.de(ps);
	}

	/**
	 * empresa.DAC_pSelListaEmpresasAtiva: the active companies, one row a module they have joined;
	 * only that module's when one is given.
	 */
	public static ResultSet DAC_pSelListaEmpresasAtiva(Connection c, Integer nMduloComplWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS_EMPRESA + ", m.nMduloComplWebCtdia "
				+ "FROM empresa.tEmprWebCtdia e JOIN empresa.tEmprMduloCompl m ON m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "WHERE e.cIndcdAtivo AND (CAST(? AS SMALLINT) IS NULL OR m.nMduloComplWebCtdia = ?) "
				+ "ORDER BY e.cEmprWebCtdia, m.nMduloComplWebCtdia");
		ps.setObject(1, nMduloComplWebCtdia, Types.SMALLINT);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelListaGestorAcesso01: the access managers of the company, one row a module; only
	 * that module's when one is given.
	 */
	public static ResultSet pSelListaGestorAcesso01(Connection c, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT u.cEmprWebCtdia, m.nMduloComplWebCtdia, u.nUsuarWebCtdia, "
				+ "CAST(u.nChaveAcssoCli AS DECIMAL(9, 0)) AS nChaveAcssoCli, k.iChaveAcssoCli, k.eEmailUsuar "
				+ "FROM usuario.tUsuarWebCtdia u JOIN usuario.tUsuarMduloWebCtdia m ON m.nUsuarWebCtdia = u.nUsuarWebCtdia "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE m.cIndcdGstorAcsso AND u.cEmprWebCtdia = ? AND (CAST(? AS SMALLINT) IS NULL OR m.nMduloComplWebCtdia = ?) "
				+ "ORDER BY u.nUsuarWebCtdia, m.nMduloComplWebCtdia");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, nMduloComplWebCtdia, Types.SMALLINT);
		ps.setObject(3, nMduloComplWebCtdia, Types.SMALLINT);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelEmpresaChaveUsuario01: the companies the access key manages.
	 */
	public static ResultSet pSelEmpresaChaveUsuario01(Connection c, BigDecimal nChaveAcssoCli) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT e.cEmprWebCtdia, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj, "
				+ "e.iRzScial FROM empresa.tEmprWebCtdia e WHERE e.cEmprWebCtdia IN "
				+ "(SELECT u.cEmprWebCtdia FROM usuario.tUsuarWebCtdia u WHERE u.nChaveAcssoCli = ?) ORDER BY e.cEmprWebCtdia");
		ps.setBigDecimal(1, nChaveAcssoCli);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelListaModuloEmpresa01: the modules the company has joined.
	 */
	public static ResultSet pSelListaModuloEmpresa01(Connection c, Integer cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT m.nMduloComplWebCtdia, d.iMduloComplWebCtdia "
				+ "FROM empresa.tEmprMduloCompl m JOIN empresa.tMduloComplWebCtdia d ON d.nMduloComplWebCtdia = m.nMduloComplWebCtdia "
				+ "WHERE m.cEmprWebCtdia = ? ORDER BY m.nMduloComplWebCtdia");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelMaxGestorAcessoEmpresa01: how many access managers the company may have.
	 */
	public static ResultSet pSelMaxGestorAcessoEmpresa01(Connection c, Integer cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT qMaxGestorAcsso AS retorno FROM empresa.tEmprWebCtdia WHERE cEmprWebCtdia = ?");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelObterFeitoConferidoEmpresa01: whether the company's movements are
	 * entered by one user and checked by another (S/N), by the legacy company code.
	 */
	public static ResultSet pSelObterFeitoConferidoEmpresa01(Connection c, String cdEmpresa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT IC_SN_FEITO_CONFERIDO FROM webproprietaria.COT_EMPRESA WHERE CD_EMPRESA = ?");
		ps.setString(1, cdEmpresa == null ? null : cdEmpresa.trim());
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelCpfEmpresa01: whether an active user of the company has the CPF (number and control
	 * digits); one row: retorno.
	 */
	public static ResultSet pSelCpfEmpresa01(Connection conexao, String cCpf, String cCtrlCpf, Integer cEmprWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT COUNT(*) > 0 AS retorno FROM usuario.vUsuarChaveEmpr "
				+ "WHERE cEmprWebCtdia = ? AND cCpfCli = CAST(? AS DECIMAL(9, 0)) AND cCtrlCpfCli = CAST(? AS DECIMAL(2, 0)) "
				+ "AND cIndcdSitUsuar = 'A'");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setString(2, cCpf);
		ps.setString(3, cCtrlCpf);
		return ps.executeQuery();
	}
}
