/* Stand-in for the Play Store in-app billing helper's inventory (billing services are not rebuilt here). */
package com.seldevio.braingames.util;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
