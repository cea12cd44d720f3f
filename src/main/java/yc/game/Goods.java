/*
 * A dropped item in the game world. setXY keeps its spawn point inside the map, away from the
 * camera's side edges and off colliding cells, then starts a drop; setAction seeds the fall, and
 * action runs a per-frame state machine that arcs the item back to its starting row. In the
 * on-ground state, when auto-pick is on, action also pulls the item toward the current hero and
 * collects it on contact. pickup, doDie and the ST_DIE branch apply the same flag changes, and the
 * static tempItem holds the most recently created CGoods.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Goods extends XObject {
	public static final byte PI_GOODS_TYPE = 14;

	public static final byte PI_GOODS_ID = 15;

	public static final byte PI_GOODS_DROP_TYPE = 16;

	public static final byte PI_GOODS_DROP_COUNT = 17;
	public static final byte PRO_LENGTH = 18;
	public static CGoods tempItem;

	public static final byte[] PRO_KEY_LIST = new byte[] { -1, 15, 2, 3, 100, 14, 6, 7, 8, 9, 10, 11 };

	public static final byte ACTION_ID_ON_GROUND = 0,
		ACTION_ID_DROP = 1,
		ACTION_ID_DIE = 2,
		ACTION_ID_THROW = 3;

	public static final byte ST_ON_GROUND = 0,

	ST_DROP = 1,

	ST_DIE = 2,

	ST_PICKUP = 3;

	public static int ranItemID;

	public static final byte B_FALSE = 0;

	public static final byte B_TRUE = 1;

	public static final byte ItemLevel_1 = 6;

	public static final byte ItemLevel_2 = 7;

	public static final byte ItemLevel_3 = 8;

	public static final byte ItemLevel_4 = 9;

	public static final byte EquipLevel_5 = 10;

	public static final byte EquipLevel_6 = 11;

	public static final byte TYPE_EXPENDABLE = 0,

	TYPE_SHOOTABLE_WEAPON = 1,

	TYPE_DIRECTLY_WEAPON = 2;

	public static int OBJECT_ICON_ID = 26;

	public static int OBJECT_MONEY_ID = 27;
	
	public static int OBJECT_BOX = 16;

	public int speedAZ;

	public int speedZ;

	public String name;

	public int hurtHappendY;

	public String desc;

	public int[] rateGBY = null;

	XHero hero;
	short pickUpTimer = 0;

	public static final short PICK_UP_MAX_TIME = 400;
	

	/**
	 * True only in state 0 (ST_ON_GROUND) and when the other object's point baseInfo[8],
	 * baseInfo[9] lies inside this item's collision box.
	 */
	public boolean canBePickup(XObject xObject) {
		return baseInfo[3] == 0 && Tools.isPointInRect(xObject.baseInfo[8], xObject.baseInfo[9], getCollisionBox());
	}

	
	
	/**
	 * Copies type and id from baseInfo slots 15 and 16 into property, marks drop type as -1 and
	 * resets the state slot to ST_ON_GROUND.
	 */
	public void initProperty() {
		property = new int[PRO_LENGTH];
		property[PI_GOODS_TYPE] = baseInfo[15];
		property[PI_GOODS_ID] = baseInfo[16];
		property[PI_GOODS_DROP_TYPE] = -1;
		setLayer((short) 0);
		baseInfo[3] = 0;
	}
	
	
	/**
	 * Type 0 with id 0 or 1 adds the drop count to the hero's addHpNum or addMpNum and shows a
	 * tip; other type 0 ids go to addItem with that count; type 1 goes to addAEquip; type 4 gives
	 * a pet with ID 0. Any other type returns false.
	 */
	public boolean pickup(XHero hero) {
		boolean b = true;
		if (property[PI_GOODS_TYPE] == 0) {
			tempItem = CGoods.createGoods((short)0,(short) property[PI_GOODS_ID],null);
			int num = property[PI_GOODS_DROP_COUNT];
			if(property[PI_GOODS_ID]==0 || property[PI_GOODS_ID]==1){
				if(property[PI_GOODS_ID]==0){
					CGame.curHero.addHpNum = CGame.curHero.addHpNum+num;
				}else {
					CGame.curHero.addMpNum = CGame.curHero.addMpNum+num;
				}
				CGame.tips.addElement(new GameTips(4,tempItem.getName()+num+"个", baseInfo[8], baseInfo[9], this));
				b = true;
			}else{
				b = CGame.heros[0].addItem(tempItem, num,true,this);
			}
		} else {
			// Non-zero types start as failed; the type 1 and type 4 branches below overwrite this
			// result.
			b = false;
		}
		if (property[PI_GOODS_TYPE] == 1) {
			tempItem = CGoods.createGoods((short)1,(short) property[PI_GOODS_ID],null);
			b = CGame.heros[0].addAEquip(tempItem,true,this);
		}
		if (property[PI_GOODS_TYPE] == 4) {
			CPet pet = new CPet();
			pet.setPetID(0);
			CGame.heros[0].addAPet(pet);
			CGame.tips.addElement(new GameTips(5,"宠物蛋", baseInfo[8], baseInfo[9], this));
			b = true;
		}

		// On success the item gets the same flag changes as doDie.
		if (b) {
			clearFlag(16);
			clearFlag(8);
			setFlag(8192);
		}
		return b;
	}

	public void doDie() {
		clearFlag(16);
		clearFlag(8);
		setFlag(8192);
	}

	public boolean action() {

		pickUpTimer++;

		if (pickUpTimer >= PICK_UP_MAX_TIME) {
		}
		switch (baseInfo[3]) {
			case ST_ON_GROUND:

				if (XHero.autoPick)
				{
					// The axes are joined by OR, so being within 75 on either axis is enough to
					// start the pull.
					if (CGame.curHero != null && (Math.abs(CGame.curHero.baseInfo[9] - baseInfo[9]) <= 75 || Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) <= 75)) {//根据人物的位置 将物品移动到人物身上去

						// The target point is 20 above the hero's y; within 16 on both axes counts
						// as contact. Type 0 goes through addAItem without a count, and other
						// types go through pickup.
						if (Math.abs(CGame.curHero.baseInfo[9] - 20 - baseInfo[9]) <= 16 && Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) <= 16) {
							setState(ST_DIE);
							if (property[PI_GOODS_TYPE] == 0) {
								tempItem = CGoods.createGoods((short)0,(short) property[PI_GOODS_ID],null);
								CGame.heros[0].addAItem(tempItem,true,this);
							} else {
								pickup(CGame.curHero);
							}
							clearFlag(16);
							clearFlag(8);
							setFlag(8192);
							// Only the first entry matching this item's hashCode is removed from
							// the pet's list.
							for (int i = 0; i < CPet.GoodsPostion.size(); i++) {//从宠物的拾取列表中移除该物品
								Goods aGoods = (Goods) CPet.GoodsPostion.elementAt(i);
								if (aGoods != null && aGoods.hashCode() == this.hashCode()) {
									CPet.GoodsPostion.removeElementAt(i);
									break;
								}
							}
						}

						// Each axis moves 16 per frame toward the target, e.g. item y=100 with
						// hero y=160 gives target 140: 100, then 116, then 132, where the gap of 8
						// ends vertical movement.
						if (Math.abs(CGame.curHero.baseInfo[9] - 20 - baseInfo[9]) > 16) {//每次移动16像素，把物品吸向玩家
							if (CGame.curHero.baseInfo[9] - 20 > baseInfo[9]) {
								baseInfo[9] += 16;
							} else {
								if (CGame.curHero.baseInfo[9] - 20 < baseInfo[9]) {
									baseInfo[9] -= 16;
								}
							}
						}

						if (Math.abs(CGame.curHero.baseInfo[8] - baseInfo[8]) > 16) {
							if (CGame.curHero.baseInfo[8] > baseInfo[8]) {
								baseInfo[8] += 16;
							} else if (CGame.curHero.baseInfo[8] < baseInfo[8]) {
								baseInfo[8] -= 16;
							}
						}

					}
				}
				break;
			case ST_DROP: {//吐出物品时
				// A step is applied only if the new y stays non-negative; speedZ grows by speedAZ
				// each frame, so a negative start makes the item rise, then fall back to
				// hurtHappendY.
				if (baseInfo[9] + speedZ >= 0) {
					if (baseInfo[9] + speedZ >= hurtHappendY) {
						setState(ST_ON_GROUND);
					} else {
						baseInfo[9] += speedZ;
					}
					speedZ += speedAZ;
				}

				// Snaps to the landing row so an overshoot never leaves the item below it.
				if (baseInfo[9] >= hurtHappendY) {
					baseInfo[9] = (short) hurtHappendY;
					setState(ST_ON_GROUND);
				}

			}
				break;
			case ST_DIE:
				// Removal waits until more than 10 frames have passed in this state and the action
				// has finished.
				if (logicRunTime++ > 10) {
					if (isActionOver()) {
						clearFlag(16);
						clearFlag(8);
						setFlag(8192);
						for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
							Goods aGoods = (Goods) CPet.GoodsPostion.elementAt(i);
							if (aGoods != null && aGoods.hashCode() == this.hashCode()) {
								CPet.GoodsPostion.removeElementAt(i);
								break;
							}
						}
					}
				}
				break;
		}

		return false;
	}

	public void setState(short st) {
		super.setState(st);
	}

	/**
	 * Out-of-range coordinates are moved half a cell inside the map edge.
	 */
	public void setXY(short x, short y) {
		if (x < 0) {
			x = (short) (CGame.curMap.getCellWidth() >> 1);
		}

		if (x > CGame.curMap.getMapWidth()) {
			x = (short) (CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1));
		}

		if (y < 0) {
			y = (short) (CGame.curMap.getCellHeight() >> 1);
		}

		if (y > CGame.curMap.getMapHeight()) {
			y = (short) (CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1));
		}

		int w = CGame.curMap.getCellWidth();
		int h = CGame.curMap.getCellHeight();


		// A point up to two cell widths left of cameraTX moves half a cell right of it; the right
		// side uses cameraTX+640 and cell heights.
		if (x <= CGame.cameraTX && x > CGame.cameraTX - (w << 1)) {
			x = (short) (CGame.cameraTX + (w >> 1));
		} else if (x >= CGame.cameraTX + 640 && x < CGame.cameraTX + 640 + (h << 1)) {
			x = (short) (CGame.cameraTX + 640 - (h >> 1));
		}


		// Scans a 3x3 block of cells from (x+w, y+h) leftward, row by row upward, skipping the
		// centre, and keeps the first free cell; if none is free the point ends at (x-2w, y-2h).
		if (CGame.curMap.isCollision(x, y)) {
			x += w;
			y += h;
			boolean isOk = false;
			for (int yy = 0; yy < 3; yy++) {
				for (int xx = 0; xx < 3; xx++) {
					if ((yy == 1 && xx == 1) || CGame.curMap.isCollision(x, y)) {
						x -= w;
					} else {
						isOk = true;
						break;
					}
				}
				if (isOk) {
					break;
				} else {
					y -= h;
					if (yy < 2) {
						x += 3 * w;
					}
				}
			}
		}
		super.setXY(x, y);
		setFlag(8);
		setFlag(16);
		drop(2, 2, 10);
	}

	
	public boolean canBeHurt() {
		return false;
	}

	/**
	 * The parameters are not used; leaving the hero and entering ST_DROP is all it does.
	 */
	public void drop(int initX, int initY, int dropZ) {
		if (hero != null) {
			hero = null;
		}
		setFlag(16);
		setState(ST_DROP);
	}


	
	public void attack(boolean isLeft, int px, int py, int dir) {
	}

	public void hurt() {
	}

	
	public boolean canBeChucked() {
		return false;
	}

	
	public byte[][] getSaveInfo() {
		return null;
	}

	public int getActionIDBase() {
		return 4;
	}

	/**
	 * Entering ST_DROP resets pickUpTimer, sets speedZ to a random int minus 18 and speedAZ to 2,
	 * records the current y as the landing row, and selects action 100.
	 */
	public void setAction() {
		switch (baseInfo[3]) {
			case ST_ON_GROUND:
				baseInfo[4] = ACTION_ID_ON_GROUND;
				break;
			case ST_DROP:
				pickUpTimer = 0;
				speedZ = (Tools.getRandomInt(9) - 18);
				speedAZ = 2;
				hurtHappendY = baseInfo[9];
				baseInfo[4] = 100;
				break;
		}
	}

	/**
	 * ST_PICKUP and unknown states draw nothing.
	 */
	public void paint(Graphics g, int x, int y) {
		switch (baseInfo[3]) {
			case ST_ON_GROUND:
				super.paint(g, x, y);
				break;
			case ST_DROP:
				super.paint(g, x, y);
				break;
			case ST_DIE:
				super.paint(g, x, y);
				break;
		}
	}

}
