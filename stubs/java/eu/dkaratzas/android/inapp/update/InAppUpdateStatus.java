package eu.dkaratzas.android.inapp.update;

/** Stand-in for the in-app update library's status, which is not served here: only whether an update is downloaded. */
public class InAppUpdateStatus {
    private final boolean downloaded;

    InAppUpdateStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
