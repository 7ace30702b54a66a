/*
 * Shows a card list inside a fragment, either as a Compose screen or, when no
 * CardListBottomSheetConfig is present, as a fallback inflated layout. The config is not held in a
 * field: a property delegate reads and writes it in the shared Store under a key derived from the
 * config class. onAttach injects dependencies from the application's component provider. The store
 * must be assigned before the view is created, because choosing which view to build reads the
 * config through the store.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.calnono.one.garvovan.ui.feature.detail.CardListBottomSheetConfig
import com.calnono.one.presentation.manager.image.ImageManager
import component.ComponentProvider
import garvovan.injection.GarvoVanInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ui.resources2.LayoutIds
import app.store.Store
import app.store.StoreHolder
import theme.OneAppTheme

class CardListBottomSheetFragment :
    Fragment(),
    StoreHolder {
    @Inject
    lateinit var imageManager: ImageManager
    /**
     * Every read and write goes through store, so using this before store is assigned throws for
     * the uninitialized lateinit property.
     */
    private var cardListConfig: CardListBottomSheetConfig? by CardListConfigDelegate()

    /**
     * Has to be assigned before onCreateView runs, since cardListConfig reads through it.
     */
    override lateinit var store: Store

    /**
     * Injection happens after super.onAttach and before any view is created. It fails fast when
     * the application provides no GarvoVanInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<GarvoVanInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = GarvoVanInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Builds the Compose view only when the store holds a config for the key; otherwise it
     * inflates the fallback layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (cardListConfig != null) {
            ComposeView(inflater.context).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, which ties
                // it to the fragment's view rather than to window detachment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    OneAppTheme {
                        CardsInfoComponent(
                            cardListConfig!!.title,
                            cardListConfig!!.data,
                            cardListConfig!!.isActive
                        )
                    }
                }
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            inflater.inflate(LayoutIds.fallbackLayout, container, false)
        }

    /**
     * getValue and setValue use the same key: the canonical class name, or the binary name when
     * canonicalName is null, as for local or anonymous classes.
     */
    private class CardListConfigDelegate : ReadWriteProperty<StoreHolder, CardListBottomSheetConfig?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): CardListBottomSheetConfig? =
            thisRef.store.get(CardListBottomSheetConfig::class.java.canonicalName ?: CardListBottomSheetConfig::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardListBottomSheetConfig?
        ) {
            thisRef.store.put(CardListBottomSheetConfig::class.java.canonicalName ?: CardListBottomSheetConfig::class.java.name, value)
        }
    }
}
