/*
 * Runs a Feistel network on two 32-bit halves. Each round's F function combines four S-box lookups
 * with add, XOR and add, and the network finishes by whitening with the last two key words. The
 * halves are written to output_ swapped. For decryption, key_ is reversed in place and restored
 * before returning, so the array must not be shared by concurrent callers.
 */
package app.crypto3;

public final class FeistelRounds
{
  private static void reverse(int[] val_)
  {
    for (int i = 0; i < val_.length / 2; i++)
    {
      int temp_ = val_[i];
      val_[i] = val_[(val_.length - i - 1)];
      val_[(val_.length - i - 1)] = temp_;
    }
  }
  
  public static void rounds(int a, int b, boolean encrypt_, int rounds_, int[] key_, int[][] sBoxes, int[] output_)
  {
    // decryption runs the subkeys in reverse order; they are restored afterwards
    if (!encrypt_) {
      reverse(key_);
    }
    for (int i = 0; i < rounds_; i++)
    {
      int temp = a ^ key_[i];
      int f = 
        ((sBoxes[0][(temp >>> 24)] + sBoxes[1][(temp >>> 16 & 0xFF)]) ^ 
        sBoxes[2][(temp >>> 8 & 0xFF)]) + sBoxes[3][(temp & 0xFF)];
      a = b ^ f;
      b = temp;
    }
    // After reversal these are the original first two words, so decryption whitens with key_[1]
    // and key_[0]. rounds_ must stay below key_.length.
    int left_ = a ^ key_[(key_.length - 2)];
    int right_ = b ^ key_[(key_.length - 1)];
    if (!encrypt_) {
      reverse(key_);
    }
    output_[0] = right_;
    output_[1] = left_;
  }
}
