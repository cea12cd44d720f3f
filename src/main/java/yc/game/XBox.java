/*
 * An item lying on the map whose state sits in baseInfo[3]. setXY clamps it into the map, nudges
 * it off the camera edges and off blocked cells, then drop() starts it falling. While falling,
 * action() applies gravity until it reaches the recorded ground line. On the ground it can drift
 * toward the hero and be auto-picked, and pickup() hands the hero a consumable, equipment or pet
 * by type. Once taken or done dying, it is flagged 8192 and removed from CPet.GoodsPostion.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XBox extends Goods{
	/**
	 * Indexes into property; PRO_LENGTH sizes the array built in initProperty.
	 */
	static public final byte PI_GOODS_TYPE = 14;
	static public final byte PI_GOODS_ID = 15;
	static public final byte PI_GOODS_DROP_TYPE = 16;
	static public final byte PI_GOODS_DROP_COUNT = 17;
	static public final byte PRO_LENGTH = 18;
	static public final byte B_FALSE = 0;
	static public final byte B_TRUE = 1;

	static public final byte TYPE_EXPENDABLE = 0;
	static public final byte TYPE_SHOOTABLE_WEAPON = 1;
	static public final byte TYPE_DIRECTLY_WEAPON = 2;

	static public int OBJECT_ICON_ID = 26;

	static public int OBJECT_MONEY_ID = 27;

	static public int ranItemID = 0;

	XHero dropper;
	public String name;
	public int hurtHappendY;//触地高度
	public String desc;
	static public final short PICK_UP_MAX_TIME = 400;
	/**
	 * Reset to 0 when a drop starts and increased by one each action frame.
	 */
	short pickupTimer = 0;
	public int speedZ; //向下的速度
	public int speedAZ; //向下的加速度
	public int[] rateGBY = null;
	static public final byte ST_ON_GROUND = 0;
	static public final byte ST_DROP = 1;
	static public final byte ST_DIE = 2;
	static public final byte ST_PICKUP = 3;
	public void setState(short state) {
		super.setState(state);
	}

	public static CGoods tempItem ;
	/**
	 * Type 0 IDs 0 and 1 add to the hero's HP and MP counters and show a tip. Other type 0 IDs go
	 * through addItem, type 1 through addAEquip, and type 4 adds pet 0. Any other type returns
	 * false and leaves the box where it is.
	 */
	public boolean pickup(XHero hero){
		boolean ret = false;
		switch(property[PI_GOODS_TYPE]){
		case 0:
			tempItem = CGoods.createGoods((short)TYPE_EXPENDABLE, (short)property[PI_GOODS_ID], null);
			int cnt = property[PI_GOODS_DROP_COUNT];
			if(property[PI_GOODS_ID] == 0|| property[PI_GOODS_ID] == 1){
				if(property[PI_GOODS_ID]==0){
					CGame.curHero.addHpNum +=cnt;
				}
				else{
					CGame.curHero.addMpNum  += cnt;
				}

				CGame.tips.addElement(new GameTips(4, tempItem.getName()+cnt + "个",
						baseInfo[8], baseInfo[9], this));

				ret = true;
			}
			else{
				ret = CGame.heros[0].addItem(tempItem, cnt, true, this);
			}
            
			break;

		case 1:
			tempItem = CGoods.createGoods((short)1, (short)property[PI_GOODS_ID], null);
			ret = CGame.heros[0].addAEquip(tempItem, true,this);			
			break;

		case 4: //添加宠物

			CPet pet = new CPet();
	    	pet.setPetID(0);
			CGame.heros[0].addAPet(pet);
			CGame.tips.addElement(new GameTips(5, "宠物蛋",
					baseInfo[8], baseInfo[9], this));
	    	ret= true;
	    	break;
		}
        
		// A successful pickup clears flags 16 and 8 and sets 8192, the same as doDie.
		if(ret){
			clearFlag(16);
			clearFlag(8);
			setFlag(8192);
		}
        return ret;
	}

	public int getActionIDBase(){
		return 4;
	}

	public XBox(){

	}

	public byte[][] getSaveInfo(){
		return null;
	}

	public boolean canBeHurt(){
        return false;
		
	}

	public boolean canBeChucked(){
        return false;
		
	}

	/**
	 * Creates the property array and starts the box on the ground on layer 0.
	 */
	public void initProperty() {
		property = new int[PRO_LENGTH];
		setLayer((short)0);
		baseInfo[3] = ST_ON_GROUND;
	}

	static public final byte ACTION_ID_ON_GROUND = 0;
	static public final byte ACTION_ID_DROP = 1;
	static public final byte ACTION_ID_DIE = 2;
	static public final byte ACTION_ID_THROW = 3;
	static public final byte ItemLevel_1 = 6;
	static public final byte ItemLevel_2 = 7;
	static public final byte ItemLevel_3 = 8;
	static public final byte ItemLevel_4 = 9;
	static public final byte EquipLevel_5 = 10;
	static public final byte EquipLevel_6 = 11;
	public static final byte PRO_KEY_LIST[] = {-1, 15 , 2, 3, 100, 14,
		ItemLevel_1, ItemLevel_2, ItemLevel_3, ItemLevel_4, EquipLevel_5, EquipLevel_6
	};

	/**
	 * Entering ST_DROP gives an upward speed of -18 plus Tools.getRandomInt(9), gravity 2, and the
	 * current y as the landing line.
	 */
	public void setAction() {
		super.setAnimationAction(baseInfo[7]);
		
		switch(baseInfo[3]){
		case ST_ON_GROUND:
			baseInfo[4] = 0;
			break;
		case ST_DROP:
			pickupTimer = 0;
			//z方向的属性
			speedZ = (-18)+Tools.getRandomInt(9);
			speedAZ = 2;//ues normal gravity
			hurtHappendY =  baseInfo[9];
			baseInfo[4] = 100;
			break;
		case ST_DIE:
			break;
		}
	}

	public boolean action(){
		pickupTimer ++;
		switch(baseInfo[3]){
		case ST_ON_GROUND:
			// Runs only with autoPick on. The outer test passes when either axis is within 75; the
			// pickup box is 16 around a point 20 above the hero's y.
			if(XHero.autoPick && CGame.curHero != null){
				if ((Math.abs(CGame.curHero.baseInfo[9] - baseInfo[9]) <= 75)||
				  (Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) <= 75)){
				if(Math.abs(CGame.curHero.baseInfo[9] - 20 - baseInfo[9]) <= 16
				   && Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) <= 16
				   && pickup(CGame.curHero)){
					setState((short)(ST_DIE));
					if(property[PI_GOODS_TYPE] == 0){
						tempItem = CGoods.createGoods((short)TYPE_EXPENDABLE, (short)property[PI_GOODS_ID], null);

					}

					clearFlag(16);
					clearFlag(8);
					setFlag(8192);
					// The box is found in the shared position list by matching hashCode and
					// removed, stopping at the first match.
					for(int i = 0; i < CPet.GoodsPostion.size(); i++){ 
						XBox temp = (XBox)CPet.GoodsPostion.elementAt(i);
						if(temp != null) {
							if(temp.hashCode() == this.hashCode()){
								CPet.GoodsPostion.removeElementAt(i); 
								break;							
							}
					}	
					
			}
				}

				// Each frame the box moves 16 toward the hero on each axis that is more than 16
				// away.
				if(Math.abs(CGame.curHero.baseInfo[9] - 20 - baseInfo[9]) > 16){;
				if(CGame.curHero.baseInfo[9] - 20 > baseInfo[9]){
					baseInfo[9] += 16;
				}
				else if(CGame.curHero.baseInfo[9] - 20 < baseInfo[9]){
					baseInfo[9] -= 16;
				}
				}
				if(Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) > 16){;
				if(CGame.curHero.baseInfo[8] > baseInfo[8]){
					baseInfo[8] += 16;
					break;
				}
				else if(CGame.curHero.baseInfo[8] < baseInfo[8]){
					baseInfo[8] -= 16;
				}
				}
			
			}
			}
			
			break;
		case ST_DROP:
			// The fall, traced for y 200 and speedZ -18: y goes 182, 166, 152, …, then on the way
			// down stops once y + speedZ reaches 200, the landing line.
			if(baseInfo[9] + speedZ >= 0){
				//停下，不再受重力影响
				if(baseInfo[9] + speedZ >= hurtHappendY){
					setState((short)ST_ON_GROUND);
				}
				else{
					baseInfo[9] += speedZ;
				}
				speedZ += speedAZ;
			}
			// Clamps any overshoot back to the landing line.
			if(baseInfo[9] >= hurtHappendY){
				baseInfo[9] = (short)hurtHappendY;
				setState((short)ST_ON_GROUND);
			}
			break;
		case ST_DIE:
			// Waits more than 10 frames and for the animation to finish before removing the box.
			if(logicRunTime++ > 10){
				if(isActionOver()){
					clearFlag(16);
					clearFlag(8);
					setFlag(8192);
					for(int i = 0; i < CPet.GoodsPostion.size(); i++){ 
						XBox temp = (XBox)CPet.GoodsPostion.elementAt(i);
						if(temp != null) {
							if(temp.hashCode() == this.hashCode()){
								CPet.GoodsPostion.removeElementAt(i); 
								break;							
							}
					}
					}

				}
			}
			break;
		}
		return false;
	}

	/**
	 * Ignores its arguments; it only drops dropper, sets flag 16 and starts the fall.
	 */
	public void drop(int h, int r, int l){
		if(dropper != null){
			dropper = null;
		}
		setFlag(16);
		setState((short)ST_DROP);
	}

	/**
	 * Clamps the point into the map and moves it out of a two-cell band at either side of the
	 * 640-wide camera view; the right band is sized by cell height.
	 */
	public void setXY(short x, short y){
		if (x < 0) {
			x = (short) (CGame.curMap.getCellWidth()>> 1);
		}
		if (x > CGame.curMap.getMapWidth()) {
			x = (short)(CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1)); 
		}
		if (y < 0) {
			y = (short) (CGame.curMap.getCellHeight() >> 1);
		}
		if (y > CGame.curMap.getMapHeight()) {
			y = (short)(CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1));
		}
		
		int cellWidth = CGame.curMap.getCellWidth();
		int cellHeight = CGame.curMap.getCellHeight();
		
		if (x <= CGame.cameraTX && x > CGame.cameraTX - (cellWidth << 1)) {
			x = (short)(CGame.cameraTX + (cellWidth >> 1));
		} else if (x >= CGame.cameraTX + 640 && x < CGame.cameraTX + 640 + (cellHeight << 1)) {
			x = (short)(CGame.cameraTX + 640 - (cellHeight >> 1));
		}

		// On a blocked cell, tries the eight neighbours row by row from one cell down and right,
		// stepping left, then up a row. It stops at the first free cell.
		if (CGame.curMap.isCollision(x, y)) {
			x += cellWidth;
			y += cellHeight;
			//自动往边上移动
			boolean canMove = false;
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					if((i != 1) || (j != 1)){
						if (!CGame.curMap.isCollision(x, y)) {
							canMove = true;
							break;
						}
					}
					x -= cellWidth;
				}
				if(canMove){
					break;
				}
				x += cellWidth * 3;
				y -= cellHeight;
			}
		}
		super.setXY(x,y);
		setFlag(8);
        setFlag(16); 
		drop(2, 2, 10);
	}
	

	public void paint(Graphics g, int vx, int vy) {
		
		
		switch(baseInfo[3]){
		case ST_ON_GROUND:
			super.paint(g,vx,vy);
			break;
		case ST_DROP:
			super.paint(g,vx,vy);
			break;
		case ST_DIE:
			super.paint(g,vx,vy);
			break;
		}


	
	
	}

	/**
	 * Only a box on the ground can be picked up, and only when the hero's position lies in its
	 * collision box.
	 */
	public boolean  canBePickup(XObject hero){
		return(baseInfo[3] == ST_ON_GROUND) && Tools.isPointInRect(hero.baseInfo[8], hero.baseInfo[9], getCollisionBox());
	}

	public void attack(boolean drawEffect, int damage, int flyDirection, int flyDistance){
		
	}

	public void hurt(){
		
	}

	/**
	 * Removes the box the same way a pickup does: clears flags 16 and 8 and sets 8192.
	 */
	public void doDie() {
		clearFlag(16);
		clearFlag(8);
		setFlag(8192);
	}

}
