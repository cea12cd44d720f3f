/*
 * Declares a public class with no fields or methods.
 */
package yc.game;

public class XSend {
}
