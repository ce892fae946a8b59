package fh;

/** A custom theme waits for its unlock (PURCHASE), then can be applied (APPLY). */
public enum ThemeSaveStatus {
    PURCHASE, APPLY
}
