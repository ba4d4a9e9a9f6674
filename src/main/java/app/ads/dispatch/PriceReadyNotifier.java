/*
 * Runnable that, in mode 0, treats the payload as an ad-unit key, looks up its controller in
 * AdUtils and preloads it; any other mode treats the payload as an AdController and passes its ad
 * unit and the price to the native callback.
 */
package app.ads.dispatch;

import com.facebook.appevents.a.AdJniHelper;
import com.facebook.appevents.a.AdUtils;

import ads.AdController;

public final class PriceReadyNotifier implements Runnable {
  public final int mode;
  public final Object payload;
  public final float price;

  /**
   * Mode 0 ignores price.
   */
  public PriceReadyNotifier(Object payload, float price, int mode) {
    this.mode = mode;
    this.payload = payload;
    this.price = price;
  }
  public void run() {
    switch(this.mode) {
      case 0:
        AdController adController = AdUtils.controllers().get((String) payload);
        adController.preload();
      break;
      default:
            AdJniHelper.nativeCallbackOnPriceReady(((AdController) payload).adUnit, price);
      break;
    }
  }
}
