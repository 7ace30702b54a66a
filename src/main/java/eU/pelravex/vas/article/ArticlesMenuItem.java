/*
 * Describes an action that opens an articles list for a group code and an optional category id. It
 * can be carried through a Parcel and JSON. The parcel constructor and writeToParcel both let the
 * superclass go first and then reflectively copy the @ParcelField fields declared on this class,
 * which keeps both directions in step. setOperation rebinds the same group and category to a new
 * context. Equality and hashing extend the superclass versions with the two fields.
 */
package eu.pelravex.vas.article;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

/**
 * Menu item for defining articles screens
 */
@SuppressWarnings("serial")
@Json
public class ArticlesMenuItem extends ContextualActionBase implements ArticlesListScreen {

	@SuppressWarnings({ "unused" })
	public static final Creator<ArticlesMenuItem> CREATOR = new ParcelCreator<ArticlesMenuItem>(ArticlesMenuItem.class);

	@ParcelField
	private String groupCode;
	@ParcelField
	private Long categoryId;

	public ArticlesMenuItem() {
		// The no-argument constructor leaves both fields null and is used where the object is
		// filled in later, for example from JSON.
		super(ActionType.SHOW_ARTICLES);
	}

	protected ArticlesMenuItem(Parcel source) {
		super(source);
		// This must run after super(source) so the reflective read starts where the superclass
		// stopped. Passing ArticlesMenuItem.class limits it to this class's fields even for
		// subclasses.
		ParcelFieldUtils.readFields(source, this, ArticlesMenuItem.class);
	}

	protected ArticlesMenuItem(ActionType actionType) {
		super(actionType);
	}

	public ArticlesMenuItem(LocationAwareContext context, String groupCode, Long categoryId) {
		this(context, groupCode, categoryId, ActionType.SHOW_ARTICLES);
	}

	protected ArticlesMenuItem(LocationAwareContext context, String groupCode, Long categoryId, ActionType actionType) {
		super(context, actionType);
		this.groupCode = groupCode;
		this.categoryId = categoryId;
	}

	@Override
	public String getGroupCode() {
		return groupCode;
	}

	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context) {
		// Returns a new item bound to the given context with the same group code and category id.
		// This item is left unchanged.
		return new ArticlesMenuItem(context, groupCode, categoryId);
	}

	@Override
	public Long getCategoryId() {
		return categoryId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Any ArticlesListScreen can compare equal, not only ArticlesMenuItem. Its values are read
		// through the interface getters.
		if (!(o instanceof ArticlesListScreen)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ArticlesListScreen that = (ArticlesListScreen) o;

		// The null-safe comparison makes two null category ids equal. A null and a non-null id are
		// unequal.
		if (categoryId != null ? !categoryId.equals(that.getCategoryId()) : that.getCategoryId() != null) {
			return false;
		}
		if (groupCode != null ? !groupCode.equals(that.getGroupCode()) : that.getGroupCode() != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Null fields contribute 0. With superclass hash h, group hash g and category hash c, the
		// result is 31*(31*h+g)+c.
		result = 31 * result + (groupCode != null ? groupCode.hashCode() : 0);
		result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Fields are written after the superclass data, matching the read order in the parcel
		// constructor.
		ParcelFieldUtils.writeFields(dest, this, ArticlesMenuItem.class);
	}
}
