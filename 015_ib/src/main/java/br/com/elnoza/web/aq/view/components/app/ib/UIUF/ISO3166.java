/*
 * Holds a single shared list of two-letter country codes in the ISO 3166 alpha-2 form and hands
 * that list out to callers. The private constructor creates an empty ArrayList and fills it by
 * calling three private add methods, one per alphabetical range, so the finished list runs in
 * ascending order from the first range to the last. getInstance creates the one object on its
 * first call and stores it in a static field, and every later call returns that same object.
 * Callers reach the codes only through getISO3166List, which returns the list object held by the
 * instance, so all callers share one list.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIUF;

import java.util.ArrayList;

/**
 * <p>
 * Singleton que representa os cÃ³digos de estados e das unidades federativas de acordo com o padrÃ£o
 * ISO-3166-alpha-2.
 */
public final class ISO3166 {

    /**
     * Instancia privada do singleton.
     */
    private static ISO3166 instance = null;

    /**
     * Lista de estados da ISO-3166.
     */
    private ArrayList < String > iso3166List = null;

    /**
     * Aqui serÃ£o adicionados os estados de A a F um por um.
     */
    private void addAFStates() {
        // Appends codes whose first letter is A through F, one per call. The field must already
        // hold a list; the constructor creates it before calling this method, and without it the
        // first add would throw a NullPointerException. The codes go in in ascending order, so
        // after this method the list begins with AD and ends with FR.
        iso3166List.add("AD");
        iso3166List.add("AE");
        iso3166List.add("AF");
        iso3166List.add("AG");
        iso3166List.add("AI");
        iso3166List.add("AL");
        iso3166List.add("AM");
        iso3166List.add("AN");
        iso3166List.add("AO");
        iso3166List.add("AQ");
        iso3166List.add("AR");
        iso3166List.add("AS");
        iso3166List.add("AT");
        iso3166List.add("AU");
        iso3166List.add("AW");
        iso3166List.add("AX");
        iso3166List.add("AZ");
        iso3166List.add("BA");
        iso3166List.add("BB");
        iso3166List.add("BD");
        iso3166List.add("BE");
        iso3166List.add("BF");
        iso3166List.add("BG");
        iso3166List.add("BH");
        iso3166List.add("BI");
        iso3166List.add("BJ");
        iso3166List.add("BL");
        iso3166List.add("BM");
        iso3166List.add("BN");
        iso3166List.add("BO");
        iso3166List.add("BR");
        iso3166List.add("BS");
        iso3166List.add("BT");
        iso3166List.add("BV");
        iso3166List.add("BW");
        iso3166List.add("BY");
        iso3166List.add("BZ");
        iso3166List.add("CA");
        iso3166List.add("CC");
        iso3166List.add("CD");
        iso3166List.add("CF");
        iso3166List.add("CG");
        iso3166List.add("CH");
        iso3166List.add("CI");
        iso3166List.add("CK");
        iso3166List.add("CL");
        iso3166List.add("CM");
        iso3166List.add("CN");
        iso3166List.add("CO");
        iso3166List.add("CR");
        iso3166List.add("CU");
        iso3166List.add("CV");
        iso3166List.add("CX");
        iso3166List.add("CY");
        iso3166List.add("CZ");
        iso3166List.add("DE");
        iso3166List.add("DJ");
        iso3166List.add("DK");
        iso3166List.add("DM");
        iso3166List.add("DO");
        iso3166List.add("DZ");
        iso3166List.add("EC");
        iso3166List.add("EE");
        iso3166List.add("EG");
        iso3166List.add("EH");
        iso3166List.add("ER");
        iso3166List.add("ES");
        iso3166List.add("ET");
        iso3166List.add("FI");
        iso3166List.add("FJ");
        iso3166List.add("FK");
        iso3166List.add("FM");
        iso3166List.add("FO");
        iso3166List.add("FR");
    }

    /**
     * Aqui serÃ£o adicionados os estados de G a P um por um.
     */
    private void addGPStates() {
        // Continues the list with codes starting G through P, appended after the A to F block.
        // Because this method only adds at the end, running it before addAFStates would put these
        // codes first and break the ascending order of the list.
        iso3166List.add("GA");
        iso3166List.add("GB");
        iso3166List.add("GD");
        iso3166List.add("GE");
        iso3166List.add("GF");
        iso3166List.add("GG");
        iso3166List.add("GH");
        iso3166List.add("GI");
        iso3166List.add("GL");
        iso3166List.add("GM");
        iso3166List.add("GN");
        iso3166List.add("GP");
        iso3166List.add("GQ");
        iso3166List.add("GR");
        iso3166List.add("GS");
        iso3166List.add("GT");
        iso3166List.add("GU");
        iso3166List.add("GW");
        iso3166List.add("GY");
        iso3166List.add("HK");
        iso3166List.add("HM");
        iso3166List.add("HN");
        iso3166List.add("HR");
        iso3166List.add("HT");
        iso3166List.add("HU");
        iso3166List.add("ID");
        iso3166List.add("IE");
        iso3166List.add("IL");
        iso3166List.add("IM");
        iso3166List.add("IN");
        iso3166List.add("IO");
        iso3166List.add("IQ");
        iso3166List.add("IR");
        iso3166List.add("IS");
        iso3166List.add("IT");
        iso3166List.add("JE");
        iso3166List.add("JM");
        iso3166List.add("JO");
        iso3166List.add("JP");
        iso3166List.add("KE");
        iso3166List.add("KG");
        iso3166List.add("KH");
        iso3166List.add("KI");
        iso3166List.add("KM");
        iso3166List.add("KN");
        iso3166List.add("KP");
        iso3166List.add("KR");
        iso3166List.add("KW");
        iso3166List.add("KY");
        iso3166List.add("KZ");
        iso3166List.add("LA");
        iso3166List.add("LB");
        iso3166List.add("LC");
        iso3166List.add("LI");
        iso3166List.add("LK");
        iso3166List.add("LR");
        iso3166List.add("LS");
        iso3166List.add("LT");
        iso3166List.add("LU");
        iso3166List.add("LV");
        iso3166List.add("LY");
        iso3166List.add("MA");
        iso3166List.add("MC");
        iso3166List.add("MD");
        iso3166List.add("ME");
        iso3166List.add("MF");
        iso3166List.add("MG");
        iso3166List.add("MH");
        iso3166List.add("MK");
        iso3166List.add("ML");
        iso3166List.add("MM");
        iso3166List.add("MN");
        iso3166List.add("MO");
        iso3166List.add("MP");
        iso3166List.add("MQ");
        iso3166List.add("MR");
        iso3166List.add("MS");
        iso3166List.add("MT");
        iso3166List.add("MU");
        iso3166List.add("MV");
        iso3166List.add("MW");
        iso3166List.add("MX");
        iso3166List.add("MY");
        iso3166List.add("MZ");
        iso3166List.add("NA");
        iso3166List.add("NC");
        iso3166List.add("NE");
        iso3166List.add("NF");
        iso3166List.add("NG");
        iso3166List.add("NI");
        iso3166List.add("NL");
        iso3166List.add("NO");
        iso3166List.add("NP");
        iso3166List.add("NR");
        iso3166List.add("NU");
        iso3166List.add("NZ");
        iso3166List.add("OM");
        iso3166List.add("PA");
        iso3166List.add("PE");
        iso3166List.add("PF");
        iso3166List.add("PG");
        iso3166List.add("PH");
        iso3166List.add("PK");
        iso3166List.add("PL");
        iso3166List.add("PM");
        iso3166List.add("PN");
        iso3166List.add("PR");
        iso3166List.add("PS");
        iso3166List.add("PT");
        iso3166List.add("PW");
        iso3166List.add("PY");
    }

    /**
     * Aqui serÃ£o adicionados os estados de Q a Z um por um.
     */
    private void addQZStates() {
        // Closes the list with codes starting Q through Z, from QA to ZW. Once the constructor
        // finishes, the last element of the list is ZW.
        iso3166List.add("QA");
        iso3166List.add("RE");
        iso3166List.add("RO");
        iso3166List.add("RS");
        iso3166List.add("RU");
        iso3166List.add("RW");
        iso3166List.add("SA");
        iso3166List.add("SB");
        iso3166List.add("SC");
        iso3166List.add("SD");
        iso3166List.add("SE");
        iso3166List.add("SG");
        iso3166List.add("SH");
        iso3166List.add("SI");
        iso3166List.add("SJ");
        iso3166List.add("SK");
        iso3166List.add("SL");
        iso3166List.add("SM");
        iso3166List.add("SN");
        iso3166List.add("SO");
        iso3166List.add("SR");
        iso3166List.add("ST");
        iso3166List.add("SV");
        iso3166List.add("SY");
        iso3166List.add("SZ");
        iso3166List.add("TC");
        iso3166List.add("TD");
        iso3166List.add("TF");
        iso3166List.add("TG");
        iso3166List.add("TH");
        iso3166List.add("TJ");
        iso3166List.add("TK");
        iso3166List.add("TL");
        iso3166List.add("TM");
        iso3166List.add("TN");
        iso3166List.add("TO");
        iso3166List.add("TR");
        iso3166List.add("TT");
        iso3166List.add("TV");
        iso3166List.add("TW");
        iso3166List.add("TZ");
        iso3166List.add("UA");
        iso3166List.add("UG");
        iso3166List.add("UM");
        iso3166List.add("US");
        iso3166List.add("UY");
        iso3166List.add("UZ");
        iso3166List.add("VA");
        iso3166List.add("VC");
        iso3166List.add("VE");
        iso3166List.add("VG");
        iso3166List.add("VI");
        iso3166List.add("VN");
        iso3166List.add("VU");
        iso3166List.add("WF");
        iso3166List.add("WS");
        iso3166List.add("YE");
        iso3166List.add("YT");
        iso3166List.add("ZA");
        iso3166List.add("ZM");
        iso3166List.add("ZW");
    }

    /**
     * ConstrÃ³i uma instÃ¢ncia Ãºnica da lista de estados ISO-3166.
     */
    private ISO3166() {
        // The list must exist before the add methods run, since each of them calls add on this
        // field directly and the field starts out null.
        iso3166List = new ArrayList < String >();
        // The three fills run in this order so the ranges join up: A to F, then G to P, then Q to
        // Z, giving one list sorted from AD to ZW. The methods add without checking for existing
        // entries, so calling any of them a second time would put each of its codes in twice.
        addAFStates();
        addGPStates();
        addQZStates();
    }

    /**
     * Retorna uma instÃ¢ncia Ãºnica da lista de estados ISO-3166
     * 
     * @return ISO3166 ContÃ©m a lista de cÃ³digos de estados do ISO-3166.
     */
    public static ISO3166 getInstance() {
        // The instance is built only while the static field is still null. The first caller pays
        // for filling the whole list, and every later caller skips the constructor.
        if (instance == null) {
            instance = new ISO3166();
        }

        // Returns the same object on each call after the first, so the list is filled only once
        // while the static field keeps the instance.
        return instance;
    }

    /**
     * Retorna a lista de cÃ³digos de estados do ISO-3166.
     * 
     * @return ArrayList - Lista de cÃ³digos de estados ISO-3166.
     */
    public ArrayList < String > getISO3166List() {
        // Hands back the list object held by this instance rather than a new one, so any element a
        // caller adds or removes is seen by every other caller of getInstance. Membership tests
        // such as contains on a two-letter code like BR compare by String equality, so lower-case
        // input such as br is not found.
        return iso3166List;
    }

}
