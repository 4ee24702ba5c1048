/*
 * Looks up a single ProtocoloImportacao row. findImportacaoStatusByFiltro runs the netbol function
 * fPsqsaProtocoloImp with four filter values and keeps only the row whose id_protocolo equals the
 * filter's id. It builds the SQL, binds the FiltroImportacaoDTO values and maps the row through
 * the template from getJdbcTemplate().
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.AbstractImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.dao.IImportacaoUtilDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class ImportacaoUtilDAOImpl extends AbstractImportacaoDAO<ProtocoloImportacao> implements IImportacaoUtilDAO {
	
	
	@Override
	public ProtocoloImportacao findImportacaoStatusByFiltro(FiltroImportacaoDTO filtro){
        
        StringBuilder sql = new StringBuilder().append("SELECT ")
        										.append("id_protocolo, dt_requisicao, dt_importacao_fim, status, ")
        										.append("tipo_rel, nm_arquivo, nm_arquivo_original, protocolo, cd_usuario, iCodPrfil ")
        										.append("FROM [netbol].[fPsqsaProtocoloImp](?,?,?,?)")
        										.append(" WHERE id_protocolo = (?)")
                                                .append("ORDER BY dt_requisicao DESC ");
        // Bind order is getStatusImportacao, getCodigoBoleta and the two period bounds as function
        // arguments, then getId for the WHERE. The bounds become java.sql.Date from their
        // millisecond value, so a null bound throws NullPointerException before the query runs.
        // queryForObject demands exactly one row: no match raises EmptyResultDataAccessException,
        // and more than one raises IncorrectResultSizeDataAccessException.
        return (ProtocoloImportacao) getJdbcTemplate().queryForObject(
                sql.toString(), new Object[]{
                    filtro.getStatusImportacao(),
                    filtro.getCodigoBoleta(),
                    new Date(filtro.getInicioPeriodo().getTime()),
                    new Date(filtro.getFimPeriodo().getTime()),
                    filtro.getId()
                    }, new RowMapper() {
                    @Override
                    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                        ProtocoloImportacao dto = new ProtocoloImportacao();
                        dto.setCdImportacao(rs.getInt("id_protocolo"));
                        // Both columns are read with getTimestamp, which keeps the time of day and
                        // not just the date.
                        dto.setDataHoraInicioImportacao(rs.getTimestamp("dt_requisicao"));
                        dto.setDataHoraFimImportacao(rs.getTimestamp("dt_importacao_fim"));
                        dto.setStatus(rs.getString("status"));
                        // tipo_rel fills both boleta and descricaoBoleta with the same text.
                        dto.setBoleta(rs.getString("tipo_rel"));
                        dto.setDescricaoBoleta(rs.getString("tipo_rel"));
                        dto.setArquivoGerado(rs.getString("nm_arquivo"));
                        dto.setArquivoEnviado(rs.getString("nm_arquivo_original"));
                        dto.setProtocolo(rs.getString("protocolo"));
                        dto.setNomeUsuario(rs.getString("cd_usuario"));
                        dto.setPerfilUsuario(rs.getString("iCodPrfil"));
                        
                        return dto;
                    }
                });
    }
    
    
	@Override
	public void insereTemporaria(List<ProtocoloImportacao> listDto, Integer codigoImportacao) {
		
		
		
	}

	@Override
	public List<ProtocoloImportacao> obterImportacao(
			FiltroImportacaoDTO filtroImportacaoDTO) {
		return null;
	}
}
