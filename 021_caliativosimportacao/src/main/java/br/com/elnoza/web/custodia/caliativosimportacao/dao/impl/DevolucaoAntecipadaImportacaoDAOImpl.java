/*
 * Stages early-return (devolução antecipada) stock-lending records for an import and reads them
 * back through the JdbcTemplate supplied by the parent DAO. insereTemporaria sends every DTO to
 * the stored procedure pInscImpEmptm, one call per item. Each call is tagged with the import code,
 * and the operation code is forced to 'D'. obterImportacao lists the staged rows through the table
 * function fPsqsaImpEmptm. findByPosicao is separate: it fills a caller's DTO with position data
 * looked up by its lending operation id and hands back that same object. No state is kept between
 * calls; each method only builds SQL, parameters and a row mapping.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IDevolucaoAntecipadaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;

/**
 * DAO de acesso aos dados das operações de renda variável de devolução antecipada
 *
 */
public class DevolucaoAntecipadaImportacaoDAOImpl extends AbstractImportacaoDAO<RVEmprestimosAcoesImportacaoDTO> implements IDevolucaoAntecipadaImportacaoDAO {

    /**
     * Writes each DTO as one procedure call, with the given import code as first argument; an
     * empty list issues no call at all. Calls are made one at a time, not batched, so a failing
     * call ends the loop by throwing the JdbcTemplate exception, and the items after it are never
     * sent.
     */
    @Override
    public final void insereTemporaria(List<RVEmprestimosAcoesImportacaoDTO> listDto, Integer codigoImportacao) {
        
        // Positional call: the placeholders, the types array and the args array are matched by
        // index. Adding, removing or reordering a parameter means changing all three the same way,
        // and the same procedure is also called by DoadorTomadorImportacaoDAOImpl.
        String sql = "EXEC [netbol].[pInscImpEmptm] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
        
        // One SQL type per argument, in procedure order, 43 entries; the trailing comments name
        // the column each slot feeds. Giving explicit types lets JdbcTemplate bind a null getter
        // result with a known SQL type, since a null value carries no type of its own.
        int[] types = new int[] {
                Types.INTEGER,  // codigo da importacao
                Types.VARCHAR,  // CD_STATUS_IMPORTACAO    
                Types.VARCHAR,  // CD_STATUS_REGISTRO     
                Types.VARCHAR,  // CLCLI_CD               
                Types.INTEGER,  // DD_DIAS_PRAZO          
                Types.INTEGER,  // DD_DIAS_RECEBIMENTO    
                Types.VARCHAR,  // DS_OBSERVACAO          
                Types.VARCHAR,  // DS_STATUS_IMPORTACAO
                Types.DATE,  // DT_DEPOSITO            
                Types.DATE,  // DT_DEVOLUCAO_ANTECIPADA
                Types.DATE,  // DT_MOVIMENTO           
                Types.DATE,  // DT_OFERTA              
                Types.DATE,  // DT_VENCIMENTO          
                Types.VARCHAR,  // IC_COTACAO_LIQUIDACAO  
                Types.VARCHAR,  // IC_DEVOLUCAO_ANTECIPADA
                Types.VARCHAR,  // IC_LIQUIDACAO_ANTECIPADA
                Types.VARCHAR,  // IC_MARKET_TO_MARKET    
                Types.VARCHAR,  // IC_RECEBIMENTO_PERIODICO
                Types.VARCHAR,  // IC_TIPO_MOVIMENTO      
                Types.VARCHAR,  // IC_TIPO_OPERACAO              
                Types.INTEGER,  // ID_BLOQUEIO            
                Types.NUMERIC,  // ID_CONTA               
                Types.INTEGER,  // ID_MOVIMENTO_BOLETA    
                Types.INTEGER,  // ID_MOV_ORIGINAL
                Types.INTEGER,  // ID_MOV_ORIG_PROV
                Types.INTEGER,  // ID_OFERTA              
                Types.INTEGER,  // ID_OPERACAO_EMPR_A     
                Types.VARCHAR,  // NO_CONTRATO            
                Types.FLOAT,  // QT_MOVIMENTADA         
                Types.VARCHAR,  // RVCOR_CD               
                Types.VARCHAR,  // RVCOR_CD_AGENTE        
                Types.VARCHAR,  // RVPAP_CD               
                Types.VARCHAR,  // SG_CURVA_MTM           
                Types.VARCHAR,  // SG_METOD_ALOC          
                Types.VARCHAR,  // SG_OPERACAO              
                Types.VARCHAR,  // SG_PERIODICIDADE       
                Types.VARCHAR,  // SG_STATUS_PROVENTO     
                Types.FLOAT,  // VL_TX_COMISSAO         
                Types.FLOAT,  // VL_TX_REMUNERACAO      
                Types.VARCHAR,  // CD_AGENTE_CUSTODIA     
                Types.VARCHAR,  // AUTORIZADOR 1       
                Types.VARCHAR,  // AUTORIZADOR 2     
                Types.VARCHAR   // AUTORIZADOR 3               
        };
        
        // A null list throws NullPointerException here before any call is made.
        for (RVEmprestimosAcoesImportacaoDTO item : listDto) {
            
            // Values in the same order as types. The import code repeats on every row, and
            // SG_OPERACAO is the literal 'D' whatever the DTO holds, unlike
            // DoadorTomadorImportacaoDAOImpl, which passes the DTO's own value; the 'D' is a
            // Character bound under Types.VARCHAR. getIcMtm feeds IC_MARKET_TO_MARKET and
            // getIcAgenteCustodia feeds CD_AGENTE_CUSTODIA.
            Object[] args = new Object[]{
                    codigoImportacao, // codigo da importacao
		    item.getCdStatusImportacao(), // CD_STATUS_IMPORTACAO
		    item.getCdStatusRegistro(), // CD_STATUS_REGISTRO
		    item.getClcliCd(), // CLCLI_CD
		    item.getDdDiasPrazo(), // DD_DIAS_PRAZO
		    item.getDdDiasRecebimento(), // DD_DIAS_RECEBIMENTO
		    item.getDsObservacao(), // DS_OBSERVACAO
		    item.getDsStatusImportacao(), // DS_STATUS_IMPORTACAO
		    item.getDtDeposito(), // DT_DEPOSITO
		    item.getDtDevolucaoAntecipada(), // DT_DEVOLUCAO_ANTECIPADA
		    item.getDtMovimento(), // DT_MOVIMENTO
		    item.getDtOferta(), // DT_OFERTA
		    item.getDtVencimento(), // DT_VENCIMENTO
		    item.getIcCotacaoLiquidacao(), // IC_COTACAO_LIQUIDACAO
		    item.getIcDevolucaoAntecipada(), // IC_DEVOLUCAO_ANTECIPADA
		    item.getIcLiquidacaoAntecipada(), // IC_LIQUIDACAO_ANTECIPADA
                    item.getIcMtm(), // IC_MARKET_TO_MARKET
                    item.getIcRecebimentoPeriodico(), // IC_RECEBIMENTO_PERIODICO
		    item.getIcTipoMovimento(), // IC_TIPO_MOVIMENTO
		    item.getIcTipoOperacao(), // IC_TIPO_OPERACAO
		    item.getIdBloqueio(), // ID_BLOQUEIO
		    item.getIdConta(), // ID_CONTA
		    item.getIdMovimentoBoleta(), // ID_MOVIMENTO_BOLETA
                    item.getIdMovOriginal(), // ID_MOV_ORIGINAL
                    item.getIdMovOrigProv(), // ID_MOV_ORIG_PROV
		    item.getIdOferta(), // ID_OFERTA
		    item.getIdOperacaoEmprAcoes(), // ID_OPERACAO_EMPR_A
		    item.getNoContrato(), // NO_CONTRATO
		    item.getQtMovimentada(), // QT_MOVIMENTADA
		    item.getRvcorCd(), // RVCOR_CD
		    item.getRvcorCdAgente(), // RVCOR_CD_AGENTE
		    item.getRvpapCd(), // RVPAP_CD
		    item.getSgCurvaMtm(), // SG_CURVA_MTM
		    item.getSgMetodAloc(), // SG_METOD_ALOC
                    'D', // SG_OPERACAO
		    item.getSgPeriodicidade(), // SG_PERIODICIDADE
		    item.getSgStatusProvento(), // SG_STATUS_PROVENTO
		    item.getVlTxComissao(), // VL_TX_COMISSAO
		    item.getVlTxRemuneracao(), // VL_TX_REMUNERACAO
                    item.getIcAgenteCustodia(), // CD_AGENTE_CUSTODIA
                    item.getAutorizador1(), // AUTORIZADOR 1
                    item.getAutorizador2(), // AUTORIZADOR 2
                    item.getAutorizador3() // AUTORIZADOR 3
            };
            
            // The update count returned here is ignored, so a call that touches no row goes
            // unnoticed by this method.
            getJdbcTemplate().update(sql, args, types);
        }
    }

    /**
     * Lists staged rows selected by import id, id, period start and period end, passed to
     * fPsqsaImpEmptm in that order; what a null filter value means is decided by the function.
     * Each result row becomes a new DTO, and an empty result gives an empty list.
     */
    @Override
    public final List<RVEmprestimosAcoesImportacaoDTO> obterImportacao(final FiltroImportacaoDTO filtro) {
        
        // Every label read by name in mapRow must appear in this select list, or getInt/getString
        // throws SQLException. ID_OPERACAO_EMPR_ACOES, IC_MTM and IC_AGENTE_CUSTODIA fill the same
        // DTO fields that the insert sends in the slots labelled ID_OPERACAO_EMPR_A,
        // IC_MARKET_TO_MARKET and CD_AGENTE_CUSTODIA.
        final String sql = "SELECT CD_RV_IMPORTACAO, IC_AGENTE_CUSTODIA, SG_METOD_ALOC, DT_MOVIMENTO, ID_OPERACAO_EMPR_ACOES, SG_OPERACAO, IC_TIPO_MOVIMENTO, CLCLI_CD, RVPAP_CD, QT_MOVIMENTADA, IC_COTACAO_LIQUIDACAO, IC_RECEBIMENTO_PERIODICO, SG_PERIODICIDADE, DD_DIAS_RECEBIMENTO, IC_DEVOLUCAO_ANTECIPADA, DT_DEVOLUCAO_ANTECIPADA, RVCOR_CD_AGENTE, RVCOR_CD, VL_TX_COMISSAO, VL_TX_REMUNERACAO, DD_DIAS_PRAZO, DT_VENCIMENTO, IC_MTM, SG_CURVA_MTM, ID_OFERTA, DT_OFERTA, ID_BLOQUEIO, ID_CONTA, ID_MOV_ORIGINAL, SG_STATUS_PROVENTO, ID_MOV_ORIG_PROV, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_PERFIL, ID_MOVIMENTO, ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, DT_DEPOSITO, IC_TIPO_OPERACAO, NO_CONTRATO, IC_LIQUIDACAO_ANTECIPADA FROM [netbol].[fPsqsaImpEmptm](?,?,?,?)";
        
        // The filter must be non-null, since its four getters are called while the argument array
        // is built, before the query runs.
        return getJdbcTemplate().query(
                sql,
                new Object[] {filtro.getIdImportacao(),
                        filtro.getId(),
                        filtro.getInicioPeriodo(),
                        filtro.getFimPeriodo()},
                new RowMapper() {
                    // Called once per row. getInt and getDouble return 0 for SQL NULL, so a
                    // missing id, day count, quantity or rate reads back as 0, not null, while
                    // getString and getDate keep null. For example, a row with ID_BLOQUEIO NULL
                    // yields idBloqueio 0.
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        RVEmprestimosAcoesImportacaoDTO dto = new RVEmprestimosAcoesImportacaoDTO();
                        // The CD_RV_IMPORTACAO column is stored in the cdBoletaImportacao field.
                        dto.setCdBoletaImportacao(rs.getInt("CD_RV_IMPORTACAO"));
                        dto.setIcAgenteCustodia(rs.getString("IC_AGENTE_CUSTODIA"));
                        dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                        dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                        dto.setIdOperacaoEmprAcoes(rs.getInt("ID_OPERACAO_EMPR_ACOES"));
                        dto.setSgOperacao(rs.getString("SG_OPERACAO"));
                        dto.setIcTipoMovimento(rs.getString("IC_TIPO_MOVIMENTO"));
                        dto.setClcliCd(rs.getString("CLCLI_CD"));
                        dto.setRvpapCd(rs.getString("RVPAP_CD"));
                        dto.setQtMovimentada(rs.getDouble("QT_MOVIMENTADA"));
                        dto.setIcCotacaoLiquidacao(rs.getString("IC_COTACAO_LIQUIDACAO"));
                        dto.setIcRecebimentoPeriodico(rs.getString("IC_RECEBIMENTO_PERIODICO"));
                        dto.setSgPeriodicidade(rs.getString("SG_PERIODICIDADE"));
                        dto.setDdDiasRecebimento(rs.getInt("DD_DIAS_RECEBIMENTO"));
                        dto.setIcDevolucaoAntecipada(rs.getString("IC_DEVOLUCAO_ANTECIPADA"));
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
                        dto.setIdConta(rs.getInt("ID_CONTA"));
                        dto.setIdMovOriginal(rs.getInt("ID_MOV_ORIGINAL"));
                        dto.setSgStatusProvento(rs.getString("SG_STATUS_PROVENTO"));
                        dto.setIdMovOrigProv(rs.getInt("ID_MOV_ORIG_PROV"));
                        dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        // ID_MOVIMENTO_PERFIL and ID_MOVIMENTO are read back here, but neither is
                        // among the insert arguments.
                        dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        dto.setDtDeposito(rs.getDate("DT_DEPOSITO"));
                        dto.setIcTipoOperacao(rs.getString("IC_TIPO_OPERACAO"));
                        dto.setNoContrato(rs.getString("NO_CONTRATO"));
                        dto.setIcLiquidacaoAntecipada(rs.getString("IC_LIQUIDACAO_ANTECIPADA"));
                        return dto;
                    }
                });
    }

    /**
     * Fills the passed DTO with position data for its idOperacaoEmprAcoes and returns that same
     * instance, so the caller's object is changed in place. The parameter is final because the
     * anonymous extractor captures it. A null dto throws NullPointerException when its id is read.
     */
    public final RVEmprestimosAcoesImportacaoDTO findByPosicao(final RVEmprestimosAcoesImportacaoDTO dto) {
        
        // fPosicPsqsaTela takes the lending operation id. Every column read by name in extractData
        // must be present in this select list.
        String sql = "SELECT ORIGEM  ID_MOVIMENTO,  RVCOR_CD_AGENTE,  IC_COTACAO_LIQUIDACAO,  NO_CONTRATO,  IC_DEVOLUCAO_ANTECIPADA,  DT_DEVOLUCAO_ANTECIPADA,  VL_TX_COMISSAO,  VL_TX_REMUNERACAO,  IC_RECEBIMENTO_PERIODICO,  SG_PERIODICIDADE,  DD_DIAS_RECEBIMENTO,  NOME_AGENTE,  DD_PRAZO_A_DECORRER from netbol.fPosicPsqsaTela(?)";
        // The cast is needed because the raw ResultSetExtractor returns Object; extractData always
        // returns dto, so the cast always holds.
        return (RVEmprestimosAcoesImportacaoDTO) getJdbcTemplate().query(sql, new Object[] {dto.getIdOperacaoEmprAcoes()},
           new ResultSetExtractor() {
                
                public Object extractData(ResultSet rs) throws SQLException {
                    
                    // Only the first row is used. With no row, no field is touched and the DTO is
                    // returned as it came in.
                    if (rs.next()) {
                        dto.setRvcorCdAgente(rs.getString("RVCOR_CD_AGENTE"));
                        // DD_PRAZO_A_DECORRER, not DD_DIAS_PRAZO, is written into ddDiasPrazo,
                        // replacing whatever value the DTO already had.
                        dto.setDdDiasPrazo(rs.getInt("DD_PRAZO_A_DECORRER"));
                        dto.setIcCotacaoLiquidacao(rs.getString("IC_COTACAO_LIQUIDACAO"));
                        dto.setIcDevolucaoAntecipada(rs.getString("IC_DEVOLUCAO_ANTECIPADA"));
                        dto.setDtDevolucaoAntecipada(rs.getDate("DT_DEVOLUCAO_ANTECIPADA"));
                        // getDouble yields 0.0 when either rate column is SQL NULL.
                        dto.setVlTxComissao(rs.getDouble("VL_TX_COMISSAO"));
                        dto.setVlTxRemuneracao(rs.getDouble("VL_TX_REMUNERACAO"));
                        dto.setIcRecebimentoPeriodico(rs.getString("IC_RECEBIMENTO_PERIODICO"));
                        dto.setSgPeriodicidade(rs.getString("SG_PERIODICIDADE"));
                        dto.setDdDiasRecebimento(rs.getInt("DD_DIAS_RECEBIMENTO"));
                        dto.setNoContrato(rs.getString("NO_CONTRATO"));
                        // icTipoOperacao becomes "N" only when a row is found; otherwise it keeps
                        // its earlier value.
                        dto.setIcTipoOperacao("N");
                    }
                    
                    // Returned whether or not a row was found, so the result alone does not show
                    // whether the lookup matched.
                    return dto;
                }
            });
    }
}
