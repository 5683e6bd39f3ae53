/*
 * Email sign-in screen. It validates the email and password fields, then sends them with instance
 * name, core version and a security token through LoginPresenter. The activity serves as both
 * ILoginView and IFcmView, so both presenters share its loading and error callbacks. On a
 * successful login, bindData(Group) stores the email and registers the FCM token unless
 * live_user_test is set. It then replaces the whole task with GroupListActivity. The Done key and
 * the login button follow the same path: validate, copy the fields into email and password, then
 * call login().
 */
package com.mirivex.groupchat.ui.activities.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.SharedPrefsHelper
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.presenter.FcmPresenter
import com.mirivex.groupchat.mvp.presenter.LoginPresenter
import com.mirivex.groupchat.mvp.view.IFcmView
import com.mirivex.groupchat.mvp.view.ILoginView
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.Validation
import com.zalledor.app.R
import com.zalledor.app.databinding.ActivityGroupEmailLoginBinding

import javax.inject.Inject

import timber.log.Timber

class GroupEmailLoginActivity : BaseActivity(), View.OnClickListener, ILoginView, IFcmView {

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var fcmPresenter: FcmPresenter

    /**
     * login() reads these, so they must be assigned before it runs. Both callers assign them only
     * after checkValidation passes.
     */
    private lateinit var email: String
    private lateinit var password: String

    @Inject
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    private lateinit var binding: ActivityGroupEmailLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupEmailLoginBinding.inflate(layoutInflater)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        // Add display cutout padding
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        // Pads left, top and right by the combined system-bar, cutout and keyboard insets. The
        // bottom padding stays 0. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val cutoutInsets = insets!!.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            view!!.setPadding(
                cutoutInsets.left, cutoutInsets.top,
                cutoutInsets.right, 0
            )
            insets
        }


        setContentView(binding.root)

        // The branding flag chooses the header image and background. The non-zalledor layout hides
        // the whole top bar, so its back arrow and title are unseen there.
        if (resources.getBoolean(R.bool.is_zalledor)) {
            binding.ivGroupWelcome.setImageResource(R.drawable.group_icon)
            binding.headerLayout.commonTopbarLayout.background = null
            binding.groupEmailBackground.background =
                ContextCompat.getDrawable(this, R.drawable.zalledor_groups_background)
        } else {
            binding.ivGroupWelcome.setImageResource(R.drawable.denali_groupchat_header)
            binding.headerLayout.root.visibility = View.GONE
            binding.groupEmailBackground.background =
                ContextCompat.getDrawable(this, R.drawable.groups_background)
        }

        // Stays hidden until a presenter calls showLoading.
        progressBar.visibility = View.GONE
        binding.headerLayout.commonTopbarTitle.text = "Sign In"
        binding.headerLayout.commonTopbarLeftarrow.setOnClickListener {
            finish()
        }

        binding.ivEmailLogin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)

        // Done is consumed (true) even when validation fails, so the keyboard action does nothing
        // else. Other actions return false and fall through to default handling.
        binding.etPassword.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // If validation is successful, perform the login action
                if (checkValidation()) {
                    email = binding.etEmail.text.toString()
                    password = binding.etPassword.text.toString()
                    login()
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_forgot_password -> {
                val intent = Intent(this, ForgotPasswordActivity::class.java)
                startActivity(intent)
            }

            R.id.iv_email_login -> {
                if (checkValidation()) {
                    email = binding.etEmail.text.toString()
                    password = binding.etPassword.text.toString()
                    login()
                }
            }
        }
    }

    private fun checkValidation(): Boolean {
        val status: Boolean

        // Each check is stored in its own val before combining, so all three validators run even
        // when an earlier one fails.
        val emailValidate = Validation.isEmailAddress(binding.etEmail, true)
        val emailCheck = Validation.hasText(binding.etEmail)
        val passCheck = Validation.hasText(binding.etPassword)
        status = emailValidate && emailCheck && passCheck

        return status
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Null messages from either presenter are silently ignored.
     */
    override fun showError(message: String?) {
        if (message != null) {
            showSnackBar(message)
        }
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * No-argument callback from the FCM presenter. It only logs.
     */
    override fun bindData() {
        Timber.d("FCM Registration to our server done.")
    }

    private fun login() {
        hideKeyboard()

        val endUrl = Constants.buildFeedUrlForRetrofit(
            this,
            R.string.group_member_reassign
        )
        // "a" and "lf" are fixed values. The token is fetched at the moment of each login attempt.
        val params = mutableMapOf(
            "i" to ApplicationController.getContext().getString(R.string.instanceName),
            "v" to ApplicationController.getContext().getString(R.string.coreVersion),
            "a" to "1",
            "lf" to "0",
            "e" to email,
            "p" to password,
            "token" to FeedSecurity.getToken()
        )
        // The view is attached to the presenter again on every attempt, right before the request.
        presenter.init(this)
        presenter.login(endUrl, params)

    }

    /**
     * Login success callback. The saved email falls back to the typed field when the group is null
     * or its email is empty.
     */
    override fun bindData(group: Group?) {
        // Store email address
        val email = group?.email

        sharedPrefsHelper.put(
            "key_email", (if (!email.isNullOrEmpty()) email else binding.etEmail.text.toString())
        )

        // Reset the push check and send the FCM token to the server
        ApplicationController.isPushCheckDone = false
        // When live_user_test is true, the FCM token is not sent, but navigation still happens.
        if (!resources.getBoolean(R.bool.live_user_test)) {
            val params = getFcmTokenParams()
            val endUrl = Constants.buildFeedUrlForRetrofit(
                this,
                R.string.baseGroupsPushRegistrationUrl,
                false
            )
            fcmPresenter.init(this)
            fcmPresenter.sendTokenToServer(endUrl, params)
        }
        // This class never writes "key_uid". GroupUID takes whatever value the store holds when
        // this callback runs.
        Constants.GroupUID = DataManager.getInstance().getString("key_uid", null)

        startActivity(Intent(context, GroupListActivity::class.java))
        // finishAffinity removes this screen and those below it in the task, so Back from the
        // group list does not return to sign-in.
        finishAffinity()
    }
}
