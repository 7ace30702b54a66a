/*
 * Fans out every remote-session callback to registered listeners. Each callback walks the primary
 * list first and then the secondary list, calling the same method with the same arguments on each
 * listener in list order. addListener is the only registration method here, and it appends to the
 * primary list. No method filters, transforms or catches anything. A listener's exception
 * therefore stops delivery to every listener after it and reaches whoever called the composite.
 */
package chip;

import app.payment.card2.CardProfile;
import app.payment.card2.CardTransactionState;
import java.util.ArrayList;
import java.util.List;
import log.mpsdk.Logger2;
import remote.session.LormeLorListener;

public final class CompositeSdkListener implements LormeLorListener{

	/**
	 * Primary listeners, notified first in the order they were added. Duplicates are kept and
	 * receive each callback once per registration.
	 */
	private List<LormeLorListener> listeners = null;
	/**
	 * Notified after all primary listeners, for every callback.
	 */
	private List<LormeLorListener> secondaryListeners = null;
	private Logger2 logger = Logger2.getInstance("SDK | " + CryptoParametersHolder.class.getName());
	
	/**
	 * Both lists start empty, so callbacks that arrive before any registration do nothing.
	 */
	public CompositeSdkListener(){
		listeners = new ArrayList<LormeLorListener>();
		secondaryListeners = new ArrayList<LormeLorListener>();
	}
	
	/**
	 * Accepts any value without checks. A null entry makes the next callback throw
	 * NullPointerException when the loop reaches it, after earlier listeners have already been
	 * called. Adding a listener from inside a callback while a list is being walked throws
	 * ConcurrentModificationException from the for-each loop.
	 */
	public void addListener(LormeLorListener listener){
		listeners.add(listener);
	}
	
	@Override
	public void onRequestSessionSucceeded(CardProfile cardProfile, String json) {
		// The primary loop runs to completion before the secondary loop starts, and the same
		// cardProfile and json references go to every listener.
		for (LormeLorListener listener : listeners) {
			listener.onRequestSessionSucceeded(cardProfile, json);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onRequestSessionSucceeded(cardProfile, json);
		}
	}
	
	@Override
	public void onRequestSessionStarted(String alias, String json) {
		for (LormeLorListener listener : listeners) {
			listener.onRequestSessionStarted(alias, json);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onRequestSessionStarted(alias, json);
		}
	}
	
	@Override
	public void onReProvisionFailed(String alias, String result, String statusCode,
			String statusMessage, Exception error) {
		for (LormeLorListener listener : listeners) {
			// Three of the five arguments are strings (result, statusCode, statusMessage), so they
			// must stay in declaration order; the compiler cannot catch a swap among them.
			listener.onReProvisionFailed(alias, result, statusCode, statusMessage, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onReProvisionFailed(alias, result, statusCode, statusMessage, error);
		}
	}
	
	@Override
	public void onGetSystemHealthStarted() {
		for (LormeLorListener listener : listeners) {
			listener.onGetSystemHealthStarted();
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onGetSystemHealthStarted();
		}
	}	
	
	@Override
	public void onReProvisionSucceeded(CardProfile cardProfile, String json) {
		for (LormeLorListener listener : listeners) {
			listener.onReProvisionSucceeded(cardProfile, json);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onReProvisionSucceeded(cardProfile, json);
		}
	}
	
	@Override
	public void onRemoteRequestFailed(String alias, String result, String statusCode,
			String statusMessage, Exception error) {
		for (LormeLorListener listener : listeners) {
			// The same error instance reaches every listener, primary and secondary alike, in the
			// order the lists hold them.
			listener.onRemoteRequestFailed(alias, result, statusCode, statusMessage, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onRemoteRequestFailed(alias, result, statusCode, statusMessage, error);
		}
	}
	
	@Override
	public void onTaskStarted(String alias) {
		for (LormeLorListener listener : listeners) {
			listener.onTaskStarted(alias);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onTaskStarted(alias);
		}
	}
	
	@Override
	public void onSetWalletMobilePinStarted() {
		for (LormeLorListener listener : listeners) {
			listener.onSetWalletMobilePinStarted();
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetWalletMobilePinStarted();
		}
	}
	
	@Override
	public void onCardsRetrieved(String alias, String result, List<CardTransactionState> list) {
		for (LormeLorListener listener : listeners) {
			// Every listener receives the same list instance, so a listener that modifies it
			// changes what later listeners see.
			listener.onCardsRetrieved(alias, result, list);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onCardsRetrieved(alias, result, list);
		}
	}
	
	@Override
	public void onChangeCardMobilePinStarted(String alias, String result) {
		for (LormeLorListener listener : listeners) {
			listener.onChangeCardMobilePinStarted(alias, result);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeCardMobilePinStarted(alias, result);
		}
	}
	
	@Override
	public void onChangeCardPinFailed(String alias, int resCode, String result,
			String statusCode, Exception error) {
		for (LormeLorListener listener : listeners) {
			// Card PIN failures pass alias before resCode, while the wallet PIN failure callbacks
			// take resCode first; keep each order when forwarding.
			listener.onChangeCardPinFailed(alias, resCode, result, statusCode, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeCardPinFailed(alias, resCode, result, statusCode, error);
		}
	}
	
	@Override
	public void onChangeCardPinSucceeded(String alias) {
		for (LormeLorListener listener : listeners) {
			listener.onChangeCardPinSucceeded(alias);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeCardPinSucceeded(alias);
		}
	}	
	
	@Override
	public void onChangeWalletMobilePinStarted(String alias) {
		for (LormeLorListener listener : listeners) {
			listener.onChangeWalletMobilePinStarted(alias);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeWalletMobilePinStarted(alias);
		}
	}
	
	@Override
	public void onChangeWalletPinFailed(int resCode, String alias, String statusCode,
			Exception error) {
		for (LormeLorListener listener : listeners) {
			// Here resCode comes before alias. Because alias and statusCode are both strings,
			// swapping them would compile and silently pass the wrong values.
			listener.onChangeWalletPinFailed(resCode, alias, statusCode, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeWalletPinFailed(resCode, alias, statusCode, error);
		}
	}
	
	@Override
	public void onChangeWalletPinSucceeded() {
		for (LormeLorListener listener : listeners) {
			listener.onChangeWalletPinSucceeded();
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onChangeWalletPinSucceeded();
		}
	}
	
	@Override
	public void onGetSystemHealthFailed(String alias, String result, Exception error) {
		for (LormeLorListener listener : listeners) {
			// Failures go to every listener even when an earlier one has handled them, because the
			// composite keeps no record of handling.
			listener.onGetSystemHealthFailed(alias, result, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onGetSystemHealthFailed(alias, result, error);
		}
	}
	
	@Override
	public void onGetSystemHealthSucceeded() {
		for (LormeLorListener listener : listeners) {
			listener.onGetSystemHealthSucceeded();
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onGetSystemHealthSucceeded();
		}
	}
	
	@Override
	public void onGetTaskStatusFailed(String alias, String result, Exception error) {
		for (LormeLorListener listener : listeners) {
			listener.onGetTaskStatusFailed(alias, result, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onGetTaskStatusFailed(alias, result, error);
		}
	}
	
	@Override
	public void onGetTaskStatusSucceeded(String alias) {
		for (LormeLorListener listener : listeners) {
			listener.onGetTaskStatusSucceeded(alias);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onGetTaskStatusSucceeded(alias);
		}
	}	
	
	@Override
	public void onReProvisionStarted(String json) {
		for (LormeLorListener listener : listeners) {
			listener.onReProvisionStarted(json);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onReProvisionStarted(json);
		}
	}	
	
	@Override
	public void onRequestSessionFailed(String alias, String result, Exception error) {
		for (LormeLorListener listener : listeners) {
			listener.onRequestSessionFailed(alias, result, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onRequestSessionFailed(alias, result, error);
		}
	}
	
	@Override
	public void onSetCardPinFailed(String alias, int resCode, String result,
			String statusCode, Exception error) {
		for (LormeLorListener listener : listeners) {
			listener.onSetCardPinFailed(alias, resCode, result, statusCode, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetCardPinFailed(alias, resCode, result, statusCode, error);
		}
	}
	
	@Override
	public void onSetCardPinSucceeded(String alias) {
		for (LormeLorListener listener : listeners) {
			listener.onSetCardPinSucceeded(alias);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetCardPinSucceeded(alias);
		}
	}
	
	@Override
	public void onSetWalletPinFailed(int resCode, String alias, String statusCode,
			Exception error) {
		for (LormeLorListener listener : listeners) {
			// Uses the same argument order as the wallet PIN change failure: resCode, alias,
			// statusCode, error.
			listener.onSetWalletPinFailed(resCode, alias, statusCode, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetWalletPinFailed(resCode, alias, statusCode, error);
		}
	}
	
	@Override
	public void onSetWalletPinSucceeded() {
		for (LormeLorListener listener : listeners) {
			listener.onSetWalletPinSucceeded();
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetWalletPinSucceeded();
		}
	}
	
	@Override
	public void onSetCardMobilePinFailed(String alias, String result, String statusCode,
			Exception error) {
		for (LormeLorListener listener : listeners) {
			// Unlike the card PIN failures, this one carries result and no resCode; its four
			// arguments are forwarded in declaration order.
			listener.onSetCardMobilePinFailed(alias, result, statusCode, error);
		}
		
		for (LormeLorListener listener : secondaryListeners) {
			listener.onSetCardMobilePinFailed(alias, result, statusCode, error);
		}
	}
}
