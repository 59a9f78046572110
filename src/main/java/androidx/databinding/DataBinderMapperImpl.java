package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil looks up by name; a Gradle build generates it, this
 * build has it written once. It hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new mr.gov.taalim.DataBinderMapperImpl());
    }
}
