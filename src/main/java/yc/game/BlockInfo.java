/*
 * Plain mutable holder of an x/y offset, count and enabled flag.
 */
package yc.game;

final class BlockInfo {

	public int offsetX;

	public int offsetY;

	public int count;

	public boolean enabled;

}
