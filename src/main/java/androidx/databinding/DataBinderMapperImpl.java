package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}:
 * the data binding compiler normally generates this class in the app module. It merges the
 * app's own mapper (which in turn pulls in the base-adapters mapper via collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelnevio.krecharge.DataBinderMapperImpl());
  }
}
