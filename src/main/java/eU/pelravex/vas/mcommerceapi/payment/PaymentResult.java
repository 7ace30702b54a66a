/*
 * Parcelable payment outcome exposing a parameter map and an Integer result code.
 */
package eu.pelravex.vas.mcommerceapi.payment;

import android.os.Parcelable;

import java.util.Map;

public interface PaymentResult extends Parcelable
{
    Map<String, Object> getParams();

    Integer getResultCode();

}
