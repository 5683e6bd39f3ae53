/*
 * Lets the user pick device images from the MediaStore, then either uploads them to a group or
 * returns their paths to the caller. onCreate reads the launch extras and calls init, which builds
 * a four-column grid and starts MediaScannerTask. That task fills the shared images field off the
 * main thread and binds the adapter once it is done. In single-select mode a tap returns one path
 * at once. In multi-select mode the upload button checks file sizes, then either hands the
 * selection to PhotoUploader with this activity as its OnPhotoUploadListener, or returns path
 * lists. onDestroy and the memory callbacks release views, the dialog and Glide's bitmap pool.
 */
package com.mirivex.groupchat.ui.activities.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirivex.groupchat.fileupload.PhotoUploader;
import com.mirivex.groupchat.listeners.OnPhotoUploadListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.MultipleImagePickerData;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.adapters.MultipleImagePickerAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MultipleImagePickerActivity extends BaseFrameActivity implements View.OnClickListener, OnPhotoUploadListener
{
    private RecyclerView rvData;
    private TextView btnUpload;
    private ImageView imgNoMedia;
    /**
     * Both flags default to true and are overwritten from the launch extras in onCreate with the
     * same defaults.
     */
    private boolean isUpload = true, isMultiSelect = true;
    /**
     * Stays null until MediaScannerTask assigns it from its background thread. onPostExecute and
     * the single-select tap handler then read it on the main thread.
     */
    private List<MultipleImagePickerData> images = null;
    private MultipleImagePickerAdapter adapter;
    private ProgressDialog pDialog;
    private GroupMember groupMember;
    /**
     * When true, a successful upload only sets the result and finishes, without opening
     * TabActivity.
     */
    private boolean fromImageGrid = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentPane(R.layout.activity_custom_gallery);

        Intent mIntent = getIntent();
        String title = mIntent.getStringExtra("title");
        isMultiSelect = mIntent.getBooleanExtra(Constants.KEY_MULTI_SELECT, true);
        isUpload = mIntent.getBooleanExtra(Constants.KEY_UPLOAD, true);
        groupMember = mIntent.getParcelableExtra("key_group_members");
        fromImageGrid = mIntent.getBooleanExtra("fromPhotoGrid", false);

        // A missing or empty title extra falls back to the fixed default title.
        if (title != null && !title.isEmpty())
        {
            setActivityTitle(title);
        }
        else
        {
            setActivityTitle("Select Photos");
        }

        // Glide.get returns the app-wide instance, so this shrinks the shared bitmap pool to 30%
        // of its default size for every screen, not only this one.
        Glide.get(this).getBitmapPool().setSizeMultiplier(0.30f);

        init();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        final Context ctx = this;
        // The pool is cleared on a new thread so that onLowMemory returns without waiting for it.
        new Thread(() -> Glide.get(ctx).getBitmapPool().clearMemory()).start();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);

        // The background trim levels are numerically higher than TRIM_MEMORY_RUNNING_CRITICAL, so
        // they also clear the pool. For example, TRIM_MEMORY_UI_HIDDEN (20) passes this check as
        // well as 15.
        if(level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) { //We're running critically low on memory
            final Context ctx = this;
            new Thread(() -> Glide.get(ctx).getBitmapPool().clearMemory()).start();

            Timber.
                    tag(getClass().getSimpleName()).
                    d("Low memory level%s", level);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Nulling rvData is what lets a scan that finishes after destruction skip view binding in
        // onPostExecute.
        if (rvData != null)
        {
            rvData.removeAllViews();
            rvData = null;
        }

        if(pDialog != null)
        {
            pDialog.dismiss();
            pDialog = null;
        }

        if(images != null)
            images.clear();
        images = null;
        adapter = null;

        // This only asks the VM to collect garbage; it does not force a collection.
        System.gc();
    }

    private void init()
    {
        rvData = (RecyclerView) findViewById(R.id.rv_data);
        imgNoMedia = (ImageView) findViewById(R.id.imgNoMedia);

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rvData.setLayoutManager(mLayoutManager);
        // Declares that the grid's own size does not depend on adapter contents, so item changes
        // do not trigger a relayout of the RecyclerView itself.
        rvData.setHasFixedSize(true);

        btnUpload = (TextView) findViewById(R.id.btn_upload);
        btnUpload.setOnClickListener(this);

        // In single-select mode a tap on any item returns at once. Both extras hold a single
        // String here, while the multi-select path puts ArrayLists under the same keys, so callers
        // must read the type that matches the mode.
        if (!isMultiSelect)
        {
            rvData.addOnItemTouchListener(new RecycleViewItemClickListener(this, (view, position) ->
            {
                Intent mIntent = new Intent();
                mIntent.putExtra("images", images.get(position).sdcardPath);
                mIntent.putExtra("images_path", "file://" + images.get(position).sdcardPath);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }));
        }

        new MediaScannerTask().execute();
    }

    /**
     * Queries DATA and _ID sorted by _ID ascending, reads only DATA, then reverses the list so the
     * highest _ID comes first. For example, IDs 5, 9, 12 give paths in the order 12, 9, 5. A null
     * cursor or zero rows yields an empty list. An exception is printed, and whatever was added
     * before it is still returned.
     */
    private List<MultipleImagePickerData> getGalleryPhotos()
    {
        final List<MultipleImagePickerData> galleryList = new ArrayList<>();
        Cursor imagecursor = null;

        try
        {

            String[] projection = new String[]
                    {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            imagecursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media._ID);

            if (imagecursor != null && imagecursor.getCount() > 0)
            {
                while (imagecursor.moveToNext())
                {
                    MultipleImagePickerData item = new MultipleImagePickerData();
                    item.sdcardPath = imagecursor
                            .getString(imagecursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));

                    galleryList.add(item);
                }
            }

            if (imagecursor != null)
                imagecursor.close();

        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        Collections.reverse(galleryList);

        return galleryList;

    }

    /**
     * A response that fails to parse leaves group null and shows the generic failure toast. A
     * non-zero Rc shows the server's Rm text instead.
     */
    @Override
    public void onPhotoUpload(String response)
    {
        Group group = null;
        try
        {
            Gson gson = new Gson();
            group = gson.fromJson(response, Group.class);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        if(group != null)
        {
            if(group.getRc() == 0)
            {
                // An IsPhotoApproved value of 0 only adds the pending-approval toast; the success
                // steps below still run.
                if (group.getIsPhotoApproved() == 0)
                {
                    Toast.makeText(MultipleImagePickerActivity.this, "Thanks! Your Photo has been submitted for approval.", Toast.LENGTH_SHORT).show();
                }
                // These static flags are set for other screens to read; nothing in this class
                // reads them.
                Constants.isMessageUpdate = true;
                Constants.isPhotoUpload = true;

                // Reads the stored unread count for the group, adds one, and writes the result to
                // both groupMember and GroupDB. For example, 3 becomes 4. groupMember must have
                // come from the "key_group_members" extra, or this line fails.
                final int unreadCount = GroupDB.getUnreadCount(groupMember.getGroupId(), 0, false) + 1;
                groupMember.setUnreadCount(unreadCount);
                GroupDB.incrementUnreadCount(groupMember.getGroupId(), unreadCount, false);

                if (!fromImageGrid)
                {
                    Intent intent = new Intent(MultipleImagePickerActivity.this, TabActivity.class);
                    intent.putExtra("key_group_members", groupMember);
                    // If TabActivity is already in the back stack, the activities above it are
                    // removed rather than a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                setResult(RESULT_OK);
                finish();

            }
            else
            {
                Toast.makeText(MultipleImagePickerActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(MultipleImagePickerActivity.this, "Unable to add photo.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_upload:
                // adapter is null until a scan finishes with at least one image, so a tap before
                // then, or on an empty gallery, shows the select-images toast.
                if (adapter != null && !adapter.getSelectedImages().isEmpty())
                {
                    List<MultipleImagePickerData> selectedImagePath = adapter.getSelectedImages();

                    double fileSize = 0.0;

                    final int MAX_PHOTO_UPLOAD_SIZE = DataManager.getInstance().getInt("MAX_PHOTO_UPLOAD_SIZE");

                    // Keeps the largest single file size in MB, not the total. For example, files
                    // of 1.2, 4.7 and 0.8 MB give 4.7.
                    for (MultipleImagePickerData data : selectedImagePath)
                    {
                        double size = Constants.getFileSizeInMB(new File(data.sdcardPath));
                        if (size > fileSize)
                        {
                            fileSize = size;
                        }
                    }

                    // The limit is an int read from DataManager. With a limit of 4, the 4.7 MB
                    // example opens the dialog, nothing is uploaded, and the activity stays open.
                    // DecimalFormat("#.##") prints at most two decimals, so 4.6789 shows as 4.68.
                    if (fileSize > MAX_PHOTO_UPLOAD_SIZE)
                    {
                        try
                        {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                            alertDialog.setMessage("Photos larger than " + MAX_PHOTO_UPLOAD_SIZE + "MB are not supported. The largest file you selected is " + new DecimalFormat("#.##").format(fileSize) + "MB.");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());

                            final AlertDialog alert = alertDialog.create();
                            alert.show();
                        }
                        catch (final Exception e)
                        {
                            Timber.e(e);
                        }

                        return;
                    }

                    if (isUpload)
                    {
                        // The request fields are sent as form values next to the selected files.
                        // The token is fetched fresh for each upload.
                        String url = Constants.buildFeedUrl(this, R.string.group_photos_create_feed);
                        Map<String, String> keysValuePairs = new HashMap<>();
                        keysValuePairs.put("i", getResources().getString(R.string.instanceName));
                        keysValuePairs.put("uid", Constants.GroupUID);
                        keysValuePairs.put("gid", groupMember.getGroupId());
                        keysValuePairs.put("Photo", "image");
                        keysValuePairs.put("msid", "0");
                        keysValuePairs.put("islph", "0");
                        keysValuePairs.put("token", FeedSecurity.getToken());

                        // The activity is handed to PhotoUploader along with the selection.
                        // Because it implements OnPhotoUploadListener, the reply handling lives in
                        // onPhotoUpload.
                        PhotoUploader photoUploader = new PhotoUploader(MultipleImagePickerActivity.this, MultipleImagePickerActivity.this, 0, url, keysValuePairs, selectedImagePath, "0");
                        photoUploader.execute();
                    }
                    else
                    {

                        ArrayList<String> images = new ArrayList<>();
                        ArrayList<String> imagesPath = new ArrayList<>();
                        for (int i = 0; i < selectedImagePath.size(); i++)
                        {
                            imagesPath.add("file://" + selectedImagePath.get(i).sdcardPath);
                            images.add(selectedImagePath.get(i).sdcardPath);
                        }
                        Intent mIntent = new Intent();
                        mIntent.putExtra("images_path", imagesPath);
                        mIntent.putExtra("images", images);
                        setResult(Activity.RESULT_OK, mIntent);
                        finish();
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), "Please select images to upload.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A non-static inner class, so it keeps a reference to the activity and writes its images
     * field from the worker thread. onPostExecute runs on the main thread, where the views are
     * touched.
     */
    class MediaScannerTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            images = getGalleryPhotos();
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // With images found, the placeholder is hidden, an adapter is built with the current
            // multi-select flag, and the upload button is shown only in multi-select mode.
            if (images != null && !images.isEmpty())
            {

                imgNoMedia.setVisibility(View.GONE);
                adapter = new MultipleImagePickerAdapter(images, isMultiSelect);

                if (rvData != null)
                {
                    rvData.setVisibility(View.VISIBLE);
                    rvData.setAdapter(adapter);
                    if (isMultiSelect)
                    {
                        btnUpload.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        btnUpload.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Reached only when rvData was nulled by onDestroy before the scan finished.
                    Toast.makeText(getBaseContext(), "Sorry, images not found.", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                if (rvData != null)
                {
                    // On an empty gallery the upload button still appears in multi-select mode.
                    // Pressing it then gives the select-images toast, because adapter stays null.
                    if (isMultiSelect)
                    {
                        btnUpload.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        btnUpload.setVisibility(View.GONE);
                    }

                    imgNoMedia.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.GONE);
                }
                else
                {
                    // As on the non-empty branch, a null rvData means onDestroy already ran, so no
                    // views are updated.
                    Toast.makeText(getBaseContext(), "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
