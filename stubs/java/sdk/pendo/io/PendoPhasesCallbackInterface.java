// Stand-in for the Pendo SDK's callback interface (the Pendo SDK is not on the registries).
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {

    void onInitStarted();

    void onInitComplete();

    void onInitFailed();
}
