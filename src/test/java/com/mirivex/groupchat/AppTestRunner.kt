package com.mirivex.groupchat

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Robolectric as the host, which, like Android, installs the manifest's content providers (e.g.
 * the Facebook SDK's init provider) before Application.onCreate, and starts each test as a new
 * process would: without the singletons an earlier test's application left behind, and with its own
 * AsyncTask thread, so a task an earlier test left waiting doesn't hold up this one's. As Android
 * ends the process when one of its threads dies of an exception, the test then fails with it (with no
 * handler of the host's to hand it to, Crashlytics' handler would end the whole test JVM instead).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        loader = sandbox.robolectricClassLoader
        loader!!.loadClass("org.robolectric.shadows.ShadowPausedAsyncTask")
            .getMethod("overrideExecutor", Executor::class.java)
            .invoke(null, Executors.newSingleThreadExecutor { Thread(it, "AsyncTask").apply { isDaemon = true } })
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes.add(error) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // The process's Picasso threads end with it, before Robolectric empties the loopers' queues: a stats
        // thread left running would be handed a bitmap's transform without its decode, and divide by zero.
        for (thread in Thread.getAllStackTraces().keys.filter { it.name == "Picasso-Stats" }) {
            thread.javaClass.getMethod("quit").invoke(thread)
        }
        super.afterTest(method, bootstrappedMethod)
        for ((cls, field) in PROCESS_SINGLETONS) {
            loader!!.loadClass(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        crashes.poll()?.let { crashes.clear(); throw AssertionError("a thread of the app died", it) }
    }

    private var loader: ClassLoader? = null
    private val crashes = ConcurrentLinkedQueue<Throwable>()

    private companion object {
        val PROCESS_SINGLETONS = listOf(
            "com.squareup.picasso.Picasso" to "singleton",
            "com.mirivex.groupchat.mvp.database.GroupDB" to "instance",
            "com.mirivex.groupchat.utilities.Constants" to "GroupUID",
        )
    }
}
