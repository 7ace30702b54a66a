package com.zennotor.vcc.android.encoding.jpeg.common;

/**
 * Coordinates of the block.
 */
public class BlockCoordinate {
    /**
     * Gets the x coordinate. X coordinate is a serial number of block on the 'x' axis in 8x8 pixels blocks.
     **/
    public short x;

    /**
     * Gets the y coordinate. Y coordinate is a serial number of block on the 'y' axis in 8x8 pixels blocks.
     **/
    public short y;

    /**
     * Gets the block index number on a list of all blocks.
     */
    public short index;

    /**
     * Initializes a new instance of the class containing coordinate values.
     *
     * @param index The index number on a list of all blocks.
     * @param x     The x coordinate.
     * @param y     The y coordinate.
     */
    public BlockCoordinate(short index, short x, short y) {
        // As assigned by BlockLayout.listBlocks, index equals y times the grid width plus x, in
        // row-major order.
        this.x = x;
        this.y = y;
        this.index = index;
    }
}
