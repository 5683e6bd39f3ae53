// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

/**
 * The photo and file feeds: a group's photos (incremental by ts), photo uploads from the photos tab (each upload
 * batch becomes one photo message), a leader's review of photos waiting for approval, photo deletion, and the files
 * posted in a group's messages. A photo's ModifiedOn and the list's server_timestamp are milliseconds.
 */
final class PhotoFeeds {
    private PhotoFeeds() {}

    static void register(StubServer server) {
        server.route(FeedPaths.PHOTOS_LIST, r -> list(r, true))
                .route(FeedPaths.UNAPPROVED_PHOTOS_LIST, r -> list(r, false))
                .route(FeedPaths.PHOTOS_CREATE, PhotoFeeds::create)
                .route(FeedPaths.PHOTOS_UPDATE, PhotoFeeds::update)
                .route(FeedPaths.ATTACHMENTS_LIST, PhotoFeeds::attachments);
    }

    /** Photos: one photo with its uploader's name. */
    private static Map<String, Object> photo(Request r, Store.Photo p) {
        Map<String, Object> j = new LinkedHashMap<>();
        GroupFeeds.putUser(j, r.store.user(p.uid));
        j.put("PhotoId", p.id);
        j.put("Image", p.url);
        j.put("Image2x", p.url);
        j.put("GroupId", p.gid);
        j.put("MessageId", p.messageId);
        j.put("IsApproved", p.approved ? "1" : "0");
        j.put("Inactive", "0");
        j.put("CreatedOn", r.time(p.createdOn));
        j.put("ModifiedOn", Math.max(p.createdOn, p.modifiedOn));
        return j;
    }

    /** A photo is shown where its message is (a direct thread's photos stay in the thread). */
    private static boolean shown(Store s, Store.Photo p, String uid) {
        Store.Message m = s.message(p.messageId);
        return m != null && !m.direct && m.parentId == null && MessageFeeds.visible(s, m, uid);
    }

    /**
     * group_photos_list.php (uid, gid, ts) -> PhotosResponse: the approved photos changed after ts, newest first,
     * with the group's counts; for a leader UnApprovedPhotoCount. group_unapproved_photos_list.php (uid, gid): the
     * photos waiting for approval, for a leader only; rc 1 when none is waiting.
     */
    static Object list(Request r, boolean approved) {
        Store s = r.store;
        Store.Member me = GroupFeeds.active(s, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        if (!approved && !GroupFeeds.isLeader(me)) return reply(1, "Only the leaders can review photos.");
        long ts = GroupFeeds.parseLong(r.param("ts", "0"));
        List<Object> photos = s.photos.stream()
                .filter(p -> me.gid.equals(p.gid) && p.approved == approved && shown(s, p, me.uid))
                .filter(p -> !approved || Math.max(p.createdOn, p.modifiedOn) > ts)
                .sorted(Comparator.comparingLong((Store.Photo p) -> p.createdOn).reversed())
                .map(p -> photo(r, p)).collect(Collectors.toList());
        if (!approved && photos.isEmpty()) return reply(1, "No photos are waiting for approval.");
        Map<String, Object> group = GroupFeeds.groupMember(r, me);
        long waiting = s.photos.stream().filter(p -> me.gid.equals(p.gid) && !p.approved && shown(s, p, me.uid)).count();
        return reply(0, "", "server_timestamp", s.now(), "photos", photos,
                "UnApprovedPhotoCount", String.valueOf(GroupFeeds.isLeader(me) ? waiting : 0),
                "EventsCount", group.get("EventsCount"), "MessagesCount", group.get("MessagesCount"),
                "PhotosCount", group.get("PhotosCount"), "MembersCount", group.get("MembersCount"));
    }

    /**
     * group_photos_create.php (multipart: uid, gid, Photo, msid, islph, phcount) -> Group{isPhotoApproved, messageId}:
     * the first photo of an upload (msid 0) starts a photo message, later ones (msid = its id) join it. A leader's
     * photos, or all photos when the group approves them automatically, are shown at once.
     */
    static Object create(Request r) {
        Store s = r.store;
        Store.Member me = GroupFeeds.active(s, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        Store.Group g = s.group(me.gid);
        if (g.closed) return reply(1, "This group is closed.");
        String url = r.upload("Photo");
        if (url == null) return reply(1, "Please choose a photo.");
        Store.Message m = s.message(r.param("msid"));
        if (m == null || !m.uid.equals(me.uid) || !m.gid.equals(me.gid)) {
            m = new Store.Message();
            m.id = s.newId();
            m.gid = me.gid;
            m.uid = me.uid;
            m.type = "photo";
            m.text = "";
            m.createdOn = s.now();
            s.messages.add(m);
            me.lastActivityOn = m.createdOn;
        }
        Store.Photo p = new Store.Photo();
        p.id = s.newId();
        p.gid = me.gid;
        p.uid = me.uid;
        p.messageId = m.id;
        p.url = url;
        p.approved = GroupFeeds.isLeader(me) || !"0".equals(GroupFeeds.flag(g, "IsPhotoAutoApprovalOn"));
        p.createdOn = p.modifiedOn = s.now();
        s.photos.add(p);
        m.modifiedOn = p.createdOn;
        GroupFeeds.touch(s, g.gid);
        return reply(0, p.approved ? "Photo added successfully." : "Your photo has been submitted for approval.",
                "isPhotoApproved", p.approved ? 1 : 0, "messageId", m.id, "PhotoId", p.id, "gid", g.gid, "uid", me.uid);
    }

    /**
     * group_photos_update.php (gid, uid or auid, pid: one id or a comma list, action approve|delete) -> Group: a
     * leader approves photos; a leader or the uploader deletes them. A photo message left with no photo and no
     * text goes with its last photo.
     */
    static Object update(Request r) {
        Store s = r.store;
        Store.Member me = GroupFeeds.active(s, r.param("gid"), r.param("auid", r.param("uid")));
        if (me == null) return reply(1, "You are not a member of this group.");
        String action = r.param("action", "");
        List<Store.Photo> chosen = new ArrayList<>();
        for (String pid : r.ids("pid")) {
            Store.Photo p = s.photos.stream().filter(x -> x.id.equals(pid) && x.gid.equals(me.gid)).findFirst().orElse(null);
            if (p == null) return reply(1, "Photo not found.");
            chosen.add(p);
        }
        if (chosen.isEmpty()) return reply(1, "Please choose a photo.");
        boolean leader = GroupFeeds.isLeader(me);
        if ("approve".equals(action)) {
            if (!leader) return reply(1, "Only the leaders can approve photos.");
            for (Store.Photo p : chosen) {
                p.approved = true;
                p.modifiedOn = s.now();
            }
        } else if ("delete".equals(action)) {
            if (!leader && chosen.stream().anyMatch(p -> !p.uid.equals(me.uid))) return reply(1, "You can only delete your own photos.");
            s.photos.removeAll(chosen);
            for (Store.Photo p : chosen) {
                Store.Message m = s.message(p.messageId);
                if (m != null && "photo".equals(m.type) && (m.text == null || m.text.isEmpty())
                        && s.photos.stream().noneMatch(x -> m.id.equals(x.messageId))) {
                    m.deleted = true;
                }
                if (m != null) m.modifiedOn = s.now();
            }
        } else {
            return reply(1, "Unknown action.");
        }
        GroupFeeds.touch(s, me.gid);
        return reply(0, "approve".equals(action) ? (chosen.size() == 1 ? "Photo approved." : "Photos approved.")
                : chosen.size() == 1 ? "Photo deleted." : "Photos deleted.");
    }

    /**
     * group_attachments_list.php (uid, gid) -> FileAttachment{attachments[{attachment, attachmentThumb, messageId,
     * userId}]}: the files of the group's messages the caller sees, newest first; an image is its own thumbnail.
     */
    static Object attachments(Request r) {
        Store s = r.store;
        Store.Member me = GroupFeeds.active(s, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.", "attachments", List.of());
        List<Object> files = new ArrayList<>();
        s.messages.stream().filter(m -> me.gid.equals(m.gid) && !m.attachments.isEmpty() && MessageFeeds.visible(s, m, me.uid))
                .sorted(Comparator.comparingLong((Store.Message m) -> m.createdOn).reversed())
                .forEach(m -> m.attachments.forEach(url -> {
                    Map<String, Object> j = new LinkedHashMap<>();
                    j.put("attachment", url);
                    j.put("attachmentThumb", url.matches("(?i).*\\.(jpe?g|png|gif|webp)$") ? url : "");
                    j.put("messageId", m.id);
                    j.put("userId", m.uid);
                    files.add(j);
                }));
        return reply(0, "", "attachments", files);
    }
}
