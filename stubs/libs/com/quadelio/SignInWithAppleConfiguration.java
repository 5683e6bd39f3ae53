// Stand-in for Sign in with Apple's settings, built as the sign-in screens build them; the stand-in service reads none of them.
package com.quadelio;

public class SignInWithAppleConfiguration {

    public enum ResponseType { ALL }

    public enum Scope { ALL }

    private SignInWithAppleConfiguration() {
    }

    public static class Builder {

        public Builder clientId(String clientId) {
            return this;
        }

        public Builder redirectUri(String redirectUri) {
            return this;
        }

        public Builder responseType(ResponseType responseType) {
            return this;
        }

        public Builder scope(Scope scope) {
            return this;
        }

        public SignInWithAppleConfiguration build() {
            return new SignInWithAppleConfiguration();
        }
    }
}
