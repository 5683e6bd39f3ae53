/*
 * Lists an event's attendance history and lets the user export the list or open attendance
 * editing. onCreate reads the group member and event id and subscribes to two EventsViewModel
 * streams. observer fills HistoryAdapter or closes the screen through an alert, and shareObserver
 * passes the exported PDF to a send intent. onResume requests the history each time the screen
 * returns, so changes made in AddAttendeesActivity appear on return.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvvm.viewmodel.EventsViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import com.zalledor.app.databinding.ActivityEditAttendanceBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class EditAttendance : BaseActivity(), View.OnClickListener {

  private var binding: ActivityEditAttendanceBinding? = null
  /**
   * Must arrive under key_group_members: the !! below throws otherwise, and the isLeaderOREMA
   * check and onResume read it without a guard.
   */
  lateinit var groupMember: GroupMember
  @Inject
  lateinit var eventsViewModel: EventsViewModel
  lateinit var eventId: String
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityEditAttendanceBinding.inflate(layoutInflater)
    setContentPane(binding?.getRoot())
    setActivityTitle("Attendance")

    binding?.tvEditAttendanceList?.setOnClickListener(this)
    binding?.eventHistoryRecyclerView?.layoutManager = LinearLayoutManager(this)
    binding?.eventHistoryRecyclerView?.addItemDecoration(
      DividerItemDecoration(
        this,
        DividerItemDecoration.VERTICAL
      )
    )
    binding?.ivExport?.setOnClickListener(this)

    intent.extras?.let {
      groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelable("key_group_members", GroupMember::class.java)
      } else {
        it.getParcelable<Parcelable>("key_group_members") as? GroupMember
      }!!
      eventId = it.getString("event", "")

    }
    binding?.layoutEditAttendance?.visibility = View.GONE
    // Hides the spinner on every emission; a non-zero rc or an empty event list shows an alert
    // whose button closes the activity.
    eventsViewModel.observer.observe(this) { groupEvents: GroupEvents? ->
      binding?.progressBar?.visibility = View.GONE
      if (groupEvents != null) {

        if (groupEvents.rc == 0 && groupEvents.events.isNotEmpty()) {
          binding?.layoutEditAttendance?.visibility = View.VISIBLE
          binding?.eventHistoryRecyclerView?.adapter = HistoryAdapter(groupEvents.events)
        } else {
          showAlert("No attendance history found") { di: DialogInterface, i: Int ->

            di.dismiss()
            finish()
          }

        }
      }
    }
    // Members whose isLeaderOREMA is false keep the history and export but lose the set-up and
    // edit-list entries and their dividers.
    if (!groupMember.isLeaderOREMA) {
      binding?.tvSetUp?.visibility = View.GONE
      binding?.tvEditAttendanceList?.visibility = View.GONE
      binding?.divider1?.visibility = View.GONE
      binding?.divider2?.visibility = View.GONE
    }
    // The exported file goes out as EXTRA_STREAM with read and write grants so the receiving app
    // can open it.
    eventsViewModel.shareObserver.observe(this) {
      binding?.progressBar?.visibility = View.GONE
      if (it != null) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/pdf"
        share.putExtra(Intent.EXTRA_STREAM, it)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        try {
          startActivity(share)
        } catch (e: ActivityNotFoundException) {
          // Show a message indicating that no application is available to share the PDF file
          Toast.makeText(this, "No application found to share.", Toast.LENGTH_SHORT).show()
        }
      }
    }
    // Stays visible until an observer emits; the request itself is sent from onResume, which runs
    // after onCreate.
    binding?.progressBar?.visibility = View.VISIBLE
  }

  override fun onResume() {
    super.onResume()
    // tz carries the device zone id, such as Europe/London, and ts is fixed at "0".
    val url = HashMap<String, String>()
    url["i"] = getString(R.string.instanceName)
    url["gid"] = groupMember.groupId.toString()
    url["uid"] = Constants.GroupUID
    url["eid"] = eventId
    url["tz"] = TimeZone.getDefault().id
    url["ts"] = "0"
    eventsViewModel.getEventHistory(url)
  }

  override fun onClick(v: View) {
    if (v.id == R.id.tvEditAttendanceList) {
      // setClass changes this activity's own intent, so the received extras, including
      // key_group_members, travel with the three values set below; row clicks reuse the same
      // intent and overwrite the same keys.
      intent.setClass(
        this@EditAttendance,
        AddAttendeesActivity::class.java
      )
      intent.putExtra("add_more", true)
      intent.putExtra("event", eventId)
      intent.putExtra("title", "Attendance List")
      startActivity(intent)
    }
    if (v.id == R.id.ivExport) {
      val map = HashMap<String, String>()
      map["i"] = getString(R.string.instanceName)
      map["gid"] = groupMember.groupId.toString()
      // A group named Choir with id 42 exports as Choir_42.pdf; shareObserver clears the spinner.
      val filename = groupMember.name + "_" + groupMember.groupId + ".pdf"
      binding?.progressBar?.visibility=View.VISIBLE
      eventsViewModel.exportAttendeesList(filename, map)
    }
  }

  /**
   * Inner class so that row clicks can reach this activity's intent and startActivity.
   */
  inner class HistoryAdapter(private val eventList: List<GroupEvents.Event>?) :
    RecyclerView.Adapter<HistoryViewHolder>() {

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): HistoryViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(
          R.layout.layout_attendees_history_item,
          parent,
          false
        )
      return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
      // A null list counts as empty, so onBindViewHolder never runs for it and its !! is not
      // reached.
      return eventList?.size ?: 0
    }

    override fun onBindViewHolder(
      holder: HistoryViewHolder,
      position: Int
    ) {
      val event = eventList!![position]
      // displayEventTime is parsed as yyyy-MM-dd HH:mm:ss and split into month and day for tvDate
      // and the year for tvYear; a null time blanks both, and a parse failure is only logged.
      val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
      try {
        val date = event.displayEventTime?.let { dateFormat.parse(it) }
        val dateFormat2 = SimpleDateFormat("MMM dd", Locale.US)
        holder.tvDate.text = if (date != null) dateFormat2.format(date) else null
        val dateFormat3 = SimpleDateFormat("yyyy", Locale.US)
        holder.tvYear.text = if (date != null) dateFormat3.format(date) else null
      } catch (e: ParseException) {
        e.printStackTrace()
      }

      holder.tvDetail.text = event.title
      holder.itemView.setOnClickListener {
        intent.setClass(
          this@EditAttendance,
          AddAttendeesActivity::class.java
        )
        intent.putExtra("event", event.eventId)
        intent.putExtra("add_more", false)
        // The title reuses the texts just shown, in the form title (MMM dd,yyyy).
        intent.putExtra("title", "${event.title} (${holder.tvDate.text},${holder.tvYear.text})")
        startActivity(intent)
      }
    }
  }

  /**
   * Finds the three row views once per inflated row, so binding only sets their text.
   */
  class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    val tvYear: TextView = itemView.findViewById(R.id.tvYear)
    val tvDetail: TextView = itemView.findViewById(R.id.tvDetail)
  }
}
