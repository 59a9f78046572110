/*
 * App-wide static values: server base URLs, relative endpoint paths, request parameter names,
 * preference keys, directory names and type keys. Most are public static fields, and those not
 * marked final can be reassigned at runtime. The two SharedPreferences fields are mutable state
 * shared with CommonUtils, which fills them on first use.
 */
package mr.gov.taalim.util;

import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class Constant {

    public static boolean IS_DEBUG = true;

    public static String BASE_URL = "https://elearning.gov.mr/api/v2/";
    /**
     * CommonUtils.loadImage prefixes this to each relative image path.
     */
    public static String IMAGE_BASE_URL = "https://elearning.gov.mr/storage/";
    public static String DEFAULT_IMAGE_URL = "settings/April2020/3YAFoZq86abvHm0zxJTj.png";
    public static String PDF_BASE_URL = "https://elearning.gov.mr/storage/";
    public static String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=mr.gov.taalim";

    public static final String ZOHO_ACCESS_KEY = "ZOHO_ACCESS_KEY_PLACEHOLDER";
    public static final String ZOHO_APP_KEY = "ZOHO_APP_KEY_PLACEHOLDER";

    public static final String SUBJECT_LIST = "subject/list";
    public static final String CATEGORY_LIST = "category/list";
    public static final String CLASS_LIST = "class/list";
    public static final String CHAPTER_LIST = "chapter/list";
    public static final String CHAPTER_VIDEO = "chapter/video";
    public static final String CHAPTER_IMAGE = "chapter/image";
    public static final String CHAPTER_PDF = "chapter/pdf";
    public static final String CHAPTER_FAQ = "chapter/faq";

    public static final String CATEGORY_ID = "category_id";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String CLASS_ID = "class_id";
    public static final String SUBJECT_ID = "subject_id";

    public static final String BOOKS = "Books";
    public static final String CHAPTER = "Chapter";
    public static final String TAALIM = "TAALIM";

    public static final String NOTIFICATION_LIST = "device/notification/list";

    public static final String DEVICE_DETAIL_ADD = "device/detail/add";
    /**
     * Both stay null until CommonUtils.setSharedPreference or setEditor first runs, then hold one
     * instance for the rest of the process.
     */
    public static SharedPreferences m_sharedPreference = null;
    public static SharedPreferences.Editor m_sharedPrefEditor = null;

    public static final String SF_TOKEN = "SF_TOKEN";
    public static final String SF_IS_TOKEN_SENT = "SF_IS_TOKEN_SENT";

    /**
     * Computed once on class load from the shared storage root for every API level, unlike
     * CommonUtils.getAppDir, which switches to the app-specific directory from API 30.
     */
    public static final String APP_DIR_BOOKS = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TAALIM + File.separator + BOOKS;
    public static final String APP_DIR_CHAPTER = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TAALIM + File.separator + CHAPTER;

    public static String TYPE_PREMIER = "1";
    public static String TYPE_DEUXIEME = "2";

    public static String TYPE_VIDEO = "Video";
    public static String TYPE_IMAGE = "Image";
    public static String TYPE_PDF = "Pdf";
    public static String TYPE_KEY = "cycleType";
    public static String STANDARD = "standard";
    public static String LESSONS = "lessons";
    public static String MATTERS = "matters";
    public static String MTR_KEY = "matterKey";
    public static String STD_KEY = "stdKey";
}
