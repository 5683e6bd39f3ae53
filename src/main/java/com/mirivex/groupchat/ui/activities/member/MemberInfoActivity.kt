/*
 * Shows one group member's details, passed in as intent extras, and lets the viewer act on that
 * member. onCreate reads the GroupMember and Members parcelables and the blocked flag, and
 * finishes at once if there is no member. Otherwise it sets the title, fills the views in initView
 * and registers two LiveData observers. Alias edits go through GroupsViewModel and reinstating
 * goes through MemberListViewModel, each answered by its own observer. Removing or blocking runs a
 * DownloadOrRetreiveTask that calls back into onGsonReceived, and a role change launches
 * SelectRolesActivity, whose result updates the role text. The member and groupMember fields and
 * the isRemove flag are shared state; deleteConfirmation sets isRemove before deleteUser, and
 * onGsonReceived reads it to word the success toast.
 */
package com.mirivex.groupchat.ui.activities.member

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.MemberListViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.ui.custom.CustomAlertDialog
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.databinding.GroupchatMemberInfoBinding
import java.net.HttpURLConnection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the click listener for the ids handled in onClick, and as the OnGsonRetreivedListener
 * that deleteUser hands to its request task so the delete result comes back to onGsonReceived.
 */
class MemberInfoActivity : BaseActivity(), View.OnClickListener, OnGsonRetreivedListener {

    private lateinit var binding: GroupchatMemberInfoBinding
    /**
     * Comes from the "isDetailsBlocked" extra and is false when the extra is absent. When true,
     * initView disables compose, role change and alias editing, and turns the delete button into a
     * reinstate action.
     */
    private var isDetailsBlocked = false
    /**
     * Required: without it onCreate finishes. It is read into locals before use so that lambdas
     * capture a non-null value.
     */
    private var member: Members? = null
    /**
     * Optional. It supplies the group id for alias updates and reinstating, the closed state and
     * direct-message settings for compose, and the extras forwarded to TabActivity and
     * SelectRolesActivity.
     */
    private var groupMember: GroupMember? = null
    /**
     * Starts as true, so a delete sent without the popup (joinStatus other than "1") reports
     * "removed". The popup sets it again before each request.
     */
    private var isRemove = true

    /**
     * Its resultObserver is observed in setResultObserver, and updateAliasName is called from the
     * alias field's Done action.
     */
    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    /**
     * Reinstating calls setUnblockMembers, and getUnblockMemberResult observes
     * unblockMemberLiveData for the outcome.
     */
    @Inject
    lateinit var memberListViewModel: MemberListViewModel

    // Receives the role chosen in SelectRolesActivity
    private val rolesActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the result carries no Intent, role is null and the empty check below leaves
                // the role views unchanged.
                val data = result.data
                try {
                    val role = data?.getStringExtra("role")

                    if (!role.isNullOrEmpty()) {
                        // A role of "Leader" in any letter case, e.g. "leader", shows the
                        // pending-acceptance text and the request header, the same display
                        // initView uses when isUpdateRole is "1". Any other non-empty role is
                        // shown as-is and the header is hidden.
                        if ("Leader".equals(role, ignoreCase = true)) {
                            binding.tvRole.text = "Leader (Member Needs to Accept)"
                            binding.tvRequestHeader.visibility = View.VISIBLE
                        } else {
                            binding.tvRole.text = role
                            binding.tvRequestHeader.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error handling ROLES activity result")
                    Toast.makeText(this, "Failed to update role.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // --- Core Lifecycle Methods and Initialization ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatMemberInfoBinding.inflate(layoutInflater)
        // Keeps the keyboard hidden when the screen opens, even though the alias field below can
        // take focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentPane(binding.root)

        // --- Data Retrieval: typed getter on API 33+, checked cast below ---
        intent
        // The typed getParcelableExtra overload exists from API 33. Older versions use the untyped
        // getter with as?, so an extra of another type gives null instead of throwing.
        groupMember = if (Build.VERSION.SDK_INT >= 33) {
            getIntent().getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            getIntent().getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }

        member = if (Build.VERSION.SDK_INT >= 33) {
            getIntent().getParcelableExtra("key_member_info", Members::class.java)
        } else {
            getIntent().getParcelableExtra<Parcelable>("key_member_info") as? Members
        }

        isDetailsBlocked = getIntent().getBooleanExtra("isDetailsBlocked", false)
        // --- END Data Retrieval ---

        val currentMember = member
        // With no member nothing is bound and no observer is registered. The user sees a toast and
        // the activity closes.
        if (currentMember != null) {
            // Must run before initView. For an empty label it writes "Unknown" back into the
            // member, and initView then shows "Unknown" as the role text and uses it in its
            // role-label check.
            setDisplayTitle(currentMember)
            initView()
            setResultObserver()
            getUnblockMemberResult()
        } else {
            Timber.e("Member object is null in MemberInfoActivity")
            Toast.makeText(this, "Member information not available.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Sets the main title/header based on the member's role label.
     */
    private fun setDisplayTitle(currentMember: Members) {
        // A label such as "Parent" becomes the title. A null or empty label gives the title "User"
        // while the stored label becomes "Unknown".
        val roleLabel = currentMember.roleLable
        if (!roleLabel.isNullOrEmpty()) {
            titleTextView.text = currentMember.roleLable
        } else {
            currentMember.roleLable = "Unknown"
            titleTextView.text = "User"
        }
    }

    /**
     * Sets up the observer for the result of the alias/name update operation.
     */
    private fun setResultObserver() {
        // Observes for the activity's lifetime. rc 0 means the alias was saved: it sets RESULT_OK
        // but does not finish, so the user stays on this screen. Any other rc shows the server's
        // rm text.
        groupsViewModel.resultObserver.observe(this, androidx.lifecycle.Observer { result ->
            if (result != null) {
                if (result.rc == 0) {
                    showToast("AKA alias name updated!")
                    setResult(RESULT_OK)
                } else {
                    showToast("Something went wrong: ${result.rm}")
                }
            } else {
                showToast("Something went wrong: No update result")
            }
        })
    }

    /**
     * Maps the member data to views.
     */
    fun initView() {
        // Reading the field into a local lets the click and editor lambdas below capture a
        // non-null member.
        val currentMember = member
        if (currentMember != null) {
        // --- Simple Text Fields ---
        binding.tvName.text = (currentMember.firstName ?: "") + " " + (currentMember.lastName ?: "")

        // The note appears only when nameChangedAt is set; otherwise the view is hidden. For
        // example, old names "A B" and new names "A C" give "* A B changed their name to A C on "
        // followed by the converted date. A null name part becomes an empty string, leaving a
        // double space.
        if (currentMember.nameChangedAt != null) {
            val changeDate = DateTimeUtils.convertDate(currentMember.nameChangedAt)
            val oldName = "${currentMember.oldFirstName ?: ""} ${currentMember.oldLastName ?: ""}"
            val newName = "${currentMember.firstName ?: ""} ${currentMember.lastName ?: ""}"
            val changeDescription = "* ${oldName} changed their name to ${newName} on ${changeDate}"
            binding.tvNameChangeDes.text = changeDescription
        } else {
                binding.tvNameChangeDes.visibility = View.GONE
        }

        // The phone number itself is never shown, only whether one exists. The email field always
        // reads "Submitted", whatever the member's email is.
        binding.tvPosition.text = currentMember.getmRole() ?: ""
            binding.etPhone.setText(if (currentMember.phone.isNullOrEmpty()) "No Record" else "On Record")
        binding.etEmail.setText("Submitted")

        // --- Role / Registration Type ---
        try {
            val registrationType = currentMember.userRegistrationType
            // A registration type of exactly "1" (letter case ignored) hides the role section.
            // Null, empty or any other value shows it. Inside, isUpdateRole "1" marks a pending
            // leader request; anything else shows the plain role label.
            if (registrationType.isNullOrEmpty() || !registrationType.equals("1", ignoreCase = true)) {
                binding.layoutRole.visibility = View.VISIBLE
                val isUpdateRole = currentMember.isUpdateRole
                if (isUpdateRole.isNullOrEmpty() || !isUpdateRole.equals("1", ignoreCase = true)) {
                    binding.tvRole.text = currentMember.roleLable ?: ""
                    binding.tvRequestHeader.visibility = View.GONE
                } else {
                    binding.tvRole.text = "Leader (Member Needs to Accept)"
                    binding.tvRequestHeader.visibility = View.VISIBLE
                }
            } else {
                binding.layoutRole.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception while binding the role section leaves it hidden rather than partly
            // filled.
            Timber.e(e, "Error setting user registration type visibility")
            binding.layoutRole.visibility = View.GONE
        }

        // --- Image Loading ---
        ImageUtils.loadCircleProfileImage(binding.ivProfile, currentMember.getmPhoto(), currentMember.firstName, currentMember.lastName, currentMember.userId, Constants.minProfile)

        binding.ivProfile.setOnClickListener {
            val mphoto2x = currentMember.getmPhoto2x()
            val mphoto = currentMember.getmPhoto()
            // The 2x image wins when it is non-empty. For example, a 2x value of "" with a photo
            // of "p" previews "p". If both are empty or null, a toast is shown instead.
            var imageUrl: String? = if (mphoto2x?.isNotEmpty() == true) mphoto2x else mphoto
            if (!imageUrl.isNullOrEmpty()) {
                val intent = Intent(this@MemberInfoActivity, ImagePreviewActivity::class.java)
                intent.putExtra("image", imageUrl)
                startActivity(intent)
            } else {
                Toast.makeText(this@MemberInfoActivity, "No profile image available.", Toast.LENGTH_SHORT).show()
            }
        }

        // --- Logic for leader and child/guest ---
        val roleLabel = currentMember.roleLable

            if (roleLabel.isNullOrEmpty() || "Leader".equals(roleLabel, ignoreCase = true)) {
                binding.ivMemberCompose.visibility = View.GONE
                binding.tvDeleteMember.visibility = View.GONE
        }

        // Hides compose and delete when the shown member is the current user (userId equals
        // Constants.GroupUID, letter case ignored); any other member gets both, with compose
        // routed to onClick. Kotlin's nullable equals treats a null userId as matching only a null
        // GroupUID.
        if (currentMember.userId.equals(Constants.GroupUID, ignoreCase = true)) {
                binding.ivMemberCompose.visibility = View.GONE
                binding.tvDeleteMember.visibility = View.GONE
            } else {
                binding.ivMemberCompose.visibility = View.VISIBLE
                binding.ivMemberCompose.setOnClickListener(this@MemberInfoActivity)
                binding.tvDeleteMember.visibility = View.VISIBLE
        }

            val currentRole = currentMember.getmRole()
            // When the role is null or empty, the child and guest sections keep whatever
            // visibility the layout gives them.
            if (!currentRole.isNullOrEmpty()) {
                // With is_zalledor set, the child and guest sections are always hidden. Otherwise
                // the role is compared case-insensitively with the localized parent and guest
                // strings.
                val isZalleDor = resources.getBoolean(com.zalledor.app.R.bool.is_zalledor)
            if (isZalleDor) {
                    binding.layoutChild.visibility = View.GONE
                    binding.layoutGuest.visibility = View.GONE
            } else {
                    if (currentRole.equals(getString(com.zalledor.app.R.string.parent), ignoreCase = true)) {
                        binding.layoutChild.visibility = View.VISIBLE
                        binding.layoutGuest.visibility = View.GONE
                        binding.tvChild.text = currentMember.children ?: ""
                    } else if (currentRole.equals(getString(com.zalledor.app.R.string.guest), ignoreCase = true)) {
                        binding.layoutChild.visibility = View.GONE
                        binding.layoutGuest.visibility = View.VISIBLE
                        binding.tvGuest.text = currentMember.guestAssociation ?: ""
                    } else { // neither
                        binding.layoutChild.visibility = View.GONE
                        binding.layoutGuest.visibility = View.GONE
                    }
                }
            }
        // --- END Logic ---


        // --- Alias Name Handling ---
        binding.layoutKnownAs.visibility = View.VISIBLE
        // Prefills the field with the current alias, or with empty text when there is none.
        binding.etUserNameAlias.setText(currentMember.aliasRoleNames ?: "")

        // Only IME_ACTION_DONE submits. Returning false leaves the action unconsumed, so the
        // editor's default handling still runs. The save result arrives through setResultObserver,
        // not here.
        binding.etUserNameAlias.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                val strUserNameAlias = binding.etUserNameAlias.text.toString()
                    val userId = currentMember.userId
                    // Both the member's uid and the group's gid must be present. The request sends
                    // the instance name, action "update", uid, gid, token, the typed alias as arn,
                    // and the current user as luid. A missing token or GroupUID is sent as an
                    // empty string, and an empty alias is sent too.
                    if (userId != null && groupMember?.groupId != null) {
                        val hashMap = HashMap<String, String>()
                        hashMap["i"] = getString(com.zalledor.app.R.string.instanceName)
                        hashMap["action"] = "update"
                        hashMap["uid"] = userId
                        hashMap["gid"] = groupMember!!.groupId // Safe access after check
                        hashMap["token"] = FeedSecurity.getToken() ?: ""
                        hashMap["arn"] = strUserNameAlias
                        hashMap["luid"] = Constants.GroupUID ?: ""

                        groupsViewModel.updateAliasName(hashMap)
                    } else {
                        Toast.makeText(this, "Unable to update alias. Missing user or group ID.", Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
        // --- END Alias Name Handling ---


        binding.tvDeleteMember.setOnClickListener(this)
        binding.tvChange.setOnClickListener(this)
        // Labels the top-bar text "Edit" and sends its taps to onClick.
        forwardTextView.text = "Edit"
        forwardTextView.setOnClickListener(this)

        // Disables compose, role change and alias focus. A View keeps only one click listener, so
        // the reinstate listener replaces the delete handler registered above.
        if (isDetailsBlocked) {
                binding.ivMemberCompose.isClickable = false
                binding.tvChange.isClickable = false
                binding.etUserNameAlias.isFocusable = false
                binding.etUserNameAlias.isFocusableInTouchMode = false

                binding.tvDeleteMember.text = "Reinstate Member"
                binding.tvDeleteMember.setOnClickListener {
                    // Only the positive button acts. It asks MemberListViewModel to unblock this
                    // member in the current group, and getUnblockMemberResult reports the outcome.
                    CustomAlertDialog().setMessage("Are you sure you would like to reinstate this member?")
                        .setPositiveButton {
                                val currentGroupMember = groupMember
                                if (currentGroupMember != null && currentMember.userId != null) {
                                    memberListViewModel.setUnblockMembers(currentGroupMember, currentMember.userId)
                                } else {
                                    // The group is checked first, so when both are missing the
                                    // toast names the group id.
                                    Toast.makeText(this@MemberInfoActivity, if (currentGroupMember == null) "Group ID missing." else "Member ID missing.", Toast.LENGTH_SHORT).show()
                            }
                    }.show(supportFragmentManager, "CustomAlertDialog")
                }

                binding.tvBlockMemberInfo.visibility = View.VISIBLE
                // Null name, blocker or date parts become empty strings in this note; blockedAt is
                // shown as stored, without date conversion.
                val blockInfo = "* ${currentMember.firstName ?: ""} ${currentMember.lastName ?: ""} was blocked by ${currentMember.blockedBy ?: ""} on ${currentMember.blockedAt ?: ""}"
                binding.tvBlockMemberInfo.text = blockInfo
            }
        } else {
            Timber.e("Member object is null during initView()")
        }
    }

    /**
     * Loading shows the progress bar. Success with rc 0 toasts, sets RESULT_OK and finishes.
     * Success with another rc shows rm, and success without data shows a generic failure. Error
     * hides the progress bar and shows the message.
     */
    private fun getUnblockMemberResult() {
        memberListViewModel.unblockMemberLiveData.observe(this, Observer { response ->
            when (response) {
                is NetworkResult.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }
                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    response.data?.let { responseData ->
                        if (responseData.rc == 0) {
                            Toast.makeText(this, "Member reinstated successfully!", Toast.LENGTH_SHORT).show()
                            setResult(RESULT_OK)
                        finish()
                        } else {
                            Toast.makeText(this, responseData.rm, Toast.LENGTH_SHORT).show()
                        }
                    } ?: run {
                        Toast.makeText(this, "Failed to reinstate member: No data received.", Toast.LENGTH_SHORT).show()
                    }
                }
                is NetworkResult.Error -> {
                    progressBar.visibility = View.GONE
                    Timber.e(response.message, "Unblock member error")
                    Toast.makeText(this, "Failed to reinstate member: ${response.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Dispatches on the tapped view's id. Ids not listed fall through to the empty else branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.zalledor.app.R.id.common_topbar_righttext -> {
                try {
                    val currentMember = member
                    if (currentMember != null) {
                        val intent = Intent(this, MemberUpdateActivity::class.java)
                        intent.putExtra("key_member_info", currentMember)
                        startActivity(intent)
                        // Finishing here means leaving MemberUpdateActivity does not return to
                        // this now-stale screen.
                        finish()
                    } else {
                        Toast.makeText(this, "Member info not available for update.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                    Timber.e(e, "Error navigating to MemberUpdateActivity")
                Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
            }
        }

            com.zalledor.app.R.id.iv_member_compose -> {

                // isClosed "1" or "2" counts as closed and shows an alert. A null groupMember
                // gives null for both checks, so it passes here and then fails the direct-message
                // check below.
                if (groupMember?.isClosed != "1" && groupMember?.isClosed != "2") {

                    if (!isInternetAvailable(this)) {
                        Toast.makeText(this, "Internet is not available, please try later.", Toast.LENGTH_SHORT).show()
                        // This return leaves onClick entirely, so nothing is opened while offline.
                        return
                    }

                    val messageResponses = groupMember?.message_responses
                    val isDirectRepliesOn = groupMember?.isDirectRepliesOn

                    // Direct messages need the response flag equal to 1 and the group setting "1",
                    // "3" or "4". For example, flag 1 with setting "3" opens the chat, while flag
                    // 1 with setting "2", or missing message_responses, shows the turned-off
                    // toast.
                    val isDirectMessageOn = messageResponses != null &&
                            messageResponses.isResponseDirectReplyOn == 1 &&
                            ("1".equals(isDirectRepliesOn, ignoreCase = true) ||
                                    "3".equals(isDirectRepliesOn, ignoreCase = true) ||
                                    "4".equals(isDirectRepliesOn, ignoreCase = true))

                    if (isDirectMessageOn) {
                        val currentMember = member
                        if (currentMember?.userId != null && groupMember != null) {
                            // Opens TabActivity on fragment index 5 for this member's uid.
                            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                            // TabActivity in the task instead of stacking a new one.
                            val intent = Intent(v.context, TabActivity::class.java)
                            intent.putExtra("key_group_members", groupMember)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("key_fragment", 5)
                            intent.putExtra("key_uid", currentMember.userId)
                            v.context.startActivity(intent)
                        } else {
                            Toast.makeText(this, if (currentMember?.userId == null) "Member ID is missing." else "Group member information is missing.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                        Toast.makeText(this, "Direct message is turned off for this group.", Toast.LENGTH_SHORT).show()
                }

            } else {
                    showDirectMessageAlert("This group is closed.")
                }
            }

            com.zalledor.app.R.id.tv_delete_member -> {
                try {
                    val currentMember = member
                    if (currentMember != null) {
                        if (!isInternetAvailable(this)) {
                            Toast.makeText(this, "Internet is not available, please try later.", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Check JoinStatus value
                        if (currentMember.joinStatus.equals("1", ignoreCase = true)) {
                            deleteConfirmation() // PopUp
                        } else {
                            deleteUser("0") // No PopUp
                        }
                    } else {
                        Toast.makeText(this, "Member info not available for deletion.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error deleting member")
                    Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
                }
            }
            com.zalledor.app.R.id.tv_change -> {
                try {
                    // Forwards the group, the member and the current role label. The chosen role
                    // comes back through rolesActivityResultLauncher.
                    if (groupMember != null && member != null) {
                        val intent = Intent(this, SelectRolesActivity::class.java)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("key_member_info", member)
                        intent.putExtra("isMemberUpdate", true)
                        intent.putExtra("selected_role", member?.roleLable)

                        rolesActivityResultLauncher.launch(intent)

                } else {
                        Toast.makeText(this, "Unable to change role. Missing group or member info.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error changing member role")
                    Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {}
        }
    }

    private fun showDirectMessageAlert(message: String) {
        // Any exception while building or showing the dialog is only logged.
        try {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
                .show()
        } catch (e: Exception) {
            Timber.e(e, "Error showing direct message alert")
        }
    }

    /**
     * Deletes the user from the group (reJoinStatus "0" removes, "1" blocks).
     */
    private fun deleteUser(rejoinStatus: String) {
        // The progress bar is hidden again in onGsonReceived, or at once if the member is missing.
        progressBar.visibility = View.VISIBLE
        val currentMember = member

        if (currentMember != null) {
        // Sends the instance name, gid and uid from the member, luid from Constants.GroupUID, and
        // reJoinStatus "0" to remove or "1" to block. Constants.buildFeedUrl turns these into the
        // request URL.
        val params: MutableList<NameValuePair> = ArrayList<NameValuePair>()
        params.add(BasicNameValuePair("i", resources.getString(com.zalledor.app.R.string.instanceName)))
        params.add(BasicNameValuePair("gid", currentMember.groupId))
        params.add(BasicNameValuePair("uid", currentMember.userId))
            params.add(BasicNameValuePair("luid", Constants.GroupUID))
        params.add(BasicNameValuePair("reJoinStatus", rejoinStatus))

            val urlStr: String = Constants.buildFeedUrl(this, com.zalledor.app.R.string.group_member_delete_feed, params)

        // An empty Group and Group::class.java give the response its model type, and the final
        // `this` makes onGsonReceived receive the result.
        val group = Group()
        val builder = DownloadOrRetreiveTask(
            this, "delete_member", null, "delete_member",
                urlStr, group, Group::class.java, true, this
        )
        builder.execute()
        } else {
            progressBar.visibility = View.GONE
            Toast.makeText(this, "Cannot delete user, member information is missing.", Toast.LENGTH_SHORT).show()
            Timber.e("Attempted to delete user when member object is null.")
        }
    }

    // Called by DownloadOrRetreiveTask when the delete request completes.
    override fun onGsonReceived(modelData: Any, statusCode: Int) {
        progressBar.visibility = View.GONE

        // Success needs HTTP 200, a Group model and rc 0. It then toasts, sets RESULT_OK and
        // finishes. A non-zero rc shows the server's rm, and any other status shows its code.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            if (modelData is Group) {
                val sGroup = modelData
                if (sGroup.rc == 0) {
                    // For example, choosing Block in the popup sets isRemove to false, so the
                    // toast reads "User blocked from the Group."
                    val message = if (isRemove) "User removed from the Group." else "User blocked from the Group."
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(applicationContext, sGroup.rm, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext, "Received unexpected data format.", Toast.LENGTH_SHORT).show()
                Timber.e("onGsonReceived: Expected Group object, but received %s", modelData.javaClass.simpleName)
            }
        } else {
            Toast.makeText(applicationContext, "Network error: Status code $statusCode", Toast.LENGTH_SHORT).show()
            Timber.e("onGsonReceived: HTTP Status Code: %d", statusCode)
        }
    }

    /**
     * Shows the popup that lets the user choose between removing and blocking the member.
     */
    fun deleteConfirmation() {
        val layoutInflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = layoutInflater.inflate(com.zalledor.app.R.layout.block_member_popup, null)
        // Fills the screen, and the final true makes the popup focusable so it takes touches and
        // key events.
        val popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // Closes the popup window when touch outside of it - when looses focus
        popupWindow.setOutsideTouchable(true)

        // With no window background, the dimming comes from the root view's own background at
        // alpha 127 of 255. The layout must give that root a background, or popupView.background
        // is null here.
        popupWindow.setBackgroundDrawable(null)
        popupView.background.setAlpha(127) // 50%
        popupWindow.showAtLocation(View(this), Gravity.CENTER, 0, 0)

        // A tap on the dimmed area closes the popup. The buttons below have their own listeners,
        // so their taps do not reach this one.
        popupView.setOnClickListener { popupWindow.dismiss() }

        popupView.findViewById<View>(com.zalledor.app.R.id.tv_cancel).setOnClickListener { popupWindow.dismiss() }
        // isRemove is set before deleteUser so onGsonReceived can word its toast for this choice.
        popupView.findViewById<View>(com.zalledor.app.R.id.tv_remove).setOnClickListener { // using remove function
                popupWindow.dismiss()
                isRemove = true
                deleteUser("0") // string - remove member reJoinStatus set 0
        }
        popupView.findViewById<View>(com.zalledor.app.R.id.tv_block).setOnClickListener { // using Block function
                popupWindow.dismiss()
                isRemove = false
                deleteUser("1") // string - block member reJoinStatus	set 1
        }
    }

    /**
     * Utility function for modern internet check (API 23+).
     */
    private fun isInternetAvailable(context: Context): Boolean {
        // A network counts only if it is active and offers Wi-Fi, cellular or Ethernet transport.
        // Any other transport alone returns false, and whether the network can actually reach the
        // internet is not checked.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Use the modern API 23+ approach
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
