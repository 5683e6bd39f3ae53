/*
 * Caches feed results in one SQLite database of fifteen tables. Writes go through put, which
 * serialises the record with Gson and replaces any row with the same primary key. Reads go through
 * list and first, which bind string arguments, return nothing when any argument is null, and
 * decode column 0 back to the requested class. Loops that write many rows wrap them in a
 * transaction on the helper's single database. Per-user and per-group sync points live in the
 * timestamps table, and unread totals in the unread table.
 */
package com.mirivex.groupchat.mvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.data.Comments;
import com.mirivex.groupchat.mvp.data.EventCustomField;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupEvents;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.MessageComments;
import com.mirivex.groupchat.mvp.data.MessageResponses;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.Photos;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.mvp.data.WeatherForecast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's local cache of what the feeds return, on the platform's SQLite. Each record is kept as
 * its Gson JSON in a row keyed by the ids it is looked up by (user, group, message, ...). One
 * instance per application: GroupDB.getInstance() and the dagger binding share it.
 */
public class GroupDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "groupchat.db";
    /**
     * Every table that onCreate makes must also be named here, or clearCache leaves its rows
     * behind.
     */
    private static final String[] TABLES = {"groups", "event_groups", "ads_info", "timestamps", "unread",
            "members", "messages", "swn_messages", "comments", "message_comments", "photos", "events",
            "event_fields", "group_settings", "user_profile"};

    /**
     * Replaced only inside the synchronized getInstance(Context); the no-argument overload also
     * goes through that method.
     */
    private static GroupDB instance;

    private final Context context;
    private final Gson gson = new Gson();

    private GroupDB(Context context) {
        // Version 1: onCreate runs only when the database file does not exist yet, so table
        // definitions changed there reach only a newly created database.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * The instance for this application, made on first use.
     */
    public static synchronized GroupDB getInstance(Context context) {
        // Keying on the application context lets activities and services of the same app share one
        // helper. When a different application context arrives, the old helper is closed before it
        // is replaced, so it is not left open.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = new GroupDB(appContext);
        }
        return instance;
    }

    public static GroupDB getInstance() {
        // Resolves the context through ApplicationController, so it must only be called once that
        // context is available.
        return getInstance(ApplicationController.getContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE groups (uid TEXT, gid TEXT, gi TEXT, role TEXT, last_activity INTEGER, json TEXT, PRIMARY KEY (uid, gid))");
        db.execSQL("CREATE TABLE event_groups (uid TEXT, gid TEXT, last_activity INTEGER, json TEXT, PRIMARY KEY (uid, gid))");
        db.execSQL("CREATE TABLE ads_info (uid TEXT, gid TEXT, json TEXT, PRIMARY KEY (uid, gid))");
        db.execSQL("CREATE TABLE timestamps (kind TEXT, id TEXT, value TEXT, PRIMARY KEY (kind, id))");
        db.execSQL("CREATE TABLE unread (id TEXT, dm INTEGER, count INTEGER, PRIMARY KEY (id, dm))");
        db.execSQL("CREATE TABLE members (gid TEXT, user_id TEXT, admin INTEGER, json TEXT, PRIMARY KEY (gid, user_id))");
        // messages and swn_messages share one layout, so addMessages, maxModifiedOn and
        // updateUserName serve both by table name.
        for (String table : new String[]{"messages", "swn_messages"}) {
            db.execSQL("CREATE TABLE " + table + " (gid TEXT, msg_id TEXT, user_id TEXT, modified_on TEXT, sort_ts INTEGER, json TEXT, PRIMARY KEY (gid, msg_id))");
        }
        db.execSQL("CREATE TABLE comments (msg_id TEXT, comment_id TEXT, removed INTEGER, created INTEGER, json TEXT, PRIMARY KEY (msg_id, comment_id))");
        db.execSQL("CREATE TABLE message_comments (msg_id TEXT, user_id TEXT, json TEXT, PRIMARY KEY (msg_id, user_id))");
        db.execSQL("CREATE TABLE photos (gid TEXT, photo_id TEXT, modified INTEGER, viewed INTEGER, json TEXT, PRIMARY KEY (gid, photo_id))");
        db.execSQL("CREATE TABLE events (gid TEXT, event_id TEXT, ical_id TEXT, event_ts INTEGER, json TEXT, PRIMARY KEY (gid, event_id))");
        db.execSQL("CREATE TABLE event_fields (gid TEXT, label TEXT, json TEXT, PRIMARY KEY (gid, label))");
        db.execSQL("CREATE TABLE group_settings (gid TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE user_profile (uid TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- groups of a user -------------------------------------------------------------------

    public void addGroup(String uid, GroupMember group) {
        // gi, role and last_activity are copied out of the record into columns. This lets
        // getGroupMemberByGI, getGroups and the ordering work in SQL without decoding every row's
        // JSON.
        ContentValues values = keys("uid", uid, "gid", group.getGroupId());
        values.put("gi", group.getGroupIdentifier());
        values.put("role", group.getRoleLabel());
        values.put("last_activity", group.getLastActivityOn());
        put("groups", values, group);
    }

    /** Groups in which the user may manage events (leader or event manager). */
    public void addEventManagerGroup(String uid, GroupMember group) {
        ContentValues values = keys("uid", uid, "gid", group.getGroupId());
        values.put("last_activity", group.getLastActivityOn());
        put("event_groups", values, group);
    }

    public void addAdsInfo(String uid, GroupMember group) {
        put("ads_info", keys("uid", uid, "gid", group.getGroupId()), group);
    }

    public GroupMember getGroupAdsInfo(String gid, String uid) {
        return first(GroupMember.class, "SELECT json FROM ads_info WHERE gid = ? AND uid = ?", gid, uid);
    }

    /** The user's groups whose role label is one of the given roles, latest activity first. */
    public ArrayList<GroupMember> getGroups(String uid, String... roles) {
        // Builds one placeholder per role. For example, roles {"Leader", "Member"} gives "?, ?"
        // and the arguments [uid, "Leader", "Member"]; uid goes first to match the earlier
        // placeholder.
        StringBuilder in = new StringBuilder();
        for (int i = 0; i < roles.length; i++) {
            in.append(i == 0 ? "?" : ", ?");
        }
        List<String> args = new ArrayList<>();
        args.add(uid);
        args.addAll(Arrays.asList(roles));
        return list(GroupMember.class, "SELECT json FROM groups WHERE uid = ? AND role IN (" + in
                + ") ORDER BY last_activity DESC, rowid", args.toArray(new String[0]));
    }

    public ArrayList<GroupMember> getAllGroups(String uid) {
        // rowid breaks ties between groups with equal last_activity, so the order is repeatable.
        return list(GroupMember.class, "SELECT json FROM groups WHERE uid = ? ORDER BY last_activity DESC, rowid", uid);
    }

    /** The groups stored through addEventManagerGroup. */
    public ArrayList<GroupMember> getAllGroupsByRole(String uid) {
        return list(GroupMember.class, "SELECT json FROM event_groups WHERE uid = ? ORDER BY last_activity DESC, rowid", uid);
    }

    public GroupMember getGroupMember(String gid, String uid) {
        return first(GroupMember.class, "SELECT json FROM groups WHERE gid = ? AND uid = ?", gid, uid);
    }

    /** gi is the group identifier (the group's code) a push message carries. */
    public GroupMember getGroupMemberByGI(String gi, String uid) {
        return first(GroupMember.class, "SELECT json FROM groups WHERE gi = ? AND uid = ?", gi, uid);
    }

    public void deleteGroup(String uid, String gid) {
        // A null uid or gid skips the deletes in all three tables. Otherwise the group leaves the
        // groups, event_groups and ads_info tables together.
        if (hasNull(uid, gid)) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{"groups", "event_groups", "ads_info"}) {
            db.delete(table, "uid = ? AND gid = ?", new String[]{uid, gid});
        }
    }

    public boolean isGroupsAvailable(String uid) {
        // count returns 0 for a null uid, so this is false in that case.
        return count("SELECT COUNT(*) FROM groups WHERE uid = ?", uid) > 0;
    }

    public String getGroupListTimestamp(String uid) {
        return getTimestamp("groups", uid);
    }

    public void addGroupListTimestamp(String uid, String timestamp) {
        addTimestamp("groups", uid, timestamp);
    }

    /** Keeps the member's reply settings on the stored group. */
    public void addMessageResponse(String uid, String gid, MessageResponses responses) {
        // Read-modify-write: the stored JSON is decoded, changed and written back through
        // addGroup, which also refreshes the index columns. Nothing is stored when the group is
        // not cached.
        GroupMember group = getGroupMember(gid, uid);
        if (group != null) {
            group.setMessage_responses(responses);
            addGroup(uid, group);
        }
    }

    // ---- unread counts (per group id, or per parent message id for direct messages) ----------

    public static int getUnreadCount(String id, int defaultValue, boolean isDirectMessage) {
        if (id == null) {
            return defaultValue;
        }
        // Static, so it goes through getInstance(); no matching row yields defaultValue, just as a
        // null id does.
        try (Cursor cursor = getInstance().getReadableDatabase().rawQuery(
                "SELECT count FROM unread WHERE id = ? AND dm = ?", new String[]{id, isDirectMessage ? "1" : "0"})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        }
    }

    /** Stores count as the id's value (callers pass the new total). */
    public static void incrementUnreadCount(String id, int count, boolean isDirectMessage) {
        if (id == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", id);
        // dm keeps a group's count and a direct-message count for the same id in separate rows of
        // the (id, dm) key.
        values.put("dm", isDirectMessage ? 1 : 0);
        values.put("count", count);
        getInstance().getWritableDatabase().insertWithOnConflict("unread", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- members of a group -----------------------------------------------------------------

    /**
     * Replaces the stored members of each group in the list with the list's members (the members
     * feed returns a group's full list), so removed and blocked members leave the cache.
     * Administrators are the leaders and the members offered the role (MemberStatus 1).
     */
    public void addMembers(List<Members> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // Deleting every listed group's rows before inserting any is needed. In a single loop, the
        // second member of a group would delete the first member just stored. Groups absent from
        // the list keep their stored members, and if any step throws, the whole replacement is
        // rolled back.
        try {
            for (Members member : members) {
                delete("members", "gid = ?", member.getGroupId());
            }
            for (Members member : members) {
                ContentValues values = keys("gid", member.getGroupId(), "user_id", member.getUserId());
                // The constant-first equalsIgnoreCase makes a null role label count as not a
                // leader. The 1 or 0 stored here is what getAdmins and getNonAdmins filter on.
                values.put("admin", "Leader".equalsIgnoreCase(member.getRoleLable()) || member.getMemberStatus() == 1 ? 1 : 0);
                put("members", values, member);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<Members> getMembers(String gid) {
        return list(Members.class, "SELECT json FROM members WHERE gid = ? ORDER BY rowid", gid);
    }

    public ArrayList<Members> getAdmins(String gid) {
        return list(Members.class, "SELECT json FROM members WHERE gid = ? AND admin = 1 ORDER BY rowid", gid);
    }

    public ArrayList<Members> getNonAdmins(String gid) {
        return list(Members.class, "SELECT json FROM members WHERE gid = ? AND admin = 0 ORDER BY rowid", gid);
    }

    // ---- messages ---------------------------------------------------------------------------

    public void addMessages(List<Messages> messages) {
        addMessages("messages", messages);
    }

    /** The group's stored messages, newest first. */
    public ArrayList<Messages> getMessages(String gid) {
        // A replaced row gets a new rowid, so among equal sort_ts values the most recently stored
        // message comes first.
        return list(Messages.class, "SELECT json FROM messages WHERE gid = ? ORDER BY sort_ts DESC, rowid DESC", gid);
    }

    public void deleteMessage(Messages message) {
        delete("messages", "gid = ? AND msg_id = ?", message.getGroupId(), message.getMessageId());
    }

    public void deleteMessageById(List<Messages> messages) {
        if (messages == null) {
            return;
        }
        for (Messages message : messages) {
            // Matches by message id in every group; an entry whose id is null is skipped by
            // delete.
            delete("messages", "msg_id = ?", message.getMessageId());
        }
    }

    /** The latest ModifiedOn among the group's stored messages, "0" when none is stored. */
    public String getMessageModifiedOn(String gid) {
        return maxModifiedOn("messages", gid);
    }

    /** How many of the group's messages are stored. */
    public int getReadUnreadMessagesCount(String gid) {
        return count("SELECT COUNT(*) FROM messages WHERE gid = ?", gid);
    }

    /** Puts a user's new name (and photo, when given) on the stored messages the user wrote. */
    public void updateUserNameInMsgCache(String userId, String firstName, String lastName, String photo) {
        updateUserName("messages", userId, firstName, lastName, photo);
    }

    public void addSwnMessages(List<Messages> messages) {
        addMessages("swn_messages", messages);
    }

    public String getSwnMessageModifiedOn(String gid) {
        return maxModifiedOn("swn_messages", gid);
    }

    public void updateSwnUserNameInMsgCache(String userId, String firstName, String lastName, String photo) {
        updateUserName("swn_messages", userId, firstName, lastName, photo);
    }

    private void addMessages(String table, List<Messages> messages) {
        if (messages == null) {
            return;
        }
        // put fetches the same database object, so its inserts join this transaction. Either every
        // message is committed or, if an exception escapes, none is.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Messages message : messages) {
                ContentValues values = keys("gid", message.getGroupId(), "msg_id", message.getMessageId());
                values.put("user_id", message.getUserId());
                values.put("modified_on", message.getModifiedOn());
                values.put("sort_ts", message.getMsgSortingTimeStamp());
                put(table, values, message);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private String maxModifiedOn(String table, String gid) {
        if (gid == null) {
            return "0";
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT MAX(modified_on) FROM " + table + " WHERE gid = ?", new String[]{gid})) {
            // MAX always returns one row; with no matching message that row holds NULL, which maps
            // to "0" just as a null gid does.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "0";
        }
    }

    private void updateUserName(String table, String userId, String firstName, String lastName, String photo) {
        // Only rows whose user_id column equals userId are rewritten, and a null userId matches
        // none. Each message is decoded, renamed and updated in place, so its other columns and
        // rowid stay as they were.
        for (Messages message : list(Messages.class, "SELECT json FROM " + table + " WHERE user_id = ?", userId)) {
            message.setFirstName(firstName);
            message.setLastName(lastName);
            if (photo != null) {
                message.setmPhoto(photo);
            }
            ContentValues values = new ContentValues();
            values.put("json", gson.toJson(message));
            getWritableDatabase().update(table, values, "gid = ? AND msg_id = ?",
                    new String[]{message.getGroupId(), message.getMessageId()});
        }
    }

    // ---- comments ---------------------------------------------------------------------------

    /** Replaces the stored comments of the message with the given ones. */
    public void addComments(List<Comments> comments, Messages message) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction. Comments gone from the server
            // disappear, and a failed insert also rolls back the delete.
            db.delete("comments", "msg_id = ?", new String[]{message.getMessageId()});
            for (Comments comment : comments) {
                ContentValues values = keys("msg_id", message.getMessageId(), "comment_id", comment.getMessageCommentId());
                // Storing the removed flag as a column lets getMemberComments filter in SQL
                // without decoding each comment.
                values.put("removed", "2".equals(comment.getIsModified()) ? 1 : 0);
                values.put("created", comment.getCreatedOnTimeStamp());
                put("comments", values, comment);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All comments of the message, oldest first; leaders also see the removed ones. */
    public ArrayList<Comments> getLeaderComments(String messageId) {
        return list(Comments.class, "SELECT json FROM comments WHERE msg_id = ? ORDER BY created, rowid", messageId);
    }

    /** The comments of the message that were not removed (IsModified "2"), oldest first. */
    public ArrayList<Comments> getMemberComments(String messageId) {
        return list(Comments.class, "SELECT json FROM comments WHERE msg_id = ? AND removed = 0 ORDER BY created, rowid", messageId);
    }

    /** A member's answers to poll and question messages, one per message and member. */
    public void addMessageComments(List<MessageComments> comments) {
        for (MessageComments comment : comments) {
            // The (msg_id, user_id) key keeps one answer per member per message; a newer answer
            // replaces the older one.
            put("message_comments", keys("msg_id", comment.getMessageId(), "user_id", comment.getUserId()), comment);
        }
    }

    // ---- photos -----------------------------------------------------------------------------

    /** Stores the photos; a photo already stored keeps its viewed flag, a new one is unviewed. */
    public void addPhotos(List<Photos> photos) {
        if (photos == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Photos photo : photos) {
                ContentValues values = keys("gid", photo.getGroupId(), "photo_id", photo.getPhotoId());
                values.put("modified", photo.getModifiedOn());
                // REPLACE rewrites the whole row, so the viewed flag must be carried over
                // explicitly. The key allows one row, so the count is 1 only for a photo already
                // stored and viewed, and 0 otherwise. A viewed photo sent again stays viewed; a
                // new one starts at 0.
                values.put("viewed", count("SELECT COUNT(*) FROM photos WHERE gid = ? AND photo_id = ? AND viewed = 1",
                        photo.getGroupId(), photo.getPhotoId()));
                put("photos", values, photo);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The group's photos, latest first; isNewImage tells the ones not viewed yet. */
    public ArrayList<Photos> getPhotos(String gid) {
        ArrayList<Photos> photos = new ArrayList<>();
        if (gid == null) {
            return photos;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT json, viewed FROM photos WHERE gid = ? ORDER BY modified DESC, rowid DESC", new String[]{gid})) {
            while (cursor.moveToNext()) {
                Photos photo = gson.fromJson(cursor.getString(0), Photos.class);
                // viewed 0 gives isNewImage true and viewed 1 gives false. The flag comes from the
                // column, not from the stored JSON.
                photo.setNewImage(cursor.getInt(1) == 0);
                photos.add(photo);
            }
        }
        return photos;
    }

    /** Marks one photo viewed. */
    public void updatePhotos(String gid, String photoId) {
        if (hasNull(gid, photoId)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("viewed", 1);
        // Changes at most one row, because gid and photo_id form the key; an unknown photo changes
        // nothing.
        getWritableDatabase().update("photos", values, "gid = ? AND photo_id = ?", new String[]{gid, photoId});
    }

    /** Marks every stored photo viewed. */
    public void updateAllPhotos() {
        ContentValues values = new ContentValues();
        values.put("viewed", 1);
        // A null where clause updates every row of the table, across all groups.
        getWritableDatabase().update("photos", values, null, null);
    }

    public void deletePhotosFromMessage(String photoId, String gid) {
        delete("photos", "gid = ? AND photo_id = ?", gid, photoId);
    }

    // ---- events -----------------------------------------------------------------------------

    public void addEvents(List<GroupEvents.Event> events) {
        if (events == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (GroupEvents.Event event : events) {
                // Each event is written through updateEvents, whose insert joins this transaction.
                updateEvents(event);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The events of a group, or of an iCal feed by its id, earliest first. */
    public ArrayList<GroupEvents.Event> getEvents(String id) {
        // The same id is bound to both placeholders, so one call serves either a group id or an
        // iCal feed id.
        return list(GroupEvents.Event.class,
                "SELECT json FROM events WHERE gid = ? OR ical_id = ? ORDER BY event_ts, rowid", id, id);
    }

    /** Stores one event, replacing the stored copy. */
    public void updateEvents(GroupEvents.Event event) {
        // Called outside addEvents, this write is not part of any transaction.
        ContentValues values = keys("gid", event.getGroupId(), "event_id", event.getEventId());
        values.put("ical_id", event.getIcalFeedId());
        values.put("event_ts", event.getEventTimeStamp());
        put("events", values, event);
    }

    public void deleteEvent(GroupEvents.Event event) {
        delete("events", "gid = ? AND event_id = ?", event.getGroupId(), event.getEventId());
    }

    public String getEventTimestamp(String gid) {
        return getTimestamp("events", gid);
    }

    public void addEventTimestamp(String gid, String timestamp) {
        addTimestamp("events", gid, timestamp);
    }

    /** The forecast the server sent with the stored event, or null. */
    public WeatherForecast getWeatherForecast(String eventId, String gid) {
        GroupEvents.Event event = first(GroupEvents.Event.class,
                "SELECT json FROM events WHERE event_id = ? AND gid = ?", eventId, gid);
        // Read from the JSON of the stored event, so it is null when the event is not cached.
        return event != null ? event.getWeatherForecast() : null;
    }

    /** Custom-field templates of a group's events, by label. */
    public void addEventFields(String gid, List<EventCustomField> fields) {
        for (EventCustomField field : fields) {
            // The (gid, label) key makes a field with an already stored label replace it.
            put("event_fields", keys("gid", gid, "label", field.getLabel()), field);
        }
    }

    public ArrayList<EventCustomField> getEventFields(String gid) {
        return list(EventCustomField.class, "SELECT json FROM event_fields WHERE gid = ? ORDER BY rowid", gid);
    }

    public void deleteEventField(String gid, EventCustomField field) {
        delete("event_fields", "gid = ? AND label = ?", gid, field.getLabel());
    }

    // ---- group settings and user profile ------------------------------------------------------

    public void addGroupSettings(GroupConfig config) {
        ContentValues values = new ContentValues();
        // Single-key tables: put adds the json column beside the one key value.
        values.put("gid", config.getGroupId());
        put("group_settings", values, config);
    }

    public GroupConfig getGroupSettings(String gid) {
        return first(GroupConfig.class, "SELECT json FROM group_settings WHERE gid = ?", gid);
    }

    public void addUserProfile(UserData userData) {
        ContentValues values = new ContentValues();
        values.put("uid", userData.getUserId());
        put("user_profile", values, userData);
    }

    public UserData getUserProfile(String uid) {
        return first(UserData.class, "SELECT json FROM user_profile WHERE uid = ?", uid);
    }

    /** Empties the whole cache (sign-out, account deletion, "clear cache"). */
    public void clearCache() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : TABLES) {
            // Removes rows but keeps the tables, so the schema stays in place and onCreate need
            // not run again.
            db.delete(table, null, null);
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A null id matches no stored row (SQLite refuses null bind values). */
    private static boolean hasNull(String... args) {
        for (String arg : args) {
            if (arg == null) {
                return true;
            }
        }
        return false;
    }

    private static ContentValues keys(String key1, String value1, String key2, String value2) {
        ContentValues values = new ContentValues();
        values.put(key1, value1);
        values.put(key2, value2);
        return values;
    }

    private void delete(String table, String where, String... args) {
        // A null argument turns the delete into a no-op rather than a bind error.
        if (!hasNull(args)) {
            getWritableDatabase().delete(table, where, args);
        }
    }

    private void put(String table, ContentValues values, Object record) {
        values.put("json", gson.toJson(record));
        // CONFLICT_REPLACE deletes an existing row with the same key and inserts the new one. Any
        // column missing from values is therefore reset, not kept.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private String getTimestamp(String kind, String id) {
        if (id == null) {
            return "0";
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT value FROM timestamps WHERE kind = ? AND id = ?", new String[]{kind, id})) {
            // Both a missing row and a NULL value fall back to "0", like a null id.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "0";
        }
    }

    private void addTimestamp(String kind, String id, String value) {
        // kind keeps the group-list and event sync points apart even when they share an id.
        ContentValues values = keys("kind", kind, "id", id);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("timestamps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private int count(String sql, String... args) {
        if (hasNull(args)) {
            return 0;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private <T> ArrayList<T> list(Class<T> type, String sql, String... args) {
        ArrayList<T> result = new ArrayList<>();
        if (hasNull(args)) {
            return result;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Every query used here selects json as its first column, which this decodes into
                // the requested type.
                result.add(gson.fromJson(cursor.getString(0), type));
            }
        }
        return result;
    }

    private <T> T first(Class<T> type, String sql, String... args) {
        // Decodes all matching rows and returns the first; the result is null when nothing matches
        // or an argument is null.
        ArrayList<T> result = list(type, sql, args);
        return result.isEmpty() ? null : result.get(0);
    }
}
