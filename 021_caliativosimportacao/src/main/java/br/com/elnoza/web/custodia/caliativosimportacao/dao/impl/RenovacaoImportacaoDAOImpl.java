/*
 * Loads a list of RVEmprestimosAcoesImportacaoDTO records through a stored procedure, and reads
 * imported rows back through a table-valued function. insereTemporaria calls the procedure once
 * per DTO, with the caller's import code first and a fixed literal in one slot. obterImportacao
 * passes the four FiltroImportacaoDTO values to the function and maps each row into a new DTO.
 * Both methods rely only on the JdbcTemplate inherited from AbstractImportacaoDAO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IRenovacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Implementação de Renovação no Banco de Dados. 
 */
public class RenovacaoImportacaoDAOImpl extends AbstractImportacaoDAO<RVEmprestimosAcoesImportacaoDTO> implements IRenovacaoImportacaoDAO {
    
    /**
     * @see br.com.elnoza.web.custodia.caliativosimportacao.dao.IRenovacaoImportacaoDAO#insereTemporaria(java.util.List, java.lang.Integer)
     */
    public final void insereTemporaria(final List<RVEmprestimosAcoesImportacaoDTO> listDto, final Integer codigoImportacao) {
        // Placeholders bind by position. Their count and order must match both the types array and
        // the per-DTO values array below, or values land in the wrong procedure parameter.
        String sql = "EXEC [netbol].[pInscImpEmptm] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
        
        // Entry i gives the SQL type of value i in the loop. For example, index 21 binds
        // dto.getIdConta() as NUMERIC while its neighbours bind as INTEGER, index 28 binds
        // getQtMovimentada() as FLOAT, and index 34 binds the literal "R" as CHAR. Any new
        // parameter needs an entry at the same index in both arrays.
        int[] types = new int[] {Types.INTEGER,
                                Types.VARCHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.INTEGER,
                                Types.INTEGER,
                                Types.VARCHAR,
                                Types.VARCHAR,
                                Types.DATE,
                                Types.DATE,
                                Types.DATE,
                                Types.DATE,
                                Types.DATE,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.INTEGER,
                                Types.NUMERIC,
                                Types.INTEGER,
                                Types.INTEGER,
                                Types.INTEGER,
                                Types.INTEGER,
                                Types.INTEGER,
                                Types.VARCHAR,
                                Types.FLOAT,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.CHAR,
                                Types.VARCHAR,
                                Types.VARCHAR,
                                Types.VARCHAR};
        
        // There is one separate update per DTO, with no batching. An empty list issues nothing,
        // and a null list throws NullPointerException. A failing call stops the loop without this
        // method undoing earlier rows; their fate depends on any enclosing transaction.
        for (RVEmprestimosAcoesImportacaoDTO dto : listDto) {
            // Every row carries the same codigoImportacao as its first value. Null getter results
            // are sent as SQL NULL using the matching type entry.
            getJdbcTemplate().update(sql, new Object[] {codigoImportacao,dto.getCdStatusImportacao(),
                               dto.getCdStatusRegistro(),
                               dto.getClcliCd(),
                               dto.getDdDiasPrazo(),
                               dto.getDdDiasRecebimento(),
                               dto.getDsObservacao(),
                               dto.getDsStatusImportacao(),
                               dto.getDtDeposito(),
                               dto.getDtDevolucaoAntecipada(),
                               dto.getDtMovimento(),
                               dto.getDtOferta(),
                               dto.getDtVencimento(),
                               dto.getIcCotacaoLiquidacao(),
                               dto.getIcDevolucaoAntecipada(),
                               dto.getIcLiquidacaoAntecipada(),
                               dto.getIcMtm(),
                               dto.getIcRecebimentoPeriodico(),
                               dto.getIcTipoMovimento(),
                               dto.getIcTipoOperacao(),
                               dto.getIdBloqueio(),
                               dto.getIdConta(),
                               dto.getIdMovimentoBoleta(),
                               dto.getIdMovOriginal(),
                               dto.getIdMovOrigProv(),
                               dto.getIdOferta(),
                               dto.getIdOperacaoEmprAcoes(),
                               dto.getNoContrato(),
                               dto.getQtMovimentada(),
                               dto.getRvcorCd(),
                               dto.getRvcorCdAgente(),
                               dto.getRvpapCd(),
                               dto.getSgCurvaMtm(),
                               dto.getSgMetodAloc(),
                               "R",
                               dto.getSgPeriodicidade(),
                               dto.getSgStatusProvento(),
                               dto.getVlTxComissao(),
                               dto.getVlTxRemuneracao(),
                               dto.getIcAgenteCustodia(),
                               dto.getAutorizador1(),
                               dto.getAutorizador2(),
                               dto.getAutorizador3()}, types);
        }
    }
    
    /**
     * @see br.com.elnoza.web.custodia.caliativosimportacao.dao.IRenovacaoImportacaoDAO#obterImportacao(br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO)
     */
    public final List<RVEmprestimosAcoesImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // Besides its own key CD_RV_IMPORTACAO, the function returns SG_OPERACAO,
        // ID_MOVIMENTO_PERFIL and ID_MOVIMENTO, none of which the insert sends. The autorizador
        // values are sent but not selected.
        final String sql = "SELECT CD_RV_IMPORTACAO, IC_AGENTE_CUSTODIA, SG_METOD_ALOC, DT_MOVIMENTO, ID_OPERACAO_EMPR_ACOES, SG_OPERACAO, IC_TIPO_MOVIMENTO, CLCLI_CD, RVPAP_CD, QT_MOVIMENTADA, IC_COTACAO_LIQUIDACAO, IC_RECEBIMENTO_PERIODICO, SG_PERIODICIDADE, DD_DIAS_RECEBIMENTO, IC_DEVOLUCAO_ANTECIPADA, DT_DEVOLUCAO_ANTECIPADA, RVCOR_CD_AGENTE, RVCOR_CD, VL_TX_COMISSAO, VL_TX_REMUNERACAO, DD_DIAS_PRAZO, DT_VENCIMENTO, IC_MTM, SG_CURVA_MTM, ID_OFERTA, DT_OFERTA, ID_BLOQUEIO, ID_CONTA, ID_MOV_ORIGINAL, SG_STATUS_PROVENTO, ID_MOV_ORIG_PROV, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_PERFIL, ID_MOVIMENTO, ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, DT_DEPOSITO, IC_TIPO_OPERACAO, NO_CONTRATO, IC_LIQUIDACAO_ANTECIPADA FROM [netbol].[fPsqsaImpEmptm](?,?,?,?)";  
        
        // The filter values are bound in the order idImportacao, id, inicioPeriodo, fimPeriodo,
        // with types left to the driver. The mapper runs once per row, and an empty result yields
        // an empty list.
        return getJdbcTemplate().query(sql, new Object[]{filtro.getIdImportacao(),filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() },
                                      new RowMapper() {
            public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                // Each row gets its own DTO instance, so returned entries share no state.
                RVEmprestimosAcoesImportacaoDTO dto = new RVEmprestimosAcoesImportacaoDTO();
                // The function's key is stored in cdBoletaImportacao, which the insert does not
                // send.
                dto.setCdBoletaImportacao(rs.getInt("CD_RV_IMPORTACAO"));
                dto.setIcAgenteCustodia(rs.getString("IC_AGENTE_CUSTODIA"));
                dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                // getInt returns 0 for SQL NULL, so every ID_ and DD_ column read this way turns a
                // NULL into 0.
                dto.setIdOperacaoEmprAcoes(rs.getInt("ID_OPERACAO_EMPR_ACOES"));
                dto.setSgOperacao(rs.getString("SG_OPERACAO"));
                dto.setIcTipoMovimento(rs.getString("IC_TIPO_MOVIMENTO"));
                dto.setClcliCd(rs.getString("CLCLI_CD"));
                dto.setRvpapCd(rs.getString("RVPAP_CD"));
                // QT_MOVIMENTADA is read as a double, matching the FLOAT binding used when it is
                // sent; NULL reads as 0.0.
                dto.setQtMovimentada(rs.getDouble("QT_MOVIMENTADA"));
                dto.setIcCotacaoLiquidacao(rs.getString("IC_COTACAO_LIQUIDACAO"));
                dto.setIcRecebimentoPeriodico(rs.getString("IC_RECEBIMENTO_PERIODICO"));
                dto.setSgPeriodicidade(rs.getString("SG_PERIODICIDADE"));
                dto.setDdDiasRecebimento(rs.getInt("DD_DIAS_RECEBIMENTO"));
                dto.setIcDevolucaoAntecipada(rs.getString("IC_DEVOLUCAO_ANTECIPADA"));
                // getDate yields null for SQL NULL, so an absent early-return date stays null.
                dto.setDtDevolucaoAntecipada(rs.getDate("DT_DEVOLUCAO_ANTECIPADA"));
                dto.setRvcorCdAgente(rs.getString("RVCOR_CD_AGENTE"));
                dto.setRvcorCd(rs.getString("RVCOR_CD"));
                dto.setVlTxComissao(rs.getDouble("VL_TX_COMISSAO"));
                dto.setVlTxRemuneracao(rs.getDouble("VL_TX_REMUNERACAO"));
                dto.setDdDiasPrazo(rs.getInt("DD_DIAS_PRAZO"));
                dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
                dto.setIcMtm(rs.getString("IC_MTM"));
                dto.setSgCurvaMtm(rs.getString("SG_CURVA_MTM"));
                dto.setIdOferta(rs.getInt("ID_OFERTA"));
                dto.setDtOferta(rs.getDate("DT_OFERTA"));
                dto.setIdBloqueio(rs.getInt("ID_BLOQUEIO"));
                // ID_CONTA is read with getInt, although it is sent as NUMERIC; a fractional or
                // out-of-range value would not survive the round trip as-is.
                dto.setIdConta(rs.getInt("ID_CONTA"));
                dto.setIdMovOriginal(rs.getInt("ID_MOV_ORIGINAL"));
                dto.setSgStatusProvento(rs.getString("SG_STATUS_PROVENTO"));
                dto.setIdMovOrigProv(rs.getInt("ID_MOV_ORIG_PROV"));
                dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                // ID_MOVIMENTO_PERFIL and ID_MOVIMENTO exist only on the read side, so a DTO built
                // for insertion never carries them.
                dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
                dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                dto.setDtDeposito(rs.getDate("DT_DEPOSITO"));
                dto.setIcTipoOperacao(rs.getString("IC_TIPO_OPERACAO"));
                dto.setNoContrato(rs.getString("NO_CONTRATO"));
                dto.setIcLiquidacaoAntecipada(rs.getString("IC_LIQUIDACAO_ANTECIPADA"));
                
                // JdbcTemplate appends each DTO to the result list in row order.
                return dto;
            }
        });
    }
}
