package com.weldanex.medicaldoctorapp.tools.camera;

/**
 * 拍照页面布局的宽高变化监听
 */
public interface ILayoutChageListener {

	/**
	 * w 和 h 是拍照布局的新宽度和高度
	 */
	void LayoutChange(int w, int h);
}
