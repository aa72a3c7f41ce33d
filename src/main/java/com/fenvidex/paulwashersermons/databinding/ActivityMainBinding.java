/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout
 * containing relative layouts, lists, text views, buttons and a progress bar. inflate builds the
 * layout and passes its root to bind. bind looks up each required id in order, casts the root to
 * DrawerLayout, and either returns a fully filled instance or throws with the name of the first
 * missing id.
 */
package com.fenvidex.paulwashersermons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.paulwashersermons.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView cont;

  /**
   * Not found by id lookup but taken from the root itself in bind, so drawerLayout and getRoot()
   * always refer to one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout firstMessage;

  @NonNull
  public final TextView godBless;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RelativeLayout introrel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout monthlyrel;

  @NonNull
  public final ImageView myFace;

  @NonNull
  public final ListView navList;

  @NonNull
  public final Button one3;

  @NonNull
  public final TextView onetime;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView ps;

  @NonNull
  public final ListView sermonList;

  @NonNull
  public final Button sub1;

  /**
   * Private and without checks: bind passes rootView twice, once as the root and once as
   * drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView bookmark,
      @NonNull RelativeLayout buttons, @NonNull TextView close, @NonNull ImageView cont,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout firstMessage,
      @NonNull TextView godBless, @NonNull TextView intro, @NonNull RelativeLayout introrel,
      @NonNull RelativeLayout mainLayout, @NonNull TextView message, @NonNull TextView monthly,
      @NonNull RelativeLayout monthlyrel, @NonNull ImageView myFace, @NonNull ListView navList,
      @NonNull Button one3, @NonNull TextView onetime, @NonNull ProgressBar progress,
      @NonNull TextView ps, @NonNull ListView sermonList, @NonNull Button sub1) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.buttons = buttons;
    this.close = close;
    this.cont = cont;
    this.drawerLayout = drawerLayout;
    this.firstMessage = firstMessage;
    this.godBless = godBless;
    this.intro = intro;
    this.introrel = introrel;
    this.mainLayout = mainLayout;
    this.message = message;
    this.monthly = monthly;
    this.monthlyrel = monthlyrel;
    this.myFace = myFace;
    this.navList = navList;
    this.one3 = one3;
    this.onetime = onetime;
    this.progress = progress;
    this.ps = ps;
    this.sermonList = sermonList;
    this.sub1 = sub1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; if attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a DrawerLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break out of this block skips the return and leads straight to building the error message
    // from id.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.buttons;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cont;
      ImageView cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups: if bookmark, buttons, close and cont
      // are all found but the root is not a DrawerLayout, a ClassCastException is thrown before
      // first_message is ever searched for. id is not updated for this step because no lookup
      // happens.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.first_message;
      RelativeLayout firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = R.id.god_bless;
      TextView godBless = ViewBindings.findChildViewById(rootView, id);
      if (godBless == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.introrel;
      RelativeLayout introrel = ViewBindings.findChildViewById(rootView, id);
      if (introrel == null) {
        break missingId;
      }

      // The lookup uses R.id.main_layout for the mainLayout field; the id in the layout file must
      // match exactly.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlyrel;
      RelativeLayout monthlyrel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyrel == null) {
        break missingId;
      }

      id = R.id.my_face;
      ImageView myFace = ViewBindings.findChildViewById(rootView, id);
      if (myFace == null) {
        break missingId;
      }

      id = R.id.navList;
      ListView navList = ViewBindings.findChildViewById(rootView, id);
      if (navList == null) {
        break missingId;
      }

      id = R.id.one3;
      Button one3 = ViewBindings.findChildViewById(rootView, id);
      if (one3 == null) {
        break missingId;
      }

      id = R.id.onetime;
      TextView onetime = ViewBindings.findChildViewById(rootView, id);
      if (onetime == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ps;
      TextView ps = ViewBindings.findChildViewById(rootView, id);
      if (ps == null) {
        break missingId;
      }

      id = R.id.sermonList;
      ListView sermonList = ViewBindings.findChildViewById(rootView, id);
      if (sermonList == null) {
        break missingId;
      }

      id = R.id.sub1;
      Button sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      // Every required view was found and the root has already passed the DrawerLayout cast above,
      // so this second cast cannot fail.
      return new ActivityMainBinding((DrawerLayout) rootView, bookmark, buttons, close, cont,
          drawerLayout, firstMessage, godBless, intro, introrel, mainLayout, message, monthly,
          monthlyrel, myFace, navList, one3, onetime, progress, ps, sermonList, sub1);
    }
    // Reached only through a break; id still holds the id that failed, and getResourceName turns
    // it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
