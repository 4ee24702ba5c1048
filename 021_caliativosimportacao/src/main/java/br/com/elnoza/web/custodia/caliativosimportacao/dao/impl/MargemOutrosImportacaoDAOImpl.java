/*
 * Sends each row of one import batch to a stored procedure, one call per row with the batch code
 * first, and reads rows back from a table-valued function filtered by batch, id and period. There
 * is no per-row fallback: the first failing call throws out of insereTemporaria, and the rows
 * after it are not sent. The insert relies on the placeholders, types and arguments lining up by
 * position; the read relies on column names. Both methods use the inherited JdbcTemplate.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemOutrosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemOutrosImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Typed on MargemOutrosImportacaoDTO and keeps no fields; all SQL is built per call.
 */
public class MargemOutrosImportacaoDAOImpl extends AbstractImportacaoDAO<MargemOutrosImportacaoDTO> implements IMargemOutrosImportacaoDAO {

	@Override
	public final void insereTemporaria(List<MargemOutrosImportacaoDTO> listDto, Integer codigoImportacao) {
		// There is one placeholder per argument: batch code first, then the DTO values in the
		// procedure's parameter order, ending with the three authorizers.
		String sql = "EXEC [netbol].[pInscImpMgmGrtOut] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
    	// Each entry is the JDBC type of the argument at the same position. For example, positions
    	// 12 and 13 (getDtAplicacao, getDtMovimento) are DATE, and position 15 (getFimovId) is
    	// NUMERIC. Change this array together with the placeholders and the argument array.
    	int[] types = new int[] { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.DATE, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.INTEGER, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };
		// An empty list makes no call. Rows already sent earlier in the loop are not undone by
		// this method when a later one fails.
		for (MargemOutrosImportacaoDTO dto : listDto) {
			// This call is not wrapped in a try, so any exception from it leaves the method at
			// once.
			this.getJdbcTemplate().update(sql, 
					new Object[] {
						codigoImportacao,
						dto.getBablqCd(),
						dto.getBainsCd(),
						dto.getCdContaDestino(),
						dto.getCdContaOrigem(),
						dto.getCdStatusImportacao(),
						dto.getCdStatusRegistro(),
						dto.getClcliCd(),
						dto.getCodclr(),
						dto.getDsObservacao(),
						dto.getDsStatusImportacao(),
						dto.getDtAplicacao(),
						dto.getDtMovimento(),
						dto.getFicadCd(),
						dto.getFimovId(),
						dto.getIcLogLiberado(),
						dto.getIcTipo(),
						dto.getIdLogLiberado(),
						dto.getIdMovimentoBoleta(),
						dto.getQt(),
						dto.getRvcorCd(),
						dto.getSgMetodAloc(),
						dto.getVlBruto(),
						dto.getVlPucobertMg(),
						dto.getIcMargemDinheiro(),
						dto.getAutorizador1(),
						dto.getAutorizador2(),
						dto.getAutorizador3()
					}, 
					types);			
		}
	}

	/**
	 * Returns every row the function yields, passing idImportacao, id, start and end of period in
	 * that order.
	 */
	@Override
	public final List<MargemOutrosImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
    	StringBuilder sql = new StringBuilder();
    	sql.append("SELECT CD_FI_IMPORTACAO, ");
    	sql.append("       DT_MOVIMENTO, ");
    	sql.append("       IC_TIPO, ");
    	sql.append("       SG_METOD_ALOC, ");
    	sql.append("       CLCLI_CD, ");
    	sql.append("       FICAD_CD, ");
    	sql.append("       BABLQ_CD, ");
    	sql.append("       QT, ");
    	sql.append("       FIMOV_ID, ");
    	sql.append("       BAINS_CD, ");
    	sql.append("       DT_APLICACAO, ");
    	sql.append("       IC_LOG_LIBERADO, ");
    	sql.append("       ID_LOG_LIBERADO, ");
    	sql.append("       CODCLR, ");
    	sql.append("       VL_PUCOBERT_MG, ");
    	sql.append("       RVCOR_CD, ");
    	sql.append("       CD_STATUS_REGISTRO, ");
    	sql.append("       CD_STATUS_IMPORTACAO, ");
    	sql.append("       DS_STATUS_IMPORTACAO, ");
    	// ID_MOVIMENTO_PERFIL and ID_MOVIMENTO are read back although the insert does not send
    	// them. The authorizers are sent but not read back.
    	sql.append("       ID_MOVIMENTO_PERFIL, ");
    	sql.append("       ID_MOVIMENTO, ");
    	sql.append("       DS_OBSERVACAO, ");
    	sql.append("       VL_BRUTO, ");
    	sql.append("       CD_CONTA_ORIGEM, ");
    	sql.append("       CD_CONTA_DESTINO, ");
    	sql.append("       IC_MARGEM_DINHEIRO ");
    	sql.append("  FROM [netbol].[fPsqsaImpMgmGrtOut](?,?,?,?) ");  
    	
    	Object[] args = {
    			filtro.getIdImportacao(),
    			filtro.getId(),
    			filtro.getInicioPeriodo(),
    			filtro.getFimPeriodo()
    		};
		// Builds one DTO per row by column name. NULL integer or double columns read as 0 through
		// getInt and getDouble. BigDecimal, String and Date columns keep null.
		return this.getJdbcTemplate().query(sql.toString(), args, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				MargemOutrosImportacaoDTO dto = new MargemOutrosImportacaoDTO();
				// The batch row key CD_FI_IMPORTACAO is stored in cdBoletaImportacao.
				dto.setCdBoletaImportacao(rs.getInt("CD_FI_IMPORTACAO"));
				dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
				dto.setIcTipo(rs.getString("IC_TIPO"));
				dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
				dto.setClcliCd(rs.getString("CLCLI_CD"));
				dto.setFicadCd(rs.getString("FICAD_CD"));
				dto.setBablqCd((rs.getString("BABLQ_CD")));
				// QT and VL_BRUTO stay null when the column is NULL, but VL_PUCOBERT_MG below
				// becomes 0.0 in that case.
				dto.setQt(rs.getBigDecimal("QT"));
				dto.setFimovId(rs.getInt("FIMOV_ID"));
				dto.setBainsCd(rs.getString("BAINS_CD"));
				dto.setDtAplicacao(rs.getDate("DT_APLICACAO"));
				dto.setIcLogLiberado(rs.getString("IC_LOG_LIBERADO"));
				// A NULL ID_LOG_LIBERADO becomes 0, the same as a stored zero.
				dto.setIdLogLiberado(rs.getInt("ID_LOG_LIBERADO"));
				dto.setCodclr(rs.getString("CODCLR"));
				dto.setVlPucobertMg(rs.getDouble("VL_PUCOBERT_MG"));
				dto.setRvcorCd(rs.getString("RVCOR_CD"));
				dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
				dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
				dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
				dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
				dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
				dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
				dto.setVlBruto(rs.getBigDecimal("VL_BRUTO"));
				dto.setCdContaOrigem(rs.getString("CD_CONTA_ORIGEM"));
				dto.setCdContaDestino(rs.getString("CD_CONTA_DESTINO"));
				dto.setIcMargemDinheiro(rs.getString("IC_MARGEM_DINHEIRO"));
				return dto;
			}
		});
	}

}
