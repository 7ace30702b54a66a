/*
 * Shows the category movement bottom sheet as a Compose fragment. Its content config is not a
 * field. A delegate reads and writes it in the injected Store, so the config has to be put there
 * before UI runs. onAttach resolves the feature injector from the application context and injects
 * store. Any read of the config before that throws.
 */
package com.calnono.one.torladex.ui.feature.talvador.bottomsheet

import android.content.Context
import androidx.compose.runtime.Composable
import component.ComponentProvider
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.torladex.ui.feature.talvador.component.CategoryMovementBottomSheetContent
import com.calnono.one.torladex.ui.feature.talvador.component.CategoryMovementDataConfig
import torladex.di.TorlaDexInjector
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme

class CategoryMovementBottomSheetFragment : ComposeFragment(), StoreHolder {

    /**
     * Assigned by injector.inject in onAttach. Reading it earlier throws because the property is
     * lateinit.
     */
    override lateinit var store: Store
    /**
     * Backed by the Store entry keyed by the config class name, not by this property. Every
     * StoreHolder that uses this delegate on the same Store sees the same value.
     */
    private var categoryMovementDataConfig: CategoryMovementDataConfig? by CategoryMovementDataDelegate()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Draws nothing while the Store holds no config.
        categoryMovementDataConfig?.let { CategoryMovementBottomSheetContent(theme, it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application component is expected to expose the injector for this feature.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? TorlaDexInjector }
        // Happens when the application context is not a ComponentProvider or its component is not
        // a TorlaDexInjector. error throws IllegalStateException, so attach fails.
        if (injector == null) {
            val simpleName = TorlaDexInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // injector is known to be non-null here because error never returns.
        injector.inject(this)
    }

    /**
     * Maps the property onto the holder's Store. The key prefers the canonical class name and
     * falls back to the binary name when canonicalName is null.
     */
    class CategoryMovementDataDelegate : ReadWriteProperty<StoreHolder, CategoryMovementDataConfig?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): CategoryMovementDataConfig? = thisRef.store.get(CategoryMovementDataConfig::class.java.canonicalName ?: CategoryMovementDataConfig::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CategoryMovementDataConfig?
        ) {
            // Storing null goes through the same put, so the sheet then renders nothing.
            thisRef.store.put(CategoryMovementDataConfig::class.java.canonicalName ?: CategoryMovementDataConfig::class.java.name, value)
        }
    }
}
