/*
 * A class from the API: the inherited id and name plus an icon string.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassModel extends BaseApiModel implements Serializable {

    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }
}
