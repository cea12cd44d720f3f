package yc.game;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yc.framework.core.YiCaiGameActivity;

import app.message.MessageSMS;
import yc.android.DrawPoint;
import yc.android.ResName;
import yc.soundmanager.SoundManage;
import yc.xmrmmr.app1.VideoSurfaceDemo;

public class CGame extends Canvas {
	// ==== resources, scenes, scripts, trailers ====
	/** Number of map MLGs in map.bin (config.bin); Map sizes its tables with it. */
	public static int mapMLGCount;
	/** Map.loadLevelMap builds every module image of a map MLG as soon as it is read. */
	public static boolean s_isCreatAllModuleImage;
	/** Class index (baseInfo[0]) to AI id (dActorClass.CLASS_ID_*), from config.bin. */
	public static short[] classAIIDs;
	/** Class index (baseInfo[0]) to XObject.FL_CLASS_* bits, from config.bin. */
	public static byte[] classFlags;
	/** Animations by animation id, and their MLGs by global MLG id (animation.bin). */
	public static Animation[] animations;
	/**
	 * Indexed by global MLG id; a slot stays null until an animation that is loaded needs that
	 * MLG.
	 */
	public static ContractionMLG[] aniMlgs;
	/** The menu CG set (res.bin), made the global MLG table by UI_Mainmenu.drawCG. */
	public static Animation[] CGAnimations;
	public static ContractionMLG[] CGaniMlgs;
	/** Animation of hit sparks, digits and status effects (CartoonControl). */
	public static final short effectAniID = 3;
	/** Animation of the item, equipment and skill icons; the icon id is the action. */
	public static final short equipIconAniID = 4;
	/** The level's map (scenes.bin names the map, map.bin holds it). */
	public static Map curMap;
	/** Map.SCENE_FLAG_* bits of the current level. */
	public static int sceneFlag;
	/** Hero start records of the current level; [0] is the hero's baseInfo (x, y at [8], [9]). */
	public static short[][] herosBaseInfo;
	/** City level ids, one per city; -1 = no city. */
	public static int[] cityList;
	/** Dungeons: [city, or 8 for the elite row][stage] = {level id, stage label}. */
	public static String[][][] fubenLevelInfo;
	/** The same table as fubenLevelInfo, read by the dungeon list for its labels. */
	public static String[][][] aX;
	/** Index into actorShells of the object whose script is running; -1 = none. */
	public static int curScriptObjectShellID = -1;
	/** Trailers of the current level: [trailer][object in trailer] = 9-byte key frames. */
	public static byte[][][] m_trailers;
	/** Camera actor id of each trailer, and the actor id of each object in it. */
	private static short[] m_trailerCameraIDs;
	/**
	 * Parallel to m_trailers: [trailer][object] is the actor id whose key frames are
	 * m_trailers[trailer][object].
	 */
	private static short[][] m_trailerActorIDs;
	/**
	 * -1 means no trailer is running; doGameRun advances the trailer timers only while this is 0
	 * or more.
	 */
	public static int m_currentTrailerID = -1;
	public static int m_currentTrailerTimer;
	/**
	 * Counts frames; m_currentTrailerTimer is this divided by 3, so the key-frame time steps every
	 * third frame (frame 7 gives 2).
	 */
	public static int m_currentTrailerTimerX3;
	public static XSysTrailer m_currentTrailerCamera;
	/** String id shown during the running trailer; -1 = none. */
	public static int trailerShowStrID = -1;

	/**
	 * Opens a data file by its path (/bin/...).
	 */
	public static DataInputStream getFileStream(String path) throws Exception {
		return Tools.getFileStream(path);
	}

	/**
	 * Loads, once, what the menu and every level share.
	 * <p>
	 * config.bin: <code>short mapMLGCount; short C; C x {short classAIID; byte classFlags};
	 * byte cities; short cityList[cities]; byte rows; rows x {byte stages; stages x {UTF levelId; UTF label}}</code>
	 * <br>questvar.bin: the missions (Mission.loadMissions) followed by the mission groups
	 * (MissionGroup.loadMissionGroups).
	 */
	static void initResources() throws Exception {
		DataInputStream dis = getFileStream(ResName.FN_CONFIG);
		// Counts here are signed shorts and bytes, so each must stay below 32768 and 128
		// respectively.
		mapMLGCount = dis.readShort();
		int count = dis.readShort();
		classAIIDs = new short[count];
		classFlags = new byte[count];
		for (int i = 0; i < count; i++) {
			classAIIDs[i] = dis.readShort();
			classFlags[i] = dis.readByte();
		}
		// One signed byte of count, so at most 127 cities; an entry may be -1 for no city.
		cityList = new int[dis.readByte()];
		for (int i = 0; i < cityList.length; i++) {
			cityList[i] = dis.readShort();
		}
		// aX and fubenLevelInfo are the same array, so a change made through one shows in the
		// other. passStage reads row 8, so the file needs at least 9 rows.
		aX = fubenLevelInfo = new String[dis.readByte()][][];
		for (int i = 0; i < fubenLevelInfo.length; i++) {
			fubenLevelInfo[i] = new String[dis.readByte()][];
			for (int j = 0; j < fubenLevelInfo[i].length; j++) {
				// {level id as text, which passStage parses with Integer.parseInt, stage label}.
				fubenLevelInfo[i][j] = new String[] { dis.readUTF(), dis.readUTF() };
			}
		}
		dis.close();
		// Map.mapMLGs is sized only here, so no map can be loaded before initResources has run.
		Map.mapMLGs = new ContractionMLG[mapMLGCount];

		dis = getFileStream(ResName.FN_GAME_DATA);
		Data.load(dis);
		dis.close();

		dis = getFileStream(ResName.FN_SCRIPT_CONFIG);
		// The missions and the mission groups share one stream, so the groups must be read right
		// after the missions and in this order.
		Mission.loadMissions(dis);
		MissionGroup.loadMissionGroups(dis);
		dis.close();

		CFlyerData.loadFlyerData(ResName.FN_FLYDATA);

		dis = getFileStream(ResName.FN_ANIMATION);
		// Only the two counts are read here, to size the tables; loadAnimation opens the file
		// again and reads it in full.
		animations = new Animation[dis.readShort()];
		aniMlgs = new ContractionMLG[dis.readShort()];
		dis.close();
		// Points Animation at aniMlgs before any animation is read.
		Animation.setMlgs(aniMlgs);
		// Loaded once for the whole session: effects, icons, the camera effect, loading and light.
		loadAnimation(ResName.FN_ANIMATION, new int[] { effectAniID, equipIconAniID,
				dActorClass.Animation_ID_CAMERA_EFFECT, dActorClass.Animation_ID_LOADING, dActorClass.Animation_ID_Light },
				animations, aniMlgs);

		dis = getFileStream(ResName.FN_CG);
		CGAnimations = new Animation[dis.readShort()];
		CGaniMlgs = new ContractionMLG[dis.readShort()];
		dis.close();
		// new int[1] is {0}, so only CG animation 0 is loaded now.
		loadAnimation(ResName.FN_CG, new int[1], CGAnimations, CGaniMlgs);
	}

	/**
	 * Loads the animations aniIds of an animation file into anis, and the MLGs they use that are
	 * not loaded yet into mlgs.
	 * <p>
	 * animation.bin, res.bin: <code>short A; short G; int aniStart[A + 1]; A animation records
	 * (Animation.read); int mlgStart[G + 1]; G MLG blobs (ContractionMLG.read)</code>. Offsets are
	 * relative to the first byte after their table; an unused id has an empty record.
	 */
	public static void loadAnimation(String file, int[] aniIds, Animation[] anis, ContractionMLG[] mlgs) {
		try {
			DataInputStream dis = getFileStream(file);
			// A + 1 offsets, the last marking the end, so record i spans aniStart[i] to aniStart[i
			// + 1]: offsets {0, 40, 40, 90} give records of 40, 0 and 50 bytes.
			int[] aniStart = new int[dis.readShort() + 1];
			int[] mlgStart = new int[dis.readShort() + 1];
			for (int i = 0; i < aniStart.length; i++) {
				aniStart[i] = dis.readInt();
			}
			// A bitset with 64 MLG ids per long: id 70 is bit 6 of word 1. length / 64 + 1 words
			// always cover id length - 1.
			long[] neededFlag = new long[mlgs.length / 64 + 1];
			for (int i = 0; i < aniStart.length - 1; i++) {
				boolean wanted = false;
				for (int j = 0; j < aniIds.length; j++) {
					if (aniIds[j] == i) {
						wanted = true;
					}
				}
				// Only a wanted, non-empty animation that is not loaded yet is read; any other
				// record is skipped. Animation.read must consume exactly its record, because
				// nothing seeks back to the offsets after it.
				if (wanted && anis[i] == null && aniStart[i + 1] > aniStart[i]) {
					anis[i] = Animation.read(dis);
				} else {
					dis.skip(aniStart[i + 1] - aniStart[i]);
				}
				// An animation that is already loaded still marks its MLGs, so any of its MLGs
				// that were freed are loaded again.
				if (wanted && anis[i] != null) {
					anis[i].getMLGFlag(neededFlag);
				}
			}
			// The MLG table starts right after the last animation record.
			for (int i = 0; i < mlgStart.length; i++) {
				mlgStart[i] = dis.readInt();
			}
			for (int i = 0; i < mlgStart.length - 1; i++) {
				// An MLG that is already loaded is skipped, not read again.
				if (mlgs[i] == null && (neededFlag[i / 64] & 1L << i % 64) != 0L) {
					mlgs[i] = ContractionMLG.read(dis);
				} else {
					dis.skip(mlgStart[i + 1] - mlgStart[i]);
				}
			}
			dis.close();
		} catch (Exception e) {
			// Errors are printed and swallowed; whatever loaded before the error stays in the
			// arrays.
			e.printStackTrace();
		}
	}

	/**
	 * Frees the animations aniIds, and the MLGs that no animation still loaded in anis uses.
	 */
	public static void releaseAni(int[] aniIds, Animation[] anis, ContractionMLG[] mlgs) {
		// Ids whose animation is already null are left as they are.
		for (int i = 0; i < aniIds.length; i++) {
			if (anis[aniIds[i]] != null) {
				anis[aniIds[i]].destroy();
				anis[aniIds[i]] = null;
			}
		}
		// Every animation still loaded marks its MLGs, so an MLG shared by a freed animation and a
		// kept one survives.
		long[] usedFlag = new long[mlgs.length / 64 + 1];
		for (int i = 0; i < anis.length; i++) {
			if (anis[i] != null) {
				anis[i].getMLGFlag(usedFlag);
			}
		}
		for (int i = 0; i < mlgs.length; i++) {
			if (mlgs[i] != null && (usedFlag[i / 64] & 1L << i % 64) == 0L) {
				mlgs[i].destroy();
				mlgs[i] = null;
			}
		}
	}

	/**
	 * Returns string group index of a string file; a group ends with an empty line.
	 * <p>
	 * string.bin: <code>short N; int groupStart[N + 1]; N x {short n; UTF line[n]}</code>, offsets
	 * relative to the first byte after the table.
	 */
	public static String[] loadString(String file, int index) {
		// Null when reading fails.
		String[] lines = null;
		try {
			DataInputStream dis = getFileStream(file);
			int[] groupStart = new int[dis.readShort() + 1];
			for (int i = 0; i < groupStart.length; i++) {
				groupStart[i] = dis.readInt();
			}
			// Skips the earlier groups; the offset counts from the end of the table.
			dis.skip(groupStart[index]);
			lines = new String[dis.readShort()];
			for (int i = 0; i < lines.length; i++) {
				lines[i] = dis.readUTF();
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lines;
	}

	/**
	 * Loads level levelId: its map into curMap, its animations, sceneFlag, herosBaseInfo and
	 * trailers, and creates its objects. The hero is not created here.
	 * <p>
	 * scenes.bin: <code>short L; int levelStart[L + 1] (relative to the first byte after the
	 * table); per level: short mapIndex (in map.bin); byte sceneFlag; short A; short aniIds[A];
	 * short H; H x {short n; short heroBaseInfo[n]}; short O; O x {short n; short baseInfo[n]};
	 * short T; T x {short cameraActorID; short K; K x {short actorID; short n; byte keyFrames[n]}}</code>
	 */
	public static void loadScene(int levelId) {
		try {
			DataInputStream dis = getFileStream(ResName.FN_SCENE);
			int[] levelStart = new int[dis.readShort() + 1];
			for (int i = 0; i < levelStart.length; i++) {
				levelStart[i] = dis.readInt();
			}
			// levelId must be in 0..L-1; index L is only the end offset.
			dis.skip(levelStart[levelId]);

			int mapIndex = dis.readShort();
			sceneFlag = dis.readByte();
			// One Map is reused from level to level and created on the first load.
			if (curMap == null) {
				curMap = new Map();
			}
			// The map is loaded before the level's animations.
			curMap.loadLevelMap(mapIndex, ResName.FN_MAP);

			int[] aniIds = new int[dis.readShort()];
			for (int i = 0; i < aniIds.length; i++) {
				aniIds[i] = dis.readShort();
			}
			loadAnimation(ResName.FN_ANIMATION, aniIds, animations, aniMlgs);
			// The level's animations use aniMlgs as the global MLG table.
			Animation.setMlgs(aniMlgs);

			herosBaseInfo = new short[dis.readShort()][];
			for (int i = 0; i < herosBaseInfo.length; i++) {
				// Each record is a short n followed by n shorts.
				herosBaseInfo[i] = Tools.readArrayShort1(dis);
			}

			short[][] objInfos = new short[dis.readShort()][];
			for (int i = 0; i < objInfos.length; i++) {
				objInfos[i] = Tools.readArrayShort1(dis);
			}

			// The three trailer tables are indexed by the same trailer number.
			m_trailers = new byte[dis.readShort()][][];
			m_trailerCameraIDs = new short[m_trailers.length];
			m_trailerActorIDs = new short[m_trailers.length][];
			for (int i = 0; i < m_trailers.length; i++) {
				m_trailerCameraIDs[i] = dis.readShort();
				m_trailers[i] = new byte[dis.readShort()][];
				m_trailerActorIDs[i] = new short[m_trailers[i].length];
				for (int j = 0; j < m_trailers[i].length; j++) {
					m_trailerActorIDs[i][j] = dis.readShort();
					m_trailers[i][j] = new byte[dis.readShort()];
					dis.readFully(m_trailers[i][j]);
				}
			}
			dis.close();
			// No trailer from the previous level keeps running.
			m_currentTrailerID = -1;
			m_currentTrailerCamera = null;

			// Objects are created after the whole record has been read, in file order;
			// createObject may put an actor in another slot when its id is already taken.
			for (int i = 0; i < objInfos.length; i++) {
				XObject obj = createObject(objInfos[i], false);
				// an enemy joins the battlefield it belongs to (baseInfo[20], created before it)
				if (obj != null && obj.isEnemyTeam()
						&& getObject(obj.baseInfo[XObject.INFO_OBJ_BELONG]) instanceof XBattleField) {
					((XBattleField) getObject(obj.baseInfo[XObject.INFO_OBJ_BELONG])).registerObject(obj);
				}
				// goods lying in the level are picked up from CPet.GoodsPostion (XHero.doPick)
				if (obj instanceof Goods && obj.checkFlag(XObject.FL_VISIBLE)) {
					CPet.GoodsPostion.addElement(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds object o to its script baseInfo[5] (-1 = none): the script's conditions and conducts.
	 * <p>
	 * script.bin: <code>short S; int scriptStart[S + 1] (relative to the first byte after the
	 * table); S x {byte c; c x {short n; byte condition[n]}; byte d; d x {short n; byte conduct[n]}}</code>
	 */
	static void initObjectScript(XObject o) {
		// Cleared first, so an object with no script, or whose script fails to read, is left with
		// none.
		o.currentConditions = null;
		o.currentConducts = null;
		o.isInScriptRunning = false;
		if (o.baseInfo[XObject.INFO_OBJ_SCRIPT_ID] < 0) {
			return;
		}
		try {
			DataInputStream dis = getFileStream(ResName.FN_SCRIPT);
			int[] scriptStart = new int[dis.readShort() + 1];
			for (int i = 0; i < scriptStart.length; i++) {
				scriptStart[i] = dis.readInt();
			}
			// The script id indexes the offset table; ids run from 0 to S-1.
			dis.skip(scriptStart[o.baseInfo[XObject.INFO_OBJ_SCRIPT_ID]]);
			o.currentConditions = new byte[dis.readByte()][];
			for (int i = 0; i < o.currentConditions.length; i++) {
				o.currentConditions[i] = new byte[dis.readShort()];
				dis.readFully(o.currentConditions[i]);
			}
			o.currentConducts = new byte[dis.readByte()][];
			for (int i = 0; i < o.currentConducts.length; i++) {
				o.currentConducts[i] = new byte[dis.readShort()];
				dis.readFully(o.currentConducts[i]);
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs object o's script once its conditions hold. The shipped scripts use no condition or
	 * conduct kinds: a script without conditions fires at once, a condition of any kind does not
	 * hold, and the conducts end in the same frame, so the script is then done (baseInfo[5] = -1).
	 */
	static void scanScript(XObject o) {
		if (o.currentConditions == null || o.currentConditions.length > 0) {
			return;
		}
		// -1 marks the script as done, so initObjectScript would bind no script to this object
		// again.
		o.baseInfo[XObject.INFO_OBJ_SCRIPT_ID] = -1;
	}

	/** Joins two bytes of a trailer key frame, high byte first, into a short. */
	public static short CombineShort(byte high, byte low) {
		// The & 0xFF stops the low byte being sign-extended: high 0x01 with low (byte)0xF0 gives
		// 0x01F0 (496), where without the mask the result would be -16.
		return (short) ((high << 8) | (low & 0xFF));
	}

	/**
	 * Returns the trailer of the camera with actor id cameraActorID (-1 = none), and starts it:
	 * its objects take their key frames from the first one, and the trailer timers restart.
	 */
	public static int getTrailerIDByCameraID(int cameraActorID) {
		// The first trailer with a matching camera id is the one used.
		for (int i = 0; i < m_trailers.length; i++) {
			if (m_trailerCameraIDs[i] == cameraActorID) {
				for (int j = 0; j < m_trailers[i].length; j++) {
					// Actors that are not in objList are skipped.
					XObject obj = getObject(m_trailerActorIDs[i][j]);
					if (obj != null) {
						obj.trailerIndex = j;
						obj.trailerFrame = 0;
					}
				}
				m_currentTrailerTimer = 0;
				m_currentTrailerTimerX3 = 0;
				// The caller has to store the result in m_currentTrailerID; this method does not
				// set it.
				return i;
			}
		}
		return -1;
	}
	// ==== end of resources ====

	// ==== game states, frame loop, timers ====
	/** intro video screen; the start-up load runs meanwhile */
	public static final byte GS_VIDEO = 0;
	/** main menu (UI_Mainmenu) */
	public static final byte GS_MAINMENU = 2;
	/** loading a level (GameLoopThread), then 4 */
	public static final byte GS_LOADING = 3;
	/** in the level, the hero takes orders */
	public static final byte GS_GAMERUN = 4;
	/** in-game form over the scene (UI_System) */
	public static final byte GS_UI = 17;
	/** story told before a new game */
	public static final byte GS_STORY = 21;

	/** milliseconds per frame: 50, or 150 in slow motion (XObject.setRes) */
	public static int FPS_RATE = 50;
	/**
	 * -1 before the first setState, so there is no old state to leave.
	 */
	public static byte gameState = -1;
	/** the state left when a form opened (17); the form returns to it */
	public static byte preState;
	/** frames since the last setState */
	public static int gameStateTimer;
	/** logic frames since the start */
	public static int gameLogicTime;
	/** play time added to the hero each frame (ms) */
	public static int curCycleTimer;
	/** the intro video plays (cleared by the video screen, a key or a touch) */
	public static boolean isPlay;
	public static boolean isplayer;
	/** the main menu ignores touches until it has been set up */
	public static boolean isFirstTime = true;
	/** scripts wait while an opening screen shows */
	public static boolean showOpenScreen;
	/**
	 * Counts game-run frames.
	 */
	public static int levelUpCounter;

	/** runs the frames on the main Looper */
	static Handler frameHandler;

	private final Runnable frame = new Runnable() {
		public void run() {
			// Each run does logic, repaint and paint, then waits for the rest of the frame: a 12
			// ms frame at 50 means the next run comes 38 ms later, and a frame that runs too long
			// leaves a 1 ms wait.
			long start = SystemClock.uptimeMillis();
			doFrame();
			repaint();
			// Paints right away, so the shown frame matches the logic that just ran.
			serviceRepaints();
			frameHandler.postDelayed(this, Math.max(1, FPS_RATE - (SystemClock.uptimeMillis() - start)));
		}
	};

	public CGame() {
		setFullScreenMode(true);
		// Frames run on the main thread.
		frameHandler = new Handler(Looper.getMainLooper());
		new SoundManage();
		setState(GS_VIDEO);
	}

	public void showNotify() {
		// Removing the callback first means a second showNotify does not start a second frame
		// loop.
		frameHandler.removeCallbacks(frame);
		frameHandler.post(frame);
		SoundManage.resumeMusic();
	}

	public void hideNotify() {
		// Stops the loop; a frame already pending is dropped.
		frameHandler.removeCallbacks(frame);
		SoundManage.pauseMusic();
	}

	/**
	 * Changes the game state: leaves the old one and sets up the new one. Entering 17 keeps the
	 * state it came from in preState.
	 */
	public static void setState(byte state) {
		// Only when coming from another state, so opening a form from a form keeps the state to go
		// back to.
		if (state == GS_UI && gameState != GS_UI) {
			preState = gameState;
		}
		// The old state's exit runs before gameState changes.
		switch (gameState) {
		case GS_MAINMENU:
			UI_Mainmenu.exitMainMenu();
			break;
		case GS_STORY:
			UI_Mainmenu.exitGameStory();
			break;
		}
		gameState = state;
		gameStateTimer = 0;
		// Key state is cleared on every change, so a key held in the old state does not act in the
		// new one.
		Key.initKey();
		switch (state) {
		case GS_VIDEO:
			initVideo();
			break;
		case GS_MAINMENU:
			UI_Mainmenu.MM_State = UI_Mainmenu.MENU_STATE_PAGE;
			UI_Mainmenu.initCG();
			UI_Mainmenu.initMainMenu();
			break;
		case GS_STORY:
			UI_Mainmenu.initGameStory();
			break;
		}
	}

	/** one logic frame of the current state */
	static void doFrame() {
		gameStateTimer++;
		gameLogicTime++;
		// Play time grows by FPS_RATE ms per frame, so a slow-motion frame counts as 150.
		curCycleTimer = FPS_RATE;
		// SMS results are checked in every state.
		MessageSMS.checkReslut();
		updateSysShakeXY();
		switch (gameState) {
		case GS_VIDEO:
			// the video screen, a key or a touch clears isPlay; the menu waits for the start-up load
			if (!isPlay && loadProgress >= 100) {
				ChangeFace.ChangeVedio();
			}
			break;
		case GS_STORY:
			UI_Mainmenu.doGameStory();
			break;
		case GS_LOADING:
			if (loadProgress >= 100) {
				setState(GS_GAMERUN);
				SoundManage.playGameRun(curLevelID);
			}
			break;
		case GS_GAMERUN:
		// States 8 and 9 run, and are drawn, like the level.
		case 8:
		case 9:
			doGameRun();
			break;
		case GS_UI:
			if (!UI_System.handlerTip()) {
				UI_System.doAchieveShow();
			}
			break;
		}
		// Runs last, after the state's logic has read this frame's keys.
		Key.updateKey();
	}

	protected void paint(Graphics g) {
		switch (gameState) {
		case GS_VIDEO:
		case GS_LOADING:
			drawLoading(g);
			break;
		case GS_MAINMENU:
			UI_Mainmenu.drawMainMenu(g);
			// initFireFly is set only here, so the fireflies are set up on the first main-menu
			// paint.
			if (!initFireFly) {
				initFireFly = true;
				FlowerFly.init_FireFly();
			}
			FlowerFly.draw_FireFly(g);
			break;
		case GS_STORY:
			UI_Mainmenu.drawGameStory(g);
			break;
		case GS_GAMERUN:
		case 8:
		case 9:
			drawGameRun(g);
			break;
		case GS_UI:
			drawGameRun(g);
			UI_System.drawUIForm(g);
			break;
		}
		// Tips draw on top in every state.
		drawTips(g);
	}

	/**
	 * The intro video: its own Activity (VideoSurfaceDemo) over the game. It clears isPlay when it
	 * ends or a key is pressed on it; a key or touch on the canvas clears it too. Meanwhile the
	 * start-up load runs.
	 */
	static void initVideo() {
		isPlay = true;
		isplayer = true;
		YiCaiGameActivity.hostActivity.startActivity(new Intent(YiCaiGameActivity.hostActivity,
				VideoSurfaceDemo.class));
		// The start-up load runs during the video; GS_VIDEO waits for both to finish.
		initLoad(LOAD_START);
	}

	/** black screen, a progress bar and a hint while loading */
	static void drawLoading(Graphics g) {
		cls(g, 0);
		g.setColor(0x404040);
		// The screen is 640 x 384 and the bar is 400 px wide at x 120: progress 37 fills 148 px.
		g.fillRect(120, 330, 400, 8);
		g.setColor(0xffce78);
		g.fillRect(120, 330, 400 * loadProgress / 100, 8);
		if (gameState == GS_LOADING) {
			// The hint shows only while a level loads, not during the start-up load.
			UITools.drawVScrollString(g, dText.STR_GAMELOAD[loadTipIndex], 0, 120, 270, 400, 50, 20,
					0xffffff, 0);
		}
	}

	public static void cls(Graphics g, int color) {
		g.setColor(color);
		// The whole 640 x 384 virtual screen.
		g.fillRect(0, 0, 640, 384);
	}

	/** back to the full-screen clip */
	public static void clips(Graphics g) {
		g.setClip(0, 0, 640, 384);
	}

	// ==== input ====
	public void keyPressed(int keyCode) {
		if (gameState == GS_VIDEO) {
			// A key skips the video and still goes on to Key.
			isPlay = false;
		}
		Key.keyPressed(keyCode);
	}

	public void keyReleased(int keyCode) {
		Key.keyReleased(keyCode);
	}

	/**
	 * Key repeats are ignored.
	 */
	public void keyRepeated(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
		// The point is stored in every state, before the state handles it.
		UI_System.pointX = x;
		UI_System.pointY = y;
		UI_System.isPoint = true;
		switch (gameState) {
		case GS_VIDEO:
			isPlay = false;
			break;
		case GS_MAINMENU:
			UI_Mainmenu.doPointer(this, x, y);
			break;
		case GS_STORY:
			// a touch skips the story, as the key '0' does
			Key.keyPressed(KEY_NUM0);
			break;
		case GS_GAMERUN:
			doHUDPointer(x, y);
			break;
		case GS_UI:
			UI_System.doPointer(this, x, y);
			break;
		}
	}

	public void pointerDragged(int x, int y) {
		UI_System.pointX = x;
		UI_System.pointY = y;
		switch (gameState) {
		case GS_GAMERUN:
			// A drag steers only when the touch began on the pad.
			if (curFangXiangPoint == 1) {
				setPadOrder(x, y);
			}
			break;
		case GS_UI:
			UI_System.dopointerDragged(x, y);
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		UI_System.pointX = x;
		UI_System.pointY = y;
		UI_System.isPoint = false;
		switch (gameState) {
		case GS_STORY:
			Key.keyReleased(KEY_NUM0);
			break;
		case GS_GAMERUN:
			// The HUD's release is handled only while the two-frame form shows.
			if (UI_System.isShowTwoFrame) {
				UI_System.doPointerRelease(this, x, y);
			}
			// Lifting the finger ends the pad's order.
			releaseOrder();
			break;
		case GS_UI:
			UI_System.doPointerRelease(this, x, y);
			break;
		}
	}

	/** a second finger while the direction pad is held: the HUD buttons */
	public void secondPointerPressed(int x, int y) {
		if (gameState == GS_GAMERUN) {
			doHUDPointer(x, y);
		}
	}

	/** the last finger went up while the direction pad was held */
	public void secondPointerReleased(int x, int y) {
		UI_System.isPoint = false;
		releaseOrder();
	}

	/** 0 no pad, 1 a finger is on the direction pad (TouchHandler routes the second finger) */
	public static int curFangXiangPoint;
	/** centre of the direction pad */
	public static int destX, destY;
	/** the order the touch HUD gives the hero (XHero.ORDER_*) */
	public static int heroOrder;
	static boolean orderSeen;
	static boolean orderReleased;

	/**
	 * A touch on the playing screen: the direction pad (lower left, the box TouchHandler uses), or a
	 * button of the HUD form 11: 3 attack, 4/22 skills 1-2 (below level 8), 25..28 skills 1-4
	 * (from level 8), 5 the system form, 6 the game menu, 7 the skill page (its tab bar reaches the other
	 * tab pages), 8 the missions, 31 the shop, 32 the elite dungeons, 30 the pet (shown with a pet), and as
	 * ScreenUI shows them 33 the purchase mall (past level 8) and 34 the buy-game screen.
	 */
	static void doHUDPointer(int x, int y) {
		// A new touch starts a new order, so the seen and released marks are reset.
		orderSeen = false;
		orderReleased = false;
		// The pad's hit box: for a 100 x 100 pad, x below 165 and y above 209.
		if (img_fangxiang != null && x < img_fangxiang.getWidth() + 65
				&& y > 384 - img_fangxiang.getHeight() - 75) {
			curFangXiangPoint = 1;
			setPadOrder(x, y);
			return;
		}
		// HUD buttons work only while system variable 66 is 1; the pad works regardless.
		if (systemVariates[66] != 1) {
			return;
		}
		// The first block that matches wins, so the order of these checks decides between
		// overlapping blocks. Level 8 itself gets the buy-game button (at most 8), not the mall
		// (above 8).
		if (UIUtil.isPointerInBlock(11, 3, x, y)) {
			heroOrder = XHero.ORDER_ATTACK;
		} else if (curLevelID < 8 && UIUtil.isPointerInBlock(11, 4, x, y)) {
			heroOrder = XHero.ORDER_SKILL1;
		} else if (curLevelID < 8 && UIUtil.isPointerInBlock(11, 22, x, y)) {
			heroOrder = XHero.ORDER_SKILL2;
		} else if (UIUtil.isPointerInBlock(11, 5, x, y)) {
			openUIForm(9);
		} else if (UIUtil.isPointerInBlock(11, 6, x, y)) {
			openUIForm(UI_System.UISTATE[0]);
		} else if (UIUtil.isPointerInBlock(11, 7, x, y)) {
			openUIForm(UI_System.UISTATE[2]);
		} else if (UIUtil.isPointerInBlock(11, 8, x, y)) {
			openUIForm(54);
		} else if (UIUtil.isPointerInBlock(11, 31, x, y)) {
			openUIForm(51);
		} else if (UIUtil.isPointerInBlock(11, 32, x, y)) {
			openUIForm(88);
		} else if (curHero.carryPet != null && UIUtil.isPointerInBlock(11, 30, x, y)) {
			openUIForm(29);
		} else if (curLevelID > 8 && UIUtil.isPointerInBlock(11, 33, x, y)) {
			openUIForm(dFormID.Form_duanxin);
		} else if (curLevelID <= 8 && EquipIntensifyList.isPass[0][3] && !MessageSMS.isbuygame
				&& UIUtil.isPointerInBlock(11, 34, x, y)) {
			openUIForm(dFormID.Form_buyGame);
		} else if (curLevelID >= 8) {
			// From level 8 on; the loop does not stop at a match, so when blocks overlap the last
			// one wins.
			for (int i = 0; i < 4; i++) {
				if (UIUtil.isPointerInBlock(11, 25 + i, x, y)) {
					heroOrder = XHero.ORDER_SKILL1 + i;
				}
			}
		}
	}

	/** opens an in-game form over the scene */
	static void openUIForm(int form) {
		// The hero stops and the pad is let go, so the hero does not walk on under the form.
		heroOrder = XHero.ORDER_STAND;
		curFangXiangPoint = 0;
		UI_System.setUIState(form);
		// setUIState comes before setState, which saves preState on entering 17.
		setState(GS_UI);
	}

	/** the move order of a finger on the direction pad, by its direction from the pad centre */
	static void setPadOrder(int x, int y) {
		int dx = x - destX;
		int dy = y - destY;
		int ax = Math.abs(dx);
		int ay = Math.abs(dy);
		// A dead zone of radius 10 px (squared distance below 100). The move is diagonal when
		// neither axis is more than twice the other: dx 30, dy -20 gives up-right, but dx 30, dy
		// -10 gives right. Screen y grows downward, so dy < 0 is up.
		if (ax * ax + ay * ay < 100) {
			heroOrder = XHero.ORDER_STAND;
		} else if (ax * 2 > ay && ay * 2 > ax) {
			heroOrder = dy < 0 ? (dx < 0 ? XHero.ORDER_MOVE_UP_LEFT : XHero.ORDER_MOVE_UP_RIGHT)
					: (dx < 0 ? XHero.ORDER_MOVE_DOWN_LEFT : XHero.ORDER_MOVE_DOWN_RIGHT);
		} else if (ax > ay) {
			heroOrder = dx < 0 ? XHero.ORDER_MOVE_LEFT : XHero.ORDER_MOVE_RIGHT;
		} else {
			heroOrder = dy < 0 ? XHero.ORDER_MOVE_UP : XHero.ORDER_MOVE_DOWN;
		}
	}

	/** fingers up: the order ends, after the hero has seen it at least once */
	static void releaseOrder() {
		curFangXiangPoint = 0;
		// After a tap shorter than a frame, the order is kept until the hero has read it once with
		// getOrder.
		if (orderSeen) {
			heroOrder = XHero.ORDER_STAND;
		} else {
			orderReleased = true;
		}
	}

	/** the hero's order from the touch HUD (XHero.getActionType) */
	public static int getOrder() {
		int order = heroOrder;
		orderSeen = true;
		// The release was deferred, so the order ends now that it has been read once.
		if (orderReleased) {
			orderReleased = false;
			heroOrder = XHero.ORDER_STAND;
		}
		return order;
	}

	// ==== the level: objects, logic, drawing ====
	/** actors by actor id (baseInfo[1]); slot 0 is the hero */
	static final int MAX_ACTOR = 128;
	public static XObject[] objList = new XObject[MAX_ACTOR];
	/** ids of the actors near the screen */
	public static short[] actorInScreen = new short[MAX_ACTOR];
	public static int pActorInScreen;
	/** ids of the visible actors in drawing order (layer, then y) */
	public static short[] actorShells = new short[MAX_ACTOR];
	public static int pActorShell;
	public static short[] actorMyTeam = new short[MAX_ACTOR];
	public static int pActorMyTeam;
	public static short[] actorEnemyTeam = new short[MAX_ACTOR];
	public static int pActorEnemyTeam;
	public static short[] actorMidTeam = new short[MAX_ACTOR];
	public static int pActorMidTeam;
	/** the battlefield now active (XBattleField.active) */
	public static XBattleField curBF;
	/** tips over the scene (GameTips) */
	public static Vector tips = new Vector();

	/** the actor with this id, or null */
	public static XObject getObject(int actorId) {
		// Ids out of range give null, so -1 works as no actor.
		if (actorId < 0 || actorId >= objList.length) {
			return null;
		}
		return objList[actorId];
	}

	/** a free actor slot (never 0, the hero's), or -1 */
	public static int getExtendActorID() {
		// Starts at 1 so the hero's slot is never handed out.
		for (int i = 1; i < objList.length; i++) {
			if (objList[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** the actor class for an AI id (dActorClass.CLASS_ID_*), or null */
	static XObject newObject(int aiID) {
		switch (aiID) {
		case dActorClass.CLASS_ID_HERO_1:
		case dActorClass.CLASS_ID_HERO_X:
			return new XHero();
		case dActorClass.CLASS_ID_TRAILERCAMERA:
			return new XSysTrailer();
		case dActorClass.CLASS_ID_BATTLEFIELD:
			return new XBattleField();
		case dActorClass.CLASS_ID_FLYER:
			return new XParticle();
		case dActorClass.CLASS_ID_SCRIPT:
			return new XSysScript();
		case dActorClass.CLASS_ID_OBJ_ICON:
			return new Goods();
		case dActorClass.CLASS_ID_OBJ_MONEY:
			return new XMoney();
		case dActorClass.CLASS_ID_BAOXIANG:
			return new XBox();
		case dActorClass.CLASS_ID_E_1:
			return new XEnemy();
		case dActorClass.CLASS_ID_BOSS_1:
			return new XBOSS();
		case dActorClass.CLASS_ID_BOSS_2:
			return new XBOSS2();
		case dActorClass.CLASS_ID_BOSS3:
			return new XDinosuar();
		case dActorClass.CLASS_ID_MOVE_NPC:
		case dActorClass.CLASS_ID_STAND_NPC:
		case dActorClass.CLASS_ID_MOVE_SET:
		case dActorClass.CLASS_ID_STAND_SET:
			return new XNpc();
		case dActorClass.CLASS_ID_LEVEL:
			return new XLevel();
		case dActorClass.CLASS_ID_BACKGROUND:
			return new XBackGround();
		case dActorClass.CLASS_ID_LOOP:
			return new XLoop();
		case dActorClass.CLASS_ID_ROBOT:
			return new XRobot();
		case dActorClass.CLASS_ID_SUMMON:
			return new XSummon();
		case dActorClass.CLASS_ID_TEACH:
			return new XTeach();
		case dActorClass.CLASS_ID_ZSQIAN:
			return new XOrnaments();
		case dActorClass.CLASS_ID_ZSBIAN:
			return new XOrnamentsAph();
		case dActorClass.CLASS_ID_TISHI:
			return new XYingKa();
		case dActorClass.CLASS_ID_Study:
			return new XStudy();
		case dActorClass.CLASS_ID_OBJ_CHONGWU:
			// the level's pet is the pet template (CPet.initProperty reads it)
			return pet = new CPet();
		case dActorClass.CLASS_ID_DIAOLUO:
			return new Treasure();
		case -1:
			return null;
		}
		// Any other AI id makes a Decorate.
		return new Decorate();
	}

	/**
	 * Creates the actor of a record (XObject.INFO_OBJ_*) and registers it in objList at its actor id,
	 * or at a free slot when that id is taken or 0. With callerInits false the actor is initialised
	 * here (init: script, then initProperty); with true the caller runs initProperty and sets its
	 * flags. Returns null when no slot or class is left.
	 */
	public static XObject createObject(short[] info, boolean callerInits) {
		int id = info[XObject.INFO_OBJ_ACTOR_ID];
		// Id 0 belongs to the hero and is never taken from a record; an id that is out of range or
		// taken moves to a free slot.
		if (id <= 0 || id >= objList.length || objList[id] != null) {
			id = getExtendActorID();
		}
		if (id < 0) {
			return null;
		}
		// The record holds a class index, which classAIIDs turns into an AI id.
		XObject obj = newObject(classAIIDs[info[XObject.INFO_OBJ_CLASS_IDX]]);
		if (obj == null) {
			return null;
		}
		// Written back into the record itself, so baseInfo carries the slot that was really used.
		info[XObject.INFO_OBJ_ACTOR_ID] = (short) id;
		obj.trailerIndex = -1;
		if (callerInits) {
			// The record becomes baseInfo without init.
			obj.baseInfo = info;
		} else {
			obj.init(info);
		}
		// The slot is filled after init, so init does not find the new actor in objList.
		objList[id] = obj;
		return obj;
	}

	/**
	 * A new actor of the template's class from a copy of its record (drops cloned from the level's
	 * templates). With callerInits false it is initialised and shown here.
	 */
	public static XObject createObject(XObject template, boolean callerInits) {
		short[] info = new short[template.baseInfo.length];
		System.arraycopy(template.baseInfo, 0, info, 0, info.length);
		// A copy, so the template's record is left untouched; id 0 makes createObject pick a free
		// slot.
		info[XObject.INFO_OBJ_ACTOR_ID] = 0;
		XObject obj = createObject(info, callerInits);
		if (obj != null && !callerInits) {
			obj.clearFlag(XObject.FL_DEAD);
			obj.setFlag(XObject.FL_VISIBLE);
			obj.setFlag(XObject.FL_DO_LOGIC);
		}
		return obj;
	}

	/** one logic frame in the level */
	static void doGameRun() {
		// a trailer runs in thirds of its key-frame time unit
		if (m_currentTrailerID >= 0) {
			// One step per frame; m_currentTrailerTimer steps every third frame.
			m_currentTrailerTimerX3++;
			m_currentTrailerTimer = m_currentTrailerTimerX3 / 3;
		}
		// Goes from the last slot down, so the hero in slot 0 acts last.
		for (int i = objList.length; --i >= 0;) {
			XObject obj = objList[i];
			if (obj == null) {
				continue;
			}
			// a dead actor that is no longer shown frees its slot
			if (obj.checkFlag(XObject.FL_DEAD) && !obj.checkFlag(XObject.FL_VISIBLE) && obj != curHero
					&& obj != curBF) {
				// The hero and the active battlefield keep their slots even when dead and hidden.
				objList[i] = null;
				continue;
			}
			if (m_currentTrailerID >= 0) {
				// Trailers move actors even when those actors do no logic.
				obj.updateTrailer();
			}
			// a battlefield starts when the hero enters its box
			if (obj instanceof XBattleField && !obj.checkFlag(XObject.FL_DO_LOGIC) && !obj.checkFlag(XObject.FL_DEAD)
					&& Tools.isPointInRect(curHero.baseInfo[XObject.INFO_OBJ_X], curHero.baseInfo[XObject.INFO_OBJ_Y],
							obj.getActivateBox())) {
				((XBattleField) obj).active();
			}
			if (!obj.checkFlag(XObject.FL_DO_LOGIC)) {
				continue;
			}
			// Actions and animations pause separately.
			if (!XObject.isAllObjectActPause) {
				obj.action();
			}
			// these advance their animation in their own paint
			if (!XObject.isAllObjectAniPause && !(obj instanceof XBackGround) && !(obj instanceof Decorate)
					&& !(obj instanceof XOrnaments) && !(obj instanceof XOrnamentsAph)) {
				obj.updateAnimation();
			}
		}
		// Runs after every actor has acted, so the camera and the draw lists follow this frame's
		// moves.
		Bullet.action();
		updateCamera();
		updateActorLists();
		if (GameGift.lastTime > 0) {
			GameGift.updateTime();
			// The gift is given on the frame the timer reaches 0, then the timer starts again.
			if (GameGift.lastTime == 0) {
				GameGift.giveGift();
				GameGift.reSetTime();
			}
		}
		AchievementRecord.update((byte) 1);
		levelUpCounter++;
		if (hurtTime > 0) {
			hurtTime--;
		}
		// the stage's battlefield ended with a pass: the pass box (form 30); once the box is left, the city
		if (curBF != null && curBF.checkFlag(XObject.FL_DEAD) && curBF.fieldOverType == XBattleField.FOT_PASS) {
			// doGameRun does not run while form 17 is open. Back in the level with the pass box
			// still the UI state, the hero goes to oldLevId at (146, 293); otherwise the pass is
			// recorded once and the box opens.
			if (UI_System.curUIState == dFormID.Form_xguoguankk) {
				initLoad_Common(UI_System.oldLevId, 146, 293, 1, false);
			} else {
				passStage();
				openUIForm(dFormID.Form_xguoguankk);
			}
		}
	}

	/**
	 * The stage of level curLevelID is passed: isPass[city][stage], or isPassJY of the elite stage
	 * entered (row 8 of fubenLevelInfo); the fight is scored, and the score shown where the field asks.
	 */
	static void passStage() {
		// Rows 0-7 are cities; a level id found in several stages marks all of them.
		for (int j = 0; j < 8; j++) {
			for (int i = 0; i < fubenLevelInfo[j].length; i++) {
				if (Integer.parseInt(fubenLevelInfo[j][i][0]) == curLevelID) {
					EquipIntensifyList.isPass[j][i] = true;
				}
			}
		}
		// Only the elite stage UI_System.Jy_count is checked.
		if (Integer.parseInt(fubenLevelInfo[8][UI_System.Jy_count][0]) == curLevelID) {
			EquipIntensifyList.isPassJY[UI_System.Jy_count] = true;
		}
		curBF.batterEvaluate();
		if (showBattleScore) {
			addTips("评分：" + totalScore);
		}
	}

	/** the team, screen and drawing lists, from the actors' flags and places */
	static void updateActorLists() {
		// The lists are rebuilt from scratch every frame.
		pActorInScreen = pActorShell = pActorMyTeam = pActorEnemyTeam = pActorMidTeam = 0;
		for (int i = 0; i < objList.length; i++) {
			XObject obj = objList[i];
			if (obj == null) {
				continue;
			}
			// An actor may be in more than one team list.
			if (obj.isMyTeam()) {
				actorMyTeam[pActorMyTeam++] = (short) i;
			}
			if (obj.isEnemyTeam()) {
				actorEnemyTeam[pActorEnemyTeam++] = (short) i;
			}
			if (obj.isMidTeam()) {
				actorMidTeam[pActorMidTeam++] = (short) i;
			}
			// Hidden actors still count for the teams but are left out of the screen and draw
			// lists.
			if (!obj.checkFlag(XObject.FL_VISIBLE)) {
				continue;
			}
			if (Tools.isPointInRect(obj.baseInfo[XObject.INFO_OBJ_X], obj.baseInfo[XObject.INFO_OBJ_Y],
					cameraNearScreenBox)) {
				actorInScreen[pActorInScreen++] = (short) i;
			}
			// insert by layer, then by y
			int j = pActorShell++;
			// An insertion sort that keeps slot order among equals: layer 1 at y 200 goes after
			// layer 1 at y 150 and before anything on layer 2.
			while (j > 0 && drawsAfter(objList[actorShells[j - 1]], obj)) {
				actorShells[j] = actorShells[j - 1];
				j--;
			}
			actorShells[j] = (short) i;
		}
	}

	static boolean drawsAfter(XObject a, XObject b) {
		if (a.baseInfo[XObject.INFO_OBJ_LAYER] != b.baseInfo[XObject.INFO_OBJ_LAYER]) {
			return a.baseInfo[XObject.INFO_OBJ_LAYER] > b.baseInfo[XObject.INFO_OBJ_LAYER];
		}
		// A larger y is drawn later, so actors lower on screen appear in front.
		return a.baseInfo[XObject.INFO_OBJ_Y] > b.baseInfo[XObject.INFO_OBJ_Y];
	}

	/** the level: ground, map, actors, bullets, effects, HUD */
	static void drawGameRun(Graphics g) {
		if (curMap == null || curHero == null) {
			cls(g, 0);
			return;
		}
		// The menu makes CGaniMlgs the global MLG table (UI_Mainmenu.drawCG), so the level sets
		// aniMlgs back every frame.
		Animation.setMlgs(aniMlgs);
		cls(g, 0);
		// The shake offset moves the camera by the opposite amount.
		int camX = cameraTX - sysSSXY[0];
		int camY = cameraTY - sysSSXY[1];
		if (img_sceneGround != null) {
			g.drawImage(img_sceneGround, -camX, -camY, 0);
		}
		curMap.updateMap(camX, camY, false);
		curMap.paintMap(g, camX, camY);
		for (int i = 0; i < pActorShell; i++) {
			XObject obj = objList[actorShells[i]];
			if (obj != null && obj.checkFlag(XObject.FL_VISIBLE)) {
				obj.paint(g, obj.baseInfo[XObject.INFO_OBJ_X] - camX, obj.baseInfo[XObject.INFO_OBJ_Y] - camY);
			}
		}
		for (int i = 0; i < Bullet.bullets.length; i++) {
			if (Bullet.bullets[i] != null) {
				Bullet.bullets[i].paint(g, camX, camY);
			}
		}
		CartoonControlFactory.paintAllCartoonControls(g);
		// The clip is reset to the full screen before the overlays and the HUD.
		clips(g);
		if (hurtTime > 0) {
			// The alpha is hurtTime * 8: 10 frames give 80. hurtTime must stay below 32 for the
			// alpha to fit in its byte.
			Tools.fillPolygon(g, 0, 0, 640, 384, (hurtTime * 8) << 24 | 0xff0000);
		}
		if (showName != null && !showName.equals("") && maxshowHP > 0) {
			drawTargetHP(g);
		}
		ScreenUI.drawScreenUI(g);
		if (gameState == GS_GAMERUN) {
			if (img_fangxiang != null) {
				// The pad is drawn centred on (destX, destY).
				g.drawImage(img_fangxiang, destX - img_fangxiang.getWidth() / 2,
						destY - img_fangxiang.getHeight() / 2, 0);
			}
			DrawPoint.drawPoint(g);
		}
		if (XTeach.IsTeaching) {
			XTeach.curTeach.drawTeaching(g);
		}
		if (isShowTip && tipToShow != null) {
			UIUtil.promptString(g, tipToShow);
		}
		GameGift.drawGigtTime(g);
	}

	/** the name and HP bar of the enemy last hit, top centre */
	static void drawTargetHP(Graphics g) {
		g.setColor(0x4a3642);
		g.fillRect(220, 8, 200, 8);
		g.setColor(0xff0000);
		// The value is clamped to 0..max: 150 of 300 gives 100 px; the caller makes sure maxshowHP
		// is above 0.
		g.fillRect(220, 8, 200 * Math.max(0, Math.min(curshowHP, maxshowHP)) / maxshowHP, 8);
		g.setColor(0xffffff);
		g.drawString(showName, 320, 18, Graphics.HCENTER | Graphics.TOP);
	}

	/** the tips of every state */
	static void drawTips(Graphics g) {
		for (int i = 0; i < tips.size(); i++) {
			// A tip whose paint returns true is removed; i-- keeps the next tip from being
			// skipped.
			if (((GameTips) tips.elementAt(i)).paint(g)) {
				tips.removeElementAt(i--);
			}
		}
		GameTips.drawTips(g);
	}

	/** a message for the player */
	public static void addTips(String msg) {
		tips.addElement(new GameTips(GameTips.GAMETIP, msg, 0, 0));
	}

	// ==== camera and shake ====
	/** left and top of the view in the world */
	public static int cameraTX, cameraTY;
	/** the view {x0, y0, x1, y1} */
	public static short[] cameraBox = new short[4];
	/** the view with a margin, for culling */
	public static short[] cameraNearScreenBox = new short[4];
	static XObject cameraFollowObject;
	/** the ways the camera may scroll: 1 left, 2 right, 4 up, 8 down */
	static int cameraFollowFlag = 15;
	/** a box the view stays in (a battlefield), or null */
	static short[] cameraLockBox;
	/** screen shake: offset {dx, dy}, strength and frames left */
	public static int[] sysSSXY = new int[2];
	static int sysShakeMode;
	static int sysShakeTimer;

	public static void setCameraFollowBy(XObject target, int flags) {
		cameraFollowObject = target;
		cameraFollowFlag = flags;
	}

	public static void setFollowFlag(int flags) {
		cameraFollowFlag = flags;
	}

	/** keeps the view inside box; flags as setFollowFlag */
	public static void setLockBox(short[] box, int flags) {
		cameraLockBox = new short[] { box[0], box[1], box[2], box[3] };
		cameraFollowFlag = flags;
	}

	/** puts the view at (x, y), inside the map and the lock box */
	public static void setCameraXY(int x, int y) {
		if (cameraLockBox != null) {
			// The lock box is applied first and the map last, so the map bounds win. On a map
			// narrower than 640, x becomes 0.
			x = Math.max(cameraLockBox[0], Math.min(x, cameraLockBox[2] - 640));
			y = Math.max(cameraLockBox[1], Math.min(y, cameraLockBox[3] - 384));
		}
		if (curMap != null) {
			x = Math.max(0, Math.min(x, curMap.getMapWidth() - 640));
			y = Math.max(0, Math.min(y, curMap.getMapHeight() - 384));
		}
		cameraTX = x;
		cameraTY = y;
		cameraBox[0] = (short) x;
		cameraBox[1] = (short) y;
		cameraBox[2] = (short) (x + 640);
		cameraBox[3] = (short) (y + 384);
		// A 64 px margin on every side.
		cameraNearScreenBox[0] = (short) (x - 64);
		cameraNearScreenBox[1] = (short) (y - 64);
		cameraNearScreenBox[2] = (short) (x + 640 + 64);
		cameraNearScreenBox[3] = (short) (y + 384 + 64);
	}

	/** the view follows its target, only in the ways cameraFollowFlag allows */
	static void updateCamera() {
		// The lock box is dropped once no battlefield is active.
		if (cameraLockBox != null && curBF == null) {
			cameraLockBox = null;
		}
		int x = cameraTX;
		int y = cameraTY;
		if (cameraFollowObject != null) {
			// Centres the target: half of 640 and half of 384.
			int tx = cameraFollowObject.baseInfo[XObject.INFO_OBJ_X] - 320;
			int ty = cameraFollowObject.baseInfo[XObject.INFO_OBJ_Y] - 192;
			// A direction that is not allowed keeps the old position: with flags 2, the camera
			// moves only when the target is to the right.
			if (tx < x ? (cameraFollowFlag & 1) != 0 : (cameraFollowFlag & 2) != 0) {
				x = tx;
			}
			if (ty < y ? (cameraFollowFlag & 4) != 0 : (cameraFollowFlag & 8) != 0) {
				y = ty;
			}
		}
		setCameraXY(x, y);
	}

	/** shakes the screen: strength mode (1..5) for timeMs */
	public static void setSysShakeScreen(int mode, int timeMs) {
		sysShakeMode = mode;
		// Milliseconds become frames at the current rate: 500 ms is 10 frames at 50, or 3 at 150.
		sysShakeTimer = timeMs / FPS_RATE;
	}

	/** the shake offset of this frame */
	public static void updateSysShakeXY() {
		if (sysShakeTimer > 0) {
			sysShakeTimer--;
			// x swings by ±2*mode every frame and y by ±mode every two frames.
			sysSSXY[0] = (sysShakeTimer % 2 == 0 ? 2 : -2) * sysShakeMode;
			sysSSXY[1] = (sysShakeTimer % 4 < 2 ? 1 : -1) * sysShakeMode;
		} else {
			sysSSXY[0] = sysSSXY[1] = 0;
		}
	}

	// ==== loading ====
	/** what GameLoopThread loads: the start-up resources, or a level */
	static final int LOAD_START = 0;
	static final int LOAD_NEW_GAME = 1;
	static final int LOAD_CONTINUE = 2;
	static final int LOAD_COMMON = 3;
	/** 0..100; GameLoopThread calls loadNextStep until it is 100 */
	public static volatile int loadProgress = 100;
	static int loadType;
	static int loadStep;
	static int loadTipIndex;
	/** where initLoad_Common puts the hero */
	static int loadHeroX, loadHeroY;

	/** starts GameLoopThread on the loading steps of type; a level is emptied first */
	static void initLoad(int type) {
		// The start-up load leaves the level alone; every other load empties it first.
		if (type != LOAD_START) {
			destroyLevel();
		}
		loadType = type;
		loadStep = 0;
		// Reset before the thread starts, so the frame loop cannot see an old 100.
		loadProgress = 0;
		loadTipIndex = Tools.random(0, dText.STR_GAMELOAD.length - 1);
		new GameLoopThread().start();
	}

	/** a new game from the story: the hero starts fresh in levelId */
	public static void initLoad_newGame(int levelId) {
		curLevelID = levelId;
		curHero = null;
		// the HUD (ScreenUI) shows only while system variable 66 is 1
		systemVariates[66] = 1;
		// the dungeon list shows the stages the dungeon table holds; each is entered once the one before is passed
		for (int j = 0; j < EquipIntensifyList.isOpen.length; j++) {
			// isOpen must have no more rows than fubenLevelInfo.
			for (int i = 0; i < fubenLevelInfo[j].length; i++) {
				EquipIntensifyList.isOpen[j][i] = true;
			}
		}
		GameGift.reSetTime();
		setState(GS_LOADING);
		initLoad(LOAD_NEW_GAME);
	}

	/** a saved game (Record.readFromRMS of every store done): the saved hero in levelId */
	public static void initLoad_continue(int levelId) {
		curLevelID = levelId;
		curHero = null;
		setState(GS_LOADING);
		initLoad(LOAD_CONTINUE);
	}

	/** enters level levelId (a dungeon) with the current hero at (heroX, heroY) */
	public static void initLoad_Common(int levelId, int heroX, int heroY, int face, boolean bigMap) {
		curLevelID = levelId;
		loadHeroX = heroX;
		loadHeroY = heroY;
		setState(GS_LOADING);
		initLoad(LOAD_COMMON);
	}

	/**
	 * One loading step (on GameLoopThread). The step counter moves on first, so a step that throws
	 * is reported by GameLoopThread and the load goes on.
	 */
	public static void loadNextStep() throws Exception {
		// Post-increment, so the counter has already moved on if this step throws.
		int step = loadStep++;
		int steps;
		if (loadType == LOAD_START) {
			steps = 3;
			switch (step) {
			case 0:
				UIdata.loadUI();
				break;
			case 1:
				initResources();
				break;
			case 2:
				AchievementRecord.initAct();
				storyBorderImage = Tools.loadImage("storyborder");
				I = Tools.loadImage("shopmark");
				s = Tools.loadImage("skilllock");
				img_fangxiang = Tools.loadImage("fangxiang");
				if (img_fangxiang != null) {
					// The pad centre sits 20 px plus half the image size in from the left and
					// bottom edges.
					destX = 20 + img_fangxiang.getWidth() / 2;
					destY = 384 - 20 - img_fangxiang.getHeight() / 2;
				}
				break;
			}
		} else {
			steps = 2;
			switch (step) {
			case 0:
				loadScene(curLevelID);
				Map.setMapDrawMode(curLevelID);
				break;
			case 1:
				initHeros();
				break;
			}
		}
		// The last step sets exactly 100. A start-up load reads 33, 66, then 100.
		loadProgress = step + 1 >= steps ? 100 : (step + 1) * 100 / steps;
	}

	/** empties the level: actors, lists, bullets, tips, camera */
	static void destroyLevel() {
		for (int i = 0; i < objList.length; i++) {
			objList[i] = null;
		}
		pActorInScreen = pActorShell = pActorMyTeam = pActorEnemyTeam = pActorMidTeam = 0;
		curBF = null;
		cameraFollowObject = null;
		cameraLockBox = null;
		cameraFollowFlag = 15;
		heroOrder = XHero.ORDER_STAND;
		curFangXiangPoint = 0;
		curshowHP = maxshowHP = 0;
		showName = "";
		Bullet.destroyAll();
		GameTips.cleanTip();
		CPet.GoodsPostion.removeAllElements();
	}

	/**
	 * The hero in slot 0 at the level's start (herosBaseInfo[0]): a new one, the saved one (continue),
	 * or the current one moved to (loadHeroX, loadHeroY) (initLoad_Common). The camera follows it.
	 */
	static void initHeros() {
		if (loadType == LOAD_COMMON && curHero != null) {
			curHero.baseInfo[XObject.INFO_OBJ_X] = (short) loadHeroX;
			curHero.baseInfo[XObject.INFO_OBJ_Y] = (short) loadHeroY;
			if (curHero.property[2] <= 0) {
				curHero.updatePro((byte) 7); // back to town after death (form 89): revived
			}
		} else {
			XHero saved = null;
			if (loadType == LOAD_CONTINUE) {
				// RECORD_CUR_ID counts from 1.
				saved = XHero.getSavedInfo(Record.savedHeroTemp[Record.RECORD_CUR_ID - 1]);
				// The animation id is taken from the save only when it is in 0..2.
				if (saved != null && saved.baseInfo != null && saved.baseInfo[6] >= 0 && saved.baseInfo[6] < 3) {
					heroAniID = saved.baseInfo[6];
				}
			}
			short[] info = new short[herosBaseInfo[0].length];
			System.arraycopy(herosBaseInfo[0], 0, info, 0, info.length);
			// The hero always sits in slot 0.
			info[XObject.INFO_OBJ_ACTOR_ID] = 0;
			curHero = new XHero();
			curHero.trailerIndex = -1;
			// init runs before restoreHero, so the saved values overwrite what init set.
			curHero.init(info);
			if (saved != null) {
				restoreHero(curHero, saved);
			}
		}
		// Set again for the LOAD_COMMON path, which does not go through init.
		curHero.baseInfo[XObject.INFO_OBJ_ACTOR_ID] = 0;
		objList[0] = curHero;
		heros = new XHero[] { curHero };
		curHero.intoNewLevMap(false);
		curHero.setFlag(XObject.FL_VISIBLE);
		curHero.setFlag(XObject.FL_DO_LOGIC);
		curHero.clearFlag(XObject.FL_DEAD);
		curHero.clearFlag(XObject.FL_INTO_DIE);
		setCameraFollowBy(curHero, 15);
		// The view starts centred on the hero.
		setCameraXY(curHero.baseInfo[XObject.INFO_OBJ_X] - 320, curHero.baseInfo[XObject.INFO_OBJ_Y] - 192);
		curHero.checkPet(); // a carried pet enters the new level beside the hero
		// The lists are built at once, so the first frame already draws the hero.
		updateActorLists();
	}

	/** the hero read from the save (Record, store RMS_SJL_ROL_HD2) onto the new hero */
	static void restoreHero(XHero hero, XHero saved) {
		hero.skillSelected = saved.skillSelected;
		hero.SKILL_ID = saved.SKILL_ID;
		hero.skillsLevel = saved.skillsLevel;
		hero.equipsPart = saved.equipsPart;
		hero.curExp = saved.curExp;
		hero.curNeedExp = saved.curNeedExp;
		hero.play_timer = saved.play_timer;
		// Fields are assigned, so the new hero and the saved one share the same arrays.
		hero.property = saved.property;
		hero.addHpNum = saved.addHpNum;
		hero.addMpNum = saved.addMpNum;
		hero.hsEquipList = saved.hsEquipList;
		hero.hsItemList = saved.hsItemList;
		hero.hsPetList = saved.hsPetList;
		hero.skills = saved.skills;
		hero.skillIdCache = saved.skillIdCache;
		hero.PROS = saved.PROS;
		hero.propertyChangeByItem = saved.propertyChangeByItem;
		hero.ACTION_ORDER = saved.ACTION_ORDER;
		hero.money = saved.money;
		// Takes CGame's suitInfo, not the saved hero's.
		hero.suitInfo = suitInfo;
	}

	/** leaves the level for the main menu */
	public static void destoryGameRun() {
		destroyLevel();
		curHero = null;
		heros = new XHero[1];
		img_sceneGround = null;
		XTeach.IsTeaching = false;
	}

	/** frees the in-game images */
	public static void releaseImage() {
		GameTips.releaseImage();
		E = F = G = J = K = L = M = N = O = X = Y = Z = null;
		img_dubo_heizi = img_dubo_hongzi = img_money = img_skilllevel = img_time = null;
		cdShadowImage = null;
		storyPicture = null;
	}

	/** a fresh session before starting or continuing from the menu */
	public static void init_GAME_DoUI() {
		curHero = null;
		heros = new XHero[1];
		tips.removeAllElements();
	}

	/** dungeon progress deleted: the battle counters start again */
	public static void initGameBattle() {
		totalScore = 0;
		curBattleTimer = 0;
		curSummonTimer = 0;
		showBattleScore = false;
		showTimer = false;
		noBattleTimer = false;
		clearBattleData = false;
	}

	// ==== hero, team, pet ====
	/** the hero the player controls, heros[0] */
	public static XHero curHero;
	public static XHero[] heros = new XHero[1];
	/** the pet template (CPet) */
	public static CPet pet;
	/** the hero's vocation and animation, 0..2 */
	public static short heroAniID;
	public static boolean bOneKeyAttackOn;
	public static boolean heroHurt;
	public static int oldHP, oldMP;
	public static short preHeroX, preHeroY;
	public static short pointerFirstBornX, pointerFirstBornY;
	/** the saved costume (Record) */
	public static short[] suitInfo;
	/** frames of the red flash after the hero is hurt */
	static int hurtTime;

	public static void sethurttime(int frames) {
		hurtTime = frames;
		heroHurt = true;
	}

	/** the hero's HP and MP bars in blocks 9 and 10 of the form */
	public static void drawHeroPro(Graphics g, int form, short block) {
		if (curHero == null) {
			return;
		}
		drawBar(g, UIdata.getOffsetBlock(form, 9), curHero.property[XObject.PRO_OBJ_HP],
				curHero.property[XObject.PRO_OBJ_MAXHP], 0xff0000);
		drawBar(g, UIdata.getOffsetBlock(form, 10), curHero.property[XObject.PRO_OBJ_MP],
				curHero.property[XObject.PRO_OBJ_MAXMP], 0x0060ff);
	}

	static void drawBar(Graphics g, short[] b, int value, int max, int color) {
		g.setColor(color);
		// An empty bar when max is 0 or less.
		g.fillRect(b[0], b[1], max > 0 ? b[2] * Math.max(0, Math.min(value, max)) / max : 0, b[3]);
	}

	/** an icon over an actor (type 0 = face); true when it has finished */
	public static boolean drawPublicFrame(Graphics g, byte type, int index, int x, int y, boolean loop) {
		// Always true: nothing is drawn.
		return true;
	}

	// ==== tips and prompts ====
	public static String[] promptLines;
	public static String[] helpLines;
	public static boolean useFontDrawer;
	public static boolean isShowTip;
	public static String tipToShow;
	/** the HP bar of the enemy last hit */
	public static int curshowHP, maxshowHP;
	public static String showName = "";
	public static boolean T_changeAni, T_NumChangAni;
	public static short[] touchBlock;
	public static boolean initFireFly;
	public static int guideState, guideStep;

	// ==== save ====
	public static short[] systemVariates = new short[200];
	public static short[] systemTasks = new short[200];
	public static int totalMoney, totalMojin;
	public static int xiaohaoMoney, xiaohaoZuanshi;
	public static short num_killedEnemy;
	public static boolean[] played = new boolean[3];
	public static int quest;
	public static boolean isInShiWan;
	public static int QQ_score;

	/** saves every store of the current slot */
	public static void saveToRms() {
		// Every store of the current slot, one after another.
		Record.saveToRMS(Record.DB_SCE, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_ROL, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_PUB, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_SUN, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_BATTLE, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_SMS, Record.RECORD_CUR_ID);
		Record.saveToRMS(Record.DB_HERO, Record.RECORD_CUR_ID);
	}

	// ==== battle, tasks, dungeons ====
	public static int curLevelID;
	public static int totalScore;
	public static int curBattleTimer, curSummonTimer;
	public static boolean showTimer, noBattleTimer, showBattleScore, clearBattleData;
	/** kill tasks: groups of four Strings {?, enemy type, need, count} */
	public static Vector killTasks = new Vector();
	public static Vector killTaskInfo = new Vector();
	public static Vector killTaskList = new Vector();
	public static Vector achievementList = new Vector();

	// ==== images ====
	public static Image E, F, G, J, K, L, M, N, O, X, Y, Z;
	public static Image img_dubo_heizi, img_dubo_hongzi, img_money, img_skilllevel, img_time;
	public static Image storyPicture, storyBorderImage, cdShadowImage, img_sceneGround;
	/** the direction pad */
	public static Image img_fangxiang;
	/** a mark on shop items (UI_System shop grid) */
	public static Image I;
	/** the shade on skills too dear (UI_System skill panel) */
	public static Image s;
}
