/*
 * Names the query keys that tell ItemsListResult where the articles content and info live, and
 * exposes the info as ArticlesListInfo.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.impl.items.AbsListInfo;
import eu.pelravex.vas.impl.items.ItemsListResult;
import eu.pelravex.vas.impl.model.GetDsQueries;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ListContent;

public class ArticlesListPackage extends ItemsListResult<ArticlesListPackage, ArticlesListContent> {
    public static final Creator<ArticlesListPackage> CREATOR = new ClassParcelableCreator<ArticlesListPackage>(ArticlesListPackage.class);

    public ArticlesListPackage() {
        super(GetDsQueries.ARTICLES_LIST_CONTENT, GetDsQueries.ArticlesListInfo);
    }

    public ArticlesListPackage(Parcel source) {
        super(source, GetDsQueries.ARTICLES_LIST_CONTENT, GetDsQueries.ArticlesListInfo);
    }

    @Override
    public AbsListInfo getInfo() {
        return getArticlesListInfo();
    }

    @Override
    public ListContent getListContent() {
        return getArticlesListInfo();
    }

    public ArticlesListInfo getArticlesListInfo() {
        // The cast holds only when the base stored an ArticlesListInfo; any other type throws
        // ClassCastException.
        return (ArticlesListInfo) super.getInfo();
    }
}
