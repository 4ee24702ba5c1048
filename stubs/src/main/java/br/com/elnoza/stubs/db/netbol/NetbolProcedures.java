/*
 * Stand-in for the SQL Server procedures and table functions of schema netbol (and the protocol
 * table [DB_NETREPORT].[netreport].NET_PROTOCOLO) that the file import of part
 * 021_caliativosimportacao calls: H2 aliases (db/021_caliativosimportacao.sql) backed by these
 * methods. A protocol is opened by pUploadProtInsc, each converted line is staged by a
 * pInscImp* procedure in its netbol.tImp* table, pUploadConsist checks the staged lines (the
 * messages the conversion left, with the line number put in place of <<INDEX>>; a line without
 * client code) and closes the protocol, and the fPsqsa* functions read protocols and the
 * inconsistent lines back.
 */
package br.com.elnoza.stubs.db.netbol;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

import br.com.elnoza.stubs.db.Procedimentos;

/**
 * Procedures of schema netbol; parameters in the order the DAOs bind them.
 */
public final class NetbolProcedures {

	/** Status of a protocol whose lines are being checked (PropConstants.StatusProcessamento). */
	static final String PROCESSANDO = "Em Processamento";

	/** Status of a protocol whose check ended. */
	static final String CONCLUIDO = "Processamento Concluído";

	private NetbolProcedures() {
	}

	/**
	 * pUploadProtInsc: opens a protocol (user, date, file, two free parameters, status, boleta
	 * code, protocol number); one row whose ninth column (the OUT parameter) is its id.
	 */
	public static ResultSet pUploadProtInsc(Connection conexao, String usuario, Date data, String arquivo,
			String parametro1, String parametro2, String status, String tipo, String protocolo, Integer saida)
			throws SQLException {
		SimpleResultSet resultado = colunas("USUARIO", "DATA", "ARQUIVO", "PARAMETRO1", "PARAMETRO2", "STATUS", "TIPO",
				"PROTOCOLO");
		resultado.addColumn("ID_PROTOCOLO", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO netreport.NET_PROTOCOLO (DT_REQUISICAO, STATUS, "
				+ "TIPO_REL, NM_ARQUIVO, PROTOCOLO, CD_USUARIO, DS_PARAMETRO1, DS_PARAMETRO2) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				Statement.RETURN_GENERATED_KEYS);
		int id;
		try {
			// the date parameter carries only the day; the request keeps the hour it came in
			ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
			ps.setString(2, status);
			ps.setString(3, tipo);
			ps.setString(4, arquivo);
			ps.setString(5, protocolo);
			ps.setString(6, usuario);
			ps.setString(7, parametro1);
			ps.setString(8, parametro2);
			ps.executeUpdate();
			ResultSet chaves = ps.getGeneratedKeys();
			chaves.next();
			id = chaves.getInt(1);
		} finally {
			ps.close();
		}
		resultado.addRow(usuario, data, arquivo, parametro1, parametro2, status, tipo, protocolo, id);
		return resultado;
	}

	/**
	 * pUploadConsist: checks the staged lines of the protocol (one line if an item is given) and
	 * closes the protocol; one row whose fourth column (OUT) is 1 when some line is inconsistent,
	 * else 0, and whose fifth (OUT) is the first inconsistency found.
	 */
	public static ResultSet pUploadConsist(Connection conexao, Integer idProtocolo, String tipoBoleta, Integer idItem,
			Integer saidaStatus, String saidaMensagem) throws SQLException {
		SimpleResultSet resultado = colunas("ID_PROTOCOLO", "TIPO_BOLETA", "ID_ITEM");
		resultado.addColumn("STATUS", Types.INTEGER, 10, 0);
		resultado.addColumn("MENSAGEM", Types.VARCHAR, 4000, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		String tabela = tabela(conexao, tipoBoleta);
		String primeiraMensagem = null;
		if (tabela != null) {
			String filtroItem = idItem == null ? "" : " AND ID_ITEM_IMP = " + idItem.intValue();
			List<Object[]> linhas = new ArrayList<Object[]>();
			PreparedStatement ps = conexao.prepareStatement("SELECT ID_ITEM_IMP, NR_LINHA, DS_STATUS_IMPORTACAO, "
					+ colunaCliente(conexao, tabela) + " FROM netbol." + tabela + " WHERE ID_PROTOCOLO = ?" + filtroItem
					+ " ORDER BY NR_LINHA");
			try {
				ps.setInt(1, idProtocolo);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					linhas.add(new Object[] {rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4)});
				}
			} finally {
				ps.close();
			}
			for (Object[] linha : linhas) {
				String mensagem = (String) linha[2];
				if (mensagem != null && mensagem.length() > 0) {
					// the conversion's messages name the line as <<INDEX>>; those that do not name it
					// get the line prefix the import screen reads the line number from
					mensagem = mensagem.replace("<<INDEX>>", String.valueOf(linha[1]));
					if (!mensagem.toLowerCase().contains("linha")) {
						mensagem = "Inconsistência na linha " + linha[1] + " - " + mensagem;
					}
				} else if (linha[3] == null || ((String) linha[3]).trim().length() == 0) {
					mensagem = "Inconsistência na linha " + linha[1] + " - Cliente não informado.";
				} else {
					mensagem = null;
				}
				PreparedStatement atualiza = conexao.prepareStatement("UPDATE netbol." + tabela
						+ " SET CD_STATUS_IMPORTACAO = ?, DS_STATUS_IMPORTACAO = ? WHERE ID_ITEM_IMP = ?");
				try {
					atualiza.setString(1, mensagem == null ? "OK" : "I");
					atualiza.setString(2, mensagem);
					atualiza.setInt(3, (Integer) linha[0]);
					atualiza.executeUpdate();
				} finally {
					atualiza.close();
				}
				if (mensagem != null && primeiraMensagem == null) {
					primeiraMensagem = mensagem;
				}
			}
		} else {
			primeiraMensagem = "Tipo de boleta desconhecido: " + tipoBoleta;
		}
		PreparedStatement fecha = conexao.prepareStatement("UPDATE netreport.NET_PROTOCOLO SET STATUS = ?, "
				+ "DT_IMPORTACAO_FIM = ?, DS_ERRO = ? WHERE ID_PROTOCOLO = ?");
		try {
			fecha.setString(1, CONCLUIDO);
			fecha.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			fecha.setString(3, primeiraMensagem);
			fecha.setInt(4, idProtocolo);
			fecha.executeUpdate();
		} finally {
			fecha.close();
		}
		resultado.addRow(idProtocolo, tipoBoleta, idItem, primeiraMensagem == null ? 0 : 1, primeiraMensagem);
		return resultado;
	}

	/** pSaveOrgFileName: keeps the name the file had on the user's machine. */
	public static void pSaveOrgFileName(Connection conexao, String nome, Integer idProtocolo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(
				"UPDATE netreport.NET_PROTOCOLO SET NM_ARQUIVO_ORIGINAL = ? WHERE ID_PROTOCOLO = ?");
		try {
			ps.setString(1, nome);
			ps.setInt(2, idProtocolo);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * fPsqsaProtocoloImp: protocols with the status (null or "0", the filter's default: any) and
	 * boleta code (null: any) given, requested in the period (days, both ends included).
	 */
	public static ResultSet fPsqsaProtocoloImp(Connection conexao, String status, String tipo, Date inicio, Date fim)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT ID_PROTOCOLO AS id_protocolo, DT_REQUISICAO AS dt_requisicao, "
				+ "DT_IMPORTACAO_FIM AS dt_importacao_fim, STATUS AS status, TIPO_REL AS tipo_rel, NM_ARQUIVO AS nm_arquivo, "
				+ "NM_ARQUIVO_ORIGINAL AS nm_arquivo_original, PROTOCOLO AS protocolo, CD_USUARIO AS cd_usuario, "
				+ "ICODPRFIL AS iCodPrfil FROM netreport.NET_PROTOCOLO WHERE (COALESCE(CAST(? AS VARCHAR), '0') = '0' OR STATUS = ?) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR TIPO_REL = ?) AND (CAST(? AS DATE) IS NULL OR CAST(DT_REQUISICAO AS DATE) >= ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(DT_REQUISICAO AS DATE) <= ?)");
		ps.setString(1, status);
		ps.setString(2, status);
		ps.setString(3, tipo);
		ps.setString(4, tipo);
		ps.setDate(5, inicio);
		ps.setDate(6, inicio);
		ps.setDate(7, fim);
		ps.setDate(8, fim);
		return ps.executeQuery();
	}

	/**
	 * The inconsistent staged lines of netbol.tableName for the line (movement) id and the protocol
	 * id given (null: any) whose protocol was requested in the period (days, both ends included).
	 */
	static ResultSet pesquisar(Connection conexao, String tabela, Integer idMovimento, Integer idProtocolo, Date inicio,
			Date fim) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT t.* FROM netbol." + tabela + " t "
				+ "JOIN netreport.NET_PROTOCOLO p ON p.ID_PROTOCOLO = t.ID_PROTOCOLO WHERE t.CD_STATUS_IMPORTACAO = 'I' "
				+ "AND (CAST(? AS INT) IS NULL OR t.ID_ITEM_IMP = ?) AND (CAST(? AS INT) IS NULL OR t.ID_PROTOCOLO = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(p.DT_REQUISICAO AS DATE) >= ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(p.DT_REQUISICAO AS DATE) <= ?) ORDER BY t.NR_LINHA");
		ps.setObject(1, idMovimento, Types.INTEGER);
		ps.setObject(2, idMovimento, Types.INTEGER);
		ps.setObject(3, idProtocolo, Types.INTEGER);
		ps.setObject(4, idProtocolo, Types.INTEGER);
		ps.setDate(5, inicio);
		ps.setDate(6, inicio);
		ps.setDate(7, fim);
		ps.setDate(8, fim);
		return ps.executeQuery();
	}

	/**
	 * Stages one line: the values go to the columns netbol.tImpLayout lists for the procedure, the
	 * first being the protocol id; the line gets the next line number of its protocol.
	 */
	static void inserir(Connection conexao, String procedimento, Object[] valores) throws SQLException {
		List<String> colunas = new ArrayList<String>();
		PreparedStatement ps = conexao.prepareStatement("SELECT COLUNA FROM netbol.tImpLayout WHERE PROC = ? ORDER BY POS");
		try {
			ps.setString(1, procedimento);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				colunas.add(rs.getString(1));
			}
		} finally {
			ps.close();
		}
		if (colunas.size() != valores.length) {
			throw new SQLException(procedimento + " espera " + colunas.size() + " parâmetros, recebeu " + valores.length);
		}
		String tabela = "netbol.tImp" + procedimento.substring("pInscImp".length());
		StringBuilder nomes = new StringBuilder("NR_LINHA");
		StringBuilder marcas = new StringBuilder("(SELECT COUNT(*) + 1 FROM " + tabela + " WHERE ID_PROTOCOLO = ?)");
		for (String coluna : colunas) {
			nomes.append(", ").append(coluna);
			marcas.append(", ?");
		}
		PreparedStatement insere = conexao.prepareStatement("INSERT INTO " + tabela + " (" + nomes + ") VALUES (" + marcas + ")");
		try {
			insere.setObject(1, valores[0]);
			for (int i = 0; i < valores.length; i++) {
				insere.setObject(i + 2, valores[i]);
			}
			insere.executeUpdate();
		} finally {
			insere.close();
		}
	}

	/** The staging table of a boleta code, or null. */
	private static String tabela(Connection conexao, String tipoBoleta) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT TABELA FROM netbol.tImpBoleta WHERE CD_BOLETA = ?");
		try {
			ps.setString(1, tipoBoleta);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			ps.close();
		}
	}

	/** The client code column of a staging table (CD_CLIENTE, CLCLI_CD...), or a constant. */
	private static String colunaCliente(Connection conexao, String tabela) throws SQLException {
		Statement consulta = conexao.createStatement();
		try {
			java.sql.ResultSetMetaData colunas = consulta.executeQuery("SELECT * FROM netbol." + tabela + " WHERE 1 = 0").getMetaData();
			for (String coluna : new String[] {"CD_CLIENTE", "CLCLI_CD", "CD_CLIENTE_DOADOR"}) {
				for (int i = 1; i <= colunas.getColumnCount(); i++) {
					if (coluna.equalsIgnoreCase(colunas.getColumnName(i))) {
						return coluna;
					}
				}
			}
		} finally {
			consulta.close();
		}
		return "'-'";
	}

	private static SimpleResultSet colunas(String... nomes) {
		SimpleResultSet resultado = new SimpleResultSet();
		for (String nome : nomes) {
			resultado.addColumn(nome, Types.VARCHAR, 4000, 0);
		}
		return resultado;
	}

	/** netbol.pInscImpAcaoOpcao: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpAcaoOpcao(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpAcaoOpcao", valores);
	}

	/** netbol.fPsqsaImpAcaoOpcao: the staged lines of netbol.tImpAcaoOpcao (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpAcaoOpcao(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpAcaoOpcao", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpTermo: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpTermo(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpTermo", valores);
	}

	/** netbol.fPsqsaImpTermo: the staged lines of netbol.tImpTermo (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpTermo(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpTermo", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpCmbio: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpCmbio(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpCmbio", valores);
	}

	/** netbol.fPsqsaImpCmbio: the staged lines of netbol.tImpCmbio (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpCmbio(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpCmbio", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpCompromissada: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpCompromissada(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpCompromissada", valores);
	}

	/** netbol.fPsqsaImpCompromissada: the staged lines of netbol.tImpCompromissada (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpCompromissada(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpCompromissada", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpCotaFundo: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpCotaFundo(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpCotaFundo", valores);
	}

	/** netbol.fPsqsaImpCotaFundo: the staged lines of netbol.tImpCotaFundo (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpCotaFundo(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpCotaFundo", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpEmptm: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpEmptm(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpEmptm", valores);
	}

	/** netbol.fPsqsaImpEmptm: the staged lines of netbol.tImpEmptm (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpEmptm(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpEmptm", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpExOpcFutu: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpExOpcFutu(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpExOpcFutu", valores);
	}

	/** netbol.fPsqsaImpExOpcFutu: the staged lines of netbol.tImpExOpcFutu (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpExOpcFutu(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpExOpcFutu", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpExAcOpFlx: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpExAcOpFlx(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpExAcOpFlx", valores);
	}

	/** netbol.fPsqsaImpExAcOpFlx: the staged lines of netbol.tImpExAcOpFlx (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpExAcOpFlx(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpExAcOpFlx", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpFutur: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpFutur(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpFutur", valores);
	}

	/** netbol.fPsqsaImpFutur: the staged lines of netbol.tImpFutur (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpFutur(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpFutur", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpIngrRetrd: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpIngrRetrd(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpIngrRetrd", valores);
	}

	/** netbol.fPsqsaImpIngrRetrd: the staged lines of netbol.tImpIngrRetrd (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpIngrRetrd(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpIngrRetrd", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpRectaDesp: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpRectaDesp(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpRectaDesp", valores);
	}

	/** netbol.fPsqsaImpRectaDesp: the staged lines of netbol.tImpRectaDesp (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpRectaDesp(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpRectaDesp", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpMgmGrtOut: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpMgmGrtOut(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpMgmGrtOut", valores);
	}

	/** netbol.fPsqsaImpMgmGrtOut: the staged lines of netbol.tImpMgmGrtOut (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpMgmGrtOut(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpMgmGrtOut", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpBloqDbloq: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpBloqDbloq(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpBloqDbloq", valores);
	}

	/** netbol.fPsqsaImpBloqDbloq: the staged lines of netbol.tImpBloqDbloq (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpBloqDbloq(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpBloqDbloq", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpRVBlqDblq: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpRVBlqDblq(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpRVBlqDblq", valores);
	}

	/** netbol.fPsqsaImpRVBlqDblq: the staged lines of netbol.tImpRVBlqDblq (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpRVBlqDblq(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpRVBlqDblq", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpMargmRqda: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpMargmRqda(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpMargmRqda", valores);
	}

	/** netbol.fPsqsaImpMargmRqda: the staged lines of netbol.tImpMargmRqda (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpMargmRqda(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpMargmRqda", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpOpFlxCtip: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpOpFlxCtip(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpOpFlxCtip", valores);
	}

	/** netbol.fPsqsaImpOpFlxCtip: the staged lines of netbol.tImpOpFlxCtip (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpOpFlxCtip(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpOpFlxCtip", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpOpcaoFlex: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpOpcaoFlex(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpOpcaoFlex", valores);
	}

	/** netbol.fPsqsaImpOpcaoFlex: the staged lines of netbol.tImpOpcaoFlex (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpOpcaoFlex(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpOpcaoFlex", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpSwap: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpSwap(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpSwap", valores);
	}

	/** netbol.fPsqsaImpSwap: the staged lines of netbol.tImpSwap (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpSwap(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpSwap", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpTitIntlDef: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpTitIntlDef(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpTitIntlDef", valores);
	}

	/** netbol.fPsqsaImpTitIntlDef: the staged lines of netbol.tImpTitIntlDef (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpTitIntlDef(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpTitIntlDef", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpTitNacDef: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpTitNacDef(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpTitNacDef", valores);
	}

	/** netbol.fPsqsaImpTitNacDef: the staged lines of netbol.tImpTitNacDef (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpTitNacDef(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpTitNacDef", idMovimento, idProtocolo, inicio, fim);
	}

	/** netbol.pInscImpTitNacTermo: stages one line of the file (parameters as tImpLayout lists them, as text). */
	public static void pInscImpTitNacTermo(Connection conexao, String... valores) throws SQLException {
		inserir(conexao, "pInscImpTitNacTermo", valores);
	}

	/** netbol.fPsqsaImpTitNacTermo: the staged lines of netbol.tImpTitNacTermo (see {@link #pesquisar}). */
	public static ResultSet fPsqsaImpTitNacTermo(Connection conexao, Integer idMovimento, Integer idProtocolo, Date inicio, Date fim)
			throws SQLException {
		return pesquisar(conexao, "tImpTitNacTermo", idMovimento, idProtocolo, inicio, fim);
	}
}
