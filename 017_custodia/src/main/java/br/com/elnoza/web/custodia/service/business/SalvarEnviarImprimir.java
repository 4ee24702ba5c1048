package br.com.elnoza.web.custodia.service.business;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.comuns.sei.api.interno.Criptografia;
import br.com.elnoza.web.custodia.comuns.sei.api.interno.CriptografiaException;
import br.com.elnoza.web.custodia.comuns.sei.api.interno.SeiPropertiesLoader;
import br.com.elnoza.web.custodia.comuns.sei.api.interno.ZipData;

import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;

public class SalvarEnviarImprimir {

	private static String chave = null;
	
	/**
	 * Reads the shared key once and caches it for the life of the class, so later property changes
	 * are not seen. A missing key, null properties or any lookup failure falls back to "", and the
	 * failure is logged only when a log manager is available.
	 */
	private static String getChave(){
		if (chave == null)
		{
			try {
				chave = SeiPropertiesLoader.getInstancia().getProperties().getProperty("chave");
			} catch (Exception e) {
				ILogManager logManager = BradescoCommonServiceFactory.getLogManager();
				if (logManager != null){
					logManager.error(SalvarEnviarImprimir.class,"Erro obtenção da chave para geração de Hash", e);
				}
			}
			if (chave == null)
				chave = "";
			
		}
		return chave;	
	}	
	
	/**
	 * Gera o hash, concatenando um campo chave compartilhada ao texto.
	 * 
	 * @param text - texto a ser validado.
     * 
     * @throws CriptografiaException em caso de erro na geração do hash
	 * 
	 */
    public static String gerarHash(String text) throws CriptografiaException {
		// The key is appended to the text, so "abc" with key "k" hashes "abck". A null text throws
		// NullPointerException here, not CriptografiaException.
		return Criptografia.getInstance().Sha1B64(text.concat(getChave()));
    }

	
	
	/**
	 * Retorna o formatacao a ser enviada no formato HTML compactado e codificado em String Base64.
	 * 
	 * @param text - texto html a ser compactado e codificado.
     * 
     * @return String textFormatado (formato original compactado e codificado).
     * 
     * @throws IOException
	 * 
	 */
    public static String gerarFormatacaoEnvio(String text) throws IOException {
    	// Must use the same UTF-8 charset as recuperarFormatacaoOriginal, or non-ASCII text will
    	// not round-trip.
    	byte[] htmlCompactado = ZipData.zipBytes("INFRA_SEI_CONTEUDO", text.getBytes("UTF-8"));
    	String htmlCompactadoBase64 = new String(Base64.encode(htmlCompactado));
	
    	return htmlCompactadoBase64;
    }

	/**
	 * Recupera a formatacao em sua forma original. Recebe como parâmetro
	 * o texto codificado em Base64, realiza o decode Base64 e descompacta, retornando o texto em formato
	 * original.
	 * 
	 * @param textFormatadoEnvio - texto html a recuperar.
     * 
     * @return String texto em formato original.
     * 
     * @throws IOException
	 * 
	 */
	public static String recuperarFormatacaoOriginal(String textFormatadoEnvio) throws IOException {
		   	
		return new String(ZipData.decompressZipFile(Base64.decode(textFormatadoEnvio)), "UTF-8");    	
    }
	

	/**
	 * Verifica se o hash é válido para o texto recebido. Recebe como parâmetro
	 * o texto e o hash. O texto recebido é decodificado de Base64 e
	 * descompactado para compor o hash e comparar o hashcode.
	 * 
	 * @param textoFormatadoEnvio - texto serializado html a recuperar.
	 * @param hashCode - assinatura hash a validar.
     * 
     * @return boolean (true se hash é valido).
     * 
     * @throws CriptografiaException em caso de erro na geração do hash
	 * @throws IOException
	 * 
	 */
	public static boolean isHashFormatoEnvioValido(String textoFormatadoEnvio, String hashCode) throws CriptografiaException, IOException {
			    	
    	// The hash is checked against the decompressed original text, not the Base64 string, so
    	// senders must hash the text before formatting it.
    	return isHashFormatoOriginalValido(SalvarEnviarImprimir.recuperarFormatacaoOriginal(textoFormatadoEnvio), hashCode);
    }
	
	/**
	 * Verifica se o hash é válido para o texto no formato original recebido.
	 * 
	 * @param texto - texto em seu formato html original recebido.
	 * @param hashCode - assinatura hash a validar.
     * 
     * @return boolean (true se hash é valido).
     * 
     * @throws CriptografiaException em caso de erro na geração do hash
	 */
	public static boolean isHashFormatoOriginalValido(String texto, String hashCode) throws CriptografiaException {
		boolean isValido = false;

		String hashCodigoParaConfirmacao = gerarHash(texto);

		// Both values are trimmed and compared case-sensitively; a null hashCode throws
		// NullPointerException.
		isValido = hashCodigoParaConfirmacao.trim().equals(hashCode.trim());    		
    
    	return isValido;
    }



}
