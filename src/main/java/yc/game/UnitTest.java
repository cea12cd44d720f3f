/*
 * Loads a small binary table file and applies it to arrays the caller supplies. loadUnitTestData
 * reads a short level id, then two tables, each a short pair count followed by that many (index,
 * value) short pairs. setUnitTestData then writes each value into unitDevT or unitComT at its
 * index. A table with a count of zero or less, or one never loaded, stays null and is skipped.
 */
package yc.game;

import java.io.DataInputStream;

public final class UnitTest { 
	private static short[] firstTableData;
	private static short[] secondTableData; 
	
	/**
	 * 单兵评测关卡数值
	 */
	public static short testlevelID; 

	/**
	 * Returns false on any exception and keeps whatever was read before the failure.
	 */
	public static boolean loadUnitTestData() {
		boolean result = false;
		try {
			DataInputStream dis = new DataInputStream(Tools
					.getResourceAsStream("/bin/unitTest.bin"));

			testlevelID = dis.readShort();
			
			short firstTableSize = dis.readShort();
			if (firstTableSize > 0) {
				firstTableData = new short[firstTableSize * 2];
				for (int i = 0; i < firstTableData.length; i++) {
					firstTableData[i] = dis.readShort();
				}
			}
			short secondTableSize = dis.readShort();
			if (secondTableSize > 0) {
				secondTableData = new short[secondTableSize * 2];
				for (int i = 0; i < secondTableData.length; i++) {
					secondTableData[i] = dis.readShort();
				}
			}
			dis.close();
			result = true;
		} catch (Exception ex) {
		}
		return result;
	}

	public static void setUnitTestData(short[] unitDevT,short[] unitComT) {
		
		if(firstTableData!=null) {
			for(int i=0;i<firstTableData.length;i+=2) {
				// Indexes come from the file, so each must lie within the target array.
				unitDevT[firstTableData[i]] = firstTableData[i+1];
			}
		}
		if(secondTableData!=null) {
			for(int i=0;i<secondTableData.length;i+=2) {
				unitComT[secondTableData[i]] = secondTableData[i+1];
			}
		} 
	} 
}
