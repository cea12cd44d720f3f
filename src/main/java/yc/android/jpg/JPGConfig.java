/*
 * Loads JPG assets from the host activity's assets as Android Bitmaps and draws them on the shared
 * CanvasHolder canvas. It also recycles them. drawImage falls back to an lcdui Image when no
 * Bitmap is used.
 */
package yc.android.jpg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.framework.core.YiCaiGameActivity;
import com.yc.framework.plugin.display.canvas.CanvasHolder;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.AndroidConfig;

public class JPGConfig {
 public static Bitmap img_background;
	/**
	 * Recycling frees the bitmap's pixels, so it must not be drawn afterwards; null is ignored.
	 */
	public static void destoryJPG(Bitmap bitmap){
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
	
	/**
	 * Recycles only when secMode and inAndroid are both set; otherwise the bitmap is kept.
	 */
	public static void destorySource(Bitmap bit, boolean secMode) {
		if (secMode && AndroidConfig.inAndroid) {
			destoryJPG(bit);
		}
	}
	
	/**
	 * Unlike the single-bitmap overload, secMode is not checked here: every element is recycled,
	 * and destoryJPG skips null ones.
	 */
	public static void destorySource(Bitmap bits[], boolean secMode) {
		if(bits!=null){
			 for(int i=0;i<bits.length;i++){
				 JPGConfig.destoryJPG(bits[i]);	
			 }
		}
	}
	
	/**
	 * Draws nothing until a canvas is held or when bit is null; it uses the shared paint.
	 */
	public static void drawBitMap(Bitmap bit, float x, float y) {
		if (CanvasHolder.canvas != null)
			if (bit != null)
				CanvasHolder.canvas.drawBitmap(bit, x, y, CanvasHolder.paint);
	}
	/**
	 * 画图片
	 */
	public static void drawImage(Graphics g, Image img,Bitmap bit,int x, int y,int a) {
		// A null bit takes the else branch, so img is drawn as a fallback even in Android mode.
		if (AndroidConfig.inAndroid && bit != null) {
			if (bit != null) {
				drawBitMap(bit, x , y );
			}
		} else {
			if (img != null) {
				g.drawImage(img, x, y, a);
			}
		}
	}
	/**
	 * 从assets读取图片
	 */
	public static Bitmap initJpg(String name) {
		
		Bitmap returnImg = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		try {
			returnImg = BitmapFactory.decodeStream(YiCaiGameActivity.hostActivity.getAssets().open(name));
		} catch (IOException e) {
			// The result stays null on failure, so callers must handle a null Bitmap.
			e.printStackTrace();
		}
		return returnImg;
	}
	
	/**
	 * Names have no extension and are relative to the assets root: loadImage("bg") leads to
	 * loadImgJPG("bg.jpg"), then to initJpg("bin/bg.jpg").
	 */
	public static Bitmap loadImage(String s) {
		StringBuilder temp=new StringBuilder(String.valueOf(s));
		temp.append(".jpg");
		return loadImgJPG(temp.toString());
		
	}
	
	public static Bitmap loadImgJPG(String s) {
		return    initJpg("bin/"+s);
	}
}
