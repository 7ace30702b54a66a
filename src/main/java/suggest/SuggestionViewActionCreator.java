package suggest;

import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import kotlin.jvm.functions.Function1;

import operation.binding.Loader;

import java.util.List;

/**
 * Base for creators that connect suggestion loading to a text view. Subclasses decide how a chosen
 * value is written back into the field.
 */
public abstract class SuggestionViewActionCreator<T, Suggestion, TV extends TextView> implements ViewActionCreator<T, TV>
{
	private final Function1<? super T, ? extends CharSequence> labeler;
	private final Loader<? extends SuggestionResult<Suggestion>, ? super String> suggestionSource;
	private final ViewActionCreator<? super List<? extends Suggestion>, ? super TV> creator;
	private final SuggestionPolicy policy;
	private EventFilter<? super TextView> eventHandler;

	/**
	 * Creates a new creator
	 * 
	 * @param labeler
	 *            converter to text for T (used for displaying selected value from the suggestion list in the TextView)
	 * @param suggestionSource
	 *            Loader for loading list of suggestions for query
	 * @param creator
	 *            creator of the action consuming the loaded suggestions
	 * @param eventHandler
	 *            filter deciding whether the loaded suggestions are displayed for the view
	 */
	protected SuggestionViewActionCreator(Function1<? super T, ? extends CharSequence> labeler,
			Loader<? extends SuggestionResult<Suggestion>, ? super String> suggestionSource, ViewActionCreator<? super List<? extends Suggestion>, ? super TV> creator,
			EventFilter<? super TextView> eventHandler)
	{
		// Defaults to NonEmptyPolicy, so no suggestions are loaded for empty text.
		this(labeler, suggestionSource, creator, NonEmptyPolicy.INSTANCE, eventHandler);
	}

	/**
	 * Creates a new creator
	 * 
	 * @param labeler
	 *            converter to text for T (used for displaying selected value from the suggestion list in the TextView)
	 * @param suggestionSource
	 *            Loader for loading list of suggestions for query
	 * @param creator
	 *            creator of the action consuming the loaded suggestions
	 * @param policy
	 *            policy defining which changes on the text field triggers loading of the suggestions
	 * @param eventHandler
	 *            filter deciding whether the loaded suggestions are displayed for the view
	 */
	protected SuggestionViewActionCreator(Function1<? super T, ? extends CharSequence> labeler,
			Loader<? extends SuggestionResult<Suggestion>, ? super String> suggestionSource, ViewActionCreator<? super List<? extends Suggestion>, ? super TV> creator,
			SuggestionPolicy policy, EventFilter<? super TextView> eventHandler)
	{
		super();
		this.labeler = labeler;
		this.suggestionSource = suggestionSource;
		this.creator = creator;
		this.policy = policy;
		this.eventHandler = eventHandler;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrebex.android.toolkit.view.ViewActionCreator#createViewAction(android.view.View)
	 */
	@Override
	public ValueAction<T> createViewAction(TV binderView)
	{
		// The consumer is built first because the watcher needs it.
		ValueAction<? super List<? extends Suggestion>> resultConsumer = creator.createViewAction(binderView);
		// Constructing the watcher attaches it to binderView. Calling createViewAction twice on
		// one view therefore leaves two watchers, and every edit loads twice.
		SuggestionTextWatcher<Suggestion> suggestionTextWatcher = new SuggestionTextWatcher<Suggestion>(policy, resultConsumer, binderView, suggestionSource,
				eventHandler);
		// The watcher stays registered on the view whether or not the subclass keeps a reference
		// to it.
		return createBinding(binderView, suggestionTextWatcher, labeler);
	}

	protected abstract ValueAction<T> createBinding(TV binderView, SuggestionTextWatcher<Suggestion> suggestionTextWatcher,
			Function1<? super T, ? extends CharSequence> labeler);
}
