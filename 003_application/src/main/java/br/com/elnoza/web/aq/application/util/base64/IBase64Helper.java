/*
 * Contract for turning raw bytes into Base64 text and back, with failures reported through the
 * helper's own exception type.
 */
package br.com.elnoza.web.aq.application.util.base64;

import br.com.elnoza.web.aq.application.util.base64.exception.Base64HelperException;

public interface IBase64Helper {

    public abstract String encode(byte[] bytesToEncode) throws Base64HelperException;

    public abstract byte[] decode(String base64ToDecode) throws Base64HelperException;

}
