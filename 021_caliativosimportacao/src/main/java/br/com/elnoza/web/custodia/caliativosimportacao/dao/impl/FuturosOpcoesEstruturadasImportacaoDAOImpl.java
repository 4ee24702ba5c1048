/*
 * Stores and reloads FuturosOpcoesEstruturadasImportacaoDTO rows through netbol T-SQL routines.
 * insereTemporaria executes a 36-argument stored procedure once per DTO under a shared import
 * code. obterImportacao maps the rows of a table-valued function, chosen by a FiltroImportacaoDTO,
 * back into DTOs. Both methods use the template from getJdbcTemplate(). The read trims two code
 * columns and fills DS_CLEARING and DS_LOCAL_CUST, which the write never sends. Values such as
 * getCdIsin, getCdStatusRegistro and getRvcorCdCustodiante are written but not read back.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IFuturosOpcoesEstruturadasImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FuturosOpcoesEstruturadasImportacaoDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class FuturosOpcoesEstruturadasImportacaoDAOImpl extends AbstractImportacaoDAO<FuturosOpcoesEstruturadasImportacaoDTO> implements IFuturosOpcoesEstruturadasImportacaoDAO
{
    @Override
    public final void insereTemporaria(List<FuturosOpcoesEstruturadasImportacaoDTO> listDto, Integer codigoImportacao)
    {
        // Positions, counted from 0 for codigoImportacao, must agree across placeholders, types
        // and values. Positions 16 and 17 (getDtDiv, getDtMovimento) are DATE, 22
        // (getIdMovimentoBoleta) INTEGER, 23 and 24 (getPcDevolCorretImp, getQtContratos) FLOAT,
        // and 28 to 31 (getVlDelta through getVlPrecoPontaLonga) FLOAT. All the others are
        // VARCHAR. Inserting a field in the middle shifts every later position in all three lists.
        String sql = "EXEC [netbol].[pInscImpFutur] ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

        int[] types = new int[] {
            Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.VARCHAR, Types.INTEGER, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.FLOAT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
            Types.VARCHAR
        };
        
        // There is one update per DTO, not a batch. An empty list runs nothing, and an exception
        // on one row stops the loop after earlier rows have already been executed.
        for (FuturosOpcoesEstruturadasImportacaoDTO dto : listDto) {
            getJdbcTemplate().update(sql, 
                 new Object[] {
                     codigoImportacao, dto.getBaclrCdCodclr(), dto.getBalocustCdCodlcc(), dto.getCdAtivo(),
                     dto.getCdBolsa(), dto.getCdCliente(), dto.getCdCorretora(), dto.getCdCorretoraAgente(),
                     dto.getCdIsin(), dto.getCdStatusImportacao(), dto.getCdStatusRegistro(), dto.getCdSubseg(),
                     dto.getCdVencimento(), dto.getCodclr(), dto.getDsObservacao(), dto.getDsStatusImportacao(),
                     dto.getDtDiv(), dto.getDtMovimento(), dto.getIcAfterHours(), dto.getIcCompraVenda(),
                     dto.getIcCorretagem(), dto.getIcDayTrade(), dto.getIdMovimentoBoleta(), dto.getPcDevolCorretImp(),
                     dto.getQtContratos(), dto.getRvcorCdAgente(), dto.getRvcorCdCustodiante(), dto.getSgMetodAloc(),
                     dto.getVlDelta(), dto.getVlPreco(), dto.getVlPrecoPonta(), dto.getVlPrecoPontaLonga(),
                     dto.getDsNaturezaPreco(), dto.getAutorizador1(), dto.getAutorizador2(), dto.getAutorizador3()
                 } , types);
            
            System.out.println(dto.getCdBolsa());
        }
    }

    @Override
    public final List<FuturosOpcoesEstruturadasImportacaoDTO> obterImportacao(FiltroImportacaoDTO filtro)
    {
        String sql = new StringBuilder().append("SELECT CD_FU_IMPORTACAO, ID_MOVIMENTO, DS_STATUS_IMPORTACAO, DT_MOVIMENTO, ").append("CD_CLIENTE, IC_COMPRA_VENDA, CD_ATIVO, CD_VENCIMENTO, ").append("QT_CONTRATOS, VL_PRECO, CD_CORRETORA, IC_AFTER_HOURS, ").append("DT_DIV, IC_CORRETAGEM, IC_DAY_TRADE, CD_BOLSA, ").append("BALOCUST_CD_CODLCC, VL_DELTA, VL_PRECO_PONTA, VL_PRECO_PONTA_LONGA, RVCOR_CD_AGENTE, ").append("DS_OBSERVACAO, SG_METOD_ALOC, CODCLR, ").append("PC_DEVOL_CORRET_IMP, CD_CORRETORA_AGENTE, DS_NATUREZA_PRECO,DS_CLEARING,DS_LOCAL_CUST").append(" FROM [netbol].[fPsqsaImpFutur](?,?,?,?)").toString();
        
        // The four function arguments are filled, in order, from getIdImportacao, getId,
        // getInicioPeriodo and getFimPeriodo.
        return getJdbcTemplate().query(sql, new Object[]{filtro.getIdImportacao(), filtro.getId(), filtro.getInicioPeriodo(), filtro.getFimPeriodo()},
                new RowMapper() {
                @Override
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        FuturosOpcoesEstruturadasImportacaoDTO dto = new FuturosOpcoesEstruturadasImportacaoDTO();
                        // CD_FU_IMPORTACAO is read into cdBoletaImportacao.
                        dto.setCdBoletaImportacao(rs.getInt("CD_FU_IMPORTACAO"));
                        dto.setIdMovimento(rs.getInt("ID_MOVIMENTO"));
                        dto.setDsStatusImportacao(rs.getString("DS_STATUS_IMPORTACAO"));
                        dto.setDtMovimento(rs.getDate("DT_MOVIMENTO"));
                        dto.setCdCliente(rs.getString("CD_CLIENTE"));
                        dto.setIcCompraVenda(rs.getString("IC_COMPRA_VENDA"));
                        dto.setCdAtivo(rs.getString("CD_ATIVO"));
                        dto.setCdVencimento(rs.getString("CD_VENCIMENTO"));
                        // getDouble and getInt yield 0 for SQL NULL, so a NULL QT_CONTRATOS,
                        // VL_PRECO or ID_MOVIMENTO reads as 0.
                        dto.setQtContratos(rs.getDouble("QT_CONTRATOS"));
                        dto.setVlPreco(rs.getDouble("VL_PRECO"));
                        dto.setCdCorretora(rs.getString("CD_CORRETORA"));
                        dto.setIcAfterHours(rs.getString("IC_AFTER_HOURS"));
                        dto.setDtDiv(rs.getDate("DT_DIV"));
                        dto.setIcCorretagem(rs.getString("IC_CORRETAGEM"));
                        dto.setIcDayTrade(rs.getString("IC_DAY_TRADE"));
                        dto.setCdBolsa(rs.getString("CD_BOLSA"));
                        dto.setBalocustCdCodlcc(rs.getString("BALOCUST_CD_CODLCC"));
                        // Leading and trailing spaces are trimmed, so a stored " AB1 " comes back
                        // as "AB1". The null check keeps a NULL column as null instead of calling
                        // trim on it.
                        if (dto.getBalocustCdCodlcc()!=null)
                        	dto.setBalocustCdCodlcc(dto.getBalocustCdCodlcc().trim());
                        dto.setVlDelta(rs.getDouble("VL_DELTA"));
                        dto.setVlPrecoPonta(rs.getDouble("VL_PRECO_PONTA"));
                        dto.setVlPrecoPontaLonga(rs.getDouble("VL_PRECO_PONTA_LONGA"));
                        dto.setRvcorCdAgente(rs.getString("RVCOR_CD_AGENTE"));
                        dto.setDsObservacao(rs.getString("DS_OBSERVACAO"));
                        dto.setSgMetodAloc(rs.getString("SG_METOD_ALOC"));
                        dto.setCodclr(rs.getString("CODCLR"));
                        // CODCLR gets the same null-guarded trim.
                        if (dto.getCodclr()!=null)
                        	dto.setCodclr(dto.getCodclr().trim());
                        dto.setPcDevolCorretImp(rs.getDouble("PC_DEVOL_CORRET_IMP"));
                        dto.setCdCorretoraAgente(rs.getString("CD_CORRETORA_AGENTE"));
                        dto.setDsNaturezaPreco(rs.getString("DS_NATUREZA_PRECO"));
                        // DS_CLEARING and DS_LOCAL_CUST come only from the function, because
                        // insereTemporaria has no argument for them.
                        dto.setDsClearing(rs.getString("DS_CLEARING"));
                        dto.setDsLocalCust(rs.getString("DS_LOCAL_CUST"));
                        return dto;
                    }
                });
    }
}
