/*
 * Value pair of a double score and a long bit set of flags; the no-argument constructor sets both
 * to zero.
 */
package app.protection;

public final class FlaggedScore {
    public final double score;
    public final long flags;

    public FlaggedScore() {
        this.score = 0.0D;
        this.flags = 0L;
    }

    public FlaggedScore(double score, long flags) {
        this.score = score;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlaggedScore)) {
            return false;
        } else {
            FlaggedScore otherScore = (FlaggedScore) other;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches Double.hashCode, so equal objects hash alike.
            if (Double.compare(this.score, otherScore.score) != 0) {
                return false;
            } else {
                return this.flags == otherScore.flags;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the score hash plus the flags hash.
        int scoreTemp = Double.hashCode(this.score) * 31;
        return scoreTemp + Long.hashCode(this.flags);
    }

    @Override
    public final String toString() {
        return "FlaggedScore(score=" + this.score + ", flags=" + this.flags + ")";
    }
}
