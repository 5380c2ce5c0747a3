package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates (normally generated into the app): it adds the
 * mappers of the packages in the build, each with its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrilix.framework.DataBinderMapperImpl());
    addMapper(new com.dorrilix.network.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_device.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_main.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_mine.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_ai.DataBinderMapperImpl());
    addMapper(new com.evvetor.module_tattoo_show.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_editor.DataBinderMapperImpl());
    addMapper(new com.theartofdev.edmodo.cropper.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_user.DataBinderMapperImpl());
    addMapper(new com.dorrilix.module_pay.DataBinderMapperImpl());
  }
}
