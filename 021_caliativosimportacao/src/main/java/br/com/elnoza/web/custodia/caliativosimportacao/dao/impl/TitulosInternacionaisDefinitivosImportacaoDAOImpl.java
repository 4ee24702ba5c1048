/*
 * Stages and reads back the lines of a definitive international securities file. insereTemporaria
 * calls a stored procedure once per DTO, binding the import code and then the DTO fields with
 * explicit SQL types from a parallel array. obterImportacao queries a table-valued function with
 * the four filter values and maps each row back to a DTO by column name. The DAO holds no state of
 * its own beyond the JdbcTemplate of AbstractImportacaoDAO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosInternacionaisDefinitivosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosInternacionaisDefinitivosImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Import DAO of the definitive international securities file (boleta RI).
 *
 * @see ITitulosInternacionaisDefinitivosImportacaoDAO
 */
public class TitulosInternacionaisDefinitivosImportacaoDAOImpl extends AbstractImportacaoDAO<TitulosInternacionaisDefinitivosImportacaoDTO> implements ITitulosInternacionaisDefinitivosImportacaoDAO {

	/**
	 * Stages each line with one call of the insert procedure; the first parameter is the import
	 * code, the others the fields of the line in the order of the types array.
	 */
	@Override
	public final void insereTemporaria(List<TitulosInternacionaisDefinitivosImportacaoDTO> listDto, Integer codigoImportacao) {

		// The placeholders are bound by position against the value array and the types array. All
		// three must keep the same length and the same order.
		String sql = "EXEC [netbol].[pInscImpTitIntlDef] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

		// SQL types of the procedure parameters, in call order
		int[] types = { Types.INTEGER, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.VARCHAR, Types.FLOAT, Types.VARCHAR,
				Types.FLOAT, Types.DATE, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.INTEGER, Types.DATE, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };

		// One call per DTO, not batched. An empty list sends nothing. A failing call stops the
		// loop after the earlier lines have already gone out.
		for (TitulosInternacionaisDefinitivosImportacaoDTO dto : listDto) {
			// Both arrays hold 35 entries. The order follows the procedure, not the DTO, so
			// DsStatusImportacao sits in tenth place with type VARCHAR. It lies between
			// PcJurosEmissao, the ninth value bound as FLOAT, and PuEmissao, the eleventh, also
			// FLOAT. IdConta, in 28th place, is bound as INTEGER.
			getJdbcTemplate().update(sql, new Object[] { codigoImportacao, dto.getDtMovimento(), dto.getCdCliente(), dto.getCdPapel(),
					dto.getCdTipoPapel(), dto.getCdLastro(), dto.getCodativo(), dto.getCdMoeda(),
					dto.getPcJurosEmissao(), dto.getDsStatusImportacao(), dto.getPuEmissao(), dto.getCdIndexador(),
					dto.getPcIndexador(), dto.getDtEmissao(), dto.getDtVencimento(), dto.getCdPracaNegociacao(),
					dto.getCdPracaOrigem(), dto.getCdPracaLiquidacao(), dto.getIcAtivoPassivo(), dto.getPuPapel(),
					dto.getQtPapeis(), dto.getVlLiquido(), dto.getVlBruto(), dto.getCdContraparte(),
					dto.getIcCompraVenda(), dto.getCdRisco(), dto.getNoComando(), dto.getIdConta(),
					dto.getDtLiquidacao(), dto.getSgMetodAloc(), dto.getDsObservacao(), dto.getAutorizador1(),
					dto.getAutorizador2(), dto.getAutorizador3(), dto.getIcTituloInternacional() }, types);
		}
	}

	/**
	 * Reads the staged lines through the table function; the four arguments are import id, record
	 * id, period start and period end.
	 */
	@Override
	public final List<TitulosInternacionaisDefinitivosImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
		// The SELECT lists the staged fields except the import code. The mapper reads by column
		// name, so reordering columns here does not affect the mapping.
		final String sql = "SELECT DT_MOVIMENTO, CD_CLIENTE, CD_PAPEL, CD_TIPO_PAPEL, CD_LASTRO, CODATIVO, CD_MOEDA, PC_JUROS_EMISSAO, "
				+ "DS_STATUS_IMPORTACAO, PU_EMISSAO, CD_INDEXADOR, PC_INDEXADOR, DT_EMISSAO, DT_VENCIMENTO, CD_PRACA_NEGOCIACAO, CD_PRACA_ORIGEM, "
				+ "CD_PRACA_LIQUIDACAO, IC_ATIVO_PASSIVO, PU_PAPEL, QT_PAPEIS, VL_LIQUIDO, VL_BRUTO, CD_CONTRAPARTE, IC_COMPRA_VENDA, "
				+ "CD_RISCO, NO_COMANDO, ID_CONTA, DT_LIQUIDACAO, SG_METOD_ALOC, DS_OBSERVACAO, AUTORIZADOR1, AUTORIZADOR2, "
				+ "AUTORIZADOR3, IC_TITULO_INTERNACIONAL "
				+ "FROM [netbol].[fPsqsaImpTitIntlDef](?,?,?,?)";

		// The filter values are bound without explicit types. No match gives an empty list.
		return getJdbcTemplate().query(sql,
				new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
				new RowMapper() {
					// Builds one new DTO per row. rowNum is ignored.
					public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
						TitulosInternacionaisDefinitivosImportacaoDTO dto = new TitulosInternacionaisDefinitivosImportacaoDTO();
						dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
						dto.setCdCliente(rs.getString("CD_CLIENTE"));
						dto.setCdPapel(rs.getString("CD_PAPEL"));
						dto.setCdTipoPapel(rs.getString("CD_TIPO_PAPEL"));
						dto.setCdLastro(rs.getString("CD_LASTRO"));
						dto.setCodativo(rs.getString("CODATIVO"));
						dto.setCdMoeda(rs.getString("CD_MOEDA"));
						// Numeric columns read with getDouble or getInt come back as 0 when NULL,
						// while getDate and getString keep null.
						dto.setPcJurosEmissao(rs.getDouble("PC_JUROS_EMISSAO"));
						dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
						dto.setPuEmissao(rs.getDouble("PU_EMISSAO"));
						dto.setCdIndexador(rs.getString("CD_INDEXADOR"));
						dto.setPcIndexador(rs.getDouble("PC_INDEXADOR"));
						dto.setDtEmissao(rs.getDate("DT_EMISSAO"));
						dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
						dto.setCdPracaNegociacao(rs.getString("CD_PRACA_NEGOCIACAO"));
						dto.setCdPracaOrigem(rs.getString("CD_PRACA_ORIGEM"));
						dto.setCdPracaLiquidacao(rs.getString("CD_PRACA_LIQUIDACAO"));
						dto.setIcAtivoPassivo(rs.getString("IC_ATIVO_PASSIVO"));
						dto.setPuPapel(rs.getDouble("PU_PAPEL"));
						dto.setQtPapeis(rs.getDouble("QT_PAPEIS"));
						dto.setVlLiquido(rs.getDouble("VL_LIQUIDO"));
						dto.setVlBruto(rs.getDouble("VL_BRUTO"));
						dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
						dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
						dto.setCdRisco(rs.getString("CD_RISCO"));
						dto.setNoComando(rs.getDouble("NO_COMANDO"));
						// ID_CONTA is read as an int and matches its INTEGER insert type.
						dto.setIdConta(rs.getInt("ID_CONTA"));
						dto.setDtLiquidacao(rs.getDate("DT_LIQUIDACAO"));
						dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
						dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
						dto.setAutorizador1(rs.getString("AUTORIZADOR1"));
						dto.setAutorizador2(rs.getString("AUTORIZADOR2"));
						dto.setAutorizador3(rs.getString("AUTORIZADOR3"));
						dto.setIcTituloInternacional(rs.getString("IC_TITULO_INTERNACIONAL"));
						// The DTO now holds all 34 selected columns.
						return dto;
					}
				});
	}
}
