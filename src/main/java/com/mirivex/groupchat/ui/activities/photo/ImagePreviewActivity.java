/*
 * Shows a single image full screen from the "image" string extra. A top bar holds back and share
 * buttons, and tapping the photo shows or hides them. The share button opens a dialog. "Save to
 * Gallery" calls ImageUtils.saveImageToStorage, first asking for storage write permission below
 * Android 10. "Share" resolves a URI off the main thread in GetPhotoPathTask and opens an
 * ACTION_SEND chooser typed by getMimeType. isPermission records whether storage access is known
 * and is passed on to ImageAttachmentUtil.getUri.
 */
package com.mirivex.groupchat.ui.activities.photo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.ui.custom.TouchImageView;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageAttachmentUtil;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class ImagePreviewActivity extends BaseFrameActivity implements View.OnClickListener{

	private String imageUrl;
	private ImageView ivCancel, ivShare;
	/**
	 * Set true only after storage access is confirmed by the save path or a grant.
	 * GetPhotoPathTask reads it, so choosing Share before any save passes false.
	 */
	private boolean isPermission = false;
	private RelativeLayout topBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupchat_image_preview);

		// --- EDGE-TO-EDGE SETUP ---
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(false);
		}

		Intent intent = getIntent();
		imageUrl = intent.getStringExtra("image");
		intent.getStringExtra("imageThumb");

		initView();
		handleInsets();

	}

	private void initView(){

		TouchImageView ivPhoto = findViewById(R.id.iv_photo);
		ivCancel = findViewById(R.id.common_topbar_leftarrow);
		ivShare = findViewById(R.id.common_topbar_sharebutton);
		topBar = findViewById(R.id.top_bar);

		ivCancel.setOnClickListener(this);
		ivShare.setOnClickListener(this);

		// Loads the URL string at screen width, with default_image_landscape as the fallback
		// image.
		ImageUtils.displayImage(ivPhoto, imageUrl, (int) ApplicationController.screenWidth,0, R.drawable.default_image_landscape);
		ivPhoto.setOnClickListener(v -> {
			// Each button flips its own visibility, so they toggle together only if they start in
			// the same state.
			ivCancel.setVisibility(ivCancel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			ivShare.setVisibility(ivShare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		});
	}

	private void handleInsets() {
		ViewCompat.setOnApplyWindowInsetsListener(topBar, (v, windowInsets) -> {
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
			// All four system bar insets become padding on the top bar. Returning the insets
			// unconsumed lets other views in the hierarchy still receive them.
			v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
			return windowInsets;
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_topbar_leftarrow){
			finish();
		}else if (v.getId() == R.id.common_topbar_sharebutton){
			shareImage();
		}
	}

	@Override	
	public void onResume() {
		super.onResume();
		// titleTextView comes from BaseFrameActivity, and its text is reset on every resume.
		titleTextView.setText("Photo");
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code REQUEST_PERMISSION_STORAGE is the storage request made in shareImage. After a grant, the dialog reopens
		// rather than saving straight away.
		if (requestCode == Constants.REQUEST_PERMISSION_STORAGE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// The permission is checked again before isPermission is set and the dialog
				// reopens.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					isPermission = true;
					shareImage();
				}
			}
		}
	}

	public void shareImage() {
		final CharSequence[] items = {"Save to Gallery", "Share", "Cancel"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share Photo");
		builder.setItems(items, (dialog, item) -> {
			// Choices are matched by label text, so renaming an entry in items needs the same
			// change here.
			if (items[item].equals("Save to Gallery")) {
				// From Android 10 the Pictures folder takes the app's images without a permission.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					isPermission = true;
					ImageUtils.saveImageToStorage(imageUrl);
				} else {
					// The answer arrives in onRequestPermissionsResult, which reopens this dialog
					// so the user can choose Save again.
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},Constants.REQUEST_PERMISSION_STORAGE);
				}
			} else if (items[item].equals("Share")) {
				new GetPhotoPathTask().execute(imageUrl);
			} else if (items[item].equals("Cancel")) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * This is an inner, non-static class, so doInBackground reads the activity's isPermission
	 * field from the worker thread.
	 */
	class GetPhotoPathTask extends AsyncTask<String, Void, Uri> {

		private String url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Uri doInBackground(String... uri) {
			url = uri[0];
			return ImageAttachmentUtil.getUri(url, isPermission);
		}

		@Override
		protected void onPostExecute(Uri uri) {
			super.onPostExecute(uri);
			// A null URI ends the share silently, with no message to the user.
			if (uri != null) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType(getMimeType(uri));
				share.putExtra(Intent.EXTRA_STREAM, uri);
				// Lets the receiving app read the URI even when it is a content URI owned by this
				// app.
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				try {
					startActivity(Intent.createChooser(share, "Share Image"));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getBaseContext(), "No application found to share.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public String getMimeType(Uri uri) {
		String mimeType = null;
		// Content URIs get their type from the ContentResolver. Other URIs are typed by the
		// lowercased extension in the URI string, so "photo.JPG" becomes "jpg", which maps to
		// "image/jpeg". An unknown extension gives null.
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			ContentResolver cr = getApplicationContext().getContentResolver();
			mimeType = cr.getType(uri);
		} else {
			String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
					.toString());
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					fileExtension.toLowerCase());
		}
		return mimeType;
	}
	
}
