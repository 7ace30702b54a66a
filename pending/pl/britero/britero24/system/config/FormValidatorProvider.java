/*
 * Builds the form validator that injection hands out. It adds a DefaultFormValidator, then
 * registers a creator for each of five labeled input classes: edit text, amount, spinner, radio
 * group and edit date. Each creator returns a BlikInputValidator tied to an activity window, and a
 * message factory is attached last. get() needs the injected applicationWindowHelper to be set
 * before it runs.
 */
package pl.britero.britero24.system.config;

import android.view.LabeledInput;

import com.google.inject.Inject;
import com.google.inject.Provider;

import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledRadioGroup;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;

import eu.pelravex.vas.windows.ActivityWindow;
import unnamed.ApplicationWindowHelper;
import unnamed.BlikInputValidator;
import unnamed.DefaultFormValidator;
import blik.phonetransfer.form.FormValidator;
import unnamed.InputValidator;
import unnamed.ValidatorCreator;

public class FormValidatorProvider implements Provider<FormValidator> {

	@Inject
	ApplicationWindowHelper applicationWindowHelper;

	@Override
	public FormValidator get() {
		FormValidator validator = new FormValidator();
		validator.addValidator(new DefaultFormValidator());
		// The window is read once per get() call and captured by every creator, so all validators
		// from this FormValidator use that same window even if the helper later returns another
		// one.
		final ActivityWindow window = applicationWindowHelper.getActivityWindow();
		// Each creator ignores its input argument and makes a new BlikInputValidator on every
		// call, so inputs never share validator state.
		validator.registerCreator(LabeledEditText.class, new ValidatorCreator() {
			@Override
			public InputValidator createMarker(LabeledInput input) {
				return new BlikInputValidator(window);
			}
		});
		validator.registerCreator(LabeledAmount.class, new ValidatorCreator() {
			@Override
			public InputValidator createMarker(LabeledInput input) {
				return new BlikInputValidator(window);
			}
		});
		validator.registerCreator(LabeledSpinner.class, new ValidatorCreator() {
			@Override
			public InputValidator createMarker(LabeledInput input) {
				return new BlikInputValidator(window);
			}
		});

		validator.registerCreator(LabeledRadioGroup.class, new ValidatorCreator() {
			@Override
			public InputValidator createMarker(LabeledInput input) {
				return new BlikInputValidator(window);
			}
		});

		validator.registerCreator(LabeledEditDate.class, new ValidatorCreator() {
			@Override
			public InputValidator createMarker(LabeledInput input) {
				return new BlikInputValidator(window);
			}
		});
		validator.addMessageFactory(new FormMessageFactoryProvider());

		return validator;
	}
}
