// Backend stand-in: stands in for the app's REST server (see the class comment).
package backend;

import static backend.Backend.any;
import static backend.Backend.matches;
import static backend.Backend.row;
import static backend.Backend.rows;
import static backend.Backend.str;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the backend stand-in (stands in for the app's server): the GET endpoints of the
 * enforcement reports (MIS/EnforcementReport/* and their adapters), computed from the records of
 * enforcement.json (raids, cases, offenders, police stations) and the districts, ranges and
 * circles of data.json.
 * <ul>
 * <li>A code "null", "99", empty or absent means no filter on that level.</li>
 * <li>The lookups answer the session's own entry alone when a code is given, otherwise an "all"
 * entry (code "99" for districts, "null" below) followed by every entry of the level above.</li>
 * <li>Dates come as dd-MM-yyyy and are inclusive.</li>
 * <li>Summaries group the raids between the two dates per excise station, police station or item,
 * summing every item column, cases and arrests (0 when nothing was seized).</li>
 * </ul>
 */
final class EnforcementEndpoints {

    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private EnforcementEndpoints() {
    }

    static Object get(String name, Map<String, String> q) {
        switch (name) {
            case "getExcDistSpotRaid":
            case "getExcDistESWiseSummary":
            case "getExcDistPSWiseSummary":
            case "getExcDistItemWiseSummary":
            case "getExcDistOffender":
            case "getExcDistCCIS":
                return districts(q.get("DistCode"));
            case "getExcRangeESWiseSummary":
            case "getExcRangeItemWiseSummary":
            case "getExcRangeOffender":
            case "getExcRangeCCIS":
                return ranges(q.get("DistCode"), q.get("RangeCode"));
            case "getExcCircleOffender":
            case "getExcCircleCCIS":
                return circles(q.get("DistCode"), q.get("RangeCode"), q.get("CircleCode"));
            case "getExcPStationPSWiseSummary":
                return policeStations(q.get("DistCode"), q.get("PSCode"));
            case "getSpotRaidDateList":
                return raidDates(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"));
            case "getSpotRaidDetails":
                return raidSpots(q.get("DistCode"), date(q.get("radeDate")));
            case "getExcStnWiseSummary":
                return stationSummary(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"), q.get("RangeCode"));
            case "getPStationWiseSummary":
                return policeStationSummary(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"), q.get("PSCode"));
            case "getItemWiseSummary":
                return itemSummary(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"), q.get("RangeCode"));
            case "getCCISList":
                return caseList(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"), q.get("RangeCode"), q.get("CircleCode"));
            case "getOffenderList":
                return offenderList(date(q.get("fDate")), date(q.get("tDate")), q.get("DistCode"), q.get("RangeCode"), q.get("CircleCode"));
            default:
                return null;
        }
    }

    /**
     * GET offender_url/{file}: the photo an offender row names (Photo_L, Photo_F, Photo_R), a
     * plain PNG whose colour tells left, front and right apart; null when no offender has it.
     */
    static byte[] photo(String fileName) {
        for (JsonObject o : rows(records(), "offenders")) {
            String id = photoBase(o);
            if (fileName.equals(id + "_L.png")) {
                return png(0x1E88E5);
            }
            if (fileName.equals(id + "_F.png")) {
                return png(0x43A047);
            }
            if (fileName.equals(id + "_R.png")) {
                return png(0xFB8C00);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject records() {
        return Backend.load("enforcement.json");
    }

    private static LocalDate date(String sent) {
        try {
            return sent == null || sent.isEmpty() ? null : LocalDate.parse(sent, SENT);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date " + sent);
        }
    }

    private static boolean between(String isoDate, LocalDate from, LocalDate to) {
        LocalDate d = LocalDate.parse(isoDate);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static String districtName(String dist) {
        for (JsonObject d : rows("districts")) {
            if (str(d, "code").equals(dist)) {
                return str(d, "name");
            }
        }
        return "";
    }

    private static String rangeName(String dist, String range) {
        for (JsonObject r : rows("ranges")) {
            if (str(r, "dist").equals(dist) && str(r, "code").equals(range)) {
                return str(r, "name");
            }
        }
        return "";
    }

    private static String circleName(String dist, String range, String circle) {
        for (JsonObject c : rows("circles")) {
            if (str(c, "dist").equals(dist) && str(c, "range").equals(range) && str(c, "code").equals(circle)) {
                return str(c, "name");
            }
        }
        return "";
    }

    private static JsonObject policeStation(String dist, String ps) {
        for (JsonObject p : rows(records(), "police_stations")) {
            if (str(p, "dist").equals(dist) && str(p, "code").equals(ps)) {
                return p;
            }
        }
        throw new IllegalStateException("no police station " + dist + "/" + ps);
    }

    /** Raids between the dates whose police station lies in the area. */
    private static List<JsonObject> raids(LocalDate from, LocalDate to, String dist, String range, String circle, String ps) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(records(), "raids")) {
            JsonObject p = policeStation(str(r, "dist"), str(r, "ps"));
            if (between(str(r, "date"), from, to) && matches(dist, str(r, "dist")) && matches(range, str(p, "range"))
                    && matches(circle, str(p, "circle")) && matches(ps, str(p, "code"))) {
                list.add(r);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- lookups

    private static JsonArray districts(String distCode) {
        JsonArray list = new JsonArray();
        if (any(distCode)) {
            list.add(row("district_code", "99", "district_name", "All Districts"));
        }
        for (JsonObject d : rows("districts")) {
            if (matches(distCode, str(d, "code"))) {
                list.add(row("district_code", str(d, "code"), "district_name", str(d, "name")));
            }
        }
        return list;
    }

    private static JsonArray ranges(String distCode, String rangeCode) {
        JsonArray list = new JsonArray();
        if (any(distCode) || any(rangeCode)) {
            list.add(row("range_code", "null", "range_desc", "All Ranges"));
        }
        if (!any(distCode)) {
            for (JsonObject r : rows("ranges")) {
                if (str(r, "dist").equals(distCode) && matches(rangeCode, str(r, "code"))) {
                    list.add(row("range_code", str(r, "code"), "range_desc", str(r, "name")));
                }
            }
        }
        return list;
    }

    private static JsonArray circles(String distCode, String rangeCode, String circleCode) {
        JsonArray list = new JsonArray();
        if (any(distCode) || any(rangeCode) || any(circleCode)) {
            list.add(row("station_code", "null", "station_desc", "All Stations"));
        }
        if (!any(distCode) && !any(rangeCode)) {
            for (JsonObject c : rows("circles")) {
                if (str(c, "dist").equals(distCode) && str(c, "range").equals(rangeCode) && matches(circleCode, str(c, "code"))) {
                    list.add(row("station_code", str(c, "code"), "station_desc", str(c, "name")));
                }
            }
        }
        return list;
    }

    private static JsonObject psRow(String dist, String code, String name, String circleName) {
        return row("district_code", dist, "ps_code", code, "ps_name", name, "circle_name", circleName,
                "Excise_Dist_Code", dist, "DPR_District_Code", dist, "Excise_Dist_Code_Old", dist,
                "Functional_Status", "Y", "delete_status", "N");
    }

    private static JsonArray policeStations(String distCode, String psCode) {
        JsonArray list = new JsonArray();
        if (any(distCode) || any(psCode)) {
            list.add(psRow(any(distCode) ? "99" : distCode, "null", "All Police Stations", ""));
        }
        if (!any(distCode)) {
            for (JsonObject p : rows(records(), "police_stations")) {
                if (str(p, "dist").equals(distCode) && matches(psCode, str(p, "code"))) {
                    list.add(psRow(distCode, str(p, "code"), str(p, "name"),
                            circleName(distCode, str(p, "range"), str(p, "circle"))));
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- spot raids

    /** One row per district and day with a raid, in date order. */
    private static JsonArray raidDates(LocalDate from, LocalDate to, String distCode) {
        TreeMap<String, JsonObject> days = new TreeMap<>();
        for (JsonObject r : raids(from, to, distCode, null, null, null)) {
            LocalDate d = LocalDate.parse(str(r, "date"));
            String dist = str(r, "dist");
            days.put(d + "/" + dist, row("Raid_Date", d.format(SENT), "Raid_Date_show", d.format(SHOWN),
                    "District_Code", dist, "district_name", districtName(dist)));
        }
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        return list;
    }

    private static JsonArray raidSpots(String distCode, LocalDate day) {
        JsonArray list = new JsonArray();
        for (JsonObject r : raids(day, day, distCode, null, null, null)) {
            JsonObject p = policeStation(str(r, "dist"), str(r, "ps"));
            list.add(row("District_Code", str(r, "dist"), "Range_Desc", rangeName(str(r, "dist"), str(p, "range")),
                    "Circle_Desc", circleName(str(r, "dist"), str(p, "range"), str(p, "circle")),
                    "ps_name", str(p, "name"), "Spots_name", str(r, "spot")));
        }
        return list;
    }

    // ---------------------------------------------------------------- summaries

    /** Adds a raid to a summary row: its seizures per item, its cases and its arrests. */
    private static void add(JsonObject sum, JsonObject raid) {
        JsonObject seized = raid.getAsJsonObject("seized");
        for (String item : seized.keySet()) {
            sum.addProperty(item, sum.get(item).getAsDouble() + seized.get(item).getAsDouble());
        }
        int male = raid.get("male").getAsInt();
        int female = raid.get("female").getAsInt();
        sum.addProperty("No. of Cases Detected", sum.get("No. of Cases Detected").getAsDouble() + raid.get("cases").getAsInt());
        sum.addProperty("No. of Male Person Arrested", sum.get("No. of Male Person Arrested").getAsDouble() + male);
        sum.addProperty("No. of Female Person Arrested", sum.get("No. of Female Person Arrested").getAsDouble() + female);
        sum.addProperty("Total no. of Person Arrested", sum.get("Total no. of Person Arrested").getAsDouble() + male + female);
    }

    /** A summary row with its names and every count at 0. */
    private static JsonObject zeroRow(String... names) {
        JsonObject o = row(names);
        for (JsonObject item : rows(records(), "items")) {
            o.addProperty(str(item, "name"), 0.0);
        }
        for (String count : new String[]{"No. of Cases Detected", "No. of Male Person Arrested",
                "No. of Female Person Arrested", "Total no. of Person Arrested"}) {
            o.addProperty(count, 0.0);
        }
        return o;
    }

    /** One row per excise station (circle) with raids, ordered by district, range and station. */
    private static JsonArray stationSummary(LocalDate from, LocalDate to, String distCode, String rangeCode) {
        TreeMap<String, JsonObject> stations = new TreeMap<>();
        for (JsonObject r : raids(from, to, distCode, rangeCode, null, null)) {
            String dist = str(r, "dist");
            JsonObject p = policeStation(dist, str(r, "ps"));
            String range = str(p, "range");
            String circle = str(p, "circle");
            JsonObject sum = stations.computeIfAbsent(dist + range + circle, k -> zeroRow("dist_name", districtName(dist),
                    "range_desc", rangeName(dist, range), "stations", circleName(dist, range, circle)));
            add(sum, r);
        }
        JsonArray list = new JsonArray();
        stations.values().forEach(list::add);
        return list;
    }

    /** One row per police station with raids, ordered by district and police station. */
    private static JsonArray policeStationSummary(LocalDate from, LocalDate to, String distCode, String psCode) {
        TreeMap<String, JsonObject> stations = new TreeMap<>();
        for (JsonObject r : raids(from, to, distCode, null, null, psCode)) {
            String dist = str(r, "dist");
            JsonObject p = policeStation(dist, str(r, "ps"));
            JsonObject sum = stations.computeIfAbsent(dist + "/" + str(p, "code"), k -> zeroRow("dist_name", districtName(dist),
                    "ps_name", str(p, "name")));
            add(sum, r);
        }
        JsonArray list = new JsonArray();
        stations.values().forEach(list::add);
        return list;
    }

    /** One row per item seized, in the order of the item list, the total with its unit. */
    private static JsonArray itemSummary(LocalDate from, LocalDate to, String distCode, String rangeCode) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject r : raids(from, to, distCode, rangeCode, null, null)) {
            JsonObject seized = r.getAsJsonObject("seized");
            for (String item : seized.keySet()) {
                totals.merge(item, seized.get(item).getAsDouble(), Double::sum);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : rows(records(), "items")) {
            Double total = totals.get(str(item, "name"));
            if (total != null) {
                String quantity = total == Math.rint(total) ? String.valueOf(total.longValue()) : String.valueOf(total);
                list.add(row("Seizure_Description", str(item, "name"), "Seizure_Quantity", quantity + " " + str(item, "unit")));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- cases and offenders

    private static JsonArray caseList(LocalDate from, LocalDate to, String distCode, String rangeCode, String circleCode) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows(records(), "cases")) {
            String dist = str(c, "dist");
            String range = str(c, "range");
            String circle = str(c, "circle");
            if (between(str(c, "date"), from, to) && matches(distCode, dist) && matches(rangeCode, range) && matches(circleCode, circle)) {
                JsonObject o = row("district_name", districtName(dist), "Range_Desc", rangeName(dist, range),
                        "Circle_Desc", circleName(dist, range, circle), "RPF_Desc", "", "SE_Special_Squard_Desc", "",
                        "District_code", dist, "Range_Code", range, "Circle_Code", circle, "Circle_RPF_Code", "",
                        "Range_Special_Squard_Code", "", "Case_Id", str(c, "Case_Id"), "Case_Title", str(c, "title"),
                        "Court_Details", str(c, "court"), "Case_Status", str(c, "status"));
                o.addProperty("Charge_Sheet_Count", c.get("charge_sheets").getAsInt());
                list.add(o);
            }
        }
        return list;
    }

    private static String photoBase(JsonObject offender) {
        return str(offender, "Offender_ID").replace('/', '_');
    }

    private static JsonArray offenderList(LocalDate from, LocalDate to, String distCode, String rangeCode, String circleCode) {
        JsonArray list = new JsonArray();
        for (JsonObject f : rows(records(), "offenders")) {
            String dist = str(f, "dist");
            if (between(str(f, "detected"), from, to) && matches(distCode, dist) && matches(rangeCode, str(f, "range"))
                    && matches(circleCode, str(f, "circle"))) {
                String dob = str(f, "dob");
                String id = photoBase(f);
                JsonObject o = row("Offender_ID", str(f, "Offender_ID"), "Offender_Name", str(f, "name"),
                        "NickName", str(f, "nick"), "DOB", dob, "Father_Name", str(f, "father"), "Full_Addr", str(f, "address"),
                        "Phy_Desc", str(f, "phy"), "Crime_Type_Desc", str(f, "crime_type"), "Crime_type_Zone", str(f, "crime_zone"),
                        "ps_name", str(policeStation(dist, str(f, "ps")), "name"), "Crime_Record", str(f, "record"),
                        "Photo_L", id + "_L.png", "Photo_F", id + "_F.png", "Photo_R", id + "_R.png");
                o.addProperty("Approx_Age", f.get("age").getAsInt());
                if (dob != null && !dob.isEmpty()) {
                    o.addProperty("Age", Period.between(LocalDate.parse(dob), LocalDate.parse(str(f, "detected"))).getYears());
                }
                list.add(o);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- photos

    /** A 48 x 48 PNG of one colour (0xRRGGBB). */
    private static byte[] png(int rgb) {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
        out.writeBytes(t);
        out.writeBytes(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
