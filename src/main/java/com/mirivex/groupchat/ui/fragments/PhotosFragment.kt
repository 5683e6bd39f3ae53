/*
 * Lets a group member add content to a group's photo and file lists, and hosts a two-page pager
 * showing those lists. A tap opens a chooser dialog, which starts the gallery picker, the camera,
 * the video uploader or the system document picker, each with its own request code.
 * onActivityResult then handles each code: a camera photo is uploaded with this fragment as
 * listener, a video is compressed first, and a picked file is copied into app storage before it is
 * sent through createAttachmentMessage. The photo path and the file path are shared between the
 * launching step and the result step, and each is cleared once its upload finishes. After a
 * successful upload, the matching pager page is refreshed by calling onPhotoUpload("Success") on
 * it.
 */
package com.mirivex.groupchat.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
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
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity
import com.mirivex.groupchat.ui.extension.showAlert
import com.mirivex.groupchat.ui.extension.toast
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.showAlertForPermission
import com.zalledor.app.R
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

/**
 * Implements OnPhotoUploadListener so it can be passed directly as the callback of camera-photo
 * uploads, and View.OnClickListener for the two add buttons and the two radio buttons wired in
 * setView.
 */
class PhotosFragment : Fragment(), View.OnClickListener, OnPhotoUploadListener {

    private lateinit var ivAddPhotos: ImageView
    private lateinit var ivAddFiles: ImageView
    private lateinit var viewPager : ViewPager
    private lateinit var radioPhotos : RadioButton
    private lateinit var radioFiles : RadioButton
    /**
     * Captured once in onCreate and stays null if the fragment had no context then; many later
     * calls dereference it with !!.
     */
    private var reqContext: Context? = null
    private var reqActivity: Activity? = null
    /**
     * Read from the "key_group_members" argument; it is forwarded to the picker and video
     * activities, and its groupId fills the "gid" form field, or an empty string when it is null.
     */
    private var groupMember: GroupMember? = null
    /**
     * Absolute path of the camera output file. initCamera sets it before launching the camera,
     * request code 2 reads it, and onPhotoUpload deletes that file and nulls the path.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Set in setView. Index 0 is the photos page and index 1 is the files page; the upload
     * callbacks use these indexes to refresh the right page.
     */
    private lateinit var adapter: TabAdapter
    /**
     * Injected in onAttach. Calls go through ?., but openCamera forces its result with !!, so the
     * camera path needs injection to have succeeded.
     */
    @JvmField
    @Inject
    var permissionViewModel: RequestPermissionViewModel? = null
    /**
     * Holds the latest compression job; it is replaced each time a video result arrives.
     */
    private var mp4Composer: Mp4Composer? = null
    /**
     * Written by writeFile from the content resolver. A null type becomes the text "null" because
     * it goes through a string template.
     */
    private var mimeType = ""
    /**
     * Display name from FileUtils; writeFile then cuts it down to its last path segment.
     */
    private var fileName = ""
    /**
     * Path of the file to send as an attachment. An empty string means there is none; writeFile or
     * the compressor's completion sets it, and the createAttachmentMessage callback resets it.
     */
    private var mCurrentFilePath = ""
    /**
     * One filter group reused by every Mp4Composer job.
     */
    private val glFilter = GlFilterGroup(GlFilter())
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the fragment
     * is started. It is unregistered in onDestroy.
     */
    private lateinit var requestPermissions:ActivityResultLauncher<Array<String>>

    companion object {
        // Result code shared by both video options. The other flows use the literal codes 1 (image
        // picker), 2 (camera) and 6 (document picker).
        private const val REQUEST_VIDEO = 102
        // Subfolder under the public Pictures directory that receives gallery copies of camera
        // photos.
        private const val CAMERA_IMAGES_DIR = "zalledor"
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so permissionViewModel is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           groupMember = it.getParcelable("key_group_members")
        }
        activity?.let {
            reqActivity = it
        }
        context?.let {
            reqContext = it
        }
        // Receives a map from permission to grant result. The picker opens if any of these is
        // granted: media images on API 33 and up, user-selected media on API 34 and up, or
        // external storage. For example, on API 34 a user who allows only selected photos gets
        // READ_MEDIA_VISUAL_USER_SELECTED true and READ_MEDIA_IMAGES false, and the picker still
        // opens.
        requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            val permissionForImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Comparing with true turns a missing key, which reads as null, into false.
                true == isGranted[Manifest.permission.READ_MEDIA_IMAGES]
            } else {
                false
            }
            val permissionForSelectedPhotos = if (Build.VERSION.SDK_INT >= 34) {
                true == isGranted[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED]
            } else {
                false
            }
            // On API 33 and up this permission is not in the requested array, so its key is absent
            // and this is false.
            val permissionForExternalStorage = true == isGranted[Manifest.permission.READ_EXTERNAL_STORAGE]
            if (permissionForImages || permissionForSelectedPhotos) {
                showImagesPicker()
            } else  if (permissionForExternalStorage) {
                showImagesPicker()
            } else {
                // The permission whose rationale is checked follows the same API split as the set
                // requested in openMediaStore.
                var showRationale = false
                if (Build.VERSION.SDK_INT >= 34) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        reqActivity!!, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(reqActivity!!,Manifest.permission.READ_MEDIA_IMAGES)
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(reqActivity!!,Manifest.permission.READ_MEDIA_IMAGES)
                }else{
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(reqActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                val finalShowRationale = showRationale
                // On OK, if a rationale can still be shown, the system will prompt again, so
                // openMediaStore asks once more. Otherwise the system will no longer prompt, so
                // the user is sent to the app settings through goToSettings.
                showAlertForPermission(reqContext, resources.getString(R.string.permission_not_granted)) { dialog, _ ->
                    dialog.dismiss()
                    if (finalShowRationale) {
                        openMediaStore()
                    } else {
                        permissionViewModel?.goToSettings(reqContext!!)
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.groupchat_photo_list, container, false)
        setView(view)
        return view
    }

    /**
     * Binds the lateinit views and builds the pager. It must run before onClick, onPhotoUpload or
     * onActivityResult touch viewPager or adapter.
     */
    fun setView(view:View){
       ivAddPhotos = view.findViewById(R.id.iv_add_photo)
       ivAddFiles = view.findViewById(R.id.iv_add_files)
       ivAddFiles.setOnClickListener(this)
       ivAddPhotos.setOnClickListener(this)
       viewPager = view.findViewById(R.id.photo_files_viewpager)
       radioPhotos = view.findViewById( R.id.radio_photos )
       radioFiles = view.findViewById( R.id.radio_files )
       radioPhotos.setOnClickListener(this)
       radioFiles.setOnClickListener(this)
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = TabAdapter(childFragmentManager)
        // Insertion order fixes the page indexes, 0 for photos and 1 for files, which onClick,
        // onPageSelected and both upload callbacks rely on.
        adapter.addFragment(PhotosTabFragment(), "PHOTOS")
        adapter.addFragment(FilesTabFragment(),"FILES")
        viewPager.adapter = adapter
        viewPager.setCurrentItem(0,false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the radio buttons in step with swipes. Going the other way, radio clicks move
            // the pager in onClick.
            override fun onPageSelected(page: Int) {
                if (page == 0) {
                    radioPhotos.isChecked = true
                } else {
                    radioFiles.isChecked = true
                }
            }
        })
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_add_files -> {
                // If groupMember is null, the files button does nothing. The photo button below
                // behaves differently: a null groupMember matches neither value, so it goes on to
                // selectImage.
                groupMember?.let {
                    // An isClosed value of "1" or "2" blocks adding content and shows an alert
                    // instead.
                    if (it.isClosed == "2" || it.isClosed == "1") {
                        reqContext?.showAlert(
                            "",
                            "This group is closed.",
                            "Ok"
                        )
                    } else {
                        showFileOptions()
                    }
                }
            }
            R.id.iv_add_photo -> {
                if (groupMember?.isClosed == "2" || groupMember?.isClosed == "1") {
                    reqContext?.showAlert(
                        "",
                        "This group is closed.",
                        "Ok"
                    )
                } else {
                    selectImage()
                }
            }
            R.id.radio_photos -> {
                viewPager.setCurrentItem(0, false)
            }
            R.id.radio_files -> {
                viewPager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Callback of the PhotoUploader started for request code 2. The JSON is parsed as a Group, and
     * rc 0 counts as success. On success, the stored unread count for the group is read, raised by
     * one and written back: a stored 3 becomes 4 on both groupMember and GroupDB. The toast text
     * depends on isPhotoApproved, and the photos page is refreshed.
     */
    override fun onPhotoUpload(response: String) {
        val res = Gson().fromJson(response, Group::class.java)
        if (res != null) {
            if (res.rc == 0) {
                Constants.isMessageUpdate = true
                Constants.isPhotoUpload = true
                val unreadCount = GroupDB.getUnreadCount(groupMember?.groupId, 0,false) + 1
                groupMember?.unreadCount = unreadCount
                GroupDB.incrementUnreadCount(groupMember?.groupId, unreadCount,false)
                if (res.isPhotoApproved == 1) {
                    reqContext?.toast("Photo added successfully.")
                } else {
                    reqContext?.toast("Thanks! Your photo has been submitted for approval.")
                }
                val f = adapter.getItem(0)
                if (f is OnPhotoUploadListener) {
                    f.onPhotoUpload("Success")
                }
            } else {
                reqContext?.toast(res.rm)
            }
        } else {
            reqContext?.toast("Unable to add photo.")
        }

        // Runs whatever the outcome, so the camera's original file is always removed. The gallery
        // copy made by copyImageFile is kept.
        val deleteFile = mCurrentPhotoPath?.let { File(it) }
        if (deleteFile != null && deleteFile.exists()) {
            deleteFile.delete()
        }
        mCurrentPhotoPath = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch runs only on RESULT_OK. A cancelled camera capture therefore leaves
        // mCurrentPhotoPath set until the next initCamera overwrites it.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Returning from the image picker only refreshes the photos page; no upload is
                // started here.
                1 -> {
                    try {
                        val fragment = adapter.getItem(0)
                        if (fragment is OnPhotoUploadListener) {
                            fragment.onPhotoUpload("Success")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Camera result, meaning the photo has been written to mCurrentPhotoPath.
                2 -> {
                    if (mCurrentPhotoPath != null) {
                        val maxPhotoUploadSize: Int = DataManager.getInstance().getInt("MAX_PHOTO_UPLOAD_SIZE")
                        val photo = File(mCurrentPhotoPath!!)
                        // The size is truncated to an integer before the comparison. With a limit
                        // of 10, a 10.9 MB photo becomes 10 and is accepted, while an 11.2 MB
                        // photo becomes 11 and is rejected.
                        if (Constants.getFileSizeInMB(photo).toInt() > maxPhotoUploadSize) {
                            try {
                                val alert = AlertDialog.Builder(reqContext!!)
                                alert.setMessage("Photos larger than " + maxPhotoUploadSize + "MB are not supported.")
                                alert.setCancelable(false)
                                alert.setPositiveButton(
                                    "Ok"
                                ) { dialog, _ ->
                                    mCurrentPhotoPath = null
                                    dialog?.dismiss()
                                }
                                val uploadSizeAlert = alert.create()
                                uploadSizeAlert.show()
                            }catch (e: Exception){
                                Timber.e(e)
                            }
                            return
                        } else {
                            try {
                                // Copies the photo to public Pictures and broadcasts a media scan
                                // so it shows up in the gallery. An IOException here is only
                                // logged, and the upload below still runs.
                                val file: File = copyImageFile(photo)
                                val contentUri = Uri.fromFile(file)
                                galleryAddPic(contentUri)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                val url = Constants.buildFeedUrl(
                                    context,
                                    R.string.group_photos_create_feed
                                )
                                val pms = HashMap<String, String>()
                                pms["i"] = resources.getString(R.string.instanceName)
                                pms["uid"] = Constants.GroupUID
                                pms["gid"] = groupMember?.groupId ?: ""
                                pms["Photo"] = "image"
                                pms["token"] = FeedSecurity.getToken()
                                // Passes this fragment as the listener, so the server reply
                                // arrives in onPhotoUpload. The file sent is the original camera
                                // path, not the gallery copy.
                                val pt = PhotoUploader(
                                    requireActivity(),
                                    this,
                                    1,
                                    url!!,
                                    pms,
                                    "$mCurrentPhotoPath",
                                    "0"
                                )
                                pt.execute()
                            }catch (e: Exception){
                                Timber.e(e)
                            }
                            return
                        }
                    }
                    return
                }
                REQUEST_VIDEO -> {
                    // The return inside let exits onActivityResult, so the toast below is reached
                    // only when the result carries no URI.
                    data?.data?.let {
                        try {
                            val uri = it
                            val path = reqActivity?.externalCacheDir
                            // The output goes to the external cache directory as VID_ followed by
                            // a yyyyMMdd_HHmmss timestamp and .mp4.
                            val videoPath = "${path}${File.separator}VID_${
                                SimpleDateFormat(
                                    "yyyyMMdd_HHmmss",
                                    Locale.US
                                ).format(Date())
                            }.mp4"
                            val progressDialog = ProgressDialog(reqContext!!)
                            progressDialog.setMessage("Compressing file ...")
                            progressDialog.isIndeterminate = false
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                            // A null number format hides the "x/max" text, leaving only the
                            // percentage.
                            progressDialog.setProgressNumberFormat(null)
                            progressDialog.setCancelable(false)
                            progressDialog.show()
                            mp4Composer = null
                            // Re-encodes the chosen video to AVC at 360 by 640, fitting it inside
                            // that size while keeping its aspect ratio.
                            mp4Composer = Mp4Composer(uri.toString(), videoPath)
                                .size(360, 640)
                                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                                .videoFormatMimeType(VideoFormatMimeType.AVC)
                                .filter(glFilter)
                                .listener(object : Mp4Composer.Listener {
                                    // Progress is scaled by 100 for the dialog, so a progress of
                                    // 0.42 shows 42. The update is posted to the UI thread through
                                    // runOnUiThread.
                                    override fun onProgress(progress: Double) {
                                        Timber.d("onProgress = %s", progress)
                                        reqActivity?.runOnUiThread {
                                            progressDialog.progress = (progress * 100).toInt()
                                        }
                                    }

                                    // On completion, the compressed file becomes mCurrentFilePath
                                    // and is sent through createAttachmentMessage on the UI
                                    // thread.
                                    override fun onCompleted() {
                                        Timber.d("onCompleted()")
                                        reqActivity?.runOnUiThread {
                                            progressDialog.progress = (100)
                                            mCurrentFilePath = videoPath
                                            createAttachmentMessage()
                                        }
                                        progressDialog.dismiss()
                                    }

                                    // Cancel and failure only close the dialog; nothing is
                                    // uploaded and the output file is not removed.
                                    override fun onCanceled() {
                                        progressDialog.dismiss()
                                    }

                                    override fun onFailed(exception: Exception) {
                                        Timber.e("onFailed() %s", exception.message)
                                        progressDialog.dismiss()
                                    }
                                })
                                .start()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        return
                    }
                    reqContext?.toast("Cannot upload selected video")
                }
                // Document-picker result. The content is copied into app storage first, then
                // checked against "key_post_max_size", which defaults to 8 MB. A negative size
                // means writeFile failed. For example, a 9.5 MB file exceeds 8, so the alert is
                // shown and the copy is deleted.
                6 -> {
                    fileName =  FileUtils.getFileName(context, data?.data)
                    val size = writeFile(data?.data)
                    if (size < 0) {
                        reqContext?.toast("Unable to attach selected file.")
                    } else if (size > DataManager.getInstance().getInt("key_post_max_size", 8)) {
                        reqContext?.showAlert(
                            "",
                            "Files larger than " + DataManager.getInstance().getInt("key_post_max_size", 8) + "MB are not supported",
                            "Ok"
                        )
                        // Deletes the rejected copy so it does not stay in the app's Downloads
                        // directory.
                        if (!TextUtils.isEmpty(mCurrentFilePath)) {
                            val file = File(mCurrentFilePath)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    } else {
                        createAttachmentMessage()
                    }
                }

            }
        }
    }

    /**
     * Asks the media scanner to index the given URI so the image appears in gallery apps.
     */
    private fun galleryAddPic(contentUri: Uri?) {
        val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri)
        reqContext?.sendBroadcast(mediaScanIntent)
    }

    @Throws(IOException::class)
    fun copyImageFile(fileToCopy: File): File {
        // Target folder is Pictures/zalledor. mkdir creates only that last level, and the copy
        // keeps the source file name, so an existing file of that name is overwritten.
        val imageCopyFile = File(
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            ), "$CAMERA_IMAGES_DIR/"
        )
        if (!imageCopyFile.exists()) {
            imageCopyFile.mkdir()
        }
        val copyFile = File(
            imageCopyFile,
            fileToCopy.name
        )
        copyFile.createNewFile()
        copy(fileToCopy, copyFile)
        return copyFile
    }

    @Throws(IOException::class)
    fun copy(src: File, dst: File) {
        val inStream = FileInputStream(src)
        val outStream: OutputStream = FileOutputStream(dst)
        val buf = ByteArray(1024)
        var len: Int
        while (inStream.read(buf).also { len = it } > 0) {
            outStream.write(buf, 0, len)
        }
        inStream.close()
        outStream.close()
    }

    /**
     * Selects the action by comparing the chosen label's text. A label renamed in options must
     * also be renamed in the when, or that choice does nothing.
     */
    private fun selectImage() {
        try {
            val options =
                arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Add Photo")
                .setItems(
                    options
                ) { dialog, which ->
                    when {
                        options[which] == "Take Photo" -> {
                            openCamera()
                        }
                        options[which] == "Choose from Library" -> {
                            openMediaStore()
                        }
                        options[which] == "Cancel" -> {
                            dialog.dismiss()
                        }
                    }
                }.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun openCamera(){
        // If camera permission is missing it is requested; a grant reported with request code REQUEST_CAMERA
        // runs initCamera.
        if(permissionViewModel?.haveCameraPermission(reqContext!!)!!){
            initCamera()
        }else{
            permissionViewModel?.requestCamera(this)
        }
    }
    /**
     * Requests the media permissions that fit the running API level; the answer arrives in the
     * launcher callback registered in onCreate. It is also called again from the denial dialog.
     */
    private fun openMediaStore(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        }else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            )
        }else{
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Opens the multi-image picker with request code 1, whose OK result only refreshes the photos
     * page.
     */
    private fun showImagesPicker(){
        val intent = Intent(reqContext, MultipleImagePickerActivity::class.java)
        intent.putExtra(Constants.KEY_UPLOAD, true)
        intent.putExtra("key_group_members", groupMember)
        intent.putExtra("fromPhotoGrid", true)
        startActivityForResult(intent, 1)
    }

    /**
     * Unlike selectImage, this chooser dispatches by option index, so the order of options must
     * match the when branches.
     */
    private fun showFileOptions() {
        try {
            val options =
                arrayOf<CharSequence>("Capture Video from Camera", "Upload Video from Library", "Upload a File", "Cancel")
            val builder = AlertDialog.Builder(reqContext!!)
            builder.setTitle("Upload File Options")
                .setItems(
                    options
                ) { dialog, which ->
                    when (which) {
                        // Both video options open VideoUploaderActivity with result code
                        // REQUEST_VIDEO; they differ only in the REQUEST extra, 602 for capture
                        // and 601 for library.
                        0 -> {
                            val intent = Intent(reqContext, VideoUploaderActivity::class.java)
                            intent.putExtra("key_group_members", groupMember)
                            intent.putExtra("REQUEST", 602)
                            startActivityForResult(intent, REQUEST_VIDEO)
                        }
                        1 -> {
                            val intent = Intent(reqContext, VideoUploaderActivity::class.java)
                            intent.putExtra("key_group_members", groupMember)
                            intent.putExtra("REQUEST", 601)
                            startActivityForResult(intent, REQUEST_VIDEO)
                        }
                        2 -> {
                            // The system document picker accepts any type, narrowed by
                            // EXTRA_MIME_TYPES to the listed families; the result arrives as
                            // request code 6.
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                type = "*/*"
                                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*","video/*","text/plain","image/*","application/*"))
                                addCategory(Intent.CATEGORY_OPENABLE)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            }
                            startActivityForResult(intent, 6)
                        }
                        3 -> {
                            dialog.dismiss()
                        }
                    }
                }.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * Runs only on devices with a camera. The output file is created, and its path stored, before
     * launching, so request code 2 can find it. The camera is given a content URI for that file as
     * EXTRA_OUTPUT. If the file cannot be created, nothing is launched and the user sees no
     * message.
     */
    private fun initCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = reqActivity?.packageManager
        if (packageManager != null) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                var photoFile: File? = null
                try {
                    photoFile = Constants.createImageFile(reqContext)
                    mCurrentPhotoPath = photoFile.absolutePath
                } catch (ex: IOException) {
                    Timber.e(ex)
                }
                if (photoFile != null) {
                    val photoURI: Uri? = FileUtils.getFileUri(activity, photoFile)
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT, photoURI
                    )
                    startActivityForResult(
                        takePictureIntent,
                        2
                    )
                }
            }
        }
    }

    /**
     * Handles the answer to the camera request made by requestCamera(this); only a grant with
     * REQUEST_CAMERA starts the camera.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera()
            }
        }
    }

    /**
     * Sends mCurrentFilePath as a message attachment to the message-create feed. It is used both
     * for compressed videos and for copied files, and the form fields are the same for both.
     */
    private fun createAttachmentMessage() {
        val pms = HashMap<String, String>()
        pms["i"] = resources.getString(R.string.instanceName)
        pms["uid"] = Constants.GroupUID
        pms["gid"] = groupMember?.groupId ?: ""
        pms["iso"] = "0"
        pms["tz"] = TimeZone.getDefault().id
        pms["ms"] = ""
        pms["idm"] = "0"
        pms["loca"] = ""
        pms["addr"] = ""
        pms["imp"] = "0"
        pms["mat"] = "file"
        pms["att"] = "image"
        pms["phcount"] = "image"
        pms["st"] = ""
        pms["msid"] = "0"
        pms["islph"] = "0"
        pms["token"] = FeedSecurity.getToken()
        pms["attthumbnail"] = ""
        val url = Constants.buildFeedUrl(
            activity, R.string.group_messages_create_feed
        )
        Timber.d("Uploading file: $url")

        // The reply is parsed as CreateMessageResponse. On rc 0, the "key_messages_sent" counter
        // is raised and the files page is refreshed. On rc 1 with a message, an alert is shown;
        // any other failure shows the server message as a toast. mCurrentFilePath is cleared after
        // every reply, but the file on disk is left in place.
        val pt = PhotoUploader(
            reqActivity!!,
            OnPhotoUploadListener { s ->
                try {
                    val newResponse = Gson().fromJson(s, CreateMessageResponse::class.java)
                    if (newResponse != null) {
                        if (newResponse.rc == 0) {
                            val count = DataManager.getInstance().getInt("key_messages_sent", 0) + 1
                            DataManager.getInstance().setInt("key_messages_sent", count)
                            // Uses the in-memory count on groupMember rather than reading GroupDB
                            // the way onPhotoUpload does: 4 becomes 5. A null count stores
                            // nothing.
                            val incrementCount = groupMember?.unreadCount?.plus(1)
                            if (incrementCount != null) {
                                groupMember?.unreadCount = incrementCount
                                GroupDB.incrementUnreadCount(groupMember?.groupId, incrementCount,false)
                            }
                            val f = adapter.getItem(1)
                            if (f is OnPhotoUploadListener) {
                                f.onPhotoUpload("Success")
                            }

                        } else  {
                            if (newResponse.rc == 1 && newResponse.rm.isNotEmpty()) {
                                reqContext?.showAlert(
                                    "",
                                    newResponse.rm,
                                    "Ok"
                                )
                            } else {
                                reqContext?.toast(newResponse.rm)
                            }
                        }
                    } else {
                        reqContext?.toast("Unable to send new message. Please try after sometime.")
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
                mCurrentFilePath = ""
            }, 5, url!!, pms, mCurrentFilePath, "0"
        )
        pt.execute()
    }

    /**
     * Copies the picked content into the app-specific Downloads directory. It returns
     * FileUtils.getFileSize of the copy, which the caller compares with its MB limit, or -1.0 on
     * any exception. On success it also sets mCurrentFilePath.
     */
    private fun writeFile(filePath: Uri?): Double {
        filePath?.let {
            mimeType = "${requireActivity().contentResolver.getType(it)}"
        }
        var size = 0.0
        try {
            val buffer = ByteArray(1024)
            var length: Int
            // Keeps only the last path segment, so "../x/report.pdf" becomes "report.pdf". An
            // empty name, ".", or ".." is replaced with file_ and a timestamp.
            fileName = File(fileName).name
            if (TextUtils.isEmpty(fileName) || fileName == "." || fileName == "..") {
                fileName =
                    "file_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(
                        Date()
                    )
            }
            var dirFile: File? = null
            dirFile = if (reqActivity != null) reqActivity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) else null
            if (dirFile != null) {
                if (!dirFile.exists()) {
                    dirFile.mkdir()
                }
            } else {
                dirFile = reqActivity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            }

            // A file of the same name is reused, and FileOutputStream truncates it, so an earlier
            // copy gets overwritten.
            val destinationFile: File = File(dirFile, fileName)
            if (!destinationFile.exists()) {
                destinationFile.createNewFile()
            }

            val inputStream: InputStream? = filePath?.let { reqActivity?.contentResolver?.openInputStream(it) }
            inputStream.use {
                FileOutputStream(destinationFile).use { fOutputStream ->
                    // When no input stream could be opened, the !! throws, the exception is caught
                    // below and -1.0 is returned.
                    while (inputStream?.read(buffer).also { length = it!! }!! > 0) {
                        // Writes only the bytes read in this pass rather than the whole buffer.
                        fOutputStream.write(buffer.copyOfRange(0, max(0,length)))
                    }
                }
            }
            size = FileUtils.getFileSize(destinationFile.length())
            mCurrentFilePath = destinationFile.absolutePath
        } catch (e: Exception) {
            Timber.d(e)
            size = -1.0
        }
        return size
    }

    /**
     * Holds the page fragments. instantiateItem replaces each list entry with the fragment the
     * FragmentManager actually attached, which after a restore may be a saved instance rather than
     * the one added. That way getItem(0) and getItem(1) in the upload callbacks reach the live
     * page.
     */
    inner class TabAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            Timber.d("ItemChange pos :$position")
            return mFragmentList[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragmentList[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            // Each page receives this fragment's own arguments Bundle, so it sees the same
            // "key_group_members" entry.
            fragment.arguments = this@PhotosFragment.arguments
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        requestPermissions.unregister()
    }

}
