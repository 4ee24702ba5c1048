/*
 * Stages the lines of a forward national securities import through a stored procedure and reads
 * them back through a table-valued function, both run on the JdbcTemplate inherited from the
 * abstract import DAO. insereTemporaria turns each DTO into one procedure call whose 89 positional
 * parameters are the import code followed by 88 DTO fields. obterImportacao passes four filter
 * values to the function and maps every returned row to a new DTO. The write side works by
 * position, so the placeholder list, the types array and the argument array must stay aligned
 * entry for entry, while the read side looks columns up by name. Neither method keeps state of its
 * own between calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosNacionaisTermoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisTermoImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Import DAO of the forward national securities file (boleta RF).
 *
 * @see ITitulosNacionaisTermoImportacaoDAO
 */
public class TitulosNacionaisTermoImportacaoDAOImpl extends AbstractImportacaoDAO<TitulosNacionaisTermoImportacaoDTO> implements ITitulosNacionaisTermoImportacaoDAO {

	/**
	 * Stages each line with one call of the insert procedure; the first parameter is the import
	 * code, the others the fields of the line in the order of the types array.
	 */
	@Override
	public final void insereTemporaria(List<TitulosNacionaisTermoImportacaoDTO> listDto, Integer codigoImportacao) {

		// Each placeholder is filled by position from the argument array below, so adding or
		// removing a field means changing the placeholders, the types array and the argument list
		// together; the compiler does not catch a count mismatch between them.
		String sql = "EXEC [netbol].[pInscImpTitNacTermo] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

		// SQL types of the procedure parameters, in call order
		int[] types = { Types.INTEGER, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.DATE, Types.INTEGER, Types.VARCHAR, Types.INTEGER, Types.VARCHAR,
				Types.INTEGER, Types.VARCHAR, Types.FLOAT, Types.DATE, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT,
				Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT,
				Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT,
				Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT,
				Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT, Types.DATE, Types.FLOAT,
				Types.DATE, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };

		// Lines are sent one call at a time, in list order, and an empty list sends nothing. An
		// exception thrown by update is not caught here, so the loop stops at the first line the
		// database rejects, after the earlier lines have already been executed.
		for (TitulosNacionaisTermoImportacaoDTO dto : listDto) {
			// The 89 values and the 89 types pair up by index. For example, the 39th value,
			// getCodtlf, is bound as INTEGER, and the 57th and 58th, getDtEscalonado1 and
			// getPcEscalonado1, are bound as DATE and FLOAT. The escalonado pairs keep alternating
			// DATE and FLOAT through the fifteenth pair, and the three autorizador values close
			// the list as VARCHAR. Passing the types explicitly lets a null DTO field be bound
			// with a known SQL type.
			getJdbcTemplate().update(sql, new Object[] { codigoImportacao, dto.getDsStatusImportacao(), dto.getDtMovimento(), dto.getCdCliente(),
					dto.getCdPapel(), dto.getCdTipoPapel(), dto.getCdEmissor(), dto.getCdLastro(),
					dto.getCodativo(), dto.getCdIndexador(), dto.getPcIndexador(), dto.getPcJurosEmissao(),
					dto.getIcTaxaCdiIndexador(), dto.getCdMoeda(), dto.getIcForcaCalculoPadronizado(), dto.getDtEmissao(),
					dto.getDtVencimento(), dto.getPuEmissao(), dto.getIcAtivoPassivo(), dto.getSgTipoCaixa(),
					dto.getCdPracaNegociacao(), dto.getPuPapel(), dto.getQtPapeis(), dto.getVlBruto(),
					dto.getSgMtm(), dto.getPcMtm(), dto.getCdContraparte(), dto.getDsContato(),
					dto.getVlIrrf(), dto.getVlIof(), dto.getVlLiquido(), dto.getIcCompraVenda(),
					dto.getCdOperacaoVendida(), dto.getCdOperacao(), dto.getCodclr(), dto.getCodlcc(),
					dto.getCdPrioridade(), dto.getHrPartida(), dto.getCodtlf(), dto.getCdSubseg(),
					dto.getIdConta(), dto.getCdOptermo(), dto.getSgTipoleilao(), dto.getCdTpface(),
					dto.getVlFace(), dto.getDtLiquidacao(), dto.getIcNegVenc(), dto.getPuVencimento(),
					dto.getCdCondicaoResgate(), dto.getDtDataLiquidez(), dto.getSgMetodAloc(), dto.getCdAgencia(),
					dto.getDsRating(), dto.getIcTipoMovimento(), dto.getNoComando(), dto.getDsObservacao(),
					dto.getDtEscalonado1(), dto.getPcEscalonado1(), dto.getDtEscalonado2(), dto.getPcEscalonado2(),
					dto.getDtEscalonado3(), dto.getPcEscalonado3(), dto.getDtEscalonado4(), dto.getPcEscalonado4(),
					dto.getDtEscalonado5(), dto.getPcEscalonado5(), dto.getDtEscalonado6(), dto.getPcEscalonado6(),
					dto.getDtEscalonado7(), dto.getPcEscalonado7(), dto.getDtEscalonado8(), dto.getPcEscalonado8(),
					dto.getDtEscalonado9(), dto.getPcEscalonado9(), dto.getDtEscalonado10(), dto.getPcEscalonado10(),
					dto.getDtEscalonado11(), dto.getPcEscalonado11(), dto.getDtEscalonado12(), dto.getPcEscalonado12(),
					dto.getDtEscalonado13(), dto.getPcEscalonado13(), dto.getDtEscalonado14(), dto.getPcEscalonado14(),
					dto.getDtEscalonado15(), dto.getPcEscalonado15(), dto.getAutorizador1(), dto.getAutorizador2(),
					dto.getAutorizador3() }, types);
		}
	}

	/**
	 * Reads the staged lines through the table function; the four arguments are import id, record
	 * id, period start and period end.
	 */
	@Override
	public final List<TitulosNacionaisTermoImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
		// The mapper reads exactly these column labels, and the import code is not among them, so
		// the mapper sets no import code on the DTOs it builds.
		final String sql = "SELECT DS_STATUS_IMPORTACAO, DT_MOVIMENTO, CD_CLIENTE, CD_PAPEL, CD_TIPO_PAPEL, CD_EMISSOR, CD_LASTRO, CODATIVO, "
				+ "CD_INDEXADOR, PC_INDEXADOR, PC_JUROS_EMISSAO, IC_TAXA_CDI_INDEXADOR, CD_MOEDA, IC_FORCA_CALCULO_PADRONIZADO, DT_EMISSAO, DT_VENCIMENTO, "
				+ "PU_EMISSAO, IC_ATIVO_PASSIVO, SG_TIPO_CAIXA, CD_PRACA_NEGOCIACAO, PU_PAPEL, QT_PAPEIS, VL_BRUTO, SG_MTM, "
				+ "PC_MTM, CD_CONTRAPARTE, DS_CONTATO, VL_IRRF, VL_IOF, VL_LIQUIDO, IC_COMPRA_VENDA, CD_OPERACAO_VENDIDA, "
				+ "CD_OPERACAO, CODCLR, CODLCC, CD_PRIORIDADE, HR_PARTIDA, CODTLF, CD_SUBSEG, ID_CONTA, "
				+ "CD_OPTERMO, SG_TIPOLEILAO, CD_TPFACE, VL_FACE, DT_LIQUIDACAO, IC_NEG_VENC, PU_VENCIMENTO, CD_CONDICAO_RESGATE, "
				+ "DT_DATA_LIQUIDEZ, SG_METOD_ALOC, CD_AGENCIA, DS_RATING, IC_TIPO_MOVIMENTO, NO_COMANDO, DS_OBSERVACAO, DT_ESCALONADO1, "
				+ "PC_ESCALONADO1, DT_ESCALONADO2, PC_ESCALONADO2, DT_ESCALONADO3, PC_ESCALONADO3, DT_ESCALONADO4, PC_ESCALONADO4, DT_ESCALONADO5, "
				+ "PC_ESCALONADO5, DT_ESCALONADO6, PC_ESCALONADO6, DT_ESCALONADO7, PC_ESCALONADO7, DT_ESCALONADO8, PC_ESCALONADO8, DT_ESCALONADO9, "
				+ "PC_ESCALONADO9, DT_ESCALONADO10, PC_ESCALONADO10, DT_ESCALONADO11, PC_ESCALONADO11, DT_ESCALONADO12, PC_ESCALONADO12, DT_ESCALONADO13, "
				+ "PC_ESCALONADO13, DT_ESCALONADO14, PC_ESCALONADO14, DT_ESCALONADO15, PC_ESCALONADO15, AUTORIZADOR1, AUTORIZADOR2, AUTORIZADOR3 "
				+ "FROM [netbol].[fPsqsaImpTitNacTermo](?,?,?,?)";

		// Unlike the insert, no SQL types are passed here, so each filter value is bound according
		// to its Java type; a null filter throws a NullPointerException before the query runs.
		return getJdbcTemplate().query(sql,
				new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
				new RowMapper() {
					// Called once per result row, building a fresh DTO each time, so the returned
					// list holds one DTO per row the function returned, and an empty result gives
					// an empty list.
					public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
						TitulosNacionaisTermoImportacaoDTO dto = new TitulosNacionaisTermoImportacaoDTO();
						// Columns are read by label, so renaming a column in the SELECT list means
						// renaming it here as well, or the read fails with an SQLException.
						dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
						dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
						dto.setCdCliente(rs.getString("CD_CLIENTE"));
						dto.setCdPapel(rs.getString("CD_PAPEL"));
						dto.setCdTipoPapel(rs.getString("CD_TIPO_PAPEL"));
						dto.setCdEmissor(rs.getString("CD_EMISSOR"));
						dto.setCdLastro(rs.getString("CD_LASTRO"));
						dto.setCodativo(rs.getString("CODATIVO"));
						dto.setCdIndexador(rs.getString("CD_INDEXADOR"));
						// getDouble returns 0.0 for an SQL NULL, so an empty PC_INDEXADOR reaches
						// the DTO as 0.0 rather than null; the same holds for every getDouble and
						// getInt read below.
						dto.setPcIndexador(rs.getDouble("PC_INDEXADOR"));
						dto.setPcJurosEmissao(rs.getDouble("PC_JUROS_EMISSAO"));
						dto.setIcTaxaCdiIndexador(rs.getString("IC_TAXA_CDI_INDEXADOR"));
						dto.setCdMoeda(rs.getString("CD_MOEDA"));
						dto.setIcForcaCalculoPadronizado(rs.getString("IC_FORCA_CALCULO_PADRONIZADO"));
						dto.setDtEmissao(rs.getDate("DT_EMISSAO"));
						dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
						dto.setPuEmissao(rs.getDouble("PU_EMISSAO"));
						dto.setIcAtivoPassivo(rs.getString("IC_ATIVO_PASSIVO"));
						dto.setSgTipoCaixa(rs.getString("SG_TIPO_CAIXA"));
						dto.setCdPracaNegociacao(rs.getString("CD_PRACA_NEGOCIACAO"));
						dto.setPuPapel(rs.getDouble("PU_PAPEL"));
						dto.setQtPapeis(rs.getDouble("QT_PAPEIS"));
						dto.setVlBruto(rs.getDouble("VL_BRUTO"));
						dto.setSgMtm(rs.getString("SG_MTM"));
						dto.setPcMtm(rs.getDouble("PC_MTM"));
						dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
						dto.setDsContato(rs.getString("DS_CONTATO"));
						dto.setVlIrrf(rs.getDouble("VL_IRRF"));
						dto.setVlIof(rs.getDouble("VL_IOF"));
						dto.setVlLiquido(rs.getDouble("VL_LIQUIDO"));
						dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
						dto.setCdOperacaoVendida(rs.getString("CD_OPERACAO_VENDIDA"));
						dto.setCdOperacao(rs.getString("CD_OPERACAO"));
						dto.setCodclr(rs.getString("CODCLR"));
						dto.setCodlcc(rs.getString("CODLCC"));
						dto.setCdPrioridade(rs.getString("CD_PRIORIDADE"));
						// HR_PARTIDA is read with getDate, matching the DATE type this field is
						// bound with when staging.
						dto.setHrPartida(rs.getDate("HR_PARTIDA"));
						// CODTLF, ID_CONTA and SG_TIPOLEILAO are read as int, matching the INTEGER
						// binding each gets on insert; a NULL in any of them arrives as 0.
						dto.setCodtlf(rs.getInt("CODTLF"));
						dto.setCdSubseg(rs.getString("CD_SUBSEG"));
						dto.setIdConta(rs.getInt("ID_CONTA"));
						dto.setCdOptermo(rs.getString("CD_OPTERMO"));
						dto.setSgTipoleilao(rs.getInt("SG_TIPOLEILAO"));
						dto.setCdTpface(rs.getString("CD_TPFACE"));
						dto.setVlFace(rs.getDouble("VL_FACE"));
						dto.setDtLiquidacao(rs.getDate("DT_LIQUIDACAO"));
						dto.setIcNegVenc(rs.getString("IC_NEG_VENC"));
						dto.setPuVencimento(rs.getDouble("PU_VENCIMENTO"));
						dto.setCdCondicaoResgate(rs.getString("CD_CONDICAO_RESGATE"));
						dto.setDtDataLiquidez(rs.getDate("DT_DATA_LIQUIDEZ"));
						dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
						dto.setCdAgencia(rs.getString("CD_AGENCIA"));
						dto.setDsRating(rs.getString("DS_RATING"));
						dto.setIcTipoMovimento(rs.getString("IC_TIPO_MOVIMENTO"));
						// NO_COMANDO is read as a double, matching its FLOAT binding on insert.
						dto.setNoComando(rs.getDouble("NO_COMANDO"));
						dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
						// The fifteen escalonado date and percentage pairs follow in the order
						// they were staged; a missing date stays null, while a missing percentage
						// becomes 0.0.
						dto.setDtEscalonado1(rs.getDate("DT_ESCALONADO1"));
						dto.setPcEscalonado1(rs.getDouble("PC_ESCALONADO1"));
						dto.setDtEscalonado2(rs.getDate("DT_ESCALONADO2"));
						dto.setPcEscalonado2(rs.getDouble("PC_ESCALONADO2"));
						dto.setDtEscalonado3(rs.getDate("DT_ESCALONADO3"));
						dto.setPcEscalonado3(rs.getDouble("PC_ESCALONADO3"));
						dto.setDtEscalonado4(rs.getDate("DT_ESCALONADO4"));
						dto.setPcEscalonado4(rs.getDouble("PC_ESCALONADO4"));
						dto.setDtEscalonado5(rs.getDate("DT_ESCALONADO5"));
						dto.setPcEscalonado5(rs.getDouble("PC_ESCALONADO5"));
						dto.setDtEscalonado6(rs.getDate("DT_ESCALONADO6"));
						dto.setPcEscalonado6(rs.getDouble("PC_ESCALONADO6"));
						dto.setDtEscalonado7(rs.getDate("DT_ESCALONADO7"));
						dto.setPcEscalonado7(rs.getDouble("PC_ESCALONADO7"));
						dto.setDtEscalonado8(rs.getDate("DT_ESCALONADO8"));
						dto.setPcEscalonado8(rs.getDouble("PC_ESCALONADO8"));
						dto.setDtEscalonado9(rs.getDate("DT_ESCALONADO9"));
						dto.setPcEscalonado9(rs.getDouble("PC_ESCALONADO9"));
						dto.setDtEscalonado10(rs.getDate("DT_ESCALONADO10"));
						dto.setPcEscalonado10(rs.getDouble("PC_ESCALONADO10"));
						dto.setDtEscalonado11(rs.getDate("DT_ESCALONADO11"));
						dto.setPcEscalonado11(rs.getDouble("PC_ESCALONADO11"));
						dto.setDtEscalonado12(rs.getDate("DT_ESCALONADO12"));
						dto.setPcEscalonado12(rs.getDouble("PC_ESCALONADO12"));
						dto.setDtEscalonado13(rs.getDate("DT_ESCALONADO13"));
						dto.setPcEscalonado13(rs.getDouble("PC_ESCALONADO13"));
						dto.setDtEscalonado14(rs.getDate("DT_ESCALONADO14"));
						dto.setPcEscalonado14(rs.getDouble("PC_ESCALONADO14"));
						dto.setDtEscalonado15(rs.getDate("DT_ESCALONADO15"));
						dto.setPcEscalonado15(rs.getDouble("PC_ESCALONADO15"));
						// The three autorizador values close the row, mirroring the last three
						// VARCHAR parameters of the insert call.
						dto.setAutorizador1(rs.getString("AUTORIZADOR1"));
						dto.setAutorizador2(rs.getString("AUTORIZADOR2"));
						dto.setAutorizador3(rs.getString("AUTORIZADOR3"));
						// Each element of the list returned by the query is the object returned
						// here, so it must stay a TitulosNacionaisTermoImportacaoDTO for callers
						// that use the typed list.
						return dto;
					}
				});
	}
}
