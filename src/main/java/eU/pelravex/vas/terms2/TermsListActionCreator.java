/*
 * Action factory that opens the terms-list activity for a TermsBoxContract. createSource wraps the
 * contract's terms list in a TermsListManipulator that writes the intent. createFilter fixes the
 * target to ActivityScreen.TERMS_LIST, and createIntentCaller builds a SimpleIntentCaller from the
 * launcher, source, extra key, callback and that screen converter. The context converter and the
 * result mapper both use Functions.nullFunction.
 */
package eu.pelravex.vas.terms2;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.CallbackIntentHandler;
import app.intent.callers.IntentLauncher;
import app.intent.callers.SimpleIntentCaller;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.terms.TermsListManipulator;

public final class TermsListActionCreator extends BaseActionFactory<TermsBoxContract, Void> {

	public TermsListActionCreator(final IntentLauncher launcher) {
		// This extra key is handed to the base class, which passes it on to createIntentCaller as
		// extra.
		super(launcher, "TermsListActionCreator.terms_list_action");
	}

	private static IntentWriter createTermsParams(final TermsBoxContract termsBoxContract) {
		return new TermsListManipulator(termsBoxContract.getTermsList());
	}

	@Override
	protected Converter<? super TermsBoxContract, ? extends LocationAwareContext> createTransformer() {
		return Functions.nullFunction();
	}

	@Override
	protected ValueAction<TermsBoxContract> createIntentCaller(final IntentLauncher launcher, final Factory<? extends IntentWriter, ? super TermsBoxContract> source,
			final String extra, final CallbackIntentHandler callback, final Converter<? super TermsBoxContract, ? extends LocationAwareContext> contextConverter,
			final Converter<? super TermsBoxContract, ? extends Screen> appCondition) {
		// The contextConverter argument is not passed on; appCondition::convert supplies the
		// screen choice to SimpleIntentCaller.
		return new SimpleIntentCaller<>(launcher, source, extra, callback, appCondition::convert);
	}

	@Override
	protected Factory<? extends IntentWriter, ? super TermsBoxContract> createSource() {
		return input -> createTermsParams(input);
	}

	@Override
	protected Converter<? super Intent, ? extends Void> createResultMapper() {
		return Functions.nullFunction();
	}

	@Override
	protected Converter<? super TermsBoxContract, ? extends Screen> createFilter() {
		return Functions.constant(ActivityScreen.TERMS_LIST);
	}

}
