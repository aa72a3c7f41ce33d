/*
 * Shows a paged, topic-filtered list of sermons fetched as JSON from a storage endpoint, and opens
 * the audio player for a tapped row, for a sermon passed in by a notification, or for the last
 * sermon saved in preferences. getData builds each request from the shared offset, limit and
 * filter fields and appends the returned rows to sermonList. populateSermonList then refreshes the
 * adapter and installs the scroll listener that asks for the next page, and a drawer pick resets
 * these fields to start a topic from its first page. A Play Billing client connects in onCreate;
 * once it is ready it puts prices on the two donation buttons. Taps on those buttons launch
 * purchase flows, and the purchase listener acknowledges subscriptions or consumes one-time items
 * before recording them in default shared preferences. Firebase is used for anonymous sign-in,
 * topic messaging and analytics events, and for saving an ID token under the tokens node when a
 * token flag is stored.
 */
package com.fenvidex.paulwashersermons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields carry paging state between the drawer handler, getData and the scroll listener, plus the
 * views and the billing client that the donation handlers and callbacks use.
 */
public class MainActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private String mActivityTitle;
    private TextView intro;
    /**
     * Backs both the SimpleAdapter and the row click handler, so a list position indexes straight
     * into it. Each map holds string values: id, title, the full file URL, the display duration,
     * the raw duration, and the zero-based prev and next positions.
     */
    private ArrayList<HashMap<String, String>> sermonList;
    private ListView sermonListView;
    private SimpleAdapter adapter;
    private ArrayAdapter<String> mAdapter;
    /**
     * Spinner added as a list footer while a further page loads; the success path (through
     * populateSermonList) and the error path both remove it.
     */
    private ProgressBar footer;
    /**
     * Created on the first getData call and reused for every later page; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Index of the first row of the page most recently asked for. It grows by limit on each
     * scroll-triggered load and goes back to 0 when a topic is picked.
     */
    private int offset;
    /**
     * Page size sent to the server. The scroll listener also compares the row count with offset +
     * limit to tell a full page from the last, shorter one.
     */
    private int limit;
    /**
     * Topic sent as the filter query parameter; an empty string asks for all sermons.
     */
    private String filter;
    private String topic;
    private String bucket;
    private String firstsermon;
    private String bucketurl;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Overlay panel with a linkable message. Tapping close or completing a purchase hides it and
     * brings the main layout and action bar back.
     */
    RelativeLayout firstMessage;
    TextView message;
    TextView close;

    private static final String KEY_DATA = "data";
    private static final String KEY_PREV = "prev";
    private static final String KEY_NEXT = "next";
    private static final String KEY_ID = "id";
    private static final String KEY_FILENAME = "filename";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_DURATION_STRING = "durationstring";
    private static final String KEY_SORTID = "sort_id";
    private static final String KEY_SUCCESS = "success";
    /**
     * Donation buttons whose alpha also serves as an availability flag. The price queries set it
     * to 1 when the product is found, and a billing disconnect sets it to 0.5; taps only start a
     * purchase when the alpha is exactly 1.
     */
    Button one3;
    Button sub1;
    ProgressBar progress;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    Animation bounce;
    Animation infoAnimation;
    /**
     * Built and connected in onCreate; the price queries, both purchase launches and both purchase
     * handlers all go through this one client.
     */
    private BillingClient billingClient;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Hides the status bar before the content view is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_main);

        mDrawerList = findViewById(R.id.navList);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        addDrawerItems();
        // The drawer adapter and the toggle must both exist before onPostCreate calls syncState on
        // the toggle.
        setupDrawer();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        sermonListView = findViewById(R.id.sermonList);
        intro = findViewById(R.id.intro);
        // Built in code rather than found in the layout, because it is only attached to the list
        // while a page is loading.
        footer = new ProgressBar(this);
        firstMessage = findViewById(R.id.first_message);
        message = findViewById(R.id.message);
        close = findViewById(R.id.close);
        final RelativeLayout layout = findViewById(R.id.main_layout);
        final ActionBar actionBar = getSupportActionBar();
        one3 = findViewById(R.id.one3);
        sub1 = findViewById(R.id.sub1);
        progress = findViewById(R.id.progress);
        // Lets links inside the overlay message text respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());


        //initialize definitions
        offset = 0;
        // With offset 0 and limit 15, the first request asks for rows 0 to 14.
        limit = 15;
        filter = "";
        firstsermon = "";
        // The endpoint URL and the bucket name come from string resources and go into every
        // getData query.
        bucket = getString(R.string.bucket);
        bucketurl = getString(R.string.bucketurl);
        // Shown as the action bar title whenever the drawer closes; a topic pick replaces it.
        mActivityTitle = "All Sermons";
        topic = "";



        //GOOGLE ANALYTICS
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mAuth = FirebaseAuth.getInstance();

        //notifications general
        FirebaseMessaging.getInstance().subscribeToTopic("all");


        //notification channels
        createChannels();


        sermonList = new ArrayList<>();
        // Binds each map's title and display duration to the two text views of a list_item row.
        adapter = new SimpleAdapter(this, sermonList,
                R.layout.list_item, new String[]{KEY_TITLE, KEY_DURATION},
                new int[]{R.id.title, R.id.duration}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Stripes the rows: even positions (0, 2, ...) get colorPrimaryLight and odd
                // positions are transparent. Both branches set a colour because recycled row views
                // would otherwise keep the colour of the row they last showed.
                if (position%2 == 1) {
                    v.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorTransparent));
                } else{
                    v.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryLight));
                }
                return v;
            }

        };


        sermonListView.setAdapter(adapter);

        //get data from server
        getData();

        // Default shared preferences are the single store for the paid flags, visit count, token
        // flag and last audio file across this screen.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean hasPaid = preferences.getBoolean("PAID_SUB", false);
        boolean hasPaid2 = preferences.getBoolean("PAID_ONE", false);

        // Counts creations of this screen. Every third one (3, 6, 9, ...) logs StartPromo and
        // opens PromoActivity on top of the list.
        int visitCount = preferences.getInt("VISIT_COUNT", 0);
        visitCount++;
        preferences.edit().putInt("VISIT_COUNT", visitCount).apply();

        if (visitCount%3 == 0) {
            mFirebaseAnalytics.logEvent("StartPromo", null);
            Intent intent = new Intent(MainActivity.this, PromoActivity.class);
            startActivity(intent);
        }

        // getToken runs only while SAVED_TOKEN holds a non-empty value. getToken clears that value
        // after a successful write, so the upload happens once for each flag that is stored.
        String savedToken = preferences.getString("SAVED_TOKEN", "");
        if (!(savedToken.equals(""))){
            getToken();
        }



        // When the screen is started with an audiofile extra, it goes straight to the player with
        // that sermon and passes its saved position as location. The list still loads underneath.
        if (getIntent().getSerializableExtra("audiofile") != null) {
            AudioFile audioFile = (AudioFile)getIntent().getSerializableExtra("audiofile");
            mFirebaseAnalytics.logEvent("TapNotification", null);
            Intent intent = new Intent(MainActivity.this, AudioActivity.class);
            intent.putExtra("id", audioFile.getAudioId());
            intent.putExtra("url", audioFile.getAudioUrl());
            intent.putExtra("title", audioFile.getAudioTitle());
            intent.putExtra("duration", audioFile.getAudioDuration());
            intent.putExtra("prev", audioFile.getAudioPrev());
            intent.putExtra("next", audioFile.getAudioNext());
            intent.putExtra("durationstring", audioFile.getAudioDurationString());
            intent.putExtra("location", audioFile.getAudioPosition());
            startActivity(intent);
        }

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Drawer entries are plain strings, so the label itself chooses the action: the
                // two app and developer entries open other screens, and every other entry acts as
                // a topic filter.
                String which = (String) parent.getItemAtPosition(position);
                if (which.equals("All Christian Apps") || which.equals("About Developer")){
                    mDrawerLayout.closeDrawers();
                    if (which.equals("All Christian Apps")) {
                        mFirebaseAnalytics.logEvent("TapSideMenuApps", null);
                        Intent intent = new Intent(MainActivity.this, PromoActivity.class);
                        startActivity(intent);
                    }
                    if (which.equals("About Developer")) {
                        mFirebaseAnalytics.logEvent("TapSideMenuAboutNew", null);
                        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                        startActivity(intent);
                    }
                } else{
                    // The same label becomes the title, the analytics item name and the filter.
                    topic = (String) parent.getItemAtPosition(position);
                    mActivityTitle = topic;
                    filter = topic;
                    getSupportActionBar().setTitle(mActivityTitle);
                    mDrawerLayout.closeDrawers();
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mActivityTitle);
                    mFirebaseAnalytics.logEvent("TapDrawerTopic", bundle);
                    // Starts the topic from its first page: offset goes back to 0, the old rows
                    // are dropped and the adapter is told, the list scrolls to the top, and a
                    // fresh request is sent. "All Sermons" is turned into an empty filter, so the
                    // server receives no topic.
                    offset = 0;
                    if (filter.equals("All Sermons")) {
                        filter = "";
                    }
                    sermonList.clear();
                    adapter.notifyDataSetChanged();
                    sermonListView.setSelectionAfterHeaderView();
                    getData();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent("TapMessageClose", null);
                // The same four steps (hide the overlay, fade it, restore the layout's opacity,
                // show the action bar) also run for each purchase that the billing listener
                // receives.
                firstMessage.setVisibility(View.GONE);
                firstMessage.animate()
                        .setDuration(300)
                        .alpha(0.0f)
                        .start();
                layout.animate().setDuration(600).alpha(1.0f).start();
                actionBar.show();
            }
        });

        one3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setOnePrice sets alpha to 1 only after it has found the product, so this tap
                // does nothing but show a toast until a price has been loaded.
                if (one3.getAlpha() == 1) {
                    mFirebaseAnalytics.logEvent("TapOne3Main", null);
                    donateOne(getString(R.string.one3));
                }else{
                    Toast.makeText(MainActivity.this, R.string.unavailable, Toast.LENGTH_SHORT).show();
                }
            }
        });

        sub1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same gate as the one-time button: alpha 1 is set only by setSubPrice once the
                // subscription product has been found.
                if (sub1.getAlpha() == 1) {
                    mFirebaseAnalytics.logEvent("TapSub1Main", null);
                    donateSub(getString(R.string.sub1));
                }else{
                    Toast.makeText(MainActivity.this, R.string.unavailable, Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Play Billing calls this with the result of each purchase flow. On OK with purchases,
        // each purchase closes the overlay and is routed by its first product ID: IDs containing
        // "sub" are acknowledged as subscriptions and all others are consumed as one-time items. A
        // user cancel shows one toast, and any other code shows a different one.
        PurchasesUpdatedListener pul = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                Log.i("ONPURCHASES", "");

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase p: list) {
                        firstMessage.setVisibility(View.GONE);
                        firstMessage.animate()
                                .setDuration(300)
                                .alpha(0.0f)
                                .start();
                        layout.animate().setDuration(600).alpha(1.0f).start();
                        actionBar.show();

                        final String pps = p.getProducts().get(0);
                        if (pps.contains("sub")) {
                            handlePurchaseSub(p);
                        }else{
                            handlePurchaseOne(p);
                        }
                    }
                }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                    Toast.makeText(MainActivity.this, "Payment Canceled by you!", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MainActivity.this, "Error! Payment Canceled.", Toast.LENGTH_SHORT).show();
                }

            }
        };

        // The library requires enablePendingPurchases before build. Pending subscription purchases
        // still pass through handlePurchaseSub, which acts only on the PURCHASED state.
        billingClient = BillingClient.newBuilder(this).setListener(pul)
                .enablePendingPurchases()
                .build();

        // The connection is set up asynchronously. Price queries are sent only after setup reports
        // OK; on disconnect, both buttons drop to alpha 0.5 and read unavailable, which blocks
        // their taps.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i("BILLING:SETUP", "" + billingResult.getResponseCode());
                        setSubPrice(getString(R.string.sub1));
                        setOnePrice(getString(R.string.one3));

                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                one3.setAlpha(.5f);
                one3.setText(R.string.unavailable);
                sub1.setAlpha(.5f);
                sub1.setText(R.string.unavailable);
            }
        });

    }

    /**
     * Shared callback for subscription acknowledgements. It logs DonateSubDoneMain, then on the UI
     * thread stores PAID_SUB = true and shows a thank-you toast. Because it is a field,
     * handlePurchaseSub passes the same instance every time.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

            mFirebaseAnalytics.logEvent("DonateSubDoneMain", null);
            // mark the subscription as paid
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    preferences.edit().putBoolean("PAID_SUB", true).apply();
                    Toast.makeText(MainActivity.this, "God Bless you!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated items appear in the action bar.
        return true;
    }

    /**
     * The three action items each open another screen and consume the tap. Any other item goes to
     * the drawer toggle, which consumes the home icon tap to open or close the drawer before the
     * superclass is asked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_profile) {
            mFirebaseAnalytics.logEvent("TapAccount", null);
            Intent intent = new Intent(MainActivity.this, AccountActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_apps) {
            mFirebaseAnalytics.logEvent("TapTopMenuApps", null);
            Intent intent = new Intent(MainActivity.this, PromoActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_info) {
            mFirebaseAnalytics.logEvent("TapTopMenuInfo", null);
            Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
            startActivity(intent);
            return true;
        }

        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs after each page arrives. It removes the loading footer, refreshes the adapter with the
     * rows getData appended, and sets the row click and scroll listeners again; each call replaces
     * the previous listeners.
     */
    private void populateSermonList() {

        sermonListView.removeFooterView(footer);
        adapter.notifyDataSetChanged();

        sermonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly onto sermonList because the list has no header rows; the
                // loading footer comes after the last row and opens nothing.
                if (position >= sermonList.size()) {
                    return;
                }
                mFirebaseAnalytics.logEvent("TapAudioList", null);
                Intent intent = new Intent(MainActivity.this, AudioActivity.class);
                // Every extra is read from the same map at the tapped position, so the player gets
                // that sermon's id, file URL, durations and neighbour positions.
                intent.putExtra("id", sermonList.get(position).get(KEY_ID));
                intent.putExtra("url", sermonList.get(position).get(KEY_FILENAME));
                intent.putExtra("title", sermonList.get(position).get(KEY_TITLE));
                intent.putExtra("duration", sermonList.get(position).get(KEY_DURATION));
                intent.putExtra("prev", sermonList.get(position).get(KEY_PREV));
                intent.putExtra("next", sermonList.get(position).get(KEY_NEXT));
                intent.putExtra("durationstring", sermonList.get(position).get(KEY_DURATION_STRING));
                // "0" starts playback at the beginning, unlike the resume paths, which pass a
                // saved position.
                intent.putExtra("location", "0");
                startActivity(intent);
            }
        });


        sermonListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                System.out.println(firstVisibleItem + "---" + visibleItemCount + "---" + totalItemCount);

                // Loads the next page when the last visible row is within two rows of the end and
                // the row count equals offset + limit, that is, when the last page came back full.
                // With limit 15: 15 rows at offset 0 match, so offset becomes 15 and the footer is
                // added. The footer raises the count to 16, which no longer matches 30, so no
                // second request fires while one is loading. With 37 rows in a topic, the third
                // page leaves 37 against 45, and loading stops.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 2 && totalItemCount == offset + limit) {
                    //get more sermons
                    offset += limit;
                    sermonListView.addFooterView(footer);
                    getData();

                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }


        });

    }

    private void getData(){
        // With limit 15, offset 30 and filter "Holy Spirit", the query ends in limit=15, the
        // bucket, offset=30 and filter=Holy%20Spirit. Uri.encode escapes the topic, and an empty
        // filter sends filter= with nothing after it.
        String url = bucketurl+"?limit="+limit+"&bucket="+bucket+"&offset="+offset+"&filter="+android.net.Uri.encode(filter);
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, url,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        JSONArray jsonArray = null;
                        String prefixFileName = "";
                        int total_rows = 0;
                        int rows = 0;

                        // The response is read in order: the rows under data, the file URL prefix
                        // under url, then rows and total_rows. The first missing field logs, hides
                        // the progress bar, and leaves that field and every later one at the
                        // defaults above.
                        try {
                            jsonArray = response.getJSONArray(KEY_DATA);
                            prefixFileName = response.getString("url");
                            rows = response.getInt("rows");
                            total_rows = response.getInt("total_rows");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.setVisibility(View.GONE);
                        }



                        // A null array skips the loop, but populateSermonList still runs so the
                        // loading footer is removed.
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {

                            try {
                                JSONObject obj = response.getJSONArray(KEY_DATA).getJSONObject(i);
                                String audio_id = obj.getString(KEY_ID);
                                String audio_title = obj.getString(KEY_TITLE);
                                // The full stream URL is the server's prefix followed by the row's
                                // filename.
                                String audio_filename = prefixFileName + obj.getString(KEY_FILENAME);
                                // Strips leading zeros from the hh:mm:ss duration for display,
                                // while KEY_DURATION_STRING keeps the raw string. "00:56:56" becomes
                                // "56:56", "00:05:07" becomes "5:07", and "01:02:03" becomes
                                // "1:02:03".
                                String audio_duration = obj.getString(KEY_DURATION).replaceAll("^0(?:0:0?)?", "");
                                // prev and next are zero-based list positions of the neighbouring
                                // sermons, worked out as if id were one-based. next is id itself
                                // (own position id-1, plus one), wrapped to 0 past the last row.
                                // prev is id-2, wrapped to total_rows-1 below 0. With total_rows
                                // 350: id 1 gives next 1 and prev 349, and id 350 gives next 0 and
                                // prev 348.
                                int next_id = Integer.parseInt(audio_id)+1;
                                next_id -= 1;
                                if (next_id > total_rows-1) {
                                    next_id = 0;
                                }

                                int prev_id = Integer.parseInt(audio_id)-1;
                                prev_id -= 1;
                                if (prev_id < 0) {
                                    prev_id = total_rows-1;
                                }

                                HashMap<String, String> data = new HashMap<>();
                                data.put(KEY_ID, audio_id);
                                data.put(KEY_TITLE, audio_title);
                                data.put(KEY_FILENAME, audio_filename);
                                data.put(KEY_DURATION, audio_duration);
                                data.put(KEY_PREV, "" + prev_id);
                                data.put(KEY_NEXT, "" + next_id);
                                // The raw hh:mm:ss string is stored alongside the trimmed display
                                // form, so the player receives both.
                                data.put(KEY_DURATION_STRING, obj.getString(KEY_DURATION));


                                sermonList.add(data);
                            } catch (JSONException e) {
                                // A row with a missing field is skipped; the rows before and after
                                // it are still added.
                                e.printStackTrace();
                                progress.setVisibility(View.GONE);
                            }
                        }

                        // Hidden after every response, including the first page; the loading
                        // footer is handled separately in populateSermonList.
                        progress.setVisibility(View.GONE);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //update list
                                populateSermonList();

                            }
                        });
                    }

                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The whole error is logged, and the user sees one long toast whatever the
                        // cause.
                        Log.e("Error", error.toString());

                        Toast.makeText(getApplicationContext(), "Something is wrong. Please check your Internet connection and try again!",
                                Toast.LENGTH_LONG).show();

                        progress.setVisibility(View.GONE);
                        // Drops the loading footer and, once the layout that this brings has run,
                        // sets the offset back to the first row of the last page that came, so
                        // that the next scroll to the end asks for the failed page again.
                        sermonListView.removeFooterView(footer);
                        sermonListView.post(new Runnable() {
                            @Override
                            public void run() {
                                offset = Math.max(0, sermonList.size() - limit);
                            }
                        });
                    }
                });

        //add request, on the one queue that this screen keeps
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(jor);

    }

    /**
     * Registers two notification channels on Android 8.0 and later, where a notification needs a
     * channel; earlier versions skip both blocks. Creating a channel whose ID already exists makes
     * no duplicate, so running this in every onCreate keeps one channel per ID.
     */
    private void createChannels() {

        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the NotificationChannel
            CharSequence name = "Paul Washer Sermons - Player Notification";
            String description = "For more information, please open this link: http://www.appmaker.example";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Player channel at default importance with its sound, lights and vibration all turned
            // off, so notifications posted to it appear silently.
            NotificationChannel mChannel = new NotificationChannel("paul_washer_sermons_no_sound", name, importance);
            mChannel.setDescription(description);
            mChannel.setSound(null, null);

            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }

        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the NotificationChannel
            CharSequence name = "Paul Washer Sermons Daily Push Notification";
            String description = "For more information, please open this link: http://www.appmaker.example";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // High-importance channel for pushed messages, with a red light and vibration enabled.
            NotificationChannel mChannel = new NotificationChannel("paul_washer_sermons", name, importance);
            mChannel.setDescription(description);


            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Vibration patterns alternate off and on durations in milliseconds, so this one
            // starts with a 100 ms wait and then vibrates for 200 ms.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * Saves the current user's Firebase ID token together with the uid as a new child of the
     * tokens node in the Realtime Database, then clears SAVED_TOKEN and logs TokenSaved. With no
     * signed-in user, it first signs in anonymously and runs the same steps in that listener.
     * getIdToken(true) forces a fresh token from the server instead of a cached one.
     */
    private void getToken() {

        if ((FirebaseAuth.getInstance().getCurrentUser()) != null) {

            FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                public void onComplete(@NonNull Task<GetTokenResult> task) {
                    if (task.isSuccessful()) {
                        String token = task.getResult().getToken();
                        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                        DatabaseReference mDatabase;
                        mDatabase = FirebaseDatabase.getInstance().getReference("tokens");
                        // push() generates a new unique key on every call, so each successful run
                        // adds another entry instead of replacing an earlier one.
                        final String key = mDatabase.push().getKey();
                        PushToken pushToken = new PushToken(uid, token);
                        mDatabase.child(key).setValue(pushToken);
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString("SAVED_TOKEN", "").apply();
                        mFirebaseAnalytics.logEvent("TokenSaved", null);

                    }
                }
            });
        }else{

            // Because the listener is tied to this activity, it is removed if the activity stops
            // before sign-in completes.
            FirebaseAuth.getInstance().signInAnonymously()
                    .addOnCompleteListener(MainActivity.this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {

                                FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                                        if (task.isSuccessful()) {
                                            String token = task.getResult().getToken();
                                            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                                            DatabaseReference mDatabase;
                                            mDatabase = FirebaseDatabase.getInstance().getReference("tokens");
                                            final String key = mDatabase.push().getKey();
                                            PushToken pushToken = new PushToken(uid, token);
                                            mDatabase.child(key).setValue(pushToken);
                                            PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putString("SAVED_TOKEN", "").apply();
                                            mFirebaseAnalytics.logEvent("TokenSaved", null);

                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the toggle's drawer indicator in step with the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void addDrawerItems() {
        // Each label is sent as the filter text, except "All Sermons", which becomes an empty
        // filter, and the last two entries, which open other screens.
        String[] drawerItems = { "All Sermons", "Assurance","Attitude","Blessings","Christianity","Church","Commission","Conversion","Culture","Discipleship","Doctrine","Evangelism","Fathers","Faith","Family","Glory","Gospel","Grace","Holiness","Holy Spirit","Home","Joy","Judgment","Leadership","Life","Love","Marriage"," Men","Ministry","Missions","Passion","Power","Prayer","Purpose","Regeneration","Sacrifice","Salvation","Truth","Vision", "All Christian Apps", "About Developer"};
        mAdapter = new ArrayAdapter<>(this, R.layout.navigation_item, drawerItems);
        mDrawerList.setAdapter(mAdapter);
    }

    private void setupDrawer() {
        // While the drawer is open the title reads Menu, and it goes back to the current topic on
        // close. invalidateOptionsMenu makes the action bar rebuild its items after each switch.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open,
                R.string.drawer_close) {

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle("Menu");
                mFirebaseAnalytics.logEvent("SelectTopicOpen", null);
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                mFirebaseAnalytics.logEvent("SelectTopicClosed", null);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }


    /**
     * Formats a millisecond count as h:mm:ss, or mm:ss under an hour. Minutes are always two
     * digits, and hours appear only when there is at least one. 3,725,000 ms gives hours 1,
     * minutes 2, seconds 5, so "1:02:05"; 65,000 ms gives "01:05", and 0 gives "00:00".
     */
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            finalTimerString = finalTimerString + "0" + minutes + ":" + secondsString;
        } else{
            finalTimerString = finalTimerString + minutes + ":" + secondsString;
        }

        // return timer string
        return finalTimerString;
    }


    /**
     * Looks up the subscription product by ID, then launches the purchase sheet with the first
     * returned product and the offer token of its first subscription offer. The purchase result
     * arrives later in the PurchasesUpdatedListener, not in this callback.
     */
    void donateSub(final String p){
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(p)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        Log.i("PRODUCTS: ", "" + productDetailsList.get(0));

                        Activity a = MainActivity.this;

                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                // retrieve a value for "productDetailsList" by calling queryProductDetailsAsync()
                                                .setProductDetails(productDetailsList.get(0))
                                                // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                                // for a list of offers that are available to the user
                                                .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                                .build()
                                );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        BillingResult billingResult1 = billingClient.launchBillingFlow(a, billingFlowParams);

                    }
                }
        );
    }


    /**
     * Same lookup-then-launch flow for a one-time in-app product, which needs no offer token. The
     * outcome again arrives in the PurchasesUpdatedListener, which routes it to handlePurchaseOne.
     */
    void donateOne(final String p){
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(p)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        Log.i("PRODUCTS: ", "" + productDetailsList.get(0));

                        Activity a = MainActivity.this;

                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                .setProductDetails(productDetailsList.get(0))
                                                .build()
                                );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        BillingResult billingResult1 = billingClient.launchBillingFlow(a, billingFlowParams);


                    }
                }
        );

    }



    /**
     * Acknowledges only purchases that are in the PURCHASED state and not yet acknowledged;
     * pending or already acknowledged purchases are left alone. PAID_SUB is therefore written only
     * from acknowledgePurchaseResponseListener.
     */
    void handlePurchaseSub(Purchase purchase){

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Consumes the one-time purchase by its token, which lets the same product be bought again.
     * Only an OK consume result logs DonateOneDoneMain and stores PAID_ONE = true on the UI
     * thread.
     */
    void handlePurchaseOne(Purchase purchase){
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mFirebaseAnalytics.logEvent("DonateOneDoneMain", null);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mark the one-time donation as paid
                            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            preferences.edit().putBoolean("PAID_ONE", true).apply();
                            Toast.makeText(MainActivity.this, "God Bless you!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);

    }




    /**
     * Queries the subscription product and, when at least one result comes back, enables sub1
     * (alpha 1) and shows the formatted price of the first pricing phase of its first offer. An
     * empty result leaves the button as it was.
     */
    private void setSubPrice(final String monthly) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(monthly)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        if (productDetailsList.size() > 0) {
                            Log.i("PRODUCTS: ", "" + productDetailsList.get(0));
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (productDetailsList.size() > 0) {
                                    sub1.setAlpha(1);
                                    sub1.setText(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                }

                            }
                        });


                    }
                }
        );

    }

    /**
     * Same for the one-time product: when it is found, one3 gets alpha 1 and the formatted
     * one-time price; an empty result leaves the button unchanged.
     */
    private void setOnePrice(final String one) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(one)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        if (productDetailsList.size() > 0) {
                            Log.i("PRODUCTS: ", "" + productDetailsList.get(0));
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (productDetailsList.size() > 0) {
                                    one3.setAlpha(1);
                                    one3.setText(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                }

                            }
                        });


                    }
                }
        );

    }


    /**
     * Cancels the two animation fields when they are set and stops the request queue's
     * dispatchers, so no further page requests are processed after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (infoAnimation != null) {
            infoAnimation.cancel();
        }
        if (bounce != null) {
            bounce.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        progress.setVisibility(View.GONE);
    }

    /**
     * Runs on every return to this screen, so the resume banner shows the sermon and position last
     * stored under AUDIO_FILE. When nothing is stored, a built-in JSON entry for the first sermon
     * is parsed instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String savedAudioFile = preferences.getString("AUDIO_FILE", "{\"audioDuration\":\"56:56\",\"audioDurationString\":\"00:56:56\",\"audioId\":\"1\",\"audioNext\":\"1\",\"audioPosition\":\"0\",\"audioPrev\":\"349\",\"audioTitle\":\"1 Thessalonians 4:13-18\",\"audioUrl\":\"https://audio.example/1Thessalonians4.13-18.mp3\"}");
        Log.i("AUDIO:", "" + savedAudioFile);
        Gson gson = new Gson();
        // Gson maps the stored JSON keys onto AudioFile, whose getters then feed the banner and
        // the player extras.
        final AudioFile audioFile = gson.fromJson(savedAudioFile, AudioFile.class);
        // audioPosition is read as milliseconds, so a stored "125000" shows as "at 02:05" and the
        // default "0" as "at 00:00".
        intro.setText("Continue and listen to " + audioFile.getAudioTitle() + " at " + milliSecondsToTimer(Long.parseLong(audioFile.getAudioPosition())));
        // The listener captures this resume's AudioFile, so a tap opens the player at the saved
        // position with that sermon's stored neighbours.
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent("TapAudioLatest", null);
                Intent intent = new Intent(MainActivity.this, AudioActivity.class);
                intent.putExtra("id", audioFile.getAudioId());
                intent.putExtra("url", audioFile.getAudioUrl());
                intent.putExtra("title", audioFile.getAudioTitle());
                intent.putExtra("duration", audioFile.getAudioDuration());
                intent.putExtra("prev", audioFile.getAudioPrev());
                intent.putExtra("next", audioFile.getAudioNext());
                intent.putExtra("durationstring", audioFile.getAudioDurationString());
                intent.putExtra("location", audioFile.getAudioPosition());
                startActivity(intent);
            }
        });

        // Checks the token flag again on each resume, since onCreate runs only once per instance.
        String savedToken = preferences.getString("SAVED_TOKEN", "");
        if (!(savedToken.equals(""))){
            getToken();
        }
    }

    /**
     * Makes sure a Firebase user exists. If none is signed in, it signs in anonymously and, on
     * success, stores the user in currentUser; a failure only logs an analytics event.
     */
    @Override
    public void onStart() {
        super.onStart();


        // Sign in anonymously if no user is signed in.
        currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            mAuth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, remember the signed-in user
                                mFirebaseAnalytics.logEvent("FirebaseSignInSuccess", null);
                                currentUser = mAuth.getCurrentUser();
                            } else {
                                // Sign in failed, log it
                                mFirebaseAnalytics.logEvent("FirebaseSignInFailed", null);

                            }
                        }
                    });
        }
    }



}
