/*
 * Sends each row of one import batch to a stored procedure with a long positional parameter list,
 * one call per row, and reads rows back from a table-valued function filtered by batch, id and
 * period. When a row's call fails, a replacement entry with the batch code, a fixed date, a "0"
 * client code and an error text is sent in its place. On read, the VALOR amount is returned
 * without its sign. Both methods use the inherited JdbcTemplate and keep nothing between calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ILancamentoManualImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.LancamentoManualImportacaoDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Typed on LancamentoManualImportacaoDTO so that insert and read exchange the same DTO class.
 */
public class LancamentoManualImportacaoDAOImpl extends AbstractImportacaoDAO<LancamentoManualImportacaoDTO> implements ILancamentoManualImportacaoDAO {

	@Override
	public final void insereTemporaria(List<LancamentoManualImportacaoDTO> listDto, Integer codigoImportacao) {
		// The placeholders line up by position with the argument arrays: batch code first, then
		// the DTO getters, and the three authorizers last.
		String sql = "EXEC [netbol].[pInscImpRectaDesp] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
    	// Each entry is the JDBC type of the argument at the same position. For example, position
    	// 2 (getDataliq) is DATE and position 20 (getDsStatusImportacao) is VARCHAR, which is
    	// where the fallback puts its error text. The placeholders, this array and both argument
    	// arrays must change together.
    	int[] types = new int[] { Types.INTEGER, Types.DATE, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.VARCHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.NUMERIC, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.CHAR, Types.DATE, Types.DATE, Types.DATE, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.NUMERIC, Types.FLOAT, Types.NUMERIC, Types.INTEGER, Types.NUMERIC, Types.NUMERIC, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.NUMERIC, Types.FLOAT, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.CHAR, Types.CHAR, Types.VARCHAR, Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };
		// An empty list makes no call. Rows already sent stay sent if a later row fails.
		for (LancamentoManualImportacaoDTO dto : listDto) {
			// The try wraps a single row, so a DTO whose values make the call fail is handled
			// without stopping the loop.
			try {
				this.getJdbcTemplate().update(sql, new Object[] { 
						codigoImportacao, 
						dto.getDataliq(),
						dto.getCodcli(),
						dto.getCdAtivo(),
						dto.getCdAtivoCc(),
						dto.getCdContraparte(),
						dto.getCdPraca(),
						dto.getCdPrioridade(),
						dto.getCdStatusImportacao(),
						dto.getCdStatusRegistro(),
						dto.getCdSubsegto(),
						dto.getCdUsuario(),
						dto.getCodativo(),
						dto.getCodclr(),
						dto.getCodDespRec(),
						dto.getCodmoeda(),
						dto.getCodtlf(),
						dto.getDatalanc(),
						dto.getDsObservacao(),
						dto.getDsStatusImportacao(),
						dto.getDsTipoLiqFin(),
						dto.getDtAtualizacao(),
						dto.getDtLancLiqparcial(),
						dto.getDtPendencia(),
						dto.getFlagAjuste(),
						dto.getFlagalt(),
						dto.getFlagdel(),
						dto.getFlagliq(),
						dto.getHistorico(),
						dto.getHistTraduzido(),
						dto.getHoraPartida(),
						dto.getIcCetip(),
						dto.getIcFlagProc(),
						dto.getIcFlagRetro(),
						dto.getIcIncideCpmf(),
						dto.getIcLogLiberado(),
						dto.getIcRecDesp(),
						dto.getIcSfb(),
						dto.getIcTaxaCdi(),
						dto.getIdConta(),
						dto.getIddirPc(),
						dto.getIdLogLiberado(),
						dto.getIdMovimentoBoleta(),
						dto.getIdPendencia(),
						dto.getIdReferencia(),
						dto.getIndexlanc(),
						dto.getLocalCetip(),
						dto.getNumdoc(),
						dto.getOrigem(),
						dto.getPrioridade(),
						dto.getQt(),
						dto.getRvcorCd(),
						dto.getSgLogLiberado(),
						dto.getSgMetodAloc(),
						dto.getTipo(),
						dto.getValor(),
						dto.getValoraux(),
						dto.getValorcalc(),
						dto.getVlMoedaCarteira(),
						dto.getNmFavorecido(),
						dto.getNmFavCnpjcpf(),
						dto.getNmFavBanco(),
						dto.getNmFavAgencia(),
						dto.getNmFavConta(),
						dto.getNmFavDv(),
						dto.getAutorizador1(),
						dto.getAutorizador2(),
						dto.getAutorizador3()}, 
						types);
			} catch (Exception e) {
				// The fallback sends the batch code, a fixed java.sql.Date in the getDataliq slot,
				// "0" in the getCodcli slot, and the error text in slot 20
				// (getDsStatusImportacao). Every other slot is null. This call is not guarded, so
				// if it throws, the method exits and the remaining rows are skipped.
				this.getJdbcTemplate().update(sql, 
						new Object[] {
							codigoImportacao,
							new Date(315543600000L),
							"0",
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							"Falha na estrutura do arquivo.",
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null
						}, 
						types);
			}
		}
	}

	/**
	 * Returns every row the function yields. The filter values go as idImportacao, id, start and
	 * end of period, in the function's parameter order. Several inserted values, such as the
	 * authorizers and getIdMovimentoBoleta, are not selected and stay unset on the results.
	 */
	@Override
	public final List<LancamentoManualImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
    	StringBuilder sql = new StringBuilder();
    	sql.append("SELECT CD_MT_IMPORTACAO, ");
    	sql.append("       ID_MOVIMENTO, ");
    	sql.append("       DS_STATUS_IMPORTACAO, ");
    	sql.append("       CODCLI, ");
    	sql.append("       DATALIQ, ");
    	sql.append("       ORIGEM, ");
    	sql.append("       HISTORICO, ");
    	sql.append("       CODMOEDA, ");
    	sql.append("       VALOR, ");
    	sql.append("       IC_INCIDE_CPMF, ");
    	sql.append("       TIPO, ");
    	sql.append("       FLAG_AJUSTE, ");
    	sql.append("       DATALANC, ");
    	sql.append("       INDEXLANC, ");
    	sql.append("       HIST_TRADUZIDO, ");
    	sql.append("       LOCAL_CETIP, ");
    	sql.append("       CD_CONTRAPARTE, ");
    	sql.append("       CODTLF, ");
    	sql.append("       RVCOR_CD, ");
    	sql.append("       CODCLR, ");
    	sql.append("       ID_CONTA, ");
    	sql.append("       DS_OBSERVACAO, ");
    	sql.append("       SG_METOD_ALOC, ");
    	sql.append("       IC_REC_DESP, ");
    	sql.append("       NM_FAVORECIDO, ");
    	sql.append("       NM_FAV_CNPJCPF, ");
    	sql.append("       NM_FAV_BANCO, ");
    	sql.append("       NM_FAV_AGENCIA, ");
    	sql.append("       NM_FAV_CONTA, ");
    	sql.append("       NM_FAV_DV ");
    	sql.append("  FROM [netbol].[fPsqsaImpRectaDesp](?,?,?,?) ");  
    	
    	Object[] args = {
    			filtro.getIdImportacao(),
    			filtro.getId(),
    			filtro.getInicioPeriodo(),
    			filtro.getFimPeriodo()
    		};
		// Builds one DTO per result row by column name. NULL integer columns read as 0 through
		// getInt, so ID_MOVIMENTO, CODTLF or ID_CONTA cannot be told apart from zero.
		return this.getJdbcTemplate().query(sql.toString(), args, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				LancamentoManualImportacaoDTO dto = new LancamentoManualImportacaoDTO();
				// The batch row key CD_MT_IMPORTACAO is stored in cdBoletaImportacao.
				dto.setCdBoletaImportacao(rs.getInt("CD_MT_IMPORTACAO"));
				dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
				dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
				dto.setCodcli(rs.getString("CODCLI"));
				dto.setDataliq(rs.getDate("DATALIQ"));
				dto.setOrigem(rs.getString("ORIGEM"));
				dto.setHistorico(rs.getString("HISTORICO"));
				dto.setCodmoeda(rs.getString("CODMOEDA"));
				// The sign of VALOR is dropped. For example, -150.25 is multiplied by -1 and
				// stored as 150.25, while 150.25 is stored unchanged. A NULL VALOR reads as 0
				// through getDouble, so the else branch runs and getBigDecimal stores null.
				if (rs.getDouble("VALOR") < 0){
					dto.setValor(rs.getBigDecimal("VALOR").multiply(new BigDecimal("-1")));
				} else {
					dto.setValor(rs.getBigDecimal("VALOR"));
				}
				dto.setIcIncideCpmf(rs.getString("IC_INCIDE_CPMF"));
				dto.setTipo(rs.getString("TIPO"));
				dto.setFlagAjuste(rs.getString("FLAG_AJUSTE"));
				dto.setDatalanc(rs.getDate("DATALANC"));
				dto.setIndexlanc(rs.getString("INDEXLANC"));
				dto.setHistTraduzido(rs.getString("HIST_TRADUZIDO"));
				dto.setLocalCetip(rs.getString("LOCAL_CETIP"));
				dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
				// CODTLF is sent as NUMERIC on insert but read back here as an int, so any
				// fractional part does not reach the DTO.
				dto.setCodtlf(rs.getInt("CODTLF"));
				dto.setRvcorCd(rs.getString("RVCOR_CD"));
				dto.setCodclr(rs.getString("CODCLR"));
				dto.setIdConta(rs.getInt("ID_CONTA"));
				dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
				dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
				dto.setIcRecDesp(rs.getString("IC_REC_DESP"));
				dto.setNmFavorecido(rs.getString("NM_FAVORECIDO"));
				dto.setNmFavCnpjcpf(rs.getString("NM_FAV_CNPJCPF"));
				dto.setNmFavBanco(rs.getString("NM_FAV_BANCO"));
				dto.setNmFavAgencia(rs.getString("NM_FAV_AGENCIA"));
				dto.setNmFavConta(rs.getString("NM_FAV_CONTA"));
				dto.setNmFavDv(rs.getString("NM_FAV_DV"));
				return dto;
			}
		});
	}

}
