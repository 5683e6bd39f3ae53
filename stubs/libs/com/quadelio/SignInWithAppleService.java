// Stand-in: Sign in with Apple can't be shown here; show() reports cancel through the callback.
package com.quadelio;

import androidx.fragment.app.FragmentManager;

public class SignInWithAppleService {

    private final SignInWithAppleCallback callback;

    public SignInWithAppleService(FragmentManager fragmentManager, String fragmentTag,
                                  SignInWithAppleConfiguration configuration, SignInWithAppleCallback callback) {
        this.callback = callback;
    }

    public void show() {
        callback.onSignInWithAppleCancel();
    }
}
