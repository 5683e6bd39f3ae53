package com.mirivex.groupchat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zalledor.app.R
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
    init {
        // Retrofit answers on the main thread when the VM is Android's, as on a device.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    val server: StubServer = startServer()
    val app: ApplicationController get() = ApplicationProvider.getApplicationContext()

    init {
        // As on Android, unbinding a service doesn't report a disconnect (billing reconnects on one).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    }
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
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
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

    /** Signs in through the app's own screens: welcome, sign-in choice, email and password. */
    fun signIn(email: String, password: String): Activity? {
        launch()
        settle()
        click(R.id.tv_login)
        click(R.id.iv_login_email)
        type(R.id.et_email, email)
        type(R.id.et_password, password)
        click(R.id.iv_email_login)
        return settle()
    }

    /** Clicks a view of the current screen, then follows a screen the click starts. */
    fun click(id: Int): Activity? {
        current!!.findViewById<View>(id).performClick()
        return follow(3_000) ?: current
    }

    /** Runs the services the app started since the last call, on this thread, as Android would; returns how many. */
    fun runServices(): Int {
        var ran = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return ran
            // Services outside the app (e.g. Play services' ad id) have no component here: the device runs those.
            val cls = Class.forName((intent.component ?: continue).className)
            @Suppress("UNCHECKED_CAST")
            if (android.app.IntentService::class.java.isAssignableFrom(cls))
                Robolectric.buildIntentService(cls as Class<android.app.IntentService>, intent).create().handleIntent()
            else Robolectric.buildService(cls as Class<android.app.Service>, intent).create().startCommand(0, ran)
            ran++
            idle()
        }
    }

    fun type(id: Int, text: String) {
        current!!.findViewById<EditText>(id).setText(text)
    }

    /** The port is the one the app's strings name; while another test JVM on this machine holds it, wait. */
    private fun startServer(): StubServer {
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}
