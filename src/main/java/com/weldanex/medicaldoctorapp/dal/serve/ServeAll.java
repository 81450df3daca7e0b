/*
 * Caches ServeBase objects in one shared map keyed by doctor, patient and service ids; getServeAll
 * lazily creates the single instance, and setServeMap writes a key only once.
 */
package com.weldanex.medicaldoctorapp.dal.serve;

import java.util.HashMap;

public class ServeAll {
    public HashMap<String, ServeBase> ServeMap = new HashMap<String, ServeBase>();

    private static ServeAll mServeAll;

    public static ServeAll getServeAll() {
        if (null == mServeAll) {
            mServeAll = new ServeAll();
        }
        return mServeAll;
    }

    private ServeAll() {

    }

    // 已存在的服务不会被覆盖
    public void setServeMap(String doctorid, String patientid, String serveid,
            ServeBase serveBase) {
        if (null == getServeBase(doctorid, patientid, serveid)) {
            // Ids d1, p2, s3 form key d1_p2_s3; a later call with those ids keeps the first
            // object.
            ServeMap.put(doctorid + "_" + patientid + "_" + serveid, serveBase);
        }
    }

    public ServeBase getServeBase(String doctorid, String patientid,
            String serveid) {
        return ServeMap.get(doctorid + "_" + patientid + "_" + serveid);
    }
}
