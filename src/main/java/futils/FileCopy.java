package futils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies, moves and deletes files and whole directories.
 */
public class FileCopy
{
	/**
	 * Copies the source byte for byte into dest, replacing it.
	 * A missing source throws FileNotFoundException.
	 */
	public static void CopyInputFile(File source, File dest) throws IOException
	{
		try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest))
		{
			// Both streams close even when the copy fails, and dest may then be left partly
			// written.
			in.transferTo(out);
		}
	}
	
	/**
	 * Renames the source into dest, or copies then deletes it where renaming fails.
	 */
	public static void MoveInputFile(File source, File dest) throws IOException
	{
		// renameTo can fail, for example across file systems. If the delete fails, the source
		// stays in place.
		if (!source.renameTo(dest))
		{
			CopyInputFile(source, dest);
			source.delete();
		}
	}
	
	/**
	 * Copies what srcDir holds, subdirectories included, into destDir, which is made if needed.
	 */
	public static void RecurseCopy(File srcDir, File destDir) throws IOException
	{
		destDir.mkdirs();
		// listFiles gives null when srcDir is not a directory, and the loop then throws
		// NullPointerException.
		for (File file : srcDir.listFiles())
		{
			File destFile = new File(destDir, file.getName());
			if (file.isDirectory())
				RecurseCopy(file, destFile);
			else
				CopyInputFile(file, destFile);
		}
	}
	
	/**
	 * Deletes the file, or the directory with all it holds; a missing file is left alone.
	 */
	public static void RecurseDelete(File file)
	{
		// This is null for a plain or missing file. Children go first, since delete refuses a
		// non-empty directory.
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children)
				RecurseDelete(child);
		}
		file.delete();
	}
}
