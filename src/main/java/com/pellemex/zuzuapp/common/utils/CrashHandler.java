/*
 * Handles uncaught exceptions by building a crash report and then ending the app.
 * uncaughtException appends device and app-version details to the exception's stack trace as extra
 * frames and renders the whole trace to a string. It logs that string and writes it to the path
 * from AppStorage.getLogFilePath when that path is non-empty. It then finishes all activities and
 * kills its own process; getAppVersion and writeToFile are helpers used only on that path.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.pellemex.zuzuapp.GlobalApplication;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 捕获异常
 * 
 * 记录设备信息和异常堆栈，并写入日志文件。
 * 
 * @see Thread.UncaughtExceptionHandler Thread
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认UncaughtException处理
	private Context context;

	/**
	 * Reads the process-wide default handler at construction time; constructing the object does
	 * not install it as a handler.
	 */
	public CrashHandler(Context context) {
		Log.d("CustomExceptionHandler", "------------ CustomExceptionHandler ------------");
		// 获取系统默认的UncatchException处理器
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.context = context;
	}

	/**
	 * 获取当前版本
	 * */
	private String getAppVersion(Context context) {
		PackageManager manager;
		PackageInfo info = null;
		String version = null;
		try {
			manager = context.getPackageManager();
			info = manager.getPackageInfo("com.weiyao.zuzuapp", 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Update:GetVersionCode", e.getMessage());
		}
		return version;
	}
	
	private void writeToFile(String message, String logPath){
		try {  
	        // FileOutputStream opens the file without append, so each crash replaces the previous
	        // log content.
	        FileOutputStream fos = new FileOutputStream(logPath);  
	        OutputStreamWriter osw = new OutputStreamWriter(fos);  
	        BufferedWriter bfw = new BufferedWriter(osw); 
	        bfw.write(message); 
	        bfw.newLine();
	        bfw.close();
	        osw.close(); 
	    } 
	    catch (IOException e) { 
	        e.printStackTrace();
	    }
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CustomExceptionHandler", "------------ uncaughtException ------------ " + ex.getMessage());
		
		ToastUtils.cancel();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		StackTraceElement[] trace = ex.getStackTrace();
		// Four extra slots follow the real frames. Each synthetic frame carries its value in the
		// file-name field with line -1, so printStackTrace shows it like "at
		// Android.MODEL(<model>)".
		StackTraceElement[] trace2 = new StackTraceElement[trace.length + 4];
		System.arraycopy(trace, 0, trace2, 0, trace.length);
		trace2[trace.length + 0] = new StackTraceElement("Android", "MODEL",
				android.os.Build.MODEL, -1);
		trace2[trace.length + 1] = new StackTraceElement("Android",
				"VERSION", android.os.Build.VERSION.SDK_INT + "--"
						+ android.os.Build.VERSION.RELEASE, -1);
		trace2[trace.length + 2] = new StackTraceElement("Android",
				"FINGERPRINT", android.os.Build.FINGERPRINT, -1);
		trace2[trace.length + 3] = new StackTraceElement(
				"版本号", "VERSIONCODE", getAppVersion(this.context), -1);
		// setStackTrace changes the exception object itself, so the extra frames stay on it for
		// anything that sees it afterward.
		ex.setStackTrace(trace2);
		ex.printStackTrace(pw);
		String errorStr = sw.toString();
		pw.close();
		
		Log.e("CustomExceptionHandler", errorStr);
		
		String logPath = AppStorage.getLogFilePath();
		if(!TextUtils.isEmpty(logPath)){
			writeToFile(errorStr, logPath);
		}
		
		// Control does not return to the crashing thread; the process is killed right after the
		// activities are finished.
		GlobalApplication.getInstance().finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
