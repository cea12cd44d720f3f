/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Font: the metrics come from an
 * android.graphics.Paint, with no Context, so fonts can be made in static initialisers.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	/** Text sizes in pixels of the 640x384 screen for SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE. */
	private static final int PIXELS_SMALL = 16, PIXELS_MEDIUM = 20, PIXELS_LARGE = 24;

	private static Font defaultFont;

	/** The paint text is measured and drawn with; Graphics sets its colour. */
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int height;
	private final int baseline;

	private Font(int face, int style, int size) {
		paint.setTextSize(size == SIZE_SMALL ? PIXELS_SMALL : size == SIZE_LARGE ? PIXELS_LARGE : PIXELS_MEDIUM);
		paint.setTypeface((style & STYLE_BOLD) != 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent;
		baseline = -fm.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		// Arguments are not checked; MIDP throws IllegalArgumentException for an illegal face,
		// style or size.
		return new Font(face, style, size);
	}

	/** The font every Graphics starts with: bold small system font, the game's F_SMALL_DEFAULT. */
	public static Font getDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new Font(FACE_SYSTEM, STYLE_BOLD, SIZE_SMALL);
		}
		return defaultFont;
	}

	public int getHeight() {
		return height;
	}

	public int getBaselinePosition() {
		return baseline;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	public int charWidth(char ch) {
		return (int) Math.ceil(paint.measureText(String.valueOf(ch)));
	}
}
