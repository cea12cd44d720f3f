/*
 * Maps a monster id to a display name through a string lookup table and adds a suffix that depends
 * on whether the monster is alone, elite or ordinary.
 */
package yc.game;

public class EnemyName {

	public static final String[][] ID2Name = { { "15", "持盾山贼" }, { "16", "神罗刺客" },
			{ "17", "持枪妖灵" }, { "18", "秦忆岚" }, { "19", "玄武雷帝" }, { "20", "句芒神将" },
			{ "21", "冰霜雪女" }, { "58", "摄魂鬼" }, { "59", "金蟾蜍" },
			{ "60", "神仙灯" }, { "87", "持刀山贼" }, { "88", "持刀妖灵" },
			{ "89", "大头鬼" }, { "90", "弓箭手" }, { "107", "归邪符灵" } };

	/**
	 * 根据怪物ID和是否为精英怪,获取怪物名称
	 */
	static public String getName(int id, boolean fBoss, boolean fAloneMonster) {
		String strAddTag = null;
		// The random suffix is chosen on every call, before the lookup and even when it goes
		// unused.
		switch (Tools.random(0, 5)) {
		case 0:
			strAddTag = "甲";
			break;
		case 1:
			strAddTag = "乙";
			break;
		case 2:
			strAddTag = "丙";
			break;
		case 3:
			strAddTag = "丁";
			break;
		case 4:
			strAddTag = "戊";
			break;
		case 5:
			strAddTag = "戌";
			break;
		}
		String str = "";
		// Ids are parsed from strings on each pass, and an id missing from the table yields an
		// empty string. fAloneMonster takes precedence over fBoss, so ordinary monster 15 gets its
		// name plus one random suffix.
		for (int i = 0; i < ID2Name.length; i++) {
			if (Integer.parseInt(ID2Name[i][0]) == id) {
				if (fAloneMonster)
					str = ID2Name[i][1];
				else if (fBoss)
					str = ID2Name[i][1] + "精英";
				else
					str = ID2Name[i][1] + strAddTag;
				break;
			}

		}
		return str;
	}
}
