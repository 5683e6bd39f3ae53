/*
 * Tests the Files page of the photos tab; its companion holds the navigation and dialog helpers
 * that PhotosTest also calls. An upload starts from the add icon and a list dialog. answer then
 * replies to the picker request the app started for a result with a file Uri, and the test waits
 * for the server's store to show a message carrying the attachment. openFiles builds on
 * openPhotos, which signs in, opens the group's row and switches to the photos tab; tab and
 * filesGrid reach pages through PhotosFragment's child fragments.
 */
package com.mirivex.groupchat.ui.activities.photo

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.photo.fragments.FilesTabFragment
import com.mirivex.groupchat.ui.fragments.PhotosFragment
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/** Files tab: a file uploaded as a message attachment is listed, opens in the viewer and is saved; the size limit. */
@RunWith(AppTestRunner::class)
class FilesTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun uploadedFileIsListedAndOpens() {
        val tabs = openFiles(host, "lena.hart@example.com", "lena-pass-101", "Chess Club")
        tabs.findViewById<View>(R.id.iv_add_files).performClick()
        chooseItem(host, "Upload a File")
        // The host's document picker hands over the file the user chose.
        val doc = File(host.app.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4 agenda") }
        answer(host, tabs, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        val store = host.server.store
        // Waits up to 20_000, longer than the other waits, since the upload must reach the server.
        assertTrue(host.waitFor(20_000) { store.messages.any { it.attachments.isNotEmpty() } })
        val message = store.messages.first { it.attachments.isNotEmpty() }
        assertEquals("file", message.type)
        // The stored attachment is a URL that ends in the uploaded file's name.
        assertTrue(message.attachments[0].endsWith("agenda.pdf"))
        val grid = filesGrid(tabs)
        assertTrue(host.waitFor { grid.adapter?.itemCount == 1 })
        // findViewHolderForAdapterPosition finds no holder for a row the grid has not laid out.
        layout(tabs)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = host.follow() as ImageViewPagerActivity
        // A file that is no video opens in the device's viewer for its type.
        shadowOf(host.app.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, true)
        layout(viewer)
        viewer.findViewById<View>(R.id.iv_play_video).performClick()
        // Tapping the viewer starts an ACTION_VIEW whose data is the attachment's URL.
        val view = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(message.attachments[0], view.dataString)
        // Saving hands the file to the device's download manager, bound for Documents.
        viewer.findViewById<View>(R.id.common_topbar_sharebutton).performClick()
        chooseItem(host, "Save to Gallery")
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "File downloaded" })
        val downloads = shadowOf(host.app.getSystemService(DownloadManager::class.java))
        // The newest request handed to the download manager.
        val saved = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals(message.attachments[0], saved.uri.toString())
        assertTrue(saved.destination.path!!.contains("/Documents/"))
    }

    @Test
    fun fileOverThePostSizeLimitIsRefused() {
        val tabs = openFiles(host, "ada.kim@example.com", "ada-pass-103", "Chess Club")
        tabs.findViewById<View>(R.id.iv_add_files).performClick()
        chooseItem(host, "Upload a File")
        val doc = File(host.app.cacheDir, "scans.pdf")
        // setLength makes a 21 MB file without writing its bytes, 1 MB over the 20MB limit that
        // the dialog names.
        RandomAccessFile(doc, "rw").use { it.setLength(21L * 1024 * 1024) }
        answer(host, tabs, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        assertEquals("Files larger than 20MB are not supported",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(host.server.store.messages.none { it.attachments.isNotEmpty() })
        // Nothing was copied into the app's own Downloads folder either.
        assertFalse(File(tabs.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "scans.pdf").exists())
    }

    companion object {
        /**
         * Lays out at 1080 x 1920 so that lists and grids create their visible rows and view
         * holders.
         */
        fun layout(activity: Activity) {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }

        /**
         * Collects every view with the id group_item in tree order, without looking inside a
         * match.
         */
        private fun rows(v: View): List<View> = when {
            v.id == R.id.group_item -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** Signs in, opens the named group from the group list, then its photos tab. */
        fun openPhotos(host: AppHost, email: String, password: String, group: String): Activity {
            host.signIn(email, password)
            val list = host.current!!
            layout(list)
            // Throws NoSuchElementException when no group row shows that title.
            rows(list.window.decorView).first { it.findViewById<TextView>(R.id.groupchat_row_title)?.text == group }.performClick()
            val tabs = host.follow()!!
            tabs.findViewById<View>(R.id.iv_media).performClick()
            host.waitFor { photos(tabs) != null }
            return tabs
        }

        /** The photos tab's files page. */
        fun openFiles(host: AppHost, email: String, password: String, group: String): Activity {
            val tabs = openPhotos(host, email, password, group)
            tabs.findViewById<View>(R.id.radio_files).performClick()
            // The files page is ready once a FilesTabFragment among PhotosFragment's children is
            // resumed.
            host.waitFor { photos(tabs)!!.childFragmentManager.fragments.any { it is FilesTabFragment && it.isResumed } }
            return tabs
        }

        private fun photos(tabs: Activity) =
            (tabs as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is PhotosFragment }

        /**
         * reified lets the is T test run at runtime; first throws if PhotosFragment or the page is
         * absent.
         */
        inline fun <reified T : Fragment> tab(tabs: Activity): T =
            (tabs as FragmentActivity).supportFragmentManager.fragments.first { it is PhotosFragment }
                .childFragmentManager.fragments.first { it is T } as T

        fun filesGrid(tabs: Activity): RecyclerView = tab<FilesTabFragment>(tabs).requireView().findViewById(R.id.recycler_view)

        /** Taps an entry of the list dialog on screen. */
        fun chooseItem(host: AppHost, label: String) {
            host.idle()
            // The first ListView in the latest dialog, found depth first.
            val list = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
            // Entries are matched by toString, so label must equal the displayed item exactly.
            val k = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
            // The adapter builds a row view for the click, as the list would pass its own row.
            list.performItemClick(list.adapter.getView(k, null, list), k, k.toLong())
            host.idle()
        }

        private fun findList(v: View): ListView? = when (v) {
            is ListView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
            else -> null
        }

        /** Answers the activity the app started for a result, as the host's app would. */
        fun answer(host: AppHost, activity: Activity, resultCode: Int, data: Intent?, work: (Intent) -> Unit = {}) {
            // The intent the screen started for a result; the call throws if there is none.
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            // Drops the matching start from the application's queue, so a later
            // nextStartedActivity returns only starts that come after it.
            shadowOf(host.app).nextStartedActivity
            // work runs before the result arrives, for example to write the file a camera would.
            work(request)
            shadowOf(activity).receiveResult(request, resultCode, data)
            host.idle()
        }
    }
}
