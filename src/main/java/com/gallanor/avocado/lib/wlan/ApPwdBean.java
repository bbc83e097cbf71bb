/*
 * Holds the access-point password under the field name ap_pwd, the property name getApPwd asks
 * for.
 */
package com.gallanor.avocado.lib.wlan;

/** The printer's access-point password property. */
public class ApPwdBean {
    private String ap_pwd;

    public String getAp_pwd() {
        return ap_pwd;
    }

    public void setAp_pwd(String ap_pwd) {
        this.ap_pwd = ap_pwd;
    }
}
