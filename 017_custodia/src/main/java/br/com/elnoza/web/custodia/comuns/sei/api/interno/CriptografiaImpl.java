/*
 * Hashes a string's ISO-8859-1 bytes with SHA-1, appends a fixed byte and Base64-encodes the
 * result; Criptografia.getInstance creates this class.
 */
package br.com.elnoza.web.custodia.comuns.sei.api.interno;

import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Base64;

public class CriptografiaImpl extends Criptografia {
	protected CriptografiaImpl()
	{
		
	}
	@Override
	public String Sha1B64(String texto)  throws CriptografiaException{
		String resultado= null; 
		try{
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			int hLen = sha1.getDigestLength();
			sha1.reset();
		
			sha1.update(texto.getBytes("ISO-8859-1"));
			byte[] hash = sha1.digest();		
			// 20 digest bytes plus one make 21, a multiple of 3, so Base64 gives 28 characters
			// with no padding.
			byte[] hashComp = new byte[hLen + 1];  //+1 byte adicional ao final do hash
		      
			for(int i=0;i<hash.length;i++)
			{
				hashComp[i] = hash[i];
		    }
			hashComp[hash.length] = (byte) 'X'; //byte fixo que completa o bloco, evitando o padding "="

			byte[] hashBase64 = Base64.encode(hashComp);
		  
			resultado = new String(hashBase64);
			}catch (Exception e) {
				// Failures, including a null texto, keep only their message.
				throw new CriptografiaException("Erro ao gerar Sha1B64 : " + e.getMessage());	
			} 
		return resultado;
	}
}
