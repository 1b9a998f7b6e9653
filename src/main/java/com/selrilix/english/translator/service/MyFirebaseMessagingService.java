/*
 * Receives Firebase Cloud Messaging pushes. Any message with a non-empty data map sends an
 * explicit broadcast to ClipboardServiceReceiver, notification bodies are only logged, and each
 * new token re-subscribes the app to the "gpa" topic.
 */
package com.selrilix.english.translator.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrilix.english.translator.receiver.ClipboardServiceReceiver;

import com.selrilix.english.translator.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Logger.log(TAG, "From: " + remoteMessage.getFrom());

        // 받은 Message가 data Message인 경우
        if (remoteMessage.getData().size() > 0) {
            Logger.log(TAG, "Message data payload: " + remoteMessage.getData());
            // The data contents are not read; a non-empty map alone triggers the broadcast.
            sendWordsBroadcast();
        }

        if (remoteMessage.getNotification() != null) {
            Logger.log(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    private void sendWordsBroadcast() {
        Logger.log(TAG, "handleNow() ");
        // An explicit component intent, so only ClipboardServiceReceiver gets it. The action
        // travels as an "action" extra rather than through setAction, so the receiver must read
        // the extra.
        Intent intent = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        intent.putExtra("action", "selrilix.anytranslator.intent.action.WORDS_RECEVIER");
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        Logger.log(TAG, "New token received");
        // The subscription is redone on every token refresh; the token itself is neither stored
        // nor sent anywhere.
        FirebaseMessaging.getInstance().subscribeToTopic("gpa");
    }

}
