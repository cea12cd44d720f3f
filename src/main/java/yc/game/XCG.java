package yc.game;

/**
 * CG (dActorClass.CLASS_ID_CG) state, the counterpart of XTeach.IsTeaching.
 */
public class XCG {
	/** 是否正在播放CG: no object scans its script while a CG plays */
	public static boolean IsCGing = false;
}
