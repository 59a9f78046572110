/*
 * Gson-mapped PDF entry of a chapter. getTitle overrides the base accessor and returns this
 * class's own title field, filled from the title key.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterPdfModel extends BaseApiModel implements Serializable {

    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("title")
    private String title;
    @SerializedName("pdf")
    private String pdf;

    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getPdf() {
        return pdf;
    }


}
