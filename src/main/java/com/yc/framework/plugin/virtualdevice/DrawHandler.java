/*
 * Draws the game's off-screen bitmap onto the real canvas, shifted by the VirtualDevice offset,
 * clipped to the scaled dirty area and stretched to sourceRect when the scale is not 1. While
 * VirtualDevice.pulsing is set, each draw call also advances zoomScale one step, so the pulse
 * animation moves only as fast as frames are drawn.
 */
package com.yc.framework.plugin.virtualdevice;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yc.framework.plugin.DrawListener;

final class DrawHandler implements DrawListener {

	/**
	 * Reused on every draw so no Rect is allocated per frame.
	 */
	private final Rect clipBounds = new Rect();

	public DrawHandler() {
	}

	@Override
	public final void draw(Canvas paramCanvas, Rect paramRect) {

		// Draw the virtual screen image at its offset
		if (VirtualDevice.sourceBitmap != null) {
			// The save and restore pair keeps the translate and clip from affecting later drawing
			// on the same canvas.
			paramCanvas.save();
			paramCanvas.translate(VirtualDevice.offsetX, VirtualDevice.offsetY);

			// Clip to the scaled dirty region
			if (paramRect != null) {
				// The dirty rectangle is in virtual-screen pixels, and multiplying by the scale
				// converts it to real pixels. For example, scaleX 2 turns left 10 into 20, and the
				// cast truncates.
				clipBounds.left = ((int) (VirtualDevice.scaleX * paramRect.left));
				clipBounds.top = ((int) (VirtualDevice.scaleY * paramRect.top));
				clipBounds.right = ((int) (VirtualDevice.scaleX * paramRect.right));
				clipBounds.bottom = (int) (VirtualDevice.scaleY * paramRect.bottom);
				paramCanvas.clipRect(clipBounds);
			}

			if ((VirtualDevice.scaleX != 1.0F) || (VirtualDevice.scaleY != 1.0F)) {

				// If there is no pulse animation, only scaled to draw a screen area
				if (!VirtualDevice.pulsing) {
					paramCanvas.drawBitmap(VirtualDevice.sourceBitmap, null, VirtualDevice.sourceRect,
							VirtualDevice.smoothScale ? VirtualDevice.paint : null);
				} else if (VirtualDevice.zooming) {
					// Grows the target past sourceRect on both sides. With right 800 and zoomScale
					// near 1.04, the target spans roughly -32 to 832.
					VirtualDevice.zoomRect.left = ((int) (-VirtualDevice.sourceRect.right * (VirtualDevice.zoomScale - 1.0F)));
					VirtualDevice.zoomRect.top = ((int) (-VirtualDevice.sourceRect.bottom * (VirtualDevice.zoomScale - 1.0F)));
					VirtualDevice.zoomRect.right = ((int) (VirtualDevice.sourceRect.right * VirtualDevice.zoomScale));
					VirtualDevice.zoomRect.bottom = ((int) (VirtualDevice.sourceRect.bottom * VirtualDevice.zoomScale));
					paramCanvas.drawBitmap(VirtualDevice.sourceBitmap, null, VirtualDevice.zoomRect,
							VirtualDevice.smoothScale ? VirtualDevice.paint : null);
					VirtualDevice.zoomScale += VirtualDevice.zoomStep;
					// After startPulse (zoomStep 1.04, zoomScale 1.0), the sum 2.04 passes
					// zoomStep. Growth is therefore clamped to 1.04 within a single frame.
					if (VirtualDevice.zoomScale >= VirtualDevice.zoomStep) {
						VirtualDevice.zoomScale = VirtualDevice.zoomStep;
						VirtualDevice.zooming = false;
					}
				} else {
					VirtualDevice.zoomRect.left = ((int) (-VirtualDevice.sourceRect.right * (VirtualDevice.zoomScale - 1.0F)));
					VirtualDevice.zoomRect.top = ((int) (-VirtualDevice.sourceRect.bottom * (VirtualDevice.zoomScale - 1.0F)));
					VirtualDevice.zoomRect.right = ((int) (VirtualDevice.sourceRect.right * VirtualDevice.zoomScale));
					VirtualDevice.zoomRect.bottom = ((int) (VirtualDevice.sourceRect.bottom * VirtualDevice.zoomScale));
					paramCanvas.drawBitmap(VirtualDevice.sourceBitmap, null, VirtualDevice.zoomRect,
							VirtualDevice.smoothScale ? VirtualDevice.paint : null);
					// Shrinks by 0.02 per frame, and the clamp below keeps float drift from
					// leaving the scale under 1.
					if (VirtualDevice.zoomScale > 1.0F) {
						VirtualDevice.zoomScale -= 0.02F;
					}
					if (VirtualDevice.zoomScale < 1.0F) {
						VirtualDevice.zoomScale = 1.0F;
					}
					// The exact comparison holds because the clamp sets exactly 1.0. Each
					// remaining pulse starts another grow phase.
					if ((VirtualDevice.pulseCount > 0) && (VirtualDevice.zoomScale == 1.0F)) {
						VirtualDevice.pulseCount--;
						VirtualDevice.zooming = true;
					}
					if (VirtualDevice.pulseCount <= 0) {
						VirtualDevice.pulsing = false;
					}
				}
			} else {
				// Without scaling, draw the original image
				paramCanvas.drawBitmap(VirtualDevice.sourceBitmap, 0.0F, 0.0F, null);
			}

			paramCanvas.restore();
		}
	}
}
