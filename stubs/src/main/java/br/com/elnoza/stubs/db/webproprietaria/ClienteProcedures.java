/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that register and read clients, their addresses and
 * investors (cotistas), called by CadastroCustodiaDAOImpl of part 024_service: H2 aliases
 * (db/024_service.sql) backed by these methods, which write and read the tables COT_CLIENTE,
 * COT_CLIENTE_ENDERECO and COT_COTISTA, beside the distributors, operators, companies and ANBIMA
 * classes (COT_DISTRIBUIDOR, COT_OPERADOR, COT_EMPRESA, COT_CLASSIFICACAO_ANBIMA).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Map;

/**
 * Procedures of schema webproprietaria for clients and investors. Parameters in alphabetical order
 * (ignoring case) of the names the DAO passes; the procedures that take many take them as text.
 */
public final class ClienteProcedures {

	/** The parameters of pMltCadastrarCliente01, one column of COT_CLIENTE each. */
	static final String[] CLIENTE = {"NM_ABREVIADO", "DS_APELIDO", "NO_CVM", "IC_SN_BRASILEIRO", "CD_ISIN",
			"CD_USUARIO_INCLUSAO", "IC_SN_EXPOSTA", "CD_NIRE", "DS_CONHECIMENTO_FINANCEIRO", "ID_CONSTITUICAO", "CD_CLIENTE",
			"IC_FJ_PESSOA", "NM_CLIENTE", "ID_ESTADO_CIVIL", "ID_REGIME_CASAMENTO", "ID_ESCOLARIDADE", "NO_CPF",
			"DS_RG_EMISSOR", "NR_RG", "DT_RG_EMISSAO", "IC_MF_SEXO", "DT_NASCIMENTO", "DS_NATURALIDADE", "DS_NACIONALIDADE",
			"DS_PROFISSAO", "DS_OCUPACAO", "NM_FILIACAO_PAI", "NM_FILIACAO_MAE", "VL_RENDA_MENSAL", "VL_SITUACAO_PATRIMONIAL",
			"CD_OCUPACAO_PROFISSIONAL", "NO_CGC_PROFISSIONAL", "NM_EMPRESA_EMPREGADORA", "VL_PATRIMONIO_LIQUIDO", "NO_CGC",
			"NO_INSCRICAO_ESTADUAL", "NO_INSCRICAO_MUNICIPAL", "DT_CONSTITUICAO", "DS_DOMICILIO", "DS_ATIVIDADE", "NM_CONTATO",
			"NR_CONTATO_TELEFONE", "ID_CNAE", "DT_JUNTA_COMERCIAL", "CD_ATIVIDADE_PRINCIPAL", "DT_ALTERACAO",
			"DT_ULT_RENOVACAO"};

	/** The parameters of pMltAtualizarEnderecoCliente01, one column of COT_CLIENTE_ENDERECO each. */
	static final String[] ENDERECO = {"CD_CLIENTE", "NR_CEP", "CD_TIPO_ENDERECO", "DS_LOGRADOURO", "NM_BAIRRO",
			"NM_CIDADE", "SG_UF", "NR_END", "DS_COMPL", "NR_CAIXA_POSTAL", "NR_DDD", "NR_TELEFONE", "NR_RAMAL", "NR_DDD_FAX",
			"NR_FAX", "DS_EMAIL", "NR_TELEX", "IC_SN_ESTRANGEIRO", "DS_PAIS", "DS_ESTADO_ESTRANGEIRO", "DS_ZIP_CODE",
			"IC_SN_COMPROVADO"};

	/** The parameters of pMltCadastrarCotista01, one column of COT_COTISTA each. */
	static final String[] COTISTA = {"CD_COTISTA", "ID_TIPO_COTISTA", "CD_DISTRIBUIDOR", "CD_OPERADOR", "CD_CLIENTE",
			"CD_TIPO_ENDERECO", "PC_DEVOLUCAO_TX_ADM", "PC_DEVOLUCAO_PERFORMANCE", "DS_OBSERVACAO", "CD_CRITERIO_RESGATE",
			"ID_BANCO", "CD_AGENCIA", "CD_CONTA", "DS_TITULARIDADE", "IC_SN_EXTRATO", "IC_SN_DOC_FUNDO", "ID_LOCAL", "CD_RAZAO",
			"IC_SN_ATIVO", "IC_SN_COLAGEM", "CD_GRUPO_FUNDO", "CD_GRUPO_COTISTA", "ID_CLASSIFICACAO", "CD_ATIVO",
			"ID_BANCO_INVEST", "CD_AGENCIA_INVEST", "CD_CONTA_INVEST", "IC_SN_NOTA", "IC_SN_INFORME", "CD_COTISTA_COLAGEM",
			"CD_INTERFACE_1", "CD_INTERFACE_2", "CD_INTERFACE_3", "CD_INTERFACE_4", "IC_SN_CORRENTISTA", "IC_SN_ATIVO_LICENCA",
			"IC_SN_REAPLICA_REPASSE", "CD_LIQUIDACAO_REPASSE", "CD_CONTA_EXTERNA_REPASSE", "CD_CLEARING_REPASSE", "CD_EMPRESA",
			"IC_SN_INV_QUALIFICADO", "CD_INTERFACE_5", "CD_LIQUIDACAO_DEFAULT", "CD_PERFIL_INVEST",
			"IC_SN_EXTRATO_CONTA_ORDEM", "IC_SN_INFORME_CONTA_ORDEM", "DT_INCLUSAO", "IC_PO_ANS", "CD_CODIGO_ANS",
			"CD_CODIGO_CNES", "ID_PAIS", "ID_RENDIMENTO", "ID_FORMA_TRIBUTACAO", "ID_BENEFICIARIO", "CD_IDENT_FISCAL",
			"ID_ANBIMA", "CD_STI", "IC_BP_MOTIVO_NAO_NIF", "CD_CLIENTE_REPR_INR", "IC_SN_CONTA_TERCEIROS",
			"IC_SN_AUTORIZA_REPR", "IC_SN_EXISTE_PROCURADOR", "DS_QUALIF_PROCURADOR", "NM_ADMINISTRADOR_INR",
			"NM_CUSTODIA_INR", "ID_CLASS_INSTITUCIONAL", "ID_SETOR_FINANCEIRO", "IC_SN_PROPOSITO_ESPEC", "ID_PAIS_BACEN",
			"IC_SN_CO_TITULAR_INFORME", "CD_CO_TITULAR_INFORME", "CD_COTISTA_USUFRUTUARIO", "CD_TIPO_USUFRUTO",
			"IC_SN_INF_CONFIAVEL", "IC_SN_LIBERAR_ATU_CADASTRAL", "DT_LIBERACAO_ATU_CADASTRAL", "CD_USUARIO_ATU_CADASTRAL",
			"DT_REGULARIZAR_ATU_CADASTRAL"};

	private ClienteProcedures() {
	}

	/**
	 * webproprietaria.pMltCadastrarCliente01: stores the client (a new one, or the one with this
	 * code updated). An individual's CPF, or a company's CNPJ, must be valid (check digits).
	 *
	 * @return RETORNO 0 / MSG null, or RETORNO -1 and the reason
	 */
	public static ResultSet pMltCadastrarCliente01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(CLIENTE, valores);
		if (vazio(p.get("CD_CLIENTE"))) {
			return Resultado.retorno(-1, "Código do cliente não informado.");
		}
		if ("F".equals(p.get("IC_FJ_PESSOA")) && !documentoValido(p.get("NO_CPF"), 11)) {
			return Resultado.retorno(-1, "CPF inválido: " + p.get("NO_CPF"));
		}
		if ("J".equals(p.get("IC_FJ_PESSOA")) && !documentoValido(p.get("NO_CGC"), 14)) {
			return Resultado.retorno(-1, "CNPJ inválido: " + p.get("NO_CGC"));
		}
		gravar(c, "webproprietaria.COT_CLIENTE", "CD_CLIENTE", CLIENTE, p);
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelCOT_CLIENTE01: the client with this code.
	 */
	public static ResultSet pSelCOT_CLIENTE01(Connection c, String cd_cliente) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?");
		ps.setString(1, cd_cliente == null ? null : cd_cliente.trim());
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pMltAtualizarEnderecoCliente01: stores the client's address of that type (a
	 * client has one address a type).
	 *
	 * @return RETORNO 0, or RETORNO -1 when there is no client with that code
	 */
	public static ResultSet pMltAtualizarEnderecoCliente01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(ENDERECO, valores);
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?", p.get("CD_CLIENTE"))) {
			return Resultado.retorno(-1, "Cliente não cadastrado: " + p.get("CD_CLIENTE"));
		}
		gravar(c, "webproprietaria.COT_CLIENTE_ENDERECO", "CD_CLIENTE, CD_TIPO_ENDERECO", ENDERECO, p);
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelEnderecoCliente01: the client's addresses.
	 */
	public static ResultSet pSelEnderecoCliente01(Connection c, String CD_CLIENTE) throws SQLException {
		PreparedStatement ps = c.prepareStatement(
				"SELECT * FROM webproprietaria.COT_CLIENTE_ENDERECO WHERE CD_CLIENTE = ? ORDER BY CD_TIPO_ENDERECO");
		ps.setString(1, CD_CLIENTE);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelObterCodigoUltimoCotista01: the highest investor code with this prefix.
	 */
	public static ResultSet pSelObterCodigoUltimoCotista01(Connection c, String prefixo) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MAX(CD_COTISTA) AS cd_ultimo_cotista FROM webproprietaria.COT_COTISTA "
				+ "WHERE CD_COTISTA LIKE ? || '%'");
		ps.setString(1, prefixo == null ? "" : prefixo);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pMltCadastrarCotista01: stores the investor (a new one, or the one with this
	 * code updated). Its client, distributor and operator must be registered.
	 *
	 * @return RETORNO 0 / MSG null, or RETORNO -1 and the reason
	 */
	public static ResultSet pMltCadastrarCotista01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(COTISTA, valores);
		if (vazio(p.get("CD_COTISTA"))) {
			return Resultado.retorno(-1, "Código do cotista não informado.");
		}
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?", p.get("CD_CLIENTE"))) {
			return Resultado.retorno(-1, "Cliente não cadastrado: " + p.get("CD_CLIENTE"));
		}
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_DISTRIBUIDOR WHERE CD_DISTRIBUIDOR = ?", p.get("CD_DISTRIBUIDOR"))) {
			return Resultado.retorno(-1, "Distribuidor não cadastrado: " + p.get("CD_DISTRIBUIDOR"));
		}
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_OPERADOR WHERE CD_OPERADOR = ?", p.get("CD_OPERADOR"))) {
			return Resultado.retorno(-1, "Operador não cadastrado: " + p.get("CD_OPERADOR"));
		}
		if (p.get("DT_INCLUSAO") == null) {
			p.put("DT_INCLUSAO", new java.sql.Timestamp(System.currentTimeMillis()).toString());
		}
		gravar(c, "webproprietaria.COT_COTISTA", "CD_COTISTA", COTISTA, p);
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelDetalheCotista02: the investor with this code, with his client's
	 * document and his distributor's and operator's names and documents.
	 */
	public static ResultSet pSelDetalheCotista02(Connection c, String cd_cotista) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT co.*, cli.IC_FJ_PESSOA, cli.NO_CPF, cli.NO_CGC, "
				+ "dc.IC_FJ_PESSOA AS IC_FJ_PESSOA_DIST, dc.NO_CPF AS NO_CPF_DIST, dc.NO_CGC AS NO_CGC_DIST, "
				+ "dc.NM_CLIENTE AS NM_CLIENTE_DIST, COALESCE(dc.NM_ABREVIADO, dc.NM_CLIENTE) AS NM_ABREVIADO_DIST, "
				+ "COALESCE(d.IC_SN_AGENTE_AUTONOMO, 'N') AS flagAgenteAutonomo, "
				+ "oc.IC_FJ_PESSOA AS IC_FJ_PESSOA_OPER, oc.NO_CPF AS NO_CPF_OPER, oc.NO_CGC AS NO_CGC_OPER, "
				+ "oc.NM_CLIENTE AS NM_CLIENTE_OPER, COALESCE(oc.NM_ABREVIADO, oc.NM_CLIENTE) AS NM_ABREVIADO_OPER "
				+ "FROM webproprietaria.COT_COTISTA co JOIN webproprietaria.COT_CLIENTE cli ON cli.CD_CLIENTE = co.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = co.CD_DISTRIBUIDOR "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE dc ON dc.CD_CLIENTE = d.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_OPERADOR o ON o.CD_OPERADOR = co.CD_OPERADOR "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE oc ON oc.CD_CLIENTE = o.CD_CLIENTE WHERE co.CD_COTISTA = ?");
		ps.setString(1, cd_cotista);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaCotista01: the company's investors with this CPF or CNPJ.
	 */
	public static ResultSet pSelListaCotista01(Connection c, String cd_Empresa, java.math.BigDecimal NO_CPF_CNPJ)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement(LISTA_COTISTAS + "AND (cli.NO_CPF = ? OR cli.NO_CGC = ?) ORDER BY co.CD_COTISTA");
		ps.setString(1, cd_Empresa);
		ps.setBigDecimal(2, NO_CPF_CNPJ);
		ps.setBigDecimal(3, NO_CPF_CNPJ);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaCotista02: the company's investors whose name holds this text.
	 */
	public static ResultSet pSelListaCotista02(Connection c, String cd_Empresa, String nome) throws SQLException {
		PreparedStatement ps = c.prepareStatement(LISTA_COTISTAS
				+ "AND UPPER(cli.NM_CLIENTE) LIKE '%' || UPPER(?) || '%' ORDER BY co.CD_COTISTA");
		ps.setString(1, cd_Empresa);
		ps.setString(2, nome == null ? "" : nome.trim());
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaCotista03: the company's investor with this code.
	 */
	public static ResultSet pSelListaCotista03(Connection c, String cd_Cotista, String cd_Empresa) throws SQLException {
		PreparedStatement ps = c.prepareStatement(LISTA_COTISTAS + "AND co.CD_COTISTA = ? ORDER BY co.CD_COTISTA");
		ps.setString(1, cd_Empresa);
		ps.setString(2, cd_Cotista == null ? null : cd_Cotista.trim());
		return Resultado.de(ps);
	}

	/**
	 * The investors of a company (first parameter) as the lists show them; the web registration
	 * type comes from the person type and nationality (1 PF, 2 PF non-resident, 3 PJ, 4 PJ
	 * non-resident).
	 */
	private static final String LISTA_COTISTAS = "SELECT cli.IC_FJ_PESSOA, CAST(NULL AS INT) AS nSoltcCadCtsta, "
			+ "cli.NO_CPF AS NO_CPF_COTISTA, cli.NO_CGC AS NO_CGC_COTISTA, e.NM_EMPRESA, e.NO_CGC_EMPRESA, "
			+ "co.CD_COTISTA AS cd_cotista, cli.NM_CLIENTE AS NM_COTISTA, t.DS_TIPO_COTISTA, "
			+ "CASE WHEN cli.IC_FJ_PESSOA = 'F' THEN CASE WHEN cli.IC_SN_BRASILEIRO = 'S' THEN 1 ELSE 2 END "
			+ "ELSE CASE WHEN cli.IC_SN_BRASILEIRO = 'S' THEN 3 ELSE 4 END END AS ID_TIPO_COTISTA_WEB "
			+ "FROM webproprietaria.COT_COTISTA co JOIN webproprietaria.COT_CLIENTE cli ON cli.CD_CLIENTE = co.CD_CLIENTE "
			+ "JOIN webproprietaria.COT_EMPRESA e ON e.CD_EMPRESA = co.CD_EMPRESA "
			+ "LEFT JOIN webproprietaria.COT_TIPO_COTISTA t ON t.ID_TIPO_COTISTA = co.ID_TIPO_COTISTA WHERE co.CD_EMPRESA = ? ";

	/**
	 * webproprietaria.pSelListaClassificacaoANBIMA01: the ANBIMA investor classes.
	 */
	public static ResultSet pSelListaClassificacaoANBIMA01(Connection c) throws SQLException {
		return Resultado.de(c.prepareStatement("SELECT ID_ANBIMA, DS_ANBIMA FROM webproprietaria.COT_CLASSIFICACAO_ANBIMA ORDER BY ID_ANBIMA"));
	}

	/**
	 * webproprietaria.pSelListaClassificacaoANBIMA02: the ANBIMA investor class with this code.
	 */
	public static ResultSet pSelListaClassificacaoANBIMA02(Connection c, Integer Codigo) throws SQLException {
		PreparedStatement ps = c.prepareStatement(
				"SELECT ID_ANBIMA, DS_ANBIMA FROM webproprietaria.COT_CLASSIFICACAO_ANBIMA WHERE ID_ANBIMA = ?");
		ps.setObject(1, Codigo, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pInsCOT_COTISTA_CO_TITULAR01: makes the client a co-holder of the investor.
	 *
	 * @return RETORNO 0, or -1 when the investor or the client is not registered
	 */
	public static ResultSet pInsCOT_COTISTA_CO_TITULAR01(Connection c, String cd_cliente_cotitular, String cd_cotista)
			throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_COTISTA WHERE CD_COTISTA = ?", cd_cotista)) {
			return Resultado.retorno(-1, "Cotista não cadastrado: " + cd_cotista);
		}
		if (!existe(c, "SELECT 1 FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?", cd_cliente_cotitular)) {
			return Resultado.retorno(-1, "Cliente não cadastrado: " + cd_cliente_cotitular);
		}
		PreparedStatement ps = c.prepareStatement("MERGE INTO webproprietaria.COT_COTISTA_CO_TITULAR (CD_COTISTA, "
				+ "CD_CLIENTE_COTITULAR) KEY (CD_COTISTA, CD_CLIENTE_COTITULAR) VALUES (?, ?)");
		try {
			ps.setString(1, cd_cotista);
			ps.setString(2, cd_cliente_cotitular);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelCotitularesCotista01: the investor's co-holders (their client records).
	 */
	public static ResultSet pSelCotitularesCotista01(Connection c, String cd_cotista) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT cli.IC_FJ_PESSOA, cli.NO_CPF, cli.NO_CGC, cli.NM_CLIENTE, "
				+ "cli.CD_CLIENTE, COALESCE(cli.NM_ABREVIADO, cli.NM_CLIENTE) AS NM_ABREVIADO "
				+ "FROM webproprietaria.COT_COTISTA_CO_TITULAR t JOIN webproprietaria.COT_CLIENTE cli "
				+ "ON cli.CD_CLIENTE = t.CD_CLIENTE_COTITULAR WHERE t.CD_COTISTA = ? ORDER BY cli.CD_CLIENTE");
		ps.setString(1, cd_cotista == null ? null : cd_cotista.trim());
		return Resultado.de(ps);
	}

	/**
	 * empresa.pSelListaDistribuidor01: the distributors, with their CNPJ in its three parts.
	 */
	public static ResultSet pSelListaDistribuidor01(Connection c) throws SQLException {
		return Resultado.de(c.prepareStatement("SELECT d.CD_DISTRIBUIDOR, cli.NM_CLIENTE AS NM_DISTRIBUIDOR, "
				+ "CAST(FLOOR(cli.NO_CGC / 1000000) AS DECIMAL(9, 0)) AS NO_CNPJ, "
				+ "CAST(MOD(FLOOR(cli.NO_CGC / 100), 10000) AS DECIMAL(4, 0)) AS cFlialCpfCnpj, "
				+ "CAST(MOD(cli.NO_CGC, 100) AS DECIMAL(2, 0)) AS cCtrlCpfCnpj "
				+ "FROM webproprietaria.COT_DISTRIBUIDOR d JOIN webproprietaria.COT_CLIENTE cli ON cli.CD_CLIENTE = d.CD_CLIENTE "
				+ "ORDER BY d.CD_DISTRIBUIDOR"));
	}

	/**
	 * empresa.pSelListaOperador01: the distributor's operators, with their CPF in its two parts.
	 */
	public static ResultSet pSelListaOperador01(Connection c, String cDtdorFundoSistExter) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT o.CD_OPERADOR, cli.NM_CLIENTE AS NM_OPERADOR, "
				+ "CAST(FLOOR(cli.NO_CPF / 100) AS DECIMAL(9, 0)) AS NO_CPFCNPJ, CAST(MOD(cli.NO_CPF, 100) AS DECIMAL(2, 0)) AS NO_CPFCNPJ_CTRL "
				+ "FROM webproprietaria.COT_OPERADOR o JOIN webproprietaria.COT_CLIENTE cli ON cli.CD_CLIENTE = o.CD_CLIENTE "
				+ "WHERE RTRIM(o.CD_DISTRIBUIDOR) = RTRIM(?) ORDER BY o.CD_OPERADOR");
		ps.setString(1, cDtdorFundoSistExter);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaTiposCotista01: the investor types (of individuals and companies).
	 */
	public static ResultSet pSelListaTiposCotista01(Connection c) throws SQLException {
		return Resultado.de(c.prepareStatement(
				"SELECT ID_TIPO_COTISTA, DS_TIPO_COTISTA, IC_FJ_PESSOA FROM webproprietaria.COT_TIPO_COTISTA ORDER BY ID_TIPO_COTISTA"));
	}

	/** Inserts or updates the row with these key columns, a column a parameter. */
	static void gravar(Connection c, String tabela, String chave, String[] colunas, Map<String, String> p)
			throws SQLException {
		char[] marcas = new char[colunas.length];
		Arrays.fill(marcas, '?');
		String valores = new String(marcas).replace("?", "?, ");
		StringBuilder sql = new StringBuilder("MERGE INTO ").append(tabela).append(" (").append(String.join(", ", colunas))
				.append(") KEY (").append(chave).append(") VALUES (")
				.append(valores.substring(0, valores.length() - 2)).append(')');
		PreparedStatement ps = c.prepareStatement(sql.toString());
		try {
			for (int i = 0; i < colunas.length; i++) {
				String valor = p.get(colunas[i].toUpperCase());
				ps.setString(i + 1, valor == null || valor.length() == 0 ? null : valor);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	static boolean existe(Connection c, String sql, String chave) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		try {
			ps.setString(1, chave);
			ResultSet rs = ps.executeQuery();
			return rs.next();
		} finally {
			ps.close();
		}
	}

	private static boolean vazio(String valor) {
		return valor == null || valor.trim().length() == 0;
	}

	/**
	 * Whether a CPF (11 digits) or CNPJ (14 digits), given without its leading zeros, has the right
	 * check digits (modulo 11).
	 */
	static boolean documentoValido(String numero, int tamanho) {
		if (numero == null || !numero.trim().matches("\\d+") || numero.trim().length() > tamanho) {
			return false;
		}
		StringBuilder digitos = new StringBuilder(numero.trim());
		while (digitos.length() < tamanho) {
			digitos.insert(0, '0');
		}
		String d = digitos.toString();
		if (d.chars().distinct().count() == 1) {
			return false;
		}
		return d.charAt(tamanho - 2) == digito(d.substring(0, tamanho - 2), tamanho == 11)
				&& d.charAt(tamanho - 1) == digito(d.substring(0, tamanho - 1), tamanho == 11);
	}

	private static char digito(String base, boolean cpf) {
		int soma = 0;
		for (int i = 0; i < base.length(); i++) {
			// weights from the right: CPF 2, 3, 4, ...; CNPJ 2 to 9, then again from 2
			int daDireita = base.length() - i;
			int peso = cpf ? daDireita + 1 : (daDireita - 1) % 8 + 2;
			soma += (base.charAt(i) - '0') * peso;
		}
		int resto = soma % 11;
		return (char) ('0' + (resto < 2 ? 0 : 11 - resto));
	}
}
