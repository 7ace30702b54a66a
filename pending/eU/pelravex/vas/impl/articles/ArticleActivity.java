/*
 * Screen that shows one article. The article data read from the launch intent is passed to a new
 * ArticleFragment in the content container, and the title is taken from that data.
 */
package eu.pelravex.vas.impl.articles;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.ArticleIntentManipulator;
import eu.pelravex.vas.article2.ArticleFragment;

public class ArticleActivity extends BaseNavigationActivity {

	private ArticleData getArticleData() {
		return ArticleIntentManipulator.fromIntent(getIntent());
	}

	@Override
	protected void addRetainedFragments(FragmentTransaction fragmentTransaction) {
		Fragment articleFragment = ArticleFragment.newInstance(getArticleData());
		fragmentTransaction.b(getContentContainerId(), articleFragment);
	}

	@Override
	protected CharSequence getTitleText() {

		// Reads the intent again on each call; a null title falls back to the base title.
		CharSequence articleTitle = getArticleData().getTitle();

		if (articleTitle != null) {
			return articleTitle;
		} else {
			return super.getTitleText();
		}
	}
}
