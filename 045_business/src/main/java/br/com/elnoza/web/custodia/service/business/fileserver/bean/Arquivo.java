package br.com.elnoza.web.custodia.service.business.fileserver.bean;

import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Conteudo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * Arquivo guardado no servidor de arquivos: o protocolo, o local de armazenamento e o
 * conteudo.
 */
public class Arquivo implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4621786680165873958L;

	/** Numero do protocolo */
	private Integer numeroProtocolo;

	/** Grupo de funcionalidade dono do arquivo */
	private GrupoFuncionalidade grupoFuncionalidade;

	/** Local de armazenamento */
	private String localArmazenamento;

	/** Extensao do arquivo */
	private String extensao;

	/** Data de inclusao */
	private Date dataInclusao;

	/** Data de alteracao */
	private Date dataAlteracao;

	/** Arquivo em disco */
	private File arquivo;

	/** Conteudo do arquivo */
	private byte[] arquivoEmBytes;

	/**
	 * Retorna o atributo numeroProtocolo.
	 *
	 * @return numeroProtocolo
	 */
	public Integer getNumeroProtocolo() {
		return numeroProtocolo;
	}

	/**
	 * Configura o atributo numeroProtocolo.
	 *
	 * @param pNumeroProtocolo numeroProtocolo
	 */
	public void setNumeroProtocolo(Integer pNumeroProtocolo) {
		this.numeroProtocolo = pNumeroProtocolo;
	}

	/**
	 * Retorna o atributo grupoFuncionalidade.
	 *
	 * @return grupoFuncionalidade
	 */
	public GrupoFuncionalidade getGrupoFuncionalidade() {
		return grupoFuncionalidade;
	}

	/**
	 * Configura o atributo grupoFuncionalidade.
	 *
	 * @param pGrupoFuncionalidade grupoFuncionalidade
	 */
	public void setGrupoFuncionalidade(GrupoFuncionalidade pGrupoFuncionalidade) {
		this.grupoFuncionalidade = pGrupoFuncionalidade;
	}

	/**
	 * Retorna o atributo localArmazenamento.
	 *
	 * @return localArmazenamento
	 */
	public String getLocalArmazenamento() {
		return localArmazenamento;
	}

	/**
	 * Configura o atributo localArmazenamento.
	 *
	 * @param pLocalArmazenamento localArmazenamento
	 */
	public void setLocalArmazenamento(String pLocalArmazenamento) {
		this.localArmazenamento = pLocalArmazenamento;
	}

	/**
	 * Retorna o atributo extensao.
	 *
	 * @return extensao
	 */
	public String getExtensao() {
		return extensao;
	}

	/**
	 * Configura o atributo extensao.
	 *
	 * @param pExtensao extensao
	 */
	public void setExtensao(String pExtensao) {
		this.extensao = pExtensao;
	}

	/**
	 * Retorna o atributo dataInclusao.
	 *
	 * @return dataInclusao
	 */
	public Date getDataInclusao() {
		return dataInclusao;
	}

	/**
	 * Configura o atributo dataInclusao.
	 *
	 * @param pDataInclusao dataInclusao
	 */
	public void setDataInclusao(Date pDataInclusao) {
		this.dataInclusao = pDataInclusao;
	}

	/**
	 * Retorna o atributo dataAlteracao.
	 *
	 * @return dataAlteracao
	 */
	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	/**
	 * Configura o atributo dataAlteracao.
	 *
	 * @param pDataAlteracao dataAlteracao
	 */
	public void setDataAlteracao(Date pDataAlteracao) {
		this.dataAlteracao = pDataAlteracao;
	}

	/**
	 * Retorna o atributo arquivo.
	 *
	 * @return arquivo
	 */
	public File getArquivo() {
		// java.io.File serializes only its path, not the file's contents. After deserialization on
		// another machine the path may point to nothing.
		return arquivo;
	}

	/**
	 * Configura o atributo arquivo.
	 *
	 * @param pArquivo arquivo
	 */
	public void setArquivo(File pArquivo) {
		this.arquivo = pArquivo;
	}

	/**
	 * Retorna o atributo arquivoEmBytes.
	 *
	 * @return arquivoEmBytes
	 */
	public byte[] getArquivoEmBytes() {
		// The stored array itself is returned, not a copy. Writing into it changes this Arquivo's
		// content.
		return arquivoEmBytes;
	}

	/**
	 * Configura o atributo arquivoEmBytes.
	 *
	 * @param pArquivoEmBytes arquivoEmBytes
	 */
	public void setArquivoEmBytes(byte[] pArquivoEmBytes) {
		// The caller's array is kept by reference, so changes the caller makes to it afterwards
		// are seen here. A null array leaves the content unset.
		this.arquivoEmBytes = pArquivoEmBytes;
	}

}
