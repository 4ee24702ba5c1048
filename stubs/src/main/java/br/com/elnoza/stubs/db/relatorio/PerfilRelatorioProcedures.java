/*
 * Stand-in for the SQL Server stored procedures of schemas "perfil" and "fundos" behind the lookups
 * of the report filters and modals of part 028_service (DistribuidorDAOImpl, GestorDAOImpl,
 * OperadorDAOImpl, SaldoPerdasDAOImpl, ExtratoCotistaDAOImpl): H2 aliases (db/028_service.sql) backed by these methods, which read what an
 * access profile may see (perfil.tPrfilAcssoWebCtdia, db/023_service.sql; perfil.tPrfilFundoWebCtdia,
 * db/043_service.sql) and the back-office funds, distributors and operators with their web numbers.
 */
package br.com.elnoza.stubs.db.relatorio;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Profile lookups; parameters in alphabetical order of their names (ignoring case). A profile sees
 * every fund (distributor, operator) when it has total access to them or a scope row with 0 in that
 * column; else those its scope rows name. Funds: those of the profile's company.
 */
public final class PerfilRelatorioProcedures {

	private PerfilRelatorioProcedures() {
	}

	private static String escopo(String coluna, String indicador) {
		return "EXISTS (SELECT 1 FROM perfil.tPrfilAcssoWebCtdia pa WHERE pa.cPrfilAcssoWebCtdia = ? AND (pa." + indicador
				+ " OR EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia pf WHERE pf.cPrfilAcssoWebCtdia = pa.cPrfilAcssoWebCtdia "
				+ "AND pf." + coluna.substring(coluna.indexOf('.') + 1) + " IN (0, " + coluna + "))))";
	}

	/** perfil.pSelListaGestor01: the managers of the company's funds the profile sees. */
	public static ResultSet pSelListaGestor01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.CD_CLIENTE AS CD_GESTOR, c.IC_FJ_PESSOA, c.NO_CPF, c.NM_CLIENTE, "
				+ "c.NO_CGC FROM webproprietaria.COT_CLIENTE c WHERE c.CD_CLIENTE IN (SELECT f.CD_GESTOR FROM webproprietaria.COT_FUNDO f "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprCtdiaExter = f.CD_EMPRESA JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "ON p.cEmprWebCtdia = e.cEmprWebCtdia AND p.cPrfilAcssoWebCtdia = ? WHERE "
				+ escopo("f.cFundoInvesWebCtdia", "cIndcdAcssoTotFundo") + ") ORDER BY c.NM_CLIENTE");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(2, cPrfilAcssoWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** perfil.pSelListaDistribuidor01: the distributors the profile sees. */
	public static ResultSet pSelListaDistribuidor01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		return distribuidores(conexao, cPrfilAcssoWebCtdia, null);
	}

	/**
	 * fundos.pSelListaDistribuidoresEmpresa01: the distributors of the investors of the companies
	 * (parametrosAdicionais) that the profile (given as @nMduloComplWebCtdia) sees.
	 */
	public static ResultSet pSelListaDistribuidoresEmpresa01(Connection conexao, Integer nMduloComplWebCtdia,
			String parametrosAdicionais) throws SQLException {
		List<String> empresas = ListaXml.ids(parametrosAdicionais);
		return distribuidores(conexao, nMduloComplWebCtdia, empresas == null ? new java.util.ArrayList<String>() : empresas);
	}

	private static ResultSet distribuidores(Connection conexao, Integer perfil, List<String> empresas) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cDtdorFundoWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cDtdorFundoSistExter", Types.VARCHAR, 15, 0);
		resultado.addColumn("iDtdorWebCtdia", Types.VARCHAR, 200, 0);
		resultado.addColumn("cCpfCnpj", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpj", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpj", Types.DECIMAL, 2, 0);
		PreparedStatement ps = conexao.prepareStatement("SELECT d.cDtdorFundoWebCtdia, d.CD_DISTRIBUIDOR, c.NM_CLIENTE, "
				+ "c.IC_FJ_PESSOA, c.NO_CPF, c.NO_CGC FROM webproprietaria.COT_DISTRIBUIDOR d "
				+ "JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = d.CD_CLIENTE WHERE "
				+ escopo("d.cDtdorFundoWebCtdia", "cIndcdAcssoTotDtdor")
				+ (empresas == null ? "" : " AND d.CD_DISTRIBUIDOR IN (SELECT t.CD_DISTRIBUIDOR FROM webproprietaria.COT_COTISTA t WHERE "
						+ ListaXml.filtro("t.CD_EMPRESA", empresas) + ")") + " ORDER BY c.NM_CLIENTE");
		try {
			ps.setObject(1, perfil, Types.INTEGER);
			ListaXml.ligar(ps, 2, empresas);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal[] documento = documento(rs.getString(4), rs.getBigDecimal(5), rs.getBigDecimal(6));
				resultado.addRow(rs.getObject(1), rs.getString(2), rs.getString(3), documento[0], documento[1], documento[2]);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * perfil.pSelDadosPerfilFundo03: the operators the profile sees, with their distributor; the
	 * branch of the document is empty for an individual (CPF).
	 */
	public static ResultSet pSelDadosPerfilFundo03(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cOperdWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cOperdFundoInvesSistExter", Types.VARCHAR, 15, 0);
		resultado.addColumn("iOperdFundoInves", Types.VARCHAR, 200, 0);
		resultado.addColumn("cCpfCnpjOperador", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpjOperador", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpjOperador", Types.DECIMAL, 2, 0);
		resultado.addColumn("cDtdorFundoWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cDtdorFundoSistExter", Types.VARCHAR, 15, 0);
		PreparedStatement ps = conexao.prepareStatement("SELECT o.cOperdWebCtdia, o.CD_OPERADOR, c.NM_CLIENTE, c.IC_FJ_PESSOA, "
				+ "c.NO_CPF, c.NO_CGC, d.cDtdorFundoWebCtdia, o.CD_DISTRIBUIDOR FROM webproprietaria.COT_OPERADOR o "
				+ "JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = o.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = o.CD_DISTRIBUIDOR WHERE "
				+ escopo("o.cOperdWebCtdia", "cIndcdAcssoTotOperd") + " ORDER BY c.NM_CLIENTE");
		try {
			ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal[] documento = documento(rs.getString(4), rs.getBigDecimal(5), rs.getBigDecimal(6));
				resultado.addRow(rs.getObject(1), rs.getString(2), rs.getString(3), documento[0], documento[1], documento[2],
						rs.getObject(7), rs.getString(8));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/** CPF (9 + 2 digits, no branch) or CNPJ (8 + 4 + 2 digits) split into number, branch and check digits. */
	private static BigDecimal[] documento(String tipoPessoa, BigDecimal cpf, BigDecimal cnpj) {
		if ("F".equals(tipoPessoa)) {
			long numero = cpf == null ? 0 : cpf.longValue();
			return new BigDecimal[] {BigDecimal.valueOf(numero / 100), null, BigDecimal.valueOf(numero % 100)};
		}
		long numero = cnpj == null ? 0 : cnpj.longValue();
		return new BigDecimal[] {BigDecimal.valueOf(numero / 1000000), BigDecimal.valueOf(numero / 100 % 10000),
			BigDecimal.valueOf(numero % 100)};
	}

	/**
	 * perfil.pSelDadosPerfilFundoAdministrador01: the administrators of the funds of the company
	 * (the profile's when none is given) that the profile sees.
	 */
	public static ResultSet pSelDadosPerfilFundoAdministrador01(Connection conexao, Integer cEmprWebCtdia,
			Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.IC_FJ_PESSOA, c.NO_CGC, c.NO_CPF, c.CD_CLIENTE AS CD_ADMINISTRADOR, "
				+ "c.NM_CLIENTE FROM webproprietaria.COT_CLIENTE c WHERE c.CD_CLIENTE IN (SELECT f.CD_ADMINISTRADOR FROM "
				+ "webproprietaria.COT_FUNDO f JOIN empresa.tEmprWebCtdia e ON e.cEmprCtdiaExter = f.CD_EMPRESA "
				+ "JOIN perfil.tPrfilAcssoWebCtdia p ON p.cPrfilAcssoWebCtdia = ? "
				+ "AND e.cEmprWebCtdia = COALESCE(?, p.cEmprWebCtdia) WHERE " + escopo("f.cFundoInvesWebCtdia", "cIndcdAcssoTotFundo")
				+ ") ORDER BY c.NM_CLIENTE");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(3, cPrfilAcssoWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** perfil.pSelObterEmpresaFundo01: the back-office codes of the companies of the funds the profile sees. */
	public static ResultSet pSelObterEmpresaFundo01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT DISTINCT f.CD_EMPRESA AS cEmprCtdiaExter FROM webproprietaria.COT_FUNDO f "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprCtdiaExter = f.CD_EMPRESA JOIN perfil.tPrfilAcssoWebCtdia p "
				+ "ON p.cEmprWebCtdia = e.cEmprWebCtdia AND p.cPrfilAcssoWebCtdia = ? WHERE "
				+ escopo("f.cFundoInvesWebCtdia", "cIndcdAcssoTotFundo") + " ORDER BY 1");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(2, cPrfilAcssoWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}
}
