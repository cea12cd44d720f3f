/*
 * Saves and loads game state in MIDP record stores, one named store per category (hero, scene
 * progress, shared storage, battles, purchases, spawn point), with record ids 1 to 3 used as save
 * slots. saveToRMS turns static fields of CGame, XHero, MessageSMS, GameData and other classes
 * into bytes through serializeRecord and writes them with writeRecordStore. readFromRMS fetches
 * the bytes with readRecordBytes, and parseRecordStream assigns them back to the same statics in
 * the same order. Loaded heroes are kept per slot in savedHeroTemp, and readRecordInfo builds the
 * slot summaries in recordInfo from them. The stream carries no field tags, so each store's writer
 * and parser must stay in step field for field.
 */
package yc.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordStore;

import app.message.MessageSMS;

/**
 * All members are static, so every call reads or changes one shared set of caches and game
 * globals.
 */
public class Record {

	/**
	 * Number of save slots; savedHeroTemp and recordInfo are sized by it, and slot index i maps to
	 * record id i + 1.
	 */
	public final static byte NUM_RMS_RECORD = 3;
	
	/**
	 * Record ids for the three slots; MIDP record ids start at 1, so each is its slot index plus
	 * one.
	 */
	public final static byte RECORD_ID_0 = 1;
	public final static byte RECORD_ID_1 = 2;
	public final static byte RECORD_ID_2 = 3;

	/**
	 * Each name is a separate RecordStore, and serializeRecord and parseRecordStream choose their
	 * branch by comparing the given name with these constants.
	 */
	public final static String DB_ROL = "RMS_SJL_ROL_HD2";
	public final static String DB_SCE = "RMS_SJL_SEN_HD2";
	public final static String DB_PUB = "RMS_SJL_PUB_HD2";
	public final static String DB_CFG = "RMS_SJL_CFG_HD2";
	/**
	 * Unlike the other names this one is not final; parseRecordStream returns at once for it
	 * without reading anything.
	 */
	public static String DB_ACTIVE = "RMS_SJL_ACTIVE_HD2";
	/**
	 * 1-based slot in play; when isCheck is false, a role-store read lands in
	 * savedHeroTemp[RECORD_CUR_ID - 1] whatever record id was read.
	 */
	public static byte RECORD_CUR_ID = 1;

	public final static String DB_BATTLE = "RMS_SJF_BATTLE";
	public final static String DB_SMS = "RMS_SJF_SMS";
	public final static String DB_HERO = "RMS_SJF_HEROSMS";
	public final static String DB_SUN = "RMS_SJF_PEIYANG";

	/**
	 * Hero per slot, indexed by record id minus one; role-store reads fill it, a scene-store save
	 * sets it to CGame.curHero, and deleteRMS(name, id) clears it.
	 */
	public static XHero[] savedHeroTemp = new XHero[NUM_RMS_RECORD];

	/**
	 * Receive the two shorts the role store writes from curHero.property[2] and then property[4]:
	 * reserveShortB gets property[2], reserveShortA gets property[4].
	 */
	static short reserveShortA = 0;
	static short reserveShortB = 0;
	/**
	 * Per-slot summary text for the slot list; null until readRecordInfo allocates it, and
	 * checkRecordInfo and deleteRMS(name, id) index into it without a null check.
	 */
	public static String[] recordInfo = null;
	/**
	 * Three ints saved and loaded with the public store, one per slot.
	 */
	public static int[] play_timer_totle = new int[3];
	public static boolean readEach = false;
	/**
	 * When true, a role-store read fills the slot of the record id being read; when false, the
	 * slot of RECORD_CUR_ID.
	 */
	public static boolean isCheck=false;
	/**
	 * Reads one record back into static game state, with the layout chosen by store name. Each
	 * branch must read exactly the sequence serializeRecord writes for that store, since one
	 * missing or extra read shifts every later field. Arrays filled in place must already be at
	 * least as long as the stored counts; otherwise an ArrayIndexOutOfBoundsException ends the
	 * read, and readFromRMS reports false. Returns true whenever it completes.
	 */
	private static boolean parseRecordStream(String pDB, int pRid, DataInputStream dis)
			throws Exception {
		int index;
		if (pDB.equals(DB_ROL)) {

			CGame.isInShiWan = dis.readBoolean();
			int size;
			// Example: isCheck true and pRid 2 give slot 1; isCheck false and RECORD_CUR_ID 3 give
			// slot 2 whatever pRid is.
			if(isCheck) {
				size = pRid-1;
			} else
				size = RECORD_CUR_ID - 1;// 0,1,2
			// Length-prefixed short array; a stored length of 0, written when the hero had no
			// suitInfo, yields an empty array rather than null.
			int length = dis.readInt(); // 时装
			short[] suitInfo = new short[length];
			for (int i = 0; i < suitInfo.length; i++) {
				suitInfo[i] = dis.readShort();
			}
			CGame.suitInfo = suitInfo;

			XHero.isShapeShift = dis.readBoolean();

			// These 3x4 and 6x3 tables and the four skill levels have no length prefix, so the
			// hero arrays being saved must keep exactly these sizes.
			short[][] skillSelected = new short[3][4];
			for (int i = 0; i < skillSelected.length; i++) {
				for (int j = 0; j < skillSelected[i].length; j++) {
					skillSelected[i][j] = dis.readShort();
				}
			}
			short[][] SKILL_ID = new short[6][3];
			for (int i = 0; i < SKILL_ID.length; i++) {
				for (int j = 0; j < SKILL_ID[i].length; j++) {
					SKILL_ID[i][j] = dis.readShort();
				}
			}
			short[] skillsLevel = new short[4];
			for (int i = 0; i < skillsLevel.length; i++) {
				skillsLevel[i] = dis.readShort();
			}
			length = dis.readInt();
			int[] equipsPart = new int[length];
			for (int i = 0; i < equipsPart.length; i++) {
				equipsPart[i] = dis.readInt();
			}
			XHero.maxHitCombo = dis.readInt();
			XHero.maxHurt = dis.readInt();
			
			CGame.num_killedEnemy = dis.readShort();
			
			// A fresh XHero replaces any cached hero for the slot, so nothing from an earlier load
			// of this slot carries over.
			savedHeroTemp[size] = null;
			savedHeroTemp[size] = new XHero();
			savedHeroTemp[size].skillSelected = skillSelected;
			savedHeroTemp[size].SKILL_ID = SKILL_ID;
			savedHeroTemp[size].skillsLevel = skillsLevel;
			savedHeroTemp[size].equipsPart = equipsPart;
			savedHeroTemp[size].curExp = dis.readInt();
			savedHeroTemp[size].curNeedExp = dis.readInt();
			savedHeroTemp[size].play_timer = dis.readInt();
			length = dis.readInt();
			// The property array is allocated only when the new XHero lacks one; the loop then
			// writes length entries into it, so an existing array must be at least that long.
			// Values were stored as shorts and widen to int here.
			if (savedHeroTemp[size].property == null)
				savedHeroTemp[size].property = new int[length];
			for (int i = 0; i < length; i++) {
				savedHeroTemp[size].property[i] = dis.readShort();
			}

			// 用于固定时间增减血、魔
			savedHeroTemp[size].addHpNum = dis.readInt();
			savedHeroTemp[size].addMpNum = dis.readInt();

			// 装备
			int count = dis.readInt();
			for (int i = 0; i < count; i++) {
				CGoods goods = new CGoods();
				goods.property = Tools.readArrayShort1(dis);
				goods.affectProperty = Tools.readArrayShort1(dis);
				goods.addProperty = Tools.readArrayShort1(dis);
				goods.addAffectProperty = Tools.readArrayShort1(dis);
				goods.resistanceProperty = Tools.readArrayShort1(dis);
				savedHeroTemp[size].hsEquipList.put("" + goods.getKey(), goods);
			}
			// 物品
			count = dis.readInt();
			// Plain items store only their property array.
			for (int i = 0; i < count; i++) {
				CGoods goods = new CGoods();
				goods.property = Tools.readArrayShort1(dis);
				savedHeroTemp[size].hsItemList.put("" + goods.getKey(), goods);
			}
			// 宠物
			count = dis.readInt();
			// Pet flags go into the new CPet's existing petProperty array, which must be at least
			// as long as the stored count.
			for (int i = 0; i < count; i++) {
				CPet pet = new CPet();
				pet.key = dis.readInt();
				pet.setPetID(dis.readInt());
				pet.isPet = dis.readBoolean();
				length = dis.readInt();

				for (int k = 0; k < length; k++) {
					pet.petProperty[k] = dis.readBoolean();
				}
				savedHeroTemp[size].hsPetList.put("" + pet.key, pet);
			}
			// 技能
			count = dis.readInt();
			short[] IDCache = new short[count];
			Skill[] skills = new Skill[count];
			// Each skill is the id-cache short followed by six fields in a fixed order, and the
			// Skill is built with its position i.
			for (int i = 0; i < count; i++) {
				IDCache[i] = dis.readShort();
				Skill skill = new Skill(i);
				skill.setSkillID(dis.readShort());
				skill.setLevel(dis.readShort());
				skill.setHasLearn(dis.readBoolean());
				skill.setPointCount(dis.readShort());
				skill.setHotKeyIndex(dis.readShort());
				skill.setCDMaxTime(dis.readShort());
				skills[i] = skill;
			}
			savedHeroTemp[size].skills = skills;
			savedHeroTemp[size].skillIdCache = IDCache;

			length = dis.readInt();
			savedHeroTemp[size].baseInfo = new short[length];
			for (int i = 0; i < length; i++) {
				savedHeroTemp[size].baseInfo[i] = dis.readShort();
			}

			// 能力值
			length = dis.readInt();
			savedHeroTemp[size].PROS = new int[length];

			for (int i = 0; i < length; i++) {
				savedHeroTemp[size].PROS[i] = dis.readInt();
			}

			length = dis.readInt();

			savedHeroTemp[size].propertyChangeByItem = new short[length];
			for (int i = 0; i < length; i++) {
				savedHeroTemp[size].propertyChangeByItem[i] = dis.readShort();
			}

			// 称号
			for (int i = 0; i < Title.Title_result.length; i++) {
				Title.Title_result[i] = dis.readBoolean();
				Title.Title_level[i] = dis.readInt();
			}
			// 行动条
			for (int i = 0; i < savedHeroTemp[size].ACTION_ORDER.length; i++) {
				savedHeroTemp[size].ACTION_ORDER[i] = Tools.readArrayInt1(dis);
			}

			// 是否开启连发键
			CGame.bOneKeyAttackOn = dis.readBoolean();
			// totalMoney is a global, so reading another slot overwrites it; readRecordInfo
			// therefore builds each summary right after that slot's role read.
			CGame.totalMoney = dis.readInt();
			CGame.totalMojin = dis.readInt();
			savedHeroTemp[size].money = CGame.totalMoney;
			CGame.xiaohaoMoney = dis.readInt();
			CGame.xiaohaoZuanshi = dis.readInt();
			XHero.die_enemy_num = dis.readInt();
			MessageSMS.RMB = dis.readInt();
			for (int i = 0; i < XHero.peiyangChange.length; i++) {
				XHero.peiyangChange[i] = dis.readInt();
			}
			XHero.peiyangCount = dis.readInt();
			GameData.maxDeadCount = dis.readInt();
			// Same order as the writer: property[2] first, then property[4].
			reserveShortB = dis.readShort();
			reserveShortA = dis.readShort();
			GameGift.lastTime = dis.readLong();
			// Exactly two ints per row of curSuitIndex, matching the writer's fixed inner bound.
			for (int i = 0; i < GameData.curSuitIndex.length; i++) {
				for (int j = 0; j < 2; j++) {
					GameData.curSuitIndex[i][j] = dis.readInt();
				}
			}

		} else if (pDB.equals(DB_SCE)) {
			// A stored quest above zero also sets Mission.maskMissionID and puts the guide at
			// state 2, step 194; zero or negative leaves those as they were.
			CGame.curLevelID = dis.readByte();
			CGame.quest = dis.readInt();
			if (CGame.quest > 0) {
				Mission.maskMissionID = CGame.quest;
				CGame.guideState = 2;
				CGame.guideStep = 194;
			}
			// The writer always stores 200 here, so systemVariates and systemTasks need at least
			// 200 entries.
			index = dis.readInt();

			for (int i = 0; i < index; i++) {
				CGame.systemVariates[i] = dis.readShort();
			}

			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				CGame.systemTasks[i] = dis.readShort();
			}

			// 任务接收状态
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				if (Mission.missions[i] != null) {
					Mission.missions[i].value = dis.readShort();
				}
			}

			// Each of these three tables is a row count followed, per row, by that row's length
			// and its flags.
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				int indexs = dis.readInt();
				for (int j = 0; j < indexs; j++) {
					EquipIntensifyList.isOpen[i][j] = dis.readBoolean();
				}
			}

			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				int indexs = dis.readInt();
				for (int j = 0; j < indexs; j++) {
					EquipIntensifyList.isPass[i][j] = dis.readBoolean();
				}
			}

			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				int indexs = dis.readInt();
				for (int j = 0; j < indexs; j++) {
					EquipIntensifyList.isMopUp[i][j] = dis.readBoolean();
				}
			}

			UI_System.oldLevId = dis.readInt();
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				EquipIntensifyList.isOpenZhuCheng[i] = dis.readBoolean();
			}

			// ACHIEVEMENT_FINISHED
			for (int i = 0; i < GameData.ACHIEVEMENT_FINISHED.length; i++) {
				GameData.ACHIEVEMENT_FINISHED[i] = dis.readBoolean();
			}
			for (int i = 0; i < GameData.ACHIEVEMENT_GET.length; i++) {
				GameData.ACHIEVEMENT_GET[i] = dis.readBoolean();
			}
			// The writer stores null as an empty string, and an empty string read back becomes
			// null, so a stored empty time also comes back as null.
			String time = null;
			for (int i = 0; i < GameData.ACHIEVEMENT_TIME.length; i++) {
				time = dis.readUTF();
				if ("".equals(time)) {
					GameData.ACHIEVEMENT_TIME[i] = null;
				} else {
					GameData.ACHIEVEMENT_TIME[i] = time;
				}

			}
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				MessageSMS.rmb_zengsong[i] = dis.readInt();
			}

		} else if (pDB.equals(DB_PUB)) {
			// The public store is shared across slots: it holds the played flag per slot, per-slot
			// play timers and three item maps, which loading adds to without clearing.
			CGame.QQ_score = dis.readInt(); // QQ的分数
			CGame.systemVariates[52] = dis.readShort();
			for (int i = 0; i < CGame.played.length; i++) {
				CGame.played[i] = dis.readBoolean();
			}
			for (int i = 0; i < play_timer_totle.length; i++) {
				play_timer_totle[i] = dis.readInt();
			}
			// 背包
			int count = dis.readInt();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					CGoods goods = new CGoods();
					goods.property = Tools.readArrayShort1(dis);
					UI_Mainmenu.store_ItemList.put("" + goods.getKey(), goods);
				}
			}
			count = dis.readInt();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					CGoods goods = new CGoods();
					goods.property = Tools.readArrayShort1(dis);
					goods.affectProperty = Tools.readArrayShort1(dis);
					goods.addProperty = Tools.readArrayShort1(dis);
					goods.addAffectProperty = Tools.readArrayShort1(dis);
					goods.resistanceProperty = Tools.readArrayShort1(dis);
					UI_Mainmenu.store_EquipList.put("" + goods.getKey(), goods);
				}
			}

			// 所有物品
			count = dis.readInt();
			if (count > 0) {
				for (int i = 0; i < count; i++) {

					CGoods goods = new CGoods();
					goods.property = Tools.readArrayShort1(dis);
					goods.affectProperty = Tools.readArrayShort1(dis);
					goods.addProperty = Tools.readArrayShort1(dis);
					goods.addAffectProperty = Tools.readArrayShort1(dis);
					goods.resistanceProperty = Tools.readArrayShort1(dis);

					UI_Mainmenu.allGoodsList.put("" + goods.getKey(), goods);
				}
			}

			UI_System.dubo_allMoney = dis.readInt();
			UI_System.dubo_allZuanShi = dis.readInt();
			UI_System.dubo_qi = dis.readShort();

			XYingKa.isShowYingKa = dis.readBoolean();

		} else if (pDB.equals(DB_ACTIVE) || pDB.equals(DB_SUN)) {
			// 这两个库不读取数据
			return true;
		} else if (pDB.equals(DB_BATTLE)) {
			// Open and pass flags alternate per cell, so isBattlePass must be at least the shape
			// of isBattleOpen.
			for (int i = 0; i < GameData.isBattleOpen.length; i++) {
				for (int j = 0; j < GameData.isBattleOpen[i].length; j++) {
					GameData.isBattleOpen[i][j] = dis.readBoolean();
					GameData.isBattlePass[i][j] = dis.readBoolean();
				}
			}
			for (int i = 0; i < GameData.isMapOpen.length; i++) {
				GameData.isMapOpen[i] = dis.readBoolean();
			}

		} else if (pDB.equals(DB_SMS)) {
			// Purchase and unlock flags; the stored table counts do not resize the target arrays,
			// which must be large enough.
			MessageSMS.isbuygame = dis.readBoolean();
			MessageSMS.cpetlock = dis.readBoolean();
			MessageSMS.cpetlock2 = dis.readBoolean();
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				MessageSMS.isHeroLock[i] = dis.readBoolean();
			}
			CGame.systemVariates[33] = dis.readShort();
			MessageSMS.zhaohuaCount = dis.readInt();
			index = dis.readInt();
			for (int i = 0; i < index; i++) {
				MessageSMS.uplevel[i] = dis.readInt();
			}
			MessageSMS.isbuySBLQGIFT = dis.readBoolean();
			MessageSMS.isbuyNEWBOYGIFT = dis.readBoolean();
		} else if (pDB.equals(DB_HERO)) {
			CGame.pointerFirstBornX = dis.readShort();
			CGame.pointerFirstBornY = dis.readShort();
		} else if (pDB.equals(DB_CFG)) {
		}
		return true;
	}

	/**
	 * Writes data as record pRecordId, opening or creating the store. setRecord needs the id to
	 * exist, so the store is first padded with one-byte records: an empty store and id 3 get
	 * records 1, 2 and 3 added, then record 3 is overwritten. readFromRMS treats those one-byte
	 * fillers as empty. Prints the trace and returns false if anything throws.
	 */
	private static boolean writeRecordStore(String pDataBaseName, int pRecordId,
			byte[] data) {
		boolean ret = false;
		try {
			RecordStore rs = RecordStore.openRecordStore(pDataBaseName, true);
			if (rs == null)
				return false;
			while (rs.getNumRecords() < pRecordId) {
				rs.addRecord(new byte[1], 0, 1);
			}

			rs.setRecord(pRecordId, data, 0, data.length);
			rs.closeRecordStore();

			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns record pRecordId, or null when the store holds fewer records or any call throws.
	 * Because the store is opened with create set, probing a slot creates an empty store of that
	 * name if none exists.
	 */
	private static byte[] readRecordBytes(String pDataBaseName, int pRecordId) {
		RecordStore rs = null;
		byte[] data = null;
		try {
			rs = RecordStore.openRecordStore(pDataBaseName, true);
			if (rs == null || rs.getNumRecords() < pRecordId)
				return null;

			data = rs.getRecord(pRecordId);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * Writes the static state for one store into dos and returns baos's bytes; saveToRMS passes a
	 * fresh stream pair, so the array holds only this record. Each branch's field order is the
	 * layout parseRecordStream reads.
	 */
	private static byte[] serializeRecord(String pDB, int pRecordId,
			ByteArrayOutputStream baos, DataOutputStream dos) throws Exception {
		int index;
		if (pDB.equals(DB_ROL)) {
			dos.writeBoolean(CGame.isInShiWan);
			// 时装
			if (CGame.curHero.suitInfo == null) {
				dos.writeInt(0);
			} else {
				dos.writeInt(CGame.curHero.suitInfo.length);
				for (int i = 0; i < CGame.curHero.suitInfo.length; i++) {
					dos.writeShort(CGame.curHero.suitInfo[i]);
				}
			}
			dos.writeBoolean(XHero.isShapeShift);
			short[][] skillSelected = CGame.curHero.skillSelected;
			for (int i = 0; i < skillSelected.length; i++) {
				for (int j = 0; j < skillSelected[i].length; j++) {
					dos.writeShort(skillSelected[i][j]);
				}
			}
			short[][] SKILL_ID = CGame.curHero.SKILL_ID;
			for (int i = 0; i < SKILL_ID.length; i++) {
				for (int j = 0; j < SKILL_ID[i].length; j++) {
					dos.writeShort(SKILL_ID[i][j]);
				}
			}
			for (int i = 0; i < CGame.curHero.skillsLevel.length; i++) {
				dos.writeShort(CGame.curHero.skillsLevel[i]);
			}
			int[] equipsPart = CGame.curHero.equipsPart;
			int length = equipsPart.length;
			dos.writeInt(length);
			for (int i = 0; i < length; i++) {
				dos.writeInt(equipsPart[i]);
			}
			dos.writeInt(XHero.maxHitCombo);
			dos.writeInt(XHero.maxHurt);
			
			dos.writeShort(CGame.num_killedEnemy);
			
			dos.writeInt(CGame.curHero.curExp);
			dos.writeInt(CGame.curHero.curNeedExp);
			dos.writeInt(CGame.curHero.play_timer);
			dos.writeInt(CGame.curHero.property.length);
			for (int i = 0; i < CGame.curHero.property.length; i++) {
				dos.writeShort(CGame.curHero.property[i]);
			}
			dos.writeInt(CGame.curHero.addHpNum);
			dos.writeInt(CGame.curHero.addMpNum);
			// Map entries go out in enumeration order after their count; the order does not matter
			// on load, since each entry is keyed again by getKey().
			Enumeration keys = null;

			keys = CGame.curHero.hsEquipList.keys();
			dos.writeInt(CGame.curHero.hsEquipList.size());
			while (keys.hasMoreElements()) {
				CGoods data = (CGoods) CGame.curHero.hsEquipList.get(keys.nextElement());
				Tools.saveArrayShort1(data.property, dos);
				Tools.saveArrayShort1(data.affectProperty, dos);
				// A missing optional array is written as a single short 0 in place of
				// Tools.saveArrayShort1's output.
				if (data.addProperty != null)
					Tools.saveArrayShort1(data.addProperty, dos);
				else
					dos.writeShort(0);
				if (data.addAffectProperty != null)
					Tools.saveArrayShort1(data.addAffectProperty, dos);
				else
					dos.writeShort(0);
				if (data.resistanceProperty != null)
					Tools.saveArrayShort1(data.resistanceProperty, dos);
				else
					dos.writeShort(0);

			}
			keys = CGame.curHero.hsItemList.keys();
			dos.writeInt(CGame.curHero.hsItemList.size());
			while (keys.hasMoreElements()) {
				CGoods data = (CGoods) CGame.curHero.hsItemList.get(keys.nextElement());
				Tools.saveArrayShort1(data.property, dos);
			}
			// 宠物
			keys = CGame.curHero.hsPetList.keys();
			dos.writeInt(CGame.curHero.hsPetList.size());
			while (keys.hasMoreElements()) {
				CPet pet = (CPet) CGame.curHero.hsPetList.get(keys.nextElement());
				dos.writeInt(pet.key);
				dos.writeInt(pet.getPetID());
				dos.writeBoolean(pet.isPet);

				dos.writeInt(pet.petProperty.length);
				for (int k = 0; k < pet.petProperty.length; k++) {
					dos.writeBoolean(pet.petProperty[k]);
				}

			}
			// 技能
			dos.writeInt(CGame.curHero.skills.length);
			for (int i = 0; i < CGame.curHero.skills.length; i++) {
				dos.writeShort(CGame.curHero.skillIdCache[i]);
				Skill skill = CGame.curHero.skills[i];
				dos.writeShort(skill.getSkillID());
				dos.writeShort(skill.getLevel());
				dos.writeBoolean(skill.hasLearn());
				dos.writeShort(skill.getPointCount());
				dos.writeShort(skill.getHotKeyIndex());
				dos.writeShort(skill.getCDMaxTime());
			}

			dos.writeInt(CGame.curHero.baseInfo.length);
			for (int i = 0; i < CGame.curHero.baseInfo.length; i++) {
				dos.writeShort(CGame.curHero.baseInfo[i]);
			}

			// 能力值
			int count = CGame.curHero.PROS.length;
			dos.writeInt(count);
			for (int i = 0; i < CGame.curHero.PROS.length; i++) {
				dos.writeInt(CGame.curHero.PROS[i]);
			}

			// 装备给与的总属性
			count = CGame.curHero.propertyChangeByItem.length;
			dos.writeInt(count);
			for (int i = 0; i < CGame.curHero.propertyChangeByItem.length; i++) {
				dos.writeShort(CGame.curHero.propertyChangeByItem[i]);
			}

			for (int i = 0; i < Title.Title_result.length; i++) {
				dos.writeBoolean(Title.Title_result[i]);
				dos.writeInt(Title.Title_level[i]);
			}
			// 行动条
			for (int i = 0; i < CGame.curHero.ACTION_ORDER.length; i++) {
				Tools.saveArrayInt1(CGame.curHero.ACTION_ORDER[i], dos);
			}
			dos.writeBoolean(CGame.bOneKeyAttackOn);
			dos.writeInt(CGame.totalMoney);
			dos.writeInt(CGame.totalMojin);
			dos.writeInt(CGame.xiaohaoMoney);
			dos.writeInt(CGame.xiaohaoZuanshi);
			dos.writeInt(XHero.die_enemy_num);
			dos.writeInt(MessageSMS.RMB);
			for (int i = 0; i < XHero.peiyangChange.length; i++) {
				dos.writeInt(XHero.peiyangChange[i]);
			}
			dos.writeInt(XHero.peiyangCount);
			dos.writeInt(GameData.maxDeadCount);
			// These two property values become the reserved shorts the parser places in
			// reserveShortB and reserveShortA.
			dos.writeShort(CGame.curHero.property[2]);
			dos.writeShort(CGame.curHero.property[4]);
			dos.writeLong(GameGift.lastTime);
			for (int i = 0; i < GameData.curSuitIndex.length; i++) {
				for (int j = 0; j < 2; j++) {
					dos.writeInt(GameData.curSuitIndex[i][j]);
				}
			}

			return baos.toByteArray();

		} else if (pDB.equals(DB_SCE)) {
			dos.writeByte((byte) CGame.curLevelID);
			dos.writeInt(CGame.quest);

			// Exactly 200 entries are written from each array, whatever its length.
			index = 200;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeShort((short) CGame.systemVariates[i]);
			}

			index = 200;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeShort(CGame.systemTasks[i]);
			}

			// 任务接收状态
			index = Mission.missions.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				if (Mission.missions[i] != null) {
					dos.writeShort(Mission.missions[i].value);
				}
			}

			index = EquipIntensifyList.isOpen.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				int indexs = EquipIntensifyList.isOpen[i].length;
				dos.writeInt(indexs);
				for (int j = 0; j < indexs; j++) {

					dos.writeBoolean(EquipIntensifyList.isOpen[i][j]);
				}
			}

			index = EquipIntensifyList.isPass.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				int indexs = EquipIntensifyList.isPass[i].length;
				dos.writeInt(indexs);
				for (int j = 0; j < indexs; j++) {

					dos.writeBoolean(EquipIntensifyList.isPass[i][j]);
				}
			}

			index = EquipIntensifyList.isMopUp.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				int indexs = EquipIntensifyList.isMopUp[i].length;
				dos.writeInt(indexs);
				for (int j = 0; j < indexs; j++) {

					dos.writeBoolean(EquipIntensifyList.isMopUp[i][j]);
				}
			}

			dos.writeInt(UI_System.oldLevId);

			index = EquipIntensifyList.isOpenZhuCheng.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeBoolean(EquipIntensifyList.isOpenZhuCheng[i]);
			}

			// ACHIEVEMENT_FINISHED
			for (int i = 0; i < GameData.ACHIEVEMENT_FINISHED.length; i++) {
				dos.writeBoolean(GameData.ACHIEVEMENT_FINISHED[i]);
			}

			for (int i = 0; i < GameData.ACHIEVEMENT_GET.length; i++) {
				dos.writeBoolean(GameData.ACHIEVEMENT_GET[i]);
			}

			for (int i = 0; i < GameData.ACHIEVEMENT_TIME.length; i++) {
				if (GameData.ACHIEVEMENT_TIME[i] == null) {
					dos.writeUTF("");
				} else {
					dos.writeUTF(GameData.ACHIEVEMENT_TIME[i]);
				}
			}

			index = MessageSMS.rmb_zengsong.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeInt(MessageSMS.rmb_zengsong[i]);
			}

			// Saving scene progress also caches the live hero for the slot, so its summary can be
			// rebuilt without a reload; checkRecordInfo then marks the slot unused only if curHero
			// was null.
			savedHeroTemp[pRecordId - 1] = CGame.curHero;
			checkRecordInfo((byte) pRecordId);

			return baos.toByteArray();
		} else if (pDB.equals(DB_PUB)) {
			// Shared data that does not depend on the record id, though it is still stored under
			// the id given.
			dos.writeInt(CGame.QQ_score); // QQ的分数
			dos.writeShort(CGame.systemVariates[52]);
			for (int i = 0; i < CGame.played.length; i++) {
				dos.writeBoolean(CGame.played[i]);
			}
			for (int i = 0; i < play_timer_totle.length; i++) {
				dos.writeInt(play_timer_totle[i]);
			}
			// 背包
			Enumeration keys = UI_Mainmenu.store_ItemList.keys();
			dos.writeInt(UI_Mainmenu.store_ItemList.size());
			while (keys.hasMoreElements()) {
				CGoods data = (CGoods) UI_Mainmenu.store_ItemList.get(keys.nextElement());
				Tools.saveArrayShort1(data.property, dos);
			}
			keys = UI_Mainmenu.store_EquipList.keys();
			dos.writeInt(UI_Mainmenu.store_EquipList.size());
			while (keys.hasMoreElements()) {
				CGoods data = (CGoods) UI_Mainmenu.store_EquipList.get(keys
						.nextElement());
				Tools.saveArrayShort1(data.property, dos);
				Tools.saveArrayShort1(data.affectProperty, dos);
				if (data.addProperty != null)
					Tools.saveArrayShort1(data.addProperty, dos);
				else
					dos.writeShort(0);
				if (data.addAffectProperty != null)
					Tools.saveArrayShort1(data.addAffectProperty, dos);
				else
					dos.writeShort(0);
				if (data.resistanceProperty != null)
					Tools.saveArrayShort1(data.resistanceProperty, dos);
				else
					dos.writeShort(0);
			}

			// 所有道具
			keys = UI_Mainmenu.allGoodsList.keys();
			dos.writeInt(UI_Mainmenu.allGoodsList.size());
			while (keys.hasMoreElements()) {
				CGoods data = (CGoods) UI_Mainmenu.allGoodsList.get(keys.nextElement());
				Tools.saveArrayShort1(data.property, dos);
				Tools.saveArrayShort1(data.affectProperty, dos);
				if (data.addProperty != null)
					Tools.saveArrayShort1(data.addProperty, dos);
				else
					dos.writeShort(0);
				if (data.addAffectProperty != null)
					Tools.saveArrayShort1(data.addAffectProperty, dos);
				else
					dos.writeShort(0);
				if (data.resistanceProperty != null)
					Tools.saveArrayShort1(data.resistanceProperty, dos);
				else
					dos.writeShort(0);
			}

			dos.writeInt(UI_System.dubo_allMoney);
			dos.writeInt(UI_System.dubo_allZuanShi);
			dos.writeShort(UI_System.dubo_qi);

			dos.writeBoolean(XYingKa.isShowYingKa);

			return baos.toByteArray();
		} else if (pDB.equals(DB_SUN)) {
			// 不写入数据
			return baos.toByteArray();
		} else if (pDB.equals(DB_BATTLE)) {
			for (int i = 0; i < GameData.isBattleOpen.length; i++) {
				for (int j = 0; j < GameData.isBattleOpen[i].length; j++) {
					dos.writeBoolean(GameData.isBattleOpen[i][j]);
					dos.writeBoolean(GameData.isBattlePass[i][j]);
				}
			}
			for (int i = 0; i < GameData.isMapOpen.length; i++) {
				dos.writeBoolean(GameData.isMapOpen[i]);
			}
			return baos.toByteArray();
		} else if (pDB.equals(DB_SMS)) {
			dos.writeBoolean(MessageSMS.isbuygame);
			dos.writeBoolean(MessageSMS.cpetlock);
			dos.writeBoolean(MessageSMS.cpetlock2);
			index = MessageSMS.isHeroLock.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeBoolean(MessageSMS.isHeroLock[i]);
			}
			dos.writeShort(CGame.systemVariates[33]);
			dos.writeInt(MessageSMS.zhaohuaCount);
			index = MessageSMS.uplevel.length;
			dos.writeInt(index);
			for (int i = 0; i < index; i++) {
				dos.writeInt(MessageSMS.uplevel[i]);
			}

			dos.writeBoolean(MessageSMS.isbuySBLQGIFT);
			dos.writeBoolean(MessageSMS.isbuyNEWBOYGIFT);
			return baos.toByteArray();
		} else if (pDB.equals(DB_HERO)) {
			dos.writeShort(CGame.pointerFirstBornX);
			dos.writeShort(CGame.pointerFirstBornY);
			return baos.toByteArray();
		} else if (pDB.equals(DB_CFG)) {
			// The config store carries no fields: an empty array is written, and the parser reads
			// nothing for it.
			return baos.toByteArray();
		}

		// Reached for any name without a branch above, including DB_ACTIVE.
		return null;
	}

	/**
	 * 创建record摘要
	 */
	public final static void checkRecordInfo(byte pRecordId) {
		// Maps the 1-based id to its slot. Only a slot with no cached hero gets the unused text;
		// otherwise the summary stays as it is. recordInfo must already be allocated by
		// readRecordInfo.
		int index = pRecordId - 1;
		if (savedHeroTemp[index] == null)
			recordInfo[index] = "存档尚未使用!";
	}

	/**
	 * 删除所有rms
	 */
	public static void deleteAll() {
		// Removes the role, scene and config stores whole; the public, battle, purchase,
		// hero-point and other stores stay. deleteRMS already swallows its own exceptions.
		try {
			deleteRMS(DB_ROL);
			deleteRMS(DB_SCE);
			deleteRMS(DB_CFG);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除整个rms
	 * 
	 * @param pDataBaseName
	 *            rms名称
	 */
	public static void deleteRMS(String pDataBaseName) {
		try {
			// Opening without create throws when the store is absent, and that is ignored
			// silently; the store must be closed before deleteRecordStore can remove it.
			RecordStore rs = RecordStore.openRecordStore(pDataBaseName, false);
			if (rs != null) {
				rs.closeRecordStore();
				RecordStore.deleteRecordStore(pDataBaseName);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 删除rms的一条记录
	 * 
	 * @param pDataBaseName
	 *            rms名称
	 * @param pRecordId
	 *            记录ID
	 */
	public static void deleteRMS(String pDataBaseName, int pRecordId) {
		try {
			// The summary text and cached hero are cleared before any store is touched, so they
			// change even if the store calls later fail.
			recordInfo[pRecordId - 1] = "此存档尚未使用!";
			savedHeroTemp[pRecordId - 1] = null;

			// Compared by reference, so only the DB_ROL or DB_SCE constants themselves match, not
			// equal strings built elsewhere. Either one blanks the slot in both stores, since a
			// game save spans both.
			if (pDataBaseName == DB_ROL || pDataBaseName == DB_SCE) {
				RecordStore rs = RecordStore.openRecordStore(DB_ROL, false);
				// Overwriting with one byte instead of deleting keeps the other record ids in
				// place, and readFromRMS treats a one-byte record as empty.
				if (rs != null)
					rs.setRecord(pRecordId, new byte[1], 0, 1);
				rs.closeRecordStore();
				rs = RecordStore.openRecordStore(DB_SCE, false);
				if (rs != null)
					rs.setRecord(pRecordId, new byte[1], 0, 1);
				rs.closeRecordStore();
			} else {
				RecordStore rs = RecordStore.openRecordStore(pDataBaseName,
						false);
				if (rs != null)
					rs.setRecord(pRecordId, new byte[1], 0, 1);
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读记录
	 */
	public static boolean readFromRMS(String pDB, int pRid) {
		// Records of one byte or less count as unused, which covers the fillers from
		// writeRecordStore and deleteRMS. Any exception while parsing, such as a stream shorter
		// than the layout, prints a trace and returns false, leaving in place the fields already
		// assigned. The parser's own result is not used.
		try {
			DataInputStream dis = null;
			byte[] data = readRecordBytes(pDB, pRid);
			if (data == null || data.length <= 1)
				return false;
			dis = new DataInputStream(new ByteArrayInputStream(data));
			parseRecordStream(pDB, pRid, dis);
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 读取存档摘要
	 */
	public final static void readRecordInfo() { 
		// Allocated once, on the first call.
		if (recordInfo == null)
			recordInfo = new String[NUM_RMS_RECORD];
		// Each pass loads the slot's role and public records into global state, so after the loop
		// CGame and the other statics hold the last slot loaded. The role read fills
		// savedHeroTemp[i] only while isCheck is true.
		for (int i = 0; i < NUM_RMS_RECORD; i++) { // 填充 存档列表 信息
			// 游戏存档信息
			readFromRMS(Record.DB_ROL, i + 1);
			// 公共存档信息
			readFromRMS(Record.DB_PUB, i + 1);
			// The role record is read again here, and this second result decides the branch. A
			// slot counts as used if that read succeeds or the public store marks it as played,
			// and a hero is cached for it.
			if ((!readFromRMS(Record.DB_ROL, i + 1) && !CGame.played[i]) || savedHeroTemp[i] == null) {
				Record.recordInfo[i] = "存档尚未使用!";
			} else {
				StringBuffer sb = new StringBuffer();
				// The summary is a label chosen by property[20] (0, 1 or anything else), the level
				// from property[0], and CGame.totalMoney as the latest successful role read left
				// it. Example: values 1, 15 and 300 give "职业:格斗家&等级：15级 &金币：300".
				if (savedHeroTemp[i].property[20] == 0) {
					sb.append("职业:武僧");
				} else if (savedHeroTemp[i].property[20] == 1) {
					sb.append("职业:格斗家");
				} else
					sb.append("职业:猎人");
				sb.append("&等级：" + savedHeroTemp[i].property[0] + "级 ");
				sb.append("&金币：" + CGame.totalMoney);
				Record.recordInfo[i] = sb.toString();
			}
		}
	}

	/**
	 * Serializes one store for record pRecordId and writes it. The boolean from writeRecordStore
	 * is not consulted, so true here means serialization finished without throwing. Saving DB_SCE
	 * also updates savedHeroTemp for the slot.
	 */
	public static boolean saveToRMS(String pDataBaseName, int pRecordId) {
		boolean ret = false;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			byte[] data = serializeRecord(pDataBaseName, pRecordId, baos, dos);
			writeRecordStore(pDataBaseName, pRecordId, data);
			baos.close();
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
