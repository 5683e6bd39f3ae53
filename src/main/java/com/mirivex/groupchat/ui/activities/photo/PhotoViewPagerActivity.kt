/*
 * Shows a list of photos full screen in a ViewPager2, with a page counter and delete, save, and
 * share actions. onCreate restores the user id if it is missing, reads the extras, and closes the
 * screen if they are unusable. It then sets up the pager and its page callback and starts
 * observing delete results. showPage runs for each page and sets currentPhoto, which every action
 * reads; ad pages leave it null, so the actions return early. A delete goes from the dialog to
 * filesViewModel.deletePhotos. The LiveData observer then removes the photo from GroupDB and
 * closes the screen.
 */
package com.mirivex.groupchat.ui.activities.photo

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Photos
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel
import com.mirivex.groupchat.ui.adapters.PhotoViewPageAdapter
import com.mirivex.groupchat.ui.fragments.DeleteImageFragment
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.ImageAttachmentUtil
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatPhotoViewPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Full-screen pager over the photos tab's list (extras key_group_members, key_photo_list with its
 * ad entries, position). The uploader of a photo or a Leader can delete it; any photo can be saved
 * to the gallery or shared.
 */
class PhotoViewPagerActivity : BaseActivity(), View.OnClickListener {

    @Inject
    lateinit var permissionViewModel: RequestPermissionViewModel

    @Inject
    lateinit var filesViewModel: FilesViewModel

    private lateinit var binding: GroupchatPhotoViewPagerBinding
    private lateinit var adapter: PhotoViewPageAdapter
    /**
     * Its groupId goes with the delete request and its roleLabel decides delete rights. onCreate
     * ensures it is non-null.
     */
    private var groupMember: GroupMember? = null
    private var photos = ArrayList<Photos>()
    /**
     * Null on ad pages. Delete, save, and share all return early when it is null.
     */
    private var currentPhoto: Photos? = null
    /**
     * Set when the delete request is sent. The local delete after success then removes that photo
     * even if the user has since swiped to another one.
     */
    private var deletedPhoto: Photos? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupchatPhotoViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The user id decides delete rights and goes with the delete request, so it is restored
        // after the process was recreated; without one the screen closes.
        if (TextUtils.isEmpty(Constants.GroupUID)) {
            Constants.GroupUID = DataManager.getInstance().getString("key_uid", null)
        }
        groupMember = intent.getParcelableExtra("key_group_members")
        // A missing list becomes empty. The position check below then fails and the screen closes.
        photos = intent.getParcelableArrayListExtra("key_photo_list") ?: ArrayList()
        val position = intent.getIntExtra("position", 0)
        // Rejects negative positions and positions past the end, which covers every position when
        // the list is empty.
        if (TextUtils.isEmpty(Constants.GroupUID) || groupMember == null || position !in photos.indices) {
            finish()
            return
        }

        adapter = PhotoViewPageAdapter(photos, photos[position])
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        // Moves to the start page without animation. showPage is then called directly, so the
        // counter and buttons do not depend on the callback firing.
        binding.viewpager.setCurrentItem(position, false)
        showPage(position)

        binding.ivDelete.setOnClickListener(this)
        binding.commonTopbarLeftarrow.setOnClickListener(this)
        binding.commonTopbarSharebutton.setOnClickListener(this)
        // Registered once, with the activity as lifecycle owner, so results arrive only while the
        // activity is active.
        getDeletePhotoResult()
    }

    /**
     * Marks the photo seen and counts photos only, so with ads in the list the third photo still
     * reads "3/n". Ad pages offer neither delete nor share.
     */
    private fun showPage(position: Int) {
        val photo = photos[position]
        currentPhoto = if (photo.isAds) null else photo
        // Counts only non-ad entries. Example: [photo, ad, photo, photo] at position 2 has 2
        // photos up to and including this page and 3 in total, so it shows "2/3".
        binding.tvPhotoCount.text =
            "${photos.subList(0, position + 1).count { !it.isAds }}/${photos.count { !it.isAds }}"
        if (photo.isAds) {
            binding.ivDelete.visibility = View.GONE
            binding.commonTopbarSharebutton.visibility = View.GONE
            return
        }
        binding.commonTopbarSharebutton.visibility = View.VISIBLE
        if (photo.groupId != null && photo.photoId != null) {
            // The seen mark is stored only when both ids are present.
            GroupDB.getInstance().updatePhotos(photo.groupId, photo.photoId)
        }
        binding.ivDelete.visibility =
            if (Constants.GroupUID == photo.userId || groupMember?.roleLabel == "Leader") View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_delete -> showDeleteDialog()
            R.id.common_topbar_leftarrow -> finish()
            R.id.common_topbar_sharebutton -> shareImage()
        }
    }

    private fun showDeleteDialog() {
        // Does nothing on an ad page.
        val photo = currentPhoto ?: return
        // Without the delete_msg argument the sheet offers only "remove photo" and cancel.
        val deleteDialog = DeleteImageFragment.getInstance { id ->
            if (id == R.id.tv_remove_photo) {
                deletedPhoto = photo
                filesViewModel.deletePhotos(groupMember?.groupId, photo.photoId)
            }
        }
        deleteDialog.arguments = Bundle()
        deleteDialog.show(supportFragmentManager, "Popup")
    }

    private fun getDeletePhotoResult() {
        filesViewModel.getDeletePhotoLiveData().observe(this) {
            when (it) {
                is NetworkResult.Loading -> adapter.showProgress(binding.viewpager)

                is NetworkResult.Error -> {
                    adapter.hideProgress()
                    Toast.makeText(this, "Unable to delete photo.", Toast.LENGTH_SHORT).show()
                }

                is NetworkResult.Success -> {
                    adapter.hideProgress()
                    val feed = it.data
                    // A successful response can still carry a non-zero rc, which is a refusal. Its
                    // rm is shown, or a fallback message if the feed is null.
                    if (feed != null && feed.rc == 0) {
                        Toast.makeText(this, "Photo Deleted", Toast.LENGTH_SHORT).show()
                        Constants.isPhotoUpdate = true
                        deletedPhoto?.let { photo ->
                            GroupDB.getInstance().deletePhotosFromMessage(photo.photoId, groupMember!!.groupId)
                        }
                        finish()
                    } else {
                        Toast.makeText(this, feed?.rm ?: "Unable to delete photo.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Uses image2x when it has text; otherwise falls back to image.
     */
    private fun photoUrl(photo: Photos): String? = if (photo.image2x.isNullOrEmpty()) photo.image else photo.image2x

    private fun shareImage() {
        val photo = currentPhoto ?: return
        // The dialog passes the row index: 0 saves, 1 shares, and 2 or any other dismisses.
        val items = arrayOf<CharSequence>("Save to Gallery", "Share", "Cancel")
        AlertDialog.Builder(this)
            .setTitle("Share Photo")
            .setItems(items) { dialog, item ->
                when (item) {
                    0 -> savePhoto()
                    1 -> sharePhoto(photoUrl(photo))
                    else -> dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Writing to the shared Pictures folder needs the storage permission only before Android 10.
     */
    private fun savePhoto() {
        val photo = currentPhoto ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            ImageUtils.saveImageToStorage(photoUrl(photo))
        } else {
            // If granted, onRequestPermissionsResult calls savePhoto again, which then passes the
            // check. If denied, nothing happens.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), Constants.REQUEST_PERMISSION_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, because exactly one permission was requested.
        if (requestCode == Constants.REQUEST_PERMISSION_STORAGE &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            savePhoto()
        }
    }

    /**
     * The photo is copied to a shareable file off the main thread, then offered to other apps.
     */
    private fun sharePhoto(url: String?) {
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            // Runs on the IO dispatcher, then resumes on the main thread to update views.
            // lifecycleScope cancels it if the activity is destroyed.
            val uri = withContext(Dispatchers.IO) { ImageAttachmentUtil.getUri(url, true) }
            binding.progressBar.visibility = View.GONE
            if (uri == null) {
                Toast.makeText(this@PhotoViewPagerActivity, "Unable to share photo.", Toast.LENGTH_SHORT).show()
                return@launch
            }
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without holding its own permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(Intent.createChooser(share, "Share Image"))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this@PhotoViewPagerActivity, "No application found to share.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
