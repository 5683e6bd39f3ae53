/*
 * Lists the user's closed groups using GroupsViewModel. onCreate sets up the screen and subscribes
 * to archiveObserver before any request is made. Each onResume then asks the view model for the
 * archived groups, and the subscription handles the NetworkResult that comes back. A Success with
 * rc 0 saves the server timestamp and fills the list, any other rc shows a dialog that leaves the
 * screen, and Error only hides the progress bar and logs.
 */
package com.mirivex.groupchat.ui.activities.group

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.adapters.ArchiveSettingAdapter
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import javax.inject.Inject
import timber.log.Timber

class ArchiveSettingsActivity : BaseActivity() {

    private var recyclerView: RecyclerView? = null
    private var archiveSettingAdapter: ArchiveSettingAdapter? = null

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.archive_activity)
        setActivityTitle("Closed Groups")
        initView()
    }

    private  fun initView(){
        recyclerView = findViewById<RecyclerView>(R.id.archive_list)
        recyclerView!!.layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.addItemDecoration(SimpleDividerItemDecoration(this, false))
        // The observer is registered during onCreate, so it is already in place when onResume
        // starts the first fetch.
        closeGroupResult()
    }
    override fun onResume() {
        super.onResume()
        // The list is fetched again every time the activity resumes.
        retrieveFeed()
    }

    //######################################
    // Service Call
    //######################################

    private fun retrieveFeed() {
        // Adds the instance name under the key "i" and the group id under "uid" to the shared
        // default parameters.
        val params: HashMap<String, String> = getDefaultParams()!!
        params["i"] = resources.getString(R.string.instanceName)
        params["uid"] = Constants.GroupUID
        groupsViewModel.fetchArchivedGroup(params)
    }

    private fun closeGroupResult() {
        groupsViewModel.archiveObserver.observe(this) {
            when (it) {
                is NetworkResult.Loading -> progressBar?.visibility = View.VISIBLE
                is NetworkResult.Success -> {
                    progressBar?.visibility = View.GONE
                    it.data!!.let { leaderList ->
                        val rc = leaderList.rc
                        // Only an rc of 0 is read as a list of groups; every other value leads to
                        // the "no closed groups" dialog.
                        if (rc == 0) {
                            DataManager.getInstance().setString("server_timestamp", leaderList.server_timestamp)
                            // Each pass builds a new adapter over the whole leader list and
                            // replaces the previous one, so the adapter from the last pass is the
                            // one attached; an empty list builds none here.
                            for (chat in leaderList.leader) {
                                archiveSettingAdapter = ArchiveSettingAdapter(this, chat, leaderList.leader)
                            }
                            recyclerView!!.adapter = archiveSettingAdapter
                        } else{
                            try {
                                val dialog = AlertDialog.Builder(this)
                                dialog.setMessage("Currently, you do not have any closed groups.")
                                // Ok closes the dialog and then leaves the screen through
                                // onBackButtonPressed.
                                dialog.setPositiveButton("Ok") { d, _ -> d.dismiss()
                                    onBackButtonPressed(recyclerView) }
                                dialog.create().show()
                            }catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                is NetworkResult.Error -> {
                    progressBar?.visibility = View.GONE
                    Timber.e("Close Group Error: ${it.message}")
                }
            }
        }
    }
}
