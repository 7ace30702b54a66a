/*
 * A labeled link to an article, restored only from a Parcel. The label doubles as the HasKey key.
 * Equality and hashing use the label plus the article id, not the whole article, so links to two
 * copies of the same article match. The Parcel holds the label first, then the article.
 */
package eu.pelravex.vas.terms;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article2.ActionGroup;
import eu.pelravex.vas.model.json.Json;

@Json
public class ArticleLink implements ArticleHolder {

    public static final Parcelable.Creator<ArticleLink> CREATOR = new ParcelCreator<ArticleLink>(ArticleLink.class);

    private String label;
    private ActionGroup article;

    public ArticleLink(Parcel source) {
        this.label = source.readString();
        // Read second, after the label, matching the order in writeToParcel.
        this.article = source.readParcelable(ActionGroup.class.getClassLoader());
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ArticleLink))
            return false;
        ArticleLink that = (ArticleLink) o;
        // Articles count as equal when both are null or when their ids are equal; other article
        // fields are ignored.
        return (label != null ? label.equals(that.label) : that.label == null)
                && (article != null ? that.article != null && article.getId() == that.article.getId() : that.article == null);
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        // Uses only the article id, cast to int, so it agrees with equals. Example: null label and
        // article id 7 give 31 * 0 + 7 = 7.
        result = 31 * result + (article != null ? (int) article.getId() : 0);
        return result;
    }

    @Override
    public ArticleData getArticle() {
        return article;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // Passes flag 0, so the caller's flags do not reach the nested article.
        dest.writeParcelable(this.article, 0);
    }
}
