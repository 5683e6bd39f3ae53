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

    public static final class User {
        public String uid, email, password, firstName, lastName, phone, photo, role;
        public String loginType = "0", googleId, facebookId, appleId, createAccess = "1", activationCode;
        public int registrationType;
        public boolean active = true;
        public long createdOn;
    }

    public static final class Group {
        public String gid, name, code, leader, type = "1", groupType = "1", icon, wallpaper;
        public Map<String, String> flags = new LinkedHashMap<>();
        public boolean closed;
        public long createdOn;
    }

    /** role: Leader / Member / ...; status: "1" approved, "0" pending. */
    public static final class Member {
        public String gid, uid, role = "Member", status = "1";
        public long joinedOn, lastActivityOn;
    }

    public static final class Message {
        public String id, gid, uid, toUid, parentId, text, type = "0";
        public List<String> attachments = new ArrayList<>();
        public long createdOn, modifiedOn;
        public boolean deleted;
    }

    public static final class Comment {
        public String id, messageId, uid, text;
        public long createdOn;
        public boolean removed;
    }

    public static final class Event {
        public String id, gid, uid, title, description, location, timezone;
        public long start, end, createdOn, modifiedOn;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    /** A member's answer to a message (poll, question) or an event (RSVP). */
    public static final class Response {
        public String id, targetId, uid, value, comment;
        public long createdOn;
    }

    public static final class Photo {
        public String id, gid, uid, messageId, url;
        public boolean approved = true;
        public long createdOn;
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
    public Maintenance maintenance = new Maintenance();
    public transient Map<String, StoredFile> files = new LinkedHashMap<>();
    private transient long lastId = 1000, clock;

    /** A fresh store from the seed file. */
    public static Store load(Path seed) throws IOException {
        Store s = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), Store.class);
        s.files = new LinkedHashMap<>();
        s.lastId = 1000;
        long now = System.currentTimeMillis();
        for (Member m : s.members) m.joinedOn = m.lastActivityOn = now;
        for (User u : s.users) u.createdOn = now;
        for (Group g : s.groups) g.createdOn = now;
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

    public User user(String uid) {
        return users.stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    public User userByEmail(String email) {
        return email == null ? null : users.stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    public Group group(String gid) {
        return groups.stream().filter(g -> g.gid.equals(gid)).findFirst().orElse(null);
    }

    public Group groupByCode(String code) {
        return code == null ? null : groups.stream().filter(g -> code.trim().equalsIgnoreCase(g.code)).findFirst().orElse(null);
    }

    public Member member(String gid, String uid) {
        return members.stream().filter(m -> m.gid.equals(gid) && m.uid.equals(uid)).findFirst().orElse(null);
    }

    /** Members of a group. */
    public List<Member> members(String gid) {
        return members.stream().filter(m -> m.gid.equals(gid)).collect(Collectors.toList());
    }

    /** A user's memberships. */
    public List<Member> memberships(String uid) {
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
