/*
 * Stand-in for an in-app billing purchase (see IabHelper in this folder): the product (sku) that
 * was bought.
 */
package app.billing;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(sku:" + sku + ")";
    }
}
