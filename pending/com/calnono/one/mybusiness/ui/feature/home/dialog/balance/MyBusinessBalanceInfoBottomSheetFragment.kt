/*
 * Shows a Compose-drawn sheet inside a plain Fragment. onAttach pulls MyBusinessComponent from the
 * application context and injects this fragment, so injected members are set before onCreateView
 * runs. onCreateView then returns a ComposeView whose content is
 * BalanceInfoSheetComposables.textLambda.
 */
package com.calnono.one.mybusiness.ui.feature.home.dialog.balance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import component.ComponentProvider
import app.mybusiness.balance.BalanceInfoSheetComposables
import mybusiness3.MyBusinessComponent

class MyBusinessBalanceInfoBottomSheetFragment :
    Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the feature component exposed by the application context
        val myBusinessComponent = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? MyBusinessComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${MyBusinessComponent::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${MyBusinessComponent::class.java.simpleName}>()`."
            )

        // Reached only when the application context is a ComponentProvider whose component is a
        // MyBusinessComponent; in every other case the lookup above throws IllegalStateException.
        myBusinessComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            // Ties disposal to the view tree lifecycle, so the composition is torn down with the
            // fragment's view rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(BalanceInfoSheetComposables.textLambda)
        }
    }
}
