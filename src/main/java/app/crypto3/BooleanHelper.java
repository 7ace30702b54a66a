/*
 * isEnabled derives a flag from the parity of static counter arithmetic and moves state forward on
 * each call.
 */
package app.crypto3;

public final class BooleanHelper {
    private static int state = 1;
    private static int counter;

    // result depends on the parity of the internal counter arithmetic
    public static boolean isEnabled() {
        int current = BooleanHelper.state;
        BooleanHelper.counter = ((current & 0x27) + (current | 0x27)) % 128;
        int previous = BooleanHelper.counter;
        int sum = (previous ^ 0x53) + ((previous & 0x53) << 1);
        BooleanHelper.state = sum % 128;
        // Starting from state 1, counter becomes 1 + 39 = 40 and sum becomes 123, which is odd, so
        // the first call returns true. State then becomes 131 % 128 = 3.
        boolean enabled = sum % 2 != 0;
        BooleanHelper.state = ((previous ^ 0x5b) + ((previous & 0x5b) << 1)) % 128;
        return enabled;
    }
}
