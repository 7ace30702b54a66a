/*
 * Decodes an int bit mask into two booleans by calling NumberUtils.hasFlag with the masks 0x01 and
 * 0x04.
 */
package app.favourites;

import eu.pelravex.vas.util.NumberUtils;

public class FavouriteFlags {

    private boolean firstFlag = false;

    private boolean secondFlag = false;

    public FavouriteFlags(int flags) {
        firstFlag = NumberUtils.hasFlag(flags, 0x01);
        secondFlag = NumberUtils.hasFlag(flags, 0x04);
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }
}
