package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UI_System implements dFormID {
    public static CGoods curGoods;
    public static int curX;
    public static int endX;
    public static int fuBenSPace;
    public static Image[] image_fuben;
    public static Image[] image_fubenIndex;
    public static Image[] image_fubenname;
    public static Image img_passed;
    public static boolean isChangeState;
    public static boolean isGoodsTipsChange;
    public static boolean isGoodsTipsChangeIn;
    public static boolean isGoodsTipsChangeOut;
    public static boolean isMoving;
    public static boolean isPoint;
    public static int pointX;
    public static int pointY;
    public static CGoods preGoods;
    public static CGoods[] shopGood;
    public static int curUIState = -1;
    public static short[] CANGKU_LIST;
    public static int shop_weapon_index;
    static boolean stateFlag;
    private static int cangkuOffsetY;
    private static int secondListScrollPos;
    public static String guiZeStr;
    public static String[] awardTips;
    public static byte awardCode;
    private static int gunDongOffset;
    private static int shopScrollX;
    private static int listScrollPos;
    private static float gunDongRatio;
    private static boolean useAltSuccessRate;
    public static Image jing_img;
    public static Image you_img;
    public static boolean isShowTwoFrame;
    public static boolean twoFrameMain;
    public static int goods_shop_index;
    public static byte CK_SCELET;
    public static boolean addNum;
    public static boolean jianNum;
    public static short[] gundongroct;
    private static boolean gunDongFlag;
    private static short[] hatchStateTable;

    /**
     * Level 0 sets both suit slots 0 and 3 to the same index, and level 1 sets only slot 5. Any
     * other level changes nothing.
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
     * Drags are ignored while a state change, a HeCheng operation or the two-frame dialog is
     * active, so none of these can scroll a list underneath.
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
                    // Leaving the plus or minus button while dragging releases it, so a held
                    // increment or decrement stops when the finger slides off.
                    if (!UIUtil.isPointerInBlock(10, 21, x, y)) {
                        addNum = false;
                    }
                    if (!UIUtil.isPointerInBlock(10, 22, x, y)) {
                        jianNum = false;
                    }
                    gundongDlide(x, y, 10, 36, listScrollPos, 3, 79);
                    break;
                case 20:
                    // The warehouse has two lists. CK_SCELET picks which one the drag scrolls, and
                    // each list keeps its own scroll position.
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
     * awardCode must be a valid index into awardTips.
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

    public static void drawBlockInFrame(Graphics g, int animationID, int actionID, int aniForm, int blockID, int offX, int offY) {
        short[] subBlock = UIdata.getBlock(aniForm, blockID);
        UIdata.UIactionID = UIdata.getActionID(animationID, actionID);
        if (UIdata.getAniID(animationID, actionID) >= 0) {
            // When the animation ID is negative, the method returns before drawUIAni, so nothing
            // is drawn for this block.
            if (UIdata.UIanimationID < 0) {
                System.out.println("动画ID不存在");
                return;
            }
            UIdata.uianiPlayer.setSpriteX(subBlock[0] + offX);
            UIdata.uianiPlayer.setSpriteY(subBlock[1] + offY);
            UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);
            AniData.setMlgs(UIdata.UIaniMlgs);
        }
        UIdata.drawUIAni(g);
    }

    /**
     * property[4] is the item's enhancement level, starting at 1. Row property[4]-1 of the
     * material table is used, so the level must be between 1 and the table length; above that,
     * nothing is drawn.
     */
    public static void drawCaiLiao(Graphics g, int color) {
        short caiLiaoLen = (short) EquipIntensifyList.intenMaterials[color].length;
        if (shopGood[shop_weapon_index].property[4] <= caiLiaoLen) {
            for (int i = 0; i < 4; i++) {
                short cailiaoID = (short) EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][i][0];
                UIUtil.drawIconInBlock(g, 7, i + 31, CGoods.createGoods((short) 0, cailiaoID, new int[3]).getIconID());
                int cailiaoNum = EquipIntensifyList.intenMaterials[color][shopGood[shop_weapon_index].property[4] - 1][i][1];
                // Owned counts are stored in hatchStateTable as well as drawn, so other code can
                // compare them with the requirement.
                hatchStateTable[i] = CGame.curHero.queryCount(cailiaoID);
                // Style 1 marks a material the hero has too few of, and style 13 marks one that is
                // covered. For example, 3 owned of 5 needed draws "3/5" in style 1.
                if (hatchStateTable[i] < cailiaoNum) {
                    UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(hatchStateTable[i])).append("/").append(cailiaoNum).toString(), 7, i + 54, true, 1);
                } else {
                    UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(hatchStateTable[i])).append("/").append(cailiaoNum).toString(), 7, i + 54, true, 13);
                }
            }
            // Entry 4 of each level row holds the two success rates rather than a material: [0] is
            // the normal rate and [1] the alternate one chosen by useAltSuccessRate.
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
     * The warehouse grid has 5 cells per row and each cell is 51 px. xCount always equals i % 5.
     * Item 7, for example, lands in column 2, row 1, at (sx+102, sy+51+cangkuOffsetY).
     */
    public static void drawCangKuList(Graphics g) {
        int LEN_GRID = 51;
        int LEN_LINE = 5;
        short[] pos = UIdata.getOffsetBlock(20, 40);
        int xCount = -1;
        int sx = pos[0];
        int sy = pos[1];
        for (int i = 0; i < CANGKU_LIST.length; i++) {
            // Goods are looked up by the decimal string of their ID, so every ID in CANGKU_LIST
            // needs an entry in allGoodsList.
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
                // The enhancement badge shows property[4]-1, so level 1 shows nothing and level 3
                // shows "+2".
                if (goods.property[4] > 1) {
                    UntilNum.drawStringNumInPos(g, "+" + (goods.property[4] - 1), (xCount * LEN_GRID) + sx + 30, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset + 5, 14, 0);
                }
                // Equip info column 8 picks the corner marker: 2 draws jing_img and 1 draws
                // you_img.
                if (Data.EQUIP_INFO[goods.getDataID()][8] == 2) {
                    g.drawImage(jing_img, (xCount * LEN_GRID) + sx, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset, 0);
                } else if (Data.EQUIP_INFO[goods.getDataID()][8] == 1) {
                    g.drawImage(you_img, (xCount * LEN_GRID) + sx, (i / LEN_LINE) * LEN_GRID + sy + gunDongOffset, 0);
                }
            }
        }
    }

    public static void drawChangTwoFrame(Graphics g) {
        if (isShowTwoFrame) {
            if (!twoFrameMain) {
                drawMoveTwoFrame(g);
            } else {
                drawTwoFrame(g);
            }
        }
    }

    public static void drawForm_fuben_C_info(Graphics g) {
        // Instance cards are clipped to the scroll window. CGame.clips afterwards restores the
        // clip before the frame blocks are drawn.
        g.setClip(105, 135, 432, 154);
        short[] offset = UIdata.getOffsetBlock(5, 6);
        for (int i = 0; i < image_fuben.length; i++) {
            if (image_fuben[i] != null) {
                // Card i sits at the block offset plus curX plus i * fuBenSPace. Sliding curX
                // moves all cards together.
                g.drawImage(image_fuben[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace), UIdata.moveSpace[5][6].offsetY + offset[1], 0);
                g.drawImage(image_fubenname[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 23, UIdata.moveSpace[5][6].offsetY + offset[1] + 75, 0);
                // Pass state is indexed by level minus one, so curLevelID must be at least 1.
                if (GameData.isBattlePass[CGame.curLevelID - 1][i]) {
                    g.drawImage(img_passed, UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 10, UIdata.moveSpace[5][6].offsetY + offset[1] + 5, 0);
                }
                g.drawImage(image_fubenIndex[i], UIdata.moveSpace[5][6].offsetX + offset[0] + curX + (i * fuBenSPace) + 23, UIdata.moveSpace[5][6].offsetY + offset[1] + 20, 0);
            }
        }
        int tempY = UIdata.moveSpace[5][1].offsetY;
        int tempX = UIdata.moveSpace[5][1].offsetX;
        // These four translucent fills cover the strips above, left, right and below the centre
        // slot, so the selected card stays bright.
        Tools.fillPolygon2(g, 105, tempY + 135, 538, tempY + 149, -1895825408);
        Tools.fillPolygon2(g, 105, tempY + 149, 254, tempY + 247, -1895825408);
        Tools.fillPolygon2(g, 387, tempY + 149, 538, tempY + 247, -1895825408);
        Tools.fillPolygon2(g, 105, tempY + 247, 538, tempY + 290, -1895825408);
        CGame.clips(g);
        UIdata.drawBlock(g, 5, 9);
        UIdata.drawBlock(g, 5, 10);
        // The slide moves 30 px per frame and stops exactly on endX. For example, from 0 to 100 it
        // goes 30, 60, 90, then clamps to 100. The early returns keep isMoving true until the
        // target is reached.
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

    public static void drawForm_shuxing_C_GoodsTips(Graphics g) {
        // During a change, the out phase shows preGoods until block 3 reaches its target. It then
        // switches to the in phase, which shows curGoods, and the change ends when block 2
        // arrives.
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
                    // The name suffix is placed one character short of the name's width. A
                    // 4-character name puts it 3 * FONT_WIDTH to the right.
                    UIdata.drawTxtWithP(g, isGoodsTipsChangeOut ? preGoods.getNameAdd() : curGoods.getNameAdd(), 48, 11, 20, -1, -1, 0, (goodsName.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                } else {
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getName() : curGoods.getNameWithColor(), 48, 11, 20, 16764536, -1, 0);
                    UIdata.drawTxt(g, isGoodsTipsChangeOut ? preGoods.getTipText() : curGoods.getTipText(), 48, 12, 20, 16764536, -1, 0);
                }
                // property[6] equal to 0 enables the use or buy action for the current shop mode.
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
            if (isGoodsTipsChangeIn && UITools.checkUIMoveDest(48, 2, false)) {
                isGoodsTipsChange = false;
                return;
            } else if (isGoodsTipsChangeOut && UITools.checkUIMoveDest(48, 3, true)) {
                isGoodsTipsChangeIn = true;
                isGoodsTipsChangeOut = false;
                return;
            }
        } else {
            // At rest, curGoods is shown when present, otherwise preGoods. With both null, nothing
            // is drawn.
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
        if (isPoint) {
            if (UIUtil.isPointerInBlock2(13, 9, pointX, pointY)) {
                UIdata.drawSLAni(g, 13, 9);
            }
            if (UIUtil.isPointerInBlock2(13, 6, pointX, pointY) && goods_shop_index == 1) {
                UIdata.drawSLAni(g, 13, 6);
            }
            // preGoods is read when curGoods is null, so at least one must be non-null while the
            // pointer is down here.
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
     * Shaking moves the form one step each frame and uses up one count every third step. When
     * count reaches zero, the offset resets and the shake turns off. A count of 2 lasts about 6
     * frames.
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
        // Form 11 hides the blocks listed in ScreenUI.blockId: row 0 for levels below 8 and row 1
        // from level 8 on. Every other form draws all of its blocks.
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

    public static void drawGZJieShao(Graphics g) {
        Tools.fillPolygon(g, 0, 0, 640, 384, -570425344);
        UITools.drawVScrollString(g, guiZeStr, 0, 20, 20, 560, 300, 17, 16776960, 0);
        UITools.drawVScrollString(g, "点击屏幕消失", 0, 20, 320, 540, 20, 17, 255, 0);
    }

    /**
     * The scrollbar is drawn only when length exceeds the visible count lie. Otherwise the full
     * track height gundongroct[3] is filled.
     */
    public static void drawGunDong(Graphics g, int i, int j, int length, int lie, int offset, Image img) {
        gundongroct = UIdata.getOffsetBlock(i, j);
        if (length > lie) {
            if (gunDongFlag) {
                // The quotient is taken in int before it is stored as a float. With a 200 px
                // track, 40 rows gives 5.0, and 60 rows gives 3.0, not 3.33.
                gunDongRatio = gundongroct[3] / length;
                // While dragging, the thumb position shopScrollX sets the list offset. The else
                // branch does the inverse, setting the thumb from the offset.
                gunDongOffset = (int) ((((-(length - lie)) * offset) / (gundongroct[3] - (lie * gunDongRatio))) * shopScrollX);
                // The thumb is gunDongRatio * lie px tall. For example, 5 * 5 visible rows gives
                // 25 px.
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
}
