/*
 * Places a non-hurtable object at the center of a UIdata block. It paints the object shifted by
 * the camera translation, and each paint stores that block in CGame.touchBlock. Properties 14–16
 * copy baseInfo 15–17, which select the facing, form and block.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XStudy extends XObject {
	public final static byte PI_DIR = 14;
	public final static byte PI_FORMID = 15;
	/** 属性数组中具体元素的含义 */
	public static final byte PI_BLOCKID = 16;
	/** 属性数组的长度 */
	public static final byte PRO_LENGTH = PI_BLOCKID + 1;

	public static final short PICK_UP_MAX_TIME = 400;
	short spawnTick = 0;
	short[] block;
	public static int ranItemID;
	public int speedAZ = 0;
	public int speedZ = 0;
	public int hurtHappendY;
	public static CGoods tempItem;

	public int getActionIDBase() {
		return 4;
	}

	public void initProperty() {
		super.property = new int[PRO_LENGTH];
		property[PI_DIR] = baseInfo[15];
		property[PI_FORMID] = baseInfo[16];
		property[PI_BLOCKID] = baseInfo[17];
		// Turns the block's corner into its center. For example, x=100 and width 40 give 120. The
		// result is written into the returned array before it is used as the position.
		block = UIdata.getOffsetBlock(property[PI_FORMID], property[PI_BLOCKID]);
		block[0] += (block[2] / 2);
		block[1] += (block[3] / 2);
		setXY(block[0], block[1]);
	}

	public boolean action() {
		return false;
	}

	/**
	 * Sets the same flags as XParticle.die.
	 */
	public void doDie() {
		clearFlag(16);
		clearFlag(8);
		setFlag(8192);
	}

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public void hurt() {
	}

	public void paint(Graphics g, int cameraX, int cameraY) {
		// Adds the camera translation to the offsets that were passed in.
		super.paint(g, cameraX + CGame.cameraTX, cameraY + CGame.cameraTY);
		CGame.touchBlock = UIdata.getBlock(property[PI_FORMID], property[PI_BLOCKID]);
	}

	public void setAction() {
	}

	public void setState(short state) {
		super.setState(state);
	}

	public void setXY(short x, short y) {
		super.setXY(x, y);
	}

	public byte[][] getSaveInfo() {
		return null;
	}
}
