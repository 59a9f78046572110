/*
 * Plain mutable bean on BaseModel holding a matter name and its stdKey, set through setters rather
 * than by Gson annotations.
 */
package mr.gov.taalim.models;

public class MattersModel extends BaseModel{
    private String matterName;
    private String stdKey;

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getStdKey() {
        return stdKey;
    }

    public void setStdKey(String stdKey) {
        this.stdKey = stdKey;
    }
}
