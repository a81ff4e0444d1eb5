package models;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * type used for more precise typing in function listing, in order to enable
 * reflection use in parser interfaces (apply a parse method one through list
 * element). A Map object with good set for us.
 * 
 */
public class ContextKeysMap extends TreeMap<ContextKey, String> implements
		Serializable {

}
