/*
 * Drives the user profile screen in two modes: registering a new user from sign-in data passed in
 * the intent, or editing the signed-in user's profile when Constants.GroupUID is set. Field edits,
 * role choices from popups or child screens, and image picks collect into activity fields
 * (userRole, multiRoles, roleParams, imgProfile64String, profileImageUpdated). submitRequest turns
 * those fields into a form post on a background dispatcher, and submitUserRegistration reads the
 * reply to pick the next screen. Profile data comes from GroupDB or, on a miss, from
 * UserDataViewModel's LiveData; logout goes through GroupsViewModel's LiveData, and both observers
 * are registered once in onCreate. A main-thread Handler polls a maintenance endpoint from
 * onCreate until onDestroy and can overlay a full-screen WebView popup.
 */
package com.mirivex.groupchat.ui.activities.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.RetrofitClient.MaintenanceClient
import com.mirivex.groupchat.api.MaintenanceApi
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.UserData
import com.mirivex.groupchat.mvp.data.appMaintenances.Maintenance
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvp.presenter.FcmPresenter
import com.mirivex.groupchat.mvp.view.IFcmView
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel
import com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.services.BackgroundUpdateIntentService
import com.mirivex.groupchat.ui.activities.base.BaseActivity
import com.mirivex.groupchat.ui.activities.group.ArchiveSettingsActivity
import com.mirivex.groupchat.ui.activities.group.CreateGroupActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.activities.group.GroupWelcome
import com.mirivex.groupchat.ui.activities.member.SelectRolesActivity
import com.mirivex.groupchat.ui.activities.setting.AdFreePurchaseActivity
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity
import com.mirivex.groupchat.ui.activities.setting.GroupNotificationActivity
import com.mirivex.groupchat.ui.activities.setting.LoginSettingsActivity
import com.mirivex.groupchat.ui.custom.CircleTransform
import com.mirivex.groupchat.ui.custom.UsPhoneNumberFormatter
import com.mirivex.groupchat.utilities.AppUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.CustomAlertDialog
import com.mirivex.groupchat.utilities.CustomAlertDialogListener
import com.mirivex.groupchat.utilities.CustomOkDialogListener
import com.mirivex.groupchat.utilities.DateTimeUtils
import com.mirivex.groupchat.utilities.DeviceUuidFactory
import com.mirivex.groupchat.utilities.ImageUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.mirivex.groupchat.utilities.NetworkUtils
import com.mirivex.groupchat.utilities.Utils
import com.mirivex.groupchat.utilities.Validation
import com.zalledor.app.R
import com.zalledor.app.databinding.GroupchatAddUserBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import javax.inject.Inject

/**
 * Implements View.OnClickListener for most of its views, TextWatcher to recolour the submit button
 * while the user types, and IFcmView so FcmPresenter can report push-token registration back here.
 */
class RegisterUserActivity : BaseActivity(), View.OnClickListener, TextWatcher, IFcmView {
    private lateinit var binding: GroupchatAddUserBinding

    /**
     * Working copies of the form values. register and performSaveOperation refresh them from the
     * edit texts just before submitRequest reads them, so they hold what was typed at submit time
     * rather than what was loaded.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    /**
     * Names as they were loaded from the stored or fetched profile.
     */
    private var originalFirstName: String? = null
    private var originalLastName: String? = null
    private var phone: String? = null
    private var password: String? = null
    /**
     * True when a user is already signed in (Constants.GroupUID is set, checked in onCreate). It
     * decides the layout, the validation rules, the endpoint and the navigation after a submit
     * throughout the class.
     */
    private var editMode = false

    /**
     * Main-looper handler shared by the maintenance polling runnable and the version-tap reset. It
     * is assigned in onCreate before either of them is posted.
     */
    lateinit var handler: Handler
    private var serverRequest = 0

    /**
     * Free text from etAddParams for the parent role (child names) or the guest role (relation to
     * the group). Outside the is_zalledor build, submitRequest sends it as pc or guestas.
     */
    private var roleParams: String? = null
    /**
     * Image payload sent as Photo. It starts as the picker's url extra and is replaced by the
     * Base64 of the shown bitmap when showIcon's Picasso load succeeds. submitUserRegistration
     * clears it unless profileImageUpdated is 1.
     */
    private var imgProfile64String: String? = null
    private var profileUri: Uri? = null
    /**
     * 0 leaves the stored image alone, 1 uploads imgProfile64String, and 2 deletes the stored
     * image before the submit. It is set by initView, setView and the image picker result.
     */
    private var profileImageUpdated = 0

    @Inject
    lateinit var groupDB: GroupDB

    private var userData: UserData? = null

    @Inject
    lateinit var userDataViewModel: UserDataViewModel

    @Inject
    lateinit var fcmPresenter: FcmPresenter

    @Inject
    lateinit var groupsViewModel: GroupsViewModel

    /**
     * Set from the isJoinGroup extra. Together with joinGroup it routes a successful registration
     * to GroupListActivity with the group identifier instead of to CreateGroupActivity.
     */
    private var isJoinGroup = false
    private var joinGroup: Members? = null

    /**
     * Passed to BackgroundUpdateIntentService so the service can call back on the main looper. A
     * result code of 0 refreshes the form through setView.
     */
    private lateinit var mResultReceiver: BackgroundUpdateResultReceiver
    /**
     * Computed in handleSaveClick and sent as isnamechange 1 or 0 on edit submits.
     */
    private var isNameChanged = false

    /**
     * Social login email carried for staff. It starts as an empty string, not null, and
     * submitRequest sends it as se only when the role is faculty_staff.
     */
    private var staffSocialEmail: String? = ""
    /**
     * Counts taps on the version label. resetTapCount sets it back to zero 3 seconds after the
     * first tap unless the fifth tap arrives first.
     */
    private var tapCount = 0
    private val resetTapCount = Runnable { tapCount = 0 }
    /**
     * The maintenance popup currently on screen, kept so a newer popup can replace it and
     * onDestroy can dismiss it.
     */
    private var maintenancePopup: PopupWindow? = null

    /**
     * Primary role label, compared case-insensitively against string resources. It drives field
     * visibility, validation, the r parameter and navigation after a submit.
     */
    private var userRole: String? = null

    /**
     * The role before the last role pick, or empty when that pick left the role unchanged.
     * submitUserRegistration uses it to detect a switch into staff or coach.
     */
    private var prevUserRole: String? = ""

    /**
     * Order matters here: the intent extras are read before initView, because initView pre-fills
     * the form from userData and profileUri.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            GroupchatAddUserBinding.inflate(layoutInflater).also { setContentPane(it.root) }
        mResultReceiver = BackgroundUpdateResultReceiver(Handler(Looper.getMainLooper()))
        handler = Handler(Looper.getMainLooper())

        // A non-null GroupUID means a user is signed in, so the screen edits that profile instead
        // of registering a new one.
        editMode = Constants.GroupUID != null

        try {
            setActivityTitle("Profile/Settings")
            if (!editMode) {
                val intent = intent
                isJoinGroup = intent.getBooleanExtra("isJoinGroup", false)
                // Android 13 (TIRAMISU) adds the typed getParcelableExtra. Older versions use the
                // untyped call and a safe cast, which yields null when the extra is missing or has
                // another type.
                joinGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("group", Members::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("group") as? Members
                userData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("user_data", UserData::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("user_data") as? UserData
                profileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("profile_uri", Uri::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("profile_uri") as? Uri
            }

            // Read before initView runs. setView may overwrite it later for staff or coach roles.
            userData?.socialLoginEmail?.let { staffSocialEmail = it }

            initView()

            // In edit mode, serverRequest is reset and the header right text is wired before
            // loadData fills the form.
            if (editMode) {
                serverRequest = 0
                forwardTextView.apply {
                    visibility = VISIBLE
                    setOnClickListener(this@RegisterUserActivity)
                }
                loadData()
            } else {
                // ZalleDor always registers as faculty_staff. The role is stored first and then
                // read back, so userRole matches the persisted key_user_role.
                if (resources.getBoolean(R.bool.is_zalledor)) {
                    DataManager.getInstance()
                        .setString("key_user_role", getString(R.string.faculty_staff))
                    userRole = DataManager.getInstance()
                        .getString("key_user_role", getString(R.string.faculty_staff))
                    updateUI()
                } else {
                    // This runs after initView, which showed the arrow, so outside is_zalledor the
                    // arrow ends up hidden on the registration screen.
                    leftArrow.visibility = GONE
                    binding.tvSubmit.text = "Continue"

                    // With the group flag on, the role is fixed to faculty_staff in the same way
                    // as in is_zalledor builds, and the role popup is skipped.
                    if (ApplicationController.isGroupFlagOn) {
                        DataManager.getInstance()
                            .setString("key_user_role", getString(R.string.faculty_staff))
                        userRole = DataManager.getInstance()
                            .getString("key_user_role", getString(R.string.faculty_staff))
                        updateUI()
                    } else {
                        // Ask for the profile type once the layout is ready
                        binding.ivUserProfile.post { showUserTypePopup() }
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        // Starts maintenance polling right away. runnableCode re-posts itself every 180000 ms
        // until onDestroy removes it.
        handler.post(runnableCode)

        // Both observers are bound to this activity's lifecycle, so they stop delivering when it
        // is destroyed.
        getRetrieveFeedResult()
        logoutResult()

        ApplicationController.sendTrackerAppScreen(this, Constants.GA_USER_PROFILE_SCREEN)
    }

    /**
     * Prefers the profile cached in GroupDB. On a hit it fills the form and starts
     * BackgroundUpdateIntentService, whose receiver calls setView again after the refresh. On a
     * miss it fetches from the server, and getRetrieveFeedResult stores and shows the result. With
     * no cache and no connection the form stays empty and a toast is shown.
     */
    private fun loadData() {
        userData = groupDB.getUserProfile(Constants.GroupUID)
        if (userData != null) {
            originalFirstName = userData?.firstName
            originalLastName = userData?.lastName
            setView()
            startBackgroundUpdateService()
        } else {
            if (Constants.isInternetAvailable()) {
                retrieveFeed()
            } else {
                Toast.makeText(this, "No internet Connection.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Wires listeners and fills the form for the current mode. It reads editMode, userData and
     * profileUri, so onCreate must set those first. In edit mode userData is still null here, so
     * the image falls back to the stored-name avatar until setView runs.
     */
    fun initView() {
        // Add click listeners
        binding.tvClearCache.setOnClickListener(this)
        binding.layoutArchiveGroup.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.ivUserProfile.setOnClickListener(this)
        binding.tvSignIn.setOnClickListener(this)
        binding.layoutProfileImage.setOnClickListener(this)

        // Set up US phone number formatting
        val weakEt = WeakReference(binding.etPhoneNumber)
        val addInputListener = UsPhoneNumberFormatter(weakEt)
        binding.etPhoneNumber.addTextChangedListener(addInputListener)

        if (!editMode) {
            // Registration mode: hide the back text, show the left arrow
            backwardTextView.visibility = GONE
            leftArrow.visibility = VISIBLE
            // Hide the profile edit/camera button in registration mode
            binding.tvEdit.visibility = GONE

            // These watchers call onTextChanged, which greys out or colours the submit button.
            // They are added only while registering.
            binding.etFirstName.addTextChangedListener(this)
            binding.etLastName.addTextChangedListener(this)
            binding.etStaffEmail.addTextChangedListener(this)
            binding.tvSubmit.setOnClickListener(this)

            if (userData != null) {
                if (!TextUtils.isEmpty(userData!!.firstName)) {
                    binding.etFirstName.setText(userData!!.firstName)
                }
                if (!TextUtils.isEmpty(userData!!.lastName)) {
                    binding.etLastName.setText(userData!!.lastName)
                }
                if (!TextUtils.isEmpty(userData!!.email)) {
                    binding.etEmail.setText(userData!!.email)
                    binding.etStaffEmail.setText(userData!!.email)
                }
            }

            // Show tvSubmit as "Continue" for registration
            binding.tvSubmit.text = "Continue"
            binding.tvSubmit.visibility = VISIBLE

            // Login type 0 uses a password: set up password fields
            if (userData != null && userData!!.loginType.equals("0", ignoreCase = true)) {
                binding.etPassword.addTextChangedListener(this)
                binding.etConfirmPassword.addTextChangedListener(this)
                // Load profile image if photo exists
                if (!TextUtils.isEmpty(userData!!.photo)) {
                    val photoUri = userData!!.photo?.let { Uri.parse(it) }
                    showIcon(photoUri)
                }
            }

            // Hide role section in registration mode
            binding.layoutRole.visibility = GONE
        } else {
            // Edit mode: show the back text, hide the left arrow
            backwardTextView.visibility = VISIBLE
            leftArrow.visibility = GONE
            binding.tvSubmit.visibility = GONE
            // Show the profile edit/camera button in edit mode
            binding.tvEdit.visibility = VISIBLE
            // Show "Save" button in header for edit mode
            forwardTextView.apply {
                visibility = VISIBLE
                text = "Save"
                setOnClickListener(this@RegisterUserActivity)
            }

            // Show login and advanced settings section
            binding.layoutLoginSettings.visibility = VISIBLE

            // Edit profile image button
            binding.tvEdit.setOnClickListener(this)

            // Role handling (hidden for ZalleDor)
            if (resources.getBoolean(R.bool.is_zalledor)) {
                binding.layoutRole.visibility = GONE
            } else {
                binding.layoutRole.visibility = VISIBLE
                binding.layoutRole.setOnClickListener(this)
            }

            // Settings buttons
            binding.tvAdFree.setOnClickListener(this)
            binding.tvNotifications.setOnClickListener(this)
            binding.tvLoginSettings.setOnClickListener(this)
            binding.tvLogout.setOnClickListener(this)
            binding.layoutSupport.setOnClickListener(this)
            binding.layoutLegalInfo.setOnClickListener(this)

            // Version label; five quick taps show build details
            binding.tvVersion.text = "Version " + AppUtils(this).appVersionName
            // Example: five taps within 3000 ms of the first one cancel the pending reset and show
            // the dialog. If 3000 ms pass first, tapCount goes back to 0 and counting restarts.
            // Taps two to four do nothing, and pressing Ok also sets the count to zero.
            binding.tvVersion.setOnClickListener {
                tapCount++
                if (tapCount == 1) {
                    handler.postDelayed(resetTapCount, 3000)
                } else if (tapCount >= 5) {
                    handler.removeCallbacks(resetTapCount)
                    try {
                        val builder = AlertDialog.Builder(this)
                        builder.setPositiveButton("Ok") { _, _ -> tapCount = 0 }
                        builder.setMessage(
                            """
                                Current folder using: ${resources.getString(R.string.groupsfeedVersion)}
                                version code: 203
                                """.trimIndent()
                        )
                        builder.setCancelable(false)
                        val alert = builder.create()
                        alert.show()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        // Load profile image
        if (profileUri != null) {
            profileImageUpdated = 1
            showIcon(profileUri)
        } else if (userData != null && !TextUtils.isEmpty(userData!!.photo)) {
            ImageUtils.loadCircleProfileImage(
                binding.ivUserProfile,
                userData!!.photo,
                userData!!.firstName,
                userData!!.lastName,
                Constants.GroupUID,
                Constants.bigProfile
            )
        } else if (DataManager.getInstance().getString("key_first_name", null) != null) {
            ImageUtils.loadCircleProfileImage(
                binding.ivUserProfile,
                "",
                DataManager.getInstance().getString("key_first_name", null),
                DataManager.getInstance().getString("key_last_name", null),
                Constants.GroupUID,
                Constants.bigProfile
            )
        }
    }

    /**
     * Requests the profile for the signed-in uid. The answer arrives through userProfileLiveData
     * and is handled in getRetrieveFeedResult.
     */
    private fun retrieveFeed() {
        val params = getArrayMapParams().apply {
            put("uid", Constants.GroupUID)
        }
        userDataViewModel.getUserProfile(params)
    }

    /**
     * rc 0 means success: the profile is cached in GroupDB before setView runs, and setView reads
     * it back from the database rather than using this object. Any other rc shows the server's rm
     * message.
     */
    private fun getRetrieveFeedResult() {
        userDataViewModel.userProfileLiveData.observe(this) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    progressBar.visibility = VISIBLE
                }
                is NetworkResult.Success<UserData> -> {
                    progressBar.visibility = GONE
                    val user = result.data
                    if (user != null) {
                        if (user.rc == 0) {
                            groupDB.addUserProfile(user)
                            originalFirstName = user.firstName
                            originalLastName = user.lastName
                            setView()
                        } else {
                            showAlert(user.rm) { dialog, _ -> dialog.dismiss() }
                        }
                    }
                }
                is NetworkResult.Error -> {
                    progressBar.visibility = GONE
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fills the form from the GroupDB profile keyed by key_uid in DataManager (default -1), not by
     * Constants.GroupUID, and does nothing if that key has no stored profile. It is called from
     * loadData, the fetch observer and the background update receiver, so it can run several
     * times; each run re-reads userRole from roleLabel.
     */
    private fun setView() {
        val uid = DataManager.getInstance().getString("key_uid", "-1")
        userData = groupDB.getUserProfile(uid)
        if (userData != null) {
            firstName = userData!!.firstName
            lastName = userData!!.lastName
            email = userData!!.email
            phone = userData!!.phone
            userRole = userData!!.roleLabel

            binding.etFirstName.setText(firstName)
            binding.etLastName.setText(lastName)
            binding.etEmail.setText(email)
            binding.etPhoneNumber.setText(phone)

            if (resources.getBoolean(R.bool.is_zalledor)) {
                binding.layoutRole.visibility = GONE
            } else {
                binding.layoutRole.visibility = VISIBLE
                binding.tvRole.text = userData!!.roleLabel
            }

            binding.layoutLoginSettings.setOnClickListener(this)

            // Only staff and coach take the social email from the stored profile.
            if (userRole.equals(getString(R.string.faculty_staff), ignoreCase = true) || userRole.equals(
                    getString(R.string.coach), ignoreCase = true
                )
            ) {
                userData!!.socialLoginEmail?.let { staffSocialEmail = it }
            }

            // A profileUri from the intent takes precedence over the stored photo and is marked
            // for upload.
            if (profileUri != null) {
                ImageUtils.loadCircleProfileImage(
                    binding.ivUserProfile,
                    profileUri,
                    DataManager.getInstance().getString("key_first_name", null),
                    DataManager.getInstance().getString("key_last_name", null),
                    Constants.GroupUID,
                    Constants.bigProfile
                )
                profileImageUpdated = 1
                showIcon(profileUri)
            } else {
                if (userData!!.photo != null && userData!!.photo!!.isNotEmpty()) {
                    ImageUtils.loadCircleProfileImage(
                        binding.ivUserProfile,
                        userData!!.photo,
                        DataManager.getInstance().getString("key_first_name", null),
                        DataManager.getInstance().getString("key_last_name", null),
                        Constants.GroupUID,
                        Constants.bigProfile
                    )
                } else {
                    ImageUtils.loadCircleProfileImage(
                        binding.ivUserProfile,
                        "",
                        DataManager.getInstance().getString("key_first_name", null),
                        DataManager.getInstance().getString("key_last_name", null),
                        Constants.GroupUID,
                        Constants.bigProfile
                    )
                }
            }

            // Outside is_zalledor, the parent and guest roles show etAddParams pre-filled with
            // children, other non-staff roles clear and hide it, and staff and coach leave the
            // layout unchanged. is_zalledor builds hide the staff block instead.
            if (!resources.getBoolean(R.bool.is_zalledor)) {
                // Staff and coach keep the current layout
                if (!userRole.equals(
                        getString(R.string.faculty_staff), ignoreCase = true
                    ) && !userRole.equals(getString(R.string.coach), ignoreCase = true)
                ) {
                    if (userRole.equals(
                            getString(R.string.parent), ignoreCase = true
                        ) || userRole.equals(getString(R.string.guest), ignoreCase = true)
                    ) {
                        binding.layoutChild.visibility = VISIBLE
                        if (userRole.equals(getString(R.string.parent), ignoreCase = true)) {
                            binding.tvAddParams.text = "Enter your child's name:"
                            binding.etAddParams.setText(userData?.children)
                        } else if (userRole.equals(getString(R.string.guest), ignoreCase = true)) {
                            binding.tvAddParams.text = "How are you related to this Group?"
                            binding.etAddParams.hint = "Answer"
                            binding.etAddParams.setText(userData?.children)
                        }
                    } else {
                        binding.etAddParams.setText("")
                        binding.layoutChild.visibility = GONE
                    }
                }
            } else {
                binding.layoutStaff.visibility = GONE
            }
            binding.tvSubmit.text = "Logout"
        }
    }

    /**
     * Dispatches clicks by view id. Request codes 12, 15, 201 and RC_LOGIN_SETTINGS pair with the
     * branches in onActivityResult.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_clear_cache -> showClearCachePopup()
            R.id.layout_archive_group -> {
                val intent = Intent(v.context, ArchiveSettingsActivity::class.java)
                startActivity(intent)
            }
            // Registration submit: network check first, then checkValidation, then a length and
            // match check for password sign-ups. Example: a 7-character password fails the minimum
            // and a 66-character one fails the maximum; 8 to 65 characters that match the
            // confirmation go on to register.
            R.id.tv_submit -> {
                if (!Constants.isInternetAvailable()) {
                    Toast.makeText(this, "No Network connection found.", Toast.LENGTH_SHORT).show()
                } else if (checkValidation()) {
                    if (userData != null && !TextUtils.isEmpty(userData!!.loginType) && userData!!.loginType.equals(
                            "0", ignoreCase = true
                        )
                    ) {
                        password = binding.etPassword.text.toString()
                        val confirmPassword = binding.etConfirmPassword.text.toString()
                        if (password!!.length < 8) {
                            setErrorMessage("Your Password must be a minimum of 8 characters")
                        } else if (password!!.length > 65) {
                            setErrorMessage("Your Password must be below 65 characters")
                        } else if (password == confirmPassword) {
                            register()
                        } else {
                            setErrorMessage("Password does not match.")
                        }
                    } else {
                        register()
                    }
                }
            }
            R.id.tv_logout -> {
                if (Constants.isInternetAvailable()) {
                    logout()
                } else {
                    Toast.makeText(this, "No Network connection found.", Toast.LENGTH_SHORT).show()
                }
            }
            // Both the picture and its edit button open the icon picker under request code 15.
            R.id.iv_user_profile, R.id.tv_edit -> {
                val intent = Intent(this, GroupIconsPickerActivity::class.java)
                intent.putExtra("key_icon_picker", 1)
                startActivityForResult(intent, 15)
            }
            R.id.common_topbar_righttext -> {
                // Save button clicked in edit mode
                handleSaveClick()
            }
            // Uses request code 12. In edit mode the current role is passed so the picker can
            // preselect it.
            R.id.tv_user_role_value -> {
                val intent = Intent(this, SelectRolesActivity::class.java)
                if (editMode) {
                    intent.putExtra("selected_role", userRole)
                }
                startActivityForResult(intent, 12)
            }
            R.id.common_topbar_leftarrow -> finish()
            R.id.tv_login_settings -> {
                val intent = Intent(this, LoginSettingsActivity::class.java)
                intent.putExtra("user_data", userData)
                startActivityForResult(intent, RC_LOGIN_SETTINGS)
            }
            R.id.layout_support -> {
                val intent = Intent(this, SupportAndFeedbackActivity::class.java)
                intent.putExtra("type", "support")
                startActivity(intent)
            }
            R.id.layout_legal_info -> {
                val intent = Intent(this, AboutActivity::class.java)
                intent.putExtra("type", "info")
                startActivity(intent)
            }
            R.id.tv_notifications -> {
                startActivity(Intent(this, GroupNotificationActivity::class.java))
            }
            // The primary role goes first, so SelectUserRolesActivity receives it ahead of the
            // extra roles; a null userRole is still added. The answer comes back under request
            // code 201.
            R.id.layout_role -> {
                // Build role list: first role followed by the additional roles
                val allRoles = ArrayList<String?>()
                allRoles.add(userRole)
                userData?.multiRoleLabels?.let {
                    if (it.isNotEmpty()) allRoles.addAll(it)
                }

                val intent = Intent(this, SelectUserRolesActivity::class.java)
                intent.putStringArrayListExtra("roles", allRoles)
                startActivityForResult(intent, 201)
            }
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, so sign-in starts without them.
            R.id.tv_sign_in -> {
                startActivity(Intent(context, GroupLoginActivity::class.java))
                finishAffinity()
            }
            R.id.tv_ad_free -> {
                startActivity(Intent(context, AdFreePurchaseActivity::class.java))
            }
        }
    }

    /**
     * Edit-mode save, which hides the soft keyboard before anything else. The confirmation popup
     * appears only when a name changed and more than 60 days (5,184,000,000 ms) have passed since
     * nameChangedAt. Example: a last change 90 days ago plus a new first name shows the popup; a
     * change 10 days ago, or no name change, saves directly.
     */
    private fun handleSaveClick() {
        if (currentFocus != null) {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        val isFNameEqual = binding.etFirstName.text.toString() == userData?.firstName
        val isLNameEqual = binding.etLastName.text.toString() == userData?.lastName
        // If userData is null, both comparisons are false, so the name counts as changed.
        isNameChanged = !(isFNameEqual && isLNameEqual)

        // Ask for confirmation when the name changed and the last change is older than 60 days
        val nameChangedTime = DateTimeUtils.convertDateToMillis(userData?.nameChangedAt)
        val currentTime = System.currentTimeMillis()
        val sixtyDaysInMillis = 60L * 24 * 60 * 60 * 1000 // 60 days

        if ((currentTime - nameChangedTime) > sixtyDaysInMillis && (!isFNameEqual || !isLNameEqual)) {
            // 60 days have passed AND name changed -> Show confirmation popup
            showSaveConfirmationPopup()
        } else {
            // 60 days NOT passed OR name not changed -> Proceed with save
            performSaveOperation()
        }
    }

    /**
     * Yes continues to performSaveOperation. Cancel leaves the form as edited without submitting.
     */
    private fun showSaveConfirmationPopup() {
        CustomAlertDialog.customAlertDialog(
            this, binding.root,
            "If you change your name, you can't change it again for 60 days. Users will also be able to see the previous name you used to create your account.",
            "Yes", "Cancel",
            object : CustomAlertDialogListener {
                override fun onPositiveButtonClick() {
                    performSaveOperation()
                }

                override fun onNegativeButtonClick() {
                    // Cancelled, do nothing
                }
            }
        )
    }

    /**
     * Edit-mode counterpart of register. It reads the form, takes the role from tvRole outside
     * is_zalledor, rejects the Select Role placeholder and submits only when a role is present. In
     * is_zalledor builds userRole keeps the value setView read from the profile. Unlike register,
     * it does not copy values into userData; submitRequest reads the fields directly.
     */
    private fun performSaveOperation() {
        if (!Constants.isInternetAvailable()) {
            Toast.makeText(this, "Please connect to Internet.", Toast.LENGTH_SHORT).show()
            return
        }

        if (checkValidation()) {
            firstName = binding.etFirstName.text.toString()
            lastName = binding.etLastName.text.toString()
            email = binding.etEmail.text.toString()
            phone = binding.etPhoneNumber.text.toString()
            if (editMode) {
                if (!resources.getBoolean(R.bool.is_zalledor)) {
                    userRole = binding.tvRole.text.toString()
                }
            } else {
                if (!TextUtils.isEmpty(userRole) && (userRole.equals(
                        getString(R.string.faculty_staff), ignoreCase = true
                    ) || userRole.equals(getString(R.string.coach), ignoreCase = true))
                ) {
                    email = binding.etStaffEmail.text.toString()
                }
            }
            if (!TextUtils.isEmpty(userRole)) {
                if (userRole.equals("Select Role", ignoreCase = true)) {
                    Toast.makeText(applicationContext, "Please select a Role", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                if (userRole.equals(
                        getString(R.string.parent), ignoreCase = true
                    ) || userRole.equals(getString(R.string.guest), ignoreCase = true)
                ) {
                    roleParams = binding.etAddParams.text.toString()
                }

                lifecycleScope.launch {
                    submitUserRegistration()
                }
            }
        }
    }

    /**
     * Shows a plain dialog whose Ok button only closes it. Exceptions from building or showing it
     * are printed, not thrown.
     */
    private fun setErrorMessage(errMsg: String) {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton("Ok") { _, _ -> }
            builder.setMessage(errMsg)
            val alert = builder.create()
            alert.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Registration path after validation. Staff and coach submit the etStaffEmail value in place
     * of etEmail. The submit runs only when userData exists, after its names, email and phone are
     * overwritten with the form values.
     */
    private fun register() {
        firstName = binding.etFirstName.text.toString()
        lastName = binding.etLastName.text.toString()
        email = binding.etEmail.text.toString()
        phone = binding.etPhoneNumber.text.toString()
        if (editMode) {
            if (!resources.getBoolean(R.bool.is_zalledor)) {
                userRole = binding.tvRole.text.toString()
            }
        } else {
            if (userRole.equals(getString(R.string.faculty_staff), ignoreCase = true) || userRole.equals(
                    getString(R.string.coach), ignoreCase = true
                )
            ) {
                email = binding.etStaffEmail.text.toString()
            }
        }
        if (userRole.equals("Select Role", ignoreCase = true)) {
            Toast.makeText(applicationContext, "Please select a Role", Toast.LENGTH_SHORT).show()
        } else {
            if (userRole.equals(
                    getString(R.string.parent), ignoreCase = true
                ) || userRole.equals(getString(R.string.guest), ignoreCase = true)
            ) {
                roleParams = binding.etAddParams.text.toString()
            }
            if (userData != null) {
                userData!!.firstName = firstName
                userData!!.lastName = lastName
                userData!!.email = email
                userData!!.phone = phone
                lifecycleScope.launch { submitUserRegistration() }
            }
        }
    }

    /**
     * A name failure only clears ret, so the email checks still run. The edit-mode email checks
     * and the password presence checks return false immediately. The email field checked is
     * etEmail when editing, etStaffEmail for is_zalledor or for staff and coach, and etEmail
     * otherwise. An exception leaves the result as it stood when it was thrown.
     */
    private fun checkValidation(): Boolean {
        var ret = true
        try {
            // Common fields for both modes
            if (!Validation.hasText(binding.etFirstName)) ret = false
            if (!Validation.hasText(binding.etLastName)) ret = false

            if (editMode) {
                // Edit mode - email field
                if (!Validation.hasText(binding.etEmail)) {
                    return false
                } else if (!Validation.isEmailAddress(binding.etEmail, true)) {
                    return false
                }
            } else {
                if (resources.getBoolean(R.bool.is_zalledor)) {
                    if (!Validation.hasText(binding.etStaffEmail)) ret = false
                    else if (!Validation.isEmailAddress(binding.etStaffEmail, true)) ret = false
                } else {
                    if (userRole.equals(
                            getString(R.string.faculty_staff), ignoreCase = true
                        ) || userRole.equals(getString(R.string.coach), ignoreCase = true)
                    ) {
                        if (!Validation.hasText(binding.etStaffEmail)) ret = false
                        else if (!Validation.isEmailAddress(binding.etStaffEmail, true)) ret = false
                    } else {
                        if (!Validation.hasText(binding.etEmail)) ret = false
                        else if (!Validation.isEmailAddress(binding.etEmail, true)) ret = false
                    }
                }
                if (userData != null && !TextUtils.isEmpty(userData!!.loginType) && userData!!.loginType.equals(
                        "0", ignoreCase = true
                    )
                ) {
                    if (!Validation.hasText(binding.etPassword)) return false
                    if (!Validation.hasText(binding.etConfirmPassword)) return false
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ret
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the state unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A successful login-settings change closes this screen and reports RESULT_OK to its
            // caller.
            if (requestCode == RC_LOGIN_SETTINGS) {
                setResult(RESULT_OK)
                finish()
            } else if (requestCode == 12) {
                // prevUserRole is cleared when the same role is picked again, so re-selecting it
                // cannot trigger the role-change path in submitUserRegistration. Example:
                // switching from parent to coach leaves prevUserRole as parent, while picking
                // coach again when already coach leaves it empty.
                prevUserRole = userRole
                userRole = data?.getStringExtra("role")

                if (prevUserRole.equals(userRole, ignoreCase = true)) {
                    prevUserRole = ""
                }

                // Outside is_zalledor only the label changes. is_zalledor builds also switch the
                // extra parent or guest field.
                if (!resources.getBoolean(R.bool.is_zalledor)) {
                    binding.tvRole.text = userRole
                } else {
                    binding.tvRole.text = userRole
                    if (userRole.equals(
                            getString(R.string.parent), ignoreCase = true
                        ) || userRole.equals(getString(R.string.guest), ignoreCase = true)
                    ) {
                        binding.layoutChild.visibility = VISIBLE
                        if (userRole.equals(getString(R.string.parent), ignoreCase = true)) {
                            binding.tvAddParams.text = "Enter your child's name:"
                            binding.etAddParams.hint = "Child 1, Child 2, ..., Child n"
                        } else if (userRole.equals(getString(R.string.guest), ignoreCase = true)) {
                            binding.tvAddParams.text = "How are you related to this Group?"
                            binding.etAddParams.hint = "Answer"
                        }
                    } else {
                        binding.etAddParams.setText("")
                        binding.layoutChild.visibility = GONE
                    }
                }
            } else if (requestCode == 15) {
                // The url extra is stored first. A returned data Uri is shown through showIcon,
                // whose successful load re-encodes the displayed bitmap into imgProfile64String.
                // The deleted flag sets profileImageUpdated to 2; otherwise it becomes 1 and the
                // url extra is read again.
                imgProfile64String = null
                imgProfile64String = data?.getStringExtra("url")

                val uri = data?.data
                if (uri != null) {
                    showIcon(uri)
                }

                val isDeleted = data?.getBooleanExtra("deleted", false) ?: false
                if (isDeleted) {
                    profileImageUpdated = 2
                } else {
                    profileImageUpdated = 1
                    imgProfile64String = null
                    imgProfile64String = data?.getStringExtra("url")
                }
            } else if (requestCode == REQUEST_NON_SMART_USER_VERIFY) {
                moveToNextActivity()
                initFcmPresenter()
            } else if (requestCode == 201) {
                prevUserRole = userRole
                userRole = data?.getStringExtra("user_role")

                if (prevUserRole.equals(userRole, ignoreCase = true)) {
                    prevUserRole = ""
                }

                // The picker's comma list replaces whatever showUserTypePopup or an earlier pick
                // had built.
                multiRoles = null
                multiRoles = StringBuilder(data?.getStringExtra("multi_roles")!!)

                if (!resources.getBoolean(R.bool.is_zalledor)) {
                    binding.tvRole.text = userRole
                } else {
                    binding.tvRole.text = userRole
                    if (userRole.equals(
                            getString(R.string.parent), ignoreCase = true
                        ) || userRole.equals(getString(R.string.guest), ignoreCase = true)
                    ) {
                        binding.layoutChild.visibility = VISIBLE
                        if (userRole.equals(getString(R.string.parent), ignoreCase = true)) {
                            binding.tvAddParams.text = "Enter your child's name:"
                            binding.etAddParams.hint = "Child 1, Child 2, ..., Child n"
                        } else if (userRole.equals(getString(R.string.guest), ignoreCase = true)) {
                            binding.tvAddParams.text = "How are you related to this Group?"
                            binding.etAddParams.hint = "Answer"
                        }
                    } else {
                        binding.etAddParams.setText("")
                        binding.layoutChild.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Comma-separated additional roles, sent as mr. It is filled by showUserTypePopup or replaced
     * by the 201 result. Although declared here, it is initialised at construction with the other
     * properties, before onCreate runs.
     */
    private var multiRoles: StringBuilder? = StringBuilder()

    /**
     * Builds the form map and posts it on Dispatchers.IO, returning the raw response body for
     * submitUserRegistration to parse. Edit mode adds isnamechange and uid and posts to the update
     * feed. Registration adds the login type lf, the matching credential and action create, and
     * posts to the create feed.
     */
    private suspend fun submitRequest(): String = withContext(Dispatchers.IO) {
        val uniqueId = DeviceUuidFactory(context).deviceUuid
        val credentials: MutableMap<String, String?> = HashMap()

        credentials["i"] = this@RegisterUserActivity.resources.getString(R.string.instanceName)
        // A null device id is sent as empty text rather than left out.
        credentials["d"] = uniqueId ?: ""
        credentials["cmpid"] = "1"
        credentials["fn"] = firstName
        credentials["ln"] = lastName
        credentials["e"] = email
        credentials["p"] = phone
        credentials["token"] = FeedSecurity.getToken()
        // Photo is included only when there is image data. submitUserRegistration clears that data
        // first unless a new image is pending.
        if (!TextUtils.isEmpty(imgProfile64String)) {
            credentials["Photo"] = imgProfile64String
        }
        credentials["r"] = userRole
        // mr is always sent, as an empty value when there are no extra roles.
        if (!TextUtils.isEmpty(multiRoles.toString())) credentials["mr"] =
            multiRoles.toString() else credentials["mr"] = ""

        if (!resources.getBoolean(R.bool.is_zalledor)) {
            if (userRole.equals(getString(R.string.parent), ignoreCase = true)) {
                credentials["pc"] = roleParams
            } else if (userRole.equals(getString(R.string.guest), ignoreCase = true)) {
                credentials["guestas"] = roleParams
            }
        }
        // se depends on faculty_staff alone; coach does not send it.
        if (userRole.equals(getString(R.string.faculty_staff), ignoreCase = true)) {
            credentials["se"] = staffSocialEmail
        }

        val url: String
        if (editMode) {
            // Example: editing only the phone sends isnamechange 0; editing the last name sends 1.
            credentials["isnamechange"] = if (!isNameChanged) "0" else "1"
            credentials["uid"] = Constants.GroupUID
            url = Constants.buildFeedUrl(context, R.string.update_group_user_feed)
        } else {
            // The login type selects the credential: 0 sends the password as pw, while 2, 1 and 3
            // send the Google, Facebook and Apple ids as lid. Any other value sends only lf.
            credentials["lf"] = userData?.loginType
            if (userData?.loginType.equals("0", ignoreCase = true)) {
                credentials["pw"] = password
            } else if (userData?.loginType.equals("2", ignoreCase = true)) {
                credentials["lid"] = userData?.googleId
            } else if (userData?.loginType.equals("1", ignoreCase = true)) {
                credentials["lid"] = userData?.faceBookId
            } else if (userData?.loginType.equals("3", ignoreCase = true)) {
                credentials["lid"] = userData?.appleId
            }
            credentials["action"] = "create"
            url = Constants.buildFeedUrl(context, R.string.create_group_user_feed)
        }
        NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(credentials))
    }

    /**
     * Loads the image into ivUserProfile at bigProfile by bigProfile pixels, cropped to a circle,
     * without reading from or storing in Picasso's memory cache. On success the drawn bitmap is
     * copied and Base64-encoded into imgProfile64String, which is what submitRequest uploads. On
     * failure, or for a null Uri, an avatar generated from firstName, lastName and GroupUID is
     * shown instead.
     */
    private fun showIcon(uri: Uri?) {
        if (uri != null) {
            try {
                val builder = Picasso.with(this).load(uri)
                    .resize(Constants.bigProfile, Constants.bigProfile)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .transform(CircleTransform())
                builder.into(binding.ivUserProfile, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        try {
                            val bitmapDrawable =
                                binding.ivUserProfile.drawable as BitmapDrawable
                            val bitmap = Bitmap.createBitmap(bitmapDrawable.bitmap)
                            if (!bitmap.isRecycled) {
                                imgProfile64String = Constants.getBase64Image(bitmap)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError() {
                        binding.ivUserProfile.setImageBitmap(
                            Constants.getAvatarBitmap(
                                firstName, lastName, Constants.GroupUID, Constants.bigProfile
                            )
                        )
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            binding.ivUserProfile.setImageBitmap(
                Constants.getAvatarBitmap(
                    firstName,
                    lastName,
                    Constants.GroupUID,
                    Constants.bigProfile
                )
            )
        }
    }

    /**
     * Called by runnableCode. The Retrofit call is enqueued, and on Android its callbacks arrive
     * on the main thread, so showing the popup from onResponse touches views there. Each matching
     * mversion entry gets the parent title and message copied in before it is shown. Failures are
     * ignored, and the next poll simply tries again.
     */
    private fun getAppMaintenance() {
        val maintenanceApi = MaintenanceClient.getMaintenanceClient(context)
            .create(
                MaintenanceApi::class.java
            )
        val params = getDefaultParams()
        // uid is added only for a signed-in user.
        if (Constants.GroupUID != null) {
            params["uid"] = Constants.GroupUID
        }
        maintenanceApi.getMaintenance(params)
            .enqueue(object : retrofit2.Callback<Maintenance?> {
                override fun onResponse(
                    call: Call<Maintenance?>,
                    response: Response<Maintenance?>
                ) {
                    val maintenance = response.body()
                    if (maintenance != null) {
                        var mVersion1 = Mversion()
                        val maintenance1 = maintenance.maintenance
                        if (maintenance1 != null) {
                            val mVersions = maintenance1.mversion
                            if (mVersions != null && mVersions.isNotEmpty()) {
                                for (mVersion in mVersions) {
                                    // Only entries whose maintenanceversion equals this literal
                                    // and whose status is "1" open the popup. Each new popup
                                    // replaces the one shown before.
                                    if ("9.53".equals(
                                            mVersion.maintenanceversion,
                                            ignoreCase = true
                                        ) && mVersion.maintenancestatus.equals(
                                            "1",
                                            ignoreCase = true
                                        ) && "1".equals(
                                            mVersion.maintenancestatus,
                                            ignoreCase = true
                                        )
                                    ) {
                                        mVersion.title = maintenance1.maintenancetitle
                                        mVersion.message = maintenance1.maintenancemessage
                                        showAppMaintenanceAlert(mVersion)
                                        mVersion1 = mVersion
                                    }
                                }
                            }
                        }
                    } else {
                        Timber.d("Maintenance Data Error:%s", response.errorBody())
                    }
                }

                override fun onFailure(call: Call<Maintenance?>, t: Throwable) {
                }
            })
    }

    /**
     * Full-screen popup hosting a WebView with JavaScript enabled. A url is loaded with
     * setInitialScale(1), whose argument is a percentage; otherwise title and message are joined
     * with a line break and rendered as HTML. The previous popup is dismissed before the new one
     * is stored, so only one stays referenced. Any exception is printed and no popup appears.
     */
    private fun showAppMaintenanceAlert(mVersion: Mversion?) {
        try {
            val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.layout_popup_maintenance, null)
            val mPopWindow = PopupWindow(
                layout,
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            val padding = Utils.dipConverter(context, 10f)
            layout.setPadding(padding, 0, padding, padding)
            // An alpha of 127 out of 255 makes the backdrop roughly half transparent.
            layout.background.alpha = 127

            val webView = layout.findViewById<WebView>(R.id.webView)
            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            if (mVersion != null && !TextUtils.isEmpty(mVersion.url)) {
                webView.setInitialScale(1)
                webView.loadUrl(mVersion.url)
            } else {
                checkNotNull(mVersion)
                webView.loadData(
                    mVersion.title + "<br/>" + mVersion.message,
                    "text/html",
                    "utf-8"
                )
            }

            maintenancePopup?.dismiss()
            mPopWindow.showAtLocation(binding.ivUserProfile, Gravity.TOP, 0, 0)
            maintenancePopup = mPopWindow
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Maps the role to the input blocks that show. Students, parent, guest/other and alumni use
     * etEmail with phone; parent adds the child field and guest/other the guest block; staff and
     * coach swap email for the staff email block. An unmatched role, including null, leaves
     * visibility unchanged, while the password block follows login type 0 in every case.
     */
    private fun updateUI() {
        // Student, Incoming Student, Current Student
        if (userRole.equals(getString(R.string.student), ignoreCase = true) || userRole.equals(
                getString(R.string.incoming_student), ignoreCase = true
            ) || userRole.equals(
                getString(R.string.current_student), ignoreCase = true
            )
        ) {
            // Show email, phone; hide others
            binding.layoutEmail.visibility = VISIBLE
            binding.viewEmail.visibility = VISIBLE
            binding.layoutPhone.visibility = VISIBLE
            binding.layoutChild.visibility = GONE
            binding.layoutGuest.visibility = GONE
            binding.layoutStaff.visibility = GONE
        } else if (userRole.equals(getString(R.string.parent), ignoreCase = true)) {
            // Parent role
            binding.layoutEmail.visibility = VISIBLE
            binding.viewEmail.visibility = VISIBLE
            binding.layoutPhone.visibility = VISIBLE
            binding.layoutChild.visibility = VISIBLE
            binding.layoutGuest.visibility = GONE
            binding.layoutStaff.visibility = GONE
        } else if (userRole.equals(
                getString(R.string.faculty_staff), ignoreCase = true
            ) || userRole.equals(getString(R.string.coach), ignoreCase = true)
        ) {
            // Faculty/Staff, Coach: staff email instead of email
            binding.layoutEmail.visibility = GONE
            binding.viewEmail.visibility = GONE
            binding.layoutPhone.visibility = VISIBLE
            binding.layoutChild.visibility = GONE
            binding.layoutGuest.visibility = GONE
            binding.layoutStaff.visibility = VISIBLE
        } else if (userRole.equals(
                getString(R.string.guest), ignoreCase = true
            ) || userRole.equals(getString(R.string.other), ignoreCase = true)
        ) {
            // Guest, Other
            binding.layoutEmail.visibility = VISIBLE
            binding.viewEmail.visibility = VISIBLE
            binding.layoutPhone.visibility = VISIBLE
            binding.layoutChild.visibility = GONE
            binding.layoutGuest.visibility = VISIBLE
            binding.layoutStaff.visibility = GONE
        } else if (userRole.equals(getString(R.string.alumni), ignoreCase = true)) {
            // Alumni
            binding.layoutEmail.visibility = VISIBLE
            binding.viewEmail.visibility = VISIBLE
            binding.layoutPhone.visibility = VISIBLE
            binding.layoutChild.visibility = GONE
            binding.layoutGuest.visibility = GONE
            binding.layoutStaff.visibility = GONE
        }

        // Password section visibility
        if (userData != null && userData!!.loginType.equals("0", ignoreCase = true)) {
            binding.layoutPassword.visibility = VISIBLE
        } else {
            binding.layoutPassword.visibility = GONE
        }
    }

    /**
     * Asks for confirmation first. OK sends the logout through logoutServer, and logoutResult
     * handles the reply.
     */
    private fun logout() {
        try {
            AlertDialog.Builder(context).apply {
                setMessage("Are you sure you want to logout?")
                setPositiveButton("OK") { _, _ -> logoutServer() }
                setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends uid, device id and the stored fcm_token (empty if none) with action logout.
     */
    private fun logoutServer() {
        val params = getArrayMapParams().apply {
            put("uid", Constants.GroupUID)
            put("device", DeviceUuidFactory(context).deviceUuid)
            put("token", DataManager.getInstance().getString("fcm_token", ""))
            put("action", "logout")
        }
        groupsViewModel.logoutUser(params)
    }

    /**
     * On rc 0, clears the session: the in-memory uid and security token, the stored identity keys,
     * the purchase keys and the GroupDB cache. It then opens GroupWelcome and calls
     * finishAffinity. expiryTime is reset to 1 while purchaseTime goes to 0. Any other rc shows
     * the server's rm message.
     */
    private fun logoutResult() {
        groupsViewModel.logoutUserLiveData.observe(this) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    progressBar.visibility = VISIBLE
                }
                is NetworkResult.Success<Group> -> {
                    progressBar.visibility = GONE
                    val response = result.data
                    if (response != null) {
                        if (response.rc == 0) {
                            Constants.GroupUID = null
                            DataManager.getInstance().setString("key_uid", null)
                            DataManager.getInstance().setString("key_first_name", null)
                            DataManager.getInstance().setString("key_last_name", null)
                            DataManager.getInstance().setString("key_user_role", null)
                            DataManager.getInstance().setString("key_email", null)
                            DataManager.getInstance().setString("orderId", "")
                            DataManager.getInstance().setString("productId", "")
                            DataManager.getInstance().setLong("purchaseTime", 0L)
                            DataManager.getInstance().setLong("expiryTime", 1L)
                            DataManager.getInstance().setString("purchaseToken", "")
                            ApplicationController.securityToken = null
                            GroupDB.getInstance().clearCache()

                            startActivity(Intent(this, GroupWelcome::class.java))
                            finishAffinity()
                        } else {
                            showAlert(response.rm) { dialog, _ -> dialog.dismiss() }
                        }
                    }
                }
                is NetworkResult.Error -> {
                    progressBar.visibility = GONE
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every keystroke in a watched field and only picks one of two button backgrounds;
     * onClick still validates separately. Example: with the staff role, names filled and
     * etStaffEmail empty, the button stays dark gray even if etEmail has text. For login type 0
     * both password fields must also be non-empty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val fName = binding.etFirstName.text.toString()
        val lName = binding.etLastName.text.toString()
        var email = ""
        if (resources.getBoolean(R.bool.is_zalledor)) {
            email = binding.etStaffEmail.text.toString()
        } else {
            if (userRole.equals(getString(R.string.faculty_staff), ignoreCase = true) || userRole.equals(
                    getString(R.string.coach), ignoreCase = true
                )
            ) {
                email = binding.etStaffEmail.text.toString()
            } else {
                email = binding.etEmail.text.toString()
            }
        }

        if (userData != null && userData!!.loginType.equals("0", ignoreCase = true)) {
            val pwd = binding.etPassword.text.toString()
            val cpwd = binding.etConfirmPassword.text.toString()
            if (fName.isEmpty() || lName.isEmpty() || email.isEmpty() || pwd.isEmpty() || cpwd.isEmpty()) {
                binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_dark_gray)
            } else {
                binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_blue)
            }
        } else {
            if (fName.isEmpty() || lName.isEmpty() || email.isEmpty()) {
                binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_dark_gray)
            } else {
                binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_blue)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Removing runnableCode stops the polling from calling into a destroyed activity, and the
     * maintenance popup is dismissed with its reference cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        DataManager.getInstance().setBoolean("app_launch", true)
        handler.removeCallbacks(runnableCode)
        maintenancePopup?.dismiss()
        maintenancePopup = null
    }

    /**
     * Sets the same app_launch flag as onDestroy, so it is also set whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        DataManager.getInstance().setBoolean("app_launch", true)
    }

    // Polls the maintenance feed every three minutes
    private val runnableCode: Runnable = object : Runnable {
        override fun run() {
            getAppMaintenance()
            // Re-posting at the end keeps a single pending copy in the queue. The first run comes
            // from handler.post in onCreate.
            handler.postDelayed(this, 180000)
        }
    }

    /**
     * Requests update type 0, with the receiver passed under the androidx.multidex.RECEIVER extra
     * key. The service's result comes back through BackgroundUpdateResultReceiver.
     */
    private fun startBackgroundUpdateService() {
        val intent = Intent(this, BackgroundUpdateIntentService::class.java)
        intent.putExtra("key_update_type", 0)
        intent.putExtra("androidx.multidex.RECEIVER", mResultReceiver)
        startService(intent)
    }

    /**
     * Asks the server to remove the stored image for GroupUID through DownloadOrRetreiveTask,
     * built and executed on the main dispatcher. The callback only logs the HTTP code, so a failed
     * delete does not stop the submit that follows.
     */
    private suspend fun deleteProfileImage() {
        withContext(Dispatchers.Main) {
            val nameValuePairs: ArrayList<NameValuePair> = ArrayList()
            nameValuePairs.add(BasicNameValuePair("uid", Constants.GroupUID))
            val deleteUrl =
                Constants.buildFeedUrl(
                    this@RegisterUserActivity,
                    R.string.group_member_remove_image,
                    nameValuePairs
                )
            DownloadOrRetreiveTask(
                this@RegisterUserActivity, "delete_profile_image", null, "delete_profile_image", deleteUrl, Group(), Group::class.java, true
            ) { _, code ->
                if (code == 200) {
                    Timber.d("Profile Image Deleted")
                } else {
                    Timber.d("Delete User Profile Image Failed !")
                }
            }.execute()
        }
    }

    /**
     * Runs in lifecycleScope on the main thread. It settles the image state, waits for
     * submitRequest on IO, parses the reply as Group and routes on the result. Success needs rc 0
     * and a non-empty uid. A null reply parses to null and shows the failure toast; any exception,
     * including a Gson parse error, hides progress and shows its message.
     */
    private suspend fun submitUserRegistration() {
        // Show loading
        progressBar.visibility = VISIBLE
        try {
            // Example: a picked image gives 1 and Photo is uploaded; a deletion gives 2, the image
            // is removed and no Photo is sent; 0 sends no Photo.
            when (profileImageUpdated) {
                1 -> {
                    // Image to be uploaded/updated - handled by submitRequest
                }
                2 -> {
                    // Image to be deleted
                    deleteProfileImage()
                    imgProfile64String = null
                }
                else -> {
                    imgProfile64String = null
                }
            }

            val result = submitRequest()
            val register = Gson().fromJson(result, Group::class.java)

            progressBar.visibility = GONE

            if (register != null) {
                if (register.rc == 0 && !TextUtils.isEmpty(register.uid)) {
                    // Save to DataManager
                    DataManager.getInstance().setString("key_first_name", firstName)
                    DataManager.getInstance().setString("key_last_name", lastName)
                    DataManager.getInstance().setString("key_email", email)

                    // On edit success, cached messages are updated to show the new name.
                    if (editMode) {
                        // Edit mode success
                        GroupDB.getInstance().updateUserNameInMsgCache(
                            Constants.GroupUID, firstName, lastName, null
                        )

                        if (!resources.getBoolean(R.bool.is_zalledor)) {
                            // Role changed to staff/coach from another role
                            if ((userRole.equals(
                                    getString(R.string.faculty_staff), ignoreCase = true
                                ) || userRole.equals(
                                    getString(R.string.coach), ignoreCase = true
                                )) && (prevUserRole.equals(
                                    getString(R.string.student), ignoreCase = true
                                ) || prevUserRole.equals(
                                    getString(R.string.incoming_student), ignoreCase = true
                                ) || prevUserRole.equals(
                                    getString(R.string.current_student), ignoreCase = true
                                ) || prevUserRole.equals(
                                    getString(R.string.parent), ignoreCase = true
                                ) || prevUserRole.equals(
                                    getString(R.string.alumni), ignoreCase = true
                                ) || prevUserRole.equals(getString(R.string.other), ignoreCase = true))
                            ) {
                                DataManager.getInstance().setBoolean("key_active", false)
                                DataManager.getInstance()
                                    .setInt("key_is_auto_approval", register.isAutoApproval)
                                if (ApplicationController.isGroupFlagOn) {
                                    startNextActivity(true, true)
                                } else {
                                    startNextActivity(register.isAutoApproval == 1, true)
                                }
                            } else {
                                setResult(RESULT_OK)
                                finish()
                            }
                        } else {
                            setResult(RESULT_OK)
                            finish()
                        }
                    } else {
                        // Registration mode success
                        DataManager.getInstance().setString("key_user_role", userRole)
                        userData?.userId = register.uid

                        if (resources.getBoolean(R.bool.is_zalledor)) {
                            // Non-smart user verification
                            if (!editMode && register.userRegistrationType == 1) {
                                val intent =
                                    Intent(context, ActivateNonSmartPhoneUser::class.java)
                                intent.putExtra("0", email)
                                intent.putExtra("key_uid", register.uid)
                                startActivityForResult(intent, REQUEST_NON_SMART_USER_VERIFY)
                                return
                            }
                            moveToNextActivity()
                        } else {
                            if (userRole.equals(
                                    getString(R.string.faculty_staff), ignoreCase = true
                                ) || userRole.equals(getString(R.string.coach), ignoreCase = true)
                            ) {
                                // Faculty/Coach: go to activation or affiliation
                                DataManager.getInstance().setBoolean("key_active", false)
                                DataManager.getInstance()
                                    .setInt("key_is_auto_approval", register.isAutoApproval)

                                // Example: with the group flag off, isAutoApproval 0 opens
                                // AffiliationActivity and isAutoApproval 1 opens
                                // ActivationCodeActivity.
                                if (ApplicationController.isGroupFlagOn) {
                                    startNextActivity(true, false)
                                } else {
                                    startNextActivity(register.isAutoApproval == 1, false)
                                }
                            } else {
                                // Other roles: join the group or create one
                                DataManager.getInstance().setBoolean("key_active", true)
                                if (isJoinGroup) {
                                    val intent =
                                        Intent(this, GroupListActivity::class.java)
                                            .apply {
                                                putExtra("uid", userData?.userId)
                                                putExtra("gi", joinGroup?.groupIdentifier)
                                                putExtra("isJoinGroup", isJoinGroup)
                                            }
                                    startActivity(intent)
                                } else {
                                    startActivity(
                                        Intent(
                                            this,
                                            CreateGroupActivity::class.java
                                        )
                                    )
                                    setResult(RESULT_OK)
                                }
                                // finish only schedules the close, so the key_uid save and FCM
                                // setup below still run.
                                finish()
                            }
                        }
                    }

                    // Save UID
                    DataManager.getInstance().setString("key_uid", register.uid)

                    // Init FCM
                    if (resources.getBoolean(R.bool.is_zalledor)) {
                        ApplicationController.isPushCheckDone = false
                        initFcmPresenter()
                    } else {
                        // Outside is_zalledor, push setup waits until the user is active. Staff
                        // and coach were just set inactive, so they skip it here. In edit mode
                        // key_active is whatever was stored, defaulting to true.
                        if (DataManager.getInstance().getBoolean("key_active", true)) {
                            ApplicationController.isPushCheckDone = false
                            initFcmPresenter()
                        }
                    }
                } else if (register.rc == 1) {
                    // rc 1 only shows the server message with an OK button.
                    CustomAlertDialog.customAlertDialog(
                        this, binding.root,
                        register.rm, "OK",
                        object : CustomOkDialogListener {
                            override fun onPositiveButtonClick() {
                            }
                        }
                    )
                } else {
                    // Other error
                    hideKeyboard()
                    // Any other code shows the message and reveals the sign-in link once it is
                    // dismissed.
                    showAlert(register.rm) { dialog, _ ->
                        dialog.dismiss()
                        binding.tvSignIn.visibility = VISIBLE
                    }
                }
            } else {
                // No response could be parsed
                Toast.makeText(this, "Unable to create user profile.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            progressBar.visibility = GONE
            Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            Timber.e(e, "Error during user registration/update")
        }
    }

    // Move to next activity after registration
    private fun moveToNextActivity() {
        // Used by the is_zalledor registration path and by the non-smart verification result. It
        // saves the uid from userData, opens the group list when joining or group creation
        // otherwise, and closes with RESULT_OK. The join path dereferences joinGroup with !!.
        DataManager.getInstance().setString("key_uid", userData?.userId)
        if (isJoinGroup) {
            val intent = Intent(this, GroupListActivity::class.java).apply {
                putExtra("uid", userData?.userId)
                putExtra("gi", joinGroup!!.groupIdentifier)
                putExtra("isJoinGroup", isJoinGroup)
            }
            startActivity(intent)
        } else {
            startActivity(Intent(this, CreateGroupActivity::class.java))
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Skipped when the live_user_test flag is set. Otherwise it gives FcmPresenter this view and
     * sends the token parameters to the push-registration URL; results come back through bindData,
     * showLoading, hideLoading and showError.
     */
    private fun initFcmPresenter() {
        if (!resources.getBoolean(R.bool.live_user_test)) {
            val requestMap = getFcmTokenParams()
            val url = Constants.buildFeedUrlForRetrofit(this, R.string.baseGroupsPushRegistrationUrl, false)
            fcmPresenter.init(this)
            fcmPresenter.sendTokenToServer(url, requestMap)
        }
    }

    // Start next activity (Activation or Affiliation)
    private fun startNextActivity(
        isActivation: Boolean, isUpdate: Boolean
    ) {
        // isActivation selects ActivationCodeActivity and stores key_affiliation true; otherwise
        // it opens AffiliationActivity and stores false. isUpdate tells the next screen whether
        // the call came from an edit. This activity finishes right after launching, returning
        // RESULT_OK to its own caller, so no result for request code 0 is handled here.
        val intent: Intent
        if (isActivation) {
            // Show Activation screen
            DataManager.getInstance().setBoolean("key_affiliation", true)
            intent = Intent(this, ActivationCodeActivity::class.java)
        } else {
            // Show Affiliation screen
            DataManager.getInstance().setBoolean("key_affiliation", false)
            intent = Intent(this, AffiliationActivity::class.java)
        }
        intent.putExtra("is_update", isUpdate)
        intent.putExtra("isJoinGroup", isJoinGroup)
        intent.putExtra("group", joinGroup)
        intent.putExtra("userData", userData)
        startActivityForResult(intent, 0)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * TreeMaps keyed by a fixed priority for each checkbox. Iterating in ascending key order makes
     * the lowest-keyed checked role the primary one. Entries are only added, and both maps live as
     * long as the activity.
     */
    private val checkList: MutableMap<Int, CheckBox> = TreeMap()
    private val selectedType: MutableMap<Int, String> = TreeMap()

    /**
     * Lets a new user tick one or more roles, with labels and priority keys depending on
     * groupAppType. For type 2: faculty_staff 1, alumni 2, other 3, incoming_student 4,
     * current_student 5. Otherwise: faculty_staff 1, coach 2, guest 3, parent 4, student 5. Next
     * takes the first ticked role in key order as userRole and joins the rest into multiRoles.
     * Example: ticking student, parent and coach gives userRole coach and multiRoles
     * "parent,student" (as label text).
     */
    private fun showUserTypePopup() {
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupLayout = inflater.inflate(R.layout.groupchat_profile_type_popup, null)
        val mPopWindow = PopupWindow(
            popupLayout,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        val checkbox1 = popupLayout.findViewById<CheckBox>(R.id.chk_one)
        val checkbox2 = popupLayout.findViewById<CheckBox>(R.id.chk_two)
        val checkbox3 = popupLayout.findViewById<CheckBox>(R.id.chk_three)
        val checkbox4 = popupLayout.findViewById<CheckBox>(R.id.chk_four)
        val checkbox5 = popupLayout.findViewById<CheckBox>(R.id.chk_five)

        if (ApplicationController.groupAppType.equals("2", ignoreCase = true)) {
            checkbox1.setText(R.string.incoming_student)
            checkbox2.setText(R.string.current_student)
            checkbox3.setText(R.string.faculty_staff)
            checkbox4.setText(R.string.alumni)
            checkbox5.setText(R.string.other)
            checkList[4] = checkbox1
            checkList[5] = checkbox2
            checkList[1] = checkbox3
            checkList[2] = checkbox4
            checkList[3] = checkbox5
        } else {
            checkbox1.setText(R.string.student)
            checkbox2.setText(R.string.parent)
            checkbox3.setText(R.string.guest)
            checkbox4.setText(R.string.faculty_staff)
            checkbox5.setText(R.string.coach)
            checkList[5] = checkbox1
            checkList[4] = checkbox2
            checkList[3] = checkbox3
            checkList[1] = checkbox4
            checkList[2] = checkbox5
        }

        val padding = Utils.dipConverter(context, 10f)
        popupLayout.setPadding(padding, padding, padding, padding)
        popupLayout.background.alpha = 175

        // Anchored on ivUserProfile, which is why onCreate posts this call to that view once the
        // layout is ready.
        mPopWindow.showAtLocation(binding.ivUserProfile, Gravity.CENTER, 0, 0)
        popupLayout.findViewById<View>(R.id.tv_next).setOnClickListener {
            mPopWindow.dismiss()
            for ((key, value) in checkList.entries) {
                if (value.isChecked) {
                    selectedType[key] = value.text.toString()
                }
            }
            if (selectedType.size > 1) {
                var pos = 0
                for ((_, value) in selectedType.entries) {
                    if (pos == 0) {
                        userRole = value
                        ++pos
                    } else {
                        multiRoles!!.append(value)
                        ++pos
                        // pos counts the entries already handled, so a comma follows every extra
                        // role except the last. Example: with three ticks, pos is 2 after the
                        // second entry (comma added) and 3 after the third (no comma).
                        if (pos < selectedType.size) {
                            multiRoles!!.append(",")
                        }
                    }
                }
            } else if (selectedType.size == 1) {
                for ((_, value) in selectedType.entries) {
                    userRole = value
                }
            }
            // updateUI runs even when nothing was ticked, leaving userRole unchanged.
            updateUI()
        }
    }

    /**
     * FcmPresenter calls this once the token was accepted; it only logs.
     */
    override fun bindData() {
        Timber.d("FCM Registration to our server done.")
    }

    override fun showLoading() {
        progressBar?.visibility = VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = GONE
    }

    override fun showError(message: String) {
        Timber.e(message)
    }

    /**
     * Returns the activity itself. Kotlin's context property in this class resolves to this
     * override, so the intents and DeviceUuidFactory above use it.
     */
    override fun getContext(): Context {
        return this
    }


    /**
     * Reuses the block-member popup layout as a confirm dialog: tv_cancel is hidden, tv_block
     * becomes Cancel and tv_remove becomes Clear. The second, empty listener on the layout
     * replaces the dismiss listener set earlier, so tapping the backdrop does nothing. Clear wipes
     * the GroupDB cache and returns to GroupListActivity with FLAG_ACTIVITY_CLEAR_TOP, finishing
     * this screen.
     */
    fun showClearCachePopup() {
        val layoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.block_member_popup, null)
        val mPopWindow = PopupWindow(
            layout,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layout.background.alpha = 190

        mPopWindow.showAtLocation(View(this.getContext()), Gravity.CENTER, 0, 0)
        layout.setOnClickListener { v: View? -> mPopWindow.dismiss() }

        val title = layout.findViewById<TextView>(R.id.tv_dialog_title)
        val text = layout.findViewById<TextView>(R.id.tv_dialog_text)
        title.visibility = VISIBLE

        title.setText(R.string.clear_cache)
        text.setText(R.string.clear_cache_message)

        layout.findViewById<View>(R.id.tv_cancel).visibility = GONE
        val okBut = layout.findViewById<TextView>(R.id.tv_block)
        val clearBut = layout.findViewById<TextView>(R.id.tv_remove)
        layout.setOnClickListener { }

        okBut.text = "Cancel"
        okBut.setOnClickListener { v: View? -> mPopWindow.dismiss() }

        clearBut.text = "Clear"
        clearBut.setOnClickListener { v: View? ->
            mPopWindow.dismiss()
            GroupDB.getInstance().clearCache()

            val intent = Intent(this, GroupListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }


    /**
     * ResultReceiver runs onReceiveResult on the handler passed in, here the main looper, so
     * setView touches views on the UI thread. Only result code 0 refreshes the form.
     */
    inner class BackgroundUpdateResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            if (resultCode == 0) {
                setView()
            }
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult, for login settings and for the non-smart
         * phone verification.
         */
        const val RC_LOGIN_SETTINGS = 105
        const val REQUEST_NON_SMART_USER_VERIFY = 106

        private const val REQUEST_GET_PROFILE = 0
        private const val PREF_LAST_POPUP_TIME = "last_popup_time"

    }

}
