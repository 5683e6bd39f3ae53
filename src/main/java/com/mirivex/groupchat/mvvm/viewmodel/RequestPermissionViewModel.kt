package com.mirivex.groupchat.mvvm.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.utilities.Constants
import javax.inject.Inject

/**
 * Camera permission checks and requests shared by the screens that take photos. The answer to a
 * request arrives in the caller's onRequestPermissionsResult under Constants.REQUEST_CAMERA (1006).
 */
class RequestPermissionViewModel @Inject constructor() : ViewModel() {

    fun haveCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestCamera(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CAMERA)
    }

    /**
     * Asked through the fragment, so the fragment's own onRequestPermissionsResult gets the answer.
     */
    @Suppress("DEPRECATION")
    fun requestCamera(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CAMERA)
    }

    /**
     * Opens this app's page in the system settings, where a permission the user blocked can be
     * granted.
     */
    fun goToSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
