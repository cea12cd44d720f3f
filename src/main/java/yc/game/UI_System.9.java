package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * UI state machine for the in-game forms; every draw method here is static and shares the static
 * fields below, so only one form can be active at a time.
 */
public class UI_System implements dFormID {

    public static int curUIState = -1;
    public static int nextUIState = -1;
    static Image[] buttonImages = new Image[5];
    static Image[] blockImgs = new Image[7];
    public static int stateUIIndex;
    static boolean flagD;
    static boolean flagE;
    static boolean flagF;
    static boolean flagG;
    static boolean flagH;
    static boolean flagI;
    static boolean flagJ;
    static boolean flagK;
    static boolean flagL;
    static boolean flagN;
    static boolean flagO;
    static boolean flagP;
    public static boolean isChangeState;
    public static boolean isSkillChange;
    public static boolean isPoint;
    public static boolean hasChangedOutOver;
    public static boolean hasChangedInOver;
    public static boolean UIEXIT;
    public static int pointX, pointY;
    public static int UILogicTime;
    public static int UIwaitTime;
    static Image backgroundImg;
    public static int shop_type_index;
    public static byte shop_type;
    public static int curShopGoodType;
    public static int curshangchengKey;
    public static short[] petAsc2;
    public static short[] UIasc;
    private static short[] asc2Table;
    public static int[][] duanxin;
    public static float floatTable[];
    public static CGoods curShopGoods;
    public static CGoods curHeroEquip;
    private static short bagPageSize;
    static boolean flagQ;
    public static CPet pet;
    public static byte curskillPage;
    public static int curSkillForm;
    private static Image barImage;
    private static Image frameImage2;
    private static Image iconImage;
    private static int[][][] blockTable;
    static Image panelImage;

    /**
     * Called once per frame. A switch has three phases: the old form slides out, the new form
     * slides in, and once no transition is running the current form is drawn steadily. Each phase
     * moves its panels one step per call, and each phase only ends when every panel of that form
     * reports it reached its destination.
     */
    public static void drawUIForm(Graphics g) {
        // Darkens the whole 640x384 screen with a translucent black before any form is drawn, so
        // the game scene behind stays visible but dimmed in every phase.
        Tools.fillPolygon(g, 0, 0, 640, 384, 0x6f000000);
        // 正在切换状态
        if (isChangeState || UIEXIT) {
            // The slide-in phase only starts after the slide-out phase has set hasChangedOutOver,
            // so the old and new forms are never animated together.
            if (hasChangedOutOver) {
                // 新界面移入
                if (nextUIState != -1) {
                    switch (nextUIState) {
                        case 3: {
                            drawFrame(g, 5);
                            drawForm_fuben_C_info(g);
                            // The boolean-flag overload of checkUIMoveDest is used for this state
                            // and for 96, instead of the direction-number form the other states
                            // use.
                            boolean b1 = UITools.checkUIMoveDest(5, false, true, false);
                            drawFrame(g, 6);
                            boolean b2 = UITools.checkUIMoveDest(6, false, true, false);
                            // Both panels are always checked before combining, so neither panel's
                            // movement is skipped by short-circuit evaluation.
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
                            // The hero is drawn relative to block 56 of form 5: 50 pixels right of
                            // the block's x and 15 pixels above its bottom edge (y + height - 15).
                            short[] offsetBlock = UIdata.getOffsetBlock(5, 56);
                            Animation animation = CGame.curHero.getAnimation();
                            short action = UIasc[0];
                            int x = offsetBlock[0] + 50;
                            short blockY = offsetBlock[1];
                            animation.drawFrame(g, 0, action, x, offsetBlock[3] + blockY - 15, false,
                                    CGame.curHero.suitInfo, false);
                            // The hero's action sequence is advanced each frame during the
                            // slide-in too, so the animation does not freeze while the panel
                            // moves.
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
                            hasChangedInOver = drawInMoving(g);
                            break;
                        case 19: {
                            drawFrame(g, 25);
                            boolean b1 = UITools.checkUIMoveDest(25, 3, false);
                            // The shared frame 25 must finish moving and the setPause5s delay must
                            // elapse before the inner panels start. Because && short-circuits,
                            // setPause5s is only called once b1 is true.
                            if (b1 && setPause5s()) {
                                drawFrame(g, 26);
                                // The tab animation index is stateUIIndex + 2, so stateUIIndex 0
                                // selects animation 2.
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 42);
                                drawState19Content(g);
                                boolean b3 = UITools.checkUIMoveDest(42, 3, false);
                                drawFrame(g, 43);
                                drawState19Overlay(g);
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
                            // When isSkillChange is set, this is only a skill page swap inside
                            // state 21, so the outer-frame wait and pause are bypassed and the
                            // inner panels slide at once.
                            if (isSkillChange || (b1 && setPause5s())) {
                                drawFrame(g, 26);
                                UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                                boolean b2 = UITools.checkUIMoveDest(26, 1, false);
                                drawFrame(g, 33);
                                drawSkillHeader(g);
                                boolean b3 = UITools.checkUIMoveDest(33, 3, false);
                                drawFrame(g, 34);
                                boolean b4 = UITools.checkUIMoveDest(34, 2, false);
                                // curSkillForm is a form id in its own right (35 or 36 in the
                                // shown code), chosen when the page toggles on slide-out.
                                drawFrame(g, curSkillForm);
                                drawSkillPage(g);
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
                                // The shop uses shop_type + 2 as its tab animation index, in the
                                // same way other forms use stateUIIndex + 2.
                                UIdata.drawSLAni(g, 45, shop_type + 2);
                                boolean b2 = UITools.checkUIMoveDest(45, 1, false);
                                drawFrame(g, 46);
                                boolean b3 = UITools.checkUIMoveDest(46, 3, false);
                                drawFrame(g, 47);
                                drawShopList(g);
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
                                drawState54Content(g);
                                boolean b2 = UITools.checkUIMoveDest(55, 3, false);
                                drawFrame(g, 56);
                                drawState54Overlay(g);
                                boolean b3 = UITools.checkUIMoveDest(56, 1, false);
                                hasChangedInOver = b1 && b2 && b3;
                            } else {
                                hasChangedInOver = false;
                            }
                            break;
                        }
                        case 88:
                            hasChangedInOver = drawInMoving(g);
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
                    // Completing the slide-in commits nextUIState as curUIState and clears all
                    // transition flags. The old value of curUIState is checked first, so it is
                    // tested before it is overwritten.
                    if (hasChangedInOver) {
                        if (curUIState == 21) {
                            // A skill page swap is over once the new page has slid in, so the next
                            // slide-out of state 21 moves the outer panels again.
                            isSkillChange = false;
                        }
                        // UILogicTime is reset here because the exit branches use it as a frame
                        // counter.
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
                    // With no current form there is nothing to slide out, so the slide-in phase
                    // can begin right away.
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
                        hasChangedOutOver = drawOutMoving(g);
                        break;
                    case 19: {
                        boolean b5;
                        if (UIEXIT) {
                            // When leaving the UI entirely, the outer frame 25 waits 6 frames
                            // (UILogicTime values 0 to 5) before it starts moving out; UILogicTime
                            // is post-incremented each frame.
                            if (UILogicTime++ <= 5) {
                                b5 = false;
                            } else {
                                b5 = UITools.checkUIMoveDest(25, 2, true);
                            }
                        } else {
                            // A switch to another form passes false as the last argument for frame
                            // 25, so the shared outer frame is handled differently from a full
                            // exit.
                            b5 = UITools.checkUIMoveDest(25, 2, false);
                        }
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        boolean b1 = UITools.checkUIMoveDest(26, 1, true);
                        drawFrame(g, 42);
                        drawState19Overlay(g);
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
                        // During a skill page swap, the tab, header and side panels get
                        // !isSkillChange, so they are treated like the frame 25 case above. Only
                        // the page panel (curSkillForm) always gets true.
                        boolean b1 = UITools.checkUIMoveDest(26, 1, !isSkillChange);
                        drawFrame(g, 33);
                        drawSkillHeader(g);
                        boolean b2 = UITools.checkUIMoveDest(33, 2, !isSkillChange);
                        drawFrame(g, 34);
                        boolean b3 = UITools.checkUIMoveDest(34, 3, !isSkillChange);
                        drawFrame(g, curSkillForm);
                        drawSkillPage(g);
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
                        drawShopList(g);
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
                        drawState54Content(g);
                        boolean b1 = UITools.checkUIMoveDest(55, 2, true);
                        drawFrame(g, 56);
                        drawState54Overlay(g);
                        boolean b2 = UITools.checkUIMoveDest(56, 1, true);
                        hasChangedOutOver = b5 && b1 && b2;
                        break;
                    }
                    case 88:
                        hasChangedOutOver = drawOutMoving(g);
                        break;
                    case 89:
                        drawFrame(g, 13);
                        hasChangedOutOver = UITools.checkUIMoveDest(13, 2, true);
                        break;
                    default:
                        break;
                }
                if (UIEXIT) {
                    // On a full exit, hasChangedOutOver alone is not enough: UIwaitTime is also
                    // decremented each completed frame. CGame returns to preState only when it
                    // reaches 0 or below. A UIwaitTime of 0 or less returns on the first completed
                    // frame.
                    if (hasChangedOutOver && (--UIwaitTime <= 0)) {
                        SoundManage.sfxpool.playSfx(SfxID.effect_ui, 1);
                        hasChangedOutOver = false;
                        UIwaitTime = 0;
                        // UIEXIT is cleared only after the state has been restored, so the exit
                        // slide is not re-entered in the same flow.
                        CGame.setState(CGame.preState);
                        UIEXIT = false;
                    }
                } else {
                    if (hasChangedOutOver) {
                        SoundManage.sfxpool.playSfx(SfxID.effect_ui, 1);
                        UILogicTime = 0;
                        // Leaving state 21 is how skill pages flip: the page form and page index
                        // toggle together (page 0 gives form 36 and page 1; page 1 gives form 35
                        // and page 0). exitUIForm is skipped so the skill form itself stays set
                        // up.
                        if (curUIState == 21) {
                            curSkillForm = (curskillPage == 0) ? 36 : 35;
                            curskillPage = (byte) ((curskillPage == 0) ? 1 : 0);
                        } else {
                            exitUIForm(curUIState);
                        }
                        // The next form is initialised as soon as the old one has moved out,
                        // before its first slide-in frame is drawn.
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
                            // For state 4, panels 7 and 8 must reach their destination and the
                            // pause must elapse before panel 9 moves. Until then all three are
                            // drawn in place.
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
                    // The close completes only after hasChangedOutOver holds and UIwaitTime has
                    // counted down to 0. It then returns to the previous game state without
                    // running exitUIForm.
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
                        drawState4(g);
                        break;
                    case 5:
                        drawHeroInfo(g);
                        break;
                    case 6:
                        drawState6(g);
                        break;
                    case 7:
                        drawState7(g);
                        break;
                    case 8:
                        drawState8(g);
                        break;
                    case 9:
                        drawState9(g);
                        break;
                    case 10:
                        drawState10(g);
                        break;
                    case 12:
                        drawState12(g);
                        break;
                    case 17:
                        drawFrame(g, 17);
                        break;
                    case 18:
                        drawState18(g);
                        break;
                    case 19:
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 42);
                        drawFrame(g, 43);
                        drawState19Content(g);
                        drawState19Overlay(g);
                        drawSelectUI(g, 25);
                        drawSelectUI(g, 42);
                        drawSelectUI(g, 43);
                        break;
                    case 20:
                        drawState20(g);
                        break;
                    case 21:
                        drawFrame(g, 25);
                        drawFrame(g, 26);
                        UIdata.drawSLAni(g, 26, stateUIIndex + 2);
                        drawFrame(g, 33);
                        drawFrame(g, 34);
                        drawFrame(g, curSkillForm);
                        drawSkillPage(g);
                        drawSkillHeader(g);
                        drawSelectUI(g, 26);
                        break;
                    case 22:
                        drawState22(g);
                        break;
                    case 23:
                        drawState23(g);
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
                        // A negative curshangchengKey means no item is selected, so no tip or item
                        // animation is drawn. A value of 0 or more indexes duanxin, where column 1
                        // selects the tip text and column 0 selects the animation.
                        if (curshangchengKey >= 0) {
                            UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[duanxin[curshangchengKey][1]],
                                    28, 19, 20, 0xffff, 0xcff, 0);

                            UIdata.drawSLAni(g, 28, duanxin[curshangchengKey][0]);
                        }
                        // Each of the three gift buttons is shown only while its granted count
                        // stays below its share of MessageSMS.RMB: half, a third and a fifth
                        // respectively. The divisions are integer, so with RMB = 10 the limits are
                        // 5, 3 and 2.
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
                        // This button is hidden once hero property[0] reaches 150.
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
                            // The pet is centred horizontally in block 13 of form 29 and placed at
                            // half the block height plus 40 pixels below the block's top.
                            int x = offsetBlock[0] + offsetBlock[2] / 2;
                            short blockY = offsetBlock[1];
                            animation.drawFrame(g, 0, action, x, offsetBlock[3] / 2 + blockY + 40, false, null, false);
                            CGame.animations[CPet.XLAniID[pet.getPetID()]]
                                    .updateActionSquenceController((short) 0, petAsc2);
                            // The pet's label animation is chosen as pet ID + 7 (pet ID + 8 - 1),
                            // so pet ID 1 maps to animation 8.
                            UIdata.drawSLAni(g, 29, pet.getPetID() + 8 - 1);
                        }
                        // The highlight on block 15 is drawn only while a pointer is down and
                        // inside that block.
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
                        drawShopList(g);
                        if (curShopGoods != null) {
                            UIUtil.drawIconInBlock(g, 46, 4, curShopGoods, 0, 0, 0, 0);
                            String nameWithColor = curShopGoods.getNameWithColor();
                            int color;
                            // A shop_type_index of 0 passes -1 as the colour, so the names keep
                            // their own embedded colouring. Other tabs draw in plain white.
                            if (shop_type_index == 0) {
                                color = -1;
                            } else {
                                color = 0xffffff;
                            }
                            UIdata.drawTxt(g, nameWithColor, 46, 5, 20, color, -1, 0);
                            if (curHeroEquip != null && shop_type_index == 0) {
                                // The equipment suffix is placed after the coloured name, offset
                                // by (length - 1) character widths. This assumes the first
                                // character of the returned name is a marker that takes up no
                                // width.
                                UIdata.drawTxtWithP(g, curHeroEquip.getNameAdd(), 46, 5, 20, -1, -1, 0,
                                        (nameWithColor.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                            }
                            UIdata.drawTxt(g,
                                    shop_type == 0
                                    ? String.valueOf(getCurGoodsPrice(curShopGoods) * bagPageSize)
                                    : String.valueOf(getCurGoodsPrice(curShopGoods) / 10 * bagPageSize),
                                    46, 8, 17, color, -1, 0);
                            UIdata.drawTxt(g, curShopGoods.getInfoText(), 46, 6, 20, color, -1, 0);
                            UIdata.drawTxt(g, curShopGoods.getDescText(), 46, 7, 20, color, -1, 0);
                            UIdata.drawSLAni(g, 46, shop_type == 0 ? 9 : 11);
                            // The comparison with the currently worn item is shown only when a
                            // goods type is selected and the hero has equipment to compare.
                            if (curShopGoodType != -1 && curHeroEquip != null) {
                                UIUtil.drawWeaponIcon(g, 46, 13,
                                        CGame.heros[0].getEquipPartKey(curShopGoodType, 0));
                                String equipNameWithColor = curHeroEquip.getNameWithColor();
                                UIdata.drawTxt(g, equipNameWithColor, 46, 14, 20, -1, -1, 0);
                                UIdata.drawTxtWithP(g, curHeroEquip.getNameAdd(), 46, 14, 20, -1, -1, 0,
                                        (equipNameWithColor.length() - 1) * FontDrawer.FONT_WIDTH, 0);
                                UIdata.drawTxt(g, curHeroEquip.getDescText(), 46, 15, 20, -1, -1, 0);
                            }
                        }
                        break;
                    case 54:
                        drawFrame(g, 25);
                        drawFrame(g, 55);
                        drawFrame(g, 56);
                        drawState54Content(g);
                        drawState54Overlay(g);
                        break;
                    case 88:
                        drawState88(g);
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
                // Tips are drawn only in the steady phase, on top of the current form, and never
                // during a transition.
                if (GameTips.str_tips != null) {
                    GameTips.drawTips(g);
                }
            }
        }

        // This runs every frame whatever the phase, after the form has been drawn, so it lies on
        // top of everything in this method.
        drawChangTwoFrame(g);
    }

}
