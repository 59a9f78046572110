package mr.gov.taalim.models;

import java.io.Serializable;

/**
 * Base of the plain holders that are filled through setters.
 */
public class BaseModel implements Serializable {
}
