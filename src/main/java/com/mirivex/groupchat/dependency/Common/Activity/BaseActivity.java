/*
 * Base activity that restores the shared group UID on creation and shows retry dialogs, alert
 * dialogs and two id-based managed dialogs. Any dialog it still tracks is dismissed when the
 * activity is destroyed. The managed dialogs are reached through the framework's showDialog(int),
 * which calls onCreateDialog. Subclasses react to the no-data dialog through two empty hook
 * methods. The class also builds the common request parameter maps.
 */
package com.mirivex.groupchat.dependency.Common.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {
    public static final int DIALOG_NO_DATA = 0;
    public static final int DIALOG_NO_NET = 1;

    /**
     * Holds only the latest dialog from showRetryDialog or showAlertDialog; each call replaces it.
     */
    private AlertDialog mAlertDialog;
    /**
     * Last dialog built by onCreateDialog, kept so that onDestroy can dismiss it.
     */
    private Dialog mManagedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TextUtils.isEmpty treats both null and "" as missing. The lookup passes null as its
        // fallback, so the field can stay null.
        super.onCreate(savedInstanceState);

        //Restore the group UID from stored data when it is missing
        if (TextUtils.isEmpty(Constants.GroupUID))
            Constants.GroupUID = DataManager.getInstance().getString("key_uid",null);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes any tracked dialog still attached to this
        // activity's window before the activity goes away.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        if(mManagedDialog !=null && mManagedDialog.isShowing()){
            mManagedDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    protected void showRetryDialog(String msg, DialogInterface.OnClickListener onRetryClickListener) {
        // A finishing activity gets no new dialog; the call simply returns.
        if(isFinishing()){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        // Not cancelable, so back presses and outside taps cannot close it: the user must pick
        // Retry or Cancel, and Cancel only dismisses.
        builder.setCancelable(false);
        builder.setPositiveButton("Retry", onRetryClickListener);
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            //onclicklistener for ok & cancel for first dialog is to be set in the inheriting activity.
            //second dialog just needs a onclicklistener for ok.
            case DIALOG_NO_DATA:
                // Not cancelable. Retry runs onNoDataDialogOKClicked; Cancel runs
                // onNoDataDialogCancelClicked and then finishes the activity.
                builder.setCancelable(false).setMessage(getResources().getString(R.string.noDataMessage))
                        .setPositiveButton("Retry",(dialog,which)->onNoDataDialogOKClicked())
                        .setNegativeButton("Cancel",(dialog, which) -> {
                            onNoDataDialogCancelClicked();
                            finish();
                        });
                mManagedDialog = builder.create();
                return mManagedDialog;

            case DIALOG_NO_NET:
                // Left cancelable. Its Ok button finishes the activity, while cancelling it leaves
                // the activity open.
                builder.setMessage(getResources().getString(R.string.noNetworkErrorMessage))
                        .setPositiveButton("Ok", (dialog, which) -> {
                            finish();
                        });
                mManagedDialog = builder.create();
                return mManagedDialog;

            default:
                // Unknown ids return null, and no dialog is created.
                return null;
        }
    }

    protected void showAlertDialog(String title, String message, String button) {
        if(isFinishing()){
            return;
        }
        // Any exception from building or showing the dialog is printed and swallowed, so the
        // caller carries on.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(button, (dialog, which) -> {
                        dialog.dismiss();
                    });
            mAlertDialog = builder.create();
            mAlertDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showAlertDialog(String title, String message) {
        showAlertDialog(title, message, "OK");
    }

    /**
     * Called just before finish() when the no-data dialog's Cancel is pressed.
     */
    protected void onNoDataDialogCancelClicked() {
        //To be implemented by the inheriting activity.
    }

    /**
     * Called on Retry; the dialog closes and the activity stays open.
     */
    protected void onNoDataDialogOKClicked() {
        //To be implemented by the inheriting activity.
    }

    /**
     * Builds a new map on each call with the three common entries, reading the values through the
     * application context, so callers may add entries without affecting anyone else.
     */
    public HashMap<String,String> getDefaultParams(){
        HashMap<String,String> params = new HashMap<>();
        params.put("a","1");
        params.put("i", ApplicationController.getContext().getString(R.string.instanceName));
        params.put("v",ApplicationController.getContext().getString(R.string.coreVersion));
        return params;
    }

    /**
     * Same three entries as getDefaultParams, returned as an ArrayMap and visible only to
     * subclasses.
     */
    protected ArrayMap<String,String> getArrayMapParams(){
        ArrayMap<String,String> params = new ArrayMap<String,String>();
        params.put("a","1");
        params.put("i", ApplicationController.getContext().getString(R.string.instanceName));
        params.put("v",ApplicationController.getContext().getString(R.string.coreVersion));
        return params;
    }

}
