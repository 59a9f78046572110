package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category, or an external link when webView is set (only by the app, never by the API).
 */
public class CategoryModel extends BaseApiModel implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    private boolean webView;

    @Override
    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public boolean isWebView() {
        return webView;
    }

    public void setWebView(boolean webView) {
        this.webView = webView;
    }
}
