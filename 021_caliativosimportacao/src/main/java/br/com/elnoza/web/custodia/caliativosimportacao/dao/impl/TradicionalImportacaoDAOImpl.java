/*
 * Writes and reads term-import rows in a SQL Server database through Spring's JdbcTemplate.
 * insereTemporaria sends each DTO of a list to a stored procedure, one call at a time, tagging
 * every row with the same import code. obterImportacao reads rows back from a table-valued
 * function, filtered by import id, id and a period, and turns each row into a
 * TradicionalImportacaoDTO. The two methods keep no state of their own; both take their connection
 * from the inherited getJdbcTemplate, so that template must be set before either is called.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITradicionalImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TradicionalImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class TradicionalImportacaoDAOImpl extends AbstractImportacaoDAO<TradicionalImportacaoDTO> implements
        ITradicionalImportacaoDAO {

    /**
     * 
     * {@inheritDoc} pInscImpTermo [netbol]
     */
    @Override
    public final void insereTemporaria(final List<TradicionalImportacaoDTO> listDto, final Integer codigoImportacao) {

        // The command is built from two literals, and the trailing comma of the first joins its
        // placeholder run to the second; the placeholders are filled by position, not by name.
        String sql = "EXEC [netbol].[pInscImpTermo] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,";
        sql += "?,?,?,?,?,?,?";

        // One SQL type per value, in the same order as the argument array below, 35 entries in
        // all: slot 1 is INTEGER for codigoImportacao, and slots 18 and 19 are DATE for dtMovto
        // and dtVencto. Adding or moving a column means changing the placeholders, this array and
        // the values in the same slot, or a value is sent to the wrong parameter.
        final int[] types = { Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.DATE, Types.FLOAT,
                Types.VARCHAR, Types.NUMERIC, Types.INTEGER, Types.FLOAT, Types.DECIMAL, Types.FLOAT, Types.FLOAT,
                Types.VARCHAR, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR };

        // Runs one separate update per DTO, so an empty list makes no database call; if a call
        // throws, the loop stops and rows already sent are not undone here.
        for (final TradicionalImportacaoDTO dto : listDto) {

            // The same codigoImportacao goes first in every call, tying all rows of the list to
            // one import.
            this.getJdbcTemplate().update(
                    sql,
                    new Object[] { codigoImportacao,
                    /* INICIO DADOS BOLETA */
                    dto.getCdAgente(),
                    dto.getCdCodcli(),
                    dto.getCdCodcor(),
                    dto.getCdCodpap(),
                    dto.getCdContrato(),
                    dto.getCdLastro(),
                    dto.getCdOperacao(),
                    dto.getCdStatusImportacao(),
                    dto.getCdStatusRegistro(),
                    dto.getCdSubseg(),
                    dto.getCdTipoOperacao(),
                    dto.getCdTipoTit(),
                    dto.getCompraTermo(),
                    dto.getCompraVista(),
                    dto.getDsObservacao(),
                    dto.getDsStatusImportacao(),
                    dto.getDtMovto(),
                    dto.getDtVencto(),
                    dto.getFinanceiroTermo(),
                    dto.getIcCorretagem(),
                    dto.getIdConta(),
                    dto.getIdMovimentoBoleta(),
                    dto.getNoPrazo(),
                    dto.getPcDevolCorre(),
                    dto.getPcTaxaTermo(),
                    dto.getQtQuantidade(),
                    dto.getSgMetodAloc(),
                    dto.getVendaTermo(),
                    dto.getVendaVista(),
                    dto.getVlFinanceiro(),
                    dto.getVlPreco(),
                    dto.getAutorizador1(),
                    dto.getAutorizador2(),
                    dto.getAutorizador3()
                    /* FIM DADOS BOLETA */
                    }, types);

        }

    }

    /**
     * 
     * {@inheritDoc} (Função [netbol].[fPsqsaImpTermo])
     */
    @Override
    public final List<TradicionalImportacaoDTO> obterImportacao(final FiltroImportacaoDTO filtro) {

        // This column list must match the names the mapper reads below; if a column is removed
        // here, the matching rs.get call throws SQLException.
        String sql = "SELECT CD_TERMO_IMPORTACAO, SG_METOD_ALOC, DT_MOVTO, CD_CODCLI, CD_CONTRATO, CD_CODPAP, ";
        sql += "CD_CODCOR, CD_AGENTE, QT_QUANTIDADE, VENDA_VISTA, COMPRA_TERMO, COMPRA_VISTA, VENDA_TERMO, ";
        sql += "NO_PRAZO, DT_VENCTO, IC_CORRETAGEM, PC_DEVOL_CORRE, CD_SUBSEG, ID_CONTA, CD_STATUS_REGISTRO, ";
        sql += "CD_STATUS_IMPORTACAO, DS_STATUS_IMPORTACAO, ID_MOVIMENTO_BOLETA, DS_OBSERVACAO, CD_TIPO_OPERACAO, ";
        sql += "CD_OPERACAO, CD_LASTRO, VL_PRECO, VL_FINANCEIRO, PC_TAXA_TERMO, FINANCEIRO_TERMO, CD_TIPO_TIT ";
        sql += "FROM [netbol].[fPsqsaImpTermo](?,?,?,?)";

        // The four filter values fill the function's parameters in order: import id, id, period
        // start and period end. JdbcTemplate returns an empty list when no row matches.
        return this.getJdbcTemplate().query(sql,
                new Object[] { filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo() }, new RowMapper() {
                    public Object mapRow(final ResultSet rs, final int rowNum) throws SQLException {
                        final TradicionalImportacaoDTO dto = new TradicionalImportacaoDTO();
                        // CD_TERMO_IMPORTACAO is stored as cdBoletaImportacao. getInt yields 0 for
                        // a SQL NULL, while getBigDecimal and getString yield null; the same holds
                        // for ID_CONTA and ID_MOVIMENTO_BOLETA below.
                        dto.setCdBoletaImportacao(rs.getInt("CD_TERMO_IMPORTACAO"));
                        dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                        dto.setDtMovto(rs.getDate("DT_MOVTO"));
                        dto.setCdCodcli(rs.getString("CD_CODCLI"));
                        dto.setCdContrato(rs.getString("CD_CONTRATO"));
                        dto.setCdCodpap(rs.getString("CD_CODPAP"));
                        dto.setCdCodcor(rs.getString("CD_CODCOR"));
                        dto.setCdAgente(rs.getString("CD_AGENTE"));
                        dto.setQtQuantidade(rs.getBigDecimal("QT_QUANTIDADE"));
                        dto.setVendaVista(rs.getBigDecimal("VENDA_VISTA"));
                        dto.setCompraTermo(rs.getBigDecimal("COMPRA_TERMO"));
                        dto.setCompraVista(rs.getBigDecimal("COMPRA_VISTA"));
                        dto.setVendaTermo(rs.getBigDecimal("VENDA_TERMO"));
                        dto.setNoPrazo(rs.getBigDecimal("NO_PRAZO"));
                        dto.setDtVencto(rs.getDate("DT_VENCTO"));
                        dto.setIcCorretagem(rs.getString("IC_CORRETAGEM"));
                        dto.setPcDevolCorre(rs.getBigDecimal("PC_DEVOL_CORRE"));
                        dto.setCdSubseg(rs.getString("CD_SUBSEG"));
                        dto.setIdConta(rs.getInt("ID_CONTA"));
                        dto.setCdStatusRegistro(rs.getString("CD_STATUS_REGISTRO"));
                        dto.setCdStatusImportacao(rs.getString("CD_STATUS_IMPORTACAO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setIdMovimentoBoleta(rs.getInt("ID_MOVIMENTO_BOLETA"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        dto.setCdTipoOperacao(rs.getString("CD_TIPO_OPERACAO"));
                        dto.setCdOperacao(rs.getString("CD_OPERACAO"));
                        dto.setCdLastro(rs.getString("CD_LASTRO"));
                        dto.setVlPreco(rs.getBigDecimal("VL_PRECO"));
                        dto.setVlFinanceiro(rs.getBigDecimal("VL_FINANCEIRO"));
                        dto.setPcTaxaTermo(rs.getBigDecimal("PC_TAXA_TERMO"));
                        dto.setFinanceiroTermo(rs.getBigDecimal("FINANCEIRO_TERMO"));
                        dto.setCdTipoTit(rs.getString("CD_TIPO_TIT"));
                        return dto;
                    }
                });

    }

}
