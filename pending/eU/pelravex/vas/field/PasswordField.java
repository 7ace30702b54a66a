/*
 * Builds a password text field that stores the entered text as a String read by StringParser. The
 * three validators go to TextFieldBase with identity and toString converters and an
 * AppCompatEditText factory.
 */
package eu.pelravex.vas.field;

import app.parse.StringParser;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrebex.android.toolkit.view.ViewCreator;

import app.validation3.Validator2;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.ViewUtils;

public class PasswordField extends TextFieldBase<String, Integer, EditText,TitledItem> {

	public PasswordField(Validator2<? super CharSequence> dataSource, Validator2<? super CharSequence> titleFormatter, Validator2<? super CharSequence> labeler, TitledItem item, ViewCreator<? extends LabeledContainer> view, ViewAction type) {
		super(dataSource, titleFormatter, labeler, item, Functions.identity(), Functions.defaultToString(), AppCompatEditText::new, Functions.identity(), view, new StringParser(), type);
	}

	@Override
	protected EditText createWidget(Context context) {
		// After the superclass builds the EditText, the field's IME options are applied and
		// ViewUtils makes it single-line numeric.
		EditText result = super.createWidget(context);
		applyImeOptions(result, getImeOptions());
		ViewUtils.setSingleLineNumeric(result);
		return result;
	}

}
