/*
 * Stages and reads back the lines of a definitive national securities file. insereTemporaria runs
 * a stored procedure once per DTO, binding the import code and then the DTO fields with explicit
 * SQL types taken by position from a parallel array. obterImportacao reads the staged data from a
 * table-valued function selected by the four filter values and maps each row to a DTO by column
 * name. The read returns two columns, CD_BOLETA_IMPORTACAO and ID_MOVIMENTO, that have no insert
 * parameter. The class keeps no state beyond the inherited JdbcTemplate, and both methods are
 * final.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosNacionaisDefinitivosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisDefinitivosImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Import DAO of the definitive national securities file (boleta RA).
 *
 * @see ITitulosNacionaisDefinitivosImportacaoDAO
 */
public class TitulosNacionaisDefinitivosImportacaoDAOImpl extends AbstractImportacaoDAO<TitulosNacionaisDefinitivosImportacaoDTO> implements ITitulosNacionaisDefinitivosImportacaoDAO {

	/**
	 * Stages each line with one call of the insert procedure; the first parameter is the import
	 * code, the others the fields of the line in the order of the types array.
	 */
	@Override
	public final void insereTemporaria(List<TitulosNacionaisDefinitivosImportacaoDTO> listDto, Integer codigoImportacao) {

		// Each placeholder takes the value and the SQL type at the same position in the two arrays
		// below. Any change to the procedure signature has to be made in the string, the value
		// array and the types array together. A missing or extra entry in one of them shifts every
		// later parameter onto the wrong type.
		String sql = "EXEC [netbol].[pInscImpTitNacDef] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

		// SQL types of the procedure parameters, in call order
		int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.INTEGER, Types.VARCHAR,
				Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER,
				Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR,
				Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR,
				Types.INTEGER };

		// One procedure call per DTO, with no batching. An empty list makes no call. If one call
		// fails, the loop ends there and the earlier lines are already in the database.
		for (TitulosNacionaisDefinitivosImportacaoDTO dto : listDto) {
			// Both arrays hold 151 entries. The first is the method's codigoImportacao, and the
			// seventh, dto.getCdImportacao(), is a second INTEGER from the DTO itself. The fifteen
			// DtEscalonado dates fill positions 36 to 50 as DATE. The fifteen PcEscalonado values
			// fill 69 to 83 as FLOAT. The fifteen CdOperacao and QtPapeis pairs alternate VARCHAR
			// and FLOAT from 113 to 142. The last entry, IdNota at 151, is INTEGER.
			getJdbcTemplate().update(sql, new Object[] { codigoImportacao, dto.getCdCetipSelicParte(), dto.getCdCliente(), dto.getCdContraparte(),
					dto.getCdContraparteCetipSelic(), dto.getCdEmissor(), dto.getCdImportacao(), dto.getCdIndexador(),
					dto.getCdIsin(), dto.getCdLastro(), dto.getCdMoeda(), dto.getCdOperacao(),
					dto.getCdOperacaoVendida(), dto.getCdOptermo(), dto.getCdPapel(), dto.getCdPrioridade(),
					dto.getCdStatusImportacao(), dto.getCdStatusRegistro(), dto.getCdSubseg(), dto.getCdTipoPapel(),
					dto.getCdTpface(), dto.getCdTpop(), dto.getCdTpopmercado(), dto.getCodclr(),
					dto.getCodlcc(), dto.getCodtlf(), dto.getCdCondicaoResgate(), dto.getDtDataLiquidez(),
					dto.getCdAgencia(), dto.getDsContato(), dto.getDsObservacao(), dto.getDsRating(),
					dto.getDsStatusImportacao(), dto.getDtEmissao(), dto.getDtEmissaoAdelic(), dto.getDtEscalonado1(),
					dto.getDtEscalonado2(), dto.getDtEscalonado3(), dto.getDtEscalonado4(), dto.getDtEscalonado5(),
					dto.getDtEscalonado6(), dto.getDtEscalonado7(), dto.getDtEscalonado8(), dto.getDtEscalonado9(),
					dto.getDtEscalonado10(), dto.getDtEscalonado11(), dto.getDtEscalonado12(), dto.getDtEscalonado13(),
					dto.getDtEscalonado14(), dto.getDtEscalonado15(), dto.getDtLiquidacao(), dto.getDtMovimento(),
					dto.getDtVencimento(), dto.getDtVenctoAdelic(), dto.getHrPartida(), dto.getIcAtivoPassivo(),
					dto.getIcCompraVenda(), dto.getIcCompromissada(), dto.getIcForcaCalculoPadronizado(), dto.getIcNegVenc(),
					dto.getIcPuAberto(), dto.getIcTaxaCdiIndexador(), dto.getIcTipoMovimento(), dto.getIdConta(),
					dto.getIdMovimentoBoleta(), dto.getCdCustLiqFin(), dto.getNoComando(), dto.getNoComandoOriginal(),
					dto.getPcEscalonado1(), dto.getPcEscalonado2(), dto.getPcEscalonado3(), dto.getPcEscalonado4(),
					dto.getPcEscalonado5(), dto.getPcEscalonado6(), dto.getPcEscalonado7(), dto.getPcEscalonado8(),
					dto.getPcEscalonado9(), dto.getPcEscalonado10(), dto.getPcEscalonado11(), dto.getPcEscalonado12(),
					dto.getPcEscalonado13(), dto.getPcEscalonado14(), dto.getPcEscalonado15(), dto.getPcIndexador(),
					dto.getPcJurosEmissao(), dto.getPcMtm(), dto.getCdPracaLiquidacao(), dto.getCdPracaNegociacao(),
					dto.getCdPracaOrigem(), dto.getPrazo(), dto.getPuEmissao(), dto.getPuPapel(),
					dto.getPuVencimento(), dto.getPuVoltaAdelic(), dto.getQtPapeis(), dto.getCdRisco(),
					dto.getSgMetodAloc(), dto.getSgMtm(), dto.getSgTipoCaixa(), dto.getSgTipoleilao(),
					dto.getIcDayTrade(), dto.getIcTituloInternacional(), dto.getVlBruto(), dto.getVlFace(),
					dto.getVlIof(), dto.getVlIrrf(), dto.getVlLiquido(), dto.getVlPrevisto(),
					dto.getVlVoltaAdelic(), dto.getCdLivreNeg(), dto.getCdUnilateralidade(), dto.getCdPosNegociacao(),
					dto.getCdOperacao1(), dto.getQtPapeis1(), dto.getCdOperacao2(), dto.getQtPapeis2(),
					dto.getCdOperacao3(), dto.getQtPapeis3(), dto.getCdOperacao4(), dto.getQtPapeis4(),
					dto.getCdOperacao5(), dto.getQtPapeis5(), dto.getCdOperacao6(), dto.getQtPapeis6(),
					dto.getCdOperacao7(), dto.getQtPapeis7(), dto.getCdOperacao8(), dto.getQtPapeis8(),
					dto.getCdOperacao9(), dto.getQtPapeis9(), dto.getCdOperacao10(), dto.getQtPapeis10(),
					dto.getCdOperacao11(), dto.getQtPapeis11(), dto.getCdOperacao12(), dto.getQtPapeis12(),
					dto.getCdOperacao13(), dto.getQtPapeis13(), dto.getCdOperacao14(), dto.getQtPapeis14(),
					dto.getCdOperacao15(), dto.getQtPapeis15(), dto.getCodativo(), dto.getDsTlf(),
					dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3(), dto.getComandoInteger(),
					dto.getCodclrdesc(), dto.getCodlccdesc(), dto.getIdNota() }, types);
		}
	}

	/**
	 * Reads the staged lines through the table function; the four arguments are import id, record
	 * id, period start and period end.
	 */
	@Override
	public final List<TitulosNacionaisDefinitivosImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
		// The SELECT returns the staged fields without the import code, plus CD_BOLETA_IMPORTACAO
		// and ID_MOVIMENTO, which are only read. The columns are matched by name, so their order
		// here is free.
		final String sql = "SELECT CD_CETIP_SELIC_PARTE, CD_CLIENTE, CD_CONTRAPARTE, CD_CONTRAPARTE_CETIP_SELIC, CD_EMISSOR, CD_IMPORTACAO, CD_INDEXADOR, CD_ISIN, "
				+ "CD_LASTRO, CD_MOEDA, CD_OPERACAO, CD_OPERACAO_VENDIDA, CD_OPTERMO, CD_PAPEL, CD_PRIORIDADE, CD_STATUS_IMPORTACAO, "
				+ "CD_STATUS_REGISTRO, CD_SUBSEG, CD_TIPO_PAPEL, CD_TPFACE, CD_TPOP, CD_TPOPMERCADO, CODCLR, CODLCC, "
				+ "CODTLF, CD_CONDICAO_RESGATE, DT_DATA_LIQUIDEZ, CD_AGENCIA, DS_CONTATO, DS_OBSERVACAO, DS_RATING, DS_STATUS_IMPORTACAO, "
				+ "DT_EMISSAO, DT_EMISSAO_ADELIC, DT_ESCALONADO1, DT_ESCALONADO2, DT_ESCALONADO3, DT_ESCALONADO4, DT_ESCALONADO5, DT_ESCALONADO6, "
				+ "DT_ESCALONADO7, DT_ESCALONADO8, DT_ESCALONADO9, DT_ESCALONADO10, DT_ESCALONADO11, DT_ESCALONADO12, DT_ESCALONADO13, DT_ESCALONADO14, "
				+ "DT_ESCALONADO15, DT_LIQUIDACAO, DT_MOVIMENTO, DT_VENCIMENTO, DT_VENCTO_ADELIC, HR_PARTIDA, IC_ATIVO_PASSIVO, IC_COMPRA_VENDA, "
				+ "IC_COMPROMISSADA, IC_FORCA_CALCULO_PADRONIZADO, IC_NEG_VENC, IC_PU_ABERTO, IC_TAXA_CDI_INDEXADOR, IC_TIPO_MOVIMENTO, ID_CONTA, ID_MOVIMENTO_BOLETA, "
				+ "CD_CUST_LIQ_FIN, NO_COMANDO, NO_COMANDO_ORIGINAL, PC_ESCALONADO1, PC_ESCALONADO2, PC_ESCALONADO3, PC_ESCALONADO4, PC_ESCALONADO5, "
				+ "PC_ESCALONADO6, PC_ESCALONADO7, PC_ESCALONADO8, PC_ESCALONADO9, PC_ESCALONADO10, PC_ESCALONADO11, PC_ESCALONADO12, PC_ESCALONADO13, "
				+ "PC_ESCALONADO14, PC_ESCALONADO15, PC_INDEXADOR, PC_JUROS_EMISSAO, PC_MTM, CD_PRACA_LIQUIDACAO, CD_PRACA_NEGOCIACAO, CD_PRACA_ORIGEM, "
				+ "PRAZO, PU_EMISSAO, PU_PAPEL, PU_VENCIMENTO, PU_VOLTA_ADELIC, QT_PAPEIS, CD_RISCO, SG_METOD_ALOC, "
				+ "SG_MTM, SG_TIPO_CAIXA, SG_TIPOLEILAO, IC_DAY_TRADE, IC_TITULO_INTERNACIONAL, VL_BRUTO, VL_FACE, VL_IOF, "
				+ "VL_IRRF, VL_LIQUIDO, VL_PREVISTO, VL_VOLTA_ADELIC, CD_LIVRE_NEG, CD_UNILATERALIDADE, CD_POS_NEGOCIACAO, CD_OPERACAO1, "
				+ "QT_PAPEIS1, CD_OPERACAO2, QT_PAPEIS2, CD_OPERACAO3, QT_PAPEIS3, CD_OPERACAO4, QT_PAPEIS4, CD_OPERACAO5, "
				+ "QT_PAPEIS5, CD_OPERACAO6, QT_PAPEIS6, CD_OPERACAO7, QT_PAPEIS7, CD_OPERACAO8, QT_PAPEIS8, CD_OPERACAO9, "
				+ "QT_PAPEIS9, CD_OPERACAO10, QT_PAPEIS10, CD_OPERACAO11, QT_PAPEIS11, CD_OPERACAO12, QT_PAPEIS12, CD_OPERACAO13, "
				+ "QT_PAPEIS13, CD_OPERACAO14, QT_PAPEIS14, CD_OPERACAO15, QT_PAPEIS15, CODATIVO, CD_BOLETA_IMPORTACAO, ID_MOVIMENTO, "
				+ "DS_TLF, AUTORIZADOR1, AUTORIZADOR2, AUTORIZADOR3, COMANDO_INTEGER, CODCLRDESC, CODLCCDESC, ID_NOTA "
				+ "FROM [netbol].[fPsqsaImpTitNacDef](?,?,?,?)";

		// The filter values are bound without a types array, so JdbcTemplate infers each SQL type
		// from its Java value. The result is never null; no match gives an empty list.
		return getJdbcTemplate().query(sql,
				new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
				new RowMapper() {
					// Called once per result row, with rowNum unused. The raw RowMapper returns
					// Object, and the elements of the list returned are the DTOs built here.
					public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
						// A new DTO for each row, so no two results share an instance.
						TitulosNacionaisDefinitivosImportacaoDTO dto = new TitulosNacionaisDefinitivosImportacaoDTO();
						dto.setCdCetipSelicParte(rs.getString("CD_CETIP_SELIC_PARTE"));
						dto.setCdCliente(rs.getString("CD_CLIENTE"));
						dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
						dto.setCdContraparteCetipSelic(rs.getString("CD_CONTRAPARTE_CETIP_SELIC"));
						dto.setCdEmissor(rs.getString("CD_EMISSOR"));
						// CD_IMPORTACAO is read with getInt, so a NULL comes back as 0. It matches
						// the INTEGER bound at position 7 on insert.
						dto.setCdImportacao(rs.getInt("CD_IMPORTACAO"));
						dto.setCdIndexador(rs.getString("CD_INDEXADOR"));
						dto.setCdIsin(rs.getString("CD_ISIN"));
						dto.setCdLastro(rs.getString("CD_LASTRO"));
						dto.setCdMoeda(rs.getString("CD_MOEDA"));
						dto.setCdOperacao(rs.getString("CD_OPERACAO"));
						dto.setCdOperacaoVendida(rs.getString("CD_OPERACAO_VENDIDA"));
						dto.setCdOptermo(rs.getString("CD_OPTERMO"));
						dto.setCdPapel(rs.getString("CD_PAPEL"));
						dto.setCdPrioridade(rs.getString("CD_PRIORIDADE"));
						dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
						dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
						dto.setCdSubseg(rs.getString("CD_SUBSEG"));
						dto.setCdTipoPapel(rs.getString("CD_TIPO_PAPEL"));
						dto.setCdTpface(rs.getString("CD_TPFACE"));
						dto.setCdTpop(rs.getString("CD_TPOP"));
						dto.setCdTpopmercado(rs.getString("CD_TPOPMERCADO"));
						dto.setCodclr(rs.getString("CODCLR"));
						dto.setCodlcc(rs.getString("CODLCC"));
						// CODTLF is an int here and INTEGER at position 26 on insert.
						dto.setCodtlf(rs.getInt("CODTLF"));
						dto.setCdCondicaoResgate(rs.getString("CD_CONDICAO_RESGATE"));
						// getDate keeps NULL as null, so an empty date stays distinguishable from
						// a real one. Numeric getters turn NULL into 0.
						dto.setDtDataLiquidez(rs.getDate("DT_DATA_LIQUIDEZ"));
						dto.setCdAgencia(rs.getString("CD_AGENCIA"));
						dto.setDsContato(rs.getString("DS_CONTATO"));
						dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
						dto.setDsRating(rs.getString("DS_RATING"));
						dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
						dto.setDtEmissao(rs.getDate("DT_EMISSAO"));
						dto.setDtEmissaoAdelic(rs.getDate("DT_EMISSAO_ADELIC"));
						// The fifteen DtEscalonado dates come back in the same order as they are
						// staged.
						dto.setDtEscalonado1(rs.getDate("DT_ESCALONADO1"));
						dto.setDtEscalonado2(rs.getDate("DT_ESCALONADO2"));
						dto.setDtEscalonado3(rs.getDate("DT_ESCALONADO3"));
						dto.setDtEscalonado4(rs.getDate("DT_ESCALONADO4"));
						dto.setDtEscalonado5(rs.getDate("DT_ESCALONADO5"));
						dto.setDtEscalonado6(rs.getDate("DT_ESCALONADO6"));
						dto.setDtEscalonado7(rs.getDate("DT_ESCALONADO7"));
						dto.setDtEscalonado8(rs.getDate("DT_ESCALONADO8"));
						dto.setDtEscalonado9(rs.getDate("DT_ESCALONADO9"));
						dto.setDtEscalonado10(rs.getDate("DT_ESCALONADO10"));
						dto.setDtEscalonado11(rs.getDate("DT_ESCALONADO11"));
						dto.setDtEscalonado12(rs.getDate("DT_ESCALONADO12"));
						dto.setDtEscalonado13(rs.getDate("DT_ESCALONADO13"));
						dto.setDtEscalonado14(rs.getDate("DT_ESCALONADO14"));
						dto.setDtEscalonado15(rs.getDate("DT_ESCALONADO15"));
						dto.setDtLiquidacao(rs.getDate("DT_LIQUIDACAO"));
						dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
						dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
						dto.setDtVenctoAdelic(rs.getDate("DT_VENCTO_ADELIC"));
						// HR_PARTIDA is read with getDate. It is staged with the DATE type at
						// position 55.
						dto.setHrPartida(rs.getDate("HR_PARTIDA"));
						dto.setIcAtivoPassivo(rs.getString("IC_ATIVO_PASSIVO"));
						dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
						dto.setIcCompromissada(rs.getString("IC_COMPROMISSADA"));
						dto.setIcForcaCalculoPadronizado(rs.getString("IC_FORCA_CALCULO_PADRONIZADO"));
						dto.setIcNegVenc(rs.getString("IC_NEG_VENC"));
						dto.setIcPuAberto(rs.getString("IC_PU_ABERTO"));
						dto.setIcTaxaCdiIndexador(rs.getString("IC_TAXA_CDI_INDEXADOR"));
						dto.setIcTipoMovimento(rs.getString("IC_TIPO_MOVIMENTO"));
						// ID_CONTA and ID_MOVIMENTO_BOLETA are both ints, matching the INTEGER
						// types at positions 64 and 65.
						dto.setIdConta(rs.getInt("ID_CONTA"));
						dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
						dto.setCdCustLiqFin(rs.getString("CD_CUST_LIQ_FIN"));
						// NO_COMANDO and NO_COMANDO_ORIGINAL are doubles, staged as FLOAT at
						// positions 67 and 68.
						dto.setNoComando(rs.getDouble("NO_COMANDO"));
						dto.setNoComandoOriginal(rs.getDouble("NO_COMANDO_ORIGINAL"));
						// The fifteen PcEscalonado percentages go through getDouble, so a NULL
						// slot reads as 0.0 even though its paired date above reads as null.
						dto.setPcEscalonado1(rs.getDouble("PC_ESCALONADO1"));
						dto.setPcEscalonado2(rs.getDouble("PC_ESCALONADO2"));
						dto.setPcEscalonado3(rs.getDouble("PC_ESCALONADO3"));
						dto.setPcEscalonado4(rs.getDouble("PC_ESCALONADO4"));
						dto.setPcEscalonado5(rs.getDouble("PC_ESCALONADO5"));
						dto.setPcEscalonado6(rs.getDouble("PC_ESCALONADO6"));
						dto.setPcEscalonado7(rs.getDouble("PC_ESCALONADO7"));
						dto.setPcEscalonado8(rs.getDouble("PC_ESCALONADO8"));
						dto.setPcEscalonado9(rs.getDouble("PC_ESCALONADO9"));
						dto.setPcEscalonado10(rs.getDouble("PC_ESCALONADO10"));
						dto.setPcEscalonado11(rs.getDouble("PC_ESCALONADO11"));
						dto.setPcEscalonado12(rs.getDouble("PC_ESCALONADO12"));
						dto.setPcEscalonado13(rs.getDouble("PC_ESCALONADO13"));
						dto.setPcEscalonado14(rs.getDouble("PC_ESCALONADO14"));
						dto.setPcEscalonado15(rs.getDouble("PC_ESCALONADO15"));
						dto.setPcIndexador(rs.getDouble("PC_INDEXADOR"));
						dto.setPcJurosEmissao(rs.getDouble("PC_JUROS_EMISSAO"));
						dto.setPcMtm(rs.getDouble("PC_MTM"));
						dto.setCdPracaLiquidacao(rs.getString("CD_PRACA_LIQUIDACAO"));
						dto.setCdPracaNegociacao(rs.getString("CD_PRACA_NEGOCIACAO"));
						dto.setCdPracaOrigem(rs.getString("CD_PRACA_ORIGEM"));
						// PRAZO is the only int in this stretch. It is staged as INTEGER at
						// position 90, between the FLOAT and VARCHAR neighbours.
						dto.setPrazo(rs.getInt("PRAZO"));
						dto.setPuEmissao(rs.getDouble("PU_EMISSAO"));
						dto.setPuPapel(rs.getDouble("PU_PAPEL"));
						dto.setPuVencimento(rs.getDouble("PU_VENCIMENTO"));
						dto.setPuVoltaAdelic(rs.getDouble("PU_VOLTA_ADELIC"));
						dto.setQtPapeis(rs.getDouble("QT_PAPEIS"));
						dto.setCdRisco(rs.getString("CD_RISCO"));
						dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
						dto.setSgMtm(rs.getString("SG_MTM"));
						dto.setSgTipoCaixa(rs.getString("SG_TIPO_CAIXA"));
						// SG_TIPOLEILAO is read with getInt even though its siblings are strings.
						// It is bound as INTEGER at position 100, so a NULL here becomes 0.
						dto.setSgTipoleilao(rs.getInt("SG_TIPOLEILAO"));
						dto.setIcDayTrade(rs.getString("IC_DAY_TRADE"));
						dto.setIcTituloInternacional(rs.getString("IC_TITULO_INTERNACIONAL"));
						dto.setVlBruto(rs.getDouble("VL_BRUTO"));
						dto.setVlFace(rs.getDouble("VL_FACE"));
						dto.setVlIof(rs.getDouble("VL_IOF"));
						dto.setVlIrrf(rs.getDouble("VL_IRRF"));
						dto.setVlLiquido(rs.getDouble("VL_LIQUIDO"));
						dto.setVlPrevisto(rs.getDouble("VL_PREVISTO"));
						dto.setVlVoltaAdelic(rs.getDouble("VL_VOLTA_ADELIC"));
						dto.setCdLivreNeg(rs.getString("CD_LIVRE_NEG"));
						dto.setCdUnilateralidade(rs.getString("CD_UNILATERALIDADE"));
						dto.setCdPosNegociacao(rs.getString("CD_POS_NEGOCIACAO"));
						// The fifteen operation slots are read as a string code followed by a
						// double quantity. A slot whose columns are NULL gives a null code and a
						// quantity of 0.0.
						dto.setCdOperacao1(rs.getString("CD_OPERACAO1"));
						dto.setQtPapeis1(rs.getDouble("QT_PAPEIS1"));
						dto.setCdOperacao2(rs.getString("CD_OPERACAO2"));
						dto.setQtPapeis2(rs.getDouble("QT_PAPEIS2"));
						dto.setCdOperacao3(rs.getString("CD_OPERACAO3"));
						dto.setQtPapeis3(rs.getDouble("QT_PAPEIS3"));
						dto.setCdOperacao4(rs.getString("CD_OPERACAO4"));
						dto.setQtPapeis4(rs.getDouble("QT_PAPEIS4"));
						dto.setCdOperacao5(rs.getString("CD_OPERACAO5"));
						dto.setQtPapeis5(rs.getDouble("QT_PAPEIS5"));
						dto.setCdOperacao6(rs.getString("CD_OPERACAO6"));
						dto.setQtPapeis6(rs.getDouble("QT_PAPEIS6"));
						dto.setCdOperacao7(rs.getString("CD_OPERACAO7"));
						dto.setQtPapeis7(rs.getDouble("QT_PAPEIS7"));
						dto.setCdOperacao8(rs.getString("CD_OPERACAO8"));
						dto.setQtPapeis8(rs.getDouble("QT_PAPEIS8"));
						dto.setCdOperacao9(rs.getString("CD_OPERACAO9"));
						dto.setQtPapeis9(rs.getDouble("QT_PAPEIS9"));
						dto.setCdOperacao10(rs.getString("CD_OPERACAO10"));
						dto.setQtPapeis10(rs.getDouble("QT_PAPEIS10"));
						dto.setCdOperacao11(rs.getString("CD_OPERACAO11"));
						dto.setQtPapeis11(rs.getDouble("QT_PAPEIS11"));
						dto.setCdOperacao12(rs.getString("CD_OPERACAO12"));
						dto.setQtPapeis12(rs.getDouble("QT_PAPEIS12"));
						dto.setCdOperacao13(rs.getString("CD_OPERACAO13"));
						dto.setQtPapeis13(rs.getDouble("QT_PAPEIS13"));
						dto.setCdOperacao14(rs.getString("CD_OPERACAO14"));
						dto.setQtPapeis14(rs.getDouble("QT_PAPEIS14"));
						dto.setCdOperacao15(rs.getString("CD_OPERACAO15"));
						dto.setQtPapeis15(rs.getDouble("QT_PAPEIS15"));
						dto.setCodativo(rs.getString("CODATIVO"));
						// CD_BOLETA_IMPORTACAO and ID_MOVIMENTO have no insert parameter. They
						// come only from the function's result and are 0 when NULL.
						dto.setCdBoletaImportacao(rs.getInt("CD_BOLETA_IMPORTACAO"));
						dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
						dto.setDsTlf(rs.getString("DS_TLF"));
						dto.setAutorizador1(rs.getString("AUTORIZADOR1"));
						dto.setAutorizador2(rs.getString("AUTORIZADOR2"));
						dto.setAutorizador3(rs.getString("AUTORIZADOR3"));
						// COMANDO_INTEGER is an int here and INTEGER at position 148 on insert,
						// unlike NO_COMANDO, which travels as a double.
						dto.setComandoInteger(rs.getInt("COMANDO_INTEGER"));
						dto.setCodclrdesc(rs.getString("CODCLRDESC"));
						dto.setCodlccdesc(rs.getString("CODLCCDESC"));
						// ID_NOTA, the last INTEGER of the insert, closes the mapping, and the DTO
						// is returned as the list element for this row.
						dto.setIdNota(rs.getInt("ID_NOTA"));
						return dto;
					}
				});
	}
}
