/*
 * Rebuilds frames from a stream that sends full JPEG I-frames and P-frames carrying only changed
 * 8x8 blocks. decode reads one frame. An I-frame replaces the reference copy held in iFrameImage.
 * A P-frame starts from a copy of that reference and pastes in each changed block from a decoded
 * strip. The reference, the block layout and the last output size are shared across calls; reset
 * clears them when the frame size changes or an I-frame decode throws VccSystemException, and
 * P-frames then yield null until a new I-frame arrives.
 */
package jpeg;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.encoding.jpeg.VccJpegCodecException;
import com.zennotor.vcc.android.encoding.jpeg.common.BlockCoordinate;
import com.zennotor.vcc.android.encoding.jpeg.common.BlockLayout;
import com.zennotor.vcc.android.encoding.jpeg.common.Frame;
import com.zennotor.vcc.android.encoding.jpeg.common.IFrame;
import com.zennotor.vcc.android.encoding.jpeg.common.Image;
import com.zennotor.vcc.android.encoding.jpeg.common.ImageDecoder2;
import com.zennotor.vcc.android.encoding.jpeg.common.PFrame;
import com.zennotor.vcc.android.logging.TraceLog;

import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

public class JpegFrameDecoder implements ImageDecoder2
{
    private JpegDecoder decoder;

    private Image iFrameImage;
    private short iFrameId = 0;
    private Image pFrameImage;
    private List<BlockCoordinate> cachedBlocks;
    private final int blockSize = 8;
    private Image lastImage;

    public JpegFrameDecoder(JpegDecoder decoder)
    {
        this.decoder = decoder;
    }

    private List<BlockCoordinate> getBlockList(Image image)
    {
        // The block layout is computed once from the reference image and kept until reset, the
        // only place that clears it.
        if(cachedBlocks == null)
            cachedBlocks = new BlockLayout().listBlocks(image);

        return cachedBlocks;
    }

    private Image decodeIFrame(IFrame iframe) throws VccJpegCodecException
    {

        iFrameId = iframe.iFrameId;

        try
        {
            Image decodedImage = decoder.decode(iframe.encodedData, iframe.encodedDataLength);
            TraceLog.trace("Decoded image: %s", decodedImage);

            Image iFrameImage = this.iFrameImage;

            if (iFrameImage == null || iFrameImage.width != decodedImage.width || iFrameImage.height != decodedImage.height)
            {
                this.iFrameImage = new Image(decodedImage.width, decodedImage.height);
            }

            decodedImage.copyPixelsTo(this.iFrameImage.pixels);

            // The caller gets the decoder's own Image, while iFrameImage keeps a separate copy
            // that later P-frames start from.
            return decodedImage;
        }
        catch (VccSystemException ex)
        {
            reset();
            Timber.w("JpegImageDecoder failed to decode. Reinitialize during HandleIFrame:%s", ex.toString());
        }

        return null;
    }

    private Image decodePFrame(PFrame pframe) throws VccJpegCodecException
    {
        if(this.iFrameImage == null)
            return null;

        if(this.iFrameId != pframe.iFrameReferenceId)
        {
            Timber.d("PFrame referring to invalid iFrame ignored. Expected iframeId: %s, pframe referring to:%s", this.iFrameId, pframe.iFrameReferenceId);
            return null;
        }

        if (pframe.width != this.iFrameImage.width || pframe.height != this.iFrameImage.height)
            throw new IllegalArgumentException("Invalid P-Frame size");

        Image pFrameImage = this.pFrameImage;

        if(pFrameImage == null || pFrameImage.height != this.iFrameImage.height || pFrameImage.width != this.iFrameImage.width)
        {
            pFrameImage = this.pFrameImage = new Image(this.iFrameImage.width, this.iFrameImage.height);
        }

        // The reference is copied first, so blocks not listed in the P-frame keep their I-frame
        // pixels.
        this.iFrameImage.copyPixelsTo(pFrameImage.pixels);

        if (pframe.changedBlockNumbers.length > 0)
        {
            TraceLog.trace("ChangedBlocksSequentialNumbers.length > 0: %s", pframe.changedBlockNumbers.length);
            Image desyncDataImage;
            try
            {
                desyncDataImage = decoder.decode(pframe.encodedDiffData, pframe.encodedDiffDataLength);
                List<BlockCoordinate> blocksList = getBlockList(iFrameImage);
                int bx = 0;
                for (short changedBlockRelativeNumber : pframe.changedBlockNumbers)
                {
                    // Block numbers index the layout list. The block found there lands at x*8, y*8
                    // in the output, and the nth changed block is read from column n*8, row 0, of
                    // the diff image.
                    BlockCoordinate blockInfo = blocksList.get(changedBlockRelativeNumber);
                    int targetX = blockInfo.x * blockSize;
                    int targetY = blockInfo.y * blockSize;

                    // Edge blocks are clipped: with a width of 20, a block at x 2 starts at column
                    // 16 and copies min(8, 4) = 4 columns.
                    int width = Math.min(blockSize, pFrameImage.width - targetX);
                    int height = Math.min(blockSize, pFrameImage.height - targetY);
                    pFrameImage.copyRegion(desyncDataImage, bx * blockSize, 0, width, height, targetX, targetY);
                    bx++;
                }
            }
            catch (VccSystemException ex)
            {
                // On failure the frame is still returned, starting from the copied reference
                // pixels.
                Timber.w("JpegImageDecoder failed to decode. Return buffer IFrameImage during HandleIFrame:%s", ex.toString());
            }
        }

        return pFrameImage;
    }

    @Override
    public synchronized Image decode(InputStream desyncData) throws VccJpegCodecException
    {
        Frame frame = Frame.readFrame(desyncData);

        // A size change against the previous output drops the reference. After that, only an
        // I-frame of the new size can produce output.
        if(lastImage != null && (frame.width != lastImage.width || frame.height != lastImage.height))
            reset();

        Image finalImage = null;

        if (frame.kind == Frame.FrameKinds.IFrame)
        {
            finalImage = decodeIFrame((IFrame)frame);
        }
        else if (frame.kind == Frame.FrameKinds.PFrame)
        {
            finalImage = decodePFrame((PFrame)frame);
        }
        else
        {
            throw new IllegalArgumentException("Unsupported frame kind " + frame.kind);
        }

        if(finalImage != null)
        {
            // lastImage keeps a copy of the returned frame, and its size is what the next call
            // compares against.
            if(lastImage == null || lastImage.width != finalImage.width || lastImage.height != finalImage.height)
                lastImage = new Image(finalImage.width, finalImage.height);

            finalImage.copyPixelsTo(lastImage.pixels);
        }

        return finalImage;
    }

    /**
     * Clears the reference, the layout and the last size. iFrameId and the P-frame buffer are
     * kept, and the buffer is reallocated if a later size differs.
     */
    public void reset()
    {
        this.iFrameImage = null;
        this.lastImage = null;
        this.cachedBlocks = null;
    }
}
