/*
 * Drives loading: calls CGame.loadNextStep until loadProgress reaches 100, printing exceptions.
 */
package yc.game;

final class GameLoopThread extends Thread {

	@Override
	public final void run() {

		while (CGame.loadProgress < 100) {
			try {
				CGame.loadNextStep();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
