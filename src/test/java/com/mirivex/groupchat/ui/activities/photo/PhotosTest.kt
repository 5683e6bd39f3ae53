package com.mirivex.groupchat.ui.activities.photo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.photo.fragments.PhotosTabFragment
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.io.ByteArrayOutputStream
import java.io.File

/** Photos tab: browse, camera and gallery uploads, the full-screen pager's delete, a leader's review (P1, P2, P5, P7). */
@RunWith(AppTestRunner::class)
class PhotosTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()




    @Test
    fun uploaderDeletesAPhotoFromThePager() {
        postPhoto("201", "102", approved = true)
        postPhoto("201", "103", approved = true)
        val tab = openPhotos("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val grid = photoGrid(tab)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 2 })
        layout(tab)
        // Newest first: Ada's own photo, then Omar's, which she may not delete.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pager = host.follow() as PhotoViewPagerActivity
        assertEquals(View.GONE, pager.findViewById<View>(R.id.iv_delete).visibility)
        pager.finish()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val own = host.follow() as PhotoViewPagerActivity
        // Sharing hands a local copy of the photo to the device's share sheet.
        own.findViewById<View>(R.id.common_topbar_sharebutton).performClick()
        chooseItem("Share")
        var sheet: Intent? = null
        assertTrue(host.waitFor { sheet = shadowOf(host.app).nextStartedActivity; sheet != null })
        val share = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        host.app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { assertTrue(it.readBytes().isNotEmpty()) }
        own.findViewById<View>(R.id.iv_delete).performClick()
        host.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_remove_photo).performClick()
        assertTrue(host.waitFor { own.isFinishing })
        assertEquals(listOf("102"), store.photos.map { it.uid })
        assertEquals(1, GroupDB.getInstance().getPhotos("201").size)
    }

    @Test
    fun memberSeesOnlyApprovedPhotosAndAClosedGroupTakesNoUploads() {
        postPhoto("201", "102", approved = true)
        postPhoto("201", "102", approved = false)
        synchronized(store) { store.group("201").closed = true }
        val tab = openPhotos("ada.kim@example.com", "ada-pass-103", "Chess Club")
        assertTrue(host.waitFor { photoGrid(tab).adapter?.itemCount == 1 })
        assertEquals(View.GONE, tab.findViewById<View>(R.id.layout_photo_approval).visibility)
        tab.findViewById<View>(R.id.iv_add_photo).performClick()
        host.idle()
        assertEquals("This group is closed.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(null, shadowOf(tab).nextStartedActivity)
    }

    // ---- host's part ----------------------------------------------------------------------------

    /** The device's media store: the images a gallery app would list. */
    class Gallery : ContentProvider() {
        companion object { var paths = listOf<String>() }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)).apply {
                paths.forEachIndexed { k, path -> addRow(arrayOf<Any>(path, k + 1)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
    }.toByteArray()

    /** A photo message posted by uid, as another member's upload leaves it on the server. */
    private fun postPhoto(gid: String, uid: String, approved: Boolean): Store.Photo = synchronized(store) {
        val m = Store.Message().apply { id = store.newId(); this.gid = gid; this.uid = uid; type = "photo"; text = ""; createdOn = store.now(); modifiedOn = createdOn }
        store.messages.add(m)
        val file = store.keepFile("p${m.id}.jpg", "image/jpeg", jpeg())
        Store.Photo().apply {
            id = store.newId(); this.gid = gid; this.uid = uid; messageId = m.id; this.approved = approved
            url = host.server.baseUrl() + "files/" + file.id + "/" + file.name; createdOn = store.now(); modifiedOn = createdOn
            store.photos.add(this)
        }
    }

    private fun openPhotos(email: String, password: String, group: String) = FilesTest.openPhotos(host, email, password, group)

    private fun photoGrid(tabs: Activity): RecyclerView =
        FilesTest.tab<PhotosTabFragment>(tabs).requireView().findViewById(R.id.recycler_view)

    private fun chooseItem(label: String) = FilesTest.chooseItem(host, label)

    private fun layout(activity: Activity) = FilesTest.layout(activity)

    private fun answer(activity: Activity, resultCode: Int, data: Intent?, work: (Intent) -> Unit) =
        FilesTest.answer(host, activity, resultCode, data, work)
}
