/*
 * Shows a title and a description in a fragment, both resolved from int string resource ids passed
 * as arguments. onAttach must inject stringProvider before onViewCreated reads it, because it is a
 * lateinit field. Each text view also gets the resource entry name of its id as a tag.
 */
package com.calnono.one.rallatix.ui.feature.home.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.rallatix.ui.databinding.FragmentRallaTixBottomSheetBinding
import component.ComponentProvider
import app.rallatix.di.RallaTixInjector
import javax.inject.Inject
import app.resources12.DrawableIds
import app.resources5.LocalizedStrings

class RallaTixBottomSheetFragment :
    Fragment(DrawableIds.bottomSheetLayout) {

    @Inject
    lateinit var stringProvider: LocalizedStrings

    private val binding by FragmentViewBindingDelegate(this, FragmentRallaTixBottomSheetBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must expose a component that can inject this fragment
        val injector = sequenceOf(requireContext().applicationContext).mapNotNull {
            (it as? ComponentProvider)?.provideComponent() as? RallaTixInjector
        }.firstOrNull() ?: RallaTixInjector::class.java.simpleName.let { name ->
            error(
                "Unable to find bindings for $name in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$name>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // requireArguments throws if the fragment has no arguments. The "title" and
            // "description" keys must hold real resource ids, because getInt returns 0 for a
            // missing key and getResourceEntryName cannot resolve 0.
            with(requireArguments().getInt("title")) {
                titleText.text = stringProvider.getString(this)
                titleText.tag = resources.getResourceEntryName(this)
            }
            with(requireArguments().getInt("description")) {
                descriptionText.text = stringProvider.getString(this)
                descriptionText.tag = resources.getResourceEntryName(this)
            }
        }
    }

    companion object
}
