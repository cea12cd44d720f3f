/*
 * Spawns groups of moving projectile or effect objects from the flyer data tables, moves them each
 * frame, and applies their hits. creatParticle places each spawned object relative to its owner,
 * while creatParticleXu places it at a given point. After spawning, the game calls action, which
 * runs updatePos. updatePos removes the object once it drifts too far or leaves the camera, and
 * otherwise moves it and calls doAttack. The owner's class decides who gets hit: objects owned by
 * XEnemy, XBOSS or XBOSS2 hurt the hero, and objects owned by XHero or CPet hurt enemies on
 * screen. A positive case ID in property[31] makes an object spawn another group where it ends.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

// 效果对象
public class XParticle extends XObject {
	public static final byte PRO_DELAY_TIME=29;
	/**
	 * Set at the end of each spawn. Its class picks the doAttack branch, and its stats feed the
	 * damage.
	 */
	private XObject owner;

	/**
	 * Spawn position, recorded in initProperty. updatePos kills the object once it is more than
	 * 640 horizontally or 384 vertically away from it.
	 */
	private int initX = 0;
	private int initY = 0;

	/**
	 * Each entry of boxData[_boxID] names a flyerInfo group, and each row of that group becomes
	 * one object. A null result from createObject returns from the whole method, so later rows are
	 * not spawned.
	 */
	public static void creatParticle(short _boxID, XObject er) {
		short[][] arrays_flyerInfo =  CFlyerData.boxData[_boxID];		
		// Keeps the original owner for positioning, because er may be swapped for the hero below.
		XObject owner=er;
		for (int i = 0; i < arrays_flyerInfo.length; i++) {
			// bodyInfo : boxID , need ,sealID 
			short boxID = arrays_flyerInfo[i][0];
			short[][] arrays_flyerInfo_node = CFlyerData.flyerInfo[boxID];
			for (byte j = 0; j < arrays_flyerInfo_node.length; j++) {
				short[] flyerInfo = arrays_flyerInfo_node[j];
				short[] info = new short[17];
				info[0] = 13;// type
				info[5] = -1;// nextId
				info[6] = flyerInfo[1];
				info[7] = flyerInfo[2];
				// Position is the row offset plus the owner's position. For example, an owner at
				// x=200 with flyerInfo[9]=30 gives 230. Without an owner the base point is
				// 110,100, so the same row gives 140.
				info[8] = (short) (flyerInfo[9] + (owner == null ? 110 : owner.baseInfo[8]));
				info[9] = (short) (flyerInfo[10] + (owner == null ? 100 : owner.baseInfo[9]));				
				info[2] = owner == null ? 0 : owner.baseInfo[2]; 
				
				if (flyerInfo[13] == -1) {
					info[4]=flyerInfo[13];
				}else{
					info[4]=100;
				}

				XObject newParticle = CGame.createObject(info, true);
				// Case 44 marks the object to enter state 8 after it hits the hero. doAttack also
				// lets it skip the same-line and in-air checks.
				if(flyerInfo!=null&&flyerInfo[13] == 44){
					if(newParticle!=null) newParticle.collisionDie = true;
				}
				// Case 88 snaps the object to the hero. The facing-0 mirror below skips its x
				// change for this case whenever a hero exists, so the snap holds.
				if(flyerInfo!=null&&flyerInfo[13]==88){
					if(newParticle!=null && CGame.curHero!=null){
						newParticle.baseInfo[8]=CGame.curHero.baseInfo[8];
						newParticle.baseInfo[9]=CGame.curHero.baseInfo[9];
					}
				}
				if (newParticle == null)
					return;

				// Must run before any property write: it allocates the 32-slot array and records
				// the origin used for range culling.
				newParticle.initProperty();
				newParticle.setFlag(16);
				newParticle.setFlag(8);
				// 速度
                newParticle.property[21] = (short) Tools.lenCos(flyerInfo[5], flyerInfo[4] * 256 / 360);
				newParticle.property[22] = (short) Tools.lenSin(flyerInfo[5], flyerInfo[4] * 256 / 360);
				// The sine component is negated before it becomes the per-frame y step.
				newParticle.property[22] = (short) -newParticle.property[22];
				// Accelerations, which doMove adds to the velocities every frame.
				newParticle.property[23] = flyerInfo[7];
				newParticle.property[24] = flyerInfo[8];

				// A Decorate owner is replaced by the hero for facing and ownership. Facing 0
				// mirrors the x velocity and the x acceleration, and sets baseInfo[16]=0, which
				// paint reads to draw unmirrored.
				if (er != null) {
					if(er instanceof Decorate){
						er=CGame.curHero;
					}
					short direction = er.baseInfo[15];
					if (direction== 0) {
						newParticle.property[21] = (short) -newParticle.property[21];
						newParticle.property[23] = (short) -newParticle.property[23];
						if (flyerInfo[13] != 88 || CGame.curHero == null)
							newParticle.baseInfo[8]=(short) (owner.baseInfo[8]+(-flyerInfo[9]));
                        newParticle.baseInfo[16]=0;
					} else if(direction==1) {
						newParticle.baseInfo[16]=1;
					}
				  newParticle.property[25]=er.baseInfo[1];
				}
				// Stored rows: 27 is the state-8 action (-1 means die at once), 28 holds the flag
				// bits, 30 is bonus power in hero damage, and 31 is the follow-up box/case ID.
				newParticle.property[26] = boxID;
				newParticle.property[27] = flyerInfo[6];				
				newParticle.property[28]= flyerInfo[11];	
				newParticle.property[29]= flyerInfo[12];
				newParticle.property[30]= flyerInfo[3];
				newParticle.property[31]=flyerInfo[13];//飞行器CASE ID
				
				if(er instanceof XBOSS2){
				newParticle.isBoss = true;
				} 
				// Flag 4 re-anchors the object at the hero's position plus the row offset.
				if( (newParticle.property[28]&4)!=0 ){
					newParticle.baseInfo[8]=CGame.curHero.baseInfo[8];
					newParticle.baseInfo[9]=CGame.curHero.baseInfo[9];
					newParticle.baseInfo[8]+=flyerInfo[9] ;
					newParticle.baseInfo[9]+=flyerInfo[10];
				}
				((XParticle) newParticle).owner = er;
			}
		}
		
	 
	}

	/**
	 * Same spawning as creatParticle, but every object starts at x,y with no owner offset, and the
	 * facing-0 mirror leaves x unchanged. updatePos calls it to spawn the follow-up group where a
	 * particle finished.
	 */
	public static void creatParticleXu(short _boxID, XObject er, int x, int y) {
		short[][] arrays_flyerInfo = CFlyerData.boxData[_boxID];

		XObject owner = er;
		for (int i = 0; i < arrays_flyerInfo.length; i++) {
			// bodyInfo : boxID , need ,sealID
			short boxID = arrays_flyerInfo[i][0];
			short[][] arrays_flyerInfo_node = CFlyerData.flyerInfo[boxID];
			for (byte j = 0; j < arrays_flyerInfo_node.length; j++) {
				short[] flyerInfo = arrays_flyerInfo_node[j];
				short[] info = new short[17];
				info[0] = 13;// type
				info[5] = -1;// nextId
				info[6] = flyerInfo[1];
				info[7] = flyerInfo[2];
				info[8] = (short)x;
				info[9] = (short)y;				
				info[2] = owner == null ? 0 : owner.baseInfo[2]; 
				
				if (flyerInfo[13] == -1) {
					info[4]=flyerInfo[13];
				}else{
					info[4]=100;
				}

				XObject newParticle = CGame.createObject(info, true);
				if(flyerInfo!=null&&flyerInfo[13] == 44){
					if(newParticle!=null) newParticle.collisionDie = true;
				}
				if(flyerInfo!=null&&flyerInfo[13]==88){
					if(newParticle!=null && CGame.curHero!=null){
						newParticle.baseInfo[8]=CGame.curHero.baseInfo[8];
						newParticle.baseInfo[9]=CGame.curHero.baseInfo[9];
					}
				}
				if (newParticle == null)
					return;

				newParticle.initProperty();
				newParticle.setFlag(16);
				newParticle.setFlag(8);
				// 速度
                newParticle.property[21] = (short) Tools.lenCos(flyerInfo[5], flyerInfo[4] * 256 / 360);
				newParticle.property[22] = (short) Tools.lenSin(flyerInfo[5], flyerInfo[4] * 256 / 360);
				newParticle.property[22] = (short) -newParticle.property[22];
				newParticle.property[23] = flyerInfo[7];
				newParticle.property[24] = flyerInfo[8];

				if (er != null) {
					if(er instanceof Decorate){
						er=CGame.curHero;
					}
					short direction = er.baseInfo[15];
					if (direction== 0) {
						newParticle.property[21] = (short) -newParticle.property[21];
						newParticle.property[23] = (short) -newParticle.property[23];
                        newParticle.baseInfo[16]=0;
					} else if(direction==1) {
						newParticle.baseInfo[16]=1;
					}
				  newParticle.property[25]=er.baseInfo[1];
				}
				newParticle.property[26] = boxID;
				newParticle.property[27] = flyerInfo[6];				
				newParticle.property[28]= flyerInfo[11];	
				newParticle.property[29]= flyerInfo[12];
				newParticle.property[30]= flyerInfo[3];
				newParticle.property[31]=flyerInfo[13];//飞行器CASE ID
				
				
				if(er instanceof XBOSS2){
				newParticle.isBoss = true;
				} 
				((XParticle) newParticle).owner = er;
				// Flag 4 moves the object onto the hero here without adding the row offset.
				if((newParticle.property[28] & 4)!=0){
					newParticle.baseInfo[8]=CGame.curHero.baseInfo[8];
					newParticle.baseInfo[9]=CGame.curHero.baseInfo[9];
				}
			}
		}
	}

	/**
	 * Always returns true after running one updatePos step.
	 */
	public boolean action() {
		updatePos();
		return true;
	}

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	/**
	 * Bits of property[28]: 1 selects own-animation painting and an attack-box variant, 2 lets the
	 * object survive hits, 4 anchors it to the hero, and 16 selects the alternate update path.
	 */
	public boolean checkParticleFlag(int flag) {
		return (property[28] & flag) != 0;
	}

	/**
	 * Sets 8192 and clears the 16 and 8 flags set at spawn. paint stops drawing face info once
	 * 8192 is set.
	 */
	public void die() {
		setFlag(8192);
		clearFlag(16);
		clearFlag(8);
	}

	/**
	 * Acts only on frames that are both key frames and attack frames.
	 */
	public void doAttack() {
		if (!isKeyFrame()) {
			return;
		}
		if (!isAttackFrame()) {
			return;
		}

		// Enemy-side hit. Any one of these lets the check through: the hero is on the same line,
		// the owner's property[50] is 100, or the object is case 44. After that, the boxes must
		// intersect, and the hero must not be in the air relative to the owner unless the object
		// is case 44.
		if (owner instanceof XEnemy || owner instanceof XBOSS2 || owner instanceof XBOSS) {
			boolean forceHit = this.property[31]==44;
			// hittest
			if (CGame.curHero != null && CGame.curHero.canBeHurt() 
					&&( isSameLine(CGame.curHero) || owner.property[50] == 100 || forceHit )
					&& Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox()) ) {
				if(CGame.curHero.isNotInAir(owner)||(property[31]==44)){
				CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], owner.baseInfo[8]);
				CGame.curHero.nextFace = getOppositeFace(owner.baseInfo[16]);
				
				int effect=2;
				int extraPower=0;
				CartoonControlFactory c = CartoonControlFactory.cartoonsUnderCtrl[8];
				// When the owner's property[51] is nonzero and its roll succeeds, property[43]
				// picks one of four extras. Cases 0 and 1 add 2% of hero property[2] as power, so
				// 500 adds 10. Case 2 sets effect 6, and case 3 sets effect 5. Animation slot 8 is
				// filled only when it is empty or finished.
				if ((owner.property[51]!=0) && Tools.isHappened(owner.property[51])) {
					int x = CGame.curHero.baseInfo[8] - CGame.cameraTX;
					int y = CGame.curHero.baseInfo[9] - CGame.cameraTY;
					switch (owner.property[43]){
						case 0:
							extraPower = CGame.curHero.property[2] * 2 / 100;
							if (c == null || c.isActionOver()) {
								CartoonControlFactory.produceACartoonControl(
									(byte)8,CGame.effectAniID, (short) 43, x,y, CGame.curHero, (byte)15);
								effect=2;
							}
							break;
						case 1:
							extraPower = CGame.curHero.property[2] * 2 / 100;
							if (c == null || c.isActionOver()) {
								CartoonControlFactory.produceACartoonControl(
									(byte)8, CGame.effectAniID, (short) 44, x, y, CGame.curHero, (byte) 15);
								effect=2;
							}
							break;
						case 2:
							y += 5;
							effect=6;
							if (c == null || c.isActionOver()) {
								CartoonControlFactory.produceACartoonControl(
									 (byte)8, CGame.effectAniID, (short) 45, x,y, (byte)4, (byte) 6);
								extraPower=0;
								effect=6;
							}
							break;
						case 3:
							y -= 70;
							effect=5;
							if (c == null || c.isActionOver()) {
								CartoonControlFactory.produceACartoonControl(
									(byte)8,CGame.effectAniID, (short) 48, x,y, (byte)10, (byte) 5);
							}
							break;
					}					
				}
				// Because && binds tighter than ||, an empty slot 8 always puts the hero into the
				// hurt state. A finished slot does so only if the roll succeeds or the object is a
				// boss.
				if(c == null || c.isActionOver() && (Tools.isHappened(10) || isBoss)){
					CGame.curHero.setState((short) (getAttackFrameHurtID() + 14));
				}
				// Damage is the owner's property[6] plus any extra power.
				CGame.curHero.hurtBy(this, extraPower+owner.property[6]);
				if(collisionDie){
	 				   setState((short) 8);
	 			}
				// Only case 2 sets effect 6.
				if(effect==6)
					CGame.curHero.setASC2End(true);
				}
			}
		} else if (owner instanceof XHero || owner instanceof CPet) {
			CGame.curHero.hitThisFrame=false;
			// When this is above 4, a hit also shakes the screen.
			int frames =CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);			
			boolean forceHit = this.property[31]==44;
			int actorID;
			for (int i = 0; i < CGame.pActorInScreen; i++) {
				actorID = CGame.actorInScreen[i];

				XObject target = CGame.objList[actorID];
				if (target != null) {
				boolean isSameLine = isSameLine(target);
				if((isSameLine||forceHit)){
				if (target.isEnemyTeam()) {
						if (target.canBeHurt()) {
							// hittest
							if (Tools.isRectIntersect(getAttackBox(
												  checkParticleFlag(1)),
													  target.getCollisionBox())) {

								// Without flag 2 the first hit switches the object into state 8,
								// but the loop still goes on to other targets this frame.
								if (!checkParticleFlag(2) && cutInState != 8) {
									setState((short) 8);
							  }
							   // Summons take their own hurtBy and skip the damage code.
							   if(target instanceof XSummon){
								   	XSummon t = (XSummon)target;
									t.hurtBy(this);
									continue;
								}	

								// Evasion roll. Targets with baseInfo[3] of 3, 4, 5 or 7 use
								// property[13]/3, and others use the full value, so 30 becomes 10
								// or stays 30. If the roll succeeds, the only case that still
								// lands is an XEnemy whose y differs from hurtHappendY. Every
								// other case misses: the target goes to state 10 and effect 54
								// shows 40 above it.
								boolean isMiss=false;
								if ((target.baseInfo[3]==3
										||target.baseInfo[3]==4
										||target.baseInfo[3]==5	
										||target.baseInfo[3]==7	
									)&&Tools.isHappened(target.property[13]/3,100)||
									(target.baseInfo[3]!=3
											&&target.baseInfo[3]!=4
											&&target.baseInfo[3]!=5	
											&&target.baseInfo[3]!=7)
									&&Tools.isHappened(target.property[13],100)
									){
								// 处于受击高度的敌人不可命中
								if (target instanceof XEnemy && ((XEnemy)target).baseInfo[9] != ((XEnemy)target).hurtHappendY) {
									isMiss=false;
									// This branch applies no damage itself; the full damage is
									// applied below.
									if (frames > 4)CGame.setSysShakeScreen(5, 400);
									CGame.curHero.hitThisFrame = true;	
								} else {
									isMiss=true;									
								}
								
								if(isMiss){
									target.setState((short)10);
									CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) 54, target.baseInfo[8],target.baseInfo[9]-40,(byte)1);	
								}								
								}
								
								if (!isMiss) {
								target.for_dir = getLeftOrRight(target.baseInfo[8], this.baseInfo[8]);
								// Bosses and destructibles keep their state. Types 3, 4, 5 and 7
								// also show a random effect, 37 plus getRandomInt(3), at 320,192.
								if(!(target instanceof XBOSS) && !(target instanceof XDestructible)){
								
								if ((target.baseInfo[3]==3
										||target.baseInfo[3]==4
										||target.baseInfo[3]==5	
										||target.baseInfo[3]==7	
									)){
									CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) (Tools.getRandomInt(3)+37),320,192,0,0,0,0,null,(byte)1);										
								}									
									target.setState((short)(getAttackFrameHurtID() + 12));
								}
								// Power is hero property[6] plus getRandomInt(10) percent of it
								// plus property[30]. For example, 200, a roll of 5 and a bonus of
								// 20 give 10+200+20=230.
								int power = (Tools.getRandomInt(10)
										* CGame.curHero.property[6]) / 100;
								power += CGame.curHero.property[6]
										+ property[30];								
								
								// The crit roll uses this object's property[8]. A crit doubles
								// power, so 230 becomes 460.
								int nextDouble = this.property[8];
								XHero.lastHitX = target.baseInfo[8];
								XHero.lastHitY = target.baseInfo[9];
						                          if(Tools.isHappened(nextDouble)){                         		
						                        	  power <<= 1;
						                        	  XHero.critHit = true;
						                        	  XHero.normalHit = false;
						                        	  if (target instanceof XEnemy) {
						                        		  ((XEnemy)target).isCritical = true;  
						                        	  }
						                          } else {                        	 
						                        	  XHero.critHit = false;
						                        	  XHero.normalHit = true;
						                        	  int parNum = Tools.getRandomInt(6)+31;
						                        	  CartoonControlFactory.addACartoonControl(CGame.effectAniID, 
						                        			  (short) parNum ,XHero.lastHitX,XHero.lastHitY, (byte) 1);	
						                        	  if (target instanceof XEnemy) {
						                        		  ((XEnemy)target).isCritical = false; 
						                        	  }
						                          }

								// Skill bonus: skillPro[1] adds flat power, and skillPro[2] adds a
								// percent of hero property[6], with values above 100 reduced by
								// 100. For example, 130 becomes 30, which is 60 on a base of 200.
								if (CGame.curHero.curSkillID != -1) {
									short[] skillPro = CGame.curHero.skills[CGame.curHero.curSkillID]
										.changePro(CGame.curHero.skills[CGame.curHero.curSkillID].level - 1, true, false);
									power += skillPro[1];
									skillPro[2] = skillPro[2] > 100 ? (short) (skillPro[2] - 100)
										: skillPro[2];
									power += skillPro[2] * CGame.curHero.property[6] / 100;
								}
								
									 target.hurtBy(this, power);
									 
						                          if (frames > 4)CGame.setSysShakeScreen(5, 400);
									
									 CGame.curHero.hitThisFrame = true;
									 // Each hit adds 50, plus 2 or 3 when a pet whose property[14]
									 // is not 3 is carried. Pets with property[0] below 6 add 2.
									 CGame.curHero.hurtNumber  += 50;
									if( CGame.curHero.carryPet!=null){
										if(CGame.curHero.carryPet.property[14]!=3) {
											if(CGame.curHero.carryPet.property[0]<6){
												CGame.curHero.hurtNumber  += 2;
												}else{
												CGame.curHero.hurtNumber  += 3;
											}
										}
									}
									CGame.curHero.showHurtTime = 0;
								}
								// Runs for every intersecting target, hit or missed, but not for
								// summons.
								CGame.curHero.hurtMidObject();
							}
					     }
				}
				}
			}
		    }
		}
	}

	/**
	 * Waits for the current animation to finish before dying.
	 */
	public void doDie() {
		if(isActionOver()){
			die();
		}
	}

	/**
	 * Position moves by the velocity from before this frame's acceleration. For example, vx 5 with
	 * ax -1 moves x by 5, then leaves vx at 4.
	 */
	public void doMove() {
		baseInfo[8] += property[21];
		baseInfo[9] += property[22];
		property[21] += property[23];
		property[22] += property[24];
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * The spawn methods call this right after createObject, before they write slots 21–31.
	 */
	public void initProperty() {
		super.property = new int[32];
		initX = baseInfo[8];
		initY = baseInfo[9];
	}
	
	/**
	 * Flag 1 draws the object's own animation, mirrored unless baseInfo[16] is 0. Class flag 4
	 * chooses the suited draw.
	 */
	public void paint(Graphics g, int cameraX, int cameraY) {
		if (checkParticleFlag(1)) { 			
			Animation animation = getAnimation();
			if (animation != null) {				
				if (checkClassFlag(4)) {										
					animation.drawFrame(g, baseInfo[7], asc[0], cameraX, cameraY, baseInfo.length > 16 && baseInfo[16] == 0 ? false : true, suitInfo, false);    	
				}
				else {
					animation.drawFrameWithNoSuit(g, baseInfo[7], asc[0], cameraX, cameraY, baseInfo.length > 16 && baseInfo[16] == 0 ? false : true, false);
				}
				if(!checkFlag(8192))
				showFaceInfo(g, cameraX, cameraY-50);
			}
		} else
			super.paint(g, cameraX, cameraY);
	}

	/**
	 * State 8 plays the action stored in property[27], or dies if that is -1. Other states replay
	 * baseInfo[7].
	 */
	public void setAction() {
		switch (baseInfo[3]) {
		case 8:
			if( property[27] != -1) 
		setAnimationAction((short)property[27]);
			else              
			die();
			break;
		default:			
			setAnimationAction(baseInfo[7]);
		}
	}

	/**
	 * The order matters: the chain spawn comes first, then range culling, then camera culling, and
	 * only a surviving object moves and attacks.
	 */
	public void updatePos() {
		short x, y;
		x = baseInfo[8];
		y = baseInfo[9];
		// Once the animation ends, a positive case ID spawns box property[31] at this spot with
		// the same owner, then kills this object.
		if(property[31]>0){
			if(isActionOver()){
				creatParticleXu((short)property[31],owner,x,y);
				die();
		    	return;
			}
		}
		if (Math.abs(initX - x) > 640 ||
			Math.abs(initY - y) > 384) {
			die();
			return;
		}
		// A copy of the camera box with its second value lowered by 200. An object outside it dies
		// at once.
		short[] cameraBox  = {CGame.cameraBox[0], (short) (CGame.cameraBox[1] - 200), CGame.cameraBox[2],
				CGame.cameraBox[3]};
		if(!Tools.isPointInRect(baseInfo[8], baseInfo[9], cameraBox)){
			die();
			return;
		}		
		// State 8 still attacks while it waits to finish. The other states start to end only when
		// flag 1 is clear and the object is outside the unmodified camera box.
		if (checkParticleFlag( 16 ) || baseInfo[3]==8) {			
			switch(baseInfo[3]){
			  case 8:
				  doDie();
				  doAttack();
			  break;
			  default:				 
				  if ( !checkParticleFlag(1) && 
					 ! Tools.isPointInRect(baseInfo[8], baseInfo[9], CGame.cameraBox)
					 ) {  				       	
					doDie();
			     }
			     doMove();
			     doAttack();
			}
			
		} else {
			doMove();
			doAttack();
			if (isActionOver()) {
				setState((short) 8);
			}
		}
	}
}
