package mr.gov.taalim.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language chosen in the app and applies it to each screen's context.
 */
public class LocaleUtils {

    private static final String SF_LANGUAGE = "SF_LANGUAGE";

    /**
     * Returns a context in the stored language, or in defaultLanguage before any choice.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        return updateResources(context, CommonUtils.getStringSharedPref(context, SF_LANGUAGE, defaultLanguage));
    }

    public static String getLanguage(Context context) {
        return CommonUtils.getStringSharedPref(context, SF_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Stores the language; screens started afterwards attach in it.
     */
    public static Context setLocale(Context context, String language) {
        CommonUtils.setStringSharedPref(context, SF_LANGUAGE, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Also sets the layout direction, right-to-left for Arabic.
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
