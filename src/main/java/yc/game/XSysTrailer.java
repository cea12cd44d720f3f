/*
 * Camera trigger that takes over the trailer: once the hero stands inside its activation box, or
 * after active() has been called, it shuts down any other current trailer camera, looks up the
 * trailer id for its own object id and becomes CGame's current trailer camera. action returns true
 * only on that handover tick and does nothing while it is already current.
 */
package yc.game;

public class XSysTrailer extends XObject {

	private boolean activated;

	@Override
	public boolean action() {
		boolean isCanDelete = false;

		// The do/while(false) lets each break skip the handover, leaving isCanDelete false.
		do {
			if (CGame.m_currentTrailerCamera == this) {
				break;
			}

			XHero hero = CGame.curHero;
			short[] cameraActivePolygon = getActivateBox();

			if (!activated
					&& !Tools.isPointInRect(hero.baseInfo[8],
							hero.baseInfo[9], cameraActivePolygon)) {
				break;
			}

			// 如果有摄像头的地方 那么移动屏幕位置
			// 关闭上一个拍照的摄像头
			if (CGame.m_currentTrailerCamera != null
					&& CGame.m_currentTrailerCamera != this) {
				CGame.m_currentTrailerCamera.trailerIndex = -1;
				CGame.m_currentTrailerCamera.setFlag(8192);
				CGame.m_currentTrailerCamera.clearFlag(8);
				CGame.m_currentTrailerCamera.clearFlag(16);
			}
			CGame.m_currentTrailerID = CGame
					.getTrailerIDByCameraID(baseInfo[1]);

			CGame.m_currentTrailerCamera = this;

			isCanDelete = true;
		} while (false);

		return isCanDelete;
	}

	@Override
	public boolean canBeChucked() {

		return false;
	}

	@Override
	public boolean canBeHurt() {
		return false;
	}

	@Override
	public byte[][] getSaveInfo() {
		return new byte[][] { SAVED_INFO_DEFAULT, new byte[] {} };
	}

	@Override
	public void initProperty() {

	}

	@Override
	public void setAction() {

	}

	public void active() {
		activated = true;
	}

}
