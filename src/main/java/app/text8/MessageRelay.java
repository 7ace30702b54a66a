package app.text8;

import payment.card.OperationResult;

/**
 * Przekazuje wynik operacji do odbiorcy.
 */
public final class MessageRelay {
  private final ResultListener relay;

  /**
   * @param relay odbiorca wyniku.
   */
  public MessageRelay(ResultListener relay) {
    this.relay = relay;
  }

  /**
   * Przekazuje zdarzenie do odbiorcy.
   *
   * @param event wynik operacji.
   */
  public final void dispatch(OperationResult event) {
    relay.onResult(event);
  }
}
