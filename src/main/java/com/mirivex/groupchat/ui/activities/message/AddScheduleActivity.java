/*
 * Lets the user pick a date and a time and returns them as "date" ("yyyy-MM-dd") and "time" ("h:mm
 * a") extras with RESULT_OK. Values passed in as selected_date and selected_time prefill the
 * labels and seed the pickers, and without them the labels start at today and the current time.
 * The date picker writes into the shared myCalendar and relabels tvDate, while the time picker
 * formats its result straight into tvTime. When both values were passed in, a delete action
 * returns empty strings for both.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddScheduleActivity extends BaseFrameActivity implements View.OnClickListener {

    private TextView tvDate, tvTime;
    /**
     * This is created once with the screen. initView reads the current-time default from it, and
     * the date listener overwrites only its year, month and day.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * These hold the values passed in, not later picks, and onClick shadows them with locals when
     * it reads the labels back.
     */
    private String sDate, sTime;
    private TextView tvDeleteSchedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_add_schedule);
        setActivityTitle("Date & Time");
        Intent intent = getIntent();
        if (intent != null) {
            sDate = intent.getStringExtra("selected_date");
            sTime = intent.getStringExtra("selected_time");
        }
        initView();
    }

    public void initView() {
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");
        forwardTextView.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDeleteSchedule = (TextView) findViewById(R.id.tv_delete_schedule);

        // Today's date and picked dates both use Locale.US. Both use the
        // same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        // This uses the moment myCalendar was created, read as local 24-hour hour and minute
        // values.
        String formattedTime = formatTime(myCalendar.getTime().getHours(), myCalendar.getTime().getMinutes());

        if (sDate != null && !sDate.isEmpty()) {
            tvDate.setText(sDate);
        } else {
            tvDate.setText(currentDateandTime);
        }

        if (sTime != null && !sTime.isEmpty()) {
            tvTime.setText(sTime);
        } else {
            tvTime.setText(formattedTime);
        }

        // Delete is offered only when both values came in non-empty. Otherwise its view stays gone
        // and never gets a listener.
        if (sDate != null && !sDate.isEmpty() && sTime != null && !sTime.isEmpty()) {
            tvDeleteSchedule.setVisibility(View.VISIBLE);
            tvDeleteSchedule.setOnClickListener(this);
        } else {
            tvDeleteSchedule.setVisibility(View.GONE);
        }

        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View mView) {
        if (mView.getId() == R.id.tv_date) {
            // The dialog is seeded from the date passed in, or from today when none was.
            Calendar dateCalendar = getDateCalendar(sDate);
            new DatePickerDialog(AddScheduleActivity.this, startDateListener, dateCalendar.get(Calendar.YEAR),
                    dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (mView.getId() == R.id.tv_time) {
            // The time is parsed with "hh:mm a", the counterpart of the "h:mm a" labels. The
            // dialog runs in 12-hour mode because its last argument is false.
            Calendar calendar = getTimeCalendar(sTime);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    tvTime.setText(formatTime(hourOfDay, minute));
                }

            }, hour, minute, false).show();
        } else if (mView.getId() == R.id.common_topbar_righttext) {
            // These locals shadow the fields and take the shown labels, so the result reflects the
            // latest picks.
            String sDate = tvDate.getText().toString();
            String sTime = tvTime.getText().toString();
            // The placeholder texts are compared case-insensitively, and any other label is
            // returned as it stands.
            if (!sDate.equalsIgnoreCase("Select Date") && !sTime.equalsIgnoreCase("Select Time")) {
                Intent mIntent = new Intent();
                mIntent.putExtra("date", sDate);
                mIntent.putExtra("time", sTime);
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                Toast.makeText(AddScheduleActivity.this, "Please select proper date & time.", Toast.LENGTH_SHORT).show();
            }
        } else if (mView.getId() == R.id.tv_delete_schedule) {
            Intent mIntent = new Intent();
            // Empty strings go out under RESULT_OK, which differs from a back press, since that
            // returns no data.
            mIntent.putExtra("date", "");
            mIntent.putExtra("time", "");
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Months are zero-based in both the picker and Calendar, so the value passes through
            // unchanged. For example, March arrives as 2 and is printed as "03" by the MM pattern.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(tvDate);
        }
    };

    private void updateLabel(TextView mDate) {
        mDate.setText(formatDate(myCalendar.getTime()));
    }

    /**
     * This falls back to an empty string if formatting throws.
     */
    private String formatDate(Date rDate) {
        try {
            SimpleDateFormat currdate = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.US);

            return currdate.format(rDate);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return "";

    }

    /**
     * Only hour and minute matter; the zero date fields are never shown. For example, (14, 5)
     * gives "2:05 PM" whatever the default locale.
     */
    private String formatTime(int rHour, int rMin) {

        Calendar cal = Calendar.getInstance();
        cal.set(0, 0, 0, rHour, rMin, 0);

        long d = cal.getTimeInMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
        Date resultdate = new Date();
        resultdate.setTime(d);

        return sdf.format(resultdate);
    }

    /**
     * For a null or empty string this returns the current moment; otherwise it returns the parsed
     * yyyy-MM-dd date.
     */
    private Calendar getDateCalendar(String string) {
        Calendar mCalendar = Calendar.getInstance();
        if (string != null && !string.isEmpty()) {
            Date date = null;
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = mFormat.parse(string);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mCalendar.setTime(date);
        }
        return mCalendar;
    }

    /**
     * For a label such as "2:05 PM" the parsed value carries only time fields, and the caller
     * reads HOUR_OF_DAY 14 and MINUTE 5 from it. A null or empty string gives the current time.
     */
    private Calendar getTimeCalendar(String string) {
        Calendar mCalendar = Calendar.getInstance();
        if (string != null && !string.isEmpty()) {
            Date date = null;
            SimpleDateFormat mFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                date = mFormat.parse(string);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mCalendar.setTime(date);
        }
        return mCalendar;
    }
}
