package futils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text files read or written as a whole String.
 */
public class StringableFile
{
	/**
	 * Writes the text in UTF-8, replacing what the file held; a failure is only printed.
	 */
	public static void writeFileAsString(File file, String text)
	{
		try
		{
			// Files.write creates or truncates the file. A missing parent directory makes it fail,
			// and the failure is only printed.
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
