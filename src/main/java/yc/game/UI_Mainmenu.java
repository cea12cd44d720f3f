/*
 * Runs the front-end menu. doPointer reads each touch against MM_State and the flags isCundang,
 * isDeleteRMS, isUiOutIn and isChangUi, and drawMainMenu draws the same state every frame, so the
 * two must agree on those static fields. A tap on the cover either starts a new game at once, when
 * no slot holds a role record, or opens the three-slot save screen. On that screen a slot
 * continues from its records, starts fresh, or asks to be deleted. The class also scrolls a story
 * screen on a frame counter, stacks goods in hashtables up to 50 per entry, and sizes pop-up
 * dialogs from a fixed block table.
 */
package yc.game;

import com.yc.framework.core.YiCaiGameActivity;
import com.yc.framework.plugin.graphics.image.WrappedImage;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.jpg.JPGConfig;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class UI_Mainmenu {
	/**
	 * Animation IDs for menuID and nameID. initMainMenu sets menuID to Ani_Menu_Menu, and drawCG
	 * switches it to Ani_Menu_Menu_pause once the opening is over.
	 */
	public static final short Ani_Menu_Name_pause = 1;
	public static final short Ani_Menu_Menu_pause = 3;
	public static final short Ani_Menu_Name = 0;
	public static final short Ani_Menu_Menu = 2;
	public static final short Ani_Menu_Jian = 4;

	public static short menuID;
	public static short nameID;
	public static boolean pauseName;
	public static boolean pauseMenu;

	/**
	 * Current menu page, switched on by both doPointer and drawMainMenu. The exit helpers for
	 * help/about, setup, start/continue and game exit all reset it to MENU_STATE_PAGE.
	 */
	public static byte MM_State;
	public static final byte MENU_STATE_PAGE = 0;
	public static final byte MENU_STATE_START_GAME = 1;
	public static final byte MENU_STATE_SETUP_PAGE = 2;
	public static final byte MENU_STATE_ABOUT_PAGE = 3;
	public static final byte MENU_STATE_HELP_PAGE = 4;
	public static final byte MENU_STATE_DELETERMS = 5;
	public static final byte OPTIONS_MM_START_GAME = 0;
	public static final byte OPTIONS_MM_RESUME_GAME = 1;
	public static final byte OPTIONS_MM_HELP = 2;
	public static final byte OPTIONS_MM_SETUP = 4;
	public static final byte OPTIONS_MM_ABOUT = 3;

	public static final byte OPTIONS_MM_MOREGAME = 5;

	public static String[] options_MainMenu = { "开始游戏", "继续游戏", "设置", "帮助",
			"关于" };
	/**
	 * One flag per save slot, where index i is slot i+1. checkRMS refreshes it from the role
	 * record, and drawMenuPage draws a delete button only for true entries.
	 */
	public static boolean[] isHaveRMS = new boolean[3];
	/**
	 * While MMWaitType is 1 to 3, drawMainMenu plays the matching wait animation and lowers
	 * MMwaitTime by one per frame. At zero both are cleared and key code 7 is sent to the display.
	 */
	public static int MMWaitType = 0;
	public static int MMwaitTime = 0;
	public static Image img_mainmen;
	public static Image img_help;
	public static Image img_moreGame;
	public static Image img_man;
	public static Image img_woman;

	private static Image[] buttonImages = new Image[2];
	public static final String str_about = "熊猫大侠&示例游戏工作室&客服电话：13000000000&客服QQ：10000";
	public static boolean bInRoleLoading = false;
	public static int[] loadAniID;
	public static byte loadRoleProcess;
	public static byte loadRoleShowProcess;
	static int pendingCount = 0;
	static int pendingIndex = 0;
	static int pendingTotal = 0;
	public static int curIndex = 0;
	/**
	 * Whether the role record exists for Record.RECORD_CUR_ID. A cover tap starts a new game only
	 * when this and all isHaveRMS entries are false.
	 */
	public static boolean hasRecoerd = false;
	/**
	 * True while the save-slot screen is shown over the cover; doPointer and drawMenuPage both
	 * branch on it.
	 */
	public static boolean isCundang = false;
	static int lastCount = 0;
	static int lastIndex = 0;
	static int lastValue = 0;
	static boolean sleepFlag = true;
	static int tempCount = 0;

	private static int defaultCount = 21;
	public static boolean showMMchar = false;
	static byte menuStage = 0;
	public static int offset_dis = 0;

	private static final String[] soundToggleLabels = { "声音开启", "声音关闭" };

	public static int preIndex = 0;
	/**
	 * Page count set by initHelpAbout; doHelpAbout keeps curIndex within 0..helpPageCount-1.
	 */
	private static int helpPageCount = 0;
	public static final int HERO_MAX_LOAD_PROCESS = 4;
	public static final int MAX_SELECT_HERO_NUM = 3;
	public static boolean ReFromBattle = false;

	public static boolean DialogKeyControl = false;
	static boolean menuFlag = true;
	static int cgFlag = 0;
	static short[] slotValues = new short[2];
	static short[] cgFinishFlags = new short[2];
	static short[] slotFlags = new short[2];
	static short[][] gridValues = new short[4][2];
	public static int[][] destManPos = new int[2][2];
	public static int[][] initManPos = new int[2][2];
	/**
	 * Alpha of the black overlay drawn over the cover. It starts at 255 and drops by 30 after each
	 * drawCG draw, so it is clamped to 0 on the 9th call (255 - 9*30 < 0).
	 */
	public static int curalpha = 255;
	public static boolean backGroundApp = false;
	/**
	 * doPointer ignores cover taps until drawCG sets this.
	 */
	public static boolean isMenuCGOver = false;
	public static int statusCode = 0;
	/**
	 * Frames drawCG counts down before the side menu may slide. While it is above zero the menu
	 * buttons accept taps, but the toggle at block 6 does not.
	 */
	public static int inUiCount = 20;
	public static int strCount = 0;

	/**
	 * slideStep stays within 0..maxSlideStep. Buttons are shifted up by (384 / maxSlideStep) *
	 * slideStep, which is 76 pixels per step, so at step 5 they sit 380 pixels up, just off the
	 * 384-pixel screen.
	 */
	private static byte maxSlideStep = 5;
	private static short slideStep = 0;
	/**
	 * Toggled by block 6 of form 25. When true, slideStep falls toward 0 and the buttons slide
	 * into view and take taps; when false, it climbs back to maxSlideStep.
	 */
	public static boolean isUiOutIn = false;
	public static boolean isDeleteRMS = false;
	public static short actionID = 0;
	/**
	 * isChangUi asks drawMenuTransition to animate. isHasChangedOutOver picks its slide-out phase
	 * (false) or slide-in phase (true), and isHasChangedInOver records when the slide-in has
	 * arrived.
	 */
	public static boolean isChangUi = false;
	public static boolean isHasChangedOutOver = false;
	public static boolean isHasChangedInOver = false;
	public static short sizeChang = 0;
	/**
	 * Set to 1 when a slot is continued and to 0 when a new game starts.
	 */
	public static byte start_continue = 0;
	public static boolean gotoQQCenter = false;
	/**
	 * DLG_TYPE_LEFT and DLG_TYPE_OP_2 share 0x50000, so getDialogBlock gives both the first block.
	 */
	public static final int DLG_TYPE_LEFT = 0x50000;
	public static final int DLG_TYPE_RIGHT = 0x50001;
	public static final int DLG_TYPE_OP_2 = 0x50000;
	public static final int DLG_TYPE_OP_3 = 0x50002;
	public static final int DLG_TYPE_PROMPT = 0x50003;
	/**
	 * Current half-height of the opening dialog. showWindow grows it by 8 per call until it
	 * reaches half the block height.
	 */
	public static int DialogDrawFrameCount = 8;
	public static int COLOR_WIN_BODY = 0xAF0D002C;
	public static int COLOR_WIN_BODER1 = 0xFFffff;
	public static int COLOR_WIN_BODER2 = 0x252437;
	public static final int DLG_BLOCK_BACK_COLOR = 0;
	/**
	 * When dlgNameFrameCount equals the marker value dlgNameNeedInit (100), ShowdlgName restarts
	 * it at 2 for the right name or -2 for the left. Later calls step it one toward 0 and hold it
	 * there.
	 */
	public static byte dlgNameFrameCount = 0;
	public static byte dlgNameNeedInit = 100;

	/**
	 * Each row is {id, x, y, width, height}; showWindow reads indices 1 to 4. Only row 0 of each
	 * entry reaches showWindow. The PROMPT row works out to y 128 and height 78.
	 */
	private static int[][][] dialogBlocks = { { { -1, 225, 265, 400, 50 }, // DLG_TYPE_OP_2
			{ -1, 2, 318, 103, 16 } }, { { -1, 150, 219, 480, 60 }, // DLG_TYPE_RIGHT
			{ -1, 523, 318, 103, 16 } },

	{ { -1, 0, 326, 640, 58 }, // DLG_TYPE_OP_3
			{ -1, 0, 310, 16, 16 } },

	{ { -1, 8, 384 - 256, 640 - 16, 100 - 22 } }, // DLG_TYPE_PROMPT

	};

	/**
	 * Moves the dialog name's slide offset by one step per call for the left or right type; other
	 * types leave it unchanged.
	 */
	public static void ShowdlgName(Graphics g, int dialogType) {
		switch (dialogType) {
		case DLG_TYPE_RIGHT:
			if (dlgNameFrameCount == dlgNameNeedInit) {
				dlgNameFrameCount = 2;
			} else if (--dlgNameFrameCount <= 0)
				dlgNameFrameCount = 0;
			break;
		case DLG_TYPE_LEFT:
			if (dlgNameFrameCount == dlgNameNeedInit) {
				dlgNameFrameCount = -2;
			} else if (++dlgNameFrameCount >= 0)
				dlgNameFrameCount = 0;
		}

	}

	/**
	 * Handles taps on delete form 13: block 2 confirms, block 3 cancels, and any other tap keeps
	 * the dialog open. On confirm, the role, public, peiyang and battle records of slot
	 * RECORD_CUR_ID are each deleted only if they can be read. Deleting peiyang or battle data
	 * also resets the matching in-memory data. hasRecoerd and isHaveRMS are then re-read, so the
	 * slot screen drops the deleted slot's button.
	 */
	private static void handleDeleteArchivePointer(int pointerX, int pointerY) {
		if (UIUtil.isPointerInBlock(13, 2, pointerX, pointerY)) {

			Record.readRecordInfo();

			if (Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID))
				Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);

			if (Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID))
				Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);

			if (Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID)) {
				Record.deleteRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
				// Replaced by a zero-filled array of the same length.
				XHero.peiyangChange = new int[XHero.peiyangChange.length];
			}

			if (Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID)) {
				Record.deleteRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
				CGame.initGameBattle();
				GameData.initGameDate();
			}

			hasRecoerd = Record.readFromRMS("RMS_SJL_ROL_HD2",
					Record.RECORD_CUR_ID);

			checkRMS();

			CGame.addTips("已删除存档！");
			isDeleteRMS = false;
		} else if (UIUtil.isPointerInBlock(13, 3, pointerX, pointerY)) {
			isDeleteRMS = false;
		}
	}

	/**
	 * Draws form 13 with its select buttons and the centred warning text in its block 4.
	 */
	private static void drawDeleteArchiveDialog(Graphics g) {
		UI_System.drawFrame(g, 13);// 删除档案

		UI_System.drawSelectUI(g, 13);

		UIdata.drawTxt(g, "开始新的征程，游戏内金币及其他已购买项目将全部重置，是否开始新的征程？", 13, 4,
				Graphics.HCENTER | Graphics.TOP, 0xfff600, 0, 0);
	}

	static short[] slotTimes = new short[2];
	private static short storyImageAlpha = 255;
	private static short storyFadeAlpha = 255;
	/**
	 * storyState 0 scrolls the story and 1 starts the new-game load. storyFadeState 1 fades in
	 * from black and -1 means the fade is done. storyImageFadeStep is subtracted from the picture
	 * overlay alpha each frame, so positive values reveal the picture.
	 */
	private static byte storyState;
	private static int storyFrame;
	private static byte storyImageFadeStep = 0;
	private static byte storyFadeState;
	private static int storyTextHeight;
	private static byte selectedSlot;

	/**
	 * Key code 16 skips the story by advancing storyState and starting the fade. From then on,
	 * every call starts the new-game load for CGame.curLevelID until exitGameStory resets
	 * storyState.
	 */
	public static void doGameStory() {
		if (Key.IsKeyPressed(16)) {
			storyFadeAlpha = 255;
			storyFadeState = 1;
			storyFrame = 0;
			storyState++;
		}
		if (storyState > 0)

		{
			CGame.initLoad_newGame(CGame.curLevelID);
		}

	}

	/**
	 * Key code 131072 leaves help. Codes 8 and 4 page forward and back, clamped so that with
	 * helpPageCount 3, curIndex stays within 0..2.
	 */
	public static void doHelpAbout() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			exitHelpAbout();
			UI_System.ishelp = false;
		}

		if (Key.IsKeyPressed(8)) {
			if (curIndex < helpPageCount - 1)
				curIndex++;
		} else if (Key.IsKeyPressed(4)) {
			if (curIndex > 0)
				curIndex--;
		}
	}

	/**
	 * Routes one touch according to MM_State. On the cover page, the delete dialog takes priority,
	 * then the side-menu toggle and buttons, then the save-slot screen or the tap-anywhere start.
	 */
	public static void doPointer(CGame cg, int pointerX, int pointerY) {
		switch (MM_State) {
		case MENU_STATE_PAGE:
			// Cover taps wait until the opening is over and the first-time flag is cleared.
			if (!isMenuCGOver || CGame.isFirstTime)
				return;

			// While the delete dialog is open it captures every tap.
			if (isDeleteRMS) {
				handleDeleteArchivePointer(pointerX, pointerY);
				return;
			}

			if (UIUtil.isPointerInBlock(25, 6, pointerX,
					pointerY)) {

				if (inUiCount <= 0) {

					if (isUiOutIn) {
						isUiOutIn = false;
					} else {
						isUiOutIn = true;
					}
				}
			} else {
				// Buttons respond when the menu is slid in, or during the inUiCount frames before
				// sliding is allowed.
				if (isUiOutIn || inUiCount > 0) {
					if (UIUtil.isPointerInBlock(25, 2,
							pointerX, pointerY)) {
						MM_State = MENU_STATE_HELP_PAGE;
						img_help = Tools.loadImage("help1", img_help);
						break;
					}
					if (UIUtil.isPointerInBlock(25, 3,
							pointerX, pointerY)) {

						// Flips isSoundON and applies the new value through setSoundEnable.
						SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);

						if (!SoundManage.isSoundON) {
							SoundManage.isSoundON = true;
							SoundManage.setSoundEnable(true);
						} else {
							SoundManage.isSoundON = false;
							SoundManage.setSoundEnable(false);
						}

						break;
					}
					if (UIUtil.isPointerInBlock(25, 4,
							pointerX, pointerY)) {
						MM_State = MENU_STATE_ABOUT_PAGE;
						break;
					}
					if (UIUtil.isPointerInBlock(25, 5,
							pointerX, pointerY)) {
						((YiCaiGameActivity) YiCaiGameActivity.hostActivity)
								.showExit();
						break;
					}
				}
				if (isCundang) {
					// First pass: a tap on a used slot's delete button opens the dialog for slot
					// i+1. It runs before the slot check and returns, so where the button overlaps
					// the slot, the button wins.
					for (byte i = 0; i < 3; i++) {
						if (Record
								.readFromRMS("RMS_SJL_ROL_HD2", i + 1)) {
							short[] pos1 = UIdata.getOffsetBlock(
									19, i + 11);
							short[] pos2 = UIdata.getOffsetBlock(
									19, 4);
							// The hit rectangle uses block i+11's position with block 4's width
							// and height.
							short[] block = { pos1[0], pos1[1], pos2[2],
									pos2[3] };
							if (UIUtil.isPointerInRect(-1, -1, block, pointerX,
									pointerY)) {
								selectedSlot = i;
								Record.RECORD_CUR_ID = (byte) (i + 1);
								isDeleteRMS = true;
								UITools.initUIPos(13, -1);
								return;
							}
						}
					}

					// Second pass: slot block i+1 selects slot i+1, since RECORD_CUR_ID is
					// 1-based.
					for (byte i = 0; i < 3; i++) {

						if (UIUtil.isPointerInBlock(19,
								i + 1, pointerX, pointerY)) {

							selectedSlot = i;

							Record.RECORD_CUR_ID = (byte) (i + 1);

							// A role record means continue. All seven records of the slot are read
							// before the level is chosen, because the level ID comes from them.
							if (Record.readFromRMS("RMS_SJL_ROL_HD2",
									Record.RECORD_CUR_ID)) {
								exitStart_Continue();
								start_continue = 1;
								Record.readFromRMS("RMS_SJL_SEN_HD2",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJL_ROL_HD2",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJL_PUB_HD2",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_PEIYANG",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_BATTLE",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_SMS",
										Record.RECORD_CUR_ID);
								Record.readFromRMS("RMS_SJF_HEROSMS",
										Record.RECORD_CUR_ID);
								// If the saved level is in CGame.cityList it is loaded directly.
								// Otherwise play resumes at UI_System.oldLevId, which is also
								// written back to curLevelID.
								for (int j = 0; j < CGame.cityList.length; j++) {
									if (CGame.curLevelID == CGame.cityList[j]) {
										CGame.initLoad_continue(CGame.curLevelID);
										return;
									}
								}
								CGame.initLoad_continue(CGame.curLevelID = UI_System.oldLevId);
								return;
							}
							// Empty slot: new game at level 0 with zero money, reading only the
							// public and SMS records, then state 21 at FPS_RATE 50.
							exitStart_Continue();
							CGame.curLevelID = 0;
							start_continue = 0;
							CGame.totalMoney = 0;
							Record.readFromRMS("RMS_SJL_PUB_HD2",
									Record.RECORD_CUR_ID);
							// 短信
							Record.readFromRMS("RMS_SJF_SMS",
									Record.RECORD_CUR_ID);

                            CGame.FPS_RATE=50;
							CGame.setState((byte) 21);
							isCundang = false;
							return;
						}
					}
					// Block 14 closes the save screen. Clearing isHasChangedOutOver runs the
					// slide-out, which clears isCundang when it arrives.
					if (UIUtil.isPointerInBlock(19, 14,
							pointerX, pointerY)) {
						isHasChangedOutOver = false;
						isHasChangedInOver = false;
						isChangUi = true;
						break;
					}
				} else {
					// Outside the save screen, a tap anywhere on the 640x384 screen starts the
					// slide-in of the slot form. If no slot has a role record, a new game starts
					// instead.
					short[] block = { 0, 0, 640, 384 };
					if (UIUtil.isPointerInRect(-1, -1, block, pointerX, pointerY)) {
						isHasChangedInOver = false;
						isChangUi = true;
						if (!hasRecoerd && !isHaveRMS[0] && !isHaveRMS[1]
								&& !isHaveRMS[2]) {

							exitStart_Continue();
							CGame.curLevelID = 0;
							start_continue = 0;
							CGame.totalMoney = 0;
							Record.readFromRMS("RMS_SJL_PUB_HD2",
									Record.RECORD_CUR_ID);
							// 短信
							Record.readFromRMS("RMS_SJF_SMS",
									Record.RECORD_CUR_ID);

							CGame.FPS_RATE=50;
							CGame.setState((byte) 21);
							break;
						} else {
							isCundang = true;
							isDeleteRMS = false;
							break;
						}

					}
				}
			}
			break;
		// On help or about pages any tap returns to the cover with a click sound.
		case MENU_STATE_HELP_PAGE:
			exitHelpAbout();
			MM_State = MENU_STATE_PAGE;
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			break;
		case MENU_STATE_ABOUT_PAGE:
			exitHelpAbout();
			MM_State = MENU_STATE_PAGE;
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			break;

		// Block 1 of form 2 leaves setup.
		case MENU_STATE_SETUP_PAGE:
			for (int i = 0; i < 2; i++) {
				if (UIUtil.isPointerInBlock(2, 1,
						pointerX, pointerY)) {
					MM_State = MENU_STATE_PAGE;

					SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);

					// Clearing back makes drawAbout or drawSetUp load its own background again
					// next time.
					back = null;
				}
			}
			break;

		case MENU_STATE_DELETERMS:
			handleDeleteArchivePointer(pointerX, pointerY);
			break;
		default:

			break;
		}
	}

	/**
	 * Applies the opposite of isSoundON without changing the flag itself.
	 */
	public static void doSetUp() {
		SoundManage.setSoundEnable(!SoundManage.isSoundON);
	}

	/**
	 * Draws the background, then the same image with transform 2 (mirror) starting at its own
	 * width, then scrolls the about text in a fixed box.
	 */
	public static void drawAbout(Graphics g) {
		CGame.cls(g, 0);
		if (back == null)
			back = Tools.loadImage("career/diceng");
		g.drawImage(back, 0, 0, 0);
		g.drawRegion(back, 0, 0, back.getWidth(), back.getHeight(),
				2, back.getWidth(), 0, 0);
		UITools.drawVScrollString(g, str_about, -1, 92, 85, 447, 299, 17,
				0xffce78, 0);

	}

	public static void drawCG(Graphics g) {

		Animation.setMlgs(CGame.CGaniMlgs);
		CGame.updateSysShakeXY();
		// The cover is offset by the current screen-shake vector.
		g.drawImage(img_mainmen, 0 + CGame.sysSSXY[0], 0 + CGame.sysSSXY[1], 0);

		Tools.fillPolygon(g, 0, 0, 640, 384, curalpha << 24);
		curalpha -= 30;
		if (curalpha <= 0) {
			backGroundApp = true;
			curalpha = 0;
		} else {
			backGroundApp = false;
		}

		pauseName = true;
		// Each figure moves a quarter of the remaining distance per frame, rounded away from zero.
		// From x 640 toward 100, the first step is (-540 - 3) >> 2 = -136.
		int dis_X1 = destManPos[0][0] - initManPos[0][0];
		int dis_X2 = destManPos[1][0] - initManPos[1][0];
		initManPos[0][0] += ((dis_X1 > 0) ? ((dis_X1 + 3) >> 2)
				: ((dis_X1 - 3) >> 2)) / 1;
		initManPos[1][0] += ((dis_X2 > 0) ? ((dis_X2 + 3) >> 2)
				: ((dis_X2 - 3) >> 2)) / 1;

		if (!isChangUi) {
			if (!isCundang) {
				// strCount cycles 0..4: values 0 to 2 draw the prompt in the second style and 3 to
				// 4 in the first, with the reset at 5 closing the loop. This makes the prompt
				// blink on a five-frame cycle.
				if (strCount % 6 > 2) {
					UITools.drawVScrollString(g, "点击屏幕任意区域开始", 0, 260,
							384 - 44, 384 - 44, 40, 20, 0xcccccc, 204);
					strCount += 1;

					if (strCount == 5)
						strCount = 0;
				} else {
					UITools.drawVScrollString(g, "点击屏幕任意区域开始", 0, 260,
							384 - 44, 384 - 44, 40, 20, 0xffff, 3327);
					strCount++;
				}
			}

			if (inUiCount <= 0) {
				if (!isUiOutIn) {
					slideStep += 1;
					if (slideStep > maxSlideStep) {
						slideStep = maxSlideStep;
					}
				} else {
					slideStep -= 1;
					if (slideStep < 0) {
						slideStep = 0;
					}
				}
			} else {
				inUiCount -= 1;
			}

			// Blocks 1 onward of form 25 follow the slide. Block 6, the toggle, stays put and is
			// drawn only while the menu is slid away.
			final int count = UIdata.m_formData[25].length;
			for (int i = 1; i < count; i++) {
				if (i != 6) {
					short[] pos = UIdata.getOffsetBlock(
							25, i);
					UIdata.drawSLAniNormal2(g, 25, i,
							pos[0], pos[1]
									- (384 / maxSlideStep) * slideStep, -1,
							-1);
				} else {
					if (!isUiOutIn) {
						short[] pos = UIdata.getOffsetBlock(
								25, i);
						UIdata.drawSLAniNormal2(g, 25, i,
								pos[0], pos[1], -1, -1);
					}
				}
			}
			{
				// The sound-off marker is drawn over block 3 with the same slide offset.
				short[] pos = UIdata.getOffsetBlock(25, 3);
				if (!SoundManage.isSoundON) {
					UIdata.drawSLAni2(g, 25, 3, pos[0],
							pos[1] - (384 / maxSlideStep) * slideStep, -1, -1);
				}
			}

			// While the menu is still sliding in, the toggle is drawn animated.
			if (isUiOutIn && slideStep < maxSlideStep) {
				UIdata.drawSLAni(g, 25, 6);
			}

		} else {
			drawMenuTransition(g);
		}

		// Both flags start at zero. The opening counts as over whenever both are zero, which
		// enables cover taps in doPointer.
		if (cgFinishFlags[0] == 0 && cgFinishFlags[1] == 0) {
			menuID = Ani_Menu_Menu_pause;
			pauseMenu = true;
			isMenuCGOver = true;
		}
	}

	/**
	 * Scales the image to sizeChang/10 of its size, growing by a tenth per call and holding at
	 * full size. A 5, 400 shake starts on the 10th call. On the 3rd call, a 200-pixel-wide image
	 * is drawn 60 wide.
	 */
	public static void drawChangBig(Graphics g) {
		sizeChang++;
		if (sizeChang == 10) {
			CGame.setSysShakeScreen(5, 400);
		}
		if (sizeChang > 10) {
			sizeChang = 10;
			pauseName = true;
		}
		Image img = new ImageSize().effect_resizeImage(xiongmao_img,
				xiongmao_img.getWidth() * sizeChang / 10,
				xiongmao_img.getHeight() * sizeChang / 10);
		g.drawImage(img, 0 + CGame.sysSSXY[0], 0 + CGame.sysSSXY[1], 0);
	}

	public static void drawGameStory(Graphics g) {
		CGame.cls(g, 0);
		switch (storyState) {
		case 0:
			// The text's y is 120 - ++storyFrame, so it scrolls up one pixel per frame; the
			// returned height decides when the scroll ends.
			storyTextHeight = Tools
					.drawScrollString(
							g,
							"剑士雷迪尔平静的生活随着和女精灵卡琳娜的相遇而结束，为了帮助卡琳娜寻找水晶顺便寻找失踪已久的师傅，雷迪尔带上手中的利剑踏上了旅途。当他用手中的利剑战胜途中一个个强大的敌人时，几十年前那段黑暗的历史，也伴随着一个个的胜利，悄然付出水面。什么才是绝对的正义或邪恶？它以极端的方式，拷问着大陆上的每一个幸存者的心灵......",
							120 - ++storyFrame, new short[] { -1, 20, 130, 600,
									234 }, 0x11, 0xffce78);

			// The border is drawn at the top of the text box and again with transform 3 at its
			// bottom.
			g.drawImage(CGame.storyBorderImage, 320, 130, 0x11);
			g.drawRegion(CGame.storyBorderImage, 0, 0, CGame.storyBorderImage.getWidth(), CGame.storyBorderImage.getHeight(),
					3, 320, 374, 33);
			// Picture schedule by frame: at 5 the first picture loads and is revealed at 20 alpha
			// per frame (13 frames). At 80 it fades out at 10 per frame, and at 155 it is dropped.
			// At 160 the second picture is revealed at 40 per frame, and at 250 it fades out.
			switch (storyFrame) {
			case 5:
				if (CGame.storyPicture == null) {
					storyImageAlpha = 255;
					CGame.storyPicture = Tools.loadImage("gushi1");
					storyImageFadeStep = 20;
				}
				break;

			case 80:
				storyImageFadeStep = -10;
				break;

			case 155:
				CGame.storyPicture = null;
				break;
			case 160:
				if (CGame.storyPicture == null) {
					storyImageAlpha = 255;
					CGame.storyPicture = Tools.loadImage("gushi2");
				}
				storyImageFadeStep = 40;
				break;
			case 250:
				storyImageFadeStep = -10;
				break;
			}
			if (CGame.storyPicture != null) {
				g.drawImage(CGame.storyPicture, 320, 4, 0x11);
				storyImageAlpha -= storyImageFadeStep;
				if (storyImageAlpha < 0)
					storyImageAlpha = 0;
				if (storyImageAlpha > 255)
					storyImageAlpha = 255;
				Tools.fillPolygon(g, 0, 0, 640, 130, storyImageAlpha << 24);
			}
			// The story ends 40 frames after the scroll distance reaches the text height, then the
			// black fade starts.
			if (storyFrame - 40 >= storyTextHeight) {
				storyFrame = 0;
				storyState = 1;
				storyFadeState = 1;
			}
			break;
		case 1:
			CGame.initLoad_newGame(0);
			break;

		}
		// The fade draws alpha 250 down to 0 in steps of 5, which is 51 frames; the next call sets
		// storyFadeState to -1.
		switch (storyFadeState) {
		case 1:
			storyFadeAlpha -= 5;
			if (storyFadeAlpha >= 0)
				Tools.fillPolygon(g, 0, 0, 640, 384,  storyFadeAlpha << 24);
			else
				storyFadeState = -1;
			break;
		}
	}

	/**
	 * Draws the page for MM_State, then any pending wait animation on top.
	 */
	public static void drawMainMenu(Graphics g) {
		switch (MM_State) {
		case MENU_STATE_PAGE:
			drawMenuPage(g);
			break;
		case MENU_STATE_SETUP_PAGE:
			drawSetUp(g);
			break;
		case MENU_STATE_ABOUT_PAGE:
			drawAbout(g);
			break;
		case MENU_STATE_HELP_PAGE:
			if (img_help != null)
				g.drawImage(img_help, 0, 0, 0);
			UI_System.drawFrame(g, 2);
			break;
		case MENU_STATE_DELETERMS:
			drawDeleteArchiveDialog(g);
			break;
		}
		if (MMWaitType != 0) {
			switch (MMWaitType) {
			case 1:
				UIdata.drawSLAni(g, 0, 1);
				break;
			case 2:
				UIdata.drawSLAni(g, 0, 2);
				break;
			case 3:
				UIdata.drawSLAni(g, 0, 3);
				break;
			default:
				break;
			}
			MMwaitTime -= 1;
			if (MMwaitTime <= 0) {
				MMWaitType = 0;
				MMwaitTime = 0;
				CMIDlet.display.keyPressed(7);
			}
		}
	}

	/**
	 * Draws the cover, then the save-slot screen when open, or its transition while isChangUi is
	 * set.
	 */
	public static void drawMenuPage(Graphics g) {

		drawCG(g);
		if (isCundang) {
			if (!isChangUi) {
				UI_System.drawFrame(g, 19);
				for (int i = 0; i < 3; i++) {

					short[] sb = UIdata.getBlock(19, i + 8);

					// Each slot's summary sits in block i+8, moved by the form offset and 8 pixels
					// up. The selected slot uses the first colour.
					UITools.drawVScrollString(g, Record.recordInfo[i],
							10,
							sb[0] - UIdata.UI_offset_X,
							sb[1] - UIdata.UI_offset_Y - 8,

							sb[2], sb[3] + 2, Graphics.HCENTER | Graphics.TOP,
							selectedSlot == i ? 0xeaff : 0x8080, 0xffffffff);
				}
				for (int i = 0; i < 3; i++) {
					if (isHaveRMS[i]) {
						UI_System.drawSLAniBtn(g, 19, 4, 19, i + 11);
					}
				}
				if (isDeleteRMS) {
					drawDeleteArchiveDialog(g);
				}

			} else {
				drawMenuTransition(g);
			}

		}
	}

	public static void drawSetUp(Graphics g) {
		CGame.cls(g, 0);
		if (back == null)
			back = Tools.loadImage("pauseback");
		g.drawImage(back, 0, 0, 0);

	}

	/**
	 * Releases the opening animations only when both the animation and mlgs tables exist.
	 */
	public static void exitCG() {
		cgFlag = 0;
		Tools.PolygonImage = null;
		if (CGame.CGAnimations != null && CGame.CGaniMlgs != null) {
			CGame.releaseAni(new int[1], CGame.CGAnimations, CGame.CGaniMlgs);
		}
	}

	public static void exitGameExit() {
		MM_State = MENU_STATE_PAGE;
		curIndex = preIndex;

	}

	public static void exitGameStory() {
		storyState = 0;
	}

	/**
	 * Also clears the help text lines and the shared background.
	 */
	public static void exitHelpAbout() {
		MM_State = MENU_STATE_PAGE;
		CGame.helpLines = null;
		curIndex = preIndex;
		if (img_help != null) {
			img_help = null;
		}
		back = null;
	}

	/**
	 * Drops all cover images loaded by initMainMenu so they can be collected.
	 */
	public static void exitMainMenu() {
		img_mainmen = null;
		img_moreGame = null;
		img_man = null;
		img_woman = null;

		xiongmao_img = null;
		di_img = null;
		gamename_img = null;

		curIndex = 0;
		CGame.initFireFly = false;

	}

	public static void exitSetUp() {
		curIndex = preIndex;
		MM_State = MENU_STATE_PAGE;
		back = null;
	}

	public static void exitStart_Continue() {
		curIndex = preIndex;
		MM_State = MENU_STATE_PAGE;

	}

	// 添加装备
	public static boolean addAEquip(CGoods equip) {
		// Keyed by the equipment key as a string, so an equal key replaces the stored entry.
		store_EquipList.put(String.valueOf(equip.getKey()), equip);
		return true;
	}

	/**
	 * Adds count to the first stored item that CGoods.isTheSame matches. Otherwise the item is
	 * stored under its key with property[2] set to count.
	 */
	public static boolean addAItem(CGoods item, int count) {

		Enumeration iteratorItem = store_ItemList.keys();

		while (iteratorItem.hasMoreElements()) {
			String nextKey = (String) iteratorItem.nextElement();
			CGoods temporaryItem = (CGoods) store_ItemList.get(nextKey);

			// 如果是相同的物品 增加数量
			if (CGoods.isTheSame(temporaryItem, item)) {
				temporaryItem.property[2] = (short) (temporaryItem.property[2] + count);
				return true;
			}
		}
		// 否则添加这新物品
		item.property[2] = (short) count;
		store_ItemList.put(String.valueOf(item.getKey()), item);
		return true;
	}

	public static Hashtable store_ItemList = new Hashtable();
	public static Hashtable store_EquipList = new Hashtable();
	public static Hashtable allGoodsList = new Hashtable();

	/**
	 * Stacks goods up to 50 per entry in property[2], refusing when the needed entries would
	 * exceed row_num * 5. A matching stack that can take the whole count absorbs it. Otherwise the
	 * matching stack with the largest key is topped up to 50 and only the remainder goes on.
	 * Example: stack key 7 holding 45, add 30: the stack becomes 50, 25 remain, and one new entry
	 * is stored with property[3] = 207 and property[2] = 25.
	 */
	public static boolean addAllGoods(CGoods item, int count) {
		boolean flags = true;
		Enumeration iteratorItem = allGoodsList.keys();
		short largerKey = 0;

		boolean hasGoods = false;
		while (iteratorItem.hasMoreElements()) {
			String nextKey = (String) iteratorItem.nextElement();
			CGoods temporaryItem = (CGoods) allGoodsList.get(nextKey);
			// 如果是相同的物品 增加数量
			if (CGoods.isTheSame(temporaryItem, item)) {
				if ((temporaryItem.property[2] + count) <= 50) {
					temporaryItem.property[2] += count;
					return true;
				}
				largerKey = (largerKey > temporaryItem.getKey() ? largerKey
						: temporaryItem.getKey());
				hasGoods = true;
			}
		}
		CGoods temporaryItem = null;
		if (hasGoods) {
			temporaryItem = (CGoods) allGoodsList
					.get(largerKey + "");
		}
		short newGoodsNum = (short) allGoodsList.size();

		if (temporaryItem != null) {
			count = temporaryItem.property[2] + count - 50;
			temporaryItem.property[2] = 50;
		}
		// Entries needed is ceil(count / 50) plus the current size; for instance 120 needs 3.
		int newCount = (count % 50 > 0 ? (count / 50 + 1)
				: count / 50)
				+ newGoodsNum;
		if (newCount > row_num * 5) {

			CGame.addTips("仓库空间不够");
			flags = false;

		} else {
			if (count % 50 >= 0)
				if (count / 50 > 0) {

					// Full stacks of 50 take new property[3] values, each 200 above the previous.
					for (int i = 0; i < count / 50; i++) {
						if (largerKey == 0) {
							item.property[3] = (short) item.getKey();
						} else
							item.property[3] = (short) (largerKey + 200);

						largerKey = item.property[3];

						CGoods pageItem = CGoods.createGoods(item.getType(),
								item.getDataID(), null);
						pageItem.property[3] = (short) (largerKey);
						pageItem.property[2] = (short) 50;
						allGoodsList.put(String.valueOf(item.getKey()), pageItem);
					}
				}
			if (count % 50 > 0) {

				if (largerKey == 0) {
					item.property[3] = (short) item.getKey();
				} else
					item.property[3] = (short) (largerKey + 200);

				item.property[2] = (short) (count % 50);
				allGoodsList.put(String.valueOf(item.getKey()), item);

			}
		}

		return flags;
	}

	/**
	 * Adds a single unit as its own entry. property[3] takes the item's key when no entry shares
	 * its data ID, or else the largest such key plus 100.
	 */
	public static boolean addAllGoods2(CGoods item) {
		Enumeration iteratorItem = allGoodsList.elements();
		int largerKey = 0;

		while (iteratorItem.hasMoreElements()) {
			CGoods temporaryItem = (CGoods) iteratorItem.nextElement();
			// 相同数据编号的物品取最大的key
			if (temporaryItem.getDataID() == item.getDataID()) {
				largerKey = (largerKey > temporaryItem.getKey() ? largerKey
						: temporaryItem.getKey());
			}
		}

		int newGoodsNum = allGoodsList.size();

		if (largerKey == 0) {
			item.property[3] = (short) item.getKey();
		} else
			item.property[3] = (short) (largerKey + 100);

		item.property[2] = (short) (1);
		allGoodsList.put(String.valueOf(item.getKey()), item);
		return true;
	}

	/**
	 * addAllGoods allows row_num * 5 entries, 50 by default.
	 */
	public static short row_num = 10;

	// 主菜单与存档界面之间的切换动画
	private static void drawMenuTransition(Graphics g) {
		// Slide-out moves form 19 (save screen) or form 25 with the true flag; when form 19
		// arrives, the save screen closes. Slide-in moves form 19 or 25 with the false flag.
		// Arrival in either phase clears isChangUi.
		if (!isHasChangedOutOver) {
			if (isCundang) {
				UI_System.drawFrame(g, 19);// 存档

				isHasChangedOutOver = UITools.checkUIMoveDest(19,
						2, true);

				if (isHasChangedOutOver) {
					isChangUi = false;
					isCundang = false;
				}
			} else {
				UI_System.drawFrame(g, 25);

				isHasChangedOutOver = UITools.checkUIMoveDest(
						25, 0, true);
				if (isHasChangedOutOver) {
					isChangUi = false;
				}
			}

		} else {
			if (isCundang) {
				UI_System.drawFrame(g, 19);// 存档

				isHasChangedInOver = UITools.checkUIMoveDest(19,
						3, false);
				if (isHasChangedInOver) {
					isChangUi = false;
				}
			} else {
				UI_System.drawFrame(g, 25);

				isHasChangedInOver = UITools.checkUIMoveDest(25,
						0, false);
				if (isHasChangedInOver) {
					isChangUi = false;
				}
			}

		}

	}

	/**
	 * 检查是否存在记录
	 * */
	public static void checkRMS() {
		// Only the role record is tested; slot i+1 maps to index i.
		for (int i = 0; i < 3; i++) {
			if (Record.readFromRMS("RMS_SJL_ROL_HD2", i + 1))
				isHaveRMS[i] = true;
			else
				isHaveRMS[i] = false;
		}
	}

	/**
	 * Background shared by the about and setup pages, loaded on first draw and cleared on exit.
	 */
	public static Image back = null;

	public static void initCG() {
		Record.readRecordInfo();
	}

	public static void initGameExit() {
	}

	public static void initGameStory() {

	}

	/**
	 * Help is paged six lines at a time, with the first line not counted. For example, 7 lines
	 * give 1 page through the special case, and 8 lines give 7/6+1 = 2.
	 */
	public static void initHelpAbout(String msg) {
		CGame.helpLines = null;
		CGame.helpLines = Tools.breakLongMsg(msg, dConfig.F_SMALL_DEFAULT, 620);
		if (CGame.helpLines.length - 1 == 6)
			helpPageCount = (CGame.helpLines.length - 1) / 6;
		else
			helpPageCount = (CGame.helpLines.length - 1) / 6 + 1;
		curIndex = 0;
	}

	// 进入主菜单界面
	public static void initMainMenu() {
		CGame.tips.removeAllElements();

		curIndex = 0;
		Record.isCheck = true;
		cgFlag = 0;
		Record.readRecordInfo();
		isMenuCGOver = false;
		CGame.systemVariates[44] = 0;
		img_mainmen = new WrappedImage(JPGConfig.loadImage("fengmian/fengmian"));
		img_man = Tools.loadImage("man", img_man);
		img_woman = Tools.loadImage("woman", img_woman);
		img_moreGame = Tools.loadImage("moregame", img_moreGame);

		hasRecoerd = Record.readFromRMS("RMS_SJL_ROL_HD2",
				Record.RECORD_CUR_ID);
		xiongmao_img = Tools.loadImage("fengmian/xiongmao", xiongmao_img);
		di_img = Tools.loadImage("fengmian/di", di_img);
		gamename_img = Tools.loadImage("fengmian/gamename", gamename_img);
		curalpha = 255;
		nameID = 0;
		pauseName = false;
		pauseMenu = false;
		menuID = Ani_Menu_Menu;

		sizeChang = 0;
		short[] destPos = UIdata.getOffsetBlock(24, 2);

		initManPos = new int[][] { { 640, destPos[1] }, { 640, destPos[1] } };

		destManPos = new int[][] { { destPos[0], destPos[1] },
				{ destPos[0], destPos[1] } };

		SoundManage.playMenu();
		Record.readFromRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
		CGame.isFirstTime = false;
		isUiOutIn = false;
		inUiCount = 20;
		UITools.initUIPos(19, 3);
		initUIDir();
		checkRMS();

	}

	public static void initSetUp() {

		// Index 0 means sound on and 1 means off, matching soundToggleLabels.
		curIndex = SoundManage.isSoundON ? 0 : 1;
	}

	public static void initStart_Continue() {
		CGame.init_GAME_DoUI();
		Record.readRecordInfo();
	}

	/**
	 * Puts form 25 at its start position and sets up the slide-in phase of drawMenuTransition.
	 */
	public static void initUIDir() {
		UITools.initUIPos(25, 0);
		isChangUi = true;
		isCundang = false;
		isHasChangedOutOver = true;
		isHasChangedInOver = false;

	}

	/**
	 * Key code 10 moves forward and 5 moves back, wrapping at both ends and skipping null or empty
	 * entries. With 5 items, 4 forward gives 0. items needs at least one non-empty entry, or the
	 * skip loop does not end.
	 */
	public static int navigateMenu(String[] items, int curIndex) {
		if (Key.IsKeyPressed(10)) {

			curIndex = (curIndex + 1) % items.length;
			while (items[curIndex] == null || items[curIndex].equals("")) {
				curIndex++;
				curIndex %= items.length;
			}
		} else if (Key.IsKeyPressed(5)) {

			curIndex--;
			if (curIndex < 0)
				curIndex = items.length - 1;
			while (items[curIndex] == null || items[curIndex].equals("")) {
				curIndex--;
				if (curIndex < 0)
					curIndex = items.length - 1;
			}
		}

		return curIndex;
	}

	/**
	 * Clears total money and this slot's timer and played flag, and saves the public record first.
	 * It stops with a tip if the slot has no role record; otherwise it loads every record and
	 * continues at the saved level. RECORD_CUR_ID is 1-based here.
	 */
	public static void option_resumeGame() {

		CGame.init_GAME_DoUI();
		Record.readRecordInfo();

		CGame.totalMoney = 0;

		Record.play_timer_totle[Record.RECORD_CUR_ID - 1] = 0;
		CGame.played[Record.RECORD_CUR_ID - 1] = false;

		Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);

		hasRecoerd = Record.readFromRMS("RMS_SJL_ROL_HD2",
				Record.RECORD_CUR_ID);
		if (!hasRecoerd) {
			CGame.addTips("存档为空");
			return;
		}
		{
			exitStart_Continue();

			start_continue = 1;
			Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJF_PEIYANG", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJF_BATTLE", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
			Record.readFromRMS("RMS_SJF_HEROSMS", Record.RECORD_CUR_ID);

			CGame.initLoad_continue(CGame.curLevelID);
		}

	}

	public final static void showDialog(Graphics g, int dialogType) { // dialogType: 对话框类型

		showWindow(g, getDialogBlock(dialogType)[0]);

	}

	/**
	 * Codes not listed give null.
	 */
	public final static int[][] getDialogBlock(int dialogType) {
		int[][] dialog = null;
		switch (dialogType) {

		case DLG_TYPE_OP_2:
			dialog = dialogBlocks[0];
			break;
		case DLG_TYPE_RIGHT:
			dialog = dialogBlocks[1];
			break;
		case DLG_TYPE_OP_3:
			dialog = dialogBlocks[2];
			break;

		case DLG_TYPE_PROMPT:
			dialog = dialogBlocks[3];
			break;

		}
		return dialog;
	}

	/**
	 * Grows the dialog by 8 per call up to half the block height while its bottom edge stays at y
	 * + height + 23. For PROMPT (y 128, height 78) the count goes 8, 16, 24, 32, 40 and is then
	 * clamped to 39, so the box fills upward from y 229.
	 */
	public final static void showWindow(Graphics g, int[] block) {

		if (DialogDrawFrameCount < (block[4] >> 1)) { // 弹出式窗口
			DialogDrawFrameCount += 8;
		} else {
			DialogDrawFrameCount = (block[4] >> 1);
			DialogKeyControl = true;
		}
		DialogKeyControl = true;
		int x = block[1] - 4;
		int y = (block[2] + block[4] / 2 - DialogDrawFrameCount) + 28;
		int w = block[3] + 8;
		int h = block[4] / 2 - 5;

		Tools.fillPolygon(g, x, y, w, h + DialogDrawFrameCount, COLOR_WIN_BODY);
		DialogKeyControl = true;
	}

	public static Image renyi;
	/**
	 * Cover images loaded in initMainMenu and cleared in exitMainMenu; drawChangBig scales
	 * xiongmao_img.
	 */
	public static Image gamename_img;
	public static Image di_img;
	public static Image xiongmao_img;
}
