/* Função de criptografia dos campos (crypto.conf.encrypt_function), entregue pelo CryptoCore
   cifrada com a chave AES do handshake: cifra o valor em AES-CTR de 256 bits com essa chave, o
   formato que a função de descriptografia do servidor (AesCtr) lê. */
function (value, key) {
	return $jBR.jCryption.encrypt(value, key);
}
