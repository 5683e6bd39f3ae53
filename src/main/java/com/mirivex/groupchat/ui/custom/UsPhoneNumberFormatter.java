/*
 * Reformats an EditText's contents as a US phone number while the user types, so the digits
 * 15551234567 become "1 (555) 123-4567". beforeTextChanged records where the edit starts and what
 * the text was. afterTextChanged rewrites the Editable through formatUsNumber and then places the
 * cursor using those recorded values. The mFormatting flag stops the callbacks that the rewrite
 * itself fires. clearFlag carries a "deleting from 1 " signal from beforeTextChanged to the next
 * format pass.
 */
package com.mirivex.groupchat.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class UsPhoneNumberFormatter implements TextWatcher {
    private WeakReference<EditText> mWeakEditText;

    private int mLastStartLocation;
    private String mLastBeforeText;
    private boolean mFormatting;
    /**
     * Set when the text was exactly "1 " and the change inserts no characters; consumed and reset
     * by the next formatUsNumber call.
     */
    private boolean clearFlag;

    public UsPhoneNumberFormatter(WeakReference<EditText> weakEditText) {
        mWeakEditText = weakEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // i2 is the number of characters replacing the old range, so zero means a pure deletion.
        if (i2 == 0 && charSequence.toString().equals("1 ")) {
            clearFlag = true;
        }
        mLastStartLocation = i;
        mLastBeforeText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        try {
            // formatUsNumber edits e, which fires this watcher again; the flag turns those nested
            // calls into no-ops.
            if (!mFormatting) {
                mFormatting = true;

                int curPos = mLastStartLocation;
                String beforeValue = mLastBeforeText;
                // Read before formatUsNumber mutates e, so this is the text as the user left it,
                // separators included.
                String currentValue = e.toString();
                String formattedValue = formatUsNumber(e);
                if (currentValue.length() > beforeValue.length()) {
                    // On growth, the cursor keeps its distance from the end: with "(555) 123-4"
                    // (length 11) and typing at start 11, the cursor lands at the formatted length
                    // minus 0, which is the end.
                    int setCusorPos = formattedValue.length()
                            - (beforeValue.length() - curPos);
                    mWeakEditText.get().setSelection((setCusorPos < 0) ? 0 : setCusorPos);

                } else {
                    int setCusorPos = formattedValue.length()
                            - (currentValue.length() - curPos);
                    // After a deletion, a cursor that would sit just after a separator such as '-'
                    // or ' ' steps back one so it follows a digit.
                    if (setCusorPos > 0 && !Character.isDigit(formattedValue.charAt(setCusorPos - 1))) {
                        setCusorPos--;
                    }
                    mWeakEditText.get().setSelection((setCusorPos < 0) ? 0 : setCusorPos);
                }
                mFormatting = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String formatUsNumber(Editable text) {
        StringBuilder formattedString = new StringBuilder();

        // Remove everything except digits
        int p = 0;
        // Characters are deleted in place, so p advances only past a kept digit.
        while (p < text.length()) {
            char ch = text.charAt(p);
            if (!Character.isDigit(ch)) {
                text.delete(p, p + 1);
            } else {
                p++;
            }
        }

        // Now only digits are remaining
        String allDigitString = text.toString();

        int totalDigitCount = allDigitString.length();

        // Backspacing over "1 " leaves just "1"; instead of writing "1 " back, the field is
        // emptied.
        if (allDigitString.equals("1") && clearFlag) {
            text.clear();
            clearFlag = false;
            return "";
        }
        clearFlag = false;

        int remainingDigitCount = totalDigitCount;

        int currentPosition = 0;

        // Handle country code
        if (allDigitString.startsWith("1")) {
            formattedString.append("1 ");
            currentPosition += 1;
            remainingDigitCount -= 1;
        }

        // Handle area code
        int areaCodeDigitCount = 3;
        // Strictly greater, so the parentheses appear only once a digit follows the area code:
        // "555" stays as typed while "5555" becomes "(555) 5".
        if (remainingDigitCount - areaCodeDigitCount > 0) {
            String areaCode = allDigitString.substring(currentPosition,
                    currentPosition + areaCodeDigitCount);
            formattedString.append("(" + areaCode + ") ");
            currentPosition += areaCodeDigitCount;
            remainingDigitCount -= areaCodeDigitCount;
        }

        // Handle prefix code
        int prefixDigitCount = 3;
        // Same rule for the dash: "(555) 1234" becomes "(555) 123-4", but "(555) 123" gets no
        // dash.
        if (remainingDigitCount - prefixDigitCount > 0) {
            String prefix = allDigitString.substring(currentPosition,
                    currentPosition + prefixDigitCount);
            formattedString.append(prefix + "-");
            currentPosition += prefixDigitCount;
            remainingDigitCount -= prefixDigitCount;
        }

        // Handle suffix code and following numbers
        if (totalDigitCount > currentPosition) {
            String suffixAndfollowingNumber = allDigitString
                    .substring(currentPosition);
            formattedString.append(suffixAndfollowingNumber);
        }

        text.clear();
        text.append(formattedString.toString());

        return formattedString.toString();
    }
}
