package yc.game;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Holds the shared state of every game screen as static fields, so there is one copy for the whole
 * program and any screen can read or change it. The constants group codes for shops, bags, skills,
 * touch input and equipment slots.
 */
public class UI_System implements dFormID {
    private static boolean heChengStarted;
    /**
     * Number of battle pages. curBattlePageIndex is expected to stay in the range 0 to 2.
     */
    public static final int BATTLEPAGECOUNT = 3;
    public static final int BOX_GOODS_ROW = 4;
    public static final int BOX_GOODS_TYPE_EQUIP = 0;
    public static final int BOX_GOODS_TYPE_GOODS = 1;
    public static final int BOX_GOODS_TYPE_ITEM = 2;
    /**
     * The bag, shop and equipment grids all use 16 cells per page. Changing one of these page
     * sizes does not change the others.
     */
    public static final int BOX_PAGE_EQUIP = 16;// 每页的格子数量
    public static final int BOX_PER_GOODS_PAGE = 16;// 每页的格子数量
    public static final int BOX_PER_SHOP_PAGE = 16;// 每页的格子数量      (  包括装备和物品)
    /**
     * The strengthening list shows only 6 cells per page, fewer than the 16 used by the other
     * grids.
     */
    public static final int BOX_QIANGHUA_GOODS_PAGE = 6;// 每页的格子数量
    public static final int BOX_TYPE_LISTCOUNT = 3;
    private static boolean heChengFinished;
    /**
     * Tells whether the backpack (0) or the warehouse (1) is shown. The value is a byte so it can
     * be compared directly with CK_SCELET.
     */
    public static final byte CK_BEIBAO = 0;
    public static final byte CK_CANGKU = 1;
    private static boolean heChengShown;
    /**
     * These three values share the 0 to 2 range with the GOODS_FUNCTION_* codes. Keep each group
     * apart when comparing, because equal numbers mean different things.
     */
    public static final byte GOODS_ALL_BASE = 0;
    public static final byte GOODS_ALL_FUNCTION = 2;
    public static final byte GOODS_ALL_SHOW = 1;
    public static final byte GOODS_FIRST_ALL = 1;// 通用道具购买
    public static final byte GOODS_FIRST_MAIN = 0;// 首页
    public static final byte GOODS_FUNCTION_BASE = 0;// 基本信息
    public static final byte GOODS_FUNCTION_DROP = 4;// 丢弃功能
    public static final byte GOODS_FUNCTION_INFO = 2;// 信息
    public static final byte GOODS_FUNCTION_MAKE = 1;// 改造
    public static final byte GOODS_FUNCTION_OPEN = 3;// 打开功能
    public static final byte GOODS_FUNCTION_REMOVE = 5;// 拆卸功能
    /**
     * Holds GoodState_packList (0) or GoodState_EquipList (1). Its default of 0 means the pack
     * list is selected before anything is assigned.
     */
    public static int GoodState;
    public static final int GoodState_EquipList = 1;
    public static final int GoodState_packList = 0;
    public static final int LASTREWARDTIME = 10;
    public static final int MAXACHIEVEMENTLINE = 3;
    public static int MAXACHIEVENTPAGE;
    public static int MAXDIF;
    public static byte MAXPAGE;
    public static final int MAXSKILLCOUNT = 12;
    public static final int MAXSKILLLEVEL = 3;
    public static final int MAXTASKLINE = 6;
    /**
     * Touch modes start at 1. The default touchMode of 0 therefore means no touch event has been
     * recorded yet.
     */
    public static final int Mode_Touch_DOWN = 2;
    public static final int Mode_Touch_MOVE = 3;
    public static final int Mode_Touch_UP = 1;
    /**
     * Shop list codes reuse the same numbers in different groups. SHOPLIST_WUQI and
     * SHOPLIST_ZHUANGBEI are both 0, and SHOPLIST_YAOPIN and SHOPLIST__Goods are both 2. A switch
     * that takes cases from more than one group will not compile.
     */
    public static final int SHOPLIST_CAILIAO = 3;
    public static final int SHOPLIST_HUJU = 1;
    public static final int SHOPLIST_WUQI = 0;
    public static final int SHOPLIST_YAOPIN = 2;
    public static final int SHOPLIST_ZHUANGBEI = 0;
    public static final int SHOPLIST__Goods = 2;
    public static final int SHOPLIST__PILLS = 1;
    public static final byte SHOP_ALL_FUNCTION = 2;// 购买功能
    /**
     * SHOP_PICK and SHOP_FUNCTION_INTO_SMS are both 3. Use them only in their own state fields so
     * the two meanings are not mixed up.
     */
    public static final byte SHOP_BUY = 0;// 进入购买界面
    public static final byte SHOP_FIRST_ALL = 1;// 通用道具购买
    public static final byte SHOP_FIRST_MAIN = 0;// 商城首页
    public static final byte SHOP_FUNCTION_INTO_SMS = 3;// 进入短信界面
    public static final byte SHOP_PICK = 3;
    public static final byte SHOP_SAVE = 2;
    public static final byte SHOP_SELL = 1;
    public static final int SKILL_JIANFA = 0;
    public static final int SKILL_NUM = 4;
    public static final int SKILL_XIANSHU = 1;
    public static final int SellSpace = 10;
    public static final byte State_LiBao = 1;// 礼包按钮状态
    /**
     * The magic-lock state is -1, below the button states 0 and 1. A check such as "state >= 0"
     * sets it apart from the SMS and gift-pack buttons.
     */
    public static final byte State_MoJin = -1;// 魔禁状态
    public static final byte State_SMS = 0;// 短信按钮状态
    public static final int TYPE_LORICAE = 1;
    public static final int TYPE_RING = 3;
    public static final int TYPE_SHOES = 2;
    /**
     * Equipment slot codes run from 0 to 3 and can serve as array indexes for the four slots.
     */
    public static final int TYPE_WEAOPNON = 0;
    public static int TouchX;
    public static int TouchY;
    public static boolean UIEXIT;
    public static int UILogicTime;
    private static int scrollStartIndex;
    public static int ajustX;
    private static int pageScrollOffset;
    private static int viewTopIndex;
    private static int viewItemCount;
    public static int battelCityID;
    public static int battelLevelID;
    public static int batteldif;
    static Image backImage;
    public static boolean changeShopState;
    public static boolean changeSkillUI;
    public static boolean couldPass;
    public static int curAchievementPageIndex;
    public static int curBattlePageIndex;
    public static int curFastSkillPage;
    public static CGoods curGoods;// 当前查看的装备
    public static CGoods curOnGoods;// 当前装备
    public static byte curShopType;// 商城类型
    public static int curSkillForm;
    // 当前技能等级
    public static int curSkillLevel;
    public static CGoods curUpgradeEquip;
    public static int curX;
    public static short curXLAniID;
    public static int curXLIndex;
    /**
     * Spacing for the discount display. Being final, it cannot be tuned at run time.
     */
    public static final int dazheSpace = 2;
    public static byte dealer_index;
    public static short disCount;
    public static int dissolveID;
    // 移动结束的X
    public static int endX;
    public static int fuBenSPace;
    public static byte goodsFirstState;
    // 放入装备的类型选择
    public static byte goodsPutIndex;
    public static byte goodsPutIndex_aid;
    public static byte goodsSecondState;
    public static byte goodsThirdState;
    public static boolean hasChangedInOver;
    public static boolean hasChangedOutOver;
    // 是否获得评论奖励
    public static boolean hasGetReward;
    public static boolean hasTouchGin;
    public static boolean hasTouchYin;
    public static Image[] image_fuben;
    public static Image[] image_fubenIndex;
    public static Image[] image_fubenname;
    public static Image img_help;
    public static Image img_loading;
    public static Image img_passed;
    public static boolean isChangeState;
    public static boolean isGoodsTipInEar;
    public static boolean isGoodsTipsChange;
    public static boolean isGoodsTipsChangeIn;
    public static boolean isGoodsTipsChangeOut;
    public static boolean isMoving;
    public static boolean isPoint;
    public static boolean isPointDragged;
    public static boolean isShopOut;
    public static boolean isShowFastSkill;
    public static boolean isShowTip;
    public static boolean isSkillChange;
    public static boolean isUISelect;
    public static CGoods loopGood_gin;
    public static CGoods loopGood_yin;
    public static int maxBattleHurt;
    public static int maxBattleLianji;
    public static long maxBattleTime;
    public static int[] maxChangge;
    public static final int maxShangchengGoods = 5;// 商城界面商品数量
    public static final int maxShangchengType = 3;// 商城界面类型
    public static int maxStar;
    static boolean panelOpen;
    public static boolean needBuyMoney;
    public static int[] needMoney;
    public static boolean needUpdataShishi;
    public static int[] newChange;
    public static CGoods nextUpgradeEquip;
    public static boolean noEnoughMoJin;
    public static boolean noEnoughMoney;
    static boolean panelClosing;
    public static boolean onlyTipOnce;
    static boolean panelOpening;
    public static boolean pointDissolve;
    public static boolean pointSummon;
    public static int pointX;
    public static int pointY;
    // 仓库表面装备
    public static CGoods preGoods;
    static boolean panelReady;
    public static int realCityID;
    public static long rewardTime;
    public static int reward_index_gin;
    public static int reward_index_yin;
    public static int selectBlockID;
    public static int selectFormID;
    public static CGoods[][] shangchengGood;// 商城物品
    public static boolean shangchengtipToBuy;
    public static byte shopFirstState;
    public static CGoods[] shopGood;// 商城物品
    public static byte shop_type;
    public static int shop_type_index;// 进入商城 类型
    public static boolean shouldSave;
    public static boolean showLearningSkill;
    public static boolean showSMSTip;
    public static String smsTips;
    public static int stateUIIndex;
    public static int tongjiLogic;
    public static int touchMode;
    public static int uiSelectShowTime;
    private static short[] idList;
    public static CGoods[] zhuangbeiGood;
    /**
     * The value -1 means no UI state. All three fields start unset until the first screen switch
     * gives them real state codes.
     */
    public static int curUIState = -1;
    public static int preUIState = -1;
    public static int nextUIState = -1;
    /**
     * This image loads while the class itself is being initialised. That happens the first time
     * any static member of UI_System is used, so the image resources must be ready by then.
     */
    public static Image img_itemBlock = Tools.loadImage("itemback/itemBlock");
    /**
     * Both arrays are created with fixed lengths and every element starts out null. tabImages has
     * 5 slots and blockImgs has 7, and each image must be loaded before it is drawn.
     */
    static Image[] tabImages = new Image[5];
    static Image[] blockImgs = new Image[7];
    public static CPet[] pets;
    public static Image zhuangbei_img;
    public static Image cpet_img0;
    public static Image cpet_img1;
    public static Image cpet_img2;
    public static Image cpet_img3;
    public static Image cpet_img4;
    public static Image cpet_img5;
    private static Image icon_img;
    private static Image barImage;
    private static Image frameImage2;
    public static Image help_img;
    private static Image buttonImage;
    private static Image backgroundImg;
    public static Image lanqiu;
    public static Image hongqiu;
    public static short[] CANGKU_LIST;
    public static Image DICENG_IMG;
    public static Image HEAD_IMG;
    public static Image[] HEROS;
    public static Image[] HEROS2;
    public static Image[] HEROSNAME;
    public static Image XIAN_IMG;
    public static Image JINRU_IMG;
    private static int[][] levelIndexTable;
    private static int[][][] blockTable;
    private static int[][][] rewardBlockTable;
    private static short[][] goodsTable;
    private static int startLevelId;
    private static int blockCount;
    /**
     * As a static final field with no initializer, this must be assigned exactly once during class
     * initialization. The array reference is then fixed, but its elements can still be replaced.
     */
    private static final String[] operationNames;
    public static int shop_weapon_index;// 武器id
    public static CGoods curShopGoods;
    public static CGoods curHeroEquip;
    public static int curShopGoodType;// 当前商品的属性类型
    private static short curCityID;
    private static short[][] shopGoodsIds;
    static boolean flagDraw;
    static boolean flagEnter;
    static boolean flagFirst;
    static boolean flagGuide;
    private static int[] equipSlotIndexes;
    static boolean flagHint;
    static boolean flagInfo;
    static boolean flagJump;
    static boolean flagKeep;
    static boolean flagLock;
    public static short beforeBuyLevel;
    public static int UIwaitTime;
    public static int MAXUIwaitTime;
    public static int MAXCHANGETIME;
    public static int MAXSHOWTIME;
    private static int shopScrollX;
    private static int shopGridRowCount;
    private static float scrollOffsetY;
    private static int cangkuPageCount;
    private static short cangkuSelRow;
    private static short cangkuSelCol;
    /*夺宝界面*/
    public static int dubo_allMoney;
    public static int dubo_allZuanShi;
    public static short dubo_qi;
    public static int dubo_zhu;
    public static String guiZeStr;
    public static short[] zhongjiang_num;// 中奖数字
    public static short zhongjiangStat;
    public static short[] kaijiang_num;// 显示数字
    public static short ranStat;
    public static short ranCount;
    public static short ranNum;
    public static boolean isActionBoll;
    public static String[] awardTips;
    public static byte awardCode;
    private static int rewardStep;
    private static int rewardTick;
    private static int rewardFrame;
    private static float rollRatio;
    private static short selCol;
    private static short selRow;
    private static short rewardIndexX;// 中间奖励滑动索引
    private static int[] levelRewardTable;
    private static int[][] rewardLevelTable;
    public static short levCount;
    private static short rollLevelCount;
    public static short count;
    private static boolean isRolling;
    public static int failKey;
    public static int[] parabolaId;// 抛物线的参数ID
    public static float[] t;
    public static short ChengJiuPageCount;
    public static short curChengJiuPage;// 按钮选中第几页
    public static Image jing_img;
    public static Image you_img;
    private static int mopTick;
    public static boolean isShowAddBao;
    public static byte state;
    public static String[] saodang_str;
    private static int fubenIndex;
    private static CGoods[] fubenGoods;
    public static boolean[] isRanBoolean;
    public static CGoods[] OffAddGoods;
    public static int curSkill_index;
    public static boolean isSkilldeal;
    public static int dealIndex;
    static Image frameImage;
    private static byte selectedSkillIndex;
    private static byte prevSkillIndex;
    private static byte skillPageOffset;
    public static byte BOX_SHILL_COUNT;
    public static byte curskillPage;
    private static int fadeAlpha;
    private static int fadeStep;
    private static int skillListTop;
    private static int skillListCount;
    public static int[] listPeiyangCount;
    public static int curshangchengKey;
    public static boolean isShowTwoFrame;
    public static boolean twoFrameIn;
    public static boolean twoFrameOut;
    public static boolean twoFrameMain;
    public static int curLevelIndex;
    public static int shangchengIndex;
    /**
     * The reference is final and cannot point to another table. The values inside the table can
     * still be changed by any code, because the field is public.
     */
    public static final int[][] battelReward;
    private static int missionTotal;
    private static boolean missionListDirty;
    public static Vector sortMission;
    private static byte missionPageCount;
    private static byte missionPageIndex;
    private static int selectedMissionIndex;
    private static byte menuIndex;
    private static int menuCount;
    private static int menuOffset;
    public static boolean isShopIn;
    public static int curAchievenmentIndex;
    public static int curZhuangbeiIndex;// 当前装备
    // 仓库装备指针
    public static int goods_part_index;
    // 仓库物品指针
    public static int goods_shop_index;
    // 仓库武器指针
    public static int goods_weapon_index;
    // 仓库武将指针
    public static int goods_function_index;
    public static int good_equip_index;
    public static int good_equip_preindex;
    public static short[][] showGoods_goodsUI;
    public static byte QQ_State;
    public static byte QQ_Shop_index;
    /**
     * The save cost table is final only as a reference. Its values stay writable through this
     * public field.
     */
    public static final int[] SAVE_NEED_MOENY;
    public static byte showAchievementType;
    public static boolean bAchieveShowWinMove;
    public static byte[] AchieveShowList;
    public static int title_index;
    public static int good_equiplist_index;
    public static int state_equip_index;
    public static short[] UIasc;
    public static short[] petAsc;
    public static short[] petAsc2;
    public static short[] show_heroState_index;
    public static short[] show_heroState_shuxing_index;
    public static String tip;
    public static int curShowAction;
    private static int actionTimer;
    private static int actionIndex;
    public static boolean ishelp;
    private static boolean isDragging;
    private static boolean dragEnabled;
    private static int pressX;
    private static int pressY;
    public static byte CK_SCELET;
    public static boolean addNum;
    public static boolean jianNum;
    public static int dragDir;
    public static int DIR_DRAG_UP;
    public static int DIR_DRAG_DOWN;
    public static int DIR_DRAG_LEFT;
    public static int DIR_DRAG_RIGHT;
    public static short[] gundongroct;
    public static int y_b;
    public static short curPetKey;
    public static short curPetId;
    public static short perPetId;
    public static boolean isMoney;
    public static boolean isDiamond;
    public static boolean isHatching;
    public static short hatchCount;
    private static boolean awardReady;
    private static boolean gunDongFlag;
    private static boolean hatchReady;
    public static boolean isQiangHuaing;
    private static short[] hatchStateTable;
    public static boolean ishelpIMG;
    public static short shopGoodsNum;
    public static boolean isMopUping;
    private static int mopUpTimer;
    private static int mopUpCount;
    private static boolean isMopUpDone;
    public static int oldLevId;
    public static int Jy_count;
    public static short[] number;
    public static int NumCount;
    public static boolean isOpen_Jiang;
    public static int DUBO_TIME;
    public static boolean isOffMiaoShu;
    public static boolean isOpenGZ;
    public static int[] youDengEquip;
    public static int[] jingDengEquip;
    public static int[][] duanxin;
    public static CPet pet;
    public static boolean isshowxchongwu;
    private static int petShowTimer;
    private static short lastPetAniID;
    public static boolean[] showButtonDissolve;
    private static int dissolveTimer;
    /**
     * A final array reference, assigned once when the class initialises. Code that uses it can
     * still change its elements.
     */
    public static final int[] UISTATE;
    public static int villageID;
    public static int taskValue;
}
