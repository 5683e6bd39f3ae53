// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.StubServer.reply;

/**
 * The account feeds: push registration, sign-up and profile, activation and reset codes, passwords, login
 * settings, non-smartphone members, logout, account deletion and the rating prompt. Codes are 4 digits kept on
 * the user (the real server mails them).
 */
final class AccountFeeds {
    private AccountFeeds() {}

    static final String STAFF = "Faculty/Staff";

    static void register(StubServer server) {
        server.route(FeedPaths.PUSH_REGISTRATION, AccountFeeds::pushRegistration)
                .route(FeedPaths.USER_PROFILE, AccountFeeds::profile)
                .route(FeedPaths.MEMBER_PROFILE, AccountFeeds::profile)
                .route(FeedPaths.CREATE_USER, AccountFeeds::createUser)
                .route(FeedPaths.UPDATE_USER, AccountFeeds::updateUser)
                .route(FeedPaths.ACTIVATION, AccountFeeds::activation)
                .route(FeedPaths.RESET_CODE_VALIDATE, AccountFeeds::resetCodeValidate)
                .route(FeedPaths.FORGOT_PASSWORD, AccountFeeds::forgotPassword)
                .route(FeedPaths.UPDATE_PASSWORD, AccountFeeds::updatePassword)
                .route(FeedPaths.CHANGE_PASSWORD, AccountFeeds::changePassword)
                .route(FeedPaths.APPROVAL_TYPE, AccountFeeds::approvalType)
                .route(FeedPaths.LOGIN_SETTINGS, AccountFeeds::loginSettings)
                .route(FeedPaths.REMOVE_IMAGE, AccountFeeds::removeImage)
                .route(FeedPaths.REQUEST_OTP, AccountFeeds::requestOtp)
                .route(FeedPaths.VALIDATE_USER, AccountFeeds::sendOtp)
                .route(FeedPaths.OTP_VALIDATE, AccountFeeds::otpValidate)
                .route(FeedPaths.CREATE_BY_LEADER, AccountFeeds::createByLeader)
                .route(FeedPaths.MEMBER_DELETE, AccountFeeds::memberDelete)
                .route(FeedPaths.LOGOUT, AccountFeeds::logout)
                .route(FeedPaths.DELETE_ACCOUNT, AccountFeeds::deleteAccount)
                .route(FeedPaths.RATING_STATUS_UPDATE, AccountFeeds::ratingAsked)
                .route(FeedPaths.USER_RATING_STATUS, AccountFeeds::ratingStep);
    }

    /** UserData as the profile screens read it. */
    static Map<String, Object> userData(Request r, Store.User u, String rm) {
        return reply(0, rm, "UserId", u.uid, "FirstName", u.firstName, "LastName", u.lastName, "Email", u.email,
                "Phone", Objects.toString(u.phone, ""), "Photo", Objects.toString(u.photo, ""), "RoleLabel", u.role,
                "MultiRoleLabels", u.multiRoles, "LoginType", u.loginType, "GoogleId", u.googleId,
                "FaceBookId", u.facebookId, "AppleId", u.appleId, "SocialLoginEmail", u.socialEmail,
                "Children", u.children, "GuestAssociation", u.guestAssociation, "CreateAccess", u.createAccess,
                "IsAutoApproval", autoApproval(r.store, u.email), "OldFirstName", u.oldFirstName,
                "OldLastName", u.oldLastName, "NameChangedAt", u.nameChangedAt == 0 ? "" : r.time(u.nameChangedAt),
                "CreatedOn", r.time(u.createdOn), "Inactive", u.active ? "0" : "1",
                "IsNotificationOn", u.devices.isEmpty() ? "0" : "1", "IsEmailNotificationOn", "1");
    }

    /** 1 when the email's domain is that of a known staff member (an official address), else 0. */
    static int autoApproval(Store s, String email) {
        String domain = domain(email);
        return !domain.isEmpty() && s.users.stream().anyMatch(u -> STAFF.equalsIgnoreCase(u.role)
                && !u.email.equalsIgnoreCase(email) && domain.equalsIgnoreCase(domain(u.email))) ? 1 : 0;
    }

    private static String domain(String email) {
        return email == null || email.indexOf('@') < 0 ? "" : email.substring(email.indexOf('@') + 1).trim();
    }

    static boolean isEmail(String e) {
        return e != null && e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String newCode(Store.User u) {
        u.activationCode = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        u.codeVerified = false;
        return u.activationCode;
    }

    private static Store.User user(Request r) {
        return r.store.user(r.param("uid", ""));
    }

    /** The user whose social id of login type lf (1 Facebook, 2 Google, 3 Apple) is lid. */
    static Store.User socialUser(Store s, String lf, String lid) {
        return lid == null || lid.isEmpty() ? null : s.users.stream().filter(u -> lid.equals(
                "1".equals(lf) ? u.facebookId : "2".equals(lf) ? u.googleId : "3".equals(lf) ? u.appleId : null))
                .findFirst().orElse(null);
    }

    private static void setSocialId(Store.User u, String lf, String lid) {
        if ("1".equals(lf)) u.facebookId = lid;
        else if ("2".equals(lf)) u.googleId = lid;
        else if ("3".equals(lf)) u.appleId = lid;
    }

    /** uid, device, token: the device's push token. */
    static Object pushRegistration(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "Unknown user.");
        if (r.param("device", "").isEmpty() || r.param("token", "").isEmpty()) return reply(1, "Device and token are required.");
        u.devices.put(r.param("device"), r.param("token"));
        return reply(0, "Device registered.");
    }

    /** uid -> UserData. */
    static Object profile(Request r) {
        Store.User u = user(r);
        return u == null ? reply(1, "User not found.") : userData(r, u, "");
    }

    /** Sets the profile fields a sign-up or profile form sends (fn, ln, e, p, r, mr, pc, guestas, se, Photo). */
    private static String applyProfile(Request r, Store.User u) {
        String fn = r.text("fn").trim(), ln = r.text("ln").trim(), e = r.param("e", "").trim();
        if (fn.isEmpty() || ln.isEmpty()) return "Please enter your first and last name.";
        if (!isEmail(e)) return "Please enter a valid email address.";
        Store.User owner = r.store.userByEmail(e);
        if (owner != null && owner != u) return "An account with this email already exists. Please sign in.";
        u.firstName = fn;
        u.lastName = ln;
        u.email = e;
        u.phone = r.param("p", u.phone);
        u.role = r.param("r", u.role == null ? "Member" : u.role);
        if (r.param("mr") != null) u.multiRoles = new ArrayList<>(r.ids("mr"));
        u.children = r.param("pc", u.children);
        u.guestAssociation = r.param("guestas", u.guestAssociation);
        u.socialEmail = r.param("se", u.socialEmail);
        String photo = r.upload("Photo");
        if (photo != null) u.photo = photo;
        return null;
    }

    /**
     * Sign-up (POST create_group_user.php): fn, ln, e, p, r, mr, Photo, lf with pw (0) or lid (1/2/3) ->
     * Group{uid, isAutoApproval, userRegistrationType}. An email a leader added as a non-smartphone member is taken
     * over (userRegistrationType 1: the app then checks the email with a code).
     */
    static Object createUser(Request r) {
        String lf = r.param("lf", "0"), e = r.param("e", "").trim();
        if ("0".equals(lf) && (r.param("pw", "").length() < 8 || r.param("pw").length() > 65))
            return reply(1, "Password must be 8 to 65 characters.");
        if (!"0".equals(lf) && r.param("lid", "").isEmpty()) return reply(1, "The sign-in did not give an account id.");
        if (!"0".equals(lf) && socialUser(r.store, lf, r.param("lid")) != null)
            return reply(1, "This sign-in is already connected to an account. Please sign in.");
        Store.User existing = r.store.userByEmail(e);
        boolean claim = existing != null && existing.registrationType == 1;
        Store.User u = claim ? existing : new Store.User();
        if (!claim) {
            u.uid = r.store.newId();
            u.createdOn = r.store.now();
        }
        String error = applyProfile(r, u);
        if (error != null) return reply(1, error);
        u.loginType = lf;
        if ("0".equals(lf)) u.password = r.param("pw");
        else setSocialId(u, lf, r.param("lid"));
        newCode(u);
        if (!claim) r.store.users.add(u);
        return reply(0, claim ? "Please confirm your email address." : "Your profile has been created.", "uid", u.uid,
                "email", u.email, "firstName", u.firstName, "lastName", u.lastName, "roleLabel", u.role,
                "isAutoApproval", autoApproval(r.store, u.email), "userRegistrationType", u.registrationType);
    }

    /** Profile save (POST update_group_user.php): uid, isnamechange and the sign-up fields -> Group. */
    static Object updateUser(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        String oldFirst = u.firstName, oldLast = u.lastName;
        String error = applyProfile(r, u);
        if (error != null) return reply(1, error);
        if ("1".equals(r.param("isnamechange")) && !(u.firstName.equals(oldFirst) && u.lastName.equals(oldLast))) {
            u.oldFirstName = oldFirst;
            u.oldLastName = oldLast;
            u.nameChangedAt = r.store.now();
        }
        return reply(0, "Profile updated successfully.", "uid", u.uid, "isAutoApproval", autoApproval(r.store, u.email));
    }

    /** uid, ac, action 1 (check the code) / 2 (send a new one) -> UserData. */
    static Object activation(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if ("2".equals(r.param("action"))) {
            newCode(u);
            return reply(0, "A new activation code has been sent to " + u.email + ".");
        }
        if (u.activationCode == null || !u.activationCode.equals(r.param("ac", "").trim()))
            return reply(1, "The activation code is incorrect.");
        u.activationCode = null;
        u.active = true;
        return userData(r, u, "Your account has been activated.");
    }

    /** uid, e, c, action 1 (check) / 2 (resend) -> UserData; a checked code allows one new password. */
    static Object resetCodeValidate(Request r) {
        Store.User u = user(r);
        if (u == null) u = r.store.userByEmail(r.param("e"));
        if (u == null) return reply(1, "User not found.");
        if ("2".equals(r.param("action"))) {
            newCode(u);
            return reply(0, "A new code has been sent to " + u.email + ".");
        }
        if (u.activationCode == null || !u.activationCode.equals(r.param("c", "").trim()))
            return reply(1, "The code is incorrect.");
        u.activationCode = null;
        u.codeVerified = true;
        u.active = true;
        return userData(r, u, "Code verified.");
    }

    /** e -> Group{uid}: a reset code is sent to the address. */
    static Object forgotPassword(Request r) {
        Store.User u = r.store.userByEmail(r.param("e"));
        if (u == null) return reply(1, "We could not find an account with this email address.");
        newCode(u);
        return reply(0, "A verification code has been sent to " + u.email + ".", "uid", u.uid);
    }

    /** uid, p: the new password after a checked code -> UserData. */
    static Object updatePassword(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if (!u.codeVerified) return reply(1, "Please verify the code first.");
        String p = r.param("p", "");
        if (p.length() < 8 || p.length() > 65) return reply(1, "Password must be 8 to 65 characters.");
        u.password = p;
        u.loginType = "0";
        u.codeVerified = false;
        return userData(r, u, "Your password has been updated.");
    }

    /** Login settings: uid, e, p (new), op (old) -> Group. */
    static Object changePassword(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if (u.password == null || !u.password.equals(r.param("op"))) return reply(1, "Your old password is incorrect.");
        String p = r.param("p", "");
        if (p.length() < 8 || p.length() > 65) return reply(1, "Password must be 8 to 65 characters.");
        u.password = p;
        return reply(0, "Your password has been changed.");
    }

    /** uid with e + act=0 (official email) or af + act=1 (affiliation) -> UserData{IsAutoApproval}; a code is sent. */
    static Object approvalType(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        int auto = 0;
        if ("0".equals(r.param("act"))) {
            String e = r.param("e", "").trim();
            if (!isEmail(e)) return reply(1, "Please enter a valid email address.");
            Store.User owner = r.store.userByEmail(e);
            if (owner != null && owner != u) return reply(1, "This email is used by another account.");
            u.email = e;
            auto = autoApproval(r.store, e);
        } else {
            if (r.text("af").trim().isEmpty()) return reply(1, "Please describe your affiliation.");
            u.affiliation = r.text("af").trim();
        }
        newCode(u);
        Map<String, Object> m = userData(r, u, auto == 1 ? "" : "Your request has been sent for approval.");
        m.put("IsAutoApproval", auto);
        return m;
    }

    /** Connects a login to the account: uid, lf 0 (e + pw) or 1/2/3 (lid, e = the social email), fn, ln -> Group. */
    static Object loginSettings(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        String lf = r.param("lf", "0"), e = r.param("e", "").trim();
        if ("0".equals(lf)) {
            if (!isEmail(e)) return reply(1, "Please enter a valid email address.");
            Store.User owner = r.store.userByEmail(e);
            if (owner != null && owner != u) return reply(1, "This email is used by another account.");
            String pw = r.param("pw", "");
            if (pw.length() < 8 || pw.length() > 65) return reply(1, "Password must be 8 to 65 characters.");
            u.email = e;
            u.password = pw;
        } else {
            Store.User owner = socialUser(r.store, lf, r.param("lid"));
            if (r.param("lid", "").isEmpty()) return reply(1, "The sign-in did not give an account id.");
            if (owner != null && owner != u) return reply(1, "This sign-in is connected to another account.");
            setSocialId(u, lf, r.param("lid"));
            u.socialEmail = e;
        }
        u.loginType = lf;
        return reply(0, "Your login settings have been updated.", "uid", u.uid, "email", u.email);
    }

    /** uid: drops the profile picture. */
    static Object removeImage(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        u.photo = null;
        return reply(0, "Profile picture removed.");
    }

    /** e: a new code for the account with this email. */
    static Object requestOtp(Request r) {
        Store.User u = r.store.userByEmail(r.param("e"));
        if (u == null) return reply(1, "We could not find an account with this email address.");
        newCode(u);
        return reply(0, "A new code has been sent to " + u.email + ".");
    }

    /** uid, e: mails a code to check a non-smartphone member's email -> FeedResult. */
    static Object sendOtp(Request r) {
        Store.User u = user(r);
        if (u == null || !u.email.equalsIgnoreCase(r.param("e", "").trim())) return reply(1, "User not found.");
        newCode(u);
        return reply(0, "Email sent!");
    }

    /** uid, e, c: the checked email makes the member a regular (smartphone) user -> FeedResult. */
    static Object otpValidate(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if (u.activationCode == null || !u.activationCode.equals(r.param("c", "").trim())) return reply(1, "The code is incorrect.");
        u.activationCode = null;
        u.registrationType = 0;
        u.active = true;
        return reply(0, "Your email has been verified.");
    }

    /**
     * A leader adds (or with euid edits) a non-smartphone member: uid (leader), gid, fn, ln, e, p, arn -> Group{uid}.
     * An email that already has an account joins that account to the group.
     */
    static Object createByLeader(Request r) {
        Store.Member leader = r.store.member(r.param("gid", ""), r.param("uid", ""));
        if (leader == null || !"Leader".equals(leader.role)) return reply(1, "Only a leader can add members.");
        String euid = r.param("euid", "");
        Store.User u;
        if (!euid.isEmpty()) {
            u = r.store.user(euid);
            if (u == null || r.store.member(leader.gid, euid) == null) return reply(1, "Member not found.");
            if (u.registrationType != 1) return reply(1, "This member manages their own profile.");
        } else {
            u = r.store.userByEmail(r.param("e"));
            if (u != null && r.store.member(leader.gid, u.uid) != null) return reply(1, "This person is already in the group.");
        }
        boolean created = u == null;
        if (created) {
            u = new Store.User();
            u.uid = r.store.newId();
            u.createdOn = r.store.now();
            u.registrationType = 1;
            u.role = "Member";
        }
        if (u.registrationType == 1) {
            String error = applyProfile(r, u);
            if (error != null) return reply(1, error);
        }
        if (created) r.store.users.add(u);
        Store.Member m = r.store.member(leader.gid, u.uid);
        if (m == null) {
            m = GroupFeeds.join(r.store, leader.gid, u.uid, "Member", "1");
        }
        m.settings.put("AliasRoleNames", r.text("arn"));
        m.modifiedOn = r.store.now();
        return reply(0, euid.isEmpty() ? "User added successfully." : "User updated successfully.", "uid", u.uid);
    }

    /** A leader (luid) removes member uid from gid; reJoinStatus 1 also blocks the member from joining again. */
    static Object memberDelete(Request r) {
        String gid = r.param("gid", "");
        Store.Member leader = r.store.member(gid, r.param("luid", ""));
        Store.Member m = r.store.member(gid, r.param("uid", ""));
        if (leader == null || !"Leader".equals(leader.role)) return reply(1, "Only a leader can remove members.");
        if (m == null || m == leader) return reply(1, "Member not found.");
        if ("Leader".equals(m.role) && GroupFeeds.leaders(r.store, gid) <= 1) return reply(1, "The group needs a leader.");
        if ("1".equals(r.param("reJoinStatus"))) {
            m.status = "3";
            m.role = "Member";
            m.pendingRole = null;
            m.modifiedOn = r.store.now();
        } else {
            r.store.members.remove(m);
        }
        GroupFeeds.touch(r.store, gid);
        return reply(0, "1".equals(r.param("reJoinStatus")) ? "Member blocked." : "Member removed.");
    }

    /** uid, device: the device no longer gets pushes. */
    static Object logout(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        u.devices.remove(r.param("device", ""));
        return reply(0, "You have been logged out.");
    }

    /** uid: removes the account and its memberships; a group left with no leader is closed. */
    static Object deleteAccount(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        List<Store.Member> mine = r.store.memberships(u.uid);
        r.store.members.removeAll(mine);
        r.store.users.remove(u);
        for (Store.Member m : mine) {
            Store.Group g = r.store.group(m.gid);
            if (g != null && GroupFeeds.leaders(r.store, g.gid) == 0) g.closed = true;
            GroupFeeds.touch(r.store, m.gid);
        }
        return reply(0, "Your account has been deleted.");
    }

    /** platform, uid: the rate-the-app prompt was shown. */
    static Object ratingAsked(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if ("0".equals(u.ratingStatus)) u.ratingStatus = "2";
        return reply(0, "");
    }

    /** uid, step1=1 (a rating starts -> ratingid) or step2=1 with rid (the user went on to rate). */
    static Object ratingStep(Request r) {
        Store.User u = user(r);
        if (u == null) return reply(1, "User not found.");
        if ("1".equals(r.param("step2"))) {
            if (u.ratingId == null || !u.ratingId.equals(r.param("rid"))) return reply(1, "Unknown rating.");
            u.ratingStatus = "3";
        } else {
            u.ratingId = r.store.newId();
            u.ratingStatus = "2";
        }
        return reply(0, "", "ratingid", u.ratingId);
    }
}
