/*
 * Stand-in for the engine's service kinds.
 */
package service;

public enum ServiceType {
    SERVICE_SETTING
}
