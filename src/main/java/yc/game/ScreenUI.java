/*
 * Draws the in-game HUD (frames, hero stats and highlights for the block under the pointer) from
 * shared static state. drawScreenUI and drawUI paint blocks through drawPosUI and highlight them
 * through drawPosSelectUI, which tests the pointer position held in UI_System.pointX and pointY.
 * setNextUI and setScreenUIState only record a pending screen change in isChange,
 * nextScreenUIState and isChangeUI_OUT. changeSkillUI, skillMoveOut and skillMoveIn drive a
 * two-phase skill-bar swap that drawUI advances on each call.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

import app.message.MessageSMS;

public class ScreenUI
{
  public static final int state_screenUI_normal=0;
  public static final int state_screenUI_mohua=1;
  public static boolean isChangeUI_IN=false;
  public static boolean isChangeUI_OUT=false;
  static boolean skillMoveOut=false;
  static boolean skillMoveIn=false;
  public static boolean changeSkillUI = false;
  public static int curScreenUIState=0;
  public static int nextScreenUIState;
  public static boolean isChange;
  public static int[][] blockId={{25,26,27,28},{4,22}};
  public static void drawChange(Graphics g, short state)
  {
  }
  
  /**
   * Highlights a block only when flag holds and the pointer lies inside that block according to
   * UIUtil.isPointerInBlock2.
   */
  public static void drawPosSelectUI(Graphics g, int state, int block, boolean flag)
  {
    if (flag)
    {
      if(UIUtil.isPointerInBlock2(state,block,UI_System.pointX, UI_System.pointY)){
        UIdata.drawSLAni(g,state,block);
      }
    }
  }
  
  public static void drawPosUI(Graphics g, int state, int block, boolean flag)
  {
    if (flag)
    {
       UIdata.drawBlock(g,state,block);
    }
  }
  
  public static void drawScreenUI(Graphics g)
  {
   // Nothing is painted unless system variable 66 equals 1.
   if(CGame.systemVariates[66]==1){
    // Sets variables 62 to 65 to 1 before drawing. drawUI uses 62 to 64 to decide which blocks
    // appear.
    for(int i=0;i<4;i++){
     CGame.systemVariates[62+i]=1;
    }
    // Only screen state 0 draws anything here.
    switch(ScreenUI.curScreenUIState){
    case 0:
    	UI_System.drawFrame(g,11);
        if (CGame.curHero!=null && CGame.curHero.carryPet!=null && CGame.curHero.carryPet.petProperty[2] && MessageSMS.cpetlock2) {
          UIdata.drawSLAni(g,11,30);
        }
		if(CGame.curLevelID>8){
		   UIdata.drawSLAni(g,11,33);
		}
		// Block 34 is shown only up to level 8, once the first pass flag in row 0, column 3 is set
		// and the game is not bought. Block 33 takes over from level 9.
		if(CGame.curLevelID<=8 && EquipIntensifyList.isPass[0][3]&&!MessageSMS.isbuygame){
     	   UIdata.drawSLAni(g,11,34);
     	}
    	CGame.drawHeroPro(g,11,(short)11);
      if(UI_System.isPoint){
       		// Scans blocks 1 to 33 and highlights whichever is under the pointer, skipping 4, 22
       		// and 33. Block 33 keeps only its level-based drawing above.
       		for(int i=1;i<=33;i++){
       			if(UIUtil.isPointerInBlock3(11,i,UI_System.pointX, UI_System.pointY)&&i!=4&&i!=22&&i!=33&&i!=34){
       				UIdata.drawSLAni(g,11,i);
       			}
       		}
       }
      if(CGame.gameState == 4){
  		UI_System.drawChangTwoFrame(g);
  	  }
  	} 
   }
  }
  
  public static void drawSelectUI(Graphics g, int state, int block, boolean flag)
  {
    if (flag)
    {
       UIdata.drawSLAni(g,state,block);
    }
  }
  
  public static void drawUI(Graphics g, short state, short block)
  {
          boolean flag = false;
          for(int i=0;i<4;i++){
           CGame.systemVariates[62+i]=1;
          }
          drawPosUI(g,state,1,true);
          drawPosUI(g,state,2,true);
          // The loop above has just set variables 62 to 64 to 1, so blocks 3 to 5 are drawn on
          // every call.
          drawPosUI(g,state,3,CGame.systemVariates[62]==1);
          drawPosUI(g,state,4,CGame.systemVariates[63]==1);
          drawPosUI(g,state,5,CGame.systemVariates[64]==1);
          drawPosUI(g,state,6,true);
          short[] systemVariates = CGame.systemVariates;
          
          // The swap runs in two phases. While moving out, reaching the destination flips the bar
          // to moving in and toggles the hero's skill page between 0 and 1. When the move-in also
          // reaches its destination, the swap ends.
          if (changeSkillUI)
          {
            if (skillMoveOut)
            {
              if (UITools.checkUIMoveDest(block,3,true))
              {
                skillMoveOut = false;
                skillMoveIn = true;
                XHero.curSkillPase = (XHero.curSkillPase == 0) ? 1 : 0;
              }
            }
            if ((!skillMoveOut) && (skillMoveIn) && (UITools.checkUIMoveDest(block,3,false)))
            {
              changeSkillUI = false;
            }
          }       
  
          UI_System.drawFrame(g,block);
           CGame.drawHeroPro(g,state,block);
  
          // Pointer highlights are suppressed in game states 17 and 9.
          if (UI_System.isPoint && CGame.gameState != 17 && CGame.gameState != 9) {
            drawPosSelectUI(g,state,3,CGame.systemVariates[62]==1);
            drawPosSelectUI(g,state,4,CGame.systemVariates[63]==1);
            drawPosSelectUI(g,state,5,CGame.systemVariates[64]==1 ? true : flag);
            drawPosSelectUI(g,state,6,true);
            // These three calls pass block as the state index, so they highlight blocks 2 to 4 of
            // the frame drawn for block.
            drawPosSelectUI(g,block,2,true);
            drawPosSelectUI(g,block,3,true);
            drawPosSelectUI(g,block,4,true);
          }
  }
  
  public static void initScreenUI(int index)
  {
  }
  
  /**
   * Ignored when uistate is already the current state, so no change is flagged.
   */
  public static void setNextUI(int uistate){
    if(uistate!=ScreenUI.curScreenUIState){
      ScreenUI.isChange=true;
      ScreenUI.nextScreenUIState = uistate;
    }
  }
  
  /**
   * Unlike setNextUI, this always flags a change, even to the current state, and it also sets
   * isChangeUI_OUT.
   */
  public static void setScreenUIState(int uistate)
  {
    ScreenUI.nextScreenUIState = uistate;
    ScreenUI.isChange=true;
    ScreenUI.isChangeUI_OUT=true;
  }
}
