/*
 * Listens for phone state broadcasts and republishes each call state as a PhoneStateEvent through
 * an event aggregator supplied from outside via setInteractionEventAggregator. Other actions are
 * only logged. When a call is ringing it calls killCall, which, when a static flag allows it, ends
 * the call through methods looked up by reflection.
 */
package com.zennotor.vcc.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import app.camera.event.PhoneStateEvent;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import java.lang.reflect.Method;

import timber.log.Timber;

public class PhoneStateReceiver extends BaseReceiver {

    /**
     * Gate for killCall; while false, killCall returns false before touching telephony.
     */
    private static Boolean KILL_INCOMING_CALL = Boolean.FALSE;
    public static final IntentFilter INTENT_FILTER = new IntentFilter( "android.intent.action.PHONE_STATE" );
    public static String TAG = "PhoneStateReceiver:{}";

    private IInteractionEventAggregator interactionEventAggregator;

    /**
     * Builds a new filter on each call, for the same action as INTENT_FILTER but with priority
     * 1000, which places this receiver ahead of lower-priority receivers for ordered broadcasts.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intf = new IntentFilter();
        intf.addAction( TelephonyManager.ACTION_PHONE_STATE_CHANGED );
        intf.setPriority( 1000 );
        return intf;
    }

    /**
     * True once an aggregator has been set; passing null to the setter makes it false again.
     */
    public boolean isRegistered() {
        return this.interactionEventAggregator != null;
    }

    public boolean killCall( Context context ) {
        boolean result = false;
        if ( !KILL_INCOMING_CALL.booleanValue() ) {
            return false;
        }
        try {
            // Looks up getITelephony on the manager's runtime class, makes it accessible and calls
            // it, then calls endCall on the returned object. Any failure along the way, such as a
            // missing method or a denied call, is caught, logged and reported as false.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService( "phone" );
            Class<?> c = Class.forName( telephonyManager.getClass().getName() );
            Method m = c.getDeclaredMethod( "getITelephony" );
            m.setAccessible( true );
            Object telephonyService = m.invoke( telephonyManager );
            Method m2 = Class.forName( telephonyService.getClass().getName() ).getDeclaredMethod( "endCall" );
            m2.invoke( telephonyService );
            return true;
        } catch ( Exception e ) {
            Timber.d( TAG, "PhoneStateReceiver **" + e.toString() );
            return result;
        }
    }

    @Override
    public void onReceive( Context context, Intent intent ) {
        Timber.d( TAG, "PhoneStateReceiver**onReceive" );
        if ( !intent.getAction().equals( TelephonyManager.ACTION_PHONE_STATE_CHANGED ) ) {
            if ( intent.getAction().equals( "android.intent.action.NEW_OUTGOING_CALL" ) ) {
                Timber.d( TAG, "PhoneStateReceiver **outgoing not supported=" + intent.getAction() );
            } else {
                Timber.d( TAG, "PhoneStateReceiver **unexpected intent.action=" + intent.getAction() );
            }
        } else {
            // The later equals checks call methods on this value, so the EXTRA_STATE extra must be
            // present on the intent.
            String callStateStr = intent.getStringExtra( TelephonyManager.EXTRA_STATE );
            Timber.d( TAG, "PhoneStateReceiver**Call State=" + callStateStr );
            // Published before the state is compared, so listeners also see states that none of
            // the branches below match.
            interactionEventAggregator.publish( new PhoneStateEvent( callStateStr ) );
            Timber.d( "Publish PhoneStateEvent:{}", callStateStr );
            if ( callStateStr.equals( TelephonyManager.EXTRA_STATE_IDLE ) ) {
                Timber.d( TAG, "PhoneStateReceiver**Idle" );
            } else if ( callStateStr.equals( TelephonyManager.EXTRA_STATE_RINGING ) ) {
                // getStringExtra returns null when this extra is missing; the value is only
                // logged.
                String number = intent.getStringExtra( "incoming_number" );
                Timber.d( TAG, "PhoneStateReceiver**Incoming call " + number );
                // A false result, including the case where the flag is off, only produces a log
                // line.
                if ( !killCall( context ) ) {
                    Timber.d( TAG, "PhoneStateReceiver **Unable to kill incoming call" );
                }
            } else if ( callStateStr.equals( TelephonyManager.EXTRA_STATE_OFFHOOK ) ) {
                Timber.d( TAG, "PhoneStateReceiver **Offhook" );
                Timber.d( TAG, "requestClientHold from OFFHOOK" );
            }
        }
    }

    public void setInteractionEventAggregator( IInteractionEventAggregator interactionEventAggregator ) {
        this.interactionEventAggregator = interactionEventAggregator;
    }
}
