/*
 * Collects a four-digit activation code sent by email, checks it through UsersViewModel and closes
 * with RESULT_OK once the server accepts it. The email and user id come from intent extras. They
 * are sent, with the instance name, both in the request that emails a code and in the one that
 * validates it. A code email is requested as soon as the screen opens and again on resend. Results
 * arrive through the view model's two LiveData observers, which hide the progress bar and report
 * rc or rm. MyTextWatcher moves focus between the four single-character fields.
 */
package com.mirivex.groupchat.ui.activities.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.view.isVisible

import com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity
import com.zalledor.app.R
import com.zalledor.app.databinding.NonSmartUserActivationBinding

import java.util.HashMap

import javax.inject.Inject

class ActivateNonSmartPhoneUser : BaseActivity(), View.OnClickListener {
    private var binding: NonSmartUserActivationBinding? = null

    /**
     * Used from onCreate onward, so it has to be injected by the time generateEmail is called
     * there.
     */
    @Inject
    lateinit var usersViewModel: UsersViewModel
    private var userEmail = ""
    private var userID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NonSmartUserActivationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        if (intent != null) {
            // extras!! throws when the intent carries no extras; missing keys fall back to empty
            // strings.
            userEmail = intent.extras!!.getString("0", "")
            userID = intent.extras!!.getString("key_uid", "")
        }
        binding?.apply {
            etCode1.addTextChangedListener(MyTextWatcher(etCode1))
            etCode2.addTextChangedListener(MyTextWatcher(etCode2))
            etCode3.addTextChangedListener(MyTextWatcher(etCode3))
            etCode4.addTextChangedListener(MyTextWatcher(etCode4))
            tvSubmit.setOnClickListener(this@ActivateNonSmartPhoneUser)
            tvResendOtp.setOnClickListener(this@ActivateNonSmartPhoneUser)
            tvNeedHelp.setOnClickListener(this@ActivateNonSmartPhoneUser)

            // Shows the address the code is mailed to.
            tvMessage.text = userEmail
        }
        leftArrow.setOnClickListener(this)
        titleTextView.text = getString(R.string.activation)

        // Requests the first code email on open; the progress bar stays visible until
        // emailObserver fires.
        generateEmail()

        // An rc of 0 means the code was accepted: the caller gets RESULT_OK and the screen closes.
        // Any other rc shows the server message rm, and a null result shows a generic error.
        usersViewModel.otpObserver.observe(this) {
            binding?.progressBar?.isVisible = false

            if (it != null) {
                if (it.rc == 0) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, it.rm, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }

        // Handles both the first email and resends; it only shows a toast and never closes the
        // screen.
        usersViewModel.emailObserver.observe(this) {
            binding?.progressBar?.isVisible = false

            if (it != null) {
                if (it.rc == 0) {
                    Toast.makeText(this, "Email sent!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.rm, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View) {
        // Dispatches by view id; the top-bar back arrow simply finishes without a result.
        when (v.id) {
            R.id.common_topbar_leftarrow -> {
                finish()
            }
            R.id.tv_submit -> {
                validateOTP()
            }
            R.id.tv_resend_otp -> {
                generateEmail()
            }
            R.id.tv_need_help -> {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                intent.putExtra("title", "Activation")
                intent.putExtra("url", "https://www.chatapp.example/contact.html")
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the progress bar, which otpObserver hides when the answer arrives.
     */
    private fun validateOTP() {
        binding?.progressBar?.isVisible = true
        val map = HashMap<String, String>()
        map["i"] = getString(R.string.instanceName)
        map["e"] = userEmail
        map["uid"] = userID
        val code1 = binding?.etCode1?.text
        val code2 = binding?.etCode2?.text
        val code3 = binding?.etCode3?.text
        val code4 = binding?.etCode4?.text
        // Joins the fields in order, e.g. 4, 7, 1 and 9 give "4719"; no length check is made here
        // before sending.
        val code = "$code1$code2$code3$code4"
        // Same keys as generateEmail, plus c for the code.
        map["c"] = code
        usersViewModel.validateOTP(map)
    }

    /**
     * Sends i, e and uid; the result comes back through emailObserver.
     */
    private fun generateEmail() {
        binding?.progressBar?.isVisible = true
        val map = HashMap<String, String>()
        map["i"] = getString(R.string.instanceName)
        map["e"] = userEmail
        map["uid"] = userID
        usersViewModel.generateOTPEmail(map)
    }

    /**
     * One watcher per field, told apart by the field's id.
     */
    inner class MyTextWatcher(private val et: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * A length of 1 moves focus forward, and any other length, e.g. 0 after deleting, moves it
         * back one field. The first field only moves forward, and the last one hands focus to the
         * submit button.
         */
        override fun afterTextChanged(s: Editable) {
            when (et.id) {
                R.id.et_code_1 -> {
                    if (s.length == 1) {
                        binding?.etCode2?.requestFocus()
                    }
                }
                R.id.et_code_2 -> {
                    if (s.length == 1) {
                        binding?.etCode3?.requestFocus()
                    } else {
                        binding?.etCode1?.requestFocus()
                    }
                }
                R.id.et_code_3 -> {
                    if (s.length == 1) {
                        binding?.etCode4?.requestFocus()
                    } else {
                        binding?.etCode2?.requestFocus()
                    }
                }
                R.id.et_code_4 -> {
                    if (s.length == 1) {
                        binding?.tvSubmit?.requestFocus()
                    } else {
                        binding?.etCode3?.requestFocus()
                    }
                }
            }
        }
    }
}
