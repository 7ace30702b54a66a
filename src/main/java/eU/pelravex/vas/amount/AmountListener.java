/*
 * Change listener that passes each new quantity to an AmountHolder, so the holder keeps the last
 * value reported.
 */
package eu.pelravex.vas.amount;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.Quantity;

public class AmountListener implements OnChangeListener
{
  private AmountHolder amountHolder;

  public AmountListener( AmountHolder amountHolder )
  {
    this.amountHolder = amountHolder;
  }

  @Override
  public void onChange( Quantity amount )
  {
    amountHolder.setAmount( amount );
  }

}
