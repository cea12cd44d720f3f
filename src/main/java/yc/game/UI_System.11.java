package yc.game;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID{
	
	public static boolean UIEXIT;
	
	//商城判定
	public static boolean isMoving;
	public static int pointX;
	public static int pointY;
	public static boolean isPoint;
	
	public static boolean isGoodsTipsChangeIn;
	       public static boolean isGoodsTipsChangeOut;

	public static CGoods[] shopGood;
	public static Image zhuangbei_img;
	private static Image image;
	
	public static int shop_type_index;
	public static int shop_weapon_index;
	static boolean shopTouched;
	static boolean shopDragging;
	static boolean shopReleased;
	private static int shopScrollY;
	private static int shopScrollStart;
	private static int shopRowCount;
	private static short selectCol;
	private static short selectRow;
	public static short shopGoodsNum;
	public static byte shop_type;
	
	private static int shopPageCount;
	private static int shopPageIndex;
	
		/**
		 * Handles one pointer tap in the shop panel (UI block group 10). Several checks below can
		 * fire for the same tap, and they run in order: exit, tab change, category change, grid
		 * selection, then buy or sell.
		 */
		private static void pointerShop(int x, int y){
	        if(UIUtil.isPointerInBlock(10, 34, x, y)){
	          UIEXIT = true;
	          isGoodsTipsChangeOut = true;
	          isGoodsTipsChangeIn = false;
	        }
	        // Tabs are blocks 9 and 10; shop_type 0 buys and any other value sells. A tab switch
	        // resets category, selection and scroll, then rebuilds the list.
	        for(int i =0; i<2;){
	        	if(UIUtil.isPointerInBlock(10, i+9, x, y)&&shop_type != i){
	        		shop_type = (byte) i;
	        		shop_type_index =0;
	        	    shop_weapon_index = -1;
	        	    shopScrollY = 0;
	        	    shopScrollStart = 0;
	        	    selectCol = (short)-1;
	        	    selectRow = (short) -1;
	                initShopList_xmr();
	        	}
	        	i++;
	        }
	        // Category blocks 11 to 14 set shop_type_index 0 to 3. Cases 0 and 1 are equipment, 2
	        // is HP/MP potions and 3 is items. Tapping the category already selected does nothing.
	        for(int i=0; i< 4;){
	        	if(UIUtil.isPointerInBlock(10, 11+i, x, y)&&shop_type_index!=i){
	        		shop_type_index = i;
	        	    shop_weapon_index = -1;
	        	    shopGoodsNum = 1;
	        	    shopScrollY = 0;
	        	    shopScrollStart = 0;
	        	    selectCol = (short)-1;
	        	    selectRow = (short) -1;
	        	    initShopGood_xmr();
	        	}
	        	i++;
	        }
	        // The goods grid has two columns. Cells are 125x68 and repeat every 141 px across and
	        // 79 px down, shifted by shopScrollY. For example, row 1, column 1 starts at
	        // (tr[0]+141, tr[1]+79+shopScrollY).
	        short tr[] = UIdata.getOffsetBlock(10, 15);
	        for(short i =0; i < shopRowCount;i++){
	        	for(short j =0; j< 2;j++){
	        		short re[] = new short[4];
	        		re[0] = (short) (tr[0]+j*141);
	        		re[1] = (short) (tr[1]+i*79+shopScrollY);
	        		re[2] = 125;
	        		re[3] = 68;
	        		// The tap must also fall inside the visible viewport (423-16 by 237-11 from
	        		// the grid origin), so cells scrolled out of view cannot be picked.
	        		if(x > tr[0]&&y > tr[1]&&x<tr[0]+423-16&&y<tr[1]+237-11&&UIUtil.isPointerInRect(10, 15, re, x, y)){
	        			// Index i*2+j maps the cell to shopGood. Cells past the end of the array
	        			// are ignored, so a short last row leaves the selection unchanged.
	        			if(i*2+j<shopGood.length){
	    	        		shopGoodsNum = 1;
	         		    	selectCol = (short) j;
	         		    	selectRow =(short) i;
	         		    	shop_weapon_index = i*2+j;
		        		}
	        	    }
	        	}
	        }
	        if(shop_weapon_index != -1){
	          short tr1[] = UIdata.getOffsetBlock(10, 30);
	          short tr2[] = UIdata.getOffsetBlock(10, 23);
	          short re[] = new short[4];
	          re[0] = tr1[0];
	          re[1] = tr1[1];
	          re[2] = tr2[2];
	          re[3] = tr2[3];
	          if(UIUtil.isPointerInRect(10, 30, re, x, y)){
	        	switch(shop_type){
	        	  case 0:
		      		switch(shop_type_index){
		            case	0:
		            case	1:
		            	// Equipment is added before money is checked and charged. If money runs
		            	// short, the item has already been added with nothing charged.
		            	if(CGame.curHero.addAEquip(shopGood[shop_weapon_index], false, null)){
				            if (CGame.totalMoney >= shopGood[shop_weapon_index].getPrice()) {
				                CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice());
				                CGame.addTips("购买成功");
				                initShopList_xmr();
				              } else {
				                notEnoughMoney();
				             }
			            }else{
			            	initShopList_xmr();
			            }
		              break;
		            case  2:
	             	  // The potion total is price*shopGoodsNum, so the whole count is charged in
	             	  // one step. Data ID 0 adds to the HP stock and any other ID adds to the MP
	             	  // stock.
	             	  if(CGame.totalMoney>=shopGood[shop_weapon_index].getPrice()*shopGoodsNum){
		            	  CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice()*shopGoodsNum);
	                      if(shopGood[shop_weapon_index].getDataID() == 0){
	                    	  CGame.curHero.addHpNum = CGame.curHero.addHpNum+shopGoodsNum;
                    	  }else{
                    		  CGame.curHero.addMpNum = CGame.curHero.addMpNum+shopGoodsNum;
                    	  }
			                CGame.addTips("购买成功");
		              }else{
			                notEnoughMoney();
		              }
		              break;
		            case  3:
	                  // checkItem runs before the charge. The money is taken before addItem, so if
	                  // addItem returns false the money is gone and no tip is shown.
	                  if(CGame.curHero.checkItem(shopGood[shop_weapon_index], shopGoodsNum)){
			                if (CGame.totalMoney >= shopGood[shop_weapon_index].getPrice()*shopGoodsNum) {
			                  CGame.curHero.addMoney(-shopGood[shop_weapon_index].getPrice()*shopGoodsNum);
			                  if(CGame.curHero.addItem(shopGood[shop_weapon_index], shopGoodsNum, false, null)){
				                  CGame.addTips("购买成功");
				                  initShopList_xmr();
			                  }
			                } else {
			                  notEnoughMoney();
	                      }
		              }
		              break;
		          }
	        	  break;
	        	default:
		          switch(shop_type_index){
		            case  0:
		            case  1:
		            	// Selling searches the hero's owned equipment by key. A stack that is too
		            	// small is refused. A matching stack is removed when the whole count is
		            	// sold, or reduced otherwise.
		            	Enumeration e = CGame.curHero.hsEquipList.elements();
		            	while(e.hasMoreElements()){
		            		CGoods g = (CGoods)e.nextElement();
		            		if(g.getKey() == shopGood[shop_weapon_index].getKey()){
		            			if(g.getCount()<shopGoodsNum){
		            				CGame.addTips("没有那么多此物品");
		            				return;
		            			}else if(g.getCount()==shopGoodsNum){
		            				// Equipment slots 22 to 25 are checked so a worn piece cannot
		            				// be sold.
		            				for(int n = 0; n< 4;n++){
		            					if(g.getKey() == CGame.curHero.getEquipPartKey(n+22, 0)){
		            						CGame.addTips("当前装备已穿在身上");
		            						return;
		            					}
		            				}
		            				// The sale returns a tenth of the price per unit, using
		            				// integer division. For example, price 95 and count 1 gives 9.
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				// The equipment table is keyed by the item key written as a
		            				// decimal string.
		            				CGame.curHero.hsEquipList.remove(new StringBuilder().append(g.getKey()).toString());
			                        CGame.addTips("变卖成功");
			                        initShopList_xmr();
			                        return;
		            			}else if(g.getCount()>shopGoodsNum){
		            				for(int n = 0; n<4;n++){
		            					if(g.getKey()==CGame.curHero.getEquipPartKey(n+22, 0)){
		            						CGame.addTips("当前装备已穿在身上");
		            						return;
		            					}
		            				}
		            				// property[2] appears to hold the stack count, going by the
		            				// getCount comparisons above.
		            				g.property[2] -= shopGoodsNum;
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.addTips("变卖成功");
		            				initShopList_xmr();
			                        return;
		            			}
		            		}
		            	}
		              break;
		            case  2:
		            	if(shopGood[shop_weapon_index].getDataID() == 0){
		            		if(CGame.curHero.addHpNum<shopGoodsNum){
		            			CGame.addTips("没有那么多此物品");
		            			return;
		            		}else{
		            			CGame.curHero.addHpNum -= shopGoodsNum;
		            			CGame.curHero.addMoney(shopGoodsNum*shopGood[shop_weapon_index].getPrice()/10);
		                        CGame.addTips("变卖成功");
		                        initShopList_xmr();
		                        // The break leaves only the inner if, not the switch case. Control
		                        // then falls through into case 3 and scans the item list as well.
		                        break;
		            		}
		            	}else{
		            		if(CGame.curHero.addMpNum<shopGoodsNum){
		            			CGame.addTips("没有那么多此物品");
		            			return;
		            		}else{
		            			CGame.curHero.addMpNum -= shopGoodsNum;
		            			CGame.curHero.addMoney(shopGoodsNum*shopGood[shop_weapon_index].getPrice()/10);
		                        CGame.addTips("变卖成功");
		                        initShopList_xmr();
		                        break;
		            		}
		            	}
		            case  3:
		            	Enumeration e1 = CGame.curHero.hsItemList.elements();
		            	while(e1.hasMoreElements()){
		            		CGoods g = (CGoods)e1.nextElement();
		            		if(g.getKey() == shopGood[shop_weapon_index].getKey()){
		            			if(g.getCount()<shopGoodsNum){
		            				CGame.addTips("没有那么多此物品");
		            				return;
		            			}else if(g.getCount()==shopGoodsNum){
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.curHero.hsItemList.remove(new StringBuilder().append(g.getKey()).toString());
			                        CGame.addTips("变卖成功");
			                        initShopList_xmr();
			                        return;
		            			}else if(g.getCount()>shopGoodsNum){
		            				g.property[2] -= shopGoodsNum;
		            				CGame.curHero.addMoney(g.getPrice()*shopGoodsNum/10);
		            				CGame.addTips("变卖成功");
		            				initShopList_xmr();
			                        return;
		            			}
		            		}
		            	}
		              break;
		          }
	        	}
                
	        } 
	          // Blocks 21 and 22 are the plus and minus count buttons. Equipment always stays at
	          // count 1. For potions and items, only the addNum and jianNum flags are cleared
	          // here.
	          if(UIUtil.isPointerInBlock(10, 21, x, y)){
		          switch(shop_type_index){
		          case  0:
		          case  1:
		        	  shopGoodsNum =1;
		            break;
		          case  2:
		          case  3:
		        	addNum = false;
		            break;
		          }
	          }
		      if(UIUtil.isPointerInBlock(10, 22, x, y)){
		          switch(shop_type_index){
		          case  0:
		          case  1:
		        	  shopGoodsNum =1;
		            break;
		          case  2:
		          case  3:
		        	jianNum = false;
			        break;
		          }
		      }
	        }
	        // Pointer-driven state flags are cleared at the end of every tap.
	        if(isMoving){
	        	isMoving = false;
		  	  }
		  	if(addPressed){
		  		addPressed = false;
			}		
			if(jianPressed){
				jianPressed = false;
			} 
		}
	    /**
	     * Draws the strengthening panel (block group 7). The strengthening attempt itself also
	     * runs here, and it resolves after count reaches 50 frames.
	     */
	    private static void drawQiangHua(Graphics g){
	        drawFrame(g, 7);
	        if(shop_weapon_index != -1){
	          UIdata.drawSLAni(g, 7, 22+shop_weapon_index);
	        }
	        for(int i=0; i < shopGood.length;i++){
	          if(shopGood[i] != null){
	        	UIUtil.drawIconInBlock(g, 7, 41+i*2, shopGood[i].getIconID());
	            for(int j =0;j<4;j++){
	              if(CGame.curHero != null){
	                if(shopGood[i].getKey() == CGame.curHero.getEquipPartKey(j + 22, 0)) {
	                	short bo[] = UIdata.getOffsetBlock(7, 41+i*2);
		                // The equipped marker is offset by shopScrollY, but the icon and name are
		                // not.
		                g.drawImage(zhuangbei_img, bo[0], bo[1]+shopScrollY, 0);
	                }
	              }
	            }
	            short yr[] = UIdata.getOffsetBlock(7, 41+i*2);
	            if(Data.EQUIP_INFO[shopGood[i].getDataID()][8] == 2){
	            	g.drawImage(jing_img, yr[0], yr[1], 0);
	            }else if(Data.EQUIP_INFO[shopGood[i].getDataID()][8] == 1) {
	            	g.drawImage(you_img, yr[0], yr[1], 0);
	            }
	            UIdata.drawTxt(g, shopGood[i].getNameWithColor(), 7, 42+i*2, 20, 65535, 3327, 0);
	          }
	        }
	        UntilNum.drawStringNumInBlockWithDeviation(g, new StringBuilder().append(shopPageIndex+1).append("/").append(shopPageCount).toString(), 7, 30, true, 16);
	        short level = 0;
	        if(shop_weapon_index != -1){
	        	// The strengthening tier comes from property[1] when it is a valid index into
	        	// intenMaterials. Otherwise it is taken from the EQUIP_INFO row at
	        	// shop_weapon_index.
	        	if(shopGood[shop_weapon_index].property[1]<EquipIntensifyList.intenMaterials.length){
	        		level = shopGood[shop_weapon_index].property[1];
	        	}else{
	        		level = Data.EQUIP_INFO[shop_weapon_index][5];
	        	}
	        	UIdata.drawTxt(g, shopGood[shop_weapon_index].getNameWithColor(), 7, 39, 20, -1, -1, 0);
	        	UIUtil.drawIconInBlock(g, 7, 35, shopGood[shop_weapon_index].getIconID());
	        	if(isQiangHuaing){
	        		short MAXLEVEL = (short) EquipIntensifyList.intenMaterials[level].length;
	        		// property[4] is the current enhancement step and is used 1-based below, so a
	        		// value of 0 would index -1.
	        		if(shopGood[shop_weapon_index].property[4]<= MAXLEVEL){
	        			count++;
		    	      	UIdata.drawSLAni(g, 7, 4);
		    	      	
		                // After 50 frames, the cost and the four materials are taken whether the
		                // attempt succeeds or not.
		                if(count>= 50){
		                	int lev = EquipIntensifyList.qianghua_money[(shopGood[shop_weapon_index].property[4])-1];
		                	CGame.curHero.addMoney(-lev);
		                	isQiangHuaing = false;
		                	count = 0;
		                	qiangHuaEffect = new float[4];
		                	// Entry [4] of the step row holds the success chances. Index 0 is the
		                	// base chance, and index 1 replaces it when the Xuantie option is
		                	// used, which also costs one Xuantie.
		                	short success = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][4][0];
		              	 	for(int j =0;j< 4;j++){
		              	 		short id = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][0];
		              	 		short c = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][1];
		                    	CGame.curHero.reduceCount(id, c);
		                   }
		               	   if(useXuantie)
		               	   {
		               		   CGame.curHero.addXuantie(-1);
		               		   success = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][4][1];
		               	   }
		               	   // The attempt succeeds when the chance is at least random(0,100). For
		               	   // example, a chance of 60 succeeds on rolls 0 to 60.
		               	   if(success >= Tools.random(0, 100)){
		                      upgrade(shopGood[shop_weapon_index].getKey());
		                   } else {
		                      CGame.addTips("强化失败");
		                   }	
	               }	                    
		    	   }else{
		    		   CGame.addTips("最高等级");
		    	   }
	        	}
		        
		        // Everything from here down runs only when an item is selected, because
		        // shop_weapon_index is used to index shopGood.
		        drawCaiLiao(g,level);
		        if(useXuantie){
			        UIdata.drawSLAni(g, 7, 59);
		        }
		        UIdata.drawTxt(g, shopGood[shop_weapon_index].getJingLianLev(), 7, 36, 20, -1, -1, 0);
		        UIdata.drawTxt1(g, shopGood[shop_weapon_index].getIntro(), 7, 37, 20, -1, -1, 0);
		        short EquipQMMax = (short) EquipIntensifyList.intenMaterials[level].length;
		        if(shopGood[shop_weapon_index].property[4]<= EquipQMMax){
		        	int attrClass = 0;
		        	// Steps 1-3, 4-6 and 7-9 map to attribute classes 6, 4 and 2. Any other step
		        	// keeps class 0.
		        	switch(shopGood[shop_weapon_index].property[4]){
		        	  case 1:
		        	  case 2:
		        	  case 3:
		        		  attrClass = 6;
		        		  break;
		        	  case 4:
		        	  case 5:
		        	  case 6:
		        		  attrClass = 4;
		        		  break;
		        	  case 7:
		        	  case 8:
		        	  case 9:
		        		  attrClass = 2;
		        		  break;
		        	}
		        	UIdata.drawTxt2(g, shopGood[shop_weapon_index].getShuXingParticular2(true, (short) attrClass), 7, 40, 20, -1, -1, 0);
		        	short[][] stuff = new short[2][4];
		        	for(int j =0;j< 4;j++){
		                short id = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][0];
		                short c = (short)EquipIntensifyList.intenMaterials[level][shopGood[shop_weapon_index].property[4]-1][j][1];
	                    stuff[0][j] = id;
	                    stuff[1][j] = c;
	                }
		        	UIdata.drawTxt3(g, miaoShu(shopGood[shop_weapon_index],stuff,level), 7, 38, 20, -1, -1, 0);
		        }else{
		        	UIdata.drawTxt(g, "最高等级", 7, 40, 20, 65535, 3327, 0);
		        }
		        
	        }
	    }
	    public static short count;
	    private static boolean useXuantie;
	    public static int failKey;
	    public static float[] qiangHuaEffect;
	    public static short ChengJiuPageCount;

	    public static Image you_img;
	    public static Image jing_img;
	    
	    /**
	     * Counts failed attempts in property[19] of the equipment with this key. Failures are
	     * recorded once there are three or more and the level is above 1.
	     */
	    public static void faleUpgrade(short failKey){
	    	CGoods sl = (CGoods)CGame.curHero.hsEquipList.get(new StringBuilder().append(failKey).toString());
	    	sl.property[19] = (short)(sl.property[19]+1);
	    	if(sl.property[19]>=3&&sl.getLev()>1){
	    		UI_System.failKey = failKey;
	    	}
	    }
	    
	    /**
	     * When MessageSMS.isbuygame is set, a purchase dialog (frame 3) opens instead of the money
	     * tip.
	     */
	    private static void notEnoughMoney(){
	    	if (MessageSMS.isbuygame) {
		         initTwoFrame(3);
		    } else {
		         CGame.addTips("金钱不够");
		    }
		}
		private static byte missionPageCount;	
		private static byte missionPageIndex;
		private static int selectedMission;
		public static boolean addNum;
	    public static boolean jianNum;
		public static Vector sortMission;
		public static int curAchievementPageIndex;
		public static boolean isQiangHuaing;
		private static boolean addPressed;
		private static boolean jianPressed;
	    /**
	     * Handles a tap on the achievement or mission panel (block group 12). There are six rows
	     * per page, and rows past the end of sortMission cannot be selected.
	     */
	    private static void pointerChengJiu(int x, int y){
	        if(UIUtil.isPointerInBlock(12, 7, x, y)){
	          UIEXIT = true;
	          isGoodsTipsChangeOut = true;
	          isGoodsTipsChangeIn = false;
	        }
	        for(int i =0; i <6;i++){
	          if(missionPageIndex*6+i<sortMission.size()){
	            if(UIUtil.isPointerInBlock(12, 8+i, x, y)){
	              selectedMission = i;
	            }
	          }
	        }
	        // Blocks 14 and 15 page back and forward within 0..missionPageCount-1, and each page
	        // change clears the selection.
	        if(UIUtil.isPointerInBlock(12, 14, x, y)){
	          if(missionPageIndex >0){
	        	missionPageIndex = (byte) (missionPageIndex-1);
	            selectedMission = -1;
	          }
	        }
	          if(UIUtil.isPointerInBlock(12, 15, x, y)){
	            if(missionPageIndex<missionPageCount-1){
		          missionPageIndex = (byte) (missionPageIndex+1);
		          selectedMission = -1;
		        }
	          }
	    }
	    
	    /**
	     * Draws three achievements per page out of 54. The page label always shows 18 pages,
	     * because 54/3 = 18.
	     */
	    private static void drawChengJiu(Graphics g){
	        int i;
	        drawFrame(g, 8);
	        if(isPoint){
	        	for(i =1; i <22;i++){
	        		if(UIUtil.isPointerInBlock(8, i, pointX, pointY)){
	        			UIdata.drawSLAni(g, 8, i);
	        		}
	        	}
	        }
	        UIdata.drawSLAni(g, 8, 12);
	        for(i=curAchievementPageIndex*3; i<curAchievementPageIndex*3+3 && i<54;i++){
	        	UIdata.getBlock(8, 21+i%3);
	        	if(!AchievementRecord.hasFinshAchievement((byte)i)){
	        		// Each achievement takes three text blocks starting at 21+(i%3)*3: the name,
	        		// the description, and the reward.
	        		short tr[] = UIdata.getOffsetBlock(8, 21+i%3*3);
	        		         UITools.drawAutoHScrolStr(g, AchievementRecord.getAchievementName((byte)i),tr,17,6181201);
	        		    UIdata.drawTxt(g, AchievementRecord.getAchievementDesc((byte)i), 8, 21+i%3*3+1, 17,6181201, 0, 0);
	        		    UIdata.drawTxt(g, AchievementRecord.getAchievementResult((byte)i), 8, 21+i%3*3+2, 17,6181201, 0, 0);
	        	}else{
	        		short tr[] = UIdata.getOffsetBlock(8, 21+i%3*3);
	        		        UITools.drawAutoHScrolStr(g, AchievementRecord.getAchievementName((byte)i),tr,17,15069234);
	        		        UIdata.drawTxt(g, AchievementRecord.getAchievementTime((byte)i)+AchievementRecord.getAchievementDesc((byte)i), 8, 21+i%3*3+1, 17,15069234, 0, 0);
	        		        UIdata.drawTxt(g, AchievementRecord.getAchievementResult((byte)i), 8, 21+i%3*3+2, 17,15069234, 0, 0);
	        		// Claimed achievements show a mark. Finished but unclaimed ones with a
	        		// non-empty reward show a claim button.
	        		if(AchievementRecord.hasGetAchievement((byte)i)){
	        			
	        			tr = UIdata.getOffsetBlock(8, 34+i%3);
	        			UIdata.drawSLAniNormal2(g,8,7,tr[0],tr[1],-1,-1);
	        			
	        		}else if(!"".equals(AchievementRecord.getAchievementResult((byte)i))){
	        			 drawSLAniBtn(g, 8, 17, 8, 31+i%3);
	        		}
	        	}
	        }
	        ChengJiuPageCount = 18;
	        UIdata.drawTxt(g, new StringBuilder().append(curAchievementPageIndex+1).append("/").append(ChengJiuPageCount).toString(), 8, 30, 17, 16764023, 0, 0);
	    }
  
}
