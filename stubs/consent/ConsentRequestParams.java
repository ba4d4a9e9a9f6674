// Stand-in for the UMP consent SDK's ConsentRequestParameters: only keeps the debug settings.
package consent;

public class ConsentRequestParams {
    public final Object debugSettings;

    public ConsentRequestParams(Object debugSettings) {
        this.debugSettings = debugSettings;
    }
}
