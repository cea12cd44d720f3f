/*
 * A scene object that cannot be hurt or picked up and saves nothing. action only runs its script,
 * and paint draws the current animation frame with baseInfo[7], which ai_map_tar may set by
 * comparing map indices during initProperty. setState records the prior state before switching and
 * then reselects the animation action.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Decorate extends XObject {

	public static final short ST_OBJ_STAND = 0;

	public static final short ST_OBJ_LOGIC = 1;

	public static final short ST_OBJ_LOGIC2 = 3;

	/**
	 * Indexed by the state held in baseInfo[3]; rows exist only for states 0, 1 and 2, each
	 * mapping to the action of the same number.
	 */
	public static final short[][] ACTION_ID_MAP = new short[][] { { 0 }, { 1 },
			{ 2 } };
	public boolean isTransform = false;

	public Decorate(boolean isTransform) {

		this.isTransform = isTransform;
	}

	public Decorate() {
	}

	public boolean action() {
		scanScript();
		return false;
	}

	/**
	 * 根据抽象信息结合静态数据得到所需AI信息
	 */
	public void ai_map_tar() {
		// Only objects whose AI class id is 16 are changed. baseInfo[7] becomes 1 when
		// systemVariates[8] equals baseInfo[15], 2 when it is greater and 0 when it is smaller, so
		// 3 against 5 gives 0.
		if (16 == CGame.classAIIDs[baseInfo[0]]) {
			short curMap = CGame.systemVariates[8];
			short targetMap = baseInfo[15];
			if (curMap == targetMap) {
				baseInfo[7] = 1;

			} else if (curMap > targetMap) {
				baseInfo[7] = 2;

			} else {
				baseInfo[7] = 0;

			}
		}
	}

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	public void initProperty() {
		ai_map_tar();
		if (isTransform) {
			setState(ST_OBJ_STAND);
			setFlag(16);

		}
	}

	public void paint(Graphics g, int xScreen, int yScreen) {
		// Objects of AI class 12 are not drawn at all while gameState is 8 or 9.
		if (12 == CGame.classAIIDs[baseInfo[0]]
				&& (CGame.gameState == 8 || CGame.gameState == 9)) {
			return;

		}

		Animation ani = getAnimation();
		if (ani != null) {
			ani.drawFrameWithNoSuit(g, baseInfo[7], asc[0], xScreen,
					yScreen, checkFlag(1), false);

			if (!checkFlag(8192)) {
				showFaceInfo(g, xScreen, yScreen - 50);
			}
			// The animation advances only when neither flag 8 nor flag 4 is set.
			if (!checkFlag(8) && !checkFlag(4)) {
				updateAnimation();
			}
		}
	}

	public void setAction() {
		setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
	}

	public void setDirection(short newDirection) {
	}

	public void setEnable(boolean flag) {
		if (flag) {
			setState(ST_OBJ_LOGIC);
		}
	}

	public void setFace() {
	}

	public void setState(short newState) {
		// The old state goes into cutOutState and preState before baseInfo[3] is overwritten;
		// setAction must run last because it reads the new state.
		cutInState = newState;
		cutOutState = baseInfo[3];
		preState = baseInfo[3];
		baseInfo[3] = newState;
		setAction();
	}

}
