package yc.game;

import java.lang.reflect.Array;
import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID
{
  public static void drawform_siwangTip(Graphics g)
  {
    UIdata.drawTxt(g, MessageSMS.STR_XMR_TIPS[6], 13, 4, 20, 62203, -1, 0);
  }
  
  private static void fillShowGoods()
  {
    // Arrays are sized to the whole map and then trimmed to count. List 0 holds equipment with
    // EQUIP_INFO column 3 equal to 0, list 1 holds every other slot, and list 2 holds items of
    // detail type 4.
    short[] aeq = new short[CGame.heros[0].hsEquipList.size()];
    Enumeration enumeration = CGame.heros[0].hsEquipList.keys();
    int count = 0;
    while (enumeration.hasMoreElements())
    {
      String k = (String)enumeration.nextElement();
      CGoods tmp = (CGoods)CGame.heros[0].hsEquipList.get(k);
      if (Data.EQUIP_INFO[tmp.getDataID()][3] == 0)
      {
        // Map keys are numeric strings. A key that does not parse throws NumberFormatException,
        // and the cast to short wraps values outside the short range.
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
    // Each page shows three achievements, so page p covers ids p*3 to p*3+2, and ids stop below
    // 54. For example, page 17 covers 51, 52 and 53.
    for (int i = curAchievementPageIndex * 3; (i < curAchievementPageIndex * 3 + 3) && (i < 54); i++)
    {
      short[] bri = UIdata.getOffsetBlock(8, 31 + i % 3);
      short[] br = UIdata.getOffsetBlock(8, 17);
      // The hit rectangle takes its position from the row block (31, 32 or 33) and its width and
      // height from block 17, so every row gets the same clickable size.
      short[] rect = { 
        bri[0], 
        bri[1], 
        br[2], 
        br[3] };
      // A reward is claimed only when the achievement is finished, not yet collected, and has a
      // non-empty result string.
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
      // rewardLevelTable has one row per skill, so it bounds the loop. curHero.skills must have at
      // least that many entries.
      for (int i = 0; i < rewardLevelTable.length; i++)
      {
        // A level 0 skill shows its base entry in SKILL_INFO. A learned skill shows the entry at
        // skillID + level - 1, so level 1 also maps to the base entry.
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
        // The overlay marks skills whose next-level price exceeds property[11].
        if (CGame.heros[0].property[11] < CGame.curHero.skills[i].getPrice(CGame.curHero.skills[i].getLevel()))
        {
          short[] bound = UIdata.getOffsetBlock(6, 17 + i);
          g.drawImage(CGame.s, bound[0] + 6, bound[1] + 2, 0);
        }
        UntilNum.drawStringNumInBlockWithDeviation(g, 
          new StringBuilder().append(CGame.curHero.skills[i].getLevel()).append("/").append(3).toString(), 6, 29 + i, true, 16);
      }
      UIdata.drawTxt(g, CGame.curHero.skills[rewardIndexX].getAllShuXing(), 6, 26, 20, 65535, 3327, 0);
      
      // checkSkill's result selects the column of rewardLevelTable and the offset added to the
      // skill name id below. It must stay within the row length.
      levelCountAa = (short)CGame.curHero.checkSkill(rewardIndexX);
      
      UIdata.drawSLAni(g, 6, 17 + rewardIndexX);
      // The upgrade button is drawn in its alternate state when checkSkill returns 2 or when the
      // price cannot be paid.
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
      // The same action index that was drawn is fed to the sequence controller, so UIasc advances
      // for the next frame.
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
    // Each form drops only the images it loaded, so they can be collected. Forms not listed here
    // keep their state.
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
      // barImage and frameImage2 are also cleared by cases 5 and 20, so any form that shares them
      // must reload them after another form exits.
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
    // This restores the hero's suit slots 0, 3 and 5 from GameData.curSuitIndex, discarding any
    // preview applied while the form was open.
    CGame.curHero.setSuit(0, GameData.curSuitIndex[0][0], 0);
    CGame.curHero.setSuit(3, GameData.curSuitIndex[0][1], 0);
    CGame.curHero.setSuit(5, GameData.curSuitIndex[1][0], 0);
  }
  
  public static int curUIState = -1;
  static Image backgroundImg;
  private static Image iconImage;
  private static Image barImage;
  private static Image buttonImage;
  private static Image cursorImage;
  public static byte dealer_index;
  public static byte shop_type;
  private static int lastSelectIndex;
  public static short disCount;
  public static byte curShopType;
  public static int shop_weapon_index;
  public static CGoods curShopGoods;
  private static short[][] shopGoodsIds;
  
  private static void initShopLists()
  {
    lastSelectIndex = 0;
    shop_weapon_index = -1;
    
    // Tab 0 holds equipment, and tabs 1 and up hold item categories. Cases 0, 1 and 2 fill tabs 0
    // to 2 and leave tab 3 null.
    shopGoodsIds = new short[4][];
    curShopType = shop_type;
    // shop_weapon_index is reset again here, after the reset in the first lines.
    shop_weapon_index = -1;
    curShopGoods = null;
    switch (shop_type)
    {
    case 0: 
    {
      disCount = Data.DEALER_INFO[dealer_index][0];
      // The dealer's discount value is scaled by 10 before storing. For example, 8 becomes 80.
      disCount = ((short)(disCount * 10));
      
      shopGoodsIds[0] = new short[0];
      
      // equipment sorted by slot type, then items split into normal goods and potions
      int[] de = {5, Data.DEALER_EQUIP[dealer_index].length };
      // Every bucket is sized to the full dealer list, so even if all items share one slot, no
      // bucket can overflow.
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
      // Buckets are concatenated in slot order 0 to 4, so tab 0 lists equipment grouped by slot.
      for (byte i = 0; i <= 4; i = (byte)(i + 1))
      {
        System.arraycopy(tmp[i], 0, shopGoodsIds[0], j, jishu[i]);
        j += jishu[i];
      }
      
      int[] bm_de = {
        2, Data.DEALER_GOODS[dealer_index].length };
      short[][] tmp2 = (short[][])Array.newInstance(Short.TYPE, bm_de);
      short[] jishu2 = new short[2];
      // Goods of any detail type other than 0 or 4 are dropped from the shop lists.
      for (int i = 0; i < tmp2[0].length; i++)
      {
        short p_id = Data.DEALER_GOODS[dealer_index][i];
        // A throwaway CGoods is built only to read its detail type. The key 0 and the zeroed
        // int[3] are placeholders.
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
      // Tab 0 is sized to every stored item, but only detail type 0 entries are written. Any other
      // types leave trailing zero entries in the array.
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
      // In this case, each equipment slot gets its own tab, from 1 to 5, rather than one merged
      // equipment tab.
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
        // These are two separate ifs, but detail types 0 and 4 cannot both match, so each item
        // lands in at most one tab.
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
  
  private static Image frameImage2;
  public static Image zhuangbei_img;
  public static Image cpet_img0;
  public static Image cpet_img1;
  public static Image cpet_img2;
  public static Image cpet_img3;
  public static Image cpet_img4;
  public static Image cpet_img5;
  public static Image jing_img;
  public static Image you_img;
  private static short rewardIndexX;
  private static int[][] rewardLevelTable;
  private static short levelCountAa;
  
  public static short[] UIasc;
  public static int curSkill_index;
  public static short[][] showGoods_goodsUI;
  public static byte showAchievementType;
  public static boolean bAchieveShowWinMove;
  static Image[] blockImgs = new Image[7];
  static boolean flagD;
  static boolean flagE;
  static boolean flagF;
  static boolean flagI;
  public static short ChengJiuPageCount;
  public static int curAchievementPageIndex;
}
