/*
 * Collects an event's start and end dates and times, all-day flag, recurrence rule, until date,
 * time zone, status and participant limit, then hands them back to the caller as intent extras.
 * onCreate reads the caller's extras into string fields and splits raw date-times through
 * DateTimeUtils. setView fills the views and makes this activity the click handler. Date and time
 * pickers then update the string fields and their parsed Date mirrors, moving the other end of the
 * range when it would invert. Recurrence and time zone choices return through activityResult,
 * routed by the requestCode field that must be set before each launch. Tapping Done packs the
 * state into the result and finishes.
 */
package com.mirivex.groupchat.ui.activities.event

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatEventSelectDateBinding
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Routes every clickable view to the single onClick below by id, so a new clickable view needs
 * both a setOnClickListener call in setView and a branch there.
 */
class EventDateTimePickerActivity : BaseFrameActivity(), View.OnClickListener {
    private lateinit var binding: GroupchatEventSelectDateBinding
    /**
     * Default event length added to a picked start time to suggest an end time; diffHours replaces
     * it with the length of the event being edited.
     */
    private var hours = 1
    private var minutes = 0
    /**
     * 24-hour "HH:mm" copies of the incoming start and end, used only by diffHours; the display
     * fields hold "h:mm aa" text instead.
     */
    private var tempStartTime: String? = null
    private var tempEndTime: String? = null
    /**
     * Shared by all three date listeners, so it always holds the most recent pick; the pickers
     * also use its time as the fallback date when no date is set yet.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Plain "yyyy-MM-dd" strings; formatDate turns them into display text and fills the Date
     * mirrors declared below.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Set just before each child launch so activityResult knows whether the result is a recurrence
     * choice (3) or a time zone choice (6).
     */
    private var requestCode = 0
    private var startTime: String? = null
    private var endTime: String? = null
    private var reoccuring: String? = "None"
    private var timezone: String? = null
    private var untilDate: String? = null
    /**
     * Becomes true once the long-series warning has been shown, so the next Done tap is allowed
     * through.
     */
    private var isNext = false
    private var allDay: String? = null
    /**
     * Status code: "0" none, "1" cancelled, "2" delayed, "3" postponed, matching the branches in
     * updateStatus and onClick.
     */
    private var status: String? = "0"
    /**
     * True when a creation date was passed in; the until-date check then compares against that
     * date rather than against the start date.
     */
    private var isEdited = false

    /**
     * Raw date-time extras as received, kept apart from the parsed startDate and endDate fields.
     */
    private var sd: String? = null
    private var ed: String? = null
    private var ct: String? = null
    /**
     * Parsed mirrors of the until, start and end strings, set by formatDate and the listeners and
     * used to compare picks.
     */
    private var dtUntilDate: Date? = null
    private var dtStartDate: Date? = null
    private var dtEndDate: Date? = null
    private var createdOnDate: Date? = null

    private var isEditReoccurring = false
    private var isWhoAvailableSet = false
    private var participantLimit: String? = ""
    private var isMaxParticipant: String? = "0"
    private var membersCount: String? = "0"
    private var dt: String? = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatEventSelectDateBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        val intent = intent
        if (intent != null) {
            // A missing extra falls back to "None", which every recurrence check treats as "not
            // recurring".
            reoccuring =
                if (intent.getStringExtra("selected_reoccuring") == null) "None" else intent.getStringExtra(
                    "selected_reoccuring"
                )
            allDay = intent.getStringExtra("iad")
            sd = intent.getStringExtra("start_date")
            ed = intent.getStringExtra("end_date")
            ct = intent.getStringExtra("createdOn")
            untilDate = intent.getStringExtra("ut")
            timezone = intent.getStringExtra("tz")
            status = if (intent.getStringExtra("status") == null) "0" else intent.getStringExtra(
                "status"
            )
            isEditReoccurring = intent.getBooleanExtra("isEditReoccurring", false)
            isWhoAvailableSet = intent.getBooleanExtra("isWhoAvailableSet", false)
            isMaxParticipant = if (intent.getStringExtra("isMaxParticipant") == null) "0" else intent.getStringExtra("isMaxParticipant")
            membersCount = if (intent.getStringExtra("membersCount") == null) "0" else intent.getStringExtra("membersCount")
            dt = if (intent.getStringExtra("dt") == null) "0" else intent.getStringExtra("dt")
        }
        // Falls back to the device zone id, so the value shown and returned is never empty.
        if (TextUtils.isEmpty(timezone)) {
            timezone = TimeZone.getDefault().id
        }
        // For all-day events only a midnight or end-of-day time suffix is stripped, and no times
        // are derived, so startTime and endTime fall back to the current-time defaults below.
        if (!TextUtils.isEmpty(allDay) && allDay == "1") {
            startDate = removeTimeSimple(sd.toString())
            endDate = removeTimeSimple(ed.toString())
        } else {
            if (sd != null) {
                startDate = DateTimeUtils.getDate(sd!!)
                startTime = DateTimeUtils.getTime(sd!!, false)
                tempStartTime = DateTimeUtils.getTime(sd!!, true)
            }
            if (ed != null) {
                endDate = DateTimeUtils.getDate(ed!!)
                endTime = DateTimeUtils.getTime(ed!!, false)
                tempEndTime = DateTimeUtils.getTime(ed!!, true)
            }
            // A creation date marks the event as already existing; it is cut to its day so
            // untilDateListener can compare it with a midnight-parsed pick.
            if (ct != null) {
                createdOnDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(
                    DateTimeUtils.getDate(
                        ct!!
                    )
                )
                isEdited = true
            }

            if (untilDate != null) {
                untilDate = DateTimeUtils.getDate(untilDate!!)
            }
        }
        // Times still missing at this point, such as in the all-day branch, are filled from
        // DateTimeUtils.getCurrentTime with arguments 0 and 1.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateTimeUtils.getCurrentTime(0)
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateTimeUtils.getCurrentTime(1)
        }
        // Must run after tempStartTime and tempEndTime are set, so the suggested duration matches
        // the edited event.
        diffHours()
        // With no until date, the series ends on the event's end date.
        if (TextUtils.isEmpty(untilDate)) {
            untilDate = endDate
        }
        setView()
        binding.chkAllDay.isChecked = allDay == "1"
        // Applies the incoming flag once, because the change listener below only reacts to later
        // toggles.
        if (binding.chkAllDay.isChecked) {
            binding.tvEventStartTime.visibility = View.GONE
            binding.tvEventEndTime.visibility = View.GONE
        } else {
            binding.tvEventStartTime.visibility = View.VISIBLE
            binding.tvEventEndTime.visibility = View.VISIBLE
        }
        binding.chkAllDay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvEventStartTime.visibility = View.GONE
                binding.tvEventEndTime.visibility = View.GONE
            } else {
                binding.tvEventStartTime.visibility = View.VISIBLE
                binding.tvEventEndTime.visibility = View.VISIBLE
                startTime = DateTimeUtils.getCurrentTime(0)
                endTime = DateTimeUtils.getCurrentTime(1)
                binding.tvEventStartTime.text = startTime
                binding.tvEventEndTime.text = endTime
            }
        }
    }

    /**
     * Sets hours and minutes to the span between the incoming times, treating an earlier end as
     * the next day. Example: start 22:30 and end 01:15 give a negative diff, so the wrap adds 1h30
     * before midnight and 1h15 after it, for 2 hours 45 minutes. Nothing changes when either time
     * is missing or fails to parse.
     */
    private fun diffHours() {
        try {
            if (!tempStartTime.isNullOrEmpty() && !tempEndTime.isNullOrEmpty()) {
                val format = SimpleDateFormat("HH:mm")
                val startDate: Date = format.parse(tempStartTime!!) ?: return
                val endDate: Date = format.parse(tempEndTime!!) ?: return
                var diff = endDate.time - startDate.time
// Wrap past midnight when the end time is earlier than the start time
                if (diff < 0) {
                    // A lenient parse reads "24:00" as one day after "00:00", so this span is the
                    // time left until midnight.
                    val endOfDay = format.parse("24:00") ?: return
                    val startOfDay = format.parse("00:00") ?: return
                    diff = (endOfDay.time - startDate.time) +
                            (endDate.time - startOfDay.time)
                }
                // The modulo keeps only the part under a day; 90 minutes gives hours 1 and minutes
                // 30.
                this.hours = (diff / (60 * 60 * 1000) % 24).toInt()
                this.minutes = (diff / (60 * 1000) % 60).toInt()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setView() {
        // Sets visibility from the checkbox's current state, before the branches below change that
        // state.
        binding.layoutParticipants.visibility = if (binding.chkParticipantLimit.isChecked) View.VISIBLE else View.GONE
        // A stored maximum other than "0" turns the limit on and shows that value; otherwise the
        // field is prefilled with the member count and the limit is off. The last two branches do
        // the same thing.
        if (isWhoAvailableSet && isMaxParticipant != "0") {
            binding.layoutParticipants.visibility = View.VISIBLE
            binding.chkParticipantLimit.isChecked = true
            binding.etParticipantLimit.setText(isMaxParticipant)
        } else if (isWhoAvailableSet) {
            binding.chkParticipantLimit.isChecked = false
            binding.etParticipantLimit.setText(membersCount)
        } else {
            binding.chkParticipantLimit.isChecked = false
            binding.etParticipantLimit.setText(membersCount)
        }

        binding.chkParticipantLimit.setOnClickListener(checkParticipantListener)

        if (reoccuring != "None") {
            binding.reoccuringLayout.visibility = View.VISIBLE
        }
        binding.ivArrow.setColorFilter(ContextCompat.getColor(this, R.color.gray))
        binding.ivArrowTimezone.setColorFilter(ContextCompat.getColor(this, R.color.gray))
        binding.ivArrowTimezone.setOnClickListener(this)
        // The status row is hidden when editing a recurring series; updateStatus("0") clears the
        // highlight here, and the final updateStatus call at the end repaints the real status.
        if (!isEditReoccurring) {
            binding.layoutStatus.root.visibility = View.VISIBLE
            updateStatus("0")
        } else {
            binding.layoutStatus.root.visibility = View.GONE
        }
        binding.layoutStatus.tvCancelled.setOnClickListener(this)
        binding.layoutStatus.tvDelayed.setOnClickListener(this)
        binding.layoutStatus.tvPostponed.setOnClickListener(this)
        // forwardTextView is the top-bar "Done" action, whose id onClick matches as
        // common_topbar_righttext.
        forwardTextView.text = "Done"
        forwardTextView.visibility = View.VISIBLE
        forwardTextView.setOnClickListener(this)
        binding.tvEventStartDate.setOnClickListener(this)
        binding.tvEventEndDate.setOnClickListener(this)
        binding.tvEventStartTime.setOnClickListener(this)
        binding.tvEventEndTime.setOnClickListener(this)
        binding.tvTimeZoneValue.setOnClickListener(this)
        binding.ivArrow.visibility = View.VISIBLE
        binding.tvReoccurringValue.isEnabled = true
        binding.tvReoccuringUntilValue.isEnabled = true
        binding.tvReoccurringValue.setOnClickListener(this)
        binding.tvReoccuringUntilValue.setOnClickListener(this)
        binding.ivArrow.setOnClickListener(this)
        setActivityTitle(R.string.group_chat_date_time)
        // formatDate also fills dtStartDate, dtEndDate and dtUntilDate, so these calls give the
        // listeners their first comparison dates.
        if (startDate != null) {
            binding.tvEventStartDate.text = startDate?.let { formatDate(it, 0) }
        }
        if (endDate != null) {
            binding.tvEventEndDate.text = endDate?.let { formatDate(it, 1) }
        }
        if (untilDate != null) {
            binding.tvReoccuringUntilValue.text = untilDate?.let { formatDate(it, 2) }
        }
        binding.tvEventStartTime.text = startTime
        binding.tvEventEndTime.text = endTime
        binding.tvTimeZoneValue.text = timezone
        binding.tvReoccurringValue.text = reoccuring
        updateStatus(status)
    }

    override fun onClick(v: View) {
        // The arrow and the value text both open the recurrence chooser with the current choice
        // preselected.
        if (R.id.tv_reoccurring_value == v.id || R.id.iv_arrow == v.id) {
            val i = Intent(this, EventReoccurringActivity::class.java)
            i.putExtra("type", 1)
            i.putExtra("title", resources.getString(R.string.group_chat_event_reoccurring))
            i.putExtra("selected_reoccuring", reoccuring)
            requestCode = 3
            activityResult.launch(i)
        } else if (R.id.common_topbar_righttext == v.id) {
            val isAllDay = if (binding.chkAllDay.isChecked) "1" else "0"
            val ipl = if (binding.chkParticipantLimit.isChecked) "1" else "0"
            val i = Intent()
            // All-day events send bare "yyyy-MM-dd" dates; timed events append the 24-hour time,
            // such as "yyyy-MM-dd 14:05", and send the end time again as "uttime" to go with the
            // until date.
            if (binding.chkAllDay.isChecked) {
                i.putExtra("sDate", startDate)
                i.putExtra("eDate", endDate)
                i.putExtra("ut", untilDate)
            } else {
                if (startTime == null) {
                    startTime = DateTimeUtils.getCurrentTime(0)
                }
                if (endTime == null) {
                    endTime = DateTimeUtils.getCurrentTime(1)
                }
                i.putExtra("sDate", startDate + " " + formatTimeTo24Hour(startTime!!))
                i.putExtra("eDate", endDate + " " + formatTimeTo24Hour(endTime!!))
                i.putExtra("ut", untilDate)
                i.putExtra("uttime", formatTimeTo24Hour(endTime!!))
            }
            i.putExtra("rc", reoccuring)
            i.putExtra("tz", timezone)
            i.putExtra("iad", isAllDay)
            i.putExtra("status", status)
            // A recurring series that spans more than 365 days is warned about once and the tap
            // stops there; isNext lets the next tap finish. Example: start and until 400 days
            // apart give 400, which is over the limit.
            if (startDate != null && untilDate != null) {
                val numDays = getNumberOfDays(startDate!!, untilDate!!)
                if (numDays > 365 && !isNext && reoccuring != "None") {
                    showAlertDialog("", "You are creating a series with more than 365 events, which will cause the events to load slowly. We recommend having no more than 365 events in a series at a time")
                    isNext = true
                    return
                }
            }
            // With the limit on, an empty field or "0" blocks finishing; any other text is passed
            // through as typed.
            if (binding.chkParticipantLimit.isChecked) {
                participantLimit = binding.etParticipantLimit.text.toString()
                if (participantLimit == "0" || TextUtils.isEmpty(participantLimit)) {
                    showAlertDialog("", "There has to be at least one participant in this event.")
                    return
                }
                i.putExtra("ipl", ipl)
                i.putExtra("iwa", "1")
                i.putExtra("maxpart", participantLimit)
            } else {
                i.putExtra("ipl", ipl)
                i.putExtra("maxpart", participantLimit)
                i.putExtra("iwa", if (!isWhoAvailableSet) "0" else "1")
            }
            setResult(RESULT_OK, i)
            // Hides the keyboard before finishing, since the participant field may still have
            // focus.
            hideKeyboard()
            finish()
        } else if (R.id.tv_event_start_date == v.id) {
            // With no start date set, the picker opens on myCalendar's current value, which is the
            // last date picked in any picker.
            val sd =
                startDate ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
            val cal = DateTimeUtils.getDateCalendar(sd)
            DatePickerDialog(
                this,
                startDateListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        } else if (R.id.tv_event_end_date == v.id) {
            val sd =
                endDate ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
            val cal = DateTimeUtils.getDateCalendar(sd)
            val datePicker = DatePickerDialog(
                this,
                endDateListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        } else if (R.id.tv_event_start_time == v.id) {
            // The start-time picker also moves the end time by the stored duration. Calendar rolls
            // overflow forward, so 11:30 PM plus 1h30 becomes 1:00 AM; on the same end date that
            // is earlier than the start, so compareDates fails and the end time is reset to the
            // start time.
            val st = startTime ?: DateTimeUtils.getCurrentTime(0)
            val cal = DateTimeUtils.getTimeCalendar12Hour(st)
            val hour = cal[Calendar.HOUR_OF_DAY]
            val min = cal[Calendar.MINUTE]
            val picker = TimePickerDialog(
                    this,
                    { timePicker, selectedHour, selectedMinute ->
                        startTime = formatTime(
                                selectedHour,
                                selectedMinute
                        )
                        binding.tvEventStartTime.text = startTime
                        endTime = formatTime(
                                selectedHour + hours,
                                selectedMinute + minutes
                        )
                        binding.tvEventEndTime.text = endTime
                        if (!compareDates(
                                "$startDate $startTime",
                                "$endDate $endTime"
                            )
                        ) {
                            endTime = startTime
                            binding.tvEventEndTime.text = endTime
                        }
                    },
                    hour,
                    min,
                    false
            )
            picker.show()
        } else if (R.id.tv_event_end_time == v.id) {
            val et = endTime ?: DateTimeUtils.getCurrentTime(1)
            val cal = DateTimeUtils.getTimeCalendar12Hour(et)
            val hour = cal[Calendar.HOUR_OF_DAY]
            val min = cal[Calendar.MINUTE]
            val picker = TimePickerDialog(
                    this,
                    { timePicker, selectedHour, selectedMinute ->
                        endTime = formatTime(
                                selectedHour,
                                selectedMinute
                        )
                        binding.tvEventEndTime.text = endTime
                        // An end time before the start on the same dates is replaced by the start
                        // time, giving a zero-length event.
                        if (!compareDates(
                                "$startDate $startTime",
                                "$endDate $endTime"
                            )
                        ) {
                            endTime = startTime
                            binding.tvEventEndTime.text = endTime
                        }
                    },
                    hour,
                    min,
                    false
            )
            picker.show()

        } else if (R.id.tv_time_zone_value == v.id) {
            val i = Intent(this, TimezonesActivity::class.java)
            i.putExtra("selected", timezone)
            requestCode = 6
            activityResult.launch(i)
        } else if (R.id.tv_reoccuring_until_value == v.id) {
            // The until-date picker opens on the end date, not on the current until date.
            val ed = endDate ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
            val cal = DateTimeUtils.getDateCalendar(ed)
            val datePicker = DatePickerDialog(
                this, untilDateListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        } else if (R.id.tv_cancelled == v.id) {
            // Tapping the highlighted status clears it back to "0"; tapping another one switches
            // to it.
            status = if (status == "1") "0" else "1"
            updateStatus(status)
        } else if (R.id.tv_delayed == v.id) {
            status = if (status == "2") "0" else "2"
            updateStatus(status)
        } else if (R.id.tv_postponed == v.id) {
            status = if (status == "3") "0" else "3"
            updateStatus(status)
        }
    }

    /**
     * Returns the whole number of days between two "yyyy-MM-dd" dates in either order;
     * TimeUnit.convert drops any part of a day. An unparseable date gives 0, which never triggers
     * the 365-day warning.
     */
    private fun getNumberOfDays(start: String, end: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        try {
            val sd = sdf.parse(start)
            val ed = sdf.parse(end)

            if (sd != null && ed != null) {
                val difference = abs((sd.time - ed.time).toDouble()).toLong()
                return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Stores the picked start, then pulls the end and until dates up to it when they are missing
     * or earlier. An until date equal to the start is also reset to the start.
     */
    private val startDateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DATE] = dayOfMonth
        dtStartDate = myCalendar.time
        startDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
        binding.tvEventStartDate.text = startDate?.let { formatDate(it, 0) }
        if (dtEndDate == null || dtStartDate?.after(dtEndDate) == true) {
            endDate = startDate
            binding.tvEventEndDate.text = endDate?.let { formatDate(it, 1) }
        }
        if (dtUntilDate == null || dtStartDate?.after(dtUntilDate) == true || dtStartDate == dtUntilDate) {
            untilDate = startDate
            binding.tvReoccuringUntilValue.text = untilDate?.let { formatDate(it, 2) }
        }

        // Compare start with end - adjust the end if it is before
        if (!compareDates("$startDate $startTime", "$endDate $endTime")) {
            endDate = startDate
            binding.tvEventEndDate.text = formatDate(endDate!!, 1)
        }
    }

    private val endDateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DATE] = dayOfMonth
        dtEndDate = myCalendar.time
        endDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
        binding.tvEventEndDate.text = endDate?.let { formatDate(it, 1) }

        // Compare end with start - adjust the start if it is after
        if (!compareDates("$startDate $startTime", "$endDate $endTime")) {
            startDate = endDate
            binding.tvEventStartDate.text = formatDate(startDate!!, 0)
        }
    }

    /**
     * Validates the picked until date before storing it. Rebuilding the date from its "yyyy-MM-dd"
     * text sets the time to midnight, so equality with other parsed dates works. A pick on or
     * before the creation date is refused first; for new events a pick on or before the start date
     * is also refused.
     */
    private val untilDateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DATE] = dayOfMonth
        val selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).run { parse(format(myCalendar.time)) }
        // dtStartDate may still be null if no start was formatted; it is parsed from startDate, or
        // else taken from myCalendar, which then holds this same pick, so the start check below
        // refuses it.
        if (dtStartDate == null) {
            try {
                dtStartDate = if (startDate != null) {
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(
                        startDate!!
                    )
                } else {
                    myCalendar.time
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        if (createdOnDate != null &&
            (selectedDate.before(createdOnDate) || selectedDate == createdOnDate)
        ) {
            Toast.makeText(
                this,
                "Until date should be greater than event start date.",
                Toast.LENGTH_SHORT
            ).show()
        } else if (!isEdited && dtStartDate != null &&
            (selectedDate.before(dtStartDate) || selectedDate == dtStartDate)
        ) {
            Toast.makeText(
                this,
                "Until date should be greater than event start date.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            dtUntilDate = selectedDate
            untilDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
            binding.tvReoccuringUntilValue.text = untilDate?.let { formatDate(it, 2) }
        }
    }

    private val activityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                when (requestCode) {
                    // A result without "choice" sets the time zone to null, and the view shows
                    // empty text.
                    6 -> {
                        timezone = data.getStringExtra("choice")
                        binding.tvTimeZoneValue.text = timezone
                    }
                    3 -> {
                        // A missing choice counts as "None", which hides the until-date row.
                        reoccuring = data.getStringExtra("choice") ?: "None"
                        binding.tvReoccurringValue.text = reoccuring
                        binding.reoccuringLayout.visibility =
                            if (reoccuring == "None") View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns "yyyy-MM-dd" into text like "Wed, Mar 22nd" followed by the year. As a side effect,
     * dateType 0, 1 or 2 also stores the parsed Date in dtStartDate, dtEndDate or dtUntilDate.
     * Unparseable input returns an empty string.
     */
    private fun formatDate(sDated: String, dateType: Int): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var date: Date? = null
        try {
            date = inputFormat.parse(sDated)
            when (dateType) {
                0 -> dtStartDate = date
                1 -> dtEndDate = date
                2 -> dtUntilDate = date
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (date == null) {
            return ""
        }
        // Calculate the suffix for the day of month
        val day = SimpleDateFormat("d", Locale.US).format(date)
        // Ordinal suffix from the last digit, with 11, 12 and 13 as exceptions: day 22 gives "nd",
        // day 12 gives "th" and day 1 gives "st".
        val suffix = when (day.toInt() % 10) {
            1 -> if (day.toInt() % 100 == 11) "th" else "st"
            2 -> if (day.toInt() % 100 == 12) "th" else "nd"
            3 -> if (day.toInt() % 100 == 13) "th" else "rd"
            else -> "th"
        }
        // The suffix is quoted so SimpleDateFormat treats it as literal text.
        val outputFormat = SimpleDateFormat("EE, MMM d'$suffix' yyyy", Locale.US)
        return outputFormat.format(date)
    }

    /**
     * Formats an hour and minute as "h:mm aa" text on today's date; values past 23 or 59 roll over
     * through Calendar, so hour 24 prints as 12 AM.
     */
    private fun formatTime(selectedHour: Int, selectedMinute: Int): String {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = selectedHour
        cal[Calendar.MINUTE] = selectedMinute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val df = SimpleDateFormat("h:mm aa", Locale.US)
        return df.format(cal.time)
    }

    /**
     * Converts "h:mm aa" text to "HH:mm", for example "2:05 PM" to "14:05"; text that cannot be
     * parsed is returned unchanged.
     */
    private fun formatTimeTo24Hour(time: String): String {
        val outputFormat = SimpleDateFormat("HH:mm", Locale.US)
        val inputFormat = SimpleDateFormat("hh:mm aa", Locale.US)

        try {
            val date: Date? = inputFormat.parse(time)
            return date?.let { outputFormat.format(it) } ?: time
        } catch (e: ParseException) {
            e.printStackTrace()
            return time
        }
    }

    /**
     * Returns true when d1 is not after d2, so equal times count as valid; a parse failure returns
     * false, which makes the callers reset the range.
     */
    private fun compareDates(d1: String, d2: String): Boolean {
        //yyyy-MM-dd h:mm aa
        val sdf = SimpleDateFormat("yyyy-MM-dd h:mm aa", Locale.US)
        return try {
            val date1 = sdf.parse(d1)
            val date2 = sdf.parse(d2)
            date1 != null && date2 != null && !date1.after(date2)
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Strips only a midnight or 23:59:59 suffix; any other time suffix is kept whole.
     */
    fun removeTimeSimple(dateTimeString: String): String {

        if (dateTimeString.endsWith(" 00:00:00") ||
            dateTimeString.endsWith(" 00:00") ||
            dateTimeString.endsWith(" 23:59:59")
        ) {
            return dateTimeString.split(" ")[0] // Returns "yyyy-MM-dd"
        }
        return dateTimeString
    }

    /**
     * Resets all three status buttons to black on white, then highlights only the one matching the
     * code; "0" or any other value leaves all three plain.
     */
    private fun updateStatus(status: String?) {
        val white = ContextCompat.getColor(this, R.color.white)
        val black = ContextCompat.getColor(this, R.color.black)
        binding.layoutStatus.tvCancelled.setTextColor(black)
        binding.layoutStatus.tvDelayed.setTextColor(black)
        binding.layoutStatus.tvPostponed.setTextColor(black)
        ImageUtils.setBackGround(this, binding.layoutStatus.tvCancelled, R.color.black, R.color.white, 0)
        ImageUtils.setBackGround(this, binding.layoutStatus.tvDelayed, R.color.black, R.color.white, 0)
        ImageUtils.setBackGround(this, binding.layoutStatus.tvPostponed, R.color.black, R.color.white, 0)

        when (status) {
            "1" -> {
                ImageUtils.setBackGround(this, binding.layoutStatus.tvCancelled, R.color.black, R.color.cancelled, 0)
                binding.layoutStatus.tvCancelled.setTextColor(white)
            }
            "2" -> {
                ImageUtils.setBackGround(this, binding.layoutStatus.tvDelayed, R.color.black, R.color.delayed, 0)
                binding.layoutStatus.tvDelayed.setTextColor(white)
            }
            "3" -> {
                ImageUtils.setBackGround(this, binding.layoutStatus.tvPostponed, R.color.black, R.color.postponed, 0)
                binding.layoutStatus.tvPostponed.setTextColor(white)
            }
        }
    }

    /**
     * Shows the participant-limit input only while the checkbox is checked.
     */
    private val checkParticipantListener = View.OnClickListener {
        if (binding.chkParticipantLimit.isChecked) {
            binding.layoutParticipants.visibility = View.VISIBLE
        } else {
            binding.layoutParticipants.visibility = View.GONE
        }
    }

    /**
     * String status codes that match the values compared in onClick and updateStatus.
     */
    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        private const val CANCELLED = "1"
        private const val DELAYED = "2"
        private const val POSTPONED = "3"
        private const val DEFAULT = "0"
    }
}
