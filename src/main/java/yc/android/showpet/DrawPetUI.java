/*
 * Changes the color saturation of drawing by building a color filter from a shared static
 * ColorMatrix and attaching it to a caller's Paint.
 */
package yc.android.showpet;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import javax.microedition.lcdui.Graphics;

public class DrawPetUI {
	static ColorMatrix colorMatrix = new ColorMatrix();
	static ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
	static Paint paint=new Paint();
	public static void drawPet(Graphics g){
		int[] a={
				1,2,4,0,3
		};
		
	}
	public static void inintPet(){
		
	}
	/**
	 * Per ColorMatrix.setSaturation, q of 0 gives grayscale and 1 leaves colors unchanged. A new
	 * filter is built on each call, so the static colorFilter field holds the latest one.
	 */
	public static void setPainter(Paint p,float q){
        colorMatrix.setSaturation(q);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        p.setColorFilter(colorFilter);
		
	}

}
