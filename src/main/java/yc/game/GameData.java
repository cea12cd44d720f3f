/*
 * Holds the game's progress as static tables shared by the whole package: battle open and pass
 * flags, achievement flags, times and award rows, map unlock flags, suit indices and purchase
 * records. initGameDate swaps in fresh arrays to start a new game.
 */
package yc.game;

public class GameData {
	public final static int cityCount = 7;

	public static int maxDeadCount;
	/**
	 * Each of the eight rows holds three flags and only the first starts true, so the other two
	 * are opened only by code that sets them.
	 */
	public static boolean[][] isBattleOpen = new boolean[][] {
		{true, false, false},
		{true, false, false},
		{true, false, false},
		{true, false, false},
		{true, false, false},
		{true, false, false},
		{true, false, false},
		{true, false, false},
	};
	public static boolean[][] isBattlePass = new boolean[][] {
		{false, false, false},
		{false, false, false},
		{false, false, false},
		{false, false, false},
		{false, false, false},
		{false, false, false},
		{false, false, false},
		{false, false, false},
	};

	/**
	 * The finished, get and time arrays are parallel, with 9*3*2 = 54 entries each.
	 */
	public static boolean[] ACHIEVEMENT_FINISHED=new boolean[9*3*2];
	public static boolean[] ACHIEVEMENT_GET=new boolean[9*3*2];
	public static String[] ACHIEVEMENT_TIME=new String[9*3*2];
	/**
	 * Each row holds four ints; rows come in blocks of six whose first two columns climb the same
	 * way in every block, from 50/100 up to 1000/1000.
	 */
	public static int[][] ACHIEVEMENT_AWARD=new int[][]{
		{50,100,0,0},
		{100,200,2,12},
		{200,400,4,22},
		{500,600,31,20},
		{800,800,33,15},
		{1000,1000,35,27},
	
		{50,100,5,1},
		{100,200,7,11},
		{200,400,9,21},
		{500,600,41,19},
		{800,800,43,16},
		{1000,1000,45,28},
	
		{50,100,10,1},
		{100,200,12,10},
		{200,400,14,20},
		{500,600,51,18},
		{800,800,53,17},
		{1000,1000,55,29},
	
		{50,100,15,4},
		{100,200,17,9},
		{200,400,19,19},
		{500,600,61,17},
		{800,800,63,18},
		{1000,1000,65,30},
	
		{50,100,20,5},
		{100,200,22,8},
		{200,400,24,18},
		{500,600,71,16},
		{800,800,73,19},
		{1000,1000,75,24},
	
		{50,100,25,6},
		{100,200,27,7},
		{200,400,29,17},
		{500,600,81,15},
		{800,800,83,20},
		{1000,1000,85,25},
		
		{50,100,1,7},
		{100,200,3,6},
		{200,400,30,16},
		{500,600,32,14},
		{800,800,34,21},
		{1000,1000,36,26},
		
		{50,100,6,8},
		{100,200,8,5},
		{200,400,40,15},
		{500,600,42,13},
		{800,800,44,22},
		{1000,1000,46,27},
		
		{50,100,11,9},
		{100,200,13,4},
		{200,400,50,14},
		{500,600,52,1},
		{800,800,54,23},
		{1000,1000,56,28},
			
		{50,100,16,10},
		{100,200,18,3},
		{200,400,60,13},
		{500,600,62,0},
		{800,800,64,24},
		{1000,1000,66,29},	
		
		{50,100,21,11},
		{100,200,23,1},
		{200,400,70,22},
		{500,600,72,13},
		{800,800,74,25},
		{1000,1000,76,30},		
		
		{50,100,26,12},
		{100,200,28,0},
		{200,400,80,21},
		{500,600,82,14},
		{800,800,84,26},
		{1000,1000,86,24},		
	};
	
	
	public static boolean[] isMapOpen=new boolean[7];
	public static int[][] curSuitIndex = new int[6][2];
	public static boolean[] hasBuyRMBEquip=new boolean[10];
	public static int[]       RMBEquipID=new int[10];
	public static int[]       RMBEquipProID=new int[10];
	
	/**
	 * Reallocates rather than clears, so anything still holding an old array keeps the old values.
	 * ACHIEVEMENT_AWARD, hasBuyRMBEquip, RMBEquipID and RMBEquipProID are not touched here, so
	 * they carry over into the new game.
	 */
	public static void initGameDate() {
		isBattleOpen = new boolean[][] {
            {true, false, false},
            {true, false, false},
            {true, false, false},
            {true, false, false},
            {true, false, false},
            {true, false, false},
            {true, false, false},
            {true, false, false},
		};
		isBattlePass = new boolean[][] {
            {false, false, false},
            {false, false, false},
            {false, false, false},
            {false, false, false},
            {false, false, false},
            {false, false, false},
            {false, false, false},
            {false, false, false},
		};
		isMapOpen=new boolean[7];
		ACHIEVEMENT_FINISHED=new boolean[9*3*2];
		ACHIEVEMENT_GET=new boolean[9*3*2];
		ACHIEVEMENT_TIME=new String[9*3*2];
		
		maxDeadCount = 0;
		curSuitIndex = new int[6][2];
	}
}
