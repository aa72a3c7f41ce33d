/*
 * Checks the app's layouts and its smaller screens under Robolectric. The first test inflates
 * every generated view binding against a plain Activity's inflater and checks the starting alpha
 * and text of a few views. The other tests launch PromoActivity, AboutUsActivity and
 * AccountActivity and check the intents, page loads and views they produce.
 */
package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.fenvidex.paulwashersermons.databinding.ActivityAboutBinding;
import com.fenvidex.paulwashersermons.databinding.ActivityAboutUsBinding;
import com.fenvidex.paulwashersermons.databinding.ActivityAccountBinding;
import com.fenvidex.paulwashersermons.databinding.ActivityAppPromoBinding;
import com.fenvidex.paulwashersermons.databinding.ActivityAudioBinding;
import com.fenvidex.paulwashersermons.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachBindingBindsItsLayoutWithTheButtonsDimmed() {
        // A bare Activity supplies a themed context, so each binding can be inflated without
        // starting its own activity.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // The main layout's root view must be the drawer layout itself.
        assertEquals(main.getRoot(), main.drawerLayout);
        // A delta of 0 makes these exact float comparisons. The main buttons start at 0.5 alpha,
        // while the about screen's buttons start at 0.3.
        assertEquals(0.5f, main.one3.getAlpha(), 0);
        assertEquals(0.5f, main.sub1.getAlpha(), 0);
        ActivityAboutBinding about = ActivityAboutBinding.inflate(inflater);
        assertEquals(0.3f, about.button1play.getAlpha(), 0);
        assertEquals(0.3f, about.button3play.getAlpha(), 0);
        assertEquals("Please wait…", about.button2play.getText().toString());
        // The return values are ignored here: these four calls only check that the layouts inflate
        // without throwing.
        ActivityAboutUsBinding.inflate(inflater);
        ActivityAccountBinding.inflate(inflater);
        ActivityAppPromoBinding.inflate(inflater);
        ActivityAudioBinding.inflate(inflater);
    }

    @Test
    public void promoInstallOpensTheStoreAndCloseFinishes() {
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class).setup().get();
        DonationTest.browserInstalled(promo);
        promo.findViewById(R.id.install).performClick();
        // The started intent's data must be the store page of the promoted app.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(promo).getNextStartedActivity().getDataString());
        promo.findViewById(R.id.close).performClick();
        // Close must call finish(), which isFinishing() reports.
        assertTrue(promo.isFinishing());
    }

    @Test
    public void aboutUsLoadsItsPageAndAccountOpens() {
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        WebView webView = aboutUs.findViewById(R.id.webview);
        // The shadow records the last URL passed to loadUrl, so this checks the page requested,
        // not a page rendered.
        assertEquals("https://appmaker.example/about.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Only the presence of the list view is checked.
        assertTrue(account.findViewById(R.id.noteList) != null);
    }
}
