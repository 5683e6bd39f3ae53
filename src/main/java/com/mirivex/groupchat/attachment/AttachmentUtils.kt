/*
 * Builds preview views for message attachments: images, polls, a location with a map, and files.
 * Each method inflates or creates a detached view from its attachment model and returns it for the
 * caller to place. The image, poll and file previews come back null when there is nothing to show.
 * The location preview also adds a map fragment through the given fragment's child manager and
 * fills the map in later, once it is ready, so that fragment must be attached.
 */
package com.mirivex.groupchat.attachment

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mirivex.groupchat.utilities.FileUtils
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.R

object AttachmentUtils {

    /**
     * Picks a layout by URI count. None gives null, and one gives a lone full-width ImageView. Two
     * to five show the matching grid section, and more than five reuse the five-image section,
     * showing only the first five URIs.
     */
    fun getMessageAttachment(context: Context, attachment: ImagesAttachment): View? {
        val uiGridView: View
        val list = attachment.imageUriList
        if (list.isEmpty()) {
            return null
        } else if (list.size == 1) {
            val imageViewAttachment = ImageView(context)
            imageViewAttachment.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a WRAP_CONTENT height, adjustViewBounds lets the view's height follow the
            // image's aspect ratio.
            imageViewAttachment.adjustViewBounds = true
            val uri = Uri.parse(list[0])
            imageViewAttachment.setImageURI(uri)
            return imageViewAttachment
        } else {
            // Inflated with no parent, so the root's layout_ attributes are ignored until the
            // caller adds the view to a container.
            uiGridView = LayoutInflater.from(context).inflate(R.layout.layout_direct_message_attachment_images_grid, null)
            val layoutToBeShownFor: View = when (list.size) {
                2 -> uiGridView.findViewById<View>(R.id.layout_two_images)
                3 -> uiGridView.findViewById(R.id.layout_three_images)
                4 -> uiGridView.findViewById(R.id.layout_four_images)
                5 -> uiGridView.findViewById(R.id.layout_five_images)
                else -> uiGridView.findViewById(R.id.layout_five_images)
            }
            // Only the chosen section is switched on here; sections for other counts are left as
            // the layout inflates them.
            layoutToBeShownFor.visibility = View.VISIBLE
            // Example: seven URIs select the five-image section, and this loop fills image_1 to
            // image_5 from list[0] to list[4], so the last two are not shown.
            for (i in 0 until minOf(list.size, 5)) {
                val uri = Uri.parse(list[i])
                // image views in the grid layouts are named image_1, image_2, ...
                val imageView = layoutToBeShownFor.findViewById<ImageView>(
                        context.resources.getIdentifier("image_" + (i + 1), "id", context.packageName))
                // The lookup goes by resource name at runtime, so the chosen section must hold an
                // ImageView with each image_N id the loop reaches.
                imageView.setImageURI(uri)
            }
        }
        return uiGridView
    }


    /**
     * Returns null when the question is null or blank. Otherwise it shows the question and one row
     * for each non-blank option, up to four.
     */
    fun getPollsAttachment(activity: Context, polls: PollsAttachment): View? {
        if (polls.poll.question.isNullOrBlank())
            return null
        val poll = polls.poll
        val uiView = LayoutInflater.from(activity).inflate(R.layout.layout_new_message_polls_item_row, null)
        uiView.findViewById<TextView>(R.id.tv_question).text = polls.poll.question
        if (poll.option1.isNullOrBlank()) {
            // GONE, unlike INVISIBLE, removes the empty option's row from the layout, so the
            // remaining rows close up.
            uiView.findViewById<View>(R.id.layout_option_1).visibility = View.GONE
        } else {
            uiView.findViewById<TextView>(R.id.tv_option_1).text = polls.poll.option1
        }
        if (poll.option2.isNullOrBlank()) {
            uiView.findViewById<View>(R.id.layout_option_2).visibility = View.GONE
        } else {
            uiView.findViewById<TextView>(R.id.tv_option_2).text = polls.poll.option2
        }
        if (poll.option3.isNullOrBlank()) {
            uiView.findViewById<View>(R.id.layout_option_3).visibility = View.GONE
        } else {
            uiView.findViewById<TextView>(R.id.tv_option_3).text = polls.poll.option3
        }
        if (poll.option4.isNullOrBlank()) {
            uiView.findViewById<View>(R.id.layout_option_4).visibility = View.GONE
        } else {
            uiView.findViewById<TextView>(R.id.tv_option_4).text = polls.poll.option4
        }
        return uiView
    }

    fun getLocationAttachment(fragment: Fragment, location: LocationAttachment): View {
        // Precondition: the fragment must be attached, because a null activity makes this cast
        // throw.
        val activity = fragment.activity as Context
        val uiView = LayoutInflater.from(activity).inflate(R.layout.layout_location_attachment_item_row, null)

        if (location.location.isNullOrBlank()) {
            // INVISIBLE hides the label and the name but keeps their space in the layout, unlike
            // the GONE used for poll options.
            uiView.findViewById<TextView>(R.id.lbl_location).visibility = View.INVISIBLE
            uiView.findViewById<TextView>(R.id.tv_location).visibility = View.INVISIBLE
        } else {
            uiView.findViewById<TextView>(R.id.tv_location).text = location.location
        }

        // Set even when the address is null or empty, which leaves the field blank.
        uiView.findViewById<TextView>(R.id.tv_address).text = location.address

        // A new map fragment is created on each call and replaces whatever sits in the
        // map_fragment container of the child manager. commit() is asynchronous, so the container
        // is looked up when the transaction runs, after this method has returned.
        val fragment1 = SupportMapFragment.newInstance()
        fragment.childFragmentManager.beginTransaction().replace(R.id.map_fragment, fragment1).commit()

        // The callback runs once the map is ready, which may be after the fragment has been
        // removed. The isAdded check skips the setup in that case.
        fragment1.getMapAsync { googleMap ->
            if (!fragment.isAdded) return@getMapAsync
            try {
                googleMap.uiSettings.apply {
                    isZoomControlsEnabled = false
                    isMyLocationButtonEnabled = false
                }
                // Any value other than "hybrid", null included, gives the normal map.
                if (location.mapType == "hybrid") {
                    googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                } else {
                    googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
                if (!location.lat.isNullOrBlank() && location.lng?.isNotEmpty() == true) {
                    val latLng = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())
                    var markerOptions = MarkerOptions().position(latLng)
                    markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin))
                    // The camera is centred on the point first, and the zoom to level 14 then
                    // animates around it.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(14F))
                    googleMap.addMarker(markerOptions)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uiView
    }


    /**
     * Returns null for a null or blank name. Otherwise it shows the name, shortened if long, with
     * an icon chosen from its extension.
     */
    fun getFileAttachment(context: Context, attachment: FileAttachment): View? {
        if (attachment.fileName.isNullOrBlank())
            return null
        val view = LayoutInflater.from(context).inflate(R.layout.layout_file_attchment_preview, null)
        val fileName = attachment.fileName
        // The extension comes from the full name, before any shortening, so the icon matches the
        // real file type.
        val fileExtension = FileUtils.getFileExtension(fileName)
        val displayFileName = StringBuilder()
        // Names longer than 26 characters become the first 12, "..." and the last 7, which is 22
        // characters. For a 30-character name that keeps characters 0-11 and 23-29. The local copy
        // isn't smart-cast from the blank check above, so !! is needed even though that check
        // already excluded null.
        if (fileName!!.length > 26) {
            displayFileName.append(fileName.substring(0, 12))
            displayFileName.append("...")
            displayFileName.append(fileName.substring(fileName.length - 7))
        } else {
            displayFileName.append(fileName)
        }
        val tvFileAttachment = view.findViewById<TextView>(R.id.tv_file_attachment)
        // The icon is set as the left compound drawable, and passing null for the other sides
        // clears any drawables there.
        tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.getFileAttachmentDrawable(context, fileExtension), null, null, null)
        tvFileAttachment.text = displayFileName.toString()
        return view
    }
}
