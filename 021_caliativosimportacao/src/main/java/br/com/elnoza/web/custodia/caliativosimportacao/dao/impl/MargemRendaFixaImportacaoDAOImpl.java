/*
 * Writes fixed-income margin import rows to, and reads them from, the netbol schema through the
 * JdbcTemplate returned by getJdbcTemplate(). insereTemporaria runs the pInscImpBloqDbloq
 * procedure once for each DTO, and every call carries the given import code as its first argument.
 * obterImportacao queries the fPsqsaImpBloqDbloq table function with four filter values and turns
 * each result row into a new DTO through an anonymous RowMapper. The two methods share nothing but
 * the template.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRendaFixaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaFixaImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * DAO referente a importação das Boletas de Margem de Renda Fixa
 */
public class MargemRendaFixaImportacaoDAOImpl extends AbstractImportacaoDAO<MargemRendaFixaImportacaoDTO> implements IMargemRendaFixaImportacaoDAO {

    /** {@inheritDoc} */
    @Override
    public final void insereTemporaria(List<MargemRendaFixaImportacaoDTO> listDto, Integer codigoImportacao) {
        // The procedure takes forty positional arguments: the import code first, then thirty-nine
        // DTO values. The placeholder count, the types array and the value array therefore have to
        // change together.
        String sql = "EXEC [netbol].[pInscImpBloqDbloq] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? ";
        // Each SQL type pairs by position with the value array below. Position 15 (getDt) and 37
        // (getDtVencimento) are DATE, 19 (getIdLogLiberado) is NUMERIC, and 27, 28 and 32 to 34
        // (noComando, qt, vlBruto, vlPu550, vlPucobertMg) go as FLOAT. With explicit types the
        // JdbcTemplate can still bind a DTO field that is null, because a null value has no type
        // the driver could infer.
        int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
        		Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR,
        		Types.VARCHAR, Types.NUMERIC, Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
        		Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.DATE,
        		Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};

        // Each DTO is its own procedure call, so ten DTOs mean ten calls and an empty list makes
        // none. An exception on one row leaves the loop, after the calls for the earlier rows have
        // already run.
        for (MargemRendaFixaImportacaoDTO dto : listDto) {
        	// The getters follow the procedure's argument order, not the DTO's field order or the
        	// SELECT column order. Moving one getter shifts every later value onto the wrong
        	// argument and the wrong SQL type.
        	getJdbcTemplate().update(
                sql,
                new Object[] {codigoImportacao, dto.getBablqCd(), dto.getCdCarta(), dto.getCdContaDestino(), dto.getCdContaOrigem(), dto.getCdLocalBloq(),
                		dto.getCdOperExterno(), dto.getCdProcesso(), dto.getCdStatusImportacao(), dto.getCdStatusRegistro(),
                		dto.getClcliCd(), dto.getCodclr(), dto.getDsObservacao(), dto.getDsStatusImportacao(), dto.getDt(), dto.getIc(), dto.getIcLogLiberado(),
                		dto.getIcMensagemSpb(), dto.getIdLogLiberado(), dto.getIdMargemRequerida(), dto.getIdMovimentoBoleta(),
                		dto.getLastro(), dto.getNmAutor(), dto.getNmSolicitante(), dto.getNmSucursal(), dto.getNmVara(), dto.getNoComando(),
                		dto.getQt(), dto.getRfopCd(), dto.getRvcorCd(), dto.getSgMetodAloc(), dto.getVlBruto(), dto.getVlPu550(),
                		dto.getVlPucobertMg(), dto.getIcAgenteCompensacao(), dto.getCdCetipSelic(), dto.getDtVencimento(),
                		dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3() }, types);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final List<MargemRendaFixaImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // The mapper reads columns by label, so reordering this list has no effect on the DTOs.
        // Renaming or dropping a column that the mapper reads makes the get call throw an
        // SQLException while mapping.
        String sql = "SELECT CD_RF_IMPORTACAO, SG_METOD_ALOC, DT, CLCLI_CD, RFOP_CD, IC, "
        		+ "QT, BABLQ_CD, DS_BLOQUEIO, RVCOR_CD, CD_CARTA, VL_PU_550, CD_LOCAL_BLOQ, "
                + "NO_COMANDO, VL_BRUTO, CD_OPER_EXTERNO, CD_PROCESSO, NM_AUTOR, "
                + "NM_VARA, NM_SUCURSAL, NM_SOLICITANTE, IC_LOG_LIBERADO, ID_LOG_LIBERADO, "
                + "CODCLR, DS_CLEARING, VL_PUCOBERT_MG, IC_MENSAGEM_SPB, CD_STATUS_REGISTRO, "
                + "CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_PERFIL, "
                + "ID_MOVIMENTO, CD_CONTA_ORIGEM, CD_CONTA_DESTINO, DS_OBSERVACAO, ID_MOVIMENTO_BOLETA, "
                + "IC_AGENTE_COMPENSACAO, CD_LASTRO"
                + " FROM [netbol].[fPsqsaImpBloqDbloq](?,?,?,?)";

        // The filter values bind in the function's order: import id, id, period start, period end.
        // No type array is given here, so the driver infers their types. The result holds one DTO
        // per returned row, in result-set order, and is empty when no row matches.
        return getJdbcTemplate().query(
        		sql,
                new Object[] {filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()}, new RowMapper() {

                    // This runs once per result row and builds a fresh DTO each time, so no two
                    // list entries share an instance.
                    @Override
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        MargemRendaFixaImportacaoDTO dto = new MargemRendaFixaImportacaoDTO();
                        // getInt and getDouble return 0 for SQL NULL. A null in this key, QT,
                        // VL_PU_550, NO_COMANDO, VL_BRUTO, ID_LOG_LIBERADO or the other numeric
                        // columns therefore reaches the DTO as 0, while getString and getDate keep
                        // null.
                        dto.setCdBoletaImportacao(rs.getInt("CD_RF_IMPORTACAO"));
                        dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                        dto.setDt(rs.getDate("DT"));
                        dto.setClcliCd(rs.getString("CLCLI_CD"));
                        dto.setRfopCd(rs.getString("RFOP_CD"));
                        dto.setIc(rs.getString("IC"));
                        dto.setQt(rs.getDouble("QT"));
                        dto.setBablqCd(rs.getString("BABLQ_CD"));
                        // DS_BLOQUEIO is stored through setBablqDs, beside the BABLQ_CD code. The
                        // column and setter names differ, so this line, not the naming, defines
                        // the pairing.
                        dto.setBablqDs(rs.getString("DS_BLOQUEIO"));
                        dto.setRvcorCd(rs.getString("RVCOR_CD"));
                        dto.setCdCarta(rs.getString("CD_CARTA"));
                        dto.setVlPu550(rs.getDouble("VL_PU_550"));
                        dto.setCdLocalBloq(rs.getString("CD_LOCAL_BLOQ"));
                        dto.setNoComando(rs.getInt("NO_COMANDO"));
                        dto.setVlBruto(rs.getDouble("VL_BRUTO"));
                        dto.setCdOperExterno(rs.getString("CD_OPER_EXTERNO"));
                        dto.setCdProcesso(rs.getString("CD_PROCESSO"));
                        dto.setNmAutor(rs.getString("NM_AUTOR"));
                        dto.setNmVara(rs.getString("NM_VARA"));
                        dto.setNmSucursal(rs.getString("NM_SUCURSAL"));
                        dto.setNmSolicitante(rs.getString("NM_SOLICITANTE"));
                        dto.setIcLogLiberado(rs.getString("IC_LOG_LIBERADO"));
                        dto.setIdLogLiberado(rs.getInt("ID_LOG_LIBERADO"));
                        dto.setCodclr(rs.getString("CODCLR"));
                        // DS_CLEARING goes to setDsclr, next to the CODCLR code read on the line
                        // above.
                        dto.setDsclr(rs.getString("DS_CLEARING"));
                        dto.setVlPucobertMg(rs.getDouble("VL_PUCOBERT_MG"));
                        dto.setIcMensagemSpb(rs.getString("IC_MENSAGEM_SPB"));
                        dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setCdContaOrigem(rs.getString("CD_CONTA_ORIGEM"));
                        dto.setCdContaDestino(rs.getString("CD_CONTA_DESTINO"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setIcAgenteCompensacao(rs.getString("IC_AGENTE_COMPENSACAO"));
                        // CD_LASTRO fills the same lastro field that insereTemporaria sends as
                        // argument 22.
                        dto.setLastro(rs.getString("CD_LASTRO"));
                        return dto;
                    }
                });
    }
}
