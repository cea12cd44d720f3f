/*
 * Loads short sound effects into one SoundPool under keys the caller chooses, and plays them at
 * the volume from SoundController. soundIds maps a key to its loaded sound, and streamIds maps it
 * to the last stream started for it. setEnable(false) uses streamIds to stop playback.
 */
package yc.soundmanager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.yc.framework.core.YiCaiGameActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SFXPool
{
	boolean enabled;
	private SoundPool soundPool;
	private HashMap soundIds;
	private HashMap streamIds = new HashMap();
	/**音量**/
	int volume;
	
	public SFXPool()
	{
		enabled = true;
		// At most 8 streams play at once, on the music audio stream.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		soundIds = new HashMap();
		/**音频管理**/
		YiCaiGameActivity.hostActivity.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public void addSfx(int respid, int i)
	{
		int soudId = soundPool.load(YiCaiGameActivity.hostActivity, respid, 1);
		soundIds.put(i, soudId);
	}
	
	
	public boolean isEnable() {
		return enabled;
	}

	
	public void playSfx(int i, int loop)
	{
		if(enabled)
		{
			/**获得当前音量**/
			volume = SoundController.getVolume();
			// SoundPool's loop argument counts extra repeats, so loop 1 here plays once and loop 0
			// passes -1, which repeats forever. Only the newest stream per key is remembered for
			// stopping.
			streamIds.put(i, soundPool.play((Integer)soundIds.get(i), volume, volume, 1, loop - 1, 1));
		}
	}
	
	public void release()
	{
		soundPool.release();
		soundPool = null;
		soundIds.clear();
	}
	public void setEnable(boolean enable) {
		enabled = enable;
		//关掉声音时停止所有音效
		if(!enable)
		{
			// Passes the latest stream id returned by play() for each key to stop().
			Set set = streamIds.entrySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry mapentry = (Map.Entry)iterator.next();
				int resid = (Integer)mapentry.getValue();
				soundPool.stop(resid);
			}
		}		
	}
}
