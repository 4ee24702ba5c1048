/*
 * Failure type raised by the Base64 helper. Each constructor only forwards its arguments unchanged
 * to the matching constructor of the parent exception, so the message, cause, error code and
 * stack-append flag all behave as the parent defines them.
 */
package br.com.elnoza.web.aq.application.util.base64.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

public class Base64HelperException extends BradescoArchitectureException {

    /**
     * Fixed serialization version marker for this exception class.
     */
    private static final long serialVersionUID = 1L;

    public Base64HelperException() {
        super();
    }

    public Base64HelperException(final String message, final String codeException) {
        super(message, codeException);
    }

    public Base64HelperException(final String message, final Throwable cause, final boolean appendStack) {
        super(message, cause, appendStack);
    }

    public Base64HelperException(final String message, final Throwable cause, final String codeException,
                                 final boolean appendStack) {
        super(message, cause, codeException, appendStack);
    }

    public Base64HelperException(final String message, final Throwable cause, final String codeException) {
        super(message, cause, codeException);
    }

    /**
     * CommonsCodecBase64HelperImpl uses this form to wrap any codec failure, keeping the original
     * message and the cause.
     */
    public Base64HelperException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public Base64HelperException(final String message) {
        super(message);
    }

    public Base64HelperException(final Throwable cause, final String codeException) {
        super(cause, codeException);

    }

    public Base64HelperException(final Throwable cause) {
        super(cause);
    }

}
