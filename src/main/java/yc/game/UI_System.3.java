package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.ResName;
import app.message.MessageSMS;

public class UI_System implements dFormID
{
	 //UI界面的状态
    public static int curUIState = -1;//当前UI界面状态    
    
    //宠物相关
    static Image[] buttonImages = new Image[5];
    public static CPet[] pets;
    //宠物头像的缓冲图片
    private static Image barImage;//装备框
    private static Image panelImage;//选中图标
    private static Image iconImage;//下拉滚动块
    //携带宠物的标记
    public static Image zhuangbei_img;
    //宠物头像
    public static Image cpet_img0, cpet_img1, cpet_img2, cpet_img3, 
    	cpet_img4, cpet_img5;
    static boolean flagI;
    //滚动条显示信息，需要初始化的数据
    private static int scrollOffsetY;
    private static int rowCount;    

    //选择宠物一行5个事初始处理的变量
    private static short selCol;//选中宠物的列
    private static short selRow;//选中宠物的行

    //商店物品其他信息界面
    //商店物品信息类型
    public static int goods_shop_index;
    //商店物品信息详细ID
    public static int goods_weapon_index;
    //商店物品信息和背包中的附加绑定
    public static int good_equip_index;
    public static short[][] showGoods_goodsUI;

    //宠物界面
    public static short[] petAsc;
    public static short[] petAsc2;
    public static short curPetKey;//当前选择宠物的Key
    public static short curPetId;//当前的PetID
    public static short perPetId;//上一个宠物ID
    public static boolean isMoney;//是否使用金钱孵化宠物
    public static boolean isDiamond;//是否使用钻石孵化宠物
    public static boolean isHatching;//开始孵化宠物
    public static short hatchCount;//孵化计数
    public static boolean isPoint;//是否按下
    public static int pointX;//按下的X坐标
    public static int pointY;//按下的Y坐标
    public static boolean isMoving;//是否平行移动
    private static boolean gunDongFlag;

    private static boolean isDragging;

    /**
     * Handles a pointer release on the pet page. While an egg is hatching every tap is ignored, so
     * nothing changes the selection or the pet list until the hatch animation in drawPetPage
     * finishes.
     */
    private static void handleClick(int x, int y) {

         if (isHatching) {
            return;
        }

             changPage(4, 12, x, y);

            if (!isMoving) {
                    //宠物List
                    short[] offsetBlock = UIdata.getOffsetBlock(4, 19);
                    for (short trow = 0; trow < rowCount; ++trow) {
                        for (short tcolumn = 0; tcolumn < 5; ++tcolumn) {
                            int temp_bWidth = 46;
                            int temp_bHeight = 46;
                            short[] offsetRect = {(short) (offsetBlock[0] + tcolumn * (temp_bWidth + 5)), (short) (offsetBlock[1] + trow * (temp_bHeight + 5) + scrollOffsetY), (short) temp_bWidth, (short) temp_bHeight};
                            // The pet grid only accepts taps strictly inside the 250 by 250 list
                            // area (255 - 5). Cells scrolled outside it can still overlap their
                            // rectangle but must not be selectable.
                            if (!(x <= offsetBlock[0] || y <= offsetBlock[1])) {
                            	
                                if (!(x >= offsetBlock[0] + 255 - 5 || y >= offsetBlock[1] + 255 - 5)) {
                                    if (UIUtil.isPointerInRect(4, 19, offsetRect, x, y)) {
                                        // Slot index is row * 5 + column, so the tap at row 2,
                                        // column 3 selects pets[13]. Empty slots in the last row
                                        // give an index past pets.length and are ignored.
                                        short temptag = (short) ((trow) * 5 + tcolumn);
                                        if (temptag < pets.length) {
                                            selCol = (short) tcolumn;
                                            selRow = (short) trow;
                                            curPetKey = temptag;
                                            // The animation of the newly selected pet is loaded
                                            // before the old one is released. The old one is kept
                                            // when it is the egg animation (XLAniID[0]), the same
                                            // animation, or the one the carried pet still uses,
                                            // since those are still drawn.
                                            if (curPetKey != -1) {
                                                //先判断有无初始化
                                                if (curPetId != -1) {
                                                    perPetId = curPetId;//现在的被选中的宠物变成上一次用的ID
                                                    //下一个选中的ID
                                                    curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
                                                    //加载选中宠物的Ani
                                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
                                                    //找出英雄身后的宠物
                                                    if (CGame.curHero.carryPet != null) {
                                                        // baseInfo[6] of the carried pet holds its animation
                                                        // id, so releasing perPetId when it matches would
                                                        // remove the animation the hero's follower needs.
                                                        if (perPetId != CPet.XLAniID[0] && perPetId != curPetId && perPetId != CGame.curHero.carryPet.baseInfo[6]) {
                                                            CGame.releaseAni(new int[]{perPetId}, CGame.animations, CGame.aniMlgs);
                                                        }
                                                    } else if (perPetId != CPet.XLAniID[0] && perPetId != curPetId) {
                                                        CGame.releaseAni(new int[]{perPetId}, CGame.animations, CGame.aniMlgs);
                                                    }

                                                } else {
                                                    //宠物先找出ID
                                                    curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
                                                    //加载选中宠物的Ani
                                                    CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //孵化选中按钮判断[钻石或者金币Select]
                    if (UIUtil.isPointerInBlock(4, 48, x, y) && !isMoney) {
                        isMoney = true;
                        isDiamond = false;
                    }
                    // The diamond block toggles between diamond and money, while the money block
                    // only ever switches to money. Exactly one of isMoney and isDiamond stays true
                    // after either tap.
                    if (UIUtil.isPointerInBlock(4, 49, x, y)) {
                        if (!isDiamond) {
                            isDiamond = true;
                            isMoney = false;
                        } else {
                            isDiamond = false;
                            isMoney = true;
                        }
                    }
                    
                    // Release only works on a hatched pet. If it is the carried pet, its flags 16
                    // and 8 are cleared and carryPet is nulled first so the hero does not keep a
                    // pet that is gone.
                    if (UIUtil.isPointerInBlock(4, 62, x, y) && curPetKey != -1) {//放生                      
                    	if (pets[curPetKey].isPet) {
                            if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                                CGame.curHero.carryPet.clearFlag(16);
                                CGame.curHero.carryPet.clearFlag(8);
                                CGame.curHero.carryPet = null;
                            }
                            CGame.releaseAni(new int[]{CPet.XLAniID[pets[curPetKey].getPetID()]}, CGame.animations, CGame.aniMlgs);
                            // hsPetList is keyed by the pet key as a string. The selection is
                            // reset to -1 and the list rebuilt because every index into pets
                            // shifts after removal.
                            CGame.curHero.hsPetList.remove("" + pets[curPetKey].key);
                            //初始化值
                            curPetKey = -1;
                            curPetId = -1;
                            selCol = -1;
                            selRow = -1;
                            initCPetList();                   	
                    	}
                    }
                    // The same button toggles carrying. Stopping releases the carried pet's
                    // animation unless it is the one shown as the current selection.
                    if (UIUtil.isPointerInBlock(4, 61, x, y) && curPetKey != -1) {//出战
                        if (pets[curPetKey].isPet) {
                        	//停止携带
                            if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                                CGame.curHero.carryPet.clearFlag(16);
                                CGame.curHero.carryPet.clearFlag(8);
                                // Keeps the animation of the selected pet loaded, because
                                // drawPetPage draws it every frame.
                                if(CGame.curHero.carryPet.baseInfo[6] != curPetId) {
                                	CGame.releaseAni(new int[]{CGame.curHero.carryPet.baseInfo[6]}, CGame.animations, CGame.aniMlgs);
                                }
                                CGame.curHero.carryPet = null;
                            } else {
                            	//开始携带
                                CGame.curHero.setChangCPet(pets[curPetKey]);
                            }
                        }

                    }
                    // Hatching with money needs at least 200 gold. With diamonds, zero diamonds
                    // either opens the purchase message or shows a tip. The hatch only starts for
                    // an egg; drawPetPage then runs the animation and completes it.
                    if (UIUtil.isPointerInBlock(4, 56, x, y) && curPetKey != -1) {//孵化
                    	//孵化宠物
                    		if (isMoney && CGame.totalMoney < 200) {
                                 CGame.addTips("金币不足");
                                 return;
                             } 
                   		
                    		if (isDiamond && CGame.totalMojin <= 0) {
                                if(MessageSMS.isbuygame) {
                                	MessageSMS.sendMessage(4,0);
                                	return;
                                } else {
                                	CGame.addTips("钻石不足");
                                	return;
                                }
                             }                             
                    		if (!pets[curPetKey].isPet) {
                    			isHatching = true;
                            	hatchCount = 0;
                    		}
                    	
                    }
                    
                    // A tap on any of the property blocks 64, 65 or 67 for a pet that has the
                    // matching property ends handling here. This skips the block probes and leaves
                    // the move, scroll and drag flags set.
                    if ((UIUtil.isPointerInBlock(4,64, x, y) && MessageSMS.isbuygame && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[1]) 
                    		|| (UIUtil.isPointerInBlock(4,65, x, y) && MessageSMS.isbuygame  && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[3]) 
                    		|| (UIUtil.isPointerInBlock(4,67, x, y) && MessageSMS.isbuygame  && curPetKey != -1 
                    		&& pets[curPetKey].petProperty[2])) {
                    	
                    	return;
                    }                       
                // The return values are discarded, so these calls only matter for whatever side
                // effects isPointerInBlock has.
                for (int i = 0; i < 4; ++i) {
                    UIUtil.isPointerInBlock(4, 44 + i, x, y);
                }
            }
            // The move, scroll and drag flags are cleared on every release, so each gesture starts
            // fresh.
            if (isMoving) {
                isMoving = false;
            }
            if (gunDongFlag) {
                gunDongFlag = false;
            }
            if (isDragging) {
                isDragging = false;

            }
        }

	/**
	 * Draws the pet page. The hatch is driven from here: hatchCount advances one per frame, and
	 * after frame 20 hatchEeg is called, so a hatch lasts 21 frames.
	 */
	private static void drawPetPage(Graphics g) {
		drawFrame(g, 4);

        //钻石数量
        drawMoJin(g, 4, 60);
        UIdata.drawSLAni(g, 4, 12);
        //宠物动画显示区域
        short[] drawRect = UIdata.getOffsetBlock(4, 53);
        if(curPetKey != -1 && pets != null ) {
            //如果选中了宠物
            if (isHatching && pets[curPetKey].getPetID() == 0) {
                //还蛋时出现孵化
                if (!isMoney && !isDiamond) {
                    //还没点击孵化按钮时可以接着点击界面上面的选项
                    isHatching=false;
                    hatchCount=0;
                    CGame.addTips("请选择金币或钻石");
                } else {
                    //播放动画
                    Animation ani = CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]];
                    ani.drawFrame(g, 1, petAsc2[0], drawRect[0] + drawRect[2] / 2, drawRect[1]+drawRect[3] / 2+20, false, null, false);
                    // The egg uses action 1 with petAsc2, and normal pets use action 0 with
                    // petAsc. These sequence arrays carry the frame state between calls.
                    CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]].updateActionSquenceController((short) 1, petAsc2);
                    if (hatchCount >= 20) {
                        isHatching = false;
                        hatchCount = 0;
                        hatchEeg();
                    } else {
                        ++hatchCount;
                    }
                }
            } else {
                //宠物动画
				Animation ani = CGame.animations[CPet.XLAniID[pets[curPetKey]
						.getPetID()]];
				ani.drawFrame(g, 0, petAsc[0], drawRect[0] + drawRect[2] / 2,drawRect[1] + drawRect[3] / 2 + 20, false, null, false);
				CGame.animations[CPet.XLAniID[pets[curPetKey].getPetID()]]
						.updateActionSquenceController((short) 0, petAsc);
            }
			//属性
			int attrCount = 0;
			// The number of true properties among the first four picks background variant 7 to 11
			// for the property panel.
			for (int i = 0; i < 4; ++i) {
                if (pets[curPetKey].petProperty[i]) {
                    ++attrCount;
                }
            }
            short[] offsetBlock = UIdata.getOffsetBlock(4, 54);
            // Each property flag i shows icon block 44 + i. These are the same blocks probed in
            // handleClick.
            UIdata.drawSLAniNormal2(g, 4, 7 + attrCount, offsetBlock[0], offsetBlock[1], -1, -1);
            for (int i = 0; i < 4; ++i) {
                if (pets[curPetKey].petProperty[i]) {

                    UIdata.drawSLAni(g, 4, 44 + i);
                }
                	
            }
            
            if (!MessageSMS.cpetlock) {
                UIdata.drawSLAni(g, 4, 64);
            }
            if (!MessageSMS.cpetlock) {
	            UIdata.drawSLAni(g, 4, 65);
	        }
            if (!MessageSMS.cpetlock2) {
                UIdata.drawSLAni(g, 4, 67);
            }
            if (pets[curPetKey].isPet) {
                //携带按钮
                UIdata.getOffsetBlock(4, 61);
                if (CGame.curHero.carryPet != null && pets[curPetKey].key == CGame.curHero.carryPet.key) {
                    drawSLAniBtn(g, 4, 52, 4, 61);
                } else {
                    drawSLAniBtn(g, 4, 51, 4, 61);
                }
                    drawSLAniBtn(g, 4, 63, 4, 62);
            } else {
                drawSLAniBtn(g, 4, 50, 4, 56);
            }
            //金币和钻石
            if (pets[curPetKey].getPetID() == 0) {
                //孵化蛋才能显示
                if (isMoney) {
                    UIdata.drawSLAni(g, 4, 48);
                    UIdata.drawTxt(g, "消耗金币：" + 200 + "/" + CGame.totalMoney, 4, 55,20, 0xffff, 3327, 0);
                }
                if (isDiamond) {
                    UIdata.drawSLAni(g, 4, 49);
                    UIdata.drawTxt(g, "消耗钻石:" + 1 + "/" + CGame.totalMojin, 4, 55,20, 0xffff, 3327, 0);
                }
            }
        }
        //宠物列表
        rowCount = ((pets.length % 5) == 0) ? (pets.length / 5) : ((pets.length / 5) + 1);
        if (iconImage != null) {
            drawGunDong(g, 4, 58, rowCount, 5, 51, iconImage);
        }
        short[] offsetBlock = UIdata.getOffsetBlock(4, 19);
        // Clips drawing to the 250 by 250 list area so scrolled cells do not spill out. The clip
        // is reset to the full 640 by 384 screen at the end.
        g.setClip(offsetBlock[0], offsetBlock[1], 255 - 5, 255 - 5);//选择列框
        for (int trow = 0; trow < rowCount; ++trow) {
            for (int tcolumn = 0; tcolumn < 5; ++tcolumn) {
                //底框显示
                UIUtil.drawIconbackInPos(g, barImage, offsetBlock[0] + tcolumn * (46 + 5), offsetBlock[1] + trow * (46 + 5) + scrollOffsetY);
            }
        }
        if (selCol != -1 && selRow != -1) {
        	//绘出选择后的长框
            UIUtil.drawIconbackInPos(g, panelImage, offsetBlock[0] + selCol * (46 + 5), offsetBlock[1] + selRow * (46 + 5) + scrollOffsetY);
        }
        //当前宠物所在的列
        int tempIsSelect = -1;
        // tempIsSelect cycles 0 to 4 and always equals i % 5, giving the column, while i / 5 gives
        // the row. The icon is inset 2 pixels inside the 46 pixel cell, and each cell steps by 51
        // pixels.
        for (int i = 0; i < pets.length; ++i) {
            ++tempIsSelect;
            tempIsSelect = (short) tempIsSelect;
            if (tempIsSelect == 5) {
                tempIsSelect = 0;
            }
            // Only pet ids 0 to 5 have a head image. Any other id leaves the cell empty.
            switch (pets[i].getPetID()) {
                case 0: {
                    g.drawImage(cpet_img0, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 1: {
                    g.drawImage(cpet_img1, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 2: {
                	g.drawImage(cpet_img2, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 3: {
                	g.drawImage(cpet_img3, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 4: {
                	g.drawImage(cpet_img4, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
                case 5: {
                	g.drawImage(cpet_img5, offsetBlock[0] + tempIsSelect * (46 + 5) + 2, offsetBlock[1] + (i / 5) * (46 + 5) + 2 + scrollOffsetY, 0);
                }
                break;
            }
            g.setColor(0xff0000);
            // property[27] is drawn as a number on the icon only when it is above 1.
            if (pets[i].property[27] > 1) {
                g.drawString("" + pets[i].property[27],
                		offsetBlock[0]+ tempIsSelect * (46 + 5) + 20, offsetBlock[1] + (i / 5) *
                				(46 + 5) + 20 + scrollOffsetY, 0);
            }
        }
        // Marks the carried pet's cell by matching keys. No match shows a tip every frame.
        if (CGame.curHero != null) {
        	if (CGame.curHero.carryPet != null) {
        		int i = -1;
        	   	for (int y = 0; y < pets.length; y++) {
	    			if (pets[y].key == CGame.curHero.carryPet.key) {
	    				i = y;
	    			}
	    		}
        	   	if (i >= 0) {
        	   		g.drawImage(zhuangbei_img, offsetBlock[0] + (i % 5) * (46 + 5),
                	       offsetBlock[1] + (i / 5) * (46 + 5) + scrollOffsetY, 0);
        	   	} else {
        			CGame.addTips("宠物中的key出错了");
        		}
        	   	
        	}
        }
        g.setClip(0, 0, 640, 384);
	}

	//显示物品详细信息界面
    private static void drawGoodsDetail(Graphics g, int key) {
        drawFrame(g, 14);
        CGoods goods = null;
        //关闭效果
        if (isPoint) {
           
            for (int i = 1; i <= 2; ++i) {
                if (UIUtil.isPointerInBlock(14, i, pointX, pointY)) {
                    UIdata.drawSLAni(g, 14, i);
                }
            }
        }
        UIdata.getOffsetBlock(14, 4);
        UIdata.getOffsetBlock(16, 1);
        // good_equip_index == -1 means the item is shown from the shop. Shop types 0 and 1 are
        // equipment, and their action button is hidden when that item id is already in one of the
        // hero's equip slots.
        if (good_equip_index == -1) {
            if (goods_shop_index == 0 || goods_shop_index == 1) {
                boolean isUse = false;
                for (int i = 0; i < CGame.curHero.equipsPart.length; ++i) {
                    if (showGoods_goodsUI[goods_shop_index][goods_weapon_index]
                            == CGame.curHero.equipsPart[i]) {
                        // 已经装备在身上
                        isUse = true;
                    }
                }
                
                if (!isUse) {
                    // UI state 20 uses button variant 4 instead of 1 for the same position.
                    if (curUIState == 20) {
                        drawSLAniBtn(g, 16, 4, 14, 4);
                    } else {
                        drawSLAniBtn(g, 16, 1, 14, 4);
                    }
                }
                
                goods = (CGoods) CGame.heros[0].hsEquipList.get("" + key);
            } else {
                goods = (CGoods) CGame.heros[0].hsItemList.get("" + key);
            }
        } else {
            drawSLAniBtn(g, 16, 2, 14, 4);
            goods = (CGoods) CGame.heros[0].hsEquipList.get("" + key);
        }
        if (goods != null) {//非空判断
            UIdata.drawTxt(g, String.valueOf(goods.getTagText()) + goods.getSimpleTip(),
                    14, 3, 20, -1, -1, 0);
        } else {
            UIdata.drawTxt(g, "没有此物品信息", 14, 3, 20, 0xffff, 3327, 0);
        }
    }
}
