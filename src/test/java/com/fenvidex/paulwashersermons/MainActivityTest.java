package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBucket() throws Exception {
        Bucket.start();
    }

    private static Map<?, ?> row(ListView list, int position) {
        return (Map<?, ?>) list.getItemAtPosition(position);
    }

    private MainActivity firstPage(ListView[] list) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list[0] = activity.findViewById(R.id.sermonList);
        Bucket.idleUntil(() -> list[0].getCount() > 0);
        return activity;
    }

    @Test
    public void firstPageListsFifteenSermonsWithShortDurations() throws Exception {
        ListView[] list = new ListView[1];
        MainActivity activity = firstPage(list);
        assertEquals(15, list[0].getCount());
        assertEquals("1 Thessalonians 4:13-18", row(list[0], 0).get("title"));
        assertEquals("56:56", row(list[0], 0).get("duration"));
        assertEquals("1:02:03", row(list[0], 1).get("duration"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
