package yc.game;

import java.io.DataInputStream;

/**
 * The game tables, read once by load(DataInputStream) from /bin/ani/gameData.bin
 * (ResName.FN_GAME_DATA) during the start-up load, before anything reads them.
 *
 * File layout, big-endian, the tables one after another in the order of the fields below:
 * <pre>
 * short[][] table:   short rows; rows x { short cols; short value[cols] }   (Tools.saveArrayShort2)
 * short[][][] table: short roles; roles x (a short[][] table)
 * String[][] table:  short rows; rows x { short cols; cols x UTF }
 * </pre>
 * Row indices: equipment, goods and skill ids (a skill's level n is row id + n); role ids
 * 0..2 hero vocations, 3..8 enemy types (XEnemy.PRO_ENEMY_TYPE), 9..14 pets; dealer ids.
 */
public class Data {
	/** [equipId] {icon, price, level, type 0..4, -, intensify class, add-info, -, badge} */
	public static short[][] EQUIP_INFO;
	/** [goodsId] {icon, price, level, type, -, -, add-info} */
	public static short[][] GOODS_INFO;
	/** [skillId + level] {icon, type (2 passive), -, -, -, -, points needed, -, cooldown s, MP, pro[7]} */
	public static short[][] SKILL_INFO;
	/** [equipId][12] attributes in CGoods.GoodsPro_* order */
	public static short[][] EQUIP_AFFECTED_PROPERTY;
	/** [goodsId][12] attributes */
	public static short[][] GOODS_AFFECTED_PROPERTY;
	/** [skillId + level][12] attributes */
	public static short[][] SKILL_AFFECTED_PROPERTY;
	/** [goodsId] state effects */
	public static short[][] GOODS_AFFECTED_STATE;
	/** [equipId][5] five elements */
	public static short[][] EQUIP_FIVE_PROPERTY;
	/** [skillId + level][5] five elements */
	public static short[][] SKILL_FIVE_PROPERTY;
	/** [roleId][12 attributes][4]: attribute(lv) = (c0*lv^3 + c1*lv^2 + c2*lv + c3) / 100 */
	public static short[][][] ROLE_FORMULA_PARAM;
	/** [hero animation] {vocation} */
	public static short[][] ROLE_INFO;
	/** [vocation] skill ids */
	public static short[][] CLASS_SKILL;
	/** [vocation] equipment ids the vocation may wear */
	public static short[][] CLASS_EQUIP_USED;
	/** [dealer] equipment ids sold */
	public static short[][] DEALER_EQUIP;
	/** [dealer] goods ids sold */
	public static short[][] DEALER_GOODS;
	/** [dealer] skill ids sold */
	public static short[][] DEALER_SKILL;
	/** [dealer] {discount in tenths} */
	public static short[][] DEALER_INFO;
	/** [equipId] {name, description, costume picture number} */
	public static String[][] STR_EQUIP_NAMES;
	/** [goodsId] {name, description, short description} */
	public static String[][] STR_GOODS_NAMES;
	/** [skillId + level] {name, description with 'M' for the value, upgrade text} */
	public static String[][] STR_SKILL_NAMES;
	/** [roleId] {name} */
	public static String[][] STR_ROLE_NAMES;

	public static void load(DataInputStream dis) throws Exception {
		// The tables have no tags or lengths, so this read order must match the file exactly.
		// Reading one table out of place shifts every table after it. A truncated file throws
		// partway, and the tables not yet reached keep their old values.
		EQUIP_INFO = Tools.saveArrayShort2(dis);
		GOODS_INFO = Tools.saveArrayShort2(dis);
		SKILL_INFO = Tools.saveArrayShort2(dis);
		EQUIP_AFFECTED_PROPERTY = Tools.saveArrayShort2(dis);
		GOODS_AFFECTED_PROPERTY = Tools.saveArrayShort2(dis);
		SKILL_AFFECTED_PROPERTY = Tools.saveArrayShort2(dis);
		GOODS_AFFECTED_STATE = Tools.saveArrayShort2(dis);
		EQUIP_FIVE_PROPERTY = Tools.saveArrayShort2(dis);
		SKILL_FIVE_PROPERTY = Tools.saveArrayShort2(dis);
		// This is the only three-level table: a role count, then one short[][] table per role.
		// Example: coefficients {0, 0, 150, 1000} at level 10 give (0 + 0 + 1500 + 1000) / 100 =
		// 25.
		ROLE_FORMULA_PARAM = new short[dis.readShort()][][];
		for (int i = 0; i < ROLE_FORMULA_PARAM.length; i++) {
			ROLE_FORMULA_PARAM[i] = Tools.saveArrayShort2(dis);
		}
		ROLE_INFO = Tools.saveArrayShort2(dis);
		CLASS_SKILL = Tools.saveArrayShort2(dis);
		CLASS_EQUIP_USED = Tools.saveArrayShort2(dis);
		DEALER_EQUIP = Tools.saveArrayShort2(dis);
		DEALER_GOODS = Tools.saveArrayShort2(dis);
		DEALER_SKILL = Tools.saveArrayShort2(dis);
		DEALER_INFO = Tools.saveArrayShort2(dis);
		STR_EQUIP_NAMES = readStrings(dis);
		STR_GOODS_NAMES = readStrings(dis);
		STR_SKILL_NAMES = readStrings(dis);
		STR_ROLE_NAMES = readStrings(dis);
	}

	private static String[][] readStrings(DataInputStream dis) throws Exception {
		// Counts are signed shorts; a count of 32768 or more reads negative and throws.
		String[][] table = new String[dis.readShort()][];
		for (int i = 0; i < table.length; i++) {
			table[i] = new String[dis.readShort()];
			for (int j = 0; j < table[i].length; j++) {
				// Each string is modified UTF-8 with its own two-byte length, so one string holds
				// at most 65535 bytes.
				table[i][j] = dis.readUTF();
			}
		}
		return table;
	}
}
