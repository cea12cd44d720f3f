/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Displayable, the supertype of Canvas.
 */
package javax.microedition.lcdui;

public abstract class Displayable {
}
