/*
 * Articles list that builds an ArticlesListByGroupFragment for the intent's group code, keeping
 * the tagging and wiring of ArticlesListActivity.
 */
package eu.pelravex.vas.impl.articles;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.article.ArticlesListIntentManipulator;
import eu.pelravex.vas.article2.ArticlesListByGroupFragment;

public class FaqListActivity extends ArticlesListActivity {

	@Override
	protected Fragment createListFragment() {
		String groupCode = ArticlesListIntentManipulator.getGroupCode(getIntent());
		return ArticlesListByGroupFragment.newInstanceWithGroup(groupCode);
	}

}
