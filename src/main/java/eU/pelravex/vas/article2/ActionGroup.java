/*
 * Holds a titled group of labeled actions with a resource string and a parameter map. It can be
 * read from JSON and passed through a Parcel. The argument constructor converts any DialogButton
 * list into LabeledAction objects. The parcel constructor and writeToParcel handle the fields in
 * the same order: superclass, title, resource, buttons, params. Subclasses append their own data
 * after this.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import dialogs.DialogButton;
import app.collections3.CollectionFunctions;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.entity.LabeledAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.IdentifiedParcelable;
import eu.pelravex.vas.model.json.Json;
import app.json.MapAdapter;

import java.util.List;
import java.util.Map;

@Json
public class ActionGroup extends IdentifiedParcelable implements ArticleData {

	public static final Creator<ActionGroup> CREATOR = new ParcelCreator<ActionGroup>(ActionGroup.class);

	private String title;
	private String resource;
	/**
	 * The map is serialised with MapAdapter rather than the default Gson map handling.
	 */
	@com.google.gson.annotations.JsonAdapter(MapAdapter.class)
	private Map<String, Object> params;
	private List<LabeledAction> buttons;

	public ActionGroup() {
		super();
	}

	/**
	 * Creates new instance from arguments.
	 */
	public ActionGroup(long id, String title, String resource, List<? extends DialogButton> buttons, Map<String, Object> params) {
		super(id);
		this.title = title;
		this.resource = resource;
		// The incoming buttons are replaced by a converted list, so the group keeps LabeledAction
		// objects only.
		this.buttons = toButtons(buttons);
		this.params = params;
	}

	private static LabeledAction toButton(DialogButton source) {
		return new LabeledAction(source.getAction(), source.getTitle());
	}

	private static List<LabeledAction> toButtons(List<? extends DialogButton> source) {
		// Each element goes through castOrConvert with LabeledAction.class and toButton. Each
		// converted button keeps only its action and title.
		return CollectionFunctions.mapEachToList(Functions.castOrConvert(LabeledAction.class, ActionGroup::toButton)).convert(source);
	}

	/**
	 * @param source Parcel with data to be read
	 */
	protected ActionGroup(Parcel source) {
		super(source);
		title = source.readString();
		resource = source.readString();
		buttons = ParcelUtils.readTypedList(source, LabeledAction.CREATOR);
		// Params are read last, matching the last write in writeToParcel.
		params = ParcelUtils.readStringMap(source);
	}

	@Override
	public List<? extends DialogButton> getSubItems() {
		return this.buttons;
	}

	@Override
	public String getLabel() {
		// The label is the resource string, not the title. ArticlesListFragment relies on this
		// when it builds a group from an article's label.
		return resource;
	}

	@Override
	public Map<String, Object> getParameters() {
		return params;
	}

	/**
	 * @return the title of this block
	 */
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
		ParcelUtils.writeStringMap(params, dest);
	}
}
