/*
 * Runs the form that creates, duplicates or edits a group event, then sends it to the server.
 * onCreate reads the launch intent into mode flags and an optional event, fills the form from that
 * event or from defaults, and connects each field to a picker activity whose result handler writes
 * back into this class's fields. When Done is tapped, the form is checked and copied into the
 * event, turned into string key/value pairs, and posted on an IO coroutine, either as a plain form
 * or as a multipart upload with an attachment. Attachments come from a video compressed into the
 * cache folder or from a file copied into app storage. handleSuccess, given a group whose rc is 0,
 * stores the custom fields locally and closes the screen.
 */
package com.mirivex.groupchat.ui.activities.event

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mp4compressor.FillMode
import com.mp4compressor.VideoFormatMimeType
import com.mp4compressor.composer.Mp4Composer
import com.mp4compressor.filter.GlFilter
import com.mp4compressor.filter.GlFilterGroup
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.fileupload.RetrofitClient
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.EventCustomField
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity
import com.mirivex.groupchat.ui.extension.EventSubscription
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomAlertDialogListener
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatEventCreateBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Acts as the map's ready callback, so getMapAsync in initViews hands the map to onMapReady once
 * it has loaded.
 */
class EventCreateActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * These codes are the strings kept in status and result and sent to the server; "0" in either
     * field means nothing is selected, and tapping a selected toggle sets it back to "0".
     */
    companion object {
        // Status constants
        private const val DEFAULT = "0"
        private const val CANCELLED = "1"
        private const val DELAYED = "2"
        private const val POSTPONED = "3"

        // Result constants
        private const val WIN = "1"
        private const val LOSS = "2"
        private const val TIE = "3"
        private const val PLACE = "4"
    }

    // Properties
    internal lateinit var binding: GroupchatEventCreateBinding
    /**
     * Comma-separated ids sent as "gid". An edit copies the launch member's group id here, and the
     * group picker rebuilds it from the selected groups.
     */
    internal var groupIds: String? = null
    /**
     * Defaults to true when the intent has no "is_add" extra. Together with isDuplicateAdd it
     * selects one of three modes: plain add, duplicate, or edit of an existing event.
     */
    internal var isAdd = false
    internal var groupMember: GroupMember? = null
    /**
     * Passed to the group picker as the list of groups to choose from.
     */
    internal var eventGroups: ArrayList<GroupMember>? = null

    // State variables
    private var isDuplicateAdd = false
    /**
     * Becomes true after the first location result, so later location picker launches pass the
     * current values back in, even for a new event.
     */
    private var isLocationEdit = false
    /**
     * Set whenever an attachment is added or removed. In the no-file branch of submitForm, an edit
     * that leaves it false removes "att" and "mat" from the pairs it sends.
     */
    private var isAttachmentChanged = false
    /**
     * True only while the us-score watcher copies its text into the opponent field, so the
     * opponent watcher does not copy the same text back.
     */
    private var isUsChange = false
    /**
     * True when the form has an attachment. That is either a local file in mCurrentFilePath or the
     * existing event's URL in mCurrentAttachment, and the choice picks the upload branch in
     * submitForm.
     */
    private var isAttached = false
    /**
     * elapsedRealtime of the last Done tap that was accepted. handleDoneClick drops any tap that
     * comes within one second of it.
     */
    private var lastClickTime: Long = 0

    // Event data
    private var event: GroupEvents.Event? = null
    private var createdOnDate: String? = null
    private var googleMap: GoogleMap? = null

    // Event properties
    private var fileName: String? = null
    /**
     * Local path of a file to upload. When it is non-empty and isAttached is set, submitForm sends
     * this file rather than the event's existing attachment.
     */
    private var mCurrentFilePath: String? = ""
    /**
     * URL of an attachment the loaded event already has. When editing or duplicating with no local
     * file, submitForm downloads it and uploads it again.
     */
    private var mCurrentAttachment: String? = null
    private var status: String? = ""
    /**
     * Starts empty. buildNameValuePairs sends "0" for an empty result, and the toggles only store
     * "0" or one of the result codes.
     */
    private var result: String = ""
    /**
     * "1" while the results checkbox is checked, otherwise "0"; it is sent as "resulton".
     */
    private var resultOn: String = "0"
    /**
     * Start and end strings come from the loaded event, from setupNewEventDefaults, or from the
     * date-time picker. The validation rejects an empty value.
     */
    private var eventStartTime: String? = ""
    private var eventEndTime: String? = ""
    private var mapType: String = "roadmap"
    private var attachmentType = 0
    private var rc: String? = "None"
    private var reminderValue: String? = "None"
    private var ut: String? = ""
    private var untilTime: String? = ""
    private var isAllDay: String? = "0"
    private var dt: String? = "0"
    private var location: String? = null
    private var address: String? = null
    private var onsite: String? = null
    /**
     * A lat and lng that are both 0.0 mean no location: the map container is hidden, and
     * buildNameValuePairs sends empty coordinates.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var maxparticipant: String? = null
    private var isParticipantLimit: String? = null
    /**
     * Starts as the device's time zone id. The loaded event's zone or the picker's answer replaces
     * it.
     */
    private var tz: String? = TimeZone.getDefault().id

    // Templates and custom fields
    private val templates: MutableList<EventCustomField> = ArrayList()
    /**
     * JSON strings rebuilt by setTemplates just before each submit. cfd carries labels with their
     * values and cl carries labels only; they are sent under those keys.
     */
    private var cfd: String = ""
    private var cl: String = ""
    /**
     * Groups picked in the group selector. A non-empty list puts the selector into edit mode on
     * its next launch.
     */
    internal var selectedGroups: ArrayList<GroupMember>? = arrayListOf()
    private var whoAvailableSwitch: String? = null

    // Backup variables for updates
    private var startDateUpdate: String? = null
    private var endDateUpdate: String? = null
    private var untilDateUpdate: String? = null
    private var locationUpdate: String? = null
    private var descriptionUpdate: String? = null
    private var titleUpdate: String? = null
    private var allDayUpdate = false

    private lateinit var fileLauncher: ActivityResultLauncher<Intent>

    /**
     * One filter group shared by every video compression in handleVideoResult.
     */
    private val glFilter: GlFilter = GlFilterGroup(GlFilter())

    // Activity Result Launchers
    private val dateTimePickerLauncher = createActivityResultLauncher(::handleDateTimeResult)
    private val reminderLauncher = createActivityResultLauncher(::handleReminderResult)
    private val locationLauncher = createActivityResultLauncher(::handleLocationResult)
    private val fieldsLauncher = createActivityResultLauncher(::handleFieldsResult)
    private val groupSelectionLauncher = createActivityResultLauncher(::handleGroupSelectionResult)

    // Launchers

    private lateinit var videoLauncher: ActivityResultLauncher<Intent>
    /**
     * Called from onCreate, before the activity starts. Unlike the launchers above, these two show
     * a toast when the result is not RESULT_OK.
     */
    private fun setupLaunchers() {
        videoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                handleVideoResult(result.data)
            } else {
                Toast.makeText(this, "Video capture or selection canceled", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        fileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                handleFileResult(result.data)
            } else {
                Toast.makeText(this, "File selection canceled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * handleIntent must run before initViews, because initViews reads isAdd, isDuplicateAdd and
     * event. The launchers are registered before setupListeners lets any tap launch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GroupchatEventCreateBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        handleIntent()
        setupToolbar()
        setupLaunchers()
        initViews()
        setupListeners()
        fetchEventGroups()

        ApplicationController.sendTrackerAppScreen(this@EventCreateActivity, javaClass.simpleName)
    }

    private fun handleIntent() {
        // With no intent, all mode flags keep their defaults and the form behaves as a plain add.
        val intent = intent ?: return

        // Extract basic intent data
        groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed getParcelableExtra exists from API 33, and older releases fall back to the
            // deprecated untyped call with a safe cast.
            intent.getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("key_group_members") as? GroupMember
        }

        // A missing "is_add" counts as a new event, and a missing "is_duplicate_add" counts as not
        // a duplicate.
        isAdd = intent.getBooleanExtra("is_add", true)
        isDuplicateAdd = intent.getBooleanExtra("is_duplicate_add", false)
        // dt stays null when the extra is absent. Later checks compare it with "0" and "1", so
        // null matches neither value.
        dt = intent.getStringExtra("dt")

        // Determine mode and setup UI
        val isNewEvent = isAdd && !isDuplicateAdd

        // Only a plain add starts from empty fields. Duplicate and edit both read the passed event
        // and copy it into the form state through populateEventData.
        if (isNewEvent) {
            setActivityTitle("New Event")
        } else {
            event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("event", GroupEvents.Event::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("event") as? GroupEvents.Event
            }

            createdOnDate = intent.getStringExtra("createdOn")
            populateEventData()
            val title = if (!isDuplicateAdd)
                "Edit Event"
            else
                "New Event"
            setActivityTitle(title)
        }
    }

    private fun setupToolbar() {
        forwardTextView.apply {
            visibility = View.VISIBLE
            text = "Done"
        }
        progressBar.visibility = View.INVISIBLE
    }

    private fun initViews() {
        // Initialize map
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.location_map) as? SupportMapFragment
        // The map arrives asynchronously in onMapReady. A missing fragment is only logged, and the
        // rest of the form works without a map.
        mapFragment?.getMapAsync(this) ?: Timber.e("Map fragment not found")

        // Tint the arrow icon
        binding.ivArrow.setColorFilter(
            ContextCompat.getColor(this, R.color.group_textview_gray)
        )

        // Setup based on mode
        if (isAdd && !isDuplicateAdd) {
            setupNewEventDefaults()
        } else {
            // For edit and duplicate, a non-empty attachment URL marks the form as attached.
            // submitForm then uploads that attachment again unless the user removes or replaces
            // it.
            populateExistingEventDetails()
            if (event?.attachment?.isNotEmpty() == true) {
                isAttached = true
                mCurrentAttachment = event?.attachment
                attachFile()
            }
        }
        // Runs in every mode. addTemplates itself chooses between the group's stored fields for a
        // new event and the event's own custom field JSON for the other modes.
        addTemplates()
    }

    private fun setupListeners() {
        // Navigation
        leftArrow.setOnClickListener { exitConfirmation() }

        // Actions
        forwardTextView.setOnClickListener { handleDoneClick() }

        // Date/Time pickers
        binding.tvEventStartTime.setOnClickListener { launchDateTimePicker() }
        binding.tvEventEndTime.setOnClickListener { launchDateTimePicker() }

        // Location pickers
        binding.tvLocation.setOnClickListener { launchLocationPicker(1) }
        binding.etOnsite.setOnClickListener { launchLocationPicker(2) }
        binding.tvAddress.setOnClickListener { launchLocationPicker(3) }

        // Other pickers
        binding.tvReminderValue.setOnClickListener { launchReminderPicker() }
        binding.tvAddFields.setOnClickListener { launchFieldsActivity() }
        binding.tvGroups.setOnClickListener { launchGroupSelector() }

        // Status toggles
        binding.layoutStatus.tvCancelled.setOnClickListener { updateStatusToggle(CANCELLED) }
        binding.layoutStatus.tvDelayed.setOnClickListener { updateStatusToggle(DELAYED) }
        binding.layoutStatus.tvPostponed.setOnClickListener { updateStatusToggle(POSTPONED) }

        // Result toggles
        binding.layoutWin.setOnClickListener { updateResultToggle(WIN) }
        binding.layoutLoss.setOnClickListener { updateResultToggle(LOSS) }
        binding.layoutTie.setOnClickListener { updateResultToggle(TIE) }
        binding.layoutPlace.setOnClickListener { updateResultToggle(PLACE) }
        // Checking shows the results panel and reapplies the loaded event's stored result and
        // scores if it has one. Unchecking only hides the panel and sets resultOn to "0"; the
        // chosen result stays in result.
        binding.chkResults.setOnCheckedChangeListener { _, isChecked ->
            resultOn = if (isChecked) "1" else "0"
            binding.layoutResults.visibility = if (isChecked) View.VISIBLE else View.GONE
            event?.let { event ->
                if (event.eventResult != null && event.eventResult?.length ?: 0 > 0) {

                    val result = event.eventResult ?: "0"
                    val sus = event.scoreUs ?: "0"
                    val sop = event.scoreOpponent ?: "0"
                    val pl = event.place ?: ""

                    updateResultsUI(result, sus, sop, pl)
                }
            }
        }

        binding.tvAddAttachment.setOnClickListener {
            showAttachmentSourceDialog()
        }

        // Setup score text watchers
        setupTextWatchers()
    }

    /**
     * Copies the passed event into the form state before any view is filled; it runs only for edit
     * and duplicate. Coordinates that are missing or cannot be parsed become 0.0, which hides the
     * map.
     */
    private fun populateEventData() {
        event?.let { e ->
            // Load the event into the form state
            eventStartTime = e.eventTime
            eventEndTime = e.eventEndTime
            isParticipantLimit = e.isParticipantLimitSet
            maxparticipant = e.maximumParticipants
            mCurrentAttachment = e.attachment
            ut = e.untilDateTime
            // An empty or missing zone on the event falls back to the device's zone.
            tz = e.timeZone?.takeIf { it.isNotEmpty() } ?: TimeZone.getDefault().id
            rc = e.reoccurring
            location = e.location
            address = e.address
            onsite = e.onSiteLocation
            lat = e.latitude?.toDoubleOrNull() ?: 0.0
            lng = e.longitude?.toDoubleOrNull() ?: 0.0
            // A reminder label is used only when isReminderSet is "1"; any other value shows as
            // "None".
            reminderValue = if (e.isReminderSet == "1") e.reminderTimeLabel else "None"
            mCurrentAttachment = e.attachment
        }
    }


    /**
     * Shows the loaded event in the views and keeps a copy of its original values for the calendar
     * update. locationUpdate joins location, address and on-site text with single spaces.
     */
    private fun populateExistingEventDetails() {
        event?.apply {
            // Keep the original values
            startDateUpdate = eventTime
            endDateUpdate = eventEndTime
            untilDateUpdate = untilDateTime
            titleUpdate = title
            locationUpdate = this.location + " " + address + " " + onSiteLocation
            descriptionUpdate = eventDetails
            allDayUpdate = isAllDay == "1"
            this@EventCreateActivity.groupIds = this@EventCreateActivity.groupMember?.groupId

            // Update UI
            binding.etTitle.setText(title)
            binding.tvLocation.setText(this.location)
            binding.etOnsite.setText(onSiteLocation)
            binding.etDetails.setText(eventDetails)
            binding.tvAddress.setText(address)
            binding.tvReminderValue.text =
                if (isReminderSet == "1" && this.reminderTimeLabel?.contains(",") == true) {
                    "Multiple"
                } else if (isReminderSet == "1" && !this.reminderTimeLabel.isNullOrEmpty()) {
                    this.reminderTimeLabel
                } else {
                    "None"
                }
            binding.checkBoxForecast.isChecked = isForecastOn == "1"
            binding.checkBoxAttendees.isChecked = isAttendanceSet == "1"
            binding.checkBoxWhoAvailable.isChecked = isWhoAvailableSet == "1"
            this@EventCreateActivity.isAllDay = this.isAllDay
            mCurrentAttachment = this@apply.attachment

            // The all-day branch formats eventStartTime and eventEndTime, which populateEventData
            // already set from the same event. The timed branch formats the event's own fields.
            if (this@EventCreateActivity.isAllDay == "1") {
                binding.tvEventStartTime.text = DateTimeUtils.formatAllDay(this@EventCreateActivity.eventStartTime)
                binding.tvEventEndTime.text = DateTimeUtils.formatAllDay(this@EventCreateActivity.eventEndTime)
            } else {
                binding.tvEventStartTime.text = DateTimeUtils.format24HrToDay(this.eventTime)
                binding.tvEventEndTime.text = DateTimeUtils.format24HrToDay(this.eventEndTime)
            }
            forwardTextView.text = "Done"

            // An empty or missing map type becomes "roadmap". onMapReady and setLocation show
            // satellite only for "hybrid".
            this@EventCreateActivity.mapType = mapType?.takeIf { it.isNotEmpty() } ?: "roadmap"
            binding.groupChatMapContainer.visibility =
                if (lat == 0.0 && lng == 0.0) View.GONE else View.VISIBLE

            // The two fixed extra fields appear only when the event has a value for them.
            binding.layoutFieldOne.visibility = if (!value1.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.etFieldOne.setText(value1)
            binding.layoutFieldTwo.visibility = if (!value2.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.etFieldTwo.setText(value2)

            setupStatusAndResults()

            // The group selector is hidden outside a plain add, so gid stays the launch group's id
            // set above.
            binding.tvGroups.visibility = View.GONE
        }
    }

    private fun setupStatusAndResults() {
        // The results section appears only when the resource integer afe is not 1.
        val showResults = resources.getInteger(R.integer.afe) != 1

        // When this is not a duplicate and dt is anything but "0" (null included), the whole
        // results area is hidden. status and result then stay empty unless the date-time picker
        // returns a status.
        if (!isDuplicateAdd && dt != "0") {
            binding.layoutResultsParent.visibility = View.GONE
        } else {
            // A missing status or result on the event becomes "0", meaning nothing is selected.
            status = event?.eventStatus ?: "0"
            result = event?.eventResult ?: "0"

            binding.layoutStatus.root.visibility = View.VISIBLE
            updateStatusUI(status)

            binding.layoutResultsParent.visibility = if (showResults) View.VISIBLE else View.GONE
            resultOn = (event?.eventResultOn).toString()
            if (resultOn != "0") {
                binding.chkResults.isChecked = true
                binding.layoutResults.visibility = View.VISIBLE
                event?.eventResult?.takeIf { it.isNotEmpty() }?.let { r ->
                    updateResultsUI(r, event?.scoreUs ?: "0", event?.scoreOpponent ?: "0", event?.place ?: "")
                }
            }
        }
    }

    /**
     * Sets a new event's defaults: the start is now and the end is one hour later, each with its
     * minute replaced by DateTimeUtils.getMinutes of the current minute. The visible labels come
     * separately from getCurrentDayTime with 0 and 1.
     */
    private fun setupNewEventDefaults() {
        // Show/hide UI sections based on configuration
        binding.layoutResultsParent.visibility =
            if (resources.getInteger(R.integer.afe) != 1) View.VISIBLE else View.GONE

        binding.tvEventStartTime.text = DateTimeUtils.getCurrentDayTime(0)
        binding.tvEventEndTime.text = DateTimeUtils.getCurrentDayTime(1)

        val currentTime = Calendar.getInstance()
        val roundedStartTime =
            currentTime.apply { set(Calendar.MINUTE, DateTimeUtils.getMinutes(get(Calendar.MINUTE))) }
        eventStartTime = DateTimeUtils.formatDateTime(roundedStartTime.time, true)

        val endTime =
            Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1); set(Calendar.MINUTE, DateTimeUtils.getMinutes(get(Calendar.MINUTE))) }
        eventEndTime = DateTimeUtils.formatDateTime(endTime.time, true)

        forwardTextView.text = getString(R.string.group_chat_add_event_right_text)
        binding.groupChatMapContainer.visibility = View.GONE
    }

    private fun setupTextWatchers() {
        binding.etPlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val placeValue = s.toString()
                // A non-empty place shows its suffix; for example "3" shows "rd". Clearing the
                // field hides the suffix and restores the empty-place style that handleDoneClick
                // also uses to flag a missing place.
                if (placeValue.isNotEmpty()) {
                    binding.tvPos.visibility = View.VISIBLE
                    binding.tvPos.text = getOrdinalSuffix(placeValue)
                    ImageUtils.setBackGround(
                        this@EventCreateActivity,
                        binding.layoutPlaces,
                        R.color.black,
                        R.color.white,
                        7,
                        4
                    )
                } else {
                    binding.tvPos.visibility = View.GONE
                    ImageUtils.setBackGround(
                        this@EventCreateActivity,
                        binding.layoutPlaces,
                        R.color.place_empty_border,
                        R.color.place_empty,
                        7,
                        4
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etScoreUs.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For a tie the two scores are kept equal, and typing in either field copies the
                // text into the other. The flag is raised around the copy so the opponent watcher
                // does not copy it back, which would make the fields set each other without end.
                isUsChange = true
                if (result == TIE) {
                    binding.etScoreOpponent.setText(s.toString())
                }
                isUsChange = false
            }
        })

        binding.etScoreOpponent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Copies opponent text into the us field during a tie. The us watcher then copies
                // the same text back once with the flag raised, and the chain stops there.
                if (!isUsChange && result == TIE) {
                    binding.etScoreUs.setText(s.toString())
                }
            }
        })
    }

    /**
     * Returns the English ordinal suffix for the number typed in the place field. For example "12"
     * gives "th", "22" gives "nd" and "103" gives "rd"; text that does not parse as an Int gives
     * "".
     */
    private fun getOrdinalSuffix(number: String): String {
        return try {
            val num = number.toInt()
            // Only the two-digit values 11, 12 and 13 are caught here. Every other number takes
            // its suffix from its last digit.
            if (number.length == 2 && num in 11..13) {
                "th"
            } else {
                when (number.last()) {
                    '1' -> "st"
                    '2' -> "nd"
                    '3' -> "rd"
                    else -> "th"
                }
            }
        } catch (e: NumberFormatException) {
            ""
        }
    }

    // Helper function to reduce boilerplate
    private fun createActivityResultLauncher(handler: (Intent?) -> Unit): ActivityResultLauncher<Intent> {
        // Registers a launcher that passes the result data to the handler only for RESULT_OK. A
        // cancelled or failed picker is ignored without any message.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                handler(result.data)
            }
        }
    }

    // Activity Launch Functions
    private fun launchDateTimePicker() {
        // Sends the picker the current times, recurrence, all-day flag, zone, status and
        // participant limit. The picker's answer comes back through handleDateTimeResult.
        val intent = Intent(this, EventDateTimePickerActivity::class.java).apply {
            putExtra("isNew", isAdd)
            putExtra("isDuplicateAdd", isDuplicateAdd)
            putExtra("selected_reoccuring", rc)
            putExtra("iad", isAllDay)
            // For a plain add, the stored start and end go through formatDateTime24Hr first. Edit
            // and duplicate pass the event's strings unchanged.
            putExtra(
                "start_date",
                if (isAdd && !isDuplicateAdd) DateTimeUtils.formatDateTime24Hr(eventStartTime) else eventStartTime
            )
            putExtra(
                "end_date",
                if (isAdd && !isDuplicateAdd) DateTimeUtils.formatDateTime24Hr(eventEndTime) else eventEndTime
            )
            putExtra("createdOn", createdOnDate)
            tz?.let { if (it.isNotEmpty()) putExtra("tz", tz) }
            ut?.let { if (it.isNotEmpty()) putExtra("ut", ut) }
            putExtra("status", status)

            // True only when dt is non-empty and not "0"; a null dt gives false.
            val isEditReoccurring = dt?.isNotEmpty() == true && dt != "0"
            putExtra("isWhoAvailableSet", binding.checkBoxWhoAvailable.isChecked)
            putExtra("isEditReoccurring", isEditReoccurring)
            putExtra("dt", dt)
            groupMember?.let {
                val mc = it.membersCount.toString()
                putExtra("membersCount", mc)
            }
            // The limit extras are sent only when a limit is set, that is when isParticipantLimit
            // is "1".
            if (isParticipantLimit == "1") {
                putExtra("isParticipantLimit", isParticipantLimit)
                putExtra("isMaxParticipant", maxparticipant)
            }
        }
        dateTimePickerLauncher.launch(intent)
    }

    /**
     * Overwrites every field the picker owns with its extras, and a missing extra becomes null.
     * For an edit it also shows the status row and copies the participant limit straight onto the
     * event.
     */
    internal fun handleDateTimeResult(data: Intent?) {
        data?.let {
            eventStartTime = it.getStringExtra("sDate")
            eventEndTime = it.getStringExtra("eDate")
            tz = it.getStringExtra("tz")
            rc = it.getStringExtra("rc")
            isAllDay = it.getStringExtra("iad")
            status = it.getStringExtra("status")
            isParticipantLimit = it.getStringExtra("ipl")
            maxparticipant = it.getStringExtra("maxpart")
            whoAvailableSwitch = it.getStringExtra("iwa")

            if (!isAdd) {
                binding.layoutStatus.root.visibility = View.VISIBLE
                updateStatusUI(status)

                event?.isParticipantLimitSet = isParticipantLimit
                event?.maximumParticipants = maxparticipant
            }

            binding.checkBoxWhoAvailable.isChecked = whoAvailableSwitch == "1"

            // ut and the until time are read only when rc is set and is not "None". Turning
            // recurrence off leaves the earlier values in place, and validateFormAndBuildEvent
            // ignores them in that case.
            if (rc != null && rc != "None") {
                ut = it.getStringExtra("ut")
                untilTime = it.getStringExtra("uttime")
            }

            // All-day events show day-only labels; other events show the day with the time.
            if (isAllDay == "1") {
                binding.tvEventStartTime.text = DateTimeUtils.formatAllDay(eventStartTime)
                binding.tvEventEndTime.text = DateTimeUtils.formatAllDay(eventEndTime)
            } else {
                binding.tvEventStartTime.text = DateTimeUtils.formatDay(eventStartTime, true)
                binding.tvEventEndTime.text = DateTimeUtils.formatDay(eventEndTime, true)
            }
        }
    }

    private fun launchReminderPicker() {
        val intent = Intent(this, EventRemainderActivity::class.java).apply {
            putExtra("type", 0)
            putExtra("title", getString(R.string.group_chat_reminder))
            if (isDuplicateAdd) putExtra("isDuplicateAdd", true)
            if (!isAdd) putExtra("isEdit", true)
            putExtra("selected_reoccuring", reminderValue)
        }
        reminderLauncher.launch(intent)
    }

    internal fun handleReminderResult(data: Intent?) {
        // A missing or empty choice becomes "None". A choice containing a comma is shown as
        // "Multiple", while reminderValue keeps the full string, which is later sent as "rt".
        reminderValue = data?.getStringExtra("choice")?.takeIf { it.isNotEmpty() } ?: "None"
        binding.tvReminderValue.text = if (reminderValue?.contains(",") == true) "Multiple" else reminderValue
    }

    private fun launchLocationPicker(type: Int) {
        val intent = Intent(this, LocationActivity::class.java).apply {
            // Edit, duplicate, or any form where a location was already picked sends the current
            // location fields and map type. A fresh new event sends only the field type.
            if (isLocationEdit || (!isAdd || isDuplicateAdd)) {
                putExtra("is_update", true)
                putExtra("latitude", lat)
                putExtra("longitude", lng)
                putExtra("location", binding.tvLocation.text.toString())
                putExtra("address", binding.tvAddress.text.toString())
                putExtra("onsite", binding.etOnsite.text.toString())
                putExtra("map_type", mapType)
            }
            putExtra("type", type)
        }
        locationLauncher.launch(intent)
    }

    /**
     * Marks the location as edited before applying it, so later picker launches pass it back in.
     */
    internal fun handleLocationResult(data: Intent?) {
        isLocationEdit = true
        setLocation(data)
    }

    private fun launchFieldsActivity() {
        fieldsLauncher.launch(Intent(this, FieldsActivity::class.java))
    }

    internal fun handleFieldsResult(data: Intent?) {
        data?.let {
            // Each non-empty choice becomes a label-only entry in templates and a new row. Picking
            // the same label twice adds two rows and two entries.
            it.getStringExtra("choice")?.takeIf { choice -> choice.isNotEmpty() }?.let { choice ->
                val eventCustomField = EventCustomField()
                        .apply { label = choice }
                templates.add(eventCustomField)
                addNewField(choice)
            }
        }
    }

    private fun launchGroupSelector() {
        val intent = Intent(this, MemberSelectionActivity::class.java).apply {
            putExtra("is_group", true)
            putParcelableArrayListExtra("groups", eventGroups)
            putExtra("is_event", true)

            // With an existing selection the picker opens in edit mode with the launch group's id
            // and the groups chosen so far.
            if (selectedGroups?.isNotEmpty() == true) {
                putExtra("edit_mode", true)
                putExtra("select_group_id", groupMember?.groupId)
                putParcelableArrayListExtra("selected_groups", selectedGroups)
            }
        }
        groupSelectionLauncher.launch(intent)
    }

    internal fun handleGroupSelectionResult(data: Intent?) {
        // Result data with no list sets selectedGroups to null. setSelectedGroupsUI then leaves
        // groupIds and the label as they were.
        selectedGroups = data?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayListExtra("selected_group", GroupMember::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayListExtra<GroupMember>("selected_group")
            }
        }
        setSelectedGroupsUI()
    }

    /**
     * Tapping the selected status clears it to "0", and tapping another one selects it. For
     * example, with status "2", tapping Delayed gives "0" and tapping Cancelled gives "1".
     */
    private fun updateStatusToggle(newStatus: String) {
        status = if (status == newStatus) "0" else newStatus
        updateStatusUI(status)
    }

    private fun updateResultToggle(newResult: String) {
        // Uses the same toggle rule as status, for example Win tapped twice gives "0". The score
        // rows show only while some result is selected.
        result = if (result == newResult) "0" else newResult
        val showScores = result.isNotEmpty() && result != "0"
        binding.layoutScore.visibility = if (showScores) View.VISIBLE else View.GONE
        binding.layoutScoreDummy.visibility = if (showScores) View.VISIBLE else View.GONE
        // Empty scores are passed, so updateResultsUI leaves any scores already typed in the
        // fields unchanged.
        updateResultsUI(result, "", "", "")
    }

    private fun setSelectedGroupsUI() {
        // An empty or null selection changes nothing. With three groups named A, B and C, groupIds
        // becomes their three ids joined by commas and the label reads "A and 2 others".
        selectedGroups?.takeIf { it.isNotEmpty() }?.let { list ->
            groupIds = list.joinToString(separator = ",") { it.groupId }

            val tvGroups = binding.tvGroups
            tvGroups.text = when (list.size) {
                1 -> list[0].name
                2 -> "${list[0].name} and 1 other"
                else -> "${list[0].name} and ${list.size - 1} others"
            }
        }
    }

    /**
     * Switches the results row between the single place field and the us/opponent score pair.
     */
    private fun showScoreViews(isPlace: Boolean) {
        binding.apply {
            tvScore.text = if (isPlace) "Place: " else "Score: "
            tvDash.visibility = if (isPlace) View.GONE else View.VISIBLE
            etScoreUs.visibility = if (isPlace) View.GONE else View.VISIBLE
            etScoreOpponent.visibility = if (isPlace) View.GONE else View.VISIBLE
            layoutPlaces.visibility = if (isPlace) View.VISIBLE else View.GONE
            tvOpponent.visibility = if (isPlace) View.GONE else View.VISIBLE
            tvUs.visibility = if (isPlace) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets the background for any view, but changes the text color only when the view is a
     * TextView.
     */
    private fun setStatusView(context: EventCreateActivity, view: View, textColorRes: Int, backgroundColorRes: Int) {
        ImageUtils.setBackGround(context, view, R.color.black, backgroundColorRes, 0)
        (view as? TextView)?.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * At most one status is highlighted. "0", null or any other value leaves all three white with
     * black text.
     */
    private fun updateStatusUI(currentStatus: String?) {
        setStatusView(this, binding.layoutStatus.tvCancelled,
            if (currentStatus == CANCELLED) R.color.white else R.color.black,
            if (currentStatus == CANCELLED) R.color.cancelled else R.color.white)

        setStatusView(this, binding.layoutStatus.tvDelayed,
            if (currentStatus == DELAYED) R.color.white else R.color.black,
            if (currentStatus == DELAYED) R.color.delayed else R.color.white)

        setStatusView(this, binding.layoutStatus.tvPostponed,
            if (currentStatus == POSTPONED) R.color.white else R.color.black,
            if (currentStatus == POSTPONED) R.color.postponed else R.color.white)
    }

    private fun updateResultsUI(result: String, sus: String, sop: String, pl: String) {
        // The three layouts are: nothing selected, which resets every button and hides the scores;
        // a place; or a win, loss or tie, which shows the score pair.
        when {
            result.isEmpty() || result == "0" -> {
                // Reset all result buttons
                ImageUtils.setBackGround(this, binding.layoutWin, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutLoss, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutTie, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutPlace, R.color.black, R.color.white, 0)

                binding.apply {
                    tvW.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.win))
                    tvWin.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvL.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.loss))
                    tvLoss.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvT.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.tie))
                    tvTie.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvP.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.postponed))
                    tvPlace.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                }

                binding.layoutScore.visibility = View.GONE
                binding.layoutScoreDummy.visibility = View.GONE
            }

            // A stored place such as "21st" is split into "21" in the place field and "st" in the
            // suffix label.
            result == PLACE -> {
                // Reset backgrounds first
                ImageUtils.setBackGround(this, binding.layoutWin, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutLoss, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutTie, R.color.black, R.color.white, 0)
                ImageUtils.setBackGround(this, binding.layoutPlace, R.color.black, R.color.postponed, 0)

                // Reset colors
                binding.apply {
                    tvW.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.win))
                    tvWin.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvL.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.loss))
                    tvLoss.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvT.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.tie))
                    tvTie.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.black))
                    tvP.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.white))
                    tvPlace.setTextColor(ContextCompat.getColor(this@EventCreateActivity, R.color.white))
                }

                showScoreViews(true)
                binding.etPlace.setText(getPlaceValue(pl))
                binding.tvPos.text = getPositionValue(pl)
            }

            else -> {
                // Standard results (Win, Loss, Tie)
                val (winBg, lossBg, tieBg) = when (result) {
                    // Only the chosen result gets its color as a background. The else case cannot
                    // come from the toggles, but it keeps every button white for an unknown code.
                    WIN -> Triple(R.color.win, R.color.white, R.color.white)
                    LOSS -> Triple(R.color.white, R.color.loss, R.color.white)
                    TIE -> Triple(R.color.white, R.color.white, R.color.tie)
                    else -> Triple(R.color.white, R.color.white, R.color.white)
                }

                // Apply backgrounds
                ImageUtils.setBackGround(this, binding.layoutWin, R.color.black, winBg, 0)
                ImageUtils.setBackGround(this, binding.layoutLoss, R.color.black, lossBg, 0)
                ImageUtils.setBackGround(this, binding.layoutTie, R.color.black, tieBg, 0)
                ImageUtils.setBackGround(this, binding.layoutPlace, R.color.black, R.color.white, 0)

                // Set text colors based on selection
                val (winText, winTextColor, lossText, lossTextColor, tieText, tieTextColor, placeText, placeTextColor) = when (result) {
                    // EightColors is destructured by position, so its argument order must match
                    // the eight text views below: each letter badge and then its label, for win,
                    // loss, tie and place.
                    WIN -> EightColors(R.color.white, R.color.white, R.color.loss, R.color.black,
                                     R.color.tie, R.color.black, R.color.postponed, R.color.black)
                    LOSS -> EightColors(R.color.win, R.color.black, R.color.white, R.color.white,
                                      R.color.tie, R.color.black, R.color.postponed, R.color.black)
                    TIE -> EightColors(R.color.win, R.color.black, R.color.loss, R.color.black,
                                     R.color.white, R.color.white, R.color.postponed, R.color.black)
                    else -> EightColors(R.color.win, R.color.black, R.color.loss, R.color.black,
                                      R.color.tie, R.color.black, R.color.postponed, R.color.black)
                }

                // Apply text colors
                binding.apply {
                    tvW.setTextColor(ContextCompat.getColor(this@EventCreateActivity, winText))
                    tvWin.setTextColor(ContextCompat.getColor(this@EventCreateActivity, winTextColor))
                    tvL.setTextColor(ContextCompat.getColor(this@EventCreateActivity, lossText))
                    tvLoss.setTextColor(ContextCompat.getColor(this@EventCreateActivity, lossTextColor))
                    tvT.setTextColor(ContextCompat.getColor(this@EventCreateActivity, tieText))
                    tvTie.setTextColor(ContextCompat.getColor(this@EventCreateActivity, tieTextColor))
                    tvP.setTextColor(ContextCompat.getColor(this@EventCreateActivity, placeText))
                    tvPlace.setTextColor(ContextCompat.getColor(this@EventCreateActivity, placeTextColor))
                }

                showScoreViews(false)

                // Set scores if available
                if (sus.isNotEmpty() && sop.isNotEmpty()) {
                    // Scores are overwritten only when both are non-empty. Toggle taps pass empty
                    // strings, so a switch between win, loss and tie keeps the scores already
                    // typed.
                    binding.etScoreUs.setText(sus)
                    binding.etScoreOpponent.setText(sop)
                }
            }
        }
    }

    /**
     * Checks run in this order: the tap delay, the keyboard, connectivity and the place value,
     * then recurrence confirmation. Each failed check returns before anything is built or sent.
     */
    private fun handleDoneClick() {
        // Prevent double-clicks
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) return
        // lastClickTime changes only when a tap is accepted. A second tap 600 ms after an accepted
        // one returns above, and a tap 1200 ms later goes through.
        lastClickTime = SystemClock.elapsedRealtime()

        hideKeyboard()

        // Check internet
        if (!Constants.isInternetAvailable()) {
            // Without a connection nothing is built or sent, and the form stays as it is.
            showSnackBar("Internet is not available, please try later.")
            return
        }

        // Validate place field for results
        if (result == PLACE && binding.etPlace.text.isNullOrEmpty()) {
            // A place result needs a number. The field gets the empty-place style and the submit
            // stops.
            ImageUtils.setBackGround(this, binding.layoutPlaces, R.color.place_empty_border, R.color.place_empty, 7, 4)
            showSnackBar("Please enter a number for the Place.")
            return
        }

        // Handle reoccurring events
        if (!isAdd && !isDuplicateAdd) {
            // Only an edit with dt equal to "1" asks for confirmation, and Cancel does nothing.
            // Adds, duplicates and other edits submit at once.
            if (dt == "1") {
                CustomAlertDialog.customAlertDialog(
                    this,
                    binding.root,
                    "Saving will change all events in this series, even if they were previously modified.",
                    "Confirm",
                    "Cancel",
                    object : CustomAlertDialogListener {
                        override fun onPositiveButtonClick() {
                            submitForm()
                        }

                        override fun onNegativeButtonClick() {}
                    }
                )
            } else {
                submitForm()
            }
        } else {
            submitForm()
        }
    }

    /**
     * Returns an error message, or null once the event holds the form's values. location, onsite,
     * address and whoAvailableSwitch are read from the views before the checks run, so they change
     * even when a check fails.
     */
    private fun validateFormAndBuildEvent(): String? {
        val title = binding.etTitle.text.toString()
        location = binding.tvLocation.text.toString()
        onsite = binding.etOnsite.text.toString()
        val details = binding.etDetails.text.toString()
        address = binding.tvAddress.text.toString()
        val isForecastOn = if (binding.checkBoxForecast.isChecked) "1" else "0"
        val isAttendanceSet = if (binding.checkBoxAttendees.isChecked) "1" else "0"
        whoAvailableSwitch = if (binding.checkBoxWhoAvailable.isChecked) "1" else "0"

        // Validation
        if (title.isEmpty()) {
            // An empty title moves focus to the title field before returning its message.
            binding.etTitle.requestFocus()
            return "Invalid title"
        }

        // Both times come from state set by the defaults, the loaded event or the picker, not from
        // the labels shown on screen.
        if (eventStartTime.isNullOrEmpty()) return "Invalid event start time"
        if (eventEndTime.isNullOrEmpty()) return "Invalid event end time"

        // Create/update event
        if (isAdd) event = GroupEvents.Event()

        // Build event object using apply
        event?.apply {
            // An add gets a fresh Event. Edit and duplicate change the loaded event in place, so
            // its eventId and other fields not set here are kept.
            this.title = title
            this.location = this@EventCreateActivity.location
            this.address = this@EventCreateActivity.address
            this.onSiteLocation = onsite
            eventDetails = details
            this.isForecastOn = isForecastOn
            // An empty reminder, or "None" in any letter case, sets the flag to "0". reminderTime
            // still carries the raw value.
            this.isReminderSet = if (reminderValue.isNullOrEmpty() || reminderValue.equals("none", true)) "0" else "1"
            this.reminderTime = reminderValue
            this.isAttendanceSet = isAttendanceSet
            isWhoAvailableSet = whoAvailableSwitch
            isParticipantLimitSet = isParticipantLimit
            maximumParticipants = maxparticipant
            latitude = lat.toString()
            longitude = lng.toString()
            eventTime = eventStartTime
            eventEndTime = this@EventCreateActivity.eventEndTime
            timeZone = tz
            reoccurring = rc

            // Handle until date for reoccurring events
            if (rc != "None" && rc != null) {
                // An all-day event with a non-empty ut sends ut alone. Otherwise ut and untilTime
                // are joined by one space.
                val untilDateTime = if (this@EventCreateActivity.isAllDay == "1" && !ut.isNullOrEmpty()) ut else "$ut $untilTime"
                this.untilDateTime = untilDateTime
            }
        }

        return null // Success
    }

    private fun submitForm() {
        // Validate form and build event
        val validationError = validateFormAndBuildEvent()
        // A validation message is shown as a toast and nothing is sent; the progress bar stays
        // hidden.
        if (validationError != null) {
            Toast.makeText(this, validationError, Toast.LENGTH_SHORT).show()
            return
        }

        // The pairs are built on the main thread because buildNameValuePairs reads views and the
        // form's row layout.
        val nvp = buildNameValuePairs()
        progressBar.visibility = View.VISIBLE

        // Network work runs on the IO dispatcher. Both the response and any exception are handed
        // back to the main thread through withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val service = RetrofitClient.instance
                // Adds and duplicates post to the create feed, and edits post to the update feed.
                val feedUrl = if (isDuplicateAdd || isAdd)
                    getString(R.string.group_events_create_feed)
                else
                    getString(R.string.group_events_update_feed)

                val response = when {
                    // Case 1: Local attachment file
                    isAttached && !mCurrentFilePath.isNullOrEmpty() -> {
                        // Every pair is also sent as its own text/plain part, and the local file
                        // goes as the "att" part under its own file name.
                        val localFile = File(mCurrentFilePath!!)
                        val requestBody = localFile.asRequestBody("multipart/form-data".toMediaType())
                        val att = MultipartBody.Part.createFormData("att", localFile.name, requestBody)
                        val stringRequestBodyMap = mutableMapOf<String, RequestBody>()
                        nvp.forEach { (key, value) ->
                            stringRequestBodyMap[key] = value.toRequestBody("text/plain".toMediaType())
                        }
                        service.createUpdateEventWithAttachment(
                            feedUrl,
                            stringRequestBodyMap,
                            att
                        )
                    }

                    // Case 2: Already existing attachment (download and re-upload)
                    isAttached && (!isAdd || isDuplicateAdd) -> {
                        // The existing attachment is fetched synchronously on this IO thread. use
                        // closes the response once the upload call returns or throws.
                        val client = OkHttpClient()
                        val request = Request.Builder()
                            .url(mCurrentAttachment.toString())
                            .build()

                        client.newCall(request).execute().use { csvResponse ->
                            if (!csvResponse.isSuccessful) {
                                println("Failed to download file: ${csvResponse.code}")
                                // A failed download sends no request and is reported through the
                                // error callback.
                                throw IOException("Failed to download file: ${csvResponse.code}")
                            }

                            // The whole body is read into memory before it is uploaded again.
                            val fileBytes = csvResponse.body?.bytes()
                            val mimeTypeFromHeader = csvResponse.header("Content-Type")
                            if (fileBytes == null) {
                                println("Failed to get file content.")
                                throw IOException("Failed to get file content.")
                            }

                            // The part name is the URL's last path segment, or "unknown_file". The
                            // media type comes from the Content-Type header, then the URL's
                            // extension, then "multipart/form-data".
                            val fileName = Uri.parse(mCurrentAttachment.toString()).lastPathSegment ?: "unknown_file"
                            val mimeType = mimeTypeFromHeader
                                ?: getMimeTypeFromUrl(mCurrentAttachment.toString())
                                ?: "multipart/form-data"

                            val requestBody = fileBytes.toRequestBody(mimeType.toMediaTypeOrNull())
                            val att = MultipartBody.Part.createFormData("att", fileName, requestBody)
                            val stringRequestBodyMap = mutableMapOf<String, RequestBody>()
                            nvp.forEach { (key, value) ->
                                stringRequestBodyMap[key] = value.toRequestBody("text/plain".toMediaType())
                            }
                            service.createUpdateEventWithAttachment(
                                feedUrl,
                                stringRequestBodyMap,
                                att
                            )
                        }
                    }
                    // Case 3: No file to upload - just send the name value pairs
                   else -> {
                        // A plain add or duplicate with no attachment, or an edit whose attachment
                        // was removed, goes through this branch as a form with no file part.
                        val modifiedNvp = nvp.toMutableMap()
                        if (!isAdd && !isAttachmentChanged) {
                            modifiedNvp.remove("att")
                            modifiedNvp.remove("mat")
                        }
                        service.createUpdateEvent(
                             feedUrl,
                             modifiedNvp
                        )
                    }
                }

                // Any result, successful or not, reaches handleSubmitResponse. Any exception from
                // building parts, downloading or calling the service reaches handleSubmitFailure.
                withContext(Dispatchers.Main) {
                    handleSubmitResponse(response)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleSubmitFailure(e)
                }
            }
        }
    }

    /**
     * Maps the URL's extension to a MIME type through the platform table; for example, a URL
     * ending in ".pdf" gives "application/pdf". A null URL or an unknown extension gives null.
     */
    private fun getMimeTypeFromUrl(url: String?): String? {
        if (url == null) return null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    private fun buildNameValuePairs(): MutableMap<String, String> {
        // setTemplates runs first so that cfd and cl match the field rows on screen at this
        // moment.
        setTemplates()

        // With no event, only instance, user, group, token, custom field, action, attachment and
        // status/result keys are sent.
        return mutableMapOf<String, String>().apply {
            put("i", resources.getString(R.string.instanceName))
            put("uid", Constants.GroupUID)
            put("gid", groupIds ?: "")
            // Add event details if available
            event?.let { evt ->
                put("eid", evt.eventId ?: "")
                put("t", evt.title ?: "")
                put("et", evt.eventTime ?: "")
                put("eet", evt.eventEndTime ?: "")
                put("ut", evt.untilDateTime ?: "")
                put("l", evt.location ?: "")
                put("osl", evt.onSiteLocation ?: "")
                put("a", evt.address ?: "")
                put("mapt", mapType)
                // Event details are encoded through Constants.getEncodedValue. Every other event
                // field is sent as plain text.
                put("ed", Constants.getEncodedValue(evt.eventDetails, false))

                // A coordinate of exactly "0.0" is sent as an empty string; for example, lat 0.0
                // and lng 0.0 both go out empty.
                val latitude = if (evt.latitude == "0.0") "" else evt.latitude ?: ""
                val longitude = if (evt.longitude == "0.0") "" else evt.longitude ?: ""
                put("lat", latitude)
                put("long", longitude)

                put("ifo", evt.isForecastOn ?: "")
                put("irs", evt.isReminderSet ?: "")
                put("rt", evt.reminderTime ?: "")
                put("ias", evt.isAttendanceSet ?: "")
                put("iwa", evt.isWhoAvailableSet ?: "")
                put("tz", evt.timeZone ?: "")
                put("rc", evt.reoccurring ?: "")
                // The all-day flag comes from this activity's field, not from the event.
                put("iad", isAllDay ?: "")

                // The limit keys are sent only when a limit is set.
                if (evt.isParticipantLimitSet == "1") {
                    put("ipl", evt.isParticipantLimitSet ?: "")
                    put("maxpart", evt.maximumParticipants ?: "")
                }

                if (evt.isIcalEvent == "1") {
                    put("icalu", "1")
                }
            }

            put("token", FeedSecurity.getToken())
            put("cfd", cfd)
            put("cl", cl)
            put("action", "create")

            // An attached form adds fixed "mat" and "att" marker values next to any file part.
            if (isAttached) {
                put("mat", "file")
                put("att", "image")
            }

            // When dt is "1", only dt is sent and status, resulton and result are left out.
            // Otherwise status goes only when non-empty, and an empty result is sent as "0".
            if (dt == "1") {
                put("dt", dt ?: "")
            } else {
                // Add status and result data
                if (!status.isNullOrEmpty()) {
                    put("status", status ?: "")
                }
                put("resulton", resultOn)

                if (result.isNotEmpty()) {
                    put("result", result)
                    if (result == PLACE) {
                        var pl = ""
                        val place = binding.etPlace.text.toString()
                        if (place.isNotEmpty()) {
                            // The place is sent with its suffix label, for example "3" plus "rd"
                            // gives "3rd". An empty field sends an empty "pl".
                            pl = place + binding.tvPos.text
                        }
                        put("pl", pl)
                    } else {
                        put("sus", binding.etScoreUs.text.toString())
                        put("sop", binding.etScoreOpponent.text.toString())
                    }
                } else {
                    put("result", "0")
                }
            }
        }
    }

    fun handleSuccess(group: Group?) {
       val mGroupDB = GroupDB.getInstance()
        // Stores the fields added in this session for the launch group, whatever the server
        // answered.
        mGroupDB.addEventFields(groupMember?.groupId, templates)
        // The subscription flag is stored per group under "key_subscribe" followed by the group
        // id.
        val isSubscribed = DataManager.getInstance().getBoolean("key_subscribe" + groupMember?.groupId)

        // A group whose rc is 0 takes one of three paths. Each path sets "isEventCreateUpdate" to
        // true and closes the screen.
        if (group?.rc == 0) {
            when {
                isAdd && !isDuplicateAdd -> {
                    // Successfully created new event
                    Toast.makeText(this, "Event created.", Toast.LENGTH_SHORT).show()

                    // Insert to calendar if subscribed
                    if (isSubscribed) {
                        event?.let { EventSubscription.insertEventToCalendar(this, it) }
                    }

                    // Update data and finish
                    DataManager.getInstance().setBoolean("isEventCreateUpdate", true)
                    finish()
                }
                isDuplicateAdd -> {
                    Toast.makeText(this, "Event duplicated.", Toast.LENGTH_SHORT).show()
                    // Calendar duplicate if subscribed
                    if (isSubscribed) {
                        event?.let { EventSubscription.insertEventToCalendar(this, it) }
                    }

                    DataManager.getInstance().setBoolean("isEventCreateUpdate", true)
                    finish()
                }
                else -> {
                    // Update existing event
                    Toast.makeText(this, "Event updated.", Toast.LENGTH_SHORT).show()

                    // Only an edit also writes the event to the local GroupDB.
                    event?.let { mGroupDB.updateEvents(it) }

                    if (isSubscribed) {
                        event?.let {
                            // The calendar update gets the edited event along with the title,
                            // times and all-day flag it had before editing.
                            EventSubscription.updateEventToCalendar(
                                this,
                                it,
                                titleUpdate ?: "",
                                startDateUpdate ?: "",
                                endDateUpdate ?: "",
                                allDayUpdate
                            )
                        }
                    }

                    DataManager.getInstance().setBoolean("isEventCreateUpdate", true)
                    finish()
                }
            }
        } else {
            // Any other rc shows the group's sm text in a dialog, and the screen stays open.
            CustomAlertDialog.customAlertDialog(this, binding.root, group?.sm ?: "", "OK", EventCreateSuccessListener())
        }
    }

    // Map lifecycle
    override fun onMapReady(map: GoogleMap) {
        // Keeps the map so onResume and setLocation can move it later. "hybrid" shows satellite
        // imagery and every other type shows the normal map.
        googleMap = map
        with(map) {
            uiSettings.setZoomControlsEnabled(false)
            uiSettings.setMyLocationButtonEnabled(false)
            setMapType(if (this@EventCreateActivity.mapType == "hybrid") GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL)
        }

        // No location hides the map. Otherwise a pin is placed and the camera moves to zoom 14.
        if (lat == 0.0 && lng == 0.0) {
            binding.groupChatMapContainer.visibility = View.GONE
        } else {
            binding.groupChatMapContainer.visibility = View.VISIBLE
            val position = LatLng(lat, lng)
            val marker = MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin))

            val cameraPosition = CameraPosition.builder()
                .target(position)
                .zoom(14F)
                .build()

            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            map.addMarker(marker)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only once the map is ready, so the first resume before onMapReady does nothing
        // here.
        googleMap?.let { map ->
            if (lat == 0.0 && lng == 0.0) {
                binding.groupChatMapContainer.visibility = View.GONE
            } else {
                binding.groupChatMapContainer.visibility = View.VISIBLE
                val latLng = LatLng(lat, lng)
                val cameraPosition = CameraPosition.builder()
                    .target(latLng)
                    .zoom(16F)
                    .build()
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }

            // Each time the camera settles, lat and lng take the map's centre. Panning the preview
            // therefore changes the coordinates that are submitted.
            map.setOnCameraIdleListener {
                map.cameraPosition.let { position ->
                    lat = position.target.latitude
                    lng = position.target.longitude
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide against.
     */
    override fun hideKeyboard() {
        currentFocus?.windowToken?.let { token ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * Yes closes the screen without submitting, and No only dismisses the dialog.
     */
    private fun exitConfirmation() {
        AlertDialog.Builder(this).apply {
            setMessage("Are you sure you want to exit without saving?")
            setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    /**
     * Missing extras become null text and 0.0 coordinates, so a result without coordinates hides
     * the map.
     */
    private fun setLocation(data: Intent?) {
        data?.let {
            location = it.getStringExtra("loc")
            onsite = it.getStringExtra("onsite")
            address = it.getStringExtra("address")
            lat = it.getDoubleExtra("latitude", 0.0)
            lng = it.getDoubleExtra("longitude", 0.0)
            val newMapType = it.getStringExtra("map_type")

            // An empty or missing map type becomes "roadmap", which shows the normal map.
            mapType = newMapType?.takeIf { type -> type.isNotEmpty() } ?: "roadmap"

            // Apply map type change
            googleMap?.mapType = if (mapType == "hybrid") GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL

            // Update UI
            binding.tvLocation.text = location
            binding.etOnsite.setText(onsite)
            binding.tvAddress.text = address

            // Handle map display
            if (lat == 0.0 && lng == 0.0) {
                binding.groupChatMapContainer.visibility = View.GONE
            } else {
                binding.groupChatMapContainer.visibility = View.VISIBLE
                val location = LatLng(lat, lng)
                val cameraPosition = CameraPosition.builder()
                    .target(location)
                    .zoom(14F)
                    .build()

                // clear() removes the previous marker before the new one is added. The marker's
                // icon is made only with a ready map: the descriptor factory is initialised with it.
                googleMap?.apply {
                    // The map is redrawn only when it is ready. Before that, onMapReady draws the
                    // pin from the same lat and lng.
                    val marker = MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin))
                    clear()
                    addMarker(marker)
                    animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }
        }
    }

    /**
     * Adds a row with a label and an empty value. Its clear button removes only the view, and the
     * label stays in templates.
     */
    private fun addNewField(label: String) {
        binding.layoutFieldsPlaceholder.visibility = View.VISIBLE

        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_fields_item, binding.layoutFieldsPlaceholder, false)
        val tvLabel = view.findViewById<TextView>(R.id.tv_label)
        val ivClear = view.findViewById<ImageView>(R.id.iv_clear)

        tvLabel.text = label
        ivClear.setOnClickListener {
            binding.layoutFieldsPlaceholder.removeView(view)
        }

        binding.layoutFieldsPlaceholder.addView(view)
    }

    /**
     * Fills the field rows once from one of two sources. Any failure is logged and leaves the form
     * without rows.
     */
    private fun addTemplates() {
        try {

            // This local list shadows the class's templates field, so loaded rows are not stored
            // again by handleSuccess.
            val templates: MutableList<EventCustomField>? = if (isAdd && !isDuplicateAdd) {
                val id = groupMember?.groupId

                if (id != null) {
                    GroupDB.getInstance().getEventFields(id)
                }else{
                    null
                }

            } else {
                val customData = event?.customFieldData?.takeIf { it.isNotEmpty() }
                customData?.let {
                    val gson = Gson()
                    // The event's custom field data is parsed as a JSON list. Malformed JSON
                    // throws into the catch below, and no rows are shown.
                    gson.fromJson(it, object : TypeToken<MutableList<EventCustomField>>() {}.type)
                }
            }

            if (!templates.isNullOrEmpty()) {
                binding.layoutFieldsPlaceholder.visibility = View.VISIBLE

                for (template in templates) {
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.layout_fields_item, binding.layoutFieldsPlaceholder, false)

                    val tvLabel = view.findViewById<TextView>(R.id.tv_label)
                    val etValue = view.findViewById<EditText>(R.id.et_value)
                    val ivClear = view.findViewById<ImageView>(R.id.iv_clear)

                    // Populate fields
                    tvLabel.text = template.label
                    etValue.setText(template.value)

                    // Handle clear button click
                    ivClear.setOnClickListener {
                        // Clearing a loaded row also deletes that field from GroupDB for the
                        // launch group, in every mode.
                        binding.layoutFieldsPlaceholder.removeView(view)
                        groupMember?.groupId?.let {
                            GroupDB.getInstance().deleteEventField(it, template)
                        }
                    }

                    binding.layoutFieldsPlaceholder.addView(view)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error adding custom event fields")
        }
    }

    private fun setTemplates() {
        // Labels only, and labels with values
        val storageTemplates = mutableListOf<EventCustomField>()
        // Both lists get one entry per row with a non-empty label. For example, a "Venue" row with
        // value "North field" adds a label-only entry to the first list and a label-and-value
        // entry to the second.
        val syncTemplates = mutableListOf<EventCustomField>()

        // Read each field row
        binding.layoutFieldsPlaceholder.children.forEach { view ->
            val tvLabel = view.findViewById<TextView>(R.id.tv_label)
            val etValue = view.findViewById<EditText>(R.id.et_value)
            val label = tvLabel.text.toString()

            // Rows with an empty label are skipped, so they are sent in neither list.
            if (label.isNotEmpty()) {
                EventCustomField().apply {
                    this.label = label
                    storageTemplates.add(this)
                }

                EventCustomField().apply {
                    this.label = label
                    this.value = etValue.text.toString()
                    syncTemplates.add(this)
                }
            }
        }
        
        val gson = Gson()
        // The two JSON strings replace any earlier ones, and buildNameValuePairs sends them as
        // "cfd" and "cl".
        cfd = gson.toJson(syncTemplates)
        cl = gson.toJson(storageTemplates)
    }

    /**
     * Picks the suffix off a stored place; for example "21st" gives "st". A value without one of
     * the four suffixes, such as "5", gives "".
     */
    private fun getPositionValue(value: String): String {
        return if (value.isNotEmpty()) {
            when {
                value.endsWith("st") -> "st"
                value.endsWith("nd") -> "nd"
                value.endsWith("rd") -> "rd"
                value.endsWith("th") -> "th"
                else -> ""
            }
        } else {
            ""
        }
    }

    /**
     * Removes every occurrence of the four suffixes anywhere in the string; for example "21st"
     * gives "21".
     */
    private fun getPlaceValue(value: String): String {
        return value.replace("st", "").replace("nd", "").replace("rd", "").replace("th", "")
    }

    private fun showAttachmentSourceDialog() {

        try {
            // Array of options to display in the dialog
            val options = arrayOf<CharSequence>(
                "Capture Video from Camera",
                "Upload Video from Library",
                "Upload a File",
                "Cancel"
            )

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Upload File Options") // Set dialog title

            // The position of the tapped item picks the action, so the order of the options array
            // must match the cases below.
            builder.setItems(options) { dialog, which ->
                when (which) {
                    // Both video options open VideoUploaderActivity and differ only in the REQUEST
                    // value. Their results go to handleVideoResult.
                    0 -> {
                        // Capture Video from Camera
                        val intent = Intent(this, VideoUploaderActivity::class.java)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("REQUEST", 602)
                        videoLauncher.launch(intent)
                    }

                    1 -> {
                        // Upload Video from Library
                        val intent = Intent(this, VideoUploaderActivity::class.java)
                        intent.putExtra("key_group_members", groupMember)
                        intent.putExtra("REQUEST", 601)
                        videoLauncher.launch(intent)
                    }

                    2 -> {
                         try{
                             val mimeTypes = arrayOf( "video/*", "audio/*", "text/plain", "image/*", "application/*")
                             val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                 type = "*/*" // Set the type to any file
                                 putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes) // Specify MIME types
                                 addCategory(Intent.CATEGORY_OPENABLE)
                                 action = Intent.ACTION_GET_CONTENT
                                 addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                 addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                             }
                             fileLauncher.launch(intent)
                         } catch (e: Exception) {
                            Timber.d(e)
                             Toast.makeText(this@EventCreateActivity, "Failed to load file", Toast.LENGTH_SHORT).show()
                         }
                    }

                    3 -> {
                        // Cancel
                        dialog.dismiss()
                    }
                }
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleVideoResult(data: Intent?) {
        val videoUri = data?.data
        // A result with no URI attaches nothing and keeps any earlier attachment.
        if (videoUri == null) {
            Toast.makeText(this, "Cannot upload selected video", Toast.LENGTH_SHORT).show()
            return
        }

        // The compressed copy goes to the external cache folder, named "VID_" plus the current
        // time.
        try {
            // Prepare compressed file path
            val videoPath = externalCacheDir.toString() + File.separator +
                    "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4"

            // Setup progress dialog
            val progressDialog = ProgressDialog(this@EventCreateActivity).apply {
                // The dialog cannot be cancelled, so it stays until compression completes, is
                // cancelled or fails.
                setMessage("Compressing file ...")
                isIndeterminate = false
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setProgressNumberFormat(null)
                setCancelable(false)
                show()
            }

            // Calculate compressed video dimensions (half of original)
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this, videoUri)
            // Output is half the source size; for example 1920 x 1080 becomes 960 x 540. Missing
            // or unparseable metadata gives 640 x 360.
            val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()?.div(2) ?: 640
            val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()?.div(2) ?: 360
            retriever.release()

            Mp4Composer(videoUri.toString(), videoPath)
                .size(videoWidth, videoHeight)
                .fillMode(FillMode.PRESERVE_ASPECT_CROP)
                .videoFormatMimeType(VideoFormatMimeType.AVC)
                .filter(glFilter)
                .listener(object : Mp4Composer.Listener {
                    override fun onProgress(progress: Double) {
                        Timber.d("onProgress = %s", progress)
                        runOnUiThread {
                            // The reported progress is multiplied by 100, so 0.42 shows as 42.
                            progressDialog.progress = (progress * 100).toInt()
                        }
                    }
                    override fun onCompleted() {
                        Timber.d("onCompleted()")
                        runOnUiThread {
                            // On compression completion
                            progressDialog.progress = 100
                            // The compressed file becomes the local attachment, so submitForm
                            // uploads it through the local-file branch.
                            mCurrentFilePath = videoPath
                            fileName = File(mCurrentFilePath!!).name
                            isAttached = true
                            isAttachmentChanged = true
                            attachFile()
                        }
                        progressDialog.dismiss()
                    }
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
    }

    private fun handleFileResult(data: Intent?) {
        // PICK FILES RESULT
        attachmentType = 6 // FILE TYPE
        // The attached flags are set before the copy. A failed or oversized copy clears them again
        // through doCleanUp.
        isAttached = true
        isAttachmentChanged = true
        fileName = FileUtils.getFileName(this@EventCreateActivity, data?.data)
        // writeFile copies the picked content into app storage, sets mCurrentFilePath, and returns
        // the size, or -1.0 on any failure.
        val size = writeFile(data?.data!!)
        if (size < 0) {
            doCleanUp()
            Toast.makeText(this, "Failed to load file", Toast.LENGTH_SHORT).show()
            return
        }
        // The size must be strictly below the stored limit, which defaults to 8. With a limit of
        // 8, a size of 7.9 is attached and a size of 8.0 is rejected.
        if (size < DataManager.getInstance().getInt("key_post_max_size", 8)) {
            attachFile()
            return
        }

        // The rejected copy is deleted from disk before doCleanUp clears the path that points to
        // it.
        if (!TextUtils.isEmpty(mCurrentFilePath)) {
            val file: File? = mCurrentFilePath?.let { File(it) }
            if (file != null && file.exists()) file.delete()
        }
        doCleanUp()
        showAlert(
            "Files larger than " + DataManager.getInstance().getInt("key_post_max_size", 8) + "MB are not supported"
        )
    }

    /**
     * Shows the attachment row for whichever source is set. The name comes from fileName first,
     * then from the attachment URL.
     */
    private fun attachFile() {

        binding.tvAddAttachment.visibility = View.GONE
        binding.layoutFileAttachment.visibility = View.VISIBLE
        binding.tvFileAttachment.visibility = View.VISIBLE
        binding.ivDeleteFile.visibility = View.VISIBLE

        // Determine which filename logic to use based on available data
        val fileNameToDisplay = when {
            // Priority 1: Use existing filename if available
            !fileName.isNullOrEmpty() -> fileName
            // Priority 2: Extract filename from attachment URL
            !mCurrentAttachment.isNullOrEmpty() -> {
                // Used for attachments loaded with an event, which have a URL but no local file
                // name.
                getFileNameFromAttachmentUrl(mCurrentAttachment)
            }
            // Fallback: no name
            else -> ""
        }

        // Display filename with truncation if needed
        if (!fileNameToDisplay.isNullOrEmpty()) {
            // The extension picks the icon shown beside the name.
            val fileExtension = FileUtils.getFileExtension(fileNameToDisplay)
            
            // Smart truncation - keep important parts of filename visible
            val displayText = if (fileNameToDisplay.length > 26) {
                // Names longer than 26 characters are shortened. A 30-character name shows its
                // first 12 characters, "...", and its last 7, which keeps the extension visible.
                buildString {
                    append(fileNameToDisplay.substring(0, 12))
                    append("...")
                    append(fileNameToDisplay.substring(fileNameToDisplay.length - 7))
                }
            } else {
                fileNameToDisplay
            }

            binding.tvFileAttachment.text = displayText
            binding.tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(
                ImageUtils.getFileAttachmentDrawable(this@EventCreateActivity, fileExtension),
                null, null, null
            )
        }

        // Setup click listeners
        binding.tvFileAttachment.setOnClickListener {
            // Both listeners act only while an attachment is present, because the row may still be
            // visible after a cleanup.
            if (isAttached) popUp()
        }

        // Deleting only clears the form state; the copied file is left on disk.
        binding.ivDeleteFile.setOnClickListener {
            if (isAttached) doCleanUp()
        }
    }

    /**
     * Extracts the filename from an attachment URL: the part after the last '/'
     * and before any query string.
     */
    private fun getFileNameFromAttachmentUrl(url: String?): String? {
        if (url == null) return null

        // A URL with no '/' and no '?' is returned whole.
        return url.substringAfterLast('/').substringBefore('?')
    }

    // Handle attachment deletion
    private fun popUp() {
        try {
            val options = arrayOf<CharSequence>("Delete", "Cancel")
            val mBuilder = AlertDialog.Builder(this)
            mBuilder.setTitle("Attachment")
            // The tapped item is matched by its text, not by its position.
            mBuilder.setItems(options) { dialog, which ->
                when (options[which]) {
                    "Delete" -> {
                        doCleanUp()
                        dialog.dismiss()
                    }
                    "Cancel" -> dialog.dismiss()
                }
            }
            mBuilder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the attachment as changed, so an edit that removed the attachment is sent without it.
     * fileName is not cleared here.
     */
    private fun doCleanUp() {
        try {
            isAttached = false
            isAttachmentChanged = true
            mCurrentFilePath = null
            mCurrentAttachment = null
            attachmentType = 0
            binding.tvAddAttachment.visibility = View.VISIBLE
            binding.layoutFileAttachment.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the content at the URI into the app's external downloads folder and returns the size
     * from FileUtils.getFileSize.
     */
    private fun writeFile(uri: Uri): Double {
        var len = 0
        var size = 0.0
        try {
            // Content without a name gets "file_" plus the current time.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "file_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}"
            }
            var path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (path != null) {
                if (!path.exists()) path.mkdir()
            } else {
                path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            }
            // File(it).name keeps only the last path segment, for example "a/b.txt" becomes
            // "b.txt". The canonical check then throws unless the file sits directly inside the
            // folder, and the catch turns that into -1.0.
            val file = fileName?.let { File(path, File(it).name) }
            if (file != null && path != null && file.canonicalFile.parentFile != path.canonicalFile) {
                throw IOException("Invalid file name")
            }
            if (file != null) {
                if (!file.exists()) file.createNewFile()
            }
            // use closes the input stream when the copy ends, including the early return below.
            contentResolver?.openInputStream(uri!!).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks until a read returns 0 or -1.
                    while (true) {
                        val read = inputStream?.read(buffer)
                        if (read != null) len = read
                        if (read!! <= 0) break
                        outputStream.write(buffer, 0, len.coerceAtLeast(0))
                    }
                    // The size is computed from the written file's byte length, and
                    // handleFileResult compares it with the stored upload limit.
                    size = FileUtils.getFileSize(file?.length() ?: 0L)
                    mCurrentFilePath = file?.absolutePath
                    inputStream?.close()
                    outputStream.close()
                    return size
                }
            }
        } catch (e: Exception) {
            Timber.d("Something went wrong.")
            size = -1.0
        }
        // If any step throws, the size returned is -1.0.
        return size
    }

    // Fetch event groups in background
    private fun fetchEventGroups() {
        // The database read runs on the IO dispatcher, and the result is applied on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Keeps groups the user can add events to: inactive is "0" and the role label is
            // "Leader" or "Member - Event Manager".
            val tempGroups = GroupDB.getInstance().getAllGroupsByRole(Constants.GroupUID)?.filter { member ->
                    member.inactive == "0"
                            && (member.roleLabel == "Leader" || member.roleLabel == "Member - Event Manager")
                } as? ArrayList<GroupMember>

            withContext(Dispatchers.Main) {
                // A null result from the database or the cast is replaced by an empty list, so
                // applyFetchedEventGroups always receives a list.
                applyFetchedEventGroups(tempGroups ?: ArrayList())
            }
        }
    }
}
