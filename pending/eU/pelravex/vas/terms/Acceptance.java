/*
 * Single term the user can accept, with a title, an accepted flag, a required flag and an optional
 * article link, on top of the id from IdentifiedItem. It is filled by the XML framework through
 * the field annotations or built in code, and it travels as a Parcelable. Only the accepted flag
 * can change after construction, through setAccepted.
 */
package eu.pelravex.vas.terms;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.pelravex.vas.model.IdentifiedItem;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import unnamed.Acceptable;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Requirable;
import com.dorrebex.android.toolkit.model.Titled;
import unnamed.TitledItem;

@Json
public class Acceptance extends IdentifiedItem implements Acceptable, Requirable, TitledItem, Titled {
    public static final Parcelable.Creator<Acceptance> CREATOR = new ClassParcelableCreator<Acceptance>(Acceptance.class);
    @Element(name = "title")
    private String title;
    @Element(name = "accepted")
    private boolean accepted;
    @Element(name = "required")
    private boolean required;
    /**
     * This is the only element marked optional, so a missing link stays null. The three elements
     * above keep the library default of being required.
     */
    @Element(name = "articleLink", type = ArticleLink.class, required = false)
    private ArticleLink articleLink;

    public Acceptance(long id, @NonNull String label, boolean isAccepted, boolean isRequired, @Nullable ArticleLink articleLink) {
        super(id);
        this.title = label;
        this.accepted = isAccepted;
        this.required = isRequired;
        this.articleLink = articleLink;
    }

    /**
     * Empty constructor for the XML framework, which then sets the annotated fields.
     */
    public Acceptance() {
    }

    /**
     * Reads in the exact order writeToParcel writes: the base fields, then title, accepted,
     * required and the link.
     */
    protected Acceptance(Parcel in) {
        super(in);
        this.title = in.readString();
        this.accepted = ParcelUtils.readBoolean(in);
        this.required = ParcelUtils.readBoolean(in);
        // ArticleLink's class loader is passed so the parcelled link can be instantiated.
        this.articleLink = in.readParcelable(ArticleLink.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        ParcelUtils.writeBoolean(accepted, dest);
        ParcelUtils.writeBoolean(required, dest);
        dest.writeParcelable(articleLink, flags);
    }

    @Override
    public void setAccepted(boolean accept) {
        this.accepted = accept;
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Nullable
    public ArticleLink getArticleLink() {
        return articleLink;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Acceptance)) {
            return false;
        }

        Acceptance acceptance = (Acceptance) o;
        // Compares only the four fields declared here, so acceptances with different ids but the
        // same content are equal. Any Acceptance subclass passes the instanceof check.
        return accepted == acceptance.accepted
                && required == acceptance.required
                && !(title != null ? !title.equals(acceptance.title) : acceptance.title != null)
                && !(articleLink != null ? !articleLink.equals(acceptance.articleLink) : acceptance.articleLink != null);
    }

    @Override
    public int hashCode() {
        // Example: a null title, accepted true, required false and no link give 0, then 1, then
        // 31, then 961.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (accepted ? 1 : 0);
        result = 31 * result + (required ? 1 : 0);
        result = 31 * result + (articleLink != null ? articleLink.hashCode() : 0);
        return result;
    }
}
