/*
 * Stores a rectangle as short edges and size, and turns an anchor code into the matching point on
 * it.
 */
package yc.game;

public class Rect {
    short top, left, bottom, right, width, height;
    
    /**
     * Each value is cast to short, so anything outside -32768..32767 wraps.
     */
    public Rect(int l, int t, int w, int h) {
    	left = (short)l;
    	top = (short)t;
    	right = (short)(left + w);
    	bottom = (short)(top + h);
    	width = (short)w;
    	height = (short)h;
    }
    
    /**
     * Starts from the top-left corner and adds half or full width and height per anchor; e.g.
     * Rect(10,20,30,41) with anchor 3 gives (25,40), since 41>>1 is 20. Unlisted anchors return
     * the top-left corner.
     */
    public short[] getXY(int anchor) {
    	short[] pos = new short[] {left, top};
    	switch (anchor) {
    	case 3:	// VCENTER | HCENTER
			pos[0] += (width >> 1);
			pos[1] += (height >> 1);
			break;
    	case 6:	// VCENTER | LEFT
			pos[1] += (height >> 1);
			break;
    	case 10:	// RIGHT | VCENTER
			pos[0] += width;
			pos[1] += (height >> 1);
			break;
    	case 17:	// TOP | HCENTER
			pos[0] += (width >> 1);
			break;
    	case 24: 	// TOP | RIGHT
			pos[0] += width;
			break;
    	case 33: 	// BOTTOM | HCENTER
			pos[0] += (width >> 1);
			pos[1] += height;
			break;
    	case 36: 	// BOTTOM | LEFT
			pos[1] += height;
			break;
    	case 40: 	// BOTTOM | RIGHT
			pos[0] += width;
			pos[1] += height;
			break;
    	case 65: 	//BASELINE | HCENTER
			pos[0] += (width >> 1);
			// Adds dConfig.SF_DELTA_BASELINE below the vertical centre.
			pos[1] += (height >> 1) + dConfig.SF_DELTA_BASELINE;
			break;
    	}
    	return pos;
    }
}
