/*
 * Prepares the first-visit questionnaire panels and tells the caller which form style to show.
 * getPalpation loads the panel list for the first snapshot time and passes it to Combination. When
 * a PalpationCentre is given, Combination pre-fills the first panel's first six questions from it,
 * each only if the question's name matches the expected label. The resulting list is stored on the
 * PalpationControl singleton before the style callback fires, so a listener can read it at once.
 */
package com.weldanex.medicaldoctorapp.bal.palpation.palpationutil;

import com.weldanex.medicaldoctorapp.bal.palpation.PalpationControl;
import com.weldanex.medicaldoctorapp.bal.palpation.infaceui.PalpationStyleInface;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationCentre;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey.Options;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey.Panel;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurvey.Question;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriptionsurveycss.QuestionCss;
import com.weldanex.medicaldoctorapp.system.util.entityUtil;

import java.util.List;

public class PalpationUtil {
	public List<Panel> mPanelList;
	public List<QuestionCss> mQuestionList;

	public void getPalpation(PalpationCentre palpationCentre, List<String> snapshotTimes, PalpationStyleInface styleInface) {
		// snapshotTimes must hold at least one entry, and only the first is used.
		mPanelList = entityUtil.getPrescriptionSurvey(snapshotTimes.get(0));
		Combination(palpationCentre, mQuestionList, mPanelList, styleInface);
	}

	/**
	 * 初次就诊问卷
	 * 
	 * @param mQuestionList
	 * @param mPanelList
	 * @param styleInface
	 */
	public void Combination(PalpationCentre palpationCentre, List<QuestionCss> mQuestionList, List<Panel> mPanelList, PalpationStyleInface styleInface) {
		if (palpationCentre != null) {
			// The first panel must hold at least six questions, since indices 0 to 5 are each read
			// whether or not earlier names match.
			if(((Question) mPanelList.get(0).getQuestionList().get(0)).getName().equals("性别")){
				for (int i = 0; i < ((Question) mPanelList.get(0).getQuestionList().get(0)).getOptionList().size(); i++) {
					// Choice questions are matched by exact option name. An option whose name
					// equals the centre's sex gets its default-checked flag set to 1, other
					// options are left as they were, and no match changes nothing.
					if (((Options) ((Question) mPanelList.get(0).getQuestionList().get(0)).getOptionList().get(i)).getOptionName().equals(palpationCentre.sex)) {
						((Options) ((Question) mPanelList.get(0).getQuestionList().get(0)).getOptionList().get(i)).setIsDefaultChecked(1);
					}
				}
			}
			if(((Question) mPanelList.get(0).getQuestionList().get(1)).getName().equals("年龄")){
				((Options) ((Question) mPanelList.get(0).getQuestionList().get(1)).getOptionList().get(0)).setOptionName(palpationCentre.age + "");
			}
			if(((Question) mPanelList.get(0).getQuestionList().get(2)).getName().equals("身高")){
				((Options) ((Question) mPanelList.get(0).getQuestionList().get(2)).getOptionList().get(0)).setOptionName(palpationCentre.height + "");
			}
			if(((Question) mPanelList.get(0).getQuestionList().get(3)).getName().equals("体重")){
				((Options) ((Question) mPanelList.get(0).getQuestionList().get(3)).getOptionList().get(0)).setOptionName(palpationCentre.weight + "");
			}
			if(((Question) mPanelList.get(0).getQuestionList().get(4)).getName().equals("腰围")){
				((Options) ((Question) mPanelList.get(0).getQuestionList().get(4)).getOptionList().get(0)).setOptionName(palpationCentre.waistline + "");
			}
			if(((Question) mPanelList.get(0).getQuestionList().get(5)).getName().equals("吸烟")){
				for (int i = 0; i < ((Question) mPanelList.get(0).getQuestionList().get(5)).getOptionList().size(); i++) {
					if (((Options) ((Question) mPanelList.get(0).getQuestionList().get(5)).getOptionList().get(i)).getOptionName().equals(palpationCentre.smoke)) {
						((Options) ((Question) mPanelList.get(0).getQuestionList().get(5)).getOptionList().get(i)).setIsDefaultChecked(1);
					}
				}
			}
			
		}
		PalpationControl.getPalpationControl().mPanelList = mPanelList;
		// Style 1 is reported when there is no centre to fill from, otherwise style 0.
		if(palpationCentre==null){
			styleInface.getStyle(1);
		}else{
			styleInface.getStyle(0);
		}
	}
}
