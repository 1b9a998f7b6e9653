package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by name. It adds the app's mapper, whose
 * collectDependencies brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selrilix.english.translator.DataBinderMapperImpl());
  }
}
