/*
 * Runs a dinosaur actor as a state machine keyed on baseInfo[3]. action() calls the handler for
 * the current state each tick, and every transition goes through setState, which also refreshes
 * facing, animation and the move speed kept in property[1]. initProperty starts it moving or
 * sitting. A hit on a sitting dinosaur turns it red and then moving; hits while active lead to
 * hurt or recovery animations that return to moving, and moving randomly switches to a biting
 * attack. When health runs out it turns green, runs off the camera and disables itself, while its
 * attack frames damage the hero and on-screen enemies or destructibles through hurtInAttackBox.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XDinosuar extends XObject {

	public static final byte INFO_LENGTH = 21;

	public static final int PRO_OBJ_REDROGREEN = 14;
	public static final int PRO_LENGTH = 15;

	public static final byte ST_OBJ_SIT = 0;
	public static final byte ST_OBJ_CHANGE_RED = 1;
	public static final byte ST_OBJ_MOVE = 2; // 移动状态
	public static final byte ST_OBJ_STAND_ATTACK = 3;
	public static final byte ST_OBJ_STAND_HURT1 = 4;
	public static final byte ST_OBJ_STAND_HURT2 = 5;
	public static final byte ST_OBJ_CHANGE_GREEN = 6;
	public static final byte ST_OBJ_RUN = 7;
	public static final byte ST_OBJ_RECOVERY = 8;

	/**
	 * Indexed by state value; setAction uses the first entry of the row as the animation action,
	 * so a new state needs a row at its own index.
	 */
	public static final short[][] ACTION_ID_MAP = { { ST_OBJ_SIT },
			{ ST_OBJ_CHANGE_RED }, { ST_OBJ_MOVE },
			{ ST_OBJ_STAND_ATTACK }, { ST_OBJ_STAND_HURT1 }, { ST_OBJ_STAND_HURT2 }, { ST_OBJ_CHANGE_RED },
			{ ST_OBJ_CHANGE_GREEN }, { ST_OBJ_RUN } };

	/**
	 * Cuts the Tools.arcTan angle into 32-unit sectors with edges at 16, 48, ..., 240, and angles
	 * outside 16..240 fall to 1. Example: an angle of 100 lies in 80..112 and gives 6. Any
	 * direction amount other than 8 returns -1.
	 */
	public static final short getDirectionTo(int iDeltaX, int iDeltaY,
			int iDirectionAmount) {
		int iDirection = Tools.arcTan(iDeltaX, iDeltaY);

		switch (iDirectionAmount) {
		case 8:
			iDirection = ((16 < iDirection && iDirection <= 48) ? 7
					: ((48 < iDirection && iDirection <= 80) ? 3 : ((80 < iDirection && iDirection <= 112) ? 6
							: ((112 < iDirection && iDirection <= 144) ? 0
									: ((144 < iDirection && iDirection <= 176) ? 4
											: ((176 < iDirection && iDirection <= 208) ? 2
													: ((208 < iDirection && iDirection <= 240) ? 5
															: 1)))))));
			break;

		default:
			iDirection = -1;
			break;
		}

		return (short) iDirection;
	}

	/**
	 * A tick runs only when scanScript returns false; the result is always false.
	 */
	public boolean action() {

		// 脚本控制
		if (!scanScript()) {

			logicRunTime++;

			if (isKeyFrame())
				moveAttackDistance();

			// State 100 has no constant here; it is the scripted walk handled by autoMove2.
			switch (baseInfo[3]) {
			case ST_OBJ_SIT:
				this.doSit();
				break;

			case ST_OBJ_MOVE:
				this.doMove();
				break;

			case ST_OBJ_STAND_ATTACK:
				this.doStandAttack();
				break;

			case ST_OBJ_CHANGE_RED:
				this.doChangeRed();
				break;

			case ST_OBJ_CHANGE_GREEN:
				this.doChangeGreen();
				break;

			case ST_OBJ_STAND_HURT1:
			case ST_OBJ_STAND_HURT2:
				this.doStandHurt();
				break;

			case ST_OBJ_RUN:
				this.doRun();
				break;

			case ST_OBJ_RECOVERY:
				this.doRecovery();
				break;

			case 100:
				this.doAutoMove();
				break;

			}

			// hitSomething reflects the latest hurtInAttackBox call, which may come from an
			// earlier tick; while it is false the attack-frame skip count is added to asc[1].
			if (isKeyFrame()) {
				if (!hitSomething)
					asc[1] += getAttackFrameSkipNum();
			}
		}
		return false;
	}

	public void doAutoMove() {
		this.autoMove2();
	}

	// 获取背朝方向
	public final byte getBackDirection(int iHeroDir) {
		return XObject.getCounterDirection(iHeroDir);
	}

	/**
	 * Walks one axis at a time: x is closed first, using 1 when the target x is larger and 0 when
	 * smaller, then y, using 3 for larger and 2 for smaller. Facing is only reset when the
	 * direction changes.
	 */
	public final void autoMove2() {
		int dir = 0;
		// 找一定要移动的方向
		dir = 1;
		if (baseInfo[8] < this.autoMoveEndX) {
			dir = 1;
		} else if (baseInfo[8] > this.autoMoveEndX) {
			dir = 0;
		} else if (baseInfo[9] < this.autoMoveEndY) {
			dir = 3;
		} else if (baseInfo[9] > this.autoMoveEndY) {
			dir = 2;
		}
		
		if (dir != baseInfo[15]) {
			setDirection((short) dir);
			nextFace = getFaceWithDir((short) dir);
			setFace();
		}

		// 移动一步
		if (!moveAStepTowards(baseInfo[15], 0, 0))
			autoMoveDirChangeCounter++;

		// Once dstX or dstY has gone past the end coordinate in the travel direction, the position
		// is snapped onto it so the end test below can match exactly. Example: heading 0 with
		// autoMoveEndX 100 and dstX 97 sets x to 100.
		switch (baseInfo[15]) {
		case 0:
			// 已经大于等于目标坐标
			if (dstX >= this.autoMoveEndX) {

			} else {
				// 立刻移到目标位置
				baseInfo[8] = autoMoveEndX;
			}

			break;
		case 1:
			// 已经小于等于目标坐标
			if (dstX <= this.autoMoveEndX) {

			} else {
				// 立刻移到目标位置
				baseInfo[8] = autoMoveEndX;
			}
			break;
		case 2:
			// 已经大于等于目标坐标
			if (dstY >= this.autoMoveEndY) {

			} else {
				// 立刻移到目标位置
				baseInfo[9] = autoMoveEndY;
			}
			break;
		case 3:
			// 已经小于等于目标坐标
			if (dstY <= this.autoMoveEndY) {

			} else {
				// 立刻移到目标位置
				baseInfo[9] = autoMoveEndY;
			}
			break;
		}

		// 结束，切换脚本
		if (this.autoMoveDirChangeCounter >= 4
				|| (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {
			// The walk ends after four failed steps or on reaching the target, then the dinosaur
			// sits facing autoEndMoveDir. Clearing flag 2048 before decrementing means
			// autoMoveNumInScript drops at most once per flagged walk.
			setState((short) ST_OBJ_SIT);
			setDirection(autoEndMoveDir);
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();
			if (checkFlag(2048)) {
				clearFlag(2048);
				autoMoveNumInScript--;

			}
		}
	}

	/**
	 * Direction code from this actor's position toward (x, y), with the same sector rules as
	 * getDirectionTo.
	 */
	public final short getDirFaceWith(int x, int y, int iDirAmo) {
		return getDirectionTo(x - baseInfo[8], y - baseInfo[9], iDirAmo);
	}

	/**
	 * Written by hurtInAttackBox and read by action() to decide whether to advance the attack
	 * frame skip.
	 */
	boolean hitSomething = false;

	/**
	 * 攻击框碰撞
	 * 
	 * @return 是否击中目标
	 */
	private boolean hurtInAttackBox() {
		// Reset first so the flag reports only this call's hits. The hero takes hurt type 0 and is
		// forced into state 15.
		hitSomething = false;
		short[] attackBox = getAttackBox();
		if (CGame.curHero != null	&& !CGame.curHero.checkFlag(8192)
				&& CGame.curHero.canBeHurt() 
				&& this.isSameLine(CGame.curHero)
				&& Tools.isRectIntersect(attackBox, CGame.curHero.getCollisionBox())) {
			CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
			CGame.curHero.setState((short) 15);
			CGame.curHero.hurtBy(this, 0);
			hitSomething = true;
		}

		// 恐龙向障碍物攻击
		for (int i = 0; i < CGame.pActorInScreen; i++) {
			// Each on-screen actor gets the same hurtable, same-line and box tests as the hero,
			// but only XEnemy and XDestructible instances are damaged, with hurt type 200.
			XObject actor = CGame.getObject(CGame.actorInScreen[i]);
			
			if (actor != null && !actor.checkFlag(8192)
					&& actor.canBeHurt() 
					&& this.isSameLine(actor)
					&& Tools.isRectIntersect(attackBox, actor.getCollisionBox())
			) {
				if (actor instanceof XEnemy) {	
					actor.for_dir = getLeftOrRight(actor.baseInfo[8], baseInfo[8]);
					actor.hurtBy(this, 200);
					hitSomething = true;
				} 
				if (actor instanceof XDestructible ) {	
					actor.for_dir = getLeftOrRight(actor.baseInfo[8], baseInfo[8]);
					actor.hurtBy(this, 200);
					hitSomething = true;
				} 
			}
		}
		return hitSomething;

	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	@Override
	public boolean hurtBy(XObject oActor, int iHurtType) {
		// Returns false only when flag 8192 is set; once health is negative, further hits change
		// nothing yet still return true.
		boolean bSuccess = true;
		if (checkFlag(8192))
			bSuccess = false;
		else if (property[2] >= 0) {
			// Health drops by the attacker's property[6]. Example: 30 health hit for 40 leaves
			// -10, which sends the dinosaur to CHANGE_GREEN.
			property[2] -= oActor.property[6];

			if (property[2] <= 0)
				setState((short) ST_OBJ_CHANGE_GREEN);
			else {

				// A sitting dinosaur does not flinch; the hit wakes it through CHANGE_RED, whose
				// end leads to MOVE.
				if (baseInfo[3] == ST_OBJ_SIT)
					setState((short) ST_OBJ_CHANGE_RED);
				else {
					for_dir = getLeftOrRight(baseInfo[8],
							oActor.baseInfo[8]);
					setDir();
					// property[13] is the chance out of 100 of RECOVERY instead of a hurt
					// animation; attacks with a hurt ID of 2 or more give HURT2.
					if (Tools.isHappened(property[13], 100))
						setState((short) ST_OBJ_RECOVERY);
					else {
						if (oActor.getAttackFrameHurtID() < 2)
							setState((short) ST_OBJ_STAND_HURT1);
						else
							setState((short) ST_OBJ_STAND_HURT2);
					}
				}
			}
		}

		return bSuccess;
	}

	public boolean canBeHurt() {
		// Immune during both colour changes and the run. In either hurt state it becomes hurtable
		// again only near the end of the sequence: 10 frames at index 8 leaves 2, which is under
		// 3.
		return (property == null || property[2] != -1) && checkFlag(16) && checkFlag(8) && !checkFlag(8192) && baseInfo[3] != ST_OBJ_CHANGE_RED && baseInfo[3] != ST_OBJ_CHANGE_GREEN
				&& baseInfo[3] != ST_OBJ_RUN
				&& (baseInfo[3] != ST_OBJ_STAND_HURT1 || (getAllSquenceCount() - getAllSquenceIndex()) < 3)
				&& (baseInfo[3] != ST_OBJ_STAND_HURT2 || (getAllSquenceCount() - getAllSquenceIndex()) < 3);
	}

	public boolean canBeChucked() {
		return false;
	}

	public void init(short[] baseInfo) {
		super.init(baseInfo);

	}

	/**
	 * property is allocated before the setState call at the end, because setState writes
	 * property[1].
	 */
	public void initProperty() {
		property = new int[PRO_LENGTH];
		for_dir = baseInfo[15];// 看向
		nextFace = baseInfo[16];
		// 攻击伤害
		property[6] = baseInfo[22];
		// 生命力
		property[2] = baseInfo[21];
		// 最大生命
		property[3] = property[2];
		// 受伤时进入恢复状态的概率
		property[13] = baseInfo[23];
		// 为0时直接移动,否则先坐着
		property[14] = baseInfo[24];;
		
		if (property[14] == 0) {
			setState((short) ST_OBJ_MOVE);
		} else {
			setState((short) ST_OBJ_SIT);
		}
	}

	public void paint(Graphics g, int iX, int iY) {
		Animation animation = this.getAnimation();
		if (animation != null) {
			// Drawn flipped when baseInfo[16] is 0; the face info sits 50 units above and is
			// hidden once flag 8192 is set.
			animation.drawFrameWithNoSuit(g, baseInfo[7], asc[0], iX, iY,
					baseInfo[16] == 0 ? true : false, false);
			if (!checkFlag(8192)) {
				showFaceInfo(g, iX, iY - 50);
			}
		}
	}

	public void setAction() {
		// State 100 reuses action 2, the MOVE animation; other states past the table keep the
		// current animation.
		if (baseInfo[3] == 100) {
			super.setAnimationAction((short) 2);
		} else if (baseInfo[3] < ACTION_ID_MAP.length)
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
	}

	public void setHeroState(short nextState) {
		CGame.curHero.setState(nextState);
	}

	public void setState(short nextState) {
		// logicRunTime restarts on every transition, which doMove uses to hold still for its first
		// ticks.
		preState = baseInfo[3];
		baseInfo[3] = nextState;
		logicRunTime = 0;

		// 更新朝向和方向
		this.setFace();
		this.setDir();
		this.setAction();

		// property[1] is the speed the handlers pass to moveAStepTowards, so it is refreshed for
		// each new state.
		property[1] = (short) getActionVX();

	}

	public void doSit() {

	}

	public void doMove() {
		//普通攻击判断
		if (isKeyFrame()) {
			if (isAttackFrame() ) {
				hurtInAttackBox();
			}
		}

		// action() increments logicRunTime before this runs, so walking starts on the fourth tick
		// after entering MOVE.
		if (logicRunTime > 3)
			moveAStepTowards(baseInfo[15],
					property[ 1],
					property[ 1]);

		// 概率攻击,撕咬
		if (Tools.isRectIntersect(
				new short[] { (short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] },
				new short[] { (short) (baseInfo[8] - 15),
						(short) (baseInfo[9] - 10),
						(short) (baseInfo[8] + 15),
						(short) (baseInfo[9] + 10) })
				&& Tools.isHappened(10, 100)
				|| Tools.isHappened(1, 100)) {
			// Because && binds tighter than ||, a bite starts on a 10-in-100 roll when the hero's
			// small box touches this 30 by 20 box, and on a 1-in-100 roll every tick regardless of
			// distance.
			setState((short) ST_OBJ_STAND_ATTACK);
		}

		// 大冲-转向
		
		if(property[ 1] <= 0)
			return;
		// Skipped when speed is zero or less. More than 20 past the left camera edge it turns to
		// face 1 and takes the hero's baseInfo[9]; past the right edge it turns to 0.
		if (baseInfo[8] < CGame.cameraBox[0] - 20) {
			nextFace = 1;
			for_dir = 1;
			setFace();
			setDir();
			baseInfo[9] = CGame.curHero.baseInfo[9];
		} else if (baseInfo[8] > CGame.cameraBox[2] + 20) {
			nextFace = 0;
			for_dir = 0;
			setFace();
			setDir();
			baseInfo[9] = CGame.curHero.baseInfo[9];
		}
	
	}

	public void doRun() {
		// 大冲-转向
		nextFace = 0;
		for_dir = 0;
		setFace();
		setDir();
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);
		// Direction is forced to 0 every tick. More than 40 beyond either camera edge it sets 8192
		// and clears 16 and 8, which makes canBeHurt false and hides the face info in paint.
		if (baseInfo[8] < CGame.cameraBox[0] - 40
				|| baseInfo[8] > CGame.cameraBox[2] + 40) {
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);

		}
	}

	public void doStandAttack() {
		// 动作攻击
		if (isKeyFrame()) {
			if (isAttackFrame()) {
				// Attack frames whose reserve value is above 1 also shake the screen, with
				// arguments 2 and 1200, before dealing damage.
				if (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]) > 1)
					CGame.setSysShakeScreen(2, 1200);
				hurtInAttackBox();
			}
		}
		if (isActionOver())
			setState((short) ST_OBJ_MOVE);
		
		// Movement still runs on the tick the state switches to MOVE, at the speed setState just
		// stored.
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);
	}

	public void doChangeGreen() {
		// RUN follows the green change, and doRun itself has no transition out.
		if (isActionOver())
			setState((short) ST_OBJ_RUN);
	}

	public void doChangeRed() {
		if (isActionOver())
			setState((short) ST_OBJ_MOVE);
	}

	public void doRecovery() {
		if (isActionOver()) {
			setState((short) ST_OBJ_MOVE);
		}

	}

	/**
	 * Both hurt states return to MOVE when the animation ends and keep moving meanwhile.
	 */
	public void doStandHurt() {
		if (isActionOver())
			setState((short) ST_OBJ_MOVE);
		
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);

	}
}
