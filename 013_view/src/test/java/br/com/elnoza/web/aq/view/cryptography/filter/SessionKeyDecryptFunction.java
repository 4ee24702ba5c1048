package br.com.elnoza.web.aq.view.cryptography.filter;

import br.com.elnoza.web.aq.view.cryptography.secure.aes.AesCtr;
import br.com.elnoza.web.aq.view.cryptography.secure.decryption.IDecryptFunction;

import java.nio.charset.StandardCharsets;

/** Test decrypt function (crypto.conf.decrypt_function): AES-CTR with the key of the handshake. */
public class SessionKeyDecryptFunction implements IDecryptFunction {

	static String key;

	public byte[] decrypt(byte[] data) {
		return AesCtr.decrypt(new String(data, StandardCharsets.UTF_8), key, 256).getBytes(StandardCharsets.UTF_8);
	}
}
