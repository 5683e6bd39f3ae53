/*
 * Reads the group from the intent in onCreate and closes at once if it is missing. On each tap of
 * the create button it checks the two fields, then sends them with the group id and token through
 * GroupsViewModel.validateNewGroup. When rc is 0 it starts InviteMemberActivity through
 * inviteLauncher, passing the group, name and code. The launcher's callback forwards only
 * RESULT_OK to this screen's caller and finishes, so any other result leaves the form open for
 * another try.
 */
package com.mirivex.groupchat.ui.activities.group_duplicate

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.Validation
import com.zalledor.app.databinding.GroupchatCreateGroupLayoutBinding
import javax.inject.Inject

/**
 * First step of duplicating a group (key_group_members): the new group's name and code, checked
 * by the server before its members are picked in InviteMemberActivity. RESULT_OK once the copy
 * exists.
 */
class CreateDuplicateGroup : BaseActivity() {

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    private lateinit var binding: GroupchatCreateGroupLayoutBinding
    private lateinit var groupMember: GroupMember

    /**
     * This is a field initializer because AndroidX requires result launchers to be registered
     * before the activity is started. A cancelled invite step returns a non-OK code and is ignored
     * here.
     */
    private val inviteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatCreateGroupLayoutBinding.inflate(layoutInflater)
        setContentPane(binding.root)
        setActivityTitle("Duplicate Group")
        // The typed getParcelableExtra overload exists only from API 33. Older releases use the
        // untyped call with an as? cast, so an extra of the wrong type also counts as missing.
        groupMember = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_group_members", GroupMember::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("key_group_members") as? GroupMember
        }) ?: run {
            showToast("Group details not found!")
            finish()
            return
        }
        binding.tvDuplicateGroup.visibility = View.VISIBLE
        binding.tvDuplicateGroup.text = "Duplicate of ${groupMember.name}"
        // The new group's leader is the signed-in user, so no email is asked for.
        binding.layoutEmail.visibility = View.GONE
        binding.btnCreate.setOnClickListener { validateNewGroup() }
    }

    private fun validateNewGroup() {
        hideKeyboard()
        // Both fields must pass Validation before anything is sent; otherwise the method just
        // stops.
        if (!Validation.hasText(binding.etGroupName) || !Validation.isGroupId(binding.etGroupId, true)) return
        val name = binding.etGroupName.text.toString().trim()
        val code = binding.etGroupId.text.toString().trim()
        val map = getDefaultParams()
        map["uid"] = Constants.GroupUID
        map["gid"] = groupMember.groupId
        map["gn"] = name
        map["gi"] = code
        map["token"] = FeedSecurity.getToken()
        progressBar.visibility = View.VISIBLE
        // Each tap observes the LiveData returned for its own request. An rc of 0 means the name
        // and code were accepted; anything else, including a null result, shows the server's rm
        // text or a fallback.
        groupsViewModel.validateNewGroup(map).observe(this) { result ->
            progressBar.visibility = View.GONE
            if (result != null && result.rc == 0) {
                val intent = Intent(this, InviteMemberActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                // The trimmed values are passed on unchanged, because the next step sends them in
                // its create request.
                intent.putExtra("gn", name)
                intent.putExtra("gi", code)
                inviteLauncher.launch(intent)
            } else {
                showAlert(result?.rm ?: "Oops! something went wrong.")
            }
        }
    }
}
