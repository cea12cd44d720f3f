package com.yc.framework.plugin.virtualdevice;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.yc.framework.core.Framework;
import com.yc.framework.core.Game;
import com.yc.framework.core.InputManager;
import com.yc.framework.core.ListenerRegistry;
import com.yc.framework.input.InputFilter;
import com.yc.framework.plugin.DrawListener;
import com.yc.framework.plugin.GestureListener;
import com.yc.framework.plugin.KeyListener;
import com.yc.framework.plugin.Plugin;
import com.yc.framework.plugin.PointerListener;
import com.yc.framework.plugin.TouchListener;

import java.io.IOException;

public class VirtualDevice implements Plugin {

    public final InputFilter inputListener = new DeviceInputFilter(this);

    /**
     * Virtual screen image
     */
    static Bitmap sourceBitmap;

    /**
     * Screen X offset
     */
    public static int offsetX;

    /**
     * Screen Y offset
     */
    public static int offsetY;

    /**
     * Virtual resolution width
     */
    public static int sourceWidth;

    /**
     * Virtual resolution height
     */
    public static int sourceHeight;

    /**
     * Real screen scaling x
     */
    public static float scaleX;

    /**
     * Real screen scaling y
     */
    public static float scaleY;
    /**
     * zooming selects the growing phase of a pulse; otherwise the pulse shrinks back to 1.0.
     */
    public static boolean zooming;
    public static boolean pulsing;
    /**
     * Remaining zoom cycles; pulsing ends when it reaches zero.
     */
    public static int pulseCount;

    /**
     * Virtual device resolution pixel area
     */
    public static final Rect sourceRect = new Rect();

    /**
     * Offset on the real screen of virtual resolution screen pixel area
     */
    public static final Rect screenRect = new Rect();

    /**
     * Paint
     */
    static final Paint paint = new Paint();

    /**
     * Pressed state of each virtual key, also used for detecting repeated
     * keys
     */
    static final boolean[] keyDown = new boolean[64];

    /**
     * KEY event Dispatcher
     */
    public static final KeyListener keyListener = new KeyDispatcher();
    /**
     * Touch
     */
    public static final TouchListener touchListener = new TouchHandler();
    /**
     * Last swipe direction as a keypad character code, or -1 when none has been chosen yet.
     */
    public static int lastDirection = -1;

    /**
     * Set on the first scroll and never cleared here, so later scrolls are not handled.
     */
    public static boolean scrollLocked = false;

    /**
     * Gesture
     */
    public static final GestureListener gestureListener = new GestureHandler();

    public static final PointerListener pointerListener = new PointerHandler();

    public static float zoomScale = 1.0F;

    public static Rect tempRect = new Rect();

    public static Rect zoomRect = new Rect();

    /**
     * Also the upper limit for zoomScale while zooming in DrawHandler.
     */
    public static float zoomStep = 1.020000000000000F;

    public static Paint backupPaint = new Paint();

    public static final DrawListener drawListener = new DrawHandler();

    public static final String[] keyEventNames = new String[] {
            "DOWN", "UP"
    };

    public static boolean smoothScale = false;

    /**
     * Construction device
     */
    public VirtualDevice() {
    }

    /**
     * Based on screen pixel and scal visual pixel, and draws virtual screen
     * region
     * 
     * @param width
     *            - Screen width
     * @param height
     *            - Screen height
     */
    private static void updateScale(int width, int height) {
        // Readjust the screen size
        sourceRect.right = width;
        // sourceRect becomes the destination rectangle on the real screen, not the virtual bitmap
        // size, despite its name.
        sourceRect.bottom = height;
        screenRect.left = offsetX;
        screenRect.top = offsetY;
        screenRect.right = (offsetX + width);
        screenRect.bottom = (offsetY + height);
        // Scale is real size over virtual size, e.g. a 1280-wide display over a 640-wide bitmap
        // gives scaleX 2.0; touch handlers divide by it to map back.
        scaleX = ((float) width / (float) sourceWidth);
        scaleY = ((float) height / (float) sourceHeight);

        // Once set, smoothScale stays true; no path here ever resets it to false.
        if ((scaleX != 1.0F) || (scaleY != 1.0F)) {
            smoothScale = true;
        }

        Log.d("VirtualDevice", "Scale Screen width is " + scaleX
                + " and height is " + scaleY + ", smooth scale is "
                + smoothScale);
    }

    /**
     * start pulse animator
     */
    public static void startPulse() {
        // Pulse restarts with one extra zoom cycle; zoomStep is raised from its default so the
        // zoom grows faster.
        pulsing = true;
        zooming = true;
        pulseCount = 1;
        zoomStep = 1.040000000000000F;
    }

    /**
     * release the plugin
     */
    @Override
    public final void release() {
        // Clears every registered listener, not only the ones this plugin added.
        ListenerRegistry.clear();
    }

    /**
     * Load the plugin
     * 
     * @throws IOException
     */
    @Override
    public final void load() throws IOException {
        // Zero offset: the virtual screen starts at the upper left corner of the screen
        VirtualDevice.offsetX = 0;
        VirtualDevice.offsetY = 0;

        // Get the source resolution image
        VirtualDevice.sourceBitmap = Game.canvas.getScreen().getBitmap();
        // Source size comes from the canvas screen bitmap, so Game.canvas must be ready before
        // load() runs.
        VirtualDevice.sourceWidth = VirtualDevice.sourceBitmap.getWidth();
        VirtualDevice.sourceHeight = VirtualDevice.sourceBitmap.getHeight();
        // This first call uses the bitmap size, so scale is 1.0; it is overwritten by the
        // display-size call below.
        VirtualDevice.updateScale(VirtualDevice.sourceWidth,
                VirtualDevice.sourceHeight);
        VirtualDevice.paint.setFilterBitmap(true);

        // use the default screen resolution
        VirtualDevice.updateScale(Framework.getInstance().getHost().getActivity().getWindowManager()
                .getDefaultDisplay().getWidth(), Framework.getInstance().getHost().getActivity()
                .getWindowManager().getDefaultDisplay().getHeight());

        // Register the KEY event
        ListenerRegistry.register(VirtualDevice.keyListener);

        // Register the touch event capture if supported
        if (Game.canvas.isTouchSupported()) {
            ListenerRegistry.register(VirtualDevice.touchListener);
        }

        // Register the pointer event capture
        ListenerRegistry.register(VirtualDevice.pointerListener);

        // Register as necessary to support gestures
        ListenerRegistry.register(VirtualDevice.gestureListener);

        // Register the draw method that scales to the size of the screen
        ListenerRegistry.register(VirtualDevice.drawListener);

        // Registration for resolution processing class for normal input
        InputManager.addFilter(this.inputListener);

        Log.d("VirtualDevice",
                "Device properties loading complete . Screen width is "
                        + sourceRect.width() + " and height is "
                        + sourceRect.height());
    }
}
