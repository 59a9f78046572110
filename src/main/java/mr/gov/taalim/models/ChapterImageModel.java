package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * "image" holds a JSON array as a string, like ChapterPdfModel's "pdf"; "link" is the page the
 * HTML tab opens.
 */
public class ChapterImageModel extends BaseApiModel implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;

    @Override
    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
