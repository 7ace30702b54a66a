/*
 * Byte-array accessors for magstripe track data and its related values.
 */
package app.payment.card2;

public interface MagstripeData {
    byte[] getNAtc();

    byte[] getPCvc3();

    byte[] getPUnAtc();

    byte[] getTrackData();
}
