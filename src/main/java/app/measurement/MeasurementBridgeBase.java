/*
 * Abstract base that declares MeasurementApi without implementing any method, leaving all of them
 * to subclasses.
 */
package app.measurement;

import analytics.MeasurementApi;

public abstract class MeasurementBridgeBase implements MeasurementApi {
}
