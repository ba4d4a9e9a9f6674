package app.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public abstract class CountryDetector {

    public static final HashMap timezoneCountries = new HashMap();

    public static String getCountryCode(Activity activity) {
        String countryCode = null;

        // 1. Uu tin mng SIM
        try {
            // Any failure here, such as no telephony service, falls through to the locale.
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
            if (countryCode != null && !countryCode.isEmpty()) {
                // The SIM ISO code is upper-cased, e.g. "us" becomes "US".
                return countryCode.toUpperCase(Locale.ROOT);
            }
        } catch (Exception e) {}

        // 2. Fallback: Ngn ng h thng
        Locale locale = Locale.getDefault();
        // The locale country is returned as it is. A locale that has only a language gives an
        // empty country and falls through.
        countryCode = locale.getCountry();
        if (countryCode != null && !countryCode.isEmpty()) {
            return countryCode;
        }

        // 3. Fallback cui: d on qua Timezone (rt thp)
        TimeZone tz = TimeZone.getDefault();
        // IDs are matched lower-cased, e.g. "America/New_York" becomes "america/new_york".
        String timezoneId = tz.getID();

		/*
			we just do our best to get a country
			that matches the timezone. kinda a nasty
			hack...

			look up table for what timezones match up to what country
		 */

        // dictionary with the lower case timezone id as key and a Java Locale Country code as the value
        HashMap tzc = timezoneCountries;

        // western pacific time zones
        tzc.put("pacific/majuro","MH");
        tzc.put("pacific/midway","UM");
        tzc.put("pacific/honolulu","US");


        // central (north and south) american time zones
        tzc.put("america/anchorage","US");
        tzc.put("america/los_angeles","US");
        tzc.put("america/tijuana","MX");
        tzc.put("america/phoenix","US");
        tzc.put("america/chihuahua","MX");
        tzc.put("america/denver","US");
        tzc.put("america/costa_rica","CR");
        tzc.put("america/chicago","US");
        tzc.put("america/mexico_city","MX");
        tzc.put("america/regina","CA");
        tzc.put("america/bogota","CO");
        tzc.put("america/new_york","US");
        tzc.put("america/caracas","VE");
        tzc.put("america/barbados","BB");
        tzc.put("america/manaus","BR");
        tzc.put("america/santiago","CL");
        tzc.put("america/st_johns","CA");
        tzc.put("america/sao_paulo","BR");
        tzc.put("america/argentina/buenos_aires","AR");


        // nasty... there is very few
        //  atlantic time zones and they do span multiple contries
        tzc.put("atlantic/south_georgia","GS");
        tzc.put("atlantic/azores","PT");
        tzc.put("atlantic/cape_verde","CV");

        // casablanca is mapped to Morocco
        tzc.put("africa/casablanca","MA");

        // meridian lines (ish)
        tzc.put("europe/london","GB");
        tzc.put("europe/amsterdam","NL");
        tzc.put("europe/belgrade","RS");
        tzc.put("europe/brussels","BE");
        tzc.put("europe/sarajevo","BA");
        tzc.put("africa/windhoek","NA");
        tzc.put("africa/brazzaville","CG");


        // more middle east / eastern europe time zones
        tzc.put("asia/amman","JO");
        tzc.put("europe/athens","GR");
        tzc.put("asia/beirut","LB");
        tzc.put("africa/cairo","EG");
        tzc.put("europe/helsinki","FI");
        tzc.put("asia/jerusalem","IL");
        tzc.put("europe/minsk","BY");
        tzc.put("africa/harare","ZW");
        tzc.put("asia/baghdad","IQ");
        tzc.put("europe/moscow","RU");
        tzc.put("asia/kuwait","KW");
        tzc.put("africa/nairobi","KE");
        tzc.put("asia/tehran","IR");
        tzc.put("asia/baku","AZ");
        tzc.put("asia/tbilisi","GE");
        tzc.put("asia/yerevan","AM");
        tzc.put("asia/dubai","AE");
        tzc.put("asia/kabul","AF");
        tzc.put("asia/karachi","PK");
        //TODO also contain KZ, have no way of dis-ambguating from the TZ
        tzc.put("asia/oral","RU");
        tzc.put("asia/yekaterinburg","RU");

        tzc.put("asia/calcutta","IN");
        tzc.put("asia/colombo","LK");
        tzc.put("asia/katmandu","NP");

        tzc.put("asia/almaty","KZ");

        // Tr v country code da trn timezone
        String matchedLocale = (String) tzc.get(timezoneId.toLowerCase());
        if(matchedLocale != null && !matchedLocale.isEmpty()) {
            return matchedLocale;
        } else return "Unknown";
    }
}
