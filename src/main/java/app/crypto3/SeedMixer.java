/*
 * seed expands two ints into four long state words with a multiply-and-XOR recurrence. mix then
 * updates one slot of both state_ and feed_, using the remainder and quotient by 2147483647 of
 * products with 2147483085. tick_ chooses slots modulo 4 and must not be negative.
 */
package app.crypto3;

public final class SeedMixer
{
  static void mix(long[] state_, long[] feed_, int tick_)
  {
    // With tick_ 5, mix reads state[1], feed[3] and state[0] and writes slot 0 of both arrays.
    long val1_ = state_[(tick_ % 4)];
    long ret1_ = val1_ * 2147483085L;
    long val2_ = feed_[((tick_ + 2) % 4)];
    ret1_ += val2_;
    ret1_ %= 2147483647L;
    
    long val11_ = state_[((tick_ + 3) % 4)];
    long ret2_ = val11_ * 2147483085L;
    ret2_ += val2_;
    ret2_ /= 2147483647L;
    
    feed_[((tick_ + 3) % 4)] = ret2_;
    state_[((tick_ + 3) % 4)] = ret1_;
  }
  
  static long[] seed(int high_, int low_)
  {
    long[] state_ = new long[4];
    state_[0] = ((high_ & 0xFFFFFFFFL) << 32 | low_ & 0xFFFFFFFFL);
    for (int i = 1; i < 4; i++)
    {
      long p_ = state_[(i - 1)];
      // Each word is (previous ^ (previous >> 30)) * 1812433253 + i, computed in 64-bit arithmetic
      // with a sign-preserving shift.
      p_ ^= p_ >> 30;
      p_ *= 1812433253L;
      p_ += i;
      state_[i] = p_;
    }
    return state_;
  }
}
