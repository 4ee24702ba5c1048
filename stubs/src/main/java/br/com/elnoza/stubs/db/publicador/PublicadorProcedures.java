/*
 * Stand-in for the SQL Server stored procedures of schema "publicador" (file publisher of the
 * custody site, called by AssuntoDAOImpl, GrupoDAOImpl and PublicadorArquivosDAOImpl of part
 * 039_service): H2 aliases (db/039_service.sql) backed by these methods, which keep subjects, groups
 * and publications in the publicador tables and read them back with the users (db/023_service.sql).
 */
package br.com.elnoza.stubs.db.publicador;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema publicador; parameters in alphabetical order of the names the DAOs pass.
 */
public final class PublicadorProcedures {

	/** An element of a list the DAOs pass as XML. */
	private static final Pattern ELEMENTO = Pattern.compile("<(\\w+)((?:\\s+\\w+=\"[^\"]*\")*)\\s*/>");

	private static final Pattern ATRIBUTO = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	/** A custody user with his key, as the DAOs read a user (alias u: usuario.tUsuarWebCtdia). */
	private static final String COLUNAS_USUARIO = "u.nUsuarWebCtdia, u.cIndcdTpoUsuarCtdia, k.cIndcdTpoAcssoCli, "
			+ "CASE WHEN k.nTpoDoctoIdtfdUsuar = 1 THEN CAST(LEFT(k.cDoctoPssoa, 9) AS DECIMAL(9, 0)) END AS cCpfCli, "
			+ "CASE WHEN k.nTpoDoctoIdtfdUsuar = 1 THEN CAST(SUBSTRING(k.cDoctoPssoa, 10, 2) AS DECIMAL(2, 0)) END AS cCtrlCpfCli, "
			+ "k.nTpoDoctoIdtfdUsuar, k.cDoctoPssoa, k.iDoctoAltrnUsuar, CAST(k.nChaveAcssoCli AS DECIMAL(10, 0)) AS nChaveAcssoCli, "
			+ "k.iChaveAcssoCli, k.eEmailUsuar, k.cUsuarManut";

	private PublicadorProcedures() {
	}

	/** publicador.pInsAssunto01: a new subject; answers its code. */
	public static ResultSet pInsAssunto01(Connection conexao, String iAssntArq) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cAssntArq", Types.INTEGER, 10, 0);
		if (!Procedimentos.somenteColunas(conexao)) {
			resultado.addRow(inserir(conexao, "INSERT INTO publicador.tAssntArq (iAssntArq) VALUES (?)", iAssntArq));
		}
		return resultado;
	}

	/** publicador.pSelListaAssunto01: the subjects by name. */
	public static ResultSet pSelListaAssunto01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT cAssntArq, iAssntArq FROM publicador.tAssntArq ORDER BY iAssntArq").executeQuery();
	}

	/** publicador.pSelAssunto01: the subject's name. */
	public static ResultSet pSelAssunto01(Connection conexao, Integer cAssntArq) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT iAssntArq FROM publicador.tAssntArq WHERE cAssntArq = ?");
		ps.setObject(1, cAssntArq, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pUpdtAssunto01: renames the subject. */
	public static ResultSet pUpdtAssunto01(Connection conexao, Integer cAssntArq, String iAssntArq) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		int alterados = atualizar(conexao, "UPDATE publicador.tAssntArq SET iAssntArq = ? WHERE cAssntArq = ?", iAssntArq, cAssntArq);
		return alterados == 0 ? retorno("retorno", 1, "Assunto não encontrado.") : retorno("retorno", 0, null);
	}

	/** publicador.pDelAssunto01: removes the subject unless a publication has it. */
	public static ResultSet pDelAssunto01(Connection conexao, Integer cAssntArq) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tPubl WHERE cAssntArq = ?", cAssntArq)) {
			return retorno("retorno", 1, "Assunto utilizado em publicações.");
		}
		atualizar(conexao, "DELETE FROM publicador.tAssntArq WHERE cAssntArq = ?", cAssntArq);
		return retorno("retorno", 0, null);
	}

	/** publicador.pInsGrupoUsuario01: a new user group, its name not in use. */
	public static ResultSet pInsGrupoUsuario01(Connection conexao, String iGrpUsuar, String iGrpUsuarObs) throws SQLException {
		SimpleResultSet resultado = retornoVazio("retorno");
		resultado.addColumn("cGrpUsuar", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tGrpUsuar WHERE UPPER(iGrpUsuar) = UPPER(?)", iGrpUsuar)) {
			resultado.addRow(1, "Já existe um grupo com este nome.", null);
		} else {
			resultado.addRow(0, null, inserir(conexao, "INSERT INTO publicador.tGrpUsuar (iGrpUsuar, iGrpUsuarObs) VALUES (?, ?)",
					iGrpUsuar, iGrpUsuarObs));
		}
		return resultado;
	}

	/** publicador.pSelListaGrupoUsuario01: the user groups by name. */
	public static ResultSet pSelListaGrupoUsuario01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT cGrpUsuar, iGrpUsuar, iGrpUsuarObs FROM publicador.tGrpUsuar ORDER BY iGrpUsuar")
				.executeQuery();
	}

	/** publicador.pInsGrupoCliente01: a new client group of the user group, with its users. */
	public static ResultSet pInsGrupoCliente01(Connection conexao, Integer cGrpUsuar, String iGrpCli, String iGrpCliObs,
			String listaUsuarios, Integer nUsuarWebCtdia) throws SQLException {
		SimpleResultSet resultado = retornoVazio("RETORNO");
		resultado.addColumn("cGrpCli", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tGrpCli WHERE UPPER(iGrpCli) = UPPER(?) AND cGrpUsuar = ?", iGrpCli, cGrpUsuar)) {
			resultado.addRow(1, "Já existe um grupo de clientes com este nome.", null);
			return resultado;
		}
		Integer grupo = inserir(conexao, "INSERT INTO publicador.tGrpCli (cGrpUsuar, iGrpCli, iGrpCliObs, nUsuarGrpCli) "
				+ "VALUES (?, ?, ?, ?)", cGrpUsuar, iGrpCli, iGrpCliObs, nUsuarWebCtdia);
		for (Map<String, String> usuario : elementos(listaUsuarios, "Usuario")) {
			atualizar(conexao, "MERGE INTO publicador.tGrpCliUsuar (cGrpCli, nUsuarWebCtdia) KEY (cGrpCli, nUsuarWebCtdia) "
					+ "VALUES (?, ?)", grupo, Integer.valueOf(usuario.get("numero")));
		}
		resultado.addRow(null, null, grupo);
		return resultado;
	}

	/** publicador.pSelGrupoCliente01: the client group, a row per member with his key and company. */
	public static ResultSet pSelGrupoCliente01(Connection conexao, Integer cGrpCli) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT g.iGrpCli, g.cGrpUsuar, g.nUsuarGrpCli, " + COLUNAS_USUARIO
				+ ", e.iRzScial, e.cEmprWebCtdia, e.cCpfCnpj, e.cFlialCpfCnpj, e.cCtrlCpfCnpj FROM publicador.tGrpCli g "
				+ "JOIN publicador.tGrpCliUsuar m ON m.cGrpCli = g.cGrpCli "
				+ "JOIN usuario.tUsuarWebCtdia u ON u.nUsuarWebCtdia = m.nUsuarWebCtdia "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = u.cEmprWebCtdia WHERE g.cGrpCli = ? ORDER BY u.nUsuarWebCtdia");
		ps.setObject(1, cGrpCli, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * publicador.pInsPublicacao01: a new publication, pending, of the subject, with its files, users
	 * and client groups; answers its code.
	 */
	public static ResultSet pInsPublicacao01(Connection conexao, Integer cAssntArq, Integer cGrpUsuar, Integer cUsuarSolct,
			String listaArquivos, String listaGruposClientes, String listaUsuarios) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cPubl", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		Integer publicacao = inserir(conexao, "INSERT INTO publicador.tPubl (cAssntArq, cGrpUsuar, nUsuarSolct, dCriacArq, "
				+ "cIndcdSitPubl) VALUES (?, ?, ?, CURRENT_TIMESTAMP, 'P')", cAssntArq, cGrpUsuar, cUsuarSolct);
		for (Map<String, String> arquivo : elementos(listaArquivos, "Arquivo")) {
			String tamanho = arquivo.get("mTmnhoArq");
			atualizar(conexao, "INSERT INTO publicador.tArqPublCli (cPubl, cArqPublCli, iArqPublCli, mTmnhoArq) VALUES (?, ?, ?, ?)",
					publicacao, Integer.valueOf(arquivo.get("cArq")), arquivo.get("iArq"),
					tamanho == null || "null".equals(tamanho) ? null : Integer.valueOf(tamanho));
		}
		for (Map<String, String> usuario : elementos(listaUsuarios, "Usuario")) {
			atualizar(conexao, "MERGE INTO publicador.tPublUsuar (cPubl, nUsuarWebCtdia) KEY (cPubl, nUsuarWebCtdia) VALUES (?, ?)",
					publicacao, Integer.valueOf(usuario.get("nUsuarWebCtdia")));
		}
		for (Map<String, String> grupo : elementos(listaGruposClientes, "Grupo")) {
			atualizar(conexao, "MERGE INTO publicador.tPublGrpCli (cPubl, cGrpCli) KEY (cPubl, cGrpCli) VALUES (?, ?)",
					publicacao, Integer.valueOf(grupo.get("cGrpCli")));
		}
		resultado.addRow(publicacao);
		return resultado;
	}

	/** publicador.pSelPublicacao01: the publication with its subject. */
	public static ResultSet pSelPublicacao01(Connection conexao, Integer cPubl) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT p.cAssntArq, a.iAssntArq, p.dCriacArq, p.dConfeArq, "
				+ "p.cIndcdSitPubl, p.nUsuarSolct, p.nUsuarVldor FROM publicador.tPubl p "
				+ "JOIN publicador.tAssntArq a ON a.cAssntArq = p.cAssntArq WHERE p.cPubl = ?");
		ps.setObject(1, cPubl, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pSelListaArquivo01: the publication's files. */
	public static ResultSet pSelListaArquivo01(Connection conexao, Integer cPubl) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT cArqPublCli, iArqPublCli, mTmnhoArq FROM publicador.tArqPublCli "
				+ "WHERE cPubl = ? ORDER BY cArqPublCli");
		ps.setObject(1, cPubl, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pSelObterDadosUsuariosDestinos01: the users the publication goes to, named or in its client groups. */
	public static ResultSet pSelObterDadosUsuariosDestinos01(Connection conexao, Integer cPubl) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS_USUARIO + " FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE u.nUsuarWebCtdia IN (SELECT nUsuarWebCtdia FROM publicador.tPublUsuar WHERE cPubl = ? "
				+ "UNION SELECT m.nUsuarWebCtdia FROM publicador.tPublGrpCli g JOIN publicador.tGrpCliUsuar m "
				+ "ON m.cGrpCli = g.cGrpCli WHERE g.cPubl = ?) ORDER BY u.nUsuarWebCtdia");
		ps.setObject(1, cPubl, Types.INTEGER);
		ps.setObject(2, cPubl, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pSelObterDadosGruposDestinos01: the client groups the publication goes to. */
	public static ResultSet pSelObterDadosGruposDestinos01(Connection conexao, Integer cPubl) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT g.cGrpCli, g.iGrpCli FROM publicador.tPublGrpCli p "
				+ "JOIN publicador.tGrpCli g ON g.cGrpCli = p.cGrpCli WHERE p.cPubl = ? ORDER BY g.iGrpCli");
		ps.setObject(1, cPubl, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pUpdtPublicacao01: approves (A) or rejects (R) the pending publications of the list. */
	public static ResultSet pUpdtPublicacao01(Connection conexao, String cIndcdSitPubl, Integer cUsuarVldor,
			String listaPublicacao) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		List<Integer> publicacoes = new ArrayList<Integer>();
		for (Map<String, String> publicacao : elementos(listaPublicacao, "publicacao")) {
			Integer codigo = Integer.valueOf(publicacao.get("id"));
			if (!existe(conexao, "SELECT 1 FROM publicador.tPubl WHERE cPubl = ? AND cIndcdSitPubl = 'P'", codigo)) {
				return retorno("retorno", 1, "Publicação " + codigo + " não está pendente.");
			}
			publicacoes.add(codigo);
		}
		for (Integer codigo : publicacoes) {
			atualizar(conexao, "UPDATE publicador.tPubl SET cIndcdSitPubl = ?, nUsuarVldor = ?, dConfeArq = CURRENT_TIMESTAMP "
					+ "WHERE cPubl = ?", cIndcdSitPubl, cUsuarVldor, codigo);
		}
		return retorno("retorno", 0, null);
	}

	/** publicador.pDelPublicacao01: removes the publication with its files and destinations. */
	public static ResultSet pDelPublicacao01(Connection conexao, Integer cPubl) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		atualizar(conexao, "DELETE FROM publicador.tArqPublCli WHERE cPubl = ?", cPubl);
		atualizar(conexao, "DELETE FROM publicador.tPublUsuar WHERE cPubl = ?", cPubl);
		atualizar(conexao, "DELETE FROM publicador.tPublGrpCli WHERE cPubl = ?", cPubl);
		if (atualizar(conexao, "DELETE FROM publicador.tPubl WHERE cPubl = ?", cPubl) == 0) {
			return retorno("retorno", 1, "Publicação não encontrada.");
		}
		return retorno("retorno", 0, null);
	}

	/** publicador.pSelListaGrupoUsuario02: the teams the user is a member of. */
	public static ResultSet pSelListaGrupoUsuario02(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT g.cGrpUsuar, g.iGrpUsuar FROM publicador.tGrpUsuar g "
				+ "JOIN publicador.tGrpUsuarMbro m ON m.cGrpUsuar = g.cGrpUsuar WHERE m.nUsuarWebCtdia = ? ORDER BY g.iGrpUsuar");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pSelListaUsuariosGrupoUsuario01: the team's members with their keys. */
	public static ResultSet pSelListaUsuariosGrupoUsuario01(Connection conexao, Integer cGrpUsuar) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS_USUARIO + ", m.cIndcdGstorGrp "
				+ "FROM publicador.tGrpUsuarMbro m JOIN usuario.tUsuarWebCtdia u ON u.nUsuarWebCtdia = m.nUsuarWebCtdia "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE m.cGrpUsuar = ? ORDER BY u.nUsuarWebCtdia");
		ps.setObject(1, cGrpUsuar, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pUpdtGrupoUsuario01: renames the team and replaces its members and managers. */
	public static ResultSet pUpdtGrupoUsuario01(Connection conexao, Integer cGrpUsuar, String iGrpUsuar, String iGrpUsuarObs,
			String listaUsuario) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tGrpUsuar WHERE UPPER(iGrpUsuar) = UPPER(?) AND cGrpUsuar <> ?", iGrpUsuar,
				cGrpUsuar)) {
			return retorno("retorno", 1, "Já existe um grupo com este nome.");
		}
		if (atualizar(conexao, "UPDATE publicador.tGrpUsuar SET iGrpUsuar = ?, iGrpUsuarObs = ? WHERE cGrpUsuar = ?", iGrpUsuar,
				iGrpUsuarObs, cGrpUsuar) == 0) {
			return retorno("retorno", 2, "Grupo não encontrado.");
		}
		atualizar(conexao, "DELETE FROM publicador.tGrpUsuarMbro WHERE cGrpUsuar = ?", cGrpUsuar);
		for (Map<String, String> usuario : elementos(listaUsuario, "usuario")) {
			atualizar(conexao, "MERGE INTO publicador.tGrpUsuarMbro (cGrpUsuar, nUsuarWebCtdia, cIndcdGstorGrp) "
					+ "KEY (cGrpUsuar, nUsuarWebCtdia) VALUES (?, ?, ?)", cGrpUsuar, Integer.valueOf(usuario.get("id")),
					"S".equals(usuario.get("gestorGrp")) ? "S" : "N");
		}
		return retorno("retorno", 0, null);
	}

	/** publicador.pUpdtEmpresaGrupoUsuario01: replaces the companies the team serves. */
	public static ResultSet pUpdtEmpresaGrupoUsuario01(Connection conexao, Integer cGrpUsuar, String listaEmpresa)
			throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		if (!existe(conexao, "SELECT 1 FROM publicador.tGrpUsuar WHERE cGrpUsuar = ?", cGrpUsuar)) {
			return retorno("retorno", 2, "Grupo não encontrado.");
		}
		atualizar(conexao, "DELETE FROM publicador.tGrpUsuarEmpr WHERE cGrpUsuar = ?", cGrpUsuar);
		for (Map<String, String> empresa : elementos(listaEmpresa, "empresa")) {
			atualizar(conexao, "MERGE INTO publicador.tGrpUsuarEmpr (cGrpUsuar, cEmprWebCtdia) KEY (cGrpUsuar, cEmprWebCtdia) "
					+ "VALUES (?, ?)", cGrpUsuar, Integer.valueOf(empresa.get("id")));
		}
		return retorno("retorno", 0, null);
	}

	/** publicador.pSelListaEmpresasGrupoUsuario01: the companies the team serves. */
	public static ResultSet pSelListaEmpresasGrupoUsuario01(Connection conexao, Integer cGrpUsuar) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT e.cEmprWebCtdia, e.iRzScial, e.cEmprCtdiaExter, e.cCpfCnpj, "
				+ "e.cFlialCpfCnpj, e.cCtrlCpfCnpj FROM publicador.tGrpUsuarEmpr g JOIN empresa.tEmprWebCtdia e "
				+ "ON e.cEmprWebCtdia = g.cEmprWebCtdia WHERE g.cGrpUsuar = ? ORDER BY e.iRzScial");
		ps.setObject(1, cGrpUsuar, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pDelGrupoUsuario01: removes the team unless it has client groups or publications. */
	public static ResultSet pDelGrupoUsuario01(Connection conexao, Integer cGrpUsuar) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("retorno", null, null);
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tGrpCli WHERE cGrpUsuar = ? UNION SELECT 1 FROM publicador.tPubl "
				+ "WHERE cGrpUsuar = ?", cGrpUsuar, cGrpUsuar)) {
			return retorno("retorno", 1, "Grupo possui grupos de clientes ou publicações.");
		}
		atualizar(conexao, "DELETE FROM publicador.tGrpUsuarMbro WHERE cGrpUsuar = ?", cGrpUsuar);
		atualizar(conexao, "DELETE FROM publicador.tGrpUsuarEmpr WHERE cGrpUsuar = ?", cGrpUsuar);
		atualizar(conexao, "DELETE FROM publicador.tGrpUsuar WHERE cGrpUsuar = ?", cGrpUsuar);
		return retorno("retorno", 0, null);
	}

	/** publicador.pSelListaGrupoCliente01: the client groups of the user's teams and those he made. */
	public static ResultSet pSelListaGrupoCliente01(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.cGrpCli, c.cGrpUsuar, c.iGrpCli, c.iGrpCliObs FROM "
				+ "publicador.tGrpCli c WHERE c.nUsuarGrpCli = ? OR c.cGrpUsuar IN (SELECT cGrpUsuar FROM publicador.tGrpUsuarMbro "
				+ "WHERE nUsuarWebCtdia = ?) ORDER BY c.iGrpCli");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pSelListaGrupoCliente02: the same, of that team only. */
	public static ResultSet pSelListaGrupoCliente02(Connection conexao, Integer cGrpUsuar, Integer nUsuarWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.cGrpCli, c.iGrpCli FROM publicador.tGrpCli c "
				+ "WHERE c.cGrpUsuar = ? AND (c.nUsuarGrpCli = ? OR EXISTS (SELECT 1 FROM publicador.tGrpUsuarMbro m "
				+ "WHERE m.cGrpUsuar = c.cGrpUsuar AND m.nUsuarWebCtdia = ?)) ORDER BY c.iGrpCli");
		ps.setObject(1, cGrpUsuar, Types.INTEGER);
		ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
		ps.setObject(3, nUsuarWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** publicador.pUpdtGrupoCliente01: renames the client group and replaces its users; no row when done. */
	public static ResultSet pUpdtGrupoCliente01(Connection conexao, Integer cGrpCli, Integer cGrpUsuar, String iGrpCli,
			String iGrpCliObs, String listaUsuarios) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("RETORNO", null, null);
		}
		if (atualizar(conexao, "UPDATE publicador.tGrpCli SET cGrpUsuar = ?, iGrpCli = ?, iGrpCliObs = ? WHERE cGrpCli = ?",
				cGrpUsuar, iGrpCli, iGrpCliObs, cGrpCli) == 0) {
			return retorno("RETORNO", 2, "Grupo de clientes não encontrado.");
		}
		atualizar(conexao, "DELETE FROM publicador.tGrpCliUsuar WHERE cGrpCli = ?", cGrpCli);
		for (Map<String, String> usuario : elementos(listaUsuarios, "Usuario")) {
			atualizar(conexao, "MERGE INTO publicador.tGrpCliUsuar (cGrpCli, nUsuarWebCtdia) KEY (cGrpCli, nUsuarWebCtdia) "
					+ "VALUES (?, ?)", cGrpCli, Integer.valueOf(usuario.get("numero")));
		}
		return retorno("RETORNO", null, null);
	}

	/** publicador.pDelGrupoCliente01: removes the client group unless a publication goes to it. */
	public static ResultSet pDelGrupoCliente01(Connection conexao, Integer cGrpCli) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno("RETORNO", null, null);
		}
		if (existe(conexao, "SELECT 1 FROM publicador.tPublGrpCli WHERE cGrpCli = ?", cGrpCli)) {
			return retorno("RETORNO", 1, "Grupo de clientes utilizado em publicações.");
		}
		atualizar(conexao, "DELETE FROM publicador.tGrpCliUsuar WHERE cGrpCli = ?", cGrpCli);
		atualizar(conexao, "DELETE FROM publicador.tGrpCli WHERE cGrpCli = ?", cGrpCli);
		return retorno("RETORNO", 0, null);
	}

	/** publicador.pSelListaGestoresGrupo01: the managers of the teams. */
	public static ResultSet pSelListaGestoresGrupo01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT DISTINCT " + COLUNAS_USUARIO + " FROM publicador.tGrpUsuarMbro m "
				+ "JOIN usuario.tUsuarWebCtdia u ON u.nUsuarWebCtdia = m.nUsuarWebCtdia "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE m.cIndcdGstorGrp = 'S' ORDER BY u.nUsuarWebCtdia").executeQuery();
	}

	/** publicador.pSelListarPublicacao01: the publications that pass the filters given. */
	public static ResultSet pSelListarPublicacao01(Connection conexao, Integer cPubl, String cStatusPubl, Integer cUsuarGestor,
			Integer cUsuarSolicitante, Timestamp dDtCriacao, Timestamp dDtCriacaoAte) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT p.cPubl, p.cAssntArq, a.iAssntArq, p.cGrpUsuar, p.dCriacArq, "
				+ "p.dConfeArq, p.cIndcdSitPubl, p.nUsuarSolct, p.nUsuarVldor FROM publicador.tPubl p "
				+ "JOIN publicador.tAssntArq a ON a.cAssntArq = p.cAssntArq WHERE (CAST(? AS INT) IS NULL OR p.cPubl = ?) "
				+ "AND (CAST(? AS CHAR(1)) IS NULL OR p.cIndcdSitPubl = ?) AND (CAST(? AS INT) IS NULL OR p.nUsuarVldor = ?) "
				+ "AND (CAST(? AS INT) IS NULL OR p.nUsuarSolct = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(p.dCriacArq AS DATE) >= CAST(? AS DATE)) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(p.dCriacArq AS DATE) <= CAST(? AS DATE)) ORDER BY p.dCriacArq DESC, p.cPubl DESC");
		Object[] filtros = {cPubl, cStatusPubl, cUsuarGestor, cUsuarSolicitante, dDtCriacao, dDtCriacaoAte };
		for (int i = 0; i < filtros.length; i++) {
			ps.setObject(2 * i + 1, filtros[i]);
			ps.setObject(2 * i + 2, filtros[i]);
		}
		return ps.executeQuery();
	}

	/** publicador.pSelListarPublicacao02: the publications created before that day. */
	public static ResultSet pSelListarPublicacao02(Connection conexao, Timestamp dDtCriacao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT cPubl FROM publicador.tPubl "
				+ "WHERE CAST(dCriacArq AS DATE) < CAST(? AS DATE) ORDER BY cPubl");
		ps.setTimestamp(1, dDtCriacao);
		return ps.executeQuery();
	}

	/** publicador.pSelListaSolicitantesPublicacao01: the users who requested publications. */
	public static ResultSet pSelListaSolicitantesPublicacao01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT " + COLUNAS_USUARIO + " FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE u.nUsuarWebCtdia IN (SELECT nUsuarSolct FROM publicador.tPubl) ORDER BY u.nUsuarWebCtdia").executeQuery();
	}

	/** publicador.pSelListaUsuariosEmpresa01: the company's active users allowed to receive files. */
	public static ResultSet pSelListaUsuariosEmpresa01(Connection conexao, Integer cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS_USUARIO + " FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE u.cEmprWebCtdia = ? AND u.cIndcdSitUsuar = 'A' AND u.cIndcdPublArq = 'S' ORDER BY u.nUsuarWebCtdia");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/** The elements of that name in a list the DAOs pass, each with its attributes (unescaped). */
	static List<Map<String, String>> elementos(String xml, String nome) {
		List<Map<String, String>> lista = new ArrayList<Map<String, String>>();
		if (xml == null) {
			return lista;
		}
		Matcher elemento = ELEMENTO.matcher(xml);
		while (elemento.find()) {
			if (!elemento.group(1).equals(nome)) {
				continue;
			}
			Map<String, String> atributos = new TreeMap<String, String>();
			Matcher atributo = ATRIBUTO.matcher(elemento.group(2));
			while (atributo.find()) {
				atributos.put(atributo.group(1), atributo.group(2).replace("&quot;", "\"").replace("&lt;", "<")
						.replace("&gt;", ">").replace("&amp;", "&"));
			}
			lista.add(atributos);
		}
		return lista;
	}

	private static SimpleResultSet retornoVazio(String coluna) {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn(coluna, Types.INTEGER, 10, 0);
		resultado.addColumn("MSG", Types.VARCHAR, 255, 0);
		return resultado;
	}

	private static SimpleResultSet retorno(String coluna, Integer codigo, String mensagem) {
		SimpleResultSet resultado = retornoVazio(coluna);
		if (codigo != null) {
			resultado.addRow(codigo, mensagem);
		}
		return resultado;
	}

	private static boolean existe(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			return ps.executeQuery().next();
		} finally {
			ps.close();
		}
	}

	private static int atualizar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static Integer inserir(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql, new int[] {1 });
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return Integer.valueOf(chave.getInt(1));
		} finally {
			ps.close();
		}
	}
}
