/*
 * Shows a single article. The static factory stores the article in the fragment arguments. During
 * view initialisation the article is read back and handed to a setup step that builds a web view
 * from it. Its sub-items are then fed through a content source that renders one inflated button
 * section per item into the buttons container.
 */
package eu.pelravex.vas.article2;

import buttons.DialogButton;
import app.collections3.CollectionPredicates;
import provider.ViewProvider;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import view.creator.SectionFactory;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ViewActions;
import app.view2.ViewAdders;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.WebViewActions;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.impl.ViewLoaderFragment;

import java.util.List;

public class ArticleFragment extends ViewLoaderFragment {

	/**
	 *
	 * @param article the article to show
	 */
	public static ArticleFragment newInstance(ArticleData article) {
		ArticleFragment fragment = new ArticleFragment();
		// The article goes into the arguments under ARTICLE, which is the key getArticle reads. A
		// fragment created any other way has no article to show.
		return (ArticleFragment) FragmentBase.builder(fragment).putArg(ARTICLE, article).build();
	}

	private static final String ARTICLE = "ArticleFragment.ARTICLE";

	@Override
	protected void initViews(ScreenInitializer initializer, Bundle savedState) {
		// The article is read once here and captured by the setup lambda, so binding and filling
		// both work from the same instance.
		ArticleData data = getArticle();
		initializer.addSetup(v -> bindArticle(data, v));
		// The sub-items list is the value the content source is applied to, so its element type
		// must match the DialogButton list the source expects.
		initializer.addFill(createContentSource(), data.getSubItems());
	}

	private ValueAction<List<? extends DialogButton>> createContentSource() {
		// Each button view is bound with titled text, and the screen's title source is passed as
		// the title provider.
		ViewActionCreator binder = ActionFactory.createTitledCreator(TextBinders.titledText(), ActionFactory.sourceOf(getScreen().getTitleSource()));
		ViewProvider viewProvider = findViewProvider(WidgetIds.buttonsContainer);
		// Each section inflates the articleButton layout, binds it with the titled binder and adds
		// it to the buttons container through the provider found above.
		ValueAction actionFactory = SectionFactory.createViewSection(InflatingViewCreator.inflateView(LayoutIds2.articleButton), binder, ViewAdders.addSimple(viewProvider), getContext());
		// Two actions are combined for the button list. One acts on the container and is gated by
		// a not-empty-collection filter. The other runs the section action once for each button in
		// the list.
		ValueAction<List<? extends DialogButton>> contentSource = ViewActions.combineActions(bindViewAction(viewProvider, ActionFactory.filterBy(CollectionPredicates.notEmptyCollectionFilter())),
				ViewActions.forIterable(actionFactory));
		return contentSource;
	}

	private void bindArticle(ArticleData data, View view) {
		// The screen supplies the group code and lifecycle listener, so the web view is tied to
		// the hosting screen and not only to the article.
		WebViewActions.createWebView(view, data, getScreen(), getScreen().getGroupCode(), getNavigator(), getScreen().getLifecycleListener());
	}

	private ArticleData getArticle() {
		// This relies on newInstance having stored the article under ARTICLE. The parcelable comes
		// back from the fragment's own arguments bundle.
		return getArguments().getParcelable(ARTICLE);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.articleFragment;
	}
}
