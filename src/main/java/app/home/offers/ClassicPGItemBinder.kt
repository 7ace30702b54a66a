/*
 * Supplies one static setter per dependency of ClassicPGItemViewModel, and each setter writes the
 * matching lateinit property on the instance it is given. The class itself holds no state, and all
 * of its work is in the companion. The generic bounds repeat the view model's own, so a setter
 * only accepts an instance whose ViewHolder is both a BaseItemViewHolder and Toggleable. Every
 * property must be set this way before the view model reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.home.offers

import android.content.Context
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.use_cases.UseCaseFactory
import card.format.CardFormatter
import ui.adapter2.BaseItemViewHolder
import injection2.Marker2 as Injectable
import app.renverex.Toggleable
import pfm.signal.PfmProductStore
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import globalposition.tracking.GlobalPositionTracker

/**
 * The type parameters only match the instance type passed to each setter; the binder never creates
 * or keeps a view model.
 */
class ClassicPGItemBinder<Product : GenericProduct, ViewHolder> :
    Injectable<ClassicPGItemViewModel<Product, ViewHolder>> where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {

    companion object {

        /**
         * JvmStatic makes each setter a real static method on the binder class, so Java callers
         * can invoke it without going through Companion.
         */
        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setUseCaseHandler(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            useCaseHandler: UseCaseHandler
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            // executeProductUseCase and executeProductAction both call execute on this handler, so
            // it must be set before either runs.
            instance.useCaseHandler = useCaseHandler
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setUseCaseProvider(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            useCaseProvider: UseCaseFactory
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            // Read inside the callbacks' onCreateUseCase to build the product detail and
            // selected-product use cases.
            instance.useCaseProvider = useCaseProvider
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setStringLoader(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            stringLoader: LocalizedStrings
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setImageManager(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            imageManager: ImageManager
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setCoreConfig(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            coreConfig: CurrencyFormatOptions
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setLegacyConfig(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            legacyConfig: LegacyConfig
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.legacyConfig = legacyConfig
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setLegacyGlobalPositionUIDecorator(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            legacyGlobalPositionUIDecorator: CardFormatter
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.legacyGlobalPositionUIDecorator = legacyGlobalPositionUIDecorator
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setPfmProcessObservable(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            pfmProcessObservable: PfmProductStore
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            // Each setter overwrites the property unconditionally, so a second call replaces the
            // earlier value.
            instance.pfmProcessObservable = pfmProcessObservable
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setGpTracker(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            gpTracker: GlobalPositionTracker
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            // trackPGEvent reports its click events through this tracker, so it must be set before
            // any click is tracked.
            instance.gpTracker = gpTracker
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setContext(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            context: Context
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            instance.context = context
        }

        @JvmStatic
        fun <Product : GenericProduct, ViewHolder> setStaticAppConfig(
            instance: ClassicPGItemViewModel<Product, ViewHolder>,
            staticAppConfig: SettingsStore
        ) where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
            // The setters can run in any order, because none of them reads another property while
            // assigning its own.
            instance.staticAppConfig = staticAppConfig
        }
    }
}
