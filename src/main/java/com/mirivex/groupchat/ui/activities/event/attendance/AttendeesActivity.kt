/*
 * Shows either an event's responses or its attendance list, choosing one of two fragments once
 * from the launching intent. onCreate reads the group member, event, group and participant-limit
 * values from the extras. It registers both fragments with their radio buttons through
 * addFragment, then calls loadFragment with the chosen index. The attendance view adds a menu
 * button that opens EditAttendance. The responses view gives members whose isLeaderOREMA is true
 * an Edit action that opens ResponseTabEditActivity.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.AttendeesFragment
import com.mirivex.groupchat.ui.activities.event.attendance.fragments.ResponseTabFragment
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatEventAttendeesBinding

class AttendeesActivity : BaseActivity(), View.OnClickListener {

  private var groupMember: GroupMember? = null
  private var binding: GroupchatEventAttendeesBinding? = null
  /**
   * Kept in step with mButtons by index: 0 is the responses tab and 1 the attendance tab, in the
   * order addFragment is called below.
   */
  private val mFragmentList: MutableList<Fragment> = mutableListOf()
  private val mButtons: MutableList<RadioButton> = mutableListOf()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = GroupchatEventAttendeesBinding.inflate(layoutInflater)
    setContentPane(binding?.getRoot())
    var eventId = ""
    var groupId = ""
    var isParticipantLimitOn = ""
    val intent = intent
    val extras = intent.extras
    val endPart = findViewById<TextView>(R.id.common_topbar_righttext)
    if (extras != null) {
      groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        extras.getParcelable("key_group_members", GroupMember::class.java)
      } else {
        extras.getParcelable<Parcelable>("key_group_members") as? GroupMember
      }

      eventId = extras.getString("event", "")
      // Unlike eventId, a missing group_id or isParticipantLimitOn key becomes the text "null",
      // because toString is called on the nullable result.
      groupId = extras.getString("group_id").toString()
      isParticipantLimitOn = extras.getString("isParticipantLimitOn").toString()

      binding?.photoFiles?.radioPhotos?.let {
        addFragment(ResponseTabFragment(), it,
            getString(R.string.responses))
      }
      binding?.photoFiles?.radioFiles?.let {
        addFragment(AttendeesFragment(), it,
            getString(R.string.attendance))
      }

      // The attendees flag fixes the tab for the whole visit; the tab strip is hidden at the end,
      // so it cannot be switched afterwards.
      if (extras.getBoolean("attendees", false)) {
        // add burger menu icon
        forwardButton.setImageResource(R.drawable.ic_burger_menu)
        forwardButton.visibility = View.VISIBLE
        forwardButton.setOnClickListener {
          val intent = Intent(
            this,
            EditAttendance::class.java
          )
          intent.putExtra("key_group_members", groupMember)
          intent.putExtra("event", eventId)
          startActivity(intent)
        }
        loadFragment(1)
        setActivityTitle("Attendance")
      } else {
        loadFragment(0)
        if (groupMember != null) {
          if (groupMember!!.isLeaderOREMA) {
            endPart.visibility=View.VISIBLE
            endPart.text = "Edit"
            endPart.setOnClickListener {
                // The click acts only while the label reads Edit, and the activity finishes after
                // launching the edit screen, so Back does not return here.
                if (endPart.text=="Edit"){
                    val intent = Intent (this,
                        ResponseTabEditActivity::class.java)
                    intent.putExtra("key_group_members", groupMember)
                    intent.putExtra("event", eventId)
                    intent.putExtra("group_id", groupId)
                    intent.putExtra("isParticipantLimitOn", isParticipantLimitOn)
                    startActivity(intent)
                    finish()
                }
            }
          }
        }

        setActivityTitle("Responses")
      }
      binding?.photoFiles?.root?.visibility = View.GONE


    }
  }

  /**
   * Each fragment gets this activity's full extras as its arguments, so both see the same member,
   * event and group values.
   */
  private fun addFragment(fragment: Fragment, button: RadioButton, title: String) {
    fragment.arguments = intent.extras
    mFragmentList.add(fragment)
    button.text = title
    mButtons.add(button)
  }

  override fun onClick(v: View) {
    when {
      v.id == R.id.radio_photos -> {
        loadFragment(0)
      }

      v.id == R.id.radio_files -> {
        loadFragment(1)
      }
    }
  }

  /**
   * idx must be 0 or 1, and addFragment must already have filled both lists; without extras the
   * lists stay empty.
   */
  private fun loadFragment(idx: Int) {
    mButtons[idx].isChecked = true
    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mFragmentList[idx])
      .commit()
  }
}
