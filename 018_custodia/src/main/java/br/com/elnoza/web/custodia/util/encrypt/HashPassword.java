package br.com.elnoza.web.custodia.util.encrypt;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The Class HashPassword.
 */
public final class HashPassword {

    /** The Constant ALGORITMO. */
    private static final String ALGORITMO = "PBKDF2WithHmacSHA1";

    /** The Constant ITERATIONS: hashes whose first byte is MARCADOR. */
    private static final int ITERATIONS = 100000;

    /** The Constant ITERATIONS_MARCADOR_ZERO: hashes stored with a zero first byte, the earlier form. */
    private static final int ITERATIONS_MARCADOR_ZERO = 1000;

    /** The Constant MARCADOR: first byte of the hashes written now. */
    private static final byte MARCADOR = 1;

    /** The Constant SALTSIZE. */
    private static final int SALTSIZE = 32;

    /** The Constant HASHSIZE. */
    private static final int HASHSIZE = 48;

    /** The Constant PASSWORDLENGTH: 81 bytes (1 + salt + hash) em Base64. */
    private static final int PASSWORDLENGTH = 108;

    /**
     * Instantiates a new hash password.
     */
    private HashPassword() {
    }

    /**
     * Returns a salted PBKDF2 hash of a password.
     * 
     * @param password the password to hash
     * @return a salted PBKDF2 hash of the password
     */
    public static String hashPassword(String password) {
        String retorno = "";
        try {
            // If SHA1PRNG is unavailable, the caught NoSuchAlgorithmException makes the method
            // return an empty string. A null password throws NullPointerException.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG"); //$NON-NLS-1$
            // Generates an 32 byte salt.
            byte[] salt = new byte[SALTSIZE];
            random.nextBytes(salt);
            // The key length is given in bits: 48 bytes × 8 = 384.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, HASHSIZE * 8);
            SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITMO);
            byte[] hash = skf.generateSecret(spec).getEncoded();
            // Layout: byte 0 is the marker of the iteration count, bytes 1–32 hold the salt and
            // bytes 33–80 the hash. checkPassword relies on these exact offsets.
            byte[] output = new byte[SALTSIZE + HASHSIZE + 1];
            // conteudo do primeiro caracter
            output[0] = MARCADOR;
            // copia o salt para o position 1
            System.arraycopy(salt, 0, output, 1, SALTSIZE);
            // copia o hash para o position SALTSIZE + 1.
            System.arraycopy(hash, 0, output, SALTSIZE + 1, HASHSIZE);
            // codifica em Base64
            byte[] encoded = org.apache.commons.codec.binary.Base64.encodeBase64(output);
            // commons-codec encodes without line breaks: 81 bytes become 27 × 4 = 108 characters.
            retorno = new String(encoded);
        } catch (NoSuchAlgorithmException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HashPassword.class, exception);
            retorno = "";
        } catch (InvalidKeySpecException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HashPassword.class, exception);
            retorno = "";
        }

        return retorno;
    }

    /**
     * Checks whether given plaintext password corresponds to a stored salted hash of the password.
     * 
     * @param supliedPassword the suplied password
     * @param originalPassword the original password
     * @return true, if successful
     */
    public static boolean checkPassword(String supliedPassword, String originalPassword) {
        boolean retorno = false;
        try {
            // Only the 108-character form produced by hashPassword is accepted. Any other length
            // returns false before decoding, and a null stored value throws NullPointerException.
            if (originalPassword.length() != PASSWORDLENGTH) {
                return false;
            }
            // decodifica o base64 para bytes
            byte[] decoded = org.apache.commons.codec.binary.Base64.decodeBase64(originalPassword);
            // cria um array de bytes para recuperar o salt
            byte[] salt = new byte[SALTSIZE];
            // copia o salt para o array de bytes a partir do position 1
            System.arraycopy(decoded, 1, salt, 0, SALTSIZE);
            // The marker byte selects the iterations: MARCADOR for the hashes hashPassword writes,
            // zero for those stored before. The length must stay that of hashPassword.
            boolean marcador = decoded[0] == MARCADOR;
            PBEKeySpec spec = new PBEKeySpec(supliedPassword.toCharArray(), salt,
                    marcador ? ITERATIONS : ITERATIONS_MARCADOR_ZERO, HASHSIZE * 8);
            SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITMO);
            byte[] hash = skf.generateSecret(spec).getEncoded();
            byte[] output = new byte[SALTSIZE + HASHSIZE + 1];
            output[0] = marcador ? MARCADOR : 0;
            System.arraycopy(salt, 0, output, 1, SALTSIZE);
            System.arraycopy(hash, 0, output, SALTSIZE + 1, HASHSIZE);
            // compara os dois arrays
            retorno = Arrays.equals(output, decoded);
        } catch (NoSuchAlgorithmException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HashPassword.class, exception);
            retorno = false;
        } catch (InvalidKeySpecException exception) {
            BradescoCommonServiceFactory.getLogManager().error(HashPassword.class, exception);
            retorno = false;
        }

        return retorno;
    }

}
