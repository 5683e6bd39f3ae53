/*
 * Drives the group settings screens through the app under Robolectric and checks both what the
 * screens show and what the host's server store now holds. Each test starts with openSettings,
 * which signs in, opens a group row and then the settings icon, and waits until the server's
 * config has reached the screen. Child screens such as pickers, crop screens and the
 * administrators list are then worked directly. Their results are carried back to the screen that
 * started them by returnResult. The text and row finders walk the visible view tree, so content is
 * located by what it says rather than by position.
 */
package com.mirivex.groupchat.ui.activities.setting

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.content.Intent
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.ui.activities.group.GroupListTest
import java.io.File
import java.io.FileOutputStream
import android.widget.TextView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListTest.Companion.row
import com.mirivex.groupchat.ui.activities.member.until
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Group settings as a leader and as a member, reached from the group's tabs. */
@RunWith(AppTestRunner::class)
class GroupSettingsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * host and its own server store.
     */
    private val host = AppHost()
    /**
     * A getter rather than a stored value, so each use reads host.server.store from the host at
     * that moment.
     */
    private val store get() = host.server.store

    /**
     * JUnit runs this after every test, failed ones included, so the host is always torn down.
     */
    @After
    fun close() = host.close()

    /** Signs in, opens [group] from the list and its settings from the tabs. */
    private fun openSettings(email: String, password: String, group: String): Pair<Activity, Activity> {
        // The !! makes the test fail at once if sign-in yields no screen.
        val list = host.signIn(email, password)!!
        // The list fills from the server asynchronously, so the row is waited for before it is
        // clicked.
        assertTrue(host.waitFor { row(list, group) != null })
        row(list, group)!!.performClick()
        // The row click started the group's tabs screen; follow hands it over so its settings icon
        // can be clicked.
        val tabs = host.follow()!!
        val settings = host.click(R.id.iv_settings)!!
        // Loaded once the server's config is shown (a leader's screen shows the name, a member's the push flag).
        assertTrue(host.waitFor {
            // && binds tighter than ||, so this reads as either the name field shows the group, or
            // the push switch is on and the screen is the member variant.
            settings.findViewById<TextView>(R.id.tv_name)?.text.toString() == group ||
                settings.findViewById<CompoundButton>(R.id.chk_push_notification)?.isChecked == true && settings is GroupMemberSettingsActivity
        })
        // The tabs screen is returned too, so a test can hand the settings result back to it.
        return tabs to settings
    }

    /** Hands a finished child's result to the screen that started it, as Android does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // The child's shadow holds the result code and data it set before finishing.
        val s = shadowOf(child)
        // The child's own intent serves as the request that started it, which receiveResult
        // matches against.
        shadowOf(parent).receiveResult(child.intent, s.resultCode, s.resultIntent)
        // Idling lets work queued by onActivityResult run before the next assertion.
        host.idle()
    }

    private fun confirm() {
        // Confirms the latest dialog by clicking its positive button through GroupListTest's
        // helper.
        GroupListTest.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun leaderRenamesTheGroupAndTheTabsShowIt() {
        // Chess Club is group 201 in the store, which the later store checks read.
        val (tabs, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.type(R.id.tv_name, "Chess Society")
        // The top bar's right-hand text acts as the save action here.
        host.click(R.id.common_topbar_righttext)
        // The screen finishes only after the save goes through, so waiting for it also waits for
        // the server.
        assertTrue(host.waitFor { settings.isFinishing })
        assertEquals("Chess Society", store.group("201").name)
        // The tabs take the new name from the settings result, so it must be delivered before the
        // title is checked.
        returnResult(tabs, settings)
        assertTrue(tabs.findViewById<TextView>(R.id.tv_name).text.toString() == "Chess Society")
    }

    @Test
    fun newGroupCodeIsCheckedOnTheScreenThenByTheServer() {
        // Giving group 202 this code makes the same code unavailable to group 201 later in the
        // test.
        store.group("202").code = "robotics-26"
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // Under 8 characters: the code rules pop up and nothing is sent.
        host.type(R.id.et_group_code, "chess")
        host.click(R.id.common_topbar_righttext)
        // Popup windows are tracked on the application's shadow, so the check reads the latest one
        // there.
        assertTrue(host.waitFor { shadowOf(host.app).latestPopupWindow?.isShowing == true })
        // Dismissing the rules popup lets the next edit and save reach the screen.
        shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_alert_ok).performClick()
        // Another group's code: the server refuses it and the screen stays.
        host.type(R.id.et_group_code, "robotics-26")
        host.click(R.id.common_topbar_righttext)
        assertTrue(host.waitFor { texts(settings).any { it.contains("already taken") } })
        // Group 201 still has its old code, which shows that the refused code was not stored.
        assertEquals("chessclub", store.group("201").code)
        assertTrue(!settings.isFinishing)
    }

    @Test
    fun leaderSetsGroupTypeAndPhotoApproval() {
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // The group type picker opens as its own screen, and its choice comes back as a result.
        val picker = host.click(R.id.layout_group_type)!!
        host.click(R.id.tv_group_type_protected)
        // Settings sends the chosen type to the server only after it receives the picker's result.
        returnResult(settings, picker)
        // Choosing protected is expected to be stored as type "2".
        assertTrue(host.waitFor { store.group("201").groupType == "2" })
        // One tap flips the switch. The test expects the flag to be stored as "0", so the switch
        // has to start on.
        settings.findViewById<CompoundButton>(R.id.chk_photo_auto_approve).performClick()
        assertTrue(host.waitFor { store.group("201").flags["IsPhotoAutoApprovalOn"] == "0" })
    }

    @Test
    fun leaderClosesTheGroup() {
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // The close button asks for confirmation, which confirm answers with the positive button.
        settings.findViewById<android.view.View>(R.id.btn_close_group).performClick()
        confirm()
        assertTrue(host.waitFor { store.group("201").closed })
        // Closing also posts a group message containing "closed". orEmpty lets messages with null
        // text be skipped without failing.
        assertTrue(host.waitFor { store.messages.any { it.gid == "201" && it.text.orEmpty().contains("closed") } })
    }

    @Test
    fun memberTurnsOffPushAndLeaves() {
        // User 102 is a plain member of group 201, so the member variant of settings opens.
        val (_, settings) = openSettings("omar.reyes@example.com", "omar-pass-102", "Chess Club")
        assertTrue(settings is GroupMemberSettingsActivity)
        settings.findViewById<CompoundButton>(R.id.chk_push_notification).performClick()
        // The push toggle may or may not raise a dialog. It is confirmed only if one is showing,
        // so both cases pass.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { GroupListTest.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Member 102's notification setting for group 201 must be stored as "0".
        assertTrue(host.waitFor { store.member("201", "102").settings["IsNotificationsOn"] == "0" })

        settings.findViewById<android.view.View>(R.id.btn_leave_group).performClick()
        confirm()
        // Leaving deletes the membership, so the store lookup returns null.
        assertTrue(host.waitFor { store.member("201", "102") == null })
    }

    @Test
    fun leaderInvitesAnAdministratorAndWithdrawsIt() {
        openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val admins = host.click(R.id.tv_administrators)!!
        assertTrue(admins is AdministratorsActivity)
        // The list loads from the server, so the leader's own row is waited for first.
        assertTrue(host.waitFor { texts(admins).any { it.startsWith("Lena") } })
        val add = host.click(R.id.btn_add_administartor)!!
        assertTrue(host.waitFor { rowOf(add, "Omar Reyes") != null })
        // Tapping the status on a candidate row sends a leader invitation. The invitation is kept
        // as pendingRole, not as role.
        rowOf(add, "Omar Reyes")!!.findViewById<View>(R.id.tv_status).performClick()
        assertTrue(host.waitFor { store.member("201", "102").pendingRole == "Leader" })

        // Back on the list, the pending invitation is withdrawn in edit mode.
        assertTrue(host.waitFor { add.isFinishing })
        // Android resumes the list when the add screen finishes; its refresh runs in the background service.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(admins)
        // runServices is called on each poll, so the background refresh can run before the Pending
        // label is looked for.
        assertTrue(host.waitFor { host.runServices(); rowOf(admins, "Omar Reyes")?.let { texts(it).contains("Pending") } == true })
        // The top bar's right-hand text toggles edit mode on the administrators list.
        admins.findViewById<View>(R.id.common_topbar_righttext).performClick()
        // The leader's own row shows no remove control, even in edit mode.
        assertTrue(!rowOf(admins, "Lena Hart")!!.findViewById<View>(R.id.iv_reject).isShown)
        val withdraw = rowOf(admins, "Omar Reyes")!!.findViewById<View>(R.id.iv_reject)
        assertTrue(withdraw.isShown)
        withdraw.performClick()
        // Withdrawing clears pendingRole and leaves the user's role as Member.
        assertTrue(host.waitFor { store.member("201", "102").pendingRole == null })
        assertEquals("Member", store.member("201", "102").role)
        // Once the invitation is gone, the row drops out of the administrators list.
        assertTrue(host.waitFor { rowOf(admins, "Omar Reyes") == null })
    }

    @Test
    fun leaderRemovesAnotherAdministratorButNotTheGroupsLeader() {
        // Ada and Omar are leaders too; Lena made the group and stays its leader.
        store.member("201", "103").role = "Leader"
        // Roles are set in the store before sign-in, so the screens read them from the server.
        store.member("201", "102").role = "Leader"
        openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val admins = host.click(R.id.tv_administrators)!!
        // Rows cached from the members feed are refreshed from the administrators feed in the background.
        assertTrue(host.waitFor { host.runServices(); rowOf(admins, "Lena Hart") != null && rowOf(admins, "Ada Kim") != null })
        // rowOf runs again on each call, so the lookup sees rows rebound after a refresh. The !!
        // fails if the name is absent.
        val reject = { name: String -> rowOf(admins, name)!!.findViewById<View>(R.id.iv_reject) }
        // Outside edit mode, no row shows a remove control.
        assertTrue(!reject("Lena Hart").isShown && !reject("Ada Kim").isShown)

        // Edit mode shows a remove control on each administrator but the group's leader.
        admins.findViewById<View>(R.id.common_topbar_righttext).performClick()
        assertTrue(!reject("Lena Hart").isShown)
        assertTrue(reject("Ada Kim").isShown)
        // Removing an administrator demotes them to Member. They stay in the group.
        reject("Ada Kim").performClick()
        assertTrue(host.waitFor { store.member("201", "103").role == "Member" })
        assertTrue(host.waitFor { rowOf(admins, "Ada Kim") == null })
        assertTrue(rowOf(admins, "Lena Hart") != null)
        // User 101, the signed-in leader, keeps the Leader role.
        assertEquals("Leader", store.member("201", "101").role)
        // The removal ends edit mode: one tap on Edit starts it again.
        admins.findViewById<View>(R.id.common_topbar_righttext).performClick()
        // After edit mode is entered again, the remaining other leader's remove control is shown.
        assertTrue(reject("Omar Reyes").isShown)
    }

    @Test
    fun leaderPicksAGalleryPhotoCropsItAndItBecomesTheIcon() {
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val picker = host.click(R.id.tv_edit)!!
        // The edit link opens the icon picker screen, which offers the gallery.
        assertTrue(picker is GroupIconsPickerActivity)
        picker.findViewById<View>(R.id.tv_gallery).performClick()
        // The host's gallery answers the pick with an image file.
        val pick = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = File(host.app.cacheDir, "gallery.png")
        // A real 120x80 PNG is written, so the app can decode it from the file URI.
        FileOutputStream(photo).use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery's answer is faked as RESULT_OK with the file's URI as data.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Once the picker has the image, it starts the crop screen.
        val crop = host.follow()!!
        host.click(R.id.btn_done)
        returnResult(picker, crop)
        // After the crop result arrives, the picker finishes itself and is ready to return the
        // image to settings.
        assertTrue(picker.isFinishing)
        returnResult(settings, picker)
        // Sent as image data in Photo, which the server keeps as a file of that name. Picasso hands the loaded
        // picture on in batches 200 ms apart, so the clock must run while waiting.
        assertTrue(host.until(30_000) { store.group("201").icon?.contains("/Photo.") == true })
    }

    @Test
    fun leaderPicksADefaultWallpaper() {
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val picker = host.click(R.id.layout_wallpaper)!!
        val grid = picker.findViewById<android.widget.GridView>(R.id.gridView)
        // The adapter may not be set yet, so a missing adapter counts as zero items while waiting.
        assertTrue(host.waitFor { (grid.adapter?.count ?: 0) > 0 })
        // Clicks the second wallpaper (position 1, id 1). Its view comes from getView, because
        // performItemClick needs one.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)
        val crop = host.follow()!!
        crop.findViewById<View>(R.id.tv_save_crop).performClick()
        // Idling lets the save finish before the results are passed back up.
        host.idle()
        // Results go up in order: crop to picker, then picker to settings.
        returnResult(picker, crop)
        returnResult(settings, picker)
        assertTrue(host.waitFor { store.group("201").wallpaper != null })
    }

    @Test
    fun leaderCropsAGalleryWallpaperAndItIsUploaded() {
        val (_, settings) = openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val picker = host.click(R.id.layout_wallpaper)!!
        // Here the gallery button on the wallpaper picker opens the crop screen itself, and that
        // crop screen asks the gallery.
        val crop = host.click(R.id.tv_gallery)!!
        // The host's gallery answers the crop screen's pick with an image file.
        val pick = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = File(host.app.cacheDir, "beach.png")
        // A 360x640 portrait image is written for the crop screen to load.
        FileOutputStream(photo).use { Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Idling lets the crop screen load the delivered image before save is clicked.
        host.idle()
        crop.findViewById<View>(R.id.tv_save_crop).performClick()
        returnResult(picker, crop)
        returnResult(settings, picker)
        // Sent as image data in wp, which the server keeps as a file of that name.
        assertTrue(host.waitFor { store.group("201").wallpaper?.contains("/wp.") == true })
    }

    @Test
    fun duplicateCopiesTheGroupWithChosenMembers() {
        openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.click(R.id.btn_duplicate_group)
        host.type(R.id.et_group_name, "Chess Club 2027")
        host.type(R.id.et_group_id, "chess2027")
        val invite = host.click(R.id.btn_create)!!
        // Compared by simple name, since the class is not imported here.
        assertTrue(invite.javaClass.simpleName == "InviteMemberActivity")
        // The invite list shows the source group's members once loaded.
        assertTrue(host.waitFor { texts(invite).any { it.startsWith("Omar") } })
        // No member row is tapped, yet members 102 and 103 are asserted in the copy below.
        host.click(R.id.btnCreateGroup)
        // The copy is found by the code typed on the duplicate form.
        assertTrue(host.waitFor { store.groupByCode("chess2027") != null })
        val copy = store.groupByCode("chess2027")
        assertEquals("Chess Club 2027", copy.name)
        assertTrue(store.member(copy.gid, "102") != null && store.member(copy.gid, "103") != null)
    }

    @Test
    fun notificationListOpensEachGroupsSettingsAndFaqOpensTheWebPage() {
        host.signIn("omar.reyes@example.com", "omar-pass-102")
        host.click(R.id.iv_group_profile)
        val groups = host.click(R.id.tv_notifications)!!
        assertTrue(groups is GroupNotificationActivity)
        val recycler = groups.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(host.waitFor { texts(groups).contains("Chess Club") && texts(groups).contains("Robotics Team") })
        // Omar leads Robotics Team and is a member of Chess Club.
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        val chess = rows.first { texts(it).contains("Chess Club") }
        // Tapped by touch events dispatched to the RecyclerView, not by performClick on the row.
        tap(recycler, chess)
        val settings = host.follow()!!
        assertTrue(settings is GroupMemberSettingsActivity)
        val web = host.click(R.id.tv_faqs)!!
        assertTrue(web is PrivacyPolicyActivity)
        // The page's WebView is found by walking the window's views. single fails if there are
        // none or several.
        val page = web.window.decorView.let { views(it) }.filterIsInstance<WebView>().single()
        // The shadow records the last URL loaded, which must equal the FAQ string resource.
        assertEquals(host.app.getString(R.string.Group_Legalsupport_Faq), shadowOf(page).lastLoadedUrl)
    }

    private fun tap(recycler: RecyclerView, row: View) {
        // left and top are relative to the RecyclerView, so this is the row's centre in the
        // coordinates the list receives. For example, left 0 and width 400 give x 200.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up use the same point and zero times, so they read as a tap, not a drag.
            val e = MotionEvent.obtain(0, 0, action, x, y, 0)
            recycler.dispatchTouchEvent(e)
            // Each event is recycled after dispatch, returning it to the MotionEvent pool.
            e.recycle()
        }
        host.idle()
    }

    private fun views(root: View): List<View> = GroupListTest.views(root)

    private fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The row holding a visible text [name]. */
    private fun rowOf(activity: Activity, name: String): View? {
        // The first shown TextView whose text equals name exactly.
        val label = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == name } ?: return null
        var v: View = label
        // Climbs parents until the next parent is a RecyclerView, a ListView or the administrators
        // list layout. v is then the row's top view. The label has to sit inside one of these
        // containers.
        while ((v.parent as View).let { it !is RecyclerView && it !is android.widget.ListView && it.id != R.id.layout_admin_list }) v = v.parent as View
        return v
    }
}
