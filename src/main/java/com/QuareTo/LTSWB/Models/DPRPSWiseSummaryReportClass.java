/*
 * Holds one row of a table read from JSON with Gson. Two String columns, dist_name and ps_name,
 * label the row, and every other column is a Double keyed by the exact heading text the JSON uses,
 * such as "Foreign Liquor" or "No. of Cases Detected". Gson creates the object through the
 * no-argument constructor and then writes the fields directly by reflection, so the
 * @SerializedName strings, not the Java field or method names, decide which value lands where. The
 * getters and setters only read and write those fields, with no checks or conversions. A column
 * absent from the JSON, or sent as null, stays null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Every numeric column is a boxed Double rather than a primitive double, so a missing value stays
 * null instead of reading as 0.0. Code that unboxes one, for example in a sum or in a comparison
 * with a primitive, throws NullPointerException when the row lacks that column.
 */
public class DPRPSWiseSummaryReportClass {
    /**
     * Text columns that label the row; the class never parses or checks them, so an empty or null
     * value passes through as is.
     */
    @SerializedName("dist_name")
    private String dist_name;

    @SerializedName("ps_name")
    private String ps_name;

    /**
     * Keys such as this one contain spaces and parentheses, which cannot appear in a Java
     * identifier, so the annotation is the only link between the JSON heading and the field.
     * Editing the string, even its spelling or spacing, leaves the field null without any error,
     * because Gson skips keys it cannot match.
     */
    @SerializedName("Aluminium (Distllation Apparatus)")
    private Double Aluminium;

    @SerializedName("BEER")
    private Double BEER;

    @SerializedName("Bhanga")
    private Double Bhanga;

    /**
     * Gson matches keys case-sensitively and character for character, so this key must arrive with
     * the dot and the single space exactly as written here.
     */
    @SerializedName("C.S Liquor")
    private Double C_S_Liquor;

    @SerializedName("Carts")
    private Double Carts;

    @SerializedName("Cough Syrup")
    private Double Cough_Syrup;

    @SerializedName("Cycle")
    private Double Cycle;

    @SerializedName("Denatured spirit")
    private Double Denatured_spirit;

    @SerializedName("Drums")
    private Double Drums;

    /**
     * Separate from "Foreign Liquor" below; each key fills only its own field.
     */
    @SerializedName("Duplicate foreign liquor")
    private Double Duplicate_foreign_liquor;

    @SerializedName("Duplicate Label/EAL")
    private Double Duplicate_Label_EAL;

    @SerializedName("Earthen pot")
    private Double Earthen_pot;

    @SerializedName("Fermented Wash")
    private Double Fermented_Wash;

    @SerializedName("Foreign Liquor")
    private Double Foreign_Liquor;

    @SerializedName("Ganja (Cannabis)")
    private Double Ganja_Cannabis;

    @SerializedName("Hemp Plant(Cannabis Plant)")
    private Double Hemp_Plant_Cannabis_Plant;

    @SerializedName("Heroin (Brown Sugar)")
    private Double Heroin_Brown_Sugar;

    @SerializedName("ID Liquor")
    private Double ID_Liquor;

    @SerializedName("IMFL")
    private Double IMFL;

    @SerializedName("Mohua Flower")
    private Double Mohua_Flower;

    @SerializedName("Molasses")
    private Double Molasses;

    /**
     * This key and "Motor tube" below differ in spelling and case, so Gson fills them
     * independently. A row carrying only one of them leaves the other null, and any total across
     * both has to read the two getters separately.
     */
    @SerializedName("MOTER TUBE")
    private Double MOTER_TUBE;

    @SerializedName("Motor tube")
    private Double MOTOR_TUBE;

    /**
     * Counts such as this one are stored as Double, so a JSON value of 3 becomes 3.0, and
     * String.valueOf or concatenation shows "3.0". Callers wanting whole numbers have to convert,
     * for example with intValue(), after checking for null.
     */
    @SerializedName("No. of Cases Detected")
    private Double No_of_Cases_Detected;

    @SerializedName("No. of Female Person Arrested")
    private Double No_of_Female_Person_Arrested;

    /**
     * The male and female figures are stored separately from the total below; the class never adds
     * them up or compares them.
     */
    @SerializedName("No. of Male Person Arrested")
    private Double No_of_Male_Person_Arrested;

    @SerializedName("Non Duty Paid Liquor")
    private Double Non_Duty_Paid_Liquor;

    @SerializedName("O S Liquor")
    private Double O_S_Liquor;

    /**
     * "Opium Puppy" and "Opium" are separate keys held in separate fields, and "Puppy straw" is a
     * third; Gson never merges one into another.
     */
    @SerializedName("Opium Puppy")
    private Double Opium_Puppy;

    @SerializedName("Opium")
    private Double Opium;

    @SerializedName("Pachwai")
    private Double Pachwai;

    @SerializedName("plastic jari bag")
    private Double plastic_jari_bag;

    /**
     * The slash, and the space before it, are part of the key, and Gson needs them exactly as
     * written.
     */
    @SerializedName("Plastic Jerrrycan /Drum")
    private Double Plastic_Jerrrycan_Drum;

    @SerializedName("Puppy straw")
    private Double Puppy_straw;

    @SerializedName("Rafts")
    private Double Rafts;

    @SerializedName("Rectified spirit")
    private Double Rectified_spirit;

    /**
     * Like the tube pair, "Rubber bladder" and "Rubber Blader" are two distinct keys mapped to two
     * distinct fields, each null unless its own key is present.
     */
    @SerializedName("Rubber bladder")
    private Double Rubber_bladder;

    @SerializedName("Rubber Blader")
    private Double Rubber_Blader;

    /**
     * The field name differs from its key. Renaming the field or its accessors is harmless as long
     * as the annotation string stays the same.
     */
    @SerializedName("Sealing duplicate bottling caps")
    private Double Sealing_uplicate_bottling_caps;

    @SerializedName("Sealing Machine")
    private Double Sealing_Machine;

    @SerializedName("Tari")
    private Double Tari;

    @SerializedName("Tincture/Ginger(Used for alcoholic beverage)")
    private Double Tincture_Ginger_Used_for_alcoholic_beverage;

    /**
     * Read straight from the JSON rather than computed. If a row carries male 2, female 1 and
     * total 4, getTotal_no_of_Person_Arrested returns 4.0, not 3.0.
     */
    @SerializedName("Total no. of Person Arrested")
    private Double Total_no_of_Person_Arrested;

    /**
     * The key is all lowercase while the field is capitalised; only the key spelling matters to
     * Gson.
     */
    @SerializedName("vehicle")
    private Double Vehicle;

    /**
     * Gson calls this constructor to create each row before filling it. Every field therefore
     * starts null and keeps that value unless the JSON supplies the matching key.
     */
    public DPRPSWiseSummaryReportClass() {
    }

    /**
     * Parameters follow the field declaration order, and all but the first two share the type
     * Double. Two swapped arguments therefore still compile and store their values under the wrong
     * columns without any error. Each argument is stored without any check.
     */
    public DPRPSWiseSummaryReportClass(String dist_name, String ps_name, Double aluminium, Double BEER, Double bhanga, Double c_S_Liquor, Double carts, Double cough_Syrup, Double cycle, Double denatured_spirit, Double drums, Double duplicate_foreign_liquor, Double duplicate_Label_EAL, Double earthen_pot, Double fermented_Wash, Double foreign_Liquor, Double ganja_Cannabis, Double hemp_Plant_Cannabis_Plant, Double heroin_Brown_Sugar, Double ID_Liquor, Double IMFL, Double mohua_Flower, Double molasses, Double MOTER_TUBE, Double MOTOR_TUBE, Double no_of_Cases_Detected, Double no_of_Female_Person_Arrested, Double no_of_Male_Person_Arrested, Double non_Duty_Paid_Liquor, Double o_S_Liquor, Double opium_Puppy, Double opium, Double pachwai, Double plastic_jari_bag, Double plastic_Jerrrycan_Drum, Double puppy_straw, Double rafts, Double rectified_spirit, Double rubber_bladder, Double rubber_Blader, Double sealing_uplicate_bottling_caps, Double sealing_Machine, Double tari, Double tincture_Ginger_Used_for_alcoholic_beverage, Double total_no_of_Person_Arrested, Double vehicle) {
        this.dist_name = dist_name;
        this.ps_name = ps_name;
        Aluminium = aluminium;
        this.BEER = BEER;
        Bhanga = bhanga;
        C_S_Liquor = c_S_Liquor;
        Carts = carts;
        Cough_Syrup = cough_Syrup;
        Cycle = cycle;
        Denatured_spirit = denatured_spirit;
        Drums = drums;
        Duplicate_foreign_liquor = duplicate_foreign_liquor;
        Duplicate_Label_EAL = duplicate_Label_EAL;
        Earthen_pot = earthen_pot;
        Fermented_Wash = fermented_Wash;
        Foreign_Liquor = foreign_Liquor;
        Ganja_Cannabis = ganja_Cannabis;
        Hemp_Plant_Cannabis_Plant = hemp_Plant_Cannabis_Plant;
        Heroin_Brown_Sugar = heroin_Brown_Sugar;
        this.ID_Liquor = ID_Liquor;
        this.IMFL = IMFL;
        Mohua_Flower = mohua_Flower;
        Molasses = molasses;
        this.MOTER_TUBE = MOTER_TUBE;
        this.MOTOR_TUBE = MOTOR_TUBE;
        No_of_Cases_Detected = no_of_Cases_Detected;
        No_of_Female_Person_Arrested = no_of_Female_Person_Arrested;
        No_of_Male_Person_Arrested = no_of_Male_Person_Arrested;
        Non_Duty_Paid_Liquor = non_Duty_Paid_Liquor;
        O_S_Liquor = o_S_Liquor;
        Opium_Puppy = opium_Puppy;
        Opium = opium;
        Pachwai = pachwai;
        this.plastic_jari_bag = plastic_jari_bag;
        Plastic_Jerrrycan_Drum = plastic_Jerrrycan_Drum;
        Puppy_straw = puppy_straw;
        Rafts = rafts;
        Rectified_spirit = rectified_spirit;
        Rubber_bladder = rubber_bladder;
        Rubber_Blader = rubber_Blader;
        Sealing_uplicate_bottling_caps = sealing_uplicate_bottling_caps;
        Sealing_Machine = sealing_Machine;
        Tari = tari;
        Tincture_Ginger_Used_for_alcoholic_beverage = tincture_Ginger_Used_for_alcoholic_beverage;
        Total_no_of_Person_Arrested = total_no_of_Person_Arrested;
        Vehicle = vehicle;
    }

    /**
     * Getters return the stored boxed value as is, including null. They appear in alphabetical
     * order rather than in the field order the constructor uses.
     */
    public Double getAluminium() {
        return Aluminium;
    }

    public Double getBEER() {
        return BEER;
    }

    public Double getBhanga() {
        return Bhanga;
    }

    public Double getC_S_Liquor() {
        return C_S_Liquor;
    }

    public Double getCarts() {
        return Carts;
    }

    public Double getCough_Syrup() {
        return Cough_Syrup;
    }

    public Double getCycle() {
        return Cycle;
    }

    public Double getDenatured_spirit() {
        return Denatured_spirit;
    }

    /**
     * Returns dist_name exactly as received, or null if the JSON lacked it; the two text getters
     * sit among the numeric ones in that alphabetical order.
     */
    public String getDist_name() {
        return dist_name;
    }

    public Double getDrums() {
        return Drums;
    }

    public Double getDuplicate_Label_EAL() {
        return Duplicate_Label_EAL;
    }

    public Double getDuplicate_foreign_liquor() {
        return Duplicate_foreign_liquor;
    }

    public Double getEarthen_pot() {
        return Earthen_pot;
    }

    public Double getFermented_Wash() {
        return Fermented_Wash;
    }

    public Double getForeign_Liquor() {
        return Foreign_Liquor;
    }

    public Double getGanja_Cannabis() {
        return Ganja_Cannabis;
    }

    public Double getHemp_Plant_Cannabis_Plant() {
        return Hemp_Plant_Cannabis_Plant;
    }

    public Double getHeroin_Brown_Sugar() {
        return Heroin_Brown_Sugar;
    }

    public Double getID_Liquor() {
        return ID_Liquor;
    }

    public Double getIMFL() {
        return IMFL;
    }

    public Double getMOTER_TUBE() {
        return MOTER_TUBE;
    }

    public Double getMOTOR_TUBE() {
        return MOTOR_TUBE;
    }

    public Double getMohua_Flower() {
        return Mohua_Flower;
    }

    public Double getMolasses() {
        return Molasses;
    }

    /**
     * Returns the case count as a Double, for example 12.0 for a JSON value of 12, or null when
     * the row lacks the key.
     */
    public Double getNo_of_Cases_Detected() {
        return No_of_Cases_Detected;
    }

    public Double getNo_of_Female_Person_Arrested() {
        return No_of_Female_Person_Arrested;
    }

    public Double getNo_of_Male_Person_Arrested() {
        return No_of_Male_Person_Arrested;
    }

    public Double getNon_Duty_Paid_Liquor() {
        return Non_Duty_Paid_Liquor;
    }

    public Double getO_S_Liquor() {
        return O_S_Liquor;
    }

    public Double getOpium() {
        return Opium;
    }

    public Double getOpium_Puppy() {
        return Opium_Puppy;
    }

    public Double getPachwai() {
        return Pachwai;
    }

    public Double getPlastic_Jerrrycan_Drum() {
        return Plastic_Jerrrycan_Drum;
    }

    public Double getPlastic_jari_bag() {
        return plastic_jari_bag;
    }

    public String getPs_name() {
        return ps_name;
    }

    public Double getPuppy_straw() {
        return Puppy_straw;
    }

    public Double getRafts() {
        return Rafts;
    }

    public Double getRectified_spirit() {
        return Rectified_spirit;
    }

    public Double getRubber_Blader() {
        return Rubber_Blader;
    }

    public Double getRubber_bladder() {
        return Rubber_bladder;
    }

    public Double getSealing_Machine() {
        return Sealing_Machine;
    }

    public Double getSealing_uplicate_bottling_caps() {
        return Sealing_uplicate_bottling_caps;
    }

    public Double getTari() {
        return Tari;
    }

    public Double getTincture_Ginger_Used_for_alcoholic_beverage() {
        return Tincture_Ginger_Used_for_alcoholic_beverage;
    }

    /**
     * Returns the total as sent, which can disagree with the sum of the male and female getters,
     * since nothing here enforces that relation.
     */
    public Double getTotal_no_of_Person_Arrested() {
        return Total_no_of_Person_Arrested;
    }

    public Double getVehicle() {
        return Vehicle;
    }

    /**
     * Setters overwrite the field with no validation, so null, negative or fractional values are
     * all accepted.
     */
    public void setAluminium(Double aluminium) {
        Aluminium = aluminium;
    }

    public void setBEER(Double BEER) {
        this.BEER = BEER;
    }

    public void setBhanga(Double bhanga) {
        Bhanga = bhanga;
    }

    public void setC_S_Liquor(Double c_S_Liquor) {
        C_S_Liquor = c_S_Liquor;
    }

    public void setCarts(Double carts) {
        Carts = carts;
    }

    public void setCough_Syrup(Double cough_Syrup) {
        Cough_Syrup = cough_Syrup;
    }

    public void setCycle(Double cycle) {
        Cycle = cycle;
    }

    public void setDenatured_spirit(Double denatured_spirit) {
        Denatured_spirit = denatured_spirit;
    }

    public void setDist_name(String dist_name) {
        this.dist_name = dist_name;
    }

    public void setDrums(Double drums) {
        Drums = drums;
    }

    public void setDuplicate_Label_EAL(Double duplicate_Label_EAL) {
        Duplicate_Label_EAL = duplicate_Label_EAL;
    }

    public void setDuplicate_foreign_liquor(Double duplicate_foreign_liquor) {
        Duplicate_foreign_liquor = duplicate_foreign_liquor;
    }

    public void setEarthen_pot(Double earthen_pot) {
        Earthen_pot = earthen_pot;
    }

    public void setFermented_Wash(Double fermented_Wash) {
        Fermented_Wash = fermented_Wash;
    }

    public void setForeign_Liquor(Double foreign_Liquor) {
        Foreign_Liquor = foreign_Liquor;
    }

    public void setGanja_Cannabis(Double ganja_Cannabis) {
        Ganja_Cannabis = ganja_Cannabis;
    }

    public void setHemp_Plant_Cannabis_Plant(Double hemp_Plant_Cannabis_Plant) {
        Hemp_Plant_Cannabis_Plant = hemp_Plant_Cannabis_Plant;
    }

    public void setHeroin_Brown_Sugar(Double heroin_Brown_Sugar) {
        Heroin_Brown_Sugar = heroin_Brown_Sugar;
    }

    public void setID_Liquor(Double ID_Liquor) {
        this.ID_Liquor = ID_Liquor;
    }

    public void setIMFL(Double IMFL) {
        this.IMFL = IMFL;
    }

    public void setMOTER_TUBE(Double MOTER_TUBE) {
        this.MOTER_TUBE = MOTER_TUBE;
    }

    public void setMOTOR_TUBE(Double MOTOR_TUBE) {
        this.MOTOR_TUBE = MOTOR_TUBE;
    }

    public void setMohua_Flower(Double mohua_Flower) {
        Mohua_Flower = mohua_Flower;
    }

    public void setMolasses(Double molasses) {
        Molasses = molasses;
    }

    public void setNo_of_Cases_Detected(Double no_of_Cases_Detected) {
        No_of_Cases_Detected = no_of_Cases_Detected;
    }

    public void setNo_of_Female_Person_Arrested(Double no_of_Female_Person_Arrested) {
        No_of_Female_Person_Arrested = no_of_Female_Person_Arrested;
    }

    public void setNo_of_Male_Person_Arrested(Double no_of_Male_Person_Arrested) {
        No_of_Male_Person_Arrested = no_of_Male_Person_Arrested;
    }

    public void setNon_Duty_Paid_Liquor(Double non_Duty_Paid_Liquor) {
        Non_Duty_Paid_Liquor = non_Duty_Paid_Liquor;
    }

    public void setO_S_Liquor(Double o_S_Liquor) {
        O_S_Liquor = o_S_Liquor;
    }

    public void setOpium(Double opium) {
        Opium = opium;
    }

    public void setOpium_Puppy(Double opium_Puppy) {
        Opium_Puppy = opium_Puppy;
    }

    public void setPachwai(Double pachwai) {
        Pachwai = pachwai;
    }

    public void setPlastic_Jerrrycan_Drum(Double plastic_Jerrrycan_Drum) {
        Plastic_Jerrrycan_Drum = plastic_Jerrrycan_Drum;
    }

    public void setPlastic_jari_bag(Double plastic_jari_bag) {
        this.plastic_jari_bag = plastic_jari_bag;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public void setPuppy_straw(Double puppy_straw) {
        Puppy_straw = puppy_straw;
    }

    public void setRafts(Double rafts) {
        Rafts = rafts;
    }

    public void setRectified_spirit(Double rectified_spirit) {
        Rectified_spirit = rectified_spirit;
    }

    public void setRubber_Blader(Double rubber_Blader) {
        Rubber_Blader = rubber_Blader;
    }

    public void setRubber_bladder(Double rubber_bladder) {
        Rubber_bladder = rubber_bladder;
    }

    public void setSealing_Machine(Double sealing_Machine) {
        Sealing_Machine = sealing_Machine;
    }

    public void setSealing_uplicate_bottling_caps(Double sealing_uplicate_bottling_caps) {
        Sealing_uplicate_bottling_caps = sealing_uplicate_bottling_caps;
    }

    public void setTari(Double tari) {
        Tari = tari;
    }

    public void setTincture_Ginger_Used_for_alcoholic_beverage(Double tincture_Ginger_Used_for_alcoholic_beverage) {
        Tincture_Ginger_Used_for_alcoholic_beverage = tincture_Ginger_Used_for_alcoholic_beverage;
    }

    /**
     * Setting the total does not touch the male or female fields, and setting those does not
     * update this one. A caller that edits one has to keep the others consistent itself.
     */
    public void setTotal_no_of_Person_Arrested(Double total_no_of_Person_Arrested) {
        Total_no_of_Person_Arrested = total_no_of_Person_Arrested;
    }

    /**
     * Like every setter here, this changes only the in-memory object; a later Gson toJson call
     * writes the new value under the "vehicle" key.
     */
    public void setVehicle(Double vehicle) {
        Vehicle = vehicle;
    }
}
