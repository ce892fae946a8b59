package rg;

import config.SettingsManager;

import service.ServiceRegistry;
import service.ServiceType;

/** The keyboard's settings can be shown once the engine's settings service is there. */
public final class SettingsLoader {

    public static boolean isLoaded() {
        return ServiceRegistry.get(ServiceType.SERVICE_SETTING) instanceof SettingsManager;
    }
}
