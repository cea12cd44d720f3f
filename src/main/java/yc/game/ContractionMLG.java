package yc.game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A module image (MLG): one picture cut into modules, as the animations (Animation.aniMLGs), the map
 * (Map.mapMLGs) and the UI animations draw them.
 *
 * Blob layout, read by read(DataInputStream), big-endian:
 * <pre>
 * short n                      number of modules
 * n x { short x, y, w, h }     module i is this rectangle of the picture
 * int   pngLength
 * byte  png[pngLength]         the picture, one PNG
 * </pre>
 * read consumes exactly one blob, because Map reads the blobs back to back.
 */
public class ContractionMLG {
	/**
	 * MIDP transform for each module flip code. The flip codes are those of Animation's mirror table
	 * (facing the other way swaps 0 and 4, 2 and 5, turns 1 into 6 and 3 into 7; 1, 3, 6 and 7 are
	 * the rotated ones): 0 none, 1 rot90, 2 rot180, 3 rot270, 4 mirror, 5 mirror of rot180, 6 mirror
	 * of rot90, 7 mirror of rot270.
	 */
	private static final int[] FLIP_TO_TRANS = { Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180,
			Sprite.TRANS_ROT270, Sprite.TRANS_MIRROR, Sprite.TRANS_MIRROR_ROT180, Sprite.TRANS_MIRROR_ROT270,
			Sprite.TRANS_MIRROR_ROT90 };

	/** the whole picture of this MLG (XHero takes it for the costume pictures) */
	public Image curImage;
	/** module rectangles: [module][x, y, w, h] */
	private short[][] modules;
	/** each module cut out on its own, made by getAllModuleImage(true); null when not made */
	private Image[] moduleImages;

	public static ContractionMLG read(DataInputStream in) throws IOException {
		ContractionMLG mlg = new ContractionMLG();
		// n is a signed short, so a count of 32768 or more reads negative and the allocation
		// throws NegativeArraySizeException.
		mlg.modules = new short[in.readShort()][4];
		for (int i = 0; i < mlg.modules.length; i++) {
			for (int j = 0; j < 4; j++) {
				mlg.modules[i][j] = in.readShort();
			}
		}
		byte[] png = new byte[in.readInt()];
		// readFully, not read: it reads all pngLength bytes or throws EOFException, so the stream
		// ends exactly at the next blob for Map.
		in.readFully(png);
		// Bytes that are not a decodable image make createImage throw, and the MLG is not
		// returned.
		mlg.curImage = Image.createImage(png, 0, png.length);
		return mlg;
	}

	public int getModuleWidth(int moduleId) {
		return modules[moduleId][2];
	}

	public int getModuleHeight(int moduleId) {
		return modules[moduleId][3];
	}

	/**
	 * Draws module moduleId at (x, y) with the given anchor, turned by the flip code transform (see
	 * FLIP_TO_TRANS).
	 */
	public void drawModule(Graphics g, int moduleId, int x, int y, int anchor, int transform) {
		short[] m = modules[moduleId];
		if (moduleImages != null) {
			// The cut-out image already starts at the module's corner, so the region starts at (0,
			// 0) with the module's own size.
			g.drawRegion(moduleImages[moduleId], 0, 0, m[2], m[3], FLIP_TO_TRANS[transform], x, y, anchor);
		} else {
			// A flip code outside 0..7 throws ArrayIndexOutOfBoundsException here.
			g.drawRegion(curImage, m[0], m[1], m[2], m[3], FLIP_TO_TRANS[transform], x, y, anchor);
		}
	}

	/**
	 * Draws module moduleId like drawModule, enlarged scale times (each pixel a scale x scale square).
	 */
	public void drawEnlargeModule(Graphics g, int moduleId, int x, int y, int anchor, int transform, int scale) {
		short[] m = modules[moduleId];
		// This makes a new image on every call. For flip codes 1, 3, 6 and 7 the image is h wide
		// and w high.
		Image module = Image.createImage(curImage, m[0], m[1], m[2], m[3], FLIP_TO_TRANS[transform]);
		g.drawImage(UIUtil.enlargeImage(module, scale), x, y, anchor);
	}

	/**
	 * Called by Animation.drawFrame for each MLG slot before drawing: this MLG (the original itself, or
	 * the suit substituted for it) is drawn with the module ids of original, so it takes the original's
	 * module rectangles. mapping is the palette argument of the slot; a blob has one picture and no
	 * palettes, so it selects nothing.
	 */
	public void setMapping(ContractionMLG original, int mapping) {
		// The array is shared with original, not copied.
		modules = original.modules;
	}

	/**
	 * With create, cuts every module out as its own image (Map does so when
	 * CGame.s_isCreatAllModuleImage); without, drops those images again.
	 */
	public void getAllModuleImage(boolean create) {
		if (!create) {
			moduleImages = null;
			return;
		}
		moduleImages = new Image[modules.length];
		for (int i = 0; i < modules.length; i++) {
			// Modules are cut unturned; drawModule applies the flip code when it draws.
			moduleImages[i] = Image.createImage(curImage, modules[i][0], modules[i][1], modules[i][2], modules[i][3],
					Sprite.TRANS_NONE);
		}
	}

	/**
	 * After destroy, any draw or size call on this MLG throws NullPointerException.
	 */
	public void destroy() {
		curImage = null;
		moduleImages = null;
		modules = null;
	}
}
