package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base;

import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.dynamicform.model.dynamicform.DynamicFormElement;
import com.dorrebex.modules.dynamicform.model.dynamicform.DynamicFormPackage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.mobilebanking.R;

import unnamed.DynamicFormBlock;
import unnamed.DynamicFormController;
import unnamed.ErrorHandler;
import unnamed.FormRefresher;
import unnamed.ListController;

/**
 * A form whose fields the server defines: each template window (getFormId) shows the form package
 * its controller gets, one input per element (labelled with the element's screen text, filled
 * with the form's parameter of the element's code), in one block. The confirm button checks the
 * fields (validateFields) and posts the entered values keyed by element code.
 */
public abstract class BaseTemplateDynamicFormFragment<T extends DynamicFormController> extends eMobileBankingFormFragment<T> {

	/**
	 * The form's blocks, in order.
	 */
	protected final List<DynamicFormBlock> blocks = new ArrayList<>();

	/**
	 * The inputs of the shown form, by element code.
	 */
	protected final Map<String, LabeledInput<?, ?>> elementRegistry = new LinkedHashMap<>();

	/**
	 * Makes the value dictionaries of the shown form.
	 */
	protected DictionaryFiller dictionaryFiller;

	/**
	 * The values the server set in the form's fields (refresh results), by element code.
	 */
	protected final Dictionary formValues = new Dictionary();

	/**
	 * Where the form's data comes from: the window's controller.
	 */
	protected DynamicFormController dataProvider;

	/**
	 * Puts the server's refresh results into the form's fields.
	 */
	protected FormRefresher refreshHelper;

	private DynamicFormPackage shownForm;

	/**
	 * The template's window id.
	 */
	public abstract int getFormId();

	@Override
	public int getPageId() {
		return getFormId();
	}

	/**
	 * The form's controller: the presenter the window made (templates may show it as their
	 * presenter too).
	 */
	public T getController() {
		return super.getPresenter();
	}

	@Override
	protected synchronized void onFragmentReady(boolean isNew) throws Exception {
		super.onFragmentReady(isNew);
		dataProvider = getController();
		createRefresher();
		addButton(getString(R.string.NEXT), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Makes the form's refresher; a template with its own refresh rules makes its own.
	 */
	protected void createRefresher() {
		refreshHelper = new FormRefresher(this, formValues, dataProvider, elementRegistry, blocks);
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		buildForm();
		refreshHelper.refresh();
	}

	private void buildForm() {
		DynamicFormPackage form = getController().getForm();
		if (form == null || form == shownForm) {
			return;
		}
		shownForm = form;
		ViewGroup content = getContentContainer();
		content.removeAllViews();
		blocks.clear();
		elementRegistry.clear();
		dictionaryFiller = new DictionaryFiller(elementRegistry, form);

		DynamicFormBlock block = new DynamicFormBlock(this, null, 1);
		for (Object row : form.getDynamicFormElementTable()) {
			DynamicFormElement element = (DynamicFormElement) row;
			LabeledEditText input = (LabeledEditText) LayoutInflater.from(getContext()).inflate(R.layout.pelravex_dynamic_form_field, content, false);
			input.setLabel(element.getScreenCode());
			Object value = dictionaryFiller.getDefaults().get(element.getCode());
			if (value != null) {
				input.getInputView().setText(value.toString());
			}
			elementRegistry.put(element.getCode(), input);
			block.addItem(input);
		}
		blocks.add(block);
		content.addView(block.getView());
	}

	/**
	 * The first field left empty; null when all are filled in.
	 */
	public eValidationError validateFields() {
		for (LabeledInput<?, ?> input : elementRegistry.values()) {
			Object value = input.getValue();
			if (value == null || value.toString().trim().length() == 0) {
				return new eValidationError(String.format(getString(R.string.EMPTY_FIELD), input.getLabel()), input, input.getFocusableView());
			}
		}
		return null;
	}

	/**
	 * Whether the form may be sent now: a form is shown.
	 */
	protected boolean checkAllowed() throws Exception {
		return dictionaryFiller != null;
	}

	/**
	 * Sends the form (all its elements) once it may be sent.
	 */
	public void submit() {
		try {
			if (!checkAllowed()) {
				return;
			}
		} catch (Exception e) {
			ErrorHandler.handle(e, 602);
			return;
		}
		submitWithoutCallback(new PostRequest(elementRegistry.keySet().toArray(new String[0])), true);
	}

	/**
	 * Posts the values of the request's elements; when asked to validate, only once every field is
	 * filled in (otherwise shows what is missing). Search forms hand the values on instead.
	 */
	public void submitWithoutCallback(PostRequest postRequest, boolean validate) {
		eValidationError validationError = validate ? validateFields() : null;
		if (validationError != null) {
			validationError.show(this);
			return;
		}
		getController().post(dictionaryFiller.fromKeys(postRequest.getKeys()));
	}

	/**
	 * The list the form fills (search forms); null for a form without one.
	 */
	public ListController getListController() {
		return null;
	}
}
