/*
 * Gson fills question and answer from the JSON keys of those names, with id and name from
 * BaseApiModel.
 */
package mr.gov.taalim.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * expand is kept by the app only: whether the answer is shown.
 */
public class FaqModel extends BaseApiModel implements Serializable {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    /**
     * Starts false unless the JSON has an "expand" key, which Gson reads by field name; only
     * setExpand changes it afterwards.
     */
    private boolean expand;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
