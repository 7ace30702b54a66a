/*
 * Static setters that assign CardDetailItem's three lateinit fields, one dependency per method.
 * @JvmStatic places each one on the class as a static method. Each setter must run before the item
 * reads its field, otherwise that lateinit access throws.
 */
package app.offers4

import annotations.MethodMarker
import app.images.CardImageProvider
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import injection.FieldInjector
import analytics2.AnalyticsTracker

class CardDetailItemInjector : FieldInjector<CardDetailItem> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCardDecorator(instance: CardDetailItem, cardDecorator: CardDetailMapper) {
            instance.cardDecorator = cardDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectProductLogoProvider(instance: CardDetailItem, productLogoProvider: CardImageProvider) {
            instance.productLogoProvider = productLogoProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: CardDetailItem, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
