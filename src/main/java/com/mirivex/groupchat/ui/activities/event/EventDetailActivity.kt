/*
 * Shows one group event taken from the launching intent and lets the member respond, comment,
 * share it, open its map or attachment and add it to a device calendar; members whose
 * isLeaderOREMA flag is set can also edit, duplicate or delete it. onCreate reads the extras,
 * fills the screen through initViews and addTemplates, then observes the injected EventsViewModel
 * so request results come back here. Attendance and comment changes go out through submitRequest,
 * and a successful reply triggers retrieveFeed. Fields such as isAttending, strComments and dt are
 * set by click handlers and dialogs just before the request methods read them.
 */
package com.mirivex.groupchat.ui.activities.event

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.ExponentialBackOff
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.EventCustomField
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.WeatherForecast
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.services.BackgroundUpdateIntentService
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.event.attendance.AttendeesActivity
import com.mirivex.groupchat.ui.activities.video.VideoViewActivity
import com.mirivex.groupchat.ui.extension.EventSubscription
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomAlertDialogListener
import com.mirivex.groupchat.utilities.CustomPopUpDialogListener
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.DefaultParamUtils
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatEventDetailBinding
import com.zalledor.app.databinding.LayoutEventDetailCustomFieldBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Acts as its own click listener for the fixed action views and as the map-ready callback for the
 * embedded SupportMapFragment, so onClick dispatches on the view id and onMapReady draws the
 * marker.
 */
class EventDetailActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {

    // --- View Binding ---
    private lateinit var binding: GroupchatEventDetailBinding

    // --- Data & State Variables ---
    internal var groupMember: GroupMember? = null
    /**
     * The event being shown. Nearly every method reads it and returns early, or shows a message,
     * when it is null, which is the case if the intent carried no parcelable of this type under
     * "event".
     */
    internal var events: GroupEvents.Event? = null
    /**
     * Read from the "gid" extra and used for deletion, the attendees screen and the edit and
     * duplicate intents, while retrieveFeed and the forecast lookup use groupMember.groupId and
     * submitRequest uses the event's own groupId.
     */
    private var groupId: String? = null
    private var groupName: String? = null
    private var userRole: String? = null
    /**
     * Start date and time text that initViews builds from the same formats it shows on screen;
     * getShareText places it after "starts at".
     */
    private var dateTime: String? = null
    /**
     * Series scope sent with a delete and with a duplicate: "0" for only this occurrence and "1"
     * for the whole series, as the deleteAllReoccurring buttons show. It starts at "0" and only
     * that dialog changes it.
     */
    private var dt = "0"
    /**
     * Replaced in initViews by the event's mapType when that is non-empty; onMapReady only tells
     * "hybrid" (any case) apart from everything else, which gets the normal map.
     */
    private var mapType = "roadmap" // Default map type
    /**
     * Response code sent as "rp" by submitRequest(false); the response button listeners and
     * showOptionDialog set it to YES, NO, MAYBE or WAITLIST right before that call.
     */
    private var isAttending: String? = null
    /**
     * Comment text sent as "cmt" on every attendance request. initViews seeds it from the event,
     * the comment screen's result replaces it, and it is passed to that screen under "comment"
     * when it opens.
     */
    private var strComments: String? = null

    // --- Google Calendar & Credentials ---
    private lateinit var mCredential: GoogleAccountCredential

    // --- ViewModel Injection ---
    @Inject lateinit var eventsViewModel: EventsViewModel
    /**
     * Local store of weather forecasts, read on Dispatchers.IO by event id and group id for the
     * forecast row.
     */
    @Inject lateinit var groupDB: GroupDB

    // --- ActivityResultLaunchers ---
    private val commentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra gives null here, and submitRequest then sends an empty "cmt".
            strComments = result.data?.extras?.getString("comment")
            submitRequest(true)
        }
    }

    /**
     * Receives the account chosen in mCredential's picker, stores it under "key_account_name" so
     * later calendar adds reuse it without the picker, and goes straight on to addEventToCalendar.
     * An empty name or a cancelled picker only shows a toast.
     */
    private val accountPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val accountName = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            if (!accountName.isNullOrEmpty()) {
                DataManager.getInstance().setString("key_account_name", accountName)
                mCredential.selectedAccountName = accountName
                addEventToCalendar()
            } else {
                Toast.makeText(this, "Account name is null.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Account selection cancelled or failed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Result of requesting both calendar permissions together; only when both are granted does the
     * flow continue into getSubscription.
     */
    private val calendarPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.READ_CALENDAR] == true && permissions[Manifest.permission.WRITE_CALENDAR] == true) {
            getSubscription()
        } else {
            Toast.makeText(
                this,
                "Calendar permissions are required to add events.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs after the GET_ACCOUNTS request made by chooseAccount and repeats chooseAccount's
     * granted branch: reuse the stored account name if present, otherwise open the account picker,
     * whose result goes to accountPickerLauncher.
     */
    private val getAccountPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.GET_ACCOUNTS] == true) {
            val storedAccountName = DataManager.getInstance().getString("key_account_name", null)
            if (storedAccountName != null) {
                mCredential.selectedAccountName = storedAccountName
                addEventToCalendar()
            } else {
                try {
                    val chooseAccountIntent = mCredential.newChooseAccountIntent()
                    if (chooseAccountIntent != null) {
                        accountPickerLauncher.launch(chooseAccountIntent)
                    } else {
                        Toast.makeText(this, "No accounts found on device.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error creating newChooseAccountIntent after permission: ${e.message}")
                    Toast.makeText(this, "Failed to open account picker.", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(this, "GET_ACCOUNTS permission is required to choose an account.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Result of the Play Services resolution intent launched from checkGooglePlayServices. On
     * RESULT_OK it calls addEventToCalendar directly, so the account choice in chooseAccount is
     * not run on this path.
     */
    private val googleApiResolutionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            Timber.tag(TAG).d("This app requires Google Play Services.")
            Toast.makeText(this, "Google Play Services are required.", Toast.LENGTH_LONG).show()
        } else {
            addEventToCalendar()
        }
    }


    companion object {
        private const val TAG = "EventDetailActivity"
        /**
         * OAuth scope list handed to GoogleAccountCredential.usingOAuth2 in onCreate; it is the
         * Google Calendar scope.
         */
        private val SCOPES: Array<String> = arrayOf("https://www.googleapis.com/auth/calendar")
    }

    // --- Lifecycle Methods ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before initViews and the observer setup because all of them reach
        // views through it.
        binding = GroupchatEventDetailBinding.inflate(layoutInflater)
        setContentPane(binding.root)

        // All extras are optional; without them every field stays null and initViews logs and
        // returns early, leaving the layout as inflated.
        intent.extras?.let { extras ->
            events = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("event", GroupEvents.Event::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("event") as? GroupEvents.Event
            }
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("key_group_members") as? GroupMember
            }
            // gid, user_role and title arrive as plain strings; the title is also shown as the
            // activity title.
            groupId = extras.getString("gid")
            userRole = extras.getString("user_role")
            groupName = extras.getString("title")
            setActivityTitle(groupName)
        }

        // forwardTextView becomes the Edit action only for members with isLeaderOREMA, and a null
        // groupMember counts as not a leader. onClick performs the edit under the
        // common_topbar_righttext id and checks the flag again.
        if (groupMember?.isLeaderOREMA == true) {
            forwardTextView.visibility = View.VISIBLE
            forwardTextView.text = "Edit"
            forwardTextView.setOnClickListener(this)
        } else {
            forwardTextView.text = ""
            forwardTextView.visibility = View.GONE
        }

        ApplicationController.sendTrackerAppScreen(this, javaClass.simpleName)
        // Moves ApplicationController.rateDialogStatus from 1 to 2 when this screen opens; any
        // other value is left as it is.
        if (ApplicationController.rateDialogStatus == 1.toShort()) {
            ApplicationController.rateDialogStatus = 2
        }

        // The credential is created once per activity with exponential back-off; the account steps
        // later set its selectedAccountName before addEventToCalendar runs.
        mCredential = GoogleAccountCredential.usingOAuth2(this, SCOPES.toList())
            .setBackOff(ExponentialBackOff())

        // initViews and addTemplates draw from the intent's event; the four calls after them only
        // attach LiveData observers with this activity as owner, so results are delivered while it
        // is at least STARTED and the observers are removed when it is destroyed.
        initViews()
        addTemplates()
        getAttendanceResult()
        getEventDetails()
        deleteEventResult()
        deleteICalResult()
    }

    /**
     * Re-fetches the group's events whenever the shared "isEventCreateUpdate" flag is true, which
     * deleteICalResult sets on success; this method only reads the flag.
     */
    override fun onResume() {
        super.onResume()
        // Check if event was created/updated, and then refresh
        if (DataManager.getInstance().getBoolean("isEventCreateUpdate")) {
            retrieveFeed()
        }
    }

    // --- UI Initialization and Data Loading ---
    internal fun initViews() {
        // The whole body is one try block, so an exception in any section skips everything after
        // it, including hiding the progress bar and the attachment setup.
        try {
            // Guard against null events object
            val currentEvent = events ?: run {
                Timber.tag(TAG).e("Event data is null, cannot initialize views.")
                return
            }

            // The participant row only applies when isParticipantLimitSet is "1" (any case).
            // Counts that are missing or not integers become 0, and a maximum of 0 hides the row.
            if (currentEvent.isParticipantLimitSet.equals("1", true)) {
                val participantCount = currentEvent.participantCount?.toIntOrNull() ?: 0
                val maxParticipants = currentEvent.maximumParticipants?.toIntOrNull() ?: 0

                // Full case, e.g. 12 of 12 or 13 of 12: the full icon and "Full" are shown. A
                // member already at YES keeps the Yes button; anyone else, including NO, MAYBE or
                // no answer, is offered only Waitlist.
                if (participantCount > 0 && participantCount >= maxParticipants && maxParticipants > 0) {
                    binding.lvParticipant.visibility = View.VISIBLE
                    binding.ivParticipant.background = ContextCompat.getDrawable(this, R.drawable.full_participant)
                    binding.tvParticipant.text = "Full"
                    if (currentEvent.attendance.equals("YES", ignoreCase = true)) {
                        binding.tvYes.visibility = View.VISIBLE
                        binding.tvWaitList.visibility = View.GONE
                    } else if (currentEvent.attendance.equals("WAITLIST", ignoreCase = true)) {
                        binding.tvYes.visibility = View.GONE
                        binding.tvWaitList.visibility = View.VISIBLE
                    } else { // NO or MAYBE or empty
                        binding.tvYes.visibility = View.GONE
                        binding.tvWaitList.visibility = View.VISIBLE
                    }
                } else if (participantCount < maxParticipants && maxParticipants > 0) {
                    binding.lvParticipant.visibility = View.VISIBLE
                    binding.ivParticipant.background = ContextCompat.getDrawable(this, R.drawable.participant)
                    binding.tvParticipant.text = "$participantCount/$maxParticipants"
                    if (currentEvent.attendance.equals("YES", ignoreCase = true)) {
                        binding.tvYes.visibility = View.VISIBLE
                        binding.tvWaitList.visibility = View.GONE
                    } else if (currentEvent.attendance.equals("WAITLIST", ignoreCase = true)) {
                        binding.tvYes.visibility = View.GONE
                        binding.tvWaitList.visibility = View.VISIBLE
                    } else { // NO or MAYBE
                        binding.tvYes.visibility = View.VISIBLE
                        binding.tvWaitList.visibility = View.GONE
                    }
                } else {
                    // Reached when maxParticipants is 0 or less; the row is hidden and the Yes and
                    // Waitlist buttons keep their layout visibility.
                    binding.lvParticipant.visibility = View.GONE
                }
            } else {
                // Without a participant limit there is no waitlist, so of those two buttons only
                // Yes is shown.
                binding.tvYes.visibility = View.VISIBLE
                binding.tvWaitList.visibility = View.GONE
                binding.lvParticipant.visibility = View.GONE
            }

            binding.tvAddComment.setOnClickListener(this)
            // A response button does nothing when it matches the attendance on the captured
            // currentEvent, so tapping the current answer sends no request.
            binding.tvWaitList.setOnClickListener { if (!currentEvent.attendance.equals("WAITLIST", ignoreCase = true)) { isAttending = "WAITLIST"; submitRequest(false) } }
            binding.tvYes.setOnClickListener { if (!currentEvent.attendance.equals("YES", ignoreCase = true)) { isAttending = "YES"; submitRequest(false) } }
            // Leaving YES or WAITLIST for NO or MAYBE first asks for confirmation in
            // showOptionDialog, which uses the tapped view's id to pick the answer; any other
            // change is submitted at once.
            binding.tvNo.setOnClickListener { if (!currentEvent.attendance.equals("NO", ignoreCase = true)) { if (currentEvent.attendance.equals("YES", ignoreCase = true) || currentEvent.attendance.equals("WAITLIST", ignoreCase = true)) showOptionDialog(it, currentEvent) else { isAttending = "NO"; submitRequest(false)} } }
            binding.tvMaybe.setOnClickListener { if (!currentEvent.attendance.equals("MAYBE", ignoreCase = true)) { if (currentEvent.attendance.equals("YES", ignoreCase = true) || currentEvent.attendance.equals("WAITLIST", ignoreCase = true)) showOptionDialog(it, currentEvent) else { isAttending = "MAYBE"; submitRequest(false)} } }
            binding.tvAddCalendar.setOnClickListener(this)
            binding.tvShareEvent.setOnClickListener(this)

            // Duplicate and Delete get listeners only for members with isLeaderOREMA; onClick
            // checks the same flag again before acting.
            if (groupMember?.isLeaderOREMA == true) { // Ensure groupMember is not null
                binding.tvDuplicateEvent.visibility = View.VISIBLE
                binding.tvDeleteEvent.visibility = View.VISIBLE
                binding.tvDuplicateEvent.setOnClickListener(this)
                binding.tvDeleteEvent.setOnClickListener(this)
            } else {
                // Only non-leaders get this label set here; for leaders tvAddCalendar keeps its
                // layout text.
                binding.tvAddCalendar.text = "Add to Calendar"
                binding.tvDeleteEvent.visibility = View.GONE
                binding.tvDuplicateEvent.visibility = View.GONE
            }

            binding.tvTitle.text = currentEvent.title
            // Event times come as "yyyy-MM-dd HH:mm" strings. No time zone is set on any of these
            // formatters, so parsing and display both use the device default and times show as
            // given.
            val timeWithDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

            // The start is assigned inside the try, so a parse failure on the end time still keeps
            // a parsed start, while a failure on the start leaves both null. A null string skips
            // parsing and gives null without an exception.
            var startWithDate: Date? = null
            val endWithDate: Date? = try {
                startWithDate = currentEvent.displayEventTime?.let { timeWithDateFormat.parse(it) }
                currentEvent.displayEventEndTime?.let { timeWithDateFormat.parse(it) }
            } catch (e: ParseException) {
                Timber.tag(TAG).e(e, "Error parsing event dates: ${e.message}")
                null
            }

            // Shared display formats: "EEE, MMM dd" gives weekday, month and day, and "hh:mm aa"
            // turns 18:30 into 06:30 PM.
            val simpledateFormat = SimpleDateFormat("EEE, MMM dd", Locale.US)
            val simpletimeFormat = SimpleDateFormat("hh:mm aa", Locale.US)

            // Any eventStatus other than null, empty or "0" selects the status layout: the date
            // header is hidden, tvFromDate shows the date and tvToDate the range, e.g. 18:30 to
            // 20:00 gives "From 06:30 PM To 08:00 PM", and dateTime becomes the date plus start
            // time.
            if (!currentEvent.eventStatus.isNullOrEmpty() && !currentEvent.eventStatus.equals("0", ignoreCase = true)) {
                binding.layoutDateHeader.visibility = View.GONE
                binding.tvFromDate.text = startWithDate?.let { simpledateFormat.format(it) }
                dateTime = binding.tvFromDate.text.toString()
                if (startWithDate != null && endWithDate != null) {
                    binding.tvToDate.text = "From ${simpletimeFormat.format(startWithDate)} To ${simpletimeFormat.format(endWithDate)}"
                    dateTime += " ${simpletimeFormat.format(startWithDate)}"
                } else if (startWithDate != null) {
                    binding.tvToDate.text = simpletimeFormat.format(startWithDate)
                    dateTime += " ${simpletimeFormat.format(startWithDate)}"
                }
                binding.tvStatus.visibility = View.VISIBLE
                // Codes 1, 2 and 3 label the chip Cancelled, Delayed and Postponed, and a
                // cancelled event also hides the time line. Any other non-zero code hides the chip
                // but keeps the status layout.
                when (currentEvent.eventStatus?.lowercase(Locale.ROOT) ?: "") { // Handle null eventStatus
                    "1" -> { binding.tvStatus.text = "Cancelled"; ImageUtils.setBackGround(this, binding.tvStatus, R.color.cancelled, R.color.cancelled, 5); binding.tvToDate.visibility = View.GONE }
                    "2" -> { binding.tvStatus.text = "Delayed"; ImageUtils.setBackGround(this, binding.tvStatus, R.color.delayed, R.color.delayed, 5); binding.tvToDate.visibility = View.VISIBLE }
                    "3" -> { binding.tvStatus.text = "Postponed"; ImageUtils.setBackGround(this, binding.tvStatus, R.color.postponed, R.color.postponed, 5); binding.tvToDate.visibility = View.VISIBLE }
                    else -> { binding.tvStatus.visibility = View.GONE }
                }
            } else {
                // eventStatus null, empty or "0": the normal header with From and To labels is
                // used.
                binding.layoutDateHeader.visibility = View.VISIBLE
                binding.tvToDate.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE

                // All-day events show dates only, "From" plus the start date and "To" plus the end
                // date; tvTo becomes INVISIBLE, so it keeps its space, and dateTime holds just the
                // start date.
                if (currentEvent.isAllDay.equals("1", ignoreCase = true)) {
                    val allDayDateFormat = SimpleDateFormat("EEE, MMM dd", Locale.US)
                    binding.tvFrom.text = "All Day"
                    binding.tvFromDate.text = startWithDate?.let { "From ${allDayDateFormat.format(it)}" }
                    binding.tvTo.visibility = View.INVISIBLE
                    binding.tvToDate.text = endWithDate?.let { "To ${allDayDateFormat.format(it)}" }
                    dateTime = startWithDate?.let { allDayDateFormat.format(it) }
                } else {
                    binding.tvFrom.visibility = View.GONE
                    binding.tvTo.visibility = View.GONE
                    // Multi-day case, when DateTimeUtils.daysDifferenceInDates reports more than
                    // 1: both lines show time then date, and dateTime is the full start text.
                    if (startWithDate != null && endWithDate != null && DateTimeUtils.daysDifferenceInDates(startWithDate, endWithDate) > 1) {
                        val fullDateFormat = SimpleDateFormat("hh:mm aa EEE, MMM dd", Locale.US)
                        binding.tvFromDate.text = fullDateFormat.format(startWithDate)
                        binding.tvToDate.text = fullDateFormat.format(endWithDate)
                        dateTime = fullDateFormat.format(startWithDate)
                    } else {
                        // Otherwise one date line plus a time range, the same layout as the status
                        // branch; with only a start, the second line shows just its time.
                        binding.tvFromDate.text = startWithDate?.let { simpledateFormat.format(it) }
                        dateTime = binding.tvFromDate.text.toString()
                        if (startWithDate != null && endWithDate != null) {
                            binding.tvToDate.text = "From ${simpletimeFormat.format(startWithDate)} To ${simpletimeFormat.format(endWithDate)}"
                            dateTime += " ${simpletimeFormat.format(startWithDate)}"
                        } else if (startWithDate != null) {
                            binding.tvToDate.text = simpletimeFormat.format(startWithDate)
                            dateTime += " ${simpletimeFormat.format(startWithDate)}"
                        }
                    }
                }
            }

            // When the R.integer.afe resource is 1 the results block is always hidden, whatever
            // the event holds.
            val isLimited = resources.getInteger(R.integer.afe)
            if (isLimited == 1) {
                binding.layoutResults.visibility = View.GONE
            } else {
                val eventResult = currentEvent.eventResult
                // eventResult codes: 1 win, 2 loss and 3 tie, each showing "us - opponent" when
                // both scores are non-empty, e.g. scoreUs 3 and scoreOpponent 1 give "3 - 1", else
                // the word; 4 shows the place text over a "Place" label. Any other value hides the
                // block.
                if (!eventResult.isNullOrEmpty() && eventResult != "0") {
                    binding.layoutResults.visibility = View.VISIBLE
                    val scoreUs = currentEvent.scoreUs
                    val scoreOpponent = currentEvent.scoreOpponent
                    when (eventResult?.lowercase(Locale.ROOT) ?: "") {
                        "1" -> { binding.tvResult.text = "W"; binding.tvScore.text = if (!scoreUs.isNullOrEmpty() && !scoreOpponent.isNullOrEmpty()) "$scoreUs - $scoreOpponent" else "Win"; ImageUtils.setBackGround(binding.layoutResults.context, binding.layoutResults, R.color.win, R.color.win, 7) }
                        "2" -> { binding.tvResult.text = "L"; binding.tvScore.text = if (!scoreUs.isNullOrEmpty() && !scoreOpponent.isNullOrEmpty()) "$scoreUs - $scoreOpponent" else "Loss"; ImageUtils.setBackGround(binding.layoutResults.context, binding.layoutResults, R.color.loss, R.color.loss, 7) }
                        "3" -> { binding.tvResult.text = "T"; binding.tvScore.text = if (!scoreUs.isNullOrEmpty() && !scoreOpponent.isNullOrEmpty()) "$scoreUs - $scoreOpponent" else "Tie"; ImageUtils.setBackGround(binding.layoutResults.context, binding.layoutResults, R.color.tie, R.color.tie, 7) }
                        "4" -> { binding.tvResult.text = currentEvent.place?.takeIf { it.isNotEmpty() } ?: ""; binding.tvScore.text = "Place"; ImageUtils.setBackGround(binding.layoutResults.context, binding.layoutResults, R.color.postponed, R.color.postponed, 7) }
                        else -> binding.layoutResults.visibility = View.GONE
                    }
                } else {
                    binding.layoutResults.visibility = View.GONE
                }
            }

            // Stored in a field because onMapReady runs later, once getMapAsync delivers the map.
            mapType = currentEvent.mapType?.takeIf { it.isNotEmpty() } ?: "roadmap"
            // Coordinates arrive as strings, and non-numeric text gives null. Exactly 0.0 and 0.0
            // together counts as no location, while a single zero such as 0.0 and 12.5 still shows
            // the map.
            val lat = currentEvent.latitude?.toDoubleOrNull()
            val lng = currentEvent.longitude?.toDoubleOrNull()

            if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) {
                // getMapAsync calls onMapReady on the main thread when the map is ready; if no
                // fragment with this id is found, no map is requested but the container is still
                // made visible.
                val mapFragment = supportFragmentManager.findFragmentById(R.id.location_map) as SupportMapFragment?
                mapFragment?.getMapAsync(this) // 'this' is OnMapReadyCallback
                binding.mapContainer.visibility = View.VISIBLE
            } else {
                binding.mapContainer.visibility = View.GONE
            }

            // The location block shows when any of the three texts is present, and each line is
            // shown or hidden on its own; taps on layoutLocation or layoutLocationInfo go to
            // openMapLocation through onClick.
            val hasLocationName = !currentEvent.location.isNullOrEmpty()
            val hasOnSiteLocation = !currentEvent.onSiteLocation.isNullOrEmpty()
            val hasAddress = !currentEvent.address.isNullOrEmpty()

            if (!hasLocationName && !hasOnSiteLocation && !hasAddress) {
                binding.layoutLocation.visibility = View.GONE
                binding.viewLocationDivider.visibility = View.GONE
            } else {
                binding.layoutLocation.visibility = View.VISIBLE
                binding.layoutLocation.setOnClickListener(this)
                binding.layoutLocationInfo.setOnClickListener(this)
                binding.viewLocationDivider.visibility = View.VISIBLE
                // The location name appears twice: with an "@ " prefix in tvEventLocation and
                // plain in tvLocation.
                binding.tvEventLocation.visibility = if (hasLocationName) { binding.tvEventLocation.text = "@ ${currentEvent.location}"; View.VISIBLE } else { View.GONE }
                binding.tvLocation.visibility = if (hasLocationName) { binding.tvLocation.text = currentEvent.location; View.VISIBLE } else { View.GONE }
                binding.tvOnsite.visibility = if (hasOnSiteLocation) { binding.tvOnsite.text = currentEvent.onSiteLocation; View.VISIBLE } else { View.GONE }
                binding.tvAddressLine.visibility = if (hasAddress) { binding.tvAddressLine.text = currentEvent.address; View.VISIBLE } else { View.GONE }
            }

            val hasEventDetails = !currentEvent.eventDetails.isNullOrEmpty()
            if (hasEventDetails) {
                binding.tvDetails.text = currentEvent.eventDetails
            }
            binding.layoutDetails.visibility = if (hasEventDetails) View.VISIBLE else View.GONE

            // Highlights the stored response; a null attendance becomes "", which leaves all four
            // buttons unselected.
            submitResponse(currentEvent.attendance ?: "")
            strComments = currentEvent.comments

            // isWhoAvailableSet "1" opens the attendee list with attendees false, and
            // isAttendanceSet "1" with attendees true; the two flags are independent.
            if (currentEvent.isWhoAvailableSet.equals("1", ignoreCase = true)) {
                binding.tvViewAttendees.setOnClickListener { launchAttendees(false) }
                binding.layoutAttend.visibility = View.VISIBLE
            } else {
                binding.layoutAttend.visibility = View.GONE
            }
            if (currentEvent.isAttendanceSet.equals("1", ignoreCase = true)) {
                binding.layoutDetailAttendees.setOnClickListener { launchAttendees(true) }
                binding.layoutDetailAttendees.visibility = View.VISIBLE
            } else {
                binding.layoutDetailAttendees.visibility = View.GONE
            }

            val currentGroupId = groupMember?.groupId // Use a local val
            // The forecast needs an event id, the member's group id and isForecastOn "1". The
            // database read runs on Dispatchers.IO and the result is drawn on Main; lifecycleScope
            // cancels the work if the activity is destroyed first.
            if (!currentEvent.eventId.isNullOrEmpty() && !currentGroupId.isNullOrEmpty() && currentEvent.isForecastOn.equals("1", ignoreCase = true)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Smart casts do not carry over to another class's property, so the non-null
                    // check above is restated with !!.
                    val weatherForecast = groupDB.getWeatherForecast(currentEvent.eventId!!, currentGroupId) // currentGroupId is already checked not null
                    withContext(Dispatchers.Main) {
                        showForecastViews(weatherForecast, binding)
                    }
                }
            } else {
                binding.layoutForecast.visibility = View.GONE
                binding.viewForecastDivider.visibility = View.GONE
            }

            // Reached only if nothing above threw; the attachment row is set up last.
            progressBar.visibility = View.GONE
            handleFileAttachment()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error in initViews: ${e.message}")
        }
    }

    /**
     * Shows the attachment's file name with a type icon and opens it on tap. The stored string is
     * parsed for display, while the unchanged string is what gets opened.
     */
    private fun handleFileAttachment() {
        val attachment = events?.attachment

        if (!attachment.isNullOrEmpty()) {
            binding.layoutFileAttachment.visibility = View.VISIBLE
            // The name is the part after the last "_____" separator, with empty trailing parts
            // dropped; a string without the separator is kept whole. Example:
            // "a_____report%20v2.pdf" gives "report%20v2.pdf".
            var fileName = attachment.split("_____".toRegex())
                .dropLastWhile { it.isEmpty() }
                .lastOrNull()

            if (!fileName.isNullOrEmpty()) {
                try {
                    // URL decoding turns "report%20v2.pdf" into "report v2.pdf", and a literal "+"
                    // also becomes a space; on failure the encoded name is kept.
                    fileName = URLDecoder.decode(fileName, "UTF-8")
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error decoding file name: ${e.message}")
                    // fileName will retain its value if decoding fails
                }
            }

            if (!fileName.isNullOrEmpty()) {
                // The extension is taken before shortening so the icon matches the real name.
                // Names over 30 characters keep the first 18 and the last 7 around "...", so a
                // 40-character name becomes 28 characters and the extension usually stays visible.
                val extension = FileUtils.getFileExtension(fileName)
                if (fileName.length > 30) {
                    fileName = "${fileName.substring(0, 18)}...${fileName.substring(fileName.length - 7)}"
                }
                binding.tvFileAttachment.text = fileName
                binding.tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(
                    ImageUtils.getFileAttachmentDrawable(this, extension),
                    null, null, null
                )
            } else {
                // Reached only when the split leaves nothing, e.g. an attachment made only of
                // separators; the raw string is shown with the icon for an empty extension.
                binding.tvFileAttachment.text = attachment // Use full attachment string if fileName couldn't be extracted
                val genericExtension = FileUtils.getFileExtension("")
                binding.tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(
                    ImageUtils.getFileAttachmentDrawable(this, genericExtension),
                    null, null, null
                )
            }
            // mp4 and mov files (any case) play in VideoViewActivity; anything else goes to an
            // ACTION_VIEW intent, and resolveActivity decides between opening it and the no-app
            // toast.
            binding.tvFileAttachment.setOnClickListener { view ->
                val openedUrl = attachment // Use the original full attachment URL
                val extension = FileUtils.getFileExtension(openedUrl)

                if ("mp4".equals(extension, true) || "mov".equals(extension, true)) {
                    val intent = Intent(view.context, VideoViewActivity::class.java)
                    intent.putExtra("videourl", openedUrl)
                    view.context.startActivity(intent)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            data = Uri.parse(openedUrl)
                        }
                        if (intent.resolveActivity(view.context.packageManager) != null) {
                            view.context.startActivity(intent)
                        } else {
                            showNoAppToast(view.context, extension)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag(TAG).e(e, "Activity not found to open attachment: ${e.message}")
                        showNoAppToast(view.context, extension)
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Error opening attachment: ${e.message}")
                        Toast.makeText(view.context, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            binding.layoutFileAttachment.visibility = View.GONE
        }
    }

    /**
     * A PDF gets its own install hint; any other extension gets the generic message.
     */
    private fun showNoAppToast(context: Context, extension: String) {
        val message = if ("pdf".equals(extension, true)) {
            "No PDF viewer found. Please install a PDF viewer."
        } else {
            "No application found to open this file type."
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Confirms a move away from YES or WAITLIST. v is the tapped button, so tv_no means NO and any
     * other view means MAYBE. It is skipped while the activity is finishing or destroyed, and
     * setCancelable(false) means one of the two buttons must be pressed.
     */
    private fun showOptionDialog(v: View, e: GroupEvents.Event) {
        if (isFinishing || isDestroyed) return
        val alertDialog = AlertDialog.Builder(this)
            .setMessage("Please confirm you would like to change your status.")
            .setCancelable(false)
            .setPositiveButton("Ok") {
                    _, _ ->
                isAttending = if (v.id == R.id.tv_no) "NO" else "MAYBE"
                submitRequest(false)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                submitResponse(e.attendance ?: "")
                // Before the dialog closes, submitResponse redraws the highlight from the event's
                // stored attendance, so the buttons show the unchanged answer.
                dialog.cancel()
            }
            .create()
        alertDialog?.show()
    }

    /**
     * Resets all four buttons to rectangle_border_blue with white text, then gives the matching
     * one rectangle_border_blue1 with blue text. Matching ignores case, and an unknown or empty
     * value leaves all four unselected with both dividers shown.
     */
    private fun submitResponse(attending: String) {
        val drawable1: Drawable? = ContextCompat.getDrawable(this, R.drawable.rectangle_border_blue)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.rectangle_border_blue1)
        val whiteColor = ContextCompat.getColor(this, R.color.white)
        val blueColor = ContextCompat.getColor(this, R.color.blue_variant_1)

        binding.tvWaitList.background = drawable1
        binding.tvYes.background = drawable1
        binding.tvNo.background = drawable1
        binding.tvMaybe.background = drawable1
        binding.tvWaitList.setTextColor(whiteColor)
        binding.tvYes.setTextColor(whiteColor)
        binding.tvNo.setTextColor(whiteColor)
        binding.tvMaybe.setTextColor(whiteColor)
        binding.divider3.visibility = View.VISIBLE
        binding.divider4.visibility = View.VISIBLE

        // The dividers next to the selected button are hidden: YES and WAITLIST hide divider3,
        // MAYBE hides divider4, NO hides both.
        when (attending.lowercase(Locale.ROOT)) {
            "yes" -> { binding.tvYes.background = drawable; binding.tvYes.setTextColor(blueColor); binding.divider3.visibility = View.GONE; binding.divider4.visibility = View.VISIBLE }
            "no" -> { binding.tvNo.background = drawable; binding.tvNo.setTextColor(blueColor); binding.divider3.visibility = View.GONE; binding.divider4.visibility = View.GONE }
            "maybe" -> { binding.tvMaybe.background = drawable; binding.tvMaybe.setTextColor(blueColor); binding.divider4.visibility = View.GONE; binding.divider3.visibility = View.VISIBLE }
            "waitlist" -> { binding.tvWaitList.background = drawable; binding.tvWaitList.setTextColor(blueColor); binding.divider3.visibility = View.GONE; binding.divider4.visibility = View.VISIBLE }
        }
    }

    /**
     * Fills the forecast row from a stored WeatherForecast in the unit saved under
     * "key_weather_unit", defaulting to "F". Example: a high of 75 and a low of 60 in Fahrenheit
     * become "75<sup>o</sup>F/ 60<sup>o</sup>F", rendered with a raised o.
     */
    internal fun showWeather(wf: WeatherForecast) {
        val wunit = DataManager.getInstance().getString("key_weather_unit", "F")
        // The 1x image is preferred and the 2x one is used only when the first is null or empty;
        // with neither, the icon view is not updated.
        val imageUrl = wf.image1x?.takeIf { it.isNotEmpty() } ?: wf.image2x?.takeIf { it.isNotEmpty() }

        if (imageUrl != null) {
            ImageUtils.displayWhetherImage(binding.ivWeatherIcon, imageUrl)
        }

        try {
            // The trailing space is part of the sky text; a null skyString gives just that space.
            val skyStr = "${wf.skyString ?: ""} "
            val tempStr: String
            // Celsius needs both Celsius values; if either is empty, the Fahrenheit values with an
            // F suffix are shown even though C is selected.
            if (wunit.equals("C", ignoreCase = true)) { // Use ignoreCase = true for "C" and "c"
                val tempHighC = wf.keyTempHighC ?: ""
                val tempLowC = wf.keyTempLowC ?: ""
                tempStr = if (tempHighC.isNotEmpty() && tempLowC.isNotEmpty()) {
                    "$tempHighC<sup>o</sup>$wunit/ $tempLowC<sup>o</sup>$wunit"
                } else {
                    // Fallback to Fahrenheit if Celsius is not available
                    "${wf.keyTempHigh}<sup>o</sup>F/ ${wf.keyTempLow}<sup>o</sup>F"
                }
            } else { // Default to Fahrenheit
                tempStr = "${wf.keyTempHigh}<sup>o</sup>F/ ${wf.keyTempLow}<sup>o</sup>F"
            }
            binding.tvWeatherText.text = fromHtml(skyStr)
            binding.tvWeather.text = fromHtml(tempStr)
            // The chance of rain is shown as the raw precipString text.
            binding.tvWeatherRainPercent.text = wf.precipString
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error showing weather details: ${e.message}")
        }
    }


    /**
     * This Html.fromHtml overload and FROM_HTML_MODE_COMPACT exist from API 24; it renders the
     * superscript markup built in showWeather.
     */
    private fun fromHtml(source: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Opens AttendeesActivity for the event id; isAttendance is true from the detail attendees row
     * and false from the view-attendees link. The participant-limit flag is passed as its raw
     * string.
     */
    private fun launchAttendees(isAttendance: Boolean) {
        val currentEvent = events
        val currentGroupMember = groupMember
        if (currentEvent == null || currentGroupMember == null) {
            Timber.tag(TAG).w("Cannot launch attendees: event or group member is null.")
            Toast.makeText(this, "Event details not available.", Toast.LENGTH_SHORT).show()
            return
        }

        val attendeesIntent = Intent(this, AttendeesActivity::class.java)
        attendeesIntent.putExtra("key_group_members", currentGroupMember)
        attendeesIntent.putExtra("event", currentEvent.eventId)
        attendeesIntent.putExtra("attendees", isAttendance)
        attendeesIntent.putExtra("group_id", groupId) // groupId is a class member
        attendeesIntent.putExtra("isParticipantLimitOn", currentEvent.isParticipantLimitSet)
        startActivity(attendeesIntent)
    }

    /**
     * Builds one label and value row per custom field from the event's customFieldData JSON array,
     * parsed by Gson into EventCustomField objects. Fields with an empty value are skipped, so if
     * none remain the block is visible but empty; malformed JSON lands in the catch and hides it.
     */
    private fun addTemplates() {
        try {
            val jsonArrayString = events?.customFieldData
            if (jsonArrayString.isNullOrEmpty()) {
                binding.layoutFieldsPlaceholder.visibility = View.GONE
                return
            }

            val gson = Gson()
            val eventCustomList: List<EventCustomField>? = gson.fromJson(
                jsonArrayString,
                object : TypeToken<List<EventCustomField>>() {}.type
            )

            if (eventCustomList.isNullOrEmpty()) {
                binding.layoutFieldsPlaceholder.visibility = View.GONE
                return
            }

            binding.layoutFieldsPlaceholder.visibility = View.VISIBLE
            // Old rows are removed first, so a second call does not duplicate the fields.
            binding.layoutFieldsPlaceholder.removeAllViews()

            for (eventCustomField in eventCustomList) {
                if (!eventCustomField.value.isNullOrEmpty()) {
                    val customFieldLayoutBinding = LayoutEventDetailCustomFieldBinding.inflate(layoutInflater)
                    customFieldLayoutBinding.tvLabel.text = eventCustomField.label
                    customFieldLayoutBinding.tvValue.text = eventCustomField.value
                    // Linkify.ALL turns web addresses, email addresses, phone numbers and similar
                    // patterns in the value into links, and LinkMovementMethod makes them
                    // tappable.
                    Linkify.addLinks(customFieldLayoutBinding.tvValue, Linkify.ALL)
                    customFieldLayoutBinding.tvValue.movementMethod = LinkMovementMethod.getInstance()
                    binding.layoutFieldsPlaceholder.addView(customFieldLayoutBinding.root)
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error adding custom event fields: ${e.message}")
            binding.layoutFieldsPlaceholder.visibility = View.GONE // Hide on error
        }
    }

    /**
     * Location is preferred over address, and the chosen text starts with a space. Example:
     * groupName "Group A", title "Practice" and location "Hall" give "Group A is having an event
     * Practice  at Hall which starts at " followed by dateTime, with two spaces before "at".
     */
    private fun getShareText(): String {
        val currentEvent = events

        var eventTitle = currentEvent?.title ?: "an event"
        var location = currentEvent?.location
        var address = currentEvent?.address

        location = if (!location.isNullOrEmpty()) {
            " at $location"
        } else if (!address.isNullOrEmpty()) {
            " at $address"
        } else {
            ""
        }
        return "${groupName ?: "The group"} is having an event $eventTitle $location which starts at ${dateTime ?: "an unspecified time"}. \n"
    }

    // --- Click Listeners ---
    override fun onClick(v: View) {
        // Every branch needs the event, so a null event stops all clicks here with a snackbar;
        // leader-only actions check isLeaderOREMA again even though their views are wired only for
        // leaders.
        val currentEvent = events
        val currentGroupMember = groupMember

        if (currentEvent == null) {
            Timber.tag(TAG).w("onClick: events object is null.")
            showSnackBar("Event data not available.")
            return
        }

        when (v.id) {
            // The unit is switched by reading the shown text: any "F" in it stores "C", otherwise
            // "F". The forecast is then read again on Dispatchers.IO and shown on Main, only when
            // both ids are non-empty.
            R.id.layout_forecast -> {
                // Toggle weather unit
                val newUnit = if (binding.tvWeather.text.toString().contains("F")) "C" else "F"
                DataManager.getInstance().setString("key_weather_unit", newUnit)

                val eventIdVal = currentEvent.eventId
                val groupIdVal = currentGroupMember?.groupId

                if (!eventIdVal.isNullOrEmpty() && !groupIdVal.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val weatherForecast = groupDB.getWeatherForecast(eventIdVal, groupIdVal)
                        withContext(Dispatchers.Main) {
                            showWeatherIfAvailable(weatherForecast)
                        }
                    }
                }
            }
            // The calendar add starts with the permission check and continues through
            // getSubscription, chooseAccount and addEventToCalendar.
            R.id.tv_add_calendar -> checksPermission()
            R.id.tv_share_event -> shareEvent()
            R.id.tv_delete_event -> {
                if (currentGroupMember != null && currentGroupMember.isLeaderOREMA) {
                    deleteEvent()
                } else {
                    Toast.makeText(this, "You do not have permission to delete events.", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.common_topbar_righttext -> { // Edit event
                if (currentGroupMember != null && currentGroupMember.isLeaderOREMA) {
                    handleEditEvent()
                } else {
                    Toast.makeText(this, "You do not have permission to edit events.", Toast.LENGTH_SHORT).show()
                }
            }
            // The current comment is sent under "comment", and the edited text returns through
            // commentActivityResultLauncher.
            R.id.tv_add_comment -> {
                val addCommentIntent = Intent(this, EventAddCommentActivity::class.java)
                addCommentIntent.putExtra("comment", strComments)
                commentActivityResultLauncher.launch(addCommentIntent)
            }
            R.id.layout_location, R.id.layout_location_info -> {
                openMapLocation(currentEvent)
            }
            R.id.tv_duplicate_event -> {
                if (currentGroupMember != null && currentGroupMember.isLeaderOREMA) {
                    duplicateEvent(currentEvent, currentGroupMember)
                } else {
                    Toast.makeText(this, "You do not have permission to duplicate events.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The same share text is used as subject and body; the chooser is always shown, and having no
     * handler is caught as ActivityNotFoundException.
     */
    private fun shareEvent() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getShareText())
            putExtra(Intent.EXTRA_TEXT, getShareText())
        }
        try {
            startActivity(Intent.createChooser(sendIntent, "Share Event"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No application found to share text.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error sharing event: ${e.message}")
            Toast.makeText(this, "Something went wrong while sharing.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a geo URI with six-decimal coordinates: lat 1.5, lng 2.25 and location "Main Hall"
     * give geo:1.500000,2.250000?z=10&q=1.500000,2.250000 (Main%20Hall). Locale.ENGLISH keeps the
     * dot as decimal separator whatever the device locale.
     */
    private fun openMapLocation(event: GroupEvents.Event) {
        try {
            val lat = event.latitude?.toDoubleOrNull()
            val lng = event.longitude?.toDoubleOrNull()
            if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) {
                showSnackBar("Location coordinates are not valid.")
                return
            }
            val uri = String.format(Locale.ENGLISH,"geo:%f,%f?z=10&q=%f,%f (%s)", lat, lng, lat, lng, Uri.encode(event.location ?: ""))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBar("No application found to handle maps.")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error opening map: ${e.message}")
            showSnackBar("Something went wrong, please try later.")
        }
    }

    /**
     * Opens EventCreateActivity with is_duplicate_add true and the whole event, then finishes this
     * screen, so going back from the editor does not return here. The field dt is passed, which is
     * "0" unless deleteAllReoccurring changed it.
     */
    private fun duplicateEvent(event: GroupEvents.Event, groupMember: GroupMember) {
        val intent = Intent(this, EventCreateActivity::class.java)
        intent.putExtra("key_group_members", groupMember)
        intent.putExtra("event", event)
        intent.putExtra("group_name", groupName)
        intent.putExtra("group_id", groupId)
        intent.putExtra("role_label", userRole)
        intent.putExtra("is_duplicate_add", true)
        intent.putExtra("dt", dt)
        startActivity(intent)
        finish()
    }

    /**
     * Order matters: an event with isIcalEvent "1" and isIcalEventUpdated "0" asks first and then
     * edits with dt "0" without the series question; next a recurring event, reoccurring non-empty
     * and not "None", asks single or series; anything else edits with dt "0".
     */
    private fun handleEditEvent() {
        val currentEvent = events ?: return

        if (currentEvent.isIcalEvent.equals("1", true) && currentEvent.isIcalEventUpdated.equals("0", true)) {
            eventEditConfirmation()
            return
        }
        if (!currentEvent.reoccurring.isNullOrEmpty() && !currentEvent.reoccurring.equals("None", true)) {
            seriesEditConfirmation()
            return
        }
        startEditEventActivity(dt = "0")
    }

    // --- Calendar Permission and Event Handling ---
    private fun checksPermission() {
        // Both calendar permissions must already be granted to go straight on. Otherwise, if the
        // system asks for a rationale for either one, an explanation dialog comes first and its OK
        // launches the same request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            getSubscription()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                AlertDialog.Builder(this)
                    .setTitle("Permission Needed")
                    .setMessage("Read & Write calendar permission is necessary to add events to your calendar.")
                    .setPositiveButton("OK") { _, _ -> calendarPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) }
                    .setNegativeButton("No, thanks") { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                calendarPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
            }
        }
    }

    /**
     * The three-choice iCal dialog is used only when the R.bool.is_iCal resource is true and the
     * event has isIcalEvent "1"; every other event takes the normal recurring or single path.
     */
    private fun deleteEvent() {
        val currentEvent = events
        if (currentEvent == null) {
            Timber.tag(TAG).w("Cannot delete event: event object is null.")
            Toast.makeText(this, "Event data not available for deletion.", Toast.LENGTH_SHORT).show()
            return
        }

        if (resources.getBoolean(R.bool.is_iCal) && currentEvent.isIcalEvent.equals("1", true)) {
            deleteICalConfirmation()
        } else {
            deleteNormalEvent()
        }
    }

    /**
     * A recurring event, reoccurring non-empty and not "None" in any case, offers this occurrence
     * or the series; a single event gets one confirmation and keeps the current dt.
     */
    private fun deleteNormalEvent() {
        val currentEvent = events
        if (currentEvent == null) {
            Timber.tag(TAG).w("Cannot delete normal event: event object is null.")
            return
        }
        if (!currentEvent.reoccurring.equals("None", true) && !currentEvent.reoccurring.isNullOrEmpty()) {
            deleteAllReoccurring()
        } else {
            deleteConfirmation()
        }
    }

    private fun deleteConfirmation() { // Single event deletion
        // Only the positive button sends deleteEventRequest, and its result arrives through
        // deleteEventResult.
        CustomAlertDialog.customAlertDialog(
            this,
            binding.root,
            "This Event will be deleted for ALL group members. Are you sure you want to proceed?",
            "Yes", "Cancel",
            object : CustomAlertDialogListener {
                override fun onPositiveButtonClick() {
                    deleteEventRequest()
                }

                override fun onNegativeButtonClick() {
                    // No action needed
                }
            }
        )
    }

    /**
     * Needs both groupId and the event id; dt is read from the field at call time, so any dialog
     * that sets it does so before calling here.
     */
    private fun deleteEventRequest() {
        val currentGroupId = groupId
        val currentEventId = events?.eventId

        if (currentGroupId.isNullOrEmpty() || currentEventId.isNullOrEmpty()) {
            Toast.makeText(this, "Missing group or event ID for deletion.", Toast.LENGTH_SHORT).show()
            Timber.tag(TAG).w("Cannot delete event: group ID or event ID is null.")
            return
        }
        // dt is a class member, set before calling this
        eventsViewModel.deleteSingleEvents(currentGroupId, currentEventId, dt)
    }

    /**
     * Observes deletion replies. Loading shows the progress bar; a Success with rc 0 runs
     * deleteEventWork on Dispatchers.IO, and any other rc shows the server's rm text.
     */
    private fun deleteEventResult() {
        eventsViewModel.deleteEventLiveData.observe(this) { it ->
            when (it) {
                is NetworkResult.Error -> { progressBar.visibility = View.GONE; Toast.makeText(this, "Something went wrong, Please try later.", Toast.LENGTH_SHORT).show() }
                is NetworkResult.Loading -> { progressBar.visibility = View.VISIBLE }
                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    if (it.data?.rc == 0) {
                        lifecycleScope.launch(Dispatchers.IO) { deleteEventWork() }
                    } else {
                        Toast.makeText(applicationContext, it.data?.rm, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Three choices matched by their label text, so renaming an item needs the same change in the
     * when branches. Single Occurrence sends the normal delete with the current dt; iCal Feed
     * Events goes through deleteICalEvent.
     */
    private fun deleteICalConfirmation() {
        if (isFinishing || isDestroyed) return
        try {
            val items = arrayOf("Single Occurrence", "iCal Feed Events", "Cancel")
            AlertDialog.Builder(this)
                .setTitle("These Events will be deleted for ALL group members. Are you sure you want to proceed?")
                .setItems(items) { dialog, which ->
                    when (items[which]) {
                        "Single Occurrence" -> {
                            deleteEventRequest()
                        }
                        "iCal Feed Events" -> {
                            deleteICalEvent() // This uses groupId
                        }
                        "Cancel" -> dialog.dismiss()
                    }
                }
                .show()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error showing iCal deletion confirmation: ${e.message}")
        }
    }

    private fun deleteICalEvent() {
        val currentGroupId = groupId
        if (currentGroupId.isNullOrEmpty()) {
            Timber.tag(TAG).w("Cannot delete iCal event: group ID is null.")
            Toast.makeText(this, "Group ID is missing for iCal deletion.", Toast.LENGTH_SHORT).show()
            return
        }
        // Starts from DefaultParamUtils' base parameters and adds the instance name, uid and group
        // id only, with no event id; the reply arrives through deleteICalResult.
        val params: ArrayMap<String, String> = DefaultParamUtils.getDefaultParams()
        params.put("i", resources.getString(R.string.instanceName))
        params.put("uid", Constants.GroupUID)
        params.put("gid", currentGroupId)
        eventsViewModel.updateICal(params)
    }

    /**
     * On rc 0 it shows a toast, sets the shared "isEventCreateUpdate" flag that onResume also
     * reads, and finishes this activity; any other rc shows the server's rm text.
     */
    private fun deleteICalResult() {
        eventsViewModel.updateICal.observe(this) { resultHolder ->
            when (resultHolder) {
                is NetworkResult.Error -> {
                    progressBar.visibility = View.GONE
                    Toast.makeText(applicationContext, "Failed to delete iCal events: ${resultHolder.message}", Toast.LENGTH_SHORT).show()
                }
                is NetworkResult.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }
                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    val groupUpdateResult = resultHolder.data
                    if (groupUpdateResult != null && groupUpdateResult.rc == 0) {
                        Toast.makeText(this, "iCal events deleted successfully.", Toast.LENGTH_SHORT).show()
                        DataManager.getInstance().setBoolean("isEventCreateUpdate", true)
                        finish()
                    } else {
                        Toast.makeText(applicationContext, groupUpdateResult?.rm, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Positive sets dt "0" for this occurrence and negative sets "1" for the whole series before
     * deleteEventRequest reads it; neutral leaves dt unchanged and sends nothing.
     */
    private fun deleteAllReoccurring() { // Offers deleting this occurrence only or the whole series
        CustomAlertDialog.customAlertDialog(
            this,
            binding.root,
            "These Events will be deleted for ALL group members. Are you sure you want to proceed?",
            "Delete only this event",
            "Delete this entire series of events",
            "Cancel",
            object : CustomPopUpDialogListener {
                override fun onPositiveButtonClick() { // Delete only this event
                    dt = "0"
                    deleteEventRequest()
                }
                override fun onNegativeButtonClick() { // Delete this entire series of events
                    dt = "1"
                    deleteEventRequest()
                }
                override fun onNeutralButtonClick() {
                    // No action for cancel
                }
            }
        )
    }

    /**
     * Warns that editing detaches the event from Google Calendar updates; Yes edits only this
     * occurrence with dt "0", and nothing happens if events has become null.
     */
    private fun eventEditConfirmation() {
        if (isFinishing || isDestroyed) return
        AlertDialog.Builder(this)
            .setMessage("This Event is linked with Google Calendar. Do you really want to modify it? Once you modify, it will no longer be updated from Google calendar.")
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("Yes") { _, _ ->
                events?.let { startEditEventActivity(dt = "0") }
            }
            .create().show()
    }

    /**
     * The same two-way choice as deletion, but the scope goes straight into
     * startEditEventActivity's dt argument and the field dt is left untouched.
     */
    private fun seriesEditConfirmation() {
        CustomAlertDialog.customAlertDialog(
            this,
            binding.root,
            "Do you want to edit this event?",
            "Edit this event",
            "Edit the entire series of events",
            "Cancel",
            object : CustomPopUpDialogListener {
                override fun onPositiveButtonClick() { // Edit this event
                    startEditEventActivity(dt = "0")
                }
                override fun onNegativeButtonClick() { // Edit the entire series of events
                    startEditEventActivity(dt = "1")
                }
                override fun onNeutralButtonClick() {
                    // No action for cancel
                }
            }
        )
    }

    /**
     * The dt parameter shadows the field of the same name, so the editor gets the caller's choice.
     * The editor receives the event, its createdOn, the group details and role label with is_add
     * false, and this activity finishes right after.
     */
    private fun startEditEventActivity(dt: String) {
        val currentEvent = events
        val currentGroupMember = groupMember

        if (currentEvent == null || currentGroupMember == null) {
            Timber.tag(TAG).w("Cannot start edit event: event or group member is null.")
            Toast.makeText(this, "Event details not available for editing.", Toast.LENGTH_SHORT).show()
            return
        }
        val editIntent = Intent(this, EventCreateActivity::class.java)
        editIntent.putExtra("key_group_members", currentGroupMember)
        editIntent.putExtra("is_add", false)
        editIntent.putExtra("event", currentEvent)
        editIntent.putExtra("createdOn", currentEvent.createdOn)
        editIntent.putExtra("group_name", groupName)
        editIntent.putExtra("group_id", groupId)
        editIntent.putExtra("role_label", userRole)
        editIntent.putExtra("dt", dt) // Pass the dt value
        startActivity(editIntent)
        finish()
    }

    /**
     * Zoom controls and the my-location button are turned off, and the map is hybrid only when
     * mapType says so. The coordinates are parsed again from the event because this callback reads
     * it afresh.
     */
    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.mapType = if (mapType.equals("hybrid", ignoreCase = true)) {
            GoogleMap.MAP_TYPE_HYBRID
        } else {
            GoogleMap.MAP_TYPE_NORMAL
        }

        val currentEvent = events // Safe access to class member
        val lat = currentEvent?.latitude?.toDoubleOrNull()
        val lng = currentEvent?.longitude?.toDoubleOrNull()

        // Invalid coordinates hide the map fragment's view and tvEventLocation, and no marker is
        // added.
        if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) { // Check for valid lat/lng
            (supportFragmentManager.findFragmentById(R.id.location_map) as SupportMapFragment?)?.requireView()?.visibility = View.GONE
            binding.tvEventLocation.visibility = View.GONE
            return
        }

        val eventPos = LatLng(lat, lng)
        val markerOptions = MarkerOptions()
            .position(eventPos)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin))

        // Camera target is slightly offset from the marker
        val latOffset = 0.00022
        val lngOffset = 0.003
        // The camera is aimed 0.00022 degrees north and 0.003 degrees west of the marker, so at
        // zoom 16 the pin sits below and to the right of the centre; a marker at 10.0, 20.0 gives
        // a target of 10.00022, 19.997.
        val cpos = CameraPosition.Builder()
            .target(LatLng(eventPos.latitude + latOffset, eventPos.longitude - lngOffset))
            .zoom(16f)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cpos))
        map.addMarker(markerOptions)

        // Opens the event location in a maps app
        val mapClickIntent = View.OnClickListener { // Defined once
            // One listener serves both map and marker taps; it uses the lat and lng checked above
            // and the event's location as the label, in the same geo URI format as
            // openMapLocation.
            try {
                val geoUriString = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=10&q=%f,%f (%s)",
                    lat, lng,
                    lat, lng,
                    Uri.encode(events?.location ?: "")
                )
                val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUriString))
                startActivity(geoIntent)
            } catch (e: ActivityNotFoundException) {
                showSnackBar("There is no application found to open this map location.")
            }
        }

        map.setOnMapClickListener {
            mapClickIntent.onClick(binding.root)
        }

        // Returning true consumes the marker tap, so the map's default marker handling, such as
        // centring and showing an info window, does not run.
        map.setOnMarkerClickListener {
            mapClickIntent.onClick(binding.root)
            true // Consume the click event
        }
    }

    // --- Attendance Submission and Results ---
    private fun submitRequest(attendingNull: Boolean) {
        // Sends the "attending" action with the event's own group and event ids. With
        // attendingNull true, the comment-only case, "rp" is left out; otherwise isAttending must
        // already hold the chosen answer. The comment is always included, as empty text when
        // unset.
        val currentEvent = events ?: return // events is a class member

        val params: ArrayMap<String, String> = DefaultParamUtils.getDefaultParams()
        params.put("action", "attending")
        params.put("uid", Constants.GroupUID)
        params.put("gid", currentEvent.groupId.toString())
        params.put("eid", currentEvent.eventId.toString())
        if (!attendingNull) {
            // isAttending is a class member, set by onClick for Yes/No/Maybe/Waitlist
            params.put("rp", isAttending.toString())
        }
        params.put("cmt", strComments ?: "") // strComments is a class member
        eventsViewModel.submitAttendance(params)
    }

    /**
     * Observes attendance replies. rc 0 confirms with a toast and refreshes; rc 1 shows the
     * server's message in a non-cancelable dialog whose Ok refreshes; any other code, including a
     * null reply, shows an alert with rm or a fallback text.
     */
    private fun getAttendanceResult() {
        eventsViewModel.attendanceResult.observe(this) { it ->
            when (it) {
                is NetworkResult.Error -> { Timber.e(it.message); progressBar.visibility = View.GONE; Toast.makeText(this, "Something went wrong while updating attendance, Please try later.", Toast.LENGTH_SHORT).show() }
                is NetworkResult.Loading -> { progressBar.visibility = View.VISIBLE }
                is NetworkResult.Success -> {
                    progressBar.visibility = View.GONE
                    val groupResponse = it.data
                    val rc = groupResponse?.rc
                    if (rc == 0) {
                        Toast.makeText(applicationContext, "Record updated", Toast.LENGTH_SHORT).show()
                        retrieveFeed()
                    } else if (rc == 1) {
                        // return@observe leaves only this lambda run, skipping the dialog when the
                        // activity can no longer show windows.
                        if (isFinishing || isDestroyed) return@observe
                        AlertDialog.Builder(this)
                            .setMessage(groupResponse?.rm ?: "An unknown error occurred.")
                            .setCancelable(false)
                            .setPositiveButton("Ok") { _, _ -> retrieveFeed() }
                            .create().show()
                    } else {
                        showAlertDialog("", groupResponse?.rm ?: "An unexpected error occurred.") // Use rm if available
                    }
                }
            }
        }
    }

    // --- Data Retrieval ---
    private fun retrieveFeed() { // Refreshes all events/feed data
        // Requests the group's events with the member's group id, the device time zone id such as
        // "America/New_York", and the last server timestamp stored under
        // "key_events_server_timestamp-" plus the group id, "0" when nothing is stored.
        val currentGroupId = groupMember?.groupId // groupMember is a class member
        // Without a group id nothing is sent and the progress bar is hidden.
        if (currentGroupId.isNullOrEmpty()) { // Check if null or empty
            Timber.tag(TAG).w("Cannot retrieve feed: group member or group ID is null/empty.")
            progressBar.visibility = View.GONE
            return
        }
        val params: ArrayMap<String, String> = DefaultParamUtils.getDefaultParams()
        params.put("uid", Constants.GroupUID)
        params.put("gid", currentGroupId)
        params.put("tz", TimeZone.getDefault().id)

        val eventTimestamp = DataManager.getInstance().getString("key_events_server_timestamp-${currentGroupId}", "0")
        params.put("ts", eventTimestamp)
        eventsViewModel.getAllEvents(params) // Fetch all events for the group
    }

    /**
     * Observes the event list requested by retrieveFeed; a Success hands the whole result to
     * updateEventDetails on Dispatchers.IO, and the progress bar is not hidden in this branch.
     */
    private fun getEventDetails() {
        eventsViewModel.allEventsResult.observe(this) { it ->
            when (it) {
                is NetworkResult.Error -> {
                    Timber.e(it.message)
                    progressBar.visibility = View.GONE
                    Toast.makeText(this, "Error fetching event details.", Toast.LENGTH_SHORT).show()
                }
                is NetworkResult.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }
                is NetworkResult.Success -> {
                    lifecycleScope.launch(Dispatchers.IO) { updateEventDetails(it) }
                }
            }
        }
    }

    /**
     * Starts BackgroundUpdateIntentService with key_update_type 2 and the member when known; any
     * exception from starting it is logged and otherwise ignored.
     */
    internal fun startBackgroundUpdateService() {
        try {
            val serviceIntent = Intent(this, BackgroundUpdateIntentService::class.java)
            serviceIntent.putExtra("key_update_type", 2) // Type for event updates
            groupMember?.let { serviceIntent.putExtra("key_group_members", it) }
            startService(serviceIntent)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error starting BackgroundUpdateIntentService: ${e.message}")
        }
    }

    // --- Google Calendar Specific ---
    private fun getSubscription() {
        // When Play Services has a fixable error, the calendar add waits for the resolution result
        // instead of running chooseAccount here.
        val googleApi = GoogleApiAvailability.getInstance()
        val status = googleApi.isGooglePlayServicesAvailable(this)
        checkGooglePlayServices()
        // The status is read here and again inside checkGooglePlayServices. SUCCESS continues to
        // chooseAccount; a resolvable error stops here and waits on googleApiResolutionLauncher;
        // an unresolvable one shows the unsupported toast and still calls chooseAccount.
        if (status == ConnectionResult.SUCCESS || !googleApi.isUserResolvableError(status)) {
            chooseAccount()
        }
    }

    /**
     * For a resolvable error the resolution intent is preferred and launched for a result; the
     * error dialog, built first with request code 0, is shown only when no intent is available.
     */
    private fun checkGooglePlayServices() {
        val googleApi = GoogleApiAvailability.getInstance()
        val status = googleApi.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(status)) {
                // Cancelling the error dialog leaves the event out of the calendar.
                val dialog = googleApi.getErrorDialog(this, status, 0) {
                    // This callback is executed when the dialog is cancelled
                    Toast.makeText(this, "Google Play Services are required.", Toast.LENGTH_LONG).show()
                }
                val intent = googleApi.getErrorResolutionIntent(this, status, null)
                if (intent != null) {
                    googleApiResolutionLauncher.launch(intent)
                } else if (dialog != null) {
                    dialog.show() // Show the error dialog
                } else {
                    Toast.makeText(this, "Google Play Services error, but no resolution available.", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(this, "This device does not support Google Play Services.", Toast.LENGTH_LONG).show()
            }
        } else {
            Timber.tag(TAG).d("Google Play Services are available.")
        }
    }

    /**
     * With GET_ACCOUNTS granted, a stored account is reused without asking and otherwise the
     * picker opens. Without the permission the request goes to getAccountPermissionLauncher, which
     * continues the same way.
     */
    private fun chooseAccount() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            val storedAccountName = DataManager.getInstance().getString("key_account_name", null)
            if (storedAccountName != null) {
                mCredential.selectedAccountName = storedAccountName
                addEventToCalendar()
            } else {
                try {
                    val chooseAccountIntent = mCredential.newChooseAccountIntent()
                    if (chooseAccountIntent != null) {
                        accountPickerLauncher.launch(chooseAccountIntent)
                    } else {
                        Toast.makeText(this, "No accounts found on device.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error creating newChooseAccountIntent: ${e.message}")
                    Toast.makeText(this, "Failed to open account picker.", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            getAccountPermissionLauncher.launch(arrayOf(Manifest.permission.GET_ACCOUNTS))
        }
    }

    /**
     * Last step of the calendar chain; EventSubscription.insertEventToCalendar performs the insert
     * with this activity and the event.
     */
    private fun addEventToCalendar() {
        val currentEvent = events
        if (currentEvent == null) {
            Timber.tag(TAG).w("Cannot add event to calendar: event object is null.")
            Toast.makeText(this, "Event data not available to add to calendar.", Toast.LENGTH_SHORT).show()
            return
        }
        EventSubscription.insertEventToCalendar(this, currentEvent)
    }

    /**
     * Sets the shared "onScrollPos" flag after the base class has handled the back action.
     */
    override fun onBackButtonPressed(v: View) {
        super.onBackButtonPressed(v)
        DataManager.getInstance().setBoolean("onScrollPos", true)
    }

    override fun onStop() {
        super.onStop()
    }
}
