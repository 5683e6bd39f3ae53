/*
 * Shows an About screen as a vertical list of fixed text rows and opens the matching screen when a
 * row is tapped. onCreate reads the "type" extra. Only when it equals info does it set the title
 * and fill adapterData through loadInfoData. The InfoAdapter built afterwards reads that same list
 * for its rows, its count and the click lookup. Taps are matched by label text, so the labels in
 * loadInfoData and the strings in the click handler must stay identical.
 */
package com.mirivex.groupchat.ui.activities.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener
import com.zalledor.app.R
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity

class AboutActivity : BaseFrameActivity() {
    private lateinit var aboutRecyclerView: RecyclerView
    /**
     * Row labels shared with InfoAdapter; stays null unless loadInfoData runs, and then
     * getItemCount reports zero rows.
     */
    var adapterData: ArrayList<String>? = null
    /**
     * Screen mode read from the "type" extra; info is both its default and the only mode that
     * loads rows and handles taps.
     */
    var type: String? = null
    var info = "info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentPane(R.layout.activity_about)
        try {
            val bundle = intent.extras
            if (bundle != null) {
                // A bundle without "type" yields info, so the list is shown; with no extras at
                // all, type stays null and nothing loads.
                type = bundle.getString("type", info)
            }
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(info)) {
                    setActivityTitle("About")
                    // Fills adapterData before the adapter is created and attached; no notify call
                    // is made anywhere, so the list must be complete by then.
                    loadInfoData()
                }
            }
            val adapter = InfoAdapter()
            aboutRecyclerView = findViewById(R.id.aboutRecyclerView)
            val mLayoutManager = LinearLayoutManager(this)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            aboutRecyclerView.layoutManager = mLayoutManager
            aboutRecyclerView.adapter = adapter
            aboutRecyclerView.addOnItemTouchListener(RecycleViewItemClickListener(
                this
            ) { _, position ->

                val data = adapter.data[position].toString()
                if (type.equals(info)) {
                    // "App Version" has no branch here, so tapping that row does nothing.
                    when (data) {
                        "Privacy Policy" -> {
                            val intent =
                                Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
                            intent.putExtra("title", "Privacy Policy")
                            // PrivacyPolicyActivity receives the page to show as the "url" extra,
                            // taken from a string resource, along with a "title".
                            intent.putExtra("url", resources.getString(R.string.Group_Legalinfo_Privacyurl))
                            startActivity(intent)
                        }
                        "Terms of Service" -> {
                            val intent =
                                Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
                            intent.putExtra("title", "Terms of Service")
                            intent.putExtra("url", resources.getString(R.string.Group_Legalinfo_Termurl))
                            startActivity(intent)
                        }
                        "Delete Account" -> {
                            val intent =
                                Intent(this@AboutActivity, DeleteAccountActivity::class.java)
                            intent.putExtra("title", "Delete Account")
                            startActivity(intent)
                        }
                    }
                }
            })
        } catch (ex: Exception) {
            showSnackBar("Something went wrong, please try later.")
            finish()
        }
    }

    /**
     * Replaces adapterData with four rows; their order sets the positions the click handler looks
     * up.
     */
    private fun loadInfoData() {
        adapterData = ArrayList()
        adapterData!!.add("Privacy Policy")
        adapterData!!.add("Terms of Service")
        adapterData!!.add("Delete Account")
        adapterData!!.add("App Version")
    }


    inner class InfoAdapter : RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.activity_about_row, parent, false)
            return InfoViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
            // adapterData is non-null whenever this runs, because getItemCount returns 0 otherwise
            // and no rows are bound.
            holder.bind(adapterData?.get(position))
        }

        override fun getItemCount(): Int {
            return adapterData?.size ?: 0
        }

        /**
         * Lets the click handler read the rows; the !! throws if loadInfoData never ran.
         */
        val data: List<String>
            get() = adapterData!!

        inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val rightArrow: ImageView
            var version: TextView
            var title: TextView

            /**
             * Only the "App Version" row shows the version text and hides the arrow.
             */
            fun bind(infoData: String?) {
                title.text = infoData
                if (infoData == "App Version") {
                    version.visibility = View.VISIBLE
                    version.text = "9.53"
                    rightArrow.visibility = View.GONE
                }
            }

            /**
             * Looks the three views up once per holder, so bind only sets text and visibility.
             */
            init {
                rightArrow = itemView.findViewById(R.id.about_row_arrow)
                version = itemView.findViewById(R.id.about_row_version)
                title = itemView.findViewById(R.id.about_row_label)
            }
        }
    }
}
