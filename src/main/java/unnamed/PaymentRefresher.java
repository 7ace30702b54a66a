/*
 * Adds nothing to FormRefresher: the form, its values, the data-providing controller, the element
 * registry and the blocks go straight to the base constructor.
 */
package unnamed;

import android.view.LabeledInput;

import com.dorrebex.datatypes.Dictionary;

import java.util.List;
import java.util.Map;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;

/**
 * The payment template form's refresher.
 */
public class PaymentRefresher extends FormRefresher {

	public PaymentRefresher(BaseTemplateDynamicFormFragment form, Dictionary formValues, DynamicFormController dataProvider,
			Map<String, LabeledInput<?, ?>> elementRegistry, List<DynamicFormBlock> blocks) {
		super(form, formValues, dataProvider, elementRegistry, blocks);
	}
}
