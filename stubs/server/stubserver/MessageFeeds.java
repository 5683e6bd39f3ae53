// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

/**
 * The message feeds: the message list and single messages, posting and editing (text, photos, file, location,
 * poll, question, schedule), direct message threads, comments, emoji reactions and poll answers. Times go out as
 * the app reads them: CreatedOn "yyyy-MM-dd HH:mm:ss" in the caller's tz, CreatedOnTimeStamp in seconds.
 */
final class MessageFeeds {
    private MessageFeeds() {}

    static void register(StubServer server) {
        server.route(FeedPaths.MESSAGES, MessageFeeds::list)
                .route(FeedPaths.MESSAGE_BY_ID, r -> byId(r, false))
                .route(FeedPaths.MESSAGE_VIEW, r -> byId(r, true))
                .route(FeedPaths.MESSAGE_CREATE, MessageFeeds::create)
                .route(FeedPaths.MESSAGE_UPDATE, MessageFeeds::update)
                .route(FeedPaths.MESSAGE_PHOTOS_CREATE, MessageFeeds::addPhotos)
                .route(FeedPaths.MESSAGE_DELETE, MessageFeeds::delete)
                .route(FeedPaths.DELETED_MESSAGES, MessageFeeds::deleted)
                .route(FeedPaths.DIRECT_MESSAGE, MessageFeeds::direct)
                .route(FeedPaths.DIRECT_SINGLE_MESSAGE, MessageFeeds::direct)
                .route(FeedPaths.DM_MEMBER_LIST, MessageFeeds::threadCandidates)
                .route(FeedPaths.DM_MEMBER_UPDATE, MessageFeeds::addToThread)
                .route(FeedPaths.COMMENTS, MessageFeeds::comments)
                .route(FeedPaths.COMMENT_POST, MessageFeeds::postComment)
                .route(FeedPaths.COMMENT_UPDATE, MessageFeeds::updateComment)
                .route(FeedPaths.COMMENT_DELETE, MessageFeeds::deleteComment)
                .route(FeedPaths.COMMENT_HISTORY, MessageFeeds::commentHistory)
                .route(FeedPaths.LIKES_POST, MessageFeeds::like)
                .route(FeedPaths.LIKES_LIST, MessageFeeds::likes)
                .route(FeedPaths.ATTACHMENT_REPLY, MessageFeeds::answer)
                .route(FeedPaths.POLL_RESULTS, r -> results(r, false))
                .route(FeedPaths.POLL_OPTION_RESULTS, r -> results(r, true));
    }

    // ---- what a user sees ---------------------------------------------------------------------------

    private static Store.Message root(Store s, Store.Message m) {
        return m.parentId == null ? m : s.message(m.parentId);
    }

    /** Deleted messages, other members' direct threads and others' messages scheduled for later are hidden. */
    static boolean visible(Store s, Store.Message m, String uid) {
        Store.Message root = m.deleted ? null : root(s, m);
        if (root == null || root.direct && !root.uid.equals(uid) && !root.to.contains(uid)) return false;
        return m.scheduledOn <= System.currentTimeMillis() || m.uid.equals(uid);
    }

    private static long shownAt(Store.Message m) {
        return m.scheduledOn > 0 ? m.scheduledOn : m.createdOn;
    }

    private static List<Store.Message> replies(Store s, Store.Message root, String uid) {
        return s.messages.stream().filter(x -> root.id.equals(x.parentId) && visible(s, x, uid))
                .sorted(Comparator.comparingLong(MessageFeeds::shownAt)).collect(Collectors.toList());
    }

    /** A list row's time: a thread moves up with its latest reply. */
    private static long sortTime(Store s, Store.Message m, String uid) {
        return Math.max(shownAt(m), replies(s, m, uid).stream().mapToLong(MessageFeeds::shownAt).max().orElse(0));
    }

    /** When the message last changed for its readers (a scheduled message appears at its time). */
    private static long changedOn(Store.Message m) {
        return Math.max(m.modifiedOn, m.scheduledOn <= System.currentTimeMillis() ? m.scheduledOn : 0);
    }

    /** The rows of gid's message list that uid sees (group messages and direct threads), newest first. */
    static List<Store.Message> roots(Store s, String gid, String uid) {
        return s.messages.stream().filter(m -> m.parentId == null && gid.equals(m.gid) && visible(s, m, uid))
                .sorted(Comparator.comparingLong((Store.Message m) -> sortTime(s, m, uid)).reversed())
                .collect(Collectors.toList());
    }

    private static void touch(Store s, Store.Message m) {
        m.modifiedOn = s.now();
        Store.Message root = root(s, m);
        if (root != null && root != m) root.modifiedOn = m.modifiedOn;
        GroupFeeds.touch(s, m.gid);
    }

    private static String label(String type) {
        switch (type) {
            case "photo": case "location": case "mcq": case "q": return type;
            case "file": return "attachment";
            default: return "";
        }
    }

    private static List<Store.Response> answers(Store s, Store.Message m) {
        return s.responses.stream().filter(x -> m.id.equals(x.targetId)).collect(Collectors.toList());
    }

    private static List<Store.Comment> commentsOf(Store s, Store.Message m) {
        return s.comments.stream().filter(c -> m.id.equals(c.messageId))
                .sorted(Comparator.comparingLong(c -> c.createdOn)).collect(Collectors.toList());
    }

    /** Emoji ids in use, most used first, comma-joined. */
    private static String emojiIds(Store.Message m) {
        Map<String, Long> counts = m.likes.values().stream().collect(Collectors.groupingBy(e -> e, Collectors.counting()));
        return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()
                .thenComparing(Map.Entry.comparingByKey())).map(Map.Entry::getKey).collect(Collectors.joining(","));
    }

    private static Map<String, Object> photo(Request r, Store.Photo p) {
        Map<String, Object> j = new LinkedHashMap<>();
        GroupFeeds.putUser(j, r.store.user(p.uid));
        j.put("PhotoId", p.id);
        j.put("Image", p.url);
        j.put("Image2x", p.url);
        j.put("GroupId", p.gid);
        j.put("MessageId", p.messageId);
        j.put("IsApproved", p.approved ? "1" : "0");
        j.put("CreatedOn", r.time(p.createdOn));
        j.put("ModifiedOn", p.createdOn / 1000);
        return j;
    }

    private static List<Store.Photo> photosOf(Request r, Store.Message m, String uid) {
        boolean leader = GroupFeeds.isLeader(r.store.member(m.gid, uid));
        return r.store.photos.stream().filter(p -> m.id.equals(p.messageId) && (p.approved || leader || p.uid.equals(uid)))
                .collect(Collectors.toList());
    }

    /** Messages: one message as uid sees it. */
    static Map<String, Object> message(Request r, Store.Message m, String uid) {
        Store s = r.store;
        Store.Message root = root(s, m);
        Map<String, Object> j = new LinkedHashMap<>();
        GroupFeeds.putUser(j, s.user(m.uid));
        j.put("MessageId", m.id);
        j.put("GroupId", m.gid);
        j.put("UserId", m.uid);
        j.put("msgAdmin", m.uid);
        j.put("Message", Objects.toString(m.text, ""));
        j.put("IsDirectMessage", root.direct ? "1" : "0");
        j.put("ParentMessageId", root.direct ? root.id : "");
        j.put("ReplyToMessageId", Objects.toString(m.replyTo, ""));
        j.put("directMessageCount", root.direct && root == m ? replies(s, m, uid).size() : 0);
        if (root.direct) j.put("MembersCount", root.to.size() + 1);
        j.put("MessageAttachmentType", m.type);
        j.put("attachmentTypeLabel", label(m.type));
        j.put("IsScheduleOn", m.scheduledOn > 0 ? "1" : "0");
        j.put("ScheduleTime", m.scheduledOn > 0 ? r.time(m.scheduledOn) : "");
        j.put("CreatedOn", r.time(shownAt(m)));
        j.put("CreatedOnTimeStamp", shownAt(m) / 1000);
        j.put("MsgSortingTimeStamp", sortTime(s, m, uid) / 1000);
        j.put("ModifiedOn", String.valueOf(changedOn(m)));
        j.put("SortMessageId", m.id);
        j.put("TimeZone", r.tz().getID());
        j.put("IsMarkedImportant", m.important ? "1" : "0");
        j.put("IsModified", m.edited ? "1" : "0");
        j.put("Inactive", "0");
        j.put("IsCommentsOn", m.commentsOn ? 1 : 0);
        j.put("Location", m.location);
        j.put("Address", m.address);
        j.put("Latitude", m.lat);
        j.put("Longitude", m.lon);
        j.put("MapType", m.mapType);
        j.put("Question", m.question);
        for (int k = 0; k < m.options.size(); k++) j.put("Option" + (k + 1), m.options.get(k));
        List<Store.Photo> photos = photosOf(r, m, uid);
        j.put("PhotoList", photos.stream().map(p -> photo(r, p)).collect(Collectors.toList()));
        j.put("Photo", photos.isEmpty() ? "" : photos.get(0).url);
        j.put("PhotoCount", photos.size());
        j.put("Attachment", "file".equals(m.type) && !m.attachments.isEmpty() ? m.attachments.get(0) : "");
        j.put("EmojiId", emojiIds(m));
        j.put("TotalLikes", String.valueOf(m.likes.size()));
        List<Store.Response> answers = answers(s, m);
        j.put("comments", answers.stream().map(a -> Map.of("UserId", a.uid, "GroupId", m.gid, "MessageId", m.id,
                "OptionNumber", Objects.toString(a.value, ""), "Answer", Objects.toString(a.comment, ""))).collect(Collectors.toList()));
        Map<String, Object> counts = new LinkedHashMap<>();
        for (int k = 1; k <= 4; k++) {
            String option = String.valueOf(k);
            counts.put("Option" + k + "Count", (int) answers.stream().filter(a -> option.equals(a.value)).count());
        }
        counts.put("UserId", m.uid);
        counts.put("MessageId", m.id);
        j.put("mcqreplies", counts);
        j.put("isViewedByLeader", m.viewedByLeader ? "1" : "0");
        List<Store.Comment> shown = commentsOf(s, m).stream().filter(c -> !"2".equals(c.modified)).collect(Collectors.toList());
        j.put("grpmsgcommentstotal", shown.size());
        j.put("grpmsgcomments", shown.subList(Math.max(0, shown.size() - 3), shown.size()).stream()
                .map(c -> comment(r, c)).collect(Collectors.toList()));
        j.put("UnRead", 0);
        return j;
    }

    /** MessagesList without its messages: the group's counts, pending approvals (leaders) and the ad-free banner. */
    private static Map<String, Object> messagesList(Request r, Store.Member me, List<Object> messages, int lastPage) {
        Store s = r.store;
        Store.Group g = s.group(me.gid);
        Map<String, Object> group = GroupFeeds.groupMember(r, me);
        boolean leader = GroupFeeds.isLeader(me);
        String latest = s.comments.stream().filter(c -> {
                    Store.Message m = s.message(c.messageId);
                    return m != null && m.gid.equals(g.gid) && visible(s, m, me.uid);
                }).max(Comparator.comparingLong(c -> c.createdOn)).map(c -> c.messageId).orElse("");
        boolean ads = "1".equals(GroupFeeds.flag(g, "IsAdOn")) && "1".equals(GroupFeeds.flag(g, "isMsgAdOn"));
        return reply(0, "", "messages", messages, "islastpage", lastPage, "MessagesCount", group.get("MessagesCount"),
                "EventsCount", group.get("EventsCount"), "PhotosCount", group.get("PhotosCount"),
                "MembersCount", group.get("MembersCount"), "LatestCommentMsgId", latest,
                "UnApprovePhotoCount", String.valueOf(leader ? s.photos.stream().filter(p -> g.gid.equals(p.gid) && !p.approved).count() : 0),
                "UnApproveMemberCount", String.valueOf(leader ? GroupFeeds.pending(s, g.gid) : 0),
                "IsBannerOn", ads ? "1" : "0", "BannerTitle", "Go ad-free",
                "BannerDescription", "Remove the ads from all your groups with an ad-free subscription.",
                "BannerTapAction", "adfree");
    }

    // ---- feeds -----------------------------------------------------------------------------------------

    /**
     * group_messages.php (uid, gid, tz, pn, nords, mon, trc) -> MessagesList. mon (a ModifiedOn from an earlier
     * reply) asks for the messages changed since, oldest change first; otherwise page pn of nords rows, newest
     * first. Page 0 marks the list as read (the member's UnreadCount in the group list is the count read).
     */
    static Object list(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        List<Store.Message> all = roots(r.store, me.gid, me.uid);
        long mon = GroupFeeds.parseLong(r.param("mon"));
        List<Store.Message> rows = mon <= 0 ? all : all.stream().filter(m -> changedOn(m) > mon)
                .sorted(Comparator.comparingLong(MessageFeeds::changedOn)).collect(Collectors.toList());
        int size = Math.max(1, r.intParam("nords", 20)), page = Math.max(0, r.intParam("pn", 0));
        List<Object> shown = rows.stream().skip((long) page * size).limit(size).map(m -> message(r, m, me.uid))
                .collect(Collectors.toList());
        if (page == 0) {
            me.readCount = all.size();
            me.lastActivityOn = r.store.now();
        }
        return messagesList(r, me, shown, (page + 1) * size >= rows.size() ? 1 : 0);
    }

    /**
     * group_message_byid.php / group_message_view.php (uid, gid, msid, tz) -> MessagesList. A direct thread's first
     * message comes first, followed by its replies; any other message alone. The view feed records that a leader
     * has seen a poll's results.
     */
    static Object byId(Request r, boolean view) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = r.store.message(r.param("msid"));
        if (me == null || m == null || !m.gid.equals(me.gid) || !visible(r.store, m, me.uid)) return reply(1, "Message not found.");
        if (view && GroupFeeds.isLeader(me) && !m.viewedByLeader) {
            m.viewedByLeader = true;
            touch(r.store, m);
        }
        List<Object> rows = new ArrayList<>();
        rows.add(message(r, m, me.uid));
        if (m.direct && m.parentId == null) replies(r.store, m, me.uid).forEach(x -> rows.add(message(r, x, me.uid)));
        return messagesList(r, me, rows, 1);
    }

    private static long scheduleTime(Request r) throws ParseException {
        String st = r.text("st").trim();
        for (String pattern : new String[]{"yyyy-MM-dd h:mm a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(r.tz());
            f.setLenient(false);
            try {
                return f.parse(st).getTime();
            } catch (ParseException tryNext) {
                // the next pattern
            }
        }
        throw new ParseException(st, 0);
    }

    /** Sets what a compose or edit form sends: ms, mat, imp, iso + st, loca/addr/lat/lon/mapt, q/op1-op4/ico. */
    private static String fill(Request r, Store.Message m) {
        String type = r.param("mat", m.type);
        if ("1".equals(r.param("iso"))) {
            try {
                m.scheduledOn = scheduleTime(r);
            } catch (ParseException e) {
                return "Please choose a valid date and time to send the message.";
            }
        } else if (r.param("iso") != null) {
            m.scheduledOn = 0;
        }
        m.text = r.text("ms").trim();
        m.type = type;
        if (r.param("imp") != null) m.important = "1".equals(r.param("imp"));
        if ("location".equals(type)) {
            m.location = r.text("loca");
            m.address = r.text("addr");
            m.lat = r.param("lat", "0");
            m.lon = r.param("lon", "0");
            m.mapType = r.param("mapt", "");
            if (m.location.isEmpty() && m.address.isEmpty()) return "Please choose a location.";
        }
        if ("q".equals(type) || "mcq".equals(type)) {
            m.question = r.text("q").trim();
            m.options = new ArrayList<>();
            for (int k = 1; k <= 4; k++) if (!r.text("op" + k).trim().isEmpty()) m.options.add(r.text("op" + k).trim());
            m.commentsOn = "1".equals(r.param("ico"));
            if (m.question.isEmpty()) return "Please enter a question.";
            if ("mcq".equals(type) && m.options.size() < 2) return "Please enter at least two options.";
        }
        return null;
    }

    /** Keeps an uploaded Photo as the message's photo (waiting for a leader when the group reviews photos). */
    private static boolean keepPhoto(Request r, Store.Message m) {
        String url = r.upload("Photo");
        if (url == null) return false;
        Store.Group g = r.store.group(m.gid);
        Store.Photo p = new Store.Photo();
        p.id = r.store.newId();
        p.gid = m.gid;
        p.uid = m.uid;
        p.messageId = m.id;
        p.url = url;
        p.approved = GroupFeeds.isLeader(r.store.member(m.gid, m.uid)) || !"0".equals(GroupFeeds.flag(g, "IsPhotoAutoApprovalOn"));
        p.createdOn = r.store.now();
        r.store.photos.add(p);
        return true;
    }

    /** Keeps the uploads of a new or edited message: Photo (photo messages) or att (file messages). */
    private static void keepUploads(Request r, Store.Message m, boolean replace) {
        if ("file".equals(m.type) && r.upload("att") != null) {
            m.attachments = new ArrayList<>(List.of(r.upload("att")));
        } else if (r.files.containsKey("Photo") || r.upload("Photo") != null) {
            if (replace) r.store.photos.removeIf(p -> m.id.equals(p.messageId));
            keepPhoto(r, m);
        }
    }

    private static Store.Message newMessage(Request r, String gid) {
        Store.Message m = new Store.Message();
        m.id = r.store.newId();
        m.gid = gid;
        m.uid = r.param("uid");
        m.createdOn = m.modifiedOn = r.store.now();
        return m;
    }

    private static boolean empty(Request r, Store.Message m) {
        return m.text.isEmpty() && "a".equals(m.type) && r.files.isEmpty() && r.upload("Photo") == null;
    }

    /** Whether member me may post a group message in g: leaders, or everyone when "Allow All to Message" (4). */
    private static String mayPost(Store s, Store.Member me, String type) {
        Store.Group g = me == null ? null : s.group(me.gid);
        if (g == null) return "You are not a member of this group.";
        if (g.closed && !"close".equals(type)) return "This group is closed.";
        if (!GroupFeeds.isLeader(me) && !"4".equals(GroupFeeds.flag(g, "IsDirectRepliesOn")))
            return "Only the leaders can post messages in " + g.name + ".";
        return null;
    }

    /**
     * group_message_create.php (POST; form or query): uid, gid (one or several, comma-joined), ms, mat, imp, iso,
     * st, ... with an uploaded Photo or att -> CreateMessageResponse{msid}. With msid (an earlier upload's message)
     * the Photo is added to that message. idm=1 with to sends a direct message instead.
     */
    static Object create(Request r) {
        if ("1".equals(r.param("idm")) && !r.ids("to").isEmpty()) return direct(r);
        Store.Message earlier = r.store.message(r.param("msid"));
        if (earlier != null && earlier.uid.equals(r.param("uid")) && keepPhoto(r, earlier)) {
            touch(r.store, earlier);
            return reply(0, "Photo added.", "msid", earlier.id);
        }
        List<String> gids = r.ids("gid");
        if (gids.isEmpty() || r.store.user(r.param("uid", "")) == null) return reply(1, "Please choose a group.");
        for (String gid : gids) {
            String error = mayPost(r.store, GroupFeeds.active(r.store, gid, r.param("uid")), r.param("mat", "a"));
            if (error != null) return reply(1, error);
        }
        Store.Message first = null;
        for (String gid : gids) {
            Store.Message m = newMessage(r, gid);
            String error = fill(r, m);
            if (error == null && empty(r, m)) error = "Please enter a message.";
            if (error != null) return reply(1, error);
            r.store.messages.add(m);
            keepUploads(r, m, false);
            GroupFeeds.active(r.store, gid, m.uid).lastActivityOn = m.createdOn;
            touch(r.store, m);
            if (first == null) first = m;
        }
        return reply(0, first.scheduledOn > 0 ? "Your message has been scheduled." : "Message sent successfully.", "msid", first.id);
    }

    /** group_message_update.php: msid, uid and the compose fields; uph=1 with a Photo replaces the photos. */
    static Object update(Request r) {
        Store.Message m = r.store.message(r.param("msid"));
        if (m == null) return reply(1, "Message not found.");
        Store.Member me = GroupFeeds.active(r.store, m.gid, r.param("uid"));
        if (me == null || !m.uid.equals(me.uid) && !GroupFeeds.isLeader(me)) return reply(1, "You can only edit your own messages.");
        String error = fill(r, m);
        if (error != null) return reply(1, error);
        keepUploads(r, m, "1".equals(r.param("uph")));
        m.edited = true;
        touch(r.store, m);
        return reply(0, "Message updated successfully.", "msid", m.id);
    }

    /** group_message_photos_create.php: msid, uid, Photo: one more photo of a message being uploaded. */
    static Object addPhotos(Request r) {
        Store.Message m = r.store.message(r.param("msid"));
        if (m == null || !m.uid.equals(r.param("uid"))) return reply(1, "Message not found.");
        if (!keepPhoto(r, m)) return reply(1, "No photo was uploaded.");
        touch(r.store, m);
        return reply(0, "Photo added.", "msid", m.id);
    }

    /** group_messages_events_delete.php (gid, uid, t=1, id): the author or a leader deletes a message. */
    static Object delete(Request r) {
        if (!"1".equals(r.param("t"))) return reply(1, "Unknown item.");
        Store.Message m = r.store.message(r.param("id"));
        Store.Member me = m == null ? null : GroupFeeds.active(r.store, m.gid, r.param("uid"));
        if (me == null || !visible(r.store, m, me.uid)) return reply(1, "Message not found.");
        if (!m.uid.equals(me.uid) && !GroupFeeds.isLeader(me)) return reply(1, "You can only delete your own messages.");
        for (Store.Message x : r.store.messages) {
            if (x == m || m.id.equals(x.parentId)) {
                x.deleted = true;
                x.modifiedOn = r.store.now();
                r.store.photos.removeIf(p -> x.id.equals(p.messageId));
            }
        }
        touch(r.store, m);
        return reply(0, "Message deleted successfully.");
    }

    /** group_deleted_message_list.php (uid, gid) -> DeletedMessages{messages[{MessageId, GroupId}]}: what to drop from a cache. */
    static Object deleted(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        List<Object> gone = r.store.messages.stream().filter(m -> m.deleted && m.gid.equals(me.gid)).filter(m -> {
            Store.Message root = m.parentId == null ? m : r.store.messages.stream().filter(x -> x.id.equals(m.parentId)).findFirst().orElse(m);
            return !root.direct || root.uid.equals(me.uid) || root.to.contains(me.uid);
        }).map(m -> Map.of("MessageId", m.id, "GroupId", m.gid)).collect(Collectors.toList());
        return reply(0, "", "messages", gone);
    }

    /**
     * group_send_direct_message.php / group_send_direct_single_message.php: uid, gid, ms, mat, to (comma-joined
     * user ids), Photo, st -> CreateMessageResponse{msid}. rmid names a thread to reply in; rmid of a group message
     * starts a thread with its author.
     */
    static Object direct(Request r) {
        String uid = r.param("uid", "");
        Store.Member me = GroupFeeds.active(r.store, r.ids("gid").isEmpty() ? "" : r.ids("gid").get(0), uid);
        Store.Group g = me == null ? null : r.store.group(me.gid);
        if (g == null) return reply(1, "You are not a member of this group.");
        if (g.closed) return reply(1, "This group is closed.");
        Store.Message about = r.store.message(r.param("rmid"));
        Store.Message thread = about == null ? null : root(r.store, about);
        Store.Message m = newMessage(r, g.gid);
        m.direct = true;
        if (thread != null && thread.direct && thread.gid.equals(g.gid)) {
            if (!visible(r.store, thread, uid)) return reply(1, "You are not in this conversation.");
            m.parentId = thread.id;
        } else {
            m.to = r.ids("to").stream().filter(x -> !x.equals(uid) && GroupFeeds.active(r.store, g.gid, x) != null)
                    .collect(Collectors.toList());
            if (m.to.isEmpty()) return reply(1, "Please choose who to send the message to.");
            int dm = (int) GroupFeeds.parseLong(GroupFeeds.flag(g, "IsDirectMessagingOn"));
            boolean toLeaders = m.to.stream().allMatch(x -> GroupFeeds.isLeader(r.store.member(g.gid, x)));
            boolean replyToAuthor = about != null && "1".equals(GroupFeeds.flag(g, "IsDirectRepliesOn"));
            if (!GroupFeeds.isLeader(me) && dm != 2 && !(dm == 1 && toLeaders) && !replyToAuthor)
                return reply(1, "Direct messages are turned off in this group.");
            m.replyTo = about == null ? null : about.id;
        }
        String error = fill(r, m);
        if (error == null && empty(r, m)) error = "Please enter a message.";
        if (error != null) return reply(1, error);
        r.store.messages.add(m);
        keepUploads(r, m, false);
        me.lastActivityOn = m.createdOn;
        touch(r.store, m);
        return reply(0, "Message sent successfully.", "msid", m.id);
    }

    private static Store.Message thread(Request r, String id) {
        Store.Message m = r.store.message(id);
        m = m == null ? null : root(r.store, m);
        return m != null && m.direct ? m : null;
    }

    /** group_direct_message_memberlist.php (uid, gid, prid) -> MembersList: the group's members not yet in the thread. */
    static Object threadCandidates(Request r) {
        Store.Message t = thread(r, r.param("prid"));
        Store.Member me = t == null ? null : GroupFeeds.active(r.store, t.gid, r.param("uid"));
        if (me == null || !visible(r.store, t, me.uid)) return reply(1, "Conversation not found.");
        List<Object> rows = r.store.members(t.gid).stream()
                .filter(m -> "1".equals(m.status) && !m.uid.equals(t.uid) && !t.to.contains(m.uid) && r.store.user(m.uid) != null)
                .map(m -> GroupFeeds.memberRow(r, m)).collect(Collectors.toList());
        return reply(0, "", "members", rows);
    }

    /** group_directmsg_member_update.php (gid, uid = the user ids to add, comma-joined, pmi = the thread). */
    static Object addToThread(Request r) {
        Store.Message t = thread(r, r.param("pmi"));
        if (t == null) return reply(1, "Conversation not found.");
        List<String> added = r.ids("uid").stream().filter(x -> GroupFeeds.active(r.store, t.gid, x) != null
                && !x.equals(t.uid) && !t.to.contains(x)).collect(Collectors.toList());
        if (added.isEmpty()) return reply(1, "Please choose members to add.");
        t.to.addAll(added);
        touch(r.store, t);
        return reply(0, added.size() == 1 ? "1 member added." : added.size() + " members added.");
    }

    // ---- comments, reactions, answers ----------------------------------------------------------------

    /** Comments: one comment (or an earlier version of it). */
    private static Map<String, Object> comment(Request r, Store.Comment c) {
        Map<String, Object> j = new LinkedHashMap<>();
        GroupFeeds.putUser(j, r.store.user(c.uid));
        Store.Message m = r.store.messages.stream().filter(x -> x.id.equals(c.messageId)).findFirst().orElse(null);
        j.put("MessageCommentId", c.id);
        j.put("MessageId", c.messageId);
        j.put("GroupId", m == null ? "" : m.gid);
        j.put("Comment", Objects.toString(c.text, ""));
        j.put("Photo", Objects.toString(c.photo, ""));
        j.put("AttachmentTypeLabel", c.photo == null ? "0" : "1");
        j.put("PendingPhotoApproval", "0");
        j.put("CreatedOnTimeStamp", c.createdOn / 1000);
        j.put("IsModified", c.modified);
        j.put("AliasComment", "");
        return j;
    }

    private static Store.Comment copy(Store.Comment c) {
        Store.Comment v = new Store.Comment();
        v.id = c.id;
        v.messageId = c.messageId;
        v.uid = c.uid;
        v.text = c.text;
        v.photo = c.photo;
        v.modified = c.modified;
        v.createdOn = c.createdOn;
        return v;
    }

    /** The message msid that member uid of gid sees, or null. */
    private static Store.Message seen(Request r, Store.Member me) {
        Store.Message m = me == null ? null : r.store.message(r.param("msid"));
        return m != null && m.gid.equals(me.gid) && visible(r.store, m, me.uid) ? m : null;
    }

    /** group_message_comments.php (uid, gid, msid, tz) -> CommentsList{comments, EmojiIconId, TotalLikes}. */
    static Object comments(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null) return reply(1, "Message not found.");
        return reply(0, "", "comments", commentsOf(r.store, m).stream().map(c -> comment(r, c)).collect(Collectors.toList()),
                "EmojiIconId", emojiIds(m), "TotalLikes", String.valueOf(m.likes.size()));
    }

    /** group_comment_post.php (gid, uid, msid, cmt, mat a|photo + Photo) -> Group; when the group allows comments (3, 4). */
    static Object postComment(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null) return reply(1, "Message not found.");
        Store.Group g = r.store.group(m.gid);
        String replies = GroupFeeds.flag(g, "IsDirectRepliesOn");
        if (g.closed) return reply(1, "This group is closed.");
        if (!GroupFeeds.isLeader(me) && !"3".equals(replies) && !"4".equals(replies)) return reply(1, "Comments are turned off in this group.");
        Store.Comment c = new Store.Comment();
        c.id = r.store.newId();
        c.messageId = m.id;
        c.uid = me.uid;
        c.text = r.text("cmt").trim();
        c.photo = r.upload("Photo");
        if (c.text.isEmpty() && c.photo == null) return reply(1, "Please enter a comment.");
        c.createdOn = r.store.now();
        r.store.comments.add(c);
        touch(r.store, m);
        return reply(0, "Comment posted.");
    }

    private static Store.Comment ownComment(Request r, String id, Store.Member me) {
        Store.Comment c = r.store.comments.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        Store.Message m = c == null ? null : r.store.message(c.messageId);
        return m != null && me != null && m.gid.equals(me.gid) && visible(r.store, m, me.uid) ? c : null;
    }

    /** group_comment_update.php (gid, uid, cmtid, cmt; uph=1 + Photo replaces the photo): the author edits. */
    static Object updateComment(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Comment c = ownComment(r, r.param("cmtid", ""), me);
        if (c == null || !c.uid.equals(me.uid) || "2".equals(c.modified)) return reply(1, "You can only edit your own comments.");
        String photo = r.upload("Photo");
        String text = r.param("cmt") == null ? c.text : r.text("cmt").trim();
        if (text.isEmpty() && photo == null && c.photo == null) return reply(1, "Please enter a comment.");
        c.history.add(copy(c));
        c.text = text;
        if (photo != null) c.photo = photo;
        c.modified = "1";
        touch(r.store, r.store.message(c.messageId));
        return reply(0, "Comment updated.");
    }

    /** group_comments_delete.php (gid, uid, cid): the author deletes a comment; a leader removes another's (kept, "2"). */
    static Object deleteComment(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Comment c = ownComment(r, r.param("cid", ""), me);
        if (c == null) return reply(1, "Comment not found.");
        if (c.uid.equals(me.uid)) {
            r.store.comments.remove(c);
        } else if (GroupFeeds.isLeader(me) && !"2".equals(c.modified)) {
            c.history.add(copy(c));
            c.modified = "2";
        } else {
            return reply(1, "You can only delete your own comments.");
        }
        touch(r.store, r.store.message(c.messageId));
        return reply(0, "Comment deleted.");
    }

    /** group_comment_history_byid.php (uid, gid, cmtid, tz) -> CommentsList: the comment's versions, oldest first. */
    static Object commentHistory(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Comment c = ownComment(r, r.param("cmtid", ""), me);
        if (c == null) return reply(1, "Comment not found.");
        List<Object> versions = new ArrayList<>();
        c.history.forEach(v -> versions.add(comment(r, v)));
        versions.add(comment(r, c));
        return reply(0, "", "comments", versions);
    }

    /** group_message_likes_post.php (uid, gid, msid, emoji 1-6): sets the user's reaction; the same one again takes it back. */
    static Object like(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null) return reply(1, "Message not found.");
        String emoji = r.param("emoji", "");
        if (!emoji.matches("[1-6]")) return reply(1, "Unknown reaction.");
        if (emoji.equals(m.likes.get(me.uid))) m.likes.remove(me.uid);
        else m.likes.put(me.uid, emoji);
        touch(r.store, m);
        return reply(0, "", "TotalLikes", String.valueOf(m.likes.size()));
    }

    /** group_message_likes_list.php (uid, gid, msid) -> {likes[{UserId, FirstName, LastName, mPhoto, EmojiId}]}. */
    static Object likes(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null) return reply(1, "Message not found.");
        List<Object> rows = new ArrayList<>();
        m.likes.forEach((uid, emoji) -> {
            Map<String, Object> j = new LinkedHashMap<>();
            GroupFeeds.putUser(j, r.store.user(uid));
            j.put("EmojiId", emoji);
            rows.add(j);
        });
        return reply(0, "", "likes", rows);
    }

    /** group_message_attachment_reply.php (uid, gid, msid, mat, optno, cmt): the user's poll vote or answer (one each). */
    static Object answer(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null || !"q".equals(m.type) && !"mcq".equals(m.type)) return reply(1, "Question not found.");
        if (r.store.group(m.gid).closed) return reply(1, "This group is closed.");
        String option = r.param("optno", ""), text = r.text("cmt").trim();
        if ("mcq".equals(m.type) && !option.matches("[1-9]") || "mcq".equals(m.type) && Integer.parseInt(option) > m.options.size())
            return reply(1, "Please choose an option.");
        if ("q".equals(m.type) && text.isEmpty()) return reply(1, "Please enter your answer.");
        r.store.responses.removeIf(x -> m.id.equals(x.targetId) && me.uid.equals(x.uid));
        Store.Response a = new Store.Response();
        a.id = r.store.newId();
        a.targetId = m.id;
        a.uid = me.uid;
        a.value = option.isEmpty() ? null : option;
        a.comment = text;
        a.createdOn = r.store.now();
        r.store.responses.add(a);
        touch(r.store, m);
        return reply(0, "Your answer has been submitted.");
    }

    /**
     * group_message_poll_results.php (uid, gid, msid) -> QuestionResults{Question, OptionN, OptionNCount, OptionsList =
     * who answered}; group_messages_polls_results_option.php with optno: OptionsList = who chose that option.
     */
    static Object results(Request r, boolean byOption) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        Store.Message m = seen(r, me);
        if (m == null || !"q".equals(m.type) && !"mcq".equals(m.type)) return reply(1, "Question not found.");
        String option = r.param("optno", "");
        List<Store.Response> answers = answers(r.store, m);
        Map<String, Object> j = reply(0, "", "MessageId", m.id, "Question", m.question);
        for (int k = 1; k <= 5; k++) {
            String n = String.valueOf(k);
            j.put("Option" + k, k <= m.options.size() ? m.options.get(k - 1) : null);
            j.put("Option" + k + "Count", String.valueOf(answers.stream().filter(a -> n.equals(a.value)).count()));
        }
        j.put("OptionsList", answers.stream().filter(a -> !byOption || option.equals(a.value)).map(a -> {
            Store.Member x = r.store.member(m.gid, a.uid);
            Map<String, Object> row = x != null ? GroupFeeds.memberRow(r, x) : new LinkedHashMap<>();
            if (x == null) GroupFeeds.putUser(row, r.store.user(a.uid));
            return row;
        }).collect(Collectors.toList()));
        return j;
    }
}
