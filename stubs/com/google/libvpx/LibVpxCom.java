// Stand-in for the native libvpx (VP8) binding the video SDK ships as a .so: no native library here,
// so the instruction set is read from the device's ABI list instead of probing the CPU.
package com.google.libvpx;

import android.os.Build;

public final class LibVpxCom {
    private LibVpxCom() {
    }

    /** The CPU instruction set the codec would run with, e.g. "arm64-v8a". */
    public static String getSupportedInstructionSet() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : System.getProperty("os.arch");
    }
}
