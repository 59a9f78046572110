package mr.gov.taalim.models;

import java.io.Serializable;

/**
 * A subject of a class; the list shows its name and passes its id on.
 */
public class SubjectModel extends BaseApiModel implements Serializable {
}
