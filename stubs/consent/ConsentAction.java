// Stand-in for the UMP consent SDK's callback run once the consent form step is over.
package consent;

public interface ConsentAction {
    void onAction();
}
