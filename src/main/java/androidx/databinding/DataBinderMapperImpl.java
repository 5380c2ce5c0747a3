package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates (normally generated into the app): it adds the
 * app's mapper, with its dependencies (the modules' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrilix.tattoo.DataBinderMapperImpl());
    // the cropper's layouts are the app's own, but the app's mapper doesn't list the cropper's
    addMapper(new com.theartofdev.edmodo.cropper.DataBinderMapperImpl());
  }
}
