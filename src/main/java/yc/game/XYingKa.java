/*
 * Scene object tied to MessageSMS.isbuygame: before purchase, flag 16 makes it raise the static
 * isShowYingKa, and initProperty places it at the horizontal centre and bottom edge of UI block
 * (11, 4). Once bought, initProperty and each action tick clear isShowYingKa and flags 16 and 8.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

import app.message.MessageSMS;

public class XYingKa extends XObject {

	public static boolean isShowYingKa = false;

	@Override
	public boolean action() {

		if (this.checkFlag(16)) {
			isShowYingKa = true;
		}

		if (checkFlag(16) || checkFlag(8)) {

			if (MessageSMS.isbuygame) {
				isShowYingKa = false;
				clearFlag(16);
				clearFlag(8);

			}

		}

		return super.action();
	}

	@Override
	public boolean canBeChucked() {
		return false;
	}

	@Override
	public boolean canBeHurt() {
		return false;
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public void initProperty() {

		if (MessageSMS.isbuygame) {
			isShowYingKa = false;
			clearFlag(16);
			clearFlag(8);

		} else {
			if (this.checkFlag(16)) {
				isShowYingKa = true;
			}
			short[] eBound = UIdata.getOffsetBlock(11, 4);

			baseInfo[8] = (short) (eBound[0] + eBound[2] / 2);
			baseInfo[9] = (short) (eBound[1] + eBound[3]);
		}

	}

	@Override
	public void paint(Graphics g, int sx, int sy) {

		Animation xa = getAnimation();
		if (xa != null) {

			// The boolean passed is true whenever baseInfo has no index 16, otherwise it follows
			// baseInfo[16] == 0.
			xa.drawFrameWithNoSuit(g, baseInfo[7], asc[0],
					sx, sy, (baseInfo.length <= 16)
							|| (baseInfo[16] == 0), false);

		}

	}

	@Override
	public void setAction() {
	}
}
