/*
 * Binds the eight required views of the account layout: image views, text views, a nested
 * RelativeLayout, a ListView and a ProgressBar under a RelativeLayout root. Either inflate
 * overload builds the tree and calls bind. bind resolves each ID in field order and builds the
 * binding only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first absent ID. The resulting object just exposes those views as final fields.
 */
package com.fenvidex.paulwashersermons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.paulwashersermons.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; every other field is a descendant found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView cont;

  @NonNull
  public final TextView intro;

  /**
   * introrel is a RelativeLayout inside the tree, distinct from rootView even though both are the
   * same type.
   */
  @NonNull
  public final RelativeLayout introrel;

  @NonNull
  public final ListView noteList;

  @NonNull
  public final ProgressBar yourListProgress;

  @NonNull
  public final TextView yourListText;

  @NonNull
  public final TextView yourNotes;

  private ActivityAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookmark,
      @NonNull ImageView cont, @NonNull TextView intro, @NonNull RelativeLayout introrel,
      @NonNull ListView noteList, @NonNull ProgressBar yourListProgress,
      @NonNull TextView yourListText, @NonNull TextView yourNotes) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.cont = cont;
    this.intro = intro;
    this.introrel = introrel;
    this.noteList = noteList;
    this.yourListProgress = yourListProgress;
    this.yourListText = yourListText;
    this.yourNotes = yourNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order bookmark, cont, intro, introrel, noteList, yourListProgress,
    // yourListText, yourNotes. If cont and yourNotes were both absent, the error would name cont,
    // because the chain breaks there first.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.cont;
      ImageView cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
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

      id = R.id.noteList;
      ListView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      id = R.id.yourListProgress;
      ProgressBar yourListProgress = ViewBindings.findChildViewById(rootView, id);
      if (yourListProgress == null) {
        break missingId;
      }

      id = R.id.yourListText;
      TextView yourListText = ViewBindings.findChildViewById(rootView, id);
      if (yourListText == null) {
        break missingId;
      }

      id = R.id.yourNotes;
      TextView yourNotes = ViewBindings.findChildViewById(rootView, id);
      if (yourNotes == null) {
        break missingId;
      }

      return new ActivityAccountBinding((RelativeLayout) rootView, bookmark, cont, intro, introrel,
          noteList, yourListProgress, yourListText, yourNotes);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into the package:type/entry
    // form that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
