/*
 * Opens the articles list screen through an intent. Screen context comes from
 * ContextParamExtractor, and the group code and category id are written as extras by
 * ArticlesListIntentManipulator. Every error maps to ARTICLES_LIST. The base class receives its
 * own creator name.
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

public class ArticlesListActionCreator extends BaseCallWindowActionCreator<ArticlesListScreen> {
	/**
	 * A new writer is built for each screen, so each intent carries that screen's own group code
	 * and category id.
	 */
	private Factory<IntentWriter, ArticlesListScreen> converter = new Factory<IntentWriter, ArticlesListScreen>() {
		@Override
		public IntentWriter create(ArticlesListScreen from) {
			return new ArticlesListIntentManipulator(from.getGroupCode(), from.getCategoryId());
		}
	};

	public ArticlesListActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> successEventSource, EventSource<? extends IntentRequest> errorEventSource) {
		super(intentFactory, successEventSource, errorEventSource, "SHOW_ARTICLES_ACTION_CREATOR");
	}

	@Override
	protected Converter<? super ArticlesListScreen, ? extends LocationAwareContext> createPrimaryMapper() {
		return ContextParamExtractor.getInstance();
	}

	@Override
	protected Factory<? extends IntentWriter, ? super ArticlesListScreen> createParamSource() {
		return converter;
	}

	@Override
	protected Converter<? super ArticlesListScreen, ? extends Screen> createErrorMapper() {
		return ConstantValue.of(ActivityScreen.ARTICLES_LIST);
	}
}
