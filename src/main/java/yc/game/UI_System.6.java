package yc.game;

import javax.microedition.lcdui.Image;

import yc.android.ResName;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class UI_System implements dFormID {
    public static int MAXACHIEVENTPAGE;
    public static boolean UIEXIT;
    private static int lastSelectIndex;
    private static int lastTouchIndex;
    private static int shopPageIndex;
    static Image backgroundImg;
    public static boolean changeSkillUI;
    public static int curAchievementPageIndex;
    public static int curFastSkillPage;
    public static int curSkillForm;
    public static short curXLAniID;
    public static int curXLIndex;
    public static int dissolveID;
    public static Image img_help;
    public static boolean isChangeState;
    public static boolean isGoodsTipsChangeIn;
    public static boolean isGoodsTipsChangeOut;
    public static boolean isPointDragged;
    public static boolean isShowFastSkill;
    public static boolean isShowTip;
    public static boolean isSkillChange;
    static boolean closeRequested;
    public static boolean noEnoughMoJin;
    public static boolean noEnoughMoney;
    static boolean fastSkillOpening;
    static boolean fastSkillMoving;
    public static boolean pointDissolve;
    public static boolean pointSummon;
    static boolean fastSkillFirstShow;
    public static byte shopFirstState;
    public static byte shop_type;
    public static int shop_type_index;
    public static boolean showSMSTip;
    public static int curUIState = -1;
    static Image[] buttonImages = new Image[5];
    static Image[] blockImgs = new Image[7];
    public static Image help_img;
    private static final String[] operationNames;
    public static int shop_weapon_index;
    public static CGoods curShopGoods;
    public static CGoods curHeroEquip;
    public static int curShopGoodType;
    private static short bagPageSize;
    private static short[][] shopGoodsIds;
    static boolean formOpening;
    static boolean formClosing;
    static boolean listDirty;
    static boolean tabChanged;
    static boolean confirmShown;
    static boolean detailShown;
    static boolean pageTurning;
    static boolean animPlaying;
    private static byte selectedSkillIndex;
    public static byte BOX_SHILL_COUNT;
    public static byte curskillPage;
    public static boolean isShowTwoFrame;
    public static int curAchievenmentIndex;
    public static short[] UIasc;
    public static short[] petAsc;
    public static String tip;
    public static boolean ishelp;
    private static boolean battleMenuOpen;
    public static boolean ishelpIMG;
    public static int oldLevId;
    private static int lastPetIndex;
    private static short lastPetAniID;
    public static boolean[] showButtonDissolve;

    /**
     * Routes a pointer release to the open UI form chosen by curUIState. Nothing is handled while
     * a state change or isHeChenging() is in progress, and overlays take the touch in order: the
     * two-frame dialog, then the tip, then the SMS, MoJin and money prompts. The SMS and shortage
     * prompts swallow the touch entirely.
     */
    public static void doPointerRelease(CGame game, int x, int y) {
        // Shared loop counter. Only one switch case runs per call, so its start value of 0 holds
        // for whichever case uses it.
        int i2 = 0;
        if (!isChangeState && !isHeChenging()) {
            if (isShowTwoFrame) {
                pointLogic_twoFrame(x, y);
            } else if (isShowTip) {
                game.keyPressed(6);
                SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                isShowTip = false;
            } else if (!showSMSTip && !noEnoughMoJin && !noEnoughMoney) {
                // The label lets the nested loops below leave the whole switch once a hit is
                // handled, rather than only the inner loop.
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
                        handlePointerInput(x, y);
                        break;
                    case 12:
                        handleAchievementPointer(x, y);
                        break;
                    case 18:
                        pointLogic_Form_xmr_fuben(x, y);
                        break;
                    case 19:
                        pointLogic_UI(x, y);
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
                        handleSweepClick(x, y);
                        break;
                    case 21:
                        if (isShowFastSkill) {
                            if (UIUtil.isPointerInBlock(53, 2, x, y)) {
                                changeSkillUI = true;
                                fastSkillMoving = true;
                                closeRequested = true;
                                break;
                            }
                            if (UIUtil.isPointerInBlock(53, 3, x, y)) {
                                changeSkillUI = true;
                                fastSkillMoving = true;
                                fastSkillOpening = false;
                                break;
                            }
                            for (int idx = 0; idx < 3; idx++) {
                                if (UIUtil.isPointerInBlock(53, idx + 4, x, y)) {
                                    for (int row = 0; row < 2; row++) {
                                        for (int col = 0; col < 3; col++) {
                                            // Clears the chosen skill from every quick-slot on
                                            // both pages first, so one skill never sits in two
                                            // slots at once. The index is selectedSkillIndex +
                                            // curskillPage * 5; for example, index 2 on page 1
                                            // gives 7.
                                            if (CGame.curHero.skillSelected[row][col] == (short) selectedSkillIndex + curskillPage * 5) {
                                                CGame.curHero.skillSelected[row][col] = -1;
                                                CGame.curHero.SKILL_ID[row][col] = -1;
                                            }
                                        }
                                    }
                                    // This store uses a page stride of 5, while the animation
                                    // lookup below uses BOX_SHILL_COUNT. The two only agree while
                                    // BOX_SHILL_COUNT is 5.
                                    CGame.curHero.skillSelected[curFastSkillPage][idx] = (short) (selectedSkillIndex + curskillPage * 5);
                                    CGame.curHero.SKILL_ID[curFastSkillPage][idx] = (short) Data_Update.SKILL_ANI_ID[selectedSkillIndex
                                            + curskillPage * BOX_SHILL_COUNT][0];
                                }
                            }
                            break;
                        }
                        pointLogic_UI(x, y);
                        // Each skill row owns three blocks: idx + 10 selects the row, idx + 15
                        // opens the quick-slot panel and idx + 20 levels the skill up. A hit on
                        // any block of a row ends the switch, except a quick-slot hit on a row
                        // that is not selected, which falls through to the next check.
                        for (int idx = 0; idx < BOX_SHILL_COUNT; idx++) {
                            if (UIUtil.isPointerInBlock(curSkillForm, idx + 20, x, y)) {
                                // A level-up tap only counts on the row that is already selected,
                                // so the first tap on a row does nothing here.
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
                                // Passive skills cannot be placed in a quick-slot, so the panel is
                                // kept closed for them.
                                if (!CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].isPassive()) {
                                    isShowFastSkill = true;
                                    fastSkillOpening = true;
                                    changeSkillUI = true;
                                    fastSkillMoving = true;
                                    fastSkillFirstShow = true;
                                    break dispatch;
                                }
                                isShowFastSkill = false;
                                break dispatch;
                            }
                            if (UIUtil.isPointerInBlock(curSkillForm, idx + 10, x, y)) {
                                if (selectedSkillIndex != idx) {
                                    selectedSkillIndex = (byte) idx;
                                    // Resets UIasc whenever the selected row changes.
                                    UIasc = new short[2];
                                }
                                break dispatch;
                            }
                        }
                        // Blocks 3 and 4 are the two skill pages. Tapping the page that is not
                        // current reloads the form and clears the selection.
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
                        for (int idx = 0; idx < 5; idx++) {
                            // The summon/dissolve button for a pet (block idx * 2 + 14) only
                            // reacts on the pet that is currently highlighted.
                            if (UIUtil.isPointerInBlock(39, idx * 2 + 14, x, y) && curXLIndex == idx) {
                                // The dissolve button is showing but no pet is carried: only the
                                // button state is reset.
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
                                    // dissolveID is assigned twice with the same value; the pet
                                    // keeps carrying through this branch.
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    showButtonDissolve = new boolean[5];
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    break dispatch;
                                }
                                // Any carried pet is dismissed before a new one is summoned. Its
                                // id is kept in dissolveID so the check below can tell whether the
                                // same pet was tapped again.
                                if (CGame.curHero.carryPet != null) {
                                    pointDissolve = true;
                                    dissolveID = CGame.curHero.carryPet.getPetID();
                                    CGame.curHero.summonPet(false);
                                } else {
                                    CGame.curHero.summonPet(true);
                                }
                                pointSummon = true;
                                // This compares a pet id with the slot index idx. When they match,
                                // the summon is undone.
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
                            if (UIUtil.isPointerInBlock(39, idx + 9, x, y)) {
                                curXLIndex = idx;
                                // A new animation is only loaded when the highlighted pet changes.
                                // A lastPetIndex of -1 skips loading, and it never moves off -1
                                // here because the assignment sits inside this check.
                                if (lastPetIndex != curXLIndex && lastPetIndex != -1) {
                                    UI_System.lastPetAniID = curXLAniID;
                                    curXLAniID = CPet.XLAniID[idx];
                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curXLAniID}, CGame.animations,
                                            CGame.aniMlgs);
                                    // keep the previous animation loaded while the carried pet still uses it
                                    if (CGame.curHero.carryPet != null) {
                                        short petAniId = UI_System.lastPetAniID;
                                        short[] baseInfo = CGame.curHero.carryPet.baseInfo;
                                        CPet carryPet = CGame.curHero.carryPet;
                                        // baseInfo[6] is compared with the previous preview
                                        // animation id. The release is skipped while the carried
                                        // pet still matches it.
                                        if (petAniId != baseInfo[6]) {
                                            CGame.releaseAni(new int[]{UI_System.lastPetAniID}, CGame.animations, CGame.aniMlgs);
                                        }
                                    } else {
                                        CGame.releaseAni(new int[]{UI_System.lastPetAniID}, CGame.animations, CGame.aniMlgs);
                                    }
                                    lastPetIndex = curXLIndex;
                                    petAsc = new short[2];
                                }
                                // This break only leaves the slot loop; the break after the loop
                                // then ends the case.
                                break;
                            }
                        }
                        break;
                    case 23:
                        handleDuboClick(x, y);
                        break;
                    case 24:
                        // While the help view is open, only its close block (form 2, block 1)
                        // reacts.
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
                        // Leaves the battle for the main menu. Skill effects and the map buffer
                        // are cleared before the game run and images are destroyed, and the null
                        // checks cover being here with no hero or map loaded.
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
                        handleStoreClick(x, y);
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
                        // A release that ends a drag only clears the drag flag, so scrolling the
                        // list never selects an item.
                        if (isPointDragged) {
                            isPointDragged = false;
                            break;
                        }
                        // There are 16 item cells per page. The list index is idx + shopPageIndex
                        // * 16 + lastTouchIndex * 4; for example, cell 3 on page 1 with
                        // lastTouchIndex 2 gives 3 + 16 + 8 = 27. A tap past the end of the list
                        // clears the selection.
                        for (int idx = 0; idx < 16; idx++) {
                            if (UIUtil.isPointerInBlock(47, idx + 27, x, y)) {
                                SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                                shop_weapon_index = idx;
                                // shop_weapon_index keeps the page-adjusted value without the
                                // lastTouchIndex * 4 row offset. Every later lookup adds that
                                // offset again.
                                if ((shop_weapon_index = idx + shopPageIndex * 16) + lastTouchIndex * 4 < shopGoodsIds[shop_type_index].length) {
                                    bagPageSize = 1;
                                    // When buying, a fresh goods object is built from the shop id
                                    // list; list 0 uses goods kind 1 and the others use kind 0.
                                    // When selling, the hero's own equip list (list 0) or item
                                    // list is looked up by the id as a string key.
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
                                    // For equipment, the hero's item in the matching slot (22, 23,
                                    // 24 or 26) is loaded so the two can be compared. Detail type
                                    // 3 and any other type leave no comparison.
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
                        for (int idx = 0; idx < 4; idx++) {
                            if (UIUtil.isPointerInBlock(47, idx + 3, x, y)) {
                                shop_weapon_index = -1;
                                shop_type_index = idx;
                                lastSelectIndex = 0;
                                break dispatch;
                            }
                        }
                        // Blocks 2 and 4 of form 45 switch between buy (0) and sell (1) mode. The
                        // lists are only rebuilt when the mode actually changes.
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
                        // The exit tap does not end the handler, so the confirm check below is
                        // still tested.
                        if (UIUtil.isPointerInBlock(45, 3, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
                            UIEXIT = true;
                            isGoodsTipsChangeOut = true;
                            isGoodsTipsChangeIn = false;
                        }
                        if (UIUtil.isPointerInBlock(46, 9, x, y)) {
                            SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
                            if (shop_type == 0 && curShopGoods != null) {
                                short curGoodsPrice = getCurGoodsPrice(curShopGoods);
                                // The total price for bagPageSize units is checked before anything
                                // is added. Money is then taken once for the whole quantity.
                                if (CGame.totalMoney >= bagPageSize * curGoodsPrice) {
                                    for (int idx = 0; idx < bagPageSize; idx++) {
                                        if (shop_type_index != 0) {
                                            // Items are created again for each unit from
                                            // property[1]. Equipment adds the current object and
                                            // then builds a new one, so each unit added is a
                                            // separate object.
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
                            if (shop_type == 1 && curShopGoods != null) {
                                if (!curShopGoods.getisRMBEquip() && !curShopGoods.getisDemoEquip()) {
                                    if (curShopGoods.getPrice() == 0) {
                                        tip = "当前物品不可卖出！";
                                        CGame.addTips("当前物品不可卖出！");
                                        break;
                                    }
                                    // property[2] must cover the quantity being sold.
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
                                        // The sale pays a tenth of the price per unit, using
                                        // integer division; for example, a price of 95 times 2
                                        // units gives 9 * 2 = 18.
                                        CGame.heros[0].addMoney(curShopGoods.getPrice() / 10 * bagPageSize);
                                        CGame.addTips(tip = new StringBuilder(String.valueOf(operationNames[shop_type]))
                                                .append("成功!").toString());
                                        bagPageSize = 1;
                                        if (curShopGoods != null) {
                                            // Once the stack reaches 0, the selection is cleared
                                            // and the lists are rebuilt.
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
                        // Both blocks 3 and 5 reset the keys and switch to state 4. Block 4 only
                        // plays a sound.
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
}
