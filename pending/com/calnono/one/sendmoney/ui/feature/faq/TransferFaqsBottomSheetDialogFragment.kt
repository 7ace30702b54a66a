/*
 * Shows a cancelable bottom sheet that cannot be dragged and lists transfer FAQs between a
 * localized header and footer. onAttach finds the send-money injector and injects stringLoader,
 * which onViewCreated then reads. Injection must therefore finish before the view is built. The
 * close button ends the dialog.
 */
package com.calnono.one.sendmoney.ui.feature.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.sendmoney.ui.databinding.BottomSheetDialogFragmentFaqsBinding
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import layouts.LayoutIds
import listitems2.FaqListItem
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.common.view.setDefaultThrottledClickListener
import views.showGoMessage

class TransferFaqsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var stringLoader: LocalizedStrings
    /**
     * Starts empty and is passed to the list unchanged.
     */
    private var faqs: List<FaqListItem> = listOf()
    private val binding: BottomSheetDialogFragmentFaqsBinding by FragmentViewBindingDelegate(
        this,
        BottomSheetDialogFragmentFaqsBinding::class.java
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the send-money injector from the component exposed by the application context.
        var injector: SendMoneyInjector? = null
        // The sequence holds only the application context, so one candidate is checked; if it is
        // not a ComponentProvider, or its component is not a SendMoneyInjector, injector stays
        // null.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val component = (candidate as? ComponentProvider)?.provideComponent()
            if (component is SendMoneyInjector) {
                injector = component
                break
            }
        }
        // error() throws IllegalStateException, so attaching fails without bindings; past this
        // check the compiler treats injector as non-null for the inject call.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        LayoutIds.bottomSheetDialogFragmentFaqs,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog?)?.behavior?.isDraggable = false
        isCancelable = true
        with(binding) {
            faqList.run {
                setFaqHeader(stringLoader.getString(ResourceIds.transferFaqsHeader))
                setItems(faqs)
                setFooter(stringLoader.getString(ResourceIds.transferFaqsFooter)) {
                    showGoMessage(this)
                }
            }
            // Dismissing with state loss allowed lets the close tap work even after the fragment's
            // state was saved.
            closeButton.setDefaultThrottledClickListener { dismissAllowingStateLoss() }
        }
    }
}
