/*
 * Plugins fill five copy-on-write lists through the register overloads, one list per listener
 * kind. The Activity and its view then call the dispatch methods, which walk a list in
 * registration order. Each dispatch method returns true at the first listener that returns true.
 * It returns false when the list is empty or no listener takes the event. Drawing has no early
 * stop: every draw listener runs each frame. Because the lists are copy-on-write, a listener may
 * register or clear listeners during a dispatch, and the running loop still walks the snapshot it
 * began with.
 */
package com.yc.framework.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yc.framework.plugin.DrawListener;
import com.yc.framework.plugin.GestureListener;
import com.yc.framework.plugin.KeyListener;
import com.yc.framework.plugin.PointerListener;
import com.yc.framework.plugin.TouchListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners plugins register, and the dispatch of the Activity's events and frames to them.
 * Input stops at the first listener that consumes the event.
 */
public final class ListenerRegistry {

	static final CopyOnWriteArrayList<KeyListener> keyListeners = new CopyOnWriteArrayList<KeyListener>();
	static final CopyOnWriteArrayList<TouchListener> touchListeners = new CopyOnWriteArrayList<TouchListener>();
	static final CopyOnWriteArrayList<PointerListener> pointerListeners = new CopyOnWriteArrayList<PointerListener>();
	static final CopyOnWriteArrayList<GestureListener> gestureListeners = new CopyOnWriteArrayList<GestureListener>();
	static final CopyOnWriteArrayList<DrawListener> drawListeners = new CopyOnWriteArrayList<DrawListener>();

	private ListenerRegistry() {
	}

	/**
	 * Duplicates are not checked. A listener added twice is called twice per event, unless its
	 * first call already consumes the event.
	 */
	public static void register(KeyListener l) {
		keyListeners.add(l);
	}

	public static void register(TouchListener l) {
		touchListeners.add(l);
	}

	public static void register(PointerListener l) {
		pointerListeners.add(l);
	}

	public static void register(GestureListener l) {
		gestureListeners.add(l);
	}

	public static void register(DrawListener l) {
		drawListeners.add(l);
	}

	/**
	 * Empties all five lists; a dispatch already running finishes over its own snapshot.
	 */
	public static void clear() {
		keyListeners.clear();
		touchListeners.clear();
		pointerListeners.clear();
		gestureListeners.clear();
		drawListeners.clear();
	}

	public static boolean dispatchKey(KeyEvent e) {
		for (KeyListener l : keyListeners) {
			if (l.dispatchKey(e)) {
				return true;
			}
		}
		return false;
	}

	public static boolean dispatchTouch(MotionEvent e) {
		for (TouchListener l : touchListeners) {
			if (l.dispatchTouch(e)) {
				return true;
			}
		}
		return false;
	}

	/** A touch no TouchListener consumed, at its DOWN. */
	public static boolean dispatchGestureTouch(MotionEvent e) {
		for (GestureListener l : gestureListeners) {
			if (l.onTouch(e)) {
				return true;
			}
		}
		return false;
	}

	public static boolean dispatchScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
		for (GestureListener l : gestureListeners) {
			if (l.onScroll(e1, e2, dx, dy)) {
				return true;
			}
		}
		return false;
	}

	/** One frame: every DrawListener draws once on target; dirty null means the whole screen. */
	public static void draw(Canvas target, Rect dirty) {
		// A listener that throws ends the frame, and the listeners after it do not draw.
		for (DrawListener l : drawListeners) {
			l.draw(target, dirty);
		}
	}
}
