// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

/** The feed paths the server routes on (after the optional "v1/" segment); each matches a feed string resource's value. */
final class FeedPaths {
    private FeedPaths() {}

    /** MaintenanceApi (no version segment) and the splash's maintenance check. */
    static final String MAINTENANCE = "maint/offline_maint.json";
    /** SplashPresenter.getLastActivity: no feed string in the first commit names it. */
    static final String LAST_ACTIVITY = "group_last_activity.php";
    /** R.string.group_member_reassign: LoginPresenter.login (email lf=0, social lf=1/2/3). */
    static final String LOGIN = "group_member_reassign.php";
}
