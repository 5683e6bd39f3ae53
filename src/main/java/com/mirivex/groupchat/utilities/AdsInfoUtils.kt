/*
 * Decides whether ads are shown in each group section (messages, events, members, photos, files)
 * for a member. Each check loads the group's ads info by the member's groupId and
 * Constants.GroupUID. It returns true only when isUserSpecificAdOn, isAdOn and that section's flag
 * all equal the string "1". Any failure ends in false.
 */
package com.mirivex.groupchat.utilities

import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import timber.log.Timber

/**
 * The five methods differ only in the final per-section flag they read.
 */
object AdsInfoUtils {

    fun isAdsEnableForMessage(groupMember: GroupMember?): Boolean {
        try {
            val groupsAdsInfo =
                GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId!!, Constants.GroupUID)
            // A null ads-info record fails this comparison through the safe call and returns
            // false.
            if(groupsAdsInfo?.isUserSpecificAdOn=="1") {
                if (groupsAdsInfo?.isAdOn=="1") {
                    // For example, user-specific "1", ad "1" and message flag "0" give false.
                    return groupsAdsInfo?.isMsgAdOn=="1"
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any exception, including a database failure, is logged and reported as ads off.
            Timber.e(e)
            return false
        }
    }

    fun isAdsEnableForEvents(groupMember: GroupMember?): Boolean {
        try {
            val groupsAdsInfo =
                GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId!!, Constants.GroupUID)
            // Same gating as the message check, ending on the event flag.
            if(groupsAdsInfo?.isUserSpecificAdOn=="1") {
                if (groupsAdsInfo?.isAdOn=="1") {
                    return groupsAdsInfo?.isEventAdOn=="1"
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    fun isAdsEnableForMembers(groupMember: GroupMember?): Boolean {
        try {
            val groupsAdsInfo =
                GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId!!, Constants.GroupUID)
            // Same gating, ending on the members flag.
            if(groupsAdsInfo?.isUserSpecificAdOn=="1") {
                if (groupsAdsInfo?.isAdOn=="1") {
                    return groupsAdsInfo?.isMembersAdOn=="1"
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    fun isAdsEnableForPhotos(groupMember: GroupMember?): Boolean {
        try {
            val groupsAdsInfo =
                GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId!!, Constants.GroupUID)
            // Same gating, ending on the photos flag.
            if(groupsAdsInfo?.isUserSpecificAdOn=="1") {
                if (groupsAdsInfo?.isAdOn=="1") {
                    return groupsAdsInfo?.isPhotosAdOn=="1"
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    fun isAdsEnableForFiles(groupMember: GroupMember?): Boolean {
        try {
            val groupsAdsInfo =
                GroupDB.getInstance().getGroupAdsInfo(groupMember?.groupId!!, Constants.GroupUID)
            // Same gating, ending on the files flag.
            if(groupsAdsInfo?.isUserSpecificAdOn=="1") {
                if (groupsAdsInfo?.isAdOn=="1") {
                    return groupsAdsInfo?.isFilesAdOn=="1"
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

}
