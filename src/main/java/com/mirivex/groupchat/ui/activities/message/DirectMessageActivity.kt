/*
 * Composes a direct message from the current user to one or more group members, with at most one
 * photo attached. onCreate reads the group and member extras, wires the views through initView,
 * and clicks the group-name row so member selection opens at once when no member was preset.
 * Results come back to onActivityResult under request code 14 for members, 200 for a library image
 * and 2 for a camera photo, and they fill memberId, mCurrentPhotoPath, isAttached and
 * attachmentType. Send reads that shared state: a photo goes through submitRequest to
 * PhotoUploader on the main thread, and text alone goes through NewMessageTask in the background.
 */
package com.mirivex.groupchat.ui.activities.message

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.mirivex.groupchat.fileupload.PhotoUploader
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.event.LocationActivity
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent
import com.mirivex.groupchat.utilities.NetworkUtils
import com.mirivex.groupchat.utilities.Utils
import com.mirivex.groupchat.utilities.showAlertForPermission
import com.zalledor.app.R

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

class DirectMessageActivity : BaseActivity(), View.OnClickListener {

    private var etMessage: EditText? = null
    private var ivCamera: ImageView? = null
    private var ivLocation: ImageView? = null
    private var ivPolls: ImageView? = null
    private var tvMembers: TextView? = null
    private var layoutGroupName: LinearLayout? = null
    /**
     * Recipient user ids joined by commas, such as "A,B,C"; submitRequest sends it as "to", and
     * Send refuses to go on while it is null or empty.
     */
    private var memberId: String? = null
    private var groupId: String? = null
    private var mCurrentPhotoPath: String? = null
    private var tvSend: TextView? = null
    private var ivPhotoAttachment: ImageView? = null
    /**
     * True only while a photo is loaded into ivPhotoAttachment; camera and location taps then
     * offer deletion instead of a new pick, and the attachment bar is shown only while this holds.
     */
    private var isAttached = false
    private var ivAttachment: ImageView? = null
    private var ivEvent: ImageView? = null
    private var date: String? = null
    private var time: String? = null
    /**
     * Set to 8 by the camera, 9 by location and 10 by polls, and reset to 0 on deletion; only 8
     * changes how submitRequest sends.
     */
    private var attachmentType = 0
    private var attachmentLayout: LinearLayout? = null
    /**
     * True when the caller asked for a leader nudge; it pre-fills the text, hides the camera and
     * is passed on to member selection.
     */
    private var adminOnly = false
    private var tvChars: TextView? = null
    private var selectedMember: Members? = null
    private var groupMember: GroupMember? = null
    private var isDirectMessageToMember = false
    /**
     * Pixel edge derived from 250dp in onCreate; Glide scales both preview paths into a square of
     * this size.
     */
    private var displaySize = 0
    /**
     * Current recipients, passed back to MemberSelectionActivity so it can open in edit mode;
     * onActivityResult may set it to null.
     */
    private var selectedMembers: ArrayList<Members>? = ArrayList()
    /**
     * Feeds only the remaining-characters counter in afterTextChanged.
     */
    private val maxLength = 800

    @JvmField
    @Inject
    var permissionViewModel: RequestPermissionViewModel? = null
    /**
     * Registered in onCreate and launched by openMediaStore; its callback decides between the
     * image picker, asking again and the settings screen.
     */
    private var requestPermissions: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.groupchat_new_message)
        // Computed before any preview loads, because both Glide calls in onActivityResult use it
        // as their override size.
        displaySize = Utils.dipConverter(this, 250F)
        // Must be read before initView, which branches on it and, in direct mode, dereferences
        // selectedMember.
        isDirectMessageToMember =
            intent.getBooleanExtra("key_direct_msg_to", false)
        // On API 33 and later the class-typed getParcelableExtra is used; older levels use the
        // untyped form with a safe cast, so a missing or wrong-typed extra gives null.
        groupMember =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "key_group_members",
                    GroupMember::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
            }
        selectedMember =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "key_member_info", Members::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>("key_member_info") as? Members
            }
        // groupId is copied only when non-empty; otherwise it stays null, and submitRequest then
        // sends the text "null" through toString().
        if (groupMember != null && !TextUtils.isEmpty(groupMember!!.groupId)) {
            if (groupMember != null) {
                if (groupMember!!.groupId != null && groupMember!!.groupId!!.isNotEmpty()) {
                    groupId = groupMember!!.groupId
                }
            }
        }
        titleTextView.text = "New Message"
        initView()
        // True only when extras exist and "admin_only" is true; a missing bundle or key gives
        // false.
        adminOnly =
            if (intent.extras?.getBoolean("admin_only", false) == true) {
                true
            } else {
                false
            }
        // Hiding the camera leaves a nudge with no way to attach a photo, so Send can only take
        // the text path.
        if (adminOnly) {
            etMessage?.setText(getString(R.string.nudge_leader_text))
            ivCamera?.visibility = View.GONE
        }

        // In direct mode the recipient is fixed to the passed member and the label is disabled;
        // otherwise a "selected_member" extra, if present, seeds both the list and memberId.
        if (isDirectMessageToMember) {
            memberId = selectedMember?.userId
            tvMembers?.isEnabled = false
            tvMembers?.text = "${selectedMember?.firstName} ${selectedMember?.lastName}"
        } else (intent.getParcelableExtra<Parcelable>("selected_member") as? Members)?.let {
            // The member chosen in SelectMemberActivity starts the selection.
            it.selected = 1
            selectedMembers = arrayListOf(it)
            memberId = it.userId
            tvMembers?.text = "${it.firstName} ${it.lastName}"
        }
        val activity = this
        // While the keyboard is open the attachment bar is hidden; once it closes the bar comes
        // back only if a photo is attached.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen && isAttached) {
                attachmentLayout!!.visibility = View.GONE
            } else if (isAttached) {
                attachmentLayout!!.visibility = View.VISIBLE
            } else {
                attachmentLayout!!.visibility = View.GONE
            }
        }
        // Opens member selection straight away when initView registered the click listener, which
        // happens only outside direct mode.
        layoutGroupName!!.performClick()

       // registerForActivityResult has to be called while the activity is being created, not when
       // the picker is requested, so the launcher is set up here and merely launched later.
       requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
           val permissionMediaGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               isGranted[Manifest.permission.READ_MEDIA_IMAGES] == true
           } else false

           val permissionVisualPickerGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
               isGranted[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
           } else false

           val permissionGranted = isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true

           // Full or partial media access on API 33 and later, or legacy storage access below it,
           // is enough to open the picker.
           if (permissionMediaGranted || permissionVisualPickerGranted) {
               showImagesPicker()
           } else if (permissionGranted) {
               showImagesPicker()
           } else {
               // The rationale flag is read after the denial, so it separates a plain refusal from
               // one the system will no longer ask about; API 34 checks both media permissions,
               // API 33 only READ_MEDIA_IMAGES, and older levels storage.
               val mShowMediaRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                   ActivityCompat.shouldShowRequestPermissionRationale(
                       activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                   ) || ActivityCompat.shouldShowRequestPermissionRationale(
                       activity, Manifest.permission.READ_MEDIA_IMAGES
                   )
               } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                   ActivityCompat.shouldShowRequestPermissionRationale(
                       activity, Manifest.permission.READ_MEDIA_IMAGES
                   )
               } else {
                   ActivityCompat.shouldShowRequestPermissionRationale(
                       activity, Manifest.permission.READ_EXTERNAL_STORAGE
                   )
               }
               showAlertForPermission(activity, activity.resources.getString(R.string.permission_not_granted)) { dialog: DialogInterface, which: Int ->
                   dialog.dismiss()
                   // After a plain refusal the request is made again through openMediaStore;
                   // otherwise the user is sent to the app's settings, since asking again would
                   // not show a prompt.
                   if (mShowMediaRationale) {
                       openMediaStore()
                   } else {
                       permissionViewModel!!.goToSettings(activity)
                   }
               }
           }
       }
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every return to this screen, and restores the attachment bar that
        // the keyboard listener may have hidden.
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        manager!!.hideSoftInputFromWindow(
            etMessage!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        if (isAttached) {
            attachmentLayout!!.visibility = View.VISIBLE
        }
    }

    fun initView() {
        layoutGroupName = findViewById(R.id.layout_group_name)
        tvMembers = findViewById(R.id.tv_members)
        etMessage = findViewById(R.id.et_message)
        ivPhotoAttachment = findViewById(R.id.iv_photo_attachment)
        ivCamera = findViewById(R.id.iv_camera)
        ivLocation = findViewById(R.id.iv_location)
        ivPolls = findViewById(R.id.iv_polls)
        ivAttachment = findViewById(R.id.iv_attachment)
        ivEvent = findViewById(R.id.iv_events)
        // Of the attachment icons only the camera stays visible; location, polls, attachment,
        // event and the important marker are hidden here, although the visible ones' clicks are
        // still registered below.
        findViewById<ImageView>(R.id.iv_important).visibility = View.GONE
        tvChars = findViewById(R.id.tv_chars)
        tvSend = findViewById(R.id.tv_send)
        attachmentLayout = findViewById(R.id.layout_attachment)
        val tvGroupsCompliance = findViewById<TextView>(R.id.tv_groups_compliance)
        // The compliance notice is shown only in non-zalledor builds where afe is 1.
        if (!resources.getBoolean(R.bool.is_zalledor)) {
            if (resources.getInteger(R.integer.afe) == 1) {
                tvGroupsCompliance.visibility = View.VISIBLE
            }
        }
        ivLocation?.visibility=View.GONE
        ivPolls?.visibility=View.GONE
        ivAttachment?.visibility=View.GONE
        ivEvent?.visibility=View.GONE

        // Outside direct mode the group-name row becomes the entry to member selection; in direct
        // mode it is disabled and memberId is taken from selectedMember, which must be non-null on
        // this path.
        if (!isDirectMessageToMember) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            manager!!.hideSoftInputFromWindow(etMessage?.windowToken, 0)
            layoutGroupName?.isEnabled = true
            layoutGroupName?.setOnClickListener(this)
        } else {
            layoutGroupName?.isEnabled = false
            memberId = selectedMember!!.userId
        }
        tvSend?.setOnClickListener(this)
        ivCamera?.setOnClickListener(this)
        ivLocation?.setOnClickListener(this)
        ivPolls?.setOnClickListener(this)
        ivEvent?.setOnClickListener(this)
        etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit and sets Send's colour and enabled state twice; the
            // trimmed-text check at the end decides the final state, so the member-label check
            // above does not last.
            override fun afterTextChanged(s: Editable) {
                val members = tvMembers?.text.toString()
                if (s.isNotEmpty() && !TextUtils.isEmpty(members)) {
                    tvSend?.setTextColor(
                        ContextCompat.getColor(
                            this@DirectMessageActivity,
                            R.color.blue
                        )
                    )
                    tvSend?.isEnabled = true
                } else {
                    tvSend?.setTextColor(
                        ContextCompat.getColor(
                            this@DirectMessageActivity,
                            R.color.group_textview_gray
                        )
                    )
                    tvSend?.isEnabled = false
                }
                // The counter appears once 99 or fewer characters remain, that is from 701
                // characters on; at 750 it shows 50, and past 800 it shows a negative number.
                val remainingLength: Int = maxLength - s.length
                if (remainingLength <= 99) {
                    tvChars?.visibility = View.VISIBLE
                    tvChars?.text = remainingLength.toString()
                } else {
                    tvChars?.visibility = View.INVISIBLE
                }
                // Trimming drops spaces and control characters, so text of only blanks, such as "
                // ", leaves Send disabled.
                if (TextUtils.isEmpty(s.toString().trim { it <= ' ' })) {
                    tvSend?.setTextColor(
                        ContextCompat.getColor(
                            this@DirectMessageActivity,
                            R.color.group_textview_gray
                        )
                    )
                    tvSend?.isEnabled = false
                } else {
                    tvSend?.setTextColor(
                        ContextCompat.getColor(
                            this@DirectMessageActivity,
                            R.color.blue
                        )
                    )
                    tvSend?.isEnabled = true
                }
            }
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_send) {
            if (memberId != null && memberId!!.isNotEmpty()) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                manager!!.hideSoftInputFromWindow(etMessage?.windowToken, 0)
                // A camera tap sets type 8 before the pick; if the pick was cancelled no photo is
                // attached, so the type falls back to 0 and the text path is used.
                if (attachmentType == 8 && !isAttached) {
                    attachmentType = 0
                }
                // For a photo, submitRequest runs here on the main thread, but it only starts
                // PhotoUploader and returns null at once; text goes through NewMessageTask so the
                // blocking network call stays off the main thread.
                if (attachmentType == 8) {
                    submitRequest()
                } else {
                    NewMessageTask().execute()
                }
            } else {
                Toast.makeText(
                    this, "Select member to initiate direct message.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (v.id == R.id.layout_group_name) {
            // The current selection goes along in edit mode so the picker can show it; the answer
            // returns under request code 14.
            val intent = Intent(this, MemberSelectionActivity::class.java)
            intent.putExtra("key_group_members", groupMember)
            intent.putExtra("admin_only", adminOnly)
            if (selectedMembers != null && selectedMembers!!.isNotEmpty()) {
                intent.putExtra("edit_mode", true)
                intent.putParcelableArrayListExtra(
                    "selected_member",
                    selectedMembers
                )
            }
            startActivityForResult(intent, 14)
        } else if (v.id == R.id.iv_camera) {
            // The type is set before the attached check, so even a tap that only leads to deletion
            // marks the type as photo until popUp resets it.
            attachmentType = 8
            if (isAttached) {
                popUp()
            } else {
                selectImage()
            }
        } else if (v.id == R.id.iv_location) {
            attachmentType = 9
            if (isAttached) {
                popUp()
            } else {
                startActivityForResult(Intent(this, LocationActivity::class.java), 9)
            }
        } else if (v.id == R.id.iv_polls) {
            // Unlike camera and location, polls set their type only when nothing is attached yet.
            if (isAttached) {
                popUp()
            } else {
                attachmentType = 10
                startActivityForResult(Intent(this, AddQuestionActivity::class.java), 3)
            }
        } else if (v.id == R.id.iv_events) {
            val scheduleIntent = Intent(this, AddScheduleActivity::class.java)
            // Date and time are forwarded only when non-empty; the schedule result comes back
            // under request code 5.
            if (date != null && date!!.isNotEmpty()) {
                scheduleIntent.putExtra("selected_date", date)
            }
            if (time != null && time!!.isNotEmpty()) {
                scheduleIntent.putExtra("selected_time", time)
            }
            startActivityForResult(scheduleIntent, 5)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Any successful result except member selection turns Send on at once, whatever the
            // text field holds.
            if (requestCode != 14) {
                tvSend?.isEnabled = true
                tvSend?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            }
            // "images" is the file path kept for upload, while "images_path" is a URI string used
            // only for the preview.
            if (requestCode == 200 && data != null) {
                val imagePath = data.getStringExtra("images")
                val internalImagePath = data.getStringExtra("images_path")
                try {
                    if (!TextUtils.isEmpty(imagePath)) {
                        mCurrentPhotoPath = imagePath
                        Glide.with(this)
                            .load(if (internalImagePath != null) Uri.parse(internalImagePath) else null)
                            .apply(
                                RequestOptions().placeholder(R.drawable.imageprogress).override(
                                    displaySize,
                                    displaySize
                                ).fitCenter()
                            ).into(
                                ivPhotoAttachment!!
                            )
                        // The camera stays visible so a second tap offers deletion; location and
                        // polls stay hidden.
                        ivPhotoAttachment!!.visibility = View.VISIBLE
                        ivCamera!!.visibility = View.VISIBLE
                        ivLocation!!.visibility = View.GONE
                        ivPolls!!.visibility = View.GONE
                        isAttached = true
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 2) {
                if (mCurrentPhotoPath != null) {
                    val imageFile = File(mCurrentPhotoPath!!)
                    try {
                        val galleryIntent = FileUtils.getFileUri(this, imageFile)
                        Glide.with(this)
                            .load(galleryIntent)
                            .apply(RequestOptions().placeholder(R.drawable.imageprogress).override(
                                displaySize,
                                displaySize
                            ).fitCenter())
                            .into(ivPhotoAttachment!!)
                        ivPhotoAttachment!!.visibility = View.VISIBLE
                        ivCamera!!.visibility = View.VISIBLE
                        ivLocation!!.visibility = View.GONE
                        ivPolls!!.visibility = View.GONE
                        isAttached = true
                    } catch (ex: java.lang.Exception) {
                        Toast.makeText(
                            this, "Something went wrong, please try again.",
                            Toast.LENGTH_SHORT
                        ).show()
                        Timber.e("Error: %s", ex.message)
                    }
                }
            } else if (requestCode == 14) {
                // Ids are joined in list order: ids A, B and C give memberId "A,B,C". An empty or
                // missing list keeps the previous memberId and label, though selectedMembers
                // itself may become null.
                selectedMembers =
                    data?.getParcelableArrayListExtra<Members>("selected_member")
                if (selectedMembers != null && selectedMembers!!.isNotEmpty()) {
                    for (pos in selectedMembers!!.indices) {
                        if (pos == 0) {
                            memberId = selectedMembers!![pos].userId
                        } else {
                            memberId =
                                memberId + "," + selectedMembers!![pos].userId
                        }
                    }
                    // The label names the first member and counts the rest: one member gives
                    // "First Last", two give "First Last and 1 other", four give "First Last and 3
                    // others".
                    if (selectedMembers?.size == 1) {
                        var member: Members? = null
                        if (selectedMembers != null) {
                            member = selectedMembers!![0]
                        }
                        if (member != null) {
                            val memberName = member.firstName + " " + member.lastName
                            tvMembers?.text = memberName
                        }
                    } else if (selectedMembers?.size == 2) {
                        var member: Members? = null
                        if (selectedMembers != null) {
                            member = selectedMembers!![0]
                        }
                        if (member != null) {
                            val memberName = member.firstName + " " + member.lastName
                            tvMembers?.text = memberName + " and " + (selectedMembers!!.size - 1) + " other"
                        }
                    } else if (selectedMembers!!.size > 2) {
                        var member: Members? = null
                        if (selectedMembers != null) {
                            member = selectedMembers!![0]
                        }
                        if (member != null) {
                            val memberName = member.firstName + " " + member.lastName
                            tvMembers?.text = memberName + " and " + (selectedMembers!!.size - 1) + " others"
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner task that keeps a reference to the activity; it calls submitRequest off the main
     * thread and handles the JSON reply on it.
     */
    @SuppressLint("StaticFieldLeak")
    inner class NewMessageTask : AsyncTask<Void?, Void?, String?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            progressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): String? {
            // Only reached when attachmentType is not 8, so submitRequest takes its blocking text
            // branch and returns the raw response.
            return submitRequest()
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            progressBar.visibility = View.GONE
            try {
                val createMessageResponse = Gson().fromJson(
                    result,
                    CreateMessageResponse::class.java
                )
                if (createMessageResponse != null) {
                    // rc 0 means success; any other code shows the server's rm text, and a null
                    // parse result shows a generic failure.
                    if (createMessageResponse.rc == 0) {
                        // Raises the global sent-message count by one, for example from 4 to 5,
                        // before the group-level bookkeeping.
                        var messageSentCount = DataManager.getInstance().getInt(
                            "key_messages_sent",
                            0
                        )
                        DataManager.getInstance().setInt(
                            "key_messages_sent",
                            ++messageSentCount
                        )
                        Constants.isMessageUpdate = true
                        Constants.IS_GROUP_LIST_LOAD = true
                        GroupDB.incrementUnreadCount(createMessageResponse.msid, 0, true)
                        // The group's stored count is read, raised by one and written back;
                        // groupMember must be non-null here, or the exception is caught below and
                        // the screen simply closes.
                        var count = GroupDB.getUnreadCount(groupMember!!.groupId, 0, false)
                        count++
                        GroupDB.incrementUnreadCount(groupMember!!.groupId, count, false)
                        // finish() only schedules closing, so the per-group counter and the toast
                        // after it still run; the toast uses applicationContext, so it stays
                        // visible after the activity is gone.
                        finish()
                        var msgCount =
                            DataManager.getInstance().getInt(groupMember?.groupId + "_msgCount", 0)
                        DataManager.getInstance().setInt(
                            groupMember?.groupId + "_msgCount", ++msgCount
                        )
                        Toast.makeText(
                            applicationContext,
                            "Direct message sent successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            createMessageResponse.rm,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Unable to send new message. Please try after some time.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Reached after success and after failure alike, so a rejected message also closes
                // the screen once its toast is shown.
                finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
                finish()
            }
        }
    }

    /**
     * Builds the form fields for both send paths: group id, user id, trimmed and encoded text, the
     * device time-zone id (for example "America/New_York"), the recipient list and a fresh token.
     */
    private fun submitRequest(): String? {
        val params: MutableMap<String, String> = HashMap()
        params.put("gid", groupId.toString())
        params.put("uid", Constants.GroupUID)
        params.put("iso", "0")
        params.put(
            "ms",
            Constants.getEncodedValue(etMessage?.text.toString().trim { it <= ' ' }, false)
        )
        val tz = TimeZone.getDefault()
        params.put("tz", tz.id)
        params.put("idm", "1")
        // A null memberId would be sent as the text "null", but onClick calls this only with a
        // non-empty value.
        params.put("to", memberId.toString())
        params.put("token", FeedSecurity.getToken())
        val url = Constants.buildFeedUrl(
            this,
            R.string.group_send_direct_message_feed
        )
        // The photo branch uses the path from the 200 or 2 result, which is set whenever
        // isAttached is true; the upload answers through the callback below, and null is returned
        // right away.
        if (attachmentType == 8) {
            params.put("mat", "photo")
            params.put("Photo", "image")
            PhotoUploader(
                this,
                object : OnPhotoUploadListener {
                    override fun onPhotoUpload(result: String?) {
                        Timber.d(result)
                        try {
                            // The callback may arrive after the screen was closed; it then does
                            // nothing, so no toast or counter change is tied to a finished
                            // activity.
                            if (isFinishing) {
                                return
                            }
                            val messageResponse = Gson().fromJson(
                                result,
                                CreateMessageResponse::class.java
                            )
                            // On success the group-level counters change as in NewMessageTask, but
                            // the global sent count and the msid record do not; on failure the
                            // screen stays open so the user can try again.
                            if (messageResponse != null && messageResponse.rc == 0) {
                                var count = GroupDB.getUnreadCount(groupMember?.groupId, 0, false)
                                count++
                                GroupDB.incrementUnreadCount(groupMember?.groupId, count, false)
                                var msgCount = DataManager.getInstance()
                                    .getInt(groupMember?.groupId + "_msgCount", 0)
                                DataManager.getInstance().setInt(
                                    groupMember?.groupId + "_msgCount", ++msgCount
                                )
                                Toast.makeText(
                                    applicationContext,
                                    "Direct message sent successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            } else {
                                Toast.makeText(
                                    this@DirectMessageActivity,
                                    "Unable to send new message. Please try after some time.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                },
                4,
                url!!,
                params,
                mCurrentPhotoPath!!,
                "0"
            ).execute()
            return null
        } else {
            // Text-only messages are marked "a", and the fields are sent in one blocking request
            // whose response string goes back to NewMessageTask.
            params.put("mat", "a")
        }
        val entityString = NetworkUtils.getEntity(params)
        return NetworkUtils.getNetworkResponse(url, entityString)
    }

    private fun selectImage() {
        try {
            // Options are matched by their text, so the labels in this array and in the checks
            // below must stay the same.
            val options = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
            val builder = AlertDialog.Builder(this)
            val activity = this
            builder.setTitle("Attach Photo!")
            builder.setItems(options) { dialog, item ->
                if (options[item] == "Take Photo") {
                    activity.openCamera()
                } else if (options[item] == "Choose from Library") {
                    activity.openMediaStore()
                } else if (options[item] == "Cancel") {
                    dialog.dismiss()
                }
            }
            builder.show()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Starts the camera when permission is already held; otherwise it asks through
     * permissionViewModel, and onRequestPermissionsResult starts the camera after a REQUEST_CAMERA
     * grant.
     */
    private fun openCamera() {
        //check Permission runtime
        if (permissionViewModel!!.haveCameraPermission(this)) {
            //proceed with direct opening of the camera.
            initCamera()
        } else {
            permissionViewModel!!.requestCamera(this@DirectMessageActivity)
        }
    }

    /**
     * Picks the permission set by API level: API 34 and later ask for full and partial media
     * access, API 33 for images only, and older levels for external storage; the launcher callback
     * in onCreate handles the answer.
     */
    private fun openMediaStore() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                requestPermissions!!.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    )
                )
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                requestPermissions!!.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                    )
                )
            }

            else -> {
                requestPermissions!!.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                )
            }
        }
    }

    /**
     * Opens the picker for a single image with no upload; the chosen paths come back to
     * onActivityResult under request code 200.
     */
    private fun showImagesPicker() {
        val libIntent = Intent(this, MultipleImagePickerActivity::class.java)
        libIntent.putExtra(Constants.KEY_UPLOAD, false)
        libIntent.putExtra("key_group_members", groupMember)
        libIntent.putExtra(Constants.KEY_MULTI_SELECT, false)
        startActivityForResult(libIntent, 200)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code REQUEST_CAMERA is handled here. A grant starts the camera straight away.
            Constants.REQUEST_CAMERA -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera()
            }
        }
    }

    /**
     * A device with no camera, or a failure to create the image file, ends here without starting
     * anything or telling the user.
     */
    private fun initCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val isCamera =
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        if (isCamera) {
            var photoFile: File? = null
            try {
                photoFile = Constants.createImageFile(this)
                // The path is stored before the launch because the camera result under request
                // code 2 carries no path and reads this field instead.
                mCurrentPhotoPath = photoFile.absolutePath
            } catch (e: IOException) {
                Timber.e(e)
            }
            if (photoFile != null) {
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileUtils.getFileUri(applicationContext, photoFile)
                )
                startActivityForResult(takePictureIntent, 2)
            }
        }
    }

    /**
     * Delete clears the attachment flag and resets the type to 0, so the next Send takes the text
     * path; the preview image is cleared only when the type was photo.
     */
    private fun popUp() {
        val options = arrayOf<CharSequence>("Delete", "Cancel")
        val builder = AlertDialog.Builder(this)
        val activity = this
        builder.setTitle("Attachment")
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Delete") {
                activity.isAttached = false
                activity.ivCamera!!.visibility = View.VISIBLE
                activity.ivLocation!!.visibility = View.GONE
                activity.ivPolls!!.visibility = View.GONE
                activity.ivAttachment!!.visibility = View.GONE
                activity.ivEvent!!.visibility = View.GONE
                if (activity.attachmentType == 8) {
                    activity.ivPhotoAttachment!!.setImageDrawable(null)
                }
                activity.attachmentType = 0
                dialog.dismiss()
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
