/*
 * Shows a sign-in screen with email, Google, Facebook and Apple options, and turns a successful
 * provider sign-in into a group-chat login. Each social flow saves the provider's identifier in
 * the shared field lid and then calls login() with a provider constant. login() builds the request
 * and hands it to LoginPresenter. On success the presenter calls bindData(Group), which saves the
 * email, may register the push token through FcmPresenter, sets the global GroupUID and opens the
 * group list. onStart tries a silent Google sign-in, so a cached Google account logs in without a
 * tap. onActivityResult sends RC_SIGN_IN results to Google handling and every other result to the
 * Facebook callback manager.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.quadelio.SignInWithAppleCallback;
import com.quadelio.SignInWithAppleConfiguration;
import com.quadelio.SignInWithAppleResult;
import com.quadelio.SignInWithAppleService;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.presenter.LoginPresenter;
import com.mirivex.groupchat.mvp.view.IFcmView;
import com.mirivex.groupchat.mvp.view.ILoginView;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.zalledor.app.databinding.GroupchatLoginLayoutBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class GroupLoginActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener,
        ILoginView, IFcmView {

    /**
     * Built with enableAutoManage in onCreate, so the library connects and disconnects it with
     * this activity's lifecycle. It serves the silent sign-in, the sign-in intent and the
     * sign-out.
     */
    private GoogleApiClient mGoogleApiClient;
    @Inject
    LoginPresenter presenter;
    @Inject
    FcmPresenter fcmPresenter;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;


    /**
     * Request code that onActivityResult uses to recognise the Google sign-in result. Any other
     * request code goes to the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 0;
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * Holds the identifier from the latest successful provider callback, and starts empty. Each
     * callback writes it just before calling login(), which copies it into the request.
     */
    private String lid = "";
    /**
     * These constants only select a branch in login(). The value sent to the server differs:
     * GOOGLE sends lf "2", FACEBOOK sends "1" and APPLE sends "3".
     */
    private static final int GOOGLE = 1;
    private static final int FACEBOOK = 2;
    private static final int APPLE = 3;
    private GroupchatLoginLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupchatLoginLayoutBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        Window window = getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());

        // Status bar icons white → light colors on dark background
        insetsController.setAppearanceLightStatusBars(false);

        // Navigation bar icons white
        insetsController.setAppearanceLightNavigationBars(false);
        // Pads the root by the combined system-bar, cutout and keyboard insets, so content stays
        // clear of the bars and the soft keyboard. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout() |
                            WindowInsetsCompat.Type.ime()
            );
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            return insets;
        });
        setContentView(binding.getRoot());

        // A boolean resource chooses the header image, the top-bar treatment and the background
        // for this build.
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            binding.ivGroupWelcome.setImageResource(R.drawable.group_icon);
            binding.headerLayout.commonTopbarLayout.setBackground(null);
            binding.groupchatBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.zalledor_groups_background));
        } else {
            binding.ivGroupWelcome.setImageResource(R.drawable.denali_groupchat_header);
            binding.headerLayout.getRoot().setVisibility(View.GONE);
            binding.groupchatBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.groups_background));
        }
        // progressBar comes from BaseActivity and starts hidden. onStart may show it again while a
        // silent Google sign-in is pending.
        progressBar.setVisibility(View.GONE);
        binding.headerLayout.commonTopbarTitle.setText("Sign In");
        binding.headerLayout.commonTopbarLeftarrow.setOnClickListener(view -> finish());
        binding.ivLoginEmail.setOnClickListener(this);


        // Button listeners
        binding.ivLoginGoogle.setOnClickListener(this);
        binding.ivLoginFacebook.setOnClickListener(this);
        binding.ivLoginApple.setOnClickListener(this);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to GoogleSignIn.API and the options above.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Facebook Login
        callbackManager = CallbackManager.Factory.create();

        // The callback is registered on the shared LoginManager instance, which onClick also uses.
        // Results only reach it when onActivityResult forwards them through callbackManager.
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph "me" request fetches the profile, but only its "id" is used. If the
                // object is null, lid keeps its previous value and login() still runs. The
                // Facebook session is logged out before login(), so the next tap starts a fresh
                // Facebook login.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        if (object != null) {
                            lid = object.getString("id");
                        }
                        loginManager.logOut();
                        login(GroupLoginActivity.FACEBOOK);
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.e("FacebookException%s", exception.getMessage());
            }

            @Override
            public void onCancel() {
            }
        });

        ApplicationController.sendTrackerAppScreen(this, getClass().getSimpleName());
    }

    @Override
    public void onClick(View v) {
        // Email opens its own screen. Google and Facebook show the progress bar before leaving the
        // app. Apple builds a new configuration and callback on each tap.
        if (v.getId() == binding.ivLoginEmail.getId()) {
            startActivity(new Intent(this, GroupEmailLoginActivity.class));
        } else if (v.getId() == binding.ivLoginGoogle.getId()) {
            progressBar.setVisibility(View.VISIBLE);
            signIn();
        } else if (v.getId() == binding.ivLoginFacebook.getId()) {
            progressBar.setVisibility(View.VISIBLE);
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        } else if (v.getId() == binding.ivLoginApple.getId()) {
            final SignInWithAppleConfiguration signInWithAppleConfig = new SignInWithAppleConfiguration.Builder()
                    .clientId("YOUR_APPLE_CLIENT_ID")
                    .redirectUri("https://signin.example/__/auth/handler")
                    .responseType(SignInWithAppleConfiguration.ResponseType.ALL)
                    .scope(SignInWithAppleConfiguration.Scope.ALL)
                    .build();

            final SignInWithAppleCallback signInWithAppleCallback = new SignInWithAppleCallback() {
                @Override
                public void onSignInWithAppleSuccess(String code, String id_token, SignInWithAppleResult.User user) {
                    Timber.d("User details from (JSON):%s", user);
                    // The id_token, not the authorization code, becomes lid for the Apple login
                    // request.
                    lid = id_token;
                    login(GroupLoginActivity.APPLE);
                }

                @Override
                public void onSignInWithAppleFailure(Throwable error) {
                    Timber.d("Received error from Apple Sign In %s", error.getMessage());
                }

                @Override
                public void onSignInWithAppleCancel() {
                    Timber.d("User canceled Apple Sign In");
                }
            };
            setUpSignInWithAppleOnClick(
                    getSupportFragmentManager(),
                    signInWithAppleConfig,
                    signInWithAppleCallback);
        }
    }

    private void setUpSignInWithAppleOnClick(
            FragmentManager fragmentManager,
            SignInWithAppleConfiguration signInWithAppleConfig,
            SignInWithAppleCallback signInWithAppleCallback
    ) {
        // Each call creates a new service under the same fragment tag and shows its sign-in
        // dialog. The result comes back through the callback, not through onActivityResult.
        final SignInWithAppleService signInWithAppleService = new SignInWithAppleService(
                fragmentManager,
                "SignInWithAppleButton-$id-SignInWebViewDialogFragment",
                signInWithAppleConfig,
                signInWithAppleCallback);

        signInWithAppleService.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start. When a signed-in Google account is cached, the result is ready at
        // once and login happens without user action. Otherwise the progress bar stays visible
        // until the asynchronous attempt calls back.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            Timber.d("Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // No cached sign-in yet: wait for the asynchronous silent sign-in attempt.
            progressBar.setVisibility(View.VISIBLE);
            opr.setResultCallback(googleSignInResult -> {
                progressBar.setVisibility(View.GONE);
                handleSignInResult(googleSignInResult);
            });
        }
    }

    /**
     * Only a successful result does anything; a failed silent attempt just leaves the screen as it
     * is. After login() starts, signOut clears the Google session so a later onStart does not sign
     * in with it again. signOut does this only while the client is connected.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult:%s", result.isSuccess());
        if (result.isSuccess()) {
            Timber.d("Google login was successful");
            lid = result.getSignInAccount().getId();
            login(GroupLoginActivity.GOOGLE);
            signOut();
        }
    }

    private void signIn() {
        // The chosen account returns through onActivityResult with RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // The sign-out status is ignored.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> {
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show();
        Timber.d("onConnectionFailed:%s", connectionResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The progress bar is hidden for every result, Facebook included. A null Google result is
        // skipped, and any exception is printed rather than thrown.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            progressBar.setVisibility(View.GONE);
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null)
                    handleSignInResult(result);
            } else
                callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a Google account id "123" gives i and v from string resources, a="1", lf="2" and
     * lid="123". A login_from outside the three constants sends no lf or lid.
     */
    private void login(int login_from) {
        hideKeyboard();

        String url = Constants.buildFeedUrlForRetrofit(this, R.string.group_member_reassign);
        Map<String, String> args = new HashMap<>();
        args.put("i", ApplicationController.getContext().getString(R.string.instanceName));
        args.put("v", ApplicationController.getContext().getString(R.string.coreVersion));
        args.put("a", "1");
        switch (login_from) {
            case GOOGLE:
                args.put("lf", "2");
                args.put("lid", lid);
                break;
            case FACEBOOK:
                args.put("lf", "1");
                args.put("lid", lid);
                break;
            case APPLE:
                args.put("lf", "3");
                args.put("lid", lid);
                break;
        }

        // init attaches this view before the call, so the presenter can report back through
        // bindData, showError and the loading methods.
        presenter.init(this);
        presenter.login(url, args);
    }

    @Override
    public void bindData(Group group) {
        if (group.getEmail() != null && !TextUtils.isEmpty(group.getEmail()))
            sharedPrefsHelper.put("key_email", group.getEmail());

        // Resets a global flag before the push-token step and the move to the group list.
        ApplicationController.isPushCheckDone = false;
        // Push registration is skipped when the live_user_test flag is true. It is also skipped
        // when getFcmTokenParams returns null.
        boolean shouldContinue = (!getResources().getBoolean(R.bool.live_user_test) && !getResources().getBoolean(R.bool.live_user_test));
        if (shouldContinue) {
            HashMap<String, String> postMap = getFcmTokenParams();
            if (postMap != null) {
                String requestUrl = Constants.buildFeedUrlForRetrofit(this, R.string.baseGroupsPushRegistrationUrl, false);
                fcmPresenter.init(this);
                fcmPresenter.sendTokenToServer(requestUrl, postMap);
            }
        }
        // Reads the user id from DataManager into the static field that other screens use for
        // later requests.
        Constants.GroupUID = DataManager.getInstance().getString("key_uid", null);
        startActivity(new Intent(this, GroupListActivity.class));
        finishAffinity();
    }

    @Override
    public void bindData() {
        Timber.d("FCM Registration to our server done.");
    }

    @Override
    public void showLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        showSnackBar(errorMessage);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
