/*
 * Poland menu fragment that, on attach, finds its injection component on the application context
 * and injects itself. It then reads a view model shared through its parent fragment and takes its
 * title from a string resource.
 */
package com.calnono.one.pl.tellanex.ui.menu

import android.content.Context
import androidx.fragment.app.viewModels
import app.tellanex.injection.PolandTellaNexComponent
import com.calnono.one.pl.tellanex.ui.viewmodel.PolandTellaNexSharedViewModel
import com.calnono.one.tellanex.ui.feature.menu.TellaNexFragment
import component.ComponentProvider
import app.resources5.ResourceIds2

class PolandTellaNexFragment : TellaNexFragment() {

    /**
     * Scoped to the parent fragment, so other children of that parent get the same instance; the
     * factory lambda runs only on first access, so viewModelFactory must be injected by then.
     */
    override val sharedViewModel: PolandTellaNexSharedViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injection component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PolandTellaNexComponent }
        // Null when the application context is not a ComponentProvider or its component is not a
        // PolandTellaNexComponent; attaching then fails at once.
        if (component == null) {
            val simpleName = PolandTellaNexComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Runs on every attach, after super.onAttach.
        component.inject(this)
    }

    override fun getScreenTitle(): String = strings.getString(ResourceIds2.br0).toString()

}
