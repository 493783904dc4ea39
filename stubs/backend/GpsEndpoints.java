// Backend stand-in: stands in for the app's REST server (see the class comment).
package backend;

import static backend.Backend.find;
import static backend.Backend.matches;
import static backend.Backend.nameOf;
import static backend.Backend.row;
import static backend.Backend.rows;
import static backend.Backend.str;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (stands in for the app's server): the GETs of the GPS map screens
 * (GPSMapping/*), computed from the shared data of {@link Backend#data()}. A licensee is located when it
 * has a lat/lng there (the recorded location, kept up to date by AddModifyLocationDataOnline); its photo
 * is the one of its record in "locations", served by the stand-in as /files/{name}. Lists carry no
 * placeholder row (the screens' spinners have hints). A filter "null", "99", empty or absent means no
 * filter; licensee ids arrive with "-" for "/".
 */
final class GpsEndpoints {

    private GpsEndpoints() {
    }

    static Object get(String name, Map<String, String> q) {
        switch (name) {
            case "getDistGPS":
                return districts(q.get("DistCode"));
            case "get_gps_range":
                return ranges(q.get("dist_code"));
            case "get_gps_station":
                return stations(q.get("dist_code"), q.get("range_code"));
            case "get_gps_existing_establishment":
                return establishments(q.get("dist_code"), q.get("range_code"), q.get("station_code"));
            case "get_gps_lic_location":
                return locations(q.get("dist_code"), q.get("range_code"), q.get("station_code"), q.get("lic_id"));
            default:
                return null;
        }
    }

    private static JsonArray districts(String distCode) {
        JsonArray list = new JsonArray();
        for (JsonObject d : rows("districts")) {
            if (matches(distCode, str(d, "code"))) {
                list.add(row("district_code", str(d, "code"), "district_name", str(d, "name")));
            }
        }
        return list;
    }

    private static JsonArray ranges(String distCode) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows("ranges")) {
            if (str(r, "dist").equals(distCode)) {
                list.add(row("range_code", str(r, "code"), "range_desc", str(r, "name")));
            }
        }
        return list;
    }

    private static JsonArray stations(String distCode, String rangeCode) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("circles")) {
            if (str(c, "dist").equals(distCode) && str(c, "range").equals(rangeCode)) {
                list.add(row("Circle_Code", str(c, "code"), "Circle_Desc", str(c, "name")));
            }
        }
        return list;
    }

    /** The located licensees in the area (and with the id, when one is sent). */
    private static List<JsonObject> located(String distCode, String rangeCode, String circleCode, String licId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : rows("licensees")) {
            String lat = str(l, "lat");
            String lng = str(l, "lng");
            if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()
                    && matches(distCode, str(l, "dist")) && matches(rangeCode, str(l, "range"))
                    && matches(circleCode, str(l, "circle"))
                    && matches(licId == null ? null : licId.replace('/', '-'), str(l, "id").replace('/', '-'))) {
                list.add(l);
            }
        }
        return list;
    }

    private static JsonArray establishments(String distCode, String rangeCode, String circleCode) {
        JsonArray list = new JsonArray();
        for (JsonObject l : located(distCode, rangeCode, circleCode, null)) {
            list.add(row("licensee_id_no", str(l, "id"), "licensee_name", str(l, "name")));
        }
        return list;
    }

    private static JsonArray locations(String distCode, String rangeCode, String circleCode, String licId) {
        JsonArray list = new JsonArray();
        for (JsonObject l : located(distCode, rangeCode, circleCode, licId)) {
            String dist = str(l, "dist");
            String range = str(l, "range");
            String circle = str(l, "circle");
            String circleName = nameOf(find("circles", "dist", dist, "range", range, "code", circle));
            JsonObject o = row("licensee_id_no", str(l, "id"), "licensee_name", str(l, "name"), "liname", str(l, "name"),
                    "liadd", str(l, "address"), "Area_desc", str(l, "address"),
                    "licensee_cat_desc", nameOf(find("categories", "code", str(l, "cat"))),
                    "district_code", dist, "district_name", nameOf(find("districts", "code", dist)),
                    "Range_Code", range, "Range_Desc", nameOf(find("ranges", "dist", dist, "code", range)),
                    "Circle_Code", circle, "circle_desc", circleName, "ps_name", circleName,
                    "photo_url", photoUrl(find("locations", "license_id", str(l, "id"))));
            o.addProperty("Latitude", Double.valueOf(str(l, "lat")));
            o.addProperty("Longitude", Double.valueOf(str(l, "lng")));
            list.add(o);
        }
        return list;
    }

    /** The absolute URL of the record's photo on the stand-in, or null when there is none. */
    private static String photoUrl(JsonObject record) {
        String file = record == null ? null : str(record, "photo_url");
        if (file == null || file.isEmpty() || "N".equals(str(record, "enable_status"))) {
            return null;
        }
        return Backend.base() + "files/" + file;
    }
}
