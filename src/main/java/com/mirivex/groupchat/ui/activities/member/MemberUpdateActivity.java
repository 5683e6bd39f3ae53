/*
 * Lets a user edit an existing member's name, email, phone, role, photo and role-specific detail,
 * then posts the changes to the server. onCreate reads the Members object from the intent, and
 * intView fills the form from it: the children block shows for the parent role and the association
 * field for the guest role. Picking a role through SelectRolesActivity (request 12) reapplies the
 * same visibility rules, and image results keep a Base64 copy in imgProfile64String. Tapping the
 * top-bar button validates the form, copies the fields into instance strings and starts
 * UpdateMemberTask, which runs submitRequest off the main thread and reads the reply as a Group.
 */
package com.mirivex.groupchat.ui.activities.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberUpdateActivity extends BaseFrameActivity implements View.OnClickListener {

    private LinearLayout layoutAddChild, layoutAllParams, layoutChild, layoutGuest;
    private EditText etFirstName, etLastName, etEmail, etPhone, etChild, etGuest, etAddChild;
    private TextView tvAddChild;
    private View viewDiv, viewDivAddChild;
    /**
     * Snapshot of the form taken in onClick just before UpdateMemberTask starts; submitRequest
     * reads these strings, not the views, so they must be set first. param holds the comma-joined
     * children for a parent or the association text for a guest.
     */
    private String firstName, lastName, email, phone, role, param, imgProfile64String;
    /**
     * Path of a captured photo, read only by the request code 2 branch of onActivityResult and
     * reset to null two seconds after that branch loads it.
     */
    private String mCurrentPhotoPath = null;
    private TextView tvUserRole;
    private Members member;
    private ImageView ivProfile;
    private String child;
    /**
     * Avatar edge length in pixels, 60dp converted for this screen's density; both the Picasso and
     * the Glide loads resize to it.
     */
    private int profileImgSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_update_member);
        profileImgSize = Utils.dipConverter(this, 60);
        // May be null, in which case intView leaves every field empty.
        member = getIntent().getParcelableExtra("key_member_info");
        titleTextView.setText("Update Member");
        intView();
    }

    public void intView() {
        layoutAddChild = findViewById(R.id.layout_add_child);
        layoutAllParams = findViewById(R.id.layout_all_params);
        layoutChild = findViewById(R.id.layout_child);
        layoutGuest = findViewById(R.id.layout_guest);

        ivProfile = findViewById(R.id.iv_user_profile);
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone_number);
        tvUserRole = findViewById(R.id.tv_user_role_value);
        etChild = findViewById(R.id.et_child);
        etGuest = findViewById(R.id.et_guest);
        tvAddChild = findViewById(R.id.tv_add_child);
        etAddChild = findViewById(R.id.et_add_child);
        viewDiv = findViewById(R.id.view_div);
        viewDivAddChild = findViewById(R.id.view_divider_add_child);

        tvAddChild.setOnClickListener(this);
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");
        forwardTextView.setOnClickListener(this);

        tvUserRole.setOnClickListener(this);
        // The watcher reformats digits as they are typed, so the phone string sent later is the
        // formatted text, not bare digits.
        PhoneNumberFormattingTextWatcher addLineNumberFormatter = new PhoneNumberFormattingTextWatcher();
        etPhone.addTextChangedListener(addLineNumberFormatter);
        if (member != null) {
            etFirstName.setText(member.getFirstName());
            etLastName.setText(member.getLastName());
            etEmail.setText(member.getEmail());
            etPhone.setText(member.getPhone());
            tvUserRole.setText(member.getmRole());

            // A non-empty photo URL is loaded into a circular avatar; otherwise a bitmap is
            // generated from the first name, last name and user id.
            if (member.getmPhoto() != null && !member.getmPhoto().isEmpty()) {

                Picasso.with(this).load(member.getmPhoto())
                        .placeholder(R.drawable.imageprogress)
                        .transform(new CircleTransform())
                        .resize(profileImgSize, profileImgSize)
                        .into(ivProfile);

            } else {
                ivProfile.setImageBitmap(Constants.getAvatarBitmap(member.getFirstName(), member.getLastName(), member.getUserId(), Constants.bigProfile));
            }

            // Roles are compared case-insensitively against string resources; only parent and
            // guest have an extra field, and every other role hides layoutAllParams.
            if (member.getmRole().equalsIgnoreCase(getString(R.string.parent))
                    || member.getmRole().equalsIgnoreCase(getString(R.string.guest))) {
                layoutAllParams.setVisibility(View.VISIBLE);
                if (member.getmRole().equalsIgnoreCase(getString(R.string.parent))) {
                    layoutChild.setVisibility(View.VISIBLE);
                    layoutGuest.setVisibility(View.GONE);
                    tvAddChild.setVisibility(View.VISIBLE);
                    // Stored children are shown read-only; extra children can only be typed into
                    // etAddChild, which the add-child link reveals.
                    etChild.setText(member.getChildren());
                    etChild.setEnabled(false);
                    // Seeded with the stored value; onClick recomputes param for parent and guest
                    // before sending.
                    param = member.getChildren();
                } else if (member.getmRole().equalsIgnoreCase(getString(R.string.guest))) {
                    viewDivAddChild.setVisibility(View.GONE);
                    layoutChild.setVisibility(View.GONE);
                    layoutGuest.setVisibility(View.VISIBLE);
                    tvAddChild.setVisibility(View.GONE);
                    layoutAddChild.setVisibility(View.GONE);
                    viewDiv.setVisibility(View.GONE);
                    etGuest.setEnabled(true);
                    etGuest.setText(member.getGuestAssociation());
                    param = member.getGuestAssociation();
                }
            } else {
                layoutAllParams.setVisibility(View.GONE);
                etAddChild.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reveals the input where more children can be typed, without touching the read-only list.
        if (v.getId() == R.id.tv_add_child) {
            layoutAddChild.setVisibility(View.VISIBLE);
            viewDivAddChild.setVisibility(View.VISIBLE);
            etAddChild.setHint("E.g. Child 1, Child 2, ..., Child n");
        } else if (v.getId() == R.id.common_topbar_righttext) {
            // Fields are copied only after validation passes, so a failed check leaves the earlier
            // snapshot untouched.
            if (checkValidation()) {
                firstName = etFirstName.getText().toString();
                lastName = etLastName.getText().toString();
                email = etEmail.getText().toString();
                phone = etPhone.getText().toString();
                role = tvUserRole.getText().toString();
                if (role.equalsIgnoreCase(getString(R.string.parent))) {
                    // For a parent, the stored children string and any new text are joined with a
                    // comma and space. Example: stored "Ann" plus new "Ben, Cy" gives "Ann, Ben,
                    // Cy"; no new text leaves "Ann"; neither gives an empty string.
                    List<String> childList = new ArrayList<>();
                    if (member.getChildren() != null && !member.getChildren().isEmpty()) {
                        childList.add(member.getChildren());
                    }
                    // trim is used only for the emptiness check; the untrimmed text is what gets
                    // appended.
                    if (!TextUtils.isEmpty(etAddChild.getText().toString().trim())) {
                        childList.add(etAddChild.getText().toString());
                    }
                    param = TextUtils.join(", ", childList);
                } else if (role.equalsIgnoreCase(getString(R.string.guest))) {
                    param = etGuest.getText().toString();
                }

                // The request runs on the task's background thread and reads the fields set just
                // above.
                new UpdateMemberTask().execute();
            }
        } else if (v.getId() == R.id.tv_user_role_value) {
            Intent intent = new Intent(this, SelectRolesActivity.class);
            // Request code 12 is the branch in onActivityResult that applies the chosen role.
            startActivityForResult(intent, 12);
        }
    }

    /**
     * All four presence checks run instead of stopping at the first failure, while a bad email
     * format returns false at once. The result is true only when every check passes.
     */
    private boolean checkValidation() {
        boolean validate = true;
        if (!Validation.hasText(etFirstName)) validate = false;
        if (!Validation.hasText(etLastName)) validate = false;
        if (!Validation.hasText(etEmail)) validate = false;
        if (!Validation.hasText(etPhone)) validate = false;
        if (!Validation.isEmailAddress(etEmail, true)) return false;
        return validate;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the form unchanged.
        if (resultCode == RESULT_OK) {

            /***** Pick image from Gallery *****/

            if (requestCode == 1 && data != null) {
                // The Base64 upload copy and the preview are made separately. The Picasso load
                // sits outside the try, so the preview still appears when encoding fails and
                // imgProfile64String keeps its old value.
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    imgProfile64String = Constants.getBase64Image(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Faild to load image", Toast.LENGTH_SHORT).show();
                }
                Picasso.with(this).load(uri)
                        .placeholder(R.drawable.imageprogress)
                        .transform(new CircleTransform())
                        .resize(profileImgSize, profileImgSize)
                        .into(ivProfile);

            } else if(requestCode == 2 && resultCode == RESULT_OK){

                if (mCurrentPhotoPath != null) {
                    final File file = new File(mCurrentPhotoPath);
                    try {
                        // Camera images are decoded from the file and compressed before being
                        // encoded to Base64.
                        imgProfile64String = Constants.getBase64Image(Constants.compressBitmap(
                                BitmapFactory.decodeFile(mCurrentPhotoPath))); //loading img
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                    }

                    Glide.with(this) //setting image
                            .load(Uri.parse(mCurrentPhotoPath))
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.imageprogress)
                                    .override(profileImgSize, profileImgSize)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .fitCenter())
                            .into(ivProfile);

                    // Remove the captured photo file once the image has been loaded
                    new Handler().postDelayed(() -> {
                        // The two-second wait lets Glide read the file first. Afterwards the
                        // Base64 string is the only image data kept, and clearing the path stops a
                        // later result from reusing the deleted file.
                        if (file.exists())
                            file.delete();
                        mCurrentPhotoPath = null;
                    }, 2000);
                }

            }else if (requestCode == 12 && resultCode == RESULT_OK) {
                // The chosen role replaces the displayed role and drives the same visibility rules
                // as intView.
                role = data.getStringExtra("role");
                tvUserRole.setText(role);
                if (role.equalsIgnoreCase(getString(R.string.parent)) || role.equalsIgnoreCase(getString(R.string.guest))) {
                    layoutAllParams.setVisibility(View.VISIBLE);
                    if (role.equalsIgnoreCase(getString(R.string.parent))) {
                        layoutChild.setVisibility(View.VISIBLE);
                        layoutGuest.setVisibility(View.GONE);
                        viewDiv.setVisibility(View.VISIBLE);
                        tvAddChild.setVisibility(View.VISIBLE);
                        // Cleared first so no value from an earlier selection remains when the
                        // member has no stored children.
                        etChild.setText("");
                        if (member.getChildren() != null && !member.getChildren().isEmpty()) {
                            etChild.setText(member.getChildren());
                            param = member.getChildren();
                        } else {
                            etChild.setHint("");
                        }
                    } else if (role.equalsIgnoreCase(getString(R.string.guest))) {
                        viewDivAddChild.setVisibility(View.GONE);
                        layoutChild.setVisibility(View.GONE);
                        layoutGuest.setVisibility(View.VISIBLE);
                        viewDiv.setVisibility(View.GONE);
                        tvAddChild.setVisibility(View.GONE);
                        layoutAddChild.setVisibility(View.GONE);

                        if (member.getGuestAssociation() != null && !member.getGuestAssociation().isEmpty()) {
                            etGuest.setEnabled(true);
                            etGuest.setVisibility(View.VISIBLE);
                            etGuest.setText(member.getGuestAssociation());
                            param = member.getGuestAssociation();
                        } else {
                            etGuest.setEnabled(true);
                            etGuest.setVisibility(View.VISIBLE);
                            etGuest.setHint("Answer");
                        }
                    }

                } else {
                    // Roles other than parent and guest hide the extra fields and drop any typed
                    // children.
                    layoutAllParams.setVisibility(View.GONE);
                    etAddChild.setText("");
                }
            }
        }
    }

    /**
     * Builds form parameters and posts them synchronously, so it is called from doInBackground and
     * not on the main thread. Photo is added only when a new image was encoded, so an unchanged
     * photo sends no Photo key. Parent adds "pc", guest adds "guestas", and any other role adds
     * neither.
     */
    private String submitRequest() {
        Map<String, String> params = new HashMap<>();
        // ANDROID_ID from Settings.Secure identifies this device in the request.
        params.put("d", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("uid", member.getUserId());
        params.put("gid", member.getGroupId());
        params.put("cmpid", "1");
        params.put("fn", firstName);
        params.put("ln", lastName);
        params.put("e", email);
        params.put("p", phone);
        if(!TextUtils.isEmpty(imgProfile64String)) {
            params.put("Photo", imgProfile64String);
        }
        params.put("r", role);
        if (role.equalsIgnoreCase(getString(R.string.parent))) {
            params.put("pc", param);
        } else if (role.equalsIgnoreCase(getString(R.string.guest))) {
            params.put("guestas", param);
        }
        String feedUrl = Constants.buildFeedUrl(this, R.string.update_group_user_feed);
        return NetworkUtils.getNetworkResponse(feedUrl, NetworkUtils.getEntity(params));
    }


    /**
     * Shows the progress bar, runs submitRequest in the background and handles the reply on the
     * main thread.
     */
    class UpdateMemberTask extends AsyncTask<Void, Void, String> {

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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A parse error or a null result leaves group null, which leads to the generic failure
            // message.
            Group group = null;
            try {
                group = new Gson().fromJson(result, Group.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (group != null) {
                // rc 0 means success: the screen closes with a toast. Any other code shows the
                // server's rm text and keeps the form open.
                if (group.getRc() == 0) {
                    finish();
                    Toast.makeText(getApplicationContext(), "Member updated successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), group.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unable to update member", Toast.LENGTH_SHORT).show();
            }
            // The progress bar is hidden on every outcome, including failures.
            progressBar.setVisibility(View.GONE);
        }
    }
}
