package com.mirivex.groupchat.utilities;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Form checks for EditText fields. A failed check puts its message on the field with setError,
 * a passed one clears the field's error.
 */
public class Validation {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // Group codes are letters, digits and dashes; the screens add their own length rules.
    private static final Pattern GROUP_ID = Pattern.compile("^[A-Za-z0-9-]+$");

    private static final String REQUIRED_MSG = "Required";
    private static final String EMAIL_MSG = "Invalid email address";
    private static final String GROUP_ID_MSG = "Use only letters, numbers and dashes";

    /**
     * Whitespace-only text counts as empty. Clears only its own message, so a format check made on the same
     * field just before keeps its error.
     */
    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        // Cleared only when shown: GroupSettingsActivity also validates on its worker thread.
        if (editText.getError() != null && REQUIRED_MSG.contentEquals(editText.getError())) editText.setError(null);
        if (text.length() == 0) {
            editText.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    /**
     * An empty field passes unless required. Surrounding spaces are ignored.
     */
    public static boolean isEmailAddress(EditText editText, boolean required) {
        return isValid(editText, EMAIL, EMAIL_MSG, required);
    }

    public static boolean isGroupId(EditText editText, boolean required) {
        return isValid(editText, GROUP_ID, GROUP_ID_MSG, required);
    }

    private static boolean isValid(EditText editText, Pattern pattern, String errorMessage, boolean required) {
        String text = editText.getText().toString().trim();
        // Cleared only when shown: GroupSettingsActivity also validates on its worker thread.
        if (editText.getError() != null) editText.setError(null);
        if (text.length() == 0) {
            if (!required) return true;
            editText.setError(REQUIRED_MSG);
            return false;
        }
        if (!pattern.matcher(text).matches()) {
            editText.setError(errorMessage);
            return false;
        }
        return true;
    }
}
