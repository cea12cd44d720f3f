/*
 * Static front for game audio. One shared MediaPlayer, bgm_gamerun, plays the current looping
 * background track, and an SFXPool holds the effects. Every play call first releases the previous
 * player, so only one track exists at a time. Constructing an instance loads the effects and turns
 * sound on. setSoundEnable dereferences sfxpool, so it must not run before loadAllSFX.
 */
package yc.soundmanager;

import android.media.MediaPlayer;
import android.util.Log;

import com.amyou.xmdx.mm.R;
import com.yc.framework.core.YiCaiGameActivity;

public class SoundManage
{
	/**声音开关**/
	public static boolean isSoundON = true;
	/**音效管理**/
	public static SFXPool sfxpool;
	/**游戏背景声音**/
	public static MediaPlayer bgm_gamerun;
	/**是否播放声音**/
	static boolean enabled;
	static public final int TYPE_SCENENBOSS = 3;			// BOSS界面背景音乐
	static public final int TYPE_SCENENORMAL = 2;			// 无BOSS界面背景音乐
	static public final int TYPE_CITY0 = 0;
	public static  final int TYPE_CITY = 1;					// 主城
	/**
	 * Track table indexed by level. Indices 0 to 7 repeat a four-entry pattern, so 0, 2, 4 and 6
	 * share one track, and 8 and 9 hold the last two.
	 */
	public static final int soundBG[]=
		{       			
			R.raw.zhucheng1,R.raw.zhucheng2,	R.raw.zhucheng1,R.raw.zhucheng4,
			R.raw.zhucheng1,R.raw.zhucheng2,	R.raw.zhucheng1,R.raw.zhucheng4,
   			R.raw.fuben,R.raw.fubenheping
		};
	public static int pretype = -1;
	public static int curtype = -1;	
	
	/**
	 * 
	 * 返回声音是否打开
	 */
	static public boolean isSoundEnable()
	{
		return enabled;
	}
	/**
	 * 加载所有声音文件
	 */
	static public void loadAllSFX()
	{
		sfxpool = new SFXPool();
		//点击按钮
		sfxpool.addSfx(R.raw.effect_click, SfxID.effect_click);
		sfxpool.addSfx(R.raw.effect_finishtask, SfxID.effect_finishTask);
		sfxpool.addSfx(R.raw.effect_gettask, SfxID.effect_getTask);
		sfxpool.addSfx(R.raw.effect_select, SfxID.effect_select);
		sfxpool.addSfx(R.raw.effect_ui, SfxID.effect_ui);
		sfxpool.addSfx(R.raw.effect_useitem, SfxID.effect_useitem);
		//技能
		sfxpool.addSfx(R.raw.skill1, SfxID.effect_skill1);
		sfxpool.addSfx(R.raw.skill3, SfxID.effect_skill3);
		sfxpool.addSfx(R.raw.skill4, SfxID.effect_skill4);
		sfxpool.addSfx(R.raw.skill5, SfxID.effect_skill2);
		sfxpool.addSfx(R.raw.skill6, SfxID.effect_skill6);
		sfxpool.addSfx(R.raw.die, SfxID.xmr_die);
		//攻击
		sfxpool.addSfx(R.raw.gun, SfxID.xmr_gun1);
		sfxpool.addSfx(R.raw.gun2, SfxID.xmr_gun2);
		//集中
		sfxpool.addSfx(R.raw.jizhong, SfxID.xmr_jizhong);
		sfxpool.addSfx(R.raw.shengji, SfxID.xmr_shengji);
		sfxpool.addSfx(R.raw.enemy_hury, SfxID.xmr_enemy_hury);
	}
	/**
	 * 加载游戏内音乐
	 */
	static public void loadGameRunMusic(int level)
	{		
		// Any exception is caught and only logged. This includes MediaPlayer.create returning
		// null, which makes the next call fail.
		try
		{
			removeMenuMusic();
			removeGameMusic();
			// Levels below 8 index soundBG directly. From 8 up, the listed levels map to index 9,
			// level 8 maps to 0 and every other level maps to 8. For example, level 20 plays
			// soundBG[9], level 30 plays soundBG[8] and level 5 plays soundBG[5].
			if(level >= 8)
				switch (level) {
				case 42:
 				case 93:	
 				case 103:
 				case 15:
 				case 13:
 				case 20:
				case 50:
				case 78:
					level = 9;
					break;
				case 8:
					level = 0;
					break;					
				default:
					level = 8;
					break;
					
				}
			// A negative level skips the switch and fails this check, which leaves no music after
			// the removals above.
			if(level < soundBG.length && level >= 0)
			{
				bgm_gamerun = MediaPlayer.create(YiCaiGameActivity.hostActivity.getApplicationContext(), soundBG[level]);
				bgm_gamerun.setLooping(true);
				// A player that was just created is not playing yet, so this in effect tests only
				// isSoundON.
				if(!bgm_gamerun.isPlaying() && isSoundON)
				{
					bgm_gamerun.seekTo(0);
					bgm_gamerun.start();
				}
			}
		}
		catch (Exception e) 
		{
			Log.d("music", "load music error!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!111");
		}
		
	}

	/**
	 * 暂停背景音乐
	 */
	public static void pauseMusic()
	{		
		if(bgm_gamerun != null)
		{
			bgm_gamerun.pause();
		}		
	}
	/**
	 * 播放游戏内音乐
	 * @param level
	 */
	public static void playGameRun(int level)
	{
		loadGameRunMusic(level);
	}
	/**
	 * Like loadGameRunMusic, but without the level remapping and without catching exceptions, so
	 * level is used directly as the table index.
	 */
	static public void playGameRunMusic(int level)
	{
		removeMenuMusic();
		removeGameMusic();
		if(level < soundBG.length && level >= 0)
		{
			bgm_gamerun = MediaPlayer.create(YiCaiGameActivity.hostActivity.getApplicationContext(), soundBG[level]);
			bgm_gamerun.setLooping(true);
			if(!bgm_gamerun.isPlaying() && isSoundON)
			{
				bgm_gamerun.seekTo(0);
				bgm_gamerun.start();
			}
		}
	}
	/**
	 * One removal is enough here, because removeGameMusic and removeMenuMusic both clear the same
	 * bgm_gamerun.
	 */
	static public void playMenu()
	{
		removeGameMusic();
		
		bgm_gamerun = MediaPlayer.create(YiCaiGameActivity.hostActivity.getApplicationContext(), R.raw.fengmian);
		bgm_gamerun.setLooping(true);
		if(!bgm_gamerun.isPlaying() && isSoundON)
		{
			bgm_gamerun.seekTo(0);
			bgm_gamerun.start();
		}
		
	}
	static public void removeGameMusic()
	{
		if(bgm_gamerun != null)
		{
	
			bgm_gamerun.stop();
			bgm_gamerun.release();
			bgm_gamerun = null;
		}
	}
	static public void removeMenuMusic()
	{
		if(bgm_gamerun != null)
		{
	
			bgm_gamerun.stop();
			bgm_gamerun.release();
			bgm_gamerun = null;
		}
	}
	/**
	 * 播放背景音乐
	 */
	public static void resumeMusic()
	{
		if(bgm_gamerun != null && enabled)
		{
			bgm_gamerun.start();
		}
	}
	/**
	 * 设置是否播放声音
	 * @param enable
	 */
	public static void setSoundEnable(boolean enable)
	{
		//记录是否开启背景音乐
		isSoundON = enable;
		// isSoundON and enabled get the same value. The play methods test isSoundON, while
		// resumeMusic tests enabled.
		enabled = enable;
		sfxpool.setEnable(enabled);
		BGMPlayer.setSoundEnable(enabled);
		//是否关闭声音
		if(isSoundON)
			resumeMusic();
		else
			pauseMusic();
		
	}
	
	public SoundManage()
	{
		loadAllSFX();
		setSoundEnable(true);
	}
	/**
	 * 停止声音
	 */
	public static void stopAllSound()
	{
		// Pauses rather than releases, so resumeMusic can restart the same track later.
		if(bgm_gamerun != null)
		{
			bgm_gamerun.pause();
		}
	}
}
