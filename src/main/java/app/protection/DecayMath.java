package app.protection;

public abstract class DecayMath {
    // Full weight within one time constant, then a slow power-law falloff
    public static float computeDecay(long timestamp, long now, double timeConstantMs) {
        // Timestamp order does not matter. For example, elapsed 10 gives 10^-0.18 ≈ 0.66.
        double elapsed = Math.abs((double) (timestamp - now) / timeConstantMs);
        if (elapsed > 1.0d) {
            return (float) (1.0d / Math.pow(elapsed, 0.18d));
        }
        return 1.0f;
    }
}
