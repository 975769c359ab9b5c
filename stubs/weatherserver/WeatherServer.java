// Stand-in weather server for tests and the start command: a small HTTP server (JDK com.sun.net.httpserver) that
// answers the AccuWeather-style endpoints of WeatherApiService and the WAQI-style air-quality feed of
// network/AqiService, and a plain page of the radar map around a place. Every answer is computed from the request
// and the clock by WeatherModel; none is a file.
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import weatherserver.WeatherModel.City;
import weatherserver.WeatherModel.Day;
import weatherserver.WeatherModel.Hour;

import static weatherserver.WeatherModel.*;

/**
 * Serves weather JSON over HTTP on the loopback address. handle matches each request path against
 * the radar, air-quality and AccuWeather-style routes. It then asks WeatherModel for the hours and
 * days of the city named by key, or of the city nearest the given coordinates, and builds each
 * answer as an insertion-ordered map that Gson writes out. Unlike the public services, nothing
 * here is observed: every value is computed from the city, the clock and fixed hashes, so the same
 * city and hour always give the same weather. The only shared state is the city list loaded at
 * construction, which the pool's threads only read.
 */
public final class WeatherServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern KEYED = Pattern.compile(
            "/(locations/v1|currentconditions/v1|forecasts/v1/daily/(\\d+)day|forecasts/v1/hourly/(\\d+)hour|alerts/v1)/([^/]+)/?");
    private static final Pattern AQI = Pattern.compile("/feed/geo:(-?[\\d.]+);(-?[\\d.]+)/?");
    private static final Pattern RADAR = Pattern.compile("/@radar,(-?[\\d.]+),(-?[\\d.]+),(\\d+)/?");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
            "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] PRECIP_HEADLINE = {"", "", "", "", "A couple of showers", "Rain",
            "Thunderstorms", "Snow", "Rain and snow"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<City> cities = WeatherModel.loadCities();

    private WeatherServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static WeatherServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "weatherserver");
                t.setDaemon(true);
                return t;
            });
            WeatherServer server = new WeatherServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        long now = System.currentTimeMillis() / 1000;
        Matcher radar = RADAR.matcher(path);
        if (radar.matches()) {
            byte[] page = radarPage(Double.parseDouble(radar.group(1)), Double.parseDouble(radar.group(2)),
                    Integer.parseInt(radar.group(3)), now).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        int status = 200;
        Object body;
        try {
            Matcher m;
            if ((m = AQI.matcher(path)).matches()) {
                body = aqi(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), q.get("token"), now);
            } else if (blank(q.get("apikey"))) {
                status = 401;
                body = error("Unauthorized", "Api Authorization failed", path);
            } else if (path.equals("/locations/v1/cities/search")) {
                body = search(q.get("q"));
            } else if (path.equals("/locations/v1/cities/geoposition/search")) {
                String[] ll = q.getOrDefault("q", "").split(",");
                double lat = ll.length == 2 ? parse(ll[0]) : Double.NaN, lon = ll.length == 2 ? parse(ll[1]) : Double.NaN;
                if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
                    status = 400;
                    body = error("ServiceError", "Invalid geoposition q=" + q.get("q") + ", expected lat,lng", path);
                } else {
                    // A valid position resolves to the closest city in the loaded list, however
                    // far away that city lies, rather than to a place found for that exact
                    // position.
                    body = location(nearest(lat, lon));
                }
            } else if ((m = KEYED.matcher(path)).matches()) {
                String key = m.group(4);
                City c = cities.stream().filter(x -> x.key.equals(key)).findFirst().orElse(null);
                boolean metric = "true".equalsIgnoreCase(q.get("metric"));
                if (c == null) {
                    status = 404;
                    body = error("ServiceError", "Unable to find a location for key " + key, path);
                } else if (m.group(1).startsWith("locations")) {
                    body = location(c);
                } else if (m.group(1).startsWith("current")) {
                    body = Collections.singletonList(current(c, now));
                } else if (m.group(2) != null) {
                    body = daily(c, Math.min(45, Integer.parseInt(m.group(2))), metric, now);
                } else if (m.group(3) != null) {
                    body = hourly(c, Math.min(240, Integer.parseInt(m.group(3))), metric, now);
                } else {
                    body = alerts(c, now);
                }
            } else {
                status = 404;
                body = error("ResourceNotFound", "Api resource not found", path);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error("ServiceError", String.valueOf(e), path);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- locations ----

    private List<Object> search(String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT), where = "";
        if (q.contains(",")) {
            where = q.substring(q.indexOf(',') + 1).trim();
            q = q.substring(0, q.indexOf(',')).trim();
        }
        List<Object> out = new ArrayList<>();
        if (q.isEmpty()) return out;
        final String name = q, place = where;
        cities.stream()
                .filter(c -> rank(c, name) >= 0 && Stream.of(c.country, c.countryCode, c.admin)
                        .anyMatch(s -> s.toLowerCase(Locale.ROOT).startsWith(place)))
                .sorted(Comparator.<City>comparingInt(c -> rank(c, name)).thenComparing(c -> c.name))
                .forEach(c -> out.add(location(c)));
        return out;
    }

    /** 0 exact name, 1 prefix, 2 prefix of a later word, 3 contained, -1 no match. */
    private static int rank(City c, String q) {
        String n = c.name.toLowerCase(Locale.ROOT);
        return n.equals(q) ? 0 : n.startsWith(q) ? 1 : (" " + n).contains(" " + q) ? 2 : n.contains(q) ? 3 : -1;
    }

    private City nearest(double lat, double lon) {
        return cities.stream().min(Comparator.comparingDouble(c -> distanceKm(lat, lon, c.lat, c.lon))).get();
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /**
     * Only part of an AccuWeather location is built: fields such as Rank, Region, ParentCity and
     * the elevation under GeoPosition are absent.
     */
    private static Map<String, Object> location(City c) {
        Instant now = Instant.now();
        boolean dst = c.zone.getRules().isDaylightSavings(now);
        ZoneOffsetTransition next = c.zone.getRules().nextTransition(now);
        return map("Version", 1, "Key", c.key, "Type", "City", "LocalizedName", c.name, "EnglishName", c.name,
                "Country", map("ID", c.countryCode, "LocalizedName", c.country, "EnglishName", c.country),
                "AdministrativeArea", map("LocalizedName", c.admin, "EnglishName", c.admin, "CountryID", c.countryCode),
                "TimeZone", map("Code", TimeZone.getTimeZone(c.zone).getDisplayName(dst, TimeZone.SHORT, Locale.US),
                        "Name", c.zone.getId(), "GmtOffset", c.zone.getRules().getOffset(now).getTotalSeconds() / 3600.0,
                        "IsDaylightSaving", dst, "NextOffsetChange", next == null ? null : next.getInstant().toString()),
                "GeoPosition", map("Latitude", c.lat, "Longitude", c.lon));
    }

    // ---- weather ----

    private static Map<String, Object> current(City c, long now) {
        // These are the model's values for the current second, not an observation, and
        // PrecipitationSummary carries only the Precipitation, PastHour and Past24Hours entries of
        // the public answer.
        Hour h = at(c, now);
        double pastHour = at(c, now - 3600).liquid, past24 = 0;
        for (int i = 1; i <= 24; i++) past24 += at(c, now - i * 3600L).liquid;
        return map("LocalObservationDateTime", iso(h.time.truncatedTo(ChronoUnit.MINUTES)), "EpochTime", now - now % 60,
                "WeatherText", h.phrase(), "WeatherIcon", h.icon(), "HasPrecipitation", h.precip(),
                "PrecipitationType", precipType(h), "IsDayTime", h.day,
                "Temperature", both(h.temp, 'T'), "RealFeelTemperature", both(h.realFeel, 'T'),
                "RelativeHumidity", h.rh, "DewPoint", both(h.dew, 'T'),
                "Wind", map("Direction", direction(h.dir), "Speed", both(h.wind, 'S')),
                "WindGust", map("Speed", both(h.gust, 'S')), "UVIndex", h.uv, "UVIndexText", uvText(h.uv),
                "Visibility", both(h.visibility, 'K'), "CloudCover", h.cloud, "Pressure", both(h.pressure, 'B'),
                "PrecipitationSummary", map("Precipitation", both(pastHour, 'P'), "PastHour", both(pastHour, 'P'),
                        "Past24Hours", both(past24, 'P')));
    }

    private static List<Object> hourly(City c, int n, boolean metric, long now) {
        ZonedDateTime start = Instant.ofEpochSecond(now).atZone(c.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Hour h = at(c, start.plusHours(i).toEpochSecond());
            out.add(map("DateTime", iso(h.time), "EpochDateTime", h.time.toEpochSecond(), "WeatherIcon", h.icon(),
                    "IconPhrase", h.phrase(), "HasPrecipitation", h.precip(), "PrecipitationType", precipType(h),
                    "IsDaylight", h.day, "Temperature", unit(h.temp, 'T', metric),
                    "RealFeelTemperature", unit(h.realFeel, 'T', metric), "DewPoint", unit(h.dew, 'T', metric),
                    "Wind", map("Speed", unit(h.wind, 'S', metric), "Direction", direction(h.dir)),
                    "WindGust", map("Speed", unit(h.gust, 'S', metric)), "RelativeHumidity", h.rh,
                    "Visibility", unit(h.visibility, 'K', metric), "UVIndex", h.uv, "UVIndexText", uvText(h.uv),
                    "PrecipitationProbability", h.prob, "TotalLiquid", unit(h.liquid, 'P', metric),
                    "Rain", unit(h.rain, 'P', metric), "Snow", unit(h.snow, 'C', metric), "CloudCover", h.cloud));
        }
        return out;
    }

    private static Map<String, Object> daily(City c, int n, boolean metric, long now) {
        LocalDate today = Instant.ofEpochSecond(now).atZone(c.zone).toLocalDate();
        List<Day> days = new ArrayList<>();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Day d = day(c, today.plusDays(i));
            days.add(d);
            ZonedDateTime seven = d.date.atTime(7, 0).atZone(c.zone);
            long[] moon = moon(c, d.date);
            double sunHours = d.hours.stream().filter(h -> h.day).mapToDouble(h -> h.type == CLEAR ? 1 : h.type == PARTLY ? 0.5 : 0).sum();
            out.add(map("Date", iso(seven), "EpochDate", seven.toEpochSecond(),
                    "Sun", map("Rise", iso(d.rise, c.zone), "EpochRise", d.rise, "Set", iso(d.set, c.zone), "EpochSet", d.set),
                    "Moon", map("Rise", iso(moon[0], c.zone), "EpochRise", moon[0], "Set", iso(moon[1], c.zone), "EpochSet", moon[1]),
                    "Temperature", map("Minimum", unit(d.min, 'T', metric), "Maximum", unit(d.max, 'T', metric)),
                    "RealFeelTemperature", map(
                            "Minimum", unit(d.hours.stream().mapToDouble(h -> h.realFeel).min().orElse(0), 'T', metric),
                            "Maximum", unit(d.hours.stream().mapToDouble(h -> h.realFeel).max().orElse(0), 'T', metric)),
                    "HoursOfSun", sunHours, "Day", part(d.dayPart, true, metric), "Night", part(d.nightPart, false, metric)));
        }
        return map("Headline", headline(c, days, metric), "DailyForecasts", out);
    }

    private static Map<String, Object> part(List<Hour> hours, boolean day, boolean metric) {
        int t = dominant(hours), prob = 0, thunder = 0, cloud = 0;
        double liquid = 0, rain = 0, snow = 0;
        Hour windiest = hours.get(0);
        for (Hour h : hours) {
            prob = Math.max(prob, h.prob);
            if (h.type == THUNDER) thunder = Math.max(thunder, h.prob);
            liquid += h.liquid;
            rain += h.rain;
            snow += h.snow;
            cloud += h.cloud;
            if (h.gust > windiest.gust) windiest = h;
        }
        return map("Icon", day ? DAY_ICON[t] : NIGHT_ICON[t], "IconPhrase", day ? DAY_PHRASE[t] : NIGHT_PHRASE[t],
                "HasPrecipitation", liquid > 0, "ShortPhrase", (day ? SHORT_DAY : SHORT_NIGHT)[t],
                "PrecipitationProbability", prob, "ThunderstormProbability", thunder,
                "Wind", map("Speed", unit(windiest.wind, 'S', metric), "Direction", direction(windiest.dir)),
                "WindGust", map("Speed", unit(windiest.gust, 'S', metric)), "TotalLiquid", unit(liquid, 'P', metric),
                "Rain", unit(rain, 'P', metric), "Snow", unit(snow, 'C', metric), "CloudCover", cloud / hours.size());
    }

    /** The first notable thing of the coming week: heat, cold or precipitation; else a dry spell. */
    private static Map<String, Object> headline(City c, List<Day> days, boolean metric) {
        for (int i = 0; i < Math.min(7, days.size()); i++) {
            Day d = days.get(i);
            String when = i == 0 ? "today" : i == 1 ? "tomorrow" : weekday(d);
            if (d.max > 35) return headline(c, d, 3, "heat", "Very hot " + when + " with a high of " + degrees(d.max, metric));
            if (d.min < -15) return headline(c, d, 3, "cold", "Bitterly cold " + when + " with a low of " + degrees(d.min, metric));
            int dt = dominant(d.dayPart), nt = dominant(d.nightPart);
            if (dt >= SHOWERS || nt >= SHOWERS) {
                boolean night = dt < SHOWERS;
                int t = night ? nt : dt;
                String text = PRECIP_HEADLINE[t] + " " + (night ? (i == 0 ? "tonight" : when + " night") : when);
                return headline(c, d, t == THUNDER ? 3 : 5, t == THUNDER ? "thunderstorm" : t == SNOW ? "snow" : "rain", text);
            }
        }
        Day last = days.get(Math.min(6, days.size() - 1));
        return headline(c, days.get(0), 7, "", "Dry weather through " + weekday(last));
    }

    private static Map<String, Object> headline(City c, Day d, int severity, String category, String text) {
        ZonedDateTime seven = d.date.atTime(7, 0).atZone(c.zone);
        return map("EffectiveDate", iso(seven), "EffectiveEpochDate", seven.toEpochSecond(), "Severity", severity,
                "Text", text, "Category", category);
    }

    // ---- alerts ----

    private static List<Object> alerts(City c, long now) {
        LocalDate today = Instant.ofEpochSecond(now).atZone(c.zone).toLocalDate();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Day d = day(c, today.plusDays(i));
            if (d.max > 35) out.add(alert(c, d, 0, "Excessive Heat Warning", "Orange", 255, 140, 0, h -> h.temp > 35,
                    "Dangerously hot conditions with temperatures up to " + degrees(d.max, true) + "."));
            if (d.min < -15) out.add(alert(c, d, 1, "Extreme Cold Warning", "Blue", 0, 0, 255, h -> h.temp < -15,
                    "Dangerously cold conditions with temperatures as low as " + degrees(d.min, true) + "."));
            if (d.maxGust > 60) out.add(alert(c, d, 2, d.maxGust > 90 ? "High Wind Warning" : "Wind Advisory",
                    "Yellow", 255, 255, 0, h -> h.gust > 60,
                    "Wind gusts up to " + Math.round(d.maxGust) + " km/h. Secure outdoor objects."));
            if (d.liquid - d.snow > 25) out.add(alert(c, d, 3, "Flood Watch", "SeaGreen", 46, 139, 87, h -> h.rain > 0,
                    "Heavy rain totalling about " + Math.round(d.liquid - d.snow) + " mm may cause flooding."));
            if (d.snow > 10) out.add(alert(c, d, 4, "Winter Storm Warning", "HotPink", 255, 105, 180, h -> h.snow > 0,
                    "Heavy snow with accumulations of about " + Math.round(d.snow) + " cm."));
        }
        return out;
    }

    private static Map<String, Object> alert(City c, Day d, int kind, String name, String color, int r, int g, int b,
                                             Predicate<Hour> during, String detail) {
        long start = Long.MAX_VALUE, end = 0;
        for (Hour h : d.hours) {
            if (!during.test(h)) continue;
            start = Math.min(start, h.time.toEpochSecond());
            end = Math.max(end, h.time.toEpochSecond() + 3600);
        }
        DateTimeFormatter f = DateTimeFormatter.ofPattern("EEE h:mm a", Locale.US).withZone(c.zone);
        String summary = name + " in effect from " + f.format(Instant.ofEpochSecond(start)) + " to "
                + f.format(Instant.ofEpochSecond(end)) + " for " + c.name + ".";
        int id = 1 + (int) (rnd(c, d.date.toEpochDay(), 0, 20 + kind) * 2_000_000_000);
        return map("CountryCode", c.countryCode, "AlertID", id, "Description", map("Localized", name, "English", name),
                "Category", new String[]{"HEAT", "COLD", "WIND", "FLOOD", "WINTER"}[kind], "Priority", 10 + kind,
                "Type", name, "Level", name.contains("Warning") ? "Warning" : name.contains("Watch") ? "Watch" : "Advisory",
                "Color", map("Name", color, "Red", r, "Green", g, "Blue", b, "Hex", String.format("#%02X%02X%02X", r, g, b)),
                "Source", "Stand-in weather server",
                "Area", Collections.singletonList(map("Name", c.admin, "StartTime", iso(start, c.zone), "EpochStartTime", start,
                        "EndTime", iso(end, c.zone), "EpochEndTime", end, "LastAction", map("Localized", "New", "English", "New"),
                        "Text", name.toUpperCase(Locale.ROOT) + " FOR " + c.name.toUpperCase(Locale.ROOT) + ", "
                                + c.admin.toUpperCase(Locale.ROOT) + ". " + detail,
                        "LanguageCode", "en-US", "Summary", summary)),
                "HaveReadyStatements", true);
    }

    // ---- radar map (a plain page) ----

    /** The cities in view around the coordinates (half the view is 20000 km / 2^zoom) with their precipitation now. */
    private String radarPage(double lat, double lon, int zoom, long now) {
        double radius = 20000 / Math.pow(2, zoom);
        City near = nearest(lat, lon);
        StringBuilder rows = new StringBuilder();
        cities.stream().filter(c -> c == near || distanceKm(lat, lon, c.lat, c.lon) <= radius)
                .sorted(Comparator.comparingDouble(c -> distanceKm(lat, lon, c.lat, c.lon)))
                .forEach(c -> {
                    Hour h = at(c, now);
                    rows.append("<tr><td>").append(html(c.name)).append("</td><td>")
                            .append(Math.round(distanceKm(lat, lon, c.lat, c.lon))).append(" km</td><td>")
                            .append(html(h.phrase())).append("</td><td>").append(round(h.liquid, 10)).append(" mm/h</td></tr>\n");
                });
        String place = String.format(Locale.ROOT, "%.4f, %.4f", lat, lon);
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Radar " + place + "</title></head><body>\n"
                + "<h1>Radar</h1>\n<p id=\"place\">" + place + " (zoom " + zoom + "), near " + html(near.name) + ", "
                + html(near.country) + "</p>\n<table>\n<tr><th>City</th><th>Distance</th><th>Weather</th><th>Precipitation</th></tr>\n"
                + rows + "</table>\n</body></html>\n";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- air quality (WAQI feed shape) ----

    private Map<String, Object> aqi(double lat, double lon, String token, long now) {
        // Any non-blank token passes, unlike the WAQI feed, which validates tokens; a blank token
        // gets the feed's error shape, sent with HTTP 200 by handle.
        if (blank(token)) return map("status", "error", "data", "Invalid key");
        City c = nearest(lat, lon);
        Hour h = at(c, now);
        double typical = 15 + 140 * Math.pow(rnd(c, 0, 0, 30), 2);
        double spread = (0.7 + 0.6 * rnd(c, h.time.toLocalDate().toEpochDay(), 0, 31)) / (1 + h.wind / 20)
                * (h.precip() ? 0.6 : 1);
        double sun = Math.max(0, Math.sin(Math.toRadians(sunElevation(c, now))));
        Map<String, Integer> pol = new LinkedHashMap<>();
        pol.put("pm25", (int) Math.round(typical * spread * 1.5 + 5));
        pol.put("pm10", (int) Math.round(pol.get("pm25") * 0.6 + 4));
        pol.put("o3", (int) Math.round(8 + 45 * sun * (h.temp > 20 ? 1.5 : 1)));
        pol.put("no2", (int) Math.round(typical * spread * 0.4 + 3));
        String dominant = Collections.max(pol.entrySet(), Map.Entry.comparingByValue()).getKey();
        Map<String, Object> iaqi = new LinkedHashMap<>();
        pol.forEach((k, v) -> iaqi.put(k, map("v", v)));
        iaqi.put("t", map("v", round(h.temp, 10)));
        iaqi.put("h", map("v", h.rh));
        iaqi.put("p", map("v", round(h.pressure, 10)));
        iaqi.put("w", map("v", round(h.wind / 3.6, 10)));
        ZonedDateTime hour = h.time.truncatedTo(ChronoUnit.HOURS);
        // idx and the urls are built from the city key and this server's base address, so they
        // name no real monitoring station, and every reading comes from the model, not from
        // sensors.
        return map("status", "ok", "data", map("aqi", pol.get(dominant), "idx", Math.floorMod(c.key.hashCode(), 90000) + 10000,
                "attributions", Collections.singletonList(map("url", baseUrl(), "name", "Stand-in weather server")),
                "city", map("geo", new double[]{c.lat, c.lon}, "name", c.name + ", " + c.country, "url", baseUrl() + "city/" + c.key),
                "dominentpol", dominant, "iaqi", iaqi,
                "time", map("s", hour.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "tz", hour.format(DateTimeFormatter.ofPattern("xxx")), "v", hour.toEpochSecond(), "iso", iso(hour))));
    }

    // ---- JSON helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> error(String code, String message, String path) {
        return map("Code", code, "Message", message, "Reference", path);
    }

    /** kind: T temperature (C), S speed (km/h), K distance (km), P liquid (mm), C snow (cm), B pressure (mb). */
    private static Map<String, Object> unit(double v, char kind, boolean metric) {
        switch (kind) {
            case 'T': return metric ? value(v, "C", 17) : value(v * 9 / 5 + 32, "F", 18);
            case 'S': return metric ? value(v, "km/h", 7) : value(v / 1.609344, "mi/h", 9);
            case 'K': return metric ? value(v, "km", 6) : value(v / 1.609344, "mi", 2);
            case 'P': return metric ? value(v, "mm", 3) : value(v / 25.4, "in", 1);
            case 'C': return metric ? value(v, "cm", 4) : value(v / 2.54, "in", 1);
            default: return metric ? value(v, "mb", 14) : value(v * 0.02953, "inHg", 12);
        }
    }

    private static Map<String, Object> both(double v, char kind) {
        return map("Metric", unit(v, kind, true), "Imperial", unit(v, kind, false));
    }

    private static Map<String, Object> value(double v, String unit, int type) {
        return map("Value", round(v, unit.startsWith("in") ? 100 : 10), "Unit", unit, "UnitType", type);
    }

    private static double round(double v, double scale) {
        return Math.round(v * scale) / scale;
    }

    private static Map<String, Object> direction(int degrees) {
        String name = COMPASS[(int) Math.round(degrees / 22.5) % 16];
        return map("Degrees", degrees, "Localized", name, "English", name);
    }

    private static String uvText(int uv) {
        return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
    }

    private static String precipType(Hour h) {
        return !h.precip() ? null : h.type == SNOW ? "Snow" : h.type == MIX ? "Mixed" : "Rain";
    }

    private static String degrees(double c, boolean metric) {
        return metric ? Math.round(c) + "°C" : Math.round(c * 9 / 5 + 32) + "°F";
    }

    private static String weekday(Day d) {
        return d.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
    }

    private static String iso(ZonedDateTime t) {
        return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String iso(long epoch, ZoneId zone) {
        return iso(Instant.ofEpochSecond(epoch).atZone(zone));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
