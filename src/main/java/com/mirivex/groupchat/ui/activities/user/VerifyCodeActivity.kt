/*
 * Collects a verification code from the user and hands it back to the activity that started this
 * one. onCreate reads the sign-up and group extras from the intent and shows the email with an
 * underlined help link. It also registers the activity as the code field's TextWatcher, so the
 * continue button's colour tracks the input length. Continue returns the typed code as otp_code
 * with RESULT_OK and finishes, and the help link opens HelpResendActivity for the same email.
 */
package com.mirivex.groupchat.ui.activities.user

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.UserData
import com.mirivex.groupchat.mvp.presenter.FcmPresenter
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.zalledor.app.R
import com.zalledor.app.databinding.ActivityVerifyCodeBinding
import javax.inject.Inject

/**
 * The activity is also the TextWatcher for the code field.
 */
class VerifyCodeActivity : BaseActivity(), TextWatcher {



    lateinit var binding: ActivityVerifyCodeBinding


    lateinit var imgProfile64String: String
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var email: String
    lateinit var phone: String
    lateinit var password: String
    private var isJoinGroup = false
    private var joinGroup: Members? = null
    private var userData: UserData? = null


    @Inject
    lateinit var fcmPresenter: FcmPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Profile/Setting")


        // initializeVariable must run before initializeUI, because the UI reads email, a lateinit
        // field that would throw if still unset.
        initializeVariable()
        initializeUI()

        uiClickListener()
    }


    private fun initializeVariable() {
        intent?.let {
            imgProfile64String = it.getStringExtra("imgProfile64String")?: ""
            firstName =it.getStringExtra("firstName") ?: ""
            lastName = it.getStringExtra("lastName") ?: ""
            email = it.getStringExtra("email") ?: ""
            phone = it.getStringExtra("phone") ?: ""
            password = it.getStringExtra("password") ?: ""


            isJoinGroup=intent.getBooleanExtra("isJoinGroup",false)
            // From API 33 the typed getParcelableExtra is used. Older releases use the untyped
            // call with a safe cast, so an extra of another type yields null rather than an
            // exception.
            joinGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "group",
                Members::class.java
            )
            else intent.getParcelableExtra<Parcelable>("group") as? Members

            userData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "user_data", UserData::class.java)
            else intent.getParcelableExtra<Parcelable>("user_data") as? UserData

        }
    }


    private fun initializeUI() {
        binding.emailTextView.text = email

        val content = SpannableString("I need help.")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.helpTextView.text = content
    }


    private fun uiClickListener() {
        binding.codeEditText.addTextChangedListener(this)


        binding.continueButton.setOnClickListener {
            // Any non-empty code is accepted here, even one short enough that the button still
            // shows the gray background.
            if (binding.codeEditText.text.isNotEmpty()) {
                val intent = Intent()
                // The code is returned as text, so leading zeros are kept.
                intent.putExtra("otp_code", binding.codeEditText.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        binding.helpTextView.setOnClickListener {
            val helpResendActivityIntent = Intent(this, HelpResendActivity::class.java)
            helpResendActivityIntent.putExtra("email", email)
            startActivity(helpResendActivityIntent)
        }
    }


    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Four or more characters turn the button blue: "123" stays dark gray and "1234" turns
        // blue. Because this runs on every edit, deleting back to three characters restores gray.
        if (binding.codeEditText.text.length > 3) {
            binding.continueButton.setBackgroundResource(R.drawable.rectangle_blue)
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.rectangle_dark_gray)
        }
    }


}
