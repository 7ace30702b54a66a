// Stand-in for the native libvpx (VP8) binding: the encoder settings. There is no native encoder
// here, so the rate-control values are only kept; the frame size and timebase are used by LibVpxEnc.
package com.google.libvpx;

public class LibVpxEncConfig {
    private final int width;
    private final int height;
    private Rational timebase = new Rational(1, 1000);
    private int errorResilient;
    private int kfMaxDist;
    private int rcTargetBitrate;
    private int rcDropframeThresh;
    private int lagInFrames;
    private int rcMinQuantizer;
    private int rcMaxQuantizer;
    private int rcUndershootPct;
    private int rcOvershootPct;
    private int rcBufInitialSz;
    private int rcBufOptimalSz;
    private int rcBufSz;
    private int rcEndUsage;
    private int pass;

    public LibVpxEncConfig(int width, int height) throws LibVpxException {
        if (width <= 0 || height <= 0) {
            throw new LibVpxException("Invalid frame size " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Rational getTimebase() {
        return timebase;
    }

    public void setTimebase(int num, int den) {
        timebase = new Rational(num, den);
    }

    public void setErrorResilient(int errorResilient) {
        this.errorResilient = errorResilient;
    }

    public void setKFMaxDist(int kfMaxDist) {
        this.kfMaxDist = kfMaxDist;
    }

    public void setRCTargetBitrate(int rcTargetBitrate) {
        this.rcTargetBitrate = rcTargetBitrate;
    }

    public void setRCDropframeThresh(int rcDropframeThresh) {
        this.rcDropframeThresh = rcDropframeThresh;
    }

    public void setLagInFrames(int lagInFrames) {
        this.lagInFrames = lagInFrames;
    }

    public void setRCMinQuantizer(int rcMinQuantizer) {
        this.rcMinQuantizer = rcMinQuantizer;
    }

    public void setRCMaxQuantizer(int rcMaxQuantizer) {
        this.rcMaxQuantizer = rcMaxQuantizer;
    }

    public void setRCUndershootPct(int rcUndershootPct) {
        this.rcUndershootPct = rcUndershootPct;
    }

    public void setRCOvershootPct(int rcOvershootPct) {
        this.rcOvershootPct = rcOvershootPct;
    }

    public void setRCBufInitialSz(int rcBufInitialSz) {
        this.rcBufInitialSz = rcBufInitialSz;
    }

    public void setRCBufOptimalSz(int rcBufOptimalSz) {
        this.rcBufOptimalSz = rcBufOptimalSz;
    }

    public void setRCBufSz(int rcBufSz) {
        this.rcBufSz = rcBufSz;
    }

    public void setRCEndUsage(int rcEndUsage) {
        this.rcEndUsage = rcEndUsage;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
