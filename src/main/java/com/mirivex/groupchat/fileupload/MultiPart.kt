/*
 * Uploads a list of files as multipart POST requests, one at a time, through the shared Retrofit
 * client, and reports progress, the reply for each file and the end of the batch through a
 * FileUploaderCallback. uploadFiles resets the batch state and calls uploadNext, which advances
 * uploadIndex and calls uploadSingleFile; each successful reply calls uploadNext again, so the
 * next request starts only after the previous one is answered. Image files are first re-encoded as
 * orientation-corrected JPEG copies. The body of each reply is kept in jsonElement, and a later
 * request can read a message id from it and send that id. A failed request ends the chain through
 * onError.
 */
package com.mirivex.groupchat.fileupload

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Reading ApiClient.retrofitObject in init may build the shared client, so its key and algorithm
 * exceptions can come out of this constructor.
 */
class MultiPart @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class) constructor() {

    var fileUploaderCallback: FileUploaderCallback? = null
    /**
     * totalFileLength is the sum of the lengths of all files in the batch, and totalFileUploaded
     * is the sum for the files already finished; ProgressUpdater uses both to work out the overall
     * percentage.
     */
    private var totalFileLength: Long = 0
    private var totalFileUploaded: Long = 0
    /**
     * Holds one slot per file at the same index: the reply text, "" for a non-success status, or
     * null for a skipped file or an empty successful reply.
     */
    private lateinit var responses: Array<String?>
    private lateinit var files: Array<File?>
    private lateinit var params: MutableMap<String, String>
    private var type: Int = 0
    /**
     * -1 before the first file. It is read while progress runs, to report file number uploadIndex
     * + 1.
     */
    var uploadIndex = -1
    private var uploadURL = ""
    private var fileKey = ""
    private var imageCount = 0
    /**
     * "0" means no id yet. uploadFiles does not reset it, so an id that was found carries over to
     * later batches on the same instance.
     */
    private var messageId = "0"
    private var activity: Activity? = null
    private val uploadInterface: UploadInterface
    /**
     * Body of the last successful reply. It is also not reset per batch and feeds the message id
     * lookup in uploadSingleFile.
     */
    var jsonElement: JsonElement? = null

    init {
        val retrofitObject = ApiClient.retrofitObject
        uploadInterface = retrofitObject!!.create(UploadInterface::class.java)
    }

    interface UploadInterface {
        @Multipart
        @POST
        fun uploadFile(
                @Url url: String,
                @QueryMap params: Map<String, String>,
                @Part file: MultipartBody.Part
        ): Call<JsonElement>
    }

    /**
     * count is the number of images. The file at index count - 1 is sent with islph "1". Every
     * entry must be non-null here, because the lengths are summed with !!.
     */
    fun uploadFiles(type: Int, url: String, params: MutableMap<String, String>,
            fileKey: String, files: Array<File?>,
            fileUploaderCallback: FileUploaderCallback, activity: Activity?, count: Int
    ) {
        this.activity = activity
        this.type = type
        this.fileUploaderCallback = fileUploaderCallback
        this.files = files
        uploadIndex = -1
        this.uploadURL = url

        this.fileKey = fileKey
        this.params = params
        this.imageCount = count

        totalFileUploaded = 0
        totalFileLength = 0
        responses = arrayOfNulls(files.size)

        for (file in files) {
            totalFileLength += file!!.length()
        }

        uploadNext()
    }

    private fun uploadNext() {
        // An empty list finishes at once with an empty responses array.
        if (files!!.size == 0) {
            fileUploaderCallback!!.onFinish(responses)
            return
        }
        // Adds the length of the file just finished or skipped, so the overall percentage counts
        // it. This is left out on the first call, while the index is still -1.
        if (uploadIndex != -1) {
            totalFileUploaded += files!![uploadIndex]!!.length()
        }

        // With three files the index goes 0, 1 and 2, and the fourth call sees 3 and calls
        // onFinish.
        uploadIndex++
        if (uploadIndex < files!!.size) {
            uploadSingleFile(uploadIndex)
        } else {
            fileUploaderCallback!!.onFinish(responses)
        }
    }

    /**
     * Works from the extension in the file's URI and Android's MIME table, so "photo.PNG" gives
     * image/png and true, while a file with no known extension gives false.
     */
    private fun isImageFile(file: File?): Boolean {
        if (file == null || !file.exists()) return false
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        val mimeType = extension?.let {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(it.lowercase(Locale.ROOT))
        }
        return mimeType != null && mimeType.startsWith("image/")
    }

    /**
     * Decodes at full size, applies the EXIF orientation and writes a quality-85 JPEG to a
     * temporary file in the cache folder. It returns null when decoding fails, on IOException or
     * on OutOfMemoryError, and the caller then sends the original file.
     */
    private fun convertToJpeg(originalFile: File, context: Activity): File? {
        return try {
            val bitmap = BitmapFactory.decodeFile(originalFile.absolutePath, BitmapFactory.Options().apply {
                inJustDecodeBounds = false
            }) ?: return null

            val exif = ExifInterface(originalFile.absolutePath)
            // A missing tag reads as normal. Transpose, transverse and normal all leave the
            // identity matrix.
            val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val matrix = Matrix().apply {
                when (rotation) {
                    ExifInterface.ORIENTATION_ROTATE_90  -> postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> preScale(-1f, 1f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL  -> preScale(1f, -1f)
                }
            }

            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap can hand back the same bitmap when nothing changes, and recycling it
            // then would destroy the image about to be written, so only a separate source is
            // freed.
            if (rotated != bitmap) bitmap.recycle()

            val outputFile = File.createTempFile(
                originalFile.name.substringBeforeLast('.'),
                ".jpeg",
                context.cacheDir
            )
            FileOutputStream(outputFile).use { out ->
                rotated.compress(Bitmap.CompressFormat.JPEG, 85, out)
            }
            rotated.recycle()
            outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Each read in writeTo takes at most this many bytes, so each progress post covers up to
         * 2048 bytes.
         */
        private const val DEFAULT_BUFFER_SIZE = 1024 * 2
    }

    private fun uploadSingleFile(index: Int) {
        var file = files[index]
        // A null or missing file is skipped, and its responses slot stays null.
        if (file == null || !file.exists()) {
            uploadNext()
        } else {
            var fileName = file.name
            var tempFileToDelete: File? = null

            if (isImageFile(file)) {
                val jpegFile = convertToJpeg(file, activity!!)
                if (jpegFile != null) {
                    tempFileToDelete = jpegFile
                    file = jpegFile
                    // The sent name keeps the original base name with a .jpeg ending, so
                    // "IMG_1.png" becomes "IMG_1.jpeg" and ".hidden", whose dot is at index 0,
                    // becomes ".hidden.jpeg".
                    fileName = files[index]!!.name.let { name ->
                        val dotIdx = name.lastIndexOf('.')
                        if (dotIdx > 0) name.substring(0, dotIdx) + ".jpeg" else "${name}.jpeg"
                    }
                }
            }

            val fileBody = PRRequestBody(file)
            val filePart = MultipartBody.Part.createFormData(fileKey, fileName, fileBody)

            // Marks the last of imageCount images; every other file goes with "0", whatever the
            // caller put in params before the upload.
            params["islph"] = if (index == imageCount - 1) "1" else "0"

            // The lookup runs only while messageId is still "0" and an earlier reply exists. For
            // any type other than 0 or 3, or when a group has no id, messageId stays "0", which is
            // non-empty, so msid is sent as "0".
            if (jsonElement != null) {
                val gson = Gson()
                if (messageId.equals("0", ignoreCase = true)) {

                    if (type == 0) {

                        val group = gson.fromJson(jsonElement.toString(), Group::class.java)
                        if (group != null && group.messageId != null && group.messageId
                                .toString().length > 0) {
                            messageId = group.messageId
                        }

                    } else if (type == 3) {

                        // From here on every later file in this instance goes to the photo feed
                        // URL instead of the URL passed to uploadFiles.
                        uploadURL = Constants.buildFeedUrl(activity, R.string
                                .group_message_photos_create_feed)

                        val createMessageResponse =
                                gson.fromJson(jsonElement.toString(), CreateMessageResponse::class.java)
                        // A null msid becomes "". That no longer equals "0", so the lookup never
                        // runs again, and no msid is added.
                        messageId = createMessageResponse.msid
                                ?: ""

                    }

                    // params is the caller's map and is reused for every file, so once msid is set
                    // it goes with all the remaining files.
                    if (messageId.length > 0) {
                        params["msid"] = messageId
                    }

                }
            }

            val call = uploadInterface.uploadFile(uploadURL, params, filePart)
            call.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    // A successful reply with a null body leaves the slot null and clears
                    // jsonElement, so the next file skips the message id lookup.
                    val serverResponded = response.isSuccessful
                    if (serverResponded) {
                        jsonElement = response.body()
                        if (jsonElement != null) {
                            responses[index] = jsonElement.toString()
                        }
                    } else {
                        // A non-success status is recorded as "", and the batch still goes on to
                        // the next file.
                        responses[index] = ""
                    }
                    // The JPEG copy is deleted once its request has an answer, whatever the
                    // outcome.
                    tempFileToDelete?.delete()
                    uploadNext()
                }

                // A network failure ends the batch: the remaining files are not sent and onFinish
                // is not called.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    tempFileToDelete?.delete()
                    fileUploaderCallback!!.onError()
                }
            })
        }
    }

    interface FileUploaderCallback {
        fun onError()
        fun onFinish(responses: Array<String?>)
        fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int)
    }

    /**
     * Streams the file in DEFAULT_BUFFER_SIZE chunks, and posts a progress update to the main
     * thread for each chunk.
     */
    inner class PRRequestBody(private val mFile: File) : RequestBody() {

        override fun contentType(): MediaType? {
            // Declared from the file's extension, or as generic binary data when it is unknown.
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(mFile.extension.lowercase(Locale.ROOT))
            return (mimeType ?: "application/octet-stream").toMediaTypeOrNull()
        }

        @Throws(IOException::class)
        override fun contentLength(): Long {
            return mFile.length()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val fileLength = mFile.length()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var uploaded: Long = 0

            mFile.inputStream().use { fi ->
                var read: Int
                val handler = Handler(Looper.getMainLooper())
                while (true) {
                    read = fi.read(buffer)

                    if (read == -1) {
                        break
                    }
                    // Posted before the chunk is counted, so each update reports the bytes sent
                    // before it. A 5000-byte file posts 0, 2048 and 4096, which are 0, 40 and 81
                    // percent.
                    handler.post(ProgressUpdater(uploaded, fileLength))

                    uploaded += read.toLong()

                    sink.write(buffer, 0, read)

                }
            }
        }

    }

    /**
     * Runs on the main looper and reads totalFileUploaded and uploadIndex when it runs, not when
     * it was posted.
     */
    private inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) : Runnable {

        override fun run() {
            val percentCurrent = (mUploaded * 100 / mTotal).toInt()
            // With 10000 of 20000 batch bytes already done and 4096 sent of the current file, this
            // gives 14096 * 100 / 20000 = 70.
            val percentTotal =
                    ((totalFileUploaded + mUploaded) * 100 / totalFileLength).toInt()
            val callback = this@MultiPart.fileUploaderCallback
            if (callback != null) {
                callback.onProgressUpdate(
                        percentCurrent,
                        percentTotal,
                        uploadIndex + 1
                )
            }
        }

    }

}
