/*
 * Reads a linking-form answer from a string-keyed result map. Each getter casts the entry under
 * its key: terms list, dynamic form and step code.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.DynamicForm;
import eu.pelravex.vas.impl.model.MapResult;
import eu.pelravex.vas.terms.TermsList;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class OuterAccountLinkingFormResult extends MapResult<Object> {
	private static final String TERMS_KEY = "Terms";
	private static final String FORM_KEY = "Form";
	private static final String STEP_CODE_KEY = "StepCode";

	public OuterAccountLinkingFormResult() {
	}

	public OuterAccountLinkingFormResult(Parcel in) {
		super(in);
	}

	/**
	 * Each cast throws ClassCastException if the entry has another type. A missing entry gives
	 * null if getValue returns null for it.
	 */
	public TermsList getTerms() {
		return (TermsList) getValue(TERMS_KEY);
	}

	public DynamicForm getForm() {
		return (DynamicForm) getValue(FORM_KEY);
	}

	/**
	 * The step code returned here is the one passed to the next form query.
	 */
	public String getStepCode() {
		return (String) getValue(STEP_CODE_KEY);
	}

	public static final Parcelable.Creator<OuterAccountLinkingFormResult> CREATOR =
			new ClassParcelableCreator<>(OuterAccountLinkingFormResult.class);
}
