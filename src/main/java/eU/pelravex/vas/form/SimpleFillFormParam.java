/*
 * Describes a fill-form action naming the form by its code; it can be mapped from XML or JSON,
 * written to a Parcel, and rebuilt for other contexts. Each constructor but the Parcel one passes
 * FILL_FORM as the action type, and formCode is added on top of the state the parent class
 * handles.
 */
package eu.pelravex.vas.form;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleFillFormParam.FILL_FORM_ACTION)
public class SimpleFillFormParam extends ContextedDynamicAction implements FillFormActionParam
{
	public static final String FILL_FORM_ACTION = "fillFormAction";
	public static final Parcelable.Creator<SimpleFillFormParam> CREATOR = new ClassParcelableCreator<SimpleFillFormParam>(SimpleFillFormParam.class);

	@Element(name = "formCode")
	private String formCode;

	public SimpleFillFormParam(AllContexts contexts, String formCode)
	{
		super(contexts, ActionType.FILL_FORM);
		this.formCode = formCode;
	}

	public SimpleFillFormParam()
	{
		super(ActionType.FILL_FORM);
	}

	/**
	 * The parent reads its fields first and formCode comes last, matching writeToParcel.
	 */
	public SimpleFillFormParam(Parcel source)
	{
		super(source);
		formCode = source.readString();
	}

	@Override
	public String getFormCode()
	{
		return formCode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(formCode);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Accepts any FillFormActionParam, not only this class, comparing form codes through
		// getFormCode after the parent's equality check.
		if (!(o instanceof FillFormActionParam))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		FillFormActionParam that = (FillFormActionParam) o;

		if (formCode != null ? !formCode.equals(that.getFormCode()) : that.getFormCode() != null)
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (formCode != null ? formCode.hashCode() : 0);
		return result;
	}

	/**
	 * Returns a new action with the given contexts and the same form code; this one is left
	 * unchanged.
	 */
	@Override
	public AppIdParam swapContexts(AllContexts contexts)
	{
		return new SimpleFillFormParam(contexts, formCode);
	}
}
