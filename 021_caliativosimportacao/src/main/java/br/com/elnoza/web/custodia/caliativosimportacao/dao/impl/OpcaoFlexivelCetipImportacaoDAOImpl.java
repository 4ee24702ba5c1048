/*
 * Moves flexible-option import rows between Java and database routines in the netbol schema
 * through Spring's JdbcTemplate, which the class gets from its AbstractImportacaoDAO parent.
 * Writing goes through insereTemporaria, which runs the pInscImpOpFlxCtip procedure once per DTO
 * and binds that DTO's fields plus a caller-supplied import code. Reading goes through
 * obterImportacao, which selects from the fPsqsaImpOpFlxCtip table-valued function and builds one
 * DTO per result row. The two methods share no state. The routine names, parameter positions and
 * column names are the only contract between them and the database.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelCetipImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelCetipImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * Dao que manipula as importacoes das operações de opção flexível cetip.
 */
public class OpcaoFlexivelCetipImportacaoDAOImpl extends AbstractImportacaoDAO<OpcaoFlexivelCetipImportacaoDTO> implements IOpcaoFlexivelCetipImportacaoDAO {

    /**
     * Sends each DTO in listDto as a separate procedure call, all tagged with the same
     * codigoImportacao as the first parameter; an empty list makes no database call. The calls run
     * one after another with no batching here, so a failure on a later DTO surfaces as Spring's
     * data-access exception after earlier rows have already been sent. Each DTO carries two legs:
     * its own fields fill parameters 2 to 51 and the fields of getSegundaOperacao() fill 52 to 70.
     * That method must therefore return a non-null object for every DTO, or the loop stops with a
     * NullPointerException.
     */
    @Override
    public final void insereTemporaria(List<OpcaoFlexivelCetipImportacaoDTO> listDto, Integer codigoImportacao) {
        // Fourteen groups of five placeholders give 70 positional parameters. The procedure, this
        // string, the types array and the argument array below must agree on that count and order,
        // since binding is purely by position.
        String sql = "EXEC [netbol].[pInscImpOpFlxCtip] ?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?," +
                       "?,?,?,?,?";
        // Holds one JDBC type per placeholder, in the same order as the arguments: position 1 is
        // the import code as INTEGER, positions 15 to 17 are the three dates, and amounts and
        // quantities use FLOAT. JdbcTemplate applies these types when setting each parameter,
        // including when a getter returns null. Adding a column therefore means adding its type
        // here at the same index as its argument and its "?" in the string. The trailing comments
        // name the procedure-side column each position feeds.
        int[] types = { Types.INTEGER, //cd_fc_importacao
                        Types.VARCHAR, // blctcstcd_codlcc
                        Types.VARCHAR, // cd_bolsa
                        Types.VARCHAR, //cd_cliente
                        Types.VARCHAR, //cd_corretora
                        Types.VARCHAR, // cdcorage
                        Types.INTEGER, // cd_importacao_box
                        Types.VARCHAR, //cd_moeda
                        Types.VARCHAR, //cd_psape
                        Types.VARCHAR, //cd_tipo
                        Types.VARCHAR, //ic_tipo_cetip
                        Types.VARCHAR, //codclr
                        Types.VARCHAR, //ds_observacao
                        Types.VARCHAR, //ds_status_importacao
                        Types.DATE, //dt_movimento
                        Types.DATE, // dt_pgto_premio
                        Types.DATE, //dt_vencimento
                        Types.VARCHAR, // ic_calculo_emolumentos
                        Types.VARCHAR, // ic_dia_preco
                        Types.VARCHAR, // ic_knock_in
                        Types.VARCHAR, // ic_knock_in_acionado
                        Types.VARCHAR, // ic_knock_out
                        Types.VARCHAR, // ic_objeto_opcao
                        Types.VARCHAR, // ic_pgto_knock_in
                        Types.VARCHAR, // ic_pgto_knock_out
                        Types.VARCHAR, // ic_preco_base

                        Types.VARCHAR, // ic_premio_knock_in
                        Types.VARCHAR, // ic_premio_knock_out
                        Types.VARCHAR, // ic_tipo_contrato
                        Types.VARCHAR, // ic_tipo_opcao
                        Types.INTEGER, // id_movimento_boleta
                        Types.FLOAT, // lotecot
                        Types.VARCHAR, // nm_ppape
                        Types.FLOAT, // no_dia_pgto_knock_out
                        Types.FLOAT, // no_dias_pgto_knock_in
                        Types.FLOAT, // quantidade
                        
                        Types.VARCHAR, // sg_metodaloc
                        Types.FLOAT, // vl_barreira_exercicio
                        Types.FLOAT, // vl_knock_in
                        Types.FLOAT, // vl_knock_out
                        Types.FLOAT, // vl_perc_corretagem
                        Types.FLOAT, // vl_perc_emolumento
                        Types.FLOAT, // vl_preco_compra
                        Types.FLOAT, // vl_preco_exercicio
                        Types.FLOAT, // vl_premio
                        Types.FLOAT, // vl_premio_knock_in

                        Types.FLOAT, // vl_premio_knock_out
                        Types.FLOAT, // vl_tamanho_contrato
                        Types.VARCHAR, // nm_autorizador1
                        Types.VARCHAR, // nm_autorizador2
                        Types.VARCHAR, // nm_autorizador3
                        Types.VARCHAR, // cd_2capape
                        Types.FLOAT, // vl_2preco_compra
                        Types.FLOAT, // vl_2quantidade
                        Types.VARCHAR, // ic_2objeto_opcao
                        Types.FLOAT, // vl_2barreira_exercicio
                        
                        Types.VARCHAR, // ds_2observacao
                        Types.FLOAT, // vl_2knock_in
                        Types.FLOAT, // vl_2knock_out
                        Types.VARCHAR, // ic_2knock_in
                        Types.VARCHAR, // ic_2knock_out
                        Types.VARCHAR, // ic_2premio_knock_in
                        Types.VARCHAR, // ic_2premio_knock_out
                        Types.FLOAT, // vl_2premio_knock_in
                        Types.FLOAT, // vl_2premio_knock_out
                        Types.FLOAT, // no_2dia_pgto_knock_out
                        
                        Types.FLOAT, // no_2dias_pgto_knock_in
                        Types.VARCHAR, // ic_2pgto_knock_in
                        Types.VARCHAR, // ic_2pgto_knock_out
                        Types.VARCHAR, // sg_2metod_aloc
        };
        // The SQL text and the types array are built once before the loop and reused for every
        // DTO.
        for (OpcaoFlexivelCetipImportacaoDTO dto : listDto) {
                // The argument array is rebuilt per DTO. A getter returning null is sent as a
                // typed SQL NULL rather than skipped, so the procedure always receives all 70
                // values. For example, position 9 takes the first leg's paper code and position 52
                // takes the second leg's, matching cd_psape and cd_2capape in the types comments.
                getJdbcTemplate().update(
                        sql,
                        new Object[] {
                        codigoImportacao,
                        dto.getBalocustCdCodlcc(),
                        dto.getCdBolsa(),
                        dto.getCdCliente(),
                        dto.getCdCorretora(),
                        dto.getCdCorretoraAgente(),
                        dto.getCdImportacaoBox(),
                        dto.getCdMoeda(),
                        dto.getCdPapel(),
                        dto.getCdTipo(),
                        
                        dto.getIcTipoCetip(),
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
                        dto.getQuantidade(),
                        
                        dto.getSgMetodAloc(), 
                        dto.getVlBarreiraExercicio(),
                        dto.getVlKnockIn(),
                        dto.getVlKnockOut(),
                        dto.getVlPercCorretagem(),
                        dto.getVlPercEmolumento(),
                        dto.getVlPrecoCompra(),
                        dto.getVlPrecoExercicio(),
                        dto.getVlPremio(),
                        dto.getVlPremioKnockIn(),
                        
                        dto.getVlPremioKnockOut(),
                        dto.getVlTamanhoContrato(),
                        dto.getAutorizador1(),
                        dto.getAutorizador2(),
                        dto.getAutorizador3(),
                        dto.getSegundaOperacao().getCdPapel(),
                        dto.getSegundaOperacao().getVlPrecoCompra(),    
                        dto.getSegundaOperacao().getQuantidade(),
                        dto.getSegundaOperacao().getIcObjetoOpcao(),
                        dto.getSegundaOperacao().getVlBarreiraExercicio(),
                        
                        dto.getSegundaOperacao().getDsObservacao(),
                        dto.getSegundaOperacao().getVlKnockIn(),
                        dto.getSegundaOperacao().getVlKnockOut(),
                        
                        dto.getSegundaOperacao().getIcKnockIn(),
                        dto.getSegundaOperacao().getIcKnockOut(),
                        dto.getSegundaOperacao().getIcPremioKnockIn(),
                        dto.getSegundaOperacao().getIcPremioKnockOut(),
                        dto.getSegundaOperacao().getVlPremioKnockIn(),
                        
                        dto.getSegundaOperacao().getVlPremioKnockOut(),
                        dto.getSegundaOperacao().getNoDiaPgtoKnockOut(),
                        dto.getSegundaOperacao().getNoDiasPgtoKnockIn(),
                        dto.getSegundaOperacao().getIcPgtoKnockIn(),
                        dto.getSegundaOperacao().getIcPgtoKnockOut(),
                        dto.getSegundaOperacao().getSgMetodAloc()
                        }, types);
            
        }
    }

    /**
     * Reads rows back through the search function and returns one new DTO per row, in the order
     * the function yields them. The filter's import id, id, period start and period end are passed
     * as the function's four arguments in that order. Only first-leg columns are selected. As a
     * result, this method sets no second-operation values, authorizer names, cdCorretora or codclr
     * on the returned DTOs.
     */
    @Override
    public final List<OpcaoFlexivelCetipImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro) {
        // Lists forty-five columns. The mapper below reads them by name, so their order here does
        // not matter, but a column renamed in the function must be renamed in both places.
        // ID_MOVIMENTO is read back although insereTemporaria sends no parameter for it.
        String sql = "SELECT CD_FC_IMPORTACAO, " +
                        "SG_METOD_ALOC, " +
                        "ID_MOVIMENTO, " +
                        "DT_MOVIMENTO, " +
                        "CD_CLIENTE, " +
                        "CD_PAPEL, " +
                        "NM_PAPEL, " +
                        "CD_TIPO, " +
                        "CD_MOEDA, " +
                        "IC_TIPO_CONTRATO, " +
                        "IC_TIPO_OPCAO, " +
                        "VL_PREMIO, " +
                        "DT_PAGTO_PREMIO, " +
                        "IC_OBJETO_OPCAO, " +
                        "IC_PRECO_BASE, " +
                        "VL_TAMANHO_CONTRATO, " +
                        "IC_DIA_PRECO, " +
                        "DT_VENCIMENTO, " +
                        "VL_PRECO_EXERCICIO, " +
                        "VL_BARREIRA_EXERCICIO, " +
                        "VL_PERC_EMOLUMENTO, " +
                        "VL_PERC_CORRETAGEM, " +
                        "VL_KNOCK_IN, " +
                        "IC_KNOCK_IN, " +
                        "IC_PREMIO_KNOCK_IN, " +
                        "VL_PREMIO_KNOCK_IN, " +
                        "NO_DIAS_PGTO_KNOCK_IN, " +
                        "IC_PGTO_KNOCK_IN, " +
                        "VL_KNOCK_OUT, " +
                        "IC_KNOCK_IN_ACIONADO, " +
                        "IC_KNOCK_OUT, " +
                        "IC_PREMIO_KNOCK_OUT, " +
                        "VL_PREMIO_KNOCK_OUT, " +
                        "NO_DIA_PGTO_KNOCK_OUT, " +
                        "IC_PGTO_KNOCK_OUT, " +
                        "LOTECOT, " +
                        "CD_BOLSA, " +
                        "DS_OBSERVACAO, " +
                        "IC_CALCULO_EMOLUMENTOS, " +
                        "DS_STATUS_IMPORTACAO, " +
                        "ID_MOVIMENTO_BOLETA, " +
                        "VL_PRECO_COMPRA, " +
                        "CD_IMPORTACAO_BOX, " +
                        "IC_TIPO_CETIP, " +
                        "QUANTIDADE " +
                    "FROM [netbol].[fPsqsaImpOpFlxCtip](?,?,?,?)";

    // The filter values are bound without explicit SQL types, so JdbcTemplate infers each
    // parameter's type from its Java object.
    return getJdbcTemplate().query(sql, new Object[] {filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()}, new RowMapper() {
        // Runs once per result row and ignores rowNumber. Each call builds a fresh DTO, so rows
        // never share an instance.
        public Object mapRow(ResultSet rs, int rowNumber) throws SQLException {

            OpcaoFlexivelCetipImportacaoDTO dto = new OpcaoFlexivelCetipImportacaoDTO();

            // The function's CD_FC_IMPORTACAO column is stored in cdBoletaImportacao.
            dto.setCdBoletaImportacao(rs.getInt("CD_FC_IMPORTACAO"));
            dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
            // getInt returns 0 when the column is SQL NULL, so a missing movement id cannot be
            // told apart from id 0. The same holds for every getInt and getDouble read below.
            dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
            // getDate returns null for a NULL column, so the date fields, unlike the numeric ones,
            // keep the absence of a value.
            dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
            dto.setCdCliente(rs.getString("CD_CLIENTE"));
            dto.setCdPapel(rs.getString("CD_PAPEL"));
            dto.setNmPapel(rs.getString("NM_PAPEL"));
            dto.setCdTipo(rs.getString("CD_TIPO"));
            dto.setCdMoeda(rs.getString("CD_MOEDA"));
            dto.setIcTipoContrato(rs.getString("IC_TIPO_CONTRATO"));
            dto.setIcTipoOpcao(rs.getString("IC_TIPO_OPCAO"));
            // Monetary values come back as double, matching the FLOAT type they are written with
            // in insereTemporaria.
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
            // The knock-in and knock-out payment day counts are read as doubles, because the
            // insert also sends them as FLOAT rather than INTEGER.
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
            // ID_MOVIMENTO_BOLETA and CD_IMPORTACAO_BOX are read as int, matching the INTEGER
            // types they are written with.
            dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
            dto.setVlPrecoCompra(rs.getDouble("VL_PRECO_COMPRA"));
            dto.setCdImportacaoBox(rs.getInt("CD_IMPORTACAO_BOX"));
            dto.setIcTipoCetip(rs.getString("IC_TIPO_CETIP"));
            dto.setQuantidade(rs.getDouble("QUANTIDADE"));
            
            // The anonymous mapper returns Object because RowMapper is used without a type
            // argument. The list the query builds from these objects is handed back to the caller
            // typed as a list of DTOs.
            return dto;
        };
    });
}

}
