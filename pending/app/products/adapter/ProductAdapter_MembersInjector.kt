/*
 * Sets each @Inject field of a ProductAdapter from outside the class, with one static method per
 * field, so a dependency graph can fill an adapter that is already built. Each method only assigns
 * its value to the matching lateinit property, with no checks or side effects. An adapter method
 * that uses a field fails until that field's method has run. The order of the calls does not
 * matter, since no method reads another field.
 */
package app.products.adapter

import app.config.SettingsStore
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.use_cases.UseCaseFactory
import globalposition.tracking.GlobalPositionTracker
import injection2.Marker2
import pfm.signal.PfmProductStore
import ui.adapter2.BaseItemViewHolder

/**
 * These bounds require non-null Product and ViewHolder, which is narrower than the nullable bounds
 * ProductAdapter itself allows.
 */
public class ProductAdapter_MembersInjector<Product : GenericProduct, ViewHolder : BaseItemViewHolder> :
    Marker2<ProductAdapter<Product, ViewHolder>> {
    public companion object {
        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectUseCaseProvider(
            instance: ProductAdapter<Product, ViewHolder>,
            useCaseProvider: UseCaseFactory
        ) {
            // The parameter is non-null, so a null passed from Java fails Kotlin's parameter check
            // before this assignment runs.
            instance.useCaseProvider = useCaseProvider
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectStringLoader(
            instance: ProductAdapter<Product, ViewHolder>,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectImageManager(
            instance: ProductAdapter<Product, ViewHolder>,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectCoreConfig(
            instance: ProductAdapter<Product, ViewHolder>,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectLegacyConfig(
            instance: ProductAdapter<Product, ViewHolder>,
            legacyConfig: LegacyConfig
        ) {
            instance.legacyConfig = legacyConfig
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectPfmProcessObservable(
            instance: ProductAdapter<Product, ViewHolder>,
            pfmProcessObservable: PfmProductStore
        ) {
            instance.pfmProcessObservable = pfmProcessObservable
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectStaticAppConfig(
            instance: ProductAdapter<Product, ViewHolder>,
            staticAppConfig: SettingsStore
        ) {
            instance.staticAppConfig = staticAppConfig
        }

        @JvmStatic
        public fun <Product : GenericProduct, ViewHolder : BaseItemViewHolder> injectGpTracker(
            instance: ProductAdapter<Product, ViewHolder>,
            gpTracker: GlobalPositionTracker
        ) {
            // Calling an inject method again overwrites the earlier value, so the last call wins.
            instance.gpTracker = gpTracker
        }
    }
}
