/*
 * Holds relative endpoint paths as interface constants. Each one is set once, by its static
 * factory method, when the interface initializes. None of the paths starts with a slash.
 */
package config;

public interface ApiPaths {
    static String createGoodsCommodityCodePath() {
        String apiPrefix = AppConfig.PREFIX;
        return "api/getGoodsCommodityCode";
    }

    String goodsCommodityCodePath = createGoodsCommodityCodePath();

    static String createBrushHideSetsPath() {
        return "api/obdgo-pro-brush-hide-sets";
    }

    String brushHideSetsPath = createBrushHideSetsPath();

    static String createBrushHideSetsListPath() {
        return "api/obdgo-pro-brush-hide-sets-list";
    }

    String brushHideSetsListPath = createBrushHideSetsListPath();
}
