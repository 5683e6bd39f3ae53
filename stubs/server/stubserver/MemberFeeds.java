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
 * The member feeds: remove all, block records, the blocked list and reinstating, the alias a leader gives a
 * member, approving or declining requests to join, and the easy-join list and invitations.
 */
final class MemberFeeds {
    private MemberFeeds() {}

    static void register(StubServer server) {
        server.route(FeedPaths.MEMBER_DELETE, MemberFeeds::memberDelete)
                .route(FeedPaths.BLOCKED_MEMBERS, MemberFeeds::blocked)
                .route(FeedPaths.UNBLOCK_MEMBERS, MemberFeeds::unblock)
                .route(FeedPaths.ALIAS_UPDATE, MemberFeeds::alias)
                .route(FeedPaths.MEMBER_STATUS_CHANGE, MemberFeeds::statusChange)
                .route(FeedPaths.EASY_JOIN_LIST, MemberFeeds::easyJoinList)
                .route(FeedPaths.EASY_JOIN, MemberFeeds::easyJoin);
    }

    /** The leader acting (an approved Leader of gid), or null. */
    private static Store.Member leader(Request r, String name) {
        Store.Member m = GroupFeeds.active(r.store, r.param("gid"), r.param(name));
        return GroupFeeds.isLeader(m) ? m : null;
    }

    private static Comparator<Map<String, Object>> byName() {
        return Comparator.comparing((Map<String, Object> j) -> String.valueOf(j.get("FirstName")).toLowerCase())
                .thenComparing(j -> String.valueOf(j.get("LastName")).toLowerCase());
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, String rm) {
        rows.sort(byName());
        return reply(0, rm, "members", rows);
    }

    /**
     * group_member_delete.php (gid, luid, uid, reJoinStatus; action removeall with an empty uid): action removeall
     * removes every member and invitation but the leaders; otherwise one member goes (AccountFeeds), and a block
     * keeps who blocked the member and when.
     */
    static Object memberDelete(Request r) {
        String gid = r.param("gid", "");
        if ("removeall".equals(r.param("action"))) {
            if (leader(r, "luid") == null) return reply(1, "Only a leader can remove members.");
            r.store.members.removeIf(m -> gid.equals(m.gid) && !GroupFeeds.LEADER.equals(m.role)
                    && ("1".equals(m.status) || "2".equals(m.status)));
            GroupFeeds.touch(r.store, gid);
            return reply(0, "All members removed.");
        }
        Object result = AccountFeeds.memberDelete(r);
        Store.Member m = r.store.member(gid, r.param("uid", ""));
        if (m != null && "3".equals(m.status) && "1".equals(r.param("reJoinStatus")) && m.blockedAt == 0) {
            m.blockedBy = r.param("luid");
            m.blockedAt = r.store.now();
        }
        return result;
    }

    /** group_blockedmembers.php (uid = a leader, gid) -> MembersList of the blocked members, with BlockedBy and BlockedAt. */
    static Object blocked(Request r) {
        if (leader(r, "uid") == null) return reply(1, "Only a leader can see blocked members.");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member m : r.store.members(r.param("gid"))) {
            if (!"3".equals(m.status) || r.store.user(m.uid) == null) continue;
            Map<String, Object> j = GroupFeeds.memberRow(r, m);
            j.put("BlockedBy", GroupFeeds.fullName(r.store.user(m.blockedBy)));
            j.put("BlockedAt", m.blockedAt == 0 ? "" : r.time(m.blockedAt));
            rows.add(j);
        }
        return list(rows, "");
    }

    /** group_unblock_members.php (gid, luid = a leader, uid = blocked member ids joined by commas) -> FeedResult. */
    static Object unblock(Request r) {
        if (leader(r, "luid") == null) return reply(1, "Only a leader can reinstate members.");
        List<Store.Member> blocked = r.ids("uid").stream().map(uid -> r.store.member(r.param("gid"), uid))
                .filter(m -> m != null && "3".equals(m.status)).collect(Collectors.toList());
        if (blocked.isEmpty()) return reply(1, "No blocked member selected.");
        for (Store.Member m : blocked) {
            m.status = "1";
            m.blockedBy = null;
            m.blockedAt = 0;
            m.modifiedOn = r.store.now();
        }
        GroupFeeds.touch(r.store, r.param("gid"));
        return reply(0, blocked.size() == 1 ? "Member reinstated." : "Members reinstated.");
    }

    /** group_member_aliasname_update.php (gid, luid = a leader, uid = the member, arn, action update) -> FeedResult. */
    static Object alias(Request r) {
        if (leader(r, "luid") == null) return reply(1, "Only a leader can set an alias.");
        Store.Member m = r.store.member(r.param("gid", ""), r.param("uid", ""));
        if (m == null) return reply(1, "Member not found.");
        if (!"update".equals(r.param("action"))) return reply(1, "Unknown action.");
        m.settings.put("AliasRoleNames", r.text("arn").trim());
        m.modifiedOn = r.store.now();
        GroupFeeds.touch(r.store, m.gid);
        return reply(0, "AKA alias name updated.");
    }

    /**
     * group_member_status_change.php (uid = a leader, gid, auid, act): act 1 approves auid's request to join, 2
     * declines it, 0 only lists. -> MembersList of the requests still waiting.
     */
    static Object statusChange(Request r) {
        if (leader(r, "uid") == null) return reply(1, "Only a leader can approve members.");
        String gid = r.param("gid"), act = r.param("act", "0");
        if (!"0".equals(act)) {
            Store.Member m = r.store.member(gid, r.param("auid", ""));
            if (m == null || !"0".equals(m.status)) return reply(1, "There is no request from this member.");
            if ("1".equals(act)) {
                m.status = "1";
                m.joinedOn = m.modifiedOn = r.store.now();
            } else if ("2".equals(act)) {
                r.store.members.remove(m);
            } else {
                return reply(1, "Unknown action.");
            }
            GroupFeeds.touch(r.store, gid);
        }
        List<Map<String, Object>> rows = r.store.members(gid).stream()
                .filter(m -> "0".equals(m.status) && r.store.user(m.uid) != null)
                .map(m -> GroupFeeds.memberRow(r, m)).collect(Collectors.toList());
        return list(rows, "1".equals(act) ? "Member approved." : "2".equals(act) ? "Member declined." : "");
    }

    /**
     * group_easyjoin_memberslist.php (uid = a leader, gid) -> MembersList: the approved members of the leader's
     * other groups who have no place in gid yet, each with the alias they carry there.
     */
    static Object easyJoinList(Request r) {
        Store.Member me = leader(r, "uid");
        if (me == null) return reply(1, "Only a leader can invite members.");
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Store.Member mine : r.store.memberships(me.uid)) {
            if (mine.gid.equals(me.gid) || !"1".equals(mine.status)) continue;
            for (Store.Member m : r.store.members(mine.gid)) {
                if (!"1".equals(m.status) || r.store.member(me.gid, m.uid) != null || r.store.user(m.uid) == null) continue;
                byUser.computeIfAbsent(m.uid, uid -> {
                    Map<String, Object> j = GroupFeeds.memberRow(r, m);
                    j.put("GroupId", me.gid);
                    return j;
                });
            }
        }
        if (byUser.isEmpty()) return reply(1, "There is nobody from your other groups to invite.");
        return list(new ArrayList<>(byUser.values()), "");
    }

    /** group_easy_join.php (uid = a leader, gid, euid = user ids joined by commas) -> Group: each is invited to gid. */
    static Object easyJoin(Request r) {
        Store.Member me = leader(r, "uid");
        if (me == null) return reply(1, "Only a leader can invite members.");
        List<String> ids = r.ids("euid").stream()
                .filter(uid -> r.store.user(uid) != null && r.store.member(me.gid, uid) == null).collect(Collectors.toList());
        if (ids.isEmpty()) return reply(1, "Please select members to invite.");
        for (String uid : ids) GroupFeeds.join(r.store, me.gid, uid, GroupFeeds.MEMBER, "2").invitedBy = me.uid;
        return reply(0, "Member(s) invited successfully.");
    }
}
