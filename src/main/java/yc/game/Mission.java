/*
 * Holds mission definitions read from a binary stream in a shared static table of 127 slots,
 * indexed by the mission id stored in each record. loadMissions fills that table. Each Mission
 * keeps its texts, up to two property awards, one goods award and one equipment award, and an id
 * field still at INVALIDATE_VALUE means that award is absent. getAwardInfo and the small getters
 * turn a loaded mission into display strings, so they expect loadMissions to have set the fields
 * first.
 */
package yc.game;

import java.io.DataInputStream;

public class Mission {
	public static String PRE_TASK_INTRO = "任务简介:";
	public static String PRE_TASK_AWARD = "任务奖励:";
	public byte type = -1;
	public String name;
	public String desc;
	public String acceptDlg;
	public String putInDlg;
	public byte awardPropertyCondition0;
	public byte awardPropertyCondition1;                                                                         //(-32768为无效值)
	public short awardPropertyIndex0 = INVALIDATE_VALUE;    
	/**
	 * The cast keeps the low 16 bits, giving Short.MIN_VALUE; every award id field starts at it
	 * and keeps it unless the stream supplies a value.
	 */
	public short awardPropertyValue0;				public static final short INVALIDATE_VALUE = (short) 0xffff8000;
	public short awardPropertyIndex1 = INVALIDATE_VALUE;
	public short awardPropertyValue1;


	public short goodsID = INVALIDATE_VALUE;
	public short goodsValue;
	public short equipID = INVALIDATE_VALUE;
	public short equipValue;


	/**
	 * Indexed directly by each record's id byte; slots no record names stay null, and a repeated
	 * id replaces the earlier mission.
	 */
	public static Mission[] missions = new Mission[127];

	/**
	 * Reads a short count, then per record: id byte, type byte, UTF name, description, accept text
	 * and hand-in text, then four award blocks in fixed order. Each block is a flag byte followed
	 * by its fields only when the flag is 1, so this order must match the data exactly or every
	 * later record is misread.
	 */
	public static void loadMissions(DataInputStream stream) throws Exception {
		short size = stream.readShort();
		int index;
		int data = 0xffffffff;
		for (int i = 0; i < size; i++) {
			index = stream.readByte();
			data = stream.readByte();
			missions[index] = new Mission();
			missions[index].type = (byte) data;
			Mission mission = missions[index];
			mission.name = stream.readUTF();
			mission.desc = stream.readUTF();
			mission.acceptDlg = stream.readUTF();
			mission.putInDlg = stream.readUTF();
			//属性奖励
			byte isAwardProperty = stream.readByte();
			// Any flag other than 1 skips the block, leaving the id at INVALIDATE_VALUE and the
			// condition and value at 0.
			if (isAwardProperty == 1) {	
				{
					// Within a property block the order is short index, byte condition, short
					// value.
					mission.awardPropertyIndex0 = stream.readShort();
					mission.awardPropertyCondition0 = stream.readByte();
					mission.awardPropertyValue0 = stream.readShort();
				}
			}

			isAwardProperty = stream.readByte();
			if (isAwardProperty == 1) {
				{
					mission.awardPropertyIndex1 = stream.readShort();
					mission.awardPropertyCondition1 = stream.readByte();
					mission.awardPropertyValue1 = stream.readShort();
				}
			}
			//物品奖励
			byte isAwardGoods = stream.readByte();
			if (isAwardGoods == 1) {
				// Goods and equipment blocks each hold a short id, then a short count.
				mission.goodsID = stream.readShort();
				mission.goodsValue = stream.readShort();
			}
			//装备奖励
			byte isAwardEquip = stream.readByte();
			if(isAwardEquip == 1) {
				mission.equipID = stream.readShort();
				mission.equipValue = stream.readShort();
			}
		}
	}

	public static final byte TASK_VALUE_NOT_RECEIVED = 0;	//任务未接取
	public static final byte TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED = 0x01;	//接取未完成
	public static final byte TASK_VALUE_ACCOMPLISHED_NOT_SUBMITED = 99;		//完成未提交
	public static final byte TASK_VALUE_SUBMITED = 100;						//提交任务
	public short value;							//任务当前的值

	public static final byte COUNT_SYSTEM_TASK = 127;
	public static final byte TYPE_SM_MAIN_LINE = 0;      //主线任务
	public static final byte TYPE_SM_BRANCH_LINE = 1;    //支线任务
	public static final byte TYPE_SM_HIDE_LINE = 2;	 //隐藏线任务
	public static final byte TYPE_SM_ASSISTANT_LINE = 3; //副职业任务

	public static int maskMissionID = -1;

	/**
	 * Appends first property, second property, goods, then equipment. E.g. awardPropertyIndex0 10
	 * with value 50 plus a goods count of 2 gives "金钱+50;<goods name> * 2;" once trim drops the
	 * trailing spaces.
	 */
	public String getAwardInfo() {
		StringBuffer ret = new StringBuffer();
		if (awardPropertyIndex0 != INVALIDATE_VALUE) {
			// An index with no case gets no label, so only the bare number is appended.
			switch (awardPropertyIndex0) {
			case 0:
				ret.append("等级+");
				break;
			case 10:
				ret.append("金钱+");
				break;
			case 9:
				ret.append("经验值+");
				break;
			case 2:
				ret.append("生命值+");
				break;
			case 3:
				ret.append("最大生命值+");
				break;
			case 4:
				ret.append("体力值+");
				break;
			case 5:
				ret.append("最大体力值+");
				break;
			}
			ret.append(awardPropertyValue0);
			ret.append(";");
			
		}
		if (awardPropertyIndex1 != INVALIDATE_VALUE) {
			switch (awardPropertyIndex1) {
			case 0:
				ret.append("等级+");
				break;
			case 10:
				ret.append("金钱+");
				break;
			case 9:
				ret.append("经验值+");
				break;
			case 2:
				ret.append("生命值+");
				break;
			case 3:
				ret.append("最大生命值+");
				break;
			case 4:
				ret.append("体力值+");
				break;
			case 5:
				ret.append("最大体力值+");
				break;
			}
			ret.append(awardPropertyValue1);
		}
		if (goodsID != Mission.INVALIDATE_VALUE) {
			// The name comes from CGoods.createGoods, with 0 passed here and 1 for equipment as
			// the first argument.
			ret.append(CGoods.createGoods((short) 0, goodsID, null).getName());
			ret.append(" * ");
			ret.append(goodsValue);
			ret.append(";  ");
		}
		if (equipID != INVALIDATE_VALUE) {
			ret.append(CGoods.createGoods((short) 1, equipID, null).getName());
			ret.append(" * ");
			ret.append(equipValue);
			ret.append(" ; ");
		}
		// The no-reward text is used only when none of the four blocks added anything.
		if (ret.length() == 0) {
			ret.append("没有奖励!");
		}
		return ret.toString().trim();
	}
	
	/**
	 * Joins the intro label and desc with & and && separators; a null desc becomes the text "null"
	 * through string concatenation.
	 */
	public String getTaskInfo() {
		StringBuffer buf = new StringBuffer();
		buf.append(PRE_TASK_INTRO + "&");
		buf.append(desc + "&&");
		return buf.toString();
	}

	/**
	 * Returns putInDlg, the hand-in text, as a new string.
	 */
	public String getTaskNPC() {
		StringBuffer buf = new StringBuffer();
		buf.append(putInDlg);
		return buf.toString();
	}

	/**
	 * Returns acceptDlg, the third text read for each mission.
	 */
	public String getTaskPlace() {
		StringBuffer buf = new StringBuffer();
		buf.append(acceptDlg);
		return buf.toString();
	}
}
