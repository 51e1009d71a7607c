package com.syvilio.tabscanap.database;

/**
 * A version of a software product the server knows, as it replies about one.
 */
public class SoftwareProductVersion {
    public String versionNo;
    public String url;
    public String summary;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String snCode;

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    /** The product's name, as the server gives it. */
    public String name;

    public String getName() {
        return name;
    }

    /** The product this version belongs to, as the server nests it. */
    public SwProduct swProduct;
    public String swCode;
    public Long productId;
    public Boolean isService;

    public SwProduct getSwProduct() {
        return swProduct;
    }

    public void setSwCode(String swCode) {
        this.swCode = swCode;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setIsService(Boolean isService) {
        this.isService = isService;
    }

    /** A software product: its code, id and type (a service or not). */
    public static class SwProduct {
        public String code;
        public Long id;
        public SwProductType type;

        public String getCode() {
            return code;
        }

        public Long getId() {
            return id;
        }

        public SwProductType getType() {
            return type;
        }
    }

    public static class SwProductType {
        public String code;

        public String getCode() {
            return code;
        }
    }
}
