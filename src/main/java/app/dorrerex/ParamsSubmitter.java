/*
 * A ParamAction whose execute runs the first action and then the second. When asked for
 * parameters, it passes the holder's linked id to the ParamsWriter. The id is read at fill time,
 * so it reflects the holder's latest selection.
 */
package app.dorrerex;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.amount.HasLinkedId;

import java.util.Map;

public class ParamsSubmitter implements ParamAction {

	private final HasLinkedId holder;
	private ParamsWriter paramsWriter;
	private VoidAction firstAction;
	private VoidAction secondAction;

	public ParamsSubmitter(HasLinkedId holder, ParamsWriter paramsWriter, VoidAction firstAction, VoidAction secondAction) {
		this.holder = holder;
		this.paramsWriter = paramsWriter;
		this.firstAction = firstAction;
		this.secondAction = secondAction;
	}

	@Override
	public void execute() {
		firstAction.execute();
		secondAction.execute();
	}

	@Override
	public void fillParams(Map<String, Object> params) {
		paramsWriter.writeParams(params, holder.getLinkedId());
	}

}
