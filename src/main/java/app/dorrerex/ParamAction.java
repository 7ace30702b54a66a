package app.dorrerex;

import com.dorrebex.android.base.interfaces.VoidAction;

/**
 * Действие, которое что-либо выполняет и передаёт своё состояние параметрам запроса.
 */
public interface ParamAction extends VoidAction, ParamFiller{

}
