/*
 * Path constants that match the endpoints declared in GeocodingInterface, plus a full base address
 * for category images.
 */
package com.cyrerex.pro.job_queue.networking;

public class WsMethods {
    public static final String STORE = "/cyrerex/insert_user.php?";
    public static final String REF_URL = "/fadmin/getfact.php";

    public static final String PATH = "http://www.factserver.example/fadmin/images/category_images/";
    public static final String FACT_URL = "/fadmin/fact.php";

}
