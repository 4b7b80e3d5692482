/*
 * Names the kind of request that is handed back to AppView.onAppsLoaded.
 */
package shop.app.core.network;

public enum RequestType {
    GET_APP
}
