/*
 * The concrete select-EmbApp action: a ContextedDynamicAction of type SELECT_EMB_APP that holds a
 * selection ContextId alongside its contexts. It can be built by Simple XML, parcelled, and mapped
 * to JSON, with the id passing through TypedValueAdapter. When no selection id is stored,
 * getSelectionContextId falls back to the contexts' own id, and equals and swapContexts both work
 * through that getter.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.Contexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import dagger.internal.Preconditions;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.TypedValueAdapter;

@Json
@Root(name = SimpleSelectEmbAppActionParam.SELECT_EMB_APP_ACTION)
public class SimpleSelectEmbAppActionParam extends ContextedDynamicAction implements SelectEmbAppActionParam {

	public static final String SELECT_EMB_APP_ACTION = "selectEmbAppAction";
	public static final Creator<SimpleSelectEmbAppActionParam> CREATOR = new ClassParcelableCreator<SimpleSelectEmbAppActionParam>(SimpleSelectEmbAppActionParam.class);

	@JsonAdapter(TypedValueAdapter.class)
	private ContextId selectionContextId;

	/**
	 * Used when Simple XML builds the object from the contexts element; the selection id defaults
	 * to the contexts' own id.
	 */
	public SimpleSelectEmbAppActionParam(@Element(name = "contexts", type = Contexts.class) @NonNull AllContexts contexts) {
		this(contexts, contexts.getContextId());
	}

	public SimpleSelectEmbAppActionParam(@NonNull AllContexts contexts, @NonNull ContextId selectionContextId) {
		super(contexts, ActionType.SELECT_EMB_APP);
		// Throws on a null id, so an object built through this constructor always holds an
		// explicit selection id.
		this.selectionContextId = Preconditions.checkNotNull(selectionContextId);
	}

	protected SimpleSelectEmbAppActionParam(Parcel source) {
		super(source);
		this.selectionContextId = source.readParcelable(ContextId.class.getClassLoader());
	}

	/**
	 * Leaves selectionContextId null, so getSelectionContextId falls back to the contexts.
	 */
	protected SimpleSelectEmbAppActionParam() {
		super(ActionType.SELECT_EMB_APP);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(selectionContextId, 0);
	}

	@Override
	public ContextId getSelectionContextId() {
		// Example: with a stored id of null and contexts whose id is A, this returns A; with a
		// stored id of B, it returns B whatever the contexts hold.
		return selectionContextId == null ? getContexts().getContextId() : selectionContextId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Any SelectEmbAppActionParam can match, not only this class, as long as the parent's
		// equals agrees and the two effective selection ids are equal or both null.
		if (!(o instanceof SelectEmbAppActionParam)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		SelectEmbAppActionParam that = (SelectEmbAppActionParam) o;
		ContextId shouldBeLocation = this.getSelectionContextId();
		ContextId otherLocation = that.getSelectionContextId();
		if (shouldBeLocation != null ? !shouldBeLocation.equals(otherLocation) : otherLocation != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (selectionContextId != null ? selectionContextId.hashCode() : 0);
		return result;
	}

	@Override
	public AppIdParam swapContexts(AllContexts contexts) {
		return new SimpleSelectEmbAppActionParam(contexts, getSelectionContextId());
	}
}
