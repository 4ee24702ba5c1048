/*
 * Writes cambio import rows to the database and reads them back. insereTemporaria calls the stored
 * procedure netbol.pInscImpCmbio once per DTO, and every call carries the same import code as its
 * first argument. obterImportacao selects from the table-valued function netbol.fPsqsaImpCmbio
 * using the four filter values and maps each row to a CambioImportacaoDTO. While mapping, it adds
 * a readable label for the MTM base-days code. The JdbcTemplate comes from AbstractImportacaoDAO,
 * and no state is kept between calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ICambioImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.CambioImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * @see ICambioImportacaoDAO
 *
 */
public class CambioImportacaoDAOImpl extends AbstractImportacaoDAO<CambioImportacaoDTO> implements
        ICambioImportacaoDAO {

    /**
     * Runs one update per DTO in list order, so an empty list runs no statement and a null list
     * fails in the for-each with a NullPointerException. Spring's update throws an unchecked
     * exception when a call fails, which leaves the loop, so the DTOs after the failing one are
     * not sent.
     */
    @Override
    public final void insereTemporaria(List<CambioImportacaoDTO> listDto, Integer codigoImportacao) {

        // The 40 placeholders, the 40 entries of the types array and the 40 values in the argument
        // array are matched by position only. Adding or moving a procedure parameter means
        // changing all three together.
        String query = "EXEC [netbol].[pInscImpCmbio] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

        // SQL types of the procedure parameters, in call order
        int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR, Types.DATE, Types.DATE, Types.DATE,
                Types.DATE, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.FLOAT,
                Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };

        for (CambioImportacaoDTO dto : listDto) {

            // The first value is the import code, and the other 39 come from the DTO. The types
            // array lets JDBC bind a null value with its declared SQL type. For example, Codtlf at
            // position 19 is bound as NUMERIC, and the five dates at positions 21 to 25 are bound
            // as DATE.
            getJdbcTemplate().update(
                    query,
                    new Object[] { codigoImportacao, dto.getMtmManualBaseDias(), dto.getCdCliente(),
                            dto.getCdContraparte(), dto.getCdContrato(), dto.getDtIndexador(), dto.getSgEstrategia(),
                            dto.getCdLiquidacao(), dto.getCodlcc(), dto.getSgModalidade(), dto.getCdMoedaCompra(),
                            dto.getCdMoedaVenda(), dto.getCdParidadeAvaliacaoPl(), dto.getCdParidadeMtm(),
                            dto.getCdPracaLiquidacao(), dto.getCdPracaNegociacao(), dto.getCdStatusImportacao(),
                            dto.getCdStatusRegistro(), dto.getCodtlf(), dto.getDsStatusImportacao(),
                            dto.getDtLiquidaCompra(), dto.getDtLiquidaVenda(), dto.getDtMovimento(),
                            dto.getDtRecursos(), dto.getDtVencimento(), dto.getIcForward(), dto.getIcPgtoForward(),
                            dto.getIcPremioForward(), dto.getIdMovimentoBoleta(), dto.getNoDiasPgtoForward(),
                            dto.getVlCompra(), dto.getVlForward(), dto.getVlParidade(), dto.getVlPremioForward(),
                            dto.getVlResultado(), dto.getVlVenda(), dto.getDsObservacao(), dto.getAutorizador1(),
                            dto.getAutorizador2(), dto.getAutorizador3() }, types);

        }
    }

    @Override
    public final List<CambioImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // There is no ORDER BY, so the rows come back in whatever order the function produces
        // them.
        final String query = "SELECT ID_MOVIMENTO, CD_CA_IMPORTACAO, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_BOLETA, DT_MOVIMENTO, CD_CLIENTE, DT_INDEXADOR, MTM_MANUAL_BASE_DIAS, CD_CONTRATO, SG_MODALIDADE, CD_CONTRAPARTE, CD_LIQUIDACAO, CODLCC, CD_MOEDA_COMPRA, CD_PRACA_NEGOCIACAO, VL_COMPRA, CD_PRACA_LIQUIDACAO, VL_PARIDADE, DT_VENCIMENTO, CD_MOEDA_VENDA, DT_LIQUIDA_COMPRA, VL_VENDA, DT_LIQUIDA_VENDA, CD_PARIDADE_AVALIACAO_PL, DT_RECURSOS, SG_ESTRATEGIA, CODTLF, VL_RESULTADO, CD_PARIDADE_MTM, VL_FORWARD, IC_FORWARD, IC_PREMIO_FORWARD, VL_PREMIO_FORWARD, NO_DIAS_PGTO_FORWARD, IC_PGTO_FORWARD,  DESC_TIPO_LIQUIDACAO,  DESC_PRACA_NEGOCIACAO,  DESC_PRACA_LIQUIDACAO ";

        // The function's four arguments are, in order, the import id, the id, the period start and
        // the period end, all taken from the filter.
        final String sql = query + " FROM [netbol].[fPsqsaImpCmbio](?,?,?,?)";

        return getJdbcTemplate().query(sql,
                new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
                new RowMapper() {
                    // Called once per result row. getInt and getDouble return 0 for SQL NULL, so a
                    // missing numeric value and a real zero look the same in the DTO.
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        CambioImportacaoDTO dto = new CambioImportacaoDTO();

                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        // The import key column CD_CA_IMPORTACAO is stored in cdBoletaImportacao.
                        dto.setCdBoletaImportacao(rs.getInt("CD_CA_IMPORTACAO"));
                        dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                        dto.setCdCliente(rs.getString("CD_CLIENTE"));
                        // DT_INDEXADOR is read as a String, which matches the VARCHAR binding it
                        // gets on insert.
                        dto.setDtIndexador(rs.getString("DT_INDEXADOR"));
                        dto.setMtmManualBaseDias(rs.getString("MTM_MANUAL_BASE_DIAS"));
                        dto.setCdContrato(rs.getString("CD_CONTRATO"));
                        dto.setSgModalidade(rs.getString("SG_MODALIDADE"));
                        dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
                        dto.setCdLiquidacao(rs.getString("CD_LIQUIDACAO"));
                        dto.setCodlcc(rs.getString("CODLCC"));
                        dto.setCdMoedaCompra(rs.getString("CD_MOEDA_COMPRA"));
                        dto.setCdPracaNegociacao(rs.getString("CD_PRACA_NEGOCIACAO"));
                        dto.setVlCompra(rs.getDouble("VL_COMPRA"));
                        dto.setCdPracaLiquidacao(rs.getString("CD_PRACA_LIQUIDACAO"));
                        dto.setVlParidade(rs.getDouble("VL_PARIDADE"));
                        dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
                        dto.setCdMoedaVenda(rs.getString("CD_MOEDA_VENDA"));
                        dto.setDtLiquidaCompra(rs.getDate("DT_LIQUIDA_COMPRA"));
                        dto.setVlVenda(rs.getDouble("VL_VENDA"));
                        dto.setDtLiquidaVenda(rs.getDate("DT_LIQUIDA_VENDA"));
                        dto.setCdParidadeAvaliacaoPl(rs.getString("CD_PARIDADE_AVALIACAO_PL"));
                        dto.setDtRecursos(rs.getDate("DT_RECURSOS"));
                        dto.setSgEstrategia(rs.getString("SG_ESTRATEGIA"));
                        dto.setCodtlf(rs.getInt("CODTLF"));
                        dto.setVlResultado(rs.getDouble("VL_RESULTADO"));
                        dto.setCdParidadeMtm(rs.getString("CD_PARIDADE_MTM"));
                        dto.setVlForward(rs.getDouble("VL_FORWARD"));
                        dto.setIcForward(rs.getString("IC_FORWARD"));
                        dto.setIcPremioForward(rs.getString("IC_PREMIO_FORWARD"));
                        dto.setVlPremioForward(rs.getDouble("VL_PREMIO_FORWARD"));
                        dto.setNoDiasPgtoForward(rs.getDouble("NO_DIAS_PGTO_FORWARD"));
                        dto.setIcPgtoForward(rs.getString("IC_PGTO_FORWARD"));

                        // These three description columns exist only on the read side and are not
                        // among the values sent by insereTemporaria.
                        dto.setDescPracaLiquidacao(rs.getString("DESC_PRACA_LIQUIDACAO"));
                        dto.setDescPracaNegociacao(rs.getString("DESC_PRACA_NEGOCIACAO"));
                        dto.setDescTipoLiquidacao(rs.getString("DESC_TIPO_LIQUIDACAO"));

                        // description of the MTM day-count base code
                        if("U".equals(dto.getMtmManualBaseDias())) {
                            // The match is exact and case-sensitive. For example, "C" gives
                            // "DC/365 LIN", but "c", any unlisted code or null leaves descMtm
                            // unset.
                            dto.setDescMtm("DU/252");

                        } else if("C".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("DC/365 LIN");

                        } else if("D".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("DC/365 EXP");

                        } else if("X".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("DC/360 LIN");

                        } else if("Z".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("DC/360 EXP");

                        } else if("O".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("30/360 LIN");

                        } else if("P".equals(dto.getMtmManualBaseDias())) {
                            dto.setDescMtm("30/360 EXP");
                        }

                        // DsObservacao and the three authorizer values are sent on insert but are
                        // not selected here, so this mapper never sets them.
                        return dto;
                    }
                });
    }
}
