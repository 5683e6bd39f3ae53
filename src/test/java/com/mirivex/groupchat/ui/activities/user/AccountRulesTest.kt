package com.mirivex.groupchat.ui.activities.user

import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rules and error paths the account jobs rest on: what the app refuses and what the server turns down. */
@RunWith(AppTestRunner::class)
class AccountRulesTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    @Before
    fun freshProcess() {
        Constants.GroupUID = null
    }

    /** Sign-up: a short password is refused on the device; an email that has an account is refused by the server. */
    @Test
    fun signUpRefusesShortPasswordAndTakenEmail() {
        host.launch()
        host.settle()
        host.click(R.id.btn_create_group)
        host.press(R.id.tv_btn_accept)
        host.click(R.id.iv_email_join)
        host.type(R.id.et_first_name, "Lena")
        host.type(R.id.et_last_name, "Hart")
        host.type(R.id.et_staff_email, "lena.hart@example.com")
        host.type(R.id.et_password, "short")
        host.type(R.id.et_confirm_password, "short")
        host.press(R.id.tv_submit)
        assertTrue(shown().contains("Your Password must be a minimum of 8 characters"))
        host.type(R.id.et_password, "long-enough-1")
        host.type(R.id.et_confirm_password, "long-enough-1")
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("An account with this email already exists. Please sign in.") })
        assertEquals(4, store.users.size)
        assertNull(signedInUid())
    }

    /** Forgot password: an unknown address and a wrong code are turned down with the server's message. */
    @Test
    fun forgotPasswordRefusesUnknownEmailAndWrongCode() {
        host.launch()
        host.settle()
        host.click(R.id.tv_login)
        host.click(R.id.iv_login_email)
        host.click(R.id.tv_forgot_password)
        host.type(R.id.et_email, "nobody@example.com")
        host.press(R.id.iv_reset_password)
        assertTrue(host.waitFor { shown().contains("We could not find an account with this email address.") })
        host.type(R.id.et_email, "omar.reyes@example.com")
        assertEquals(PasswordActivationCodeActivity::class.java, host.click(R.id.iv_reset_password)!!.javaClass)
        val wrong = if (store.user("102").activationCode == "0000") "1111" else "0000"
        host.typeCode(wrong, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
        host.press(R.id.tv_submit)
        assertTrue(host.waitFor { shown().contains("The code is incorrect.") })
        assertEquals(PasswordActivationCodeActivity::class.java, host.current!!.javaClass)
        assertEquals("omar-pass-102", store.user("102").password)
    }
}
