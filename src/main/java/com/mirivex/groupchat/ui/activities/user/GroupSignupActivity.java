/*
 * Runs the screen for signing up, joining a group, or reconnecting with a different login
 * provider. Intent extras decide which layout, labels and provider icons are shown. A tap starts
 * email, Google, Facebook or Apple sign-in, and each path builds a UserData tagged with a login
 * type string ("0" email, "1" Facebook, "2" Google, "3" Apple) for launchRegistrationActivity.
 * That method opens RegisterUserActivity when Constants.GroupUID is null; otherwise it sends a
 * login-settings request whose reply comes back through onGsonReceived. A Handler started in
 * onCreate polls the maintenance endpoint and may show a full-screen popup until onDestroy stops
 * it.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.RetrofitClient.MaintenanceClient;
import com.mirivex.groupchat.api.MaintenanceApi;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.mvp.data.appMaintenances.Appmaintenance;
import com.mirivex.groupchat.mvp.data.appMaintenances.Maintenance;
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion;
import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.DeviceUuidFactory;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements three listener interfaces, so `this` is passed as the click listener, the Google API
 * connection-failure listener and the feed-download listener.
 */
public class GroupSignupActivity extends BaseFrameActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, OnGsonRetreivedListener {

    /**
     * Google sign-in request code. Registration uses USER_REGISTRATION, and email reconnect uses RC_DISCONNECT.
     */
    final int RC_SIGN_IN = 0;
    /**
     * Must differ from RC_SIGN_IN and Constants.USER_REGISTRATION, because onActivityResult tells
     * returning activities apart only by this code.
     */
    final int RC_DISCONNECT = 101;
    /**
     * Built in onCreate with enableAutoManage, so the Google client connects and disconnects along
     * with this activity's lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;
    private View layoutPrivacy, layoutLogin;
    /**
     * Holds the maintenance popup currently on screen, so a newer alert can replace it and
     * onDestroy can dismiss it.
     */
    private PopupWindow maintenancePopup;
    /**
     * Receives every activity result that onActivityResult does not claim itself; that hand-off is
     * how the Facebook login callback registered in onCreate gets triggered.
     */
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * Set only from the Google account photo in getProfileInformation and passed to
     * RegisterUserActivity as "profile_uri"; it stays null until a Google sign-in with a photo has
     * happened.
     */
    private Uri profileUri;
    /**
     * Copied from the intent extras in onCreate and forwarded unchanged to RegisterUserActivity.
     */
    boolean isJoinGroup;
    boolean signinMode;
    /**
     * When true and loginInfo is present, the screen keeps its default sign-up layout instead of
     * switching to the reconnect layout.
     */
    boolean isAppleReVerification;
    /**
     * Read from the "group" extra only in join mode and forwarded to RegisterUserActivity; it
     * stays null otherwise.
     */
    private Members group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_signup_layout);

        layoutPrivacy = findViewById(R.id.privacy_layout);
        layoutLogin = findViewById(R.id.login_layout);

        findViewById(R.id.tv_btn_accept).setOnClickListener(this);
        // The top bar stays hidden until the privacy layout is accepted in onClick, or until
        // reconnect mode shows it directly.
        findViewById(R.id.common_baseframe_top_layout_ref).setVisibility(View.GONE);
        // Any exception thrown here is only printed and skips the remaining setup; maintenance
        // polling still starts because handler.post sits outside this block.
        try {
            Intent intent = getIntent();
            isJoinGroup = intent.getBooleanExtra("isJoinGroup", false);
            signinMode = intent.getBooleanExtra("signin", false);
            isAppleReVerification = intent.getBooleanExtra("isAppleReVerification", false);
            // A non-null loginInfo switches the screen to reconnect mode further down, unless
            // Apple re-verification is requested.
            UserData userData = intent.getParcelableExtra("loginInfo");
            if (isJoinGroup) {
                // In join mode without loginInfo, this must be non-null, because the icon and name
                // are read from it below.
                group = intent.getParcelableExtra("group");
                setActivityTitle("Join Group");
                ((TextView) findViewById(R.id.tv_getting_started)).setText("Found Your Group");
                findViewById(R.id.tv_lets_get_started).setVisibility(View.VISIBLE);
            } else {
                setActivityTitle("Sign Up");
            }

            TextView tvMessage = findViewById(R.id.tv_message);
            ImageView imIcon = findViewById(R.id.iv_icon);
            TextView tvTitle = findViewById(R.id.tv_title);

            ImageView imEmail = findViewById(R.id.iv_email_join);
            ImageView imGoogle = findViewById(R.id.iv_google_join);
            ImageView imFacebook = findViewById(R.id.iv_facebook_join);
            ImageView imApple = findViewById(R.id.iv_apple_join);
            TextView signIn = findViewById(R.id.tv_sign_in);
            signIn.setOnClickListener(this);
            if (ApplicationController.isXXHighResolution) {
                imEmail.setImageDrawable(Utils.resizeToXXhdpi(GroupSignupActivity.this, imEmail.getDrawable()));
                imGoogle.setImageDrawable(Utils.resizeToXXhdpi(GroupSignupActivity.this, imGoogle.getDrawable()));
                imFacebook.setImageDrawable(Utils.resizeToXXhdpi(GroupSignupActivity.this, imFacebook.getDrawable()));
                imApple.setImageDrawable(Utils.resizeToXXhdpi(GroupSignupActivity.this, imApple.getDrawable()));
            }
            imEmail.setOnClickListener(this);
            imGoogle.setOnClickListener(this);
            imFacebook.setOnClickListener(this);
            imApple.setOnClickListener(this);
            if (userData != null) {
                if (isAppleReVerification) {
                    imApple.setOnClickListener(this);
                } else {
                    // Reconnect mode skips the privacy consent step and opens straight on the
                    // login layout with the top bar shown.
                    signIn.setVisibility(View.GONE);
                    layoutPrivacy.setVisibility(View.GONE);
                    layoutLogin.setVisibility(View.VISIBLE);
                    findViewById(R.id.common_baseframe_top_layout_ref).setVisibility(View.VISIBLE);
                    tvMessage.setText("Please select how you would like\nto reconnect.");
                    setActivityTitle("Login Settings");


                    // Hides the provider the user already logs in with, so only other choices
                    // remain; for example, login type "2" hides the Google icon. Any value outside
                    // "0" to "3" hides nothing.
                    switch (userData.getLoginType()) {
                        case "0":
                            imEmail.setVisibility(View.GONE);
                            break;
                        case "1":
                            imFacebook.setVisibility(View.GONE);
                            break;
                        case "2":
                            imGoogle.setVisibility(View.GONE);
                            break;
                        case "3":
                            imApple.setVisibility(View.GONE);
                            break;
                    }

                    // Replaces the listener set earlier, so in reconnect mode email opens
                    // EmailSignInActivity for a result instead of calling
                    // launchRegistrationActivity.
                    imEmail.setOnClickListener(v -> {
                        Intent intent1 = new Intent(this, EmailSignInActivity.class);
                        startActivityForResult(intent1, RC_DISCONNECT);
                    });
                }
            } else {
                if (isJoinGroup) {
                    findViewById(R.id.tv_terms).setVisibility(View.VISIBLE);
                    imIcon.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    // Loads the group icon, cropped to a circle and resized to a square of
                    // Constants.bigProfile on each side, showing a placeholder while it loads.
                    Picasso.with(this).load(group.getIcon()).placeholder(R.drawable.imageprogress).transform(new CircleTransform()).resize(Constants.bigProfile, Constants.bigProfile).into(imIcon);
                    tvTitle.setText(group.getName());
                } else {
                    findViewById(R.id.tv_terms).setVisibility(View.VISIBLE);
                    tvMessage.setText("Please select how you would like\nto sign up to create your group.");
                }
            }

            // Only the icon images change in sign-in mode; the click handling stays the same.
            if (signinMode) {
                imEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.email_signup));
                imGoogle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.google_signup));
                imFacebook.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.facebook_signup));
                imApple.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.apple_signup));
            }

            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();

            // Turns two phrases in the terms text into tappable links that open
            // PrivacyPolicyActivity with a title and a URL taken from string resources.
            TextView textView = findViewById(R.id.tv_terms);
            String text = textView.getText().toString();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
            String firstClickableWord = "terms of service";
            // The trailing period is matched but left outside the link
            int indexFirst = text.toLowerCase(Locale.US).lastIndexOf(firstClickableWord + ".");
            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                public void onClick(View view) {
                    Intent intent12 = new Intent(GroupSignupActivity.this, PrivacyPolicyActivity.class);
                    intent12.putExtra("title", "Terms of Service");
                    intent12.putExtra("url", getResources().getString(R.string.terms_url));
                    startActivity(intent12);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Suppresses the default link underline; the colour comes from the
                    // ForegroundColorSpan added below.
                    ds.setUnderlineText(false);
                }
            };


            // The span covers only the 16 characters of "terms of service"; for example, a match
            // at index 40 gives end 56, so the period at 56 stays plain.
            int end = indexFirst + firstClickableWord.length();
            spannable.setSpan(clickableSpanTerms, indexFirst, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.terms_blue)), indexFirst, end, 0);


            String secondClickableWord = "privacy policy";
            // Unlike the first phrase, no trailing period is required; for example, a match at 61
            // makes the 14-character span end at 75.
            int indexSecond = text.toLowerCase(Locale.US).lastIndexOf(secondClickableWord);
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                public void onClick(View view) {
                    Intent intent12 = new Intent(GroupSignupActivity.this, PrivacyPolicyActivity.class);
                    intent12.putExtra("title", "Privacy Policy");
                    intent12.putExtra("url", getResources().getString(R.string.privacy_url));
                    startActivity(intent12);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            int endSecond = indexSecond + secondClickableWord.length();
            spannable.setSpan(clickableSpanPrivacy, indexSecond, endSecond, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.terms_blue)), indexSecond, endSecond, 0);

            textView.setText(spannable);
            // LinkMovementMethod is needed for taps on ClickableSpan ranges to reach their
            // onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            callbackManager = CallbackManager.Factory.create();
            loginManager = LoginManager.getInstance();
            // Registered once here; the login started in onClick reports back only after
            // onActivityResult passes the result to callbackManager.
            loginManager.registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // Code handle success login
                            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jObject, response) -> {
                                // Fields are copied only when present and non-empty, so missing
                                // Graph fields leave the UserData defaults in place.
                                try {
                                    UserData information = new UserData();
                                    // A null profile object ends the flow here without any
                                    // registration.
                                    if (jObject != null) {
                                        if (jObject.has("id")) {
                                            final String id = jObject.getString("id");
                                            if (id != null && !id.isEmpty())
                                                information.setFaceBookId(id);
                                        }

                                        if (jObject.has("name")) {
                                            final String name = jObject.getString("name");
                                            if (name != null && !name.isEmpty())
                                                information.setFirstName(name);
                                        }

                                        // Applied after "name", so when both fields are present
                                        // the first name overwrites the full name; "name" serves
                                        // only as a fallback.
                                        if (jObject.has("first_name")) {
                                            final String firstName = jObject.getString("first_name");
                                            if (firstName != null && !firstName.isEmpty())
                                                information.setFirstName(firstName);
                                        }

                                        if (jObject.has("last_name")) {
                                            final String lastName = jObject.getString("last_name");
                                            if (lastName != null && !lastName.isEmpty())
                                                information.setLastName(lastName);
                                        }

                                        if (jObject.has("email")) {
                                            final String email = jObject.getString("email");
                                            if (email != null && !email.isEmpty())
                                                information.setEmail(email);
                                        }
                                        // Login type "1" marks Facebook and decides which id goes
                                        // into "lid" in launchRegistrationActivity.
                                        information.setLoginType("1");

                                        // The SDK session is ended right away; registration goes
                                        // on with the fields already copied into information.
                                        loginManager.logOut();
                                        launchRegistrationActivity(information);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            Bundle parameters = new Bundle();
                            // Requests exactly the fields this callback reads; a field left out of
                            // this list would never be returned.
                            parameters.putString("fields", "id,name,email,first_name,last_name");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }

                        @Override
                        public void onCancel() {
                            // Code handle cancel
                            Timber.e("onCancel");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // Code handle error
                            Timber.e("FacebookException%s", exception.getMessage());
                        }
                    });
            ApplicationController.sendTrackerAppScreen(GroupSignupActivity.this, getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts maintenance polling at once; runnableCode then reschedules itself every 180000
        // ms.
        handler.post(runnableCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Try silent sign-in first
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
            if (opr.isDone()) {
                Timber.d("Got cached sign-in");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                // No cached sign-in yet; wait for the silent sign-in to complete.
                progressBar.setVisibility(View.VISIBLE);
                // The progress bar shown in the line above is hidden again when the asynchronous
                // result arrives.
                opr.setResultCallback(googleSignInResult -> {
                    progressBar.setVisibility(View.GONE);
                    handleSignInResult(googleSignInResult);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unsuccessful result is only logged; no message is shown and nothing else happens.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult:%s", result.isSuccess());

        if (result.isSuccess()) {
            // Signed in successfully, continue with registration.
            Timber.i("Google login was successful");
            // getProfileInformation returns null when the account is missing or reading it throws;
            // registration is then skipped.
            UserData information = getProfileInformation(result.getSignInAccount());
            if (information != null) {
                launchRegistrationActivity(information);
            }
            // Signs out even when registration was skipped, so a later silent sign-in in onStart
            // finds no cached account; the sign-out happens only if the client is connected.
            signOut();
        }
    }

    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The chosen account comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // The sign-out status is ignored; the empty callback only satisfies the API.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    status -> {
                    });
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only reported to the user and logged; no reconnection is attempted.
        Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show();
        Timber.d("onConnectionFailed:%s", connectionResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google results are handled whatever the resultCode is; a cancelled picker gives an
        // unsuccessful result that handleSignInResult ignores.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                handleSignInResult(result);
            }
        } else if (resultCode == RESULT_OK && requestCode == Constants.USER_REGISTRATION) {
            // A completed registration closes this screen as well and passes RESULT_OK back to its
            // caller.
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == RC_DISCONNECT) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Non-OK results for USER_REGISTRATION or RC_DISCONNECT also end up here, along with
            // the Facebook login result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Accepting the privacy terms swaps the privacy layout for the provider icons and shows
        // the top bar.
        if (v.getId() == R.id.tv_btn_accept) {
            layoutPrivacy.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
            findViewById(R.id.common_baseframe_top_layout_ref).setVisibility(View.VISIBLE);
        } else {
            int id = v.getId();
            if (id == R.id.iv_email_join) {
                // Email sign-up has no external step; it sends a UserData carrying only login type
                // "0".
                UserData userData = new UserData();
                userData.setLoginType("0");
                launchRegistrationActivity(userData);
            } else if (id == R.id.iv_google_join) {
                signIn();
            } else if (id == R.id.iv_facebook_join) {
                // Asks for the public_profile and email permissions; the outcome reaches the
                // callback registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            } else if (id == R.id.iv_apple_join) {
                // A new configuration is built on each tap, requesting every response type and
                // every scope.
                SignInWithAppleConfiguration signInWithAppleConfiguration = new SignInWithAppleConfiguration.Builder()
                        .clientId("YOUR_APPLE_CLIENT_ID")
                        .redirectUri("https://signin-handler.example/__/auth/handler")
                        .responseType(SignInWithAppleConfiguration.ResponseType.ALL)
                        .scope(SignInWithAppleConfiguration.Scope.ALL)
                        .build();

                SignInWithAppleCallback signInWithAppleCallback = new SignInWithAppleCallback() {
                    @Override
                    public void onSignInWithAppleSuccess(@NotNull String userDetailsJson, @NotNull String authorizationCodeJson, SignInWithAppleResult.User user) {
                        Timber.d("Apple Sign In succeeded");
                        UserData information = new UserData();
                        information.setLoginType("3");
                        // The Apple id field holds the authorization code JSON string, and that
                        // string is what goes out as "lid" for login type "3".
                        information.setAppleId(authorizationCodeJson);
                        information.setFirstName(user.getName().getFirstName());
                        information.setLastName(user.getName().getLastName());
                        information.setEmail(user.getEmail());
                        // The email is stored both as the plain email and as the social-login
                        // email, the same way the Google path does it.
                        information.setSocialLoginEmail(user.getEmail());
                        launchRegistrationActivity(information);
                    }

                    @Override
                    public void onSignInWithAppleFailure(@NotNull Throwable error) {
                        // Failure and cancel are only logged, and the screen stays as it is.
                        Timber.d("Received error from Apple Sign In %s", error.getMessage());
                    }

                    @Override
                    public void onSignInWithAppleCancel() {
                        Timber.d("User canceled Apple Sign In");
                    }
                };

                // Shows the Apple sign-in dialog; its outcome comes back only through the callback
                // above.
                setUpSignInWithAppleOnClick(getSupportFragmentManager(), signInWithAppleConfiguration, signInWithAppleCallback);
            } else if (id == R.id.tv_sign_in) {
                Intent intent = new Intent(this, GroupLoginActivity.class);
                // Calling finish first removes this screen from the back stack; startActivity
                // still runs because finish only schedules destruction.
                finish();
                startActivity(intent);
            }
        }

    }


    private void setUpSignInWithAppleOnClick(FragmentManager fragmentManager, SignInWithAppleConfiguration config, SignInWithAppleCallback callback) {
        // A fixed tag under which the sign-in dialog fragment is added to the fragment manager.
        String mFragmentTag = "SignInWithAppleButton-$id-SignInWebViewDialogFragment";
        SignInWithAppleService mDialogFragment = new SignInWithAppleService(fragmentManager, mFragmentTag, config, callback);
        mDialogFragment.show();
    }

    private void launchRegistrationActivity(UserData userData) {
        // With no stored GroupUID, the user is sent to RegisterUserActivity for a result;
        // otherwise the stored profile and the new login method go to the login-settings feed.
        if (Constants.GroupUID == null) {
            Intent in = new Intent(GroupSignupActivity.this, RegisterUserActivity.class);
            in.putExtra("group", group);
            in.putExtra("isJoinGroup", isJoinGroup);
            in.putExtra("user_data", userData);
            in.putExtra("profile_uri", profileUri);
            startActivityForResult(in, Constants.USER_REGISTRATION);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Stored profile values default to "" when absent, so every parameter is sent even if
            // empty.
            String uid = DataManager.getInstance().getString("key_uid", "");
            String firstName = DataManager.getInstance().getString("key_first_name", "");
            String lastName = DataManager.getInstance().getString("key_last_name", "");
            String email = DataManager.getInstance().getString("key_email", "");
            ArrayList<NameValuePair> params = new ArrayList<>();
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory (this);
            String deviceID = deviceUuidFactory.getDeviceUuid();
            // A null device id is sent as an empty string.
            if (deviceID == null) {
                deviceID = "";
            }
            params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
            params.add(new BasicNameValuePair("uid", uid));
            params.add(new BasicNameValuePair("d", deviceID));
            params.add(new BasicNameValuePair("lf", userData.getLoginType()));
            params.add(new BasicNameValuePair("fn", firstName));
            params.add(new BasicNameValuePair("e", email));
            params.add(new BasicNameValuePair("ln", lastName));
            // "lid" carries the provider's id for the chosen login type; email, type "0", adds no
            // "lid" at all.
            if (userData.getLoginType().equalsIgnoreCase("2")) {
                params.add(new BasicNameValuePair("lid", userData.getGoogleId()));
            } else if (userData.getLoginType().equalsIgnoreCase("1")) {
                params.add(new BasicNameValuePair("lid", userData.getFaceBookId()));
            } else if (userData.getLoginType().equalsIgnoreCase("3")) {
                params.add(new BasicNameValuePair("lid", userData.getAppleId()));
            }
            String url = Constants.buildFeedUrl(GroupSignupActivity.this, R.string.group_member_login_settings, params);
            // The reply is parsed into a Group and delivered to onGsonReceived, because `this` is
            // passed as the listener.
            new DownloadOrRetreiveTask(this, "forgot_password", null, "forgot_password", url, new Group(), Group.class, true, this).execute();
        }

    }

    /**
     * Returns null when person is null or reading it throws; in the null-person case a toast is
     * shown.
     */
    private UserData getProfileInformation(GoogleSignInAccount person) {
        UserData userData = null;

        try {
            if (person != null) {
                String firstName = person.getGivenName();
                String imgUrl = "";
                if (person.getPhotoUrl() != null) {
                    // Stores the photo URI as a side effect so launchRegistrationActivity can
                    // forward it as "profile_uri".
                    profileUri = person.getPhotoUrl();
                    if (person.getPhotoUrl() != null) {
                        imgUrl = person.getPhotoUrl().toString();
                    }
                }
                String email = person.getEmail();
                String personId = person.getId();

                userData = new UserData();
                userData.setLoginType("2");
                userData.setGoogleId(personId);
                userData.setFirstName(firstName);

                // A missing family name is stored as "" rather than null.
                if (!TextUtils.isEmpty(person.getFamilyName())) {
                    userData.setLastName(person.getFamilyName());
                } else {
                    userData.setLastName("");
                }
                userData.setEmail(email);
                userData.setSocialLoginEmail(email);
                userData.setPhoto(imgUrl);
            } else {
                Toast.makeText(getApplicationContext(), "Person information is null", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userData;
    }

    @Override
    public void onGsonReceived(Object response, int statusCode) {
        progressBar.setVisibility(View.GONE);
        // HTTP 200 with rc 0 closes the screen with RESULT_OK, and a non-zero rc shows the server
        // message in rm; any other status code triggers a maintenance check.
        if (statusCode == 200) {
            Group status = (Group) response;
            if (status != null) {
                if (status.getRc() == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, status.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
            }
        } else {
            getAppMaintenance();
        }
    }

    private void getAppMaintenance() {
        MaintenanceApi apiService = MaintenanceClient .getMaintenanceClient(this).create(MaintenanceApi.class);
        Map<String, String> map = getDefaultParams();
        // The uid is added to the default parameters only when a GroupUID is stored.
        if (Constants.GroupUID != null) {
            map.put("uid", Constants.GroupUID);
        }
        Call<Maintenance> call1 = apiService.getMaintenance(map);
        call1.enqueue(new Callback<Maintenance>() {
            @Override
            public void onResponse(@NotNull Call<Maintenance> call, @NotNull Response<Maintenance> response) {
                if (response.body() != null) {
                    Maintenance appMaintenance = response.body();
                    Mversion version = new Mversion();
                    Appmaintenance maintenance = appMaintenance.getMaintenance();
                    if (maintenance != null) {
                        List<Mversion> mversion = maintenance.getMversion();
                        if (mversion != null && !mversion.isEmpty()) {
                            for (Mversion mversion1 : mversion) {
                                // Only entries whose version string equals "9.53" and whose status
                                // is "1" raise an alert; each match copies the shared title and
                                // message onto the entry before showing it, and a later match
                                // replaces an earlier popup.
                                if ("9.53".equalsIgnoreCase(mversion1.getMaintenanceversion())) {
                                    if (mversion1.getMaintenancestatus().equalsIgnoreCase("1")) {
                                        if ("1".equalsIgnoreCase(mversion1.getMaintenancestatus())) {
                                            mversion1.setTitle(maintenance.getMaintenancetitle());
                                            mversion1.setMessage(maintenance.getMaintenancemessage());
                                            showAppMaintenanceAlert(mversion1);
                                            version = mversion1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A response without a body is only logged, and network failures below are
                    // silently ignored.
                    Timber.d("Maintenance Data Error:%s", response.errorBody());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Maintenance> call, @NotNull Throwable t) {

            }
        });
    }

    private void showAppMaintenanceAlert(Mversion mversion) {
        try {
            View popupView;
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(R.layout.layout_popup_maintenance, null);
            // MATCH_PARENT in both directions makes the popup cover the whole screen.
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            int padding = (int) Utils.dipConverter(this, 10);
            popupView.setPadding(padding, 0, padding, padding);
            // Drawable alpha runs from 0 to 255, so 127 makes the background about half
            // transparent.
            popupView.getBackground().setAlpha(127);
            WebView webView = popupView.findViewById(R.id.webView);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // With a URL, the page loads at initial scale 1 on a wide viewport; otherwise the
            // title and message are rendered as inline HTML separated by a line break.
            if (mversion != null && !TextUtils.isEmpty(mversion.getUrl())) {
                webView.setInitialScale(1);
                webView.loadUrl(mversion.getUrl());
            } else {
                webView.loadData(mversion.getTitle() + "<br/>" + mversion.getMessage(), "text/html", "utf-8");
            }
            // The previous popup is dismissed before the new one is stored, so at most one
            // maintenance popup is on screen.
            if (maintenancePopup != null) maintenancePopup.dismiss();
            maintenancePopup = popupWindow;
            // layoutPrivacy serves only as the anchor that supplies a window token; TOP gravity
            // with zero offsets pins the full-screen popup.
            popupWindow.showAtLocation(layoutPrivacy, Gravity.TOP, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Polls the maintenance status every three minutes
    private final Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // Each run checks maintenance and then re-posts itself, so the loop continues until
            // onDestroy removes it.
            getAppMaintenance();
            handler.postDelayed(this, 180000);
        }
    };
    /**
     * Created with the no-argument constructor during field initialization on the main thread, so
     * its posted runnables run on the main looper.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable ends the polling loop; the maintenance popup is then
        // closed so it does not outlive the activity.
        handler.removeCallbacks(runnableCode);
        if (maintenancePopup != null) maintenancePopup.dismiss();
    }
}
