/*
 * Adapts a ValueAction to VarAcceptor by passing each accepted value straight to the action's
 * execute.
 */
package app.dorrerex;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.amount.VarAcceptor;

public class ActionListenerAdapter<Var> implements VarAcceptor<Var> {

	private ValueAction<? super Var> action;

	public ActionListenerAdapter(ValueAction<? super Var> action) {
		this.action = action;
	}
	
	@Override
	public void accept(Var var) {
		action.execute(var);
	}

}
