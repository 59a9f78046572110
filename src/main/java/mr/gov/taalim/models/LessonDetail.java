package mr.gov.taalim.models;

/**
 * One item of mixed lesson content; type is one of Constant.TYPE_VIDEO, TYPE_IMAGE, TYPE_PDF.
 */
public class LessonDetail extends BaseModel {
    private String title;
    private String link;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
