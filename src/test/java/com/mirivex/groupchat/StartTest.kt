package com.mirivex.groupchat

import com.mirivex.groupchat.ui.activities.group.GroupWelcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun signedOutStartReachesWelcome() {
        host.launch()
        val last = host.settle()
        println("Screens: " + host.screens)
        assertEquals(GroupWelcome::class.java, last!!.javaClass)
    }
}
