/*
 * Describes an action that shows one article, together with the contextual data kept by its base
 * class. The article is stored as an ActionGroup: the context constructor converts any other
 * ArticleData through toModel, and setOperation reuses the same article under a new context.
 * Parcels hold the base state first and the article second, so reading and writing must keep that
 * order. Equality accepts any ArticleScreen and matches articles by id only.
 */
package eu.pelravex.vas.article2;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.functional.CastFunction;
import eu.pelravex.vas.model.json.Json;

@Json
public class ArticleAction extends ContextualActionBase implements ArticleScreen {

    /**
     * Android reads this static CREATOR field to rebuild the action from a Parcel.
     */
    public static final Parcelable.Creator<ArticleAction> CREATOR = new ParcelCreator<ArticleAction>(ArticleAction.class);
    private ActionGroup article;

    public ArticleAction() {
        super(ActionType.SHOW_ARTICLE);
    }

    public ArticleAction(Parcel source) {
        super(source);
        // Read after the base class fields, mirroring writeToParcel; the ArticleData class loader
        // resolves the stored article type.
        this.article = source.readParcelable(ArticleData.class.getClassLoader());
    }

    public ArticleAction(LocationAwareContext parameters, ArticleData article) {
        super(parameters, ActionType.SHOW_ARTICLE);
        // toModel is the conversion given to castOrConvert; it copies id, title, label, sub-items
        // and parameters into a new ActionGroup.
        this.article = CastFunction.castOrConvert(article, ActionGroup.class, ArticleAction::toModel);
    }

    private static ActionGroup toModel(ArticleData data) {
        return new ActionGroup(data.getId(), data.getTitle(), data.getLabel(), data.getSubItems(), data.getParameters());
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext operation) {
        // Builds a new action instead of changing this one, so the current instance keeps its old
        // context.
        return new ArticleAction(operation, article);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ArticleScreen))
            return false;
        if (!super.equals(o))
            return false;

        ArticleScreen that = (ArticleScreen) o;

        // Two actions without an article are equal once the base class agrees; if exactly one
        // article is null they differ.
        if (that.getArticle() == null && article == null) {
            return true;
        }

        if (that.getArticle() == null || article == null) {
            return false;
        }
        // Ids are compared with ==, so two different article objects with the same id count as the
        // same article.
        return article.getId() == that.getArticle().getId();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (article != null ? article.hashCode() : 0);
        return result;
    }

    @Override
    public ArticleData getArticle() {
        return article;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state so that the Parcel constructor reads the fields back in the
        // same order.
        dest.writeParcelable(article, 0);
    }
}
