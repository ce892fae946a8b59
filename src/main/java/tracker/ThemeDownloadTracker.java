/*
 * A single process-wide set of package names, reached through getInstance. Every method is
 * synchronized on that one instance, so threads can add, remove and check names without racing.
 */
package tracker;

import java.util.HashSet;
import java.util.Set;

/** The theme packages being downloaded. */
public final class ThemeDownloadTracker {

    private static final ThemeDownloadTracker INSTANCE = new ThemeDownloadTracker();

    /**
     * Adding a name twice keeps one entry, so a single remove clears it; removing an absent name
     * does nothing.
     */
    private final Set<String> packages = new HashSet<>();

    public static ThemeDownloadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String packageName) {
        packages.add(packageName);
    }

    public synchronized void remove(String packageName) {
        packages.remove(packageName);
    }

    public synchronized boolean isDownloading(String packageName) {
        return packages.contains(packageName);
    }
}
