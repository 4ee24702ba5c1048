/*
 * Stages import rows for the netbol.pInscImpTermo procedure and reads them back from the
 * netbol.fPsqsaImpTermo table function, using the JdbcTemplate inherited from
 * AbstractImportacaoDAO. insereTemporaria makes one procedure call per DTO, binding the batch code
 * followed by the DTO fields with explicit SQL types. obterImportacao filters by import id, a
 * second id and a date period, and builds one DTO per result row. The insert and select column
 * lists differ, so a round trip does not carry every field.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IAntecipacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.AntecipacaoImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class AntecipacaoImportacaoDAOImpl extends AbstractImportacaoDAO<AntecipacaoImportacaoDTO> implements IAntecipacaoImportacaoDAO {


	@Override
	public final void insereTemporaria(List<AntecipacaoImportacaoDTO> listDto, Integer codigoImportacao) {
		// Thirty-five placeholders; the types array and the argument array must keep the same
		// order, which after the batch code follows the DTO getter names alphabetically.
		String sql = "EXEC [netbol].[pInscImpTermo] " +
									"?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?";
		// Slot types in order: 1 INTEGER batch code, 2 to 13 VARCHAR codes, 18 and 19 DATE, 22
		// NUMERIC and 23 INTEGER ids, 25 DECIMAL, VARCHAR for 16, 17, 21, 28 and 33 to 35, and
		// FLOAT for the other numeric slots, including 27, the quantity.
		final int[] types = new int[] {
										Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
										Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
										Types.DATE, Types.DATE, Types.FLOAT, Types.VARCHAR, 
										Types.NUMERIC, Types.INTEGER, Types.FLOAT, Types.DECIMAL, 
										Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.FLOAT, 
										Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
										Types.VARCHAR, Types.VARCHAR
										};
										
		// An empty list makes no call; a call that throws ends the loop, so DTOs after it are not
		// sent.
		for (final AntecipacaoImportacaoDTO dto: listDto){
			// The quantity, held as BigDecimal, is converted to Double to fit its FLOAT slot, and
			// a null quantity stays null so the parameter is bound as SQL NULL rather than failing
			// on doubleValue().
			this.getJdbcTemplate().update(sql, new Object[]{
				codigoImportacao,
				dto.getCdAgente(),
				dto.getCdCodcli(),
				dto.getCdCodcor(),
				dto.getCdCodpap(),
				dto.getCdContrato(),
				dto.getCdLastro(),
				dto.getCdOperacao(),
				dto.getCdStatusImportacao(),
				dto.getCdStatusRegistro(),
				dto.getCdSubseg(),
				dto.getCdTipoOperacao(),
				dto.getCdTipoTit(),
				dto.getCompraTermo(),
				dto.getCompraVista(),
				dto.getDsObservacao(),
				dto.getDsStatusImportacao(),
				dto.getDtMovto(),
				dto.getDtVencto(),
				dto.getFinanceiroTermo(),
				dto.getIcCorretagem(),
				dto.getIdConta(),
				dto.getIdMovimentoBoleta(),
				dto.getNoPrazo(),
				dto.getPcDevolCorre(),
				dto.getPcTaxaTermo(),
				dto.getQtQuantidade() != null ? (Double)dto.getQtQuantidade().doubleValue() : null,
				dto.getSgMetodAloc(),
				dto.getVendaTermo(),
				dto.getVendaVista(),
				dto.getVlFinanceiro(),
				dto.getVlPreco(),
				dto.getAutorizador1(),
				dto.getAutorizador2(),
				dto.getAutorizador3()
			},types);
		}
	}

	@Override
	public final List<AntecipacaoImportacaoDTO> obterImportacao(final FiltroImportacaoDTO filtro){

		// Column names here must match the names read in the mapper below.
		final String sql = "SELECT "
	      + "CD_TERMO_IMPORTACAO, SG_METOD_ALOC, DT_MOVTO, CD_CODCLI, CD_CONTRATO, CD_CODPAP, "
	      + "CD_CODCOR, CD_AGENTE, QT_QUANTIDADE, VENDA_VISTA, COMPRA_TERMO, "
	      + "COMPRA_VISTA, VENDA_TERMO, NO_PRAZO, DT_VENCTO, IC_CORRETAGEM, PC_DEVOL_CORRE, "
	      + "CD_SUBSEG, ID_CONTA, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, "
	      + "ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, CD_TIPO_OPERACAO, CD_OPERACAO, CD_LASTRO, "
	      + "VL_PRECO, VL_FINANCEIRO, PC_TAXA_TERMO, FINANCEIRO_TERMO, CD_TIPO_TIT "
	      + "FROM [netbol].[fPsqsaImpTermo](?,?,?,?)";

		// The period bounds are passed as returned by the filter, with no explicit SQL types, so
		// JdbcTemplate picks each binding from the value's Java type.
		return getJdbcTemplate().query(sql, new Object[] { 
				filtro.getIdImportacao(),
                filtro.getId(), 
				filtro.getInicioPeriodo(),
				filtro.getFimPeriodo()
				
			}, new RowMapper() {
			
			

				public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
					AntecipacaoImportacaoDTO dto = new AntecipacaoImportacaoDTO();
					
					// CD_TERMO_IMPORTACAO is stored in the DTO's cdBoletaImportacao field; a NULL
					// reads as 0.
					dto.setCdBoletaImportacao(rs.getInt("CD_TERMO_IMPORTACAO"));
					// Unlike the other import DAO, a NULL SG_METOD_ALOC stays null here.
					dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
					dto.setDtMovto(rs.getDate("DT_MOVTO"));
					dto.setCdCodcli(rs.getString("CD_CODCLI"));

					dto.setCdContrato(rs.getString("CD_CONTRATO"));
					dto.setCdCodpap(rs.getString("CD_CODPAP"));
					dto.setCdCodcor(rs.getString("CD_CODCOR"));
					dto.setCdAgente(rs.getString("CD_AGENTE"));
					// Only the quantity keeps SQL NULL as null; the getDouble and getInt columns
					// turn NULL into 0.0 or 0, so a missing price or term value is
					// indistinguishable from zero.
					dto.setQtQuantidade(rs.getBigDecimal("QT_QUANTIDADE"));
					dto.setVendaVista(rs.getDouble("VENDA_VISTA"));
					dto.setCompraTermo(rs.getDouble("COMPRA_TERMO"));
					dto.setCompraVista(rs.getDouble("COMPRA_VISTA"));
					dto.setVendaTermo(rs.getDouble("VENDA_TERMO"));
					dto.setNoPrazo(rs.getDouble("NO_PRAZO"));
					dto.setDtVencto(rs.getDate("DT_VENCTO"));
					dto.setIcCorretagem(rs.getString("IC_CORRETAGEM"));
					dto.setPcDevolCorre(rs.getDouble("PC_DEVOL_CORRE"));
					dto.setCdSubseg(rs.getString("CD_SUBSEG"));
					dto.setIdConta(rs.getInt("ID_CONTA"));
					
					
					// Status and observation columns are read back so callers can show each staged
					// row's import result.
					dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
					dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
					dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
					dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
					dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
					dto.setCdTipoOperacao(rs.getString("CD_TIPO_OPERACAO"));
					dto.setCdOperacao(rs.getString("CD_OPERACAO"));
					dto.setCdLastro(rs.getString("CD_LASTRO"));
					dto.setVlPreco(rs.getDouble("VL_PRECO"));
					dto.setVlFinanceiro(rs.getDouble("VL_FINANCEIRO"));
					dto.setPcTaxaTermo(rs.getDouble("PC_TAXA_TERMO"));
					dto.setFinanceiroTermo(rs.getDouble("FINANCEIRO_TERMO"));
					dto.setCdTipoTit(rs.getString("CD_TIPO_TIT"));
					
					return dto;
				}
			});
	}

}
