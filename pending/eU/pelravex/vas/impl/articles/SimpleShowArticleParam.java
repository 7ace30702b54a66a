/*
 * Asks for an article to be shown within a set of app contexts, carrying a BaseArticle that can be
 * parsed from XML, JSON or a Parcel. Other Article implementations are turned into a BaseArticle
 * on construction. swapContexts builds a new param around the same article for new contexts.
 * Equality depends on the base action and the article ids only.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.articles.Article;
import eu.pelravex.vas.articles.ShowArticleParam;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ObjectCasts;

@Json
@Root(name = "showArticleAction")
public class SimpleShowArticleParam extends ContextedDynamicAction implements ShowArticleParam {
    public static final String SHOW_ARTICLE_ACTION = "showArticleAction";
    public static final Creator<SimpleShowArticleParam> CREATOR = new ClassParcelableCreator<SimpleShowArticleParam>(SimpleShowArticleParam.class);

    @Element(name = "article", type = BaseArticle.class)
    private BaseArticle article;

    public SimpleShowArticleParam(AllContexts contexts, Article article) {
        super(contexts, ActionType.SHOW_ARTICLE);
        // The lambda copies only the id, title, resource, buttons and params into a new
        // BaseArticle; any fields beyond those are not carried over.
        this.article = ObjectCasts.castTo(article, BaseArticle.class,
                item -> new BaseArticle(item.getId(), item.getTitle(), item.getResource(), item.getButtons(), item.getParams()));
    }

    public SimpleShowArticleParam() {
        super(ActionType.SHOW_ARTICLE);
    }

    public SimpleShowArticleParam(Parcel source) {
        super(source);
        // Uses the Article interface's class loader to load the parcelled article class.
        article = source.readParcelable(Article.class.getClassLoader());
    }

    @Override
    public Article getArticle() {
        return article;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(article, 0);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof ShowArticleParam)) {
            result = false;
        } else if (!super.equals(o)) {
            result = false;
        } else {
            final ShowArticleParam param = (ShowArticleParam) o;
            if (param.getArticle() == null && article == null) {
                result = true;
            } else if (param.getArticle() == null || article == null) {
                result = false;
            } else {
                result = article.getId() == param.getArticle().getId();
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (null != article ? article.hashCode() : 0);
        return result;
    }

    @Override
    public AppIdParam swapContexts(AllContexts contexts) {
        // Passes the stored article back through the constructor together with the new contexts.
        return new SimpleShowArticleParam(contexts, article);
    }
}
