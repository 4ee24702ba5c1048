package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ISwapAntecipacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.SwapImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Import DAO of the swap anticipation file (boleta AS); shares the swap staging procedure with the new operation file.
 *
 * @see ISwapAntecipacaoImportacaoDAO
 */
public class SwapAntecipacaoImportacaoDAOImpl extends AbstractImportacaoDAO<SwapImportacaoDTO> implements ISwapAntecipacaoImportacaoDAO {

	/**
	 * Stages each line with one call of the insert procedure; the first parameter is the import
	 * code, the others the fields of the line in the order of the types array.
	 */
	@Override
	public final void insereTemporaria(List<SwapImportacaoDTO> listDto, Integer codigoImportacao) {

		String sql = "EXEC [netbol].[pInscImpSwap] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

		// SQL types of the procedure parameters, in call order
		int[] types = { Types.INTEGER, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.DATE, Types.DATE, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.INTEGER, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
				Types.FLOAT, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.FLOAT, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
				Types.FLOAT, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.FLOAT, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
				Types.FLOAT, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.FLOAT, Types.INTEGER, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.NUMERIC,
				Types.NUMERIC, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.FLOAT, Types.VARCHAR, Types.DATE, Types.FLOAT,
				Types.VARCHAR, Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.DATE,
				Types.DATE, Types.DATE, Types.DATE, Types.DATE, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT,
				Types.FLOAT, Types.FLOAT };

		for (SwapImportacaoDTO dto : listDto) {
			getJdbcTemplate().update(sql, new Object[] { codigoImportacao, dto.getDsStatusImportacao(), dto.getDtMovimento(), dto.getCdCliente(),
					dto.getCdOperacaoSwap(), dto.getVlBruto(), dto.getCdOperacaoRf(), dto.getDtPartida(),
					dto.getDtInicioValorizacao(), dto.getDtVencimento(), dto.getCdMoeda(), dto.getCdCorretora(),
					dto.getIcGarantia(), dto.getIcLiquidacaoFinanceira(), dto.getCdContraparte(), dto.getCdLocalCustodia(),
					dto.getIcHedge(), dto.getCodclr(), dto.getCodtlf(), dto.getIddirCdPassivo(),
					dto.getDdDefasagemCmPassivo(), dto.getIcTaxaCdiPassivo(), dto.getPcIndexadorPassivo(), dto.getIcIndicePassivo(),
					dto.getPcTaxaPassivo(), dto.getDdBaseJurosPassivo(), dto.getIcJurosPassivo(), dto.getIcApropriacaoPassivo(),
					dto.getIcDiasPassivo(), dto.getSgMtmPassivo(), dto.getPcMtmPassivo(), dto.getIddirCdAtivo(),
					dto.getDdDefasagemCmAtivo(), dto.getIcTaxaCdiAtivo(), dto.getPcIndexadorAtivo(), dto.getIcIndiceAtivo(),
					dto.getPcTaxaAtivo(), dto.getDdBaseJurosAtivo(), dto.getIcJurosAtivo(), dto.getIcApropriacaoAtivo(),
					dto.getIcDiasAtivo(), dto.getSgMtmAtivo(), dto.getPcMtmAtivo(), dto.getIddirCdFloor(),
					dto.getDdDefasagemCmFloor(), dto.getIcTaxaCdiFloor(), dto.getPcIndexadorFloor(), dto.getIcIndiceFloor(),
					dto.getPcTaxaFloor(), dto.getDdBaseJurosFloor(), dto.getIcJurosFloor(), dto.getIcApropriacaoFloor(),
					dto.getIcDiasFloor(), dto.getSgMtmFloor(), dto.getPcMtmFloor(), dto.getIdConta(),
					dto.getNoComando(), dto.getCdContrato(), dto.getVlPremio(), dto.getVlSpotAtivo(),
					dto.getVlSpotPassivo(), dto.getIcMtmRf(), dto.getIcNegVenc(), dto.getDsObservacao(),
					dto.getDtFluxo1(), dto.getPcFluxo1(), dto.getEvtFluxo1(), dto.getDtFluxo2(),
					dto.getPcFluxo2(), dto.getEvtFluxo2(), dto.getDtFluxo3(), dto.getPcFluxo3(),
					dto.getEvtFluxo3(), dto.getDtFluxo4(), dto.getPcFluxo4(), dto.getEvtFluxo4(),
					dto.getDtFluxo5(), dto.getPcFluxo5(), dto.getEvtFluxo5(), dto.getDtFluxo6(),
					dto.getPcFluxo6(), dto.getEvtFluxo6(), dto.getDtFluxo7(), dto.getPcFluxo7(),
					dto.getEvtFluxo7(), dto.getDtFluxo8(), dto.getPcFluxo8(), dto.getEvtFluxo8(),
					dto.getDtFluxo9(), dto.getPcFluxo9(), dto.getEvtFluxo9(), dto.getDtFluxo10(),
					dto.getPcFluxo10(), dto.getEvtFluxo10(), dto.getDtFluxo11(), dto.getPcFluxo11(),
					dto.getEvtFluxo11(), dto.getDtFluxo12(), dto.getPcFluxo12(), dto.getEvtFluxo12(),
					dto.getDtFluxo13(), dto.getPcFluxo13(), dto.getEvtFluxo13(), dto.getDtFluxo14(),
					dto.getPcFluxo14(), dto.getEvtFluxo14(), dto.getDtFluxo15(), dto.getPcFluxo15(),
					dto.getEvtFluxo15(), dto.getDtReset1(), dto.getDtReset2(), dto.getDtReset3(),
					dto.getDtReset4(), dto.getDtReset5(), dto.getDtReset6(), dto.getDtReset7(),
					dto.getDtReset8(), dto.getDtReset9(), dto.getDtReset10(), dto.getDtReset11(),
					dto.getDtReset12(), dto.getDtReset13(), dto.getDtReset14(), dto.getDtReset15(),
					dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3(), dto.getIcCompraVenda(),
					dto.getNoContrato(), dto.getVlAntecAtivo(), dto.getVlAntecPassivo(), dto.getVlLiquido(),
					dto.getVlEmolumento(), dto.getVlIrrf() }, types);
		}
	}

	/**
	 * Reads the staged lines through the table function; the four arguments are import id, record
	 * id, period start and period end.
	 */
	@Override
	public final List<SwapImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
		final String sql = "SELECT DS_STATUS_IMPORTACAO, DT_MOVIMENTO, CD_CLIENTE, CD_OPERACAO_SWAP, VL_BRUTO, CD_OPERACAO_RF, DT_PARTIDA, DT_INICIO_VALORIZACAO, "
				+ "DT_VENCIMENTO, CD_MOEDA, CD_CORRETORA, IC_GARANTIA, IC_LIQUIDACAO_FINANCEIRA, CD_CONTRAPARTE, CD_LOCAL_CUSTODIA, IC_HEDGE, "
				+ "CODCLR, CODTLF, IDDIR_CD_PASSIVO, DD_DEFASAGEM_CM_PASSIVO, IC_TAXA_CDI_PASSIVO, PC_INDEXADOR_PASSIVO, IC_INDICE_PASSIVO, PC_TAXA_PASSIVO, "
				+ "DD_BASE_JUROS_PASSIVO, IC_JUROS_PASSIVO, IC_APROPRIACAO_PASSIVO, IC_DIAS_PASSIVO, SG_MTM_PASSIVO, PC_MTM_PASSIVO, IDDIR_CD_ATIVO, DD_DEFASAGEM_CM_ATIVO, "
				+ "IC_TAXA_CDI_ATIVO, PC_INDEXADOR_ATIVO, IC_INDICE_ATIVO, PC_TAXA_ATIVO, DD_BASE_JUROS_ATIVO, IC_JUROS_ATIVO, IC_APROPRIACAO_ATIVO, IC_DIAS_ATIVO, "
				+ "SG_MTM_ATIVO, PC_MTM_ATIVO, IDDIR_CD_FLOOR, DD_DEFASAGEM_CM_FLOOR, IC_TAXA_CDI_FLOOR, PC_INDEXADOR_FLOOR, IC_INDICE_FLOOR, PC_TAXA_FLOOR, "
				+ "DD_BASE_JUROS_FLOOR, IC_JUROS_FLOOR, IC_APROPRIACAO_FLOOR, IC_DIAS_FLOOR, SG_MTM_FLOOR, PC_MTM_FLOOR, ID_CONTA, NO_COMANDO, "
				+ "CD_CONTRATO, VL_PREMIO, VL_SPOT_ATIVO, VL_SPOT_PASSIVO, IC_MTM_RF, IC_NEG_VENC, DS_OBSERVACAO, DT_FLUXO1, "
				+ "PC_FLUXO1, EVT_FLUXO1, DT_FLUXO2, PC_FLUXO2, EVT_FLUXO2, DT_FLUXO3, PC_FLUXO3, EVT_FLUXO3, "
				+ "DT_FLUXO4, PC_FLUXO4, EVT_FLUXO4, DT_FLUXO5, PC_FLUXO5, EVT_FLUXO5, DT_FLUXO6, PC_FLUXO6, "
				+ "EVT_FLUXO6, DT_FLUXO7, PC_FLUXO7, EVT_FLUXO7, DT_FLUXO8, PC_FLUXO8, EVT_FLUXO8, DT_FLUXO9, "
				+ "PC_FLUXO9, EVT_FLUXO9, DT_FLUXO10, PC_FLUXO10, EVT_FLUXO10, DT_FLUXO11, PC_FLUXO11, EVT_FLUXO11, "
				+ "DT_FLUXO12, PC_FLUXO12, EVT_FLUXO12, DT_FLUXO13, PC_FLUXO13, EVT_FLUXO13, DT_FLUXO14, PC_FLUXO14, "
				+ "EVT_FLUXO14, DT_FLUXO15, PC_FLUXO15, EVT_FLUXO15, DT_RESET1, DT_RESET2, DT_RESET3, DT_RESET4, "
				+ "DT_RESET5, DT_RESET6, DT_RESET7, DT_RESET8, DT_RESET9, DT_RESET10, DT_RESET11, DT_RESET12, "
				+ "DT_RESET13, DT_RESET14, DT_RESET15, AUTORIZADOR1, AUTORIZADOR2, AUTORIZADOR3, IC_COMPRA_VENDA, NO_CONTRATO, "
				+ "VL_ANTEC_ATIVO, VL_ANTEC_PASSIVO, VL_LIQUIDO, VL_EMOLUMENTO, VL_IRRF "
				+ "FROM [netbol].[fPsqsaImpSwap](?,?,?,?)";

		return getJdbcTemplate().query(sql,
				new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
				new RowMapper() {
					public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
						SwapImportacaoDTO dto = new SwapImportacaoDTO();
						dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
						dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
						dto.setCdCliente(rs.getString("CD_CLIENTE"));
						dto.setCdOperacaoSwap(rs.getString("CD_OPERACAO_SWAP"));
						dto.setVlBruto(rs.getDouble("VL_BRUTO"));
						dto.setCdOperacaoRf(rs.getString("CD_OPERACAO_RF"));
						dto.setDtPartida(rs.getDate("DT_PARTIDA"));
						dto.setDtInicioValorizacao(rs.getDate("DT_INICIO_VALORIZACAO"));
						dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
						dto.setCdMoeda(rs.getString("CD_MOEDA"));
						dto.setCdCorretora(rs.getString("CD_CORRETORA"));
						dto.setIcGarantia(rs.getString("IC_GARANTIA"));
						dto.setIcLiquidacaoFinanceira(rs.getString("IC_LIQUIDACAO_FINANCEIRA"));
						dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
						dto.setCdLocalCustodia(rs.getString("CD_LOCAL_CUSTODIA"));
						dto.setIcHedge(rs.getString("IC_HEDGE"));
						dto.setCodclr(rs.getString("CODCLR"));
						dto.setCodtlf(rs.getInt("CODTLF"));
						dto.setIddirCdPassivo(rs.getString("IDDIR_CD_PASSIVO"));
						dto.setDdDefasagemCmPassivo(rs.getInt("DD_DEFASAGEM_CM_PASSIVO"));
						dto.setIcTaxaCdiPassivo(rs.getString("IC_TAXA_CDI_PASSIVO"));
						dto.setPcIndexadorPassivo(rs.getDouble("PC_INDEXADOR_PASSIVO"));
						dto.setIcIndicePassivo(rs.getString("IC_INDICE_PASSIVO"));
						dto.setPcTaxaPassivo(rs.getDouble("PC_TAXA_PASSIVO"));
						dto.setDdBaseJurosPassivo(rs.getInt("DD_BASE_JUROS_PASSIVO"));
						dto.setIcJurosPassivo(rs.getString("IC_JUROS_PASSIVO"));
						dto.setIcApropriacaoPassivo(rs.getString("IC_APROPRIACAO_PASSIVO"));
						dto.setIcDiasPassivo(rs.getString("IC_DIAS_PASSIVO"));
						dto.setSgMtmPassivo(rs.getString("SG_MTM_PASSIVO"));
						dto.setPcMtmPassivo(rs.getDouble("PC_MTM_PASSIVO"));
						dto.setIddirCdAtivo(rs.getString("IDDIR_CD_ATIVO"));
						dto.setDdDefasagemCmAtivo(rs.getInt("DD_DEFASAGEM_CM_ATIVO"));
						dto.setIcTaxaCdiAtivo(rs.getString("IC_TAXA_CDI_ATIVO"));
						dto.setPcIndexadorAtivo(rs.getDouble("PC_INDEXADOR_ATIVO"));
						dto.setIcIndiceAtivo(rs.getString("IC_INDICE_ATIVO"));
						dto.setPcTaxaAtivo(rs.getDouble("PC_TAXA_ATIVO"));
						dto.setDdBaseJurosAtivo(rs.getInt("DD_BASE_JUROS_ATIVO"));
						dto.setIcJurosAtivo(rs.getString("IC_JUROS_ATIVO"));
						dto.setIcApropriacaoAtivo(rs.getString("IC_APROPRIACAO_ATIVO"));
						dto.setIcDiasAtivo(rs.getString("IC_DIAS_ATIVO"));
						dto.setSgMtmAtivo(rs.getString("SG_MTM_ATIVO"));
						dto.setPcMtmAtivo(rs.getDouble("PC_MTM_ATIVO"));
						dto.setIddirCdFloor(rs.getString("IDDIR_CD_FLOOR"));
						dto.setDdDefasagemCmFloor(rs.getInt("DD_DEFASAGEM_CM_FLOOR"));
						dto.setIcTaxaCdiFloor(rs.getString("IC_TAXA_CDI_FLOOR"));
						dto.setPcIndexadorFloor(rs.getDouble("PC_INDEXADOR_FLOOR"));
						dto.setIcIndiceFloor(rs.getString("IC_INDICE_FLOOR"));
						dto.setPcTaxaFloor(rs.getDouble("PC_TAXA_FLOOR"));
						dto.setDdBaseJurosFloor(rs.getInt("DD_BASE_JUROS_FLOOR"));
						dto.setIcJurosFloor(rs.getString("IC_JUROS_FLOOR"));
						dto.setIcApropriacaoFloor(rs.getString("IC_APROPRIACAO_FLOOR"));
						dto.setIcDiasFloor(rs.getString("IC_DIAS_FLOOR"));
						dto.setSgMtmFloor(rs.getString("SG_MTM_FLOOR"));
						dto.setPcMtmFloor(rs.getDouble("PC_MTM_FLOOR"));
						dto.setIdConta(rs.getInt("ID_CONTA"));
						dto.setNoComando(rs.getDouble("NO_COMANDO"));
						dto.setCdContrato(rs.getString("CD_CONTRATO"));
						dto.setVlPremio(rs.getDouble("VL_PREMIO"));
						dto.setVlSpotAtivo(rs.getBigDecimal("VL_SPOT_ATIVO"));
						dto.setVlSpotPassivo(rs.getBigDecimal("VL_SPOT_PASSIVO"));
						dto.setIcMtmRf(rs.getString("IC_MTM_RF"));
						dto.setIcNegVenc(rs.getString("IC_NEG_VENC"));
						dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
						dto.setDtFluxo1(rs.getDate("DT_FLUXO1"));
						dto.setPcFluxo1(rs.getDouble("PC_FLUXO1"));
						dto.setEvtFluxo1(rs.getString("EVT_FLUXO1"));
						dto.setDtFluxo2(rs.getDate("DT_FLUXO2"));
						dto.setPcFluxo2(rs.getDouble("PC_FLUXO2"));
						dto.setEvtFluxo2(rs.getString("EVT_FLUXO2"));
						dto.setDtFluxo3(rs.getDate("DT_FLUXO3"));
						dto.setPcFluxo3(rs.getDouble("PC_FLUXO3"));
						dto.setEvtFluxo3(rs.getString("EVT_FLUXO3"));
						dto.setDtFluxo4(rs.getDate("DT_FLUXO4"));
						dto.setPcFluxo4(rs.getDouble("PC_FLUXO4"));
						dto.setEvtFluxo4(rs.getString("EVT_FLUXO4"));
						dto.setDtFluxo5(rs.getDate("DT_FLUXO5"));
						dto.setPcFluxo5(rs.getDouble("PC_FLUXO5"));
						dto.setEvtFluxo5(rs.getString("EVT_FLUXO5"));
						dto.setDtFluxo6(rs.getDate("DT_FLUXO6"));
						dto.setPcFluxo6(rs.getDouble("PC_FLUXO6"));
						dto.setEvtFluxo6(rs.getString("EVT_FLUXO6"));
						dto.setDtFluxo7(rs.getDate("DT_FLUXO7"));
						dto.setPcFluxo7(rs.getDouble("PC_FLUXO7"));
						dto.setEvtFluxo7(rs.getString("EVT_FLUXO7"));
						dto.setDtFluxo8(rs.getDate("DT_FLUXO8"));
						dto.setPcFluxo8(rs.getDouble("PC_FLUXO8"));
						dto.setEvtFluxo8(rs.getString("EVT_FLUXO8"));
						dto.setDtFluxo9(rs.getDate("DT_FLUXO9"));
						dto.setPcFluxo9(rs.getDouble("PC_FLUXO9"));
						dto.setEvtFluxo9(rs.getString("EVT_FLUXO9"));
						dto.setDtFluxo10(rs.getDate("DT_FLUXO10"));
						dto.setPcFluxo10(rs.getDouble("PC_FLUXO10"));
						dto.setEvtFluxo10(rs.getString("EVT_FLUXO10"));
						dto.setDtFluxo11(rs.getDate("DT_FLUXO11"));
						dto.setPcFluxo11(rs.getDouble("PC_FLUXO11"));
						dto.setEvtFluxo11(rs.getString("EVT_FLUXO11"));
						dto.setDtFluxo12(rs.getDate("DT_FLUXO12"));
						dto.setPcFluxo12(rs.getDouble("PC_FLUXO12"));
						dto.setEvtFluxo12(rs.getString("EVT_FLUXO12"));
						dto.setDtFluxo13(rs.getDate("DT_FLUXO13"));
						dto.setPcFluxo13(rs.getDouble("PC_FLUXO13"));
						dto.setEvtFluxo13(rs.getString("EVT_FLUXO13"));
						dto.setDtFluxo14(rs.getDate("DT_FLUXO14"));
						dto.setPcFluxo14(rs.getDouble("PC_FLUXO14"));
						dto.setEvtFluxo14(rs.getString("EVT_FLUXO14"));
						dto.setDtFluxo15(rs.getDate("DT_FLUXO15"));
						dto.setPcFluxo15(rs.getDouble("PC_FLUXO15"));
						dto.setEvtFluxo15(rs.getString("EVT_FLUXO15"));
						dto.setDtReset1(rs.getDate("DT_RESET1"));
						dto.setDtReset2(rs.getDate("DT_RESET2"));
						dto.setDtReset3(rs.getDate("DT_RESET3"));
						dto.setDtReset4(rs.getDate("DT_RESET4"));
						dto.setDtReset5(rs.getDate("DT_RESET5"));
						dto.setDtReset6(rs.getDate("DT_RESET6"));
						dto.setDtReset7(rs.getDate("DT_RESET7"));
						dto.setDtReset8(rs.getDate("DT_RESET8"));
						dto.setDtReset9(rs.getDate("DT_RESET9"));
						dto.setDtReset10(rs.getDate("DT_RESET10"));
						dto.setDtReset11(rs.getDate("DT_RESET11"));
						dto.setDtReset12(rs.getDate("DT_RESET12"));
						dto.setDtReset13(rs.getDate("DT_RESET13"));
						dto.setDtReset14(rs.getDate("DT_RESET14"));
						dto.setDtReset15(rs.getDate("DT_RESET15"));
						dto.setAutorizador1(rs.getString("AUTORIZADOR1"));
						dto.setAutorizador2(rs.getString("AUTORIZADOR2"));
						dto.setAutorizador3(rs.getString("AUTORIZADOR3"));
						dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
						dto.setNoContrato(rs.getDouble("NO_CONTRATO"));
						dto.setVlAntecAtivo(rs.getDouble("VL_ANTEC_ATIVO"));
						dto.setVlAntecPassivo(rs.getDouble("VL_ANTEC_PASSIVO"));
						dto.setVlLiquido(rs.getDouble("VL_LIQUIDO"));
						dto.setVlEmolumento(rs.getDouble("VL_EMOLUMENTO"));
						dto.setVlIrrf(rs.getDouble("VL_IRRF"));
						return dto;
					}
				});
	}
}
