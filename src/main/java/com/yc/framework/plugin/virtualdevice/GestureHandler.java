/*
 * Turns gestures on the real screen into game input. A touch inside the virtual screen area is
 * mapped to virtual coordinates and sent as a pointer press, plus a keyboard-handle start using
 * the last swipe direction. The first accepted scroll becomes a numeric keypad direction key,
 * which is stored in VirtualDevice.lastDirection so later touches reuse it.
 */
package com.yc.framework.plugin.virtualdevice;

import android.util.Log;
import android.view.MotionEvent;

import com.yc.framework.core.Game;
import com.yc.framework.plugin.GestureListener;

import javax.microedition.lcdui.TouchHandle;

final class GestureHandler implements GestureListener {
    public GestureHandler() {
    }

    @Override
    public final boolean onTouch(MotionEvent me) {
        me.getAction();
        int px = (int) me.getX();
        int py = (int) me.getY();
        if (VirtualDevice.screenRect.contains(px, py)) {
        	// This is the inverse of the draw transform: subtract the offset, then divide by the
        	// scale.
        	px = (int) ((px - VirtualDevice.offsetX) / VirtualDevice.scaleX);
            py = (int) ((py - VirtualDevice.offsetY) / VirtualDevice.scaleY);
            Game.canvas.pointerPressed(px, py);
            TouchHandle.pointpress(px, py);
            TouchHandle.startHandleKeyBoard(VirtualDevice.lastDirection);
        }
        return false;
    }
    
    @Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
    	boolean handled = false;
    	Log.e("onScoll", "e1.x" + e1.getRawX() + "e1.y" + e1.getRawY());
    	Log.e("onScoll", "e2.x" + e2.getRawX() + "e2.y" + e2.getRawY());
    	int px = (int) e1.getX();
    	int py = (int) e1.getY();
    	int px1 = (int) e2.getX();
    	int py1 = (int) e2.getY();
    	Log.e("x","x:" + px);
    	Log.e("y","y:" + py);
    	Log.e("x1","x1:" + px1);
    	Log.e("y1","y1:" + py1);
		if (VirtualDevice.scrollLocked) {
			if (!VirtualDevice.scrollLocked) {
				handled = true;
			}
		} else {
			// Only the first scroll is accepted. Nothing in this file clears scrollLocked, so
			// later calls return false.
			VirtualDevice.scrollLocked = true;
			
			Log.v("onScroll", "two?");
			
			if (e1.getAction() == MotionEvent.ACTION_DOWN
					&& TouchHandle.isPointInCenter(px, py)) {
				// Numeric keypad code of the swipe direction
				int direction;
				// The axis with the larger magnitude wins; for example, dx -30 with dy 10 gives
				// '6'. A tie where the magnitudes of dx and dy are equal, or zero movement, gives
				// -1 and no key is sent.
				if (dx < 0 && dy > dx && dy < -dx) {
					direction = '6';
				} else if (dx > 0 && dy > -dx && dy < dx) {
					direction = '4';
				} else if (dy < 0 && dx > dy && dx < -dy) {
					direction = '8';
				} else if (dy > 0 && dx > -dy && dx < dy) {
					direction = '2';
				} else{
					direction = -1;
				}
				if(direction!=-1){
					VirtualDevice.lastDirection = direction;
					TouchHandle.downcontor = true;
					TouchHandle.startHandleKeyBoard(VirtualDevice.lastDirection);
					Game.canvas.keyPressed(VirtualDevice.lastDirection);
				}
				handled = true;
			}
		}
		return handled;
    }
    
    
}
