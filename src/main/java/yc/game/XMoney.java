/*
 * Drives a dropped money or xuantie pickup through states in baseInfo[3]. Entering state 1 flings
 * it in a random arc. On landing, state 0 pulls it toward a fixed UI point and credits the hero
 * when it arrives, and state 2 clears its flags once the animation ends. pickup() is a direct path
 * that credits the hero and switches to state 3.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XMoney extends Goods {

	public static final int TYPE_MONEY = 0;
	public static final int TYPE_XUANTIE = 1;
	public static final byte PI_GOODS_TYPE = 14;
	public static final byte PI_MONEY_COUNT = 15;
	public static final byte PI_XUANTIE_COUNT = 16;
	public static final byte PRO_LENGTH = 17;
	
	public static final int action_jinbi=0;
	public static final int action_xuantie=0;
	
	public boolean isHP = false;

	/**
	 * Y where the bounce starts; state 1 ends when y comes back down to it.
	 */
	public int hurtHappendY;
	public int speedZ;
	public int speedAZ;
	int speedX = 2;

	public boolean action() {
		pickUpTimer++;
		switch (baseInfo[3]) {

		case 0:
			if (CGame.curHero != null) {
				short[] nowpet = UIdata.getOffsetBlock(11, 19);
				nowpet[0] += CGame.cameraTX;

				// The target is a UI block shifted by cameraTX, and each axis closes 16 units per
				// tick only while it is more than 16 away.
				if (Math.abs(nowpet[1] - baseInfo[9]) > 16) {
					if (nowpet[1] > baseInfo[9]) {
						baseInfo[9] += 16;
					} else if (nowpet[1] < baseInfo[9]) {
						baseInfo[9] -= 16;
					}
				}

				if (Math.abs(nowpet[0] - baseInfo[8]) > 16) {
					if (nowpet[0] > baseInfo[8]) {
						baseInfo[8] += 16;
					} else if (nowpet[0] < baseInfo[8]) {
						baseInfo[8] -= 16;
					}

				}

				if ((Math.abs(nowpet[1] - baseInfo[9]) > 75 && Math
						.abs(nowpet[0] - baseInfo[8]) > 75)
						|| Math.abs(nowpet[1] - baseInfo[9]) > 16
						|| Math.abs(nowpet[0] - baseInfo[8]) > 16) {
				} else {
					// Credit happens only when both offsets are within 16, and type 5 is paid as
					// money too. The first GoodsPostion entry with this object's hash code is then
					// removed.
					setState((short) 2);
					// 钱
					if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_MONEY||property[XMoney.PI_GOODS_TYPE] == 5) {
						CGame.curHero.addMoney(property[XMoney.PI_MONEY_COUNT]*1,this);
					}
					// 玄铁
					if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_XUANTIE) {
						CGame.curHero.addXuantie(property[XMoney.PI_XUANTIE_COUNT]*1,this);
					}
					CGame.gameStateTimer=0;
					
					for ( int j =0;j<CPet.GoodsPostion.size();j++)
					{
						Goods goods = (Goods)CPet.GoodsPostion.elementAt(j);
						if (goods!=null&&goods.hashCode() == this.hashCode())
						{
							CPet.GoodsPostion.removeElementAt(j);
							goods=null;
							break;
						}
					}
				}
			}

			break;

		case 1:
			// A step applies only if it keeps y non-negative; x moves opposite to speedX, and
			// speedZ grows by speedAZ each tick.
			if (baseInfo[9] + speedZ >= 0) {
				baseInfo[8] -= speedX;
				baseInfo[9] += speedZ;
				speedZ += speedAZ;

			}

			if (baseInfo[9] >= hurtHappendY) {
				baseInfo[9] = (short) hurtHappendY;
				this.setState((short) 0);
			}
			break;
		case 2:
			if (isActionOver()) {
				clearFlag(16);
				clearFlag(8);
				setFlag((short) 8192);
			}
			break;

		}

		return false;
	}

	public void initProperty() {
		property = new int[PRO_LENGTH];
		// 类型
		property[ PI_GOODS_TYPE] = baseInfo[ PI_GOODS_TYPE + 1];
		// 掉落钱数
		property[ PI_MONEY_COUNT] = baseInfo[ PI_MONEY_COUNT + 1];
		// 掉落玄铁
		property[ PI_XUANTIE_COUNT] = baseInfo[ PI_XUANTIE_COUNT + 1];

		setLayer((short) 0);

		// Starts in state 0 with baseInfo[4] cleared; the property values above come from baseInfo
		// one slot past their own index.
		baseInfo[3] = 0;
		baseInfo[4] = 0;
	}

	public void setAction() {
		if (baseInfo[3] == 1) {
			this.pickUpTimer = 0;
			// speedZ is randValue - 18 with acceleration 2, so randValue 4 gives y steps of -14,
			// -12, ..., 14, putting y back at its start after 15 ticks. randValue above 4 gives x
			// speed speedValue, otherwise its negative.
			int randValue = Tools.getRandomInt(9);
			speedZ = (randValue - 18);
			speedAZ = 2;
			int speedValue = Tools.getRandomInt(5);
			speedX = (randValue > 4 ? speedValue : -speedValue);
			if (speedZ != 0) {
				hurtHappendY = baseInfo[9];
			}
		}
		// Every state except 3 picks the animation by type: action 0 for money, 1 for xuantie.
		if (3 != baseInfo[3]) {
			if (property[ PI_GOODS_TYPE] == TYPE_MONEY)
				setAnimationAction((short) action_jinbi);
			if (property[ PI_GOODS_TYPE] == TYPE_XUANTIE)
				setAnimationAction((short) 1);
		}
	}
	
	public void paint(Graphics g, int index,int index2) {
		// Only states 0 to 2 are drawn; state 3, set by pickup, draws nothing.
		switch (baseInfo[3]) {
		case 0:
			super.paint(g, index, index2);
			break;
			
		case 1:
			super.paint(g, index, index2);
			break;
			
		case 2:
			super.paint(g, index, index2);
			break;
		}
	}

	public boolean pickup(XHero hero) {
		if (CGame.curHero.carryPet != null) {
			CPet pet = CGame.curHero.carryPet;
			//金币
			if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_MONEY) {
				hero.addMoney(property[XMoney.PI_MONEY_COUNT]*1,this);
			}
			//玄铁
			if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_XUANTIE) {
				hero.addXuantie(property[XMoney.PI_XUANTIE_COUNT]*1,this);
			}
		}else{
			//金币
			if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_MONEY) {
				hero.addMoney(property[XMoney.PI_MONEY_COUNT]*1,this);
			}
			//玄铁
			if (property[XMoney.PI_GOODS_TYPE] == XMoney.TYPE_XUANTIE) {
				hero.addXuantie(property[XMoney.PI_XUANTIE_COUNT]*1,this);
			}
		}
		// Always reports success; a type other than money or xuantie credits nothing but still
		// switches to state 3.
		CGame.gameStateTimer=0;
		this.clearFlag(16);
		setState((short) 3);
		return true;
	}
}
