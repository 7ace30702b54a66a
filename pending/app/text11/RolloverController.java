/*
 * Resets card state across three collaborators and records the outcome in a flag that buildResult
 * turns into an optional error. setActive clears the card index and the integer preference store,
 * then deactivates the device, and updates the flag only after all three steps succeed. If
 * deactivate throws RolloverInProgressException, the flag keeps its previous value. buildResult
 * returns null until a call to setActive(false) has completed.
 */
package app.text11;

import app.payment.card.Deactivatable;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;

public final class RolloverController
{
    private boolean activated;
    
    private final CardIndex cardManager;
    
    private final IntPreferenceStore rolloverHandler;
    
    private final Deactivatable deviceManager;
    
    public RolloverController(CardIndex cardManager, IntPreferenceStore rolloverHandler, Deactivatable deviceManager)
    {
        this.cardManager = cardManager;
        this.rolloverHandler = rolloverHandler;
        this.deviceManager = deviceManager;
    }
    
    public final AppException buildResult()
    {
        AppException e = null;
        // While the flag is set, each call creates a new AppException, so callers never share an
        // instance.
        if (activated)
        {
            e = new AppException(AppException.getParseErrorMessage(), StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ByteTextDecoder().toString())), null);
        }
        return e;
    }
    
    public final void setActive(boolean needsRollover) throws RolloverInProgressException
    {
        cardManager.reset();
        
        rolloverHandler.clear();
        
        deviceManager.deactivate(needsRollover);
        
        // the active flag holds the inverse of the requested rollover state
        activated = !needsRollover;
    }
}
