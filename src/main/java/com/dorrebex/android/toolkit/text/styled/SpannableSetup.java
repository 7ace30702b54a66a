/*
 * Callback that applies setup to a Spannable over the start-to-end range.
 */
package com.dorrebex.android.toolkit.text.styled;

import android.text.Spannable;

public interface SpannableSetup
{
	void setup(Spannable text, int start, int end);
}
