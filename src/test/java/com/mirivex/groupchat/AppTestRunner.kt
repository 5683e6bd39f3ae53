package com.mirivex.groupchat

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Robolectric as the host, which, like Android, installs the manifest's content providers (e.g.
 * the Facebook SDK's init provider) before Application.onCreate, and starts each test as a new
 * process would: without the singletons an earlier test's application left behind, and with its own
 * AsyncTask thread, so a task an earlier test left waiting doesn't hold up this one's.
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
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        for ((cls, field) in PROCESS_SINGLETONS) {
            loader!!.loadClass(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    private var loader: ClassLoader? = null

    private companion object {
        val PROCESS_SINGLETONS = listOf(
            "com.squareup.picasso.Picasso" to "singleton",
            "com.mirivex.groupchat.mvp.database.GroupDB" to "instance",
            "com.mirivex.groupchat.utilities.Constants" to "GroupUID",
        )
    }
}
