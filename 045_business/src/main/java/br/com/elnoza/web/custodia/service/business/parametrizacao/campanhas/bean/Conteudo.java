/*
 * Describes one piece of campaign content: text fields, an image, which kinds of link it carries,
 * and the attached file's size and extension. String fields start as empty strings rather than
 * null and the size starts at zero, so a fresh instance can be displayed without null checks.
 * isSemLink combines the three link flags, and getTamanhoArquivoFormatado turns the byte count
 * into a kilobyte label.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Conteudo implements Serializable {

	/**
	 * Bytes per kilobyte, used both as the threshold and as the divisor in
	 * getTamanhoArquivoFormatado.
	 */
	private static final int K_BYTE = 1024;

	private static final long serialVersionUID = 8342882984417733218L;
	
	private Integer codigo;

	private String nome = "";
	
	private String descricao = "";
	
	private String urlPdf = "";
	
	private String imagem = "";
	
	private String enderecoLinkImagem = "";
	
	private boolean linkExterno;
	
	private boolean linkInformativo;
	
	private boolean linkInterno;

	private Integer protocoloArquivo;
	
	private Long tamanhoArquivo = 0L;

	private String extensao;

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer pCodigo) {
		codigo = pCodigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String pnome) {
		nome = pnome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		descricao = pDescricao;
	}

	public String getUrlPdf() {
		return urlPdf;
	}

	public void setUrlPdf(String pUrlPdf) {
		urlPdf = pUrlPdf;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String pImagem) {
		imagem = pImagem;
	}

	public String getEnderecoLinkImagem() {
		return enderecoLinkImagem;
	}

	public void setEnderecoLinkImagem(String pEnderecoLinkImagem) {
		enderecoLinkImagem = pEnderecoLinkImagem;
	}

	public boolean isLinkExterno() {
		return linkExterno;
	}

	public void setLinkExterno(boolean pLinkExterno) {
		this.linkExterno = pLinkExterno;
	}

	public boolean isLinkInformativo() {
		return linkInformativo;
	}

	public void setLinkInformativo(boolean pLinkInformativo) {
		this.linkInformativo = pLinkInformativo;
	}

	public boolean isLinkInterno() {
		return linkInterno;
	}

	public void setLinkInterno(boolean pLinkInterno) {
		linkInterno = pLinkInterno;
	}	
	
	/**
	 * True only when none of the three link flags is set; any single flag makes it false.
	 */
	public boolean isSemLink(){
		return !linkExterno && !linkInformativo && !linkInterno;
	}
	
	public Integer getProtocoloArquivo() {
		return protocoloArquivo;
	}

	public void setProtocoloArquivo(Integer pProtocoloArquivo) {
		this.protocoloArquivo = pProtocoloArquivo;
	}

	public Long getTamanhoArquivo() {
		return tamanhoArquivo;
	}

	public void setTamanhoArquivo(Long pTamanhoArquivo) {
		tamanhoArquivo = pTamanhoArquivo;
	}

	public String getExtensao() {
		return extensao;
	}

	public void setExtensao(String pExtensao) {
		extensao = pExtensao;
	}

	/**
	 * Sizes of 1024 bytes or less give "0 KB". Larger sizes are divided by 1024 to two decimals
	 * with half-even rounding, so 1536 gives "1.50 KB" and 1025 gives "1.00 KB". The size must not
	 * be null, because it is unboxed into the BigDecimal.
	 */
	public String getTamanhoArquivoFormatado() {
		String result = "0 KB";
		BigDecimal valor = new BigDecimal(this.tamanhoArquivo);
		if (valor.longValue() > K_BYTE) {
			valor = valor.divide(BigDecimal.valueOf(K_BYTE), 2, RoundingMode.HALF_EVEN);
			result = valor.toString() + " KB";
		}
		return result;
	}
}
