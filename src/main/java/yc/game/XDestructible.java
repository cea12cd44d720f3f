package yc.game;

/**
 * 可破坏物: a breakable scene object. Attacks hurt it (hurtBy), but never put it in a hurt state.
 */
public class XDestructible extends XObject {

	/** 是否能被抛起来 */
	@Override
	public boolean canBeChucked() {
		// Hits still hurt it (canBeHurt is true), but it is never thrown into the air.
		return false;
	}

	/** 是否能被攻击 */
	@Override
	public boolean canBeHurt() {
		return true;
	}

	/** getSaveInfo */
	@Override
	public byte[][] getSaveInfo() {
		// null: no state of a breakable object is saved.
		return null;
	}

	/** initProperty */
	@Override
	public void initProperty() {

	}

	/** setAction */
	@Override
	public void setAction() {

	}
}
