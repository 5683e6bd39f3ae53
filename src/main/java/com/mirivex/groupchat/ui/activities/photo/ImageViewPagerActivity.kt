/*
 * Shows a group's photos or file attachments full screen in a swipeable pager and lets the user
 * delete, save or share the item in view. onCreate reads the group member and photo list from the
 * intent extras, or reloads the group's photos from GroupDB when opened from the photo tab.
 * MyPagerAdapter then builds one page per entry, and the page-change listener keeps currentPhoto,
 * the counter and the delete button in step. Delete runs through DeleteImageFragment into
 * DeletePhotoTask. Save and share run from the shareImage menu into DownloadTask, savedPhoto or
 * GetPhotoPathTask. currentPhoto, downloadUri and msgId are state that all of these paths read.
 */
package com.mirivex.groupchat.ui.activities.photo

import android.Manifest
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.video.VideoViewActivity
import com.mirivex.groupchat.ui.custom.TouchImageView
import com.mirivex.groupchat.ui.fragments.DeleteImageFragment
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageAttachmentUtil
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkUtils
import com.zalledor.app.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import timber.log.Timber

/**
 * Implements View.OnClickListener so the delete, close and share buttons all go through the single
 * onClick below.
 */
class ImageViewPagerActivity : BaseActivity(), View.OnClickListener {

    private var ivDelete: ImageView? = null
    private var tvPhotoCount: TextView? = null
    /**
     * Backs the pager page by page, in order. Both the intent's position and every pager position
     * index into it directly, so onCreate closes the screen rather than continue with a null or
     * empty list.
     */
    private var photoList: ArrayList<Photos?>? = null
    private var adapter: MyPagerAdapter? = null
    /**
     * Group id copied from groupMember and sent as gid in the single-photo delete request.
     */
    private var gid: String? = null
    /**
     * Message removed by the remove-message choice. It comes from the intent, and when that is
     * empty it falls back to the current photo's messageId at the moment the user picks the
     * option.
     */
    private var msgId: String? = null
    /**
     * URL of a non-photo attachment. When non-empty it decides for every page alike whether the
     * page is drawn as an image or as a file tile, and it wins over image2x for both save and
     * share.
     */
    private var downloadUri: String? = null
    private var groupMember: GroupMember? = null
    private var db: GroupDB? = null
    /**
     * Item on screen. It is set from the start position in onCreate and on each page selection,
     * and the delete, save and share paths read it.
     */
    private var currentPhoto: Photos? = null
    /**
     * The true default is overwritten in onCreate by getBoolean without a default, so an intent
     * lacking the extra ends up with false.
     */
    private var isDeleteEnabled = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the insets listener below pushes the top and
        // bottom bars back out of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.groupchat_photo_pager)

        // This is the activity's own bar, which savedPhoto and GetPhotoPathTask show and hide;
        // deletes use the adapter's per-page bar instead.
        progressBar = findViewById(R.id.progressBar)
        var pager: ViewPager? = null
        db = GroupDB.getInstance()
        var i: Int
        val bundle: Bundle?
        val intent = intent
        if (intent != null) {
            bundle = intent.extras
        } else bundle = null

        // Restores the user id from DataManager when the shared static value is empty, since the
        // delete rights and every request depend on it.
        if (TextUtils.isEmpty(Constants.GroupUID)) {
            Constants.GroupUID = DataManager.getInstance().getString("key_uid", null)
        }

        // With no user id from either source the screen cannot act for anyone and closes.
        if (TextUtils.isEmpty(Constants.GroupUID)) {
            finish()
            return
        }

        if (bundle != null) {
            groupMember = bundle.getParcelable("key_group_members")
            // From the photo tab the list is reloaded from GroupDB for the member's group;
            // otherwise it arrives ready-made as a parcelable list in the extras.
            photoList =
                if (bundle.getBoolean("fromPhotoTab", false)) GroupDB.getInstance()
                    .getPhotos(groupMember!!.groupId)
                else bundle.getParcelableArrayList("key_photo_list")
            // A missing member or an empty list closes the screen. Every later !! on groupMember
            // and photoList relies on this check.
            if (groupMember == null || photoList == null || photoList!!.isEmpty()) {
                finish()
                return
            }

            // getBoolean without a default yields false when the extra is absent.
            isDeleteEnabled = bundle.getBoolean("isDeleteEnabled")
            gid = groupMember!!.groupId
            // The position is used as an index without a range check, so the caller must pass a
            // value from 0 to photoList.size - 1.
            i = bundle.getInt("position")
            // Both default to an empty string, which later code treats as not set through
            // TextUtils.isEmpty.
            msgId = bundle.getString("message_id", "")
            downloadUri = bundle.getString("download_url", "")
            currentPhoto = photoList!![i]
        } else {
            finish()
            return
        }
        // The bars must be looked up here, before any insets arrive; otherwise the let blocks in
        // the listener skip them and the bars stay under the system bars.
        layoutTopBar = findViewById(R.id.layout_topbar)
        layoutBottomBar = findViewById(R.id.layout_bottombar)

        // Adds the system-bar top inset as the top bar's top margin and the bottom inset as the
        // bottom bar's bottom margin, then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.pager)) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            layoutTopBar?.let { topBar ->
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = systemBars.top
                topBar.layoutParams = params
            }
            layoutBottomBar?.let { bottomBar ->
                val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = systemBars.bottom
                bottomBar.layoutParams = params
            }
            insets
        }

        ivDelete = findViewById(R.id.iv_delete)

        val close = findViewById<ImageView>(R.id.common_topbar_leftarrow)
        val share = findViewById<ImageView>(R.id.common_topbar_sharebutton)
        tvPhotoCount = findViewById(R.id.tv_photo_count)

        pager = findViewById(R.id.pager)
        // One adapter instance serves the whole screen; its progress bar is what the delete flow
        // shows and hides.
        adapter = MyPagerAdapter()
        pager?.adapter = adapter
        pager?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p3: Int) {}

                // Keeps the shared state in step with swiping. For example, landing on index 2 of
                // a 5-item list sets currentPhoto to photoList[2] and shows 3/5.
                override fun onPageSelected(p0: Int) {
                    currentPhoto = photoList!![p0]
                    if (tvPhotoCount != null) tvPhotoCount!!.text = "${p0 + 1}/${photoList!!.size}"
                    if (db != null)
                        // Passes the shown photo's group and id to GroupDB.updatePhotos, as
                        // instantiateItem also does for every page it builds.
                        db!!.updatePhotos(currentPhoto!!.groupId, currentPhoto!!.photoId)
                    // Delete is offered only on the user's own uploads, or to a member whose
                    // roleLabel is exactly Leader; the comparison is case-sensitive.
                    if (Constants.GroupUID == photoList!![p0]!!.userId ||
                            groupMember!!.roleLabel == "Leader"
                    )
                        ivDelete?.visibility = VISIBLE
                    else ivDelete?.visibility = GONE
                }

                override fun onPageScrollStateChanged(p0: Int) {}
            }
        )
        // When the start position is 0 the pager reports no page change, so the delete button and
        // counter are also set directly below for the first page.
        pager?.setCurrentItem(i)
        if (Constants.GroupUID == photoList!![i]!!.userId ||
                groupMember!!.roleLabel == "Leader"
        )
            ivDelete?.visibility = VISIBLE
        else ivDelete?.visibility = GONE

        ivDelete?.setOnClickListener(this)
        close.setOnClickListener(this)
        share.setOnClickListener(this)

        // Counter is one-based. For example, position 0 in a list of 3 reads 1/3.
        if (tvPhotoCount != null) tvPhotoCount!!.text = "${i + 1}/${photoList!!.size}"
    }

    /**
     * Cancelling the share task means its onPostExecute does not run, so no share chooser opens
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shareTask != null) {
            if (!shareTask!!.isCancelled) shareTask!!.cancel(true)
        }
    }

    private var layoutTopBar: RelativeLayout? = null
    private var layoutBottomBar: RelativeLayout? = null
    /**
     * Holds the last share request so that a newer one, or onDestroy, can cancel it.
     */
    private var shareTask: GetPhotoPathTask? = null

    /**
     * Hides any open keyboard before showing the popup, then hands the user's choice to
     * DeletePhotoTask.
     */
    private fun showDeleteDialog() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            if (view.windowToken != null)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The callback receives the id of the view the user tapped in the fragment. Any exception
        // thrown while starting the delete is printed and swallowed.
        val deleteDialog = DeleteImageFragment.getInstance { i ->
            try {
                when (i) {
                    // Deletes only the photo in view by sending its photoId.
                    R.id.tv_remove_photo -> {
                        adapter!!.showProgress()
                        DeletePhotoTask().execute(currentPhoto!!.photoId)
                    }

                    // An empty string tells DeletePhotoTask to delete the whole message instead of
                    // one photo, using msgId.
                    R.id.tv_remove_message -> {
                        adapter!!.showProgress()
                        if (TextUtils.isEmpty(msgId)) msgId = currentPhoto!!.messageId
                        DeletePhotoTask().execute("")
                    }

                    R.id.tv_cancel -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle()
        // delete_msg carries isDeleteEnabled, and a non-image downloadUri adds a Delete label for
        // DeleteImageFragment to read.
        bundle.putBoolean("delete_msg", isDeleteEnabled)
        if (!FileUtils.isFileImage(downloadUri))
            bundle.putString("delete_btn_text", "Delete")
        deleteDialog.arguments = bundle
        deleteDialog.show(supportFragmentManager, "Popup")
    }

    /**
     * Exceptions from any button action are printed and swallowed, so a failing tap leaves the
     * screen open.
     */
    override fun onClick(v: View) {
        try {
            if (v.id == R.id.iv_delete) {
                showDeleteDialog()
            } else if (v.id == R.id.common_topbar_leftarrow) {
                finish()
            } else if (v.id == R.id.common_topbar_sharebutton) {
                shareImage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on DeletePhotoTask's background thread. It posts gid, uid, pid and action=delete to the
     * photo update feed and returns the raw response, which onPostExecute parses.
     */
    private fun deletePhotoRequest(photoId: String?): String {
        val jsonData = HashMap<String?, String?>()
        jsonData["gid"] = gid
        jsonData["uid"] = Constants.GroupUID
        jsonData["pid"] = photoId
        jsonData["action"] = "delete"
        return NetworkUtils.getNetworkResponse(
                Constants.buildFeedUrl(applicationContext, R.string.group_photos_update_feed),
                NetworkUtils.getEntity(jsonData)
            )
    }

    /**
     * Runs a delete off the main thread, then reports the result and cleans up GroupDB on the main
     * thread. The string argument picks which kind of delete to send.
     */
    inner class DeletePhotoTask() : AsyncTask<String?, Void?, String?>() {
        private var photoId: String? = null

        /**
         * The id is kept in a field so onPostExecute can tell the two kinds apart. For example,
         * execute("") calls deleteMessageRequest, while execute("p1") deletes only photo p1.
         */
        override fun doInBackground(vararg params: String?): String? {
            photoId = params[0]
            return if (TextUtils.isEmpty(photoId)) deleteMessageRequest()
            else deletePhotoRequest(photoId)
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                val feedResponse: Group?
                feedResponse = Gson().fromJson(result, Group::class.java)
                if (feedResponse != null) {
                    // An rc of 0 means success; any other value shows the server's rm text.
                    if (feedResponse.rc == 0) {
                        Toast.makeText(
                                applicationContext,
                                if (TextUtils.isEmpty(photoId)) "File Deleted" else "Photo Deleted",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                        // Sets the shared Constants flag recording that the photos changed.
                        Constants.isPhotoUpdate = true
                        // An empty photoId removed the whole message, so each of its photos goes.
                        if (db != null) photoList!!.filter {
                            if (TextUtils.isEmpty(photoId)) it?.messageId == msgId else it?.photoId == photoId
                        }.forEach { it?.photoId?.let { pid -> db!!.deletePhotosFromMessage(pid, groupMember!!.groupId) } }
                        // The screen closes on success; hideProgress below still runs on the
                        // now-finishing page.
                        finish()
                    } else {
                        Toast.makeText(applicationContext, feedResponse.rm, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(applicationContext, "Unable to delete message.", Toast.LENGTH_SHORT).show()
                }
                adapter!!.hideProgress()
            } catch (e: Exception) {
                e.printStackTrace()
                adapter!!.hideProgress()
                Toast.makeText(applicationContext, "Unable to delete message.", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Posts the message delete with t=1, the message id in id and a token from FeedSecurity.
         * It reads msgId as it stands when the background work starts.
         */
        private fun deleteMessageRequest(): String {
            val jsonData = HashMap<String?, String?>()
            jsonData["gid"] = groupMember!!.groupId
            jsonData["uid"] = Constants.GroupUID
            jsonData["t"] = "1"
            jsonData["id"] = msgId
            jsonData["token"] = FeedSecurity.getToken()
            return NetworkUtils.getNetworkResponse(
                    Constants.buildFeedUrl(this@ImageViewPagerActivity, R.string.group_messages_events_delete),
                    NetworkUtils.getEntity(jsonData)
                )
        }
    }

    /**
     * Builds one page per photoList entry and tracks which page's progress bar the delete flow
     * should drive.
     */
    private inner class MyPagerAdapter : PagerAdapter() {
        /**
         * Holds the bar of the page currently shown; showProgress and hideProgress act
         * on that one.
         */
        private var progressBar: ProgressBar? = null

        override fun getCount(): Int {
            // Reports 0 for a null or empty list, so the pager shows nothing rather than indexing
            // into it.
            return if (photoList != null && !photoList!!.isEmpty()) photoList!!.size else 0
        }

        override fun isViewFromObject(p0: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return p0 === obj
        }

        override fun getItemPosition(obj: Any): Int {
            // Falls back to the default POSITION_UNCHANGED, so existing pages are not rebuilt when
            // photoList changes.
            return super.getItemPosition(obj)
        }

        fun showProgress() {
            if (progressBar != null) progressBar!!.visibility = VISIBLE
        }

        fun hideProgress() {
            if (progressBar != null) progressBar!!.visibility = GONE
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            // instantiateItem also points progressBar at each neighbour page it builds. This call
            // then moves it back to the page actually shown.
            progressBar = (obj as View).findViewById(R.id.delete_progress_bar)
        }

        override fun instantiateItem(p0: ViewGroup, p1: Int): Any {

            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated with no parent and added to the container by hand below; destroyItem
            // removes it again.
            val linearLayout =
                layoutInflater.inflate(
                    R.layout.groupchat_photo_viewpager_item,
                    null,
                    false
                ) as RelativeLayout

            val photoView = linearLayout.findViewById<TouchImageView>(R.id.iv_photo)
            var isFileImage = true

            // Every page shares this test because it uses downloadUri, not the page's own photo.
            // An empty downloadUri means the page is treated as an image.
            if (!TextUtils.isEmpty(downloadUri)) isFileImage = FileUtils.isFileImage(downloadUri)

            progressBar = linearLayout.findViewById(R.id.delete_progress_bar)

            p0.addView(linearLayout)

            // A null entry still gets a page, with nothing loaded into the image view.
            val photo = if (photoList != null) photoList!![p1] else null
            if (photo != null) {
                if (db != null) db!!.updatePhotos(photo.groupId, photo.photoId)
                val image2x = photo.image2x
                val image = photo.image
                // Prefers image2x, then image, loading at screen size. When both are null or empty
                // nothing is loaded.
                if (image2x != null && image2x.isNotEmpty()) {
                    ImageUtils.displayImage(
                        photoView,
                        photo.image2x,
                        ApplicationController.screenWidth.toInt(),
                        ApplicationController.screenHeight.toInt(),
                        if (isFileImage) R.drawable.default_image_landscape else R.drawable.rectangle_btn_gray
                    )
                } else if (image != null && image.isNotEmpty()) {
                    ImageUtils.displayImage(
                        photoView,
                        photo.image,
                        ApplicationController.screenWidth.toInt(),
                        ApplicationController.screenHeight.toInt(),
                        if (isFileImage) R.drawable.default_image_landscape else R.drawable.rectangle_btn_gray
                    )
                }
            }

            val ivPlay = linearLayout.findViewById<ImageView>(R.id.iv_play_video)
            val tvOpenFile = linearLayout.findViewById<TextView>(R.id.tv_open_file)
            ivPlay.visibility = GONE
            tvOpenFile.visibility = GONE

            // File attachments get a gray tile with an icon over it instead of the picture.
            if (!isFileImage) {
                photoView.setImageResource(R.drawable.rectangle_btn_gray)
                ivPlay.visibility = VISIBLE
                // mp4 and mov, in any letter case, get a play icon. Any other type, such as
                // report.pdf, gets a generic file icon and the open-file label.
                if (FileUtils.getFileExtension(downloadUri).equals(
                        "mp4",
                        ignoreCase = true
                    ) ||
                    FileUtils.getFileExtension(downloadUri).equals("mov", ignoreCase = true)
                )
                    ivPlay.setImageResource(R.drawable.videoplay)
                else {
                    ivPlay.setImageResource(R.drawable.ic_file_default)
                    tvOpenFile.visibility = VISIBLE
                }
                // The extension is checked again at tap time, so a video opens VideoViewActivity
                // and any other file goes to an ACTION_VIEW viewer.
                ivPlay.setOnClickListener {
                    if (FileUtils.getFileExtension(downloadUri).equals(
                            "mp4",
                            ignoreCase = true
                        ) ||
                        FileUtils.getFileExtension(downloadUri).equals("mov", ignoreCase = true)
                    ) {
                        val intent = Intent(this@ImageViewPagerActivity, VideoViewActivity::class.java)
                        // Passes the attachment URL under the videourl key.
                        intent.putExtra("videourl", downloadUri)
                        startActivity(intent)
                    } else {
                        try {
                            // The attachment URL is handed to whatever app handles ACTION_VIEW for
                            // it, with read access granted.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.data =
                                if (downloadUri != null) Uri.parse(downloadUri) else null
                            // The viewer is started directly. When no app can open the file,
                            // only a pdf gets a toast and other types do nothing.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                if (FileUtils.getFileExtension(downloadUri) == "pdf")
                                    Toast.makeText(
                                        this@ImageViewPagerActivity,
                                        "No PDF viewer found. Please install a PDF viewer.",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                            }
                        } catch (e: Exception) {
                            // Any other failure is logged and shows the same viewer toast
                            // regardless of file type.
                            Timber.d(e)
                            Toast.makeText(
                                this@ImageViewPagerActivity,
                                "No PDF viewer found. Please install a PDF viewer.",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
            // Tapping the image toggles each bar on its own between VISIBLE and GONE, so a single
            // tap hides both or shows both.
            linearLayout.findViewById<TouchImageView>(R.id.iv_photo).setOnClickListener {
                if (layoutTopBar != null) {
                    layoutTopBar!!.visibility =
                        if (layoutTopBar != null && layoutTopBar!!.visibility == VISIBLE)
                            GONE
                        else VISIBLE
                }
                if (layoutBottomBar != null) {
                    layoutBottomBar!!.visibility =
                        if (layoutBottomBar != null && layoutBottomBar!!.visibility == VISIBLE)
                            GONE
                        else VISIBLE
                }
            }
            return linearLayout
        }

        override fun destroyItem(p0: ViewGroup, p1: Int, obj: Any) {
            // Removes exactly the view that instantiateItem added for this position.
            p0.removeView(obj as RelativeLayout)
        }
    }

    /**
     * A content URI asks the ContentResolver. Anything else maps its extension through
     * MimeTypeMap; for example, .../photo.JPG becomes jpg and then image/jpeg. The result is null
     * when the type is unknown.
     */
    fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        mimeType =
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val cr = applicationContext.contentResolver
                cr.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            }
        return mimeType
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Lets the base class handle the result before this screen checks the storage grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code REQUEST_PERMISSION_STORAGE is the storage permission request. The share menu opens again only if
        // write access is actually held now.
        if (requestCode == Constants.REQUEST_PERMISSION_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareImage()
        }
    }

    /**
     * Offers Save to Gallery, Share and Cancel, and dispatches on the tapped label's text. The
     * labels in the array and the string checks below must stay identical.
     */
    private fun shareImage() {
        val text = arrayOf<CharSequence>("Save to Gallery", "Share", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Share Photo")
        builder.setItems(text) { dialog, item ->
            if (text[item] == "Save to Gallery") {
                // A set downloadUri goes through DownloadTask as a file download. Otherwise the
                // current photo's image2x is saved as a bitmap, and with neither nothing happens.
                if (!TextUtils.isEmpty(downloadUri)) {
                    DownloadTask(this@ImageViewPagerActivity).execute(downloadUri)
                } else if (!TextUtils.isEmpty(currentPhoto!!.image2x)) {
                    savedPhoto(currentPhoto!!.image2x!!)
                }
            } else if (text[item] == "Share") {
                // downloadUri wins over image2x. With neither set, imageUrl stays null and the
                // task still runs with it.
                var imageUrl: String? = null
                if (!TextUtils.isEmpty(downloadUri)) {
                    imageUrl = downloadUri
                } else if (!TextUtils.isEmpty(currentPhoto?.image2x)) {
                    imageUrl = currentPhoto?.image2x
                }
                // Cancels any share still running, so only the latest request can open a share
                // chooser.
                shareTask?.cancel(true)
                shareTask = GetPhotoPathTask()
                shareTask?.execute(imageUrl)
            } else if (text[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Glide loads the full bitmap and delivers it on the main thread. Saving then takes one of two
     * routes: below Android Q it writes to a file path and registers that path; on Q and above it
     * writes through a MediaStore stream.
     */
    private fun savedPhoto(urlPath: String) {
        Glide.with(this)
            .asBitmap()
            .load(urlPath)
            .into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        loadedImage: Bitmap,
                        glideAnimation: Transition<in Bitmap>?
                    ) {
                        try {
                            // The app-specific Pictures directory is used to build the path, and
                            // on Q and above only its name for the bucket fields. The file name is
                            // a fixed prefix plus the current time in milliseconds.
                            val folderPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            val imageName: String = "Zalledor${System.currentTimeMillis()}.jpg"
                            val file = "$folderPath${File.separator}$imageName"
                            Timber.e(file)
                            val file1 = File(file)
                            // Creates only the last missing directory level, not a whole chain.
                            file1.parentFile?.mkdir()
                            // Before Q the MediaStore row is inserted pointing at the file path
                            // through DATA, and the JPEG is then written straight to that path at
                            // quality 100.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                val values = ContentValues()
                                values.put(MediaStore.Images.Media.TITLE, "Photo")
                                values.put(MediaStore.Images.Media.DESCRIPTION, "Edited")
                                values.put(
                                    MediaStore.Images.Media.MIME_TYPE,
                                    "image/jpeg"
                                )
                                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                                values.put(MediaStore.Images.Media.DATA, file)
                                contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                                try {
                                    val out = FileOutputStream(file)
                                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                    out.flush()
                                    out.close()
                                    Toast.makeText(
                                        this@ImageViewPagerActivity,
                                        "Photo has been saved in your photo gallery",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // From Q on, the row is inserted first, and the JPEG is streamed
                                // into the URI it returns.
                                val path = Environment.DIRECTORY_PICTURES
                                var fos: OutputStream? = null
                                val v = ContentValues()
                                // The image lands under Pictures/Zalledor on shared storage.
                                v.put(MediaStore.Images.Media.RELATIVE_PATH, "$path/Zalledor")
                                v.put(MediaStore.Images.Media.TITLE, "Photo")
                                v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                v.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                                v.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                                // The bucket id is the hash of the lowercased path string, and the
                                // display name is the lowercased file name.
                                v.put(
                                    MediaStore.Images.ImageColumns.BUCKET_ID,
                                    file1.toString().lowercase(Locale.US).hashCode()
                                )
                                v.put(
                                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                    file1.name.lowercase(Locale.US)
                                )
                                val resolver = contentResolver
                                val mCapturedImageURI =
                                    resolver.insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        v
                                    )
                                try {
                                    // A null insert result throws here. It is caught by the outer
                                    // catch, so nothing is written and no toast appears.
                                    fos = resolver.openOutputStream(mCapturedImageURI!!)
                                    val bitmap = loadedImage
                                    if (fos != null) bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                    if (fos != null) fos.flush()
                                    if (fos != null) fos.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                // The toast appears only when a stream was opened, even if writing
                                // to it failed afterward.
                                if (fos != null)
                                    Toast.makeText(
                                        this@ImageViewPagerActivity,
                                        "Photo has been saved in your photo gallery",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Hides the activity's bar whatever the outcome, including after an
                            // exception.
                            progressBar!!.visibility = GONE
                        }
                    }
                }
            )
    }

    @Suppress("DEPRECATION")
    inner class DownloadTask(private val context: Context) : AsyncTask<String?, Int?, String?>() {
        private var mWakeLock: PowerManager.WakeLock? = null
        var progress: ProgressDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock =
                pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    javaClass.name
                )
            // The wake lock times out on its own after 300000 ms, which is 5 minutes, even if
            // onPostExecute never releases it.
            mWakeLock?.acquire(300000)
            progress = ProgressDialog(context)
            progress!!.setMessage("Downloading...")
            progress!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // The dialog is set indeterminate, so the numeric progress below may not be drawn.
            progress!!.isIndeterminate = true
            progress!!.progress = 0
            progress!!.show()
            // Raises the dialog's progress by 5 every 200 ms, reaching 100 after 20 steps, about 4
            // seconds, whatever the real transfer is doing.
            object : Thread() {
                override fun run() {
                    var i = 0
                    while (i < 100) {
                        try {
                            sleep(200)
                            i += 5
                            progress!!.progress = i
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }.start()
        }

        /**
         * Returns null on success or an error text on failure; onPostExecute uses this to choose
         * its toast.
         */
        override fun doInBackground(vararg params: String?): String? {
            var input: InputStream? = null
            var connection: HttpURLConnection? = null
            return try {
                val url = URL(params[0])
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // Any status other than 200 stops here. For example, a 404 returns "Server
                // returned HTTP 404 Not Found".
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return "Server returned HTTP " + connection.responseCode + " " + connection.responseMessage
                val fileLength = connection.contentLength
                input = connection.inputStream

                // The DownloadManager request is made for the same URL, allows Wi-Fi and mobile,
                // and notifies only when complete.
                val request: DownloadManager.Request =
                    DownloadManager.Request(Uri.parse(url.toString()))
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI or
                                DownloadManager.Request.NETWORK_MOBILE
                        )
                        .setTitle("Downloading")
                        .setDescription("Downloading File")
                        .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                        )
                // The folder and suffix are chosen from downloadUri's extension, not from
                // params[0]. For example, clip.mov is saved in Movies with a .mp4 name, and
                // photo.png is saved in Pictures with a .jpeg name.
                if (FileUtils.getFileExtension(downloadUri) == "mp4" ||
                    FileUtils.getFileExtension(downloadUri) == "mov"
                ) { //Video files
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_MOVIES,
                        "Zalledor${System.currentTimeMillis()}.mp4"
                    )
                } else if (FileUtils.getFileExtension(downloadUri) == "pdf") // pdf files
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOCUMENTS,
                        "Zalledor${System.currentTimeMillis()}.pdf"
                    )
                else if (FileUtils.getFileExtension(downloadUri) == "png" ||
                    FileUtils.getFileExtension(downloadUri) == "jpg"
                ) // image files
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        "Zalledor${System.currentTimeMillis()}.jpeg"
                    )
                else if (FileUtils.getFileExtension(downloadUri) == "txt") // text files
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOCUMENTS,
                        "Zalledor${System.currentTimeMillis()}.txt"
                    )
                else  // any other kind of files
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "Zalledor${System.currentTimeMillis()}"
                    )

                // get download service and enqueue file
                val manager =
                    getSystemService(Context.DOWNLOAD_SERVICE)
                        as DownloadManager
                // From here the DownloadManager writes the file; the loop below only reads the
                // connection's stream.
                manager.enqueue(request)

                // fixed-size read buffer; the content length may be unknown (-1) or zero
                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int
                // Reads in 4096-byte chunks until end of stream and stops early on cancel. Percent
                // is published only when the length is known; for example, 2048 of 8192 bytes
                // gives 25.
                while (input.read(data).also { count = it } != -1) {
                    if (isCancelled) {
                        input.close()
                        break
                    }
                    total += count.toLong()
                    if (fileLength > 0) publishProgress((total * 100 / fileLength).toInt())
                }
                // Null means success.
                null
            } catch (e: java.lang.Exception) {
                // Any exception, including a malformed URL, becomes its text and is shown in the
                // error toast.
                e.toString()
            } finally {
                // Always closes the stream and disconnects, whether the download finished, failed
                // or was cancelled.
                try {
                    input?.close()
                } catch (ignored: IOException) {
                }
                connection?.disconnect()
            }
        }

        /**
         * Releases the wake lock, shows the outcome, asks the media scanner to scan a path, and
         * closes the dialog. If anything here throws, the later steps are skipped and a snackbar
         * is shown.
         */
        override fun onPostExecute(result: String?) {
            try {
                mWakeLock?.release()
                if (result != null) Toast.makeText(context, "Download error: $result", Toast.LENGTH_LONG).show()
                else Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show()

                MediaScannerConnection.scanFile(context, arrayOf(Environment.getExternalStorageState() + File.separator + "Zalledor"), null, object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String, uri: Uri?) {
                        Timber.i("Scanned $path:")
                        Timber.i("-> uri=%s", uri)
                    }
                })
                progress?.dismiss()
            } catch (e: Exception) {
                Timber.d(e)
                showSnackBar("Something went wrong!.")
            }
        }
    }

    /**
     * Turns the chosen URL into a shareable Uri off the main thread, then opens the share chooser,
     * showing the activity's progress bar while it works.
     */
    inner class GetPhotoPathTask() : AsyncTask<String?, Void?, Uri?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            progressBar!!.visibility = VISIBLE
        }

        override fun doInBackground(vararg params: String?): Uri? {
            return try {
                // Any exception from ImageAttachmentUtil.getUri becomes null and is logged as a
                // failed share.
                ImageAttachmentUtil.getUri(params[0], true)
            } catch (e: Exception) {
                null
            }
        }

        override fun onPostExecute(resultUri: Uri?) {
            super.onPostExecute(resultUri)
            progressBar!!.visibility = GONE
            if (resultUri != null) {
                // The MIME type comes from getMimeType and may be null for an unknown type.
                val mimeType = getMimeType(resultUri)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = mimeType
                shareIntent.putExtra(Intent.EXTRA_STREAM, resultUri)
                // Grants the receiving app read and write access to the shared Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                try {
                    startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    // With no app able to receive the share, the failure is only logged and the
                    // user sees nothing.
                    Timber.d("Share failed : %s", e.message)
                }
            } else {
                Timber.d("Share failed")
            }
        }
    }
}
