/*
 * Runs every in-game menu form as one state machine kept in static fields: pets, bag and
 * equipment, skills, enhancement, achievements, system menu, shops, warehouse, missions, dungeons,
 * the number lottery and the payment screens. drawUIForm is called each frame. While a switch is
 * pending it slides the old form out, calls exitUIForm and initUIForm, then slides the new one in
 * and commits curUIState; otherwise it draws the current form. doPointer, dopointerDragged and
 * doPointerRelease route touch press, drag and release to per-form handlers chosen by curUIState.
 * Those handlers request switches through setNextState, or close the menu by raising UIEXIT, which
 * returns the game to CGame.preState. Selection indexes, scroll offsets and loaded images are
 * shared between a form's init, draw and touch methods, so a form's init must run before its draw
 * and hit-test code reads them.
 */
package yc.game;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import java.util.Enumeration;
import javax.microedition.lcdui.Graphics;
import yc.android.ResName;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds the shared state of every game screen as static fields, so there is one copy for the whole
 * program and any screen can read or change it. The constants group codes for shops, bags, skills,
 * touch input and equipment slots.
 * UI state machine for the in-game forms; every draw method here is static and shares the static
 * fields below, so only one form can be active at a time.
 */
//基础 UI 类
public class UI_System implements dFormID {
    private static boolean heChengStarted;
    public static final int BATTLEPAGECOUNT = 3;
    /**
     * BOX_GOODS_ROW and the BOX_GOODS_TYPE codes (0 equipment, 1 goods, 2 item) are plain
     * constants; the grids drawn in this class use literal sizes of five columns and 16 or 6 cells
     * per page instead.
     */
    public static final int BOX_GOODS_ROW = 4;
    public static final int BOX_GOODS_TYPE_EQUIP = 0;
    public static final int BOX_GOODS_TYPE_GOODS = 1;
    public static final int BOX_GOODS_TYPE_ITEM = 2;
    public static final int BOX_PAGE_EQUIP = 16;// 每页的格子数量
    public static final int BOX_PER_GOODS_PAGE = 16;// 每页的格子数量
    public static final int BOX_PER_SHOP_PAGE = 16;// 每页的格子数量      (  包括装备和物品)
    public static final int BOX_QIANGHUA_GOODS_PAGE = 6;// 每页的格子数量
    public static final int BOX_TYPE_LISTCOUNT = 3;
    private static boolean heChengFinished;
    /**
     * CK_BEIBAO and CK_CANGKU carry the same 0 and 1 values that CK_SCELET takes in the warehouse
     * form: 0 for the bag grid, 1 for the storage grid.
     */
    public static final byte CK_BEIBAO = 0;
    public static final byte CK_CANGKU = 1;
    private static boolean heChengShown;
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
    public static int GoodState;
    public static final int GoodState_EquipList = 1;
    public static final int GoodState_packList = 0;
    public static final int LASTREWARDTIME = 10;
    public static final int MAXACHIEVEMENTLINE = 3;
    /**
     * Set to 18 by drawAchievementList each frame and used by the achievement tab form (state 19)
     * as the upper bound when paging forward.
     */
    public static int MAXACHIEVENTPAGE;
    public static int MAXDIF;
    public static byte MAXPAGE;
    public static final int MAXSKILLCOUNT = 12;
    public static final int MAXSKILLLEVEL = 3;
    public static final int MAXTASKLINE = 6;
    /**
     * Touch phase codes: 1 for up, 2 for down, 3 for move.
     */
    public static final int Mode_Touch_DOWN = 2;
    public static final int Mode_Touch_MOVE = 3;
    public static final int Mode_Touch_UP = 1;
    /**
     * Two overlapping sets of shop tab codes: SHOPLIST_WUQI and SHOPLIST_ZHUANGBEI are both 0, and
     * SHOPLIST__Goods equals SHOPLIST_YAOPIN at 2, so one switch cannot use labels from both sets
     * as separate cases.
     */
    public static final int SHOPLIST_CAILIAO = 3;
    public static final int SHOPLIST_HUJU = 1;
    public static final int SHOPLIST_WUQI = 0;
    public static final int SHOPLIST_YAOPIN = 2;
    public static final int SHOPLIST_ZHUANGBEI = 0;
    public static final int SHOPLIST__Goods = 2;
    public static final int SHOPLIST__PILLS = 1;
    public static final byte SHOP_ALL_FUNCTION = 2;// 购买功能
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
    public static final byte State_MoJin = -1;// 魔禁状态
    public static final byte State_SMS = 0;// 短信按钮状态
    public static final int TYPE_LORICAE = 1;
    public static final int TYPE_RING = 3;
    public static final int TYPE_SHOES = 2;
    public static final int TYPE_WEAOPNON = 0;
    public static int TouchX;
    public static int TouchY;
    /**
     * Raised by every close button. While it is set, drawUIForm slides the current form out and
     * then, after UIwaitTime runs down, returns the game to CGame.preState and clears it again.
     */
    public static boolean UIEXIT;
    /**
     * Frame counter for transitions. setPause5s counts it up to delay the later parts of composite
     * forms, the exit path waits six frames on it before moving frame 25, and a finished switch
     * resets it to 0.
     */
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
    /**
     * Page of the achievement lists, three entries per page; overall entry index is page*3 plus
     * the entry on the page.
     */
    public static int curAchievementPageIndex;
    public static int curBattlePageIndex;
    /**
     * Which of the hero's two quick-slot rows (0 or 1) the quick panel edits; it flips when the
     * panel slides out without keepFastSkillPage.
     */
    public static int curFastSkillPage;
    public static CGoods curGoods;// 当前查看的装备
    public static CGoods curOnGoods;// 当前装备
    /** 当前商店的类型 */
    public static byte curShopType;// 商城类型
    /**
     * Form ID of the skill list page: 35 for page 0 and 36 for page 1. drawUIForm swaps it
     * together with curskillPage on a page flip.
     */
    public static int curSkillForm;
    // 当前技能等级
    public static int curSkillLevel;
    public static CGoods curUpgradeEquip;
    /**
     * Horizontal offset of the dungeon picture strip; drawForm_fuben_C_info steps it toward endX.
     */
    public static int curX;
    /**
     * Animation ID of the spirit highlighted in form 22; it must be loaded in CGame.animations
     * before the form draws it.
     */
    public static short curXLAniID;
    /**
     * Highlighted spirit slot, 0..4, in form 22; also the index into showButtonDissolve.
     */
    public static int curXLIndex;
    public static final int dazheSpace = 2;
    /**
     * Row of Data.DEALER_INFO, DEALER_EQUIP and DEALER_GOODS used by the shops and by the sweep
     * rewards.
     */
    public static byte dealer_index;
    /**
     * Dealer discount: column 0 of the dealer's info row times 10.
     */
    public static short disCount;
    public static int dissolveID;
    // 移动结束的X
    public static int endX;
    /**
     * Distance between dungeon pictures: picture width plus 25 pixels, set when state 3 is
     * initialised.
     */
    public static int fuBenSPace;
    public static byte goodsFirstState;
    // 放入装备的类型选择
    public static byte goodsPutIndex;
    public static byte goodsPutIndex_aid;
    public static byte goodsSecondState;
    public static byte goodsThirdState;
    /**
     * Transition progress: hasChangedOutOver becomes true when the old form has slid out,
     * hasChangedInOver when every part of the new one has arrived; both are cleared when the
     * switch is committed.
     */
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
    /**
     * Set by setNextState. While true drawUIForm runs the switch and the touch handlers ignore
     * input, so no tap can act on a half-moved form.
     */
    public static boolean isChangeState;
    public static boolean isGoodsTipInEar;
    public static boolean isGoodsTipsChange;
    // 是否物品提示框入场
    public static boolean isGoodsTipsChangeIn;
    // 是否物品提示框退场
    public static boolean isGoodsTipsChangeOut;
    //是否平行移动
    //商城判定
    public static boolean isMoving;
    //是否按下
    /** 是否有指针触碰*/
    public static boolean isPoint;
    /**
     * Shop form 51 only: while true the next release is swallowed, and drawShopForm does not snap
     * the list.
     */
    public static boolean isPointDragged;
    public static boolean isShopOut;
    /**
     * Quick-slot panel of the skill form is open; doPointerRelease sends all skill-form taps to
     * the panel while it is set.
     */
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
    /**
     * Read by needDissolvePet and needSummon; the spirit form sets them when the player dissolves
     * or summons.
     */
    public static boolean pointDissolve;
    public static boolean pointSummon;
    //按下的X坐标
    /** 指针坐标*/
    public static int pointX;
    //按下的Y坐标
    public static int pointY;
    // 仓库表面装备
    public static CGoods preGoods;
    static boolean panelReady;
    /**
     * Set by setRealCityID, which also saves the hero position as the return point.
     */
    public static int realCityID;
    public static long rewardTime;
    public static int reward_index_gin;
    public static int reward_index_yin;
    public static int selectBlockID;
    public static int selectFormID;
    public static CGoods[][] shangchengGood;// 商城物品
    public static boolean shangchengtipToBuy;
    /**
     * Set to 1 by the form 51 buy and sell paths after a purchase or a refused sale.
     */
    public static byte shopFirstState;
    /** 商店当前页商品数据 CGoods[] */
    public static CGoods[] shopGood;// 商城物品
    /** 商店类型 0-商人出售 1-回收 */
    public static byte shop_type;
    //商店类型编号
    /** 商店类型下的子分类 */
    public static int shop_type_index;// 进入商城 类型
    public static boolean shouldSave;
    public static boolean showLearningSkill;
    public static boolean showSMSTip;
    public static String smsTips;
    /**
     * Position of the current form in UISTATE. setNextState, setUIState and setUIResoureChange
     * derive it; pointLogic_UI ignores taps on this tab, and the shared tab bar highlights block
     * stateUIIndex + 2 of form 26.
     */
    public static int stateUIIndex;
    public static int tongjiLogic;
    public static int touchMode;
    public static int uiSelectShowTime;
    private static short[] idList;
    public static CGoods[] zhuangbeiGood;
    //UI界面的状态
    //当前UI界面状态
    public static int curUIState = -1;
    /**
     * Form that was current before setUIState or setUIResoureChange switched.
     */
    public static int preUIState = -1;
    /**
     * Target of a pending switch; -1 when none has been requested.
     */
    public static int nextUIState = -1;
    /**
     * Cell background for shop form 51, loaded once when the class is initialised.
     */
    public static Image img_itemBlock = Tools.loadImage("itemback/itemBlock");
    //宠物相关
    /**
     * Both arrays are created with fixed lengths and every element starts out null. itemImages has
     * 5 slots and blockImgs has 7, and each image must be loaded before it is drawn.
     */
    static Image[] itemImages = new Image[5];
    static Image[] blockImgs = new Image[7];
    /**
     * Rebuilt by initCPetList, eggs (ID 0) first; grid cell row*5+column of the pet form shows
     * pets[row*5+column].
     */
    public static CPet[] pets = null;
    //携带宠物的标记
    public static Image zhuangbei_img = null;
    //宠物头像
    public static Image cpet_img0 = null;
    /**
     * cpet_img0 to cpet_img5 hold one portrait per pet ID 0..5; they are loaded by
     * initForm_xmr_shuxing and set to null by exitUIForm(4).
     */
    public static Image cpet_img1 = null;
    public static Image cpet_img2 = null;
    public static Image cpet_img3 = null;
    public static Image cpet_img4 = null;
    public static Image cpet_img5 = null;
    private static Image icon_img;
    //宠物头像的缓冲图片
    //装备框
    private static Image barImage = null;
    /**
     * Selection frame drawn over the chosen grid cell; loaded by the bag, warehouse and pet forms
     * and dropped again when they exit.
     */
    private static Image frameImage2 = null;
    public static Image help_img = null;
    /**
     * Cell background of shop form 10.
     */
    private static Image buttonImage = null;
    /**
     * Full-screen image of form 98, loaded in initUIForm and dropped in exitUIForm.
     */
    private static Image backgroundImg;
    /** 球的图片*/
    public static Image lanqiu = null;
    /**
     * Red ball used for the eighth lottery slot; lanqiu is used for slots 0..6.
     */
    public static Image hongqiu = null;
    /**
     * Keys of the stored goods in UI_Mainmenu.allGoodsList in enumeration order; warehouse grid
     * cell n shows CANGKU_LIST[n].
     */
    public static short[] CANGKU_LIST = null;
    // 底层图像
    public static Image DICENG_IMG = null;
    public static Image HEAD_IMG = null;
    /**
     * Career select images, one per career, loaded by initForm_xmr_chuangjian.
     */
    public static Image[] HEROS = new Image[3];
    public static Image[] HEROS2 = new Image[3];
    public static Image[] HEROSNAME = new Image[3];
    public static Image XIAN_IMG = null;
    public static Image JINRU_IMG = null;
    private static int[][] levelIndexTable = new int[4][];
    private static int[][][] blockTable = new int[4][][];
    private static int[][][] rewardBlockTable;
    private static short[][] goodsTable = new short[3][];
    private static int startLevelId;
    private static int blockCount;
    /**
     * The array reference is fixed, but its elements can still be replaced.
     * The four labels are ordered buy, sell, deposit, withdraw. Code that indexes this array by
     * operation depends on that order.
     */
    private static final String[] operationNames = new String[]{"买入", "卖出", "存入", "取出"};
    /**
     * Selected entry in the shop and enhancement forms, -1 for none. In form 7 it is the slot 0..5
     * on the current page, in form 10 an index into shopGood, in form 51 a page-relative index.
     */
    public static int shop_weapon_index = -1;// 武器id
    /**
     * Goods shown in the detail pane of shop form 51, or null.
     */
    public static CGoods curShopGoods = null;
    /**
     * What the hero wears in the same slot as curShopGoods, for comparison in the detail pane.
     */
    public static CGoods curHeroEquip = null;
    /**
     * Holds an equipment part code (22, 23, 24 or 26) when curShopGoods is equipment.
     */
    public static int curShopGoodType = -1;// 当前商品的属性类型
    private static short curCityID;
    /** 商店商品列表 */
    //货物编号表
    private static short[][] shopGoodsIds = new short[4][];
    static boolean flagDraw;
    static boolean flagEnter;
    static boolean flagFirst;
    static boolean flagGuide;
    private static int[] equipSlotIndexes = null;
    static boolean flagHint;
    static boolean flagInfo;
    static boolean flagJump;
    static boolean flagKeep;
    static boolean flagLock;
    public static short beforeBuyLevel = 0;
    /**
     * Countdown used when leaving the menu: after the slide-out finishes it is decremented once
     * per frame, and the game returns to CGame.preState when it reaches 0 or less.
     */
    public static int UIwaitTime = 0;
    /**
     * Value form 98 puts into UIwaitTime when tapped.
     */
    public static int MAXUIwaitTime = 4;
    /**
     * setPause5s returns true once UILogicTime reaches MAXCHANGETIME - 3, which is 2.
     */
    public static int MAXCHANGETIME = 5;
    public static int MAXSHOWTIME = 3;
    /**
     * shopScrollY shifts the rows of the goods grid; shopScrollX is the scroll bar thumb offset in
     * pixels, written by gundongDlide and read by drawGunDong and the press hit tests.
     */
    private static int shopScrollY, shopScrollX;
    private static int shopGridRowCount;
    //滚动条显示信息，需要初始化的数据
    private static int scrollOffsetY;
    /** 滚动条的偏移*/
    private static int cangkuPageCount = 0;
    // 纵坐标
    // 仓库当前选中行
    private static short cangkuSelRow = -1;
    // 仓库选中单个包裹横
    // 仓库当前选中列
    private static short cangkuSelCol = -1;
    /*夺宝界面*/
    /**
     * 宝箱抽取
     */
    public static int dubo_allMoney = 5000000;
    /**
     * Lottery pools: the top three prizes pay 70, 30 or 10 percent of dubo_allMoney and
     * dubo_allZuanShi per bet.
     */
    public static int dubo_allZuanShi = 1000;
    // 摇塞子 所需参数
    public static short dubo_qi = 1;
    /**
     * Bet multiplier, at least 1. Every prize is multiplied by it, and each draw costs dubo_zhu -
     * 1 diamonds on top of 100 gold.
     */
    public static int dubo_zhu = 1;
    /**
     * Rules text shown by drawGZJieShao.
     */
    public static String guiZeStr = "游戏规则：&加注，奖励=1注奖励*倍数&数字排列随意，没有先后顺序。&下列规则的“A+B”模式，A数字代表猜中相同的黄球的个数，B数字代表猜中相同绿球的个数。&一等：7+1：7黄+1绿。1注=奖池70%&二等：7+0：7黄。1注=奖池30%&三等：6+1：6黄+1绿。1注=奖池10%&四等：6+0：6黄。1注=5万金+2万钻石&五等：5+1：5黄+1绿。1注=1万金&六等：5+0/4+1：5黄/4黄+1绿。1注=500金&七等：4+0/3+1/2+1：4黄/3黄+1绿/2黄+1绿。1注=250金&八等：3+0/2+0/1+1：3黄/2黄/1黄+1绿。1注=150金";
    /**
     * Matched numbers of the current draw: slots 0..6 fill in the order matches are found, slot 7
     * holds the eighth ball when it matched pick 7; 0 means empty.
     */
    public static short[] zhongjiang_num = new short[8];// 中奖数字
    /**
     * Next free slot of zhongjiang_num for the first seven draws.
     */
    public static short zhongjiangStat = 0;
    /** 存储开奖号码*/
    public static short[] kaijiang_num = new short[8];// 显示数字
    /**
     * Number of balls drawn so far, 0..8; 0 also means the board is ready for a new draw.
     */
    public static short ranStat = 0;
    /**
     * Frames since the last ball; randerNum draws the next ball once it exceeds ranNum.
     */
    public static short ranCount = 0;
    /**
     * Frames between balls.
     */
    public static short ranNum = 30;
    /**
     * True for the first half of the wait after a ball lands, so drawSLBoll shows that ball's
     * number instead of the flicker.
     */
    public static boolean isActionBoll = false;
    /**
     * Result texts indexed by awardCode: 0 no prize, 1..8 first to eighth prize.
     */
    public static String[] awardTips = new String[]{"很遗憾没中奖",
            "恭喜您中了一等奖，奖金每注可达到奖池奖金的70%",
            "恭喜您中了二等奖，奖金每注可达到奖池奖金的30%",
            "恭喜您中了三等奖，奖金每注可达到奖池奖金的10%",
            "恭喜您中了四等奖，奖金每注可得50000金和20000钻石",
            "恭喜您中了五等奖，奖金每注可得10000金",
            "恭喜您中了六等奖，奖金每注可得500金",
            "恭喜您中了七等奖，奖金每注可得250金",
    "恭喜您中了八等奖，奖金每注可得150金"};
    /**
     * Index into awardTips chosen by getAward.
     */
    public static byte awardCode = 0;
    private static int rewardStep;
    private static int rewardTick;
    private static int rewardFrame;
    private static float rollRatio;
    //选择宠物一行5个事初始处理的变量
    //选中宠物的列
    // 选中单个包裹横坐标
    // 当前选中列
    private static short selCol = -1;
    //选中宠物的行
    // 纵坐标
    // 当前选中行
    private static short selRow = -1;
    private static short rewardIndexX = 0;// 中间奖励滑动索引
    private static int[] levelRewardTable;
    /**
     * One row per skill of form 6 (eight rows), one column per result of checkSkill; the value is
     * the hero animation action shown for that skill. The last two rows are all zeros.
     */
    private static int[][] rewardLevelTable = new int[][]{{21, 22, 23}, {24, 25, 26}, {27, 28, 29}, {30, 31, 32}, {33, 34, 35}, {36, 37, 38}, new int[3],
    new int[3]};
    public static short levCount = 0;
    private static short rollLevelCount;
    /**
     * Frame counter of a running enhancement; drawQiangHua finishes the run when it reaches 50.
     */
    public static short count = 0;
    private static boolean isRolling;
    /**
     * Key of a piece that failed enhancement three times or more, set by faleUpgrade; -1 when
     * none.
     */
    public static int failKey = -1;
    /**
     * 描述坐标的数组
     */
    public static int[] parabolaId = new int[]{31, 33, 34, 32};// 抛物线的参数ID
    /**
     * Achievement page count drawn by drawChengJiu and used by handleAchievementClick as the
     * paging bound; drawChengJiu sets it to 18.
     */
    public static short ChengJiuPageCount = 0;
    public static short curChengJiuPage = 0;// 按钮选中第几页
    public static Image jing_img = null;
    public static Image you_img = null;
    /**
     * Frames of the running sweep; after 75 frames the sweep pays out.
     */
    private static int mopTick = 0;
    /**
     * 是否显示扩充背包的确认框
     */
    public static boolean isShowAddBao = false;
    /**
     * Index into saodang_str: 0 for the first expand prompt, 1 after an expansion that still did
     * not make enough room.
     */
    public static byte state = 0;
    public static String[] saodang_str = new String[]{"背包空间不足，可能使部分物品丢失，是否扩充？",
    "扩充后空间仍旧不足，是否扩充？"};
    // 副本的选择
    // 副本扫荡需要
    private static int fubenIndex = 0;
    // 扫荡出来的物品
    private static CGoods[] fubenGoods = null;
    /**
     * Results of the last bag adds in mopUp: [0] for equipment, [1] for items.
     */
    public static boolean[] isRanBoolean = null;
    /** 待加入背包的奖励物品 */
    /**
     * 选择用的商品
     */
    // 扫荡时未能放入背包的物品
    public static CGoods[] OffAddGoods = null;
    /**
     * Skill index used by the skill forms; exitForm_skill sets it to 0 and resetSkillPage to -1.
     */
    public static int curSkill_index = -1;
    public static boolean isSkilldeal = false;
    public static int dealIndex = 0;
    static Image frameImage = null;
    //当前选中的技能索引
    private static byte selectedSkillIndex = -1;
    private static byte prevSkillIndex = -1;
    private static byte skillPageOffset;
    /**
     * Skills per page of the skill list; the real skill index is entry + curskillPage *
     * BOX_SHILL_COUNT.
     */
    public static byte BOX_SHILL_COUNT = 5;
    /**
     * Skill list page, 0 or 1.
     */
    public static byte curskillPage = 0;
    private static int fadeAlpha = 60;
    private static int fadeStep;
    private static int skillListTop;
    private static int skillListCount;
    public static int[] listPeiyangCount = new int[6];
    /**
     * Row of duanxin selected in payment form 28, -1 for none; a second tap on the same product
     * sends its message.
     */
    public static int curshangchengKey = -1;
    /**
     * Two-button purchase dialog state. isShowTwoFrame shows it; twoFrameIn marks the slide-in
     * done, twoFrameMain the resting phase, and twoFrameOut the end of the slide-out.
     */
    public static boolean isShowTwoFrame = false;
    public static boolean twoFrameIn = false;
    public static boolean twoFrameOut = false;
    public static boolean twoFrameMain = false;
    public static int curLevelIndex = 0;
    public static int shangchengIndex = -1;
    public static final int[][] battelReward = new int[][]{{100, 5}, {200, 10}, {300, 15}};
    // 任务界面的数据-------------------------------------------------------
    private static int missionTotal = 0;
    private static boolean missionListDirty;
    // 按完成状态排列的任务
    // Menu_MissionList
    // 当前任务
    public static Vector sortMission = null;
    // 任务的分页数量
    private static byte missionPageCount = 0;
    // 任务的当前分页
    private static byte missionPageIndex = 0;
    // 选择的任务
    private static int selectedMissionIndex = -1;
    private static byte menuIndex;
    private static int menuCount = 0;
    private static int menuOffset;
    public static boolean isShopIn = true;
    /**
     * Selected entry 0..2 on the current achievement page, -1 for none.
     */
    public static int curAchievenmentIndex = -1;
    public static int curZhuangbeiIndex = -1;// 当前装备
    // 仓库装备指针
    public static int goods_part_index = -1;
    // 仓库物品指针
    //商店物品其他信息界面
    //商店物品信息类型
    /** 当前物品分页索引 */
    //包括 装备 兑换 消耗品 药剂 宝石背包 切换
    // 选中分页
    public static int goods_shop_index = -1;
    // 仓库武器指针
    //商店物品信息详细ID
    /** 背包物品索引 */
    public static int goods_weapon_index = -1;
    // 仓库武将指针
    public static int goods_function_index = -1;
    //商店物品信息和背包中的附加绑定
    /** 人物身上的装备索引 */
    //当前选择的 其他装备(用于管理各装备选择)
    public static int good_equip_index = -1;
    public static int good_equip_preindex = -1;
    /** 显示物品信息的二维数组 */
    // 物品显示
    public static short[][] showGoods_goodsUI = new short[3][];
    public static byte QQ_State = 0;
    public static byte QQ_Shop_index = -1;
    /**
     * The save cost table is final only as a reference. Its values stay writable through this
     * public field.
     * The cost is indexed by save slot or level 0..2, and index 0 is free.
     */
    public static final int[] SAVE_NEED_MOENY = new int[]{0, 100, 1500};
    /**
     * Type of the achievement popup being shown, -1 for none.
     */
    public static byte showAchievementType = -1;
    public static boolean bAchieveShowWinMove = false;
    public static byte[] AchieveShowList = new byte[]{-1, -1, -1, -1, -1};
    public static int title_index = -1;
    public static int good_equiplist_index = -1;
    public static int state_equip_index = -1;
    /**
     * Action sequence state of the hero's demo animation; replaced by a new array when the shown
     * skill changes so the animation restarts.
     */
    public static short[] UIasc = new short[2];
    //宠物界面
    public static short[] petAsc = new short[2];
    /**
     * Action state for the hatching animation and the pet preview of form 29.
     */
    public static short[] petAsc2 = new short[2];
    // 英雄状态的属性
    public static short[] show_heroState_index = new short[]{3, 5, 6, 7, 8, 13};
    public static short[] show_heroState_shuxing_index = new short[]{3, 5, 8, 6};
    /******************拖动变量结束***************************/
    /*******************摇奖数据变量*************/
    public static String tip = "";
    public static int curShowAction = 0;
    private static int actionTimer = 0;
    private static int actionIndex = 0;
    /**
     * Battle menu (state 24) help overlay is open; while set, only its close button reacts.
     */
    public static boolean ishelp = false;
    private static boolean isDragging;
    private static boolean dragEnabled;
    private static int pressX;
    private static int pressY;
    // 悬浮框来源：0 为物品栏，其它为仓库
    // equip 0 cangku 1
    public static byte CK_SCELET = 0;
    /**
     * While the plus or minus button of shop form 10 is held, addJianNum changes shopGoodsNum
     * every frame.
     */
    public static boolean addNum = false;
    public static boolean jianNum = false;
    /******************拖动变量***************************/
    public static int dragDir = -1;
    /**
     * Drag direction codes: up 0 and down 1 here, left 2 and right 3 set in the static block;
     * drawShopForm compares dragDir with them.
     */
    public static int DIR_DRAG_UP = 0;
    public static int DIR_DRAG_DOWN = 1;
    public static int DIR_DRAG_LEFT;
    public static int DIR_DRAG_RIGHT;
    /**
     * Bar block of the last scroll bar drawn, refreshed by drawGunDong and drawGunDong2.
     */
    public static short[] gundongroct;
    /**
     * Pointer y of the previous drag step, -1 before the first; the drag methods move lists by the
     * difference.
     */
    public static int y_b;
    //当前选择宠物的Key
    public static short curPetKey;
    //当前的PetID
    // 需要多次加载的动画,key存在此
    public static short curPetId;
    //上一个宠物ID
    public static short perPetId;
    //是否使用金钱孵化宠物
    //铜钱
    public static boolean isMoney;
    //是否使用钻石孵化宠物
    //钻石
    public static boolean isDiamond;
    //开始孵化宠物
    public static boolean isHatching;
    //孵化计数
    public static short hatchCount;
    // 选中物品进入点击条件
    private static boolean awardReady;
    /**
     * The press landed on a scroll bar thumb, so drags move the thumb rather than the list.
     */
    private static boolean gunDongFlag;
    private static boolean hatchReady;
    /**
     * An enhancement run is animating; the enhancement form ignores taps until drawQiangHua
     * finishes it.
     */
    public static boolean isQiangHuaing;
    /**
     * Owned counts of the four materials of the current enhancement, refreshed by drawCaiLiao each
     * frame.
     */
    private static short[] hatchStateTable;
    public static boolean ishelpIMG;
    /** 购买物品数量 */
    public static short shopGoodsNum;
    /**
     * A sweep is running; the dungeon handlers ignore taps while it is set.
     */
    public static boolean isMopUping;
    private static int mopUpTimer;
    private static int mopUpCount;
    private static boolean isMopUpDone;
    /**
     * Level to return to, stored before a dungeon is loaded.
     */
    public static int oldLevId;
    /**
     * Elite level index last entered.
     */
    public static int Jy_count;
    /**
     * The eight picked lottery numbers; 0 means an empty slot, and slot 7 is the extra ball.
     */
    public static short[] number;
    /**
     * Number of pick taps taken, at most 8.
     */
    public static int NumCount;
    /**
     * A lottery draw is running; drawDuboResult advances it each frame and handleDuboClick ignores
     * taps.
     */
    public static boolean isOpen_Jiang;
    /**
     * Frames left before the lottery form exits after its result is closed.
     */
    public static int DUBO_TIME;
    public static boolean isOffMiaoShu;
    /**
     * The rules overlay is shown; the next tap closes it.
     */
    public static boolean isOpenGZ;
    /**
     * Equipment IDs for the gift buttons of form 28: youDengEquip holds the first five of each
     * block of ten from 30 to 89, jingDengEquip the last five.
     */
    public static int[] youDengEquip;
    public static int[] jingDengEquip;
    /**
     * Each row pairs a product block of payment form 28 with the message type it sends and whose
     * tip text is drawn: {block, type}.
     */
    public static int[][] duanxin;
    // 召唤宠物
    public static CPet pet;
    /**
     * Set when a dungeon level is loaded from the dungeon forms.
     */
    public static boolean isshowxchongwu;
    private static int petShowTimer;
    private static short lastPetAniID;
    /**
     * Per spirit slot: true while that slot's summon can be undone or dissolved; replaced by a
     * fresh array when the marks reset.
     */
    public static boolean[] showButtonDissolve;
    private static int dissolveTimer;
    /**
     * Maps a tab of the shared tab bar (frame 26) to a form state; pointLogic_UI uses entries
     * 0..6, and 51 is reached only through setNextState or setUIState, which also look it up.
     */
    public static final int[] UISTATE;
    public static int villageID;
    public static int taskValue;

    //下拉滚动块
    private static Image iconImage = null;
    //遮罩选中内容的LOGO
    private static Image cursorImage = null;
    private static int[][][] levelRewardTableAlt = new int[4][][];
    private static int bonusCount = 0;
    private static int listStartIndex = -1;
    /**
     * Quantity for buying or selling in shop form 51; reset to 1 on selection and after a sale.
     */
    private static short bagPageSize = 1;
    static boolean uiFlag = false;
    static boolean stateFlag = false;
    static boolean switchFlag = false;
    static boolean markFlag = false;
    static boolean holdFlag = false;
    static boolean isConfirmOpen = false;
    static boolean lockFlag = false;
    static boolean pageFlag = false;
    static boolean redrawFlag = false;
    /** 滚动内容的偏移*/
    private static int cangkuOffsetY = 0;
    /** 每行对应的滚动条高度*/
    private static float cangkuScrollOffset = 0.0F;
    /**
     * Row count of the warehouse grid, rounded up from CANGKU_LIST length; also bounds the
     * warehouse hit test.
     */
    private static int animStep = 0;
    private static int rewardBase = 0;
    // 当前行数
    // 以每2个元素为一行的行数
    private static int rowCount = 0;
    /**
     * Scroll bar pixels per list row, set by drawGunDong; thumb height is this times the visible
     * rows.
     */
    private static float gunDongRatio = 0.0F;
    private static int[] rewardLevelIds = new int[]{21, 22, 23, 24, 25, 26, 27, 28};
    private static short levelCounter = 0;
    private static boolean levelFlag = false;
    public static float[] floatTable = new float[4];
    private static byte targetSkillIndex = -1;
    private static int dragStartX = 65;
    private static int dragStartY = 4;
    private static int dragOffset = 4;
    private static boolean missionFlag = false;
    private static byte missionCursor = -1;
    private static int levelStep = 1;
    private static boolean helpFlag = false;
    private static boolean helpShownFlag = false;
    private static int blinkTimer = 0;
    private static int blinkStep = 0;

    private static Image panelImage;//选中图标

	static Image[] panelImgs = new Image[5];
	/** 背包页拥有的页数 */
	// 背包界面的变量--------------------------------------------------------------
	// 背包总的分页数
	private static int beiBaoPageCount;

	static boolean flagD, flagI;
	/**
	 * Enhancement option toggled by block 59 of form 7; when on, the enhance button also needs at
	 * least one diamond.
	 */
	private static boolean flagAb;
	/**
	 * Row offset of the goods grid in the bag form.
	 */
	private static int goodsScrollOffset;
	// 背包当前的分页值
	/** 商店当前页码 */
	private static int shopPageIndex;

    /**
     * Vertical scroll of shop form 51 in pixels, normally 0 or below; drawShopForm eases it toward
     * the snap target.
     */
    private static int lastSelectIndex;
    /**
     * Number of whole rows the form 51 list is scrolled; four goods per row, so it offsets the
     * tapped cell index by lastTouchIndex * 4.
     */
    private static int lastTouchIndex;
    static boolean closeRequested;
    static boolean formOpening;
    static boolean formClosing;
    static boolean listDirty;
    static boolean tabChanged;
    static boolean confirmShown;
    static boolean detailShown;
    static boolean pageTurning;
    static boolean animPlaying;
    private static boolean battleMenuOpen;
    /**
     * Spirit slot whose animation was loaded last in form 22, -1 before the first choice.
     */
    private static int lastPetIndex;

    private static int secondListScrollPos;
    /**
     * Content offset derived by drawGunDong from the thumb position.
     */
    private static int gunDongOffset;
    /**
     * Passed as the row count to the drag scrollers.
     */
    private static int listScrollPos;
    /**
     * When true drawCaiLiao shows the second success rate of the level entry.
     */
    private static boolean useAltSuccessRate;

    static boolean flagE;
    static boolean flagF;
    static boolean flagG;
    static boolean flagH;
    static boolean flagJ;
    static boolean flagK;
    static boolean flagL;
    static boolean flagN;
    static boolean flagO;
    static boolean flagP;
    // 背包装备在装备表中的键值
    private static short[] asc2Table;
    static boolean flagQ;

  /**
   * Result of checkSkill for the selected skill, used as the column of rewardLevelTable and as the
   * skill-name offset.
   */
  private static short levelCountAa;

	private static Image image;
	static boolean shopTouched;
	static boolean shopDragging;
	static boolean shopReleased;
	private static int shopScrollStart;
	private static int shopRowCount;
	private static short selectCol;
	private static short selectRow;
	private static int shopPageCount;
	    /**
	     * When true a finished enhancement also spends one through addXuantie and uses the level
	     * entry's second success rate.
	     */
	    private static boolean useXuantie;
	    /**
	     * Progress 0..1 of each flying effect drawn with drawParabola, one per entry of
	     * parabolaId.
	     */
	    public static float[] qiangHuaEffect = new float[4];
		private static int selectedMission;
		private static boolean addPressed;
		private static boolean jianPressed;

	/**
	 * Row offset of the bag grid in the warehouse form, moved by content drags in gundongDlide.
	 */
	private static int goodsScrollY;

	static boolean toggleFlag;
	/**
	 * Row offset of the shop grid in form 10.
	 */
	private static int gridOffsetY;
	private static short levelCount;
	private static int missionExtraRow;
	private static int missionListOffset;
	// 扫荡选中的城市序号与关卡序号
	private static int fubenSelIndex;
	private static int fubenSelIndex2;
	// 是否显示扫荡确认框
	private static boolean isFubenMopping;

	/**
	 * isHeChenging reports true while any of initDone, heChengFlagB or heChengFlagC is set.
	 */
	private static boolean initDone;
	private static boolean heChengFlagB;
	private static boolean heChengFlagC;

	static boolean frameFlag;
	static boolean panelFlag;
	static boolean overlayFlag;

	/**
	 * Quick-slot panel animation: keepFastSkillPage keeps the row when it slides out,
	 * fastSkillSlideOut runs the slide out, fastSkillSlideBack lets it slide back in.
	 */
	static boolean keepFastSkillPage, fastSkillSlideOut, fastSkillSlideBack;
	/**
	 * Layout of the form 51 list: rows 66 pixels tall, four goods per row.
	 */
	private static  int shopItemHeight = 66;
	private static  int shopColumnCount = 4;

    static {
        // Loads the five item backgrounds itemback/0..4 and the seven itemback/z0..z6 once, when
        // the class is initialised.
        for (int i = 0; i < itemImages.length; i++) {
            itemImages[i] = Tools.loadImage("itemback/" + i);
        }
        for (int i = 0; i < blockImgs.length; i++) {
            blockImgs[i] = Tools.loadImage("itemback/z" + i);
        }
    }

    static {
        // Second initialiser: gives the left and right drag codes their values and puts the pet,
        // hatch, sweep, lottery and spirit fields into their idle state, with -1 meaning nothing
        // selected for pet keys and animation IDs.
        DIR_DRAG_LEFT = 2;
        DIR_DRAG_RIGHT = 3;
        gundongroct = new short[4];
        y_b = -1;
        curPetKey = -1;
        curPetId = -1;
        perPetId = -1;
        isMoney = false;
        isDiamond = false;
        isHatching = false;
        hatchCount = 0;
        awardReady = false;
        gunDongFlag = false;
        isDragging = false;
        isQiangHuaing = false;
        hatchStateTable = new short[4];
        ishelpIMG = false;
        shopGoodsNum = 1;
        isMopUping = false;
        fubenSelIndex = -1;
        fubenSelIndex2 = -1;
        isFubenMopping = false;
        oldLevId = 0;
        Jy_count = 0;
        number = new short[8];
        NumCount = 0;
        isOpen_Jiang = false;
        DUBO_TIME = 0;
        isOffMiaoShu = false;
        isOpenGZ = false;
        // Each list covers ten-ID blocks from 30 to 89: the first half of each block goes to
        // youDengEquip, the second half to jingDengEquip.
        youDengEquip = new int[]{30, 31, 32, 33, 34, 40, 41, 42, 43, 44, 50, 51, 52,
                53, 54, 60, 61, 62, 63, 64, 70, 71,
                72, 73, 74, 80, 81, 82, 83, 84};
        jingDengEquip = new int[]{35, 36, 37, 38, 39,
                45, 46, 47, 48, 49,
                55, 56, 57, 58, 59,
                65, 66, 67, 68, 69,
                75, 76, 77, 78, 79,
                85, 86, 87, 88, 89};
        // Column 0 is the block of form 28, column 1 the message type; handleShopClick2 and
        // drawUIForm index rows by curshangchengKey.
        duanxin = new int[][]{
                {11, 4},
                {12, 5},
                {13, 9},
                {14, 3},
                {15, 7},
                {17, 10}
        };
        pet = null;
        isshowxchongwu = false;
        lastPetIndex = -1;
        lastPetAniID = -1;
        showButtonDissolve = new boolean[5];
        dissolveTimer = -1;
        // Seven tab states followed by shop form 51.
        UISTATE = new int[]{18, 20, 21, 22, 23, 19, 24, 51};
        villageID = 0;
        taskValue = 31;
    }

    // Places the form next to the given point, keeping it inside the 640x384 screen.
    public static void FramePointerXY(int posX, int posY, int uiId, int widthIndex, int offsetX, int offsetY) {
        int i = 0;
        int frameLen = UIdata.m_formData[uiId].length;
        short[] dims = UIdata.getOffsetBlock(uiId, widthIndex);
        // Points in the top half (y below 192) keep the popup below them, pulled up only by how
        // far it would run past the bottom; e.g. posY 150 with a 280-high block gives 430, so posY
        // becomes 150 - 46 = 104.
        if (posY < 192) {
            if (dims[3] + posY >= 384) {
                int delta = (dims[3] + posY) - 384;
                posY -= delta;
            }
        } else if ((posY + offsetY) - dims[3] < 0) {
            posY = 0;
        } else {
            posY = (posY + offsetY) - dims[3];
        }
        // The popup goes right of the point plus offsetX unless its right edge would pass 640,
        // then left of the point; e.g. posX 500, offsetX 51, width 200 gives 751, so x becomes
        // 300. Subtracting the block's own x and y turns the target into an offset.
        short realX = (short) ((posX + offsetX + dims[2] > 640 ? posX - dims[2] : posX + offsetX) - dims[0]);
        short realY = (short) (posY - dims[1]);
        // Every block of the form gets the same offset so the popup moves as one piece.
        while (i < frameLen) {
            UIdata.moveSpace[uiId][i].offsetX = realX;
            UIdata.moveSpace[uiId][i].offsetY = realY;
            i++;
        }
    }

    /**
     * Rebuilds CANGKU_LIST from UI_Mainmenu.allGoodsList in the table's enumeration order. Grid
     * cells index this array, so it must run after every deposit or withdrawal, or cells would
     * point at old keys; pointerCangku and initForm_xmr_cangku call it for that reason.
     */
    private static void loadCangkuList() {
        CANGKU_LIST = new short[UI_Mainmenu.allGoodsList.size()];
        int idx = 0;
        Enumeration enumeration = UI_Mainmenu.allGoodsList.keys();
        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            CGoods item = (CGoods) UI_Mainmenu.allGoodsList.get(key);
            CANGKU_LIST[idx] = item.getKey();
            idx++;
        }
    }

    /**
     * Tap handler for the pet form (state 4). Taps are ignored while an egg hatches. changPage
     * handles the tab bar and close button first; the grid and buttons only react when the release
     * did not end a drag. The grid is hit-tested before the buttons, so the buttons act on the pet
     * chosen by the latest tap.
     */
    private static void handleClick(int x, int y) {

         if (isHatching) {
            return;
        }

             changPage(4, 12, x, y);

            if (!isMoving) {
                    //宠物List
                    short[] offsetBlock = UIdata.getOffsetBlock(4, 19);
                    // Five 46-pixel cells per row with 5-pixel gaps (51-pixel pitch), shifted by
                    // scrollOffsetY. A cell only counts when the tap is also inside the visible
                    // 250x250 window, so a cell scrolled out of view cannot be picked.
                    for (short trow = 0; trow < rowCount; ++trow) {
                        for (short tcolumn = 0; tcolumn < 5; ++tcolumn) {
                            int temp_bWidth = 46;
                            int temp_bHeight = 46;
                            short[] offsetRect = {(short) (offsetBlock[0] + tcolumn * (temp_bWidth + 5)), (short) (offsetBlock[1] + trow * (temp_bHeight + 5) + scrollOffsetY), (short) temp_bWidth, (short) temp_bHeight};
                            if (!(x <= offsetBlock[0] || y <= offsetBlock[1])) {
                            	
                                if (!(x >= offsetBlock[0] + 255 - 5 || y >= offsetBlock[1] + 255 - 5)) {
                                    if (UIUtil.isPointerInRect(4, 19, offsetRect, x, y)) {
                                        // Cell index is row*5+column, the order initCPetList gives
                                        // pets; e.g. row 1 column 2 is pet 7. Cells past the end
                                        // of pets are empty.
                                        short temptag = (short) ((trow) * 5 + tcolumn);
                                        if (temptag < pets.length) {
                                            selCol = (short) tcolumn;
                                            selRow = (short) trow;
                                            curPetKey = temptag;
                                            // Animation swap: load the new pet's animation, then
                                            // release the previous one unless it is the shared egg
                                            // animation XLAniID[0], the same as the new one, or
                                            // the one the carried pet still shows (baseInfo[6]).
                                            if (curPetKey != -1) {
                                                //先判断有无初始化
                                                if (curPetId != -1) {
                                                    perPetId = curPetId;//现在的被选中的宠物变成上一次用的ID
                                                    //下一个选中的ID
                                                    curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
                                                    //加载选中宠物的Ani
                                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
                                                    //找出英雄身后的宠物
                                                    if (CGame.curHero.carryPet != null) {
                                                        if (perPetId != CPet.XLAniID[0] && perPetId != curPetId && perPetId != CGame.curHero.carryPet.baseInfo[6]) {
                                                            CGame.releaseAni(new int[]{perPetId}, CGame.animations, CGame.aniMlgs);
                                                        }
                                                    } else if (perPetId != CPet.XLAniID[0] && perPetId != curPetId) {
                                                        CGame.releaseAni(new int[]{perPetId}, CGame.animations, CGame.aniMlgs);
                                                    }

                                                } else {
                                                    //宠物先找出ID
                                                    curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
                                                    //加载选中宠物的Ani
                                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //孵化选中按钮判断[钻石或者金币Select]
                    if (UIUtil.isPointerInBlock(4, 48, x, y) && !isMoney) {
                        // The gold button only switches gold on; the diamond button flips between
                        // diamond and gold, so once either is tapped exactly one currency is
                        // chosen.
                        isMoney = true;
                        isDiamond = false;
                    }
                    if (UIUtil.isPointerInBlock(4, 49, x, y)) {
                        if (!isDiamond) {
                            isDiamond = true;
                            isMoney = false;
                        } else {
                            isDiamond = false;
                            isMoney = true;
                        }
                    }
                    
                    // Release (block 62) only works on hatched pets. It stops carrying the pet if
                    // needed, frees its animation, removes it from hsPetList by its key string and
                    // clears the selection before rebuilding, since every index into pets is stale
                    // afterwards.
                    if (UIUtil.isPointerInBlock(4, 62, x, y) && curPetKey != -1) {//放生                      
                    	if (pets[curPetKey].isPet) {
                            if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                                CGame.curHero.carryPet.clearFlag(16);
                                CGame.curHero.carryPet.clearFlag(8);
                                CGame.curHero.carryPet = null;
                            }
                            CGame.releaseAni(new int[]{CPet.XLAniID[pets[curPetKey].getPetID()]}, CGame.animations, CGame.aniMlgs);
                            CGame.curHero.hsPetList.remove("" + pets[curPetKey].key);
                            //初始化值
                            curPetKey = -1;
                            curPetId = -1;
                            selCol = -1;
                            selRow = -1;
                            initCPetList();                   	
                    	}
                    }
                    // Carry button toggles: tapping the carried pet puts it away (its animation is
                    // kept if the preview still shows it), and any other hatched pet becomes the
                    // carried one through setChangCPet.
                    if (UIUtil.isPointerInBlock(4, 61, x, y) && curPetKey != -1) {//出战
                        if (pets[curPetKey].isPet) {
                        	//停止携带
                            if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                                CGame.curHero.carryPet.clearFlag(16);
                                CGame.curHero.carryPet.clearFlag(8);
                                if(CGame.curHero.carryPet.baseInfo[6] != curPetId) {
                                	CGame.releaseAni(new int[]{CGame.curHero.carryPet.baseInfo[6]}, CGame.animations, CGame.aniMlgs);
                                }
                                CGame.curHero.carryPet = null;
                            } else {
                            	//开始携带
                                CGame.curHero.setChangCPet(pets[curPetKey]);
                            }
                        }

                    }
                    // Hatch button: needs 200 gold with gold chosen, or a diamond with diamonds
                    // chosen; without diamonds a purchase message is sent when
                    // MessageSMS.isbuygame, else a tip. Passing only starts the animation;
                    // drawPetPage calls hatchEeg when it ends, and hatchEeg charges the cost.
                    if (UIUtil.isPointerInBlock(4, 56, x, y) && curPetKey != -1) {//孵化
                    	//孵化宠物
                    		if (isMoney && CGame.totalMoney < 200) {
                                 CGame.addTips("金币不足");
                                 return;
                             } 
                   		
                    		if (isDiamond && CGame.totalMojin <= 0) {
                                if(MessageSMS.isbuygame) {
                                	MessageSMS.sendMessage(4,0);
                                	return;
                                } else {
                                	CGame.addTips("钻石不足");
                                	return;
                                }
                             }                             
                    		if (!pets[curPetKey].isPet) {
                    			isHatching = true;
                            	hatchCount = 0;
                    		}
                    	
                    }
                    
                    // Taps on property buttons 64, 65 and 67 end the handler when the game is
                    // bought and the pet has that property.
                    if ((UIUtil.isPointerInBlock(4,64, x, y) && MessageSMS.isbuygame && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[1]) 
                    		|| (UIUtil.isPointerInBlock(4,65, x, y) && MessageSMS.isbuygame  && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[3]) 
                    		|| (UIUtil.isPointerInBlock(4,67, x, y) && MessageSMS.isbuygame  && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[2])) {
                    	
                    	return;
                    }                       
                for (int i = 0; i < 4; ++i) {
                    UIUtil.isPointerInBlock(4, 44 + i, x, y);
                }
            }
            // Drag flags are cleared on every release so the next touch starts as a tap.
            if (isMoving) {
                isMoving = false;
            }
            if (gunDongFlag) {
                gunDongFlag = false;
            }
            if (isDragging) {
                isDragging = false;

            }
        }

	/**
	 * Draws the pet form each frame: diamonds, tab highlight, the selected pet's animation and
	 * buttons, the hatching cost, the scroll bar, the 5-column grid and the carried-pet marker. It
	 * indexes CGame.animations directly, so the shown animation must have been loaded by
	 * handleClick or hatchEeg.
	 */
	private static void drawPetPage(Graphics g) {
		drawFrame(g, 4);

        //钻石数量
        drawMoJin(g, 4, 60);
        UIdata.drawSLAni(g, 4, 12);
        //宠物动画显示区域
        short[] drawRect = UIdata.getOffsetBlock(4, 53);
        if(curPetKey != -1 && pets != null ) {
            //如果选中了宠物
            if (isHatching && pets[curPetKey].getPetID() == 0) {
                //还蛋时出现孵化
                if (!isMoney && !isDiamond) {
                    //还没点击孵化按钮时可以接着点击界面上面的选项
                    isHatching=false;
                    hatchCount=0;
                    CGame.addTips("请选择金币或钻石");
                } else {
                    //播放动画
                    Animation ani = CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]];
                    ani.drawFrame(g, 1, petAsc2[0], drawRect[0] + drawRect[2] / 2, drawRect[1]+drawRect[3] / 2+20, false, null, false);
                    CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]].updateActionSquenceController((short) 1, petAsc2);
                    // The hatch plays action 1 of the egg animation for 20 frames, then hatchEeg
                    // rolls the result. With no currency chosen the hatch was cancelled above with
                    // a tip.
                    if (hatchCount >= 20) {
                        isHatching = false;
                        hatchCount = 0;
                        hatchEeg();
                    } else {
                        ++hatchCount;
                    }
                }
            } else {
                //宠物动画
				Animation ani = CGame.animations[CPet.XLAniID[pets[curPetKey]
						.getPetID()]];
				ani.drawFrame(g, 0, petAsc[0], drawRect[0] + drawRect[2] / 2,drawRect[1] + drawRect[3] / 2 + 20, false, null, false);
				CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]]
						.updateActionSquenceController((short) 0, petAsc);
            }
			//属性
			int attrCount = 0;
			// attrCount counts the pet's true property flags, 0..4, and picks which of blocks
			// 7..11 frames them; e.g. two flags draw block 9.
			for (int i = 0; i < 4; ++i) {
                if (pets[curPetKey].petProperty[i]) {
                    ++attrCount;
                }
            }
            short[] offsetBlock = UIdata.getOffsetBlock(4, 54);
            UIdata.drawSLAniNormal2(g, 4, 7 + attrCount, offsetBlock[0], offsetBlock[1], -1, -1);
            for (int i = 0; i < 4; ++i) {
                if (pets[curPetKey].petProperty[i]) {

                    UIdata.drawSLAni(g, 4, 44 + i);
                }
                	
            }
            
            // Property buttons 64 and 65 are hidden by cpetlock, 67 by cpetlock2.
            if (!MessageSMS.cpetlock) {
                UIdata.drawSLAni(g, 4, 64);
            }
            if (!MessageSMS.cpetlock) {
	            UIdata.drawSLAni(g, 4, 65);
	        }
            if (!MessageSMS.cpetlock2) {
                UIdata.drawSLAni(g, 4, 67);
            }
            // Hatched pets get the carry button (art 52 when this pet is carried, 51 otherwise)
            // and release; eggs get the hatch button.
            if (pets[curPetKey].isPet) {
                //携带按钮
                UIdata.getOffsetBlock(4, 61);
                if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                    drawSLAniBtn(g, 4, 52, 4, 61);
                } else {
                    drawSLAniBtn(g, 4, 51, 4, 61);
                }
                    drawSLAniBtn(g, 4, 63, 4, 62);
            } else {
                drawSLAniBtn(g, 4, 50, 4, 56);
            }
            //金币和钻石
            if (pets[curPetKey].getPetID() == 0) {
                //孵化蛋才能显示
                if (isMoney) {
                    // Eggs show the cost against the current total: 200 gold or 1 diamond.
                    UIdata.drawSLAni(g, 4, 48);
                    UIdata.drawTxt(g, "消耗金币：" + 200 + "/" + CGame.totalMoney, 4, 55,20, 0xffff, 3327, 0);
                }
                if (isDiamond) {
                    UIdata.drawSLAni(g, 4, 49);
                    UIdata.drawTxt(g, "消耗钻石:" + 1 + "/" + CGame.totalMojin, 4, 55,20, 0xffff, 3327, 0);
                }
            }
        }
        //宠物列表
        rowCount = ((pets.length % 5) == 0) ? (pets.length / 5) : ((pets.length / 5) + 1);
        // rowCount is pets/5 rounded up, e.g. 12 pets need 3 rows; handleClick uses it to bound
        // its hit test.
        if (iconImage != null) {
            drawGunDong(g, 4, 58, rowCount, 5, 51, iconImage);
        }
        short[] offsetBlock = UIdata.getOffsetBlock(4, 19);
        // Clip to the 250x250 grid window so scrolled rows stay inside it; the clip is set back to
        // the full 640x384 screen at the end.
        g.setClip(offsetBlock[0], offsetBlock[1], 255 - 5, 255 - 5);//选择列框
        for (int trow = 0; trow < rowCount; ++trow) {
            for (int tcolumn = 0; tcolumn < 5; ++tcolumn) {
                //底框显示
                UIUtil.drawIconbackInPos(g, barImage, offsetBlock[0] + tcolumn * (46 + 5), offsetBlock[1] + trow * (46 + 5) + scrollOffsetY);
            }
        }
        if (selCol != -1 && selRow != -1) {
        	//绘出选择后的长框
            UIUtil.drawIconbackInPos(g, panelImage, offsetBlock[0] + selCol * (46 + 5), offsetBlock[1] + selRow * (46 + 5) + scrollOffsetY);
        }
        //当前宠物所在的列
        int tempIsSelect = -1;
        // tempIsSelect cycles 0..4, equal to i % 5, giving the column; i / 5 gives the row.
        for (int i = 0; i < pets.length; ++i) {
            ++tempIsSelect;
            tempIsSelect = (short) tempIsSelect;
            if (tempIsSelect == 5) {
                tempIsSelect = 0;
            }
            switch (pets[i].getPetID()) {
                case 0: {
                    g.drawImage(cpet_img0, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 1: {
                    g.drawImage(cpet_img1, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 2: {
                	g.drawImage(cpet_img2, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 3: {
                	g.drawImage(cpet_img3, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 4: {
                	g.drawImage(cpet_img4, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 5: {
                	g.drawImage(cpet_img5, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
            }
            g.setColor(0xff0000);
            // property[27] is the number of eggs in that entry, lowered by each hatch; only values
            // above 1 are printed.
            if (pets[i].property[27] > 1) {
                g.drawString("" + pets[i].property[27],
                		offsetBlock[0]+ tempIsSelect * (46 + 5) + 20, offsetBlock[1] + (i / 5) *
                				(46 + 5) + 20 + scrollOffsetY, 0);
            }
        }
        if (CGame.curHero != null) {
        	if (CGame.curHero.carryPet != null) {
        		// Finds the carried pet's cell by key and draws the equipped marker there; a
        		// carried pet missing from pets only produces a tip.
        		int i = -1;
        	   	for (int y = 0; y < pets.length; y++) {
	    			if (pets[y].key == CGame.curHero.carryPet.key) {
	    				i = y;
	    			}
	    		}
        	   	if (i >= 0) {
        	   		g.drawImage(zhuangbei_img, offsetBlock[0] + (i % 5) * (46 + 5),
                	       offsetBlock[1] + (i / 5) * (46 + 5) + scrollOffsetY, 0);
        	   	} else {
        			CGame.addTips("宠物中的key出错了");
        		}
        	   	
        	}
        }
        g.setClip(0, 0, 640, 384);
	}

	//显示物品详细信息界面
    private static void drawGoodsDetail(Graphics g, int key) {
        // Draws the item popup (form 14) for the goods with table key key. A bag cell of the
        // equipment tabs gets the equip button unless worn (art 16/4 in warehouse form 20, 16/1
        // elsewhere), items get no button, and a worn slot gets the take-off button 16/2.
        // Equipment is read from hero 0's hsEquipList, items from hsItemList.
        drawFrame(g, 14);
        CGoods goods = null;
        //关闭效果
        if (isPoint) {
           
            // Press feedback: blocks 1 and 2 light up while the pointer is on them.
            for (int i = 1; i <= 2; ++i) {
                if (UIUtil.isPointerInBlock(14, i, pointX, pointY)) {
                    UIdata.drawSLAni(g, 14, i);
                }
            }
        }
        UIdata.getOffsetBlock(14, 4);
        UIdata.getOffsetBlock(16, 1);
        if (good_equip_index == -1) {
            if (goods_shop_index == 0 || goods_shop_index == 1) {
                boolean isUse = false;
                for (int i = 0; i < CGame.curHero.equipsPart.length; ++i) {
                    if (showGoods_goodsUI[goods_shop_index][goods_weapon_index]
                            == CGame.curHero.equipsPart[i]) {
                        // 已经装备在身上
                        isUse = true;
                    }
                }
                
                if (!isUse) {
                    if (curUIState == 20) {
                        drawSLAniBtn(g, 16, 4, 14, 4);
                    } else {
                        drawSLAniBtn(g, 16, 1, 14, 4);
                    }
                }
                
                goods = (CGoods) CGame.heros[0].hsEquipList.get("" + key);
            } else {
                goods = (CGoods) CGame.heros[0].hsItemList.get("" + key);
            }
        } else {
            drawSLAniBtn(g, 16, 2, 14, 4);
            goods = (CGoods) CGame.heros[0].hsEquipList.get("" + key);
        }
        // A key missing from its table shows a fixed no-information text instead.
        if (goods != null) {//非空判断
            UIdata.drawTxt(g, String.valueOf(goods.getTagText()) + goods.getSimpleTip(),
                    14, 3, 20, -1, -1, 0);
        } else {
            UIdata.drawTxt(g, "没有此物品信息", 14, 3, 20, 0xffff, 3327, 0);
        }
    }

	/**
	 * Called once per frame by drawShopList while goods are selected, so holding plus raises
	 * shopGoodsNum by one per frame and holding minus lowers it, never below 1; e.g. three frames
	 * of minus from 2 end at 1.
	 */
	public static void addJianNum() {
		if (addNum)
			shopGoodsNum++;
		if (jianNum) {
			if (--shopGoodsNum <= 0)
				shopGoodsNum = 1;
		}
	}

	/**
	 * Draws the goods of the current tab (showGoods_goodsUI[goods_shop_index]) in a 5-column grid
	 * with 51-pixel pitch from block (id, position), shifted by shopScrollY. Equipment tabs add
	 * enhancement, grade and worn marks; the item tab only counts. As side effects it refreshes
	 * beiBaoPageCount and curGoods.
	 */
	private static void drawGoodsGrid(Graphics g, int id, int position) {
		int goodsCount = showGoods_goodsUI[goods_shop_index].length;
		// Pages of 16, rounded up: 17 goods give 2 pages.
		beiBaoPageCount = (goodsCount % 16 == 0 ? (goodsCount / 16) : (goodsCount / 16 + 1));
		short[] point = UIdata.getOffsetBlock(id, position);
		int x = -1;
		if (goods_shop_index == 0) {
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(showGoods_goodsUI[goods_shop_index][i] + "");

				// x cycles 0..4 and equals i % 5, the column.
				if (++x == 5) {
					x = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());
				// Enhancement level is stored from 1 upward, so +N shows property[4]-1; e.g. 3 is
				// drawn as +2.
				if (tmp.property[4] > 1) {
					UntilNum.drawStringNumInPos(g, "+" + (tmp.property[4] - 1), point[0] + x * 51 + 30, point[1]
							+ (i / 5) * 51 + shopScrollY + 5, 14, 0);
				}
				// Column 8 of the equipment table selects the grade overlay: 2 draws jing_img, 1
				// draws you_img, other values none.
				if (Data.EQUIP_INFO[tmp.getDataID()][8] == 2) {
					g.drawImage(jing_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				} else if (Data.EQUIP_INFO[tmp.getDataID()][8] == 1) {
					g.drawImage(you_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				}
				// Tab 0 compares only with part 22; tab 1 checks parts 23..25.
				if (CGame.curHero != null && showGoods_goodsUI[goods_shop_index][i] == CGame.curHero.getEquipPartKey(22, 0)) {
					g.drawImage(zhuangbei_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				}
				g.setColor(0xff0000);
				if (tmp.getCount() > 1) {
					g.drawString(tmp.getCount() + "", point[0] + x * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
				// The selected cell's goods becomes curGoods for the tip popup.
				if (goods_weapon_index == i) {
					curGoods = tmp;
					if (goodsThirdState <= 0) {
					} else {
					}
				}
			}
			return;
		}
		if (goods_shop_index == 1) {
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(showGoods_goodsUI[goods_shop_index][i] + "");

				if (++x == 5) {
					x = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());

				// Parts 23, 24 and 25 are each compared with this key for the worn marker.
				for (int j = 1; j < 4; j++) {
					if (CGame.curHero != null
							&& showGoods_goodsUI[goods_shop_index][i] == CGame.curHero.getEquipPartKey(22 + j, 0)) {
						g.drawImage(zhuangbei_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					}
					if (tmp.property[4] > 1) {
						UntilNum.drawStringNumInPos(g, "+" + (tmp.property[4] - 1), point[0] + x * 51 + 30, point[1]
								+ (i / 5) * 51 + shopScrollY + 5, 14, 0);
					}
					if (Data.EQUIP_INFO[tmp.getDataID()][8] == 2) {

						g.drawImage(jing_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					} else if (Data.EQUIP_INFO[tmp.getDataID()][8] == 1) {

						g.drawImage(you_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					}
				}

				g.setColor(0xff0000);
				if (tmp.getCount() > 1) {
					g.drawString(tmp.getCount() + "", point[0] + x * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
			}
		} else {
			// The item tab prints counts above zero; equipment prints counts above one.
			int xx = -1;
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				CGoods tmp = (CGoods) CGame.heros[0].hsItemList.get(showGoods_goodsUI[goods_shop_index][i] + "");
				if (++xx == 5) {
					xx = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + xx * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());

				g.setColor(0xff0000);
				if (tmp.getCount() > 0) {
					g.drawString(tmp.getCount() + "", point[0] + xx * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
			}
		}
	}

	/**
	 * 将奖励物品加入背包，类型为 1 的作为装备加入，其它作为道具加入；全部加入成功时返回 true
	 */
	public static boolean addSaoDao() {
		boolean addOver = false;
		// Leftovers of type 1 go through addAEquip, others through addItem with their own count;
		// entries that fit are set to null, so a later call only retries what is left.
		for (int i = 0; i < OffAddGoods.length; i++) {
			if (OffAddGoods[i] != null) {
				if (OffAddGoods[i].getType() == 1) {

					if (CGame.curHero.addAEquip(OffAddGoods[i], false, null))
						OffAddGoods[i] = null;
				} else {
					if (CGame.curHero.addItem(OffAddGoods[i], OffAddGoods[i].getCount(), false, null))
						OffAddGoods[i] = null;
				}
			}
		}
		// Any remaining entry means the bag is still too small; e.g. three leftovers with room for
		// two return false with one left.
		for (int i = 0; i < OffAddGoods.length; i++) {
			if (OffAddGoods[i] != null) {
				return addOver;
			}
		}
		addOver = true;
		return addOver;
	}

	/** 初始化界面位置 */
	private static void initShopUI() {
		UITools.initUIPos(26, 1);
		UITools.initUIPos(44, 3);
	}

	/**
	 * 商店页点击处理：悬浮框按钮、分页按钮、物品栏、人物装备栏和扩充背包按钮
	 */
	private static void handleShopClick(int mouseX, int mouseY) {

		// While the detail popup is open its buttons take the tap first, and the close button
		// returns before anything else is checked.
		if (awardReady) {
			if (UIUtil.isPointerInBlock(14, 2, mouseX, mouseY)) {
				awardReady = false;
				return;
			} else if (goods_shop_index == 0 || goods_shop_index == 1) {
				// Equip button: the hit rectangle uses the popup button's position (14/4 plus its
				// move offset) and the size of art 16/1. Worn pieces are skipped.
				if (goods_weapon_index != -1 && isPointerInRect(mouseX, mouseY, 16, 1, 14, 4)) {
					for (int i = 0; i < CGame.curHero.equipsPart.length; i++) {
						if (showGoods_goodsUI[goods_shop_index][goods_weapon_index] == CGame.curHero.equipsPart[i]) {
							return;
						}
					}
					CGoods tmp = (CGoods) CGame.curHero.hsEquipList.get(showGoods_goodsUI[goods_shop_index][goods_weapon_index]
							+ "");
					
					// The slot code is 22 plus the piece's detail type. The piece in that slot is
					// taken off first; if putOnEquip reports -1 the old piece is put back so the
					// slot is not left empty.
					int oldEquipId = CGame.heros[0].getEquipPartKey(22 + tmp.getDetailType(), 0);
					CGoods oldEquip = null;
					if (oldEquipId >= 0) {
						oldEquip = (CGoods) CGame.heros[0].hsEquipList.get(oldEquipId + "");
						CGame.curHero.putOffEquip(oldEquip, 0);
					}
					int putOnEquip = CGame.curHero.putOnEquip(showGoods_goodsUI[goods_shop_index][goods_weapon_index], 0);
					if (putOnEquip == -1) {
						if (oldEquip != null) {
							CGame.curHero.putOnEquip(oldEquip, 0);
						}
					}
					return;
				} else if (good_equip_index != -1 && isPointerInRect(mouseX, mouseY, 16, 2, 14, 4)) {
					int equipi = CGame.heros[0].getEquipPartKey(22 + good_equip_index, 0);
					if (equipi >= 0) {
						CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(equipi + "");
						CGame.curHero.putOffEquip(tmp, 0);
						awardReady = false;
						good_equip_index = -1;
						return;
					}
				}
			}
		}

		// Only a tap that did not end a drag changes tabs or selection.
		if (!isMoving) {
			changPage(5, 8, mouseX, mouseY);
			// Tabs 15..17 choose goods_shop_index 0..2; a tab change resets selection, scroll and
			// popup so no index from the old tab survives.
			for (int i = 0; i < 3; i++) {
				if (UIUtil.isPointerInBlock(5, i + 15, mouseX, mouseY)) {
					if (goods_shop_index != i) {
						goods_shop_index = i;
						goods_weapon_index = -1;
						shopScrollY = 0;
						shopScrollX = 0;
						selCol = -1;
						selRow = -1;
						awardReady = false;
					}
				}
			}
			short[] point = UIdata.getOffsetBlock(5, 22);
			// Grid hit test with the same 51-pixel pitch and 250-pixel window as drawGoodsGrid; a
			// hit selects the cell, opens the popup and places it beside the cell with
			// FramePointerXY.
			for (short y = 0; y < rowCount; y++) {
				for (short x = 0; x < 5; x++) {
					short[] rect = new short[] { (short) (point[0] + x * 51), (short) (point[1] + y * 51 + shopScrollY),
							46, 46 };
					if (mouseX > point[0] && mouseY > point[1] && mouseX < point[0] + 255 - 5
							&& mouseY < point[1] + 255 - 5) {
						if (UIUtil.isPointerInRect(5, 22, rect, mouseX, mouseY)) {

							if (y * 5 + x < showGoods_goodsUI[goods_shop_index].length) {
								selCol = x;
								selRow = y;
								goods_weapon_index = y * 5 + x;
								good_equip_index = -1;
								awardReady = true;
								FramePointerXY(point[0] + selCol * 51, point[1] + selRow * 51 + shopScrollY, 14, 1,
										51, 51);
							}
						}
					}
				}
			}

			// Slot blocks 18..21 map to part codes 22..25 and only react when something is worn
			// there.
			for (int i = 0; i < 4; i++) {
				if (UIUtil.isPointerInBlock(5, 18 + i, mouseX, mouseY)
						&& CGame.heros[0].getEquipPartKey(22 + i, 0) >= 0) {
					good_equip_index = i;
					goods_weapon_index = -1;
					awardReady = true;
					short[] offsetBlock = UIdata.getOffsetBlock(5, 18 + i);
					FramePointerXY(offsetBlock[0], offsetBlock[1], 14, 1, 51, 51);
				}
			}
			// Expand-bag button: needs a diamond; otherwise the purchase dialog opens when the
			// game is bought, and a tip is shown.
			if (UIUtil.isPointerInBlock(5, 59, mouseX, mouseY)) {
				if (CGame.totalMojin > 0)
					CGame.curHero.addBeiBaoNum();
				else {
					if (MessageSMS.isbuygame)
						initTwoFrame(4);
					CGame.addTips("没有钻石了");
				}
			}
		}
		if (isMoving) {
			isMoving = false;
		}
		if (gunDongFlag) {
			gunDongFlag = false;
		}
		if (isDragging) {
			isDragging = false;
		}
	}

	/**
	 * 商店页绘制：物品栏、仓库栏、滚动条和悬浮框
	 */

	private static void drawShopPage(Graphics g) {

		drawFrame(g, 20);
		drawMoJin(g, 20, 67);
		// rowCount rounds up to whole rows of five, e.g. 11 goods give 3 rows; pointerCangku
		// bounds its bag hit test with it.
		rowCount = showGoods_goodsUI[goods_shop_index].length / 5;
		if (showGoods_goodsUI[goods_shop_index].length % 5 > 0) {
			rowCount++;
		}
		if (iconImage != null) {
			UI_System.drawGunDong(g, 20, 65, rowCount, 5, 51, iconImage);
		}

		// Tab highlight: blocks 11..13 for goods_shop_index 0..2.
		UIdata.drawSLAni(g, 20, goods_shop_index + 11);

		short[] offset_shop = UIdata.getOffsetBlock(20, 15);

		g.setClip(offset_shop[0], offset_shop[1], 250, 250);

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < 5; j++) {
				UIUtil.drawIconbackInPos(g, barImage, offset_shop[0] + j * 51, offset_shop[1] + i * 51 + shopScrollY);

			}
		}
		if (selCol != -1 && selRow != -1) {
			UIUtil.drawIconbackInPos(g, frameImage2, offset_shop[0] + selCol * 51, offset_shop[1] + selRow * 51
					+ shopScrollY);
		}

		// 物品栏图标显示
		UI_System.drawGoodsGrid(g, 20, 15);

		// The clip is reset before the warehouse part; animStep is its row count, e.g. 7 stored
		// goods give 2 rows.
		g.setClip(0, 0, 640, 384);
		animStep = CANGKU_LIST.length / 5;
		if (CANGKU_LIST.length % 5 > 0) {
			animStep++;
		}
		if (iconImage != null) {
			UI_System.drawGunDong2(g, 20, 66, animStep, 5, 50, iconImage);
		}
		// 存储物品
		short[] offset_cangku = UIdata.getOffsetBlock(20, 40);
		g.setClip(offset_cangku[0], offset_cangku[1], 250, 250);
		for (int i = 0; i < animStep; i++) {
			for (int j = 0; j < 5; j++) {
				UIUtil.drawIconbackInPos(g, barImage, offset_cangku[0] + j * 50, offset_cangku[1] + i * 50
						+ cangkuOffsetY);

			}
		}
		if (cangkuSelCol != -1 && cangkuSelRow != -1) {
			UIUtil.drawIconbackInPos(g, frameImage2, offset_cangku[0] + cangkuSelCol * 51, offset_cangku[1]
					+ cangkuSelRow * 51 + cangkuOffsetY);
		}
		// 存储物品显示
		UI_System.drawCangKuList(g);
		g.setClip(0, 0, 640, 384);

		// The popup shows bag goods when the selection came from the bag grid (CK_SCELET 0);
		// otherwise it shows the stored goods at CANGKU_LIST[goods_weapon_index] with button art
		// 16/5.
		if (awardReady && goods_weapon_index != -1) {// 绘制悬浮框
			if (CK_SCELET == 0) {
				drawGoodsDetail(g, showGoods_goodsUI[goods_shop_index][goods_weapon_index]);
			} else {
				CGoods goods = null;
				int bno = CANGKU_LIST[goods_weapon_index];// 存储物品编号
				drawFrame(g, 14);
				if (isPoint) {
					for (int i = 1; i <= 2; i++) {
						if (UIUtil.isPointerInBlock(14, i, pointX, pointY)) {
							UIdata.drawSLAni(g, 14, i);
						}
					}
				}
				UIdata.getOffsetBlock(14, 4);
				UIdata.getOffsetBlock(16, 5);
				if (goods_weapon_index != -1) {
					drawSLAniBtn(g, 16, 5, 14, 4);
					goods = (CGoods) UI_Mainmenu.allGoodsList.get("" + bno);
				}
				if (goods != null) {
					UIdata.drawTxt(g, String.valueOf(goods.getTagText()) + goods.getSimpleTip(), 14, 3, 20, -1, -1, 0);
				} else {
					UIdata.drawTxt(g, "没有此物品信息", 14, 3, 20, 0xffff, 0xcff, 0);
				}
			}
		}
	}

	/** 成就界面初始化 */
	private static void initAchievementUI() {
		UITools.initUIPos(26, 1);
		UITools.initUIPos(42, 3);
		UITools.initUIPos(43, 0);
		// Also run when leaving state 19, so the next visit starts on page 0 with nothing
		// selected.
		curAchievementPageIndex = 0;
		curAchievenmentIndex = -1;
	}

	/**
	 * 技能页点击处理：翻页、选择技能、升级技能
	 */

	private static void handleSkillClick(int mouseX, int mouseY) {
		changPage(6, 7, mouseX, mouseY);

		// Skill icons 17..24 select skill 0..7 into rewardIndexX, which drawSkillPanel uses for
		// the details.
		for (int i = 0; i < 8; i++) {
			if (UIUtil.isPointerInBlock(6, 17 + i, mouseX, mouseY)) {

				rewardIndexX = (short) i;
			}
		}
		// Upgrade button: asks the hero to raise the selected skill and saves at once.
		if (UIUtil.isPointerInBlock(6, 15, mouseX, mouseY)) {
			CGame.curHero.upSkillLev(rewardIndexX);
			CGame.saveToRms();

		}

		if (UIUtil.isPointerInBlock(6, 6, mouseX, mouseY)) {

		}
	}

	/**
	 * Shared tab bar of the older forms: the six blocks from begin map to states 4..9 in order,
	 * and block begin+6 closes the menu. Example: changPage(7, 14, ...) with a tap on block 16
	 * requests state 6. Tapping the tab of the current state does nothing.
	 */
	public static void changPage(int mx, int begin, int px, int py) {
		for (int i = 0; i < 6; i++) {
			if (UIUtil.isPointerInBlock(mx, begin + i, px, py)) {
				if (curUIState != (i + 4)) {
					setNextState(i + 4);
					switch (i) {
					// Choosing tab 0 (state 4) releases the preview animation kept in curPetId
					// unless the carried pet uses it, and clears curPetId.
					case 0:
						if (CGame.curHero.carryPet != null) {
							if (curPetId != -1 && curPetId != CGame.curHero.carryPet.baseInfo[6]) {
								CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
								curPetId = -1;
							}
						} else if (curPetId != -1) {
							CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
							curPetId = -1;
						}
						break;
					}
				}
			}
		}
		if (UIUtil.isPointerInBlock(mx, begin + 6, px, py)) {
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			// Closing from the pet form frees its preview animation the same way.
			switch (mx) {
			case 4:
				if (CGame.curHero.carryPet != null) {
					if (curPetId != -1 && curPetId != CGame.curHero.carryPet.baseInfo[6]) {
						CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
						curPetId = -1;
					}
				} else if (curPetId != -1) {
					CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
					curPetId = -1;
				}
				break;
			}
		}
	}

	/**
	 * Linear search of pets for key id. Returns 0 when none matches, the same value as a match in
	 * the first cell.
	 */
	public static int checkAPet(int id) {
		int index = 0;
		for (int i = 0; i < pets.length; i++) {
			if (pets[i].key == id) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Draws the lottery form (state 23): eight picks, eight drawn numbers, the current ball, pool
	 * and bet figures. While isOpen_Jiang is set it also advances the draw through randerNum. The
	 * rules overlay and result popup go on top, and after the popup closes DUBO_TIME counts the
	 * frames before the form exits.
	 */
	private static void drawDuboResult( Graphics g)
	{
		drawFrame(g, 23);
		for(int i=0;i<8;i++)
		{
			UIdata.drawSLAni(g, 23, 53+i);
			UIdata.drawSLAni(g, 23, 45+i);
		}
		drawSLBoll(g);
		// 有未开出的号码时为 true
		boolean totleOne=false;
		// totleOne is true while any drawn slot is still 0, that is while the draw is unfinished;
		// picks are only marked as won once all eight are out.
		for(int i=0;i<kaijiang_num.length;i++)
		{
			totleOne=kaijiang_num[i]<=0?true:totleOne;
		}
		for(int i=0;i<number.length;i++)
		{
			if(number[i]>0)
			{
				UIdata.drawSLAni(g, 23, 14+number[i]);
				short []temp=UIdata.getOffsetBlock(23, 53+i);
				// Slots 0..6 use the blue ball and slot 7 the red one.
				if(i<number.length-1)
				{
					g.drawImage(lanqiu, temp[0], temp[1], 0);
				}
				else
				{
					g.drawImage(hongqiu, temp[0], temp[1], 0);
				}
				UntilNum.drawStringNumInPos(g, String.valueOf(number[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
				// 画中奖紫圈 
				if(!totleOne)
				{
					// Each pick slot gets highlight block 53+i over it; picks found in
					// zhongjiang_num get their ball and number drawn again on top.
					UIdata.drawSLAni(g, 23, 53+i);
					for(int j=0;j<zhongjiang_num.length;j++)
					{
						if(zhongjiang_num[j]>0&&zhongjiang_num[j]==number[i])
						{
							if(i<number.length-1)
							{
								g.drawImage(lanqiu, temp[0], temp[1], 0);
							}
							else
							{
								g.drawImage(hongqiu, temp[0], temp[1], 0);
							}
							UntilNum.drawStringNumInPos(g, String.valueOf(number[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
						}
					}
				}
			}
			if(kaijiang_num[i]>0)
			{
				short []temp=UIdata.getOffsetBlock(23, 45+i);
				if(i<number.length-1)
				{
					g.drawImage(lanqiu, temp[0], temp[1], 0);
				}
				else
				{
					g.drawImage(hongqiu, temp[0], temp[1], 0);
				}
				UntilNum.drawStringNumInPos(g, String.valueOf(kaijiang_num[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
			}
		}
		//统计 钱 钻 药水
		short[]temp=UIdata.getOffsetBlock(23, 63);
		UntilNum.drawStringNumInPos(g, dubo_allMoney+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 64);
		UntilNum.drawStringNumInPos(g, dubo_allZuanShi+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 69);
		UntilNum.drawStringNumInPos(g, dubo_qi+"", temp[0], temp[1]+temp[3]/2, 12, 20);
		temp=UIdata.getOffsetBlock(23, 66);
		UntilNum.drawStringNumInPos(g, dubo_zhu+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 68);
		UntilNum.drawStringNumInPos(g, "100", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 67);
		// Extra diamonds per draw are dubo_zhu - 1, e.g. 3 bets cost 2 diamonds; the fixed gold
		// cost shown is 100.
		UntilNum.drawStringNumInPos(g, 1*(dubo_zhu-1)+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		if (isOpen_Jiang) {
			randerNum();
		}
		if (isOpenGZ) {
			drawGZJieShao(g);
		}
		if (awardReady) {
				drawAwardStr(g);

		}
		// After the result popup closes, DUBO_TIME counts down from 20; at 0 the form exits, the
		// round number dubo_qi goes up and the game is saved.
		if (isOffMiaoShu) {// 停留
			DUBO_TIME--;
			if (DUBO_TIME == 0) {
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				dubo_qi++;
				CGame.saveToRms();
			}
		}
	
	}

	/**
	 * Resets the skill form. During a page flip (isSkillChange) the outer frames and page stay;
	 * otherwise page 0 and list form 35 are restored. The list and quick-slot forms, the
	 * quick-slot row and the selection are always reset.
	 */
	private static void resetSkillPage() {
		if (!isSkillChange) {
			UITools.initUIPos(26, 1);
			UITools.initUIPos(33, 3);
			UITools.initUIPos(34, 2);
			curSkillForm = 35;
			curskillPage = 0;

		}
		UITools.initUIPos(35, 0);
		UITools.initUIPos(36, 0);
		UITools.initUIPos(53, 0);
		curFastSkillPage = 0;
		curSkill_index = -1;
		selectedSkillIndex = -1;
	}

	/**
	 * Tap handler for the enhancement form (state 7); nothing reacts while a run is animating.
	 * Page buttons move through pages of six pieces, slot buttons pick one, and the enhance button
	 * checks money, diamonds and materials before starting the 50-frame run that drawQiangHua
	 * finishes.
	 */
	private static void handleIntensifyClick(int px, int py) {
		if(!isQiangHuaing)
		{
			changPage(7, 14, px, py);
			if (UIUtil.isPointerInBlock(7, 29, px, py)) {
				// Next page: stepping past the last page is undone and keeps the selection; e.g.
				// with 3 pages index 2 goes to 3 and back to 2. An actual page change clears the
				// selection.
				shopPageIndex++;
				if(shopPageIndex==beiBaoPageCount)
				{
					shopPageIndex= beiBaoPageCount==0?0:beiBaoPageCount-1;
				}else
				{
					shop_weapon_index=-1;
				}
				initBeiBaoEquipList();
			}
			if (UIUtil.isPointerInBlock(7, 28, px, py)) {
				// Previous page: -1 is clamped to 0 and keeps the selection.
				shopPageIndex--;
				if(shopPageIndex==-1)
				{
					shopPageIndex=0;
				}else
				{
					shop_weapon_index=-1;
				}
				initBeiBaoEquipList();
				
			}
			// 点 道具
			for (int i = 0; i < 6; i++) {
				// A slot only counts when that page position holds a piece, e.g. page 1 slot 2
				// needs at least 9 pieces.
				if (UIUtil.isPointerInBlock(7, 22 + i, px, py)) {
					//shop_weapon_index 为背包中选中的装备序号
					if(CGame.curHero!=null&&shopPageIndex * 6 + i < CGame.curHero.hsEquipList.size())
					{
						shop_weapon_index=i;
					}
				}
			}
			// 强化按扭
			if (UIUtil.isPointerInBlock(7, 21, px, py)) {
				if(shop_weapon_index!=-1)
				{
				// Caps the enhancement level: a value above 9 stops here, so the money table below
				// is only read with a level-1 index of 0..9 at most.
				if(shopGood[shop_weapon_index].property[4]>9)// 最高10级
				{
					CGame.addTips("\u5df2\u7ecf\u662f\u6700\u9ad8\u7ea7");
					return;
				}
				// The money table is indexed by level minus one, so a level-1 piece reads entry 0.
				int QIANHUANEEDMONEY=EquipIntensifyList.qianghua_money[shopGood[shop_weapon_index].property[4]-1];
				if(CGame.totalMoney<QIANHUANEEDMONEY)
				{
					if (MessageSMS.isbuygame) {
						MessageSMS.sendMessage(3,0);
						return;
					}
					CGame.addTips("\u91d1\u94b1\u4e0d\u8db3");
					return;
				}
				// With flagAb on, at least one diamond is needed as well.
				if(flagAb && CGame.totalMojin <= 0)
				{
					if(MessageSMS.isbuygame)
					{
						initTwoFrame(4);
						return;
					}
					CGame.addTips("\u94bb\u77f3\u4e0d\u8db3");
					return;
				}
				//判断 材料是否足够
					//每件装备 对应一个开始强化的等级
					short qianghuaLevel =0;
					// The material table row comes from property[1] when it is a valid row,
					// otherwise from column 5 of the equipment table.
					if(shopGood[shop_weapon_index].property[1]<EquipIntensifyList.intenMaterials.length)
					{
						qianghuaLevel=shopGood[shop_weapon_index].property[1];
					}
					else
					{
						qianghuaLevel=Data.EQUIP_INFO[shop_weapon_index][5];
					}
					// Each level entry lists four {material id, count} pairs; all four must be
					// owned in full before isQiangHuaing starts the run. When short, purchase
					// dialog 10 opens if the game is bought, else a tip.
					short maxLevel=(short)EquipIntensifyList.intenMaterials[qianghuaLevel].length;
					if(shopGood[shop_weapon_index].property[4]<=maxLevel)
					{
						//强化等级<=该装备的最大强化等级 时判断材料
						boolean []isone=new boolean[4];
						for(int i=0;i<4;i++)
						{
							short addIndex=(short)EquipIntensifyList.intenMaterials[qianghuaLevel][shopGood[shop_weapon_index].property[4]-1][i][0];
							short addNum=(short)EquipIntensifyList.intenMaterials[qianghuaLevel][shopGood[shop_weapon_index].property[4]-1][i][1];
							isone[i]= CGame.curHero.ischeckUseing(addIndex, addNum);
						}
						//强化 材料
						if(isone[0]&&isone[1]&&isone[2]&&isone[3])
						{

							isQiangHuaing=true;
						}
						else
						{
							isQiangHuaing=false;
							//弹出购买强化材料对话框
							if (MessageSMS.isbuygame) {
								initTwoFrame(10);
							} else {
								CGame.addTips("\u5f3a\u5316\u6750\u6599\u4e0d\u591f");	
							}
						}
					}
					else
					{
						CGame.addTips("\u5df2\u662f\u6700\u9ad8\u7b49\u7ea7");
					}
				}
				else
				{
					isQiangHuaing=false;
					CGame.addTips("\u8bf7\u9009\u62e9\u5c06\u8981\u5f3a\u5316\u7684\u88c5\u5907");
				}
			}
			//开启按扭
			if (UIUtil.isPointerInBlock(7, 59, px, py)) {
				// Toggles flagAb between on and off.
				if(!flagAb)
				{
					flagAb=true;
				}
				else
				{
					flagAb=false;
				}
			}

		}
	}

	/**
	 * Draws the bag and equipment form (state 5): money, diamonds, level, the four worn slots
	 * (parts 22..25), the hero animation, six stats, the scroll bar and goods grid, and the popup
	 * for either a bag cell or a worn slot.
	 */
	private static void drawEquipPanel(Graphics g) {
		drawFrame(g, 5);
		drawMoney( g, 5, 55);
		drawMoJin( g, 5, 60);
		if (CGame.curHero != null) {
			UIdata.drawSLAni(g, 5, 9);
			UntilNum.drawStringNumInBlockWithDeviation(g, "  "+CGame.curHero.property[0], 5, 48, true, 8);
			if (good_equip_index!=-1) {
				UIdata.drawSLAni(g, 5, good_equip_index+18);	
			}
			//画装备
			UIUtil.drawWeaponIcon(g, 5, 18, CGame.heros[0].getEquipPartKey(22, 0));
			UIUtil.drawWeaponIcon(g, 5, 19, CGame.heros[0].getEquipPartKey(23, 0));
			UIUtil.drawWeaponIcon(g, 5, 20, CGame.heros[0].getEquipPartKey(24, 0));
			UIUtil.drawWeaponIcon(g, 5, 21, CGame.heros[0].getEquipPartKey(25, 0));
			short []temp=UIdata.getOffsetBlock(5, 56);
			Animation ani=CGame.curHero.getAnimation();
			ani.drawFrame(g, 0,UIasc[0], temp[0]+50, temp[1]+temp[3]-15, false, CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController((short) 0,UIasc);
			for(int i=0;i<show_heroState_index.length;i++)
			{
				// show_heroState_index lists which hero properties fill stat blocks 49 upward, one
				// per entry.
				UntilNum.drawStringNumInBlockWithDeviation(g,CGame.curHero.property[show_heroState_index[i]]+"", 5, 49+i, true, 7);
			}
			rowCount = showGoods_goodsUI[goods_shop_index].length / 5;
			if (showGoods_goodsUI[goods_shop_index].length % 5 > 0)
				rowCount++;
			if (iconImage != null) {
				drawGunDong(g, 5, 57, rowCount, 5, 51, iconImage);
			}
			UIdata.drawSLAni(g, 5, goods_shop_index+15);
			short[] p = UIdata.getOffsetBlock(5, 22);
			g.setClip(p[0],p[1], 250, 250);
			for (short i = 0; i < rowCount; i++) {
				for (short j = 0; j < 5; j++) {
					UIUtil.drawIconbackInPos(g, barImage, p[0] + j * 51, p[1] + i * 51 + goodsScrollOffset);
				}
			}
			if (selCol != -1 && selRow != -1) {
				UIUtil.drawIconbackInPos(g, frameImage2, p[0] + selCol * 51, p[1] + selRow * 51 + goodsScrollOffset);
			}
			drawGoodsGrid(g, 5, 22);
			g.setClip(0, 0, 640, 384);
			// Only one of the two indexes is set at a time: selecting a bag cell clears
			// good_equip_index and selecting a slot clears goods_weapon_index.
			if(awardReady){
				if(goods_weapon_index!=-1)
				drawGoodsDetail(g,showGoods_goodsUI[goods_shop_index][goods_weapon_index]);
				if(good_equip_index!=-1)
				{
					drawGoodsDetail(g, CGame.heros[0].getEquipPartKey(good_equip_index+22, 0));
				}
			}
		}
	}

	/**
	 * Returns true while an achievement popup is shown and its cartoon in slot 4 has finished or
	 * is absent. In that state the key mask 327680 closes it, but only once bAchieveShowWinMove is
	 * false.
	 */
	public static boolean doAchieveShow() {
		if (showAchievementType >= 0 &&
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null ||
				CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver()))
		{
			if (Key.IsKeyPressed(327680) && !bAchieveShowWinMove) {
				Key.initKey();
				exitAchieveShow();
			}
			return true;
		}

		return false;
	}

	/**
	 * Press handler. It only decides what a following drag will move: a press on a scroll bar
	 * thumb sets gunDongFlag, a press inside the list area sets isDragging, and dopointerDragged
	 * reads those flags. Nothing happens while the two-button dialog is shown.
	 */
	public static void doPointer(CGame Cgame, int px, int py) {
		//道具栏
		if(!isShowTwoFrame)
		{
			switch (curUIState) {
			case 4:	
				short[] p = UIdata.getOffsetBlock(4, 58);
				short gunX=p[0];
				short gunY=p[1];
				// Thumb area: from the bar's left edge to 15 pixels right of it, and from the bar
				// top plus shopScrollX down by gunDongRatio times five rows.
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*5+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;
				}
				else
				{
					if(UIUtil.isPointerInBlock(4, 57, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}
				}
				break;
				//道具产出
			case 5:
				p = UIdata.getOffsetBlock(5, 57);
				gunX=p[0];
				gunY=p[1];
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*5+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;	
				}
				else
				{
					if(UIUtil.isPointerInBlock(5, 58, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}

				}
				break;
			case 98:
				// the buy-game screen asks for the game's purchase and goes back to play
				MessageSMS.sendMessage(MessageSMS.TYPE_XMR2_NEWBOYGIFT, 0);
				UIwaitTime = MAXUIwaitTime;
				break;
				//购买
			case 10:
				// Plus and minus: equipment tabs 0 and 1 fix the quantity at 1; goods tabs 2 and 3
				// start the hold that addJianNum turns into repeated steps until release or
				// leaving the button.
				if(shop_weapon_index!=-1)
				{
					if(UIUtil.isPointerInBlock(10, 21, px, py))
					{
						switch(shop_type_index)
						{
						case 0:
						case 1:
							shopGoodsNum=1;

							break;
						case 2:
						case 3:
							addNum=true;
							break;
						}
					}
					if(UIUtil.isPointerInBlock(10, 22, px, py))
					{
						switch(shop_type_index)
						{
							case 0:
							case 1:
								shopGoodsNum=1;
							break;
							case 2:
							case 3:
								jianNum=true;
							break;
						}
					}
				}
				//可以点
				p = UIdata.getOffsetBlock(10, 36);
				gunX=p[0];
				gunY=p[1];
				// This list shows three rows, so the thumb height uses gunDongRatio*3.
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*3+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;
				}
				else
				{
					if(UIUtil.isPointerInBlock(10, 38, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}

				}
				break;

			case 20:
				// A press on the popup button is left to the release handler. Otherwise the press
				// records which grid a drag belongs to in CK_SCELET (0 bag, 1 warehouse) and
				// closes the popup.
				if (!UIUtil.isPointerInBlock(14, 4, px, py)) {
					// 道具栏
					p = UIdata.getOffsetBlock(20, 65);
					gunX = p[0];
					gunY = p[1];
					if (Tools.isPointInRect(px, py, gunX, gunY + shopScrollX, p[0] + 15,
							(int) (p[1] + gunDongRatio * 5 + shopScrollX))) {
						gunDongFlag = true;
						isDragging = false;
						CK_SCELET = 0;
						goods_weapon_index = -1;
						awardReady = false;
						break;
					} else {
						if (UIUtil.isPointerInBlock(20, 68, px, py)) {
							gunDongFlag = false;
							isDragging = true;
							CK_SCELET = 0;
							goods_weapon_index = -1;
							awardReady = false;
							break;
						}
					}

					p = UIdata.getOffsetBlock(20, 66);
					gunX = p[0];
					gunY = p[1];
					if (Tools.isPointInRect(px, py, gunX, cangkuPageCount + gunY, p[0] + 15,
							(int) (p[1] + cangkuScrollOffset * 5 + cangkuPageCount))) {
						gunDongFlag = true;
						isDragging = false;
						CK_SCELET = 1;
						goods_weapon_index = -1;
						awardReady = false;

					} else {
						if (UIUtil.isPointerInBlock(20, 69, px, py)) {
							gunDongFlag = false;
							isDragging = true;
							CK_SCELET = 1;
							goods_weapon_index = -1;
							awardReady = false;
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

    /**
     * Release handler and main tap dispatcher; nothing reacts during a form switch or while
     * isHeChenging() is true. The two-button dialog takes taps first, then a showing tip is
     * dismissed (sending key 6 to the game), and the SMS or shortage flags block every form.
     * Otherwise the tap goes to the handler of curUIState; the dispatch label lets nested loops
     * leave the whole switch.
     */
    public static void doPointerRelease(CGame game, int x, int y) {
        // Loop counter shared by the achievement and skill cases; only one case runs per call, so
        // each starts it at 0.
        int i2 = 0;
        if (!isChangeState && !isHeChenging()) {
            if (isShowTwoFrame) {
                pointLogic_twoFrame(x, y);
            } else if (isShowTip) {
                game.keyPressed(6);
                SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                isShowTip = false;
            } else if (!showSMSTip && !noEnoughMoJin && !noEnoughMoney) {
                dispatch: switch (curUIState) {
                    case 4:
                        handleClick(x, y);
                        break;
                    case 5:
                        handleShopClick(x, y);
                        break;
                    case 6:
                        handleSkillClick(x, y);
                        break;
                    case 7:
                        handleIntensifyClick(x, y);
                        break;
                    case 8:
                        handleAchievementClick(x, y);
                        break;
                    case 9:
                        // System menu: a tap while the help image shows only closes it. Block 13
                        // opens help, 14 saves and switches the game to state 2, 11 closes the
                        // menu, 12 toggles sound.
                        if (ishelpIMG) {
                            ishelpIMG = false;
                            help_img = null;
                            break;
                        }
                        changPage(9, 4, x, y);
                        if (UIUtil.isPointerInBlock(9, 13, x, y)) {
                            ishelpIMG = true;
                        }
                        if (UIUtil.isPointerInBlock(9, 14, x, y)) {
                            CGame.saveToRms();
                            CGame.setState((byte) 2);
                        }
                        if (UIUtil.isPointerInBlock(9, 11, x, y)) {
                            UIEXIT = true;
                            isGoodsTipsChangeOut = true;
                            isGoodsTipsChangeIn = false;
                        }
                        if (UIUtil.isPointerInBlock(9, 12, x, y)) {
                            if (!SoundManage.isSoundON) {
                                SoundManage.isSoundON = true;
                                SoundManage.setSoundEnable(true);
                                break;
                            }
                            SoundManage.isSoundON = false;
                            SoundManage.setSoundEnable(false);
                        }
                        break;
                    case 10:
                        pointerShop(x, y);
                        break;
                    case 12:
                        pointerChengJiu(x, y);
                        break;
                    case 18:
                        pointLogic_Form_xmr_fuben(x, y);
                        break;
                    case 19:
                        pointLogic_UI(x, y);
                        // Achievement tab form: page buttons keep curAchievementPageIndex within
                        // 0..MAXACHIEVENTPAGE-1 and clear the selection; rows 3..5 select entry
                        // 0..2 of the page.
                        if (UIUtil.isPointerInBlock(42, 10, x, y)) {
                            if (curAchievementPageIndex > 0) {
                                SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                                curAchievementPageIndex--;
                                curAchievenmentIndex = -1;
                            }
                            break;
                        }
                        if (UIUtil.isPointerInBlock(42, 11, x, y)) {
                            if (curAchievementPageIndex < MAXACHIEVENTPAGE - 1) {
                                SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                                curAchievementPageIndex++;
                                curAchievenmentIndex = -1;
                            }
                            break;
                        }
                        for (; i2 < 3; i2++) {
                            if (UIUtil.isPointerInBlock(42, i2 + 3, x, y)) {
                                SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                                curAchievenmentIndex = i2;
                            }
                        }
                        break;
                    case 20:
                        pointerCangku(x, y);
                        break;
                    case 21:
                        // While the quick-slot panel is open it takes every tap: block 2 closes it
                        // after its slide-out, block 3 slides it out to switch rows, and blocks
                        // 4..6 assign the selected skill.
                        if (isShowFastSkill) {
                            if (UIUtil.isPointerInBlock(53, 2, x, y)) {
                                changeSkillUI = true;
                                fastSkillSlideOut = true;
                                closeRequested = true;
                                break;
                            }
                            if (UIUtil.isPointerInBlock(53, 3, x, y)) {
                                changeSkillUI = true;
                                fastSkillSlideOut = true;
                                keepFastSkillPage = false;
                                break;
                            }
                            // Assigning first clears that skill from every slot of both rows, so a
                            // skill sits in at most one slot. The stored number is
                            // selectedSkillIndex + curskillPage*5, e.g. entry 2 on page 1 is skill
                            // 7, and SKILL_ID gets column 0 of that skill's animation row.
                            for (int idx = 0; idx < 3; idx++) {
                                if (UIUtil.isPointerInBlock(53, idx + 4, x, y)) {
                                    for (int row = 0; row < 2; row++) {
                                        for (int col = 0; col < 3; col++) {
                                            if (CGame.curHero.skillSelected[row][col] == (short) selectedSkillIndex + curskillPage * 5) {
                                                CGame.curHero.skillSelected[row][col] = -1;
                                                CGame.curHero.SKILL_ID[row][col] = -1;
                                            }
                                        }
                                    }
                                    CGame.curHero.skillSelected[curFastSkillPage][idx] = (short) (selectedSkillIndex + curskillPage * 5);
                                    CGame.curHero.SKILL_ID[curFastSkillPage][idx] = (short) Data_Update.SKILL_ANI_ID[selectedSkillIndex
                                            + curskillPage * BOX_SHILL_COUNT][0];
                                }
                            }
                            break;
                        }
                        pointLogic_UI(x, y);
                        // Skill list: up to five entries per page. Block 20+idx learns or
                        // upgrades, but only the already selected entry, and shows the result as a
                        // tip; block 15+idx opens the quick panel for the selected entry; block
                        // 10+idx selects and restarts the hero animation.
                        for (int idx = 0; idx < BOX_SHILL_COUNT && curskillPage * BOX_SHILL_COUNT + idx < CGame.curHero.skills.length; idx++) {
                            if (UIUtil.isPointerInBlock(curSkillForm, idx + 20, x, y)) {
                                if (idx == selectedSkillIndex) {
                                    if (CGame.curHero.skills[selectedSkillIndex + curskillPage * BOX_SHILL_COUNT].couldToLeran()) {
                                        int upLevel = CGame.curHero.skills[selectedSkillIndex + curskillPage * BOX_SHILL_COUNT]
                                                .upLevel();
                                        CGame.addTips(dText.AddResult[upLevel]);
                                    } else {
                                        CGame.addTips("技能尚未开启！");
                                    }
                                }
                                break dispatch;
                            }
                            if (UIUtil.isPointerInBlock(curSkillForm, idx + 15, x, y) && idx == selectedSkillIndex) {
                                // Unlearned and passive skills cannot be placed in a quick-slot, so
                                // the panel is kept closed for them.
                                if (CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].hasLearn()
                                        && !CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].isPassive()) {
                                    isShowFastSkill = true;
                                    keepFastSkillPage = true;
                                    changeSkillUI = true;
                                    fastSkillSlideOut = true;
                                    fastSkillSlideBack = true;
                                    break dispatch;
                                }
                                isShowFastSkill = false;
                                break dispatch;
                            }
                            if (UIUtil.isPointerInBlock(curSkillForm, idx + 10, x, y)) {
                                if (selectedSkillIndex != idx) {
                                    selectedSkillIndex = (byte) idx;
                                    UIasc = new short[2];
                                }
                                break dispatch;
                            }
                        }
                        // Page tabs 3 and 4: choosing the other page re-enters state 21 with
                        // isSkillChange set, so drawUIForm only swaps the list form and flips
                        // curskillPage.
                        for (; i2 < 2; i2++) {
                            if (UIUtil.isPointerInBlock(curSkillForm, i2 + 3, x, y) && i2 != curskillPage) {
                                setNextState(curUIState);
                                selectedSkillIndex = -1;
                                isSkillChange = true;
                            }
                        }
                        break;
                    case 22:
                        pointLogic_UI(x, y);
                        // Spirit form (state 22). The action button of the highlighted slot: if
                        // the slot is marked and nothing is carried, the summon is undone; if
                        // marked while a pet is carried, that pet is flagged for dissolving;
                        // otherwise the tap summons, dissolving any carried pet first, and marks
                        // this slot. When dissolveID equals the slot index the summon is undone
                        // again.
                        for (int idx = 0; idx < 5; idx++) {
                            if (UIUtil.isPointerInBlock(39, idx * 2 + 14, x, y) && curXLIndex == idx) {
                                if (showButtonDissolve[curXLIndex] && CGame.curHero.carryPet == null) {
                                    showButtonDissolve[curXLIndex] = false;
                                    pointSummon = false;
                                    pointDissolve = false;
                                    CGame.curHero.summonPet(false);
                                    break dispatch;
                                }
                                if (showButtonDissolve[curXLIndex]) {
                                    pointDissolve = true;
                                    pointSummon = false;
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    showButtonDissolve = new boolean[5];
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    break dispatch;
                                }
                                if (CGame.curHero.carryPet != null) {
                                    pointDissolve = true;
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    CGame.curHero.summonPet(false);
                                } else {
                                    CGame.curHero.summonPet(true);
                                }
                                pointSummon = true;
                                if (dissolveID == idx) {
                                    pointSummon = false;
                                    pointDissolve = false;
                                    CGame.curHero.summonPet(false);
                                }
                                (showButtonDissolve = new boolean[5])[curXLIndex] = true;
                                break dispatch;
                            }
                        }
                        for (int idx = 0; idx < 5; idx++) {
                            // Slot buttons 9..13 highlight spirit 0..4.
                            if (UIUtil.isPointerInBlock(39, idx + 9, x, y)) {
                                curXLIndex = idx;
                                // A new animation is only loaded when the highlighted pet changes.
                                // The first choice (lastPetIndex -1) has no previous one to release.
                                if (lastPetIndex != curXLIndex) {
                                    UI_System.lastPetAniID = curXLAniID;
                                    curXLAniID = CPet.XLAniID[idx];
                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curXLAniID}, CGame.animations,
                                            CGame.aniMlgs);
                                    // keep the previous animation loaded while the carried pet still uses it
                                    if (CGame.curHero.carryPet != null) {
                                        short petAniId = UI_System.lastPetAniID;
                                        short[] baseInfo = CGame.curHero.carryPet.baseInfo;
                                        CPet carryPet = CGame.curHero.carryPet;
                                        if (petAniId != baseInfo[6] && lastPetIndex != -1) {
                                            CGame.releaseAni(new int[]{UI_System.lastPetAniID}, CGame.animations, CGame.aniMlgs);
                                        }
                                    } else if (lastPetIndex != -1) {
                                        CGame.releaseAni(new int[]{UI_System.lastPetAniID}, CGame.animations, CGame.aniMlgs);
                                    }
                                    lastPetIndex = curXLIndex;
                                    petAsc = new short[2];
                                }
                                break;
                            }
                        }
                        break;
                    case 23:
                        handleDuboClick(x, y);
                        break;
                    case 24:
                        // Battle menu (state 24): while help is open only its close button reacts.
                        // Block 10 exits, 9 opens help, 7 and 8 turn sound on and off, and 5 quits
                        // to the main menu.
                        if (ishelp) {
                            if (UIUtil.isPointerInBlock(2, 1, x, y)) {
                                ishelp = false;
                                img_help = null;
                                SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            }
                            break;
                        }
                        pointLogic_UI(x, y);
                        if (UIUtil.isPointerInBlock(44, 10, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            exitUIForm(curUIState);
                            UIEXIT = true;
                            break;
                        }
                        if (UIUtil.isPointerInBlock(44, 9, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            ishelp = true;
                            break;
                        }
                        if (UIUtil.isPointerInBlock(44, 7, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            SoundManage.isSoundON = true;
                            SoundManage.setSoundEnable(true);
                            break;
                        }
                        if (UIUtil.isPointerInBlock(44, 8, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            SoundManage.isSoundON = false;
                            SoundManage.setSoundEnable(false);
                            break;
                        }
                        // Quitting clears teaching mode and skill effects and frees the map
                        // buffer, the game run and images before switching the game to state 2 and
                        // starting the menu music.
                        if (UIUtil.isPointerInBlock(44, 5, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            battleMenuOpen = false;
                            XTeach.IsTeaching = false;
                            if (CGame.curHero != null) {
                                CGame.curHero.clearSkillEffect();
                            }
                            if (CGame.curMap != null) {
                                CGame.curMap.destoryBuffer();
                            }
                            CGame.destoryGameRun();
                            CGame.releaseImage();
                            UI_Mainmenu.ReFromBattle = false;
                            CGame.setState((byte) 2);
                            SoundManage.playMenu();
                        }
                        break;
                    case 28:
                        handleShopClick2(x, y);
                        break;
                    case 29:
                        handlePetClick(x, y);
                        break;
                    case 30:
                        if (UIUtil.isPointerInBlock(30, 2, x, y)) {
                            UIEXIT = true;
                            isGoodsTipsChangeOut = true;
                            isGoodsTipsChangeIn = false;
                            break;
                        }
                        if (UIUtil.isPointerInBlock(30, 4, x, y)) {
                            MessageSMS.sendMessage(11, 0);
                        }
                        break;
                    case 51:
                        // Shop form 51: the release that ends a drag is swallowed once.
                        if (isPointDragged) {
                            isPointDragged = false;
                            break;
                        }
                        // Cells 27..42 are the 16 visible cells. The goods index adds the page (16
                        // per page) and the scrolled rows lastTouchIndex*4, e.g. cell 5 on page 0
                        // scrolled two rows is goods 13. Buying creates a fresh goods object (type
                        // 1 for tab 0, else 0); selling reads the hero's own entry.
                        for (int idx = 0; idx < 16; idx++) {
                            if (UIUtil.isPointerInBlock(47, idx + 27, x, y)) {
                                SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                                shop_weapon_index = idx;
                                if ((shop_weapon_index = idx + shopPageIndex * 16) + lastTouchIndex * 4 < shopGoodsIds[shop_type_index].length) {
                                    bagPageSize = 1;
                                    curShopGoods = shop_type == 0
                                            ? CGoods.createGoods(shop_type_index != 0 ? (short) 0 : (short) 1,
                                            shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4], new int[3])
                                            : shop_type_index != 0
                                            ? (CGoods) CGame.heros[0].hsItemList
                                            .get("" + (int) shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4])
                                            : (CGoods) CGame.heros[0].hsEquipList
                                            .get("" + (int) shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4]);
                                    curShopGoodType = -1;
                                    curHeroEquip = null;
                                    // Equipment detail types 0, 1, 2 and 4 map to part codes 22,
                                    // 23, 24 and 26 and fetch what the hero wears there for
                                    // comparison; other types have none.
                                    if (curShopGoods.getType() == 1) {
                                        switch (curShopGoods.getDetailType()) {
                                            case 0:
                                                curShopGoodType = 22;
                                                curHeroEquip = (CGoods) CGame.heros[0].hsEquipList
                                                        .get("" + CGame.heros[0].getEquipPartKey(22, 0));
                                                break;
                                            case 1:
                                                curShopGoodType = 23;
                                                curHeroEquip = (CGoods) CGame.heros[0].hsEquipList
                                                        .get("" + CGame.heros[0].getEquipPartKey(23, 0));
                                                break;
                                            case 2:
                                                curShopGoodType = 24;
                                                curHeroEquip = (CGoods) CGame.heros[0].hsEquipList
                                                        .get("" + CGame.heros[0].getEquipPartKey(24, 0));
                                                break;
                                            case 4:
                                                curShopGoodType = 26;
                                                curHeroEquip = (CGoods) CGame.heros[0].hsEquipList
                                                        .get("" + CGame.heros[0].getEquipPartKey(26, 0));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break dispatch;
                                }
                                curShopGoods = null;
                                break dispatch;
                            }
                        }
                        // Category tabs 3..6 choose shop_type_index 0..3 and clear the selection
                        // and scroll.
                        for (int idx = 0; idx < 4; idx++) {
                            if (UIUtil.isPointerInBlock(47, idx + 3, x, y)) {
                                shop_weapon_index = -1;
                                shop_type_index = idx;
                                lastSelectIndex = 0;
                                break dispatch;
                            }
                        }
                        // The buy and sell switches rebuild the lists only when the mode actually
                        // changes.
                        if (UIUtil.isPointerInBlock(45, 2, x, y)) {
                            if (shop_type != 0) {
                                shop_type = 0;
                                initShopLists();
                            }
                            break;
                        }
                        if (UIUtil.isPointerInBlock(45, 4, x, y)) {
                            if (shop_type != 1) {
                                shop_type = 1;
                                initShopLists();
                            }
                            break;
                        }
                        if (UIUtil.isPointerInBlock(45, 3, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            UIEXIT = true;
                            isGoodsTipsChangeOut = true;
                            isGoodsTipsChangeIn = false;
                        }
                        // Confirm while buying needs price times quantity in gold. Items are
                        // created one per unit; equipment is added and recreated after each add so
                        // every unit is its own object. Money is taken once for all units, and the
                        // tip uses operationNames[shop_type].
                        if (UIUtil.isPointerInBlock(46, 9, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                            if (shop_type == 0 && curShopGoods != null) {
                                short curGoodsPrice = getCurGoodsPrice(curShopGoods);
                                if (CGame.totalMoney >= bagPageSize * curGoodsPrice) {
                                    for (int idx = 0; idx < bagPageSize; idx++) {
                                        if (shop_type_index != 0) {
                                            CGoods goods = CGoods.createGoods((short) 0, curShopGoods.property[1], null);
                                            CGame.heros[0].addAItem(goods, false, null);
                                        } else {
                                            CGame.heros[0].addAEquip(curShopGoods, false, null);
                                            curShopGoods = shop_type == 0
                                                    ? CGoods.createGoods(shop_type_index != 0 ? (short) 0 : (short) 1,
                                                    shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4], new int[3])
                                                    : shop_type_index != 0
                                                    ? (CGoods) CGame.heros[0].hsItemList
                                                    .get("" + (int) shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4])
                                                    : (CGoods) CGame.heros[0].hsEquipList
                                                    .get("" + (int) shopGoodsIds[shop_type_index][shop_weapon_index + lastTouchIndex * 4]);
                                        }
                                    }
                                    CGame.heros[0].addMoney(-curGoodsPrice * bagPageSize);
                                    CGame.addTips(tip = new StringBuilder(String.valueOf(operationNames[shop_type]))
                                            .append("成功!").toString());
                                    shopFirstState = 1;
                                    break;
                                }
                                tip = "金钱不足!";
                                CGame.addTips("金钱不足!");
                                break;
                            }
                            // Selling: paid or demo goods and goods priced 0 cannot be sold, and
                            // the owned count property[2] must cover the quantity. Each unit pays
                            // price/10 with the division first, e.g. price 95 pays 9 each. When
                            // the count reaches 0 the selection clears and the lists are rebuilt.
                            if (shop_type == 1 && curShopGoods != null) {
                                if (!curShopGoods.getisRMBEquip() && !curShopGoods.getisDemoEquip()) {
                                    if (curShopGoods.getPrice() == 0) {
                                        tip = "当前物品不可卖出！";
                                        CGame.addTips("当前物品不可卖出！");
                                        break;
                                    }
                                    if (curShopGoods.property[2] >= bagPageSize) {
                                        if (shop_type_index != 0) {
                                            CGame.curHero.dropItem(curShopGoods, bagPageSize);
                                        } else if (!CGame.heros[0].dropAEquip(curShopGoods, bagPageSize)
                                                && curShopGoods.property[6] == 1) {
                                            tip = "不能出售正在使用的装备!";
                                            CGame.addTips("不能出售正在使用的装备!");
                                            shopFirstState = 1;
                                            break;
                                        }
                                        CGame.heros[0].addMoney(curShopGoods.getPrice() / 10 * bagPageSize);
                                        CGame.addTips(tip = new StringBuilder(String.valueOf(operationNames[shop_type]))
                                                .append("成功!").toString());
                                        bagPageSize = 1;
                                        if (curShopGoods != null) {
                                            if (curShopGoods.property[2] == 0) {
                                                curShopGoods = null;
                                                initShopLists();
                                            }
                                            break;
                                        }
                                        initShopLists();
                                        break;
                                    }
                                    tip = "对不起,数量不足!";
                                    shopFirstState = 1;
                                    curShopGoods = null;
                                    CGame.addTips(tip);
                                    break;
                                }
                                tip = "当前物品不可卖出！";
                                CGame.addTips("当前物品不可卖出！");
                            }
                        }
                        break;
                    case 54:
                        handleMissionClick(x, y);
                        break;
                    case 88:
                        pointLogic_Form_xmr_jingyingfuben(x, y);
                        break;
                    case 89:
                        // Death tip (state 89): block 2 opens purchase dialog 6, block 3 reloads
                        // level oldLevId.
                        if (UIUtil.isPointerInBlock(13, 2, x, y)) {
                            initTwoFrame(6);
                        }
                        if (UIUtil.isPointerInBlock(13, 3, x, y)) {
                            CGame.initLoad_Common(oldLevId, 146, 293, 1, false);
                        }
                        break;
                    case 96:
                        if (UIUtil.isPointerInBlock(89, 4, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                        }
                        // State 96: blocks 3 and 5 reset the keys and switch the game to state 4;
                        // block 4 only plays a sound.
                        if (!UIUtil.isPointerInBlock(89, 5, x, y) && !UIUtil.isPointerInBlock(89, 3, x, y)) {
                            break;
                        }
                        SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                        Key.initKey();
                        CGame.setState((byte) 4);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies a suit choice: level 0 sets suit parts 0 and 3 to index, level 1 sets part 5; other
     * levels do nothing.
     */
    public static void doSetSuit(int level, int index) {
        switch (level) {
            case 0:
                CGame.curHero.setSuit(0, index, 0);
                CGame.curHero.setSuit(3, index, 0);
                return;
            case 1:
                CGame.curHero.setSuit(5, index, 0);
                return;
            default:
                return;
        }
    }

    /**
     * Drag handler: routes pointer moves to the scroller of the current list form, using the flags
     * doPointer set on the press. In shop form 10 leaving the plus or minus button ends its hold;
     * in the warehouse form CK_SCELET picks which list scrolls.
     */
    public static void dopointerDragged(int x, int y) {
        if (!isChangeState && !isHeChenging() && !isShowTwoFrame) {
            switch (curUIState) {
                case 4:
                    gundongDlide(x, y, 4, 58, listScrollPos, 5, 51);
                    break;
                case 5:
                    gundongDlide(x, y, 5, 57, listScrollPos, 5, 51);
                    break;
                case 10:
                    if (!UIUtil.isPointerInBlock(10, 21, x, y)) {
                        addNum = false;
                    }
                    if (!UIUtil.isPointerInBlock(10, 22, x, y)) {
                        jianNum = false;
                    }
                    gundongDlide(x, y, 10, 36, listScrollPos, 3, 79);
                    break;
                case 20:
                    if (CK_SCELET == 0) {
                        gundongDlide(x, y, 20, 65, listScrollPos, 5, 51);
                        break;
                    }
                    gundongDlide2(x, y, 20, 66, secondListScrollPos, 5, 51);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lottery result popup (form 13): highlights buttons 1..4 under the pointer and prints
     * awardTips[awardCode], set by getAward.
     */
    public static void drawAwardStr(Graphics g) {
        drawFrame(g, 13);
        if (isPoint) {
            for (int i = 1; i <= 4; i++) {
                if (UIUtil.isPointerInBlock(13, i, pointX, pointY)) {
                    UIdata.drawSLAni(g, 13, i);
                }
            }
        }
        UIdata.drawTxt(g, awardTips[awardCode], 13, 4, 17, 65535, 3327, 0);
    }

    /**
     * Plays a UI animation action at block (aniForm, blockID) moved by offX and offY. The player
     * is positioned only when getAniID finds an animation; an invalid UIanimationID prints a
     * message and returns without drawing.
     */
    public static void drawBlockInFrame(Graphics g, int animationID, int actionID, int aniForm, int blockID, int offX, int offY) {
        short[] subBlock = UIdata.getBlock(aniForm, blockID);
        UIdata.UIactionID = UIdata.getActionID(animationID, actionID);
        if (UIdata.getAniID(animationID, actionID) >= 0) {
            if (UIdata.UIanimationID < 0) {
                System.out.println("动画ID不存在");
                return;
            }
            UIdata.uianiPlayer.setSpriteX(subBlock[0] + offX);
            UIdata.uianiPlayer.setSpriteY(subBlock[1] + offY);
            UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);
            Animation.setMlgs(UIdata.UIaniMlgs);
        }
        UIdata.drawUIAni(g);
    }

    /**
     * Draws the four materials of the selected piece's next enhancement with icon and owned/needed
     * count, plus the success rate; color is the material table row chosen by drawQiangHua. Short
     * counts use style 1 and full ones style 13, e.g. 3/5 in style 1. Entry [4] of the level row
     * holds the normal rate in [0] and the alternative in [1].
     */
    public static void drawCaiLiao(Graphics g, int color) {
        short caiLiaoLen = (short) EquipIntensifyList.intenMaterials[color].length;
        if (shopGood[shop_weapon_index].property[4] <= caiLiaoLen) {
            for (int i = 0; i < 4; i++) {
                short cailiaoID = (short) EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][i][0];
                UIUtil.drawIconInBlock(g, 7, i + 31, CGoods.createGoods((short) 0, cailiaoID, new int[3]).getIconID());
                int cailiaoNum = EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][i][1];
                // Owned counts of this frame, kept in hatchStateTable.
                hatchStateTable[i] = CGame.curHero.queryCount(cailiaoID);
                if (hatchStateTable[i] < cailiaoNum) {
                    UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(hatchStateTable[i])).append("/").append(cailiaoNum).toString(), 7, i + 54, true, 1);
                } else {
                    UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(hatchStateTable[i])).append("/").append(cailiaoNum).toString(), 7, i + 54, true, 13);
                }
            }
            short suc = (short) EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][4][0];
            short abSuc = (short) EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][4][1];
            if (!useAltSuccessRate) {
                UIdata.drawTxt(g, "强化成功率：" + suc + "%", 7, 53, 20, 65535, 3327, 0);
            } else {
                UIdata.drawTxt(g, "强化成功率：" + abSuc + "%", 7, 53, 20, 65535, 3327, 0);
            }
        }
    }

    /**
     * Draws the stored goods in CANGKU_LIST order on a 5-column, 51-pixel grid from block 20/40,
     * shifted by cangkuOffsetY, with counts above one and, for equipment, the +level and grade
     * marks.
     */
    public static void drawCangKuList(Graphics g) {
        int LEN_GRID = 51;
        int LEN_LINE = 5;
        short[] pos = UIdata.getOffsetBlock(20, 40);
        int xCount = -1;
        int sx = pos[0];
        int sy = pos[1];
        for (int i = 0; i < CANGKU_LIST.length; i++) {
            CGoods goods = (CGoods) UI_Mainmenu.allGoodsList.get(new StringBuilder(String.valueOf(CANGKU_LIST[i])).toString());
            xCount++;
            if (xCount == LEN_LINE) {
                xCount = 0;
            }
            UIUtil.drawIconInXY(g, (xCount * LEN_GRID) + sx, (i / LEN_LINE) * LEN_GRID + sy + cangkuOffsetY, goods.getIconID());
            g.setColor(16711680);
            if (goods.getCount() > 1) {
                g.drawString("" + goods.getCount(), (xCount * LEN_GRID) + sx + 25, (i / LEN_LINE) * LEN_GRID + sy + cangkuOffsetY + 28, 0);
            }
            if (goods.getType() == 1) {
                if (goods.property[4] > 1) {
                    UntilNum.drawStringNumInPos(g, "+" + (goods.property[4] - 1), (xCount * LEN_GRID) + sx + 30, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset + 5, 14, 0);
                }
                if (Data.EQUIP_INFO[goods.getDataID()][8] == 2) {
                    g.drawImage(jing_img, (xCount * LEN_GRID) + sx, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset, 0);
                } else if (Data.EQUIP_INFO[goods.getDataID()][8] == 1) {
                    g.drawImage(you_img, (xCount * LEN_GRID) + sx, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset, 0);
                }
            }
        }
    }

    /**
     * Draws the two-button dialog while isShowTwoFrame: the sliding version until twoFrameMain is
     * set, then the resting one. pointLogic_twoFrame clears twoFrameMain to start the slide-out.
     */
    public static void drawChangTwoFrame(Graphics g) {
        if (isShowTwoFrame) {
            if (!twoFrameMain) {
                drawMoveTwoFrame(g);
            } else {
                drawTwoFrame(g);
            }
        }
    }

    /**
     * Draws the dungeon picture strip of state 3: each picture sits at curX + i*fuBenSPace inside
     * a 432x154 clip at (105,135), with its name, index and a passed marker from
     * GameData.isBattlePass. Four translucent rectangles then cover the area around the centre
     * window.
     */
    public static void drawForm_fuben_C_info(Graphics g) {
        g.setClip(105, 135, 432, 154);
        short[] offset = UIdata.getOffsetBlock(5, 6);
        for (int i = 0; i < image_fuben.length; i++) {
            if (image_fuben[i] != null) {
                g.drawImage(image_fuben[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace), UIdata.moveSpace[5][6].offsetY + offset[1], 0);
                g.drawImage(image_fubenname[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 23, UIdata.moveSpace[5][6].offsetY + offset[1] + 75, 0);
                if (GameData.isBattlePass[CGame.curLevelID - 1][i]) {
                    g.drawImage(img_passed, UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 10, UIdata.moveSpace[5][6].offsetY + offset[1] + 5, 0);
                }
                g.drawImage(image_fubenIndex[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 23, UIdata.moveSpace[5][6].offsetY + offset[1] + 20, 0);
            }
        }
        int tempY = UIdata.moveSpace[5][1].offsetY;
        int tempX = UIdata.moveSpace[5][1].offsetX;
        Tools.fillPolygon2(g, 105, tempY + 135, 538, tempY + 149, -1895825408);
        Tools.fillPolygon2(g, 105, tempY + 149, 254, tempY + 247, -1895825408);
        Tools.fillPolygon2(g, 387, tempY + 149, 538, tempY + 247, -1895825408);
        Tools.fillPolygon2(g, 105, tempY + 247, 538, tempY + 290, -1895825408);
        CGame.clips(g);
        UIdata.drawBlock(g, 5, 9);
        UIdata.drawBlock(g, 5, 10);
        // While isMoving, curX steps 30 pixels per frame toward endX and snaps once it reaches or
        // passes it, e.g. 0 to -100 goes -30, -60, -90, then -100. isMoving clears on arrival;
        // block 8 shows only when the strip rests.
        if (isMoving) {
            if (curX != endX) {
                if (curX < endX) {
                    curX += 30;
                    if (curX < endX) {
                        return;
                    }
                    curX = endX;
                } else {
                    curX -= 30;
                    if (curX > endX) {
                        return;
                    }
                    curX = endX;
                }
            }
            isMoving = false;
        } else if (curX == endX) {
            UIdata.drawSLAni(g, 5, 8);
        }
    }

    /**
     * Draws the goods tip popup (form 48). While isGoodsTipsChange it plays a swap: the popup
     * slides out showing preGoods, then back in showing curGoods, and the flag clears when the
     * slide-in ends. Otherwise it shows curGoods, or preGoods when none is current. Buttons appear
     * only where they apply: 3 or 5 for unused equipment by tab, 7 for goods neither paid nor
     * demo, 8 with no current goods.
     */
    public static void drawForm_shuxing_C_GoodsTips(Graphics g) {
        if (isGoodsTipsChange) {
            if (curGoods != null && preGoods != null) {
                drawFrame(g, 48);
                UIUtil.drawIconInBlock(g, 48, 10, isGoodsTipsChangeOut ? preGoods : curGoods, 0, 0, 0, 0);
                if (goods_shop_index == 0) {
                    String goodsName;
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getTipText() : curGoods.getTipText(), 48, 12, 20, -1, -1, 0);
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getSimpleTip() : preGoods.getTipText(), 48, 14, 20, -1, -1, 0);
                    if (isGoodsTipsChangeOut) {
                        goodsName = preGoods.getNameWithColor();
                    } else {
                        goodsName = curGoods.getNameWithColor();
                    }
                    UIdata.drawTxt(g, goodsName, 48, 11, 20, -1, -1, 0);
                    UIdata.drawTxtWithP(g, isGoodsTipsChangeOut ? preGoods.getNameAdd() : curGoods.getNameAdd(), 48, 11, 20, -1, -1, 0, (goodsName.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                } else {
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getName() : curGoods.getNameWithColor(), 48, 11, 20, 16764536, -1, 0);
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getTipText() : curGoods.getTipText(), 48, 12, 20, 16764536, -1, 0);
                }
                if ((isGoodsTipsChangeOut ? preGoods.property[6] : curGoods.property[6]) == 0) {
                    if (goods_shop_index == 1) {
                        UIdata.drawSLAni(g, 48, 3);
                    } else if (goods_shop_index == 0) {
                        UIdata.drawSLAni(g, 48, 5);
                    }
                }
                if (curGoods == null) {
                    UIdata.drawSLAni(g, 48, 8);
                } else if (!curGoods.getisRMBEquip() && !curGoods.getisDemoEquip()) {
                    UIdata.drawSLAni(g, 48, 7);
                }
            }
            // The end of the slide-in finishes the swap; the end of the slide-out turns the popup
            // around into the slide-in.
            if (isGoodsTipsChangeIn && UITools.checkUIMoveDest(48, 2, false)) {
                isGoodsTipsChange = false;
                return;
            } else if (isGoodsTipsChangeOut && UITools.checkUIMoveDest(48, 3, true)) {
                isGoodsTipsChangeIn = true;
                isGoodsTipsChangeOut = false;
                return;
            }
        } else {
            if (curGoods != null || (preGoods != null && curGoods == null)) {
                drawFrame(g, 48);
                UIdata.getBlock(48, 10);
                int x = UIdata.UI_offset_X;
                int y = UIdata.UI_offset_Y;
                UIUtil.drawIconInBlock(g, 48, 10, curGoods != null ? curGoods : preGoods, 0, 0, 0, 0);
                if (goods_shop_index == 0) {
                    String goodsName2;
                    if (curGoods != null) {
                        goodsName2 = curGoods.getNameWithColor();
                    } else {
                        goodsName2 = preGoods.getNameWithColor();
                    }
                    UIdata.drawTxt(g, goodsName2, 48, 11, 20, -1, -1, 0);
                    UIdata.drawTxtWithP(g, curGoods != null ? curGoods.getNameAdd() : preGoods.getNameAdd(), 48, 11, 20, -1, -1, 0, (goodsName2.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                    UIdata.drawTxt(g, curGoods != null ? curGoods.getTipText() : preGoods.getTipText(), 48, 12, 20, -1, -1, 0);
                    UIdata.drawTxt(g, curGoods != null ? curGoods.getSimpleTip() : preGoods.getTipText(), 48, 14, 20, -1, -1, 0);
                } else {
                    UIdata.drawTxt(g, curGoods != null ? curGoods.getName() : preGoods.getNameWithColor(), 48, 11, 20, 16764536, -1, 0);
                    UIdata.drawTxt(g, curGoods != null ? curGoods.getTipText() : preGoods.getTipText(), 48, 12, 20, 16764536, -1, 0);
                }
                if ((curGoods != null ? curGoods.property[6] : preGoods.property[6]) == 0) {
                    if (goods_shop_index == 1) {
                        UIdata.drawSLAni(g, 48, 3);
                    } else if (goods_shop_index == 0) {
                        UIdata.drawSLAni(g, 48, 5);
                    }
                }
                if (curGoods == null) {
                    UIdata.drawSLAni(g, 48, 8);
                } else if (!curGoods.getisRMBEquip() && !curGoods.getisDemoEquip()) {
                    UIdata.drawSLAni(g, 48, 7);
                }
            }
            if (isGoodsTipsChangeOut) {
                UITools.checkUIMoveDest(48, 3, true);
            }
            if (isGoodsTipsChangeIn) {
                UITools.checkUIMoveDest(48, 2, false);
            }
        }
        // Press feedback for the popup buttons, with the same conditions as the buttons drawn
        // above.
        if (isPoint) {
            if (UIUtil.isPointerInBlock2(13, 9, pointX, pointY)) {
                UIdata.drawSLAni(g, 13, 9);
            }
            if (UIUtil.isPointerInBlock2(13, 6, pointX, pointY) && goods_shop_index == 1) {
                UIdata.drawSLAni(g, 13, 6);
            }
            if (UIUtil.isPointerInBlock2(13, 3, pointX, pointY) && goods_shop_index != 1
                    && (curGoods != null ? curGoods.property[6] == 0 : preGoods.property[6] == 0)) {
                UIdata.drawSLAni(g, 13, 3);
            }
            if (UIUtil.isPointerInBlock2(13, 8, pointX, pointY)
                    && (curGoods == null || !curGoods.getisRMBEquip() && !curGoods.getisDemoEquip())) {
                UIdata.drawSLAni(g, 13, 8);
            }
        }
    }

    /**
     * Draws every block of form ID after making sure the UI data is loaded. A shaking form moves
     * offsetX by one per frame and lowers count every third frame; at count 0 the shake stops and
     * the offset resets. Form 11 skips the blocks listed in ScreenUI.blockId[0] before level 8 and
     * in blockId[1] from level 8 on.
     */
    public static void drawFrame(Graphics g, int ID) {
        UIdata.loadUI();
        int blockCount = UIdata.m_formData[ID].length;
        if (UIdata.uiShake[ID].enabled) {
            UIdata.uiShake[ID].offsetX++;
            if (UIdata.uiShake[ID].count <= 0) {
                UIdata.uiShake[ID].offsetX = 0;
                UIdata.uiShake[ID].enabled = false;
            }
            if (UIdata.uiShake[ID].offsetX % 3 == 0) {
                UIdata.uiShake[ID].count--;
            }
        }
        if (ID != 11) {
            for (int i = 0; i < blockCount; i++) {
                UIdata.drawBlock(g, ID, i);
            }
        } else if (CGame.curLevelID < 8) {
            for (int i2 = 0; i2 < blockCount; i2++) {
                int canShow = 0;
                for (int j = 0; j < ScreenUI.blockId[0].length; j++) {
                    if (i2 == ScreenUI.blockId[0][j]) {
                        canShow = 1;
                    }
                }
                if (canShow == 0) {
                    UIdata.drawBlock(g, ID, i2);
                }
            }
        } else {
            for (int i3 = 0; i3 < blockCount; i3++) {
                int canShow2 = 0;
                for (int j2 = 0; j2 < ScreenUI.blockId[1].length; j2++) {
                    if (i3 == ScreenUI.blockId[1][j2]) {
                        canShow2 = 1;
                    }
                }
                if (canShow2 == 0) {
                    UIdata.drawBlock(g, ID, i3);
                }
            }
        }
    }

    /**
     * Draws form ID with its origin at the position of block (rectID, inBlockID).
     */
    public static void drawFrameInBlock(Graphics g, int ID, int rectID, int inBlockID) {
        UIdata.loadUI();
        short[] offSet = UIdata.getBlock(rectID, inBlockID);
        drawFrameInPos(g, ID, offSet[0], offSet[1]);
    }

    public static void drawFrameInPos(Graphics g, int ID, int x, int y) {
        UIdata.loadUI();
        for (int i = 0; i < UIdata.m_formData[ID].length; i++) {
            UIdata.drawBlockInPos(g, ID, i, x, y);
        }
    }

    /**
     * Lottery rules overlay: darkens the whole screen, scrolls guiZeStr and shows a tap hint at
     * the bottom; handleDuboClick closes it on the next tap.
     */
    public static void drawGZJieShao(Graphics g) {
        Tools.fillPolygon(g, 0, 0, 640, 384, -570425344);
        UITools.drawVScrollString(g, guiZeStr, 0, 20, 20, 560, 300, 17, 16776960, 0);
        UITools.drawVScrollString(g, "点击屏幕消失", 0, 20, 320, 540, 20, 17, 255, 0);
    }

    /**
     * Scroll bar for the bag-style lists: length is the row count, lie the visible rows, offset
     * the row height. gunDongRatio is bar height over rows with integer division, e.g. 250 pixels
     * and 12 rows give 20, so the thumb is 100. While the thumb is dragged the content offset
     * follows it; otherwise the thumb is derived back from gunDongOffset. A list that fits draws a
     * full-height bar.
     */
    public static void drawGunDong(Graphics g, int i, int j, int length, int lie, int offset, Image img) {
        gundongroct = UIdata.getOffsetBlock(i, j);
        if (length > lie) {
            if (gunDongFlag) {
                gunDongRatio = gundongroct[3] / length;
                // Example: 12 rows, 5 visible, 51-pixel rows and a 250-pixel bar give
                // -(7*51)/(250-100) = -2.38 content pixels per thumb pixel, so a thumb at 60 gives
                // -142.
                gunDongOffset = (int) ((((-(length - lie)) * offset) / (gundongroct[3] - (lie * gunDongRatio))) * shopScrollX);
                // The thumb is drawn one pixel row at a time with img, starting 10 pixels above
                // the bar block's top.
                for (int y = 0; ((float) y) < gunDongRatio * ((float) lie); y++) {
                    UIUtil.drawIconbackInPos(g, img, gundongroct[0] - 1, (gundongroct[1] + y) - 10 + shopScrollX);
                }
                return;
            }
            gunDongRatio = gundongroct[3] / length;
            shopScrollX = (int) (((float) (-gunDongOffset)) / (((float) ((length - lie) * offset)) / ((float) (gundongroct[3] - (lie * gunDongRatio)))));
            for (int y2 = 0; ((float) y2) < gunDongRatio * ((float) lie); y2++) {
                UIUtil.drawIconbackInPos(g, img, gundongroct[0] - 1, (gundongroct[1] + y2) - 10 + shopScrollX);
            }
            return;
        }
        for (int y3 = 0; y3 < gundongroct[3]; y3++) {
            UIUtil.drawIconbackInPos(g, img, gundongroct[0] - 1, (gundongroct[1] + y3) - 10);
        }
    }

    /**
     * Expand-bag prompt (form 13) for sweep leftovers: highlights buttons under the pointer and
     * prints saodang_str[state], where state 1 follows an expansion that still was not enough.
     */
    public static void drawKuoChong(Graphics g) {
        int index = 1;
        boolean isHave = false;

        for (int i = 0; i < OffAddGoods.length; i++) {

            if (OffAddGoods != null) {
                isHave = true;
            }
        }
        if (isHave) {
            drawFrame(g, 13);
            if (isPoint) {
                for (; index <= 4; index++) {
                    if (UIUtil.isPointerInBlock(13, index, pointX, pointY)) {
                        UIdata.drawSLAni(g, 13, index);

                    }
                }
            }
            UIdata.drawTxt(g, saodang_str[state], 13, 4, 20, 0xFFFF, 0xCFF, 0);

        }


    }

    /**
     * Draws the diamond total; x and y are a form ID and a block ID, not coordinates.
     */
    public static void drawMoJin(Graphics g, int x, int y) {
        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(CGame.totalMojin)).toString(),
                x, y, true, 5);
    }

    /**
     * Draws the gold total; x and y are a form ID and a block ID.
     */
    public static void drawMoney(Graphics g, int x, int y) {

        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(CGame.totalMoney)).toString(),
                x, y, true, 4);


    }

    /**
     * 绘制选择扫荡后的滚动条
     *
     * @param g
     * @param groupId
     * @param blockId
     * @param row
     * @param totalRows
     * @param icon_h
     * @param imgUI
     */
    public static void drawGunDong2(Graphics g, int groupId, int blockId, int row, int totalRows, int icon_h, Image imgUI) {


        // Same arithmetic as drawGunDong for the warehouse list, kept in cangkuScrollOffset,
        // cangkuOffsetY and cangkuPageCount so that list has its own thumb and content offsets.
        gundongroct = UIdata.getOffsetBlock(groupId, blockId);
        if (row > totalRows) {
            if (gunDongFlag) {
                cangkuScrollOffset = gundongroct[3] / row;
                cangkuOffsetY = (int) (-(row - totalRows) * icon_h / (gundongroct[3] - totalRows * cangkuScrollOffset)
                        * cangkuPageCount);

                for (int i = 0; i < cangkuScrollOffset * totalRows; i++) {
                    UIUtil.drawIconbackInPos(g, imgUI, gundongroct[0] - 1, gundongroct[1] + i - 10 + cangkuPageCount);

                }
                return;
            }
            cangkuScrollOffset = gundongroct[3] / row;
            // Not dragging: the thumb position is recomputed from the content offset
            // cangkuOffsetY.
            cangkuPageCount = (int) (-cangkuOffsetY / ((row - totalRows) * icon_h / (gundongroct[3] - totalRows * cangkuScrollOffset)));

            for (int i = 0; i < cangkuScrollOffset * totalRows; i++) {

                UIUtil.drawIconbackInPos(g, imgUI, gundongroct[0] - 1, gundongroct[1] + i - 10 + cangkuPageCount);

            }


            return;
        } else {


            for (int i = 0; i < gundongroct[3]; i++) {
                UIUtil.drawIconbackInPos(g, imgUI, gundongroct[0] - 1, gundongroct[1] + i - 10);


            }
        }
    }

    /**
     * 移动到目标位置的两帧
     *
     * @param g
     */
    public static void drawMoveTwoFrame(Graphics g) {
        // First phase slides form 13 in and sets twoFrameIn and twoFrameMain on arrival. After the
        // no button clears twoFrameMain, the second phase slides it out and hides the dialog.
        if (!twoFrameIn) {
            drawFrame(g, 13);
            boolean isMoveOver = UITools.checkUIMoveDest(13, 3, false);
            UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[MessageSMS.SMS_TYPE], 13, 4, 20,
                    0xF2FB, -1, 0);
            twoFrameIn = isMoveOver;
            if (twoFrameIn) {
                twoFrameMain = true;
            }
        } else {
            drawFrame(g, 13);
            boolean isMoveOver = UITools.checkUIMoveDest(13, 2, true);
            UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[MessageSMS.SMS_TYPE], 13, 4, 20,
                    0xF2FB, -1, 0);
            twoFrameOut = isMoveOver;
            if (twoFrameOut) {
                isShowTwoFrame = false;
            }
        }
    }

    /**
     * Resting dialog: form 13 with the tip text for MessageSMS.SMS_TYPE.
     */
    public static void drawTwoFrame(Graphics g) {
        drawFrame(g, 13);

        UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[MessageSMS.SMS_TYPE], 13, 4, 20,
                0xF2FB, -1, 0);

    }

    /**
     * 沿二次贝塞尔曲线推进一步，返回当前点坐标
     */
    public static short[] drawParabola(int id) {
        short[] point3 = new short[2];
        // Curve of effect id: starts at the centre of block parabolaId[id], bends toward the
        // centre of the next entry's block and ends at the centre of block 35 of form 7.
        short[] point1 = UIdata.getOffsetBlock(7, parabolaId[id]);
        // Wraps 3 back to 0, so parabolaId must hold at least 4 entries and qiangHuaEffect one per id.
        short[] point2 = UIdata.getOffsetBlock(7, parabolaId[id + 1 < 4 ? id + 1 : 0]);
        short[] point4 = UIdata.getOffsetBlock(7, 35);

        // Progress rises by 0.02 per call, so the trip takes 50 calls; at 0.5 the point is 0.25
        // start + 0.5 control + 0.25 end.
        qiangHuaEffect[id] += 0.02;
        point3[0] = (short) (((1 - qiangHuaEffect[id]) * (1 - qiangHuaEffect[id]) * (point1[0] + point1[2] / 2))
                + (2 * qiangHuaEffect[id] * (1 - qiangHuaEffect[id]) * (point2[0] + point2[2] / 2))
                + (qiangHuaEffect[id] * qiangHuaEffect[id] * (point4[0] + point4[2] / 2)));
        point3[1] = (short) (((1 - qiangHuaEffect[id]) * (1 - qiangHuaEffect[id]) * (point1[1] + point1[3] / 2))
                + (2 * qiangHuaEffect[id] * (1 - qiangHuaEffect[id]) * (point2[1] + point2[3] / 2))
                + (qiangHuaEffect[id] * qiangHuaEffect[id] * (point4[1] + point4[3] / 2)));

        // The clamp runs after the point is computed, so the last point may use a progress slightly above
        // 1 from float accumulation. Later calls stay at the end point.
        if (qiangHuaEffect[id] >= 1) {
            qiangHuaEffect[id] = 1f;
        }
        return point3;
    }

    /**
     * Draws button art (formId, itemID) at the position of block (formSelectID, itemSelectID), and
     * its pressed art while the pointer is held there. The hit rectangle adds the target block's
     * move offset to its position and takes the art's width and height.
     */
    public static void drawSLAniBtn(Graphics g, int formId, int itemID, int formSelectID, int itemSelectID) {
        short[] data = UIdata.getOffsetBlock(formSelectID, itemSelectID);
        short[] temp = UIdata.getOffsetBlock(formId, itemID);
        UIdata.drawSLAniNormal2(g, formId, itemID, data[0], data[1], formSelectID, itemSelectID);
        short[] moveRect = new short[]{(short) (data[0] + UIdata.moveSpace[formSelectID][itemSelectID].offsetX),
                (short) (data[1] + UIdata.moveSpace[formSelectID][itemSelectID].offsetY)};

        if (isPoint && UIUtil.isPointerInRect(-2, -2, new short[]{moveRect[0], moveRect[1], temp[2], temp[3]}, pointX, pointY)) {
            UIdata.drawSLAni2(g, formId, itemID, data[0], data[1], formSelectID, itemSelectID);
        }


    }

    /**
     * Draws the ball being drawn: blue for the first seven, red from the eighth. After a ball
     * lands (isActionBoll) it shows that number; otherwise a random number from 1 to 30 flickers
     * every frame.
     */
    public static void drawSLBoll(Graphics g) {
        short block[] = UIdata.getOffsetBlock(23, 61);
        if (ranStat < 8) {
            g.drawImage(lanqiu, block[0] + block[2] / 2
                            - lanqiu.getWidth() / 2,
                    block[1] + block[3] / 2
                            - lanqiu.getHeight() / 2, 0);

        } else {
            g.drawImage(hongqiu, block[0] + block[2] / 2
                            - hongqiu.getWidth() / 2,
                    block[1] + block[3] / 2
                            - hongqiu.getHeight() / 2, 0);
        }


        if (isActionBoll) {
            if (ranStat > 0) {
                UntilNum.drawStringNumInPos(g, new StringBuilder(String.valueOf(kaijiang_num[(ranStat - 1)])).toString(), block[0] + block[2] / 2, block[1] + block[3] / 2, 11, 20);

            } else {
                int k = Tools.random(1, 30);
                UntilNum.drawStringNumInPos(g, new StringBuilder(String.valueOf(k)).toString(), block[0] + block[2] / 2, block[1] + block[3] / 2, 11, 20);
            }
        } else {
            int k = Tools.random(1, 30);
            UntilNum.drawStringNumInPos(g,
                    new StringBuilder(String.valueOf(k)).toString(),
                    block[0] + block[2] / 2,
                    block[1] + block[3] / 2, 11, 20);


        }
    }

    /**
     * 绘制指针所在选项的选中状态动画
     *
     * @param g
     * @param formId
     */
    public static void drawSelectUI(Graphics g, int formId) {


        if (isPoint) {
            // Block 0 is never highlighted; the loop starts at 1.
            for (int i = 1; i < UIdata.m_formData[formId].length; i++) {
                if (UIUtil.isPointerInBlock2(formId, i, UI_System.pointX, UI_System.pointY)) {
                    UIdata.drawSLAni(g, formId, i);
                }
            }
        }

    }

    /**
     * Per-frame renderer of the menu. It dims the screen, then runs one of three phases: a switch
     * (isChangeState or UIEXIT) that slides the old form out and the new one in, a closing
     * animation while UIwaitTime is non-zero, or normal drawing of curUIState with tips on top.
     * The two-button dialog is drawn last, over every phase.
     */
    public static void drawUIForm(Graphics g) {
        Tools.fillPolygon(g, 0, 0, 640, 384, 0x6f000000);
        // 正在切换状态
        if (isChangeState || UIEXIT) {
            if (hasChangedOutOver) {
                // 新界面移入
                if (nextUIState != -1) {
                    // Each case draws the incoming form's frames and asks UITools whether they
                    // have arrived; the switch finishes only when every part reports true.
                    // Composite forms move the shared frame 25 first and wait for setPause5s
                    // before the other parts start.
                    switch (nextUIState) {
                        case 3: {
                            drawFrame(g, 5);
                            drawForm_fuben_C_info(g);
                            boolean b1 = UITools.checkUIMoveDest(5, false, true, false);
                            drawFrame(g, 6);
                            boolean b2 = UITools.checkUIMoveDest(6, false, true, false);
                            hasChangedInOver = b1 && b2;
                            break;
                        }
                        case 4:
                            drawFrame(g, 4);
                            hasChangedInOver = UITools.checkUIMoveDest(4, 3, false);
                            break;
                        case 5: {
                            drawFrame(g, 5);
                            boolean b1 = UITools.checkUIMoveDest(5, 3, false);
                            short[] offsetBlock = UIdata.getOffsetBlock(5, 56);
                            Animation animation = CGame.curHero.getAnimation();
                            short action = UIasc[0];
                            int x = offsetBlock[0] + 50;
                            short blockY = offsetBlock[1];
                            animation.drawFrame(g, 0, action, x, offsetBlock[3] + blockY - 15, false,
                                    CGame.curHero.suitInfo, false);
                            CGame.curHero.getAnimation().updateActionSquenceController((short) 0, UIasc);
                            hasChangedInOver = b1;
                            break;
                        }
                        case 6:
                            drawFrame(g, 6);
                            hasChangedInOver = UITools.checkUIMoveDest(6, 3, false);
                            break;
                        case 7:
                            drawFrame(g, 7);
                            hasChangedInOver = UITools.checkUIMoveDest(7, 3, false);
                            break;
                        case 8:
                            drawFrame(g, 8);
                            hasChangedInOver = UITools.checkUIMoveDest(8, 3, false);
                            break;
                        case 9:
                            drawFrame(g, 9);
                            hasChangedInOver = UITools.checkUIMoveDest(9, 3, false);
                            break;
                        case 10:
                            drawFrame(g, 10);
                            hasChangedInOver = UITools.checkUIMoveDest(10, 3, false);
                            break;
                        case 12:
                            drawFrame(g, 12);
                            hasChangedInOver = UITools.checkUIMoveDest(12, 3, false);
                            break;
                        case 17:
                            drawFrame(g, 17);
                            hasChangedInOver = UITools.checkUIMoveDest(17, 3, false);
                            break;
                        case 18:
                            hasChangedInOver = drawFormAndCheckCancel(g);
                            break;
                        case 19: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (b1 && setPause5s()) {
                                drawFrame(g, 26);
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 42);
                                drawAchievementList(g);
                                boolean b3 = UITools.checkUIMoveDest(42, 3, false);
                                drawFrame(g, 43);
                                drawAchievementDetail(g);
                                boolean b4 = UITools.checkUIMoveDest(43, 1, false);
                                hasChangedInOver = b1 && b2 && b3 && b4;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 20:
                            drawFrame(g, 20);
                            hasChangedInOver = UITools.checkUIMoveDest(20, 3, false);
                            break;
                        case 21: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (isSkillChange || (b1 && setPause5s())) {
                                drawFrame(g, 26);
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 33);
                                drawSkillAnimation(g);
                                boolean b3 = UITools.checkUIMoveDest(33, 3, false);
                                drawFrame(g, 34);
                                boolean b4 = UITools.checkUIMoveDest(34, 2, false);
                                drawFrame(g, curSkillForm);
                                drawSkillForm(g);
                                boolean b5 = UITools.checkUIMoveDest(curSkillForm, 1, false);
                                hasChangedInOver = b1 && b2 && b4 && b3 && b5;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 22: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (b1 && setPause5s()) {
                                drawFrame(g, 26);
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 37);
                                boolean b3 = UITools.checkUIMoveDest(37, 3, false);
                                drawFrame(g, 38);
                                boolean b4 = UITools.checkUIMoveDest(38, 2, false);
                                drawFrame(g, 39);
                                boolean b5 = UITools.checkUIMoveDest(39, 1, false);
                                hasChangedInOver = b1 && b2 && b4 && b3 && b5;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 23:
                            drawFrame(g, 23);
                            hasChangedInOver = UITools.checkUIMoveDest(23, 3, false);
                            break;
                        case 24: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (b1 && setPause5s()) {
                                drawFrame(g, 26);
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 44);
                                boolean b3 = UITools.checkUIMoveDest(44, 3, false);
                                hasChangedInOver = b1 && b2 && b3;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 28:
                            drawFrame(g, 28);
                            hasChangedInOver = UITools.checkUIMoveDest(28, 3, false);
                            break;
                        case 29:
                            drawFrame(g, 29);
                            hasChangedInOver = UITools.checkUIMoveDest(29, 3, false);
                            break;
                        case 30:
                            drawFrame(g, 30);
                            hasChangedInOver = UITools.checkUIMoveDest(30, 3, false);
                            break;
                        case 51: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (b1 && setPause5s()) {
                                drawFrame(g, 45);
                                UIdata.drawSLAni(g, 45, shop_type + 2);
                                boolean b2 = UITools.checkUIMoveDest(45, 1, false);
                                drawFrame(g, 46);
                                boolean b3 = UITools.checkUIMoveDest(46, 3, false);
                                drawFrame(g, 47);
                                drawShopForm(g);
                                boolean b4 = UITools.checkUIMoveDest(47, 1, false);
                                hasChangedInOver = b1 && b2 && b3 && b4;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 54: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            if (b1 && setPause5s()) {
                                drawFrame(g, 55);
                                drawMissionList2(g);
                                boolean b2 = UITools.checkUIMoveDest(55, 3, false);
                                drawFrame(g, 56);
                                drawMissionDetail(g);
                                boolean b3 = UITools.checkUIMoveDest(56, 1, false);
                                hasChangedInOver = b1 && b2 && b3;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 88:
                            hasChangedInOver = drawFormAndCheckCancel(g);
                            break;
                        case 89:
                            drawFrame(g, 13);
                            hasChangedInOver = UITools.checkUIMoveDest(13, 3, false);
                            break;
                        case 96:
                            drawFrame(g, 89);
                            hasChangedInOver = UITools.checkUIMoveDest(89, false, true, false);
                            break;
                        default:
                            break;
                    }
                    // Commit: the incoming form becomes current and the counters reset; a finished
                    // skill page flip also clears isSkillChange.
                    if (hasChangedInOver) {
                        if (curUIState == 21) {
                            isSkillChange = false;
                        }
                        UILogicTime = 0;
                        isChangeState = false;
                        hasChangedOutOver = false;
                        hasChangedInOver = false;
                        curUIState = nextUIState;
                    }
                }
            } else {
                // 旧界面移出
                if (curUIState == -1) {
                    hasChangedOutOver = true;
                }
                switch (curUIState) {
                    case 4:
                        drawFrame(g, 4);
                        hasChangedOutOver = UITools.checkUIMoveDest(4, 2, true);
                        break;
                    case 5: {
                        drawFrame(g, 5);
                        boolean b1 = UITools.checkUIMoveDest(5, 2, true);
                        short[] offsetBlock = UIdata.getOffsetBlock(5, 56);
                        Animation animation = CGame.curHero.getAnimation();
                        short action = UIasc[0];
                        int x = offsetBlock[0] + 50;
                        short blockY = offsetBlock[1];
                        animation.drawFrame(g, 0, action, x, offsetBlock[3] + blockY - 15, false,
                                CGame.curHero.suitInfo, false);
                        CGame.curHero.getAnimation().updateActionSquenceController((short) 0, UIasc);
                        hasChangedOutOver = b1;
                        break;
                    }
                    case 6:
                        drawFrame(g, 6);
                        hasChangedOutOver = UITools.checkUIMoveDest(6, 2, true);
                        break;
                    case 7:
                        drawFrame(g, 7);
                        hasChangedOutOver = UITools.checkUIMoveDest(7, 2, true);
                        break;
                    case 8:
                        drawFrame(g, 8);
                        hasChangedOutOver = UITools.checkUIMoveDest(8, 2, true);
                        break;
                    case 9:
                        drawFrame(g, 9);
                        hasChangedOutOver = UITools.checkUIMoveDest(9, 2, true);
                        break;
                    case 10:
                        drawFrame(g, 10);
                        hasChangedOutOver = UITools.checkUIMoveDest(10, 2, true);
                        break;
                    case 12:
                        drawFrame(g, 12);
                        hasChangedOutOver = UITools.checkUIMoveDest(12, 2, true);
                        break;
                    case 17:
                        drawFrame(g, 17);
                        hasChangedOutOver = UITools.checkUIMoveDest(17, 2, true);
                        break;
                    case 18:
                        hasChangedOutOver = drawFormAndCheckAccept(g);
                        break;
                    case 19: {
                        boolean b5;
                        // Exiting waits six frames (UILogicTime 0..5) before frame 25 starts to
                        // move; a switch between tabs passes false for it instead.
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        boolean b1 = UITools.checkUIMoveDest(26, 1, true);
                        drawFrame(g, 42);
                        drawAchievementDetail(g);
                        boolean b2 = UITools.checkUIMoveDest(42, 2, true);
                        drawFrame(g, 43);
                        boolean b3 = UITools.checkUIMoveDest(43, 1, true);
                        hasChangedOutOver = b5 && b1 && b2 && b3;
                        break;
                    }
                    case 20:
                        drawFrame(g, 20);
                        hasChangedOutOver = UITools.checkUIMoveDest(20, 2, true);
                        break;
                    case 21: {
                        boolean b5;
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        // The shared frames get !isSkillChange as last argument, so a page flip
                        // drives them differently from a full switch; the list form curSkillForm
                        // moves out in both cases.
                        boolean b1 = UITools.checkUIMoveDest(26, 1, !isSkillChange);
                        drawFrame(g, 33);
                        drawSkillAnimation(g);
                        boolean b2 = UITools.checkUIMoveDest(33, 2, !isSkillChange);
                        drawFrame(g, 34);
                        boolean b3 = UITools.checkUIMoveDest(34, 3, !isSkillChange);
                        drawFrame(g, curSkillForm);
                        drawSkillForm(g);
                        boolean b4 = UITools.checkUIMoveDest(curSkillForm, 1, true);
                        hasChangedOutOver = b5 && b1 && b3 && b2 && b4;
                        break;
                    }
                    case 22: {
                        boolean b5;
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        boolean b1 = UITools.checkUIMoveDest(26, 1, true);
                        drawFrame(g, 37);
                        boolean b2 = UITools.checkUIMoveDest(37, 2, true);
                        drawFrame(g, 38);
                        boolean b3 = UITools.checkUIMoveDest(38, 3, true);
                        drawFrame(g, 39);
                        boolean b4 = UITools.checkUIMoveDest(39, 1, true);
                        hasChangedOutOver = b5 && b1 && b3 && b2 && b4;
                        break;
                    }
                    case 23:
                        drawFrame(g, 23);
                        hasChangedOutOver = UITools.checkUIMoveDest(23, 2, true);
                        break;
                    case 24: {
                        boolean b5;
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        boolean b1 = UITools.checkUIMoveDest(26, 1, true);
                        drawFrame(g, 44);
                        boolean b2 = UITools.checkUIMoveDest(44, 3, true);
                        hasChangedOutOver = b5 && b1 && b2;
                        break;
                    }
                    case 28:
                        drawFrame(g, 28);
                        hasChangedOutOver = UITools.checkUIMoveDest(28, 2, true);
                        break;
                    case 29:
                        drawFrame(g, 29);
                        hasChangedOutOver = UITools.checkUIMoveDest(29, 2, true);
                        break;
                    case 30:
                        drawFrame(g, 30);
                        hasChangedOutOver = UITools.checkUIMoveDest(30, 2, true);
                        break;
                    case 51: {
                        boolean b5;
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 45);
                        boolean b1 = UITools.checkUIMoveDest(45, 1, true);
                        drawFrame(g, 46);
                        boolean b2 = UITools.checkUIMoveDest(46, 2, true);
                        drawFrame(g, 47);
                        drawShopForm(g);
                        boolean b3 = UITools.checkUIMoveDest(47, 1, true);
                        hasChangedOutOver = b5 && b1 && b2 && b3;
                        break;
                    }
                    case 54: {
                        boolean b5;
                        if (UIEXIT) {
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 55);
                        drawMissionList2(g);
                        boolean b1 = UITools.checkUIMoveDest(55, 2, true);
                        drawFrame(g, 56);
                        drawMissionDetail(g);
                        boolean b2 = UITools.checkUIMoveDest(56, 1, true);
                        hasChangedOutOver = b5 && b1 && b2;
                        break;
                    }
                    case 88:
                        hasChangedOutOver = drawFormAndCheckAccept(g);
                        break;
                    case 89:
                        drawFrame(g, 13);
                        hasChangedOutOver = UITools.checkUIMoveDest(13, 2, true);
                        break;
                    default:
                        break;
                }
                if (UIEXIT) {
                    if (hasChangedOutOver && (--UIwaitTime <= 0)) {
                        SoundManage.sfxpool.playSfx(SfxID.effect_ui, 1);
                        hasChangedOutOver = false;
                        UIwaitTime = 0;
                        CGame.setState(CGame.preState);
                        UIEXIT = false;
                    }
                } else {
                    if (hasChangedOutOver) {
                        SoundManage.sfxpool.playSfx(SfxID.effect_ui, 1);
                        UILogicTime = 0;
                        if (curUIState == 21) {
                            curSkillForm = (curskillPage == 0) ? 36 : 35;
                            curskillPage = (byte) ((curskillPage == 0) ? 1 : 0);
                        } else {
                            exitUIForm(curUIState);
                        }
                        initUIForm(nextUIState);
                    }
                }
            }
        } else {
            // 满足条件跳出切换状态
            if (UIwaitTime != 0) {
                if (!hasChangedOutOver) {
                    switch (curUIState) {
                        case 3: {
                            drawFrame(g, 5);
                            drawForm_fuben_C_info(g);
                            boolean b11 = UITools.checkUIMoveDest(5, false, true, true);
                            drawFrame(g, 6);
                            hasChangedOutOver = UITools.checkUIMoveDest(6, false, true, true) && b11;
                            break;
                        }
                        case 4: {
                            boolean b11 = UITools.checkUIMoveDest(7, true, false, true);
                            boolean b21 = UITools.checkUIMoveDest(8, true, false, true);
                            if (!(b11 && b21) || !setPause5s()) {
                                drawFrame(g, 7);
                                drawFrame(g, 8);
                                drawFrame(g, 9);
                                hasChangedOutOver = false;
                            } else {
                                drawFrame(g, 9);
                                boolean b31 = UITools.checkUIMoveDest(9, false, true, true);
                                hasChangedOutOver = b21 && b11 && b31;
                            }
                            break;
                        }
                        case 12:
                            drawFrame(g, 12);
                            hasChangedOutOver = UITools.checkUIMoveDest(12, false, true, true);
                            break;
                        case 89: {
                            drawFrame(g, 89);
                            boolean b11 = UITools.checkUIMoveDest(89, false, true, true);
                            drawform_siwangTip(g);
                            hasChangedOutOver = b11;
                            break;
                        }
                        case 96:
                            drawFrame(g, 89);
                            hasChangedOutOver = UITools.checkUIMoveDest(89, false, true, true);
                            break;
                        default:
                            break;
                    }
                }
                if (hasChangedOutOver) {
                    if (--UIwaitTime <= 0) {
                        SoundManage.sfxpool.playSfx(SfxID.effect_ui, 1);
                        hasChangedOutOver = false;
                        UIwaitTime = 0;//取消等待时间在界面切换之前
                        CGame.setState(CGame.preState);
                    }
                }
            } else {
                switch (curUIState) {
                    case 3:
                        drawFrame(g, 5);
                        drawFrame(g, 6);
                        drawForm_fuben_C_info(g);
                        break;
                    case 4:
                        drawPetPage(g);
                        break;
                    case 5:
                        drawEquipPanel(g);
                        break;
                    case 6:
                        drawSkillPanel(g);
                        break;
                    case 7:
                        drawQiangHua(g);
                        break;
                    case 8:
                        drawChengJiu(g);
                        break;
                    case 9:
                        drawSystemMenu(g);
                        break;
                    case 10:
                        drawShopList(g);
                        break;
                    case 12:
                        drawMissionList(g);
                        break;
                    case 17:
                        drawFrame(g, 17);
                        break;
                    case 18:
                        drawDungeonPanel(g);
                        break;
                    case 19:
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 42);
                        drawFrame(g, 43);
                        drawAchievementList(g);
                        drawAchievementDetail(g);
                        drawSelectUI(g, 25);
                        drawSelectUI(g, 42);
                        drawSelectUI(g, 43);
                        break;
                    case 20:
                        drawShopPage(g);
                        break;
                    case 21:
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 33);
                        drawFrame(g, 34);
                        drawFrame(g, curSkillForm);
                        drawSkillForm(g);
                        drawSkillAnimation(g);
                        drawSelectUI(g, 26);
                        break;
                    case 22: {
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 37);
                        drawFrame(g, 38);
                        drawFrame(g, 39);
                        // the chosen spirit, its button lit while it can be dissolved, and its
                        // animation (curXLAniID, loaded by the taps) in form 37
                        UIdata.drawSLAni(g, 39, curXLIndex + 9);
                        if (showButtonDissolve[curXLIndex]) {
                            UIdata.drawSLAni(g, 39, curXLIndex * 2 + 14);
                        }
                        short[] offsetBlock = UIdata.getOffsetBlock(37, 2);
                        CGame.animations[curXLAniID].drawFrame(g, 0, petAsc[0], offsetBlock[0] + offsetBlock[2] / 2,
                                offsetBlock[1] + offsetBlock[3], false, null, false);
                        CGame.animations[curXLAniID].updateActionSquenceController((short) 0, petAsc);
                        break;
                    }
                    case 23:
                        drawDuboResult(g);
                        break;
                    case 24:
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 44);
                        drawSelectUI(g, 25);
                        drawSelectUI(g, 44);
                        break;
                    case 28:
                        drawFrame(g, 28);
                        drawMoJin(g, 28, 31);
                        drawMoney(g, 28, 32);
                        if (curshangchengKey >= 0) {
                            UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[duanxin[curshangchengKey][1]],
                                    28, 19, 20, 0xffff, 0xcff, 0);

                            UIdata.drawSLAni(g, 28, duanxin[curshangchengKey][0]);
                        }
                        if (MessageSMS.rmb_zengsong[0] < MessageSMS.RMB / 2) {
                            drawSLAniBtn(g, 28, 9, 28, 20);
                        }
                        if (MessageSMS.rmb_zengsong[1] < MessageSMS.RMB / 3) {
                            drawSLAniBtn(g, 28, 9, 28, 21);
                        }
                        if (MessageSMS.rmb_zengsong[2] < MessageSMS.RMB / 5) {
                            drawSLAniBtn(g, 28, 9, 28, 22);
                        }
                        drawSLAniBtn(g, 28, 18, 28, 24);
                        if (CGame.curHero.property[0] < 150) {
                            drawSLAniBtn(g, 28, 18, 28, 25);
                        }

                        if (CGame.systemVariates[33] != 1) {
                            drawSLAniBtn(g, 28, 18, 28, 26);
                        }
                        drawSLAniBtn(g, 28, 18, 28, 27);
                        drawSLAniBtn(g, 28, 18, 28, 28);
                        drawSLAniBtn(g, 28, 18, 28, 30);
                        break;
                    case 29:
                        drawFrame(g, 29);
                        if (pet != null) {
                            short[] offsetBlock = UIdata.getOffsetBlock(29, 13);
                            Animation animation = CGame.animations[CPet.XLAniID[pet.getPetID()]];
                            short action = petAsc2[0];
                            int x = offsetBlock[0] + offsetBlock[2] / 2;
                            short blockY = offsetBlock[1];
                            animation.drawFrame(g, 0, action, x, offsetBlock[3] / 2 + blockY + 40, false, null, false);
                            CGame.animations[CPet.XLAniID[pet.getPetID()]]
                                    .updateActionSquenceController((short) 0, petAsc2);
                            UIdata.drawSLAni(g, 29, pet.getPetID() + 8 - 1);
                        }
                        if (isPoint && UIUtil.isPointerInBlock3(29, 15, pointX, pointY)) {
                            UIdata.drawSLAni(g, 29, 15);
                        }
                        UntilNum.drawStringNumInBlockWithDeviation(g,
                                String.valueOf(MessageSMS.zhaohuaCount), 29, 14, true, 5);
                        break;
                    case 30:
                        drawFrame(g, 30);
                        UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[11], 30, 3, 20, 0xf2fb, -1, 0);
                        break;
                    case 51:
                        drawFrame(g, 25);
                        drawFrame(g, 45);
                        drawFrame(g, 46);
                        drawFrame(g, 47);
                        drawShopForm(g);
                        if (curShopGoods != null) {
                            UIUtil.drawIconInBlock(g, 46, 4, curShopGoods, 0, 0, 0, 0);
                            String nameWithColor = curShopGoods.getNameWithColor();
                            int color;
                            if (shop_type_index == 0) {
                                color = -1;
                            } else {
                                color = 0xffffff;
                            }
                            UIdata.drawTxt(g, nameWithColor, 46, 5, 20, color, -1, 0);
                            if (curHeroEquip != null && shop_type_index == 0) {
                                UIdata.drawTxtWithP(g, curHeroEquip.getNameAdd(), 46, 5, 20, -1, -1, 0,
                                        (nameWithColor.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                            }
                            UIdata.drawTxt(g,
                                    shop_type == 0
                                    ? String.valueOf(getCurGoodsPrice(curShopGoods) * bagPageSize)
                                    : String.valueOf(getCurGoodsPrice(curShopGoods) / 10 * bagPageSize),
                                    46, 8, 17, color, -1, 0);
                            UIdata.drawTxt(g, curShopGoods.getTipText(), 46, 6, 20, color, -1, 0);
                            UIdata.drawTxt(g, curShopGoods.getSimpleTip(), 46, 7, 20, color, -1, 0);
                            UIdata.drawSLAni(g, 46, shop_type == 0 ? 9 : 11);
                            if (curShopGoodType != -1 && curHeroEquip != null) {
                                UIUtil.drawWeaponIcon(g, 46, 13,
                                        CGame.heros[0].getEquipPartKey(curShopGoodType, 0));
                                String equipNameWithColor = curHeroEquip.getNameWithColor();
                                UIdata.drawTxt(g, equipNameWithColor, 46, 14, 20, -1, -1, 0);
                                UIdata.drawTxtWithP(g, curHeroEquip.getNameAdd(), 46, 14, 20, -1, -1, 0,
                                        (equipNameWithColor.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                                UIdata.drawTxt(g, curHeroEquip.getSimpleTip(), 46, 15, 20, -1, -1, 0);
                            }
                        }
                        break;
                    case 54:
                        drawFrame(g, 25);
                        drawFrame(g, 55);
                        drawFrame(g, 56);
                        drawMissionList2(g);
                        drawMissionDetail(g);
                        break;
                    case 88:
                        drawSweepPanel(g);
                        break;
                    case 89:
                        drawFrame(g, 13);
                        drawform_siwangTip(g);
                        break;
                    case 96:
                        drawFrame(g, 89);
                        break;
                    case 98:
                        if (backgroundImg != null) {
                            g.drawImage(backgroundImg, 0, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
                if (GameTips.str_tips != null) {
                    GameTips.drawTips(g);
                }
            }
        }

        drawChangTwoFrame(g);
    }

  public static void drawform_siwangTip(Graphics g)
  {
    UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[6], 13, 4, 20, 62203, -1, 0);
  }

  private static void fillShowGoods()
  {
    short[] aeq = new short[CGame.heros[0].hsEquipList.size()];
    Enumeration enumeration = CGame.heros[0].hsEquipList.keys();
    int count = 0;
    while (enumeration.hasMoreElements())
    {
      String k = (String)enumeration.nextElement();
      CGoods tmp = (CGoods)CGame.heros[0].hsEquipList.get(k);
      if (Data.EQUIP_INFO[tmp.getDataID()][3] == 0)
      {
        aeq[(count++)] = ((short)Integer.parseInt(k));
      }
    }
    UI_System.showGoods_goodsUI[0] = new short[count];
    System.arraycopy(aeq, 0, UI_System.showGoods_goodsUI[0], 0, count);
    
    short[] aeq1 = new short[CGame.heros[0].hsEquipList.size()];
    Enumeration enumeration1 = CGame.heros[0].hsEquipList.keys();
    count = 0;
    while (enumeration1.hasMoreElements())
    {
      String k = (String)enumeration1.nextElement();
      CGoods tmp = (CGoods)CGame.heros[0].hsEquipList.get(k);
      if (Data.EQUIP_INFO[tmp.getDataID()][3] != 0)
      {
        aeq1[(count++)] = ((short)Integer.parseInt(k));
      }
    }
    UI_System.showGoods_goodsUI[1] = new short[count];
    System.arraycopy(aeq1, 0, UI_System.showGoods_goodsUI[1], 0, count);
    
    Enumeration eTmp = CGame.heros[0].hsItemList.keys();
    short[] yaopin = new short[CGame.heros[0].hsItemList.size()];
    count = 0;
    while (eTmp.hasMoreElements())
    {
      String str = (String)eTmp.nextElement();
      if (((CGoods)CGame.heros[0].hsItemList.get(str)).getDetailType() == 4)
      {
        yaopin[(count++)] = Short.parseShort(str);
      }
    }
    UI_System.showGoods_goodsUI[2] = new short[count];
    System.arraycopy(yaopin, 0, UI_System.showGoods_goodsUI[2], 0, count);
  }

  private static void handleAchievementClick(int x, int y)
  {
    changPage(8, 8, x, y);
    if (UIUtil.isPointerInBlock(8, 15, x, y)) {
      if (curAchievementPageIndex > 0) {
        curAchievementPageIndex -= 1;
      }
    }
    if (UIUtil.isPointerInBlock(8, 16, x, y)) {
      if (curAchievementPageIndex < UI_System.ChengJiuPageCount - 1) {
        curAchievementPageIndex += 1;
      }
    }
    for (int i = curAchievementPageIndex * 3; (i < curAchievementPageIndex * 3 + 3) && (i < 54); i++)
    {
      short[] bri = UIdata.getOffsetBlock(8, 31 + i % 3);
      short[] br = UIdata.getOffsetBlock(8, 17);
      short[] rect = { 
        bri[0], 
        bri[1], 
        br[2], 
        br[3] };
      if ((UIUtil.isPointerInRect(8, 31 + i % 3, rect, x, y)) && 
        (AchievementRecord.hasFinshAchievement((byte)i)) && (!AchievementRecord.hasGetAchievement((byte)i)) && 
        (!"".equals(AchievementRecord.getAchievementResult((byte)i)))) {
        AchievementRecord.doAchievementResult((byte)i);
      }
    }
  }

  private static void drawSkillPanel(Graphics g)
  {
    UI_System.drawFrame(g, 6);
    UIdata.drawSLAni(g, 6, 9);
    if (CGame.curHero != null)
    {
      for (int i = 0; i < rewardLevelTable.length; i++)
      {
        if (CGame.curHero.skills[i].getLevel() == 0)
        {
          UIUtil.drawIconInBlock(g, 6, 17 + i, 
            Data.SKILL_INFO[(CGame.curHero.skills[i].getSkillID() + CGame.curHero.skills[i].getLevel())][0]);
        }
        else
        {
          UIUtil.drawIconInBlock(g, 6, 17 + i, 
            Data.SKILL_INFO[(CGame.curHero.skills[i].getSkillID() + CGame.curHero.skills[i]
            .getLevel() - 1)][0]);
        }
        if (CGame.heros[0].property[11] < CGame.curHero.skills[i].getPrice(CGame.curHero.skills[i].getLevel()))
        {
          short[] bound = UIdata.getOffsetBlock(6, 17 + i);
          g.drawImage(CGame.s, bound[0] + 6, bound[1] + 2, 0);
        }
        UntilNum.drawStringNumInBlockWithDeviation(g, 
          new StringBuilder().append(CGame.curHero.skills[i].getLevel()).append("/").append(3).toString(), 6, 29 + i, true, 16);
      }
      UIdata.drawTxt(g, CGame.curHero.skills[rewardIndexX].getAllShuXing(), 6, 26, 20, 65535, 3327, 0);
      
      levelCountAa = (short)CGame.curHero.checkSkill(rewardIndexX);
      
      UIdata.drawSLAni(g, 6, 17 + rewardIndexX);
      if ((levelCountAa == 2) || 
        (CGame.heros[0].property[11] < CGame.curHero.skills[rewardIndexX].getPrice(CGame.curHero.skills[rewardIndexX].getLevel())))
      {
        short[] bound = UIdata.getOffsetBlock(6, 15);
        UIdata.drawSLAniNormal2(g, 6, 16, bound[0], bound[1], -1, -1);
      }
      short[] bound = UIdata.getOffsetBlock(6, 28);
      Animation ani = CGame.curHero.getAnimation();
      int index = rewardLevelTable[rewardIndexX][levelCountAa];
      ani.drawFrame(g, index, UIasc[0], bound[0] + 85, bound[1] + bound[3] - 35, false, CGame.curHero.suitInfo, false);
      CGame.curHero.getAnimation().updateActionSquenceController(
      (short)rewardLevelTable[rewardIndexX][levelCountAa], UIasc);
      
      UIdata.drawTxt(g, new StringBuilder().append("   ").append(Data.STR_SKILL_NAMES[(CGame.curHero.skills[rewardIndexX].getSkillID() + levelCountAa)][0]).toString(), 
        6, 25, 20, 16773120, 15728640, 0);
      UntilNum.drawStringNumInBlockWithDeviation(g, 
        new StringBuilder().append(CGame.heros[0].property[11]).toString(), 6, 27, true, 7);
    }
  }

  public static void exitAchieveShow()
  {
    showAchievementType = -1;
    bAchieveShowWinMove = false;
  }

  public static void exitForm_attribute() {}

  public static void exitForm_skill()
  {
    curSkill_index = 0;
  }

  public static void exitForm_System() {}

  public static void exitUIForm()
  {
    exitUIForm(curUIState);
  }

  public static void exitUIForm(int formID)
  {
    switch (formID)
    {
    case 98: 
      backgroundImg = null;
      break;
    case 4: 
      iconImage = null;
      zhuangbei_img = null;
      barImage = null;
      frameImage2 = null;
      cpet_img0 = null;
      cpet_img1 = null;
      cpet_img2 = null;
      cpet_img3 = null;
      cpet_img4 = null;
      cpet_img5 = null;break;
    case 5: 
      barImage = null;
      frameImage2 = null;
      iconImage = null;
      jing_img = null;
      you_img = null;break;
    case 7: 
      zhuangbei_img = null;
      jing_img = null;
      you_img = null;break;
    case 20: 
      iconImage = null;
      barImage = null;
      frameImage2 = null;
      zhuangbei_img = null;
      jing_img = null;
      you_img = null;break;
    case 24: 
      initShopUI();
      break;
    case 21: 
      resetSkillPage();
      break;
    case 22: 
      CPet tmpPet = CGame.curHero.carryPet;
      break;
    case 19: 
      initAchievementUI();
      break;
    case 10: 
      iconImage = null;
      buttonImage = null;
      cursorImage = null;
      jing_img = null;
      you_img = null;
      break;
    }
  }

  public static void exit_Form_zhuanbei_C()
  {
    CGame.curHero.setSuit(0, GameData.curSuitIndex[0][0], 0);
    CGame.curHero.setSuit(3, GameData.curSuitIndex[0][1], 0);
    CGame.curHero.setSuit(5, GameData.curSuitIndex[1][0], 0);
  }

  private static void initShopLists()
  {
    lastSelectIndex = 0;
    shop_weapon_index = -1;
    
    shopGoodsIds = new short[4][];
    curShopType = shop_type;
    shop_weapon_index = -1;
    curShopGoods = null;
    switch (shop_type)
    {
    case 0: 
    {
      disCount = Data.DEALER_INFO[dealer_index][0];
      disCount = ((short)(disCount * 10));
      
      shopGoodsIds[0] = new short[0];
      
      // equipment sorted by slot type, then items split into normal goods and potions
      int[] de = {5, Data.DEALER_EQUIP[dealer_index].length };
      short[][] tmp = (short[][])Array.newInstance(Short.TYPE, de);
      short[] jishu = new short[5];
      for (int i = 0; i < tmp[0].length; i++)
      {
        short p_id = Data.DEALER_EQUIP[dealer_index][i];
        short it = Data.EQUIP_INFO[p_id][3];
        tmp[it][(jishu[it]++)] = p_id;
      }
      shopGoodsIds[0] = new short[Data.DEALER_EQUIP[dealer_index].length];
      int j = 0;
      for (byte i = 0; i <= 4; i = (byte)(i + 1))
      {
        System.arraycopy(tmp[i], 0, shopGoodsIds[0], j, jishu[i]);
        j += jishu[i];
      }
      
      int[] bm_de = {
        2, Data.DEALER_GOODS[dealer_index].length };
      short[][] tmp2 = (short[][])Array.newInstance(Short.TYPE, bm_de);
      short[] jishu2 = new short[2];
      for (int i = 0; i < tmp2[0].length; i++)
      {
        short p_id = Data.DEALER_GOODS[dealer_index][i];
        CGoods it = CGoods.createGoods((short)0, p_id, new int[3]);
        if (it.getDetailType() == 0) {
          tmp2[0][(jishu2[0]++)] = p_id;
        } else if (it.getDetailType() == 4) {
          tmp2[1][(jishu2[1]++)] = p_id;
        }
      }
      for (int i = 0; i <= 1; i++)
      {
        shopGoodsIds[(i + 1)] = new short[jishu2[i]];
        System.arraycopy(tmp2[i], 0, shopGoodsIds[(i + 1)], 0, jishu2[i]);
      }
      initShopGood();
      break;
    }
    case 3: 
    {
      shopGoodsIds[0] = new short[UI_Mainmenu.store_ItemList.size()];
      Enumeration enumeration1 = UI_Mainmenu.store_ItemList.elements();
      int i = 0;
      while (enumeration1.hasMoreElements())
      {
        CGoods itemGood = (CGoods)enumeration1.nextElement();
        if (itemGood.getDetailType() == 0)
        {
          shopGoodsIds[0][i] = itemGood.getKey(); i++;
        }
      }
      int[] de = {5, UI_Mainmenu.store_EquipList.size() };
      short[][] tmp = (short[][])Array.newInstance(Short.TYPE, de);
      short[] jishu2 = new short[5];
      Enumeration enu = UI_Mainmenu.store_EquipList.elements();
      while (enu.hasMoreElements())
      {
        CGoods tg1 = (CGoods)enu.nextElement();
        short loc = Data.EQUIP_INFO[tg1.getDataID()][3];
        tmp[loc][(jishu2[loc]++)] = tg1.getKey();
      }
      for (byte j = 0; j < 5; j = (byte)(j + 1))
      {
        shopGoodsIds[(j + 1)] = new short[jishu2[j]];
        System.arraycopy(tmp[j], 0, shopGoodsIds[(j + 1)], 0, jishu2[j]);
      }
      break;
    }
    case 1: 
    case 2: 
    {
      shopGoodsIds[0] = new short[CGame.heros[0].hsEquipList.size()];
      
      int[] di = {
        5, CGame.heros[0].hsEquipList.size() };
      short[][] tmp = (short[][])Array.newInstance(Short.TYPE, di);
      short[] jishu = new short[5];
      Enumeration enumeration = CGame.heros[0].hsEquipList.elements();
      while (enumeration.hasMoreElements())
      {
        CGoods tg1 = (CGoods)enumeration.nextElement();
        short loc = Data.EQUIP_INFO[tg1.getDataID()][3];
        tmp[loc][(jishu[loc]++)] = tg1.getKey();
      }
      int j = 0;
      for (byte i = 0; i <= 4; i = (byte)(i + 1))
      {
        System.arraycopy(tmp[i], 0, shopGoodsIds[0], j, jishu[i]);
        j += jishu[i];
      }
      int[] ki = {
        2, CGame.heros[0].hsItemList.size() };
      short[][] tmp2 = (short[][])Array.newInstance(Short.TYPE, ki);
      short[] jishu2 = new short[2];
      enumeration = CGame.heros[0].hsItemList.elements();
      while (enumeration.hasMoreElements())
      {
        CGoods tg1 = (CGoods)enumeration.nextElement();
        if (tg1.getDetailType() == 0) {
          tmp2[0][(jishu2[0]++)] = tg1.getKey();
        }
        if (tg1.getDetailType() == 4) {
          tmp2[1][(jishu2[1]++)] = tg1.getKey();
        }
      }
      for (byte index = 0; index <= 1; index = (byte)(index + 1))
      {
        shopGoodsIds[(index + 1)] = new short[jishu2[index]];
        System.arraycopy(tmp2[index], 0, shopGoodsIds[(index + 1)], 0, jishu2[index]);
      }
      initShopGood();
      break;
    }
    default:
      break;
    }
  }

		private static void pointerShop(int x, int y){
	        if(UIUtil.isPointerInBlock(10, 34, x, y)){
	          UIEXIT = true;
	          isGoodsTipsChangeOut = true;
	          isGoodsTipsChangeIn = false;
	        }
	        for(int i =0; i<2;){
	        	if(UIUtil.isPointerInBlock(10, i+9, x, y)&&shop_type != i){
	        		shop_type = (byte) i;
	        		shop_type_index =0;
	        	    shop_weapon_index = -1;
	        	    shopScrollY = 0;
	        	    shopScrollStart = 0;
	        	    selectCol = (short)-1;
	        	    selectRow = (short) -1;
	                initShopList_xmr();
	        	}
	        	i++;
	        }
	        for(int i=0; i< 4;){
	        	if(UIUtil.isPointerInBlock(10, 11+i, x, y)&&shop_type_index!=i){
	        		shop_type_index = i;
	        	    shop_weapon_index = -1;
	        	    shopGoodsNum = 1;
	        	    shopScrollY = 0;
	        	    shopScrollStart = 0;
	        	    selectCol = (short)-1;
	        	    selectRow = (short) -1;
	        	    initShopGood_xmr();
	        	}
	        	i++;
	        }
	        short tr[] = UIdata.getOffsetBlock(10, 15);
	        for(short i =0; i < shopRowCount;i++){
	        	for(short j =0; j< 2;j++){
	        		short re[] = new short[4];
	        		re[0] = (short) (tr[0]+j*141);
	        		re[1] = (short) (tr[1]+i*79+shopScrollY);
	        		re[2] = 125;
	        		re[3] = 68;
	        		if(x > tr[0]&&y > tr[1]&&x<tr[0]+423-16&&y<tr[1]+237-11&&UIUtil.isPointerInRect(10, 15, re, x, y)){
	        			if(i*2+j<shopGood.length){
	    	        		shopGoodsNum = 1;
	         		    	selectCol = (short) j;
	         		    	selectRow =(short) i;
	         		    	shop_weapon_index = i*2+j;
		        		}
	        	    }
	        	}
	        }
	        if(shop_weapon_index != -1){
	          short tr1[] = UIdata.getOffsetBlock(10, 30);
	          short tr2[] = UIdata.getOffsetBlock(10, 23);
	          short re[] = new short[4];
	          re[0] = tr1[0];
	          re[1] = tr1[1];
	          re[2] = tr2[2];
	          re[3] = tr2[3];
	          if(UIUtil.isPointerInRect(10, 30, re, x, y)){
	        	switch(shop_type){
	        	  case 0:
		      		switch(shop_type_index){
		            case	0:
		            case	1:
		            	if(CGame.curHero.addAEquip(shopGood[shop_weapon_index], false, null)){
				            if (CGame.totalMoney >= shopGood[shop_weapon_index].getPrice()) {
				                CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice());
				                CGame.addTips("购买成功");
				                initShopList_xmr();
				              } else {
				                notEnoughMoney();
				             }
			            }else{
			            	initShopList_xmr();
			            }
		              break;
		            case  2:
	             	  if(CGame.totalMoney>=shopGood[shop_weapon_index].getPrice()*shopGoodsNum){
		            	  CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice()*shopGoodsNum);
	                      if(shopGood[shop_weapon_index].getDataID() == 0){
	                    	  CGame.curHero.addHpNum = CGame.curHero.addHpNum+shopGoodsNum;
                    	  }else{
                    		  CGame.curHero.addMpNum = CGame.curHero.addMpNum+shopGoodsNum;
                    	  }
			                CGame.addTips("购买成功");
		              }else{
			                notEnoughMoney();
		              }
		              break;
		            case  3:
	                  if(CGame.curHero.checkItem(shopGood[shop_weapon_index], shopGoodsNum)){
			                if (CGame.totalMoney >= shopGood[shop_weapon_index].getPrice()*shopGoodsNum) {
			                  CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice()*shopGoodsNum);
			                  if(CGame.curHero.addItem(shopGood[shop_weapon_index], shopGoodsNum, false, null)){
				                  CGame.addTips("购买成功");
				                  initShopList_xmr();
			                  }
			                } else {
			                  notEnoughMoney();
	                      }
		              }
		              break;
		          }
	        	  break;
	        	default:
		          switch(shop_type_index){
		            case  0:
		            case  1:
		            	Enumeration e = CGame.curHero.hsEquipList.elements();
		            	while(e.hasMoreElements()){
		            		CGoods g = (CGoods)e.nextElement();
		            		if(g.getKey() == shopGood[shop_weapon_index].getKey()){
		            			if(g.getCount()<shopGoodsNum){
		            				CGame.addTips("没有那么多此物品");
		            				return;
		            			}else if(g.getCount()==shopGoodsNum){
		            				for(int n = 0; n< 4;n++){
		            					if(g.getKey() == CGame.curHero.getEquipPartKey(n+22, 0)){
		            						CGame.addTips("当前装备已穿在身上");
		            						return;
		            					}
		            				}
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.curHero.hsEquipList.remove(new StringBuilder().append(g.getKey()).toString());
			                        CGame.addTips("变卖成功");
			                        initShopList_xmr();
			                        return;
		            			}else if(g.getCount()>shopGoodsNum){
		            				for(int n = 0; n<4;n++){
		            					if(g.getKey()==CGame.curHero.getEquipPartKey(n+22, 0)){
		            						CGame.addTips("当前装备已穿在身上");
		            						return;
		            					}
		            				}
		            				g.property[2] -= shopGoodsNum;
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.addTips("变卖成功");
		            				initShopList_xmr();
			                        return;
		            			}
		            		}
		            	}
		              break;
		            case  2:
		            	if(shopGood[shop_weapon_index].getDataID() == 0){
		            		if(CGame.curHero.addHpNum<shopGoodsNum){
		            			CGame.addTips("没有那么多此物品");
		            			return;
		            		}else{
		            			CGame.curHero.addHpNum -= shopGoodsNum;
		            			CGame.curHero.addMoney(shopGoodsNum*shopGood[shop_weapon_index].getPrice()/10);
		                        CGame.addTips("变卖成功");
		                        initShopList_xmr();
		                        break;
		            		}
		            	}else{
		            		if(CGame.curHero.addMpNum<shopGoodsNum){
		            			CGame.addTips("没有那么多此物品");
		            			return;
		            		}else{
		            			CGame.curHero.addMpNum -= shopGoodsNum;
		            			CGame.curHero.addMoney(shopGoodsNum*shopGood[shop_weapon_index].getPrice()/10);
		                        CGame.addTips("变卖成功");
		                        initShopList_xmr();
		                        break;
		            		}
		            	}
		            case  3:
		            	Enumeration e1 = CGame.curHero.hsItemList.elements();
		            	while(e1.hasMoreElements()){
		            		CGoods g = (CGoods)e1.nextElement();
		            		if(g.getKey() == shopGood[shop_weapon_index].getKey()){
		            			if(g.getCount()<shopGoodsNum){
		            				CGame.addTips("没有那么多此物品");
		            				return;
		            			}else if(g.getCount()==shopGoodsNum){
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.curHero.hsItemList.remove(new StringBuilder().append(g.getKey()).toString());
			                        CGame.addTips("变卖成功");
			                        initShopList_xmr();
			                        return;
		            			}else if(g.getCount()>shopGoodsNum){
		            				g.property[2] -= shopGoodsNum;
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.addTips("变卖成功");
		            				initShopList_xmr();
			                        return;
		            			}
		            		}
		            	}
		              break;
		          }
	        	}
                
	        } 
	          if(UIUtil.isPointerInBlock(10, 21, x, y)){
		          switch(shop_type_index){
		          case  0:
		          case  1:
		        	  shopGoodsNum =1;
		            break;
		          case  2:
		          case  3:
		        	addNum = false;
		            break;
		          }
	          }
		      if(UIUtil.isPointerInBlock(10, 22, x, y)){
		          switch(shop_type_index){
		          case  0:
		          case  1:
		        	  shopGoodsNum =1;
		            break;
		          case  2:
		          case  3:
		        	jianNum = false;
			        break;
		          }
		      }
	        }
	        if(isMoving){
	        	isMoving = false;
		  	  }
		  	if(addPressed){
		  		addPressed = false;
			}		
			if(jianPressed){
				jianPressed = false;
			} 
		}
	    private static void drawQiangHua(Graphics g){
	        drawFrame(g, 7);
	        if(shop_weapon_index != -1){
	          UIdata.drawSLAni(g, 7, 22+shop_weapon_index);
	        }
	        for(int i=0; i < shopGood.length;i++){
	          if(shopGood[i] != null){
	        	UIUtil.drawIconInBlock(g, 7, 41+i*2, shopGood[i].getIconID());
	            for(int j =0;j<4;j++){
	              if(CGame.curHero != null){
	                if(shopGood[i].getKey() == CGame.curHero.getEquipPartKey(j + 22, 0)) {
	                	short bo[] = UIdata.getOffsetBlock(7, 41+i*2);
		                g.drawImage(zhuangbei_img, bo[0], bo[1]+shopScrollY, 0);
	                }
	              }
	            }
	            short yr[] = UIdata.getOffsetBlock(7, 41+i*2);
	            if(Data.EQUIP_INFO[shopGood[i].getDataID()][8] == 2){
	            	g.drawImage(jing_img, yr[0], yr[1], 0);
	            }else if(Data.EQUIP_INFO[shopGood[i].getDataID()][8] == 1) {
	            	g.drawImage(you_img, yr[0], yr[1], 0);
	            }
	            UIdata.drawTxt(g, shopGood[i].getNameWithColor(), 7, 42+i*2, 20, 65535, 3327, 0);
	          }
	        }
	        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder().append(shopPageIndex+1).append("/").append(shopPageCount).toString(), 7, 30, true, 16);
	        short level = 0;
	        if(shop_weapon_index != -1){
	        	if(shopGood[shop_weapon_index].property[1]<EquipIntensifyList.intenMaterials.length){
	        		level = shopGood[shop_weapon_index].property[1];
	        	}else{
	        		level = Data.EQUIP_INFO[shop_weapon_index][5];
	        	}
	        	UIdata.drawTxt(g, shopGood[shop_weapon_index].getNameWithColor(), 7, 39, 20, -1, -1, 0);
	        	UIUtil.drawIconInBlock(g, 7, 35, shopGood[shop_weapon_index].getIconID());
	        	if(isQiangHuaing){
	        		short MAXLEVEL = (short) EquipIntensifyList.intenMaterials[level].length;
	        		if(shopGood[shop_weapon_index].property[4]<= MAXLEVEL){
	        			count++;
		    	      	UIdata.drawSLAni(g, 7, 4);
		    	      	
		                if(count>= 50){
		                	int lev = EquipIntensifyList.qianghua_money[(shopGood[shop_weapon_index].property[4])-1];
		                	CGame.curHero.addMoney(-lev);
		                	isQiangHuaing = false;
		                	count = 0;
		                	qiangHuaEffect = new float[4];
		                	short success = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][4][0];
		              	 	for(int j =0;j< 4;j++){
		              	 		short id = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][0];
		              	 		short c = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][1];
		                    	CGame.curHero.reduceCount(id, c);
		                   }
		               	   if(useXuantie)
		               	   {
		               		   CGame.curHero.addXuantie(-1);
		               		   success = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][4][1];
		               	   }
		               	   if(success >= Tools.random(0, 100)){
		                      upgrade(shopGood[shop_weapon_index].getKey());
		                   } else {
		                      CGame.addTips("强化失败");
		                   }	
	               }	                    
		    	   }else{
		    		   CGame.addTips("最高等级");
		    	   }
	        	}
		        
		        drawCaiLiao(g,level);
		        if(useXuantie){
			        UIdata.drawSLAni(g, 7, 59);
		        }
		        UIdata.drawTxt(g, shopGood[shop_weapon_index].getJingLianLev(), 7, 36, 20, -1, -1, 0);
		        UIdata.drawTxt(g, shopGood[shop_weapon_index].getDescParticular(), 7, 37, 20, -1, -1, 0);
		        short EquipQMMax = (short) EquipIntensifyList.intenMaterials[level].length;
		        if(shopGood[shop_weapon_index].property[4]<= EquipQMMax){
		        	int attrClass = 0;
		        	switch(shopGood[shop_weapon_index].property[4]){
		        	  case 1:
		        	  case 2:
		        	  case 3:
		        		  attrClass = 6;
		        		  break;
		        	  case 4:
		        	  case 5:
		        	  case 6:
		        		  attrClass = 4;
		        		  break;
		        	  case 7:
		        	  case 8:
		        	  case 9:
		        		  attrClass = 2;
		        		  break;
		        	}
		        	UIdata.drawTxt(g, shopGood[shop_weapon_index].getShuXingParticular2(true, (short) attrClass), 7, 40, 20, -1, -1, 0);
		        	short[][] stuff = new short[2][4];
		        	for(int j =0;j< 4;j++){
		                short id = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][0];
		                short c = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][1];
	                    stuff[0][j] = id;
	                    stuff[1][j] = c;
	                }
		        	UIdata.drawTxt(g, miaoShu(shopGood[shop_weapon_index],stuff,level), 7, 38, 20, -1, -1, 0);
		        }else{
		        	UIdata.drawTxt(g, "最高等级", 7, 40, 20, 65535, 3327, 0);
		        }
		        
	        }
	    }

	    public static void faleUpgrade(short failKey){
	    	CGoods sl = (CGoods)CGame.curHero.hsEquipList.get(new StringBuilder().append(failKey).toString());
	    	sl.property[19] = (short)(sl.property[19]+1);
	    	if(sl.property[19]>=3&&sl.getLev()>1){
	    		UI_System.failKey = failKey;
	    	}
	    }

	    private static void notEnoughMoney(){
	    	if (MessageSMS.isbuygame) {
		         initTwoFrame(3);
		    } else {
		         CGame.addTips("金钱不够");
		    }
		}

	    private static void pointerChengJiu(int x, int y){
	        if(UIUtil.isPointerInBlock(12, 7, x, y)){
	          UIEXIT = true;
	          isGoodsTipsChangeOut = true;
	          isGoodsTipsChangeIn = false;
	        }
	        for(int i =0; i <6;i++){
	          if(missionPageIndex*6+i<sortMission.size()){
	            if(UIUtil.isPointerInBlock(12, 8+i, x, y)){
	              selectedMission = i;
	            }
	          }
	        }
	        if(UIUtil.isPointerInBlock(12, 14, x, y)){
	          if(missionPageIndex >0){
	        	missionPageIndex = (byte) (missionPageIndex-1);
	            selectedMission = -1;
	          }
	        }
	          if(UIUtil.isPointerInBlock(12, 15, x, y)){
	            if(missionPageIndex<missionPageCount-1){
		          missionPageIndex = (byte) (missionPageIndex+1);
		          selectedMission = -1;
		        }
	          }
	    }

	    private static void drawChengJiu(Graphics g){
	        int i;
	        drawFrame(g, 8);
	        if(isPoint){
	        	for(i =1; i <22;i++){
	        		if(UIUtil.isPointerInBlock(8, i, pointX, pointY)){
	        			UIdata.drawSLAni(g, 8, i);
	        		}
	        	}
	        }
	        UIdata.drawSLAni(g, 8, 12);
	        for(i=curAchievementPageIndex*3; i<curAchievementPageIndex*3+3 && i<54;i++){
	        	UIdata.getBlock(8, 21+i%3);
	        	if(!AchievementRecord.hasFinshAchievement((byte)i)){
	        		short tr[] = UIdata.getOffsetBlock(8, 21+i%3*3);
	        		         UITools.drawAutoHScrolStr(g, AchievementRecord.getAchievementName((byte)i),tr,17,6181201);
	        		    UIdata.drawTxt(g, AchievementRecord.getAchievementDesc((byte)i), 8, 21+i%3*3+1, 17,6181201, 0, 0);
	        		    UIdata.drawTxt(g, AchievementRecord.getAchievementResult((byte)i), 8, 21+i%3*3+2, 17,6181201, 0, 0);
	        	}else{
	        		short tr[] = UIdata.getOffsetBlock(8, 21+i%3*3);
	        		        UITools.drawAutoHScrolStr(g, AchievementRecord.getAchievementName((byte)i),tr,17,15069234);
	        		        UIdata.drawTxt(g, AchievementRecord.getAchievementTime((byte)i)+AchievementRecord.getAchievementDesc((byte)i), 8, 21+i%3*3+1, 17,15069234, 0, 0);
	        		        UIdata.drawTxt(g, AchievementRecord.getAchievementResult((byte)i), 8, 21+i%3*3+2, 17,15069234, 0, 0);
	        		if(AchievementRecord.hasGetAchievement((byte)i)){
	        			
	        			tr = UIdata.getOffsetBlock(8, 34+i%3);
	        			UIdata.drawSLAniNormal2(g,8,7,tr[0],tr[1],-1,-1);
	        			
	        		}else if(!"".equals(AchievementRecord.getAchievementResult((byte)i))){
	        			 drawSLAniBtn(g, 8, 17, 8, 31+i%3);
	        		}
	        	}
	        }
	        ChengJiuPageCount = 18;
	        UIdata.drawTxt(g, new StringBuilder().append(curAchievementPageIndex+1).append("/").append(ChengJiuPageCount).toString(), 8, 30, 17, 16764023, 0, 0);
	    }

	public static void getAward() {
		int getNum = 0;// 中奖个数
		for (int i = 0; i < zhongjiang_num.length - 1; i++) {
			if (zhongjiang_num[i] > 0) {
				getNum++;
			}
		}
		switch (getNum) {
		case 0:
			if (zhongjiang_num[7] > 0) {
				awardCode = 0;
			} else {
				awardCode = 0;
			}
			break;

		case 1:
			if (zhongjiang_num[7] > 0) {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			} else {
				awardCode = 0;
			}
			break;

		case 2:
			if (zhongjiang_num[7] > 0) {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);// 250
			} else {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			}
			break;

		case 3:
			if (zhongjiang_num[7] > 0) {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);// 250
			} else {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			}
			break;

		case 4:
			if (zhongjiang_num[7] > 0) {
				awardCode = 6;
				CGame.curHero.addMoney(500 * dubo_zhu);
			} else {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);
			}
			break;

		case 5:
			if (zhongjiang_num[7] > 0) {
				awardCode = 5;
				CGame.curHero.addMoney(1000 * dubo_zhu);
			} else {
				awardCode = 6;
				CGame.curHero.addMoney(500 * dubo_zhu);
			}
			break;

		case 6:
			if (zhongjiang_num[7] > 0) {
				awardCode = 3;
				CGame.curHero.addMoney(((dubo_allMoney * 10) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 10) / 100) * dubo_zhu);
			} else {
				awardCode = 4;
				CGame.curHero.addMoney(50000 * dubo_zhu);
				CGame.curHero.addXuantie(20000 * dubo_zhu);
			}
			break;

		case 7:
			if (zhongjiang_num[7] > 0) {
				awardCode = 1;
				CGame.curHero.addMoney(((dubo_allMoney * 70) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 70) / 100) * dubo_zhu);
			} else {
				awardCode = 2;
				CGame.curHero.addMoney(((dubo_allMoney * 30) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 30) / 100) * dubo_zhu);
			}
			break;

		default:
			break;
		}
		CGame.saveToRms();
	}

	public static int getCityID() {
		return battelCityID;
	}

	/**
	 * 获得当前物品的价格
	 * @param goods
	 * @return
	 */
	public static short getCurGoodsPrice(CGoods goods) {
		return goods.getPrice();
	}

	public static int getGoodsPartIndex(CGoods hsEquipGoods) {
		int indexId = -1;
		switch (hsEquipGoods.getDetailType()) {
		case 0:
			indexId = 0;
			break;
		case 1:
			indexId = 1;
			break;
		case 2:
			indexId = 4;
			break;
		case 3:
			indexId = 3;
			break;

		case 4:
			short[] property = hsEquipGoods.property;
			if (property[11] == 0) {
				indexId = 2;
			} else if (property[11] == 1) {
				indexId = 5;
			}
			break;
		}
		return indexId;
	}

	public static int getLevelDif() {
		return batteldif;
	}

	public static int getLevelID() {
		return battelLevelID;
	}

	public static int getRealCityID() {
		return realCityID;
	}

	public static void gundongDlide(int formID, int y, int n, int h, int length, int lineHeight, int step) {
		if (length > lineHeight) {
			if (gunDongFlag || isDragging) { // 如果鼠标按住区域有物体滑动
				short[] clientArea = UIdata.getOffsetBlock(n, h);
				int dy = 0;
				if (y_b == -1) {
					// 跳过第一次拖动
					y_b = y;
				} else {
					dy = y - y_b;
				}

				if (gunDongFlag) {
					shopScrollX += dy;
					if (shopScrollX < 0) {
						shopScrollX = 0;
					}
					if (shopScrollX > clientArea[3] - (lineHeight * gunDongRatio)) {
						shopScrollX = (int) (clientArea[3] - (lineHeight * gunDongRatio));
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				} else {
					goodsScrollY += dy;
					if (goodsScrollY < -(length - lineHeight) * step) {
						goodsScrollY = -(length - lineHeight) * step;
					}
					if (goodsScrollY > 0) {
						goodsScrollY = 0;
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				}
				y_b = y;
			}
		}

	}

	public static void gundongDlide2(int formID, int y, int n, int h, int length, int lineHeight, int step) {
		if (length > lineHeight) {
			if (gunDongFlag || isDragging) { // 如果鼠标按住区域有物体滑动
				short[] clientArea = UIdata.getOffsetBlock(n, h);
				int dy = 0;
				if (y_b == -1) {
					// 跳过第一次拖动
					y_b = y;
				} else {
					dy = y - y_b;
				}

				if (gunDongFlag) {
					cangkuPageCount += dy;
					if (cangkuPageCount < 0) {
						cangkuPageCount = 0;
					}
					if (cangkuPageCount > clientArea[3]
							- (lineHeight * cangkuScrollOffset)) {
						cangkuPageCount = (int) (clientArea[3] - (lineHeight * cangkuScrollOffset));
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				} else {
					cangkuOffsetY += dy;
					if (cangkuOffsetY < -(length - lineHeight) * step) {
						cangkuOffsetY = -(length - lineHeight) * step;
					}
					if (cangkuOffsetY > 0) {
						cangkuOffsetY = 0;
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				}
				y_b = y;
			}
		}
	}

	private static void pointerCangku(int x, int y) {
		if (awardReady && goods_weapon_index != -1) {
			if (UIUtil.isPointerInBlock(14, 2, x, y)) {
				awardReady = false;
				return;
			}
			if (CK_SCELET == 0) {
				if (UIUtil.isPointerInBlock(14, 4, x, y)) {
					awardReady = false;
					switch (goods_shop_index) {
					case 0:
					case 1: {
						CGoods goods = (CGoods) CGame.curHero.hsEquipList.get(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						// 已装备的物品不能放入仓库
						for (int part = 0; part < 4; part++) {
							if (goods.getKey() == CGame.curHero.getEquipPartKey(part + 22, 0)) {
								return;
							}
						}
						if (UI_Mainmenu.addAllGoods2(goods)) {
							CGame.curHero.hsEquipList.remove(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						}
						break;
					}
					case 2: {
						CGoods goods = (CGoods) CGame.curHero.hsItemList.get(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						for (int part = 0; part < 4; part++) {
							if (goods.getKey() == CGame.curHero.getEquipPartKey(part + 22, 0)) {
								return;
							}
						}
						if (UI_Mainmenu.addAllGoods(goods, goods.getCount())) {
							CGame.curHero.hsItemList.remove(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						}
						break;
					}
					default:
						break;
					}
					CGame.saveToRms();
					goods_weapon_index = -1;
					good_equip_index = -1;
					selCol = -1;
					selRow = -1;
					cangkuSelCol = -1;
					cangkuSelRow = -1;
					fillShowGoods();
					loadCangkuList();
					return;
				}
			} else if (UIUtil.isPointerInBlock(14, 4, x, y)) {
				awardReady = false;
				CGoods goods = (CGoods) UI_Mainmenu.allGoodsList.get(String.valueOf(CANGKU_LIST[goods_weapon_index]));
				if (goods.getType() == 1 ? CGame.curHero.addAEquip(goods, false, null)
						: CGame.curHero.addItem(goods, goods.getCount(), false, null)) {
					UI_Mainmenu.allGoodsList.remove(String.valueOf(CANGKU_LIST[goods_weapon_index]));
				}
				CGame.saveToRms();
				goods_weapon_index = -1;
				good_equip_index = -1;
				selCol = -1;
				selRow = -1;
				cangkuSelCol = -1;
				cangkuSelRow = -1;
				fillShowGoods();
				loadCangkuList();
				return;
			}
		}
		if (!isMoving) {
			if (UIUtil.isPointerInBlock(20, 10, x, y)) {
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
			}
			for (int tab = 0; tab < 3; tab++) {
				if (UIUtil.isPointerInBlock(20, tab + 11, x, y) && goods_shop_index != tab) {
					goods_shop_index = tab;
					goods_weapon_index = -1;
					goodsScrollY = 0;
					shopScrollX = 0;
					selCol = -1;
					selRow = -1;
					awardReady = false;
				}
			}
			short[] offsetBlock = UIdata.getOffsetBlock(20, 15);
			for (short row = 0; row < rowCount; row++) {
				for (short col = 0; col < 5; col++) {
					short[] rect = {(short) (offsetBlock[0] + col * 51), (short) (offsetBlock[1] + row * 51 + goodsScrollY), 46, 46};
					if (x > offsetBlock[0] && y > offsetBlock[1] && x < offsetBlock[0] + 255 - 5
							&& y < offsetBlock[1] + 255 - 5 && UIUtil.isPointerInRect(20, 15, rect, x, y)
							&& row * 5 + col < showGoods_goodsUI[goods_shop_index].length) {
						selCol = col;
						selRow = row;
						goods_weapon_index = row * 5 + col;
						good_equip_index = -1;
						awardReady = true;
						FramePointerXY(offsetBlock[0] + selCol * 51, offsetBlock[1] + selRow * 51 + goodsScrollY, 14, 1, 51, 51);
					}
				}
			}
			short[] cangkuBlock = UIdata.getOffsetBlock(20, 40);
			for (short row = 0; row < animStep; row++) {
				for (short col = 0; col < 5; col++) {
					short[] rect = {(short) (cangkuBlock[0] + col * 51), (short) (cangkuBlock[1] + row * 51 + cangkuOffsetY), 46, 46};
					if (x > cangkuBlock[0] && y > cangkuBlock[1] && x < cangkuBlock[0] + 255 - 5
							&& y < cangkuBlock[1] + 255 - 5 && UIUtil.isPointerInRect(20, 40, rect, x, y)
							&& row * 5 + col < UI_Mainmenu.allGoodsList.size()) {
						cangkuSelCol = col;
						cangkuSelRow = row;
						goods_weapon_index = row * 5 + col;
						good_equip_index = -1;
						awardReady = true;
						FramePointerXY(cangkuBlock[0] + cangkuSelCol * 51, cangkuBlock[1] + cangkuSelRow * 51 + cangkuOffsetY, 14, 1, 51, 51);
					}
				}
			}
			if (UIUtil.isPointerInBlock(20, 14, x, y) && CGame.totalMojin <= 0) {
				initTwoFrame(4);
			}
		}
		if (isMoving) {
			isMoving = false;
		}
		if (gunDongFlag) {
			gunDongFlag = false;
		}
		if (isDragging) {
			isDragging = false;
		}
	}

	private static void drawSystemMenu(Graphics graphics) {
		drawFrame(graphics, 9);
		if (isPoint) {
			for (int i = 1; i < 14; i++) {
				if (UIUtil.isPointerInBlock(9, i, pointX, pointY)) {
					UIdata.drawSLAni(graphics, 9, i);
				}
			}
		}
		UIdata.drawSLAni(graphics, 9, 9);
		if (!SoundManage.isSoundON) {
			UIdata.drawSLAni(graphics, 9, 12);
		}
		if (ishelpIMG) {
			if (help_img == null) {
				help_img = Tools.loadImage("help1", help_img);
			}
			graphics.drawImage(help_img, 0, 0, 0);
		}
	}

	public static boolean handlerTip() {
		boolean handled = false;
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
			handled = true;
		}
		return handled;
	}

	public static void hatchEeg() {
		if (isMoney) {
			if (CGame.totalMoney >= 200) {
				int random = Tools.random(0, 100);
				if (XTeach.IsTeaching) {
					random = 78;
				}
				int hatched;
				if (random < 0 || random >= 75) {
					CPet pet = new CPet();
					pet.isPet = true;
					if (random >= 75 && random < 80) {
						pet.setPetID(1);
					} else if (random >= 80 && random < 85) {
						pet.setPetID(2);
					} else if (random >= 85 && random < 90) {
						pet.setPetID(3);
					} else if (random >= 90 && random < 95) {
						pet.setPetID(4);
					} else if (random >= 95 && random < 100) {
						pet.setPetID(5);
					}
					int propertyRandom = Tools.random(0, 100);
					if (XTeach.IsTeaching) {
						propertyRandom = 98;
					}
					int propertyCount = propertyRandom >= 0 && propertyRandom < 50 ? 0
							: propertyRandom >= 50 && propertyRandom < 70 ? 1
							: propertyRandom >= 70 && propertyRandom < 85 ? 2
							: propertyRandom >= 85 && propertyRandom < 95 ? 3 : propertyRandom >= 95 && propertyRandom < 100 ? 4 : 0;
					for (int j = 0; j < propertyCount; j++) {
						pet.petProperty[j] = true;
					}
					CGame.curHero.addAPet(pet);
					perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					curPetId = CPet.XLAniID[pet.getPetID()];
					if (pet.getPetID() != pets[curPetKey].getPetID()) {
						CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
					}
					hatched = 1;
				} else {
					CGame.addTips("\u5b75\u5316\u5931\u8d25");
					hatched = 0;
				}
				pets[curPetKey].property[27]--;
				CGame.curHero.addMoney(-200);
				if (pets[curPetKey].property[27] <= 0) {
					CGame.curHero.hsPetList.remove("0");
					if (hatched == 0) {
						perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					}
				}
				initCPetList();
				if (hatched != 0) {
					selCol = (short) ((curPetKey = (short) checkAPet(CGame.curHero.addPetIndex)) % 5);
					selRow = (short) (curPetKey / 5);
				} else if (pets.length > 0) {
					curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
				} else {
					curPetId = curPetKey = -1;
				}
			} else {
				CGame.addTips("\u91d1\u5e01\u4e0d\u591f\uff0c\u8bf7\u5230\u5546\u57ce\u8d2d\u4e70");
			}
		}
		if (isDiamond) {
			if (CGame.totalMojin > 0) {
				int random = Tools.random(0, 100);
				if (XTeach.IsTeaching) {
					random = 50;
				}
				int hatched;
				if (random < 0 || random >= 40) {
					CPet pet = new CPet();
					pet.isPet = true;
					if (random >= 40 && random < 52) {
						pet.setPetID(1);
					} else if (random >= 52 && random < 64) {
						pet.setPetID(2);
					} else if (random >= 64 && random < 76) {
						pet.setPetID(3);
					} else if (random >= 76 && random < 88) {
						pet.setPetID(4);
					} else if (random >= 88 && random < 100) {
						pet.setPetID(5);
					}
					int propertyRandom = Tools.random(0, 100);
					if (XTeach.IsTeaching) {
						propertyRandom = 52;
					}
					int propertyCount = propertyRandom >= 0 && propertyRandom < 50 ? 0
							: propertyRandom >= 50 && propertyRandom < 70 ? 1
							: propertyRandom >= 70 && propertyRandom < 85 ? 2
							: propertyRandom >= 85 && propertyRandom < 95 ? 3 : propertyRandom >= 95 && propertyRandom < 100 ? 4 : 0;
					for (int j = 0; j < propertyCount; j++) {
						pet.petProperty[j] = true;
					}
					CGame.addTips("\u5b75\u5316\u6210\u529f");
					CGame.curHero.addAPet(pet);
					perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					curPetId = CPet.XLAniID[pet.getPetID()];
					if (pet.getPetID() != pets[curPetKey].getPetID()) {
						CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
					}
					hatched = 1;
				} else {
					CGame.addTips("\u5b75\u5316\u5931\u8d25");
					hatched = 0;
				}
				pets[curPetKey].property[27]--;
				CGame.curHero.addXuantie(-1);
				if (pets[curPetKey].property[27] <= 0) {
					CGame.curHero.hsPetList.remove("0");
					if (hatched == 0) {
						perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					}
				}
				initCPetList();
				if (hatched != 0) {
					selCol = (short) ((curPetKey = (short) checkAPet(CGame.curHero.addPetIndex)) % 5);
					selRow = (short) (curPetKey / 5);
				} else if (pets.length > 0) {
					curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
				} else {
					curPetId = curPetKey = -1;
				}
			} else {
				CGame.addTips("\u94bb\u77f3\u4e0d\u591f\uff0c\u8bf7\u5230\u5546\u57ce\u8d2d\u4e70");
			}
		}
		if (!isMoney && !isDiamond) {
			CGame.addTips("\u8bf7\u9009\u62e9\u91d1\u5e01\u6216\u94bb\u77f3");
		}
	}

	private static void handleDuboClick(int x, int y) {
		if (!isOpen_Jiang) {
			if (awardReady) {
				if (UIUtil.isPointerInBlock(13, 2, x, y)) {
					awardReady = false;
					isOffMiaoShu = true;
					DUBO_TIME = 20;
					return;
				} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
					awardReady = false;
					isOffMiaoShu = true;
					DUBO_TIME = 20;
					return;
				}
			}
			if (isOpenGZ) {
				isOpenGZ = false;
			}
			if (UIUtil.isPointerInBlock(23, 9, x, y)) {
				//退出界面
				UI_System.UIEXIT = true;
				UI_System.isGoodsTipsChangeOut = true;
				UI_System.isGoodsTipsChangeIn = false;
				return;
			}
			for (int i = 1; i <= 30; i++) {
				if (UIUtil.isPointerInBlock(23, 14 + i, x, y)) {
					if (NumCount < 8) {
						for (int t = 0; t < NumCount; t++) {
							if (i == number[t]) {
								return;
							}
						}
						if (number[NumCount] <= 0) {
							number[NumCount] = (short) i;
						}
						NumCount++;
					}
				}
			}
			// Reset gives fresh arrays instead of clearing in place, so any old reference to
			// number, kaijiang_num or zhongjiang_num still holds the old picks.
			if (UIUtil.isPointerInBlock(23, 10, x, y)) {
				number = new short[8];
				kaijiang_num = new short[8];
				zhongjiang_num = new short[8];
				zhongjiangStat = 0;
				isOpen_Jiang = false;
				NumCount = 0;
				ranStat = 0;
			}

			//减注
			if (UIUtil.isPointerInBlock(23, 13, x, y)) {
				if (dubo_zhu > 1) {
					dubo_zhu--;
				}

			}
			//加注
			if (UIUtil.isPointerInBlock(23, 14, x, y)) {
				dubo_zhu++;
			}
			if (UIUtil.isPointerInBlock(23, 12, x, y)) {
				for (int i = 0; i < number.length; i++) {
					if (number[i] <= 0) {
						CGame.addTips("请选择号码");
						return;
					}
				}
				if (ranStat == 0) {
					if (CGame.totalMoney >= 100) {
						if (CGame.totalMojin >= dubo_zhu - 1) {
							CGame.curHero.addMoney(-100);
							CGame.curHero.addXuantie(-(dubo_zhu - 1));
							isOpen_Jiang = true;
						} else {
							if (MessageSMS.isbuygame) {
								initTwoFrame(4);
							} else {
								CGame.addTips("钻石不够");
							}
						}
					} else {
						if (MessageSMS.isbuygame) {
							MessageSMS.sendMessage(3, 0);
						}
						CGame.addTips("金币不够");
					}
				} else {
					CGame.addTips("请重置");
				}
			}
			//规则
			if (UIUtil.isPointerInBlock(23, 11, x, y)) {
				isOpenGZ = true;
			}
		}
	}

	/**
	 * 绘制商店列表
	 */
	private static void drawShopList(Graphics g) {
		UI_System.drawFrame(g, 10);
		UI_System.drawMoney(g, 10, 25);

		UIdata.drawSLAni(g, 10, 9 + shop_type);
		UIdata.drawSLAni(g, 10, 11 + shop_type_index);
		short[] block_tu = UIdata.getOffsetBlock(10, 15);
		short[] block_tu2 = UIdata.getOffsetBlock(10, 31);
		short[] block_txt_name = UIdata.getBlock(10, 32);		// 名称文本框
		short[] block_txt_price = UIdata.getBlock(10, 33);		// 绘制价格

		rowCount = shopGood.length / 2;
		if ((shopGood.length % 2) > 0) {
			rowCount++;
		}

		drawGunDong(g, 10, 36, rowCount, 3, 79, iconImage);
		g.setClip(block_tu[0], block_tu[1], 407, 226);
		for (int i = 0; i < ((shopGood.length % 2) == 0 ? (shopGood.length / 2) : ((shopGood.length / 2) + 1)); i++) {	// 计算的是行数
			for (int k = 0; k < 2; k++) {		// 每行2个
				UIUtil.drawIconbackInPos(g, buttonImage, block_tu[0] + k * 141, block_tu[1] + i * 79 + gridOffsetY);		// 滚动条移动多少，我们就画多低
			}
		}

		if (selCol != -1 && selRow != -1) {
			UIUtil.drawIconbackInPos(g, cursorImage, block_tu[0] + selCol * 141, block_tu[1] + selRow * 79 + gridOffsetY);
		}

		// 显示装备
		int type;
		for (int i = 0; i < shopGood.length; i++) {
			UIUtil.drawIconInXY(g, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, shopGood[i].getIconID());
			type = shopGood[i].getType();
			if (type == 1) {
				int waiBuType = Data.EQUIP_INFO[shopGood[i].getDataID()][8];
				if (waiBuType == 2) {
					g.drawImage(jing_img, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, 0);
				} else if (waiBuType == 1) {
					g.drawImage(you_img, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, 0);
				}
			}

			//绘制名称，价格
			UIdata.drawProString(g, shopGood[i].getName(), new short[]{(short) (block_txt_name[0] + (i % 2) * 141), (short) (block_txt_name[1] + (i / 2) * 79 + gridOffsetY),
					block_txt_name[2], block_txt_name[3]}, 20, 0xffff, 0x0cff);

			if (shop_type == 0) {
				UIdata.drawProString(g, shopGood[i].getPrice() + "金",
						new short[]{(short) (block_txt_price[0] + (i % 2) * 141), (short) (block_txt_price[1] + (i / 2) * 79 + gridOffsetY),
						block_txt_price[2], block_txt_price[3]}, 20, 0xffff, 0x0cff);
			} else {
				UIdata.drawProString(g, shopGood[i].getPrice() / 10 + "金",
						new short[]{(short) (block_txt_price[0] + (i % 2) * 141), (short) (block_txt_price[1] + (i / 2) * 79 + gridOffsetY),
						block_txt_price[2], block_txt_price[3]}, 20, 0xffff, 0x0cff);
				if (shop_type_index == 2) {
					if (shopGood[i].getDataID() == 0) {
						g.drawString(CGame.curHero.addHpNum + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
					} else {
						g.drawString(CGame.curHero.addMpNum + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
					}
				} else if (shop_type_index == 3) {
					g.drawString(shopGood[i].getCount() + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
				}
			}
		}
		g.setClip(0, 0, 640, 384);

		if (shop_weapon_index != -1) {
			if (shop_type == 0) {
				drawSLAniBtn(g, 10, 23, 10, 30);
			} else {
				drawSLAniBtn(g, 10, 24, 10, 30);
			}
			addJianNum();
			CGoods tool = shopGood[shop_weapon_index];
			// 选中装备
			UIdata.drawTxt(g, tool.getName(), 10, 26, 20, 0xffff, 0x0cff, 0);		// 显示选中的道具名
			UIdata.drawTxt(g, tool.getShuXingParticular(true), 10, 27, 20, 0xffff, 0x0cff, 0);		// 显示属性
			UIdata.drawTxt(g, shopGoodsNum + "", 10, 29, 20, 0xffff, 0x0cff, 0);		// 显示数量
			if (shop_type == 0) {
				UIdata.drawTxt(g, (shopGoodsNum * tool.getPrice()) + "", 10, 28, 20, 0xffff, 0x0cff, 0);		// 价格
			} else {
				UIdata.drawTxt(g, (shopGoodsNum * tool.getPrice()) / 10 + "", 10, 28, 20, 0xffff, 0x0cff, 0);		// 价格
			}

		}

	}

	/**
	 * 初始化背包当前分页的装备列表
	 */
	public static void initBeiBaoEquipList() {
		int length = asc2Table.length;
		beiBaoPageCount = length % 6 == 0 ? length / 6 : length / 6 + 1;
		shopGood = new CGoods[6];
		for (int i = 0; i < shopGood.length; i++) {
			if (shopPageIndex * 6 + i < asc2Table.length) {
				shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get("" + (int) asc2Table[shopPageIndex * 6 + i]);
			}
		}
	}

	/**
	 * 初始化宠物列表，宠物ID为0的排在前面
	 */
	public static void initCPetList() {
		count = 0;
		Enumeration keys = CGame.heros[0].hsPetList.keys();
		UI_System.pets = new CPet[CGame.heros[0].hsPetList.size()];
		short[] groupCounts = new short[2];
		int[] dims = {2, CGame.heros[0].hsPetList.size()};
		CPet[][] groups = (CPet[][]) Array.newInstance(CPet.class, dims);
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			CPet cpet = (CPet) CGame.heros[0].hsPetList.get(key);
			if (cpet.getPetID() == 0) {
				groups[0][groupCounts[0]++] = cpet;
				continue;
			}
			groups[1][groupCounts[1]++] = cpet;
		}
		short offset = 0;
		for (int i = 0; i < 2; i++) {
			System.arraycopy(groups[i], 0, UI_System.pets, offset, groupCounts[i]);
			offset += groupCounts[i];
		}
	}

	/**
	 * 初始化系统菜单
	 */
	public static void initForm_System() {
		actionIndex = 0;
		ishelp = false;
	}

	public static void initForm_attribute() {
	}

	/**
	 * 初始化任务界面
	 */
	public static void initForm_x_renwu() {
		UITools.initUIPos(55, 3);
		UITools.initUIPos(56, 0);
		selectedMissionIndex = 0;
		missionExtraRow = 0;
		missionListOffset = 0;
		missionTotal = 0;
		// 初始化任务
		Mission[] ms = Mission.missions;
		UI_System.sortMission = new Vector();
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value > 0 && ms[i].value < 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 100) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}

		missionPageCount = (byte) (UI_System.sortMission.size() % 6 == 0 ? UI_System.sortMission.size() / 6
				: (UI_System.sortMission.size() / 6) + 1);
		if (UI_System.sortMission.size() % 3 == 0 && missionPageCount != 0) {
			missionExtraRow = 0;
		} else {
			missionExtraRow = 1;
		}
		missionPageIndex = 0;
		selectedMissionIndex = 0;
	}

	/**
	 * 初始化背包界面
	 */
	public static void initForm_xmr_beibao() {
		UITools.initUIPos(5, 3);
		goods_shop_index = 0;
		goods_weapon_index = -1;
		good_equip_index = -1;
		selCol = -1;
		selRow = -1;

		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;

		iconImage = Tools.loadImage("shezhi/gundong");
		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");

		fillShowGoods();
	}

	/**
	 * 初始化仓库界面
	 */
	public static void initForm_xmr_cangku() {
		UITools.initUIPos(20, 3);
		goods_shop_index = 0;
		goods_weapon_index = -1;
		good_equip_index = -1;
		selCol = -1;
		selRow = -1;
		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;
		cangkuOffsetY = 0;
		cangkuPageCount = 0;
		cangkuScrollOffset = 0;
		animStep = 0;
		cangkuSelCol = -1;
		cangkuSelRow = -1;

		iconImage = Tools.loadImage("shezhi/gundong");
		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");
		loadCangkuList();
		fillShowGoods();
	}

	/**
	 * 初始化成就界面
	 */
	public static void initForm_xmr_chengjiu() {
		UITools.initUIPos(8, 3);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		GameData.ACHIEVEMENT_TIME[0] = df.format(new Date());

	}

	/**
	 * 初始化创建角色界面
	 */
	public static void initForm_xmr_chuangjian() {

		DICENG_IMG = Tools.loadImage("career/diceng");
		HEAD_IMG = Tools.loadImage("career/zhiye-3");
		HEROS = new Image[]{Tools.loadImage("career/hero1-1"),
				Tools.loadImage("career/hero2-1"), Tools.loadImage("career/hero3-1")};
		HEROS2 = new Image[]{Tools.loadImage("career/hero1-2"),
				Tools.loadImage("career/hero2-2"), Tools.loadImage("career/hero3-2")};
		HEROSNAME = new Image[]{Tools.loadImage("career/hero1-m"),
				Tools.loadImage("career/hero2-m"), Tools.loadImage("career/hero3-m")};
		XIAN_IMG = Tools.loadImage("career/zhiye-1");
		JINRU_IMG = Tools.loadImage("career/zhiye-2");

	}

	public static void initForm_xmr_dubo() {
		UITools.initUIPos(23, 3);
		lanqiu = Tools.loadImage("dubo/lanqiu");
		hongqiu = Tools.loadImage("dubo/hongqiu");
		isOpen_Jiang = false;
		ranCount = 0;
		ranStat = 0;
		kaijiang_num = new short[8];
		number = new short[8];
		zhongjiang_num = new short[8];
		zhongjiangStat = 0;
		NumCount = 0;
		awardReady = false;
		isOpenGZ = false;
		isOffMiaoShu = false;
		DUBO_TIME = 0;
	}

	/**
	 * 初始化副本界面
	 */
	public static void initForm_xmr_fuben() {
		UITools.initUIPos(18, 3);
		fubenIndex = 0;
		fubenGoods = null;
		fubenSelIndex2 = fubenSelIndex = -1;
		isMopUping = false;
		isFubenMopping = false;

	}

	public static void initForm_xmr_jineng() {
		// 设置左边界面背景的坐标
		UITools.initUIPos(6, 3);
		rewardIndexX = 0;
		levelCount = 0;
		CGame.cdShadowImage = Tools.loadImage("CDyinying", CGame.cdShadowImage);
	}

	/**
	 * 初始化精英副本界面
	 */
	public static void initForm_xmr_jingyingfuben() {
		UITools.initUIPos(18, 3);
		fubenIndex = 0;
		fubenGoods = null;
		fubenSelIndex2 = fubenSelIndex = -1;
		isMopUping = false;
		isFubenMopping = false;

	}

	/**
	 * 初始化任务界面
	 */
	public static void initForm_xmr_renwu() {
		UITools.initUIPos(12, 3);
		selectedMissionIndex = 0;
		missionExtraRow = 0;
		missionListOffset = 0;
		missionTotal = 0;
		// 初始化任务
		Mission[] ms = Mission.missions;
		UI_System.sortMission = new Vector();
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value > 0 && ms[i].value < 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 100) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}

		missionPageCount = (byte) (UI_System.sortMission.size() % 6 == 0 ? UI_System.sortMission.size() / 6
				: (UI_System.sortMission.size() / 6) + 1);
		if (UI_System.sortMission.size() % 3 == 0 && missionPageCount != 0) {
			missionExtraRow = 0;
		} else {
			missionExtraRow = 1;
		}
		missionPageIndex = 0;
		selectedMissionIndex = -1;

	}

	public static void initForm_xmr_shangdian() {
		UITools.initUIPos(10, 3);
		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;

		iconImage = Tools.loadImage("shezhi/gundong");
		buttonImage = Tools.loadImage("shangdian/sdgezi1");
		cursorImage = Tools.loadImage("shangdian/sdgezi2");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");

		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;
		selCol = -1;
		selRow = -1;

		shop_type = 0;
		shop_type_index = 0;
		shopGoodsNum = 1;
		initShopList_xmr();
	}

	/**
	 * 初始化属性界面
	 */
	public static void initForm_xmr_shuxing() {
		UITools.initUIPos(4, 3);
		iconImage = Tools.loadImage("shezhi/gundong");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");

		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		cpet_img0 = Tools.loadImage("chongwu/chongwu-0");
		cpet_img1 = Tools.loadImage("chongwu/chongwu-1");
		cpet_img2 = Tools.loadImage("chongwu/chongwu-2");
		cpet_img3 = Tools.loadImage("chongwu/chongwu-3");
		cpet_img4 = Tools.loadImage("chongwu/chongwu-4");
		cpet_img5 = Tools.loadImage("chongwu/chongwu-5");
		selCol = -1;
		selRow = -1;

		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;

		isMoney = isDiamond = false;
		curPetId = curPetKey = -1;
		isHatching = false;
		hatchCount = 0;
		initCPetList();
	}

	/**
	 * 初始化系统界面
	 */
	public static void initForm_xmr_xitong() {
		UITools.initUIPos(9, 3);
		ishelpIMG = false;
		help_img = Tools.loadImage("help1", help_img);
	}

	/**
	 * 初始化成就展示窗口及其动画
	 */
	public static void initAchieveShow(byte type) {
		showAchievementType = type;
		bAchieveShowWinMove = true;
		CartoonControlFactory.produceACartoonControl((byte) 4, CGame.effectAniID, (short) 41, 320,
				192, null, (byte) 1);
		CGame.setSysShakeScreen(3, 200);
	}

	public static void initForm_xmr_zhuanjing() {
		UITools.initUIPos(7, 3);
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");
		beiBaoPageCount = 0;
		shopPageIndex = 0;
		isQiangHuaing = false;
		flagAb = false;
		floatTable = new float[4];

		short[] arrayTemp = new short[CGame.heros[0].hsEquipList.size()];
		Enumeration e = CGame.heros[0].hsEquipList.keys();
		String key;
		short temp;
		CGoods commodity;
		int index = 0;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			commodity = (CGoods) CGame.heros[0].hsEquipList.get(key);
			for (int j = 0; j < 4; j++) {
				if (commodity.getKey() == CGame.curHero
						.getEquipPartKey(j + 22, 0)) {// 已装备的装备
					temp = (short) Integer.parseInt(key);
					arrayTemp[index++] = temp;
				}
			}
		}
		e = CGame.heros[0].hsEquipList.keys();
		while (e.hasMoreElements()) {// 没有装备的
			key = (String) e.nextElement();
			commodity = (CGoods) CGame.heros[0].hsEquipList.get(key);
			boolean flag = false;
			for (int j = 0; j < 4; j++) {
				if (commodity.getKey() == CGame.curHero
						.getEquipPartKey(j + 22, 0)) {
					flag = true;
				}
			}
			if (!flag) {
				temp = (short) Integer.parseInt(key);
				arrayTemp[index++] = temp;
			}
		}
		asc2Table = new short[index];// 所有装备
		System.arraycopy(arrayTemp, 0, asc2Table, 0, index);

		shop_weapon_index = -1;
		initBeiBaoEquipList();
	}
	public static void initGoodsTips(){
		UITools.initUIPos(48, 2);
	}
	public static void initPackList() {
		int[] equipCount = new int[4];
		short[][] equipPound = new short[4][CGame.heros[0].hsEquipList
				.size()];

		Enumeration equips = CGame.heros[0].hsEquipList.keys();
		while (equips.hasMoreElements()) {
			String key = (String) equips.nextElement();
			CGame.heros[0].hsEquipList.get(key);
		}
		for (int i = 0; i < 2; i++) {
			showGoods_goodsUI[i] = new short[equipCount[i]];
			System.arraycopy(equipPound[i], 0, showGoods_goodsUI[i], 0,
					equipCount[i]);
			showGoods_goodsUI[i] = sortEquip(showGoods_goodsUI[i]);
		}

		// 计算背包里面的道具
		Enumeration ItemEnumeration = CGame.heros[0].hsItemList.keys();
		short[] ItemArray = new short[CGame.heros[0].hsItemList.size()];
		int j = 0;
		CGoods commomdity;
		while (ItemEnumeration.hasMoreElements()) {
			String itemKey = (String) ItemEnumeration.nextElement();
			commomdity = (CGoods) CGame.heros[0].hsItemList.get(itemKey);
			if (commomdity.getDetailType() == 0) {
				ItemArray[j++] = (short) Integer.parseInt(itemKey);
			}
		}
		showGoods_goodsUI[1] = new short[j];
		System.arraycopy(ItemArray, 0, showGoods_goodsUI[1], 0, j);
	}
	public static void initShopGood() {
		// 每页16个商品
		shopGood = new CGoods[16];
		if (shop_type == 0) {
			for (int i = 0; i < shopGood.length; i++) {
				if (shopPageIndex * 16 + i < shopGoodsIds[shop_type_index].length) {
					shopGood[i] = CGoods
							.createGoods(
									shop_type_index == 0 ? (short) 1
											: (short) 0,
									shopGoodsIds[shop_type_index][shopPageIndex
											* 16 + i],
									new int[3]);
				}
			}
		} else if (shop_type == 1) {
			for (int i = 0; i < shopGood.length; i++) {
				if (shopPageIndex * 16 + i < shopGoodsIds[shop_type_index].length) {
					shopGood[i] = shop_type_index == 0 ? (CGoods) CGame.heros[0].hsEquipList
							.get(""
									+ shopGoodsIds[shop_type_index][shopPageIndex
											* 16 + i])
							: (CGoods) CGame.heros[0].hsItemList
									.get(""
											+ shopGoodsIds[shop_type_index][shopPageIndex
													* 16
													+ i]);
				}
			}
		}
	}
	public static void initShopGood_xmr() {
		shopGood = new CGoods[shopGoodsIds[shop_type_index].length];
		if (shop_type == 0) {
			switch (shop_type_index) {
			case 0:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 1,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 1:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 1,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 2:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 3:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			}
		} else if (shop_type == 1) {
			switch (shop_type_index) {
			case 0:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				break;
			case 1:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				
				break;
			case 2:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods((short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 3:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = (CGoods) CGame.heros[0].hsItemList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				break;

			}
		}
	}

	public static void initShopList_xmr() {
		shop_weapon_index = -1;
		shopGoodsIds = new short[4][];// 开始为初始化
		curShopType = shop_type;
		int[] equipCount;
		short[][] equipPound;
		shop_weapon_index = -1;
		curShopGoods = null;
		switch (shop_type) {
		case 0:// 商人出售的商品
			disCount = Data.DEALER_INFO[dealer_index][0];
			disCount *= 10;
			shopGoodsIds[0] = new short[0];
			equipCount = new int[1];
			equipPound = new short[1][Data.DEALER_EQUIP[dealer_index].length];

			int c = 0;
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_EQUIP[dealer_index][i];
				short example = Data.EQUIP_INFO[equipID][3];
				if (example == 0) {
					equipPound[example][c++] = equipID;
				}
			}
			equipCount[0] = c;
			shopGoodsIds[0] = new short[equipCount[0]];
			System.arraycopy(equipPound[0], 0, shopGoodsIds[0], 0,
					equipCount[0]);

			equipCount = new int[4];
			equipPound = new short[4][Data.DEALER_EQUIP[dealer_index].length];
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_EQUIP[dealer_index][i];
				int grade = Data.EQUIP_INFO[equipID][3];
				if (grade > 0) {
					equipPound[grade - 1][equipCount[grade - 1]++] = equipID;
				}
			}

			shopGoodsIds[1] = new short[equipCount[0] + equipCount[1]
					+ equipCount[2] + equipCount[3]];
			int j = 0;
			for (int i = 0; i < equipCount.length; i++) {
				System.arraycopy(equipPound[i], 0, shopGoodsIds[1], j,
						equipCount[i]);
				j += equipCount[i];
			}

			equipCount = new int[2];
			equipPound = new short[2][Data.DEALER_GOODS[dealer_index].length];
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_GOODS[dealer_index][i];
				CGoods item = CGoods.createGoods(
						(short) 0, equipID, new int[3]);
				if (item.getDetailType() == 0) {
					equipPound[0][equipCount[0]++] = equipID;
				} else if (item.getDetailType() == 4) {
					equipPound[1][equipCount[1]++] = equipID;
				}
			}

			for (int i = 0; i < equipCount.length; i++) {
				shopGoodsIds[i + 2] = new short[equipCount[i]];
				System.arraycopy(equipPound[i], 0, shopGoodsIds[i + 2], 0,
						equipCount[i]);
			}
			break;
		case 1:// 回收
			shopGoodsIds[0] = new short[CGame.curHero.hsEquipList.size()];
			equipCount = new int[1];
			equipPound = new short[1][CGame.heros[0].hsEquipList.size()];
			Enumeration equipEnumeration = CGame.heros[0].hsEquipList
					.elements();
			CGoods equip_zb;
			int i = 0;
			while (equipEnumeration.hasMoreElements()) {
				equip_zb = (CGoods) equipEnumeration.nextElement();
				int typeID = Data.EQUIP_INFO[equip_zb.getDataID()][3];
				if (typeID == 0) {
					equipPound[typeID][i++] = equip_zb.getKey();
				}
			}
			equipCount[0] = i;
			shopGoodsIds[0] = new short[equipCount[0]];
			System.arraycopy(equipPound[0], 0, shopGoodsIds[0], 0,
					equipCount[0]);

			shopGoodsIds[1] = new short[CGame.curHero.hsEquipList.size()];
			equipCount = new int[4];
			equipPound = new short[4][CGame.heros[0].hsEquipList.size()];
			equipEnumeration = CGame.heros[0].hsEquipList.elements();
			while (equipEnumeration.hasMoreElements()) {
				equip_zb = (CGoods) equipEnumeration.nextElement();
				int typeID = Data.EQUIP_INFO[equip_zb.getDataID()][3];
				if (typeID > 0) {
					equipPound[typeID - 1][equipCount[typeID - 1]++] = equip_zb
							.getKey();
				}
			}
			shopGoodsIds[1] = new short[equipCount[0] + equipCount[1]
					+ equipCount[2] + equipCount[3]];
			j = 0;
			for (i = 0; i < equipCount.length; i++) {
				System.arraycopy(equipPound[i], 0, shopGoodsIds[1], j,
						equipCount[i]);
				j += equipCount[i];
			}

			CGoods commomdity;
			equipCount = new int[2];
			equipPound = new short[2][CGame.heros[0].hsItemList.size()];
			Enumeration equipEnumeration2 = CGame.heros[0].hsItemList
					.elements();
			while (equipEnumeration2.hasMoreElements()) {
				commomdity = (CGoods) equipEnumeration2.nextElement();
				if (commomdity.getDetailType() == 0) {
					equipPound[0][equipCount[0]++] = commomdity.getKey();
				}
				if (commomdity.getDetailType() == 4) {
					equipPound[1][equipCount[1]++] = commomdity.getKey();
				}
			}

			for (i = 0; i <= 1; i++) {
				shopGoodsIds[i + 2] = new short[equipCount[i]];
				System.arraycopy(equipPound[i], 0, shopGoodsIds[i + 2], 0,
						equipCount[i]);
			}

			if (CGame.curHero.addHpNum > 0) {
				shopGoodsIds[2] = new short[1];
				shopGoodsIds[2][0] = 0;
			}
			if (CGame.curHero.addMpNum > 0) {
				shopGoodsIds[2] = new short[1];
				shopGoodsIds[2][0] = 1;
			}
			if ((CGame.curHero.addHpNum > 0) && (CGame.curHero.addMpNum > 0)) {
				shopGoodsIds[2] = new short[2];
				shopGoodsIds[2][0] = 0;
				shopGoodsIds[2][1] = 1;
			}
			break;
		default:
			return;
		}
		initShopGood_xmr();
	}
	public static void initTwoFrame(int smsType) {
		UITools.initUIPos(13, 3);
		MessageSMS.SMS_TYPE = smsType;
		isShowTwoFrame = true;
		twoFrameIn = false;
		twoFrameOut = false;
		twoFrameMain = false;
	}
	public static void initUIForm(int formID) {
		switch (formID) {
		case 3:
			UITools.initUIPos(5, 3);
			UITools.initUIPos(6, 3);
			image_fuben = new Image[3];
			image_fubenname = new Image[3];
			image_fubenIndex = new Image[3];
			if (img_passed == null) {
				img_passed = Tools.loadImage("passed");
			}
			batteldif = -1;
			UI_System.curBattlePageIndex = 0;
			UI_System.curLevelIndex = 0;
			UI_System.MAXDIF = 0;
			fuBenSPace = image_fuben[0].getWidth() + 25;
			UIdata.getOffsetBlock(5, 6);
			endX = 0;
			curX = 0;
			break;
		case 4:
			initForm_xmr_shuxing();
			break;
		case 5:
			initForm_xmr_beibao();
			break;
		case 6:
			initForm_xmr_jineng();
			break;
		case 7:
			initForm_xmr_zhuanjing();
			break;
		case 8:
			initForm_xmr_chengjiu();
			break;
		case 9:
			initForm_xmr_xitong();
			break;
		case 10:
			initForm_xmr_shangdian();
			break;
		case 12:
			initForm_xmr_renwu();
			break;
		case 17:
			UITools.initUIPos(17, 3);
			break;
		case 18:
			initForm_xmr_fuben();
			break;
		case 19:
			initAchievementUI();
			break;
		case 20:
			initForm_xmr_cangku();
			break;
		case 21:
			resetSkillPage();
			break;
		case 22:
			initForm_xmr_chuangjian();
			break;
		case 23:
			initForm_xmr_dubo();
			break;
		case 24:
			initShopUI();
			break;
		case 28:
			UITools.initUIPos(28, 3);
			curshangchengKey = -1;
			break;
		case 29:
			UITools.initUIPos(29, 3);
			pet = null;
			break;
		case 30:
			UITools.initUIPos(30, 3);
			break;
		case 51:
			UITools.initUIPos(45, 1);
			UITools.initUIPos(46, 3);
			UITools.initUIPos(47, 0);
			shop_type = 0;
			shop_type_index = 0;
			initShopLists();
			break;
		case 54:
			initForm_x_renwu();
			break;
		case 88:
			initForm_xmr_jingyingfuben();
			break;
		case 89:
			UITools.initUIPos(13, 3);
			break;
		case 96:
			UITools.initUIPos(13, 3);
			break;
		case 98:
			backgroundImg = Tools.loadImage("buygame");
			break;
		default:
			break;
		}
	}
	public static boolean isHeChenging() {
		return heChengFlagB || initDone || heChengFlagC;
	}
	// 位置取自 (formID, blockID) 块加上其移动偏移, 宽高取自 (sizeFormID, sizeBlockID) 块
	public static boolean isPointerInRect(int pointerX, int pointerY,
			int sizeFormID, int sizeBlockID, int formID, int blockID) {
		short[] pos = UIdata.getOffsetBlock(formID, blockID);
		short[] size = UIdata.getOffsetBlock(sizeFormID, sizeBlockID);
		short[] xy = { (short) (pos[0] + UIdata.moveSpace[formID][blockID].offsetX),
				(short) (pos[1] + UIdata.moveSpace[formID][blockID].offsetY) };

		return UIUtil.isPointerInRect(formID, blockID, new short[] { xy[0],
				xy[1], size[2], size[3] }, pointerX, pointerY);
	}

	// 商城界面的按钮处理
	private static void handleShopClick2(int x, int y) {
		if (UIUtil.isPointerInBlock(28, 8, x, y)) {// 离开界面
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;

		} else if (isPointerInRect(x, y, 28, 18, 28, 24)) {
			curshangchengKey = 0;
			MessageSMS.sendMessage(4, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 25)) {
			if (CGame.curHero.property[0] >= 150) {
				CGame.addTips("等级已满");
			} else {
				curshangchengKey = 1;
				MessageSMS.sendMessage(5, 0);
			}

		} else if (isPointerInRect(x, y, 28, 18, 28, 26)) {// 仓库
			if (CGame.systemVariates[33] == 1) {
				CGame.addTips("仓库已激活");
			} else {
				curshangchengKey = 2;
				MessageSMS.sendMessage(9, 0);
			}
		} else if (isPointerInRect(x, y, 28, 18, 28, 27)) {
			curshangchengKey = 3;
			MessageSMS.sendMessage(3, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 28)) {
			curshangchengKey = 4;
			MessageSMS.sendMessage(7, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 30)) {
			curshangchengKey = 5;
			MessageSMS.sendMessage(10, 0);
		} else {
			for (int i = 0; i < duanxin.length; i++) {
				if (UIUtil.isPointerInBlock(28, duanxin[i][0],
						x, y)) {
					if (curshangchengKey == i) {
						if (duanxin[i][1] == 9
								&& CGame.systemVariates[33] == 1) {
							CGame.addTips("仓库已激活");
							return;

						} else if (duanxin[i][1] == 5
								&& CGame.curHero.property[0] >= 150) {
							CGame.addTips("等级已满");
							return;
						} else {
							MessageSMS.sendMessage(duanxin[i][1], 0);
							return;
						}
					} else {
						curshangchengKey = i;
					}
					return;
				}
			}
			if (isPointerInRect(x, y, 28, 9, 28, 20)
					&& MessageSMS.rmb_zengsong[0] < MessageSMS.RMB / 2) {// 赠送宠物蛋
				MessageSMS.rmb_zengsong[0]++;
				for (int j = 0; j < 10; j++) {
					CPet newpet = new CPet();
					newpet.setPetID(0);
					CGame.heros[0].addAPet(newpet);
					GameTips.setStrTips1("您已经获得宠物蛋10颗");
				}
			}

			if (isPointerInRect(x, y, 28, 9, 28, 21)
					&& MessageSMS.rmb_zengsong[1] < MessageSMS.RMB / 3) {// 赠送幽灯
				CGoods newgoods = CGoods.createGoods((short) 1,
						(short) Tools.random(0, youDengEquip.length - 1), null);
				if (CGame.curHero.addAEquip(newgoods, false, null)) {
					MessageSMS.rmb_zengsong[1]++;
					GameTips.setStrTips1("您已经获得" + newgoods.getName());
				}
			}

			if (isPointerInRect(x, y, 28, 9, 28, 22)
					&& MessageSMS.rmb_zengsong[2] < MessageSMS.RMB / 5) {// 赠送精灯
				CGoods newgoods = CGoods.createGoods((short) 1,
						(short) Tools.random(0, jingDengEquip.length - 1), null);
				if (CGame.curHero.addAEquip(newgoods, false, null)) {
					MessageSMS.rmb_zengsong[2]++;
					GameTips.setStrTips1("您已经获得" + newgoods.getName());
					return;
				}
			}

		}

	}

	private static void drawMissionList(Graphics g) {
		drawFrame(g, 12);
		if (selectedMissionIndex != -1) {
			UIdata.drawSLAni(g, 12, selectedMissionIndex + 8);
		}
		if (menuCount != 0) {
			menuCount = 0;
		}
		if (missionPageCount > 0) {
			UIdata.drawTxt(g, (missionPageIndex + 1) + "/" + missionPageCount,
					12, 18, 17, 0xffcc77,
					0, 0);
		}
		for (int i = 0; i < 6; i++) {
			if (missionPageIndex * 6 + i < sortMission.size()) {
				Mission mission = (Mission) sortMission.elementAt(missionPageIndex
						* 6 + i);
				short state = mission.value;
				if (mission.value == 100) {// 已完成的任务换色显示
					UIdata.drawProStringWithOFF(g, mission.name,
							12, i + 19, 17, 0x696258, 0,
							0, 9);
				} else {
					UIdata.drawProStringWithOFF(g, mission.name,
							12, i + 19, 17,
							0xffffff, 0, 0, 7);
				}


			}
		}
		for (int i = 0; i < 6; i++) {
			if (missionPageIndex * 6 + i < sortMission.size()) {
				Mission mission = (Mission) sortMission.elementAt(missionPageIndex
						* 6 + i);
				if (selectedMissionIndex == i) {
					g.setClip(0, 0, 640, 384);
					UIdata.drawTxt(g, mission.getTaskInfo(),
							12, 16, 20,
							0xffffff, 0, 0);
					UIdata.drawProString(g, mission.getAwardInfo(),
							12, 17, 20,
							0xffffff, 0);
					if (mission.value == 100) {// 任务完成
						drawSLAniBtn(g, 12, 25, 12, 26);
					}
				}
			}
		}
	}

	private static void handlePetClick(int x, int y) {// 这里是宠物界面的按钮处理
		if (UIUtil.isPointerInBlock(29, 16, x, y)) {// 离开
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			return;
		}

		for (int i = 1; i < 6; i++) {
			if (UIUtil.isPointerInBlock(29, i + 7, x, y)) {
				releaseCpetAni();
				pet = new CPet();
				pet.setPetID(i);
				for (int j = 0; j < 4; j++) {
					pet.petProperty[j] = true;
				}
				CGame.loadAnimation(ResName.FN_ANIMATION,
						new int[] { CPet.XLAniID[pet.getPetID()] },
						CGame.animations, CGame.aniMlgs);
				return;
			}
		}
		if (UIUtil.isPointerInBlock(29, 17, x, y)) {
			MessageSMS.sendMessage(7, 0);
		}
		if (UIUtil.isPointerInBlock(29, 15, x, y)) {// 出战
			if (MessageSMS.zhaohuaCount > 0) {
				if (pet != null) {
					MessageSMS.zhaohuaCount--;
					CGame.curHero.setChangCPet(pet);
					UIEXIT = true;
					isGoodsTipsChangeOut = true;
					isGoodsTipsChangeIn = false;
					return;
				} else {
					CGame.addTips("请选择要召唤的宠物");
					return;
				}
			} else {
				UI_System.initTwoFrame(7);
			}
		}
	}

	// 扫荡面板
	private static void drawSweepPanel(Graphics g) {
		drawFrame(g, 18);
		drawMoJin(g, 18, 14);
		for (int j = 0; j < 8; j++) {
			if (CGame.curLevelID == CGame.cityList[j]) {
				for (int i = 0; i < 10; i++) {
					if (EquipIntensifyList.openJYLev[i] <= CGame.curHero.property[0]) {// 等级已达到开放等级
						if (!EquipIntensifyList.isPassJY[i]) {// 是否通过副本
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 47, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[8].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[8][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
						} else {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 10, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[8].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[8][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
							drawSLAniBtn(g, 18, 11, 18, 27 + i);
						}
					} else {
						short[] xy = UIdata.getOffsetBlock(18,
								i + 17);
						UIdata.drawSLAniNormal2(g, 18, 5, xy[0],
								xy[1], -1, -1);
						if (i < CGame.aX[8].length) {
							UIdata.drawTxt(
									g,

									"需等级"
											+ EquipIntensifyList.openJYLev[i]
											+ "级",
								18, i + 37,
									20, 0xffff, 0xcff, 0);
						}
					}
				}
			}
		}
		UITools.drawVScrollString(
				g,
				
				"精英副本可以唯一掉落特殊的素材，强化装备必不可少。",
				0,
				0,
				30,
				640,
				50,
				33,
				0xffff,
				0);
		if (isMopUping) {// 开启扫荡
			mopTick++;
			Tools.fillPolygon(g, 0, 0, 640, 384,
					0x6f000000);
			if (mopTick > 5 * 15) {
				isMopUping = false;
				mopUp();
				mopTick = 0;
			} else {
				if (mopTick % 6 == 5) {
					UITools.drawVScrollString(g,

							"扫荡中......", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 4) {
					UITools.drawVScrollString(g,
							"扫荡中.....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 3) {
					UITools.drawVScrollString(g,
							"扫荡中....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 2) {
					UITools.drawVScrollString(g,
							"扫荡中...", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 1) {
					UITools.drawVScrollString(g,
							"扫荡中..", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 0) {
					UITools.drawVScrollString(g,
							"扫荡中.", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				}
			}
		}
		if (fubenIndex != 0 || fubenGoods != null) {// 绘制扫荡物品
			String tempStr = "扫荡物品为：";
			if (fubenIndex > 0) {
				tempStr = tempStr + "金币：" + fubenIndex;
			}
			if (fubenGoods != null) {
				for (int k = 0; k < fubenGoods.length; k++) {
					if (fubenGoods[k] != null) {
						if (fubenGoods[k].property[0] == 1) {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName() + ":1件";
						}else {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName()
									+
									":"
									+ fubenGoods[k].property[2]
									+ "份";
						}
					}
				}
			}
			short [] xy=UIdata.getOffsetBlock(18,12);
			UITools.drawVScrollString(g,tempStr,0,xy[0],xy[1],xy[2],xy[3],20,0xffffff, 0);
	
		}
		if (isFubenMopping) {// 如果扫荡弹出界面
			drawFrame(g, 13);
			if (isPoint) {
				for (int qdi = 1; qdi <= 4; qdi++) {
					if (UIUtil.isPointerInBlock(13,
							qdi, pointX, pointY)) {
						UIdata.drawSLAni(g, 13, qdi);
						
					}
				}
			}
			UIdata.drawTxt(

							g,
							"扫荡该关卡需要消耗2颗钻石。扫荡将持续数十秒钟。是否开启扫荡？",
					13,
							4, 20, 0xffff, 0xcff, 0);
		}
		if (OffAddGoods != null) {
			isShowAddBao = false;
			for (int i = 0; i < OffAddGoods.length; i++) {
				if (OffAddGoods[i] != null) {
					isShowAddBao = true;
				}

			}
			if (isShowAddBao) {
				drawKuoChong(g);
			}
		}
	}

	private static void handleMissionClick(int x, int y) {// 任务列表处理
		if (UIUtil.isPointerInBlock(55, 20, x, y)) {// 离开按钮
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			return;
		}
		for (int i = 0; i < 6; i++) {// 选中任务，显示其描述与奖励
			if (UIUtil.isPointerInBlock(55, i + 12, x, y)) {
				selectedMissionIndex = i;
			}
		}
		if (UIUtil.isPointerInBlock(55, 10, x, y)) {// 上一页
			SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
			if (missionPageIndex > 0) {
				missionPageIndex--;
				selectedMissionIndex = -1;
			}
			return;
		}
		if (UIUtil.isPointerInBlock(55, 11, x, y)) {// 下一页

			SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
			if (missionPageIndex < missionPageCount - 1) {
				missionPageIndex++;
				selectedMissionIndex = -1;
			}
			return;
		}

	}

	private static void drawDungeonPanel(Graphics g) {
		drawFrame(g, 18);
		drawMoJin(g, 18, 14);
		for (int j = 0; j < 8; j++) {
			if (CGame.curLevelID == CGame.cityList[j]) {
				for (int i = 0; i < 10; i++) {
					if (EquipIntensifyList.isOpen[j][i]) {
						if (!EquipIntensifyList.isPass[j][i]) {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							if (i == 0 || EquipIntensifyList.isPass[j][i - 1]) {
								UIdata.drawSLAniNormal2(g, 18, 47, xy[0],
										xy[1], -1, -1);
							} else {
								UIdata.drawSLAniNormal2(g, 18, 5, xy[0],
										xy[1], -1, -1);
							}

							if (i < CGame.aX[j].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[j][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
						} else {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 10, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[j].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[j][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
							drawSLAniBtn(g, 18, 11, 18, 27 + i);
						}
					}
				}
			}
		}
		if (isMopUping && fubenSelIndex2 != -1 && fubenSelIndex != -1) {// 扫荡
			mopTick++;
			Tools.fillPolygon(g, 0, 0, 640, 384,
					0x6f000000);
			if (mopTick > 5 * 15) {
				isMopUping = false;
				EquipIntensifyList.isMopUp[fubenSelIndex][fubenSelIndex2] = true;// 纪录已经扫荡过
				mopUp();
				mopTick = 0;
			} else {
				if (mopTick % 6 == 5) {
					UITools.drawVScrollString(g,

							"扫荡中......", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 4) {
					UITools.drawVScrollString(g,
							"扫荡中.....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 3) {
					UITools.drawVScrollString(g,
							"扫荡中....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 2) {
					UITools.drawVScrollString(g,
							"扫荡中...", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 1) {
					UITools.drawVScrollString(g,
							"扫荡中..", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 0) {
					UITools.drawVScrollString(g,
							"扫荡中.", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				}
			}
		}

		if (fubenSelIndex2 != -1 && fubenSelIndex != -1
				&& (fubenIndex != 0 || fubenGoods != null)) {
			String tempStr = "扫荡物品为：";
			if (fubenIndex > 0) {
				tempStr = tempStr + "金币：" + fubenIndex;
			}
			if (fubenGoods != null) {
				for (int k = 0; k < fubenGoods.length; k++) {
					if (fubenGoods[k] != null) {
						if (fubenGoods[k].property[0] == 1) {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName() + ":1件";
						}else
						{
							tempStr = tempStr
									+ "  "
									+ fubenGoods[k].getName()
									+
									":"
									+ fubenGoods[k].property[2]
									+ "份";
						}
					}
				}
			}
			short [] xy=UIdata.getOffsetBlock(18,12);
			UITools.drawVScrollString(g,tempStr,0,xy[0],xy[1],xy[2],xy[3],20,0xffffff, 0);
			
		
		}

		if (isFubenMopping) {// 弹出提示框
			drawFrame(g, 13);
			if (isPoint) {
				for (int qdi = 1; qdi <= 4; qdi++) {
					if (UIUtil.isPointerInBlock(13,
							qdi, pointX, pointY)) {
						UIdata.drawSLAni(g, 13, qdi);
					}
				}
			}
			UIdata.drawTxt(

							g,
							"扫荡该关卡需要消耗1颗钻石。扫荡将持续几秒钟。是否开启扫荡？",
					13,
							4, 20, 0xffff, 0xcff, 0);
		}
		if (OffAddGoods != null) {
			isShowAddBao = false;
			for (int i = 0; i < OffAddGoods.length; i++) {
				if (OffAddGoods[i] != null) {
					isShowAddBao = true;
				}

			}
			if (isShowAddBao) {
				drawKuoChong(g);
			}
		}
	}

	private static void drawHeroPanel(Graphics g) {
		drawFrame(g, 22);
		short[] block = UIdata.getOffsetBlock(22, 1);
		g.drawImage(DICENG_IMG, block[0], block[1], 0);
		short[] block2 = UIdata.getOffsetBlock(22, 2);
		g.drawImage(HEAD_IMG, block2[0], block2[1], 0);
		for (int i = 0; i < HEROS.length; i++) {
			short[] block3 = UIdata.getOffsetBlock(22, i + 8);
			g.drawImage(HEROS[i], block3[0], block3[1], 0);
		}
		for (int i = 0; i < HEROS.length; i++) {
			short[] block3 = UIdata.getOffsetBlock(22, i + 3);
			g.drawImage(HEROSNAME[i], block3[0], block3[1], 0);
		}
		// 线
		short[] block2_1 = UIdata.getOffsetBlock(22, 7);
		g.drawImage(XIAN_IMG, block2_1[0], block2_1[1], 0);
		// 进入按钮
		short[] block3_1 = UIdata.getOffsetBlock(22, 6);
		g.drawImage(JINRU_IMG, block3_1[0], block3_1[1], 0);
	}

	private static void drawSkillAnimation(Graphics g) {
		short[] block = UIdata.getOffsetBlock(33, 3);
		if (selectedSkillIndex != -1) {
			int id;
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage
					* BOX_SHILL_COUNT].isMAXLev()) {
				id = Data_Update.SKILL_ANI_ID[selectedSkillIndex
						+ curskillPage
						* BOX_SHILL_COUNT][CGame.curHero.skills[selectedSkillIndex
						+ curskillPage * BOX_SHILL_COUNT].getLevel() - 1];
			} else {
				id = Data_Update.SKILL_ANI_ID[selectedSkillIndex
						+ curskillPage
						* BOX_SHILL_COUNT][CGame.curHero.skills[selectedSkillIndex
						+ curskillPage * BOX_SHILL_COUNT].getLevel()];
			}
			CGame.curHero.getAnimation().drawFrame(g, id, UIasc[0],
					block[0] + 50, block[1] + block[3] - 15, false,
					CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController(
					(short) id, UIasc);
		} else {
			CGame.curHero.getAnimation().drawFrame(g, 0, UIasc[0],
					block[0] + 50, block[1] + block[3] - 15, false,
					CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController((short) 0,
					UIasc);
		}
	}

	/**
	 * 装备强化所需金币与材料的描述
	 */
	public static String miaoShu(CGoods m_goods, short[][] ss,
			int equip_gaizao_ER_index) {
		StringBuffer sb = new StringBuffer();

		sb.append(
				"@0需要金币："
						+ EquipIntensifyList.qianghua_money[m_goods.property[4] - 1]
						+ "/" + CGame.totalMoney + "&");

		for (int i = 0; i < ss[0].length; i += 2) {
			CGoods m_gaizaoCL1 = CGoods.createGoods((short) 0, ss[0][i],
					new int[3]);
			CGoods m_gaizaoCL2 = CGoods.createGoods((short) 0, ss[0][i + 1],
					new int[3]);
			int count = EquipIntensifyList.intenMaterials[equip_gaizao_ER_index][m_goods.property[4] - 1][i][1];
			if (CGame.curHero.queryCount(ss[0][i]) < count) {
				sb.append("@5" + m_gaizaoCL1.getName() + ":" + ss[1][i] + "&");
			} else {
				sb.append("@6" + m_gaizaoCL1.getName() + ":" + ss[1][i] + "&");
			}
			int count2 = EquipIntensifyList.intenMaterials[equip_gaizao_ER_index][m_goods.property[4] - 1][i + 1][1];
			if (CGame.curHero.queryCount(ss[0][i + 1]) < count2) {
				sb.append("@5" + m_gaizaoCL2.getName() + ":" + ss[1][i + 1]
						+ "&");
			} else {
				sb.append("@6" + m_gaizaoCL2.getName() + ":" + ss[1][i + 1]
						+ "&");
			}
		}

		return sb.toString();
	}

	public static void mopUp() {
		fubenIndex = Tools.random(100, 1000);
		CGame.curHero.addMoney(fubenIndex);
		int count1 = Tools.random(0, 3);
		int count2 = Tools.random(1, 5);
		fubenGoods = new CGoods[count1 + count2];
		OffAddGoods = new CGoods[count1 + count2];
		isRanBoolean = new boolean[2];
		for (int j = 0; j < count1; j++) {
			fubenGoods[j] = CGoods.createGoods((short) 1,
					(short) Tools.random(0,
							Data.DEALER_EQUIP[dealer_index].length), new int[3]);
			isRanBoolean[0] = CGame.curHero.addAEquip(fubenGoods[j], false, null);
			if (!isRanBoolean[0])
				OffAddGoods[j] = fubenGoods[j];

		}
		for (int i = count1; i < count1 + count2; i++) {
			fubenGoods[i] = CGoods.createGoods((short) 0,
					(short) Tools.random(0,
							Data.DEALER_GOODS[dealer_index].length), new int[3]);
			int j = Tools.random(1, 5);
			isRanBoolean[1] = CGame.curHero.addItem(fubenGoods[i], j, false,
					null);
			fubenGoods[i].property[2] = (short) j;
			if (!isRanBoolean[1])
				OffAddGoods[i] = fubenGoods[i];
			// 与之前相同的物品合并数量
			for (int k = 0; k < i; k++) {
				if (fubenGoods[k] != null
						&& fubenGoods[i].property[3] == fubenGoods[k].property[3]) {
					fubenGoods[k].property[2] += fubenGoods[i].property[2];
					fubenGoods[i] = null;
					break;
				}
			}

		}
		
	}
	public static void mopUp1() {
		fubenIndex = Tools.random(100, 1000);
		CGame.curHero.addMoney(fubenIndex);
		fubenGoods = new CGoods[Tools.random(0, 5)];
		for (int i = 0; i < fubenGoods.length; i++) {
			if ((short) Tools.random(0, 1) == 0) {
				fubenGoods[i] = CGoods.createGoods((short) 1,
						(short) Tools.random(0,
								Data.DEALER_EQUIP[dealer_index].length),
						new int[3]);

				CGame.curHero.addAEquip(fubenGoods[i], false, null);
			} else {
				fubenGoods[i] = CGoods.createGoods((short) 0,
						(short) Tools.random(0,
								Data.DEALER_GOODS[dealer_index].length),
						new int[3]);
				CGame.curHero.addAItem(fubenGoods[i], false, null);
				fubenGoods[i].property[2] = 1;
				for (int j = 0; j < i; j++) {
					if (fubenGoods[j] != null
							&& fubenGoods[i].property[3] == fubenGoods[j].property[3]) {
						fubenGoods[j].property[2]++;
						fubenGoods[i] = null;
						break;
					}
				}

			}
		}
	}

	private static void drawMissionDetail(Graphics g) {
		for(int j=0;j<6;j++){
		if (missionPageIndex * 6 +j >= sortMission.size()) {
			break;
		}
		Mission m = (Mission) sortMission.elementAt(missionPageIndex
				* 6 +j);
			if(selectedMissionIndex==j){
					g.setClip(0, 0, 640, 384);
					UIdata.drawTxt(g, m.getTaskInfo(), 56, 4, 20,
							0xffffff, 0, 0);
					UIdata.drawProString(g, m.getAwardInfo(), 56, 5,
							20, 0xffffff, 0);
			short value = m.value;
		}
		}

	}

	/**
	 * 返回是否需要放生宠物。
	 */
	public static boolean needDissolvePet() {
		return pointDissolve;
	}

	/**
	 * 返回是否需要召唤宠物。
	 */
	public static boolean needSummon() {
		return pointSummon;
	}

	private static void drawMissionList2(Graphics g) {
		if (selectedMissionIndex != -1) {
			UIdata.drawSLAni(g, 55, selectedMissionIndex + 3);
		}
		drawSelectUI(g, 55);
		if(menuCount!=0)
			menuCount=0;
		if (missionPageCount > 0) {
			String count = (missionPageIndex + 1) + "/" + missionPageCount;
			UIdata.drawTxt(g, count, 55, 19, 17,
					0xffcc77, 0, 0);
		}

		for (int i = 0; i < 6; i++) {

			if (missionPageIndex * 6 + i >= sortMission.size()) {
				break;
			}
			Mission m = (Mission) sortMission.elementAt(missionPageIndex
					* 6 + i);
			short value = m.value;
			if(m.value==100){
				UIdata.drawProStringWithOFF(g, m.name, 55, 12 + i,
						17, 0x696258, 0, 0,
						9);
			}else{
				UIdata.drawProStringWithOFF(g, m.name, 55, 12 + i,
						17, 0xffffff, 0, 0,
						7);
			}
		

		}
	}

	public static void pointLogic_Form_xmr_fuben(int x, int y) {
		if (isMopUping)
			return;
		if (isShowAddBao) {
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				if (CGame.totalMojin > 0) {
					CGame.curHero.addBeiBaoNum();
					if (addSaoDao()) {
						isShowAddBao = false;
						state = 0;
					} else {
						state = 1;
					}
				} else {
					if (MessageSMS.isbuygame) {
						initTwoFrame(4);
					} else {

						CGame.addTips("钻石不够");
					}
				}
			}
			if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isShowAddBao = false;
				OffAddGoods = null;
				state = 0;
			}
			return;
		}
		if(!isFubenMopping){
			
			
			if(UIUtil.isPointerInBlock(18, 7, x, y)){
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				if (CGame.curHero != null){
					CGame.curHero.baseInfo[8] -= 50;
				}
			}
			for (int l = 0; l < 8; l++) {
				if (CGame.curLevelID == CGame.cityList[l]) {
					for(int k = 0; k < 10; k++){
						if (EquipIntensifyList.isPass[l][k]) {
						
							short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
							short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
							if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
								fubenSelIndex2 = k;
								fubenSelIndex = l;
								isFubenMopping = false;
								fubenIndex = 0;
								fubenGoods = null;
								MessageSMS.sendMessage(2, 0);
								return;
							}
								
						}
					}
					
				}
			}
			
			for (int j = 0; j < 8; j++) {
				if (CGame.curLevelID == CGame.cityList[j]) {
					for(int i = 0; i < 10; i++){
						if (UIUtil.isPointerInBlock(18, 17 + i, x, y)&&EquipIntensifyList.isOpen[j][i]) {
							if(!EquipIntensifyList.isPass[j][i]){
								if(i!=0&&!EquipIntensifyList.isPass[j][i-1]){
									CGame.addTips("前面关卡尚未完成，不可进");
								}else{
									GameTips.setStrTips("请升级装备以及强化装备");
									isshowxchongwu = true;
									oldLevId = CGame.curLevelID;
									CGame.initLoad_Common(
											Integer.parseInt(CGame.fubenLevelInfo[j][i][0]),
											146, 293, 1,
											false);
								}
							}else{
								GameTips.setStrTips("请升级装备以及强化装备");
								oldLevId = CGame.curLevelID;
								isshowxchongwu = true;
								CGame.initLoad_Common(
										Integer.parseInt(CGame.fubenLevelInfo[j][i][0]),
										146, 293, 1,
										false);
							}
									
						}
					}
				}

			}
			
			
			for (int l = 0; l < 8; l++) {
				if (CGame.curLevelID == CGame.cityList[l]) {
					for(int k = 0; k < 10; k++){
						if (EquipIntensifyList.isPass[l][k]) {
						
							if(EquipIntensifyList.isMopUp[l][k])
								continue;
							short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
							short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
							if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
								if (CGame.totalMojin > 0) {
									fubenSelIndex2 = k;
									fubenSelIndex = l;
									isFubenMopping = true;
								} else {
									if (MessageSMS.isbuygame) {
										MessageSMS.sendMessage(4, 0);
									} else {
										CGame
												.addTips("钻石不够");
									}
								}
							}
								
						
						}
						
					}
					
					
				}			
			}
			
		
		}else{
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				isFubenMopping = false;
				isMopUping = true;
				fubenIndex = 0;
				fubenGoods = null;
			} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isFubenMopping = false;

			}
		}
	
	}
	/**
	 * 精英副本界面的触屏逻辑
	 */
	public static void pointLogic_Form_xmr_jingyingfuben(int x, int y){
		
		if (isMopUping)
			return;
		if (isShowAddBao) {
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				if (CGame.totalMojin > 0) {
					CGame.curHero.addBeiBaoNum();
					if (addSaoDao()) {
						isShowAddBao = false;
						state = 0;
					} else {
						state = 1;
					}
				} else {
					if (MessageSMS.isbuygame) {
						initTwoFrame(4);
					} else {

						CGame.addTips("钻石不够");
					}
				}
			}
			if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isShowAddBao = false;
				OffAddGoods = null;
				state = 0;
			}
			return;
		}
		
		if(isFubenMopping){//扫荡
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				isFubenMopping = false;
				isMopUping = true;
				fubenIndex = 0;
				fubenGoods = null;
			} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isFubenMopping = false;

			}
			return;
		}else{
			if(UIUtil.isPointerInBlock(18, 7, x, y)){
			
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				if (CGame.curHero != null)
					CGame.curHero.baseInfo[8] -= 50;
			}
			
			if (CGame.curLevelID < 8) {
				for (int k = 0; k < 10; k++) {
					if (EquipIntensifyList.isPassJY[k]) {
						
						short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
						short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
						if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
							isFubenMopping = false;
							fubenIndex = 0;
							fubenGoods = null;
							return;
						}
							
							
							
					}
				}
			}
			
			
			if (CGame.curLevelID < 8) {
				for (int i = 0; i < 10; i++) {
					if (UIUtil.isPointerInBlock(18, 17 + i, x, y)) {
						if (CGame.curHero.property[0] >= EquipIntensifyList.openJYLev[i]) {
							GameTips.setStrTips("请升级装备以及强化装备");
							oldLevId = CGame.curLevelID;
							isshowxchongwu = true;
							Jy_count = i;
							CGame.initLoad_Common(Integer.parseInt(CGame.fubenLevelInfo[8][i][0]), 146, 293, 1, false);
							
						} else {
							if (MessageSMS.isbuygame) {
								initTwoFrame(5);
							} else {
								
								CGame.addTips("等级不足");
							}
						}
					}
				}
			}
			
		}	
	}

	public static void pointLogic_UI(int x, int y) {
		// 7 个按钮加一个关闭按钮
		if (UIUtil.isPointerInBlock(26, 9, x, y)) {
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
		} else {
			for (int i = 0; i < 7; i++) {
				if (UIUtil.isPointerInBlock(26, i + 2, x, y)
						&& i != stateUIIndex) {
					SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
					stateUIIndex = i;
					isGoodsTipsChangeOut = true;
					isGoodsTipsChangeIn = false;
					setNextState(UISTATE[stateUIIndex]);
				}
			}
		}

	}

	public static void pointLogic_twoFrame(int x, int y) {
		if (UIUtil.isPointerInBlock(13, 2, x, y)) {
			MessageSMS.sendMessage(MessageSMS.SMS_TYPE, 0);
		}
		if (UIUtil.isPointerInBlock(13, 3, x, y)) {
			twoFrameMain = false;
		}

	}

	private static void drawSkillForm(Graphics g) {
		UIdata.drawSLAni(g,curSkillForm,3+curskillPage);
		UntilNum.drawStringNumInBlockWithDeviation(g,CGame.heros[0].property[11] + "",curSkillForm,30,true,10);
		int[] pro = CGame.curHero.property;	
		for (int j = 0; j < 5 && curskillPage * BOX_SHILL_COUNT + j < CGame.curHero.skills.length; j++) {
			 if (!CGame.curHero.skills[curskillPage * BOX_SHILL_COUNT+ j].couldToLeran()) 
			 {
				UIdata.drawSLAni(g,curSkillForm,31+j);
			 }else{
				 UIdata.drawSLAni(g,curSkillForm,5+j);
			 }
		 UntilNum.drawStringNumInBlockWithDeviation(g,CGame.curHero.skills[curskillPage * 5 + j].getLevel() +"",curSkillForm,25 + j,true,10);
		}
		if (selectedSkillIndex!=-1) {
			UIdata.drawTxt(g,CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getName(),34,3,20,0xF2FB,-1,0);
			UIdata.drawTxt(g,CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getInfoWithLev(CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getLevel()),34,4,20,0xF2FB,-1,0);
			UIdata.drawSLAni(g,curSkillForm,10+selectedSkillIndex);
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage * BOX_SHILL_COUNT].couldToLeran()){
				UIdata.drawSLAni(g,curSkillForm,20+selectedSkillIndex);
			}
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].hasLearn()) {
				if (!CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].isPassive()) {
					UIdata.drawSLAni(g,curSkillForm,15+selectedSkillIndex);
				}
				if (isShowFastSkill) {
					Tools.fillPolygon(g,0,0,640,384,0x6F000000);
					// the quick bar panel slides out, switches page or closes, then slides back
					if (changeSkillUI) {
						if (fastSkillSlideOut) {
							if (UITools.checkUIMoveDest(53,1,true)) {
								fastSkillSlideOut = false;
								if (closeRequested) {
									closeRequested = false;
									changeSkillUI = false;
									isShowFastSkill = false;
									return;
								}
								if (!keepFastSkillPage) {
									curFastSkillPage = curFastSkillPage == 0 ? 1 : 0;
								}
							}
						}
						if ( !fastSkillSlideOut) {
							if (fastSkillSlideBack) {
								if (UITools.checkUIMoveDest(53,0,false)) {
									changeSkillUI = false;
								}
							}
						}
						drawFrame(g,53);
					}
					drawFrame(g,53);
					for (int i = 0; i < 3 ; i++) {
						if (CGame.curHero.skillSelected[curFastSkillPage][i] != -1){
							if (CGame.heros[0].skills[CGame.heros[0].skillSelected[curFastSkillPage][i]].hasLearn())
							{
								UIUtil.drawIconInBlock(g,53,7 + i,CGame.heros[0].skills[CGame.heros[0].skillSelected[curFastSkillPage][i]].getIconID());
							}
						}
					}
					UIdata.drawProStringWithOFF(g,"快捷栏" + (curFastSkillPage + 1),53,2,17,0x00FFFFFF,255,0,7);
				}
			}
		}
	}

	private static boolean drawFormAndCheckAccept(Graphics g) {
		drawFrame(g,18);
		return UITools.checkUIMoveDest(18,2,true);
	}

	private static boolean drawFormAndCheckCancel(Graphics g) {
		drawFrame(g,18);
		return UITools.checkUIMoveDest(18,3,false);
	}
	public static void randerNum(){
		if (ranCount > ranNum){
			int ran = Tools.random(1,30);
			for (int i=0; i<ranStat; i++){
				if (ran == kaijiang_num[i]){
					return;
				}
			}
			kaijiang_num[ranStat] = (short)ran;
			isActionBoll = true;
			if (ranStat < 7){
				for (int i=0; i<7;  i++){
					if (ran == number[i]){
						zhongjiang_num[zhongjiangStat] = (short)ran;
						zhongjiangStat = (short)(zhongjiangStat + 1);
					}
				}
			}else{
				if (ran == number[7]){
					zhongjiang_num[7] = (short)ran;
				}
			}
			ranStat = (short)(ranStat + 1);
			ranCount = 0;
			if (ranStat == 8){
				ranCount = 0;
				isOpen_Jiang = false;
				awardReady = true;
				getAward();
			}
		}else{
			ranCount = (short)(ranCount + 1);
			if (ranCount > ranNum/2){
				isActionBoll = false;
			}
		}
	}
	public static void setCityID( int cityid){
		battelCityID=cityid;
	}
	public static void setLevelDif(int dif){
		batteldif=dif;
	}
	public static void setLevelID(int id){
		battelLevelID=id;
	}

	public static void setNextState(int nextState){
		isChangeState = true;
		nextUIState   = nextState;
		SoundManage.sfxpool.playSfx(SfxID.effect_click,1);
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;

	}

	public static void releaseCpetAni() {
		for(int i = 0;i < CPet.XLAniID.length;i++)
		{
			   if(CGame.animations[CPet.XLAniID[i]] != null)
			   CGame.releaseAni(new int[]{CPet.XLAniID[i]},CGame.animations,CGame.aniMlgs);
		}
	}

	public static boolean setPause5s() {
		return UILogicTime++ >= (MAXCHANGETIME - 3)   ;
	}

	public static boolean setPause5s(int time) {
		return UILogicTime++ >=time   ;
	}
	public static void setRealCityID(int cityid){
		realCityID=cityid;
		CGame.preHeroX=CGame.curHero.baseInfo[8];
		CGame.preHeroY=CGame.curHero.baseInfo[9];
	}
	public static void setUIResoureChange(int nextState){
		preUIState = curUIState;
		exitUIForm(preUIState);
		curUIState = nextState;
		initUIForm(nextState);
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;
	}
	public static void setUIState(int nextState){
		SoundManage.sfxpool.playSfx(SfxID.effect_click,1);
		exitUIForm(preUIState = curUIState);
		curUIState = nextState;
		initUIForm(nextState);
		UITools.initUIPos(25,-1);
		UITools.initUIPos(25,3);
		isChangeState = true;
		hasChangedOutOver = true;
		if(nextState==98){
			isChangeState = false;		
			UIwaitTime = 0;
		}
		nextUIState = nextState;
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;
	}	
//排序装备
	public static short[] sortEquip(short[] srcIds) {
		short[] des = new short[srcIds.length];
		int start = 0;		
		int count = des.length -1;
		for (int i = 0; i < des.length; i++) {
			short eid = srcIds[i];
			CGoods goods = (CGoods)CGame.heros[0].hsEquipList.get(eid + "");
			if (goods != null && goods.property[6] == 1) {
				des[start++] = eid;
			}else {
				des[count--] = eid;
			}
		}
		return des;
	}

	private static void drawShopForm(Graphics g) {
		drawMoney(g,47,7);
		UIdata.drawSLAni(g,45,shop_type == 0 ? 2 : 4);
		if (shop_type_index != -1) {
			UIdata.drawSLAni(g,47,3 + shop_type_index);
			if (shop_weapon_index != -1) {
				UIdata.drawSLAni(g,47,8 + (shop_weapon_index % 16));
			}
			beiBaoPageCount = (shopGoodsIds[shop_type_index].length % 16) == 0 ? shopGoodsIds[shop_type_index].length / 16 : shopGoodsIds[shop_type_index].length / 16 + 1;
			short[] ids = shopGoodsIds[shop_type_index];
			int colum = shopColumnCount;
			int itemheight = shopItemHeight;
			int length = ids.length;
			beiBaoPageCount = (length % 16) == 0 ? length / 16 : length / 16 + 1;
			int maxheight = 0;
			if (length % 4 == 0){
				maxheight = (length / 4) * itemheight + itemheight/2;
			}else {
				maxheight = (length / 4 + 1) * itemheight + itemheight/2;
			}
			int vcolum = length % colum == 0 ? length / 4 : length / 4 + 1;
			int startPos = vcolum - colum;

			// when not dragging, snap the list to a whole row and ease toward it
			if (!isPointDragged){
				if ((Math.abs(lastSelectIndex) % itemheight) > itemheight / 2){
					if (dragDir == DIR_DRAG_DOWN){
						lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
					}
					if (dragDir == DIR_DRAG_UP){
						lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
						lastTouchIndex = lastTouchIndex + 1;
					}
				}else{
					lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
				}
				endX = -lastTouchIndex * itemheight;
				if (beiBaoPageCount > 1){
					if (lastSelectIndex < -(maxheight - colum * itemheight) && !isPointDragged){
						endX = -(maxheight - colum * itemheight);
					}
				}else{
					endX = 0;
				}
					if (lastSelectIndex != endX){
					int direction = endX - lastSelectIndex;
					if (direction > 0){
						direction = direction + 3;
						direction = direction >> 2;
					}else{
						direction = direction - 3;
						direction = direction >> 2;
					}
					if ( Math.abs(direction) < 15){
						if (direction > 0){
							direction = 15;
						}else{
							direction = -15;
						}
					}
					lastSelectIndex += direction;
					if (Math.abs(lastSelectIndex - endX) <= 15 ){
						lastSelectIndex =  endX;
					}
				}
			}
			short[] ids1 = UIdata.getOffsetBlock(47,44);
			short x1 = ids1[0], y1 = ids1[1];
			int barheight = beiBaoPageCount > 0 ? 264 / beiBaoPageCount : 0;
			g.setClip(x1,y1,9,264 + 1);
			g.setColor(0xff);
			int temp = -startPos * itemheight;
			if (lastSelectIndex  <= 0){
				g.fillRect(x1,y1 + (temp != 0 ? lastSelectIndex * (264-barheight) / (temp) : (Math.abs((lastSelectIndex * 264)/(maxheight- itemheight + lastSelectIndex)))),8,barheight );
			}else{
				g.fillRect(x1,y1 - Math.abs(lastSelectIndex * 264 / (maxheight- itemheight)),8,barheight );
			}
			g.setColor(0xff0000);
			g.drawRect(x1,y1,8,264 );
			CGame.clips(g);
			short[] offSS = UIdata.getOffsetBlock(47,43);
			g.setClip(offSS[0],offSS[1],offSS[2] + 10,offSS[3]);
			for (int i = 0; i < shopGoodsIds[shop_type_index].length; i++) {
				short gid = -1;
				CGoods goods = null;
				if(shop_type==0)
				{
					if(shop_type_index==0)
					{
						gid = Data.EQUIP_INFO[shopGoodsIds[shop_type_index][i]][0];
					}
					else{
						gid=Data.GOODS_INFO[shopGoodsIds[shop_type_index][i]][0];
					}
				}else if(shop_type==1||shop_type==2)
				{
					goods = (CGoods)(shop_type_index == 0 ? CGame.heros[0].hsEquipList.get(shopGoodsIds[shop_type_index][i] + "") : CGame.heros[0].hsItemList.get(shopGoodsIds[shop_type_index][i] + ""));
				}			
				
				if(goods!=null) {
					int effectforshowid = i % (16) + 27;
					short[] block = UIdata.getBlock(47,(i % 4) + 27);
					int centerX1 = block[0] + block[2] / 2 - UIdata.UI_offset_X;
					int centerY1 = block[1] + block[3] / 2 - UIdata.UI_offset_Y + (i / 4) * itemheight;
					if (lastTouchIndex * colum + shop_weapon_index != i){
					g.drawImage(img_itemBlock, centerX1 - img_itemBlock.getWidth() / 2, lastSelectIndex + centerY1 - img_itemBlock.getHeight() / 2, 0);
					}
					
					UIUtil.drawIconInPos(g,goods,centerX1 + 5, (centerY1 + lastSelectIndex),0, 0);
					if (goods.property[6] == 1){
						g.drawImage(CGame.I, centerX1, (lastSelectIndex + centerY1),Graphics.BOTTOM | Graphics.RIGHT);
					}

					if (shop_type_index != 0){
						UntilNum.drawStringNumInBlockWithPianyi(g,goods.property[2] + "",47,effectforshowid,24,42 + lastSelectIndex,0);
					}
				}else{
					short[] block = UIdata.getBlock(47,(i % 4) + 27);
					int centerX1 = block[0] + block[2] / 2 - UIdata.UI_offset_X;
					int centerY1 = block[1] + block[3] / 2 - UIdata.UI_offset_Y + (i / 4) * itemheight;
					if (lastTouchIndex * colum + shop_weapon_index != i){
					g.drawImage(img_itemBlock, centerX1 - img_itemBlock.getWidth() / 2, lastSelectIndex + centerY1 - img_itemBlock.getHeight() / 2, 0);
					}
					UIUtil.drawIconInPos(g,centerX1, lastSelectIndex + centerY1, gid);
				}
			}
			CGame.clips(g);
		}
		if(isShowTip)
		{
			UIUtil.promptString(g,tip);
		}

	}

	private static void drawAchievementDetail(Graphics g) {
		if (curAchievenmentIndex != -1) {
			short[] sz = UIdata.getOffsetBlock(43,4);
			UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementDesc((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3))),sz,17,0xEFEEE);
			short[] sz2 = UIdata.getOffsetBlock(43,5);
			UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementResult((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3))),sz2,17,0xEFEEE);
			if (AchievementRecord.hasFinshAchievement((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3)))) {
				UIdata.drawSLAni(g,43,6);
			}
		}
	}

	public static void upgrade(short equipId) {
 		if (CGame.curHero.upgrade(equipId)) {
 			CGame.addTips("强化成功");	
 			initBeiBaoEquipList();
 		}else {
 			CGame.addTips("升级出错了");
 		}
 	}
	private static void drawAchievementList(Graphics g) {
		MAXACHIEVENTPAGE = 18;
		if (curAchievenmentIndex != -1){
			UIdata.drawSLAni(g,42,3 + curAchievenmentIndex);
		}
		drawSelectUI(g,42);
		for (int i = (curAchievementPageIndex * 3); i < (curAchievementPageIndex + 1) * 3 && i < 54; i++) {
				UIdata.getBlock(42,(i % 3) + 12);
			if (AchievementRecord.hasFinshAchievement((byte)i)) {

				short[] offS = UIdata.getOffsetBlock(42,(i % 3) + 12);
				UIdata.drawSLAni(g,42,3 + (i % 3));
				UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementName((byte)i),offS,17,0xFF0000);
			}
			else 
			{	
				short[] offS = UIdata.getOffsetBlock(42,(i % 3) + 12);
				UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementName((byte)i),offS,17,0xFFFF);	 	
			}	
		}
	}		

	public static void updateForm_System() {
	}

	public static void updateForm_attribute() {
	}
}
