package com.zennotor.vcc.android.encoding.jpeg.common;

import java.util.LinkedList;
import java.util.List;

/**
 * Splits an image into 8x8 pixel blocks. Partial blocks at the right and bottom edges count as
 * whole blocks.
 */
public class BlockLayout {

    // 8x8 pixels block size.
    private final int blockSize = 8;

    public BlockLayout() {
    }

    /**
     * Compute a grid of blocks based on an image.
     * For image 256x64 pixels the result will be size 32x8 blocks:
     * <pre>{@code
     * 32x8
     * 32 blocks of x axis
     * 8 blocks of y axis
     * }</pre>
     *
     * @param image The image to compute the grid size.
     * @return The grid size.
     */
    public ImageSize computeGrid(Image image) {
        // Rounds up, so a 250-pixel width gives ceil(31.25) = 32 blocks rather than 31.
        int width = (int) Math.ceil((double) (image.width) / this.blockSize);
        int height = (int) Math.ceil((double) (image.height) / this.blockSize);
        return new ImageSize(width, height);
    }

    /**
     * Lists the blocks from a content of the image.
     * For an image 256x64 pixels each 'b' sign represents the serial start index to the 8x8 pixels block data.
     * <pre>{@code
     * b000 b001 b002 ... b031
     * b032 b033 b034 ... b063
     * ...  ...  ...  ... ...
     * b224 b225 b226 ... b255
     * }</pre>
     *
     * @param image The image with a buffer of pixels to create a list of blocks.
     * @return The list of blocks.
     */
    public List<BlockCoordinate> listBlocks(Image image) {
        // Blocks are added row by row, left to right, so list position matches each block's index.
        List<BlockCoordinate> result = new LinkedList<BlockCoordinate>();
        ImageSize size = computeGrid(image);

        // The index is a short, so grids larger than 32767 blocks wrap to negative indices.
        short index = 0;

        for (short y = 0; y < size.getHeight(); y++) {
            for (short x = 0; x < size.getWidth(); x++) {
                result.add(new BlockCoordinate(index, x, y));
                index++;
            }
        }

        return result;
    }
}
