package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.settings.model.AmountItem
import app.settings.model.DestinationItem
import app.settings.model.ImageDescriptionItem
import app.settings.model.ImageTitleItem
import app.settings.model.SwitchItem2
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaGpConfiguration
import com.calnono.one.personalarea.ui.feature.galvenia.CoreGalveNiaInnerType

/**
 * Root of every customize entry. Being sealed, its direct implementations can only be declared in
 * this package and module, so a `when` over it can be exhaustive. The item classes nested here are
 * data classes whose equality and hashCode include their callback lambdas, such as onClickSwitch,
 * onClickLabel and onClickVideo. Lambdas compare by identity, so two items built with fresh lambda
 * instances are unequal even when every other field matches. Header is sealed, so a `when` over
 * Simple, WithDescription and WithOfferAndDescription needs no else branch. InnerItem is a plain
 * interface, so a `when` over it does need one. Header keeps its own copies of title, imageRes,
 * isDisabled and tags private, so callers read them through the subclass properties.
 */
sealed interface CustomizeItem {
    /**
     * Sealed and takes no constructor arguments, so its subclasses must live in this package and
     * module. CoreItem implements CustomizeItem directly and is not an ItemBase.
     */
    sealed class ItemBase : CustomizeItem

    /**
     * Representa un item del tipo "CoreType" (tipos internos principales)
     *
     * @param coreType Tipo interno del item
     * @param header Titulo del elemento junto a la imagen del mismo
     * @param innerItem Caracteristicas especificas que hacen unico o caracterizan al item
     */
    data class CoreItem(
        val coreType: CoreGalveNiaInnerType,
        val header: Header,
        val innerItem: InnerItem
    ) : CustomizeItem

    /**
     * Encabezado que forma parte de un item
     * (Aqui se representa al Title, imagen y descripcion del item)
     */
    sealed class Header(
        private val title: Int,
        private val imageRes: Int?,
        private val isDisabled: Boolean,
        private val tags: ImageTitleItem
    ) {
        /**
         * Header generico
         */
        data class Simple(
            @StringRes val title: Int,
            @DrawableRes val imageRes: Int?,
            val isDisabled: Boolean = false,
            val tags: ImageTitleItem
        ) : Header(title, imageRes, isDisabled, tags)

        /**
         * Header generico con descripcion para mayor contexto del item demostrado
         */
        data class WithDescription(
            @StringRes val title: Int,
            @DrawableRes val imageRes: Int?,
            val isDisabled: Boolean = false,
            @StringRes val description: Int,
            val tags: ImageDescriptionItem
        ) : Header(title, imageRes, isDisabled, tags)

        /**
         * Header con descripcion y video a modo de Oferta
         *
         * @param offer Oferta asociada al header, puede ser nula
         * @param onClickVideo Callback al pulsar el video
         */
        data class WithOfferAndDescription(
            @StringRes val title: Int,
            @DrawableRes val imageRes: Int?,
            val isDisabled: Boolean,
            @StringRes val description: Int,
            val offer: OfferInput?,
            val onClickVideo: (OfferInput?) -> Unit,
            val tags: ImageDescriptionItem
        ) : Header(title, imageRes, isDisabled, tags)
    }

    /**
     * Items internos que pueden o no tener una accion
     */
    interface InnerItem {

        /**
         * Switch Component
         *
         * @param text Titulo del Toggle
         * @param isChecked Activar o deshabilitar el campo (Value)
         * @param onClickSwitch Callback al pulsar el switch
         * @param tags Tags del switch
         */
        data class SwitchItem(
            val text: Int,
            val isChecked: Boolean,
            val onClickSwitch: (CustomizeItem, Boolean, SwitchItem2) -> Unit,
            val trackSwitchOn: PersonalAreaGpConfiguration.Event,
            val trackSwitchOff: PersonalAreaGpConfiguration.Event,
            val tags: SwitchItem2
        ) : InnerItem

        /**
         * Boton de destino (Accion de navegar)
         *
         * @param btnTextRes Recurso de texto del boton
         * @param onClickLabel Callback al pulsar el boton
         */
        data class SimpleDestinationItem(
            val btnTextRes: Int,
            val onClickLabel: (CoreGalveNiaInnerType, GalveNiaNavigationSource) -> Unit,
            override val internalNavigation: InternalNavigation,
            override val trackerEvent: PersonalAreaGpConfiguration.Event,
            val tags: DestinationItem
        ) : InnerItem, GalveNiaNavigationSource

        /**
         * Boton de destino (Accion de navegar) con importe y switches asociados
         *
         * @param btnTextRes Recurso de texto del boton
         * @param onClickLabel Callback al pulsar el boton
         * @param btnAmount Importe mostrado en el boton
         */
        data class FinancialItem(
            val btnTextRes: Int,
            val onClickLabel: (CoreGalveNiaInnerType, GalveNiaNavigationSource) -> Unit,
            override val internalNavigation: InternalNavigation,
            override val trackerEvent: PersonalAreaGpConfiguration.Event,
            val tags: AmountItem,
            val switchItemYourMoney: SwitchItem,
            val switchItemYourFinance: SwitchItem,
            val switchItemGraph: SwitchItem,
            val btnAmount: AmountModel
        ) : InnerItem, GalveNiaNavigationSource
    }
}
