// Stand-in for Sign in with Apple's callback, as the sign-in screens implement it; the stand-in service only calls onSignInWithAppleCancel.
package com.quadelio;

public interface SignInWithAppleCallback {

    void onSignInWithAppleSuccess(String code, String idToken, SignInWithAppleResult.User user);

    void onSignInWithAppleFailure(Throwable error);

    void onSignInWithAppleCancel();
}
