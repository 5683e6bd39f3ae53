package com.mirivex.groupchat.utilities

import android.content.Context
import javax.inject.Inject

class AppUtils @Inject constructor(private val context: Context) {

    /**
     * The versionName of the installed package; "" when the package manager doesn't know it.
     */
    val appVersionName: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
}
