/*
 * Keeps every live background-music player in a static list, so pause, resume and mute can be
 * applied to all of them at once. Each player records its own logical state, which start, resume,
 * pause and stop update even while sound is off. The global switch decides whether the underlying
 * MediaPlayer actually runs. setSoundEnable(true) starts players whose state is Playing.
 * resumeMusic restarts only the players that pauseMusic flagged.
 */
package yc.soundmanager;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Enumeration;
import java.util.Vector;

public class BGMPlayer
{	
	/**
	 * Starts false, so until setSoundEnable(true) is called, start and resume only record Playing
	 * and stay silent.
	 */
	static boolean soundEnabled;
	
	/**记录已创建且未销毁的BGMPlayer**/	
	static Vector players = new Vector();
	
	/**
	 * Returns null for a null context. Otherwise the new player stays registered in players until
	 * destroy removes it.
	 */
	public static BGMPlayer create(final Context context, int respid)
	{
		BGMPlayer bgm = null;
		if(context == null)
		{
			bgm = null;
		}
		else
		{
			bgm = new BGMPlayer();
			bgm.mediaPlayer = MediaPlayer.create(context, respid);
			players.addElement(bgm);
		}
		
		return bgm;
	}
	
	public static void pauseMusic()
	{
		Enumeration enumeration = players.elements();
		while(enumeration.hasMoreElements())
		{
			BGMPlayer player = (BGMPlayer)enumeration.nextElement();
			// The flag lets resumeMusic restart only players this call paused, not ones the game
			// had already paused itself.
			player.interrupted = true;
			player.savedState = player.state;
			player.mediaPlayer.pause();
		}		
	}
	
	public static void resumeMusic()
	{
		if(!soundEnabled)
			return;
		
		Enumeration enumeration = players.elements();
		while(enumeration.hasMoreElements())
		{
			BGMPlayer player = (BGMPlayer)enumeration.nextElement();
			if(player.interrupted)
			{
				// A flagged player whose state is Stop or Pause stays silent, but its flag is
				// still cleared.
				if(player.state == State.Playing)
				{
					player.mediaPlayer.start();
				}
				player.interrupted = false;
			}
		}
	}
	
	public static void setSoundEnable(boolean sound)
	{
		soundEnabled = sound;
		if(sound)
		{
			Enumeration enumeration = players.elements();
			while(enumeration.hasMoreElements())
			{
				BGMPlayer player = (BGMPlayer)enumeration.nextElement();
				if(player.state == State.Playing && !player.mediaPlayer.isPlaying())
				{
					player.mediaPlayer.start();
				}
			}
		}
		else
		{			
			Enumeration enumeration = players.elements();
			while(enumeration.hasMoreElements())
			{
				BGMPlayer player = (BGMPlayer)enumeration.nextElement();
				if(player.mediaPlayer.isPlaying())
				{
					player.mediaPlayer.pause();
				}
			}
		}
	}
	
	private BGMPlayer()
	{
		this.state = State.Stop;
	}	
	
	/**
	 * After this the player must not be used, because mediaPlayer is null and every playback
	 * method dereferences it.
	 */
	public void destroy()
	{
		mediaPlayer.release();
		mediaPlayer = null;
		players.removeElement(this);
		this.state = State.Destroyed;
	}
	
	protected void finalize()
		throws Throwable
	{
		super.finalize();
		if(mediaPlayer != null)
		{
			destroy();
		}
	}
	
	public State getState()
	{
		return state;
	}
	
	boolean interrupted;
	
	public boolean isInterrupt()
	{
		return interrupted;
	}
	
	public boolean isLooping()
	{
		return mediaPlayer.isLooping();
	}
	
	public boolean isPlaying()
	{
		if(state == State.Playing)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	MediaPlayer mediaPlayer;
	
	public void pause()
	{
		mediaPlayer.pause();
		this.state = State.Pause;
	}
	
	public void resume()
	{
		if(soundEnabled)
		{
			mediaPlayer.start();
		}
		this.state = State.Playing;
	}
	
	public void setLooping(boolean loop)
	{
		mediaPlayer.setLooping(loop);
	}
	
	State savedState;
	
	public void start()
	{
		mediaPlayer.seekTo(0);
		if(soundEnabled)
		{
			mediaPlayer.start();
		}
		this.state = State.Playing;
	}
	
	public void stop()
	{		
		mediaPlayer.pause();
		mediaPlayer.seekTo(0);
		this.state = State.Stop;
	}
	
	State state;

	public enum State
	{
		Stop,
		Playing,
		Pause,
		Interrupt,
		Destroyed;
	}
}
