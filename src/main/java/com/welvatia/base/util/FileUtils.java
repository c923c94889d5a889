/*
 * Static helpers for sizes, names and paths of files and folders under java.io.File and Android
 * external storage. The folder walks recurse through listFiles and catch their own exceptions, so
 * a failure yields a partial or zero result instead of throwing.
 */
package com.welvatia.base.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

	private static int KILOBYTE = 1024;

	/**
	 * 获取指定文件夹的大小
	 *
	 */
	public static long getFolderSize(File dir) {
		// Sums file lengths in all nested folders. If dir is an existing plain file, listFiles
		// returns null and the caught exception leaves the result at 0.
		long size = 0;
		if (dir.exists()) {
			try {
				File[] files = dir.listFiles();
				for (File file : files) {
					if (file.isDirectory()) {
						size += getFolderSize(file);
					} else {
						size += file.length();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	/**
	 * Divides by 1024 until the value is below one step and keeps one decimal, rounding half up:
	 * 1536 gives "1.5K". Values under 1024 are printed as a double, so 512 gives "512.0B".
	 */
	public static String formatFileSize(double size) {
		String fileSizeString = "0";
		double kb = size / KILOBYTE;
		if (kb < 1) {
			fileSizeString = size + "B";
		} else {
			double mb = kb / KILOBYTE;
			if (mb < 1) {
				// Going through Double.toString keeps BigDecimal from carrying the full binary
				// expansion of the double.
				BigDecimal bd = new BigDecimal(Double.toString(kb));
				fileSizeString = bd.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + 'K';
			} else {
				double gb = mb / KILOBYTE;
				if (gb < 1) {
					BigDecimal bd = new BigDecimal(Double.toString(mb));
					fileSizeString = bd.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + 'M';
				} else {
					double tb = gb / KILOBYTE;
					if (tb < 1) {
						BigDecimal bd = new BigDecimal(Double.toString(gb));
						fileSizeString = bd.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + 'G';
					} else {
						BigDecimal bd = new BigDecimal(tb);
						fileSizeString = bd.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + 'T';
					}
				}
			}
		}
		return fileSizeString;
	}

	public static String getFileName(String fullPath) {
		// Gives the text after the last "/". split drops trailing empty strings, so "a/b/" gives
		// "b" and a path without a slash is returned whole.
		String[] parts = fullPath.split("/");
		return parts[parts.length - 1];
	}

	/**
	 * 递归删除目录下的所有文件及子目录下所有文件
	 *
	 */
	public static void deleteRecursively(String fileName, boolean deleteThisPath) {
		// Children are deleted first. A directory is removed only once it is empty, and
		// deleteThisPath false empties the root but keeps it. Empty or null names are ignored.
		if (!TextUtils.isEmpty(fileName)) {
			try {
				File file = new File(fileName);
				if (file.isDirectory()) {
					File[] files = file.listFiles();
					for (File subFile : files) {
						deleteRecursively(subFile.getAbsolutePath(), true);
					}
				}
				if (deleteThisPath) {
					if (!file.isDirectory()) {
						file.delete();
					} else {
						if (file.listFiles().length == 0) {
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 检测 sdcard 是否存在
	 *
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取 sdcard 绝对路径
	 *
	 */
	public static String getExternalStoragePath() {
		if (isExternalStorageMounted()) {
			File dir = Environment.getExternalStorageDirectory();
			return dir.getAbsolutePath();
		}
		return null;
	}

	/**
	 * 确认目录是否存在
	 *
	 */
	public static boolean ensureDirectory(String filePath) {
		// Returns true when the path already is a directory. Otherwise it returns whatever mkdirs
		// reports.
		boolean status = true;
		File file = new File(filePath);
		if (!file.exists()) {
			status = file.mkdirs();
		} else {
			if (!file.isDirectory()) {
				status = file.mkdirs();
			}
		}
		return status;
	}

	/**
	 * Gives the text after the last dot. "a.tar.gz" gives "gz", and "dir.v2/file" gives "" because
	 * the last slash comes after that dot. A null name gives null.
	 */
	public static String getFileExtension(String filename) {
		if (filename == null) {
			return null;
		}
		int index = indexOfExtensionDot(filename);
		if (index == -1) {
			return "";
		} else {
			return filename.substring(index + 1);
		}
	}

	/**
	 * Same walk as getFolderSize, but driven by path strings.
	 */
	public static long getFolderSizeByPath(String filePath) {
		long size = 0;
		File file = new File(filePath);
		if (file.exists()) {
			try {
				for (File subFile : file.listFiles()) {
					if (subFile.isDirectory()) {
						size += getFolderSizeByPath(subFile.getAbsolutePath());
					} else {
						size += subFile.length();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	private static int indexOfExtensionDot(String filename) {
		if (filename != null) {
			int extensionPos = filename.lastIndexOf(".");
			int lastSep = filename.lastIndexOf("/");
			// A dot that appears before the last "/" belongs to a folder name, so the file has no
			// extension.
			return lastSep > extensionPos ? -1 : extensionPos;
		}
		return -1;
	}

}
