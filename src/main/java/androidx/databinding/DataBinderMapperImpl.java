package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by this name (what the data-binding compiler generates):
 * it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syvilio.tabscanap.DataBinderMapperImpl());
    }
}
