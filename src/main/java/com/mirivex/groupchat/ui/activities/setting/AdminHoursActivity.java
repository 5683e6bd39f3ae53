/*
 * Edits a group's available-hours window and sends the group settings to the server. onCreate
 * reads the member and, only for a leader, the group config, then shows the stored start and end
 * times and the on/off checkbox. Tapping either time row opens a TimePickerDialog, and updateTime
 * formats the choice into that row's label. The back arrow and Done both start
 * UpdateGroupSettingsTask, which builds the request in submitRequest on a background thread. On
 * success the activity returns RESULT_OK, with the hours in the result intent.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AdminHoursActivity extends BaseFrameActivity implements View.OnClickListener {

    public String mCurrentPhotoPath = null;
    private View viewLayoutFrom, viewLayoutTo;
    private TextView tvTo, tvFrom, tvAvailableHours;
    private Context mContext;
    private CheckBox chkAvailableHours;
    private ImageButton commonTopbarLeftarrow;
    private String startTime;
    private String endTime;
    /**
     * Set only when the member is a leader; otherwise it stays null.
     */
    private GroupConfig groupConfig;
    private GroupMember groupMember;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentPane(R.layout.groupchat_group_settings_ava_hour);
        mContext = this;
        Intent intent = getIntent();
        groupMember = intent.getParcelableExtra("key_group_members");
        // The role label is compared with "leader" ignoring case, so "Leader" also qualifies.
        if (groupMember != null && groupMember.getRoleLabel().equalsIgnoreCase("leader")) {
            groupConfig = intent.getParcelableExtra("key_group_config");
            titleTextView.setText("Edit Hours");
        }
        commonTopbarLeftarrow = (ImageButton) findViewById(R.id.common_topbar_leftarrow);
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");
        viewLayoutFrom = findViewById(R.id.layout_from);
        viewLayoutTo = findViewById(R.id.layout_to);
        tvTo = (TextView) findViewById(R.id.tv_to);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        tvAvailableHours = (TextView) findViewById(R.id.tv_available_hours);
        chkAvailableHours = (CheckBox) findViewById(R.id.chk_available_hours);

        progressBar.setVisibility(View.GONE);
        // For non-leaders none of these views are filled here. For a leader, a missing time is
        // shown as "0".
        if (groupConfig != null && groupMember != null && groupMember.getRoleLabel().equalsIgnoreCase("leader")) {
            tvTo.setText(groupConfig.getEndTime() != null ? groupConfig.getEndTime() : "0");
            tvFrom.setText(groupConfig.getStartTime() != null ? groupConfig.getStartTime() : "0");
            tvAvailableHours.setText("Admin Hours");
            chkAvailableHours.setVisibility(View.VISIBLE);
            // Checked only when getIsAvailableHoursOn() is exactly "1"; any other value leaves it
            // unchecked.
            chkAvailableHours.setChecked(groupConfig.getIsAvailableHoursOn().equals("1"));
        }
        commonTopbarLeftarrow.setOnClickListener(this);
        forwardTextView.setOnClickListener(this);
        viewLayoutFrom.setOnClickListener(this);
        viewLayoutTo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_from) {
            // The picker opens at the current time of day in 12-hour mode (the false argument),
            // not at the time already shown in the label.
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    tvFrom.setText(updateTime(selectedHour, selectedMinute));
                }
            }, mHour, mMinute, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        } else if (v.getId() == R.id.layout_to) {
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    tvTo.setText(updateTime(selectedHour, selectedMinute));
                }
            }, mHour, mMinute, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();


        } else if (v.getId() == R.id.common_topbar_leftarrow) {
            // Leaving with the back arrow also submits the settings, the same as Done. The screen
            // closes only when the server answers with rc 0.
            new UpdateGroupSettingsTask().execute();
        } else if (v.getId() == R.id.common_topbar_righttext) {
            new UpdateGroupSettingsTask().execute();
        }
    }

    /**
     * Turns a 24-hour picker value into a zero-padded 12-hour label: 13:05 gives "01:05 PM", 0:07
     * gives "12:07 AM" and 12:30 stays "12:30 PM".
     */
    private String updateTime(int hours, int mins) {

        String timeSet = "";
        // Hours 13 to 23 lose 12 and become PM, hour 0 becomes 12 AM, hour 12 stays as PM, and
        // hours 1 to 11 are AM.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";

        String hoursText = "";
        if (hours < 10)
            hoursText = "0" + hours;
        else
            hoursText = String.valueOf(hours);

        String minutes = "";
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hoursText).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        return aTime;
    }

    class UpdateGroupSettingsTask extends AsyncTask<Void, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {

            // Any exception from submitRequest, such as a failed network call, is printed and
            // turned into a null result.
            String jsonString = null;
            try {
                jsonString = submitRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
            progressBar.setVisibility(View.GONE);

            // A null result ends quietly: the progress bar is hidden, no toast appears and the
            // screen stays open.
            if (jsonString == null)
                return;
            Gson gson = new Gson();
            Group group;
            try {
                // Malformed JSON is caught and treated as a missing group, which gives the generic
                // failure toast.
                group = gson.fromJson(jsonString, Group.class);
            } catch (JsonParseException e) {
                group = null;
            }
            if (group != null) {
                if (group.getRc() == 0) {
                    Intent intent = getDateConfig();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(mContext, group.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Unable to update group settings", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on the background thread and reads the checkbox and labels from there. "dr" and "ag"
     * are copied from groupConfig as it was loaded. The chosen times are kept in fields so
     * getDateConfig can return exactly what was sent.
     */
    private String submitRequest() {
        Map<String, String> map = new HashMap<>();
        String chkAvailableHoursOn = "0";

        if (chkAvailableHours.isChecked()) {
            chkAvailableHoursOn = "1";
        }
        startTime = tvFrom.getText().toString();
        endTime = tvTo.getText().toString();
        map.put("uid", Constants.GroupUID);
        map.put("gid", groupConfig.getGroupId());
        map.put("dr", groupConfig.getIsDirectRepliesOn());
        map.put("ag", groupConfig.getIsMemberAgeLimitOn());
        // The hours keys are sent only by a leader with the box checked. When it is unchecked,
        // "ah", "st" and "et" are left out entirely rather than sent as "0".
        if (groupMember.getRoleLabel().equalsIgnoreCase("leader")) {
            if (chkAvailableHoursOn.equalsIgnoreCase("1")) {
                map.put("ah", chkAvailableHoursOn);
                map.put("st", startTime);
                map.put("et", endTime);
            }
        }

        map.put("tz", TimeZone.getDefault().getID());
        map.put("action", "settings");
        String url = Constants.buildFeedUrl(mContext, R.string.group_settings_feed);
        return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(map));
    }

    /**
     * Returns "1" or "0" for the checkbox. When it is checked, the newly chosen times go back as
     * from_date and to_date; otherwise the times from groupConfig are used, and with no
     * groupConfig neither extra is set.
     */
    private Intent getDateConfig() {
        Intent intent = new Intent();
        intent.putExtra("AvailableHoursOn", chkAvailableHours.isChecked() ? "1" : "0");
        if (chkAvailableHours.isChecked()) {
            intent.putExtra("from_date", startTime);
            intent.putExtra("to_date", endTime);
        } else {
            if (groupConfig != null) {
                intent.putExtra("from_date", groupConfig.getStartTime());
                intent.putExtra("to_date", groupConfig.getEndTime());
            }
        }
        return intent;
    }
}
