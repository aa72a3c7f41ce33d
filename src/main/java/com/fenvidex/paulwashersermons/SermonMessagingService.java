package com.fenvidex.paulwashersermons;

import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Receives a new push token and saves it as SAVED_TOKEN, which MainActivity reads at its next start
 * to upload the user's token.
 */
public class SermonMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("SAVED_TOKEN", token).apply();
    }
}
