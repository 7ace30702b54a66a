/*
 * Static factory that assembles validation actions from three parts: an effect that performs or
 * shows messages, a toggle, and a focus action. The view bindings differ mainly in the effect they
 * pick: a text view sink, a context effect, or a no-op. The result helpers wrap a single binding
 * in an ActionCollector, gate a supplier on an enablable view, or register a supplier with a
 * lifecycle notifier. A registered supplier is removed from its collector on each stop and added
 * back on the start that follows.
 */
package app.validation3;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.android.resource.MessageIds;
import app.collect.Factory;
import com.dorrebex.android.base.interfaces.ActionList;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.matchers.Enablable;
import kotlin.jvm.functions.Function0;

/**
 * Fabryka pomocnikow walidacji widokow
 *
 */

public final class UiBindings {

	/**
	 * Body of the no-op focus action.
	 */
	private static void noop() { }

	/**
	 * Pusty komunikat w procesie walidacji
	 */
	private static CharSequence emptyMessage() {
		// Returns null; textBinder passes this as its first message argument, ahead of the
		// required and optional texts.
		return null;
	}

	/**
	 * Pusta grupa akcji
	 */
	public static ValidationAction createActionGroup() {
		// Every part is inert: perform and showMessage do nothing, setEnabled ignores its flag,
		// and focus has no target.
		return new ActionGroup(noopEffect(), enabledSetter(), noopFocus());
	}

	/**
	 * Akcja wykonywana tylko po pozytywnej walidacji
	 */
	public static VoidAction validatedAction(ResultSupplier<? extends ValidationResult> checker, VoidAction action) {
		// The wrapped action runs only when the checker's result is checked; otherwise
		// ValidatedAction focuses the first failing item and shows the messages.
		return new ValidatedAction(checker, action);
	}

	/**
	 * Przelacznik komunikatu etykiety
	 */
	public static Toggleable textBinder(TextView view) {
		// Both texts are read from the label view's own resources.
		Resources res = view.getResources();
		return new TextViewBinder(view, emptyMessage(), requiredMessage(res), optionalMessage(res));
	}
	
	public static Effect noopEffect() {
		return new NoopEffect();
	}

	/**
	 * Wynik walidacji pojedynczej wartosci na podstawie filtra
	 */
	public static <V> ResultSupplier<ValidationResult> observedResult(ValueGetter<? extends V> valueGetter, ValidationAction action, boolean optional, CharSequence errorMessage, EventFilter<? super V> matcher) {
		// The value binding gets a single FilterRule built from the message and the matcher, and
		// is then wrapped so callers receive a whole result rather than one item.
		return wrapResult(new ValueBinding<V, V>(valueGetter, action, optional, Validations.predicateRule(errorMessage, matcher)));
	}

	/**
	 * Opakowuje pojedynczy wynik w agregat
	 */
	public static ResultSupplier<ValidationResult> wrapResult(ResultSupplier<? extends ResultItem> collector) {
		// A new collector for each call, holding only this one supplier.
		ActionCollector res = new ActionCollector();
		res.add(collector);
		return res;
	}

	public static ResultSupplier<ValidationResult> safeResult(Enablable view, ResultSupplier<? extends ValidationResult> source) {
		// While the view reports not enabled, callers get ValidationResult.EMPTY, which has no
		// items and is checked, so ValidatedAction runs its action.
		return new ConditionalSupplier<ValidationResult>(view, source, ValidationResult.EMPTY);
	}

	/**
	 * Fabryka akcji walidacji
	 */
	private static ValidationAction actionForView(View viewGetter, Toggleable binder) {
		// Messages go through an effect built from the view's context rather than through a text
		// view, and focus targets the same view.
		return contextActionGroup(focusAction(viewGetter), binder, viewGetter.getContext());
	}

	/**
	 * Wiazanie obslugi nadgleniego widoku
	 */
	public static ValidationAction bindFocus(TextView label, View target) {
		return actionForView(target, textBinder(label));
	}

	/**
	 * Wiazanie bledu do wybranego widoku
	 */
	public static ValidationAction bindErrorLabel(TextView label, TextView focusable) {
		// Unlike bindFocus, messages are written into the focusable field itself; the label only
		// toggles, and focus lands on that same field.
		return actionGroup(textViewSink(focusable), textBinder(label), focusAction(focusable));
	}

	/**
	 * Rejestracja widoku
	 */
	public static <_View> ValidationAction registerView(Factory<? extends ValidationAction, ? super _View> actionFactory, Function0<? extends _View> viewGetter,
			ActionList entry) {
		// The returned action and the queued registration share this dispatcher; the view getter
		// and the factory go into the registration, so the view is not resolved here.
		SimpleEventDispatcher<ValidationAction> dispatcher = new SimpleEventDispatcher<ValidationAction>();
		entry.add(new ViewRegistration<_View>(viewGetter, actionFactory, dispatcher));
		return new EventDispatchAction(dispatcher);
	}

	public static ValidationAction bindActionView(Toggleable supplier, TextView viewDisplayer) {
		// Same shape as bindErrorLabel, but the caller supplies the toggle instead of a label
		// binder.
		return actionGroup(textViewSink(viewDisplayer), supplier, focusAction(viewDisplayer));
	}

	public static Effect textViewSink(TextView label) {
		return new TextViewEffect(label);
	}

	public static ValidationAction actionGroup(Effect effectPerformer, Toggleable enabler, FocusAction focus) {
		return new ActionGroup(effectPerformer, enabler, focus);
	}

	private static ValidationAction contextActionGroup(FocusAction action, Toggleable enabler, Context ctx){
		// The argument order differs from actionGroup: the focus action comes first here and is
		// moved to the third slot.
		return actionGroup(contextEffect(ctx), enabler, action);
	}

	/**
	 * Metody fabrykujace bindingi akcji
	 */
	public static FocusAction focusAction(View view) {
		// FocusRequester2 skips the request when the view is null.
		return new FocusRequester2(view);
	}

	/**
	 * Tworzy sluchacza cyklu zycia, ktory ponownie rejestruje zrodlo walidacji
	 *
	 * @param actions lista akcji walidacji
	 * @param viewSource nadzorowany widok
	 * @return sluchacz cyklu zycia
	 */
	public static <R extends Checkable2> SafeCycleNotifier.SafeCycleListener lifecycleListener(Collector<R> actions, ResultSupplier<? extends R> viewSource) {
		// The listener removes the source on every stop and adds it back only on starts that
		// follow a stop.
		return new LifecycleBinding<R>(actions, viewSource);
	}

	/**
	 * Metody fabrykujace elementy komunikatu
	 */
	private static CharSequence requiredMessage(Resources resources) {
		// The resource id comes from MessageIds; optionalMessage reads from the same Resources
		// object.
		return resources.getString(MessageIds.REQUIRED_MESSAGE);
	}

	/**
	 * Komunikat dla pustej wartosci obowiazkowej
	 */
	public static String requiredErrorText(Context context) {
		// Used as the failure message by requiredTextRule and trueRule.
		return context.getString(MessageIds.REQUIRED_TEXT);
	}

	/**
	 * Rejestracja akcji walidacji
	 */
	public static <R extends Checkable2> void registerLifecycle(Collector<R> actions, ResultSupplier<? extends R> viewSource, SafeCycleNotifier notifier) {
		// The source is added here because the listener adds nothing on the first start, only on
		// starts after a stop.
		actions.add(viewSource);
		notifier.registerListener(lifecycleListener(actions, viewSource));
	}

	/**
	 * Ignores its flag; only enabledSetter calls it.
	 */
	private static void noopToggle(final boolean a) { }

	/**
	 * Efekt korzystajacy z kontekstu
	 */
	public static Effect contextEffect(Context ctx) {
		return new ContextEffect(ctx);
	}

	public static ValidationAction viewActionGroup(View label, Toggleable binder) {
		// Focus goes through ViewFocusAction instead of FocusRequester2, while the context still
		// comes from the same view.
		return contextActionGroup(new ViewFocusAction(label), binder, label.getContext());
	}

	private static FocusAction noopFocus() {
		// A focus action with no target, used by createActionGroup.
		return new FocusAction() {
			@Override
			public void focus() {
				noop();
			}
		};
	}

	/**
	 * Metody fabrykujace elementy komunikatu
	 */
	private static CharSequence optionalMessage(Resources resources) {
		return resources.getString(MessageIds.OPTIONAL_MESSAGE);
	}

	/**
	 * Pusty przelacznik
	 */
	public static Toggleable enabledSetter() {
		// Returns a new toggle on each call, and that toggle ignores the flag.
		return new Toggleable() {
			@Override
			public void setEnabled(boolean a) {
				noopToggle(a);
			}
		};
	}
}
