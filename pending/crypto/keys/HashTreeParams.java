/*
 * Stores the size parameters passed to the constructor and derives byte and 64-bit word counts
 * from them through SizeConversions. It ends by building a NodeGenerator from the node-size
 * figures.
 */
package crypto.keys;

class HashTreeParams {

    private int defaultLength = 40;
    private byte lowerB = 3;
    private byte middleB = 4;
    private byte upperB = 5;
    private int defaultZ = 5;
    private int defaultLayers = 4;
    private int blockSize = 16;
    private int minHeight = 2;
    private int wordSize = 64;

    private int nodeSizeInBits;
    private int treeDepth;
    private int chainLength;
    private int chainCount;
    private int subtreeHeight;
    private int treeHeight;
    private int rows;
    private int columns;
    private int cellCount;
    private int[] lengths;
    private int layerCount;
    private int leafCount;
    private int signatureLength;
    private int columnBlocks;

    //Utility sizes

    private int nodeSizeBytes;
    private int levels;
    private int wordsPerNode;
    private int treeDepthByte;
    private int rowBytes;
    private int cellWords;
    private int cellBytes;
    private int rowByteCount;
    private long checkBitsMask;
    private NodeGenerator nodeGenerator;

    public HashTreeParams(int nodeSizeInBits, int rows, int columns, int treeDepth, int layerCount, int chainLength,
            int chainCount, int subtreeHeight, int treeHeight, int leafCount, int signatureLength, int[] lengths) {
        this.nodeSizeInBits = nodeSizeInBits;
        this.treeDepth = treeDepth;
        this.chainLength = chainLength;
        this.chainCount = chainCount;
        this.subtreeHeight = subtreeHeight;
        this.treeHeight = treeHeight;
        this.rows = rows;
        this.columns = columns;
        // For example, rows 3 and columns 100 give 300 cells, which makes cellWords 5 and
        // cellBytes 38 below.
        this.cellCount = rows * columns;
        // Stores the caller's own array, so later changes the caller makes to it show up here.
        this.lengths = lengths;
        this.layerCount = layerCount;
        this.leafCount = leafCount;
        this.signatureLength = signatureLength;
        this.columnBlocks = (int) Math.ceil(columns / 128);

        // Sizes round up: a 200-bit node needs 25 bytes and 4 words.
        this.nodeSizeBytes = SizeConversions.bitsToBytes(nodeSizeInBits);
        this.levels = treeDepth;
        this.wordsPerNode = SizeConversions.bitsToWords(nodeSizeInBits);
        this.treeDepthByte = SizeConversions.bitsToBytes(treeDepth);
        this.rowBytes = SizeConversions.bitsToBytes(rows);
        this.cellWords = SizeConversions.bitsToWords(cellCount);
        this.cellBytes = SizeConversions.bitsToBytes(cellCount);
        this.rowByteCount = SizeConversions.bitsToBytes(rows);

        // Aux constants
        this.checkBitsMask = (1L << (int) (nodeSizeInBits % 64L)) - 1L;
        // This must run after the size fields it reads are set. The mask keeps the low
        // nodeSizeInBits % 64 bits of a word: 200 bits leaves 8, giving a mask of 0xFF, while any
        // multiple of 64 gives a mask of 0.
        nodeGenerator = new NodeGenerator(wordsPerNode, nodeSizeInBits, checkBitsMask);
    }
}
