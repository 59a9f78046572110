/*
 * Plain mutable bean on BaseModel. It has no Gson annotations, so it is filled through setters;
 * the field names match the values of Constant.MTR_KEY and Constant.STD_KEY.
 */
package mr.gov.taalim.models;

public class LessonsModel extends BaseModel{
    private String lessonName;
    private String matterKey;
    private String stdKey;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getMatterKey() {
        return matterKey;
    }

    public void setMatterKey(String matterKey) {
        this.matterKey = matterKey;
    }

    public String getStdKey() {
        return stdKey;
    }

    public void setStdKey(String stdKey) {
        this.stdKey = stdKey;
    }
}
