/*
 * Stand-in for the engine's setting kinds.
 */
package ud;

public enum SettingType {
    SERVICE_SETTING
}
