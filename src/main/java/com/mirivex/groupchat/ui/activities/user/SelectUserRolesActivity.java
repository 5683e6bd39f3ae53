/*
 * Lets the user tick roles from a fixed list and returns them to the caller as one primary role
 * plus a comma-separated list of the others. onCreate builds five roles, choosing the set by
 * ApplicationController.groupAppType, and marks those named in the roles extra as selected;
 * initView then shows them through SelectRolesAdapter. Tapping Done runs onClick, which gathers
 * the selected roles, orders them by a fixed rank in a TreeMap and sends them back with setResult
 * before finishing. checkList, selectedType, multiRoles and userRole are reset at the start of
 * each Done press.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.data.Roles;
import com.mirivex.groupchat.ui.adapters.SelectRolesAdapter;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class SelectUserRolesActivity extends BaseFrameActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts as the full list shown in the adapter and may be replaced by the adapter's selected
     * roles when Done is pressed.
     */
    private List<Roles> roles = new ArrayList<>();
    private SelectRolesAdapter adapter;
    /**
     * Comma-joined names of every selected role after the first, returned as multi_roles.
     */
    private final StringBuilder multiRoles = new StringBuilder();
    /**
     * Rank to role for each recognised role; the TreeMap keeps ranks ascending, and that order
     * decides which role becomes userRole.
     */
    private final Map<Integer, Roles> checkList = new TreeMap<>();
    /**
     * Rank to name for only the roles flagged selected, filled from checkList in rank order.
     */
    private final Map<Integer, String> selectedType = new TreeMap<>();
   private String userRole;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_select_user_roles);
        setActivityTitle("Select Roles");
        Intent intent = getIntent();
        // groupAppType 2 gets the incoming student, current student, faculty staff, alumni and
        // other strings; any other or empty value gets student, parent, guest, faculty staff and
        // coach. Each starts unselected.
        if(!TextUtils.isEmpty(ApplicationController.groupAppType) && ApplicationController.groupAppType.equalsIgnoreCase("2")) {
            roles.add(new Roles(getString(R.string.incoming_student),0));
            roles.add(new Roles(getString(R.string.current_student),0));
            roles.add(new Roles(getString(R.string.faculty_staff),0));
            roles.add(new Roles(getString(R.string.alumni),0));
            roles.add(new Roles(getString(R.string.other),0));
        }else {
            roles.add(new Roles(getString(R.string.student),0));
            roles.add(new Roles(getString(R.string.parent),0));
            roles.add(new Roles(getString(R.string.guest),0));
            roles.add(new Roles(getString(R.string.faculty_staff),0));
            roles.add(new Roles(getString(R.string.coach),0));
        }
        List<String> list = intent.getStringArrayListExtra("roles");
        // A role ends up selected if its name matches any entry of the roles extra, ignoring case,
        // and unselected otherwise: each mismatch sets 0, and a match sets 1 and stops the inner
        // loop. With the extra holding only the parent string, student is set to 0 and parent to
        // 1.
        if(roles != null && !roles.isEmpty() && list != null && !list.isEmpty()){
            for (int i = 0;i<roles.size();i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (roles.get(i).getRole().equalsIgnoreCase(list.get(j))){
                       roles.get(i).setSelected(1);
                       break;
                    }else{
                        roles.get(i).setSelected(0);
                    }
                }
            }
        }
        initView();

    }
    public void initView(){
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");
        forwardTextView.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getBaseContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        progressBar = (ProgressBar) findViewById(R.id.common_baseframe_Progress);
        progressBar.setVisibility(View.GONE);
        // The adapter gets the list object built in onCreate, with its preselected flags.
        adapter = new SelectRolesAdapter(this,roles);
        mRecyclerView.setAdapter(adapter);



    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_topbar_righttext) {
                if(adapter!=null){
                    // Reset so repeated Done presses start from empty collections.
                    checkList.clear();
                    selectedType.clear();
                    multiRoles.setLength(0);
                    userRole = null;
                    // A non-empty selection from the adapter replaces roles; otherwise the full
                    // list is scanned, and only entries flagged selected get through the filter
                    // below.
                    if(adapter.getSelectedRoles()!=null && !adapter.getSelectedRoles().isEmpty()){
                        roles = null;
                        roles = adapter.getSelectedRoles();
                    }
                    if(roles !=null && !roles.isEmpty()) {

                        // Ranks in this set: faculty staff 1, alumni 2, other 3, incoming student
                        // 4, current student 5; a role matching none of these strings is left out.
                        if (!TextUtils.isEmpty(ApplicationController.groupAppType) && ApplicationController.groupAppType.equalsIgnoreCase("2")) {
                            for (Roles roles1 : roles ) {
                                if(roles1.getRole().equalsIgnoreCase(getString(R.string.faculty_staff))) {
                                    checkList.put(1, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.alumni))) {
                                    checkList.put(2, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.other))){
                                    checkList.put(3, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.incoming_student))){
                                    checkList.put(4, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.current_student))){
                                    checkList.put(5, roles1);
                                }
                            }

                        } else {
                            // Ranks in this set: faculty staff 1, coach 2, guest 3, parent 4,
                            // student 5.
                            for (Roles roles1 : roles ) {
                                if(roles1.getRole().equalsIgnoreCase(getString(R.string.faculty_staff))) {
                                    checkList.put(1, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.coach))) {
                                    checkList.put(2, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.guest))){
                                    checkList.put(3, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.parent))){
                                    checkList.put(4, roles1);
                                }else if(roles1.getRole().equalsIgnoreCase(getString(R.string.student))){
                                    checkList.put(5, roles1);
                                }
                            }

                        }


                    }
                    // Only roles flagged 1 reach selectedType, still in rank order.
                    for (Map.Entry<Integer, Roles> entry : checkList.entrySet()) {

                        if (entry.getValue().getSelected() == 1) {
                            selectedType.put(entry.getKey(), entry.getValue().getRole());
                        }

                    }
                    // The lowest-ranked selection becomes userRole and the rest are joined with
                    // commas and no trailing comma. With coach 2, parent 4 and student 5, coach is
                    // taken as userRole and skipped; parent is appended with a comma since count 2
                    // is below 3; student is appended without one since count reaches 3, giving
                    // parent,student.
                    if (selectedType.size() > 1) {
                        int count = 0;
                        for (Map.Entry<Integer, String> entry : selectedType.entrySet()) {
                            if (count == 0)
                            {
                                userRole = entry.getValue();
                                count++;
                                continue;
                            }
                            else
                            {
                                multiRoles.append(entry.getValue());
                                count++;
                            }
                            if(count<selectedType.size())
                                multiRoles.append(",");
                        }

                    } else if (selectedType.size() == 1){
                        // A single selection becomes userRole and multiRoles stays empty; with no
                        // selection userRole stays null.
                        for (Map.Entry<Integer, String> entry : selectedType.entrySet()) {
                            userRole = entry.getValue();
                        }

                    }
                    Timber.e("userRole: %s", userRole);
                    Timber.e("multiRoles: %s", multiRoles);

                        // The result is returned even when nothing was selected, carrying a null
                        // user_role and an empty multi_roles.
                        Intent intent = new Intent();
                        intent.putExtra("user_role",userRole);
                        intent.putExtra("multi_roles",multiRoles.toString());
                        setResult(RESULT_OK,intent);
                        finish();
                }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                String qType;
                if (resultCode == RESULT_OK) {
                    qType = data.getStringExtra("question_type");

                }

                break;
        }
    }
}
