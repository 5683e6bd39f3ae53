package com.mirivex.groupchat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Plays the host's part for a test or the start run: the stub server on the port the app's base-URL
 * strings name, the launcher activity from the manifest, each activity the app starts built from its
 * intent, and the main looper idled while background work answers.
 */
class AppHost : AutoCloseable {
    val server: StubServer = StubServer.start(StubServer.DEFAULT_PORT)
    val app: ApplicationController get() = ApplicationProvider.getApplicationContext()
    val screens = mutableListOf<String>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    var current: Activity? = null
        private set

    /** Opens the manifest's MAIN/LAUNCHER activity. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    /** Builds and resumes the activity an intent names, as Android would. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        current = controller.get()
        screens += cls.simpleName
        idle()
        return controller.get()
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the app to start an activity, then opens it. */
    fun follow(timeoutMs: Long = 10_000): Activity? {
        var next: Intent? = null
        waitFor(timeoutMs) { next = shadowOf(app).nextStartedActivity; next != null }
        return next?.let { open(it) }
    }

    /** Follows started activities until none is started within [quietMs]; returns the last screen. */
    fun settle(quietMs: Long = 3_000): Activity? {
        while (follow(quietMs) != null) { }
        return current
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}
