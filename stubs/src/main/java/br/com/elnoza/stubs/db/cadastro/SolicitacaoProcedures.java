/*
 * Stand-in for the SQL Server stored procedures of schema "cadastro" (the Negocio DataSource) that
 * keep the investors' registration requests made on the web (the request's data as XML, its type,
 * operation and status) and their rejections, called by CadastroCustodiaDAOImpl of part
 * 024_service: H2 aliases (db/024_service.sql) backed by these methods, on tables
 * cadastro.tSoltcCadCtstaCtdia and cadastro.tRejeiSoltcCadCtsta.
 */
package br.com.elnoza.stubs.db.cadastro;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

/**
 * Registration request procedures. Parameters in alphabetical order (ignoring case) of the names
 * the DAO passes.
 */
public final class SolicitacaoProcedures {

	/** The parameters of pInstSoltcCadCtstaCtdia01. */
	private static final String[] INCLUSAO = {"cCpfCnpj", "cFlialCpfCnpj", "cCtrlCpfCnpj", "cIndcdSoltcCad",
			"cTpoOperSoltcCad", "wDadosCadCtsta", "nTpoSoltcCadCtsta", "nUsuarWebCtdiaRespIncl", "cEmprWebCtdia",
			"nCtstaWebCtdia", "iCliCtdia"};

	/** The parameters of pUpdtSoltcCadCtstaCtdia01. */
	private static final String[] ALTERACAO = {"nSoltcCadCtsta", "cIndcdSoltcCad", "cTpoOperSoltcCad", "wDadosCadCtsta",
			"nTpoSoltcCadCtsta", "nUsuarWebCtdiaRespIncl", "nCtstaWebCtdia"};

	private SolicitacaoProcedures() {
	}

	/**
	 * cadastro.pInstSoltcCadCtstaCtdia01: stores a new request, made now.
	 *
	 * @return cdRetorno the request's number
	 */
	public static ResultSet pInstSoltcCadCtstaCtdia01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("cdRetorno", Types.DECIMAL, null);
		}
		Map<String, String> p = Resultado.parametros(INCLUSAO, valores);
		PreparedStatement ps = c.prepareStatement("INSERT INTO cadastro.tSoltcCadCtstaCtdia (cCpfCnpj, cFlialCpfCnpj, "
				+ "cCtrlCpfCnpj, cIndcdSoltcCad, cTpoOperSoltcCad, wDadosCadCtsta, nTpoSoltcCadCtsta, nUsuarWebCtdiaRespIncl, "
				+ "cEmprWebCtdia, nCtstaWebCtdia, iCliCtdia, hInclSoltcCad, hUltManutSoltcCad) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", Statement.RETURN_GENERATED_KEYS);
		try {
			for (int i = 0; i < INCLUSAO.length; i++) {
				ps.setString(i + 1, p.get(INCLUSAO[i].toUpperCase()));
			}
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return numero("cdRetorno", Types.DECIMAL, new BigDecimal(chave.getInt(1)));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pUpdtSoltcCadCtstaCtdia01: rewrites the request's status, operation, type and data.
	 *
	 * @return cdRetorno 0, or -1 when there is no request with that number
	 */
	public static ResultSet pUpdtSoltcCadCtstaCtdia01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("cdRetorno", Types.INTEGER, null);
		}
		Map<String, String> p = Resultado.parametros(ALTERACAO, valores);
		PreparedStatement ps = c.prepareStatement("UPDATE cadastro.tSoltcCadCtstaCtdia SET cIndcdSoltcCad = ?, "
				+ "cTpoOperSoltcCad = ?, wDadosCadCtsta = ?, nTpoSoltcCadCtsta = ?, nUsuarWebCtdiaRespIncl = ?, "
				+ "nCtstaWebCtdia = ?, hUltManutSoltcCad = CURRENT_TIMESTAMP WHERE nSoltcCadCtsta = ?");
		try {
			ps.setString(1, p.get("CINDCDSOLTCCAD"));
			ps.setString(2, p.get("CTPOOPERSOLTCCAD"));
			ps.setString(3, p.get("WDADOSCADCTSTA"));
			ps.setString(4, p.get("NTPOSOLTCCADCTSTA"));
			ps.setString(5, p.get("NUSUARWEBCTDIARESPINCL"));
			ps.setString(6, p.get("NCTSTAWEBCTDIA"));
			ps.setString(7, p.get("NSOLTCCADCTSTA"));
			return numero("cdRetorno", Types.INTEGER, Integer.valueOf(ps.executeUpdate() == 0 ? -1 : 0));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia01: the request with this number (of this company, when one
	 * is given).
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia01(Connection c, Integer cEmprWebCtdia, Integer nSoltcCadCtsta)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM cadastro.tSoltcCadCtstaCtdia WHERE nSoltcCadCtsta = ? "
				+ "AND (CAST(? AS INT) IS NULL OR cEmprWebCtdia = ?)");
		ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(3, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pInstRejeiSoltcCadCtsta01: records why the request was rejected.
	 *
	 * @return nRejeiSoltcCadCtsta the rejection's number
	 */
	public static ResultSet pInstRejeiSoltcCadCtsta01(Connection c, Timestamp hRejeiSoltcCad, Integer nSoltcCadCtsta,
			Integer nUsuarWebCtdia, String rMotvoRejeiSoltcCad) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("nRejeiSoltcCadCtsta", Types.DECIMAL, null);
		}
		PreparedStatement ps = c.prepareStatement("INSERT INTO cadastro.tRejeiSoltcCadCtsta (nSoltcCadCtsta, hRejeiSoltcCad, "
				+ "rMotvoRejeiSoltcCad, nUsuarWebCtdia) VALUES (?, COALESCE(?, CURRENT_TIMESTAMP), ?, ?)",
				Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
			ps.setTimestamp(2, hRejeiSoltcCad);
			ps.setString(3, rMotvoRejeiSoltcCad);
			ps.setObject(4, nUsuarWebCtdia, Types.INTEGER);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return numero("nRejeiSoltcCadCtsta", Types.DECIMAL, new BigDecimal(chave.getInt(1)));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pSeltRejeiSoltcCadCtsta01: the request's rejections.
	 */
	public static ResultSet pSeltRejeiSoltcCadCtsta01(Connection c, Integer nSoltcCadCtsta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT nSoltcCadCtsta, nRejeiSoltcCadCtsta, hRejeiSoltcCad, "
				+ "rMotvoRejeiSoltcCad, nUsuarWebCtdia FROM cadastro.tRejeiSoltcCadCtsta WHERE nSoltcCadCtsta = ? "
				+ "ORDER BY nRejeiSoltcCadCtsta");
		ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia05: the requests for this CPF/CNPJ (of this company, when
	 * one is given), oldest first.
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia05(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			Integer cEmprWebCtdia, BigDecimal cFlialCpfCnpj) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM cadastro.tSoltcCadCtstaCtdia WHERE cCpfCnpj = ? "
				+ "AND cCtrlCpfCnpj = ? AND COALESCE(cFlialCpfCnpj, 0) = COALESCE(?, 0) "
				+ "AND (CAST(? AS INT) IS NULL OR cEmprWebCtdia = ?) ORDER BY nSoltcCadCtsta");
		ps.setBigDecimal(1, cCpfCnpj);
		ps.setBigDecimal(2, cCtrlCpfCnpj);
		ps.setBigDecimal(3, cFlialCpfCnpj);
		ps.setObject(4, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(5, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia08: the requests that match every filter given (a null
	 * filter matches all): company, type, operation, CPF/CNPJ, part of the client's name (upper
	 * case), status, day of inclusion between the two dates, part of the name of the user who made
	 * it; with the number of rejections of each, by inclusion (newest first when cIsDesc), at most
	 * nMaxRows.
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia08(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			Integer cEmprWebCtdia, BigDecimal cFlialCpfCnpj, BigDecimal cIndcdSoltcCad, Boolean cIsDesc,
			BigDecimal cTpoOperSoltcCad, Timestamp dataFinal, Timestamp dataInicial, String iCliCtdia, String iNmRespsavel,
			Integer nMaxRows, Integer nTpoSoltcCadCtsta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT s.nSoltcCadCtsta, s.nTpoSoltcCadCtsta, s.cTpoOperSoltcCad, s.cCpfCnpj, "
				+ "s.cCtrlCpfCnpj, s.cFlialCpfCnpj, s.cIndcdSoltcCad, s.hInclSoltcCad, s.hUltManutSoltcCad, s.wDadosCadCtsta, "
				+ "s.nUsuarWebCtdiaRespIncl, s.cEmprWebCtdia, CAST((SELECT COUNT(*) FROM cadastro.tRejeiSoltcCadCtsta r "
				+ "WHERE r.nSoltcCadCtsta = s.nSoltcCadCtsta) AS INT) AS qtdRejeicao FROM cadastro.tSoltcCadCtstaCtdia s "
				+ "WHERE (CAST(? AS INT) IS NULL OR s.cEmprWebCtdia = ?) "
				+ "AND (CAST(? AS INT) IS NULL OR s.nTpoSoltcCadCtsta = ?) "
				+ "AND (CAST(? AS INT) IS NULL OR s.cTpoOperSoltcCad = ?) "
				+ "AND (CAST(? AS DECIMAL(9, 0)) IS NULL OR s.cCpfCnpj = ?) "
				+ "AND (CAST(? AS DECIMAL(4, 0)) IS NULL OR s.cFlialCpfCnpj = ?) "
				+ "AND (CAST(? AS DECIMAL(2, 0)) IS NULL OR s.cCtrlCpfCnpj = ?) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR UPPER(s.iCliCtdia) LIKE '%' || ? || '%') "
				+ "AND (CAST(? AS INT) IS NULL OR s.cIndcdSoltcCad = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(s.hInclSoltcCad AS DATE) >= CAST(? AS DATE)) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(s.hInclSoltcCad AS DATE) <= CAST(? AS DATE)) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR EXISTS (SELECT 1 FROM usuario.tUsuarWebCtdia u "
				+ "JOIN suporteautenticacao.tChaveAcssoCliWebCtdia k ON k.nChaveAcssoCli = u.nChaveAcssoCli "
				+ "WHERE u.nUsuarWebCtdia = s.nUsuarWebCtdiaRespIncl AND UPPER(k.iChaveAcssoCli) LIKE '%' || UPPER(?) || '%')) "
				+ "ORDER BY s.hInclSoltcCad " + (Boolean.TRUE.equals(cIsDesc) ? "DESC" : "ASC") + ", s.nSoltcCadCtsta "
				+ (Boolean.TRUE.equals(cIsDesc) ? "DESC" : "ASC"));
		Object[] filtros = {cEmprWebCtdia, nTpoSoltcCadCtsta, cTpoOperSoltcCad, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj,
				iCliCtdia == null ? null : iCliCtdia.toUpperCase(), cIndcdSoltcCad, dataInicial, dataFinal, iNmRespsavel};
		for (int i = 0; i < filtros.length; i++) {
			ps.setObject(2 * i + 1, filtros[i]);
			ps.setObject(2 * i + 2, filtros[i]);
		}
		if (nMaxRows != null && nMaxRows.intValue() > 0) {
			ps.setMaxRows(nMaxRows.intValue());
		}
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pDelExcluirSolicitacaoCadastro01: removes the request and its rejections.
	 *
	 * @return RETORNO 0, or -1 when there is no request with that number
	 */
	public static ResultSet pDelExcluirSolicitacaoCadastro01(Connection c, Integer nSoltcCadCtsta) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		PreparedStatement rejeicoes = c.prepareStatement("DELETE FROM cadastro.tRejeiSoltcCadCtsta WHERE nSoltcCadCtsta = ?");
		PreparedStatement ps = c.prepareStatement("DELETE FROM cadastro.tSoltcCadCtstaCtdia WHERE nSoltcCadCtsta = ?");
		try {
			rejeicoes.setObject(1, nSoltcCadCtsta, Types.INTEGER);
			rejeicoes.executeUpdate();
			ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
			return ps.executeUpdate() == 0 ? Resultado.retorno(-1, "Solicitação não encontrada.") : Resultado.retorno(0, null);
		} finally {
			rejeicoes.close();
			ps.close();
		}
	}

	/** Condition on the request's document: number 0 (the DAO's "none") matches all. */
	private static final String DOCUMENTO = "(CAST(? AS DECIMAL(9, 0)) IS NULL OR CAST(? AS DECIMAL(9, 0)) = 0 "
			+ "OR (s.cCpfCnpj = ? AND COALESCE(s.cFlialCpfCnpj, 0) = COALESCE(?, 0) AND s.cCtrlCpfCnpj = ?))";

	/** Condition on the day of inclusion between two dates (a null date does not limit). */
	private static final String PERIODO = "(CAST(? AS DATE) IS NULL OR CAST(s.hInclSoltcCad AS DATE) >= CAST(? AS DATE)) "
			+ "AND (CAST(? AS DATE) IS NULL OR CAST(s.hInclSoltcCad AS DATE) <= CAST(? AS DATE))";

	private static int documento(PreparedStatement ps, int i, BigDecimal numero, BigDecimal filial, BigDecimal controle)
			throws SQLException {
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, numero);
		ps.setBigDecimal(i++, filial);
		ps.setBigDecimal(i++, controle);
		return i;
	}

	private static int periodo(PreparedStatement ps, int i, Timestamp inicio, Timestamp fim) throws SQLException {
		ps.setTimestamp(i++, inicio);
		ps.setTimestamp(i++, inicio);
		ps.setTimestamp(i++, fim);
		ps.setTimestamp(i++, fim);
		return i;
	}

	private static int texto(PreparedStatement ps, int i, String valor) throws SQLException {
		ps.setString(i++, valor);
		ps.setString(i++, valor);
		return i;
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia06: the company's requests (any company, when none is given)
	 * for this CPF/CNPJ (number 0: any), for a client whose name holds this text, included in the
	 * period; oldest first.
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia06(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			Integer cEmprWebCtdia, BigDecimal cFlialCpfCnpj, Timestamp dataFinal, Timestamp dataInicial, String nomeRazaoCotista)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT s.* FROM cadastro.tSoltcCadCtstaCtdia s "
				+ "WHERE (CAST(? AS INT) IS NULL OR s.cEmprWebCtdia = ?) AND " + DOCUMENTO + " AND " + PERIODO
				+ " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(s.iCliCtdia) LIKE '%' || UPPER(?) || '%') ORDER BY s.nSoltcCadCtsta");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		texto(ps, periodo(ps, documento(ps, 3, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj), dataInicial, dataFinal),
				nomeRazaoCotista == null || nomeRazaoCotista.trim().isEmpty() ? null : nomeRazaoCotista.trim());
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSelHistoricoCadastro01: the registration history of this CPF/CNPJ (number 0: any)
	 * at the company (any company, when none is given), in the period; newest first.
	 */
	public static ResultSet pSelHistoricoCadastro01(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			Integer cEmprWebCtdia, BigDecimal cFlialCpfCnpj, Timestamp dataFinal, Timestamp dataInicial) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT s.nSoltcCadCtsta, s.cEmprWebCtdia, s.hInclSoltcCad, s.hUltManutSoltcCad, "
				+ "s.wDadosCadCtsta, s.nTpoSoltcCadCtsta, s.cTpoOperSoltcCad, s.cIndcdSoltcCad, s.nUsuarWebCtdiaRespIncl, s.cCpfCnpj, "
				+ "s.cCtrlCpfCnpj, s.cFlialCpfCnpj FROM cadastro.tSoltcCadCtstaCtdia s "
				+ "WHERE (CAST(? AS INT) IS NULL OR s.cEmprWebCtdia = ?) AND " + DOCUMENTO + " AND " + PERIODO
				+ " ORDER BY s.hInclSoltcCad DESC, s.nSoltcCadCtsta DESC");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		periodo(ps, documento(ps, 3, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj), dataInicial, dataFinal);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia07: the requests that match every filter given (null: all):
	 * company, CNPJ, status, type, day of inclusion, part of the client's name; the names and
	 * document of the manager, the broker and the administrator are looked for in the request's
	 * data (XML). Oldest first, at most nMaxRows.
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia07(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			Integer cEmprWebCtdia, BigDecimal cFlialCpfCnpj, String CnpjGestor, String CpfGestor, Timestamp dataFinal,
			Timestamp dataInicial, Integer nMaxRows, String NomeAdministrador, String NomeCorretora, String NomeGestor,
			String NomeRazaoCliente, BigDecimal statusSolicitacao, Integer tipoSolicitacao) throws SQLException {
		String noXml = " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(s.wDadosCadCtsta) LIKE '%' || UPPER(?) || '%')";
		PreparedStatement ps = c.prepareStatement("SELECT s.nSoltcCadCtsta, s.cCpfCnpj, s.cFlialCpfCnpj, s.cCtrlCpfCnpj, "
				+ "s.cIndcdSoltcCad, s.hInclSoltcCad, s.hUltManutSoltcCad, s.cTpoOperSoltcCad, s.wDadosCadCtsta, s.nTpoSoltcCadCtsta, "
				+ "s.nUsuarWebCtdiaRespIncl, s.nUsuarWebCtdiaRespAprov, s.cEmprWebCtdia, s.nCtstaWebCtdia "
				+ "FROM cadastro.tSoltcCadCtstaCtdia s WHERE (CAST(? AS INT) IS NULL OR s.cEmprWebCtdia = ?) AND " + DOCUMENTO
				+ " AND (CAST(? AS INT) IS NULL OR s.cIndcdSoltcCad = ?) AND (CAST(? AS INT) IS NULL OR s.nTpoSoltcCadCtsta = ?) AND "
				+ PERIODO + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(s.iCliCtdia) LIKE '%' || UPPER(?) || '%')"
				+ noXml + noXml + noXml + noXml + noXml + " ORDER BY s.nSoltcCadCtsta");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		int i = documento(ps, 3, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj);
		ps.setBigDecimal(i++, statusSolicitacao);
		ps.setBigDecimal(i++, statusSolicitacao);
		ps.setObject(i++, tipoSolicitacao, Types.INTEGER);
		ps.setObject(i++, tipoSolicitacao, Types.INTEGER);
		i = periodo(ps, i, dataInicial, dataFinal);
		for (String filtro : new String[] {NomeRazaoCliente, NomeGestor, CpfGestor, CnpjGestor, NomeCorretora, NomeAdministrador}) {
			i = texto(ps, i, filtro);
		}
		if (nMaxRows != null && nMaxRows.intValue() > 0) {
			ps.setMaxRows(nMaxRows.intValue());
		}
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia09: the data (XML) of the latest request the company with
	 * this CNPJ made for the fund administrator with this CNPJ (14 digits).
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia09(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			BigDecimal cFlialCpfCnpj, String iCnpjAdmFndo) throws SQLException {
		return dadosPrevios(c, "wDadosAdmFndo", cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, null, iCnpjAdmFndo);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia10: the data (XML) of the latest request the company with
	 * this CNPJ made for the individual with this CPF (11 digits).
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia10(Connection c, BigDecimal cCpfCnpj, BigDecimal cCtrlCpfCnpj,
			BigDecimal cFlialCpfCnpj, String iCpfPessFisica) throws SQLException {
		return dadosPrevios(c, "wPessFisica", cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, null, iCpfPessFisica);
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia11: the data (XML) of the company's latest request for the
	 * investor with this CPF (formatted or not).
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia11(Connection c, Integer cEmprWebCtdia, String iCpfPessFisica)
			throws SQLException {
		return dadosPrevios(c, "wDadosCadCtsta", null, null, null, cEmprWebCtdia, iCpfPessFisica);
	}

	/**
	 * The data of the latest request of the company (by its code, or by its CNPJ in
	 * empresa.tEmprWebCtdia) for this document: 14 digits a CNPJ (8 + branch 4 + 2), else a CPF
	 * (9 + 2, branch 0).
	 */
	private static ResultSet dadosPrevios(Connection c, String coluna, BigDecimal cnpjEmpresa, BigDecimal filialEmpresa,
			BigDecimal controleEmpresa, Integer empresa, String documento) throws SQLException {
		String digitos = documento == null ? "" : documento.replaceAll("\\D", "");
		BigDecimal numero = null;
		BigDecimal filial = BigDecimal.ZERO;
		BigDecimal controle = null;
		if (digitos.length() == 14) {
			numero = new BigDecimal(digitos.substring(0, 8));
			filial = new BigDecimal(digitos.substring(8, 12));
			controle = new BigDecimal(digitos.substring(12));
		} else if (digitos.length() > 2) {
			numero = new BigDecimal(digitos.substring(0, digitos.length() - 2));
			controle = new BigDecimal(digitos.substring(digitos.length() - 2));
		}
		PreparedStatement ps = c.prepareStatement("SELECT s.wDadosCadCtsta AS " + coluna + " FROM cadastro.tSoltcCadCtstaCtdia s "
				+ "WHERE s.cCpfCnpj = ? AND COALESCE(s.cFlialCpfCnpj, 0) = ? AND s.cCtrlCpfCnpj = ? AND ((CAST(? AS INT) IS NOT NULL "
				+ "AND s.cEmprWebCtdia = ?) OR (CAST(? AS INT) IS NULL AND s.cEmprWebCtdia IN (SELECT e.cEmprWebCtdia FROM "
				+ "empresa.tEmprWebCtdia e WHERE e.cCpfCnpj = ? AND e.cFlialCpfCnpj = ? AND e.cCtrlCpfCnpj = ?))) "
				+ "ORDER BY s.hUltManutSoltcCad DESC, s.nSoltcCadCtsta DESC FETCH FIRST 1 ROWS ONLY");
		ps.setBigDecimal(1, numero);
		ps.setBigDecimal(2, filial);
		ps.setBigDecimal(3, controle);
		ps.setObject(4, empresa, Types.INTEGER);
		ps.setObject(5, empresa, Types.INTEGER);
		ps.setObject(6, empresa, Types.INTEGER);
		ps.setBigDecimal(7, cnpjEmpresa);
		ps.setBigDecimal(8, filialEmpresa);
		ps.setBigDecimal(9, controleEmpresa);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pselSolicitacoesPeriodo01: the requests last maintained in the period (a null date
	 * does not limit), of the companies the XML names (<empresa id="code"/>; none named: all), with
	 * the reason of their latest rejection and their number of rejections; by company and request.
	 */
	public static ResultSet pselSolicitacoesPeriodo01(Connection c, Timestamp dataFinal, Timestamp dataInicial,
			String ParametrosAdicionais) throws SQLException {
		java.util.List<String> empresas = new java.util.ArrayList<String>();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<\\s*empresa[^>]*?\\bid\\s*=\\s*[\"']([^\"']*)[\"']",
				java.util.regex.Pattern.CASE_INSENSITIVE).matcher(ParametrosAdicionais == null ? "" : ParametrosAdicionais);
		while (m.find()) {
			empresas.add(m.group(1).trim());
		}
		StringBuilder filtro = new StringBuilder(empresas.isEmpty() ? "1 = 1" : "s.cEmprWebCtdia IN (");
		for (int i = 0; i < empresas.size(); i++) {
			filtro.append(i == 0 ? "CAST(? AS INT)" : ", CAST(? AS INT)").append(i == empresas.size() - 1 ? ")" : "");
		}
		PreparedStatement ps = c.prepareStatement("SELECT s.cEmprWebCtdia, s.wDadosCadCtsta, s.hUltManutSoltcCad, "
				+ "(SELECT r.rMotvoRejeiSoltcCad FROM cadastro.tRejeiSoltcCadCtsta r WHERE r.nSoltcCadCtsta = s.nSoltcCadCtsta "
				+ "ORDER BY r.nRejeiSoltcCadCtsta DESC FETCH FIRST 1 ROWS ONLY) AS motivoUltimaRejeicao, CAST((SELECT COUNT(*) FROM "
				+ "cadastro.tRejeiSoltcCadCtsta r WHERE r.nSoltcCadCtsta = s.nSoltcCadCtsta) AS SMALLINT) AS QtdRejeicoes, "
				+ "s.nTpoSoltcCadCtsta, s.cIndcdSoltcCad FROM cadastro.tSoltcCadCtstaCtdia s "
				+ "WHERE (CAST(? AS DATE) IS NULL OR CAST(s.hUltManutSoltcCad AS DATE) >= CAST(? AS DATE)) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(s.hUltManutSoltcCad AS DATE) <= CAST(? AS DATE)) AND " + filtro
				+ " ORDER BY s.cEmprWebCtdia, s.nSoltcCadCtsta");
		int i = periodo(ps, 1, dataInicial, dataFinal);
		for (String empresa : empresas) {
			ps.setString(i++, empresa);
		}
		return Resultado.de(ps);
	}

	private static ResultSet numero(String coluna, int tipo, Object valor) {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn(coluna, tipo, 10, 0);
		linhas.addRow(valor);
		return linhas;
	}
}
