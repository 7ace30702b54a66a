/*
 * A concrete action holding a group code and an optional category id, with Simple XML annotations
 * and the @Json tag for mapping. Parcelling lets the ContextedDynamicAction superclass handle its
 * own state first; ParcelFieldUtils then handles the @ParcelField fields declared here. The Parcel
 * constructor and writeToParcel must keep this same order. The chosen constructor fixes the
 * ActionType: SHOW_ARTICLES by default, or a type passed in by a subclass.
 */
package eu.pelravex.vas.articles;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

@Json
@Root(name = SimpleShowArticlesParam.SHOW_ARTICLES_ACTION)
public class SimpleShowArticlesParam extends ContextedDynamicAction implements ShowArticlesParam {

    public static final String SHOW_ARTICLES_ACTION = "showArticlesAction";

    public static final Parcelable.Creator<SimpleShowArticlesParam> CREATOR = new ClassParcelableCreator<>(SimpleShowArticlesParam.class);

    @ParcelField
    @Element(name = "groupCode")
    private String groupCode;

    @ParcelField
    @Element(name = "categoryId", required = false)
    private Long categoryId;

    protected SimpleShowArticlesParam(AllContexts contexts, String groupCode, Long category, ActionType type) {
        super(contexts, type);
        this.groupCode = groupCode;
        this.categoryId = category;
    }

    public SimpleShowArticlesParam(AllContexts contexts, String groupCode, Long category) {
        this(contexts, groupCode, category, ActionType.SHOW_ARTICLES);
    }

    protected SimpleShowArticlesParam(ActionType type) {
        super(type);
    }

    public SimpleShowArticlesParam() {
        super(ActionType.SHOW_ARTICLES);
    }

    /**
     * Superclass state is read first, then this class's fields, mirroring the order in
     * writeToParcel.
     */
    protected SimpleShowArticlesParam(Parcel in) {
        super(in);
        ParcelFieldUtils.readFields(in, this, SimpleShowArticlesParam.class);
    }

    @Override
    public String getGroupCode() {
        return groupCode;
    }

    @Override
    public Long getCategoryId() {
        return categoryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelFieldUtils.writeFields(dest, this, SimpleShowArticlesParam.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // It accepts any ShowArticlesParam, not only this class, and compares through its getters;
        // superclass equality must also hold.
        if (!(o instanceof ShowArticlesParam) || !super.equals(o)) return false;

        ShowArticlesParam that = (ShowArticlesParam) o;

        if (categoryId != null ? !categoryId.equals(that.getCategoryId()) : that.getCategoryId() != null)
            return false;

        return groupCode != null ? groupCode.equals(that.getGroupCode()) : that.getGroupCode() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (groupCode != null ? groupCode.hashCode() : 0);
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        return result;
    }

    @Override
    public AppIdParam swapContexts(AllContexts contexts) {
        // Builds a new SimpleShowArticlesParam from the given contexts with this group code and
        // category id, through the public constructor that sets SHOW_ARTICLES.
        return new SimpleShowArticlesParam(contexts, groupCode, categoryId);
    }
}
