/*
 * Builds StateListDrawable backgrounds for views. Each factory registers a pressed, a selected and
 * an enabled drawable, in that order. Gradient backgrounds come from GradientCreator, which makes
 * a top-to-bottom two-colour rectangle and rounds the corners chosen by a position code. The
 * instance methods are reached through the singleton, while createGradientStateList is static.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class StateDrawables {

	/**
	 * Created eagerly when the class loads. The private constructor keeps this the only instance.
	 */
	private static StateDrawables instance = new StateDrawables();
	
	private StateDrawables(){
		
	}
	
	public static StateDrawables getInstance(){
		return StateDrawables.instance;
	}
	
	public static Drawable createGradientStateList(int startColor, int endColor, int position, int alpha) {
        StateListDrawable stalistDrawable = new StateListDrawable();
        Drawable gradientDrawable = GradientCreator.createGradient(startColor, endColor, position, alpha);
        Drawable gradientSelectedDrawable = GradientCreator.createGradient(startColor, endColor, position, alpha);
        // The enabled state swaps the colours. A white-to-grey button at rest therefore becomes
        // grey-to-white when pressed or selected.
        Drawable gradientRevertDrawable = GradientCreator.createGradient(endColor, startColor, position ,alpha);
        // StateListDrawable uses the first entry that matches, so the order matters. A pressed
        // view is also enabled, and it must match state_pressed before it reaches state_enabled.
        stalistDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawable);
        stalistDrawable.addState(new int[]{android.R.attr.state_selected}, gradientSelectedDrawable);
        // A disabled view matches no entry, so no drawable is shown for it.
        stalistDrawable.addState(new int[]{android.R.attr.state_enabled}, gradientRevertDrawable);

        return stalistDrawable;
    }
      
    public Drawable createColorStateList(int pressed, int normal) {
        StateListDrawable stalistDrawable = new StateListDrawable();
        ColorDrawable pressedDrawable = new ColorDrawable(pressed);
        ColorDrawable normalDrawable = new ColorDrawable(normal);

        stalistDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // The pressed and selected entries share the same ColorDrawable object.
        stalistDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
        stalistDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);

        return stalistDrawable;
    }
      

    public Drawable createRoundedStateList(int pressed, int normal) {
        StateListDrawable stalistDrawable = new StateListDrawable();
        ColorDrawable pressedDrawable = new ColorDrawable(pressed);
        ColorDrawable normalDrawable = new ColorDrawable(normal);
         
        // Position 7 rounds all four corners by 12, and alpha 0 keeps the default opacity. Each
        // state is therefore a solid, fully rounded rectangle.
        Drawable pressedRounded = GradientCreator.createGradient(pressed, pressed, 7, 0);
        Drawable selectedRounded = GradientCreator.createGradient(pressed, pressed, 7, 0);
        Drawable normalRounded = GradientCreator.createGradient(normal, normal, 7, 0);

        stalistDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedRounded);
        stalistDrawable.addState(new int[]{android.R.attr.state_selected}, selectedRounded);
        stalistDrawable.addState(new int[]{android.R.attr.state_enabled}, normalRounded);

        return stalistDrawable;
    }
 
    public static class GradientCreator extends View {
  
    /**
     * Every createGradient call overwrites this shared field, so callers should keep the returned
     * drawable rather than read the field later.
     */
    public static GradientDrawable gradient;

        public GradientCreator(Context context) {
            super(context);
        }
      
        public static GradientDrawable createGradient(int startColor, int endColor, int position, int alpha){
            gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
            gradient.setShape(GradientDrawable.RECTANGLE);
            gradient.setGradientRadius((float) (60 * Math.sqrt(2)));
             
            // Position codes work as follows: 1 rounds the top corners, 2 the bottom, 3 the right
            // side, 4 the left side, 5 top-left with bottom-right, 6 top-right with bottom-left,
            // and 7 all four. Any other value keeps square corners.
            if (position == 1) {
                gradient = setCorners(gradient, 12f, 12f, 0, 0);
            }
             
            if (position == 2) {
                gradient = setCorners(gradient, 0, 0, 12f, 12f);
            }
             
            if (position == 3) {
                gradient = setCorners(gradient, 0, 12f, 12f, 0);
            }
             
            if (position == 4) {
                gradient = setCorners(gradient, 12f, 0, 0, 12f);
            }
             
            if (position == 5) {
                gradient = setCorners(gradient, 12f, 0, 12f, 0);
            }
             
            if (position == 6) {
                gradient = setCorners(gradient, 0, 12f, 0, 12f);
            }
            if(position == 7){
            	gradient = setCorners(gradient, 12f, 12f, 12f, 12f);	
            }
             
            // Here 0 means leave the opacity unchanged, not make the drawable fully transparent.
            // Other values set the alpha on the 0–255 scale.
            if (alpha != 0) {
                gradient.setAlpha(alpha);
            }
              
            return gradient;
        }
          
        // radius jika 0, maka pojok tidak rounded, jika lebih dari 0 maka pojok menjadi rounded
        static GradientDrawable setCorners(GradientDrawable gradient, float topLeft, float topRight, float bottomRight, float bottomLeft) {

            // setCornerRadii takes x/y radius pairs clockwise from the top-left corner. Repeating
            // each value gives circular corners.
            float outerR[] = {topLeft, topLeft, topRight, topRight, bottomRight,bottomRight ,bottomLeft, bottomLeft};
            gradient.setCornerRadii(outerR);
            return gradient;
        }
    }  

	
}
