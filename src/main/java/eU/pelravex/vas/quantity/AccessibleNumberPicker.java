/*
 * Makes the base picker accessible: its children are laid out horizontally and centred vertically,
 * and it uses its own layout. The increment and decrement buttons get spoken descriptions and a
 * button role, and each new value text is announced to accessibility services. The base
 * constructor inflates the layout through the overridden getLayoutId, so the view lookups in
 * initAccessibility only succeed after super has run.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.accessibility.RoleAction;
import eu.pelravex.vas.accessibility.ViewActions;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

public class AccessibleNumberPicker extends NumberPicker {

	public AccessibleNumberPicker(final Context context) {
		this(context, null);

		initGravity();
		initAccessibility();
	}

	public AccessibleNumberPicker(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		initGravity();
		initAccessibility();
	}

	private void initGravity() {
		setGravity(Gravity.CENTER_VERTICAL);
	}

	private void initAccessibility() {
		setButtonDescription(findViewById(WidgetIds.incrementButton), MessageIds.increaseQuantity);
		setButtonDescription(findViewById(WidgetIds.decrementButton), MessageIds.decreaseQuantity);
		// The cast relies on the layout's value widget being a TextView, the same assumption the
		// base class makes when it looks it up.
		setupValueTextView((TextView) findViewById(WidgetIds.valueText));
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.accessibleNumberPicker;
	}

	@Override
	protected int getNumberPickerOrientation() {
		return LinearLayout.HORIZONTAL;
	}

	private static void setButtonDescription(final View button, final int accessibilityTextId) {
		final Context context = button.getContext();
		final String title = context.getString(accessibilityTextId);
		button.setContentDescription(title);
		setupAccessibilityButtonRole(button);
	}

	private static void setupAccessibilityButtonRole(final View button) {
		// Applies the button role through the shared accessibility action, so screen readers treat
		// the plain View as a button.
		ViewActions.INSTANCE.roleAction(RoleAction.Role.BUTTON).perform(button);

	}

	private static void setupValueTextView(final TextView textView) {
		final TextWatcher watcher = new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Runs after every text change, including the setText calls made when the value is
				// stepped, so each new value is spoken.
				textView.announceForAccessibility(s.toString());
			}
		};
		textView.addTextChangedListener(watcher);
	}

}
