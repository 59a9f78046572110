package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every API item carries. Subclasses that get a "title" from the API declare it
 * themselves and override getTitle, which otherwise falls back to the name.
 */
public class BaseApiModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }
}
