/*
 * Gson-mapped notification record. Unlike the chapter models it is not Serializable, and the
 * image_url key fills the field read by getImage_url.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

public class NotificationModel extends BaseApiModel {

    @SerializedName("token")
    private String token;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("image_url")
    private String image_url;

    public String getToken() {
        return token;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage_url() {
        return image_url;
    }

}
