/*
 * Registers the app's own mapper in this merged mapper, so layout lookups go through it.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name; it hands every layout to the app's
 * mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.weldetia.dsbmobile.DataBinderMapperImpl());
  }
}
