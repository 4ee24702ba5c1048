/*
 * Writes required-margin import rows to, and reads them from, the netbol schema through the
 * JdbcTemplate returned by getJdbcTemplate(). insereTemporaria runs pInscImpMargmRqda once for
 * each DTO, passing the import code first. obterImportacao reads fPsqsaImpMargmRqda rows for an
 * import, an id and a period and maps each one to a new DTO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRequeridaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRequeridaImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * DAO referente a importação das Boletas de Margem Requerida
 */
public class MargemRequeridaImportacaoDAOImpl extends AbstractImportacaoDAO<MargemRequeridaImportacaoDTO> implements IMargemRequeridaImportacaoDAO {

    /** {@inheritDoc} */
    @Override
    public final void insereTemporaria(final List<MargemRequeridaImportacaoDTO> listDto, final Integer codigoImportacao) {
        // The procedure takes nineteen positional arguments: the import code plus eighteen DTO
        // values.
        String sql = "EXEC [netbol].[pInscImpMargmRqda] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
        // Types pair by position with the values below. Arguments 2, 4, 5 and 11 to 13
        // (baclrCdCodclr, cdStatusRegistro, clcliCd, rvcorCd, sgCadastro, sgMetodAloc) are bound
        // as CHAR. Arguments 7 and 8 (dtCobertura, dtPosicao) are DATE. Arguments 14 and 15
        // (vlAtivosDeposi, vlMargemRequer) are FLOAT.
        int[] types = { Types.INTEGER, Types.CHAR, Types.VARCHAR, Types.CHAR, Types.CHAR, Types.VARCHAR, Types.DATE,
        				Types.DATE, Types.INTEGER, Types.VARCHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.FLOAT, Types.FLOAT,
        				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};

        // Each DTO triggers one procedure call, and an empty list triggers none. A failure stops
        // the loop after the earlier calls have already run.
        for (MargemRequeridaImportacaoDTO dto : listDto) {
            // The getter order is the argument order. Swapping dtCobertura and dtPosicao would
            // still compile and bind, since both are DATE, but would store each date in the
            // other's argument.
            getJdbcTemplate().update(
                sql,
                new Object[] {codigoImportacao, dto.getBaclrCdCodclr(), dto.getCdStatusImportacao(), dto.getCdStatusRegistro(),
                		dto.getClcliCd(), dto.getDsStatusImportacao(), dto.getDtCobertura(),
                		dto.getDtPosicao(), dto.getIdMovimentoBoleta(), dto.getDsObservacao(), dto.getRvcorCd(), dto.getSgCadastro(),
                		dto.getSgMetodAloc(), dto.getVlAtivosDeposi(), dto.getVlMargemRequer(), dto.getBablqCd(),
                		dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3() }, types);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final List<MargemRequeridaImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // The mapper reads every selected column by label, so only the names, not their order,
        // have to match.
        String sql = "SELECT CD_MG_IMPORTACAO, SG_METOD_ALOC, ID_MOVIMENTO, DT_POSICAO, DT_COBERTURA, "
                + "CLCLI_CD, RVCOR_CD, BACLR_CD_CODCLR_DESC, BACLR_CD_CODCLR, SG_CADASTRO, VL_MARGEM_REQUER, "
                + "VL_ATIVOS_DEPOSI, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, "
                + "ID_MOVIMENTO_PERFIL, ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, BABLQ_CD_DESC, BABLQ_CD "
                + "FROM [netbol].[fPsqsaImpMargmRqda](?,?,?,?)";

        // The filter values bind as import id, id, period start, period end. The driver infers
        // their types. The result has one DTO per row, or is empty.
        return getJdbcTemplate().query(
                sql,
                new Object[] {filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()}, new RowMapper() {

                    @Override
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        MargemRequeridaImportacaoDTO dto = new MargemRequeridaImportacaoDTO();
                        // getInt returns 0 for SQL NULL, so a null CD_MG_IMPORTACAO, ID_MOVIMENTO,
                        // ID_MOVIMENTO_PERFIL or ID_MOVIMENTO_BOLETA shows up as 0.
                        dto.setCdBoletaImportacao(rs.getInt("CD_MG_IMPORTACAO"));
                        dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setDtPosicao(rs.getDate("DT_POSICAO"));
                        dto.setDtCobertura(rs.getDate("DT_COBERTURA"));
                        dto.setClcliCd(rs.getString("CLCLI_CD"));
                        dto.setRvcorCd(rs.getString("RVCOR_CD"));
                        dto.setBaclrCdCodclr(rs.getString("BACLR_CD_CODCLR"));
                        dto.setBaclrCdCodclrDesc(rs.getString("BACLR_CD_CODCLR_DESC"));
                        dto.setSgCadastro(rs.getString("SG_CADASTRO"));
                        // getBigDecimal keeps SQL NULL as null and keeps the exact decimal.
                        // VL_ATIVOS_DEPOSI on the next line uses getDouble, which gives 0.0 for
                        // NULL. insereTemporaria binds both values as FLOAT.
                        dto.setVlMargemRequer(rs.getBigDecimal("VL_MARGEM_REQUER"));
                        dto.setVlAtivosDeposi(rs.getDouble("VL_ATIVOS_DEPOSI"));
                        dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        // BABLQ_CD and BABLQ_CD_DESC go to separate setters. Only the code is sent
                        // back to the procedure, as argument 16.
                        dto.setBablqCd(rs.getString("BABLQ_CD"));
                        dto.setBablqCdDesc(rs.getString("BABLQ_CD_DESC"));
                        return dto;
                    }
                });
    }
}
