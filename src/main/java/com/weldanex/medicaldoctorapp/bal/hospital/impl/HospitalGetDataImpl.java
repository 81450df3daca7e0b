/*
 * Loads the province, city and hospital hierarchy from a local SQLite database on demand, caching
 * each level in the objects passed in, so the database is read only while a list is empty.
 * Provinces live in the owning HospitalAb, and a code decides whether a "全部医院" entry is added at
 * the front or removed. Rows parsed by ParseJson collect in mlist until inertData writes them in
 * one batch.
 */
package com.weldanex.medicaldoctorapp.bal.hospital.impl;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.bal.hospital.HospitalGetDataAb;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.CityData;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.HospitalDao;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.HospitalSqlBean;
import com.weldanex.medicaldoctorapp.dal.hospitaldb.ProvinceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HospitalGetDataImpl extends HospitalGetDataAb {
    // 本地转换后的服务器返回数据
    List<HospitalSqlBean> mlist = new ArrayList<HospitalSqlBean>();

    @Override
    public List<ProvinceData> getProvincePrm(Context context, int code) {
        // 如果list为空，从数据库获取
        if (mHospitalAb.mHospitalData.isEmpty()) {
            mHospitalDao = new HospitalDao();
            mHospitalDao.openSQLite(context);
            mHospitalAb.mHospitalData = mHospitalDao.getProvinceList();
            mHospitalDao.closeSQLite();
        }
        // Code 0 adds a "全部医院" entry at index 0 only when none is present, so repeated calls do
        // not duplicate it.
        if (code == 0) {
            boolean isState = false;
            for (int i = 0; i < mHospitalAb.mHospitalData.size(); i++) {
                if (mHospitalAb.mHospitalData.get(i).getmProvinceName().equals("全部医院")) {
                    isState = true;
                }
            }
            if (isState == false) {
                ProvinceData mData = new ProvinceData();
                mData.setmProvinceName("全部医院");
                mHospitalAb.mHospitalData.add(0, mData);
            }
        }

        // Code 1 drops "全部医院" entries; any code other than 0 or 1 returns the cached list as it
        // is.
        if (code == 1) {
            for (int i = 0; i < mHospitalAb.mHospitalData.size(); i++) {
                if (mHospitalAb.mHospitalData.get(i).getmProvinceName().equals("全部医院")) {
                    mHospitalAb.mHospitalData.remove(i);
                }
            }
        }
        return mHospitalAb.mHospitalData;
    }

    @Override
    public boolean isHospitalDao(RequestParams prm, Context context) {
        requestData(prm, context);
        // Always reports false, so callers learn nothing about the request from this return value.
        return false;
    }

    /**
     * Hands every statement collected so far in mlist to the DAO in one batch insert-or-update.
     */
    public void inertData(Context context) {
        mHospitalDao = new HospitalDao();
        mHospitalDao.openSQLite(context);
        mHospitalDao.inertOrUpdateDateBatch(mlist);
    }

    protected void requestData(RequestParams prm, Context context) {
    }

    protected void ParseJson(JSONArray jsonArray) {
        // 取出每条sql语句，存入mlist
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each array element must be an object with a "sqls" string; an element without it is
            // logged and skipped while the rest are still added.
            try {
                String sql = jsonArray.getJSONObject(i).getString("sqls");
                HospitalSqlBean mBean = new HospitalSqlBean();
                mBean.setmHsopitalSql(sql);
                mlist.add(mBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void packageCityPrm(Context context, ProvinceData provinceData) {
        // Cities are read once per province: a non-empty list is taken as already loaded and kept.
        if (provinceData.getmCityList().isEmpty()) {
            mHospitalDao = new HospitalDao();
            mHospitalDao.openSQLite(context);
            provinceData.setmCityList(mHospitalDao.getCityList(provinceData
                    .getmProvinceId()));
            mHospitalDao.closeSQLite();
        }
    }

    @Override
    public void packageHospitalPrm(Context context, CityData cityData) {
        // Same lazy pattern one level down, keyed by the city id.
        if (cityData.getmHospitalList().isEmpty()) {
            mHospitalDao = new HospitalDao();
            mHospitalDao.openSQLite(context);
            cityData.setmHospitalList(mHospitalDao.getHospitalList(cityData
                    .getmCityID()));
            mHospitalDao.closeSQLite();
        }
    }
}
