package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

//基础 UI 类
public class UI_System implements dFormID {



    /** 是否有指针触碰*/
    public static boolean isPoint;
    /** 指针坐标*/
    public static int pointX, pointY;

    /** 球的图片*/
    public static Image lanqiu;
    public static Image hongqiu;

    /** 滚动内容的偏移*/
    private static int cangkuOffsetY;
    /** 滚动条的偏移*/
    private static int cangkuPageCount;
    /** 每行对应的滚动条高度*/
    private static float cangkuScrollOffset;

    /** 存储开奖号码*/
    public static short[] kaijiang_num;


    public static short ranStat;
    public static boolean isActionBoll;

    /**
     * 描述坐标的数组
     */
    public static int[] parabolaId;

    public static float[] t;
    public static byte state;
    public static String[] saodang_str;
    /**
     * 选择用的商品
     */
    public static CGoods[] OffAddGoods;


    public static boolean isShowTwoFrame;
    public static boolean twoFrameIn, twoFrameOut;
    public static boolean twoFrameMain;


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
                // Only blocks 1 to 4 of form 13 are tested for the pointer.
                for (; index <= 4; index++) {
                    if (UIUtil.isPointerInBlock(13, index, pointX, pointY)) {
                        UIdata.drawSLAni(g, 13, index);

                    }
                }
            }
            // state must be a valid index into saodang_str.
            UIdata.drawTxt(g, saodang_str[state], 13, 4, 20, 0xFFFF, 0xCFF, 0);

        }


    }


    public static void drawMoJin(Graphics g, int x, int y) {
        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(CGame.totalMojin)).toString(),
                x, y, true, 5);
    }

    public static void drawMoney(Graphics g, int x, int y) {

        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder(String.valueOf(CGame.totalMoney)).toString(),
                x, y, true, 4);


    }


    public static short[] gundongroct;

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


        gundongroct = UIdata.getOffsetBlock(groupId, blockId);
        if (row > totalRows) {
            // While dragging, the content offset is derived from the thumb position. Otherwise the
            // thumb position is derived from the content offset. This keeps the two in step in
            // both directions.
            if (gunDongFlag) {
                cangkuScrollOffset = gundongroct[3] / row;
                // Requires the bar height to be larger than the thumb height (totalRows *
                // cangkuScrollOffset), or the divisor is zero or negative.
                cangkuOffsetY = (int) (-(row - totalRows) * icon_h / (gundongroct[3] - totalRows * cangkuScrollOffset)
                        * cangkuPageCount);

                for (int i = 0; i < cangkuScrollOffset * totalRows; i++) {
                    UIUtil.drawIconbackInPos(g, imgUI, gundongroct[0] - 1, gundongroct[1] + i - 10 + cangkuPageCount);

                }
                return;
            }
            // Integer division of the bar height by the row count. For example, a height of 100
            // with 20 rows gives 5 px per row, and 8 visible rows give a 40 px thumb.
            cangkuScrollOffset = gundongroct[3] / row;
            cangkuPageCount = (int) (-cangkuOffsetY / ((row - totalRows) * icon_h / (gundongroct[3] - totalRows * cangkuScrollOffset)));

            for (int i = 0; i < cangkuScrollOffset * totalRows; i++) {

                UIUtil.drawIconbackInPos(g, imgUI, gundongroct[0] - 1, gundongroct[1] + i - 10 + cangkuPageCount);

            }


            return;
        } else {


            // All rows fit, so the thumb fills the whole bar with no offset.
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
        // Two phases: moving in until the destination is reached, then moving out. twoFrameMain is
        // set once the in-move ends; isShowTwoFrame is cleared when the out-move ends.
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
        short[] point1 = UIdata.getOffsetBlock(7, parabolaId[id]);
        // Wraps 3 back to 0, so parabolaId must hold at least 4 entries and t one per id.
        short[] point2 = UIdata.getOffsetBlock(7, parabolaId[id + 1 < 4 ? id + 1 : 0]);
        short[] point4 = UIdata.getOffsetBlock(7, 35);

        // Each call advances t by 0.02, so reaching the end takes about 50 calls.
        t[id] += 0.02;
        // Quadratic Bezier from the centre of block parabolaId[id] (start), through the centre of
        // the next block (control), to the centre of block 35 (end). For example, t=0.5 gives
        // 0.25*start + 0.5*control + 0.25*end.
        point3[0] = (short) (((1 - t[id]) * (1 - t[id]) * (point1[0] + point1[2] / 2))
                + (2 * t[id] * (1 - t[id]) * (point2[0] + point2[2] / 2))
                + (t[id] * t[id] * (point4[0] + point4[2] / 2)));
        point3[1] = (short) (((1 - t[id]) * (1 - t[id]) * (point1[1] + point1[3] / 2))
                + (2 * t[id] * (1 - t[id]) * (point2[1] + point2[3] / 2))
                + (t[id] * t[id] * (point4[1] + point4[3] / 2)));

        // The clamp runs after the point is computed, so the last point may use a t slightly above
        // 1 from float accumulation. Later calls stay at the end point.
        if (t[id] >= 1) {
            t[id] = 1f;
        }
        return point3;
    }

    public static void drawSLAniBtn(Graphics g, int formId, int itemID, int formSelectID, int itemSelectID) {
        short[] data = UIdata.getOffsetBlock(formSelectID, itemSelectID);
        short[] temp = UIdata.getOffsetBlock(formId, itemID);
        UIdata.drawSLAniNormal2(g, formId, itemID, data[0], data[1], formSelectID, itemSelectID);
        // The hit test uses the selected block's position plus its moveSpace offset, sized like
        // the item block, with a 2 px margin from the -2 arguments.
        short[] moveRect = new short[]{(short) (data[0] + UIdata.moveSpace[formSelectID][itemSelectID].moveX),
                (short) (data[1] + UIdata.moveSpace[formSelectID][itemSelectID].moveY)};

        if (isPoint && UIUtil.isPointerInRect(-2, -2, new short[]{moveRect[0], moveRect[1], temp[2], temp[3]}, pointX, pointY)) {
            UIdata.drawSLAni2(g, formId, itemID, data[0], data[1], formSelectID, itemSelectID);
        }


    }

    public static void drawSLBoll(Graphics g) {
        short block[] = UIdata.getOffsetBlock(23, 61);
        // The first 7 draws and the idle state use the blue ball image; from ranStat 8 on the red
        // one is used.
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
                // kaijiang_num is indexed by ranStat - 1, so this branch is only reached with
                // ranStat of at least 1.
                UntilNum.drawStringNumInPos(g, new StringBuilder(String.valueOf(kaijiang_num[(ranStat - 1)])).toString(), block[0] + block[2] / 2, block[1] + block[3] / 2, 11, 20);

            } else {
                // Until a result is shown, a random number from 1 to 30 is drawn each frame to
                // animate the ball.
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

    private static boolean gunDongFlag;

    /**
     * 绘制指针所在选项的选中状态动画
     *
     * @param g
     * @param formId
     */
    public static void drawSelectUI(Graphics g, int formId) {


        if (isPoint) {
            // Starts at 1, so block 0 of the form is never tested for the pointer.
            for (int i = 1; i < UIdata.m_formData[formId].length; i++) {
                if (UIUtil.isPointerInBlock2(formId, i, UI_System.pointX, UI_System.pointY)) {
                    UIdata.drawSLAni(g, formId, i);
                }
            }
        }

    }
}
