/*
 * Loads a list of option DTOs into the database through a stored procedure, and reads imported
 * rows back through a table-valued function. insereTemporaria sends each DTO as its own procedure
 * call, tagged with the caller's import code. obterImportacao queries the function with the four
 * values of a FiltroImportacaoDTO and maps each row into a new DTO. Both methods use the
 * JdbcTemplate from AbstractImportacaoDAO and share no other state.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Implementação de Opção Flexível  no Banco de Dados. 
 */
public class OpcaoFlexivelImportacaoDAOImpl extends AbstractImportacaoDAO<OpcaoFlexivelImportacaoDTO> implements IOpcaoFlexivelImportacaoDAO { 
    
    /**
     * @see br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelImportacaoDAO#insereTemporaria(java.util.List, java.lang.Integer)
     */
    public final void insereTemporaria(final List<OpcaoFlexivelImportacaoDTO> listDto, final Integer codigoImportacao) {
        // Each ? is bound by position. The placeholders, the types array and the values array
        // built in the loop must keep the same length and the same order, or values shift into the
        // wrong procedure parameters.
        String sql = "EXEC [netbol].[pInscImpOpcaoFlex] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
            
        // Index i here gives the SQL type of value i in the loop's array. For example, index 0
        // binds codigoImportacao as INTEGER, index 40 binds dto.getVlPremio() as FLOAT, and the
        // last three bind the three autorizador values as VARCHAR. Adding a parameter means
        // inserting an entry at the same index in both arrays.
        int[] types = new int[] {Types.INTEGER,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.VARCHAR,
                                Types.VARCHAR,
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
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.CHAR,
                                Types.INTEGER,
                                Types.FLOAT,
                                Types.VARCHAR,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.CHAR,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.FLOAT,
                                Types.VARCHAR,
                                Types.VARCHAR,
                                Types.VARCHAR};
        
        // There is one update call per DTO, not a batch. An empty list makes no calls, and a null
        // list throws NullPointerException at the for-each. If a call throws, the loop stops, and
        // this method does nothing to undo rows already sent; whether they persist depends on the
        // surrounding transaction.
        for (OpcaoFlexivelImportacaoDTO dto : listDto) {
            // The same codigoImportacao is the first value of every call, so all rows from one
            // list share that import code. Values come from DTO getters, and a null getter result
            // is sent as SQL NULL with the matching type from the types array.
            getJdbcTemplate().update(sql, new Object[] {codigoImportacao,
                               dto.getBalocustCdCodlcc(),
                               dto.getCdBolsa(),
                               dto.getCdCliente(),
                               dto.getCdCorretora(),
                               dto.getCdCorretoraAgente(),
                               dto.getCdMoeda(),
                               dto.getCdPapel(),
                               dto.getCdTipo(),
                               dto.getCodclr(),
                               dto.getDsObservacao(),
                               dto.getDsStatusImportacao(),
                               dto.getDtMovimento(),
                               dto.getDtPagtoPremio(),
                               dto.getDtVencimento(),
                               dto.getIcCalculoEmolumentos(),
                               dto.getIcDiaPreco(),
                               dto.getIcKnockIn(),
                               dto.getIcKnockInAcionado(),
                               dto.getIcKnockOut(),
                               dto.getIcObjetoOpcao(),
                               dto.getIcPgtoKnockIn(),
                               dto.getIcPgtoKnockOut(),
                               dto.getIcPrecoBase(),
                               dto.getIcPremioKnockIn(),
                               dto.getIcPremioKnockOut(),
                               dto.getIcTipoContrato(),
                               dto.getIcTipoOpcao(),
                               dto.getIdMovimentoBoleta(),
                               dto.getLotecot(),
                               dto.getNmPapel(),
                               dto.getNoDiaPgtoKnockOut(),
                               dto.getNoDiasPgtoKnockIn(),
                               dto.getSgMetodAloc(),
                               dto.getVlBarreiraExercicio(),
                               dto.getVlKnockIn(),
                               dto.getVlKnockOut(),
                               dto.getVlPercCorretagem(),
                               dto.getVlPercEmolumento(),
                               dto.getVlPrecoExercicio(),
                               dto.getVlPremio(),
                               dto.getVlPremioKnockIn(),
                               dto.getVlPremioKnockOut(),
                               dto.getVlTamanhoContrato(),
                               dto.getAutorizador1(),
                               dto.getAutorizador2(),
                               dto.getAutorizador3()}, types);
        }
    }
               
    /**
     * @see br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelImportacaoDAO#obterImportacao(br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO)
     */
    public final List<OpcaoFlexivelImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // The four placeholders are the function's arguments. The column list differs from what
        // the insert sends: CD_FX_IMPORTACAO and ID_MOVIMENTO are read back but never sent, while
        // the corretora, codclr, balocust and autorizador values are sent but not selected.
        final String sql = "SELECT CD_FX_IMPORTACAO, SG_METOD_ALOC, ID_MOVIMENTO, DT_MOVIMENTO, CD_CLIENTE, CD_PAPEL, NM_PAPEL, CD_TIPO, CD_MOEDA, IC_TIPO_CONTRATO, IC_TIPO_OPCAO, VL_PREMIO, DT_PAGTO_PREMIO, IC_OBJETO_OPCAO, IC_PRECO_BASE, VL_TAMANHO_CONTRATO, IC_DIA_PRECO, DT_VENCIMENTO, VL_PRECO_EXERCICIO, VL_BARREIRA_EXERCICIO, VL_PERC_EMOLUMENTO, VL_PERC_CORRETAGEM, VL_KNOCK_IN, IC_KNOCK_IN, IC_PREMIO_KNOCK_IN, VL_PREMIO_KNOCK_IN, NO_DIAS_PGTO_KNOCK_IN, IC_PGTO_KNOCK_IN, VL_KNOCK_OUT, IC_KNOCK_IN_ACIONADO, IC_KNOCK_OUT, IC_PREMIO_KNOCK_OUT, VL_PREMIO_KNOCK_OUT, NO_DIA_PGTO_KNOCK_OUT, IC_PGTO_KNOCK_OUT, LOTECOT, CD_BOLSA, DS_OBSERVACAO, IC_CALCULO_EMOLUMENTOS, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_BOLETA FROM [netbol].[fPsqsaImpOpcaoFlex](?,?,?,?)";  
      
        // Arguments are bound in the order idImportacao, id, inicioPeriodo, fimPeriodo, with no
        // explicit SQL types, so the driver infers them from the Java values. The mapper runs once
        // per row, in result order, and no rows gives an empty list.
        return getJdbcTemplate().query(sql, new Object[]{filtro.getIdImportacao(),filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() }, new RowMapper() {
            public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                // A fresh DTO per row keeps the entries in the returned list independent of one
                // another.
                OpcaoFlexivelImportacaoDTO dto = new OpcaoFlexivelImportacaoDTO();
                // The function's own key goes into cdBoletaImportacao, a field the insert never
                // sends.
                dto.setCdBoletaImportacao(rs.getInt("CD_FX_IMPORTACAO"));
                dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC")); 
                // JDBC getInt returns 0 for SQL NULL, so a missing ID_MOVIMENTO cannot be told
                // apart from a real 0.
                dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                // getDate returns null for SQL NULL, so date fields stay null rather than
                // defaulting.
                dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                dto.setCdCliente(rs.getString("CD_CLIENTE"));
                dto.setCdPapel(rs.getString("CD_PAPEL"));
                dto.setNmPapel(rs.getString("NM_PAPEL"));
                dto.setCdTipo(rs.getString("CD_TIPO"));
                dto.setCdMoeda(rs.getString("CD_MOEDA"));
                dto.setIcTipoContrato(rs.getString("IC_TIPO_CONTRATO"));; 
                dto.setIcTipoOpcao(rs.getString("IC_TIPO_OPCAO"));
                // getDouble also returns 0 for SQL NULL, so a NULL premium reads as 0.0. The same
                // holds for every VL_, NO_ and LOTECOT column below.
                dto.setVlPremio(rs.getDouble("VL_PREMIO"));
                dto.setDtPagtoPremio(rs.getDate("DT_PAGTO_PREMIO"));
                dto.setIcObjetoOpcao(rs.getString("IC_OBJETO_OPCAO"));
                dto.setIcPrecoBase(rs.getString("IC_PRECO_BASE"));
                dto.setVlTamanhoContrato(rs.getDouble("VL_TAMANHO_CONTRATO"));
                dto.setIcDiaPreco(rs.getString("IC_DIA_PRECO"));
                dto.setDtVencimento(rs.getDate("DT_VENCIMENTO"));
                dto.setVlPrecoExercicio(rs.getDouble("VL_PRECO_EXERCICIO"));
                dto.setVlBarreiraExercicio(rs.getDouble("VL_BARREIRA_EXERCICIO"));
                dto.setVlPercEmolumento(rs.getDouble("VL_PERC_EMOLUMENTO"));
                dto.setVlPercCorretagem(rs.getDouble("VL_PERC_CORRETAGEM"));
                dto.setVlKnockIn(rs.getDouble("VL_KNOCK_IN"));
                dto.setIcKnockIn(rs.getString("IC_KNOCK_IN"));
                dto.setIcPremioKnockIn(rs.getString("IC_PREMIO_KNOCK_IN"));
                dto.setVlPremioKnockIn(rs.getDouble("VL_PREMIO_KNOCK_IN"));
                // The day counts are read as doubles, which matches the FLOAT type the insert uses
                // to send them.
                dto.setNoDiasPgtoKnockIn(rs.getDouble("NO_DIAS_PGTO_KNOCK_IN"));
                dto.setIcPgtoKnockIn(rs.getString("IC_PGTO_KNOCK_IN"));
                dto.setVlKnockOut(rs.getDouble("VL_KNOCK_OUT"));
                dto.setIcKnockInAcionado(rs.getString("IC_KNOCK_IN_ACIONADO"));
                dto.setIcKnockOut(rs.getString("IC_KNOCK_OUT"));
                dto.setIcPremioKnockOut(rs.getString("IC_PREMIO_KNOCK_OUT"));
                dto.setVlPremioKnockOut(rs.getDouble("VL_PREMIO_KNOCK_OUT"));
                dto.setNoDiaPgtoKnockOut(rs.getDouble("NO_DIA_PGTO_KNOCK_OUT"));
                dto.setIcPgtoKnockOut(rs.getString("IC_PGTO_KNOCK_OUT"));
                dto.setLotecot(rs.getDouble("LOTECOT"));
                dto.setCdBolsa(rs.getString("CD_BOLSA"));
                dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                dto.setIcCalculoEmolumentos(rs.getString("IC_CALCULO_EMOLUMENTOS"));
                dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                // ID_MOVIMENTO_BOLETA is the one integer identifier that is both sent by
                // insereTemporaria and read back here.
                dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                                           
                // JdbcTemplate collects each returned DTO into the result list.
                return dto;
            }        
        });      
    }
}
