/*
 * Holds the database steps shared by every import type, while subclasses supply insereTemporaria
 * and obterImportacao for their own row type E. registrarProtocolo inserts a protocol through a
 * stored procedure and returns a generated integer code. That code is the key the other methods
 * take: consistirImportacao runs the consistency procedure for it, obterProtocolo reads the
 * protocol row back, and saveOriginalFileName stores the uploaded name. Each method draws its
 * connection from the lazily built JdbcTemplate, so setDataSource must be called before the first
 * database call.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.enums.PropConstants;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;

public abstract class AbstractImportacaoDAO<E> {
	
	/**
	 * Source for the JdbcTemplate and for the raw connections used by the stored-procedure calls.
	 */
	private DataSource dataSource;
	
	private JdbcTemplate jdbcTemplate;

	/**
	 * Objeto que contem as informações da importação 
	 * */
	private E dto;
	
	public final Integer registrarProtocolo(final String arquivo, final String protocolo, final String tipo, final String usuario){
		
		// 0 is the failure value, so callers must treat a returned 0 as "no protocol registered".
		Integer cdImportacao = 0;
		
		Connection conn = null;
	
		try {
			
			conn = this.getJdbcTemplate().getDataSource().getConnection();

			String sql = "EXEC [netbol].[pUploadProtInsc] ?,?,?,?,?,?,?,?,?";

			CallableStatement statment = conn.prepareCall(sql);

			statment.setString(1,usuario);

			// Stamps the request with the current clock time, converted to java.sql.Date for the
			// procedure.
			Date data = new Date(new java.util.Date().getTime());
			statment.setDate(2, data);
				
			statment.setString(3, arquivo);

			statment.setString(4, "");

			statment.setString(5, "");

			// Every new protocol starts in the PROCESSANDO status.
			statment.setString(6, PropConstants.StatusProcessamento.PROCESSANDO.getValue());

			statment.setString(7,tipo );
			
			statment.setString(8,protocolo );

			// The procedure writes the new import code into parameter 9, which is read only after
			// execute.
			statment.registerOutParameter(9, java.sql.Types.INTEGER);

			statment.execute();

			cdImportacao = statment.getInt(9);
				
		}catch (Exception e) {
			
			System.out.println("Método registrarProtocolo");
			e.printStackTrace();
			
			// Any error, including a failed connection, ends in 0 instead of an exception.
			cdImportacao = 0;
			
		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		return cdImportacao;
		
	}
	
	public final Boolean consistirImportacao(final Integer codigoImportacao, final String tipoBoletagem) {
		// Sends a null item code, which the three-argument overload passes on as SQL NULL.
		return this.consistirImportacao(codigoImportacao, tipoBoletagem, null);
	}

	public final Boolean consistirImportacao(final Integer codigoImportacao,final  String tipoBoletagem, final Integer codigoItemImportacao) {
		
		Boolean status = false;
		
		Connection conn = null;
		
		String erro = null;
		
		try {
			
			conn = this.getJdbcTemplate().getDataSource().getConnection();
			
			 String sql = "EXEC [netbol].[pUploadConsist] ?, ?, ?, ?, ?";

			CallableStatement statment  = conn.prepareCall(sql);
			
			statment.setInt(1, codigoImportacao);
			
			statment.setString(2, tipoBoletagem);
			
			// setObject with an explicit INTEGER type lets a null codigoItemImportacao reach the
			// procedure as NULL instead of failing like setInt would.
			statment.setObject(3, codigoItemImportacao, java.sql.Types.INTEGER);
			
			statment.registerOutParameter(4, java.sql.Types.INTEGER);
	
			statment.registerOutParameter(5, java.sql.Types.VARCHAR);

			statment.execute();	
			
           // Any nonzero output counts as an inconsistency: an output of 3 gives true, and 0 gives
           // false.
           status = statment.getInt(4) == 0 ? false : true;
            
			erro = statment.getString(5);
			
			// The message in output 5 is printed only when an inconsistency was reported.
			if(status){
				System.out.println(erro);
			}
			
		} catch (Exception e) {
			System.out.println("Método consistirImportacao");
			status = true;
			e.printStackTrace();
			
		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Set to true when the call throws, so a failed call is treated like a found inconsistency.
		return status;
	}

	public abstract void insereTemporaria(List<E> dtos, Integer codigoProtocolo);
	
	public abstract List<E> obterImportacao(FiltroImportacaoDTO filtro);

	@SuppressWarnings("unchecked")
	public final ProtocoloImportacao obterProtocolo( Integer codigoImportacao, final String nomeArquivoOriginal) {

		String sql = "SELECT ID_PROTOCOLO, DT_REQUISICAO, NM_ARQUIVO, PROTOCOLO FROM [DB_NETREPORT].[netreport].NET_PROTOCOLO WHERE ID_PROTOCOLO = ?";
		ProtocoloImportacao protocolo = new ProtocoloImportacao();
		
		this.getJdbcTemplate().query("SELECT ID_PROTOCOLO, DT_REQUISICAO, NM_ARQUIVO, PROTOCOLO FROM [DB_NETREPORT].[netreport].NET_PROTOCOLO WHERE ID_PROTOCOLO = ?", new Object[]{codigoImportacao}, 
			new ResultSetExtractor() {
			
			public Object extractData(ResultSet rs) throws SQLException {
				
				// Only the first matching row is read. With no row, the caller gets an empty
				// ProtocoloImportacao, not null.
				if(rs.next()) {
					
					protocolo.setCdImportacao(rs.getInt(1));
					
					protocolo.setDataImportacao(rs.getDate(2));
						
					protocolo.setArquivoGerado(rs.getString(3));
					
					protocolo.setProtocolo(rs.getString(4));
					
					// The original file name comes from the caller, not from the table.
					protocolo.setArquivoEnviado(nomeArquivoOriginal);
				}

				return protocolo;

			}
		});
		
		// The result is the object filled inside the extractor; the value returned by query is not
		// used.
		return protocolo;
	}

	//GETTERS E SETTERS

	public final E getDto() {
		return dto;
	}

	public final void setDto(E parametro) {
		this.dto = parametro;
	}

	public final JdbcTemplate getJdbcTemplate() {
		
		// The template is built once from whatever dataSource holds at the first call, and a later
		// setDataSource does not rebuild it.
		if(jdbcTemplate == null){
			jdbcTemplate = new JdbcTemplate(dataSource); 
		}
		
		return jdbcTemplate;
	}
	
	public final DataSource getDataSource() {
		return dataSource;
	}


	public final void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	/** 
	 * Salva o nome original do arquivo.
	 * @param name
	 * @param idImportacao
	 */
	public void saveOriginalFileName(String name, Integer idImportacao) {
		
		Connection conn = null;
		
		try {
			
			conn = this.getJdbcTemplate().getDataSource().getConnection();
			
			String sql = "EXEC [netbol].[pSaveOrgFileName] ?, ?";

			CallableStatement statment = conn.prepareCall(sql);
			
			statment.setString(1, name);
			statment.setInt(2, idImportacao);
			statment.execute();
		} catch (Exception e) {
			// The exception is only reported by this message, and the caller gets no sign that the
			// name was not saved.
			System.out.println("Erro ao tentar salvar nome original do arquivo");
		
		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
