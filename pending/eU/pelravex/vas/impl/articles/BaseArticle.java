/*
 * Models an article that can be filled by Simple XML, Gson or a Parcel, holding an id, title,
 * resource, action buttons and a free-form parameter map. Buttons from any DialogActionButton
 * implementation are copied into ActionButton objects so the list can be parcelled as a typed
 * list. FullArticle extends it and appends its own fields to the same parcel stream.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.articles.Article;
import eu.pelravex.vas.impl.model.ActionButton;
import eu.pelravex.vas.messagebox.DialogActionButton;
import eu.pelravex.vas.model.IdentifiedItem;
import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CollectionConverters;
import unnamed.ConverterFactory;
import app.json.MapAdapter;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Article impl.
 *
 */
@Json
public class BaseArticle extends IdentifiedItem implements Article {

    public static final Creator<BaseArticle> CREATOR = new ClassParcelableCreator<BaseArticle>(BaseArticle.class);

    @Element(name = "title")
    private String title;

    @Element(name = "resource")
    private String resource;

    /**
     * Optional in XML; absent buttons leave this null.
     */
    @ElementList(empty = false, required = false, name = "buttons", type = ActionButton.class)
    private List<ActionButton> buttons;

    /**
     * Gson reads this map through MapAdapter, while Simple XML uses SimpleDynamicMapConverter.
     * Both must be kept when the field changes.
     */
    @JsonAdapter(value = MapAdapter.class)
    @Element(name = "params", required = false)
    @Convert(SimpleDynamicMapConverter.class)
    private Map<String, Object> params;

    /**
     * Reads in writeToParcel's order: base id, title, resource, buttons, params; subclasses read
     * their own fields only after this returns.
     */
    protected BaseArticle(Parcel source) {
        super(source);
        title = source.readString();
        resource = source.readString();
        buttons = ParcelUtils.readTypedList(source, ActionButton.CREATOR);
        params = ParcelUtils.readMap(source);
    }

    public BaseArticle() {

    }

    /**
     * Buttons are converted element by element into new ActionButton instances carrying each
     * source's action and title; params is stored as given, without copying.
     */
    public BaseArticle(long id, String title, String resource, List<? extends DialogActionButton> buttons, Map<String, Object> params) {
        super(id);
        this.title = title;
        this.resource = resource;
        this.buttons = toActionButtons(buttons);
        this.params = params;
    }

    private static List<ActionButton> toActionButtons(List<? extends DialogActionButton> buttons) {
        // The converter applies createActionButton to each element; for example, a list of two
        // dialog buttons yields two ActionButtons with the same actions and titles.
        return CollectionConverters.forList(ConverterFactory.create(ActionButton.class, BaseArticle::createActionButton)).getFrom(buttons);
    }

    private static ActionButton createActionButton(DialogActionButton buttons) {
        return new ActionButton(buttons.getAction(), buttons.getTitle());
    }

    /**
     * Supplies an immutable empty map for params, so articles built this way return a non-null map
     * from getParams.
     */
    public BaseArticle(long id, String title, String resource, List<ActionButton> buttons) {
        this(id, title, resource, buttons, Collections.<String, Object>emptyMap());
    }

    @Override
    public List<? extends DialogActionButton> getButtons() {
        return buttons;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(resource);
        dest.writeTypedList(buttons);
        // Writes the map last so readMap in the parcel constructor finds it right after the
        // buttons.
        ParcelUtils.writeMap(params, dest);
    }


    @Override
    public String getResource() {
        return resource;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }
}
