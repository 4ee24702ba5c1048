package br.com.elnoza.web.aq.application.util;

public class GeneratorUtils {

	public static String getUniqueIdInHex(Object o) {
		// Identity hash codes are not guaranteed unique, so two live objects can share this id.
		return Integer.toHexString(System.identityHashCode(o));
	}

	/**
	 * Gera uma chave hexadecimal a partir do nanotime.
	 * 
	 * @return
	 */
	public static String uniqueIdCodeGenerator() {
		return Long.toHexString(System.nanoTime());
	}

	/**
	 * Retorna codeId (27 chars com left pad '0') + nanotime em hex (13 chars
	 * com left pad '0').
	 * <p>
	 * Nota1: null e vazio viram um uniqueIdCodeGenerator().<br>
	 * Nota2: caso o codeId não seja uma sequência hex válida, vira um
	 * getUniqueIdInHex.
	 * 
	 * @param codeId
	 * @return codeId + nanotime
	 */
	public static String uniqueIdCodeGenerator(String codeId) {
		String firstCode = null;
		if (StringUtils.isEmpty(codeId)) {
			firstCode = uniqueIdCodeGenerator();
		} else {
			try {
				// Only checks that codeId parses as hex within long range; longer or non-hex text
				// falls back to the identity hash of the string.
				Long.valueOf(codeId, 16);
				firstCode = codeId;
			} catch (NumberFormatException e) {
				firstCode = getUniqueIdInHex(codeId);
			}
		}
		// Always 40 chars: the first 27 hold the code left-padded with '0', the last 13 the
		// nanoTime hex; a code over 27 chars keeps only its first 27.
		return StringUtils.lpadTrunc(firstCode, 27, '0') + StringUtils.lpadTrunc(Long.toHexString(System.nanoTime()), 13, '0');
	}

}
