package shop.app.core.network;

/**
 * The screen that the market's requests report to.
 */
public interface AppView {
    /**
     * The apps of the answer are in AppConfig.adItems.
     */
    void onAppsLoaded(RequestType requestType);

    void onAppsFailed(String message);
}
