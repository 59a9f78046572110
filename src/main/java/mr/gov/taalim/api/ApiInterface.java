/*
 * Retrofit service: each method names one endpoint path from Constant and returns a Call whose
 * body Gson turns into a raw JsonObject. Pulling fields out of that object is left to callers. The
 * category list is a plain GET; every other method is a form-encoded POST with one id field, a
 * token field or a map of fields. No request is sent until the caller executes or enqueues the
 * Call.
 */
package mr.gov.taalim.api;

import com.google.gson.JsonObject;

import java.util.HashMap;

import mr.gov.taalim.util.Constant;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The e-learning API. Ids are posted as form fields under the keys of Constant.
 */
public interface ApiInterface {

    @GET(Constant.CATEGORY_LIST)
    Call<JsonObject> getCategoryList();

    @FormUrlEncoded
    @POST(Constant.CLASS_LIST)
    Call<JsonObject> getClassList(@Field(Constant.CATEGORY_ID) String categoryId);

    @FormUrlEncoded
    @POST(Constant.SUBJECT_LIST)
    Call<JsonObject> getSubjectList(@Field(Constant.CLASS_ID) String classId);

    @FormUrlEncoded
    @POST(Constant.CHAPTER_LIST)
    Call<JsonObject> getChapterList(@Field(Constant.SUBJECT_ID) String subjectId);

    @FormUrlEncoded
    @POST(Constant.CHAPTER_VIDEO)
    Call<JsonObject> getChapterVideoList(@Field(Constant.CHAPTER_ID) String chapterId);

    @FormUrlEncoded
    @POST(Constant.CHAPTER_IMAGE)
    Call<JsonObject> getChapterImageList(@Field(Constant.CHAPTER_ID) String chapterId);

    @FormUrlEncoded
    @POST(Constant.CHAPTER_PDF)
    Call<JsonObject> getChapterPdfList(@Field(Constant.CHAPTER_ID) String chapterId);

    @FormUrlEncoded
    @POST(Constant.CHAPTER_FAQ)
    Call<JsonObject> getChapterFaqList(@Field(Constant.CHAPTER_ID) String chapterId);

    /**
     * The form key here is the literal "token" rather than a Constant entry.
     */
    @FormUrlEncoded
    @POST(Constant.NOTIFICATION_LIST)
    Call<JsonObject> notificationList(@Field("token") String token);

    /**
     * Each map entry becomes one form field. Retrofit rejects the request if a key or value is
     * null.
     */
    @FormUrlEncoded
    @POST(Constant.DEVICE_DETAIL_ADD)
    Call<JsonObject> addDevice(@FieldMap HashMap<String, String> params);
}
