/*
 * Carries ExerciciosOpcoesImportacaoDTO rows to and from netbol T-SQL routines. insereTemporaria
 * runs a stored procedure once per DTO to store an import batch, and obterImportacao reads the
 * batch back from a table-valued function for a FiltroImportacaoDTO. Both use the template from
 * getJdbcTemplate(). The read returns paired code and description columns: CODCLR with
 * CODCLR_DESC, and BALOCUST_CD_CODLCC with BALOCUST_CD_CODLCC_DESC. The write supplies only the
 * codes.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IExerciciosOpcoesImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ExerciciosOpcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class ExerciciosOpcoesImportacaoDAOImpl extends AbstractImportacaoDAO<ExerciciosOpcoesImportacaoDTO> implements IExerciciosOpcoesImportacaoDAO
{
    @Override
    public final void insereTemporaria(List<ExerciciosOpcoesImportacaoDTO> listDto, Integer codigoImportacao)
    {
        // The 23 placeholders, 23 types and 23 values pair by position. Unlike the other import
        // DAOs here, several string arguments are bound as CHAR. Counting from 0 for
        // codigoImportacao, position 9 (getPcDevCorretagem) is FLOAT, 12 (getDtMovimento) DATE, 13
        // (getIdConta) NUMERIC, 14 (getIdMovimentoBoleta) INTEGER and 15 (getQtQuantidade) FLOAT.
        String sql = "EXEC [netbol].[pInscImpExAcOpFlx] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

        int[] types = new int[] {
            Types.INTEGER, Types.CHAR, Types.CHAR, Types.CHAR, Types.CHAR, Types.VARCHAR,
            Types.CHAR, Types.CHAR, Types.CHAR, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
            Types.DATE, Types.NUMERIC, Types.INTEGER, Types.FLOAT, Types.CHAR, Types.CHAR,
            Types.CHAR, Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR
        };
        
        // Each DTO is a separate update call that shares codigoImportacao. An empty list executes
        // nothing.
        for (ExerciciosOpcoesImportacaoDTO dto : listDto)
            getJdbcTemplate().update(sql, new Object[] {
                codigoImportacao,
                dto.getCdCliente(),
                dto.getCdCorretora(),
                dto.getCdOpcao(),
                dto.getCdPraca(), 
                dto.getCdStatusImportacao(),
                dto.getCdStatusRegistro(),
                dto.getCdSubseg(),
                dto.getCdTipo(),
                dto.getPcDevCorretagem(),
                dto.getDsObservacao(),
                dto.getDsStatusImportacao(),
                dto.getDtMovimento(),
                dto.getIdConta(),
                dto.getIdMovimentoBoleta(),
                dto.getQtQuantidade(), 
                dto.getSgMetodAloc(),
                dto.getCodclr(),
                dto.getCdCorretoraAgente(),
                dto.getBalocustCdCodlcc(),
                dto.getAutorizador1(),
                dto.getAutorizador2(),
                dto.getAutorizador3()
            } , types);
    }

    @Override
    public final List<ExerciciosOpcoesImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro)
    {
        String sql = new StringBuilder().append("SELECT CD_ER_IMPORTACAO, ID_MOVIMENTO, DS_STATUS_IMPORTACAO, DT_MOVIMENTO, CD_CLIENTE, CD_TIPO, CD_OPCAO, CD_CORRETORA, CD_PRACA, QT_QUANTIDADE, PC_DEV_CORRETAGEM, CD_SUBSEG, ID_CONTA, CODCLR_DESC, CODCLR, CD_CORRETORA_AGENTE, BALOCUST_CD_CODLCC_DESC, BALOCUST_CD_CODLCC, DS_OBSERVACAO, SG_METOD_ALOC").append(" FROM [netbol].[fPsqsaImpExAcOpFlx](?,?,?,?)").toString();
        
        // Filter arguments go in the order getIdImportacao, getId, getInicioPeriodo,
        // getFimPeriodo.
        return getJdbcTemplate().query(sql, new Object[]{filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()},
            new RowMapper() {
            @Override
                public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                    ExerciciosOpcoesImportacaoDTO dto = new ExerciciosOpcoesImportacaoDTO();
                    // CD_ER_IMPORTACAO is read into cdBoletaImportacao, the field each import DAO
                    // here fills from its own _IMPORTACAO column.
                    dto.setCdBoletaImportacao(rs.getInt("CD_ER_IMPORTACAO"));
                    dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                    dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                    dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                    dto.setCdCliente(rs.getString("CD_CLIENTE"));
                    dto.setCdTipo(rs.getString("CD_TIPO"));
                    dto.setCdOpcao(rs.getString("CD_OPCAO"));
                    dto.setCdCorretora(rs.getString("CD_CORRETORA"));
                    dto.setCdPraca(rs.getString("CD_PRACA"));
                    // getBigDecimal keeps a NULL quantity as null. The getInt and getDouble reads
                    // around it (ID_MOVIMENTO, PC_DEV_CORRETAGEM, ID_CONTA) turn NULL into 0.
                    dto.setQtQuantidade(rs.getBigDecimal("QT_QUANTIDADE"));
                    dto.setPcDevCorretagem(rs.getDouble("PC_DEV_CORRETAGEM"));
                    dto.setCdSubseg(rs.getString("CD_SUBSEG"));
                    dto.setIdConta(rs.getInt("ID_CONTA"));
                    // Code and description are read from separate columns into separate fields,
                    // and BALOCUST_CD_CODLCC is handled the same way below.
                    dto.setCodclr(rs.getString("CODCLR"));
                    dto.setCodclrdesc(rs.getString("CODCLR_DESC"));
                    dto.setCdCorretoraAgente(rs.getString("CD_CORRETORA_AGENTE"));
                    dto.setBalocustCdCodlcc(rs.getString("BALOCUST_CD_CODLCC"));
                    dto.setBalocustCdCodlccdesc(rs.getString("BALOCUST_CD_CODLCC_DESC"));
                    dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                    dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                    return dto;
                }
            });
    }
}
