package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: the host module's mapper, which brings in
 * the mappers of the modules it lists, and the settings module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Layouts from a module whose generated mapper is not added here get no binding class.
    addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
    addMapper(new com.torvato.module_setting.DataBinderMapperImpl());
  }
}
