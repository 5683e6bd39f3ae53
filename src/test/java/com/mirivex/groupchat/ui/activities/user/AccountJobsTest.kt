/*
 * Takes each account job through the screens a user would use, then checks the outcome in the
 * host's server store and in the signed-in uid. Each test gets its own AppHost, and freshProcess
 * clears the static Constants.GroupUID beforehand, so no test starts signed in. close ends the
 * host afterwards. openEmailSignIn, signUp and openProfile bring the app to a starting screen.
 * inNoUrl reads the server's access log to show that passwords never appeared in request lines.
 * Later tests cover refusals: short passwords, taken emails, unknown emails and wrong codes.
 */
package com.mirivex.groupchat.ui.activities.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.UserData
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.ui.activities.group.CreateGroupActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.activities.group.GroupWelcome
import com.mirivex.groupchat.ui.activities.setting.LoginSettingsActivity
import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity
import com.zalledor.app.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Accounts, each begun where a user begins it and checked on screen and on the server; then the rules they rest on. */
@RunWith(AppTestRunner::class)
class AccountJobsTest {
    /**
     * A new class instance per test method gives each test its own host and store.
     */
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    /** A new process starts signed out in memory: the previous test's uid must not leak in. */
    @Before
    fun freshProcess() {
        // GroupUID is a static field that outlives activities within one test JVM, so it is
        // cleared before each test.
        Constants.GroupUID = null
    }

    private fun openProfile(email: String, password: String): Activity {
        // Sign-in must land on the group list. Otherwise the class check fails at once.
        assertEquals(GroupListActivity::class.java, host.signIn(email, password)!!.javaClass)
        val profile = host.click(R.id.iv_group_profile)!!
        assertEquals(RegisterUserActivity::class.java, profile.javaClass)
        // The profile fills its fields after opening. Waiting for a non-empty first name ensures
        // later edits overwrite loaded data and are not replaced by it.
        assertTrue(host.waitFor { profile.findViewById<EditText>(R.id.et_first_name).text.isNotEmpty() })
        return profile
    }

    /** Opens email sign-up from the welcome screen, fills the form and submits it. */
    private fun signUp(first: String, last: String, email: String, password: String, confirm: String = password) {
        host.launch()
        host.settle()
        // From the welcome screen: create a group, accept the terms, then choose email sign-up.
        host.click(R.id.btn_create_group)
        host.press(R.id.tv_btn_accept)
        assertEquals(RegisterUserActivity::class.java, host.click(R.id.iv_email_join)!!.javaClass)
        host.type(R.id.et_first_name, first)
        host.type(R.id.et_last_name, last)
        host.type(R.id.et_staff_email, email)
        host.type(R.id.et_password, password)
        // confirm defaults to password, so callers pass a second value only to test a mismatch.
        host.type(R.id.et_confirm_password, confirm)
        host.press(R.id.tv_submit)
    }

    /** No request line the server logged holds the secret: it went in a request body. */
    private fun inNoUrl(secret: String) = host.server.accessLog.none { secret in it }

    private fun openEmailSignIn() {
        host.launch()
        host.settle()
        // From the welcome screen, the login choice and then its email option.
        host.click(R.id.tv_login)
        host.click(R.id.iv_login_email)
    }

    /** A malformed address, an empty field and a wrong password keep the user out; the right one opens the group list. */
    @Test
    fun emailSignIn() {
        openEmailSignIn()
        // An address without a top-level domain is flagged on the field itself before any request.
        host.type(R.id.et_email, "lena.hart@example")
        host.press(R.id.iv_email_login)
        assertEquals("Invalid email address", host.current!!.findViewById<EditText>(R.id.et_email).error?.toString())
        host.type(R.id.et_email, "lena.hart@example.com")
        host.press(R.id.iv_email_login)
        // With the email fixed and the password left empty, the password field gets an error. Only
        // its presence is asserted.
        assertNotNull(host.current!!.findViewById<EditText>(R.id.et_password).error)
        host.type(R.id.et_password, "wrong-pass")
        host.press(R.id.iv_email_login)
        // A wrong password is turned down with this message, and no uid is recorded.
        assertTrue(host.waitFor { shown().contains("Email or Password incorrect.") })
        assertNull(signedInUid())
        host.type(R.id.et_password, "lena-pass-101")
        host.press(R.id.iv_email_login)
        // settle's result is the screen left in front after sign-in.
        assertEquals(GroupListActivity::class.java, host.settle()!!.javaClass)
        assertEquals("101", signedInUid())
        // Both the wrong and the right password stayed out of every logged request line.
        assertTrue(inNoUrl("wrong-pass") && inNoUrl("lena-pass-101"))
    }

    /** Google and Facebook answer with a cancel here, Apple's stand-in cancels: the user stays on sign-in. */
    @Test
    fun socialSignInCancelled() {
        host.launch()
        host.settle()
        val login = host.click(R.id.tv_login)!!
        assertEquals(GroupLoginActivity::class.java, login.javaClass)
        // Each of these two buttons must start an activity for result. That activity is answered
        // with RESULT_CANCELED and no data.
        for (id in listOf(R.id.iv_login_google, R.id.iv_login_facebook)) {
            login.findViewById<View>(id).performClick()
            // nextStartedActivityForResult takes the request from the shadow's queue, so each loop
            // turn sees its own button's request.
            val asked = shadowOf(login).nextStartedActivityForResult
            assertNotNull(asked)
            shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
            host.idle()
        }
        login.findViewById<View>(R.id.iv_login_apple).performClick()
        host.idle()
        // generateSequence drains the application's started-activity queue until it returns null.
        // None of the drained intents may target the group list.
        val started = generateSequence { shadowOf(host.app).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className == GroupListActivity::class.java.name })
        assertFalse(login.isFinishing)
        assertNull(signedInUid())
    }

    /** Email sign-up; a mismatched confirmation is refused, then the account is made and group creation opens. */
    @Test
    fun emailSignUp() {
        signUp("Nina", "Park", "nina.park@example.com", "nina-pass-1", "nina-pass-2")
        // Checked without waiting, so the mismatch is caught on the device before anything is
        // sent.
        assertTrue(shown().contains("Password does not match."))
        host.type(R.id.et_confirm_password, "nina-pass-1")
        host.press(R.id.tv_submit)
        // A completed sign-up leads straight to group creation.
        assertEquals(CreateGroupActivity::class.java, host.follow()!!.javaClass)
        val user = store.userByEmail("nina.park@example.com")!!
        // The store holds exactly the password that was typed.
        assertEquals("nina-pass-1", user.password)
        assertEquals(user.uid, signedInUid())
    }

    /** Forgot password -> emailed code -> new password -> signed in with it. */
    @Test
    fun forgotPassword() {
        openEmailSignIn()
        assertEquals(ForgotPasswordActivity::class.java, host.click(R.id.tv_forgot_password)!!.javaClass)
        host.type(R.id.et_email, "ada.kim@example.com")
        assertEquals(PasswordActivationCodeActivity::class.java, host.click(R.id.iv_reset_password)!!.javaClass)
        // The store's activation code for user 103 is typed into the four code fields, as if read
        // from the email.
        host.typeCode(store.user("103").activationCode, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
        assertEquals(UpdatePasswordActivity::class.java, host.click(R.id.tv_submit)!!.javaClass)
        host.type(R.id.et_new_password, "ada-new-pass-9")
        host.type(R.id.et_verify_password, "ada-new-pass-9")
        // Submitting the new password signs the user in and opens the group list.
        assertEquals(GroupListActivity::class.java, host.click(R.id.tv_submit)!!.javaClass)
        assertEquals("ada-new-pass-9", store.user("103").password)
        assertEquals("103", signedInUid())
        // The new password never showed up in a logged request line.
        assertTrue(inNoUrl("ada-new-pass-9"))
    }

    /** Signing up with an email a leader added (non-smartphone member) asks for the emailed code first. */
    @Test
    fun nonSmartphoneUserVerifiesEmail() {
        // The user is added while holding the store's monitor, the same lock other store edits in
        // these tests take.
        synchronized(store) {
            store.users.add(Store.User().apply {
                uid = "150"; email = "ben.cole@example.com"; firstName = "Ben"; lastName = "Cole"; role = "Member"
                // registrationType 1 marks the leader-added user. Verification below is expected
                // to turn it into 0.
                registrationType = 1
            })
        }
        signUp("Ben", "Cole", "ben.cole@example.com", "ben-pass-150")
        // The register screen is kept, as it is the one that receives the verification result.
        val register = host.current!!
        val verify = host.follow()!!
        assertEquals(ActivateNonSmartPhoneUser::class.java, verify.javaClass)
        // The code is set and "Email sent!" appears only after the server has sent the email, so
        // both are waited for.
        assertTrue(host.waitFor { store.user("150").activationCode != null && shown().contains("Email sent!") })
        host.typeCode(store.user("150").activationCode, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { verify.isFinishing })
        // After verification, registrationType has gone from 1 to 0.
        assertEquals(0, store.user("150").registrationType)
        // Reuses the register screen's pending for-result request if one is queued. Otherwise it
        // builds an explicit intent to the verification screen, then delivers RESULT_OK with no
        // data.
        shadowOf(register).receiveResult(shadowOf(register).nextStartedActivityForResult?.intent
            ?: Intent(register, ActivateNonSmartPhoneUser::class.java), Activity.RESULT_OK, null)
        assertEquals(CreateGroupActivity::class.java, host.follow()!!.javaClass)
        // The password typed at sign-up is the one stored after verification.
        assertEquals("ben-pass-150", store.user("150").password)
    }

    /**
     * The official-email confirmation a staff sign-up is sent to (as the profile starts it), then the
     * emailed code; an address on a staff member's domain is approved at once.
     */
    @Test
    fun officialEmailConfirmation() {
        host.signIn("ada.kim@example.com", "ada-pass-103")
        // The profile is read from the local GroupDB. If none is stored, a bare UserData carrying
        // only userId 103 is used.
        val profile = GroupDB.getInstance().getUserProfile("103") ?: UserData().apply { userId = "103" }
        // The extras mark this as a first confirmation, not an update or a group join.
        host.open(Intent(host.app, AffiliationActivity::class.java).putExtra("is_update", false)
            .putExtra("isJoinGroup", false).putExtra("userData", profile))
        host.type(R.id.et_email, "ada.kim.staff@example.com")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { hasText("Ok") })
        // Submitting already stored the new email, before any code was typed.
        assertEquals("ada.kim.staff@example.com", store.user("103").email)
        assertEquals(ActivationCodeActivity::class.java, host.tapText("Ok")!!.javaClass)
        host.typeCode(store.user("103").activationCode, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
        assertEquals(UpdatePasswordActivity::class.java, host.click(R.id.tv_submit)!!.javaClass)
        // Typing the emailed code sets codeVerified for user 103.
        assertTrue(store.user("103").codeVerified)
    }

    /** A Google-connected account links an email login through Login Settings -> reconnect -> email. */
    @Test
    fun linkEmailLogin() {
        // User 103 becomes a connected account with loginType "2". Linking an email should leave
        // it "0".
        synchronized(store) { store.user("103").apply { googleId = "g-103"; loginType = "2" } }
        openProfile("ada.kim@example.com", "ada-pass-103")
        assertEquals(LoginSettingsActivity::class.java, host.click(R.id.tv_login_settings)!!.javaClass)
        assertEquals(GroupSignupActivity::class.java, host.click(R.id.tv_disconnect)!!.javaClass)
        assertEquals(EmailSignInActivity::class.java, host.click(R.id.iv_email_join)!!.javaClass)
        host.type(R.id.et_email_id, "ada.k@example.com")
        host.type(R.id.et_new_password, "ada-link-pass")
        // The verify field differs in one letter, so the link is refused by a toast before
        // anything is sent.
        host.type(R.id.et_verify_password, "ada-link-pazz")
        host.press(R.id.tv_submit)
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast())
        host.type(R.id.et_verify_password, "ada-link-pass")
        host.press(R.id.tv_submit)
        // The email link screen finishes once the server accepts the link.
        assertTrue(host.waitFor { host.current!!.isFinishing })
        val ada = store.user("103")
        assertEquals("ada.k@example.com", ada.email)
        assertEquals("ada-link-pass", ada.password)
        assertEquals("0", ada.loginType)
        assertTrue(inNoUrl("ada-link-pass"))
    }

    /** Login Settings refuses a wrong old password, then changes it. */
    @Test
    fun changePassword() {
        openProfile("lena.hart@example.com", "lena-pass-101")
        val settings = host.click(R.id.tv_login_settings)!!
        assertEquals(LoginSettingsActivity::class.java, settings.javaClass)
        // The old password is wrong, so the server's refusal is waited for.
        host.type(R.id.et_old_password, "not-my-pass")
        host.type(R.id.et_new_password, "lena-new-pass-5")
        host.type(R.id.et_verify_password, "lena-new-pass-5")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("Your old password is incorrect.") })
        host.type(R.id.et_old_password, "lena-pass-101")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { settings.isFinishing })
        assertEquals("lena-new-pass-5", store.user("101").password)
        // Neither the wrong old password nor the new one appeared in a logged request line.
        assertTrue(inNoUrl("not-my-pass") && inNoUrl("lena-new-pass-5"))
    }

    /** The profile shows the account and saves a changed email and phone. */
    @Test
    fun editProfile() {
        val profile = openProfile("lena.hart@example.com", "lena-pass-101")
        assertEquals("Hart", profile.findViewById<EditText>(R.id.et_last_name).text.toString())
        host.type(R.id.et_email, "lena.h@example.com")
        host.type(R.id.et_phone_number, "5550199")
        host.press(R.id.common_topbar_righttext)
        assertTrue(host.waitFor { store.user("101").email == "lena.h@example.com" })
        // Only digits are compared, so spaces or dashes added to the stored phone do not matter.
        assertEquals("5550199", store.user("101").phone.filter { it.isDigit() })
        // Save closes the profile once the server has the changes.
        assertTrue(host.waitFor { profile.isFinishing })
    }

    /** Log out ends the session and returns to the welcome screen. */
    @Test
    fun logOut() {
        val profile = openProfile("lena.hart@example.com", "lena-pass-101")
        host.press(R.id.tv_logout)
        // Tapping OK on the confirmation returns to the welcome screen.
        assertEquals(GroupWelcome::class.java, host.tapText("OK")!!.javaClass)
        assertNull(signedInUid())
        assertTrue(profile.isFinishing)
    }

    /** About lists the legal pages; Delete Account, once confirmed, removes the account on the server. */
    @Test
    fun aboutAndDeleteAccount() {
        openProfile("ada.kim@example.com", "ada-pass-103")
        val about = host.click(R.id.layout_legal_info)!!
        val rows = about.findViewById<RecyclerView>(R.id.aboutRecyclerView)
        // tapRow opens the about list's row with that text.
        val privacy = host.tapRow(rows, "Privacy Policy")!!
        assertEquals(PrivacyPolicyActivity::class.java, privacy.javaClass)
        // The privacy page receives its address as the "url" extra, taken from a string resource.
        assertEquals(about.getString(R.string.Group_Legalinfo_Privacyurl), privacy.intent.getStringExtra("url"))
        assertEquals(DeleteAccountActivity::class.java, host.tapRow(rows, "Delete Account")!!.javaClass)
        host.press(R.id.delete_account)
        assertEquals(GroupWelcome::class.java, host.tapText("Confirm")!!.javaClass)
        // Deleting removes both the user and every membership they held.
        assertNull(store.user("103"))
        assertTrue(store.memberships("103").isEmpty())
        assertNull(signedInUid())
    }

    /** Support & Feedback: a report goes out as an email to the support address. */
    @Test
    fun supportEmail() {
        openProfile("omar.reyes@example.com", "omar-pass-102")
        val support = host.click(R.id.layout_support)!!
        // Breadth-first walk from the content root: each level is the children of the previous
        // level's ViewGroups. It stops at the first empty level and takes the first ListView
        // found.
        val list = support.findViewById<View>(android.R.id.content).let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { v ->
                if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() } }
                .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<ListView>().first()
        }
        // The index of the item whose toString is "Report Issue". first throws if there is none.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Report Issue" }
        // performItemClick is given a null view, with the position doubling as the id.
        list.performItemClick(null, at, at.toLong())
        // The mail intent arrives wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        val chooser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("Report Issue", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The first recipient must equal the support address string resource.
        assertEquals(support.getString(R.string.Group_Legalsupport_Email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    /**
     * A leader adds a non-smartphone member (the members tab's entry hands the group in), is refused a
     * second time for someone already in the group, then edits the member as the members list opens them.
     */
    @Test
    fun leaderAddsAndEditsNonSmartphoneMember() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        // The leader's own member row for group 201 from the local database, handed in as the
        // members tab would.
        val group = GroupDB.getInstance().getGroupMember("201", "101")
        assertNotNull(group)
        host.open(Intent(host.app, NonSPUserActivity::class.java).putExtra("key_group_members", group))
        // The first attempt uses an existing member's details and must be refused.
        host.type(R.id.et_first_name, "Ada")
        host.type(R.id.et_last_name, "Kim")
        host.type(R.id.et_email, "ada.kim@example.com")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("This person is already in the group.") })
        host.type(R.id.et_first_name, "Zoe")
        host.type(R.id.et_last_name, "Lin")
        host.type(R.id.et_email, "zoe.lin@example.com")
        host.type(R.id.et_phone, "5550150")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("User added successfully.") })
        val zoe = store.userByEmail("zoe.lin@example.com")!!
        // A leader-added user is stored with registrationType 1, and their membership with status
        // "1".
        assertEquals(1, zoe.registrationType)
        assertEquals("1", store.member("201", zoe.uid)!!.status)

        // A Members row built the way the members list hands one to the edit screen: joined,
        // leader-added.
        val row = Members().apply {
            userId = zoe.uid; groupId = "201"; firstName = zoe.firstName; lastName = zoe.lastName
            email = zoe.email; phone = zoe.phone; joinStatus = "1"; userRegistrationType = "1"
        }
        val edit = host.open(Intent(host.app, EditNonSPUserActivity::class.java)
            .putExtra("key_group_members", group).putExtra("key_member_info", row))
        // The edit screen fills its fields from the handed-in row.
        assertEquals("Zoe", edit.findViewById<EditText>(R.id.et_first_name).text.toString())
        host.type(R.id.et_last_name, "Lin-Park")
        host.press(R.id.common_topbar_righttext)
        assertTrue(host.waitFor { shown().contains("User updated successfully.") })
        // The changed last name is saved on the server.
        assertEquals("Lin-Park", store.user(zoe.uid).lastName)
    }

    /** Sign-up: a short password is refused on the device; an email that has an account is refused by the server. */
    @Test
    fun signUpRefusesShortPasswordAndTakenEmail() {
        // "short" has 5 characters, under the 8 required, so it is refused on the device without
        // waiting.
        signUp("Lena", "Hart", "lena.hart@example.com", "short")
        assertTrue(shown().contains("Your Password must be a minimum of 8 characters"))
        host.type(R.id.et_password, "long-enough-1")
        host.type(R.id.et_confirm_password, "long-enough-1")
        host.press(R.id.tv_submit)
        // A long enough password with an email that already has an account is refused by the
        // server.
        assertTrue(host.waitFor { shown().contains("An account with this email already exists. Please sign in.") })
        // The user count is still 4, so no account was added.
        assertEquals(4, store.users.size)
        assertNull(signedInUid())
    }

    /** Forgot password: an unknown address and a wrong code are turned down with the server's message. */
    @Test
    fun forgotPasswordRefusesUnknownEmailAndWrongCode() {
        openEmailSignIn()
        host.click(R.id.tv_forgot_password)
        host.type(R.id.et_email, "nobody@example.com")
        host.press(R.id.iv_reset_password)
        assertTrue(host.waitFor { shown().contains("We could not find an account with this email address.") })
        host.type(R.id.et_email, "omar.reyes@example.com")
        assertEquals(PasswordActivationCodeActivity::class.java, host.click(R.id.iv_reset_password)!!.javaClass)
        // Picks a code that cannot match the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        val wrong = if (store.user("102").activationCode == "0000") "1111" else "0000"
        host.typeCode(wrong, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("The code is incorrect.") })
        // A wrong code keeps the user on code entry, and user 102's password stays unchanged.
        assertEquals(PasswordActivationCodeActivity::class.java, host.current!!.javaClass)
        assertEquals("omar-pass-102", store.user("102").password)
    }
}
