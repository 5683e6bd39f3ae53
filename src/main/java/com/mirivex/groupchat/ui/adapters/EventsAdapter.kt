/*
 * Binds a mixed list of headers, event rows, a subscribe row, footers and banner ad slots into a
 * RecyclerView. getItemViewType picks one of five type codes from each entry's runtime class and,
 * for events, the isAds flag. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it from the same list position. Event rows read adapter state set at
 * construction or later: today's date for the all-day checks, showDetails, isModeSelect for delete
 * selection, isUserLeader, and one AdView that is moved into whichever ad row is bound. Selection
 * is kept on each event's isSelected flag, so it survives row recycling.
 */
package com.mirivex.groupchat.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.listeners.OnEventFooterItemClickListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.FooterItem
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.HeaderItem
import com.mirivex.groupchat.mvp.data.ListItem
import com.mirivex.groupchat.mvp.data.SubscribeItem
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Has no primary constructor, so each of the four secondary constructors below must assign every
 * val field (currentDate, context, showDetails, the footer listener) before the adapter is used.
 */
class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, because each constructor assigns the reference
     * directly; changes the caller makes show up after the matching notify call. Each position's
     * runtime class decides its view type.
     */
    private var mListItems: ArrayList<ListItem> = ArrayList()
    /**
     * Nullable; every call through it in the subscribe row uses ?., so a null listener turns those
     * taps into no-ops.
     */
    private val onEventFooterItemClickListener: OnEventFooterItemClickListener?
    var isModeSelect = false
    /**
     * Today at midnight, built by each constructor; null only if reparsing the formatted date
     * fails. It is passed to DateTimeUtils.isAllDayEventOver for every event row.
     */
    private val currentDate: Date?
    private val context: Context
    /**
     * True in every constructor except the fourth, which takes it as a parameter. When false,
     * event rows hide time, venue and on-site text and skip the result and status blocks.
     */
    private val showDetails: Boolean
    /**
     * Read only when the subscribe row is bound, so a change takes effect at that row's next bind.
     */
    private var isUserLeader = false
    /**
     * Set only by the second constructor. The same AdView instance is reparented into each ad row
     * as it binds, so at most one ad row shows it at a time.
     */
    private var adView: AdView? = null

    /**
     * Stores the leader flag used to show or hide the delete action in the subscribe row.
     */
    fun isUserLeader(leader: Boolean) {
        isUserLeader = leader
    }

    /**
     * In select mode the last entry of mListItems is left out of the count, so it is never bound
     * while selecting. With an empty list in select mode this returns -1.
     */
    override fun getItemCount(): Int {
        return if (isModeSelect) {
            mListItems.size - 1
        } else {
            mListItems.size
        }
    }

    /**
     * Dispatches on the holder's view type, which onCreateViewHolder matched to getItemViewType,
     * so each cast below fits the entry at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType
        when (type) {
            HEADER -> {
                val viewHolder: HeaderViewHolder = holder as HeaderViewHolder
                val header: HeaderItem = mListItems[position] as HeaderItem
                viewHolder.tvHeader.text = header.header
            }
            ITEM -> {
                // An event row. Every view it touches is set again on each bind, since recycled
                // holders keep the values of the event they showed before.
                val data: GroupEvents.Event = mListItems[position] as GroupEvents.Event
                val viewHeader: ViewHolder = holder as ViewHolder
                // hide comes from displayEventTime and gates the all-day highlight; hide2 comes
                // from modifiedOn and gates the updated icon.
                val hide: Boolean = DateTimeUtils.isAllDayEventOver(data.displayEventTime, currentDate)
                val hide2: Boolean = DateTimeUtils.isAllDayEventOver(data.modifiedOn, currentDate)
                if (ApplicationController.isXXHighResolution) {
                    viewHeader.ivArrow.setImageResource(R.drawable.arrow)
                }
                // The updated icon shows only when isUpdated is "1" in any case and the modifiedOn
                // check reports false; a null isUpdated hides it.
                if (data.isUpdated != null && data.isUpdated.equals("1", ignoreCase = true) && !hide2) {
                    viewHeader.ivUpdateEvent.setVisibility(View.VISIBLE)
                } else {
                    viewHeader.ivUpdateEvent.setVisibility(View.GONE)
                }
                viewHeader.ivArrow.setColorFilter(ContextCompat.getColor(context, R.color.group_textview_gray))
                viewHeader.tvTitle.text = data.title
                // displayEventTime must be non-null because of the !! below. If it does not match
                // this pattern, ParseException leaves date at the current time, so the row shows
                // now rather than being left blank.
                val dtFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                var date: Date? = Date()
                try {
                    date = dtFormat.parse(data.displayEventTime!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val monthFormat: DateFormat = SimpleDateFormat("MMM", Locale.US)
                val dateFormat: DateFormat
                // The block is guarded for null but always runs, because date starts as Date() and
                // parse throws instead of returning null.
                if (date != null) {
                    // Month is a short English name in upper case, such as MAR; day of month is
                    // two digits.
                    val month: String = monthFormat.format(date).uppercase(Locale.ROOT)
                    viewHeader.tvMonth.text = month
                    dateFormat = SimpleDateFormat("dd", Locale.US)
                    val strDate: String = dateFormat.format(date)
                    viewHeader.tvDate.text = strDate
                    viewHeader.tvTime.visibility = View.VISIBLE
                    // All-day events ("1", case-sensitive) show only the weekday; others add the
                    // clock time, so 18:30 shows as "Wednesday, 6:30 PM".
                    val timeFormat: DateFormat = if (data.isAllDay != null && data.isAllDay == "1") {
                        SimpleDateFormat("EEEE", Locale.US)
                    } else {
                        SimpleDateFormat("EEEE, h:mm aa", Locale.US)
                    }
                    val time: String = timeFormat.format(date)
                    viewHeader.tvTime.text = time
                }
                // In select mode the checkbox replaces the arrow and the row is painted from the
                // stored isSelected. Outside it, isSelected is cleared, so leaving select mode
                // drops any selection as each row rebinds.
                if (isModeSelect) {
                    viewHeader.chkDelete.visibility = View.VISIBLE
                    viewHeader.ivArrow.visibility = View.GONE
                    selectDeselect(viewHeader, data.isSelected)
                } else {
                    data.isSelected = false
                    viewHeader.chkDelete.visibility = View.GONE
                    viewHeader.ivArrow.visibility = View.VISIBLE
                }
                // The checkbox click flips the stored flag and repaints. position is the one
                // captured at this bind, and the listener is replaced on each bind, so it always
                // refers to the event shown now.
                viewHeader.chkDelete.setOnClickListener { v ->
                    data.isSelected = !data.isSelected
                    selectDeselect(viewHeader, data.isSelected)
                    val listener = onItemClickListener
                    if (listener != null) {
                        listener.onItemClick(v, position)
                        // selectDeselect has just made an unselected row transparent; this puts
                        // the highlight back if the event is new or is an all-day event that hide
                        // did not mark as over. Only runs when an item click listener is set.
                        if (!data.isSelected) {
                            if (DateTimeUtils.isNewEvent(data.groupId, data.createdOn, data.displayEventTime)) {
                                viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                            } else if (data.isAllDay.equals("1", ignoreCase = true) && !hide) {
                                viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                            }
                        }
                    }
                }
                // A tap on the row toggles selection only in select mode, but it always reports
                // the tap to the item click listener when one is set.
                viewHeader.itemView.setOnClickListener { view ->
                    if (isModeSelect) {
                        data.isSelected = !data.isSelected
                        selectDeselect(viewHeader, data.isSelected)
                    }
                    val listener = onItemClickListener
                    if (listener != null) {
                        listener.onItemClick(view, position)
                        if (!data.isSelected) {
                            if (DateTimeUtils.isNewEvent(data.groupId, data.createdOn, data.displayEventTime)) {
                                viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                            } else if (data.isAllDay.equals("1", ignoreCase = true) && !hide) {
                                viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                            }
                        }
                    }
                }
                // The attendance icon needs isWhoAvailableSet "1" and one of the four attendance
                // values; these comparisons are case-sensitive. Event status "1", "2" or "3" hides
                // the icon in every branch, so it only shows for other statuses.
                if (data.isWhoAvailableSet.equals("1") && data.attendance.equals("YES")) {
                    if (data.eventStatus.equals("1")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("2")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("3")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else {
                        viewHeader.participantStatus.visibility = View.VISIBLE
                        viewHeader.participantStatus.background = ContextCompat.getDrawable(
                                context, R.drawable.yes)
                    }
                } else if (data.isWhoAvailableSet.equals("1") && data.attendance.equals("NO")) {
                    if (data.eventStatus.equals("1")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("2")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("3")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else {
                        viewHeader.participantStatus.visibility = View.VISIBLE
                        viewHeader.participantStatus.background = ContextCompat.getDrawable(
                                context, R.drawable.no)
                    }
                } else if (data.isWhoAvailableSet.equals("1") && data.attendance.equals("MAYBE")) {
                    if (data.eventStatus.equals("1")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("2")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("3")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else {
                        viewHeader.participantStatus.visibility = View.VISIBLE
                        viewHeader.participantStatus.background = ContextCompat.getDrawable(
                                context, R.drawable.maybe)
                    }
                } else if (data.isWhoAvailableSet.equals("1") && data.attendance.equals("WAITLIST")) {
                    if (data.eventStatus.equals("1")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("2")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else if (data.eventStatus.equals("3")) {
                        viewHeader.participantStatus.visibility = View.GONE
                    } else {
                        viewHeader.participantStatus.visibility = View.VISIBLE
                        viewHeader.participantStatus.background = ContextCompat.getDrawable(
                                context, R.drawable.waitlist)
                    }
                } else {
                    viewHeader.participantStatus.visibility = View.GONE
                }
                // The result, status, venue and on-site blocks run only when details are enabled.
                if (showDetails) {
                    // The integer resource afe set to 1 hides the result badge no matter what
                    // eventResult holds.
                    val externalFlag = viewHeader.layoutResults.context.resources.getInteger(R.integer.afe)
                    if (externalFlag == 1) {
                        viewHeader.layoutResults.visibility = View.GONE
                    } else if (!TextUtils.isEmpty(data.eventResult)
                            && !data.eventResult.equals("0", ignoreCase = true)) {
                        viewHeader.layoutResults.visibility = View.VISIBLE
                        // Result codes: "1" win, "2" loss, "3" tie, each with a score such as "3 -
                        // 1" when both scores are non-empty, or the word alone otherwise.
                        if (data.eventResult.equals("1", ignoreCase = true)) {
                            viewHeader.tvResult.text = "W"
                            if (!TextUtils.isEmpty(data.scoreUs)
                                    && !TextUtils.isEmpty(data.scoreOpponent)) {
                                viewHeader.tvScore.text = data.scoreUs + " - " + data.scoreOpponent
                            } else {
                                viewHeader.tvScore.text = "Win"
                            }
                            ImageUtils.setBackGround(viewHeader.layoutResults.context, viewHeader.layoutResults, R.color.win,
                                    R.color.win, 7)
                        } else if (data.eventResult.equals("2", ignoreCase = true)) {
                            viewHeader.tvResult.text = "L"
                            if (!TextUtils.isEmpty(data.scoreUs)
                                    && !TextUtils.isEmpty(data.scoreOpponent)) {
                                viewHeader.tvScore.text = data.scoreUs + " - " + data.scoreOpponent
                            } else {
                                viewHeader.tvScore.text = "Loss"
                            }
                            ImageUtils.setBackGround(viewHeader.layoutResults.context, viewHeader.layoutResults, R.color.loss,
                                    R.color.loss, 7)
                        } else if (data.eventResult.equals("3", ignoreCase = true)) {
                            viewHeader.tvResult.text = "T"
                            if (!TextUtils.isEmpty(data.scoreUs)
                                    && !TextUtils.isEmpty(data.scoreOpponent)) {
                                viewHeader.tvScore.text = data.scoreUs + " - " + data.scoreOpponent
                            } else {
                                viewHeader.tvScore.text = "Tie"
                            }
                            ImageUtils.setBackGround(viewHeader.layoutResults.context, viewHeader.layoutResults, R.color.tie,
                                    R.color.tie, 7)
                        } else if (data.eventResult.equals("4", ignoreCase = true)) {
                            // Code "4" flips the two fields: tvScore holds the label "Place" and
                            // tvResult holds the place value. tvResult is set only when place is
                            // non-empty.
                            viewHeader.tvScore.text = "Place"
                            if (!TextUtils.isEmpty(data.place)) {
                                viewHeader.tvResult.text = data.place
                            }
                            ImageUtils.setBackGround(viewHeader.layoutResults.context, viewHeader.layoutResults,
                                    R.color.postponed, R.color.postponed, 7)
                        }
                    } else {
                        viewHeader.layoutResults.visibility = View.GONE
                    }
                    // Status codes "1", "2" and "3" show a coloured status tag and hide both venue
                    // and on-site text. An empty status or "0" goes to the venue branch instead.
                    if (!TextUtils.isEmpty(data.eventStatus)
                            && !data.eventStatus.equals("0", ignoreCase = true)) {
                        if (data.eventStatus.equals("1", ignoreCase = true)) {
                            viewHeader.tvStatus.visibility = View.VISIBLE
                            viewHeader.tvVenue.visibility = View.GONE
                            viewHeader.tvOnsite.visibility = View.GONE
                            ImageUtils.setBackGround(viewHeader.tvStatus.context, viewHeader.tvStatus, R.color.cancelled,
                                    R.color.cancelled, 5)
                            viewHeader.tvStatus.text = "Cancelled"
                        } else if (data.eventStatus.equals("2", ignoreCase = true)) {
                            viewHeader.tvStatus.visibility = View.VISIBLE
                            viewHeader.tvVenue.visibility = View.GONE
                            viewHeader.tvOnsite.visibility = View.GONE
                            ImageUtils.setBackGround(viewHeader.tvStatus.context, viewHeader.tvStatus, R.color.delayed,
                                    R.color.delayed, 5)
                            viewHeader.tvStatus.text = "Delayed"
                        } else if (data.eventStatus.equals("3", ignoreCase = true)) {
                            viewHeader.tvStatus.visibility = View.VISIBLE
                            viewHeader.tvVenue.visibility = View.GONE
                            viewHeader.tvOnsite.visibility = View.GONE
                            ImageUtils.setBackGround(viewHeader.tvStatus.context, viewHeader.tvStatus, R.color.postponed,
                                    R.color.postponed, 5)
                            viewHeader.tvStatus.text = "Postponed"
                        }
                    } else {
                        // With no status tag, the venue shows as "@ " followed by location. A null
                        // or empty location hides both venue and on-site text.
                        viewHeader.tvStatus.visibility = View.GONE
                        viewHeader.tvVenue.visibility = View.VISIBLE
                        // This early on-site visibility is overridden further down by the where
                        // check, which always sets it.
                        if (!data.isParticipantLimitSet.equals("1", ignoreCase = true)) {
                            viewHeader.tvOnsite.visibility = View.VISIBLE
                        }
                        if (data.location != null) {
                            if (data.location!!.length > 0) {
                                viewHeader.tvVenue.text = "@ " + data.location
                                viewHeader.tvVenue.visibility = View.VISIBLE
                            } else {
                                viewHeader.tvOnsite.visibility = View.GONE
                                viewHeader.tvVenue.visibility = View.GONE
                            }
                        } else {
                            viewHeader.tvOnsite.visibility = View.GONE
                            viewHeader.tvVenue.visibility = View.GONE
                        }
                        // The on-site text joins onSiteLocation and eventDetails with ", " when
                        // both are present: "Field 2" and "Bring water" give "Field 2, Bring
                        // water". Either one alone is shown as is, and if both are empty the view
                        // is hidden.
                        var where = ""
                        if (data.onSiteLocation != null && data.onSiteLocation!!.length > 0) {
                            where = data.onSiteLocation.toString()
                        }
                        if (data.eventDetails != null && data.eventDetails!!.length > 0) {
                            if (where.length != 0) {
                                where += ", "
                            }
                            where += data.eventDetails
                        }
                        if (where.length > 0) {
                            viewHeader.tvOnsite.text = where
                            viewHeader.tvOnsite.visibility = View.VISIBLE
                        } else {
                            viewHeader.tvOnsite.visibility = View.GONE
                        }
                    }
                } else {
                    // With details off only the title, date and month stay visible; status and
                    // result keep whatever this holder last showed.
                    viewHeader.tvTime.visibility = View.GONE
                    viewHeader.tvVenue.visibility = View.GONE
                    viewHeader.tvOnsite.visibility = View.GONE
                }
                // The new-event or all-day highlight is worked out again only when the adapter
                // reports more than one item and the row is not selected in select mode. With a
                // single row, the background keeps whatever it
                // was last set to, including a selection colour.
                if (itemCount > 1 && !(isModeSelect && data.isSelected)) {
                    // A new event takes priority over the all-day rule. An all-day event is
                    // highlighted only while hide is false, and any other event is made
                    // transparent.
                    if (DateTimeUtils.isNewEvent(data.groupId, data.createdOn, data.displayEventTime)) {
                        viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                    } else if (data.isAllDay.equals("1", ignoreCase = true)) {
                        if (!hide) {
                            viewHeader.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.hilite_comment))
                        } else {
                            viewHeader.itemView.setBackgroundColor(Color.TRANSPARENT)
                        }
                    } else {
                        viewHeader.itemView.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                // The participant block runs whether or not details are shown.
                if (data.isParticipantLimitSet.equals("1", ignoreCase = true)) {
                    viewHeader.lvParticipant.visibility = View.VISIBLE
                    // Full means count equals maximum as text and the maximum is not "0". For
                    // example "12" of "12" shows Full.
                    if (data.participantCount.equals(data.maximumParticipants, ignoreCase = true) && !data.maximumParticipants.equals("0", ignoreCase = true)) {
                        viewHeader.ivParticipant.background = ContextCompat.getDrawable(context, R.drawable.full_participant)
                        viewHeader.tvParticipant.text = "Full"
                        // When the status is not cancelled, delayed or postponed, tvOnsite is
                        // shown with eventDetails alone, replacing the combined text built above.
                        if (!data.eventStatus.equals("1", ignoreCase = true) && !data.eventStatus.equals("2", ignoreCase = true) && !data.eventStatus.equals("3", ignoreCase = true) && data.eventDetails != null) {
                            viewHeader.tvOnsite.visibility = View.VISIBLE
                            viewHeader.tvOnsite.text = data.eventDetails
                        }
                    } else if (!data.participantCount.equals(data.maximumParticipants, ignoreCase = true) && data.participantCount?.toInt()!! <= data.maximumParticipants?.toInt()!!) {
                        viewHeader.ivParticipant.background = ContextCompat.getDrawable(context, R.drawable.participant)
                        viewHeader.tvParticipant.text = data.participantCount + "/" + data.maximumParticipants
                        if (!data.eventStatus.equals("1", ignoreCase = true) && !data.eventStatus.equals("2", ignoreCase = true) && !data.eventStatus.equals("3", ignoreCase = true) && data.eventDetails != null) {
                            viewHeader.tvOnsite.visibility = View.VISIBLE
                            viewHeader.tvOnsite.text = data.eventDetails
                        }
                    } else {
                        // Reached when the count is above the maximum, or when both equal "0".
                        viewHeader.lvParticipant.visibility = View.GONE
                    }
                } else {
                    viewHeader.lvParticipant.visibility = View.GONE
                }
            }
            // Footer rows show only their text.
            FOOTER -> {
                val viewHolder: FooterViewHolder = holder as FooterViewHolder
                val footer: FooterItem = mListItems[position] as FooterItem
                viewHolder.tvFooter.text = footer.footer
            }
            // Subscribe and share are always wired; delete is shown and wired only for leaders.
            // The hidden delete view keeps any listener from an earlier bind, but it cannot be
            // tapped while GONE.
            SUBSCRIBE -> {
                val viewHolder: SubscribeViewHolder = holder as SubscribeViewHolder
                val item: SubscribeItem = mListItems[position] as SubscribeItem
                viewHolder.tvSubscribe.text = item.subscribe
                viewHolder.tvSubscribe.setOnClickListener { onEventFooterItemClickListener?.onSubscribeClick() }
                viewHolder.tvShare.setOnClickListener { onEventFooterItemClickListener?.onShareClick() }
                if (isUserLeader) {
                    viewHolder.tvDelete.visibility = View.VISIBLE
                    viewHolder.tvDelete.setOnClickListener { onEventFooterItemClickListener?.onDeleteClick() }
                } else {
                    viewHolder.tvDelete.visibility = View.GONE
                }
            }
            // Ad rows reuse GroupEvents.Event with isAds set. A View can have only one parent, so
            // the shared AdView is first removed from the row that last held it, or addView would
            // throw.
            ADTYPE -> {
                val eventsAds = mListItems[position] as GroupEvents.Event
                if (eventsAds.isAds) {
                    val ads: EventAdsViewHolder = holder as EventAdsViewHolder
                    val adLayout: ViewGroup = ads.itemView as ViewGroup
                    if (adView?.parent != null) {
                        (adView?.parent as ViewGroup).removeView(adView)
                    }
                    // The ad shows only if an AdView was given to the constructor and the stored
                    // "isAdsDisplay" flag is true; otherwise the whole row is collapsed.
                    if (adView != null && DataManager.getInstance().getBoolean("isAdsDisplay")) {
                        adLayout.addView(adView)
                        adLayout.setVisibility(View.VISIBLE)
                    } else {
                        adLayout.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                (holder as HeaderViewHolder).tvHeader.text = "None"
            }
        }
    }

    /**
     * Checks run in this order. Events split into ADTYPE or ITEM on isAds, and any other ListItem
     * falls back to ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        if (mListItems[position] is HeaderItem) {
            return HEADER
        } else if (mListItems[position] is GroupEvents.Event) {
            if ((mListItems[position] as GroupEvents.Event).isAds) {
                return ADTYPE
            } else {
                return ITEM
            }
        } else if (mListItems[position] is SubscribeItem) {
            return SUBSCRIBE
        } else if (mListItems[position] is FooterItem) {
            return FOOTER
        }
        return ITEM
    }

    /**
     * Each type code gets its own layout and holder class; onBindViewHolder casts on the same
     * codes, so the two when blocks must stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            HEADER -> {
                val itemView: View = inflater.inflate(R.layout.header_item, parent, false)
                holder = HeaderViewHolder(itemView)
            }
            ITEM -> {
                val view: View = inflater.inflate(R.layout.groupchat_events_row, parent, false)
                holder = ViewHolder(view)
            }
            FOOTER -> {
                val view: View = inflater.inflate(R.layout.footer_item, parent, false)
                holder = FooterViewHolder(view)
            }
            SUBSCRIBE -> {
                val view: View = inflater.inflate(R.layout.subscribe_item, parent, false)
                holder = SubscribeViewHolder(view)
            }
            ADTYPE -> {
                val view: View = inflater.inflate(R.layout.layout_banner_row_view, parent, false)
                holder = EventAdsViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.groupchat_events_row, parent, false)
                holder = ViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Looks up every event-row view once per inflated layout, so binding does not repeat
     * findViewById. Each id must exist in groupchat_events_row, since the fields are non-null.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonth: TextView
        val tvDate: TextView
        val tvTitle: TextView
        val tvTime: TextView
        val tvVenue: TextView
        val tvOnsite: TextView
        val tvStatus: TextView
        val tvResult: TextView
        val tvScore: TextView
        val layoutResults: LinearLayoutCompat
        val ivArrow: ImageView
        val chkDelete: CheckBox
        val ivUpdateEvent: ImageView
        val ivParticipant: ImageView
        val tvParticipant: TextView
        val lvParticipant: LinearLayout
        val participantStatus: ImageView

        init {
            tvMonth = itemView.findViewById(R.id.tv_month)
            tvDate = itemView.findViewById(R.id.tv_date)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvVenue = itemView.findViewById(R.id.tv_venue)
            tvOnsite = itemView.findViewById(R.id.tv_onsite)
            tvStatus = itemView.findViewById(R.id.tv_status)
            tvResult = itemView.findViewById(R.id.tv_result)
            tvScore = itemView.findViewById(R.id.tv_score)
            layoutResults = itemView.findViewById(R.id.layout_results)
            chkDelete = itemView.findViewById(R.id.chk_delete_event)
            ivArrow = itemView.findViewById(R.id.iv_arrow)
            ivUpdateEvent = itemView.findViewById(R.id.update_event)
            ivParticipant = itemView.findViewById(R.id.iv_participant)
            tvParticipant = itemView.findViewById(R.id.tv_participant)
            lvParticipant = itemView.findViewById(R.id.lv_participant)
            participantStatus = itemView.findViewById(R.id.participant_status)
        }
    }

    /**
     * Has no fields; onBindViewHolder uses its itemView as the ViewGroup that holds the AdView.
     */
    class EventAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Holds the section title view of header_item.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeader: TextView

        init {
            tvHeader = itemView.findViewById(R.id.tv_header)
        }
    }

    /**
     * Holds the text view of footer_item.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFooter: TextView

        init {
            tvFooter = itemView.findViewById(R.id.tv_footer)
        }
    }

    /**
     * Holds the three actions of subscribe_item. tvDelete is shown only for leaders.
     */
    class SubscribeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSubscribe: TextView
        val tvShare: TextView
        val tvDelete: TextView

        init {
            tvSubscribe = itemView.findViewById(R.id.tv_subscribe_events)
            tvShare = itemView.findViewById(R.id.tv_share)
            tvDelete = itemView.findViewById(R.id.tv_delete_events)
        }
    }

    /**
     * Paints one row's selection state. It sets the check mark, a blue or grey checkbox tint, and
     * a selected or transparent row background. The checkbox background is white in both cases.
     * Callers that want a highlight on an unselected row must set it again afterwards.
     */
    private fun selectDeselect(holder: ViewHolder, select: Boolean) {
        if (select) {
            holder.chkDelete.isChecked = true
            holder.chkDelete.setBackgroundColor(Color.WHITE)
            val states: ColorStateList? = ContextCompat.getColorStateList(holder.chkDelete.context, R.color.blue_btn)
            holder.chkDelete.buttonTintList = states
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.event_selected))
        } else {
            holder.chkDelete.isChecked = false
            holder.chkDelete.setBackgroundColor(Color.WHITE)
            val states: ColorStateList? = ContextCompat.getColorStateList(holder.chkDelete.context, R.color.line_gray)
            holder.chkDelete.buttonTintList = states
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.transparent))
        }
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct.
     */
    companion object {
        private const val HEADER = 1
        private const val ITEM = 2
        private const val FOOTER = 3
        private const val SUBSCRIBE = 4
        private const val ADTYPE = 5
    }

    /**
     * Default form with details shown and no ad. Formatting today as yyyy-MM-dd and parsing it
     * back drops the time of day, giving midnight; any failure is swallowed and leaves currentDate
     * null.
     */
    constructor(context: Context, groupEvents: ArrayList<ListItem>,
                onEventFooterItemClickListener: OnEventFooterItemClickListener?) {
        var date: Date? = null
        val dtFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            date = dtFormat.parse(dtFormat.format(Date()))
        } catch (ignored: Exception) { }
        currentDate = date
        this.context = context
        this.mListItems = groupEvents
        this.onEventFooterItemClickListener = onEventFooterItemClickListener
        showDetails = true
    }

    /**
     * Same as the first constructor, but also stores the AdView that ad rows display.
     */
    constructor(context: Context, groupEvents: ArrayList<ListItem>,
                onEventFooterItemClickListener: OnEventFooterItemClickListener?,
                adView: AdView) {
        var date: Date? = null
        val dtFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            date = dtFormat.parse(dtFormat.format(Date()))
        } catch (ignored: Exception) { }
        currentDate = date
        this.context = context
        this.mListItems = groupEvents
        this.onEventFooterItemClickListener = onEventFooterItemClickListener
        this.adView = adView
        showDetails = true
    }

    /**
     * Sets the same fields as the first constructor; showDetails stays true.
     */
    constructor(context: Context, groupEvents: ArrayList<ListItem>,
                onEventFooterItemClickListener: OnEventFooterItemClickListener?,
                isClosed: Boolean) {
        var date: Date? = null
        val dtFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            date = dtFormat.parse(dtFormat.format(Date()))
        } catch (ignored: Exception) { }
        currentDate = date
        this.context = context
        this.mListItems = groupEvents
        this.onEventFooterItemClickListener = onEventFooterItemClickListener
        showDetails = true
    }

    /**
     * Only constructor that lets the caller turn the detail blocks off.
     */
    constructor(context: Context, groupEvents: ArrayList<ListItem>,
                onEventFooterItemClickListener: OnEventFooterItemClickListener?,
                showDetails: Boolean,
                isClosed: Boolean) {
        var date: Date? = null
        val dtFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            date = dtFormat.parse(dtFormat.format(Date()))
        } catch (ignored: Exception) { }
        currentDate = date
        this.context = context
        this.mListItems = groupEvents
        this.onEventFooterItemClickListener = onEventFooterItemClickListener
        this.showDetails = showDetails
    }

    /**
     * Receives the tapped view and the position captured when that row was last bound.
     */
    interface OnItemClickListener {

        fun onItemClick(view: View, position: Int)

    }

    /**
     * Nullable; when null, taps still toggle selection in select mode but nothing is reported and
     * the highlight is not put back.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Takes effect on later taps, since the click lambdas read the field each time they run.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
