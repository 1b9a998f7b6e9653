/*
 * Starts the clipboard service when a broadcast carries the expected action extra and the
 * service's worker thread is not alive.
 */
package com.selrilix.english.translator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selrilix.english.translator.Logger;
import com.selrilix.english.translator.service.ClipboardService;

public class ClipboardServiceReceiver extends BroadcastReceiver {
    private static final String TAG = ClipboardServiceReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive() " + intent.getStringExtra("action"));
        // The action is read from the "action" string extra, not Intent.getAction(); other values
        // are ignored.
        if ("selrilix.anytranslator.intent.action.WORDS_RECEVIER".equals(intent.getStringExtra("action"))) {
            if (!isServiceRunning()) {
                startClipboardService(context);
            }
        }
    }

    private boolean isServiceRunning() {
        // A null or finished thread counts as not running.
        return ClipboardService.clipboardThread != null && ClipboardService.clipboardThread.isAlive();
    }

    private void startClipboardService(Context context) {
        Logger.d(TAG, "startClipboardService()");
        // From API 26 a background start needs startForegroundService, after which the service
        // must call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, ClipboardService.class));
        } else {
            context.startService(new Intent(context, ClipboardService.class));
        }
    }
}
