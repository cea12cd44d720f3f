/*
 * Declares an empty QQinterface class with no fields or methods.
 */
package yc.game;

public class QQinterface {
}
