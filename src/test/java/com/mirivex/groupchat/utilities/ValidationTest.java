/*
 * Runs Validation's field checks under Robolectric on real EditText views. Each test checks both
 * the boolean a check returns and the error text it leaves on the field. Each case builds fresh
 * fields through field(), so no error state carries over between cases.
 */
package com.mirivex.groupchat.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The form checks the sign-in, sign-up, member and group screens run before they send anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationTest {

    private EditText field(String text) {
        EditText editText = new EditText(ApplicationProvider.getApplicationContext());
        editText.setText(text);
        return editText;
    }

    @Test
    public void hasTextRejectsBlankAndMarksTheField() {
        EditText blank = field("   ");
        assertFalse(Validation.hasText(blank));
        // Whitespace-only text counts as blank, and the failed check marks the field with the
        // error "Required".
        assertEquals("Required", blank.getError().toString());

        blank.setText("Ann");
        assertTrue(Validation.hasText(blank));
        // A passing check clears the error it set earlier on the same field.
        assertNull(blank.getError());
    }

    @Test
    public void emailIsCheckedOnlyWhenGivenOrRequired() {
        assertFalse(Validation.isEmailAddress(field(""), true));
        // With required set to false an empty field passes, so an address is checked only when
        // text is present.
        assertTrue(Validation.isEmailAddress(field(""), false));
        // Surrounding spaces, a plus sign and a multi-part domain are all accepted.
        assertTrue(Validation.isEmailAddress(field(" ann.lee+team@mail.example.org "), true));

        EditText wrong = field("ann@mail");
        // The address "ann@mail" fails, and the check sets the error "Invalid email address" on
        // the field.
        assertFalse(Validation.isEmailAddress(wrong, true));
        assertEquals("Invalid email address", wrong.getError().toString());
        assertFalse(Validation.isEmailAddress(field("ann mail@example.org"), true));
    }

    @Test
    public void groupIdTakesLettersDigitsAndDashesOnly() {
        assertTrue(Validation.isGroupId(field("vball-2020"), true));
        assertFalse(Validation.isGroupId(field("vball 2020"), true));
        assertFalse(Validation.isGroupId(field("vball#2020"), true));
        // An empty id fails when it is required, as the email check does.
        assertFalse(Validation.isGroupId(field(""), true));
    }
}
