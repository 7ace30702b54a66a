/*
 * Tests CdCvmHandler with a recording WalletCallbacks and a resolver that always answers TRY_AGAIN
 * and logs the CD CVM flag it gets. The tests show which payment context turns CD CVM on, that a
 * result delivered through the subscription counts as passed after cancel, and that reset drops
 * the result and sends null to process.
 */
package app.text8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.payment.model.ByteSupplier;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import pdfBase64.AdviceRequest;

public class CdCvmHandlerTest {

    /** The wallet's callbacks: keeps the handler's subscription and records what it is handed back. */
    private static final class Callbacks implements WalletCallbacks {
        /**
         * Holds the function the handler passed to subscribe; the second test invokes it to act as
         * the wallet handing over a verification result.
         */
        Function1<? super ByteSupplier, Unit> subscriber;
        final List<ByteSupplier> processed = new ArrayList<>();

        public void subscribe(Function1<? super ByteSupplier, Unit> callback) { subscriber = callback; }
        public void process(ByteSupplier data) { processed.add(data); }
        public ByteSupplier getEncryptedNewPin() { return null; }
        public ByteSupplier getEncryptedCurrentPin() { return null; }
    }

    private final Callbacks callbacks = new Callbacks();
    private final List<Boolean> resolverSaw = new ArrayList<>();

    private CdCvmHandler handler(CvmModel model) {
        // Because the resolver answers only TRY_AGAIN, a TRY_AGAIN result shows that it was asked.
        return new CdCvmHandler(callbacks, new CvmContext(PinType.CARD_PIN, model), (passed, advice, context, options) -> {
            resolverSaw.add(passed);
            return Advice.TRY_AGAIN;
        });
    }

    private static AdviceRequest proceed() {
        return new AdviceRequest() {
            public Advice getAdvice() { return Advice.PROCEED; }
            public List<com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason> getReasons() {
                return Collections.emptyList();
            }
            public void finish() { }
        };
    }

    @Test
    public void cardLikeCvmProceedsWithoutResolverOutsideDsrpOnly() {
        CdCvmHandler handler = handler(CvmModel.CARD_LIKE);
        // With the card-like model in a contactless payment, CD CVM stays off, PROCEED stands, the
        // status reads 2 and the resolver is never asked.
        handler.initPayment(PaymentContext.CONTACTLESS);
        assertFalse(handler.isCdCvmEnabled());
        assertEquals(Advice.PROCEED, handler.evaluateAdvice(proceed(), null, null));
        assertEquals(2, handler.getStatus());
        assertTrue(resolverSaw.isEmpty());

        // The same handler in a DSRP payment turns CD CVM on, so the resolver is asked with false,
        // and its TRY_AGAIN lowers the status to 1.
        handler.initPayment(PaymentContext.DSRP);
        assertTrue(handler.isCdCvmEnabled());
        assertEquals(Advice.TRY_AGAIN, handler.evaluateAdvice(proceed(), null, null));
        assertEquals(1, handler.getStatus());
        assertEquals(List.of(false), resolverSaw);
    }

    @Test
    public void verificationDeliveredThroughCallbacksIsConfirmedByCancelAndDroppedByReset() {
        CdCvmHandler handler = handler(CvmModel.CDCVM_ALWAYS);
        // A cancel with no result delivered yet leaves the verification unpassed and the time at
        // 0.
        handler.cancel();
        assertFalse(handler.isCdCvmPassed());
        assertEquals(0L, handler.getTimeOfLastSuccessfulCdCvm());

        ByteSupplier result = () -> new byte[] {7};
        // Delivering the result through the subscription and then cancelling marks the
        // verification passed, stamps a nonzero time and passes the same supplier on to process.
        callbacks.subscriber.invoke(result);
        handler.cancel();

        assertTrue(handler.isCdCvmPassed());
        assertTrue(handler.getTimeOfLastSuccessfulCdCvm() > 0);
        assertSame(result, callbacks.processed.get(0));
        handler.evaluateAdvice(proceed(), null, null);
        assertEquals(List.of(true), resolverSaw);

        handler.reset();
        assertFalse(handler.isCdCvmPassed());
        assertNull(handler.getVerificationResult());
        assertEquals(2, callbacks.processed.size());
        assertNull(callbacks.processed.get(1));
    }
}
