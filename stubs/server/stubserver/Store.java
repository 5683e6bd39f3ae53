// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The server's state, in memory; seeded from seed.json, changed by the feeds. Guarded by the server (one request at a time). */
public final class Store {

    /** registrationType 1: added by a leader as a non-smartphone member (no login of its own yet). */
    public static final class User {
        public String uid, email, password, firstName, lastName, phone, photo, role;
        public String loginType = "0", googleId, facebookId, appleId, createAccess = "1", activationCode;
        public String socialEmail, children, guestAssociation, affiliation, oldFirstName, oldLastName;
        public List<String> multiRoles = new ArrayList<>();
        /** Push tokens by device id. */
        public Map<String, String> devices = new LinkedHashMap<>();
        /** Rating prompt: "0" not asked, "2" asked, "3" rated. */
        public String ratingStatus = "0", ratingId;
        public int registrationType;
        /** A code was checked, so a new password may be set once. */
        public boolean active = true, codeVerified;
        public long createdOn, nameChangedAt;
        /** Ad-free plan ("monthly"/"yearly") synced from a store purchase, and when it ends (ms; 0 none). */
        public String adFreePlan;
        public long adFreeExpiry;
    }

    /** groupType: "0" public, "1" private, "2" private with approval; flags: group-wide settings by GroupConfig name. */
    public static final class Group {
        public String gid, name, code, leader, type = "1", groupType = "1", icon, wallpaper;
        public Map<String, String> flags = new LinkedHashMap<>();
        public boolean closed;
        public long createdOn, modifiedOn;
    }

    /**
     * role: Leader / Member / Member - Event Manager; status: "1" approved, "0" waiting for approval, "2" invited,
     * "3" blocked. pendingRole: a role a leader offered (by invitedBy), not yet answered. settings: the member's own
     * GroupConfig values (notifications, silence, alias). readCount: messages seen at the last list fetch.
     */
    public static final class Member {
        public String gid, uid, role = "Member", status = "1", pendingRole, invitedBy;
        public Map<String, String> settings = new LinkedHashMap<>();
        public boolean hidden;
        public int readCount;
        public long joinedOn, lastActivityOn, modifiedOn;
        /** Who blocked the member (status "3") and when. */
        public String blockedBy;
        public long blockedAt;
    }

    /**
     * type: the message kind the app sends as mat (a, photo, file, location, q, mcq, close). A direct message
     * thread is its first message (direct, to = the other members) and its replies (parentId = first message).
     */
    public static final class Message {
        public String id, gid, uid, parentId, replyTo, text, type = "a";
        public String location, address, lat, lon, mapType, question;
        public List<String> to = new ArrayList<>(), options = new ArrayList<>(), attachments = new ArrayList<>();
        /** Emoji reactions by user id. */
        public Map<String, String> likes = new LinkedHashMap<>();
        public boolean direct, important, commentsOn, viewedByLeader, edited, deleted;
        public long createdOn, modifiedOn, scheduledOn;
    }

    /** modified: "0" as posted, "1" edited, "2" removed by a leader; history: earlier versions. */
    public static final class Comment {
        public String id, messageId, uid, text, photo, modified = "0";
        public List<Comment> history = new ArrayList<>();
        public long createdOn;
    }

    /**
     * fields: the event as the app's feeds carry it (Title, EventTime, ...). seriesId: the first occurrence of a
     * recurring event; icalFeed: the iCal URL it came from. attendance: the attendance list, uid -> "1" present / "0".
     */
    public static final class Event {
        public String id, gid, uid, title, description, location, timezone, seriesId, icalFeed;
        public long start, end, createdOn, modifiedOn;
        public boolean inactive;
        public Map<String, String> fields = new LinkedHashMap<>();
        public Map<String, String> attendance = new LinkedHashMap<>();
        public List<String> nudged = new ArrayList<>();
    }

    /** A place the location search finds; forecast: the weather an outdoor event there gets (WeatherForecast names). */
    public static final class Place {
        public String name, address, latitude, longitude;
        public Map<String, String> forecast = new LinkedHashMap<>();
    }

    /** A member's answer to a message (poll, question) or an event (RSVP). */
    public static final class Response {
        public String id, targetId, uid, value, comment;
        public long createdOn;
    }

    public static final class Photo {
        public String id, gid, uid, messageId, url;
        public boolean approved = true;
        public long createdOn, modifiedOn;
    }

    public static final class StoredFile {
        public String id, name, contentType;
        public transient byte[] data;
    }

    public static final class Maintenance {
        public String version = "", title = "", message = "", url = "";
        public boolean on;
    }

    public List<User> users = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Event> events = new ArrayList<>();
    public List<Response> responses = new ArrayList<>();
    public List<Photo> photos = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    /** iCal feed URL by group id. */
    public Map<String, String> icalFeeds = new LinkedHashMap<>();
    public Maintenance maintenance = new Maintenance();
    public transient Map<String, StoredFile> files = new LinkedHashMap<>();
    private transient long lastId = 1000, clock;

    /** A fresh store from the seed file. */
    public static Store load(Path seed) throws IOException {
        Store s = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), Store.class);
        s.files = new LinkedHashMap<>();
        s.lastId = 1000;
        long now = System.currentTimeMillis();
        for (Member m : s.members) m.joinedOn = m.lastActivityOn = m.modifiedOn = now;
        for (User u : s.users) u.createdOn = now;
        for (Group g : s.groups) g.createdOn = g.modifiedOn = now;
        return s;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    /** Milliseconds, strictly increasing, so that "latest" is well defined between requests in the same millisecond. */
    public long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    public synchronized User user(String uid) {
        return users.stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    public synchronized User userByEmail(String email) {
        return email == null ? null : users.stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    public synchronized Group group(String gid) {
        return groups.stream().filter(g -> g.gid.equals(gid)).findFirst().orElse(null);
    }

    public synchronized Group groupByCode(String code) {
        return code == null ? null : groups.stream().filter(g -> code.trim().equalsIgnoreCase(g.code)).findFirst().orElse(null);
    }

    public synchronized Message message(String id) {
        return id == null ? null : messages.stream().filter(m -> m.id.equals(id) && !m.deleted).findFirst().orElse(null);
    }

    public synchronized Member member(String gid, String uid) {
        return members.stream().filter(m -> m.gid.equals(gid) && m.uid.equals(uid)).findFirst().orElse(null);
    }

    /** Members of a group. */
    public synchronized List<Member> members(String gid) {
        return members.stream().filter(m -> m.gid.equals(gid)).collect(Collectors.toList());
    }

    /** A user's memberships. */
    public synchronized List<Member> memberships(String uid) {
        return members.stream().filter(m -> m.uid.equals(uid)).collect(Collectors.toList());
    }

    public StoredFile keepFile(String name, String contentType, byte[] data) {
        StoredFile f = new StoredFile();
        f.id = newId();
        f.name = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        f.contentType = contentType == null ? "application/octet-stream" : contentType;
        f.data = data;
        files.put(f.id, f);
        return f;
    }

    /** Turns the maintenance notice for an app version on or off. */
    public synchronized void setMaintenance(String version, boolean on, String title, String message) {
        maintenance.version = version;
        maintenance.on = on;
        maintenance.title = title;
        maintenance.message = message;
    }
}
