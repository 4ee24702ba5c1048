/*
 * Writes import rows to SQL Server and reads them back through the JdbcTemplate inherited from
 * AbstractImportacaoDAO. insereTemporaria sends each DTO of a batch to the
 * netbol.pInscImpAcaoOpcao procedure, tagging every row with the batch code. obterImportacao
 * queries the netbol.fPsqsaImpAcaoOpcao table function, filtered by import id, a second id and a
 * date period, and maps each result row to a DTO. The columns read back are a different set from
 * the parameters written.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IAcoesOpcoesImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.AcoesOpcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class AcoesOpcoesImportacaoDAOImpl extends AbstractImportacaoDAO<AcoesOpcoesImportacaoDTO> implements IAcoesOpcoesImportacaoDAO {
	
	@Override
	public final void insereTemporaria(List<AcoesOpcoesImportacaoDTO> listDto, Integer codigoImportacao) {
		// Thirty-five placeholders, matched one for one by the types array and by the argument
		// array below; adding or moving a parameter means changing all three at the same position.
		String sql = "EXEC [netbol].[pInscImpAcaoOpcao] " +
									"?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?,?";
		// SQL type of each placeholder in order: slot 1 is the INTEGER batch code, slot 2 the DATE
		// movement date, 19 is NUMERIC, 27 INTEGER, and the FLOAT slots (9 to 11, 16, 24, 31) take
		// the quantity, value and percentage fields.
		final int[] types = new int[] { 
										Types.INTEGER, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, 
										Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
										Types.VARCHAR, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
										Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR
										};
		
		// One procedure call per DTO, each a separate statement; an empty list issues no call, and
		// a call that throws stops the loop, so later DTOs are not sent.
		for (final AcoesOpcoesImportacaoDTO dto :listDto){
			// codigoImportacao is always bound first, so every row sent by one call shares the
			// same batch code.
			this.getJdbcTemplate().update(sql, new Object[]{
				codigoImportacao,
				dto.getDtMovimento(),
				dto.getCdCliente(),
				dto.getCdPapel(),
				dto.getIcCompraVenda(),
				dto.getCdCorretora(),
				dto.getCdCorretoraAgente(),
				dto.getCdPraca(),
				dto.getQtMovimentada(),
				dto.getVlMovimentado(),
				dto.getVlTotal(),
				dto.getIcCorretagem(),
				dto.getIcDayTrade(),
				dto.getCdOperadorDigitacao(),
				dto.getCdTipoPapel(),
				dto.getVlRepasse(),
				dto.getCdSubseg(),
				dto.getBalocustCdCodlcc(),
				dto.getIdConta(),
				dto.getCdStatusRegistro(),
				dto.getCdStatusImportacao(),
				dto.getDsStatusImportacao(),
				dto.getIsin(),
				dto.getVlPrevisto(),
				dto.getIcAfterMarket(),
				dto.getCodclr(),
				dto.getIdMovimentoBoleta(),
				dto.getDsObservacao(),
				dto.getCdCorretoraFisica(),
				dto.getCdBolsa(),
				dto.getPcDevolCorretagem(),
				dto.getSgMetodAloc(),
				dto.getAutorizador1(),
				dto.getAutorizador2(),
				dto.getAutorizador3()
			},types);
			
		}
		
	}

	
	@Override
	public final List<AcoesOpcoesImportacaoDTO> obterImportacao(final FiltroImportacaoDTO filtro){

		// The mapper below reads these columns by name, so renaming or dropping one here needs the
		// matching change there.
		final String sql = "SELECT "
	        + "DS_STATUS_IMPORTACAO, "
	        + "CD_RV_IMPORTACAO, ID_MOVIMENTO, DT_MOVIMENTO, CD_CLIENTE, "
	        + "CD_PAPEL, IC_COMPRA_VENDA, CD_CORRETORA, CD_CORRETORA_FISICA, CD_CORRETORA_AGENTE, "
	        + "QT_MOVIMENTADA, VL_MOVIMENTADO, VL_TOTAL, IC_CORRETAGEM, IC_DAY_TRADE, VL_REPASSE, "
	        + "PC_DEVOL_CORRETAGEM, CD_BOLSA, BALOCUST_CD_CODLCC, IC_AFTER_MARKET, " 
	        + "CODCLR, ID_CONTA, DS_OBSERVACAO, SG_METOD_ALOC, CD_LOCALCUSTODIA "
	        + "FROM [netbol].[fPsqsaImpAcaoOpcao](?,?,?,?)";

		// Function arguments are the import id, the filter id and the period bounds, the bounds
		// wrapped as java.sql.Date so the driver binds dates; a null period bound throws
		// NullPointerException here.
		return getJdbcTemplate().query(sql, new Object[] { 
				filtro.getIdImportacao(),
                filtro.getId(), 
                new Date(filtro.getInicioPeriodo().getTime()),
				new Date(filtro.getFimPeriodo().getTime())
			}, new RowMapper() {
			
			

				public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
					AcoesOpcoesImportacaoDTO dto = new AcoesOpcoesImportacaoDTO();
					
					dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
					
					// getInt yields 0 when the column is SQL NULL, so a NULL key, movement id or
					// account id reads as 0.
					dto.setCdRvImportacao(rs.getInt("CD_RV_IMPORTACAO"));
					dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
					dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
					dto.setCdCliente(rs.getString("CD_CLIENTE"));

					dto.setCdPapel(rs.getString("CD_PAPEL"));
					dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
					dto.setCdCorretora(rs.getString("CD_CORRETORA"));
					dto.setCdCorretoraFisica(rs.getString("CD_CORRETORA_FISICA"));
					dto.setCdCorretoraAgente(rs.getString("CD_CORRETORA_AGENTE"));
					// getBigDecimal keeps SQL NULL as null for the quantity and value columns,
					// unlike the int columns.
					dto.setQtMovimentada(rs.getBigDecimal("QT_MOVIMENTADA"));
					dto.setVlMovimentado(rs.getBigDecimal("VL_MOVIMENTADO"));
					dto.setVlTotal(rs.getBigDecimal("VL_TOTAL"));
					dto.setIcCorretagem(rs.getString("IC_CORRETAGEM"));
					dto.setIcDayTrade(rs.getString("IC_DAY_TRADE"));
					dto.setVlRepasse(rs.getBigDecimal("VL_REPASSE"));
					dto.setPcDevolCorretagem(rs.getBigDecimal("PC_DEVOL_CORRETAGEM"));
					dto.setCdBolsa(rs.getString("CD_BOLSA"));
					dto.setBalocustCdCodlcc(rs.getString("BALOCUST_CD_CODLCC"));
					dto.setIcAfterMarket(rs.getString("IC_AFTER_MARKET"));
					dto.setCodclr(rs.getString("CODCLR"));
					dto.setIdConta(rs.getInt("ID_CONTA"));
					
					
					
					dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
					// A NULL in SG_METOD_ALOC or CD_LOCALCUSTODIA becomes an empty string, so
					// these two DTO fields are never null after mapping.
					if (rs.getString("SG_METOD_ALOC") != null) {
						dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
					} else {
						dto.setSgMetodAloc("");
					}if (rs.getString("CD_LOCALCUSTODIA") != null) {
						dto.setCdLocalcustodia(rs.getString("CD_LOCALCUSTODIA"));
					} else {
						dto.setCdLocalcustodia("");
					}
					
					
					return dto;
				}
			});
	}

}
