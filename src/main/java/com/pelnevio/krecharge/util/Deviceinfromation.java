package com.pelnevio.krecharge.util;

/**
 * What a fingerprint RD service app returned, read from its PID_DATA or DEVICE_INFO XML by
 * Initdevice. Values missing from the XML are "". errCode is the capture's result code ("0" is a
 * good capture; "" when the XML had no capture result, as in a device info answer) and errMsg its
 * text (errInfo).
 */
public class Deviceinfromation {
    String errCode = "";
    String errMsg = "";
    String fCount = "";
    String fType = "";
    String iCount = "";
    String iType = "";
    String pCount = "";
    String pType = "";
    String nmPoints = "";
    String qScore = "";
    String dpId = "";
    String rdsId = "";
    String rdsVer = "";
    String dc = "";
    String mi = "";
    String mc = "";
    String ci = "";
    String skey = "";
    String hmac = "";
    String fingerData = "";
    String srno = "";
    String sysid = "";

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getfCount() {
        return fCount;
    }

    public String getfType() {
        return fType;
    }

    public String getiCount() {
        return iCount;
    }

    public String getiType() {
        return iType;
    }

    public String getpCount() {
        return pCount;
    }

    public String getpType() {
        return pType;
    }

    public String getNmPoints() {
        return nmPoints;
    }

    public String getqScore() {
        return qScore;
    }

    public String getDpId() {
        return dpId;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getDc() {
        return dc;
    }

    public String getMi() {
        return mi;
    }

    public String getMc() {
        return mc;
    }

    /** The certificate identifier of the session key (Skey ci attribute). */
    public String getCi() {
        return ci;
    }

    /** The encrypted session key (Skey text). */
    public String getSkey() {
        return skey;
    }

    public String getHmac() {
        return hmac;
    }

    /** The encrypted PID block (Data text). */
    public String getFingerData() {
        return fingerData;
    }

    /** Device serial number (additional_info Param "srno"). */
    public String getSrno() {
        return srno;
    }

    /** Host system id (additional_info Param "sysid"). */
    public String getSysid() {
        return sysid;
    }
}
