/*
 * Wires a clear button to an EditText found inside a given view. The button starts visible or gone
 * depending on whether the text is non-empty. A click clears the text, focuses the field and then
 * runs an extra action, which the one-argument constructor sets to VoidActions.noOp(). A text
 * watcher passes every later change to an action built by ViewActions.showView on the button.
 */
package app.text10;

import android.view.View;
import android.widget.EditText;

import app.android.resource.WidgetIds;
import app.events.filter.Predicates;
import app.view2.ConstantProvider;
import app.view2.EditTextActions;
import app.view2.ViewActions;
import app.view2.ViewClickListeners;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.VoidActions;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;

import text.EditableTexts;

public class ClearTextBinder implements ValueAction<View> {
	private int viewId;
	private final VoidAction clearAction;

	public ClearTextBinder(int viewId) {
		this(viewId, VoidActions.noOp());
	}

	public ClearTextBinder(int viewId, VoidAction clearAction) {
		super();
		this.viewId = viewId;
		this.clearAction = clearAction;
	}

	@Override
	public void execute(View view) {
		// Both views are looked up on every execute call, so the passed view must hold both the
		// edit id and WidgetIds.clearButton; each call also registers one more text watcher.
		EditText text = (EditText) ViewUtils.findView(view, viewId);
		View clearView = view.findViewById(WidgetIds.clearButton);
		ViewUtils.setVisibleOrGone(clearView, EditableTexts.isNotEmpty(text.getText()));
		// ConstantProvider hands the same EditText to both the clear and the focus step.
		clearView.setOnClickListener(ViewClickListeners.clickListener(combineActions(new ConstantProvider<>(text), clearAction)));
		text.addTextChangedListener(new TextChangeListener(ViewActions.showView(clearView,
				Predicates.<CharSequence> emptyTextTester())));
	}

	private static VoidAction combineActions(Function0<? extends EditText> textSupplier, VoidAction action) {
		return ActionCallbacks.all(TextActions.clearOn(textSupplier), EditTextActions.focusOn(textSupplier), action);
	}
}
