/*
 * Unchecked builder error; its package-private constructor means only classes in this package can
 * create it.
 */
package ru.veltelor.lang2.socialconnector;

public class AuthorizationBuilderException extends RuntimeException {

    AuthorizationBuilderException(String message) {
        super(message);
    }
}
