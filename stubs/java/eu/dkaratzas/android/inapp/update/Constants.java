package eu.dkaratzas.android.inapp.update;

/** Stand-in for the in-app update library's constants, which are not served here. */
public final class Constants {
    private Constants() {
    }

    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
