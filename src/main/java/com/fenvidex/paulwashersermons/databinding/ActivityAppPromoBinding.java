/*
 * Binds the eleven required views of the app promo layout: text views, two buttons, image views, a
 * nested RelativeLayout and two Material progress indicators, one linear and one circular. inflate
 * creates the tree from the layout resource and passes its root to bind. bind checks each ID in
 * turn and throws at the first absent one. Only a tree that contains all eleven under a
 * RelativeLayout root yields a binding, and its fields then stay fixed.
 */
package com.fenvidex.paulwashersermons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenvidex.paulwashersermons.R;

public final class ActivityAppPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bold;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView fullPage;

  @NonNull
  public final Button install;

  @NonNull
  public final TextView italic;

  @NonNull
  public final TextView message;

  /**
   * myFace is looked up by R.id.my_face, the same ID name the about binding uses. Sharing an ID is
   * harmless because each binding searches only the tree it was given.
   */
  @NonNull
  public final ImageView myFace;

  /**
   * The declared types matter here. findChildViewById is generic, so a layout widget of another
   * class passes the null check but throws ClassCastException when it is assigned to this type.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final CircularProgressIndicator progress2;

  @NonNull
  public final RelativeLayout promoMessage;

  @NonNull
  public final ImageView shade;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private ActivityAppPromoBinding(@NonNull RelativeLayout rootView, @NonNull TextView bold,
      @NonNull Button close, @NonNull ImageView fullPage, @NonNull Button install,
      @NonNull TextView italic, @NonNull TextView message, @NonNull ImageView myFace,
      @NonNull LinearProgressIndicator progress,
      @NonNull CircularProgressIndicator progress2, @NonNull RelativeLayout promoMessage,
      @NonNull ImageView shade) {
    this.rootView = rootView;
    this.bold = bold;
    this.close = close;
    this.fullPage = fullPage;
    this.install = install;
    this.italic = italic;
    this.message = message;
    this.myFace = myFace;
    this.progress = progress;
    this.progress2 = progress2;
    this.promoMessage = promoMessage;
    this.shade = shade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but false for attaching, so root is the layout's
    // own RelativeLayout; any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_app_promo, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPromoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if the layout lacked both install and shade, bind would stop at install, the
    // fourth lookup, and the message would name it; shade would never be checked.
    missingId: {
      id = R.id.bold;
      TextView bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.full_page;
      ImageView fullPage = ViewBindings.findChildViewById(rootView, id);
      if (fullPage == null) {
        break missingId;
      }

      id = R.id.install;
      Button install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.italic;
      TextView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my_face;
      ImageView myFace = ViewBindings.findChildViewById(rootView, id);
      if (myFace == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      CircularProgressIndicator progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.promo_message;
      RelativeLayout promoMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoMessage == null) {
        break missingId;
      }

      id = R.id.shade;
      ImageView shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, because none of the earlier lookups
      // checks the root's own type.
      return new ActivityAppPromoBinding((RelativeLayout) rootView, bold, close, fullPage, install,
          italic, message, myFace, progress, progress2, promoMessage, shade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload can also get this exception, since both end by calling
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
