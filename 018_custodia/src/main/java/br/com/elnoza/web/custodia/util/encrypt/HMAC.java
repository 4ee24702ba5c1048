package br.com.elnoza.web.custodia.util.encrypt;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Base64;

/**
 * The Class HMAC.
 */
public final class HMAC {

    /**
     * Instantiates a new hmac.
     */
    private HMAC() {
    }

    /** The Constant HMAC_SHA512_ALGORITHM. */
    private static final String HMAC_SHA512_ALGORITHM = "HmacSHA512";

    /**
     * Do hmac.
     * 
     * @param key the key
     * @param msg the msg
     * @return the string
     */
    private static String doHMAC(String key, String msg) {
        String result = "";
        try {
            // The key uses the platform default charset and the message uses ISO-8859-1. Both
            // sides must encode the same way for tags to match.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA512_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA512_ALGORITHM);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(msg.getBytes("ISO-8859-1"));
            // HMAC-SHA512 produces 64 bytes before encoding.
            result = new String(Base64.encode(rawHmac));
        } catch (NoSuchAlgorithmException exception) {
            // On any caught failure the error is only logged and the result stays empty.
            BradescoCommonServiceFactory.getLogManager().error(HMAC.class, exception);
        } catch (InvalidKeyException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HMAC.class, exception);
        } catch (IllegalStateException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HMAC.class, exception);
        } catch (UnsupportedEncodingException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HMAC.class, exception);
        }
        return result;
    }

    /**
     * Compare hmac.
     * 
     * @param key the key
     * @param b64MAC the b64 mac
     * @param msg the msg
     * @return true, if successful
     */
    public static boolean compareHMAC(String key, String b64MAC, String msg) {
        String resultTag = doHMAC(key, msg);
        // The Base64 texts are compared as bytes in constant time, and a null b64MAC returns false.
        if (b64MAC == null) {
            return false;
        }
        return MessageDigest.isEqual(resultTag.getBytes(StandardCharsets.UTF_8), b64MAC.getBytes(StandardCharsets.UTF_8));
    }
}
