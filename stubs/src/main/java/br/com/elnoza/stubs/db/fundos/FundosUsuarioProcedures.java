/*
 * Stand-in for the SQL Server stored procedures of schema "fundos" used while a profile's funds are
 * edited (EmpresaDAOImpl and FundosDAOImpl of part 036_service): H2 aliases (db/045_fundos_detalhe.sql)
 * backed by these methods, on the companies and their modules (empresa.tEmprWebCtdia, tEmprMduloCompl:
 * db/023/025), the custody funds (fundos.tFundoInvesWebCtdia, db/034), the profiles
 * (perfil.tPrfilAcssoWebCtdia, db/023) and their scope (perfil.tPrfilFundoWebCtdia, db/043: 0 for all).
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * A profile's companies and funds; parameters in alphabetical order of their names (ignoring case).
 */
public final class FundosUsuarioProcedures {

	/** Condition on fund f: a scope row of profile ? names the fund, or all funds (0), of its company. */
	private static final String VISTO = "EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia pf WHERE pf.cPrfilAcssoWebCtdia = ? "
			+ "AND pf.cEmprWebCtdia = f.cEmprWebCtdia AND pf.cFundoInvesWebCtdia IN (0, f.cFundoInvesWebCtdia))";

	/** A fund of the map: {@code <fundo id="42"/>}. */
	private static final Pattern ID = Pattern.compile("\\bid\\s*=\\s*[\"']\\s*(\\d+)\\s*[\"']");

	private FundosUsuarioProcedures() {
	}

	/**
	 * fundos.pSelListaEmpresaFundosUsuario01: the edited profile's company, when it is of the module and
	 * has funds that the editing user's profile sees.
	 */
	public static ResultSet pSelListaEmpresaFundosUsuario01(Connection conexao, Integer cPrfilAcssoWebCtdia_Editado,
			Integer cPrfilAcssoWebCtdia_Operador, Integer nMduloComplWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT e.cEmprWebCtdia, e.cEmprCtdiaExter, e.iRzScial, e.cCpfCnpj, "
				+ "e.cFlialCpfCnpj, e.cCtrlCpfCnpj FROM empresa.tEmprWebCtdia e WHERE e.cEmprWebCtdia = "
				+ "(SELECT p.cEmprWebCtdia FROM perfil.tPrfilAcssoWebCtdia p WHERE p.cPrfilAcssoWebCtdia = ?) "
				+ "AND EXISTS (SELECT 1 FROM empresa.tEmprMduloCompl m WHERE m.cEmprWebCtdia = e.cEmprWebCtdia "
				+ "AND m.nMduloComplWebCtdia = ?) AND EXISTS (SELECT 1 FROM fundos.tFundoInvesWebCtdia f "
				+ "WHERE f.cEmprWebCtdia = e.cEmprWebCtdia AND " + VISTO + ") ORDER BY e.iRzScial");
		ps.setObject(1, cPrfilAcssoWebCtdia_Editado);
		ps.setObject(2, nMduloComplWebCtdia);
		ps.setObject(3, cPrfilAcssoWebCtdia_Operador);
		return Resultado.de(ps);
	}

	/**
	 * fundos.pMltListaFundosUsuario01: the profile's fund scope becomes the funds of the map that the
	 * editing user's profile sees, each with all its distributors and operators. cdRetorno 0 when done,
	 * 2 when there is no such profile.
	 */
	public static ResultSet pMltListaFundosUsuario01(Connection conexao, Integer cPrfilAcssoWebCtdia,
			Integer cPrfilAcssoWebCtdia_OPERADOR, String mapaFundos) throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("cdRetorno", Types.INTEGER, 10, 0);
		retorno.addColumn("msgRetorno", Types.VARCHAR, 255, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno;
		}
		if (GrupoFundoProcedures.executar(conexao.prepareStatement("SELECT 1 FROM perfil.tPrfilAcssoWebCtdia "
				+ "WHERE cPrfilAcssoWebCtdia = ?"), cPrfilAcssoWebCtdia) == 0) {
			retorno.addRow(Integer.valueOf(2), "Perfil inexistente.");
			return retorno;
		}
		GrupoFundoProcedures.executar(conexao.prepareStatement("DELETE FROM perfil.tPrfilFundoWebCtdia WHERE cPrfilAcssoWebCtdia = ?"),
				cPrfilAcssoWebCtdia);
		Matcher m = ID.matcher(mapaFundos == null ? "" : mapaFundos);
		while (m.find()) {
			GrupoFundoProcedures.executar(conexao.prepareStatement("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, "
					+ "cEmprWebCtdia, cFundoInvesWebCtdia, cDtdorFundoWebCtdia, cOperdWebCtdia) SELECT ?, f.cEmprWebCtdia, "
					+ "f.cFundoInvesWebCtdia, 0, 0 FROM fundos.tFundoInvesWebCtdia f WHERE f.cFundoInvesWebCtdia = ? AND " + VISTO
					+ " AND NOT EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia x WHERE x.cPrfilAcssoWebCtdia = ? "
					+ "AND x.cFundoInvesWebCtdia = f.cFundoInvesWebCtdia)"), cPrfilAcssoWebCtdia,
					Integer.valueOf(m.group(1)), cPrfilAcssoWebCtdia_OPERADOR, cPrfilAcssoWebCtdia);
		}
		retorno.addRow(Integer.valueOf(0), null);
		return retorno;
	}
}
