/*
 * Holds one sign-in outcome that cannot change once built. The provider is fixed when create() is
 * called, and the builder's setters can then fill status, token and message in any order. Only
 * build() reaches the private constructor, which copies the builder's four fields into final ones.
 */
package ru.veltelor.lang2.socialconnector;

/**
 * Outcome of one sign-in attempt: the provider (an Authorizer name), its status, and the
 * provider's token on OK or a message otherwise. Built through create(provider).
 */
public class AuthenticationResult {

    private final String provider;
    private final ResultStatus status;
    private final String token;
    private final String message;

    private AuthenticationResult(Builder builder) {
        this.provider = builder.provider;
        this.status = builder.status;
        this.token = builder.token;
        this.message = builder.message;
    }

    /**
     * The provider given here cannot be changed later. A typical chain is
     * create(name).status(OK).token(t).build().
     */
    public static Builder create(String provider) {
        return new Builder(provider);
    }

    public ResultStatus getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getProvider() {
        return provider;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Only provider, status and message are printed; the token is left out of the string.
        return "AuthenticationResult{provider=" + provider + ", status=" + status + ", message=" + message + "}";
    }

    /**
     * The status stays NOT_ANSWERED unless set.
     */
    public static class Builder {
        private final String provider;
        private ResultStatus status = ResultStatus.NOT_ANSWERED;
        private String token;
        private String message;

        private Builder(String provider) {
            this.provider = provider;
        }

        public Builder status(ResultStatus status) {
            this.status = status;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call returns a new result holding the builder's values at that moment, so later
         * setter calls leave results already built unchanged.
         */
        public AuthenticationResult build() {
            return new AuthenticationResult(this);
        }
    }
}
