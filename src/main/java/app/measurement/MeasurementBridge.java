/*
 * Adapter that passes each MeasurementApi method it overrides straight to the wrapped delegate.
 * Arguments go through unchanged, and return values come back as the delegate gives them. It adds
 * no checks, caching or state of its own. Exceptions from the delegate pass straight to the
 * caller.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

public final class MeasurementBridge extends MeasurementBridgeBase {
  /**
   * Fixed at construction; null is not rejected here, so a null delegate fails only on the first
   * forwarded call.
   */
  public final MeasurementApi delegate;

  public MeasurementBridge(MeasurementApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public List<Bundle> getConditionalUserProperties(String origin, String name) {
    // Hands back the delegate's list object itself, with no wrapping.
    return this.delegate.getConditionalUserProperties(origin, name);
  }

  @Override
  public void setConditionalUserProperty(Bundle bundle, String origin, String name) {
    this.delegate.setConditionalUserProperty(bundle, origin, name);
  }

  @Override
  public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
    // includeInternal is passed through unchanged, and the delegate's map comes back as is.
    return this.delegate.getUserProperties(origin, name, includeInternal);
  }

  @Override
  public void setConditionalEventParams(Bundle bundle) {
    this.delegate.setConditionalEventParams(bundle);
  }

  @Override
  public void clearConditionalUserProperty(Bundle bundle, String origin, String name) {
    this.delegate.clearConditionalUserProperty(bundle, origin, name);
  }

  @Override
  public int getLimit(String name) {
    return this.delegate.getLimit(name);
  }

  @Override
  public long generateId() {
    // Each id comes from the delegate, so this class does not keep ids unique itself.
    return this.delegate.generateId();
  }

  @Override
  public String getLabel() {
    return this.delegate.getLabel();
  }

  @Override
  public String getTitle() {
    return this.delegate.getTitle();
  }

  @Override
  public String getSourceId() {
    return this.delegate.getSourceId();
  }

  @Override
  public String getInstanceId() {
    return this.delegate.getInstanceId();
  }

  @Override
  public void startTracking(String name) {
    // Start and stop go to the same delegate, so pairing them by name is the delegate's job.
    this.delegate.startTracking(name);
  }

  @Override
  public void stopTracking(String name) {
    this.delegate.stopTracking(name);
  }
}
