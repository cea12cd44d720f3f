/*
 * Models one inventory object (an item, equipment piece, skill, money or pet) as a short array of
 * PRO_* slots plus per-instance attribute arrays indexed like attrNames. The static factories fill
 * in type, id and a packed key, and copy base attributes from Data tables; creatRandomGoods also
 * rolls a quality and one bonus attribute for equipment. Most getters look up the Data table for
 * the current type, using PRO_ID as the row. The upgrade methods change PRO_LEVEL, PRO_COLOR,
 * PRO_EQUIP_LEVEL and affectProperty, and spend stones from CGame.heros[0] or currency from CGame.
 * The tip builders put "@" plus a color index before text and use "&" where a line breaks.
 */
package yc.game;

import java.util.Enumeration;

public class CGoods
{
	/*物品类型*/
	final public static byte TYPE_ITEM = 0;
	final public static byte TYPE_EQUIP = 1;	
	final public static byte TYPE_SKILL = 2;
	final public static byte TYPE_MONEY = 3;
	final public static byte TYPE_CPET = 4;
	
	/*宝石类型*/
	final public static byte ATT_STONE = 0;
	/**
	 * Stone kinds, starting with ATT_STONE at 0 above. getStoneType returns one of them, and the
	 * value indexes the parallel arrays STONE_TYPE, CURRENT_PRO and STONE_RESULT.
	 */
	final public static byte DEF_STONE = 1;
	final public static byte EVADE_STONE = 2;	
	final public static byte DOU_STONE = 3;
	final public static byte LUCK_STONE = 4;	
	final public static byte BOX_STONE = 5;	
	final public static byte QUINTESSENCE_STONE = 6;
	/**
	 * The twelve labels follow the order of the affectProperty slots and of GoodsPro_*. Loops
	 * bounded by attrNames.length - 1 stop before the last slot, the upgrade-experience entry.
	 */
	static String[] attrNames = { "生命值", "最大生命值","魔法值", "最大魔法值", "攻击力", "防御力", "暴击率", "回避值", "幸运值", "攻击加成", "防御力加成", "升级经验"};
	
	/*附加属性*/
	public final static int EFFECTADD_FIRE = 0;
	/**
	 * Seven effect codes, 0 to 6, the same count as the entries of addInfo.
	 */
	public final static int EFFECTADD_ICE = 1;
	public final static int EFFECTADD_TOXICOSIS = 2;
	public final static int EFFECTADD_SPIN = 3;
	public final static int EFFECTADD_SPEED_DOWN = 4;
	public final static int EFFECTADD_HEMATOPHAGIA = 5;
	public final static int EFFECTADD_XILAN = 6;

	public final static int EQUIP_MAX_COUNT = 100;
	public final static int CPET_MAX_COUNT = 6;
	public final static int GOODS_MAX_COUNT = 200;
	/**
	 * Indexed by property[PRO_ADDTYPE]. Entry 0 is empty, so 0 means no bonus; creatRandomGoods
	 * writes 1 to 6, one per named entry.
	 */
	static String[] addTypeNames = {"","仙身","聚灵","百战","玄甲","会心","幻步"};
	/*获得加属性*/
	public final static int GoodsPro_HP = 0;
	public final static int GoodsPro_MAXHP = 1;
	public final static int GoodsPro_MP = 2;
	public final static int GoodsPro_MAXMP = 3;
	public final static int GoodsPro_ATT = 4;
	public final static int GoodsPro_DEF = 5;
	public final static int GoodsPro_CIRL = 6;
	public final static int GoodsPro_HEDGE = 7;
	public final static int GoodsPro_LUCK = 8;
	public final static int GoodsPro_ATTADD = 9;
	public final static int GoodsPro_DEFADD = 10;	
	public final static int GoodsPro_LEVIP = 11;	
	static String[] proNames = { 
							"生命值", "最大生命值","魔法值", "最大魔法值", "攻击力", "防御力", "暴击率", "回避值", "幸运值", "攻击加成", "防御力加成", "升级经验"
	};
	/**
	 * Indexed by the type half of each (type, intensity) pair in resistanceProperty.
	 */
	static String[] resistNames = { "抗性燃烧", "抗性冰冻", "抗性中毒", "抗性眩晕", "抗性减速"
	};
	/**
	 * Indexed by the value getGoodsAdd returns; getGoodAddInfo does the lookup.
	 */
	public static final String[] addInfo = { "燃烧","冰冻", "中毒",  "眩晕", "减速","吸红","吸蓝"
	};
	public static final byte IDX_PRO_maxHp = 1;
	public static final byte IDX_PRO_hp = 0;					//血量
	public static final byte IDX_PRO_mp = 2;					//魔法
	public static final byte IDX_PRO_maxMp = 3;
	/**
	 * IDX_PRO_atk and IDX_PRO_def have the values 4 and 5, the same as GoodsPro_ATT and
	 * GoodsPro_DEF, so both names address the same affectProperty slot.
	 */
	public static final byte IDX_PRO_atk = 4;
	public static final byte IDX_PRO_def = 5;

	public static final byte IDX_PRO_fire_rate = 6;		//燃烧几率
	public static final byte IDX_PRO_fire_damage = 7;	//每次燃烧对生命值的影响
	public static final byte IDX_PRO_thunder_rate = 8;	//中毒几率
	public static final byte IDX_PRO_thunder_damage = 9;	//每次中毒对生命值的影响
	public static final byte IDX_PRO_ice_rate = 10;								//冰冻的几率
	public static final byte IDX_PRO_ice_damage = 11;								//每次冰冻对生命值的影响
	/**品质等级**/
	public static int[] GoodsLevel = { 1, 2, 3, 4, 5};
	/**各品质附加属性的百分比范围**/
	public static int[][] proAdd = {
		{10,15}, {15,20}, {20,30},{30,40},{40,50} 
	};
	/**
	 * proAdd above is indexed by the quality rolled in creatRandomGoods (0 to 4); each row is the
	 * {low, high} percent range for the bonus attribute.
	 */
	public static short[] NEED_LEVEL_APPEND = {0, 30};
	/**
	 * Slot indices into property, which has PRO_LENGTH entries. Slot 6 is IS_PUT_ON, and slots 7
	 * to 10 are the PRO_PLUS group declared further down.
	 */
	public static final byte PRO_TYPE 		= 0;				//类型
	public static final byte PRO_ID 		= 1; 				//ID
	public static final byte PRO_COUNT 		= 2; 				//数量
	public static final byte PRO_KEY_ID		= 3; 				//键
	public static final byte PRO_LEVEL 		= 4; 				//精炼等级
	public static final byte PRO_MAX_LEVEL	= 5;				//最高精炼等级
	public static final byte PRO_PART_ID	= 11;				//部件ID
	public static final byte PRO_COLOR		= 12;				//显示的颜色
	public static final byte PRO_SUIT		= 13;				//套装
	public static final byte PRO_EQUIP_LEVEL	= 14;
	public static final byte PRO_EQUIP_CUREXP	= 15;
	public static final byte PRO_EQUIP_ISRMBRQUIP	= 16;
	public static final byte PRO_EQUIP_ISDEMERQUIP	= 17;
	public static final byte PRO_ADDTYPE	= 18;
	public static final byte PRO_FALECOUNT	= 19;
	/**
	 * Sizes the property array of every instance; any new slot index must stay below this value.
	 */
	public static final byte PRO_LENGTH = 20;
	
	//附加属性用到的各个位置
	public static final byte PRO_PLUS 		= 7; 				//附加属性的系数
	public static final byte PRO_PLUS_TYPE	= 8; 				//附加属性的类型
	public static final byte PRO_PLUS_TIME_POISON	= 9;
	public static final byte PRO_PLUS_TIME_NOVA	= 10;
	
	
	
	/**
	 * Indexed by getStoneType. The STONE_RESULT texts match the increments upLevel applies: attack
	 * +atk/10, defence +5, and +1 for evade, crit and luck.
	 */
	public static final String[] STONE_TYPE = {
		"攻击石","防御石","回避石","暴击石","幸运之石","宝箱之石","精华之石"
	};
	public static final String[] CURRENT_PRO = {
		"攻击力","防御力","回避率","暴击率","幸运值","宝箱等级","宝箱随机概率"
	};
	public static final String[] STONE_RESULT = {
		"攻击+10%", "防御+5","回避+1","暴击+1%","幸运值+1","宝箱升一级",""
	};
	/**
	 * MAX_LEVEL, STONE_NOT_ENOUGH and UP_LEVEL_SUCC are upLevel's return codes 0, 1 and 2, and
	 * they index UP_RESULT.
	 */
	public static final byte MAX_LEVEL		= 0; 				//最大等级

	public static final byte UP_LEVEL_SUCC = 2; 				//成功强化
	public static final byte STONE_NOT_ENOUGH = 1; 			//宝石不够
	/**
	 * A property slot index, not a level. upLevel refreshes hero stats only when
	 * property[IS_PUT_ON] is 1.
	 */
	public static final byte IS_PUT_ON	= 6;
    public static final String[] UP_RESULT={
    								 "该装备已到顶级,不能升级了!",
    								 "宝石不足,不能升级!",
    							      "恭喜你,升级成功了!"};
    /** 宝箱之石的物品id */
    public static final byte ID_BOXSTONE =30;
	/**
	 * Null unless assigned elsewhere. It is read as consecutive (type, intensity) pairs in
	 * getShuXingParticular.
	 */
	public short[] resistanceProperty;

    public short[] addAffectProperty ;
    /**
     * Holds all per-instance scalar state, addressed through the PRO_* constants. Both factories
     * start from an all-zero array.
     */
    public short[] property = new short[PRO_LENGTH];
    // 作用属性{生命值，最大生命值，魔法值，最大魔法值，攻击力，防御力，暴击率，回避值，幸运值，攻击加成，防御力加成，升级经验}
    public short[] affectProperty=new short[12];
    /**
     * The bonus part of each attribute, kept apart so getShuXingParticular can show the base
     * (affectProperty minus addProperty) and the bonus as separate lines.
     */
    public short[] addProperty=new short[12];
    /**
     * Rebuilt by upLevel2 from the hero's formula table; it is the base for that method's random
     * bonus.
     */
    public short[] PROS=new short[12];
    /**
     * The six slots that can receive the upLevel2 bonus: max HP, max MP, attack, defence, crit and
     * evade.
     */
    public static int[]  addPro={1,3,4,5,6,7};
    /**
     * probability and jiacheng are read at PRO_LEVEL - 2 after the increment, so reaching level 2
     * uses entry 0; the nine entries cover levels 2 through 10.
     */
    public int[] probability={10,10,10,20,20,20,30,30,30};
    public int[] jiacheng={5,5,5,10,10,10,15,15,15};
    /**
     * Static, so it is shared by all goods; upLevel2 sets it to the shown refine number (PRO_LEVEL
     * - 1) of the piece last upgraded.
     */
    public static byte curQiangHuaLev=0;
    /**
     * 判断给定的两个GOODSS是否是相同东西(按名称比较)
     * @param g1
     * @param g2
     * @return true 相同
     */
    public static final boolean isTheSame(CGoods g1,CGoods g2){
    	// Compares display names only: refine level, quality and bonuses are ignored, and goods of
    	// different types match if their names are equal.
    	if(g1.getName().equals(g2.getName())){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * Equipment gets a random quality and one random bonus attribute. Items get table attributes
     * with max level 6. Any other type gets only type, id and key.
     */
    public static CGoods creatRandomGoods(short type, short id) {
    	CGoods cg = new CGoods();
    	cg.property[PRO_TYPE] = type;
    	cg.property[PRO_ID] = id;
    	// Packs the type into the bits from 12 up and the id into the low bits; for example, type
    	// 1 and id 5 give 4096 + 5 = 4101.
    	cg.property[PRO_KEY_ID] = (short) ((type << 12) | id);

        if (cg.property[PRO_TYPE] == TYPE_EQUIP) {// 装备
            // Copies into the instance's own array, so later upgrades change only this piece and
            // never the Data row.
            System.arraycopy(Data.EQUIP_AFFECTED_PROPERTY[cg.property[PRO_ID]],
                    0, cg.affectProperty, 0,
                    cg.affectProperty.length);

            cg.property[CGoods.PRO_LEVEL] = (short) 1;
            // 设置装备最大强化等级
            cg.property[CGoods.PRO_MAX_LEVEL] = (short) 10;
            // 部件ID初始值
            cg.property[CGoods.PRO_PART_ID] = (short) -1;
            // 装备的品质默认0
            cg.property[CGoods.PRO_COLOR] = (short) 0;
            // 初始强化等级
            cg.property[CGoods.PRO_EQUIP_LEVEL] = 0;
            // 随机选取一个已有的基本属性
            short[]  rand = new short[cg.affectProperty.length];
            int count = 0;
            
            // Collects the indices 0 to 10 that have a positive base value, so the bonus can only
            // land on an attribute the piece already has.
            for (int i = 0; i < attrNames.length - 1;i++) {
            	if (cg.affectProperty[i] > 0){
				 rand[count] = (short)i;
				 count++;
            	}
            }
            
            short[] randtrue = new short[count];
            System.arraycopy(rand, 0, randtrue, 0, count);
            short rand2 = 0;
           
				rand2 = (short)Tools.getRandomInArray(randtrue);
            
            int level = -1;
            // 随机决定品质
            boolean[] pros = {Tools.isHappened(100), Tools.isHappened(60), Tools.isHappened(50), Tools.isHappened(20), Tools.isHappened(10)};
            int len = -1;
            for (int j = 0; j < pros.length; j++) {
                if (pros[j] == true) {
                    // 品质只能逐级提升
                    if (len + 1 == j) {
                        level = j;
                        // 提升装备等级
                        len++;
                        level = (short) len;
                    }
                }
            }

            // Draws a percentage from the range for that quality; for example, quality 2 draws
            // between 20 and 30.
            int value = Tools.random(proAdd[level][0], proAdd[level][1]);
            cg.property[CGoods.PRO_COLOR] = (short)level;
            for (int r = 0; r < 1; r++) {
            	// Only six attributes take a bonus. If rand2 is HP, MP, luck or one of the add
            	// slots, nothing changes and PRO_ADDTYPE stays 0. Example: base attack 200 with
            	// value 25 gives addProperty 50, affectProperty 250 and PRO_ADDTYPE 3.
            	switch (rand2) {
	                case GoodsPro_MAXHP:
	                	//：生命加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//生命
	                	cg.affectProperty[rand2] += cg.addProperty[rand2];
	                	cg.property[CGoods.PRO_ADDTYPE] = 1;
	                	break;
	                case GoodsPro_MAXMP:
	                	//：魔法加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//魔法
	                	cg.affectProperty[rand2] += cg.addProperty[rand2];
	                	cg.property[CGoods.PRO_ADDTYPE] = 2;
	                	break;
	                case GoodsPro_ATT:
	                	//：攻击加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//攻击
	                	cg.affectProperty[rand2] += cg.addProperty[rand2] ;
	                	cg.property[CGoods.PRO_ADDTYPE] = 3;
	                	break;
	                case GoodsPro_DEF:
	                	//：护甲加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//防御->护甲
	                	cg.affectProperty[rand2] += cg.addProperty[rand2] ;
	                	cg.property[CGoods.PRO_ADDTYPE] = 4;
	                	break;
	                case GoodsPro_CIRL:
	                	//：暴击加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//暴击
	                	cg.affectProperty[rand2] += cg.addProperty[rand2];
	                	cg.property[CGoods.PRO_ADDTYPE] = 5;
	                	break;
	                case GoodsPro_HEDGE:
	                	//：幻步加成
	                	cg.addProperty[rand2] = ((short)(value * cg.affectProperty[rand2] / 100));//回避
	                	cg.affectProperty[rand2] += cg.addProperty[rand2];
	                	cg.property[CGoods.PRO_ADDTYPE] = 6;
	                	break;
	                default:
	                break;
	            }
            }

        } else if (cg.property[PRO_TYPE] == TYPE_ITEM) {// 道具
            // 设置道具作用属性
                System.arraycopy(Data.GOODS_AFFECTED_PROPERTY[cg.property[PRO_ID]], 0, cg.affectProperty, 0, cg.affectProperty.length);

            // Items made here get max level 6, while createGoods gives items 10.
            cg.property[CGoods.PRO_LEVEL] = (short) 1;
            cg.property[CGoods.PRO_MAX_LEVEL] = (short) 6;

        }

        return cg;
    }

    /**
     * 创建物品
     */
    public static CGoods createGoods(short type, short id, int[] operate) {
        // Builds goods with no random rolls: equipment keeps the table attributes, quality 0 and
        // no bonus. Skills and other types get only type, id and key, so their affectProperty
        // stays zero.
        CGoods cg = new CGoods();
        cg.property[PRO_TYPE] = type;
        cg.property[PRO_ID] = id;
        cg.property[PRO_KEY_ID] = (short) ((type << 12) | id);

        if (cg.property[PRO_TYPE] == TYPE_EQUIP) {// 装备
            System.arraycopy(Data.EQUIP_AFFECTED_PROPERTY[cg.property[PRO_ID]],
                    0, cg.affectProperty, 0,
                    cg.affectProperty.length);

            cg.property[CGoods.PRO_LEVEL] = (short) 1;
            // 设置装备最大强化等级
            cg.property[CGoods.PRO_MAX_LEVEL] = (short) 10;
            // 部件ID初始值
            cg.property[CGoods.PRO_PART_ID] = (short) -1;
            // 装备的品质默认0
            cg.property[CGoods.PRO_COLOR] = (short) 0;
            // 初始强化等级
            cg.property[CGoods.PRO_EQUIP_LEVEL] = 0;
        }else if(cg.property[PRO_TYPE] == TYPE_ITEM){// 道具
            // 设置道具作用属性
            if (cg.property[PRO_ID] == BOX_STONE) {//开宝箱
                System.arraycopy(Data.GOODS_AFFECTED_PROPERTY[cg.property[PRO_ID]], 0, cg.affectProperty, 0, cg.affectProperty.length);
            } else {
                 System.arraycopy(Data.GOODS_AFFECTED_PROPERTY[cg.property[PRO_ID]], 0, cg.affectProperty, 0, cg.affectProperty.length);
            }
            // For box items, upLevel compares the box level from the brief description against
            // PRO_MAX_LEVEL - 1, so this 10 allows levels up to 9.
            cg.property[CGoods.PRO_LEVEL] = (short) 1;
            // 设置道具最大等级
            cg.property[CGoods.PRO_MAX_LEVEL] = (short) 10;
        }
        return cg;
    }

    /**
     * 附加属性提升范围,每档为{最小值,随机增量上限}
     */
    private static final int[][] plusRanges = {
    	{15, 75}, {15, 75}, {10, 65}, {10, 55}, {10, 45},{10, 35},{10, 25}
    };
    
    public static void randomEquip(CGoods cg, int[] operate) {
    }

    /**
     * 商店获得商品
     * @param shopClass
     * @return
     */
    public static final CGoods[] getShopGoods(byte shopClass) {
        // One write index, count, runs through all three loops, so the result lists equipment,
        // then items, then skills. For example, 2, 3 and 1 entries fill slots 0-1, 2-4 and 5.
        int count = 0;
        int equipCount = Data.DEALER_EQUIP[shopClass].length;
        int goodsCount = Data.DEALER_GOODS[shopClass].length;
        int skillCount = Data.DEALER_SKILL[shopClass].length;
        int sum = equipCount + goodsCount + skillCount;
        CGoods[] goods = new CGoods[sum];
        for (int i = 0; i < equipCount; count++, i++) {
            goods[count] = createGoods(TYPE_EQUIP, Data.DEALER_EQUIP[shopClass][i], null);
        }
        for (int i = 0; i < goodsCount; count++, i++) {
            goods[count] = createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopClass][i], null);
        }
        for (int i = 0; i < skillCount; count++, i++) {
            goods[count] = createGoods(TYPE_SKILL, Data.DEALER_SKILL[shopClass][i], null);
        }
        return goods;
    }

    /**
     * Builds only the requested category; any other type returns null, so callers must check the
     * result.
     */
    public static final CGoods[] getShopGoodsType(byte shopClass, byte type) {
        int count = 0;
        int equipCount = Data.DEALER_EQUIP[shopClass].length;
        int goodsCount = Data.DEALER_GOODS[shopClass].length;
        int skillCount = Data.DEALER_SKILL[shopClass].length;
        CGoods[] goods;
        switch(type){
            case TYPE_ITEM:
                goods = new CGoods[goodsCount];
                for (int i = 0; i < goodsCount; count++, i++) {
                    goods[count] = createGoods(TYPE_ITEM, Data.DEALER_GOODS[shopClass][i], null);
                }
                break;
            case TYPE_EQUIP:
                goods = new CGoods[equipCount];
                for (int i = 0; i < equipCount; count++, i++) {
                    goods[count] = createGoods(TYPE_EQUIP, Data.DEALER_EQUIP[shopClass][i], null);
                }
                break;
            case TYPE_SKILL:
                goods = new CGoods[skillCount];
                for (int i = 0; i < skillCount; count++, i++) {
                    goods[count] = createGoods(TYPE_SKILL, Data.DEALER_SKILL[shopClass][i], null);
                }
                break;
            default:
                goods = null;
        }
        return goods;
    }

    /**
     * 获取物品的简单信息SimpleTip
     * @return 物品的简单tip字符
     */
    final String getSimpleTip() {
        // Items branch on detail type: 1 and 4 show name and description, 2 shows the description
        // only, and 3 or any other value leaves the text empty. Equipment shows the full attribute
        // list with line breaks; other types return "".
        StringBuffer simpleTip = new StringBuffer();// 物品详细信息
        switch (getType()) {
            case CGoods.TYPE_ITEM:
                switch (getDetailType()) {
                    case 1:
                    case 4: {
                        // 宝石
                        simpleTip.append(getName()).append("  ").append(getDescParticular());
                        break;
                    }
                    case 2:
                        // 药品
                        simpleTip.append(getDescParticular());
                        break;
                    case 3:
                        break;
                }
                break;
            case CGoods.TYPE_EQUIP: {// 装备
            		simpleTip.append(getShuXingParticular(true));
                break;
            }
        }
        return simpleTip.toString();
    }

    /**
     * 获取物品的详细信息Tip
     * @return 物品的tip字符
     */
    final String getTipText() {
        // Unlike getSimpleTip, item detail types outside 1, 2 and 4 still show name and
        // description, and equipment shows its description and the required level from info column
        // 2, both in its quality color.
        StringBuffer tip = new StringBuffer();// 物品详细信息
        switch (getType()) {
            case CGoods.TYPE_ITEM:
                switch (getDetailType()) {
                    case 1:
                    case 4: {
                        // 宝石
                        tip.append(getName()).append("  ").append(getDescParticular());
                        break;
                    }
                    case 2:
                        // 药品
                        tip.append(getDescParticular());
                        break;
                    default:
                        tip.append(getName()).append("&").append(getDescParticular());
                        break;
                }
                break;
            case CGoods.TYPE_EQUIP: {// 装备
            	tip.append("@" + property[CGoods.PRO_COLOR]  + getDescParticular() + "&");
    		    tip.append("@" + property[CGoods.PRO_COLOR] + "需要等级: " + getInfo(2));
                break;
            }
        }
        return tip.toString();
    }

    /**
     * 获取此物品的前缀
     * @return
     */
    final String getTagText() {
        // Produces the colored name followed by a line break.
        StringBuffer st = new StringBuffer();
        st.append("@" + property[CGoods.PRO_COLOR] + getName()).append("&");
        return st.toString();
    }

    /**
     * 升级成功,属性加成,精炼等级+1
     * @param plus 升级后属性加成(百分比)
     */
    public void upLevel2(int plus) {
        // Each attribute grows by plus percent with integer division; for example, 150 with plus
        // 10 becomes 165, while values under 10 with plus 10 do not change.
        property[CGoods.PRO_LEVEL]++;
        for(int i=0;i<affectProperty.length;i++){
        	affectProperty[i] += (affectProperty[i]*plus)/100;
        }
        	// For each of the 12 attributes, with the formula row chosen by the hero's
        	// property[20] and q the quality: coeff1*q^3/100 + coeff2*q^2/100 + q*bb/100 +
        	// rand/100. Example: q 2 with 50, 100, 300, 250 gives 4 + 4 + 6 + 2 = 16.
        	if (CGame.curHero != null) {
			PROS = new short[12];
			short level = property[CGoods.PRO_COLOR];
			for (int i = 0; i < 12; i++){
				short coeff2 =Data.ROLE_FORMULA_PARAM[CGame.curHero.property[20]][i][1];
				short coeff1 =Data.ROLE_FORMULA_PARAM[CGame.curHero.property[20]][i][0];
				short bb = Data.ROLE_FORMULA_PARAM[CGame.curHero.property[20]][i][2];
				short rand =Data.ROLE_FORMULA_PARAM[CGame.curHero.property[20]][i][3];
				int pro0 = (coeff1 * (level * level * level)) / 100;
				int pro1 = (coeff2 * (level * level)) / 100;
				int pro2 = (level * bb) / 100;
				int pro3 = rand / 100;
				PROS[i] = (short) (pro0 + pro1 + pro2 + pro3);
			}
        	}
			// probability[..] gives the percent chance of a bonus roll.
			if(Tools.isHappened(probability[property[CGoods.PRO_LEVEL]-2])){
				// rand selects one entry of addPro (indices 0..5). The bonus is computed from
				// PROS[addPro[rand]] and added to the same attribute in addProperty.
				int rand = Tools.random(0,5);
				// Example: reaching level 5 reads probability[3] = 20 and jiacheng[3] = 10, so on
				// success the chosen slot gains 10% of its PROS value.
				addProperty[addPro[rand]] += (short)((PROS[addPro[rand]] *jiacheng[property[CGoods.PRO_LEVEL]-2])/100);
			}
        // A successful refine resets the fail counter.
        property[CGoods.PRO_FALECOUNT] = 0;
        //根据精炼等级设置颜色
        if (property[CGoods.PRO_LEVEL] < 4) {
			property[CGoods.PRO_COLOR] = 1;
		}
		// The color bands overwrite the quality rolled at creation: levels below 4 give color 1, 4
		// to 6 give color 2, and 7 and up give color 3.
		if (property[CGoods.PRO_LEVEL] >= 4 && property[CGoods.PRO_LEVEL] < 7){
			property[CGoods.PRO_COLOR] = 2;
		} else if (property[CGoods.PRO_LEVEL] >= 7) {
			property[CGoods.PRO_COLOR] = 3;
		}
		// The hero's stats are refreshed last, after the level, attributes and color have all
		// changed.
		curQiangHuaLev = (byte) (property[CGoods.PRO_LEVEL] - 1);
		AchievementRecord.updatePersonalRecord((byte) 7);
		CGame.curHero.updatePro((byte)1);
		
		
    }

    /**
     * 精炼等级降一级,属性按比例减少
     *
     */
    public void downLevel(int subPlus) {
        // Level 1 is the floor; at or below it the call changes nothing.
        if (property[CGoods.PRO_LEVEL] <= 1) {
            return;
        }
        property[CGoods.PRO_LEVEL]--;
        for(int i=0;i<affectProperty.length;i++){
        	// Undoes a plus-percent increase: x - x*p/(100+p). For example, 165 with p 10 gives
        	// 165 - 15 = 150, the value before upLevel2. Integer rounding can leave other values a
        	// point away from it.
        	affectProperty[i] -= (affectProperty[i]*subPlus)/(100 + subPlus);
        }
        //根据精炼等级设置颜色
        if (property[CGoods.PRO_LEVEL] < 4) {
			property[CGoods.PRO_COLOR] = 1;
		}
		// Uses the same color bands as upLevel2.
		if (property[CGoods.PRO_LEVEL] >= 4 && property[CGoods.PRO_LEVEL] < 7){
			property[CGoods.PRO_COLOR] = 2;
			return;
		}
		if (property[CGoods.PRO_LEVEL] >= 7) {
			property[CGoods.PRO_COLOR] = 3;
		}
    }

    public int getCurLev() {
        // Returns the quality/color slot, not the refine level.
        return property[CGoods.PRO_COLOR];
    }

    /**
     * 获取某一项下一级的属性值
     * @param pro 属性在数组中的位置,比如攻击力
     * @return
     */
    public int getGoodsNextPro(int pro) {
        // Previews a 10% rise with truncation; for example, 95 gives 104.
        return this.affectProperty[pro] * 110 / 100;
    }
    
    public String getGoodsLevel() {
        return "" + property[CGoods.PRO_COLOR];
    }

    public int getGoodsPro(int pro) {
        return this.affectProperty[pro];
    }

    /**
     * 根据索引取物品信息
     * @param proType 信息索引
     * @return -1:没有
     */
    public short getInfo(int proType) {
        // Reads column proType of the info table for the current type. Money and any other type
        // return -1. Within this class, column 0 is the icon, 1 the price, 2 the required level, 3
        // the detail type and 6 the bonus-effect index.
        short rs = -1;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.GOODS_INFO[property[CGoods.PRO_ID]][proType];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.EQUIP_INFO[property[CGoods.PRO_ID]][proType];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.SKILL_INFO[property[CGoods.PRO_ID]][proType];
                break;
        }
        return rs;
    }

    /**
     * 获取精炼等级字符串
     * @return
     */
    public String getJingLianLev() {
        // Shows PRO_LEVEL - 1, so a fresh piece at level 1 reads "+0".
        return "@" + property[CGoods.PRO_COLOR] + "+" + (property[CGoods.PRO_LEVEL]-1);
    }
    /**
     * 获取价格
     * @return
     */
    public short getPrice() {
        // Skills keep their price in column 6, not column 1; money and other types return -1.
        short rs = -1;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.GOODS_INFO[property[CGoods.PRO_ID]][1];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.EQUIP_INFO[property[CGoods.PRO_ID]][1];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.SKILL_INFO[property[CGoods.PRO_ID]][6];
                break;
        }
        return rs;
    }

    /**
     * 获取图标ID
     * @return
     */
    public short getIconID() {
        // Money has icon 0; types outside the four handled ones return -1.
        short rs = 0;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.GOODS_INFO[property[CGoods.PRO_ID]][0];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.EQUIP_INFO[property[CGoods.PRO_ID]][0];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.SKILL_INFO[property[CGoods.PRO_ID]][0];
                break;
            case CGoods.TYPE_MONEY:
                rs = 0;
                break;
            default:
                rs = -1;
                break;
        }
        return rs;
    }

    /**
     * 获取名称
     * @return
     */
    public String getName() {
		// Column 0 of each name table is the name, column 1 the detailed description and column 2
		// the brief description.
		StringBuffer lev = new StringBuffer();
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                lev.append(Data.STR_GOODS_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            case CGoods.TYPE_EQUIP:
                lev.append(Data.STR_EQUIP_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            case CGoods.TYPE_SKILL:
                lev.append(Data.STR_SKILL_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            default:
                lev.append("未命名");
                break;
        }
        return lev.toString();
    }

    /**
     * 获取名称,装备则为附加属性名
     * @return
     */
    public String getNameAdd() {
        // For equipment, returns only the bonus tag in color 5, or "" when PRO_ADDTYPE is 0; the
        // item name is not included.
        StringBuffer lev = new StringBuffer();
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                lev.append(Data.STR_GOODS_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            case CGoods.TYPE_EQUIP:
                if(getCurAddType()>0) 
    				lev.append("@5(" + addTypeNames[getCurAddType()] + ")");
                break;
            case CGoods.TYPE_SKILL:
                lev.append(Data.STR_SKILL_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            default:
                lev.append("未命名");
                break;
        }
        return lev.toString();
    }

    /**
     * 获取带颜色的名称
     * @return
     */
    public String getNameWithColor() {
        // Equipment above level 1 also shows the refine number; for example, level 4 appends
        // "(+3)".
        StringBuffer lev = new StringBuffer();
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                lev.append(Data.STR_GOODS_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            case CGoods.TYPE_EQUIP:
                lev.append("@" + property[CGoods.PRO_COLOR] + Data.STR_EQUIP_NAMES[property[CGoods.PRO_ID]][0]);
                if (property[CGoods.PRO_LEVEL] > 1) {
                	 lev.append("(+" + (property[CGoods.PRO_LEVEL] - 1)+")");
				} 
                break;
            case CGoods.TYPE_SKILL:
                lev.append(Data.STR_SKILL_NAMES[property[CGoods.PRO_ID]][0]);
                break;
            default:
                lev.append("未命名");
                break;
        }
        return lev.toString();
    }

    /**
     * 获得物品的作用属性
     * 装备返回其自身的affectProperty,其他类型返回数据表中的属性
     * @return
     */
    public short[] getAffectedPro() {
        // Items and skills return the Data row itself, the same array for every instance with that
        // id, while equipment returns its own array; money and other types return null.
        return (property[CGoods.PRO_TYPE] == CGoods.TYPE_ITEM ? Data.GOODS_AFFECTED_PROPERTY[property[CGoods.PRO_ID]] : (property[CGoods.PRO_TYPE] == CGoods.TYPE_EQUIP ? affectProperty : (property[CGoods.PRO_TYPE] == CGoods.TYPE_SKILL ? Data.SKILL_AFFECTED_PROPERTY[property[CGoods.PRO_ID]] : null)));
    }

    /**
     * 获得物品的作用状态
     * @return
     */
    public short[] getAffectedState() {
        // Skills return the same SKILL_AFFECTED_PROPERTY row as getAffectedPro; equipment and
        // other types return null.
        return (property[CGoods.PRO_TYPE] == CGoods.TYPE_ITEM ? Data.GOODS_AFFECTED_STATE[property[CGoods.PRO_ID]] : (property[CGoods.PRO_TYPE] == CGoods.TYPE_SKILL ? Data.SKILL_AFFECTED_PROPERTY[property[CGoods.PRO_ID]] : null));
    }

    /**
     * 获取数量
     * @return
     */
    public int getCount() {
        // Neither factory sets this slot, so a newly made goods reports 0 until another call sets
        // the count.
        return property[CGoods.PRO_COUNT];
    }

    /**
     * 获取详细描述
     * @return
     */
    public String getDescParticular() {
        // Money and other types get the default text.
        String rs = "无描述";
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.STR_GOODS_NAMES[property[CGoods.PRO_ID]][1];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.STR_EQUIP_NAMES[property[CGoods.PRO_ID]][1];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.STR_SKILL_NAMES[property[CGoods.PRO_ID]][1];
                break;
        }
        return rs;
    }

    /**
     * 获取镶嵌信息
     * @return
     */
    public String getMakeInfo() {

    	//该装备所含的石头的类型
       int type = getStoneType();
       // Builds three lines: the matching stones held, the stones embedded against capacity, and
       // the current value. For boxes, the embedded count is the level parsed from the brief
       // description, capped at 5; for equipment it is PRO_LEVEL - 1. For example, level 4 with
       // max 10 shows "3/9".
       String info = "" ;
       info = info + "有" + STONE_TYPE[type] +getStoneCount()+ "个&";
       
       int count = type == BOX_STONE ? (Integer.parseInt(getDescPredigest()) > 5 ? 5 : Integer.parseInt(getDescPredigest())) : property[PRO_LEVEL]-1;
       info = info + "已镶嵌宝石" + count + "/" + (property[PRO_MAX_LEVEL]-1) +"个&";
       info = info + "当前" + CURRENT_PRO[type] + "为" ; 
       //各种宝石的当前值
       switch(type)
       {
       	//攻击力
       	case ATT_STONE:
       		info = info + affectProperty[IDX_PRO_atk];
       		break;
       		// 防御力
       	case DEF_STONE:
       		info = info + affectProperty[IDX_PRO_def];
       		break;
       		//回避率
       	case EVADE_STONE:
       		info = info + affectProperty[GoodsPro_HEDGE];
       		break;
       		//暴击率
       	case DOU_STONE:
       		info = info + affectProperty[GoodsPro_CIRL];
       		break;
       		//幸运值
       	case LUCK_STONE:
       		info = info + affectProperty[GoodsPro_LUCK];
       		break;
       		//宝箱
       	case BOX_STONE:
       		// A box's level is shown one above the number stored in its brief description.
       		info = info + (Integer.parseInt(getDescPredigest()) + 1) + "级";
       		break;
       }
       return  info;
    }
    public String getMakeResult(){
    	//该装备所含的石头的类型
        int type = getStoneType();
        // Returns the fixed effect text for this goods' stone kind.
        return STONE_RESULT[type];
    }
    /**
     * 返回强化等级(品质*5+强化等级)
     * @return
     */
    public int getLev() {
    	// Combines quality and refine step; for example, color 2 with refine step 3 gives 13.
    	// Price and material cost both build on this.
    	return property[CGoods.PRO_COLOR] * 5 + property[CGoods.PRO_EQUIP_LEVEL];
    }

    public int getStoneCount() {
    	//材料个数
    	int count = 0;
    	CGoods g = getStone();
    	if(g != null){
    		// Returns 0 when the first hero holds no matching stone.
    		count = (int)CGame.heros[0].getWeaponCount(g);
    	}
    	return count;
    	
    }
    
    public CGoods getStone() {
    	
    	CGoods g ;
    	//材料id
    	String stoneId ;
    	// Goes through the first hero's item table in enumeration order and returns the first item
    	// with detail type 4 whose brief description parses to this goods' stone type. An empty or
    	// null description is skipped, but a non-numeric one makes parseInt throw.
    	Enumeration e = CGame.heros[0].hsItemList.keys() ;
		while (e.hasMoreElements())//遍历和英雄关联的所有物品找到所需的材料
		{
			g =(CGoods) CGame.heros[0].hsItemList.get( e.nextElement());
			if (g.getDetailType() != 4) {
				continue;
			}
			stoneId = g.getDescPredigest();
			if(stoneId != null && !"".equals(stoneId) && Integer.parseInt(stoneId) == getStoneType()){
				return g;
			}
		}
    	return null;
    }
    /**
     * 得到当前的装备属于哪种石头
     * @return:哪种石头
     */
    public int getStoneType()
    {
    	// Items (boxes) always map to BOX_STONE. Other goods map their detail type 1 to 4 to
    	// defence, evade, crit or luck stones, and detail type 0 or any unlisted value to
    	// ATT_STONE.
    	if (getType() == TYPE_ITEM) {
            return BOX_STONE;
        }
    	int type = ATT_STONE ;
    	switch (getDetailType())
    	{
    		case 1:
    			type = DEF_STONE;
    			break;
    		case 2:
    			type = EVADE_STONE;
    			break;
    		case 3:
    			type = DOU_STONE;
    			break;
    		case 4:
    			type = LUCK_STONE;
    			break;
    	}
    	return type ;
    }
    /**
     * 升级装备
     * @return: 0:不能升级，1：宝石不足，2：升级成功
     */
    public int upLevel() {
    	//升级的时候要判断一下该装备分类,因为升级的方式不一样。
    	
    	CGoods goods;
    	// Boxes do not change in place: the box is dropped, the row at id + 1 is added as the
    	// next-level box, and then one stone is dropped. The box table must therefore hold
    	// consecutive levels as consecutive ids.
    	int index = 0;
    	if (getType() ==  TYPE_ITEM) {
        	if (Integer.parseInt(getDescPredigest()) >= property[CGoods.PRO_MAX_LEVEL]-1) {
                return index;
            }
            if (getStoneCount() == 0) {
                return STONE_NOT_ENOUGH;
            }
            
            //删除当前盒子
            CGame.heros[0].dropItem(getKey(),1);
            //添加升一级的盒子
            goods = createGoods(TYPE_ITEM, (short) (getDataID() + 1), null);
            CGame.heros[0].addAItem(goods, false, null);
            //删除宝石
            CGame.heros[0].dropItem(getStone().getKey(),1);
            
            return UP_LEVEL_SUCC;
        }
    	
    	// Equipment branch: it is refused at max level or with no stone. Otherwise it raises the
    	// level, tells the hero, applies the stone's effect, refreshes stats only if the piece is
    	// worn, and consumes one stone. Example: attack 123 gains 12 and becomes 135.
    	if(property[CGoods.PRO_LEVEL] >= property[CGoods.PRO_MAX_LEVEL]){
    		return 0;
    	}
    	//判断是否有宝石
    	if (getStoneCount() == 0) {
			return STONE_NOT_ENOUGH;
		}
    	
    	//升级
    	property[CGoods.PRO_LEVEL]++;
    	CGame.heros[0].updateWeaponLevel();
    	switch(getStoneType())//根据宝石的类别改变对应的作用属性
        {
        case ATT_STONE:
        	affectProperty[IDX_PRO_atk] += affectProperty[IDX_PRO_atk]/10 ;
        		if (property[IS_PUT_ON] == 1) {
        			CGame.heros[0].updatePro((byte) 1);
        		}
        	break;
        case DEF_STONE:
        	affectProperty[IDX_PRO_def] += 5 ;  
        		if (property[IS_PUT_ON] == 1) {
        			CGame.heros[0].updatePro((byte) 1);
        		}
        	break;
        case EVADE_STONE:
        	affectProperty[GoodsPro_HEDGE] += 1 ; 
        		if (property[IS_PUT_ON] == 1) {
					CGame.heros[0].updatePro((byte) 1);
				}
        	break;
        case DOU_STONE:
        	affectProperty[GoodsPro_CIRL] += 1 ;
        		if (property[IS_PUT_ON] == 1) {
					CGame.heros[0].updatePro((byte) 1);
				}
        	break;
        case LUCK_STONE:
        	affectProperty[GoodsPro_LUCK] += 1 ;   
        		if (property[IS_PUT_ON] == 1) {
					CGame.heros[0].updatePro((byte) 1);
				}
        	break;  	
        default:
        	System.out.println("装备升级出现异常,请检查.") ;
        	break;
        }
    	
    	//删除一块宝石
    	CGame.heros[0].dropItem(getStone().getKey(),1);
    	return UP_LEVEL_SUCC;
    }
    
    /**
     * 附加属性提升
     * @param rangeIndex plusRanges中的档次
     */
    public void plusProperty(int rangeIndex) {
        // plus is the tier's minimum plus Tools.getRandomInt of its bound. Every attribute except
        // evade is scaled by (100 + plus)/100; for example, 200 with plus 30 becomes 260. The
        // result is cast back to short.
        int plus = plusRanges[rangeIndex][0] + Tools.getRandomInt(plusRanges[rangeIndex][1]);
        for (int i = 0; i < affectProperty.length; i++) {
            if (i != GoodsPro_HEDGE) {
                affectProperty[i] = (short) (affectProperty[i] * (plus + 100) / 100);
            }
        }
        property[CGoods.PRO_PLUS] = (short) plus;
        // Only equipment whose EQUIP_INFO column 3 is 0 gets an effect type and durations. For
        // example, rangeIndex 2 gives poison 15 and the other duration 8, and rangeIndex 0 gives 5
        // and 2.
        if (Data.EQUIP_INFO[property[CGoods.PRO_ID]][3] == 0) {
            property[CGoods.PRO_PLUS_TYPE] = (short) Tools.getRandomInt(4);
            property[CGoods.PRO_PLUS_TIME_POISON] = (short) ((rangeIndex - 1) * 5 + 10);
            property[CGoods.PRO_PLUS_TIME_NOVA] = (short) ((rangeIndex - 1) * 3 + 5);
        }
    }
    
    /**
     * Acts only on ticks where gameLogicTime is divisible by 3; other ticks return -1. It needs at
     * least 10 totalMojin and quality below 3, and feeds up to 10 experience per call. For
     * example, with 35 needed and 30 held, it feeds 5. Return codes 0, 1 and 2 line up with the
     * first three updateInfo texts.
     */
    public int updateEquip(){
    	int i = 10 ;
    	if(CGame.gameLogicTime%3 != 0){
			return -1;
		}
    	
    	if (CGame.totalMojin < 10)
		{
			return 0;
		}
		if (this.property[PRO_COLOR] >= 3)
		{
			return 2;
		}
		int curExp = this.affectProperty[GoodsPro_LEVIP] - this.property[CGoods.PRO_EQUIP_CUREXP];
		if (curExp < 10)
		{
			i = curExp;
		}
		this.property[CGoods.PRO_EQUIP_CUREXP] += i;
		CGame.totalMojin -= i;
		if (this.property[CGoods.PRO_EQUIP_CUREXP] >= this.affectProperty[GoodsPro_LEVIP])
		{
			// 经验满足
			this.property[CGoods.PRO_COLOR]++;//升级装备
			// Subtracts the slot from itself, so experience restarts at 0 and any surplus is
			// discarded.
			this.property[CGoods.PRO_EQUIP_CUREXP] -= property[CGoods.PRO_EQUIP_CUREXP];
			for (int index = 0; index < attrNames.length; ++index)
			{
				if (this.property[CGoods.PRO_TYPE] != CGoods.TYPE_EQUIP || this.affectProperty[index] <= 0)
				{
					// 物品或者是 当前的属性没有值
					continue;
				}
				// Qualities 0 to 4 all add 10%. The earlier check keeps the new quality at 3 or
				// below, so every call that reaches here goes through this case.
				switch (this.property[CGoods.PRO_COLOR])
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						this.affectProperty[index] +=  this.affectProperty[index] * 10 / 100;
						break;
				}
			}
			CGame.heros[0].updatePro((byte) 1);
			
			return 1;
		}
		// 没有升级成功
 		return -1;
    }
    
    /**
     * 升级装备
     * @param uselev:值等于0 时判断钱币并扣钱,其他值直接升级
     * @return: 0:已升级 1:等级已满 2:钱不够
     */
    public  int  updateEquip(int uselev){
    	
    	// Refine step 4 at quality 4 is the cap and returns 1. Only uselev 0 checks and charges
    	// money, priced before any change; updataLoopEquip passes -1 to upgrade without cost.
    	if(property[CGoods.PRO_EQUIP_LEVEL] == 4
    			&& property[CGoods.PRO_COLOR] == 4)
    		return 1;
    	
    	if( uselev == 0 ){
	    	if(CGame.totalMoney < getUpdataPrice())//判断钱币是否够用
	    	{
	    		return 2;
	    	}else if (uselev != -1){
	        	CGame.totalMoney -= getUpdataPrice();	        	
	        }
    	}
    	
    	//对装备的精炼进行处理
    	if (property[PRO_EQUIP_LEVEL]<5) {
			property[PRO_EQUIP_LEVEL]++;
		}
    	// Five refine steps roll over into one quality level: at quality 1 and step 4, the next
    	// call gives step 0 and quality 2. Quality never rises above 4.
    	if(property[PRO_EQUIP_LEVEL] == 5){
    		property[CGoods.PRO_EQUIP_LEVEL] = 0;//当前精炼清0
    		property[CGoods.PRO_COLOR]++; //当前等级+1   		
    		if ( property[CGoods.PRO_COLOR] >= 4 ) 
        		property[CGoods.PRO_COLOR] = 4;
    	}
    	
    	
    	for(int i = 0 ; i < attrNames.length ; i++){
    		if(property[CGoods.PRO_TYPE] == CGoods.TYPE_EQUIP
    				&& affectProperty[i] > 0){
    	    	// The growth rate falls as the new quality rises: 10, 6, 4, 3 and 2 percent for
    	    	// qualities 0 to 4. For example, 100 at quality 2 becomes 104.
    	    	switch(property[CGoods.PRO_COLOR]){		    
			    	case 0:	
			    		affectProperty[i] += affectProperty[i] * 10 / 100;
				    break;  
				    
				    case 1: 
				    	affectProperty[i] += affectProperty[i] * 6 / 100;
				    break;
				    
				    case 2:    
				    	affectProperty[i] += affectProperty[i] * 4 / 100;
				    break;  
				    		  
				    case 3: 	
				    	affectProperty[i] += affectProperty[i] * 3 / 100;
					break;
				    
				    case 4:    
    					affectProperty[i] = (short) (affectProperty[i] * 2 / 100 + affectProperty[i]) ; 
					break;  
				}
    		}
    	}
    	return 0;
    }
    
    /**
     * 一次循环升级多个精炼
     * @param loop 次数
     */
    public void updataLoopEquip(int loop){
    	// Return codes are ignored; once the cap is reached, the remaining calls return 1 and
    	// change nothing.
    	for(int i = 0 ; i < loop; i++){
    		updateEquip(-1);
    	}
    }
    /**
     * 获取当前数据的ID
     */
    public short getDataID() {
        return (property[CGoods.PRO_ID]);
    }

    /**
     * 获取当前的类型
     */
    public short getType() {
        return (property[CGoods.PRO_TYPE]);
    }

    /**
     * 获取装备强化一次需要的价格
     */
    public int getUpdataPrice() {
    	// Table price plus 1500 per getLev step; for example, price 500 at color 1 and step 2
    	// gives 500 + 7 * 1500 = 11000.
    	return (getPrice() + (getLev() * 1500 ));
    }
    /**
     * 获取装备强化需要的魔晶石数量
     * @return
     */
    public int getUpdateMojin(){
    	int num = 1;
    	
    	// One more than getLev; for example, color 1 and step 2 need 8.
    	num += property[CGoods.PRO_COLOR] * 5 + property[CGoods.PRO_EQUIP_LEVEL];
    	return num;
    	
    }
    /**
     * 获取装备当前强化经验
     */
    public String getEXP() {
        // Shows stored experience against the requirement kept in attribute slot 11, for example
        // "20/35".
        return property[CGoods.PRO_EQUIP_CUREXP] + "/" + affectProperty[GoodsPro_LEVIP];
    }

    /**
     * 判断装备是否已经是最大等级
     * @return
     */
    public boolean isMAXLev() {
    	// True only at quality 3, the cap updateEquip() enforces; updateEquip(int) can raise
    	// quality up to 4.
    	return property[CGoods.PRO_COLOR] == 3;
    }

    /**
     * 强化提示信息
     */
    public static final String[] updateInfo={
        "玄铁不足","升级成功","等级已满","尚未购买此装备，请到商城购买"
    };
    /**
     * 获取部件ID
     */
    public short getPartId() {
        return property[CGoods.PRO_PART_ID];
    }

    public short getKey() {
        // The packed type/id key built by the factories; removals through the hero's dropItem use
        // it.
        return property[CGoods.PRO_KEY_ID];
    }

	/*
	 * 判断该装备是否是RMB装备
	 */
    public boolean getisRMBEquip() {	
    	// Both factories leave this slot at 0; setIsRMBEquip is the only shown code that sets it,
    	// to 1.
    	if(property[CGoods.PRO_EQUIP_ISRMBRQUIP] == 1){
    		return true;		
    	}else{
    		return false;
    	}
    }
    /*
	 * 判断该装备是否是Demo装备
	 */
    public boolean getisDemoEquip() {	
    	// Set to 1 only by setIsDemoEquip; 0 otherwise.
    	if(property[CGoods.PRO_EQUIP_ISDEMERQUIP] == 1){
    		return true;		
    	}else{
    		return false;
    	}

    }
    
    public void setIsRMBEquip(){
    	property[CGoods.PRO_EQUIP_ISRMBRQUIP] = 1;
    }
    public void setIsDemoEquip(){
    	property[CGoods.PRO_EQUIP_ISDEMERQUIP] = 1;
    }
    
    /**
     * 获取附加属性类型,对应addTypeNames中的下标
     * @return
     */
    public short getCurAddType(){
    	// Holds 1 to 6 after a bonus roll in creatRandomGoods and 0 otherwise; getNameAdd uses it
    	// to index addTypeNames.
    	return property[PRO_ADDTYPE];
    }
    
    /**
     * 获得物品详细的属性描述
     * @param isSameTip 为true时每项属性后换行
     * @return String 属性描述
     */
    public String getShuXingParticular(boolean isSameTip) {
        // Equipment starts with refine and required-level lines in its quality color, then the
        // description in color 4. For equipment, each base line shows affectProperty minus
        // addProperty when the attribute is positive, and the table value otherwise.
        StringBuffer sb = new StringBuffer();// 字符串缓冲
        short add;// 加成

        if (property[CGoods.PRO_TYPE] == CGoods.TYPE_EQUIP) {
        		sb.append("@" + (int) property[CGoods.PRO_COLOR] + "精炼: +" + (property[CGoods.PRO_LEVEL] - 1) + "&");
			    sb.append("@" + (int) property[CGoods.PRO_COLOR] + "需要等级：" + (int) getInfo(2) + "&");
        }
        sb.append("@4" + getDescParticular() + "&");
        for (int i = 0; i < CGoods.attrNames.length-1; ++i) {
            // 根据不同类型的物品显示不同信息
            if (property[CGoods.PRO_TYPE] == CGoods.TYPE_EQUIP) {
	                    if(affectProperty[i] > 0){
	                    	add = (short) (affectProperty[i] - addProperty[i]); 
	                    }else
	                    	add = Data.EQUIP_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i];
            } else {
            	add = Data.GOODS_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i];
            }

            // A line appears only when the id lies inside EQUIP_AFFECTED_PROPERTY, that table's
            // value for the slot is positive, and the computed value is positive.
            if (property[CGoods.PRO_ID] >= Data.EQUIP_AFFECTED_PROPERTY.length || Data.EQUIP_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i] <= 0 || add <= 0) {
                continue;
            }
        	sb.append("@2" + attrNames[i] + ": +" + add);
		    if(CGoods.attrNames[i].equals("整体防御力")){
		    	sb.append("%");
		    }
		    if(isSameTip){
                sb.append("&");// 换行
            }
        }
        //附加属性
        if (addProperty != null) {
        	// Bonus lines follow in color 5. For example, max HP of 575 that includes a 75 bonus
        	// prints "+500" above and "+75" here.
        	for(int i = 0 ; i < addProperty.length ; i++){
        		if(addProperty[i] > 0){	        		
        			sb.append("@" + 5 + proNames[i] + ": +" + addProperty[i]);
        			if(isSameTip){
                        sb.append("&");// 换行
                    }
        		}
        	}
        }
        // 抗性
        if (resistanceProperty != null) {
			// Steps by two because resistanceProperty holds (type, intensity) pairs; pairs with
			// intensity 0 or less are not shown.
			for (int i = 0; i < resistanceProperty.length; i += 2) {
				// 显示抗性 (0:type 1:intensity)
				if (resistanceProperty[i + 1] > 0) {
					sb.append(resistNames[resistanceProperty[i]] + ": +"
							+ (resistanceProperty[i + 1] + "%"));
                    if(isSameTip){
                        sb.append("&");// 换行
                    }
				}
			}
		}
        return sb.toString();
    }
    
    /**
     * 获得下一级精炼后的属性描述
     * @param isSameTip 为true时每项属性后换行
     * @param curLev 属性提升的百分比
     * @return String 属性描述
     */
    public String getShuXingParticular2(boolean isSameTip, short curLev) {
        // Previews the next refine with the same percentage rule as upLevel2; for example, 150
        // with curLev 10 shows 165. At max level it only prints that no further refine is
        // possible.
        StringBuffer sb = new StringBuffer();// 字符串缓冲
        short add;// 加成
        
        if(property[CGoods.PRO_LEVEL] < property[CGoods.PRO_MAX_LEVEL]){
        	// 精炼为1、3、6时用下一品质的颜色显示
        	int colorIndex;
        	// At levels 1, 3 and 6 the next refine can move into a new color band of upLevel2, so
        	// the preview uses the next color index.
        	if (property[CGoods.PRO_LEVEL] != 1 && property[CGoods.PRO_LEVEL] + 1 != 4 && property[CGoods.PRO_LEVEL] + 1 != 7) {
        		colorIndex = property[CGoods.PRO_COLOR];
        	} else {
        		colorIndex = property[CGoods.PRO_COLOR] + 1;
        	}
        	// Prints the current PRO_LEVEL, which is the refine number the piece will show after
        	// the next upgrade.
        	sb.append("@" + colorIndex + "精炼: +" + property[CGoods.PRO_LEVEL] + "&");
        
	        for (int i = 0; i < CGoods.attrNames.length-1; ++i) {
	            // 根据不同类型的物品显示不同信息
	            if (property[CGoods.PRO_TYPE] == CGoods.TYPE_EQUIP) {
	                    if(affectProperty[i] > 0){
	                    	add = (short) (affectProperty[i] + (affectProperty[i] * curLev) / 100); 
	                    }else
	                    	add = Data.EQUIP_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i];
	            } else {
	            	add = Data.GOODS_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i];
	            }

	            if (property[CGoods.PRO_ID] >= Data.EQUIP_AFFECTED_PROPERTY.length || Data.EQUIP_AFFECTED_PROPERTY[property[CGoods.PRO_ID]][i] <= 0 || add <= 0) {
	                continue;
	            }
	        	sb.append("@" + colorIndex + attrNames[i] + ": +" + add);
	            if(isSameTip){
	                sb.append("&");// 换行
	            }
	        }
	        sb.append("@" + colorIndex + "附加属性随机&");
        }else{
        	sb.append("@" + property[CGoods.PRO_COLOR] + "不可强化");
        }
        return sb.toString();
    }

    /**
     * 获得物体加成属性的字符串形态
     * @return
     */
    public String getGoodAddInfo() {//关于goods加成的信息
        // A bonus index of -1 means none; any other value indexes addInfo directly.
        short g = getGoodsAdd();
        if (g != -1) {
            return addInfo[g];
        }
        return "无";
    }

    /**
     * 获取简要描述
     * @return
     */
    public String getDescPredigest() {
        // Column 2 of the name tables. Stones and boxes store a number here, which getStone,
        // getMakeInfo and upLevel parse with Integer.parseInt.
        String rs = "无描述";
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.STR_GOODS_NAMES[property[CGoods.PRO_ID]][2];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.STR_EQUIP_NAMES[property[CGoods.PRO_ID]][2];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.STR_SKILL_NAMES[property[CGoods.PRO_ID]][2];
                break;
        }
        return rs;
    }

    /**
     * 获取装备或技能的五行属性
     * @return
     */
    public short[] getFivePro() {
        // Items, money and other types return null.
        short[] fp = null;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_EQUIP:
                fp = Data.EQUIP_FIVE_PROPERTY[property[CGoods.PRO_ID]];
                break;
            case CGoods.TYPE_SKILL:
                fp = Data.SKILL_FIVE_PROPERTY[property[CGoods.PRO_ID]];
                break;
        }
        return fp;
    }

    /**
     * 获取详细类型
     * @return
     */
    public short getDetailType() {
        // Items and equipment use info column 3, while skills use column 1; other types return -1.
        // getStoneType, getStone and the tip builders branch on this value.
        short value = -1;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                value = Data.GOODS_INFO[property[CGoods.PRO_ID]][3];
                break;
            case CGoods.TYPE_EQUIP:
                value = Data.EQUIP_INFO[property[CGoods.PRO_ID]][3];
                break;
            case CGoods.TYPE_SKILL:
                value = Data.SKILL_INFO[property[CGoods.PRO_ID]][1];
                break;
        }
        return value;
    }
    
    /**
     * 获得其附加索引ID，以便在addInfo[]中取字符串
     * @return
     */
    public short getGoodsAdd() {
        // All three tables keep the bonus-effect index in column 6; other types return -1, which
        // getGoodAddInfo treats as none.
        short rs = -1;
        switch (property[CGoods.PRO_TYPE]) {
            case CGoods.TYPE_ITEM:
                rs = Data.GOODS_INFO[property[CGoods.PRO_ID]][6];
                break;
            case CGoods.TYPE_EQUIP:
                rs = Data.EQUIP_INFO[property[CGoods.PRO_ID]][6];
                break;
            case CGoods.TYPE_SKILL:
                rs = Data.SKILL_INFO[property[CGoods.PRO_ID]][6];
                break;
        }
        return rs;
    }

}
