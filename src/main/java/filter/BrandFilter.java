package filter;

import com.syvilio.tabscanap.bean.net.ProBrand;

/** Keeps the brands a card can be built for: those with a brand id. */
public final class BrandFilter {
    public final int kind;

    public BrandFilter(int kind) {
        this.kind = kind;
    }

    public boolean accept(Object item) {
        return item instanceof ProBrand && ((ProBrand) item).getBrandId() != null;
    }
}
