/*
 * Shows a warning with two bold-italic phrases, asks for confirmation in a dialog, and sends a
 * delete-account request through the injected view model. The result comes back through the view
 * model's group observer, which onCreate registers once. An rc of 0 clears the in-memory user id,
 * the saved profile keys, the security token and the group cache, then opens GroupWelcome and
 * finishes this screen. Any other result, including a null group, shows an alert with the server
 * message or a fallback text.
 */
package com.mirivex.groupchat.ui.activities.user

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.group.GroupWelcome
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomAlertDialogListener
import com.zalledor.app.R

import javax.inject.Inject

class DeleteAccountActivity : BaseActivity(), View.OnClickListener {

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    private lateinit var deleteDescription: TextView
    private lateinit var deleteAccount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_delete_account)
        // May be null when the starting intent has no "title" extra.
        val title = intent.getStringExtra("title")
        setActivityTitle(title)
        deleteDescription = findViewById(R.id.delete_description)
        deleteAccount = findViewById(R.id.delete_account)
        val description = "Are you sure? By deleting your account you will NO longer be able to log in and your account information will be PERMANENTLY DELETED and cannot be restored."
        val spanString = SpannableString(description)
        // indexOf is case-sensitive and returns the first match, so this finds "NO" in "NO longer"
        // and not the lowercase letters in "account". Both phrases must stay in the text exactly
        // as written, or the start index becomes -1.
        val boldStart = description.indexOf("NO")
        val boldEnd = boldStart + "NO".length
        val boldStartSecond = description.indexOf("PERMANENTLY")
        // The end uses the length of the two-word phrase, so the second span covers "PERMANENTLY
        // DELETED" starting from the first "PERMANENTLY".
        val boldEndSecond = boldStartSecond + "PERMANENTLY DELETED".length
        spanString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), boldStart, boldEnd, 0)
        spanString.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            boldStartSecond,
            boldEndSecond,
            0
        )
        deleteDescription.text = spanString
        deleteAccount.setOnClickListener(this)
        // The observer is registered here, before any click can trigger a request, so the result
        // of a delete is never missed.
        getDeleteAccountResult()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.delete_account -> {
                    CustomAlertDialog.customAlertDialog(
                        this,
                        deleteAccount,
                        "Please confirm you want to Permanently Delete your account.",
                        "Cancel",
                        "Confirm",
                        object : CustomAlertDialogListener {
                            override fun onPositiveButtonClick() {
                            }

                            override fun onNegativeButtonClick() {
                                // The request sends the stored group uid, or an empty string when
                                // none is set, plus a freshly fetched security token.
                                val params = defaultParams
                                params["uid"] = Constants.GroupUID ?: ""
                                params["token"] = FeedSecurity.getToken()
                                groupsViewModel.deleteAccount(params)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun getDeleteAccountResult() {
        // Bound to this activity's lifecycle, so results are only delivered while the screen is
        // active.
        groupsViewModel.groupObserver.observe(this) { group ->
            if (group != null && group.rc == 0) {
                // The uid is cleared in memory first. Then each profile key is nulled before
                // removeAll wipes the rest of the store.
                Constants.GroupUID = null
                DataManager.getInstance().setString("key_uid", null)
                DataManager.getInstance().setString("key_first_name", null)
                DataManager.getInstance().setString("key_last_name", null)
                DataManager.getInstance().setString("key_user_role", null)
                DataManager.getInstance().setString("key_email", null)
                DataManager.getInstance().removeAll()
                ApplicationController.securityToken = null
                GroupDB.getInstance().clearCache()
                // Finishing after launching the welcome screen keeps Back from returning to a
                // deleted account's screen.
                val intent = Intent(this@DeleteAccountActivity, GroupWelcome::class.java)
                startActivity(intent)
                finish()
            } else showAlert(group?.rm ?: "Something went wrong!") { dialogInterface, _ -> dialogInterface.dismiss() }
        }
    }
}
