/*
 * NativeLibraryLoader implements NativeLoader on top of the platform's Build fields and the System
 * loading calls. When SUPPORTED_ABIS is empty, it lists the ABIs from the older Build fields
 * instead.
 */
package app.crypto3;

import android.os.Build;
import android.text.TextUtils;

final class NativeLibraryLoader implements LibraryLoader.NativeLoader {

  @SuppressWarnings("deprecation")
  @Override
  public String[] getSupportedAbis() {
    if (Build.SUPPORTED_ABIS.length > 0) {
      return Build.SUPPORTED_ABIS;
    }
    // CPU_ABI2 is added only when it is non-empty, so the result always has either one or two
    // entries.
    if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
      return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }
    return new String[]{Build.CPU_ABI};
  }

  @Override
  public void load(String filename) {
    // System.load needs a full file path, unlike loadLibrary, which takes a bare library name.
    System.load(filename);
  }

  @Override
  public String mapLibraryName(String libraryName) {
    // A name that already starts with the decoded prefix and ends with the decoded suffix is
    // returned unchanged, so it is not wrapped a second time by System.mapLibraryName.
    if (libraryName.startsWith(
        TextCodec.asString(TextCodec.decode(new NativeLibraryLoaderPrefix().toString()))) && libraryName.endsWith(
        TextCodec.asString(TextCodec.decode(new NativeLibraryLoaderSuffix().toString())))) {
      return libraryName;
    }
    return System.mapLibraryName(libraryName);
  }

  @Override
  public void loadLibrary(String name) {
    System.loadLibrary(name);
  }
}
