/*
 * Declares an empty Res class with no fields or methods.
 */
package yc.game;

public class Res {
}
