/*
 * Gson-mapped video entry. VideoFragment parses the response's data array into a list of these,
 * and getTitle returns this class's own title field.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterVideoModel extends BaseApiModel implements Serializable {

    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("title")
    private String title;
    @SerializedName("video")
    private String video;

    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }


}
