/*
 * Debug-logs through Timber, tagged with the activity's localClassName; the Int overload logs the
 * number's decimal text.
 */
package com.mirivex.groupchat.utilities

import android.app.Activity

import timber.log.Timber

// Activity-specific logger extension
fun Activity.logger(message:String){
    Timber.tag(this@logger.localClassName).d(message)
}
fun Activity.logger(message:Int){
    Timber.tag(this@logger.localClassName).d(message.toString())
}
