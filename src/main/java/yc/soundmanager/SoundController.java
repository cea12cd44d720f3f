package yc.soundmanager;

/**
 * Volume for the sound effects, given to SoundPool.play (0 silent .. 1 full).
 */
public class SoundController
{
	public static int getVolume()
	{
		// This is always full volume, the top of SoundPool's 0..1 range.
		return 1;
	}
}
