/*
 * Runs a fixed pool of 40 projectiles that fly each tick, test overlap against heroes, enemies and
 * destructible objects, and play a death action before their slot is freed. add claims the lowest
 * free slot and fills the per-bullet property array. action is called once per tick to advance
 * animation, countdowns, height, position and hits. paint draws one bullet raised by its height.
 * Each moving bullet writes a marker into map layer 3 at its cell, and moving or freeing clears
 * it, so pool state and that map layer change together.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class Bullet {
	// ----------------------------------------------------------------------------------------------------
	public static final int		FLAG_IN_SKY					=1;	//子弹在空中设置
	public static final int		FLAG_ON_GROUND				=2;	//子弹在地面设置
	public static final int		FLAG_ATTACK_HERO			=4;
	public static final int		FLAG_ATTACK_ENEMY			=8;
	public static final int		FLAG_ATTACK_GOODS			=16;	// 可以攻击道具
	public static final int		FLAG_MIRROR					=32;

	// ----------------------------------------------------------------------------------------------------
	public static final byte	PRO_SHELL_ID				=0; // 弹壳ID
	/**
	 * Indexes into the 17-entry property array; PRO_SHELL_ID is also the bullet's pool slot, and
	 * -1 marks a free slot.
	 */
	public static final byte	PRO_STATE					=1; // 状态
	public static final byte	PRO_FLAG					=2; // 标志位
	public static final byte	PRO_ANIMATION_ID			=3; // 动画ID
	public static final byte	PRO_ACTION_ID				=4; // Action序号
	public static final byte	PRO_DIE_ACTION_ID			=5; // 子弹死亡时播放的动作
	public static final byte	PRO_X						=6; // x坐标
	public static final byte	PRO_Y						=7; // y坐标
	public static final byte	PRO_Z						=8; // z坐标
	public static final byte	PRO_VX						=9; // 飞行速度X
	public static final byte	PRO_VY						=10; // 飞行速度Y
	public static final byte	PRO_VZ						=11; // 飞行速度Z
	public static final byte	PRO_ANGLE_A					=12; // 水平角度
	public static final byte	PRO_ANGLE_V					=13; // 竖直角度
	public static final byte	PRO_ATK						=14; // 攻击
	public static final byte	PRO_IS_PHY_ATK				=15; // 是否物理攻击
	public static final byte	PRO_EXPLODE_TIME			=16; // 落地后的爆炸时间

	// ----------------------------------------------------------------------------------------------------
	public static final byte	ST_MOVE						=0;
	public static final byte	ST_DIE						=1;

	/**
	 * Flag sets picked by owner type in the id-based add: 25 = 16+8+1 (goods, enemies, sky) for
	 * heroes, 21 = 16+4+1 (goods, hero, sky) for enemies, 29 = 16+8+4+1 for any other owner.
	 */
	public static final int		TYPE_BULLET					=25;
	public static final int		TYPE_BULLET_2				=21;
	public static final int		TYPE_BULLET_3				=29;
//----------------------------------------------------------------------------------------------------
	public static int		hurtId		=0;
	
	
	// ----------------------------------------------------------------------------------------------------
	public static final byte[][]	BULLET_DEF					={};
	/**
	 * Filled once by the static block, so slots are reused and never null.
	 */
	public static Bullet[]			bullets						=new Bullet[40];
	/**
	 * Kept at the lowest free index by add and destroy2; 40 means the pool is full.
	 */
	private static int				freeSlot					=0;
	public static int				bulletCount					=0;
	// ----------------------------------------------------------------------------------------------------
	public int[]					property					=new int[17];
	/**
	 * Frame-sequence state advanced by Animation.updateActionSquenceController; both entries back
	 * at zero is treated as the end of the dying action.
	 */
	public short[]					actionSquenceController		=new short[2];

	static
	{
		for ( int i=0 ; i < 40 ; i++ )
		{
			bullets[i] = new Bullet();
			bullets[i].property[PRO_SHELL_ID] = -1;
		}
	}

	private String	name;
	private XObject	owner;

	/**
	 * While non-negative the bullet neither moves nor checks hits; it only counts down in action.
	 */
	private int		delayTimer; // 延时销毁的计时器 -1表示未开始计时
	

	
	public Bullet()
	{

	}

	/**
	 * Nonzero only when the bullet is named "grenade"; lets height keep changing under gravity
	 * with zero vertical speed while above ground.
	 */
	private int	isGrenade;
	/**
	 * Set on first landing, when the bullet bounces; the next landing starts the explode countdown
	 * instead.
	 */
	private boolean  hasExploded;
	/**
	 * Returns the slot to the pool: lowers freeSlot if this slot is below it, marks the slot free,
	 * drops the count and clears the map marker.
	 */
	private void destroy2()
	{
		if ( property[PRO_SHELL_ID] < freeSlot )
		{
			freeSlot = property[PRO_SHELL_ID];
			if ( property[PRO_SHELL_ID] < 0 )
			{

				System.out.println( "destroy(): error!" );
				
			}
		}

		property[PRO_SHELL_ID] = -1;
		name = null;
		owner = null;
		bulletCount--;

		
		// Clears the layer 3 cell at the current position, matching the marker written when the
		// bullet last moved.
		CGame.curMap.setLayerData( (byte) 3 , property[PRO_X] , property[PRO_Y] , (byte) 0 );
	}
	/**
	 * spare counts ticks since the last setMotion and is the time term of the height formula.
	 */
	int	nextX, nextY, spare, tick;
	private void setMotion( int z , int vx , int vy , int vz )
	{
		property[PRO_Z] = z;
		property[PRO_VX] = vx;
		property[PRO_VY] = vy;
		property[PRO_VZ] = vz;

		spare = 0;
	}
	/**
	 * Returns true if the bullet damaged anything this tick; each target group is checked only
	 * when its flag bit is set in PRO_FLAG.
	 */
	private static boolean checkHit(Bullet bullet)
	{
		Animation	animation	=CGame.animations[bullet.property[Bullet.PRO_ANIMATION_ID]];
		// Attack box type 2 of the current frame, moved to map space with y lowered by height so
		// an airborne bullet's box rises with it.
		short[]		box			=animation.getBoxesInfo( (byte) 2 ,
																bullet.property[Bullet.PRO_ACTION_ID] , bullet.actionSquenceController[0] );

		Tools.translate2MapCoordinate( box , bullet.property[Bullet.PRO_X] , bullet.property[Bullet.PRO_Y]
				- bullet.property[Bullet.PRO_Z] );

		boolean hitTrue = false;
		if ((bullet.property[Bullet.PRO_FLAG] & Bullet.FLAG_ATTACK_HERO) == Bullet.FLAG_ATTACK_HERO)
		{
			// 判断本子弹是否击中了英雄

			XHero hero;
			// No break here, so one bullet can hit every overlapping hero in the same call.
			for (int i = 0; i < CGame.heros.length; i++)
			{
				hero = CGame.heros[i];
				short[] heroBox = hero.getCollisionBox();
				// Depth test on ground y: the difference must be under half a cell width, e.g.
				// width 32 allows less than 16.
				if (Math.abs(hero.baseInfo[9]
						- bullet.property[Bullet.PRO_Y]) < (CGame.curMap
						.getCellWidth() >> 1))
				{
					if (Tools.isRectIntersect(box, heroBox))
					{
						if (hero.canBeHurt())
						{
							// 英雄的方向
							if (bullet.property[Bullet.PRO_VX] > 0)
							{
								// 向右飞行的子弹，朝右方向挨子弹
								hero.for_dir = hero
										.getDirWithFace((short) 1);
							}
							else
							{
								hero.for_dir = hero
										.getDirWithFace((short) 0);
							}
							// 子弹击中
							hero.setState((short) (14+hurtId));

							hero.hurtBy(bullet.owner, bullet.property[Bullet.PRO_ATK]);
							hitTrue = true;
						}
					}
				}
			}
		}
		// 判断本子弹是否击中了敌人
		{
			// Only the first overlapping XEnemy is hit; the loop breaks after it.
			if ( (bullet.property[Bullet.PRO_FLAG] & Bullet.FLAG_ATTACK_ENEMY) == Bullet.FLAG_ATTACK_ENEMY )
			{
				for ( int i = 0 ; i < CGame.pActorInScreen ; i++ )
				{
					XObject target = CGame.objList[CGame.actorInScreen[i]];

					if ( target != null )
					{
						if ( !target.checkFlag( 8192 ) )
						{
							if ( target.canBeHurt() )
							{
								if ( Math.abs( target.baseInfo[9] - bullet.property[PRO_Y] ) < (CGame.curMap.getCellWidth() >> 1) )
								{
									short targetBox[] = target.getCollisionBox();
									if ( Tools.isRectIntersect( box , targetBox ) )
									{
										if ( target instanceof XEnemy )
										{
											if ( bullet.property[PRO_VX] > 0 )
											{
												// 向右飞行的子弹，朝右方向挨子弹
												target.for_dir = target.getDirWithFace( (short) 1 );
											}
											else
											{
												target.for_dir = target.getDirWithFace( (short) 0 );
											}
											target.setState( (short) (12 + hurtId) );
											target.hurtBy( bullet.owner , bullet.property[PRO_ATK] );
											hitTrue = true;

											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// 打可破坏物品-----------------------------------------------------------------------------

		boolean canBeAtackGoods = false;
		{
			// The first overlapping XDestructible returns true at once, ending the check.
			if ( (bullet.property[PRO_FLAG] & Bullet.FLAG_ATTACK_GOODS) == Bullet.FLAG_ATTACK_GOODS )
			{
				for ( int i = 0 ; i < CGame.pActorInScreen ; i++ )
				{
					XObject target = CGame.objList[CGame.actorInScreen[i]];
					if ( target != null )
					{
						if ( !target.checkFlag( 8192 ) )
						{
							if ( target.canBeHurt() )// can be attack?
							{
								if ( Math.abs( target.baseInfo[9] - bullet.property[PRO_Y] ) < (CGame.curMap.getCellWidth() >> 1) )
								{
									short targetBox[] = target.getCollisionBox();
									if ( Tools.isRectIntersect( box , targetBox ) )
									{
										if ( target instanceof XDestructible )
										{
											if ( bullet.property[PRO_VX] > 0 )
											{
												// 向右飞行的子弹，朝右方向挨子弹
												target.for_dir = target.getDirWithFace( (short) 1 );
											}
											else
											{
												target.for_dir = target.getDirWithFace( (short) 0 );
											}
											target.hurtBy( bullet.owner , bullet.property[PRO_ATK] );
											canBeAtackGoods = true;

											return canBeAtackGoods;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return hitTrue;
	}
	/**
	 * Walks the pool from the highest slot down, handling each live bullet once per tick.
	 */
	public static void action()
	{
		for ( int i = bullets.length - 1 ; i >= 0 ; i-- )
		{
			if ( bullets[i] != null )
			{
				if ( bullets[i].property[PRO_SHELL_ID] >= 0 )
				{
					Bullet bullet = bullets[i];
					
					
					// ------------------------------------------------------------ 更新动作Controller
					Animation animation = CGame.animations[bullet.property[Bullet.PRO_ANIMATION_ID]];

					
					
					
					animation.updateActionSquenceController( (short) bullet.property[Bullet.PRO_ACTION_ID] ,bullet.actionSquenceController );

					
					
					// Example: explode time 3 gives 60 ticks; at -1 the bullet starts dying, and
					// every tick before that skips movement and hits.
					if ( bullet.delayTimer >= 0 )
					{
						bullet.delayTimer--;
						if ( bullet.delayTimer == -1 )
						{
							bullet.setToDie();
							continue; // for i
						}
						else
						{
							continue; // for i
						}
					}

					
					// A dying bullet still runs checkHit each tick, so its die action keeps
					// dealing damage until the sequence wraps to zero and the slot is freed.
					if ( bullet.property[PRO_STATE] == Bullet.ST_DIE )
					{
						checkHit( bullet );
						boolean isDead = bullet.actionSquenceController[0] == 0
									&& bullet.actionSquenceController[1] == 0;
						if ( isDead )
						{
							bullet.destroy2();
						}
						continue; // for i
					}
					else
					{
						if ( !checkHit( bullet ) )
						{		
							// 继续运动
							bullet.nextX = bullet.property[Bullet.PRO_X];
							bullet.nextY = bullet.property[Bullet.PRO_Y];

							// Incremented before use, so the first tick after setMotion uses 1.
							bullet.spare++;

							if ( bullet.property[PRO_VX] != 0 )
							{
								// Position steps by velocity each tick, so it stays origin plus
								// velocity times elapsed ticks, e.g. vx 3 after 4 ticks gives +12.
								bullet.nextX += bullet.property[Bullet.PRO_VX];
							}
							if ( bullet.property[PRO_VY] != 0 )
							{
								bullet.nextY +=  + bullet.property[Bullet.PRO_VY];
							}


							
							// 计算高度变化，落到地面时停止运动
							boolean isOnGround = false;
							// Height changes by vz*spare plus half of GRAVITY*spare², e.g. vz 3:
							// tick 1 adds 3-4 = -1, tick 2 adds 6-16 = -10.
							if ( bullet.property[PRO_VZ] != 0 || (bullet.property[PRO_Z] > 0 && bullet.isGrenade > 0) )
							{
								bullet.property[PRO_Z] += bullet.property[PRO_VZ] * bullet.spare + (Bullet.GRAVITY* bullet.spare * bullet.spare >> 1);
								// Lands when height reaches zero or adding the same step again
								// would, then all motion is zeroed.
								if ( bullet.property[PRO_Z] <= 0
											|| ( bullet.property[PRO_VZ] * bullet.spare + (Bullet.GRAVITY* bullet.spare * bullet.spare >> 1) + bullet.property[PRO_Z]) <= 0 )
								{
									bullet.setMotion( 0 , 0 , 0 , 0 );
									isOnGround = true;
								}
							}
							if ( isOnGround )
							{
								// 第一次落地时弹起，再次落地后开始爆炸计时
								if (!bullet.hasExploded)
								{
									bullet.hasExploded = true;
									
									// 弹起
									bullet.setMotion( 30 ,2, 2,3);
								} else {
									// Explode time -1 means die on the second landing with no
									// countdown.
									if (bullet.property[Bullet.PRO_EXPLODE_TIME] == -1) {
										bullet.setToDie();
										continue;
									}
									
									// Seconds converted to 50 ms ticks, e.g. 2 becomes 40.
									bullet.delayTimer = (bullet.property[Bullet.PRO_EXPLODE_TIME]*1000) / 50;
								}
							}
							
							// Leaving the camera's near-screen box kills the bullet.
							if ( Tools.isPointInRect( bullet.nextX , bullet.nextY , CGame.cameraNearScreenBox ) )
							{
								// && binds tighter than ||, so sky bullets always move, while
								// ground bullets move only when the next point has no map
								// collision.
								if ( (bullet.property[PRO_FLAG] & Bullet.FLAG_IN_SKY) == Bullet.FLAG_IN_SKY
											|| (bullet.property[PRO_FLAG] & Bullet.FLAG_ON_GROUND) == Bullet.FLAG_ON_GROUND
																&& !CGame.curMap.isCollision( bullet.nextX , bullet.nextY ))
								{
									CGame.curMap.setLayerData( (byte) 3 , bullet.property[PRO_X] , bullet.property[PRO_Y] , (byte) 0 );

									bullet.property[PRO_X] = bullet.nextX;
									bullet.property[PRO_Y] = bullet.nextY;

									// Marker is slot id minus 127, e.g. slot 5 writes -122.
									CGame.curMap.setLayerData( (byte) 3 , bullet.property[PRO_X] , bullet.property[PRO_Y] ,
												(byte) (bullet.property[PRO_SHELL_ID] - 127) );
								}
								else
								{
									bullet.setToDie();
								}
							}
							else
							{
								bullet.setToDie();
							}
						}
						else
						{
							bullet.setToDie();
						}
					}
				}
			}
		}
	}

	private static final int	GRAVITY			=-8;

	/**
	 * Returns null when the pool is full or a ground bullet starts where layer 1 is negative;
	 * otherwise fills the lowest free slot.
	 */
	public static Bullet add( String name , int flag , int animationId , int actionId , int animationActionId , int x , int y , int z , int vx , int vy , int vz , int delayTime , XObject owner )
	{
		if ( freeSlot == 40 )
		{
			return null;
		}

		if ( (flag & FLAG_ON_GROUND) == FLAG_ON_GROUND )
		{
			// 是贴地子弹，检查点是否有效
			if ( CGame.curMap.getLayerData( (byte) 1 , x , y ) < 0 )
			{
				return null;
			}
		}

		Bullet bullet = bullets[freeSlot];
		bullet.name = name;
		bullet.property[PRO_SHELL_ID] = freeSlot;
		bullet.property[PRO_STATE] = ST_MOVE;
		bullet.property[PRO_FLAG] = flag;
		bullet.property[PRO_ANIMATION_ID] = animationId;
		bullet.property[PRO_ACTION_ID] = actionId;
		bullet.property[PRO_DIE_ACTION_ID] = animationActionId;
		bullet.property[PRO_X] = x;
		bullet.property[PRO_Y] = y;
		bullet.setMotion( z , vx , vy , vz );

		bullet.property[PRO_EXPLODE_TIME] = delayTime;

		bullet.tick = 0;
		bullet.owner = owner;

		bullet.delayTimer = -1;
		
		
		// Moves freeSlot forward to the next free slot, or to 40 when none is left.
		for ( ++freeSlot ; freeSlot < bullets.length ; ++freeSlot )
		{
			if ( bullets[freeSlot].property[PRO_SHELL_ID] < 0 )
			{
				break;
			}
		}
		bulletCount++;
		return bullet;
	}

	/**
	 * Adds attack power, marks it physical and resets the grenade state.
	 */
	public static Bullet add( String name , int flag , int animationId , int actionId , int animationActionId , int x , int y , int z , int vx , int vy , int vz , int delayTime , XObject owner , int atk )
	{
		Bullet bullet = add( name , flag , animationId , actionId , animationActionId , x , y , z , vx , vy , vz , delayTime , owner );
		if ( bullet != null )
		{
			bullet.property[PRO_ATK] = atk;
			bullet.property[PRO_IS_PHY_ATK] = 1;

			bullet.isGrenade = 0;
			bullet.hasExploded = false;
			
			if (name.equals("grenade"))
			{
				bullet.isGrenade = 1;
			}
		}
		return bullet;
	}
	
	
	

	/**
	 * Builds a bullet from a BULLET_DEF row; face mirrors the sprite and negates horizontal speed.
	 */
	public static Bullet add( String name , int id , boolean face , int x , int y , int z , XObject owner )
	{		
		int bulletType = TYPE_BULLET ;
		if ( owner instanceof XEnemy )
		{
			bulletType = TYPE_BULLET_2 ;
		}
		else if ( owner instanceof XHero )
		{
			bulletType = TYPE_BULLET   ;
		}
		else
		{
			bulletType = TYPE_BULLET_3 ;
		}
		

		// Written before the add, so it applies even if the pool is full.
		hurtId = BULLET_DEF[id][7];
		
		return add( name , face ? (bulletType| FLAG_MIRROR) : bulletType , CGame.effectAniID , 
					BULLET_DEF[id][0] , BULLET_DEF[id][1],
					x , y , z , (face ? -BULLET_DEF[id][2] : BULLET_DEF[id][2]) , BULLET_DEF[id][3] , BULLET_DEF[id][4] , BULLET_DEF[id][5] ,
					owner , owner.property[6] + 5 );
	}

	/**
	 * Frees every live slot right away without playing die actions, clearing their map markers.
	 */
	public static void destroyAll()
	{
		for ( int i = 0 ; i < bullets.length ; i++ )
		{
			Bullet bullet = bullets[i];

			if ( bullet != null )
			{
				if ( bullet.property[PRO_SHELL_ID] >= 0 )
				{
					bullet.destroy2();
				}
			}
		}
	}

	public void paint( Graphics g ,int camX , int camY )
	{
		// Height raises the sprite on screen by subtracting it from the camera-relative y.
		int drawY = camY - property[PRO_Z];
		CGame.animations[property[PRO_ANIMATION_ID]].drawFrame( g 
				, property[PRO_ACTION_ID] , actionSquenceController[0]
		 		, camX , drawY 
		 		, (property[PRO_FLAG] & FLAG_MIRROR) == FLAG_MIRROR , false );
		
		// Countdown shown in whole seconds above the bullet, e.g. 45 ticks * 50 / 1000 = 2.
		if (delayTimer >= 0) {
			g.setColor(0xFF0000);
			g.drawString(String.valueOf(delayTimer * 50 / 1000), camX, drawY - 10, Graphics.HCENTER | Graphics.BOTTOM);
		}
		
	}

	/**
	 * With no die action (-1) the slot is freed now; otherwise the die action plays and action
	 * frees it when the sequence ends.
	 */
	public void setToDie()
	{
		if ( property[PRO_DIE_ACTION_ID] == -1 )
		{
			// 没定义死亡动作，直接消失
			destroy2();
		}
		else
		{
			// 死亡动作
			property[PRO_ACTION_ID] = property[PRO_DIE_ACTION_ID];
			property[PRO_STATE] = ST_DIE;
		}
	}
}
