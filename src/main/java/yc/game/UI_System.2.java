package yc.game;

import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.Image;

// This file holds one section of the UI_System class; the other sections are in other files.
// Members used here but declared elsewhere in the class:
//   public static int DIR_DRAG_LEFT
//   public static int DIR_DRAG_RIGHT
//   public static short[] gundongroct
//   public static int y_b
//   public static short curPetKey
//   public static short curPetId
//   public static short perPetId
//   public static boolean isMoney
//   public static boolean isDiamond
//   public static boolean isHatching
//   public static short hatchCount
//   private static boolean awardReady
//   private static boolean gunDongFlag
//   private static boolean isDragging
//   public static boolean isQiangHuaing
//   private static short[] hatchStateTable
//   public static boolean ishelpIMG
//   public static short shopGoodsNum
//   public static boolean isMopUping
//   private static int fubenSelIndex
//   private static int fubenSelIndex2
//   private static boolean isFubenMopping
//   public static int oldLevId
//   public static int Jy_count
//   public static short[] number
//   public static int NumCount
//   public static boolean isOpen_Jiang
//   public static int DUBO_TIME
//   public static boolean isOffMiaoShu
//   public static boolean isOpenGZ
//   public static int[] youDengEquip
//   public static int[] jingDengEquip
//   public static int[][] duanxin
//   public static CPet pet
//   public static boolean isshowxchongwu
//   private static int lastPetIndex
//   private static short lastPetAniID
//   public static boolean[] showButtonDissolve
//   private static int bufferIndex
//   public static final int[] UISTATE
//   public static int villageID
//   public static int taskValue
public class UI_System implements dFormID {
    static Image[] buttonImages = new Image[5];
    static Image[] blockImgs = new Image[7];

    static {
        for (int i = 0; i < buttonImages.length; i++) {
            buttonImages[i] = Tools.loadImage("itemback/" + i);
        }
        for (int i = 0; i < blockImgs.length; i++) {
            blockImgs[i] = Tools.loadImage("itemback/z" + i);
        }
    }

    public static CPet[] pets = null;
    public static Image zhuangbei_img = null;
    public static Image cpet_img0 = null;
    public static Image cpet_img1 = null;
    public static Image cpet_img2 = null;
    public static Image cpet_img3 = null;
    public static Image cpet_img4 = null;
    public static Image cpet_img5 = null;
    private static Image barImage = null;
    private static Image frameImage2 = null;
    private static Image iconImage = null;
    public static Image help_img = null;
    private static Image buttonImage = null;
    private static Image cursorImage = null;
    public static Image lanqiu = null;
    public static Image hongqiu = null;
    public static short[] CANGKU_LIST = null;
    public static Image DICENG_IMG = null;
    public static Image HEAD_IMG = null;
    public static Image[] HEROS = new Image[3];
    public static Image[] HEROS2 = new Image[3];
    public static Image[] HEROSNAME = new Image[3];
    public static Image XIAN_IMG = null;
    public static Image JINRU_IMG = null;
    /**
     * levelIndexTable, blockTable and levelRewardTableAlt each have four rows, one per index 0..3.
     * The inner arrays start null and must be filled before use.
     */
    private static int[][] levelIndexTable = new int[4][];
    private static int[][][] blockTable = new int[4][][];
    private static int[][][] levelRewardTableAlt = new int[4][][];
    private static short[][] goodsTable = new short[3][];
    private static int bonusCount = 0;
    private static int listStartIndex = -1;
    /**
     * The four labels are ordered buy, sell, deposit, withdraw. Code that indexes this array by
     * operation depends on that order.
     */
    private static final String[] operationNames = new String[]{"买入", "卖出", "存入", "取出"};
    public static int shop_weapon_index = -1;
    public static CGoods curShopGoods = null;
    public static CGoods curHeroEquip = null;
    public static int curShopGoodType = -1;
    private static short bagPageSize = 1;
    private static short[][] shopGoodsIds = new short[4][];
    static boolean uiFlag = false;
    static boolean stateFlag = false;
    static boolean switchFlag = false;
    static boolean markFlag = false;
    private static int[] equipSlotIndexes = null;
    static boolean holdFlag = false;
    static boolean isConfirmOpen = false;
    static boolean lockFlag = false;
    static boolean pageFlag = false;
    static boolean redrawFlag = false;
    public static short beforeBuyLevel = 0;
    public static int UIwaitTime = 0;
    public static int MAXUIwaitTime = 4;
    public static int MAXCHANGETIME = 5;
    public static int MAXSHOWTIME = 3;
    private static int cangkuOffsetY = 0;
    private static int cangkuPageCount = 0;
    private static float cangkuScrollOffset = 0.0F;
    private static int animStep = 0;
    private static short cangkuSelCol = -1;
    private static short cangkuSelRow = -1;
    public static int dubo_allMoney = 5000000;
    public static int dubo_allZuanShi = 1000;
    public static short dubo_qi = 1;
    public static int dubo_zhu = 1;
    public static String guiZeStr = "游戏规则：&加注，奖励=1注奖励*倍数&数字排列随意，没有先后顺序。&下列规则的“A+B”模式，A数字代表猜中相同的黄球的个数，B数字代表猜中相同绿球的个数。&一等：7+1：7黄+1绿。1注=奖池70%&二等：7+0：7黄。1注=奖池30%&三等：6+1：6黄+1绿。1注=奖池10%&四等：6+0：6黄。1注=5万金+2万钻石&五等：5+1：5黄+1绿。1注=1万金&六等：5+0/4+1：5黄/4黄+1绿。1注=500金&七等：4+0/3+1/2+1：4黄/3黄+1绿/2黄+1绿。1注=250金&八等：3+0/2+0/1+1：3黄/2黄/1黄+1绿。1注=150金";
    public static short[] zhongjiang_num = new short[8];
    public static short zhongjiangStat = 0;
    public static short[] kaijiang_num = new short[8];
    public static short ranStat = 0;
    public static short ranCount = 0;
    public static short ranNum = 30;
    public static boolean isActionBoll = false;
    public static String[] awardTips = new String[]{"很遗憾没中奖",
            "恭喜您中了一等奖，奖金每注可达到奖池奖金的70%",
            "恭喜您中了二等奖，奖金每注可达到奖池奖金的30%",
            "恭喜您中了三等奖，奖金每注可达到奖池奖金的10%",
            "恭喜您中了四等奖，奖金每注可得50000金和20000钻石",
            "恭喜您中了五等奖，奖金每注可得10000金",
            "恭喜您中了六等奖，奖金每注可得500金",
            "恭喜您中了七等奖，奖金每注可得250金",
            "恭喜您中了八等奖，奖金每注可得150金"};
    public static byte awardCode = 0;
    private static int rewardBase = 0;
    private static int shopScrollX = 0;
    private static int rowCount = 0;
    private static float gunDongRatio = 0.0F;
    private static short selCol = -1;
    private static short selRow = -1;
    private static short rewardIndexX = 0;
    private static int[] rewardLevelIds = new int[]{21, 22, 23, 24, 25, 26, 27, 28};
    /**
     * Rows 0..5 hold three consecutive ids each, from 21 to 38. The last two rows are all zeros.
     */
    private static int[][] rewardLevelTable = new int[][]{{21, 22, 23}, {24, 25, 26}, {27, 28, 29}, {30, 31, 32}, {33, 34, 35}, {36, 37, 38}, new int[3],
            new int[3]};
    public static short levCount = 0;
    private static short levelCounter = 0;
    public static short count = 0;
    private static boolean levelFlag = false;
    public static int failKey = -1;
    public static int[] parabolaId = new int[]{31, 33, 34, 32};
    public static float[] floatTable = new float[4];
    public static short ChengJiuPageCount = 0;
    public static short curChengJiuPage = 0;
    public static Image jing_img = null;
    public static Image you_img = null;
    private static int mopTick = 0;
    public static boolean isShowAddBao = false;
    public static byte state = 0;
    public static String[] saodang_str = new String[]{"背包空间不足，可能使部分物品丢失，是否扩充？",
            "扩充后空间仍旧不足，是否扩充？"};
    private static int fubenIndex = 0;
    private static CGoods[] fubenGoods = null;
    public static boolean[] isRanBoolean = null;
    public static CGoods[] OffAddGoods = null;
    public static int curSkill_index = -1;
    public static boolean isSkilldeal = false;
    public static int dealIndex = 0;
    static Image frameImage = null;
    private static byte selectedSkillIndex = -1;
    private static byte prevSkillIndex = -1;
    private static byte targetSkillIndex = -1;
    public static byte BOX_SHILL_COUNT = 5;
    public static byte curskillPage = 0;
    private static int fadeAlpha = 60;
    private static int dragStartX = 65;
    private static int dragStartY = 4;
    private static int dragOffset = 4;
    public static int[] listPeiyangCount = new int[6];
    public static int curshangchengKey = -1;
    public static boolean isShowTwoFrame = false;
    public static boolean twoFrameIn = false;
    public static boolean twoFrameOut = false;
    public static boolean twoFrameMain = false;
    public static int curLevelIndex = 0;
    public static int shangchengIndex = -1;
    public static final int[][] battelReward = new int[][]{{100, 5}, {200, 10}, {300, 15}};
    private static int missionTotal = 0;
    private static boolean missionFlag = false;
    public static Vector sortMission = null;
    private static byte missionPageCount = 0;
    private static byte missionPageIndex = 0;
    private static int selectedMissionIndex = -1;
    private static byte missionCursor = -1;
    private static int levelStep = 1;
    private static int menuCount = 0;
    public static boolean isShopIn = true;
    public static int curAchievenmentIndex = -1;
    public static int curZhuangbeiIndex = -1;
    public static int goods_part_index = -1;
    public static int goods_shop_index = -1;
    public static int goods_weapon_index = -1;
    public static int goods_function_index = -1;
    public static int good_equip_index = -1;
    public static int good_equip_preindex = -1;
    public static short[][] showGoods_goodsUI = new short[3][];
    public static byte QQ_State = 0;
    public static byte QQ_Shop_index = -1;
    /**
     * The cost is indexed by save slot or level 0..2, and index 0 is free.
     */
    public static final int[] SAVE_NEED_MOENY = new int[]{0, 100, 1500};
    public static byte showAchievementType = -1;
    public static boolean bAchieveShowWinMove = false;
    public static byte[] AchieveShowList = new byte[]{-1, -1, -1, -1, -1};
    public static int title_index = -1;
    public static int good_equiplist_index = -1;
    public static int state_equip_index = -1;
    public static short[] UIasc = new short[2];
    public static short[] petAsc = new short[2];
    public static short[] petAsc2 = new short[2];
    public static short[] show_heroState_index = new short[]{3, 5, 6, 7, 8, 13};
    public static short[] show_heroState_shuxing_index = new short[]{3, 5, 8, 6};
    public static String tip = "";
    public static int curShowAction = 0;
    private static int actionIndex = 0;
    private static int actionTimer = 0;
    public static boolean ishelp = false;
    private static boolean helpFlag = false;
    private static boolean helpShownFlag = false;
    private static int blinkTimer = 0;
    private static int blinkStep = 0;
    public static byte CK_SCELET = 0;
    public static boolean addNum = false;
    public static boolean jianNum = false;
    public static int dragDir = -1;
    public static int DIR_DRAG_UP = 0;
    public static int DIR_DRAG_DOWN = 1;

    static {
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
        // youDengEquip and jingDengEquip split the ids 30..89 into groups of ten. Within each
        // group, the first five ids (for example 30..34) belong to youDengEquip and the last five
        // (35..39) to jingDengEquip. Both arrays hold 30 ids.
        youDengEquip = new int[]{30, 31, 32, 33, 34, 40, 41, 42, 43, 44, 50, 51, 52,
                53, 54, 60, 61, 62, 63, 64, 70, 71,
                72, 73, 74, 80, 81, 82, 83, 84};
        jingDengEquip = new int[]{35, 36, 37, 38, 39,
                45, 46, 47, 48, 49,
                55, 56, 57, 58, 59,
                65, 66, 67, 68, 69,
                75, 76, 77, 78, 79,
                85, 86, 87, 88, 89};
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
        bufferIndex = -1;
        UISTATE = new int[]{18, 20, 21, 22, 23, 19, 24, 51};
        villageID = 0;
        taskValue = 31;
    }

    // Places the form next to the given point, keeping it inside the 640x384 screen.
    public static void FramePointerXY(int posX, int posY, int uiId, int widthIndex, int offsetX, int offsetY) {
        int i = 0;
        int frameLen = UIdata.m_formData[uiId].length;
        short[] dims = UIdata.getOffsetBlock(uiId, widthIndex);
        // Screen height is 384, so 192 is its middle. A point in the upper half places the form
        // below it; a point in the lower half places it above.
        if (posY < 192) {
            // dims[3] is used as the form height. Example: posY 300 falls in the lower half, but
            // if it were 150 with height 260, the bottom would reach 410, so posY is lifted by 26
            // to 124 and the form ends exactly at 384.
            if (dims[3] + posY >= 384) {
                int delta = (dims[3] + posY) - 384;
                posY -= delta;
            }
        } else if ((posY + offsetY) - dims[3] < 0) {
            posY = 0;
        } else {
            // Example: posY 300, offsetY 10, height 120 gives a top of 190, so the form ends at
            // the point's offset line.
            posY = (posY + offsetY) - dims[3];
        }
        // dims[2] is used as the width. If the form would pass the 640 right edge, it opens to the
        // left of posX and offsetX is ignored. Otherwise it opens at posX + offsetX. Subtracting
        // dims[0] turns the wanted screen position into the origin stored for the form's parts.
        short realX = (short) ((posX + offsetX + dims[2] > 640 ? posX - dims[2] : posX + offsetX) - dims[0]);
        // dims[1] is subtracted the same way as dims[0], so the block's own top offset lands on
        // posY.
        short realY = (short) (posY - dims[1]);
        // Every part of the form gets the same origin, so the parts move together and keep their
        // relative layout. frameLen comes from m_formData, so moveSpace[uiId] must have at least
        // that many entries.
        while (i < frameLen) {
            UIdata.moveSpace[uiId][i].f = realX;
            UIdata.moveSpace[uiId][i].g = realY;
            i++;
        }
    }

    /**
     * Rebuilds CANGKU_LIST from scratch from the whole allGoodsList, one key per entry. The order
     * follows the table's key enumeration, so callers must not rely on any sort order. An empty
     * list gives a zero-length array.
     */
    private static void loadCangkuList() {
        // The array is sized before enumeration. If allGoodsList changes during the loop, the
        // index can overrun or leave trailing zeros.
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
}
