package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;
    private ListAdapter adapter;

    @Before
    public void startBucket() throws Exception {
        Bucket.start();
    }

    private void firstPage() throws Exception {
        firstPage(new Intent());
    }

    private void firstPage(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.sermonList);
        adapter = list.getAdapter();
        Bucket.idleUntil(() -> adapter.getCount() > 0);
    }

    private Object row(int position, String key) {
        return ((Map<?, ?>) adapter.getItem(position)).get(key);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void scrollToEnd(int total) {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        listener.onScroll(list, total - 2, 2, total);
    }

    @Test
    public void firstPageListsFifteenSermonsWithShortDurations() throws Exception {
        firstPage();
        assertEquals(15, adapter.getCount());
        assertEquals("1 Thessalonians 4:13-18", row(0, "title"));
        assertEquals("56:56", row(0, "duration"));
        assertEquals("1:02:03", row(1, "duration"));
        assertEquals("5:07", row(3, "duration"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void serverDownShowsTheErrorToast() throws Exception {
        Bucket.stop();
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Bucket.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something is wrong. Please check your Internet connection and try again!",
                    ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        } finally {
            Bucket.start();
        }
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextUntilAShortPage() throws Exception {
        firstPage();
        scrollToEnd(15);
        shadowOf(list).performItemClick(15);
        assertNull(nextStarted());
        Bucket.idleUntil(() -> adapter.getCount() == 30);
        assertEquals("16", row(15, "id"));
        scrollToEnd(30);
        Bucket.idleUntil(() -> adapter.getCount() == 40);
        scrollToEnd(40);
        Thread.sleep(300);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(40, adapter.getCount());
    }

    @Test
    public void aFailedNextPageDropsTheFooterAndTheNextScrollAsksAgain() throws Exception {
        firstPage();
        Bucket.stop();
        try {
            scrollToEnd(15);
            Bucket.idleUntil(() -> ShadowToast.getLatestToast() != null);
        } finally {
            Bucket.start();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getFooterViewsCount());
        scrollToEnd(list.getCount());
        Bucket.idleUntil(() -> adapter.getCount() == 30);
        assertEquals("16", row(15, "id"));
    }

    @Test
    public void drawerTopicsFilterTheListAndTheHomeButtonOpensTheDrawer() throws Exception {
        firstPage();
        ListView topics = activity.findViewById(R.id.navList);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, topics.getVisibility());
        assertEquals("Menu", activity.getActionBar().getTitle());

        shadowOf(topics).performItemClick(13);
        list.scrollListBy(200);
        Bucket.idleUntil(() -> adapter.getCount() == 2);
        assertEquals("Faith", activity.getActionBar().getTitle());
        assertEquals(View.GONE, topics.getVisibility());
        assertEquals("Walking by Faith", row(1, "title"));
        assertEquals("18", row(1, "next"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals("Faith", activity.getActionBar().getTitle());

        shadowOf(topics).performItemClick(0);
        Bucket.idleUntil(() -> adapter.getCount() == 15);
        assertEquals("All Sermons", activity.getActionBar().getTitle());

        shadowOf(topics).performItemClick(19);
        Bucket.idleUntil(() -> adapter.getCount() == 1);
        assertEquals("The Holy Spirit and the Believer", row(0, "title"));
    }

    @Test
    public void welcomeOverlayCloses() throws Exception {
        firstPage();
        View overlay = activity.findViewById(R.id.first_message);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void menuAndDrawerOpenTheOtherScreens() throws Exception {
        firstPage();
        shadowOf(activity).clickMenuItem(R.id.action_profile);
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_apps);
        assertEquals(PromoActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_info);
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        ListView topics = activity.findViewById(R.id.navList);
        shadowOf(topics).performItemClick(39);
        assertEquals(PromoActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(topics).performItemClick(40);
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void promoOpensOnEveryThirdVisit() throws Exception {
        for (int visit = 1; visit <= 6; visit++) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent started = nextStarted();
            if (visit % 3 == 0) {
                assertEquals(PromoActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertNull(started);
            }
        }
    }

    @Test
    public void rowTapOpensThePlayerWithThatSermon() throws Exception {
        firstPage();
        shadowOf(list).performItemClick(1);
        Intent intent = nextStarted();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("https://audio.example/TenIndictmentsAgainsttheModernChurch.mp3", intent.getStringExtra("url"));
        assertEquals("Ten Indictments Against the Modern Church", intent.getStringExtra("title"));
        assertEquals("1:02:03", intent.getStringExtra("duration"));
        assertEquals("01:02:03", intent.getStringExtra("durationstring"));
        assertEquals("0", intent.getStringExtra("prev"));
        assertEquals("2", intent.getStringExtra("next"));
        assertEquals("0", intent.getStringExtra("location"));
    }

    @Test
    public void firstSermonWrapsToTheLastForPrev() throws Exception {
        firstPage();
        assertEquals("39", row(0, "prev"));
        assertEquals("1", row(0, "next"));
    }

    @Test
    public void continueLineDefaultsToTheFirstSermon() throws Exception {
        firstPage();
        TextView intro = activity.findViewById(R.id.intro);
        assertEquals("Continue and listen to 1 Thessalonians 4:13-18 at 00:00", intro.getText().toString());
        intro.performClick();
        Intent intent = nextStarted();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://audio.example/1Thessalonians4.13-18.mp3", intent.getStringExtra("url"));
        assertEquals("0", intent.getStringExtra("location"));
    }

    @Test
    public void audiofileExtraOpensThePlayer() throws Exception {
        AudioFile file = new AudioFile("3", "https://audio.example/TheGospelofJesusChrist.mp3",
                "The Gospel of Jesus Christ", "45:10", "1", "3", "00:45:10", "65000");
        firstPage(new Intent().putExtra("audiofile", file));
        Intent intent = nextStarted();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("The Gospel of Jesus Christ", intent.getStringExtra("title"));
        assertEquals("1", intent.getStringExtra("prev"));
        assertEquals("65000", intent.getStringExtra("location"));
    }

    @Test
    public void newTokenIsUploadedOnceAtTheNextStart() throws Exception {
        FirebaseAuth.getInstance().signOut();
        Robolectric.setupService(SermonMessagingService.class).onNewToken("push-token");
        Map<String, Object> before = new HashMap<>(FirebaseDatabase.getInstance().getValues());
        PushToken token = uploadedAtStart(before);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, token.uid);
        assertTrue(!token.token.isEmpty());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("SAVED_TOKEN", null));

        // Signed in already: the same user's new token.
        Robolectric.setupService(SermonMessagingService.class).onNewToken("push-token-2");
        before = new HashMap<>(FirebaseDatabase.getInstance().getValues());
        assertEquals(uid, uploadedAtStart(before).uid);
    }

    private PushToken uploadedAtStart(Map<String, Object> before) throws Exception {
        firstPage();
        Map<String, Object> added = new HashMap<>(FirebaseDatabase.getInstance().getValues());
        added.keySet().removeAll(before.keySet());
        assertEquals(1, added.size());
        String key = added.keySet().iterator().next();
        assertTrue(key.startsWith("tokens/-"));
        return (PushToken) added.get(key);
    }

    @Test
    public void startSignsInSubscribesAndCreatesTheChannels() throws Exception {
        FirebaseAuth.getInstance().signOut();
        firstPage();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager.getNotificationChannel("paul_washer_sermons_no_sound").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("paul_washer_sermons").getImportance());
    }
}
