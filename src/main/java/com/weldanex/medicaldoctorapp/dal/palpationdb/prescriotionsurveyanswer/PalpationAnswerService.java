/*
 * Declares statistics over stored answers as pairs of overloads sharing one name: the Context
 * overload returns PalpationAnswer rows, and the List overload turns a list of PalpationAnswer
 * into ChartElement values for a chart. Many names match a statistic field on PalpationAnswer. The
 * interface fixes no call order; any list, including one produced by the Context overload, can be
 * passed to the List overload.
 */
package com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer;

import android.content.Context;

import java.util.List;

/**
 * 本地数据库触诊数据接口
 */

public interface PalpationAnswerService {
  //成份比例
    List<ChartElement> getSynthesizeCount(List<PalpationAnswer> list);

    /**
     * Overloads differ only by parameter type, so a null argument must be cast to pick one;
     * without the cast the call is ambiguous and does not compile.
     */
    List<PalpationAnswer> getSynthesizeCount(Context context);

    List<ChartElement> getMedicineCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getMedicineCount(Context context);

    //服药所含其中任意成份求慢性非传染性疾病的个数
    List<ChartElement> getCardiovascularDisease(List<PalpationAnswer> list);

    List<PalpationAnswer> getCardiovascularDisease(Context context);

    /**
     * Shares a stem with getCardiovascularDisease; this Count variant matches
     * PalpationAnswer.cardiovascularDiseaseCount, while the plain one has only the String field
     * cardiovascularDisease to match.
     */
    List<ChartElement> getCardiovascularDiseaseCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getCardiovascularDiseaseCount(Context context);

    //求服药所含其中任意成份组中的hbalc健康占比
    List<ChartElement> getCardiovascularDiseaseHbalcCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getCardiovascularDiseaseHbalcCount(Context context);

    //求服药所含其中任意成份组中的血脂健康占比
    List<ChartElement> getCardiovascularDiseaseMedicineCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getCardiovascularDiseaseMedicineCount(Context context);
    //求6.5以上的个数占总人数6.5以上的百分比
    List<ChartElement> getHbalcAbove60(List<PalpationAnswer> list);

    List<PalpationAnswer> getHbalcAbove60(Context context);
    //6.5以上的人的hbalc值的平均数
    List<ChartElement> getHbalcAverageAbove60(List<PalpationAnswer> list);

    List<PalpationAnswer> getHbalcAverageAbove60(Context context);

    ///一个药时总人数的低血糖人数占比
    List<ChartElement> getHypoglycemiaOftenByMedicineCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getHypoglycemiaOftenByMedicineCount(Context context);

    //双药时总人数的低血糖人数占比
    List<ChartElement> getHypoglycemiaOftenByDoubleMedicineCount(List<PalpationAnswer> list);

    /**
     * Single- and double-medicine variants come in matching pairs, here and for the exchanged
     * averages, each with its own PalpationAnswer field.
     */
    List<PalpationAnswer> getHypoglycemiaOftenByDoubleMedicineCount(Context context);

    ///一个药时改方前与改方后的hbalc平均值比对
    List<ChartElement> getExchangedAvgHbalcForMedicineCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getExchangedAvgHbalcForMedicineCount(Context context);

    ///双药时改方前与改方后的hbalc平均值比对
    List<ChartElement> getExchangedAvgHbalcForDoubleMedicineCount(List<PalpationAnswer> list);

    List<PalpationAnswer> getExchangedAvgHbalcForDoubleMedicineCount(Context context);

    /**
     * Like the rate and age methods below, it has no matching statistic field on PalpationAnswer.
     */
    List<ChartElement> getRateOfBloodGlucoseLevelProportionInThreeMedicine(List<PalpationAnswer> list);

    List<PalpationAnswer> getRateOfBloodGlucoseLevelProportionInThreeMedicine(Context context);

    //求并发症以及患者不配合占百分之多少
    List<ChartElement> getRateOfChangePrescriptionReason(List<PalpationAnswer> list);

    List<PalpationAnswer> getRateOfChangePrescriptionReason(Context context);
    //发生过低血糖的患者在服用多少种及以上同类型的DPP4时会更容易发生低血糖
    List<ChartElement> getRateOfChangeTodpp4(List<PalpationAnswer> list);

    List<PalpationAnswer> getRateOfChangeTodpp4(Context context);
    //BMI与HBALC人数通过搜集患者的基本信息应用在年龄维度
    List<ChartElement> getBmiPalpationAnswerListForAgeAndBmi(List<PalpationAnswer> list);

    List<PalpationAnswer> getBmiPalpationAnswerListForAgeAndBmi(Context context);

    //验证同一年龄维度中，hbalc大于7且有服用成分各自的平均值占所有年龄段的和占比
    List<ChartElement> getHbalcPalpationAnswerForAgeAndHbalc(List<PalpationAnswer> list);

    List<PalpationAnswer> getHbalcPalpationAnswerForAgeAndHbalc(Context context);

    //验证同一年龄维度中，hbalc平均值
    List<ChartElement> getHbalcAvgHbalcForAge(List<PalpationAnswer> list);

    List<PalpationAnswer> getHbalcAvgHbalcForAge(Context context);
    //验证同一年龄维度中，bmi平均值
    List<ChartElement> getBmiAverageForAges(List<PalpationAnswer> list);
    //验证同一年龄维度中，bmi平均值
    List<PalpationAnswer> getBmiAverageForAges(Context context);
    //多个药物截成单一药物的hbalc调整量
    List<ChartElement> getAddedAvgHbalcForMedicineCount(List<PalpationAnswer> list);

    /**
     * Pairs with PalpationAnswer.addedAvgHbalcForMedicineCount, the only field with the added
     * prefix.
     */
    List<PalpationAnswer> getAddedAvgHbalcForMedicineCount(Context context);

}
