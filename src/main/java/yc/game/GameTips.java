/*
 * Shows floating and sliding on-screen notices: each instance carries a type, text or number and a
 * position, and paint draws it and advances its animation one step, returning true once it has
 * finished. Item, equipment and money tips claim one of eight stacked slots in itemEquipsMoney and
 * task tips one of eight rows in taskInfo, freeing them when done. cleanTip resets both tables and
 * empties CGame.tips. A separate static scroller, started by setStrTips or setStrTips1 and drawn
 * by drawTips, runs one text across the screen a set number of times.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameTips {
	public static final int FRAME_COUNT = 30;
	public static final byte ADD_HP = 0;
	public static final byte ADD_MP = 1;
	public static final byte ADD_EXP = 2;
	public static final byte ADD_MONEY = 3;
	public static final byte ADD_ITEM = 4;
	public static final byte ADD_EQIPS = 5;
	public static final byte ADD_NOTHING_TO_EAT = 6;
	public static final byte ADD_NOTHING_TO_DRINK = 7;
	public static final byte HP_NOT_ENOUGH = 8;
	public static final byte MP_NOT_ENOUGH = 9;
	public static final byte TASK_RECIVE = 10;
	public static final byte TASK_DONE = 11;
	public static final byte TASK_HANDIN = 12;
	public static final byte NOT_LEARN = 13;
	public static final byte ONLY_NUM = 14;
	public static final byte MISS = 15;
	public static final byte ONLY_STRING = 16;
	public static final byte TASKINFO = 17;
	public static final byte GIFT     = 18;
	public static final byte GAMETIP     = 19;
	public static final byte GAMETIP_LEVELUP     = 20;
	public static int[] itemEquipsMoney = new int[8];
	public static int[] taskInfo = new int[8];
	public static Image numImage;
	public static Image tipImage;
	public static Image tiaoImage;
	public static Image missImage;
	public static Image giftImage;
	public static String str_tips = null;
	public static int StrTips_Count = 0;
	public static int yanchi_count =0;
	public static int strX = 0;
	public static int strY = 0;
	int type;
	String text = "";
	int number;
	int targetX;
	public int y;
	int velocity = -10;
	int gravity = 1;
	int slideSpeed = 18;
	int slideStep = 1;
	public int taskindex = 0;
	int posX = 0;
	int textWidth = 0;
	private int slotIndex = 0;
	private Goods goods;
	int frame;

	/**
	 * Shifts the anchor 25 px left and 55 px up from the given point.
	 */
	private GameTips(int type, int targetX, int y) {
		this.type = type;
		this.targetX = targetX - 25;
		this.y = y - 55;
	}

	public GameTips(int type, int num, int x, int y) {
		this(type, x, y);
		this.number = num;
	}

    public GameTips(int type,String string, int x, int y, Goods goods){
    	this(type,x,y);
    	this.text = string;
    	this.goods = goods;
    	if (isEquipTip()) {
			// Takes the first free slot; if none is free, slotIndex stays 0.
			for(int i=0;i<itemEquipsMoney.length;i++){
				if(itemEquipsMoney[i]==0){
					this.slotIndex = i;
					itemEquipsMoney[i]=1;
					break;
				}
			}
			if (tiaoImage == null)
				tiaoImage = Tools.loadImage("tiao");
			textWidth = dConfig.F_SMALL_DEFAULT.stringWidth(text);
			// posX starts one strip width plus 20 px right of targetX, so the text slides in over
			// exactly that distance.
			this.targetX = 640 -textWidth -20;
			this.posX = tiaoImage.getWidth() -textWidth+640;
		}
    }
	public GameTips(int type, String string, int x, int y) {
		this(type, x, y);
		this.text = string;
		if (type == TASKINFO) {

			for (int i = 0; i < taskInfo.length; i++) {
				if (taskInfo[i] == 0) {
					taskindex = i;
					taskInfo[i] = 1;
					break;
				}
			}
			textWidth = dConfig.F_SMALL_DEFAULT.stringWidth(text);
			this.targetX = 0;
			// Starts left of x 0 by the width of a fixed long sample string, so shorter text
			// begins fully off screen.
			this.posX = 0 - dConfig.F_SMALL_DEFAULT.stringWidth("这么多字够了把。还不够你也太恶心了把 ");
		} else if(type == GAMETIP){
			textWidth = dConfig.F_SMALL_DEFAULT.stringWidth(text);
			this.targetX = 640 -textWidth ;
			this.posX = 680;
			// Here taskindex picks a fixed text row, 2 or 3, instead of a claimed slot, and these
			// types never release a taskInfo entry.
			taskindex = 2;
		} else if(type == GAMETIP_LEVELUP){
			textWidth = dConfig.F_SMALL_DEFAULT.stringWidth(text);
			this.targetX = 640 -textWidth ;
			this.posX = 680;
			taskindex = 3;
		}
	}

	private boolean isEquipTip() {
		return this.type == ADD_ITEM || this.type == ADD_EQIPS||this.type==ADD_MONEY;
	}

	public static void cleanTip() {
		CGame.tips.removeAllElements();
		itemEquipsMoney = new int[8];
		taskInfo = new int[8];
	}

	public static void CleanTaskInfo() {
		for (int i = 0; i < taskInfo.length; i++) {
			taskInfo[i] = 0;
		}
	}

	public static void drawTips(Graphics g) {
		
		// Each call moves the text 60 px right: from -300 it reaches 0 after five calls, waits 30
		// calls, then reaches 300 after five more, which ends one pass.
		if(StrTips_Count>0)
		{
		  // hold the text at x == 0 for a while before it scrolls on
		  if(strX==0 && yanchi_count>0) yanchi_count--;
		  else strX+=60;
		  UITools.drawVScrollString(g, str_tips, 0, strX, strY, 640, 384,
                  17, 0xffff,
                  0xcff);

            if (strX >= 300) {
                StrTips_Count--;
                strX = -300;
        		strY = 40;
        		yanchi_count =30;
            }
		}else str_tips=null;
	}

	public static void releaseImage() {
		tipImage = null;
		numImage = null;
		tiaoImage = null;
		missImage= null;
	}

	public static void setStrTips(String strTip){
		str_tips = strTip;
		// Two passes; setStrTips1 below runs one.
		StrTips_Count =2;
		strX = -300;
		strY = 40;
		yanchi_count =30;
	}
	public static void setStrTips1(String strTip){
		str_tips = strTip;
		StrTips_Count =1;
		strX = -300;
		strY = 40;
		yanchi_count =30;
	}
	public boolean canShowNextTip() {
		return type == ADD_HP || type == ADD_MP
			|| type == ADD_EXP
			|| type == ADD_MONEY
			|| type == ADD_NOTHING_TO_EAT
			|| type == ADD_NOTHING_TO_DRINK
			|| type == HP_NOT_ENOUGH
			|| type == MP_NOT_ENOUGH
			|| type == MISS
			|| type == NOT_LEARN;
	}

	/**
	 * Images load lazily here, so releaseImage only drops them until the next tip is painted.
	 */
	public boolean paint(Graphics g) {
		if (tipImage == null)
			tipImage = Tools.loadImage("tishiwenzi");
		if (numImage == null)
			numImage = Tools.loadImage("suzi");
		if (tiaoImage == null)
			tiaoImage = Tools.loadImage("tiao");

		if (type != ONLY_NUM && type != ADD_EQIPS && type != ADD_ITEM
			&& type != MISS && type != GIFT && type != ADD_MONEY
			&& type != ONLY_STRING && type != GAMETIP && type != GAMETIP_LEVELUP && type !=TASKINFO) {
			// The hint sheet is a column of 13 px rows, one per type value, so the row drawn
			// starts at type * 13.
			g.drawRegion(tipImage, 0, type * 13, tipImage.getWidth(), 13, 0,
						 targetX - CGame.cameraTX - 38, y - CGame.cameraTY, 0);
		}
		if (type == MISS) {
			if (missImage == null)
				missImage = Tools.loadImage("miss");
			g.drawImage(missImage, targetX - CGame.cameraTX + 12, y - CGame.cameraTY, 0);
		}
		if (type == GIFT) {
			if (giftImage == null)
				giftImage = Tools.loadImage("gift");
			g.drawImage(giftImage, 320 - (dConfig.F_SMALL_DEFAULT.stringWidth(text)+giftImage.getWidth()) / 2, y, 0);
		}
		// Digits are drawn least significant first, each 13 px left of the last: 305 puts 5 at
		// targetX + 38, 0 at +25 and 3 at +12. A number of 0 or less draws nothing, and money tips
		// skip digits.
		int temp = number;
		int tempx = 0;
		while (temp > 0) {
			if (type != ADD_MONEY)
				g.drawRegion(numImage, temp % 10 * 13,
							 type != ADD_HP && type != ADD_EXP ? 13 : 0, 13, 13, 0,
							 targetX + 38 - tempx * 13 - CGame.cameraTX,
							 y + 2 - CGame.cameraTY,
							 0);
			temp /= 10;
			tempx++;
		}

		if (!(this.text.equals(""))) {
			if (isEquipTip()) {
				// Each slot sits one strip height plus 20 px below the one before it.
				int equipsY = this.slotIndex*(tiaoImage.getHeight()+10+10);
				int curveX = this.posX;
				// The strip image is drawn at y 119, moved down by the slot offset.
				g.drawImage(tiaoImage, 640-tiaoImage.getWidth(), 119+equipsY, 0);
				if (goods != null) {
				if(type==ADD_MONEY)
				 {
					 goods.getAnimation().drawFrame(g, goods.baseInfo[7],2, curveX+textWidth+10, 138+equipsY, false, false);
				 }
				else
				 goods.getAnimation().drawFrame(g, goods.baseInfo[7],0, curveX+textWidth , 161+equipsY, true, false);
				}
				Tools.afficheSmall(g, text, curveX-8, 128+equipsY, 0, this.type == GameTips.ADD_ITEM ? 0xffadf9 : 0xaddfff, this.type == GameTips.ADD_ITEM ? 0x5c0537 : 0x051c5c);
			} else if (type == TASKINFO ||type == GAMETIP || type ==GAMETIP_LEVELUP) {
				int curveX = this.posX;
				int textheight = taskindex * dConfig.F_SMALL_DEFAULT.getHeight();
				if(type == GAMETIP)
			    Tools.afficheSmall(g, text, curveX, textheight+100, Graphics.TOP | Graphics.LEFT, 0xfbf3a7,-1);
				else if(type ==GAMETIP_LEVELUP)
					Tools.afficheSmall(g, text, curveX, textheight+100, Graphics.TOP | Graphics.LEFT, 0xfbf3a7,-1);
				else
				Tools.afficheSmall(g, text, curveX, textheight+100, Graphics.TOP | Graphics.LEFT, 0xaddfff, 0x051c5c);
			} else if (type == GIFT) {
				Tools.afficheSmall(g, this.text, 320 - dConfig.F_SMALL_DEFAULT.stringWidth(this.text)/2 + giftImage.getWidth()/2 +10, y - CGame.cameraTY + 1, 0, 0xaddfff, 0x051c5c);
            } else if (type == ONLY_STRING) {
				Tools.afficheSmall(g, this.text, 320 - dConfig.F_SMALL_DEFAULT.stringWidth(this.text)/2, y - CGame.cameraTY + 1, 0, 0xaddfff, 0x051c5c);
			} else {
				Tools.afficheSmall(g, this.text, targetX + 34 - CGame.cameraTX,
						 y - CGame.cameraTY - 2, 0, 0xaddfff, 0x051c5c);
			}
		}
		if (isEquipTip()) {
			// The slide slows down: speed falls by slideStep each frame from 18 to 1, covering
			// 18+17+...+1 = 171 px in 18 frames, then 1 px per frame until posX reaches targetX.
			if (this.posX > this.targetX) {
				this.posX -= this.slideSpeed;
				if(slideSpeed!=1)slideSpeed-=slideStep;
			} else {
				// After arriving the tip stays 30 frames, then frees its slot and reports done.
				frame++;
				if (frame <= FRAME_COUNT) {
					if (velocity != -1) {
						velocity += gravity;
					}
				} else {
					this.itemEquipsMoney[this.slotIndex]=0;
					return true;
				}
			}
		}else if (type ==TASKINFO) {
			if (this.posX <this.targetX) {
				// Task tips move right at a constant slideSpeed, clamped so they stop exactly at
				// targetX 0, then stay 60 frames.
				this.posX += this.slideSpeed;
				if(this.posX>this.targetX)this.posX=this.targetX;
			} else {
				this.posX = this.targetX;
				frame++;
				if (frame <= 2 * FRAME_COUNT) {
					if (velocity != -1) {
						velocity += gravity;
					}
				} else {
					taskInfo[taskindex]=0;
					return true;
				}
			}
		}else if(type ==GAMETIP || type==GAMETIP_LEVELUP) {
					// Clamped the same way; these stay 70 frames before finishing.
					if (this.posX > this.targetX) {
						this.posX -= this.slideSpeed;
						if(this.posX<this.targetX)this.posX=this.targetX;
					} else {
						this.posX = this.targetX;
						frame++;
						if (frame <= 70) {
							if (velocity != -1) {
								velocity += gravity;
							}
						} else {
							return true;
						}
					}
				}else {
			// y moves by velocity, which starts at -10 and rises by 1 until it holds at -1: the
			// tip climbs 54 px over the first nine frames and 1 px in each of the next 21, 75 px
			// in all, and frame 31 returns true.
			frame++;
			if (frame <= FRAME_COUNT) {
				y += velocity;
				if (velocity != -1) {
					velocity += gravity;
				}
			} else {
				return true;
			}
		}
		return false;
	}

}
