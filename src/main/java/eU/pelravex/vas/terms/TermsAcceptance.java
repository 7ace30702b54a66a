/*
 * One term the user can accept, with a title, an accepted flag, a required flag and an optional
 * link to an article. isGranted reports the accepted flag, and isEnabled reports the required
 * flag. Parcels hold the superclass state and then title, accepted, required and the link, in that
 * order, which the Parcel constructor and writeToParcel both follow. Equality and hashing cover
 * only the fields declared here.
 */
package eu.pelravex.vas.terms;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.matchers.Grantable;
import eu.pelravex.vas.matchers.IdentifiedParcelable;
import eu.pelravex.vas.matchers.Toggleable;
import eu.pelravex.vas.model.json.Json;

@Json
public class TermsAcceptance extends IdentifiedParcelable implements Grantable, Toggleable, Titled {

    public static final Parcelable.Creator<TermsAcceptance> CREATOR = new ParcelCreator<TermsAcceptance>(TermsAcceptance.class);

    private String title;

    private boolean accepted;
    private boolean required;
    private ArticleLink articleLink;

    public TermsAcceptance() {
    }

    protected TermsAcceptance(Parcel source) {
        super(source);
        this.title = source.readString();
        // ParcelUtils reads the booleans in the same order that writeToParcel writes them:
        // accepted, then required.
        this.accepted = ParcelUtils.readBoolean(source);
        this.required = ParcelUtils.readBoolean(source);
        this.articleLink = source.readParcelable(ArticleLink.class.getClassLoader());
    }

    @Override
    public boolean isEnabled() {
        // Returns required, not accepted: an enabled term here is one marked as required.
        return required;
    }

    public ArticleLink getArticleLink() {
        return articleLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TermsAcceptance))
            return false;
        TermsAcceptance that = (TermsAcceptance) o;
        // The superclass state is not compared, so two acceptances whose fields here match are
        // equal even when their superclass state differs; the link is compared through
        // ArticleLink.equals.
        return accepted == that.accepted
                && required == that.required
                && (title != null ? title.equals(that.title) : that.title == null)
                && (articleLink != null ? articleLink.equals(that.articleLink)
                : that.articleLink == null);

    }

    @Override
    public boolean isGranted() {
        return accepted;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Booleans add 1 or 0. Example: null title, accepted, not required, no link gives ((0 * 31
        // + 1) * 31 + 0) * 31 + 0 = 961.
        result = 31 * result + (accepted ? 1 : 0);
        result = 31 * result + (required ? 1 : 0);
        result = 31 * result + (articleLink != null ? articleLink.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        ParcelUtils.writeBoolean(this.accepted, dest);
        ParcelUtils.writeBoolean(this.required, dest);
        // Unlike ArticleLink, this passes the caller's flags on to the nested link.
        dest.writeParcelable(this.articleLink, flags);
    }
}
