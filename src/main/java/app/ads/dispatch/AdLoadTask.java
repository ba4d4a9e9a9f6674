/*
 * Registers ad objects in the shared maps that AdUtils holds, doing one of two jobs chosen by
 * which constructor built the task. A task built with (int, String, String) has mode 0: when run,
 * it creates a provider for the ad type, initializes it with the shared activity and ad unit, and
 * stores it under the type as a string. A task built with (String, int, String) has mode 1: it
 * builds a controller picked by ad type, initializes it, and stores it under the ad unit. It then
 * links the controller to the matching provider under the placement. Both branches skip work when
 * the key is already present, so running an equal task again changes nothing.
 */
package app.ads.dispatch;

import app.ads.AdHandler;

import com.facebook.appevents.a.AdUtils;

import ads.AdController;
import ads.AdProvider;

import ads2.InterstitialAdController;
import ads2.RewardedAdController;
import ads2.RewardedInterstitialAdController;

import ads3.BannerAd;
import ads3.InterstitialAdHolder;
import ads3.RewardedVideoAdHolder;

import ads4.AppOpenAd;
import ads4.ExtraAdController;

public final class AdLoadTask implements Runnable {
  /**
   * Only the overload that was called sets this, so swapping the argument order of a call changes
   * what run does.
   */
  public final int mode;
  public final String adUnit;
  public final int adType;
  public final String placement;

  /**
   * Mode 0 never reads placement.
   */
  public AdLoadTask(int adType,String adUnit, String placement) {
    this.mode = 0;
    this.adType = adType;
    this.adUnit = adUnit;
    this.placement = placement;
  }
  public AdLoadTask(String adUnit, int adType, String placement) {
    this.mode = 1;
    this.adUnit = adUnit;
    this.adType = adType;
    this.placement = placement;
  }

  public void run() {
      switch(this.mode) {
        case 0:
          // The key is the decimal text of the type, so type 3 becomes "3". A provider that is
          // already registered keeps its first adUnit.
          if (!AdUtils.providers().containsKey(this.adType + "")) {
            AdProvider adProvide = AdProvider.createProvider(this.adType);
            adProvide.init(AdUtils.activity, this.adUnit);
            AdUtils.providers().put(this.adType + "", adProvide);
          }
          break;
        case 1:
          if (!AdUtils.controllers().containsKey(this.adUnit)) {
              AdController ac;
              // Any type not listed here, 306 included, gets a plain AdController.
              switch (this.adType) {
                  case 102:
                      ac = new AdHandler(0);
                      break;
                  case 100:
                      ac = new InterstitialAdController();
                      break;
                  case 101:
                      ac = new InterstitialAdHolder();
                      break;
                  case 201:
                      ac = new AdHandler(1);
                      break;
                  case 112:
                      ac = new RewardedInterstitialAdController();
                      break;
                  case 400:
                      ac = new ads2.BannerAd();
                      break;
                  case 305:
                        ac = new AppOpenAd(1);
                        break;
                  case 444:
                      ac = new ExtraAdController();
                      break;
                  case 300:
                      ac = new RewardedAdController();
                      break;
                  case 105:
                      ac = new AppOpenAd(0);
                      break;
                  case 401:
                      ac = new BannerAd();
                      break;
                  case 301:
                      ac = new RewardedVideoAdHolder();
                      break;
                  default:
                      ac = new AdController();
                      break;
              }


              // If init throws, the put below is never reached and the unit stays unregistered.
              ac.init(AdUtils.activity, this.adUnit, this.placement, this.adType);
            AdUtils.controllers().put(this.adUnit, ac);
            // providers are keyed by adType % 100, except 306 which belongs to provider 3
            int val = this.adType == 306 ? 3 : this.adType % 100;
            // For example, type 401 gives "1", 105 gives "5" and 306 gives "3". If no provider has
            // that key, the controller stays registered but unlinked.
            if (AdUtils.providers().containsKey(val + "")) {
              AdProvider adProvide = AdUtils.providers().get(val + "");
              // The first controller for a placement is kept, and later ones are not linked.
              if (!adProvide.params.containsKey(this.placement)) {
                adProvide.params.put(this.placement, ac);
              }
            }
          }
          break;
      }

  }
}
