/*
 * Fills the role-description screen with three fixed lines of text. Each line keeps its role name
 * in the normal colour and greys out the description after it.
 */
package com.mirivex.groupchat.ui.activities.member

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.zalledor.app.R
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity

class RoleInfoActivity : BaseFrameActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_role_info)
        setActivityTitle("Role Descriptions")

        val leaderTextView: TextView = findViewById(R.id.leaderTextView)
        val leaderText = "Leader: Full access to all features and settings."
        val spannableLeader = SpannableString(leaderText)
        // The span runs from index 8, just after "Leader: ", to 49, the full text length. If the
        // wording changes, these indices must be recounted, or `setSpan` throws when the end
        // passes the length.
        spannableLeader.setSpan(
            ForegroundColorSpan(Color.GRAY), 8, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        leaderTextView.text = spannableLeader
        val eventManagerTextView: TextView = findViewById(R.id.eventManagerTextView)
        val eventManagerText = "Member - Event Manager: Can create, edit, and delete events."
        val spannableEventManager = SpannableString(eventManagerText)
        // Index 23 is the space after "Manager:", and 60 is the text length, so the grey covers
        // all of "Can create, edit, and delete events.".
        spannableEventManager.setSpan(
            ForegroundColorSpan(Color.GRAY), 23, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        eventManagerTextView.text = spannableEventManager
        val memberTextView: TextView = findViewById(R.id.memberTextView)
        val memberText = "Member: Standard user with no admin privileges."
        val spannableMember = SpannableString(memberText)
        // The span runs from index 8, after "Member: ", to 47, the text length, greying the full
        // description.
        spannableMember.setSpan(
            ForegroundColorSpan(Color.GRAY), 8, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        memberTextView.text = spannableMember
    }
}
