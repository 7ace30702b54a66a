package profile;

/**
 * CRT components of the card's ICC private key (primes p and q, exponents dp and dq, coefficient u).
 */
public interface IccKeyComponents {

    byte[] getDp();

    byte[] getDq();

    byte[] getP();

    byte[] getQ();

    byte[] getU();
}
