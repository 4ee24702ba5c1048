package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface para as telas de Importação Comum
 * */
public interface IImportacaoDAO<D> {
	
	/**
	 * Registra o protocolo da importação
	 * 
	 * @param arquivo
	 * @param usuario
	 * @return
	 */
	public Integer registrarProtocolo(final String arquivo, final String protocolo, final String tipo, final String usuario)throws SQLException;
	

		
	
	/**
	 * Método que chama a procedure(netbol.pUploadConsist),e retorna True se houver inconsistencia , senão False
	 * 
	 * @param codigoImportacao
	 * @param tipoBoletagem
	 * @return
	 */
	public Boolean consistirImportacao(Integer codigoImportacao, String tipoBoletagem);
	
	
	/**
	 * Método que chama a procedure(netbol.pUploadConsist) informando também o item da importação,
	 * e retorna True se houver inconsistencia , senão False
	 * 
	 * @param codigoImportacao
	 * @param tipoBoletagem
	 * @param codigoItemImportacao
	 * @return
	 */
	public Boolean consistirImportacao(final Integer codigoImportacao, final String tipoBoletagem,final Integer codigoItemImportacao);
	
	
	/**
	 * Método para insercao dos dados do arquivo de importação em tabelas temporarias
	 * 
	 * @param dtos
	 * @param codigoImportacao
	 */
	public void insereTemporaria(List<D> dtos, Integer codigoImportacao);
	
	/**
	 * dado um filtro é obtido as importações
	 * 
	 * @param filtroImportacaoDTO
	 * @return
	 */
	public List<D> obterImportacao(FiltroImportacaoDTO filtroImportacaoDTO);
	
	
	/**
	 * Dado uma importação, é obtido um objeto que possui as informações do protocolo de envio
	 * 
	 * @param codigoImportacao
	 * @return
	 */
	public ProtocoloImportacao obterProtocolo(Integer codigoImportacao, final String nomeArquivoOriginal);
	
	
	/**
	 * Stores the original upload name against an import code; obterProtocolo does not read it back
	 * and takes the name as an argument instead.
	 */
	public void saveOriginalFileName(String name, Integer idImportacao);	
}
