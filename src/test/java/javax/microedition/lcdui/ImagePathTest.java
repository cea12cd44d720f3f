/*
 * Loads an image by its J2ME path once a Robolectric Activity is set as host, checks its size and
 * centre pixel, and expects an IOException for a path with no file.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.yc.framework.core.YiCaiGameActivity;

import java.io.IOException;

import j2me.J2meTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Images named by the game's J2ME paths ("/bin/x.png") come from assets/bin. */
@RunWith(J2meTestRunner.class)
public class ImagePathTest {

	@Test
	public void imageOpenedByItsBinPath() throws Exception {
		YiCaiGameActivity.hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
		Image man = Image.createImage("/bin/man.png");
		assertEquals(120, man.getWidth());
		assertEquals(240, man.getHeight());
		// >>> 24 takes the alpha byte unsigned; 0xFF means the centre pixel (60,120) is fully
		// opaque.
		assertEquals(0xFF, man.getBitmap().getPixel(60, 120) >>> 24);
		try {
			Image.createImage("/bin/no-such-image.png");
			fail("opened a missing image");
		} catch (IOException expected) {
		}
	}
}
