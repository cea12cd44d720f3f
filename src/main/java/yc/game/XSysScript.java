/*
 * Script-only scene object whose every action tick just runs scanScript and returns false; it
 * cannot be hurt or chucked and returns null save info.
 */
package yc.game;

public class XSysScript extends XObject {

	@Override
	public boolean action() {
		scanScript();

		return false;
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
		return null;
	}

	@Override
	public void initProperty() {
		
	}

	@Override
	public void setAction() {
		
	}

}
