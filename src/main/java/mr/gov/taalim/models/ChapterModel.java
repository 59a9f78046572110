/*
 * Gson-mapped chapter record that adds class and subject ids to the BaseApiModel fields; it is
 * Serializable, so it can go into Bundle or Intent extras.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterModel extends BaseApiModel implements Serializable {

    @SerializedName("class_id")
    private String classId;
    @SerializedName("subject_id")
    private String subjectId;

    public String getClassId() {
        return classId;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
