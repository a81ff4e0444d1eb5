/*
 * Starts the application: sets system properties for the log, archive, attachment and temp
 * locations, recreates the temp directory, points System.err at a log file inside it, then builds
 * the main panel and its interface. setUserPreferences must run before setErrLog, which reads
 * user.tempDir and user.logFile.
 */
package cgdl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import views.CgdlPanel;

public class Cgdl
{
	public static void main(String[] args)
	{
		setUserPreferences();
		setErrLog();
		
		CgdlPanel myCgdlPanel = new CgdlPanel();
		
		myCgdlPanel.makeIhm();
	}
	
	public static void setUserPreferences()
	{
		System.setProperty("user.logFile", "CgdlLogFile-" + Software.VERSION + ".log");
		System.setProperty("user.archiveDir", System.getProperty("user.dir"));
		System.setProperty("user.attachDir", System.getProperty("user.dir"));
		System.setProperty("user.tempDir", "CgdlTempDir");
		
		// Make TempRoot Directory
		File tempDir = new File(System.getProperty("user.tempDir"));
		// A plain file with the temp directory's name is removed first, because mkdir fails on an
		// existing file; an existing directory is kept as is.
		if (tempDir.isFile())
		{
			tempDir.delete();
		}
		tempDir.mkdir();
	}
	
	public static void setErrLog()
	{
		// check
		File logFile = new File(System.getProperty("user.tempDir"), System.getProperty("user.logFile"));
		if (logFile.isFile())
		{
			logFile.delete();
		}
		try
		{
			logFile.createNewFile();
		}
		catch (IOException e1)
		{
			 e1.printStackTrace();
		}
		
		// set
		PrintStream printStream = null;
		try
		{
			printStream = new PrintStream(new FileOutputStream(logFile));
		}
		catch (FileNotFoundException e)
		{
			// System.err is kept when the log cannot be opened.
			e.printStackTrace();
			return;
		}
		System.setErr(printStream);
	}
	
}
