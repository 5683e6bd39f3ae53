package com.android.image.crop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.setting.GroupIconsPickerActivity
import com.zalledor.app.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The crop replacement as the icon picker uses it: gallery pick, CropImageActivity, Crop.getOutput. */
@RunWith(AppTestRunner::class)
class CropTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun pickedImageIsCutToTheRectangleTheUserDrags() {
        // A 400 x 300 picture: red left half, blue right half.
        val picked = File(host.app.cacheDir, "picked.png")
        val image = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 400) for (y in 0 until 300) image.setRGB(x, y, if (x < 200) 0xFF0000 else 0x0000FF)
        ImageIO.write(image, "png", picked)

        val picker = host.open(Intent(host.app, GroupIconsPickerActivity::class.java))
        picker.findViewById<View>(R.id.tv_gallery).performClick()
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val cropStart = shadowOf(picker).nextStartedActivityForResult
        val crop = host.open(cropStart.intent)
        val view = crop.findViewById<CropImageView>(R.id.crop_image)
        // The square starts at 240 x 240 from (80, 30): its bottom-right corner is dragged 90 px in,
        // then the square is moved 150 px right and 100 px down (all in picture pixels).
        drag(view, 320f, 270f, 230f, 180f)
        drag(view, 155f, 105f, 305f, 205f)
        crop.findViewById<View>(R.id.btn_done).performClick()
        shadowOf(picker).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val out = host.app.contentResolver.openInputStream(shadowOf(picker).resultIntent.data!!)!!
            .use { BitmapFactory.decodeStream(it) }
        assertEquals(150, out.width)
        assertEquals(150, out.height)
        // Moved into the blue half: JPEG keeps the colour within a few steps.
        val centre = out.getPixel(75, 75)
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 50)
    }

    /** A finger drag on the view between two points given in picture pixels. */
    private fun drag(view: CropImageView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val p = floatArrayOf(fromX, fromY, toX, toY)
        view.imageMatrix.mapPoints(p)
        val down = SystemClock.uptimeMillis()
        for ((action, i) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_UP to 2)) {
            val e = MotionEvent.obtain(down, down, action, p[i] + view.paddingLeft, p[i + 1] + view.paddingTop, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
