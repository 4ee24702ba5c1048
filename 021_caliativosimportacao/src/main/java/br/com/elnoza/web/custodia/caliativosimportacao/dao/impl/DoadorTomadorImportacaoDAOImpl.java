/*
 * Stages donor/taker stock-lending records for an import and reads them back through the
 * JdbcTemplate supplied by the parent DAO. insereTemporaria sends every DTO to pInscImpEmptm, one
 * call per item. The import code goes first, and every other value comes from the DTO, SG_OPERACAO
 * included. obterImportacao lists staged rows from fPsqsaImpEmptm and maps each into a new DTO.
 * DevolucaoAntecipadaImportacaoDAOImpl calls the same procedure and function, so parameter order
 * and column lists must stay in step across both classes. No state is held between calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IDoadorTomadorImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * DAO de acesso aos dados das operações de renda variável de doador/tomador
 *
 */
public class DoadorTomadorImportacaoDAOImpl extends AbstractImportacaoDAO<RVEmprestimosAcoesImportacaoDTO> implements IDoadorTomadorImportacaoDAO {

    /**
     * Sends each DTO as its own procedure call, with the given import code as first argument; an
     * empty list makes no call. The calls are not batched, and a failing one throws out of the
     * loop, so the items after it are never sent.
     */
    @Override
    public final void insereTemporaria(List<RVEmprestimosAcoesImportacaoDTO> listDto, Integer codigoImportacao) {
         
        // Positional call: the placeholders, the types array and the args array are matched by
        // index and must change together.
        String sql = "EXEC [netbol].[pInscImpEmptm] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
        
        // Same slot order and 43 entries as in DevolucaoAntecipadaImportacaoDAOImpl, but most
        // flag, code and acronym slots are bound as Types.CHAR rather than VARCHAR. The declared
        // type also decides how a null value is bound in that slot.
        int[] types = new int[] {
                Types.INTEGER,  // codigo da importacao
                Types.VARCHAR,  // CD_STATUS_IMPORTACAO       
                Types.CHAR,  // CD_STATUS_REGISTRO         
                Types.CHAR,  // CLCLI_CD                   
                Types.INTEGER,  // DD_DIAS_PRAZO              
                Types.INTEGER,  // DD_DIAS_RECEBIMENTO        
                Types.VARCHAR,  // DS_OBSERVACAO              
                Types.VARCHAR,  // DS_STATUS_IMPORTACAO
                Types.DATE,   // DT_DEPOSITO                
                Types.DATE,   // DT_DEVOLUCAO_ANTECIPADA    
                Types.DATE,   // DT_MOVIMENTO               
                Types.DATE,   // DT_OFERTA                  
                Types.DATE,   // DT_VENCIMENTO              
                Types.CHAR,  // IC_COTACAO_LIQUIDACAO      
                Types.CHAR,    // IC_DEVOLUCAO_ANTECIPADA    
                Types.CHAR,    // IC_LIQUIDACAO_ANTECIPADA   
                Types.CHAR,    // IC_MARKET_TO_MARKET        
                Types.CHAR,    // IC_RECEBIMENTO_PERIODICO   
                Types.CHAR,    // IC_TIPO_MOVIMENTO          
                Types.CHAR,    // IC_TIPO_OPERACAO              
                Types.INTEGER,  // ID_BLOQUEIO                
                Types.NUMERIC,  // ID_CONTA                   
                Types.INTEGER,  // ID_MOVIMENTO_BOLETA        
                Types.INTEGER,  // ID_MOV_ORIGINAL
                Types.INTEGER,  // ID_MOV_ORIG_PROV           
                Types.INTEGER,  // ID_OFERTA                  
                Types.INTEGER,  // ID_OPERACAO_EMPR_A         
                Types.VARCHAR,  // NO_CONTRATO                
                Types.FLOAT,  // QT_MOVIMENTADA             
                Types.CHAR,    // RVCOR_CD                   
                Types.CHAR,  // RVCOR_CD_AGENTE            
                Types.CHAR,  // RVPAP_CD                   
                Types.CHAR,  // SG_CURVA_MTM               
                Types.CHAR,  // SG_METOD_ALOC              
                Types.CHAR,    // SG_OPERACAO                  
                Types.CHAR,    // SG_PERIODICIDADE           
                Types.CHAR,    // SG_STATUS_PROVENTO         
                Types.FLOAT,  // VL_TX_COMISSAO             
                Types.FLOAT,  // VL_TX_REMUNERACAO          
                Types.CHAR, // CD_AGENTE_CUSTODIA         
                Types.VARCHAR, // AUTORIZADOR 1       
                Types.VARCHAR, // AUTORIZADOR 2     
                Types.VARCHAR  // AUTORIZADOR 3             
        };
        
        // A null list throws NullPointerException here before any call is made.
        for (RVEmprestimosAcoesImportacaoDTO dto : listDto) {
            
            // Values in the same order as types. SG_OPERACAO comes from dto.getSgOperacao(), so
            // each item carries its own operation code, and a null getter result is bound as a
            // null of the slot's type. getIcMtm feeds IC_MARKET_TO_MARKET, and getIcAgenteCustodia
            // feeds CD_AGENTE_CUSTODIA.
            Object[] args = new Object[]{
                    codigoImportacao, // codigo da importacao
                    dto.getCdStatusImportacao(), // CD_STATUS_IMPORTACAO
                    dto.getCdStatusRegistro(), // CD_STATUS_REGISTRO
                    dto.getClcliCd(), // CLCLI_CD
                    dto.getDdDiasPrazo(), // DD_DIAS_PRAZO
                    dto.getDdDiasRecebimento(), // DD_DIAS_RECEBIMENTO
                    dto.getDsObservacao(), // DS_OBSERVACAO
                    dto.getDsStatusImportacao(), // DS_STATUS_IMPORTACAO
                    dto.getDtDeposito(), // DT_DEPOSITO
                    dto.getDtDevolucaoAntecipada(), // DT_DEVOLUCAO_ANTECIPADA
                    dto.getDtMovimento(), // DT_MOVIMENTO
                    dto.getDtOferta(), // DT_OFERTA
                    dto.getDtVencimento(), // DT_VENCIMENTO
                    dto.getIcCotacaoLiquidacao(), // IC_COTACAO_LIQUIDACAO
                    dto.getIcDevolucaoAntecipada(), // IC_DEVOLUCAO_ANTECIPADA
                    dto.getIcLiquidacaoAntecipada(), // IC_LIQUIDACAO_ANTECIPADA
                    dto.getIcMtm(), // IC_MARKET_TO_MARKET
                    dto.getIcRecebimentoPeriodico(), // IC_RECEBIMENTO_PERIODICO
                    dto.getIcTipoMovimento(), // IC_TIPO_MOVIMENTO
                    dto.getIcTipoOperacao(), // IC_TIPO_OPERACAO
                    dto.getIdBloqueio(), // ID_BLOQUEIO
                    dto.getIdConta(), // ID_CONTA
                    dto.getIdMovimentoBoleta(), // ID_MOVIMENTO_BOLETA
                    dto.getIdMovOriginal(), // ID_MOV_ORIGINAL
                    dto.getIdMovOrigProv(), // ID_MOV_ORIG_PROV
                    dto.getIdOferta(), // ID_OFERTA
                    dto.getIdOperacaoEmprAcoes(), // ID_OPERACAO_EMPR_A
                    dto.getNoContrato(), // NO_CONTRATO
                    dto.getQtMovimentada(), // QT_MOVIMENTADA
                    dto.getRvcorCd(), // RVCOR_CD
                    dto.getRvcorCdAgente(), // RVCOR_CD_AGENTE
                    dto.getRvpapCd(), // RVPAP_CD
                    dto.getSgCurvaMtm(), // SG_CURVA_MTM
                    dto.getSgMetodAloc(), // SG_METOD_ALOC
                    dto.getSgOperacao(), // SG_OPERACAO
                    dto.getSgPeriodicidade(), // SG_PERIODICIDADE
                    dto.getSgStatusProvento(), // SG_STATUS_PROVENTO
                    dto.getVlTxComissao(), // VL_TX_COMISSAO
                    dto.getVlTxRemuneracao(), // VL_TX_REMUNERACAO
                    dto.getIcAgenteCustodia(), // CD_AGENTE_CUSTODIA
                    dto.getAutorizador1(), // AUTORIZADOR 1
                    dto.getAutorizador2(), // AUTORIZADOR 2
                    dto.getAutorizador3() // AUTORIZADOR 3
            };
            
            // The returned update count is ignored, so an item that changes no row is not detected
            // here.
            getJdbcTemplate().update(sql, args, types);
        }
    }

    /**
     * Lists staged rows selected by import id, id, period start and period end, passed to
     * fPsqsaImpEmptm in that order; the function decides how null filter values are treated. An
     * empty result gives an empty list.
     */
    @Override
    public final List<RVEmprestimosAcoesImportacaoDTO> obterImportacao(final FiltroImportacaoDTO filtro) {
        
        // Same column list as the query in DevolucaoAntecipadaImportacaoDAOImpl. Each label read
        // in mapRow must be present here, or the read throws SQLException.
        final String sql = "SELECT CD_RV_IMPORTACAO, IC_AGENTE_CUSTODIA, SG_METOD_ALOC, DT_MOVIMENTO, ID_OPERACAO_EMPR_ACOES, SG_OPERACAO, IC_TIPO_MOVIMENTO, CLCLI_CD, RVPAP_CD, QT_MOVIMENTADA, IC_COTACAO_LIQUIDACAO, IC_RECEBIMENTO_PERIODICO, SG_PERIODICIDADE, DD_DIAS_RECEBIMENTO, IC_DEVOLUCAO_ANTECIPADA, DT_DEVOLUCAO_ANTECIPADA, RVCOR_CD_AGENTE, RVCOR_CD, VL_TX_COMISSAO, VL_TX_REMUNERACAO, DD_DIAS_PRAZO, DT_VENCIMENTO, IC_MTM, SG_CURVA_MTM, ID_OFERTA, DT_OFERTA, ID_BLOQUEIO, ID_CONTA, ID_MOV_ORIGINAL, SG_STATUS_PROVENTO, ID_MOV_ORIG_PROV, CD_STATUS_REGISTRO, CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_PERFIL, ID_MOVIMENTO, ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, DT_DEPOSITO, IC_TIPO_OPERACAO, NO_CONTRATO, IC_LIQUIDACAO_ANTECIPADA FROM [netbol].[fPsqsaImpEmptm](?,?,?,?)";

        // The filter must be non-null, since its getters run while the argument array is built.
        return getJdbcTemplate().query(
                sql,
                new Object[]{filtro.getIdImportacao(),
                        filtro.getId(),
                        filtro.getInicioPeriodo(),
                        filtro.getFimPeriodo()},
                new RowMapper() {
                    // Runs once per row. getInt and getDouble turn SQL NULL into 0, so an absent
                    // quantity, rate or id reads back as 0, while getString and getDate return
                    // null. For example, a NULL QT_MOVIMENTADA gives qtMovimentada 0.0.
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
                        // ID_MOVIMENTO_PERFIL and ID_MOVIMENTO are read here, though neither is
                        // among the insert arguments.
                        dto.setIdMovimentoPerfil(rs.getInt("ID_MOVIMENTO_PERFIL"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        dto.setDtDeposito(rs.getDate("DT_DEPOSITO"));
                        // IC_TIPO_OPERACAO is taken as stored, with no fixed value applied.
                        dto.setIcTipoOperacao(rs.getString("IC_TIPO_OPERACAO"));
                        dto.setNoContrato(rs.getString("NO_CONTRATO"));
                        dto.setIcLiquidacaoAntecipada(rs.getString("IC_LIQUIDACAO_ANTECIPADA"));
                        // A new DTO is built for each row, so no two list entries share an
                        // instance.
                        return dto;
                    }
                });
    }
}
