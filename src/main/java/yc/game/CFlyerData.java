/*
 * Reads a binary resource of projectile-related tables into static arrays in a fixed order: box
 * groups, flyer info rows, effect rows, byte groups, then sound rows. Each section is a count
 * followed by groups, and each group is a count followed by fixed-width records of big-endian
 * shorts, except the byte section. A section's array replaces the static field only after the
 * whole section is read, so an exception midway keeps earlier sections new and later ones as
 * before.
 */
package yc.game;

import java.io.DataInputStream;

public class CFlyerData {
	/**
	 * Groups of 4-short boxes.
	 */
	static short[][][] boxData		= null;
	/**
	 * Groups of DATA_INFO_IDX_LENGTH-short rows indexed by the constants below.
	 */
	static short[][][] flyerInfo	= null;
	/**
	 * Groups of 5-short records.
	 */
	static short[][][] effectData	= null;
	/**
	 * Each entry holds signed bytes widened to shorts; a group with count zero stays null because
	 * the assignment sits inside the inner loop.
	 */
	static short[][] byteData = null;
	/**
	 * Groups of 3-short records.
	 */
	static short[][][] soundData = null;
	
	public static final byte DATA_INFO_IDX_LENGTH = 14;
	public static final int DATA_INFO_IDX_TYPE = 0;
	public static final int DATA_INFO_IDX_ANIMATION_ID = 1;
	public static final int DATA_INFO_IDX_ACTION_ID = 2;
	public static final int DATA_INFO_IDX_POWER			=3;
	public static final int DATA_INFO_IDX_ANGLE = 4;
	public static final int DATA_INFO_IDX_SPEED = 5;
	public static final int DATA_INFO_IDX_DIE_ID = 6;
	public static final int DATA_INFO_IDX_AX				=7;
	public static final int DATA_INFO_IDX_AY				=8;
	public static final int DATA_INFO_IDX_OFFSET_X = 9;
	public static final int DATA_INFO_IDX_OFFSET_Y = 10;
	public static final int DATA_INFO_IDX_FLAG = 11;
	public static final int DATA_INFO_IDX_LIVETIME = 12;
	public static final int DATA_INFO_IDX_NUM_DIR = 13;
	
	public static void loadFlyerData( String fileName )
	{
		try
		{
			DataInputStream inputStream = CGame.getFileStream( fileName );
			
			int boxNum=	inputStream.readShort();
			short[][][] BoxData = new short[boxNum][][];
			for (int i = 0; i < boxNum; i++) 
			{
				int singleBoxNum= inputStream.readShort();	
				short[][] singleBoxData = new short[singleBoxNum][];
				for (int j = 0; j < singleBoxNum; j++) 
				{
					singleBoxData[j] = new short[4];
					singleBoxData[j][0] = inputStream.readShort();
					singleBoxData[j][1] = inputStream.readShort();
					singleBoxData[j][2] = inputStream.readShort();
					singleBoxData[j][3] = inputStream.readShort();
				}
				BoxData[i] = singleBoxData;
			}
			boxData = BoxData;

			
			int flyerNum = inputStream.readShort();
			short[][][] FlyerInfo = new short[flyerNum][][];
			for (int i = 0; i < flyerNum; i++) 
			{
				int singleInfoNum = inputStream.readShort();
				short[][] singleInfo = new short[singleInfoNum][];
				for (int j = 0; j < singleInfoNum; j++) 
				{
					singleInfo[j] = new short[DATA_INFO_IDX_LENGTH];
					singleInfo[j][0] 					= inputStream.readShort();
					singleInfo[j][1] 					= inputStream.readShort();
					singleInfo[j][2] 					= inputStream.readShort();
					singleInfo[j][3] 					= inputStream.readShort();
					singleInfo[j][4] 					= inputStream.readShort();
					// Negative angles are shifted into 0-359, e.g. -90 becomes 270.
					if ( singleInfo[j][4] <0 )
					{
						singleInfo[j][4] += 360 ;
					}
					singleInfo[j][5] 					= inputStream.readShort();
					singleInfo[j][6] 					= inputStream.readShort();
					singleInfo[j][7] 					= inputStream.readShort();
					singleInfo[j][8] 					= inputStream.readShort();
					singleInfo[j][9] 					= inputStream.readShort();
					singleInfo[j][10] 					= inputStream.readShort();
					singleInfo[j][11] 					= inputStream.readShort();
					singleInfo[j][12] 					= inputStream.readShort();
					singleInfo[j][13] 					= inputStream.readShort();
				}
				FlyerInfo[i] = singleInfo;
			}
			flyerInfo = FlyerInfo;
			
			
			int effectNum = inputStream.readShort();
			short[][][] EffectData = new short[effectNum][][];
			for (int i = 0; i < effectNum; i++) 
			{
				int singleEffectNum = inputStream.readShort();
				short[][] singleEffect = new short[singleEffectNum][];
				for (int j = 0; j < singleEffectNum; j++) 
				{
					singleEffect[j] = new short[5];
					singleEffect[j][0] = inputStream.readShort();
					singleEffect[j][1] = inputStream.readShort();
					singleEffect[j][2] = inputStream.readShort();
					singleEffect[j][3] = inputStream.readShort();
					singleEffect[j][4] = inputStream.readShort();
				}
				EffectData[i] = singleEffect;
			}
			effectData = EffectData;
			short byteNum = inputStream.readShort();
			short[][] ByteData = new short[byteNum][];
			for (int i = 0; i < byteNum; i++) 
			{
				// The stored count is doubled into a byte count, e.g. 3 reads 6 bytes.
				int singleByteNum = inputStream.readShort() << 1;
				short[] singleByte = new short[singleByteNum];
				for (int j = 0; j < singleByteNum; j++) 
				{
					singleByte[j] = inputStream.readByte();
					ByteData[i] = singleByte;
				}
				
			}
			byteData = ByteData;
			
			short singleDataNum = inputStream.readShort();

			short[][][] SoundData = new short[singleDataNum][][];
			for (int i = 0; i < singleDataNum; i++) 
			{
				short singleSoundNum = inputStream.readShort();
				short[][] soundNumData = new short[singleSoundNum][];
				for (int j = 0; j < singleSoundNum; j++) 
				{
					 System.out.println("");
					soundNumData[j] = new short[3];
					soundNumData[j][0] = inputStream.readShort();
					soundNumData[j][1] = inputStream.readShort();
					soundNumData[j][2] = inputStream.readShort();
				}
				SoundData[i] = soundNumData;
			}
			soundData = SoundData;
		} catch ( Exception e )
		{
			// Failures are only printed; the loader neither rethrows nor reports them.
			e.printStackTrace();
		}
	}
}
