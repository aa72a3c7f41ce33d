/*
 * Holds direct references to every required view of the about screen layout, whose top view is a
 * RelativeLayout. The inflate overloads build the view tree from the layout resource and hand its
 * root to bind. bind looks up each child ID in a fixed order, then either passes every view to the
 * private constructor or throws at the first one it cannot find. Callers then read the public
 * final fields instead of searching the tree again. The object keeps no other state and its fields
 * never change after construction.
 */
package com.fenvidex.paulwashersermons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.paulwashersermons.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; every public field is a view found beneath
   * it by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belowImage;

  @NonNull
  public final Button button1play;

  @NonNull
  public final Button button2play;

  @NonNull
  public final Button button3play;

  @NonNull
  public final Button closeButt;

  @NonNull
  public final ImageView familyPhoto;

  /**
   * The line fields run from line1 to line14 with gaps (there is no line5, line7 or line11). Each
   * one matches an ID that bind must find, so adding a line means a new field, a constructor
   * parameter and a lookup.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line10;

  @NonNull
  public final TextView line12;

  @NonNull
  public final TextView line13;

  @NonNull
  public final TextView line14;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line6;

  @NonNull
  public final TextView line8;

  @NonNull
  public final TextView line9;

  @NonNull
  public final ImageView myFace;

  /**
   * rView is a separate view from rootView even though both are RelativeLayouts: it is found by
   * R.id.rView inside the tree, while rootView is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rView;

  @NonNull
  public final Button readMore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button stayInTouch;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView belowImage,
      @NonNull Button button1play, @NonNull Button button2play, @NonNull Button button3play,
      @NonNull Button closeButt, @NonNull ImageView familyPhoto, @NonNull TextView line1,
      @NonNull TextView line10, @NonNull TextView line12, @NonNull TextView line13,
      @NonNull TextView line14, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull TextView line4, @NonNull TextView line6, @NonNull TextView line8,
      @NonNull TextView line9, @NonNull ImageView myFace, @NonNull RelativeLayout rView,
      @NonNull Button readMore, @NonNull ScrollView scrollView, @NonNull Button stayInTouch) {
    this.rootView = rootView;
    this.belowImage = belowImage;
    this.button1play = button1play;
    this.button2play = button2play;
    this.button3play = button3play;
    this.closeButt = closeButt;
    this.familyPhoto = familyPhoto;
    this.line1 = line1;
    this.line10 = line10;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line6 = line6;
    this.line8 = line8;
    this.line9 = line9;
    this.myFace = myFace;
    this.rView = rView;
    this.readMore = readMore;
    this.scrollView = scrollView;
    this.stayInTouch = stayInTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams from the parent and still
    // return the layout's own root. With true it would return parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block sends every failed lookup to the single throw after it; only a full run of
    // successes reaches the return. The id variable always holds the lookup in progress, so after
    // a break it names the view that was absent.
    missingId: {
      id = R.id.below_image;
      TextView belowImage = ViewBindings.findChildViewById(rootView, id);
      if (belowImage == null) {
        break missingId;
      }

      id = R.id.button1play;
      Button button1play = ViewBindings.findChildViewById(rootView, id);
      if (button1play == null) {
        break missingId;
      }

      id = R.id.button2play;
      Button button2play = ViewBindings.findChildViewById(rootView, id);
      if (button2play == null) {
        break missingId;
      }

      id = R.id.button3play;
      Button button3play = ViewBindings.findChildViewById(rootView, id);
      if (button3play == null) {
        break missingId;
      }

      id = R.id.closeButt;
      Button closeButt = ViewBindings.findChildViewById(rootView, id);
      if (closeButt == null) {
        break missingId;
      }

      id = R.id.familyPhoto;
      ImageView familyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (familyPhoto == null) {
        break missingId;
      }

      // The order of lookups decides which ID a broken layout reports. For example, if both line2
      // and line9 are absent, the message names line1's successor line2 only if line1 was found,
      // and line9 is never checked.
      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      TextView line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line12;
      TextView line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      TextView line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      TextView line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line6;
      TextView line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line8;
      TextView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      TextView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.my_face;
      ImageView myFace = ViewBindings.findChildViewById(rootView, id);
      if (myFace == null) {
        break missingId;
      }

      id = R.id.rView;
      RelativeLayout rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.read_more;
      Button readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stay_in_touch;
      Button stayInTouch = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouch == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a RelativeLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new ActivityAboutBinding((RelativeLayout) rootView, belowImage, button1play,
          button2play, button3play, closeButt, familyPhoto, line1, line10, line12, line13, line14,
          line2, line3, line4, line6, line8, line9, myFace, rView, readMore, scrollView,
          stayInTouch);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.fenvidex.paulwashersermons:id/line10", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads that call it
    // declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
