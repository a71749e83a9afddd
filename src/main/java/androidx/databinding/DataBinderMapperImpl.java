/*
 * Makes the app's binding mapper the only child of the merged root mapper, so every layout and
 * variable lookup goes through it.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name. The data binding processor generates it
 * in a Gradle build; here it is written by hand. It holds the app's mapper, which brings in the
 * module mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garvirio.nurseguide.DataBinderMapperImpl());
  }
}
