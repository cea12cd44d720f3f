package yc.game;

/**
 * Equipment strengthening (强化) tables and the dungeon progress flags.
 *
 * The flag arrays are made here at their full size, because Record.load reads the saved flags
 * into the existing arrays.
 */
public class EquipIntensifyList {
	/**
	 * Materials per strengthening class (the equipment id when it is below the class count, else
	 * Data.EQUIP_INFO[..][5]) and level: [class][level - 1][5][2]. Entries 0..3 are {material goods
	 * id, count}; entry 4 is {success %, success % with diamonds}.
	 */
	public static int[][][][] intenMaterials = new int[5][10][][];
	static {
		for (int c = 0; c < intenMaterials.length; c++) {
			for (int lev = 0; lev < intenMaterials[c].length; lev++) {
				// lev is level - 1. Example: class 2, lev 4 needs goods 8 x2, 9 x2, 10 x3 and 11
				// x2, with 100 - 32 - 4 = 64% success. The lowest rate is 20% (class 4, lev 9).
				intenMaterials[c][lev] = new int[][] { { 8, 1 + lev / 3 }, { 9, 1 + lev / 3 }, { 10, 1 + lev / 2 },
						{ 11, 1 + lev / 4 }, { 100 - lev * 8 - c * 2, 100 } };
			}
		}
	}

	/** gold for the next strengthening, [level - 1] */
	public static int[] qianghua_money = { 100, 200, 400, 700, 1000, 1500, 2000, 3000, 4000, 5000 };

	/** hero level that opens elite (精英) stage i */
	public static int[] openJYLev = { 5, 10, 15, 20, 25, 30, 35, 40, 45, 50 };

	/** [city][stage] the stage is there to enter (set by the game for the stages a city has) */
	public static boolean[][] isOpen = new boolean[8][10];
	/** [city][stage] cleared */
	public static boolean[][] isPass = new boolean[8][10];
	/** [city][stage] swept (扫荡) already */
	public static boolean[][] isMopUp = new boolean[8][10];
	/** [city] main city (主城) opened */
	public static boolean[] isOpenZhuCheng = new boolean[8];
	/** elite stage cleared (not saved) */
	public static boolean[] isPassJY = new boolean[10];
}
