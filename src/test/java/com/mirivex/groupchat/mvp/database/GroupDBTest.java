/*
 * Feeds GroupDB the shapes the background sync parses with Gson and reads them back through its
 * queries. The tests cover groups per user and role, members split into admins, unread counters,
 * messages, photos, events, and clearing the cache. The JSON uses single quotes and unquoted keys,
 * which Gson's lenient parsing accepts. db is the singleton, whose instance field the runner sets
 * to null after each test.
 */
package com.mirivex.groupchat.mvp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupEvents;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.mvp.data.MessagesList;
import com.mirivex.groupchat.mvp.data.PhotosResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.mirivex.groupchat.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupDB keeps what the background sync stores (feed replies parsed by Gson, as the sync does)
 * per user and group, and gives it back.
 */
@RunWith(AppTestRunner.class)
public class GroupDBTest {

    private final Gson gson = new Gson();
    private final GroupDB db = GroupDB.getInstance();

    /**
     * Serialises each record back to a JSON tree, so the field is read under its JSON name (e.g.
     * "GroupId") without a getter; a record without that field throws.
     */
    private static List<String> ids(List<?> records, String field) {
        List<String> ids = new ArrayList<>();
        Gson gson = new Gson();
        for (Object record : records) {
            ids.add(gson.toJsonTree(record).getAsJsonObject().get(field).getAsString());
        }
        return ids;
    }

    @Test
    public void groupsAreKeptPerUserAndRole() {
        Group list = gson.fromJson("{rc:0, leaders:[{GroupId:'g1', RoleLabel:'Leader', LastActivityOn:5}],"
                + " members:[{GroupId:'g2', GroupIdentifier:'CODE2', RoleLabel:'Member', LastActivityOn:9},"
                + " {GroupId:'g3', RoleLabel:'Member - Event Manager', LastActivityOn:1}]}", Group.class);
        list.getLeaders().forEach(g -> db.addGroup("u1", g));
        list.getMembers().forEach(g -> db.addGroup("u1", g));
        db.addGroup("u2", list.getMembers().get(0));
        // u1's g1 is added a second time, yet below it is listed once, so adding it again does not
        // make a duplicate.
        db.addGroup("u1", list.getLeaders().get(0));

        // getGroups takes one or more role labels and returns only the user's groups with those
        // labels.
        assertEquals(List.of("g1"), ids(db.getGroups("u1", "Leader"), "GroupId"));
        assertEquals(List.of("g2", "g3"), ids(db.getGroups("u1", "Member", "Member - Event Manager"), "GroupId"));
        // All of u1's groups by LastActivityOn from highest: g2 (9), g1 (5), g3 (1).
        assertEquals(List.of("g2", "g1", "g3"), ids(db.getAllGroups("u1"), "GroupId"));
        assertEquals("Member", db.getGroupMember("g2", "u2").getRoleLabel());
        // g1 was added only for u1, so u2 has no membership in it.
        assertNull(db.getGroupMember("g1", "u2"));
        // Found by its GroupIdentifier code rather than its group id.
        assertEquals("g2", db.getGroupMemberByGI("CODE2", "u1").getGroupId());

        db.deleteGroup("u1", "g1");
        assertNull(db.getGroupMember("g1", "u1"));
        assertTrue(db.isGroupsAvailable("u2"));
        assertFalse(db.isGroupsAvailable("u3"));
        // A user with no stored timestamp reads the string "0".
        assertEquals("0", db.getGroupListTimestamp("u1"));
        db.addGroupListTimestamp("u1", "1700000000");
        assertEquals("1700000000", db.getGroupListTimestamp("u1"));
        // Timestamps are kept per user: setting u1's leaves u2 at "0".
        assertEquals("0", db.getGroupListTimestamp("u2"));
    }

    @Test
    public void membersAreSplitIntoAdminsByRoleAndRoleOffer() {
        MembersList members = gson.fromJson("{rc:0, members:[{GroupId:'g1', UserId:'1', RoleLable:'Leader', IsLeader:1},"
                + " {GroupId:'g1', UserId:'2', RoleLable:'Member'}, {GroupId:'g1', UserId:'4', RoleLable:'Leader'},"
                + " {GroupId:'g1', UserId:'5', RoleLable:'Member', MemberStatus:1}, {GroupId:'g2', UserId:'3', RoleLable:'Leader'}]}",
                MembersList.class);
        db.addMembers(members.getMembers());

        // The member of g2 is left out, and g1's members come back in the order they were given.
        assertEquals(List.of("1", "2", "4", "5"), ids(db.getMembers("g1"), "UserId"));
        // Users 1 and 4 are Leaders; user 5 is a Member yet counts as an admin through
        // MemberStatus 1; user 2 is the only plain member.
        assertEquals(List.of("1", "4", "5"), ids(db.getAdmins("g1"), "UserId"));
        assertEquals(List.of("2"), ids(db.getNonAdmins("g1"), "UserId"));
    }

    @Test
    public void unreadCountsAreKeptPerGroupAndPerDirectMessage() {
        // With nothing stored, the default passed in (7) is returned.
        assertEquals(7, GroupDB.getUnreadCount("g1", 7, false));
        GroupDB.incrementUnreadCount("g1", 3, false);
        GroupDB.incrementUnreadCount("g1", 4, false);
        GroupDB.incrementUnreadCount("g1", 1, true);

        // The second call's 4 replaced the first call's 3 rather than adding to it, and the
        // direct-message count (true) is kept apart from the group's.
        assertEquals(4, GroupDB.getUnreadCount("g1", 0, false));
        assertEquals(1, GroupDB.getUnreadCount("g1", 0, true));
        assertEquals(0, GroupDB.getUnreadCount("g2", 0, false));
    }

    @Test
    public void messagesGiveTheIncrementalSyncItsMarks() {
        // With no messages stored, the mark is the string "0".
        assertEquals("0", db.getMessageModifiedOn("g1"));
        MessagesList feed = gson.fromJson("{rc:0, messages:["
                + "{MessageId:'m1', GroupId:'g1', UserId:'5', ModifiedOn:'2024-01-02 10:00:00', MsgSortingTimeStamp:1},"
                + "{MessageId:'m2', GroupId:'g1', UserId:'6', ModifiedOn:'2024-03-01 08:00:00', MsgSortingTimeStamp:2},"
                + "{MessageId:'m3', GroupId:'g2', UserId:'5', ModifiedOn:'2025-01-01 00:00:00', MsgSortingTimeStamp:3}]}",
                MessagesList.class);
        db.addMessages(feed.getMessages());
        // The same feed is stored twice, yet g1 still has two messages below, so a message added
        // again replaces the stored one.
        db.addMessages(feed.getMessages());

        // The latest ModifiedOn among g1's messages; m3 is newer but belongs to g2.
        assertEquals("2024-03-01 08:00:00", db.getMessageModifiedOn("g1"));
        assertEquals(2, db.getReadUnreadMessagesCount("g1"));
        // Listed by MsgSortingTimeStamp from highest: m2 (2) before m1 (1).
        assertEquals(List.of("m2", "m1"), ids(db.getMessages("g1"), "MessageId"));

        // Renames user 5 in the cached messages of every group, here m3 in g2.
        db.updateUserNameInMsgCache("5", "Ann", "Lee", null);
        assertEquals("Ann", db.getMessages("g2").get(0).getFirstName());
        db.deleteMessage(feed.getMessages().get(1));
        assertEquals(List.of("m1"), ids(db.getMessages("g1"), "MessageId"));
    }

    @Test
    public void photosStayViewedAcrossSyncs() {
        PhotosResponse feed = gson.fromJson("{rc:0, photos:[{PhotoId:'p1', GroupId:'g1', ModifiedOn:1},"
                + " {PhotoId:'p2', GroupId:'g1', ModifiedOn:2}]}", PhotosResponse.class);
        db.addPhotos(feed.getPhotos());
        // The newest photo of a fresh sync is marked new.
        assertTrue(db.getPhotos("g1").get(0).isNewImage());

        db.updatePhotos("g1", "p2");
        // After p2 is marked viewed, storing the same feed again keeps that mark while p1 stays
        // new.
        db.addPhotos(feed.getPhotos());
        assertEquals(List.of("p2", "p1"), ids(db.getPhotos("g1"), "PhotoId"));
        assertFalse(db.getPhotos("g1").get(0).isNewImage());
        assertTrue(db.getPhotos("g1").get(1).isNewImage());
    }

    @Test
    public void eventsKeepTheirForecast() {
        GroupEvents feed = gson.fromJson("{rc:0, events:[{EventId:'e1', GroupId:'g1', EventTimeStamp:2,"
                + " WeatherForecast:{skyString:'Sunny', keyTempHigh:'70'}}, {EventId:'e2', GroupId:'g1', EventTimeStamp:1}]}",
                GroupEvents.class);
        db.addEvents(feed.getEvents());

        // Listed by EventTimeStamp from lowest: e2 (1) before e1 (2).
        assertEquals(List.of("e2", "e1"), ids(db.getEvents("g1"), "EventId"));
        assertEquals("Sunny", db.getWeatherForecast("e1", "g1").getSkyString());
        // An event stored without a forecast gives null.
        assertNull(db.getWeatherForecast("e2", "g1"));
        db.deleteEvent(feed.getEvents().get(0));
        assertEquals(List.of("e2"), ids(db.getEvents("g1"), "EventId"));
    }

    @Test
    public void clearCacheForgetsEverything() {
        // The reply has no rc field, and it still parses.
        Group list = gson.fromJson("{leaders:[{GroupId:'g1', RoleLabel:'Leader'}]}", Group.class);
        db.addGroup("u1", list.getLeaders().get(0));
        db.addGroupListTimestamp("u1", "99");
        GroupDB.incrementUnreadCount("g1", 3, false);

        db.clearCache();

        assertFalse(db.isGroupsAvailable("u1"));
        assertEquals("0", db.getGroupListTimestamp("u1"));
        // clearCache also resets the per-user timestamp and the static unread counter.
        assertEquals(0, GroupDB.getUnreadCount("g1", 0, false));
    }
}
