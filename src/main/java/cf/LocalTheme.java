package cf;

import java.io.File;
import java.io.IOException;

import bf.ThemeBundle;

/**
 * A custom (DIY) theme the user saved on this device.
 */
public final class LocalTheme extends ThemeBundle {

    public LocalTheme(File dir) throws IOException {
        super(dir);
    }
}
