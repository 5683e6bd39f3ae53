/*
 * Passes the maintenance version straight to the fragment's alert, immediately.
 */
package com.mirivex.groupchat.ui.fragments

import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion

fun MembersFragment.showAppMaintenanceAlertLater(mversion: Mversion) {
    showAppMaintenanceAlert(mversion)
}
