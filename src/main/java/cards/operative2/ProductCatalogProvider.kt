/*
 * Dagger factory object that supplies ProductCatalog.ProductCatalogImpl instances.
 */
package cards.operative2

public object ProductCatalogProvider : dagger.internal.Factory<ProductCatalog.ProductCatalogImpl> {
    /**
     * get delegates to create, which builds a new instance on each call.
     */
    override fun get(): ProductCatalog.ProductCatalogImpl = create()
    @JvmStatic
    public fun getInstance(): ProductCatalogProvider = this

    @JvmStatic
    public fun create(): ProductCatalog.ProductCatalogImpl {
        return ProductCatalog.ProductCatalogImpl()
    }
}
