package futils;

import exceptions.ArchiveException;
import exceptions.EmptyArchiveException;
import exceptions.WrongArchiveException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * One zip file on disk: files are added to it and then written, or it is read back and extracted.
 */
public class ZipArchive
{
	private File myZipFile;
	
	/**
	 * Files to write, by entry name; names use '/' between directories.
	 */
	private TreeMap<String, File> myEntries = new TreeMap<String, File>();
	
	/**
	 * Nothing is read or written until write, extractTo, getEntries or getFileEntry is called.
	 */
	public ZipArchive(File zipFile)
	{
		myZipFile = zipFile;
	}
	
	/**
	 * Adds every file under dir, named relative to dir: dir/a/b.txt becomes entry a/b.txt.
	 */
	public void addDirContents(File dir)
	{
		addDirContents(dir, "");
	}
	
	private void addDirContents(File dir, String prefix)
	{
		// Empty directories add no entry. A dir that is not a directory makes listFiles null and
		// throws.
		for (File file : dir.listFiles())
		{
			// Entry names use '/' whatever the platform separator is.
			if (file.isDirectory())
				addDirContents(file, prefix + file.getName() + "/");
			else
				myEntries.put(prefix + file.getName(), file);
		}
	}
	
	/**
	 * Writes the added files into the zip file, replacing it.
	 * @return the zip file
	 */
	public File write() throws ArchiveException
	{
		// An empty archive is refused before the file is opened, so an existing zip file stays
		// untouched.
		if (myEntries.isEmpty())
			throw new EmptyArchiveException();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(myZipFile)))
		{
			// TreeMap order writes entries sorted by name. A name added twice keeps only its last
			// file.
			for (Map.Entry<String, File> entry : myEntries.entrySet())
			{
				out.putNextEntry(new ZipEntry(entry.getKey()));
				Files.copy(entry.getValue().toPath(), out);
				out.closeEntry();
			}
		}
		catch (IOException e)
		{
			throw new WrongArchiveException("couldnt write " + myZipFile.getPath() + ": " + e.getMessage());
		}
		return myZipFile;
	}
	
	/**
	 * Extracts every entry of the zip file under dir.
	 * @return dir, which now holds the archive contents
	 */
	public File extractTo(File dir) throws IOException
	{
		try (ZipFile zip = new ZipFile(myZipFile))
		{
			for (ZipEntry entry : Collections.list(zip.entries()))
			{
				File destFile = new File(dir, entry.getName());
				if (entry.isDirectory())
				{
					destFile.mkdirs();
					continue;
				}
				// File entries may come without their directory entries, so parent directories are
				// made first.
				destFile.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry))
				{
					Files.copy(in, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		return dir;
	}
	
	/**
	 * @return the names of the file entries of the zip file
	 */
	public ArrayList<String> getEntries() throws WrongArchiveException
	{
		ArrayList<String> names = new ArrayList<String>();
		try (ZipFile zip = new ZipFile(myZipFile))
		{
			for (ZipEntry entry : Collections.list(zip.entries()))
			{
				// Only file entries are listed. Their names keep the '/' paths.
				if (!entry.isDirectory())
					names.add(entry.getName());
			}
		}
		catch (IOException e)
		{
			throw new WrongArchiveException("couldnt read " + myZipFile.getPath() + ": " + e.getMessage());
		}
		return names;
	}
	
	/**
	 * @return a temporary copy of the named entry, deleted when the program ends
	 */
	public File getFileEntry(String name) throws WrongArchiveException
	{
		try (ZipFile zip = new ZipFile(myZipFile))
		{
			ZipEntry entry = zip.getEntry(name);
			if (entry == null)
				throw new WrongArchiveException("no entry " + name + " in " + myZipFile.getPath());
			// The last part of the name is the suffix, so the extension survives: a/b.txt gives
			// entry<digits>_b.txt.
			File entryFile = File.createTempFile("entry", "_" + new File(name).getName());
			entryFile.deleteOnExit();
			try (InputStream in = zip.getInputStream(entry))
			{
				// REPLACE_EXISTING is required because createTempFile has already made the empty
				// file.
				Files.copy(in, entryFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return entryFile;
		}
		catch (IOException e)
		{
			throw new WrongArchiveException("couldnt read " + myZipFile.getPath() + ": " + e.getMessage());
		}
	}
}
