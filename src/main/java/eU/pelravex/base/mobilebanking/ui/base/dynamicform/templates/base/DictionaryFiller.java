package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base;

import android.view.LabeledInput;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.dynamicform.model.dynamicform.DynamicFormPackage;
import com.dorrebex.modules.dynamicform.model.dynamicform.DynamicFormParameter;

import java.util.Map;

/**
 * Makes the dictionaries a dynamic form sends: the entered values of the named elements
 * (fromKeys) and the form's own parameters as the server sent them (getDefaults).
 */
public class DictionaryFiller {

	private final Map<String, LabeledInput<?, ?>> elementRegistry;
	private final DynamicFormPackage form;

	public DictionaryFiller(Map<String, LabeledInput<?, ?>> elementRegistry, DynamicFormPackage form) {
		this.elementRegistry = elementRegistry;
		this.form = form;
	}

	/**
	 * The values entered in the elements of the given codes; an element the form lacks is left out.
	 */
	public Dictionary fromKeys(String[] keys) {
		Dictionary values = new Dictionary();
		for (String key : keys) {
			LabeledInput<?, ?> input = elementRegistry.get(key);
			if (input != null) {
				Object value = input.getValue();
				values.put(key, value != null ? value.toString() : null);
			}
		}
		return values;
	}

	/**
	 * The form's parameters, code to value.
	 */
	public Dictionary getDefaults() {
		Dictionary defaults = new Dictionary();
		if (form != null) {
			for (Object row : form.getDynamicFormParameterTable()) {
				DynamicFormParameter parameter = (DynamicFormParameter) row;
				defaults.put(parameter.getCode(), parameter.getValue());
			}
		}
		return defaults;
	}
}
