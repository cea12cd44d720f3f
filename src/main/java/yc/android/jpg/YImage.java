/*
 * Wraps either an Android Bitmap or an lcdui Image behind one interface for drawing, sizing and
 * release. isJpg, set at creation, picks which one those calls use, and only while
 * AndroidConfig.inAndroid is on.
 */
package yc.android.jpg;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.AndroidConfig;
import yc.game.Tools;

public class YImage {
	
	private Bitmap bitmap;
	private Image image;
	public boolean isJpg;

	/**
	 * In Android JPG mode the name loads as bin/<s>.jpg; otherwise Tools.loadImage loads it. A
	 * wrapper is returned even when the JPG load yields null.
	 */
	public static YImage creatYImage(String s, boolean jpgMode) {
		YImage img=new YImage();
		
		if (AndroidConfig.inAndroid && jpgMode) {
			img.isJpg=true;
			img.bitmap = JPGConfig.loadImage(s);
		} else {
			img.isJpg=false;
			img.image = Tools.loadImage(s);
		}
		return img;
	}
	
	/**
	 * Every element must be non-null, since each is released directly. Slots are then set to null
	 * so the array no longer holds them.
	 */
	public static void destory(YImage cache[]) {
		if(cache !=null){
    		for (int i = 0; i < cache.length; i++) {
    		        cache[i].destory();
    		        cache[i]=null;
  		   }
		}
	}
	
	public static void destory(YImage c) {
		if(c !=null)  c.destory();
	}
	
	/**
	 * 释放
	 */
	public void destory() {
		// Bitmaps are recycled and then dropped, while lcdui Images are only dereferenced.
		if (AndroidConfig.inAndroid && isJpg) {
			JPGConfig.destoryJPG(bitmap);
			bitmap=null;
		} else {
			image = null;
		}
	}

	/**
	 * 画图
	 */
	public void drawImage(Graphics g, int x, int y, int a) {
		// If inAndroid is turned off after a JPG load, the Image branch runs with a null image and
		// nothing is drawn.
		if (AndroidConfig.inAndroid && isJpg) {
			if (bitmap != null) {
				JPGConfig.drawBitMap(bitmap, x,y);
			}
		} else {
			if (image != null) {
				g.drawImage(image, x, y, a);
			}
		}
	}
	
	public static void drawYImage(Graphics g, YImage y, int x, int yy, int a) {
		if(y!=null){
			y.drawImage(g, x, yy, a);	
		}
	}
	
	public Bitmap getBit() {
		return bitmap;
	}
	/**
	 * 获取高
	 */
	public int getHeight() {
		// Returns 0 when the selected image is missing.
		int hei = 0;
		if (AndroidConfig.inAndroid && isJpg) {
			if (bitmap != null) {
				hei = bitmap.getHeight();
			}
		} else {
			if (image != null) {
				hei = image.getHeight();
			}
		}
		return hei;
	}
	
	public Image getImg() {
		return image;
	}
	/**
	 * 获取宽
	 */
	public int getWidth() {
		int hei = 0;
		if (AndroidConfig.inAndroid && isJpg) {
			if (bitmap != null) {
				hei = bitmap.getWidth();
			}
		} else {
			if (image != null) {
				hei = image.getWidth();
			}
		}
		return hei;
	}
	
 
	public boolean isJpg() {
		return isJpg;
	}
	
	

	public void setBit(Bitmap bit) {
		this.bitmap = bit;
	}
 
	public void setImg(Image img) {
		this.image = img;
	}

	
	
	 
	/**
	 * Changing isJpg without a matching setBit or setImg makes draws do nothing and sizes return
	 * 0.
	 */
	public void setJpg(boolean jpg) {
		this.isJpg = jpg;
	}
	
}
