/*
 * Opens the FAQ list screen through an intent, using the same screen context and extras as the
 * articles list but its own creator name and FAQ_LIST as the screen for every error.
 */
package eu.pelravex.vas.article;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

import app.collect.Converter;
import app.collect.Factory;

public class FaqListActionCreator extends BaseCallWindowActionCreator<FaqListScreen> {
	/**
	 * Reuses ArticlesListIntentManipulator, so FAQ intents carry the same extra keys as
	 * article-list intents.
	 */
	private Factory<IntentWriter, FaqListScreen> converter = new Factory<IntentWriter, FaqListScreen>() {
		@Override
		public IntentWriter create(FaqListScreen from) {
			return new ArticlesListIntentManipulator(from.getGroupCode(), from.getCategoryId());
		}
	};

	public FaqListActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> successEventSource, EventSource<? extends IntentRequest> errorEventSource) {
		super(intentFactory, successEventSource, errorEventSource, "SHOW_FAQ_LIST_ACTION_CREATOR");
	}

	@Override
	protected Converter<? super FaqListScreen, ? extends LocationAwareContext> createPrimaryMapper() {
		return ContextParamExtractor.getInstance();
	}

	@Override
	protected Factory<? extends IntentWriter, ? super FaqListScreen> createParamSource() {
		return converter;
	}

	@Override
	protected Converter<? super FaqListScreen, ? extends Screen> createErrorMapper() {
		return ConstantValue.of(ActivityScreen.FAQ_LIST);
	}
}
