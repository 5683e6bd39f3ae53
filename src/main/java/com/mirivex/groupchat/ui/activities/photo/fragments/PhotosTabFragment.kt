/*
 * Shows one group's photos in a two-column staggered grid, rebuilding the list from the local
 * GroupDB store whenever the view model publishes a photo response and, when enabled, inserting
 * banner ad slots. Loads are started by onResume, pull to refresh, the message broadcast and
 * finished uploads; each goes through retrieveFeed to FilesViewModel, whose LiveData
 * getPhotoResult observes before it updates badge counts and calls setView. A Handler runs a
 * maintenance check now and every three minutes from onActivityCreated until onDestroy, and a null
 * photo response runs the same check. A matching maintenance entry is shown in a full-screen
 * popup, and leaders see an unapproved-photo count that opens the pending photos screen.
 */
package com.mirivex.groupchat.ui.activities.photo.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.RetrofitClient.MaintenanceClient
import com.mirivex.groupchat.api.MaintenanceApi
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.mvp.data.PhotosResponse
import com.mirivex.groupchat.mvp.data.appMaintenances.Maintenance
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.photo.PendingPhotosActivity
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel
import com.mirivex.groupchat.ui.adapters.PhotosAdapter
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.Utils
import com.zalledor.app.R

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

/**
 * Views for the approval banner, unapproved count, review link and add-photo icon belong to the
 * hosting activity and are found by id there, so they are null until onActivityCreated runs or
 * when the activity lacks them.
 */
class PhotosTabFragment : Fragment(), View.OnClickListener, OnPhotoUploadListener {
    private var mContext: Context? = null
    private var mActivity: Activity? = null
    private var groupMember: GroupMember? = null
    private var tvUnApprovedCount: TextView? = null
    private var tvReview: TextView? = null
    private var layoutPhotoApproval: LinearLayout? = null
    private var layoutPhotoListContent: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var adapter: PhotosAdapter? = null
    private var noDataView: View? = null
    /**
     * Created in onCreateView only when ads are enabled for this group's photos; loadAds and
     * setView read it only under the same check, and onDestroyView tests isInitialized first.
     */
    private lateinit var adView: AdView
    private var maintenancePopup: PopupWindow? = null
    private var isAdsEnabled = false
    private var isCountMismatch = false
    /**
     * Holds the last non-empty count from a successful response; a later response with an empty
     * count keeps the old value.
     */
    private var unApprovedCount = 0

    /**
     * Injected in onAttach, so it is set before onCreateView registers the observer.
     */
    @Inject
    lateinit var viewModel: FilesViewModel

    /*
     * Reloads the feed when a message arrives for this group
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val gid = intent.getStringExtra("gid")
            // The match ignores case. Kotlin's nullable equals treats two nulls as equal, so a
            // missing groupIdentifier matches only a broadcast without a gid extra.
            if (groupMember?.groupIdentifier.equals(gid, ignoreCase = true)) {
                // Passes false, unlike onResume and pull to refresh, which pass true.
                retrieveFeed(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the view model exists before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Many later calls use groupMember!!, so the fragment depends on this argument being
        // supplied.
        groupMember = arguments?.getParcelable("key_group_members")
        context?.let {
            mContext = it
            isAdsEnabled = mContext?.resources?.getBoolean(R.bool.isAdsEnabled) ?: false
        }

        activity?.let {
            mActivity = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated root is the SwipeRefreshLayout itself, which is also the view returned to
        // the fragment manager.
        mSwipeRefreshLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_files_attachment, container, false) as SwipeRefreshLayout?
        recyclerView = mSwipeRefreshLayout?.findViewById(R.id.recycler_view)
        noDataView = mSwipeRefreshLayout?.findViewById(R.id.layout_no_data)

        // The empty-state button forwards to the activity's add-photo icon by simulating a click
        // on it.
        mSwipeRefreshLayout?.findViewById<TextView>(R.id.tv_add_item_button)?.setOnClickListener {
            val view = mActivity?.findViewById<ImageView>(R.id.iv_add_photo)
            view?.performClick()
        }

        // The observer is tied to viewLifecycleOwner, so it stops with the view and a recreated
        // view registers a fresh one.
        getPhotoResult()

        if (AdsInfoUtils.isAdsEnableForPhotos(groupMember)) {
            adView = AdView(mContext!!).apply {
                adUnitId = "YOUR_AD_UNIT_ID"
                // Inline adaptive banner 192 dp wide with a maximum height of 150 dp.
                setAdSize(AdSize.getInlineAdaptiveBannerAdSize(192, 150))
            }
        }

        return mSwipeRefreshLayout
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the tab becomes visible the add-photo icon shows only if the grid has items; when
        // it is hidden the icon is hidden only if items exist, since an empty grid already left it
        // invisible.
        if (isVisibleToUser) {
            if (mActivity != null) {
                val view = mActivity?.findViewById<View>(R.id.iv_add_photo)
                if (view != null && isItemPresent) {
                    view.visibility = View.VISIBLE
                } else {
                    view?.visibility = View.INVISIBLE
                }
            }
        } else {
            if (mActivity != null) {
                val view = mActivity?.findViewById<View>(R.id.iv_add_photo)
                if (view != null && isItemPresent) {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    private val isItemPresent: Boolean
        get() = recyclerView?.adapter?.let {
            // Counts adapter items, ad slots included, so one ad with no photos would still count;
            // no adapter gives false.
            if (it.itemCount > 0) true else false
        } ?: false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These views live in the activity layout, so they are looked up here rather than from
        // this fragment's inflated view.
        layoutPhotoListContent = mActivity?.findViewById(R.id.layout_photo_list_content)
        layoutPhotoApproval = mActivity?.findViewById(R.id.layout_photo_approval)
        tvUnApprovedCount = mActivity?.findViewById(R.id.tv_unapproved_count)
        tvReview = mActivity?.findViewById(R.id.tv_review)

        // add pull to refresh listener
        mSwipeRefreshLayout?.setOnRefreshListener { retrieveFeed(true) }

        // Removing before posting keeps a repeated onActivityCreated from starting a second
        // maintenance loop.
        handler.removeCallbacks(runnableCode)
        handler.post(runnableCode)
    }

    override fun onResume() {
        super.onResume()
        DataManager.getInstance().apply {
            // Per-group counter, default -1: the first resume stores 0, the second stores 1, and
            // later resumes compute 2 and store nothing, so the value stops at 1.
            val tab: Int = getInt(groupMember?.groupId, -1) + 1
            if (tab < 2) {
                setInt(groupMember?.groupId, tab)
            }
        }

        val filter = IntentFilter()
        filter.addAction("message_received")
        // From API 33 a runtime receiver must declare whether it is exported; registration here is
        // paired with the unregister in onPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            mActivity?.registerReceiver(receiver, filter)
        }

        // Publishes which group is currently on screen through a shared static field.
        ApplicationController.messageListGroupId = groupMember?.groupIdentifier
        retrieveFeed(true)

        if (AdsInfoUtils.isAdsEnableForPhotos(groupMember)) loadAds()
    }

    private fun loadAds() {
        /* Banner Ads */
        adView.loadAd(AdRequest.Builder().build())

        // The listener records in DataManager whether the last banner request loaded or failed.
        adView.adListener = object : AdListener() {
            /**
             * Callback method of AdListener. Gets called, when an ad has failed to load.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                DataManager.getInstance().setBoolean("isAdsDisplay", false)
            }

            /**
             * Callback method of AdListener. Gets called, when an ad has loaded.
             */
            override fun onAdLoaded() {
                super.onAdLoaded()
                DataManager.getInstance().setBoolean("isAdsDisplay", true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume; both run once per resume and pause cycle.
        mActivity?.unregisterReceiver(receiver)
        mSwipeRefreshLayout?.apply {
            isRefreshing = false
            destroyDrawingCache()
            clearAnimation()
        }
    }

    private fun retrieveFeed(isGetPhoto: Boolean) {
        if (Constants.isInternetAvailable()) {
            // The spinner is cleared by setView, which runs when the observer receives the result
            // or right away when offline.
            mSwipeRefreshLayout?.isRefreshing = true
            try {
                viewModel.loadPhotos(groupMember!!, isGetPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(mContext!!, "No network connection.", Toast.LENGTH_SHORT).show()
            // Offline, the grid still shows whatever photos GroupDB already holds.
            setView()
        }
    }

    private fun getPhotoResult() {
        val photoResponse = viewModel.getPhotoResponse()
        photoResponse.observe(viewLifecycleOwner) { photoResponse ->
            if (photoResponse != null) {
                // Only rc 0 stores the server timestamp and unapproved count, but badge counts and
                // setView run for every non-null response.
                if (photoResponse.rc == 0) {
                    DataManager.getInstance().setString("key_photos_server_timestamp-" + groupMember?.groupId, photoResponse.server_timestamp.toString())
                    if (!TextUtils.isEmpty(photoResponse.unApprovedPhotoCount)) {
                        unApprovedCount = photoResponse.unApprovedPhotoCount.toInt()
                    }
                    val photos = photoResponse.photos
                    if (photos != null && photos.isNotEmpty()) {
                        // Constants.isPhotoUpdate is cleared only when the response carries at
                        // least one photo.
                        Constants.isPhotoUpdate = false
                    }
                }
                val count = TabActivity.BadgeCount()
                count.eventCount = photoResponse.eventsCount
                count.messageCount = photoResponse.messagesCount
                count.photosCount = photoResponse.photosCount
                count.membersCount = photoResponse.membersCount

                TabActivity.updateBadgeCounts(mActivity, count, R.id.tv_photos_badge_count)
                setView()
            } else {
                // A null response triggers an immediate maintenance check outside the three-minute
                // schedule.
                getAppMaintenance()
            }
        }
    }

    /**
     * Created without a looper argument, so it posts to the thread that constructs the fragment.
     */
    var handler = Handler()
    private val runnableCode: Runnable = object : Runnable {
        override fun run() {
            getAppMaintenance()
            // Reschedules itself: 3 * 60 * 1000 = 180000 ms between checks.
            handler.postDelayed(this, 3 * 60 * 1000.toLong())
        }
    }

    private fun getAppMaintenance() {
        val retrofit: Retrofit? = MaintenanceClient.getMaintenanceClient(mContext!!)

        val endPoints = retrofit!!.create<MaintenanceApi>(MaintenanceApi::class.java)

        // defaultParams builds a new map on each read, so adding uid here does not carry over to
        // later calls.
        val params = defaultParams
        if (Constants.GroupUID != null) {
            params["uid"] = Constants.GroupUID
        }
        val callUserInfo = endPoints.getMaintenance(params)
        callUserInfo.enqueue(object : Callback<Maintenance?> {
            override fun onResponse(call: Call<Maintenance?>, response: Response<Maintenance?>) {
                if (response.body() != null) {
                    val maintenance = response.body()
                    var value = Mversion()
                    // Proceeds only when the maintenance block and a non-empty version list are
                    // present.
                    if (maintenance?.maintenance != null && maintenance.maintenance != null &&
                        maintenance.maintenance?.mversion != null &&
                        maintenance.maintenance?.mversion?.isNotEmpty() == true
                    ) {
                        val mVersionList: List<Mversion> = maintenance.maintenance?.mversion!!
                        for (mVersion in mVersionList) {
                            // An entry matches when its version equals this fixed value and its
                            // status is "1"; every match opens the popup, and since each opening
                            // dismisses the previous one, the last match stays visible.
                            if ("9.53".equals(mVersion.maintenanceversion,
                                    ignoreCase = true) &&
                                mVersion.maintenancestatus.equals("1", ignoreCase = true) && "1".equals(mVersion.maintenancestatus, ignoreCase = true)) {
                                mVersion.title = maintenance.maintenance?.maintenancetitle
                                mVersion.message = maintenance.maintenance?.maintenancemessage
                                showAppMaintenanceAlert(mVersion)
                                value = mVersion
                            }
                        }
                        value.title = maintenance.maintenance?.maintenancetitle
                        value.message = maintenance.maintenance?.maintenancemessage
                    }
                } else {
                    // A response without a body is only logged, and the next scheduled check runs
                    // three minutes later.
                    Timber.d("Maintenance Data Error:%s", response.errorBody())
                }
            }

            // Network failures are dropped silently; the repeating runnable is the only retry.
            override fun onFailure(call: Call<Maintenance?>, t: Throwable) {}
        })
    }

    private fun showAppMaintenanceAlert(mVersion: Mversion?) {
        try {
            // Any exception in building or showing the popup, including a null activity, is caught
            // and printed.
            val layoutInflater = mActivity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = layoutInflater.inflate(R.layout.layout_popup_maintenance, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val x = Utils.dipConverter(mContext!!, 10f)
            popupView.setPadding(x, 0, x, x)
            // Alpha 127 out of 255 makes the popup background about half transparent.
            popupView.background.alpha = 127

            val webView: WebView = popupView.findViewById(R.id.webView) as WebView
            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            // With a URL the page loads zoomed fully out; otherwise title and message are joined
            // with a line break into inline HTML.
            if (mVersion != null && !TextUtils.isEmpty(mVersion.url)) {
                webView.setInitialScale(1)
                webView.loadUrl(mVersion.url!!)
            } else {
                webView.loadData(mVersion?.title + "<br/>" + mVersion?.message, "text/html", "utf-8")
            }

            // Only one popup is kept; the reference lets a later alert or onDestroyView dismiss
            // it.
            maintenancePopup?.dismiss()
            maintenancePopup = popupWindow
            // Anchored to recyclerView for its window token and shown at the top edge.
            popupWindow.showAtLocation(recyclerView, Gravity.TOP, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val defaultParams: MutableMap<String?, String?>
        get() {
            val params: MutableMap<String?, String?> = HashMap()
            // Instance name and core version come from string resources; a is always "1".
            params["i"] = getString(R.string.instanceName)
            params["v"] = getString(R.string.coreVersion)
            params["a"] = "1"
            return params
        }

    private fun setView() {
        // setView runs from the observer, the broadcast path and offline loads, so the isAdded
        // guard skips work once the fragment is detached.
        if (isAdded) {
            mSwipeRefreshLayout?.isRefreshing = false
            // The grid always shows the database contents, not the response's photo list directly.
            var list: ArrayList<Photos> = GroupDB.getInstance().getPhotos(groupMember?.groupId!!)
            list = getPhotoListWithAds(list)
            if (list.isNotEmpty()) {
                noDataView?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
                layoutPhotoListContent?.visibility = View.VISIBLE
                // Two spans with orientation 1, the vertical constant.
                recyclerView?.layoutManager = StaggeredGridLayoutManager(2, 1)

                // A new adapter is built on every setView, passing the banner only when ads are
                // enabled for photos.
                adapter = if (AdsInfoUtils.isAdsEnableForPhotos(groupMember)) {
                    PhotosAdapter(groupMember!!, adView)
                } else {
                    PhotosAdapter(groupMember!!)
                }

                recyclerView?.adapter = adapter
                adapter?.submitList(list)

                // The stored server count is compared with the photos in the list, ad slots
                // excluded. With a server count of 20 and 18 local photos, 18 is below 20, so a
                // reload runs. isCountMismatch limits this forced reload to once per fragment instance.
                val serverCount: Int = DataManager.getInstance().getInt(groupMember?.groupId + "_pCount", 0)
                if (serverCount > list.count { it.isAds != true } && !isCountMismatch && Constants.isInternetAvailable()) {
                    isCountMismatch = true
                    try {
                        viewModel.loadPhotos(groupMember!!, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                recyclerView?.adapter = null
                noDataView?.visibility = View.VISIBLE
            }
            // An empty role leaves the approval banner as it was; any role other than Leader, in
            // any case, hides it.
            if (!TextUtils.isEmpty(groupMember?.roleLabel)) {
                if ("Leader".equals(groupMember?.roleLabel, ignoreCase = true) && unApprovedCount > 0) {
                    tvUnApprovedCount?.text = unApprovedCount.toString()
                    layoutPhotoApproval?.visibility = View.VISIBLE
                    tvReview?.setOnClickListener(this)
                } else {
                    layoutPhotoApproval?.visibility = View.GONE
                }
            }
            // Same visibility rule as setUserVisibleHint, with the tab's current visibility read
            // from userVisibleHint.
            val view = mActivity?.findViewById<View>(R.id.iv_add_photo)
            if (userVisibleHint && view != null && isItemPresent) {
                view.visibility = View.VISIBLE
            } else {
                view?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A single shared ad object fills every slot. Index counts input positions, starting at 4 and
     * stepping by 5, and the input needs at least 5 photos. With 12 photos, slots go before photos
     * 4 and 9, giving 14 entries: four photos, an ad, five photos, an ad, three photos. Fewer than
     * 5 photos gives no ads.
     */
    private fun getPhotoListWithAds(photos: ArrayList<Photos>): ArrayList<Photos> {
        val photoList = ArrayList<Photos>()
        val isAdsEnableForPhotos = AdsInfoUtils.isAdsEnableForPhotos(groupMember)
        var ads: Photos? = null
        if (isAdsEnableForPhotos) ads = Photos()
        var index = 4

        for (i in photos.indices) {
            val photo = photos[i]

            /* Ads should appear in 5 items */
            if (photos.size >= 5 && isAdsEnableForPhotos && i == index) {
                ads?.isAds = true
                photoList.add(ads!!)
                index += 5
            }

            // Every real photo is marked as not an ad so the ad filter in setView counts it toward
            // the local total.
            photo?.isAds = false
            if (photo != null) {
                photoList.add(photo)
            }
        }
        return photoList
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the review link is given this listener inside this class.
            R.id.tv_review -> {
                val intent = Intent(mContext, PendingPhotosActivity::class.java)
                intent.putExtra("key_group_members", groupMember)
                startActivity(intent)
            }
            R.id.common_topbar_leftarrow -> {
                // GroupDB.updateAllPhotos runs before the activity finishes.
                GroupDB.getInstance().updateAllPhotos()
                exitActivity()
            }
        }
    }

    private fun exitActivity() {
        /*
         * Return the group member to the previous screen
         */
        val intent = Intent()
        intent.putExtra("key_group_members", groupMember)
        // Returns the group and fragment index 0 to the caller as an OK result.
        intent.putExtra("key_fragment", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mActivity?.setResult(Activity.RESULT_OK, intent)
        mActivity?.finish()
    }

    override fun onPhotoUpload(data: String) {
        // Callers report a finished upload with the text "Success", which reloads the feed. A JSON
        // reply is read for rc: 0 reloads the feed, and any other value shows the server's rm text
        // in a dialog.
        val photosResponse: PhotosResponse? = if (data == "Success") null else Gson().fromJson(data, PhotosResponse::class.java)
        if (photosResponse == null || photosResponse.rc == 0) {
            retrieveFeed(false)
        } else {
            try {
                val builder = AlertDialog.Builder(mContext!!)
                builder.setMessage(photosResponse.rm)
                builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }

                val alertDialog = builder.create()
                alertDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        // The banner exists only when ads were enabled; the popup is dismissed so it does not
        // outlive the view.
        if (::adView.isInitialized) adView.destroy()
        maintenancePopup?.dismiss()
        maintenancePopup = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the maintenance loop started in onActivityCreated; it keeps running after
        // onDestroyView until this point.
        handler.removeCallbacks(runnableCode)
    }
}
