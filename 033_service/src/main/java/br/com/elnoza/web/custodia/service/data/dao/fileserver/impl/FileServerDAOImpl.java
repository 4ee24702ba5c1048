/*
 * Stores, updates, reads and removes file records by calling four stored procedures through the
 * call helper inherited from SpringJDBCBase. Each method packs its arguments into a
 * MapSqlParameterSource and runs one procedure. The store, update and read methods then take the
 * first key yielded by the result map, read row 0 of the list stored under it, and copy its
 * columns into a new Arquivo whose GrupoFuncionalidade carries only the code. The protocol number
 * returned on storage is the key the other three methods take.
 */
package br.com.elnoza.web.custodia.service.data.dao.fileserver.impl;

import br.com.elnoza.web.custodia.service.business.exception.FileServerDAOException;
import br.com.elnoza.web.custodia.service.business.fileserver.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.fileserver.IFileServerDAO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Implementação padrão do contrato <code>IFileServerDAO</code>.<br>
 * 
 * @see IFileServerDAO
 * @see SpringJDBCBase
 * 
 */
public class FileServerDAOImpl extends SpringJDBCBase implements IFileServerDAO {
	/**
	 * Procedure names passed to criarChamadaProcedure; each constant is used by exactly one method
	 * below.
	 */
	private static final String PROC_OBTER_DADOSARQUIVO = "fileserv.pSelDadosArquivo01";
	private static final String PROC_ARMAZENAR_DADOSARQUIVO="fileserv.pInsDadosArquivo01";
	private static final String PROC_REMOVER_DADOSARQUIVO="fileserv.pDelDadosArquivo01";
	private static final String PROC_ATUALIZAR_DADOSARQUIVO="fileserv.pUpdDadosArquivo01";

	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.fileserver.IFileServerDAO#armazenarArquivo(java.lang.String,
	 *      br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade,
	 *      int, java.lang.String)
	 */
	@Override
	public Arquivo armazenarArquivo(String pLocalArmazenamento,
			GrupoFuncionalidade pGrupoFuncionalidade, int pTamanho,
			String pExtensao) {
		// Stays null when the procedure's result map has no keys, so callers of this method must
		// handle a null return.
		Arquivo retorno = null;

		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cGrpFunclWebCtdia", pGrupoFuncionalidade.getCodigo())
				.addValue("iArqProcm", pLocalArmazenamento)
				.addValue("mTmnhoArqRep", pTamanho)
				.addValue("cSglExtenArq", pExtensao);

		Map<String, Object> resultado = super.criarChamadaProcedure(
				PROC_ARMAZENAR_DADOSARQUIVO).execute(entrada);

		Iterator<String> rows = resultado.keySet().iterator();
		// A map with no keys yields null, but an empty row list under the first key still throws
		// IndexOutOfBoundsException here, since this method has no catch.
		if (rows.hasNext()) {
			@SuppressWarnings("unchecked")
			Map<String, Object> linha = ((List<Map<String, Object>>) resultado
					.get(rows.next())).get(0);

			retorno = new Arquivo();
			// The casts expect Integer, Date and String column values; any other type from the
			// driver raises ClassCastException.
			retorno.setNumeroProtocolo((Integer) linha.get("nProtLocArq"));

			GrupoFuncionalidade grupoFuncionalidade = new GrupoFuncionalidade();
			grupoFuncionalidade.setCodigo((Integer) linha
					.get("cGrpFunclWebCtdia"));
			retorno.setGrupoFuncionalidade(grupoFuncionalidade);

			// Unlike the read method, neither update date nor extension is copied from the row
			// here.
			retorno.setDataInclusao((Date) linha.get("hInclArqProcm"));
			retorno.setLocalArmazenamento((String) linha.get("iArqProcm"));
		}

		return retorno;
	}
	
	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.fileserver
	 * .IFileServerDAO#atualizarArquivo(java.lang.Integer, int, java.lang.String)
	 */
	@Override
	public Arquivo atualizarArquivo(Integer pProtocoloArquivo, 
			   int pTamanho, String pExtensao) {
		
		Arquivo retorno = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
						.addValue("nProtLocArq", 
								  pProtocoloArquivo)
						.addValue("mTmnhoArqRep", 
								  pTamanho)
						.addValue("cSglExtenArq", 
								  pExtensao);
		
		Map<String, Object> resultado=
					super.criarChamadaProcedure(PROC_ATUALIZAR_DADOSARQUIVO).execute(entrada);
		
		// With no keys, rows.next() throws NoSuchElementException, which the catch below does not
		// handle.
		Iterator<String> rows = resultado.keySet().iterator();
		
		// Only the case of an empty first row list is converted into FileServerDAOException.
		try {
			@SuppressWarnings("unchecked")
			
			Map<String, Object> linha =
				((List<Map<String, Object>>) resultado.get(rows.next())).get(0);
			
			retorno = new Arquivo();
			GrupoFuncionalidade grFuncionalidade = new GrupoFuncionalidade();
			grFuncionalidade.setCodigo((Integer) linha.get("cGrpFunclWebCtdia"));
			retorno.setNumeroProtocolo((Integer) linha.get("nProtLocArq"));
			retorno.setGrupoFuncionalidade(grFuncionalidade);
			retorno.setDataInclusao((Date) linha
							.get("hInclArqProcm"));
			// Trimming drops surrounding blanks, so "/a/b   " becomes "/a/b"; a null column value
			// throws NullPointerException.
			retorno.setLocalArmazenamento(((linha.get("iArqProcm")).toString().trim()));

			// The update date is only set when present, leaving Arquivo's own default otherwise.
			if (linha.get("hUltAtulzArqProcm") != null) {
				retorno.setDataAlteracao((Date) linha
								.get("hUltAtulzArqProcm"));
			}

			return retorno;
			
		} catch (IndexOutOfBoundsException e) {
			// Reached when the procedure returned no row for the given protocol.
			throw new FileServerDAOException(e, "Arquivo Inexistente.");
		}
	}
	

	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.fileserver.IFileServerDAO#obterArquivo(java.lang.Integer)
	 */
	@Override
	public Arquivo obterArquivo(Integer pProtocoloArquivo) {
		Arquivo retorno = null;
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nProtLocArq", pProtocoloArquivo);

		Map<String, Object> resultado = super.criarChamadaProcedure(
				PROC_OBTER_DADOSARQUIVO).execute(entrada);

		Iterator<String> rows = resultado.keySet().iterator();
		try {
			@SuppressWarnings("unchecked")
			Map<String, Object> linha = ((List<Map<String, Object>>) resultado
					.get(rows.next())).get(0);

			retorno = new Arquivo();
			GrupoFuncionalidade grFuncionalidade = new GrupoFuncionalidade();
			grFuncionalidade.setCodigo((Integer) linha
					.get("cGrpFunclWebCtdia"));
			retorno.setNumeroProtocolo((Integer) linha.get("nProtLocArq"));
			retorno.setGrupoFuncionalidade(grFuncionalidade);
			retorno.setDataInclusao((Date) linha.get("hInclArqProcm"));
			// Same trimming as in the update method; a null path throws NullPointerException.
			retorno.setLocalArmazenamento(linha.get("iArqProcm").toString()
					.trim());

			if (linha.get("hUltAtulzArqProcm") != null) {
				retorno.setDataAlteracao((Date) linha
						.get("hUltAtulzArqProcm"));
			}
			// Only this read method fills the extension, and only when the column is non-null.
			if(linha.get("cSglExtenArq") != null) {
			retorno.setExtensao((String) linha.get("cSglExtenArq"));
			}
			return retorno;
		} catch (IndexOutOfBoundsException e) {
			throw new FileServerDAOException(e, "Arquivo Inexistente.");
		}
	}
	
	
	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.fileserver.IFileServerDAO#removerArquivo(java.lang.Integer)
	 */
	@Override
	public void removerArquivo(Integer pProtocoloArquivo) {
		// The procedure's result map is discarded, so this method reports nothing back when no
		// record matches the protocol.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nProtLocArq", pProtocoloArquivo);
		super.criarChamadaProcedure(
				PROC_REMOVER_DADOSARQUIVO).execute(entrada);
	}

}
