/*
 * Supplies image cells for a grid from a list of image strings, in a wallpaper or icon mode fixed
 * at construction. getView creates and sizes an ImageView from the screen metrics in
 * ApplicationController only when no recycled view is passed in, then loads the string at that
 * position into it. Wallpaper mode loads every entry with Glide. Icon mode draws an entry equal to
 * "USER_NAME", in any letter case, as a circular profile image using the stored first and last
 * name.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

	private Context context;
	private List<String> icons;
	/**
	 * Chooses both the cell size and the loading path; the two-argument constructor leaves it
	 * false, which gives icon mode.
	 */
	private boolean isWallpaper = false;

	public GridViewAdapter(Context context,List<String> icons) {
		super();
		this.context = context;
		this.icons = icons;
	}

	public GridViewAdapter(Context context, List<String> icons, boolean isWallpaper) {
		super();
		this.context = context;
		this.icons = icons;
		this.isWallpaper = isWallpaper;
	}

	@Override
	public int getCount() {
		return icons.size();
	}

	@Override
	public Object getItem(int position) {
		return icons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if(convertView == null){
			imageView = new ImageView(context);
			if(isWallpaper) {
				// A wallpaper cell is half the screen width wide and a fifth of it tall, e.g.
				// width 1080 gives 540 x 216, with a 6 dp top-left inset.
				imageView.setLayoutParams(new AbsListView.LayoutParams((int)ApplicationController.screenWidth/2, (int)(ApplicationController.screenWidth/5f)));
				imageView.setPadding((int) (ApplicationController.density*6), (int) (ApplicationController.density*6), 0, 0);
			} else {
				// Icon cell is 70 times the density, cast to int, e.g. density 2.0 gives 140 x 140
				// with 20 px top-left padding.
				imageView.setLayoutParams(new AbsListView.LayoutParams((int) (ApplicationController.density*70),(int) (ApplicationController.density*70)));
				imageView.setPadding((int) (ApplicationController.density*10),(int) (ApplicationController.density*10),0,0);
			}
		}
		else{
			// A recycled view keeps the size it was given when created, which fits because the
			// mode never changes for an adapter.
			imageView = (ImageView) convertView;
		}

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		String coveruid = icons.get(position);
		if(isWallpaper) {
			//addImage on WallPaper Gallery
			Glide.with(context).load(coveruid).into(imageView);
		} else {
			//addImage on Icon Gallery
			if(coveruid != null && coveruid.equalsIgnoreCase("USER_NAME")) {
				ImageUtils.loadCircleProfileImage(imageView, coveruid, DataManager.getInstance().getString("key_first_name", null), DataManager.getInstance().getString("key_last_name", null), Constants.GroupUID, Constants.bigProfile);
			} else {
				Glide.with(context).load(coveruid).into(imageView);
			}
		}

		return imageView;
	}

}
