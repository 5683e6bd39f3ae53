/*
 * Shows one group member's profile for the event attendance screen, loads it through
 * GroupsViewModel, and lets the viewer edit the member's alias, change their role, remove or block
 * them, or open a direct message. onCreate reads the GroupMember parcel and the "key_uid" string
 * from the intent and registers observers on groupMembers and the feed result. onResume calls
 * pullMemberInfo, so the member is fetched again on every resume, and the first member returned
 * fills the views through setViewData. setViewData stores that member in memberInfo, which onClick
 * and deleteUser read later, and attaches the click listeners, so most actions only become
 * reachable after a successful load. Deletion observes its own LiveData and closes the screen when
 * rc is 0.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.member.SelectRolesActivity
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatMemberInfoBinding
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

class AttendeesDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate; every later access goes through safe calls, so a missing binding turns view
     * updates into no-ops.
     */
    private var binding: GroupchatMemberInfoBinding? = null
    /**
     * Filled from the "key_uid" extra, or "" when that key is absent; it is sent as "oUserId" when
     * fetching and as "uid" when updating the alias. The intent must carry extras, because
     * pullMemberInfo reads this field and groupMember on every resume.
     */
    private lateinit var userId: String
    private lateinit var groupMember: GroupMember
    /**
     * Starts as an empty Members so onClick can pass it to other screens before the first load;
     * setViewData replaces it.
     */
    private var memberInfo = Members()

    @Inject
    lateinit var groupViewModel: GroupsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatMemberInfoBinding.inflate(layoutInflater)
        setContentPane(binding?.root)
        val extras = intent.extras
        if (extras != null) {
            // The !! throws if "key_group_members" is missing, and the cast throws if the parcel
            // is not a GroupMember.
            groupMember = extras.getParcelable<Parcelable>("key_group_members")!! as GroupMember
            userId = extras.getString("key_uid", "")
        }

        // Only the first member of the list is shown. On a null or empty result setViewData is not
        // called, so the progress bar stays visible and the details stay hidden.
        groupViewModel.groupMembers.observe(this) { result ->
            if (result != null) {
                val members = result.members
                if (members.isNotEmpty()) {
                    setViewData(members[0])
                } else {
                    showToast("Something went wrong")
                }
            } else {
                showToast("Something went wrong")
            }
        }

        // Reports the outcome of updateAlias: rc 0 shows the alias toast, and any other rc or a
        // null result shows the generic error.
        groupViewModel.getFeedResult().observe(this) { result ->
            if (result != null && result.rc == 0) {
                showToast("AKA alias name updated!")
            } else {
                showToast("Something went wrong")
            }
        }

        // The details layout is INVISIBLE rather than GONE, so it keeps its space until
        // setViewData reveals it and hides the progress bar.
        progressBar.visibility = View.VISIBLE
        binding?.layoutAddMember?.visibility = View.INVISIBLE
    }

    /**
     * Called when the Activity is resumed from another app/activity.
     */
    override fun onResume() {
        super.onResume()
        // Fetching here instead of in onCreate refreshes the data each time the screen returns to
        // the front, for example after SelectRolesActivity closes.
        pullMemberInfo()
    }

    /**
     * Method used to make an API call to get the single member information.
     */
    private fun pullMemberInfo() {
        val params = HashMap<String, String>()
        // The parameters are filled only when all three checks pass. Otherwise getMembers is still
        // called, with an empty map.
        if (!TextUtils.isEmpty(Constants.GroupUID)) {
            if (!TextUtils.isEmpty(groupMember.groupId.toString())) {
                if (!TextUtils.isEmpty(userId)) {
                    params["i"] = getString(R.string.instanceName)
                    params["uid"] = Constants.GroupUID
                    params["gid"] = groupMember.groupId.toString()
                    params["ts"] = "0"
                    params["oUserId"] = userId
                    // Sends the device time zone ID, for example "America/New_York".
                    params["tz"] = TimeZone.getDefault().id
                }
            }
        }
        groupViewModel.getMembers(params)
    }

    /**
     * Method used to set all the data for the views to show the data into the view.
     * @param memberInfo
     */
    @SuppressLint("SetTextI18n")
    private fun setViewData(memberInfo: Members) {
        // Kept so that onClick and deleteUser act on the member that was loaded most recently.
        this.memberInfo = memberInfo
        progressBar.visibility = View.GONE
        binding?.layoutAddMember?.visibility = View.VISIBLE
        val name = memberInfo.firstName + " " + memberInfo.lastName
        binding?.tvName?.text = name
        binding?.tvRole?.text = memberInfo.roleLable
        // tvRole was already set from the empty label above. Every role branch below except the
        // registration-type-"1" branch sets tvRole again from roleLable, so an empty label
        // normally shows as "Unknown". The change also alters the "selected_role" passed to
        // SelectRolesActivity.
        if (TextUtils.isEmpty(memberInfo.roleLable)) {
            memberInfo.roleLable = "Unknown"
            titleTextView.text = "User"
        } else {
            titleTextView.text = memberInfo.roleLable
        }
        val nameChangedAt = memberInfo.nameChangedAt
        if (nameChangedAt != null) {
            val date = DateTimeUtils.convertDate(nameChangedAt)
            var beforeFirstName = memberInfo.oldFirstName
            // Null name parts become "", so the line never contains "null". Example: "* Ana Lee
            // changed their name to Ana Park on " followed by the converted date.
            if (beforeFirstName == null) beforeFirstName = ""
            var beforeLastName = memberInfo.oldLastName
            if (beforeLastName == null) beforeLastName = ""
            var afterFirstName = memberInfo.firstName
            if (afterFirstName == null) afterFirstName = ""
            var afterLastName = memberInfo.lastName
            if (afterLastName == null) afterLastName = ""
            val reportText = ("* " + beforeFirstName + " " + beforeLastName + " changed their name to "
                    + afterFirstName + " " + afterLastName + " on " + date)
            binding?.tvNameChangeDes?.text = reportText
        } else {
            binding?.tvNameChangeDes?.visibility = View.GONE
        }
        // Neither the phone number nor the email is shown. Phone shows only whether one exists,
        // and email always reads "Submitted".
        if (!memberInfo.phone.isNullOrBlank()) {
            binding?.etPhone?.setText("On Record")
        } else {
            binding?.etPhone?.setText("No Record")
        }
        binding?.etEmail?.setText("Submitted")
        try {
            // Registration type "1" hides the role row completely. Otherwise, isUpdateRole "1"
            // marks a pending leader request and shows rolePendingText. Any other non-blank value,
            // or a null or blank one, shows the plain role label.
            if (memberInfo.userRegistrationType != null && memberInfo.userRegistrationType.isNotEmpty() &&
                "1".equals(memberInfo.userRegistrationType, ignoreCase = true)) {
                binding?.layoutRole?.visibility = View.GONE
            } else if (memberInfo.isUpdateRole != null && !memberInfo.isUpdateRole.isBlank()) {
                binding?.layoutRole?.visibility = View.VISIBLE
                if ("1".equals(memberInfo.isUpdateRole, ignoreCase = true)) {
                    binding?.tvRole?.text = "Leader (Pending Approval)"
                    binding?.tvRequestHeader?.visibility = View.VISIBLE
                    binding?.tvRequestHeader?.text = memberInfo.rolePendingText
                } else {
                    binding?.tvRole?.text = memberInfo.roleLable
                    binding?.tvRequestHeader?.visibility = View.GONE
                }
            } else {
                binding?.tvRole?.text = memberInfo.roleLable
                binding?.tvRequestHeader?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.etUserNameAlias?.setText(memberInfo.getAliasRoleNames())
        // A case-insensitive match with Constants.GroupUID hides the compose and delete buttons,
        // and no listeners are attached to them.
        if (memberInfo.getUserId().equals(Constants.GroupUID, ignoreCase = true)) {
            binding?.ivMemberCompose?.visibility = View.GONE
            binding?.tvDeleteMember?.visibility = View.GONE
        } else {
            binding?.tvDeleteMember?.setOnClickListener(this)
            // For isClosed "1" or "2" the alert appears on every load, including each resume. The
            // compose button then gets no listener, so tapping it does nothing.
            when (groupMember.isClosed) {
                "1", "2" -> {
                    showDirectMessageAlert("This group is closed.")
                }
                else -> binding?.ivMemberCompose?.setOnClickListener(this)
            }
        }
        binding?.tvChange?.setOnClickListener(this)
        ImageUtils.loadCircleProfileImage(binding?.ivProfile, memberInfo.getmPhoto(),
            memberInfo.getFirstName(),
            memberInfo.getLastName(), memberInfo.getUserId(), Constants.minProfile)
        binding?.ivProfile?.setOnClickListener {
            // Prefers the 2x photo and falls back to the normal one. When both are blank the URL
            // is "" and no preview opens.
            val imageUrl = if (!memberInfo.getmPhoto2x().isNullOrBlank()) {
                memberInfo.getmPhoto2x()
            } else if (!memberInfo.getmPhoto().isNullOrBlank()) {
                memberInfo.getmPhoto()
            } else {
                ""
            }
            if (!imageUrl.isBlank()) {
                val intent = Intent(this@AttendeesDetailActivity, ImagePreviewActivity::class.java)
                intent.putExtra("image", imageUrl)
                startActivity(intent)
            }
        }
        // Only IME_ACTION_DONE triggers the update. Returning false leaves the event unconsumed,
        // so the keyboard's default handling still runs.
        binding?.etUserNameAlias?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateAlias()
            }
            false
        }
    }

    /**
     * Method used to update the AKA alias name to the group members.
     */
    private fun updateAlias() {
        // The server reply arrives through the getFeedResult observer registered in onCreate, not
        // through a return value here.
        val params = HashMap<String, String>()
        params["i"] = getString(R.string.instanceName)
        params["action"] = "update"
        params["uid"] = userId
        params["gid"] = groupMember.groupId.toString()
        params["token"] = FeedSecurity.getToken()
        // Sends whatever text is in the field, empty text included; it is not trimmed or
        // validated.
        params["arn"] = binding?.etUserNameAlias?.text.toString()
        params["luid"] = Constants.GroupUID
        groupViewModel.updateAliasName(params)
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_change) {
            try {
                val intent = Intent(this@AttendeesDetailActivity,
                    SelectRolesActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                intent.putExtra("key_member_info", memberInfo)
                intent.putExtra("isMemberUpdate", true)
                intent.putExtra("selected_role", memberInfo.roleLable)
                // Uses request code 12. The updated role is picked up when onResume fetches the
                // member again.
                startActivityForResult(intent, 12)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@AttendeesDetailActivity,
                    "Something went wrong, try later.",
                    Toast.LENGTH_SHORT).show()
            }
        } else if (v.id == R.id.tv_delete_member) {
            if (Constants.isInternetAvailable()) {
                // A joinStatus of "1" opens the remove-or-block popup. Any other value removes the
                // member at once with reJoinStatus "0".
                if (memberInfo.joinStatus == "1") {
                    deleteConfirmation()
                } else {
                    deleteUser("0")
                }
            } else {
                Toast.makeText(this@AttendeesDetailActivity,
                    "Internet is not available, please try later.",
                    Toast.LENGTH_SHORT).show()
            }
        } else if (v.id == R.id.iv_member_compose) {
            // The closed-group alert does not return, so the direct-message checks below still
            // run.
            when (groupMember.isClosed) {
                "1", "2" -> showDirectMessageAlert("This group is closed.")
            }
            // Direct messaging opens only when message_responses is non-null,
            // isResponseDirectReplyOn is 1, and isDirectRepliesOn is "1", "3" or "4". For example,
            // "2" shows the turned-off toast instead.
            if (groupMember.message_responses != null) {
                if (groupMember.message_responses!!.isResponseDirectReplyOn == 1) {
                    if ("1".equals(groupMember.isDirectRepliesOn,
                            ignoreCase = true) || "3".equals(groupMember.isDirectRepliesOn,
                            ignoreCase = true) || "4".equals(groupMember.isDirectRepliesOn,
                            ignoreCase = true)
                    ) {
                        val intent = Intent(this@AttendeesDetailActivity,
                            DirectMessageActivity::class.java)
                        intent.putExtra("key_direct_msg_to", true)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("key_member_info", memberInfo)
                        startActivity(intent)
                    } else {
                        Toast.makeText(this@AttendeesDetailActivity,
                            "Direct message is turned off for this group.",
                            Toast.LENGTH_SHORT).show()
                        // This path returns early, but it sets the same RESULT_OK that every other
                        // click path reaches below.
                        setResult(RESULT_OK)
                        return
                    }
                } else {
                    Toast.makeText(this@AttendeesDetailActivity,
                        "Direct message is turned off for this group.",
                        Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@AttendeesDetailActivity,
                    "Direct message is turned off for this group.",
                    Toast.LENGTH_SHORT).show()
            }
        }
        // Any click handled here marks the activity result as OK, whatever the action's outcome.
        setResult(RESULT_OK)
    }

    /**
     * Method used to show the alert for the group closed message in case of direct messages.
     * @param messageText
     */
    private fun showDirectMessageAlert(messageText: String) {
        // Failures while building or showing the dialog are only printed, so the screen continues
        // without an alert.
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@AttendeesDetailActivity)
            builder.setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            builder.setMessage(messageText)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method used to show the popup for asking confirmation before removing or blocking the user from the selected group.
     */
    @SuppressLint("InflateParams")
    private fun deleteConfirmation() {
        val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.block_member_popup, null)
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val popupWindow = PopupWindow(popupView, width, height)
        // 127 of 255 makes the full-screen background about half transparent. This assumes the
        // popup layout's root has a background.
        popupView.background.alpha = 127
        val cancel: View = popupView.findViewById(R.id.tv_cancel)
        val remove: View = popupView.findViewById(R.id.tv_remove)
        val block: View = popupView.findViewById(R.id.tv_block)
        popupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        // A tap on the dimmed area outside the buttons closes the popup without any action.
        popupView.setOnClickListener { popupWindow.dismiss() }
        cancel.setOnClickListener { popupWindow.dismiss() }
        // Remove sends reJoinStatus "0" and block sends "1"; each dismisses the popup before the
        // request goes out.
        remove.setOnClickListener {
            popupWindow.dismiss()
            deleteUser("0")
        }
        block.setOnClickListener {
            popupWindow.dismiss()
            deleteUser("1")
        }
    }

    /**
     * Method used to delete the selected group user.
     * @param reJoinStatus
     */
    private fun deleteUser(reJoinStatus: String) {
        val hashMap = HashMap<String, String>()
        hashMap["i"] = getString(R.string.instanceName)
        hashMap["gid"] = groupMember.groupId.toString()
        hashMap["uid"] = memberInfo.getUserId()
        hashMap["reJoinStatus"] = reJoinStatus
        // Each call observes a new LiveData tied to this activity's lifecycle. On rc 0 a toast
        // appears and the screen finishes, and applicationContext keeps the toast alive after
        // finish. A non-zero rc or a null result shows nothing.
        groupViewModel.deleteUser(hashMap).observe(this, Observer { result: FeedResult? ->
            if (result != null) {
                if (result.rc == 0) {
                    if ("0" == reJoinStatus) {
                        Toast.makeText(applicationContext, "User removed from the Group.", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(applicationContext, "User blocked from the Group.", Toast.LENGTH_SHORT)
                            .show()
                    }
                    finish()
                }
            }
        })
    }
}
