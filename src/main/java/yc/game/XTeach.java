/*
 * Tutorial overlay that guides a pointer across UI blocks. initProperty turns the tutorial's lines
 * from the string resource into per-tip block indexes, animation indexes and texts; setTeachingObj
 * starts a session, and drawTeaching is then called with the Graphics each frame. Each frame the
 * pointer glides toward the current tip's block, after which the block is outlined and its tip
 * printed, until teachIndex reaches the tip count, when teaching ends and the object sets flag
 * 8192.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

import yc.android.ResName;

public class XTeach extends XObject {
	public static boolean IsTeaching = false;
	public static XTeach curTeach = new XTeach();
	/**
	 * Tip whose animation the pointer plays; it changes only on arrival, so the previous tip's
	 * animation runs during a glide.
	 */
	int lastTeachIndex = 0;
	public int curAniIndex;
	public int textIndex;
	public short teachInfo[];
	public short teachLen;
	public short endInfo;
	public int teachLogic;
	public int teachIndex;

	/**
	 * Pointer position; it starts at (0, 0), so the first glide begins there.
	 */
	public short curBlock[] = new short[4];
	public short block[];
	/**
	 * Per tip, the two indexes of its block in UIdata's grid.
	 */
	public  int[][] blockPos;
	public short aniIndex[];
	public String[] str_Tips;
	public boolean isFigerMoveing;

	public static int drawTeachingColor = 3143407;
	public static int counter = 0;

	public static boolean needRoll = false;

	static int teachFlag = 0;

	/** 教学提示的条数 */
	private int tipCount;

	static boolean canTeach() {
		return false;

	}

	@Override
	public void initProperty() {

		tipCount = baseInfo[15];

		textIndex = baseInfo[16];
		curAniIndex = baseInfo[6];

		blockPos = new int[tipCount][2];
		aniIndex = new short[tipCount];
		str_Tips = new String[tipCount];

		String[] str_Text = CGame.loadString(ResName.FN_STRING, textIndex);

		// 先找到有效的行数
		int z = 0;
		while (str_Text[z] != null || !str_Text[z].equals("")) {
			z++;
			if (str_Text[z] == null || str_Text[z].equals("")) {
				break;
			}
		}
		String str_StrTipBlock[][] = new String[z][4];
		String str_num = str_Text[z - 1];
		String str_Index[] = new String[str_num.length() / 3];
		int count = 0;
		// 取出每个逗号前的两位
		for (int i = 0; i < str_num.length(); i++) {
			if (str_num.charAt(i) == ',') {
				str_Index[count] = str_num.substring(i - 2, i);
				count++;
			}
		}

		// 下面开始获取
		for (int i = 0; i < z - 1 && ((str_Text[i] != null) && !(str_Text[i].equals(""))); i++) {
			// 拆分成四段 --区块索引1 --区块索引2 --动画索引 --提示文字
			str_StrTipBlock[i][0] = str_Text[i].substring(0, 2);
			// E.g. the line "03121Tap here" gives block (3, 12), animation 1 and tip "Tap here";
			// tipCount must be at least z - 1 to hold every tip.
			str_StrTipBlock[i][1] = str_Text[i].substring(2, 4);
			str_StrTipBlock[i][2] = str_Text[i]
					.substring(4, 5);
			str_StrTipBlock[i][3] = str_Text[i].substring(
					5, str_Text[i].length());

			str_Tips[i] = str_StrTipBlock[i][3];
			blockPos[i][0] = Integer.parseInt(str_StrTipBlock[i][0]);
			blockPos[i][1] = Integer.parseInt(str_StrTipBlock[i][1]);
			aniIndex[i] = Short.parseShort(str_StrTipBlock[i][2]);

		}

		blockPos = blockPos;

	}

	public int addCartoonControl(short timer, short dieTime,
			int pointX, int pointY, int aniIndex, int curSO, boolean isLoop,
			byte stayFrame, int dieScriptIndex) {
		return -1;
	}

	public void delAllCartoonControl() {

	}

	public void delCartoonControl(int i) {

	}

	/**
	 * A session starts only if none is running: the pointer starts gliding and this object's
	 * counters reset; curTeach is replaced either way.
	 */
	public void setTeachingObj(XObject r) {
		curTeach = (XTeach) r;
		if (!IsTeaching) {
			// 只有教学停止时 才可以开始新的教学
			curTeach.isFigerMoveing = true;
			IsTeaching = true;
			teachLogic = 0;
			teachIndex = 0;
		}
	}

	public void drawTeaching(Graphics graphics) {

		// Ends the session once teachIndex equals the tip count.
		if (teachIndex == blockPos.length) {

			IsTeaching = false;
			setFlag(8192);
			clearFlag(8);
			return;
		}
		// 用于管理当前的教学,暂停时不动

		if (!UI_System.isChangeState && !UI_System.UIEXIT
				&& !UI_System.isHatching && !UI_System.isQiangHuaing) {

			// Block rectangle as x, y, width, height, shifted by its grid cell's moveSpace offset.
			block = UIdata.getOffsetBlock(
					blockPos[teachIndex][0],
					blockPos[teachIndex][1]);

			block[0] += UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetX;
			block[1] += UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetY;

			if (!isFigerMoveing) {
				// 跟踪停止就开始绘制
				graphics.setColor(0xff0000);

				teachLogic++;

				graphics.drawRect(block[0], block[1], block[2], block[3]);
				graphics.drawRect(block[0] - 1, block[1] - 1, block[2] + 2,
						block[3] + 2);
				if (teachLogic % 5 == 0) {
					// 每5次加一次重
					graphics.drawRect(block[0] - 2, block[1] - 2, block[2] + 4,
							block[3] + 4);
				}

				int width = teachLogic;
				int height = 20;// 行距
				block[0] += 3;
				block[1] += 3;

				// If the text at 20 px per character would reach x 640, it uses a 24 px line
				// height and starts 20 px above the block's bottom; else a block reaching y 344
				// puts it to the right, otherwise below. E.g. a 10-character tip moves up for x of
				// 440 or more.
				if (block[0] >= 640 - 20
						* str_Tips[teachIndex].length()) {
					// 那么行距24
					height = 24;
					block[1] += block[3] - 20;
				} else {
					if (block[1] >= 344 - block[3]) {
						height = 20;
						block[0] += block[2];
					} else {
						block[1] += block[3];
					}
				}

				FontDrawer.drawDualString(graphics,
						str_Tips[teachIndex], block[0],
						block[1], height, 0xff658d,
						0xfff600);

			}

			if (isFigerMoveing && !UI_System.isChangeState && !UI_System.UIEXIT) {
				// 当跟踪的时候那么跟踪指指向
				short endBlock[] = UIdata
						.getOffsetBlock(blockPos[teachIndex][0],blockPos[teachIndex][1]);
				endBlock[0] += endBlock[2] / 2;
				endBlock[1] += endBlock[3] / 2;

				int sub_x = endBlock[0] - curBlock[0];
				int sub_y = endBlock[1] - curBlock[1];
				// Steps a quarter of the remaining distance, rounded away from zero so it never
				// stalls: 40 gives 10, 1 gives 1, -7 gives -3.
				sub_x = sub_x > 0 ? (sub_x + 3) >> 2 : (sub_x - 3) >> 2;// 每次移动剩余距离的四分之一
				sub_y = sub_y > 0 ? (sub_y + 3) >> 2 : (sub_y - 3) >> 2;// 每次移动剩余距离的四分之一

				curBlock[0] += sub_x;
				curBlock[1] += sub_y;

				// Within 5 px an axis snaps onto the target.
				if (Math.abs(endBlock[0] - curBlock[0]) <= 5) {
					curBlock[0] = endBlock[0];
				}
				if (Math.abs(endBlock[1] - curBlock[1]) <= 5) {
					curBlock[1] = endBlock[1];
				}

				// On arrival the pointer takes the target array, its animation switches to this
				// tip and teachLogic restarts the outline pulse.
				if (curBlock[0] == endBlock[0]
						&& curBlock[1] == endBlock[1]) {
					lastTeachIndex = teachIndex;
					curBlock = endBlock;
					isFigerMoveing = false;
					teachLogic = 0;
				}
			}

			// Drawn at the pointer position plus the cell's moveSpace offset, and setXY moves the
			// object to that same point.
			Animation eyePoint = getAnimation();
			if (eyePoint != null) {

				eyePoint.drawFrameWithNoSuit(graphics,
						aniIndex[lastTeachIndex],
						asc[0], curBlock[0]
								+ UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetX,
						curBlock[1]
								+ UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetY, false,
						false);

				eyePoint.updateActionSquenceController(aniIndex[lastTeachIndex],
						asc);

				setXY((short) (curBlock[0] + UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetX),
						(short) (curBlock[1] + UIdata.moveSpace[blockPos[teachIndex][0]][blockPos[teachIndex][1]].offsetY));
			}

		}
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
	public void setAction() {

	}

}
