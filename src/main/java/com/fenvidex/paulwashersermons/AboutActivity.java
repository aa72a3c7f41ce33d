/*
 * Shows an about screen with three buttons that start subscription purchases through the Play
 * Billing library, plus buttons that open a web page, open the store listing, or close through a
 * dialog. onCreate builds and connects the billing client. A successful setup gives the purchase
 * buttons full opacity and their labels, and a disconnect dims them to 0.3 alpha, which each click
 * handler takes as the signal to show a toast instead of calling donate. donate queries product
 * details and launches the purchase flow, and results reach the purchases listener, which passes
 * each purchase to handlePurchase for acknowledgement.
 */
package com.fenvidex.paulwashersermons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class AboutActivity extends AppCompatActivity {

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The three purchase buttons, whose alpha also serves as billing-availability state: 0.3 means
     * the connection was lost, and the click handlers compare against exactly 0.3f.
     */
    Button button1Play, button2Play, button3Play;
    //InAppBilling
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove the title bar
        try {
            // getSupportActionBar returns null when the theme has no action bar, and the empty
            // catch swallows that; because hide comes first, the fullscreen flag is then skipped
            // as well.
            getSupportActionBar().hide();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        catch (NullPointerException e){

        }

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_about);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Button close = findViewById(R.id.closeButt);
        Button stayInTouch = findViewById(R.id.stay_in_touch);
        Button readMore = findViewById(R.id.read_more);

        button1Play = (Button) findViewById(R.id.button1play);
        button2Play = (Button) findViewById(R.id.button2play);
        button3Play = (Button) findViewById(R.id.button3play);
        button1Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("BILLING:CLICK1","");
                // The exact float comparison works because onBillingServiceDisconnected sets alpha
                // with (float) 0.3, the same value as the 0.3f literal; any other alpha, including
                // whatever the layout gives before setup finishes, lets the purchase start.
                if(button1Play.getAlpha()!=0.3f)
                {
                    // Passes the subscription product id stored in the string resource.
                    donate(getString(R.string.subscription1));
                }
                else
                {
                    Toast.makeText(AboutActivity.this,"Payment services not yet available!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        button2Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("BILLING:CLICK2","");
                // Same availability check as the first button, here for the second subscription
                // id.
                if(button2Play.getAlpha()!=0.3f)
                {
                    Log.i("BILLING:CLICK2OK","");
                    donate(getString(R.string.subscription2));
                }
                else
                {
                    Log.i("BILLING:CLICK2NOK","");
                    Toast.makeText(AboutActivity.this,"Payment services not yet available!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        button3Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("BILLING:CLICK3","");
                // Same availability check, for the third subscription id.
                if(button3Play.getAlpha()!=0.3f)
                {
                    Log.i("BILLING:CLICK3OK",""+getString(R.string.subscription3));
                    donate(getString(R.string.subscription3));
                }
                else
                {
                    Toast.makeText(AboutActivity.this,"Payment services not yet available!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        readMore.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                mFirebaseAnalytics.logEvent("ReadMoreAbout", null);

                Uri uri = Uri.parse("https://author.example/about_me.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starts the browser only when some activity can handle the view intent; otherwise
                // the tap does nothing beyond the analytics event.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        stayInTouch.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                mFirebaseAnalytics.logEvent("StayInTouchAbout", null);

                // Tries the store app's market scheme first, and if no activity handles it,
                // startActivity throws and the web store page is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
            }
        });

        close.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent("TapCloseAbout", null);
                // Closing goes through the same dialog as the back key, and the activity finishes
                // only if the user picks a finishing button.
                showAlertAbout();
            }
        });

        //InAppBilling
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

                Log.i("ONPURCHASES","");
                // Purchases are processed only on an OK result with a non-null list; an OK result
                // with a null list falls through to the generic error toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    Toast.makeText(AboutActivity.this,"Payment Canceled by you!", Toast.LENGTH_SHORT).show();
                } else {
                    // Handle any other error codes.
                    Toast.makeText(AboutActivity.this,"Error! Payment Canceled.",Toast.LENGTH_SHORT).show();
                }
            }
        };

        // enablePendingPurchases lets pending purchases be delivered, but handlePurchase acts only
        // on the PURCHASED state, so a pending one is left for a later update.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // The connection completes asynchronously, and until setup reports OK the buttons keep the
        // alpha and text from the layout.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A non-OK setup result changes nothing on screen.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    Log.i("BILLING:SETUP","");
                    button1Play.setAlpha((float) 1.0);
                    button2Play.setAlpha((float) 1.0);
                    button3Play.setAlpha((float) 1.0);
                    button1Play.setText(getString(R.string.button1play));
                    button2Play.setText(getString(R.string.button2play));
                    button3Play.setText(getString(R.string.button3play));
                }
            }
            // Besides dimming, each label is swapped for the wait text, so the unavailable state
            // is visible and not only enforced by the click handlers.
            @Override
            public void onBillingServiceDisconnected() {
                // Dim the buttons so that clicks show the "not yet available" message
                button1Play.setAlpha((float) 0.3);
                button1Play.setText(R.string.please_wait);
                button2Play.setAlpha((float) 0.3);
                button2Play.setText(R.string.please_wait);
                button3Play.setAlpha((float) 0.3);
                button3Play.setText(R.string.please_wait);
            }
        });
    }

    /**
     * Builds a three-button dialog in which DON'T CARE and DONE IT! finish the activity, while
     * WILL DO only dismisses it and leaves the user on this screen; each choice logs its own
     * analytics event.
     */
    public void showAlertAbout() {

        SpannableString s = new SpannableString(getResources().getString(R.string.read_message));

        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this,
                android.R.style.Theme_Material_Dialog_Alert);
        builder.setNegativeButton("DON'T CARE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mFirebaseAnalytics.logEvent("TapAboutAlertIDontCare", null);
                dialog.cancel();
                finish();
            }
        });
        builder.setPositiveButton("WILL DO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mFirebaseAnalytics.logEvent("TapAboutAlertWillDo", null);
                dialog.cancel();
            }
        });
        builder.setNeutralButton("DONE IT!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mFirebaseAnalytics.logEvent("TapAboutAlertDone", null);
                showToast("Thank You and may God bless you for your support and prayers!");
                dialog.cancel();
                finish();
            }
        });
        builder.setIcon(R.drawable.my_face_round);
        builder.setMessage(s);
        builder.setTitle(R.string.about_title2);
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        // The dialog's buttons and title view exist only after show(), so all the styling below
        // has to follow it.
        alertDialog.show();
        Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Looks up the framework's dialog title view by its resource name, because that id is not
        // exposed as a constant.
        TextView textView = alertDialog.findViewById(alertDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
        textView.setTextColor(Color.WHITE);
        // Same weighted layout for all three buttons
        LinearLayout.LayoutParams buttonLL = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        // One params object with weight 2 is shared by all three buttons, and because the weights
        // match, they split any spare row width equally.
        positive.setTextColor(Color.WHITE);
        positive.setLayoutParams(buttonLL);
        positive.setBackgroundColor(ContextCompat.getColor(AboutActivity.this,R.color.colorYellow));

        neutral.setTextColor(Color.WHITE);
        neutral.setLayoutParams(buttonLL);
        neutral.setBackgroundColor(ContextCompat.getColor(AboutActivity.this,R.color.colorGreen));

        negative.setTextColor(Color.WHITE);
        negative.setLayoutParams(buttonLL);
        negative.setBackgroundColor(ContextCompat.getColor(AboutActivity.this,R.color.colorRed));

        // Requests a redraw of the restyled buttons; after that, the message view gets
        // LinkMovementMethod so that links in the message text can be tapped.
        negative.invalidate();
        positive.invalidate();
        neutral.invalidate();
        ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
    //InAppBilling

    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.i("DONE: ",""+billingResult);
            // The toasts, the preference write and finish are posted with runOnUiThread, so they
            // run on the main thread whatever thread delivers this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or non-OK result shows an error and leaves the paid flag unchanged.
                    if (billingResult == null
                            || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Toast.makeText(AboutActivity.this,"Error! Payment Canceled.",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(AboutActivity.this);
                    SharedPreferences.Editor editor = mPrefs.edit();
                    // Sets PAID_SUB to true in the default shared preferences; apply writes it to
                    // disk in the background, and nothing in this class clears it.
                    editor.putBoolean("PAID_SUB", true).apply();
                    Toast.makeText(AboutActivity.this,"God Bless you!",Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    };
    /**
     * Queries one subscription product id, then launches the purchase flow for the first returned
     * product using the token of its first subscription offer. The outcome arrives later at the
     * purchases listener set in onCreate, not here. For example, the second button passes the
     * subscription2 string, so the query holds a single SUBS product with that id.
     */
    void donate(String sub) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(sub)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        Log.i("PRODUCTS: ",""+String.valueOf(productDetailsList.get(0)));
                        // process returned productDetailsList
                        Activity activity = AboutActivity.this;
                        // Launching a subscription flow needs an offer token, and this takes it
                        // from the first offer of the first returned product.
                        String offerToken =
                                productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken();
                        ImmutableList productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsList.get(0))
                                                .setOfferToken(offerToken)
                                                .build()
                                );
                        // launchBillingFlow receives this activity, so the store's purchase screen
                        // opens on top of it.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        // Launch the billing flow
                        billingClient.launchBillingFlow(activity, billingFlowParams);
                    }
                }
        );
    }
    /**
     * Only purchases that are purchased and not yet acknowledged get acknowledged, so the paid
     * flag is written only through the acknowledgement callback, never for pending or already
     * acknowledged purchases.
     */
    void handlePurchase(Purchase purchase) {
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

    @Override
    public void onBackPressed() {
        // Back does not finish directly but opens the same dialog as the close button.
        showAlertAbout();
    }

    /**
     * Shows a long, centered toast and enlarges its text to 18 sp; getView can return null, in
     * which case only the resizing is skipped.
     */
    private void showToast(String text) {

        Toast toast = Toast.makeText(AboutActivity.this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(18);
        }
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }

}
