/*
 * Shows a non-cancelable dialog with a countdown driven by CounterViewModel, which it shares with
 * its parent fragment. onAttach first injects stringLoader from the application's LoginInjector,
 * then sets the layout and collects the view model state. Idle clears the label, TimeLeft shows
 * the remaining time as mm:ss, and Expired dismisses the dialog. The accept button stops the
 * countdown and forwards the click to the parent when the parent implements SimpleCallback.
 */
package com.calnono.one.pl.login.ui.views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.logging3.Logger2 as Logger
import app.resources5.ResourceIds
import app.resources5.StringProvider
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.R
import login.di.LoginInjector
import util.extensions.logTag

class CounterDialog : CustomGenericDialogFragment() {

    @Inject
    lateinit var stringLoader: StringProvider

    lateinit var counterText: AppCompatTextView

    /**
     * Scoped to the parent fragment, so parent and dialog see one CounterViewModel. It is created
     * lazily at its first read, and requireParentFragment throws if the dialog has no parent at
     * that moment.
     */
    private val viewModel by viewModels<CounterViewModel>({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The login component is exposed by the application through ComponentProvider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
            ?: run {
                val simpleName = LoginInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before setPositiveText reads stringLoader, or that lateinit access throws.
        injector.inject(this)

        setContentLayoutRes(R.layout.counter_dialog)
        // counterText is assigned only here, when the dialog content view is built.
        setContentInitializer { view ->
            counterText = view.findViewById(R.id.counter_text)
        }

        val state = viewModel.state
        lifecycleScope.launch {
            // flowWithLifecycle stops collection when the lifecycle falls below STARTED and
            // restarts it when the lifecycle returns.
            state
                .flowWithLifecycle(lifecycle)
                .collect {
                    when (it) {
                        CounterViewModel.CounterState.Idle -> counterText.text = ""
                        is CounterViewModel.CounterState.TimeLeft -> {
                            Logger.logDebug(this@CounterDialog.logTag(), "updating UI: ${it.seconds}")
                            counterText.text = formatTimeLabel(it.seconds)
                        }
                        CounterViewModel.CounterState.Expired -> {
                            Logger.logDebug(this@CounterDialog.logTag(), "Counter time is up")
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // after the state has been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
        }

        setPositiveText(stringLoader.getString(ResourceIds.counterDialogAccept))
        setPositiveCallback {
            // The countdown is stopped before the parent is notified.
            viewModel.stopCountDown()
            (parentFragment as? SimpleCallback)
                ?.onAction()
                ?: Logger.logError(logTag(), "No one listening to counter dialog clicks")
        }
        setShowCloseButton(false)
        // With the close button hidden and cancel disabled, only the accept button or expiry
        // closes the dialog.
        isCancelable = false
    }

    /**
     * Puts the mm:ss text into the counterTimeLeft string resource.
     */
    private fun formatTimeLabel(seconds: Int) = stringLoader.formatString(
        ResourceIds.counterTimeLeft,
        StringReplacement.forValue().withText(formatSeconds(seconds))
    ).toString()

    /**
     * For example, 125 gives 2 minutes and 5 seconds, shown as "02:05". Minutes are not capped, so
     * 6000 gives "100:00".
     */
    private fun formatSeconds(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "%02d:%02d".format(minutes, remainingSeconds)
    }
}
