// Stand-in for the user that Sign in with Apple hands to its callback, with the getters the sign-up screen reads.
package com.quadelio;

public class SignInWithAppleResult {

    private SignInWithAppleResult() {
    }

    public static class User {
        private final Name name;
        private final String email;

        public User(Name name, String email) {
            this.name = name;
            this.email = email;
        }

        public Name getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class Name {
        private final String firstName;
        private final String lastName;

        public Name(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
