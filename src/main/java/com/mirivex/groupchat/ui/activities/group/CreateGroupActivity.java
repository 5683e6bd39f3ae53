/*
 * Runs the create-group screen, where the user types a group name, a group code and, for some
 * roles, an email, and the screen submits them to a feed endpoint. A tap on the create button
 * validates the form, copies the inputs into fields and calls createGroup, which builds the
 * request URL and starts a DownloadOrRetreiveTask whose result comes back to onGsonReceived. Text
 * and focus callbacks redraw the code hints and the info or clear icons as the user types. A
 * DataManager flag, isCreateClicked, is set on the first create attempt, changes how those hints
 * are coloured, and is cleared in onDestroy.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Utils;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Acts as its own listener for clicks, text changes, focus changes and the network result, so
 * onClick and onFocusChange branch on the view id while afterTextChanged reacts the same way to
 * every watched field.
 */
public class CreateGroupActivity extends BaseFrameActivity implements OnGsonRetreivedListener, View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    private EditText etGroupName, etGroupId, etEmail;
    /**
     * Name, code and email are copied from the form only after checkValidation passes, and
     * createGroup reads them from these fields.
     */
    private String groupName;
    private ImageView ivGnInfo, ivGiInfo, groupCodeLengthCheckMark, groupCodeCharCheckMark;
    private String groupId;
    private String email;
    /**
     * Replaced by an empty Group before each request and by the parsed response when a 200 reply
     * arrives.
     */
    private Group group = null;
    /**
     * Read from the key_user_role setting and compared, ignoring case, with the faculty_staff
     * string in four places to decide whether the email row is shown, validated and sent.
     */
    private String userRole;
    /**
     * Their text colours, together with the two check marks, are rewritten by checkValidation and
     * afterTextChanged.
     */
    private TextView groupCodeLengthWarning, groupCodeCharWarning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_create_group_layout);
        setActivityTitle("Create Group");
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Create Group");
        // The spinner that createGroup shows is hidden on each resume as well as in
        // onGsonReceived.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_group_name) {
            showPopup("Group Name", "Please enter an easy to remember and meaningful name for your Group");

        } else if (id == R.id.tv_group_id) {
            showPopup("Group Code",
                    "Group Code is an easy way for your members to find and access the group.  You will need to share this code with anyone who would like to join the group.\nWe recommend the Group Code be short and meaningful.  For example \"vball2020\"");

        } else if (id == R.id.iv_gn_info) {
            // Each icon works as a help button while its field is empty and as a clear button once
            // it has text, which matches the drawable that showImages picks.
            if (TextUtils.isEmpty(etGroupName.getText())) {
                showPopup("Group Name", "Please enter an easy to remember and meaningful name for your Group");
            } else {
                etGroupName.setText("");
            }

        } else if (id == R.id.iv_gi_info) {
            if (TextUtils.isEmpty(etGroupId.getText())) {
                showPopup("Group Code",
                        "Group Code is an easy way for your members to find and access the group.  You will need to share this code with anyone who would like to join the group.\nWe recommend the Group Code be short and meaningful.  For example \"vball2020\"");
            } else {
                etGroupId.setText("");
            }

        } else if (id == R.id.btn_create) {
            // Hides the keyboard using the code field's window token; this happens even when there
            // is no connection.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(etGroupId.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (Constants.isInternetAvailable()) {
                // Set before validation runs, so even a failed first attempt switches
                // afterTextChanged to its pass-or-fail colours for the rest of this screen's life.
                DataManager.getInstance().setBoolean("isCreateClicked", true);
                if (checkValidation()) {
                    groupName = etGroupName.getText().toString();
                    groupId = etGroupId.getText().toString();
                    //handle the flow for domains and particular for zalledor domain on groups
                    if (!getResources().getBoolean(R.bool.is_zalledor)) {
                        // Non-zalledor builds take the stored key_email for faculty_staff users
                        // and the typed field for everyone else, and zalledor builds always take
                        // key_email. checkValidation and createGroup use the same role test, so
                        // the email is validated and sent only when it was typed.
                        if (userRole.equalsIgnoreCase(getString(R.string.faculty_staff))) {
                            email = DataManager.getInstance().getString("key_email", "");
                        } else {
                            email = etEmail.getText().toString();
                        }

                    } else {
                        email = DataManager.getInstance().getString("key_email", "");
                    }
                    createGroup();
                }
            } else {
                // With no connection nothing is validated and isCreateClicked keeps its previous
                // value.
                Toast.makeText(this.getApplicationContext(), "No Internet Connection, try later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGsonReceived(Object gsonObj, int statusCode) {
        // Only status 200 with a non-null body is acted on. For any other status, or a null body,
        // the spinner is hidden and the user stays on the form with no message.
        progressBar.setVisibility(View.GONE);
        switch (statusCode) {
            case 200:
                if (gsonObj != null) {
                    group = (Group) gsonObj;
                    // An rc of 1 shows rm as a toast and keeps the form open for another try. Any
                    // other rc opens the welcome screen with the returned group and closes this
                    // screen with RESULT_OK.
                    if (group.getRc() == 1) {
                        Toast.makeText(CreateGroupActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(this, GroupWelcomeActivity.class);
                        i.putExtra("key_group", group);
                        startActivity(i);
                        this.setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from any launched activity, whatever its request or result code, ends this
        // screen with RESULT_OK.
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Instantiates views and initializes fields.
     */
    private void initView() {
        ImageButton btnBack;
        View btnCreate;
        LinearLayout layoutEmail;
        TextView tvTerms, tvComplianceTerms;
        btnBack = findViewById(R.id.common_topbar_leftarrow);
        layoutEmail = findViewById(R.id.layout_email);
        TextView tvGroupName = findViewById(R.id.tv_group_name);
        TextView tvGroupId = findViewById(R.id.tv_group_id);
        groupCodeLengthWarning = findViewById(R.id.group_code_length_warning);
        groupCodeCharWarning = findViewById(R.id.group_code_char_warning);
        groupCodeLengthCheckMark = findViewById(R.id.group_code_length_checkmark);
        groupCodeCharCheckMark = findViewById(R.id.group_code_char_checkmark);
        etGroupName = findViewById(R.id.et_group_name);
        etGroupId = findViewById(R.id.et_group_id);
        ivGnInfo = findViewById(R.id.iv_gn_info);
        ivGiInfo = findViewById(R.id.iv_gi_info);
        btnCreate = findViewById(R.id.btn_create);
        tvTerms = findViewById(R.id.tv_terms);
        tvComplianceTerms = findViewById(R.id.tv_group_compliance);
        etEmail = findViewById(R.id.et_email);
        userRole = DataManager.getInstance().getString("key_user_role", "");
        etGroupName.addTextChangedListener(this);
        etGroupId.addTextChangedListener(this);
        etGroupName.setOnFocusChangeListener(this);
        // Only the name and code fields get focus listeners, and showImages shows no icon when the
        // email field has focus.
        etGroupId.setOnFocusChangeListener(this);

        tvGroupName.setOnClickListener(this);
        tvGroupId.setOnClickListener(this);
        ivGnInfo.setOnClickListener(this);
        ivGiInfo.setOnClickListener(this);
        btnCreate.setOnClickListener(this);

        backwardTextView.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        // Zalledor builds skip the block below, so the email row and both terms views keep their
        // layout defaults.
        userRole = DataManager.getInstance().getString("key_user_role", "");
        //handle the flow for domains and particular for zalledor domain on groups
        if (!getResources().getBoolean(R.bool.is_zalledor)) {
            if (userRole.equalsIgnoreCase(getString(R.string.faculty_staff))) {
                layoutEmail.setVisibility(View.GONE);
            } else {
                layoutEmail.setVisibility(View.VISIBLE);
                // The email field is watched only while it is shown, and its edits also run
                // afterTextChanged, which recolours the code hints.
                etEmail.addTextChangedListener(this);
            }
            // Only non-zalledor builds touch the terms views. Flag on with afe 1 shows the
            // compliance terms. Flag on with any other afe hides both. Flag off shows the plain
            // terms.
            if (ApplicationController.isGroupFlagOn) {
                if (getResources().getInteger(R.integer.afe) == 1) {
                    tvComplianceTerms.setVisibility(View.VISIBLE);
                } else {
                    tvTerms.setVisibility(View.GONE);
                    tvComplianceTerms.setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.tv_terms).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Validates form.
     *
     * @return Whether form is valid.
     */
    private boolean checkValidation() {
        // Starts true only if both the code and the name have text. Every later check can only turn it
        // false, never back to true.
        boolean ret = Validation.hasText(etGroupId) & Validation.hasText(etGroupName);
        //handle the flow for domains and particular for zalledor domain on groups
        if (!getResources().getBoolean(R.bool.is_zalledor)) {
            if (!userRole.equalsIgnoreCase(getString(R.string.faculty_staff))) {
                // Checked only when initView showed the email row, using the same build and role
                // test.
                if (!Validation.isEmailAddress(etEmail, true)) {
                    ret = false;
                }
            }
        }
        // isGroupId can fail the form on its own, and the branches below add the length and
        // character rules with their colours.
        if (!Validation.isGroupId(etGroupId, true)) {
            ret = false;
        }
        // Each branch covers a failing case and sets ret to false, with #FF3B30 marking a broken
        // rule and #33C758 a kept one. For example, 7 characters that isAlphaNumeric accepts land
        // here, so the length hint gets #FF3B30 and the character hint gets #33C758.
        if (Utils.isAlphaNumeric(etGroupId.getText().toString()) && etGroupId.getText().length() < 8) {
            groupCodeLengthWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            groupCodeCharWarning.setTextColor(Color.parseColor("#33C758"));
            groupCodeCharCheckMark.setColorFilter(Color.parseColor("#33C758"));
            etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            ret = false;
        } else if (Utils.containsNumber(etGroupId.getText().toString()) && etGroupId.getText().length() < 8) {
            groupCodeLengthWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            ret = false;
        } else if (!Utils.isAlphaNumeric(etGroupId.getText().toString()) && etGroupId.getText().length() > 7) {
            groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
            groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
            groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            ret = false;
        } else if (etGroupId.getText().length() < 8) {
            groupCodeLengthWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
            groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
            etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            ret = false;
        }
        // True only when both fields had text (the single & calls hasText on both even if the
        // first fails), isGroupId accepted the code, the email passed where it is checked, and no
        // branch matched, which needs 8 or more characters that isAlphaNumeric accepts.
        return ret;
    }

    /**
     * Initiates group creation request via rest api.
     */
    private void createGroup() {
        // The spinner stays visible until onGsonReceived or onResume hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The value stored under key_uid, with "0" as the default, is sent as the uid parameter.
        String syncEmail = DataManager.getInstance().getString("key_uid", "0");
        ArrayList<NameValuePair> postArray = new ArrayList<>();
        postArray.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        postArray.add(new BasicNameValuePair("action", "create"));
        postArray.add(new BasicNameValuePair("platform", "android"));
        // Spaces are removed only here, after validation ran on the raw text, so "vball 2020" is
        // sent as "vball2020".
        postArray.add(new BasicNameValuePair("gi", groupId.replaceAll(" ", "")));
        // The name goes through Constants.getEncodedValue, while the code is sent with only its
        // spaces removed.
        postArray.add(new BasicNameValuePair("gn", Constants.getEncodedValue(groupName, true)));
        postArray.add(new BasicNameValuePair("token", FeedSecurity.getToken()));
        //handle the flow for domains and particular for zalledor domain on groups
        if (!getResources().getBoolean(R.bool.is_zalledor)) {
            if (!userRole.equalsIgnoreCase(getString(R.string.faculty_staff))) {
                // Added under the same role test as the email check in checkValidation, so se
                // carries the typed email.
                postArray.add(new BasicNameValuePair("se", email));
            }
        }
        postArray.add(new BasicNameValuePair("uid", syncEmail));
        // All the parameters go to Constants.buildFeedUrl together with the create_group_feed
        // resource to produce the request URL.
        String createGroupUrl = Constants.buildFeedUrl(CreateGroupActivity.this, R.string.create_group_feed, postArray);
        // A new Group and Group.class go to the task, and this activity is passed as the
        // OnGsonRetreivedListener, which is how the result reaches onGsonReceived.
        group = new Group();
        new DownloadOrRetreiveTask(this, "create_group", null,
                "create_group", createGroupUrl, group, Group.class, true, this).execute();
    }

    /**
     * Shows popup.
     *
     * @param tooltipTitle   Tool tip title.
     * @param tooltipMessage Tool tip message.
     */
    private void showPopup(String tooltipTitle, String tooltipMessage) {
        // Any exception from building or showing the dialog is caught and logged with Timber at
        // debug level, so a popup that fails leaves the screen unchanged.
        try {
            new AlertDialog.Builder(this)
                    .setTitle(tooltipTitle)
                    .setMessage(tooltipMessage)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no need to handle
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no need to handle
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for edits in the name, code or email field, and always recolours the code hints
        // from the current code text, whichever field changed.
        showImages();
        // After the first create attempt the hints show pass or fail, and the code text is set to
        // #909090 only when both rules hold. The length rule passes at 8 or more characters
        // (length > 7).
        if (DataManager.getInstance().getBoolean("isCreateClicked")) {
            if (Utils.isAlphaNumeric(etGroupId.getText().toString()) && etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#33C758"));
                etGroupId.setTextColor(Color.parseColor("#909090"));
            } else if (Utils.containsNumber(etGroupId.getText().toString()) && etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
                etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            } else if (etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
                etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            } else if (Utils.isAlphaNumeric(etGroupId.getText().toString())) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#FF3B30"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#33C758"));
                etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            } else {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#FF3B30"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#FF3B30"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#FF3B30"));
                etGroupId.setTextColor(Color.parseColor("#FF3B30"));
            }
        } else {
            // Before any create attempt, unmet rules show the neutral #909090 instead of #FF3B30,
            // and the code text colour is set only when both rules pass, so otherwise it keeps its
            // last colour.
            if (Utils.isAlphaNumeric(etGroupId.getText().toString()) && etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#33C758"));
                etGroupId.setTextColor(Color.parseColor("#909090"));
            } else if (Utils.containsNumber(etGroupId.getText().toString()) && etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#909090"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#909090"));
            } else if (etGroupId.getText().length() > 7) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#33C758"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#909090"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#909090"));
            } else if (Utils.isAlphaNumeric(etGroupId.getText().toString())) {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#909090"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#909090"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#33C758"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#33C758"));
            } else {
                groupCodeLengthWarning.setTextColor(Color.parseColor("#909090"));
                groupCodeLengthCheckMark.setColorFilter(Color.parseColor("#909090"));
                groupCodeCharWarning.setTextColor(Color.parseColor("#909090"));
                groupCodeCharCheckMark.setColorFilter(Color.parseColor("#909090"));
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.et_group_id || id == R.id.et_group_name) {
            // Redraws the icons when focus moves between fields, since afterTextChanged runs only
            // on edits.
            showImages();
        }
    }

    /**
     * Shows the info or clear icon next to the focused field.
     */
    private void showImages() {
        View v = this.getCurrentFocus();
        // With no focused view nothing changes, and the icons keep their last state.
        if (v != null) {
            // Both icons are hidden first so that at most one is visible; when focus is on any
            // other view, both stay hidden.
            ivGnInfo.setVisibility(View.GONE);
            ivGiInfo.setVisibility(View.GONE);
            if (v.getId() == etGroupName.getId()) {
                ivGnInfo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(etGroupName.getText())) {
                    // The clear drawable pairs with onClick, which empties the field when its icon
                    // is tapped while the field has text.
                    ivGnInfo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_text_clear));
                } else {
                    ivGnInfo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_info));
                }
            } else if (v.getId() == etGroupId.getId()) {
                ivGiInfo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(etGroupId.getText())) {
                    ivGiInfo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_text_clear));
                } else {
                    ivGiInfo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_info));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag so the next create screen starts with the neutral hint colours.
        DataManager.getInstance().setBoolean("isCreateClicked", false);
    }
}
