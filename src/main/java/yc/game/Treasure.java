/*
 * Holds a map object that cannot be chucked or hurt and has no save data. It copies its name,
 * money, goods and equipment ids and counts from baseInfo slots 15–20 into property.
 */
package yc.game;

public class Treasure extends XObject 
{
	/**
	 * Property slots; PRO_LENGTH sizes the array.
	 */
	final static public int 
		PRO_NAME		=	14,
		PRO_MONEY		=	15,
		PRO_GOODS		=	16,
		PRO_GOODS_COUNT	=	17,
		PRO_EQUIP		=	18,
		PRO_EQUIP_COUNT	=	19,
		PRO_LENGTH		=   20;

	@Override
	public boolean canBeChucked() 
	{
		return false;
	}

	@Override
	public boolean canBeHurt() 
	{
		return false;
	}
	
	@Override
	public byte[][] getSaveInfo() 
	{
		return null;
	}

	@Override
	public void initProperty() 
	{
		property = new int[PRO_LENGTH];
		// Each baseInfo slot is one above its property slot.
		property[PRO_NAME] 		= baseInfo[15];
		property[PRO_MONEY] 		= baseInfo[16];
		property[PRO_GOODS]		= baseInfo[17];
		property[PRO_GOODS_COUNT]	= baseInfo[18];
		property[PRO_EQUIP]		= baseInfo[19];
		property[PRO_EQUIP_COUNT]	= baseInfo[20];
	}

	@Override
	public void setAction() 
	{
		
	}
}
