/*
 * Order line contract that combines parameters, an amount and a name with a limit, which may be
 * null.
 */
package eu.pelravex.vas.order2;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.money.HasAmount;

public interface OrderItem extends ParamEntity, HasAmount, Named {

    Long getLimit();
}
