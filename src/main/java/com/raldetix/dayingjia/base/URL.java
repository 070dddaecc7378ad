/*
 * Builds every endpoint as a constant string when the class is loaded: the server root, read once
 * from a system property with a built-in default, followed by "api/" and the endpoint name.
 * Because the values are computed when the class initialises, setting the property later has no
 * effect on them. Callers use these strings directly as request addresses. The two endpoints that
 * end in a query parameter expect the value to be appended.
 */
package com.raldetix.dayingjia.base;

/**
 * The backend's addresses. The server root comes from the system property "dayingjia.base_url"
 * (runs here point it at the backend replacement on this machine); the web map pages come from
 * "dayingjia.web_url".
 */
public class URL {
    /**
     * System.getProperty returns the default only when the property is unset. A value that is set
     * is used as is, so it must end with '/' for the concatenations below to form valid paths.
     */
    public static final String BASE_URL = System.getProperty("dayingjia.base_url", "http://www.app-backend.example/");
    /**
     * Read from its own property and independent of BASE_URL, so the two roots can point at
     * different servers.
     */
    public static final String WEB_URL = System.getProperty("dayingjia.web_url", "http://203.0.113.10:8888/");
    /**
     * Private, so callers only see the finished endpoints. Example: with a root ending in "/",
     * addfavor becomes that root + "api/addfavor".
     */
    private static final String API = BASE_URL + "api/";

    /**
     * Each path is the root, "api/" and its own literal name. Renaming a field changes no path,
     * but editing the string does.
     */
    public static final String addappointment = API + "addappointment";
    public static final String addfavor = API + "addfavor";
    public static final String addhouse = API + "addhouse";
    public static final String addpending = API + "addpending";
    public static final String delfavor = API + "delfavor";
    public static final String delhistory = API + "delhistory";
    public static final String delhouse = API + "delhouse";
    public static final String delmsg = API + "delmsg";
    public static final String delpending = API + "delpending";
    public static final String getactivehouselist = API + "getactivehouselist";
    public static final String getagentinfo = API + "getagentinfo";
    public static final String getagentlist = API + "getagentlist";
    public static final String getappointmentinfo = API + "getappointmentinfo";
    public static final String getappointmentlist = API + "getappointmentlist";
    public static final String getbuildinginfo = API + "getbuildinginfo";
    public static final String getbuildinglist = API + "getbuildinglist";
    public static final String geteasemobservice = API + "geteasemobservice";
    public static final String getfavorlist = API + "getfavorlist";
    public static final String gethistorylist = API + "gethistorylist";
    public static final String gethousecount = API + "gethousecount";
    public static final String gethouseinfo = API + "gethouseinfo";
    public static final String gethouselist = API + "gethouselist";
    public static final String gethouselistbyagent = API + "gethouselistbyagent";
    public static final String getimgs = API + "getimgs";
    public static final String getlatestpublish = API + "getlatestpublish";
    public static final String getlatestpublish1 = API + "getlatestpublish1";
    public static final String getlist = API + "getlist";
    public static final String getmsglist = API + "getmsglist";
    public static final String getmyhouselist = API + "getmyhouselist";
    public static final String getpendinglist = API + "getpendinglist";
    public static final String getstoreinfo = API + "getstoreinfo";
    public static final String getstorelist = API + "getstorelist";
    public static final String gettradearealistforapp = API + "gettradearealistforapp";
    public static final String gettradinglist = API + "gettradinglist";
    public static final String gettradingstate = API + "gettradingstate";
    public static final String getverifycode = API + "getverifycode";
    public static final String leavemsg = API + "leavemsg";
    public static final String login = API + "login";
    public static final String logout = API + "logout";
    public static final String register = API + "register";
    public static final String resetpassword = API + "resetpassword";
    public static final String submitcomplain = API + "submitcomplain";
    public static final String updatemyinfo = API + "updatemyinfo";
    public static final String updatephoto = API + "updatephoto";
    /** the token is appended to it */
    public static final String getmyinfo = API + "getmyinfo?token=";
    /** the parent region's id is appended to it; 0 lists the provinces */
    public static final String getarealist = API + "getarealist?parentid=";
}
