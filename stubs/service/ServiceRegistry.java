/*
 * Stand-in for the engine's service registry: the settings service.
 */
package service;

import config.SettingsManager;

public final class ServiceRegistry {

    private static final SettingsManager SETTINGS = new SettingsManager();

    public static Object get(ServiceType type) {
        return SETTINGS;
    }
}
