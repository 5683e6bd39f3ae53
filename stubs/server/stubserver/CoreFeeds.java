// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static stubserver.StubServer.reply;

/** The feeds the start and sign-in need: maintenance notice, last-active group, email/social login. */
final class CoreFeeds {
    private CoreFeeds() {}

    static void register(StubServer server) {
        server.route(FeedPaths.MAINTENANCE, CoreFeeds::maintenance)
                .route(FeedPaths.LAST_ACTIVITY, CoreFeeds::lastActivity)
                .route(FeedPaths.LOGIN, CoreFeeds::login);
    }

    /**
     * Maintenances/Maintenance model: APPMAINTENANCE{MVERSION[{MAINTENANCEVERSION, MAINTENANCESTATUS, URL, title,
     * message}], MAINTENANCETITLE, MAINTENANCEMESSAGE}.
     */
    static Object maintenance(Request r) {
        Store.Maintenance m = r.store.maintenance;
        Map<String, Object> version = Map.of("MAINTENANCEVERSION", Objects.toString(m.version, ""),
                "MAINTENANCESTATUS", m.on ? "1" : "0", "URL", Objects.toString(m.url, ""),
                "title", Objects.toString(m.title, ""), "message", Objects.toString(m.message, ""));
        return Map.of("APPMAINTENANCE", Map.of("MVERSION", List.of(version),
                "MAINTENANCETITLE", Objects.toString(m.title, ""), "MAINTENANCEMESSAGE", Objects.toString(m.message, "")));
    }

    /** Group{rc, lastActivityGroupId}: the approved group of uid with the latest activity. */
    static Object lastActivity(Request r) {
        if (r.store.user(r.param("uid", "")) == null) return reply(1, "Unknown user.");
        return r.store.memberships(r.param("uid")).stream()
                .filter(m -> "1".equals(m.status) && r.store.group(m.gid) != null && !r.store.group(m.gid).closed)
                .max(Comparator.comparingLong((Store.Member m) -> m.lastActivityOn))
                .<Object>map(m -> reply(0, "", "lastActivityGroupId", m.gid))
                .orElse(reply(1, "No recent group activity."));
    }

    /** Group{rc, rm, uid, email, firstName, lastName, roleLabel, createAccess}; lf 0 = e + p, lf 1/2/3 = Facebook/Google/Apple id in lid. */
    static Object login(Request r) {
        String lf = r.param("lf", "0");
        Store.User user;
        if ("0".equals(lf)) {
            if (r.param("e", "").isBlank() || r.param("p", "").isEmpty()) return reply(1, "Please enter your email and password.");
            user = r.store.userByEmail(r.param("e"));
            if (user == null || !r.param("p").equals(user.password)) return reply(1, "Email or Password incorrect.");
        } else {
            String lid = r.param("lid", "");
            user = lid.isEmpty() ? null : r.store.users.stream().filter(u -> lid.equals(
                    "1".equals(lf) ? u.facebookId : "2".equals(lf) ? u.googleId : "3".equals(lf) ? u.appleId : null))
                    .findFirst().orElse(null);
            if (user == null) return reply(1, "No account is connected to this sign-in. Please sign up first.");
        }
        return reply(0, "Signed in.", "uid", user.uid, "email", user.email, "firstName", user.firstName,
                "lastName", user.lastName, "roleLabel", user.role, "createAccess", user.createAccess);
    }
}
