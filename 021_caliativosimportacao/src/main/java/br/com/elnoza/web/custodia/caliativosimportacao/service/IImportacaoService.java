package br.com.elnoza.web.custodia.caliativosimportacao.service;

import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;

import java.io.File;
import java.util.List;

/**
 * Entry point used by the web layer for file import, status lookup and inconsistency queries.
 */
public interface IImportacaoService {
	
	/**
	 * Metodo que ira salvar os itens processados no banco de dados
	 * 
	 * @param usuario
	 * 		Usuario logado.
	 * @param nomeArquivo
	 * 		Nome do arquivo enviado pela tela.
	 * @param tipoBoletagem
	 * 		O tipo de arquivo esperado para o arquivo importado.
	 * @return	Um Protocolo de importacao.
	 */
	public ProtocoloImportacao enviarArquivo(String usuario, String nomeArquivo, TipoImportacao tipoBoletagem) throws Exception;
	
	/**
	 * Metodo que ira salvar os itens processados no banco de dados
	 * 
	 * @param usuario			 Usuario logado.
	 * @param uploadFile		 Arquivo recebido atraves da pagina.
	 * @param tipoBoletagem  O tipo de arquivo esperado para o arquivo importado.
	 * @return Um Protocolo de importacao.
	 * @throws Exception	   Informacoes de exceções ocorridas.
	 */
	public ProtocoloImportacao enviarArquivo(String usuario, File uploadFile, TipoImportacao tipoBoletagem) throws Exception;
	
	/**
	 * Metodo que irá processar o arquivo lido e validá-lo de acôrdo com o tipo de importacao selecionado
	 * 
	 * @param usuario
	 * 		Nome do usuario logado no sistema.
	 * @param nomeArquivo
	 * 		Nome do arquivo enviado pela tela.
	 * @param tipoBoletagem
	 * 		O tipo de arquivo esperado para o arquivo importado.
	 * @return	Um Protocolo de importacao.
	 */
	public ProtocoloImportacao processarArquivo(String usuario, String nomeArquivo, TipoImportacao tipoBoletagem) throws Exception;
	
	/**
	 * Metodo que ira procurar por inconsistencias no arquivo já importado..
	 * 
	 * @param filtro
	 * 		Todos os campos informados na tela.
	 * @return	Uma lista de campos com inconsistências.
	 */
	public List findInconsistencia(FiltroImportacaoDTO filtro);
	
	/**
	 * Metodo que ira procurar pelo status do arquivo.
	 * 
	 * @param filtro
	 * 		Todos os campos informados na tela.
	 * @return	O Protocolo de importacao encontrado.
	 */
	public ProtocoloImportacao findImportacaoStatusByFiltro(FiltroImportacaoDTO filtro);
	
	/**
	 * Alimenta o nome original no banco de dados.
	 * 
	 * @param name
	 *       Nome Original
	 * @param idImportacao
	 *       Identificador do Protocolo gerado
	 * 
	 */
	public void saveOriginalFileName(String name, Integer idImportacao);
	
	/**
	 * Metodo que ira validar o arquivo e tambem as consistência geradas apos a importacao.
	 * 
	 * @param idImportacao
	 * 		Id interno que identifica a importação.
	 * @param codigoBoleta
	 * 		Código de boleta.
	 * @param idItemImportacao
	 * 		Id interno que identifica a inconsistencia da importação.
	 * @return	O resultado da validacao.
	 */
	public Boolean validarInconsistencia(Integer idImportacao, String codigoBoleta, Integer idItemImportacao);
}
