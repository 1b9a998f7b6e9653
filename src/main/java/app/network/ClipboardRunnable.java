/*
 * Runnable that holds a ClipboardService and calls its keepAlive method when it runs.
 */
package app.network;

import com.selrilix.english.translator.service.ClipboardService;

public final class ClipboardRunnable implements Runnable {
    public final ClipboardService service;

    public ClipboardRunnable(final ClipboardService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.keepAlive();
        throw null;
    }
}
