/*
 * Specialises ParamsSubmitter so that filled parameters carry both the holder's linked id and the
 * current quantity. The constructor wraps the quantity provider and sink in a private
 * ParamsWriter. execute, inherited, runs the amount presenter action and then the validator
 * action.
 */
package app.dorrerex;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount2.QuantityProvider;

import java.util.Map;

/**
 * Действие, дополняющее параметры запроса идентификатором и количеством.
 *
 */
public class QuantityParamsAction<Var> extends ParamsSubmitter {

	public QuantityParamsAction(HasLinkedId paramsHolder, QuantityProvider quantityProvider, QuantityParamsSink paramsWriter, VoidAction amountPresenter, VoidAction validator) {
		// The presenter action is passed as the first action and the validator as the second,
		// which fixes their order in execute.
		super(paramsHolder, new QuantityBinder(quantityProvider, paramsWriter), amountPresenter, validator);
	}

	private static class QuantityBinder implements ParamsWriter {

		private QuantityProvider quantitySource;
		private QuantityParamsSink writer;

		private QuantityBinder(QuantityProvider quantitySource, QuantityParamsSink writer) {
			this.quantitySource = quantitySource;
			this.writer = writer;
		}

		@Override
		public void writeParams(Map<String, Object> params, Long linkedId) {
			// The quantity is read when parameters are written, not when the binder is created.
			writer.writeQuantityParams(params, linkedId, quantitySource.getQuantity());
		}
	}

}
