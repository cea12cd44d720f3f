package yc.game;

import javax.microedition.lcdui.Image;

/**
 * 图片缩放
 */
public class ImageSize {

	/**
	 * Nearest-neighbour resize of src to newW x newH (both at least 1), alpha kept.
	 */
	public Image effect_resizeImage(Image src, int newW, int newH) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcRGB = new int[srcW * srcH];
		src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
		int[] dstRGB = new int[newW * newH];
		for (int y = 0; y < newH; y++) {
			for (int x = 0; x < newW; x++) {
				// Each target pixel takes the source pixel at floor(x * srcW / newW). For example,
				// srcW 4 and newW 8 map x = 5 to source x 2.
				dstRGB[y * newW + x] = srcRGB[(y * srcH / newH) * srcW + x * srcW / newW];
			}
		}
		return Image.createRGBImage(dstRGB, newW, newH, true);
	}
}
