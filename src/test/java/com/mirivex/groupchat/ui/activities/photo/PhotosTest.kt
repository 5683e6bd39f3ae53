/*
 * Tests the photos tab and the screens around it: the grid of approved photos, a leader's review
 * of pending ones, camera and gallery uploads, images picked for a new message, the pager's share
 * and delete, and saving a member's photo. Each test seeds the server store with postPhoto or
 * keepFile, opens screens through FilesTest's companion helpers, and answers the app's requests
 * for a result with answer. Gallery is registered as the MediaStore provider, so the image picker
 * lists exactly the files named in Gallery.paths. Checks cover the server store, the app's local
 * GroupDB, and the toasts, dialogs and started intents.
 */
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
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.member.openMembers
import com.mirivex.groupchat.ui.activities.member.row
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity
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
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File

/** Photos tab: browse, camera and gallery uploads, the pager's share and delete, a leader's review, gallery picks
 * for a message, a member photo's preview and save. */
@RunWith(AppTestRunner::class)
class PhotosTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    @Test
    fun photosTabShowsTheGroupsApprovedPhotos() {
        // One approved photo and one awaiting approval, from different uploaders.
        postPhoto("201", "102", approved = true)
        postPhoto("201", "103", approved = false)
        val tab = openPhotos("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val grid = photoGrid(tab)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 1 })
        // The app's local database also keeps only the approved photo.
        assertEquals(1, GroupDB.getInstance().getPhotos("201").size)
        // The leader sees the photo waiting for approval announced, and reviews it.
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.layout_photo_approval).visibility)
        assertEquals("1", tab.findViewById<TextView>(R.id.tv_unapproved_count).text.toString())
        tab.findViewById<View>(R.id.tv_review).performClick()
        val review = host.follow() as PendingPhotosActivity
        val rows = review.findViewById<ViewGroup>(R.id.layout_photos_list)
        assertTrue(host.waitFor { rows.childCount == 1 })
        rows.getChildAt(0).findViewById<View>(R.id.iv_approve).performClick()
        assertTrue(host.waitFor { store.photos.all { it.approved } })
        // None is left waiting: the review closes.
        assertTrue(host.waitFor { review.isFinishing })
    }

    @Test
    fun reviewIsOfferedWithNoPhotoApprovedYetAndRefusedOnceNoLongerLeader() {
        postPhoto("201", "103", approved = false)
        val tab = openPhotos("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val banner = tab.findViewById<View>(R.id.layout_photo_approval)
        // Waits for the banner itself, because no approved photo fills the grid to wait on.
        assertTrue(host.waitFor { banner.visibility == View.VISIBLE })
        tab.findViewById<View>(R.id.tv_review).performClick()
        val review = host.follow() as PendingPhotosActivity
        val rows = review.findViewById<ViewGroup>(R.id.layout_photos_list)
        assertTrue(host.waitFor { rows.childCount == 1 })
        synchronized(store) { store.member("201", "101")!!.role = "Member" } // another leader demotes her meanwhile
        rows.getChildAt(0).findViewById<View>(R.id.iv_approve).performClick()
        assertTrue(host.waitFor {
            // The server refuses the approval, and the review shows the reason in a snackbar.
            review.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Only the leaders can approve photos."
        })
        assertTrue(store.photos.none { it.approved })
    }

    @Test
    fun cameraPhotoIsUploadedAndShown() {
        // The permission and the camera feature are granted so that the app offers Take Photo and
        // starts the camera.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(host.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val tab = openPhotos("ada.kim@example.com", "ada-pass-103", "Chess Club")
        tab.findViewById<View>(R.id.iv_add_photo).performClick()
        chooseItem("Take Photo")
        // The host's camera writes the picture where the app asked.
        answer(tab, Activity.RESULT_OK, null) { request ->
            val out = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            host.app.contentResolver.openOutputStream(out)!!.use { it.write(jpeg()) }
        }
        assertTrue(host.waitFor(20_000) { store.photos.size == 1 })
        val photo = store.photos[0]
        // Stored under uid 103, the signed-in member, with a message of type photo.
        assertEquals("103", photo.uid)
        assertEquals("photo", store.message(photo.messageId).type)
        assertTrue(host.waitFor { photoGrid(tab).adapter?.itemCount == 1 })
        assertEquals("Photo added successfully.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryPhotosUploadAsOneMessageAwaitingApproval() {
        // With auto approval off, uploads wait for a leader.
        store.group("201").flags["IsPhotoAutoApprovalOn"] = "0"
        val files = (1..2).map { File(host.app.cacheDir, "gallery$it.jpg").apply { writeBytes(jpeg()) } }
        // Set before the provider is registered; Gallery reads paths on every query.
        Gallery.paths = files.map { it.path }
        // Registers Gallery under MediaStore.AUTHORITY, so the app's image queries reach it.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val tab = openPhotos("omar.reyes@example.com", "omar-pass-102", "Chess Club")
        tab.findViewById<View>(R.id.iv_add_photo).performClick()
        chooseItem("Choose from Library")
        val picker = host.follow() as MultipleImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.rv_data)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 2 })
        layout(picker)
        // Taps each of the two images to select it; the grid must be laid out for its holders to
        // exist.
        for (k in 0..1) grid.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<View>(R.id.layout_image_item).performClick()
        // With the server out of reach the upload fails and says so; the user sends again.
        host.server.stop()
        picker.findViewById<View>(R.id.btn_upload).performClick()
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "Unable to upload photo, please try later." })
        // The server comes back on its default port, and the same selection is sent again.
        host.server.listen(StubServer.DEFAULT_PORT)
        picker.findViewById<View>(R.id.btn_upload).performClick()
        assertTrue(host.waitFor(20_000) { picker.isFinishing })
        assertEquals(2, store.photos.size)
        // Both photos belong to one message, and neither is approved yet.
        assertEquals(1, store.photos.map { it.messageId }.distinct().size)
        assertTrue(store.photos.none { it.approved })
        assertEquals("Thanks! Your Photo has been submitted for approval.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryImagesPickedForANewMessageAreAttachedNotUploaded() {
        val files = (1..2).map { File(host.app.cacheDir, "pick$it.jpg").apply { writeBytes(jpeg()) } }
        Gallery.paths = files.map { it.path }
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.click(R.id.iv_group_compose)
        val compose = host.follow() as NewMessageActivity
        answer(compose, Activity.RESULT_CANCELED, null) {} // the user leaves the group choice for later
        compose.findViewById<View>(R.id.iv_camera).performClick()
        chooseItem("Choose from Library")
        // The picker's request is kept because its result is delivered back by hand below.
        val request = shadowOf(compose).nextStartedActivityForResult.intent
        val picker = host.follow() as MultipleImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.rv_data)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 2 })
        layout(picker)
        for (k in 0..1) grid.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<View>(R.id.layout_image_item).performClick()
        picker.findViewById<View>(R.id.btn_upload).performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker)
        // The picked paths arrive under "images" in the reverse of the order the files were
        // written.
        assertEquals(files.reversed().map { it.path }, result.resultIntent.getStringArrayListExtra("images"))
        shadowOf(compose).receiveResult(request, result.resultCode, result.resultIntent)
        host.idle()
        // Two picks show in the two-image layout, and nothing is uploaded before sending.
        assertTrue(compose.findViewById<View>(R.id.layout_two_images).isShown)
        assertTrue(compose.findViewById<View>(R.id.image_2).isShown)
        assertTrue(store.photos.isEmpty())
        // Sent, they go up one at a time, and only the last is marked as the last photo.
        compose.findViewById<View>(R.id.tv_send).performClick()
        // The server's access-log entries for either upload call; one entry per photo is expected.
        val uploads = { host.server.accessLog.filter { "message_create" in it || "message_photos_create" in it } }
        assertTrue(host.waitFor { uploads().size == 2 })
        // Takes the first "islph=" digit of each entry, in log order.
        assertEquals(listOf("islph=0", "islph=1"), uploads().map { Regex("islph=\\d").find(it)!!.value })
    }

    @Test
    fun memberPhotoOpensFullScreenAndIsSaved() {
        val file = synchronized(store) { store.keepFile("omar.jpg", "image/jpeg", jpeg()) }
        // The file's address on the server, of the form files/<id>/<name>.
        val url = host.server.baseUrl() + "files/" + file.id + "/" + file.name
        // Makes the stored file uid 102's photo, shown as the avatar in the members list.
        synchronized(store) { store.user("102").photo = url }
        val members = host.openMembers("ada.kim@example.com", "ada-pass-103", "Chess Club")
        members.row("Omar Reyes").findViewById<View>(R.id.iv_avatar).performClick()
        val preview = host.follow() as ImagePreviewActivity
        // The preview receives the photo's URL under the extra "image".
        assertEquals(url, preview.intent.getStringExtra("image"))
        preview.findViewById<View>(R.id.common_topbar_sharebutton).performClick()
        chooseItem("Save to Gallery")
        // The app's album in the public Pictures folder, named by the app_name string.
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), host.app.getString(R.string.app_name))
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "Image Saved to Gallery" })
        assertTrue(album.listFiles()!!.single().length() > 0)
    }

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
        // The delete icon is hidden on another member's photo.
        assertEquals(View.GONE, pager.findViewById<View>(R.id.iv_delete).visibility)
        // Closed so the next tap opens a fresh pager.
        pager.finish()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val own = host.follow() as PhotoViewPagerActivity
        // Sharing hands a local copy of the photo to the device's share sheet.
        own.findViewById<View>(R.id.common_topbar_sharebutton).performClick()
        chooseItem("Share")
        var sheet: Intent? = null
        // nextStartedActivity removes what it returns, so the poll that finds the intent stores it
        // in sheet.
        assertTrue(host.waitFor { sheet = shadowOf(host.app).nextStartedActivity; sheet != null })
        // The started intent is a chooser; the ACTION_SEND it wraps is under EXTRA_INTENT.
        val share = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream must open through the content resolver and hold bytes.
        host.app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { assertTrue(it.readBytes().isNotEmpty()) }
        own.findViewById<View>(R.id.iv_delete).performClick()
        host.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_remove_photo).performClick()
        assertTrue(host.waitFor { own.isFinishing })
        // Only uid 102's photo is left on the server, and one remains in the local database.
        assertEquals(listOf("102"), store.photos.map { it.uid })
        assertEquals(1, GroupDB.getInstance().getPhotos("201").size)
    }

    @Test
    fun memberSeesOnlyApprovedPhotosAndAClosedGroupTakesNoUploads() {
        postPhoto("201", "102", approved = true)
        // One approved and one pending photo by uid 102; the group is closed before sign-in.
        postPhoto("201", "102", approved = false)
        synchronized(store) { store.group("201").closed = true }
        val tab = openPhotos("ada.kim@example.com", "ada-pass-103", "Chess Club")
        assertTrue(host.waitFor { photoGrid(tab).adapter?.itemCount == 1 })
        // A member gets no approval banner.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.layout_photo_approval).visibility)
        tab.findViewById<View>(R.id.iv_add_photo).performClick()
        host.idle()
        assertEquals("This group is closed.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Nothing was started from the tab; the dialog took the place of the upload choice.
        assertEquals(null, shadowOf(tab).nextStartedActivity)
    }

    // ---- host's part ----------------------------------------------------------------------------

    /** The device's media store: the images a gallery app would list. */
    class Gallery : ContentProvider() {
        /**
         * Kept in the companion so that the provider instance Robolectric creates reads the paths
         * the test set.
         */
        companion object { var paths = listOf<String>() }
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort and returns one row per path, with _ID
         * counting from 1: two paths give ids 1 and 2.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)).apply {
                paths.forEachIndexed { k, path -> addRow(arrayOf<Any>(path, k + 1)) }
            }
        /**
         * Read only: no type, and inserts, deletes and updates change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * An 8 x 8 bitmap compressed to JPEG at quality 80, so uploads and decoders get real image
     * bytes.
     */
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

    /**
     * Delegates to FilesTest's companion with this test's host.
     */
    private fun openPhotos(email: String, password: String, group: String) = FilesTest.openPhotos(host, email, password, group)
    /** More than five images picked for a message show in the five-image grid. */
    @Test
    fun sixImagesPickedForANewMessageShowInTheFiveImageGrid() {
        // An ArrayList because putStringArrayListExtra takes one; six real JPEG files in the cache
        // directory.
        val paths = ArrayList((1..6).map { File(host.app.cacheDir, "six$it.jpg").apply { writeBytes(jpeg()) }.path })
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.click(R.id.iv_group_compose)
        val compose = host.follow() as NewMessageActivity
        answer(compose, Activity.RESULT_CANCELED, null) {}
        compose.findViewById<View>(R.id.iv_camera).performClick()
        chooseItem("Choose from Library")
        val request = shadowOf(compose).nextStartedActivityForResult.intent
        // No picker screen runs: the result it would give, six paths under both "images" and
        // "images_path", goes straight to the composer.
        shadowOf(compose).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("images", paths).putStringArrayListExtra("images_path", paths))
        host.idle()
        // Six picks use the five-image grid layout.
        assertTrue(compose.findViewById<View>(R.id.layout_five_images).isShown)
    }

    /**
     * The photos page's grid, reached through PhotosFragment's children.
     */
    private fun photoGrid(tabs: Activity): RecyclerView =
        FilesTest.tab<PhotosTabFragment>(tabs).requireView().findViewById(R.id.recycler_view)

    private fun chooseItem(label: String) = FilesTest.chooseItem(host, label)

    private fun layout(activity: Activity) = FilesTest.layout(activity)

    private fun answer(activity: Activity, resultCode: Int, data: Intent?, work: (Intent) -> Unit) =
        FilesTest.answer(host, activity, resultCode, data, work)
}
