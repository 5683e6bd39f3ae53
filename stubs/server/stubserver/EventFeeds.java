// Stub server: stands in for the app's server, which can't be had here (events, RSVP, attendance, iCal, places).
package stubserver;

import static stubserver.StubServer.reply;


import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** The events feeds: list, create/update/delete (one, occurrence, series), RSVP, responses, attendance, iCal, PDFs. */
final class EventFeeds {
    private EventFeeds() {}

    private static final String[] ANSWERS = {"YES", "NO", "MAYBE", "UNKNOWN", "WAITLIST"};
    /** UserInfo.Response codes per answer. */
    private static final Map<String, String> CODES = Map.of("YES", "1", "NO", "2", "MAYBE", "3", "UNKNOWN", "3", "WAITLIST", "5");
    /** Form parameter -> event field the app reads. */
    private static final String[][] FORM = {{"t", "Title"}, {"l", "Location"}, {"osl", "OnSiteLocation"}, {"a", "Address"},
            {"mapt", "MapType"}, {"lat", "Latitude"}, {"long", "Longitude"}, {"ifo", "IsForecastOn"}, {"irs", "IsReminderSet"},
            {"rt", "ReminderTime"}, {"ias", "IsAttendanceSet"}, {"iwa", "IsWhoAvailableSet"}, {"rc", "Reoccurring"},
            {"iad", "IsAllDay"}, {"ipl", "IsParticipantLimitSet"}, {"maxpart", "MaximumParticipants"}, {"cfd", "CustomFieldData"},
            {"status", "EventStatus"}, {"result", "EventResult"}, {"resulton", "EventResultOn"}, {"pl", "Place"},
            {"sus", "ScoreUs"}, {"sop", "ScoreOpponent"}};

    /** What an event carries for each setting the form left out. */
    private static final Map<String, String> DEFAULTS = new LinkedHashMap<>();
    static {
        for (String flag : new String[]{"IsForecastOn", "IsReminderSet", "IsAttendanceSet", "IsWhoAvailableSet", "IsAllDay",
                "IsParticipantLimitSet", "MaximumParticipants", "EventStatus", "EventResult", "IsIcalEventUpdated"}) DEFAULTS.put(flag, "0");
        for (String text : new String[]{"Location", "Address", "OnSiteLocation", "EventDetails", "CustomFieldData", "Attachment",
                "ReminderTime", "UntilDateTime", "MapType", "Latitude", "Longitude"}) DEFAULTS.put(text, "");
        DEFAULTS.put("Reoccurring", "None");
    }

    static void register(StubServer s) {
        s.route(FeedPaths.EVENTS, EventFeeds::events)
                .route(FeedPaths.EVENTS_CREATE, EventFeeds::create)
                .route(FeedPaths.EVENTS_UPDATE, r -> "delete".equals(r.param("action")) ? delete(r) : update(r))
                .route(FeedPaths.EVENTS_ATTENDANCE, EventFeeds::attendance)
                .route(FeedPaths.EVENTS_ATTENDANCE_STATUS, EventFeeds::attendanceStatus)
                .route(FeedPaths.EVENTS_RESULTS, EventFeeds::results)
                .route(FeedPaths.EVENTS_NUDGE, EventFeeds::nudge)
                .route(FeedPaths.ATTENDED_EVENTS, EventFeeds::attendedEvents)
                .route(FeedPaths.ATTENDANCE_PDF, EventFeeds::attendancePdf)
                .route(FeedPaths.EVENTS_PDF, EventFeeds::eventsPdf)
                .route(FeedPaths.SAVE_ICAL, EventFeeds::saveICal)
                .route(FeedPaths.UPDATE_ICAL, EventFeeds::removeICal)
                .route(FeedPaths.LOCATION_SEARCH, EventFeeds::searchPlaces);
    }

    // --- list ---

    /** GroupEvents: the group's events changed since ts (all active ones when ts is 0; removed ones as Inactive "1"). */
    static Object events(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        long ts = Long.parseLong(r.param("ts", "0").replaceAll("\\D", "").isEmpty() ? "0" : r.param("ts", "0").replaceAll("\\D", ""));
        List<Object> rows = r.store.events.stream().filter(e -> e.gid.equals(me.gid))
                .filter(e -> ts > 0 ? e.modifiedOn > ts : !e.inactive)
                .sorted(Comparator.comparingLong(e -> e.start)).map(e -> row(r, e, me.uid)).collect(Collectors.toList());
        Map<String, Object> group = GroupFeeds.groupMember(r, me);
        return reply(0, "", "events", rows, "EventsCount", active(r.store, me.gid).size(), "PhotosCount", group.get("PhotosCount"),
                "MembersCount", group.get("MembersCount"), "MessagesCount", group.get("MessagesCount"), "server_timestamp", r.store.now());
    }

    static List<Store.Event> active(Store s, String gid) {
        return s.events.stream().filter(e -> e.gid.equals(gid) && !e.inactive).collect(Collectors.toList());
    }

    /** One Event as uid sees it: the stored fields, times in the caller's zone, uid's answer and the weather. */
    static Map<String, Object> row(Request r, Store.Event e, String uid) {
        Map<String, Object> j = new LinkedHashMap<>(DEFAULTS);
        j.putAll(e.fields);
        j.put("EventId", e.id);
        j.put("GroupId", e.gid);
        j.put("UserId", e.uid);
        j.put("TimeZone", e.timezone);
        j.put("DisplayEventTime", r.time(e.start));
        j.put("DisplayEventEndTime", r.time(e.end));
        j.put("EventTimeStamp", e.start / 1000);
        j.put("CreatedOn", r.time(e.createdOn));
        j.put("ModifiedOn", r.time(e.modifiedOn));
        j.put("Inactive", e.inactive ? "1" : "0");
        j.put("IsUpdated", e.modifiedOn > e.createdOn ? "1" : "0");
        j.put("IsIcalEvent", e.icalFeed == null ? "0" : "1");
        Store.Response answer = answer(r.store, e.id, uid);
        j.put("Attendance", answer == null ? "" : answer.value);
        j.put("Comments", answer == null ? "" : Objects.toString(answer.comment, ""));
        j.put("ParticipantCount", String.valueOf(answers(r.store, e.id, "YES").size()));
        Store.Place place = "1".equals(e.fields.get("IsForecastOn")) ? near(r.store, e.fields.get("Latitude"), e.fields.get("Longitude")) : null;
        if (place != null && !place.forecast.isEmpty()) j.put("WeatherForecast", place.forecast);
        return j;
    }

    /** The seeded place within ~1 km of the point, or null. */
    static Store.Place near(Store s, String lat, String lon) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
            return s.places.stream().filter(p -> Math.abs(Double.parseDouble(p.latitude) - la) < 0.01
                    && Math.abs(Double.parseDouble(p.longitude) - lo) < 0.01).findFirst().orElse(null);
        } catch (RuntimeException noPoint) {
            return null;
        }
    }

    // --- create, update, delete ---

    static boolean manager(Store.Member m) {
        return m != null && "1".equals(m.status) && (GroupFeeds.isLeader(m) || "Member - Event Manager".equals(m.role));
    }

    /** Group{rc, sm}: the event in each group of gid (a comma list), one row per occurrence of its recurrence. */
    static Object create(Request r) {
        String title = r.text("t").trim();
        if (title.isEmpty()) return reply(1, "Please enter a title.", "sm", "Please enter a title.");
        List<String> gids = r.ids("gid");
        if (gids.isEmpty() || gids.stream().anyMatch(g -> !manager(r.store.member(g, r.param("uid", ""))))) {
            return reply(1, "Only leaders and event managers can add events.", "sm", "Only leaders and event managers can add events.");
        }
        long[] times;
        List<Long> starts;
        try {
            times = times(r);
            starts = occurrences(r, times[0]);
        } catch (ParseException e) {
            return reply(1, "Invalid date.", "sm", "Invalid date.");
        }
        String attachment = attachment(r);
        int count = 0;
        for (String gid : gids) {
            String series = null;
            for (long start : starts) {
                Store.Event e = new Store.Event();
                e.id = r.store.newId();
                e.gid = gid;
                e.uid = r.param("uid");
                e.seriesId = series == null ? e.id : series;
                series = e.seriesId;
                e.createdOn = e.modifiedOn = r.store.now();
                apply(r, e, start, start + times[1] - times[0]);
                if (attachment != null) e.fields.put("Attachment", attachment);
                r.store.events.add(e);
                count++;
            }
        }
        return reply(0, "", "sm", count == 1 ? "Event created." : count + " events created.");
    }

    /** Group{rc, sm}: dt "1" changes every active occurrence of the series (each keeps its day), else this one. */
    static Object update(Request r) {
        Store.Event target = event(r.store, r.param("eid"));
        if (target == null) return reply(1, "This event no longer exists.", "sm", "This event no longer exists.");
        if (!manager(r.store.member(target.gid, r.param("uid", "")))) {
            return reply(1, "Only leaders and event managers can edit events.", "sm", "Only leaders and event managers can edit events.");
        }
        long[] times;
        try {
            times = times(r);
        } catch (ParseException e) {
            return reply(1, "Invalid date.", "sm", "Invalid date.");
        }
        String attachment = attachment(r);
        List<Store.Event> changed = "1".equals(r.param("dt")) ? r.store.events.stream()
                .filter(e -> !e.inactive && Objects.equals(e.seriesId, target.seriesId)).collect(Collectors.toList()) : List.of(target);
        for (Store.Event e : changed) {
            // The new time of day on the occurrence's own day.
            long shift = e == target ? 0 : dayStart(e.start, e.timezone) - dayStart(target.start, target.timezone);
            apply(r, e, times[0] + shift, times[1] + shift);
            if (attachment != null) e.fields.put("Attachment", attachment);
            e.modifiedOn = r.store.now();
        }
        return reply(0, "", "sm", "Event updated.");
    }

    /** FeedResult: removes each eid of the comma list (with dt "1", its whole series); they stay listed as Inactive. */
    static Object delete(Request r) {
        List<Store.Event> found = r.ids("eid").stream().map(id -> event(r.store, id)).filter(Objects::nonNull).collect(Collectors.toList());
        if (found.isEmpty()) return reply(1, "No such event.");
        if (found.stream().anyMatch(e -> !manager(r.store.member(e.gid, r.param("uid", ""))))) {
            return reply(1, "Only leaders and event managers can delete events.");
        }
        int n = 0;
        for (Store.Event e : r.store.events) {
            boolean hit = found.contains(e) || "1".equals(r.param("dt")) && found.stream().anyMatch(f -> Objects.equals(f.seriesId, e.seriesId));
            if (hit && !e.inactive) {
                e.inactive = true;
                e.modifiedOn = r.store.now();
                n++;
            }
        }
        return reply(0, n + " event(s) deleted.");
    }

    static Store.Event event(Store s, String id) {
        return id == null ? null : s.events.stream().filter(e -> e.id.equals(id) && !e.inactive).findFirst().orElse(null);
    }

    /** Start and end (ms) from et/eet in the event's zone tz: "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" for all-day events. */
    private static long[] times(Request r) throws ParseException {
        TimeZone zone = TimeZone.getTimeZone(r.param("tz", TimeZone.getDefault().getID()));
        long start = parse(r.param("et", ""), zone), end = r.param("eet", "").isEmpty() ? start : parse(r.param("eet"), zone);
        if ("1".equals(r.param("iad"))) end = Math.max(end, start) + 24 * 3600_000L - 60_000L;
        if (end < start) throw new ParseException("end before start", 0);
        return new long[]{start, end};
    }

    private static long parse(String text, TimeZone zone) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(text.trim().length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US);
        f.setTimeZone(zone);
        return f.parse(text.trim()).getTime();
    }

    private static long dayStart(long t, String zone) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(zone == null ? TimeZone.getDefault().getID() : zone));
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The starts of the recurrence rc (R.array.event_occurring labels) until ut (a day, inclusive); at most 52. */
    private static List<Long> occurrences(Request r, long start) throws ParseException {
        List<Long> starts = new ArrayList<>(List.of(start));
        int field, step;
        switch (r.param("rc", "None")) {
            case "Daily": field = Calendar.DAY_OF_MONTH; step = 1; break;
            case "Weekly": field = Calendar.WEEK_OF_YEAR; step = 1; break;
            case "Every 2 Weeks": field = Calendar.WEEK_OF_YEAR; step = 2; break;
            case "Monthly": field = Calendar.MONTH; step = 1; break;
            case "Yearly": field = Calendar.YEAR; step = 1; break;
            default: return starts;
        }
        TimeZone zone = TimeZone.getTimeZone(r.param("tz", TimeZone.getDefault().getID()));
        String ut = r.param("ut", "");
        long until = ut.isEmpty() ? Long.MAX_VALUE : parse(ut.substring(0, Math.min(10, ut.length())), zone) + 24 * 3600_000L;
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(start);
        while (starts.size() < 52) {
            c.add(field, step);
            if (c.getTimeInMillis() >= until) break;
            starts.add(c.getTimeInMillis());
        }
        return starts;
    }

    /** Copies the form into the event's fields; times are kept both as ms and as the app's strings in the event's zone. */
    private static void apply(Request r, Store.Event e, long start, long end) {
        for (String[] f : FORM) {
            if (r.params.containsKey(f[0])) e.fields.put(f[1], "cfd".equals(f[0]) ? r.param(f[0], "") : r.text(f[0]));
        }
        e.fields.put("EventDetails", r.text("ed"));
        e.fields.put("UntilDateTime", r.param("ut", ""));
        e.title = e.fields.get("Title");
        e.location = e.fields.get("Location");
        e.description = e.fields.get("EventDetails");
        e.timezone = r.param("tz", TimeZone.getDefault().getID());
        e.start = start;
        e.end = end;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(e.timezone));
        e.fields.put("EventTime", f.format(start));
        e.fields.put("EventEndTime", f.format(end));
    }

    private static String attachment(Request r) {
        return r.files.isEmpty() ? null : r.files.values().iterator().next().url;
    }

    // --- RSVP and responses ---

    static Store.Response answer(Store s, String eid, String uid) {
        return s.responses.stream().filter(x -> x.targetId.equals(eid) && x.uid.equals(uid)).findFirst().orElse(null);
    }

    static List<Store.Response> answers(Store s, String eid, String value) {
        return s.responses.stream().filter(x -> x.targetId.equals(eid) && value.equals(x.value)).collect(Collectors.toList());
    }

    /** group_events_attendance.php: action attending (RSVP, or a leader's edit with ledit=1), attendancelist, addattendees. */
    static Object attendance(Request r) {
        switch (r.param("action", "")) {
            case "attending": return rsvp(r);
            case "attendancelist": return attendanceList(r);
            case "addattendees": return addAttendees(r);
            default: return reply(1, "Unknown action.");
        }
    }

    /** Group: uid's answer rp (kept when absent: a comment alone) and comment cmt; YES on a full event goes to the waitlist (rc 1). */
    private static Object rsvp(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null) return reply(1, "This event no longer exists.");
        String uid = r.param("uid", "");
        if (GroupFeeds.active(r.store, e.gid, uid) == null) return reply(1, "You are not a member of this group.");
        boolean leaderEdit = "1".equals(r.param("ledit"));
        if (leaderEdit && !manager(r.store.member(e.gid, r.param("lid", "")))) return reply(1, "Only leaders can change responses.");
        String rp = r.param("rp", "").toUpperCase(Locale.ROOT);
        if (!rp.isEmpty() && !List.of(ANSWERS).contains(rp)) return reply(1, "Unknown response.");
        Store.Response a = answer(r.store, e.id, uid);
        if ("UNKNOWN".equals(rp)) {
            r.store.responses.remove(a);
            return reply(0, "Record updated");
        }
        if (a == null) {
            if (rp.isEmpty()) return reply(1, "Please choose a response first.");
            a = new Store.Response();
            a.id = r.store.newId();
            a.targetId = e.id;
            a.uid = uid;
            r.store.responses.add(a);
        }
        String message = "Record updated";
        int max = parseInt(e.fields.get("MaximumParticipants"));
        if ("YES".equals(rp) && !"YES".equals(a.value) && "1".equals(e.fields.get("IsParticipantLimitSet"))
                && max > 0 && answers(r.store, e.id, "YES").size() >= max) {
            rp = "WAITLIST";
            message = "This event is full. You have been added to the waitlist.";
        }
        if (!rp.isEmpty()) a.value = rp;
        if (!leaderEdit || r.params.containsKey("cmt") && !r.text("cmt").isEmpty()) a.comment = r.text("cmt");
        a.createdOn = r.store.now();
        e.modifiedOn = r.store.now();
        return reply(message.startsWith("Record") ? 0 : 1, message);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Attendees: the group's approved members by answer; members with none are UNKNOWN. */
    static Object results(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null || GroupFeeds.active(r.store, e.gid, r.param("uid")) == null) return reply(1, "No such event.");
        Map<String, List<Object>> by = new LinkedHashMap<>();
        for (String k : ANSWERS) by.put(k, new ArrayList<>());
        for (Store.Member m : r.store.members(e.gid)) {
            Store.User u = r.store.user(m.uid);
            if (!"1".equals(m.status) || u == null) continue;
            Store.Response a = answer(r.store, e.id, m.uid);
            String value = a == null ? "UNKNOWN" : a.value;
            Map<String, Object> info = new LinkedHashMap<>();
            GroupFeeds.putUser(info, u);
            info.put("UgUserId", m.uid);
            info.put("RoleLable", m.role);
            info.put("AliasRoleNames", Objects.toString(m.settings.get("AliasRoleNames"), ""));
            info.put("Comments", a == null ? "" : Objects.toString(a.comment, ""));
            info.put("Response", CODES.get(value));
            by.get(value).add(info);
        }
        return reply(0, "", "yesData", data(by, "YES", "yesCount"), "noData", data(by, "NO", "noCount"),
                "mayBeData", data(by, "MAYBE", "maybeCount"), "unKnownData", data(by, "UNKNOWN", "unknownCount"),
                "waitData", data(by, "WAITLIST", "waitCount"));
    }

    private static Map<String, Object> data(Map<String, List<Object>> by, String answer, String countName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userinfo", by.get(answer));
        m.put(countName, String.valueOf(by.get(answer).size()));
        return m;
    }

    /** FeedResult: a leader reminds members (uids) who have not answered; each is remembered on the event. */
    static Object nudge(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null) return reply(1, "No such event.");
        if (!manager(r.store.member(e.gid, r.param("luid", "")))) return reply(1, "Only leaders can nudge members.");
        List<String> uids = r.ids("uids").stream().filter(u -> GroupFeeds.active(r.store, e.gid, u) != null
                && answer(r.store, e.id, u) == null).collect(Collectors.toList());
        if (uids.isEmpty()) return reply(1, "Please select members who have not responded.");
        uids.stream().filter(u -> !e.nudged.contains(u)).forEach(e.nudged::add);
        return reply(0, "Reminder sent to " + uids.size() + " member(s).");
    }

    // --- attendance ---

    /**
     * MembersList: the event's attendance list (IsAttending 1/0); rc 1 when it has none. With isdefault=1 a manager gets the
     * default list the leader set up (AddAttendeesActivity's "Great Job!"): the members of the series' latest list, unmarked;
     * with none yet it stays rc 1, so the leader's attendance tab offers to create the list.
     */
    private static Object attendanceList(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null) return reply(1, "No such event.");
        Store.Member me = GroupFeeds.active(r.store, e.gid, r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        if (e.attendance.isEmpty() && "1".equals(r.param("isdefault")) && manager(me)) {
            r.store.events.stream().filter(x -> x != e && !x.inactive && Objects.equals(x.seriesId, e.seriesId) && !x.attendance.isEmpty())
                    .max(Comparator.comparingLong(x -> x.start)).ifPresent(x -> x.attendance.keySet().stream()
                    .filter(u -> GroupFeeds.active(r.store, e.gid, u) != null).forEach(u -> e.attendance.put(u, "0")));
        }
        if (e.attendance.isEmpty()) return reply(1, "No attendance list yet.");
        return reply(0, "", "members", listRows(r, e));
    }

    private static List<Object> listRows(Request r, Store.Event e) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> x : e.attendance.entrySet()) {
            Store.Member m = r.store.member(e.gid, x.getKey());
            if (m == null || r.store.user(m.uid) == null) continue;
            Map<String, Object> row = GroupFeeds.memberRow(r, m);
            row.put("IsAttending", Integer.parseInt(x.getValue()));
            rows.add(row);
        }
        return rows;
    }

    /** FeedResult: a manager puts members (uids) on the event's attendance list; those already there keep their mark. */
    private static Object addAttendees(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null) return reply(1, "No such event.");
        if (!manager(r.store.member(e.gid, r.param("uid", "")))) return reply(1, "Only leaders can take attendance.");
        List<String> uids = r.ids("uids").stream().filter(u -> GroupFeeds.active(r.store, e.gid, u) != null).collect(Collectors.toList());
        if (uids.isEmpty()) return reply(1, "Please select members.");
        uids.forEach(u -> e.attendance.putIfAbsent(u, "0"));
        return reply(0, "Attendance list saved.");
    }

    /** FeedResult: a manager (luid) marks uid present (attstatus 1) or absent at the event. */
    static Object attendanceStatus(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null) return reply(1, "No such event.");
        if (!manager(r.store.member(e.gid, r.param("luid", "")))) return reply(1, "Only leaders can take attendance.");
        String uid = r.param("uid", "");
        if (GroupFeeds.active(r.store, e.gid, uid) == null) return reply(1, "Not a member of this group.");
        e.attendance.put(uid, "1".equals(r.param("attstatus")) ? "1" : "0");
        return reply(0, "Attendance updated.");
    }

    /** GroupEvents: the occurrences of eid's series that have an attendance list or have started, latest first. */
    static Object attendedEvents(Request r) {
        Store.Event e = event(r.store, r.param("eid"));
        if (e == null || GroupFeeds.active(r.store, e.gid, r.param("uid")) == null) return reply(1, "No such event.");
        long now = System.currentTimeMillis();
        List<Object> rows = r.store.events.stream().filter(x -> !x.inactive && Objects.equals(x.seriesId, e.seriesId))
                .filter(x -> x == e || !x.attendance.isEmpty() || x.start <= now)
                .sorted(Comparator.comparingLong((Store.Event x) -> x.start).reversed())
                .map(x -> row(r, x, r.param("uid"))).collect(Collectors.toList());
        return reply(0, "", "events", rows, "server_timestamp", r.store.now());
    }

    // --- PDFs ---

    /** A PDF of the attendance of eid, or of every event of gid that has a list. */
    static Object attendancePdf(Request r) {
        Store.Group g = r.store.group(r.param("gid", ""));
        if (g == null) return reply(1, "No such group.");
        List<String> lines = new ArrayList<>(List.of(g.name + " - Attendance"));
        for (Store.Event e : r.store.events) {
            if (!e.gid.equals(g.gid) || e.inactive || e.attendance.isEmpty() || r.param("eid") != null && !r.param("eid").equals(e.id)) continue;
            lines.add(e.title + "  " + r.time(e.start));
            e.attendance.forEach((uid, present) -> lines.add("    " + GroupFeeds.fullName(r.store.user(uid)) + ": "
                    + ("1".equals(present) ? "Present" : "Absent")));
        }
        return pdf(r, g.name + "_attendance.pdf", lines);
    }

    /** A PDF of the group's events (default params + uid, gid, tz). */
    static Object eventsPdf(Request r) {
        Store.Member me = GroupFeeds.active(r.store, r.param("gid"), r.param("uid"));
        if (me == null) return reply(1, "You are not a member of this group.");
        List<String> lines = new ArrayList<>(List.of(r.store.group(me.gid).name + " - Events"));
        active(r.store, me.gid).stream().sorted(Comparator.comparingLong(e -> e.start)).forEach(e -> lines.add(r.time(e.start)
                + "  " + e.title + (e.location == null || e.location.isEmpty() ? "" : "  @ " + e.location)));
        return pdf(r, "events.pdf", lines);
    }

    /** Answers the PDF's bytes as a kept file (the router sends kept files raw); returns its text form for the router. */
    private static Object pdf(Request r, String name, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("([()\\\\])", "\\\\$1").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int k = 0; k < objects.length; k++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (k + 1) + " 0 obj\n" + objects[k] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    // --- iCal ---

    /** Group: a leader links an iCal URL to the group; its VEVENTs become the group's iCal events (IsIcalEvent "1"). */
    static Object saveICal(Request r) {
        String gid = r.param("gid", ""), url = r.param("icalurl", "").trim();
        if (!GroupFeeds.isLeader(r.store.member(gid, r.param("uid", "")))) return reply(1, "Only leaders can add an iCal feed.");
        String ics = fetch(r.store, url);
        if (ics == null || !ics.contains("BEGIN:VCALENDAR")) return reply(1, "Unable to read the iCal feed.");
        dropICal(r.store, gid);
        r.store.icalFeeds.put(gid, url);
        for (String block : ics.replace("\r\n", "\n").replaceAll("\n[ \t]", "").split("BEGIN:VEVENT")) {
            if (!block.contains("END:VEVENT")) continue;
            Map<String, String> p = new LinkedHashMap<>();
            for (String line : block.split("\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) p.putIfAbsent(line.substring(0, colon).split(";")[0], line.substring(colon + 1).trim());
            }
            Store.Event e = new Store.Event();
            e.id = e.seriesId = r.store.newId();
            e.gid = gid;
            e.uid = r.param("uid");
            e.icalFeed = url;
            e.createdOn = e.modifiedOn = r.store.now();
            e.timezone = "UTC";
            e.start = icsTime(p.get("DTSTART"));
            e.end = p.containsKey("DTEND") ? icsTime(p.get("DTEND")) : e.start;
            e.title = p.getOrDefault("SUMMARY", "");
            e.location = p.getOrDefault("LOCATION", "");
            e.description = p.getOrDefault("DESCRIPTION", "").replace("\\n", "\n").replace("\\,", ",");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            e.fields.putAll(Map.of("Title", e.title, "Location", e.location, "EventDetails", e.description,
                    "EventTime", f.format(e.start), "EventEndTime", f.format(e.end), "IcalUID", p.getOrDefault("UID", ""),
                    "IcalFeedId", gid, "IsAllDay", p.get("DTSTART").length() == 8 ? "1" : "0", "Reoccurring", "None"));
            r.store.events.add(e);
        }
        return reply(0, "iCal feed saved.");
    }

    /** Group: removes the group's iCal feed and its events. */
    static Object removeICal(Request r) {
        String gid = r.param("gid", "");
        if (!GroupFeeds.isLeader(r.store.member(gid, r.param("uid", "")))) return reply(1, "Only leaders can remove the iCal feed.");
        if (r.store.icalFeeds.remove(gid) == null) return reply(1, "This group has no iCal feed.");
        dropICal(r.store, gid);
        return reply(0, "iCal feed removed.");
    }

    private static void dropICal(Store s, String gid) {
        for (Store.Event e : s.events) {
            if (e.gid.equals(gid) && e.icalFeed != null && !e.inactive) {
                e.inactive = true;
                e.modifiedOn = s.now();
            }
        }
    }

    private static long icsTime(String v) {
        try {
            boolean day = v.length() == 8;
            SimpleDateFormat f = new SimpleDateFormat(day ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(v.replace("Z", "")).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** A kept file of this server is read from the store (the server handles one request at a time); others over HTTP. */
    private static String fetch(Store s, String url) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/(\\d+)/").matcher(url);
        if (m.find() && s.files.containsKey(m.group(1))) return new String(s.files.get(m.group(1)).data, StandardCharsets.UTF_8);
        try {
            HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
            return client.send(HttpRequest.newBuilder(URI.create(url.replaceFirst("^webcal:", "https:"))).timeout(Duration.ofSeconds(10)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            return null;
        }
    }

    // --- places ---

    /** {"rc", "results": [{name, address, latitude, longitude}]}: the seeded places whose name or address holds q. */
    static Object searchPlaces(Request r) {
        String q = r.text("q").trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return reply(1, "Please type a place.");
        List<Object> found = new ArrayList<>();
        for (Store.Place p : r.store.places) {
            if (!(p.name + " " + p.address).toLowerCase(Locale.ROOT).contains(q)) continue;
            found.add(Map.of("name", p.name, "address", p.address, "latitude", Double.parseDouble(p.latitude),
                    "longitude", Double.parseDouble(p.longitude)));
        }
        return reply(0, "", "results", found);
    }
}
