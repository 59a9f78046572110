/*
 * Static helpers shared across the app: YouTube video ids and thumbnail URLs from video links,
 * Glide image loading, opening the store listing, a connectivity check, SharedPreferences reads
 * and writes, and storage paths. The preference helpers share one lazily created SharedPreferences
 * and Editor held in Constant's static fields. setSharedPreference or setEditor must run before
 * those fields are used, and each accessor here calls one of them first.
 */
package mr.gov.taalim.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mr.gov.taalim.R;

public class CommonUtils {

    public static String SHARED_PREF_NAME = "SHARED_PREFS_TAALIM";

    /**
     * Method to convert youtube-video-url to youtube-video-thumbnail-url
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        // Builds the thumbnail path from the extracted id; for example, id abc123 gives a path
        // ending in vi/abc123/0.jpg.
        return "http://img.youtube.com/vi/" + CommonUtils.getYoutubeVideoIdFromUrl(videoUrl) + "/0.jpg";
    }

    /**
     * Method to get YouTube VideoId from the URL
     */
    public static String getYoutubeVideoIdFromUrl(String inUrl) {
        // The share suffix is removed first so it cannot end up appended to a short-link id.
        inUrl = inUrl.replace("&feature=youtu.be", "");
        if (inUrl.toLowerCase().contains("youtu.be")) {
            // For short links the id is the last path segment; for example, a link ending in
            // /abc123 yields abc123.
            return inUrl.substring(inUrl.lastIndexOf("/") + 1);
        }
        // The lookbehind needs watch?v=, /videos/ or embed/ just before the match, which then runs
        // up to the first #, & or ?. For example, watch?v=abc123&t=5 yields abc123.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(inUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            // A URL in none of these forms yields null.
            return null;
        }
    }

    /**
     * To load a remote image (relative to IMAGE_BASE_URL) in an ImageView
     *
     * @param context   - Context used by Glide
     * @param resId     - Image path relative to IMAGE_BASE_URL
     * @param ivContent - ImageView to set the image
     */
    public static void loadImage(Context context, String resId, ImageView ivContent) {
        // resId is a path relative to IMAGE_BASE_URL; the same placeholder drawable shows while
        // loading and on error.
        String imageURL = Constant.IMAGE_BASE_URL + resId;
        Glide.with(context)
                .load(imageURL)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(ivContent);
    }

    /**
     * To open app in Google Play Store in the app and web
     */
    public static void openAppRating(Context context) {
        String appPackageName = context.getPackageName();

        boolean isSuccess = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        // Among the activities that handle the market link, only the Play Store package is picked.
        // Setting the component explicitly opens it directly instead of showing a chooser, and
        // NEW_TASK is needed because the context may not be an Activity.
        for (ResolveInfo info : resolveInfoList) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(componentName);
                context.startActivity(intent);

                isSuccess = true;
                break;
            }
        }

        // No installed Play Store handled the market link, so the store page opens in whatever
        // handles web links.
        if (!isSuccess) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This reports only whether an active network is connected, not whether the server can be
        // reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void setSharedPreference(Context context) {
        // The SharedPreferences and editor are cached in static fields and created once per
        // process, private to the app.
        if (Constant.m_sharedPreference == null)
            Constant.m_sharedPreference = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The editor comes from the cached SharedPreferences and is created once, then reused by every
     * setter.
     */
    public static void setEditor(Context context) {
        setSharedPreference(context);
        if (Constant.m_sharedPrefEditor == null)
            Constant.m_sharedPrefEditor = Constant.m_sharedPreference.edit();
    }

    public static void setStringSharedPref(Context context, String key, String value) {
        setEditor(context);
        Constant.m_sharedPrefEditor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        Constant.m_sharedPrefEditor.commit();
    }

    public static String getStringSharedPref(Context context, String key, String defValue) {
        setSharedPreference(context);
        return Constant.m_sharedPreference.getString(key, defValue);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        setEditor(context);
        Constant.m_sharedPrefEditor.putBoolean(key, value);
        Constant.m_sharedPrefEditor.commit();
    }

    public static boolean getBooleanSharedPref(Context context, String key, boolean defValue) {
        setSharedPreference(context);
        return Constant.m_sharedPreference.getBoolean(key, defValue);
    }

    /**
     * Method to get the app directory path for the given sub-folder type
     */
    public static String getAppDir(Context context, String type) {
        String dir = null;

        // From API 30 (R) the path sits under the app-specific external directory; below it, it
        // sits under the shared storage root. For example, type Books gives <root>/TAALIM/Books.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = getExternalPath(context) + File.separator + "TAALIM" + File.separator + type;
        } else {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TAALIM" + File.separator + type;
        }
        return dir;
    }

    public static String getExternalPath(Context context) {
        File path = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; falling back to the
        // internal files directory means a path is still returned.
        if (path == null) {
            path = context.getFilesDir();
        }
        return path.getAbsolutePath();
    }
}
