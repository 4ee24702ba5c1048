/*
 * Writes and reads ExercicioOpcoesFuturosImportacaoDTO rows through T-SQL routines in the netbol
 * schema. insereTemporaria stores each DTO of an import batch through a stored procedure, and
 * obterImportacao maps the rows of a table-valued function, chosen by a FiltroImportacaoDTO, back
 * into DTOs. Both methods use the template from getJdbcTemplate() and share no other state. The
 * read fills only a subset of what the write sends: getCdStatusRegistro, getCdSubseg and the three
 * autorizador values are written but not read back.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IExercicioOpcoesFuturosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ExercicioOpcoesFuturosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class ExercicioOpcoesFuturosImportacaoDAOImpl extends AbstractImportacaoDAO<ExercicioOpcoesFuturosImportacaoDTO> implements IExercicioOpcoesFuturosImportacaoDAO
{
    @Override
    public final void insereTemporaria(List<ExercicioOpcoesFuturosImportacaoDTO> listDto, Integer codigoImportacao)
    {
        // The 18 placeholders, the 18 entries of types and the 18 values below pair by position.
        // Counting from 0 for codigoImportacao, position 11 (getDtMovimento) is DATE, 12
        // (getIdMovimentoBoleta) INTEGER and 13 (getQtQuantidade) FLOAT. Adding a parameter means
        // changing all three lists at the same place, or later values bind with the wrong SQL
        // type.
        String sql = "EXEC [netbol].[pInscImpExOpcFutu] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

        int[] types = new int[] {
            Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE,
            Types.INTEGER, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR
        };
        
        // Each DTO gets its own update call, with no batching, and every row carries the same
        // codigoImportacao as its first argument. An empty list executes nothing, and a null list
        // throws NullPointerException from the loop.
        for (ExercicioOpcoesFuturosImportacaoDTO dto : listDto)
            getJdbcTemplate().update(sql, new Object[] {
                codigoImportacao,
                dto.getCdAtivo(),
                dto.getCdCasado(),
                dto.getCdCliente(),
                dto.getCdCorretora(),
                dto.getCdStatusImportacao(),
                dto.getCdStatusRegistro(),
                dto.getCdSubseg(),
                dto.getCdVencimento(),
                dto.getDsObservacao(),
                dto.getDsStatusImportacao(),
                dto.getDtMovimento(),
                dto.getIdMovimentoBoleta(),
                dto.getQtQuantidade(), 
                dto.getSgMetodAloc(),
                dto.getAutorizador1(),
                dto.getAutorizador2(),
                dto.getAutorizador3()
            } , types);
    }

    @Override
    public final List<ExercicioOpcoesFuturosImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro)
    {
        String sql = new StringBuilder().append("SELECT CD_EF_IMPORTACAO, ID_MOVIMENTO, DS_STATUS_IMPORTACAO, CD_CLIENTE, DT_MOVIMENTO, CD_ATIVO, CD_VENCIMENTO, CD_CORRETORA, SG_METOD_ALOC, DS_OBSERVACAO, QT_QUANTIDADE").append(" FROM [netbol].[fPsqsaImpExOpcFutu](?,?,?,?)").toString();
        
        // The four filter values fill the function's arguments in this order: getIdImportacao,
        // getId, getInicioPeriodo, getFimPeriodo.
        return getJdbcTemplate().query(sql, new Object[]{filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()},
            new RowMapper() {
            @Override
                public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                    ExercicioOpcoesFuturosImportacaoDTO dto = new ExercicioOpcoesFuturosImportacaoDTO();
                    // Columns are read by label, so their order in the SELECT does not matter.
                    // CD_EF_IMPORTACAO goes into cdBoletaImportacao. getInt and getDouble return 0
                    // for SQL NULL, so a NULL ID_MOVIMENTO or QT_QUANTIDADE arrives as 0, not
                    // null.
                    dto.setCdBoletaImportacao(rs.getInt("CD_EF_IMPORTACAO"));
                    dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                    dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                    dto.setCdCliente(rs.getString("CD_CLIENTE"));
                    dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                    dto.setCdAtivo(rs.getString("CD_ATIVO"));
                    dto.setCdVencimento(rs.getString("CD_VENCIMENTO"));
                    dto.setCdCorretora(rs.getString("CD_CORRETORA"));
                    dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                    dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                    dto.setQtQuantidade(rs.getDouble("QT_QUANTIDADE"));
                    return dto;
                }
            });
    }
}
