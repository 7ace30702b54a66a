package eu.pelravex.vas.mcommerceapi.payment;

import android.os.Parcelable;

import java.util.Map;

/**
 * EN<br/>
 * Holds information about card to use in payment. <p>
 * PL<br/>
 * Zawiera informację na karcie do użycia w płatnościach. <p>
 */
public interface PaymentData extends Parcelable {
    /**
     * EN<br/>
     * Returns parameters related to used card
     *
     * PL<br/>
     * Zwraca parameter związany z używaną kartą
     * * @return map of parameters
     * <p/>
     * * @return mapa parametrów
     *
     */
    Map<String, Object> getParameters();
}
