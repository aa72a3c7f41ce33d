/*
 * Holds typed references to the views of the activity_audio layout: a root RelativeLayout plus
 * buttons, image buttons, text views, list views, a seek bar, a progress bar and a scroll view
 * under it. Callers get an instance either from inflate, which builds the layout and then hands
 * its root to bind, or from bind directly on a view tree they already have. bind searches the tree
 * for each required id in a fixed order and fails with an exception naming the first id it cannot
 * find, so a returned instance has every field filled. After that the object only holds the
 * references and exposes the root through getRoot.
 */
package com.fenvidex.paulwashersermons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.paulwashersermons.R;

public final class ActivityAudioBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so that getRoot can return it without a cast; bind
   * stores the same object it was given, after casting it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind calls the constructor
   * only after every lookup has found a view, so none of these is null on an instance a caller
   * receives.
   */
  @NonNull
  public final ImageView apps;

  @NonNull
  public final Button audio10;

  @NonNull
  public final Button audio25;

  @NonNull
  public final Button audio5;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final TextView catchClick;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout dbuttons;

  @NonNull
  public final TextView dclose;

  @NonNull
  public final TextView dgodBless;

  @NonNull
  public final TextView dmessage;

  @NonNull
  public final ImageView dmyFace;

  @NonNull
  public final TextView donetime;

  @NonNull
  public final ImageView download;

  @NonNull
  public final Button download10;

  @NonNull
  public final Button download25;

  @NonNull
  public final Button download5;

  @NonNull
  public final RelativeLayout downloadMessage;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final RelativeLayout firstMessage;

  @NonNull
  public final RelativeLayout firstrel;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final TextView godBless;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView myFace;

  @NonNull
  public final ScrollView myScrollView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageView note;

  @NonNull
  public final TextView onetime;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ListView publicList;

  @NonNull
  public final ProgressBar publicListProgress;

  @NonNull
  public final TextView publicListText;

  @NonNull
  public final TextView publicNotes;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageView salomon;

  @NonNull
  public final RelativeLayout secondrel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final ListView yourList;

  @NonNull
  public final TextView yourListText;

  @NonNull
  public final TextView yourNotes;

  /**
   * Private, so bind is the only way to get an instance. It does no checks of its own and relies
   * on bind having found each view before passing it in.
   */
  private ActivityAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView apps,
      @NonNull Button audio10, @NonNull Button audio25, @NonNull Button audio5,
      @NonNull RelativeLayout buttons, @NonNull TextView catchClick, @NonNull TextView close,
      @NonNull RelativeLayout dbuttons, @NonNull TextView dclose, @NonNull TextView dgodBless,
      @NonNull TextView dmessage, @NonNull ImageView dmyFace, @NonNull TextView donetime,
      @NonNull ImageView download, @NonNull Button download10, @NonNull Button download25,
      @NonNull Button download5, @NonNull RelativeLayout downloadMessage, @NonNull TextView endtime,
      @NonNull RelativeLayout firstMessage, @NonNull RelativeLayout firstrel,
      @NonNull ImageButton forwardButton, @NonNull TextView godBless, @NonNull ImageView info,
      @NonNull TextView message, @NonNull ImageView myFace, @NonNull ScrollView myScrollView,
      @NonNull ImageButton nextButton, @NonNull ImageView note, @NonNull TextView onetime,
      @NonNull ImageButton pauseButton, @NonNull ImageButton prevButton,
      @NonNull ListView publicList, @NonNull ProgressBar publicListProgress,
      @NonNull TextView publicListText, @NonNull TextView publicNotes,
      @NonNull ImageButton rewindButton, @NonNull ImageView salomon,
      @NonNull RelativeLayout secondrel, @NonNull SeekBar seekBar, @NonNull ImageView share,
      @NonNull TextView starttime, @NonNull TextView titletext, @NonNull ListView yourList,
      @NonNull TextView yourListText, @NonNull TextView yourNotes) {
    // Plain reference copies: the binding shares the views with the layout and does not own or
    // copy them, so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.apps = apps;
    this.audio10 = audio10;
    this.audio25 = audio25;
    this.audio5 = audio5;
    this.buttons = buttons;
    this.catchClick = catchClick;
    this.close = close;
    this.dbuttons = dbuttons;
    this.dclose = dclose;
    this.dgodBless = dgodBless;
    this.dmessage = dmessage;
    this.dmyFace = dmyFace;
    this.donetime = donetime;
    this.download = download;
    this.download10 = download10;
    this.download25 = download25;
    this.download5 = download5;
    this.downloadMessage = downloadMessage;
    this.endtime = endtime;
    this.firstMessage = firstMessage;
    this.firstrel = firstrel;
    this.forwardButton = forwardButton;
    this.godBless = godBless;
    this.info = info;
    this.message = message;
    this.myFace = myFace;
    this.myScrollView = myScrollView;
    this.nextButton = nextButton;
    this.note = note;
    this.onetime = onetime;
    this.pauseButton = pauseButton;
    this.prevButton = prevButton;
    this.publicList = publicList;
    this.publicListProgress = publicListProgress;
    this.publicListText = publicListText;
    this.publicNotes = publicNotes;
    this.rewindButton = rewindButton;
    this.salomon = salomon;
    this.secondrel = secondrel;
    this.seekBar = seekBar;
    this.share = share;
    this.starttime = starttime;
    this.titletext = titletext;
    this.yourList = yourList;
    this.yourListText = yourListText;
    this.yourNotes = yourNotes;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers can use
   * RelativeLayout methods on the result without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building the layout with no parent, which is the usual case when the root is
   * handed to Activity.setContentView afterwards.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, so layout
    // params declared on the root tag are not applied here.
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes true for attachToParent must also pass a non-null parent, or
   * parent.addView below throws a NullPointerException.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the caller asked. Passing the parent
    // still lets the root get layout parameters from it, and this call returns the inflated root
    // itself rather than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    // Attaching is done by hand here so that the root is added to the parent only after it is
    // fully inflated, and bind still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required id, this throws the same NullPointerException as a
    // direct call to bind, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_audio tree: a root that is not a RelativeLayout
   * throws ClassCastException at the constructor call, and only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, without
    // nesting or a flag. Only a successful run reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup so that, whenever a break happens, it still names the
      // view that was just searched for.
      id = R.id.apps;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches; the returned view is cast to the declared local type.
      ImageView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        // The first null stops the search, so later views are never looked up. For example, if
        // apps, audio10 and audio25 are present but audio5 is not, the loop breaks here-style at
        // audio5 with id equal to R.id.audio5.
        break missingId;
      }

      id = R.id.audio10;
      Button audio10 = ViewBindings.findChildViewById(rootView, id);
      if (audio10 == null) {
        break missingId;
      }

      id = R.id.audio25;
      Button audio25 = ViewBindings.findChildViewById(rootView, id);
      if (audio25 == null) {
        break missingId;
      }

      id = R.id.audio5;
      Button audio5 = ViewBindings.findChildViewById(rootView, id);
      if (audio5 == null) {
        break missingId;
      }

      id = R.id.buttons;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The lookup uses R.id.catch_click while the field is catchClick, so renaming one side
      // breaks the match between the layout id and this code.
      id = R.id.catch_click;
      TextView catchClick = ViewBindings.findChildViewById(rootView, id);
      if (catchClick == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dbuttons;
      RelativeLayout dbuttons = ViewBindings.findChildViewById(rootView, id);
      if (dbuttons == null) {
        break missingId;
      }

      id = R.id.dclose;
      TextView dclose = ViewBindings.findChildViewById(rootView, id);
      if (dclose == null) {
        break missingId;
      }

      id = R.id.dgod_bless;
      TextView dgodBless = ViewBindings.findChildViewById(rootView, id);
      if (dgodBless == null) {
        break missingId;
      }

      id = R.id.dmessage;
      TextView dmessage = ViewBindings.findChildViewById(rootView, id);
      if (dmessage == null) {
        break missingId;
      }

      id = R.id.dmy_face;
      ImageView dmyFace = ViewBindings.findChildViewById(rootView, id);
      if (dmyFace == null) {
        break missingId;
      }

      id = R.id.donetime;
      TextView donetime = ViewBindings.findChildViewById(rootView, id);
      if (donetime == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download10;
      Button download10 = ViewBindings.findChildViewById(rootView, id);
      if (download10 == null) {
        break missingId;
      }

      id = R.id.download25;
      Button download25 = ViewBindings.findChildViewById(rootView, id);
      if (download25 == null) {
        break missingId;
      }

      id = R.id.download5;
      Button download5 = ViewBindings.findChildViewById(rootView, id);
      if (download5 == null) {
        break missingId;
      }

      id = R.id.download_message;
      RelativeLayout downloadMessage = ViewBindings.findChildViewById(rootView, id);
      if (downloadMessage == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.first_message;
      RelativeLayout firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = R.id.firstrel;
      RelativeLayout firstrel = ViewBindings.findChildViewById(rootView, id);
      if (firstrel == null) {
        break missingId;
      }

      // Ids here mix naming styles (forwardButton, god_bless, my_face, myScrollView); each lookup
      // must use the exact id from the layout file.
      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.god_bless;
      TextView godBless = ViewBindings.findChildViewById(rootView, id);
      if (godBless == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      id = R.id.myScrollView;
      ScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.note;
      ImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.onetime;
      TextView onetime = ViewBindings.findChildViewById(rootView, id);
      if (onetime == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.publicList;
      ListView publicList = ViewBindings.findChildViewById(rootView, id);
      if (publicList == null) {
        break missingId;
      }

      id = R.id.publicListProgress;
      ProgressBar publicListProgress = ViewBindings.findChildViewById(rootView, id);
      if (publicListProgress == null) {
        break missingId;
      }

      id = R.id.publicListText;
      TextView publicListText = ViewBindings.findChildViewById(rootView, id);
      if (publicListText == null) {
        break missingId;
      }

      id = R.id.publicNotes;
      TextView publicNotes = ViewBindings.findChildViewById(rootView, id);
      if (publicNotes == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.salomon;
      ImageView salomon = ViewBindings.findChildViewById(rootView, id);
      if (salomon == null) {
        break missingId;
      }

      id = R.id.secondrel;
      RelativeLayout secondrel = ViewBindings.findChildViewById(rootView, id);
      if (secondrel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.yourList;
      ListView yourList = ViewBindings.findChildViewById(rootView, id);
      if (yourList == null) {
        break missingId;
      }

      id = R.id.yourListText;
      TextView yourListText = ViewBindings.findChildViewById(rootView, id);
      if (yourListText == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching past it means every required view was found.
      id = R.id.yourNotes;
      TextView yourNotes = ViewBindings.findChildViewById(rootView, id);
      if (yourNotes == null) {
        break missingId;
      }

      // All lookups succeeded, so the constructor gets only non-null views. The cast of rootView
      // is the single place where the root's type is checked.
      return new ActivityAudioBinding((RelativeLayout) rootView, apps, audio10, audio25, audio5,
          buttons, catchClick, close, dbuttons, dclose, dgodBless, dmessage, dmyFace, donetime,
          download, download10, download25, download5, downloadMessage, endtime, firstMessage,
          firstrel, forwardButton, godBless, info, message, myFace, myScrollView, nextButton, note,
          onetime, pauseButton, prevButton, publicList, publicListProgress, publicListText,
          publicNotes, rewindButton, salomon, secondrel, seekBar, share, starttime, titletext,
          yourList, yourListText, yourNotes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, package, type and entry, such as one ending in ":id/audio5", so the error names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and not as a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
