/*
 * Shows a group's file attachments in a two-column grid, with a banner ad mixed into the list when
 * ads are enabled. onResume, pull-to-refresh and the upload callback each call loadData. loadData
 * asks FilesViewModel for the files using the instance, user and group query, inserts ad
 * placeholders into the list and hands it to a new FilesAdapter. A single AdView is shared by the
 * ad loader and every ad row. The host activity's iv_add_files button is shown or hidden according
 * to whether the grid has rows and whether the tab is visible. Tapping a file opens
 * ImageViewPagerActivity with a one-item photo list.
 */
package com.mirivex.groupchat.ui.activities.photo.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.listeners.OnPhotoUploadListener
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity
import com.mirivex.groupchat.ui.activities.photo.model.Attachment
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel
import com.mirivex.groupchat.ui.custom.GridSpacingItemDecoration
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.Utils
import com.zalledor.app.R
import com.zalledor.app.databinding.FragmentFilesAttachmentBinding
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

/**
 * Also acts as an OnPhotoUploadListener, so a finished upload reloads the grid.
 */
class FilesTabFragment : Fragment(), OnPhotoUploadListener {
    @Inject
    lateinit var viewModel: FilesViewModel

    private var mActivity: Activity? = null
    private var mContext: Context? = null

    /**
     * Created only in onCreateView when AdsInfoUtils.isAdsEnableForFiles passes. Every later use
     * is guarded by that same check or by isInitialized, so an uninitialized access is avoided.
     */
    private lateinit var adView: AdView
    /**
     * Read from the "key_group_members" argument. When it is null, the query's gid is sent as an
     * empty string.
     */
    private var groupMember: GroupMember? = null
    private var binding: FragmentFilesAttachmentBinding? = null
    private var isAdsEnabled = false
    /**
     * Holds the last list built by getFileListWithAd, ad placeholders included.
     */
    private var filesList = ArrayList<Attachment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The member must be put in the arguments under "key_group_members" before the fragment is
        // created, or the group id used for queries stays empty.
        if (arguments != null) groupMember = arguments?.getParcelable("key_group_members") as GroupMember?
        isAdsEnabled = activity?.resources?.getBoolean(R.bool.isAdsEnabled)!!
        // Activity and context are cached here because onCreateView later builds the AdView from
        // mContext with a non-null assertion.
        activity?.let { mActivity = it }
        context?.let { mContext = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilesAttachmentBinding.inflate(inflater, container, false)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.ivNoDataImage?.setImageResource(R.drawable.ic_file)
        // The empty-state image and text set here are shown through layoutNoData whenever loadData
        // finds no rows.
        binding?.tvNoDataText?.setText(context?.resources?.getText(R.string.add_your_first_file_text))
        binding?.tvAddItemButton?.setText("+ Add File")
        binding?.tvAddItemButton?.setOnClickListener {
            // The empty-state button does no uploading itself; it clicks the activity's own
            // add-files button, so both share one upload flow.
            requireActivity().findViewById<ImageView>(R.id.iv_add_files)?.performClick()
        }


        if (AdsInfoUtils.isAdsEnableForFiles(groupMember)) {
            adView = AdView(mContext!!)
            adView.adUnitId = "/22998599702/zalledor.android.app.adaptive"
            // The inline adaptive size takes a width of 192 and a maximum height of 150.
            val adSize = AdSize.getInlineAdaptiveBannerAdSize(192, 150)
            adView.adSize = adSize
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        // The isInitialized check covers the case where ads were disabled and adView was never
        // assigned.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before any other lifecycle
        // callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.setHasFixedSize(true)

        val spanCount = 2
        // The 5dp gap is converted to pixels, and with includeEdge false it is applied only
        // between the two columns and rows, not at the outer edges.
        val spacing = Utils.dipConverter(context, 5f)

        val includeEdge = false
        binding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))

        // The root view is the refresh layout; pulling it reloads the list, and loadData clears
        // the spinner when results arrive.
        binding?.root?.setOnRefreshListener { loadData() }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null) {
            val ivAddFiles = requireActivity().findViewById<ImageView>(R.id.iv_add_files)
            if (ivAddFiles != null) {
                if (isItemPresent()) {
                    ivAddFiles.visibility = View.VISIBLE
                } else {
                    ivAddFiles.visibility = View.INVISIBLE
                }
            }
        } else {
            if (activity != null) {
                val imageView = requireActivity().findViewById<ImageView>(R.id.iv_add_files)
                if (imageView != null && isItemPresent()) {
                    imageView.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
        // Uses the same condition that created adView, so loadAds never touches an uninitialized
        // adView.
        if (AdsInfoUtils.isAdsEnableForFiles(groupMember)) {
            loadAds()
        }
    }

    private fun loadAds() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The listener is empty, so ad load success or failure has no effect on the grid.
        adView.adListener = object : AdListener() {
        }
    }

    /**
     * Ad placeholder rows count too, so a list of only real files plus ads still reports true.
     */
    private fun isItemPresent(): Boolean {
        if (binding?.recyclerView?.adapter != null) {
            if (binding?.recyclerView?.adapter?.itemCount!! > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Each call observes a new LiveData and installs a new FilesAdapter. AsyncListDiffer applies
     * the first list into an empty adapter at once, so isItemPresent sees the new rows right after
     * submitList.
     */
    fun loadData() {
        viewModel.pullFilesAttachment(queryMap).observe(viewLifecycleOwner) { attachments ->
            if (attachments != null) {
                this.filesList = getFileListWithAd(attachments.attachments)
                val adapter = FilesAdapter()
                binding?.recyclerView?.adapter = adapter
                adapter.submitList(filesList)
                binding?.layoutNoData?.visibility = if (filesList.isEmpty()) View.VISIBLE else View.GONE
            } else {
                binding?.recyclerView?.adapter = null;
                binding?.layoutNoData?.visibility = View.VISIBLE
            }
            val addFiles = requireActivity().findViewById<ImageView>(R.id.iv_add_files)
            // userVisibleHint keeps the activity's button hidden while this tab is not the one on
            // screen.
            if (userVisibleHint && addFiles != null && isItemPresent()) {
                addFiles.visibility = View.VISIBLE
            } else if (addFiles != null) {
                addFiles.visibility = View.INVISIBLE
            }
            binding?.root?.isRefreshing = false
        }
    }

    /**
     * Ads are inserted only when the list has at least 5 files. The first ad goes before index 4,
     * then before every sixth file after that. With 12 files, adsCount is 4 and then 10, giving
     * files 0–3, ad, 4–9, ad, 10–11, for 14 rows. Every real file's isAds flag is reset to false.
     */
    private fun getFileListWithAd(attachments: ArrayList<Attachment>): ArrayList<Attachment> {
        val mainList = ArrayList<Attachment>()
        if (AdsInfoUtils.isAdsEnableForFiles(groupMember)) {
            // One placeholder instance is reused for every ad slot, so all ad rows in the list are
            // the same object.
            val adsAttachment = Attachment()
            var adsCount = 4
            for (i in attachments.indices) {
                if (attachments.size < 5) {
                    attachments[i].isAds = false
                    mainList.add(attachments[i])
                } else {
                    attachments[i].isAds = false
                    if (i == adsCount) {
                        adsAttachment.isAds = true
                        mainList.add(adsAttachment)
                        adsCount += 6
                    }
                    mainList.add(attachments[i])
                }
            }
        } else {
            for (i in attachments.indices) {
                attachments[i].isAds = false
                mainList.add(attachments[i])
            }
        }
        return mainList
    }

    /**
     * Builds the request parameters on each access: i is the instance name resource, uid is the
     * stored "key_uid" (empty if absent), and gid is the member's group id, or empty when there is
     * none.
     */
    private val queryMap: Map<String, String>
        private get() {
            val params = HashMap<String, String>()
            params["i"] = getString(R.string.instanceName)
            params["uid"] = DataManager.getInstance().getString("key_uid", "")
            params["gid"] = if (groupMember?.groupId != null) groupMember!!.groupId!! else ""
            return params
        }

    override fun onPhotoUpload(response: String?) {
        loadData()
    }

    inner class FilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val fileItem = 1
        private val fileAdsType = 2
        /**
         * Rows are treated as the same item when their attachment strings match. Content equality
         * uses the Attachment equals, which covers the shared ad placeholder as well.
         */
        private val filesDifferList = object : DiffUtil.ItemCallback<Attachment>() {
            override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
                return oldItem.attachment == newItem.attachment
            }

            override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
                return oldItem == newItem
            }
        }
        private val fileDiffer: AsyncListDiffer<Attachment> = AsyncListDiffer(this, filesDifferList)

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == fileAdsType) {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_banner_row_view, viewGroup, false)
                return FilesAdsViewHolder(view)
            } else {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.groupchat_staggered_file_item, viewGroup, false)
                return FilesViewHolder(view)
            }
        }

        override fun getItemCount(): Int {
            return fileDiffer.currentList.size
        }

        fun submitList(list: List<Attachment>?) {
            fileDiffer.submitList(list)
        }

        override fun getItemViewType(position: Int): Int {
            // Any entry with isAds set is shown as a banner row; everything else is shown as a
            // file tile.
            return if (fileDiffer.currentList[position].isAds) {
                fileAdsType
            } else
                fileItem
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            val type = getItemViewType(pos)
            if (type == fileAdsType) {
                val bannerRowLayout = (viewHolder as FilesAdsViewHolder).itemView as ViewGroup
                // One AdView can have only one parent, so binding a second ad row detaches the
                // banner from the earlier row, and only the most recently bound ad row shows it.
                if (adView.parent != null) {
                    // Remove banner from existing parent layout and add to grid view
                    (adView.parent as ViewGroup).removeView(adView)
                }
                // The stored "isAdsDisplay" flag decides at bind time whether the ad row shows the
                // banner or collapses to GONE.
                val isAdsDisplay = DataManager.getInstance().getBoolean("isAdsDisplay")
                if (isAdsDisplay) {
                    bannerRowLayout.addView(adView)
                    bannerRowLayout.visibility = View.VISIBLE
                } else {
                    bannerRowLayout.visibility = View.GONE
                }
            } else {
                val holder = viewHolder as FilesViewHolder
                val options = RequestOptions().placeholder(R.drawable.ic_file_default)
                Glide.with(holder.itemView.context).setDefaultRequestOptions(options)
                    .load(fileDiffer.currentList[pos].attachmentThumb?:fileDiffer.currentList[pos].attachment)
                    .into(holder.ivImage)
                var filename: String? = fileDiffer.currentList[pos].attachment
                if (filename != null) {
                    // Keep only the part after the last "_____" separator
                    if (filename.isNotEmpty() && filename.contains("_____")) {
                        // For example, "abc_____report.pdf" becomes "report.pdf".
                        filename = filename.substring(filename.lastIndexOf("_____")
                                + "_____".length)
                    }
                    val len = 30
                    // Names over 30 characters keep their first 15 and last 10 characters. A
                    // 40-character name therefore becomes 15 + "..." + 10, which is 28 characters.
                    if (filename.length > len) {
                        val startString = filename.substring(0, len / 2)
                        val endString = filename.substring(filename.length - len / 3)
                        filename = "$startString...$endString"
                    }

                    holder.tvFileName.ellipsize = TextUtils.TruncateAt.MIDDLE
                    holder.tvFileName.text = filename
                    // Reset to GONE before the extension check because recycled holders may still
                    // show the play icon from an earlier video row.
                    holder.ivVideoPlay.visibility = View.GONE
                    var extension = ""
                    if (filename.isNotBlank()) {
                        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so
                        // the whole name becomes the extension. The extension is taken after
                        // truncation, and the last 10 characters are kept, so the suffix survives.
                        extension = filename.substring(filename.lastIndexOf(".") + 1)
                        holder.ivExtension.setImageDrawable(ImageUtils.getFileAttachmentDrawable(context, extension))
                        // mp4, mov and 3gp, in any letter case, show the play overlay.
                        if (extension.lowercase(Locale.getDefault()) == "mp4") {
                            holder.ivVideoPlay.visibility = View.VISIBLE
                        } else if (extension.lowercase(Locale.getDefault()) == "mov") {
                            holder.ivVideoPlay.visibility = View.VISIBLE
                        } else if (extension.lowercase(Locale.getDefault()) == "3gp") {
                            holder.ivVideoPlay.visibility = View.VISIBLE
                        }
                    }
                    holder.itemView.tag = extension

                    holder.itemView.setOnClickListener {
                        // Rows with an empty attachment do nothing when tapped.
                        if (!TextUtils.isEmpty(fileDiffer.currentList[pos].attachment)) {
                            val photoFrom: Context? = null
                            try {
                                val photoList: MutableList<Photos> = ArrayList()
                                val photos = Photos()
                                photos.messageId = fileDiffer.currentList[pos].messageId
                                photos.groupId = groupMember?.groupId
                                // Video and image files use their thumbnail as image2x. A .jpg
                                // then overrides both image and image2x with the full attachment.
                                if (fileDiffer.currentList[pos].attachment!!.endsWith(".mp4") || FileUtils.isFileImage(
                                        fileDiffer.currentList[pos].attachment
                                    )
                                ) {
                                    photos.image2x = fileDiffer.currentList[pos].attachmentThumb
                                }
                                if (fileDiffer.currentList[pos].attachment!!.endsWith(".jpg")
                                ) {
                                    photos.image = fileDiffer.currentList[pos].attachment
                                    photos.image2x = fileDiffer.currentList[pos].attachment
                                }
                                photos.userId = fileDiffer.currentList[pos].userId
                                photoList.add(photos)
                                val intent = Intent(view!!.context, ImageViewPagerActivity::class.java)
                                intent.putExtra("key_group_members", groupMember)
                                intent.putExtra("isDeleteEnabled", false)
                                intent.putExtra("position", 0)
                                intent.putExtra("message_id", fileDiffer.currentList[pos].messageId)
                                intent.putExtra("download_url", fileDiffer.currentList[pos].attachment)
                                // The viewer gets a one-item list opened at position 0, with
                                // deletion disabled and the attachment passed as the download URL.
                                intent.putParcelableArrayListExtra("key_photo_list", photoList as java.util.ArrayList<out Parcelable?>)
                                startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    if (view != null) view!!.context else photoFrom,
                                    "Something went wrong, try later.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The holder's itemView is the banner row that onBindViewHolder casts to ViewGroup and moves
     * the shared AdView into.
     */
    inner class FilesAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up the tile's thumbnail, extension icon, file name and play overlay once per holder,
     * so binds do not search the view tree again.
     */
    class FilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.iv_file_thumb)
        val ivExtension: ImageView = itemView.findViewById(R.id.iv_file_extension)
        val tvFileName: TextView = itemView.findViewById(R.id.tv_attachment_file_name)
        val ivVideoPlay: ImageView = itemView.findViewById(R.id.iv_play_video)
    }
}
