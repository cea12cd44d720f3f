/*
 * Plays one animation action either at a fixed world point shifted by the camera or at an offset
 * from a given screen point, counting finished cycles in showTime. paint draws and advances only
 * when its layer matches, and returns true once showTime reaches zero. showTime -1 (SHOW_FOREVER)
 * never runs out, while a positive value drops by one per finished cycle, e.g. 2 ends after two
 * cycles.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class CartoonControl
{
	public static final byte SHOW_FOREVER = -1;
	public static final byte SHOW_ONE_TIME = 1;

	public static final boolean IS_CHANGELESS_XY = true;
	public static final boolean IS_CHANGE_XY = false;

	public short[] actionSquenceController = new short[2];

	short animationId = 0;
	short actionId = 0;
	int x = -100;
	int y = -100;
	int layer = 0;

	int offsetX = 0;
	int offsetY = 0;

	/**
	 * True draws at x,y minus the camera offset; false draws at the caller's camera point plus
	 * offsetX and offsetY.
	 */
	boolean fixedPosition;

	/**
	 * showTime为零时表示本次绘画完毕
	 */
	public int showTime = 0;

	public CartoonControl(short animationId, short actionId, int x, int y,
			int x2, int y2, boolean change, int showTime, int layer)
	{
		this.animationId = animationId;
		this.actionId = actionId;
		setAction();
		this.x = x;
		this.y = y;
		this.offsetX = x2;
		this.offsetY = y2;
		fixedPosition = change;
		this.showTime = showTime;
		this.layer = layer;
	}

	public final boolean isActionOver()
	{
		return actionSquenceController[0] == 0
				&& actionSquenceController[1] == 0;
	}

	/**
	 * Returns true immediately without drawing when showTime is already zero.
	 */
	public boolean paint(Graphics g, int cameraX, int cameraY, int layer)
	{

		boolean over = showTime == 0;
		if (showTime != 0)
		{
			if (this.layer == layer)
			{
				Animation animation = CGame.animations[animationId];
				if (fixedPosition && animation != null)
				{
					animation.drawFrameWithNoSuit(g, actionId,
							actionSquenceController[0], x - CGame.cameraTX, y
									- CGame.cameraTY, false, false);
				}
				else
				{
					if (animation != null)
					{
						animation.drawFrameWithNoSuit(g, actionId,
								actionSquenceController[0], cameraX + offsetX,
								cameraY + offsetY, false, false);
					}

				}
				// Advanced after drawing, so the first frame drawn is the reset frame.
				updateAnimation();
				if (isActionOver())
				{
					if (showTime != SHOW_FOREVER)
					{
						showTime = showTime - 1;
					}
					if (showTime == 0)
					{
						over = true;
					}
				}
			}
		}
		return over;
	}

	public void setAction()
	{
		setAnimationAction();
	}

	public final void setAnimationAction()
	{
		actionSquenceController[1] = 0;
		actionSquenceController[0] = 0;
	}

	/**
	 * Resets the sequence like the constructor but keeps offsets and layer.
	 */
	public final void updataCartoonControl(short animationId, short actionId,
			int x, int y, boolean change, int showTime)
	{
		this.animationId = animationId;
		this.actionId = actionId;
		setAction();
		this.x = x;
		this.y = y;
		fixedPosition = change;
		this.showTime = showTime;
	}

	public final void updateAnimation()
	{
		Animation animation = CGame.animations[animationId];
		if (animation != null)
		{
			animation.updateActionSquenceController(actionId,
					actionSquenceController);
		}
	}
}
