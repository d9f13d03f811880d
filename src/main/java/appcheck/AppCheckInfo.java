/*
 * Plain data holder with two string fields, label and detail, both starting null.
 */
package appcheck;

public final class AppCheckInfo {

    public String label ;
    public String detail ;

}
