/*
 * Stand-in for the SQL Server stored procedures of schema "filtro" (feature-rollout filters of the
 * custody site, called by FiltroDAOImpl of part 040_service): H2 aliases (db/040_service.sql) backed
 * by these methods, which read the filters and the companies and users they reach.
 */
package br.com.elnoza.stubs.db.filtro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of schema filtro; parameters in alphabetical order of the names the DAO passes.
 */
public final class FiltroProcedures {

	/** Whether an inclusion of the company (alias e) has started and no exception of it has. */
	private static final String EMPRESA_PARTICIPA = "CASE WHEN f.cIndcdSitFiltrImplt = 'A' AND EXISTS (SELECT 1 FROM "
			+ "filtro.tFiltrImpltEmpr i WHERE i.cFiltrImpltFuncl = f.cFiltrImpltFuncl AND i.cEmprWebCtdia = e.cEmprWebCtdia "
			+ "AND i.cIndcdConfgFiltrExcec = 0 AND i.dInicVgciaFiltrImplt <= CURRENT_DATE) AND NOT EXISTS (SELECT 1 FROM "
			+ "filtro.tFiltrImpltEmpr x WHERE x.cFiltrImpltFuncl = f.cFiltrImpltFuncl AND x.cEmprWebCtdia = e.cEmprWebCtdia "
			+ "AND x.cIndcdConfgFiltrExcec = 1 AND x.dInicVgciaFiltrImplt <= CURRENT_DATE) THEN 'S' ELSE 'N' END";

	/** The same for the CPF (parameters 1, 2) in the company (alias e). */
	private static final String USUARIO_PARTICIPA = "CASE WHEN f.cIndcdSitFiltrImplt = 'A' AND EXISTS (SELECT 1 FROM "
			+ "filtro.tFiltrImpltUsuar i WHERE i.cFiltrImpltFuncl = f.cFiltrImpltFuncl AND i.cEmprWebCtdia = e.cEmprWebCtdia "
			+ "AND i.cCpfCnpj = ? AND i.cCtrlCpfCnpj = ? AND i.cIndcdConfgFiltrExcec = 0 "
			+ "AND i.dInicVgciaFiltrImplt <= CURRENT_DATE) AND NOT EXISTS (SELECT 1 FROM filtro.tFiltrImpltUsuar x "
			+ "WHERE x.cFiltrImpltFuncl = f.cFiltrImpltFuncl AND x.cEmprWebCtdia = e.cEmprWebCtdia AND x.cCpfCnpj = i_cpf "
			+ "AND x.cCtrlCpfCnpj = i_ctrl AND x.cIndcdConfgFiltrExcec = 1 AND x.dInicVgciaFiltrImplt <= CURRENT_DATE) "
			+ "THEN 'S' ELSE 'N' END";

	private FiltroProcedures() {
	}

	/**
	 * filtro.pSelObterFiltro01: the filter's situation (no row: no such filter).
	 */
	public static ResultSet pSelObterFiltro01(Connection conexao, Integer cFiltrImpltFuncl) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(
				"SELECT cIndcdSitFiltrImplt FROM filtro.tFiltrImpltFuncl WHERE cFiltrImpltFuncl = ?");
		ps.setObject(1, cFiltrImpltFuncl, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * filtro.pSelObterEmpresaFiltro01: the company's inclusion (0) or exception (1) in the filter.
	 */
	public static ResultSet pSelObterEmpresaFiltro01(Connection conexao, Integer cEmprWebCtdia, Integer cFiltrImpltFuncl,
			Integer cIndcdConfgFiltrExcec) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT e.cEmprWebCtdia, e.iRzScial, e.cCpfCnpj, e.cFlialCpfCnpj, "
				+ "e.cCtrlCpfCnpj, r.dInicVgciaFiltrImplt, " + EMPRESA_PARTICIPA + " AS participaFiltro, "
				+ "f.cIndcdSitFiltrImplt FROM filtro.tFiltrImpltEmpr r "
				+ "JOIN filtro.tFiltrImpltFuncl f ON f.cFiltrImpltFuncl = r.cFiltrImpltFuncl "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = r.cEmprWebCtdia "
				+ "WHERE r.cFiltrImpltFuncl = ? AND r.cEmprWebCtdia = ? AND r.cIndcdConfgFiltrExcec = ?");
		ps.setObject(1, cFiltrImpltFuncl, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(3, cIndcdConfgFiltrExcec, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * filtro.pSelValidaCnpjFiltro01: whether the company of the CNPJ takes part in the filter (one
	 * row; N for an unknown filter or company).
	 */
	public static ResultSet pSelValidaCnpjFiltro01(Connection conexao, Integer cFiltrImpltFuncl, Integer cnpj,
			Integer ctrlCnpj, Integer filialCnpj) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT e.cEmprWebCtdia, e.iRzScial, e.cCpfCnpj, e.cFlialCpfCnpj, "
				+ "e.cCtrlCpfCnpj, (SELECT MIN(r.dInicVgciaFiltrImplt) FROM filtro.tFiltrImpltEmpr r "
				+ "WHERE r.cFiltrImpltFuncl = f.cFiltrImpltFuncl AND r.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "AND r.cIndcdConfgFiltrExcec = 0) AS dInicVgciaFiltrImplt, "
				+ "COALESCE(" + EMPRESA_PARTICIPA + ", 'N') AS participaFiltro, f.cIndcdSitFiltrImplt "
				+ "FROM (SELECT 1 AS um) u LEFT JOIN filtro.tFiltrImpltFuncl f ON f.cFiltrImpltFuncl = ? "
				+ "LEFT JOIN empresa.tEmprWebCtdia e ON e.cCpfCnpj = ? AND e.cFlialCpfCnpj = ? AND e.cCtrlCpfCnpj = ?");
		ps.setObject(1, cFiltrImpltFuncl, Types.INTEGER);
		ps.setObject(2, cnpj, Types.INTEGER);
		ps.setObject(3, filialCnpj, Types.INTEGER);
		ps.setObject(4, ctrlCnpj, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * filtro.pSelObterUsuarioEmpresaFiltro01: the CPF's inclusion (0) or exception (1) in the filter
	 * (its first company), with the custody user of the CPF in that company.
	 */
	public static ResultSet pSelObterUsuarioEmpresaFiltro01(Connection conexao, Integer cFiltrImpltFuncl,
			Integer cIndcdConfgFiltrExcec, String cpf, String ctrlCpf) throws SQLException {
		BigDecimal numero = cpf == null ? null : new BigDecimal(cpf.trim());
		BigDecimal controle = ctrlCpf == null ? null : new BigDecimal(ctrlCpf.trim());
		PreparedStatement ps = conexao.prepareStatement("SELECT (SELECT MIN(us.nUsuarWebCtdia) FROM usuario.tUsuarWebCtdia us "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = us.nChaveAcssoCli "
				+ "WHERE us.cEmprWebCtdia = r.cEmprWebCtdia AND k.cDoctoPssoa = ?) AS nUsuarWebCtdia, "
				+ "r.cCpfCnpj, r.cCtrlCpfCnpj, CAST(0 AS DECIMAL(4, 0)) AS cFlialCpfCnpj, r.dInicVgciaFiltrImplt, "
				+ USUARIO_PARTICIPA.replace("i_cpf", "r.cCpfCnpj").replace("i_ctrl", "r.cCtrlCpfCnpj")
				+ " AS participaFiltro, f.cIndcdSitFiltrImplt FROM filtro.tFiltrImpltUsuar r "
				+ "JOIN filtro.tFiltrImpltFuncl f ON f.cFiltrImpltFuncl = r.cFiltrImpltFuncl "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = r.cEmprWebCtdia "
				+ "WHERE r.cFiltrImpltFuncl = ? AND r.cCpfCnpj = ? AND r.cCtrlCpfCnpj = ? AND r.cIndcdConfgFiltrExcec = ? "
				+ "ORDER BY r.cEmprWebCtdia");
		ps.setString(1, numero == null || controle == null ? null : cpf.trim() + ctrlCpf.trim());
		ps.setBigDecimal(2, numero);
		ps.setBigDecimal(3, controle);
		ps.setObject(4, cFiltrImpltFuncl, Types.INTEGER);
		ps.setBigDecimal(5, numero);
		ps.setBigDecimal(6, controle);
		ps.setObject(7, cIndcdConfgFiltrExcec, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * filtro.pSelValidaCpfFiltro01: whether the CPF takes part in the filter within the company of
	 * the CNPJ (one row; N for an unknown filter, company or CPF).
	 */
	public static ResultSet pSelValidaCpfFiltro01(Connection conexao, Integer cFiltrImpltFuncl, Integer cnpj, String cpf,
			Integer ctrlCnpj, String ctrlCpf, Integer filialCnpj) throws SQLException {
		BigDecimal numero = cpf == null ? null : new BigDecimal(cpf.trim());
		BigDecimal controle = ctrlCpf == null ? null : new BigDecimal(ctrlCpf.trim());
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(NULL AS INT) AS nUsuarWebCtdia, "
				+ "CAST(? AS DECIMAL(9, 0)) AS cCpfCnpj, CAST(? AS DECIMAL(2, 0)) AS cCtrlCpfCnpj, "
				+ "CAST(0 AS DECIMAL(4, 0)) AS cFlialCpfCnpj, CAST(NULL AS DATE) AS dInicVgciaFiltrImplt, "
				+ "COALESCE(" + USUARIO_PARTICIPA.replace("i_cpf", "CAST(? AS DECIMAL(9, 0))")
						.replace("i_ctrl", "CAST(? AS DECIMAL(2, 0))") + ", 'N') AS participaFiltro, "
				+ "f.cIndcdSitFiltrImplt FROM (SELECT 1 AS um) u LEFT JOIN filtro.tFiltrImpltFuncl f "
				+ "ON f.cFiltrImpltFuncl = ? LEFT JOIN empresa.tEmprWebCtdia e ON e.cCpfCnpj = ? AND e.cFlialCpfCnpj = ? "
				+ "AND e.cCtrlCpfCnpj = ?");
		int i = 1;
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, controle);
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, controle);
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, controle);
		ps.setObject(i++, cFiltrImpltFuncl, Types.INTEGER);
		ps.setObject(i++, cnpj, Types.INTEGER);
		ps.setObject(i++, filialCnpj, Types.INTEGER);
		ps.setObject(i++, ctrlCnpj, Types.INTEGER);
		return ps.executeQuery();
	}
}
