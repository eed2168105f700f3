/*
 * Outcome codes carried by an AuthenticationResult; PhoneAuthorizer uses only OK, ERROR and
 * CANCELED.
 */
package ru.veltelor.lang2.socialconnector;

public enum ResultStatus {
    OK, ERROR, NO_TOKEN, NOT_ANSWERED, CANCELED
}
