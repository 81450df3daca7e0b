/*
 * Turns statistics rows loaded through PalpationDao into chart series for age, BMI, HbA1c,
 * cardiovascular and medication views. Each statistic is a pair of overloads. The Context overload
 * opens the database and returns the raw PalpationAnswer rows from one getStatistical_ query. The
 * List overload reshapes those rows into ChartElement objects by collecting them into a map keyed
 * by an age range or a combined label string, then placing values into fixed slots of a double
 * array by exact string match. The shared df formatter rounds numbers to at most two decimals
 * before they are stored or divided, and several List overloads build nothing and return null.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.weldanex.medicaldoctorapp.dal.palpationdb.PalpationDao;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements each PalpationAnswerService statistic as two independent overloads. The List overload
 * never touches the database, so it can be given rows from any source as long as their labels
 * match the literals it tests for.
 */
public class PalpationAnswerServiceImpl implements PalpationAnswerService {

    //自定义保留位数（最多保留小数点后2位）
    private DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    //BMI平均值
    @Override
    public List<PalpationAnswer> getBmiAverageForAges(Context context) {
        // Loads the rows for the BMI average chart and returns the list untouched, for
        // getBmiAverageForAges(List) to convert.
        PalpationDao dao = PalpationDao.getPalpationDao();
        // The open call comes before the query here and in every other loader of this class. The
        // query is then issued on the object returned by a second getPalpationDao call rather than
        // on the local dao.
        dao.openSQLite(context);
        return PalpationDao.getPalpationDao().getStatistical_12();
    }

    /**
     * Converts average-BMI rows into five bars, one per age range, in the fixed order >60, 51-60,
     * 41-50, 31-40, <30. The bar order and labels come from the literals below, not from the input
     * order, so an empty list still yields five bars, all zero.
     */
    @Override
    public List<ChartElement> getBmiAverageForAges(List<PalpationAnswer> palpationAnswerList) {
        // Maps each age-range key to its rounded average. A repeated age range overwrites the
        // earlier value, so only the last such row counts.
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        //存入map数据
        for (PalpationAnswer ele : palpationAnswerList) {
            // Rows with a null average are skipped, so their age range falls back to 0 below.
            if (ele.getAvgBmi() != null) {
                // df uses pattern 0.## under Locale.US, so the text always has a dot separator
                // that Double.parseDouble can read back. For example, an average of 23.456 becomes
                // "23.46" and then 23.46, while 24.0 becomes "24" and then 24.0.
                tempMap.put(ele.getAgeRange(), Double.parseDouble(df.format(ele.getAvgBmi())));
            }
        }
        //tempMap中有对应年龄段的key则取其value，没有则赋0
        chartData.add(new ChartElement(">60", tempMap.containsKey("60") ? tempMap.get("60") : 0, "#E97070"));
        // A missing key yields the int 0 boxed as an Integer, while a present key yields a Double.
        // This is because the conditional's result type is Object, so consumers of the value see
        // two different Number types.
        chartData.add(new ChartElement("51-60", tempMap.containsKey("51-60") ? tempMap.get("51-60") : 0, "#E97070"));
        chartData.add(new ChartElement("41-50", tempMap.containsKey("41-50") ? tempMap.get("41-50") : 0, "#E97070"));
        chartData.add(new ChartElement("31-40", tempMap.containsKey("31-40") ? tempMap.get("31-40") : 0, "#E97070"));
        // The label shown and the key looked up differ for the outer groups: "<30" reads key
        // "0-30", and the ">60" bar above reads key "60".
        chartData.add(new ChartElement("<30", tempMap.containsKey("0-30") ? tempMap.get("0-30") : 0, "#E97070"));
        // The returned list always has exactly five elements, whatever the input held, and every
        // bar uses colour #E97070.
        return chartData;
    }

    //BMI分布
    @Override
    public List<PalpationAnswer> getBmiPalpationAnswerListForAgeAndBmi(Context context) {
        // Loads the count rows per age group and BMI band from getStatistical_11, to be passed to
        // getBmiPalpationAnswerListForAgeAndBmi(List).
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        return PalpationDao.getPalpationDao().getStatistical_11();
    }

    /**
     * Builds a stacked breakdown giving, for each of five age groups, the share of patients in
     * each of four BMI bands. Row labels have the form "<age range>,<band>", for example
     * "31-40,24<=bmi<28". Each row's count is divided by the summed count of all four bands of its
     * age group. Labels outside the twenty listed strings stay in the map but fill no slot and add
     * to no total.
     */
    @Override
    public List<ChartElement> getBmiPalpationAnswerListForAgeAndBmi(List<PalpationAnswer> palpationAnswerList) {
        // Maps each label to the count from getAgeAndBmiCount. A repeated label keeps only its
        // last count in the map, though the totals below add every occurrence.
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        // Debug output to standard out; it does not affect the result.
        System.out.println("BMI分布");
        // total[i] is the head count of age group i. Index 0 is the "60" group and index 4 is
        // "0-30", which matches the left-to-right bar order of the average charts.
        int total[] = new int[5]; //年龄段人数
        // Indexed as rateArray[band][group]. Band 0 is bmi<18.5, 1 is 18.5<=bmi<24, 2 is
        // 24<=bmi<28 and 3 is bmi>=28; group uses the same index as total.
        double[][] rateArray = new double[4][5]; //比例
        //存入map数据,4个状态*5个分组
        for (PalpationAnswer ele : palpationAnswerList) {
            // A row with a null count is left out of the map, so it gets no rate.
            if (ele.getAgeAndBmiCount() != null) {
                tempMap.put(ele.getAgeAndBmi(), ele.getAgeAndBmiCount());
            }
            // Prints each label and its count for tracing.
            System.out.println(ele.getAgeAndBmi()+" ："+ele.getAgeAndBmiCount());
            //获取各个年龄段的总人数
            if (ele.getAgeAndBmi().equals("0-30,bmi<18.5") || ele.getAgeAndBmi().equals("0-30,18.5<=bmi<24") || ele.getAgeAndBmi().equals("0-30,24<=bmi<28") || ele.getAgeAndBmi().equals("0-30,bmi>=28")) {
                // Index 4 collects the youngest group. Each branch sums the four band counts of
                // one age group, so a group's total is the sum of its band rows.
                total[4] += ele.getAgeAndBmiCount().intValue();
            } else if (ele.getAgeAndBmi().equals("31-40,bmi<18.5") || ele.getAgeAndBmi().equals("31-40,18.5<=bmi<24") || ele.getAgeAndBmi().equals("31-40,24<=bmi<28") || ele.getAgeAndBmi().equals("31-40,bmi>=28")) {
                total[3] += ele.getAgeAndBmiCount().intValue();
            } else if (ele.getAgeAndBmi().equals("41-50,bmi<18.5") || ele.getAgeAndBmi().equals("41-50,18.5<=bmi<24") || ele.getAgeAndBmi().equals("41-50,24<=bmi<28") || ele.getAgeAndBmi().equals("41-50,bmi>=28")) {
                total[2] += ele.getAgeAndBmiCount().intValue();
            } else if (ele.getAgeAndBmi().equals("51-60,bmi<18.5") || ele.getAgeAndBmi().equals("51-60,18.5<=bmi<24") || ele.getAgeAndBmi().equals("51-60,24<=bmi<28") || ele.getAgeAndBmi().equals("51-60,bmi>=28")) {
                total[1] += ele.getAgeAndBmiCount().intValue();
            } else if (ele.getAgeAndBmi().equals("60,bmi<18.5") || ele.getAgeAndBmi().equals("60,18.5<=bmi<24") || ele.getAgeAndBmi().equals("60,24<=bmi<28") || ele.getAgeAndBmi().equals("60,bmi>=28")) {
                // The oldest group's labels begin with "60," and no range, matching the "60"
                // age-range key read by the average chart.
                total[0] += ele.getAgeAndBmiCount().intValue();
            }
            //计算各个状态的比例
            for (String ds : tempMap.keySet()) {
                // The rates are recomputed for every map key on each pass of the outer loop, so
                // early passes may divide by a partial total. The values left after the last row
                // are the ones returned, because by then every total is complete and every stored
                // label is revisited. Example: "0-30" counts of 2, 5 and 3 in the first three
                // bands give total[4] = 10, and the slots end at 0.2, 0.5 and 0.3.
                if (ds.equals("0-30,bmi<18.5")) {
                    // Only the count is rounded through df before the division; the quotient
                    // itself is not rounded, so 2 out of 3 gives 0.666… rather than 0.67.
                    rateArray[0][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                } else if(ds.equals("0-30,18.5<=bmi<24")){
                    rateArray[1][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }else if(ds.equals("0-30,24<=bmi<28")){
                    rateArray[2][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }else if(ds.equals("0-30,bmi>=28")){
                    rateArray[3][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }

                // Each age group's block is a separate if chain, and one key can match at most one
                // string across all blocks, so checking every block for each key writes at most
                // one cell.
                if (ds.equals("31-40,bmi<18.5")) {
                    rateArray[0][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                } else if(ds.equals("31-40,18.5<=bmi<24")){
                    rateArray[1][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }else if(ds.equals("31-40,24<=bmi<28")){
                    rateArray[2][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }else if(ds.equals("31-40,bmi>=28")){
                    rateArray[3][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }

                if (ds.equals("41-50,bmi<18.5")) {
                    rateArray[0][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                } else if(ds.equals("41-50,18.5<=bmi<24")){
                    rateArray[1][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }else if(ds.equals("41-50,24<=bmi<28")){
                    rateArray[2][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }else if(ds.equals("41-50,bmi>=28")){
                    rateArray[3][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }

                if (ds.equals("51-60,bmi<18.5")) {
                    rateArray[0][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                } else if(ds.equals("51-60,18.5<=bmi<24")){
                    rateArray[1][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }else if(ds.equals("51-60,24<=bmi<28")){
                    rateArray[2][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }else if(ds.equals("51-60,bmi>=28")){
                    rateArray[3][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }

                if (ds.equals("60,bmi<18.5")) {
                    rateArray[0][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                } else if(ds.equals("60,18.5<=bmi<24")){
                    rateArray[1][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }else if(ds.equals("60,24<=bmi<28")){
                    rateArray[2][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }else if(ds.equals("60,bmi>=28")){
                    rateArray[3][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }
            }
        }

        // Series are emitted from the highest BMI band down: AAAA holds bmi>=28 and DDDD holds
        // bmi<18.5. Each series is one row of rateArray, so its five values follow the group order
        // of total. A band with no label in the input stays 0.
        chartData.add(new ChartElement("AAAA", rateArray[3], "#A3E970"));
        chartData.add(new ChartElement("BBBB", rateArray[2], "#E97070"));
        chartData.add(new ChartElement("CCCC", rateArray[1], "#E9DF70"));
        chartData.add(new ChartElement("DDDD", rateArray[0], "#70CEE9"));

        // Always four series; an empty input list gives four rows of zeros.
        return chartData;
    }

    //所有年龄段患者的平均HbA1c
    @Override
    public List<PalpationAnswer> getHbalcAvgHbalcForAge(Context context) {
        // Loads the average-HbA1c rows per age range from getStatistical_22, to be passed to
        // getHbalcAvgHbalcForAge(List).
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        return PalpationDao.getPalpationDao().getStatistical_22();
    }

    /**
     * Uses the same five-bar layout and key lookup as the BMI average chart, but reads
     * getAvgHbalc() instead and colours every bar #F6ACAC.
     */
    @Override
    public List<ChartElement> getHbalcAvgHbalcForAge(List<PalpationAnswer> palpationAnswerList) {
        List<ChartElement> chartData = new ArrayList<>();
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.clear();
        //存入map数据
        for (PalpationAnswer ele : palpationAnswerList) {
            if (ele.getAvgHbalc() != null) {
                // Averages are rounded to two decimals by df before storage. A repeated age range
                // keeps only its last value, and a null average leaves that group at 0.
                tempMap.put(ele.getAgeRange(), Double.parseDouble(df.format(ele.getAvgHbalc())));
            }
        }
        //tempMap中有对应年龄段的key则取其value，没有则赋0
        chartData.add(new ChartElement(">60", tempMap.containsKey("60") ? tempMap.get("60") : 0, "#F6ACAC"));
        chartData.add(new ChartElement("51-60", tempMap.containsKey("51-60") ? tempMap.get("51-60") : 0, "#F6ACAC"));
        chartData.add(new ChartElement("41-50", tempMap.containsKey("41-50") ? tempMap.get("41-50") : 0, "#F6ACAC"));
        chartData.add(new ChartElement("31-40", tempMap.containsKey("31-40") ? tempMap.get("31-40") : 0, "#F6ACAC"));
        // "<30" again reads key "0-30", and a missing group gives an Integer 0 rather than a
        // Double.
        chartData.add(new ChartElement("<30", tempMap.containsKey("0-30") ? tempMap.get("0-30") : 0, "#F6ACAC"));

        return chartData;
    }

    //不同年龄段患者HbA1c分布
    @Override
    public List<PalpationAnswer> getHbalcPalpationAnswerForAgeAndHbalc(Context context) {
        // Loads the count rows per age group and HbA1c band from getStatistical_21, to be passed
        // to getHbalcPalpationAnswerForAgeAndHbalc(List).
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        return PalpationDao.getPalpationDao().getStatistical_21();
    }

    /**
     * Mirrors the BMI distribution method, using HbA1c bands. Row 0 is hbalc<7%, 1 is
     * 7%<=hbalc<8%, 2 is 8%<=hbalc<9% and 3 is hbalc>=9%, while group indices run from "60" at 0
     * to "0-30" at 4. Labels are matched exactly, including the percent signs.
     */
    @Override
    public List<ChartElement> getHbalcPalpationAnswerForAgeAndHbalc(List<PalpationAnswer> palpationAnswerList) {
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        int total[] = new int[5]; //年龄段人数
        double[][] rateArray = new double[4][5]; //比例
        //存入map数据,4个状态*5个分组
        for (PalpationAnswer ele : palpationAnswerList) {
            // Maps each label to its count; rows with a null count are not mapped.
            if (ele.getAgeAndHbAlcCount() != null) {
                tempMap.put(ele.getAgeAndHbAlc(), ele.getAgeAndHbAlcCount());
            }
            System.out.println(ele.getAgeAndHbAlc()+" ："+ele.getAgeAndHbAlcCount());
            //获取各个年龄段的总人数
            if (ele.getAgeAndHbAlc().equals("0-30,hbalc<7%") ||ele.getAgeAndHbAlc().equals("0-30,7%<=hbalc<8%") ||ele.getAgeAndHbAlc().equals("0-30,8%<=hbalc<9%") ||ele.getAgeAndHbAlc().equals("0-30,hbalc>=9%"))  {
                // Example: counts of 4, 3, 2 and 1 across the four "0-30" bands give total[4] =
                // 10.
                total[4] += ele.getAgeAndHbAlcCount().intValue();
            } else if (ele.getAgeAndHbAlc().equals("31-40,hbalc<7%") ||ele.getAgeAndHbAlc().equals("31-40,7%<=hbalc<8%") ||ele.getAgeAndHbAlc().equals("31-40,8%<=hbalc<9%") ||ele.getAgeAndHbAlc().equals("31-40,hbalc>=9%")) {
                total[3] += ele.getAgeAndHbAlcCount().intValue();
            } else if (ele.getAgeAndHbAlc().equals("41-50,hbalc<7%") ||ele.getAgeAndHbAlc().equals("41-50,7%<=hbalc<8%") ||ele.getAgeAndHbAlc().equals("41-50,8%<=hbalc<9%") ||ele.getAgeAndHbAlc().equals("41-50,hbalc>=9%")) {
                total[2] += ele.getAgeAndHbAlcCount().intValue();
            } else if (ele.getAgeAndHbAlc().equals("51-60,hbalc<7%") ||ele.getAgeAndHbAlc().equals("51-60,7%<=hbalc<8%") ||ele.getAgeAndHbAlc().equals("51-60,8%<=hbalc<9%") ||ele.getAgeAndHbAlc().equals("51-60,hbalc>=9%")) {
                total[1] += ele.getAgeAndHbAlcCount().intValue();
            } else if (ele.getAgeAndHbAlc().equals("60,hbalc<7%") ||ele.getAgeAndHbAlc().equals("60,7%<=hbalc<8%") ||ele.getAgeAndHbAlc().equals("60,8%<=hbalc<9%") ||ele.getAgeAndHbAlc().equals("60,hbalc>=9%")) {
                total[0] += ele.getAgeAndHbAlcCount().intValue();
            }
            //计算各个状态的比例
            for (String ds : tempMap.keySet()) {
                // As in the BMI version, this pass reruns after each row, and the final pass, made
                // with complete totals, sets the returned values. With the counts above,
                // rateArray[0][4] ends at 4/10 = 0.4 and rateArray[3][4] at 0.1.
                if (ds.equals("0-30,hbalc<7%")) {
                    rateArray[0][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                } else if(ds.equals("0-30,7%<=hbalc<8%")){
                    rateArray[1][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }else if(ds.equals("0-30,8%<=hbalc<9%")){
                    rateArray[2][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }else if(ds.equals("0-30,hbalc>=9%")){
                    rateArray[3][4]= Double.parseDouble(df.format(tempMap.get(ds)))/total[4];
                }

                if (ds.equals("31-40,hbalc<7%")) {
                    rateArray[0][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                } else if(ds.equals("31-40,7%<=hbalc<8%")){
                    rateArray[1][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }else if(ds.equals("31-40,8%<=hbalc<9%")){
                    rateArray[2][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }else if(ds.equals("31-40,hbalc>=9%")){
                    rateArray[3][3]= Double.parseDouble(df.format(tempMap.get(ds)))/total[3];
                }

                if (ds.equals("41-50,hbalc<7%")) {
                    rateArray[0][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                } else if(ds.equals("41-50,7%<=hbalc<8%")){
                    rateArray[1][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }else if(ds.equals("41-50,8%<=hbalc<9%")){
                    rateArray[2][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }else if(ds.equals("41-50,hbalc>=9%")){
                    rateArray[3][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
                }

                if (ds.equals("51-60,hbalc<7%")) {
                    rateArray[0][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                } else if(ds.equals("51-60,7%<=hbalc<8%")){
                    rateArray[1][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }else if(ds.equals("51-60,8%<=hbalc<9%")){
                    rateArray[2][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }else if(ds.equals("51-60,hbalc>=9%")){
                    rateArray[3][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
                }

                if (ds.equals("60,hbalc<7%")) {
                    rateArray[0][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                } else if(ds.equals("60,7%<=hbalc<8%")){
                    rateArray[1][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }else if(ds.equals("60,8%<=hbalc<9%")){
                    rateArray[2][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }else if(ds.equals("60,hbalc>=9%")){
                    rateArray[3][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
                }
            }
        }

        // AAAA again carries the highest band, hbalc>=9%, and DDDD the lowest, hbalc<7%, with the
        // same colours as in the BMI distribution.
        chartData.add(new ChartElement("AAAA", rateArray[3], "#A3E970"));
        chartData.add(new ChartElement("BBBB", rateArray[2], "#E97070"));
        chartData.add(new ChartElement("CCCC", rateArray[1], "#E9DF70"));
        chartData.add(new ChartElement("DDDD", rateArray[0], "#70CEE9"));
        // Logs the label-to-count map as JSON via fastjson; the returned list does not depend on
        // it.
        System.out.println("-----------------data4==="+JSON.toJSONString(tempMap));
        return chartData;
    }

    //患者心血管病史基本情况
    @Override
    public List<PalpationAnswer> getCardiovascularDisease(Context context) {
        // Loads the cardiovascular-history rows from getStatistical_3. The paired List overload
        // builds no chart from them.
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        return PalpationDao.getPalpationDao().getStatistical_3();
    }

    @Override
    public List<ChartElement> getCardiovascularDisease(List<PalpationAnswer> palpationAnswerList) {
        // Returns null for any input, including an empty list, so callers must check before
        // iterating.
        return null;
    }

    //一张处方含药物种类数量
    @Override
    public List<PalpationAnswer> getMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_5 rows exactly as the DAO gives them; no conversion happens
        // in this class for this statistic.
        return PalpationDao.getPalpationDao().getStatistical_5();
    }

    @Override
    public List<ChartElement> getMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null; no ChartElement list exists for this statistic.
        return null;
    }

    //一张处方含药物合并数量
    @Override
    public List<PalpationAnswer> getSynthesizeCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_4 rows unchanged. Note that this loader maps to query 4 while
        // the loader above maps to query 5.
        return PalpationDao.getPalpationDao().getStatistical_4();
    }

    @Override
    public List<ChartElement> getSynthesizeCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null, whatever rows are passed.
        return null;
    }

    //对HbA1c水平相同的三种药物用量比例
    @Override
    public List<PalpationAnswer> getRateOfBloodGlucoseLevelProportionInThreeMedicine(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_6 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_6();
    }

    @Override
    public List<ChartElement> getRateOfBloodGlucoseLevelProportionInThreeMedicine(List<PalpationAnswer> palpationAnswerList) {
        // Always null; the rows are not reshaped here.
        return null;
    }

    //药物变化中DPP-4 抑制剂变化率
    @Override
    public List<PalpationAnswer> getRateOfChangeTodpp4(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_7 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_7();
    }

    @Override
    public List<ChartElement> getRateOfChangeTodpp4(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //处方变更原因的比例
    @Override
    public List<PalpationAnswer> getRateOfChangePrescriptionReason(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_8 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_8();
    }

    @Override
    public List<ChartElement> getRateOfChangePrescriptionReason(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //更换药物前后的HbA1c水平变化
    @Override
    public List<PalpationAnswer> getExchangedAvgHbalcForMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_91 rows unchanged. This loader and the next two each read a
        // different query, 91, 92 and 93.
        return PalpationDao.getPalpationDao().getStatistical_91();
    }

    @Override
    public List<ChartElement> getExchangedAvgHbalcForMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //不同类型的降糖药联合用药前后的HbA1c水平变化
    @Override
    public List<PalpationAnswer> getExchangedAvgHbalcForDoubleMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_92 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_92();
    }

    @Override
    public List<ChartElement> getExchangedAvgHbalcForDoubleMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //增加药物前后的HbA1c水平变化
    @Override
    public List<PalpationAnswer> getAddedAvgHbalcForMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_93 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_93();
    }

    @Override
    public List<ChartElement> getAddedAvgHbalcForMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //心血管疾病数量统计
    @Override
    public List<PalpationAnswer> getCardiovascularDiseaseCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_100 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_100();
    }

    @Override
    public List<ChartElement> getCardiovascularDiseaseCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //全部心血管病合并不同程度高血糖
    @Override
    public List<PalpationAnswer> getCardiovascularDiseaseHbalcCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Loads rows from getStatistical_110, whose getReason() labels pair a condition with an
        // HbA1c band, for getCardiovascularDiseaseHbalcCount(List).
        return PalpationDao.getPalpationDao().getStatistical_110();
    }

    /**
     * Builds four series over six conditions using raw counts rather than shares: nothing is
     * divided and no totals are kept. Labels take the form "<condition>,<band>", for example
     * "心梗,7%<=hbalc<8%".
     */
    @Override
    public List<ChartElement> getCardiovascularDiseaseHbalcCount(List<PalpationAnswer> palpationAnswerList) {
        System.out.println("查询全部心血管病史的分布情况");
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        // Indexed as rateArray[band][condition]. Band 0 is hbalc>=9% down to band 3 for hbalc<7%,
        // which is the reverse of the row order in the age charts. The conditions are columns 0 to
        // 5 in the order 心绞痛, 心梗, 心衰, 心律失常, 高血压, 血脂异常.
        double[][] rateArray = new double[4][6]; //比例
        //存入map数据
        for (PalpationAnswer ele : palpationAnswerList) {
            if (ele.getCardiovascularDiseaseHbalcCount() != null) {
                // Keyed by getReason(), with the count from getCardiovascularDiseaseHbalcCount().
                // A duplicate label keeps only the last count.
                tempMap.put(ele.getReason(), ele.getCardiovascularDiseaseHbalcCount());
            }
        }
        //4个阶段
        for (String ds : tempMap.keySet()) {
            // Unlike the age charts, this loop runs once, after all rows are mapped. Each key
            // fills at most one cell; unmatched labels are ignored and their cells stay 0.
            if (ds.equals("心绞痛,hbalc>=9%")) {
                // The count is rounded through df and stored as is, so a count of 12 becomes "12"
                // and then 12.0.
                rateArray[0][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心绞痛,8%<=hbalc<9%")){
                rateArray[1][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛,7%<=hbalc<8%")){
                rateArray[2][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛,hbalc<7%")){
                rateArray[3][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("心梗,hbalc>=9%")) {
                rateArray[0][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心梗,8%<=hbalc<9%")){
                rateArray[1][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗,7%<=hbalc<8%")){
                rateArray[2][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗,hbalc<7%")){
                rateArray[3][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("心衰,hbalc>=9%")) {
                rateArray[0][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心衰,8%<=hbalc<9%")){
                rateArray[1][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰,7%<=hbalc<8%")){
                rateArray[2][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰,hbalc<7%")){
                rateArray[3][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("心律失常,hbalc>=9%")) {
                rateArray[0][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心律失常,8%<=hbalc<9%")){
                rateArray[1][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常,7%<=hbalc<8%")){
                rateArray[2][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常,hbalc<7%")){
                rateArray[3][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("高血压,hbalc>=9%")) {
                rateArray[0][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("高血压,8%<=hbalc<9%")){
                rateArray[1][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压,7%<=hbalc<8%")){
                rateArray[2][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压,hbalc<7%")){
                rateArray[3][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("血脂异常,hbalc>=9%")) {
                rateArray[0][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("血脂异常,8%<=hbalc<9%")){
                rateArray[1][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常,7%<=hbalc<8%")){
                rateArray[2][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常,hbalc<7%")){
                rateArray[3][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

        }

        // Because bands are stored highest first, the rows are emitted in natural order. AAAA
        // therefore still gets hbalc>=9%, the same band and colour as AAAA in the age charts.
        chartData.add(new ChartElement("AAAA", rateArray[0], "#A3E970"));
        chartData.add(new ChartElement("BBBB", rateArray[1], "#E97070"));
        chartData.add(new ChartElement("CCCC", rateArray[2], "#E9DF70"));
        chartData.add(new ChartElement("DDDD", rateArray[3], "#70CEE9"));
        // Always four series of six values, zeros where no label matched.
        return chartData;
    }

    //不同心血管病合并症患者使用不同药物比例
    @Override
    public List<PalpationAnswer> getCardiovascularDiseaseMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Loads the rows from getStatistical_120, labelled by condition and drug class, for
        // getCardiovascularDiseaseMedicineCount(List).
        return PalpationDao.getPalpationDao().getStatistical_120();
    }

    /**
     * Builds one series per drug class, each holding six counts, one per condition. Labels have
     * the form "<condition>-<drug class>", for example "高血压-胰岛素". Matching is by whole-string
     * equality, so hyphens inside drug names such as "DPP-4抑制剂" need no special handling.
     */
    @Override
    public List<ChartElement> getCardiovascularDiseaseMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        System.out.println("不同心血管合并症患者使用不同药物比例");
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        // Indexed as rateArray[drug][condition]. Rows 0 to 8 follow the order 二甲双胍, α-糖苷酶抑制剂, 磺脲类,
        // 格列奈类, TZD类, DPP-4抑制剂, GLP-1激动剂, 胰岛素, 其他. The columns use the same condition order as the
        // HbA1c-by-condition chart.
        double[][] rateArray = new double[9][6]; //比例
        //存入map数据
        for (PalpationAnswer ele : palpationAnswerList) {
            if (ele.getCardiovascularDiseaseMedicineCount() != null) {
                // Keyed by getReason(), with the count from
                // getCardiovascularDiseaseMedicineCount(); a null count leaves the label unmapped.
                tempMap.put(ele.getReason(), ele.getCardiovascularDiseaseMedicineCount());
            }
        }
        //6种合并症*9类药物
        for (String ds : tempMap.keySet()) {
            // Values are rounded counts, not shares, and any cell with no matching label stays 0.
            if (ds.equals("心绞痛-二甲双胍")) {
                rateArray[0][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心绞痛-α-糖苷酶抑制剂")){
                rateArray[1][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-磺脲类")){
                rateArray[2][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-格列奈类")){
                rateArray[3][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-TZD类")){
                rateArray[4][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-DPP-4抑制剂")){
                rateArray[5][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-GLP-1激动剂")){
                rateArray[6][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-胰岛素")){
                rateArray[7][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心绞痛-其他")){
                rateArray[8][0]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            // The 心衰 block is checked before 心梗, but it writes column 2 and 心梗 writes column 1, so
            // the column order stays 心绞痛, 心梗, 心衰. Block order has no effect on the result.
            if (ds.equals("心衰-二甲双胍")) {
                rateArray[0][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心衰-α-糖苷酶抑制剂")){
                rateArray[1][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-磺脲类")){
                rateArray[2][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-格列奈类")){
                rateArray[3][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-TZD类")){
                rateArray[4][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-DPP-4抑制剂")){
                rateArray[5][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-GLP-1激动剂")){
                rateArray[6][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-胰岛素")){
                rateArray[7][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心衰-其他")){
                rateArray[8][2]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("心梗-二甲双胍")) {
                rateArray[0][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心梗-α-糖苷酶抑制剂")){
                rateArray[1][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-磺脲类")){
                rateArray[2][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-格列奈类")){
                rateArray[3][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-TZD类")){
                rateArray[4][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-DPP-4抑制剂")){
                rateArray[5][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-GLP-1激动剂")){
                rateArray[6][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-胰岛素")){
                rateArray[7][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心梗-其他")){
                rateArray[8][1]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("心律失常-二甲双胍")) {
                rateArray[0][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("心律失常-α-糖苷酶抑制剂")){
                rateArray[1][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-磺脲类")){
                rateArray[2][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-格列奈类")){
                rateArray[3][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-TZD类")){
                rateArray[4][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-DPP-4抑制剂")){
                rateArray[5][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-GLP-1激动剂")){
                rateArray[6][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-胰岛素")){
                rateArray[7][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("心律失常-其他")){
                rateArray[8][3]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("高血压-二甲双胍")) {
                rateArray[0][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("高血压-α-糖苷酶抑制剂")){
                rateArray[1][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-磺脲类")){
                rateArray[2][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-格列奈类")){
                rateArray[3][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-TZD类")){
                rateArray[4][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-DPP-4抑制剂")){
                rateArray[5][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-GLP-1激动剂")){
                rateArray[6][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-胰岛素")){
                rateArray[7][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("高血压-其他")){
                rateArray[8][4]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

            if (ds.equals("血脂异常-二甲双胍")) {
                rateArray[0][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            } else if(ds.equals("血脂异常-α-糖苷酶抑制剂")){
                rateArray[1][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-磺脲类")){
                rateArray[2][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-格列奈类")){
                rateArray[3][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-TZD类")){
                rateArray[4][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-DPP-4抑制剂")){
                rateArray[5][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-GLP-1激动剂")){
                rateArray[6][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-胰岛素")){
                rateArray[7][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }else if(ds.equals("血脂异常-其他")){
                rateArray[8][5]= Double.parseDouble(df.format(tempMap.get(ds)));
            }

        }

        // The series order differs from the row order: rows 0, 1, 5, 6, 7, 3, 2, 4 and 8 are
        // emitted, each labelled with its drug name and given its own colour.
        chartData.add(new ChartElement("二甲双胍", rateArray[0], "#A3E970"));
        chartData.add(new ChartElement("α-糖苷酶抑制剂", rateArray[1], "#E97070"));
        chartData.add(new ChartElement("DPP-4抑制剂", rateArray[5], "#E9DF70"));
        chartData.add(new ChartElement("GLP-1激动剂", rateArray[6], "#70CEE9"));
        chartData.add(new ChartElement("胰岛素", rateArray[7], "#FFB0CD"));
        chartData.add(new ChartElement("格列奈类", rateArray[3], "#FED8BC"));
        chartData.add(new ChartElement("磺脲类", rateArray[2], "#839DF2"));
        chartData.add(new ChartElement("TZD类", rateArray[4], "#4E5CB4"));
        chartData.add(new ChartElement("其他", rateArray[8], "#58DBBB"));

        // Always nine series of six values.
        return chartData;
    }


    //处方时平均年龄在61~80岁及以上，各年龄段平均HbA1c分布
    @Override
    public List<PalpationAnswer> getHbalcAverageAbove60(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_131 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_131();
    }

    @Override
    public List<ChartElement> getHbalcAverageAbove60(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //处方时60岁及以上，HbA1c分布
    @Override
    public List<PalpationAnswer> getHbalcAbove60(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Loads the rows from getStatistical_132, labelled by age group above 60 and HbA1c band,
        // for getHbalcAbove60(List).
        return PalpationDao.getPalpationDao().getStatistical_132();
    }

    /**
     * Computes, for three age groups above 60, the share of each of four HbA1c bands. Columns are
     * 0 for "80", 1 for "71-80" and 2 for "61-70". Rows run from hbalc>=9% at 0 to hbalc<7% at 3,
     * so the emitted series need no reordering.
     */
    @Override
    public List<ChartElement> getHbalcAbove60(List<PalpationAnswer> palpationAnswerList) {
        System.out.println("获取大于60不同年龄段不同的hbalc的值18");
        Map<String, Object> tempMap = new HashMap<>();
        List<ChartElement> chartData = new ArrayList<>();
        // total[i] is the head count of group i, with the same column index as rateArray.
        int total[] = new int[3]; //年龄段人数
        double[][] rateArray = new double[4][3]; //比例
        //存入map数据,4个状态*3个分组
        for (PalpationAnswer ele : palpationAnswerList) {
            if (ele.getHbalcAbove60() != null) {
                // Both the map key and the total test use getReason(); the count comes from
                // getHbalcAbove60().
                tempMap.put(ele.getReason(), ele.getHbalcAbove60());
            }
            //获取各个年龄段的总人数
            if (ele.getReason().equals("61-70,hbalc>=9%") ||ele.getReason().equals("61-70,8%<=hbalc<9%") ||ele.getReason().equals("61-70,7%<=hbalc<8%") ||ele.getReason().equals("61-70,hbalc<7%")) {
                // The totals are finished in this first loop before any rate is computed, so each
                // division uses the complete group total.
                total[2] += ele.getHbalcAbove60().intValue();
            } else if (ele.getReason().equals("71-80,hbalc>=9%") ||ele.getReason().equals("71-80,8%<=hbalc<9%") ||ele.getReason().equals("71-80,7%<=hbalc<8%") ||ele.getReason().equals("71-80,hbalc<7%")) {
                total[1] += ele.getHbalcAbove60().intValue();
            } else if (ele.getReason().equals("80,hbalc>=9%") ||ele.getReason().equals("80,8%<hbalc<9%") ||ele.getReason().equals("80,7%<=hbalc<8%") ||ele.getReason().equals("80,hbalc<7%")) {
                total[0] += ele.getHbalcAbove60().intValue();
            }
        }
        //计算各个状态的比例
        for (String ds : tempMap.keySet()) {
            // Example: "61-70" counts of 1, 2, 3 and 4 across the four bands give total[2] = 10.
            // rateArray[0][2] is then 0.1 and rateArray[3][2] is 0.4, and the quotients are not
            // rounded.
            if (ds.equals("61-70,hbalc>=9%")) {
                rateArray[0][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
            } else if(ds.equals("61-70,8%<=hbalc<9%")){
                rateArray[1][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
            }else if(ds.equals("61-70,7%<=hbalc<8%")){
                rateArray[2][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
            }else if(ds.equals("61-70,hbalc<7%")){
                rateArray[3][2]= Double.parseDouble(df.format(tempMap.get(ds)))/total[2];
            }

            if (ds.equals("71-80,hbalc>=9%")) {
                rateArray[0][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
            } else if(ds.equals("71-80,8%<=hbalc<9%")){
                rateArray[1][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
            }else if(ds.equals("71-80,7%<=hbalc<8%")){
                rateArray[2][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
            }else if(ds.equals("71-80,hbalc<7%")){
                rateArray[3][1]= Double.parseDouble(df.format(tempMap.get(ds)))/total[1];
            }

            if (ds.equals("80,hbalc>=9%")) {
                rateArray[0][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
            } else if(ds.equals("80,8%<hbalc<9%")){
                rateArray[1][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
            }else if(ds.equals("80,7%<=hbalc<8%")){
                rateArray[2][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
            }else if(ds.equals("80,hbalc<7%")){
                rateArray[3][0]= Double.parseDouble(df.format(tempMap.get(ds)))/total[0];
            }
        }

        // These labels are display text for the bands. The first series again holds the highest
        // band, in the same colour used for it elsewhere.
        chartData.add(new ChartElement("≥9%", rateArray[0], "#A3E970"));
        chartData.add(new ChartElement("8%≤HbA1c<8.9%", rateArray[1], "#E97070"));
        chartData.add(new ChartElement("7%≤HbA1c<7.9%", rateArray[2], "#E9DF70"));
        chartData.add(new ChartElement("<7%", rateArray[3], "#70CEE9"));
        // Always four series of three values.
        return chartData;
    }

    //低血糖发生率最高的药物种类数量
    @Override
    public List<PalpationAnswer> getHypoglycemiaOftenByMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_141 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_141();
    }

    @Override
    public List<ChartElement> getHypoglycemiaOftenByMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null.
        return null;
    }

    //低血糖发生率最高的药物合并数量
    @Override
    public List<PalpationAnswer> getHypoglycemiaOftenByDoubleMedicineCount(Context context) {
        PalpationDao dao = PalpationDao.getPalpationDao();
        dao.openSQLite(context);
        // Returns the getStatistical_142 rows unchanged.
        return PalpationDao.getPalpationDao().getStatistical_142();
    }

    @Override
    public List<ChartElement> getHypoglycemiaOftenByDoubleMedicineCount(List<PalpationAnswer> palpationAnswerList) {
        // Always null, like the other List overloads that build no chart.
        return null;
    }

}
