/*
 * Groups integer resource identifiers into nested holder classes for animations, attributes, view
 * ids and styleables, each with a private constructor so none can be instantiated from outside.
 * The styleable arrays list attribute ids, and the paired index constants give positions into
 * those arrays.
 */
package com.dorrebex.android.toolkit;

public final class ToolkitResources {

    private ToolkitResources() {
    }

    public static final class anim {

        public static int slide_in_from_top = 0x7f010046;
        public static int slide_out_to_top = 0x7f010048;

        private anim() {
        }
    }

    public static final class attr {

        public static int dividerLayout = 0x7f0403a8;
        public static int dividerSize = 0x7f0403aa;
        public static int indeterminateTint = 0x7f04066a;
        public static int progressTint = 0x7f040a24;

        private attr() {
        }
    }

    public static final class Ids {

        public static int topoverview_btn_close = 0x7f0b1849;
        public static int topoverview_message = 0x7f0b184a;

        private Ids() {
        }
    }

    public static final class styleable {

        /**
         * Each entry equals an attr field: index AdapterLinearLayout_dividerSize (1) selects
         * 0x7f0403aa, the same value as attr.dividerSize, so array order and index constants must
         * change together.
         */
        public static int[] AdapterLinearLayout = {0x7f0403a8, 0x7f0403aa};
        public static int AdapterLinearLayout_dividerLayout = 0;
        public static int AdapterLinearLayout_dividerSize = 1;
        public static int[] CompatProgressBar = {0x7f04066a, 0x7f040a24};
        public static int CompatProgressBar_indeterminateTint = 0;
        public static int CompatProgressBar_progressTint = 1;

        private styleable() {
        }
    }
}
