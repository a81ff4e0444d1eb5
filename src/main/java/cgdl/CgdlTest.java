package cgdl;

import futils.FileCopy;

import java.io.File;
import java.io.PrintStream;

import junit.framework.TestCase;

public class CgdlTest extends TestCase {

	public void testStart() {
		PrintStream err = System.err;
		File tempDir = new File("CgdlTempDir");
		// Removes any folder left by an earlier run, so the folder and log file asserted below can
		// only have been made by these two calls.
		FileCopy.RecurseDelete(tempDir);
		try {
			Cgdl.setUserPreferences();
			Cgdl.setErrLog();
			assertTrue(tempDir.isDirectory());
			assertTrue(new File(tempDir, "CgdlLogFile-" + Software.VERSION + ".log").isFile());
			// the first file choosers open in the working folder
			assertEquals(System.getProperty("user.dir"), System.getProperty("user.archiveDir"));
			assertEquals(System.getProperty("user.dir"), System.getProperty("user.attachDir"));
		} finally {
			// the other tests keep their error stream, and the temp and chooser folders unset
			System.setErr(err);
			System.clearProperty("user.tempDir");
			System.clearProperty("user.archiveDir");
			System.clearProperty("user.attachDir");
		}
	}
}
