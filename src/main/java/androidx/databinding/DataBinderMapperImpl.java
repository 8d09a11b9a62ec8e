package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talronia.DataBinderMapperImpl());
  }
}
