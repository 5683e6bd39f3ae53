// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.StubServer.reply;

/**
 * The group feeds: the user's group list and one group's info, search, join, create, settings and config,
 * close/reopen/hide/delete, roles and invitations, duplicates, the member list, and the default pictures.
 */
final class GroupFeeds {
    private GroupFeeds() {}

    static final String LEADER = "Leader", MEMBER = "Member", EVENT_MANAGER = "Member - Event Manager";
    /** Largest upload the app accepts, in MB (Group.post_max_size). */
    static final int POST_MAX_SIZE_MB = 20;

    /** Group-wide settings (GroupConfig names) before a leader changes them; the ads flags too. */
    static final Map<String, String> GROUP_DEFAULTS = Map.ofEntries(Map.entry("IsAvailableHoursOn", "0"),
            Map.entry("StartTime", ""), Map.entry("EndTime", ""), Map.entry("IsDirectRepliesOn", "3"),
            Map.entry("IsDirectMessagingOn", "2"), Map.entry("IsMemberAgeLimitOn", "0"),
            Map.entry("IsPhotoAutoApprovalOn", "1"), Map.entry("PostingPolicy", ""), Map.entry("IsAdOn", "0"),
            Map.entry("isMsgAdOn", "0"), Map.entry("isEventAdOn", "0"), Map.entry("isPhotosAdOn", "0"),
            Map.entry("isFilesAdOn", "0"), Map.entry("isMembersAdOn", "0"), Map.entry("isUserSpecificAdOn", "0"));
    /** Each member's own settings before they change them. */
    static final Map<String, String> MEMBER_DEFAULTS = Map.ofEntries(Map.entry("IsNotificationsOn", "1"),
            Map.entry("IsGroupUserEmailNotificationsOn", "1"), Map.entry("SilenceType", "0"),
            Map.entry("SilenceUntilTimeStamp", "0"), Map.entry("IsLeaderOnlyNOn", "1"), Map.entry("IsMemberOnlyNOn", "1"),
            Map.entry("IsMNOn", "1"), Map.entry("IsCNOn", "1"), Map.entry("IsENOn", "1"), Map.entry("IsPNOn", "1"),
            Map.entry("IsLNOn", "1"), Map.entry("AliasRoleNames", ""), Map.entry("MemberSorting", "FL"));
    /** group_settings.php parameters a leader sets for the group, by GroupConfig name. */
    private static final Map<String, String> LEADER_PARAMS = Map.of("ah", "IsAvailableHoursOn", "st", "StartTime",
            "et", "EndTime", "dr", "IsDirectRepliesOn", "ag", "IsMemberAgeLimitOn", "paon", "IsPhotoAutoApprovalOn",
            "idmo", "IsDirectMessagingOn");
    /** group_settings.php parameters every member sets for themself. */
    private static final Map<String, String> MEMBER_PARAMS = Map.ofEntries(Map.entry("n", "IsNotificationsOn"),
            Map.entry("en", "IsGroupUserEmailNotificationsOn"), Map.entry("si", "SilenceType"),
            Map.entry("sit", "SilenceUntilTimeStamp"), Map.entry("lnt", "IsLeaderOnlyNOn"), Map.entry("mont", "IsMemberOnlyNOn"),
            Map.entry("mnt", "IsMNOn"), Map.entry("ent", "IsENOn"), Map.entry("cnt", "IsCNOn"), Map.entry("pnt", "IsPNOn"),
            Map.entry("lint", "IsLNOn"));

    static void register(StubServer server) {
        server.route(FeedPaths.GROUP_LIST_USER, GroupFeeds::groupList)
                .route(FeedPaths.GROUP_INFO, GroupFeeds::groupInfo)
                .route(FeedPaths.GROUP_SEARCH, GroupFeeds::search)
                .route(FeedPaths.GROUP_DETAILS, GroupFeeds::details)
                .route(FeedPaths.GROUP_JOIN, GroupFeeds::joinByCode)
                .route(FeedPaths.CREATE_GROUP, GroupFeeds::create)
                .route(FeedPaths.GROUP_CONFIG, GroupFeeds::config)
                .route(FeedPaths.GROUP_SETTINGS, GroupFeeds::settings)
                .route(FeedPaths.GROUP_REOPEN, GroupFeeds::reopen)
                .route(FeedPaths.GROUP_UNARCHIVE, GroupFeeds::reopen)
                .route(FeedPaths.GROUP_ARCHIVED, GroupFeeds::archived)
                .route(FeedPaths.ROLE_UPDATE, GroupFeeds::roleUpdate)
                .route(FeedPaths.INVITATION_ANSWER, GroupFeeds::invitationAnswer)
                .route(FeedPaths.DUPLICATE_VALIDATION, GroupFeeds::duplicateValidation)
                .route(FeedPaths.DUPLICATE_CREATE, GroupFeeds::duplicateCreate)
                .route(FeedPaths.INVITATION_RESEND, GroupFeeds::invitationResend)
                .route(FeedPaths.GROUP_MEMBERS, GroupFeeds::members)
                .route(FeedPaths.GROUP_ICONS, r -> images(r, "icon", 96, 96, 0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0xE53935, 0x00897B))
                .route(FeedPaths.PROFILE_ICONS, r -> images(r, "avatar", 96, 96, 0x5C6BC0, 0x26A69A, 0xFFA726, 0xEC407A))
                .route(FeedPaths.WALLPAPERS, r -> images(r, "wallpaper", 360, 640, 0xBBDEFB, 0xC8E6C9, 0xFFE0B2, 0xE1BEE7));
    }

    // ---- shared with the other areas -------------------------------------------------------------

    static String flag(Store.Group g, String name) {
        return g.flags.getOrDefault(name, GROUP_DEFAULTS.getOrDefault(name, ""));
    }

    static String setting(Store.Member m, String name) {
        return m.settings.getOrDefault(name, MEMBER_DEFAULTS.getOrDefault(name, ""));
    }

    /** The group's changes since a list timestamp show in the next incremental group list. */
    static void touch(Store s, String gid) {
        Store.Group g = s.group(gid);
        if (g != null) g.modifiedOn = s.now();
    }

    static Store.Member join(Store s, String gid, String uid, String role, String status) {
        Store.Member m = new Store.Member();
        m.gid = gid;
        m.uid = uid;
        m.role = role;
        m.status = status;
        m.joinedOn = m.lastActivityOn = m.modifiedOn = s.now();
        s.members.add(m);
        touch(s, gid);
        return m;
    }

    static int leaders(Store s, String gid) {
        return (int) s.members(gid).stream().filter(m -> LEADER.equals(m.role) && "1".equals(m.status)).count();
    }

    /** The approved member uid of gid, or null. */
    static Store.Member active(Store s, String gid, String uid) {
        Store.Member m = s.member(gid == null ? "" : gid, uid == null ? "" : uid);
        return m != null && "1".equals(m.status) ? m : null;
    }

    static boolean isLeader(Store.Member m) {
        return m != null && LEADER.equals(m.role) && "1".equals(m.status);
    }

    static String fullName(Store.User u) {
        return u == null ? "" : u.firstName + " " + u.lastName;
    }

    /** The user's fields every member row carries. */
    static void putUser(Map<String, Object> j, Store.User u) {
        j.put("UserId", u == null ? "" : u.uid);
        j.put("FirstName", u == null ? "" : u.firstName);
        j.put("LastName", u == null ? "" : u.lastName);
        j.put("mPhoto", u == null ? "" : Objects.toString(u.photo, ""));
        j.put("mPhoto2x", u == null ? "" : Objects.toString(u.photo, ""));
    }

    /** GroupMember: one group as its member m sees it (group list, group info, archive). */
    static Map<String, Object> groupMember(Request r, Store.Member m) {
        Store s = r.store;
        Store.Group g = s.group(m.gid);
        Store.User leader = s.user(g.leader);
        boolean isLeader = LEADER.equals(m.role);
        int dm = (int) parseLong(flag(g, "IsDirectMessagingOn"));
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("rc", 0);
        j.put("rm", "");
        j.put("GroupId", g.gid);
        j.put("GroupIdentifier", g.code);
        j.put("Name", g.name);
        j.put("Icon", icon(r, g));
        j.put("Wallpaper", Objects.toString(g.wallpaper, ""));
        j.put("GroupType", g.groupType);
        j.put("Type", isLeader ? "1" : EVENT_MANAGER.equals(m.role) ? "3" : "2");
        j.put("RoleLabel", m.role);
        j.put("IsUpdateRole", m.pendingRole == null ? "0" : "1");
        j.put("IsRoleChangedBy", Objects.toString(m.pendingRole == null ? null : m.invitedBy, ""));
        j.put("RolePendingText", m.pendingRole == null ? "" : fullName(s.user(m.invitedBy)) + " has invited you to be a "
                + m.pendingRole + " of " + g.name + ".");
        j.put("EasyMemberStatus", "2".equals(m.status) ? 1 : 0);
        j.put("MemberPendingText", "2".equals(m.status) ? fullName(s.user(m.invitedBy)) + " has invited you to join "
                + g.name + "." : "");
        j.put("GroupMemberStatus", m.status);
        j.put("JoinType", m.invitedBy == null ? "1" : "2");
        j.put("Inactive", "1".equals(m.status) ? "0" : "1");
        j.put("IsClosed", g.closed ? (m.hidden ? "2" : "1") : "0");
        j.put("IsDirectRepliesOn", flag(g, "IsDirectRepliesOn"));
        j.put("IsGroupApproved", "1");
        j.put("IsStudentGroup", "0");
        j.put("Faculty", fullName(leader));
        j.put("UnreadCount", m.readCount);
        j.put("MessagesCount", MessageFeeds.roots(s, g.gid, m.uid).size());
        j.put("EventsCount", (int) s.events.stream().filter(e -> g.gid.equals(e.gid)).count());
        int photos = (int) s.photos.stream().filter(p -> g.gid.equals(p.gid) && p.approved).count();
        j.put("PhotosCount", photos);
        j.put("PhotoCount", String.valueOf(photos));
        j.put("MembersCount", (int) s.members(g.gid).stream().filter(x -> "1".equals(x.status)).count());
        j.put("LastActivityOn", m.lastActivityOn);
        j.put("message_responses", Map.of("IsResponseDirectReplyOn", dm == 2 || dm == 1 && isLeader ? 1 : 0,
                "IsResponseMessageOn", "4".equals(flag(g, "IsDirectRepliesOn")) || isLeader ? 1 : 0, "IsDirectMessagingOn", dm));
        for (String ad : List.of("IsAdOn", "isMsgAdOn", "isEventAdOn", "isPhotosAdOn", "isFilesAdOn", "isMembersAdOn", "isUserSpecificAdOn"))
            j.put(ad, flag(g, ad));
        j.put("MemberSorting", setting(m, "MemberSorting"));
        j.put("EventCustomFieldLabels", "");
        Map<String, Object> info = new LinkedHashMap<>();
        putUser(info, leader);
        info.put("Email", leader == null ? "" : leader.email);
        j.put("LeaderInfo", info);
        return j;
    }

    /** Members: one member m of a group as a row of a member list. */
    static Map<String, Object> memberRow(Request r, Store.Member m) {
        Store.Group g = r.store.group(m.gid);
        Store.User u = r.store.user(m.uid);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("GroupId", m.gid);
        putUser(j, u);
        j.put("GroupIdentifier", g.code);
        j.put("Name", g.name);
        j.put("Icon", Objects.toString(g.icon, ""));
        j.put("Email", u == null ? "" : u.email);
        j.put("Phone", u == null ? "" : Objects.toString(u.phone, ""));
        j.put("Children", u == null ? "" : u.children);
        j.put("GuestAssociation", u == null ? "" : u.guestAssociation);
        j.put("mRole", u == null ? "" : u.role);
        j.put("UserRegistrationType", u == null ? "0" : String.valueOf(u.registrationType));
        j.put("NameChangedAt", u == null || u.nameChangedAt == 0 ? null : r.time(u.nameChangedAt));
        j.put("OldFirstName", u == null ? null : u.oldFirstName);
        j.put("OldLastName", u == null ? null : u.oldLastName);
        j.put("RoleLable", m.role);
        j.put("IsLeader", isLeader(m) ? 1 : 0);
        j.put("MemberStatus", m.pendingRole != null ? 1 : 0);
        j.put("GroupMemberStatus", "2".equals(m.status) ? "1" : "0");
        j.put("Inactive", "1".equals(m.status) ? "0" : "1");
        j.put("JoinStatus", "1".equals(m.status) ? "1" : "0");
        j.put("IsUpdateRole", m.pendingRole == null ? "0" : "1");
        j.put("RolePendingText", m.pendingRole == null ? "" : "Invited to be a " + m.pendingRole + ".");
        j.put("IsRoleChangedBy", Objects.toString(m.invitedBy, ""));
        j.put("GroupCreatorId", g.leader);
        j.put("AliasRoleNames", setting(m, "AliasRoleNames"));
        j.put("IsDirectRepliesOn", flag(g, "IsDirectRepliesOn"));
        j.put("JoinedOn", r.time(m.joinedOn));
        j.put("selected", 0);
        j.put("IsAttending", 0);
        return j;
    }

    /** Members, Leaders first if asked, sorted by first then last name (FL) or last then first (LF). */
    private static Comparator<Store.Member> byName(Store s, String sorting) {
        Comparator<Store.Member> c = "LF".equalsIgnoreCase(sorting)
                ? Comparator.comparing((Store.Member m) -> s.user(m.uid).lastName.toLowerCase()).thenComparing(m -> s.user(m.uid).firstName.toLowerCase())
                : Comparator.comparing((Store.Member m) -> s.user(m.uid).firstName.toLowerCase()).thenComparing(m -> s.user(m.uid).lastName.toLowerCase());
        return c;
    }

    // ---- feeds -------------------------------------------------------------------------------------

    /**
     * grouplist_user.php (uid, trc, ts, lvgid) -> Group{leaders, members, server_timestamp, uemail, post_max_size,
     * ratingStatus}. With ts, only the groups changed since then; invitations are listed, requests waiting for a
     * leader's approval, blocked and hidden groups are not. ratingStatus "1" asks for the rate-the-app prompt: a user
     * never asked who has posted three messages.
     */
    static Object groupList(Request r) {
        Store.User u = r.store.user(r.param("uid", ""));
        if (u == null) return reply(1, "User not found.");
        long ts = parseLong(r.param("ts"));
        List<Object> leaders = new ArrayList<>(), members = new ArrayList<>();
        for (Store.Member m : r.store.memberships(u.uid)) {
            Store.Group g = r.store.group(m.gid);
            if (g == null || m.hidden || "0".equals(m.status) || "3".equals(m.status)) continue;
            if (ts > 0 && Math.max(m.modifiedOn, g.modifiedOn) <= ts) continue;
            (LEADER.equals(m.role) ? leaders : members).add(groupMember(r, m));
        }
        long mine = r.store.messages.stream().filter(x -> u.uid.equals(x.uid) && !x.deleted).count();
        return reply(0, "", "leaders", leaders, "members", members, "server_timestamp", String.valueOf(r.store.now()),
                "uemail", u.email, "post_max_size", POST_MAX_SIZE_MB,
                "ratingStatus", "0".equals(u.ratingStatus) && mine >= 3 ? "1" : u.ratingStatus);
    }

    /** group_info.php (gid, uid) -> GroupMember. */
    static Object groupInfo(Request r) {
        Store.Member m = r.store.member(r.param("gid", ""), r.param("uid", ""));
        return m == null || r.store.group(m.gid) == null ? reply(1, "Group not found.") : groupMember(r, m);
    }

    /** A group as a search result (Members): name, code, icon and its leader's name. */
    private static Map<String, Object> groupRow(Request r, Store.Group g) {
        Map<String, Object> j = new LinkedHashMap<>();
        putUser(j, r.store.user(g.leader));
        j.put("GroupId", g.gid);
        j.put("GroupIdentifier", g.code);
        j.put("Name", g.name);
        j.put("Icon", icon(r, g));
        j.put("Type", g.groupType);
        j.put("GroupCreatorId", g.leader);
        return j;
    }

    /** grouplist.php (gi = search text, optional) -> GroupsList{groups}: open public groups, or the group with that code. */
    static Object search(Request r) {
        String text = r.text("gi").trim().toLowerCase();
        List<Object> found = r.store.groups.stream().filter(g -> !g.closed && (g.code.equalsIgnoreCase(text)
                        || "0".equals(g.groupType) && (g.name.toLowerCase().contains(text) || g.code.toLowerCase().contains(text))))
                .map(g -> groupRow(r, g)).collect(Collectors.toList());
        return reply(0, "", "groups", found);
    }

    /** group_details.php (gi) -> GroupsList{groupDetail}. */
    static Object details(Request r) {
        Store.Group g = r.store.groupByCode(r.param("gi"));
        if (g == null || g.closed) return reply(1, "Please check the group code and try again.");
        return reply(0, "", "groupDetail", groupRow(r, g));
    }

    /** group_join.php (uid, gi) -> Group: joins, answers an invitation, or asks a leader of an approval group. */
    static Object joinByCode(Request r) {
        Store.User u = r.store.user(r.param("uid", ""));
        Store.Group g = r.store.groupByCode(r.param("gi"));
        if (u == null) return reply(1, "User not found.");
        if (g == null) return reply(1, "Please check the group code and try again.");
        if (g.closed) return reply(1, "This group is closed.");
        Store.Member m = r.store.member(g.gid, u.uid);
        if (m != null && "1".equals(m.status)) return reply(1, "You are already a member of this group.");
        if (m != null && "0".equals(m.status)) return reply(1, "Your request is waiting for the leader's approval.");
        if (m != null && "3".equals(m.status)) return reply(1, "You can't join this group.");
        String status = m == null && "2".equals(g.groupType) ? "0" : "1";
        if (m == null) m = join(r.store, g.gid, u.uid, MEMBER, status);
        m.status = status;
        m.modifiedOn = r.store.now();
        return reply(0, "0".equals(status) ? "Your request to join " + g.name + " has been sent to the leader."
                : "You have joined " + g.name + ".", "gid", g.gid);
    }

    private static String checkCode(Store s, String code, Store.Group except) {
        if (code.isEmpty() || code.contains(" ")) return "Please enter a group code without spaces.";
        Store.Group other = s.groupByCode(code);
        return other != null && other != except ? "This group code is already taken. Please choose another." : null;
    }

    private static Store.Group newGroup(Request r, String name, String code, String leader) {
        Store.Group g = new Store.Group();
        g.gid = r.store.newId();
        g.name = name;
        g.code = code;
        g.leader = leader;
        g.createdOn = g.modifiedOn = r.store.now();
        r.store.groups.add(g);
        return g;
    }

    /** create_group.php (uid, gi, gn) -> Group{gid, groupdetails}; rc 1 refuses. */
    static Object create(Request r) {
        Store.User u = r.store.user(r.param("uid", ""));
        if (u == null) return reply(1, "Please sign in first.");
        String name = r.text("gn").trim(), code = r.param("gi", "").trim();
        if (name.isEmpty()) return reply(1, "Please enter a group name.");
        String error = checkCode(r.store, code, null);
        if (error != null) return reply(1, error);
        Store.Group g = newGroup(r, name, code, u.uid);
        Store.Member m = join(r.store, g.gid, u.uid, LEADER, "1");
        return reply(0, "Group created successfully.", "gid", g.gid, "groupdetails", groupMember(r, m));
    }

    /** GroupConfig: the group's settings with the member's own. */
    static Map<String, Object> groupConfig(Request r, Store.Member m) {
        Store.Group g = r.store.group(m.gid);
        Map<String, Object> j = reply(0, "", "GroupId", g.gid, "Name", g.name, "GroupIdentifier", g.code,
                "Icon", icon(r, g), "Wallpaper", Objects.toString(g.wallpaper, ""), "GroupType", g.groupType,
                "RoleId", g.leader.equals(m.uid) ? "1" : LEADER.equals(m.role) ? "2" : EVENT_MANAGER.equals(m.role) ? "3" : "4");
        for (String k : GROUP_DEFAULTS.keySet()) j.put(k, flag(g, k));
        j.put("IsDirectMessagingOn", (int) parseLong(flag(g, "IsDirectMessagingOn")));
        for (String k : MEMBER_DEFAULTS.keySet()) j.put(k, setting(m, k));
        return j;
    }

    /** group_config.php (uid, gid) -> GroupConfig. */
    static Object config(Request r) {
        Store.Member m = active(r.store, r.param("gid"), r.param("uid"));
        return m == null || r.store.group(m.gid) == null ? reply(1, "Group not found.") : groupConfig(r, m);
    }

    /** group_settings.php: action settings | delete (leave) | groupclose | groupdelete | grouphide -> Group. */
    static Object settings(Request r) {
        Store.Member m = r.store.member(r.param("gid", ""), r.param("uid", ""));
        Store.Group g = m == null ? null : r.store.group(m.gid);
        if (g == null || "3".equals(m.status)) return reply(1, "Group not found.");
        boolean leader = isLeader(m);
        switch (r.param("action", "")) {
            case "settings": {
                if (leader) {
                    if (r.param("gn") != null) {
                        if (r.text("gn").trim().isEmpty()) return reply(1, "Please enter a group name.");
                        g.name = r.text("gn").trim();
                    }
                    if (r.param("gi") != null && !r.param("gi").trim().equalsIgnoreCase(g.code)) {
                        String error = checkCode(r.store, r.param("gi").trim(), g);
                        if (error != null) return reply(1, error);
                        g.code = r.param("gi").trim();
                    }
                    if (r.param("gt") != null) g.groupType = r.param("gt");
                    LEADER_PARAMS.forEach((p, k) -> { if (r.param(p) != null) g.flags.put(k, r.param(p)); });
                    String icon = r.upload("Photo"), wallpaper = r.upload("wp");
                    if (icon != null) g.icon = icon;
                    if (wallpaper != null) g.wallpaper = wallpaper;
                }
                MEMBER_PARAMS.forEach((p, k) -> { if (r.param(p) != null) m.settings.put(k, r.param(p)); });
                if (r.param("arn") != null) m.settings.put("AliasRoleNames", r.text("arn").trim());
                m.modifiedOn = r.store.now();
                touch(r.store, g.gid);
                return reply(0, "Settings updated successfully.");
            }
            case "delete":
                if (leader && leaders(r.store, g.gid) <= 1 && r.store.members(g.gid).size() > 1)
                    return reply(1, "Please make another member a leader before you leave, or close the group.");
                r.store.members.remove(m);
                if (r.store.members(g.gid).isEmpty()) g.closed = true;
                touch(r.store, g.gid);
                return reply(0, "You have left " + g.name + ".");
            case "groupclose":
                if (!leader) return reply(1, "Only a leader can close the group.");
                g.closed = true;
                touch(r.store, g.gid);
                return reply(0, g.name + " has been closed.");
            case "groupdelete":
                if (!g.closed) return reply(1, "Only a closed group can be deleted.");
                if (leader) {
                    r.store.members.removeIf(x -> x.gid.equals(g.gid));
                    r.store.messages.removeIf(x -> x.gid.equals(g.gid));
                    r.store.photos.removeIf(x -> x.gid.equals(g.gid));
                    r.store.events.removeIf(x -> x.gid.equals(g.gid));
                    r.store.groups.remove(g);
                } else {
                    r.store.members.remove(m);
                }
                return reply(0, "The group has been deleted.");
            case "grouphide":
                if (!g.closed) return reply(1, "Only a closed group can be hidden.");
                m.hidden = true;
                m.modifiedOn = r.store.now();
                return reply(0, "The group has been hidden.");
            default:
                return reply(1, "Unknown action.");
        }
    }

    /** group_reopen_archived.php / grouplist_unarchive.php (uid, gid): a leader reopens a closed group. */
    static Object reopen(Request r) {
        Store.Member m = active(r.store, r.param("gid"), r.param("uid"));
        Store.Group g = m == null ? null : r.store.group(m.gid);
        if (g == null) return reply(1, "Group not found.");
        if (!isLeader(m)) return reply(1, "Only a leader can reopen the group.");
        if (!g.closed) return reply(1, "This group is open.");
        g.closed = false;
        for (Store.Member x : r.store.members(g.gid)) {
            x.hidden = false;
            x.modifiedOn = r.store.now();
        }
        touch(r.store, g.gid);
        return reply(0, g.name + " has been reopened.");
    }

    /** grouplist_archived.php (uid) -> ArchivedList{server_timestamp, leader}: the user's closed groups. */
    static Object archived(Request r) {
        List<Object> closed = r.store.memberships(r.param("uid", "")).stream()
                .filter(m -> "1".equals(m.status) && r.store.group(m.gid) != null && r.store.group(m.gid).closed)
                .map(m -> groupMember(r, m)).collect(Collectors.toList());
        if (closed.isEmpty()) return reply(1, "Currently, you do not have any closed groups.");
        return reply(0, "", "server_timestamp", String.valueOf(r.store.now()), "leader", closed);
    }

    /**
     * group_member_role_update.php. With glid (a leader acting on member uid): rt l offers the Leader role, me makes
     * an event manager, m makes a plain member (or withdraws an offer). Without glid (uid answering an offer): rt l or
     * ua takes the offered role, m or ud declines it.
     */
    static Object roleUpdate(Request r) {
        String gid = r.param("gid", ""), rt = r.param("rt", "");
        Store.Member m = active(r.store, gid, r.param("uid"));
        if (m == null) return reply(1, "Member not found.");
        String glid = r.param("glid", "");
        if (glid.isEmpty() || glid.equals(m.uid)) {
            if (m.pendingRole == null) return reply(1, "There is no role request to answer.");
            boolean accept = "l".equals(rt) || "ua".equals(rt);
            if (!accept && !"m".equals(rt) && !"ud".equals(rt)) return reply(1, "Unknown role answer.");
            if (accept) m.role = m.pendingRole;
            m.pendingRole = null;
            m.modifiedOn = r.store.now();
            return reply(0, accept ? "You are now a " + m.role + " of this group." : "You have declined the role.");
        }
        if (!isLeader(active(r.store, gid, glid))) return reply(1, "Only a leader can change roles.");
        switch (rt) {
            case "l":
                if (LEADER.equals(m.role)) return reply(1, "This member is already a leader.");
                m.pendingRole = LEADER;
                m.invitedBy = glid;
                break;
            case "me":
                m.role = EVENT_MANAGER;
                m.pendingRole = null;
                break;
            case "m":
                if (LEADER.equals(m.role) && m.uid.equals(r.store.group(gid).leader)) return reply(1, "The group's creator stays a leader.");
                if (LEADER.equals(m.role) && leaders(r.store, gid) <= 1) return reply(1, "The group needs a leader.");
                m.role = MEMBER;
                m.pendingRole = null;
                break;
            default:
                return reply(1, "Unknown role.");
        }
        m.modifiedOn = r.store.now();
        touch(r.store, gid);
        return reply(0, "l".equals(rt) ? "The leader invitation has been sent." : "The role has been updated.");
    }

    /** group_easyjoin_member_status_change.php (uid, gid, auid, act 1 accept / 2 decline): answers an invitation. */
    static Object invitationAnswer(Request r) {
        Store.Member m = r.store.member(r.param("gid", ""), r.param("auid", r.param("uid", "")));
        if (m == null || !"2".equals(m.status)) return reply(1, "There is no invitation to answer.");
        touch(r.store, m.gid);
        if ("1".equals(r.param("act"))) {
            m.status = "1";
            m.modifiedOn = r.store.now();
            return reply(0, "You have joined " + r.store.group(m.gid).name + ".");
        }
        if (!"2".equals(r.param("act"))) return reply(1, "Unknown answer.");
        r.store.members.remove(m);
        return reply(0, "You have declined the invitation.");
    }

    private static String checkDuplicate(Request r) {
        if (!isLeader(active(r.store, r.param("gid"), r.param("uid")))) return "Only a leader can duplicate the group.";
        if (r.text("gn").trim().isEmpty()) return "Please enter a group name.";
        return checkCode(r.store, r.param("gi", "").trim(), null);
    }

    /** group_duplicate_validation.php (uid, gid = the group copied, gn, gi) -> FeedResult. */
    static Object duplicateValidation(Request r) {
        String error = checkDuplicate(r);
        return error == null ? reply(0, "") : reply(1, error);
    }

    /** duplicate_group_create.php (uid, gid, gn, gi, uids) -> Group{gid, groupdetails}: a copy that invites uids. */
    static Object duplicateCreate(Request r) {
        String error = checkDuplicate(r);
        if (error != null) return reply(1, error);
        Store.Group old = r.store.group(r.param("gid"));
        Store.Group g = newGroup(r, r.text("gn").trim(), r.param("gi").trim(), r.param("uid"));
        g.groupType = old.groupType;
        g.icon = old.icon;
        g.wallpaper = old.wallpaper;
        g.flags.putAll(old.flags);
        Store.Member leader = join(r.store, g.gid, g.leader, LEADER, "1");
        for (String uid : r.ids("uids")) {
            if (uid.equals(g.leader) || r.store.member(old.gid, uid) == null || r.store.user(uid) == null) continue;
            join(r.store, g.gid, uid, MEMBER, "2").invitedBy = g.leader;
        }
        return reply(0, "Duplicate group created.", "gid", g.gid, "groupdetails", groupMember(r, leader));
    }

    /** group_duplicate_resend.php (uid = a leader, gid, euid = the invited member, action 1 resend / 2 withdraw) -> FeedResult. */
    static Object invitationResend(Request r) {
        Store.Member leader = active(r.store, r.param("gid"), r.param("uid"));
        Store.Member m = r.store.member(r.param("gid", ""), r.param("euid", ""));
        if (!isLeader(leader)) return reply(1, "Only a leader can manage invitations.");
        if (m == null || !"2".equals(m.status)) return reply(1, "There is no pending invitation for this member.");
        if ("2".equals(r.param("action"))) {
            r.store.members.remove(m);
            touch(r.store, m.gid);
            return reply(0, "The invitation has been withdrawn.");
        }
        m.invitedBy = leader.uid;
        m.modifiedOn = r.store.now();
        return reply(0, "The invitation has been sent again.");
    }

    /**
     * group_members.php (uid, gid, t, sorting, addAdmin, ts, oUserId) -> MembersList. A leader (t 0) also sees the
     * members invited and not yet joined; the others see the approved members; oUserId asks for that one member.
     */
    static Object members(Request r) {
        Store.Member me = active(r.store, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        String gid = me.gid;
        boolean all = isLeader(me) && "0".equals(r.param("t", "0"));
        List<Object> rows = r.store.members(gid).stream()
                .filter(m -> "1".equals(m.status) || all && "2".equals(m.status))
                .filter(m -> r.store.user(m.uid) != null && (r.param("oUserId") == null || m.uid.equals(r.param("oUserId"))))
                .sorted(byName(r.store, r.param("sorting", setting(me, "MemberSorting"))))
                .map(m -> "1".equals(r.param("addAdmin")) ? adminRow(r, m) : memberRow(r, m)).collect(Collectors.toList());
        if (r.param("sorting") != null) me.settings.put("MemberSorting", r.param("sorting"));
        Map<String, Object> group = groupMember(r, me);
        return reply(0, "", "EventsCount", group.get("EventsCount"), "PhotosCount", group.get("PhotosCount"),
                "MembersCount", group.get("MembersCount"), "MessagesCount", group.get("MessagesCount"),
                "server_timestamp", r.store.now(), "UnApproveMemberCount", pending(r.store, gid),
                "BlockedMembersCount", (int) r.store.members(gid).stream().filter(m -> "3".equals(m.status)).count(),
                "members", rows);
    }

    /** For the administrators screens (addAdmin 1): IsLeader marks the group's leader, who can't be removed. */
    private static Map<String, Object> adminRow(Request r, Store.Member m) {
        Map<String, Object> j = memberRow(r, m);
        j.put("IsLeader", m.uid.equals(r.store.group(m.gid).leader) ? 1 : 0);
        return j;
    }

    /** Members waiting for a leader's approval. */
    static int pending(Store s, String gid) {
        return (int) s.members(gid).stream().filter(m -> "0".equals(m.status)).count();
    }

    /** GroupImages{result}: the default pictures of a kind, made once as plain coloured PNGs and kept as files. */
    private static Object images(Request r, String kind, int w, int h, int... colours) {
        List<String> urls = new ArrayList<>();
        for (int k = 0; k < colours.length; k++) urls.add(defaultImage(r, kind + "-" + (k + 1) + ".png", w, h, colours[k]));
        return reply(0, "", "result", urls);
    }

    private static String defaultImage(Request r, String name, int w, int h, int rgb) {
        Store.StoredFile f = r.store.files.values().stream().filter(x -> x.name.equals(name)).findFirst().orElse(null);
        return f != null ? r.urlOf(f) : r.keepFile(name, "image/png", png(w, h, rgb));
    }

    /** The group's icon; a group that has none shows the first default icon, as the app expects a picture. */
    static String icon(Request r, Store.Group g) {
        if (g.icon == null || g.icon.isEmpty()) g.icon = defaultImage(r, "icon-1.png", 96, 96, 0x1E88E5);
        return g.icon;
    }

    /** A solid w x h PNG (8-bit RGB). */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static long parseLong(String v) {
        try {
            return Long.parseLong(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
