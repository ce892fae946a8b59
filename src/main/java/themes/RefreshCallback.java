/*
 * A single callback that takes its data as a plain object.
 */
package themes;

public interface RefreshCallback {

    void refresh(Object data);
}
