/*
 * Presents a chooser dialog of share targets and hands the chosen one the text from a
 * ShareDataProvider. Construction reads the row labels and Facebook settings from resources and
 * builds the row list from the provider's enable flags, then prepares a Facebook ShareDialog bound
 * to the activity. getShareDialog wraps that list in an AlertDialog whose click handler finds the
 * target by comparing the clicked row's label with the stored label strings. showDialog builds
 * that dialog on first use and reuses it afterwards; dismissDialog closes it only if it is
 * showing.
 */
package com.mirivex.groupchat.dependency.GlobalShare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.GlobalShare.Model.SharingService;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class GlobalShareDialog{

	private ShareDataProvider dataProvider;
	private Activity activity;
	/**
	 * Row order of the dialog; the click index which indexes straight into this list, so it must
	 * not change after the dialog is built.
	 */
	private ArrayList<SharingService> sharingServices;
	private String shareFaceBook;
	private String shareTwitter;
	private String shareEmail;
	private String shareText;
	private String shareMore;
	private String app_id = "";
	private String app_name = "";
	/**
	 * Only set by the three-argument constructor; otherwise null, and the Facebook share then
	 * carries no content URL.
	 */
	private String url;
	private boolean isAccessibilityEnabled;
	private LoginManager loginManager;
	private CallbackManager callbackManager;
	private ShareDialog facebookShareDialog;
	private AlertDialog dialog;



	public GlobalShareDialog(Activity activity, ShareDataProvider dataProvider) {
		initDialog(activity, dataProvider);
	}

	public GlobalShareDialog(Activity activity, ShareDataProvider dataProvider, String url) {
		this.url = url;
		initDialog(activity, dataProvider);
	}

	/**
	 * Rows are added in a fixed order: Facebook, Twitter, Email, SMS, then More, which is added
	 * unconditionally. For example, with only Facebook and SMS enabled the list is Facebook, SMS,
	 * More. initializeFacebook runs last, so facebookShareDialog exists before any click can reach
	 * onFaceBookClicked.
	 */
	private void initDialog(Activity activity, ShareDataProvider dataProvider){
		this.dataProvider = dataProvider;
		this.activity = activity;
		app_id = activity.getResources().getString(R.string.facebook_app_id);
		app_name = activity.getResources().getString(R.string.app_name);
		sharingServices = new ArrayList<>();
		shareFaceBook = activity.getResources().getString(R.string.facebooksharetitle);
		shareTwitter = activity.getResources().getString(R.string.twittersharetitle);
		shareEmail = activity.getResources().getString(R.string.emailsharetitle);
		shareText = activity.getResources().getString(R.string.smssharetitle);
		shareMore = activity.getResources().getString(R.string.moresharetitle);
		if(dataProvider.isFacebookEnabled()){
			sharingServices.add(new SharingService(R.drawable.action_facebook, shareFaceBook));
		}

		if(dataProvider.isTwitterEnabled()) {
			sharingServices.add(new SharingService(R.drawable.action_twitter, shareTwitter));
		}

		if(dataProvider.isEmailEnabled())
			sharingServices.add(new SharingService(R.drawable.action_email, shareEmail));

		if(dataProvider.isSMSEnabled())
			sharingServices.add(new SharingService(R.drawable.action_sms, shareText));
		isAccessibilityEnabled = ApplicationController.isAccessibilityEnabled();
		sharingServices.add(new SharingService(R.drawable.action_more, shareMore));

		initializeFacebook(activity);
	}



	public AlertDialog getShareDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(dataProvider.getDialogTitle());
		final SharingServiceListAdapter adapter = new SharingServiceListAdapter(activity, sharingServices);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dispatch goes by label text, not position, so the label strings must differ. The
				// Facebook test ignores case while the others match exactly.
				if(sharingServices.get(which).nameService.equalsIgnoreCase(shareFaceBook)){
					onFaceBookClicked();
				} else if(sharingServices.get(which).nameService.equals(shareEmail)){
					onEmailClicked();
				} else if (sharingServices.get(which).nameService.equals(shareText)) {
					onSMSClicked();
				} else if(sharingServices.get(which).nameService.equals(shareMore)){
					onMoreClicked();
				}
			}
		});
		builder.setInverseBackgroundForced(true);
		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		return dialog;

	}

	/**
	 * The dialog is built once and cached, so a later call shows the same instance.
	 */
	public void showDialog(){
		if (dialog == null)
			dialog = getShareDialog();
		if(sharingServices.size() > 0)
			dialog.show();
	}

	public void dismissDialog(){
		if(dialog != null&&dialog.isShowing())
			dialog.dismiss();
	}

	private class SharingServiceListAdapter extends ArrayAdapter<SharingService>{

		Context context;

		SharingServiceListAdapter(Context context, List<SharingService> sharingServices) {
			super(context, R.layout.globalshare_servicelist_row, sharingServices);
			this.context = context;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent){
			// Inflates only when the list has no recycled row to reuse.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.globalshare_servicelist_row, null);
			}

			RelativeLayout rowlayout = (RelativeLayout) convertView.findViewById(R.id.globalshare_service_rowlayout);
			ImageView imgIcon = (ImageView) convertView.findViewById(R.id.globalshare_service_imgIconService);
			TextView txtTitle = (TextView) convertView.findViewById(R.id.globalshare_service_textViewService);
			// icon holds a drawable resource id, resolved to a Drawable here.
			imgIcon.setImageDrawable(context.getResources().getDrawable(getItem(position).icon));
			txtTitle.setText(getItem(position).nameService);
			return convertView;
		}

	}

	private void onFaceBookClicked(){
		// When the Facebook share dialog cannot show link content, nothing happens and no message
		// is shown. An empty or null url gives a null content URL.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentUrl(TextUtils.isEmpty(url) ? null : Uri.parse(url))
					.build();
			facebookShareDialog.show(linkContent);
		}
	}

	private void onEmailClicked(){
		try
		{
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, dataProvider.getData().getEmailSubject());
			emailIntent.putExtra(Intent.EXTRA_TEXT, dataProvider.getData().getEmailBody());
			// The message/rfc822 type steers the chooser toward mail apps.
			emailIntent.setType("message/rfc822");

			activity.startActivity(Intent.createChooser(emailIntent,
					"Send mail..."));
		}
		catch (ActivityNotFoundException e)
		{
			// no application can handle the intent
			Toast.makeText(
					activity,
					"There is no application available to handle this.",
					Toast.LENGTH_SHORT).show();

		}
		catch (Exception e)
		{
			// something went wrong here
			Toast.makeText(activity, "Something went wrong, try later",
					Toast.LENGTH_SHORT).show();

		}
	}

	private void onSMSClicked(){
		try{
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// An sms: URI with no number opens a messaging app with only the body filled, taken
			// from the provider's short Twitter message.
			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.putExtra("sms_body", dataProvider.getData().getTwitterMessage());
			activity.startActivity(sendIntent);

		}
		catch (ActivityNotFoundException e)
		{
			// no application can handle the intent
			Toast.makeText(
					activity,
					"There is no application available to handle this.",
					Toast.LENGTH_SHORT).show();

		}
		catch (Exception e)
		{
			// something went wrong here
			Toast.makeText(activity, "Something went wrong, try later",
					Toast.LENGTH_SHORT).show();

		}
	}

	private void onMoreClicked(){
		Intent moreIntent = new Intent(android.content.Intent.ACTION_SEND);
		moreIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, dataProvider.getData().getEmailSubject());
		moreIntent.putExtra(Intent.EXTRA_TEXT, dataProvider.getData().getEmailBody());
		// Uses text/plain so any app that accepts plain text can appear in the chooser, which is
		// titled with the provider's dialog title.
		moreIntent.setType("text/plain");
		activity.startActivity(Intent.createChooser(moreIntent, dataProvider.getDialogTitle()));
		return;
	}

	private void initializeFacebook(Activity activity){
		callbackManager = CallbackManager.Factory.create();
		facebookShareDialog = new ShareDialog(activity);
	}
}
