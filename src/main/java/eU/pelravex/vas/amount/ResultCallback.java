/*
 * Callback that receives one result and can also be reset and refreshed.
 */
package eu.pelravex.vas.amount;

public interface ResultCallback<ReturnedProduct> extends Resettable, Refreshable
{
  void onResult( ReturnedProduct result );

}
