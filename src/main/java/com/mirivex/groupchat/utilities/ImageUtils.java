/*
 * Builds and loads the images shown in the group chat UI, all through static helpers that share no
 * mutable state beyond the constant color table. Profile pictures go through Picasso: a locally
 * drawn initials avatar is shown first and restored whenever both load attempts fail. Message
 * photos are laid into rows inflated from stagged_grid_image_layout, filled by Glide via
 * loadGridImage, and open a preview or pager activity on tap. The rest maps file extensions to
 * icons, builds rounded backgrounds through CustomDrawable, saves a downloaded bitmap to the
 * public Pictures folder and announces it to the media scanner, and converts between bitmaps,
 * content uris and file paths.
 */
package com.mirivex.groupchat.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Photos;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.ui.activities.photo.ImageViewPagerActivity;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.ui.custom.CustomDrawable;
import com.zalledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageUtils {

    /**
     * Color table for generated avatars; entries are packed ARGB ints as passed to Paint.setColor.
     * getAvatarBitmap indexes it by the numeric user id modulo its length, so one id always gets
     * the same color, and index 0 is used when there is no first name or no id.
     */
    public static final int[] IconColors = new int[]{
            -5842050, -883066, -1934912, -6256431,
            -4160305, -10892048, -10365226, -679565,
            -10302560, -10243621, -9138200, -748097
    };

    /**
     * Shows the generated initials avatar at once, then asks Picasso for the URL from its offline
     * cache only; on a cache miss the error callback repeats the load with network allowed, and if
     * that also fails the avatar is put back. Both attempts resize to a profileSize square and
     * crop it to a circle with CircleTransform, so the fallback bitmap and the loaded image have
     * the same size.
     */
    public static void loadCircleProfileImage(final ImageView imageView, final String imageUrl, final String firstName, final String lastName, final String userId, final int profileSize) {
        imageView.setImageBitmap(getAvatarBitmap(firstName, lastName, userId, profileSize));
        // A null or empty URL never reaches Picasso, so the view keeps the avatar.
        if (imageUrl == null || imageUrl.isEmpty())
            imageView.setImageBitmap(getAvatarBitmap(firstName, lastName, userId, profileSize));
        else {
            try {
                // NetworkPolicy.OFFLINE makes Picasso answer only from its cache, so a cached
                // photo appears without a request and any miss goes to onError below.
                Picasso.with(imageView.getContext()).
                        load(imageUrl).
                        networkPolicy(NetworkPolicy.OFFLINE).
                        resize(profileSize, profileSize).
                        transform(new CircleTransform()).
                        into(imageView,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {}

                                    @Override
                                    public void onError() {
                                        // Second attempt with Picasso's default network policy,
                                        // used only after the offline attempt fails.
                                        try {
                                            Picasso.with(imageView.getContext()).
                                                    load(imageUrl).
                                                    resize(profileSize, profileSize).
                                                    transform(new CircleTransform()).
                                                    into(imageView,
                                                            new Callback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    // Both attempts failed, so the initials avatar
                                                                    // replaces whatever Picasso left in the view.
                                                                    try {
                                                                        imageView.setImageBitmap(getAvatarBitmap(firstName, lastName, userId, profileSize));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uri variant, used for local content such as a picked image. MemoryPolicy.NO_CACHE and
     * NO_STORE make the first attempt skip and not fill Picasso's memory cache, so each call
     * decodes the uri again; unlike the String variant no avatar is set before loading, and the
     * fallback comes from Constants.getAvatarBitmap.
     */
    public static void loadCircleProfileImage(final ImageView imageView, final Uri imageUrl, final String firstName, final String lastName, final String userId, final int profileSize) {
        if (imageUrl == null)
            imageView.setImageBitmap(Constants.getAvatarBitmap(firstName, lastName, userId, profileSize));
        else {
            try {
                Picasso.with(imageView.getContext())
                        .load(imageUrl)
                        .resize(profileSize, profileSize)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .transform(new CircleTransform())
                        .into(imageView,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        // Retry with default memory caching; a second failure
                                        // falls back to the Constants avatar.
                                        Picasso.with(imageView.getContext()).
                                                load(imageUrl).
                                                resize(profileSize, profileSize).
                                                transform(new CircleTransform()).
                                                into(imageView,
                                                        new Callback() {
                                                            @Override
                                                            public void onSuccess() {
                                                            }

                                                            @Override
                                                            public void onError() {
                                                                imageView.setImageBitmap(Constants.getAvatarBitmap(firstName, lastName, userId, profileSize));
                                                            }
                                                        });
                                    }
                                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initials are the first character of the first name plus, only when a first name exists, the
     * first character of the last name; with no first name the text is empty and the color stays
     * IconColors[0]. Example: "Anna", "Lee", id "25" gives "AL" and color index 25 % 12 = 1.
     */
    public static Bitmap getAvatarBitmap(String firstName, String lastName, String userId, final int size) {
        int yourFontColor = IconColors[0];
        String firstNameInitial = "";
        if (firstName != null && !firstName.isEmpty()) {
            firstNameInitial = firstName.substring(0, 1);
            if (lastName != null && !lastName.isEmpty())
                firstNameInitial += lastName.substring(0, 1);
            // The id must parse as an int here; an empty id selects index 0.
            yourFontColor = IconColors[TextUtils.isEmpty(userId)?0:Integer.parseInt(userId) % IconColors.length];
        }
        return getAvatarBitmap(size, yourFontColor, firstNameInitial);
    }

    /**
     * Same initials rule as getAvatarBitmap, but the circle color always comes from
     * R.color.deleted_message, so the user id is never parsed.
     */
    public static Bitmap getDeletedAvatarBitmap(Context context, String firstName, String lastName, String userId, final int size) {
        int yourFontColor = ContextCompat.getColor(context, R.color.deleted_message);
        String firstNameInitial = "";
        if (firstName != null && !firstName.isEmpty()) {
            firstNameInitial = firstName.substring(0, 1);
            if (lastName != null && !lastName.isEmpty())
                firstNameInitial += lastName.substring(0, 1);
        }
        return getAvatarBitmap(size, yourFontColor, firstNameInitial);
    }

    /**
     * Draws a filled circle of diameter size, then white initials scaled to fit it. The text is
     * first measured at size 12 and the size is then set to size·12/(measured width+10); for size
     * 100 and a measured width of 20 that is 100·12/30 = 40. Empty initials give a plain circle,
     * since nothing is drawn.
     */
    public static Bitmap getAvatarBitmap(int size, int yourFontColor, String firstNameInitial) {
        int width = size, height = size, radius = size / 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(yourFontColor);
        paint.setAntiAlias(false);
        // setFlags replaces the whole flag set, so after the previous line the circle is still
        // drawn with anti-aliasing.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setTextSize(12);
        Rect rect = new Rect();
        paint.getTextBounds(firstNameInitial, 0, firstNameInitial.length(), rect);
        // Rescaling from the width measured at size 12 makes the text width roughly proportional
        // to the bitmap size, with the added 10 keeping a margin on both sides.
        paint.setTextSize(size * 12.0F / (rect.width() + 10));
        paint.setAntiAlias(false);
        // Measured again at the final size so the centering below uses the real glyph bounds.
        paint.getTextBounds(firstNameInitial, 0, firstNameInitial.length(), rect);
        // x and y use integer division; y is the baseline, placed half the text height below
        // center so the glyphs sit vertically centered.
        canvas.drawText(firstNameInitial, width / 2 - rect.width() / 2, height / 2 + rect.height() / 2, paint);
        return bitmap;
    }

    /**
     * Same single-image row without a map link.
     */
    public static View getImageGrid(final Context context, final String imageUrl, final boolean fullFrame) {
        return getImageGrid(context, imageUrl, fullFrame, null);
    }

    /**
     * Inflates a fresh grid layout, empties its two-image row and inserts one new ImageView, whose
     * click action and size depend on which URLs are present. With an image and a map URL the tap
     * opens the map URL and the row is shortened; with only an image the tap opens
     * ImagePreviewActivity; with no image no listener or layout params are set and loadGridImage
     * loads nothing.
     */
    public static View getImageGrid(final Context context, final String imageUrl, final boolean fullFrame, final String mapUrl) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mFormElement = mInflater.inflate(R.layout.stagged_grid_image_layout, null);
        View mImageView = mFormElement.findViewById(R.id.layout_two_images);
        mImageView.setVisibility(View.VISIBLE);
        ((LinearLayout) mImageView).removeAllViews();
        ImageView imageView = new ImageView(context);
        ((LinearLayout) mImageView).addView(imageView);
        int height = (int) context.getResources().getDimension(R.dimen.grid_layout_height);
        // The map case is tested first, so a message with both URLs never opens the image preview.
        if (imageUrl != null & !TextUtils.isEmpty(imageUrl) && (mapUrl != null && !mapUrl.isEmpty())) {
            imageView.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mapUrl));
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ACTION_VIEW throws ActivityNotFoundException when no installed app handles
                    // the map URL; the toast reports it instead of crashing.
                    Toast.makeText(v.getContext(), "No application found to handle Map", Toast.LENGTH_SHORT).show();
                }
            });
            // Map previews get half plus a sixth of the grid height: 300 px becomes 150 + 50 = 200
            // px.
            height = height / 2 + height / 6;
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            linearParams.gravity = Gravity.START;
            imageView.setLayoutParams(linearParams);
        } else if (imageUrl != null & !TextUtils.isEmpty(imageUrl)) {
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class);
                // ImagePreviewActivity receives the URL under the "image" key.
                intent.putExtra("image", imageUrl);
                v.getContext().startActivity(intent);
            });
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
            linearParams.gravity = Gravity.START;
            imageView.setLayoutParams(linearParams);
        }
        imageView.setAdjustViewBounds(true);
        // fullFrame crops to fill the frame; otherwise the whole image fits inside it.
        imageView.setScaleType(fullFrame ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        loadGridImage(imageView, imageUrl, fullFrame);
        return mFormElement;
    }

    /**
     * Single-column variant of the photo grid.
     */
    public static View getImageGrid(final Context context, final List<Photos> photoList, final GroupMember groupMembers, final String messageId) {
        return getImageGrid(context, photoList, groupMembers, 1, messageId);
    }

    /**
     * Picks the row to show from the photo count: one photo reuses the two-image row with a single
     * new ImageView; two, three and four use their matching layouts; five or more use
     * layout_five_images. A null or empty list returns the empty single-image frame built with a
     * null URL.
     */
    public static View getImageGrid(final Context context, final List<Photos> photoList, final GroupMember groupMembers, final int columns, final String messageId) {
        if (photoList == null || photoList.isEmpty()) {
            return getImageGrid(context, null, false);
        }
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mFormElement = mInflater.inflate(R.layout.stagged_grid_image_layout, null);
        ImageView singleImageView = null;
        int layout = R.id.layout_five_images;
        View mImageView = null;
        switch (photoList.size()) {
            case 1:
                layout = R.id.layout_two_images;
                mImageView = mFormElement.findViewById(layout);
                ((LinearLayout) mImageView).removeAllViews();
                // Height of one image in the single-photo case comes from
                // R.dimen.grid_layout_height; the width follows the image through
                // adjustViewBounds.
                int height = (int) context.getResources().getDimension(R.dimen.grid_layout_height);
                ImageView imageView = new ImageView(context);
                singleImageView = imageView;
                ((LinearLayout) mImageView).addView(imageView);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
                linearParams.gravity = Gravity.START;
                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                layout = R.id.layout_two_images;
                break;
            case 3:
                layout = R.id.layout_three_images;
                break;
            case 4:
                layout = R.id.layout_four_images;
                break;
            default:
                break;
        }
        // For every count other than one, the chosen container is looked up only here.
        if (mImageView == null)
            mImageView = mFormElement.findViewById(layout);
        mImageView.setVisibility(View.VISIBLE);

        // Only the first five photos get views, because the loop breaks once i passes 4; every
        // photo is still sent to the pager on tap.
        for (int i = 0; i < photoList.size(); i++) {
            if (i > 4)
                break;
            String photo = photoList.get(i).getImage();
            ImageView imageView = null;
            boolean fullFrame = false;
            if (photoList.size() == 1) {
                imageView = singleImageView;
            } else {
                // Multi-photo layouts hold children with ids image_1, image_2 and so on, resolved
                // by name so photo i fills image_(i+1).
                int resId = context.getResources().getIdentifier("image_" + (i + 1), "id", context.getPackageName());
                imageView = (ImageView) mImageView.findViewById(resId);
                // Two photos side by side are cropped to fill their cells; other layouts keep the
                // scale type set in XML.
                if (photoList.size() == 2)
                    fullFrame = true;
            }
            loadGridImage(imageView, photo, fullFrame, columns);
            // Copy of the loop index, so each click listener captures its own position.
            int position = i;
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ImageViewPagerActivity.class);
                intent.putExtra("key_group_members", groupMembers);
                intent.putExtra("isDeleteEnabled", true);
                intent.putExtra("position", position);
                intent.putExtra("message_id", messageId);
                // The cast succeeds only when the caller passes an ArrayList of Parcelable photos,
                // so the whole list can travel in the intent.
                intent.putParcelableArrayListExtra("key_photo_list", (ArrayList<? extends Parcelable>) photoList);
                v.getContext().startActivity(intent);
            });
        }
        return mFormElement;
    }

    /**
     * Single-column shortcut for loadGridImage.
     */
    public static void loadGridImage(ImageView imageView, String photo, final boolean fullFrame) {
        loadGridImage(imageView, photo, fullFrame, 1);
    }

    /**
     * A null or empty photo URL leaves the view unchanged. Otherwise Glide shows the landscape
     * placeholder, then the image or R.drawable.error, and caches the decoded, transformed result
     * on disk (DiskCacheStrategy.RESOURCE). Both listener methods return false so Glide still sets
     * the drawable itself; they only add the gray border and, for fullFrame, switch to center
     * crop.
     */
    public static void loadGridImage(ImageView imageView, String photo, final boolean fullFrame, final int columns) {
        try {
            if (!TextUtils.isEmpty(photo)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_image_landscape)
                        .error(R.drawable.error)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(imageView.getContext())
                        .load(photo)
                        .apply(options)
                        .listener(
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.image_border_gray));
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        // Applied after the load so the placeholder keeps its own
                                        // scale type while loading.
                                        if (fullFrame)
                                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.image_border_gray));
                                        return false;
                                    }
                                })
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain Glide load with the landscape placeholder and resource-level disk cache, with no size
     * limit or listener.
     */
    public static void loadImageAsBitmap(ImageView imageView, String filePath) {
        try {
            Glide.with(imageView.getContext())
                    .load(filePath)
                    .apply(new RequestOptions().placeholder(R.drawable.default_image_landscape).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame background stays visible until the image arrives. Glide's override takes width
     * then height, so the decode target is 2·height wide and 2·width tall; height 150 and width
     * 100 give 300 by 200. On success the image is stretched with FIT_XY, the background is
     * cleared and ivNew is shown only when newImage is true; on failure nothing changes.
     */
    public static void loadImageUnknownHeight(ImageView imageView, String filePath, int height, int width, boolean newImage, ImageView ivNew) {
        try {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.grid_frame_background));
            Glide.with(imageView.getContext())
                    .load(filePath)
                    .apply(new RequestOptions().placeholder(R.drawable.default_image_landscape).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(height * 2, width * 2))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setBackground(null);
                            ivNew.setVisibility(newImage ? View.VISIBLE : View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downsamples large images before decoding. Height over 3000 divides both sides by 4, over
     * 2000 by 3, over 1000 by 2; a 1800 by 2400 image becomes 600 by 800. A zero width or height
     * skips the override and Glide sizes to the view.
     */
    public static void displayImage(ImageView imageCanvas, String filePath, int width, int height, int placeholder) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (height != 0 && width != 0) {
                if (height > 3000) {
                    height = height / 4;
                    width = width / 4;
                } else if (height > 2000) {
                    height = height / 3;
                    width = width / 3;
                } else if (height > 1000) {
                    height = height / 2;
                    width = width / 2;
                }
                // Set only when both sizes are known, since override needs both.
                requestOptions.override(width, height);
            }
            if (placeholder != 0)
                requestOptions.placeholder(placeholder);
            // apply runs after the builder's own placeholder, and Glide lets options that set a
            // placeholder replace the earlier one, so a nonzero placeholder argument wins over
            // default_image_landscape.
            Glide.with(imageCanvas.getContext())
                    .load(filePath)
                    .placeholder(R.drawable.default_image_landscape)
                    .apply(requestOptions)
                    .into(imageCanvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads into a square of Constants.verySmallProfile pixels when that value is nonzero,
     * otherwise at view size, with R.drawable.wx_65 shown until the image arrives.
     */
    public static void displayWhetherImage(ImageView imageCanvas, String filePath) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.wx_65);
            if (Constants.verySmallProfile != 0)
                requestOptions.override(Constants.verySmallProfile, Constants.verySmallProfile);
            Glide.with(imageCanvas.getContext())
                    .load(filePath)
                    .apply(requestOptions)
                    .into(imageCanvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uri variant of displayImage: same disk cache and placeholder, override only when both sizes
     * are nonzero, and no downscaling bands.
     */
    public static void displayImage(ImageView imageCanvas, Uri filePath, int width, int height) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.default_image_landscape);
            if (height != 0 && width != 0)
                requestOptions.override(width, height);
            Glide.with(imageCanvas.getContext())
                    .load(filePath)
                    .apply(requestOptions)
                    .into(imageCanvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extensions match case-insensitively and without a leading dot; video extensions share the
     * photo icon with image extensions. A null, empty or unlisted extension, or a lookup that
     * yields null, returns ic_default.
     */
    public static Drawable getFileAttachmentDrawable(Context context, String fileExtension) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(fileExtension)) {
            if (fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("3gp") || fileExtension.equalsIgnoreCase("mov")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_photo);
            } else if (fileExtension.equalsIgnoreCase("pdf")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_pdf);
            } else if (fileExtension.equalsIgnoreCase("zip")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_zip);
            } else if (fileExtension.equalsIgnoreCase("txt")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_text);
            } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("docm") || fileExtension.equalsIgnoreCase("dotx") || fileExtension.equalsIgnoreCase("dotm")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_doc);
            } else if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("xlsm")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_xls);
            } else if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("pptm") || fileExtension.equalsIgnoreCase("ppsx")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_ppt);
            } else if (fileExtension.equalsIgnoreCase("csv")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_csv);
            } else if (fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                    || fileExtension.equalsIgnoreCase("jfif") || fileExtension.equalsIgnoreCase("exif") || fileExtension.equalsIgnoreCase("bmp")) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_photo);
            }
        }
        if (drawable == null)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_default);
        return drawable;
    }

    /**
     * Takes color values directly, not resource ids; the stroke color fills both entries of the
     * stroke array.
     */
    public static void setBackGround(final Context context, final View viewBackground, final int color, final int strokeColor, final int radius, final boolean showShadow) {
        viewBackground.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, color, radius,
                new int[]{strokeColor, strokeColor}));
    }

    /**
     * Same rounded single-row background, with fill and stroke resolved from color resource ids.
     */
    public static void setBackGround(final Context context, final View viewBackground, final int colorRes, final int strokeColorRes, final int radius) {
        viewBackground.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(context, colorRes), radius,
                new int[]{ContextCompat.getColor(context, strokeColorRes), ContextCompat.getColor(context, strokeColorRes)}));
    }

    /**
     * Variant that also passes an explicit stroke width to CustomDrawable.
     */
    public static void setBackGround(final Context context, final View viewBackground, final int colorRes, final int strokeColorRes, final int radius, final int strokeWidth) {
        viewBackground.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(context, colorRes), radius,
                new int[]{ContextCompat.getColor(context, strokeColorRes), ContextCompat.getColor(context, strokeColorRes)}, strokeWidth));
    }


    /**
     * Uses the application context, so the download is not tied to any activity. submit() starts
     * the load with no view target and returns at once; saving happens in onResourceReady, and a
     * failed download shows no message.
     */
    public static void saveImageToStorage(String imageUrl) {
        Context context = ApplicationController.getContext();
        Glide.with(context).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                try {
                    // Any exception while saving is caught here, so no toast is shown in that
                    // case. submit() calls back on Glide's worker thread; toasts need the main one.
                    boolean saved = saveImage(context, resource);
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context,
                            saved ? "Image Saved to Gallery" : "Unable to save Image to Gallery", Toast.LENGTH_LONG).show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

        }).submit();
    }

    /**
     * Writes into Pictures/<app name> on shared external storage, creating the folder when
     * missing; if it neither exists nor can be created, no file is written, no scan is sent and
     * the result is false. The file is a JPEG at quality 100 named Image_ plus the current epoch
     * time in seconds. The media scan is requested even when writing fails.
     */
    private static boolean saveImage(Context context, Bitmap myBitmap) {
        boolean result = false;
        File myDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + context.getResources().getString(R.string.app_name));
        if (myDir.exists() || myDir.mkdirs()) {
            final File file = new File(myDir, "Image_" + System.currentTimeMillis() / 1000 + ".jpg");
            String path = file.getAbsolutePath();

            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // Reached only when compress and close both finish without an exception.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(context, path);
        }
        return result;
    }

    private static void galleryAddPic(Context context, String imagePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Circular group image: a null view is ignored; otherwise Glide crops to a circle, caches the
     * original source data on disk and decodes to an imageSize square.
     */
    public static void loadGroupCircleImage(final ImageView imageView, final String imageUrl, final int imageSize) {
        if (imageView == null) {
            return;
        }

        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.ic_cirlce_placeholder)
                .override(imageSize, imageSize);
        // applyDefaultRequestOptions changes the defaults of the RequestManager returned for this
        // context, so they also shape later loads made through the same manager.
        Glide.with(imageView.getContext())
                .applyDefaultRequestOptions(options)
                .load(imageUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only a SocketTimeoutException among the root causes schedules another
                        // load; any other failure, or a null exception, just leaves the
                        // placeholder in the view.
                        if (e != null && e.getRootCauses().stream().anyMatch(root -> root instanceof SocketTimeoutException)) {
                            imageView.setImageResource(R.drawable.ic_cirlce_placeholder);
                            final Handler handler = new Handler();
                            // retry the load after a short delay when it timed out
                            handler.postDelayed((Runnable) () -> loadGroupCircleImage(imageView, imageUrl, imageSize), 3000);
                            return false;
                        }
                        // Placeholder is set by hand as well as through error(), so the view shows
                        // it even when Glide skips the error drawable.
                        imageView.setImageResource(R.drawable.ic_cirlce_placeholder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
    /**
     * Inserts the bitmap into MediaStore titled Photo_ plus the local time as yyyyMMdd_HHmmss, and
     * parses the returned content uri string.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Photo_" + timeStamp, null);
        return Uri.parse(path);
    }
    /**
     * Queries all columns of the uri and reads the MediaStore DATA column from the first row; the
     * Range lint is suppressed because getColumnIndex can report a missing column. A null resolver
     * or null cursor gives an empty string, and the cursor is closed before the path is returned.
     */
    @SuppressLint("Range")
    public static String getRealPathFromURI(Activity activity, Uri uri) {
        String filepath;
        if (activity.getContentResolver() != null) {
            Cursor cursor = activity.getContentResolver()
                    .query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
                return filepath;
            }
        }
        return "";
    }

}
