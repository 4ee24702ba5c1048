/*
 * Starts one Spring context from four XML files and loads the legacy custody database with the
 * fixed rows the report tests read. Both happen during class initialization. The first call to
 * bean from any test class builds the context and runs every insert, and later calls in the same
 * JVM reuse them. Tests derive their expected figures from these rows, so changing a quota value,
 * quantity or date here changes expectations in the other test classes.
 */
package br.com.elnoza.web.custodia.service.business.relatorio;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The tests' start, once per JVM: the stand-in databases, the custody DAO parent (045), the part's
 * fragment and the test's framework beans; and the back-office rows the reports read: an
 * administrator and a manager, two funds with their daily quota values, two investors of company E1
 * (an individual and a foreign company) and their movements, a distributor with an operator, and
 * the New Year holiday.
 */
final class ContextoRelatorio {

	/**
	 * The files load in this order. Under Spring's default overriding, a bean id defined again in
	 * a later file replaces the earlier definition.
	 */
	static final ClassPathXmlApplicationContext CONTEXTO = new ClassPathXmlApplicationContext(
			"META-INF/spring/stubs-db-context.xml", "META-INF/spring/045_business-context.xml",
			"META-INF/spring/028_service-context.xml", "relatorio-test-context.xml");

	static {
		// Static initializers run in textual order, so CONTEXTO exists before this block asks it
		// for the datasource.
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) CONTEXTO.getBean("custodiaDataSourceLegado"));
		// Shared insert: clients of kind "F" carry NO_CPF with a null NO_CGC, and kind "J" the
		// reverse.
		String cliente = "INSERT INTO webproprietaria.COT_CLIENTE (CD_CLIENTE, IC_FJ_PESSOA, NM_CLIENTE, NM_ABREVIADO, NO_CPF, NO_CGC, IC_SN_BRASILEIRO) VALUES (?, ?, ?, ?, ?, ?, ?)";
		jdbc.update(cliente, "ADM1", "J", "ADMINISTRADORA ALFA SA", "ALFA", null, 11222333000181L, "S");
		jdbc.update(cliente, "GES1", "J", "GESTORA BETA LTDA", "BETA", null, 22333444000190L, "S");
		jdbc.update(cliente, "F1", "J", "FUNDO RENDA FIXA", "FRF", null, 33444555000102L, "S");
		jdbc.update(cliente, "F2", "J", "FUNDO ACOES", "FA", null, 44555666000103L, "S");
		jdbc.update(cliente, "C1", "F", "MARIA SILVA", "MARIA", 12345678909L, null, "S");
		// IC_SN_BRASILEIRO "N" marks C2 as the foreign company.
		jdbc.update(cliente, "C2", "J", "EMPRESA XYZ LTDA", "XYZ", null, 55666777000104L, "N");
		jdbc.update(cliente, "DIS1", "J", "DISTRIBUIDORA GAMA SA", "GAMA", null, 66777888000105L, "S");
		jdbc.update(cliente, "OP1", "F", "JOAO OPERADOR", "JOAO", 98765432100L, null, "S");
		jdbc.update("INSERT INTO webproprietaria.COT_CLIENTE_ENDERECO (CD_CLIENTE, CD_TIPO_ENDERECO, NR_CEP, DS_LOGRADOURO, NM_BAIRRO, NM_CIDADE, SG_UF) "
				+ "VALUES ('ADM1', 'P', '01310100', 'AV PAULISTA 1000', 'BELA VISTA', 'SAO PAULO', 'SP')");
		jdbc.update("INSERT INTO webproprietaria.COT_EMPRESA (CD_EMPRESA, NM_EMPRESA, DS_CENTRAL_ATENDIMENTO) "
				+ "VALUES ('E1', 'EMPRESA UM SA', 'Central de atendimento: 0800 000 0000')");
		// CT2 has no distributor or operator; only CT1 links to D1 and to operator 101, inserted
		// below.
		jdbc.update("INSERT INTO webproprietaria.COT_COTISTA (CD_COTISTA, CD_CLIENTE, CD_EMPRESA, CD_DISTRIBUIDOR, CD_OPERADOR) "
				+ "VALUES ('CT1', 'C1', 'E1', 'D1', '101'), ('CT2', 'C2', 'E1', NULL, NULL)");
		jdbc.update("INSERT INTO webproprietaria.COT_DISTRIBUIDOR (CD_DISTRIBUIDOR, CD_CLIENTE) VALUES ('D1', 'DIS1')");
		jdbc.update("INSERT INTO webproprietaria.COT_OPERADOR (CD_OPERADOR, CD_DISTRIBUIDOR, CD_CLIENTE) VALUES ('101', 'D1', 'OP1')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO (CD_FUNDO, CD_GESTOR, CD_ADMINISTRADOR, CD_EMPRESA, DS_TIPO_FUNDO, DS_MENSAGEM_EXTRATO) "
				+ "VALUES ('F1', 'GES1', 'ADM1', 'E1', 'RENDA FIXA', 'Fundo de renda fixa'), ('F2', 'GES1', 'ADM1', 'E1', 'ACOES', 'Fundo de acoes')");
		jdbc.update("INSERT INTO webproprietaria.COT_FUNDO_PARAMETRO (CD_FUNDO, CD_PUBLICO_ALVO_GRUPO, IC_SN_INV_QUALIFICADO, "
				+ "IC_SN_INV_PROFISSIONAL, IC_SN_EXCLUSIVO, IC_SN_PUBLICO_ALVO, ID_PESO_INVEST, QT_DECIMAL_VALOR_COTA, "
				+ "QT_DECIMAL_QTDE_COTAS, QT_DECIMAL_FINANCEIRO) VALUES ('F1', 'G1', 'S', 'N', 'N', 'S', 2, 8, 6, 2)");
		// These closing quotas drive every expected figure: F1 at 1.00, 1.10 and 1.20, and F2 at
		// 10.00 then 11.00.
		jdbc.update("INSERT INTO webproprietaria.COT_POSICAO_FUNDO (CD_FUNDO, DT_POSICAO, VL_COTA_FECHAMENTO) VALUES "
				+ "('F1', DATE '2023-12-29', 1.00), ('F1', DATE '2024-01-31', 1.10), ('F1', DATE '2024-02-29', 1.20), "
				+ "('F2', DATE '2024-01-02', 10.00), ('F2', DATE '2024-01-31', 11.00)");
		// Sets the pre-fee quota on F1's two new-year rows only: 1.12 on the January row and 1.25
		// on the other. With 1400 quotas these give the 28.00 and 70.00 fee provisions.
		jdbc.update("UPDATE webproprietaria.COT_POSICAO_FUNDO SET VL_COTA_PRE_PFEE = CASE DT_POSICAO WHEN DATE '2024-01-31' "
				+ "THEN 1.12 ELSE 1.25 END WHERE CD_FUNDO = 'F1' AND DT_POSICAO > DATE '2024-01-01'");
		// Dates go in as text and are cast in SQL, so no java.sql.Date conversion is needed.
		String movimento = "INSERT INTO webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, "
				+ "DT_LIQUIDACAO_FINANCEIRA, ID_NOTA_APLICACAO, QT_COTAS, VL_COTA, VL_BRUTO, VL_IR, VL_LIQUIDO) "
				+ "VALUES (?, ?, ?, ?, CAST(? AS DATE), CAST(? AS DATE), ?, ?, ?, ?, ?, ?)";
		jdbc.update(movimento, 1, "F1", "CT1", "A", "2023-12-15", "2023-12-15", null, 1000, 1.00, 1000.00, 0, 1000.00);
		// Note 2 redeems 100 quotas of note 1 at 1.10: 110.00 gross, 1.50 IR (15% of the 10.00
		// gain) and 108.50 net.
		jdbc.update(movimento, 2, "F1", "CT1", "RB", "2024-01-31", "2024-02-01", 1, 100, 1.10, 110.00, 1.50, 108.50);
		// Note 3 is CT2's only movement; note 4 is CT1's only movement in F2.
		jdbc.update(movimento, 3, "F1", "CT2", "A", "2024-01-10", "2024-01-10", null, 500, 1.05, 525.00, 0, 525.00);
		jdbc.update(movimento, 4, "F2", "CT1", "A", "2024-01-02", "2024-01-02", null, 10, 10.00, 100.00, 0, 100.00);
		// web numbers: funds 11 and 12, distributor 21, operator 31; company 7 (E1) with profile 70 (fund F1 only,
		// every distributor, every operator) and profile 71 (nothing)
		jdbc.update("UPDATE webproprietaria.COT_FUNDO SET cFundoInvesWebCtdia = CASE CD_FUNDO WHEN 'F1' THEN 11 ELSE 12 END");
		jdbc.update("UPDATE webproprietaria.COT_DISTRIBUIDOR SET cDtdorFundoWebCtdia = 21");
		jdbc.update("UPDATE webproprietaria.COT_OPERADOR SET cOperdWebCtdia = 31");
		jdbc.update("INSERT INTO empresa.tEmprWebCtdia (cEmprWebCtdia, cEmprCtdiaExter, iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj) "
				+ "VALUES (7, 'E1', 'EMPRESA UM SA', 12345678, 1, 95)");
		jdbc.update("INSERT INTO perfil.tPrfilAcssoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, iPrfilAcssoWebCtdia, nMduloComplWebCtdia, "
				+ "cIndcdAcssoTotDtdor) VALUES (70, 7, 'RELATORIOS', 1, TRUE), (71, 7, 'SEM ACESSO', 1, FALSE)");
		jdbc.update("INSERT INTO perfil.tPrfilFundoWebCtdia (cPrfilAcssoWebCtdia, cEmprWebCtdia, cFundoInvesWebCtdia, "
				+ "cDtdorFundoWebCtdia, cOperdWebCtdia) VALUES (70, 7, 11, 0, 0)");
		// tax classes, F1's controlling shareholder (the manager's group), losses to offset (CT1's expired)
		jdbc.update("INSERT INTO webproprietaria.COT_COMPENSACAO_IR (CD_COMPENSACAO_IR, DS_COMPENSACAO_IR, DS_COMPENSACAO_IR_ABREV) "
				+ "VALUES ('LP', 'Fundos de longo prazo', 'LONGO PRAZO'), ('CP', 'Fundos de curto prazo', 'CURTO PRAZO')");
		jdbc.update("INSERT INTO webproprietaria.COT_CONTROLE_ACIONARIO (CD_CONTROLE_ACIONARIO, CD_CLIENTE) VALUES ('CA1', 'GES1')");
		jdbc.update("UPDATE webproprietaria.COT_FUNDO SET CD_COMPENSACAO_IR = 'LP', CD_CONTROLE_ACIONARIO = 'CA1' WHERE CD_FUNDO = 'F1'");
		// CT2's loss is still open on the report days the tests use, while CT1's limit has already
		// passed. That is why only CT2 appears in the loss reports.
		jdbc.update("INSERT INTO webproprietaria.COT_PERDA_COMPENSAR (CD_COTISTA, CD_FUNDO, DT_LIMITE, VL_COMPENSAR) VALUES "
				+ "('CT2', 'F1', DATE '2025-12-31', 120.00), ('CT1', 'F1', DATE '2023-12-31', 50.00)");
		// The holiday removes one weekday from January's business-day count in the average-balance
		// test.
		jdbc.update("INSERT INTO webproprietaria.TBL_BA_FERIADOS (DT_FERIADO, ID_LOCAL, DS_MOTIVO, ID_TIPO) VALUES (DATE '2024-01-01', 1, 'Confraternizacao Universal', '1')");
	}

	/**
	 * No instances; only the static members are used.
	 */
	private ContextoRelatorio() {
	}

	/**
	 * Besides returning the bean, any call forces this class's static initialization, which is why
	 * tests call it from their own static blocks.
	 */
	static Object bean(String id) {
		return CONTEXTO.getBean(id);
	}
}
