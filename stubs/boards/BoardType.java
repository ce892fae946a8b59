/*
 * Stand-in for the engine's board kinds: the keyboard, its menu, its layout menu.
 */
package boards;

public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT
}
