package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app update library, which is not served here: there is no app store, so it
 * reports no update unless a test sets a downloaded one with {@link #setDownloadedUpdate(boolean)}.
 */
public class InAppUpdateManager {
    private static boolean downloadedUpdate;
    private static int completedUpdates;

    private InAppUpdateHandler handler;

    /** The store's options (resume, mode, notification) change nothing without a store. */
    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Reports a downloaded update to the handler when one has been set, otherwise nothing; like
     * the store's answer, the report comes later on the main thread.
     */
    public void checkForAppUpdate() {
        if (downloadedUpdate && handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onInAppUpdateStatus(new InAppUpdateStatus(true)));
        }
    }

    /** Installs the downloaded update: here, clears it and counts the completion. */
    public void completeUpdate() {
        downloadedUpdate = false;
        completedUpdates++;
    }

    /** Test hook (nothing in the app calls it): sets whether a downloaded update is waiting. */
    public static void setDownloadedUpdate(boolean downloaded) {
        downloadedUpdate = downloaded;
    }

    /** Test hook: how many times completeUpdate() has run in this process. */
    public static int getCompleteUpdateCount() {
        return completedUpdates;
    }

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
