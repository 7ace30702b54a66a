/*
 * Sets CardListBottomSheetFragment dependencies from static companion functions. Each function
 * takes the fragment and one value and writes it straight into the matching property.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import app.store.Store
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class CardListBottomSheetFragmentMembersInjector : Marker2<CardListBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectImageManager(
            instance: CardListBottomSheetFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectSharedData(instance: CardListBottomSheetFragment, sharedDataInterface: Store) {
            // The Store argument is stored in the fragment's store property.
            instance.store = sharedDataInterface
        }
    }
}
