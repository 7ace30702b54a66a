package eu.pelravex.vas.article2;

import android.os.Bundle;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.ValueConsumer;

public class ArticlesListByGroupFragment extends ArticlesListFragment {

	/**
	 * Creates new instance of articles list with given group code
	 *
	 * @param groupCode the group code to use
	 */
	public static ArticlesListByGroupFragment newInstanceWithGroup(String groupCode) {
		// Capacity 1, because only the group code is stored.
		Bundle args = new Bundle(1);
		args.putString(GROUP_CODE, groupCode);
		ArticlesListByGroupFragment f = new ArticlesListByGroupFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	protected void sendAction(ValueConsumer<ArticleData> executor, ActionGroup group) {
		super.sendAction(executor, group);
		// Tracked after the action is sent; for example, group id 42 gives the event "ShowFAQ_42".
		trackEvent("ShowFAQ_" + group.getId()).execute();
	}
}
