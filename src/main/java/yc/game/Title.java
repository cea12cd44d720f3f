/*
 * Tracks five titles with static unlock flags and levels, both indexed by the TITLE_* constants.
 * Each TITLE_DESC entry has the form name|description||template, and the text getters cut it at
 * the first bar and at the double bar. doResult unlocks a title at level 1 and levelUP raises its
 * level, and both then call CGame.curHero.updatePro((byte) 1). Upgrade costs are read from
 * Data_Update.TitleNeed[index][level][column].
 */
package yc.game;

public class Title 
{
	public static final byte 	TITLE_YONGQI 		= 0,	//勇气
								TITLE_ZHUANZHU 		= 1,	//专注									
								TITLE_ZHISHI 		= 2,	//知识
								TITLE_ZHUFU 		= 3,	//祝福
								TITLE_YONGSHENG 	= 4;	//永生
	
	public static final byte 	TYPE_CHENGHAO		= 0;	//成就
	
	public static final int MAXTITLELEVEL = 10;
	
	public static final String[] TITLE_DESC = {
		"勇气|施加一个永久的勇气光环，提升主角的攻击力||	施加一个永久的勇气光环，提升主角的X%攻击力",
		"专注|施加一个永久的专注光环，提升主角的命中率和闪避||施加一个永久的专注光环，提升主角的X%命中率和闪避",
		"知识|施加一个永久的永生光环，提升主角的暴击率||施加一个永久的永生光环，提升主角的X%暴击率",
		"祝福|施加一个永久的祝福光环，提升主角的防御和幸运值||施加一个永久的祝福光环，提升主角的X%防御和幸运值",
		"永生|施加一个永久的知识光环，提升主角的魔法和生命恢复速度||施加一个永久的知识光环，提升主角X%的魔法和生命恢复速度" };
	
	/**
	 * Both arrays are sized from TITLE_DESC, so one constant indexes a title's text, flag and
	 * level.
	 */
	public static boolean[] Title_result = new boolean[TITLE_DESC.length];//成就的结果
	public static int[] Title_level = new int[TITLE_DESC.length];//成就的级别
	
	public static void checkTitle_Pro()//检查成就
	{		
	}
	
	public static void checkCondition(byte Title_num)//根据条件检查成就
	{
	}
	
	public static void doResult(byte Title_num)//设置成就结果
	{
		switch(Title_num)
		{
			case TITLE_YONGQI: Title_result[0] = true; Title_level[0] = 1;break;
			case TITLE_ZHUANZHU: Title_result[1] = true; Title_level[1] = 1;break;
			case TITLE_ZHISHI: Title_result[2] = true; Title_level[2] = 1;break;
			case TITLE_ZHUFU: Title_result[3] = true; Title_level[3] = 1;break;
			case TITLE_YONGSHENG: Title_result[4] = true; Title_level[4] = 1;break;
			
		}
		CGame.curHero.updatePro((byte) 1);
	}
	/**
	 * 根据成就的Index和column 来返回该level
	 * 升级所需要的金币
	 */
	public static int getTitlMoney(int index,int column)
	{
		// Levels of 9 or more cost 0; otherwise the current level picks the row, so level 3 reads
		// TitleNeed[index][3][column].
		return Title_level[index]>=9?0:Data_Update.TitleNeed[index][Title_level[index]][column];
	}
	
	public static String getTitleDesc(byte index)//返回详细描述
	{
		String ret = "";
		
		if(index < 0)
		{
			return ret;
		}
		
		// The first single bar comes before the double bar, so the description is the text between
		// them.
		int begin = TITLE_DESC[index].indexOf("|");
		int end = TITLE_DESC[index].indexOf("||");
		ret = TITLE_DESC[index].substring(begin+1, end);
		return ret;
	}
	
	public static String getTitleName(byte index,boolean flg)//返回成就的名称
	{
		String ret = "";
		
		if(index < 0)
		{
			return ret;
		}
		
		// The name is everything before the first bar.
		int end = TITLE_DESC[index].indexOf("|");
		StringBuffer temp = new StringBuffer();
		if(flg)//只显示名称
		{
			temp.append(TITLE_DESC[index].substring(0,end));
		}
		else
		{
			temp.append(TITLE_DESC[index].substring(0,end));
			temp.append(Title_result[index]?"(已达成)":"(未达成)");
		}
		ret = temp.toString();
		
		return ret;
	}
	
	public static String getTitleResult(byte index)//返回升级的加成
	{
		StringBuffer temp = new StringBuffer();
		String ret = "";
		
		if(Title_level[index] >= MAXTITLELEVEL)
		{
			ret = temp.append("满级了").toString();
			return ret;
		}
		
		// Adding 2 skips both bars of the separator.
		int begin = TITLE_DESC[index].indexOf("||")+2;
		
		int max = TITLE_DESC[index].length();
		
		ret = TITLE_DESC[index].substring(begin,max);
		
		// Only the first X is replaced, with the next level, so level 2 shows 3%.
		int num = ret.indexOf("X");
		
		if(num != -1)
		{
			String head = ret.substring(0,num);
			String tail = ret.substring(num+1,ret.length());
			ret = head + String.valueOf(Title_level[index]+1) + tail;
		}
		ret = temp.append(ret).toString();
		
		return ret;
	}
	
	/**
	 * 升级
	 * 返回 0:不能升级 2:金币不够 3:魔晶不够 4:升级成功
	 */
	public static int levelUP(int index,int curr)
	{
		int ret = 0;
		// Returns 0 at level 9 or above. A curr of 0 checks gold against column 1 and 1 checks
		// mojin against column 2; any other value goes straight to the upgrade.
		if(Title_level[index] < 9)
		{
			//金币不够
			if(curr == 0 && CGame.totalMoney < Data_Update.TitleNeed[index][Title_level[index]][1])
			{
				ret = 2;
			}
			//魔晶不够
			else if(curr == 1 && CGame.totalMojin < Data_Update.TitleNeed[index][Title_level[index]][2])
			{
				ret = 3;
			}
			//升级
			else if(Title_level[index] < 9)
			{
				Title_level[index] ++;
				CGame.curHero.updatePro((byte) 1);
				ret = 4;
			}
		}
		return ret;
	}
}
