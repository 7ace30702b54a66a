/*
 * Builds the action creator for article screens, choosing between two routes for each screen.
 * Articles whose label has the internal scheme open the article screen through an intent that
 * carries the article. All other articles go to the core web-page creator with the article as
 * input. The result is a WindowActionCreator lambda that builds a fresh Match for each listener
 * and error pair.
 */
package eu.pelravex.vas.article;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.Match;

import app.events.filter.Predicates;
import operation.binding.ResultErrorListener;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionCreatorFactory;
import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.staticcache.InternalSchemePredicate;

import app.collect.Converter;
import app.collect.Factory;

public final class ArticleActionCreators {
	/**
	 * Reduces a screen to its article, both for the scheme test and as input to the web-page
	 * action.
	 */
	private final static Converter<ArticleScreen, Labeled> ARTICLE_ID_GETTER = ArticleScreen::getArticle;

	/**
	 * Intent-based creator: the primary mapper reads context from the screen, the param source
	 * writes the article as a parcelable extra, and every error maps to the ARTICLE screen.
	 */
	private static class ArticleActionFactory extends BaseCallWindowActionCreator<ArticleScreen> {
		public ArticleActionFactory(IntentFactory intentFactory, EventSource<? extends IntentRequest> successEventSource, EventSource<? extends IntentRequest> errorEventSource) {
			super(intentFactory, successEventSource, errorEventSource, "ShowStaticContentArticle.SHOW_ARTICLE_ACTION_CREATOR");
		}

		private static IntentWriter createArticleManipulator(ArticleScreen param) {
			return new ArticleIntentManipulator(param.getArticle());
		}

		@Override
		protected Converter<? super ArticleScreen, ? extends LocationAwareContext> createPrimaryMapper() {
			return ContextParamExtractor.getInstance();
		}

		@Override
		protected Factory<? extends IntentWriter, ? super ArticleScreen> createParamSource() {
			return param -> createArticleManipulator(param);
		}

		@Override
		protected Converter<? super ArticleScreen, ? extends Screen> createErrorMapper() {
			return Functions.constant(ActivityScreen.ARTICLE);
		}
	}

	public static WindowActionCreator<ArticleScreen, Void, Void> createActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> sucessSource,
			EventSource<? extends IntentRequest> errorSource, ActionCreatorFactory coreActions) {
		ArticleActionFactory articleCreator = new ArticleActionFactory(intentFactory, sucessSource, errorSource);
		// Looked up once per createActionCreator call, then shared by every action the returned
		// lambda builds.
		WindowActionCreator<Labeled, Void, Void> webPage = coreActions.createCreator("ShowArticleActionCreator.article_web_page");
		return (res, error) -> createDelegate(articleCreator, webPage, res, error);
	}

	private static ValueAction createDelegate(ArticleActionFactory article, WindowActionCreator<Labeled, Void, Void> web, ResultErrorListener<? super Void, ? super Void> res,
			int error) {
		return createActionMapping(article, web, res, error);
	}

	private static ValueAction<? super ArticleScreen>
			createActionMapping(ArticleActionFactory article, WindowActionCreator<Labeled, Void, Void> web, ResultErrorListener<? super Void, ? super Void> res, int error) {
		Match<ArticleScreen, ValueAction<? super ArticleScreen>> both = new Match<>();
		// The internal-scheme predicate is applied to the screen's article, not to the screen
		// itself.
		both.when(Predicates.mapThen(InternalSchemePredicate.getInstance(),
				ARTICLE_ID_GETTER)).
				then(article.createAction(res, error));
		// Default branch for screens whose article fails the internal scheme test; the screen is
		// mapped to its article before the web action runs.
		both.setDefault(ExecutionChain.wrap(web.createAction(res, error)).map(ARTICLE_ID_GETTER));
		return ActionCallbacks.fromMatch(both);
	}
}
