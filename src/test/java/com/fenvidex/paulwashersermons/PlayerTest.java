/*
 * Tests the sermon player screen, AudioActivity, under Robolectric, with a shadow MediaPlayer
 * standing in for the device's audio. setUp fixes the length of every media source, records the
 * MediaPlayer the app creates, and then launches the activity with the intent extras of one sermon
 * starting at 65000 ms. The tests click the screen's buttons and check where playback ends up,
 * what the labels show, and which intents get started. One test checks what is saved when the
 * screen is left, and how a new MainActivity shows it. Another steps through neighbouring sermons
 * with Bucket.idleUntil, waiting for the title to change.
 */
package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MediaPlayer player;
    private ActivityController<AudioActivity> controller;
    private AudioActivity activity;

    @Before
    public void setUp() throws Exception {
        Bucket.start();
        // The device's part: every sermon is a playable file of 1:02:03.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3723000, 0));
        // This captures whichever MediaPlayer the app builds, so the tests assert on the player in
        // use. It must be registered before buildActivity, or the field stays null. If the app
        // creates a later player, the field moves to that one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        // Every extra is a String, the numbers included. "location" is the start position in
        // milliseconds, so 65000 is 1:05, the position the first test expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)
                .putExtra("id", "2").putExtra("url", "https://audio.example/TenIndictmentsAgainsttheModernChurch.mp3")
                .putExtra("title", "Ten Indictments Against the Modern Church").putExtra("duration", "1:02:03")
                .putExtra("prev", "0").putExtra("next", "2").putExtra("durationstring", "01:02:03")
                .putExtra("location", "65000");
        // setup() takes the activity through create, start and resume, so playback is already
        // running when each test begins.
        controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        activity = controller.get();
        // This drains the work posted to the main looper during startup, so the player has started
        // and the labels are filled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // It casts without checking, so an id that is not a TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The looper is idled after the click so that anything the click handler posts has run before
     * the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pauseButtonArt() {
        // The Robolectric shadow reports the resource id the drawable was created from, so the
        // test can tell the play art from the pause art.
        return shadowOf(((ImageButton) activity.findViewById(R.id.pauseButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsFromLocationAndItsControlsMoveThePlayback() {
        assertTrue(player.isPlaying());
        assertEquals(65000, player.getCurrentPosition());
        assertEquals("Ten Indictments Against the Modern Church", text(R.id.titletext));
        // 65000 ms is 65 s, shown as "01:05". The end label repeats the "duration" extra
        // "1:02:03", not the "durationstring" extra "01:02:03".
        assertEquals("01:05", text(R.id.starttime));
        assertEquals("1:02:03", text(R.id.endtime));

        click(R.id.pauseButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, pauseButtonArt());
        click(R.id.pauseButton);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, pauseButtonArt());

        // Starting from 65000, forward gives 80000, a step of 15000. Two rewinds give 80000 −
        // 30000 = 50000.
        click(R.id.forwardButton);
        assertEquals(80000, player.getCurrentPosition());
        click(R.id.rewindButton);
        click(R.id.rewindButton);
        assertEquals(50000, player.getCurrentPosition());
        // Three more rewinds would reach 5000, and a fourth would reach −10000. The assertion of 0
        // expects rewinding to stop at the start.
        for (int i = 0; i < 4; i++) {
            click(R.id.rewindButton);
        }
        assertEquals(0, player.getCurrentPosition());

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The bar's maximum equals the 3723000 ms that the media info provider gives every source.
        assertEquals(3723000, seekBar.getMax());
        // The listener is called with fromUser true, as a user's drag would call it. Seeking to
        // 600000 ms (600 s) should then show "10:00".
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 600000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600000, player.getCurrentPosition());
        assertEquals("10:00", text(R.id.starttime));
    }

    @Test
    public void leavingSavesTheContinueLineAndTheNotificationReopensTheSermon() throws Exception {
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 600000, true);
        shadowOf(Looper.getMainLooper()).idle();
        // The player is paused at 600000 ms before the activity's onPause runs, so the saved
        // position is 600000.
        click(R.id.pauseButton);
        // controller.pause() runs onPause, which is where the test expects the notification to be
        // posted and the continue line to be saved.
        controller.pause();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) assumes at least one notification was posted, and throws
        // IndexOutOfBoundsException otherwise.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("paul_washer_sermons_no_sound", notification.getChannelId());
        // The saved Intent is the one inside the notification's PendingIntent, so tapping reopens
        // MainActivity with the sermon as an AudioFile extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        AudioFile file = (AudioFile) tap.getSerializableExtra("audiofile");
        assertEquals("Ten Indictments Against the Modern Church", file.getAudioTitle());
        // The position travels as the String "600000", not as a number.
        assertEquals("600000", file.getAudioPosition());

        // A fresh MainActivity reads back what was saved, so the saved data outlives the
        // AudioActivity. 600000 ms is shown as "10:00".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView intro = main.findViewById(R.id.intro);
        assertEquals("Continue and listen to Ten Indictments Against the Modern Church at 10:00", intro.getText().toString());
        intro.performClick();
        // Tapping the continue line should start playback of the same URL from the saved location.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("https://audio.example/TenIndictmentsAgainsttheModernChurch.mp3", intent.getStringExtra("url"));
        assertEquals("600000", intent.getStringExtra("location"));
    }

    @Test
    public void nextAndPrevPlayTheNeighbouringSermonsFromTheServer() throws Exception {
        // There is no idle after the click. Bucket.idleUntil waits until the title changes, and
        // that test's own idling lets the reply arrive.
        activity.findViewById(R.id.nextButton).performClick();
        Bucket.idleUntil(() -> text(R.id.titletext).equals("The Gospel of Jesus Christ"));
        assertTrue(player.isPlaying());
        // The next sermon starts from 0, not from the location given in setUp.
        assertEquals(0, player.getCurrentPosition());

        // Each step waits for its own title before the next click, so a click never acts on a
        // sermon that has not loaded yet.
        activity.findViewById(R.id.prevButton).performClick();
        Bucket.idleUntil(() -> text(R.id.titletext).equals("Ten Indictments Against the Modern Church"));
        activity.findViewById(R.id.prevButton).performClick();
        Bucket.idleUntil(() -> text(R.id.titletext).equals("1 Thessalonians 4:13-18"));
        activity.findViewById(R.id.prevButton).performClick();
        Bucket.idleUntil(() -> text(R.id.titletext).equals("What Is Christianity?"));
        activity.findViewById(R.id.nextButton).performClick();
        Bucket.idleUntil(() -> text(R.id.titletext).equals("1 Thessalonians 4:13-18"));
    }

    @Test
    public void infoAppsAndShareStartTheirIntents() {
        activity.findViewById(R.id.info).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.apps).performClick();
        assertEquals(PromoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.share).performClick();
        // The started activity holds the send intent as its EXTRA_INTENT extra, as a chooser from
        // Intent.createChooser does, so the test unwraps it.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a single space, and then the audio URL.
        assertEquals("Ten Indictments Against the Modern Church https://audio.example/TenIndictmentsAgainsttheModernChurch.mp3",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
