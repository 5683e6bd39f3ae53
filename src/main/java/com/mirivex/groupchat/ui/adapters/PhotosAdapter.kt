/*
 * submitList passes lists to an AsyncListDiffer, and its currentList is what the count, the view
 * type and each bind read. Rows whose isAds is true get the banner holder and all share the one
 * AdView, which moves to the most recently bound ad row. Other rows get a photo cell sized from
 * the photo's own width and height before the image loads.
 */
package com.mirivex.groupchat.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.ui.activities.photo.PhotoViewPagerActivity
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R
import com.zalledor.app.databinding.LayoutBannerPhotoViewBinding
import java.util.ArrayList

/**
 * The photos tab's two-column grid. Entries whose isAds is true show the tab's banner across both
 * columns; a tap on a photo opens the full-screen pager on the same list, ads included.
 */
class PhotosAdapter(
    private val groupMember: GroupMember,
    private val adView: AdView? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photoItem = 1
    private val photoAdsType = 2

    private val photosDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Photos>() {
        override fun areItemsTheSame(oldItem: Photos, newItem: Photos): Boolean {
            // An ad and a photo never count as the same item, even with equal photoId; two entries
            // of the same kind match on photoId alone.
            return oldItem.isAds == newItem.isAds && oldItem.photoId == newItem.photoId
        }

        override fun areContentsTheSame(oldItem: Photos, newItem: Photos): Boolean {
            // Only image and isNewImage are compared, so a change in width or height alone does
            // not rebind the cell.
            return oldItem.image == newItem.image && oldItem.isNewImage == newItem.isNewImage
        }
    })

    fun submitList(list: List<Photos>?) {
        // A null list clears the grid; the diff runs off the main thread, so currentList changes
        // only once it has finished.
        photosDiffer.submitList(list)
    }

    override fun getItemCount(): Int = photosDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return if (photosDiffer.currentList[position].isAds) photoAdsType else photoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == photoAdsType) {
            PhotoAdsViewHolder(LayoutBannerPhotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.groupchat_staggered_photo_item, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PhotoAdsViewHolder) {
            (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            val bannerRow = viewHolder.binding.adCardView
            // The one banner moves to whichever ad row is bound, as a view has only one parent.
            (adView?.parent as? ViewGroup)?.removeView(adView)
            // With no AdView, or with the isAdsDisplay flag off, the row hides; the banner has
            // still been taken out of its former row.
            if (adView != null && DataManager.getInstance().getBoolean("isAdsDisplay")) {
                bannerRow.addView(adView)
                bannerRow.visibility = View.VISIBLE
            } else {
                bannerRow.visibility = View.GONE
            }
            // Ends here so that an ad holder is never cast to PhotoViewHolder below.
            return
        }
        val holder = viewHolder as PhotoViewHolder
        val photo = photosDiffer.currentList[position]
        // Each cell is half the screen wide and as tall as the photo's own proportions make it,
        // so the staggered grid can lay out before the image arrives.
        val width = (ApplicationController.screenWidth / 2).toInt()
        val photoWidth = photo.width?.toIntOrNull() ?: 0
        val photoHeight = photo.height?.toIntOrNull() ?: 0
        // Example: a 1080 px screen gives a width of 540, and a 1200 x 1600 photo then gets 540 *
        // 1600 / 1200 = 720. Missing or unparsable sizes give a 540 px square.
        val height = if (photoWidth > 0 && photoHeight > 0) width * photoHeight / photoWidth else width
        holder.ivPhoto.layoutParams.height = height
        // Holders are reused, so the marker is hidden on every bind; showing it is left to the
        // loader, which receives ivNew and isNewImage.
        holder.ivNew.visibility = View.GONE
        // image2x is used only when image is null or empty.
        ImageUtils.loadImageUnknownHeight(
            holder.ivPhoto,
            if (photo.image.isNullOrEmpty()) photo.image2x else photo.image,
            height,
            width,
            photo.isNewImage,
            holder.ivNew
        )
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, PhotoViewPagerActivity::class.java)
            intent.putExtra("key_group_members", groupMember)
            // Copied into an ArrayList because the extra needs one; ad entries stay in, so pager
            // positions match grid positions.
            intent.putParcelableArrayListExtra("key_photo_list", ArrayList(photosDiffer.currentList))
            // Read at tap time, so it follows any moves made after the cell was bound.
            intent.putExtra("position", holder.bindingAdapterPosition)
            it.context.startActivity(intent)
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo_thumb)
        val ivNew: ImageView = itemView.findViewById(R.id.iv_new)
    }

    class PhotoAdsViewHolder(val binding: LayoutBannerPhotoViewBinding) : RecyclerView.ViewHolder(binding.root)
}
