/*
 * Concrete suggestion creator for EditText views. The base class's createViewAction builds the
 * result consumer and a SuggestionTextWatcher for the view, then asks createBinding for the action
 * that shows a chosen value; this class answers with an EditTextFiller that writes the value's
 * label into the field. Both constructors only forward to the base, and the shorter one makes the
 * base use NonEmptyPolicy.INSTANCE, so no suggestions load while the text is empty.
 */
package suggest;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.text.EditTextFiller;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import kotlin.jvm.functions.Function1;

import operation.binding.Loader;

import java.util.List;

/**
 * Class for binding Suggestion functionality to an EditText - loading suggestions for the typed text
 * and filling the text of the bound value into the input.
 * 
 */
public class EditTextSuggestionBinder<T, Suggestion, TV extends EditText> extends SuggestionViewActionCreator<T, Suggestion, TV>
{
	public EditTextSuggestionBinder(Function1<? super T, ? extends CharSequence> labeler,
			Loader<? extends SuggestionResult<Suggestion>, ? super String> suggestionSource,
			ViewActionCreator<? super List<? extends Suggestion>, ? super TV> creator, EventFilter<? super TextView> eventHandler)
	{
		super(labeler, suggestionSource, creator, eventHandler);
	}

	/**
	 * Passing PassThroughPolicy.INSTANCE here makes suggestions load for every text change,
	 * including empty text.
	 */
	public EditTextSuggestionBinder(Function1<? super T, ? extends CharSequence> labeler,
			Loader<? extends SuggestionResult<Suggestion>, ? super String> suggestionSource,
			ViewActionCreator<? super List<? extends Suggestion>, ? super TV> creator, SuggestionPolicy policy, EventFilter<? super TextView> eventHandler)
	{
		super(labeler, suggestionSource, creator, policy, eventHandler);
	}

	@Override
	protected ValueAction<T> createBinding(TV textView, SuggestionTextWatcher<Suggestion> suggestionTextWatcher,
			Function1<? super T, ? extends CharSequence> labeler)
	{
		// The watcher registered itself on the view through addTextChangedListener when the base
		// class built it. The filler returned here therefore only has to write labels, while
		// suggestion loading keeps running through the view's text listener.
		return new EditTextFiller<T>(textView, labeler);
	}
}
