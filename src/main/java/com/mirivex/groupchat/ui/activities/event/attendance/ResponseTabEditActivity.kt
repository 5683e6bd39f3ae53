/*
 * Shows an event's attendee list in an editable form. Each row offers response buttons, and
 * tapping one sends that member's new response to the server and then reloads the list. onCreate
 * reads the event, group, member and participant-limit extras, picks between a maybe column and a
 * waitlist column, and starts the fetch through eventsViewModel while observing its
 * attendeesResult, whose values go to AttendeesResultHandler. A tap stores the chosen word in
 * isAttending, then submitRequest runs a DownloadOrRetreiveTask with this activity as listener,
 * and onGsonReceived shows any message and calls getAttendees again. The inner adapter refreshes
 * its rows with DiffUtil, matching items by userId.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.SubscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.UserInfo
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatAttendeesRowBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnGsonRetreivedListener so that submitRequest can pass the activity itself as the
 * listener of the attendance task.
 */
class ResponseTabEditActivity : BaseActivity(), OnGsonRetreivedListener {

    /**
     * Event id from the "event" extra. It is sent as "eid" in both the attendee query and the
     * attendance request, and it is forwarded to AttendeesActivity by the Done button.
     */
    private var event: String? = null
    lateinit var tvYesCount: TextView
    lateinit var tvNoCount: TextView
    lateinit var tvMayBe: TextView
    lateinit var tvUnknownCount: TextView
    lateinit var tvWaitListCount: TextView
    var attendees: Attendees? = null
    val userInfoList: MutableList<UserInfo> = ArrayList()
    @Inject
    lateinit var groupDB: GroupDB
    private var groupId: String? = null
    private var groupMember: GroupMember? = null
    /**
     * Raw "isParticipantLimitOn" extra. Only "1" (any case) counts as on. Null, empty or any other
     * value selects the maybe layout instead of the waitlist layout, both in onCreate and in every
     * row the adapter binds.
     */
    var isParticipantLimitOn: String? = null
    /**
     * Response word written by a row's click listener just before submitRequest reads it for the
     * "rp" parameter, so it holds the value of the most recent tap.
     */
    private var isAttending: String = ""
    var recyclerView: RecyclerView? = null
    var lvUnknown: LinearLayout? = null

    @Inject
    lateinit var eventsViewModel: EventsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_edit_response_tab)

        setActivityTitle("Responses")

        event = intent.getStringExtra("event")
        groupId = intent.getStringExtra("group_id")
        // The typed getParcelableExtra overload exists only from API 33. Below that, the untyped
        // lookup plus as? yields null when the extra is missing or is not a GroupMember.
        groupMember = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("key_group_members",
            GroupMember::class.java) else intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        isParticipantLimitOn = intent.getStringExtra("isParticipantLimitOn")

        val rightText = findViewById<TextView>(R.id.common_topbar_righttext)
        rightText.visibility = View.VISIBLE
        rightText.text = "Done"
        // Done forwards the same extras, plus "attendees" set to false, to AttendeesActivity and
        // then finishes, so going back from that screen does not return to this editor.
        rightText.setOnClickListener {
            val attendeesIntent = Intent(
                this@ResponseTabEditActivity,
                AttendeesActivity::class.java
            )
            attendeesIntent.putExtra("key_group_members", groupMember)
            attendeesIntent.putExtra("event", event)
            attendeesIntent.putExtra("attendees", false)
            attendeesIntent.putExtra("group_id", groupId)
            attendeesIntent.putExtra(
                "isParticipantLimitOn",
                isParticipantLimitOn
            )
            startActivity(attendeesIntent)
            finish()
        }
        tvYesCount = findViewById<TextView>(R.id.tv_yes_count)
        tvNoCount = findViewById<TextView>(R.id.tv_no_count)
        tvMayBe = findViewById<TextView>(R.id.tv_maybe_count)
        (findViewById<View>(R.id.tv_unknown_count) as TextView).also {
            tvUnknownCount = it
        }
        tvWaitListCount = findViewById<TextView>(R.id.tv_waitlist_count)
        (findViewById<View>(R.id.layout_yes) as LinearLayout).also {
            it.visibility = View.VISIBLE }
        (findViewById<View>(R.id.layout_no) as LinearLayout).also {
            it.visibility = View.VISIBLE
        }
        val lvMayBe = findViewById<LinearLayout>(R.id.layout_maybe)
        findViewById<LinearLayout>(R.id.layout_unknown).also { lvUnknown = it }
        val lvWaitList = findViewById<LinearLayout>(R.id.layout_waitlist)
        // The unknown column is shown in both modes. The check below then shows exactly one of the
        // waitlist and maybe columns.
        lvUnknown?.visibility = View.VISIBLE
        // Example: "1" makes the waitlist layout visible and leaves maybe at its layout default.
        // Null passes the isEmpty test, so the maybe layout is made visible instead.
        if (!TextUtils.isEmpty(isParticipantLimitOn) && isParticipantLimitOn.equals(
                "1",
                ignoreCase = true
            )
        ) lvWaitList.visibility =
            View.VISIBLE else lvMayBe.visibility = View.VISIBLE
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)

        // The request is sent first and the observer is registered next. Results reach the screen
        // only through that observer, never as a return value.
        getAttendees()
        getAttendeesResult()


    }

    /**
     * Builds the query map for eventsViewModel. Because toString is called on nullable fields, a
     * missing extra is sent as the text "null". It is also called from onGsonReceived after each
     * attendance reply, so every tap leads to a full reload.
     */
    private fun getAttendees() {
        val queryMap = ArrayMap<String, String>()
        queryMap["i"] = resources.getString(R.string.instanceName)
        queryMap["uid"] = Constants.GroupUID
        queryMap["gid"] = groupId.toString()
        queryMap["eid"] = event.toString()

        eventsViewModel.eventAttendeesResults(queryMap)
    }

    /**
     * Handles the reply of the attendance task. The progress bar is hidden first so it clears even
     * if handling fails. For rc 0 no message is shown. For 1 it shows rm, or sm when rm is null.
     * Any other code shows rm. A value that is not a Group throws ClassCastException inside the
     * try; the trace is printed and the reload is skipped.
     */
    override fun onGsonReceived(modelData: Any, statusCode: Int) {
        progressBar.visibility = View.GONE
        try {
            val groupResponse = modelData as Group?

            when (groupResponse!!.rc) {
                0 -> {
                }

                1 -> if (groupResponse.rm != null) showAlertDialog(
                    "",
                    groupResponse.rm
                ) else showAlertDialog("", groupResponse.sm)

                else -> showAlertDialog("", groupResponse.rm)
            }
            // The reload runs for every rc, including errors, so the rows return to the server's
            // state after a refused change.
            getAttendees()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each emitted value is passed, together with this activity, to a new AttendeesResultHandler
     * launched on the main dispatcher in lifecycleScope, so that work is cancelled when the
     * activity is destroyed.
     */
    private fun getAttendeesResult() {
        eventsViewModel.attendeesResult.observe(this) {
            this@ResponseTabEditActivity.lifecycleScope.launch(Dispatchers.Main) { AttendeesResultHandler(it, this@ResponseTabEditActivity).handle() }
        }

    }

    /**
     * Row adapter. It is inner so that bind can read isParticipantLimitOn and write isAttending,
     * and its click listeners can call submitRequest on the activity.
     */
    inner class ResponseTabEditAdapter :
        RecyclerView.Adapter<ResponseTabEditAdapter.ItemViewHolder>() {

        private var itemList: List<UserInfo> = emptyList()
        /**
         * Running count of binds of rows whose response is "5". It starts at 1 and every bind of
         * such a row takes the next number, including a rebind after scrolling; neither updateList
         * nor anything else in the adapter resets it.
         */
        private var pos = 1

        /**
         * The diff is computed between the current and the new list on the calling thread.
         * itemList must be replaced before dispatchUpdatesTo, because the notify calls it makes
         * cause binds that read itemList by position.
         */
        fun updateList(newList: List<UserInfo>) {
            val diffCallback = ItemDiffCallback(itemList, newList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            itemList = newList
            diffResult.dispatchUpdatesTo(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = GroupchatAttendeesRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = itemList[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = itemList.size

        inner class ItemViewHolder(private val binding: GroupchatAttendeesRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Fills one row: avatar, name, alias, the number for response "5", and the highlight
             * of the response buttons for the active mode. It also installs click listeners that
             * submit a new response for this member.
             */
            @SuppressLint("SetTextI18n")
            fun bind(member: UserInfo) {
                ImageUtils.loadCircleProfileImage(
                    binding.ivAvatar,
                    member.mPhoto2x,
                    member.firstName,
                    member.lastName,
                    member.userId,
                    Constants.minProfile
                )

                // The name is chosen in this order. With no first or last name, the role label is
                // shown. With limit mode on and response "3", the full name gets a subscript star.
                // Otherwise it is first name, a space and last name.
                if (member.firstName.isNullOrEmpty() && member.lastName.isNullOrEmpty()) {
                    binding.tvMemberName.text = member.roleLable // Group role label
                } else if (isParticipantLimitOn.equals(
                        "1",
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(member.response) && member.response == "3"
                ) {
                    // Example: for "Ann Lee*" the length is 8, so the span covers 7 to 8, which is
                    // only the star.
                    val waitlistNum = SpannableString(member.firstName + " " + member.lastName + "*")
                    waitlistNum.setSpan(SubscriptSpan(), waitlistNum.length - 1, waitlistNum.length, 0)
                    binding.tvMemberName.text =
                        waitlistNum
                } else {
                    binding.tvMemberName.text = member.firstName + " " + member.lastName
                }



                // The alias view is hidden when the alias is empty, so a recycled row does not
                // keep a previous member's alias.
                if (!TextUtils.isEmpty(member.aliasRoleNames)) {
                    binding.tvAliasRole.visibility = View.VISIBLE
                    binding.tvAliasRole.text = member.aliasRoleNames
                } else binding.tvAliasRole.visibility = View.GONE

                // Only rows with response "5" show a number, their rank among such rows in the
                // list.
                if (!TextUtils.isEmpty(member.response) && member.response.equals(
                        "5",
                        ignoreCase = true
                    )
                ) {
                    binding.tvNumber.visibility = View.VISIBLE
                    // Example: for responses "1","5","2","5", binding index 3 gives indexOfFirst 3
                    // and take(4), whose count of "5" is 2, so "2" is shown. The search uses ===,
                    // so an equal but distinct object elsewhere cannot shift the index; the member
                    // comes from itemList[position] and is always found.
                    binding.tvNumber.text = "" + itemList.take(itemList.indexOfFirst { it === member } + 1)
                        .count { it.response.equals("5", ignoreCase = true) }
                    pos += 1
                } else binding.tvNumber.visibility = View.GONE
                binding.tvSelection.visibility = View.VISIBLE

                // Limit mode uses four buttons: yes, no, unknown and waitlist; maybe and view2 are
                // hidden. Each branch sets all four backgrounds so a recycled view does not keep
                // an earlier highlight. "1" lights yes, "2" lights no, "3" or empty lights
                // unknown, and "5" lights waitlist.
                if (!TextUtils.isEmpty(isParticipantLimitOn) && isParticipantLimitOn.equals(
                        "1",
                        ignoreCase = true
                    )
                ) {
                    binding.view2.visibility = View.GONE
                    binding.ivMaybeSelect.visibility = View.GONE
                    if (!TextUtils.isEmpty(member.response) && member.response == "1") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_select)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                        binding.ivWaitlistSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.waitlist_deselect
                        )
                    } else if (!TextUtils.isEmpty(member.response) && member.response == "2") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_select)
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                        binding.ivWaitlistSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.waitlist_deselect
                        )
                    } else if (!TextUtils.isEmpty(member.response) && member.response == "3") {
                        // In this mode a "3" response lights the unknown button, the same as an
                        // empty response, and matches the star added to the name.
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_select
                        )
                        binding.ivWaitlistSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.waitlist_deselect
                        )
                    } else if (TextUtils.isEmpty(member.response)) {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_select
                        )
                        binding.ivWaitlistSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.waitlist_deselect
                        )
                    } else if (!TextUtils.isEmpty(member.response) && member.response == "5") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                        binding.ivWaitlistSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.waitlist_select
                        )
                    }
                } else {
                    // Without the limit, "1" lights yes, "2" lights no, "3" lights maybe and an
                    // empty response lights unknown. Each branch sets all four of these
                    // backgrounds.
                    if (!TextUtils.isEmpty(member.response) && member.response == "1") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_select)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivMaybeSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.maybe_deselect
                        )
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                    } else if (!TextUtils.isEmpty(member.response) && member.response == "2") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_select)
                        binding.ivMaybeSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.maybe_deselect
                        )
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                    } else if (!TextUtils.isEmpty(member.response) && member.response == "3") {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivMaybeSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.maybe_select
                        )
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_deselect
                        )
                    } else if (TextUtils.isEmpty(member.response)) {
                        binding.ivYesSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.yes_deselect)
                        binding.ivNoSelect.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.no_deselect)
                        binding.ivMaybeSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.maybe_deselect
                        )
                        binding.ivUnknownSelect.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.unknown_select
                        )
                    }
                    // These two are hidden for every row in this mode, whichever branch ran above.
                    binding.view4.visibility = View.GONE
                    binding.ivWaitlistSelect.visibility = View.GONE
                }
                // The id is captured at bind time, and the listeners are replaced on every bind,
                // so a recycled holder sends the id of the member it now shows. uid!! throws
                // NullPointerException on tap if userId is null.
                val uid = member.userId
                // isAttending must be set before submitRequest, because submitRequest reads the
                // response from that field, not from a parameter.
                binding.ivYesSelect.setOnClickListener {
                    isAttending = "YES"
                    submitRequest(uid!!)
                }
                binding.ivNoSelect.setOnClickListener {
                    isAttending = "NO"
                    submitRequest(uid!!)
                }
                binding.ivMaybeSelect.setOnClickListener {
                    isAttending = "MAYBE"
                    submitRequest(uid!!)
                }
                binding.ivUnknownSelect.setOnClickListener {
                    isAttending = "UNKNOWN"
                    submitRequest(uid!!)
                }
                binding.ivWaitlistSelect.setOnClickListener {
                    isAttending = "WAITLIST"
                    submitRequest(uid!!)
                }
            }
        }
    }

    /**
     * Builds the attendance request for one member. "rp" comes from isAttending, "cmt" is always
     * empty, and "lid" is Constants.GroupUID. groupId and event are passed as they are, even when
     * null.
     */
    private fun submitRequest(userId: String
    ) {
        val list = ArrayList<NameValuePair>()
        list.add(BasicNameValuePair("action", "attending"))
        list.add(BasicNameValuePair("uid", userId))
        list.add(BasicNameValuePair("gid", groupId))
        list.add(BasicNameValuePair("eid", event))
        list.add(BasicNameValuePair("rp", isAttending))
        list.add(BasicNameValuePair("cmt", ""))
        list.add(BasicNameValuePair("lid", Constants.GroupUID))
        list.add(BasicNameValuePair("ledit", "1"))
        // The feed URL is built from group_events_attendance_feed and the parameter list. The task
        // gets an empty Group as its model and Group::class.java as its type, with this activity
        // as listener, whose onGsonReceived casts the reply to Group.
        val FEED_URL =
            Constants.buildFeedUrl(this, R.string.group_events_attendance_feed, list)
        val modelObj = Group()
        val task = DownloadOrRetreiveTask(
            this@ResponseTabEditActivity, "create_group", null, "create_group",
            FEED_URL, modelObj, Group::class.java, true, this@ResponseTabEditActivity
        )
        task.execute()
    }

    /**
     * Compares attendee lists for updateList. Two rows are the same item when their userId values
     * are equal; two null ids also count as equal.
     */
    class ItemDiffCallback(
        private val oldList: List<UserInfo>,
        private val newList: List<UserInfo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].userId == newList[newItemPosition].userId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // == calls UserInfo.equals. When it returns false for a matched pair, DiffUtil reports
            // a change and that row is bound again.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
