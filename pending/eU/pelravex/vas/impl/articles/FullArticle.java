/*
 * Adds an optional icon and description to an article, serialized after BaseArticle's fields both
 * as XML elements and in the parcel stream.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.ActionButton;
import eu.pelravex.vas.model.json.Json;

import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DescriptionItem;
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.IconItem;

@Json
public class FullArticle extends BaseArticle implements DescriptionItem, IconItem {

    public static final Creator<FullArticle> CREATOR = new ClassParcelableCreator<FullArticle>(FullArticle.class);

    @Element(name = "icon", required = false)
    private String icon;
    @Element(name = "description", required = false, type = String.class)
    private String description;

    /**
     * super must run first because the parcel holds the base fields before icon and description,
     * in that order.
     */
    protected FullArticle(Parcel source) {
        super(source);
        icon = source.readString();
        description = source.readString();
    }

    public FullArticle(long id, String title, String resource, List<ActionButton> buttons, String icon, String description,
                       Map<String, Object> params) {
        // Buttons pass through BaseArticle's conversion, so the stored list is a new list of
        // ActionButton copies.
        super(id, title, resource, buttons, params);
        this.icon = icon;
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(icon);
        dest.writeString(description);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }
}
