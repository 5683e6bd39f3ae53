/*
 * Shows a fixed, non-cancelable progress dialog, then hands the files to MultiPart from
 * doInBackground after writing msid, islph and phcount into the uploader's own params map.
 * MultiPart reports back through a callback: each progress call publishes a file number to the
 * dialog, and finish or error hops to the UI thread to call setResult. setResult closes the dialog
 * and then either passes the reply to the listener or shows a toast. Type 6 skips MultiPart and
 * returns its reply through onPostExecute instead. The dialog, the params map and the once-only
 * badge flag are the state shared across these threads.
 */
package com.mirivex.groupchat.fileupload

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import android.text.TextUtils
import android.widget.Toast
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.MultipleImagePickerData
import com.mirivex.groupchat.utilities.NetworkUtils
import java.io.File
import timber.log.Timber

/**
 * Runs one upload through MultiPart while a horizontal progress dialog counts finished files, then
 * passes each server response to the listener. Type 5 sends a file attachment, type 6 a message
 * with no file, and every other type sends photos.
 */
class PhotoUploader : AsyncTask<String?, String?, String?> {

    private val activity: Activity
    private var progressDialog: ProgressDialog? = null
    private val onPhotoUploadListener: OnPhotoUploadListener?
    private var params: MutableMap<String, String> = HashMap()
    private var imageList: ArrayList<MultipleImagePickerData> = ArrayList()
    private var images:ArrayList<String?> = ArrayList()
    private var type = 0
    private var baseUrl: String? = null
    private var messageId: String? = null
    private var image: String? = null
    /**
     * Becomes the dialog's maximum, counted in files rather than percent; it stays 1 unless a list
     * constructor sets it to the list size.
     */
    private var progressMax = 0
    private var isPhoto: Boolean = false
    private var isMessage: Boolean = false
    /**
     * Set on the first MultiPart progress callback so the badge counters rise once per upload, not
     * once per file.
     */
    private var isBadgeCounted: Boolean = false

    /**
     * Leaves type at 0 with an empty imageList, a null baseUrl and no file path.
     */
    constructor(
        activity: Activity,
        onPhotoUploadListener: OnPhotoUploadListener?
    ) {
        this.progressMax = 1
        this.isPhoto = true
        this.activity = activity
        this.onPhotoUploadListener = onPhotoUploadListener
    }

    /**
     * Gives no file, so image stays null and both lists stay empty; type 6 reads only baseUrl and
     * params.
     */
    constructor(
        activity: Activity,
        onPhotoUploadListener: OnPhotoUploadListener?,
        type: Int,
        baseUrl: String?,
        params: Map<out String?, Any?>,
        messageId: String?
    ) {
        this.progressMax = 1
        this.isPhoto = true
        this.activity = activity
        this.onPhotoUploadListener = onPhotoUploadListener
        this.type = type
        this.baseUrl = baseUrl
        this.params = textParams(params)
        this.messageId = messageId
        // isPhoto is false only for type 5, and showError uses it to choose between the photo and
        // file wording.
        this.isPhoto = (type != 5)
    }

    /**
     * Holds a single path in image, which types 1, 4 and 5 read, so the dialog maximum is 1.
     */
    constructor(
        activity: Activity,
        onPhotoUploadListener: OnPhotoUploadListener,
        type: Int,
        url: String,
        params: Map<out String?, Any?>,
        image: String,
        messageId: String
    ) {
        this.isPhoto = true
        this.activity = activity
        this.onPhotoUploadListener = onPhotoUploadListener
        this.type = type
        this.baseUrl = url
        this.params = textParams(params)
        this.image = image
        this.messageId = messageId
        this.progressMax = 1
        this.isPhoto = (type != 5)
    }

    constructor(
        activity: Activity,
        onPhotoUploadListener: OnPhotoUploadListener,
        type: Int,
        url: String,
        params: Map<out String?, Any?>,
        images: List<String?>,
        messageId: String,
        isMessage: Boolean
    ) {
        this.images = ArrayList()
        this.progressMax = 1
        this.isPhoto = true
        this.activity = activity
        this.onPhotoUploadListener = onPhotoUploadListener
        this.type = type
        this.baseUrl = url
        this.params = textParams(params)
        // The images list is copied, so later changes to the caller's list do not reach the
        // upload; its size becomes the dialog maximum.
        this.images = ArrayList(images)
        this.messageId = messageId
        this.isMessage = isMessage
        this.progressMax = images.size
        this.isPhoto = (this.type != 5)
    }

    constructor(
        activity: Activity,
        onPhotoUploadListener: OnPhotoUploadListener,
        type: Int,
        url: String,
        params: Map<out String?, Any?>,
        imageList: List<MultipleImagePickerData>,
        messageId: String
    ) {
        this.progressMax = 1
        this.isPhoto = true
        this.activity = activity
        this.onPhotoUploadListener = onPhotoUploadListener
        this.type = type
        this.baseUrl = url
        this.params = textParams(params)
        // The cast keeps the caller's own list object rather than a copy, and its size becomes the
        // dialog maximum for type 0.
        this.imageList = imageList as ArrayList<MultipleImagePickerData>
        this.messageId = messageId
        this.progressMax = this.imageList.size
        this.isPhoto = (this.type != 5)
    }

    /**
     * The uploader's own copy of the caller's params as the text the request sends; a null value
     * goes as an empty one and an entry with a null key is left out.
     */
    private fun textParams(params: Map<out String?, Any?>): MutableMap<String, String> {
        val text = HashMap<String, String>()
        for ((key, value) in params) if (key != null) text[key] = value?.toString() ?: ""
        return text
    }

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
        super.onPreExecute()
        try {
            // When the activity is finishing, no dialog is made; progressDialog stays null, so the
            // later ?. calls on it do nothing.
            if (!activity.isFinishing) {
                progressDialog = ProgressDialog(activity)
                progressDialog!!.setMessage("Uploading in progress...")
                progressDialog!!.isIndeterminate = false
                progressDialog!!.max = progressMax
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // A null format hides the percent text and leaves only the "done/max" file count,
                // e.g. 2/3.
                progressDialog!!.setProgressPercentFormat(null)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the gid param as a key prefix, so gid "42" with stored counts 3 and 7 ends with
     * 42_msgCount at 4 and 42_pCount at 8; a missing or empty gid changes nothing.
     */
    private fun incrementPhotoAndMessageBadgeCountByOne() {
        val groupId = params["gid"]
        if (!TextUtils.isEmpty(groupId)) {
            val preferenceUtils = DataManager.getInstance()
            val messageCount = preferenceUtils.getInt(groupId + "_msgCount")
            preferenceUtils.setInt(groupId + "_msgCount", messageCount + 1)
            val photoCount = preferenceUtils.getInt(groupId + "_pCount")
            preferenceUtils.setInt(groupId + "_pCount", photoCount + 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg strings: String?): String? {
        when (type) {
            0 -> {
                try {
                    // With an empty imageList the loop never sets msid, but phcount "0" is still
                    // written and MultiPart is still called.
                    val countImages = imageList.size
                    var filesToUpload: Array<File?> = arrayOfNulls(imageList.size)
                    for (i in imageList.indices) {
                        if (i == 0) {
                            params["msid"] = messageId!!
                            params["islph"] = "0"
                        }
                        val filePath = imageList[i].sdcardPath
                        filesToUpload[i] = File(filePath)
                    }
                    uploadPhotoFile(baseUrl, params, "Photo", filesToUpload, 0, countImages)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1, 4 -> {
                try {
                    params["msid"] = messageId!!
                    // islph is "1" because the single file is also the last one.
                    params["islph"] = "1"
                    var filesToUpload: Array<File?> = arrayOfNulls(1)
                    val filePath = image!!
                    filesToUpload[0] = File(filePath)
                    // MultiPart is given type 0 here as well; among the file branches, only type 3
                    // passes its own number on.
                    uploadPhotoFile(baseUrl, params, "Photo", filesToUpload, 0, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                try {
                    // For three paths, phcount becomes "3" and the dialog runs from 0 to 3.
                    val countImages = images.size
                    var filesToUpload: Array<File?> = arrayOfNulls(images.size)
                    for (i in images.indices) {
                        if (i == 0) {
                            params["msid"] = messageId!!
                            params["islph"] = "0"
                        }
                        // Both flags go into the same map before the upload; MultiPart then
                        // sets each file's own flag as it sends it, "1" only for the last.
                        if (i == (countImages - 1)) {
                            params["islph"] = "1"
                        }
                        val filePath = images[i]
                        filesToUpload[i] = File(filePath!!)
                    }
                    uploadPhotoFile(baseUrl, params, "Photo", filesToUpload, 3, countImages)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Type 5 uploads a generic file attachment instead of a photo
            5 -> {
                // The field is reassigned at run time, so a failure for this upload always shows
                // the file wording.
                isPhoto = false
                try {
                    params["msid"] = messageId!!
                    params["islph"] = "1"
                    var filesToUpload: Array<File?> = arrayOfNulls(1)
                    val filePath = image.toString()
                    filesToUpload[0] = File(filePath)
                    uploadPhotoFile(baseUrl, params, "att", filesToUpload, 0, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Type 6 sends a message with no file: the params alone as a form post, whose reply
            // goes to onPostExecute.
            6 -> return NetworkUtils.getNetworkResponse(baseUrl, NetworkUtils.getEntity(params))
        }
        // File types return null here, and onPostExecute ignores it because their replies arrive
        // through MultiPart's callback.
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: String?) {
        // The file types answer through MultiPart's callback instead.
        if (type == 6) setResult(result)
    }

    /**
     * The type argument shadows the field and only selects MultiPart's mode; count is sent both as
     * the phcount param and as MultiPart's file count.
     */
    private fun uploadPhotoFile(
        baseUrl: String?,
        params: MutableMap<String, String>,
        fileParam: String,
        filesToUpload: Array<File?>,
        type: Int,
        count: Int
    ) {
        // A new MultiPart is made for each call, so nothing carries over between uploads.
        val multiPart = MultiPart()
        // params is this uploader's copy, so msid, islph and phcount written here stay in it for
        // the files that follow.
        params["phcount"] = count.toString()
        multiPart.uploadFiles(
            type,
            baseUrl.toString(),
            params,
            fileParam,
            filesToUpload,
            object : MultiPart.FileUploaderCallback {
                // A network failure ends the batch: the dialog goes and the failure toast shows.
                override fun onError() {
                    activity.runOnUiThread { setResult(null) }
                }

                // Each response goes to setResult in turn, so the listener hears once per file and
                // the dialog is dismissed on each call; a null entry shows the failure toast.
                override fun onFinish(responses: Array<String?>) {
                    activity.runOnUiThread {
                        for (i in responses.indices) {
                            val result = responses[i]
                            Timber.e("RESPONSE $i $result")
                            setResult(result)
                        }
                    }
                }

                override fun onProgressUpdate(
                    currentPercent: Int,
                    totalPercent: Int,
                    fileNumber: Int
                ) {
                    // Only the file number reaches the dialog, and the two percent values are
                    // ignored; publishProgress delivers it to onProgressUpdate on the UI thread.
                    publishProgress(fileNumber.toString())
                    // Both badge counters go up by one on the first progress callback only, once
                    // per upload.
                    if (!isBadgeCounted) {
                        isBadgeCounted = true
                        incrementPhotoAndMessageBadgeCountByOne()
                    }
                }
            },
            activity,
            count
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        try {
            // A null or non-numeric value throws here and is only printed, leaving the bar where
            // it was.
            val progress = values[0]!!.toInt()
            if (!activity.isFinishing) {
                progressDialog?.progress = progress
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on the UI thread from onPostExecute and from the MultiPart callbacks; the dialog is
     * closed before the listener or toast runs, and any non-null reply, even an empty one, counts
     * as success.
     */
    fun setResult(result: String?) {
        try {
            hideProgress()
            if (result != null) {
                onPhotoUploadListener?.onPhotoUpload(result)
            } else {
                showError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideProgress() {
        // The dialog is dismissed only while the activity is neither destroyed nor finishing;
        // otherwise it is left as is.
        if (!activity.isDestroyed && !activity.isFinishing) {
            progressDialog?.dismiss()
        }
    }

    private fun showError() {
        if (isPhoto) {
            Toast.makeText(activity, "Unable to upload photo, please try later.", Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(activity, "Unable to upload file, please try later.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
