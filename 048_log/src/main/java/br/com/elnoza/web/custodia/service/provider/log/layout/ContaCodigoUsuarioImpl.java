/*
 * Turns an account bean into a fixed-layout user code of type "2". Agency, account and a constant
 * reason are each reduced to digits, left-padded with zeros and joined by underscores, and the
 * code ends in titularity 9. Equality and hashing are delegated to the account bean.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ContaCodigoUsuarioImpl implements ICodigoUsuarioLog {

	private static final long serialVersionUID = -3672915640463996306L;

	public static final int TITULARIDADE_INDETERMINADA = 9;

	public static final int TITULARIDADE_PRIMEIRA = 0;

	public static final int TITULARIDADE_SEGUNDA = 1;

	public static final int TITULARIDADE_TERCEIRA = 2;

	private Conta conta;

	public static final String TIPO_USUARIO_CONTA = "2";

    private static final int TAMANHO_AGENCIA = 5;

    private static final int TAMANHO_CONTA = 13;

    private static final int TAMANHO_RAZAO = 4;

    private static final char SEPARADOR = '_';

    private static final String SUBSTITUIDOR_NAO_NUMERO = "0";

    /**
     * Matches one non-digit at a time, so each non-digit character is replaced by "0" rather than
     * removed, and the length does not change.
     */
    private static final Pattern REGEX_NAO_NUMERICOS = Pattern.compile("[^0-9]");

	public ContaCodigoUsuarioImpl(Conta pConta) {
		super();
		conta = pConta;
	}

	public String getTipoCodigoUsuario() {
		return TIPO_USUARIO_CONTA;
	}

	/**
	 * Example: agency 123 and account 45678 give 00123_0000000045678_0000_9. An agency text of
	 * "-12" becomes "012" and then 00012. A null account gives an empty string. leftPad never
	 * truncates, so values longer than the width stay longer.
	 */
	public String getValorCodigoUsuario() {
	    StringBuffer valorCodigoUsuario = new StringBuffer();
	    if (conta != null) {
	        valorCodigoUsuario.append(StringUtils.leftPad(
	        		transformaNaoNumericos(String.valueOf(conta.getAgencia()),
	        				SUBSTITUIDOR_NAO_NUMERO), TAMANHO_AGENCIA, '0'));
	        valorCodigoUsuario.append(SEPARADOR);
	        valorCodigoUsuario.append(StringUtils.leftPad(
	        		transformaNaoNumericos(String.valueOf(conta.getConta()),
	        				SUBSTITUIDOR_NAO_NUMERO), TAMANHO_CONTA, '0'));
	        valorCodigoUsuario.append(SEPARADOR);
	        // The reason is always the literal "0", so this segment always comes out as 0000.
	        String razao = "0";
	        valorCodigoUsuario.append(StringUtils.leftPad(
	        		transformaNaoNumericos(razao, SUBSTITUIDOR_NAO_NUMERO), TAMANHO_RAZAO, '0'));
	        valorCodigoUsuario.append(SEPARADOR);
	        // Appends the int 9 as its decimal text, the same as TITULARIDADE_INDETERMINADA.
	        valorCodigoUsuario.append(TITULARIDADE_INDETERMINADA);	
	    }
	    return valorCodigoUsuario.toString();
	}

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((conta == null) ? 0 : conta.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ContaCodigoUsuarioImpl other = (ContaCodigoUsuarioImpl) obj;
        if (conta == null) {
            if (other.conta != null) return false;
        } else
        if (!conta.equals(other.conta)) return false;
        return true;
    }

	/**
	 * The find check lets an all-digit string come back as the same instance. str must not be
	 * null, and String.valueOf never returns null at the calls above.
	 */
	private static String transformaNaoNumericos(String str, String sub) {
		String retval = str;
		Matcher m = REGEX_NAO_NUMERICOS.matcher(str);
		if (m.find()) retval = m.replaceAll(sub);
		return retval;
	}

}
