package com.sl.network.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product on sale: what it costs and which features it grants. "checked" is the list's
 * selection on the device only.
 */
public class ProductVO {

    private String sku;
    private String name;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * Marked transient so serializers that honour it, as Gson does by default, neither read nor
     * write it, and the selection never comes from the backend.
     */
    private transient boolean checked;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
