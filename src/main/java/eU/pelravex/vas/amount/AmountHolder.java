/*
 * Holds the current quantity for a screen and registers itself with the state registry under its
 * class name, so the value is saved and restored with the screen. Without an initial amount it
 * starts at the configured step. Either way the quantity uses the configured unit. Later changes
 * arrive through setAmount, for example from AmountListener.
 */
package eu.pelravex.vas.amount;

import java.math.BigDecimal;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;

public class AmountHolder implements StateSaver<Quantity>
{
  private Quantity amount;

  public AmountHolder( BigDecimal initAmount, QuantityConfig config, StateRegistry stateRegistryHolder )
  {
    if ( initAmount != null )
    {
      this.amount = new Quantity( initAmount, config.getUnit() );
    }
    else
    {
      this.amount = new Quantity( config.getStep(), config.getUnit() );
    }
    stateRegistryHolder.register( getClass().getName(), this );

  }

  public Quantity getAmount()
  {
    return amount;
  }

  @Override
  public void onRestoreInstanceState( Quantity state )
  {
    setAmount( state );
  }

  @Override
  public Quantity onSaveInstanceState()
  {
    return amount;
  }

  public void setAmount( Quantity amount )
  {
    this.amount = amount;
  }

}
