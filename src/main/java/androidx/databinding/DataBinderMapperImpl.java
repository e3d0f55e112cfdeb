package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app's mapper, which adds the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlevik.remotecontrol.DataBinderMapperImpl());
  }
}
