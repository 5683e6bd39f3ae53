/*
 * Static helpers that turn "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" strings, epoch-second
 * timestamps and Date values into display labels, Calendar objects and yes/no answers about time.
 * Most public formatters parse the input, compare its year, month and day of year with "now" from
 * Calendar.getInstance() in the default zone, and hand same-year dates that are not today (or
 * yesterday) to a private helper. That helper picks a weekday form or a month-day form from the
 * absolute day-of-year distance. The event check instead uses Joda-Time, a stored value read
 * through DataManager, and fixed-offset conversions. Apart from two immutable Joda formatters,
 * each call builds its own SimpleDateFormat, so no non-thread-safe formatter is shared between
 * calls.
 */
package com.mirivex.groupchat.utilities;

import android.text.TextUtils;

import com.mirivex.groupchat.mvp.DataManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Stateless holder of static methods; every result depends only on the arguments, the device clock
 * and default zone, and the stored values read through DataManager.
 */
public class DateTimeUtils {

    /**
     * Minute-precision Joda formatter; isNewEvent parses the current local time and the converted
     * start and stored times with it, so those strings must carry no seconds.
     */
    private static final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
    /**
     * Second-precision Joda formatter, used only for the event end string, which isNewEvent parses
     * as given without any zone conversion.
     */
    private static final DateTimeFormatter dateTimeWithSecondsFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Parses a seconds-precision string in the default zone and reports whether that moment has
     * been reached; an input that cannot be parsed counts as sent.
     */
    public static boolean isScheduledMessageSent(String calculatedDateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(calculatedDateTime);
            Calendar current = Calendar.getInstance();
            Calendar scheduledDate = Calendar.getInstance();
            if (date != null) {
                scheduledDate.setTime(date);
            }
            // Equality counts as sent, so a message scheduled for this very millisecond is already
            // reported as sent.
            if (current.getTimeInMillis() >= scheduledDate.getTimeInMillis()) {
                return true;
            } else if (current.getTimeInMillis() < scheduledDate.getTimeInMillis()) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws, because the two comparisons above cover every ordering
        // of the two times.
        return true;
    }

    /**
     * Uses the full weekday name ("EEEE") for dates two to four days away.
     */
    public static String formatMessageDateTime(long timestamp, boolean showTime) {
        return formatMessageDateTime(timestamp, showTime, false);
    }

    /**
     * Builds a chat timestamp label from epoch seconds: "Just now" for up to two minutes ago
     * today, a time for other moments today, a full date with year for earlier years, and
     * otherwise a weekday or month-day label from getMessageDate. showTime drops the "Today, "
     * prefix.
     */
    public static String formatMessageDateTime(long timestamp, boolean showTime, boolean isShortDayOfWeek) {
        String messageDate = "";
        Calendar today = Calendar.getInstance();
        Calendar messageDateTime = Calendar.getInstance();
        // The input is in seconds, so it is multiplied into milliseconds; for example 90 becomes
        // 90000.
        messageDateTime.setTimeInMillis(timestamp * 1000);

        Date messageDateTimeMillis = messageDateTime.getTime();

        // Create a SimpleDateFormat object with the desired format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Format the Date object into a String
        String formattedDate = sdf.format(messageDateTimeMillis);

        Date dateTimeCalendar = null;
        try {
            // Formatting to a seconds pattern and parsing back drops the sub-second part, and the
            // same string is what getMessageDate later parses.
            dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar messageTime = Calendar.getInstance();

        if (dateTimeCalendar != null) {
            messageTime.setTime(dateTimeCalendar);
        }

        Calendar currentTime = Calendar.getInstance();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        DateFormat dateFormatTime = new SimpleDateFormat("h:mm aa", Locale.US);

        Locale locale = Locale.US;

        // Only day-of-year numbers are compared, with the year ignored; the value is used just in
        // the final branch, where the year is not earlier than the current one. Message on day 100
        // and today day 103 gives 3.
        int diffDay = Math.abs(messageTime.get(Calendar.DAY_OF_YEAR)
                - currentTime.get(Calendar.DAY_OF_YEAR));

        // Year plus day of year already fixes the date, so the month test never changes the
        // outcome; it only narrows the check further.
        if (messageTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && messageTime.get(Calendar.MONTH) == currentTime
                .get(Calendar.MONTH)
                && messageTime.get(Calendar.DAY_OF_YEAR) == currentTime
                .get(Calendar.DAY_OF_YEAR)) {
            long difference = (currentTime.getTimeInMillis()
                    - messageTime.getTimeInMillis()) / 60000;
            // Integer division truncates to whole minutes, so 2 minutes 59 seconds ago still
            // yields 2 and "Just now"; a moment later today gives a negative value and falls to
            // the time branch.
            if (difference >= 0 && difference <= 2) {
                messageDate = "Just now";
            } else if (showTime) {
                if (dateTimeCalendar != null) {
                    messageDate = dateFormatTime.format(dateTimeCalendar);
                }
            } else {
                if (dateTimeCalendar != null) {
                    messageDate = "Today, " + dateFormatTime.format(dateTimeCalendar);
                }
            }
        } else if (messageTime.get(Calendar.YEAR) < currentTime
                .get(Calendar.YEAR)) {
            // Earlier years return at once with month, day, year and 12-hour time, skipping the
            // shared return at the end.
            SimpleDateFormat dateFormatOnly = new SimpleDateFormat("MMM dd, yyyy h:mm aa", locale);
            if (dateTimeCalendar != null) {
                return dateFormatOnly.format(dateTimeCalendar);
            }
        } else {
            // Reached for same-year dates other than today, including days later in the year, and
            // for later years; the "yyyy-MM-dd HH:mm:ss" string built above is what the helper
            // expects.
            messageDate = getMessageDate(formattedDate, diffDay, isShortDayOfWeek);
        }

        return messageDate;
    }

    /**
     * Same as the three-argument form with the full weekday name.
     */
    private static String getMessageDate(String messageDateTime, int diffDay) {
        return getMessageDate(messageDateTime, diffDay, false);
    }

    /**
     * Re-parses the seconds-precision string and chooses a label by diffDay; a parse failure or
     * null input returns "Unknown".
     */
    private static String getMessageDate(String messageDateTime, int diffDay, boolean isShortDayOfWeek) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar post = Calendar.getInstance();
            post.setTime(dateFormat.parse(messageDateTime));
            Date messageDate = post.getTime();

            SimpleDateFormat sdf = isShortDayOfWeek ?
                    new SimpleDateFormat("EEE, h:mm aa", Locale.US)
                    : new SimpleDateFormat("EEEE, h:mm aa", Locale.US);

            // Distances of 1 to 4 days give the weekday with time, for example diffDay 3 gives the
            // weekday name and "h:mm AM/PM"; 0 or 5 and more give a month abbreviation, two-digit
            // day and time.
            if (diffDay >= 1 && diffDay < 5) {
                return sdf.format(messageDate);
            } else {
                SimpleDateFormat dateFormatOnly = new SimpleDateFormat("MMM dd, h:mm aa", Locale.US);
                return dateFormatOnly.format(messageDate);
            }
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /**
     * Uses the full weekday name ("EEEE") for dates two to four days away.
     */
    public static String formatToYesterdayOrToday(String selectedDateTime) {
        return formatToYesterdayOrToday(selectedDateTime, false);
    }

    /**
     * Labels a minute-precision string as "Today, <time>", "Yesterday, <time>", a dated form with
     * year for earlier years, or a weekday or month-day form from getCurrentDate; null gives ""
     * and an unparseable string is returned unchanged.
     */
    public static String formatToYesterdayOrToday(String selectedDateTime, boolean isShortDayOfWeek) {
        if (selectedDateTime == null) return "";

        String messageDate = "";
        Date dateTimeCalendar = null;
        try {
            // SimpleDateFormat.parse(String) accepts trailing text, so a string with seconds also
            // parses here and the seconds are ignored; parsing is lenient by default, so
            // out-of-range fields roll over.
            dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(selectedDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returning the raw input lets callers show something readable when the format does not
        // match.
        if (dateTimeCalendar == null) {
            return selectedDateTime;
        }

        Calendar messageTime = Calendar.getInstance();

        messageTime.setTime(dateTimeCalendar);

        Calendar currentTime = Calendar.getInstance();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        DateFormat dateFormatTime = new SimpleDateFormat("h:mm aa", Locale.US);

        Locale locale = Locale.US;

        int diffDay = Math.abs(messageTime.get(Calendar.DAY_OF_YEAR)
                - currentTime.get(Calendar.DAY_OF_YEAR));

        if (messageTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && messageTime.get(Calendar.MONTH) == currentTime
                .get(Calendar.MONTH)
                && messageTime.get(Calendar.DAY_OF_YEAR) == currentTime
                .get(Calendar.DAY_OF_YEAR)) {
            // "Today" is tested first, so an input that is both today and within a minute or two
            // of now still shows a time, never "Just now".
            messageDate = "Today, " + dateFormatTime.format(dateTimeCalendar);
        } else if (messageTime.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && messageTime.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                && messageTime.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            // The comparison uses a calendar moved back one day, so it works across month and year
            // boundaries; on the first day of a year it matches the last day of the previous year
            // before the earlier-year branch is tried.
            messageDate = "Yesterday, " + dateFormatTime.format(dateTimeCalendar);
        } else if (messageTime.get(Calendar.YEAR) < currentTime
                .get(Calendar.YEAR)) {
            SimpleDateFormat dateFormatOnly = new SimpleDateFormat("MMM dd, yyyy h:mm aa", locale);
            if (dateTimeCalendar != null) {
                messageDate = dateFormatOnly.format(dateTimeCalendar);
            }
        } else {
            // Same-year dates that are neither today nor yesterday reach here; since yesterday is
            // already handled, a diffDay of 1 at this point means the day after today.
            messageDate = getCurrentDate(selectedDateTime, diffDay, isShortDayOfWeek);
        }
        return messageDate;
    }

    // get yesterday or today's date
    public static String formatToYesterdayOrTodayForDM(String selectedDateTime) {
        // Same flow as formatToYesterdayOrToday, but today and yesterday yield bare words without
        // a time, and other same-year dates use getCurrentDate with the full weekday name.
        if (selectedDateTime == null) return "";

        String messageDate = "";

        Date dateTimeCalendar = null;
        try {
            dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(selectedDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateTimeCalendar == null) {
            return selectedDateTime;
        }
        Calendar messageTime = Calendar.getInstance();

        messageTime.setTime(dateTimeCalendar);

        Calendar currentTime = Calendar.getInstance();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        Locale locale = Locale.US;

        int diffDay = Math.abs(messageTime.get(Calendar.DAY_OF_YEAR)
                - currentTime.get(Calendar.DAY_OF_YEAR));

        if (messageTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && messageTime.get(Calendar.MONTH) == currentTime
                .get(Calendar.MONTH)
                && messageTime.get(Calendar.DAY_OF_YEAR) == currentTime
                .get(Calendar.DAY_OF_YEAR)) {
            messageDate = "Today";
        } else if (messageTime.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && messageTime.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                && messageTime.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            messageDate = "Yesterday";
        } else if (messageTime.get(Calendar.YEAR) < currentTime
                .get(Calendar.YEAR)) {
            SimpleDateFormat dateFormatOnly = new SimpleDateFormat("MMM dd, yyyy h:mm aa", locale);
            messageDate = dateFormatOnly.format(dateTimeCalendar);
        } else {
            // The two-argument overload always uses the full weekday name.
            messageDate = getCurrentDate(selectedDateTime, diffDay);
        }
        return messageDate;
    }

    /**
     * Delegates with the full weekday name.
     */
    private static String getCurrentDate(String selectedDateTime, int diffDay) {
        return getCurrentDate(selectedDateTime, diffDay, false);
    }

    /**
     * Parses the minute-precision string again and returns "Unknown" if that fails.
     */
    private static String getCurrentDate(String selectedDateTime, int diffDay,
                                         boolean isShortDayOfWeek) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Calendar post = Calendar.getInstance();
            post.setTime(dateFormat.parse(selectedDateTime));
            Date messageDate = post.getTime();

            SimpleDateFormat sdf =
                    isShortDayOfWeek ? new SimpleDateFormat("EEE, 'at' h:mm aa", Locale.US)
                            : new SimpleDateFormat("EEEE, 'at' h:mm aa", Locale.US);

            // Only distances 2 to 4 give "<weekday>, at h:mm AM/PM"; distance 1 reaches the
            // month-day form, which here is a day after today because the callers already catch
            // yesterday.
            if (diffDay > 1 && diffDay < 5) {
                return sdf.format(messageDate);
            } else {
                // Unlike getMessageDate, the day has no leading zero and the hour does, for
                // example "Mar 5, 03:05 PM".
                SimpleDateFormat dateFormatOnly = new SimpleDateFormat("MMM d, hh:mm aa", Locale.US);

                return dateFormatOnly.format(messageDate);
            }
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /**
     * Parses a seconds-precision string and reports whether it falls on the current calendar day
     * in the default zone; an unparseable string gives false.
     */
    public static boolean isJoinedToday(String joinedDate) {
        try {
            Date dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .parse(joinedDate);
            Calendar messageTime = Calendar.getInstance();
            if (dateTimeCalendar != null) {
                messageTime.setTime(dateTimeCalendar);
            }
            Calendar currentTime = Calendar.getInstance();

            if (messageTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                    && messageTime.get(Calendar.MONTH) == currentTime
                    .get(Calendar.MONTH)
                    && messageTime.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)) {
                // Inside this branch the two day-of-year values are equal, so the difference is 0
                // and the check yields true.
                int difference = messageTime.get(Calendar.DAY_OF_YEAR) - currentTime.get(Calendar.DAY_OF_YEAR);
                return difference <= 1 && difference >= 0;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps just the date part of a minute-precision string; unparseable input gives "".
     */
    public static String getDate(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(dateTime);
            if (date != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same date-only extraction as getDate but for a seconds-precision string; since parse accepts
     * trailing text, a minute-precision string fails here for lack of seconds, and any failure
     * gives "".
     */
    public static String getIsAllDayDate(String eventEnd) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(eventEnd);
            if (date != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns only the time of a minute-precision string; showYear selects the output clock, not
     * whether a year appears.
     */
    public static String getTime(String dateTime, boolean showYear) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .parse(dateTime);
            if (date != null) {
                // true gives 24-hour "HH:mm", false gives zero-padded 12-hour "hh:mm AM/PM".
                if (showYear) {
                    return new SimpleDateFormat("HH:mm", Locale.US).format(date);
                } else {
                    return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses and reformats with the same seconds pattern; because parsing is lenient the result is
     * the normalized form of the input, and failure returns the input as given.
     */
    public static String formatDateTime(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .parse(dateTime);
            return date != null
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date) : dateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Uses the 12-hour form with AM/PM.
     */
    public static String formatDateTime(Date calendar) {
        return formatDateTime(calendar, false);
    }

    /**
     * showYear picks a 24-hour "yyyy-MM-dd HH:mm" output, otherwise a 12-hour "yyyy-MM-dd hh:mm
     * AM/PM"; both include the year. A null Date is caught and gives "".
     */
    public static String formatDateTime(Date calendar, boolean showYear) {
        try {
            if (showYear) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(calendar);
            } else {
                return new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US).format(calendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses and re-emits the same minute pattern, so valid input comes back normalized and any
     * failure returns the original string after logging to standard error.
     */
    public static String formatDateTime24Hr(String dateTimeStr) {
        try {
            // Parsing with exception handling
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(dateTimeStr);
            if (date != null) {
                // Formatting the date
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
            }
        } catch (ParseException e) {
            System.err.println("Error parsing date: " + dateTimeStr);
            e.printStackTrace(); // Log the error
        } catch (Exception e) {
            System.err.println("An unexpected error occurred: " + dateTimeStr);
            e.printStackTrace(); // Log unexpected errors
        }
        return dateTimeStr; // Return original if parsing fails
    }

    /**
     * Expects the 12-hour input form "yyyy-MM-dd h:mm aa".
     */
    public static String formatDay(String csf) {
        return formatDay(csf, false);
    }

    /**
     * Reads a date-time in 24-hour form when showYear is true or 12-hour form otherwise, and
     * prints it with weekday, month, ordinal day, year and time.
     */
    public static String formatDay(String csf, boolean showYear) {
        SimpleDateFormat formatT;
        if (showYear) {
            formatT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        } else {
            formatT = new SimpleDateFormat("yyyy-MM-dd h:mm aa", Locale.US);
        }
        // Starts at the current moment, so input that fails to parse is formatted as now, not
        // rejected.
        Date date = new Date();
        try {
            date = formatT.parse(csf);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Pattern "d" gives the day without leading zero, which the suffix rules in getDayPattern
        // rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat format;
        if (date != null) {
            String day = sdf.format(date);
            format = getDayPattern(day);
            return format.format(date);
        }
        return null;
    }

    /**
     * Formats an all-day event date with an ordinal day suffix.
     *
     * @param startDate date in yyyy-MM-dd form
     * @return the formatted date, or the input if it cannot be parsed
     */
    public static String formatAllDay(String startDate) {
        if (TextUtils.isEmpty(startDate)) {
            return "";
        }
        // Day 22 gives "st"/"nd"/"rd"/"th" via getAllDayPattern, here "nd", with no time part; an
        // empty or null input returned "" above and a parse failure returns the input.
        SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date = formatT.parse(startDate);
            SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
            SimpleDateFormat format;
            if (date != null) {
                String day = sdf.format(date);
                format = getAllDayPattern(day);
                return format.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return startDate;
        }
        return null;
    }

    /**
     * Same as formatDay with 24-hour input; a string that does not parse is formatted as the
     * current moment.
     */
    public static String format24HrToDay(String csf) {
        SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Date date = new Date();
        try {
            date = formatT.parse(csf);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat format;
        if (date != null) {
            String day = sdf.format(date);
            format = getDayPattern(day);
            return format.format(date);
        }
        return null;
    }

    /**
     * Returns the correct day pattern to show to the user
     *
     * @param day the current day
     * @return SimpleDateFormat with the ordinal suffix for the day of the month
     */
    private static SimpleDateFormat getDayPattern(String day) {
        // Checking "11", "12" and "13" after the last digit keeps 11th, 12th and 13th; for example
        // 1 and 21 and 31 get "st", 2 and 22 get "nd", 3 and 23 get "rd", everything else "th".
        if (day.endsWith("1") && !day.endsWith("11")) {
            return new SimpleDateFormat("EE, MMM, d'st' yyyy h:mm aa", Locale.US);
        } else if (day.endsWith("2") && !day.endsWith("12")) {
            return new SimpleDateFormat("EE, MMM, d'nd' yyyy h:mm aa", Locale.US);
        } else if (day.endsWith("3") && !day.endsWith("13")) {
            return new SimpleDateFormat("EE, MMM, d'rd' yyyy h:mm aa", Locale.US);
        } else {
            return new SimpleDateFormat("EE, MMM, d'th' yyyy h:mm aa", Locale.US);
        }
    }

    /**
     * Same ordinal rules as getDayPattern but the pattern has no time part, for all-day values.
     */
    private static SimpleDateFormat getAllDayPattern(String day) {
        if (day.endsWith("1") && !day.endsWith("11")) {
            return new SimpleDateFormat("EE, MMM, d'st' yyyy", Locale.US);
        } else if (day.endsWith("2") && !day.endsWith("12")) {
            return new SimpleDateFormat("EE, MMM, d'nd' yyyy", Locale.US);
        } else if (day.endsWith("3") && !day.endsWith("13")) {
            return new SimpleDateFormat("EE, MMM, d'rd' yyyy", Locale.US);
        } else {
            return new SimpleDateFormat("EE, MMM, d'th' yyyy", Locale.US);
        }
    }

    /**
     * Moves the current time forward by the given hours, rounds the minute up to a multiple of
     * five, and prints it in the ordinal-day form; any exception gives "Unknown".
     */
    public static String getCurrentDayTime(int hours) {
        try {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());
            // Adding hours rolls over days as needed; a negative count moves back in time.
            selectedDate.add(Calendar.HOUR_OF_DAY, hours);
            int minute = selectedDate.get(Calendar.MINUTE);
            // getMinutes can return 60 for minutes 56 to 59; Calendar is lenient by default, so 60
            // becomes minute 0 of the next hour, for example 14:57 becomes 15:00.
            selectedDate.set(Calendar.MINUTE, getMinutes(minute));
            Date selectedTime = selectedDate.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
            String day = sdf.format(selectedTime);
            return getDayPattern(day).format(selectedTime);

        } catch (Exception e) {
            return "Unknown";
        }
    }

    /**
     * Returns the parsed date at midnight in the default zone; null, empty or unparseable input
     * leaves the calendar at the current moment.
     */
    public static Calendar getDateCalendar(String date) {
        //yyyy-MM-dd
        Calendar calendar = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date parsed = null;
            try {
                parsed = format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsed != null) {
                calendar.setTime(parsed);
            }
        }
        return calendar;
    }

    /**
     * Parses a 24-hour time; null, empty or unparseable input leaves the calendar at the current
     * moment.
     */
    public static Calendar getTimeCalendar(String time) {
        //HH:mm
        Calendar calendar = Calendar.getInstance();
        if (time != null && !time.isEmpty()) {
            // With only hour and minute in the pattern, the date part falls back to the epoch day,
            // so only the time fields of the result carry meaning.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            Date parsed = null;
            try {
                parsed = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsed != null) {
                calendar.setTime(parsed);
            }
        }
        return calendar;
    }

    /**
     * Same as getTimeCalendar for a zero-padded 12-hour time with AM/PM, with the same epoch-day
     * date part and the same fallback to now.
     */
    public static Calendar getTimeCalendar12Hour(String time) {
        //hh:mm aa
        Calendar calendar = Calendar.getInstance();
        if (time != null && !time.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.US);
            Date parsed = null;
            try {
                parsed = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsed != null) {
                calendar.setTime(parsed);
            }
        }
        return calendar;
    }

    /**
     * An event counts as new when its end has not passed and its start, shifted by
     * convertToLocalTimezone, is at most 1499 minutes before now; any exception leaves the answer
     * false.
     */
    public static boolean isNewEvent(String eventId, String eventStartDate, String eventEndDate) {
        boolean isNew = false;
        // The key is the event id joined with the fixed suffix, so each event has its own stored
        // value.
        String prefEventDateTime = DataManager.getInstance().getString(eventId + "-" + "first_event");
        try {
            String currentLocalTime = getCurrentLocalTime();
            String convertedPrefEventDateTime = convertToLocalTimezone(prefEventDateTime);
            String convertedEventStartDate = convertToLocalTimezone(eventStartDate);
            DateTime currentTime = DateTime.parse(currentLocalTime, dateFormat);
            // Parsed only to fail when no stored first-event time exists
            DateTime pastTime = DateTime.parse(convertedPrefEventDateTime, dateFormat);
            // The end string is parsed as wall time with seconds, without the fixed-offset shift
            // applied to the start and stored times.
            DateTime eventEndDateTime = DateTime.parse(eventEndDate, dateTimeWithSecondsFormat);
            DateTime eventStartDateTime = DateTime.parse(convertedEventStartDate, dateFormat);

            boolean isEventOver = isEventOver(currentTime, eventEndDateTime);
            // Negative when the start is still ahead, and a negative value also passes the limit
            // below.
            int minutesSinceEventStart = getDiffMinutes(eventStartDateTime, currentTime);

            // Example: converted start 10:00, now 11:30, end not passed gives 90 minutes and true.
            isNew = !isEventOver && minutesSinceEventStart <= 1499;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNew;
    }

    /**
     * Prints the current wall-clock time in the default zone to the minute, in exactly the form
     * dateFormat parses back; seconds are dropped.
     */
    private static String getCurrentLocalTime() {
        try {
            LocalDateTime localDateTime = new LocalDateTime();
            return dateFormat.print(localDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a minute-precision wall time, treats it as a time at a fixed offset, and prints the
     * same instant in the default zone; any failure yields null.
     */
    private static String convertToTimezone(String dateTimeString) {
        try {
            DateTimeZone sourceTimezone = DateTimeZone.getDefault();

            // Parse the date and time string into a DateTime object without time zone
            LocalDateTime localDateTime = LocalDateTime.parse(dateTimeString, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withZone(sourceTimezone));

            // Create a DateTime with the original local date and time but with the correct offset (-06:30)
            DateTimeZone offsetZone = DateTimeZone.forID("-06:30");

            // LocalDateTime.toString() gives ISO text, which this constructor parses as a time in
            // offsetZone rather than the default zone.
            DateTime dateTimeAtOffset = new DateTime(localDateTime.toString(), offsetZone);

            // Print the date and time in the default time zone
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withZone(sourceTimezone).print(dateTimeAtOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same conversion as convertToTimezone but reads a seconds-precision string and uses a
     * different fixed offset; the output has minute precision. With a default zone of UTC,
     * 10:00:00 read at -05:30 is 15:30 UTC and prints as 15:30.
     */
    private static String convertToLocalTimezone(String dateTimeString) {
        try {
            DateTimeZone sourceTimezone = DateTimeZone.getDefault();

            // Parse the date and time string into a DateTime object without time zone
            LocalDateTime localDateTime = LocalDateTime.parse(dateTimeString, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(sourceTimezone));

            // Create a DateTime with the original local date and time but with the correct offset (-05:30)
            DateTimeZone offsetZone = DateTimeZone.forID("-05:30");

            // The local fields are kept and only the zone changes, so the printed value differs
            // from the input by the gap between the fixed offset and the default zone.
            DateTime dateTimeAtOffset = new DateTime(localDateTime.toString(), offsetZone);

            // Print the date and time in the default time zone
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withZone(sourceTimezone).print(dateTimeAtOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Returns the difference in minutes
    private static int getDiffMinutes(DateTime eventStartDate, DateTime currentTime) {
        // Both values are reduced to wall-clock fields before measuring, and partial minutes are
        // dropped, so 89 minutes 59 seconds gives 89.
        return Minutes.minutesBetween(eventStartDate.toLocalDateTime(), currentTime.toLocalDateTime()).getMinutes();
    }

    /**
     * Strictly after, so the exact end moment still counts as not over.
     */
    private static boolean isEventOver(DateTime currentTime, DateTime eventEndDate) {
        return currentTime.isAfter(eventEndDate);
    }

    /**
     * The end date is parsed as midnight at the start of that day, so the event counts as over
     * from the first moment of its end date; a null date or unparseable string gives false.
     */
    public static boolean isAllDayEventOver(String eventEndDate, Date currentTime) {
        try {
            Date eventEndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(eventEndDate);
            if (currentTime != null && eventEndTime != null) {
                return currentTime.after(eventEndTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the absolute gap between day-of-year numbers; years are not compared, so days 10 and
     * 3 give 7 whatever their years, and a null argument gives 0.
     */
    public static int daysDifferenceInDates(Date date1, Date date2) {
        int diffDay = 0;
        if (date1 != null && date2 != null) {
            Calendar messageTime = Calendar.getInstance();
            messageTime.setTime(date1);
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTime(date2);
            // The order of the two dates does not matter because of the absolute value.
            diffDay = Math.abs(currentTime.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.DAY_OF_YEAR));
        }
        return diffDay;
    }

    /**
     * Minute-precision variant of the chat label: "Just now" for up to two minutes ago today, a
     * zero-padded time for the rest of today, month, day and year for earlier years, and otherwise
     * a label from getMessageDate; null gives "" and an unparseable string is returned unchanged.
     */
    public static String formatMessageDateTime(String messageTime) {
        if (messageTime == null) return "";

        String messageDate = "";
        Date dateTimeCalendar = null;
        try {
            dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .parse(messageTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateTimeCalendar == null) {
            return messageTime;
        }
        Calendar messageTimestamp = Calendar.getInstance();
        messageTimestamp.setTime(dateTimeCalendar);
        Calendar currentTimestamp = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Zero-padded hour, unlike the "h:mm aa" used by the timestamp overload.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        int diffDay = Math.abs(messageTimestamp.get(Calendar.DAY_OF_YEAR)
                - currentTimestamp.get(Calendar.DAY_OF_YEAR));

        if (messageTimestamp.get(Calendar.YEAR) == currentTimestamp.get
                (Calendar.YEAR)
                && messageTimestamp.get(Calendar.MONTH) == currentTimestamp.get
                (Calendar.MONTH)
                && messageTimestamp.get(Calendar.DAY_OF_YEAR) == currentTimestamp.get
                (Calendar.DAY_OF_YEAR)) {
            long minutes = (currentTimestamp.getTimeInMillis()
                    - messageTimestamp.getTimeInMillis()) / 60000;
            if (minutes >= 0 && minutes <= 2) {
                messageDate = "Just now";
            } else {
                messageDate = sdf.format(dateTimeCalendar);
            }
        } else if (messageTimestamp.get(Calendar.YEAR) < currentTimestamp
                .get(Calendar.YEAR)) {
            SimpleDateFormat sdfYear = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
            if (dateTimeCalendar != null) {
                return sdfYear.format(dateTimeCalendar);
            }
        } else {
            // The date is rewritten with seconds because getMessageDate parses that pattern; the
            // two-argument overload uses the full weekday name.
            messageDate = getMessageDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(dateTimeCalendar), diffDay);
        }

        return messageDate;
    }

    /**
     * Direct-message header label: "Today" or "Yesterday" with no time, month, day, year and time
     * for earlier years, and otherwise a weekday or month-day from getDateForDM; null gives "" and
     * an unparseable string comes back unchanged.
     */
    public static String formatDMDate(String messageTime) {
        if (messageTime == null) return "";

        String messageDate = "";
        Date dateTimeCalendar = null;
        try {
            dateTimeCalendar = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(messageTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateTimeCalendar == null) {
            return messageTime;
        }
        Calendar messageTimestamp = Calendar.getInstance();
        messageTimestamp.setTime(dateTimeCalendar);
        Calendar currentTimestamp = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        int diffDay = Math.abs(messageTimestamp.get(Calendar.DAY_OF_YEAR)
                - currentTimestamp.get(Calendar.DAY_OF_YEAR));

        if (messageTimestamp.get(Calendar.YEAR) == currentTimestamp.get
                (Calendar.YEAR)
                && messageTimestamp.get(Calendar.MONTH) == currentTimestamp.get
                (Calendar.MONTH)
                && messageTimestamp.get(Calendar.DAY_OF_YEAR) == currentTimestamp.get
                (Calendar.DAY_OF_YEAR)) {
            messageDate = "Today";
        } else if (messageTimestamp.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && messageTimestamp.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                && messageTimestamp.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            messageDate = "Yesterday";
        } else if (messageTimestamp.get(Calendar.YEAR) < currentTimestamp
                .get(Calendar.YEAR)) {
            SimpleDateFormat sdfYear = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
            if (dateTimeCalendar != null) {
                return sdfYear.format(dateTimeCalendar);
            }
        } else {
            // Reached for same-year dates that are neither today nor yesterday, so diffDay 1 here
            // means the day after today.
            messageDate = getDateForDM(messageTime, diffDay);
        }
        return messageDate;
    }

    /**
     * Returns only the full weekday name for distances 2 to 4, otherwise the month abbreviation
     * and day without leading zero; a parse failure gives "Unknown".
     */
    private static String getDateForDM(String messageTime, int diffDay) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Calendar post = Calendar.getInstance();
            post.setTime(dateFormat.parse(messageTime));
            Date messageDate = post.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);

            if (diffDay > 1 && diffDay < 5) {
                return sdf.format(messageDate);
            } else {
                SimpleDateFormat dateFormatOnly =
                        new SimpleDateFormat("MMM d", Locale.US);
                return dateFormatOnly.format(messageDate);
            }
        } catch (Exception e) {
            return "Unknown";
        }
    }

    // Rounds the minute up to the next multiple of five
    public static int getMinutes(int oldMinute) {
        // Adds 5 minus the remainder whenever the remainder is nonzero: 57 has remainder 2 and
        // becomes 60, while 55 stays 55. Inputs 56 to 59 therefore return 60, and a negative input
        // returns it unchanged because Java's remainder is then negative and matches no case.
        int newMinute = oldMinute;
        switch (oldMinute % 5) {
            case 0:
                newMinute = oldMinute;
                break;
            case 1:
                newMinute = oldMinute + 4;
                break;
            case 2:
                newMinute = oldMinute + 3;
                break;
            case 3:
                newMinute = oldMinute + 2;
                break;
            case 4:
                newMinute = oldMinute + 1;
                break;
        }
        return newMinute;
    }

    /**
     * A null or unparseable string is caught and gives false, so the String form never throws.
     */
    public static boolean isGreaterThanCurrentDate(String validUpToWithTime) {
        try {
            // Thrown inside the try, so it is logged and turned into false.
            if (validUpToWithTime == null) {
                throw new IllegalArgumentException("The given date must not be null");
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date dateTimeCalendar = format.parse(validUpToWithTime);
            return isGreaterThanCurrentDate(dateTimeCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Strictly after the current moment, so a time equal to now gives false; a null Date throws to
     * the caller.
     */
    public static boolean isGreaterThanCurrentDate(Date dateTimeCalendar) {
        if (dateTimeCalendar == null) {
            throw new IllegalArgumentException("The selected date must not be null");
        }
        return dateTimeCalendar.after(Calendar.getInstance().getTime());
    }

    /**
     * Milliseconds since the epoch, unlike the second-based timestamps the formatters here take.
     */
    public static long getCurrentTimestamp() {
        try {
            return Calendar.getInstance().getTime().getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Current time shifted by the given hours and printed as "h:mm AM/PM"; a negative count goes
     * back, and any failure gives "".
     */
    public static String getCurrentTime(int hours) {
        String format = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa", Locale.US);
            Calendar selectedDate = Calendar.getInstance();
            // Adding to the hour field carries into the day, so 23:30 plus 2 hours prints 1:30 AM.
            selectedDate.add(Calendar.HOUR_OF_DAY, hours);
            Date selectedTime = selectedDate.getTime();
            format = sdf.format(selectedTime);
        } catch (Exception e) {
            // fall back to an empty string
        }
        return format;
    }

    /**
     * Reinterprets a seconds-precision string as Central time and rewrites it as the same instant
     * in the default zone; unparseable input is returned unchanged.
     */
    public static String getLocalDateTime(String selectedDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdfTz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdfTz.setTimeZone(TimeZone.getTimeZone("CST6CDT")); // For Central Standard Time
            // The zone of the formatter is set before parsing, so the fields are read as Central
            // time; with a UTC default in winter, 10:00:00 becomes 16:00:00.
            calendar.setTime(sdfTz.parse(selectedDate));

            // The same formatter is reused for output after its zone is switched, which is why the
            // zone is set again here.
            sdfTz.setTimeZone(TimeZone.getDefault());
            return sdfTz.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;
    }

    /**
     * Epoch seconds become a time of day when they fall on today in the default zone, otherwise
     * "MM/dd" with no year even for earlier years; 0 gives "".
     */
    public static String formatTimeOrDate(long timestamp) {
        if (timestamp == 0) return "";

        Calendar timestampCalendar = Calendar.getInstance();
        // Seconds are multiplied into milliseconds, and the format-and-parse below drops the
        // sub-second part.
        timestampCalendar.setTimeInMillis(timestamp * 1000);

        Date timestampData = timestampCalendar.getTime();
        SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        String dateString = sdfData.format(timestampData);

        Date dateTimeCalendar = null;
        try {
            dateTimeCalendar = sdfData.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar messageTimestamp = Calendar.getInstance();
        if (dateTimeCalendar != null) {
            messageTimestamp.setTime(dateTimeCalendar);
        }
        Calendar currentTimestamp = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        if (messageTimestamp.get(Calendar.YEAR) == currentTimestamp.get(Calendar.YEAR) &&
                messageTimestamp.get(Calendar.MONTH) == currentTimestamp.get(Calendar.MONTH) &&
                messageTimestamp.get(Calendar.DAY_OF_YEAR) == currentTimestamp.get
                        (Calendar.DAY_OF_YEAR)) {

            SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa", Locale.US);
            if (dateTimeCalendar != null) {
                return sdf.format(dateTimeCalendar);
            }
        } else {
            // Any day other than today, past or future, takes this month/day form.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.US);
            if (dateTimeCalendar != null) {
                return sdf.format(dateTimeCalendar);
            }
        }
        return null;
    }

    /**
     * Rewrites a seconds-precision string in ISO-like form with a "T" separator and the default
     * zone's offset appended; unparseable input is returned unchanged.
     */
    public static String formatCalendarDateTime(String dateTime) {
        try {
            SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The input is parsed in the default zone, so the offset printed is that zone's offset
            // at that instant.
            SimpleDateFormat sdfTz = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
            Date date = formatT.parse(dateTime);
            return date != null ? sdfTz.format(date) : dateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Current moment in the default zone with seconds, in the same form several parsers here read;
     * any failure gives "".
     */
    public static String getCurrentDateTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            // English month and day names are not part of this pattern, so the locale does not
            // change the digits shown.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the calendar with a caller-supplied pattern in the device's default locale, so names
     * follow that locale.
     */
    public static String getAbbreviatedFromDateTime(Calendar startCalendar, String pattern) {
        // The constructor sits outside the try, so an invalid pattern throws to the caller, while
        // a null calendar is caught and yields null.
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.format(startCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports true once 24 or more hours have passed since the stored "current_date" millis; a
     * missing value reads as 0, so the elapsed time is the whole epoch span and the result is
     * true.
     */
    public static boolean isRefresh() {
        boolean isRefresh = false;
        try {
            long feedLoadTime = DataManager.getInstance()
                    .getLong("current_date", 0L);
            Calendar calendar = Calendar.getInstance();
            Timber.d("FeedLoadTime: %s", feedLoadTime);
            Timber.d("calendar.getTimeInMillis(): %s", calendar.getTimeInMillis());
            // A stored time in the future gives a negative difference, so no refresh is requested.
            long diff = calendar.getTimeInMillis() - feedLoadTime;
            Timber.d("diff:%s", diff);
            long hours = diff / (1000 * 60 * 60);
            Timber.d("diffHours: %s", hours);
            // The minute remainder is only logged and plays no part in the decision.
            long diffminutes = (diff / (60 * 1000)) % 60;
            Timber.d("diffMinutes:%s", diffminutes);
            // Integer division truncates, so 90,000,000 ms is 25 hours and true, while 86,399,999
            // ms is 23 hours and false.
            if (hours >= 24) {
                isRefresh = true;
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return isRefresh;
    }

    /**
     * Turns a seconds-precision string into "<weekday>, <month> <day><suffix>, <year>"; a parse
     * failure returns null.
     */
    public static String convertDate(String dbDate) {
        SimpleDateFormat databaseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The pattern always prints "th"; the correct suffix is swapped in at the end.
        SimpleDateFormat dateReadyFormat = new SimpleDateFormat("EEEE, MMM d'th', yyyy", Locale.US);
        try {
            Date date = databaseFormat.parse(dbDate);
            String dateReadyString = dateReadyFormat.format(date);

            // Get the day from the original date to determine the suffix
            SimpleDateFormat daySdf = new SimpleDateFormat("d", Locale.US);
            String daySuffix;
            // Pattern "d" gives the day without leading zero, so it parses directly into an int.
            int dayOfMonth = Integer.parseInt(daySdf.format(date));

            if (dayOfMonth >= 11 && dayOfMonth <= 13) {
                daySuffix = "th";
            } else {
                switch (dayOfMonth % 10) {
                    case 1:
                        daySuffix = "st";
                        break;
                    case 2:
                        daySuffix = "nd";
                        break;
                    case 3:
                        daySuffix = "rd";
                        break;
                    default:
                        daySuffix = "th";
                }
            }
            // The replace is case-sensitive, and no US weekday or month abbreviation contains
            // lowercase "th", so only the literal suffix changes; day 22 becomes "22nd".
            return dateReadyString.replace("th", daySuffix);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns epoch millis for a seconds-precision string, or -1 for null, empty or unparseable
     * input.
     */
    public static long convertDateToMillis(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return -1;
        }

        // This parser uses the device locale, unlike the other US-locale parsers here; the pattern
        // is numeric, so the locale affects only which digits are recognized.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
