/*
 * Holds process-wide mutable location and network fields, which start as empty strings and zeros.
 */
package zen.jiao.howtocontrolbodyodor

object Constants {
    var IP = ""
    var ZIP = ""
    var LATITUDE = 0.0
    var LONGITUDE = 0.0
    var CONTINENT = ""
    var COUNTRY = ""
    var REGION = ""
    var CITY = ""
    var TIMEZONE = ""
    var CURRENCY = ""
    var ISP = ""
}
