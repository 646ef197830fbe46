package androidx.databinding;

/** The app's merged mapper, as AGP generates it into the app (kept beside the runtime stand-in that loads it). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.template.DataBinderMapperImpl());
  }
}
