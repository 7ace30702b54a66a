package unnamed;

import android.os.Bundle;
import android.view.LabeledInput;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;

import java.util.List;
import java.util.Map;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;

/**
 * Puts the field values the server sends for a dynamic form (refresh results) into the form: the
 * values are kept in the form's values (so a form built again shows them too) and written into
 * the inputs of the same element codes.
 */
public class FormRefresher {

	protected final BaseTemplateDynamicFormFragment form;
	protected final Dictionary formValues;
	protected final DynamicFormController dataProvider;
	protected final Map<String, LabeledInput<?, ?>> elementRegistry;
	protected final List<DynamicFormBlock> blocks;

	public FormRefresher(BaseTemplateDynamicFormFragment form, Dictionary formValues, DynamicFormController dataProvider,
			Map<String, LabeledInput<?, ?>> elementRegistry, List<DynamicFormBlock> blocks) {
		this.form = form;
		this.formValues = formValues;
		this.dataProvider = dataProvider;
		this.elementRegistry = elementRegistry;
		this.blocks = blocks;
	}

	/**
	 * Takes the controller's new refresh results and shows the form's values in its inputs.
	 */
	public void refresh() {
		for (Dictionary result : dataProvider.takeRefreshResults()) {
			formValues.putAll(result);
		}
		Bundle values = formValues.toBundle();
		for (String code : values.keySet()) {
			LabeledInput<?, ?> input = elementRegistry.get(code);
			if (input != null && input.getInputView() instanceof TextView) {
				Object value = values.get(code);
				((TextView) input.getInputView()).setText(value != null ? value.toString() : null);
			}
		}
	}
}
