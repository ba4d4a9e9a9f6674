// Stand-in for a mediation adapter's receiver of a loaded ad.
package mediation;

public interface AdReceiver<T> {
    void receive(T ad);
}
