/*
 * Holds the attendance reply as five answer blocks plus the top-level rc. Each block is a nested
 * class that pairs a list of UserInfo with a count string. A caller reads a block through its
 * getter and then reads that block's list and count. No state is shared, no call order is needed,
 * and no setters exist.
 */
package com.mirivex.groupchat.mvp.data;

import java.util.ArrayList;

/**
 * Reply of the event attendance feed: the members per answer (yes, no, maybe, unknown, waitlist)
 * with each answer's count.
 */
public class Attendees {
    /**
     * None of these fields has an initializer, so a block missing from the reply makes its getter
     * return null. Null-check a block before reading its userinfo.
     */
    private int rc;
    private YesData yesData;
    private NoData noData;
    private MayBeData mayBeData;
    private UnKnownData unKnownData;
    private WaitData waitData;

    public int getRc() {
        return rc;
    }

    public YesData getYesData() {
        return yesData;
    }

    public NoData getNoData() {
        return noData;
    }

    public MayBeData getMayBeData() {
        return mayBeData;
    }

    public UnKnownData getUnKnownData() {
        return unKnownData;
    }

    public WaitData getWaitData() {
        return waitData;
    }

    public static class YesData {
        private ArrayList<UserInfo> userinfo;
        /**
         * The count is a String, not an int, and is stored apart from userinfo. Nothing here keeps
         * it equal to the list's size, so parse it before doing arithmetic.
         */
        private String yesCount;

        public ArrayList<UserInfo> getUserinfo() {
            return userinfo;
        }

        public String getYesCount() {
            return yesCount;
        }
    }

    public static class NoData {
        private ArrayList<UserInfo> userinfo;
        private String noCount;

        public ArrayList<UserInfo> getUserinfo() {
            return userinfo;
        }

        public String getNoCount() {
            return noCount;
        }
    }

    public static class MayBeData {
        private ArrayList<UserInfo> userinfo;
        private String maybeCount;

        public ArrayList<UserInfo> getUserinfo() {
            return userinfo;
        }

        public String getMaybeCount() {
            return maybeCount;
        }
    }

    public static class UnKnownData {
        private ArrayList<UserInfo> userinfo;
        private String unknownCount;

        public ArrayList<UserInfo> getUserinfo() {
            return userinfo;
        }

        public String getUnknownCount() {
            return unknownCount;
        }
    }

    public static class WaitData {
        private ArrayList<UserInfo> userinfo;
        private String waitCount;

        public ArrayList<UserInfo> getUserinfo() {
            return userinfo;
        }

        public String getWaitCount() {
            return waitCount;
        }
    }
}
