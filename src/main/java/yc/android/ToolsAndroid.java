/*
 * Turns a dx,dy offset into a radian angle and splits a speed into x and y parts. The y part is
 * halved, so v=10 at PI/2 gives 5.
 */
package yc.android;

public class ToolsAndroid {
	public static float getRadian(int dx, int dy) {
		return (float) Math.atan2(dy, dx);
	}

	public static int getVx(int v, float radian) {
		return (int) (v * Math.cos(radian));
	}

	public static int getVy(int v, float radian) {
		return ((int) (v * Math.sin(radian)) / 2);
	}
}
