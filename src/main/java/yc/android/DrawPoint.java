/*
 * Measures the distance from the game destination to the UI pointer, and past 60 derives a heading
 * angle. showExit moves the exit prompt onto its own thread.
 */
package yc.android;

import javax.microedition.lcdui.Graphics;

import yc.game.CGame;
import yc.game.Tools;
import yc.game.UI_System;

public class DrawPoint {

	public static void drawPoint(Graphics gc){
		double dx = UI_System.pointX-CGame.destX;		//跟新移动的位置与之间的距离xy
		double dy = UI_System.pointY-CGame.destY;
		double mold= Math.abs(dx*dx+dy*dy);	//xy距离长度
		int tempVal=Tools.sqrt((int)mold);

		if(tempVal>60){
			float angle = (float)((float)Math.atan2(dy, dx)+Math.PI/2);	//与Y轴负方向的弧度

			//小圆点位置的计算结果未被使用
			int dot_x= CGame.destX;
			Math.cos(angle-Math.PI/2);
			int dot_y=CGame.destY;
			Math.sin(angle-Math.PI/2);

		}
	}
	
	  /**
	   * The prompt runs on a fresh thread, so the calling thread is never blocked by it.
	   */
	  public static void showExit() {
		  ExitThread  t=new ExitThread();
		  t.start();
	  }
	
	
}
