/*
 * Lets the user pick either members of one group or a set of groups, and hands the picks back to
 * the calling screen as a result Intent. Intent extras choose the mode and supply the data. In
 * member mode the member list is downloaded, and onGsonReceived filters it, restores earlier picks
 * and builds the adapter. In group mode the passed groups are shown after entries whose isClosed
 * is "1" or "2" are dropped. The inner adapter flips each item's selected flag in place on the
 * list it shares with the activity, and the Done handler in onClick reads those flags back to
 * build the result.
 */
package com.mirivex.groupchat.ui.activities.member

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity

/**
 * Acts as the click listener for the Done text, the pull-to-refresh listener, and the callback
 * target of the download task started in getGroupMembers.
 */
class MemberSelectionActivity : BaseFrameActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, OnGsonRetreivedListener {

    /**
     * Chooses the mode: true lists groups from the extras, false downloads and lists members.
     */
    private var isGroup = false
    /**
     * When true, the adapter keeps the tvMembers summary of picked groups up to date.
     */
    private var isEvent = false
    /**
     * Group mode only; the same list object is handed to the adapter, so selection flags set by
     * row taps show up here.
     */
    private var groups: MutableList<GroupMember>? = null
    /**
     * Member mode only; filled by onGsonReceived and shared with the adapter, which toggles its
     * selected flags.
     */
    private var members: MutableList<Members>? = null
    /**
     * Earlier member picks passed in edit mode, used only to restore selected flags after each
     * download.
     */
    private var selectedMembers: ArrayList<Members>? = null
    /**
     * The group from the extras. The closed-group loops in initView and onGsonReceived overwrite
     * it with the last list entry they visit.
     */
    private var groupMember: GroupMember? = null
    private var adapter: MemberSelectionAdapter? = null
    private var rvMembers: RecyclerView? = null
    private var isEdit = false
    private var adminOnly = false
    private var selectedGroupId: String? = null
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * 0 shows the progress bar, 1 shows the swipe-refresh spinner; onRefresh sets it to 1 and
     * hideProgress resets it to 0.
     */
    private var progressType = 0
    private var tvMembers: TextView? = null
    /**
     * Replaced with a fresh instance before each download and then by the parsed result.
     */
    private var membersList: MembersList? = MembersList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_member_selection)

        tvMembers = findViewById(R.id.tv_members)

        // Despite its name, this is the launching Intent, and every value below is read from its
        // extras.
        val bundle = intent
        isGroup = bundle.getBooleanExtra("is_group", false)
        isEvent = bundle.getBooleanExtra("is_event", false)
        if (!isGroup) {
            setActivityTitle("Select Members")
            // From API 33 the typed overload is used. Older releases use the untyped call with a
            // safe cast, so an extra of another type yields null.
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableExtra("key_group_members", GroupMember::class.java)
            } else {
                bundle.getParcelableExtra<Parcelable?>("key_group_members") as? GroupMember
            }
            isEdit = bundle.getBooleanExtra("edit_mode", false)
            // Earlier picks are read only in edit mode, so selectedMembers stays null otherwise.
            if (isEdit) {
                selectedMembers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayListExtra("selected_member", Members::class.java)
                } else {
                    bundle.getParcelableArrayListExtra("selected_member")
                }
            }
            // When true, onGsonReceived keeps only members whose roleLable is "Leader" or "Member
            // - Event Manager".
            adminOnly = bundle.getBooleanExtra("admin_only", false)
        } else {
            setActivityTitle("Select Groups")
            groups = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayListExtra("groups", GroupMember::class.java)
            } else {
                bundle.getParcelableArrayListExtra("groups")
            }
            groupMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableExtra("key_group_members", GroupMember::class.java)
            } else {
                bundle.getParcelableExtra<Parcelable?>("key_group_members") as? GroupMember
            }

            // The row whose groupId matches this value cannot be toggled by a tap in the adapter.
            selectedGroupId = bundle.getStringExtra("select_group_id")

            isEdit = bundle.getBooleanExtra("edit_mode", false)

            if (isEvent) {
                findViewById<View>(R.id.layout_group_name).visibility = View.VISIBLE
            }
            // Both groups and selected_groups must be present in edit mode, or the !! below
            // throws.
            if (isEdit) {
                val selectedGroups = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayListExtra("selected_groups", GroupMember::class.java)
                } else {
                    bundle.getParcelableArrayListExtra<GroupMember>("selected_groups")
                }
                // Copies each saved selected flag onto the group with the same groupId, ignoring
                // case. For example, a saved entry g2 with selected 1 marks g2 in groups as
                // selected.
                for (i in groups!!.indices) {
                    for (j in selectedGroups!!.indices) {
                        if (groups!![i].groupId.equals(selectedGroups[j].groupId, ignoreCase = true)) {
                            groups!![i].selected = selectedGroups[j].selected
                        }
                    }
                }
            }
        }
        // Runs after all extras are read, because initView branches on isGroup and uses groups and
        // groupMember.
        initView()
    }

    fun initView() {
        // The top-bar text acts as the Done button, and onClick matches it by id.
        forwardTextView.visibility = View.VISIBLE
        forwardTextView.text = "Done"
        forwardTextView.setOnClickListener(this)

        rvMembers = findViewById(R.id.rv_members)
        val linearLayoutManager = LinearLayoutManager(baseContext)
        rvMembers!!.layoutManager = linearLayoutManager

        progressBar = findViewById(R.id.common_baseframe_Progress)
        // Starts hidden; showProgress reveals it only while a download with progressType 0 runs.
        progressBar.visibility = View.GONE

        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // Member mode waits for the download before an adapter exists. Group mode builds its
        // adapter at once from the passed list.
        if (!isGroup) {
            getGroupMembers()
        } else {
            if (groupMember != null && !TextUtils.isEmpty(groupMember!!.groupId)) {
                // Drops groups whose isClosed is "1" or "2". One value cannot equal both, so
                // iterator.remove() runs at most once per entry; a second call would throw
                // IllegalStateException.
                val iterator = groups!!.iterator()
                while (iterator.hasNext()) {
                    val groupMember = iterator.next()
                    this.groupMember = groupMember
                    if (this.groupMember!!.isClosed == "1") {
                        iterator.remove()
                    }
                    if (this.groupMember!!.isClosed == "2") {
                        iterator.remove()
                    }
                }
                // Clearing the pool keeps rows built for an earlier adapter from being reused with
                // the new one.
                rvMembers!!.recycledViewPool.clear()
                // this.groupMember now holds the last entry the loop visited, so that entry's
                // groupId becomes the adapter's starting defaultGroupId.
                adapter = MemberSelectionAdapter(this, this.groupMember!!.groupId, groups)
                adapter!!.notifyDataSetChanged()
                rvMembers!!.adapter = adapter
            } else {
                val iterator = groups!!.iterator()
                while (iterator.hasNext()) {
                    val groupMember = iterator.next()
                    if (groupMember.isClosed == "1") {
                        iterator.remove()
                    }
                    if (groupMember.isClosed == "2") {
                        iterator.remove()
                    }
                }
                rvMembers!!.recycledViewPool.clear()
                adapter = MemberSelectionAdapter(this, groups)
                adapter!!.notifyDataSetChanged()
                rvMembers!!.adapter = adapter
            }
        }
    }

    /**
     * Only the Done text is handled; other view ids fall through to the empty branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.common_topbar_righttext -> {
                if (adapter != null) {
                    if (isGroup) {
                        // The adapter's selectedGroups is the list it was built with, so an empty
                        // or null list leaves groups unchanged.
                        if (adapter!!.selectedGroups != null) {
                            if (!adapter!!.selectedGroups!!.isEmpty()) {
                                groups = null
                                groups = adapter!!.selectedGroups
                            }
                        }
                        // Keeps only entries flagged 1. For groups A(1), B(0), C(1) the result
                        // under "selected_group" is [A, C].
                        val selectedGroup = ArrayList<GroupMember>()
                        for (i in groups!!.indices) {
                            if (groups!![i].selected == 1) {
                                selectedGroup.add(groups!![i])
                            }
                        }
                        val intent = Intent()
                        intent.putParcelableArrayListExtra("selected_group", selectedGroup)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // Any exception while building the result shows a toast and leaves the
                        // screen open.
                        try {
                            if (adapter!!.getSelectedMembers() != null) {
                                if (!adapter!!.getSelectedMembers()!!.isEmpty()) {
                                    members = null
                                    members = adapter!!.getSelectedMembers()
                                }
                            }
                            val selectedMembers = ArrayList<Members>()
                            // If the download never produced members, an empty list is returned as
                            // the result.
                            if (members != null && !members!!.isEmpty()) {
                                for (i in members!!.indices) {
                                    if (members!![i].selected == 1) {
                                        selectedMembers.add(members!![i])
                                    }
                                }
                            }
                            val intent = Intent()
                            intent.putParcelableArrayListExtra(
                                "selected_member",
                                selectedMembers
                            )
                            setResult(RESULT_OK, intent)
                            finish()
                        } catch (e: Exception) {
                            Toast.makeText(
                                this,
                                "Something went wrong, try later.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                data!!.getStringExtra("question_type")
            }
        }
    }

    /**
     * Setting progressType first makes the reload show the swipe spinner instead of the bar.
     */
    override fun onRefresh() {
        progressType = 1
        if (!isGroup) {
            getGroupMembers()
        } else {
            // Group mode has nothing to download: it filters again and rebuilds the adapter
            // without a default group id, then stops the spinner at once.
            val iterator = groups!!.iterator()
            while (iterator.hasNext()) {
                val groupMember = iterator.next()
                if (groupMember.isClosed == "1") {
                    iterator.remove()
                }
                if (groupMember.isClosed == "2") {
                    iterator.remove()
                }
            }
            adapter = MemberSelectionAdapter(this@MemberSelectionActivity, groups)
            rvMembers!!.adapter = adapter
            hideProgress()
        }
    }

    /**
     * Builds the members-feed URL from the query parameters and starts the download task. The task
     * reports back through onGsonReceived because this activity is passed as its listener.
     */
    private fun getGroupMembers() {
        try {
            showProgress()
            val nameValuePairs = ArrayList<NameValuePair>()
            val instanceName: String = resources.getString(R.string.instanceName)
            nameValuePairs.add(BasicNameValuePair("i", instanceName))
            val uID: String = Constants.GroupUID
            nameValuePairs.add(BasicNameValuePair("uid", uID))
            nameValuePairs.add(BasicNameValuePair("platform", "android"))
            // Needs groupMember from the extras; without it the !! throws and the catch below only
            // prints the stack trace.
            val groupId: String? = groupMember!!.groupId
            nameValuePairs.add(BasicNameValuePair("gid", groupId))
            // The t parameter is "0" when the caller's role in the group is Leader (ignoring case)
            // and "1" otherwise.
            var roleType = "1"
            if (groupMember!!.roleLabel.equals("Leader", ignoreCase = true)) {
                roleType = "0"
            }
            nameValuePairs.add(BasicNameValuePair("t", roleType))
            val feedUrl: String = Constants.buildFeedUrl(
                this@MemberSelectionActivity,
                R.string.group_members_feed,
                nameValuePairs
            )
            // A fresh model object is given to the task as the target for the parsed feed.
            membersList = MembersList()
            DownloadOrRetreiveTask(
                this@MemberSelectionActivity,
                "group_members",
                null,
                "group_members",
                feedUrl,
                membersList,
                MembersList::class.java,
                true,
                this
            ).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only status 200 is processed; any other status just hides the progress indicator.
     */
    override fun onGsonReceived(modelData: Any, statusCode: Int) {
        var i: Int
        var j: Int
        hideProgress()
        if (statusCode == 200) {
            this.membersList = modelData as MembersList?
            if (membersList != null && membersList!!.rc == 0 && membersList!!.members != null && !membersList!!.members!!.isEmpty()) {
                members = membersList!!.members
                val groupDB = GroupDB.getInstance()
                groupDB.addMembers(membersList!!.members)
            }
            // Removes the current user, members whose userRegistrationType is "1", and inactive
            // members. The else-if chain removes each entry at most once.
            if (members != null && !members!!.isEmpty()) {
                val iterator = members!!.iterator()
                while (iterator.hasNext()) {
                    val userList = iterator.next()
                    if (userList.userId.equals(Constants.GroupUID, ignoreCase = true)) {
                        iterator.remove()
                    } else if (userList.userRegistrationType.equals("1", true)) {
                        iterator.remove()
                    } else if (userList.inactive.equals("1", ignoreCase = true)) {
                        iterator.remove()
                    }
                }
            }
            // Restores earlier picks by case-insensitive userId match, because the downloaded
            // items arrive with their own selected values.
            if (isEdit) {
                if (members != null && !members!!.isEmpty()) {
                    if (selectedMembers != null && !selectedMembers!!.isEmpty()) {
                        i = 0
                        while (i < members!!.size) {
                            j = 0
                            while (j < selectedMembers!!.size) {
                                if (members!![i].userId.equals(
                                        selectedMembers!![j].userId,
                                        ignoreCase = true
                                    )
                                ) {
                                    members!![i].selected = selectedMembers!![j].selected
                                }
                                j++
                            }
                            i++
                        }
                    }
                }
            }
            // This filter runs after the edit-mode restore, so restored picks outside the two kept
            // roles are dropped too.
            if (adminOnly && members != null && !members!!.isEmpty()) {
                val iterator2 = members!!.iterator()
                while (iterator2.hasNext()) {
                    val userList2 = iterator2.next()
                    if (!userList2.roleLable.equals("Leader", ignoreCase = true)
                        && !userList2.roleLable.equals("Member - Event Manager", ignoreCase = true)
                    ) {
                        iterator2.remove()
                    }
                }
            }
            // A single remaining member is returned right away
            if (members != null && members!!.size == 1) {
                val intent = Intent()
                // The cast to ArrayList needs the list from the parsed model to be an ArrayList;
                // any other list type would throw ClassCastException.
                intent.putParcelableArrayListExtra(
                    "selected_member",
                    members as ArrayList<Members>?
                )
                setResult(RESULT_OK, intent)
                finish()
            } else {
                if (groups != null && !groups!!.isEmpty()) {
                    val iterator3 = groups!!.iterator()
                    while (iterator3.hasNext()) {
                        val groupMember = iterator3.next()
                        this.groupMember = groupMember
                        if (this.groupMember!!.isClosed == "1") {
                            iterator3.remove()
                        }
                        if (this.groupMember!!.isClosed == "2") {
                            iterator3.remove()
                        }
                    }
                }
                rvMembers!!.recycledViewPool.clear()
                // The adapter gets groupMember so that an avatar tap can open member details when
                // that role is Leader.
                adapter = MemberSelectionAdapter(
                    this@MemberSelectionActivity,
                    groupMember,
                    members
                )
                adapter!!.notifyDataSetChanged()
                rvMembers!!.adapter = adapter
            }
        }
    }

    /**
     * Shows the bar for the first load and the swipe spinner for a refresh.
     */
    private fun showProgress() {
        if (progressType == 0) {
            progressBar.visibility = View.VISIBLE
        } else {
            mSwipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Resetting progressType after a refresh makes the next load use the bar again.
     */
    private fun hideProgress() {
        if (progressType == 0) {
            progressBar.visibility = View.GONE
        } else {
            progressType = 0
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * An inner class, so it can read and write the activity's tvMembers, selectedGroupId and
     * isEvent. The constructor used sets the mode: member rows, or group rows with an optional
     * default id. Its own isGroup shadows the activity's field.
     */
    inner class MemberSelectionAdapter : RecyclerView.Adapter<MemberSelectionAdapter.ViewHolder> {

        private val context: Context
        private var isGroup = false
        private var defaultGroupId: String? = null
        private var groupMember: GroupMember? = null
        private var members: MutableList<Members>? = null
        /**
         * In group mode this holds every group, not just picked ones; the activity's onClick reads
         * it back and filters by the selected flag.
         */
        var selectedGroups: MutableList<GroupMember>? = null
            private set

        /**
         * Member mode: the list passed in is the activity's members, so toggles made here are
         * visible to onClick.
         */
        constructor(context: Context, groupMember: GroupMember?, members: MutableList<Members>?) {
            this.context = context
            this.groupMember = groupMember
            this.members = members
        }

        constructor(context: Context, groups: MutableList<GroupMember>?) {
            this.context = context
            this.selectedGroups = groups
            this.isGroup = true
        }

        /**
         * Group mode with a starting id. The first row tap replaces it with the comma-joined ids
         * of all picked groups.
         */
        constructor(context: Context, defaultGroupId: String?, groups: MutableList<GroupMember>?) {
            this.context = context
            this.selectedGroups = groups
            this.isGroup = true
            this.defaultGroupId = defaultGroupId
        }

        /**
         * Counts whichever list matches the mode, and returns 0 when that list is null or empty.
         */
        override fun getItemCount(): Int {
            return if (isGroup) {
                if (selectedGroups != null && !selectedGroups!!.isEmpty()) {
                    selectedGroups!!.size
                } else {
                    0
                }
            } else {
                if (members != null && !members!!.isEmpty()) {
                    members!!.size
                } else {
                    0
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_member_selection_row, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (isGroup) {
                holder.setIsRecyclable(true)
                if (!TextUtils.isEmpty(selectedGroups!![position].name)) {
                    holder.tvMemberName.text = selectedGroups!![position].name
                } else {
                    holder.tvMemberName.text = ""
                }
                // With no icon, any pending Picasso load is cancelled and the image cleared, so a
                // recycled row does not keep an earlier group's picture.
                if (!TextUtils.isEmpty(selectedGroups!![position].icon)) {
                    ImageUtils.loadCircleProfileImage(
                        holder.ivAvatar,
                        selectedGroups!![position].icon,
                        selectedGroups!![position].name,
                        selectedGroups!![position].name,
                        selectedGroups!![position].groupId,
                        Constants.minProfile
                    )
                } else {
                    Picasso.with(holder.ivAvatar.context).cancelRequest(holder.ivAvatar)
                    holder.ivAvatar.setImageDrawable(null)
                }
                // Binding a selected row also writes its name into tvMembers, so after a full bind
                // the text shows the last selected row bound.
                if (selectedGroups!![position].selected == 1) {
                    holder.ivCheckMark.visibility = View.VISIBLE
                    tvMembers!!.text = selectedGroups!![position].name
                } else {
                    holder.ivCheckMark.visibility = View.GONE
                }
                try {
                    if (selectedGroups!![position].selected == 1) {
                        if (!TextUtils.isEmpty(selectedGroupId)) {
                            if (selectedGroupId.equals(
                                    selectedGroups!![position].groupId,
                                    ignoreCase = true
                                )
                            ) {
                                holder.layoutMembers.setOnClickListener(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The row matching selectedGroupId ignores taps: the first tap removes the
                // listener and returns before toggling, so that group stays as it was.
                holder.layoutMembers.setOnClickListener {
                    if (!TextUtils.isEmpty(selectedGroupId)) {
                        if (selectedGroupId!!.equals(
                                selectedGroups!![position].groupId,
                                ignoreCase = true
                            )
                        ) {
                            holder.layoutMembers.setOnClickListener(null)
                            return@setOnClickListener
                        }
                    }
                    // Flips the flag on the shared list item itself, which is what onClick later
                    // reads.
                    if (selectedGroups!![position].selected == 0) {
                        selectedGroups!![position].selected = 1
                        holder.ivCheckMark.visibility = View.VISIBLE
                    } else {
                        selectedGroups!![position].selected = 0
                        holder.ivCheckMark.visibility = View.GONE
                    }

                    // Rebuilds the picked set after each toggle. Picked g1 and g3 give
                    // defaultGroupId "g1,g3".
                    val member: MutableList<GroupMember> = ArrayList()
                    for (i in selectedGroups!!.indices) {
                        if (selectedGroups!![i].selected == 1) {
                            member.add(selectedGroups!![i])
                        }
                    }
                    if (member.isNotEmpty()) {
                        for (i in member.indices) {
                            if (i == 0) {
                                defaultGroupId = member[i].groupId
                            } else {
                                defaultGroupId = defaultGroupId + "," + member[i].groupId
                            }
                        }
                        // The summary names the first picked group. One pick shows "A"; two show
                        // "A and 1 other"; three show "A and 2 others". When nothing is picked the
                        // text is left as it was.
                        if (isEvent) {
                            if (member.size == 1) {
                                val memb: GroupMember = member[0]
                                if (!TextUtils.isEmpty(memb.name)) {
                                    val name = memb.name.toString()
                                    tvMembers!!.text = name
                                }
                            } else if (member.size == 2) {
                                val memb: GroupMember = member[0]
                                if (!TextUtils.isEmpty(memb.name)) {
                                    val name = memb.name.toString()
                                    tvMembers!!.text =
                                        name + " and " + (member.size - 1) + " other"
                                }
                            } else if (member.size > 2) {
                                val memb: GroupMember = member[0]
                                if (!TextUtils.isEmpty(memb.name)) {
                                    val name = memb.name.toString()
                                    tvMembers!!.text =
                                        name + " and " + (member.size - 1) + " others"
                                }
                            }
                        }
                    }
                }
            } else {
                // This local shadows the adapter's members list, which is why the detail Intent
                // below names the adapter explicitly.
                val members = members!![position]
                // Uses roleLable when both names are null or empty. For "Ann" and null the label
                // is "Ann".
                if ((members.firstName == null || members.firstName.isEmpty()) && (members.lastName == null || members.lastName.isEmpty())) {
                    holder.tvMemberName.text = members.roleLable
                } else {
                    holder.tvMemberName.text = "${members.firstName ?: ""} ${members.lastName ?: ""}".trim()
                }
                // Glide loads the photo cropped to a circle.
                val options = RequestOptions()
                options.circleCrop()
                Glide.with(holder.ivAvatar.context).load(members.getmPhoto()).apply(options)
                    .into(holder.ivAvatar)
                // Prefers the 2x photo, then the normal one, for the full-size preview.
                holder.ivAvatar.setOnClickListener {
                    var imageUrl: String? = ""
                    if (!members.getmPhoto2x().isNullOrEmpty()) {
                        imageUrl = members.getmPhoto2x()
                    } else if (!members.getmPhoto().isNullOrEmpty()) {
                        imageUrl = members.getmPhoto()
                    }
                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        val intent = Intent(context, ImagePreviewActivity::class.java)
                        intent.putExtra("image", imageUrl)
                        context.startActivity(intent)
                    } else {
                        // With no photo URL, member details open only when the group passed to the
                        // adapter has the role Leader. For any other role the tap does nothing.
                        if (groupMember != null && !TextUtils.isEmpty(
                                groupMember!!.roleLabel
                            )
                        ) {
                            if (groupMember!!.roleLabel.equals("Leader", ignoreCase = true)) {
                                val intent = Intent(context, MemberInfoActivity::class.java)
                                intent.putExtra("key_member_info", this@MemberSelectionAdapter.members!![position])
                                intent.putExtra("key_group_members", groupMember)
                                context.startActivity(intent)
                            }
                        }
                    }
                }

                if (members.selected == 1) {
                    holder.ivCheckMark.visibility = View.VISIBLE
                } else {
                    holder.ivCheckMark.visibility = View.GONE
                }
                // Toggles the flag on the item in the shared list, so getSelectedMembers and
                // onClick see the change without a copy.
                holder.layoutMembers.setOnClickListener {
                    if (members.selected == 0) {
                        members.selected = 1
                        holder.ivCheckMark.visibility = View.VISIBLE
                    } else {
                        members.selected = 0
                        holder.ivCheckMark.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Returns the same list object the adapter was built with, not a filtered copy.
         */
        fun getSelectedMembers(): MutableList<Members>? {
            return members
        }

        /**
         * Looks up the row's views once when the holder is created, so onBindViewHolder can reuse
         * them for each position.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val layoutMembers: LinearLayout = view.findViewById(R.id.layout_members)
            val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
            val tvMemberName: TextView = view.findViewById(R.id.tv_member_name)
            val ivCheckMark: ImageView = view.findViewById(R.id.iv_checkmark)
        }
    }
}
