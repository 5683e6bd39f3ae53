package com.zalledor.app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.zalledor.app.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import com.mirivex.groupchat.AppTestRunner

/** The build's R, resource apk and layouts agree: the splash binding inflates and binds every view. */
@RunWith(AppTestRunner::class)
class SplashActivityBindingTest {
    @Test
    fun inflatesAndBindsEveryView() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = SplashActivityBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.root, binding.mainMainlayout)
        assertSame(binding.backgroundImage, binding.root.findViewById(R.id.background_image))
        assertSame(binding.mainImage, binding.root.findViewById(R.id.main_image))
    }
}
