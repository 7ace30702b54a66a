/*
 * Processes raw command APDUs for an ExtendedTransactionContext and keeps a between-commands timer
 * that is paused while a command runs and restarted after its response is built. When the timer
 * fires, control passes to the context's timeout handler. After release has stopped and cleared
 * the timer, commands still run, but without timing.
 */
package com.sylatix.mchipengine.engine;

import com.sylatix.mchipengine.abort.TransactionAbortException;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;

import httpMethod.Timer;

import app.logging.Logger2;
import navigationEnabled.ExtendedTransactionContext;
import navigationEnabled.TransactionContext;
import navigations.EngineBase;
import support.LoggerFactory;
import support.ResponseApdu;

/**
 * APDU engine that tracks the application selection state and runs a timer between commands
 */
public final class ApduEngine extends EngineBase {

    public enum EngineState {
        NOT_SELECTED,
        SELECTED,
        INITIATED
    }

    /**
     * Static and read only in the constructor, so a change shared by all instances affects only
     * engines built afterwards.
     */
    private static int apduTimeoutMs = 2000;
    private static long apduIntervalMs = 1000;

    private ExtendedTransactionContext engine;
    private EngineState state = EngineState.NOT_SELECTED;
    private Logger2 logger;
    private Timer timer;

    public ApduEngine(final TransactionContext engine) {
        // The cast requires an ExtendedTransactionContext; any other TransactionContext throws
        // ClassCastException here.
        this.engine = (ExtendedTransactionContext) engine;
        this.logger = LoggerFactory.getLogger();
        final ApduEngine self = this;
        this.timer = new Timer("BetweenApduTimer", apduTimeoutMs, apduIntervalMs, new Timer.Callback() {
            @Override
            public void onTimeout() {
                self.engine.getTimeoutHandler().onTimeout();
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public void setState(EngineState state) {
        this.state = state;
        this.logger.debug("Set engine state: %s", state.toString());
    }

    /**
     * Stopping first keeps the time spent executing the command out of the timeout; the timer
     * restarts only once execute has returned.
     */
    public byte[] processApdu(byte[] raw) throws TransactionAbortException {
        if (this.timer != null) {
            this.timer.stop();
        }
        // The command is built from the raw bytes with a LoggerFactory that wraps this context and
        // this engine.
        ResponseApdu responseApdu = CommandRegistry.createCommand(raw, new LoggerFactory(this.engine, this)).execute();
        if (this.timer != null) {
            this.timer.start();
        }
        return responseApdu.getBytes();
    }

    public EngineState getState() {
        return state;
    }
}
