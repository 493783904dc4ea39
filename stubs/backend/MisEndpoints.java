// Backend stand-in: stands in for the app's REST server (see the class comment).
package backend;

import static backend.Backend.any;
import static backend.Backend.find;
import static backend.Backend.licenseeId;
import static backend.Backend.matches;
import static backend.Backend.nameOf;
import static backend.Backend.rows;
import static backend.Backend.str;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Part of the backend stand-in (stands in for the app's server): the GET endpoints of the MIS
 * screens (MIS/*, and the challan lookup of ViewAdapter/RecyclerViewAdapterLicenseeDataCollPaidOrNot),
 * computed from the shared master data of {@link Backend#data()} (districts, ranges, circles,
 * categories, licensees, recorded locations) and from mis.json beside it (revenue collections,
 * licensee details, renewal fee mandates and their challans, renewal periods and applications).
 * A filter value "null", "99", empty or absent means no filter on that level; licensee ids match
 * with "-" or "_" in place of "/"; dates come as dd-MM-yyyy.
 */
final class MisEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter SHORT_DAY = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);

    private MisEndpoints() {
    }

    static Object get(String name, Map<String, String> q) {
        switch (name) {
            case "get_rev_col_service_name":
                return services();
            case "get_every_day_revenue_collection_bar_cart":
                return dailyRevenue(q.get("fromDate"), q.get("toDate"), q.get("serviceName"));
            case "get_every_day_revenue_collection_pie_cart":
                return serviceRevenue(q.get("fromDate"), q.get("toDate"));
            case "get_excise_district_defaulter":
                return districts(null, licensees(defaulters()));
            case "get_excise_range_defaulter":
                return ranges(q.get("exc_dist_code"), null, licensees(defaulters()));
            case "get_excise_station_defaulter":
                return stations(q.get("exc_dist_code"), q.get("range_code"), licensees(defaulters()));
            case "get_excise_district":
                return districts(q.get("DistCode"), null);
            case "get_excise_range":
                return ranges(q.get("dist_code"), q.get("range_code"), null);
            case "get_circle_location_details":
                return circles(q.get("dist_code"), q.get("range_code"), q.get("circle_code"));
            case "get_licensee_category":
                return categories(null);
            case "get_licensee":
                return names(licensees(q.get("dist_code"), q.get("range_code"), q.get("circle_code"), q.get("cat_code"), q.get("lic_id_no"), null));
            case "get_licensee_details_with_location":
                return details(licensees(q.get("dist_code"), q.get("range_code"), q.get("circle_code"), q.get("cat_code"), q.get("lic_id_no"), null));
            case "getFinYrLRPaymentStatus":
                return finYears();
            case "getPModeLRPaymentStatus":
                return paymentModes();
            case "getExcDistLRPaymentStatus":
                return districts(q.get("DistCode"), licensees(renewed()));
            case "getExcRangeLRPaymentStatus":
                return ranges(q.get("DistCode"), q.get("RangeCode"), licensees(renewed()));
            case "getLicenseeLRPaymentStatus":
                return names(licensees(q.get("DistCode"), q.get("RangeCode"), null, null, q.get("LcId"), renewed()));
            case "getRenewalPaymentStatus":
                return paymentStatus(q.get("FinYr"), q.get("LcId"), q.get("PMode"));
            case "getRenewalChallanDetails":
                return challanDetails(q.get("FinYr"), q.get("LcId"), q.get("MonthCode"));
            case "getLicCatLRCount":
                return categories(applicantCategories());
            case "getBudgetYrsLRCount":
                return budgetYears();
            case "getPeriodLRCount":
                return periods(q.get("LCat"), q.get("BudYr"));
            case "getDistWiseLRCount":
                return distWise(q.get("LCat"), q.get("BudYr"), q.get("timePeriod"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static boolean sameId(String filter, String id) {
        return any(filter) || licenseeId(filter).equals(id);
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static Double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return null;
        }
        return e.getAsDouble();
    }

    private static List<JsonObject> mis(String key) {
        return rows(Backend.load("mis.json"), key);
    }

    private static LocalDate day(String ddMMyyyy) {
        try {
            return ddMMyyyy == null ? null : LocalDate.parse(ddMMyyyy, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Master licensees filtered by each open-or-equal code, and (when given) by id set. */
    private static List<JsonObject> licensees(String dist, String range, String circle, String cat, String lic, Set<String> only) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : rows("licensees")) {
            if (matches(dist, str(l, "dist")) && matches(range, str(l, "range")) && matches(circle, str(l, "circle"))
                    && matches(cat, str(l, "cat")) && sameId(lic, str(l, "id"))
                    && (only == null || only.contains(str(l, "id")))) {
                list.add(l);
            }
        }
        return list;
    }

    private static List<JsonObject> licensees(Set<String> only) {
        return licensees(null, null, null, null, null, only);
    }

    // ---------------------------------------------------------------- jurisdiction lists

    /** Districts matching the code; with {@code among}, only those where one of these licensees is. */
    private static List<Map<String, Object>> districts(String distCode, List<JsonObject> among) {
        Set<String> used = new LinkedHashSet<>();
        if (among != null) {
            for (JsonObject l : among) {
                used.add(str(l, "dist"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject d : rows("districts")) {
            if (matches(distCode, str(d, "code")) && (among == null || used.contains(str(d, "code")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("district_code", str(d, "code"));
                row.put("district_name", str(d, "name"));
                list.add(row);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> ranges(String distCode, String rangeCode, List<JsonObject> among) {
        Set<String> used = new LinkedHashSet<>();
        if (among != null) {
            for (JsonObject l : among) {
                used.add(str(l, "dist") + "/" + str(l, "range"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject r : rows("ranges")) {
            if (matches(distCode, str(r, "dist")) && matches(rangeCode, str(r, "code"))
                    && (among == null || used.contains(str(r, "dist") + "/" + str(r, "code")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("range_code", str(r, "code"));
                row.put("range_desc", str(r, "name"));
                list.add(row);
            }
        }
        return list;
    }

    /** Stations (circles) of a range where one of these licensees is, as StationClass. */
    private static List<Map<String, Object>> stations(String distCode, String rangeCode, List<JsonObject> among) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject l : among) {
            used.add(str(l, "dist") + "/" + str(l, "range") + "/" + str(l, "circle"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : rows("circles")) {
            if (matches(distCode, str(c, "dist")) && matches(rangeCode, str(c, "range"))
                    && used.contains(str(c, "dist") + "/" + str(c, "range") + "/" + str(c, "code"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Circle_Code", str(c, "code"));
                row.put("Circle_Desc", str(c, "name"));
                list.add(row);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> circles(String distCode, String rangeCode, String circleCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : rows("circles")) {
            if (matches(distCode, str(c, "dist")) && matches(rangeCode, str(c, "range")) && matches(circleCode, str(c, "code"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("District_Code", str(c, "dist"));
                row.put("Range_Code", str(c, "range"));
                row.put("Circle_Code", str(c, "code"));
                row.put("Circle_Desc", str(c, "name"));
                list.add(row);
            }
        }
        return list;
    }

    /** Licensee categories; with {@code only}, just those codes. */
    private static List<Map<String, Object>> categories(Set<String> only) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : rows("categories")) {
            if (only == null || only.contains(str(c, "code"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("licensee_cat_code", str(c, "code"));
                row.put("licensee_cat_desc", str(c, "name"));
                list.add(row);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> names(List<JsonObject> licensees) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject l : licensees) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("licensee_id_no", str(l, "id"));
            row.put("liname", str(l, "name"));
            list.add(row);
        }
        return list;
    }

    // ---------------------------------------------------------------- licensee details

    /** The last enabled recorded location of a licensee, else its master lat/lng, else null. */
    private static Double[] location(JsonObject licensee) {
        JsonObject last = null;
        for (JsonObject loc : rows("locations")) {
            if (str(licensee, "id").equals(licenseeId(str(loc, "license_id"))) && !"N".equals(str(loc, "enable_status"))
                    && (last == null || String.valueOf(str(loc, "uploaded_date")).compareTo(String.valueOf(str(last, "uploaded_date"))) >= 0)) {
                last = loc;
            }
        }
        if (last != null) {
            return new Double[]{dbl(last, "latitude"), dbl(last, "longitude")};
        }
        return new Double[]{dbl(licensee, "lat"), dbl(licensee, "lng")};
    }

    private static List<Map<String, Object>> details(List<JsonObject> licensees) {
        JsonObject all = Backend.load("mis.json").getAsJsonObject("licensee_details");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject l : licensees) {
            String dist = str(l, "dist");
            String range = str(l, "range");
            JsonObject more = all == null || !all.has(str(l, "id")) ? new JsonObject() : all.getAsJsonObject(str(l, "id"));
            Double[] at = location(l);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("district_code", dist);
            row.put("licensee_cat_code", str(l, "cat"));
            row.put("Range_Code", range);
            row.put("licensee_id_no", str(l, "id"));
            row.put("latitude", at[0]);
            row.put("longitude", at[1]);
            // The app reads these two without a null check.
            row.put("Functioning_Status", str(more, "functioning") == null ? "N" : str(more, "functioning"));
            row.put("License_Nature", str(more, "nature") == null ? "" : str(more, "nature"));
            row.put("licensee_name", str(l, "name"));
            row.put("licensee_cat_desc", nameOf(find("categories", "code", str(l, "cat"))));
            row.put("licensee_type_desc", str(more, "type"));
            row.put("Mobile_No", str(more, "mobile"));
            row.put("Email_ID", str(more, "email"));
            row.put("pan_no", str(more, "pan"));
            row.put("liname", str(l, "name"));
            row.put("liadd", str(l, "address"));
            row.put("ps_name", str(more, "ps"));
            row.put("Range_Desc", nameOf(find("ranges", "dist", dist, "code", range)));
            row.put("circle_desc", nameOf(find("circles", "dist", dist, "range", range, "code", str(l, "circle"))));
            row.put("Area_desc", str(more, "area"));
            row.put("mouza_name", str(more, "mouza"));
            row.put("road_name", str(more, "road"));
            row.put("Land_Details", str(more, "land"));
            row.put("Site_Add", str(more, "site"));
            row.put("pin_code", str(more, "pin"));
            row.put("district_name", nameOf(find("districts", "code", dist)));
            row.put("licensee_fee", dbl(more, "fee"));
            row.put("mgq_bl", dbl(more, "mgq_bl"));
            row.put("MGQ_LPL", dbl(more, "mgq_lpl"));
            row.put("MGQ_Quintal", dbl(more, "mgq_quintal"));
            row.put("Deck_Capacity_Liter", dbl(more, "deck"));
            list.add(row);
        }
        return list;
    }

    // ---------------------------------------------------------------- revenue

    private static List<Map<String, Object>> services() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject s : mis("services")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("service_code", str(s, "service_code"));
            row.put("service_desc", str(s, "service_desc"));
            list.add(row);
        }
        return list;
    }

    /** Collections between the two days, inclusive, of the service (all when open). */
    private static List<JsonObject> collections(String fromDate, String toDate, String service) {
        LocalDate from = day(fromDate);
        LocalDate to = day(toDate);
        List<JsonObject> list = new ArrayList<>();
        if (from == null || to == null) {
            return list;
        }
        for (JsonObject c : mis("collections")) {
            LocalDate date = LocalDate.parse(str(c, "date"));
            if (!date.isBefore(from) && !date.isAfter(to) && matches(service, str(c, "service"))) {
                list.add(c);
            }
        }
        return list;
    }

    /** One row per day with collections, in date order: the day's sum. */
    private static List<Map<String, Object>> dailyRevenue(String fromDate, String toDate, String service) {
        Map<LocalDate, Long> sums = new TreeMap<>();
        for (JsonObject c : collections(fromDate, toDate, service)) {
            sums.merge(LocalDate.parse(str(c, "date")), num(c, "amount"), Long::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, Long> e : sums.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("GRNDate", e.getKey().format(DAY));
            row.put("GRNDate1", e.getKey().format(SHORT_DAY));
            row.put("amt", e.getValue());
            list.add(row);
        }
        return list;
    }

    /** One row per service with collections in the range, in service order: its sum. */
    private static List<Map<String, Object>> serviceRevenue(String fromDate, String toDate) {
        List<JsonObject> inRange = collections(fromDate, toDate, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject s : mis("services")) {
            long sum = 0;
            boolean any = false;
            for (JsonObject c : inRange) {
                if (str(s, "service_code").equals(str(c, "service"))) {
                    sum += num(c, "amount");
                    any = true;
                }
            }
            if (any) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("servicename", str(s, "service_desc"));
                row.put("amt", sum);
                list.add(row);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- renewal fee mandates

    private static final String[] MONTHLY = {"04", "05", "06", "07", "08", "09", "10", "11", "12", "01", "02", "03"};
    private static final String[] QUARTERLY = {"04", "07", "10", "01"};
    private static final String[] YEARLY = {"04"};

    private static String monthName(int month) {
        return Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    private static List<JsonObject> challans(String finYear, String lic, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mis("challans")) {
            if (finYear.equals(str(c, "fin_year")) && lic.equals(str(c, "lic")) && month.equals(str(c, "month"))) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * The mandates of one renewal (a licensee's financial year in one payment mode): 12 months,
     * 4 quarters or one year from April, each with the renewal's amount, paid when its challans
     * add up to it.
     */
    private static List<Map<String, Object>> mandates(JsonObject renewal) {
        String lic = str(renewal, "lic");
        String finYear = str(renewal, "fin_year");
        String mode = str(renewal, "mode");
        long amount = num(renewal, "amount");
        int startYear = Integer.parseInt(finYear.substring(0, 4));
        String[] months = mode.equals("M") ? MONTHLY : mode.equals("Q") ? QUARTERLY : YEARLY;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String month : months) {
            int m = Integer.parseInt(month);
            int quarter = (m >= 4 ? m - 4 : m + 8) / 3 + 1;
            String quarterDesc = "Quarter " + quarter + " (" + monthName(((quarter - 1) * 3 + 3) % 12 + 1)
                    + " - " + monthName(((quarter - 1) * 3 + 5) % 12 + 1) + ")";
            long paid = 0;
            JsonObject last = null;
            for (JsonObject c : challans(finYear, lic, month)) {
                paid += num(c, "amount");
                if (last == null || str(c, "date").compareTo(str(last, "date")) >= 0) {
                    last = c;
                }
            }
            boolean isPaid = paid >= amount;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Licensee_Id_No", lic);
            row.put("Financial_Year", finYear);
            row.put("Payment_Mandate_Month", month);
            row.put("Payment_Mandate_Month_Name", monthName(m));
            row.put("Payment_Time", mode.equals("M") ? "R" : mode);
            row.put("Payment_Time_Description", mode.equals("M") ? "Monthly Renewal Fee"
                    : mode.equals("Q") ? "Quarterly Renewal Fee, " + quarterDesc : "Yearly Renewal Fee (April - March)");
            row.put("Payable_Amount", (double) amount);
            row.put("Payment_Status", isPaid ? "Y" : "N");
            row.put("Payment_Status_Description", isPaid ? "Paid" : paid > 0 ? "Partly Paid" : "Not Paid");
            row.put("GRN_Receipt_No", last == null ? null : str(last, "grn"));
            row.put("GRN_Receipt_Date", last == null ? null : LocalDate.parse(str(last, "date")).format(DAY));
            row.put("Payment_Mandate_Year", String.valueOf(m >= 4 ? startYear : startYear + 1));
            row.put("Mandate_Parent_Id", lic + "/" + finYear);
            row.put("Quarter_No", quarter);
            row.put("Quarter_No_Desc", quarterDesc);
            list.add(row);
        }
        return list;
    }

    /** Ids of the licensees with renewal mandates. */
    private static Set<String> renewed() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : mis("renewals")) {
            ids.add(str(r, "lic"));
        }
        return ids;
    }

    /** Ids of the licensees with an unpaid mandate whose month has begun before today. */
    private static Set<String> defaulters() {
        LocalDate today = LocalDate.now();
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : mis("renewals")) {
            for (Map<String, Object> m : mandates(r)) {
                LocalDate due = LocalDate.of(Integer.parseInt((String) m.get("Payment_Mandate_Year")),
                        Integer.parseInt((String) m.get("Payment_Mandate_Month")), 1);
                if (due.isBefore(today) && "N".equals(m.get("Payment_Status"))) {
                    ids.add(str(r, "lic"));
                }
            }
        }
        return ids;
    }

    private static List<Map<String, Object>> finYears() {
        Set<String> years = new TreeSet<>();
        for (JsonObject r : mis("renewals")) {
            years.add(str(r, "fin_year"));
        }
        List<String> latestFirst = new ArrayList<>(years);
        java.util.Collections.reverse(latestFirst);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < latestFirst.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Financial_Year", latestFirst.get(i));
            row.put("order_year", String.valueOf(i + 1));
            list.add(row);
        }
        return list;
    }

    private static List<Map<String, Object>> paymentModes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : mis("payment_modes")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Renewal_Payment_Mode", str(p, "code"));
            row.put("Renewal_Payment_Mode_Desc", str(p, "desc"));
            list.add(row);
        }
        return list;
    }

    /** The mandates of the licensee's renewals in that financial year and payment mode. */
    private static List<Map<String, Object>> paymentStatus(String finYear, String lcId, String pMode) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (any(lcId)) {
            return list;
        }
        for (JsonObject r : mis("renewals")) {
            if (matches(finYear, str(r, "fin_year")) && sameId(lcId, str(r, "lic")) && matches(pMode, str(r, "mode"))) {
                list.addAll(mandates(r));
            }
        }
        return list;
    }

    private static List<Map<String, Object>> challanDetails(String finYear, String lcId, String monthCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : mis("challans")) {
            if (matches(finYear, str(c, "fin_year")) && !any(lcId) && sameId(lcId, str(c, "lic")) && matches(monthCode, str(c, "month"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("GRN_Receipt_No", str(c, "grn"));
                row.put("GRN_Receipt_Date", LocalDate.parse(str(c, "date")).format(DAY));
                row.put("Transaction_Amount", num(c, "amount"));
                list.add(row);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- renewal applications

    /** Categories of the licensees that applied for a renewal. */
    private static Set<String> applicantCategories() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject a : mis("renewal_applications")) {
            ids.add(str(a, "lic"));
        }
        Set<String> cats = new LinkedHashSet<>();
        for (JsonObject l : licensees(ids)) {
            cats.add(str(l, "cat"));
        }
        return cats;
    }

    private static List<Map<String, Object>> budgetYears() {
        Set<String> years = new TreeSet<>();
        for (JsonObject p : mis("renewal_periods")) {
            years.add(str(p, "bud_yr"));
        }
        List<String> latestFirst = new ArrayList<>(years);
        java.util.Collections.reverse(latestFirst);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String year : latestFirst) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Budget_Year", year);
            row.put("Budget_Year_Desc", year.substring(0, 5) + year.substring(0, 2) + year.substring(5));
            list.add(row);
        }
        return list;
    }

    private static boolean periodFits(JsonObject period, String cat, String budYr) {
        boolean catFits = any(cat);
        JsonArray cats = period.getAsJsonArray("cats");
        for (int i = 0; cats != null && i < cats.size(); i++) {
            catFits |= cats.get(i).getAsString().equals(cat);
        }
        return catFits && matches(budYr, str(period, "bud_yr"));
    }

    private static List<Map<String, Object>> periods(String cat, String budYr) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : mis("renewal_periods")) {
            if (periodFits(p, cat, budYr)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Strvalue", str(p, "code"));
                row.put("Renewal_Date", str(p, "from"));
                row.put("Renewal_To_Date", str(p, "to"));
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Per district with licensees of the category: the licensees, their renewal applications of
     * the period (all periods of the budget year when open) by stage, and the fees paid, manual
     * and online.
     */
    private static List<Map<String, Object>> distWise(String cat, String budYr, String timePeriod) {
        Set<String> periodCodes = new LinkedHashSet<>();
        for (JsonObject p : mis("renewal_periods")) {
            if (periodFits(p, cat, budYr) && matches(timePeriod, str(p, "code"))) {
                periodCodes.add(str(p, "code"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject d : rows("districts")) {
            List<JsonObject> ofDistrict = licensees(str(d, "code"), null, null, cat, null, null);
            if (ofDistrict.isEmpty()) {
                continue;
            }
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject l : ofDistrict) {
                ids.add(str(l, "id"));
            }
            Set<String> applied = new LinkedHashSet<>();
            Map<String, Integer> stages = new TreeMap<>();
            long manual = 0;
            long online = 0;
            for (JsonObject a : mis("renewal_applications")) {
                if (ids.contains(str(a, "lic")) && periodCodes.contains(str(a, "period"))) {
                    applied.add(str(a, "lic"));
                    stages.merge(str(a, "stage"), 1, Integer::sum);
                    if ("MANUAL".equals(str(a, "channel"))) {
                        manual += num(a, "fee");
                    } else if ("ONLINE".equals(str(a, "channel"))) {
                        online += num(a, "fee");
                    }
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sl_no", String.valueOf(list.size() + 1));
            row.put("district_Name", str(d, "name"));
            row.put("Total Licensee", ids.size());
            row.put("Total Applied", applied.size());
            row.put("Applied By Licensee", stages.getOrDefault("LICENSEE", 0));
            row.put("Application Lying with SE", stages.getOrDefault("SE", 0));
            row.put("Application Lying with Collector", stages.getOrDefault("COLLECTOR", 0));
            row.put("License Granted by Collector", stages.getOrDefault("GRANTED", 0) + stages.getOrDefault("ISSUED", 0));
            row.put("License Issued by Collector", stages.getOrDefault("ISSUED", 0));
            row.put("Renewal Application Hold by Collector", stages.getOrDefault("HOLD", 0));
            row.put("Total Not Applied", ids.size() - applied.size());
            row.put("Manual_Pay", manual);
            row.put("Online_Pay", online);
            row.put("totfee", manual + online);
            list.add(row);
        }
        return list;
    }
}
