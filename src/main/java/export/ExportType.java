package export;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/**
 * The forms a page can be exported in, with the label the export menu shows.
 */
public enum ExportType {
    PHOTO(R.string.export_photo),
    PDF(R.string.export_pdf);

    private final int labelRes;

    ExportType(int labelRes) {
        this.labelRes = labelRes;
    }

    public String getValue() {
        return ResUtils.getString(labelRes);
    }
}
