/*
 * Sends fund-quota import rows to the database and reads them back. insereTemporaria calls the
 * stored procedure netbol.pInscImpCotaFundo once per DTO, and every call carries the same import
 * code as its first argument. obterImportacao selects from the table-valued function
 * netbol.fPsqsaImpCotaFundo with the four filter values, sorted by import key. While mapping each
 * row, it replaces the raw operation-type code with a label. The JdbcTemplate comes from
 * AbstractImportacaoDAO, and no state is kept between calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ICotasFundosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.CotasFundosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * @see ICotasFundosImportacaoDAO
 *
 */
public class CotasFundosImportacaoDAOImpl extends AbstractImportacaoDAO<CotasFundosImportacaoDTO> implements
        ICotasFundosImportacaoDAO {

    /**
     * Runs one update per DTO in list order, so an empty list runs nothing and a null list throws
     * a NullPointerException in the loop. A failing call throws out of the loop, so the DTOs after
     * it are not sent.
     */
    @Override
    public final void insereTemporaria(List<CotasFundosImportacaoDTO> listDto, Integer codigoImportacao) {

        // The 45 placeholders match the 45 types and the 45 values by position alone, so any
        // change to the procedure's parameters must be made in all three places.
        String query = "EXEC [netbol].[pInscImpCotaFundo] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

        // SQL types of the procedure parameters, in call order
        int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.DATE,
                Types.DATE, Types.INTEGER, Types.DATE, Types.NUMERIC, Types.INTEGER, Types.FLOAT, Types.FLOAT,
                Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };

        for (CotasFundosImportacaoDTO dto : listDto) {

            // The import code goes first and 44 DTO values follow. Declared types control how
            // nulls are bound. For example, HrPartida at position 26 is bound as DATE, IdConta at
            // position 27 as NUMERIC, and the payee fields from NmFavAgencia on as VARCHAR.
            getJdbcTemplate().update(
                    query,
                    new Object[] { codigoImportacao, dto.getCdCetip(), dto.getCdCetipSelicParte(),
                            dto.getCdContraparte(), dto.getCdContraparteCetipSelic(), dto.getCdCotista(),
                            dto.getCdFundo(), dto.getCdFundoMnemonico(), dto.getCdIsin(), dto.getCdOperacao(),
                            dto.getCdPrioridade(), dto.getCdStatusImportacao(), dto.getCdStatusRegistro(),
                            dto.getCdSubseg(), dto.getCdTipo(), dto.getCdTipofundo(), dto.getCdTiporesgate(),
                            dto.getCodclr(), dto.getCodtlf(), dto.getDdLiquidFinSaida(), dto.getDsObservacao(),
                            dto.getDsStatusImportacao(), dto.getDtAplicacaoOriginal(), dto.getDtMovimento(),
                            dto.getFdmovId(), dto.getHrPartida(), dto.getIdConta(), dto.getIdMovimentoBoleta(),
                            dto.getVlPu(), dto.getQtCotas(), dto.getSgProduto(), dto.getTpFundo(), dto.getVlBruto(),
                            dto.getVlCota(), dto.getVlIr(), dto.getNmFavAgencia(), dto.getNmFavBanco(),
                            dto.getNmFavCnpjCpf(), dto.getNmFavConta(), dto.getNmFavDv(), dto.getNmFavorecido(),
                            dto.getSgCnpjCprf(), dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3() },
                    types);

        }
    }

    @Override
    public final List<CotasFundosImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // NM_FUNDO, DS_TLF, DS_CLEARING and IC_UTCOR_FDO are read here but are not among the
        // values insereTemporaria sends. DS_STATUS_IMPORTACAO and the other status columns come
        // back alongside them.
        final String query = "SELECT CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, DT_MOVIMENTO, DT_APLICACAO_ORIGINAL, "
                + "CD_COTISTA, CD_OPERACAO, CD_TIPO, CD_FUNDO, NM_FUNDO, VL_BRUTO, QT_COTAS, VL_PU, CODTLF,"
                + "DS_TLF, CD_CONTRAPARTE, CODCLR, DS_CLEARING, CD_CETIP, CD_FUNDO_MNEMONICO, ID_CONTA, "
                + "DS_OBSERVACAO, CD_FD_IMPORTACAO, ID_MOVIMENTO, DD_LIQUID_FIN_SAIDA, VL_COTA, TP_FUNDO, "
                + "NM_FAV_AGENCIA, NM_FAV_BANCO, NM_FAV_CNPJCPF, NM_FAV_CONTA, NM_FAV_DV, NM_FAVORECIDO, "
                + "SG_CNPJ_CPF, IC_UTCOR_FDO";

        // Sorting on CD_FD_IMPORTACAO returns the rows in ascending import-key order, and that key
        // is later stored in cdBoletaImportacao.
        final String sql = query + " FROM [netbol].[fPsqsaImpCotaFundo](?,?,?,?) ORDER BY CD_FD_IMPORTACAO ASC";

        return getJdbcTemplate().query(sql,
                new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
                new RowMapper() {
                    // Called once per row. getInt and getDouble turn SQL NULL into 0, so null and
                    // zero amounts, counts and ids cannot be told apart after mapping.
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        CotasFundosImportacaoDTO dto = new CotasFundosImportacaoDTO();

                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                        dto.setDtAplicacaoOriginal(rs.getDate("DT_APLICACAO_ORIGINAL"));
                        dto.setCdCotista(rs.getString("CD_COTISTA"));
                        dto.setCdOperacao(rs.getString("CD_OPERACAO"));
                        dto.setCdTipo(rs.getString("CD_TIPO"));

                        // replace the operation type code with its description
                        if("A".equalsIgnoreCase(dto.getCdTipo())) {
                            dto.setCdTipo("Aplicação");

                        } else if("F".equalsIgnoreCase(dto.getCdTipo())) {
                            dto.setCdTipo("Resgate por Valor");

                        } else if("Q".equalsIgnoreCase(dto.getCdTipo())) {
                            dto.setCdTipo("Resgate por Quantidade");

                        } else if("T".equalsIgnoreCase(dto.getCdTipo())) {
                            dto.setCdTipo("Resgate Total");
                        }

                        dto.setCdFundo(rs.getString("CD_FUNDO"));
                        dto.setNmFundo(rs.getString("NM_FUNDO"));
                        dto.setVlBruto(rs.getDouble("VL_BRUTO"));
                        dto.setQtCotas(rs.getDouble("QT_COTAS"));
                        dto.setVlPu(rs.getDouble("VL_PU"));
                        dto.setCodtlf(rs.getInt("CODTLF"));
                        // The descriptions DS_TLF and DS_CLEARING go into descTlf and descClr,
                        // next to the codes CODTLF and CODCLR.
                        dto.setDescTlf(rs.getString("DS_TLF"));
                        dto.setCdContraparte(rs.getString("CD_CONTRAPARTE"));
                        dto.setCodclr(rs.getString("CODCLR"));
                        dto.setDescClr(rs.getString("DS_CLEARING"));
                        dto.setCdCetip(rs.getString("CD_CETIP"));
                        dto.setCdFundoMnemonico(rs.getString("CD_FUNDO_MNEMONICO"));
                        dto.setIdConta(rs.getInt("ID_CONTA"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        // The sort key CD_FD_IMPORTACAO is stored in cdBoletaImportacao, so the
                        // list comes back ordered by that field.
                        dto.setCdBoletaImportacao(rs.getInt("CD_FD_IMPORTACAO"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setDdLiquidFinSaida(rs.getInt("DD_LIQUID_FIN_SAIDA"));
                        dto.setTpFundo(rs.getString("TP_FUNDO"));
                        dto.setNmFavAgencia(rs.getString("NM_FAV_AGENCIA"));
                        dto.setNmFavBanco(rs.getString("NM_FAV_BANCO"));
                        dto.setNmFavCnpjCpf(rs.getString("NM_FAV_CNPJCPF"));
                        dto.setNmFavConta(rs.getString("NM_FAV_CONTA"));
                        dto.setNmFavDv(rs.getString("NM_FAV_DV"));
                        dto.setNmFavorecido(rs.getString("NM_FAVORECIDO"));
                        dto.setSgCnpjCprf(rs.getString("SG_CNPJ_CPF"));
                        dto.setIcUtcorFdo(rs.getString("IC_UTCOR_FDO"));
                        dto.setVlCota(rs.getDouble("VL_COTA"));

                        // Fields such as CdIsin, CdPrioridade, HrPartida and the three authorizers
                        // are sent on insert but are not selected here, so this mapper never sets
                        // them.
                        return dto;
                    }
                });

    }
}
