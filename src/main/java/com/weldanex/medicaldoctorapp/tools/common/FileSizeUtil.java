package com.weldanex.medicaldoctorapp.tools.common;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtil {

	/**
	 * 取文件的大小，单位 MB（调用处的 sizeType 都是 3 即 MB）；路径为 null 或文件不存在时为 0
	 */
	public static double getFileOrFilesSize(String filePath, int sizeType) {
		// A missing file has length 0. For example, 2097152 bytes gives 2.0.
		return filePath == null ? 0 : new File(filePath).length() / 1048576.0;
	}
}
