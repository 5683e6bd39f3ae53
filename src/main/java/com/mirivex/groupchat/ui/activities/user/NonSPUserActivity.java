/*
 * Lets a user add a member to a group by entering first name, last name, email, a phone number
 * formatted as it is typed, and an optional known-as name. The group comes from a GroupMember
 * passed in the intent. On submit, the keyboard is hidden and network and fields are checked.
 * register() then copies the field text into instance strings and starts AddUserTask, which posts
 * the form in the background through submitRequest. The JSON reply is parsed into a Group: on
 * success a toast is shown and the screen closes, otherwise the server message or a generic error
 * is shown.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.custom.UsPhoneNumberFormatter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NonSPUserActivity extends BaseFrameActivity implements View.OnClickListener,
        TextWatcher {

    private EditText etFirstName, etLastName;
    private EditText etEmail;
    private EditText etPhone;
    private EditText etKnownAs;
    private TextView tvSubmit;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String knownAs;
    /**
     * Read from the "key_group_members" extra in onCreate. submitRequest takes the group id from
     * it.
     */
    private GroupMember groupMember;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_non_sp_user);
        setActivityTitle("Add User");

        groupMember = getIntent().getParcelableExtra("key_group_members");

        initView();
    }

    /**
     * function for view initialization. find view according to xml and
     * initialize here.
     */
    public void initView() {
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone);
        etKnownAs = findViewById(R.id.et_known_as);
        tvSubmit = findViewById(R.id.tv_submit);

        etFirstName.addTextChangedListener(this);
        etEmail.addTextChangedListener(this);
        // The formatter gets only a weak reference to the phone field.
        UsPhoneNumberFormatter phoneTextChangeListener = new UsPhoneNumberFormatter(new WeakReference<EditText>(etPhone));
        etPhone.addTextChangedListener(phoneTextChangeListener);
        tvSubmit.setOnClickListener(this);
    }

    //onClick functionality
    @Override
    public void onClick(View v) {
        // Only the submit view is handled here.
        int id = v.getId();

        if (id == R.id.tv_submit) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etFirstName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Validation and the request run only when a connection is available. Offline, a toast
            // appears and nothing is sent.
            if (Constants.isInternetAvailable()) {
                if (checkValidation()) {
                    register();
                }
            } else
                Toast.makeText(NonSPUserActivity.this, "No Network connection found.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * function to do registration. REST call functionality function for
     * registration.
     */
    private void register() {
        // Field text is copied on the main thread before the task starts, because submitRequest
        // runs in doInBackground and reads these strings instead of the views.
        firstName = etFirstName.getText().toString();
        lastName = etLastName.getText().toString();
        email = etEmail.getText().toString();
        phone = etPhone.getText().toString();
        knownAs = etKnownAs.getText().toString();
        new AddUserTask().execute();
    }

    /**
     * All checks run without returning early. The result is true only when first name, last name
     * and a valid email are all present. Phone and known-as are not checked.
     */
    private boolean checkValidation() {
        boolean isValid;
        isValid = Validation.hasText(etFirstName);
        if (!Validation.hasText(etLastName))
            isValid = false;
        if (!Validation.hasText(etEmail)
                || !Validation.isEmailAddress(etEmail, true))
            isValid = false;

        return isValid;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Non-static inner task, so it keeps a reference to the activity and uses its progress bar and
     * fields.
     */
    class AddUserTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            progressBar.setVisibility(View.GONE);
            Gson gson = new Gson();
            try {
                Group group = gson.fromJson(aVoid, Group.class);
                if (group != null) {
                    //In case of error show the error message
                    if (group.getRc() != 0 || TextUtils.isEmpty(group.getUid())) {
                        Toast.makeText(getApplicationContext(), group.getRm(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "User added successfully.",
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to create user profile.",
                            Toast.LENGTH_SHORT).show();
                }

            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().log(String.valueOf(ex));
                Toast.makeText(getApplicationContext(), "Unable to create user profile.",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Runs on the background thread. uid is the static GroupUID set at login, and only the
     * known-as value is encoded before sending. A security token is added to every request, and
     * the body is posted to the create-by-leader feed URL.
     */
    private String submitRequest() {
        Map<String, String> values = new HashMap<>();
        values.put("i", getResources().getString(R.string.instanceName));
        values.put("uid", Constants.GroupUID);
        values.put("gid", groupMember.getGroupId());
        values.put("fn", firstName);
        values.put("ln", lastName);
        values.put("e", email);
        values.put("p", phone);
        values.put("arn", Constants.getEncodedValue(knownAs));
        values.put("token", FeedSecurity.getToken());
        String url = Constants.buildFeedUrl(this, R.string.group_member_create_by_leader_feed);

        return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(values));
    }
}
