package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonationTest {

    @Before
    public void startBucket() throws Exception {
        Bucket.start();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean paid(Activity activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false);
    }

    /** The device's part: a browser that opens https links. */
    static void browserInstalled(Activity activity) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://author.example/about_me.html")), browser);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    @Test
    public void mainActivityDonationsAfterSetup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button one3 = activity.findViewById(R.id.one3);
        Button sub1 = activity.findViewById(R.id.sub1);
        assertEquals("$3.00", one3.getText().toString());
        assertEquals("$1.99", sub1.getText().toString());
        assertEquals(1f, sub1.getAlpha(), 0);

        click(activity, R.id.sub1);
        assertEquals("Payment Canceled by you!", ShadowToast.getTextOfLatestToast());
        assertFalse(paid(activity, "PAID_SUB"));

        BillingClient.allowNextPurchase();
        click(activity, R.id.one3);
        assertTrue(paid(activity, "PAID_ONE"));
        assertFalse(paid(activity, "PAID_SUB"));
        assertEquals("God Bless you!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.first_message).getVisibility());

        BillingClient.allowNextPurchase();
        click(activity, R.id.sub1);
        assertTrue(paid(activity, "PAID_SUB"));

        BillingClient.reportDisconnect();
        assertEquals(0.5f, one3.getAlpha(), 0);
        assertEquals("Unavailable", sub1.getText().toString());
        BillingClient.allowNextPurchase();
        click(activity, R.id.one3);
        assertEquals("Unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutActivitySubscriptions() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button button2 = activity.findViewById(R.id.button2play);
        assertEquals(1f, button2.getAlpha(), 0);
        assertEquals("Support more", button2.getText().toString());

        BillingClient.allowNextPurchase();
        click(activity, R.id.button2play);
        assertTrue(paid(activity, "PAID_SUB"));
        assertEquals("God Bless you!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        BillingClient.reportDisconnect();
        assertEquals("Please wait…", button2.getText().toString());
        click(activity, R.id.button3play);
        assertEquals("Payment services not yet available!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutActivityLinksOpenTheAboutPageAndTheStore() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        browserInstalled(activity);
        click(activity, R.id.read_more);
        assertEquals("https://author.example/about_me.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.stay_in_touch);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutActivityCloseAndBackAsk() {
        String[] answers = {"DON'T CARE", "WILL DO", "DONE IT!"};
        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int i = 0; i < 3; i++) {
            AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
            if (i == 1) {
                activity.onBackPressed();
            } else {
                click(activity, R.id.closeButt);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Please pray for this ministry", shadowOf(dialog).getTitle().toString());
            Button answer = dialog.getButton(buttons[i]);
            assertEquals(answers[i], answer.getText().toString());
            answer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i != 1, activity.isFinishing());
            assertFalse(dialog.isShowing());
        }
        assertEquals("Thank You and may God bless you for your support and prayers!", ShadowToast.getTextOfLatestToast());
    }
}
