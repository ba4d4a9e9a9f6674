package ads4;

import ads.AdController;

/**
 * Units of type 444, which keep the base controller's behaviour.
 */
public final class ExtraAdController extends AdController {
}
