/*
 * Lets the user pick an image in one of three modes set by the "key_icon_picker" extra: group icon
 * (0), profile picture (1) or wallpaper (2). onCreate wires the grid and the gallery and camera
 * buttons, then retrieveFeed downloads the mode's list of default images, which onGsonReceived
 * stores in groupImages and shows in the grid. Tapping a grid item returns its URL at once, except
 * in wallpaper mode, where each choice goes through CropActivity and comes back under
 * PICK_WALLPAPER. In the other modes, gallery and camera images are cropped square with the Crop
 * library through onActivityResult, which finishes with the cropped URI. mCurrentPhotoPath carries
 * the camera file between these steps.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.image.crop.Crop;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.GroupImages;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.photo.CropActivity;
import com.mirivex.groupchat.ui.adapters.GridViewAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.FileUtils;
import com.zalledor.app.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GroupIconsPickerActivity extends BaseActivity implements OnGsonRetreivedListener, View.OnClickListener {

    private GridView gridView;
    /**
     * Set only by onGsonReceived, so it is null until the feed arrives; the item click handler and
     * the PICK_WALLPAPER branch both read it.
     */
    private GroupImages groupImages;
    /**
     * Path of the file the camera writes to. A non-null value means the last pick came from the
     * camera, and onActivityResult then reads this file instead of the returned intent's data.
     */
    private String mCurrentPhotoPath;
    /**
     * Request code for CropActivity in wallpaper mode, handled by the PICK_WALLPAPER branch of
     * onActivityResult.
     */
    private final int PICK_WALLPAPER = 501;
    private int imagePickerType = 0; // 0-Group Settings 1 - Profile Settings 2 = Wallpaper
    @Inject
    RequestPermissionViewModel permissionViewModel;

    private GroupMember groupMember;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentPane(R.layout.groupchat_group_settings_icon_picker);
        // Any value other than 1 or 2 gets the group-icon feed and the four-column setup, but only
        // 0 gets a title.
        imagePickerType = getIntent().getIntExtra("key_icon_picker", 0);
        groupMember = getIntent().getParcelableExtra("key_group_members");

        gridView = findViewById(R.id.gridView);
        TextView tvGallery = findViewById(R.id.tv_gallery);
        TextView tvCamera = findViewById(R.id.tv_camera);

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            final Uri uri;
            // Any failure here drops the tap, including groupImages still being null before the
            // feed has arrived.
            try {
                uri = Uri.parse(groupImages.getResult().get(position));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (uri != null) {
                if (imagePickerType == 2) {
                    Intent intent = new Intent(GroupIconsPickerActivity.this, CropActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("camera", false);
                    intent.putExtra("image_uri", uri.toString());
                    startActivityForResult(intent, PICK_WALLPAPER);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", groupImages.getResult().get(position));
                    // In profile mode, position 0 is the "USER_NAME" entry that onGsonReceived
                    // puts first, so choosing it returns deleted=true, with "USER_NAME" as both
                    // url and data.
                    intent.putExtra("deleted", position == 0 && imagePickerType == 1);
                    intent.setData(uri);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        retrieveFeed();
        ApplicationController.sendTrackerAppScreen(this, getClass().getSimpleName());

        if (imagePickerType == 0) {
            setActivityTitle("Group Settings");
        } else if (imagePickerType == 1)
            setActivityTitle("Profile/Settings");
        else if (imagePickerType == 2) {
            setActivityTitle("Wallpaper");
            // Wallpaper mode uses a two-column grid and sends both gallery and camera through
            // CropActivity, marked by the "camera" extra. It then returns early, so the
            // four-column setup and the Crop-library listeners below are not applied.
            gridView.setNumColumns(2);
            tvGallery.setOnClickListener(view -> {
                Intent intent = new Intent(GroupIconsPickerActivity.this, CropActivity.class);
                intent.putExtra("camera", false);
                startActivityForResult(intent, PICK_WALLPAPER);
            });
            tvCamera.setOnClickListener(view -> {
                Intent intent = new Intent(GroupIconsPickerActivity.this, CropActivity.class);
                intent.putExtra("camera", true);
                startActivityForResult(intent, PICK_WALLPAPER);
            });
            return;
        }

        gridView.setNumColumns(4);
        tvGallery.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
    }

    private void retrieveFeed() {
        progressBar.setVisibility(View.VISIBLE);

        // The URL starts as the group-icon feed, so any mode other than 1 or 2 downloads group
        // icons.
        String url = Constants.buildFeedUrl(this, R.string.group_default_icons);
        if (imagePickerType == 0)
            url = Constants.buildFeedUrl(this, R.string.group_default_icons);
        else if (imagePickerType == 1) {
            url = Constants.buildFeedUrl(this, R.string.group_profile_default_icons);
        } else if (imagePickerType == 2) {
            url = Constants.buildFeedUrl(this, R.string.group_wallpaper_default_images_feed);
        }

        // groupImages, which is null on the first call, is passed in as well, and the task reports
        // back to onGsonReceived through this listener.
        DownloadOrRetreiveTask dlTask = new DownloadOrRetreiveTask(this, "group_icons_ist", null, "group_icons_ist",
                url, groupImages, GroupImages.class, true, this);
        dlTask.execute();
    }

    @Override
    public void onGsonReceived(Object result, int rc) {
        // The spinner is hidden whatever the response; on a non-200 code or a null result the grid
        // keeps its previous adapter.
        progressBar.setVisibility(View.GONE);
        if (rc == 200) {
            if (result != null) {
                groupImages = (GroupImages) result;
                // Profile mode puts a "USER_NAME" entry first, so a feed of [a, b] becomes
                // [USER_NAME, a, b] and each downloaded image moves one grid position along. An
                // empty feed is left as it is, and no adapter is set.
                if (imagePickerType == 1) {
                    List<String> values = new ArrayList<>();
                    values.add("USER_NAME");
                    if (groupImages != null && groupImages.getResult() != null && !groupImages.getResult().isEmpty()) {
                        values.addAll(groupImages.getResult());
                        groupImages.setResult(values);
                    }
                }
                if (groupImages != null && groupImages.getResult() != null && !groupImages.getResult().isEmpty()) {
                    GridViewAdapter gridViewAdapter;
                    if (imagePickerType == 2) {
                        gridViewAdapter = new GridViewAdapter(this, groupImages.getResult(), true);
                    } else {
                        gridViewAdapter = new GridViewAdapter(this, groupImages.getResult());
                    }
                    gridView.setAdapter(gridViewAdapter);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Cleared so that a gallery pick is not taken for a camera shot, because onActivityResult
        // prefers mCurrentPhotoPath over the returned data.
        mCurrentPhotoPath = null;
        if (view.getId() == R.id.tv_gallery) {
            Crop.pickImage(this);
        } else if (view.getId() == R.id.tv_camera) {
            openCamera();
        }
    }

    private void openCamera() {
        // Without the permission, the camera opens only once onRequestPermissionsResult sees a
        // grant.
        if (permissionViewModel.haveCameraPermission(this)) {
            initCamera();
        } else {
            permissionViewModel.requestCamera(this);
        }
    }

    private void initCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On a device with no camera at all, nothing happens and no message is shown.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                File photoFile = null;
                try {
                    // The capture file is named after the group id when the passed member has one,
                    // otherwise after Constants.GroupUID; an id of g42, for example, gives
                    // "g42_profile.jpg".
                    if (groupMember != null && !TextUtils.isEmpty(groupMember.getGroupId())) {
                        photoFile = Constants.createImageFile(GroupIconsPickerActivity.this, groupMember.getGroupId() + "_profile.jpg");
                    } else {
                        photoFile = Constants.createImageFile(GroupIconsPickerActivity.this, Constants.GroupUID + "_profile.jpg");
                    }
                    mCurrentPhotoPath = photoFile.getPath();
                } catch (IOException e) {
                    Timber.e(e);
                }
                // If the file could not be created, the camera is not launched. Result code 2 is
                // handled together with Crop.REQUEST_PICK in onActivityResult.
                if (photoFile != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileUtils.getFileUri(GroupIconsPickerActivity.this, photoFile));
                    takePictureIntent.putExtra("File_Path", photoFile.getAbsolutePath());
                    startActivityForResult(takePictureIntent, 2);
                }
            }
        } catch (Exception e) {
            // Any exception while launching, such as no app handling ACTION_IMAGE_CAPTURE, ends in
            // this toast.
            Timber.d(e);
            showToast("No camera app found on the device.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CAMERA) {
            // Only the first entry of grantResults is checked; a denial or an empty array leaves
            // the screen as it was.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every non-OK result is ignored whatever the request, so a cancelled camera shot keeps
        // its temporary file and mCurrentPhotoPath.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case Crop.REQUEST_CROP:
                try {
                    // On success the cropped URI becomes this activity's result. A null output
                    // also falls through to the cleanup, but an exception breaks out before it and
                    // leaves the camera file in place.
                    Uri finalUri = Crop.getOutput(data);
                    if (finalUri != null) {
                        Intent intent = new Intent();
                        intent.setData(finalUri);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    showSnackBar("Something went wrong, please try later.");
                    break;
                }
                // once cropping is done the temporary camera file is removed as well
            case 404: {
                try {
                    // When the pick came from the gallery, the path is null and nothing is
                    // deleted.
                    String path = mCurrentPhotoPath;
                    if (path != null) {
                        File fl = new File(path);
                        if (fl.exists()) {
                            fl.delete();
                        }
                        mCurrentPhotoPath = null;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    showSnackBar("Something went wrong, please try later.");
                }
            }
            break;
            case Crop.REQUEST_PICK:
            case 2:
                Uri outputUri = null;
                try {
                    // A camera shot is read from mCurrentPhotoPath and a gallery pick from the
                    // returned data. The crop targets cropped.jpg in the cache directory and
                    // reports back under Crop.REQUEST_CROP.
                    if (mCurrentPhotoPath != null) {
                        outputUri = FileUtils.getFileUri(this, new File(mCurrentPhotoPath));
                    } else if (data != null) {
                        outputUri = data.getData();
                    }
                    if (outputUri != null) {
                        Uri destination = FileUtils.getFileUri(this, new File(getCacheDir(), "cropped.jpg"));
                        Crop.of(outputUri, destination).asSquare().start(this);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;

            case PICK_WALLPAPER:
                try {
                    if (data != null) {
                        // If the returned intent carries a non-negative "position" (the default -1
                        // means none), the URL of that grid entry is added. The whole intent is
                        // then passed back as this activity's result; any exception shows a
                        // snackbar and leaves the activity open.
                        int position = data.getIntExtra("position", -1);
                        if (groupImages != null && groupImages.getResult() != null && !groupImages.getResult().isEmpty()
                                && position >= 0)
                            data.putExtra("url", groupImages.getResult().get(position));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    showSnackBar("Something went wrong, please try later.");
                }
                break;
        }
    }
}
