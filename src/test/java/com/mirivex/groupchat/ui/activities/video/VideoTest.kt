/*
 * Both tests follow the same path: the FilesTest helpers sign in and open the group's files tab,
 * and an add-files menu item starts VideoUploaderActivity for a result. The test gives the content
 * resolver bytes for a content Uri, hands that Uri to the trimmer with answer, and taps upload.
 * When the trimmer finishes, the test passes its result back to the tabs activity by hand. Then it
 * polls the server store until a message with an .mp4 attachment appears. The library test then
 * opens that attachment from the files grid and follows it into the viewer and player.
 */
package com.mirivex.groupchat.ui.activities.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.photo.FilesTest.Companion.answer
import com.mirivex.groupchat.ui.activities.photo.FilesTest.Companion.chooseItem
import com.mirivex.groupchat.ui.activities.photo.FilesTest.Companion.filesGrid
import com.mirivex.groupchat.ui.activities.photo.FilesTest.Companion.layout
import com.mirivex.groupchat.ui.activities.photo.FilesTest.Companion.openFiles
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** A video from the library or the camera is trimmed, compressed and posted; it plays from the files tab. */
@RunWith(AppTestRunner::class)
class VideoTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun libraryVideoIsPostedAndPlays() {
        val tabs = openFiles(host, "lena.hart@example.com", "lena-pass-101", "Chess Club")
        tabs.findViewById<View>(R.id.iv_add_files).performClick()
        chooseItem(host, "Upload Video from Library")
        // This request intent is kept so that the tabs activity can later be given the trimmer's
        // result under the request it made.
        val request = shadowOf(tabs).nextStartedActivityForResult.intent
        val trimmer = host.follow() as VideoUploaderActivity
        // The host's gallery hands over the chosen video as a content Uri.
        val clip = Uri.parse("content://media/external/video/media/7")
        // Gives the Uri 4096 bytes to read, counting up from 0 and wrapping at the byte range, so
        // the trimmer has a stream when it opens the clip.
        shadowOf(host.app.contentResolver).registerInputStream(clip, ByteArrayInputStream(ByteArray(4096) { it.toByte() }))
        answer(host, trimmer, Activity.RESULT_OK, Intent().setData(clip))
        // The upload button's id comes from the com.quadetra R class, not from the app's R class.
        trimmer.findViewById<View>(com.quadetra.R.id.btUpload).performClick()
        assertTrue(host.waitFor { trimmer.isFinishing })
        val result = shadowOf(trimmer)
        // Robolectric does not deliver the trimmer's result to the tabs activity, so its
        // resultCode and resultIntent are passed along with the original request.
        shadowOf(tabs).receiveResult(request, result.resultCode, result.resultIntent)
        val store = host.server.store
        // Waits up to 20 seconds, not the default, for any stored message to carry an attachment.
        assertTrue(host.waitFor(20_000) { store.messages.any { it.attachments.isNotEmpty() } })
        val url = store.messages.first { it.attachments.isNotEmpty() }.attachments[0]
        assertTrue(url.endsWith(".mp4"))
        val grid = filesGrid(tabs)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 1 })
        // The grid is laid out first because findViewHolderForAdapterPosition only finds rows that
        // have been laid out; otherwise the !! on the next line would throw.
        layout(tabs)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = host.follow() as ImageViewPagerActivity
        layout(viewer)
        viewer.findViewById<View>(R.id.iv_play_video).performClick()
        val player = host.follow() as VideoViewActivity
        // The player must receive the exact URL that the server stored for the attachment.
        assertEquals(url, player.intent.getStringExtra("videourl"))
    }

    @Test
    fun cameraVideoIsCapturedOnceTheCameraIsAllowed() {
        val tabs = openFiles(host, "lena.hart@example.com", "lena-pass-101", "Chess Club")
        tabs.findViewById<View>(R.id.iv_add_files).performClick()
        chooseItem(host, "Capture Video from Camera")
        val request = shadowOf(tabs).nextStartedActivityForResult.intent
        val trimmer = host.follow() as VideoUploaderActivity
        // The host asks the user for the camera, who allows it.
        val ask = shadowOf(trimmer).lastRequestedPermission
        // The trimmer must ask for the camera permission and nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric shows no permission dialog, so the grant is recorded on the app and the
        // trimmer's callback is called directly with the same request code.
        trimmer.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The host's camera records a clip.
        val clip = Uri.parse("content://media/external/video/media/8")
        shadowOf(host.app.contentResolver).registerInputStream(clip, ByteArrayInputStream(ByteArray(4096) { it.toByte() }))
        // The block checks that the intent the trimmer started is a video-capture request.
        answer(host, trimmer, Activity.RESULT_OK, Intent().setData(clip)) { assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, it.action) }
        trimmer.findViewById<View>(com.quadetra.R.id.btUpload).performClick()
        assertTrue(host.waitFor { trimmer.isFinishing })
        shadowOf(tabs).receiveResult(request, shadowOf(trimmer).resultCode, shadowOf(trimmer).resultIntent)
        val store = host.server.store
        // Here the posted message must also belong to uid 101, the signed-in user.
        assertTrue(host.waitFor(20_000) { store.messages.any { m -> m.uid == "101" && m.attachments.any { it.endsWith(".mp4") } } })
    }
}
