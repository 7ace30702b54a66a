/*
 * Holds the FAQ list for the More About screen as a StateFlow and mirrors it into a shared store
 * entry. The state starts empty. refresh builds five FaqItem pairs of title and description
 * resources, passes them to the stored GarvoVanInfoWrapper when one exists, and publishes them to
 * state. infoWrapper is read and written through SharedStateProperty, so its value lives in the
 * injected Store rather than in this object.
 */
package com.calnono.one.garvovan.ui.feature.moreabout

import androidx.lifecycle.ViewModel
import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import faq.FaqItem
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resources.R
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class MoreAboutViewModel @Inject constructor(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class StateFaqs(
        val items: List<FaqItem>
    )

    /**
     * Keys the entry by the class's canonical name, falling back to the binary name when there is
     * none, so every StoreHolder using the same Store sees one shared GarvoVanInfoWrapper slot.
     */
    class SharedStateProperty : ReadWriteProperty<StoreHolder, GarvoVanInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): GarvoVanInfoWrapper? =
            (thisRef.store.get(GarvoVanInfoWrapper::class.java.canonicalName ?: GarvoVanInfoWrapper::class.java.name))

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: GarvoVanInfoWrapper?) {
            thisRef.store.put(GarvoVanInfoWrapper::class.java.canonicalName ?: GarvoVanInfoWrapper::class.java.name, value)
        }
    }

    private val _state = MutableStateFlow(
        StateFaqs(
            emptyList()
        )
    )
    val state: StateFlow<StateFaqs> = _state.asStateFlow()

    internal var infoWrapper: GarvoVanInfoWrapper? by SharedStateProperty()

    override val store: Store
        get() = sharedDataInterface

    private fun buildFaqItems(): List<FaqItem> {
        return listOf(
            FaqItem(R.string.s5ResourceIdFaqTitle1, R.string.s5ResourceIdFaqDescription1),
            FaqItem(R.string.s5ResourceIdFaqTitle2, R.string.s5ResourceIdFaqDescription2),
            FaqItem(R.string.s5ResourceIdFaqTitle3, R.string.s5ResourceIdFaqDescription3),
            FaqItem(R.string.s5ResourceIdFaqTitle4, R.string.s5ResourceIdFaqDescription4),
            FaqItem(R.string.s5ResourceIdFaqTitle5, R.string.s5ResourceIdFaqDescription5)
        )
    }

    fun refresh() {
        // Uses a safe call, so this step is skipped when the store holds no wrapper.
        infoWrapper?.setOffers(buildFaqItems())
        // StateFlow drops values equal to the current one, so only the first call changes state
        // (empty to five items); later onStart refreshes build an equal list and do not re-notify
        // collectors.
        _state.update { it.copy(items = buildFaqItems()) }
    }
}
