/*
 * Declares an empty public class with no fields or methods.
 */
package mr.gov.taalim;

public class DataBindingTriggerClass {
}
