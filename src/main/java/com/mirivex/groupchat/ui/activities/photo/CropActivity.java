/*
 * Lets the user take a photo or pick an image, shows it in a croppable view, and returns the
 * result to the caller. onCreate reads the "position", "camera" and "image_uri" extras and picks
 * one of three paths. With "camera", openCamera checks the permission, then initCamera creates a
 * file and starts capture. With "image_uri", the image is only displayed. Otherwise a content
 * picker is launched. onActivityResult loads the chosen image into ivSourceImage, and Save runs
 * saveCroppedImage, which uses getImageByteArray to cut and compress the crop band.
 * mCurrentPhotoPath links createImageFile, onActivityResult and onDestroy.
 */
package com.mirivex.groupchat.ui.activities.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.FileUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.databinding.ActivityCropImageBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class CropActivity extends BaseActivity {
    /**
     * onActivityResult uses these codes to tell a picker result from a camera result.
     */
    public static final int REQUEST_PICK = 502;
    public static final int REQUEST_CAPTURE = 503;
    @Inject
    RequestPermissionViewModel permissionViewModel;
    private ActivityCropImageBinding binding;
    /**
     * Absolute path of the camera's output file. createImageFile sets it, onActivityResult uses it
     * to build the display URI, and onDestroy deletes the file.
     */
    private String mCurrentPhotoPath;
    /**
     * Stays -1 when the extra is missing. A value of zero or more makes Save return only this
     * position, with no image bytes.
     */
    private int position;
    private boolean pickFromCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // --- EDGE-TO-EDGE SETUP ---
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // The top bar takes the side and top insets and the root takes the bottom inset. Returning
        // CONSUMED keeps child views from applying them a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            binding.topBarContainer.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);

            // Bottom padding: Adjust this view so it isn't hidden by the navigation bar
            v.setPadding(0, 0, 0, systemBars.bottom);

            return WindowInsetsCompat.CONSUMED;
        });

        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("position",-1);
            pickFromCamera = getIntent().getExtras().getBoolean("camera",false);
            String imageUrl = getIntent().getExtras().getString("image_uri",null);
            // A non-empty image_uri swaps the croppable view for the plain image view and shows
            // that URI at screen width.
            if (!TextUtils.isEmpty(imageUrl)){
                binding.ivSourceImage.setVisibility(View.GONE);
                binding.ivNormalImageView.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(binding.ivNormalImageView, Uri.parse(imageUrl), (int) ApplicationController.screenWidth,0);
            }
        }
        binding.tvCancelCrop.setOnClickListener(view -> finish());
        binding.tvSaveCrop.setOnClickListener(view -> {
            saveCroppedImage();
        });

        binding.ivSourceImage.setCropableal(true);
        // The camera path returns early so the picker is not launched as well.
        if (pickFromCamera){
            openCamera();
            return;
        }
        // When an image was passed in, no picker is needed, and the activity waits for Save or
        // Cancel.
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("image_uri",null))){
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, REQUEST_PICK);
    }

    private void saveCroppedImage() {
        // A negative position returns the cropped JPEG bytes under "image". Any other position
        // returns only that position under "position". Both branches then finish the activity.
        if (position < 0){
            View src = binding.ivSourceImage;
            // The drawing cache must be enabled and built before getDrawingCache can hand back the
            // view's rendered bitmap.
            src.setDrawingCacheEnabled(true);
            src.buildDrawingCache();

            byte[] bytes = null;
            try {
                bytes = getImageByteArray(src.getDrawingCache(), 80);
            }catch (Exception e){
                e.printStackTrace();
            }

            // On failure a toast is shown, no result is set, and the activity stays open, so the
            // user can try again or cancel.
            if (bytes == null || bytes.length == 0) {
                Toast.makeText(this, "Unable to load image.", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("image", bytes);
            setResult(RESULT_OK, intent);

            src.setDrawingCacheEnabled(false);
            src.destroyDrawingCache();
        }else {
            Intent intent = new Intent();
            intent.putExtra("position",position);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    private void openCamera() {
        // If the permission is already held, capture starts at once. Otherwise the flow continues
        // in onRequestPermissionsResult after the user answers.
        if (permissionViewModel.haveCameraPermission(this)) {
            initCamera();
        } else {
            permissionViewModel.requestCamera(this);
        }
    }

    private void initCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that the device has a camera
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Create the File where the photo should go
            File photoFile = null;
            // If the device has no camera or the file cannot be created, nothing is launched and
            // the screen stays empty.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Timber.e(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file URI is passed as EXTRA_OUTPUT, so the camera app writes the full image
                // into this file. onActivityResult then reads it back from mCurrentPhotoPath.
                Uri photoURI = FileUtils.getFileUri(this, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAPTURE);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code REQUEST_CAMERA is acted on. A grant under any other code does not start the
        // camera.
        if (requestCode == Constants.REQUEST_CAMERA) {
            // Only the first grant result is checked; a denial leaves the activity open without an
            // image.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            }
        }
    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = String.valueOf(new Date().getTime());
        File storageDir = getExternalCacheDir();
        File imageFile = new File(storageDir, imageFileName + "_wallpaper.jpg");
        imageFile.createNewFile();
        mCurrentPhotoPath = imageFile.getAbsolutePath();
        Log.i(getClass().getSimpleName(), "captured image path is :" + mCurrentPhotoPath);
        return imageFile;
    }

    /**
     * Takes a band of the bitmap the full width of the image, starting at ivCropArea's top and as
     * tall as ivCropArea, and compresses it to JPEG. If the result is 512000 bytes or more and
     * quality is above 10, it recurses on the original bitmap with quality lowered by 10. Starting
     * from 80, it tries 80, 70 and so on down to 10, at most eight encodings. The output at 10 is
     * returned whatever its size.
     */
    private byte[] getImageByteArray(Bitmap bitmap, int compression){

        if (bitmap == null){
            return null;
        }
        byte[] bytes = null;
        try {
            // Bitmap.createBitmap throws if the band reaches past the bitmap's height; the catch
            // below then returns null.
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, binding.ivCropArea.getTop(), bitmap.getWidth(), binding.ivCropArea.getHeight());

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            temp.compress(Bitmap.CompressFormat.JPEG, compression, outputStream);
            bytes = outputStream.toByteArray();
            if (bytes.length >= 500*1024 && compression > 10){
                return getImageByteArray(bitmap, compression-10);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // The captured file is only a temporary source; by now its content has been shown or
        // encoded, so it is removed when the activity is destroyed.
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            File file = new File(mCurrentPhotoPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Backing out of the picker or the camera closes this screen instead of leaving it empty.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri imageUri = null;
        if (requestCode == REQUEST_PICK) {
            if (data != null) {
                imageUri = data.getData();
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            // The camera result intent is not read, because the photo was written to the file
            // created in createImageFile.
            imageUri = FileUtils.getFileUri(this, new File(mCurrentPhotoPath));
        }
        if (imageUri != null) {
            ImageUtils.displayImage(binding.ivSourceImage, imageUri, (int) ApplicationController.screenWidth,0);
        } else {
            Toast.makeText(this, "Oops! something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
