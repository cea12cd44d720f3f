/*
 * Stand-in for the JSR-135 interface javax.microedition.media.Player, with the members the game calls.
 * The game's music and effects play through yc.soundmanager (Android MediaPlayer and SoundPool).
 */
package javax.microedition.media;

public interface Player {
	int CLOSED = 0;
	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;
	long TIME_UNKNOWN = -1L;

	void realize();

	void prefetch();

	void setLoopCount(int count);

	void start();

	void stop();
}
