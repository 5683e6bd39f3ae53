/*
 * Converts the width available for an ad from pixels to density-independent units. It takes the
 * container's measured width, or the window or display width while the container still has width
 * 0, and divides by the screen density. For "fromMemberTab" the density is raised by 0.5, which
 * gives a smaller result.
 */
package com.mirivex.groupchat.utilities

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
fun getAdSize(adContainerView: View, context: Context, fromTab: String): Int {
    val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val outMetrics: DisplayMetrics
    val widthPixel: Float
    val density: Float

    // API 30 and later read the window bounds from WindowMetrics; older versions fall back to the
    // deprecated defaultDisplay metrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        outMetrics = context.resources.displayMetrics
        val windowMetrics = display.currentWindowMetrics
        val rect = windowMetrics.bounds
        widthPixel = if (adContainerView.width != 0) {
            adContainerView.width.toFloat()
        } else {
            rect.width().toFloat()
        }
        density = if (fromTab == "fromMemberTab") {
            (outMetrics.density + 0.5f)
        } else outMetrics.density
    } else {
        outMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(outMetrics)
        density = if (fromTab == "fromMemberTab") {
            (outMetrics.density + 0.5f)
        } else outMetrics.density
        widthPixel = if (adContainerView.width != 0) {
            adContainerView.width.toFloat()
        } else {
            outMetrics.widthPixels.toFloat()
        }
    }

    // toInt truncates toward zero. For example, 1080 px at density 2.75 gives 392, while
    // "fromMemberTab" uses 3.25 and 1080 / 3.25 = 332.3 becomes 332.
    val adWidth = (widthPixel / density).toInt()
    return adWidth
}
