/*
 * Animates six drifting flower sprites held in shared static arrays. On its first call
 * draw_FireFly loads eight frame images and seeds every slot. After that, each call draws, moves
 * and recycles each sprite. Positions and velocities are 8.8 fixed point and are shifted right by
 * 8 to get pixels.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FlowerFly {

	public static final int FlyFireMaxCount = 6;

	public static int curFlyID[] = new int[FlyFireMaxCount];
	public static Image FlyFireImg[] = null;

	public static int[][] FlyFirePos = new int[FlyFireMaxCount][2];
	public static int[][] FlyFireV = new int[FlyFireMaxCount][2];
	public static int[][] FlyFirea = new int[FlyFireMaxCount][2];

	/**
	 * Respawns a slot on the bottom edge at y 384 with a random x, or on the right edge at x 640
	 * with a random y. Both velocity components are negative, so the sprite drifts up and left: a
	 * speed of 512 moves 2 pixels per frame and 2048 moves 8.
	 */
	public static void CreateFireFly(int index) {
		curFlyID[index] = Tools.random(0, 7);
		if ((Tools.random(1, 2) % 2) == 0) {
			FlyFirePos[index][0] = Tools.random(0, 640) << 8;
			FlyFirePos[index][1] = 384  << 8;
			FlyFireV[index][0] = -Tools.random(512, 2048);
			FlyFireV[index][1] = -Tools.random(512, 2048);
		} else {
			FlyFirePos[index][0] = 640 << 8;
			FlyFirePos[index][1] = Tools.random(0, 384) << 8;
			FlyFireV[index][0] = -Tools.random(512, 2048);
			FlyFireV[index][1] = -Tools.random(512, 2048);
		}
	}

	public static int FrameCount = 0;

	public static void draw_FireFly(Graphics g) {
		if (!initFireFly) {
			initFireFly = true;
			init_FireFly();
		}
		for (int i = 0; i < FlyFireMaxCount; i++) {
			g.drawImage(FlyFireImg[curFlyID[i]], FlyFirePos[i][0] >> 8,
					FlyFirePos[i][1] >> 8, 0);
			FlyFirePos[i][0] += FlyFireV[i][0];
			FlyFirePos[i][1] += FlyFireV[i][1];
			// A sprite is respawned once it passes the left or top edge.
			if ((FlyFirePos[i][0] < 0) || (FlyFirePos[i][1] < 0)) {
				CreateFireFly(i);
			}
			// Frames cycle from 0 to 7, matching the eight loaded images.
			curFlyID[i]++;
			if ((curFlyID[i]) >= 8) {
				curFlyID[i] = 0;
			}
		}
		FrameCount++;
	}

	public static boolean initFireFly = false;

	public static void init_FireFly() {

		// Images load only once; later calls only reset and reseed the slots.
		if (null == FlyFireImg) {
			FlyFireImg = new Image[8];
			for (int i = 0; i < FlyFireImg.length; i++) {
				FlyFireImg[i] = Tools.loadImage("flower/" + i);
			}
		}

		for (int i = 0; i < FlyFireMaxCount; i++) {
			FlyFirePos[i][1] = FlyFirePos[i][0] = 0;
			FlyFireV[i][1] = FlyFireV[i][0] = 0;
			FlyFirea[i][1] = FlyFirea[i][0] = 0;
			curFlyID[i] = Tools.random(0, 7);
		}

		for (int i = 0; i < FlyFireMaxCount; i++) {
			CreateFireFly(i);
		}
	}

}
