package com.weldanex.medicaldoctorapp.tools.common;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {
	public static final int SIZETYPE_B = 1;// 字节
	public static final int SIZETYPE_KB = 2;// KB
	public static final int SIZETYPE_MB = 3;// MB
	public static final int SIZETYPE_GB = 4;// GB

	/**
	 * 取文件或文件夹（含其中全部文件）的大小，按 sizeType 换算；路径为 null 或不存在时为 0
	 */
	public static double getFileOrFilesSize(String filePath, int sizeType) {
		long blockSize = 0;
		if (filePath != null) {
			blockSize = getSize(new File(filePath));
		}
		return formatFileSize(blockSize, sizeType);
	}

	private static long getSize(File f) {
		if (f.isDirectory()) {
			long size = 0;
			File[] files = f.listFiles();
			if (files != null) {
				for (File child : files) {
					size += getSize(child);
				}
			}
			return size;
		}
		return f.length();
	}

	private static double formatFileSize(long fileS, int sizeType) {
		switch (sizeType) {
		case SIZETYPE_KB:
			return fileS / 1024.0;
		case SIZETYPE_MB:
			return fileS / 1048576.0;
		case SIZETYPE_GB:
			return fileS / 1073741824.0;
		default:
			return fileS;
		}
	}
}
