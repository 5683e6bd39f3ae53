/*
 * The REQUEST extra is read only on a first start; a recreated activity launches nothing and waits
 * for the earlier request's result to reach onActivityResult. A picked or recorded Uri goes to the
 * trimmer view, and from then on the trimmer's listener callbacks set the result and close the
 * activity. Closing early without setResult, as on a refused permission or a missing app, leaves
 * the caller with RESULT_CANCELED, the default result.
 */
package com.mirivex.groupchat.ui.activities.video

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.quadetra.VideoTrimmerView
import com.quadetra.databinding.ActivityVideoTrimmerBinding
import com.zalledor.app.R

/**
 * Gets a video from the camera (extra REQUEST 602) or the library (601), lets the user trim it and
 * returns RESULT_OK with the trimmed copy as a file:// Uri in data. Backing out at any step
 * returns RESULT_CANCELED.
 */
class VideoUploaderActivity : BaseActivity(), VideoTrimmerView.OnTrimVideoListener {

    private lateinit var binding: ActivityVideoTrimmerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoTrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.videoFrameTimeLine.setOnTrimVideoListener(this)
        if (savedInstanceState == null) {
            // Any REQUEST value other than 602, or no extra at all, opens the library.
            if (intent.getIntExtra("REQUEST", LIBRARY) == CAMERA) captureVideo() else pickVideo()
        }
    }

    private fun pickVideo() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startForVideo(intent, LIBRARY)
    }

    private fun captureVideo() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without starting the camera; once the permission is granted,
            // onRequestPermissionsResult calls captureVideo again, which then passes this check.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CAMERA)
            return
        }
        startForVideo(Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAMERA)
    }

    private fun startForVideo(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app found to get a video.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureVideo()
            } else {
                Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left to the base class.
        if (requestCode != LIBRARY && requestCode != CAMERA) return
        val video = data?.data
        // A null Uri counts as a cancel even with RESULT_OK, so the trimmer is given only a real
        // video.
        if (resultCode == RESULT_OK && video != null) {
            binding.videoFrameTimeLine.setVideoURI(video)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onTrimFinished(result: Uri) {
        setResult(RESULT_OK, Intent().setData(result))
        finish()
    }

    override fun onTrimCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * On an error the activity stays open with the trimmer shown; only a finished or cancelled
     * trim ends it.
     */
    override fun onTrimError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * These values serve both as request codes and as values of the REQUEST extra.
     */
    companion object {
        private const val LIBRARY = 601
        private const val CAMERA = 602
    }
}
