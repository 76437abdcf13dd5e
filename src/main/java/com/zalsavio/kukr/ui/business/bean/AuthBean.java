/*
 * Holds the record getAuth returns; it has no setters or constructor, so only a reflective parser
 * fills it.
 */
package com.zalsavio.kukr.ui.business.bean;

/**
 * The real-name authentication record.
 */
public class AuthBean {

    private long id;
    private String userName;
    private String idnumber;
    private String idfrontimage;
    private String idbackimage;
    /**
     * status and sex are raw ints and effectiveTime a raw long; no mapping or unit is given here.
     */
    private int status;
    private int sex;
    private long effectiveTime;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getIdfrontimage() {
        return idfrontimage;
    }

    public String getIdbackimage() {
        return idbackimage;
    }

    public int getStatus() {
        return status;
    }

    public int getSex() {
        return sex;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }
}
