// Stand-in for the native libvpx (VP8) binding: the exact fraction its timebase is given in.
package com.google.libvpx;

public final class Rational {
    private final long num;
    private final long den;

    public Rational(long num, long den) {
        if (den == 0) {
            throw new ArithmeticException("denominator is zero");
        }
        this.num = num;
        this.den = den;
    }

    public Rational multiply(long factor) {
        return new Rational(num * factor, den);
    }

    public Rational reciprocal() {
        return new Rational(den, num);
    }

    /** The integer part, rounded towards zero. */
    public long toLong() {
        return num / den;
    }

    public long getNumerator() {
        return num;
    }

    public long getDenominator() {
        return den;
    }
}
