package futils;

import java.io.File;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Static helpers between DOM documents, XML text and XML files.
 * Errors are printed and give null, so callers need not catch anything.
 */
public class XmlUtils
{
	/**
	 * @return a new empty Document
	 */
	public static Document GetDocument()
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * @return the Document parsed from the file, or null if it cannot be read
	 */
	public static Document readXML(File xmlFile)
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * @return the indented XML text of the Document, ending with a new line
	 */
	public static String saveXML(Document dom)
	{
		StringWriter writer = new StringWriter();
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// This is the Apache Xalan key read by the JDK's built-in transformer, since
			// OutputKeys sets no indent width. Each level gets two spaces.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(dom), new StreamResult(writer));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// On a failure this returns what was written so far, possibly empty, not null.
		return writer.toString();
	}
	
	/**
	 * Writes the XML text of the Document into the file named fileName.
	 * @return the written File
	 */
	public static File saveXML(Document dom, String fileName)
	{
		File xmlFile = new File(fileName);
		// A failed write is only printed, so the File is returned even when nothing was written.
		StringableFile.writeFileAsString(xmlFile, saveXML(dom));
		return xmlFile;
	}
	
	/**
	 * @return a new Document whose root element is a copy of the node
	 */
	public static Document Node2Dom(Node node)
	{
		Document dom = GetDocument();
		// importNode is needed because a node from another document cannot be appended directly.
		// The deep copy leaves the original node unchanged.
		dom.appendChild(dom.importNode(node, true));
		return dom;
	}
}
