/*
 * The three states a load can be in, with no data attached.
 */
package state;

public enum LoadState {
    LOADING, SUCCESS, ERROR
}
