/*
 * Static setters that put the three injected managers onto any GlobalSearchTransactionItem,
 * whatever its transaction type. Each method assigns one lateinit field. All three must run before
 * bindViewHolder, which reads timeManager, stringLoader and imageManager; reading a field that is
 * still unset throws.
 */
package app.home.zenvevel

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import app.resources5.LocalizedStrings
import injection2.Marker2

/**
 * The type parameter only mirrors the item's generic bound, so the same setters can target any
 * subclass, such as the account and card items.
 */
internal class GlobalSearchTransactionItemInjector<Transaction : GlobalSearchTransaction<*>> :
    Marker2<GlobalSearchTransactionItem<Transaction>> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun <Transaction : GlobalSearchTransaction<*>> injectImageManager(
            instance: GlobalSearchTransactionItem<Transaction>,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun <Transaction : GlobalSearchTransaction<*>> injectStringLoader(
            instance: GlobalSearchTransactionItem<Transaction>,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun <Transaction : GlobalSearchTransaction<*>> injectTimeManager(
            instance: GlobalSearchTransactionItem<Transaction>,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }
    }
}
