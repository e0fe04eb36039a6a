/*
 * Tests the selector drawables from StateDrawables by applying a state set to the returned
 * drawable and reading which child getCurrent() picks. They cover plain colours, flat rounded
 * fills, and two-colour gradients whose direction flips between the pressed and idle states.
 */
package com.zenravex.sdkall.frame.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDrawablesTest {

	/**
	 * Each state set includes state_enabled, so the match depends only on whether pressed or
	 * selected is added.
	 */
	private static final int[] PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
	private static final int[] SELECTED = {android.R.attr.state_enabled, android.R.attr.state_selected};
	private static final int[] NORMAL = {android.R.attr.state_enabled};

	/**
	 * setState must come before getCurrent, because the selector picks its child when the state
	 * changes.
	 */
	private static Drawable in(Drawable states, int[] state) {
		states.setState(state);
		return states.getCurrent();
	}

	@Test
	public void colorStateListGivesThePressedColorWhenPressedOrSelected() {
		Drawable states = StateDrawables.getInstance().createColorStateList(Color.RED, Color.BLUE);
		assertEquals(Color.RED, ((ColorDrawable) in(states, PRESSED)).getColor());
		assertEquals(Color.RED, ((ColorDrawable) in(states, SELECTED)).getColor());
		assertEquals(Color.BLUE, ((ColorDrawable) in(states, NORMAL)).getColor());
	}

	@Test
	public void roundedStateListGivesFlatRoundedFills() {
		Drawable states = StateDrawables.getInstance().createRoundedStateList(Color.RED, Color.BLUE);
		GradientDrawable pressed = (GradientDrawable) in(states, PRESSED);
		assertArrayEquals(new int[] {Color.RED, Color.RED}, pressed.getColors());
		// All eight radii (an x and y for each corner) are 12, so every corner is rounded equally,
		// and both gradient colours are the same, which gives a flat fill.
		assertArrayEquals(new float[] {12, 12, 12, 12, 12, 12, 12, 12}, pressed.getCornerRadii(), 0f);
		assertArrayEquals(new int[] {Color.BLUE, Color.BLUE}, ((GradientDrawable) in(states, NORMAL)).getColors());
	}

	@Test
	public void gradientStateListRunsBackwardsWhenIdle() {
		Drawable states = StateDrawables.createGradientStateList(Color.RED, Color.BLUE, 1, 128);
		GradientDrawable pressed = (GradientDrawable) in(states, PRESSED);
		assertArrayEquals(new int[] {Color.RED, Color.BLUE}, pressed.getColors());
		// Only the first four radii, the top-left and top-right corners, are 12; the bottom
		// corners stay square. The alpha is the 128 passed in, and the idle child lists the
		// colours in reverse order.
		assertArrayEquals(new float[] {12, 12, 12, 12, 0, 0, 0, 0}, pressed.getCornerRadii(), 0f);
		assertEquals(128, pressed.getAlpha());
		assertArrayEquals(new int[] {Color.BLUE, Color.RED}, ((GradientDrawable) in(states, NORMAL)).getColors());
	}
}
