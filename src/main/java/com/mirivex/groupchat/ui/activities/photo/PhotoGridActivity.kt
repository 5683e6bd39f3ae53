/*
 * Shows a two-page library screen for one group member, with a photos page and a files page, and
 * makes the plus button the way to add content. On the photos page the button offers a camera shot
 * or a gallery pick. The gallery path first runs a media permission request, whose callback either
 * opens MultipleImagePickerActivity or shows a permission alert. On the files page it offers video
 * capture, a video pick or any document; onActivityResult copies or transcodes the item into a
 * local file, stores its path in mCurrentFilePath, and createAttachmentMessage uploads it. On a
 * server result code of 0, both the camera and attachment paths raise the group's unread count and
 * tell the matching tab fragment.
 */
package com.mirivex.groupchat.ui.activities.photo

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.compressor.VideoCompress
import com.google.gson.Gson
import com.mp4compressor.FillMode
import com.mp4compressor.VideoFormatMimeType
import com.mp4compressor.composer.Mp4Composer
import com.mp4compressor.filter.GlFilter
import com.mp4compressor.filter.GlFilterGroup
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.showAlertForPermission
import com.zalledor.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements View.OnClickListener for the two radio buttons and OnPhotoUploadListener for camera
 * photo uploads. Attachment uploads use a separate listener built inside createAttachmentMessage.
 */
class PhotoGridActivity : BaseActivity(), View.OnClickListener, OnPhotoUploadListener {

    /**
     * Holds the two tab fragments. Uploads look pages 0 and 1 up by index, so the order in which
     * onCreate adds them matters.
     */
    private lateinit var adapter: TabAdapter
    /**
     * Parcelable read from the launch extras under key_group_members. It stays null if the extras
     * lack it, and the upload paths dereference it with !!.
     */
    private var groupMember: GroupMember? = null
    /**
     * Absolute path of the camera output file set by initCamera. onActivityResult uploads for
     * request 2 only when it is non-null, and onPhotoUpload deletes the file and clears it.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Display name of the document picked for request 6. writeFile cuts it to its last path
     * segment and replaces an empty or dot-only result with a timestamped name.
     */
    private var fileName: String? = ""

    /**
     * Set by writeFile from the content resolver's type for the picked URI. It becomes the string
     * "null" when the resolver reports no type.
     */
    private var mimeType: String? = ""
    private lateinit var viewPager: ViewPager
    private lateinit var radioPhotos: RadioButton
    private lateinit var radioFiles: RadioButton
    /**
     * Request code shared by both VideoUploaderActivity launches, capture and library, so both
     * results land in one branch of onActivityResult.
     */
    private val REQUEST_VIDEO = 102
     /**
      * Local file that createAttachmentMessage uploads. It is filled by writeFile, by the
      * Mp4Composer completion or by compressFile, and is reset to null once the upload listener
      * runs.
      */
     private var mCurrentFilePath: String? = ""

    /**
     * Transcoder for the latest video result; it is replaced each time a new result arrives.
     */
    private var mp4Composer: Mp4Composer? = null
    /**
     * Passed to every Mp4Composer run; it is a group wrapping one plain GlFilter instance.
     */
    private val glFilter: GlFilter = GlFilterGroup(GlFilter())

    /**
     * Injected. Only its goToSettings is used, from the permission alert when no rationale can be
     * shown.
     */
    @Inject
    lateinit var  permissionViewModel:RequestPermissionViewModel

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * is started. openMediaStore launches it.
     */
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    /**
     * Builds the pager before any callback can run. The radio buttons and the pager listener keep
     * the visible page and the checked button in step in both directions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.groupchat_photo_list)
        viewPager = findViewById(R.id.photo_files_viewpager)
        radioPhotos = findViewById(R.id.radio_photos)
        radioFiles = findViewById(R.id.radio_files)
        // Extras may be absent, in which case groupMember stays null.
        var extras = intent.extras
        if (extras != null) {
            groupMember = extras.getParcelable("key_group_members")
        }
        radioPhotos.setOnClickListener(this)
        radioFiles.setOnClickListener(this)
        // Inside addFragment, both fragments receive the activity's extras as their arguments.
        adapter = TabAdapter(supportFragmentManager)
        adapter.addFragment(PhotosTabFragment(), "PHOTOS")
        adapter.addFragment(FilesTabFragment(), "FILES")
        viewPager.adapter = adapter
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any page other than 0 checks the files button.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    radioPhotos.isChecked = true
                } else {
                    radioFiles.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // forwardButton comes from BaseActivity. It is shown with a plus icon, and its presses
        // arrive in onForwardButtonPressed.
        forwardButton?.let {
            it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.plussymbol))
            it.visibility = View.VISIBLE
        }
        setActivityTitle("Library")

        requestPermissions =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val isPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    true == permissions[Manifest.permission.READ_MEDIA_IMAGES]
                } else {
                    false
                }
                // Partial access, where the user allowed only some photos, exists from API 34 and
                // is enough to open the picker.
                val isSelectedPhotosAccessGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    true == permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED]
                } else {
                    false
                }

                // Backwards compatibility
                val isLegacyPermissionGranted =
                    true == permissions[Manifest.permission.READ_EXTERNAL_STORAGE]


                // Full or partial media access opens the picker. For example, on API 34 with only
                // selected photos allowed, the map holds READ_MEDIA_VISUAL_USER_SELECTED as true
                // and the first branch runs.
                if (isSelectedPhotosAccessGranted || isPermissionsGranted) {
                    showImagesPicker()
                } else if (isLegacyPermissionGranted) {
                    // If using SDK 32 or lower and have permission you have been GRANTED access
                    showImagesPicker()
                } else {


                    // shouldShowRequestPermissionRationale is true after a denial that is not
                    // permanent. Its value decides whether the alert asks again or sends the user
                    // to system settings.
                    val showRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        // Exactly API 33 checks only READ_MEDIA_IMAGES, matching what
                        // openMediaStore requests on that level.
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } else {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }


                    // The alert's button either relaunches the permission request through
                    // openMediaStore or, once the system will no longer show the prompt, opens
                    // settings through the view model.
                    showAlertForPermission(
                        this,
                        resources.getString(R.string.permission_not_granted)
                    ){ dialog, which ->
                        dialog.dismiss()
                        if (showRationale){
                            openMediaStore()
                        }else{
                            permissionViewModel.goToSettings(this)
                        }
                    }
                }
            }
    }

    /**
     * A radio click moves the pager. The page listener then checks the same button again, which
     * changes nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.radio_photos) {
            viewPager.currentItem = 0
        } else if (view.id == R.id.radio_files) {
            viewPager.currentItem = 1
        }
    }

    /**
     * Callback for the camera photo upload started in onActivityResult. The response is parsed as
     * a Group; rc 0 is success, and any other value shows rm in a toast.
     */
    override fun onPhotoUpload(response: String) {
        val group = Gson().fromJson(response, Group::class.java)
        if (group != null) {
            if (group.rc == 0) {
                Constants.isMessageUpdate = true
                Constants.isPhotoUpload = true
                // Reads the stored unread count, adds one and writes the result to both the member
                // and GroupDB. With a stored count of 4, both get 5.
                val noOfMessages = GroupDB.getUnreadCount(groupMember!!.groupId,0, false) + 1
                groupMember!!.setUnreadCount(noOfMessages)
                GroupDB.incrementUnreadCount(groupMember!!.groupId, noOfMessages, false)

                // An isPhotoApproved of 1 reports the photo as added; any other value reports it
                // as waiting for approval.
                if(group.isPhotoApproved == 1) Toast.makeText(
                    this,
                    "Photo added successfully.",
                    Toast.LENGTH_SHORT
                ) .show()
                else Toast.makeText(
                    this,
                    "Thanks! Your photo has been submitted for approval.",
                    Toast.LENGTH_SHORT
                ).show()

                // Page 0 is the photos fragment. It hears of the success only if it implements
                // OnPhotoUploadListener.
                val fragment = adapter.getFragment(0)
                if (fragment is OnPhotoUploadListener) {
                    fragment.onPhotoUpload("Success")
                }
            } else {
                Toast.makeText(this, group.rm, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Unable to add photo.", Toast.LENGTH_SHORT).show()
        }
        // Runs after the success and failure branches alike, so the camera file is removed either
        // way. mCurrentPhotoPath must still be set here, or the !! throws.
        val file = File(mCurrentPhotoPath!!)
        if (file.exists()) file.delete() // Remove the local photo file
        mCurrentPhotoPath = null
    }


    /**
     * Acts on the visible page: page 0 offers photo options, and any other page offers file
     * options.
     */
    override fun onForwardButtonPressed(view: View) {
        super.onForwardButtonPressed(view)
        if (viewPager.currentItem == 0) selectImage() else showFileOptions()
    }


    /**
     * Calls GroupDB's updateAllPhotos before leaving. exitActivity sets RESULT_OK with the member
     * and calls finish before the base back handling runs.
     */
    override fun onBackPressed() {
        GroupDB.getInstance().updateAllPhotos()
        exitActivity()
        super.onBackPressed()
    }

    /**
     * Handles three request codes: 6 for a document, REQUEST_VIDEO for a video and 2 for a camera
     * photo. Results for request 1 from the image picker, and any result that is not RESULT_OK,
     * pass through with no action here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6 -> {
                    // The name must be known before writeFile runs, because writeFile uses it to
                    // name the local copy.
                    fileName = FileUtils.getFileName(this, data!!.data)
                    var fileSize = writeFile(data.data)
                    // writeFile returns -1.0 on any failure, so a negative size means no usable
                    // copy exists.
                    if (fileSize < 0) {
                        showToast("Cannot upload selected file")
                        return
                    }
                    // The limit comes from DataManager with a default of 8 and is compared in the
                    // units FileUtils.getFileSize returns; the alert labels it MB. With the
                    // default, a size of 9.5 exceeds 8, so the copy is deleted and no message is
                    // created.
                    if (fileSize > DataManager.getInstance()
                            .getInt("key_post_max_size",8)) {
                        showAlert("Files larger than " + DataManager.getInstance()
                            .getInt("key_post_max_size",8) + "MB are not supported")

                        if(!TextUtils.isEmpty(mCurrentFilePath)){
                            val file = File(mCurrentFilePath!!)
                            if(file.exists()){
                                file.delete()
                            }
                        }
                        return
                    }

                    // mCurrentFilePath now points at the copy written by writeFile.
                    createAttachmentMessage()
                }

                REQUEST_VIDEO -> {
                    // The result data URI is taken as the recorded or chosen video; a missing URI
                    // stops here with a toast.
                    val uri = data!!.data
                    if (uri == null) {
                        showToast("Cannot upload selected video")
                        return
                    }
                    try {
                        val cacheDir = externalCacheDir
                        // Output goes to the external cache under a name of the form
                        // VID_yyyyMMdd_HHmmss.mp4, so two results within the same second share a
                        // name.
                        val videoPath = cacheDir.toString() + File.separator +
                                "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                            Date()
                        ) + ".mp4"
                        // A non-cancelable dialog shows percent progress during the transcode.
                        // setProgressNumberFormat(null) hides the count text and keeps the
                        // percentage.
                        val dialog = ProgressDialog(this)

                        dialog.setMessage("Compressing file ...")
                        dialog.isIndeterminate = false
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        dialog.setProgressNumberFormat(null)
                        dialog.setCancelable(false)
                        dialog.show()


                        mp4Composer = null
                        val uriString = uri.toString()
                        // Transcodes the source URI to 360 by 640 AVC, fitting the picture inside
                        // while keeping its aspect ratio. The listener wraps its UI work in
                        // runOnUiThread.
                        mp4Composer = Mp4Composer(uriString, videoPath)
                            .size(360,640)
                            .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                            .videoFormatMimeType(VideoFormatMimeType.AVC)
                            .filter(glFilter)
                            .listener(object : Mp4Composer.Listener {
                                override fun onProgress(progress: Double) {
                                    Timber.d("onProgress = %s", progress)
                                    runOnUiThread {
                                        // Progress arrives as a fraction, so 0.42 shows as 42 on
                                        // the dialog.
                                        dialog.progress = (progress * 100).toInt()
                                    }
                                }

                                override fun onCompleted() {
                                    Timber.d("onCompleted()")

                                    // Sets the path and starts the upload on the UI thread, so
                                    // createAttachmentMessage reads the transcoded file's path.
                                    runOnUiThread {
                                        dialog.progress = 100
                                        mCurrentFilePath = videoPath
                                        createAttachmentMessage()
                                    }
                                    dialog.dismiss()
                                }

                                // Cancel and failure only close the dialog. No message is created,
                                // and mCurrentFilePath keeps its previous value.
                                override fun onCanceled() {
                                    dialog.dismiss()
                                }

                                override fun onFailed(exception: Exception) {
                                    Timber.e("onFailed() %s", exception.message)
                                    dialog.dismiss()
                                }
                            }).start()



                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Camera result. The image is in the file whose path initCamera stored, because
                // the capture intent received that file's URI as EXTRA_OUTPUT.
                2 -> if (mCurrentPhotoPath != null) {
                    // Photo taken from Camera
                    try {
                        val feedUrl =
                            Constants.buildFeedUrl(
                                this,
                                R.string.group_photos_create_feed
                            )
                        // Form fields for the photo feed. The token is fetched from FeedSecurity
                        // for each upload.
                        val params: MutableMap<String, String?> =
                            HashMap()
                        params["i"] = resources.getString(R.string.instanceName)
                        params["uid"] = Constants.GroupUID
                        params["gid"] = groupMember!!.groupId.toString()
                        params["Photo"] = "image"
                        params["token"] = FeedSecurity.getToken()
                        // The activity itself is the listener, so the server response arrives in
                        // onPhotoUpload.
                        PhotoUploader(
                            this,
                            this,
                            1,
                            feedUrl,
                            params,
                            mCurrentPhotoPath!!,
                            "0"
                        ).execute()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }


    /**
     * A second compression route through VideoCompress. It checks that the input exists, creates
     * the progress dialog in onStart and, on success, uploads the output the same way as the
     * Mp4Composer path.
     */
    private fun compressFile(filePath: String) {
        val cacheDir = externalCacheDir
        val videoPath = cacheDir?.toString() + File.separator +
                    "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                Date()
            ) + ".mp4"

        val file = File(filePath)
        if (!file.exists()) {
            Timber.tag(javaClass.simpleName).e("File not found!")
            return
        }
        VideoCompress.compressVideoAuto(FileUtils.getFileSize(file.length()),
            filePath,
            videoPath,
            object : VideoCompress.CompressListener {
                // Created in onStart. If another callback fires before that, reading it throws,
                // and the surrounding try blocks catch the exception.
                lateinit var dialog: ProgressDialog
                override fun onStart() {
                    dialog = ProgressDialog(this@PhotoGridActivity)
                    dialog.setMessage("Compressing file ...")
                    dialog.isIndeterminate = false
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    dialog.setProgressNumberFormat(null)
                    dialog.setCancelable(false)
                    dialog.show()
                }

                override fun onSuccess() {
                    Timber.v(javaClass.simpleName,
                        "Compress Success! \n End at:  ${SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())}")
                    try {
                        dialog.dismiss()
                        mCurrentFilePath = videoPath
                        createAttachmentMessage()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail() {
                    Log.v(javaClass.simpleName, "Compress Failed!")
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // percent is truncated, so 37.9 shows as 37.
                override fun onProgress(percent: Float) {
                    Log.v(javaClass.simpleName, "$percent%")
                    try {
                        dialog.progress = percent.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns the member and a key_fragment of 0 to the caller with RESULT_OK, then closes the
     * screen.
     */
    private fun exitActivity() {
        val intent = Intent()
        intent.putExtra("key_group_members", groupMember)
        intent.putExtra("key_fragment", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Select an image either from camera or gallery
     */
    private fun selectImage() {
        // Dispatches on the option text, so a changed label must be changed both in the array and
        // in the when branches.
        try {
            val options = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
            val builder = AlertDialog.Builder(this@PhotoGridActivity)
            builder.setTitle("Add Photo")
            builder.setItems(options) { dialog, item ->
                when {
                    options[item] == "Take Photo" -> {
                        initCamera()
                    }
                    options[item] == "Choose from Library" -> {
                        openMediaStore()
                    }
                    options[item] == "Cancel" -> {
                        dialog.dismiss()
                    }
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests only the media permissions that exist on the running API level. The result arrives
     * in the requestPermissions callback, which opens the picker or explains the denial.
     */
    private fun openMediaStore() : Unit {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        }  else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }
    } 

    /**
     * Launched with request code 1, which has no branch in onActivityResult, so nothing the picker
     * returns is processed here.
     */
    private fun showImagesPicker() {
        val intent = Intent(this@PhotoGridActivity, MultipleImagePickerActivity::class.java)
        intent.putExtra(Constants.KEY_UPLOAD, true)
        intent.putExtra("key_group_members", groupMember)
        intent.putExtra("fromPhotoGrid", true)
        startActivityForResult(
            intent,
            1
        )
    }

    private fun showFileOptions() {
        try {
            // The branches match by index, so this array's order must match the when below.
            val options  = arrayOf<CharSequence>("Capture Video from Camera", "Upload Video from Library", "Upload a File", "Cancel")
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Upload File Options")
            builder.setItems(options) { dialog, item ->
                when (item) {
                        0 -> {
                            // Both video options open VideoUploaderActivity and differ only in the
                            // REQUEST extra. Both return under REQUEST_VIDEO.
                            startActivityForResult(Intent(this, VideoUploaderActivity::class.java).apply {
                                putExtra("key_group_members", groupMember)
                                putExtra("REQUEST", 602)
                            }, REQUEST_VIDEO)
                        }
                        1 -> {
                            startActivityForResult(Intent(this, VideoUploaderActivity::class.java).apply {
                                putExtra("key_group_members", groupMember)
                                putExtra("REQUEST", 601)
                            }, REQUEST_VIDEO)
                        }
                        2 -> {
                            // Assigns the activity's intent property, so later reads of intent see
                            // this document intent instead of the launch intent.
                            intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            intent.type = "*/*"
                            val mimeTypes = arrayOf("video/*", "text/plain", "image/*", "application/*")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            startActivityForResult(intent, 6)
                        }
                        3 -> {
                            dialog.dismiss()
                        }
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCamera() {
        // Continues only if some app can handle image capture.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                // Stores the path before launch, because the camera writes to this file and
                // onActivityResult finds it again by path.
                photoFile = Constants.createImageFile(this)
                if (photoFile != null) {
                    mCurrentPhotoPath = photoFile.absolutePath
                }
            } catch (ex: IOException) {
                Timber.e(ex)
            }
            // If the file could not be created, nothing is launched and no camera result arrives.
            if (photoFile != null) {
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileUtils.getFileUri(applicationContext, photoFile)
                )
                startActivityForResult(
                    takePictureIntent,
                    2
                )
            }
        }
    }

    /**
     * Calls initCamera only when the first result for request REQUEST_CAMERA is a grant. An empty result
     * array, as returned for a cancelled request, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The empty check keeps grantResults[0] from being read on a cancelled request.
        if (requestCode == Constants.REQUEST_CAMERA &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            initCamera()
        }
    }

    /**
     * Builds the message form for the file in mCurrentFilePath and uploads it. Each call needs a
     * non-null groupMember and mCurrentFilePath set to the local file.
     */
    private fun createAttachmentMessage() {
        val params = HashMap<String, String?>()
        params["i"] = resources.getString(R.string.instanceName)
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember!!.groupId.toString()
        params["iso"] = "0"
        // Sends the device's default time zone id with the message.
        val tz = TimeZone.getDefault()
        params["tz"] = tz.id
        params["ms"] = ""
        params["idm"] = "0"
        params["loca"] = ""
        params["addr"] = ""
        params["imp"] = "0"
        params["mat"] = "file"
        params["att"] = "image"
        params["phcount"] = "image"
        params["st"] = ""
        params["msid"] = "0"
        params["islph"] = "0"
        params["token"] = FeedSecurity.getToken()
        params["attthumbnail"] = ""
        val feedUrl =
            Constants.buildFeedUrl(applicationContext, R.string.group_messages_create_feed)
        Timber.d("Uploading file: $feedUrl")

        // Unlike the camera path, the response is parsed as CreateMessageResponse. rc 0 is
        // success, rc 1 shows an alert, and any other code shows a toast.
        val listener = OnPhotoUploadListener { data ->
            try {
                val response = Gson().fromJson(data, CreateMessageResponse::class.java)
                if (response != null) {
                    if (response.rc == 0) {
                        // Counts successful sends in DataManager under key_messages_sent.
                        var successCount = DataManager.getInstance().getInt("key_messages_sent", 0)
                        DataManager.getInstance().setInt("key_messages_sent", ++successCount)

                        // The count here comes from the in-memory member, not from GroupDB as in
                        // onPhotoUpload. With 2 unread, the member and the database both get 3.
                        val noOfMessages = groupMember!!.getUnreadCount() + 1
                        groupMember!!.setUnreadCount(noOfMessages)
                        GroupDB.incrementUnreadCount(groupMember!!.groupId, noOfMessages, false)
                        // Page 1 is the files fragment; it is told of the success only if it
                        // implements OnPhotoUploadListener.
                        val fragment = adapter.getFragment(1)
                        if (fragment is OnPhotoUploadListener) {
                            fragment.onPhotoUpload("Success")
                        }
                    } else if (response.rc == 1) {
                        showAlert(response.rm)
                    } else {
                        Toast.makeText(this, response.rm, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Unable to send new message. Please try after sometime.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared after any response, including one that fails to parse, because the parse
            // error is caught above.
            mCurrentFilePath = null
        }
        PhotoUploader(
            this,
            listener,
            5,
            feedUrl,
            params,
            mCurrentFilePath.toString(),
            "0"
        ).execute()
    }


    /**
     * Copies the picked URI into the app's external Downloads directory and returns its size as
     * reported by FileUtils.getFileSize. Any failure returns -1.0.
     */
    private fun writeFile(uri: Uri?): Double {
        var fileSize = 0.0
        if (uri != null) {
            // A null uri leaves mimeType unchanged. The later uri!! then throws, and the catch
            // returns -1.0.
            mimeType = contentResolver.getType(uri).toString()
        }
            var buf = ByteArray(1024)
            try {
                // Keeps only the last path segment and rejects . and .., so the copy lands
                // directly in the Downloads directory. For example, ../a.txt becomes a.txt.
                fileName = fileName?.let { File(it).name }?.takeUnless { it == "." || it == ".." }
                if (TextUtils.isEmpty(fileName)) {
                    // The fallback name is file_ followed by a yyyyMMdd_HHmmss timestamp, with no
                    // extension.
                    fileName = "file_" + SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.ENGLISH
                    ).format(Date())
                }

                // The app-specific external Downloads directory, created when missing.
                var file: File? = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdir()
                    }
                } else {
                    file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                }
                file = File(file, fileName)
                // An existing file with the same name is reused, and the FileOutputStream below
                // overwrites its contents.
                if (!file.exists()) {
                    file.createNewFile()
                }

                // The cast throws if openInputStream returns null, and the catch turns that into
                // -1.0.
                val inputStream = contentResolver.openInputStream(uri!!)as InputStream
                inputStream.use {
                val fos = FileOutputStream(file)
                fos.use {
                var read = 0
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((inputStream.read(buf)).also { read = it } > 0) {
                    fos.write(buf,0, Math.max(0,read))
                }
                // The size is measured from the written file and converted by
                // FileUtils.getFileSize. The path is stored only after the whole copy succeeds.
                fileSize = FileUtils.getFileSize(file.length())
                mCurrentFilePath = file.getAbsolutePath()
                inputStream.close()
                fos.close()
                }
                }


            } catch (e: Exception) {
                Timber.d("Something went wrong.")
                fileSize = -1.0
            }
          return fileSize
    }

    /**
     * Keeps fragments in the order they were added, so a pager position equals a list index.
     * getFragment returns the instance added at that index.
     */
    private inner class TabAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            // Each tab receives the activity's current extras, including key_group_members, as its
            // arguments.
            fragment.arguments = intent.extras
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        fun getFragment(pos: Int): Fragment {
            return mFragmentList[pos]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }

    companion object {
        private const val TAG = "PhotoGridActivity"
    }
}
