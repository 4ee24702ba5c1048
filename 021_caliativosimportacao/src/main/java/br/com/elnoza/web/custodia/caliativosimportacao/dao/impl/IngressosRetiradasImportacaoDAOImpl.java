/*
 * Sends each row of one import batch to a stored procedure, one call per row tagged with the batch
 * code, and reads rows back from a table-valued function into the same DTO type. Both methods use
 * the JdbcTemplate inherited from AbstractImportacaoDAO, which must be set up before either is
 * called. insereTemporaria depends on the placeholders, the types array and the argument array
 * lining up by position. obterImportacao maps columns by name, so only the SELECT list and the
 * setters must agree.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IIngressosRetiradasImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.IngressosRetiradasImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Keeps no state of its own; every call builds its SQL and arrays locally.
 */
public class IngressosRetiradasImportacaoDAOImpl extends AbstractImportacaoDAO<IngressosRetiradasImportacaoDTO> implements IIngressosRetiradasImportacaoDAO {

	@Override
	public final void insereTemporaria(List<IngressosRetiradasImportacaoDTO> listDto, Integer codigoImportacao) {
		// There is one placeholder per argument, in the procedure's parameter order: the batch
		// code first, then the DTO values ending with the three authorizers.
		String sql = "EXEC [netbol].[pInscImpIngrRetrd] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
    	// Each entry is the JDBC type of the argument at the same position. For example, position
    	// 12 (getDtMovimento) is DATE and position 15 (getIdConta) is NUMERIC. Adding or moving a
    	// parameter means editing the placeholders, this array and both argument arrays together.
    	int[] types = new int[] { Types.INTEGER, Types.CHAR, Types.CHAR, Types.CHAR, Types.VARCHAR, Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.CHAR, Types.NUMERIC, Types.INTEGER, Types.CHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };
		// An empty list makes no database call. Rows go one at a time, so rows earlier in the loop
		// have already been sent when a later one fails.
		for (IngressosRetiradasImportacaoDTO dto : listDto) {
			// Any exception from the DTO-based call is caught per row, so one malformed DTO does
			// not stop the rest of the list.
			try {
				this.getJdbcTemplate().update(sql,
						new Object[] {
							codigoImportacao,
							dto.getNmFavAgencia(),
							dto.getNmFavBanco(),
							dto.getCdCliente(),
							dto.getCdStatusImportacao(),
							dto.getCdStatusRegistro(),
							dto.getNmFavCnpjcpf(),
							dto.getNmFavConta(),
							dto.getNmFavDv(),
							dto.getDsObservacao(),
							dto.getDsStatusImportacao(),
							dto.getDtMovimento(),
							dto.getNmFavorecido(),
							dto.getIcAplicacaoResgate(),
							dto.getIdConta(),
							dto.getIdMovimentoBoleta(),
							dto.getSgMetodAloc(),
							dto.getSgCnpjCpf(),
							dto.getVlMovimentado(),
							dto.getVlPrevisto(),
							dto.getAutorizador1(),
							dto.getAutorizador2(),
							dto.getAutorizador3()
						}, 
						types);
			} catch (Exception e) {
				// The fallback keeps the batch code, puts a fixed error text in the
				// getDsStatusImportacao slot (position 11) and sends null everywhere else. It has
				// no handler of its own, so if it also throws, the remaining rows are not sent.
				this.getJdbcTemplate().update(sql, 
						new Object[] {
							codigoImportacao,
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
							null
						}, 
						types);
			}
		}
	}

	/**
	 * Returns every row the function yields for the filter. The four values are passed as
	 * idImportacao, id, start of period and end of period, matching the function's parameter
	 * order.
	 */
	@Override
	public final List<IngressosRetiradasImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
    	StringBuilder sql = new StringBuilder();
    	sql.append("SELECT CD_IR_IMPORTACAO, ");
    	sql.append("       ID_MOVIMENTO_BOLETA, ");
    	sql.append("       ID_MOVIMENTO, ");
    	sql.append("       DT_MOVIMENTO, ");
    	sql.append("       CD_CLIENTE, ");
    	sql.append("       IC_APLICACAO_RESGATE, ");
    	sql.append("       VL_MOVIMENTADO, ");
    	sql.append("       SG_METOD_ALOC, ");
    	sql.append("       NM_FAVORECIDO, ");
    	sql.append("       NM_FAV_CNPJCPF, ");
    	sql.append("       SG_CNPJ_CPF, ");
    	sql.append("       NM_FAV_BANCO, ");
    	sql.append("       NM_FAV_AGENCIA, ");
    	sql.append("       NM_FAV_CONTA, ");
    	sql.append("       NM_FAV_DV, ");
    	sql.append("       CD_STATUS_REGISTRO, ");
    	sql.append("       CD_STATUS_IMPORTACAO, ");
    	sql.append("       DS_STATUS_IMPORTACAO, ");
    	sql.append("       ID_CONTA, ");
    	sql.append("       VL_PREVISTO, ");
    	sql.append("       DS_OBSERVACAO ");
    	// The authorizer values sent on insert are not selected, so they stay unset on the
    	// returned DTOs.
    	sql.append("  FROM [netbol].[fPsqsaImpIngrRetrd](?,?,?,?) ");  

    	Object[] args = {
    			filtro.getIdImportacao(),
    			filtro.getId(),
    			filtro.getInicioPeriodo(),
    			filtro.getFimPeriodo()
    		};
		// Each result row becomes a new DTO. NULL integer or double columns read as 0 through
		// getInt and getDouble, so a missing ID_CONTA or VL_PREVISTO looks the same as zero.
		return this.getJdbcTemplate().query(sql.toString(), args, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				IngressosRetiradasImportacaoDTO dto = new IngressosRetiradasImportacaoDTO();
				// The batch row key comes back in cdBoletaImportacao, not in a field named after
				// CD_IR_IMPORTACAO.
				dto.setCdBoletaImportacao(rs.getInt("CD_IR_IMPORTACAO"));
				dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
				dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
				dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
				dto.setCdCliente(rs.getString("CD_CLIENTE"));
				dto.setIcAplicacaoResgate(rs.getString("IC_APLICACAO_RESGATE"));
				dto.setVlMovimentado(rs.getBigDecimal("VL_MOVIMENTADO"));
				dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
				dto.setNmFavorecido(rs.getString("NM_FAVORECIDO"));
				dto.setNmFavCnpjcpf(rs.getString("NM_FAV_CNPJCPF"));
				dto.setSgCnpjCpf(rs.getString("SG_CNPJ_CPF"));
				dto.setNmFavBanco(rs.getString("NM_FAV_BANCO"));
				dto.setNmFavAgencia(rs.getString("NM_FAV_AGENCIA"));
				dto.setNmFavConta(rs.getString("NM_FAV_CONTA"));
				dto.setNmFavDv(rs.getString("NM_FAV_DV"));
				dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
				dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
				dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
				dto.setIdConta(rs.getInt("ID_CONTA"));
				dto.setVlPrevisto(rs.getDouble("VL_PREVISTO"));
				dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
				return dto;
			}
		});
	}

}
