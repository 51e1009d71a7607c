package listener;

import com.syvilio.tabscanap.bean.normal.PcbuCode;

import java.util.List;

/** Hears the rows a trouble-code search found (TroubleCodeManager). */
public interface PcbuCallback extends Listener {
    void onCodesLoaded(List<PcbuCode> codes);
}
