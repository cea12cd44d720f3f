/*
 * Clears both playback flags, switches the game to state 2 and starts menu music.
 */
package yc.game;

import yc.soundmanager.SoundManage;

/**
 * 切换到主菜单
 */
public class ChangeFace {

    public static void ChangeVedio() {
        CGame.isPlay = false;
        CGame.isplayer = false;
        CGame.setState((byte) 2);
        SoundManage.playMenu();
    }
}
