/*
 * Implements the Base64 helper on top of Apache Commons Codec. Any exception from encoding or
 * decoding is caught and rethrown wrapped, with the same message.
 */
package br.com.elnoza.web.aq.application.util.base64.impl;

import br.com.elnoza.web.aq.application.util.base64.IBase64Helper;
import br.com.elnoza.web.aq.application.util.base64.exception.Base64HelperException;

import org.apache.commons.codec.binary.Base64;

public class CommonsCodecBase64HelperImpl implements IBase64Helper {

    public String encode(final byte[] bytesToEncode) throws Base64HelperException {

        try {

            // The encoded bytes become a String through the platform default charset; Base64
            // output contains only ASCII characters.
            return new String(Base64.encodeBase64(bytesToEncode));

        } catch (final Exception ex) {

            throw new Base64HelperException(ex.getMessage(), ex);

        }

    }

    public byte[] decode(final String base64ToDecode) throws Base64HelperException {

        try {

            // getBytes() also uses the default charset. A null input fails here, and the catch
            // below wraps that failure like any other.
            return Base64.decodeBase64(base64ToDecode.getBytes());

        } catch (final Exception ex) {

            throw new Base64HelperException(ex.getMessage(), ex);

        }


    }


}
