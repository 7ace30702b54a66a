/*
 * Maps a JVM os.arch string to a coarse CPU family by substring tests, checked in the order MIPS,
 * x86, ARMv7, with plain ARM as the fallback for anything else.
 */
package eu.pelravex.android.finance.utils;

public enum CpuType {
    ARM,
    ARM_V7,
    X86,
    MIPS;

    public static CpuType getCurrentDeviceCpuType() {
        return getCpuType(System.getProperty("os.arch"));
    }

    public static CpuType getCpuType(String arch) {
        String architecutreString = arch.toLowerCase();

        if(architecutreString.contains("mip")) {
            return MIPS;
        }
        if(architecutreString.contains("86")) {
            return X86;
        }
        // Example: "armv7l" contains both "arm" and "7", giving ARM_V7; "x86_64" already matched
        // "86" above; "aarch64" matches nothing and falls through to ARM.
        if(architecutreString.contains("7") && architecutreString.contains("arm")) {
            return ARM_V7;
        }
        return ARM;
    }
}
