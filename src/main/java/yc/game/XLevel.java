/*
 * Holds a level's settings as an inert actor that never acts, animates or takes damage. Its
 * initProperty copies the level fields into property, publishes the music ID in the static
 * CurMusicID and loads the level background into CGame.img_sceneGround. The static levelResult
 * holds the outcome as LR_NONE, LR_WIN or LR_FAIL.
 */
package yc.game;

public class XLevel extends XObject {
	public static final short List_ID_larger_than = 0;
	public static final short List_ID_larger_equal_than = List_ID_larger_than + 1;
	public static final short List_ID_equal_than = List_ID_larger_than + 2;
	public static final short List_ID_smaller_equal_than = List_ID_larger_than + 3;
	public static final short List_ID_smaller_than = List_ID_larger_than + 4;
	public static final short List_ID_not_equal_than = List_ID_larger_than + 5;
	public static final short List_ID_no_use = -1;

	public static final short List_ID_hero_live = 0;
	public static final short List_ID_hero_die = List_ID_hero_live + 1;

	public static final byte LR_NONE = 0;
	public static final byte LR_WIN = LR_NONE + 1;
	public static final byte LR_FAIL = LR_NONE - 1;

	public static final byte PRO_OBJ_START_FIELD = 15;
	public static final byte PRO_OBJ_END_FIELD = 16;
	
	public static final byte PRO_OBJ__SMALL_MAP = 17;
	public static final byte PRO_OBJ__LEVEL_DIFFICULTY_COMMON = 18;
	public static final byte PRO_OBJ__LEVEL_DIFFICULTY_HARD = 19;
	public static final byte PRO_OBJ__LEVEL_DIFFICULTY_EXPERT = 20;
	public static final byte PRO_OBJ__LEVEL_BACKGROUND = 21;
	public static final byte PRO_OBJ__LEVEL_music = 22;
	public static final byte PRO_OBJ_CAMERA_FIRST_FOLLOW = 14;
	
	public static int CurMusicID = 0;
	
	public static final byte PRO_LENGTH = 24;
	
	public static byte levelResult = LR_NONE;

	public void setAction() {
	}

	public boolean action() {
		return false;
	}
	
	public void initProperty() {
		property = new int[PRO_LENGTH];
		
		// Source slots sit one past their property slots. Camera follow comes from baseInfo[15],
		// and each field from START_FIELD to music reads baseInfo[index + 1], so the music ID
		// comes from baseInfo[23].
		property[PRO_OBJ_CAMERA_FIRST_FOLLOW] = baseInfo[PRO_OBJ_START_FIELD];
		property[PRO_OBJ_START_FIELD] = baseInfo[PRO_OBJ_START_FIELD + 1];
		property[PRO_OBJ_END_FIELD] = baseInfo[PRO_OBJ_END_FIELD + 1];
		property[PRO_OBJ__SMALL_MAP] = baseInfo[PRO_OBJ__SMALL_MAP + 1];
		property[PRO_OBJ__LEVEL_DIFFICULTY_COMMON] = baseInfo[PRO_OBJ__LEVEL_DIFFICULTY_COMMON + 1];
		property[PRO_OBJ__LEVEL_DIFFICULTY_HARD] = baseInfo[PRO_OBJ__LEVEL_DIFFICULTY_HARD + 1];

		property[PRO_OBJ__LEVEL_DIFFICULTY_EXPERT] = baseInfo[PRO_OBJ__LEVEL_DIFFICULTY_EXPERT + 1];
		
		property[PRO_OBJ__LEVEL_BACKGROUND] = baseInfo[PRO_OBJ__LEVEL_BACKGROUND + 1];
		property[PRO_OBJ__LEVEL_music] = baseInfo[PRO_OBJ__LEVEL_music + 1];
		// Static, so the level initialised most recently decides it.
		CurMusicID = property[PRO_OBJ__LEVEL_music];
		clearFlag(16);
		
		
		// The background ID is appended to "scene/", so ID 3 loads "scene/3".
		CGame.img_sceneGround = Tools.loadImage("scene/" + property [ PRO_OBJ__LEVEL_BACKGROUND]);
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
}
