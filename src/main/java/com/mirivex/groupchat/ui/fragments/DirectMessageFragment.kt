/*
 * Runs a screen for composing a message to chosen members of one group. Members come from
 * groupsViewModel, minus the current user (GroupUID), and feed a MemberInviteAdapter. Its
 * selection is folded into memberId, a comma-joined id list, and a summary in the search field.
 * One attachment at a time (images, poll, location, file or compressed video) comes back through
 * onActivityResult by request code, alongside the important flag and an optional schedule.
 * postData then merges this shared state into one field map. It sends images and files through
 * PhotoUploader and everything else through messageModel. groupMember must come from the arguments
 * in onCreate, and setInitialMembers must run before the member list arrives for its preselection
 * to apply.
 */
package com.mirivex.groupchat.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.mp4compressor.FillMode
import com.mp4compressor.VideoFormatMimeType
import com.mp4compressor.composer.Mp4Composer
import com.mp4compressor.filter.GlFilter
import com.mp4compressor.filter.GlFilterGroup
import com.mirivex.groupchat.attachment.Attachment
import com.mirivex.groupchat.attachment.AttachmentUtils
import com.mirivex.groupchat.attachment.FileAttachment
import com.mirivex.groupchat.attachment.ImagesAttachment
import com.mirivex.groupchat.attachment.LocationAttachment
import com.mirivex.groupchat.attachment.NoAttachment
import com.mirivex.groupchat.attachment.PollsAttachment
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.Questions
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.security.FeedSecurity.getToken
import com.mirivex.groupchat.ui.activities.event.LocationActivity
import com.mirivex.groupchat.ui.activities.message.AddQuestionActivity
import com.mirivex.groupchat.ui.activities.message.AddScheduleActivity
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity
import com.mirivex.groupchat.ui.adapters.MemberInviteAdapter
import com.mirivex.groupchat.utilities.Constants.GroupUID
import com.mirivex.groupchat.utilities.Constants.KEY_MULTI_SELECT
import com.mirivex.groupchat.utilities.Constants.KEY_UPLOAD
import com.mirivex.groupchat.utilities.Constants.REQUEST_CAMERA
import com.mirivex.groupchat.utilities.Constants.buildFeedUrl
import com.mirivex.groupchat.utilities.Constants.createImageFile
import com.mirivex.groupchat.utilities.Constants.getEncodedValue
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent.isKeyboardVisible
import com.mirivex.groupchat.utilities.showAlert
import com.mirivex.groupchat.utilities.showAlertForPermission
import com.zalledor.app.R
import com.zalledor.app.databinding.FragmentDirectMessageBinding

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

/**
 * Handles clicks for the done button, the attachment area, the select-all label, send and
 * add-members. The bottom bar icons use bottomBarListener instead.
 */
class DirectMessageFragment : Fragment(), View.OnClickListener {

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var groupsViewModel: GroupsViewModel
    /**
     * Set in onCreateView. Every view access uses ?., so calls made before inflation or without a
     * view do nothing instead of throwing.
     */
    private var binding: FragmentDirectMessageBinding? = null
    /**
     * Looked up in the host activity in initView, not in the binding, so it stays null when the
     * activity has no such view. Every use null-checks it.
     */
    private var tvSelectAll: TextView? = null
    /**
     * Captured in onCreate together with mContext. Many methods dereference both with !!, so they
     * assume the fragment is attached.
     */
    private var mActivity: Activity? = null
    private var mContext: Context? = null
    /**
     * Assigned only when arguments exist in onCreate. Without them, the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupMember: GroupMember
    /**
     * Created when the first non-empty member list arrives. Callers that can run earlier check
     * isInitialized first.
     */
    lateinit var membersListAdapter: MemberInviteAdapter

    /**
     * Kept as one instance so updateSelectedMemberText can detach and reattach the same watcher
     * while it writes the summary.
     */
    private val memberSearchWatcher = EditTextWatcher()

    /**
     * Select-all state is read from the label text, not a flag, so the label must hold exactly
     * DESELECT_ALL for "all selected" to count.
     */
    private fun TextView.isAllSelected() = this.text.toString() == DESELECT_ALL

    /**
     * Comma-joined user ids of the selected members, written by updateSelectedMemberText and by
     * the default-member match. A blank value means nobody is selected, which blocks send and
     * done.
     */
    private var memberId: String = ""
    /**
     * Number of selectable members, with the current user already removed. The adapter callback
     * and the summary text compare against it.
     */
    private var allMembersCount = 0

    /**
     * Updates the label, then the adapter, then loadSelectedMembers to rebuild memberId and the
     * summary from the new selection.
     */
    private fun TextView.selectAll() {
        this.text = DESELECT_ALL
        membersListAdapter.selectAll(true)
        loadSelectedMembers()
    }

    /**
     * Clearing the search text first fires memberSearchWatcher with an empty query, so the whole
     * list is showing before the selection is cleared.
     */
    private fun TextView.deSelectAll() {
        binding?.etMemberSearch?.setText("")
        this.text = SELECT_ALL
        membersListAdapter.selectAll(false)
        // The done button is restyled here only with the keyboard hidden, because while it is open
        // the keyboard listener in initView controls that styling.
        if (!isKeyboardVisible(mActivity!!)) {
            binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.radio_inactive_bg))
            binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
            binding?.btnDone?.gravity = Gravity.CENTER
        }
    }

    /**
     * Dispatches on view id. Views with no branch do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.btnDone -> {
                // With the keyboard showing, the first tap only closes it. A second tap runs the
                // confirmation.
                if (isKeyboardVisible(activity)) {
                    hideKeyboard()
                } else {
                    // A non-leader with isResponseMessageOn 0 and isDirectMessagingOn 2 cannot
                    // confirm an all-members selection. Per the alert text, sending to everyone is
                    // disabled for them.
                    if (!groupMember.isLeader && groupMember.message_responses != null &&
                            groupMember.message_responses!!.isResponseMessageOn == 0 &&
                            tvSelectAll != null && tvSelectAll!!.isAllSelected() && groupMember.message_responses!!.isDirectMessagingOn == 2) {
                        showAlert(requireContext(), "", "The Group Leader has disabled the ability for Members to send a message to everyone in the Group. Please select one or more members to send a Direct Message.") { dialog, _ ->
                            dialog.dismiss()
                        }
                        return
                    }
                    // With nobody selected the tap does nothing. Otherwise it refreshes the
                    // summary, collapses the member list and sets isDirectMessage through
                    // hideMemberSelection.
                    if (memberId.isNotBlank()) {
                        loadSelectedMembers()
                        hideMemberSelection()
                        binding?.btnDone?.visibility = View.GONE
                    }
                }
            }

            R.id.layout_attachment_content -> {
                // A non-null attachment that is not NoAttachment opens the delete dialog.
                // Otherwise the tap focuses the message field.
                if (attachment != null && attachment !is NoAttachment) {
                    showRemoveAttachment(view)
                } else {
                    binding?.etMessage?.requestFocus()
                    openKeyboard()
                }
            }
            R.id.tv_select_all_members -> {
                if (::membersListAdapter.isInitialized) {
                    // For a non-leader with responses off, tapping while everything is selected
                    // disables the label instead of deselecting. The listener is removed and the
                    // text greyed, and the selection stays.
                    if (tvSelectAll != null && tvSelectAll!!.isAllSelected() && !groupMember.isLeader && groupMember.message_responses != null && groupMember.message_responses!!.isResponseMessageOn == 0) {
                        tvSelectAll?.setOnClickListener(null)
                        tvSelectAll?.setTextColor(Color.parseColor("#808080"))
                    } else if (tvSelectAll != null && tvSelectAll!!.isAllSelected()) {
                        tvSelectAll?.deSelectAll()
                    } else {
                        tvSelectAll?.selectAll()
                    }
                }
            }

            // Send needs a recipient, then either a real attachment or non-blank text. A null text
            // leaves the click without effect.
            R.id.tv_send -> {
                hideKeyboard()
                if (memberId.isBlank()) {
                    Toast.makeText(context, "Select member to initiate direct message.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (attachment != null && attachment !is NoAttachment) {
                    postData()
                } else {
                    val text = binding?.etMessage?.text
                    if (text != null) {
                        if (text.isBlank()) {
                            return
                        }
                        postData()
                    }
                }
            }

            R.id.iv_add_members -> {
                openUpMemberSelection()
                hideKeyboard()
            }
        }
    }

    /**
     * Setting empty search text triggers the watcher, so the list opens unfiltered, and the focus
     * request places the cursor for searching.
     */
    private fun openUpMemberSelection() {
        binding?.etMemberSearch?.setText("")
        binding?.rvMembers?.visibility = View.VISIBLE
        binding?.ivAddMembers?.visibility = View.GONE
        binding?.btnDone?.visibility = View.VISIBLE
        tvSelectAll?.visibility = View.VISIBLE
        binding?.etMemberSearch?.requestFocus()
    }

    /**
     * Collapses the member list and decides isDirectMessage, which postData uses to pick the url
     * and the idm field.
     */
    private fun hideMemberSelection() {
        binding?.rvMembers?.visibility = View.INVISIBLE
        binding?.ivAddMembers?.visibility = View.VISIBLE
        tvSelectAll?.visibility = View.INVISIBLE
        binding?.btnDone?.visibility = View.GONE
        binding?.etMessage?.requestFocus()
        var isDmAvailable = false
        // With all members selected, only a non-leader whose isDirectMessagingOn is 1 gets a
        // direct message. Any partial selection always does. Example: a leader with everyone
        // selected gets false, so postData posts to group_messages_create_feed with idm "0".
        if (tvSelectAll != null && tvSelectAll!!.isAllSelected()) {
            if (!groupMember.isLeader && groupMember.message_responses != null && groupMember.message_responses!!.isDirectMessagingOn == 1) {
                isDmAvailable = true
            }
        } else {
            isDmAvailable = true
        }
        isDirectMessage = isDmAvailable
        openKeyboard()
    }

    /**
     * Clears the adapter filter before reading selectedMembers. The cast requires the adapter to
     * return an ArrayList.
     */
    private fun loadSelectedMembers() {
        if (::membersListAdapter.isInitialized) {
            membersListAdapter.filter.filter("")
            val selectedMembers = membersListAdapter.selectedMembers
            updateSelectedMemberText(selectedMembers as ArrayList<Members>)
        }
    }

    /**
     * Null until something is attached. After deletion it becomes NoAttachment, which is non-null,
     * so postData still takes its attachment branch and merges that object's paramsMap.
     */
    private var attachment: Attachment? = null
    /**
     * Main-thread handler used only by EditTextWatcher to delay the select-all visibility check.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var isImportant = false
    /**
     * Shared by three producers: the camera file from initCamera, the copy made by writeFile and
     * the compressed video path. For images, postData treats a non-blank value as a camera
     * capture, so attachGalleryImages clears it.
     */
    private var mCurrentPhotoPath = ""
    /**
     * Both come from AddScheduleActivity. A blank scheduleDate makes postData send an unscheduled
     * message.
     */
    private var scheduleTime: String = ""
    private var scheduleDate: String = ""
    private var isDirectMessage: Boolean = false
    /**
     * Holds the running compression started in onActivityResult and is replaced on each new video.
     */
    private var mp4Composer: Mp4Composer? = null
    /**
     * One filter group reused for every video compression.
     */
    private val glFilter: GlFilter = GlFilterGroup(GlFilter())

    @Inject
    lateinit var messageModel: MessageViewModel

    /**
     * Builds the request fields from the current state. Text-only messages go to messageModel.
     * Image and file attachments go to PhotoUploader with a url chosen by isDirectMessage.
     */
    private fun postData() {
        binding?.progressBar?.visibility = View.VISIBLE
        val fields = HashMap<String, Any?>()
        fields["mat"] = "a"
        fields["gid"] = groupMember.groupId.toString()
        fields["uid"] = GroupUID
        // Encoded with the flag true here. Any non-null attachment overwrites this entry with the
        // same text encoded with false.
        fields["ms"] = getEncodedValue(binding?.etMessage?.text.toString().trim(), true)
        fields["tz"] = TimeZone.getDefault().id
        fields["to"] = memberId
        fields["token"] = getToken()
        fields["i"] = getString(R.string.instanceName)
        fields["imp"] = if (isImportant) "1" else "0"
        // The schedule is sent as date and time joined by one space, with iso "1". Without a date,
        // st is empty and iso is "0".
        if (scheduleDate.isNotBlank()) {
            fields["st"] = "$scheduleDate $scheduleTime"
            fields["iso"] = "1"
        } else {
            fields["iso"] = "0"
            fields["st"] = ""
        }
        fields["idm"] = if (isDirectMessage) "1" else "0"
        if (attachment != null) {
            fields["ms"] = getEncodedValue(binding?.etMessage?.text.toString().trim(), false)
            // Attachment parameters are copied after the base fields, so a key that appears in
            // both takes the attachment's value.
            for ((key, value) in attachment!!.paramsMap) {
                fields[key] = value
            }
            val url = if (isDirectMessage)
                buildFeedUrl(activity, R.string.group_send_direct_single_message)
            else
                buildFeedUrl(activity, R.string.group_messages_create_feed)

            // A camera image uploads with mode 4 and the single file path, and gallery images with
            // mode 3 and their URI list. A file or video uses mode 5 with mCurrentPhotoPath.
            // Polls, locations and NoAttachment fall through to createTextMessages with their
            // merged params.
            if (attachment is ImagesAttachment && mCurrentPhotoPath.isNotBlank()) {
                PhotoUploader(mActivity!!, onUploadListener, 4, url, fields, mCurrentPhotoPath, "0").execute()
                return
            } else if (attachment is ImagesAttachment) {
                PhotoUploader(mActivity!!, onUploadListener, 3, url, fields, (attachment as ImagesAttachment).imageUriList, "0", true).execute()
                return
            } else if (attachment is FileAttachment) {
                PhotoUploader(mActivity!!, onUploadListener, 5, url, fields, mCurrentPhotoPath, "0").execute()
                return
            }
        }
        messageModel.createTextMessages(fields)
    }

    @Inject
    lateinit var permissionViewModel: RequestPermissionViewModel

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Reads the group member and an optional preselected user id from the arguments.
     * getParcelable's !! throws when "key_group_members" is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // API 33 and up use the typed getParcelable. Older versions use the untyped form.
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("key_group_members", GroupMember::class.java)!!
            } else {
                args.getParcelable("key_group_members")!!
            }
            defMemberId = args.getString("key_uid", "")
        }
        activity?.let { mActivity = it }
        context?.let { mContext = it }
        // Registered in onCreate because an activity-result launcher must be registered before the
        // fragment is started. openMediaStore launches it.
        requestPermissions = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isImagesGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
            } else {
                false
            }
            val isLimitedPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
            } else {
                false
            }
            val isGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
            if (isImagesGranted || isLimitedPermissionGranted) {
                showImagesPicker()
            } else if (isGranted) {
                showImagesPicker()
            } else {
                // When a rationale may still be shown the permission is requested again, otherwise the app settings open
                val goToSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                showAlertForPermission(requireContext(), resources.getString(R.string.permission_not_granted)) { dialog, _ ->
                    dialog.dismiss()
                    if (goToSettings) {
                        openMediaStore()
                    } else {
                        permissionViewModel.goToSettings(requireContext())
                    }
                }
            }

        }
    }


    /**
     * Inflates the binding. initView, called from onActivityCreated, wires listeners only after
     * this has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDirectMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Handles the JSON result of a PhotoUploader send. The progress bar is hidden first, whatever
     * the outcome.
     */
    private val onUploadListener = OnPhotoUploadListener { result ->
        binding?.progressBar?.visibility = View.GONE
        try {
            // Parse errors are caught below and only printed, with nothing shown to the user. A
            // null parse result gets the generic failure toast.
            val responses = Gson().fromJson(result, CreateMessageResponse::class.java)
            if (responses == null) {
                Toast.makeText(activity, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show()
            } else if (responses.rc == 0) {
                val instance = DataManager.getInstance()
                if (!isDirectMessage && attachment != null) {
                    if (attachment is ImagesAttachment) {
                        instance.setInt(groupMember.groupId + "_pCount", instance.getInt(groupMember.groupId + "_pCount") + 1)
                    }
                }
                GroupDB.incrementUnreadCount(groupMember.groupId, groupMember.unreadCount + 1, false)
                instance.setInt(groupMember.groupId + "_msgCount", instance.getInt(groupMember.groupId + "_msgCount", 0) + 1)
                val img = mActivity?.findViewById<ImageView>(R.id.iv_chats)
                if (img != null) {
                    img.performClick()
                }
            } else if (responses.rc == 1) {
                try {
                    val alertDialogBuilder = AlertDialog.Builder(mContext!!)
                    alertDialogBuilder.setMessage(responses.rm)
                    alertDialogBuilder.setPositiveButton("Ok") { arg1, _ -> arg1!!.dismiss() }
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                Toast.makeText(activity, responses.rm, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preselected recipient from "key_uid", defaulting to "". It stays uninitialized when the
     * fragment has no arguments, and the member observer reads it.
     */
    private lateinit var defMemberId: String

    /**
     * initView runs first because it needs the inflated binding and the activity's select-all
     * label. Both observers are tied to viewLifecycleOwner, so they stop with the view.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()

        // Turns each member list into an adapter. The progress bar is hidden after every emission,
        // including null or empty ones, which leave the old adapter in place.
        groupsViewModel.groupMembers.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.members.isNotEmpty()) {
                /*group members
                here we are filtering the members and removing the self from the members list
                so that when the user selects the contact to send direct message, self will not show to user*/
                val modList = ArrayList<Members>()
                for (member in it.members) {
                        if (member.userId != GroupUID) {
                            modList.add(member)
                        }
                    }
                    // Only the first member matching defMemberId is preselected. memberId is set
                    // to that single id and the done button is styled active right away.
                    if (defMemberId.isNotBlank()) {
                        for (member in modList) {
                            if (member.userId == defMemberId) {
                                memberId = defMemberId
                                member.setSelected(1)
                                binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
                                binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                                binding?.btnDone?.gravity = Gravity.CENTER
                                break
                            }
                        }
                    }
                    // Members whose ids appear in initialMembersList are marked selected, matched
                    // by userId through a set.
                    if (initialMembersList != null && initialMembersList!!.isNotEmpty()) {
                        val previouslySentMemberIds = initialMembersList!!.map {
                            it.userId
                        }.toSet()
                        for (member in modList) {
                            if (previouslySentMemberIds.contains(member.userId)) {
                                member.setSelected(1)
                            }
                        }
                    }
                    allMembersCount = modList.size
                    // The callback runs on every selection change. It updates the label, styles
                    // the done button when the keyboard is hidden and rebuilds memberId and the
                    // summary.
                    membersListAdapter = MemberInviteAdapter({ position, isSelected ->
                        val selectedMemberList = membersListAdapter.selectedMembers
                        // The label flips to DESELECT_ALL only when every member is selected
                        // and there is more than one. For a group with a single other member, the
                        // label stays SELECT_ALL.
                        if (isSelected && selectedMemberList != null && selectedMemberList.size == allMembersCount && selectedMemberList.size != 1) {
                            tvSelectAll?.text = DESELECT_ALL
                        } else {
                            tvSelectAll?.text = SELECT_ALL
                        }
                        // If the activity is gone or finishing, the callback returns before
                        // updateSelectedMemberText, so memberId keeps its previous value.
                        if (!isKeyboardVisible(mActivity)){
                            if(mActivity == null || mActivity!!.isFinishing){
                                return@MemberInviteAdapter
                            }
                            if (selectedMemberList != null && selectedMemberList.isNotEmpty()) {
                                binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
                                binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                                binding?.btnDone?.gravity = Gravity.CENTER
                            } else {
                                binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.radio_inactive_bg))
                                binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
                                binding?.btnDone?.gravity = Gravity.CENTER
                            }
                        }
                        updateSelectedMemberText(selectedMemberList as ArrayList<Members>)
                    }, modList, true)
                    binding?.rvMembers?.adapter = membersListAdapter
                // A preselected list is summarised from initialMembersList itself, and the member
                // list is collapsed as if done had been pressed, which also sets isDirectMessage.
                if (initialMembersList != null && initialMembersList!!.isNotEmpty()) {
                    updateSelectedMemberText(initialMembersList!!)
                    hideMemberSelection()
                }

                if (initialMembersList != null && initialMembersList!!.size > 1) {
                    tvSelectAll?.text = DESELECT_ALL
                }
            }
        }
            binding?.progressBar?.visibility = View.GONE

        })
        // Requests members only after the observer is attached. The progress bar shown by the
        // request is hidden by that observer.
        loadGroupMembers()
        // A non-null result counts as sent and triggers the same iv_chats tap used for uploads.
        // Null shows a failure toast.
        messageModel.createObserver.observe(viewLifecycleOwner, Observer {
            binding?.progressBar?.visibility = View.GONE
            if (it!=null){
                showToast("Message Sent!")
                mActivity?.findViewById<ImageView>(R.id.iv_chats)?.performClick()
            } else{
                showToast("Message was not sent!")
            }
        })
    }

    /**
     * Closes the keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Requests the group's members. t is "0" when roleLabel equals "Leader" ignoring case, else
     * "1". Exceptions are only printed.
     */
    private fun loadGroupMembers() {
        try {
            val map = HashMap<String, String>()
            map["i"] = mContext?.resources?.getString(R.string.instanceName).toString()
            map["uid"] = GroupUID
            map["platform"] = "android"
            map["gid"] = groupMember.groupId.toString()
            map["t"] = if (groupMember.roleLabel.equals("Leader", true)) "0" else "1"
            binding?.progressBar?.visibility = View.VISIBLE
            groupsViewModel.getMembers(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only RESULT_OK results are handled. Each request code matches a launcher in this class: 200
     * gallery, 2 camera, 10 poll, 9 location, 5 schedule, 6 document, REQUEST_VIDEO video.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200 && data != null) {
                try {
                    // Only the "images" list is attached. Failures show a toast and leave the
                    // current attachment as it was.
                    val imagePaths = data.getStringArrayListExtra("images")
                    data.getStringArrayListExtra("images_path")
                    imagePaths?.let {
                        attachGalleryImages(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(mContext, "Failed to load image", Toast.LENGTH_SHORT).show()
                }

            } else if (requestCode == 2) {
                // The camera wrote to the file created in initCamera, so mCurrentPhotoPath still
                // points at it. That path is turned into a URI for the preview.
                try {
                    val file = File(mCurrentPhotoPath)
                    val uri = FileUtils.getFileUri(mContext, file)
                    attachCameraImage(uri)
                } catch (exception: Exception) {
                    Toast.makeText(mContext, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show()
                    Timber.e("Error:  " + exception.message.toString())
                }
            } else if (requestCode == 10) {
                val question = data?.getSerializableExtra("question") as Questions?
                if (question != null) attachPollsView(question)
            } else if (requestCode == 9) {
                // data must be non-null for this code. A latitude or longitude of exactly 0.0 is
                // rejected, a blank map type becomes "roadmap", and a missing address or loc
                // attaches nothing.
                val location = data!!.getStringExtra("loc")
                val lat = data.getDoubleExtra("latitude", 0.0)
                val lng = data.getDoubleExtra("longitude", 0.0)
                val address = data.getStringExtra("address")
                var mapType = data.getStringExtra("map_type")
                mapType = if (mapType == null || mapType.isBlank()) "roadmap" else mapType
                if (lat == 0.0) return
                if (lng == 0.0) return
                if (address != null && location != null) attachLocation(lat, lng, address, location, mapType)
            } else if (requestCode == 5) {
                // Missing extras become "". showScheduleView shows the indicator only when both
                // date and time are non-blank.
                scheduleDate = data?.getStringExtra("date") ?: ""
                scheduleTime = data?.getStringExtra("time") ?: ""
                showScheduleView()
            } else if (requestCode == 6) {
                val uri = data?.data
                if (uri != null) {
                    // The document is first copied locally. A negative size means the copy failed,
                    // and anything not below the key_post_max_size setting (default 8) is refused.
                    // Example: with limit 8, a size of 8.0 is refused because the test is strictly
                    // less than.
                    val fileName = FileUtils.getFileName(activity, uri)!!
                    val totalSize = writeFile(uri,fileName)
                    if (totalSize < 0) showToast("Failed to load file")
                    else if (totalSize < DataManager.getInstance().getInt("key_post_max_size", 8)) attachFile(uri, fileName)
                    else
                        showToast("Files larger than " + DataManager.getInstance().getInt("key_post_max_size", 8) + "MB are not supported")
                } else
                    showToast("Failed to load file")
            } else if (requestCode == REQUEST_VIDEO) {
                // data must be non-null. A null URI shows "Cannot upload selected video".
                data!!.data?.also { videoUri ->
                    try {
                        val outputDir = mActivity?.externalCacheDir
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                        // The output goes into the external cache with a timestamped name, VID_
                        // followed by yyyyMMdd_HHmmss and ".mp4".
                        val outputFilePath = "${outputDir}${File.separator}VID_${timeStamp}.mp4"

                        val progressDialog = ProgressDialog(context)
                        progressDialog.setMessage("Compressing file ...")
                        progressDialog.isIndeterminate = false
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        // A null number format hides the count text next to the horizontal bar.
                        // Because the dialog is not cancellable, it blocks the screen until a
                        // listener dismisses it.
                        progressDialog.setProgressNumberFormat(null)
                        progressDialog.setCancelable(false)
                        progressDialog.show()

                        mp4Composer = null
                        // Re-encodes to 360x640 AVC, fitting the source inside that frame with its
                        // aspect ratio kept, through glFilter.
                        mp4Composer = Mp4Composer(videoUri.toString(), outputFilePath)
                                .size(360, 640)
                                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                                .videoFormatMimeType(VideoFormatMimeType.AVC)
                                .filter(glFilter)
                                .listener(object : Mp4Composer.Listener {
                                    // progress is a fraction posted to the UI thread as a
                                    // percentage. Example: 0.42 becomes 42.
                                    override fun onProgress(progress: Double) {
                                        Timber.d("onProgress = %s", progress)
                                        mActivity?.runOnUiThread {
                                            progressDialog.progress = (progress * 100).toInt()
                                        }
                                    }

                                    // On completion the compressed file becomes a FileAttachment
                                    // and postData runs at once. The video is sent without the
                                    // send button's recipient and text checks, and
                                    // mCurrentPhotoPath gives the mode 5 upload its path.
                                    override fun onCompleted() {
                                        Timber.d("onCompleted()")
                                        mActivity?.runOnUiThread {
                                            progressDialog.progress = 100
                                            mCurrentPhotoPath = outputFilePath
                                            val fileAttachment = FileAttachment()
                                            val fileType = mActivity?.contentResolver?.getType(Uri.parse(outputFilePath))
                                            fileAttachment.mimeType = fileType
                                            fileAttachment.fileName = "Video_${System.currentTimeMillis()}"
                                            fileAttachment.fileUri = Uri.parse(outputFilePath)
                                            attachment = fileAttachment
                                            postData()
                                        }
                                        progressDialog.dismiss()
                                    }

                                    // Cancel and failure only close the dialog. No attachment is
                                    // set and nothing is sent.
                                    override fun onCanceled() {
                                        progressDialog.dismiss()
                                    }

                                    override fun onFailed(exception: Exception) {
                                        Timber.e("onFailed() %s", exception.message)
                                        progressDialog.dismiss()
                                    }
                                })
                                .start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } ?: showToast("Cannot upload selected video")
            }

        }
    }

    /**
     * Copies the content at uri into the app-specific Downloads directory and returns
     * FileUtils.getFileSize of the copy. Any failure is only logged and returns -1.0.
     */
    private fun writeFile(uri: Uri?, filename: String): Double {
        val buffer = ByteArray(1024)
        var size = 0.0
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // File(...).name drops any directory part, and "." or ".." become empty, which falls
            // back to "file_" plus a timestamp. Example: "a/b/report.pdf" gives "report.pdf", and
            // ".." gives "file_yyyyMMdd_HHmmss".
            val fName = File(filename).name.takeUnless { it == "." || it == ".." }.orEmpty().ifBlank {
                "file_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) } 

            // The copy lives in the app-specific Downloads directory, created when it does not
            // exist yet.
            var path: File? = mContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (path != null) {
                if (!path.exists()) {
                    path.mkdir()
                }
            } else {
                path = mContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            }

            val file = File(path, fName)
            if (!file.exists()) {
                file.createNewFile()
            }

            if (uri != null) {
                inputStream = mActivity?.contentResolver?.openInputStream(uri)
            }
            // FileOutputStream truncates an existing file, so a copy with the same name replaces
            // the earlier one.
            outputStream = FileOutputStream(file)

            if (inputStream != null) {
                // Reads up to 1024 bytes at a time and writes only the bytes actually read.
                // Example: a 2500-byte source writes 1024, 1024 and 452, then read returns -1 and
                // the loop stops.
                while (true) {
                    val length = inputStream.read(buffer)
                    if (length <= 0) break
                    outputStream.write(buffer.copyOfRange(0, Math.max(0, length)))
                }
            }

            // Stores the copy's path so a later mode 5 upload in postData sends this copy, not the
            // original URI.
            size = FileUtils.getFileSize(file.length())
            mCurrentPhotoPath = file.absolutePath

        }catch (e:Exception){
            Timber.d("Something went wrong.")
            size = -1.0
        } finally {
            // Both streams are closed on success and failure alike.
            inputStream?.close()
            outputStream?.close()
        }
        return size
    }

    /**
     * Clearing mCurrentPhotoPath makes postData send these as a URI list (mode 3), not as a camera
     * file.
     */
    private fun attachGalleryImages(imagesPath: List<String>) {
        val imagesAttachment = ImagesAttachment()
        imagesAttachment.imageUriList.clear()
        imagesAttachment.imageUriList.addAll(imagesPath)
        mCurrentPhotoPath = ""
        val imagesView: View? =  AttachmentUtils.getMessageAttachment(mContext!!, imagesAttachment)
        binding?.layoutAttachmentContent?.removeAllViews()
        binding?.layoutAttachmentContent?.addView(imagesView)
        toggleSendButton(true)
        toggleAttachmentIcons(binding?.ivCamera)
        attachment = imagesAttachment
    }

    /**
     * Given a view, hides the four attachment icons and shows only that one. Given null, restores
     * all four and resets the schedule and important icons.
     */
    private fun toggleAttachmentIcons(imagView: View?) {
        if (imagView != null) {
            binding?.ivPolls?.visibility = View.GONE
            binding?.ivCamera?.visibility = View.GONE
            binding?.ivLocation?.visibility = View.GONE
            binding?.ivFileAttachment?.visibility = View.GONE
            imagView.visibility = View.VISIBLE
        } else {
            binding?.ivPolls?.visibility = View.VISIBLE
            binding?.ivCamera?.visibility = View.VISIBLE
            binding?.ivLocation?.visibility = View.VISIBLE
            binding?.ivFileAttachment?.visibility = View.VISIBLE
            binding?.ivSchedule?.setImageResource(R.drawable.ic_groupchat_messages_events)
            binding?.ivImportant?.setImageResource(R.drawable.ic_important_inactive)
        }
    }

    /**
     * Unlike the gallery path, this keeps mCurrentPhotoPath, so postData uploads the captured file
     * by path (mode 4).
     */
    private fun attachCameraImage(imageUri: Uri) {
        val imagesAttachment = ImagesAttachment()
        imagesAttachment.imageUriList.clear()
        imagesAttachment.imageUriList.add(imageUri.toString())
        val imagesView: View? =  AttachmentUtils.getMessageAttachment(mContext!!, imagesAttachment)
        binding?.layoutAttachmentContent?.removeAllViews()
        binding?.layoutAttachmentContent?.addView(imagesView)
        toggleSendButton(true)
        toggleAttachmentIcons(binding?.ivCamera)
        attachment = imagesAttachment
    }

    private fun attachPollsView(question: Questions) {
        val pollsAttachment = PollsAttachment()
        pollsAttachment.poll = question
        val pollsView: View? = AttachmentUtils.getPollsAttachment(mContext!!, pollsAttachment)
        binding?.layoutAttachmentContent?.removeAllViews()
        binding?.layoutAttachmentContent?.addView(pollsView)
        toggleSendButton(true)
        toggleAttachmentIcons(binding?.ivPolls)
        attachment = pollsAttachment
    }

    /**
     * The preview uses the picker's URI, while the upload reads the local copy already stored in
     * mCurrentPhotoPath by writeFile.
     */
    private fun attachFile(uri: Uri, fileName:String) {
        val fileAttachment = FileAttachment()
        val fileType = mActivity?.contentResolver?.getType(uri)
        fileAttachment.mimeType = fileType
        fileAttachment.fileName = fileName
        fileAttachment.fileUri = uri
        binding?.layoutAttachmentContent?.removeAllViews()
        binding?.layoutAttachmentContent?.addView(AttachmentUtils.getFileAttachment(mContext!!, fileAttachment))
        toggleSendButton(true)
        toggleAttachmentIcons(binding?.ivFileAttachment)
        attachment = fileAttachment
    }

    /**
     * Coordinates are stored as strings. The preview is built with the fragment itself, not a
     * context.
     */
    private fun attachLocation(lat: Double, lng: Double, address: String, location: String, mapType: String) {
        val locationAttachment = LocationAttachment()
        locationAttachment.lat = lat.toString()
        locationAttachment.lng = lng.toString()
        locationAttachment.address = address
        locationAttachment.location = location
        locationAttachment.mapType = mapType
        binding?.layoutAttachmentContent?.removeAllViews()
        binding?.layoutAttachmentContent?.addView(AttachmentUtils.getLocationAttachment(this, locationAttachment))
        toggleSendButton(true)
        toggleAttachmentIcons(binding?.ivLocation)
        attachment = locationAttachment
    }

    /**
     * Shows the schedule line and selected icon only when both date and time are set. Otherwise it
     * clears the line and restores the plain icon.
     */
    private fun showScheduleView() {
        if (scheduleTime.isNotBlank() && scheduleDate.isNotBlank()) {
            val scheduleString = "* Scheduled: " + formatDate(scheduleDate) + "  " + scheduleTime
            binding?.tvScheduleAttachment?.text = scheduleString
            binding?.tvScheduleAttachment?.visibility = View.VISIBLE
            binding?.ivSchedule?.setImageResource(R.drawable.ic_groupchat_messages_events_sel)
        } else {
            binding?.tvScheduleAttachment?.text = ""
            binding?.tvScheduleAttachment?.visibility = View.GONE
            binding?.ivSchedule?.setImageResource(R.drawable.ic_groupchat_messages_events)
        }
    }

    /**
     * Expects yyyy-MM-dd. If parsing fails, the current date is formatted instead.
     */
    private fun formatDate(sDated: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date?
        date = Date()
        try {
            date = format.parse(sDated)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The day is rendered in Locale.US so the digit checks below see ASCII digits.
        val dateFormatTemp = SimpleDateFormat("d", Locale.US)
        val day = dateFormatTemp.format(date)
        // The suffix comes from the day's last digit, with 11, 12 and 13 excluded. Examples: 1 and
        // 21 give "st", 22 gives "nd", 23 gives "rd", and 11, 12 and 13 give "th".
        val format2: SimpleDateFormat? = when {
            day.endsWith("1") && !day.endsWith("11") -> SimpleDateFormat("EE, MMM, d'st' yyyy", Locale.getDefault())
            day.endsWith("2") && !day.endsWith("12") -> SimpleDateFormat("EE, MMM, d'nd' yyyy", Locale.getDefault())
            day.endsWith("3") && !day.endsWith("13") -> SimpleDateFormat("EE, MMM, d'rd' yyyy", Locale.getDefault())
            else -> SimpleDateFormat("EE, MMM, d'th' yyyy", Locale.getDefault())
        }
        return format2!!.format(date)
    }

    /**
     * Wires every listener once the view exists. For a non-leader with isResponseMessageOn 0, the
     * select-all label is greyed and never clickable.
     */
    fun initView() {
        tvSelectAll = mActivity?.findViewById(R.id.tv_select_all_members) as TextView?
        binding?.rvMembers?.layoutManager = LinearLayoutManager(mContext!!)
        binding?.rvMembers?.setHasFixedSize(true)
        val responsePref = groupMember.message_responses
        if (!groupMember.isLeader && responsePref != null && responsePref.isResponseMessageOn == 0) {
            tvSelectAll?.setOnClickListener(null)
            tvSelectAll?.setTextColor(Color.parseColor("#808080"))
        } else {
            tvSelectAll?.setOnClickListener(this)
        }
        binding?.tvSend?.setOnClickListener(this)
        binding?.ivAddMembers?.setOnClickListener(this)
        binding?.btnDone?.setOnClickListener(this)
        binding?.layoutAttachmentContent?.setOnClickListener(this)
        binding?.ivCamera?.setOnClickListener(bottomBarListener)
        binding?.ivPolls?.setOnClickListener(bottomBarListener)
        binding?.ivFileAttachment?.setOnClickListener(bottomBarListener)
        binding?.ivLocation?.setOnClickListener(bottomBarListener)
        binding?.ivSchedule?.setOnClickListener(bottomBarListener)
        binding?.ivImportant?.setOnClickListener(bottomBarListener)

        // Focusing the search field reopens the member list and the keyboard, so tapping the
        // summary text lets the user change recipients.
        binding?.etMemberSearch?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openUpMemberSelection()
                openKeyboard()
            }
        }

        binding?.etMemberSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false

                // Done, send, go and next close the keyboard and are consumed. Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {

                    hideKeyboard()
                    handled = true
                }

                return handled
            }
        })

        binding?.etMemberSearch?.addTextChangedListener(memberSearchWatcher)
        binding?.etMessage?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only the text decides the send colour here. Attach and delete set it themselves.
            override fun afterTextChanged(s: Editable) {
                toggleSendButton(s.isNotBlank())
            }
        })
        // Styles the done button from keyboard state. Open means a white background with
        // right-aligned active text. Closed means centred, grey when memberId is blank and active
        // otherwise.
        KeyboardVisibilityEvent.setEventListener(mActivity!!) { isOpen: Boolean ->
            if (!isAdded) {
                return@setEventListener
            }
            try {
                if (mActivity != null && !mActivity!!.isFinishing && isAdded) {
                    if (isOpen) {
                        binding?.etMemberSearch?.isCursorVisible = true
                        binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
                        binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
                        binding?.btnDone?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    } else {
                        if (memberId.isBlank()) {
                            binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black))
                            binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.radio_inactive_bg))
                        } else {
                            binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                            binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
                        }
                        binding?.btnDone?.gravity = Gravity.CENTER
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The search field's window token identifies the whole window, so this closes the keyboard
     * whichever field has focus.
     */
    private fun hideKeyboard() {
        try {
            if (binding?.etMemberSearch != null) {
                val im = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(binding?.etMemberSearch?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the keyboard for the activity's focused view. With no activity the cast throws, and
     * the exception is only printed.
     */
    private fun openKeyboard() {
        try {
            val im = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.showSoftInput(mActivity?.currentFocus, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only changes the send label colour. The send click applies its own recipient and content
     * checks.
     */
    fun toggleSendButton(enable: Boolean) {
        if (enable) binding?.tvSend?.setTextColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
        else
            binding?.tvSend?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray))
    }

    /**
     * Offers Delete or Cancel. Delete replaces the attachment with NoAttachment, clears the path
     * and restores the four icons. Cancel (index 1) only dismisses.
     */
    private fun showRemoveAttachment(view: View) {
        val options = arrayOf("Delete", "Cancel")

        val builder = AlertDialog.Builder(view.context)
        builder.setTitle("Attachment")
        builder.setItems(options
        ) { dialog, item ->
            dialog.dismiss()
            when (item) {
                0 -> {
                    binding?.layoutAttachmentContent?.removeAllViews()
                    binding?.ivPolls?.visibility = View.VISIBLE
                    binding?.ivCamera?.visibility = View.VISIBLE
                    binding?.ivLocation?.visibility = View.VISIBLE
                    binding?.ivFileAttachment?.visibility = View.VISIBLE
                    attachment = NoAttachment()
                    mCurrentPhotoPath = ""
                    val text = binding?.etMessage?.text
                    toggleSendButton(!text.isNullOrBlank())
                }
            }
        }.create()
        builder.show()
    }

    /**
     * Important and schedule always work. Any other icon, while a real attachment exists, opens
     * the delete dialog instead, so only one attachment can exist at a time.
     */
    private val bottomBarListener = View.OnClickListener { v: View ->
        if (v.id != R.id.iv_important && v.id != R.id.iv_schedule && attachment != null && attachment !is NoAttachment) {
            showRemoveAttachment(v)
            return@OnClickListener
        }
        when (v.id) {
            R.id.iv_camera -> {
                selectImage()
            }
            R.id.iv_polls -> {
                val intent = Intent(v.context, AddQuestionActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                startActivityForResult(intent, 10)
            }
            R.id.iv_location -> {
                val locationIntent = Intent(v.context, LocationActivity::class.java)
                locationIntent.putExtra("is_event", false)
                startActivityForResult(locationIntent, 9)
            }
            R.id.iv_file_attachment -> {
                showFileOptions()
            }
            R.id.iv_important -> {
                // Toggles isImportant and matches both the icon and the compose area background,
                // transparent or yellow, to the new value.
                val backgroundColor: Int
                if (isImportant) {
                    isImportant = false
                    binding?.ivImportant?.setImageResource(R.drawable.ic_important_inactive)
                    backgroundColor = ContextCompat.getColor(v.context, R.color.transparent)
                } else {
                    isImportant = true
                    binding?.ivImportant?.setImageResource(R.drawable.ic_important_active)
                    backgroundColor = ContextCompat.getColor(v.context, R.color.important_yellow)
                }
                binding?.layoutDirectCompose?.setBackgroundColor(backgroundColor)
            }
            R.id.iv_schedule -> {
                // Passes the current schedule back in so the picker can show it. Results return
                // under request code 5.
                val intent = Intent(activity, AddScheduleActivity::class.java)
                if (scheduleTime.isNotBlank())
                    intent.putExtra("selected_date", scheduleDate)
                if (scheduleTime.isNotBlank())
                    intent.putExtra("selected_time", scheduleTime)
                startActivityForResult(intent, 5)
            }
        }
    }

    /**
     * Dispatches on the chosen label text, so the labels in options and the checks below must
     * match.
     */
    private fun selectImage() {
        try {
            val options = arrayOf("Take Photo", "Choose from Library", "Cancel")

            val builder = AlertDialog.Builder(mContext!!)
            builder.setTitle("Attach Photo!")
            builder.setItems(options
            ) { dialog, item ->
                when {
                    options[item] == "Take Photo" -> openCamera()
                    options[item] == "Choose from Library" -> openMediaStore()
                    options[item] == "Cancel" -> dialog.dismiss()
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With permission, the camera opens at once. Otherwise the view model requests it, and
     * onRequestPermissionsResult calls initCamera when the REQUEST_CAMERA result is granted.
     */
    private fun openCamera() {
        if (permissionViewModel.haveCameraPermission(mContext!!)) {
            initCamera()
        } else {
            permissionViewModel.requestCamera(this)
        }

    }

    /**
     * Launcher for media read permissions, registered in onCreate. Its callback opens the picker
     * or the denial dialog.
     */
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    /**
     * Requests the read permissions that apply to the running API level: image plus partial access
     * on 34+, image access on 33 and legacy storage read below.
     */
    private fun openMediaStore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(
                    arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
            )
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                    arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES
                    )
            )
        } else {
            requestPermissions.launch(
                    arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
            )
        }
    }

    /**
     * Opens the in-app multi-select picker without uploading. The chosen paths return under code
     * 200 as "images".
     */
    private fun showImagesPicker() {
        val galleryIntent = Intent(mContext!!, MultipleImagePickerActivity::class.java)
        galleryIntent.putExtra(KEY_UPLOAD, false)
        galleryIntent.putExtra("key_group_members", groupMember)
        galleryIntent.putExtra(KEY_MULTI_SELECT, true)
        startActivityForResult(galleryIntent, 200)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code REQUEST_CAMERA is handled. The camera opens when its first permission result
            // is granted.
            REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initCamera()
                }
            }
        }
    }

    /**
     * Does nothing on devices without any camera. The output file is created and its path stored
     * before launch, and if creating it fails the camera is not launched.
     */
    private fun initCamera() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile(context)
                    if (photoFile != null)
                        mCurrentPhotoPath = photoFile.absolutePath
                } catch (exception: IOException) {
                    Timber.e(exception)
                }

                if (photoFile != null) {
                    val uri = FileUtils.getFileUri(mContext!!, photoFile)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Launches the camera, which writes to the EXTRA_OUTPUT URI. Any exception,
                    // such as no activity to handle the intent, shows the no-camera toast.
                    startActivityForResult(takePictureIntent, 2)
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
            showToast("No camera app found on the device.")
        }

    }

    /**
     * Rebuilds memberId and the search-field summary from a selection. Example: ids "a", "b", "c"
     * give memberId "a,b,c". An empty list leaves memberId blank and clears the field.
     */
    private fun updateSelectedMemberText(selectedMemberList: ArrayList<Members>) {
        memberId = ""
        // The watcher is detached while the summary is written, so setText does not filter the
        // member list by the summary text. It is reattached at the end.
        binding?.etMemberSearch?.removeTextChangedListener(memberSearchWatcher)
        if (selectedMemberList.isNotEmpty()) {

            val sb = StringBuilder()
            for (i in selectedMemberList.indices) {
                if (i == 0) {
                    sb.append(selectedMemberList[i].userId)
                } else {
                    sb.append(",")
                    sb.append(selectedMemberList[i].userId)
                }
            }

            memberId = sb.toString()

            // The summary is a name for one member and "<name> and 1 other" for two. "All" is used
            // only when more than two are selected and that equals the member count; otherwise it
            // is "<name> and N others". A two-member group therefore never shows "All".
            if (selectedMemberList.size == 1) {
                val member = selectedMemberList[0]
                val memberName = member.firstName + " " + member.lastName
                binding?.etMemberSearch?.setText(memberName)
            } else if (selectedMemberList.size == 2) {
                val member = selectedMemberList[0]
                val memberName = member.firstName + " " + member.lastName
                binding?.etMemberSearch?.setText(memberName + " and " + (selectedMemberList.size - 1) + " other")
            } else if (selectedMemberList.size == allMembersCount) {
                binding?.etMemberSearch?.setText("All")
                if (!isKeyboardVisible(mActivity)){
                    binding?.btnDone?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.active_btn_color))
                    binding?.btnDone?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                    binding?.btnDone?.gravity = Gravity.CENTER
                }
            } else if (selectedMemberList.size > 2) {
                val member = selectedMemberList[0]
                val memberName = member.firstName + " " + member.lastName
                binding?.etMemberSearch?.setText(memberName + " and " + (selectedMemberList.size - 1) + " others")
            }

        } else {
            binding?.etMemberSearch?.setText("")
        }

        // Moves the cursor to the end of the summary so further typing appends to it.
        binding?.etMemberSearch?.setSelection(binding?.etMemberSearch?.text?.length ?: 0)
        binding?.etMemberSearch?.addTextChangedListener(memberSearchWatcher)
    }

    /**
     * Filters the member list as the search text changes. It also shows the select-all label only
     * while the filtered list has rows.
     */
    inner class EditTextWatcher : TextWatcher,Runnable {

        override fun afterTextChanged(s: Editable) {
            if (this@DirectMessageFragment::membersListAdapter.isInitialized) {
                // Filter.filter runs asynchronously, so the row count is read 100 ms later by
                // run(), not right away.
                membersListAdapter.filter.filter(s)
                handler.removeCallbacks(this)
                handler.postDelayed(this, 100L)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun run() {
            if (membersListAdapter.itemCount<1) {
                tvSelectAll?.visibility = View.INVISIBLE
            } else{
                tvSelectAll?.visibility = View.VISIBLE
            }
            // afterTextChanged keeps at most one copy of this runnable queued, so a burst of
            // typing leads to a single check after the last change.
            handler.removeCallbacks(this)
        }
    }

    /**
     * Offers four choices. Both video choices open VideoUploaderActivity, with REQUEST 602 for
     * capture and 601 for library, and both return under REQUEST_VIDEO. The third choice opens a
     * document picker whose result arrives as code 6.
     */
    private fun showFileOptions() {
        try {
            val options = arrayOf("Capture Video from Camera", "Upload Video from Library", "Upload a File", "Cancel")
            val builder = AlertDialog.Builder(mContext!!)
            builder.setTitle("Upload File Options")
            builder.setItems(options) { dialog, item ->
                @Suppress( "NON_EXHAUSTIVE_WHEN_STATEMENT")
                when (item) {
                    0 -> {
                        val intent = Intent(mContext!!, VideoUploaderActivity::class.java)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("REQUEST", 602)
                        startActivityForResult(intent, REQUEST_VIDEO)
                    }

                    1 -> {
                        val intent = Intent(mContext!!, VideoUploaderActivity::class.java)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("REQUEST", 601)
                        startActivityForResult(intent, REQUEST_VIDEO)
                    }

                    2 -> {
                        try {
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            // Filter to only show results that can be "opened", such as
                            // a file (as opposed to a list of contacts or timezones)
                            type = "*/*"

                            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*", "audio/*", "text/plain", "image/*", "application/*"))
                            addCategory(Intent.CATEGORY_OPENABLE)
                            // The action set last wins, so the intent goes out as
                            // ACTION_GET_CONTENT, limited to the listed MIME types and openable
                            // content.
                            action = Intent.ACTION_GET_CONTENT
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }

                        startActivityForResult(intent, 6)
                        } catch (e: Exception) {
                            Timber.d(e)
                            Toast.makeText(mContext, "Failed to load file", Toast.LENGTH_SHORT).show()
                        }
                    }
                    3 -> dialog.dismiss()
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recipients to preselect. They are read only when the member list arrives, so
     * setInitialMembers must be called before that.
     */
    private var initialMembersList: ArrayList<Members>? = null
    fun setInitialMembers(memberList: ArrayList<Members>?) {
        initialMembersList = memberList
    }

    /**
     * The label strings double as select-all state through isAllSelected. REQUEST_VIDEO is the
     * request code shared by both video choices.
     */
    companion object {
        private const val SELECT_ALL = "Select All"
        private const val DESELECT_ALL = "Deselect All"
        private const val REQUEST_VIDEO = 102
    }
}
