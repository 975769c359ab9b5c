// Stand-in weather server for tests and the start command: the deterministic weather model.
// Cities come from the class-path resource /weatherserver/cities.csv. Weather for a (city, instant) is computed
// from latitude, season, local hour, a simple solar formula and hashes of (city, date, hour); nothing is stored.
package weatherserver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

final class WeatherModel {
    static final int CLEAR = 0, PARTLY = 1, CLOUDY = 2, FOG = 3, SHOWERS = 4, RAIN = 5, THUNDER = 6, SNOW = 7, MIX = 8;
    static final int[] DAY_ICON = {1, 3, 7, 11, 14, 18, 15, 22, 29};
    static final int[] NIGHT_ICON = {33, 35, 38, 11, 39, 18, 42, 22, 29};
    static final String[] DAY_PHRASE = {"Sunny", "Partly sunny", "Cloudy", "Fog", "Partly sunny w/ showers",
            "Rain", "Thunderstorms", "Snow", "Rain and snow"};
    static final String[] NIGHT_PHRASE = {"Clear", "Partly cloudy", "Mostly cloudy", "Fog",
            "Partly cloudy w/ showers", "Rain", "Mostly cloudy w/ t-storms", "Snow", "Rain and snow"};
    static final String[] SHORT_DAY = {"Plenty of sunshine", "Times of clouds and sun", "Mostly cloudy",
            "Areas of fog", "A couple of showers", "Periods of rain", "A thunderstorm in spots", "Snow",
            "Rain and snow mixed"};
    static final String[] SHORT_NIGHT = {"Clear", "Partly cloudy", "Mostly cloudy", "Areas of fog",
            "A passing shower", "Rain", "A thunderstorm", "Snow", "Rain and snow mixed"};
    private static final int[] SEVERITY = {0, 0, 0, 0, 1, 2, 5, 4, 3};

    static final class City {
        final String key, name, countryCode, country, admin;
        final double lat, lon;
        final ZoneId zone;

        City(String[] f) {
            key = f[0]; name = f[1]; countryCode = f[2]; country = f[3]; admin = f[4];
            lat = Double.parseDouble(f[5]); lon = Double.parseDouble(f[6]); zone = ZoneId.of(f[7]);
        }
    }

    /** The model's weather at one instant of one city. Amounts are per hour: liquid and rain in mm, snow in cm. */
    static final class Hour {
        ZonedDateTime time;
        int type, rh, dir, cloud, uv, prob;
        boolean day;
        double temp, realFeel, dew, wind, gust, pressure, visibility, liquid, rain, snow;

        boolean precip() { return type >= SHOWERS; }
        int icon() { return day ? DAY_ICON[type] : NIGHT_ICON[type]; }
        String phrase() { return day ? DAY_PHRASE[type] : NIGHT_PHRASE[type]; }
    }

    /** One local date: its hours, sun times and the day (07-19 h) and night (19-07 h) parts. */
    static final class Day {
        LocalDate date;
        List<Hour> hours = new ArrayList<>(), dayPart = new ArrayList<>(), nightPart = new ArrayList<>();
        long rise, set;
        double min = 99, max = -99, maxGust, liquid, snow;
    }

    static List<City> loadCities() {
        List<City> list = new ArrayList<>();
        try (InputStream in = WeatherModel.class.getResourceAsStream("/weatherserver/cities.csv")) {
            if (in == null) throw new IllegalStateException("resource /weatherserver/cities.csv not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) list.add(new City(line.split(",")));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** A deterministic number in [0, 1) for (city, day, hour, salt). */
    static double rnd(City c, long day, int hour, int salt) {
        long h = c.key.hashCode() * 0x9E3779B97F4A7C15L + day * 0xBF58476D1CE4E5B9L
                + hour * 0x94D049BB133111EBL + salt * 0x2545F4914F6CDD1DL;
        for (int i = 0; i < 2; i++) {
            h ^= h >>> 31; h *= 0xBF58476D1CE4E5B9L; h ^= h >>> 29;
        }
        return (h >>> 11) * 0x1.0p-53;
    }

    private static double declination(int doy) {
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
    }

    private static double equationOfTimeMinutes(int doy) {
        double b = 2 * Math.PI * (doy - 81) / 364.0;
        return 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
    }

    /** Sunrise and sunset (epoch seconds) of a local date; equal when the sun stays down all day. */
    static long[] sun(City c, LocalDate d) {
        int doy = d.getDayOfYear();
        double phi = Math.toRadians(c.lat), dec = declination(doy);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(dec)) / (Math.cos(phi) * Math.cos(dec));
        double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW)))) / 15;
        double noonUtc = 12 - c.lon / 15 - equationOfTimeMinutes(doy) / 60;
        long midnight = d.toEpochDay() * 86400L;
        return new long[]{midnight + Math.round((noonUtc - halfDayHours) * 3600),
                midnight + Math.round((noonUtc + halfDayHours) * 3600)};
    }

    /** Moonrise and moonset of a local date: the rise trails sunrise by the moon's phase (days since the new moon
     *  of 2000-01-06 18:14 UTC, over 29.53) of a day, kept within the date; it sets 12 h 25 min after. */
    static long[] moon(City c, LocalDate d) {
        long sunrise = sun(c, d)[0];
        double phase = ((sunrise - 947182440L) / 86400.0 % 29.530588 + 29.530588) % 29.530588 / 29.530588;
        long rise = sunrise + Math.round(phase * 86400);
        if (rise >= d.plusDays(1).atStartOfDay(c.zone).toEpochSecond()) rise -= 86400;
        return new long[]{rise, rise + 44700};
    }

    static double sunElevation(City c, long epoch) {
        ZonedDateTime u = Instant.ofEpochSecond(epoch).atZone(ZoneOffset.UTC);
        int doy = u.getDayOfYear();
        double solarHours = u.getHour() + u.getMinute() / 60.0 + c.lon / 15 + equationOfTimeMinutes(doy) / 60;
        double phi = Math.toRadians(c.lat), dec = declination(doy), ha = Math.toRadians((solarHours - 12) * 15);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(ha)));
    }

    /** 0 clear, 1 partly, 2 cloudy, 3 foggy morning, 4 rainy, 5 stormy. */
    private static int dayClass(City c, long day) {
        double r = rnd(c, day, 0, 1);
        return r < 0.30 ? 0 : r < 0.50 ? 1 : r < 0.65 ? 2 : r < 0.70 ? 3 : r < 0.88 ? 4 : 5;
    }

    /** Daily mean temperature: latitude, season (hemisphere) and a per-day perturbation (+-1 C to +-5 C). */
    private static double meanTemp(City c, long day) {
        LocalDate d = LocalDate.ofEpochDay(day);
        double a = Math.abs(c.lat);
        double base = 27 - 0.5 * Math.max(0, a - 20);
        double amplitude = 0.25 * Math.max(0, a - 10);
        double season = Math.cos(2 * Math.PI * (d.getDayOfYear() - (c.lat >= 0 ? 200 : 17)) / 365.25);
        double subtropicalSummer = 4 * Math.exp(-Math.pow((a - 27) / 8, 2)) * Math.max(0, season);
        return base + amplitude * season + subtropicalSummer + (rnd(c, day, 0, 2) - 0.5) * (2 + 0.15 * a);
    }

    /** A day's temperature at local hour hf: its mean plus a diurnal swing (low near 03 h, high near 15 h). */
    private static double dayCurve(City c, long day, double hf) {
        double range = new double[]{11, 9, 6, 7, 5, 6}[dayClass(c, day)] * (0.6 + 0.4 * Math.min(1, Math.abs(c.lat) / 40));
        return meanTemp(c, day) + range / 2 * Math.cos(2 * Math.PI * (hf - 15) / 24);
    }

    static Hour at(City c, long epoch) {
        Hour h = new Hour();
        h.time = Instant.ofEpochSecond(epoch).atZone(c.zone);
        long day = h.time.toLocalDate().toEpochDay();
        int hr = h.time.getHour();
        double hf = hr + h.time.getMinute() / 60.0;
        int dc = dayClass(c, day);
        // each day's curve is anchored at its noon and blended with the neighbour's, so midnight has no jump
        h.temp = hf < 12
                ? dayCurve(c, day - 1, hf) * (12 - hf) / 24 + dayCurve(c, day, hf) * (12 + hf) / 24
                : dayCurve(c, day, hf) * (36 - hf) / 24 + dayCurve(c, day + 1, hf) * (hf - 12) / 24;
        double r = rnd(c, day, hr, 3);
        switch (dc) {
            case 0: h.type = r < 0.8 ? CLEAR : PARTLY; break;
            case 1: h.type = r < 0.3 ? CLEAR : r < 0.8 ? PARTLY : CLOUDY; break;
            case 2: h.type = r < 0.2 ? PARTLY : CLOUDY; break;
            case 3: h.type = hr <= 10 ? (r < 0.85 ? FOG : CLOUDY) : (r < 0.5 ? PARTLY : CLOUDY); break;
            case 4: h.type = r < 0.3 ? RAIN : r < 0.55 ? SHOWERS : CLOUDY; break;
            default: h.type = hr >= 14 && hr <= 19 && r < 0.5 ? THUNDER : r < 0.35 ? RAIN : CLOUDY;
        }
        double p = rnd(c, day, hr, 4); // intensity, mm of water in the hour
        h.liquid = h.type == SHOWERS ? 0.1 + 0.6 * p : h.type == RAIN ? 0.2 + 1.2 * p : h.type == THUNDER ? 1 + 6 * p : 0;
        if (h.precip()) {
            if (h.temp <= 0) h.type = SNOW;
            else if (h.temp < 2) h.type = MIX;
            else if (h.type == THUNDER && h.temp < 10) h.type = RAIN;
        }
        long[] s = sun(c, h.time.toLocalDate());
        h.day = epoch >= s[0] && epoch < s[1];
        h.snow = h.type == SNOW ? h.liquid : h.type == MIX ? h.liquid / 2 : 0; // 1 mm of water ~ 1 cm of snow
        h.rain = h.liquid - h.snow;
        double p2 = rnd(c, day, hr, 5);
        h.prob = (int) Math.round(h.precip() ? 55 + 40 * p2
                : new double[]{5 * p2, 5 + 10 * p2, 10 + 20 * p2, 10 + 10 * p2}[h.type]);
        h.rh = (int) Math.round(new double[]{50, 58, 72, 97, 80, 90, 85, 88, 92}[h.type] + (h.day ? 0 : 12)
                - (h.temp > 30 ? 15 : 0) + (rnd(c, day, hr, 6) - 0.5) * 10);
        h.rh = Math.max(10, Math.min(100, h.rh));
        double g = Math.log(h.rh / 100.0) + 17.62 * h.temp / (243.12 + h.temp); // Magnus formula
        h.dew = 243.12 * g / (17.62 - g);
        double w = rnd(c, day, 0, 7);
        h.wind = (4 + 32 * w * w * w * w) * (0.8 + 0.4 * rnd(c, day, hr, 8))
                + (h.type == THUNDER ? 10 : h.type >= RAIN ? 5 : 0) + (h.day ? 3 : 0);
        h.gust = h.wind * 1.4 + (h.type == THUNDER ? 10 : 0);
        h.dir = (int) (360 * rnd(c, day, 0, 9) + 40 * (rnd(c, day, hr, 10) - 0.5) + 360) % 360;
        h.pressure = 1013 + (rnd(c, day, 0, 11) - 0.5) * 24 - (h.precip() ? 6 : 0) + (h.type == CLEAR ? 4 : 0)
                + 0.8 * Math.sin(2 * Math.PI * hf / 12);
        h.visibility = new double[]{16.1, 16.1, 14.5, 0.2 + 0.8 * p, 8, 5, 4, 1.5, 3}[h.type];
        h.cloud = new int[]{5, 40, 90, 100, 75, 95, 95, 100, 100}[h.type];
        double sinElevation = Math.sin(Math.toRadians(Math.max(0, sunElevation(c, epoch))));
        h.uv = h.day ? (int) Math.round(12.5 * sinElevation * sinElevation
                * new double[]{1, .8, .5, .5, .6, .3, .3, .4, .3}[h.type]) : 0;
        h.realFeel = h.temp + (h.temp < 10 ? -0.15 * h.wind : 0) + (h.temp > 24 ? (h.rh - 40) * 0.08 : 0)
                + (h.day && h.type <= PARTLY ? 2 : 0);
        return h;
    }

    static Day day(City c, LocalDate date) {
        Day d = new Day();
        d.date = date;
        long[] s = sun(c, date);
        d.rise = s[0];
        d.set = s[1];
        ZonedDateTime t = date.atStartOfDay(c.zone), end = date.plusDays(1).atTime(7, 0).atZone(c.zone);
        for (; t.isBefore(end); t = t.plusHours(1)) {
            Hour h = at(c, t.toEpochSecond());
            int hr = h.time.getHour();
            if (!h.time.toLocalDate().equals(date)) {
                d.nightPart.add(h); // 00-07 h of the next date
                continue;
            }
            d.hours.add(h);
            d.min = Math.min(d.min, h.temp);
            d.max = Math.max(d.max, h.temp);
            d.maxGust = Math.max(d.maxGust, h.gust);
            d.liquid += h.liquid;
            d.snow += h.snow;
            if (hr >= 7 && hr < 19) d.dayPart.add(h);
            else if (hr >= 19) d.nightPart.add(h);
        }
        return d;
    }

    /** The type that names a span: its most severe precipitation, else its most frequent sky. */
    static int dominant(List<Hour> hours) {
        int best = CLOUDY, bestScore = -1;
        int[] count = new int[9];
        for (Hour h : hours) count[h.type]++;
        for (int t = 0; t < 9; t++) {
            int score = count[t] == 0 ? -1 : SEVERITY[t] > 0 ? 1000 + SEVERITY[t] : count[t];
            if (score > bestScore) { best = t; bestScore = score; }
        }
        return best;
    }
}
