/*
 * Lets the user ask the server to send the one-time code again to the email passed in the
 * launching intent. Tapping the resend button shows the progress bar and starts getUserOTP in the
 * activity's lifecycle scope. That method calls requestReSendOTP, which builds the request off the
 * main thread, then parses the reply as a Group and shows its rm message in a dialog. A reply with
 * rc 0 closes the activity when the dialog's OK is pressed, and any other rc leaves the user on
 * this screen.
 */
package com.mirivex.groupchat.ui.activities.user

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomOkDialogListener
import com.mirivex.groupchat.utilities.NetworkUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.ActivityHelpResendBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class HelpResendActivity : BaseActivity() {


    private lateinit var binding: ActivityHelpResendBinding
    private lateinit var userEmail: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpResendBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Profile/Setting")

        userEmail = intent.getStringExtra("email") ?: "email@email.com"
        binding.emailTextView.text = userEmail

        binding.resendButton.setOnClickListener {
            progressBar.visibility = View.VISIBLE

            // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
            // destroyed, so a reply arriving after that never updates the views.
            lifecycleScope.launch {
                getUserOTP()
            }
        }
    }


    suspend fun getUserOTP() {
        progressBar.visibility = View.VISIBLE

        // Suspends while requestReSendOTP runs on the IO dispatcher, then resumes on the main
        // thread, so the view and dialog calls below run on the UI thread; a null result takes the
        // toast branch.
        val result = requestReSendOTP()
        val gson = Gson()

        if (result != null) {
            val groupResponse = gson.fromJson(result, Group::class.java)
            // Gson returns null for an empty body. In that case no dialog appears and only the
            // progress bar is hidden.
            if (groupResponse != null) {
                if (groupResponse.rc == 0) {
                    CustomAlertDialog.customAlertDialog(
                        this@HelpResendActivity,
                        binding.root,
                        groupResponse.rm,
                        "OK",
                        object : CustomOkDialogListener {
                            override fun onPositiveButtonClick() {
                                finish()
                            }

                        })

                } else {
                    CustomAlertDialog.customAlertDialog(
                        this@HelpResendActivity,
                        binding.root,
                        groupResponse.rm,
                        "OK",
                        object : CustomOkDialogListener {
                            // For a non-zero rc the dialog only dismisses, keeping the user here
                            // to try again.
                            override fun onPositiveButtonClick() {
                            }

                        })
                }
            }

            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            Toast.makeText(
                this@HelpResendActivity,
                "Failed to get OTP. Please try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private suspend fun requestReSendOTP(): String? {
        return withContext(Dispatchers.IO) {
            val params = HashMap<String, String>()
            // The email is sent under the key e.
            params["e"] = userEmail

            val finalUrl = Constants.buildFeedUrl(
                this@HelpResendActivity,
                R.string.request_member_otp
            )
            val networkResponse = NetworkUtils.getNetworkResponse(
                finalUrl,
                NetworkUtils.getEntity(params)
            )
            return@withContext networkResponse
        }
    }


}
