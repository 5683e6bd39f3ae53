/*
 * Backs a ViewPager2 of full-screen photos in which some entries are banner ad pages, chosen per
 * position by the isAds flag of each Photos item. Photo pages load the larger image URL, sized to
 * the screen. Ad pages get a new AdView on each bind. Any AdView already in an ad page's container
 * is destroyed before a new one is added, and again when the holder is recycled. showProgress must
 * run before hideProgress, because it finds the holder of the pager's current page and keeps that
 * page's progress bar for hideProgress to hide later.
 */
package com.mirivex.groupchat.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.ui.custom.TouchImageView
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R

class PhotoViewPageAdapter(
    private var photos: ArrayList<Photos>,
    private var currentPhoto: Photos?
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Holds the progress bar of the page shown when showProgress ran; hideProgress acts on that
     * one.
     */
    private var progressBar: ProgressBar? = null

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val photoItem = 1
    private val photoAdsType = 2

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
        when (viewType) {
            photoItem -> {
                viewHolder = PhotoViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.groupchat_photo_viewpager_item, viewGroup, false)
                )
            }

            photoAdsType -> {
                viewHolder = PhotoViewAdsViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_banner_viewpager_view, viewGroup, false),
                )
            }
        }
        // getItemViewType produces only the two types above, so the null case is not reached for
        // this adapter's own positions.
        return viewHolder!!
    }


    override fun getItemCount(): Int {
        return photos.size
    }
    override fun getItemViewType(position: Int): Int {
        return if (photos[position].isAds) {
            photoAdsType
        } else {
            photoItem
        }
    }
    override fun onBindViewHolder(
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        if (getItemViewType(position) == photoItem) {
            val holder = viewHolder as PhotoViewHolder
            // Prefers image2x and falls back to image, each sized to the screen. If both are null
            // or empty, ivPhoto shows the default image.
            if (photos[position].image2x != null && photos[position].image2x!!.isNotEmpty()) {
                ImageUtils.displayImage(
                    holder.ivPhoto,
                    photos[position].image2x,
                    ApplicationController.screenWidth.toInt(),
                    ApplicationController.screenHeight.toInt(),
                    R.drawable.default_image_landscape
                )
            } else if (photos[position].image != null && photos[position].image!!.isNotEmpty()) {
                ImageUtils.displayImage(
                    holder.ivPhoto,
                    photos[position].image,
                    ApplicationController.screenWidth.toInt(),
                    ApplicationController.screenHeight.toInt(),
                    R.drawable.default_image_landscape
                )
            } else {
                holder.ivPhoto.setImageResource(R.drawable.default_image_landscape)
            }
        } else if (getItemViewType(position) == photoAdsType) {
            val holder: PhotoViewAdsViewHolder = viewHolder as PhotoViewAdsViewHolder
            // Without this, rebinding a reused ad holder would stack a second AdView on top of the
            // first one.
            releaseAds(holder.bannerRectangleView)
            val adView = AdView(holder.bannerRectangleView.context)
            holder.bannerRectangleView.addView(adView)
            adView.setAdUnitId("YOUR_AD_UNIT_ID")
            // Inline adaptive size with a width of 300 dp and a maximum height of 250 dp; the ad
            // network picks the actual height up to that limit.
            val adSize: AdSize = AdSize.getInlineAdaptiveBannerAdSize(300, 250)
            adView.setAdSize(adSize)
            val  adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }


    /**
     * Recycled ad pages free their AdView right away instead of holding it until the next bind.
     */
    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PhotoViewAdsViewHolder) releaseAds(holder.bannerRectangleView)
    }

    private fun releaseAds(container: FrameLayout) {
        // destroy is called on each AdView before the views are detached, so each AdView releases
        // its resources; any other child views are simply removed.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AdView)?.destroy()
        }
        container.removeAllViews()
    }

    fun showProgress(pager: ViewPager2) {
        // ViewPager2's first child is its inner RecyclerView. The lookup gives null when the
        // current page is not laid out or is an ad page, and in that case no progress bar is
        // shown.
        progressBar = ((pager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(pager.currentItem) as? PhotoViewHolder)?.progressBar
        progressBar?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // Acts on the stored bar even if the pager has moved to another page since, because the
        // page is not looked up again.
        progressBar?.visibility = View.GONE
    }

    /**
     * view holder for a photo
     */
    inner class PhotoViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val ivPhoto: TouchImageView = itemView.findViewById(R.id.iv_photo)
        val progressBar: ProgressBar = itemView.findViewById(R.id.delete_progress_bar)
    }

    /**
     * view holder for Ads
     */
    inner class PhotoViewAdsViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
         val bannerRectangleView: FrameLayout = itemView.findViewById(R.id.bannerViewPagerView)
    }

}
