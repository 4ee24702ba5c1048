/*
 * Writes variable-income margin import rows to, and reads them from, the netbol schema through the
 * JdbcTemplate returned by getJdbcTemplate(). insereTemporaria calls pInscImpRVBlqDblq once for
 * each DTO with the import code in front. obterImportacao selects from fPsqsaImpRVBlqDblq,
 * filtered by import id, id and period, and maps each row into a new DTO by column label.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRendaVariavelImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaVariavelImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * DAO referente a importação das Boletas de Margem de Renda Variavel
 */
public class MargemRendaVariavelImportacaoDAOImpl extends AbstractImportacaoDAO<MargemRendaVariavelImportacaoDTO> implements IMargemRendaVariavelImportacaoDAO {

    /** {@inheritDoc} */
    @Override
    public final void insereTemporaria(final List<MargemRendaVariavelImportacaoDTO> listDto, final Integer codigoImportacao) {
        // The procedure takes thirty-two positional arguments: the import code, then thirty-one
        // values. The placeholder count, types and values must stay equal in length and aligned.
        String sql = "EXEC [netbol].[pInscImpRVBlqDblq] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
        // Types pair by position with the values below. Argument 13 (getDtMovimento) is DATE.
        // Arguments 16, 17 and 19 (idConta, idLogLiberado, idOrdem) are NUMERIC, and 18
        // (idMovimentoBoleta) is INTEGER. Arguments 21, 22, 28 and 29 (qt, qtBloqueada, vlBruto,
        // vlPucobertMg) are FLOAT. With explicit types, null DTO fields can still be bound.
        int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
        				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR,
        				Types.NUMERIC, Types.NUMERIC, Types.INTEGER, Types.NUMERIC, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
        				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.VARCHAR,
        				Types.VARCHAR, Types.VARCHAR};

        // There is one procedure call per DTO and none for an empty list. If one call fails, the
        // calls already made for earlier DTOs stay made and the remaining DTOs are skipped.
        for (MargemRendaVariavelImportacaoDTO dto : listDto) {
            // The getters follow the procedure's argument order. Argument 20 is a fixed literal
            // bound as VARCHAR, not a DTO value, so it is identical for every row. Removing it
            // would shift argument 21 onward by one.
            getJdbcTemplate().update(
                    sql,
                    new Object[] {codigoImportacao, dto.getBablqCd(), dto.getBaclrCdCodclr(), dto.getCdContaDestino(), dto.getCdContaOrigem(),
                    		dto.getCdOperExterno(), dto.getCdPraca(), dto.getCdStatusImportacao(), dto.getCdStatusRegistro(), dto.getClcliCd(), dto.getDsObservacao(),
                    		dto.getDsStatusImportacao(), dto.getDtMovimento(), dto.getIc(), dto.getIcLogLiberado(), dto.getIdConta(),
                    		dto.getIdLogLiberado(), dto.getIdMovimentoBoleta(), dto.getIdOrdem(), "", dto.getQt(),
                    		dto.getQtBloqueada(), dto.getRvcorCd(), dto.getRvcorDestCd(), dto.getRvpapCd(), dto.getSgMetodAloc(),
                    		dto.getSgOrigemBloqueio(), dto.getVlBruto(), dto.getVlPucobertMg(), dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3()}, types);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final List<MargemRendaVariavelImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // Columns are read by label in the mapper, so this list's order does not matter. A column
        // the mapper reads must still be present under this exact name.
        String sql = "SELECT CD_RV_IMPORTACAO, SG_METOD_ALOC, DT_MOVIMENTO, CLCLI_CD, OECAD_CD, RVPAP_CD, RVCOR_CD, "
                + "CD_PRACA, IC, QT, BABLQ_CD, BABLQ_CD_DESCRICAO, QT_BLOQUEADA, CD_OPER_EXTERNO, IC_LOG_LIBERADO, "
                + "ID_LOG_LIBERADO, BACLR_CD_CODCLR, BACLR_CD_CODCLR_DESCRICAO, ID_ORDEM, SG_ORIGEM_BLOQUEIO, "
                + "VL_PUCOBERT_MG, ID_CONTA, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, "
                + "DS_STATUS_IMPORTACAO, ID_MOVIMENTO_PERFIL, ID_MOVIMENTO, DS_OBSERVACAO, "
                + "ID_MOVIMENTO_BOLETA, VL_BRUTO, RVCOR_DEST_CD, CD_CONTA_ORIGEM, CD_CONTA_DESTINO "
                + "FROM [netbol].[fPsqsaImpRVBlqDblq](?,?,?,?)";

        // The filter values bind in the function's order: import id, id, period start, period end.
        // The driver infers their SQL types. The list has one DTO per row, or is empty when
        // nothing matches.
        return getJdbcTemplate()
                .query(
                        sql,
                        new Object[] {filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()}, new RowMapper() {

                            // This is called once for each row and builds a separate DTO every
                            // time.
                            @Override
                            public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                                MargemRendaVariavelImportacaoDTO dto = new MargemRendaVariavelImportacaoDTO();
                                // getInt and getDouble turn SQL NULL into 0. A null in
                                // CD_RV_IMPORTACAO, ID_MOVIMENTO, QT, ID_LOG_LIBERADO,
                                // VL_PUCOBERT_MG, ID_MOVIMENTO_BOLETA or VL_BRUTO therefore
                                // appears as 0. String and date columns stay null.
                                dto.setCdImportacao(rs.getInt("CD_RV_IMPORTACAO"));
                                dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                                dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                                dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                                dto.setClcliCd(rs.getString("CLCLI_CD"));
                                dto.setRvpapCd(rs.getString("RVPAP_CD"));
                                dto.setRvcorCd(rs.getString("RVCOR_CD"));
                                // RVCOR_DEST_CD is read here and is also sent to the procedure as
                                // argument 24 through getRvcorDestCd.
                                dto.setRvcorDestCd(rs.getString("RVCOR_DEST_CD"));
                                dto.setCdPraca(rs.getString("CD_PRACA"));
                                dto.setIc(rs.getString("IC"));
                                dto.setQt(rs.getDouble("QT"));
                                dto.setBablqCd(rs.getString("BABLQ_CD"));
                                dto.setBablqCdDescricao(rs.getString("BABLQ_CD_DESCRICAO"));
                                dto.setCdOperExterno(rs.getString("CD_OPER_EXTERNO"));
                                dto.setIcLogLiberado(rs.getString("IC_LOG_LIBERADO"));
                                dto.setIdLogLiberado(rs.getInt("ID_LOG_LIBERADO"));
                                dto.setBaclrCdCodclr(rs.getString("BACLR_CD_CODCLR"));
                                // The description column pairs with setBaclrCdCodclrDdescricao.
                                // Keep that setter name as it stands when matching the DTO.
                                dto.setBaclrCdCodclrDdescricao(rs.getString("BACLR_CD_CODCLR_DESCRICAO"));
                                dto.setVlPucobertMg(rs.getDouble("VL_PUCOBERT_MG"));
                                dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                                dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                                dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                                dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                                dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                                dto.setVlBruto(rs.getDouble("VL_BRUTO"));
                                // The origin and destination account columns return to the same
                                // fields that the procedure receives as arguments 5 and 4.
                                dto.setCdContaOrigem(rs.getString("CD_CONTA_ORIGEM"));
                                dto.setCdContaDestino(rs.getString("CD_CONTA_DESTINO"));
                                return dto;
                            }
                        });
    }

}
