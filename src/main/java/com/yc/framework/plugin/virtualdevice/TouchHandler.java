/*
 * Forwards raw touch events to the game canvas in virtual-screen coordinates. Events whose first
 * pointer lies outside VirtualDevice.screenRect are ignored and return false. Inside that area,
 * the action selects a press, release or drag call, and a second pointer goes to the secondPointer
 * methods. CGame.curFangXiangPoint decides how drags and releases are routed.
 */
package com.yc.framework.plugin.virtualdevice;

import android.view.MotionEvent;

import com.yc.framework.core.Game;
import com.yc.framework.plugin.TouchListener;

import yc.game.CGame;

final class TouchHandler implements TouchListener {
    public TouchHandler() {
    }

    @Override
    public final boolean dispatchTouch(MotionEvent me) {
        int action = me.getAction();
        int px = (int) me.getX();
        int py = (int) me.getY();
        
        int pointerCount = me.getPointerCount();
        int px1 = 0;
        int py1 = 0;
        if (pointerCount > 1) {
            // The second pointer is mapped whenever it is present, without the screenRect check
            // applied to the first. For single-touch events it stays at 0,0.
            px1 = (int) ((me.getX(1) - VirtualDevice.offsetX) / VirtualDevice.scaleX);
            py1 = (int) ((me.getY(1) - VirtualDevice.offsetY) / VirtualDevice.scaleY);
        }
        
        if (VirtualDevice.screenRect.contains(px, py)) {
            px = (int) ((px - VirtualDevice.offsetX) / VirtualDevice.scaleX);
            py = (int) ((py - VirtualDevice.offsetY) / VirtualDevice.scaleY);

            switch (action) {
            case MotionEvent.ACTION_DOWN:
                Game.canvas.pointerPressed(px, py);
                break;
            case MotionEvent.ACTION_UP:
                // When curFangXiangPoint is 1, lifting the primary finger is reported as a
                // second-pointer release at the primary's coordinates.
                if (CGame.curFangXiangPoint == 1) {
                    Game.canvas.secondPointerReleased(px, py);
                } else {
                    Game.canvas.pointerReleased(px, py);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (CGame.curFangXiangPoint == 0) {
                    Game.canvas.pointerDragged(px, py);
                } else {
                    if (CGame.curFangXiangPoint == 1) {
                        // With one finger the primary drags as usual. With two, only the second
                        // pointer drags, shifted down by 26.
                        if(pointerCount == 1){
                            Game.canvas.pointerDragged(px, py);
                        }else{
                            // The second pointer drags only inside the direction pad area
                            if((CGame.img_fangxiang!=null)){
                                // For a 100x100 image, this accepts px1 below 165 and a shifted y
                                // strictly between 209 and 389.
                                if(px1<CGame.img_fangxiang.getWidth()+65&&py1+26>384-CGame.img_fangxiang.getHeight()-75&&py1+26<389)
                                    Game.canvas.pointerDragged(px1, py1+26);
                            }
                        }
                    } else {
                        CGame.addTips("逻辑上有错误！");
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Game.canvas.pointerPressed(px, py);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Game.canvas.pointerReleased(px, py);
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                Game.canvas.secondPointerPressed(px1, py1+26);
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                Game.canvas.secondPointerReleased(px1, py1+26);
                break;

            default:break;
            }
            // Returns true for any action inside the screen area, including actions that no case
            // handles.
            return true;
        }
        return false;
    }

}
