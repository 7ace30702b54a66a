/*
 * Shows a sample settings-style list whose rows (arrow, switch and text items) are drawn by three
 * delegates inside one ItemAdapter and updated through submitList from the view model's LiveData.
 * Dependencies are injected in onAttach, before the view model or factory are touched. Setup in
 * onViewCreated waits for the date LiveData: it formats the last-login text, then wires switches,
 * builds the recycler and starts observing items. Row callbacks come back to this fragment through
 * the three ActionsListener interfaces and either update the view model, show a confirm dialog, a
 * toast or an info popup.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils

import adapter.ItemAdapter
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.helloworld.ui.databinding.FragmentDelegatesDiffutilsRecyclerSampleBinding
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.popup.info.InfoPopupFactory
import com.calnono.one.presentation.view.popup.info.InfoView
import component.ComponentProvider
import components.findRootFragment
import app.datetime.formatDateText
import app.delegates.ArrowItemDelegate
import app.delegates.ArrowItemViewHolder
import app.delegates.SwitchItemDelegate
import app.delegates.SwitchItemViewHolder
import app.delegates.TextItemDelegate
import app.delegates.TextItemViewHolder
import helloworld.di.HelloWorldFragmentInjector
import app.activity.result.DrawableIds
import app.common.view.showDialogSafely
import app.common.view.showToast
import javax.inject.Inject
import layouts.LayoutIds
import logging.logDebug
import app.helloworld.navigation.HelloWorldNavigator
import app.resources5.LocalizedStrings
import resources.StringIds
import app.viewmodel2.ViewModelFactory

class DelegatesDiffUtilsRecyclerSampleFragment :
    Fragment(LayoutIds.fragmentDelegatesDiffutilsRecyclerSample), ArrowItemViewHolder.ActionsListener,
    SwitchItemViewHolder.ActionsListener, TextItemViewHolder.ActionsListener {

    @Inject
    lateinit var navigator: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Lazily created with the injected factory, so it must not be read before onAttach has run
     * inject.
     */
    private val viewModel: DiffUtilsDelegateViewModel by viewModels { viewModelFactory }

    private val binding: FragmentDelegatesDiffutilsRecyclerSampleBinding by FragmentViewBindingDelegate(
        this,
        FragmentDelegatesDiffutilsRecyclerSampleBinding::class.java
    )

    /**
     * Holds the recycler's own animator, captured in setupRecycler, so the first switch can put it
     * back after clearing it.
     */
    private var itemAnimator: RecyclerView.ItemAnimator? = null
    /**
     * Assigned in setupRecycler; observeItems relies on it being set first, or the lateinit read
     * throws.
     */
    private lateinit var adapter: ItemAdapter
    /**
     * Keeps only the most recently shown popup; a new showInfo call replaces the reference.
     */
    private var infoView: InfoView? = null

    override fun onOptionCheckedChanged(
        optionClicked: DiffUtilsDelegateItemOption,
        isChecked: Boolean
    ) {
        when (optionClicked) {
            // Applied at once, with no confirmation, unlike the notification switch below.
            DiffUtilsDelegateItemOption.SWITCH_BIG_FONTS -> {
                viewModel.setSwitchBigFonts(isChecked)
            }
            DiffUtilsDelegateItemOption.SWITCH_NOTIFICATION -> {
                GenericDialogFragment().apply {
                    setImageRes(DrawableIds.confirmDialogImage)
                    setTitleText("Confirm Action")
                    setFooterText("Are you sure you want to continue?")
                    setPositiveButton("OK")
                    // The view model is only updated if OK is pressed; Cancel leaves the
                    // notification setting unchanged.
                    setPositiveAction {
                        viewModel.setSwitchNotification(isChecked)
                    }
                    setNegativeButton("Cancel")
                }.also {
                    it.showDialogSafely(childFragmentManager)
                }
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onOptionClicked(optionClicked: DiffUtilsDelegateItemOption) {
        when (optionClicked) {
            DiffUtilsDelegateItemOption.SHORTCUTS -> {
                showToast("Shortcuts clicked!")
            }
            DiffUtilsDelegateItemOption.REGISTER_PIN -> {
                showToast("Register PIN clicked!")
            }
            DiffUtilsDelegateItemOption.CHANGE_PIN -> {
                showToast("Change PIN clicked!")
            }
            DiffUtilsDelegateItemOption.DELETE_PIN -> {
                showToast("Delete PIN clicked!")
            }
            DiffUtilsDelegateItemOption.PRIVACY_AND_GDPR -> {
                showToast("Privacy and GDPR clicked!")
            }
            DiffUtilsDelegateItemOption.PERSONAL_BANK_MANAGER -> {
                showToast("Personal Bank Manager clicked!")
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onOptionAnchorClicked(
        optionClicked: DiffUtilsDelegateItemOption,
        anchorView: View
    ) {
        when (optionClicked) {
            // Only this option has an anchor action; the popup text comes from the localized
            // strings.
            DiffUtilsDelegateItemOption.PERSONAL_BANK_MANAGER -> {
                showInfo(
                    anchorView = anchorView,
                    text = stringLoader.getString(StringIds.personalBankManagerInfo)
                )
            }
            else -> {
                //Do nothing
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null date falls back to the localized "date unavailable" string instead of formatted
        // text.
        viewModel.getRandomDate().observe(viewLifecycleOwner) {
            viewModel.setLastLoginText(
                it?.let { date ->
                    formatDateText(
                        timeManager = timeManager,
                        date = date,
                        timeFormat = TimeManager.TimeFormat.EEE_DDMM_HH_MM,
                        stringLoader = stringLoader
                    ).capitalize()
                } ?: stringLoader.getString(StringIds.dateUnavailable)
            )
            // These three calls run inside the observer, so the list appears only after the date
            // LiveData delivers a value, and they run again on each later delivery; setupRecycler
            // must precede observeItems because the observer calls the adapter.
            bindListeners()
            setupRecycler()
            observeItems()
        }
    }

    private fun bindListeners() {
        binding.secondSwitch.apply {
            // The saved PIN state is set before the listener is attached, so this initial
            // assignment does not call setPinEnabled.
            isChecked = viewModel.isPinEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setPinEnabled(isChecked)
            }
        }
        // Starts on, meaning animations enabled; bindListeners runs before setupRecycler, but the
        // field is read only when the user toggles, by which time it has been captured.
        binding.firstSwitch.apply {
            isChecked = true
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.recyclerView.itemAnimator = itemAnimator
                } else {
                    binding.recyclerView.itemAnimator = null
                }
            }
        }
    }

    private fun observeItems() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun setupRecycler() {
        // Each delegate gets this fragment as its listener, which routes row clicks to the
        // onOption callbacks above.
        val arrowItemDelegate = ArrowItemDelegate(
            stringLoader = stringLoader,
            actionsListener = this
        )
        val switchItemDelegate = SwitchItemDelegate(
            stringLoader = stringLoader,
            actionsListener = this
        )
        val textItemDelegate = TextItemDelegate(
            stringLoader = stringLoader,
            actionsListener = this
        )
        adapter = ItemAdapter(arrowItemDelegate, switchItemDelegate, textItemDelegate)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Inside with, plain adapter and itemAnimator refer to the RecyclerView's properties,
            // so the qualified this is needed to reach the fragment's own fields.
            adapter = this@DelegatesDiffUtilsRecyclerSampleFragment.adapter
            // Remember the default animator so it can be restored from the switch
            this@DelegatesDiffUtilsRecyclerSampleFragment.itemAnimator = itemAnimator
        }
    }

    private fun showInfo(anchorView: View, text: CharSequence) {
        infoView = InfoPopupFactory.createSimple(
            requireContext(),
            text = text,
            gravity = InfoView.Gravity.BOTTOM
        ).apply {
            // createSimple can yield null, in which case nothing is shown but infoView is still
            // overwritten with null.
            this?.showAt(anchorView)
        }
    }

    companion object {
        val tag: String = "HelloWorldRecyclerDiffUtilsDelegatesSampleFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bindings are looked up in the fragment hierarchy first, then in the context hierarchy
        var bindings = findRootFragment(this).childFragmentManager.fragments
            .reversed()
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideBindings() as? HelloWorldFragmentInjector
            }
        if (bindings == null) {
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = requireActivity()
            // Walks the activity and each wrapped base context in turn, then tries the application
            // context last.
            bindings = generateSequence<Context>(hostContext) { (it as? ContextWrapper)?.baseContext }
                .plus(hostContext.applicationContext)
                .firstNotNullOfOrNull {
                    (it as? ComponentProvider)?.provideBindings() as? HelloWorldFragmentInjector
                }
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    (if (bindings == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (bindings != null) ": " + bindings.javaClass.simpleName else ".")
            )
            // Throws IllegalStateException when no provider in either hierarchy supplies the
            // injector, so the fragment never runs with unset lateinit fields.
            checkNotNull(bindings) {
                "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                    " in the Context hierarchy."
            }
        } else {
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " found in the Fragment hierarchy: " + bindings.javaClass.simpleName + "."
            )
        }
        // Fills the four injected fields; super.onAttach runs first, and everything later in the
        // lifecycle depends on this.
        bindings.inject(this)
    }

}
