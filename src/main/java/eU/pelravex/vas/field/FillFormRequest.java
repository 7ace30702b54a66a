/*
 * Action factory for the dynamic form screen. The target screen is always DYNAMIC_FORM. The intent
 * data is a FormRequestData that carries only the params' form name, with a null params map. The
 * location context comes from ContextParamExtractor. The result intent maps to null, so the action
 * yields no value. The base class receives the launcher together with the request code name
 * "FILL_FORM_REQUEST_CODE".
 */
package eu.pelravex.vas.field;

import android.content.Intent;

import app.intent.callers.IntentLauncher;
import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.extras.IntentWriter;

/**
 * Action factory requesting the dynamic form screen.
 */
public class FillFormRequest extends BaseActionFactory<FillFormParams, Void>
{

	public FillFormRequest(IntentLauncher launcher)
	{
		super(launcher, "FILL_FORM_REQUEST_CODE");
	}

	private static IntentWriter toRequest(FillFormParams filterRequest)
	{
		return new FormRequestData(filterRequest.getFormName(), null);
	}

	@Override
	protected Converter<? super FillFormParams, ? extends LocationAwareContext> createTransformer()
	{
		return ContextParamExtractor.getInstance();
	}

	@Override
	protected Factory<? extends IntentWriter, ? super FillFormParams> createSource()
	{
		return (p) -> toRequest(p);
	}

	@Override
	protected Converter<? super Intent, ? extends Void> createResultMapper()
	{
		return Functions.nullFunction();
	}

	@Override
	protected Converter<? super FillFormParams, ? extends Screen> createFilter()
	{
		return new ConstantValue<Screen>(ActivityScreen.DYNAMIC_FORM);
	}
}
