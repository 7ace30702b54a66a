/*
 * Callback contract that delivers one AmountAndRecipientAction per onEvent call.
 */
package app.core4;

import actions.AmountAndRecipientAction;

public interface ResultCallback {
    void onEvent(AmountAndRecipientAction event);
}
