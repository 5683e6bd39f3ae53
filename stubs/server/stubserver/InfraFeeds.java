// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static stubserver.StubServer.reply;

/**
 * The ad-free subscription feeds (ADFreeApi): the offer's description and the sync of a store purchase or its
 * expiry. A synced purchase runs one month ("monthly") or one year ("yearly") from its purchase date.
 */
final class InfraFeeds {
    private InfraFeeds() {}

    static final String DESCRIPTION = "<b>Go ad free</b><br>No banners in messages, events, photos, files or members.";
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    /** The app's "yyyy-MM-dd'T'HH:mm:ssZZZZZ": "+01:00" or "Z" from Android's formatter, "+0100" from the JVM's. */
    private static final DateTimeFormatter PURCHASE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]");

    static void register(StubServer server) {
        server.route(FeedPaths.ADFREE_DESCRIPTION, InfraFeeds::description)
                .route(FeedPaths.ADFREE_VALIDATION, InfraFeeds::validation);
    }

    /** uid (optional) -> description; a subscriber's also says until when. */
    static Object description(Request r) {
        Store.User u = r.store.user(r.param("uid", ""));
        boolean active = u != null && u.adFreeExpiry > System.currentTimeMillis();
        return reply(0, "", "description", active
                ? DESCRIPTION + "<br>Your " + u.adFreePlan + " plan runs until " + UTC.format(Instant.ofEpochMilli(u.adFreeExpiry)) + " UTC."
                : DESCRIPTION);
    }

    /** uid, isuserexpired (1: the store no longer has it), subscriptiontype, subscriptiondate (date, time and offset). */
    static Object validation(Request r) {
        Store.User u = r.store.user(r.param("uid", ""));
        if (u == null) return reply(1, "User not found.");
        if ("1".equals(r.param("isuserexpired"))) {
            u.adFreePlan = null;
            u.adFreeExpiry = 0;
            return reply(0, "Subscription ended.", "expiryDate", "");
        }
        OffsetDateTime from;
        try {
            from = OffsetDateTime.parse(r.param("subscriptiondate", ""), PURCHASE_DATE);
        } catch (Exception e) {
            return reply(1, "Bad subscription date.");
        }
        String plan = "yearly".equals(r.param("subscriptiontype")) ? "yearly" : "monthly";
        u.adFreePlan = plan;
        u.adFreeExpiry = ("yearly".equals(plan) ? from.plusYears(1) : from.plusMonths(1)).toInstant().toEpochMilli();
        return reply(0, "", "expiryDate", UTC.format(Instant.ofEpochMilli(u.adFreeExpiry)));
    }
}
