/*
 * Picks the loot for a drop. initProperty sorts positive baseInfo slots into equipment and goods
 * index lists and takes a money amount from baseInfo[53]. It then makes two weighted rolls, each
 * choosing a type and a value. Results go to the static arrays looptype and LOOPVALUE, so all
 * instances share them and the latest initProperty wins.
 */
package yc.game;

public class XLoop extends XObject {

	public static final int LENGTH = 42;
	public static final int EQUIPLENGTH = 30; //装备数组长度
	public static final int GOODSLENGTH = 8; //物品数组长度
	
	
	public static final int LOOP_TYPE_EQUIP = 0; //装备掉落
	public static final int LOOP_TYPE_GOODS = 1; //物品掉落
	public static final int LOOP_TYPE_MONEY = 2; //金钱掉落

	
	/**
	 * Slot i holds the type chosen by roll i; LOOPVALUE[i] holds its value.
	 */
	public static int[]	looptype = new int[2];
	
	public static int[] LOOPVALUE = new int[2];
	
	public void initProperty() {
		property = new int[LENGTH];
		
		short[][] loopvalue =null;
		
		short[][] itemvalue=null;
		itemvalue= new short[3][LENGTH];
		
		short[] value =new short[3];
		

		// 按类型收集可掉落的编号
		for ( int i =0;i<EQUIPLENGTH+GOODSLENGTH;i++)
		{
			// Slots baseInfo[15..52] stand for indices 0..37. Any positive slot adds its index to
			// a bucket: 0..29 as equipment, 30..37 as goods.
			if (baseInfo[i+15]>0)
			{
				short k = (short)i;
				int numb=-1;
				
				
				if (i<EQUIPLENGTH)
				{
					numb=LOOP_TYPE_EQUIP;
				}
				
				if ((i>=EQUIPLENGTH) && (i<(EQUIPLENGTH+GOODSLENGTH)) )
				{
					numb=LOOP_TYPE_GOODS;
				}
				
				if (i==(EQUIPLENGTH+GOODSLENGTH) )
				{
					numb=LOOP_TYPE_MONEY;
				}
				itemvalue[numb][value[numb]++]=k;
			}
		}
		
		int[] lengtharray=new int[3];
		
		for (int j=0;j<3; j++)
		{
			lengtharray[j]=value[j];
		}
		value=null;
		
		// Trims each bucket to its filled length; the money bucket is then replaced by the single
		// amount in baseInfo[53].
		loopvalue = new short[3][];
		for ( int i=0;i<3;i++)
		{
			loopvalue[i]=new short[lengtharray[i]];
			System.arraycopy(itemvalue[i], 0, loopvalue[i], 0, lengtharray[i]);
		}
		itemvalue=null;
		
		loopvalue[2]=new short[1];
		loopvalue[2][0]=baseInfo[53];
		
		int probNum = 0 ;
		// 各类型的累计概率
		short[] proportion = new short[3];
		
		// Weights come from the last three baseInfo slots and are made cumulative, so 50, 30, 20
		// become 50, 80, 100.
		proportion[0]=baseInfo[baseInfo.length - 3];
		proportion[1]=(short) (baseInfo[baseInfo.length - 2]+baseInfo[baseInfo.length - 3]);
		proportion[2]=(short) (baseInfo[baseInfo.length - 1]+proportion[1]);
		
		for (int i =0;i<2;i++)
		{
			probNum=Tools.random(0, 100);	
			// Thresholds are tried in order and the first that passes picks the type; if none
			// passes, looptype[i] keeps whatever it held before.
			if (Tools.isHappened(proportion[0],probNum))
				looptype[i]=LOOP_TYPE_EQUIP;
			else if (Tools.isHappened(proportion[1],probNum))
				looptype[i]=LOOP_TYPE_GOODS;
			else if (Tools.isHappened(proportion[2],probNum))
				looptype[i]=LOOP_TYPE_MONEY;
		
			int proportionVal=0;
			
			switch (looptype[i])
			{
				case LOOP_TYPE_GOODS:
					// Goods values are made relative to the goods range by subtracting 30, so
					// index 33 becomes 3. The chosen bucket must be non-empty, since any index
					// into an empty array throws.
					proportionVal = Tools.random( 0,loopvalue[LOOP_TYPE_GOODS].length-1);
					LOOPVALUE[i]=loopvalue[LOOP_TYPE_GOODS][proportionVal]-30;
					break;
				case LOOP_TYPE_EQUIP:
					proportionVal = Tools.random( 0,loopvalue[LOOP_TYPE_EQUIP].length-1);
					LOOPVALUE[i]=loopvalue[LOOP_TYPE_EQUIP][proportionVal];
					break;
					
				case LOOP_TYPE_MONEY:
					LOOPVALUE[i]=loopvalue[LOOP_TYPE_MONEY][0];
					break;
			}
		}
	}

	public void setAction() {
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	public boolean canBeHurt() {
		return false;
	}

	public boolean canBeChucked() {
		return false;
	}
}
