/*
 * Builds dialog actions through a fluent API. alertFor and dialogOfType are the two abstract entry
 * points, and every other factory layers an icon or button preset on an alertFor result. Each
 * builder is itself a ValueAction, so once messages, titles, buttons and handlers are configured,
 * calling execute with a parameter runs it; overloads taking a function of P or a Converter let
 * text depend on that parameter type. DialogWithButtonsEvents is self-typed through D, so event
 * setters shared by Alert and Custom return the concrete builder and chains keep its methods.
 * Button overloads that take an action set the label first, then attach the matching onPositive,
 * onNegative or onNeutral handler.
 */
package com.dorrebex.android.toolkit.dialogs

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer
import com.dorrebex.android.base.interfaces.toConsumer
import eu.pelravex.android.dialog.DialogEvent

interface DialogActionBuilder {

    /**
     * The Any variants fix P to Any for dialogs that need no parameter, and each one delegates to
     * its generic counterpart.
     */
    fun alert(): Alert<Any> = alertFor<Any>()

    /**
     * The only abstract alert factory; every preset below calls it and then configures the result,
     * so an implementation decides the base state of all alerts.
     */
    fun <P> alertFor(): Alert<P>

    fun errorAlert(): Alert<Any> = errorAlertFor<Any>()

    /**
     * Each icon preset is alertFor plus a single withIcon call with a fixed DialogIconType; NONE
     * has no preset.
     */
    fun <P> errorAlertFor(): Alert<P> = alertFor<P>().withIcon(DialogIconType.ERROR)

    fun infoAlert(): Alert<Any> = infoAlertFor<Any>()

    fun <P> infoAlertFor(): Alert<P> = alertFor<P>().withIcon(DialogIconType.INFO)

    fun successAlert(): Alert<Any> = successAlertFor<Any>()

    fun <P> successAlertFor(): Alert<P> = alertFor<P>().withIcon(DialogIconType.SUCCESS)

    fun warningAlert(): Alert<Any> = warningAlertFor<Any>()

    fun <P> warningAlertFor(): Alert<P> = alertFor<P>().withIcon(DialogIconType.WARNING)

    fun questionAlert(): Alert<Any> = questionAlertFor<Any>()

    fun <P> questionAlertFor(): Alert<P> = alertFor<P>().withIcon(DialogIconType.QUESTION)

    fun yesNoAlert(
        @StringRes yesButton: Int,
        @StringRes noButton: Int
    ): Alert<Any> = yesNoAlertFor<Any>(
        yesButton = yesButton,
        noButton = noButton
    )

    /**
     * Chains on questionAlertFor, so yes/no alerts carry the QUESTION icon; the yes label becomes
     * the positive button and the no label the negative one, both without handlers.
     */
    fun <P> yesNoAlertFor(@StringRes yesButton: Int, @StringRes noButton: Int): Alert<P> =
        questionAlertFor<P>().withPositiveButton(yesButton).withNegativeButton(noButton)

    /**
     * Wraps the no-argument factory in a lambda that ignores its Any parameter, so the resulting
     * Custom accepts any value.
     */
    fun dialogOfType(dialog: () -> DialogFragment): Custom<Any> =
        dialogOfType<Any> { dialog() }

    fun <P> dialogOfType(dialog: (P) -> DialogFragment): Custom<P>

    /**
     * Text setters come in four forms: a fixed string, a string resource id, a function of P, and
     * a Converter from P.
     */
    interface Alert<P> : ValueAction<P>, DialogWithButtonsEvents<P, Alert<P>> {

        override fun execute(param: P)

        fun withMessage(message: String): Alert<P>
        fun withMessage(@StringRes message: Int): Alert<P>

        fun withMessage(message: (P) -> String): Alert<P>
        // A separate name is needed here: a withMessage overload taking (P) -> Int would erase to
        // the same JVM signature as the (P) -> String one.
        fun withMessageRes(@StringRes message: (P) -> Int): Alert<P>

        fun withMessage(message: Converter<in P, out String>): Alert<P>

        fun withTitle(title: String): Alert<P>
        fun withTitle(@StringRes title: Int): Alert<P>
        fun withTitle(title: (P) -> String): Alert<P>
        fun withTitle(title: Converter<in P, out String>): Alert<P>

        fun withIcon(@DrawableRes iconResId: Int): Alert<P>
        fun withIcon(iconType: DialogIconType): Alert<P>

        fun withPositiveButton(@StringRes button: Int): Alert<P>
        fun withPositiveButton(button: (P) -> String): Alert<P>

        // Lambda and VoidAction forms are first adapted to a ValueAction<DialogEvent>, and the
        // lambda's return value is dropped; that overload then sets the label with the
        // single-argument withPositiveButton and attaches the handler through onPositive.
        fun withPositiveButton(@StringRes button: Int, action: (DialogEvent) -> Any?): Alert<P> =
            withPositiveButton(button, ValueAction<DialogEvent> { action(it) })

        fun withPositiveButton(@StringRes button: Int, action: VoidAction): Alert<P> =
            withPositiveButton(button, action.toConsumer())

        fun withPositiveButton(
            @StringRes button: Int,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withPositiveButton(button).onPositive(action)

        fun withPositiveButton(button: (P) -> String, action: (DialogEvent) -> Any?): Alert<P> =
            withPositiveButton(button, ValueAction<DialogEvent> { action(it) })

        fun withPositiveButton(button: (P) -> String, action: VoidAction): Alert<P> =
            withPositiveButton(button, action.toConsumer())

        fun withPositiveButton(
            button: (P) -> String,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withPositiveButton(button).onPositive(action)

        // Same delegation as the positive button, ending in onNegative.
        fun withNegativeButton(@StringRes button: Int): Alert<P>
        fun withNegativeButton(button: (P) -> String): Alert<P>

        fun withNegativeButton(@StringRes button: Int, action: (DialogEvent) -> Any?): Alert<P> =
            withNegativeButton(button, ValueAction<DialogEvent> { action(it) })

        fun withNegativeButton(@StringRes button: Int, action: VoidAction): Alert<P> =
            withNegativeButton(button, action.toConsumer())

        fun withNegativeButton(
            @StringRes button: Int,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withNegativeButton(button).onNegative(action)

        fun withNegativeButton(button: (P) -> String, action: (DialogEvent) -> Any?): Alert<P> =
            withNegativeButton(button, ValueAction<DialogEvent> { action(it) })

        fun withNegativeButton(button: (P) -> String, action: VoidAction): Alert<P> =
            withNegativeButton(button, action.toConsumer())

        fun withNegativeButton(
            button: (P) -> String,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withNegativeButton(button).onNegative(action)

        // Same pattern, ending in onNeutral; the events interface has no lambda form of onNeutral,
        // so these overloads adapt to ValueAction first.
        fun withNeutralButton(@StringRes button: Int): Alert<P>
        fun withNeutralButton(button: (P) -> String): Alert<P>

        fun withNeutralButton(@StringRes button: Int, action: (DialogEvent) -> Any?): Alert<P> =
            withNeutralButton(button, ValueAction<DialogEvent> { action(it) })

        fun withNeutralButton(@StringRes button: Int, action: VoidAction): Alert<P> =
            withNeutralButton(button, action.toConsumer())

        fun withNeutralButton(
            @StringRes button: Int,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withNeutralButton(button).onNeutral(action)

        fun withNeutralButton(button: (P) -> String, action: (DialogEvent) -> Any?): Alert<P> =
            withNeutralButton(button, ValueAction<DialogEvent> { action(it) })

        fun withNeutralButton(button: (P) -> String, action: VoidAction): Alert<P> =
            withNeutralButton(button, action.toConsumer())

        fun withNeutralButton(
            button: (P) -> String,
            action: ValueAction<in DialogEvent>
        ): Alert<P> =
            withNeutralButton(button).onNeutral(action)

        fun withArguments(args: (Bundle) -> Unit): Alert<P>

        fun nonCancelable(): Alert<P>
    }

    /**
     * Wraps a DialogFragment supplied by the caller instead of a configured alert, and adds only
     * onRecreated to the shared event setters.
     */
    interface Custom<P> : ValueAction<P>, DialogWithButtonsEvents<P, Custom<P>> {

        override fun execute(param: P)

        fun onRecreated(action: (DialogFragment) -> Unit): Custom<P>
    }

    /**
     * D is the concrete builder type, bounded by this interface itself, so every setter returns
     * Alert<P> or Custom<P> and the chain keeps its specific methods.
     */
    interface DialogWithButtonsEvents<P, D : DialogWithButtonsEvents<P, D>> {

        /**
         * The lambda and VoidAction forms adapt to the ValueAction overload, so implementations
         * only need to supply that one; here VoidAction goes through asConsumer, while the button
         * overloads use toConsumer.
         */
        fun onEvent(action: (DialogEvent) -> Unit): D = onEvent(ValueAction<DialogEvent> { action(it) })
        fun onEvent(action: ValueAction<in DialogEvent>): D

        fun onEvent(action: VoidAction): D = onEvent(action.asConsumer())

        fun onEventWithFragment(action: (DialogEvent, DialogFragment) -> Unit): D
        fun onEventWithFragment(action: ValueAction<in Pair<DialogEvent, DialogFragment>>): D
        fun onEventWithParam(action: ValueAction<P>): D

        fun onPositiveWithDialog(action: ValueAction<DialogFragment>): D

        fun onPositiveWithParam(action: ValueAction<P>): D

        fun onPositiveWitData(action: ValueAction<in Bundle>): D

        fun onPositive(action: () -> Unit): D
        fun onPositive(action: ValueAction<in DialogEvent>): D

        fun onPositive(action: VoidAction): D

        fun onNegativeWithDialog(action: ValueAction<DialogFragment>): D

        fun onNegativeWithParam(action: ValueAction<P>): D

        fun onNegative(action: () -> Unit): D
        fun onNegative(action: ValueAction<in DialogEvent>): D

        fun onNegative(action: VoidAction): D

        fun onNeutral(action: ValueAction<in DialogEvent>): D

        fun onNeutral(action: VoidAction): D

        fun treatCancelAsPositive(): D

        fun <I : Any> onItemSelectedWithParam(action: (P, I) -> Unit): D
        fun <I : Any> onItemSelected(action: ValueAction<in I>): D

        /**
         * Exposed as a VoidAction property, so it can be passed directly wherever an action is
         * expected, such as a button handler.
         */
        val cancel: VoidAction
    }
}
