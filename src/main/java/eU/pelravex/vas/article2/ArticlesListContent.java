/*
 * Pairs ArticlesListData with ArticleButtonGroup items as list content. Both constructors pass the
 * same two screen types, and the filter is exposed as ArticleOptions.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.list.ContentListData;

public class ArticlesListContent extends ContentListData<ArticlesListData, ArticleButtonGroup> {

	public static final Creator<ArticlesListContent> CREATOR = new ParcelCreator<>(ArticlesListContent.class);

	/**
	 * Creates new instance of Articles
	 */
	public ArticlesListContent() {
		// The constructor used for deserialisation and the parcel constructor pass the same two
		// screen types, so both kinds of instance are configured alike.
		super(ScreenType2.ARTICLES_LIST_CONTENT, ScreenType2.ArticlesListInfo);
	}

	/**
	 * @param in source to read from
	 */
	public ArticlesListContent(Parcel in) {
		super(in, ScreenType2.ARTICLES_LIST_CONTENT, ScreenType2.ArticlesListInfo);
	}

	@Override
	public ArticleOptions getFilter() {
		// This cast assumes the filter was created as ArticleOptions. Any other filter type would
		// throw ClassCastException.
		return (ArticleOptions) super.getFilter();
	}
}
