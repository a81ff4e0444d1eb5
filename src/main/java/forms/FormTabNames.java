/*
 * Names the six form tabs with display titles in declaration order; toString gives the title, and
 * stringValues fills a new array with every title on each call, also keeping it in a static field.
 */
package forms;

public enum FormTabNames
{
	OBSERVATION("Observation"),
	TARGET("Target"),
	ENVIRONMENT("Environment"),
	HARDWARE("Hardware"),
	DISTANCE("Distance"),
	MISCELLANEOUS("Miscellaneous");
	
	private String name;
	
	private static String[]	names;
	
	// Constructor
	FormTabNames(String name)
	{
		this.name = name;
	}
	
	// toString()
	@Override public String toString() { return name; }
	
	public	static String[] stringValues()
	{
		names = new String[values().length];
		
		int	nameIndex = 0;
		for (FormTabNames theName : values()) { names[nameIndex++] = theName.toString(); }
		
		return names;
	}
}
