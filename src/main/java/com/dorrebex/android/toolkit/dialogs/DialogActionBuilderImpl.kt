/*
 * Builds dialog actions: each builder is a ValueAction<P> that, when executed, shows a
 * DialogFragment through a DialogPresenter and sends that dialog's button, cancel, item and custom
 * events to handlers registered on the builder. The base class stores the parameter in a saved
 * value holder before building the fragment, so handlers can read it through param. It also
 * registers a creator under the presenter's tag that rebuilds the fragment from that saved value.
 * Configuration calls return the builder itself for chaining and must happen before execute,
 * because build and the event callbacks read the stored fields only when they run.
 */
package com.dorrebex.android.toolkit.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer
import com.dorrebex.android.base.interfaces.firstOfPair
import com.dorrebex.android.base.interfaces.secondOfPair
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.fragments.withArguments
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import com.dorrebex.android.toolkit.lifecycle.savedValueHolder
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventAdapter
import eu.pelravex.android.dialog.ItemSelectedEvent

/**
 * Creates custom or alert dialog builders that share this context, the requests manager, the names
 * helper and the saved value holder factory.
 */
internal class DialogActionBuilderImpl(
    private val alertDialogFragmentBuilder: AlertDialogFragmentFactory,
    val context: Context,
    private val dialogsManager: DialogsRequestsManager,
    private val namesHelper: NamesHelper,
    private val savedValueHolderFactory: SavedValueHolderFactory
) : DialogActionBuilder {
    override fun <P> dialogOfType(dialog: (P) -> DialogFragment): DialogActionBuilder.Custom<P> =
        CustomImpl(dialog)

    /**
     * The returned lambda ignores its P argument and calls getString each time it runs, so the
     * text is looked up when the dialog is built, not when the builder is configured.
     */
    private fun <P> lazyText(res: Int): (P) -> String = {
        context.getString(res)
    }

    override fun <P> alertFor(): DialogActionBuilder.Alert<P> = AlertImpl()


    /**
     * D is the concrete builder type, so the unchecked casts of this to D let chained calls keep
     * the subtype's extra methods.
     */
    abstract inner class BaseDialogApi<P, D : DialogActionBuilder.DialogWithButtonsEvents<P, D>> :
        DialogActionBuilder.DialogWithButtonsEvents<P, D>,
        ValueAction<P>,
        DialogEventAdapter(false) {


        // The button handlers take an (event, fragment) pair; the event-only overloads wrap their
        // action with firstOfPair, and the WithDialog overloads use secondOfPair.
        protected var onPositive: ValueAction<in Pair<DialogEvent, DialogFragment>>? = null
        protected var onNegative: ValueAction<in Pair<DialogEvent, DialogFragment>>? = null
        protected var onNeutral: ValueAction<in Pair<DialogEvent, DialogFragment>>? = null
        // onEventWithFragment, onEvent and onEventWithParam all write this one field, so the last
        // of them called replaces the others.
        protected var onEvent: ValueAction<in Pair<DialogEvent, DialogFragment>>? = null
        private var onItemSelected: ValueAction<in Pair<DialogEvent, DialogFragment>>? = null

        // Applied to every fragment that dialogCreator builds; AlertImpl.withArguments chains
        // further setters onto it.
        protected var args: (Bundle) -> Unit = {}

        // Set only by treatCancelAsPositive and never reset, so the cancel routing stays fixed
        // once it is chosen.
        private var treatCancelAsPositive = false

        override fun onPositive(action: ValueAction<in DialogEvent>): D {
            onPositive = action.firstOfPair()
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onNegative(action: ValueAction<in DialogEvent>): D {
            onNegative = action.firstOfPair()
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onNeutral(action: ValueAction<in DialogEvent>): D {
            onNeutral = action.firstOfPair()
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onPositive(action: VoidAction): D = onPositive(action.asConsumer())

        override fun onNegative(action: VoidAction): D = onNegative(action.asConsumer())

        override fun onNeutral(action: VoidAction): D = onNeutral(action.asConsumer())

        override fun onPositive(action: () -> Unit): D = onPositive(VoidAction { action() })

        override fun onNegative(action: () -> Unit): D = onNegative(VoidAction { action() })

        override fun onEventWithFragment(action: ValueAction<in Pair<DialogEvent, DialogFragment>>): D {
            onEvent = action
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onEventWithFragment(action: (DialogEvent, DialogFragment) -> Unit): D =
            onEventWithFragment { pair -> action(pair.first, pair.second) }

        override fun onEvent(action: ValueAction<in DialogEvent>): D =
            onEventWithFragment { pair -> action.execute(pair.first) }

        abstract fun build(value: P): DialogFragment

        // The value is saved before build runs, so param and the registered recreation creator
        // read the same value as the dialog that is being shown.
        val dialogCreator: (P) -> DialogFragment = { value ->
            paramHolder.setValue(value)
            build(value).withArguments(args)
        }

        // A specific handler takes priority; only when it is null does the generic onEvent receive
        // the pair. For example, a positive click with only onEvent set goes to onEvent.
        private fun callEvent(
            event: DialogEvent,
            action: ValueAction<in Pair<DialogEvent, DialogFragment>>?,
            dialog: DialogFragment
        ) {
            if (action != null) {
                action.execute(event to dialog)
            } else {
                onEvent?.execute(event to dialog)
            }
        }

        // The base class has no fallback, so a cancel without a matching handler goes straight to
        // onEvent through callEvent.
        protected open val fallbackOnCancelAction
            get(): ValueAction<in Pair<DialogEvent, DialogFragment>>? = null

        override fun onButtonClicked(
            event: ButtonClickedEvent,
            which: Int,
            dialog: DialogFragment
        ) {
            // Any which value other than the three standard buttons is ignored.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> callEvent(event, onPositive, dialog)
                DialogInterface.BUTTON_NEGATIVE -> callEvent(event, onNegative, dialog)
                DialogInterface.BUTTON_NEUTRAL -> callEvent(event, onNeutral, dialog)
            }
        }

        // The chosen handler is onPositive when treatCancelAsPositive was called, otherwise
        // onNegative. If it is null, fallbackOnCancelAction is used, and if that is also null,
        // callEvent falls back to onEvent.
        override fun onCancelled(event: DialogEvent, dialog: DialogFragment) {
            callEvent(
                event,
                ((if (treatCancelAsPositive) onPositive else onNegative)
                    ?: fallbackOnCancelAction) as ValueAction<in Pair<DialogEvent, DialogFragment>>?,
                dialog
            )
        }

        // Custom events skip callEvent and go only to the generic handler; nothing happens if
        // onEvent is null.
        override fun onCustomEvent(event: DialogEvent, dialog: DialogFragment) {
            onEvent?.execute(Pair(event, dialog))
        }

        override fun onItemSelected(event: ItemSelectedEvent, dialog: DialogFragment) {
            callEvent(event, onItemSelected, dialog)
        }

        // The parameter is read through param when the item event fires, not when the handler is
        // registered.
        override fun <I : Any> onItemSelectedWithParam(action: (P, I) -> Unit): D {
            @Suppress("UNCHECKED_CAST")
            onItemSelected = ValueAction { pair -> action(param, pair.getSelectedItem()) }
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        // Returns the value that dialogCreator last saved, cast to P without a check.
        val param
            get(): P = paramHolder.getValue() as P


        override fun <I : Any> onItemSelected(action: ValueAction<in I>): D {
            @Suppress("UNCHECKED_CAST")
            onItemSelected = ValueAction { pair -> action.execute(pair.getSelectedItem()) }
            return this as D
        }

        override fun onNegativeWithDialog(action: ValueAction<DialogFragment>): D {
            onNegative = action.secondOfPair()
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onPositiveWithDialog(action: ValueAction<DialogFragment>): D {
            onPositive = action.secondOfPair()
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        override fun onNegativeWithParam(action: ValueAction<P>): D =
            onNegativeWithDialog { action.execute(param) }

        override fun onPositiveWithParam(action: ValueAction<P>): D =
            onPositiveWithDialog { action.execute(param) }

        // The safe cast gives null when the event is not an ItemSelectedEvent; that null then goes
        // through the unchecked cast to I.
        fun <I> Pair<DialogEvent, DialogFragment>.getSelectedItem() =
            (first as? ItemSelectedEvent)?.selectedItem as I

        override fun onEventWithParam(action: ValueAction<P>): D =
            onEventWithFragment { _ -> action.execute(param) }

        // Passes the positive event's data bundle to the action.
        override fun onPositiveWitData(action: ValueAction<in Bundle>): D =
            onPositive { event -> action.execute(event.data) }

        override fun treatCancelAsPositive(): D {
            treatCancelAsPositive = true
            @Suppress("UNCHECKED_CAST")
            return this as D
        }

        // Property initializers run in declaration order, so dialogCreator already exists here;
        // its lambda reads paramHolder only when it is invoked, after construction.
        protected val dialogPresenter = DialogPresenter<P>(
            dialogsManager,
            namesHelper.getNextDialogName(),
            this,
            dialogCreator
        )
        protected val paramHolder = savedValueHolderFactory.savedValueHolder<P>()

        // Cancels through the manager using the presenter's tag, which namesHelper assigned when
        // this builder was constructed.
        override val cancel: VoidAction get() = VoidAction { dialogsManager.cancelDialog(dialogPresenter.dialogTag) }

        override fun execute(value: P) {
            dialogPresenter.execute(value)
        }

        // Runs after dialogPresenter and paramHolder are initialized, so the creator registered
        // under the tag can rebuild the fragment from the saved parameter.
        init {
            dialogsManager.registerDialogCreator(dialogPresenter.dialogTag) {
                dialogCreator(paramHolder.getValue() as P)
            };
        }

    }

    /**
     * Uses a caller-supplied factory instead of an alert config, and adds onRecreated for work on
     * an existing fragment.
     */
    private inner class CustomImpl<P>(
        private val dialog: (P) -> DialogFragment
    ) : BaseDialogApi<P, DialogActionBuilder.Custom<P>>(), DialogActionBuilder.Custom<P> {
        override fun build(value: P) = dialog(value)

        override fun onRecreated(action: (dialog: DialogFragment) -> Unit): DialogActionBuilder.Custom<P> {
            // Hands the action to the presenter, which runs it only when its fragment is
            // available.
            dialogPresenter.ifDialogFragmentAvailable(action)
            return this
        }
    }


    inner class AlertImpl<P> : BaseDialogApi<P, DialogActionBuilder.Alert<P>>(),
        DialogActionBuilder.Alert<P> {
        /**
         * A null button provider means that button is left out of the config; message and title
         * default to providers that return null.
         */
        private var positiveButton: ((P) -> String)? = null
        private var negativeButton: ((P) -> String)? = null
        private var neutralButton: ((P) -> String)? = null
        private var message: ((P) -> String?) = { null }
        private var title: ((P) -> String?) = { null }
        private var cancelable: Boolean? = null
        private var iconResId: Int? = null
        private var iconType: DialogIconType? = null

        override fun withPositiveButton(button: (P) -> String): DialogActionBuilder.Alert<P> {
            positiveButton = button
            return this
        }

        override fun withNegativeButton(button: (P) -> String): DialogActionBuilder.Alert<P> {
            negativeButton = button
            return this
        }

        override fun withNeutralButton(button: (P) -> String): DialogActionBuilder.Alert<P> {
            neutralButton = button
            return this
        }

        /**
         * The resource id is wrapped by lazyText, so the string is resolved at build time with the
         * builder's context.
         */
        override fun withPositiveButton(button: Int): DialogActionBuilder.Alert<P> {
            withPositiveButton(lazyText<P>(button))
            return this
        }

        override fun withNegativeButton(button: Int): DialogActionBuilder.Alert<P> {
            withNegativeButton(lazyText<P>(button))
            return this
        }

        override fun withNeutralButton(button: Int): DialogActionBuilder.Alert<P> {
            withNeutralButton(lazyText<P>(button))
            return this
        }

        override fun withIcon(iconResId: Int): DialogActionBuilder.Alert<P> {
            this.iconResId = iconResId
            return this
        }

        override fun withIcon(iconType: DialogIconType): DialogActionBuilder.Alert<P> {
            this.iconType = iconType
            return this
        }

        override fun withMessage(messageProvider: (P) -> String): DialogActionBuilder.Alert<P> {
            message = messageProvider
            return this
        }

        override fun withMessage(message: Converter<in P, out String>): DialogActionBuilder.Alert<P> =
            withMessage { message.convert(it) }

        /**
         * The fixed string is returned for every parameter value.
         */
        override fun withMessage(message: String): DialogActionBuilder.Alert<P> =
            withMessage { message }

        override fun withMessage(messageRes: Int): DialogActionBuilder.Alert<P> =
            withMessage(lazyText<P>(messageRes))

        override fun withTitle(titleProvider: (P) -> String): DialogActionBuilder.Alert<P> {
            title = titleProvider
            return this
        }

        override fun withTitle(title: Converter<in P, out String>): DialogActionBuilder.Alert<P> =
            withTitle { title.convert(it) }

        override fun withTitle(title: String): DialogActionBuilder.Alert<P> =
            withTitle { title }

        override fun withTitle(titleRes: Int): DialogActionBuilder.Alert<P> =
            withTitle(lazyText<P>(titleRes))

        /**
         * Calls every configured provider with the current value and copies only non-null results
         * into a fresh AlertDialogConfig, so each execute can produce different text.
         */
        override fun build(value: P): DialogFragment {
            val config = AlertDialogConfig()
            iconResId?.let {
                config.setIcon(it)
            }
            config.setIcon(iconType)
            cancelable?.let {
                config.setCancelable(it)
            }
            title(value)?.let {
                config.setTitle(it)
            }
            message(value)?.let {
                config.setMessage(it)
            }
            positiveButton?.invoke(value)?.let {
                config.setPositiveButton(it)
            }
            negativeButton?.invoke(value)?.let {
                config.setNegativeButton(it)
            }
            neutralButton?.invoke(value)?.let {
                config.setNeutralButton(it)
            }
            return alertDialogFragmentBuilder.createDialogFragment(config)
        }

        // A dialog with a single button and no explicit event/negative handler treats cancel as that button.
        override val fallbackOnCancelAction
            get(): ValueAction<in Pair<DialogEvent, DialogFragment>>? =
                if (onEvent == null
                    && onNegative == null
                    && listOf(positiveButton, negativeButton, neutralButton).count { it != null } == 1
                )
                    (onNeutral ?: onPositive) as ValueAction<in Pair<DialogEvent, DialogFragment>>?
                else null

        /**
         * Cancelable stays null until this call, and build then leaves the config's cancelable
         * setting untouched.
         */
        override fun nonCancelable(): DialogActionBuilder.Alert<P> {
            cancelable = false
            return this
        }

        override fun withArguments(arguments: (Bundle) -> Unit): DialogActionBuilder.Alert<P> {
            // The previous lambda is captured in a local first; otherwise the new lambda would
            // call this.args, which would be itself, and recurse without end.
            val args = this.args
            this.args = { args(it); arguments(it) }
            return this
        }

        /**
         * The resource id is resolved from the parameter at build time and then turned into a
         * string with the builder's context.
         */
        override fun withMessageRes(resolver: (P) -> Int): DialogActionBuilder.Alert<P> {
            withMessage { context.getString(resolver(it)) }
            return this
        }
    }

}
