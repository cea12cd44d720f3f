/*
 * Static tables of level thresholds, title names and fixed per-entry numbers, with getTitle
 * turning the current hero's first property value into a title name through the two title tables.
 */
package yc.game;

public class Data_Update {
	/**
	 * Thresholds pair index by index with TITLE_NAME, and getTitle stops at the shorter array, so
	 * only the first four thresholds are paired with a name.
	 */
	public static final int[] TITLE_NEED_LEV = { 1, 10, 20, 30, 40 };
	final public static String TITLE_NAME[] = { "练气", "筑基", "结丹", "元婴" };
	public static final int[][] SKILL_NEED_LEV = new int[][] {
			{ 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 }, { 10 },
			{ 20, 20, 20 }, { 20, 20, 20 }, { 20, 20, 20 },
			{ 30, 30, 30 }, { 30, 30, 30 }, { 30, 30, 30 },
			{ 40 },
			{ 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 }, { 10 },
			{ 20, 20, 20 }, { 20, 20, 20 }, { 20, 20, 20 },
			{ 30, 30, 30 }, { 30, 30, 30 }, { 30, 30, 30 },
			{ 40 }, };
	public static final int[] SKILL_MAX_LEV = new int[] {
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, };
	public static final int[][] SKILL_ANI_ID = new int[][] {
			{ 21, 22, 23 },
			{ 20 },
			{ 24, 25, 26 },
			{ 27, 28, 29 },
			{ 20 },
			{ 30, 31, 32 },
			{ 20 },
			{ 20, 20, 20 },
			{ 33, 34, 35 },
			{ 36 },
	};
	public static final int SKILL_TO_TOOLS[] = new int[] { 0, 3, 6, 9, 12, 15,
			18, 21 };

	/**
	 * Five identical tables, each of ten rows of three values; row 0 of every table is all zeros
	 * because it comes from new int[3].
	 */
	public static final int TitleNeed[][][] = {
			{ new int[3], { 1, 500, 1 }, { 2, 1000, 2 }, { 3, 2000, 4 },
					{ 4, 4000, 6 }, { 5, 8000, 8 }, { 6, 10000, 10 },
					{ 7, 20000, 12 }, { 8, 40000, 14 }, { 9, 80000, 16 } },
			{ new int[3], { 1, 500, 1 }, { 2, 1000, 2 }, { 3, 2000, 4 },
					{ 4, 4000, 6 }, { 5, 8000, 8 }, { 6, 10000, 10 },
					{ 7, 20000, 12 }, { 8, 40000, 14 }, { 9, 80000, 16 } },
			{ new int[3], { 1, 500, 1 }, { 2, 1000, 2 }, { 3, 2000, 4 },
					{ 4, 4000, 6 }, { 5, 8000, 8 }, { 6, 10000, 10 },
					{ 7, 20000, 12 }, { 8, 40000, 14 }, { 9, 80000, 16 } },
			{ new int[3], { 1, 500, 1 }, { 2, 1000, 2 }, { 3, 2000, 4 },
					{ 4, 4000, 6 }, { 5, 8000, 8 }, { 6, 10000, 10 },
					{ 7, 20000, 12 }, { 8, 40000, 14 }, { 9, 80000, 16 } },
			{ new int[3], { 1, 500, 1 }, { 2, 1000, 2 }, { 3, 2000, 4 },
					{ 4, 4000, 6 }, { 5, 8000, 8 }, { 6, 10000, 10 },
					{ 7, 20000, 12 }, { 8, 40000, 14 }, { 9, 80000, 16 } },
	};

	/**
	 * Walks the paired thresholds in ascending order and keeps the last name whose threshold
	 * property[0] reaches, so the highest one wins: a value of 25 passes 1, 10 and 20 but not 30,
	 * giving TITLE_NAME[2]. A value below the first threshold returns null.
	 */
	public static String getTitle() {
		String title = null;
		for (int i = 0; i < TITLE_NEED_LEV.length && i < TITLE_NAME.length; i++) {
			if (CGame.curHero.property[0] >= TITLE_NEED_LEV[i]) {
				title = TITLE_NAME[i];
			}
		}
		return title;
	}

}
