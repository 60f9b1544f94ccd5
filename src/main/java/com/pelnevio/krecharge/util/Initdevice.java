package com.pelnevio.krecharge.util;

import android.util.Xml;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the XML that a UIDAI fingerprint RD service app returns (PID_DATA after a capture,
 * DEVICE_INFO after an info request) into a Deviceinfromation. The entry points are named after
 * the device makes whose answers they read; all of them understand the standard RD service
 * elements: PidData/Resp, DeviceInfo (with additional_info Params), Skey, Hmac, Data and
 * RDService. XML that cannot be read, or a PidData without Resp, gives errCode "-1"; an
 * RDService answer whose status is not READY gives that status as errCode.
 */
public class Initdevice {

    private static final String UNREADABLE = "-1";

    /**
     * A Morpho capture. Device details that the PID XML leaves out are taken from the info
     * answer read before it (may be null). The layout is the caller's screen; not needed here.
     */
    public Deviceinfromation MorphoData(LinearLayout parent, String pidXml, Deviceinfromation deviceInfo) {
        Deviceinfromation result = read(pidXml);
        if (deviceInfo != null) {
            result.dpId = orElse(result.dpId, deviceInfo.dpId);
            result.rdsId = orElse(result.rdsId, deviceInfo.rdsId);
            result.rdsVer = orElse(result.rdsVer, deviceInfo.rdsVer);
            result.dc = orElse(result.dc, deviceInfo.dc);
            result.mi = orElse(result.mi, deviceInfo.mi);
            result.mc = orElse(result.mc, deviceInfo.mc);
            result.srno = orElse(result.srno, deviceInfo.srno);
            result.sysid = orElse(result.sysid, deviceInfo.sysid);
        }
        return result;
    }

    /** A Morpho DEVICE_INFO answer: errCode "" when the device is usable. */
    public Deviceinfromation MorphoDevice(LinearLayout parent, String deviceInfoXml) {
        return read(deviceInfoXml);
    }

    public Deviceinfromation MantraData(LinearLayout parent, String pidXml) {
        return read(pidXml);
    }

    /** Startek (and other ACPL-style) answers: PID_DATA or DEVICE_INFO. */
    public Deviceinfromation Startek(String xml) {
        return read(xml);
    }

    /** Any other RD service's PID_DATA. */
    public Deviceinfromation commonResponse(String pidXml) {
        return read(pidXml);
    }

    private static Deviceinfromation read(String xml) {
        Deviceinfromation info = new Deviceinfromation();
        if (xml == null || xml.trim().isEmpty()) {
            info.errCode = UNREADABLE;
            info.errMsg = "No data from the RD service";
            return info;
        }
        String root = null;
        boolean hasResp = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml.trim()));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (root == null) {
                    root = tag;
                }
                switch (tag) {
                    case "Resp":
                        hasResp = true;
                        info.errCode = attr(parser, "errCode");
                        info.errMsg = attr(parser, "errInfo");
                        info.fCount = attr(parser, "fCount");
                        info.fType = attr(parser, "fType");
                        info.iCount = attr(parser, "iCount");
                        info.iType = attr(parser, "iType");
                        info.pCount = attr(parser, "pCount");
                        info.pType = attr(parser, "pType");
                        info.nmPoints = attr(parser, "nmPoints");
                        info.qScore = attr(parser, "qScore");
                        break;
                    case "DeviceInfo":
                        info.dpId = attr(parser, "dpId");
                        info.rdsId = attr(parser, "rdsId");
                        info.rdsVer = attr(parser, "rdsVer");
                        info.dc = attr(parser, "dc");
                        info.mi = attr(parser, "mi");
                        info.mc = attr(parser, "mc");
                        break;
                    case "Param":
                        String name = attr(parser, "name");
                        if (name.equalsIgnoreCase("srno")) {
                            info.srno = attr(parser, "value");
                        } else if (name.equalsIgnoreCase("sysid")) {
                            info.sysid = attr(parser, "value");
                        }
                        break;
                    case "Skey":
                        info.ci = attr(parser, "ci");
                        info.skey = parser.nextText().trim();
                        break;
                    case "Hmac":
                        info.hmac = parser.nextText().trim();
                        break;
                    case "Data":
                        info.fingerData = parser.nextText().trim();
                        break;
                    case "RDService":
                        String status = attr(parser, "status");
                        if (!status.equalsIgnoreCase("READY")) {
                            info.errCode = status.isEmpty() ? UNREADABLE : status;
                            info.errMsg = attr(parser, "info");
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            info.errCode = UNREADABLE;
            info.errMsg = "Unreadable RD service answer: " + e.getMessage();
            return info;
        }
        if ("PidData".equals(root) && !hasResp) {
            info.errCode = UNREADABLE;
            info.errMsg = "PID data without Resp";
        }
        return info;
    }

    private static String attr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value;
    }

    private static String orElse(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
