/*
 * Click listener that, when the clicked AutoCompleteTextView has empty text, posts a task to the
 * view that opens its suggestion dropdown if the view is still focused. Clicking any other view
 * type throws IllegalArgumentException.
 */
package suggest;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import eu.pelravex.vas.util.WeakRunnable;

/**
 * Class showing dropdown on focused field when text field is empty.
 * 
 * 
 */
public class DropdownOnClickListener implements View.OnClickListener
{
	private AutoCompleteTextView asAutoComplete(View view)
	{
		if (view instanceof AutoCompleteTextView)
		{
			return (AutoCompleteTextView) view;
		}
		else
		{
			throw new IllegalArgumentException("This class can be used only with AutoCompleteTextEdit.");
		}
	}

	private void showDropdownIfEmpty(View view)
	{
		final AutoCompleteTextView autoCompleteTextView = asAutoComplete(view);

		if (TextUtils.isEmpty(autoCompleteTextView.getText()))
		{
			autoCompleteTextView.post(new WeakRunnable<AutoCompleteTextView>(autoCompleteTextView)
			{

				@Override
				protected void runWith(AutoCompleteTextView view)
				{
					// Focus is checked again when the posted task runs, because the view may lose
					// focus between the click and the task's execution.
					if (view.isFocused())
					{
						view.showDropDown();
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v)
	{
		showDropdownIfEmpty(v);
	}
}
