/*
 * Builds the group's share screen from the GroupMember in the arguments. Each share button makes
 * an Intent that carries the same invite text from inviteMessage and sends it through share, which
 * shows a toast when no app can handle it. Leader-only entries are shown or hidden together from
 * roleLabel and open other screens with the same member.
 */
package com.mirivex.groupchat.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.ui.activities.member.MembersInviteActivity
import com.mirivex.groupchat.ui.activities.user.NonSPUserActivity
import com.mirivex.groupchat.ui.extension.toast
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatMembersInviteBinding

/**
 * The group's Share tab: shows the group code and shares an invitation carrying it by email, text
 * message, Twitter or any app. Leaders also get Quick Add (members of their other groups) and the
 * form for a member without a smartphone.
 */
class MembersInviteFragment : Fragment() {
    private lateinit var binding: GroupchatMembersInviteBinding
    private var groupMember: GroupMember? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 is where the typed getParcelable overload starts. Older devices use the
            // untyped call.
            groupMember = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("key_group_members", GroupMember::class.java)
            } else {
                it.getParcelable("key_group_members")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GroupchatMembersInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInviteGroupId.text = groupMember?.groupIdentifier
        binding.layoutEmail.setOnClickListener {
            // ACTION_SENDTO with a bare "mailto:" Uri lets only email apps answer.
            share(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                putExtra(Intent.EXTRA_SUBJECT, "Join ${groupMember?.name}")
                putExtra(Intent.EXTRA_TEXT, inviteMessage())
            })
        }
        binding.layoutText.setOnClickListener {
            // Text apps read the message body from the "sms_body" extra.
            share(Intent(Intent.ACTION_VIEW, Uri.parse("sms:")).putExtra("sms_body", inviteMessage()))
        }
        binding.layoutTwitter.setOnClickListener {
            share(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(inviteMessage()))))
        }
        // The icon, the row and the label share one listener, so all three open the same chooser.
        val shareAny = View.OnClickListener {
            share(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Join ${groupMember?.name}")
                putExtra(Intent.EXTRA_TEXT, inviteMessage())
            }, "Share Group Code"))
        }
        binding.ivIvShare.setOnClickListener(shareAny)
        binding.shareGroupCode.setOnClickListener(shareAny)
        binding.tvShareGroupCode.setOnClickListener(shareAny)

        // The role is matched without regard to case, so "leader" counts as well. A null roleLabel
        // gives false.
        val isLeader = groupMember?.roleLabel.equals("Leader", ignoreCase = true)
        val leaderOnly = if (isLeader) View.VISIBLE else View.GONE
        binding.shareQuickAdd.visibility = leaderOnly
        binding.tvQuickAdd.visibility = leaderOnly
        binding.tvNonSpUsers.visibility = leaderOnly
        val quickAdd = View.OnClickListener {
            startActivity(Intent(requireContext(), MembersInviteActivity::class.java).apply {
                putExtra("key_group_members", groupMember)
                putExtra("toMemberInvite", true)
            })
        }
        binding.shareQuickAdd.setOnClickListener(quickAdd)
        binding.tvQuickAdd.setOnClickListener(quickAdd)
        binding.tvNonSpUsers.setOnClickListener {
            startActivity(Intent(requireContext(), NonSPUserActivity::class.java)
                .putExtra("key_group_members", groupMember))
        }
    }

    /**
     * For a group named Choir with code X1, the text reads: Please join my group "Choir" on
     * <share_title>. The group code is X1.
     */
    private fun inviteMessage(): String =
        "Please join my group \"${groupMember?.name}\" on ${getString(R.string.share_title)}. " +
                "The group code is ${groupMember?.groupIdentifier}."

    private fun share(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.toast("There is no application available to handle this.")
        }
    }
}
