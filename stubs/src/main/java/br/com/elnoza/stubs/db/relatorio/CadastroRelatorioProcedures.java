/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") that the master-data lookups of part 028_service call (ClientesDAOImpl,
 * GestorDAOImpl, OperadorDAOImpl; the statement texts and a fund's investors of ExtratoCotistaDAOImpl;
 * the fund parameters of PosicaoConsolidadaDAOImpl; the losses to offset of SaldoPerdasDAOImpl): H2 aliases (db/028_service.sql) backed by these methods, which read
 * the clients, investors, distributors and operators (db/024_service.sql) and the funds
 * (db/028_service.sql).
 */
package br.com.elnoza.stubs.db.relatorio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Master-data procedures; parameters in alphabetical order of their names (ignoring case).
 */
public final class CadastroRelatorioProcedures {

	private CadastroRelatorioProcedures() {
	}

	/** webproprietaria.PSelListaGestores01: the clients that manage a fund, by name. */
	public static ResultSet PSelListaGestores01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT c.CD_CLIENTE AS CD_GESTOR, c.IC_FJ_PESSOA, c.NO_CPF, c.NM_CLIENTE, c.NO_CGC "
				+ "FROM webproprietaria.COT_CLIENTE c WHERE c.CD_CLIENTE IN (SELECT CD_GESTOR FROM webproprietaria.COT_FUNDO) "
				+ "ORDER BY c.NM_CLIENTE").executeQuery();
	}

	/** webproprietaria.PSelListaOperador02: the operator with this code and its distributor. */
	public static ResultSet PSelListaOperador02(Connection conexao, String cdoperador) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT o.CD_OPERADOR, co.IC_FJ_PESSOA AS IC_FJ_PESSOA_OPERADOR, "
				+ "co.NM_CLIENTE AS NM_OPERADOR, COALESCE(co.NM_ABREVIADO, co.NM_CLIENTE) AS NM_OPERADOR_ABREV, "
				+ "co.NO_CGC AS NO_CGC_OPERADOR, co.NO_CPF AS NO_CPF_OPERADOR, o.CD_DISTRIBUIDOR, "
				+ "cd.NM_CLIENTE AS NM_DISTRIBUIDOR, COALESCE(cd.NM_ABREVIADO, cd.NM_CLIENTE) AS NM_DISTRIBUIDOR_ABREV, "
				+ "cd.NO_CGC AS NO_CGC_DISTRIBUIDOR, cd.IC_FJ_PESSOA AS IC_FJ_PESSOA_DISTRIBUIDOR "
				+ "FROM webproprietaria.COT_OPERADOR o JOIN webproprietaria.COT_CLIENTE co ON co.CD_CLIENTE = o.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = o.CD_DISTRIBUIDOR "
				+ "JOIN webproprietaria.COT_CLIENTE cd ON cd.CD_CLIENTE = d.CD_CLIENTE WHERE o.CD_OPERADOR = ?");
		ps.setString(1, cdoperador);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelListaClienteEmpresa01: the clients that are investors of the companies, by name. */
	public static ResultSet pSelListaClienteEmpresa01(Connection conexao, String Empresas) throws SQLException {
		List<String> empresas = ListaXml.ids(Empresas);
		PreparedStatement ps = conexao.prepareStatement("SELECT c.IC_FJ_PESSOA, c.NM_CLIENTE, c.NO_CPF, c.NO_CGC, "
				+ "c.IC_SN_BRASILEIRO, c.NO_CVM, c.NM_ABREVIADO, c.CD_CLIENTE AS cd_cliente FROM webproprietaria.COT_CLIENTE c "
				+ "WHERE c.CD_CLIENTE IN (SELECT t.CD_CLIENTE FROM webproprietaria.COT_COTISTA t WHERE "
				+ ListaXml.filtro("t.CD_EMPRESA", empresas) + ") ORDER BY c.NM_CLIENTE");
		ListaXml.ligar(ps, 1, empresas);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelDetalheCliente01: the client, one row per address, the co-holder of his investor record. */
	public static ResultSet pSelDetalheCliente01(Connection conexao, String cd_cliente) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.CD_CLIENTE, c.IC_FJ_PESSOA, "
				+ "(SELECT MIN(ct.NM_CLIENTE) FROM webproprietaria.COT_COTISTA t "
				+ "JOIN webproprietaria.COT_COTISTA_CO_TITULAR tt ON tt.CD_COTISTA = t.CD_COTISTA "
				+ "JOIN webproprietaria.COT_CLIENTE ct ON ct.CD_CLIENTE = tt.CD_CLIENTE_COTITULAR "
				+ "WHERE t.CD_CLIENTE = c.CD_CLIENTE) AS CO_TITULAR_NM, "
				+ "e.DS_LOGRADOURO, e.NM_CIDADE, e.SG_UF, e.NM_BAIRRO, c.IC_SN_BRASILEIRO, c.NO_CVM, c.NM_ABREVIADO, "
				+ "e.NR_CEP, c.NO_CPF, c.NM_CLIENTE, c.NO_CGC, e.CD_TIPO_ENDERECO FROM webproprietaria.COT_CLIENTE c "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE_ENDERECO e ON e.CD_CLIENTE = c.CD_CLIENTE WHERE c.CD_CLIENTE = ?");
		ps.setString(1, cd_cliente);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelDetalheCliente02: the clients with this CNPJ, or this CPF, or whose name
	 * contains this text (the first given).
	 */
	public static ResultSet pSelDetalheCliente02(Connection conexao, String cnpj, String cpf, String nome)
			throws SQLException {
		String sql = "SELECT CD_CLIENTE, IC_FJ_PESSOA, NM_ABREVIADO, NO_CPF, NM_CLIENTE, NO_CGC FROM webproprietaria.COT_CLIENTE WHERE ";
		String valor;
		if (cnpj != null) {
			sql += "NO_CGC = CAST(? AS DECIMAL(15, 0))";
			valor = cnpj;
		} else if (cpf != null) {
			sql += "NO_CPF = CAST(? AS DECIMAL(11, 0))";
			valor = cpf;
		} else {
			sql += "UPPER(NM_CLIENTE) LIKE '%' || UPPER(?) || '%'";
			valor = nome == null ? "" : nome;
		}
		PreparedStatement ps = conexao.prepareStatement(sql + " ORDER BY NM_CLIENTE");
		ps.setString(1, valor);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelCOT_FUNDO_PARAMETRO01: the fund's target public and its decimal places. */
	public static ResultSet pSelCOT_FUNDO_PARAMETRO01(Connection conexao, String cd_fundo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CD_PUBLICO_ALVO_GRUPO, IC_SN_INV_QUALIFICADO, "
				+ "IC_SN_INV_PROFISSIONAL, IC_SN_EXCLUSIVO, IC_SN_PUBLICO_ALVO, ID_PESO_INVEST, QT_DECIMAL_VALOR_COTA, "
				+ "QT_DECIMAL_QTDE_COTAS, QT_DECIMAL_FINANCEIRO FROM webproprietaria.COT_FUNDO_PARAMETRO WHERE CD_FUNDO = ?");
		ps.setString(1, cd_fundo);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelObterMsgExtratoEmpresa01: the company's customer-service text for the statements. */
	public static ResultSet pSelObterMsgExtratoEmpresa01(Connection conexao, String cd_empresa) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT DS_CENTRAL_ATENDIMENTO AS ds_central_atendimento "
				+ "FROM webproprietaria.COT_EMPRESA WHERE CD_EMPRESA = ?");
		ps.setString(1, cd_empresa);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelObterMsgExtratoFundo01: the fund's message for the statements. */
	public static ResultSet pSelObterMsgExtratoFundo01(Connection conexao, String cd_fundo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT DS_MENSAGEM_EXTRATO FROM webproprietaria.COT_FUNDO WHERE CD_FUNDO = ?");
		ps.setString(1, cd_fundo);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelCotistasFundo01: the investors with movements in the fund and their type. */
	public static ResultSet pSelCotistasFundo01(Connection conexao, String cd_fundo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT t.CD_COTISTA AS cd_cotista, COALESCE(t.ID_TIPO_COTISTA, 0) AS "
				+ "id_tipo_cotista FROM webproprietaria.COT_COTISTA t WHERE t.CD_COTISTA IN (SELECT m.CD_COTISTA FROM "
				+ "webproprietaria.COT_MOVIMENTO m WHERE m.CD_FUNDO = ?) ORDER BY t.CD_COTISTA");
		ps.setString(1, cd_fundo);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelSaldosPerdas02: the investors' losses still to be offset against future
	 * gains (not expired on the day) of the company's investors in the funds (parametrosAdicionais), of
	 * the fund's tax class and controlling shareholder when given.
	 */
	public static ResultSet pSelSaldosPerdas02(Connection conexao, String cd_compensacao_IR, String cd_controle_acionario,
			String cdEmpresa, java.sql.Timestamp dtSaldo, String parametrosAdicionais) throws SQLException {
		List<String> fundos = ListaXml.ids(parametrosAdicionais);
		PreparedStatement ps = conexao.prepareStatement("SELECT ci.DS_COMPENSACAO_IR, cc.IC_FJ_PESSOA, cc.NM_CLIENTE AS NM_COTISTA, "
				+ "cc.NO_CPF, cc.NO_CGC, f.CD_CONTROLE_ACIONARIO, p.CD_COTISTA, p.DT_LIMITE, p.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, "
				+ "f.CD_ADMINISTRADOR, ca.NM_CLIENTE AS NM_ADMIN, p.VL_COMPENSAR FROM webproprietaria.COT_PERDA_COMPENSAR p "
				+ "JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = p.CD_FUNDO "
				+ "JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = p.CD_COTISTA "
				+ "JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = p.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE ca ON ca.CD_CLIENTE = f.CD_ADMINISTRADOR "
				+ "LEFT JOIN webproprietaria.COT_COMPENSACAO_IR ci ON ci.CD_COMPENSACAO_IR = f.CD_COMPENSACAO_IR "
				+ "WHERE t.CD_EMPRESA = ? AND p.DT_LIMITE >= CAST(? AS DATE) AND (? IS NULL OR f.CD_COMPENSACAO_IR = ?) "
				+ "AND (? IS NULL OR f.CD_CONTROLE_ACIONARIO = ?) AND " + ListaXml.filtro("p.CD_FUNDO", fundos)
				+ " ORDER BY cc.NM_CLIENTE, p.CD_FUNDO, p.DT_LIMITE");
		ps.setString(1, cdEmpresa);
		ps.setTimestamp(2, dtSaldo);
		ps.setString(3, cd_compensacao_IR);
		ps.setString(4, cd_compensacao_IR);
		ps.setString(5, cd_controle_acionario);
		ps.setString(6, cd_controle_acionario);
		ListaXml.ligar(ps, 7, fundos);
		return ps.executeQuery();
	}

	/** webproprietaria.pSelListaControleAcionario01: the controlling shareholders (clients). */
	public static ResultSet pSelListaControleAcionario01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT c.IC_FJ_PESSOA, c.NO_CGC, c.NO_CPF, c.NM_CLIENTE, a.CD_CONTROLE_ACIONARIO "
				+ "FROM webproprietaria.COT_CONTROLE_ACIONARIO a JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = a.CD_CLIENTE "
				+ "ORDER BY c.NM_CLIENTE").executeQuery();
	}

	/** webproprietaria.pSelCot_Compensacao_IR_01: the tax class given, or all of them. */
	public static ResultSet pSelCot_Compensacao_IR_01(Connection conexao, String CD_COMPENSACAO_IR) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CD_COMPENSACAO_IR, DS_COMPENSACAO_IR_ABREV FROM "
				+ "webproprietaria.COT_COMPENSACAO_IR WHERE ? IS NULL OR CD_COMPENSACAO_IR = ? ORDER BY CD_COMPENSACAO_IR");
		ps.setString(1, CD_COMPENSACAO_IR);
		ps.setString(2, CD_COMPENSACAO_IR);
		return ps.executeQuery();
	}
}
