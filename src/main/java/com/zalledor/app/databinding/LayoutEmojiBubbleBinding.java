/*
 * Gives typed access to the views of the layout_emoji_bubble layout: a RelativeLayout root, a
 * LinearLayout container and six ImageViews. Callers get an instance from inflate, which inflates
 * the layout and forwards the root, or from bind on an existing view. bind runs seven id lookups
 * in a fixed order. All must succeed for a binding to be returned, and the first failure ends in a
 * NullPointerException naming that id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutEmojiBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emogiHeart;

  @NonNull
  public final ImageView emojiAngry;

  @NonNull
  public final ImageView emojiHappy;

  @NonNull
  public final ImageView emojiSad;

  @NonNull
  public final ImageView emojiThumbDown;

  @NonNull
  public final ImageView emojiThumbUp;

  @NonNull
  public final LinearLayout layoutEmojiIcons;

  private LayoutEmojiBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emogiHeart,
      @NonNull ImageView emojiAngry, @NonNull ImageView emojiHappy, @NonNull ImageView emojiSad,
      @NonNull ImageView emojiThumbDown, @NonNull ImageView emojiThumbUp,
      @NonNull LinearLayout layoutEmojiIcons) {
    this.rootView = rootView;
    this.emogiHeart = emogiHeart;
    this.emojiAngry = emojiAngry;
    this.emojiHappy = emojiHappy;
    this.emojiSad = emojiSad;
    this.emojiThumbDown = emojiThumbDown;
    this.emojiThumbUp = emojiThumbUp;
    this.layoutEmojiIcons = layoutEmojiIcons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emoji_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: if emogi_heart and emoji_sad
      // are both missing, only emogi_heart is reported.
      id = R.id.emogi_heart;
      ImageView emogiHeart = ViewBindings.findChildViewById(rootView, id);
      if (emogiHeart == null) {
        break missingId;
      }

      id = R.id.emoji_angry;
      ImageView emojiAngry = ViewBindings.findChildViewById(rootView, id);
      if (emojiAngry == null) {
        break missingId;
      }

      id = R.id.emoji_happy;
      ImageView emojiHappy = ViewBindings.findChildViewById(rootView, id);
      if (emojiHappy == null) {
        break missingId;
      }

      id = R.id.emoji_sad;
      ImageView emojiSad = ViewBindings.findChildViewById(rootView, id);
      if (emojiSad == null) {
        break missingId;
      }

      id = R.id.emoji_thumb_down;
      ImageView emojiThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (emojiThumbDown == null) {
        break missingId;
      }

      id = R.id.emoji_thumb_up;
      ImageView emojiThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (emojiThumbUp == null) {
        break missingId;
      }

      id = R.id.layout_emoji_icons;
      LinearLayout layoutEmojiIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiIcons == null) {
        break missingId;
      }

      // All seven children were found; the root must be a RelativeLayout for this cast to pass.
      return new LayoutEmojiBubbleBinding((RelativeLayout) rootView, emogiHeart, emojiAngry,
          emojiHappy, emojiSad, emojiThumbDown, emojiThumbUp, layoutEmojiIcons);
    }
    // For example, with the six ImageViews present and layout_emoji_icons absent, the last check
    // breaks out with id set to R.id.layout_emoji_icons. getResourceName turns that id into the
    // package:type/entry text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
