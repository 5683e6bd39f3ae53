package com.mirivex.groupchat.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mirivex.groupchat.mvp.data.MultipleImagePickerData
import com.zalledor.app.R
import com.zalledor.app.databinding.LayoutGalleryItemBinding
import java.io.File

/**
 * Thumbnails of the gallery images. In multi-select mode a tap toggles an image in or out of the
 * selection, which keeps the order of the taps; in single-select mode the picker handles taps
 * itself and nothing is selected here.
 */
class MultipleImagePickerAdapter(
    private val images: List<MultipleImagePickerData>,
    private val isMultiSelect: Boolean
) : RecyclerView.Adapter<MultipleImagePickerAdapter.ViewHolder>() {

    private val selectedImages = ArrayList<MultipleImagePickerData>()

    /**
     * An ArrayList, as PhotoUploader keeps the list it is given as one.
     */
    fun getSelectedImages(): List<MultipleImagePickerData> = selectedImages

    inner class ViewHolder(val binding: LayoutGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: MultipleImagePickerData) {
            Glide.with(binding.imgQueue.context)
                .load(File(image.sdcardPath ?: ""))
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.default_image_landscape))
                .into(binding.imgQueue)
            binding.imgQueueMultiSelected.visibility =
                if (selectedImages.contains(image)) View.VISIBLE else View.GONE
            if (isMultiSelect) {
                binding.layoutImageItem.setOnClickListener {
                    if (!selectedImages.remove(image)) selectedImages.add(image)
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(images[position])
    }
}
