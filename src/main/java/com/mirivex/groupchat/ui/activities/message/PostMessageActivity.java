/*
 * Composes and sends one message to a chosen group. onCreate reads the group, shared text and
 * image URI passed from the group list screen, and initView shows the group name, the prefilled
 * text and an image preview. The "Send" top-bar button hides the keyboard and calls
 * createNewMessage, which builds the request parameters and takes one of two routes. An image goes
 * through PhotoUploader, whose reply comes back to onPhotoUpload, while plain text is posted on an
 * IO thread with RxJava. In both routes an rc of 0 in the JSON reply counts as success, shows a
 * toast and closes the screen; otherwise the server's rm text is shown.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.fileupload.PhotoUploader;
import com.mirivex.groupchat.listeners.OnPhotoUploadListener;
import com.mirivex.groupchat.mvp.data.CreateMessageResponse;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.android.image.crop.RealPathUtil;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PostMessageActivity extends BaseFrameActivity implements View.OnClickListener,OnPhotoUploadListener {

    /**
     * Set only from the intent; createNewMessage reads its group id, so sending needs it non-null.
     */
    private GroupMember groupMember;
    /**
     * When null, the screen is text-only: the preview is hidden and the text request route is
     * used.
     */
    private Uri imageUri;
    private String shareText;
    private EditText etMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_post_message);
        setActivityTitle("Message");
        backwardTextView.setVisibility(View.VISIBLE);
        leftArrow.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Send");
        final Intent intent = getIntent();
        intent.getBooleanExtra("isImage", false);
        groupMember = intent.getParcelableExtra("selectedGroup");
        shareText = intent.getStringExtra("text");
        imageUri = intent.getParcelableExtra("image");
        initView();
    }

    public void initView() {
        ImageView ivImage = findViewById(R.id.iv_image);
        TextView tvGroupName = findViewById(R.id.tv_group_name);
        etMessage = findViewById(R.id.et_message);
        if (groupMember != null) {
            tvGroupName.setText(groupMember.getName());
        }
        if (shareText != null && !shareText.isEmpty()) {
            etMessage.setText(shareText);
        }

        if (imageUri != null) {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.default_image_landscape)
                    .error(R.drawable.default_image_landscape);
            // Glide loads asynchronously and shows the placeholder while loading and on error. The
            // override caps the decoded bitmap at the screen size instead of the image's full
            // resolution.
            Glide.with(this).load(imageUri).apply(options.override((int)ApplicationController.screenWidth, (int)ApplicationController.screenHeight)).into(ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.common_topbar_leftarrow) {
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on every resume, so the title shown is "Photo" rather than the
        // "Message" set in onCreate.
        titleTextView.setText("Photo");
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    protected void onForwardButtonPressed(View v) {
        super.onForwardButtonPressed(v);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        imm.hideSoftInputFromWindow(etMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        createNewMessage();
    }

    private void createNewMessage() {
        try {
            // Any exception while building the parameters or starting the request, for example a
            // NullPointerException when groupMember is null, falls to the outer catch. It is
            // printed, nothing is sent, and the user sees no message.
            String urlString = Constants.buildFeedUrl(this, R.string.group_messages_create_feed);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("i", getResources().getString(R.string.instanceName));
            paramsMap.put("uid", Constants.GroupUID);
            paramsMap.put("gid", groupMember.getGroupId());
            paramsMap.put("iso", "0");
            paramsMap.put("tz", TimeZone.getDefault().getID());
            paramsMap.put("ms", Constants.getEncodedValue(etMessage.getText().toString()));
            paramsMap.put("idm", "0");
            paramsMap.put("loca", "");
            paramsMap.put("addr", "");
            paramsMap.put("st", "");
            paramsMap.put("msid", "0");
            paramsMap.put("islph", "0");
            paramsMap.put("phcount", "1");
            paramsMap.put("token", FeedSecurity.getToken());

            // With an image, the same map is sent with mat set to "photo", and the file path is
            // resolved from the URI so PhotoUploader can read the file; the reply arrives in
            // onPhotoUpload, not here.
            if (imageUri != null) {
                paramsMap.put("mat", "photo");
                paramsMap.put("Photo", "image");
                paramsMap.put("phcount", "1");
                String imagePath = RealPathUtil.getRealPathFromUri(this, imageUri);

                PhotoUploader uploadImage = new PhotoUploader(this,this,4,
                        urlString, paramsMap, imagePath, "0");
                uploadImage.execute();
            } else {
                paramsMap.put("mat", "a");
                // The emitter calls getNetworkResponse once and emits its result. Because of
                // subscribeOn(Schedulers.io()) below, this blocking call runs on an IO thread
                // rather than the UI thread.
                Observable<Object> updateObservable = Observable.create(emitter -> {
                    emitter.onNext(NetworkUtils.getNetworkResponse(urlString,
                            NetworkUtils.getEntity(paramsMap)));
                });

                // Toasts and finish() must run on the main thread
                updateObservable.observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(result -> {
                    // Skipped if the screen is already closing, so no toast or second finish runs
                    // after the user has left.
                    if (!isFinishing()) {
                        try {
                            CreateMessageResponse response = new Gson().fromJson(result.toString(), CreateMessageResponse.class);
                            // Gson returns null for an empty reply, which ends here with no
                            // message. A non-zero rc shows the server's rm text and keeps the
                            // screen open.
                            if (response == null || response.getRc() != 0) {
                                if (response != null) {
                                   Toast.makeText(PostMessageActivity.this,response.getRm(),Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            Toast.makeText(PostMessageActivity.this,"Message shared successfully.",Toast.LENGTH_SHORT).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).doOnError(throwable -> throwable.printStackTrace())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> { }, throwable -> { });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhotoUpload(String response) {
        // progressBar belongs to the base activity; it is hidden first so it clears on every
        // outcome, including a parse failure.
        progressBar.setVisibility(View.GONE);
        try {
            if (!isFinishing()) {
                CreateMessageResponse msgResponse = new Gson().fromJson(response, CreateMessageResponse.class);
                if (msgResponse == null || msgResponse.getRc() != 0) {
                    if (msgResponse != null) {
                        Toast.makeText(PostMessageActivity.this,msgResponse.getRm(),Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Toast.makeText(this,"Photo shared successfully.",Toast.LENGTH_SHORT).show();
                // Set after a successful photo share, before the screen closes; the text route
                // does not touch it.
                Constants.isMessageUpdate = true;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed reply lands here and tells the user the share failed.
            Toast.makeText(this,"Unable to share photo. Please try after some time.",Toast.LENGTH_SHORT).show();
        }
    }
}
